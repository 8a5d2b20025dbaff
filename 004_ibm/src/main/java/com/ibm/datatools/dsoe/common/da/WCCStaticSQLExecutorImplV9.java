/*
 * Runs numbered statements from WCCSQLsV9 over a database connection. Queries and deletes go
 * through JDBC prepared statements, other non-3xxx updates go to the inherited
 * executeCatalogUpdate, and single-row 3xxx inserts and all batches go through SQLJ translated
 * blocks. executeQuery, executeDelete and executeBatchUpdate each wrap a body method that throws
 * SQLException, run that body once more when the failure is a client reroute (-4498), and turn any
 * other failure into OSCSQLException. The SQLJ connection context and its execution context are
 * built lazily from the inherited connection on the first insert or batch and then shared by every
 * later SQLJ call, while the latest query result is kept in a field. close() releases the result
 * and the SQLJ context, leaves the JDBC connection open and clears all of this state.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import sqlj.runtime.ExecutionContext;
import java.sql.Blob;
import java.sql.Timestamp;
import sqlj.runtime.ConnectionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.RTStatement;

/**
 * Serves both the single-statement and the batch executor interfaces on top of SQLExecutorImpl,
 * which supplies the connection field and the helpers called here unqualified: checkConditions,
 * prepareCatalogStatement, executeCatalogUpdate and getArrayString.
 */
public class WCCStaticSQLExecutorImplV9 extends SQLExecutorImpl implements
		StaticSQLExecutor, BatchStaticSQLExecutor {
	/**
	 * Class name passed as the first argument of every trace and log call in this class, so all
	 * its trace lines carry the same source.
	 */
	private static final String className = WCCStaticSQLExecutorImplV9.class
			.getName();
	private static final String[] sqls = WCCSQLsV9.getSqls();
	private static final int size = sqls.length;
	// statement kinds passed to checkConditions
	private static int SELECT = 1;
	private static int NON_SELECT = 2;
	private static int STORED_PROC = 3;
	/**
	 * Created from the connection field the first time an insert or a batch runs, and reused by
	 * every later SQLJ call. close() closes it without its JDBC connection and sets it back to
	 * null, so the next insert or batch would build a new one.
	 */
	WCCSQLJContextV9 sqljCxt = null;
	/**
	 * Taken once from sqljCxt and shared by every translated block. The update count read after an
	 * insert and the batching flag toggled by the batch body both live on this one object, and
	 * each block locks on it while it registers and runs a statement.
	 */
	ExecutionContext execSQLJCxt = null;
	/**
	 * Result of the latest query, handed to the caller and also kept here. getNextResultSet closes
	 * it before storing a newer one and close() closes it; because its JDBC statement was set to
	 * close on completion, closing this result also frees that statement.
	 */
	private ResultSet rs;

	/**
	 * No connection is passed in, so no SQLJ context can be built yet; both contexts are created
	 * later, from whatever the connection field holds when the first insert or batch runs.
	 */
	public WCCStaticSQLExecutorImplV9() {

	}

	/**
	 * The connection is stored by SQLExecutorImpl; nothing SQLJ is created here, only later when
	 * an insert or batch first needs it.
	 */
	public WCCStaticSQLExecutorImplV9(Connection conn) {
		super(conn);
	}

	/**
	 * Looks the text up by number in WCCSQLsV9, the same lookup that feeds the entry traces and
	 * the JDBC query, delete and catalog paths.
	 */
	@Override
	public String getSQLStatement(int sqlNo) {
		return WCCSQLsV9.getSQL(sqlNo);
	}

	/**
	 * Checks array lengths, writes the entry trace, checks the statement kind as SELECT, then runs
	 * executeQueryBody, which stores its result in rs; the method returns that field. A length
	 * mismatch or a failed kind check is thrown before any database call, and on -4498 the body is
	 * run exactly one more time, never in a loop.
	 */
	@Override
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException, OSCSQLException {
		String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
		// check the input
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);

		// Written only after the length check, so a call rejected for mismatched arrays leaves
		// just the trace written inside checkInputGeneral.
		DAConst.entryTraceOnly(className, methodName,
				"Starts to execute the SQL statement:\n"
						+ WCCSQLsV9.getSQL(sqlNo) + ". Parameters: "
						+ getArrayString(hostVars) + ". Parameter types: "
						+ getArrayString(hostVarTypes));

		// check the SQL and return type is matched.
		checkConditions(WCCSQLsV9.getSQL(sqlNo), SELECT);

		try {
			// run the query
			executeQueryBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// SQLCODE -4498 signals a client reroute; the statement is run
			// once more.
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon.isClientRerouteException(sqlEx.getClass()
							.toString())) {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName,
							"meet -4498 error, re-run the statement");
				try {
					// The retry prepares a fresh statement from the same number and values; if it
					// fails too, this second exception, not the first, is the one wrapped and
					// thrown.
					executeQueryBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement.");
					throw new OSCSQLException(e, new OSCMessage("04010201"),
							e.getErrorCode(), e.getSQLState());
				}
			} else {
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Fails to execute the SQL statement.");
				// Any failure that is not a reroute keeps its SQL error code and SQL state in the
				// wrapper, under the same message key every execution failure in this class uses.
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
						sqlEx.getErrorCode(), sqlEx.getSQLState());
			}
		}
		DAConst.exitTraceOnly(className, methodName,
				"Succeeds to execute the SQL statement.");
		// The caller and this executor now hold the same ResultSet object; a later query
		// overwrites the field, and getNextResultSet or close() closes whatever it holds at that
		// time.
		return rs;
	}


	/**
	 * Executes the insert statement identified by sqlNo and returns the update count.
	 * @param sqlNo number of the static statement
	 * @param hostVarTypes types of the host variables
	 * @param hostVars values of the host variables
	 * @return the update count of the execution context
	 * @throws SQLException 
	 * @throws OSCSQLException 
	 */
	private int executeInsertBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException, OSCSQLException
	{
		// Starts at -1 but is replaced by the count read after the switch whenever the method
		// returns normally; an SQLException from any case leaves the method before that.
		int retValue = -1;
		// Lazy creation shared with executeBatchUpdateBody: whichever of the two runs first builds
		// the SQLJ context from the connection field, and both reuse it afterwards.
		if(this.sqljCxt == null)
			this.sqljCxt = new WCCSQLJContextV9(this.connection);
		// Fetched once and then kept, so the update count read at the end of this method comes
		// from the same context the chosen case ran its statement on.
		if(this.execSQLJCxt == null)
			this.execSQLJCxt = sqljCxt.getExecutionContext();
		// Dispatches on the exact statement number. Each case casts its elements out of hostVars,
		// binds them by position and runs one update; a number with no case here runs no statement
		// at all in this call.
		switch(sqlNo)
		{
			// One boxed Integer, element 0, bound at parameter 1 through the wrapper setter;
			// registered under statement index 285.
			case 3001:				
				{Integer hostVar_0 = (Integer)hostVars[0];
// Every case starts this way: the context fields are copied into locals and a null local is
// reported through RuntimeRefErrors before any statement is registered.
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
// Locking the shared execution context keeps register, bind, execute and release of one statement
// from interleaving with another thread that uses the same executor.
synchronized (__sJT_execCtx) {
// The profile key and the statement index together select the prepared entry; each case in this
// switch passes its own index, rising from 285 for 3001 to 321 for 3038.
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),285);
// Parameters are bound by 1-based position. The wrapper setters take the boxed value, while cases
// that unbox into primitive locals use setInt and setFloat instead.
try { ;__sJT_stmt.setIntWrapper(1,hostVar_0);
// The finally releases the registered statement even when executeUpdate throws, so a failed insert
// does not leave a statement registered on the shared context.
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				
				
				break;
// Element order differs from parameter order: element 2, an Integer, binds parameter 1, and the
// Floats at elements 0 and 1 bind parameters 2 and 3. For {1.5f, 2.5f, 7} the statement gets 7,
// 1.5 and 2.5.
case 3002:				
				{Float hostVar_0 = (Float)hostVars[0];
Float hostVar_1 = (Float)hostVars[1];
Integer hostVar_2 = (Integer)hostVars[2];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),286);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_2);;__sJT_stmt.setFloatWrapper(2,hostVar_0);;__sJT_stmt.setFloatWrapper(3,hostVar_1);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				
				
				break;
// Same three-value layout and reordering as 3002, element 2 first and then elements 0 and 1, but
// registered under its own index 287.
case 3003:				
				{Float hostVar_0 = (Float)hostVars[0];
Float hostVar_1 = (Float)hostVars[1];
Integer hostVar_2 = (Integer)hostVars[2];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),287);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_2);;__sJT_stmt.setFloatWrapper(2,hostVar_0);;__sJT_stmt.setFloatWrapper(3,hostVar_1);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				
				
				break;
