/*
 * Runs a fixed catalog of SQLJ statements on one JDBC connection, picked by a number that indexes
 * the statement texts from WIACIESQLs. executeQuery, executeUpdate and executeBatchUpdate first
 * check their input and write traces, then call a private body method. That body builds a
 * WIACIESQLJContext and its ExecutionContext from the current connection on first use, unboxes the
 * host variables in a fixed order for the statement number, and runs the matching profile entry. A
 * -4498 client reroute error makes an execute method run its body once more, and any other
 * SQLException is wrapped in OSCSQLException. The two contexts and the last ResultSet are instance
 * state shared by all calls, and close() and setConnection() discard them.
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
 * 
 * Static SQL executor
 *
 */
@SuppressWarnings("deprecation")
public class WIACIEStaticSQLExecutorImpl extends SQLExecutorImpl implements
		BatchStaticSQLExecutor
{
	/**
	 * Class name passed to every trace and log call in this class as the source of the message.
	 */
	private static final String className = WIACIEStaticSQLExecutorImpl.class
			.getName();

	// get all static sqls
	private final static String[] sqls = WIACIESQLs.getSqls();

	// get number of sqls in this executor
	private final static int size = sqls.length;

	/**
	 * Mode that executeQuery passes to checkConditions together with the statement text.
	 */
	private static int SELECT = 1;

	/**
	 * Mode that executeUpdate passes to checkConditions; executeBatchUpdate calls checkConditions
	 * with neither mode.
	 */
	private static int NON_SELECT = 2;

	// instances of SQLJContext and ExecutionContext classes
	WIACIESQLJContext sqljCxt = null;

	/**
	 * Taken from sqljCxt on the first execution and kept between calls, so update counts, batching
	 * mode and further result sets are read from the same context that ran the statement. It is
	 * set back to null whenever sqljCxt is.
	 */
	ExecutionContext execSQLJCxt = null;

	/**
	 * Result set of the most recent query or getNextResultSet call. executeQuery returns this
	 * field, and close() closes whatever it holds at that moment.
	 */
	private ResultSet rs;

	/**
	 * Constructor
	 */
	public WIACIEStaticSQLExecutorImpl()
	{

	}

	/**
	 * Constructor
	 * 
	 * @param conn
	 *            Database connection to be used by the constructed SQL
	 *            executor.
	 */
	public WIACIEStaticSQLExecutorImpl(Connection conn)
	{
		// No SQLJ context is built here; the first execute call creates both contexts from
		// this.connection.
		super(conn);
	}

	/**
	 * Replacing the connection must also drop the contexts built on the old one.
	 */
	@Override
	public void setConnection(Connection conn)
	{
		// close() runs first because it sets connection to null, so calling it after the
		// assignment would throw away the new connection. It also closes the last result set and
		// nulls both contexts, so the next execution rebuilds them on conn.
		close();
		this.connection = conn;
	}

	@Override
	public String getSQLStatement(int sqlNo)
	{
		// sqlNo indexes the array directly with no range test here, so a negative or too large
		// number throws ArrayIndexOutOfBoundsException.
		return sqls[sqlNo];
	}

	/**
	 * Execute query SQL by sqljCxt and execSQLJCxt.
	 * 
	 * @param sqlNo
	 * @param hostVarTypes
	 * @param hostVars
	 * @throws SQLException
	 * @throws OSCSQLException
	 */
	private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws SQLException, OSCSQLException
	{

		// Contexts are created on first use and reused afterwards. After close() or
		// setConnection() both are null again, so they are rebuilt from the connection that is
		// current at that moment.
		if (sqljCxt == null)
		{
			this.sqljCxt = new WIACIESQLJContext(this.connection);
		}
		if (execSQLJCxt == null)
		{
			// The execution context comes from the connection context, so it can only be fetched
			// once sqljCxt exists. Keeping it in the field lets getNextResultSet and later calls
			// reach the same context.
			execSQLJCxt = sqljCxt.getExecutionContext();
		}

		// Each case serves one statement number. It unboxes the host variables by position,
		// registers the profile entry named by the third argument of registerStatement, binds
		// values to markers numbered from 1, runs the query and keeps the result set in rs. The
		// profile index is not sqlNo: sqlNo 7 uses entry 3 and sqlNo 15 uses entry 6. Any other
		// sqlNo matches no case, so nothing runs and rs keeps its earlier value.
		switch (sqlNo)
		{
			case 0:
				// Expects SESSION_ID, WEIGHT, PARTBEGIN and PARTEND at positions 0 to 3. Passing
				// another type at any position makes its cast throw ClassCastException.
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
				Integer SESSION_ID = (Integer) hostVars[0];
				// The weight is unboxed here, so a null in hostVars[1] throws NullPointerException
				// before any statement is registered.
				double WEIGHT = ((Double) hostVars[1]).doubleValue();
				Integer PARTBEGIN = (Integer) hostVars[2];
				Integer PARTEND = (Integer) hostVars[3];
				WIACIEIter0 iter0;

				ConnectionContext connCtx = this.sqljCxt;
				// The local copies of both contexts are checked before registerStatement, which
				// needs them both.
				if (connCtx == null)
				{
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null)
				{
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				// Locking the shared execution context stops the register, bind, execute and
				// release steps of two threads from interleaving on it.
				synchronized (execCtx)
				{
					// Profile key 0 together with statement index 0 selects the compiled form of
					// sqlNo 0.
					RTStatement stmt = execCtx.registerStatement(connCtx,
							WIACIEStaticSQLExecutorImpl_SJProfileKeys
									.getKey(0), 0);
					try
					{
						// Markers are numbered from 1, so hostVars[0] goes to marker 1.
						// setIntWrapper takes the Integer object rather than an unboxed int.
						stmt.setIntWrapper(1, SESSION_ID);
						stmt.setDouble(2, WEIGHT);
						stmt.setIntWrapper(3, PARTBEGIN);
						stmt.setIntWrapper(4, PARTEND);
						// The iterator is built inside the try, so the query result is taken over,
						// along with the context's fetch size and row limit, before the statement
						// is released.
						iter0 = new WIACIEIter0(execCtx.executeQuery(),
								execCtx.getFetchSize(), execCtx.getMaxRows());
					}
					finally
					{
						// Releasing in finally frees the context even when binding or execution
						// throws, so the next call can register a statement on it.
						execCtx.releaseStatement();
					}
				}
				// Only the JDBC ResultSet is kept; the iterator object itself is dropped.
				rs = iter0.getResultSet();
				break;
			// Takes the same four host variables as sqlNo 0, but runs profile entry 1 and reads
			// the result through WIACIEIter1.
			case 1:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
				Integer SESSION_ID_1 = (Integer) hostVars[0];
				double WEIGHT_1 = ((Double) hostVars[1]).doubleValue();
				Integer PARTBEGIN_1 = (Integer) hostVars[2];
				Integer PARTEND_1 = (Integer) hostVars[3];
				WIACIEIter1 iter1;

				ConnectionContext connCtx_1 = this.sqljCxt;
				if (connCtx_1 == null)
				{
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx_1 = execSQLJCxt;
				if (execCtx_1 == null)
				{
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (execCtx_1)
				{
					RTStatement stmt_1 = execCtx_1.registerStatement(
							connCtx_1,
							WIACIEStaticSQLExecutorImpl_SJProfileKeys
									.getKey(0), 1);
					try
					{
						stmt_1.setIntWrapper(1, SESSION_ID_1);
						stmt_1.setDouble(2, WEIGHT_1);
						stmt_1.setIntWrapper(3, PARTBEGIN_1);
						stmt_1.setIntWrapper(4, PARTEND_1);
						iter1 = new WIACIEIter1(execCtx_1.executeQuery(),
								execCtx_1.getFetchSize(), execCtx_1
										.getMaxRows());
					}
					finally
					{
						execCtx_1.releaseStatement();
					}
				}
				rs = iter1.getResultSet();
				break;
			// Unlike sqlNo 0 and 1, the weight here stays a Double and is bound as an object, so
			// this case does no unboxing. It runs profile entry 2 with a WIACIEIter2.
			case 2:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
				Integer SESSION_ID_2 = (Integer) hostVars[0];
				Double WEIGHT_2 = (Double) hostVars[1];
				Integer PARTBEGIN_2 = (Integer) hostVars[2];
				Integer PARTEND_2 = (Integer) hostVars[3];
				WIACIEIter2 iter2;

				ConnectionContext connCtx_2 = this.sqljCxt;
				if (connCtx_2 == null)
				{
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx_2 = execSQLJCxt;
				if (execCtx_2 == null)
				{
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (execCtx_2)
				{
					RTStatement stmt_2 = execCtx_2.registerStatement(
							connCtx_2,
							WIACIEStaticSQLExecutorImpl_SJProfileKeys
									.getKey(0), 2);
					try
					{
						stmt_2.setIntWrapper(1, SESSION_ID_2);
						// setDoubleWrapper passes the Double object itself to marker 2.
						stmt_2.setDoubleWrapper(2, WEIGHT_2);
						stmt_2.setIntWrapper(3, PARTBEGIN_2);
						stmt_2.setIntWrapper(4, PARTEND_2);
						iter2 = new WIACIEIter2(execCtx_2.executeQuery(),
								execCtx_2.getFetchSize(), execCtx_2
										.getMaxRows());
					}
					finally
					{
						execCtx_2.releaseStatement();
					}
				}
				rs = iter2.getResultSet();
				break;
			// Binds the same way as sqlNo 0 and uses the same iterator class, but runs profile
			// entry 3.
			case 7:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
				Integer SESSION_ID_7 = (Integer) hostVars[0];
				double WEIGHT_7 = ((Double) hostVars[1]).doubleValue();
				Integer PARTBEGIN_7 = (Integer) hostVars[2];
				Integer PARTEND_7 = (Integer) hostVars[3];
				WIACIEIter0 iter0_7;

				ConnectionContext connCtx_0 = this.sqljCxt;
				if (connCtx_0 == null)
				{
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx_0 = execSQLJCxt;
				if (execCtx_0 == null)
				{
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (execCtx_0)
				{
					RTStatement stmt_0 = execCtx_0.registerStatement(
							connCtx_0,
							WIACIEStaticSQLExecutorImpl_SJProfileKeys
									.getKey(0), 3);
					try
					{
						stmt_0.setIntWrapper(1, SESSION_ID_7);
						stmt_0.setDouble(2, WEIGHT_7);
						stmt_0.setIntWrapper(3, PARTBEGIN_7);
						stmt_0.setIntWrapper(4, PARTEND_7);
						iter0_7 = new WIACIEIter0(execCtx_0.executeQuery(),
								execCtx_0.getFetchSize(), execCtx_0
										.getMaxRows());
					}
					finally
					{
						execCtx_0.releaseStatement();
					}
				}
				rs = iter0_7.getResultSet();
				break;
			// Binds the same way as sqlNo 1 and uses WIACIEIter1, through profile entry 4.
			case 8:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
				Integer SESSION_ID_8 = (Integer) hostVars[0];
				double WEIGHT_8 = ((Double) hostVars[1]).doubleValue();
				Integer PARTBEGIN_8 = (Integer) hostVars[2];
				Integer PARTEND_8 = (Integer) hostVars[3];
				WIACIEIter1 iter1_8;

				ConnectionContext connCtx_3 = this.sqljCxt;
				if (connCtx_3 == null)
				{
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx_3 = execSQLJCxt;
				if (execCtx_3 == null)
				{
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (execCtx_3)
				{
					RTStatement stmt_3 = execCtx_3.registerStatement(
							connCtx_3,
							WIACIEStaticSQLExecutorImpl_SJProfileKeys
									.getKey(0), 4);
					try
					{
						stmt_3.setIntWrapper(1, SESSION_ID_8);
						stmt_3.setDouble(2, WEIGHT_8);
						stmt_3.setIntWrapper(3, PARTBEGIN_8);
						stmt_3.setIntWrapper(4, PARTEND_8);
						iter1_8 = new WIACIEIter1(execCtx_3.executeQuery(),
								execCtx_3.getFetchSize(), execCtx_3
										.getMaxRows());
					}
					finally
					{
						execCtx_3.releaseStatement();
					}
				}
				rs = iter1_8.getResultSet();
				break;
			// Works like sqlNo 2, with the Double weight bound as an object, through profile entry
			// 5 and a WIACIEIter2.
			case 9:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
				Integer SESSION_ID_9 = (Integer) hostVars[0];
				Double WEIGHT_9 = (Double) hostVars[1];
				Integer PARTBEGIN_9 = (Integer) hostVars[2];
				Integer PARTEND_9 = (Integer) hostVars[3];
				WIACIEIter2 iter2_9;

				ConnectionContext connCtx_4 = this.sqljCxt;
				if (connCtx_4 == null)
				{
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx_4 = execSQLJCxt;
				if (execCtx_4 == null)
				{
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (execCtx_4)
				{
					RTStatement stmt_4 = execCtx_4.registerStatement(
							connCtx_4,
							WIACIEStaticSQLExecutorImpl_SJProfileKeys
									.getKey(0), 5);
					try
					{
						stmt_4.setIntWrapper(1, SESSION_ID_9);
						stmt_4.setDoubleWrapper(2, WEIGHT_9);
						stmt_4.setIntWrapper(3, PARTBEGIN_9);
						stmt_4.setIntWrapper(4, PARTEND_9);
						iter2_9 = new WIACIEIter2(execCtx_4.executeQuery(),
								execCtx_4.getFetchSize(), execCtx_4
										.getMaxRows());
					}
					finally
					{
						execCtx_4.releaseStatement();
					}
				}
				rs = iter2_9.getResultSet();
				break;
			// Has the sqlNo 0 binding layout with WIACIEIter0, through profile entry 6.
			case 15:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
				Integer SESSION_ID_15 = (Integer) hostVars[0];
				double WEIGHT_15 = ((Double) hostVars[1]).doubleValue();
				Integer PARTBEGIN_15 = (Integer) hostVars[2];
				Integer PARTEND_15 = (Integer) hostVars[3];
				WIACIEIter0 iter0_15;

				ConnectionContext connCtx_60 = this.sqljCxt;
				if (connCtx_60 == null)
				{
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx_60 = execSQLJCxt;
				if (execCtx_60 == null)
				{
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (execCtx_60)
				{
					RTStatement stmt_60 = execCtx_60.registerStatement(
							connCtx_60,
							WIACIEStaticSQLExecutorImpl_SJProfileKeys
									.getKey(0), 6);
					try
					{
						stmt_60.setIntWrapper(1, SESSION_ID_15);
						stmt_60.setDouble(2, WEIGHT_15);
						stmt_60.setIntWrapper(3, PARTBEGIN_15);
						stmt_60.setIntWrapper(4, PARTEND_15);
						iter0_15 = new WIACIEIter0(execCtx_60.executeQuery(),
								execCtx_60.getFetchSize(), execCtx_60
										.getMaxRows());
					}
					finally
					{
						execCtx_60.releaseStatement();
					}
				}
				rs = iter0_15.getResultSet();
				break;
			// Has the sqlNo 1 binding layout with WIACIEIter1, through profile entry 7.
			case 16:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
				Integer SESSION_ID_16 = (Integer) hostVars[0];
				double WEIGHT_16 = ((Double) hostVars[1]).doubleValue();
				Integer PARTBEGIN_16 = (Integer) hostVars[2];
				Integer PARTEND_16 = (Integer) hostVars[3];
				WIACIEIter1 iter1_16;

				ConnectionContext connCtx_61 = this.sqljCxt;
				if (connCtx_61 == null)
				{
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx_61 = execSQLJCxt;
				if (execCtx_61 == null)
				{
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (execCtx_61)
				{
					RTStatement stmt_61 = execCtx_61.registerStatement(
							connCtx_61,
							WIACIEStaticSQLExecutorImpl_SJProfileKeys
									.getKey(0), 7);
					try
					{
						stmt_61.setIntWrapper(1, SESSION_ID_16);
						stmt_61.setDouble(2, WEIGHT_16);
						stmt_61.setIntWrapper(3, PARTBEGIN_16);
						stmt_61.setIntWrapper(4, PARTEND_16);
						iter1_16 = new WIACIEIter1(execCtx_61.executeQuery(),
								execCtx_61.getFetchSize(), execCtx_61
										.getMaxRows());
					}
					finally
					{
						execCtx_61.releaseStatement();
					}
				}
				rs = iter1_16.getResultSet();
				break;
			// Has the sqlNo 0 binding layout with WIACIEIter0, through profile entry 8.
			case 17:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
				Integer SESSION_ID_17 = (Integer) hostVars[0];
				double WEIGHT_17 = ((Double) hostVars[1]).doubleValue();
				Integer PARTBEGIN_17 = (Integer) hostVars[2];
				Integer PARTEND_17 = (Integer) hostVars[3];
				WIACIEIter0 iter0_17;

				ConnectionContext connCtx_70 = this.sqljCxt;
				if (connCtx_70 == null)
				{
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx_70 = execSQLJCxt;
				if (execCtx_70 == null)
				{
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (execCtx_70)
				{
					RTStatement stmt_70 = execCtx_70.registerStatement(
							connCtx_70,
							WIACIEStaticSQLExecutorImpl_SJProfileKeys
									.getKey(0), 8);
					try
					{
						stmt_70.setIntWrapper(1, SESSION_ID_17);
						stmt_70.setDouble(2, WEIGHT_17);
						stmt_70.setIntWrapper(3, PARTBEGIN_17);
						stmt_70.setIntWrapper(4, PARTEND_17);
						iter0_17 = new WIACIEIter0(execCtx_70.executeQuery(),
								execCtx_70.getFetchSize(), execCtx_70
										.getMaxRows());
					}
					finally
					{
						execCtx_70.releaseStatement();
					}
				}
				rs = iter0_17.getResultSet();
				break;
			// Has the sqlNo 1 binding layout with WIACIEIter1, through profile entry 9.
			case 18:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
				Integer SESSION_ID_18 = (Integer) hostVars[0];
				double WEIGHT_18 = ((Double) hostVars[1]).doubleValue();
				Integer PARTBEGIN_18 = (Integer) hostVars[2];
				Integer PARTEND_18 = (Integer) hostVars[3];
				WIACIEIter1 iter1_18;

				ConnectionContext connCtx_71 = this.sqljCxt;
				if (connCtx_71 == null)
				{
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx_71 = execSQLJCxt;
				if (execCtx_71 == null)
				{
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (execCtx_71)
				{
					RTStatement stmt_71 = execCtx_71.registerStatement(
							connCtx_71,
							WIACIEStaticSQLExecutorImpl_SJProfileKeys
									.getKey(0), 9);
					try
					{
						stmt_71.setIntWrapper(1, SESSION_ID_18);
						stmt_71.setDouble(2, WEIGHT_18);
						stmt_71.setIntWrapper(3, PARTBEGIN_18);
						stmt_71.setIntWrapper(4, PARTEND_18);
						iter1_18 = new WIACIEIter1(execCtx_71.executeQuery(),
								execCtx_71.getFetchSize(), execCtx_71
										.getMaxRows());
					}
					finally
					{
						execCtx_71.releaseStatement();
					}
				}
				rs = iter1_18.getResultSet();
				break;
			// The statement for profile entry 10 has eight markers. The same four values are bound
			// twice, at markers 1 to 4 and again at 5 to 8, so hostVars still holds only four
			// entries.
			case 19:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
				Integer SESSION_ID_19 = (Integer) hostVars[0];
				double MEDIUM_WEIGHT_19 = ((Double) hostVars[1]).doubleValue();
				Integer PARTBEGIN_19 = (Integer) hostVars[2];
				Integer PARTEND_19 = (Integer) hostVars[3];
				WIACIEIter0 iter0_19;

				ConnectionContext connCtx_80 = this.sqljCxt;
				if (connCtx_80 == null)
				{
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx_80 = execSQLJCxt;
				if (execCtx_80 == null)
				{
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (execCtx_80)
				{
					RTStatement stmt_80 = execCtx_80.registerStatement(
							connCtx_80,
							WIACIEStaticSQLExecutorImpl_SJProfileKeys
									.getKey(0), 10);
					try
					{
						stmt_80.setIntWrapper(1, SESSION_ID_19);
						stmt_80.setDouble(2, MEDIUM_WEIGHT_19);
						stmt_80.setIntWrapper(3, PARTBEGIN_19);
						stmt_80.setIntWrapper(4, PARTEND_19);
						// The second binding of the same four values starts here at marker 5.
						stmt_80.setIntWrapper(5, SESSION_ID_19);
						stmt_80.setDouble(6, MEDIUM_WEIGHT_19);
						stmt_80.setIntWrapper(7, PARTBEGIN_19);
						stmt_80.setIntWrapper(8, PARTEND_19);
						iter0_19 = new WIACIEIter0(execCtx_80.executeQuery(),
								execCtx_80.getFetchSize(), execCtx_80
										.getMaxRows());
					}
					finally
					{
						execCtx_80.releaseStatement();
					}
				}
				rs = iter0_19.getResultSet();
				break;
			// Uses the same double binding as sqlNo 19, with the second value read as HIGH_WEIGHT,
			// the result read through WIACIEIter1, and profile entry 11.
			case 20:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
				Integer SESSION_ID_20 = (Integer) hostVars[0];
				double HIGH_WEIGHT_20 = ((Double) hostVars[1]).doubleValue();
				Integer PARTBEGIN_20 = (Integer) hostVars[2];
				Integer PARTEND_20 = (Integer) hostVars[3];
				WIACIEIter1 iter1_20;

				ConnectionContext connCtx_81 = this.sqljCxt;
				if (connCtx_81 == null)
				{
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx_81 = execSQLJCxt;
				if (execCtx_81 == null)
				{
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (execCtx_81)
				{
					RTStatement stmt_81 = execCtx_81.registerStatement(
							connCtx_81,
							WIACIEStaticSQLExecutorImpl_SJProfileKeys
									.getKey(0), 11);
					try
					{
						stmt_81.setIntWrapper(1, SESSION_ID_20);
						stmt_81.setDouble(2, HIGH_WEIGHT_20);
						stmt_81.setIntWrapper(3, PARTBEGIN_20);
						stmt_81.setIntWrapper(4, PARTEND_20);
						stmt_81.setIntWrapper(5, SESSION_ID_20);
						stmt_81.setDouble(6, HIGH_WEIGHT_20);
						stmt_81.setIntWrapper(7, PARTBEGIN_20);
						stmt_81.setIntWrapper(8, PARTEND_20);
						iter1_20 = new WIACIEIter1(execCtx_81.executeQuery(),
								execCtx_81.getFetchSize(), execCtx_81
										.getMaxRows());
					}
					finally
					{
						execCtx_81.releaseStatement();
					}
				}
				rs = iter1_20.getResultSet();
				break;
			// Has the sqlNo 19 layout, with each value bound at two markers, through profile entry
			// 12 and a WIACIEIter0.
			case 21:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
				Integer SESSION_ID_21 = (Integer) hostVars[0];
				double MEDIUM_WEIGHT_21 = ((Double) hostVars[1]).doubleValue();
				Integer PARTBEGIN_21 = (Integer) hostVars[2];
				Integer PARTEND_21 = (Integer) hostVars[3];
				WIACIEIter0 iter0_21;

				ConnectionContext connCtx_90 = this.sqljCxt;
				if (connCtx_90 == null)
				{
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx_90 = execSQLJCxt;
				if (execCtx_90 == null)
				{
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (execCtx_90)
				{
					RTStatement stmt_90 = execCtx_90.registerStatement(
							connCtx_90,
							WIACIEStaticSQLExecutorImpl_SJProfileKeys
									.getKey(0), 12);
					try
					{
						stmt_90.setIntWrapper(1, SESSION_ID_21);
						stmt_90.setDouble(2, MEDIUM_WEIGHT_21);
						stmt_90.setIntWrapper(3, PARTBEGIN_21);
						stmt_90.setIntWrapper(4, PARTEND_21);
						stmt_90.setIntWrapper(5, SESSION_ID_21);
						stmt_90.setDouble(6, MEDIUM_WEIGHT_21);
						stmt_90.setIntWrapper(7, PARTBEGIN_21);
						stmt_90.setIntWrapper(8, PARTEND_21);
						iter0_21 = new WIACIEIter0(execCtx_90.executeQuery(),
								execCtx_90.getFetchSize(), execCtx_90
										.getMaxRows());
					}
					finally
					{
						execCtx_90.releaseStatement();
					}
				}
				rs = iter0_21.getResultSet();
				break;
			// Has the sqlNo 20 layout, with each value bound at two markers, through profile entry
			// 13 and a WIACIEIter1.
			case 22:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
				Integer SESSION_ID_22 = (Integer) hostVars[0];
				double HIGH_WEIGHT_22 = ((Double) hostVars[1]).doubleValue();
				Integer PARTBEGIN_22 = (Integer) hostVars[2];
				Integer PARTEND_22 = (Integer) hostVars[3];
				WIACIEIter1 iter1_22;

				ConnectionContext connCtx_91 = this.sqljCxt;
				if (connCtx_91 == null)
				{
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx_91 = execSQLJCxt;
				if (execCtx_91 == null)
				{
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (execCtx_91)
				{
					RTStatement stmt_91 = execCtx_91.registerStatement(
							connCtx_91,
							WIACIEStaticSQLExecutorImpl_SJProfileKeys
									.getKey(0), 13);
					try
					{
						stmt_91.setIntWrapper(1, SESSION_ID_22);
						stmt_91.setDouble(2, HIGH_WEIGHT_22);
						stmt_91.setIntWrapper(3, PARTBEGIN_22);
						stmt_91.setIntWrapper(4, PARTEND_22);
						stmt_91.setIntWrapper(5, SESSION_ID_22);
						stmt_91.setDouble(6, HIGH_WEIGHT_22);
						stmt_91.setIntWrapper(7, PARTBEGIN_22);
						stmt_91.setIntWrapper(8, PARTEND_22);
						iter1_22 = new WIACIEIter1(execCtx_91.executeQuery(),
								execCtx_91.getFetchSize(), execCtx_91
										.getMaxRows());
					}
					finally
					{
						execCtx_91.releaseStatement();
					}
				}
				rs = iter1_22.getResultSet();
				break;
			// This query takes no weight. hostVars holds SESSION_ID, PARTBEGIN and PARTEND at
			// positions 0 to 2, bound to markers 1 to 3 of profile entry 14.
			case 26:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
				Integer SESSION_ID_26 = (Integer) hostVars[0];
				Integer PARTBEGIN_26 = (Integer) hostVars[1];
				Integer PARTEND_26 = (Integer) hostVars[2];
				WIACIEIter0 iter0_26;

				ConnectionContext connCtx_100 = this.sqljCxt;
				if (connCtx_100 == null)
				{
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx_100 = execSQLJCxt;
				if (execCtx_100 == null)
				{
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (execCtx_100)
				{
					RTStatement stmt_100 = execCtx_100.registerStatement(
							connCtx_100,
							WIACIEStaticSQLExecutorImpl_SJProfileKeys
									.getKey(0), 14);
					try
					{
						stmt_100.setIntWrapper(1, SESSION_ID_26);
						stmt_100.setIntWrapper(2, PARTBEGIN_26);
						stmt_100.setIntWrapper(3, PARTEND_26);
						iter0_26 = new WIACIEIter0(execCtx_100.executeQuery(),
								execCtx_100.getFetchSize(), execCtx_100
										.getMaxRows());
					}
					finally
					{
						execCtx_100.releaseStatement();
					}
				}
				rs = iter0_26.getResultSet();
				break;
			// Takes the same three values as sqlNo 26, through profile entry 15 and a WIACIEIter1.
			case 27:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
				Integer SESSION_ID_27 = (Integer) hostVars[0];
				Integer PARTBEGIN_27 = (Integer) hostVars[1];
				Integer PARTEND_27 = (Integer) hostVars[2];
				WIACIEIter1 iter1_27;

				ConnectionContext connCtx_101 = this.sqljCxt;
				if (connCtx_101 == null)
				{
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx_101 = execSQLJCxt;
				if (execCtx_101 == null)
				{
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (execCtx_101)
				{
					RTStatement stmt_101 = execCtx_101.registerStatement(
							connCtx_101,
							WIACIEStaticSQLExecutorImpl_SJProfileKeys
									.getKey(0), 15);
					try
					{
						stmt_101.setIntWrapper(1, SESSION_ID_27);
						stmt_101.setIntWrapper(2, PARTBEGIN_27);
						stmt_101.setIntWrapper(3, PARTEND_27);
						iter1_27 = new WIACIEIter1(execCtx_101.executeQuery(),
								execCtx_101.getFetchSize(), execCtx_101
										.getMaxRows());
					}
					finally
					{
						execCtx_101.releaseStatement();
					}
				}
				rs = iter1_27.getResultSet();
				break;
			// Takes three values again, but the statement of profile entry 16 has eight markers:
			// SESSION_ID fills markers 1 to 6, and PARTBEGIN and PARTEND fill 7 and 8.
			case 28:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
				Integer SESSION_ID_28 = (Integer) hostVars[0];
				Integer PARTBEGIN_28 = (Integer) hostVars[1];
				Integer PARTEND_28 = (Integer) hostVars[2];
				WIACIEIter28 iter28_28;

				ConnectionContext connCtx_110 = this.sqljCxt;
				if (connCtx_110 == null)
				{
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx_110 = execSQLJCxt;
				if (execCtx_110 == null)
				{
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (execCtx_110)
				{
					RTStatement stmt_110 = execCtx_110.registerStatement(
							connCtx_110,
							WIACIEStaticSQLExecutorImpl_SJProfileKeys
									.getKey(0), 16);
					try
					{
						// Every marker must be bound, so the six SESSION_ID bindings cannot be
						// merged into one even though they carry the same value.
						stmt_110.setIntWrapper(1, SESSION_ID_28);
						stmt_110.setIntWrapper(2, SESSION_ID_28);
						stmt_110.setIntWrapper(3, SESSION_ID_28);
						stmt_110.setIntWrapper(4, SESSION_ID_28);
						stmt_110.setIntWrapper(5, SESSION_ID_28);
						stmt_110.setIntWrapper(6, SESSION_ID_28);
						stmt_110.setIntWrapper(7, PARTBEGIN_28);
						stmt_110.setIntWrapper(8, PARTEND_28);
						iter28_28 = new WIACIEIter28(execCtx_110
								.executeQuery(), execCtx_110.getFetchSize(),
								execCtx_110.getMaxRows());
					}
					finally
					{
						execCtx_110.releaseStatement();
					}
				}
				rs = iter28_28.getResultSet();
				break;
			// Takes four values for the ten markers of profile entry 17: SESSION_ID at 1 to 7, the
			// Double weight at 8 through setDoubleWrapper, then PARTBEGIN at 9 and PARTEND at 10.
			case 29:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
				Integer SESSION_ID_29 = (Integer) hostVars[0];
				Double WEIGHT_29 = (Double) hostVars[1];
				Integer PARTBEGIN_29 = (Integer) hostVars[2];
				Integer PARTEND_29 = (Integer) hostVars[3];
				WIACIEIter28 iter28_29;

				ConnectionContext connCtx_29 = this.sqljCxt;
				if (connCtx_29 == null)
				{
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx_29 = execSQLJCxt;
				if (execCtx_29 == null)
				{
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (execCtx_29)
				{
					RTStatement stmt_29 = execCtx_29.registerStatement(
							connCtx_29,
							WIACIEStaticSQLExecutorImpl_SJProfileKeys
									.getKey(0), 17);
					try
					{
						stmt_29.setIntWrapper(1, SESSION_ID_29);
						stmt_29.setIntWrapper(2, SESSION_ID_29);
						stmt_29.setIntWrapper(3, SESSION_ID_29);
						stmt_29.setIntWrapper(4, SESSION_ID_29);
						stmt_29.setIntWrapper(5, SESSION_ID_29);
						stmt_29.setIntWrapper(6, SESSION_ID_29);
						stmt_29.setIntWrapper(7, SESSION_ID_29);
						stmt_29.setDoubleWrapper(8, WEIGHT_29);
						stmt_29.setIntWrapper(9, PARTBEGIN_29);
						stmt_29.setIntWrapper(10, PARTEND_29);
						iter28_29 = new WIACIEIter28(execCtx_29
								.executeQuery(), execCtx_29.getFetchSize(),
								execCtx_29.getMaxRows());
					}
					finally
					{
						execCtx_29.releaseStatement();
					}
				}
				rs = iter28_29.getResultSet();
				break;
			// Like sqlNo 28 with one more session marker: SESSION_ID at 1 to 7, PARTBEGIN at 8 and
			// PARTEND at 9, in profile entry 18.
			case 30:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
				Integer SESSION_ID_30 = (Integer) hostVars[0];
				Integer PARTBEGIN_30 = (Integer) hostVars[1];
				Integer PARTEND_30 = (Integer) hostVars[2];
				WIACIEIter28 iter28_30;

				ConnectionContext connCtx_120 = this.sqljCxt;
				if (connCtx_120 == null)
				{
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx_120 = execSQLJCxt;
				if (execCtx_120 == null)
				{
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (execCtx_120)
				{
					RTStatement stmt_120 = execCtx_120.registerStatement(
							connCtx_120,
							WIACIEStaticSQLExecutorImpl_SJProfileKeys
									.getKey(0), 18);
					try
					{
						stmt_120.setIntWrapper(1, SESSION_ID_30);
						stmt_120.setIntWrapper(2, SESSION_ID_30);
						stmt_120.setIntWrapper(3, SESSION_ID_30);
						stmt_120.setIntWrapper(4, SESSION_ID_30);
						stmt_120.setIntWrapper(5, SESSION_ID_30);
						stmt_120.setIntWrapper(6, SESSION_ID_30);
						stmt_120.setIntWrapper(7, SESSION_ID_30);
						stmt_120.setIntWrapper(8, PARTBEGIN_30);
						stmt_120.setIntWrapper(9, PARTEND_30);
						iter28_30 = new WIACIEIter28(execCtx_120
								.executeQuery(), execCtx_120.getFetchSize(),
								execCtx_120.getMaxRows());
					}
					finally
					{
						execCtx_120.releaseStatement();
					}
				}
				rs = iter28_30.getResultSet();
				break;
			// Uses the same ten-marker layout as sqlNo 29, through profile entry 19 and a
			// WIACIEIter28.
			case 32:
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
				Integer SESSION_ID_32 = (Integer) hostVars[0];
				Double WEIGHT_32 = (Double) hostVars[1];
				Integer PARTBEGIN_32 = (Integer) hostVars[2];
				Integer PARTEND_32 = (Integer) hostVars[3];
				WIACIEIter28 iter28_32;

				ConnectionContext connCtx_210 = this.sqljCxt;
				if (connCtx_210 == null)
				{
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx_210 = execSQLJCxt;
				if (execCtx_210 == null)
				{
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (execCtx_210)
				{
					RTStatement stmt_210 = execCtx_210.registerStatement(
							connCtx_210,
							WIACIEStaticSQLExecutorImpl_SJProfileKeys
									.getKey(0), 19);
					try
					{
						stmt_210.setIntWrapper(1, SESSION_ID_32);
						stmt_210.setIntWrapper(2, SESSION_ID_32);
						stmt_210.setIntWrapper(3, SESSION_ID_32);
						stmt_210.setIntWrapper(4, SESSION_ID_32);
						stmt_210.setIntWrapper(5, SESSION_ID_32);
						stmt_210.setIntWrapper(6, SESSION_ID_32);
						stmt_210.setIntWrapper(7, SESSION_ID_32);
						stmt_210.setDoubleWrapper(8, WEIGHT_32);
						stmt_210.setIntWrapper(9, PARTBEGIN_32);
						stmt_210.setIntWrapper(10, PARTEND_32);
						iter28_32 = new WIACIEIter28(execCtx_210
								.executeQuery(), execCtx_210.getFetchSize(),
								execCtx_210.getMaxRows());
					}
					finally
					{
						execCtx_210.releaseStatement();
					}
				}
				rs = iter28_32.getResultSet();
				break;
		}

	}

	/**
	 * 
	 * The method used to execute query statement:
	 * 
	 * 1.check the static sql number and input host variable parameters; 2.check
	 * the client reroute exception; 3.execute query statement
	 * 
	 * 
	 */
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException, OSCSQLException
	{
		String methodName = "executeQuery(int sqlNo, Object[] hostVar)";

		// Validation comes before tracing because the trace text reads sqls[sqlNo], which needs
		// sqlNo below size.
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);
		if (DAConst.isTraceEnabled())
		{
			DAConst.entryTraceOnly(className, methodName,
					"Starts to execute the SQL statement:\n" + sqls[sqlNo]
							+ ". Parameters: " + getArrayString(hostVars)
							+ ". Parameter types: "
							+ getArrayString(hostVarTypes));
		}
		checkConditions(sqls[sqlNo], SELECT);

		try
		{
			// On success the body has stored the new result set in rs, and the method returns it
			// below.
			executeQueryBody(sqlNo, hostVarTypes, hostVars);
		}
		catch (SQLException sqlEx)
		{
			// Only a -4498 client reroute exception is retried once; anything else is wrapped and thrown.
			if (sqlEx.getErrorCode() != -4498
					|| !DSOECommon.isClientRerouteException(sqlEx.getClass()
							.toString()))
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Fails to execute the SQL statement.");
				}
				// The wrapper keeps the original SQLException with its error code and SQL state,
				// so callers can still inspect the database error.
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
						sqlEx.getErrorCode(), sqlEx.getSQLState());
			}
			// Reaching this point means the error was the -4498 client reroute case. The body runs
			// once more on the same contexts, and a second failure of any kind is wrapped without
			// another retry.
			if (DAConst.isTraceEnabled())
			{
				DAConst.traceOnly(className, methodName,
						"meet -4498 error, re-run the statement");
			}
			try
			{
				executeQueryBody(sqlNo, hostVarTypes, hostVars);
			}
			catch (SQLException e)
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.exceptionTraceOnly(e, className, methodName,
							"Fails to execute the SQL statement.");
				}
				throw new OSCSQLException(e, new OSCMessage("04010201"), e
						.getErrorCode(), e.getSQLState());
			}
		}
		if (DAConst.isTraceEnabled())
		{
			DAConst.exitTraceOnly(className, methodName,
					"Succeeds to execute the SQL statement.");
		}
		// Returns the field itself, so this same object is what close() closes later.
		return this.rs;
	}

	/**
	 * Runs one update statement, for sqlNo 4 or 31, and returns the count read afterwards from the
	 * execution context. The -1 is only a starting value, because getUpdateCount always replaces
	 * it.
	 */
	private int executeUpdateBody(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws SQLException, OSCSQLException
	{

		int retValue = -1;

		// Uses the same lazy setup as the query body. Both bodies share the two context fields, so
		// queries and updates run on one execution context.
		if (sqljCxt == null)
		{
			this.sqljCxt = new WIACIESQLJContext(this.connection);
		}
		if (execSQLJCxt == null)
		{
			execSQLJCxt = sqljCxt.getExecutionContext();
		}

		// Other numbers match no case. No statement runs, and the count read below is whatever the
		// context holds from its previous statement.
		switch (sqlNo)
		{
			case 4:
				// hostVars holds INDEXES_ID, SESSION_ID, OLD_INDEXES_ID and TAB_REF_ID in that
				// order, each bound as an Integer to markers 1 to 4 of profile entry 20.
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
				Integer INDEXES_ID = (Integer) hostVars[0];
				Integer SESSION_ID = (Integer) hostVars[1];
				Integer OLD_INDEXES_ID = (Integer) hostVars[2];
				Integer TAB_REF_ID = (Integer) hostVars[3];

				ConnectionContext connCtx = this.sqljCxt;
				if (connCtx == null)
				{
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null)
				{
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (execCtx)
				{
					RTStatement stmt = execCtx.registerStatement(connCtx,
							WIACIEStaticSQLExecutorImpl_SJProfileKeys
									.getKey(0), 20);
					try
					{
						stmt.setIntWrapper(1, INDEXES_ID);
						stmt.setIntWrapper(2, SESSION_ID);
						stmt.setIntWrapper(3, OLD_INDEXES_ID);
						stmt.setIntWrapper(4, TAB_REF_ID);
						// The statement runs here, but its row count is read after the switch
						// rather than here.
						execCtx.executeUpdate();
					}
					finally
					{
						execCtx.releaseStatement();
					}
				}
				break;
			case 31:
				// The first value is a String bound with setString, followed by three Integers,
				// for profile entry 21. A non-String at position 0 throws ClassCastException.
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
				String TYPE = (String) hostVars[0];
				Integer SESSION_ID_31 = (Integer) hostVars[1];
				Integer INDEXES_ID_31 = (Integer) hostVars[2];
				Integer TAB_REF_ID_31 = (Integer) hostVars[3];

				ConnectionContext connCtx_31 = this.sqljCxt;
				if (connCtx_31 == null)
				{
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				ExecutionContext execCtx_31 = execSQLJCxt;
				if (execCtx_31 == null)
				{
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (execCtx_31)
				{
					RTStatement stmt_31 = execCtx_31.registerStatement(
							connCtx_31,
							WIACIEStaticSQLExecutorImpl_SJProfileKeys
									.getKey(0), 21);
					try
					{
						stmt_31.setString(1, TYPE);
						stmt_31.setIntWrapper(2, SESSION_ID_31);
						stmt_31.setIntWrapper(3, INDEXES_ID_31);
						stmt_31.setIntWrapper(4, TAB_REF_ID_31);
						execCtx_31.executeUpdate();
					}
					finally
					{
						execCtx_31.releaseStatement();
					}
				}
				break;
		}

		// The count can be read from the shared context after release because the context keeps
		// the result of the last statement it ran.
		retValue = execSQLJCxt.getUpdateCount();

		return retValue;
	}

	/**
	 * Follows executeQuery step for step, but passes NON_SELECT to checkConditions and returns the
	 * row count from executeUpdateBody.
	 */
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException, OSCSQLException
	{
		String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

		checkInputGeneral(sqlNo, hostVarTypes, hostVars);
		if (DAConst.isTraceEnabled())
		{
			DAConst.entryTraceOnly(className, methodName,
					"Starts to execute the SQL statement:\n" + sqls[sqlNo]
							+ ". Parameters: " + getArrayString(hostVars)
							+ ". Parameter types: "
							+ getArrayString(hostVarTypes));
		}
		checkConditions(sqls[sqlNo], NON_SELECT);

		// The body's count replaces -1 on every path that returns normally, whether the first run
		// or the retry succeeds.
		int retValue = -1;

		try
		{
			retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
		}
		catch (SQLException sqlEx)
		{
			// Uses the same rule as executeQuery: only an error with code -4498 whose class is
			// recognised as a client reroute exception earns one retry.
			if (sqlEx.getErrorCode() != -4498
					|| !DSOECommon.isClientRerouteException(sqlEx.getClass()
							.toString()))
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Fails to execute the SQL statement.");
				}
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
						sqlEx.getErrorCode(), sqlEx.getSQLState());
			}
			if (DAConst.isTraceEnabled())
			{
				DAConst.traceOnly(className, methodName,
						"meet -4498 error, re-run the statement");
			}
			try
			{
				retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
			}
			catch (SQLException e)
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.exceptionTraceOnly(e, className, methodName,
							"Fails to execute the SQL statement.");
				}
				throw new OSCSQLException(e, new OSCMessage("04010201"), e
						.getErrorCode(), e.getSQLState());
			}
		}

		if (DAConst.isTraceEnabled())
		{
			DAConst.exitTraceOnly(className, methodName,
					"Succeeds to execute the SQL statement.");
		}
		return retValue;
	}

	/**
	 * Stored procedures are not supported here. Every call throws UnsupportedOperationException
	 * without touching the contexts.
	 */
	public ResultSet executeStroredProcedure(int sqlNo,
			ParaType[] inParaTypes, Object[] inParas, ParaType[] outParaTypes,
			Object[] outParas) throws ConnectionFailException, OSCSQLException
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Queues one execution per row of hostVars and sends them all in one batch. hostVars is a flat
	 * array: with a hostVarTypes of length 5 and a hostVars of length 15, batchLength is 5 and
	 * batchCount is 3, so row 1 reads positions 5 to 9.
	 */
	private void executeBatchUpdateBody(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws SQLException, OSCSQLException
	{

		// Builds the contexts the same way as the other bodies before changing the batching mode
		// of the shared execution context.
		if (sqljCxt == null)
		{
			this.sqljCxt = new WIACIESQLJContext(this.connection);
		}
		if (execSQLJCxt == null)
		{
			execSQLJCxt = sqljCxt.getExecutionContext();
		}
		// Batching is switched on before the try. From here on, each executeUpdate on this context
		// adds to the batch instead of being sent, and the finally below switches it off again.
		execSQLJCxt.setBatching(true);
		try
		{
		// hostVarTypes gives the number of values per row, not one type per value. An empty array
		// makes the division throw ArithmeticException, and leftover values that do not fill a row
		// are ignored: 17 values at 5 per row give 3 rows.
		int batchLength = hostVarTypes.length;
		int batchCount = hostVars.length / batchLength;

		switch (sqlNo)
		{
			// Only sqlNo 5 has a case. Any other number queues nothing before executeBatch is
			// called.
			case 5:
				for (int i = 0; i < batchCount; i++)
				{
					// Each row holds SESSION_ID, INDEX_ID, COLUMN_ID, SEQUENCE and ORDER at
					// offsets 0 to 4. The four Integers are unboxed, so a null among them throws
					// NullPointerException.
					int SESSION_ID = ((Integer) hostVars[i * batchLength + 0])
							.intValue();
					int INDEX_ID = ((Integer) hostVars[i * batchLength + 1])
							.intValue();
					int COLUMN_ID = ((Integer) hostVars[i * batchLength + 2])
							.intValue();
					int SEQUENCE = ((Integer) hostVars[i * batchLength + 3])
							.intValue();
					String ORDER = (String) hostVars[i * batchLength + 4];

					ConnectionContext connCtx = this.sqljCxt;
					if (connCtx == null)
					{
						RuntimeRefErrors.raise_NULL_CONN_CTX();
					}
					ExecutionContext execCtx = execSQLJCxt;
					if (execCtx == null)
					{
						RuntimeRefErrors.raise_NULL_EXEC_CTX();
					}
					// The lock and the registration are repeated for each row. Each registration
					// binds its row, and releaseStatement frees the context for the next row.
					synchronized (execCtx)
					{
						RTStatement stmt = execCtx.registerStatement(connCtx,
								WIACIEStaticSQLExecutorImpl_SJProfileKeys
										.getKey(0), 22);
						try
						{
							stmt.setInt(1, SESSION_ID);
							stmt.setInt(2, INDEX_ID);
							stmt.setInt(3, COLUMN_ID);
							stmt.setInt(4, SEQUENCE);
							stmt.setString(5, ORDER);
							// With batching on, this call queues the row under profile entry 22
							// instead of running it at once.
							execCtx.executeUpdate();
						}
						finally
						{
							execCtx.releaseStatement();
						}
					}
				}
				break;
		}

		// All queued rows are sent together here. Batching is switched off afterwards, even when a
		// row or the send fails, so the next non-batch statement on this context runs immediately.
		execSQLJCxt.executeBatch();
		}
		finally
		{
			execSQLJCxt.setBatching(false);
		}
	}

	/**
	 * Input checks and checkConditions are not called here, so a null array or a wrong value type
	 * fails inside the body. Exceptions other than SQLException, such as ClassCastException, pass
	 * out unwrapped.
	 */
	public void executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws ConnectionFailException, OSCSQLException
	{
		String methodName = "executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

		DAConst.entryTraceOnly(className, methodName,
				"Starts to execute the SQL statement:\n"
						+ WIACIESQLs.getSQL(sqlNo) + ". Parameters: "
						+ getArrayString(hostVars) + ". Parameter types: "
						+ getArrayString(hostVarTypes));

		try
		{
			executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
		}
		catch (SQLException sqlEx)
		{
			// A retry reruns the whole body, so every row is queued and sent again from row 0, not
			// only the rows after the failure.
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon.isClientRerouteException(sqlEx.getClass()
							.toString()))
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.traceOnly(className, methodName,
							"sqlEx.getErrorCode() == -4498, re-run the statement");
				}
				try
				{
					executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
				}
				catch (SQLException e)
				{
					if (DAConst.isTraceEnabled())
					{
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement.");
					}
					throw new OSCSQLException(e, new OSCMessage("04010201"), e
							.getErrorCode(), e.getSQLState());
				}
			}
			else
			{
				// The client reroute error may be chained as the next exception.
				SQLException nextSQLEx = sqlEx.getNextException();
				// With no chained exception there is nothing more to test for a reroute, so the
				// error is wrapped at once.
				if (nextSQLEx == null)
				{
					if (DAConst.isTraceEnabled())
					{
						DAConst
								.exceptionTraceOnly(sqlEx, className,
										methodName,
										"Fails to execute the SQL statement.");
					}
					throw new OSCSQLException(sqlEx,
							new OSCMessage("04010201"), sqlEx.getErrorCode(),
							sqlEx.getSQLState());
				}
				// The chained exception gets the same -4498 and class test as the top one. If it
				// passes, the batch runs once more.
				if (nextSQLEx.getErrorCode() == -4498
						&& DSOECommon.isClientRerouteException(nextSQLEx
								.getClass().toString()))
				{
					if (DAConst.isTraceEnabled())
					{
						DAConst
								.traceOnly(className, methodName,
										"nextSQLEx.getErrorCode() == -4498, re-run the statement");
					}
					try
					{
						executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
					}
					catch (SQLException e)
					{
						if (DAConst.isTraceEnabled())
						{
							DAConst
									.exceptionTraceOnly(e, className,
											methodName,
											"Fails to execute the SQL statement.");
						}
						throw new OSCSQLException(e, new OSCMessage(
								"04010201"), e.getErrorCode(), e.getSQLState());
					}
				}
				else
				{
					if (DAConst.isTraceEnabled())
					{
						DAConst.exceptionTraceOnly(sqlEx, className,
								methodName,
								"Fails to execute the SQL statement.");
					}
					// The wrapper carries the top exception, not the chained one that was tested.
					throw new OSCSQLException(sqlEx,
							new OSCMessage("04010201"), sqlEx.getErrorCode(),
							sqlEx.getSQLState());
				}
			}
		}
		DAConst.exitTraceOnly(className, methodName,
				"Succeeds to execute the SQL statement.");
	}

	/**
	 * Asks the execution context of the last statement for a further result set. Returns null when
	 * no statement has run since construction or close(), or when the context reports no more
	 * result sets.
	 */
	public ResultSet getNextResultSet() throws OSCSQLException
	{
		String methodName = "getNextResultSet()";
		if (DAConst.isTraceEnabled())
		{
			DAConst.entryTraceOnly(className, methodName, "");
		}

		java.sql.ResultSet retValue = null;
		try
		{
			if (this.execSQLJCxt != null)
			{
				// rs takes the returned value even when it is null, so after the last result set
				// has been read, close() finds nothing to close.
				if ((rs = execSQLJCxt.getNextResultSet()) != null)
				{
					retValue = rs;
				}
			}
		}
		catch (java.sql.SQLException sqlEx)
		{
			if (DAConst.isTraceEnabled())
			{
				DAConst.traceOnly(className, methodName,
						"Fails to get more ResultSet.");
			}
			// A failure is wrapped with the database error code and SQL state, as in the execute
			// methods.
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx
					.getErrorCode(), sqlEx.getSQLState());
		}
		if (DAConst.isTraceEnabled())
		{
			DAConst.exitTraceOnly(className, methodName, "");
		}
		return retValue;
	}

	/**
	 * Closes the last result set and drops the connection and both contexts. The connection itself
	 * is only unreferenced, not closed. A failure to close the result set is logged and never
	 * thrown.
	 */
	public void close()
	{
		String methodName = "close()";
		if (DAConst.isTraceEnabled())
		{
			DAConst.entryTraceOnly(className, methodName,
					"Starts to close the SQL executor.");
		}

		try
		{
			if (rs != null)
			{
				rs.close();
			}
		}
		catch (SQLException sqlEx)
		{
			if (DAConst.isTraceEnabled())
			{
				DAConst.exceptionTraceOnly(sqlEx, className, methodName,
						"Fails to close SQL executor.");
			}
			// The warning is written when either tracing or logging is on, so the failure is
			// recorded even with tracing off.
			if (DAConst.isTraceEnabled() || DAConst.isLogEnabled())
			{
				DAConst.warningLogTrace(className, methodName,
						"Fails to close SQL executor.");
			}
		}
		finally
		{
			// These are cleared in finally, so the executor is reset even when rs.close() fails.
			// The next execution builds the contexts from this.connection, which stays null until
			// setConnection assigns one.
			rs = null;
			this.connection = null;
			this.sqljCxt = null;
			this.execSQLJCxt = null;
		}
		if (DAConst.isTraceEnabled())
		{
			DAConst.exitTraceOnly(className, methodName,
					"Succeeds to close the SQL executor.");
		}
	}

	//check the sqlNo and the lengths of hostVars and hostVarTypes
	private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws OSCSQLException
	{
		String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

		// sqlNo must be below the number of statement texts. With 10 texts, sqlNo 10 is rejected
		// and 9 passes.
		if (sqlNo >= size)
		{
			if (DAConst.isTraceEnabled())
			{
				DAConst
						.traceOnly(
								className,
								methodName,
								"SQL number exceeds the number of SQLs in the static SQL executor.sqlNo is: "
										+ sqlNo);
			}
			throw new OSCSQLException(null, new OSCMessage("04010203"));
		}
		// Lengths are compared only when both arrays are present. A null in either one passes here
		// and is caught by checkInputSpecial inside the body.
		if (hostVars != null)
		{
			if (hostVarTypes != null)
			{
				// For example, four values with three types fail with message 04010204.
				if (hostVars.length != hostVarTypes.length)
				{
					if (DAConst.isTraceEnabled())
					{
						DAConst
								.traceOnly(className, methodName,
										"Fails to execute the SQL statement.Length of input parameters and parameter types are not same");
					}
					throw new OSCSQLException(null, new OSCMessage("04010204"));
				}
			}

		}
		// Every failure throws, so the returned true carries no information and callers ignore it.
		return true;

	}

	/**
	 * Called at the start of each case in the query and update bodies. It rejects a null hostVars
	 * or hostVarTypes, which the general check lets through, with message 04010206, and otherwise
	 * returns true.
	 */
	private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars, int hostVarnumber) throws OSCSQLException
	{
		String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";

		if (hostVars == null || hostVarTypes == null)
		{
			if (DAConst.isTraceEnabled())
			{
				DAConst
						.traceOnly(className, methodName,
								"Fails to execute the SQL statement.The parameter, which should not be null, is null.");
			}
			throw new OSCSQLException(null, new OSCMessage("04010206"));
		}
		return true;
	}
}
