/*
 * Runs numbered catalog statements over one JDBC connection, looking up each statement's text by
 * number in WCCSQLsV8CM. Queries and single updates go through prepared statements built by
 * SQLExecutorImpl. Batch updates bind rows into SQLJ statements registered by index on a context
 * that is created on first use and then reused. The public entry points trace entry and exit and
 * wrap any SQLException in an OSCSQLException with message 04010201, keeping its error code and
 * SQLState. When the failure is a client reroute with error code -4498, the whole statement is run
 * exactly once more. The last query's ResultSet lives in a field shared by executeQuery,
 * getNextResultSet and close, and close drops that field, both contexts and the connection
 * reference.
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
 * One instance holds at most one current ResultSet and one SQLJ connection context at a time.
 * Every query, batch and close call on the instance reads and replaces that shared state.
 */
public class WCCStaticSQLExecutorImplV8CM extends SQLExecutorImpl implements StaticSQLExecutor, BatchStaticSQLExecutor {
	private static final String className = WCCStaticSQLExecutorImplV8CM.class
			.getName();
	/**
	 * The statement table is read once when the class loads, and size is its length at that
	 * moment.
	 */
	private static final String[] sqls = WCCSQLsV8CM.getSqls();

	private static final int size = sqls.length;
	/**
	 * Statement kind code: executeQuery passes SELECT, together with the statement text, to
	 * checkConditions.
	 */
	private static int SELECT = 1;
	private static int NON_SELECT = 2;
	private static int STORED_PROC = 3;

	/**
	 * Created from connection by the first batch update and reused by later batches until close
	 * sets it back to null.
	 */
	WCCSQLJContextV8CM sqljCxt = null;
	/**
	 * Taken from sqljCxt on the first batch. It carries the batching switch and is the source that
	 * getNextResultSet reads further result sets from.
	 */
	ExecutionContext execSQLJCxt = null;

	/**
	 * Result of the latest query, or of the latest getNextResultSet that found one. close closes
	 * it and sets it to null.
	 */
	private ResultSet rs;

	/**
	 * Constructor
	 */
	public WCCStaticSQLExecutorImplV8CM() {
	}

	/**
	 * Constructor
	 * 
	 * @param conn
	 *            the connection to execute the statements on
	 */
	public WCCStaticSQLExecutorImplV8CM(Connection conn) {
		// Hands the connection to SQLExecutorImpl, which keeps it in the connection field that the
		// batch path and the catalog helpers use.
		super(conn);
	}

	@Override
	public String getSQLStatement(int sqlNo) {
		// Same number-to-text lookup used for tracing and for preparing statements, so the text
		// returned here is what actually runs.
		return WCCSQLsV8CM.getSQL(sqlNo);
	}

