/*
 * Runs a fixed set of numbered static SQL statements through a SQLJ connection context built on
 * the inherited JDBC connection, in three modes: query, single update and batched update. Each
 * public method checks the number and arrays, traces the statement, then calls a private body
 * method whose switch casts the Object[] host values by position, binds them to one entry of the
 * SQLJ profile and executes it. A SQLException with code -4498 from a class that
 * DSOECommon.isClientRerouteException accepts makes the body run once more; any other failure is
 * wrapped in OSCSQLException 04010201. The connection context, its execution context and the
 * latest result set are instance fields, created on first use, shared by every method and released
 * by close(). Several query numbers first run one profile entry as an update and then open a
 * cursor on the next entry.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommon;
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
 * Each public execute method takes a 1-based statement number, but only numbers with a case in the
 * matching body method run anything, and each body method has its own set: queries 1, 2, 4, 5, 6,
 * 8, 10, 12, 13, 16, 27, 32, 55, 56, 59 and 60, updates 3, 11, 14 and 61, and batches 7, 9 and 15.
 */
public class WIAAPAStaticSQLExecutorImplV8CM extends SQLExecutorImpl implements BatchStaticSQLExecutor{


	/**
	 * Passed as the class name to every DAConst trace and log call below.
	 */
	private static final String className = WIAAPAStaticSQLExecutorImplV8CM.class.getName();

	/**
	 * Statement texts loaded once per class from WIASQLsV8CM; statement number n maps to sqls[n -
	 * 1], so number 1 is sqls[0]. They feed trace text, checkConditions in executeQuery and
	 * getSQLStatement; execution itself goes through the SQLJ profile entries, not through these
	 * strings.
	 */
	private static final String[] sqls;
	private static final int size;
	static {
		sqls = WIASQLsV8CM.getSqls();
		// One more than the number of statement texts. checkInputGeneral rejects any sqlNo at or
		// above this value.
		size = sqls.length + 1;
	}
	/**
	 * Statement kinds handed to the inherited checkConditions: executeQuery passes SELECT and
	 * executeUpdate passes NON_SELECT.
	 */
	private static int SELECT = 1; 
	private static int NON_SELECT = 2; 
	private static int STORED_PROC = 3; 

	/**
	 * Built on the inherited connection the first time any body method runs and reused by every
	 * later call, including the rerun after a reroute error; close() releases it and sets it back
	 * to null.
	 */
	WIAAPAV8CMSQLJContext sqljCxt = null;
	/**
	 * Taken from sqljCxt once; it carries statement registration, update count, batching and
	 * next-result-set state, so every statement of this executor goes through this one object and
	 * is serialized by synchronizing on it.
	 */
	ExecutionContext execSQLJCxt = null;

	/**
	 * Holds the result set from the most recent query or getNextResultSet call; executeQuery
	 * returns this same object, so close() closes what the caller last received, and each new
	 * query overwrites the field.
	 */
	private ResultSet rs;

	public WIAAPAStaticSQLExecutorImplV8CM() {
		super();
	}

	/**
	 * Hands the connection to SQLExecutorImpl; the body methods read it back through the inherited
	 * connection field when they build sqljCxt.
	 */
	public WIAAPAStaticSQLExecutorImplV8CM(Connection conn) {
		super(conn);
	}

	/**
	 * Maps the 1-based number to its text with no range check of its own, so 0 gives an
	 * ArrayIndexOutOfBoundsException rather than an OSCSQLException.
	 */
	public String getSQLStatement(int sqlNo) {
		return sqls[sqlNo - 1];
	}

