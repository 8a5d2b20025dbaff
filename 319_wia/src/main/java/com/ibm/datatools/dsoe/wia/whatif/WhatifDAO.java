package com.ibm.datatools.dsoe.wia.whatif;

import com.ibm.datatools.dsoe.common.IExplainInfo;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.wia.config.WIACommonConfig;
import com.ibm.datatools.dsoe.wia.util.ConnectionUtils;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.util.Collection;
import java.util.HashMap;

public abstract class WhatifDAO {
	private String currentSchema;

	private String origSchema;

	protected Connection db2conn;

	protected WIACommonConfig config;

	protected DynamicSQLExecutor dExec;

	protected String explainTableSchema;

	protected HashMap<Integer, String> sqlList = new HashMap<Integer, String>();

	protected int rowCount;

	/**
	 * Creator id made unique per DAO instance from the millisecond clock and nanoTime, so virtual
	 * index rows from this run can be told apart.
	 */
	public final String viCreator = new StringBuilder("DB2OE_")
			.append(String.valueOf(System.currentTimeMillis())).append("_")
			.append(String.valueOf(System.nanoTime())).toString();

	public String getExplainTableSchema() {
		return explainTableSchema;
	}

	/**
	 * Load SQL from a sql file. Note: the id of SQL must be an integer
	 * 
	 * @param is
	 *            : InputStream
	 */
	protected void loadSQL(InputStream is) throws IOException {

		InputStreamReader fr = new InputStreamReader(is);
		int c = fr.read();
		StringBuffer sb = new StringBuffer();
		while (c != -1) {
			sb.append((char) c);
			c = fr.read();
		}
		fr.close();

		// The file is a list of "id: statement" entries separated by ';', so ';' cannot appear
		// inside a statement.
		String[] ss = sb.toString().split(";");
		for (String str : ss) {
			int epos = str.indexOf(":");
			if (epos >= 0) {
				// Line breaks and '-' are removed from the id before Integer.decode, which also
				// accepts hex such as 0x1F. A bad id throws NumberFormatException.
				String noStr = str.substring(0, epos).trim().replaceAll("\r", "")
						.replaceAll("\n", "").replaceAll("-", "");
				Integer no = Integer.decode(noStr);
				String sql = modSql(str.substring(epos + 1));
				// explainTableSchema must be set before loading, or replace fails on null.
				sql = sql.replace("$SCHEMA", explainTableSchema);
				sqlList.put(no, sql);
			}
		}
	}

	/**
	 * Init
	 * 
	 * @param conn
	 *            : db2 connection
	 * @param config
	 */
	public void init(Connection conn, WIACommonConfig config) throws Throwable {
		this.db2conn = conn;
		// The schema at init is kept so restoreSepcialResgister can put it back.
		currentSchema = ConnectionUtils.getCurrentSchema(db2conn);
		origSchema = currentSchema;
		this.config = config;
		this.dExec = SQLExecutorFactory.newDynamicSQLExecutor(db2conn);
	}

	/**
	 * Set current Schema
	 * 
	 * @param schema
	 *            : current schema
	 */
	private void setSchema(String schema) {
		// Issues SET SCHEMA only when the schema differs from the one last set; null leaves the
		// connection unchanged.
		if (schema != null && !schema.equals(currentSchema)) {
			ConnectionUtils.setSchema(schema, db2conn);
			currentSchema = schema;
		}
	}

	/**
	 * Set the special registers (or the schema) and explain the statement
	 * 
	 * @param sqlText
	 *            : statement text
	 * @param sqlSchema
	 *            : Table Schema
	 * @param insID
	 *            : instance id used to set the special registers
	 * @return SQL
	 */
	public SQL run(String sqlText, String sqlSchema, Object insID) throws Throwable {

		if (insID != null) {
			// The schema is used only when the instance id sets no special registers.
			if (!setSpecialRegister(insID)) {
				setSchema(sqlSchema);
			}
		} else {
			setSchema(sqlSchema);
		}
		return callExplainCommand(sqlText, sqlSchema);
	}

