// Stand-in for the ERP host's result set handler.
package nc.jdbc.framework.processor;

import java.sql.ResultSet;
import java.sql.SQLException;

public interface ResultSetProcessor {
	Object handleResultSet(ResultSet rs) throws SQLException;
}