	/**
	 * Validates the number and arrays, traces the statement, runs checkConditions as a SELECT,
	 * then runs the query body; the ResultSet returned is the one left in rs.
	 */
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {
		String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
		// Runs before the trace so an out-of-range number is rejected before sqls[sqlNo - 1] is
		// read; a number of 0 would otherwise fail with an index error at that read.
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);

		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName,
					new StringBuilder().append("Starts to execute the SQL statement:\n").append(sqls[sqlNo - 1])
							.append(". Parameters: ").append(getArrayString(hostVars)).append(". Parameter types: ")
							.append(getArrayString(hostVarTypes)).toString());

		// Inherited check on the statement text with kind SELECT, run once before the first
		// attempt and not repeated on the rerun.
		checkConditions(sqls[sqlNo - 1], SELECT);

		try {
			executeQueryBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// Only error code -4498 together with an exception class that
			// DSOECommon.isClientRerouteException accepts leads to a second run; code -4498 from a
			// class it rejects, or any other code, goes straight to the else branch.
			if (sqlEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				// try one more time
				try {
					// The rerun reuses sqljCxt and execSQLJCxt as they are, since executeQueryBody
					// only creates them when null; a second failure of any kind is wrapped and
					// thrown with no further attempt.
					executeQueryBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
					// Wraps the SQLException with message 04010201 and carries its error code and
					// SQLSTATE, so callers see the database codes through OSCSQLException.
					throw new OSCSQLException(e, new OSCMessage(
							"04010201"), e.getErrorCode(), e.getSQLState());
				}

			} else {
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
				throw new OSCSQLException(sqlEx, new OSCMessage(
						"04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
			}
		}

		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");

		return rs;

	}

	/**
	 * Builds the SQLJ contexts if needed and runs the case for sqlNo; every case checks its own
	 * value count, pulls typed values from hostVars by position, binds them to a profile entry and
	 * stores the cursor's ResultSet in rs.
	 */
	private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException,
			OSCSQLException {

		// Turned off on every call before the contexts exist, and this method never sets it back,
		// so the work done here stays in an open unit of work on the shared connection until the
		// connection's owner commits or rolls back.
		connection.setAutoCommit(false);
		// Created only when null; a rerun after -4498 finds both contexts set and reuses them.
		if (sqljCxt==null)
			sqljCxt=new WIAAPAV8CMSQLJContext(connection);
		if (execSQLJCxt==null)
			execSQLJCxt=sqljCxt.getExecutionContext();

		// A number that passes checkInputGeneral but has no case here matches nothing, so no
		// statement runs and rs keeps its earlier value.
		switch (sqlNo) {

		case 1: {
			// Case 1 needs exactly 6 values; the types array must also be non-null, and its length
			// is then 6 too, because checkInputGeneral already compared the two lengths.
			checkInputSpecial( sqlNo, hostVarTypes, hostVars, 6 );

			// Each cast fixes the Java type expected at that position; a value of another class
			// throws ClassCastException, which is not a SQLException and so escapes the wrapping
			// and rerun in executeQuery.
			String hv0= (String)hostVars[0];
			Timestamp hv1= (Timestamp)hostVars[1];
			String hv2= (String)hostVars[2];
			String hv3= (String)hostVars[3];
			String hv4= (String)hostVars[4];
			String hv5= (String)hostVars[5];

// Null guards the SQLJ runtime uses; RuntimeRefErrors raises its own error when either context is
// missing.
ConnectionContext connCtx=sqljCxt;
if (connCtx==null)
    RuntimeRefErrors.raise_NULL_CONN_CTX();
 
ExecutionContext execCtx=execSQLJCxt;
if (execCtx==null)
    RuntimeRefErrors.raise_NULL_EXEC_CTX();
 
// Registration, binding, execution and release happen under the execution context's lock, so
// threads sharing this executor run their statements one at a time on the shared context; the
// finally releases the registration even when a bind or the update throws.
synchronized (execCtx) {
    // Profile key 0 with entry 2 is the first of the two entries case 1 uses: it runs with its six
    // parameters through executeUpdate, and no result from it is read.
    RTStatement stmt=execCtx.registerStatement(connCtx, WIAAPAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),2);
    try {
    // Parameter positions are 1-based, so hostVars[0] goes to position 1 and hostVars[5] to
    // position 6.
    stmt.setString(1,hv0);
    stmt.setTimestamp(2,hv1);
    stmt.setString(3,hv2);
    stmt.setString(4,hv3);
    stmt.setString(5,hv4);
    stmt.setString(6,hv5);
    execCtx.executeUpdate();
     
    }
    finally {
        execCtx.releaseStatement();
    }
}
// Fresh copies of the same two context fields, checked again because this second statement goes
// through its own registration block.
ConnectionContext queryConnCtx=sqljCxt;
if (queryConnCtx==null)
    RuntimeRefErrors.raise_NULL_CONN_CTX();
 
ExecutionContext queryExecCtx=execSQLJCxt;
if (queryExecCtx==null)
    RuntimeRefErrors.raise_NULL_EXEC_CTX();
 
WIAAPAV8CMIter2 iter2;
synchronized (queryExecCtx) {
    // Entry 3 is registered with no parameters bound and opened as a cursor; the returned
    // RTStatement isn't kept because nothing is set on it.
    queryExecCtx.registerStatement(queryConnCtx,WIAAPAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),3);
    try {
        // The iterator wraps the cursor with the context's current fetch size and maximum rows; it
        // is built inside the lock so the cursor is taken before the registration is released.
        iter2=new WIAAPAV8CMIter2 (queryExecCtx.executeQuery(),queryExecCtx.getFetchSize(),queryExecCtx.getMaxRows());
    }
    finally {
        queryExecCtx.releaseStatement();
    }
}
// Only the iterator's underlying ResultSet is kept; the iterator goes out of scope, and rs becomes
// what executeQuery returns.
rs=iter2.getResultSet();
			break;

		}

		case 2: {
			// Case 2 takes 19 values and pairs entries 4 and 5 the same way case 1 pairs entries 2
			// and 3.
			checkInputSpecial( sqlNo, hostVarTypes, hostVars, 19 );

			// Unboxing a null Integer or Double here throws NullPointerException; only the
			// positions declared with a wrapper type, such as hv13, may hold null.
			int hv0= (Integer)hostVars[0];
			int hv1= (Integer)hostVars[1];
			double hv2= (Double)hostVars[2];
			double hv3= (Double)hostVars[3];
			double hv4= (Double)hostVars[4];
			double hv5= (Double)hostVars[5];
			double hv6= (Double)hostVars[6];
			double hv7= (Double)hostVars[7];
			double hv8= (Double)hostVars[8];
			String hv9= (String)hostVars[9];
			double hv10= (Double)hostVars[10];
			String hv11= (String)hostVars[11];
			String hv12= (String)hostVars[12];
			// Kept as Integer so a null value reaches setIntWrapper instead of failing on
			// unboxing.
			Integer hv13= (Integer)hostVars[13];
			double hv14= (Double)hostVars[14];
			double hv15= (Double)hostVars[15];
			double hv16= (Double)hostVars[16];
			double hv17= (Double)hostVars[17];
			int hv18= (Integer)hostVars[18];

ConnectionContext connCtx=sqljCxt;
if (connCtx==null)
    RuntimeRefErrors.raise_NULL_CONN_CTX();
 
ExecutionContext execCtx=execSQLJCxt;
if (execCtx==null)
    RuntimeRefErrors.raise_NULL_EXEC_CTX();
 
synchronized (execCtx) {
    RTStatement stmt=execCtx.registerStatement(connCtx, WIAAPAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),4);
    try {
    stmt.setInt(1,hv0);
    stmt.setInt(2,hv1);
    stmt.setDouble(3,hv2);
    stmt.setDouble(4,hv3);
    stmt.setDouble(5,hv4);
    stmt.setDouble(6,hv5);
    stmt.setDouble(7,hv6);
    stmt.setDouble(8,hv7);
    stmt.setDouble(9,hv8);
    stmt.setString(10,hv9);
    stmt.setDouble(11,hv10);
    stmt.setString(12,hv11);
    stmt.setString(13,hv12);
    stmt.setIntWrapper(14,hv13);
    stmt.setDouble(15,hv14);
    stmt.setDouble(16,hv15);
    stmt.setDouble(17,hv16);
    stmt.setDouble(18,hv17);
    stmt.setInt(19,hv18);
    execCtx.executeUpdate();
     
    }
    finally {
        execCtx.releaseStatement();
    }
}
ConnectionContext queryConnCtx=sqljCxt;
if (queryConnCtx==null)
    RuntimeRefErrors.raise_NULL_CONN_CTX();
 
ExecutionContext queryExecCtx=execSQLJCxt;
if (queryExecCtx==null)
    RuntimeRefErrors.raise_NULL_EXEC_CTX();
 
WIAAPAV8CMIter2 iter2;
synchronized (queryExecCtx) {
    queryExecCtx.registerStatement(queryConnCtx,WIAAPAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),5);
    try {
        iter2=new WIAAPAV8CMIter2 (queryExecCtx.executeQuery(),queryExecCtx.getFetchSize(),queryExecCtx.getMaxRows());
    }
    finally {
        queryExecCtx.releaseStatement();
    }
}
rs=iter2.getResultSet();
			break;

		}

		case 4: {
			// Case 4 takes 12 values, runs entry 6 as an update, then opens entry 7 as a cursor
			// read through WIAAPAV8CMIter4.
			checkInputSpecial( sqlNo, hostVarTypes, hostVars, 12 );

			int hv0= (Integer)hostVars[0];
			String hv1= (String)hostVars[1];
			String hv2= (String)hostVars[2];
			String hv3= (String)hostVars[3];
			double hv4= (Double)hostVars[4];
			int hv5= (Integer)hostVars[5];
			int hv6= (Integer)hostVars[6];
			int hv7= (Integer)hostVars[7];
			double hv8= (Double)hostVars[8];
			double hv9= (Double)hostVars[9];
			int hv10= (Integer)hostVars[10];
			int hv11= (Integer)hostVars[11];

ConnectionContext connCtx=sqljCxt;
if (connCtx==null)
    RuntimeRefErrors.raise_NULL_CONN_CTX();
 
ExecutionContext execCtx=execSQLJCxt;
if (execCtx==null)
    RuntimeRefErrors.raise_NULL_EXEC_CTX();
 
synchronized (execCtx) {
    RTStatement stmt=execCtx.registerStatement(connCtx, WIAAPAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),6);
    try {
    stmt.setInt(1,hv0);
    stmt.setString(2,hv1);
    stmt.setString(3,hv2);
    stmt.setString(4,hv3);
    stmt.setDouble(5,hv4);
    stmt.setInt(6,hv5);
    stmt.setInt(7,hv6);
    stmt.setInt(8,hv7);
    stmt.setDouble(9,hv8);
    stmt.setDouble(10,hv9);
    stmt.setInt(11,hv10);
    stmt.setInt(12,hv11);
    execCtx.executeUpdate();
     
    }
    finally {
        execCtx.releaseStatement();
    }
}
ConnectionContext queryConnCtx=sqljCxt;
if (queryConnCtx==null)
    RuntimeRefErrors.raise_NULL_CONN_CTX();
 
