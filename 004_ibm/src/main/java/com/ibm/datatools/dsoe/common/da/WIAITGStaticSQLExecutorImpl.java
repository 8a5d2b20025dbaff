/*
 * Runs a fixed, numbered set of static SQLJ statements over one JDBC connection; each number is
 * 1-based, indexes the statement texts from WIASQLs and picks a hard-coded branch that binds host
 * variables to a pre-registered profile statement. Public entry points validate input, trace, call
 * the inherited checkConditions, then call a private body method. A SQLException with code -4498
 * whose class DSOECommon.isClientRerouteException accepts leads to one rerun of the body; other
 * failures are wrapped in OSCSQLException. The connection context, its execution context and the
 * last result set live in fields shared by all calls, built lazily by the body methods and cleared
 * by close.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.profile.RTStatement;

/**
 * Queries, single updates and batched updates are served by statement number; the stored procedure
 * entry point is not supported here.
 */
public class WIAITGStaticSQLExecutorImpl extends SQLExecutorImpl implements BatchStaticSQLExecutor
{
		private static final String className = WIAITGStaticSQLExecutorImpl.class.getName();
		
		/**
		 * Statement texts loaded once at class initialization; statement number n maps to sqls[n -
		 * 1].
		 */
		private static final String[] sqls = WIASQLs.getSqls();
		
		/**
		 * One more than the number of texts, so checkInputGeneral's test sqlNo >= size refuses
		 * numbers above the last text: with 80 texts size is 81, so 80 passes and 81 is refused.
		 */
		private static final int size = sqls.length + 1;
		
		/**
		 * Statement kinds handed to checkConditions: SELECT from executeQuery and NON_SELECT from
		 * executeUpdate.
		 */
		private static int SELECT = 1;
		private static int NON_SELECT = 2;
		private static int STORED_PROC = 3; // stored procedure
		
 		@SuppressWarnings("unused")
		WIAITGSQLJContext sqljCxt = null;
 		
 		@SuppressWarnings("unused")
		ExecutionContext execSQLJCxt = null;
		/**
		 * Leaves the connection unset here; setConnection can supply it later.
		 */
		public WIAITGStaticSQLExecutorImpl(){}
	
		public WIAITGStaticSQLExecutorImpl(Connection conn){
			super(conn);
		}
		
		public void setConnection (Connection conn){
			// close runs first because it resets connection to null; assigning afterwards keeps
			// the new connection, and since the contexts built on the old one were dropped, the
			// next statement builds fresh ones on conn.
			close();
			this.connection = conn;
		}
		
		public String getSQLStatement(int sqlNo){
			// No range check here: 1 returns sqls[0], while 0 or a number above the list length
			// throws ArrayIndexOutOfBoundsException.
			return sqls[sqlNo - 1];
		}
		
		/**
		 * Result set of the latest query or of getNextResultSet; executeQuery returns it and close
		 * closes it.
		 */
		private ResultSet rs;
		
