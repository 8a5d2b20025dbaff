package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.RTStatement;

/**
 * The referential constraint analysis executor on a DB2 V8 connection in compatibility mode
 * (WIARCAStaticSQLExecutorImpl hands every call to it there). Its statements are those of
 * WIARCASQLsV8cm: the base numbers 0 to 10 as the other executor has them, and the V8 CM forms
 * from V8CM_SQLNO_BASE (the session's tables 9000, a table's indexes from the catalog 9001, the
 * basic indexes of a table by key order 9002). The existing indexes of the session's tables (7)
 * and a basic index by key columns (8) are read through WIAResultSetRCA7V8cm and
 * WIAResultSetRCA8V8cm, which run 9000 to 9002 and join their rows themselves. Statements run
 * through the SQLJ profile WIARCAStaticSQLExecutorImplV8cm_SJProfile0 (positions 0 to 6 are
 * statements 0 to 6, 7 and 8 are 9 and 10, 9 to 11 are 9000 to 9002).
 */
public class WIARCAStaticSQLExecutorImplV8cm extends SQLExecutorImpl implements StaticSQLExecutor {
	private static final String className = WIARCAStaticSQLExecutorImplV8cm.class.getName();

	WIARCASQLJContextV8cm sqljCxt = null;
	ExecutionContext execSQLJCxt = null;
	private ResultSet rs;
	/** the joining result sets (7, 8), closed with the executor */
	private ArrayList rses = new ArrayList();

	public WIARCAStaticSQLExecutorImplV8cm() {
	}

	public WIARCAStaticSQLExecutorImplV8cm(Connection conn) {
		super(conn);
	}

	public String getSQLStatement(int sqlNo) {
		return WIARCASQLsV8cm.getSQL(sqlNo);
	}