ExecutionContext queryExecCtx=execSQLJCxt;
if (queryExecCtx==null)
    RuntimeRefErrors.raise_NULL_EXEC_CTX();
 
WIAAPAV8CMIter4 iter4;
synchronized (queryExecCtx) {
    queryExecCtx.registerStatement(queryConnCtx,WIAAPAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),7);
    try {
        iter4=new WIAAPAV8CMIter4 (queryExecCtx.executeQuery(),queryExecCtx.getFetchSize(),queryExecCtx.getMaxRows());
    }
    finally {
        queryExecCtx.releaseStatement();
    }
}
rs=iter4.getResultSet();
			break;

		}

		case 5: {
			// Case 5 takes 23 values and uses entries 8 and 9; only the last value, hv22, is kept
			// as a boxed Double.
			checkInputSpecial( sqlNo, hostVarTypes, hostVars, 23 );

			int hv0= (Integer)hostVars[0];
			int hv1= (Integer)hostVars[1];
			String hv2= (String)hostVars[2];
			int hv3= (Integer)hostVars[3];
			double hv4= (Double)hostVars[4];
			double hv5= (Double)hostVars[5];
			double hv6= (Double)hostVars[6];
			double hv7= (Double)hostVars[7];
			double hv8= (Double)hostVars[8];
			double hv9= (Double)hostVars[9];
			double hv10= (Double)hostVars[10];
			double hv11= (Double)hostVars[11];
			double hv12= (Double)hostVars[12];
			double hv13= (Double)hostVars[13];
			double hv14= (Double)hostVars[14];
			double hv15= (Double)hostVars[15];
			int hv16= (Integer)hostVars[16];
			String hv17= (String)hostVars[17];
			String hv18= (String)hostVars[18];
			String hv19= (String)hostVars[19];
			double hv20= (Double)hostVars[20];
			double hv21= (Double)hostVars[21];
			// Double rather than double, so it can be null and is bound through setDoubleWrapper.
			Double hv22= (Double)hostVars[22];

ConnectionContext connCtx=sqljCxt;
if (connCtx==null)
    RuntimeRefErrors.raise_NULL_CONN_CTX();
 
ExecutionContext execCtx=execSQLJCxt;
if (execCtx==null)
    RuntimeRefErrors.raise_NULL_EXEC_CTX();
 
synchronized (execCtx) {
    RTStatement stmt=execCtx.registerStatement(connCtx, WIAAPAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),8);
    try {
    stmt.setInt(1,hv0);
    stmt.setInt(2,hv1);
    stmt.setString(3,hv2);
    stmt.setInt(4,hv3);
    stmt.setDouble(5,hv4);
    stmt.setDouble(6,hv5);
    stmt.setDouble(7,hv6);
    stmt.setDouble(8,hv7);
    stmt.setDouble(9,hv8);
    stmt.setDouble(10,hv9);
    stmt.setDouble(11,hv10);
    stmt.setDouble(12,hv11);
    stmt.setDouble(13,hv12);
    stmt.setDouble(14,hv13);
    stmt.setDouble(15,hv14);
    stmt.setDouble(16,hv15);
    stmt.setInt(17,hv16);
    stmt.setString(18,hv17);
    stmt.setString(19,hv18);
    stmt.setString(20,hv19);
    stmt.setDouble(21,hv20);
    stmt.setDouble(22,hv21);
    stmt.setDoubleWrapper(23,hv22);
    execCtx.executeUpdate();
     
    }
    finally {
        execCtx.releaseStatement();
    }
}
ConnectionContext queryConnCtx=sqljCxt;
if (queryConnCtx==null)
    RuntimeRefErrors.raise_NULL_CONN_CTX();
 
ExecutionContext queryExecCtx=execSQLJCxt;
if (queryExecCtx==null)
    RuntimeRefErrors.raise_NULL_EXEC_CTX();
 
WIAAPAV8CMIter5 iter5;
synchronized (queryExecCtx) {
    queryExecCtx.registerStatement(queryConnCtx,WIAAPAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),9);
    try {
        iter5=new WIAAPAV8CMIter5 (queryExecCtx.executeQuery(),queryExecCtx.getFetchSize(),queryExecCtx.getMaxRows());
    }
    finally {
        queryExecCtx.releaseStatement();
    }
}
rs=iter5.getResultSet();
			break;

		}

		case 6: {
			// Case 6 also takes 23 values but with a different layout from case 5, including a
			// byte array at index 6 and a boxed Integer at index 9; it uses entries 10 and 11.
			checkInputSpecial( sqlNo, hostVarTypes, hostVars, 23 );

			int hv0= (Integer)hostVars[0];
			int hv1= (Integer)hostVars[1];
			double hv2= (Double)hostVars[2];
			String hv3= (String)hostVars[3];
			String hv4= (String)hostVars[4];
			String hv5= (String)hostVars[5];
			// Handed as is to setBytes; the cast rejects any object that isn't a byte array.
			byte[] hv6= (byte[])hostVars[6];
			int hv7= (Integer)hostVars[7];
			String hv8= (String)hostVars[8];
			Integer hv9= (Integer)hostVars[9];
			String hv10= (String)hostVars[10];
			String hv11= (String)hostVars[11];
			int hv12= (Integer)hostVars[12];
			int hv13= (Integer)hostVars[13];
			String hv14= (String)hostVars[14];
			int hv15= (Integer)hostVars[15];
			double hv16= (Double)hostVars[16];
			double hv17= (Double)hostVars[17];
			int hv18= (Integer)hostVars[18];
			String hv19= (String)hostVars[19];
			String hv20= (String)hostVars[20];
			String hv21= (String)hostVars[21];
			String hv22= (String)hostVars[22];

ConnectionContext connCtx=sqljCxt;
if (connCtx==null)
    RuntimeRefErrors.raise_NULL_CONN_CTX();
 
ExecutionContext execCtx=execSQLJCxt;
if (execCtx==null)
    RuntimeRefErrors.raise_NULL_EXEC_CTX();
 
synchronized (execCtx) {
    RTStatement stmt=execCtx.registerStatement(connCtx, WIAAPAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),10);
    try {
    stmt.setInt(1,hv0);
    stmt.setInt(2,hv1);
    stmt.setDouble(3,hv2);
    stmt.setString(4,hv3);
    stmt.setString(5,hv4);
    stmt.setString(6,hv5);
    stmt.setBytes(7,hv6);
    stmt.setInt(8,hv7);
    stmt.setString(9,hv8);
    stmt.setIntWrapper(10,hv9);
    stmt.setString(11,hv10);
    stmt.setString(12,hv11);
    stmt.setInt(13,hv12);
    stmt.setInt(14,hv13);
    stmt.setString(15,hv14);
    stmt.setInt(16,hv15);
    stmt.setDouble(17,hv16);
    stmt.setDouble(18,hv17);
    stmt.setInt(19,hv18);
    stmt.setString(20,hv19);
    stmt.setString(21,hv20);
    stmt.setString(22,hv21);
    stmt.setString(23,hv22);
    execCtx.executeUpdate();
     
    }
    finally {
        execCtx.releaseStatement();
    }
}
ConnectionContext queryConnCtx=sqljCxt;
if (queryConnCtx==null)
    RuntimeRefErrors.raise_NULL_CONN_CTX();
 
