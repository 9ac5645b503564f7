// Stand-in for the ERP host's BaseDAO and UserTransaction: one JDBC connection to the URL in property db.url.
package nc.bs.dao;

import java.lang.reflect.Field;
import java.sql.*;
import java.util.*;

import javax.transaction.*;

import nc.itf.uap.IUAPQueryBS;
import nc.jdbc.framework.SQLParameter;
import nc.jdbc.framework.processor.ResultSetProcessor;
import nc.vo.pub.BusinessException;
import nc.vo.pub.SuperVO;

public class BaseDAO implements IUAPQueryBS, UserTransaction {
	private static Connection connection;

	static synchronized Connection getConnection() throws SQLException {
		if (connection == null) {
			connection = DriverManager.getConnection(System.getProperty("db.url",
					"jdbc:h2:mem:u8c;MODE=MSSQLServer;DATABASE_TO_LOWER=TRUE"));
			connection.createStatement().execute("runscript from 'classpath:/db/schema.sql'");
		}
		return connection;
	}

	private PreparedStatement prepare(String sql, SQLParameter parameter) throws SQLException {
		PreparedStatement statement = getConnection().prepareStatement(sql);
		List<Object> params = parameter.getParameters();
		for (int i = 0; i < params.size(); i++) {
			statement.setObject(i + 1, params.get(i));
		}
		return statement;
	}

	public Object executeQuery(String sql, SQLParameter parameter, ResultSetProcessor processor) throws BusinessException {
		try (PreparedStatement statement = prepare(sql, parameter); ResultSet rs = statement.executeQuery()) {
			return processor.handleResultSet(rs);
		} catch (SQLException e) {
			throw new BusinessException(e.getMessage());
		}
	}

	public int executeUpdate(String sql, SQLParameter parameter) throws BusinessException {
		try (PreparedStatement statement = prepare(sql, parameter)) {
			return statement.executeUpdate();
		} catch (SQLException e) {
			throw new BusinessException(e.getMessage());
		}
	}

	public String insertVO(SuperVO vo) throws BusinessException {
		String key = UUID.randomUUID().toString().replace("-", "");
		StringJoiner columns = new StringJoiner(",");
		StringJoiner marks = new StringJoiner(",");
		SQLParameter parameter = new SQLParameter();
		try {
			Field pk = vo.getClass().getDeclaredField(vo.getPKFieldName());
			pk.setAccessible(true);
			pk.set(vo, key);
			for (Field field : vo.getClass().getDeclaredFields()) {
				field.setAccessible(true);
				Object value = field.get(vo);
				if (value != null) {
					columns.add(field.getName());
					marks.add("?");
					parameter.addParam(value instanceof Number ? value : value.toString());
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new BusinessException(e.getMessage());
		}
		executeUpdate("insert into " + vo.getTableName() + " (" + columns + ") values (" + marks + ")", parameter);
		return key;
	}

	public void begin() throws SystemException {
		transact(null);
	}

	public void commit() throws SystemException {
		transact(true);
	}

	public void rollback() throws SystemException {
		transact(false);
	}

	private void transact(Boolean commit) throws SystemException {
		try {
			if (commit != null) {
				if (commit) {
					getConnection().commit();
				} else {
					getConnection().rollback();
				}
			}
			getConnection().setAutoCommit(commit != null);
		} catch (SQLException e) {
			throw new SystemException(e.getMessage());
		}
	}

	/**
	 * Does nothing here, whereas JTA's UserTransaction marks the current transaction so that it
	 * can only roll back.
	 */
	public void setRollbackOnly() {
	}

	/**
	 * Always STATUS_UNKNOWN here; JTA reports the status of the current transaction.
	 */
	public int getStatus() {
		return Status.STATUS_UNKNOWN;
	}

	/**
	 * The timeout is ignored here; in JTA it applies to transactions begun afterward.
	 */
	public void setTransactionTimeout(int seconds) {
	}
}
