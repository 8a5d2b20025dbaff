/*
 * Runs a fixed set of read-only static SQLJ queries, picked by statement number, over a connection
 * supplied through the superclass. executeQuery validates the number and host variables, then
 * executeQueryBody builds one SQLJ connection context and its execution context on first use. It
 * binds the host variables to the chosen profile statement and stores the resulting ResultSet in
 * the shared rs field, which executeQuery returns. A failure classified as a client reroute gets
 * one retry. getNextResultSet advances the same execution context, close releases rs and the SQLJ
 * context and clears all state, and updates and stored procedures are refused.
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

/**
 * Implements StaticSQLExecutor for query statements only; the inherited connection field is the
 * source of the SQLJ context built when the first query runs.
 */
public class ExplainerStaticSQLExecutorImplV9 extends SQLExecutorImpl implements StaticSQLExecutor {

	private final static String className = ExplainerStaticSQLExecutorImplV9.class.getName();
	/**
	 * Statement texts indexed by sqlNo, used for tracing, for checkConditions and by
	 * getSQLStatement; the SQL actually executed is the profile statement registered in
	 * executeQueryBody.
	 */
	private final static String[] sqls = ExplainerSQLs.getSqlsV9();
	/**
	 * Upper bound for sqlNo in checkInputGeneral, so numbers 28 and above are rejected. Cases 11,
	 * 15 and 16 declare a local size that shadows this field.
	 */
	private final static int size = 28;
	/**
	 * Statement kind passed to checkConditions by executeQuery.
	 */
	private static int SELECT = 1;
	private static int NON_SELECT = 2;
	private static int STORED_PROC = 3;


	/**
	 * Built from the inherited connection on the first query and reused until close; the execution
	 * context below is taken from it.
	 */
	EPSQLJContext9 sqljCxt ;
	/**
	 * Execution context of sqljCxt; every case synchronizes on it while registering, binding,
	 * executing and releasing a statement.
	 */
	ExecutionContext execSQLJCxt;
	/**
	 * Result set of the most recent query or getNextResultSet call; executeQuery returns it and
	 * close closes it.
	 */
	private ResultSet rs;

	/**
	 * Leaves the connection as the superclass default sets it; the SQLJ contexts are created only
	 * when a query first runs.
	 */
	public ExplainerStaticSQLExecutorImplV9() {
		sqljCxt = null;
		execSQLJCxt = null;
	}

