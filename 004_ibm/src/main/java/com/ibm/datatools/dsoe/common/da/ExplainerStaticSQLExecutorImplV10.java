/*
 * Runs a fixed, numbered set of DB2 queries through the SQLJ runtime and returns their result
 * sets. executeQuery checks the statement number and host variable arrays. executeQueryBody then
 * builds one SQLJ connection context and its execution context on first use, picks the profile
 * entry for the number, binds the host variables in the order the statement expects, and stores
 * the result in the rs field that executeQuery returns. A -4498 SQLException that DSOECommon
 * classifies as client reroute makes the query run once more. getNextResultSet reads further
 * result sets from the same execution context, and close releases rs and the context and clears
 * the instance state.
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
 * Executor of static SQL used by SQL Explain module: DB2V10's static SQLs.
 * The statements are registered from the SQLJ profile to the execution context
 * and executed with the given host variables.
 */
public class ExplainerStaticSQLExecutorImplV10 extends SQLExecutorImpl implements StaticSQLExecutor {
	/**
	 * Passed as the class tag to every DAConst trace call in this class.
	 */
	private static final String className = ExplainerStaticSQLExecutorImplV10.class.getName();
	/**
	 * Statement texts indexed by sqlNo, used for tracing, for checkConditions and by
	 * getSQLStatement; execution itself goes through the SQLJ profile entries, not through these
	 * strings.
	 */
	private static final String[] sqls = ExplainerSQLs.getSqlsV10();
	//size is the amount of static SQLs.
	private static final int size = 28;
	
	/**
	 * Created on the first query from the inherited connection field and reused by every later
	 * query until close sets it back to null.
	 */
	EPSQLJContext10 sqljCxt = null;
	/**
	 * Execution context taken from sqljCxt; every case synchronizes on it while registering and
	 * running a statement, and getNextResultSet reads further result sets from it.
	 */
	ExecutionContext execSQLJCxt = null;
	/**
	 * Most recent result set: set by each executed case or by getNextResultSet, returned by
	 * executeQuery and closed by close, so the caller and this executor hold the same object.
	 */
	private ResultSet rs ;
	
	//for checking the condition. If the sql is SELECT or not.
	private static int SELECT = 1;
	private static int NON_SELECT = 2;
	private static int STORED_PROC = 3; 
	
	/**
	 * Default constructor.
	 */
	public ExplainerStaticSQLExecutorImplV10(){
		
	}

	/**
	 * Constructor.
	 * @param conn
	 */
	public ExplainerStaticSQLExecutorImplV10(Connection conn) {
		// Keeps conn in the inherited connection field, from which executeQueryBody builds the
		// SQLJ context on first use.
		super(conn);
	}
	
	/**
	 * Get DB2 static SQL by its number.
	 * @param sqlNo
	 * @return sqls[sqlNo]
	 */
	@Override
	public String getSQLStatement(int sqlNo) {
		// No range check here: a number outside 0 to sqls.length - 1 throws
		// ArrayIndexOutOfBoundsException.
		return sqls[sqlNo];
	}
	
	/**
	 * Static SQL executor.
	 * @param sqlNo
	 * @param hostVars use null if no host variable exists.
	 * @return ResultSet
	 */
	@Override
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException, OSCSQLException{
		
		final String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
		
		// Throws OSCSQLException for a number of 28 or more or for mismatched array lengths; the
		// true it returns is not used.
		checkInputGeneral(sqlNo, hostVarTypes, hostVars); //general check, will return true or OSCSQLException.
		
		DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n" + sqls[sqlNo]
				+ ". Parameters: " + getArrayString(hostVars)
				+ ". Parameter types: " + getArrayString(hostVarTypes));
		

