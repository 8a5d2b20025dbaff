/*
 * Runs a fixed set of seven catalog queries, chosen by statement number, through a static SQL
 * connection context and hands back each result as a plain JDBC ResultSet. executeQuery validates
 * the number and array lengths, then calls executeQueryBody. executeQueryBody creates the context
 * pair on first use, checks the per-statement input count, binds the host variables by position
 * and stores the result in the shared rs field. A failed run is retried once only for one specific
 * error case; all other failures become OSCSQLException. getNextResultSet and close work on the
 * same rs and context fields, so close should come last.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.profile.RTStatement;

/**
 * Only queries are supported: executeUpdate and executeStroredProcedure throw
 * UnsupportedOperationException.
 */
public class PackageManagerStaticSQLExecutorImpl extends SQLExecutorImpl implements
		StaticSQLExecutor
{
	/**
	 * Used as the source name in every trace call and returned by getClassName.
	 */
	private final static String className = PackageManagerStaticSQLExecutorImpl.class.getName();
	/**
	 * Host variables bind in the order COLLID, NAME1, VERSION. The IN list holds a single marker,
	 * so one call matches one package name. executeQueryBody turns a null or empty VERSION into %
	 * so the LIKE accepts any version.
	 */
	private static String getPkgName = "SELECT NAME FROM SYSIBM.SYSPACKAGE "
			+ "WHERE LOCATION = '' AND" + " COLLID = :COLLID AND"
			+ " NAME IN( :NAME1) AND" + " VERSION LIKE :VERSION"; //0
	/**
	 * Collection ID and name each appear twice, once per table, so statement 1 binds four markers
	 * from only two inputs.
	 */
	private static String getPkgGrantee = "SELECT A.GRANTEE FROM SYSIBM.SYSPACKAUTH A, SYSIBM.SYSPACKAGE B "
			+ "WHERE A.LOCATION = ''"
			+ " AND A.COLLID = :COLLID"
			+ " AND A.NAME = :NAME"
			+ " AND B.LOCATION = ''"
			+ " AND B.COLLID = :COLLID" + " AND B.NAME = :NAME" + " AND A.GRANTEE <> B.OWNER"; //1
	/**
	 * Binds CREATOR then NAME and returns the grantee with its four privilege columns.
	 */
	private static String getTableGrantee = "SELECT GRANTEE, SELECTAUTH, INSERTAUTH, UPDATEAUTH, DELETEAUTH FROM SYSIBM.SYSTABAUTH "
			+ "WHERE TCREATOR = :CREATOR AND " + "TTNAME = :NAME"; //2
	/**
	 * Same filter as statement 0 without the version test; DISTINCT collapses repeated versions
	 * into one row each.
	 */
	private static String getPkgVersion = "SELECT DISTINCT VERSION FROM SYSIBM.SYSPACKAGE "
			+ "WHERE LOCATION = '' AND" + " COLLID = :COLLID AND" + " NAME IN( :NAME1)"; //3
	private static String getSpName = "SELECT NAME from SYSIBM.SYSROUTINES "
			+ "WHERE SCHEMA = :SCHEMA AND " + "NAME = :NAME"; //4
	private static String getPkgGrantee2 = "SELECT NAME from SYSIBM.SYSROUTINES "
			+ "WHERE SCHEMA = :SCHEMA AND " + "NAME = :NAME"; //5
	/**
	 * Has no host variables, so statement 6 needs no input arrays.
	 */
	private static String getDecfloatRounding = "SELECT E.ROUNDING  FROM SYSIBM.SYSENVIRONMENT E, SYSIBM.SYSROUTINES R  "
			+ "WHERE E.ENVID=R.TEXT_ENVID  AND R.NAME='QT_LIC' AND R.SCHEMA='DB2OE' "; //6

	/**
	 * Array position equals the sqlNo callers pass, as the trailing markers show. getSQLStatement
	 * and the entry trace read the text here, while execution goes through the profile entry with
	 * the same number.
	 */
	private final static String[] sqls = { getPkgName, getPkgGrantee, getTableGrantee,
			getPkgVersion, getSpName, getPkgGrantee2, getDecfloatRounding };
	/**
	 * Equals 7; checkInputGeneral rejects any sqlNo at or above it.
	 */
	private final static int size = sqls.length;

	/**
	 * Both are created on the first executeQueryBody call and reused by later queries and by
	 * getNextResultSet; close sets them back to null.
	 */
	SQLJContextPkgManager sqljCxt = null;
	ExecutionContext execSQLJCxt = null;

	/**
	 * Holds the latest result: set by each query, replaced by getNextResultSet and closed by
	 * close.
	 */
	private ResultSet rs;

	/**
	 * Sets no connection here; executeQueryBody builds its context from the inherited connection
	 * field on the first query.
	 */
	public PackageManagerStaticSQLExecutorImpl() {
		//Nothing to do
	}

	public PackageManagerStaticSQLExecutorImpl(Connection conn) {
		super(conn);
		//nothing to do
	}

	/**
	 * Has no range check, so an index outside 0 to 6 raises ArrayIndexOutOfBoundsException.
	 */
	public String getSQLStatement(int index) {
		return sqls[index];
	}

	/**
	 * Returns the same object it stores in rs, so a later close or getNextResultSet call affects
	 * the result set the caller holds.
	 */
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {
		String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:"
					+ "\n" + sqls[sqlNo] + ". Parameters: " + getArrayString(hostVars)
					+ ". Parameter types: " + getArrayString(hostVarTypes));
		//check input info
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);

		try {
			executeQueryBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			//means meet the -4498 error, re-run the statement
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");

				try {
					executeQueryBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement.");
					throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e
							.getSQLState());
				}
			} else {
				// Any other SQLException is wrapped right away with no retry; its vendor code and
				// SQLState are kept.
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Fails to execute the SQL statement.");
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(),
						sqlEx.getSQLState());
			}
		}
		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		return rs;
	}

	/**
	 * Each case follows the same steps: check the input count, cast the values to String, register
	 * the numbered statement, bind by position, execute, and keep only the iterator's underlying
	 * ResultSet in rs.
	 */
	private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws SQLException, OSCSQLException {
		String methodName = "executeQuery_body(int sqlNo, Object[] hostVar)";

		// The context pair is built only once, so a retry from executeQuery reuses the same
		// connection context.
		if (sqljCxt == null)
			sqljCxt = new SQLJContextPkgManager(connection);
		if (execSQLJCxt == null) {
			execSQLJCxt = sqljCxt.getExecutionContext();
		}
		switch (sqlNo) {
		case 0:
		{
			// Needs exactly three values. They are cast to String whatever hostVarTypes says, so
			// any other type raises ClassCastException.
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
			java.lang.String COLLID = (java.lang.String) hostVars[0];
			java.lang.String NAME1 = (java.lang.String) hostVars[1];
			java.lang.String VERSION = (java.lang.String) hostVars[2];
			// For example, a VERSION of null or "" becomes "%", and the query then returns the
			// package under every version.
			if (VERSION == null || VERSION.length() == 0)
				VERSION = "%";
			IterPkgName iterPkgName;
			ConnectionContext connCtx;
			ExecutionContext execCtx;
			RTStatement stmt;
				connCtx = sqljCxt;
				if (connCtx == null) {
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				execCtx = execSQLJCxt;
				if (execCtx == null) {
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				// Registering, binding, executing and releasing all use the one shared execution
				// context; holding its lock stops another thread from interleaving its own
				// statement.
				synchronized (execCtx) {
					stmt = execCtx.registerStatement(connCtx,
							PackageManagerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 0);
					try {
						stmt.setString(1, COLLID);
						stmt.setString(2, NAME1);
						stmt.setString(3, VERSION);
						// The iterator gets the context's fetch size and maximum row count; only
						// its ResultSet is kept.
						iterPkgName = new IterPkgName(execCtx.executeQuery(), execCtx
								.getFetchSize(), execCtx.getMaxRows());
					} finally {
						// Runs even when binding or execution throws, so the context is freed for
						// the next statement.
						execCtx.releaseStatement();
					}
				}
			rs = iterPkgName.getResultSet();
		}
			break;
		case 1:
		{
			// Takes two values, collection ID then package name.
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
			java.lang.String COLLID = (java.lang.String) hostVars[0];
			java.lang.String NAME = (java.lang.String) hostVars[1];
			IterPkgGrantee iterPkgGrantee;
			ConnectionContext connCtx;
			ExecutionContext execCtx;
			RTStatement stmt;
				connCtx = sqljCxt;
				if (connCtx == null) {
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				execCtx = execSQLJCxt;
				if (execCtx == null) {
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (execCtx) {
					stmt = execCtx.registerStatement(connCtx,
							PackageManagerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 1);
					try {
						stmt.setString(1, COLLID);
						stmt.setString(2, NAME);
						// Markers 3 and 4 repeat the first two values because the statement
						// compares both tables on the same keys.
						stmt.setString(3, COLLID);
						stmt.setString(4, NAME);
						iterPkgGrantee = new IterPkgGrantee(execCtx.executeQuery(), execCtx
								.getFetchSize(), execCtx.getMaxRows());
					} finally {
						execCtx.releaseStatement();
					}
				}
			rs = iterPkgGrantee.getResultSet();
		}
			break;
		case 2:
		{
			// Takes two values, table creator then table name.
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
			java.lang.String CREATOR = (java.lang.String) hostVars[0];
			java.lang.String NAME = (java.lang.String) hostVars[1];
			IterTableGrantee iterTableGrantee;
			ConnectionContext connCtx;
			ExecutionContext execCtx;
			RTStatement stmt;
				connCtx = sqljCxt;
				if (connCtx == null) {
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				execCtx = execSQLJCxt;
				if (execCtx == null) {
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (execCtx) {
					stmt = execCtx.registerStatement(connCtx,
							PackageManagerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 2);
					try {
						stmt.setString(1, CREATOR);
						stmt.setString(2, NAME);
						iterTableGrantee = new IterTableGrantee(execCtx.executeQuery(), execCtx
								.getFetchSize(), execCtx.getMaxRows());
					} finally {
						execCtx.releaseStatement();
					}
				}
			rs = iterTableGrantee.getResultSet();
		}
			break;
		case 3:
		{
			// Takes two values, collection ID then package name; there is no version filter here.
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
			java.lang.String COLLID = (java.lang.String) hostVars[0];
			java.lang.String NAME1 = (java.lang.String) hostVars[1];
			IterPkgVersion iterPkgVersion;
			ConnectionContext connCtx;
			ExecutionContext execCtx;
			RTStatement stmt;
				connCtx = sqljCxt;
				if (connCtx == null) {
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				execCtx = execSQLJCxt;
				if (execCtx == null) {
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (execCtx) {
					stmt = execCtx.registerStatement(connCtx,
							PackageManagerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 3);
					try {
						stmt.setString(1, COLLID);
						stmt.setString(2, NAME1);
						iterPkgVersion = new IterPkgVersion(execCtx.executeQuery(), execCtx
								.getFetchSize(), execCtx.getMaxRows());
					} finally {
						execCtx.releaseStatement();
					}
				}
			rs = iterPkgVersion.getResultSet();
		}
			break;
		case 4:
		{
			// Takes two values, schema then routine name.
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
			java.lang.String SCHEMA = (java.lang.String) hostVars[0];
			java.lang.String NAME = (java.lang.String) hostVars[1];
			IterSpName iterSpName;
			ConnectionContext connCtx;
			ExecutionContext execCtx;
			RTStatement stmt;
				connCtx = sqljCxt;
				if (connCtx == null) {
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				execCtx = execSQLJCxt;
				if (execCtx == null) {
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (execCtx) {
					stmt = execCtx.registerStatement(connCtx,
							PackageManagerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 4);
					try {
						stmt.setString(1, SCHEMA);
						stmt.setString(2, NAME);
						iterSpName = new IterSpName(execCtx.executeQuery(), execCtx.getFetchSize(),
								execCtx.getMaxRows());
					} finally {
						execCtx.releaseStatement();
					}
				}
			rs = iterSpName.getResultSet();
		}
			break;
		case 5:
		{
			// Takes three values: a collection ID, a String array of package names and a user
			// string.
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
			java.lang.String COLLID = (java.lang.String) hostVars[0];
			java.lang.String h1;
			java.lang.String h2;
			java.lang.String h3;
			java.lang.String h4;
			java.lang.String h5;
			java.lang.String h6;
			java.lang.String h7;
			java.lang.String h8;
			java.lang.String h9;
			java.lang.String h10;
			java.lang.String h11;
			java.lang.String h12;
			java.lang.String h13;
			java.lang.String h14;
			java.lang.String h15;
			java.lang.String h16;
			java.lang.String h17;
			java.lang.String h18;
			java.lang.String h19;
			java.lang.String h20;
			java.lang.String h21;
			java.lang.String h22;
			java.lang.String h23;
			java.lang.String h24;
			java.lang.String h25;
			java.lang.String h26;
			java.lang.String h27;
			java.lang.String h28;
			java.lang.String h29;
			java.lang.String h30;
			java.lang.String h31;
			java.lang.String h32;
			java.lang.String h33;
			java.lang.String h34;
			java.lang.String h35;
			java.lang.String h36;
			java.lang.String h37;
			java.lang.String h38;
			java.lang.String h39;
			java.lang.String h40;
			// There are always 40 name slots, whatever length the input array has.
			java.lang.String[] packNames = new java.lang.String[40];
			// Arrays longer than 40 are rejected before anything is bound. A value that is not a
			// String array fails the cast with ClassCastException.
			if (((java.lang.String[]) hostVars[1]).length > 40) {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName,
							"Host variables' number exceeds the limitation.");
				throw new OSCSQLException(null, new OSCMessage(
						"Host variables' number exceeds the limitation."));
			}
			int actureSize = ((java.lang.Object[]) hostVars[1]).length;
			int hostVarsSize = packNames.length;
			// This local size shadows the class-wide statement count and limits the copy to the
			// input length.
			int size = hostVarsSize > actureSize ? actureSize : hostVarsSize;

			// Slots past the copied length stay null. For example, 3 names fill h1 to h3, and h4
			// to h40 are bound as null.
			System.arraycopy(hostVars[1], 0, packNames, 0, size);
			h1 = packNames[0];
			h2 = packNames[1];
			h3 = packNames[2];
			h4 = packNames[3];
			h5 = packNames[4];
			h6 = packNames[5];
			h7 = packNames[6];
			h8 = packNames[7];
			h9 = packNames[8];
			h10 = packNames[9];
			h11 = packNames[10];
			h12 = packNames[11];
			h13 = packNames[12];
			h14 = packNames[13];
			h15 = packNames[14];
			h16 = packNames[15];
			h17 = packNames[16];
			h18 = packNames[17];
			h19 = packNames[18];
			h20 = packNames[19];
			h21 = packNames[20];
			h22 = packNames[21];
			h23 = packNames[22];
			h24 = packNames[23];
			h25 = packNames[24];
			h26 = packNames[25];
			h27 = packNames[26];
			h28 = packNames[27];
			h29 = packNames[28];
			h30 = packNames[29];
			h31 = packNames[30];
			h32 = packNames[31];
			h33 = packNames[32];
			h34 = packNames[33];
			h35 = packNames[34];
			h36 = packNames[35];
			h37 = packNames[36];
			h38 = packNames[37];
			h39 = packNames[38];
			h40 = packNames[39];
			java.lang.String CURUSER = (java.lang.String) hostVars[2];
			IterGrantee iterGrantee;
			ConnectionContext connCtx;
			ExecutionContext execCtx;
			RTStatement stmt;
				connCtx = sqljCxt;
				if (connCtx == null) {
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				execCtx = execSQLJCxt;
				if (execCtx == null) {
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (execCtx) {
					stmt = execCtx.registerStatement(connCtx,
							PackageManagerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 5);
					try {
						// Markers are laid out as 1 for the collection ID, 2 to 41 for the forty
						// name slots and 42 for CURUSER.
						stmt.setString(1, COLLID);
						stmt.setString(2, h1);
						stmt.setString(3, h2);
						stmt.setString(4, h3);
						stmt.setString(5, h4);
						stmt.setString(6, h5);
						stmt.setString(7, h6);
						stmt.setString(8, h7);
						stmt.setString(9, h8);
						stmt.setString(10, h9);
						stmt.setString(11, h10);
						stmt.setString(12, h11);
						stmt.setString(13, h12);
						stmt.setString(14, h13);
						stmt.setString(15, h14);
						stmt.setString(16, h15);
						stmt.setString(17, h16);
						stmt.setString(18, h17);
						stmt.setString(19, h18);
						stmt.setString(20, h19);
						stmt.setString(21, h20);
						stmt.setString(22, h21);
						stmt.setString(23, h22);
						stmt.setString(24, h23);
						stmt.setString(25, h24);
						stmt.setString(26, h25);
						stmt.setString(27, h26);
						stmt.setString(28, h27);
						stmt.setString(29, h28);
						stmt.setString(30, h29);
						stmt.setString(31, h30);
						stmt.setString(32, h31);
						stmt.setString(33, h32);
						stmt.setString(34, h33);
						stmt.setString(35, h34);
						stmt.setString(36, h35);
						stmt.setString(37, h36);
						stmt.setString(38, h37);
						stmt.setString(39, h38);
						stmt.setString(40, h39);
						stmt.setString(41, h40);
						stmt.setString(42, CURUSER);
						iterGrantee = new IterGrantee(execCtx.executeQuery(), execCtx
								.getFetchSize(), execCtx.getMaxRows());
					} finally {
						execCtx.releaseStatement();
					}
				}
			rs = iterGrantee.getResultSet();
		}
			break;
		case 6:
		{
			// No input check runs here; hostVars and hostVarTypes are ignored, so both may be
			// null.
			IterRounding iterRounding;
			ConnectionContext connCtx;
			ExecutionContext execCtx;
				connCtx = sqljCxt;
				if (connCtx == null) {
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				execCtx = execSQLJCxt;
				if (execCtx == null) {
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (execCtx) {
					execCtx.registerStatement(connCtx,
							PackageManagerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 6);
					try {
						iterRounding = new IterRounding(execCtx.executeQuery(), execCtx
								.getFetchSize(), execCtx.getMaxRows());
					} finally {
						execCtx.releaseStatement();
					}
				}
			rs = iterRounding.getResultSet();
		}
			break;
		// Any number outside 0 to 6 reaches this branch, which runs nothing and leaves rs as it
		// was.
		default:
			break;
		}

	}

	/**
	 * Checks the upper bound first and then compares array lengths only when both arrays are
	 * present. Cases that need input reject null arrays later in checkInputSpecial.
	 */
	private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)throws OSCSQLException {
		String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		if (sqlNo >= size) {
			throw new OSCSQLException(null, new OSCMessage("04010203"));
		}
		if (null != hostVars && null != hostVarTypes)
		{
			if (hostVars.length != hostVarTypes.length) {
				DAConst
						.traceOnly(className,
								methodName,
								"Fails to execute the SQL statement.Length of input parameters and parameter types are not same");
				throw new OSCSQLException(null, new OSCMessage("04010204"));
			}
		}
		return true;
	}

	/**
	 * Combined with checkInputGeneral's equal-length check, passing here means both arrays are
	 * non-null and each holds exactly hostVarnumber entries.
	 */
	private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars,
			int hostVarnumber) throws OSCSQLException {
		String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";
		if (hostVars == null || hostVarTypes == null) {
			DAConst.traceOnly(className, methodName,
					"Fails to execute the SQL statement."+"The parameter, which should not be null, is null.");
			throw new OSCSQLException(null, new OSCMessage("04010206"));
		} else if (hostVars.length != hostVarnumber) {
			DAConst
					.traceOnly(
							className,
							methodName,
							"Fails to execute the SQL statement.Input parameter's number doesn't"
							+ " match the host variable's number.");
			throw new OSCSQLException(null, new OSCMessage("04010205"));
		}
		return true;
	}

	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)throws ConnectionFailException, OSCSQLException {
		throw new UnsupportedOperationException();
	}

	public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas,
			ParaType[] outParaTypes, Object[] outParas) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns null when no query has run yet, after close, or when the context has no further
	 * result set.
	 */
	public ResultSet getNextResultSet() throws OSCSQLException {
		String methodName = "getMoreResults()";
		DAConst.entryTraceOnly(className, methodName, "");
		ResultSet retValue = null;

		try {
			// rs takes whatever the context returns, including null, so after the last result set
			// rs no longer refers to the earlier one.
			if (execSQLJCxt != null && (rs = execSQLJCxt.getNextResultSet()) != null)
				retValue = rs;
		} catch (SQLException sqlEx) {
			DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(),
					sqlEx.getSQLState());
		}

		DAConst.exitTraceOnly(className, methodName, "");
		return retValue;
	}

	public String getClassName() {
		return className;
	}

	public void close() {
		String methodName = "close()";
		DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");
		try {
			// The inner finally still closes the context when closing rs throws.
			try {
				if (null != rs) // release the resultSet for cursor leak
					rs.close();
			} finally {
				if (null != sqljCxt)
					sqljCxt.close(false);
			}
		} catch (SQLException sqlEx) {
			// Close failures are only traced and logged, never thrown to the caller.
			DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close SQL executor.");
			DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
		} finally {
			// drop references to all DA components so they can be garbage collected
			rs = null;
			connection = null;
			sqljCxt = null;
			execSQLJCxt = null;
		}
		DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");

	}
}