// Forty-two values: element 0 int, 1 and 2 Timestamps, 3 to 12 ints, 13 to 20 floats, 21 and 22
// ints, 23 to 41 floats. The numeric locals are primitives, so a null in any of those elements
// throws NullPointerException before anything is bound.
case 3004:				
				{int hostVar_0 = (Integer)hostVars[0];
Timestamp hostVar_1 = (Timestamp)hostVars[1];
Timestamp hostVar_2 = (Timestamp)hostVars[2];
int hostVar_3 = (Integer)hostVars[3];
int hostVar_4 = (Integer)hostVars[4];
int hostVar_5 = (Integer)hostVars[5];
int hostVar_6 = (Integer)hostVars[6];
int hostVar_7 = (Integer)hostVars[7];
int hostVar_8 = (Integer)hostVars[8];
int hostVar_9 = (Integer)hostVars[9];
int hostVar_10 = (Integer)hostVars[10];
int hostVar_11 = (Integer)hostVars[11];
int hostVar_12 = (Integer)hostVars[12];
float hostVar_13 = (Float)hostVars[13];
float hostVar_14 = (Float)hostVars[14];
float hostVar_15 = (Float)hostVars[15];
float hostVar_16 = (Float)hostVars[16];
float hostVar_17 = (Float)hostVars[17];
float hostVar_18 = (Float)hostVars[18];
float hostVar_19 = (Float)hostVars[19];
float hostVar_20 = (Float)hostVars[20];
int hostVar_21 = (Integer)hostVars[21];
int hostVar_22 = (Integer)hostVars[22];
float hostVar_23 = (Float)hostVars[23];
float hostVar_24 = (Float)hostVars[24];
float hostVar_25 = (Float)hostVars[25];
float hostVar_26 = (Float)hostVars[26];
float hostVar_27 = (Float)hostVars[27];
float hostVar_28 = (Float)hostVars[28];
float hostVar_29 = (Float)hostVars[29];
float hostVar_30 = (Float)hostVars[30];
float hostVar_31 = (Float)hostVars[31];
float hostVar_32 = (Float)hostVars[32];
float hostVar_33 = (Float)hostVars[33];
float hostVar_34 = (Float)hostVars[34];
float hostVar_35 = (Float)hostVars[35];
float hostVar_36 = (Float)hostVars[36];
float hostVar_37 = (Float)hostVars[37];
float hostVar_38 = (Float)hostVars[38];
float hostVar_39 = (Float)hostVars[39];
float hostVar_40 = (Float)hostVars[40];
float hostVar_41 = (Float)hostVars[41];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),288);
// Element k binds parameter k+1 all the way through: element 13, the first float, goes to
// parameter 14, and element 41 to parameter 42.
try { ;__sJT_stmt.setInt(1,hostVar_0);;__sJT_stmt.setTimestamp(2,hostVar_1);;__sJT_stmt.setTimestamp(3,hostVar_2);;__sJT_stmt.setInt(4,hostVar_3);;__sJT_stmt.setInt(5,hostVar_4);;__sJT_stmt.setInt(6,hostVar_5);;__sJT_stmt.setInt(7,hostVar_6);;__sJT_stmt.setInt(8,hostVar_7);;__sJT_stmt.setInt(9,hostVar_8);;__sJT_stmt.setInt(10,hostVar_9);;__sJT_stmt.setInt(11,hostVar_10);;__sJT_stmt.setInt(12,hostVar_11);;__sJT_stmt.setInt(13,hostVar_12);;__sJT_stmt.setFloat(14,hostVar_13);;__sJT_stmt.setFloat(15,hostVar_14);;__sJT_stmt.setFloat(16,hostVar_15);;__sJT_stmt.setFloat(17,hostVar_16);;__sJT_stmt.setFloat(18,hostVar_17);;__sJT_stmt.setFloat(19,hostVar_18);;__sJT_stmt.setFloat(20,hostVar_19);;__sJT_stmt.setFloat(21,hostVar_20);;__sJT_stmt.setInt(22,hostVar_21);;__sJT_stmt.setInt(23,hostVar_22);;__sJT_stmt.setFloat(24,hostVar_23);;__sJT_stmt.setFloat(25,hostVar_24);;__sJT_stmt.setFloat(26,hostVar_25);;__sJT_stmt.setFloat(27,hostVar_26);;__sJT_stmt.setFloat(28,hostVar_27);;__sJT_stmt.setFloat(29,hostVar_28);;__sJT_stmt.setFloat(30,hostVar_29);;__sJT_stmt.setFloat(31,hostVar_30);;__sJT_stmt.setFloat(32,hostVar_31);;__sJT_stmt.setFloat(33,hostVar_32);;__sJT_stmt.setFloat(34,hostVar_33);;__sJT_stmt.setFloat(35,hostVar_34);;__sJT_stmt.setFloat(36,hostVar_35);;__sJT_stmt.setFloat(37,hostVar_36);;__sJT_stmt.setFloat(38,hostVar_37);;__sJT_stmt.setFloat(39,hostVar_38);;__sJT_stmt.setFloat(40,hostVar_39);;__sJT_stmt.setFloat(41,hostVar_40);__sJT_stmt.setFloat(42,hostVar_41);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				
				
				break;
// Eight values bound in order, elements 0 to 7 to parameters 1 to 8: two Integers, two Timestamps,
// an Integer, two Strings and a final Integer, all kept boxed.
case 3005:				
				{Integer hostVar_0 = (Integer)hostVars[0];
Integer hostVar_1 = (Integer)hostVars[1];
Timestamp hostVar_2 = (Timestamp)hostVars[2];
Timestamp hostVar_3 = (Timestamp)hostVars[3];
Integer hostVar_4 = (Integer)hostVars[4];
String hostVar_5 = (String)hostVars[5];
String hostVar_6 = (String)hostVars[6];
Integer hostVar_7 = (Integer)hostVars[7];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),289);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_0);;__sJT_stmt.setIntWrapper(2,hostVar_1);;__sJT_stmt.setTimestamp(3,hostVar_2);;__sJT_stmt.setTimestamp(4,hostVar_3);;__sJT_stmt.setIntWrapper(5,hostVar_4);;__sJT_stmt.setString(6,hostVar_5);;__sJT_stmt.setString(7,hostVar_6);__sJT_stmt.setIntWrapper(8,hostVar_7);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				
				
				break;
// A single String, element 0, bound at parameter 1; registered under index 290.
case 3006:				
				{String hostVar_0 = (String)hostVars[0];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),290);