ExecutionContext queryExecCtx=execSQLJCxt;
if (queryExecCtx==null)
    RuntimeRefErrors.raise_NULL_EXEC_CTX();
 
WIAAPAV8CMIter6 iter6;
synchronized (queryExecCtx) {
    queryExecCtx.registerStatement(queryConnCtx,WIAAPAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),11);
    try {
        iter6=new WIAAPAV8CMIter6 (queryExecCtx.executeQuery(),queryExecCtx.getFetchSize(),queryExecCtx.getMaxRows());
    }
    finally {
        queryExecCtx.releaseStatement();
    }
}
rs=iter6.getResultSet();
			break;

		}

		case 8: {
			// Case 8 takes 10 values, with boxed Integers at indexes 3, 4 and 9 bound through
			// setIntWrapper; it uses entries 12 and 13.
			checkInputSpecial( sqlNo, hostVarTypes, hostVars, 10 );

			int hv0= (Integer)hostVars[0];
			int hv1= (Integer)hostVars[1];
			int hv2= (Integer)hostVars[2];
			Integer hv3= (Integer)hostVars[3];
			Integer hv4= (Integer)hostVars[4];
			String hv5= (String)hostVars[5];
			int hv6= (Integer)hostVars[6];
			String hv7= (String)hostVars[7];
			int hv8= (Integer)hostVars[8];
			Integer hv9= (Integer)hostVars[9];

ConnectionContext connCtx=sqljCxt;
if (connCtx==null)
    RuntimeRefErrors.raise_NULL_CONN_CTX();
 
ExecutionContext execCtx=execSQLJCxt;
if (execCtx==null)
    RuntimeRefErrors.raise_NULL_EXEC_CTX();
 
synchronized (execCtx) {
    RTStatement stmt=execCtx.registerStatement(connCtx, WIAAPAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),12);
    try {
    stmt.setInt(1,hv0);
    stmt.setInt(2,hv1);
    stmt.setInt(3,hv2);
    stmt.setIntWrapper(4,hv3);
    stmt.setIntWrapper(5,hv4);
    stmt.setString(6,hv5);
    stmt.setInt(7,hv6);
    stmt.setString(8,hv7);
    stmt.setInt(9,hv8);
    stmt.setIntWrapper(10,hv9);
    execCtx.executeUpdate();
     
    }
    finally {
        execCtx.releaseStatement();
    }
}
ConnectionContext queryConnCtx=sqljCxt;
if (queryConnCtx==null)
    RuntimeRefErrors.raise_NULL_CONN_CTX();
 
ExecutionContext queryExecCtx=execSQLJCxt;
if (queryExecCtx==null)
    RuntimeRefErrors.raise_NULL_EXEC_CTX();
 
WIAAPAV8CMIter8 iter8;
synchronized (queryExecCtx) {
    queryExecCtx.registerStatement(queryConnCtx,WIAAPAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),13);
    try {
        iter8=new WIAAPAV8CMIter8 (queryExecCtx.executeQuery(),queryExecCtx.getFetchSize(),queryExecCtx.getMaxRows());
    }
    finally {
        queryExecCtx.releaseStatement();
    }
}
rs=iter8.getResultSet();
			break;

		}

		case 10: {
			// Case 10 takes 6 values with a byte array at index 4 and uses entries 14 and 15.
			checkInputSpecial( sqlNo, hostVarTypes, hostVars, 6 );

			int hv0= (Integer)hostVars[0];
			String hv1= (String)hostVars[1];
			String hv2= (String)hostVars[2];
			double hv3= (Double)hostVars[3];
			byte[] hv4= (byte[])hostVars[4];
			String hv5= (String)hostVars[5];

ConnectionContext connCtx=sqljCxt;
if (connCtx==null)
    RuntimeRefErrors.raise_NULL_CONN_CTX();
 
ExecutionContext execCtx=execSQLJCxt;
if (execCtx==null)
    RuntimeRefErrors.raise_NULL_EXEC_CTX();
 
synchronized (execCtx) {
    RTStatement stmt=execCtx.registerStatement(connCtx, WIAAPAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),14);
    try {
    stmt.setInt(1,hv0);
    stmt.setString(2,hv1);
    stmt.setString(3,hv2);
    stmt.setDouble(4,hv3);
    stmt.setBytes(5,hv4);
    stmt.setString(6,hv5);
    execCtx.executeUpdate();
     
    }
    finally {
        execCtx.releaseStatement();
    }
}
ConnectionContext queryConnCtx=sqljCxt;
if (queryConnCtx==null)
    RuntimeRefErrors.raise_NULL_CONN_CTX();
 
ExecutionContext queryExecCtx=execSQLJCxt;
if (queryExecCtx==null)
    RuntimeRefErrors.raise_NULL_EXEC_CTX();
 
WIAAPAV8CMIter10 iter10;
synchronized (queryExecCtx) {
    queryExecCtx.registerStatement(queryConnCtx,WIAAPAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),15);
    try {
        iter10=new WIAAPAV8CMIter10 (queryExecCtx.executeQuery(),queryExecCtx.getFetchSize(),queryExecCtx.getMaxRows());
    }
    finally {
        queryExecCtx.releaseStatement();
    }
}
rs=iter10.getResultSet();
			break;

		}

		case 12: {
			// Case 12 takes 5 values; the three Integers and the Double stay boxed and go through
			// the wrapper setters. It uses entries 16 and 17.
			checkInputSpecial( sqlNo, hostVarTypes, hostVars, 5 );

			Integer hv0= (Integer)hostVars[0];
			Integer hv1= (Integer)hostVars[1];
			Integer hv2= (Integer)hostVars[2];
			String hv3= (String)hostVars[3];
			Double hv4= (Double)hostVars[4];

ConnectionContext connCtx=sqljCxt;
if (connCtx==null)
    RuntimeRefErrors.raise_NULL_CONN_CTX();
 
ExecutionContext execCtx=execSQLJCxt;
if (execCtx==null)
    RuntimeRefErrors.raise_NULL_EXEC_CTX();
 
synchronized (execCtx) {
    RTStatement stmt=execCtx.registerStatement(connCtx, WIAAPAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),16);
    try {
    stmt.setIntWrapper(1,hv0);
    stmt.setIntWrapper(2,hv1);
    stmt.setIntWrapper(3,hv2);
    stmt.setString(4,hv3);
    stmt.setDoubleWrapper(5,hv4);
    execCtx.executeUpdate();
     
    }
    finally {
        execCtx.releaseStatement();
    }
}
ConnectionContext queryConnCtx=sqljCxt;
if (queryConnCtx==null)
    RuntimeRefErrors.raise_NULL_CONN_CTX();
 
ExecutionContext queryExecCtx=execSQLJCxt;
if (queryExecCtx==null)
    RuntimeRefErrors.raise_NULL_EXEC_CTX();
 
