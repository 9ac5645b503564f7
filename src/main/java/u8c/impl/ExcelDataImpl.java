/*
 * Server side of the Excel jobs on a table: fetching a template from the classpath, inserting a
 * sheet's rows, listing a table's columns from information_schema, and reading chosen columns of
 * rows picked by primary key. One BaseDAO per instance runs every statement, with names quoted
 * into the SQL and values bound as parameters.
 */
package u8c.impl;

import java.io.IOException;
import java.io.InputStream;
import java.util.*;

import nc.bs.dao.BaseDAO;
import nc.jdbc.framework.SQLParameter;
import nc.jdbc.framework.processor.ColumnProcessor;
import nc.vo.pub.BusinessException;

import org.apache.poi.util.IOUtils;

import u8c.pubitf.invoke.IInvokeWithExcel;
import u8c.pubitf.invoke.IInvokeWithExportData;
import u8c.pubitf.query.IQueryAPIDataEntity;

public class ExcelDataImpl implements IInvokeWithExcel, IInvokeWithExportData, IQueryAPIDataEntity {
	private BaseDAO dao = new BaseDAO();

	public byte[] downloadFile(String filePath) throws IOException {
		// The leading slash resolves the path from the classpath root, and a missing resource is
		// reported as an IOException carrying the path.
		try (InputStream in = getClass().getResourceAsStream("/" + filePath)) {
			if (in == null) {
				throw new IOException(filePath);
			}
			return IOUtils.toByteArray(in);
		}
	}

	public String importDatas(String serverName, String[][] datas) throws BusinessException {
		StringJoiner columns = new StringJoiner(",");
		StringJoiner marks = new StringJoiner(",");
		for (String code : datas[0]) {
			columns.add(quote(code));
			marks.add("?");
		}
		String sql = "insert into " + quote(serverName) + " (" + columns + ") values (" + marks + ")";
		int count = 0;
		for (int i = 1; i < datas.length; i++) {
			SQLParameter param = new SQLParameter();
			for (int j = 0; j < datas[0].length; j++) {
				// Row 0 fixes the columns: short rows and empty cells bind null, and extra cells
				// are dropped, e.g. codes {a,b} with row {x} insert (x, null).
				param.addParam(j < datas[i].length && !datas[i][j].isEmpty() ? datas[i][j] : null);
			}
			count += dao.executeUpdate(sql, param);
		}
		return String.valueOf(count);
	}

	public Map<String, String> queryPropertyByBillmark(String billmark) throws BusinessException {
		SQLParameter param = new SQLParameter();
		param.addParam(billmark);
		Map<String, String> fields = new LinkedHashMap<>();
		// Each column name of table billmark is both key and label, in table order; a table with
		// no columns gives null, not an empty map.
		dao.executeQuery("select column_name from information_schema.columns where table_name = ? order by ordinal_position",
				param, rs -> {
					while (rs.next()) {
						fields.put(rs.getString(1), rs.getString(1));
					}
					return fields;
				});
		return fields.isEmpty() ? null : fields;
	}

	public Object[][] exportDatas(Map<String, String> fields, String serverName, String[] ids) throws BusinessException {
		SQLParameter param = new SQLParameter();
		param.addParam(serverName);
		// The key column is found through the table's PRIMARY KEY constraint.
		String pk = (String) dao.executeQuery("select column_name from information_schema.key_column_usage where constraint_name = (select constraint_name"
				+ " from information_schema.table_constraints where table_name = ? and constraint_type = 'PRIMARY KEY')", param,
				new ColumnProcessor());
		StringJoiner columns = new StringJoiner(",");
		for (String code : fields.keySet()) {
			columns.add(quote(code));
		}
		SQLParameter idParam = new SQLParameter();
		StringJoiner marks = new StringJoiner(",");
		for (String id : ids) {
			idParam.addParam(id);
			marks.add("?");
		}
		List<Object[]> rows = new ArrayList<>();
		// Row 0 holds the labels; keySet and values of one map iterate in the same order, so each
		// label sits over its selected column.
		rows.add(fields.values().toArray());
		dao.executeQuery("select " + columns + " from " + quote(serverName) + " where " + quote(pk) + " in (" + marks
				+ ")", idParam, rs -> {
			while (rs.next()) {
				Object[] row = new Object[fields.size()];
				for (int i = 0; i < row.length; i++) {
					row[i] = rs.getObject(i + 1);
				}
				rows.add(row);
			}
			return rows;
		});
		return rows.toArray(new Object[0][]);
	}

	/**
	 * Doubles inner quotes before wrapping, e.g. a"b becomes "a""b".
	 */
	private static String quote(String name) {
		return "\"" + name.replace("\"", "\"\"") + "\"";
	}
}
