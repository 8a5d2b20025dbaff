package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.RTStatement;

/**
 * Runs static SQL chosen by a statement number through one SQLJ connection context and one
 * execution context. Both are created on first use and then kept for the life of this object.
 */
public class WCCStaticSQLExecutorImplV11 extends SQLExecutorImpl implements StaticSQLExecutor, BatchStaticSQLExecutor {

	/**
	 * Passed as the source name to the trace calls.
	 */
	private static final String className = WCCStaticSQLExecutorImplV11.class.getName();

	/**
	 * Built from the inherited connection the first time a statement runs. It is only created when
	 * null, so it stays bound to whatever connection was present at that first call.
	 */
	WCCSQLJContextV11 sqljCxt = null;

	/**
	 * Taken from sqljCxt once and then shared by every case. Each case registers its statement on
	 * this context and locks it while the statement runs.
	 */
	ExecutionContext execSQLJCxt = null;

	// Runs the delete statement; on a client reroute error (-4498) the statement
	// is run once more through the update path.
	private int executeDelete(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException,
			OSCSQLException {
		// Used as the method label in the trace output.
		final String methodName = "executeDelete(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		// Always overwritten before a normal return; every failure path throws instead.
		int retValue = -1;

		// Only SQLException is caught. A ClassCastException, NullPointerException or
		// ArrayIndexOutOfBoundsException from unpacking hostVars passes straight out of this
		// method without being wrapped or traced.
		try {
			retValue = executeDeleteBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// Both tests must hold. A -4498 from an exception class that DSOECommon does not
			// recognise goes to the plain wrap branch and is not retried.
			if ((sqlEx.getErrorCode() == -4498)
					&& (DSOECommon.isClientRerouteException(sqlEx.getClass().toString()))) {
				// methodName is passed here as both the source and the method label.
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(methodName, methodName, "meet -4498 error, re-run the statement");
				// Exactly one retry is made. A second failure is wrapped and thrown even if it is
				// another -4498.
				try {
					// The same sqlNo and hostVars are handed to executeUpdateBody, so the number
					// must mean something there as well. Its result becomes the returned count.
					retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException newSqlEx) {
					// The trace records the retry failure, not the first failure.
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(newSqlEx, className, methodName,
								"Fails to execute the SQL statement.");
					// The retry failure is wrapped with the same message code as a first-attempt
					// failure. It keeps its own driver error code and SQLState, and the first
					// exception is dropped.
					throw new OSCSQLException(newSqlEx, new OSCMessage("04010201"), newSqlEx.getErrorCode(),
							newSqlEx.getSQLState());
				}
			} else {
				// Any other SQLException is wrapped at once and never retried.
				if (DAConst.isTraceEnabled())
					DAConst
							.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
				// The wrapper carries the original exception plus its vendor error code and
				// SQLState, so callers can still branch on them.
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
						sqlEx.getErrorCode(), sqlEx.getSQLState());
			}
		}

		// This exit trace is not gated by isTraceEnabled, unlike the other trace calls here. It
		// runs after a first-try success and after a successful retry.
		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");

		// The update count from whichever attempt succeeded. It can be -1 if the driver reports no
		// count.
		return retValue;
	}