 		/**
 		 * Runs the query for sqlNo and leaves its result set in rs for the caller to return. A
 		 * case with parameters unboxes them, registers its statement slot under profile key 0,
 		 * binds the markers, executes, wraps the cursor in a typed iterator and keeps only that
 		 * iterator's JDBC result set.
 		 */
 		private void executeQueryBody(int sqlNo, ParaType hostVarTypes[], Object hostVars[]) throws SQLException, OSCSQLException
 		{

	// The first call after construction, setConnection or close builds both contexts from the
	// current connection field; later calls reuse them.
	if(sqljCxt == null)
		sqljCxt =
			new WIAITGSQLJContext(connection);		
	if(execSQLJCxt == null)
	  execSQLJCxt = sqljCxt.getExecutionContext();
		// Only the numbers listed below run here; any other number reaches default, which leaves
		// rs holding whatever the previous query or getNextResultSet put there.
		switch(sqlNo){
			case 34 : 
		{
		// Throws OSCSQLException with message 04010206 when either array is null, before
		// hostVars[0] is read.
		checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
		// The first value must be an Integer: another type throws ClassCastException, and null
		// throws NullPointerException on unboxing.
		int hv0 = ((Integer)hostVars[0]).intValue();
		WIAITGIter2 iter2;
		final sqlj.runtime.ConnectionContext connCtx = sqljCxt;
		// Both contexts were assigned just above, so these checks fire only if construction or
		// getExecutionContext produced null; the raise methods turn that into an SQLJ runtime
		// error.
		if(connCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
		final sqlj.runtime.ExecutionContext execCtx = execSQLJCxt;
		if(execCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
		// The execution context carries the one statement currently registered, so registering,
		// binding, executing and releasing are done under its lock to keep another thread from
		// interleaving on the shared context.
		synchronized(execCtx)
		{
			RTStatement stmt;
			// Statement slot 0 of profile key 0 belongs to number 34; each query number below has
			// its own slot, 0 through 10.
			stmt = execCtx.registerStatement(connCtx, WIAITGStaticSQLExecutorImpl_SJProfileKeys.getKey(0),0);
			
			try
			{
				stmt.setInt(1, hv0);
				// The iterator receives the execution context's fetch size and max rows together
				// with the cursor.
				iter2 = new WIAITGIter2(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
				
			}
			finally
			{
				// In finally so the registration does not stay open when binding or execution
				// throws.
				execCtx.releaseStatement();
			}
			
		}
		
		// rs takes the iterator's JDBC result set; the iterator object itself is not kept after
		// this block.
		rs = (ResultSet)iter2.getResultSet();
		break;
		}

			case 35 : 
		{
		// Number 35 has no host variables: checkInputSpecial is not called, so null arrays pass,
		// and the registered statement is not needed.
		WIAITGIter3 iter3;
		final sqlj.runtime.ConnectionContext connCtx = sqljCxt;
		if(connCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
		final sqlj.runtime.ExecutionContext execCtx = execSQLJCxt;
		if(execCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
		synchronized(execCtx)
		{
			// The returned RTStatement is ignored because nothing is bound.
			execCtx.registerStatement(connCtx, WIAITGStaticSQLExecutorImpl_SJProfileKeys.getKey(0),1);
			
			try
			{
				iter3 = new WIAITGIter3(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
				
			}
			finally
			{
				execCtx.releaseStatement();
			}
			
		}
		
		rs = (ResultSet)iter3.getResultSet();
		break;
		}

			case 38 : 
		{
		checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
		int hv0 = ((Integer)hostVars[0]).intValue();
		WIAITGIter5 iter5;
		final sqlj.runtime.ConnectionContext connCtx = sqljCxt;
		if(connCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
		final sqlj.runtime.ExecutionContext execCtx = execSQLJCxt;
		if(execCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
		synchronized(execCtx)
		{
			RTStatement stmt;
			stmt = execCtx.registerStatement(connCtx, WIAITGStaticSQLExecutorImpl_SJProfileKeys.getKey(0),3);
			
			try
			{
				// The same value fills all three markers, so callers pass one integer; number 40
				// does the same with slot 2 and another iterator type.
				stmt.setInt(1, hv0);
				stmt.setInt(2, hv0);
				stmt.setInt(3, hv0);
				iter5 = new WIAITGIter5(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
				
			}
			finally
			{
				execCtx.releaseStatement();
			}
			
		}
		
		rs = (ResultSet)iter5.getResultSet();
		break;
		}

			case 40 : 
		{
		checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
		int hv0 = ((Integer)hostVars[0]).intValue();
		WIAITGIter4 iter4;
		final sqlj.runtime.ConnectionContext connCtx = sqljCxt;
		if(connCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
		final sqlj.runtime.ExecutionContext execCtx = execSQLJCxt;
		if(execCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
		synchronized(execCtx)
		{
			RTStatement stmt;
			stmt = execCtx.registerStatement(connCtx, WIAITGStaticSQLExecutorImpl_SJProfileKeys.getKey(0),2);
			
			try
			{
				stmt.setInt(1, hv0);
				stmt.setInt(2, hv0);
				stmt.setInt(3, hv0);
				iter4 = new WIAITGIter4(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
				
			}
			finally
			{
				execCtx.releaseStatement();
			}
			
		}
		
		rs = (ResultSet)iter4.getResultSet();
		break;
		}

			case 53 : 
		{
		checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
		int hv0 = ((Integer)hostVars[0]).intValue();
		// Numbers 53 and 54 each bind one integer to marker 1, using slots 4 and 5 and different
		// iterator types.
		WIAITGIter7 iter7;
		final sqlj.runtime.ConnectionContext connCtx = sqljCxt;
		if(connCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
		final sqlj.runtime.ExecutionContext execCtx = execSQLJCxt;
		if(execCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
		synchronized(execCtx)
		{
			RTStatement stmt;
			stmt = execCtx.registerStatement(connCtx, WIAITGStaticSQLExecutorImpl_SJProfileKeys.getKey(0),4);
			
			try
			{
				stmt.setInt(1, hv0);
				iter7 = new WIAITGIter7(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
				
			}
			finally
			{
				execCtx.releaseStatement();
			}
			
		}
		
		rs = (ResultSet)iter7.getResultSet();
		break;
		}

			case 54 : 
		{
		checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
		int hv0 = ((Integer)hostVars[0]).intValue();
		WIAITGIter8 iter8;
		final sqlj.runtime.ConnectionContext connCtx = sqljCxt;
		if(connCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
		final sqlj.runtime.ExecutionContext execCtx = execSQLJCxt;
		if(execCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
		synchronized(execCtx)
		{
			RTStatement stmt;
			stmt = execCtx.registerStatement(connCtx, WIAITGStaticSQLExecutorImpl_SJProfileKeys.getKey(0),5);
			
			try
			{
				stmt.setInt(1, hv0);
				iter8 = new WIAITGIter8(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
				
			}
			finally
			{
				execCtx.releaseStatement();
			}
			
		}
		
		rs = (ResultSet)iter8.getResultSet();
		break;
		}

			case 66 : 
		{
		checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
		int hv0 = ((Integer)hostVars[0]).intValue();
		WIAITGIter10 iter10;
		final sqlj.runtime.ConnectionContext connCtx = sqljCxt;
		if(connCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
		final sqlj.runtime.ExecutionContext execCtx = execSQLJCxt;
		if(execCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
		synchronized(execCtx)
		{
			RTStatement stmt;
			stmt = execCtx.registerStatement(connCtx, WIAITGStaticSQLExecutorImpl_SJProfileKeys.getKey(0),6);
			
			try
			{
				// The single integer fills every marker from 1 to 10.
				stmt.setInt(1, hv0);
				stmt.setInt(2, hv0);
				stmt.setInt(3, hv0);
				stmt.setInt(4, hv0);
				stmt.setInt(5, hv0);
				stmt.setInt(6, hv0);
				stmt.setInt(7, hv0);
				stmt.setInt(8, hv0);
				stmt.setInt(9, hv0);
				stmt.setInt(10, hv0);
				iter10 = new WIAITGIter10(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
				
			}
			finally
			{
				execCtx.releaseStatement();
			}
			
		}
		
		rs = (ResultSet)iter10.getResultSet();
		break;
		}

			case 71 : 
		{
		checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
		// Two integers, bound to markers 1 and 2 in array order.
		int SESSION_ID = ((Integer)hostVars[0]).intValue();
		int STMT_ID = ((Integer)hostVars[1]).intValue();
		WIAITGIter71 iter71;
		final sqlj.runtime.ConnectionContext connCtx = sqljCxt;
		if(connCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
		final sqlj.runtime.ExecutionContext execCtx = execSQLJCxt;
		if(execCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
		synchronized(execCtx)
		{
			RTStatement stmt;
			stmt = execCtx.registerStatement(connCtx, WIAITGStaticSQLExecutorImpl_SJProfileKeys.getKey(0),7);
			
			try
			{
				stmt.setInt(1, SESSION_ID);
				stmt.setInt(2, STMT_ID);
				iter71 = new WIAITGIter71(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
				
			}
			finally
			{
				execCtx.releaseStatement();
			}
			
		}
		
		rs = (ResultSet)iter71.getResultSet();
		break;
		}

			case 72 : 
		{
		checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
		int SESSION_ID = ((Integer)hostVars[0]).intValue();
		// Strings are cast without conversion; a null entry is passed to setString as null.
		String NAME = (String)hostVars[1];
		String CREATOR = (String)hostVars[2];
		String COL_NAME = (String)hostVars[3];
		WIAITGIter72 iter72;
		final sqlj.runtime.ConnectionContext connCtx = sqljCxt;
		if(connCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
		final sqlj.runtime.ExecutionContext execCtx = execSQLJCxt;
		if(execCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
		synchronized(execCtx)
		{
			RTStatement stmt;
			stmt = execCtx.registerStatement(connCtx, WIAITGStaticSQLExecutorImpl_SJProfileKeys.getKey(0),8);
			
			try
			{
				stmt.setInt(1, SESSION_ID);
				stmt.setString(2, NAME);
				stmt.setString(3, CREATOR);
				stmt.setString(4, COL_NAME);
				iter72 = new WIAITGIter72(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
				
			}
			finally
			{
				execCtx.releaseStatement();
			}
			
		}
		
		rs = (ResultSet)iter72.getResultSet();
		break;
		}

			case 73 : 
		{
		checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
		int hv0 = ((Integer)hostVars[0]).intValue();
		// Reuses the iterator type of number 38 but runs slot 9 with one marker instead of three.
		WIAITGIter5 iter5;
		final sqlj.runtime.ConnectionContext connCtx = sqljCxt;
		if(connCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
		final sqlj.runtime.ExecutionContext execCtx = execSQLJCxt;
		if(execCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
		synchronized(execCtx)
		{
			RTStatement stmt;
			stmt = execCtx.registerStatement(connCtx, WIAITGStaticSQLExecutorImpl_SJProfileKeys.getKey(0),9);
			
			try
			{
				stmt.setInt(1, hv0);
				iter5 = new WIAITGIter5(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
				
			}
			finally
			{
				execCtx.releaseStatement();
			}
			
		}
		
		rs = (ResultSet)iter5.getResultSet();
		break;
		}

			case 77 : 
		{
		// One integer followed by four strings, bound to markers 1 to 5 in the same order.
		checkInputSpecial(sqlNo, hostVarTypes, hostVars, 5);
		int SESSION_ID = ((Integer)hostVars[0]).intValue();
		String NAME = (String)hostVars[1];
		String CREATOR = (String)hostVars[2];
		String TNAME = (String)hostVars[3];
		String TCREATOR = (String)hostVars[4];
		WIAITGIter1 iter1;
		final sqlj.runtime.ConnectionContext connCtx = sqljCxt;
		if(connCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
		final sqlj.runtime.ExecutionContext execCtx = execSQLJCxt;
		if(execCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
		synchronized(execCtx)
		{
			RTStatement stmt;
			stmt = execCtx.registerStatement(connCtx, WIAITGStaticSQLExecutorImpl_SJProfileKeys.getKey(0),10);
			
			try
			{
				stmt.setInt(1, SESSION_ID);
				stmt.setString(2, NAME);
				stmt.setString(3, CREATOR);
				stmt.setString(4, TNAME);
				stmt.setString(5, TCREATOR);
				iter1 = new WIAITGIter1(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
				
			}
			finally
			{
				execCtx.releaseStatement();
			}
			
		}
		
		rs = (ResultSet)iter1.getResultSet();
		break;
		}

		default:
			break;
		}
 }

		
 		public ResultSet executeQuery(int sqlNo, ParaType hostVarTypes[], Object hostVars[])
			throws ConnectionFailException, OSCSQLException
		{
			String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
						
			// Runs before the trace and checkConditions because both index sqls[sqlNo - 1]; a
			// number above the list is refused with 04010203 instead of an array index error.
			checkInputGeneral(sqlNo, hostVarTypes, hostVars);
			
			if(DAConst.isTraceEnabled())
				DAConst.entryTraceOnly(className, methodName,"Starts to execute the SQL statement:\n" + sqls[sqlNo - 1] + ". Parameters: " + getArrayString(hostVars) + ". Parameter types: " + getArrayString(hostVarTypes));

			// Inherited check on the statement text with kind SELECT, done before anything is
			// executed.
			checkConditions(sqls[sqlNo - 1], SELECT);
              
	    	try
			{ 
	    		executeQueryBody(sqlNo, hostVarTypes,  hostVars);
	    	}
	    	catch(SQLException sqlEx)
			{
				// Reruns once only when the code is -4498 and the class string, which
				// getClass().toString() gives as "class " plus the name, passes
				// DSOECommon.isClientRerouteException; the rerun reuses the existing contexts
				// through the same lazy path.
				if(sqlEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString())){
					
					if(DAConst.isTraceEnabled())
						DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
					

					try
					{	
						executeQueryBody(sqlNo, hostVarTypes,  hostVars); 
					}
					catch(SQLException e)
					{
						if(DAConst.isTraceEnabled())
							DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
						// A failed rerun is wrapped with the rerun's own error code and SQLSTATE,
						// not those of the first exception.
						throw new OSCSQLException(e, new OSCMessage("04010201"),
								e.getErrorCode(), e.getSQLState());
					}
				} else {
		    		
		    		if(DAConst.isTraceEnabled())
		    			DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
		    		
		    		// Any other SQLException becomes OSCSQLException with message 04010201,
		    		// carrying the driver's error code and SQLSTATE.
		    		throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), 
		    				sqlEx.getErrorCode(), sqlEx.getSQLState());
				}
	    	}
					
			if(DAConst.isTraceEnabled())
				DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
	
			// The same object stays in rs and close will close it, so callers must finish reading
			// before close or setConnection.
			return rs;	
			
		}
		/**
		 * Returns true or throws. The array lengths are compared only when both arrays are
		 * non-null, so a null array passes here; for example 2 types with 3 values throws
		 * 04010204.
		 */
		private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws OSCSQLException
		{
			String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
			
			if(sqlNo >= size)
			{
				if(DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName,"SQL number exceeds the number of SQLs in the static SQL executor."
								+ "sqlNo is: " + sqlNo);
				
				throw new OSCSQLException(null, new OSCMessage("04010203"));
			}

			if((hostVars != null && hostVarTypes != null) && (hostVars.length != hostVarTypes.length))
	    	{

	    		if(DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName,"Fails to execute the SQL statement.Length of input parameters and parameter types are not same");
	    		
	    		throw new OSCSQLException(null, new OSCMessage("04010204"));
	    	}
			
			return true;
		}
		
		/**
		 * Called by each case that reads host variables; returns true or throws 04010206 when
		 * either array is null.
		 */
		private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber) throws OSCSQLException
		{
			String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";
			
			if(hostVars == null || hostVarTypes == null)
			{
				if(DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName,"Fails to execute the SQL statement."
							+"The parameter, which should not be null, is null.");
				throw new OSCSQLException(null, new OSCMessage("04010206"));
			}
			
			
			return true;
		}
		
		//batch update
		public void executeBatchUpdate(int sqlNo, ParaType hostVarTypes[],  Object hostVars[])
				throws ConnectionFailException, OSCSQLException
		{
			// This entry does not call checkInputGeneral or checkConditions, so when tracing is on
			// sqlNo must already be a valid 1-based number, because the trace line indexes
			// sqls[sqlNo - 1].
			String methodName = "executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
			
			if(DAConst.isTraceEnabled())
				DAConst.entryTraceOnly(className, methodName,"Starts to execute the SQL statement:\n" + sqls[sqlNo - 1] + ". Parameters: " + getArrayString(hostVars) + ". Parameter types: " + getArrayString(hostVarTypes));
			
			try{
				executeBatchUpdateBody(sqlNo, hostVarTypes,  hostVars); 
			}
			catch(SQLException sqlEx)
			{
				// Checks the top exception first; a rerun rebuilds the whole batch from hostVars,
				// so every row is queued and sent again.
				if(sqlEx.getErrorCode()==-4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString())){
						if(DAConst.isTraceEnabled())
							DAConst.traceOnly(className, methodName, "sqlEx.getErrorCode() == -4498, re-run the statement");
						
			
						try{	
							executeBatchUpdateBody(sqlNo, hostVarTypes,  hostVars); 
						}
						catch(SQLException e){
							if(DAConst.isTraceEnabled())
								DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
							throw new OSCSQLException(e, new OSCMessage("04010201"),
									e.getErrorCode(), e.getSQLState());}	
						
						
				}else{
					// the reroute error of a batch may be chained behind the batch exception
					SQLException nextSQLEx = sqlEx.getNextException();	
					// Only the first chained exception is examined; a -4498 further down the chain
					// is handled as an ordinary failure.
					if(nextSQLEx!=null){
						
						if(nextSQLEx.getErrorCode()==-4498 && DSOECommon.isClientRerouteException(nextSQLEx.getClass().toString())){
							if(DAConst.isTraceEnabled())
								DAConst.traceOnly(className, methodName, "nextSQLEx.getErrorCode() == -4498, re-run the statement");
				
							try{	
								executeBatchUpdateBody(sqlNo, hostVarTypes,  hostVars); 						
							} catch(SQLException e){
								if(DAConst.isTraceEnabled())
									DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
								throw new OSCSQLException(e, new OSCMessage("04010201"),
										e.getErrorCode(), e.getSQLState());}
							
				    	}else{
				    		if(DAConst.isTraceEnabled())
				    			DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
				    		// The top-level exception is the one wrapped, even though a different
				    		// next exception exists.
				    		throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
				    				sqlEx.getErrorCode(), sqlEx.getSQLState());
				    		}
							
					}else{
			    		if(DAConst.isTraceEnabled())
			    			DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
			    		throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
			    				sqlEx.getErrorCode(), sqlEx.getSQLState());
					}	    	
				}
			}
						
			DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		}

		/**
		 * Each row is a run of batchLength consecutive values in hostVars, where batchLength is
		 * the number of parameter types given for one row.
		 */
		private void executeBatchUpdateBody(int sqlNo, ParaType hostVarTypes[],  Object hostVars[]) throws SQLException{
			if(sqljCxt == null)
				sqljCxt =
				  new WIAITGSQLJContext(connection);
				
			if(execSQLJCxt == null)
				execSQLJCxt = sqljCxt.getExecutionContext();
			// Batching is turned on before any row, so each executeUpdate below is queued rather
			// than sent; executeBatch after the switch sends them together.
			execSQLJCxt.setBatching(true);
			try {
			int batchLength = hostVarTypes.length;
			// Example: 2 types and 6 values give batchCount 3, and row i reads hostVars[2i] and
			// hostVars[2i + 1]; with 7 values the seventh is dropped by integer division. A null
			// hostVarTypes throws NullPointerException and an empty one ArithmeticException,
			// before any row is queued.
			int batchCount = hostVars.length / batchLength;
			switch(sqlNo){
		// Number 67: each row is a Double then an Integer, bound to markers 1 and 2 of slot 11.
		case 67 : 		for(int i=0; i<batchCount; i++){
		double hv0 = ((Double)hostVars[i*batchLength+0]).doubleValue();
		int hv1 = ((Integer)hostVars[i*batchLength+1]).intValue();
			final sqlj.runtime.ConnectionContext connCtx = sqljCxt;
		if(connCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
		final sqlj.runtime.ExecutionContext execCtx = execSQLJCxt;
		if(execCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
		synchronized(execCtx)
		{
			RTStatement stmt;
			stmt = execCtx.registerStatement(connCtx, WIAITGStaticSQLExecutorImpl_SJProfileKeys.getKey(0),11);
			
			try
			{
				stmt.setDouble(1, hv0);
				stmt.setInt(2, hv1);
				execCtx.executeUpdate();
				
			}
			finally
			{
				execCtx.releaseStatement();
			}
			
		}

				}
			break;

		// Number 68: each row is a String then an Integer, bound to markers 1 and 2 of slot 12.
		case 68 : 		for(int i=0; i<batchCount; i++){
		String REASON = (String)hostVars[i*batchLength+0];
		int ID = ((Integer)hostVars[i*batchLength+1]).intValue();
			final sqlj.runtime.ConnectionContext connCtx = sqljCxt;
		if(connCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
		final sqlj.runtime.ExecutionContext execCtx = execSQLJCxt;
		if(execCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
		synchronized(execCtx)
		{
			RTStatement stmt;
			stmt = execCtx.registerStatement(connCtx, WIAITGStaticSQLExecutorImpl_SJProfileKeys.getKey(0),12);
			
			try
			{
				stmt.setString(1, REASON);
				stmt.setInt(2, ID);
				execCtx.executeUpdate();
				
			}
			finally
			{
				execCtx.releaseStatement();
			}
			
		}

				}
			break;

				default:

					break;
			}
			// Sends the queued rows; for any other sqlNo nothing was queued before this call.
			execSQLJCxt.executeBatch();
			} finally {
			// Runs even when an earlier step throws, so batching is off again in the shared
			// context. The retry path enables it again at its start anyway.
			execSQLJCxt.setBatching(false);
			}

		}

		/**
		 * Runs one update for sqlNo and returns the execution context's update count. The initial
		 * -1 is always replaced by getUpdateCount, including for an unlisted number, where no
		 * statement runs here.
		 */
		private int executeUpdateBody(int sqlNo, ParaType hostVarTypes[],  Object hostVars[]) throws SQLException, OSCSQLException{
			int retValue=-1;
			if(sqljCxt == null)
				sqljCxt =
				  new WIAITGSQLJContext(connection);
				
			if(execSQLJCxt == null)
				execSQLJCxt = sqljCxt.getExecutionContext();
			switch(sqlNo){
				case 17 : 
		{
		// Twenty-nine values: positions 0 and 1 are read as int and String, and the rest stay
		// boxed as Integer, String or Double.
		checkInputSpecial(sqlNo, hostVarTypes, hostVars, 29);
		int hv0 = ((Integer)hostVars[0]).intValue();
		String hv1 = (String)hostVars[1];
		// Boxed values are not unboxed, so a null entry does not fail at the cast and reaches the
		// wrapper setter as null.
		Integer hv2 = (Integer)hostVars[2];
		Integer hv3 = (Integer)hostVars[3];
		Integer hv4 = (Integer)hostVars[4];
		String hv5 = (String)hostVars[5];
		String hv6 = (String)hostVars[6];
		String hv7 = (String)hostVars[7];
		Integer hv8 = (Integer)hostVars[8];
		Integer hv9 = (Integer)hostVars[9];
		Integer hv10 = (Integer)hostVars[10];
		Integer hv11 = (Integer)hostVars[11];
		String hv12 = (String)hostVars[12];
		Integer hv13 = (Integer)hostVars[13];
		String hv14 = (String)hostVars[14];
		String hv15 = (String)hostVars[15];
		String hv16 = (String)hostVars[16];
		Integer hv17 = (Integer)hostVars[17];
		Integer hv18 = (Integer)hostVars[18];
		Double hv19 = (Double)hostVars[19];
		Integer hv20 = (Integer)hostVars[20];
		Integer hv21 = (Integer)hostVars[21];
		Integer hv22 = (Integer)hostVars[22];
		String hv23 = (String)hostVars[23];
		Integer hv24 = (Integer)hostVars[24];
		Integer hv25 = (Integer)hostVars[25];
		Integer hv26 = (Integer)hostVars[26];
		Integer hv27 = (Integer)hostVars[27];
		Integer hv28 = (Integer)hostVars[28];
		final sqlj.runtime.ConnectionContext connCtx = sqljCxt;
		if(connCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
		final sqlj.runtime.ExecutionContext execCtx = execSQLJCxt;
		if(execCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
		synchronized(execCtx)
		{
			RTStatement stmt;
			stmt = execCtx.registerStatement(connCtx, WIAITGStaticSQLExecutorImpl_SJProfileKeys.getKey(0),13);
			
			try
			{
				// Markers 1 to 29 take hostVars[0] to hostVars[28] in the same order.
				stmt.setInt(1, hv0);
				stmt.setString(2, hv1);
				stmt.setIntWrapper(3, hv2);
				stmt.setIntWrapper(4, hv3);
				stmt.setIntWrapper(5, hv4);
				stmt.setString(6, hv5);
				stmt.setString(7, hv6);
				stmt.setString(8, hv7);
				stmt.setIntWrapper(9, hv8);
				stmt.setIntWrapper(10, hv9);
				stmt.setIntWrapper(11, hv10);
				stmt.setIntWrapper(12, hv11);
				stmt.setString(13, hv12);
				stmt.setIntWrapper(14, hv13);
				stmt.setString(15, hv14);
				stmt.setString(16, hv15);
				stmt.setString(17, hv16);
				stmt.setIntWrapper(18, hv17);
				stmt.setIntWrapper(19, hv18);
				stmt.setDoubleWrapper(20, hv19);
				stmt.setIntWrapper(21, hv20);
				stmt.setIntWrapper(22, hv21);
				stmt.setIntWrapper(23, hv22);
				stmt.setString(24, hv23);
				stmt.setIntWrapper(25, hv24);
				stmt.setIntWrapper(26, hv25);
				stmt.setIntWrapper(27, hv26);
				stmt.setIntWrapper(28, hv27);
				stmt.setIntWrapper(29, hv28);
				
				execCtx.executeUpdate();
				
			}
			finally
			{
				execCtx.releaseStatement();
			}
			
		}

			break;
		}

		case 18 : 
		{
		// One integer then three strings, bound to markers 1 to 4 in array order.
		checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
		int hv0 = ((Integer)hostVars[0]).intValue();
		String hv1 = (String)hostVars[1];
		String hv2 = (String)hostVars[2];
		String hv3 = (String)hostVars[3];
		final sqlj.runtime.ConnectionContext connCtx = sqljCxt;
		if(connCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
		final sqlj.runtime.ExecutionContext execCtx = execSQLJCxt;
		if(execCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
		synchronized(execCtx)
		{
			RTStatement stmt;
			stmt = execCtx.registerStatement(connCtx, WIAITGStaticSQLExecutorImpl_SJProfileKeys.getKey(0),14);
			
			try
			{
				stmt.setInt(1, hv0);
				stmt.setString(2, hv1);
				stmt.setString(3, hv2);
				stmt.setString(4, hv3);
				execCtx.executeUpdate();
				
			}
			finally
			{
				execCtx.releaseStatement();
			}
			
		}

			break;
		}

		case 19 : 
		{
		checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
		// Local names start at hv1 here, but they still read hostVars[0] to hostVars[3]: three
		// strings first, then the integer for marker 4.
		String hv1 = (String)hostVars[0];
		String hv2 = (String)hostVars[1];
		String hv3 = (String)hostVars[2];
		int hv4 = ((Integer)hostVars[3]).intValue();
		final sqlj.runtime.ConnectionContext connCtx = sqljCxt;
		if(connCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
		final sqlj.runtime.ExecutionContext execCtx = execSQLJCxt;
		if(execCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
		synchronized(execCtx)
		{
			RTStatement stmt;
			stmt = execCtx.registerStatement(connCtx, WIAITGStaticSQLExecutorImpl_SJProfileKeys.getKey(0),15);
			
			try
			{
				stmt.setString(1, hv1);
				stmt.setString(2, hv2);
				stmt.setString(3, hv3);
				stmt.setInt(4, hv4);
				execCtx.executeUpdate();
				
			}
			finally
			{
				execCtx.releaseStatement();
			}
			
		}

			break;
		}

		case 20 : 
		{
		// A single integer bound to marker 1 of slot 16.
		checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
		int hv0 = ((Integer)hostVars[0]).intValue();
		final sqlj.runtime.ConnectionContext connCtx = sqljCxt;
		if(connCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
		final sqlj.runtime.ExecutionContext execCtx = execSQLJCxt;
		if(execCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
		synchronized(execCtx)
		{
			RTStatement stmt;
			stmt = execCtx.registerStatement(connCtx, WIAITGStaticSQLExecutorImpl_SJProfileKeys.getKey(0),16);
			
			try
			{
				stmt.setInt(1, hv0);
				execCtx.executeUpdate();
				
			}
			finally
			{
				execCtx.releaseStatement();
			}
			
		}

			break;
		}

		case 36 : 
		{
		// Number 36 has no host variables and no checkInputSpecial call, so null arrays are
		// accepted; slot 17's RTStatement is not kept because nothing is bound.
		final sqlj.runtime.ConnectionContext connCtx = sqljCxt;
		if(connCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
		final sqlj.runtime.ExecutionContext execCtx = execSQLJCxt;
		if(execCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
		synchronized(execCtx)
		{
			execCtx.registerStatement(connCtx, WIAITGStaticSQLExecutorImpl_SJProfileKeys.getKey(0),17);
			
			try
			{
				
				execCtx.executeUpdate();
				
			}
			finally
			{
				execCtx.releaseStatement();
			}
			
		}

			break;
		}

		case 37 : 
		{
		// Same 29-value layout and types as number 17, but bound in a different order.
		checkInputSpecial(sqlNo, hostVarTypes, hostVars, 29);
		int hv0 = ((Integer)hostVars[0]).intValue();
		String hv1 = (String)hostVars[1];
		Integer hv2 = (Integer)hostVars[2];
		Integer hv3 = (Integer)hostVars[3];
		Integer hv4 = (Integer)hostVars[4];
		String hv5 = (String)hostVars[5];
		String hv6 = (String)hostVars[6];
		String hv7 = (String)hostVars[7];
		Integer hv8 = (Integer)hostVars[8];
		Integer hv9 = (Integer)hostVars[9];
		Integer hv10 = (Integer)hostVars[10];
		Integer hv11 = (Integer)hostVars[11];
		String hv12 = (String)hostVars[12];
		Integer hv13 = (Integer)hostVars[13];
		String hv14 = (String)hostVars[14];
		String hv15 = (String)hostVars[15];
		String hv16 = (String)hostVars[16];
		Integer hv17 = (Integer)hostVars[17];
		Integer hv18 = (Integer)hostVars[18];
		Double hv19 = (Double)hostVars[19];
		Integer hv20 = (Integer)hostVars[20];
		Integer hv21 = (Integer)hostVars[21];
		Integer hv22 = (Integer)hostVars[22];
		String hv23 = (String)hostVars[23];
		Integer hv24 = (Integer)hostVars[24];
		Integer hv25 = (Integer)hostVars[25];
		Integer hv26 = (Integer)hostVars[26];
		Integer hv27 = (Integer)hostVars[27];
		Integer hv28 = (Integer)hostVars[28];
		final sqlj.runtime.ConnectionContext connCtx = sqljCxt;
		if(connCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
		final sqlj.runtime.ExecutionContext execCtx = execSQLJCxt;
		if(execCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
		synchronized(execCtx)
		{
			RTStatement stmt;
			stmt = execCtx.registerStatement(connCtx, WIAITGStaticSQLExecutorImpl_SJProfileKeys.getKey(0),18);
			
			try
			{
				// hostVars[2] to hostVars[28] fill markers 1 to 27, and the first two values, the
				// int and the String, go last to markers 28 and 29. Example: hostVars[2] binds to
				// marker 1 here but to marker 3 in number 17.
				stmt.setIntWrapper(1, hv2);
				stmt.setIntWrapper(2, hv3);
				stmt.setIntWrapper(3, hv4);
				stmt.setString(4, hv5);
				stmt.setString(5, hv6);
				stmt.setString(6, hv7);
				stmt.setIntWrapper(7, hv8);
				stmt.setIntWrapper(8, hv9);
				stmt.setIntWrapper(9, hv10);
				stmt.setIntWrapper(10, hv11);
				stmt.setString(11, hv12);
				stmt.setIntWrapper(12, hv13);
				stmt.setString(13, hv14);
				stmt.setString(14, hv15);
				stmt.setString(15, hv16);
				stmt.setIntWrapper(16, hv17);
				stmt.setIntWrapper(17, hv18);
				stmt.setDoubleWrapper(18, hv19);
				stmt.setIntWrapper(19, hv20);
				stmt.setIntWrapper(20, hv21);
				stmt.setIntWrapper(21, hv22);
				stmt.setString(22, hv23);
				stmt.setIntWrapper(23, hv24);
				stmt.setIntWrapper(24, hv25);
				stmt.setIntWrapper(25, hv26);
				stmt.setIntWrapper(26, hv27);
				stmt.setIntWrapper(27, hv28);
				stmt.setInt(28, hv0);
				stmt.setString(29, hv1);
				execCtx.executeUpdate();
				
			}
			finally
			{
				execCtx.releaseStatement();
			}
			
		}

			break;
		}

		case 58 : 
		{
		checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
		// A String then an Integer, bound to markers 1 and 2 of slot 19.
		String hv0 = (String)hostVars[0];
		int hv1 = ((Integer)hostVars[1]).intValue();
		final sqlj.runtime.ConnectionContext connCtx = sqljCxt;
		if(connCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
		final sqlj.runtime.ExecutionContext execCtx = execSQLJCxt;
		if(execCtx == null) 
			{
			sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
		synchronized(execCtx)
		{
			RTStatement stmt;
			stmt = execCtx.registerStatement(connCtx, WIAITGStaticSQLExecutorImpl_SJProfileKeys.getKey(0),19);
			
			try
			{
				stmt.setString(1, hv0);
				stmt.setInt(2, hv1);
				execCtx.executeUpdate();
				
			}
			finally
			{
				execCtx.releaseStatement();
			}
			
		}

			break;
		}

				default:
					break;
				}
			// The count is read from the shared execution context after the switch, whichever case
			// ran.
			retValue = execSQLJCxt.getUpdateCount();
			
			return retValue;
		}

		public int executeUpdate(int sqlNo, ParaType hostVarTypes[],  Object hostVars[]) 
				throws ConnectionFailException, OSCSQLException
		{
			String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

			// Same flow as executeQuery, with kind NON_SELECT; the text for the trace and the
			// check is fetched through WIASQLs.getSQL(sqlNo) rather than the cached array.
			checkInputGeneral(sqlNo, hostVarTypes, hostVars);
			
			if(DAConst.isTraceEnabled())
				DAConst.entryTraceOnly(className, methodName,"Starts to execute the SQL statement:\n" + WIASQLs.getSQL(sqlNo) + ". Parameters: " + getArrayString(hostVars) + ". Parameter types: " + getArrayString(hostVarTypes));

			checkConditions(WIASQLs.getSQL(sqlNo), NON_SELECT);
		
			// Stays -1 only when the body throws, and then this method throws too, so a caller
			// never receives it.
			int retValue = -1;
			try{
				retValue = executeUpdateBody(sqlNo, hostVarTypes,  hostVars); 
			}
			catch(SQLException sqlEx)
			{
				if(sqlEx.getErrorCode()==-4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString())){
						if(DAConst.isTraceEnabled())
							DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
						
			
						try{	
							retValue = executeUpdateBody(sqlNo, hostVarTypes,  hostVars); 
						}
						catch(SQLException e){
							if(DAConst.isTraceEnabled())
								DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
							throw new OSCSQLException(e, new OSCMessage("04010201"),
									e.getErrorCode(), e.getSQLState());}	
						
						
				}else{
					
		    		
		    		if(DAConst.isTraceEnabled())
		    			DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
		    		
		    		throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
		    				sqlEx.getErrorCode(), sqlEx.getSQLState());
		    		
				}
			}
					
			if(DAConst.isTraceEnabled())
				DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
			
			return retValue;		
		}
		
		public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas, 
				ParaType[] outParaTypes, Object[] outParas){		
			// Always throws UnsupportedOperationException; stored procedures cannot be run through
			// this executor.
			throw new UnsupportedOperationException();
		}	
		
		
		public ResultSet getNextResultSet() throws OSCSQLException
		{
			String methodName = "getNextResultSet()";
			
			if(DAConst.isTraceEnabled())
				DAConst.entryTraceOnly(className, methodName,"");

			ResultSet retValue = null;
			
			try {
				if(execSQLJCxt != null) {
					// Returns null when no statement has run since construction or close, or when
					// the context returns null; in that case rs is set to null as well, so close
					// no longer reaches the earlier result set.
					if((rs = (ResultSet) execSQLJCxt.getNextResultSet())!=null){
						retValue = rs;
					}
			
				}	
			} catch(SQLException sqlEx) {
	    		
	    		if(DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
	    		
	    		// Uses the same message 04010201 as execution failures.
	    		throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), 
	    				sqlEx.getErrorCode(), sqlEx.getSQLState());
	    	}	
			
			if(DAConst.isTraceEnabled())
				DAConst.exitTraceOnly(className, methodName, "");
			
			return retValue;
		}	
		
		//close
		public void close()
		{
			// Closes rs and then the SQLJ connection context, then clears rs, connection and both
			// contexts; later statements build their contexts from whatever connection
			// setConnection supplies.
			String methodName = "close()";
			
			if(DAConst.isTraceEnabled())
				DAConst.entryTraceOnly(className, methodName,"Starts to close the SQL executor.");
			
			try
			{
				// The result set is closed before its context. If rs.close() throws, the context
				// is still closed, and the fields are cleared below.
				try
				{
					if(rs != null)
						rs.close();
				}
				finally
				{
					// close(false) closes the SQLJ context while leaving the underlying JDBC
					// connection open; this executor only drops its reference to it.
					if(sqljCxt != null)
						sqljCxt.close(false);
				}
			}
			catch(SQLException sqlEx)
			{
				// A close failure is only traced and logged as a warning; it is not thrown to the
				// caller.
				if(DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close SQL executor.");
				
				if(DAConst.isTraceEnabled()||DAConst.isLogEnabled())
					DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
			}
			finally
			{
				// Cleared even when closing threw, so a failed close still leaves the executor
				// reset.
				rs = null;	
				
				connection = null;
				
				sqljCxt = null;
				// The execution context belongs to the closed connection context, so it is dropped
				// with it and rebuilt by the next body call.
				execSQLJCxt = null;
			}
			
			if(DAConst.isTraceEnabled())
				DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
		}		
	

}
