/*
 * Runs a fixed set of numbered static SQLJ statements over the connection field inherited from
 * SQLExecutorImpl, and wraps each SQLException from the driver as an OSCSQLException. Each public
 * execute method traces its entry and then hands off to a private body method or inline block.
 * That code builds one TPCH60SQLJContext from the connection on first use and takes its
 * ExecutionContext. Both contexts are cached in fields and shared by all later calls until close()
 * clears them. Query cursors are kept in the rs field, so executeQuery, getNextResultSet and close
 * act on the same cursor. executeQuery, executeUpdate and executeStroredProcedure also call
 * checkConditions before running anything.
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

/**
 * Maps a statement number to a registered static statement and keeps its contexts and last cursor
 * in plain instance fields, so a second call replaces the state left by the first apart from the
 * lock taken on the execution context.
 */
public class TPCH60StaticSQLExecutorImpl extends SQLExecutorImpl implements BatchStaticSQLExecutor {

	/**
	 * Passed as the class argument to every DAConst trace and log call in this class.
	 */
	private static final String className = TPCH60StaticSQLExecutorImpl.class.getName();

	/**
	 * Built lazily from the connection field by whichever execute path runs first; null means not
	 * yet built or cleared by close(), and the next call rebuilds it from the connection set at
	 * that time.
	 */
	TPCH60SQLJContext sqljCxt = null;
	/**
	 * Taken from sqljCxt on first use and reused for every later statement, update count, batch
	 * and next-result call; getNextResultSet returns null while this is still null.
	 */
	ExecutionContext execSQLJCxt = null;

	/**
	 * Cursor of the most recent query or getNextResultSet call; it is returned to the caller, but
	 * close() closes it here, and each new query or next-result call replaces the reference.
	 */
	private ResultSet rs;

	/**
	 * Supplies no connection, so setConnection has to provide one before the first statement runs.
	 */
	public TPCH60StaticSQLExecutorImpl() {

	}
	
	public TPCH60StaticSQLExecutorImpl(Connection conn) {
		super(conn);
	}		
	
	/**
	 * close() runs first so that rs, sqljCxt and execSQLJCxt, all tied to the old connection, are
	 * dropped; close() also nulls connection, which is why the assignment has to come after it,
	 * and without the close the next execute would keep using contexts built on the previous
	 * connection.
	 */
	public void setConnection(Connection conn) {		
		close();
		this.connection = conn;
	}	
	
	/**
	 * In this class the text feeds the trace messages and checkConditions; execution itself goes
	 * through the registered statement index in the body methods, not through this string.
	 */
	public String getSQLStatement(int sqlNo) {
		return TPCH60SQLs.getSQL(sqlNo);
	}
	