	/**
	 * Returns the executor's own rs field rather than a separate copy, so a later executeQuery,
	 * getNextResultSet or close on this executor affects the set the caller holds.
	 */
	@Override
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException, OSCSQLException {
		String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
		// Mismatched lengths, for example three values but two types, throw OSCSQLException
		// 04010204 before any trace or database work.
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);
		DAConst.entryTraceOnly(className, methodName,
				(new StringBuilder(
						"Starts to execute the SQL statement:\n")).append(
						WCCSQLsV8CM.getSQL(sqlNo)).append(
						". Parameters: ").append(getArrayString(hostVars))
						.append(". Parameter types: ").append(
								getArrayString(hostVarTypes)).toString());
		// Runs outside the try, so anything checkConditions throws is neither wrapped nor retried.
		checkConditions(WCCSQLsV8CM.getSQL(sqlNo), SELECT);
		try {
			// On success this leaves the new result set in rs, which is what the method returns
			// below.
			executeQueryBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// -4498 from a client reroute: the statement is run once more
			if (sqlEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName,
							"meet -4498 error, re-run the statement");
				try {
					// The retry is made only once: a second failure, even another -4498, is
					// wrapped and thrown.
					executeQueryBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled())
						DAConst
								.exceptionTraceOnly(e, className, methodName,
										"Fails to execute the SQL statement.");
					// Wraps the retry's failure, keeping its error code and SQLState for the
					// caller.
					throw new OSCSQLException(e, new OSCMessage(
							"04010201"), e.getErrorCode(), e.getSQLState());
				}
			} else {
				if (DAConst.isTraceEnabled())
					DAConst
							.exceptionTraceOnly(sqlEx, className, methodName,
									"Fails to execute the SQL statement.");
				// Any other error, including a -4498 whose class is not a client reroute
				// exception, is wrapped at once without a retry.
				throw new OSCSQLException(sqlEx, new OSCMessage(
						"04010201"), sqlEx.getErrorCode(), sqlEx
						.getSQLState());
			}
		}
		DAConst.exitTraceOnly(className, methodName,
				"Succeeds to execute the SQL statement.");

		// Only reached after executeQueryBody succeeded on the first try or the retry, so rs is
		// the result set just opened.
		return rs;
	}


	/**
	 * Queues one execution of the statement chosen by sqlNo for each row in hostVars, then sends
	 * them all in one batch. A row is a run of hostVarTypes.length consecutive values. Types in
	 * hostVarTypes are used only for their count; values are bound by their Java class through
	 * casts. When the connection was in auto-commit mode, the whole batch becomes one transaction:
	 * it is committed on success and rolled back on failure, and auto-commit is restored either
	 * way. A null hostVarTypes throws NullPointerException, and an empty one throws
	 * ArithmeticException at the division below.
	 */
	@SuppressWarnings("static-access")
	private void executeBatchUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)throws SQLException, OSCSQLException
	{
	    // Auto-commit is switched off so the queued rows commit together in one transaction.
	    // acbefore records that it has to be switched back on afterwards.
	    boolean acbefore = false;
	    if (connection.getAutoCommit()){
	      acbefore = true;
	      connection.setAutoCommit(false);
	    }
	    // The context is created lazily and kept, so later batches on this executor reuse the same
	    // SQLJ context and execution context.
	    if (sqljCxt==null){
	      sqljCxt = new WCCSQLJContextV8CM(connection);
	    }
	    if (execSQLJCxt==null){
	      execSQLJCxt = sqljCxt.getExecutionContext();
	    }
	    
	    // With batching on, each executeUpdate in the loops below adds the bound statement to the
	    // pending batch instead of running it.
	    execSQLJCxt.setBatching(true);
	    // Example: 2 types and 6 values give batchCount 3, with rows at indexes 0–1, 2–3 and 4–5.
	    // With 5 values, batchCount is 2 and the fifth value is ignored.
	    int batchLength = hostVarTypes.length;
	    int batchCount = hostVars.length/batchLength;
	    // Each iteration binds one row of host variables and adds the statement to the batch.
	    switch (sqlNo){
		// Each row holds an Integer then a Timestamp, but they are bound in reverse order:
		// parameter 1 gets the Timestamp and parameter 2 gets the Integer.
		case 2017:
			for (int i = 0;i<batchCount;i++) {
		        // A value of another class throws ClassCastException here, before this row is
		        // bound or queued.
		        Integer hostVar_0 = (Integer )hostVars[i*batchLength + 0];
		        Timestamp hostVar_1 = (Timestamp )hostVars[i*batchLength + 1];

			{
			// The raise_ calls throw a SQLJ runtime error if either context is null.
			ConnectionContext __sJT_connCtx=sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx=execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			// Locking the execution context keeps each register–bind–queue–release sequence
			// together when other threads use the same context.
			synchronized (__sJT_execCtx)
			{
				// Picks the statement by its index within the profile returned by getKey(0). Each
				// case passes its own index, so a case label and its index must be changed
				// together.
				RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 359);
				try
				{
					__sJT_stmt.setTimestamp(1,hostVar_1);
					__sJT_stmt.setIntWrapper(2,hostVar_0);

					// Because batching is on, this queues the row rather than executing it.
					__sJT_execCtx.executeUpdate();					
				}
				finally
				{
					// Releasing in finally returns the registered statement even if a bind or the
					// queueing throws.
					__sJT_execCtx.releaseStatement();
				}
			}
			}
			}
			break;
		// Five values per row, bound in order as parameters 1 to 5. The fifth must be a Blob and
		// is bound with setBlob.
		case 3008:
			for (int i = 0;i<batchCount;i++) {
		        Integer hostVar_0 = (Integer )hostVars[i*batchLength + 0];
		        Integer hostVar_1 = (Integer )hostVars[i*batchLength + 1];
		        Integer hostVar_2 = (Integer )hostVars[i*batchLength + 2];
		        Timestamp hostVar_3 = (Timestamp )hostVars[i*batchLength + 3];
		        Blob hostVar_4 = (Blob )hostVars[i*batchLength + 4];

			{
			ConnectionContext __sJT_connCtx=sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx=execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (__sJT_execCtx)
			{
				RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 356);
				try
				{
					__sJT_stmt.setIntWrapper(1,hostVar_0);
					__sJT_stmt.setIntWrapper(2,hostVar_1);
					__sJT_stmt.setIntWrapper(3,hostVar_2);
					__sJT_stmt.setTimestamp(4,hostVar_3);
					__sJT_stmt.setBlob(5,hostVar_4);

					__sJT_execCtx.executeUpdate();					
				}
				finally
				{
					__sJT_execCtx.releaseStatement();
				}
			}
			}
			}
			break;
		// Same value shape as case 2017, an Integer then a Timestamp, but here they are bound in
		// the same order as they appear in the row.
		case 3012:
			for (int i = 0;i<batchCount;i++) {
		        Integer hostVar_0 = (Integer )hostVars[i*batchLength + 0];
		        Timestamp hostVar_1 = (Timestamp )hostVars[i*batchLength + 1];

			{
			ConnectionContext __sJT_connCtx=sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx=execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (__sJT_execCtx)
			{
				RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 360);
				try
				{
					__sJT_stmt.setIntWrapper(1,hostVar_0);
					__sJT_stmt.setTimestamp(2,hostVar_1);

					__sJT_execCtx.executeUpdate();					
				}
				finally
				{
					__sJT_execCtx.releaseStatement();
				}
			}
			}
			}
			break;
		// Twelve values per row, bound in order so that row offset k becomes parameter k+1.
		// Offsets 5 to 7 must be Float and offsets 8 and 9 Integer.
		case 3023:
			for (int i = 0;i<batchCount;i++) {
		        Integer hostVar_0 = (Integer )hostVars[i*batchLength + 0];
		        String hostVar_1 = (String )hostVars[i*batchLength + 1];
		        String hostVar_2 = (String )hostVars[i*batchLength + 2];
		        String hostVar_3 = (String )hostVars[i*batchLength + 3];
		        String hostVar_4 = (String )hostVars[i*batchLength + 4];
		        Float hostVar_5 = (Float )hostVars[i*batchLength + 5];
		        Float hostVar_6 = (Float )hostVars[i*batchLength + 6];
		        Float hostVar_7 = (Float )hostVars[i*batchLength + 7];
		        Integer hostVar_8 = (Integer )hostVars[i*batchLength + 8];
		        Integer hostVar_9 = (Integer )hostVars[i*batchLength + 9];
		        Timestamp hostVar_10 = (Timestamp )hostVars[i*batchLength + 10];
		        String hostVar_11 = (String )hostVars[i*batchLength + 11];

			{
			ConnectionContext __sJT_connCtx=sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx=execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (__sJT_execCtx)
			{
				RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 340);
				try
				{
					__sJT_stmt.setIntWrapper(1,hostVar_0);
					__sJT_stmt.setString(2,hostVar_1);
					__sJT_stmt.setString(3,hostVar_2);
					__sJT_stmt.setString(4,hostVar_3);
					__sJT_stmt.setString(5,hostVar_4);
					__sJT_stmt.setFloatWrapper(6,hostVar_5);
					__sJT_stmt.setFloatWrapper(7,hostVar_6);
					__sJT_stmt.setFloatWrapper(8,hostVar_7);
					__sJT_stmt.setIntWrapper(9,hostVar_8);
					__sJT_stmt.setIntWrapper(10,hostVar_9);
					__sJT_stmt.setTimestamp(11,hostVar_10);
					__sJT_stmt.setString(12,hostVar_11);

					__sJT_execCtx.executeUpdate();					
				}
				finally
				{
					__sJT_execCtx.releaseStatement();
				}
			}
			}
			}
			break;
		// Eight values per row, bound in order: an Integer, four Strings, two Floats, then a
		// Timestamp.
		case 3039:
			for (int i = 0;i<batchCount;i++) {
		        Integer hostVar_0 = (Integer )hostVars[i*batchLength + 0];
		        String hostVar_1 = (String )hostVars[i*batchLength + 1];
		        String hostVar_2 = (String )hostVars[i*batchLength + 2];
		        String hostVar_3 = (String )hostVars[i*batchLength + 3];
		        String hostVar_4 = (String )hostVars[i*batchLength + 4];
		        Float hostVar_5 = (Float )hostVars[i*batchLength + 5];
		        Float hostVar_6 = (Float )hostVars[i*batchLength + 6];
		        Timestamp hostVar_7 = (Timestamp )hostVars[i*batchLength + 7];

			{
			ConnectionContext __sJT_connCtx=sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx=execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (__sJT_execCtx)
			{
				RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 341);
				try
				{
					__sJT_stmt.setIntWrapper(1,hostVar_0);
					__sJT_stmt.setString(2,hostVar_1);
					__sJT_stmt.setString(3,hostVar_2);
					__sJT_stmt.setString(4,hostVar_3);
					__sJT_stmt.setString(5,hostVar_4);
					__sJT_stmt.setFloatWrapper(6,hostVar_5);
					__sJT_stmt.setFloatWrapper(7,hostVar_6);
					__sJT_stmt.setTimestamp(8,hostVar_7);

					__sJT_execCtx.executeUpdate();					
				}
				finally
				{
					__sJT_execCtx.releaseStatement();
				}
			}
			}
			}
			break;
		// Every case from here through 4124 binds an Integer as parameter 1 and a Timestamp as
		// parameter 2, in row order. The cases differ only in the statement index they register.
		case 4048:
			for (int i = 0;i<batchCount;i++) {
		        Integer hostVar_0 = (Integer )hostVars[i*batchLength + 0];
		        Timestamp hostVar_1 = (Timestamp )hostVars[i*batchLength + 1];

			{
			ConnectionContext __sJT_connCtx=sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx=execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (__sJT_execCtx)
			{
				RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 342);
				try
				{
					__sJT_stmt.setIntWrapper(1,hostVar_0);
					__sJT_stmt.setTimestamp(2,hostVar_1);

					__sJT_execCtx.executeUpdate();					
				}
				finally
				{
					__sJT_execCtx.releaseStatement();
				}
			}
			}
			}
			break;
		case 4049:
			for (int i = 0;i<batchCount;i++) {
		        Integer hostVar_0 = (Integer )hostVars[i*batchLength + 0];
		        Timestamp hostVar_1 = (Timestamp )hostVars[i*batchLength + 1];

			{
			ConnectionContext __sJT_connCtx=sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx=execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (__sJT_execCtx)
			{
				RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 343);
				try
				{
					__sJT_stmt.setIntWrapper(1,hostVar_0);
					__sJT_stmt.setTimestamp(2,hostVar_1);

					__sJT_execCtx.executeUpdate();					
				}
				finally
				{
					__sJT_execCtx.releaseStatement();
				}
			}
			}
			}
			break;
		case 4050:
			for (int i = 0;i<batchCount;i++) {
		        Integer hostVar_0 = (Integer )hostVars[i*batchLength + 0];
		        Timestamp hostVar_1 = (Timestamp )hostVars[i*batchLength + 1];

			{
			ConnectionContext __sJT_connCtx=sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx=execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (__sJT_execCtx)
			{
				RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 344);
				try
				{
					__sJT_stmt.setIntWrapper(1,hostVar_0);
					__sJT_stmt.setTimestamp(2,hostVar_1);

					__sJT_execCtx.executeUpdate();					
				}
				finally
				{
					__sJT_execCtx.releaseStatement();
				}
			}
			}
			}
			break;
		case 4051:
			for (int i = 0;i<batchCount;i++) {
		        Integer hostVar_0 = (Integer )hostVars[i*batchLength + 0];
		        Timestamp hostVar_1 = (Timestamp )hostVars[i*batchLength + 1];

			{
			ConnectionContext __sJT_connCtx=sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx=execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (__sJT_execCtx)
			{
				RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 345);
				try
				{
					__sJT_stmt.setIntWrapper(1,hostVar_0);
					__sJT_stmt.setTimestamp(2,hostVar_1);

					__sJT_execCtx.executeUpdate();					
				}
				finally
				{
					__sJT_execCtx.releaseStatement();
				}
			}
			}
			}
			break;
		case 4052:
			for (int i = 0;i<batchCount;i++) {
		        Integer hostVar_0 = (Integer )hostVars[i*batchLength + 0];
		        Timestamp hostVar_1 = (Timestamp )hostVars[i*batchLength + 1];

			{
			ConnectionContext __sJT_connCtx=sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx=execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (__sJT_execCtx)
			{
				RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 346);
				try
				{
					__sJT_stmt.setIntWrapper(1,hostVar_0);
					__sJT_stmt.setTimestamp(2,hostVar_1);

					__sJT_execCtx.executeUpdate();					
				}
				finally
				{
					__sJT_execCtx.releaseStatement();
				}
			}
			}
			}
			break;
		case 4053:
			for (int i = 0;i<batchCount;i++) {
		        Integer hostVar_0 = (Integer )hostVars[i*batchLength + 0];
		        Timestamp hostVar_1 = (Timestamp )hostVars[i*batchLength + 1];

			{
			ConnectionContext __sJT_connCtx=sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx=execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (__sJT_execCtx)
			{
				RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 347);
				try
				{
					__sJT_stmt.setIntWrapper(1,hostVar_0);
					__sJT_stmt.setTimestamp(2,hostVar_1);

					__sJT_execCtx.executeUpdate();					
				}
				finally
				{
					__sJT_execCtx.releaseStatement();
				}
			}
			}
			}
			break;
		case 4054:
			for (int i = 0;i<batchCount;i++) {
		        Integer hostVar_0 = (Integer )hostVars[i*batchLength + 0];
		        Timestamp hostVar_1 = (Timestamp )hostVars[i*batchLength + 1];

			{
			ConnectionContext __sJT_connCtx=sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx=execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (__sJT_execCtx)
			{
				RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 348);
				try
				{
					__sJT_stmt.setIntWrapper(1,hostVar_0);
					__sJT_stmt.setTimestamp(2,hostVar_1);

					__sJT_execCtx.executeUpdate();					
				}
				finally
				{
					__sJT_execCtx.releaseStatement();
				}
			}
			}
			}
			break;
		case 4055:
			for (int i = 0;i<batchCount;i++) {
		        Integer hostVar_0 = (Integer )hostVars[i*batchLength + 0];
		        Timestamp hostVar_1 = (Timestamp )hostVars[i*batchLength + 1];

			{
			ConnectionContext __sJT_connCtx=sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx=execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (__sJT_execCtx)
			{
				RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 349);
				try
				{
					__sJT_stmt.setIntWrapper(1,hostVar_0);
					__sJT_stmt.setTimestamp(2,hostVar_1);

					__sJT_execCtx.executeUpdate();					
				}
				finally
				{
					__sJT_execCtx.releaseStatement();
				}
			}
			}
			}
			break;
		case 4056:
			for (int i = 0;i<batchCount;i++) {
		        Integer hostVar_0 = (Integer )hostVars[i*batchLength + 0];
		        Timestamp hostVar_1 = (Timestamp )hostVars[i*batchLength + 1];

			{
			ConnectionContext __sJT_connCtx=sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx=execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (__sJT_execCtx)
			{
				RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 350);
				try
				{
					__sJT_stmt.setIntWrapper(1,hostVar_0);
					__sJT_stmt.setTimestamp(2,hostVar_1);

					__sJT_execCtx.executeUpdate();					
				}
				finally
				{
					__sJT_execCtx.releaseStatement();
				}
			}
			}
			}
			break;
		case 4057:
			for (int i = 0;i<batchCount;i++) {
		        Integer hostVar_0 = (Integer )hostVars[i*batchLength + 0];
		        Timestamp hostVar_1 = (Timestamp )hostVars[i*batchLength + 1];

			{
			ConnectionContext __sJT_connCtx=sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx=execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (__sJT_execCtx)
			{
				RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 351);
				try
				{
					__sJT_stmt.setIntWrapper(1,hostVar_0);
					__sJT_stmt.setTimestamp(2,hostVar_1);

					__sJT_execCtx.executeUpdate();					
				}
				finally
				{
					__sJT_execCtx.releaseStatement();
				}
			}
			}
			}
			break;
		case 4058:
			for (int i = 0;i<batchCount;i++) {
		        Integer hostVar_0 = (Integer )hostVars[i*batchLength + 0];
		        Timestamp hostVar_1 = (Timestamp )hostVars[i*batchLength + 1];

			{
			ConnectionContext __sJT_connCtx=sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx=execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (__sJT_execCtx)
			{
				RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 352);
				try
				{
					__sJT_stmt.setIntWrapper(1,hostVar_0);
					__sJT_stmt.setTimestamp(2,hostVar_1);

					__sJT_execCtx.executeUpdate();					
				}
				finally
				{
					__sJT_execCtx.releaseStatement();
				}
			}
			}
			}
			break;
		case 4059:
			for (int i = 0;i<batchCount;i++) {
		        Integer hostVar_0 = (Integer )hostVars[i*batchLength + 0];
		        Timestamp hostVar_1 = (Timestamp )hostVars[i*batchLength + 1];

			{
			ConnectionContext __sJT_connCtx=sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx=execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (__sJT_execCtx)
			{
				RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 353);
				try
				{
					__sJT_stmt.setIntWrapper(1,hostVar_0);
					__sJT_stmt.setTimestamp(2,hostVar_1);

					__sJT_execCtx.executeUpdate();					
				}
				finally
				{
					__sJT_execCtx.releaseStatement();
				}
			}
			}
			}
			break;
		case 4060:
			for (int i = 0;i<batchCount;i++) {
		        Integer hostVar_0 = (Integer )hostVars[i*batchLength + 0];
		        Timestamp hostVar_1 = (Timestamp )hostVars[i*batchLength + 1];

			{
			ConnectionContext __sJT_connCtx=sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx=execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (__sJT_execCtx)
			{
				RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 354);
				try
				{
					__sJT_stmt.setIntWrapper(1,hostVar_0);
					__sJT_stmt.setTimestamp(2,hostVar_1);

					__sJT_execCtx.executeUpdate();					
				}
				finally
				{
					__sJT_execCtx.releaseStatement();
				}
			}
			}
			}
			break;
		case 4090:
			for (int i = 0;i<batchCount;i++) {
		        Integer hostVar_0 = (Integer )hostVars[i*batchLength + 0];
		        Timestamp hostVar_1 = (Timestamp )hostVars[i*batchLength + 1];

			{
			ConnectionContext __sJT_connCtx=sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx=execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (__sJT_execCtx)
			{
				RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 355);
				try
				{
					__sJT_stmt.setIntWrapper(1,hostVar_0);
					__sJT_stmt.setTimestamp(2,hostVar_1);

					__sJT_execCtx.executeUpdate();					
				}
				finally
				{
					__sJT_execCtx.releaseStatement();
				}
			}
			}
			}
			break;
		case 4114:
			for (int i = 0;i<batchCount;i++) {
		        Integer hostVar_0 = (Integer )hostVars[i*batchLength + 0];
		        Timestamp hostVar_1 = (Timestamp )hostVars[i*batchLength + 1];

			{
			ConnectionContext __sJT_connCtx=sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx=execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (__sJT_execCtx)
			{
				RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 357);
				try
				{
					__sJT_stmt.setIntWrapper(1,hostVar_0);
					__sJT_stmt.setTimestamp(2,hostVar_1);

					__sJT_execCtx.executeUpdate();					
				}
				finally
				{
					__sJT_execCtx.releaseStatement();
				}
			}
			}
			}
			break;
		case 4124:
			for (int i = 0;i<batchCount;i++) {
		        Integer hostVar_0 = (Integer )hostVars[i*batchLength + 0];
		        Timestamp hostVar_1 = (Timestamp )hostVars[i*batchLength + 1];

			{
			ConnectionContext __sJT_connCtx=sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx=execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			synchronized (__sJT_execCtx)
			{
				RTStatement __sJT_stmt=__sJT_execCtx.registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 358);
				try
				{
					__sJT_stmt.setIntWrapper(1,hostVar_0);
					__sJT_stmt.setTimestamp(2,hostVar_1);

					__sJT_execCtx.executeUpdate();					
				}
				finally
				{
					__sJT_execCtx.releaseStatement();
				}
			}
			}
			}
			break;
		// An unlisted sqlNo queues nothing. The empty batch is still executed and the transaction
		// committed, so no error reaches the caller.
		default:
			break;
    }
	    
	    // Sends every queued row to the database in one batch. If it throws, the pending batch is
	    // cancelled, batching is turned off and auto-commit is restored before rethrowing.
	    try {
	      execSQLJCxt.executeBatch();
	    } catch (SQLException e) {
	      try {
	        // A failed cancel is attached as suppressed, so the caller still sees the original
	        // batch error.
	        execSQLJCxt.cancel();
	      } catch (SQLException cleanupEx) {
	        e.addSuppressed(cleanupEx);
	      }
	      // Turns batching off so that later statements on this reused context are not queued into
	      // a stale batch.
	      execSQLJCxt.setBatching(false);
	      if (acbefore) {
	        try {
	          // Rolls back rows already applied in this transaction. Turning auto-commit back on
	          // while a transaction is open would otherwise commit them under JDBC rules.
	          connection.rollback();
	          connection.setAutoCommit(true);
	        } catch (SQLException cleanupEx) {
	          e.addSuppressed(cleanupEx);
	        }
	      }
	      // The original exception is rethrown unchanged, so executeBatchUpdate can inspect its
	      // error code and chain to decide on a retry.
	      throw e;
	    }
	    // Batching is reset only after a successful send. The failure path resets it separately
	    // above.
	    execSQLJCxt.setBatching(false);
	    if (acbefore){
	      // Commits only when this method turned auto-commit off. If the caller had already
	      // disabled it, the queued rows stay in the caller's open transaction.
	      connection.commit();
	      connection.setAutoCommit(true);
	    }
	}

	/**
	 * Unlike executeQuery and executeUpdate, the lengths of hostVarTypes and hostVars are not
	 * compared here. The body derives the row count from those lengths.
	 */
	@Override
	public void executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException, OSCSQLException {
		String methodName = "executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

		DAConst.entryTraceOnly(
				className,
				methodName,
				"Starts to execute the SQL statement:\n"
						+ WCCSQLsV8CM.getSQL(sqlNo) + ". Parameters: "
						+ getArrayString(hostVars) + ". Parameter types: "
						+ getArrayString(hostVarTypes));

			/*
			 * If the statement fails with a client re-route exception (error
			 * code -4498), either directly or as the next exception, the
			 * statement is run once more.
			 */

			try {
				executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
			} catch (SQLException sqlEx) {

				// First case: the thrown exception itself is a client reroute with -4498, so the
				// whole batch is run once more. Because the body rolled back on failure, the rerun
				// starts from no applied rows when the connection was in auto-commit mode.
				if ((sqlEx.getErrorCode() == -4498)
						&& (DSOECommon.isClientRerouteException(sqlEx.getClass()
								.toString()))) {

					if (DAConst.isTraceEnabled())
						DAConst.traceOnly(className, methodName,
								"sqlEx.getErrorCode() == -4498, re-run the statement");
					try {

						// The single retry: any failure here is wrapped and thrown without looking
						// at its chain.
						executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);

					} catch (SQLException sqlGenEx) {
						if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(sqlGenEx, className, methodName, "Fails to execute the SQL statement.");

						throw new com.ibm.datatools.dsoe.common.da.exception.OSCSQLException(
								sqlGenEx, new OSCMessage("04010201"),
								sqlGenEx.getErrorCode(), sqlGenEx.getSQLState());
					}

				} else {
					// check if there exists next exception, if it has exception
					// code -4498, re-run the statement
					SQLException nextSQLEx = sqlEx.getNextException();

					// No chained exception means there is nothing else that could qualify for a
					// retry, so the top exception is wrapped.
					if (nextSQLEx == null) {
						if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
						throw new com.ibm.datatools.dsoe.common.da.exception.OSCSQLException(
								sqlEx, new OSCMessage("04010201"),
								sqlEx.getErrorCode(), sqlEx.getSQLState());
					} else {
						// Second case: the exception chained behind the top one is the -4498
						// reroute. Only the first chained exception is checked, not any further
						// down the chain.
						if (nextSQLEx.getErrorCode() == -4498
								&& (DSOECommon.isClientRerouteException(nextSQLEx
										.getClass().toString()))) {

							if (DAConst.isTraceEnabled())
								DAConst.traceOnly(className, methodName,
										"nextSQLEx.getErrorCode() == -4498, re-run the statement");

							try {
								executeBatchUpdateBody(sqlNo, hostVarTypes,
										hostVars);

							} catch (SQLException sqlGenEx) {
								if (DAConst.isTraceEnabled())
								DAConst.exceptionTraceOnly(sqlGenEx, className, methodName, "Fails to execute the SQL statement.");
								throw new com.ibm.datatools.dsoe.common.da.exception.OSCSQLException(
										sqlGenEx, new OSCMessage(
												"04010201"),
										sqlGenEx.getErrorCode(),
										sqlGenEx.getSQLState());
							}
						} else {
							// The chain exists but its first link is not a reroute, so the top
							// exception, not the chained one, is what gets wrapped.
							if (DAConst.isTraceEnabled())
							DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
							throw new com.ibm.datatools.dsoe.common.da.exception.OSCSQLException(
									sqlEx, new OSCMessage(
											"04010201"),
									sqlEx.getErrorCode(), sqlEx.getSQLState());
						}
					}
				}
			}

			// Reached only after the first run or a retry completed without throwing.
			DAConst.exitTraceOnly(className, methodName,
					"Succeeds to execute the SQL statement.");

	}

	/**
	 * Every call throws UnsupportedOperationException, whatever its arguments, and no tracing is
	 * done.
	 */
	@Override
	public ResultSet executeStroredProcedure(int sqlNo,
			ParaType[] inParaTypes, Object[] inParas, ParaType[] outParaTypes, Object[] outParas) {
		throw new java.lang.UnsupportedOperationException();
	}

	/**
	 * Returns null when there is no execution context (no batch has run on this executor, or close
	 * has run) or when the context has no further result set. Queries run by executeQuery go
	 * through a prepared statement rather than this context.
	 */
	@Override
	public ResultSet getNextResultSet() throws OSCSQLException {
		String methodName = "getNextResultSet()";
		DAConst.entryTraceOnly(className, methodName, "");
		ResultSet retValue = null;

		try {
			if (execSQLJCxt != null) {
				ResultSet next = execSQLJCxt.getNextResultSet();
				if (next != null) {
					if (rs != null) {
						// Closing the previous set also closes its prepared statement, because
						// executeQueryBody marked it closeOnCompletion.
						rs.close();
					}
					rs = next;
					retValue = this.rs;
				}
			}
		} catch (SQLException sqlEx) {
			// Unlike the other methods, this trace call is not guarded by DAConst.isTraceEnabled.
			DAConst.traceOnly(className, methodName,
					"Fails to get more ResultSet.");
			throw new OSCSQLException(sqlEx, new OSCMessage(
					"04010201"), sqlEx.getErrorCode(), sqlEx
					.getSQLState());
		}
		DAConst.exitTraceOnly(className, methodName, "");
		return retValue;
	}

	/**
	 * Errors while closing are logged and swallowed, so close never throws a SQLException to its
	 * caller.
	 */
	@Override
	public void close() {

		String methodName = "close()";

		DAConst.entryTraceOnly(className, methodName,
				"Starts to close the SQL executor.");

		try {
			// The inner try/finally closes the SQLJ context even when closing the result set
			// throws.
			try {
			if (rs != null) {
				rs.close();
			}
			} finally {
			if (sqljCxt != null) {
				// Passing false tells SQLJ to keep the underlying JDBC connection open. Only this
				// executor's reference to it is dropped below.
				sqljCxt.close(false);
			}
			}
		} catch (SQLException sqlEx) {
			// Ignore SQLException occurred during statement close
			DAConst.exceptionTraceOnly(sqlEx, className, methodName,
					"Fails to close SQL executor.");
			DAConst.warningLogTrace(className, methodName,
					"Fails to close SQL executor.");

		} finally {
			// The fields are cleared whether or not closing succeeded, so later calls see no
			// result set, connection or contexts.
			rs = null;
			connection = null;
			sqljCxt = null;
			execSQLJCxt = null;
		}

		DAConst.exitTraceOnly(className, methodName,
				"Succeeds to close the SQL executor.");
	}

	/**
	 * sqlNo is not examined. A null on either side skips the check, and equal lengths pass. The
	 * method returns true or throws OSCSQLException 04010204.
	 */
	private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws OSCSQLException {
		String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

		// Host variables and types array should have same size except for no
		// input SQL.
		if ((hostVars != null && hostVarTypes != null)
				&& (hostVars.length != hostVarTypes.length)) {
			DAConst.traceOnly(className, methodName,
					"Fails to execute the SQL statement.Length of input parameters and parameter types are not same");

			throw new OSCSQLException(null, new OSCMessage(
					"04010204"));
		}
		return true;
	}

	/**
	 * Runs an update, insert or delete of WCCSQLsV8CM, the statements this executor has no translated
	 * SQLJ body for, over its connection (SQLExecutorImpl.executeCatalogUpdate).
	 */
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {
		// Validation runs before tracing, so a length mismatch throws before the entry trace is
		// written.
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);
		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)", //$NON-NLS-1$
					"Starts to execute the SQL statement:\n" + WCCSQLsV8CM.getSQL(sqlNo) + ". Parameters: " //$NON-NLS-1$ //$NON-NLS-2$
							+ getArrayString(hostVars) + ". Parameter types: " + getArrayString(hostVarTypes)); //$NON-NLS-1$
		// Returns the row count reported by SQLExecutorImpl.executeCatalogUpdate for the statement
		// text looked up by number.
		return executeCatalogUpdate(WCCSQLsV8CM.getSQL(sqlNo), hostVarTypes, hostVars);
	}

	/**
	 * Runs a query of WCCSQLsV8CM (the statements this executor has no translated SQLJ body for) over
	 * its connection; its result set is the executor's until the next query (the statement closes
	 * with it).
	 */
	private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException {
		// SQLExecutorImpl builds the prepared statement from the looked-up text and binds hostVars
		// according to hostVarTypes.
		PreparedStatement stmt = prepareCatalogStatement(WCCSQLsV8CM.getSQL(sqlNo), hostVarTypes, hostVars);
		// Once rs is the only handle left to the statement, closing rs must also free the
		// statement, and closeOnCompletion makes that happen.
		stmt.closeOnCompletion();
		try {
			// Stores the new result set in the shared field that executeQuery returns.
			rs = stmt.executeQuery();
		} catch (SQLException e) {
			try {
				// On failure no result set exists to close the statement through, so it is closed
				// here. A close error is attached as suppressed to the original exception.
				stmt.close();
			} catch (SQLException closeEx) {
				e.addSuppressed(closeEx);
			}
			throw e;
		}
	}
}
