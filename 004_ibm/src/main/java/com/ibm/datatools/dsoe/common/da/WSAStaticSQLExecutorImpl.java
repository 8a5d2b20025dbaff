/*
 * Runs a fixed, numbered set of SQL statements through prebuilt SQLJ profile entries. Each caller
 * passes a statement number and an Object array of positional host variables. executeQuery,
 * executeUpdate and executeBatchUpdate trace the statement text, then call a body method whose
 * switch picks the profile statement and binds the values in order. All three bodies share one
 * WSASQLJContext and its ExecutionContext, built lazily from the inherited connection on first use
 * and kept until close. A SQLException with code -4498 from a class that
 * DSOECommon.isClientRerouteException accepts reruns the body once; any other failure is wrapped
 * in OSCSQLException. The last query result stays in rs so getNextResultSet can advance it and
 * close can release it.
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

/**
 * This class provides methods to execute the static WSA SQL statements.
 */
public class WSAStaticSQLExecutorImpl extends SQLExecutorImpl implements BatchStaticSQLExecutor
{

	/**
	 * Used as the source name in every DAConst trace call, so trace lines from this executor can
	 * be told apart from those of other executors.
	 */
	private static final String className = WSAStaticSQLExecutorImpl.class.getName();

	/**
	 * Statement texts indexed by statement number. They feed the trace output of executeQuery and
	 * getSQLStatement, and the array length bounds the numbers that checkInputGeneral accepts.
	 */
	private static final String[] sqls = WSASQLs.getSqls();

	/**
	 * Upper bound for statement numbers: checkInputGeneral rejects any sqlNo at or above it. For
	 * example, if getSqls returned 10 texts, sqlNo 9 would pass and sqlNo 10 would throw
	 * OSCSQLException.
	 */
	private static final int size = sqls.length;

	/**
	 * Statement-kind value passed with the text to the inherited checkConditions; executeQuery
	 * passes SELECT and executeUpdate passes NON_SELECT, so the kind given always matches the body
	 * that will run.
	 */
	private static int SELECT = 1;

	private static int NON_SELECT = 2;

	private static int STORED_PROC = 3;

	/**
	 * Connection context wrapping this.connection. It is null until the first execute call builds
	 * it and null again after close; every profile statement is registered against it.
	 */
	WSASQLJContext sqljCxt = null;
	/**
	 * Execution context taken once from sqljCxt. Every statement registers, runs and releases
	 * through it. It holds the batching flag while executeBatchUpdate runs, and the update count
	 * and further result sets are read from it. Queries, updates and batches on this executor
	 * therefore share it.
	 */
	ExecutionContext execSQLJCxt = null;
	/**
	 * Result set of the last query or of the last getNextResultSet call. executeQuery returns this
	 * reference, so a later query, getNextResultSet or close changes what the caller's result
	 * refers to or closes it.
	 */
	private ResultSet rs;

	/**
	 * Leaves the connection to the superclass. The SQLJ contexts are built only when a statement
	 * first runs, so a connection must be in place in this.connection by then.
	 */
	public WSAStaticSQLExecutorImpl()
	{
		super();
	}

	/**
	 * Hands conn to the superclass; the body methods later read it as this.connection when they
	 * build the SQLJ context on the first statement.
	 */
	public WSAStaticSQLExecutorImpl(Connection conn)
	{
		super(conn);

	}

	/**
	 * Returns the text straight from the array, without the range check that the execute methods
	 * make first, so a number outside the array throws ArrayIndexOutOfBoundsException instead of
	 * OSCSQLException.
	 */
	public String getSQLStatement(int sqlNo)
	{

		return sqls[sqlNo];

	}