	/**
	 * Runs query sqlNo and returns the cursor stored in rs; a second failure after the reroute
	 * retry, or any other SQLException, is traced and rethrown as OSCSQLException carrying the
	 * driver's error code and SQLSTATE.
	 */
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException, OSCSQLException{
		String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
		// The guard keeps the statement text and the parameter strings from being concatenated
		// unless tracing is on.
		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName,"Starts to execute the SQL statement:\n" + getSQLStatement(sqlNo)+ ". Parameters: " + getArrayString(hostVars) + ". Parameter types: " + getArrayString(hostVarTypes));
		// Validation happens before any context is built, so a statement rejected here never
		// touches the connection; this path passes kind 1, executeUpdate passes 2 and
		// executeStroredProcedure passes 3.
		checkConditions(getSQLStatement(sqlNo), 1);
		try {
			executeQueryBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx1) {
			// Re-run the statement once on a -4498 client reroute
			if (sqlEx1.getErrorCode() == -4498	&& DSOECommon.isClientRerouteException(sqlEx1.getClass().toString())) {
				// The retry needs both the error code and a reroute exception class, so a -4498
				// raised by any other exception class takes the else branch and is not re-run.
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				try {
					// One more attempt only, through the same body, which reuses the cached
					// contexts unless they are null; if it fails, sqlEx2 is reported instead of
					// the first error.
					executeQueryBody(sqlNo, hostVarTypes, hostVars);
				} catch(SQLException sqlEx2) {					
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(sqlEx2, className, methodName,"Fails to execute the SQL statement.");
					throw new OSCSQLException(sqlEx2, new OSCMessage(
							"04010201"), sqlEx2.getErrorCode(), sqlEx2.getSQLState());
				}
			} else {
				// Errors that are not reroutes are not retried; because the body threw before
				// assigning rs, rs still holds whatever cursor an earlier call left.
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(sqlEx1, className, methodName,"Fails to execute the SQL statement.");
				throw new OSCSQLException(sqlEx1, new OSCMessage(
						"04010201"), sqlEx1.getErrorCode(), sqlEx1.getSQLState());
			}
		}
		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		// The method returns the shared field, not a local, so a later executeQuery or
		// getNextResultSet replaces the cursor that close() will close.
		return rs;
	}
	
	
	/**
	 * Maps sqlNo 1 to 22 onto statement indexes 0 to 21 under profile key 0, runs that statement
	 * through the shared execution context and stores the iterator's ResultSet in rs. For example,
	 * sqlNo 7 registers index 6 and wraps the cursor in TPCH60Iter7. Any other sqlNo matches no
	 * case, executes nothing and leaves rs as it was.
	 */
	private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException, OSCSQLException {
		// Built on first use and then kept, so every later call in this class shares one
		// connection context until close() or setConnection clears it.
		if(sqljCxt == null) {
			sqljCxt = new TPCH60SQLJContext(connection);
		}

		// Taken from the connection context so that statement registration here shares one
		// execution state with the update counts, batching and next-result calls elsewhere in the
		// class.
		if(execSQLJCxt == null){
			execSQLJCxt = sqljCxt.getExecutionContext();
		}
	
        switch(sqlNo){
            case 1 : {
                // Each case copies the fields into locals and checks them; a null context is
                // routed to the runtime's raise_NULL_CONN_CTX or raise_NULL_EXEC_CTX instead of
                // reaching registerStatement.
                ConnectionContext connCtx = sqljCxt;
                if(connCtx == null) {
                  RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                ExecutionContext execCtx = execSQLJCxt;
                if(execCtx == null) {
                  RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                TPCH60Iter1 iter = null;
                // Registration, execution and release happen under one lock on the execution
                // context, because registerStatement puts the current statement into that shared
                // context; without the lock, another thread using the same context could run or
                // release the wrong statement.
                synchronized(execCtx) {
                  // Uses statement index sqlNo - 1, so sqlNo 1 runs index 0; renumbering the cases
                  // without the indexes would run a different statement from the one
                  // getSQLStatement reports for that number.
                  execCtx.registerStatement(connCtx, TPCH60StaticSQLExecutorImpl_SJProfileKeys.getKey(0), 0);

                  try {
                    iter = new TPCH60Iter1(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
                  } finally {
                    execCtx.releaseStatement();
                  }
                }

                // Read outside the lock; iter is non-null here because a failing executeQuery
                // throws before this line is reached.
                rs = iter.getResultSet();
                break;
            }
            // Cases 2 to 22 repeat case 1 with the next index and iterator class: sqlNo n
            // registers index n - 1 and builds the matching TPCH60Iter class.
            case 2 : {
                ConnectionContext connCtx = sqljCxt;
                if(connCtx == null) {
                  RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                ExecutionContext execCtx = execSQLJCxt;
                if(execCtx == null) {
                  RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                TPCH60Iter2 iter = null;
                synchronized(execCtx) {
                  execCtx.registerStatement(connCtx, TPCH60StaticSQLExecutorImpl_SJProfileKeys.getKey(0), 1);

                  try {
                    iter = new TPCH60Iter2(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
                  } finally {
                    execCtx.releaseStatement();
                  }
                }
                rs = iter.getResultSet();

            	break;
            }
            case 3 : {
                ConnectionContext connCtx = sqljCxt;
                if(connCtx == null) {
                  RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                ExecutionContext execCtx = execSQLJCxt;
                if(execCtx == null) {
                  RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                TPCH60Iter3 iter = null;
                synchronized(execCtx) {
                  execCtx.registerStatement(connCtx, TPCH60StaticSQLExecutorImpl_SJProfileKeys.getKey(0), 2);

                  try {
                    iter = new TPCH60Iter3(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
                  } finally {
                    execCtx.releaseStatement();
                  }
                }
                rs = iter.getResultSet();

            	break;
            }
            case 4 : {
                ConnectionContext connCtx = sqljCxt;
                if(connCtx == null) {
                  RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                ExecutionContext execCtx = execSQLJCxt;
                if(execCtx == null) {
                  RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                TPCH60Iter4 iter = null;
                synchronized(execCtx) {
                  execCtx.registerStatement(connCtx, TPCH60StaticSQLExecutorImpl_SJProfileKeys.getKey(0), 3);

                  try {
                    iter = new TPCH60Iter4(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
                  } finally {
                    execCtx.releaseStatement();
                  }
                }
                rs = iter.getResultSet();

            	break;
            }
            case 5 : {
                ConnectionContext connCtx = sqljCxt;
                if(connCtx == null) {
                  RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                ExecutionContext execCtx = execSQLJCxt;
                if(execCtx == null) {
                  RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                TPCH60Iter5 iter = null;
                synchronized(execCtx) {
                  execCtx.registerStatement(connCtx, TPCH60StaticSQLExecutorImpl_SJProfileKeys.getKey(0), 4);

                  try {
                    iter = new TPCH60Iter5(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
                  } finally {
                    execCtx.releaseStatement();
                  }
                }
                rs = iter.getResultSet();

            	break;
            }
            case 6 : {
                ConnectionContext connCtx = sqljCxt;
                if(connCtx == null) {
                  RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                ExecutionContext execCtx = execSQLJCxt;
                if(execCtx == null) {
                  RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                TPCH60Iter6 iter = null;
                synchronized(execCtx) {
                  execCtx.registerStatement(connCtx, TPCH60StaticSQLExecutorImpl_SJProfileKeys.getKey(0), 5);

                  try {
                    iter = new TPCH60Iter6(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
                  } finally {
                    execCtx.releaseStatement();
                  }
                }
                rs = iter.getResultSet();

            	break;
            }
            case 7 : {
                ConnectionContext connCtx = sqljCxt;
                if(connCtx == null) {
                  RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                ExecutionContext execCtx = execSQLJCxt;
                if(execCtx == null) {
                  RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                TPCH60Iter7 iter = null;
                synchronized(execCtx) {
                  execCtx.registerStatement(connCtx, TPCH60StaticSQLExecutorImpl_SJProfileKeys.getKey(0), 6);

                  try {
                    iter = new TPCH60Iter7(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
                  } finally {
                    execCtx.releaseStatement();
                  }
                }
                rs = iter.getResultSet();

            	break;
            }
            case 8 : {
                ConnectionContext connCtx = sqljCxt;
                if(connCtx == null) {
                  RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                ExecutionContext execCtx = execSQLJCxt;
                if(execCtx == null) {
                  RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                TPCH60Iter8 iter = null;
                synchronized(execCtx) {
                  execCtx.registerStatement(connCtx, TPCH60StaticSQLExecutorImpl_SJProfileKeys.getKey(0), 7);

                  try {
                    iter = new TPCH60Iter8(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
                  } finally {
                    execCtx.releaseStatement();
                  }
                }
                rs = iter.getResultSet();

            	break;
            }
            case 9 : {
                ConnectionContext connCtx = sqljCxt;
                if(connCtx == null) {
                  RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                ExecutionContext execCtx = execSQLJCxt;
                if(execCtx == null) {
                  RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                TPCH60Iter9 iter = null;
                synchronized(execCtx) {
                  execCtx.registerStatement(connCtx, TPCH60StaticSQLExecutorImpl_SJProfileKeys.getKey(0), 8);

                  try {
                    iter = new TPCH60Iter9(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
                  } finally {
                    execCtx.releaseStatement();
                  }
                }
                rs = iter.getResultSet();

            	break;
            }
            case 10 : {
                ConnectionContext connCtx = sqljCxt;
                if(connCtx == null) {
                  RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                ExecutionContext execCtx = execSQLJCxt;
                if(execCtx == null) {
                  RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                TPCH60Iter10 iter = null;
                synchronized(execCtx) {
                  execCtx.registerStatement(connCtx, TPCH60StaticSQLExecutorImpl_SJProfileKeys.getKey(0), 9);

                  try {
                    iter = new TPCH60Iter10(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
                  } finally {
                    execCtx.releaseStatement();
                  }
                }
                rs = iter.getResultSet();

            	break;
            }
            case 11 : {
                ConnectionContext connCtx = sqljCxt;
                if(connCtx == null) {
                  RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                ExecutionContext execCtx = execSQLJCxt;
                if(execCtx == null) {
                  RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                TPCH60Iter11 iter = null;
                synchronized(execCtx) {
                  execCtx.registerStatement(connCtx, TPCH60StaticSQLExecutorImpl_SJProfileKeys.getKey(0), 10);

                  try {
                    iter = new TPCH60Iter11(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
                  } finally {
                    execCtx.releaseStatement();
                  }
                }
                rs = iter.getResultSet();

            	break;
            }
            case 12 : {
                ConnectionContext connCtx = sqljCxt;
                if(connCtx == null) {
                  RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                ExecutionContext execCtx = execSQLJCxt;
                if(execCtx == null) {
                  RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                TPCH60Iter12 iter = null;
                synchronized(execCtx) {
                  execCtx.registerStatement(connCtx, TPCH60StaticSQLExecutorImpl_SJProfileKeys.getKey(0), 11);

                  try {
                    iter = new TPCH60Iter12(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
                  } finally {
                    execCtx.releaseStatement();
                  }
                }
                rs = iter.getResultSet();

            	break;
            }
            case 13 : {
                ConnectionContext connCtx = sqljCxt;
                if(connCtx == null) {
                  RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                ExecutionContext execCtx = execSQLJCxt;
                if(execCtx == null) {
                  RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                TPCH60Iter13 iter = null;
                synchronized(execCtx) {
                  execCtx.registerStatement(connCtx, TPCH60StaticSQLExecutorImpl_SJProfileKeys.getKey(0), 12);

                  try {
                    iter = new TPCH60Iter13(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
                  } finally {
                    execCtx.releaseStatement();
                  }
                }
                rs = iter.getResultSet();

            	break;
            }
            case 14 : {
                ConnectionContext connCtx = sqljCxt;
                if(connCtx == null) {
                  RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                ExecutionContext execCtx = execSQLJCxt;
                if(execCtx == null) {
                  RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                TPCH60Iter14 iter = null;
                synchronized(execCtx) {
                  execCtx.registerStatement(connCtx, TPCH60StaticSQLExecutorImpl_SJProfileKeys.getKey(0), 13);

                  try {
                    iter = new TPCH60Iter14(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
                  } finally {
                    execCtx.releaseStatement();
                  }
                }
                rs = iter.getResultSet();

            	break;
            }
            case 15 : {
                ConnectionContext connCtx = sqljCxt;
                if(connCtx == null) {
                  RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                ExecutionContext execCtx = execSQLJCxt;
                if(execCtx == null) {
                  RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                TPCH60Iter15 iter = null;
                synchronized(execCtx) {
                  execCtx.registerStatement(connCtx, TPCH60StaticSQLExecutorImpl_SJProfileKeys.getKey(0), 14);

                  try {
                    iter = new TPCH60Iter15(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
                  } finally {
                    execCtx.releaseStatement();
                  }
                }
                rs = iter.getResultSet();

            	break;
            }
            case 16 : {
                ConnectionContext connCtx = sqljCxt;
                if(connCtx == null) {
                  RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                ExecutionContext execCtx = execSQLJCxt;
                if(execCtx == null) {
                  RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                TPCH60Iter16 iter = null;
                synchronized(execCtx) {
                  execCtx.registerStatement(connCtx, TPCH60StaticSQLExecutorImpl_SJProfileKeys.getKey(0), 15);

                  try {
                    iter = new TPCH60Iter16(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
                  } finally {
                    execCtx.releaseStatement();
                  }
                }
                rs = iter.getResultSet();

            	break;
            }
            case 17 : {
                ConnectionContext connCtx = sqljCxt;
                if(connCtx == null) {
                  RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                ExecutionContext execCtx = execSQLJCxt;
                if(execCtx == null) {
                  RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                TPCH60Iter17 iter = null;
                synchronized(execCtx) {
                  execCtx.registerStatement(connCtx, TPCH60StaticSQLExecutorImpl_SJProfileKeys.getKey(0), 16);

                  try {
                    iter = new TPCH60Iter17(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
                  } finally {
                    execCtx.releaseStatement();
                  }
                }
                rs = iter.getResultSet();

            	break;
            }
            case 18 : {
                ConnectionContext connCtx = sqljCxt;
                if(connCtx == null) {
                  RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                ExecutionContext execCtx = execSQLJCxt;
                if(execCtx == null) {
                  RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                TPCH60Iter18 iter = null;
                synchronized(execCtx) {
                  execCtx.registerStatement(connCtx, TPCH60StaticSQLExecutorImpl_SJProfileKeys.getKey(0), 17);

                  try {
                    iter = new TPCH60Iter18(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
                  } finally {
                    execCtx.releaseStatement();
                  }
                }
                rs = iter.getResultSet();

            	break;
            }
            case 19 : {
                ConnectionContext connCtx = sqljCxt;
                if(connCtx == null) {
                  RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                ExecutionContext execCtx = execSQLJCxt;
                if(execCtx == null) {
                  RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                TPCH60Iter19 iter = null;
                synchronized(execCtx) {
                  execCtx.registerStatement(connCtx, TPCH60StaticSQLExecutorImpl_SJProfileKeys.getKey(0), 18);

                  try {
                    iter = new TPCH60Iter19(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
                  } finally {
                    execCtx.releaseStatement();
                  }
                }
                rs = iter.getResultSet();

            	break;
            }
            case 20 : {
                ConnectionContext connCtx = sqljCxt;
                if(connCtx == null) {
                  RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                ExecutionContext execCtx = execSQLJCxt;
                if(execCtx == null) {
                  RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                TPCH60Iter20 iter = null;
                synchronized(execCtx) {
                  execCtx.registerStatement(connCtx, TPCH60StaticSQLExecutorImpl_SJProfileKeys.getKey(0), 19);

                  try {
                    iter = new TPCH60Iter20(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
                  } finally {
                    execCtx.releaseStatement();
                  }
                }
                rs = iter.getResultSet();

            	break;
            }
            case 21 : {
                ConnectionContext connCtx = sqljCxt;
                if(connCtx == null) {
                  RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                ExecutionContext execCtx = execSQLJCxt;
                if(execCtx == null) {
                  RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                TPCH60Iter21 iter = null;
                synchronized(execCtx) {
                  execCtx.registerStatement(connCtx, TPCH60StaticSQLExecutorImpl_SJProfileKeys.getKey(0), 20);

                  try {
                    iter = new TPCH60Iter21(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
                  } finally {
                    execCtx.releaseStatement();
                  }
                }
                rs = iter.getResultSet();

            	break;
            }
            // Case 22 is the highest number handled, so sqlNo 23 passes through the switch with no
            // effect and no exception.
            case 22 : {
                ConnectionContext connCtx = sqljCxt;
                if(connCtx == null) {
                  RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                ExecutionContext execCtx = execSQLJCxt;
                if(execCtx == null) {
                  RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                TPCH60Iter22 iter = null;
                synchronized(execCtx) {
                  execCtx.registerStatement(connCtx, TPCH60StaticSQLExecutorImpl_SJProfileKeys.getKey(0), 21);

                  try {
                    iter = new TPCH60Iter22(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx.getMaxRows());
                  } finally {
                    execCtx.releaseStatement();
                  }
                }
                rs = iter.getResultSet();

            	break;
            }
        }   
	}

	/**
	 * Runs the update path for sqlNo with the same trace, checkConditions call, single reroute
	 * retry and OSCSQLException wrapping as executeQuery, and returns the count produced by
	 * executeUpdateBody.
	 */
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException, OSCSQLException {
		String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName,"Starts to execute the SQL statement:\n" + getSQLStatement(sqlNo)+ ". Parameters: " + getArrayString(hostVars) + ". Parameter types: " + getArrayString(hostVarTypes));
		checkConditions(getSQLStatement(sqlNo), 2);
		int retValue = -1;
		try {
			retValue =  executeUpdateBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx1) {
			// Re-run the statement once on a -4498 client reroute
			if (sqlEx1.getErrorCode() == -4498	&& DSOECommon.isClientRerouteException(sqlEx1.getClass().toString())) {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				try {
					// The retried call's count is the one returned, since the first call threw
					// before it could produce one.
					retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException sqlEx2) {
					
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(sqlEx2, className, methodName,"Fails to execute the SQL statement.");
					throw new OSCSQLException(sqlEx2, new OSCMessage(
							"04010201"), sqlEx2.getErrorCode(), sqlEx2.getSQLState());
				}
			} else {
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(sqlEx1, className, methodName,"Fails to execute the SQL statement.");
				throw new OSCSQLException(sqlEx1, new OSCMessage(
						"04010201"), sqlEx1.getErrorCode(), sqlEx1.getSQLState());
			}
		}
		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		return retValue;
	}
	
	/**
	 * Builds the contexts from the connection field if they are null, then returns the update
	 * count currently held by the shared execution context.
	 */
	private int executeUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException, OSCSQLException{
		int retValue = -1;		
		if(this.sqljCxt == null) {
			this.sqljCxt = new TPCH60SQLJContext(this.connection);
		}

		if(this.execSQLJCxt == null){
			this.execSQLJCxt = sqljCxt.getExecutionContext();
		}

		retValue = execSQLJCxt.getUpdateCount();

		return retValue;
	}
	
	/**
	 * Checks that each type array matches its value array in length, validates with kind 3, then
	 * returns the next result set from the shared execution context. Unlike executeQuery it has no
	 * reroute retry, and its entry, exit and failure traces are written without an isTraceEnabled
	 * check.
	 */
	public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas, ParaType[] outParaTypes, Object[] outParas ) throws ConnectionFailException, OSCSQLException{
		String methodName = "executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas, ParaType[] outParaTypes, Object[] outParas)";
		// The input pair and the output pair are checked separately, and a mismatch in either
		// throws before any tracing or context work.
		checkInputGeneral(sqlNo, inParaTypes, inParas);
		checkInputGeneral(sqlNo, outParaTypes, outParas);
		
		DAConst.entryTraceOnly(className, methodName,"Starts to execute the SQL statement:\n" + getSQLStatement(sqlNo)+ ". prameters: " + getArrayString(inParas) + ". Parameter types: " + getArrayString(inParaTypes));
		
		checkConditions(getSQLStatement(sqlNo), 3);
		
		ResultSet retValue = null;
		try {
			// The same lazy setup as the body methods, done inline inside the try so that a
			// SQLException raised while building the context is wrapped as well.
			if(sqljCxt == null) {
				sqljCxt = new TPCH60SQLJContext(connection);
			}
			if(execSQLJCxt == null){
				execSQLJCxt = sqljCxt.getExecutionContext();
			}
			// Returned directly and not stored in rs, so close() does not close this cursor.
			retValue = execSQLJCxt.getNextResultSet();
		} catch (SQLException sqlEx) {
			DAConst.exceptionTraceOnly(sqlEx, className, methodName,"Fails to execute the SQL statement.");
			throw new OSCSQLException(sqlEx, new OSCMessage(
					"04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
		}
		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");	
		return retValue;
	}	
	
	
	/**
	 * Moves the shared execution context to its next result set, stores it in rs and returns it.
	 * It returns null when no context has been built yet or when the context yields null, and
	 * turns a SQLException into OSCSQLException with the driver's code and SQLSTATE.
	 */
	public ResultSet getNextResultSet() throws OSCSQLException {
		String methodName = "getNextResultSet()";
		
		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName,"");
		
		ResultSet retValue = null;
		
		try{
		// Because of this check, calling before any execute method returns null instead of
		// creating contexts.
		if (execSQLJCxt != null) {
			// rs is overwritten even with null, so after the last result close() has no cursor
			// left to close.
			rs = execSQLJCxt.getNextResultSet();	//Check for more result
			if (rs != null)
				retValue = rs;
		}
	} catch (SQLException sqlEx) {
		if (DAConst.isTraceEnabled())
			DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");

		throw new OSCSQLException(sqlEx, new OSCMessage(
				"04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
		}
		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName,"");
		return retValue;
	}	
	
	/**
	 * 
	 * Close all the resource 
	 */
	
	public void close() {
		// Closes only the cursor in rs and then clears every cached reference; the connection is
		// dropped here without being closed.
		String methodName = "close()";
		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName,"Starts to close the SQL executor.");		
		try {
				// A failure to close is traced, logged as a warning and swallowed, so close() does
				// not throw and setConnection always goes on to assign the new connection.
				if (rs != null)
					rs.close();
		} catch (SQLException sqlEx) {
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(sqlEx, className, methodName,"Fails to close SQL executor.");

			if (DAConst.isTraceEnabled() || DAConst.isLogEnabled())
				DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
		}
		finally
		{	
			// Clearing in finally resets the executor even when rs.close() fails, and the next
			// execute rebuilds sqljCxt and execSQLJCxt from whatever connection is set afterwards.
			rs = null;
			connection = null;
			sqljCxt=null;
			execSQLJCxt =null;
		}		
		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName,"Succeeds to close the SQL executor.");
	}
	
	/**
	 * Throws OSCSQLException when both arrays are present but differ in length, for example three
	 * values with two types; if either array is null the check passes. It returns true whenever it
	 * does not throw.
	 */
	private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws OSCSQLException {
		String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		if (hostVars != null && hostVarTypes!=null) {
			if (hostVars.length != hostVarTypes.length) {
				// Input host variable length should be the same as parameter length
				DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement.Length of input parameters and parameter types are not same");
				throw new OSCSQLException(null, new OSCMessage(
						"04010204"));
			}
		}
		return true;
	}
	
	/**
	 * Runs the pending batch on the shared execution context, and re-runs it once when either the
	 * thrown SQLException or its first chained exception is a client-reroute error. It does not
	 * call checkConditions, and its entry and exit traces have no isTraceEnabled guard.
	 */
	public void executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException,
			OSCSQLException {
		String methodName = "executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		DAConst.entryTraceOnly(className, methodName,
				"Starts to execute the SQL statement:\n"
						+ getSQLStatement(sqlNo) + ". Parameters: "
						+ getArrayString(hostVars) + ". Parameter types: "
						+ getArrayString(hostVarTypes));

		// The batch body has no statement number of its own to dispatch on; sqlNo, hostVarTypes
		// and hostVars are used here only for the entry trace.
		try {
			executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			if (sqlEx.getErrorCode() == -4498	&& DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "sqlEx.getErrorCode() == -4498, re-run the statement");
				try {
					executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException sqlEx2) {
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(sqlEx2, className,
								methodName, "Fails to execute the SQL statement.");
					throw new OSCSQLException(sqlEx2, new OSCMessage(
							"04010201"), sqlEx2
							.getErrorCode(), sqlEx2.getSQLState());
				}
			} else {
				// Check the chained exception for a -4498 client reroute
				SQLException nextSQLEx = sqlEx.getNextException();
				// Only the first chained exception is inspected; exceptions further down the chain
				// are not examined.
				if (nextSQLEx != null) {
					if (nextSQLEx.getErrorCode() == -4498	&& DSOECommon.isClientRerouteException(nextSQLEx.getClass().toString())) {
						if (DAConst.isTraceEnabled())
							DAConst.traceOnly(className, methodName, "nextSQLEx.getErrorCode() == -4498, re-run the statement");
						try {
							executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
						} catch (SQLException sqlEx2) {
							if (DAConst.isTraceEnabled())
								DAConst.exceptionTraceOnly(sqlEx2, className,
										methodName, "Fails to execute the SQL statement.");
							throw new OSCSQLException(sqlEx2, new OSCMessage(
									"04010201"), sqlEx2
									.getErrorCode(), sqlEx2.getSQLState());
						}	
					}else{
						// When the chained exception is not a reroute, the outer sqlEx is wrapped,
						// so the caller sees the top-level error code and SQLSTATE.
						if (DAConst.isTraceEnabled())
							DAConst.exceptionTraceOnly(sqlEx, className,
									methodName, "Fails to execute the SQL statement.");
						throw new OSCSQLException(sqlEx, new OSCMessage(
								"04010201"), sqlEx
								.getErrorCode(), sqlEx.getSQLState());
					}
				} else {
					// With no chained exception, the original error is wrapped and rethrown
					// without a retry.
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(sqlEx, className,
								methodName, "Fails to execute the SQL statement.");
					throw new OSCSQLException(sqlEx, new OSCMessage(
							"04010201"), sqlEx
							.getErrorCode(), sqlEx.getSQLState());
				}
			}
		}

		DAConst.exitTraceOnly(className, methodName,
						"Succeeds to execute the SQL statement.");		
	}	
	
	/**
	 * Builds the contexts if needed and executes whatever batch has built up on the shared
	 * execution context; this method adds nothing to the batch itself.
	 */
	private void executeBatchUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException, OSCSQLException{
		if(this.sqljCxt == null) {
			this.sqljCxt = new TPCH60SQLJContext(this.connection);
		}

		if(this.execSQLJCxt == null){
			this.execSQLJCxt = sqljCxt.getExecutionContext();
		}
		
		// Batching is switched on around executeBatch and off again afterwards, so later
		// statements on the same context run straight away instead of being queued.
		execSQLJCxt.setBatching(true);
		execSQLJCxt.executeBatch();
		execSQLJCxt.setBatching(false);

	}	
		
}
