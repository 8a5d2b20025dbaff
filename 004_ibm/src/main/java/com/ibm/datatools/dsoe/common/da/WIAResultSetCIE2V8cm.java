package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * This class is used to get a result set for index recommendations for existing tables. The result of the result set is key col nos in
 * divided binary format, which is not convenient for result set process. Therefore, we use this result set to convert the binary key col
 * nos to hex, so the other result set can get it directly.
 * 
 */
public class WIAResultSetCIE2V8cm extends WIAResultSetV8cm {

	private StaticSQLExecutor sExcutor1;
	private StaticSQLExecutor sExcutor2;
	private ResultSet rs1;
	private ResultSet rs2;
	private int indexId = -1;
	private String keyColNos;
	/**
	 * Subclasses overwrite sqlNo1 before calling initialize, so it must stay non-final and be read
	 * only inside initialize.
	 */
	protected int sqlNo1 = WIARCASQLsV8cm.V8CM_SQLNO_BASE + 0;
	protected int sqlNo2 = WIARCASQLsV8cm.V8CM_SQLNO_BASE + 3;

	void initialize(Connection con, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException,
			OSCSQLException {
		try {
			sExcutor1 = SQLExecutorFactory.newStaticSQLExecutor(con,
					WIACIEStaticSQLExecutorImplV8cm.class.getName());
		} catch (StaticSQLExecutorException e) {
			throw new OSCSQLException(e);
		}
		// sExcutor2 is never assigned, so the key lookup in next also runs on sExcutor1.
		rs1 = sExcutor1.executeQuery(sqlNo1, hostVarTypes, hostVars);
	}

	@Override
	public void dispose() {
		SQLExecutorFactory.releaseSQLExecutor(sExcutor1);
		// Passes a null executor here; releaseSQLExecutor is expected to accept it.
		SQLExecutorFactory.releaseSQLExecutor(sExcutor2);
		sExcutor1 = null;
		sExcutor2 = null;
		indexId = -1;
		keyColNos = null;
		if (rs1 != null)
			try {
				rs1.close();
			} catch (SQLException e) {
			}
		// rs2 is closed here as well as when next moves to a new index ID.
		if (rs2 != null)
			try {
				rs2.close();
			} catch (SQLException e) {
			}
		rs1 = null;
		rs2 = null;
	}

	@Override
	public boolean next() throws SQLException {
		if (rs1.next()) {
			// The second query runs only when the index ID changes, so rows from rs1 must arrive
			// grouped by IID for the cache to hold.
			if (indexId == -1 || indexId != rs1.getInt("IID")) {
				indexId = rs1.getInt("IID");
                if (rs2!=null)
                    rs2.close();
				try {
					rs2 = sExcutor1.executeQuery(sqlNo2, new ParaType[] { ParaType.INTEGER },
							new Object[] { new Integer(indexId) });
				} catch (ConnectionFailException e) {
					throw new SQLException(e.getMessages());
				} catch (OSCSQLException e) {
					throw new SQLException(e.getMessages());
				}
				// The result of next is not checked; if the index row is missing, getBytes throws
				// SQLException.
				rs2.next();
				keyColNos = getKeyColNosHex(rs2.getBytes("IKEY_COL_NOS"));
			}
			return true;
		} else {
			return false;
		}
	}

	@Override
	public String getString(String columnName) throws SQLException {
		// Hands back the hex text cached in next rather than the raw binary column.
		if ("IKEY_COL_NOS".equals(columnName)) {
			return keyColNos;
		} else {
			return rs1.getString(columnName);
		}
	}

	@Override
	public int getInt(String columnName) throws SQLException {
		if ("IKEY_COL_NOS".equals(columnName)) {
			return super.getInt(columnName);
		} else {
			return rs1.getInt(columnName);
		}
	}
}