	/**
	 * Runs one query chosen by sqlNo and stores its result set in this.rs rather than returning
	 * it. Each case checks the exact value count, unboxes the values in a fixed order and binds
	 * them by position. The Objects must match the casts: a Long where an Integer is expected
	 * throws ClassCastException, and a null Integer throws NullPointerException. A number with no
	 * case runs nothing and leaves this.rs as it was.
	 */
	private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException, OSCSQLException
	{
		// One typed iterator variable per query case. Each wraps the result of its own statement
		// and is used only to hand back that statement's ResultSet.
		WSAIter0 iter0;
		WSAIter1 iter1;
		WSAIter3 iter3;
		WSAIter5 iter5;
		WSAIter8 iter8;
		WSAIter11 iter11;
		WSAIter14 iter14;
		WSAIter15 iter15;
		WSAIter16 iter16;
		WSAIter17 iter17;
		WSAIter18 iter18;
		WSAIter19 iter19;
		WSAIter29 iter29;
		WSAIter30 iter30;
		WSAIter31 iter31;
		WSAIter32 iter32;
		WSAIter33 iter33;
		WSAIter34 iter34;
		WSAIter35 iter35;
		WSAIter36 iter36;
		WSAIter37 iter37;
		// Lazy creation: the first statement run by this object builds the context from
		// this.connection, and later calls reuse it, so queries, updates and batches all go
		// through the same context.
		if (sqljCxt == null)
		{
			sqljCxt = new WSASQLJContext(this.connection);
		}
		// The execution context is fetched once and cached, so the fetch size, max rows and update
		// count read later belong to the same context that runs the statements.
		if (execSQLJCxt == null)
		{
			execSQLJCxt = sqljCxt.getExecutionContext();
		}
		// Query numbers map to consecutive profile statements in ascending order: 0→0, 1→1, 3→2,
		// 5→3, 8→4, 11→5, 14 to 19→6 to 11, and 29 to 37→12 to 20. The numbers in between are
		// update or batch statements handled by the other bodies.
		switch (sqlNo)
		{
			// Three values: a String, a Timestamp and a String, bound to parameters 1 to 3 of
			// profile statement 0 in the order they appear in hostVars.
			case 0:
			{
				// Fails before any cast if either array is null or hostVars does not hold exactly
				// three values. With two values, for example, OSCSQLException is thrown and no
				// statement is registered.
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);

				String WLNAME = (String) hostVars[0];
				java.sql.Timestamp BEGINTIME = (java.sql.Timestamp) hostVars[1];
				String STATUS = (String) hostVars[2];
				// The fields are copied into locals so that the null checks and the synchronized
				// block below all work on the same references.
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					// Raises the SQLJ runtime's null-context error. Given the lazy set-up above,
					// this is reached only if the context is still null at this point.
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				// Locking the execution context keeps register, bind, execute and release for this
				// statement from interleaving with another thread that uses the same context.
				synchronized (__sJT_execCtx)
				{
					// Key 0 selects this class's profile. The second argument is the statement's
					// index within that profile, and it must stay in step with the switch label
					// for the right statement to run.
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 0);
					try
					{
						__sJT_stmt.setString(1, WLNAME);
						__sJT_stmt.setTimestamp(2, BEGINTIME);
						__sJT_stmt.setString(3, STATUS);

						// The iterator is built with the context's current fetch size and max
						// rows, so any limits set on execSQLJCxt apply to this query's results.
						iter0 = new WSAIter0(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
					}
					finally
					{
						// Releasing in finally frees the registered statement even when binding or
						// execution throws, so the shared context can register the next statement.
						__sJT_execCtx.releaseStatement();
					}
				}
				// Only the iterator's ResultSet is kept. The caller reaches it through
				// executeQuery until close or the next query replaces this.rs.
				this.rs = iter0.getResultSet();
				break;
			}
			// Two values, an Integer SESSIONID and then a String NAME, bound to profile statement
			// 1.
			case 1:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

				// Auto-unboxing means the value must be an Integer. A null here throws
				// NullPointerException before anything is bound.
				int SESSIONID = (Integer) hostVars[0];
				String NAME = (String) hostVars[1];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 1);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);
						__sJT_stmt.setString(2, NAME);

						iter1 = new WSAIter1(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				this.rs = iter1.getResultSet();
				break;
			}
			// sqlNo 3 uses profile statement 2 because number 2 is an update statement handled in
			// executeUpdateBody. Its values are SESSIONID, DBNAME and NAME.
			case 3:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);

				int SESSIONID = (Integer) hostVars[0];
				String DBNAME = (String) hostVars[1];
				String NAME = (String) hostVars[2];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 2);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);
						__sJT_stmt.setString(2, DBNAME);
						__sJT_stmt.setString(3, NAME);

						iter3 = new WSAIter3(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				this.rs = iter3.getResultSet();
				break;
			}
			// sqlNo 5 uses profile statement 3. Its values are an Integer SESSIONID followed by
			// the Strings CREATOR and NAME.
			case 5:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);

				int SESSIONID = (Integer) hostVars[0];
				String CREATOR = (String) hostVars[1];
				String NAME = (String) hostVars[2];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 3);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);
						__sJT_stmt.setString(2, CREATOR);
						__sJT_stmt.setString(3, NAME);

						iter5 = new WSAIter5(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				this.rs = iter5.getResultSet();
				break;
			}
			// Four values for profile statement 4. The fourth is bound with setBytes, so the
			// caller must pass a byte[] there, not a String.
			case 8:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);

				int SESSIONID = (Integer) hostVars[0];
				String TBCREATOR = (String) hostVars[1];
				String TBNAME = (String) hostVars[2];
				byte[] COLGROUPCOLNO = (byte[]) hostVars[3];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 4);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);
						__sJT_stmt.setString(2, TBCREATOR);
						__sJT_stmt.setString(3, TBNAME);
						__sJT_stmt.setBytes(4, COLGROUPCOLNO);

						iter8 = new WSAIter8(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				this.rs = iter8.getResultSet();
				break;
			}
			// Five values for profile statement 5: SESSIONID, TBCREATOR, TBNAME, an Integer COLNO
			// and a String VALUE, bound to parameters 1 to 5.
			case 11:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 5);

				int SESSIONID = (Integer) hostVars[0];
				String TBCREATOR = (String) hostVars[1];
				String TBNAME = (String) hostVars[2];
				int COLNO = (Integer) hostVars[3];
				String VALUE = (String) hostVars[4];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 5);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);
						__sJT_stmt.setString(2, TBCREATOR);
						__sJT_stmt.setString(3, TBNAME);
						__sJT_stmt.setInt(4, COLNO);
						__sJT_stmt.setString(5, VALUE);

						iter11 = new WSAIter11(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				this.rs = iter11.getResultSet();
				break;
			}
			// Only a session id is bound. Numbers 14 and 15 take the same single Integer but run
			// different profile statements, 6 and 7.
			case 14:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

				int SESSIONID = (Integer) hostVars[0];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 6);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);

						iter14 = new WSAIter14(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				this.rs = iter14.getResultSet();
				break;
			}
			case 15:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

				int SESSIONID = (Integer) hostVars[0];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 7);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);

						iter15 = new WSAIter15(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				this.rs = iter15.getResultSet();
				break;
			}
			// SESSIONID plus DBNAME, bound to profile statement 8.
			case 16:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

				int SESSIONID = (Integer) hostVars[0];
				String DBNAME = (String) hostVars[1];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 8);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);
						__sJT_stmt.setString(2, DBNAME);

						iter16 = new WSAIter16(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				this.rs = iter16.getResultSet();
				break;
			}
			// SESSIONID, DBNAME and TSNAME, bound to profile statement 9.
			case 17:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);

				int SESSIONID = (Integer) hostVars[0];
				String DBNAME = (String) hostVars[1];
				String TSNAME = (String) hostVars[2];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 9);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);
						__sJT_stmt.setString(2, DBNAME);
						__sJT_stmt.setString(3, TSNAME);

						iter17 = new WSAIter17(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				this.rs = iter17.getResultSet();
				break;
			}
			// Profile statement 10 with SESSIONID, TBCREATOR and TBNAME. Cases 29 and 30 take the
			// same three values but run statements 12 and 13.
			case 18:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);

				int SESSIONID = (Integer) hostVars[0];
				String TBCREATOR = (String) hostVars[1];
				String TBNAME = (String) hostVars[2];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 10);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);
						__sJT_stmt.setString(2, TBCREATOR);
						__sJT_stmt.setString(3, TBNAME);

						iter18 = new WSAIter18(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				this.rs = iter18.getResultSet();
				break;
			}
			// Profile statement 11. The fourth value, COLNO, must be a boxed Integer.
			case 19:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);

				int SESSIONID = (Integer) hostVars[0];
				String TBCREATOR = (String) hostVars[1];
				String TBNAME = (String) hostVars[2];
				int COLNO = (Integer) hostVars[3];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 11);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);
						__sJT_stmt.setString(2, TBCREATOR);
						__sJT_stmt.setString(3, TBNAME);
						__sJT_stmt.setInt(4, COLNO);

						iter19 = new WSAIter19(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				this.rs = iter19.getResultSet();
				break;
			}
			// Profile statement 12, with the same layout as case 18.
			case 29:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);

				int SESSIONID = (Integer) hostVars[0];
				String TBCREATOR = (String) hostVars[1];
				String TBNAME = (String) hostVars[2];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 12);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);
						__sJT_stmt.setString(2, TBCREATOR);
						__sJT_stmt.setString(3, TBNAME);

						iter29 = new WSAIter29(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				this.rs = iter29.getResultSet();
				break;
			}
			case 30:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);

				int SESSIONID = (Integer) hostVars[0];
				String TBCREATOR = (String) hostVars[1];
				String TBNAME = (String) hostVars[2];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 13);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);
						__sJT_stmt.setString(2, TBCREATOR);
						__sJT_stmt.setString(3, TBNAME);

						iter30 = new WSAIter30(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				this.rs = iter30.getResultSet();
				break;
			}
			// Cases 31, 32 and 33 share the value layout SESSIONID, IXCREATOR and IXNAME. They
			// differ only in profile statement, 14 to 16.
			case 31:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);

				int SESSIONID = (Integer) hostVars[0];
				String IXCREATOR = (String) hostVars[1];
				String IXNAME = (String) hostVars[2];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 14);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);
						__sJT_stmt.setString(2, IXCREATOR);
						__sJT_stmt.setString(3, IXNAME);

						iter31 = new WSAIter31(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				this.rs = iter31.getResultSet();
				break;
			}
			case 32:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);

				int SESSIONID = (Integer) hostVars[0];
				String IXCREATOR = (String) hostVars[1];
				String IXNAME = (String) hostVars[2];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 15);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);
						__sJT_stmt.setString(2, IXCREATOR);
						__sJT_stmt.setString(3, IXNAME);

						iter32 = new WSAIter32(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				this.rs = iter32.getResultSet();
				break;
			}
			case 33:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);

				int SESSIONID = (Integer) hostVars[0];
				String IXCREATOR = (String) hostVars[1];
				String IXNAME = (String) hostVars[2];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 16);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);
						__sJT_stmt.setString(2, IXCREATOR);
						__sJT_stmt.setString(3, IXNAME);

						iter33 = new WSAIter33(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				this.rs = iter33.getResultSet();
				break;
			}
			// Cases 34 and 35 add a byte array KEYGROUPKEYNO as the fourth value and use profile
			// statements 17 and 18.
			case 34:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);

				int SESSIONID = (Integer) hostVars[0];
				String IXCREATOR = (String) hostVars[1];
				String IXNAME = (String) hostVars[2];
				byte[] KEYGROUPKEYNO = (byte[]) hostVars[3];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 17);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);
						__sJT_stmt.setString(2, IXCREATOR);
						__sJT_stmt.setString(3, IXNAME);
						__sJT_stmt.setBytes(4, KEYGROUPKEYNO);

						iter34 = new WSAIter34(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				this.rs = iter34.getResultSet();
				break;
			}
			case 35:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);

				int SESSIONID = (Integer) hostVars[0];
				String IXCREATOR = (String) hostVars[1];
				String IXNAME = (String) hostVars[2];
				byte[] KEYGROUPKEYNO = (byte[]) hostVars[3];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 18);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);
						__sJT_stmt.setString(2, IXCREATOR);
						__sJT_stmt.setString(3, IXNAME);
						__sJT_stmt.setBytes(4, KEYGROUPKEYNO);

						iter35 = new WSAIter35(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				this.rs = iter35.getResultSet();
				break;
			}
			// Cases 36 and 37 bind the same four values as case 8, including the byte array
			// COLGROUPCOLNO, against statements 19 and 20.
			case 36:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);

				int SESSIONID = (Integer) hostVars[0];
				String TBCREATOR = (String) hostVars[1];
				String TBNAME = (String) hostVars[2];
				byte[] COLGROUPCOLNO = (byte[]) hostVars[3];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 19);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);
						__sJT_stmt.setString(2, TBCREATOR);
						__sJT_stmt.setString(3, TBNAME);
						__sJT_stmt.setBytes(4, COLGROUPCOLNO);

						iter36 = new WSAIter36(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				this.rs = iter36.getResultSet();
				break;
			}
			case 37:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);

				int SESSIONID = (Integer) hostVars[0];
				String TBCREATOR = (String) hostVars[1];
				String TBNAME = (String) hostVars[2];
				byte[] COLGROUPCOLNO = (byte[]) hostVars[3];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 20);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);
						__sJT_stmt.setString(2, TBCREATOR);
						__sJT_stmt.setString(3, TBNAME);
						__sJT_stmt.setBytes(4, COLGROUPCOLNO);

						iter37 = new WSAIter37(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				this.rs = iter37.getResultSet();
				break;
			}
		}
	}

	/**
	 * Validates the number and array lengths, traces the text and values, and passes the text to
	 * checkConditions with SELECT. It then runs executeQueryBody and returns the ResultSet left in
	 * this.rs. The result stays owned by this executor: the next query, getNextResultSet or close
	 * replaces or closes it.
	 */
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException, OSCSQLException
	{

		// Label used only in trace output.
		String methodName = "executeQuery(int sqlNo, Object[] hostVar)";

		// Runs before the trace line, whose sqls[sqlNo] lookup would otherwise throw
		// ArrayIndexOutOfBoundsException for a number at or above size.
		this.checkInputGeneral(sqlNo, hostVarTypes, hostVars);

		// The trace line includes every host variable value and type exactly as the caller gave
		// them.
		DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n" + sqls[sqlNo] + ". Parameters: "
				+ getArrayString(hostVars) + ". Parameter types: " + getArrayString(hostVarTypes));

		// Called before the body, so its checks apply before any statement is registered on the
		// shared context.
		checkConditions(sqls[sqlNo], SELECT);

		try
		{
			executeQueryBody(sqlNo, hostVarTypes, hostVars);
		}
		catch (SQLException sqlEx)
		{
			// A single retry. Only a SQLException with code -4498 whose class name
			// DSOECommon.isClientRerouteException accepts reruns the body, on the same cached
			// contexts. For example, -4498 on the first try and success on the second returns the
			// new result, while -4498 twice ends in OSCSQLException.
			if (sqlEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString()))
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				}
				try
				{
					// The rerun checks and binds the same host variables again, so its result
					// replaces anything the failed attempt might have left.
					executeQueryBody(sqlNo, hostVarTypes, hostVars);
				}
				catch (SQLException e)
				{
					if (DAConst.isTraceEnabled())
					{
						DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
					}

					// Wraps the second failure with that failure's own error code and SQL state,
					// not those of the first one.
					throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());

				}
			}
			else
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
				}

				// Any other SQLException is wrapped once with its error code and SQL state. An
				// OSCSQLException thrown by checkInputSpecial is not caught here and passes
				// through as thrown.
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());

			}
		}

		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		// Returns this.rs. For a number with no query case, this is the result of an earlier call,
		// or null if there was none.
		return rs;

	}

	/**
	 * Checks the rules shared by executeQuery and executeUpdate. sqlNo must be below size, and
	 * when both arrays are given they must have the same length; three values with two types
	 * fails, for example. A null array passes here and is rejected later by checkInputSpecial in
	 * the cases that bind values. The method returns true whenever it does not throw.
	 */
	private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws OSCSQLException
	{
		String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		//check #1: sql number should not exceed the number of sqls
		if (sqlNo >= size)
		{
			DAConst.traceOnly(className, methodName, "SQL number exceeds the number of SQLs in the static SQL executor." + "sqlNo is: " + sqlNo);

			// The cause is null because the failure is found here by the executor, not reported by
			// the driver.
			throw new OSCSQLException(null, new OSCMessage("04010203"));
		}
		//check #2: host variables and their types should have the same length
		if (hostVars != null && hostVarTypes != null && hostVars.length != hostVarTypes.length)
		{
			DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement." + "Length of input parameters and parameter types are not same");

			// Length mismatch between values and types; like the check above, it is raised before
			// any trace of the statement text.
			throw new OSCSQLException(null, new OSCMessage("04010204"));
		}
		return true;
	}

	/**
	 * Per-statement check, called first in every query and update case. Both arrays must be
	 * non-null and hostVars must hold exactly hostVarnumber values. hostVarTypes is only checked
	 * for null here; its length is compared in checkInputGeneral. For example, sqlNo 21 expects 13
	 * values, so 12 values throw OSCSQLException.
	 */
	private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber) throws OSCSQLException
	{
		String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";
		if (hostVars == null || hostVarTypes == null)
		{
			DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement." + "The parameter, which should not be null, is null.");
			throw new OSCSQLException(null, new OSCMessage("04010206"));
		}
		else if (hostVars.length != hostVarnumber)
		{
			// Only the count is compared. The type of each value is checked later by the casts in
			// the case, which throw ClassCastException on a mismatch.
			DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement."
					+ "Input parameter's number doesn't match the host variable's number.");
			throw new OSCSQLException(null, new OSCMessage("04010205"));
		}

		return true;
	}

	/**
	 * Runs one non-query statement chosen by sqlNo and returns the update count read from the
	 * shared execution context after the switch. Update numbers map to profile statements in
	 * ascending order: 2→21, 4→22, 21 to 26→23 to 28, 28→29, 38 to 52→30 to 44, 54→45 and 55→46.
	 */
	private int executeUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException, OSCSQLException
	{
		// Placeholder value. It is always replaced by getUpdateCount below whenever the method
		// returns normally.
		int retValue = -1;
		// Same lazy set-up as the query path, so a first call through either method builds the
		// contexts that both use.
		if (sqljCxt == null)
		{
			sqljCxt = new WSASQLJContext(this.connection);
		}
		if (execSQLJCxt == null)
		{
			execSQLJCxt = sqljCxt.getExecutionContext();
		}

		switch (sqlNo)
		{
			// sqlNo 2 takes SESSIONID and NAME and runs profile statement 21.
			case 2:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

				int SESSIONID = (Integer) hostVars[0];
				String NAME = (String) hostVars[1];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 21);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);
						__sJT_stmt.setString(2, NAME);

						// The number of affected rows is recorded on the execution context, not
						// returned here; it is read after the switch.
						__sJT_execCtx.executeUpdate();
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				break;
			}
			// sqlNo 4 takes SESSIONID, DBNAME and NAME for profile statement 22.
			case 4:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);

				int SESSIONID = (Integer) hostVars[0];
				String DBNAME = (String) hostVars[1];
				String NAME = (String) hostVars[2];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 22);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);
						__sJT_stmt.setString(2, DBNAME);
						__sJT_stmt.setString(3, NAME);

						__sJT_execCtx.executeUpdate();
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				break;
			}
			// Thirteen values. Three Doubles sit at zero-based indexes 7 to 9 and a Timestamp at
			// 10, with Strings elsewhere after the leading Integer; they bind to parameters 1 to
			// 13 in the same order.
			case 21:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 13);

				int SESSIONID = (Integer) hostVars[0];
				String CREATOR = (String) hostVars[1];
				String NAME = (String) hostVars[2];
				String TBCREATOR = (String) hostVars[3];
				String TBNAME = (String) hostVars[4];
				String EXTENSIONTYPE = (String) hostVars[5];
				String UNIQUERULE = (String) hostVars[6];
				// The value must be a boxed Double. A Float or an Integer throws
				// ClassCastException, and null throws NullPointerException on unboxing.
				double FIRSTKEYCARD = (Double) hostVars[7];
				double FULLKEYCARD = (Double) hostVars[8];
				double DRF = (Double) hostVars[9];
				java.sql.Timestamp STATSTIME = (java.sql.Timestamp) hostVars[10];
				String CONFLICTING = (String) hostVars[11];
				String XMLCOLNAME = (String) hostVars[12];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 23);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);
						__sJT_stmt.setString(2, CREATOR);
						__sJT_stmt.setString(3, NAME);
						__sJT_stmt.setString(4, TBCREATOR);
						__sJT_stmt.setString(5, TBNAME);
						__sJT_stmt.setString(6, EXTENSIONTYPE);
						__sJT_stmt.setString(7, UNIQUERULE);
						__sJT_stmt.setDouble(8, FIRSTKEYCARD);
						__sJT_stmt.setDouble(9, FULLKEYCARD);
						__sJT_stmt.setDouble(10, DRF);
						__sJT_stmt.setTimestamp(11, STATSTIME);
						__sJT_stmt.setString(12, CONFLICTING);
						__sJT_stmt.setString(13, XMLCOLNAME);

						__sJT_execCtx.executeUpdate();
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				break;
			}
			// Six values for profile statement 24, with two Integers, KEYSEQ and COLNO, at indexes
			// 3 and 4 and a String ORDERING last.
			case 22:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 6);

				int SESSIONID = (Integer) hostVars[0];
				String IXCREATOR = (String) hostVars[1];
				String IXNAME = (String) hostVars[2];
				int KEYSEQ = (Integer) hostVars[3];
				int COLNO = (Integer) hostVars[4];
				String ORDERING = (String) hostVars[5];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 24);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);
						__sJT_stmt.setString(2, IXCREATOR);
						__sJT_stmt.setString(3, IXNAME);
						__sJT_stmt.setInt(4, KEYSEQ);
						__sJT_stmt.setInt(5, COLNO);
						__sJT_stmt.setString(6, ORDERING);

						__sJT_execCtx.executeUpdate();
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				break;
			}
			// Eleven values for profile statement 25. Integers sit at indexes 0, 3, 5, 7, 8 and
			// 10, and Strings at 1, 2, 4, 6 and 9.
			case 23:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 11);

				int SESSIONID = (Integer) hostVars[0];
				String IXCREATOR = (String) hostVars[1];
				String IXNAME = (String) hostVars[2];
				int KEYSEQ = (Integer) hostVars[3];
				String DERIVEDFROM = (String) hostVars[4];
				int COLNO = (Integer) hostVars[5];
				String COLTYPE = (String) hostVars[6];
				int LENGTH = (Integer) hostVars[7];
				int SCALE = (Integer) hostVars[8];
				String NULLS = (String) hostVars[9];
				int CCSID = (Integer) hostVars[10];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 25);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);
						__sJT_stmt.setString(2, IXCREATOR);
						__sJT_stmt.setString(3, IXNAME);
						__sJT_stmt.setInt(4, KEYSEQ);
						__sJT_stmt.setString(5, DERIVEDFROM);
						__sJT_stmt.setInt(6, COLNO);
						__sJT_stmt.setString(7, COLTYPE);
						__sJT_stmt.setInt(8, LENGTH);
						__sJT_stmt.setInt(9, SCALE);
						__sJT_stmt.setString(10, NULLS);
						__sJT_stmt.setInt(11, CCSID);

						__sJT_execCtx.executeUpdate();
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				break;
			}
			// Nine values for profile statement 26, mixing an Integer NUMKEYS, a byte[]
			// KEYGROUPKEYNO, a Double and three Timestamps at indexes 6 to 8. The Timestamps are
			// passed as references and are not unboxed.
			case 24:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 9);

				int SESSIONID = (Integer) hostVars[0];
				String IXCREATOR = (String) hostVars[1];
				String IXNAME = (String) hostVars[2];
				int NUMKEYS = (Integer) hostVars[3];
				byte[] KEYGROUPKEYNO = (byte[]) hostVars[4];
				double CARDINALITY = (Double) hostVars[5];
				java.sql.Timestamp UNIFORMSTATSTIME = (java.sql.Timestamp) hostVars[6];
				java.sql.Timestamp FREQSTATSTIME = (java.sql.Timestamp) hostVars[7];
				java.sql.Timestamp HISTSTATSTIME = (java.sql.Timestamp) hostVars[8];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 26);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);
						__sJT_stmt.setString(2, IXCREATOR);
						__sJT_stmt.setString(3, IXNAME);
						__sJT_stmt.setInt(4, NUMKEYS);
						__sJT_stmt.setBytes(5, KEYGROUPKEYNO);
						__sJT_stmt.setDouble(6, CARDINALITY);
						__sJT_stmt.setTimestamp(7, UNIFORMSTATSTIME);
						__sJT_stmt.setTimestamp(8, FREQSTATSTIME);
						__sJT_stmt.setTimestamp(9, HISTSTATSTIME);

						__sJT_execCtx.executeUpdate();
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				break;
			}
			// Six values for profile statement 27. Both KEYGROUPKEYNO and VALUE are byte arrays,
			// and FREQUENCY is a Double.
			case 25:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 6);

				int SESSIONID = (Integer) hostVars[0];
				String IXCREATOR = (String) hostVars[1];
				String IXNAME = (String) hostVars[2];
				byte[] KEYGROUPKEYNO = (byte[]) hostVars[3];
				byte[] VALUE = (byte[]) hostVars[4];
				double FREQUENCY = (Double) hostVars[5];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 27);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);
						__sJT_stmt.setString(2, IXCREATOR);
						__sJT_stmt.setString(3, IXNAME);
						__sJT_stmt.setBytes(4, KEYGROUPKEYNO);
						__sJT_stmt.setBytes(5, VALUE);
						__sJT_stmt.setDouble(6, FREQUENCY);

						__sJT_execCtx.executeUpdate();
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				break;
			}
			// Nine values for profile statement 28, with the byte arrays LOWVALUE and HIGHVALUE
			// following the Integer QUANTILENO.
			case 26:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 9);

				int SESSIONID = (Integer) hostVars[0];
				String IXCREATOR = (String) hostVars[1];
				String IXNAME = (String) hostVars[2];
				byte[] KEYGROUPKEYNO = (byte[]) hostVars[3];
				int QUANTILENO = (Integer) hostVars[4];
				byte[] LOWVALUE = (byte[]) hostVars[5];
				byte[] HIGHVALUE = (byte[]) hostVars[6];
				double FREQUENCY = (Double) hostVars[7];
				double CARDINALITY = (Double) hostVars[8];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 28);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);
						__sJT_stmt.setString(2, IXCREATOR);
						__sJT_stmt.setString(3, IXNAME);
						__sJT_stmt.setBytes(4, KEYGROUPKEYNO);
						__sJT_stmt.setInt(5, QUANTILENO);
						__sJT_stmt.setBytes(6, LOWVALUE);
						__sJT_stmt.setBytes(7, HIGHVALUE);
						__sJT_stmt.setDouble(8, FREQUENCY);
						__sJT_stmt.setDouble(9, CARDINALITY);

						__sJT_execCtx.executeUpdate();
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				break;
			}
			// Ten values for profile statement 29. The last, BASECOLGROUPCOLNO, is a byte array
			// bound at parameter 10. sqlNo 27 is a batch statement, so it has no case here.
			case 28:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 10);

				int SESSIONID = (Integer) hostVars[0];
				String TBCREATOR = (String) hostVars[1];
				String TBNAME = (String) hostVars[2];
				byte[] COLGROUPCOLNO = (byte[]) hostVars[3];
				int QUANTILENO = (Integer) hostVars[4];
				byte[] LOWVALUE = (byte[]) hostVars[5];
				byte[] HIGHVALUE = (byte[]) hostVars[6];
				double FREQUENCY = (Double) hostVars[7];
				double CARDINALITY = (Double) hostVars[8];
				byte[] BASECOLGROUPCOLNO = (byte[]) hostVars[9];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 29);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);
						__sJT_stmt.setString(2, TBCREATOR);
						__sJT_stmt.setString(3, TBNAME);
						__sJT_stmt.setBytes(4, COLGROUPCOLNO);
						__sJT_stmt.setInt(5, QUANTILENO);
						__sJT_stmt.setBytes(6, LOWVALUE);
						__sJT_stmt.setBytes(7, HIGHVALUE);
						__sJT_stmt.setDouble(8, FREQUENCY);
						__sJT_stmt.setDouble(9, CARDINALITY);
						__sJT_stmt.setBytes(10, BASECOLGROUPCOLNO);

						__sJT_execCtx.executeUpdate();
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				break;
			}
			// Cases 38 to 52 each take a single Integer session id and map one to one onto
			// statements 30 to 44. For example, sqlNo 45 runs statement 37 and sqlNo 52 runs
			// statement 44.
			case 38:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

				int SESSIONID = (Integer) hostVars[0];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 30);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);

						// The count this statement affects becomes the method's return value
						// through getUpdateCount after the switch.
						__sJT_execCtx.executeUpdate();
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				break;
			}
			case 39:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

				int SESSIONID = (Integer) hostVars[0];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 31);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);

						__sJT_execCtx.executeUpdate();
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				break;
			}
			case 40:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

				int SESSIONID = (Integer) hostVars[0];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 32);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);

						__sJT_execCtx.executeUpdate();
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				break;
			}
			case 41:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

				int SESSIONID = (Integer) hostVars[0];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 33);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);

						__sJT_execCtx.executeUpdate();
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				break;
			}
			// sqlNo 42 runs profile statement 34 with only the session id.
			case 42:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

				int SESSIONID = (Integer) hostVars[0];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 34);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);

						__sJT_execCtx.executeUpdate();
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				break;
			}
			case 43:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

				int SESSIONID = (Integer) hostVars[0];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 35);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);

						__sJT_execCtx.executeUpdate();
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				break;
			}
			// sqlNo 44 runs profile statement 36 with only the session id.
			case 44:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

				int SESSIONID = (Integer) hostVars[0];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 36);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);

						__sJT_execCtx.executeUpdate();
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				break;
			}
			case 45:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

				int SESSIONID = (Integer) hostVars[0];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 37);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);

						__sJT_execCtx.executeUpdate();
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				break;
			}
			case 46:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

				int SESSIONID = (Integer) hostVars[0];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 38);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);

						__sJT_execCtx.executeUpdate();
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				break;
			}
			case 47:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

				int SESSIONID = (Integer) hostVars[0];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 39);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);

						__sJT_execCtx.executeUpdate();
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				break;
			}
			case 48:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

				int SESSIONID = (Integer) hostVars[0];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 40);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);

						__sJT_execCtx.executeUpdate();
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				break;
			}
			case 49:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

				int SESSIONID = (Integer) hostVars[0];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 41);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);

						__sJT_execCtx.executeUpdate();
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				break;
			}
			// sqlNo 50 runs profile statement 42 with only the session id.
			case 50:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

				int SESSIONID = (Integer) hostVars[0];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 42);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);

						__sJT_execCtx.executeUpdate();
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				break;
			}
			case 51:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

				int SESSIONID = (Integer) hostVars[0];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 43);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);

						__sJT_execCtx.executeUpdate();
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				break;
			}
			case 52:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

				int SESSIONID = (Integer) hostVars[0];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 44);
					try
					{
						__sJT_stmt.setInt(1, SESSIONID);

						__sJT_execCtx.executeUpdate();
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				break;
			}
			// Here the Timestamp comes first and SESSIONID second. The caller's array order must
			// follow the parameter order of this statement, which differs from the order of the
			// cases above.
			case 54:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 5);

				java.sql.Timestamp FREQSTATSTIME = (java.sql.Timestamp) hostVars[0];
				int SESSIONID = (Integer) hostVars[1];
				String TBCREATOR = (String) hostVars[2];
				String TBNAME = (String) hostVars[3];
				byte[] COLGROUPCOLNO = (byte[]) hostVars[4];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 45);
					try
					{
						__sJT_stmt.setTimestamp(1, FREQSTATSTIME);
						__sJT_stmt.setInt(2, SESSIONID);
						__sJT_stmt.setString(3, TBCREATOR);
						__sJT_stmt.setString(4, TBNAME);
						__sJT_stmt.setBytes(5, COLGROUPCOLNO);

						__sJT_execCtx.executeUpdate();
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				break;
			}
			// Same layout as case 54, with HISTSTATSTIME first, bound to profile statement 46.
			case 55:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 5);

				java.sql.Timestamp HISTSTATSTIME = (java.sql.Timestamp) hostVars[0];
				int SESSIONID = (Integer) hostVars[1];
				String TBCREATOR = (String) hostVars[2];
				String TBNAME = (String) hostVars[3];
				byte[] COLGROUPCOLNO = (byte[]) hostVars[4];
				ConnectionContext __sJT_connCtx = sqljCxt;
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (__sJT_execCtx)
				{
					sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
							WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 46);
					try
					{
						__sJT_stmt.setTimestamp(1, HISTSTATSTIME);
						__sJT_stmt.setInt(2, SESSIONID);
						__sJT_stmt.setString(3, TBCREATOR);
						__sJT_stmt.setString(4, TBNAME);
						__sJT_stmt.setBytes(5, COLGROUPCOLNO);

						__sJT_execCtx.executeUpdate();
					}
					finally
					{
						__sJT_execCtx.releaseStatement();
					}
				}
				break;
			}
		}

		// Read after the switch, so for a number without a case this returns whatever count the
		// context holds from its last statement.
		retValue = execSQLJCxt.getUpdateCount();

		return retValue;

	}

	/**
	 * Follows the same sequence as executeQuery, but passes NON_SELECT to checkConditions and
	 * takes the text from WSASQLs.getSQL. It returns the update count that the body read from the
	 * shared context.
	 */
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException, OSCSQLException
	{
		String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

		// Rejects an out-of-range number or mismatched array lengths before the text is looked up
		// for the trace.
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);

		DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n" + WSASQLs.getSQL(sqlNo) + ". Parameters: "
				+ getArrayString(hostVars) + ". Parameter types: " + getArrayString(hostVarTypes));

		// Runs before the body, so its checks apply before the statement is registered.
		checkConditions(WSASQLs.getSQL(sqlNo), NON_SELECT);

		// Stays -1 only on paths that throw. Every normal return carries the count from
		// executeUpdateBody.
		int retValue = -1;

		try
		{
			retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
		}
		catch (SQLException sqlEx)
		{
			// Same single-retry rule as executeQuery. The rerun executes the statement again with
			// the same values, so a statement that changed rows before the failure may change them
			// again.
			if (sqlEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString()))
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				}
				try
				{
					retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
				}
				catch (SQLException e)
				{
					if (DAConst.isTraceEnabled())
					{
						DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
					}
					// Wraps the rerun's failure with the rerun's own error code and SQL state.
					throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());

				}
			}
			else
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
				}
				// Any non-matching SQLException is wrapped at once, with no retry.
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
			}
		}

		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		return retValue;
	}

	/**
	 * Executes the statement once for each row of host variables, all in one batch.
	 *
	 * @param sqlNo SQL number
	 * @param hostVars The host variables of all rows, one row after another
	 */
	private void executeBatchUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException, OSCSQLException
	{

		// Same lazy set-up as the other bodies, since a batch may be the first use of this
		// executor.
		if (sqljCxt == null)
		{
			sqljCxt = new WSASQLJContext(this.connection);
		}
		if (execSQLJCxt == null)
		{
			execSQLJCxt = sqljCxt.getExecutionContext();
		}
		// Turns on batching for the shared context, so each executeUpdate below queues its
		// statement instead of running it. Batching is switched off again in the finally block.
		execSQLJCxt.setBatching(true);
		// Becomes true only after executeBatch returns. The finally block uses it to tell success
		// from failure.
		boolean batchDone = false;
		try
		{
		// The types array gives only the row width; its entries are not checked. An empty types
		// array makes the division below throw ArithmeticException, and a null one throws
		// NullPointerException, in both cases after batching was turned on.
		int batchLength = hostVarTypes.length;
		// Integer division drops a trailing partial row. For example, 9 types and 20 values give 2
		// rows, and values 18 and 19 are never bound.
		int batchCount = hostVars.length / batchLength;
		// Batch numbers map to profile statements 47 to 54: 6→47, 7→48, 9→49, 10→50, 12→51, 13→52,
		// 20→53 and 27→54. Unlike the other bodies, no checkInputSpecial call checks the value
		// count here.
		switch (sqlNo)
		{
			case 6:
			{
				// Row i starts at index i * batchLength. With batchLength 9, row 2 reads values 18
				// to 26.
				for (int i = 0; i < batchCount; i++)
				{
					int SESSIONID = (Integer) hostVars[i * batchLength + 0];
					String DBNAME = (String) hostVars[i * batchLength + 1];
					String TSNAME = (String) hostVars[i * batchLength + 2];
					String CREATOR = (String) hostVars[i * batchLength + 3];
					String NAME = (String) hostVars[i * batchLength + 4];
					double CARDINALITY = (Double) hostVars[i * batchLength + 5];
					double PAGES = (Double) hostVars[i * batchLength + 6];
					java.sql.Timestamp STATSTIME = (java.sql.Timestamp) hostVars[i * batchLength + 7];
					String TYPE = (String) hostVars[i * batchLength + 8];
					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized (__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 47);
						try
						{
							__sJT_stmt.setInt(1, SESSIONID);
							__sJT_stmt.setString(2, DBNAME);
							__sJT_stmt.setString(3, TSNAME);
							__sJT_stmt.setString(4, CREATOR);
							__sJT_stmt.setString(5, NAME);
							__sJT_stmt.setDouble(6, CARDINALITY);
							__sJT_stmt.setDouble(7, PAGES);
							__sJT_stmt.setTimestamp(8, STATSTIME);
							__sJT_stmt.setString(9, TYPE);

							// With batching on, this queues the bound row on the context's batch;
							// the rows are sent together by executeBatch below.
							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							// The statement is released after each row, and the next row registers
							// the same profile statement again.
							__sJT_execCtx.releaseStatement();
						}
					}
				}

				break;
			}
			// Six values per row. REFCOUNT, WEIGHTEDREFCOUNT and the byte[] PARTITIONS come before
			// SESSIONID, CREATOR and NAME, and all are bound in that order.
			case 7:
			{
				for (int i = 0; i < batchCount; i++)
				{
					int REFCOUNT = (Integer) hostVars[i * batchLength + 0];
					double WEIGHTEDREFCOUNT = (Double) hostVars[i * batchLength + 1];
					byte[] PARTITIONS = (byte[]) hostVars[i * batchLength + 2];
					int SESSIONID = (Integer) hostVars[i * batchLength + 3];
					String CREATOR = (String) hostVars[i * batchLength + 4];
					String NAME = (String) hostVars[i * batchLength + 5];
					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized (__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 48);
						try
						{
							__sJT_stmt.setInt(1, REFCOUNT);
							__sJT_stmt.setDouble(2, WEIGHTEDREFCOUNT);
							__sJT_stmt.setBytes(3, PARTITIONS);
							__sJT_stmt.setInt(4, SESSIONID);
							__sJT_stmt.setString(5, CREATOR);
							__sJT_stmt.setString(6, NAME);

							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
				}

				break;
			}
			// Nine values per row for profile statement 49, with a byte[] COLGROUPCOLNO at index 3
			// and three Timestamps at 6 to 8.
			case 9:
			{
				for (int i = 0; i < batchCount; i++)
				{
					int SESSIONID = (Integer) hostVars[i * batchLength + 0];
					String TBCREATOR = (String) hostVars[i * batchLength + 1];
					String TBNAME = (String) hostVars[i * batchLength + 2];
					byte[] COLGROUPCOLNO = (byte[]) hostVars[i * batchLength + 3];
					String NAME = (String) hostVars[i * batchLength + 4];
					// NAME is cut to its first 500 characters before binding; a 620-character name
					// keeps characters 0 to 499. A null NAME throws NullPointerException here.
					if (NAME.length() > 500)
					{
						NAME = NAME.substring(0, 500);
					}
					double CARDINALITY = (Double) hostVars[i * batchLength + 5];
					java.sql.Timestamp UNIFORMSTATSTIME = (java.sql.Timestamp) hostVars[i * batchLength + 6];
					java.sql.Timestamp FREQSTATSTIME = (java.sql.Timestamp) hostVars[i * batchLength + 7];
					java.sql.Timestamp HISTSTATSTIME = (java.sql.Timestamp) hostVars[i * batchLength + 8];
					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized (__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 49);
						try
						{
							__sJT_stmt.setInt(1, SESSIONID);
							__sJT_stmt.setString(2, TBCREATOR);
							__sJT_stmt.setString(3, TBNAME);
							__sJT_stmt.setBytes(4, COLGROUPCOLNO);
							__sJT_stmt.setString(5, NAME);
							__sJT_stmt.setDouble(6, CARDINALITY);
							__sJT_stmt.setTimestamp(7, UNIFORMSTATSTIME);
							__sJT_stmt.setTimestamp(8, FREQSTATSTIME);
							__sJT_stmt.setTimestamp(9, HISTSTATSTIME);

							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
				}

				break;
			}
			// Fourteen values per row. Indexes 6 to 8 must be boxed Shorts bound with setShort, so
			// an Integer there throws ClassCastException.
			case 10:
			{
				for (int i = 0; i < batchCount; i++)
				{
					int MEDIUMCONFREFCOUNT = (Integer) hostVars[i * batchLength + 0];
					int HIGHCONFREFCOUNT = (Integer) hostVars[i * batchLength + 1];
					int HISTCONFREFCOUNT = (Integer) hostVars[i * batchLength + 2];
					double WMCONFREFCOUNT = (Double) hostVars[i * batchLength + 3];
					double WHIGHCONFREFCOUNT = (Double) hostVars[i * batchLength + 4];
					double WHISTCONFREFCOUNT = (Double) hostVars[i * batchLength + 5];
					short POINTSKEWREASONS = (Short) hostVars[i * batchLength + 6];
					short RANGESKEWREASONS = (Short) hostVars[i * batchLength + 7];
					short CORRELATIONREASONS = (Short) hostVars[i * batchLength + 8];
					String UNDERFLOWED = (String) hostVars[i * batchLength + 9];
					int SESSIONID = (Integer) hostVars[i * batchLength + 10];
					String TBCREATOR = (String) hostVars[i * batchLength + 11];
					String TBNAME = (String) hostVars[i * batchLength + 12];
					byte[] COLGROUPCOLNO = (byte[]) hostVars[i * batchLength + 13];
					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized (__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 50);
						try
						{
							__sJT_stmt.setInt(1, MEDIUMCONFREFCOUNT);
							__sJT_stmt.setInt(2, HIGHCONFREFCOUNT);
							__sJT_stmt.setInt(3, HISTCONFREFCOUNT);
							__sJT_stmt.setDouble(4, WMCONFREFCOUNT);
							__sJT_stmt.setDouble(5, WHIGHCONFREFCOUNT);
							__sJT_stmt.setDouble(6, WHISTCONFREFCOUNT);
							__sJT_stmt.setShort(7, POINTSKEWREASONS);
							__sJT_stmt.setShort(8, RANGESKEWREASONS);
							__sJT_stmt.setShort(9, CORRELATIONREASONS);
							__sJT_stmt.setString(10, UNDERFLOWED);
							__sJT_stmt.setInt(11, SESSIONID);
							__sJT_stmt.setString(12, TBCREATOR);
							__sJT_stmt.setString(13, TBNAME);
							__sJT_stmt.setBytes(14, COLGROUPCOLNO);

							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
				}

				break;
			}
			// Six values per row for profile statement 51, with the Strings COLNAME and VALUE
			// after the Integer COLNO.
			case 12:
			{
				for (int i = 0; i < batchCount; i++)
				{
					int SESSIONID = (Integer) hostVars[i * batchLength + 0];
					String TBCREATOR = (String) hostVars[i * batchLength + 1];
					String TBNAME = (String) hostVars[i * batchLength + 2];
					int COLNO = (Integer) hostVars[i * batchLength + 3];
					String COLNAME = (String) hostVars[i * batchLength + 4];
					String VALUE = (String) hostVars[i * batchLength + 5];
					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized (__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 51);
						try
						{
							__sJT_stmt.setInt(1, SESSIONID);
							__sJT_stmt.setString(2, TBCREATOR);
							__sJT_stmt.setString(3, TBNAME);
							__sJT_stmt.setInt(4, COLNO);
							__sJT_stmt.setString(5, COLNAME);
							__sJT_stmt.setString(6, VALUE);

							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
				}

				break;
			}
			// Like case 12 but with a Short REFCOUNT first. batchLength must be 6 for each row's
			// values to line up.
			case 13:
			{
				for (int i = 0; i < batchCount; i++)
				{
					short REFCOUNT = (Short) hostVars[i * batchLength + 0];
					int SESSIONID = (Integer) hostVars[i * batchLength + 1];
					String TBCREATOR = (String) hostVars[i * batchLength + 2];
					String TBNAME = (String) hostVars[i * batchLength + 3];
					int COLNO = (Integer) hostVars[i * batchLength + 4];
					String VALUE = (String) hostVars[i * batchLength + 5];
					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized (__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 52);
						try
						{
							__sJT_stmt.setShort(1, REFCOUNT);
							__sJT_stmt.setInt(2, SESSIONID);
							__sJT_stmt.setString(3, TBCREATOR);
							__sJT_stmt.setString(4, TBNAME);
							__sJT_stmt.setInt(5, COLNO);
							__sJT_stmt.setString(6, VALUE);

							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
				}

				break;
			}
			// Ten values per row for profile statement 53, with Integers at indexes 0, 3, 6, 7 and
			// 9.
			case 20:
			{
				for (int i = 0; i < batchCount; i++)
				{
					int SESSIONID = (Integer) hostVars[i * batchLength + 0];
					String TBCREATOR = (String) hostVars[i * batchLength + 1];
					String TBNAME = (String) hostVars[i * batchLength + 2];
					int COLNO = (Integer) hostVars[i * batchLength + 3];
					String NAME = (String) hostVars[i * batchLength + 4];
					String COLTYPE = (String) hostVars[i * batchLength + 5];
					int LENGTH = (Integer) hostVars[i * batchLength + 6];
					int SCALE = (Integer) hostVars[i * batchLength + 7];
					String NULLS = (String) hostVars[i * batchLength + 8];
					int CCSID = (Integer) hostVars[i * batchLength + 9];
					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized (__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 53);
						try
						{
							__sJT_stmt.setInt(1, SESSIONID);
							__sJT_stmt.setString(2, TBCREATOR);
							__sJT_stmt.setString(3, TBNAME);
							__sJT_stmt.setInt(4, COLNO);
							__sJT_stmt.setString(5, NAME);
							__sJT_stmt.setString(6, COLTYPE);
							__sJT_stmt.setInt(7, LENGTH);
							__sJT_stmt.setInt(8, SCALE);
							__sJT_stmt.setString(9, NULLS);
							__sJT_stmt.setInt(10, CCSID);

							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
				}

				break;
			}
			// Six values per row for profile statement 54, with two byte arrays, COLGROUPCOLNO and
			// VALUE, and a Double FREQUENCY.
			case 27:
			{
				for (int i = 0; i < batchCount; i++)
				{
					int SESSIONID = (Integer) hostVars[i * batchLength + 0];
					String TBCREATOR = (String) hostVars[i * batchLength + 1];
					String TBNAME = (String) hostVars[i * batchLength + 2];
					byte[] COLGROUPCOLNO = (byte[]) hostVars[i * batchLength + 3];
					byte[] VALUE = (byte[]) hostVars[i * batchLength + 4];
					double FREQUENCY = (Double) hostVars[i * batchLength + 5];
					ConnectionContext __sJT_connCtx = sqljCxt;
					if (__sJT_connCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					ExecutionContext __sJT_execCtx = execSQLJCxt;
					if (__sJT_execCtx == null)
					{
						sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					synchronized (__sJT_execCtx)
					{
						sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
								WSAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 54);
						try
						{
							__sJT_stmt.setInt(1, SESSIONID);
							__sJT_stmt.setString(2, TBCREATOR);
							__sJT_stmt.setString(3, TBNAME);
							__sJT_stmt.setBytes(4, COLGROUPCOLNO);
							__sJT_stmt.setBytes(5, VALUE);
							__sJT_stmt.setDouble(6, FREQUENCY);

							__sJT_execCtx.executeUpdate();
						}
						finally
						{
							__sJT_execCtx.releaseStatement();
						}
					}
				}

				break;
			}
		}

		// Sends every queued row as one batch; for a number without a case the batch is empty. A
		// SQLException here skips the next line, which leaves batchDone false.
		execSQLJCxt.executeBatch();
		batchDone = true;
		}
		finally
		{
			try
			{
				// Rows still queued after a failure are dropped, not left for a later call.
				if (!batchDone)
				{
					execSQLJCxt.cancel();
				}
			}
			finally
			{
				// Returns the shared context to immediate execution, even when the batch fails,
				// so later executeQuery and executeUpdate calls on it run at once.
				execSQLJCxt.setBatching(false);
			}
		}
	}

	/**
	 * Traces the call and runs executeBatchUpdateBody, with no checkInputGeneral or
	 * checkConditions step first. A failing batch is retried once when the SQLException, or the
	 * exception chained after it, has code -4498 and a class that isClientRerouteException
	 * accepts. The retry sends every row again from the first; other failures are wrapped in
	 * OSCSQLException.
	 */
	public void executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException, OSCSQLException
	{
		String methodName = "executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

		// The trace reads the text for sqlNo before any validation of the number or the arrays.
		DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n" + WSASQLs.getSQL(sqlNo) + ". Parameters: "
				+ getArrayString(hostVars) + ". Parameter types: " + getArrayString(hostVarTypes));

		try
		{
			executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
		}
		catch (SQLException sqlEx)
		{
			// First chance: the top-level exception itself matches the retry rule.
			if (sqlEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString()))
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.traceOnly(className, methodName, "sqlEx.getErrorCode() == -4498, re-run the statement");
				}
				try
				{
					// The failed run has already cancelled its queued rows and turned batching off
					// in its finally block, so this rerun builds a fresh batch.
					executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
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
				// Batch failures can arrive as a chain, so when the top exception does not match,
				// the next exception in the chain is checked against the same rule.
				SQLException nextSQLEx = sqlEx.getNextException();
				// With no chained exception, the top-level one is wrapped and thrown without a
				// retry.
				if (nextSQLEx == null)
				{
					if (DAConst.isTraceEnabled())
					{
						DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
					}
					throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(),
							sqlEx.getSQLState());
				}
				else
				{
					// For example, a top exception with some other code and a chained -4498
					// exception from a matching class triggers one rerun of the whole batch.
					if (nextSQLEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(nextSQLEx.getClass().toString()))
					{
						if (DAConst.isTraceEnabled())
						{
							DAConst.traceOnly(className, methodName, "nextSQLEx.getErrorCode() == -4498, re-run the statement");
						}
						try
						{
							executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
						}
						catch (SQLException e)
						{
							if (DAConst.isTraceEnabled())
							{
								DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
							}
							// The rerun's own failure is wrapped, whatever its code.
							throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(),
									e.getSQLState());

						}
					}
					else
					{
						if (DAConst.isTraceEnabled())
						{
							DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
						}
						// The wrapped exception is the top one, not the chained one that was
						// inspected.
						throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(),
								sqlEx.getSQLState());
					}
				}
			}
		}

		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
	}

	/**
	 * Stored procedures are not supported by this executor: every call throws
	 * UnsupportedOperationException, whatever the arguments.
	 */
	public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas, ParaType[] outParaTypes, Object[] outParas)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Advances the shared execution context to its next result set, stores it in this.rs and
	 * returns it. It returns null when no context exists yet or the context has no further result.
	 */
	public ResultSet getNextResultSet() throws OSCSQLException
	{
		String methodName = "getNextResultSet()";
		DAConst.entryTraceOnly(className, methodName, "");

		ResultSet retValue = null;
		try
		{
			// The assignment happens inside the test, so when the context reports no further
			// result this.rs becomes null and the earlier result set is no longer held by this
			// executor.
			if ((this.execSQLJCxt != null) && ((this.rs = this.execSQLJCxt.getNextResultSet()) != null))
			{
				retValue = this.rs;
			}
		}
		catch (SQLException sqlEx)
		{
			DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
			// Driver failures are wrapped with their error code and SQL state, as in the execute
			// methods.
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
		}

		DAConst.exitTraceOnly(className, methodName, "");
		return retValue;
	}

	/**
	 * Closes the kept result set, then the SQLJ connection context, and clears all four fields so
	 * that this executor holds no connection or context afterwards.
	 */
	public void close()
	{
		String methodName = "close()";
		DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");

		try
		{
			try
			{
				if (this.rs != null)
				{
					this.rs.close();
				}
			}
			finally
			{
				// Runs even if closing rs throws, so the context still gets its close call.
				if (this.sqljCxt != null)
				{
					// Passing false closes the SQLJ context but keeps the underlying JDBC
					// connection open, so the Connection given to this executor stays usable by
					// its owner.
					this.sqljCxt.close(false);
				}
			}
		}
		catch (SQLException sqlEx)
		{
			// A failure to close is only traced and logged as a warning; close never passes it on
			// to the caller.
			DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close SQL executor.");
			DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
		}
		finally
		{
			// Cleared in finally, so these fields are null afterwards whether or not the closes
			// above succeeded.
			this.rs = null;
			this.connection = null;
			this.sqljCxt = null;
			this.execSQLJCxt = null;
		}

		DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
	}
}
