/*
 * Runs a fixed set of numbered static SQL statements over a JDBC connection, using the SQLJ
 * runtime for most of them and dedicated result-set wrapper classes for others. executeQuery and
 * executeUpdate validate the statement number and the parameters, log the SQL text, check
 * conditions for a SELECT or non-SELECT, then hand off to a private body method that switches on
 * the number. A failure carrying the client-reroute code is retried exactly once; any other
 * SQLException is wrapped in an OSCSQLException. The SQLJ connection and execution contexts are
 * created lazily on first use and shared by every later call until close(). close() releases the
 * tracked wrappers and drops all connection state.
 */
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
 * Executor for one connection: each call runs one statement, and the last query result is kept in
 * the rs field, so one instance serves one caller at a time.
 */
public class WIAVICStaticSQLExecutorImplV8cm extends SQLExecutorImpl implements
      StaticSQLExecutor {
   /**
    * Passed as the source class name on every trace and log call in this executor.
    */
   private static final String className = WIAVICStaticSQLExecutorImplV8cm.class
         .getName();
   private static final String[] sqls = WIAVICSQLs.getSqls();
   private static final int size = 8;

   /**
    * Kind flags passed to checkConditions: executeQuery always passes SELECT and executeUpdate
    * always passes NON_SELECT.
    */
   private static int SELECT = 1;
   private static int NON_SELECT = 2;

   /**
    * Lazily created from the connection on the first execute call and reused for all later SQLJ
    * statements; close() sets it back to null.
    */
   WIAVICSQLJContextV8cm sqljCxt = null;
   /**
    * Execution context taken once from sqljCxt; it is the lock for each SQLJ statement, and it
    * supplies the update count and further result sets afterwards.
    */
   ExecutionContext execSQLJCxt = null;
   /**
    * Most recent result set: set by each query case, overwritten by getNextResultSet, and reused
    * as the loop variable in close().
    */
   private ResultSet rs;
   /**
    * Wrapper result sets created by the non-SQLJ query cases, kept so close() can close them; SQLJ
    * iterator results are not added here.
    */
   private ArrayList rses = new ArrayList();
   
   public WIAVICStaticSQLExecutorImplV8cm(){
	   
   }
   /**
    * Hands the connection to the superclass; the body methods read it through the inherited
    * connection field.
    */
   public WIAVICStaticSQLExecutorImplV8cm(Connection conn) {
      super(conn);
   }

   /**
    * Looks up the SQL text for a statement number; executeQuery and executeUpdate use the same
    * lookup for their trace output and condition checks.
    */
   public String getSQLStatement(int sqlNo) {
	   return WIAVICSQLsV8cm.getSQL(sqlNo);
   }

   /**
    * Runs query number sqlNo and returns its result set. Validation errors surface as
    * OSCSQLException before any SQL runs; SQL failures are retried or wrapped as described below.
    * The returned object is the rs field, so a later call on this executor replaces what rs refers
    * to.
    */
   public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes,
         Object[] hostVars) throws ConnectionFailException, OSCSQLException {
      final String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
      // Rejects an unknown statement number, and arrays of unequal length, before anything is
      // traced or executed.
      this.checkInputGeneral(sqlNo, hostVarTypes, hostVars);
      if (DAConst.isTraceEnabled()) {
    	  DAConst.entryTraceOnly(className, methodName,
                  "Starts to execute the SQL statement:\n" + WIAVICSQLsV8cm.getSQL(sqlNo)
                           + ". Parameters: " + this.getArrayString(hostVars) + ". Parameter types: " + this.getArrayString(hostVarTypes));

      }

      // Runs before the body, so a condition failure stops the call before any context is created.
      this.checkConditions(WIAVICSQLsV8cm.getSQL(sqlNo), SELECT);
      // Only SQLException is handled here; OSCSQLException from checkInputSpecial and
      // ClassCastException from a wrongly typed parameter pass straight to the caller.
      try{
         executeQueryBody(sqlNo, hostVarTypes, hostVars);
      }catch(SQLException sqlEx){
         // -4498 signals a client reroute; the statement is run once more
         if(sqlEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString()))
         {
            if (DAConst.isTraceEnabled()) {
               DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
            }
            try{
               // The second attempt is the last: a failure here is wrapped and thrown, whatever
               // its error code.
               executeQueryBody(sqlNo, hostVarTypes, hostVars);
            } catch (SQLException e){
               if (DAConst.isTraceEnabled()) {
                  DAConst.exceptionTraceOnly(e, className, methodName,
                        "Fails to execute the SQL statement.");
               }
               // The wrapped exception keeps the driver's error code and SQLSTATE so callers can
               // inspect the underlying failure.
               throw new OSCSQLException(e, new OSCMessage(
               "04010201"), e.getErrorCode(),
               e.getSQLState());
            }
         }else{
            if (DAConst.isTraceEnabled()) {
               DAConst.exceptionTraceOnly(sqlEx, className, methodName,
                     "Fails to execute the SQL statement.");
            }
            throw new OSCSQLException(sqlEx, new OSCMessage(
                  "04010201"), sqlEx.getErrorCode(),
                  sqlEx.getSQLState());
         }
      }

      if (DAConst.isTraceEnabled()) {
         DAConst.exitTraceOnly(className, methodName,
               "Succeeds to execute the SQL statement.");
      }
      // Holds the result set assigned by executeQueryBody on this call.
      return rs;
   }

   /**
    * Dispatches on sqlNo. Each branch first checks the exact parameter count, then either
    * initializes a wrapper result set with the connection and parameters, or binds the parameters
    * to a registered SQLJ statement and runs it. The outcome is stored in rs rather than returned;
    * SQLException propagates to executeQuery for the retry decision.
    */
   private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes,
         Object[] hostVars) throws SQLException,
         OSCSQLException, ConnectionFailException {
      // Contexts are built only once; a retry after a reroute error reuses the same context
      // objects.
      if(sqljCxt == null)
         sqljCxt = new WIAVICSQLJContextV8cm(connection);
      if(execSQLJCxt == null)
         execSQLJCxt = sqljCxt.getExecutionContext();
      // Statement numbers 2, 4 and 5 are updates and have no case here; they reach the default
      // branch, which does nothing.
      switch(sqlNo) {
         case 0:
            // Query 0 takes exactly one parameter; its interpretation is left to the wrapper's
            // initialize.
            checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
            // Wrapper cases share one pattern: create, initialize with the raw connection and
            // parameter arrays, record in rses for close(), and publish through rs.
            WIAResultSetVIC0V8cm wrs = new WIAResultSetVIC0V8cm();
            wrs.initialize(connection, hostVarTypes, hostVars);  
            // Recorded before publishing, so close() still closes a wrapper even if the caller
            // never closes the result set it received.
            rses.add(wrs);
            rs = wrs;
            break;
              
         case 1:
            checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
            WIAResultSetVIC1V8cm wrs1 = new WIAResultSetVIC1V8cm();
            wrs1.initialize(connection, hostVarTypes, hostVars);  
            rses.add(wrs1);
            rs = wrs1;
            break;
              
         case 3:
            checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
            WIAResultSetVIC3V8cm wrs3 = new WIAResultSetVIC3V8cm();
            wrs3.initialize(connection, hostVarTypes, hostVars);  
            rses.add(wrs3);
            rs = wrs3;
            break;
             
         // Table lookup by two strings, hostVars[0] then hostVars[1], bound to markers 1 and 2; a
         // non-String element fails the cast with ClassCastException.
         case 6:
         {
            // SQLJ.
            checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
            String TBCREATOR = (String)hostVars[0];
            String TBNAME = (String)hostVars[1];
            // Guards of the SQLJ runtime: a null context raises a runtime error instead of failing
            // later inside the statement.
            ConnectionContext __sJT_connCtx = sqljCxt;
            if (__sJT_connCtx == null)
               RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext __sJT_execCtx = execSQLJCxt;
            if (__sJT_execCtx == null)
               RuntimeRefErrors.raise_NULL_EXEC_CTX();
            WIAVICIterV8cm6 iter6;
            // Locking the shared execution context keeps register, bind, execute and release of
            // one statement from interleaving with another thread using the same context.
            synchronized (__sJT_execCtx)
            {
               // The profile key is the same for every statement in this class; the last argument
               // selects the statement entry, 0 for this query.
               RTStatement __sJT_stmt = 
                  __sJT_execCtx.registerStatement(__sJT_connCtx, 
                  WIAVICStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 0);
               try
               {
                  __sJT_stmt.setString(1, TBCREATOR);
                  __sJT_stmt.setString(2, TBNAME);
                  // The iterator takes the executed result set together with the context's fetch
                  // size and maximum row count.
                  iter6 = new WIAVICIterV8cm6
                        (__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                         __sJT_execCtx.getMaxRows());
               }
               finally
               {
                  // Runs even when binding or execution throws, so the context is free for the
                  // next statement or the retry.
                  __sJT_execCtx.releaseStatement();
               }
            }
            // The caller receives the iterator's underlying JDBC result set, not the iterator.
            rs = iter6.getResultSet();
            break;
         }
              
         case 7:
         {
            // SQLJ.
            checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
            String TBOWNER = (String)hostVars[0];
            String TBNAME = (String)hostVars[1];
            ConnectionContext __sJT_connCtx = sqljCxt;
            if (__sJT_connCtx == null)
               RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext __sJT_execCtx = execSQLJCxt;
            if (__sJT_execCtx == null)
               RuntimeRefErrors.raise_NULL_EXEC_CTX();
            WIAVICIterV8cm7 iter7;
            synchronized (__sJT_execCtx)
            {
               RTStatement __sJT_stmt = 
                  __sJT_execCtx.registerStatement(__sJT_connCtx, 
                  WIAVICStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 1);
               try
               {
                  __sJT_stmt.setString(1, TBOWNER);
                  __sJT_stmt.setString(2, TBNAME);
                  iter7 = new WIAVICIterV8cm7
                        (__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                         __sJT_execCtx.getMaxRows());
               }
               finally
               {
                  __sJT_execCtx.releaseStatement();
               }
            }
            rs = iter7.getResultSet();
            break;
         }
              
         // Queries 8 and 9 follow the wrapper pattern of query 0, each with one parameter.
         case 8:
            checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
            WIAResultSetVIC8V8cm wrs4 = new WIAResultSetVIC8V8cm();
            wrs4.initialize(connection, hostVarTypes, hostVars);  
            rses.add(wrs4);
            rs = wrs4;
            break;
              
         case 9:
            checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
            WIAResultSetVIC9V8cm wrs5 = new WIAResultSetVIC9V8cm();
            wrs5.initialize(connection, hostVarTypes, hostVars);  
            rses.add(wrs5);
            rs = wrs5;
            break;
              
         // Session query with one Integer parameter, bound as an int to marker 1 of statement
         // entry 2.
         case 9000:
         {
            // SQLJ.
            checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
            // Unboxing requires an Integer: a Long or String gives ClassCastException and a null
            // element gives NullPointerException, neither of which is retried.
            int SESSION_ID = ((Integer)hostVars[0]).intValue();
            ConnectionContext __sJT_connCtx = sqljCxt;
            if (__sJT_connCtx == null)
               RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext __sJT_execCtx = execSQLJCxt;
            if (__sJT_execCtx == null)
               RuntimeRefErrors.raise_NULL_EXEC_CTX();
            WIAVICIterV8cmA0 iterA0;
            synchronized (__sJT_execCtx)
            {
               RTStatement __sJT_stmt = 
                  __sJT_execCtx.registerStatement(__sJT_connCtx, 
                  WIAVICStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 2);
               try
               {
                  __sJT_stmt.setInt(1, SESSION_ID);
                  iterA0 = new WIAVICIterV8cmA0
                        (__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                         __sJT_execCtx.getMaxRows());
               }
               finally
               {
                  __sJT_execCtx.releaseStatement();
               }
            }
            rs = iterA0.getResultSet();
            break;
         }

         // Three strings, owner, table and column in that order, bound to markers 1 to 3 of entry
         // 3.
         case 9001:
         {
            // SQLJ.
            checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
            String TBCREATOR = (String)hostVars[0];
            String TBNAME = (String)hostVars[1];
            String COLNAME = (String)hostVars[2];
            ConnectionContext __sJT_connCtx = sqljCxt;
            if (__sJT_connCtx == null)
               RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext __sJT_execCtx = execSQLJCxt;
            if (__sJT_execCtx == null)
               RuntimeRefErrors.raise_NULL_EXEC_CTX();
            WIAVICIterV8cmA1 iterA1;
            synchronized (__sJT_execCtx)
            {
               RTStatement __sJT_stmt = 
                  __sJT_execCtx.registerStatement(__sJT_connCtx, 
                  WIAVICStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 3);
               try
               {
                  __sJT_stmt.setString(1, TBCREATOR);
                  __sJT_stmt.setString(2, TBNAME);
                  __sJT_stmt.setString(3, COLNAME);
                  iterA1 = new WIAVICIterV8cmA1
                        (__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                         __sJT_execCtx.getMaxRows());
               }
               finally
               {
                  __sJT_execCtx.releaseStatement();
               }
            }
            rs = iterA1.getResultSet();
            break;
         }

         // Same binding as 9000 but against entry 4 and read through iterator type A2.
         case 9002:
         {
            // SQLJ.
            checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
            int SESSION_ID = ((Integer)hostVars[0]).intValue();
            ConnectionContext __sJT_connCtx = sqljCxt;
            if (__sJT_connCtx == null)
               RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext __sJT_execCtx = execSQLJCxt;
            if (__sJT_execCtx == null)
               RuntimeRefErrors.raise_NULL_EXEC_CTX();
            WIAVICIterV8cmA2 iterA2;
            synchronized (__sJT_execCtx)
            {
               RTStatement __sJT_stmt = 
                  __sJT_execCtx.registerStatement(__sJT_connCtx, 
                  WIAVICStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 4);
               try
               {
                  __sJT_stmt.setInt(1, SESSION_ID);
                  iterA2 = new WIAVICIterV8cmA2
                        (__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                         __sJT_execCtx.getMaxRows());
               }
               finally
               {
                  __sJT_execCtx.releaseStatement();
               }
            }
            rs = iterA2.getResultSet();
            break;
         }

         // Two strings, each bound twice: markers 1 and 3 get hostVars[0] and markers 2 and 4 get
         // hostVars[1], so the caller passes each value once.
         case 9003:
         {
            // SQLJ.
            checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
            String TBCREATOR = (String)hostVars[0];
            String TBNAME = (String)hostVars[1];
            ConnectionContext __sJT_connCtx = sqljCxt;
            if (__sJT_connCtx == null)
               RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext __sJT_execCtx = execSQLJCxt;
            if (__sJT_execCtx == null)
               RuntimeRefErrors.raise_NULL_EXEC_CTX();
            WIAVICIterV8cmA3 iterA3;
            synchronized (__sJT_execCtx)
            {
               RTStatement __sJT_stmt = 
                  __sJT_execCtx.registerStatement(__sJT_connCtx, 
                  WIAVICStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 5);
               try
               {
                  __sJT_stmt.setString(1, TBCREATOR);
                  __sJT_stmt.setString(2, TBNAME);
                  __sJT_stmt.setString(3, TBCREATOR);
                  __sJT_stmt.setString(4, TBNAME);
                  iterA3 = new WIAVICIterV8cmA3
                        (__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                         __sJT_execCtx.getMaxRows());
               }
               finally
               {
                  __sJT_execCtx.releaseStatement();
               }
            }
            rs = iterA3.getResultSet();
            break;
         }

         // 9004, 9005 and 9006 all read through iterator type A0, as 9000 does, and differ only in
         // statement entries 6, 7 and 8.
         case 9004:
         {
            // SQLJ.
            checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1); 
            int SESSION_ID = ((Integer)hostVars[0]).intValue();
            ConnectionContext __sJT_connCtx = sqljCxt;
            if (__sJT_connCtx == null)
               RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext __sJT_execCtx = execSQLJCxt;
            if (__sJT_execCtx == null)
               RuntimeRefErrors.raise_NULL_EXEC_CTX();
            WIAVICIterV8cmA0 iterA0;
            synchronized (__sJT_execCtx)
            {
               RTStatement __sJT_stmt = 
                  __sJT_execCtx.registerStatement(__sJT_connCtx, 
                  WIAVICStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 6);
               try
               {
                  __sJT_stmt.setInt(1, SESSION_ID);
                  iterA0 = new WIAVICIterV8cmA0
                        (__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                         __sJT_execCtx.getMaxRows());
               }
               finally
               {
                  __sJT_execCtx.releaseStatement();
               }
            }
            rs = iterA0.getResultSet();
            break;
         }

         case 9005:
         {
            // SQLJ.
            checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
            int SESSION_ID = ((Integer)hostVars[0]).intValue();
            ConnectionContext __sJT_connCtx = sqljCxt;
            if (__sJT_connCtx == null)
               RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext __sJT_execCtx = execSQLJCxt;
            if (__sJT_execCtx == null)
               RuntimeRefErrors.raise_NULL_EXEC_CTX();
            WIAVICIterV8cmA0 iterA0;
            synchronized (__sJT_execCtx)
            {
               RTStatement __sJT_stmt = 
                  __sJT_execCtx.registerStatement(__sJT_connCtx, 
                  WIAVICStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 7);
               try
               {
                  __sJT_stmt.setInt(1, SESSION_ID);
                  iterA0 = new WIAVICIterV8cmA0
                        (__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                         __sJT_execCtx.getMaxRows());
               }
               finally
               {
                  __sJT_execCtx.releaseStatement();
               }
            }
            rs = iterA0.getResultSet();
            break;
         }

         case 9006:
         {
            // SQLJ.
            checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
            int SESSION_ID = ((Integer)hostVars[0]).intValue();
            ConnectionContext __sJT_connCtx = sqljCxt;
            if (__sJT_connCtx == null)
               RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext __sJT_execCtx = execSQLJCxt;
            if (__sJT_execCtx == null)
               RuntimeRefErrors.raise_NULL_EXEC_CTX();
            WIAVICIterV8cmA0 iterA0;
            synchronized (__sJT_execCtx)
            {
               RTStatement __sJT_stmt = 
                  __sJT_execCtx.registerStatement(__sJT_connCtx, 
                  WIAVICStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 8);
               try
               {
                  __sJT_stmt.setInt(1, SESSION_ID);
                  iterA0 = new WIAVICIterV8cmA0
                        (__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                         __sJT_execCtx.getMaxRows());
               }
               finally
               {
                  __sJT_execCtx.releaseStatement();
               }
            }
            rs = iterA0.getResultSet();
            break;
         }

         // Reached by any number that validate accepts but no case handles; rs keeps the value
         // from the previous call.
         default:
            break;
      }
   }

   /**
    * Runs update number sqlNo and returns the count reported by the execution context. Validation,
    * tracing, condition checks, the single retry on the reroute code and exception wrapping follow
    * the same sequence as executeQuery.
    */
   public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
		 throws ConnectionFailException, OSCSQLException {
	  final String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
	  this.checkInputGeneral(sqlNo, hostVarTypes, hostVars);
	  if (DAConst.isTraceEnabled()) {
		  DAConst.entryTraceOnly(className, methodName,
				"Starts to execute the SQL statement:\n" + WIAVICSQLsV8cm.getSQL(sqlNo)
				   + ". Parameters: " + this.getArrayString(hostVars) + ". Parameter types: " + this.getArrayString(hostVarTypes));
	  }
   
	  // Passes NON_SELECT, so the condition check can treat this differently from a query.
	  this.checkConditions(WIAVICSQLsV8cm.getSQL(sqlNo), NON_SELECT);
	  // Stays -1 only if the body never returns; every normal path assigns the body's count.
	  int retValue = -1;
	  try{
		 retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
	  }catch(SQLException sqlEx){
		 // -4498 signals a client reroute; the statement is run once more
		 if(sqlEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString()))
		 {
			if (DAConst.isTraceEnabled()) {
				DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
			}
			try{
			   // A retried update runs the whole statement again; its count replaces the first
			   // attempt's.
			   retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
			} catch (SQLException e){
			   if (DAConst.isTraceEnabled()) {
				  DAConst.exceptionTraceOnly(e, className, methodName,
						"Fails to execute the SQL statement.");
			   }
			   throw new OSCSQLException(e, new OSCMessage(
			   "04010201"), e.getErrorCode(),
			   e.getSQLState());
			}
		 }else{
			if (DAConst.isTraceEnabled()) {
				DAConst.exceptionTraceOnly(sqlEx, className, methodName,
					  "Fails to execute the SQL statement.");
			}
			throw new OSCSQLException(sqlEx, new OSCMessage(
				   "04010201"), sqlEx.getErrorCode(),
				   sqlEx.getSQLState());
		 }
	  }
   
   if (DAConst.isTraceEnabled()) {
      DAConst.exitTraceOnly(className, methodName,
            "Succeeds to execute the SQL statement.");
   }
   return retValue;
}
   
   /**
    * Binds and executes update statements through SQLJ, statement entries 9 to 11, then returns
    * the count from the shared execution context. Parameters are unboxed by position, so their
    * Java types must match exactly.
    */
   private int executeUpdateBody(int sqlNo, ParaType[] hostVarTypes,
		   Object[] hostVars)throws SQLException, OSCSQLException {
	   int retValue = -1;
	   if(sqljCxt == null)
	         sqljCxt = new WIAVICSQLJContextV8cm(connection);
	   if(execSQLJCxt == null)
			execSQLJCxt = sqljCxt.getExecutionContext();
	 switch(sqlNo) {
	   // Update with nine parameters: three Integers, two Doubles, one Integer, one Integer id,
	   // then two Strings, in the order of hostVars indexes 0 to 8.
	   case 2:
	   {
		   // SQLJ.
		    checkInputSpecial(sqlNo, hostVarTypes, hostVars, 9);
	        int VI_NLEAF = ((Integer)hostVars[0]).intValue();
	        int VI_NLEVELS = ((Integer)hostVars[1]).intValue();
	        int VI_PGSIZE = ((Integer)hostVars[2]).intValue();
	        double VI_FIRSTKEYCARDF = ((Double)hostVars[3]).doubleValue();
	        double VI_FULLKEYCARDF = ((Double)hostVars[4]).doubleValue();
	        int INDEX_SIZE = ((Integer)hostVars[5]).intValue();
	        int ID = ((Integer)hostVars[6]).intValue();
	        // The two strings arrive last in hostVars but are bound before the id.
	        String FSTKEYCARD_DERIVED = (String)hostVars[7];
	        String FULKEYCARD_DERIVED = (String)hostVars[8];

	        ConnectionContext __sJT_connCtx = sqljCxt;
	        if (__sJT_connCtx == null)
	          RuntimeRefErrors.raise_NULL_CONN_CTX();
	        ExecutionContext __sJT_execCtx = execSQLJCxt;
	        if (__sJT_execCtx == null)
	          RuntimeRefErrors.raise_NULL_EXEC_CTX();

	        synchronized (__sJT_execCtx)
	      {
	          RTStatement __sJT_stmt = 
	            __sJT_execCtx.registerStatement(__sJT_connCtx, 
	            WIAVICStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 9);
	          try
	          {
	             __sJT_stmt.setInt(1, VI_NLEAF);
	             __sJT_stmt.setInt(2, VI_NLEVELS);
	             __sJT_stmt.setInt(3, VI_PGSIZE);
	             __sJT_stmt.setDouble(4, VI_FIRSTKEYCARDF);
	             __sJT_stmt.setDouble(5, VI_FULLKEYCARDF);
	             __sJT_stmt.setInt(6, INDEX_SIZE);
	             // Marker order differs from array order: hostVars[7] and hostVars[8] go to
	             // markers 7 and 8, while hostVars[6] (the id) goes to marker 9. For example,
	             // values {10, 2, 4, 5.0, 7.0, 3, 42, "Y", "N"} bind 42 last.
	             __sJT_stmt.setString(7, FSTKEYCARD_DERIVED);
	             __sJT_stmt.setString(8, FULKEYCARD_DERIVED);
	             __sJT_stmt.setInt(9, ID);
	           
	             // Only executes; the count is read after the switch instead of being returned
	             // here.
	             __sJT_execCtx.executeUpdate();
	          }
	                            finally
	          {
	             
	             __sJT_execCtx.releaseStatement();
	          }
	        }
	        break;
	   }
	   // One Integer session id bound to marker 1 of entry 10.
	   case 4:
	   {
		   // SQLJ.
		    checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
	        int SESSION_ID = ((Integer)hostVars[0]).intValue();

	         ConnectionContext __sJT_connCtx = sqljCxt;
	         if (__sJT_connCtx == null)
	           RuntimeRefErrors.raise_NULL_CONN_CTX();
	         ExecutionContext __sJT_execCtx = execSQLJCxt;
	         if (__sJT_execCtx == null)
	           RuntimeRefErrors.raise_NULL_EXEC_CTX();

	         synchronized (__sJT_execCtx)
	       {
	           RTStatement __sJT_stmt = 
	             __sJT_execCtx.registerStatement(__sJT_connCtx, 
	             WIAVICStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 10);
	           try
	           {
	              __sJT_stmt.setInt(1, SESSION_ID);
	              __sJT_execCtx.executeUpdate();
	           }
	                             finally
	           {
	              
	              __sJT_execCtx.releaseStatement();
	           }
	         }
	        break;
	   }
	   // Two Integers, session id then id, bound to markers 1 and 2 of entry 11.
	   case 5:
	   {
		   // SQLJ.
		    checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
	        int SESSION_ID = ((Integer)hostVars[0]).intValue();
	        int ID = ((Integer)hostVars[1]).intValue();

	         ConnectionContext __sJT_connCtx = sqljCxt;
	         if (__sJT_connCtx == null)
	           RuntimeRefErrors.raise_NULL_CONN_CTX();
	         ExecutionContext __sJT_execCtx = execSQLJCxt;
	         if (__sJT_execCtx == null)
	           RuntimeRefErrors.raise_NULL_EXEC_CTX();

	         synchronized (__sJT_execCtx)
	       {
	           RTStatement __sJT_stmt = 
	             __sJT_execCtx.registerStatement(__sJT_connCtx, 
	             WIAVICStaticSQLExecutorImplV8cm_SJProfileKeys.getKey(0), 11);
	           try
	           {
	              __sJT_stmt.setInt(1, SESSION_ID);
	              __sJT_stmt.setInt(2, ID);
	              __sJT_execCtx.executeUpdate();
	           }
	                             finally
	           {
	              
	              __sJT_execCtx.releaseStatement();
	           }
	         }
	        break;
	   }
	   default:
		     break;
	   }
	   
	 // Reads the count after the lock is left, from the same execution context the statement ran
	 // on.
	 retValue = execSQLJCxt.getUpdateCount();
	 return retValue;
   }
   
   

   public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas,
		    ParaType[] outParaTypes, Object[] outParas) throws ConnectionFailException, OSCSQLException {
		       throw new UnsupportedOperationException();
		  }
   /**
    * Returns the next result set from the shared execution context, or null when no context exists
    * (before any execution or after close) or when no more result sets remain. A non-null result
    * is also stored in rs.
    */
   public ResultSet getNextResultSet() throws OSCSQLException {
      final String methodName = "getNextResultSet()";
      if (DAConst.isTraceEnabled()) {
         DAConst.entryTraceOnly(className, methodName, "");
      }
      ResultSet retValue = null;
      try {
         if(execSQLJCxt != null)
         {
        	// Assignment inside the test: rs is overwritten with whatever the context returns,
        	// including null.
        	if((rs = execSQLJCxt.getNextResultSet()) != null) {
        		retValue = rs;
        	}
        	
         }
         
      } catch (SQLException sqlEx) {
         if (DAConst.isTraceEnabled()) {
            DAConst.traceOnly(className, methodName,
                  "Fails to get more ResultSet.");
         }
         // Only the message is traced here, not the exception; the driver's code and SQLSTATE are
         // kept in the wrapper.
         throw new OSCSQLException(sqlEx, new OSCMessage(
               "04010201"), sqlEx.getErrorCode(), sqlEx
               .getSQLState());
      }
      if (DAConst.isTraceEnabled()) {
         DAConst.exitTraceOnly(className, methodName, "");
      }
      return retValue;
   }

   /**
    * Closes every tracked wrapper result set and then drops the connection and both contexts.
    * Failures are traced and logged but never thrown, so callers can always call close.
    */
   public void close() {
      final String methodName = "close()";
      if (DAConst.isTraceEnabled()) {
         DAConst.entryTraceOnly(className, methodName,
               "Starts to close the SQL executor.");
      }
      try {
    	  // Reuses the rs field as the loop variable. If one close fails, the rest are still closed,
    	  // rses is cleared, and the first failure is logged.
    	  SQLException closeEx = null;
    	  for(int i = 0; i < rses.size(); i++) {
    		  rs = (ResultSet)rses.get(i);
    		  try {
    			  rs.close();
    		  } catch (SQLException e) {
    			  if (closeEx == null) closeEx = e;
    		  }
    	  }
    	  rses.clear();
    	  if (closeEx != null) throw closeEx;
      } catch (SQLException sqlEx) {
         if (DAConst.isTraceEnabled()) {
            DAConst.exceptionTraceOnly(sqlEx, className, methodName,
                  "Fails to close SQL executor.");
         }
         if (DAConst.isTraceEnabled()
               || DAConst.isLogEnabled()){
            DAConst.warningLogTrace(className, methodName,
                  "Fails to close SQL executor.");
         }
      }
      finally
      {
      	// Runs whether or not a close failed, so the executor always ends with no connection or
      	// context; a later execute would build contexts from a null connection field.
      	rs = null;
         connection = null;
         sqljCxt = null;
         execSQLJCxt = null;
      }
      if (DAConst.isTraceEnabled()) {
         DAConst.exitTraceOnly(className, methodName,
               "Succeeds to close the SQL executor.");
      }
   }

   /**
    * Checks that the statement number is known and, when both arrays are given, that they have
    * equal length. Null arrays pass here and are rejected later by checkInputSpecial in every
    * switch case that takes parameters.
    */
   private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes,
         Object[] hostVars) throws OSCSQLException {
      final String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
      // validate decides which numbers exist; a number it accepts but neither switch handles
      // reaches the default branch.
      if (!WIAVICSQLsV8cm.validate(sqlNo)) {
         if (DAConst.isTraceEnabled()) {
            DAConst
                  .traceOnly(
                        className,
                        methodName,
                        "SQL number exceeds the number of SQLs in the static SQL executor."
                              + "sqlNo is: " + sqlNo);
         }
         throw new OSCSQLException(null, new OSCMessage(
               "04010203"));
      }
      // For example, three values with two types fail here; one null array and one non-null array
      // are not compared.
      if (hostVars != null && hostVarTypes != null
            && hostVars.length != hostVarTypes.length) {
         if (DAConst.isTraceEnabled()) {
            DAConst.traceOnly(className, methodName,
                  "Fails to execute the SQL statement."
                        + "Length of input parameters and parameter types are not same");
         }
         throw new OSCSQLException(null, new OSCMessage(
               "04010204"));
      }
      return true;
   }

   /**
    * Enforces the exact parameter count a case expects. Together with checkInputGeneral it also
    * fixes the length of the type array, since both arrays must be equal when neither is null.
    * Returns true or throws.
    */
   private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes,
         Object[] hostVars, int hostVarnumber) throws OSCSQLException{
      final String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";
      // Every switch case that calls this needs parameters, so a null array always fails, even for
      // a one-parameter statement.
      if (hostVars == null || hostVarTypes == null) {
         if (DAConst.isTraceEnabled()) {
            DAConst
                  .traceOnly(
                        className,
                        methodName,
                        "Fails to execute the SQL statement."
                              + "The parameter, which should not be null, is null.");
         }
         throw new OSCSQLException(null, new OSCMessage(
               "04010206"));
      }
      // Exact match: case 9001 expects 3, so passing 2 or 4 values throws before any cast or
      // binding.
      if(hostVars.length != hostVarnumber) {
         if (DAConst.isTraceEnabled()) {
            DAConst
                  .traceOnly(
                        className,
                        methodName,
                        "Fails to execute the SQL statement."
                              + "Input parameter's number doesn't match the host variable's number.");
         }
         throw new OSCSQLException(null, new OSCMessage(
               "04010205"));      
      }
      return true;
   }
}