try { ;__sJT_stmt.setString(1,hostVar_0);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				
				
				break;
// Element 0 is unboxed into an int, so a null there throws NullPointerException; element 1 is cast
// to String and bound at parameter 2.
case 3007:				
				{int hostVar_0 = (Integer)hostVars[0];
String hostVar_1 = (String)hostVars[1];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),291);
try { ;__sJT_stmt.setInt(1,hostVar_0);__sJT_stmt.setString(2,hostVar_1);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				
				
				break;
// Three ints, a Timestamp and a Blob, bound in order. The batch body registers the same statement
// number under index 498 instead of the 292 used here.
case 3008:				
				{int hostVar_0 = (Integer)hostVars[0];
int hostVar_1 = (Integer)hostVars[1];
int hostVar_2 = (Integer)hostVars[2];
Timestamp hostVar_3 = (Timestamp)hostVars[3];
Blob hostVar_4 = (Blob)hostVars[4];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),292);
try { ;__sJT_stmt.setInt(1,hostVar_0);;__sJT_stmt.setInt(2,hostVar_1);;__sJT_stmt.setInt(3,hostVar_2);;__sJT_stmt.setTimestamp(4,hostVar_3);__sJT_stmt.setBlob(5,hostVar_4);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				
				
				break;
// Seven values in order: int, two Strings, two Timestamps, int, then a Blob at parameter 7. A
// wrong element type fails at its cast with ClassCastException before any parameter is set.
case 3009:				
				{int hostVar_0 = (Integer)hostVars[0];
String hostVar_1 = (String)hostVars[1];
String hostVar_2 = (String)hostVars[2];
Timestamp hostVar_3 = (Timestamp)hostVars[3];
Timestamp hostVar_4 = (Timestamp)hostVars[4];
int hostVar_5 = (Integer)hostVars[5];
Blob hostVar_6 = (Blob)hostVars[6];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),293);
try { ;__sJT_stmt.setInt(1,hostVar_0);;__sJT_stmt.setString(2,hostVar_1);;__sJT_stmt.setString(3,hostVar_2);;__sJT_stmt.setTimestamp(4,hostVar_3);;__sJT_stmt.setTimestamp(5,hostVar_4);;__sJT_stmt.setInt(6,hostVar_5);__sJT_stmt.setBlob(7,hostVar_6);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				
				
				break;
// An int followed by two Strings, elements 0 to 2 bound to parameters 1 to 3 in order.
case 3010:				
				{int hostVar_0 = (Integer)hostVars[0];
String hostVar_1 = (String)hostVars[1];
String hostVar_2 = (String)hostVars[2];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),294);
try { ;__sJT_stmt.setInt(1,hostVar_0);;__sJT_stmt.setString(2,hostVar_1);__sJT_stmt.setString(3,hostVar_2);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				
				
				break;
// The two ints are bound swapped: element 1 goes to parameter 1 and element 0 to parameter 2. For
// {10, 20} the statement receives 20 and then 10.
case 3011:				
				{int hostVar_0 = (Integer)hostVars[0];
int hostVar_1 = (Integer)hostVars[1];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),295);
try { ;__sJT_stmt.setInt(1,hostVar_1);;__sJT_stmt.setInt(2,hostVar_0);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				
				
				break;
// hostVars is read as {Timestamp, int}: element 1, unboxed to int, binds parameter 1, and the
// Timestamp at element 0 binds parameter 2. The batch body for 3012 reads its row the other way
// round, Integer first.
case 3012:				
				{int hostVar_1 = (Integer)hostVars[1];
Timestamp hostVar_0 = (Timestamp)hostVars[0];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),296);
try { ;__sJT_stmt.setInt(1,hostVar_1);;__sJT_stmt.setTimestamp(2,hostVar_0);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				
				
				break;
// Five values bound in order: two unboxed ints followed by three Strings, elements 0 to 4 to
// parameters 1 to 5.
case 3013:				
				
				{int SRCID = (Integer)hostVars[0];
int SEQNO = (Integer)hostVars[1];
String CONDITION = (String)hostVars[2];
String OPERATOR = (String)hostVars[3];
String VALUE = (String)hostVars[4];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),297);
try { ;__sJT_stmt.setInt(1,SRCID);;__sJT_stmt.setInt(2,SEQNO);;__sJT_stmt.setString(3,CONDITION);;__sJT_stmt.setString(4,OPERATOR);__sJT_stmt.setString(5,VALUE);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}
			
				
				
				break;
// One unboxed int, element 0, at parameter 1; a null element throws NullPointerException at the
// unboxing.
case 3014:				
				
				{int hostVar_0 = (Integer)hostVars[0];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),298);
try { ;__sJT_stmt.setInt(1,hostVar_0);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}
			
				
				
				break;
// Five boxed values in order: Integer, two Strings, Integer and Float, elements 0 to 4 to
// parameters 1 to 5.
case 3015:				
				{Integer hostVar_0 = (Integer)hostVars[0];
String hostVar_1 = (String)hostVars[1];
String hostVar_2 = (String)hostVars[2];
Integer hostVar_3 = (Integer)hostVars[3];
Float hostVar_4 = (Float)hostVars[4];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),299);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_0);;__sJT_stmt.setString(2,hostVar_1);;__sJT_stmt.setString(3,hostVar_2);;__sJT_stmt.setIntWrapper(4,hostVar_3);__sJT_stmt.setFloatWrapper(5,hostVar_4);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				
				
				break;