	/**
	 * Restore the original schema and release the SQL executor
	 */
	public void restoreSepcialResgister() {
		if (origSchema != null && currentSchema != null && !origSchema.equals(currentSchema)) {
			ConnectionUtils.setSchema(origSchema, db2conn);
		}
		if (dExec != null) {
			SQLExecutorFactory.releaseSQLExecutor(dExec);
		}
		// After this call the executor is gone; init must run again before the DAO is reused.
		dExec = null;
	}

	/**
	 * Get rid of the leading blank lines and other non-sql text before the statement.
	 * 
	 * @param sql
	 * @return
	 */
	private static String modSql(String sql) {
		// The last character is never tested, so text whose only letter or digit is its final
		// character is returned unchanged.
		for (int i = 0; i < sql.length() - 1; i++) {
			char b = sql.charAt(i);
			if (Character.isLetterOrDigit(b)) {
				return sql.substring(i);
			}
		}
		return sql;
	}

	/**
	 * get Whatif result
	 * 
	 * @param sql
	 * 
	 * @return : whatif result of a sql
	 */
	public abstract CommonWhatifResult getWhatifResult(SQL sql) throws Throwable;

	/**
	 * Delete indexes in virtual indexes table
	 * 
	 * @param ViList
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * 
	 */
	public void cleanVirtualIndexTable(Collection<VirtualIndex> ViList)
			throws ConnectionFailException, OSCSQLException {
		// With rowCount 0, every virtual index row of this application is removed instead of just
		// the given list.
		if (rowCount == 0) {
			deleteAllInVirtualIndexesTable();
		} else {
			deleteIndexesInVirtualIndexTable(ViList);
		}
	}

	/**
	 * Delete indexes in virtual indexes table created by this application
	 */
	protected abstract void deleteAllInVirtualIndexesTable() throws ConnectionFailException,
			OSCSQLException;

	/**
	 * Delete indexes in virtual indexes table
	 * 
	 * @param ViList
	 * 
	 */
	protected abstract void deleteIndexesInVirtualIndexTable(Collection<VirtualIndex> ViList)
			throws ConnectionFailException, OSCSQLException;

	/**
	 * Insert indexes into virtual indexes table
	 * 
	 * @param ViList
	 * 
	 */
	public abstract void insertIndexes(Collection<VirtualIndex> ViList)
			throws ConnectionFailException, OSCSQLException;

	/**
	 * Clean explain table
	 */
	public abstract void cleanExplainTable() throws ConnectionFailException, OSCSQLException;

	protected void traceData(Object[] data, int typeLength) {
		if (!WIATraceLogger.isTraceEnabled()) {
			return;
		}
		StringBuffer sb = new StringBuffer();
		sb.append(StringUtils.LINE_SEPARATOR);
		// data is read as rows of typeLength values; leftover values that do not fill a row are
		// not traced.
		for (int i = 0; i < (data.length / typeLength); i++) {
			for (int j = 0; j < typeLength; j++) {
				sb.append(data[(typeLength * i) + j]).append(", ");
			}
			sb.append(StringUtils.LINE_SEPARATOR);
		}
		WIATraceLogger.traceInfo(this.getClass().getName(), "traceData", sb.toString());
	}

	protected abstract SQL callExplainCommand(String sqlText, String sqlSchema) throws Throwable;

	public abstract void lockVirtualIndexTable() throws Throwable;

	protected abstract boolean setSpecialRegister(Object insID) throws Throwable;

	public abstract IExplainInfo getExplainInfo(SQL sql) throws Throwable;
	
	public abstract IExplainInfo getExplainInfo(SQL sql, boolean unique) throws Throwable;

	public abstract void updateExplainInfo(int sqlno, IExplainInfo explainInfo) throws Throwable;

}
