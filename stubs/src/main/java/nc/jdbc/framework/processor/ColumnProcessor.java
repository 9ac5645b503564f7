// Stand-in for the ERP host's processor of one value: the first column of the first row.
package nc.jdbc.framework.processor;

import java.sql.ResultSet;
import java.sql.SQLException;

public class ColumnProcessor implements ResultSetProcessor {
	public Object handleResultSet(ResultSet rs) throws SQLException {
		return rs.next() ? rs.getObject(1) : null;
	}
}