// Forty-three values: element 0 Timestamp, 1 to 10 ints, 11 to 18 floats, 19 and 20 ints, 21 to 39
// floats, 40 and 41 ints, 42 Timestamp. Element k binds parameter k+1, so element 42 goes to
// parameter 43.
case 3016:				
				{Timestamp hostVar_0 = (Timestamp)hostVars[0];
int hostVar_1 = (Integer)hostVars[1];
int hostVar_2 = (Integer)hostVars[2];
int hostVar_3 = (Integer)hostVars[3];
int hostVar_4 = (Integer)hostVars[4];
int hostVar_5 = (Integer)hostVars[5];
int hostVar_6 = (Integer)hostVars[6];
int hostVar_7 = (Integer)hostVars[7];
int hostVar_8 = (Integer)hostVars[8];
int hostVar_9 = (Integer)hostVars[9];
int hostVar_10 = (Integer)hostVars[10];
float hostVar_11 = (Float)hostVars[11];
float hostVar_12 = (Float)hostVars[12];
float hostVar_13 = (Float)hostVars[13];
float hostVar_14 = (Float)hostVars[14];
float hostVar_15 = (Float)hostVars[15];
float hostVar_16 = (Float)hostVars[16];
float hostVar_17 = (Float)hostVars[17];
float hostVar_18 = (Float)hostVars[18];
int hostVar_19 = (Integer)hostVars[19];
int hostVar_20 = (Integer)hostVars[20];
float hostVar_21 = (Float)hostVars[21];
float hostVar_22 = (Float)hostVars[22];
float hostVar_23 = (Float)hostVars[23];
float hostVar_24 = (Float)hostVars[24];
float hostVar_25 = (Float)hostVars[25];
float hostVar_26 = (Float)hostVars[26];
float hostVar_27 = (Float)hostVars[27];
float hostVar_28 = (Float)hostVars[28];
float hostVar_29 = (Float)hostVars[29];
float hostVar_30 = (Float)hostVars[30];
float hostVar_31 = (Float)hostVars[31];
float hostVar_32 = (Float)hostVars[32];
float hostVar_33 = (Float)hostVars[33];
float hostVar_34 = (Float)hostVars[34];
float hostVar_35 = (Float)hostVars[35];
float hostVar_36 = (Float)hostVars[36];
float hostVar_37 = (Float)hostVars[37];
float hostVar_38 = (Float)hostVars[38];
float hostVar_39 = (Float)hostVars[39];
int hostVar_40 = (Integer)hostVars[40];
int hostVar_41 = (Integer)hostVars[41];
Timestamp hostVar_42 = (Timestamp)hostVars[42];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),300);
try { ;__sJT_stmt.setTimestamp(1,hostVar_0);;__sJT_stmt.setInt(2,hostVar_1);;__sJT_stmt.setInt(3,hostVar_2);;__sJT_stmt.setInt(4,hostVar_3);;__sJT_stmt.setInt(5,hostVar_4);;__sJT_stmt.setInt(6,hostVar_5);;__sJT_stmt.setInt(7,hostVar_6);;__sJT_stmt.setInt(8,hostVar_7);;__sJT_stmt.setInt(9,hostVar_8);;__sJT_stmt.setInt(10,hostVar_9);;__sJT_stmt.setInt(11,hostVar_10);;__sJT_stmt.setFloat(12,hostVar_11);;__sJT_stmt.setFloat(13,hostVar_12);;__sJT_stmt.setFloat(14,hostVar_13);;__sJT_stmt.setFloat(15,hostVar_14);;__sJT_stmt.setFloat(16,hostVar_15);;__sJT_stmt.setFloat(17,hostVar_16);;__sJT_stmt.setFloat(18,hostVar_17);;__sJT_stmt.setFloat(19,hostVar_18);;__sJT_stmt.setInt(20,hostVar_19);;__sJT_stmt.setInt(21,hostVar_20);;__sJT_stmt.setFloat(22,hostVar_21);;__sJT_stmt.setFloat(23,hostVar_22);;__sJT_stmt.setFloat(24,hostVar_23);;__sJT_stmt.setFloat(25,hostVar_24);;__sJT_stmt.setFloat(26,hostVar_25);;__sJT_stmt.setFloat(27,hostVar_26);;__sJT_stmt.setFloat(28,hostVar_27);;__sJT_stmt.setFloat(29,hostVar_28);;__sJT_stmt.setFloat(30,hostVar_29);;__sJT_stmt.setFloat(31,hostVar_30);;__sJT_stmt.setFloat(32,hostVar_31);;__sJT_stmt.setFloat(33,hostVar_32);;__sJT_stmt.setFloat(34,hostVar_33);;__sJT_stmt.setFloat(35,hostVar_34);;__sJT_stmt.setFloat(36,hostVar_35);;__sJT_stmt.setFloat(37,hostVar_36);;__sJT_stmt.setFloat(38,hostVar_37);;__sJT_stmt.setFloat(39,hostVar_38);;__sJT_stmt.setFloat(40,hostVar_39);;__sJT_stmt.setInt(41,hostVar_40);;__sJT_stmt.setInt(42,hostVar_41);__sJT_stmt.setTimestamp(43,hostVar_42);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				
				
				break;
// A boxed Integer and a String, bound in order to parameters 1 and 2.
case 3017:				
				{Integer hostVar_0 = (Integer)hostVars[0];
String hostVar_1 = (String)hostVars[1];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),301);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_0);__sJT_stmt.setString(2,hostVar_1);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				
				
				break;
// Four boxed Integers bound in order. The batch body uses index 482 for this number instead of the
// 302 used here.
case 3018:				
				{Integer hostVar_0 = (Integer)hostVars[0];
Integer hostVar_1 = (Integer)hostVars[1];
Integer hostVar_2 = (Integer)hostVars[2];
Integer hostVar_3 = (Integer)hostVars[3];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),302);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_0);;__sJT_stmt.setIntWrapper(2,hostVar_1);;__sJT_stmt.setIntWrapper(3,hostVar_2);__sJT_stmt.setIntWrapper(4,hostVar_3);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				
				
				break;
// Cases 3019 to 3022 each take one int from element 0, unboxed, and bind it at parameter 1; they
// differ only in the statement index, 303 to 306.
case 3019:
				{int hostVar_0 = (Integer)hostVars[0];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),303);
try { ;__sJT_stmt.setInt(1,hostVar_0);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}
				break;
// Same one-int shape as 3019, registered under index 304.
case 3020:
				
				{int hostVar_0 = (Integer)hostVars[0];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),304);
try { ;__sJT_stmt.setInt(1,hostVar_0);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}
			
				
				
				break;
// Same one-int shape as 3019, registered under index 305.
case 3021:				
				{int hostVar_0 = (Integer)hostVars[0];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),305);
try { ;__sJT_stmt.setInt(1,hostVar_0);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				break;
// Same one-int shape as 3019, registered under index 306.
case 3022:
				
				{int hostVar_0 = (Integer)hostVars[0];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),306);
try { ;__sJT_stmt.setInt(1,hostVar_0);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}
			
				
				
				break;
// Cases 3024 to 3036 each read a boxed Integer from element 0 and a Timestamp from element 1 and
// bind them in that order; only the statement index changes, 307 for 3024 up to 319 for 3036.
case 3024:				
				
				{Integer hostVar_0 = (Integer)hostVars[0];
Timestamp hostVar_1 = (Timestamp)hostVars[1];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),307);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_0);__sJT_stmt.setTimestamp(2,hostVar_1);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}
			
				
				
				break;	
case 3025:				
				{Integer hostVar_0 = (Integer)hostVars[0];
Timestamp hostVar_1 = (Timestamp)hostVars[1];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),308);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_0);__sJT_stmt.setTimestamp(2,hostVar_1);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				break;
case 3026:				
				{Integer hostVar_0 = (Integer)hostVars[0];
Timestamp hostVar_1 = (Timestamp)hostVars[1];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),309);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_0);__sJT_stmt.setTimestamp(2,hostVar_1);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				break;		
case 3027:				
				{Integer hostVar_0 = (Integer)hostVars[0];
Timestamp hostVar_1 = (Timestamp)hostVars[1];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),310);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_0);__sJT_stmt.setTimestamp(2,hostVar_1);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				break;
case 3028:				
				{Integer hostVar_0 = (Integer)hostVars[0];
Timestamp hostVar_1 = (Timestamp)hostVars[1];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),311);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_0);__sJT_stmt.setTimestamp(2,hostVar_1);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				break;				
case 3029:				
				{Integer hostVar_0 = (Integer)hostVars[0];
Timestamp hostVar_1 = (Timestamp)hostVars[1];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),312);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_0);__sJT_stmt.setTimestamp(2,hostVar_1);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				break;	
case 3030:				
				{Integer hostVar_0 = (Integer)hostVars[0];
Timestamp hostVar_1 = (Timestamp)hostVars[1];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),313);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_0);__sJT_stmt.setTimestamp(2,hostVar_1);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				break;	
case 3031:				
				{Integer hostVar_0 = (Integer)hostVars[0];
Timestamp hostVar_1 = (Timestamp)hostVars[1];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),314);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_0);__sJT_stmt.setTimestamp(2,hostVar_1);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				break;
case 3032:				
				{Integer hostVar_0 = (Integer)hostVars[0];
Timestamp hostVar_1 = (Timestamp)hostVars[1];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),315);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_0);__sJT_stmt.setTimestamp(2,hostVar_1);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				break;
case 3033:				
				{Integer hostVar_0 = (Integer)hostVars[0];
Timestamp hostVar_1 = (Timestamp)hostVars[1];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),316);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_0);__sJT_stmt.setTimestamp(2,hostVar_1);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}
				break;
case 3034:				
				{Integer hostVar_0 = (Integer)hostVars[0];
Timestamp hostVar_1 = (Timestamp)hostVars[1];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),317);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_0);__sJT_stmt.setTimestamp(2,hostVar_1);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}
				break;
case 3035:				
				{Integer hostVar_0 = (Integer)hostVars[0];
Timestamp hostVar_1 = (Timestamp)hostVars[1];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),318);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_0);__sJT_stmt.setTimestamp(2,hostVar_1);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}
				break;
