package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * This class is used to get a result set for the basic index recommendations of a session (the
 * candidate index recommendation's statement 1). On a DB2 V8 compatibility mode connection the
 * statement reads the key column numbers as they are stored (sqlNo1, a V8 CM form of
 * WIACIRSQLsV8cm), so this result set gives them as hex text, as HEX(KEY_COL_NOS) does in the
 * other forms. Its subclasses run the V8 CM forms of statements 2, 3 and 10 the same way.
 */
public class WIAResultSetCIR1V8cm extends WIAResultSetV8cm {

	private StaticSQLExecutor sExcutor1;
	private ResultSet rs1;
	/**
	 * Subclasses overwrite sqlNo1 before calling initialize, so it must stay non-final and be read
	 * only inside initialize.
	 */
	protected int sqlNo1 = WIACIRSQLsV8cm.V8CM_SQLNO_BASE + 0;

	void initialize(Connection con, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException,
			OSCSQLException {
		try {
			sExcutor1 = SQLExecutorFactory.newStaticSQLExecutor(con,
					WIACIRStaticSQLExecutorImplV8cm.class.getName());
		} catch (StaticSQLExecutorException e) {
			throw new OSCSQLException(e);
		}
		rs1 = sExcutor1.executeQuery(sqlNo1, hostVarTypes, hostVars);
	}

	@Override
	public void dispose() {
		SQLExecutorFactory.releaseSQLExecutor(sExcutor1);
		sExcutor1 = null;
		if (rs1 != null)
			try {
				rs1.close();
			} catch (SQLException e) {
			}
		rs1 = null;
	}

	@Override
	public boolean next() throws SQLException {
		return rs1.next();
	}

	@Override
	public String getString(String columnName) throws SQLException {
		if ("IKEY_COL_NOS".equals(columnName)) {
			return getKeyColNosHex(rs1.getBytes(columnName));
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

	@Override
	public double getDouble(String columnName) throws SQLException {
		return rs1.getDouble(columnName);
	}
}