	// Runs the static delete statement selected by sqlNo with its host variables
	// and returns the update count.
	private int executeDeleteBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException,
			OSCSQLException {

		// Always replaced by getUpdateCount before the return.
		int retValue = -1;

		// Must come before the next step, because the execution context is obtained from this
		// connection context.
		if (sqljCxt == null)
			sqljCxt = new WCCSQLJContextV11(connection);
		// Fetched once and reused. Every later call registers on the same execution context, even
		// if sqljCxt was created in an earlier call.
		if (execSQLJCxt == null)
			execSQLJCxt = sqljCxt.getExecutionContext();

		// Each case casts hostVars, binds the values in order and runs one profile entry. Bad
		// hostVars fail during the casts, before any statement is registered, so there is nothing
		// to release. An sqlNo with no case runs nothing.
		switch (sqlNo) {
		// Entry 271 takes no host variables, so hostVars is never read here and may be null or
		// empty. From 4001 to 4108 the entry index is sqlNo minus 3730: 4001 gives 271 and 4108
		// gives 378.
		case 4001: {
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			// The lock keeps register, bind, execute and release on the shared execution context
			// from interleaving between threads that share this executor.
			synchronized(__sJT_execCtx)
			{
				// The third argument selects the statement within profile key 0. It must match the
				// profile entry, and the number of values bound must match that statement's
				// markers.
				__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 271);
				// releaseStatement runs in finally so that a failed execute does not leave the
				// statement registered on the shared context.
				try{__sJT_execCtx.executeUpdate();
				}finally{__sJT_execCtx.releaseStatement();    }
			}
			break;
		}
		// Entry 272 takes one Integer.
		case 4002: {
			// Kept as Integer, not unboxed, so a null element reaches setIntWrapper instead of
			// throwing NullPointerException here.
			Integer hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 272);
				try{
				__sJT_stmt.setIntWrapper(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 273 takes one int.
		case 4003: {
			// Unboxing throws NullPointerException on a null element and ClassCastException on a
			// non-Integer. Neither is caught by executeDelete.
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 273);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 274 takes an int then ten Timestamps, so hostVars needs at least 11 elements. A
		// shorter array throws ArrayIndexOutOfBoundsException at the first missing index.
		case 4004: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			Timestamp hostVar_3 = (Timestamp) hostVars[3];
			Timestamp hostVar_4 = (Timestamp) hostVars[4];
			Timestamp hostVar_5 = (Timestamp) hostVars[5];
			Timestamp hostVar_6 = (Timestamp) hostVars[6];
			Timestamp hostVar_7 = (Timestamp) hostVars[7];
			Timestamp hostVar_8 = (Timestamp) hostVars[8];
			Timestamp hostVar_9 = (Timestamp) hostVars[9];
			Timestamp hostVar_10 = (Timestamp) hostVars[10];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 274);
				try{
				// Markers 1 to 11 take hostVars[0] to hostVars[10] in order. Swapping two
				// Timestamps still binds without error, so the order is not checked.
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_stmt.setTimestamp(4, hostVar_3);__sJT_stmt.setTimestamp(5, hostVar_4);__sJT_stmt.setTimestamp(6, hostVar_5);__sJT_stmt.setTimestamp(7, hostVar_6);__sJT_stmt.setTimestamp(8, hostVar_7);__sJT_stmt.setTimestamp(9, hostVar_8);__sJT_stmt.setTimestamp(10, hostVar_9);__sJT_stmt.setTimestamp(11, hostVar_10);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 275 takes an int and ten Timestamps, bound to markers 1 to 11, and needs 11
		// elements.
		case 4005: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			Timestamp hostVar_3 = (Timestamp) hostVars[3];
			Timestamp hostVar_4 = (Timestamp) hostVars[4];
			Timestamp hostVar_5 = (Timestamp) hostVars[5];
			Timestamp hostVar_6 = (Timestamp) hostVars[6];
			Timestamp hostVar_7 = (Timestamp) hostVars[7];
			Timestamp hostVar_8 = (Timestamp) hostVars[8];
			Timestamp hostVar_9 = (Timestamp) hostVars[9];
			Timestamp hostVar_10 = (Timestamp) hostVars[10];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 275);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_stmt.setTimestamp(4, hostVar_3);__sJT_stmt.setTimestamp(5, hostVar_4);__sJT_stmt.setTimestamp(6, hostVar_5);__sJT_stmt.setTimestamp(7, hostVar_6);__sJT_stmt.setTimestamp(8, hostVar_7);__sJT_stmt.setTimestamp(9, hostVar_8);__sJT_stmt.setTimestamp(10, hostVar_9);__sJT_stmt.setTimestamp(11, hostVar_10);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 276 takes an int and ten Timestamps and needs 11 elements.
		case 4006: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			Timestamp hostVar_3 = (Timestamp) hostVars[3];
			Timestamp hostVar_4 = (Timestamp) hostVars[4];
			Timestamp hostVar_5 = (Timestamp) hostVars[5];
			Timestamp hostVar_6 = (Timestamp) hostVars[6];
			Timestamp hostVar_7 = (Timestamp) hostVars[7];
			Timestamp hostVar_8 = (Timestamp) hostVars[8];
			Timestamp hostVar_9 = (Timestamp) hostVars[9];
			Timestamp hostVar_10 = (Timestamp) hostVars[10];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 276);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_stmt.setTimestamp(4, hostVar_3);__sJT_stmt.setTimestamp(5, hostVar_4);__sJT_stmt.setTimestamp(6, hostVar_5);__sJT_stmt.setTimestamp(7, hostVar_6);__sJT_stmt.setTimestamp(8, hostVar_7);__sJT_stmt.setTimestamp(9, hostVar_8);__sJT_stmt.setTimestamp(10, hostVar_9);__sJT_stmt.setTimestamp(11, hostVar_10);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 277 takes an int and ten Timestamps and needs 11 elements.
		case 4007: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			Timestamp hostVar_3 = (Timestamp) hostVars[3];
			Timestamp hostVar_4 = (Timestamp) hostVars[4];
			Timestamp hostVar_5 = (Timestamp) hostVars[5];
			Timestamp hostVar_6 = (Timestamp) hostVars[6];
			Timestamp hostVar_7 = (Timestamp) hostVars[7];
			Timestamp hostVar_8 = (Timestamp) hostVars[8];
			Timestamp hostVar_9 = (Timestamp) hostVars[9];
			Timestamp hostVar_10 = (Timestamp) hostVars[10];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 277);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_stmt.setTimestamp(4, hostVar_3);__sJT_stmt.setTimestamp(5, hostVar_4);__sJT_stmt.setTimestamp(6, hostVar_5);__sJT_stmt.setTimestamp(7, hostVar_6);__sJT_stmt.setTimestamp(8, hostVar_7);__sJT_stmt.setTimestamp(9, hostVar_8);__sJT_stmt.setTimestamp(10, hostVar_9);__sJT_stmt.setTimestamp(11, hostVar_10);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 278 takes an int and ten Timestamps and needs 11 elements.
		case 4008: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			Timestamp hostVar_3 = (Timestamp) hostVars[3];
			Timestamp hostVar_4 = (Timestamp) hostVars[4];
			Timestamp hostVar_5 = (Timestamp) hostVars[5];
			Timestamp hostVar_6 = (Timestamp) hostVars[6];
			Timestamp hostVar_7 = (Timestamp) hostVars[7];
			Timestamp hostVar_8 = (Timestamp) hostVars[8];
			Timestamp hostVar_9 = (Timestamp) hostVars[9];
			Timestamp hostVar_10 = (Timestamp) hostVars[10];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 278);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_stmt.setTimestamp(4, hostVar_3);__sJT_stmt.setTimestamp(5, hostVar_4);__sJT_stmt.setTimestamp(6, hostVar_5);__sJT_stmt.setTimestamp(7, hostVar_6);__sJT_stmt.setTimestamp(8, hostVar_7);__sJT_stmt.setTimestamp(9, hostVar_8);__sJT_stmt.setTimestamp(10, hostVar_9);__sJT_stmt.setTimestamp(11, hostVar_10);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 279 takes an int and ten Timestamps and needs 11 elements.
		case 4009: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			Timestamp hostVar_3 = (Timestamp) hostVars[3];
			Timestamp hostVar_4 = (Timestamp) hostVars[4];
			Timestamp hostVar_5 = (Timestamp) hostVars[5];
			Timestamp hostVar_6 = (Timestamp) hostVars[6];
			Timestamp hostVar_7 = (Timestamp) hostVars[7];
			Timestamp hostVar_8 = (Timestamp) hostVars[8];
			Timestamp hostVar_9 = (Timestamp) hostVars[9];
			Timestamp hostVar_10 = (Timestamp) hostVars[10];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 279);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_stmt.setTimestamp(4, hostVar_3);__sJT_stmt.setTimestamp(5, hostVar_4);__sJT_stmt.setTimestamp(6, hostVar_5);__sJT_stmt.setTimestamp(7, hostVar_6);__sJT_stmt.setTimestamp(8, hostVar_7);__sJT_stmt.setTimestamp(9, hostVar_8);__sJT_stmt.setTimestamp(10, hostVar_9);__sJT_stmt.setTimestamp(11, hostVar_10);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 280 takes an int and ten Timestamps and needs 11 elements.
		case 4010: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			Timestamp hostVar_3 = (Timestamp) hostVars[3];
			Timestamp hostVar_4 = (Timestamp) hostVars[4];
			Timestamp hostVar_5 = (Timestamp) hostVars[5];
			Timestamp hostVar_6 = (Timestamp) hostVars[6];
			Timestamp hostVar_7 = (Timestamp) hostVars[7];
			Timestamp hostVar_8 = (Timestamp) hostVars[8];
			Timestamp hostVar_9 = (Timestamp) hostVars[9];
			Timestamp hostVar_10 = (Timestamp) hostVars[10];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 280);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_stmt.setTimestamp(4, hostVar_3);__sJT_stmt.setTimestamp(5, hostVar_4);__sJT_stmt.setTimestamp(6, hostVar_5);__sJT_stmt.setTimestamp(7, hostVar_6);__sJT_stmt.setTimestamp(8, hostVar_7);__sJT_stmt.setTimestamp(9, hostVar_8);__sJT_stmt.setTimestamp(10, hostVar_9);__sJT_stmt.setTimestamp(11, hostVar_10);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 281 takes an int and ten Timestamps and needs 11 elements.
		case 4011: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			Timestamp hostVar_3 = (Timestamp) hostVars[3];
			Timestamp hostVar_4 = (Timestamp) hostVars[4];
			Timestamp hostVar_5 = (Timestamp) hostVars[5];
			Timestamp hostVar_6 = (Timestamp) hostVars[6];
			Timestamp hostVar_7 = (Timestamp) hostVars[7];
			Timestamp hostVar_8 = (Timestamp) hostVars[8];
			Timestamp hostVar_9 = (Timestamp) hostVars[9];
			Timestamp hostVar_10 = (Timestamp) hostVars[10];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 281);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_stmt.setTimestamp(4, hostVar_3);__sJT_stmt.setTimestamp(5, hostVar_4);__sJT_stmt.setTimestamp(6, hostVar_5);__sJT_stmt.setTimestamp(7, hostVar_6);__sJT_stmt.setTimestamp(8, hostVar_7);__sJT_stmt.setTimestamp(9, hostVar_8);__sJT_stmt.setTimestamp(10, hostVar_9);__sJT_stmt.setTimestamp(11, hostVar_10);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 282 takes an int and ten Timestamps and needs 11 elements.
		case 4012: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			Timestamp hostVar_3 = (Timestamp) hostVars[3];
			Timestamp hostVar_4 = (Timestamp) hostVars[4];
			Timestamp hostVar_5 = (Timestamp) hostVars[5];
			Timestamp hostVar_6 = (Timestamp) hostVars[6];
			Timestamp hostVar_7 = (Timestamp) hostVars[7];
			Timestamp hostVar_8 = (Timestamp) hostVars[8];
			Timestamp hostVar_9 = (Timestamp) hostVars[9];
			Timestamp hostVar_10 = (Timestamp) hostVars[10];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 282);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_stmt.setTimestamp(4, hostVar_3);__sJT_stmt.setTimestamp(5, hostVar_4);__sJT_stmt.setTimestamp(6, hostVar_5);__sJT_stmt.setTimestamp(7, hostVar_6);__sJT_stmt.setTimestamp(8, hostVar_7);__sJT_stmt.setTimestamp(9, hostVar_8);__sJT_stmt.setTimestamp(10, hostVar_9);__sJT_stmt.setTimestamp(11, hostVar_10);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 283 takes an int and ten Timestamps and needs 11 elements.
		case 4013: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			Timestamp hostVar_3 = (Timestamp) hostVars[3];
			Timestamp hostVar_4 = (Timestamp) hostVars[4];
			Timestamp hostVar_5 = (Timestamp) hostVars[5];
			Timestamp hostVar_6 = (Timestamp) hostVars[6];
			Timestamp hostVar_7 = (Timestamp) hostVars[7];
			Timestamp hostVar_8 = (Timestamp) hostVars[8];
			Timestamp hostVar_9 = (Timestamp) hostVars[9];
			Timestamp hostVar_10 = (Timestamp) hostVars[10];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 283);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_stmt.setTimestamp(4, hostVar_3);__sJT_stmt.setTimestamp(5, hostVar_4);__sJT_stmt.setTimestamp(6, hostVar_5);__sJT_stmt.setTimestamp(7, hostVar_6);__sJT_stmt.setTimestamp(8, hostVar_7);__sJT_stmt.setTimestamp(9, hostVar_8);__sJT_stmt.setTimestamp(10, hostVar_9);__sJT_stmt.setTimestamp(11, hostVar_10);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 284 takes an int and ten Timestamps and needs 11 elements.
		case 4014: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			Timestamp hostVar_3 = (Timestamp) hostVars[3];
			Timestamp hostVar_4 = (Timestamp) hostVars[4];
			Timestamp hostVar_5 = (Timestamp) hostVars[5];
			Timestamp hostVar_6 = (Timestamp) hostVars[6];
			Timestamp hostVar_7 = (Timestamp) hostVars[7];
			Timestamp hostVar_8 = (Timestamp) hostVars[8];
			Timestamp hostVar_9 = (Timestamp) hostVars[9];
			Timestamp hostVar_10 = (Timestamp) hostVars[10];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 284);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_stmt.setTimestamp(4, hostVar_3);__sJT_stmt.setTimestamp(5, hostVar_4);__sJT_stmt.setTimestamp(6, hostVar_5);__sJT_stmt.setTimestamp(7, hostVar_6);__sJT_stmt.setTimestamp(8, hostVar_7);__sJT_stmt.setTimestamp(9, hostVar_8);__sJT_stmt.setTimestamp(10, hostVar_9);__sJT_stmt.setTimestamp(11, hostVar_10);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 285 takes an int and ten Timestamps and needs 11 elements.
		case 4015: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			Timestamp hostVar_3 = (Timestamp) hostVars[3];
			Timestamp hostVar_4 = (Timestamp) hostVars[4];
			Timestamp hostVar_5 = (Timestamp) hostVars[5];
			Timestamp hostVar_6 = (Timestamp) hostVars[6];
			Timestamp hostVar_7 = (Timestamp) hostVars[7];
			Timestamp hostVar_8 = (Timestamp) hostVars[8];
			Timestamp hostVar_9 = (Timestamp) hostVars[9];
			Timestamp hostVar_10 = (Timestamp) hostVars[10];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 285);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_stmt.setTimestamp(4, hostVar_3);__sJT_stmt.setTimestamp(5, hostVar_4);__sJT_stmt.setTimestamp(6, hostVar_5);__sJT_stmt.setTimestamp(7, hostVar_6);__sJT_stmt.setTimestamp(8, hostVar_7);__sJT_stmt.setTimestamp(9, hostVar_8);__sJT_stmt.setTimestamp(10, hostVar_9);__sJT_stmt.setTimestamp(11, hostVar_10);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 286 takes an int and ten Timestamps and needs 11 elements.
		case 4016: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			Timestamp hostVar_3 = (Timestamp) hostVars[3];
			Timestamp hostVar_4 = (Timestamp) hostVars[4];
			Timestamp hostVar_5 = (Timestamp) hostVars[5];
			Timestamp hostVar_6 = (Timestamp) hostVars[6];
			Timestamp hostVar_7 = (Timestamp) hostVars[7];
			Timestamp hostVar_8 = (Timestamp) hostVars[8];
			Timestamp hostVar_9 = (Timestamp) hostVars[9];
			Timestamp hostVar_10 = (Timestamp) hostVars[10];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 286);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_stmt.setTimestamp(4, hostVar_3);__sJT_stmt.setTimestamp(5, hostVar_4);__sJT_stmt.setTimestamp(6, hostVar_5);__sJT_stmt.setTimestamp(7, hostVar_6);__sJT_stmt.setTimestamp(8, hostVar_7);__sJT_stmt.setTimestamp(9, hostVar_8);__sJT_stmt.setTimestamp(10, hostVar_9);__sJT_stmt.setTimestamp(11, hostVar_10);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 287 takes one int. The cases through 4043 all share this shape, and a null element
		// throws during unboxing.
		case 4017: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 287);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 288 takes one int.
		case 4018: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 288);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 289 takes one int.
		case 4019: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 289);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 290 takes one int.
		case 4020: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 290);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 291 takes one int.
		case 4021: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 291);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 292 takes one int.
		case 4022: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 292);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 293 takes one int.
		case 4023: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 293);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 294 takes one int.
		case 4024: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 294);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 295 takes one int.
		case 4025: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 295);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 296 takes one int.
		case 4026: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 296);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 297 takes one int.
		case 4027: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 297);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 298 takes one int.
		case 4028: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 298);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 299 takes one int.
		case 4029: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 299);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 300 takes one int.
		case 4030: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 300);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 301 takes one int.
		case 4031: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 301);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 302 takes one int.
		case 4032: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 302);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 303 takes one int.
		case 4033: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 303);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 304 takes one int.
		case 4034: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 304);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 305 takes one int.
		case 4035: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 305);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 306 takes one int.
		case 4036: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 306);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 307 takes one int.
		case 4037: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 307);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 308 takes one int.
		case 4038: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 308);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 309 takes one int.
		case 4039: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 309);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 310 takes one int.
		case 4040: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 310);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 311 takes one int.
		case 4041: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 311);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 312 takes one int.
		case 4042: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 312);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 313 takes one int.
		case 4043: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 313);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 314 takes one String. A null element is not unboxed, so it passes the cast and
		// reaches setString.
		case 4044: {
			String hostVar_0 = (String) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 314);
				try{
				__sJT_stmt.setString(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 315 takes an int then ten Strings, bound to markers 1 to 11, so hostVars needs 11
		// elements. A non-String element throws ClassCastException.
		case 4045: {
			int hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			String hostVar_2 = (String) hostVars[2];
			String hostVar_3 = (String) hostVars[3];
			String hostVar_4 = (String) hostVars[4];
			String hostVar_5 = (String) hostVars[5];
			String hostVar_6 = (String) hostVars[6];
			String hostVar_7 = (String) hostVars[7];
			String hostVar_8 = (String) hostVars[8];
			String hostVar_9 = (String) hostVars[9];
			String hostVar_10 = (String) hostVars[10];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 315);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setString(2, hostVar_1);__sJT_stmt.setString(3, hostVar_2);__sJT_stmt.setString(4, hostVar_3);__sJT_stmt.setString(5, hostVar_4);__sJT_stmt.setString(6, hostVar_5);__sJT_stmt.setString(7, hostVar_6);__sJT_stmt.setString(8, hostVar_7);__sJT_stmt.setString(9, hostVar_8);__sJT_stmt.setString(10, hostVar_9);__sJT_stmt.setString(11, hostVar_10);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 316 takes an int, a String and two Timestamps, in that order and no other.
		case 4046: {
			int hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			Timestamp hostVar_3 = (Timestamp) hostVars[3];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 316);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setString(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_stmt.setTimestamp(4, hostVar_3);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 317 takes one int.
		case 4047: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 317);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 318 takes an int then a Timestamp. The cases from 4048 to 4060 all share this
		// two-value shape.
		case 4048: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 318);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 319 takes an int and a Timestamp.
		case 4049: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 319);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 320 takes an int and a Timestamp.
		case 4050: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 320);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 321 takes an int and a Timestamp.
		case 4051: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 321);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 322 takes an int and a Timestamp.
		case 4052: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 322);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 323 takes an int and a Timestamp.
		case 4053: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 323);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 324 takes an int and a Timestamp.
		case 4054: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 324);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 325 takes an int and a Timestamp.
		case 4055: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 325);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 326 takes an int and a Timestamp.
		case 4056: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 326);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 327 takes an int and a Timestamp.
		case 4057: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 327);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 328 takes an int and a Timestamp.
		case 4058: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 328);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 329 takes an int and a Timestamp.
		case 4059: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 329);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 330 takes an int and a Timestamp.
		case 4060: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 330);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 331 takes one int. The cases from 4061 to 4073 share this shape.
		case 4061: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 331);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 332 takes one int.
		case 4062: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 332);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 333 takes one int.
		case 4063: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 333);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 334 takes one int.
		case 4064: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 334);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 335 takes one int.
		case 4065: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 335);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 336 takes one int.
		case 4066: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 336);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 337 takes one int.
		case 4067: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 337);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 338 takes one int.
		case 4068: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 338);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 339 takes one int.
		case 4069: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 339);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 340 takes one int.
		case 4070: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 340);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 341 takes one int.
		case 4071: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 341);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 342 takes one int.
		case 4072: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 342);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 343 takes one int.
		case 4073: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 343);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 344 takes an int then two Timestamps, bound to markers 1 to 3. The cases from 4074
		// to 4087 share this shape.
		case 4074: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 344);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 345 takes an int and two Timestamps.
		case 4075: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 345);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 346 takes an int and two Timestamps.
		case 4076: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 346);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 347 takes an int and two Timestamps.
		case 4077: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 347);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 348 takes an int and two Timestamps.
		case 4078: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 348);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 349 takes an int and two Timestamps.
		case 4079: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 349);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 350 takes an int and two Timestamps.
		case 4080: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 350);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 351 takes an int and two Timestamps.
		case 4081: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 351);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 352 takes an int and two Timestamps.
		case 4082: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 352);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 353 takes an int and two Timestamps.
		case 4083: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 353);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 354 takes an int and two Timestamps.
		case 4084: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 354);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 355 takes an int and two Timestamps.
		case 4085: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 355);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 356 takes an int and two Timestamps.
		case 4086: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 356);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 357 takes an int and two Timestamps.
		case 4087: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 357);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 358 takes one String.
		case 4088: {
			String hostVar_0 = (String) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 358);
				try{
				__sJT_stmt.setString(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 359 takes an int then ten Timestamps and needs 11 elements in hostVars.
		case 4089: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			Timestamp hostVar_3 = (Timestamp) hostVars[3];
			Timestamp hostVar_4 = (Timestamp) hostVars[4];
			Timestamp hostVar_5 = (Timestamp) hostVars[5];
			Timestamp hostVar_6 = (Timestamp) hostVars[6];
			Timestamp hostVar_7 = (Timestamp) hostVars[7];
			Timestamp hostVar_8 = (Timestamp) hostVars[8];
			Timestamp hostVar_9 = (Timestamp) hostVars[9];
			Timestamp hostVar_10 = (Timestamp) hostVars[10];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 359);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_stmt.setTimestamp(4, hostVar_3);__sJT_stmt.setTimestamp(5, hostVar_4);__sJT_stmt.setTimestamp(6, hostVar_5);__sJT_stmt.setTimestamp(7, hostVar_6);__sJT_stmt.setTimestamp(8, hostVar_7);__sJT_stmt.setTimestamp(9, hostVar_8);__sJT_stmt.setTimestamp(10, hostVar_9);__sJT_stmt.setTimestamp(11, hostVar_10);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 360 takes an int and a Timestamp.
		case 4090: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 360);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 361 takes one int.
		case 4091: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 361);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 362 takes one int.
		case 4092: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 362);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 363 takes one int.
		case 4093: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 363);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 364 takes an int and two Timestamps.
		case 4094: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 364);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 365 takes one int. The cases from 4095 to 4106 share this shape.
		case 4095: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 365);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 366 takes one int.
		case 4096: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 366);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 367 takes one int.
		case 4097: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 367);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 368 takes one int.
		case 4098: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 368);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 369 takes one int.
		case 4099: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 369);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 370 takes one int.
		case 4100: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 370);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 371 takes one int.
		case 4101: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 371);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 372 takes one int.
		case 4102: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 372);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 373 takes one int.
		case 4103: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 373);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 374 takes one int.
		case 4104: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 374);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 375 takes one int.
		case 4105: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 375);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 376 takes one int.
		case 4106: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 376);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 377 takes one int. Only the local name differs from the other single-int cases.
		case 4107: {
			int SRCID = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 377);
				try{
				__sJT_stmt.setInt(1, SRCID);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 378 takes one int. This is the last case where the index is sqlNo minus 3730.
		case 4108: {
			int SRCID = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 378);
				try{
				__sJT_stmt.setInt(1, SRCID);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 379 takes one int. sqlNo 4109 has no case, so the index no longer follows from the
		// number: 4110 gives 379, not 380.
		case 4110: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 379);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 380 takes one int. 4111 and 4112 fall to default.
		case 4113: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 380);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 381 takes an int then a String. Numbers 4114 to 4126 have no case and fall to
		// default. The cases from 4127 to 4139 share this shape.
		case 4127: {
			int hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 381);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setString(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 382 takes an int and a String.
		case 4128: {
			int hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 382);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setString(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 383 takes an int and a String.
		case 4129: {
			int hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 383);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setString(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 384 takes an int and a String.
		case 4130: {
			int hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 384);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setString(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 385 takes an int and a String.
		case 4131: {
			int hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 385);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setString(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 386 takes an int and a String.
		case 4132: {
			int hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 386);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setString(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 387 takes an int and a String.
		case 4133: {
			int hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 387);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setString(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 388 takes an int and a String.
		case 4134: {
			int hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 388);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setString(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 389 takes an int and a String.
		case 4135: {
			int hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 389);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setString(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 390 takes an int and a String.
		case 4136: {
			int hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 390);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setString(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 391 takes an int and a String.
		case 4137: {
			int hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 391);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setString(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 392 takes an int and a String.
		case 4138: {
			int hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 392);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setString(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 393 takes an int and a String.
		case 4139: {
			int hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 393);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setString(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 394 takes an Integer and a String. The Integer is bound through setIntWrapper, so
		// a null first element is not unboxed here.
		case 4140: {
			Integer hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 394);
				try{
				__sJT_stmt.setIntWrapper(1, hostVar_0);__sJT_stmt.setString(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 395 takes an Integer and a String, with no unboxing of the first element.
		case 4141: {
			Integer hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 395);
				try{
				__sJT_stmt.setIntWrapper(1, hostVar_0);__sJT_stmt.setString(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 396 takes an Integer and a String, with no unboxing of the first element.
		case 4142: {
			Integer hostVar_0 = (Integer) hostVars[0];
			String hostVar_1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 396);
				try{
				__sJT_stmt.setIntWrapper(1, hostVar_0);__sJT_stmt.setString(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 397 takes one Integer, bound through setIntWrapper without unboxing.
		case 4143: {
			Integer hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 397);
				try{
				__sJT_stmt.setIntWrapper(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 398 takes an int and two Timestamps. 4144 has no case.
		case 4145: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 398);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 399 takes one int.
		case 4146: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 399);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 400 takes an int and a Timestamp.
		case 4147: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 400);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 401 takes one int.
		case 4148: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 401);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 402 takes two ints, and both elements are unboxed. 4149 and 4150 have no case.
		case 4151: {
			int hostVar_0 = (Integer) hostVars[0];
			int hostVar_1 = (Integer) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 402);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setInt(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 403 takes one int.
		case 4152: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 403);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 404 takes one int.
		case 4153: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 404);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 405 takes an int and two Timestamps.
		case 4154: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 405);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 406 takes one int.
		case 4155: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 406);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 407 takes one int.
		case 4156: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 407);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 408 takes one int.
		case 4157: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 408);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 409 takes one int.
		case 4158: {
			int hostVar_0 = (Integer) hostVars[0];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 409);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 410 takes an int then ten Timestamps and needs 11 elements in hostVars.
		case 4159: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			Timestamp hostVar_2 = (Timestamp) hostVars[2];
			Timestamp hostVar_3 = (Timestamp) hostVars[3];
			Timestamp hostVar_4 = (Timestamp) hostVars[4];
			Timestamp hostVar_5 = (Timestamp) hostVars[5];
			Timestamp hostVar_6 = (Timestamp) hostVars[6];
			Timestamp hostVar_7 = (Timestamp) hostVars[7];
			Timestamp hostVar_8 = (Timestamp) hostVars[8];
			Timestamp hostVar_9 = (Timestamp) hostVars[9];
			Timestamp hostVar_10 = (Timestamp) hostVars[10];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 410);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_stmt.setTimestamp(3, hostVar_2);__sJT_stmt.setTimestamp(4, hostVar_3);__sJT_stmt.setTimestamp(5, hostVar_4);__sJT_stmt.setTimestamp(6, hostVar_5);__sJT_stmt.setTimestamp(7, hostVar_6);__sJT_stmt.setTimestamp(8, hostVar_7);__sJT_stmt.setTimestamp(9, hostVar_8);__sJT_stmt.setTimestamp(10, hostVar_9);__sJT_stmt.setTimestamp(11, hostVar_10);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Entry 411 takes an int and a Timestamp.
		case 4160: {
			int hostVar_0 = (Integer) hostVars[0];
			Timestamp hostVar_1 = (Timestamp) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				{RuntimeRefErrors.raise_NULL_CONN_CTX();}
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				{RuntimeRefErrors.raise_NULL_EXEC_CTX();}
			synchronized(__sJT_execCtx)
			{
				RTStatement __sJT_stmt =  __sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 411);
				try{
				__sJT_stmt.setInt(1, hostVar_0);__sJT_stmt.setTimestamp(2, hostVar_1);__sJT_execCtx.executeUpdate();
				}finally{ __sJT_execCtx.releaseStatement(); }
			}
			break;
		}
		// Numbers with no case, including the gaps at 4109, 4111, 4112, 4114 to 4126, 4144, 4149
		// and 4150, register and execute nothing, and no exception is raised.
		default:
			break;
		}

		// After a case, this is the count of the statement just run. After default, nothing ran,
		// so it is whatever this shared execution context last recorded.
		retValue = execSQLJCxt.getUpdateCount();

		return retValue;
	}
}