		// Passes the statement text with the SELECT kind to the inherited check before anything is
		// sent to the database.
		checkConditions(sqls[sqlNo], SELECT);
		try{
			// First attempt; any SQLException goes to the handler below, which chooses between one
			// retry and failure.
			executeQueryBody(sqlNo, hostVarTypes, hostVars);
		} catch(SQLException sqlEx) {
			 //a db2 -4498 (client reroute) error may be thrown in some cases, like hadr db2;
			 //the statement is then run once more
			
			 if(sqlEx.getErrorCode() != -4498 ||  !DSOECommon.isClientRerouteException(sqlEx.getClass().toString())){
				// Any error other than a -4498 that DSOECommon also classifies as client reroute
				// is traced and wrapped at once, keeping the driver's error code and SQL state;
				// for example, code -204 goes straight to this branch.
				if (DAConst.isTraceEnabled()) {
					DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
				}
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
			 }
			 
			 if (DAConst.isTraceEnabled()) {
				DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
			 }
			 
			 // Second and last attempt: a failure here is wrapped and thrown with no further
			 // retry.
			 try{
				 executeQueryBody(sqlNo, hostVarTypes, hostVars);
			 } catch(SQLException e){
				if (DAConst.isTraceEnabled()) {
					DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
				}
				throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
			 }
		} 
		
		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		// Returns the field that executeQueryBody filled, which is the same object close will
		// later close.
		return rs;
	}	
	
	
	/**
	 * Does the work for executeQuery. Each case checks the expected host variable count, casts the
	 * entries, registers statement i of profile key 0, binds the parameters and wraps the cursor
	 * in its iterator to get a JDBC ResultSet. Profile indexes run 0 to 14 in case order: 2 uses
	 * 0, 3 uses 1, 4 uses 2, 5 uses 3, 11 uses 4, 14 uses 5, 15 uses 6, 16 uses 7, 17 uses 8, 18
	 * uses 9, 19 uses 10, 22 uses 11, 23 uses 12, 24 uses 13 and 27 uses 14.
	 */
	private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException, OSCSQLException {
		final String methodName = "executeQueryBody(int sqlNo, Object[] hostVar)";
		
		// Lazy setup means the first call creates the contexts and later calls reuse them; a retry
		// after -4498 also reuses them.
		if(sqljCxt == null) sqljCxt = new EPSQLJContext10(connection);
		if(execSQLJCxt == null) execSQLJCxt = sqljCxt.getExecutionContext();
		
			// Numbers with no case here run nothing and leave rs holding whatever the previous
			// call stored.
			switch (sqlNo) {
			
			
			// Expects {CREATOR, NAME} but binds them in reverse, so parameter 1 gets NAME and
			// parameter 2 gets CREATOR.
			case 2:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
				final String CREATOR;
				final String NAME;
				// Each entry is cast to String, so a host variable of another type throws
				// ClassCastException before any database work.
				CREATOR = (String)hostVars[0];
				NAME = (String)hostVars[1];
				EPIter102 iter1102 = null;
				ConnectionContext connCtx1102 = sqljCxt;
				// SQLJ runtime guard: a null context raises the runtime's null-context error
				// instead of failing later inside registerStatement.
				if(connCtx1102 == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				
				ExecutionContext execCtx1102 = execSQLJCxt;
				if(execCtx1102 == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				
				// The lock keeps register, bind, execute and release on the shared execution
				// context from interleaving with another thread using this executor.
				synchronized(execCtx1102)
				  {
				   // Profile key 0 with statement index 0 selects this query's entry in the SQLJ
				   // profile.
				   RTStatement _SJ_p_stmt = execCtx1102.registerStatement(connCtx1102, ExplainerStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 0);
				   // The finally below releases the registered statement even when binding or
				   // execution throws, so the context is free to register the next statement.
				   try{
				    _SJ_p_stmt.setString(1, NAME);
				    _SJ_p_stmt.setString(2, CREATOR);
				    // The iterator wraps the open cursor together with the context's fetch size
				    // and row limit.
				    iter1102 = new EPIter102(execCtx1102.executeQuery(), execCtx1102.getFetchSize(), execCtx1102.getMaxRows());
				   } finally
				     { execCtx1102.releaseStatement(); }
				  }
				// Only the JDBC ResultSet is kept; the iterator itself goes out of scope here.
				rs = iter1102.getResultSet();//2
				break;
				
			// Same pattern as case 2 at profile index 1, but TBCREATOR and TBNAME are bound in
			// array order.
			case 3:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
				// Declared here but in scope for the whole switch: cases 4, 23 and 24 assign
				// TBCREATOR again, and TBNAME is reused by most later cases. The compiler accepts
				// this because a jump to those labels skips this case's assignment, so moving this
				// case below its users would stop the file from compiling.
				final String TBCREATOR;
				final String TBNAME;
				TBCREATOR = (String)hostVars[0];
				TBNAME = (String)hostVars[1];
				EPIter103 iter1103 = null;
				ConnectionContext connCtx1103 = sqljCxt;
				if(connCtx1103 == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				
				ExecutionContext execCtx1103 = execSQLJCxt;
				if(execCtx1103 == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				
				synchronized(execCtx1103)
				  {
				   RTStatement _SJ_p_stmt = execCtx1103.registerStatement(connCtx1103, ExplainerStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 1);
				   try{
				    _SJ_p_stmt.setString(1, TBCREATOR);
				    _SJ_p_stmt.setString(2, TBNAME);
				    iter1103 = new EPIter103(execCtx1103.executeQuery(), execCtx1103.getFetchSize(), execCtx1103.getMaxRows());
				   } finally
				     { execCtx1103.releaseStatement(); }
				  }
				rs = iter1103.getResultSet();//3
				break;
			
			// Reuses the case 3 names but binds them swapped: {creator, table} becomes parameter 1
			// = table and parameter 2 = creator, at profile index 2.
			case 4:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
				TBCREATOR = (String)hostVars[0];
				TBNAME = (String)hostVars[1];
				EPIter104 iter1104 = null;
				ConnectionContext connCtx1104 = sqljCxt;
				if(connCtx1104 == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				
				ExecutionContext execCtx1104 = execSQLJCxt;
				if(execCtx1104 == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				
				synchronized(execCtx1104)
				  {
				   RTStatement _SJ_p_stmt = execCtx1104.registerStatement(connCtx1104, ExplainerStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 2);
				   try{
				    _SJ_p_stmt.setString(1, TBNAME);
				    _SJ_p_stmt.setString(2, TBCREATOR);
				    iter1104 = new EPIter104(execCtx1104.executeQuery(), execCtx1104.getFetchSize(), execCtx1104.getMaxRows());
				   } finally
				     { execCtx1104.releaseStatement(); }
				  }
				rs = iter1104.getResultSet();//4
				break;
				

			// Profile index 3, bound in array order; TBOWNER is declared here and assigned again
			// by cases 11 and 27.
			case 5:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
				final String TBOWNER;
				TBOWNER = (String)hostVars[0];
				TBNAME = (String)hostVars[1];
				EPIter105 iter1105 = null;
				ConnectionContext connCtx1105 = sqljCxt;
				if(connCtx1105 == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				
				ExecutionContext execCtx1105 = execSQLJCxt;
				if(execCtx1105 == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				
				synchronized(execCtx1105)
				  {
				   RTStatement _SJ_p_stmt = execCtx1105.registerStatement(connCtx1105, ExplainerStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 3);
				   try{
				    _SJ_p_stmt.setString(1, TBOWNER);
				    _SJ_p_stmt.setString(2, TBNAME);
				    iter1105 = new EPIter105(execCtx1105.executeQuery(), execCtx1105.getFetchSize(), execCtx1105.getMaxRows());
				   } finally
				     { execCtx1105.releaseStatement(); }
				  }
				rs = iter1105.getResultSet();//5
				break;
				
			// Takes owner, table and a String[] of up to 30 column names. The statement always
			// receives 32 parameters, and name slots the caller leaves out are bound as null.
			case 11:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
				TBOWNER = (String)hostVars[0];
				TBNAME = (String)hostVars[1];
				String[] colNams= new String[30];
				// Arrays longer than the 30 slots are rejected. The cast to String[] also means an
				// Object[] that holds strings throws ClassCastException.
				if(((String[])hostVars[2]).length  > colNams.length ){
					DAConst.traceOnly(className, methodName, "Host variables' number exceeds the limitation.");
					throw new OSCSQLException(null, new OSCMessage("04010207"));
				}
				int actureSize = ((Object[])hostVars[2]).length;
				int hostVarsSize = colNams.length;
				// Because longer arrays were rejected above, size always equals the actual length:
				// for 3 names, size is 3, h1 to h3 hold them and h4 to h30 stay null.
				int size = hostVarsSize > actureSize? actureSize: hostVarsSize;
				// Copies only the given names into the fixed array, so the remaining slots keep
				// their initial null.
				System.arraycopy(hostVars[2],0, colNams, 0,size);
				// One local per name marker; the count must stay in step with the 30 name markers
				// bound below.
				final String h1 = colNams[0];
				final String h2 = colNams[1];
				final String h3 = colNams[2];
				final String h4 = colNams[3];
				final String h5 = colNams[4];
				final String h6 = colNams[5];
				final String h7 = colNams[6];
				final String h8 = colNams[7];
				final String h9 = colNams[8];
				final String h10 = colNams[9];
				final String h11 = colNams[10];
				final String h12 = colNams[11];
				final String h13 = colNams[12];
				final String h14 = colNams[13];
				final String h15 = colNams[14];
				final String h16 = colNams[15];
				final String h17 = colNams[16];
				final String h18 = colNams[17];
				final String h19 = colNams[18];
				final String h20 = colNams[19];
				final String h21 = colNams[20];
				final String h22 = colNams[21];
				final String h23 = colNams[22];
				final String h24 = colNams[23];
				final String h25 = colNams[24];
				final String h26 = colNams[25];
				final String h27 = colNams[26];
				final String h28 = colNams[27];
				final String h29 = colNams[28];
				final String h30 = colNams[29];
		
				DAConst.traceOnly(className, methodName, "Leading columns count:" + size + "; Names: " + getArrayString(colNams));

				EPIter1011 iter11 = null;
				ConnectionContext connCtx11 = sqljCxt;
				if(connCtx11 == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				
				ExecutionContext execCtx11 = execSQLJCxt;
				if(execCtx11 == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				
				synchronized(execCtx11)
				  {
				   // Profile index 4; owner and table take parameters 1 and 2, and names h1 to h30
				   // take parameters 3 to 32 in order.
				   RTStatement _SJ_p_stmt = execCtx11.registerStatement(connCtx11, ExplainerStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 4);
				   try{
				    _SJ_p_stmt.setString(1, TBOWNER);
				    _SJ_p_stmt.setString(2, TBNAME);
				    _SJ_p_stmt.setString(3, h1);
				    _SJ_p_stmt.setString(4, h2);
				    _SJ_p_stmt.setString(5, h3);
				    _SJ_p_stmt.setString(6, h4);
				    _SJ_p_stmt.setString(7, h5);
				    _SJ_p_stmt.setString(8, h6);
				    _SJ_p_stmt.setString(9, h7);
				    _SJ_p_stmt.setString(10, h8);
				    _SJ_p_stmt.setString(11, h9);
				    _SJ_p_stmt.setString(12, h10);
				    _SJ_p_stmt.setString(13, h11);
				    _SJ_p_stmt.setString(14, h12);
				    _SJ_p_stmt.setString(15, h13);
				    _SJ_p_stmt.setString(16, h14);
				    _SJ_p_stmt.setString(17, h15);
				    _SJ_p_stmt.setString(18, h16);
				    _SJ_p_stmt.setString(19, h17);
				    _SJ_p_stmt.setString(20, h18);
				    _SJ_p_stmt.setString(21, h19);
				    _SJ_p_stmt.setString(22, h20);
				    _SJ_p_stmt.setString(23, h21);
				    _SJ_p_stmt.setString(24, h22);
				    _SJ_p_stmt.setString(25, h23);
				    _SJ_p_stmt.setString(26, h24);
				    _SJ_p_stmt.setString(27, h25);
				    _SJ_p_stmt.setString(28, h26);
				    _SJ_p_stmt.setString(29, h27);
				    _SJ_p_stmt.setString(30, h28);
				    _SJ_p_stmt.setString(31, h29);
				    _SJ_p_stmt.setString(32, h30);
				    iter11 = new EPIter1011(execCtx11.executeQuery(), execCtx11.getFetchSize(), execCtx11.getMaxRows());
				   } finally
				     { execCtx11.releaseStatement(); }
				  }
				rs = iter11.getResultSet();//11
				break;
				

			// Expects {DBNAME, TSNAME} and binds TSNAME first, at profile index 5.
			case 14:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
				final String DBNAME;
				final String TSNAME;
				DBNAME = (String)hostVars[0];
				TSNAME = (String)hostVars[1];
				EPIter1014 iter1_4 = null;
				ConnectionContext connCtx14 = sqljCxt;
				if(connCtx14 == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				
				ExecutionContext execCtx14 = execSQLJCxt;
				if(execCtx14 == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				
				synchronized(execCtx14)
				  {
				   RTStatement _SJ_p_stmt = execCtx14.registerStatement(connCtx14, ExplainerStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 5);
				   try{
				    _SJ_p_stmt.setString(1, TSNAME);
				    _SJ_p_stmt.setString(2, DBNAME);
				    iter1_4 = new EPIter1014(execCtx14.executeQuery(), execCtx14.getFetchSize(), execCtx14.getMaxRows());
				   } finally
				     { execCtx14.releaseStatement(); }
				  }
				rs = iter1_4.getResultSet();//14
				break;
					

			// Takes a single String[] of up to 30 numeric strings and binds them as 30 integers at
			// profile index 6.
			case 15:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
				
				String[] colNams5 = new String[30];
				// Same 30-slot limit and String[] cast as case 11, applied to hostVars[0].
				if(((String[])hostVars[0]).length  > colNams5.length ){
					DAConst.traceOnly(className, methodName, "Host variables' number exceeds the limitation.");
					throw new OSCSQLException(null, new OSCMessage("04010207"));
				}
				int actureSize1 = ((Object[])hostVars[0]).length;
				int hostVarsSize1 = colNams5.length;
				
				// Always equals the actual length after the check above, so the trace at the end
				// reports how many numbers were supplied.
				int size1 =  hostVarsSize1 > actureSize1? actureSize1: hostVarsSize1;
				System.arraycopy(hostVars[0],0, colNams5, 0,size1);
				// Empty slots become -1: for {"4", "9"}, parameters 1 and 2 get 4 and 9 and
				// parameters 3 to 30 get -1. A non-numeric entry makes Integer.valueOf throw
				// NumberFormatException, which nothing in this class catches.
				final int h15_1 = colNams5[0]==null? -1: (Integer.valueOf(colNams5[0]));
				final int h15_2 = colNams5[1]==null? -1: (Integer.valueOf(colNams5[1]));
				final int h15_3 = colNams5[2]==null? -1: (Integer.valueOf(colNams5[2]));
				final int h15_4 = colNams5[3]==null? -1: (Integer.valueOf(colNams5[3]));
				final int h15_5 = colNams5[4]==null? -1: (Integer.valueOf(colNams5[4]));
				final int h15_6 = colNams5[5]==null? -1: (Integer.valueOf(colNams5[5]));
				final int h15_7 = colNams5[6]==null? -1: (Integer.valueOf(colNams5[6]));
				final int h15_8 = colNams5[7]==null? -1: (Integer.valueOf(colNams5[7]));
				final int h15_9 = colNams5[8]==null? -1: (Integer.valueOf(colNams5[8]));
				final int h15_10 = colNams5[9]==null? -1:(Integer.valueOf(colNams5[9]));
				final int h15_11 = colNams5[10]==null? -1:(Integer.valueOf(colNams5[10]));
				final int h15_12 = colNams5[11]==null? -1:(Integer.valueOf(colNams5[11]));
				final int h15_13 = colNams5[12]==null? -1:(Integer.valueOf(colNams5[12]));
				final int h15_14 = colNams5[13]==null? -1:(Integer.valueOf(colNams5[13]));
				final int h15_15 = colNams5[14]==null? -1:(Integer.valueOf(colNams5[14]));
				final int h15_16 = colNams5[15]==null? -1:(Integer.valueOf(colNams5[15]));
				final int h15_17 = colNams5[16]==null? -1:(Integer.valueOf(colNams5[16]));
				final int h15_18 = colNams5[17]==null? -1:(Integer.valueOf(colNams5[17]));
				final int h15_19 = colNams5[18]==null? -1:(Integer.valueOf(colNams5[18]));
				final int h15_20 = colNams5[19]==null? -1:(Integer.valueOf(colNams5[19]));
				final int h15_21 = colNams5[20]==null? -1:(Integer.valueOf(colNams5[20]));
				final int h15_22 = colNams5[21]==null? -1:(Integer.valueOf(colNams5[21]));
				final int h15_23 = colNams5[22]==null? -1:(Integer.valueOf(colNams5[22]));
				final int h15_24 = colNams5[23]==null? -1:(Integer.valueOf(colNams5[23]));
				final int h15_25 = colNams5[24]==null? -1:(Integer.valueOf(colNams5[24]));
				final int h15_26 = colNams5[25]==null? -1:(Integer.valueOf(colNams5[25]));
				final int h15_27 = colNams5[26]==null? -1:(Integer.valueOf(colNams5[26]));
				final int h15_28 = colNams5[27]==null? -1:(Integer.valueOf(colNams5[27]));
				final int h15_29 = colNams5[28]==null? -1:(Integer.valueOf(colNams5[28]));
				final int h15_30 = colNams5[29]==null? -1:(Integer.valueOf(colNams5[29]));

				DAConst.traceOnly(className, methodName, "Leading columns count:" + size1 + "; Names: " + getArrayString(colNams5));

				EPIter1015 iter1_5 = null;
				
				ConnectionContext connCtx15 = sqljCxt;
				if(connCtx15 == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				
				ExecutionContext execCtx15 = execSQLJCxt;
				if(execCtx15 == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				
				synchronized(execCtx15)
				  {
				   RTStatement _SJ_p_stmt = execCtx15.registerStatement(connCtx15, ExplainerStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 6);
				   try{
				    // All 30 markers are integers here; there are no string parameters ahead of
				    // them, unlike cases 11 and 16.
				    _SJ_p_stmt.setInt(1, h15_1);
				    _SJ_p_stmt.setInt(2, h15_2);
				    _SJ_p_stmt.setInt(3, h15_3);
				    _SJ_p_stmt.setInt(4, h15_4);
				    _SJ_p_stmt.setInt(5, h15_5);
				    _SJ_p_stmt.setInt(6, h15_6);
				    _SJ_p_stmt.setInt(7, h15_7);
				    _SJ_p_stmt.setInt(8, h15_8);
				    _SJ_p_stmt.setInt(9, h15_9);
				    _SJ_p_stmt.setInt(10, h15_10);
				    _SJ_p_stmt.setInt(11, h15_11);
				    _SJ_p_stmt.setInt(12, h15_12);
				    _SJ_p_stmt.setInt(13, h15_13);
				    _SJ_p_stmt.setInt(14, h15_14);
				    _SJ_p_stmt.setInt(15, h15_15);
				    _SJ_p_stmt.setInt(16, h15_16);
				    _SJ_p_stmt.setInt(17, h15_17);
				    _SJ_p_stmt.setInt(18, h15_18);
				    _SJ_p_stmt.setInt(19, h15_19);
				    _SJ_p_stmt.setInt(20, h15_20);
				    _SJ_p_stmt.setInt(21, h15_21);
				    _SJ_p_stmt.setInt(22, h15_22);
				    _SJ_p_stmt.setInt(23, h15_23);
				    _SJ_p_stmt.setInt(24, h15_24);
				    _SJ_p_stmt.setInt(25, h15_25);
				    _SJ_p_stmt.setInt(26, h15_26);
				    _SJ_p_stmt.setInt(27, h15_27);
				    _SJ_p_stmt.setInt(28, h15_28);
				    _SJ_p_stmt.setInt(29, h15_29);
				    _SJ_p_stmt.setInt(30, h15_30);
				    iter1_5 =  new EPIter1015(execCtx15.executeQuery(), execCtx15.getFetchSize(), execCtx15.getMaxRows());
				   } finally
				     { execCtx15.releaseStatement(); }
				  }
				rs = iter1_5.getResultSet();//15
				break;

			// Same input shape as case 11 (owner, table, up to 30 names) but with its own profile
			// entry at index 7 and iterator EPIter1016, and no trace of the names.
			case 16:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
				final String OWNER;
				OWNER = (String)hostVars[0];
				TBNAME = (String)hostVars[1];
				String[] colNams16= new String[30];
				if(((String[])hostVars[2]).length  > colNams16.length ){
					DAConst.traceOnly(className, methodName, "Host variables' number exceeds the limitation.");
					throw new OSCSQLException(null, new OSCMessage("04010207"));
				}
				
				int actureSize16 = ((Object[])hostVars[2]).length;
				int hostVarsSize16 = colNams16.length;
				// As in case 11, size16 equals the array length, and the slots after it stay null.
				int size16 = hostVarsSize16 > actureSize16? actureSize16: hostVarsSize16;

				System.arraycopy(hostVars[2],0, colNams16, 0,size16);
				final String h16_1 = colNams16[0];
				final String h16_2 = colNams16[1];
				final String h16_3 = colNams16[2];
				final String h16_4 = colNams16[3];
				final String h16_5 = colNams16[4];
				final String h16_6 = colNams16[5];
				final String h16_7 = colNams16[6];
				final String h16_8 = colNams16[7];
				final String h16_9 = colNams16[8];
				final String h16_10 = colNams16[9];
				final String h16_11 = colNams16[10];
				final String h16_12 = colNams16[11];
				final String h16_13 = colNams16[12];
				final String h16_14 = colNams16[13];
				final String h16_15 = colNams16[14];
				final String h16_16 = colNams16[15];
				final String h16_17 = colNams16[16];
				final String h16_18 = colNams16[17];
				final String h16_19 = colNams16[18];
				final String h16_20 = colNams16[19];
				final String h16_21 = colNams16[20];
				final String h16_22 = colNams16[21];
				final String h16_23 = colNams16[22];
				final String h16_24 = colNams16[23];
				final String h16_25 = colNams16[24];
				final String h16_26 = colNams16[25];
				final String h16_27 = colNams16[26];
				final String h16_28 = colNams16[27];
				final String h16_29 = colNams16[28];
				final String h16_30 = colNams16[29];
				EPIter1016 iter16 = null;
				ConnectionContext connCtx16 = sqljCxt;
				if(connCtx16 == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				
				ExecutionContext execCtx16 = execSQLJCxt;
				if(execCtx16 == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				
				synchronized(execCtx16)
				  {
				   RTStatement _SJ_p_stmt = execCtx16.registerStatement(connCtx16, ExplainerStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 7);
				   try{
				    // Owner and table take parameters 1 and 2; names take parameters 3 to 32.
				    _SJ_p_stmt.setString(1, OWNER);
				    _SJ_p_stmt.setString(2, TBNAME);
				    _SJ_p_stmt.setString(3, h16_1);
				    _SJ_p_stmt.setString(4, h16_2);
				    _SJ_p_stmt.setString(5, h16_3);
				    _SJ_p_stmt.setString(6, h16_4);
				    _SJ_p_stmt.setString(7, h16_5);
				    _SJ_p_stmt.setString(8, h16_6);
				    _SJ_p_stmt.setString(9, h16_7);
				    _SJ_p_stmt.setString(10, h16_8);
				    _SJ_p_stmt.setString(11, h16_9);
				    _SJ_p_stmt.setString(12, h16_10);
				    _SJ_p_stmt.setString(13, h16_11);
				    _SJ_p_stmt.setString(14, h16_12);
				    _SJ_p_stmt.setString(15, h16_13);
				    _SJ_p_stmt.setString(16, h16_14);
				    _SJ_p_stmt.setString(17, h16_15);
				    _SJ_p_stmt.setString(18, h16_16);
				    _SJ_p_stmt.setString(19, h16_17);
				    _SJ_p_stmt.setString(20, h16_18);
				    _SJ_p_stmt.setString(21, h16_19);
				    _SJ_p_stmt.setString(22, h16_20);
				    _SJ_p_stmt.setString(23, h16_21);
				    _SJ_p_stmt.setString(24, h16_22);
				    _SJ_p_stmt.setString(25, h16_23);
				    _SJ_p_stmt.setString(26, h16_24);
				    _SJ_p_stmt.setString(27, h16_25);
				    _SJ_p_stmt.setString(28, h16_26);
				    _SJ_p_stmt.setString(29, h16_27);
				    _SJ_p_stmt.setString(30, h16_28);
				    _SJ_p_stmt.setString(31, h16_29);
				    _SJ_p_stmt.setString(32, h16_30);
				    
				    iter16 = new EPIter1016(execCtx16.executeQuery(), execCtx16.getFetchSize(), execCtx16.getMaxRows());
				   } finally
				     { execCtx16.releaseStatement(); }
				  }
				rs = iter16.getResultSet();//16
				break;
				

			// Profile index 8; NAME17 and SCHEMA17 are bound in array order.
			case 17: 
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
				final String NAME17;
				final String SCHEMA17;
				NAME17 = (String)hostVars[0];
				SCHEMA17 = (String)hostVars[1];
				EPIter1017 iter17 = null;
				ConnectionContext connCtx17 = sqljCxt;
				if(connCtx17 == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				
				ExecutionContext execCtx17 = execSQLJCxt;
				if(execCtx17 == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				
				synchronized(execCtx17)
				  {
				   RTStatement _SJ_p_stmt = execCtx17.registerStatement(connCtx17, ExplainerStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 8);
				   try{
				    _SJ_p_stmt.setString(1, NAME17);
				    _SJ_p_stmt.setString(2, SCHEMA17);
				    iter17 = new EPIter1017(execCtx17.executeQuery(), execCtx17.getFetchSize(), execCtx17.getMaxRows());
				   } finally
				     { execCtx17.releaseStatement(); }
				  }
				rs = iter17.getResultSet();//17
				break;
				

			// Expects {IXNAME, IXSCHEMA} but binds the schema first, at profile index 9.
			case 18: 
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
				final String IXNAME18;
				final String IXSCHEMA18;
				IXNAME18 = (String)hostVars[0];
				IXSCHEMA18 = (String)hostVars[1];
				EPIter1018 iter18 = null;
				ConnectionContext connCtx18 = sqljCxt;
				if(connCtx18 == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				
				ExecutionContext execCtx18 = execSQLJCxt;
				if(execCtx18 == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				
				synchronized(execCtx18)
				  {
				   RTStatement _SJ_p_stmt = execCtx18.registerStatement(connCtx18, ExplainerStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 9);
				   try{
				    _SJ_p_stmt.setString(1, IXSCHEMA18);
				    _SJ_p_stmt.setString(2, IXNAME18);
				    iter18 = new EPIter1018(execCtx18.executeQuery(), execCtx18.getFetchSize(), execCtx18.getMaxRows());
				   } finally
				     { execCtx18.releaseStatement(); }
				  }
				rs = iter18.getResultSet();//18
				break;
				

			// Expects {NAME, OWNER} but binds the owner first, at profile index 10.
			case 19:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
				final String NAME19;
				final String OWNER19;
				NAME19 = (String)hostVars[0];
				OWNER19 = (String)hostVars[1];
				EPIter1019 iter19 = null;
				ConnectionContext connCtx19 = sqljCxt;
				if(connCtx19 == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				
				ExecutionContext execCtx19 = execSQLJCxt;
				if(execCtx19 == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				
				synchronized(execCtx19)
				  {
				   RTStatement _SJ_p_stmt = execCtx19.registerStatement(connCtx19, ExplainerStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 10);
				   try{
				    _SJ_p_stmt.setString(1, OWNER19);
				    _SJ_p_stmt.setString(2, NAME19);
				    iter19 = new EPIter1019(execCtx19.executeQuery(), execCtx19.getFetchSize(), execCtx19.getMaxRows());
				   } finally
				     { execCtx19.releaseStatement(); }
				  }
				rs = iter19.getResultSet();//19
				break;

			// Expects {DBNAME, TSNAME} and, like case 14, binds TSNAME first, at profile index 11.
			case 22: 
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
				final String DBNAME22;
				final String TSNAME22;
				DBNAME22 = (String)hostVars[0];
				TSNAME22 = (String)hostVars[1];
				EPIter1022 iter22 = null;
				ConnectionContext connCtx22 = sqljCxt;
				if(connCtx22 == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				
				ExecutionContext execCtx22 = execSQLJCxt;
				if(execCtx22 == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				
				synchronized(execCtx22)
				  {
				   RTStatement _SJ_p_stmt = execCtx22.registerStatement(connCtx22, ExplainerStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 11);
				   try{
				    _SJ_p_stmt.setString(1, TSNAME22);
				    _SJ_p_stmt.setString(2, DBNAME22);
				    iter22 = new EPIter1022(execCtx22.executeQuery(), execCtx22.getFetchSize(), execCtx22.getMaxRows());
				   } finally
				     { execCtx22.releaseStatement(); }
				  }
				rs = iter22.getResultSet();//22
				break;
				

			// Profile index 12; reuses TBCREATOR and TBNAME and binds them in array order.
			case 23:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
				TBCREATOR = (String)hostVars[0];
				TBNAME = (String)hostVars[1];
				EPIter1023 iter23 = null;
				ConnectionContext connCtx23 = sqljCxt;
				if(connCtx23 == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				
				ExecutionContext execCtx23 = execSQLJCxt;
				if(execCtx23 == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				
				synchronized(execCtx23)
				  {
				   RTStatement _SJ_p_stmt = execCtx23.registerStatement(connCtx23, ExplainerStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 12);
				   try{
				    _SJ_p_stmt.setString(1, TBCREATOR);
				    _SJ_p_stmt.setString(2, TBNAME);
				    iter23 = new EPIter1023(execCtx23.executeQuery(), execCtx23.getFetchSize(), execCtx23.getMaxRows());
				   } finally
				     { execCtx23.releaseStatement(); }
				  }
				rs = iter23.getResultSet();//23
				break;


			// Profile index 13; same inputs and bind order as case 23, but a different profile
			// entry and iterator.
			case 24:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
				TBCREATOR = (String)hostVars[0];
				TBNAME = (String)hostVars[1];
				EPIter1024 iter24 = null;
				ConnectionContext connCtx24 = sqljCxt;
				if(connCtx24 == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				
				ExecutionContext execCtx24 = execSQLJCxt;
				if(execCtx24 == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				
				synchronized(execCtx24)
				  {
				   RTStatement _SJ_p_stmt = execCtx24.registerStatement(connCtx24, ExplainerStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 13);
				   try{
				    _SJ_p_stmt.setString(1, TBCREATOR);
				    _SJ_p_stmt.setString(2, TBNAME);
				    iter24 = new EPIter1024(execCtx24.executeQuery(), execCtx24.getFetchSize(), execCtx24.getMaxRows());
				   } finally
				     { execCtx24.releaseStatement(); }
				  }
				rs = iter24.getResultSet();//24
				break;
				

			// Two strings only, at profile index 14, yet its cursor is read through EPIter1011,
			// the same iterator class as case 11.
			case 27:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
				TBOWNER = (String)hostVars[0];
				TBNAME = (String)hostVars[1];
				EPIter1011 iter27 = null;
				ConnectionContext connCtx27 = sqljCxt;
				if(connCtx27 == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				
				ExecutionContext execCtx27 = execSQLJCxt;
				if(execCtx27 == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				
				synchronized(execCtx27)
				  {
				   RTStatement _SJ_p_stmt = execCtx27.registerStatement(connCtx27, ExplainerStaticSQLExecutorImplV10_SJProfileKeys.getKey(0), 14);
				   try{
				    _SJ_p_stmt.setString(1, TBOWNER);
				    _SJ_p_stmt.setString(2, TBNAME);
				    iter27 =  new EPIter1011(execCtx27.executeQuery(), execCtx27.getFetchSize(), execCtx27.getMaxRows());
				   } finally
				     { execCtx27.releaseStatement(); }
				  }
				rs = iter27.getResultSet();//27
				break;
			}
	}

	
	/**
	 * Used for checking the sqlNo and host variables. If checking failed, OSCSQLException will be thrown.
	 * @param sqlNo
	 * @param hostVarTypes 
	 * @param hostVars
	 * @return boolean
	 * @throws OSCSQLException 
	 */
	private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws OSCSQLException {
		final String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		// Only the upper bound is checked: because size is 28, sqlNo 28 or more is rejected. Null
		// arrays pass, and lengths are compared only when both arrays are present: 2 values with 3
		// types fails, while 2 values with null types passes.
		if(sqlNo >= size) { //fail the checking.
			DAConst.traceOnly(className, methodName, "SQL number exceeds the number of SQLs in the static SQL executor.sqlNo is: " + sqlNo);
			throw new OSCSQLException(null, new OSCMessage("04010203"));
		}
		
		if(hostVars != null && hostVarTypes != null && hostVars.length != hostVarTypes.length){
			DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement.Length of input parameters and parameter types are not same");
			throw new OSCSQLException(null, new OSCMessage("04010204"));
		}
		
		
		// Reaching here means both checks passed; callers do not use the value.
		return true;
	}
	
	/**
	 * Used for checking the sqlNo and host variables. If checking failed, OSCSQLException will be thrown.
	 * @param sqlNo
	 * @param hostVarTypes 
	 * @param hostVars
	 * @return boolean
	 * @throws OSCSQLException 
	 */
	private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber) throws OSCSQLException {
		final String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";
	
		// Every case needs both arrays non-null, and the value count must equal what the case
		// reads, for example 3 for cases 11 and 16. Since checkInputGeneral already matched the
		// two lengths, the types array then has that count too.
		if(hostVars == null || hostVarTypes== null){
			DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement.The parameter, which should not be null, is null.");
			throw new OSCSQLException(null, new OSCMessage("04010206"));
		}
		else if(hostVars.length != hostVarnumber){
			DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement.Input parameter's number doesn't match the host variable's number.");
			throw new OSCSQLException(null, new OSCMessage("04010205"));
		}
		
		return true;
	}

	
	//for SP's update. Not implemented.
	@Override
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException, OSCSQLException {
		// Updates are not offered by this executor; callers get UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}

	/**
	 * Stored procedure calls are not offered either and throw UnsupportedOperationException.
	 */
	@Override
	public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas, ParaType[] outParaTypes, Object[] outParas) {
		throw new UnsupportedOperationException();
	}

	
	
	/**
	 * Moves to the next result set of the last statement run on the shared execution context.
	 */
	@Override
	public ResultSet getNextResultSet() throws OSCSQLException{
		final String methodName = "getNextResultSet()";
		DAConst.entryTraceOnly(className, methodName, "");

		ResultSet retValue = null;

		try {
			// Before any query, execSQLJCxt is null, so the method returns null without touching
			// the database.
			if (execSQLJCxt != null) {
				
				// rs takes the returned value, null included, so close later sees only the newest
				// value.
				rs = execSQLJCxt.getNextResultSet();

				if (rs != null) {
					retValue = rs;
				}
			}
		} catch (SQLException sqlEx) {
			DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
			// Wrapped like query failures, keeping the driver's error code and SQL state.
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
		}

		DAConst.exitTraceOnly(className, methodName, "");

		return retValue;
	}
	
	
	
	@Override
	public void close() {
		final String methodName = "close()";
		DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");
		
		// The inner finally closes the SQLJ context even when closing rs throws; either
		// SQLException is only traced and logged as a warning, so close never passes it on.
		try {
			try {
				if (rs != null) {
					rs.close();
				}
			} finally {
				if (sqljCxt != null) {
					// With false, the SQLJ context is closed but the underlying JDBC connection
					// stays open.
					sqljCxt.close(false);
				}
			}
		} catch (SQLException sqlEx) {
			DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close SQL executor.");
			DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
		}
		finally {
			// Runs on every path, leaving rs, connection and both contexts null even when a close
			// call failed.
			rs = null;
			connection = null;
			sqljCxt = null;
			execSQLJCxt = null;
		}

		DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
	}
}
