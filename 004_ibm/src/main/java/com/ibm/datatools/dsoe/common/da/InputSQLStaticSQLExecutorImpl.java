/*
 * Runs one of three fixed, parameterized read queries over a JDBC connection through the SQLJ
 * runtime, chosen by index 0 to 2 into the statement array. executeQuery checks the arguments,
 * then executeQueryBody creates the SQLJ connection and execution contexts on first use. It binds
 * two string host variables, runs the chosen statement, and keeps the rows in the shared rs field,
 * which is what the caller gets back. One failed run is repeated only for a recognised error code
 * and exception class. Updates and stored procedures throw UnsupportedOperationException, and
 * close releases the result set and context and clears all fields.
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
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.RTStatement;

public class InputSQLStaticSQLExecutorImpl extends SQLExecutorImpl implements
		StaticSQLExecutor {
	private static final String className = InputSQLStaticSQLExecutorImpl.class.getName();
	/**
	 * Statement 0 takes OWNER then NAME as host variables 1 and 2, and orders rows by B.SEQ so the
	 * stored text chunks of one object come back in sequence.
	 */
	private static String QMFQuery ="SELECT A.OWNER,A.NAME,A.TYPE,A.OBJECTLEVEL,A.SUBTYPE,A.RESTRICTED,A.CREATED, A.MODIFIED,A.LAST_USED, B.APPLDATA AS HEXTEXT,C.REMARKS,B.SEQ FROM Q.OBJECT_DIRECTORY A , Q.OBJECT_DATA B, Q.OBJECT_REMARKS C WHERE A.OWNER=B.OWNER AND A.NAME=B.NAME  AND A.OWNER=C.OWNER AND A.NAME=C.NAME AND A.TYPE=B.TYPE AND A.SUBTYPE IN ('SQL','') AND A.OWNER = :OWNER AND A.NAME=:NAME ORDER BY B.OWNER, B.NAME, A.TYPE,B.SEQ";
	
	/**
	 * Statement 1 takes two owners and lists indexes on PLAN_TABLE whose first two key columns are
	 * QUERYNO and BIND_TIME, in either order, as the two union branches show.
	 */
	private static String estimatorQuery2 = "\t\tselect \t     I.TBCREATOR \t     , I.NAME as INAME \t     , I.CREATOR as ICREATOR \t     , I.COLCOUNT as ICOLCOUNT " +
			   "\t     , I.STATSTIME as ISTATSTIME \t     , I.FULLKEYCARDF as IFULLKEYCARDF \t\tfrom \t     SYSIBM.SYSINDEXES I \t where \t     TBNAME = 'PLAN_TABLE' \t" +
			   "     and I.TBCREATOR in  (:OWNER1, :OWNER2) \t     and (I.CREATOR, I.NAME) in ( \t\tselect k.ixcreator, k.ixname \t\tfrom sysibm.syskeys k \t\twhere k.colname = 'QUERYNO' \t\t" +
			   "and k.colseq = 1 \t\tand exists(  \t\t\tselect 1  \t\t\tfrom sysibm.syskeys k2 \t\t\twhere k2.ixname = k.ixname \t\t\tand k2.ixcreator = k.ixcreator \t\t\tand k2.colname = 'BIND_TIME'  " +
			   "\t\t\tand k2.colseq = 2  \t\t\t) \t\tunion all \t\tselect k.ixcreator, k.ixname \t\tfrom sysibm.syskeys k \t\twhere k.colname = 'BIND_TIME' \t\t" +
			   "and k.colseq = 1 \t\tand exists(  \t\t\tselect 1  \t\t\tfrom sysibm.syskeys k2 \t\t\twhere k2.ixname = k.ixname  \t\t\t" +
			   "and k2.ixcreator = k.ixcreator  \t\t\tand k2.colname = 'QUERYNO'  \t\t\tand k2.colseq = 2  \t\t\t) \t\t) \t order by \t     I.TBCREATOR \t       , I.CREATOR \t     , I.NAME ";
	
	/**
	 * Statement 2 takes the same two owners and returns the row count estimate and statistics time
	 * of each matching PLAN_TABLE.
	 */
	private static String estimatorQuery3 = "\t\t\tSELECT \t\tCREATOR\t\t, CARDF \t\t, STATSTIME \t\tFROM SYSIBM.SYSTABLES \t\tWHERE " +
			   "NAME = 'PLAN_TABLE' \t\t\tAND CREATOR IN  (:OWNER1, :OWNER2) ";
	
	//store all static sql implementation 
	private final static String[] sqls= {QMFQuery,estimatorQuery2, estimatorQuery3};
	
	//number of static SQLs
	private final static int size = 3;

	
	/*
	 * The variable to indicate the sql type
	 */
	private static int SELECT = 1;
	private static int NON_SELECT = 0;
	private static int STORED_PROC = 0;

	
	/**
	 * Both contexts are built lazily by the first query and reused by later ones; close sets both
	 * back to null.
	 */
	SQLJContextInputSQL sqljCxt = null;
	ExecutionContext execSQLJCxt = null;
	/**
	 * Holds the most recent result set: executeQuery returns it, getNextResultSet replaces it, and
	 * close closes it.
	 */
	private ResultSet rs; 
	
	public InputSQLStaticSQLExecutorImpl(){
		
	}
	
	//constructor for SQLJ
	public InputSQLStaticSQLExecutorImpl(Connection conn) {
		super(conn);
	}

	/**
	 * Index is not range checked here, so any value outside 0 to 2 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public String getSQLStatement(int sqlNo) {
		return sqls[sqlNo];
	}

	@SuppressWarnings("boxing")
	@Override
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException, OSCSQLException {
		String methodName = "executeQuery(int sqlNo, ParaType[] hostVarTypes," +
				"Object[] hostVar)";
		// Validation runs before the entry trace, so an index of 3 or more is rejected before the
		// trace reads sqls[sqlNo].
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);
		DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n" +
               sqls[sqlNo] + ". Parameters: " + getArrayString(hostVars) + ". Parameter types: " + getArrayString(hostVarTypes));
					
		try {
			// The body stores its rows in rs rather than returning them, so the return below reads
			// the field.
			executeQueryBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// Only error -4498 whose exception class passes isClientRerouteException gets a second
			// run; every other SQLException, including a failed second run, is wrapped in
			// OSCSQLException with the SQL error code and state.
			if (sqlEx.getErrorCode() == -4498) {
				if (DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
					if (DAConst.isTraceEnabled()) DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
					try {
						executeQueryBody(sqlNo, hostVarTypes, hostVars);
					} catch (SQLException e) {
						if (DAConst.isTraceEnabled()) DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
						throw new OSCSQLException(e, new OSCMessage(
								"04010201"), e.getErrorCode(),
								e.getSQLState());
					}
				} else {
					if (DAConst.isTraceEnabled()) DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
					throw new OSCSQLException(sqlEx, new OSCMessage(
							"04010201"), sqlEx.getErrorCode(),
							sqlEx.getSQLState());
				}
			} else {
				if (DAConst.isTraceEnabled()) DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
				throw new OSCSQLException(sqlEx, new OSCMessage(
						"04010201"), sqlEx.getErrorCode(),
						sqlEx.getSQLState());
			}						
		}
			
		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");

		return rs;
	}

	/**
	 * Shares one execution context across calls, so each case registers, runs and releases its
	 * statement under a lock on that context.
	 */
	private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException, OSCSQLException {
		if(sqljCxt == null){
			sqljCxt = new SQLJContextInputSQL(connection);
		}
		if (execSQLJCxt == null) {					
			execSQLJCxt = sqljCxt.getExecutionContext();
		}
		
		switch (sqlNo){
		case 0:
				// Each statement needs exactly two non-null host variables; the values are cast to
				// String, so a non-String argument throws ClassCastException.
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
				String OWNER = (String)hostVars[0];
				String NAME = (String)hostVars[1];
        		
				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				IterQMFQuery iter = null;

				// The finally releases the registered statement even when binding or execution
				// throws, leaving the context free for the next call.
				synchronized (execCtx) {
					// The last argument selects the statement within the profile and matches the
					// case index, 0 here.
					RTStatement stmt = execCtx.registerStatement(connCtx,
							InputSQLStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 0);
					
					try {
						stmt.setString(1, OWNER);
						stmt.setString(2, NAME);	
						iter = new IterQMFQuery(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
					} finally {
						execCtx.releaseStatement();
					}
				}
			
				// Reaching here means the iterator was built, since any failure above has already
				// thrown.
				rs = iter.getResultSet();													
				break;
		case 1:
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
			String OWNER1 = (String)hostVars[0];
			String OWNER2 = (String)hostVars[1];

			ConnectionContext connCtx1 = sqljCxt;
			if (connCtx1 == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext execCtx1 = execSQLJCxt;
			if (execCtx1 == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			IterEstimatorQuery2 iter1 = null;
			
			synchronized (execCtx1) {
				RTStatement stmt = execCtx1.registerStatement(connCtx1,
						InputSQLStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 1);
				
				try {
					stmt.setString(1, OWNER1);
					stmt.setString(2, OWNER2);	
					iter1 = new IterEstimatorQuery2(execCtx1.executeQuery(), execCtx1.getFetchSize(), execCtx1.getMaxRows());
				} finally {
					execCtx1.releaseStatement();
				}
			}
			
			rs = iter1.getResultSet();
															
			break;
		case 2:
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
			String OWNER3 = (String)hostVars[0];
			String OWNER4 = (String)hostVars[1];

			ConnectionContext connCtx2 = sqljCxt;
			if (connCtx2 == null) {
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			ExecutionContext execCtx2 = execSQLJCxt;
			if (execCtx2 == null) {
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			IterEstimatorQuery3 iter2 = null;
			
			synchronized (execCtx2) {
				RTStatement stmt = execCtx2.registerStatement(connCtx2,
						InputSQLStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 2);
				
				try {
					stmt.setString(1, OWNER3);
					stmt.setString(2, OWNER4);	
					iter2 = new IterEstimatorQuery3(execCtx2.executeQuery(), execCtx2.getFetchSize(), execCtx2.getMaxRows());
				} finally {
					execCtx2.releaseStatement();
				}
			}
			
			rs = iter2.getResultSet();
				
			break;
		}
	}

	/**
	 * Example: sqlNo 3 with size 3 fails the first check. Two null arrays pass this method; only
	 * mismatched lengths of two non-null arrays are rejected here.
	 */
	private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws OSCSQLException {
		String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		if ((sqlNo >= size)) {
			DAConst.traceOnly(className, methodName, "SQL number exceeds the number of SQLs in the static SQL executor." +
					"sqlNo is: " + sqlNo);
			throw new OSCSQLException(null, new OSCMessage(
					"04010203"));
		}

		if ((hostVars != null) && (hostVarTypes != null)) {
			if (hostVars.length != hostVarTypes.length) {
				DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement." +
						"Length of input parameters and parameter types are not same");
				throw new OSCSQLException(null, new OSCMessage(
						"04010204"));
			}
		}

		return true;
	}

	/**
	 * Example: two types and one value first fail the length check in checkInputGeneral; one value
	 * with one type passes that but fails here against the expected count of 2. A null array of
	 * either kind throws here.
	 */
	private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars, int hostVarnumber)
			throws OSCSQLException {
		String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";
		if ((hostVars != null) && (hostVarTypes != null)) {
			if (hostVars.length != hostVarnumber) {
				DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement." +
						"Input parameter's number doesn't match the host variable's number.");
				throw new OSCSQLException(null, new OSCMessage(
						"04010205"));
			}

			return true;
		} else {
			DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement." +
					"The parameter, which should not be null, is null.");
			throw new OSCSQLException(null, new OSCMessage(
					"04010206"));
		}
	}

	/**
	 * Updates are not offered; only the three queries above can run.
	 */
	@Override
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException, OSCSQLException {
		throw new UnsupportedOperationException();
	}

	@Override
	public ResultSet executeStroredProcedure(int sqlNo,
			ParaType[] inParaTypes, Object[] inParas, ParaType[] outParaTypes,
			Object[] outParas) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns null if no query has run yet or no further result set exists, but rs is overwritten
	 * by whatever the context returns, null included.
	 */
	@Override
	public ResultSet getNextResultSet() throws OSCSQLException {
		final String methodName = "getMoreResults()";
		DAConst.entryTraceOnly(className, methodName, "");
		ResultSet retValue = null;
		
		try {
			if(execSQLJCxt != null){
				rs = execSQLJCxt.getNextResultSet();
				if(rs != null){
					retValue = rs;
				}
			}
		} catch (SQLException sqlEx) {
			DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
			throw new OSCSQLException(sqlEx, new OSCMessage(
					"04010201"), sqlEx.getErrorCode(),
					sqlEx.getSQLState());
		}
		DAConst.exitTraceOnly(className, methodName, "");
		return retValue;
	}
	
	/**
	 * @return the className
	 */
	public String getClassName() {
		return className;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.common.da.StaticSQLExecutor#close()
	 */
	@Override
	public void close() {
		final String methodName = "close()";
		DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");
		// The inner finally closes the SQLJ context even when closing rs throws; passing false
		// keeps the underlying JDBC connection open.
		try {
			try {
				if (rs != null)
					rs.close();
			} finally {
				if (sqljCxt != null)
					sqljCxt.close(false);
			}
		} catch (SQLException sqlEx) {
			DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close SQL executor.");
			DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
		} finally {
			// The outer finally clears every field whether or not closing succeeded, so a failed
			// close still drops the old result set and context.
			rs = null;
			connection = null;
			sqljCxt = null;
			execSQLJCxt = null;
		}
		DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
	}
}
