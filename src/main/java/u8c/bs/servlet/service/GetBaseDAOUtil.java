/*
 * Looks up one column of a base-data table by a code, with one public method for each column,
 * table and code column; the bd_invbasdoc lookups go through inv. Each call runs its own query
 * with the code bound as a parameter and returns the value as text.
 */
package u8c.bs.servlet.service;

import nc.bs.dao.BaseDAO;
import nc.jdbc.framework.SQLParameter;
import nc.jdbc.framework.processor.ColumnProcessor;

public class GetBaseDAOUtil {
	private static String query(String column, String table, String codeColumn, String code) throws Exception {
		SQLParameter param = new SQLParameter();
		param.addParam(code);
		// Only the code is bound; column, table and code column are joined into the SQL text, so
		// callers pass fixed names like those below.
		Object value = new BaseDAO().executeQuery("select " + column + " from " + table + " where " + codeColumn + " = ?", param,
				new ColumnProcessor());
		// No value gives an empty string rather than null, so an unknown code and a null column
		// read alike, e.g. getUserid("u2") with no such user gives "".
		return value == null ? "" : value.toString();
	}

	private static String inv(String column, String code) throws Exception {
		return query(column, "bd_invbasdoc", "invcode", code);
	}

	public static String getUserid(String code) throws Exception { return query("cuserid", "sm_user", "user_code", code); }
	public static String getPsndocid(String code) throws Exception { return query("pk_psndoc", "bd_psndoc", "psncode", code); }
	public static String getDeptdocid(String code) throws Exception { return query("pk_deptdoc", "bd_deptdoc", "deptcode", code); }
	public static String getprojectname(String code) throws Exception { return query("prjname", "bd_project", "prjcode", code); }
	public static String getprjtypecode(String code) throws Exception { return query("prjtypecode", "bd_project", "prjcode", code); }
	public static String getprjtypename(String code) throws Exception { return query("prjtypename", "bd_project", "prjcode", code); }
	public static String getinvname(String code) throws Exception { return inv("invname", code); }
	public static String getinvspec(String code) throws Exception { return inv("invspec", code); }
	public static String getinvtype(String code) throws Exception { return inv("invtype", code); }
	public static String getwidth(String code) throws Exception { return inv("width", code); }
	public static String getheight(String code) throws Exception { return inv("height", code); }
	public static String getmeasname(String code) throws Exception { return inv("measname", code); }
}