WIAAPAV8CMIter12 iter12;
synchronized (queryExecCtx) {
    queryExecCtx.registerStatement(queryConnCtx,WIAAPAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),17);
    try {
        iter12=new WIAAPAV8CMIter12 (queryExecCtx.executeQuery(),queryExecCtx.getFetchSize(),queryExecCtx.getMaxRows());
    }
    finally {
        queryExecCtx.releaseStatement();
    }
}
rs=iter12.getResultSet();
			break;

		}

		case 13: {
			// Case 13 takes four boxed Integers and a String and uses entries 18 and 19.
			checkInputSpecial( sqlNo, hostVarTypes, hostVars, 5 );

			Integer hv0= (Integer)hostVars[0];
			Integer hv1= (Integer)hostVars[1];
			Integer hv2= (Integer)hostVars[2];
			Integer hv3= (Integer)hostVars[3];
			String hv4= (String)hostVars[4];

ConnectionContext connCtx=sqljCxt;
if (connCtx==null)
    RuntimeRefErrors.raise_NULL_CONN_CTX();
 
ExecutionContext execCtx=execSQLJCxt;
if (execCtx==null)
    RuntimeRefErrors.raise_NULL_EXEC_CTX();
 
synchronized (execCtx) {
    RTStatement stmt=execCtx.registerStatement(connCtx, WIAAPAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),18);
    try {
    stmt.setIntWrapper(1,hv0);
    stmt.setIntWrapper(2,hv1);
    stmt.setIntWrapper(3,hv2);
    stmt.setIntWrapper(4,hv3);
    stmt.setString(5,hv4);
    execCtx.executeUpdate();
     
    }
    finally {
        execCtx.releaseStatement();
    }
}
ConnectionContext queryConnCtx=sqljCxt;
if (queryConnCtx==null)
    RuntimeRefErrors.raise_NULL_CONN_CTX();
 
ExecutionContext queryExecCtx=execSQLJCxt;
if (queryExecCtx==null)
    RuntimeRefErrors.raise_NULL_EXEC_CTX();
 
WIAAPAV8CMIter13 iter13;
synchronized (queryExecCtx) {
    queryExecCtx.registerStatement(queryConnCtx,WIAAPAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),19);
    try {
        iter13=new WIAAPAV8CMIter13 (queryExecCtx.executeQuery(),queryExecCtx.getFetchSize(),queryExecCtx.getMaxRows());
    }
    finally {
        queryExecCtx.releaseStatement();
    }
}
rs=iter13.getResultSet();
			break;

		}

		// Case 16 runs a single statement: the parameters are bound to entry 22 and that same
		// registration is opened as a cursor, with no separate update step.
		case 16: {
			checkInputSpecial( sqlNo, hostVarTypes, hostVars, 5 );

			Integer hv0= (Integer)hostVars[0];
			String hv1= (String)hostVars[1];
			String hv2= (String)hostVars[2];
			byte[] hv3= (byte[])hostVars[3];
			String hv4= (String)hostVars[4];

ConnectionContext connCtx=sqljCxt;
if (connCtx==null)
    RuntimeRefErrors.raise_NULL_CONN_CTX();
 
ExecutionContext execCtx=execSQLJCxt;
if (execCtx==null)
    RuntimeRefErrors.raise_NULL_EXEC_CTX();
 
// Declared before the lock so the iterator created inside it is still in scope when rs is set
// below.
WIAAPAV8CMIter16 iter16;
synchronized (execCtx) {
    RTStatement stmt=execCtx.registerStatement(connCtx, WIAAPAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),22);
    try {
    stmt.setIntWrapper(1,hv0);
    stmt.setString(2,hv1);
    stmt.setString(3,hv2);
    stmt.setBytes(4,hv3);
    stmt.setString(5,hv4);
    // The query runs under the registration whose parameters were just set, so binding and
    // execution happen inside one hold of the lock.
    iter16=new WIAAPAV8CMIter16 (execCtx.executeQuery(),execCtx.getFetchSize(),execCtx.getMaxRows());
    }
    finally {
        execCtx.releaseStatement();
    }
}
rs=iter16.getResultSet();
			break;

		}

		case 27: {
			// Case 27 runs a single query on entry 23 with a boxed Integer and two Strings.
			checkInputSpecial( sqlNo, hostVarTypes, hostVars, 3 );

			Integer hv0= (Integer)hostVars[0];
			String hv1= (String)hostVars[1];
			String hv2= (String)hostVars[2];

ConnectionContext connCtx=sqljCxt;
if (connCtx==null)
    RuntimeRefErrors.raise_NULL_CONN_CTX();
 
ExecutionContext execCtx=execSQLJCxt;
if (execCtx==null)
    RuntimeRefErrors.raise_NULL_EXEC_CTX();
 
WIAAPAV8CMIter27 iter27;
synchronized (execCtx) {
    RTStatement stmt=execCtx.registerStatement(connCtx, WIAAPAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),23);
    try {
    stmt.setIntWrapper(1,hv0);
    stmt.setString(2,hv1);
    stmt.setString(3,hv2);
    iter27=new WIAAPAV8CMIter27 (execCtx.executeQuery(),execCtx.getFetchSize(),execCtx.getMaxRows());
    }
    finally {
        execCtx.releaseStatement();
    }
}
rs=iter27.getResultSet();
			break;

		}

		case 32: {
			// Case 32 needs one int and uses entries 0 and 1, reading the cursor through
			// WIAAPAV8CMIter2 as case 1 does.
			checkInputSpecial( sqlNo, hostVarTypes, hostVars, 1 );

			int hv0= (Integer)hostVars[0];

ConnectionContext connCtx=sqljCxt;
if (connCtx==null)
    RuntimeRefErrors.raise_NULL_CONN_CTX();
 
ExecutionContext execCtx=execSQLJCxt;
if (execCtx==null)
    RuntimeRefErrors.raise_NULL_EXEC_CTX();
 
synchronized (execCtx) {
    RTStatement stmt=execCtx.registerStatement(connCtx, WIAAPAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),0);
    try {
    stmt.setInt(1,hv0);
    execCtx.executeUpdate();
     
    }
    finally {
        execCtx.releaseStatement();
    }
}
ConnectionContext queryConnCtx=sqljCxt;
if (queryConnCtx==null)
    RuntimeRefErrors.raise_NULL_CONN_CTX();
 
ExecutionContext queryExecCtx=execSQLJCxt;
if (queryExecCtx==null)
    RuntimeRefErrors.raise_NULL_EXEC_CTX();
 
