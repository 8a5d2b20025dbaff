/*
 * Runs a fixed set of pre-bound SQLJ queries, each chosen by an integer statement number, over a
 * JDBC connection, and hands back the resulting JDBC result set. executeQuery and executeUpdate
 * first run general input checks. They then call a body method that lazily builds one SQLJ
 * connection context and its execution context, which are kept in fields and reused by every later
 * call. executeQueryBody checks the host-variable count for the chosen number, binds the values in
 * order, runs the registered statement under a lock on the execution context, and stores the
 * result in the shared rs field. A failure whose SQL code is -4498 and whose class is recognized
 * as a client-reroute exception is run exactly once more; other failures are wrapped in
 * OSCSQLException. getNextResultSet and close work on the same rs and contexts, and close clears
 * them all.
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

/**
 * The implementation for StaticSQLExecutor interface.
 *  
 */
public class IAStaticSQLExecutorImpl extends SQLExecutorImpl implements StaticSQLExecutor {

	/**
	 * Class name passed as the source to every trace and log call in this class.
	 */
	private static final String className = IAStaticSQLExecutorImpl.class.getName();

	/**
	 * Upper bound for statement numbers: checkInputGeneral rejects any sqlNo of 10000 or more.
	 * Inside executeQueryBody, case 201 declares a local also named size that hides this field.
	 */
	private static final int size = 10000;

	/**
	 * Statement kind that executeQuery passes to checkConditions along with the statement text.
	 */
	private static int SELECT = 1;

	/**
	 * Statement kind that executeUpdate passes to checkConditions along with the statement text.
	 */
	private static int NON_SELECT = 2;

	/**
	 * Default constructor, need to call connect(props) to establish the
	 * connection.
	 */
	public IAStaticSQLExecutorImpl() {
	}

	/**
	 * Constructs an IAStaticSQLExecutorImpl on the given connection.
	 */
	public IAStaticSQLExecutorImpl(Connection conn) {
		// Only the connection goes to the superclass; both SQLJ contexts stay null until the first
		// query or update builds them from the inherited connection field.
		super(conn);
	}

	/**
	 * Looks up the statement text for a number in IASQLs, the same lookup the trace messages use.
	 * The statement that actually runs is picked by the profile index inside executeQueryBody, not
	 * by this text.
	 */
	public String getSQLStatement(int sqlNo) {
		return IASQLs.getSQL(sqlNo);
	}

	/**
	 * Holds the result set of the latest query or getNextResultSet call; executeQuery returns it
	 * and close closes it. Each new query replaces the reference without closing the result set it
	 * held before.
	 */
	private ResultSet rs;

	/**
	 * SQLJ connection context built from the connection on first use and shared by all later
	 * statements until close sets it back to null.
	 */
	IASQLJContext sqljCxt = null;

	/**
	 * Execution context taken from sqljCxt. Every statement is registered, run and released
	 * through it, and executeUpdateBody and getNextResultSet read their results from it.
	 */
	ExecutionContext execSQLJCxt = null;

