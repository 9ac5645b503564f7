package u8c.bs.servlet.service;

import nc.bs.dao.BaseDAO;
import nc.jdbc.framework.SQLParameter;
import nc.jdbc.framework.processor.ColumnProcessor;
import nc.vo.pub.BusinessException;

public class GetBaseDAOUtil {
	/**
	 * 按编码查询一个值，查不到时返回""
	 */
	private static String query(String sql, String code) throws BusinessException {
		SQLParameter param = new SQLParameter();
		param.addParam(code);
		Object value = new BaseDAO().executeQuery(sql, param, new ColumnProcessor());
		return value == null ? "" : value.toString();
	}

	public static String getUserid(String code) throws BusinessException {
		return query("select cuserid from sm_user where user_code = ?", code);
	}

	public static String getPsndocid(String code) throws BusinessException {
		return query("select pk_psndoc from bd_psndoc where psncode = ?", code);
	}

	public static String getDeptdocid(String code) throws BusinessException {
		return query("select pk_deptdoc from bd_deptdoc where deptcode = ?", code);
	}

	public static String getprojectname(String code) throws BusinessException {
		return query("select prjname from bd_project where prjcode = ?", code);
	}

	public static String getprjtypecode(String code) throws BusinessException {
		return query("select prjtypecode from bd_project where prjcode = ?", code);
	}

	public static String getprjtypename(String code) throws BusinessException {
		return query("select prjtypename from bd_project where prjcode = ?", code);
	}

	public static String getinvname(String code) throws BusinessException {
		return query("select invname from bd_invbasdoc where invcode = ?", code);
	}

	public static String getinvspec(String code) throws BusinessException {
		return query("select invspec from bd_invbasdoc where invcode = ?", code);
	}

	public static String getinvtype(String code) throws BusinessException {
		return query("select invtype from bd_invbasdoc where invcode = ?", code);
	}

	public static String getwidth(String code) throws BusinessException {
		return query("select width from bd_invbasdoc where invcode = ?", code);
	}

	public static String getheight(String code) throws BusinessException {
		return query("select height from bd_invbasdoc where invcode = ?", code);
	}

	public static String getmeasname(String code) throws BusinessException {
		return query("select measname from bd_invbasdoc where invcode = ?", code);
	}
}