WIAAPAV8CMIter2 iter2;
synchronized (queryExecCtx) {
    queryExecCtx.registerStatement(queryConnCtx,WIAAPAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),1);
    try {
        iter2=new WIAAPAV8CMIter2 (queryExecCtx.executeQuery(),queryExecCtx.getFetchSize(),queryExecCtx.getMaxRows());
    }
    finally {
        queryExecCtx.releaseStatement();
    }
}
rs=iter2.getResultSet();
			break;

		}

		case 55: {
			// Case 55 runs a single query on entry 20 with an int and two Strings, read through
			// WIAAPAV8CMIter14.
			checkInputSpecial( sqlNo, hostVarTypes, hostVars, 3 );

			int hv0= (Integer)hostVars[0];
			String hv1= (String)hostVars[1];
			String hv2= (String)hostVars[2];

ConnectionContext connCtx=sqljCxt;
if (connCtx==null)
    RuntimeRefErrors.raise_NULL_CONN_CTX();
 
ExecutionContext execCtx=execSQLJCxt;
if (execCtx==null)
    RuntimeRefErrors.raise_NULL_EXEC_CTX();
 
WIAAPAV8CMIter14 iter14;
synchronized (execCtx) {
    RTStatement stmt=execCtx.registerStatement(connCtx, WIAAPAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),20);
    try {
    stmt.setInt(1,hv0);
    stmt.setString(2,hv1);
    stmt.setString(3,hv2);
    iter14=new WIAAPAV8CMIter14 (execCtx.executeQuery(),execCtx.getFetchSize(),execCtx.getMaxRows());
    }
    finally {
        execCtx.releaseStatement();
    }
}
rs=iter14.getResultSet();
			break;

		}

		case 56: {
			// Case 56 runs a single query on entry 21 with three ints.
			checkInputSpecial( sqlNo, hostVarTypes, hostVars, 3 );

			int hv0= (Integer)hostVars[0];
			int hv1= (Integer)hostVars[1];
			int hv2= (Integer)hostVars[2];

ConnectionContext connCtx=sqljCxt;
if (connCtx==null)
    RuntimeRefErrors.raise_NULL_CONN_CTX();
 
ExecutionContext execCtx=execSQLJCxt;
if (execCtx==null)
    RuntimeRefErrors.raise_NULL_EXEC_CTX();
 
WIAAPAV8CMIter15 iter15;
synchronized (execCtx) {
    RTStatement stmt=execCtx.registerStatement(connCtx, WIAAPAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),21);
    try {
    stmt.setInt(1,hv0);
    stmt.setInt(2,hv1);
    stmt.setInt(3,hv2);
    iter15=new WIAAPAV8CMIter15 (execCtx.executeQuery(),execCtx.getFetchSize(),execCtx.getMaxRows());
    }
    finally {
        execCtx.releaseStatement();
    }
}
rs=iter15.getResultSet();
			break;

		}

		case 59: {
			// Cases 59 and 60 each take one boxed Integer and run a single query, on entries 24
			// and 25.
			checkInputSpecial( sqlNo, hostVarTypes, hostVars, 1 );

			Integer hv0= (Integer)hostVars[0];

ConnectionContext connCtx=sqljCxt;
if (connCtx==null)
    RuntimeRefErrors.raise_NULL_CONN_CTX();
 
ExecutionContext execCtx=execSQLJCxt;
if (execCtx==null)
    RuntimeRefErrors.raise_NULL_EXEC_CTX();
 
WIAAPAV8CMIter59 iter59;
synchronized (execCtx) {
    RTStatement stmt=execCtx.registerStatement(connCtx, WIAAPAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),24);
    try {
    stmt.setIntWrapper(1,hv0);
    iter59=new WIAAPAV8CMIter59 (execCtx.executeQuery(),execCtx.getFetchSize(),execCtx.getMaxRows());
    }
    finally {
        execCtx.releaseStatement();
    }
}
rs=iter59.getResultSet();
			break;

		}

		case 60: {
			checkInputSpecial( sqlNo, hostVarTypes, hostVars, 1 );

			Integer hv0= (Integer)hostVars[0];

ConnectionContext connCtx=sqljCxt;
if (connCtx==null)
    RuntimeRefErrors.raise_NULL_CONN_CTX();
 
ExecutionContext execCtx=execSQLJCxt;
if (execCtx==null)
    RuntimeRefErrors.raise_NULL_EXEC_CTX();
 
WIAAPAV8CMIter60 iter60;
synchronized (execCtx) {
    RTStatement stmt=execCtx.registerStatement(connCtx, WIAAPAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),25);
    try {
    stmt.setIntWrapper(1,hv0);
    iter60=new WIAAPAV8CMIter60 (execCtx.executeQuery(),execCtx.getFetchSize(),execCtx.getMaxRows());
    }
    finally {
        execCtx.releaseStatement();
    }
}
rs=iter60.getResultSet();
			break;

		}

		} // end of switch case
	}

	/**
	 * Rejects sqlNo below 1 or at or above size with 04010203. When both arrays are given, it
	 * rejects unequal lengths with 04010204. It either returns true or throws.
	 */
	private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws OSCSQLException {
		String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		// Valid numbers run from 1 to size - 1; because size is one more than the number of texts,
		// the last text's number passes and the next one fails. With 61 texts, for example, size
		// is 62, so 61 passes and 62 fails.
		if (sqlNo < 1 || sqlNo >= size) {
			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName,
						new StringBuilder().append("SQL number exceeds the number of SQLs in the static SQL executor.")
								.append("sqlNo is: ").append(sqlNo).toString());
			throw new OSCSQLException(null, new OSCMessage(
					"04010203"));
		}
		// The length comparison runs only when both arrays exist; a null array passes here and is
		// caught later by checkInputSpecial in the query and update cases.
		if (!(hostVars == null || hostVarTypes == null) && hostVars.length != hostVarTypes.length) {
			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName,
						"Fails to execute the SQL statement." + "Length of input parameters and parameter types are not same");
			throw new OSCSQLException(null, new OSCMessage(
					"04010204"));
		}
		return true;
	}

	/**
	 * Called by each query and update case with the exact value count that case binds; returns
	 * true or throws.
	 */
	private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)
			throws OSCSQLException {
		String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";
		// Both arrays must be present here, unlike in checkInputGeneral; either one null gives
		// 04010206.
		if (hostVars == null || hostVarTypes == null) {
			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName,
						"Fails to execute the SQL statement." + "The parameter, which should not be null, is null.");
			throw new OSCSQLException(null, new OSCMessage(
					"04010206"));

		}
		// Only hostVars is compared with the expected count; case 13 expects 5, for example, so 4
		// or 6 values give 04010205.
		if (hostVars.length != hostVarnumber) {

			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName,
						"Fails to execute the SQL statement."
								+ "Input parameter's number doesn't match the host variable's number.");
			throw new OSCSQLException(null, new OSCMessage(
					"04010205"));

		}
		return true;
	}

	/**
	 * Runs one non-query case and returns the execution context's update count for it.
	 */
	private int executeUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException,
			OSCSQLException {

		// Replaced by the update count after the switch whenever no exception is thrown.
		int retValue = -1;

		if (sqljCxt==null)
			sqljCxt=new WIAAPAV8CMSQLJContext(connection);

		if (execSQLJCxt==null)
			execSQLJCxt=sqljCxt.getExecutionContext();

		// A number not listed here runs nothing, and the count read below then comes from whatever
		// statement last ran on this execution context.
		switch (sqlNo) {

		case 3:
		{

			// Case 3 takes 6 values (three ints, two Strings and a double) and binds them to entry
			// 26.
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 6);
			// intValue() on a null element throws NullPointerException before any database call,
			// so none of the update cases accept a null number.
			int hv1 = ((Integer) hostVars[0]).intValue();
			int hv2 = ((Integer) hostVars[1]).intValue();
			int hv3 = ((Integer) hostVars[2]).intValue();
			String hv4 = (String)hostVars[3];
			String hv5 = (String)hostVars[4];
			double hv6 = ((Double) hostVars[5]).doubleValue();

			ConnectionContext connCtx = sqljCxt;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			synchronized (execCtx) {
				RTStatement stmt = execCtx.registerStatement(connCtx,
						WIAAPAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 26);
				try {
					stmt.setInt(1, hv1);
					stmt.setInt(2, hv2);
					stmt.setInt(3, hv3);
					stmt.setString(4, hv4);
					stmt.setString(5, hv5);
					stmt.setDouble(6, hv6);

					execCtx.executeUpdate();

				} finally {
					execCtx.releaseStatement();
				}
			}
			break;
		} //end of case 3

		case 11:
		{

			// Case 11 takes four ints and a String and binds them to entry 27.
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 5);
			int hv0 = ((Integer) hostVars[0]).intValue();
			int hv1 = ((Integer) hostVars[1]).intValue();
			int hv2 = ((Integer) hostVars[2]).intValue();
			int hv3 = ((Integer) hostVars[3]).intValue();
			String hv4 = (String)hostVars[4];

			ConnectionContext connCtx = sqljCxt;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			synchronized (execCtx) {
				RTStatement stmt = execCtx.registerStatement(connCtx,
						WIAAPAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 27);
				try {
					stmt.setInt(1, hv0);
					stmt.setInt(2, hv1);
					stmt.setInt(3, hv2);
					stmt.setInt(4, hv3);
					stmt.setString(5, hv4);

					execCtx.executeUpdate();

				} finally {
					execCtx.releaseStatement();
				}
			}
			break;
		} //end of case 11

		case 14:
		{

			// Case 14 takes two doubles then two ints and binds them to entry 28.
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
			double hv0 = ((Double) hostVars[0]).doubleValue();
			double hv1 = ((Double) hostVars[1]).doubleValue();
			int hv2 = ((Integer) hostVars[2]).intValue();
			int hv3 = ((Integer) hostVars[3]).intValue();

			ConnectionContext connCtx = sqljCxt;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			synchronized (execCtx) {
				RTStatement stmt = execCtx.registerStatement(connCtx,
						WIAAPAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 28);
				try {
					stmt.setDouble(1, hv0);
					stmt.setDouble(2, hv1);
					stmt.setInt(3, hv2);
					stmt.setInt(4, hv3);

					execCtx.executeUpdate();

				} finally {
					execCtx.releaseStatement();
				}
			}
			break;
		} //end of case 14

		case 61:
		{

			// Case 61 takes two ints then two doubles and binds them to entry 29.
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
			int hv0 = ((Integer) hostVars[0]).intValue();
			int hv1 = ((Integer) hostVars[1]).intValue();
			double hv2 = ((Double) hostVars[2]).doubleValue();
			double hv3 = ((Double) hostVars[3]).doubleValue();

			ConnectionContext connCtx = sqljCxt;
			if (connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();

			ExecutionContext execCtx = execSQLJCxt;
			if (execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();

			synchronized (execCtx) {
				RTStatement stmt = execCtx.registerStatement(connCtx,
						WIAAPAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 29);
				try {
					stmt.setInt(1, hv0);
					stmt.setInt(2, hv1);
					stmt.setDouble(3, hv2);
					stmt.setDouble(4, hv3);

					execCtx.executeUpdate();

				} finally {
					execCtx.releaseStatement();
				}
			}
			break;
		} //end of case 61

		} // end of switch case

		// Read after the registration is released; the execution context still holds the count
		// from its last executeUpdate, for example 3 if that statement changed three rows.
		retValue = execSQLJCxt.getUpdateCount();

		return retValue;

	}

	/**
	 * Same sequence of validation, check, run and single rerun as executeQuery, but for the
	 * non-query cases, returning the count from executeUpdateBody.
	 */
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException,
			OSCSQLException {

		String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);

		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName,
					new StringBuilder().append("Starts to execute the SQL statement:\n")
							.append(WIASQLs.getSQL(sqlNo)).append(". Parameters: ")
							.append(getArrayString(hostVars)).append(". Parameter types: ")
							.append(getArrayString(hostVarTypes)).toString());

		checkConditions(WIASQLs.getSQL(sqlNo), NON_SELECT);

		int retValue = -1;

		try {
			retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// Same rerun rule as in executeQuery: one more run for code -4498 from a class
			// accepted by isClientRerouteException, and none for anything else.
			if (sqlEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				// try one more time
				try {
					retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
					throw new OSCSQLException(e, new OSCMessage(
							"04010201"), e.getErrorCode(), e.getSQLState());
				}

			} else {
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
				throw new OSCSQLException(sqlEx, new OSCMessage(
						"04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
			}
		}

		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");

		return retValue;

	}

	/**
	 * Queues one execution per row of a flat value array and sends them together; hostVarTypes
	 * describes one row, so its length is the row width.
	 */
	private void executeBatchUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException,
			OSCSQLException {

		if (sqljCxt==null)
			sqljCxt=new WIAAPAV8CMSQLJContext(connection);
		if (execSQLJCxt==null)
			execSQLJCxt=sqljCxt.getExecutionContext();
		// Turned on before the try, so the executeUpdate calls below queue rows on the context
		// instead of running them one by one.
		execSQLJCxt.setBatching(true);
		try {
		// A null hostVarTypes throws NullPointerException here, and an empty one makes the
		// division below throw ArithmeticException.
		int batchLength = hostVarTypes.length;
		// Integer division: 5 types with 15 values give 3 rows; 17 values still give 3, and the
		// last 2 values are never read.
		int batchCount = hostVars.length / batchLength;

		switch (sqlNo) {

		case 7:{
			// Row i starts at i * batchLength, so with a width of 5, row 1 reads indexes 5 to 9
			// and binds them to positions 1 to 5.
			for (int i=0; i<batchCount; i++) {
				// The offsets depend on the row width matching the case; case 7 reads 5 values per
				// row and binds them to entry 32.
				int hv0= (Integer)hostVars[i*batchLength+0];
				int hv1= (Integer)hostVars[i*batchLength+1];
				int hv2= (Integer)hostVars[i*batchLength+2];
				int hv3= (Integer)hostVars[i*batchLength+3];
				String hv4= (String)hostVars[i*batchLength+4];

ConnectionContext connCtx=sqljCxt;
if (connCtx==null)
    RuntimeRefErrors.raise_NULL_CONN_CTX();
 
ExecutionContext execCtx=execSQLJCxt;
if (execCtx==null)
    RuntimeRefErrors.raise_NULL_EXEC_CTX();
 
synchronized (execCtx) {
    RTStatement stmt=execCtx.registerStatement(connCtx, WIAAPAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),32);
    try {
    stmt.setInt(1,hv0);
    stmt.setInt(2,hv1);
    stmt.setInt(3,hv2);
    stmt.setInt(4,hv3);
    stmt.setString(5,hv4);
    // With batching on, this adds the bound row to the pending batch on the execution context.
    execCtx.executeUpdate();
     
    }
    finally {
        execCtx.releaseStatement();
    }
}
			}
			break;

		}

		case 9:{
			// Case 9 reads six values per row, five boxed Integers and a String, and binds them to
			// entry 30; the boxes let nulls through setIntWrapper.
			for (int i=0; i<batchCount; i++) {
				Integer hv0= (Integer)hostVars[i*batchLength+0];
				Integer hv1= (Integer)hostVars[i*batchLength+1];
				Integer hv2= (Integer)hostVars[i*batchLength+2];
				Integer hv3= (Integer)hostVars[i*batchLength+3];
				Integer hv4= (Integer)hostVars[i*batchLength+4];
				String hv5= (String)hostVars[i*batchLength+5];

ConnectionContext connCtx=sqljCxt;
if (connCtx==null)
    RuntimeRefErrors.raise_NULL_CONN_CTX();
 
ExecutionContext execCtx=execSQLJCxt;
if (execCtx==null)
    RuntimeRefErrors.raise_NULL_EXEC_CTX();
 
synchronized (execCtx) {
    RTStatement stmt=execCtx.registerStatement(connCtx, WIAAPAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),30);
    try {
    stmt.setIntWrapper(1,hv0);
    stmt.setIntWrapper(2,hv1);
    stmt.setIntWrapper(3,hv2);
    stmt.setIntWrapper(4,hv3);
    stmt.setIntWrapper(5,hv4);
    stmt.setString(6,hv5);
    execCtx.executeUpdate();
     
    }
    finally {
        execCtx.releaseStatement();
    }
}
			}
			break;

		}

		case 15:{
			// Case 15 reads fifteen values per row, fourteen doubles and an int, and binds them to
			// entry 31.
			for (int i=0; i<batchCount; i++) {
				double hv1= (Double)hostVars[i*batchLength+0];
				double hv2= (Double)hostVars[i*batchLength+1];
				double hv3= (Double)hostVars[i*batchLength+2];
				double hv4= (Double)hostVars[i*batchLength+3];
				double hv5= (Double)hostVars[i*batchLength+4];
				double hv6= (Double)hostVars[i*batchLength+5];
				double hv7= (Double)hostVars[i*batchLength+6];
				double hv8= (Double)hostVars[i*batchLength+7];
				double hv9= (Double)hostVars[i*batchLength+8];
				double hv10= (Double)hostVars[i*batchLength+9];
				double hv11= (Double)hostVars[i*batchLength+10];
				double hv12= (Double)hostVars[i*batchLength+11];
				double hv13= (Double)hostVars[i*batchLength+12];
				double hv14= (Double)hostVars[i*batchLength+13];
				int hv15= (Integer)hostVars[i*batchLength+14];

ConnectionContext connCtx=sqljCxt;
if (connCtx==null)
    RuntimeRefErrors.raise_NULL_CONN_CTX();
 
ExecutionContext execCtx=execSQLJCxt;
if (execCtx==null)
    RuntimeRefErrors.raise_NULL_EXEC_CTX();
 
synchronized (execCtx) {
    RTStatement stmt=execCtx.registerStatement(connCtx, WIAAPAStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0),31);
    try {
    stmt.setDouble(1,hv1);
    stmt.setDouble(2,hv2);
    stmt.setDouble(3,hv3);
    stmt.setDouble(4,hv4);
    stmt.setDouble(5,hv5);
    stmt.setDouble(6,hv6);
    stmt.setDouble(7,hv7);
    stmt.setDouble(8,hv8);
    stmt.setDouble(9,hv9);
    stmt.setDouble(10,hv10);
    stmt.setDouble(11,hv11);
    stmt.setDouble(12,hv12);
    stmt.setDouble(13,hv13);
    stmt.setDouble(14,hv14);
    stmt.setInt(15,hv15);
    execCtx.executeUpdate();
     
    }
    finally {
        execCtx.releaseStatement();
    }
}
			}
			break;

		}
		}//end of switch case

		// Sends every queued row in one batch, then turns batching off, also on failure, so later
		// single statements run immediately.
		execSQLJCxt.executeBatch();
		} finally {
		execSQLJCxt.setBatching(false);
		}

	}

	/**
	 * Runs a batch with the same single-rerun rule, and also looks one level down the exception
	 * chain for the reroute error.
	 */
	public void executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {

		String methodName = "executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

		DAConst.entryTraceOnly(className, methodName,
				new StringBuilder().append("Starts to execute the SQL statement:\n")
						.append(WIASQLsV8CM.getSQL(sqlNo)).append(". Parameters: ")
						.append(getArrayString(hostVars)).append(". Parameter types: ")
						.append(getArrayString(hostVarTypes)).toString());

		try{
			executeBatchUpdateBody(sqlNo,hostVarTypes,hostVars);
		} catch (SQLException sqlEx) {

			// First check: the top exception itself is -4498 from a reroute class, and the whole
			// batch, every row, is rebuilt and sent again.
			if (sqlEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "sqlEx.getErrorCode() == -4498, re-run the statement");

				// try again here
				try{
					// The rerun starts over: batching is turned on again and every row is queued
					// anew.
					executeBatchUpdateBody(sqlNo,hostVarTypes,hostVars);
				} catch (SQLException e){
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
					throw new OSCSQLException(e, new OSCMessage(
							"04010201"), e.getErrorCode(), e.getSQLState());
				}
			}else{
				// Otherwise only the first chained exception is examined; with none, the top
				// exception is wrapped as usual.
				SQLException nextSQLEx=sqlEx.getNextException();
				if (nextSQLEx == null){
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
					throw new OSCSQLException(sqlEx, new OSCMessage(
							"04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
				}
				// For example, a batch failure whose own code differs but whose next exception has
				// -4498 from a reroute class is rerun once; deeper links in the chain are not
				// checked.
				if(nextSQLEx.getErrorCode()==-4498 && DSOECommon.isClientRerouteException(nextSQLEx.getClass().toString())){
					if (DAConst.isTraceEnabled())
						DAConst.traceOnly(className, methodName, "nextSQLEx.getErrorCode() == -4498, re-run the statement");

					// try again here
					try{
						executeBatchUpdateBody(sqlNo,hostVarTypes,hostVars);
					} catch (SQLException e){
						if (DAConst.isTraceEnabled())
							DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
						throw new OSCSQLException(e, new OSCMessage(
								"04010201"), e.getErrorCode(), e.getSQLState());	
					}

				}else{
					// When the chained exception is not the reroute case, the top exception, not
					// the chained one, is what gets wrapped.
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
					throw new OSCSQLException(sqlEx, new OSCMessage(
							"04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
				}
			}

		}
		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");

	}


	/**
	 * Stored procedures are not offered by this executor; every call throws
	 * UnsupportedOperationException.
	 */
	public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas,
			ParaType[] outParaTypes, Object[] outParas) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Moves to the execution context's next result set and returns it; returns null when no
	 * context exists yet or the context has no further result.
	 */
	public ResultSet getNextResultSet() throws OSCSQLException {
		String methodName = "getNextResultSet()";

		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName, "");

		ResultSet retValue = null;
		try {
			if (execSQLJCxt!=null) {

				// Assigned straight to rs, so a null answer also clears rs, and close() then has
				// no result set to close.
				rs=execSQLJCxt.getNextResultSet();
				if (rs!=null) {
					retValue=rs;
				}
			}
		} catch (SQLException sqlEx) {
			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
			throw new OSCSQLException(sqlEx, new OSCMessage(
					"04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
		}
		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName, "");
		return retValue;
	}

	/**
	 * Closes the latest result set and the SQLJ context, logs a failure instead of rethrowing it,
	 * and clears all state in every case.
	 */
	public void close() {

		String methodName = "close()";

		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");
		try {
			// The nested try makes sure the context is closed even when closing rs throws.
			try {
				if(rs!=null)
					rs.close();
			} finally {
				// close(false) closes the SQLJ context without closing the underlying JDBC
				// connection, which stays with whoever supplied it.
				if(sqljCxt!=null)
					sqljCxt.close(false);
			}
		} catch (SQLException sqlEx) {
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close SQL executor.");
			// A close failure is logged as a warning and swallowed, so close() never throws a
			// SQLException.
			if (DAConst.isTraceEnabled() || DAConst.isLogEnabled())
				DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
		} finally {
			// Cleared whether or not the closes succeeded, including the inherited connection
			// field.
			rs=null;
			connection = null;
			sqljCxt=null;
			execSQLJCxt=null;
		}

		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");

	}


}