	/**
	 * private method for executeQuery
	 * 
	 * @param sqlNo
	 * @param hostVarTypes
	 * @param hostVars
	 * @throws java.sql.SQLException
	 */
	private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException, OSCSQLException {
		// Label used only to tag trace output from this method.
		String methodName = "executeQueryBody(int sqlNo, Object[] hostVar)";

		//Initiate the sqlj context and execution context if it is needed.
		if (this.sqljCxt == null)
			sqljCxt = new IASQLJContext(connection);
		// The connection context must exist before the execution context is fetched from it, so
		// the two lazy checks run in this order. Once built, both survive across calls, including
		// the second attempt after a reroute error.
		if (this.execSQLJCxt == null)
			execSQLJCxt = sqljCxt.getExecutionContext();

		// Each case checks how many host variables its statement needs, binds them, and runs the
		// statement at a fixed profile index. The index order (0 for 201, 1 for 829, 2 for 830, 3
		// for 202, and so on) does not follow sqlNo, so a case must keep the index that matches
		// its own statement.
		switch (sqlNo) {
		case 201:
			// Statement 201 takes exactly one host variable, which is itself an array of up to 30
			// name strings.
			this.checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			//do the inner assignment for the use of sqlj
			String[] tabNames = new String[30];
			// The cast needs a String array. More than 30 entries are rejected before anything is
			// bound, because the statement has exactly 30 markers.
			if (((String[]) hostVars[0]).length > 30) {
				if (DAConst.isTraceEnabled()) {
					DAConst.traceOnly(className, methodName, "Host variables' number exceeds the limitation.");
				}
				throw new OSCSQLException(null, new OSCMessage("04010207"));
			}

			// Given the 30-entry check above, the minimum taken here always equals the caller's
			// array length. For example, 3 names give actureSize 3 and hostVarsSize 30, so size is
			// 3.
			int actureSize = ((Object[]) hostVars[0]).length;
			int hostVarsSize = tabNames.length;
			int size = hostVarsSize > actureSize ? actureSize : hostVarsSize;
			// Only the supplied names are copied and the rest of tabNames stays null. With 3
			// names, slots 3 to 29 are bound as null markers.
			System.arraycopy(hostVars[0], 0, tabNames, 0, size);

			// Copies every slot into its own local, one per statement marker, so the binding calls
			// below can pass them one by one.
			String h1 = tabNames[0];
			String h2 = tabNames[1];
			String h3 = tabNames[2];
			String h4 = tabNames[3];
			String h5 = tabNames[4];
			String h6 = tabNames[5];
			String h7 = tabNames[6];
			String h8 = tabNames[7];
			String h9 = tabNames[8];
			String h10 = tabNames[9];
			String h11 = tabNames[10];
			String h12 = tabNames[11];
			String h13 = tabNames[12];
			String h14 = tabNames[13];
			String h15 = tabNames[14];
			String h16 = tabNames[15];
			String h17 = tabNames[16];
			String h18 = tabNames[17];
			String h19 = tabNames[18];
			String h20 = tabNames[19];
			String h21 = tabNames[20];
			String h22 = tabNames[21];
			String h23 = tabNames[22];
			String h24 = tabNames[23];
			String h25 = tabNames[24];
			String h26 = tabNames[25];
			String h27 = tabNames[26];
			String h28 = tabNames[27];
			String h29 = tabNames[28];
			String h30 = tabNames[29];

			// Traces the real count and all 30 slots, nulls included.
			if (DAConst.isTraceEnabled()) {
				DAConst.entryTraceOnly(className, methodName, "Count:" + size + "; Names: " + getArrayString(tabNames));
			}
			{
				// Fails through the SQLJ runtime if the lazy setup above left either context null.
				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt; if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				sqlj.runtime.profile.RTStatement __sJT_stmt;
				// Locking the shared execution context stops the register, bind, execute and
				// release steps of one statement from interleaving with another thread using the
				// same context.
				synchronized (__sJT_execCtx)
				{
					// Index 0 under profile key 0 selects the statement for sqlNo 201.
					__sJT_stmt = __sJT_execCtx.registerStatement (__sJT_connCtx, IAStaticSQLExecutorImpl_SJProfileKeys.getKey (0), 0);
					try
					{
						// Markers are bound in order: marker 1 gets the first name and marker 30
						// gets the thirtieth.
						__sJT_stmt.setString (1, h1);
						__sJT_stmt.setString (2, h2);
						__sJT_stmt.setString (3, h3);
						__sJT_stmt.setString (4, h4);
						__sJT_stmt.setString (5, h5);
						__sJT_stmt.setString (6, h6);
						__sJT_stmt.setString (7, h7);
						__sJT_stmt.setString (8, h8);
						__sJT_stmt.setString (9, h9);
						__sJT_stmt.setString (10, h10);
						__sJT_stmt.setString (11, h11);
						__sJT_stmt.setString (12, h12);
						__sJT_stmt.setString (13, h13);
						__sJT_stmt.setString (14, h14);
						__sJT_stmt.setString (15, h15);
						__sJT_stmt.setString (16, h16);
						__sJT_stmt.setString (17, h17);
						__sJT_stmt.setString (18, h18);
						__sJT_stmt.setString (19, h19);
						__sJT_stmt.setString (20, h20);
						__sJT_stmt.setString (21, h21);
						__sJT_stmt.setString (22, h22);
						__sJT_stmt.setString (23, h23);
						__sJT_stmt.setString (24, h24);
						__sJT_stmt.setString (25, h25);
						__sJT_stmt.setString (26, h26);
						__sJT_stmt.setString (27, h27);
						__sJT_stmt.setString (28, h28);
						__sJT_stmt.setString (29, h29);
						__sJT_stmt.setString (30, h30);
						// The iterator is built from the executed query using the context's fetch
						// size and row limit. Only its underlying result set is kept in rs, which
						// executeQuery later returns.
						IAIter201 iter201 =  new IAIter201(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
						rs = iter201.getResultSet();
					}
					finally
					{
						// Releasing in finally frees the registered statement even when binding or
						// execution throws, so the next statement can be registered on the same
						// context.
						__sJT_execCtx.releaseStatement (); 
					}
				}
			}

			break;
		// Handled like 201, with one array of up to 30 names bound to 30 markers, but run at
		// profile index 3 and read through IAIter202.
		case 202:
			this.checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			//do the inner assignment for the use of sqlj
			String[] tabNames202 = new String[30];
			if (((String[]) hostVars[0]).length > 30) {
				if (DAConst.isTraceEnabled()) {
					DAConst.traceOnly(className, methodName, "Host variables' number exceeds the limitation.");
				}
				throw new OSCSQLException(null, new OSCMessage("04010207"));
			}

			int actureSize202 = ((Object[]) hostVars[0]).length;
			int hostVarsSize202 = tabNames202.length;
			int size202 = hostVarsSize202 > actureSize202 ? actureSize202 : hostVarsSize202;
			System.arraycopy(hostVars[0], 0, tabNames202, 0, size202);

			String h1_202 = tabNames202[0];
			String h2_202 = tabNames202[1];
			String h3_202 = tabNames202[2];
			String h4_202 = tabNames202[3];
			String h5_202 = tabNames202[4];
			String h6_202 = tabNames202[5];
			String h7_202 = tabNames202[6];
			String h8_202 = tabNames202[7];
			String h9_202 = tabNames202[8];
			String h10_202 = tabNames202[9];
			String h11_202 = tabNames202[10];
			String h12_202 = tabNames202[11];
			String h13_202 = tabNames202[12];
			String h14_202 = tabNames202[13];
			String h15_202 = tabNames202[14];
			String h16_202 = tabNames202[15];
			String h17_202 = tabNames202[16];
			String h18_202 = tabNames202[17];
			String h19_202 = tabNames202[18];
			String h20_202 = tabNames202[19];
			String h21_202 = tabNames202[20];
			String h22_202 = tabNames202[21];
			String h23_202 = tabNames202[22];
			String h24_202 = tabNames202[23];
			String h25_202 = tabNames202[24];
			String h26_202 = tabNames202[25];
			String h27_202 = tabNames202[26];
			String h28_202 = tabNames202[27];
			String h29_202 = tabNames202[28];
			String h30_202 = tabNames202[29];

			if (DAConst.isTraceEnabled()) {
				DAConst.entryTraceOnly(className, methodName, "Count:" + size202 + "; Names: " + getArrayString(tabNames202));
			}
			{
				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt; if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				sqlj.runtime.profile.RTStatement __sJT_stmt;
				synchronized (__sJT_execCtx)
				{
					// Index 3 selects the statement for sqlNo 202.
					__sJT_stmt = __sJT_execCtx.registerStatement (__sJT_connCtx, IAStaticSQLExecutorImpl_SJProfileKeys.getKey (0), 3);
					try
					{
						__sJT_stmt.setString (1, h1_202);
						__sJT_stmt.setString (2, h2_202);
						__sJT_stmt.setString (3, h3_202);
						__sJT_stmt.setString (4, h4_202);
						__sJT_stmt.setString (5, h5_202);
						__sJT_stmt.setString (6, h6_202);
						__sJT_stmt.setString (7, h7_202);
						__sJT_stmt.setString (8, h8_202);
						__sJT_stmt.setString (9, h9_202);
						__sJT_stmt.setString (10, h10_202);
						__sJT_stmt.setString (11, h11_202);
						__sJT_stmt.setString (12, h12_202);
						__sJT_stmt.setString (13, h13_202);
						__sJT_stmt.setString (14, h14_202);
						__sJT_stmt.setString (15, h15_202);
						__sJT_stmt.setString (16, h16_202);
						__sJT_stmt.setString (17, h17_202);
						__sJT_stmt.setString (18, h18_202);
						__sJT_stmt.setString (19, h19_202);
						__sJT_stmt.setString (20, h20_202);
						__sJT_stmt.setString (21, h21_202);
						__sJT_stmt.setString (22, h22_202);
						__sJT_stmt.setString (23, h23_202);
						__sJT_stmt.setString (24, h24_202);
						__sJT_stmt.setString (25, h25_202);
						__sJT_stmt.setString (26, h26_202);
						__sJT_stmt.setString (27, h27_202);
						__sJT_stmt.setString (28, h28_202);
						__sJT_stmt.setString (29, h29_202);
						__sJT_stmt.setString (30, h30_202);
						IAIter202 iter202 = new IAIter202(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
						rs = iter202.getResultSet();
					}
					finally
					{
						__sJT_execCtx.releaseStatement (); 
					}
				}
			}

			break;

		// Two plain string host variables, bound in order as markers 1 and 2; an element that is
		// not a String fails the cast.
		case 207:
			this.checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
			String TBCREATOR = (String) hostVars[0];
			String TBNAME = (String) hostVars[1];

			{
				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt; if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				sqlj.runtime.profile.RTStatement __sJT_stmt;
				synchronized (__sJT_execCtx)
				{
					// Index 4 selects the statement for sqlNo 207.
					__sJT_stmt = __sJT_execCtx.registerStatement (__sJT_connCtx, IAStaticSQLExecutorImpl_SJProfileKeys.getKey (0), 4);
					try
					{
						__sJT_stmt.setString (1, TBCREATOR);
						__sJT_stmt.setString (2, TBNAME);
						IAIter207 iter207 =  new IAIter207(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
						rs = iter207.getResultSet();
					}
					finally
					{
						__sJT_execCtx.releaseStatement (); 
					}
				}
			}

			break;

		// Numbers 700 and 703 share one branch, so both run the same profiled statement at index 5
		// and read through IAIter700.
		case 700:
		case 703:
			this.checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
			String CREATOR = (String) hostVars[0];
			String NAME = (String) hostVars[1];
			{
				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt; if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				sqlj.runtime.profile.RTStatement __sJT_stmt;
				synchronized (__sJT_execCtx)
				{
					// Index 5 serves both 700 and 703.
					__sJT_stmt = __sJT_execCtx.registerStatement (__sJT_connCtx, IAStaticSQLExecutorImpl_SJProfileKeys.getKey (0), 5);
					try
					{
						__sJT_stmt.setString (1, CREATOR);
						__sJT_stmt.setString (2, NAME);
						IAIter700 iter700 = new IAIter700(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
						rs = iter700.getResultSet();
					}
					finally
					{
						__sJT_execCtx.releaseStatement (); 
					}
				}
			}
			break;

		// Same two-string pattern as 207, run at profile index 6 and read through IAIter701.
		case 701:

			this.checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
			String CREATOR701 = (String) hostVars[0];
			String NAME701 = (String) hostVars[1];

			{
				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt; if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				sqlj.runtime.profile.RTStatement __sJT_stmt;
				synchronized (__sJT_execCtx)
				{
					__sJT_stmt = __sJT_execCtx.registerStatement (__sJT_connCtx, IAStaticSQLExecutorImpl_SJProfileKeys.getKey (0), 6);
					try
					{
						__sJT_stmt.setString (1, CREATOR701);
						__sJT_stmt.setString (2, NAME701);
						IAIter701 iter701 =  new IAIter701(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
						rs = iter701.getResultSet();
					}
					finally
					{
						__sJT_execCtx.releaseStatement (); 
					}
				}
			}
			break;

		// Same two-string pattern, run at profile index 7 and read through IAIter706.
		case 706:
			this.checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
			String TBCREATOR706 = (String) hostVars[0];
			String TBNAME706 = (String) hostVars[1];

			{
				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt; if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				sqlj.runtime.profile.RTStatement __sJT_stmt;
				synchronized (__sJT_execCtx)
				{
					__sJT_stmt = __sJT_execCtx.registerStatement (__sJT_connCtx, IAStaticSQLExecutorImpl_SJProfileKeys.getKey (0), 7);
					try
					{
						__sJT_stmt.setString (1, TBCREATOR706);
						__sJT_stmt.setString (2, TBNAME706);
						IAIter706 iter706 =  new IAIter706(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
						rs = iter706.getResultSet();
					}
					finally
					{
						__sJT_execCtx.releaseStatement (); 
					}
				}
			}
			break;


		// Same two-string pattern, run at profile index 8 and read through IAIter707.
		case 707:
			this.checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
			String TBOWNER707 = (String) hostVars[0];
			String TBNAME707 = (String) hostVars[1];

			{
				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt; if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				sqlj.runtime.profile.RTStatement __sJT_stmt;
				synchronized (__sJT_execCtx)
				{
					__sJT_stmt = __sJT_execCtx.registerStatement (__sJT_connCtx, IAStaticSQLExecutorImpl_SJProfileKeys.getKey (0), 8);
					try
					{
						__sJT_stmt.setString (1, TBOWNER707);
						__sJT_stmt.setString (2, TBNAME707);
						IAIter707 iter707 =  new IAIter707(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
						rs = iter707.getResultSet();
					}
					finally
					{
						__sJT_execCtx.releaseStatement (); 
					}
				}
			}
			break;

		// Same two-string pattern, but at profile index 1 even though this case comes after 707 in
		// the switch.
		case 829:
			this.checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
			String TBCREATOR829 = (String) hostVars[0];
			String TBNAME829 = (String) hostVars[1];

			{
				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt; if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				sqlj.runtime.profile.RTStatement __sJT_stmt;
				synchronized (__sJT_execCtx)
				{
					__sJT_stmt = __sJT_execCtx.registerStatement (__sJT_connCtx, IAStaticSQLExecutorImpl_SJProfileKeys.getKey (0), 1);
					try
					{
						__sJT_stmt.setString (1, TBCREATOR829);
						__sJT_stmt.setString (2, TBNAME829);
						IAIter829 iter829 =  new IAIter829(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
						rs = iter829.getResultSet();
					}
					finally
					{
						__sJT_execCtx.releaseStatement (); 
					}
				}
			}
			break;

		// Reuses the locals declared in case 829, which Java scopes to the whole switch. They are
		// assigned here before use, so 830 does not depend on 829 having run. This case runs at
		// profile index 2 and reads through IAIter830.
		case 830:
			this.checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
			TBCREATOR829 = (String) hostVars[0];
			TBNAME829 = (String) hostVars[1];

			{
				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt; 
				if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				sqlj.runtime.profile.RTStatement __sJT_stmt;
				synchronized (__sJT_execCtx)
				{
					__sJT_stmt = __sJT_execCtx.registerStatement (__sJT_connCtx, IAStaticSQLExecutorImpl_SJProfileKeys.getKey (0), 2);
					try
					{
						__sJT_stmt.setString (1, TBCREATOR829);
						__sJT_stmt.setString (2, TBNAME829);
						IAIter830 iter830 =  new IAIter830(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
						rs = iter830.getResultSet();
					}
					finally
					{
						__sJT_execCtx.releaseStatement (); 
					}
				}
			}
			break;

		// Same 30-name pattern as 201, run at profile index 9 and read through IAIter900.
		case 900:
			this.checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			//do the inner assignment for the use of sqlj
			String[] tabNames900 = new String[30];
			if (((String[]) hostVars[0]).length > 30) {
				if (DAConst.isTraceEnabled()) {
					DAConst.traceOnly(className, methodName, "Host variables' number exceeds the limitation.");
				}
				throw new OSCSQLException(null, new OSCMessage("04010207"));
			}

			int actureSize900 = ((Object[]) hostVars[0]).length;
			int hostVarsSize900 = tabNames900.length;
			int size900 = hostVarsSize900 > actureSize900 ? actureSize900 : hostVarsSize900;
			System.arraycopy(hostVars[0], 0, tabNames900, 0, size900);

			String h1_900 = tabNames900[0];
			String h2_900 = tabNames900[1];
			String h3_900 = tabNames900[2];
			String h4_900 = tabNames900[3];
			String h5_900 = tabNames900[4];
			String h6_900 = tabNames900[5];
			String h7_900 = tabNames900[6];
			String h8_900 = tabNames900[7];
			String h9_900 = tabNames900[8];
			String h10_900 = tabNames900[9];
			String h11_900 = tabNames900[10];
			String h12_900 = tabNames900[11];
			String h13_900 = tabNames900[12];
			String h14_900 = tabNames900[13];
			String h15_900 = tabNames900[14];
			String h16_900 = tabNames900[15];
			String h17_900 = tabNames900[16];
			String h18_900 = tabNames900[17];
			String h19_900 = tabNames900[18];
			String h20_900 = tabNames900[19];
			String h21_900 = tabNames900[20];
			String h22_900 = tabNames900[21];
			String h23_900 = tabNames900[22];
			String h24_900 = tabNames900[23];
			String h25_900 = tabNames900[24];
			String h26_900 = tabNames900[25];
			String h27_900 = tabNames900[26];
			String h28_900 = tabNames900[27];
			String h29_900 = tabNames900[28];
			String h30_900 = tabNames900[29];

			if (DAConst.isTraceEnabled()) {
				DAConst.entryTraceOnly(className, methodName, "Count:" + size900 + "; Names: " + getArrayString(tabNames900));
			}
		{
			sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt; if (__sJT_connCtx == null)
			{
				sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
			{
				sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			sqlj.runtime.profile.RTStatement __sJT_stmt;
			synchronized (__sJT_execCtx)
			{
				__sJT_stmt = __sJT_execCtx.registerStatement (__sJT_connCtx, IAStaticSQLExecutorImpl_SJProfileKeys.getKey (0), 9);
				try
				{
					__sJT_stmt.setString (1, h1_900);
					__sJT_stmt.setString (2, h2_900);
					__sJT_stmt.setString (3, h3_900);
					__sJT_stmt.setString (4, h4_900);
					__sJT_stmt.setString (5, h5_900);
					__sJT_stmt.setString (6, h6_900);
					__sJT_stmt.setString (7, h7_900);
					__sJT_stmt.setString (8, h8_900);
					__sJT_stmt.setString (9, h9_900);
					__sJT_stmt.setString (10, h10_900);
					__sJT_stmt.setString (11, h11_900);
					__sJT_stmt.setString (12, h12_900);
					__sJT_stmt.setString (13, h13_900);
					__sJT_stmt.setString (14, h14_900);
					__sJT_stmt.setString (15, h15_900);
					__sJT_stmt.setString (16, h16_900);
					__sJT_stmt.setString (17, h17_900);
					__sJT_stmt.setString (18, h18_900);
					__sJT_stmt.setString (19, h19_900);
					__sJT_stmt.setString (20, h20_900);
					__sJT_stmt.setString (21, h21_900);
					__sJT_stmt.setString (22, h22_900);
					__sJT_stmt.setString (23, h23_900);
					__sJT_stmt.setString (24, h24_900);
					__sJT_stmt.setString (25, h25_900);
					__sJT_stmt.setString (26, h26_900);
					__sJT_stmt.setString (27, h27_900);
					__sJT_stmt.setString (28, h28_900);
					__sJT_stmt.setString (29, h29_900);
					__sJT_stmt.setString (30, h30_900);
					IAIter900 iter900 =  new IAIter900(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
					rs = iter900.getResultSet();
				}
				finally
				{
					__sJT_execCtx.releaseStatement (); 
				}
			}
		}
		break;

			

		// Same 30-name pattern as 201, run at profile index 10 and read through IAIter901.
		case 901:
			this.checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			//do the inner assignment for the use of sqlj
			String[] tabNames901 = new String[30];
			if (((String[]) hostVars[0]).length > 30) {
				if (DAConst.isTraceEnabled()) {
					DAConst.traceOnly(className, methodName, "Host variables' number exceeds the limitation.");
				}
				throw new OSCSQLException(null, new OSCMessage("04010207"));
			}

			int actureSize901 = ((Object[]) hostVars[0]).length;
			int hostVarsSize901 = tabNames901.length;
			int size901 = hostVarsSize901 > actureSize901 ? actureSize901 : hostVarsSize901;
			System.arraycopy(hostVars[0], 0, tabNames901, 0, size901);

			String h1_901 = tabNames901[0];
			String h2_901 = tabNames901[1];
			String h3_901 = tabNames901[2];
			String h4_901 = tabNames901[3];
			String h5_901 = tabNames901[4];
			String h6_901 = tabNames901[5];
			String h7_901 = tabNames901[6];
			String h8_901 = tabNames901[7];
			String h9_901 = tabNames901[8];
			String h10_901 = tabNames901[9];
			String h11_901 = tabNames901[10];
			String h12_901 = tabNames901[11];
			String h13_901 = tabNames901[12];
			String h14_901 = tabNames901[13];
			String h15_901 = tabNames901[14];
			String h16_901 = tabNames901[15];
			String h17_901 = tabNames901[16];
			String h18_901 = tabNames901[17];
			String h19_901 = tabNames901[18];
			String h20_901 = tabNames901[19];
			String h21_901 = tabNames901[20];
			String h22_901 = tabNames901[21];
			String h23_901 = tabNames901[22];
			String h24_901 = tabNames901[23];
			String h25_901 = tabNames901[24];
			String h26_901 = tabNames901[25];
			String h27_901 = tabNames901[26];
			String h28_901 = tabNames901[27];
			String h29_901 = tabNames901[28];
			String h30_901 = tabNames901[29];

			if (DAConst.isTraceEnabled()) {
				DAConst.entryTraceOnly(className, methodName, "Count:" + size901 + "; Names: " + getArrayString(tabNames901));
			}

		{
			sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt; if (__sJT_connCtx == null)
			{
				sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
			}
			sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
			{
				sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
			}
			sqlj.runtime.profile.RTStatement __sJT_stmt;
			synchronized (__sJT_execCtx)
			{
				__sJT_stmt = __sJT_execCtx.registerStatement (__sJT_connCtx, IAStaticSQLExecutorImpl_SJProfileKeys.getKey (0), 10);
				try
				{
					__sJT_stmt.setString (1, h1_901);
					__sJT_stmt.setString (2, h2_901);
					__sJT_stmt.setString (3, h3_901);
					__sJT_stmt.setString (4, h4_901);
					__sJT_stmt.setString (5, h5_901);
					__sJT_stmt.setString (6, h6_901);
					__sJT_stmt.setString (7, h7_901);
					__sJT_stmt.setString (8, h8_901);
					__sJT_stmt.setString (9, h9_901);
					__sJT_stmt.setString (10, h10_901);
					__sJT_stmt.setString (11, h11_901);
					__sJT_stmt.setString (12, h12_901);
					__sJT_stmt.setString (13, h13_901);
					__sJT_stmt.setString (14, h14_901);
					__sJT_stmt.setString (15, h15_901);
					__sJT_stmt.setString (16, h16_901);
					__sJT_stmt.setString (17, h17_901);
					__sJT_stmt.setString (18, h18_901);
					__sJT_stmt.setString (19, h19_901);
					__sJT_stmt.setString (20, h20_901);
					__sJT_stmt.setString (21, h21_901);
					__sJT_stmt.setString (22, h22_901);
					__sJT_stmt.setString (23, h23_901);
					__sJT_stmt.setString (24, h24_901);
					__sJT_stmt.setString (25, h25_901);
					__sJT_stmt.setString (26, h26_901);
					__sJT_stmt.setString (27, h27_901);
					__sJT_stmt.setString (28, h28_901);
					__sJT_stmt.setString (29, h29_901);
					__sJT_stmt.setString (30, h30_901);
					
					IAIter901 iter901 =  new IAIter901(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
					rs = iter901.getResultSet();
					
					
				}
				finally
				{
					__sJT_execCtx.releaseStatement (); 
				}
			}
		}
			break;
			
			

		// Same 30-name pattern as 201, run at profile index 11 and read through IAIter902.
		case 902:
			this.checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
			//do the inner assignment for the use of sqlj
			String[] tabNames902 = new String[30];
			if (((String[]) hostVars[0]).length > 30) {
				if (DAConst.isTraceEnabled()) {
					DAConst.traceOnly(className, methodName, "Host variables' number exceeds the limitation.");
				}
				throw new OSCSQLException(null, new OSCMessage("04010207"));
			}

			int actureSize902 = ((Object[]) hostVars[0]).length;
			int hostVarsSize902 = tabNames902.length;
			int size902 = hostVarsSize902 > actureSize902 ? actureSize902 : hostVarsSize902;
			System.arraycopy(hostVars[0], 0, tabNames902, 0, size902);

			String h1_902 = tabNames902[0];
			String h2_902 = tabNames902[1];
			String h3_902 = tabNames902[2];
			String h4_902 = tabNames902[3];
			String h5_902 = tabNames902[4];
			String h6_902 = tabNames902[5];
			String h7_902 = tabNames902[6];
			String h8_902 = tabNames902[7];
			String h9_902 = tabNames902[8];
			String h10_902 = tabNames902[9];
			String h11_902 = tabNames902[10];
			String h12_902 = tabNames902[11];
			String h13_902 = tabNames902[12];
			String h14_902 = tabNames902[13];
			String h15_902 = tabNames902[14];
			String h16_902 = tabNames902[15];
			String h17_902 = tabNames902[16];
			String h18_902 = tabNames902[17];
			String h19_902 = tabNames902[18];
			String h20_902 = tabNames902[19];
			String h21_902 = tabNames902[20];
			String h22_902 = tabNames902[21];
			String h23_902 = tabNames902[22];
			String h24_902 = tabNames902[23];
			String h25_902 = tabNames902[24];
			String h26_902 = tabNames902[25];
			String h27_902 = tabNames902[26];
			String h28_902 = tabNames902[27];
			String h29_902 = tabNames902[28];
			String h30_902 = tabNames902[29];

			if (DAConst.isTraceEnabled()) {
				DAConst.entryTraceOnly(className, methodName, "Count:" + size902 + "; Names: " + getArrayString(tabNames902));
			}

			{
				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt; if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				sqlj.runtime.profile.RTStatement __sJT_stmt;
				synchronized (__sJT_execCtx)
				{
					__sJT_stmt = __sJT_execCtx.registerStatement (__sJT_connCtx, IAStaticSQLExecutorImpl_SJProfileKeys.getKey (0), 11);
					try
					{
						__sJT_stmt.setString (1, h1_902);
						__sJT_stmt.setString (2, h2_902);
						__sJT_stmt.setString (3, h3_902);
						__sJT_stmt.setString (4, h4_902);
						__sJT_stmt.setString (5, h5_902);
						__sJT_stmt.setString (6, h6_902);
						__sJT_stmt.setString (7, h7_902);
						__sJT_stmt.setString (8, h8_902);
						__sJT_stmt.setString (9, h9_902);
						__sJT_stmt.setString (10, h10_902);
						__sJT_stmt.setString (11, h11_902);
						__sJT_stmt.setString (12, h12_902);
						__sJT_stmt.setString (13, h13_902);
						__sJT_stmt.setString (14, h14_902);
						__sJT_stmt.setString (15, h15_902);
						__sJT_stmt.setString (16, h16_902);
						__sJT_stmt.setString (17, h17_902);
						__sJT_stmt.setString (18, h18_902);
						__sJT_stmt.setString (19, h19_902);
						__sJT_stmt.setString (20, h20_902);
						__sJT_stmt.setString (21, h21_902);
						__sJT_stmt.setString (22, h22_902);
						__sJT_stmt.setString (23, h23_902);
						__sJT_stmt.setString (24, h24_902);
						__sJT_stmt.setString (25, h25_902);
						__sJT_stmt.setString (26, h26_902);
						__sJT_stmt.setString (27, h27_902);
						__sJT_stmt.setString (28, h28_902);
						__sJT_stmt.setString (29, h29_902);
		      		__sJT_stmt.setString (30, h30_902);
						IAIter902 iter902 =  new IAIter902(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
						rs = iter902.getResultSet();
					}
					finally
					{
						__sJT_execCtx.releaseStatement (); 
					}
				}
			}
			break;

		// Takes no host variables, but checkInputSpecial still needs both arrays to be non-null
		// and of length 0. Callers must therefore pass empty arrays rather than null.
		case 1035:
			this.checkInputSpecial(sqlNo, hostVarTypes, hostVars, 0);

			{
				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt; if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				sqlj.runtime.profile.RTStatement __sJT_stmt;
				synchronized (__sJT_execCtx)
				{
					// Nothing is bound before the statement at index 12 is executed.
					__sJT_stmt = __sJT_execCtx.registerStatement (__sJT_connCtx, IAStaticSQLExecutorImpl_SJProfileKeys.getKey (0), 12);
					try
					{
						IAIter1035 iter1035 =  new IAIter1035(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
						rs = iter1035.getResultSet();
					}
					finally
					{
						__sJT_execCtx.releaseStatement (); 
					}
				}
			}
			break;

		// Same zero-variable pattern as 1035, run at profile index 13 and read through IAIter1052.
		case 1052:
			this.checkInputSpecial(sqlNo, hostVarTypes, hostVars, 0);

			{
				sqlj.runtime.ConnectionContext __sJT_connCtx = sqljCxt; if (__sJT_connCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				sqlj.runtime.ExecutionContext __sJT_execCtx = execSQLJCxt;
				if (__sJT_execCtx == null)
				{
					sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				sqlj.runtime.profile.RTStatement __sJT_stmt;
				synchronized (__sJT_execCtx)
				{
					__sJT_stmt = __sJT_execCtx.registerStatement (__sJT_connCtx, IAStaticSQLExecutorImpl_SJProfileKeys.getKey (0), 13);
					try
					{
						IAIter1052 iter1052 =  new IAIter1052(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
						rs = iter1052.getResultSet();
					}
					finally
					{
						__sJT_execCtx.releaseStatement (); 
					}
				}
			}
			break;

		// A number with no case runs nothing and leaves rs as it was. executeQuery then returns
		// whatever rs already held, which is null on a fresh executor.
		default:
			break;

		}
	}

	/**
	 * This method is used to execute a static SQL statement which returns a JDBC result set. The
	 * SQL statement is pre-defined in IASQLs.
	 * 
	 * @param sqlNo
	 *            , the static SQL statement number.
	 * @param hostVarTypes
	 *            , the host variable types array.
	 * @param hostVars
	 *            , the host variables array. variables.
	 * @return a java.sql.ResultSet
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException, OSCSQLException {
		// The steps run in this order: inputs are checked, the statement is traced,
		// checkConditions is applied, and only then does the body run. An OSCSQLException from the
		// body's own checks is not caught below and reaches the caller unchanged.
		String methodName = "executeQuery(int sqlNo, Object[] hostVar)";

		// check inputs
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);

		// Statement text comes from IASQLs, and both arrays are printed through getArrayString.
		if (DAConst.isTraceEnabled()) {
			DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n" + IASQLs.getSQL(sqlNo) + ". Parameters: "
					+ getArrayString(hostVars) + ". Parameter types: " + getArrayString(hostVarTypes));
		}

		/*	Make sure that this class has connected to DB2 server	 */
		checkConditions(IASQLs.getSQL(sqlNo), SELECT);

		// Only a SQLException whose code is -4498 and whose class name passes
		// isClientRerouteException gets a second attempt; any other SQLException is wrapped at
		// once.
		try {
			executeQueryBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// after a client reroute the statement is run once more
			if (sqlEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				if (DAConst.isTraceEnabled()) {
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				}

				// The second attempt reuses the same SQLJ contexts, because nothing here resets
				// them. If it also fails, its error is wrapped, not the first one.
				try {
					executeQueryBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled()) {
						DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
					}
					// The wrapper keeps the original exception, its vendor error code and its SQL
					// state for the caller.
					throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
				}
			} else {
				if (DAConst.isTraceEnabled()) {
					DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
				}
				// Non-reroute failures are wrapped with the same message key as a failed retry, so
				// callers cannot tell the two apart by message alone.
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());

			}
		}
		if (DAConst.isTraceEnabled()) {
			DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		}
		// Returns the result set stored by the branch that ran; calling close on this executor
		// closes it.
		return rs;
	}

	/**
	 * 
	 * This method returns the update count of the SQLJ execution context.
	 * 
	 * @param sqlNo
	 *            the SQL Statement Number
	 * @param hostVarTypes
	 *            the input parameter type of host variables to the static SQL.
	 * @param hostVars
	 *            the input parameter to the static SQL.
	 * @return the update count.
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 *             when the inputs are wrong or the static SQL statement fails to be executed.
	 */
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException, OSCSQLException {
		// Follows the same check, trace, checkConditions and retry sequence as executeQuery, but
		// passes NON_SELECT and calls the update body.
		String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

		// check inputs
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);

		if (DAConst.isTraceEnabled()) {
			DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n" + IASQLs.getSQL(sqlNo) + ". Parameters: "
					+ getArrayString(hostVars) + ". Parameter types: " + getArrayString(hostVarTypes));
		}

		/*	Make sure that this class has connected to DB2 server	 */
		checkConditions(IASQLs.getSQL(sqlNo), NON_SELECT);

		// Stays -1 only if the body throws, and in that case an exception leaves the method before
		// the value is returned.
		int retValue = -1;
		try {
			retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// after a client reroute the statement is run once more
			if (sqlEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				if (DAConst.isTraceEnabled()) {
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				}

				try {
					retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException e) {
					if (DAConst.isTraceEnabled()) {
						DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
					}
					throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
				}
			} else {
				if (DAConst.isTraceEnabled()) {
					DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
				}
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
			}
		}
		if (DAConst.isTraceEnabled()) {
			DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		}
		return retValue;
	}

	/**
	 * Builds the contexts lazily like executeQueryBody, then returns the update count already held
	 * by the shared execution context. None of the three arguments is read, and no statement is
	 * registered or run here.
	 */
	private int executeUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException, OSCSQLException {
		int retValue = -1;
		if (this.sqljCxt == null)
			sqljCxt = new IASQLJContext(this.connection);
		if (this.execSQLJCxt == null)
			execSQLJCxt = sqljCxt.getExecutionContext();

		// The count reflects whatever statement last ran on this execution context, or whatever a
		// freshly built context reports when none has.
		retValue = this.execSQLJCxt.getUpdateCount();
		return retValue;
	}

	/**
	 * Stored procedures are not supported by this executor.
	 * 
	 * @param sqlNo
	 *            the SQL Statement Number
	 * @param inParaTypes
	 *            the input parameter type array of host variables to the static SQL.
	 * @param inParas
	 *            the input parameter array to the static SQL.
	 * @param outParaTypes
	 *            the output parameter type array of host variables to the static SQL.
	 * @param outParas
	 *            the output parameter array to the static SQL.
	 * @return never returns
	 * @throws UnsupportedOperationException
	 *             always
	 */
	public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas, ParaType[] outParaTypes, Object[] outParas)
			throws ConnectionFailException, OSCSQLException {
		// Every call throws before any argument is looked at.
		throw new UnsupportedOperationException();
	}

	/**
	 * This method is used to get the next result set from the SQLJ execution context.
	 * 
	 * @return a java.sql.ResultSet, or null if there is none
	 * @throws OSCSQLException
	 */
	public ResultSet getNextResultSet() throws OSCSQLException {
		// Label used only to tag trace output from this method.
		String methodName = "getNextResultSet()";

		if (DAConst.isTraceEnabled()) {
			DAConst.entryTraceOnly(className, methodName, "");
		}

		ResultSet retValue = null;

		try {
			// Without an execution context there is nothing to ask, so the method returns null.
			if (execSQLJCxt != null) {
				// rs is overwritten even when no further result set exists. A null return here
				// therefore also clears the reference that close would otherwise close.
				rs = execSQLJCxt.getNextResultSet();
				if (rs != null)
					retValue = rs;
			}
		} catch (SQLException sqlEx) {
			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
			// Failures are wrapped with the same message key as statement failures, keeping the
			// vendor code and SQL state.
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
		}

		if (DAConst.isTraceEnabled()) {
			DAConst.exitTraceOnly(className, methodName, "");
		}

		return retValue;

	}

	/**
	 * close the SQL Executor
	 * 
	 */
	public void close() {
		// Label used only to tag trace output from this method.
		String methodName = "close()";

		if (DAConst.isTraceEnabled()) {
			DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");
		}

		// Closes only the latest result set held in rs. An error while closing it is traced and
		// logged as a warning rather than thrown.
		try {
			if (rs != null) {
				rs.close();
			}
		} catch (SQLException sqlEx) {
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close SQL executor.");
			// The warning is written when either tracing or logging is on, so a close failure is
			// recorded even with tracing off.
			if (DAConst.isTraceEnabled() || DAConst.isLogEnabled())
				DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
		} finally {
			//reset all to be null
			rs = null;
			// Clearing the connection and both contexts in finally happens whether or not closing
			// rs failed. A later executeQuery or executeUpdate builds new contexts from whatever
			// connection then holds.
			connection = null;
			sqljCxt = null;
			execSQLJCxt = null;
		}

		if (DAConst.isTraceEnabled()) {
			DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
		}
	}

	//******************** built-in checks ************************

	private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws OSCSQLException {
		// Label used only to tag trace output from this method.
		String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

		// Only the upper bound is tested: sqlNo 10000 is rejected and 9999 passes.
		if (sqlNo >= size) {
			if (DAConst.isTraceEnabled()) {
				DAConst.traceOnly(className, methodName, "SQL number exceeds the number of SQLs in the static SQL executor.sqlNo is: "
						+ sqlNo);
			}
			//SQL number exceeds the number of SQLs in the static SQL executor.
			throw new OSCSQLException(null, new OSCMessage("04010203"));
		}

		// Lengths are compared only when both arrays are present. A single null array passes here
		// and is caught later by checkInputSpecial for every number that has a case in
		// executeQueryBody.
		if (hostVars != null && hostVarTypes != null) {
			if (hostVars.length != hostVarTypes.length) {
				if (DAConst.isTraceEnabled()) {
					DAConst.traceOnly(className, methodName,
							"Fails to execute the SQL statement.Length of input parameters and parameter types are not same");
				}
				//Length of input parameters and parameter types are not same
				throw new OSCSQLException(null, new OSCMessage("04010204"));
			}
		}

		// Either returns true or throws; callers ignore the returned value.
		return true;
	}

	/**
	 * Checks the per-statement rules: both arrays must be present, and hostVars must hold exactly
	 * hostVarnumber entries. The 30-name statements count their single array as one entry.
	 */
	private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber) throws OSCSQLException {
		String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";

		// Null arrays fail even for statements that take no host variables, such as 1035 and 1052.
		if (hostVars == null || hostVarTypes == null) {
			if (DAConst.isTraceEnabled()) {
				DAConst.traceOnly(className, methodName,
						"Fails to execute the SQL statement.The parameter, which should not be null, is null.");
			}
			//input parameters or their types are null
			throw new OSCSQLException(null, new OSCMessage("04010206"));
		}

		// basic checking for hostVars length
		if (hostVars.length != hostVarnumber) {
			// For example, statement 207 needs 2 values, so a hostVars of length 1 or 3 fails here
			// before any statement runs.
			if (DAConst.isTraceEnabled()) {
				DAConst.traceOnly(className, methodName,
						"Fails to execute the SQL statement.Input parameter's number doesn't match the host variable's number.");
			}
			//number of input parameters doesn't match the number of host variables
			throw new OSCSQLException(null, new OSCMessage("04010205"));
		}

		// Type entries are never inspected; their count was already matched to hostVars in
		// checkInputGeneral, since both arrays are non-null at this point.
		return true;
	}
}
