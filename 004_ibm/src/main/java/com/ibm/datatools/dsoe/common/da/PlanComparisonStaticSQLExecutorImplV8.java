/*
 * Runs a fixed table of DB2 static SQL statements through SQLJ, choosing each by its index in
 * sqls. executeQuery covers the read statements: current schema, current SQLID, and package rows
 * from DB2OSC.PLAN_CMPR_TBL joined with DSN_STATEMNT_TABLE. executeUpdate covers the two SET
 * statements. Both entry points validate input first, then build one SQLJ connection context and
 * execution context on first use and reuse them afterwards. They bind the host variables by
 * position and run the statement registered under a profile key. The latest result set stays in
 * rs, which getNextResultSet replaces and close() releases together with the context.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.RTStatement;

/**
 * An instance holds one SQLJ context pair and the most recent result set, shared by every call
 * until close().
 */
public class PlanComparisonStaticSQLExecutorImplV8 extends SQLExecutorImpl
		implements StaticSQLExecutor
{
    /**
     * Class name passed to every DAConst trace call and returned by getClassName.
     */
    private final static String className = PlanComparisonStaticSQLExecutorImplV8.class.getName();
    
    //Static SQLs start
	private final static String[] sqls = 
	{
		"SELECT CURRENT SCHEMA FROM SYSIBM.SYSDUMMY1",
		
		"SET CURRENT SCHEMA = ?",
		
		"SELECT CURRENT SQLID FROM SYSIBM.SYSDUMMY1",
		
		"SET CURRENT SQLID = ?",
		
		"SELECT PK.COLLID ,PK.NAME ,PK.VERSION ,PK.RELBOUND," +
				"PK.QUERYNO ,DST.STMT_TYPE ,DST.EXPLAIN_TIME ,DST.PROCMS ,DST.PROCSU " +
				",DST.COST_CATEGORY ,DST.REASON ,DST.GROUP_MEMBER FROM DB2OSC.PLAN_CMPR_TBL AS PK " +
				",DSN_STATEMNT_TABLE AS DST WHERE PK.COLLID = ? AND    DST.COLLID = PK.COLLID AND    DST.PROGNAME = PK.NAME " +
				"AND    DST.QUERYNO = PK.QUERYNO AND    DST.EXPLAIN_TIME = PK.BINDTIME " +
				"WITH UR ",
		
		"SELECT PK.COLLID ,PK.NAME ,PK.VERSION ,PK.RELBOUND," +
				"PK.QUERYNO ,DST.STMT_TYPE ,DST.EXPLAIN_TIME ,DST.PROCMS ,DST.PROCSU " +
				",DST.COST_CATEGORY ,DST.REASON ,DST.GROUP_MEMBER FROM DB2OSC.PLAN_CMPR_TBL AS PK " +
				",DSN_STATEMNT_TABLE AS DST WHERE PK.COLLID = ? AND    PK.NAME = ? AND    DST.COLLID = PK.COLLID " +
				"AND    DST.PROGNAME = PK.NAME AND    DST.QUERYNO = PK.QUERYNO AND    DST.EXPLAIN_TIME = " +
				"PK.BINDTIME WITH UR ",
		
		"SELECT PK.COLLID ,PK.NAME ,PK.VERSION ,PK.RELBOUND," +
				"PK.QUERYNO ,DST.STMT_TYPE ,DST.EXPLAIN_TIME ,DST.PROCMS ,DST.PROCSU " +
				",DST.COST_CATEGORY ,DST.REASON ,DST.GROUP_MEMBER FROM DB2OSC.PLAN_CMPR_TBL AS PK " +
				",DSN_STATEMNT_TABLE AS DST WHERE PK.COLLID = ? AND    PK.NAME <> ? " +
				"AND    DST.COLLID = PK.COLLID AND    DST.PROGNAME = PK.NAME AND    DST.QUERYNO = PK.QUERYNO AND    DST.EXPLAIN_TIME = " +
				"PK.BINDTIME WITH UR ",
		
		"SELECT PK.COLLID ,PK.NAME ,PK.VERSION ,PK.RELBOUND," +
				"PK.QUERYNO ,DST.STMT_TYPE ,DST.EXPLAIN_TIME ,DST.PROCMS ,DST.PROCSU " +
				",DST.COST_CATEGORY ,DST.REASON ,DST.GROUP_MEMBER FROM DB2OSC.PLAN_CMPR_TBL AS PK " +
				",DSN_STATEMNT_TABLE AS DST WHERE PK.COLLID = ? AND    PK.NAME LIKE ? " +
				"AND    DST.COLLID = PK.COLLID AND    DST.PROGNAME = PK.NAME AND    DST.QUERYNO = PK.QUERYNO AND    DST.EXPLAIN_TIME = " +
				"PK.BINDTIME WITH UR ",
		
		"SELECT PK.COLLID ,PK.NAME ,PK.VERSION ,PK.RELBOUND," +
				"PK.QUERYNO ,DST.STMT_TYPE ,DST.EXPLAIN_TIME ,DST.PROCMS ,DST.PROCSU " +
				",DST.COST_CATEGORY ,DST.REASON ,DST.GROUP_MEMBER FROM DB2OSC.PLAN_CMPR_TBL AS PK " +
				",DSN_STATEMNT_TABLE AS DST WHERE PK.COLLID = ? AND    PK.NAME NOT LIKE ? " +
				"AND    DST.COLLID = PK.COLLID AND    DST.PROGNAME = PK.NAME AND    DST.QUERYNO = PK.QUERYNO AND    DST.EXPLAIN_TIME = " +
				"PK.BINDTIME WITH UR ",
		
		"SELECT PK.COLLID ,PK.NAME ,PK.VERSION ,PK.RELBOUND," +
				"PK.QUERYNO ,DST.STMT_TYPE ,DST.EXPLAIN_TIME ,DST.PROCMS ,DST.PROCSU " +
				",DST.COST_CATEGORY ,DST.REASON ,DST.GROUP_MEMBER FROM DB2OSC.PLAN_CMPR_TBL AS PK " +
				",DSN_STATEMNT_TABLE AS DST WHERE PK.COLLID = ? AND    PK.NAME = ? " +
				"AND    DST.COLLID = PK.COLLID AND    DST.PROGNAME = PK.NAME AND    DST.QUERYNO = PK.QUERYNO AND    " +
				"DST.EXPLAIN_TIME = ( " +
				"SELECT MAX(B.EXPLAIN_TIME) " + 
				"FROM DSN_STATEMNT_TABLE AS B " + 
				"WHERE B.COLLID = ? AND B.PROGNAME = ? AND B.EXPLAIN_TIME < ? ) " + 						
				"WITH UR ",
				
		"",
		
		"",
		
		"",
		
		"",
		
		"",
		
		"",
		
		""
	};

	/**
	 * sqls holds one statement per index: 0 and 2 read CURRENT SCHEMA and CURRENT SQLID, 1 and 3
	 * set them, and 4 to 9 join the plan table with the statement table; no switch case handles
	 * the entries after 9. size is the upper bound that checkInputGeneral enforces.
	 */
	private final static int size = sqls.length;
	
	
	//Static SQLs end
	
	//Execute sqlj context
	SQLJContextPlanComparisonV8 sqljCxt = null;
	/**
	 * sqljCxt and execSQLJCxt start null and are created together by the first execute call, then
	 * reused by later calls and by getNextResultSet; close() resets both to null.
	 */
	ExecutionContext execSQLJCxt = null;
	/**
	 * Most recent result set produced by executeQuery or getNextResultSet; close() closes this
	 * one.
	 */
	private ResultSet rs;
	
	
	/**
	 * The SQLJ context is built from the inherited connection field on the first execute call, so
	 * that field must be set before then.
	 */
	public PlanComparisonStaticSQLExecutorImplV8()
	{
		super();
	
	}
	
	/**
	 * Stores the connection in the superclass; no database work happens until an execute method
	 * runs.
	 */
	public PlanComparisonStaticSQLExecutorImplV8(Connection conn)
	{
		super(conn);
		
	}

	/**
	 * No range check here, so an index outside 0..size-1 raises ArrayIndexOutOfBoundsException.
	 */
	@Override
	public String getSQLStatement(int sqlNo) {
		return sqls[sqlNo];
	}

	/**
	 * Runs one of the read statements (0, 2, 4 to 9) and returns its result set, which also stays
	 * in rs. Each statement takes a fixed number of parameters: none for 0 and 2, COLLID for 4,
	 * COLLID and package name for 5 to 8, and those two plus a Timestamp for 9.
	 */
	@Override
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {
		String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
		
		DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n"
				+sqls[sqlNo]
				+". Parameters: "+getArrayString(hostVars)
				+". Parameter types: "+getArrayString(hostVarTypes));
		
		// Rejects an index at or beyond size, and value and type arrays of different lengths,
		// before any database work.
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);

		try
		{
			// The first call builds the SQLJ context on the inherited connection and later calls
			// reuse it, so all statements share one execution context.
			if (sqljCxt == null)
				sqljCxt = new SQLJContextPlanComparisonV8(connection);
			if (execSQLJCxt == null)
				execSQLJCxt = sqljCxt.getExecutionContext();
			
			// Each case checks its own parameter count, binds values by position and registers a
			// profile entry. The third registerStatement argument differs from sqlNo: query 0 maps
			// to 0, 2 to 1, and 4 through 9 to 2 through 7.
			switch (sqlNo)
			{
			    
				case 0: 
				{
					// Zero values are expected, but checkInputSpecial still rejects null arrays,
					// so callers must pass empty ones.
					checkInputSpecial(sqlNo, hostVarTypes, hostVars, 0);
					
					
					ConnectionContext connCtx = sqljCxt;
					if (connCtx == null)
					{
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					}

					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
					{
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}

					// Registration, execution and release form one unit on the shared execution
					// context; the lock keeps other code that synchronizes on the same context
					// from interleaving with it.
					synchronized (execCtx)
					{
						execCtx.registerStatement(connCtx, PlanComparisonStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 0);
						try
						{
							// Only the iterator's underlying ResultSet is kept, so callers read
							// the rows through plain JDBC.
							IterGetCurrentSchemaV8 iter = new IterGetCurrentSchemaV8(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
							rs = iter.getResultSet();
							
						}
						finally
						{
							// Released in finally so the context is freed even when execution
							// throws, letting the next call register its statement.
							execCtx.releaseStatement();
						}
					}
					break;

				}
					
				// Same flow as case 0 for the CURRENT SQLID query, with its own profile entry and
				// iterator.
				case 2: 
				{
					checkInputSpecial(sqlNo, hostVarTypes, hostVars, 0);
					
					
					ConnectionContext connCtx = sqljCxt;
					if (connCtx == null)
					{
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					}

					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
					{
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}

					synchronized (execCtx)
					{
						execCtx.registerStatement(connCtx, PlanComparisonStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 1);
						try
						{
							IterGetCurrentSQLIDV8 iter = new IterGetCurrentSQLIDV8(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
							rs = iter.getResultSet();
							
						}
						finally
						{
							execCtx.releaseStatement();
						}
					}
					break;

				}
					
				case 4: 
				{
					// Statement 4 filters only by collection and returns every package row whose
					// QUERYNO and BINDTIME match an explain row; WITH UR reads without waiting on
					// locks.
					checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
					// The cast throws ClassCastException for a non-String value, since
					// hostVarTypes is not consulted when binding.
					String COLLID = (String) hostVars[0];
					
					
					ConnectionContext connCtx = sqljCxt;
					if (connCtx == null)
					{
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					}

					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
					{
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}

					synchronized (execCtx)
					{
						RTStatement stmt = execCtx.registerStatement(connCtx, PlanComparisonStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 2);
						try
						{
						// Marker 1 is the only one, PK.COLLID.
						stmt.setString(1, COLLID);
							IterPkgDetailV8 iter = new IterPkgDetailV8(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
							rs = iter.getResultSet();
							
						}
						finally
						{
							execCtx.releaseStatement();
						}
					}
					break;

				}
					
				// Statements 5 to 8 share this two-parameter shape and the same iterator; they
				// differ only in how PK.NAME is compared: =, <>, LIKE and NOT LIKE.
				case 5: 
				{
					checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
					String COLLID = (String) hostVars[0];
					String PKGNAME = (String) hostVars[1];
					
					
					ConnectionContext connCtx = sqljCxt;
					if (connCtx == null)
					{
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					}

					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
					{
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}

					synchronized (execCtx)
					{
						RTStatement stmt = execCtx.registerStatement(connCtx, PlanComparisonStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 3);
						try
						{
						stmt.setString(1, COLLID);
						stmt.setString(2, PKGNAME);
							IterPkgDetailV8 iter = new IterPkgDetailV8(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
							rs = iter.getResultSet();
							
						}
						finally
						{
							execCtx.releaseStatement();
						}
					}
					break;

				}
					
				// Excludes one package: returns rows from the collection whose name differs from
				// PKGNAME.
				case 6: 
				{
					checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
					String COLLID = (String) hostVars[0];
					String PKGNAME = (String) hostVars[1];
					
					
					ConnectionContext connCtx = sqljCxt;
					if (connCtx == null)
					{
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					}

					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
					{
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}

					synchronized (execCtx)
					{
						RTStatement stmt = execCtx.registerStatement(connCtx, PlanComparisonStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 4);
						try
						{
						stmt.setString(1, COLLID);
						stmt.setString(2, PKGNAME);
							IterPkgDetailV8 iter = new IterPkgDetailV8(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
							rs = iter.getResultSet();
							
						}
						finally
						{
							execCtx.releaseStatement();
						}
					}
					break;

				}
					
				// PKGNAME is a LIKE pattern; for example 'PAY%' matches PAYROLL and PAYMENT.
				case 7: 
				{
					checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
					String COLLID = (String) hostVars[0];
					String PKGNAME = (String) hostVars[1];
					
					
					ConnectionContext connCtx = sqljCxt;
					if (connCtx == null)
					{
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					}

					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
					{
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}

					synchronized (execCtx)
					{
						RTStatement stmt = execCtx.registerStatement(connCtx, PlanComparisonStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 5);
						try
						{
						stmt.setString(1, COLLID);
						stmt.setString(2, PKGNAME);
							IterPkgDetailV8 iter = new IterPkgDetailV8(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
							rs = iter.getResultSet();
							
						}
						finally
						{
							execCtx.releaseStatement();
						}
					}
					break;

				}
					
				// Complement of case 7: returns packages whose names do not match the pattern.
				case 8: 
				{
					checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
					String COLLID = (String) hostVars[0];
					String PKGNAME = (String) hostVars[1];
					
					
					ConnectionContext connCtx = sqljCxt;
					if (connCtx == null)
					{
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					}

					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
					{
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}

					synchronized (execCtx)
					{
						RTStatement stmt = execCtx.registerStatement(connCtx, PlanComparisonStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 6);
						try
						{
						stmt.setString(1, COLLID);
						stmt.setString(2, PKGNAME);
							IterPkgDetailV8 iter = new IterPkgDetailV8(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
							rs = iter.getResultSet();
							
						}
						finally
						{
							execCtx.releaseStatement();
						}
					}
					break;

				}
					
				// Statement 9 returns one package's rows from the latest explain strictly before
				// BINDTIME. With explain times T1 < T2 < T3 and BINDTIME = T3, the subquery yields
				// T2 and only T2 rows come back. If no earlier explain exists, MAX gives null and
				// no row matches.
				case 9: 
				{
					checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
					String COLLID = (String) hostVars[0];
					String PKGNAME = (String) hostVars[1];
					Timestamp BINDTIME = (Timestamp) hostVars[2];
					
					
					ConnectionContext connCtx = sqljCxt;
					if (connCtx == null)
					{
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					}

					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
					{
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}

					synchronized (execCtx)
					{
						RTStatement stmt = execCtx.registerStatement(connCtx, PlanComparisonStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 7);
						try
						{
						// The outer filter and the subquery each need COLLID and PKGNAME, so both
						// are bound twice: markers 1 and 2 for PK, 3 and 4 for B, and 5 for the
						// upper time bound.
						stmt.setString(1, COLLID);
						stmt.setString(2, PKGNAME);
						stmt.setString(3, COLLID);
						stmt.setString(4, PKGNAME);
						stmt.setTimestamp(5, BINDTIME);
							IterPkgDetailV8 iter = new IterPkgDetailV8(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
							rs = iter.getResultSet();
							
						}
						finally
						{
							execCtx.releaseStatement();
						}
					}
					break;

				}
					
			}
		}
		catch(SQLException sqlEx)
		{
			// The original exception is traced and kept as the cause, and its error code and
			// SQLState are copied so callers can branch on them.
			DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
		}
		
		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		return rs;
	}
	
	/**
	 * Returns true or throws. Array lengths are compared only when both arrays are non-null; null
	 * arrays pass here and are rejected later by checkInputSpecial.
	 */
	private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws OSCSQLException {
		String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		
		if (sqlNo >= size)
			throw new OSCSQLException(null, new OSCMessage("04010203"));
		

		if (hostVars != null && hostVarTypes != null)
		{
			if (hostVars.length != hostVarTypes.length)
			{
				DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement."
						+ "Length of input parameters and parameter types are not same");
				throw new OSCSQLException(null, new OSCMessage("04010204"));
			}
		}
		return true;
	}
	/**
	 * Requires both arrays non-null and exactly hostVarnumber values. For example, case 5 expects
	 * 2, so hostVars {"COLL"} throws 04010205, and a null type array throws 04010206 even for a
	 * zero-parameter statement.
	 */
	private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars, int hostVarnumber) throws OSCSQLException {
		String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";
		
		if (hostVars != null && hostVarTypes != null)
		{
			if (hostVars.length != hostVarnumber)
			{
				DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement."
						+ "Input parameter's number doesn't match the host variable's number.");
				throw new OSCSQLException(null, new OSCMessage("04010205"));
			}
		}
		else
		{
			DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement."
					+ "The parameter, which should not be null, is null.");

			throw new OSCSQLException(null, new OSCMessage("04010206"));
		}
		return true;		
	}

	/**
	 * Runs SET CURRENT SCHEMA (1) or SET CURRENT SQLID (3), each with one String value, and
	 * returns the update count from the execution context.
	 */
	@Override
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {
		String methodName = "executeUpdate(int sqlNo, Object[] hostVar)";
		
		DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n"
				+sqls[sqlNo]
				+". Parameters: "+getArrayString(hostVars)
				+". Parameter types: "+getArrayString(hostVarTypes));
		
		// Overwritten by getUpdateCount after the switch on every path that does not throw.
		int retValue = -1;
		
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);
			
		try
		{
			if (sqljCxt == null)
				sqljCxt = new SQLJContextPlanComparisonV8(connection);
			if (execSQLJCxt == null)
				execSQLJCxt = sqljCxt.getExecutionContext();	
			switch (sqlNo)
			{
			    
				// SET CURRENT SCHEMA changes the default qualifier for later unqualified names in
				// this connection's session.
				case 1: 
				{
					checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
					String SCHEMA = (String) hostVars[0];
					
					
					ConnectionContext connCtx = sqljCxt;
					if (connCtx == null)
					{
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					}

					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
					{
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}

					synchronized (execCtx)
					{
						RTStatement stmt = execCtx.registerStatement(connCtx, PlanComparisonStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 8);
						try
						{
						stmt.setString(1, SCHEMA);
							execCtx.executeUpdate();
						}
						finally
						{
							execCtx.releaseStatement();
						}
					}
					break;

				}
					
				// SET CURRENT SQLID changes the SQL authorization ID used for later statements in
				// the session.
				case 3: 
				{
					checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
					String SQLID = (String) hostVars[0];
					
					
					ConnectionContext connCtx = sqljCxt;
					if (connCtx == null)
					{
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					}

					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
					{
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}

					synchronized (execCtx)
					{
						RTStatement stmt = execCtx.registerStatement(connCtx, PlanComparisonStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 9);
						try
						{
						stmt.setString(1, SQLID);
							execCtx.executeUpdate();
						}
						finally
						{
							execCtx.releaseStatement();
						}
					}
					break;

				}
					
			}
			// Read from the shared execution context right after the switch, so it reflects the
			// statement just run.
			retValue = execSQLJCxt.getUpdateCount();
		}
		catch(SQLException sqlEx)
		{
			DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");

			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
		}
		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		return retValue;
	}	
	
	/**
	 * Always throws: this executor offers no stored-procedure calls.
	 */
	@Override
	public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes,
			Object[] inParas, ParaType[] outParaTypes, Object[] outParas)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Moves to the next result set of the last statement on the shared execution context. Returns
	 * null when no execute call has created that context yet, or when no further result set
	 * exists.
	 */
	@Override
	public ResultSet getNextResultSet() throws OSCSQLException {
		String methodName = "getMoreResults()";
		
		DAConst.entryTraceOnly(className, methodName, "");
		

		ResultSet retValue = null;


		try
		{
			if (execSQLJCxt != null)
			{
				// rs is assigned before the null test, so it follows the latest set, including
				// null once the sets are used up.
				if ((rs = execSQLJCxt.getNextResultSet()) != null)
					retValue = rs;
			}		
			
		}
		catch(SQLException sqlEx)
		{
			DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");

			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
		}
		DAConst.exitTraceOnly(className, methodName, "");
		return retValue;
	}

    public String getClassName()
	{
		return className;
	}

    
    /**
     * Closes the result set, then the SQLJ context with close(false), which leaves the underlying
     * JDBC connection open. Failures are traced and logged as a warning instead of thrown.
     */
    @Override
	public void close(){
		String methodName = "close()";
		
		DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");

		try
		{
			try
			{
				if(rs != null)
					rs.close();
			}
			finally
			{
				// In finally so the SQLJ context is closed even when closing rs throws.
				if(sqljCxt != null)
					sqljCxt.close(false);
			}
		}
		catch(SQLException sqlEx)
		{
			DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close SQL executor.");

			DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");

		}
		finally{
			// Fields are cleared whatever happened, so a second close() does nothing beyond
			// tracing.
			rs = null;
			connection = null;
			sqljCxt = null;
			execSQLJCxt = null;
		}
		
		DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
	}
}