	/**
	 * Hands conn to the superclass, where executeQueryBody later reads it to build the SQLJ
	 * context.
	 */
	public ExplainerStaticSQLExecutorImplV9(Connection conn) {
		super(conn);
		sqljCxt = null;
		execSQLJCxt = null;
	}
	/**
	 * Indexes the array with no range check, so a number outside it throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String getSQLStatement(int sqlNo) {
 		return sqls[sqlNo];
	}

	/**
	 * Input checks and checkConditions run before any SQL, so bad input fails with an
	 * OSCSQLException without touching the database. The returned ResultSet is the rs field, so a
	 * later call or close replaces or closes it.
	 */
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException, OSCSQLException {
		String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
		checkInputGeneral(sqlNo, hostVarTypes,hostVars);
		DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n" +sqls[sqlNo]
	                                                                    + ". Parameters: " + getArrayString(hostVars)+ ". Parameter types: " + getArrayString(hostVarTypes));
		checkConditions(sqls[sqlNo], SELECT);
		try{
			executeQueryBody(sqlNo, hostVarTypes, hostVars);
		}catch (SQLException sqlEx) {
			// A -4498 error whose exception class DSOECommon classifies as a client reroute gets
			// one retry on the same SQLJ contexts; a second failure, or any other SQLException, is
			// wrapped in an OSCSQLException carrying the driver's error code and SQLSTATE.
			if(sqlEx.getErrorCode()==-4498 &&DSOECommon.isClientRerouteException(sqlEx.getClass().toString())){
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				try{
					executeQueryBody(sqlNo, hostVarTypes, hostVars);
				}catch (SQLException e) {
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
					throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
				}
			}else{
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
			}
		}
		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		// If sqlNo passes the checks but matches no case in executeQueryBody, nothing runs and the
		// previous rs, possibly null, is returned.
		return rs;
	}

	/**
	 * Each case checks the host variable count, copies the values into locals, guards the SQLJ
	 * contexts, binds parameters, executes, wraps the cursor in its iterator class and keeps that
	 * iterator's ResultSet in rs.
	 */
	private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException, OSCSQLException {
		String methodName = "executeQueryBody(int sqlNo, Object[] hostVar)";
		// The connection must be set before the first query; the context is kept across calls, so
		// the retry in executeQuery reuses it.
		if (sqljCxt == null) 
			sqljCxt = new EPSQLJContext9(connection);

		if (execSQLJCxt == null) 
			execSQLJCxt = sqljCxt.getExecutionContext();

		// The case label is sqlNo, while the last argument to registerStatement is the statement's
		// position in the SQLJ profile (0 to 14 here); the two must stay paired when a statement
		// is added or removed.
		switch (sqlNo) {
			case 2: {
				// Expects hostVars as {CREATOR, NAME}.
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
		  		String CREATOR = (String)hostVars[0];
				String NAME = (String)hostVars[1];

				// SQLJ guard: the runtime's raise methods report a missing connection or execution
				// context before anything is registered.
				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				EPIter92 iter92;
				// Synchronizing on the shared execution context keeps register, bind, execute and
				// release together; the finally releases the statement even when binding or
				// execution throws.
				synchronized(execCtx) {
					// The same profile key, getKey(0), is used in every case; only the statement
					// position changes.
					RTStatement stmt = execCtx.registerStatement(connCtx, ExplainerStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 0);
					try {
						// Parameter 1 is NAME (hostVars[1]) and parameter 2 is CREATOR
						// (hostVars[0]), the reverse of the input order.
						stmt.setString(1, NAME);
						stmt.setString(2, CREATOR);
						iter92 = new EPIter92(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
					} finally {
						execCtx.releaseStatement();
					}
				}


				// Callers see the iterator's underlying ResultSet; the iterator object itself is
				// not kept.
				rs = iter92.getResultSet();
				break; }
			case 3: {
				// Expects {TBCREATOR, TBNAME}, bound in that same order.
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
		  		String TBCREATOR = (String)hostVars[0];
				String TBNAME = (String)hostVars[1];

				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				EPIter93 iter93;
				synchronized(execCtx) {
					RTStatement stmt = execCtx.registerStatement(connCtx, ExplainerStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 1);
					try {
						stmt.setString(1, TBCREATOR);
						stmt.setString(2, TBNAME);
				    	iter93 = new EPIter93(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
					} finally {
						execCtx.releaseStatement();
					}
				}


				rs = iter93.getResultSet();
				break; }
			case 4: {
				// Expects {TBCREATOR, TBNAME}, but they are bound in reverse below.
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
		  		String TBCREATOR = (String)hostVars[0];
				String TBNAME = (String)hostVars[1];

				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				EPIter94 iter94;
				synchronized(execCtx) {
					RTStatement stmt = execCtx.registerStatement(connCtx, ExplainerStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 2);
					try {
						// hostVars[1] (TBNAME) goes to parameter 1 and hostVars[0] (TBCREATOR) to
						// parameter 2.
						stmt.setString(1, TBNAME);
						stmt.setString(2, TBCREATOR);
				    	iter94 = new EPIter94(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
					} finally {
						execCtx.releaseStatement();
					}
				}


				rs = iter94.getResultSet();
				break; }
			case 5: {
				// Expects {TBOWNER, TBNAME}, bound in input order.
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
		  		String TBOWNER = (String)hostVars[0];
				String TBNAME = (String)hostVars[1];

				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				EPIter95 iter95;
				synchronized(execCtx) {
					RTStatement stmt = execCtx.registerStatement(connCtx, ExplainerStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 3);
					try {
						stmt.setString(1, TBOWNER);
						stmt.setString(2, TBNAME);
				    	iter95 = new EPIter95(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
					} finally {
						execCtx.releaseStatement();
					}
				}


				rs = iter95.getResultSet();
				break; }
			case 11: {
				// Expects {TBOWNER, TBNAME, column names}; the third element must be a String[] or
				// the cast below throws ClassCastException.
				checkInputSpecial(sqlNo,hostVarTypes,hostVars, 3);
				String TBOWNER = (String)hostVars[0];
				String TBNAME = (String)hostVars[1];

				// Column names are bound to a fixed set of 30 host variables; unused slots stay null
				String[] colNams = new String[30];
				// More than 30 names is rejected with message 04010207 before any binding.
				if(((String[]) hostVars[2]).length>30){
					DAConst.traceOnly(className, methodName, "Host variables' number exceeds the limitation.");
					throw new OSCSQLException(null, new OSCMessage("04010207"));
				}
				int actureSize = ((Object[]) hostVars[2]).length;
				int hostVarsSize = colNams.length;
				// With longer arrays already rejected, size equals the caller's count; e.g. 4
				// names give size 4, filling slots 0 to 3 and leaving h5 to h30 null.
				int size = hostVarsSize > actureSize ? actureSize : hostVarsSize;
				System.arraycopy(hostVars[2], 0, colNams, 0, size);

				String h1=colNams[0];
				String h2=colNams[1];
				String h3=colNams[2];
				String h4=colNams[3];
				String h5=colNams[4];
				String h6=colNams[5];
				String h7=colNams[6];
				String h8=colNams[7];
				String h9=colNams[8];
				String h10=colNams[9];
				String h11=colNams[10];
				String h12=colNams[11];
				String h13=colNams[12];
				String h14=colNams[13];
				String h15=colNams[14];
				String h16=colNams[15];
				String h17=colNams[16];
				String h18=colNams[17];
				String h19=colNams[18];
				String h20=colNams[19];
				String h21=colNams[20];
				String h22=colNams[21];
				String h23=colNams[22];
				String h24=colNams[23];
				String h25=colNams[24];
				String h26=colNams[25];
				String h27=colNams[26];
				String h28=colNams[27];
				String h29=colNams[28];
				String h30=colNams[29];

				// size here is the local name count, not the class-wide 28.
				DAConst.traceOnly(className, methodName, "Leading columns count:" + size + "; Names: " + getArrayString(colNams));

				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				EPIter911 iter911;
				synchronized(execCtx) {
					RTStatement stmt = execCtx.registerStatement(connCtx, ExplainerStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 4);

					try {
						stmt.setString(1, TBOWNER);
						stmt.setString(2, TBNAME);

						// Parameters 3 to 32 take h1 to h30 in order; empty slots are passed to
						// setString as null.
						stmt.setString(3, h1);
						stmt.setString(4, h2);
						stmt.setString(5, h3);
						stmt.setString(6, h4);
						stmt.setString(7, h5);
						stmt.setString(8, h6);
						stmt.setString(9, h7);
						stmt.setString(10, h8);
						stmt.setString(11, h9);
						stmt.setString(12, h10);
						stmt.setString(13, h11);
						stmt.setString(14, h12);
						stmt.setString(15, h13);
						stmt.setString(16, h14);
						stmt.setString(17, h15);
						stmt.setString(18, h16);
						stmt.setString(19, h17);
						stmt.setString(20, h18);
						stmt.setString(21, h19);
						stmt.setString(22, h20);
						stmt.setString(23, h21);
						stmt.setString(24, h22);
						stmt.setString(25, h23);
						stmt.setString(26, h24);
						stmt.setString(27, h25);
						stmt.setString(28, h26);
						stmt.setString(29, h27);
						stmt.setString(30, h28);
						stmt.setString(31, h29);
						stmt.setString(32, h30);
				    	iter911 = new EPIter911(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
					} finally {
						execCtx.releaseStatement();
					}
				}


				rs = iter911.getResultSet();
				break; }
			case 14: {
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
		  		// Expects {DBNAME, TSNAME}.
		  		String DBNAME = (String)hostVars[0];
				String TSNAME = (String)hostVars[1];

				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				EPIter914 iter914;
				synchronized(execCtx) {
					RTStatement stmt = execCtx.registerStatement(connCtx, ExplainerStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 5);
					try {
						// TSNAME (hostVars[1]) is parameter 1 and DBNAME (hostVars[0]) parameter
						// 2, the reverse of the input order.
						stmt.setString(1, TSNAME);
						stmt.setString(2, DBNAME);
				    	iter914 = new EPIter914(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
					} finally {
						execCtx.releaseStatement();
					}
				}


				rs = iter914.getResultSet();
				break; }
			case 15: {
				// Expects a single element: a String[] of up to 30 numeric strings.
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

				// Numeric values are bound to a fixed set of 30 host variables; unused slots get -1
				String[] colNams = new String[30];
				// Same 30-entry limit as the column-name cases, checked before any parsing.
				if(((String[]) hostVars[0]).length>30){
					DAConst.traceOnly(className, methodName, "Host variables' number exceeds the limitation.");
					throw new OSCSQLException(null, new OSCMessage("04010207"));
				}
				int actureSize = ((Object[]) hostVars[0]).length;
				int hostVarsSize = colNams.length;
				int size = hostVarsSize > actureSize ? actureSize : hostVarsSize;
				System.arraycopy(hostVars[0], 0, colNams, 0, size);

				// Each present string is parsed with Integer.valueOf, so a non-numeric entry
				// throws NumberFormatException, and empty slots become -1; e.g. {"3","7"} gives
				// h1=3, h2=7 and h3 to h30 all -1.
				int h1 = colNams[0] != null ? Integer.valueOf(colNams[0]) : -1;
				int h2 = colNams[1] != null ? Integer.valueOf(colNams[1]) : -1;
				int h3 = colNams[2] != null ? Integer.valueOf(colNams[2]) : -1;
				int h4 = colNams[3] != null ? Integer.valueOf(colNams[3]) : -1;
				int h5 = colNams[4] != null ? Integer.valueOf(colNams[4]) : -1;
				int h6 = colNams[5] != null ? Integer.valueOf(colNams[5]) : -1;
				int h7 = colNams[6] != null ? Integer.valueOf(colNams[6]) : -1;
				int h8 = colNams[7] != null ? Integer.valueOf(colNams[7]) : -1;
				int h9 = colNams[8] != null ? Integer.valueOf(colNams[8]) : -1;
				int h10 = colNams[9] != null ? Integer.valueOf(colNams[9]) : -1;
				int h11 = colNams[10] != null ? Integer.valueOf(colNams[10]) : -1;
				int h12 = colNams[11] != null ? Integer.valueOf(colNams[11]) : -1;
				int h13 = colNams[12] != null ? Integer.valueOf(colNams[12]) : -1;
				int h14 = colNams[13] != null ? Integer.valueOf(colNams[13]) : -1;
				int h15 = colNams[14] != null ? Integer.valueOf(colNams[14]) : -1;
				int h16 = colNams[15] != null ? Integer.valueOf(colNams[15]) : -1;
				int h17 = colNams[16] != null ? Integer.valueOf(colNams[16]) : -1;
				int h18 = colNams[17] != null ? Integer.valueOf(colNams[17]) : -1;
				int h19 = colNams[18] != null ? Integer.valueOf(colNams[18]) : -1;
				int h20 = colNams[19] != null ? Integer.valueOf(colNams[19]) : -1;
				int h21 = colNams[20] != null ? Integer.valueOf(colNams[20]) : -1;
				int h22 = colNams[21] != null ? Integer.valueOf(colNams[21]) : -1;
				int h23 = colNams[22] != null ? Integer.valueOf(colNams[22]) : -1;
				int h24 = colNams[23] != null ? Integer.valueOf(colNams[23]) : -1;
				int h25 = colNams[24] != null ? Integer.valueOf(colNams[24]) : -1;
				int h26 = colNams[25] != null ? Integer.valueOf(colNams[25]) : -1;
				int h27 = colNams[26] != null ? Integer.valueOf(colNams[26]) : -1;
				int h28 = colNams[27] != null ? Integer.valueOf(colNams[27]) : -1;
				int h29 = colNams[28] != null ? Integer.valueOf(colNams[28]) : -1;
				int h30 = colNams[29] != null ? Integer.valueOf(colNams[29]) : -1;
				DAConst.traceOnly(className, methodName, "Leading columns count:" + size + "; Names: " + getArrayString(colNams));

				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				EPIter915 iter915;
				synchronized(execCtx) {
					RTStatement stmt = execCtx.registerStatement(connCtx, ExplainerStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 6);

					try {

						// All 30 integer parameters are bound, including the -1 fillers, so the
						// statement always receives 30 values.
						stmt.setInt(1, h1);
						stmt.setInt(2, h2);
						stmt.setInt(3, h3);
						stmt.setInt(4, h4);
						stmt.setInt(5, h5);
						stmt.setInt(6, h6);
						stmt.setInt(7, h7);
						stmt.setInt(8, h8);
						stmt.setInt(9, h9);
						stmt.setInt(10, h10);
						stmt.setInt(11, h11);
						stmt.setInt(12, h12);
						stmt.setInt(13, h13);
						stmt.setInt(14, h14);
						stmt.setInt(15, h15);
						stmt.setInt(16, h16);
						stmt.setInt(17, h17);
						stmt.setInt(18, h18);
						stmt.setInt(19, h19);
						stmt.setInt(20, h20);
						stmt.setInt(21, h21);
						stmt.setInt(22, h22);
						stmt.setInt(23, h23);
						stmt.setInt(24, h24);
						stmt.setInt(25, h25);
						stmt.setInt(26, h26);
						stmt.setInt(27, h27);
						stmt.setInt(28, h28);
						stmt.setInt(29, h29);
						stmt.setInt(30, h30);
				    	iter915 = new EPIter915(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
					} finally {
						execCtx.releaseStatement();
					}
				}


				rs = iter915.getResultSet();
				break; }
			case 16: {
				// Same layout as case 11: {OWNER, TBNAME, String[] of up to 30 column names},
				// without tracing the names.
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
		  		String OWNER = (String)hostVars[0];
				String TBNAME = (String)hostVars[1];

				// Column names are bound to a fixed set of 30 host variables; unused slots stay null
				String[] colNams = new String[30];
				if(((String[]) hostVars[2]).length>30){
					DAConst.traceOnly(className, methodName, "Host variables' number exceeds the limitation.");
					throw new OSCSQLException(null, new OSCMessage("04010207"));
				}
				int actureSize = ((Object[]) hostVars[2]).length;
				int hostVarsSize = colNams.length;
				int size = hostVarsSize > actureSize ? actureSize : hostVarsSize;
				System.arraycopy(hostVars[2], 0, colNams, 0, size);

				String h1=colNams[0];
				String h2=colNams[1];
				String h3=colNams[2];
				String h4=colNams[3];
				String h5=colNams[4];
				String h6=colNams[5];
				String h7=colNams[6];
				String h8=colNams[7];
				String h9=colNams[8];
				String h10=colNams[9];
				String h11=colNams[10];
				String h12=colNams[11];
				String h13=colNams[12];
				String h14=colNams[13];
				String h15=colNams[14];
				String h16=colNams[15];
				String h17=colNams[16];
				String h18=colNams[17];
				String h19=colNams[18];
				String h20=colNams[19];
				String h21=colNams[20];
				String h22=colNams[21];
				String h23=colNams[22];
				String h24=colNams[23];
				String h25=colNams[24];
				String h26=colNams[25];
				String h27=colNams[26];
				String h28=colNams[27];
				String h29=colNams[28];
				String h30=colNams[29];

				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				EPIter916 iter916;
				synchronized(execCtx) {
					RTStatement stmt = execCtx.registerStatement(connCtx, ExplainerStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 7);
					try {
						// OWNER and TBNAME take parameters 1 and 2, and the 30 column slots follow
						// as parameters 3 to 32.
						stmt.setString(1, OWNER);
						stmt.setString(2, TBNAME);

						stmt.setString(3, h1);
						stmt.setString(4, h2);
						stmt.setString(5, h3);
						stmt.setString(6, h4);
						stmt.setString(7, h5);
						stmt.setString(8, h6);
						stmt.setString(9, h7);
						stmt.setString(10, h8);
						stmt.setString(11, h9);
						stmt.setString(12, h10);
						stmt.setString(13, h11);
						stmt.setString(14, h12);
						stmt.setString(15, h13);
						stmt.setString(16, h14);
						stmt.setString(17, h15);
						stmt.setString(18, h16);
						stmt.setString(19, h17);
						stmt.setString(20, h18);
						stmt.setString(21, h19);
						stmt.setString(22, h20);
						stmt.setString(23, h21);
						stmt.setString(24, h22);
						stmt.setString(25, h23);
						stmt.setString(26, h24);
						stmt.setString(27, h25);
						stmt.setString(28, h26);
						stmt.setString(29, h27);
						stmt.setString(30, h28);
						stmt.setString(31, h29);
						stmt.setString(32, h30);

				    	iter916 = new EPIter916(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
					} finally {
						execCtx.releaseStatement();
					}
				}


				rs = iter916.getResultSet();
				break; }
			case 17: {
				// Expects {NAME, SCHEMA}, bound in input order.
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
		  		String NAME = (String)hostVars[0];
				String SCHEMA = (String)hostVars[1];

				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				EPIter917 iter917;
				synchronized(execCtx) {
					RTStatement stmt = execCtx.registerStatement(connCtx, ExplainerStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 8);
					try {
						stmt.setString(1, NAME);
						stmt.setString(2, SCHEMA);
				    	iter917 = new EPIter917(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
					} finally {
						execCtx.releaseStatement();
					}
				}


				rs = iter917.getResultSet();
				break; }
			case 18: {
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
		  		String IXNAME = (String)hostVars[0];
				String IXSCHEMA = (String)hostVars[1];

				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				EPIter918 iter918;
				synchronized(execCtx) {
					RTStatement stmt = execCtx.registerStatement(connCtx, ExplainerStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 9);
					try {
						// IXSCHEMA (hostVars[1]) is bound first and IXNAME (hostVars[0]) second.
						stmt.setString(1, IXSCHEMA);
						stmt.setString(2, IXNAME);
				    	iter918 = new EPIter918(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
					} finally {
						execCtx.releaseStatement();
					}
				}


				rs = iter918.getResultSet();
				break; }
			case 19: {
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
		  		String NAME = (String)hostVars[0];
				String OWNER = (String)hostVars[1];

				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				EPIter919 iter919;
				synchronized(execCtx) {
					RTStatement stmt = execCtx.registerStatement(connCtx, ExplainerStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 10);
					try {
						// OWNER (hostVars[1]) is bound first and NAME (hostVars[0]) second.
						stmt.setString(1, OWNER);
						stmt.setString(2, NAME);
				    	iter919 = new EPIter919(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
					} finally {
						execCtx.releaseStatement();
					}
				}


				rs = iter919.getResultSet();
				break; }
			case 22: {
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
		  		String DBNAME = (String)hostVars[0];
				String TSNAME = (String)hostVars[1];

				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				EPIter922 iter922;
				synchronized(execCtx) {
					RTStatement stmt = execCtx.registerStatement(connCtx, ExplainerStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 11);
					try {
						// As in case 14, TSNAME (hostVars[1]) is parameter 1 and DBNAME
						// (hostVars[0]) parameter 2.
						stmt.setString(1, TSNAME);
						stmt.setString(2, DBNAME);
				    	iter922 = new EPIter922(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
					} finally {
						execCtx.releaseStatement();
					}
				}


				rs = iter922.getResultSet();
				break; }
			case 23: {
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
		  		String TBCREATOR = (String)hostVars[0];
				String TBNAME = (String)hostVars[1];

				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				EPIter923 iter923;
				synchronized(execCtx) {
					RTStatement stmt = execCtx.registerStatement(connCtx, ExplainerStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 12);
					try {
						// Expects {TBCREATOR, TBNAME}, bound in input order.
						stmt.setString(1, TBCREATOR);
						stmt.setString(2, TBNAME);
				    	iter923 = new EPIter923(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
					} finally {
						execCtx.releaseStatement();
					}
				}


				rs = iter923.getResultSet();
				break; }
			case 24: {
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
		  		String TBCREATOR = (String)hostVars[0];
				String TBNAME = (String)hostVars[1];

				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				EPIter924 iter924;
				synchronized(execCtx) {
					RTStatement stmt = execCtx.registerStatement(connCtx, ExplainerStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 13);
					try {
						// Expects {TBCREATOR, TBNAME}, bound in input order, against profile
						// statement 13.
						stmt.setString(1, TBCREATOR);
						stmt.setString(2, TBNAME);
				    	iter924 = new EPIter924(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
					} finally {
						execCtx.releaseStatement();
					}
				}


				rs = iter924.getResultSet();
				break; }
			case 27: {
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
		  		String TBOWNER = (String)hostVars[0];
				String TBNAME = (String)hostVars[1];

				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null) {
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null) {
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				// Shares the EPIter911 iterator class with case 11 but runs profile statement 14
				// with only the two table parameters.
				EPIter911 iter911;
				synchronized(execCtx) {
					RTStatement stmt = execCtx.registerStatement(connCtx, ExplainerStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 14);
					try {
						stmt.setString(1, TBOWNER);
						stmt.setString(2, TBNAME);
				    	iter911 = new EPIter911(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
					} finally {
						execCtx.releaseStatement();
					}
				}


				rs = iter911.getResultSet();
				break; }
		}//end of SWITCH
	}

	/**
	 * Checks that the statement number is within the range of the static
	 * SQL statements and that the host variables and their types have the
	 * same length when both are given.
	 * 
	 * @param sqlNo Index for the statement.
	 * @param hostVarTypes types of the host variables.
	 * @param hostVars host variables.
	 * @return true if the check passes
	 */
	private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws OSCSQLException {
	       String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		// Only the upper bound is tested here; e.g. sqlNo 28 throws 04010203 and sqlNo 27 passes.
		if (sqlNo >= size) {
			DAConst.traceOnly(className, methodName, "SQL number exceeds the number of SQLs in the static SQL executor.sqlNo is: " + sqlNo);
			throw new OSCSQLException(null, new OSCMessage("04010203"));
		}
		// Lengths are compared only when both arrays are present; a null array passes here and is
		// caught by checkInputSpecial in the cases that call it.
		if (hostVars != null && hostVarTypes != null && hostVars.length != hostVarTypes.length) {
		    DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement.Length of input parameters and parameter types are not same");
		    throw new OSCSQLException(null, new OSCMessage("04010204"));
		}
		return true;
	}

	/**
	 * Checks that the host variables and their types are given and that
	 * the number of host variables exactly matches the host variable count
	 * of the specific SQL statement.
	 * 
	 * @param sqlNo Index for the statement.
	 * @param hostVarTypes types of the host variables.
	 * @param hostVars host variables.
	 * @param hostVarnumber expected number of host variables.
	 * @return true if the check passes
	 */
	private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber) throws OSCSQLException {
		 String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";
	    if (hostVars == null || hostVarTypes == null) {
	        DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement.The parameter, which should not be null, is null.");
	        throw new OSCSQLException(null, new OSCMessage("04010206"));
	    }	
		 // Only the element count is compared; element types are not checked, so wrong types
		 // surface later in the casts in executeQueryBody.
		 if (hostVars.length != hostVarnumber) {
		    DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement.Input parameter's number doesn't match the host variable's number.");
		    throw new OSCSQLException(null, new OSCMessage("04010205"));
		}
		return true;
	}
	
	/**
	 * This executor offers no update statements; callers get UnsupportedOperationException.
	 */
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException, OSCSQLException {
	    throw new UnsupportedOperationException();
	}

	/**
	 * Stored procedures are not offered either; any call throws UnsupportedOperationException.
	 */
	public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas, ParaType[] outParaTypes, Object[] outParas) {
	    throw new UnsupportedOperationException();
	}

	public ResultSet getNextResultSet() throws OSCSQLException{
		String methodName = "getNextResultSet()";
		DAConst.entryTraceOnly(className, methodName, "");
		ResultSet retValue = null;
		try {
			// rs is overwritten with whatever the execution context returns, including null once
			// no results remain, so close then has no result set to close. Before the first query
			// there is no execution context and null is returned.
			if(execSQLJCxt!=null&&( rs = execSQLJCxt.getNextResultSet())!=null){
				retValue = rs;
			}
		}catch (SQLException sqlEx) {
			DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
		}
		
		DAConst.exitTraceOnly(className, methodName, "");
		return retValue;
	}
	
	/**
	 * Close this SQL executor properly. After that, no modify operation
	 * should be called.
	 * 
	 */
	public void close() {
		String methodName = "close()";
		DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");
		
		try {
			// The inner finally closes the SQLJ context even if closing rs throws.
			try {
				if (rs!=null)
					rs.close();
			} finally {
				if (sqljCxt!=null)
					sqljCxt.close(false);
			}
		} catch(SQLException sqlEx) {
			// Close failures are only traced and logged as warnings, never thrown to the caller.
			DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close SQL executor.");
			DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
		} 
		finally {
			// Fields are cleared even after a failure, so the executor no longer holds the result
			// set, connection or SQLJ contexts.
			rs = null;
			connection = null;
			sqljCxt = null;
			execSQLJCxt = null;
		}
		DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
	}
	
}
