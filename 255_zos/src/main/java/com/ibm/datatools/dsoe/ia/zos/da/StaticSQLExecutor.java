/*
 * Base for session-bound executors. initialize binds a connection and session, looks up the
 * session's IADB and, when a connection is given, obtains a common static executor and a dynamic
 * executor for it. Subclasses implement queries and updates selected by SQL number. dispose
 * releases both helpers, clears the state and returns this object to IADAFactory.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.IAStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.ia.zos.util.ColGroupColNoUtil;

import java.sql.Connection;
import java.sql.ResultSet;

public abstract class StaticSQLExecutor {
	protected Connection con;

	protected int sessionID;

	protected IADB db;

	protected com.ibm.datatools.dsoe.common.da.StaticSQLExecutor sExecutor;

	protected DynamicSQLExecutor dExecutor;

	public void initialize(Connection con, int sessionID) throws StaticSQLExecutorException {
		this.con = con;
		this.sessionID = sessionID;
		db = IADB.getDB(this.sessionID);
		// With a null connection no helpers are requested, so sExecutor and dExecutor keep their
		// earlier values.
		if (con != null) {
			this.sExecutor = com.ibm.datatools.dsoe.common.da.SQLExecutorFactory
					.newStaticSQLExecutor(con, IAStaticSQLExecutorImpl.class.getName());
			this.dExecutor = com.ibm.datatools.dsoe.common.da.SQLExecutorFactory
					.newDynamicSQLExecutor(con);
		}
	}

	public abstract ResultSet executeQuery(int sqlNo, ParaType[] paraType, Object[] paras)
			throws ConnectionFailException, OSCSQLException;

	public abstract int executeUpdate(int sqlNo, ParaType[] paraType, Object[] paras)
			throws ConnectionFailException, OSCSQLException;

	void dispose() {
		if (this.sExecutor != null)
			com.ibm.datatools.dsoe.common.da.SQLExecutorFactory.releaseSQLExecutor(this.sExecutor);
		if (this.dExecutor != null)
			com.ibm.datatools.dsoe.common.da.SQLExecutorFactory.releaseSQLExecutor(this.dExecutor);
		con = null;
		sessionID = 0;
		db = null;
		IADAFactory.drop(this);
	}

	public Connection getCon() {
		return con;
	}

	public void setCon(Connection con) {
		this.con = con;
	}

	String getHexString(byte[] b) {
		// Each column number takes two bytes, high byte first, and an odd trailing byte is
		// ignored. For example, bytes {0x01, 0x02} give 1*256 + 2 = 258. The high byte keeps its
		// sign while the low byte is masked, so {0xFF, 0x00} gives -256.
		int[] colNos = new int[b.length / 2];
		for (int i = 0; i < colNos.length; i++) {
			colNos[i] = (new Byte(b[i * 2])).intValue() * 256
					+ ((new Byte(b[i * 2 + 1])).intValue() & 0xFF);
		}
		String retValue = ColGroupColNoUtil.getHexStr(colNos);
		return retValue;
	}

	int getInt(Integer value) {
		if (value != null)
			return value;
		// -2 marks a missing value, and getDouble uses -2d the same way.
		return -2;
	}

	double getDouble(Double value) {
		if (value != null)
			return value;
		return -2d;
	}
}