	/**
	 * Runs the query of the given number and returns its rows; a failure is an OSCSQLException
	 * with message 04010201 (a client reroute, -4498, is run once more first).
	 */
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {
		final String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
		this.checkInputGeneral(sqlNo, hostVarTypes, hostVars);
		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n"
					+ WIARCASQLsV8cm.getSQL(sqlNo) + ". Parameters: " + this.getArrayString(hostVars)
					+ ". Parameter types: " + this.getArrayString(hostVarTypes));
		this.checkConditions(WIARCASQLsV8cm.getSQL(sqlNo), SELECT);
		try {
			executeQueryBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			if (sqlEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				try {
					executeQueryBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException e) {
					throw failed(e, methodName);
				}
			} else
				throw failed(sqlEx, methodName);
		}
		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		return rs;
	}

	private OSCSQLException failed(SQLException e, String methodName) {
		if (DAConst.isTraceEnabled())
			DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
		return new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
	}

	private void openContexts() throws SQLException {
		if (sqljCxt == null)
			sqljCxt = new WIARCASQLJContextV8cm(connection);
		if (execSQLJCxt == null)
			execSQLJCxt = sqljCxt.getExecutionContext();
	}

	/** registers the statement at the profile position (the caller holds the execution context's lock) */
	private RTStatement register(int position) throws SQLException {
		ConnectionContext __sJT_connCtx = sqljCxt;
		if (__sJT_connCtx == null)
			RuntimeRefErrors.raise_NULL_CONN_CTX();
		ExecutionContext __sJT_execCtx = execSQLJCxt;
		if (__sJT_execCtx == null)
			RuntimeRefErrors.raise_NULL_EXEC_CTX();
		return __sJT_execCtx.registerStatement(__sJT_connCtx, WIARCAStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0),
				position);
	}

	private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException,
			OSCSQLException, ConnectionFailException {
		openContexts();
		ExecutionContext __sJT_execCtx = execSQLJCxt;
		switch (sqlNo) {
		case 0: {
			// the session's tables with their columns
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			final int SESSION_ID = ((Integer) hostVars[0]).intValue();
			WIARCAIterV8cm0 iter;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = register(0);
				try {
					__sJT_stmt.setInt(1, SESSION_ID);
					iter = new WIARCAIterV8cm0(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		case 1:
		case 2: {
			// the unique keys (1) or foreign keys (2) of up to 30 tables by name; unused names are null
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			if (((String[]) hostVars[0]).length > WIARCASQLsV8cm.IN_VAR_COUNT) {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, "executeQueryBody", "Host variables' number exceeds the limitation.");
				throw new OSCSQLException(null, new OSCMessage("04010207"));
			}
			final String[] tabNames = new String[WIARCASQLsV8cm.IN_VAR_COUNT];
			System.arraycopy(hostVars[0], 0, tabNames, 0, ((String[]) hostVars[0]).length);
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = register(sqlNo);
				try {
					for (int i = 0; i < tabNames.length; i++)
						__sJT_stmt.setString(i + 1, tabNames[i]);
					if (sqlNo == 1)
						rs = new WIARCAIterV8cm1(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
								__sJT_execCtx.getMaxRows()).getResultSet();
					else
						rs = new WIARCAIterV8cm2(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
								__sJT_execCtx.getMaxRows()).getResultSet();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			break;
		}
		case 3: {
			// a new table of the session; its id
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
			final int SESSION_ID = ((Integer) hostVars[0]).intValue();
			final String CREATOR = (String) hostVars[1];
			final String NAME = (String) hostVars[2];
			final double CARD = ((Double) hostVars[3]).doubleValue();
			WIARCAIterV8cm3 iter;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = register(3);
				try {
					__sJT_stmt.setInt(1, SESSION_ID);
					__sJT_stmt.setString(2, CREATOR);
					__sJT_stmt.setString(3, NAME);
					__sJT_stmt.setDouble(4, CARD);
					iter = new WIARCAIterV8cm3(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		case 4: {
			// a new index of the session (its key column numbers given as hex digits, two a byte); its id
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 11);
			final int SESSION_ID = ((Integer) hostVars[0]).intValue();
			final int TABLE_ID = ((Integer) hostVars[1]).intValue();
			final String TYPE = (String) hostVars[2];
			final String CREATOR = (String) hostVars[3];
			final String NAME = (String) hostVars[4];
			final String tStr = (String) hostVars[5];
			final byte[] KEY_COL_NOS = new byte[tStr.length() / 2];
			for (int i = 0; i < KEY_COL_NOS.length; i++)
				KEY_COL_NOS[i] = Integer.valueOf(tStr.substring(i * 2, i * 2 + 2), 16).byteValue();
			final String KEY_COL_ORDER = (String) hostVars[6];
			final String VI_UNIQUE_RULE = (String) hostVars[7];
			final int KEYCOUNT = ((Integer) hostVars[8]).intValue();
			final String TRIMMED = (String) hostVars[9];
			final String EXISTING_IX_TYPE = (String) hostVars[10];
			WIARCAIterV8cm4 iter;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = register(4);
				try {
					__sJT_stmt.setInt(1, SESSION_ID);
					__sJT_stmt.setInt(2, TABLE_ID);
					__sJT_stmt.setString(3, TYPE);
					__sJT_stmt.setString(4, CREATOR);
					__sJT_stmt.setString(5, NAME);
					__sJT_stmt.setBytes(6, KEY_COL_NOS);
					__sJT_stmt.setString(7, KEY_COL_ORDER);
					__sJT_stmt.setString(8, VI_UNIQUE_RULE);
					__sJT_stmt.setInt(9, KEYCOUNT);
					__sJT_stmt.setString(10, TRIMMED);
					__sJT_stmt.setString(11, EXISTING_IX_TYPE);
					iter = new WIARCAIterV8cm4(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		case 5: {
			// a new column of a session table; its id
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 8);
			final int SESSION_ID = ((Integer) hostVars[0]).intValue();
			final int TABLE_ID = ((Integer) hostVars[1]).intValue();
			final String COL_NAME = (String) hostVars[2];
			final int COL_NO = ((Integer) hostVars[3]).intValue();
			final int LENGTH = ((Integer) hostVars[4]).intValue();
			final String COLTYPE = (String) hostVars[5];
			final String NULLABLE = (String) hostVars[6];
			final String IS_VARY_LENGTH = (String) hostVars[7];
			WIARCAIterV8cm5 iter;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = register(5);
				try {
					__sJT_stmt.setInt(1, SESSION_ID);
					__sJT_stmt.setInt(2, TABLE_ID);
					__sJT_stmt.setString(3, COL_NAME);
					__sJT_stmt.setInt(4, COL_NO);
					__sJT_stmt.setInt(5, LENGTH);
					__sJT_stmt.setString(6, COLTYPE);
					__sJT_stmt.setString(7, NULLABLE);
					__sJT_stmt.setString(8, IS_VARY_LENGTH);
					iter = new WIARCAIterV8cm5(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		case 7: {
			// the existing indexes and keys of the session's tables, a table without indexes once
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			WIAResultSetRCA7V8cm wrs = new WIAResultSetRCA7V8cm();
			wrs.initialize(connection, hostVarTypes, hostVars);
			rses.add(wrs);
			rs = wrs;
			break;
		}
		case 8: {
			// the basic index of a table with the given key columns and order
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
			WIAResultSetRCA8V8cm wrs = new WIAResultSetRCA8V8cm();
			wrs.initialize(connection, hostVarTypes, hostVars);
			rses.add(wrs);
			rs = wrs;
			break;
		}
		case WIARCASQLsV8cm.V8CM_SQLNO_BASE: {
			// the session's tables
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			final int SESSION_ID = ((Integer) hostVars[0]).intValue();
			WIARCAIterV8cmA0 iter;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = register(9);
				try {
					__sJT_stmt.setInt(1, SESSION_ID);
					iter = new WIARCAIterV8cmA0(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		case WIARCASQLsV8cm.V8CM_SQLNO_BASE + 1: {
			// the indexes of a table with their key columns, from the catalog
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
			final String TBCREATOR = (String) hostVars[0];
			final String TBNAME = (String) hostVars[1];
			WIARCAIterV8cmA1 iter;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = register(10);
				try {
					__sJT_stmt.setString(1, TBCREATOR);
					__sJT_stmt.setString(2, TBNAME);
					iter = new WIARCAIterV8cmA1(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		case WIARCASQLsV8cm.V8CM_SQLNO_BASE + 2: {
			// the basic indexes of a table with the given key order, with their key columns
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
			final int SESSION_ID = ((Integer) hostVars[0]).intValue();
			final int TABLE_ID = ((Integer) hostVars[1]).intValue();
			final String KEY_COL_ORDER = (String) hostVars[2];
			WIARCAIterV8cmA2 iter;
			synchronized (__sJT_execCtx) {
				RTStatement __sJT_stmt = register(11);
				try {
					__sJT_stmt.setInt(1, SESSION_ID);
					__sJT_stmt.setInt(2, TABLE_ID);
					__sJT_stmt.setString(3, KEY_COL_ORDER);
					iter = new WIARCAIterV8cmA2(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
							__sJT_execCtx.getMaxRows());
				} finally {
					__sJT_execCtx.releaseStatement();
				}
			}
			rs = iter.getResultSet();
			break;
		}
		default:
			throw new OSCSQLException(null, new OSCMessage("04010203"));
		}
	}

	/**
	 * Runs the update of the given number (6: a key of an index, 9: the session's basic indexes
	 * deleted, 10: an index's existing index type); its count of rows.
	 */
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException,
			OSCSQLException {
		final String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		this.checkInputGeneral(sqlNo, hostVarTypes, hostVars);
		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n"
					+ WIARCASQLsV8cm.getSQL(sqlNo) + ". Parameters: " + this.getArrayString(hostVars)
					+ ". Parameter types: " + this.getArrayString(hostVarTypes));
		this.checkConditions(WIARCASQLsV8cm.getSQL(sqlNo), NON_SELECT);
		int retValue = -1;
		try {
			retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			if (sqlEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				try {
					retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException e) {
					throw failed(e, methodName);
				}
			} else
				throw failed(sqlEx, methodName);
		}
		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		return retValue;
	}

	private int executeUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException,
			OSCSQLException {
		openContexts();
		ExecutionContext __sJT_execCtx = execSQLJCxt;
		synchronized (__sJT_execCtx) {
			RTStatement __sJT_stmt;
			switch (sqlNo) {
			case 6:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 5);
				__sJT_stmt = register(6);
				try {
					__sJT_stmt.setInt(1, ((Integer) hostVars[0]).intValue());
					__sJT_stmt.setInt(2, ((Integer) hostVars[1]).intValue());
					__sJT_stmt.setInt(3, ((Integer) hostVars[2]).intValue());
					__sJT_stmt.setInt(4, ((Integer) hostVars[3]).intValue());
					__sJT_stmt.setString(5, (String) hostVars[4]);
					__sJT_execCtx.executeUpdate();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
				break;
			case 9:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
				__sJT_stmt = register(7);
				try {
					__sJT_stmt.setInt(1, ((Integer) hostVars[0]).intValue());
					__sJT_execCtx.executeUpdate();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
				break;
			case 10:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
				__sJT_stmt = register(8);
				try {
					__sJT_stmt.setString(1, (String) hostVars[0]);
					__sJT_stmt.setInt(2, ((Integer) hostVars[1]).intValue());
					__sJT_execCtx.executeUpdate();
				} finally {
					__sJT_execCtx.releaseStatement();
				}
				break;
			default:
				throw new OSCSQLException(null, new OSCMessage("04010203"));
			}
			return __sJT_execCtx.getUpdateCount();
		}
	}

	public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas,
			ParaType[] outParaTypes, Object[] outParas) throws ConnectionFailException, OSCSQLException {
		throw new UnsupportedOperationException();
	}

	/** the next result set of the last statement, or null when there is none */
	public ResultSet getNextResultSet() throws OSCSQLException {
		try {
			if (execSQLJCxt != null && (rs = execSQLJCxt.getNextResultSet()) != null)
				return rs;
		} catch (SQLException e) {
			throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
		}
		return null;
	}

	/** closes the joining result sets and forgets the connection and its contexts */
	public void close() {
		final String methodName = "close()";
		try {
			// a failing close leaves the others to be closed; the first failure is reported after
			SQLException closeEx = null;
			for (int i = 0; i < rses.size(); i++)
				try {
					((ResultSet) rses.get(i)).close();
				} catch (SQLException e) {
					if (closeEx == null)
						closeEx = e;
				}
			rses.clear();
			if (closeEx != null)
				throw closeEx;
		} catch (SQLException sqlEx) {
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close SQL executor.");
		} finally {
			rs = null;
			connection = null;
			sqljCxt = null;
			execSQLJCxt = null;
		}
	}

	private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws OSCSQLException {
		if (!WIARCASQLsV8cm.validate(sqlNo) || sqlNo < 0)
			throw new OSCSQLException(null, new OSCMessage("04010203"));
		if (hostVars != null && hostVarTypes != null && hostVars.length != hostVarTypes.length)
			throw new OSCSQLException(null, new OSCMessage("04010204"));
		return true;
	}

	private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)
			throws OSCSQLException {
		if (hostVars == null || hostVarTypes == null)
			throw new OSCSQLException(null, new OSCMessage("04010206"));
		if (hostVars.length != hostVarnumber)
			throw new OSCSQLException(null, new OSCMessage("04010205"));
		return true;
	}
}
