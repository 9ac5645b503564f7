// Stand-in for the ERP host's UserTransaction: a transaction on BaseDAO's connection.
package nc.bs.dao;

import java.sql.SQLException;

import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

public class DAOTransaction implements UserTransaction {
	@Override
	public void begin() throws SystemException {
		try {
			BaseDAO.getConnection().setAutoCommit(false);
		} catch (SQLException e) {
			throw new SystemException(e.getMessage());
		}
	}

	@Override
	public void commit() throws SystemException {
		end(true);
	}

	@Override
	public void rollback() throws SystemException {
		end(false);
	}

	private void end(boolean commit) throws SystemException {
		try {
			if (commit) {
				BaseDAO.getConnection().commit();
			} else {
				BaseDAO.getConnection().rollback();
			}
			BaseDAO.getConnection().setAutoCommit(true);
		} catch (SQLException e) {
			throw new SystemException(e.getMessage());
		}
	}

	@Override
	public void setRollbackOnly() throws SystemException {
		throw new SystemException("not supported");
	}

	@Override
	public int getStatus() {
		return Status.STATUS_UNKNOWN;
	}

	@Override
	public void setTransactionTimeout(int seconds) {
	}
}