case 3036:				
				{Integer hostVar_0 = (Integer)hostVars[0];
Timestamp hostVar_1 = (Timestamp)hostVars[1];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),319);
try { ;__sJT_stmt.setIntWrapper(1,hostVar_0);__sJT_stmt.setTimestamp(2,hostVar_1);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}
				break;
// Same forty-two-value layout as 3004, with one more element: the String at element 42 binds
// parameter 43, so hostVars must hold forty-three values.
case 3037:				
				{int hostVar_0 = (Integer)hostVars[0];
Timestamp hostVar_1 = (Timestamp)hostVars[1];
Timestamp hostVar_2 = (Timestamp)hostVars[2];
int hostVar_3 = (Integer)hostVars[3];
int hostVar_4 = (Integer)hostVars[4];
int hostVar_5 = (Integer)hostVars[5];
int hostVar_6 = (Integer)hostVars[6];
int hostVar_7 = (Integer)hostVars[7];
int hostVar_8 = (Integer)hostVars[8];
int hostVar_9 = (Integer)hostVars[9];
int hostVar_10 = (Integer)hostVars[10];
int hostVar_11 = (Integer)hostVars[11];
int hostVar_12 = (Integer)hostVars[12];
float hostVar_13 = (Float)hostVars[13];
float hostVar_14 = (Float)hostVars[14];
float hostVar_15 = (Float)hostVars[15];
float hostVar_16 = (Float)hostVars[16];
float hostVar_17 = (Float)hostVars[17];
float hostVar_18 = (Float)hostVars[18];
float hostVar_19 = (Float)hostVars[19];
float hostVar_20 = (Float)hostVars[20];
int hostVar_21 = (Integer)hostVars[21];
int hostVar_22 = (Integer)hostVars[22];
float hostVar_23 = (Float)hostVars[23];
float hostVar_24 = (Float)hostVars[24];
float hostVar_25 = (Float)hostVars[25];
float hostVar_26 = (Float)hostVars[26];
float hostVar_27 = (Float)hostVars[27];
float hostVar_28 = (Float)hostVars[28];
float hostVar_29 = (Float)hostVars[29];
float hostVar_30 = (Float)hostVars[30];
float hostVar_31 = (Float)hostVars[31];
float hostVar_32 = (Float)hostVars[32];
float hostVar_33 = (Float)hostVars[33];
float hostVar_34 = (Float)hostVars[34];
float hostVar_35 = (Float)hostVars[35];
float hostVar_36 = (Float)hostVars[36];
float hostVar_37 = (Float)hostVars[37];
float hostVar_38 = (Float)hostVars[38];
float hostVar_39 = (Float)hostVars[39];
float hostVar_40 = (Float)hostVars[40];
float hostVar_41 = (Float)hostVars[41];
String hostVar_42 = (String)hostVars[42];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),320);
try { ;__sJT_stmt.setInt(1,hostVar_0);;__sJT_stmt.setTimestamp(2,hostVar_1);;__sJT_stmt.setTimestamp(3,hostVar_2);;__sJT_stmt.setInt(4,hostVar_3);;__sJT_stmt.setInt(5,hostVar_4);;__sJT_stmt.setInt(6,hostVar_5);;__sJT_stmt.setInt(7,hostVar_6);;__sJT_stmt.setInt(8,hostVar_7);;__sJT_stmt.setInt(9,hostVar_8);;__sJT_stmt.setInt(10,hostVar_9);;__sJT_stmt.setInt(11,hostVar_10);;__sJT_stmt.setInt(12,hostVar_11);;__sJT_stmt.setInt(13,hostVar_12);;__sJT_stmt.setFloat(14,hostVar_13);;__sJT_stmt.setFloat(15,hostVar_14);;__sJT_stmt.setFloat(16,hostVar_15);;__sJT_stmt.setFloat(17,hostVar_16);;__sJT_stmt.setFloat(18,hostVar_17);;__sJT_stmt.setFloat(19,hostVar_18);;__sJT_stmt.setFloat(20,hostVar_19);;__sJT_stmt.setFloat(21,hostVar_20);;__sJT_stmt.setInt(22,hostVar_21);;__sJT_stmt.setInt(23,hostVar_22);;__sJT_stmt.setFloat(24,hostVar_23);;__sJT_stmt.setFloat(25,hostVar_24);;__sJT_stmt.setFloat(26,hostVar_25);;__sJT_stmt.setFloat(27,hostVar_26);;__sJT_stmt.setFloat(28,hostVar_27);;__sJT_stmt.setFloat(29,hostVar_28);;__sJT_stmt.setFloat(30,hostVar_29);;__sJT_stmt.setFloat(31,hostVar_30);;__sJT_stmt.setFloat(32,hostVar_31);;__sJT_stmt.setFloat(33,hostVar_32);;__sJT_stmt.setFloat(34,hostVar_33);;__sJT_stmt.setFloat(35,hostVar_34);;__sJT_stmt.setFloat(36,hostVar_35);;__sJT_stmt.setFloat(37,hostVar_36);;__sJT_stmt.setFloat(38,hostVar_37);;__sJT_stmt.setFloat(39,hostVar_38);;__sJT_stmt.setFloat(40,hostVar_39);;__sJT_stmt.setFloat(41,hostVar_40);;__sJT_stmt.setFloat(42,hostVar_41);__sJT_stmt.setString(43,hostVar_42);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				
				
				break;
// Same layout as 3016 plus a String at element 43 bound at parameter 44, so hostVars must hold
// forty-four values.
case 3038:				
				{Timestamp hostVar_0 = (Timestamp)hostVars[0];
int hostVar_1 = (Integer)hostVars[1];
int hostVar_2 = (Integer)hostVars[2];
int hostVar_3 = (Integer)hostVars[3];
int hostVar_4 = (Integer)hostVars[4];
int hostVar_5 = (Integer)hostVars[5];
int hostVar_6 = (Integer)hostVars[6];
int hostVar_7 = (Integer)hostVars[7];
int hostVar_8 = (Integer)hostVars[8];
int hostVar_9 = (Integer)hostVars[9];
int hostVar_10 = (Integer)hostVars[10];
float hostVar_11 = (Float)hostVars[11];
float hostVar_12 = (Float)hostVars[12];
float hostVar_13 = (Float)hostVars[13];
float hostVar_14 = (Float)hostVars[14];
float hostVar_15 = (Float)hostVars[15];
float hostVar_16 = (Float)hostVars[16];
float hostVar_17 = (Float)hostVars[17];
float hostVar_18 = (Float)hostVars[18];
int hostVar_19 = (Integer)hostVars[19];
int hostVar_20 = (Integer)hostVars[20];
float hostVar_21 = (Float)hostVars[21];
float hostVar_22 = (Float)hostVars[22];
float hostVar_23 = (Float)hostVars[23];
float hostVar_24 = (Float)hostVars[24];
float hostVar_25 = (Float)hostVars[25];
float hostVar_26 = (Float)hostVars[26];
float hostVar_27 = (Float)hostVars[27];
float hostVar_28 = (Float)hostVars[28];
float hostVar_29 = (Float)hostVars[29];
float hostVar_30 = (Float)hostVars[30];
float hostVar_31 = (Float)hostVars[31];
float hostVar_32 = (Float)hostVars[32];
float hostVar_33 = (Float)hostVars[33];
float hostVar_34 = (Float)hostVars[34];
float hostVar_35 = (Float)hostVars[35];
float hostVar_36 = (Float)hostVars[36];
float hostVar_37 = (Float)hostVars[37];
float hostVar_38 = (Float)hostVars[38];
float hostVar_39 = (Float)hostVars[39];
int hostVar_40 = (Integer)hostVars[40];
int hostVar_41 = (Integer)hostVars[41];
Timestamp hostVar_42 = (Timestamp)hostVars[42];
String hostVar_43 = (String)hostVars[43];
ConnectionContext __sJT_connCtx = sqljCxt;
if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
ExecutionContext __sJT_execCtx = execSQLJCxt;
if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
synchronized (__sJT_execCtx) {
RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0),321);
try { ;__sJT_stmt.setTimestamp(1,hostVar_0);;__sJT_stmt.setInt(2,hostVar_1);;__sJT_stmt.setInt(3,hostVar_2);;__sJT_stmt.setInt(4,hostVar_3);;__sJT_stmt.setInt(5,hostVar_4);;__sJT_stmt.setInt(6,hostVar_5);;__sJT_stmt.setInt(7,hostVar_6);;__sJT_stmt.setInt(8,hostVar_7);;__sJT_stmt.setInt(9,hostVar_8);;__sJT_stmt.setInt(10,hostVar_9);;__sJT_stmt.setInt(11,hostVar_10);;__sJT_stmt.setFloat(12,hostVar_11);;__sJT_stmt.setFloat(13,hostVar_12);;__sJT_stmt.setFloat(14,hostVar_13);;__sJT_stmt.setFloat(15,hostVar_14);;__sJT_stmt.setFloat(16,hostVar_15);;__sJT_stmt.setFloat(17,hostVar_16);;__sJT_stmt.setFloat(18,hostVar_17);;__sJT_stmt.setFloat(19,hostVar_18);;__sJT_stmt.setInt(20,hostVar_19);;__sJT_stmt.setInt(21,hostVar_20);;__sJT_stmt.setFloat(22,hostVar_21);;__sJT_stmt.setFloat(23,hostVar_22);;__sJT_stmt.setFloat(24,hostVar_23);;__sJT_stmt.setFloat(25,hostVar_24);;__sJT_stmt.setFloat(26,hostVar_25);;__sJT_stmt.setFloat(27,hostVar_26);;__sJT_stmt.setFloat(28,hostVar_27);;__sJT_stmt.setFloat(29,hostVar_28);;__sJT_stmt.setFloat(30,hostVar_29);;__sJT_stmt.setFloat(31,hostVar_30);;__sJT_stmt.setFloat(32,hostVar_31);;__sJT_stmt.setFloat(33,hostVar_32);;__sJT_stmt.setFloat(34,hostVar_33);;__sJT_stmt.setFloat(35,hostVar_34);;__sJT_stmt.setFloat(36,hostVar_35);;__sJT_stmt.setFloat(37,hostVar_36);;__sJT_stmt.setFloat(38,hostVar_37);;__sJT_stmt.setFloat(39,hostVar_38);;__sJT_stmt.setFloat(40,hostVar_39);;__sJT_stmt.setInt(41,hostVar_40);;__sJT_stmt.setInt(42,hostVar_41);;__sJT_stmt.setTimestamp(43,hostVar_42);__sJT_stmt.setString(44,hostVar_43);
__sJT_execCtx.executeUpdate(); }
finally { __sJT_execCtx.releaseStatement(); }
}
}			
				
				
				break;

		}
		
		// Read from the shared execution context after the switch, so the count belongs to the
		// update this call just ran; executeUpdate returns it to its caller unchanged.
		retValue = this.execSQLJCxt.getUpdateCount();
		return retValue;
		
	}

	/**
	 * convert SQLException to OSCSQLException here
	 * @param sqlNo number of the static statement
	 * @param hostVarTypes types of the host variables
	 * @param hostVars values of the host variables
	 * @return the update count
	 * @throws ConnectionFailException 
	 * @throws OSCSQLException 
	 */
	private int executeDelete(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException, OSCSQLException
	{
		// Reached only from executeUpdate for 4xxx numbers, which has already checked lengths and
		// written the entry trace. This method adds the single reroute retry and the exit trace,
		// and does not check the statement kind.
		String methodName = "executeDelete(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		// -1 never reaches the caller: either a body call assigns the count or an exception leaves
		// the method.
		int retValue = -1;
		try
		{
			retValue = executeDeleteBody(sqlNo, hostVarTypes, hostVars);
		}
		catch (SQLException sqlEx)
		{
			//DB2 -4498 (client reroute): run the statement once more
			if(sqlEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString()))
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				}
				
				try
				{
					// The retry prepares and runs the delete again on the connection, and returns
					// its count if it succeeds.
					retValue = executeDeleteBody(sqlNo, hostVarTypes, hostVars);
				}
				catch (SQLException e)
				{
					if (DAConst.isTraceEnabled())
					{
						DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
					}
					throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
				}
			}
			else
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
				}
				// A failure other than a reroute is wrapped at once, keeping its error code and
				// SQL state.
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
			}
		}
		
		// Reached only after one of the two body calls returned a count.
		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		return retValue;
	}

	/*
	 * Runs the batch update and retries it once when the statement (or its
	 * next chained exception) fails with a client reroute error (-4498).
	 */
	@Override
	public void executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {
		final String methodName = "executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		// No length or kind check runs on this path: hostVars holds several rows, so with more
		// than one row its length would not match hostVarTypes and checkInputGeneral would reject
		// it.
		DAConst.entryTraceOnly(className, methodName, new StringBuilder(
				"Starts to execute the SQL statement:\n").append(WCCSQLsV9.getSQL(sqlNo)).append(". Parameters: ")
				.append(getArrayString(hostVars)).append(". Parameter types: ")
				.append(getArrayString(hostVarTypes)).toString());
		try {
			// A failure is tested first by its own error code and class, and otherwise through the
			// first exception chained to it; only that one level of chaining is examined.
			this.executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// -4498 and the exception is ClientRerouteException
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName,
							"sqlEx.getErrorCode() == -4498, re-run the statement");
				try {
					// The retry rebuilds the whole batch from the first row, because
					// executeBatchUpdateBody queues every row again each time it runs.
					executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException e1) {
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(e1, className, methodName,
								"Fails to execute the SQL statement.");
					throw new OSCSQLException(e1,
							new OSCMessage("04010201"), e1
									.getErrorCode(), e1.getSQLState());
				}
			} else {
				// The reroute error may arrive as the first chained exception rather than the
				// thrown one, so that chained exception gets the same -4498 test.
				SQLException nextSQLEx = sqlEx.getNextException();
				// there is no next exception, throw OSCSQLEx
				if (nextSQLEx == null) {
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(sqlEx, className, methodName,
								"Fails to execute the SQL statement.");
					throw new OSCSQLException(sqlEx, new OSCMessage(
							"04010201"), sqlEx.getErrorCode(), sqlEx
							.getSQLState());
				} else {
					// nextSQLEx.getErrorCode()==-4498 and the next exception
					// of sqlEx is ClientRerouteException
					if (nextSQLEx.getErrorCode() == -4498
							&& DSOECommon.isClientRerouteException(nextSQLEx.getClass().toString())) {
						if (DAConst.isTraceEnabled())
							DAConst.traceOnly(className, methodName,
									"nextSQLEx.getErrorCode() == -4498, re-run the statement");
						try {
							// Same single retry as above, this time triggered by the chained
							// exception.
							executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
						} catch (SQLException e1) {
							if (DAConst.isTraceEnabled())
								DAConst.exceptionTraceOnly(e1, className, methodName,
										"Fails to execute the SQL statement.");
							throw new OSCSQLException(e1, new OSCMessage(
									"04010201"), e1.getErrorCode(), e1
									.getSQLState());
						}
					} else {
						// the next SQLEx is not a ClientRerouteException, throw
						// OSCSQLEx
						if (DAConst.isTraceEnabled())
							DAConst.exceptionTraceOnly(sqlEx, className, methodName,
									"Fails to execute the SQL statement.");
						// When neither exception is a reroute, the top-level exception, not the
						// chained one, is the one wrapped and thrown.
						throw new OSCSQLException(sqlEx, new OSCMessage(
								"04010201"), sqlEx.getErrorCode(),
								sqlEx.getSQLState());
					}
				}
			}
		}
		// Reached after the first run or one retry succeeded.
		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
	}

    /**
     * Queues one translated statement per row of hostVars with batching switched on, then sends
     * them all with executeBatch. Batching is switched off again in the finally, so later
     * single-row inserts on the shared execution context run at once even after a failure.
     */
    private void executeBatchUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
    		throws SQLException, OSCSQLException {
        // Same lazy creation as in executeInsertBody; whichever runs first builds the SQLJ
        // context.
        if (sqljCxt == null) {
            sqljCxt = new WCCSQLJContextV9(connection);
        }

        if (execSQLJCxt == null) {
            execSQLJCxt = sqljCxt.getExecutionContext();
        }

        // Set before the try; from here on, executeUpdate on this context queues a statement
        // instead of running it.
        execSQLJCxt.setBatching(true);
        try {

        // hostVars holds batchCount rows of batchLength values each
        final int batchLength = hostVarTypes.length;
        // Integer division gives the row count: 2 types and 6 values make 3 rows, while 3 types
        // and 7 values make 2 rows and the seventh value is never read. An empty hostVarTypes
        // throws ArithmeticException here, inside the try, so batching is still switched off.
        final int batchCount = hostVars.length / batchLength;
        // step 1: queue one statement per row
        switch (sqlNo) {
            
    			// Row i starts at element i * batchLength. The Timestamp at offset 1 binds
    			// parameter 1 and the Integer at offset 0 binds parameter 2; with batchLength 2,
    			// row i = 2 reads elements 4 and 5.
    			case 2017: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					// Each row locks, registers, binds, queues and releases on its own, so the
    					// lock is taken once per row rather than held across the whole batch.
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 501);
    						try {
    							__sJT_stmt.setTimestamp(1, hostVar_1);
    							__sJT_stmt.setIntWrapper(2, hostVar_0);
    							// With batching on this only queues the row; nothing reaches the
    							// database until executeBatch runs after the switch.
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}             
 
    			// Same five-value row as the single-row 3008 insert, three Integers, a Timestamp
    			// and a Blob, but registered under index 498 instead of 292.
    			case 3008: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Integer hostVar_1 = (Integer) hostVars[i * batchLength + 1];
    					Integer hostVar_2 = (Integer) hostVars[i * batchLength + 2];
    					Timestamp hostVar_3 = (Timestamp) hostVars[i * batchLength + 3];
    					Blob hostVar_4 = (Blob) hostVars[i * batchLength + 4];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 498);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setIntWrapper(2, hostVar_1);
    							__sJT_stmt.setIntWrapper(3, hostVar_2);
    							__sJT_stmt.setTimestamp(4, hostVar_3);
    							__sJT_stmt.setBlob(5, hostVar_4);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
            
    			// Reads the Integer at offset 0 and the Timestamp at offset 1 and binds them in
    			// that order, whereas the single-row 3012 insert reads its Timestamp from element
    			// 0 and its int from element 1.
    			case 3012: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 502);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setTimestamp(2, hostVar_1);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
    			// Four boxed Integers per row, bound in order; index 482 here against 302 in the
    			// single-row insert.
    			case 3018: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Integer hostVar_1 = (Integer) hostVars[i * batchLength + 1];
    					Integer hostVar_2 = (Integer) hostVars[i * batchLength + 2];
    					Integer hostVar_3 = (Integer) hostVars[i * batchLength + 3];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 482);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setIntWrapper(2, hostVar_1);
    							__sJT_stmt.setIntWrapper(3, hostVar_2);
    							__sJT_stmt.setIntWrapper(4, hostVar_3);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
    			// Twelve values per row: Integer, four Strings, three Floats, two Integers, a
    			// Timestamp and a String. Offset k binds parameter k+1, so hostVarTypes must have
    			// twelve entries for the offsets to line up.
    			case 3023: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					String hostVar_1 = (String) hostVars[i * batchLength + 1];
    					String hostVar_2 = (String) hostVars[i * batchLength + 2];
    					String hostVar_3 = (String) hostVars[i * batchLength + 3];
    					String hostVar_4 = (String) hostVars[i * batchLength + 4];
    					Float hostVar_5 = (Float) hostVars[i * batchLength + 5];
    					Float hostVar_6 = (Float) hostVars[i * batchLength + 6];
    					Float hostVar_7 = (Float) hostVars[i * batchLength + 7];
    					Integer hostVar_8 = (Integer) hostVars[i * batchLength + 8];
    					Integer hostVar_9 = (Integer) hostVars[i * batchLength + 9];
    					Timestamp hostVar_10 = (Timestamp) hostVars[i * batchLength + 10];
    					String hostVar_11 = (String) hostVars[i * batchLength + 11];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 483);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setString(2, hostVar_1);
    							__sJT_stmt.setString(3, hostVar_2);
    							__sJT_stmt.setString(4, hostVar_3);
    							__sJT_stmt.setString(5, hostVar_4);
    							__sJT_stmt.setFloatWrapper(6, hostVar_5);
    							__sJT_stmt.setFloatWrapper(7, hostVar_6);
    							__sJT_stmt.setFloatWrapper(8, hostVar_7);
    							__sJT_stmt.setIntWrapper(9, hostVar_8);
    							__sJT_stmt.setIntWrapper(10, hostVar_9);
    							__sJT_stmt.setTimestamp(11, hostVar_10);
    							__sJT_stmt.setString(12, hostVar_11);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
    			// Cases 4048 to 4060, 4090, 4147 and 4160 each read an Integer and a Timestamp per
    			// row and bind them as parameters 1 and 2; only the index differs. These 4xxx
    			// numbers are queued as SQLJ statements here, while executeUpdate routes 4xxx
    			// numbers to the JDBC delete path.
    			case 4048: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 484);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setTimestamp(2, hostVar_1);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
    			case 4049: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 485);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setTimestamp(2, hostVar_1);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
    			case 4050: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 486);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setTimestamp(2, hostVar_1);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
    			case 4051: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 487);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setTimestamp(2, hostVar_1);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
    			case 4052: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 488);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setTimestamp(2, hostVar_1);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
    			case 4053: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 489);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setTimestamp(2, hostVar_1);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
    			case 4054: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 490);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setTimestamp(2, hostVar_1);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
    			case 4055: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 491);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setTimestamp(2, hostVar_1);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
    			case 4056: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 492);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setTimestamp(2, hostVar_1);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
    			case 4057: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 493);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setTimestamp(2, hostVar_1);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
    			case 4058: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 494);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setTimestamp(2, hostVar_1);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
    			case 4059: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 495);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setTimestamp(2, hostVar_1);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
    			case 4060: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 496);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setTimestamp(2, hostVar_1);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
    			// Same Integer and Timestamp row as 4048, registered under index 497.
    			case 4090: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 497);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setTimestamp(2, hostVar_1);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
    			// Same Integer and Timestamp row as 4048, registered under index 499.
    			case 4147: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 499);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setTimestamp(2, hostVar_1);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
    			// Same Integer and Timestamp row as 4048, registered under index 500.
    			case 4160: {
    				int i=0;
    				while (i<batchCount) {
    					Integer hostVar_0 = (Integer) hostVars[i * batchLength + 0];
    					Timestamp hostVar_1 = (Timestamp) hostVars[i * batchLength + 1];
    					ConnectionContext __sJT_connCtx = sqljCxt;
    					if (__sJT_connCtx == null) {
    						RuntimeRefErrors.raise_NULL_CONN_CTX();
    					}
    					ExecutionContext __sJT_execCtx = execSQLJCxt;
    					if (__sJT_execCtx == null) {
    						RuntimeRefErrors.raise_NULL_EXEC_CTX();
    					}
    					synchronized (__sJT_execCtx) {
    						RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
    								WCCStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 500);
    						try {
    							__sJT_stmt.setIntWrapper(1, hostVar_0);
    							__sJT_stmt.setTimestamp(2, hostVar_1);
    							__sJT_execCtx.executeUpdate();
    						} finally {
    							__sJT_execCtx.releaseStatement();
    						}
    					}
    					i++;
    				}
    				break;
    			}
                           
            // A number with no case queues no statement in this call; executeBatch below still
            // runs.
            default:
                break;
        }
        
        // step 2: run the queued batch
        execSQLJCxt.executeBatch();
        } finally {
            // Runs on success and on failure alike, including a failed executeBatch, so the shared
            // context does not stay in batching mode for the next insert or batch.
            execSQLJCxt.setBatching(false);
        }
    }

    /**
     * Every call throws UnsupportedOperationException; none of the parameters are read.
     */
    @Override
    public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas, ParaType[] outParaTypes,
    		Object[] outParas) {
        throw new UnsupportedOperationException();
    }

    /**
     * Asks the shared execution context for its next result; null is returned when no SQLJ
     * statement has run yet or no further result comes back. Only when a new result arrives is the
     * current rs closed and replaced, so a null leaves rs as it was.
     */
    @Override
    public ResultSet getNextResultSet() throws OSCSQLException {
        final String methodName = "getNextResultSet()";
        DAConst.entryTraceOnly(className, methodName, "");
        ResultSet retValue = null;
        try {
            if (execSQLJCxt != null) {
                ResultSet next = execSQLJCxt.getNextResultSet();
                if (next != null) {
                    // When rs came from executeQueryBody, closing it also closes its JDBC
                    // statement, which was set to close on completion.
                    if (rs != null) {
                        rs.close();
                    }
                    retValue = rs = next;
                }
            }
        } catch (SQLException sqlEx) {
            // A failure from fetching the next result or from closing the old one is wrapped under
            // the same message key as the execution failures.
            DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
            throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
            		sqlEx.getErrorCode(), sqlEx.getSQLState());
        }
        DAConst.exitTraceOnly(className, methodName, "");
        return retValue;
    }

    /**
     * Closes the current result and the SQLJ context but not the JDBC connection, then drops every
     * reference. An SQLException from closing is traced and logged as a warning rather than
     * thrown.
     */
    @Override
    public void close() {

        final String methodName = "close()";
        DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");
        
        try {
            // The inner finally makes sure the SQLJ context is closed even when closing the result
            // set throws.
            try {
                if (rs != null) {
                    rs.close();
                }
            } finally {
                if (sqljCxt != null) {
                    // The false argument is ConnectionContext.KEEP_CONNECTION: the SQLJ context is
                    // closed while the JDBC connection underneath it stays open.
                    sqljCxt.close(false);
                }
            }
        } catch (SQLException sqlEx) {
            DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close SQL executor.");
            DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
        } finally {
            // Cleared whatever happened above; the connection field is set to null as well, even
            // though the connection itself was left open.
            rs = null;
            connection = null;

            sqljCxt = null;

            execSQLJCxt = null;
        }
        DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
    }

    /**
     * @param sqlNo
     *            SQL number to execute
     * @param hostVarTypes
     *            array of the host var types
     * @param hostVars
     *            host variables
     * 
     * @return true if the input parameters are OK
     * @throws OSCSQLException
     *             host variables do not match the host variable types.
     */
    private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
    		throws OSCSQLException {
        // Only a length mismatch between two non-null arrays fails; if either array is null, or
        // both have the same length, true is returned. Element types are not compared with
        // ParaType here, so in the insert bodies a wrong element surfaces later as
        // ClassCastException at its cast.
        final String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

        if (hostVars != null && hostVarTypes != null) {
            if (hostVars.length != hostVarTypes.length) {
                DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement."
                    + "Length of input parameters and parameter types are not same");
                // Uses a message key of its own, unlike the execution failures, and passes null
                // where those paths pass the SQLException.
                throw new OSCSQLException(null, new OSCMessage("04010204"));
            }
        }
        return true;
    }

	/**
	 * Runs an insert by its translated body, a delete (executeDelete) or an update of WCCSQLsV9 (the
	 * statements this executor has no translated SQLJ body for) over its connection
	 * (SQLExecutorImpl.executeCatalogUpdate).
	 */
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {
		// Lengths are checked and the entry trace written for every route before the dispatch
		// below.
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);
		DAConst.entryTraceOnly(className, "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)", //$NON-NLS-1$
				"Starts to execute the SQL statement:\n" + WCCSQLsV9.getSQL(sqlNo) + ". Parameters: " //$NON-NLS-1$ //$NON-NLS-2$
						+ getArrayString(hostVars) + ". Parameter types: " + getArrayString(hostVarTypes)); //$NON-NLS-1$
		// Integer division picks the route: 4050 gives 4 and goes to executeDelete, 3012 gives 3
		// and stays here, 2017 gives 2 and goes to executeCatalogUpdate with the SQL text.
		// Negative numbers truncate toward zero, so -3012 gives -3 and also goes to
		// executeCatalogUpdate.
		if (sqlNo / 1000 == 4)
			return executeDelete(sqlNo, hostVarTypes, hostVars);
		if (sqlNo / 1000 != 3)
			return executeCatalogUpdate(WCCSQLsV9.getSQL(sqlNo), hostVarTypes, hostVars);
		// This method checks the statement kind only on the 3xxx route; the delete and catalog
		// routes return before reaching it.
		checkConditions(WCCSQLsV9.getSQL(sqlNo), NON_SELECT);
		try {
			// The insert route has no -4498 retry, unlike executeQuery, executeDelete and
			// executeBatchUpdate; any SQLException from the translated blocks is wrapped and
			// thrown at once.
			return executeInsertBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException e) {
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(e, className, "executeUpdate", "Fails to execute the SQL statement."); //$NON-NLS-1$ //$NON-NLS-2$
			throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState()); //$NON-NLS-1$
		}
	}

	/**
	 * Runs a query of WCCSQLsV9 over the connection; its result set is the executor's until the next
	 * query (the statement closes with it).
	 */
	private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException {
		// Preparing happens outside the try, so if it fails there is no statement to close and its
		// exception goes straight up to the retry logic in executeQuery.
		PreparedStatement stmt = prepareCatalogStatement(WCCSQLsV9.getSQL(sqlNo), hostVarTypes, hostVars);
		try {
			// Ties the statement's life to its result: once rs is closed, by getNextResultSet,
			// close() or the caller, the statement closes too, which is why it is not closed here
			// on success.
			stmt.closeOnCompletion();
			rs = stmt.executeQuery();
		} catch (SQLException e) {
			// On failure no result exists to trigger the close on completion, so the statement is
			// closed here before the exception is rethrown.
			stmt.close();
			throw e;
		}
	}

	/** Runs a delete of WCCSQLsV9 over the connection and gives its count. */
	private int executeDeleteBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException {
		// Prepared the same way as in executeQueryBody, but closed in the finally because no
		// result outlives the call; the count is taken before the close runs.
		PreparedStatement stmt = prepareCatalogStatement(WCCSQLsV9.getSQL(sqlNo), hostVarTypes, hostVars);
		try {
			return stmt.executeUpdate();
		} finally {
			stmt.close();
		}
	}
}
