// Stand-in for the ERP host's list of SQL parameters.
package nc.jdbc.framework;

import java.util.ArrayList;
import java.util.List;

public class SQLParameter {
	private final List<Object> params = new ArrayList<>();

	public void addParam(Object param) {
		params.add(param);
	}

	public List<Object> getParameters() {
		return params;
	}
}
