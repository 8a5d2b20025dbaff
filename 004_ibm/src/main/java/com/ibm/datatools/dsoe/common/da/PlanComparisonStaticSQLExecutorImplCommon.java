/*
 * Runs a fixed set of DB2 statements through SQLJ static execution: five catalog queries that list
 * the explainable statements of bound packages in one collection, an insert into the plan
 * comparison table, and a delete that empties it. Callers pick a statement by number and call
 * executeQuery or executeUpdate. These check the arguments, delegate to a body method, and run the
 * body once more when a client reroute error is raised. The body methods lazily build one SQLJ
 * connection context and its execution context from the inherited connection, then reuse both
 * across calls. The last query result is kept in a field so close can release it together with the
 * context.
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

public class PlanComparisonStaticSQLExecutorImplCommon extends SQLExecutorImpl implements
		StaticSQLExecutor
{

	/**
	 * Class name passed to every trace call and returned by getClassName.
	 */
	private static final String className = PlanComparisonStaticSQLExecutorImplCommon.class
			.getName();

	/**
	 * Statement text indexed by the sqlNo callers pass; used by getSQLStatement, the trace
	 * messages and the bound check, while execution runs the profile statement at index sqlNo
	 * minus 10 (for example 13 maps to profile statement 3).
	 */
	private static final String[] sqls;
	static
	{
		// Seventeen slots; only numbers 10 through 16 have a branch in one of the two body
		// methods.
		sqls = new String[17];

		sqls[0] = "";
		sqls[1] = "";
		sqls[2] = "";
		sqls[3] = "";
		sqls[4] = "";

		sqls[5] = "";
		sqls[6] = "";
		sqls[7] = "";
		sqls[8] = "";
		sqls[9] = "";

		// Joins package and package-statement catalog rows for one collection at the local
		// location, keeping packages bound with EXPLAIN 'Y', valid and operative, and only
		// statements marked explainable, giving one row per statement; WITH UR reads uncommitted
		// data, and the single parameter is the collection id.
		sqls[10] = "SELECT PK.COLLID "
				+ ",PK.NAME "
				+ ",PK.VERSION "
				+ ",PK.RELBOUND,PK.BINDTIME,PKST.QUERYNO FROM SYSIBM.SYSPACKAGE AS PK "
				+ ",SYSIBM.SYSPACKSTMT AS PKST WHERE PK.LOCATION = ' ' AND    PK.COLLID = ? AND    PK.EXPLAIN = 'Y' AND    PK.VALID IN ('A', 'H', 'Y') AND    PK.OPERATIVE = 'Y' AND    PKST.LOCATION = PK.LOCATION AND    PKST.COLLID = PK.COLLID AND    PKST.NAME = PK.NAME AND    PKST.VERSION = PK.VERSION AND    PKST.EXPLAINABLE = 'Y' WITH UR ";
		// Same filter narrowed to one exact package name; parameters are collection id, then
		// package name.
		sqls[11] = "SELECT PK.COLLID "
				+ ",PK.NAME "
				+ ",PK.VERSION "
				+ ",PK.RELBOUND,PK.BINDTIME,PKST.QUERYNO FROM SYSIBM.SYSPACKAGE AS PK "
				+ ",SYSIBM.SYSPACKSTMT AS PKST WHERE PK.LOCATION = ' ' AND    PK.COLLID = ? AND    PK.NAME = ? AND    PK.EXPLAIN = 'Y' AND    PK.VALID IN ('A', 'H', 'Y') AND    PK.OPERATIVE = 'Y' AND    PKST.LOCATION = PK.LOCATION AND    PKST.COLLID = PK.COLLID AND    PKST.NAME = PK.NAME AND    PKST.VERSION = PK.VERSION AND    PKST.EXPLAINABLE = 'Y' WITH UR ";
		// Same filter with one package name excluded; parameters are collection id, then the name
		// to skip.
		sqls[12] = "SELECT PK.COLLID "
				+ ",PK.NAME "
				+ ",PK.VERSION "
				+ ",PK.RELBOUND,PK.BINDTIME,PKST.QUERYNO FROM SYSIBM.SYSPACKAGE AS PK "
				+ ",SYSIBM.SYSPACKSTMT AS PKST WHERE PK.LOCATION = ' ' AND    PK.COLLID = ? AND    PK.NAME <> ? AND    PK.EXPLAIN = 'Y' AND    PK.VALID IN ('A', 'H', 'Y') AND    PK.OPERATIVE = 'Y' AND    PKST.LOCATION = PK.LOCATION AND    PKST.COLLID = PK.COLLID AND    PKST.NAME = PK.NAME AND    PKST.VERSION = PK.VERSION AND    PKST.EXPLAINABLE = 'Y' WITH UR ";
		// Package name matched with LIKE, so % and _ in the supplied value act as wildcards.
		sqls[13] = "SELECT PK.COLLID "
				+ ",PK.NAME "
				+ ",PK.VERSION "
				+ ",PK.RELBOUND,PK.BINDTIME,PKST.QUERYNO FROM SYSIBM.SYSPACKAGE AS PK "
				+ ",SYSIBM.SYSPACKSTMT AS PKST WHERE PK.LOCATION = ' ' AND    PK.COLLID = ? AND    PK.NAME LIKE ? AND    PK.EXPLAIN = 'Y' AND    PK.VALID IN ('A', 'H', 'Y') AND    PK.OPERATIVE = 'Y' AND    PKST.LOCATION = PK.LOCATION AND    PKST.COLLID = PK.COLLID AND    PKST.NAME = PK.NAME AND    PKST.VERSION = PK.VERSION AND    PKST.EXPLAINABLE = 'Y' WITH UR ";
		// Package names matching the LIKE pattern are excluded.
		sqls[14] = "SELECT PK.COLLID "
				+ ",PK.NAME "
				+ ",PK.VERSION "
				+ ",PK.RELBOUND,PK.BINDTIME,PKST.QUERYNO FROM SYSIBM.SYSPACKAGE AS PK "
				+ ",SYSIBM.SYSPACKSTMT AS PKST WHERE PK.LOCATION = ' ' AND    PK.COLLID = ? AND    PK.NAME NOT LIKE ? AND    PK.EXPLAIN = 'Y' AND    PK.VALID IN ('A', 'H', 'Y') AND    PK.OPERATIVE = 'Y' AND    PKST.LOCATION = PK.LOCATION AND    PKST.COLLID = PK.COLLID AND    PKST.NAME = PK.NAME AND    PKST.VERSION = PK.VERSION AND    PKST.EXPLAINABLE = 'Y' WITH UR ";
		// Six positional values in the table's column order, set below as collection, name,
		// version, release bound, bind time and query number, the same order as the catalog
		// queries' select list.
		sqls[15] = "INSERT INTO DB2OSC.PLAN_CMPR_TBL VALUES(?,?,?,?,?,?)";

		// No WHERE clause, so every row is removed and the update count is the number of rows
		// deleted.
		sqls[16] = "DELETE FROM DB2OSC.PLAN_CMPR_TBL";
		
	}

	/**
	 * Evaluates to 17; checkInputGeneral rejects any sqlNo at or above it.
	 */
	private static final int size = sqls.length;

	/**
	 * SQLJ connection context built from the inherited connection on the first body call, reused
	 * afterwards and reset to null by close.
	 */
	SQLJContextPlanComparisonCommon sqljCxt = null;

	/**
	 * Execution context of sqljCxt shared by every statement; executeUpdateBody reads its update
	 * count after each update.
	 */
	ExecutionContext execSQLJCxt = null;

	/**
	 * Result set from the most recent query or getNextResultSet call, kept so close can close it.
	 */
	private ResultSet rs;

	/**
	 * Leaves the inherited connection unset.
	 */
	public PlanComparisonStaticSQLExecutorImplCommon()
    {
    }

	/**
	 * Instantiate the <code>PlanComparisonStaticSQLExecutorImplCommon</code> with <code>Connection</code> object given
	 * 
	 * @param conn
	 *            <code>Connection</code>
	 */
	public PlanComparisonStaticSQLExecutorImplCommon(Connection conn)
	{
		super(conn);
	}

	/**
	 * get the SQL statement to be executed.
	 * 
	 * @param sqlNo
	 *            int
	 * @return String
	 */
	@Override
	public String getSQLStatement(int sqlNo)
	{
		// No range check; a number of 17 or more throws ArrayIndexOutOfBoundsException.
		return sqls[sqlNo];
	}

	/**
	 * Build execution context(ExecutionContext) and execute SQL statement(s). This method is the
	 * detail implementation of executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars).
	 * 
	 * @param sqlNo
	 *            The number of SQL statement.
	 * @param hostVars
	 *            The Object array of input host variables.
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes,
	                              Object[] hostVars) throws SQLException, OSCSQLException
	{
		// Both contexts are created once and reused by later calls until close clears them.
		if (sqljCxt == null)
		{
			sqljCxt = new SQLJContextPlanComparisonCommon(connection);
		}

		if (execSQLJCxt == null)
		{
			execSQLJCxt = sqljCxt.getExecutionContext();
		}

		// Each case runs profile statement sqlNo minus 10; numbers outside 10 to 14 match no case.
		switch (sqlNo)
		{

			case 10:
			{
				// Requires a non-null type array and exactly one value, the collection id.
				this.checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

				//parse hostVars
				String COLLID = (String) hostVars[0];
				
				// Standard SQLJ runtime guards that raise an SQLException when a context is null.
				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null)
				{
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				IterPkgDetailCatalog iter;
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null)
				{
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				// The lock on the shared execution context spans register, execute and release, so
				// concurrent callers cannot interleave statements on it.
				synchronized (execCtx)
				{
					// getKey(0) returns the single profile key loaded by the keys class; the third
					// argument selects statement 0 of that profile, which pairs with sqls[10].
					RTStatement stmt = execCtx.registerStatement(connCtx, PlanComparisonStaticSQLExecutorImplCommon_SJProfileKeys
							.getKey(0), 0);
					try
					{
                        // Parameter positions are 1-based, in the order of the ? markers.
                        stmt.setString(1, COLLID);
						// The iterator wraps the open cursor using the context's fetch size and
						// maximum row count.
						iter = new IterPkgDetailCatalog(execCtx.executeQuery(), execCtx
								.getFetchSize(), execCtx.getMaxRows());
					}
					finally
					{
						// Runs even when executeQuery throws, so the context is freed for the next
						// statement; the cursor itself stays open inside iter.
						execCtx.releaseStatement();
					}
				}
				
				// The wrapped result set is returned to the caller and also kept in rs for close.
				rs = iter.getResultSet();
				break;
			}

			case 11:
			{
				// Two values are required: collection id, then package name.
				this.checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

				//parse hostVars
				String COLLID = (String) hostVars[0];

				String PKGNAME = (String) hostVars[1];
				
				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null)
				{
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				IterPkgDetailCatalog iter;
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null)
				{
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (execCtx)
				{
					// Profile statement 1 pairs with sqls[11], the exact-name query.
					RTStatement stmt = execCtx.registerStatement(connCtx, PlanComparisonStaticSQLExecutorImplCommon_SJProfileKeys
							.getKey(0), 1);
					try
					{
                        stmt.setString(1, COLLID);
                        stmt.setString(2, PKGNAME);
						iter = new IterPkgDetailCatalog(execCtx.executeQuery(), execCtx
								.getFetchSize(), execCtx.getMaxRows());
					}
					finally
					{
						execCtx.releaseStatement();
					}
				}
				
				rs = iter.getResultSet();
				break;
			}

			case 12:
			{
				this.checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

				//parse hostVars
				String COLLID = (String) hostVars[0];

				String PKGNAME = (String) hostVars[1];
				
				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null)
				{
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				IterPkgDetailCatalog iter;
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null)
				{
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (execCtx)
				{
					// Profile statement 2 pairs with sqls[12], the name-exclusion query.
					RTStatement stmt = execCtx.registerStatement(connCtx, PlanComparisonStaticSQLExecutorImplCommon_SJProfileKeys
							.getKey(0), 2);
					try
					{
                        stmt.setString(1, COLLID);
                        stmt.setString(2, PKGNAME);
						iter = new IterPkgDetailCatalog(execCtx.executeQuery(), execCtx
								.getFetchSize(), execCtx.getMaxRows());
					}
					finally
					{
						execCtx.releaseStatement();
					}
				}
				
				rs = iter.getResultSet();
				break;
			}

			case 13:
			{
				this.checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

				//parse hostVars
				String COLLID = (String) hostVars[0];

				String PKGNAME = (String) hostVars[1];
				
				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null)
				{
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				IterPkgDetailCatalog iter;
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null)
				{
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (execCtx)
				{
					// Profile statement 3 pairs with sqls[13]; PKGNAME is bound unchanged, so the
					// caller supplies any wildcards.
					RTStatement stmt = execCtx.registerStatement(connCtx, PlanComparisonStaticSQLExecutorImplCommon_SJProfileKeys
							.getKey(0), 3);
					try
					{
                        stmt.setString(1, COLLID);
                        stmt.setString(2, PKGNAME);
						iter = new IterPkgDetailCatalog(execCtx.executeQuery(), execCtx
								.getFetchSize(), execCtx.getMaxRows());
					}
					finally
					{
						execCtx.releaseStatement();
					}
				}
				
				rs = iter.getResultSet();
				break;
			}

			case 14:
			{
				this.checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

				//parse hostVars
				String COLLID = (String) hostVars[0];

				String PKGNAME = (String) hostVars[1];
			
				ConnectionContext connCtx = sqljCxt;
				if (connCtx == null)
				{
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				}
				IterPkgDetailCatalog iter;
				ExecutionContext execCtx = execSQLJCxt;
				if (execCtx == null)
				{
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				}
				synchronized (execCtx)
				{
					// Profile statement 4 pairs with sqls[14], the NOT LIKE query.
					RTStatement stmt = execCtx.registerStatement(connCtx, PlanComparisonStaticSQLExecutorImplCommon_SJProfileKeys
							.getKey(0), 4);
					try
					{
                        stmt.setString(1, COLLID);
                        stmt.setString(2, PKGNAME);
						iter = new IterPkgDetailCatalog(execCtx.executeQuery(), execCtx
								.getFetchSize(), execCtx.getMaxRows());
					}
					finally
					{
						execCtx.releaseStatement();
					}
				}
				
				rs = iter.getResultSet();
				break;
			}
		}
	}

	@Override
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes,
	                              Object[] hostVars) throws ConnectionFailException, OSCSQLException
	{
		final String methodName = "executeQuery(int sqlNo, Object[] hostVar)";

		/* trace start */
		DAConst.entryTraceOnly(className, methodName,
				"Starts to execute the SQL statement:\n" + sqls[sqlNo] + ". Parameters: "
						+ getArrayString(hostVars) + ". Parameter types: "
						+ getArrayString(hostVarTypes));

		// Throws OSCSQLException for a number past the table or for arrays of unequal length
		// before any context is touched.
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);
		try
		{
			// A SQLException with error code -4498 raised by a client reroute exception class
			// leads to one more run on the same contexts; any other SQLException becomes
			// OSCSQLException with message 04010201, keeping the original error code and SQLSTATE.
			executeQueryBody(sqlNo, hostVarTypes, hostVars);
		}
		catch (SQLException sqlEx)
		{
			//Client reroute error -4498
			if ((sqlEx.getErrorCode() == -4498)
					&& (DSOECommon.isClientRerouteException(sqlEx.getClass().toString())))
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				}
				
				//Exception during rerun
				try
				{
					// Single retry with no loop, so a second failure, including another -4498, is
					// wrapped and thrown.
					executeQueryBody(sqlNo, hostVarTypes, hostVars);
				}
				catch (SQLException e)
				{
					if (DAConst.isTraceEnabled())
					{
						DAConst.exceptionTraceOnly(e, className, methodName,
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
					DAConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Fails to execute the SQL statement.");
				}
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
						sqlEx.getErrorCode(), sqlEx.getSQLState());
			}

		}

		/* trace end */
		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		// Holds the result set set by the body call that just succeeded.
		return rs;
	}

	/**
	 * Check the input partameters are valid or not.
	 * 
	 * @param sqlNo
	 * @param hostVarTypes
	 * @param hostVars
	 * @throws OSCSQLException
	 */
	private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes,
	                                  Object[] hostVars) throws OSCSQLException
	{
		final String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		// For example sqlNo 17 is rejected with message 04010203.
		if (sqlNo >= size)
		{
			throw new OSCSQLException(null, new OSCMessage("04010203"));
		}
		// Null arrays skip the length comparison; checkInputSpecial decides later whether null is
		// acceptable.
		if (hostVars == null || hostVarTypes == null)
		{
			// do nothing
		}
		else
		{
			// For example two values with one type fails with message 04010204.
			if (hostVars.length != hostVarTypes.length)
			{
				DAConst
						.traceOnly(className, methodName,
								"Fails to execute the SQL statement."
										+ "Length of input parameters and parameter types are not same");
				throw new OSCSQLException(null, new OSCMessage(
						"04010204"));
			}
		}
		return true;
	}

	/**
	 * Check the input partameters are valid or not.
	 * 
	 * @param sqlNo
	 * @param hostVarTypes
	 * @param hostVars
	 * @throws OSCSQLException
	 */
	private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars,
	                                  int hostVarnumber) throws OSCSQLException
	{
		final String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";
		// Null arrays are rejected even for the delete, which takes no values, so callers must
		// pass empty arrays for it.
		if (hostVars == null || hostVarTypes == null)
		{
			DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement."
					+ "The parameter, which should not be null, is null.");

			throw new OSCSQLException(null, new OSCMessage(
					"04010206"));
		}
		else
		{
			// Only the value count is compared; when both arrays are non-null, checkInputGeneral
			// has already made the type array the same length.
			if (hostVars.length != hostVarnumber)
			{

				DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement."
						+ "Input parameter's number doesn't match the host variable's number.");

				throw new OSCSQLException(null, new OSCMessage(
						"04010205"));
			}
		}
		return true;
	}

	/**
	 * Build execution context(ExecutionContext) and execute SQL statement(s). This method is the
	 * detail implementation of executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars).
	 * 
	 * @param sqlNo
	 *            The number of SQL statement.
	 * @param hostVars
	 *            The Object array of input host variables.
	 * @throws SQLException
	 * @throws OSCSQLException
	 */
	private int executeUpdateBody(int sqlNo, ParaType[] hostVarTypes,
	                              Object[] hostVars) throws SQLException, OSCSQLException
	{
		// Overwritten by the update count once a statement runs.
		int retValue = -1;
		if (sqljCxt == null)
		{
			sqljCxt = new SQLJContextPlanComparisonCommon(connection);
		}

		if (execSQLJCxt == null)
		{
			execSQLJCxt = sqljCxt.getExecutionContext();
		}

		switch (sqlNo)
		{

			case 15:
			{
				// Six values are required: String for the first four, a Timestamp fifth and an
				// Integer sixth; any other type throws ClassCastException, and a null sixth value
				// throws NullPointerException on unboxing.
				this.checkInputSpecial(sqlNo, hostVarTypes, hostVars, 6);

				//parse hostVars
				String COLLID = (String) hostVars[0];

				String NAME = (String) hostVars[1];

				String VERSION = (String) hostVars[2];

				String RELBOUND = (String) hostVars[3];

				Timestamp BINDTIME = (Timestamp) hostVars[4];

				int QUERYNO = ((Integer) hostVars[5]).intValue();
				
				ConnectionContext connCtx = sqljCxt;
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
					// Profile statement 5 pairs with sqls[15], the insert.
					RTStatement stmt = execCtx.registerStatement(connCtx, PlanComparisonStaticSQLExecutorImplCommon_SJProfileKeys
							.getKey(0), 5);
					try
					{
                        stmt.setString(1, COLLID);
                        stmt.setString(2, NAME);
                        stmt.setString(3, VERSION);
                        stmt.setString(4, RELBOUND);
                        stmt.setTimestamp(5, BINDTIME);
                        stmt.setInt(6, QUERYNO);
						execCtx.executeUpdate();
					}
					finally
					{
						execCtx.releaseStatement();
					}
				}
				break;
			}

			case 16:
			{
				// Zero values, which means empty, non-null arrays.
				this.checkInputSpecial(sqlNo, hostVarTypes, hostVars, 0);
				
				ConnectionContext connCtx = sqljCxt;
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
					// Profile statement 6 pairs with sqls[16]; it has no parameters, so the
					// returned statement is not kept.
					execCtx.registerStatement(connCtx, PlanComparisonStaticSQLExecutorImplCommon_SJProfileKeys
							.getKey(0), 6);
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
		}

		// Update count of the statement just run on the shared context: 1 for one inserted row, or
		// the number of rows the delete removed.
		retValue = execSQLJCxt.getUpdateCount();
		return retValue;
	}

	@Override
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes,
	                          Object[] hostVars) throws ConnectionFailException, OSCSQLException
	{
		final String methodName = "executeUpdate(int sqlNo, Object[] hostVar)";

		/* trace start */
		DAConst.entryTraceOnly(className, methodName,
				"Starts to execute the SQL statement:\n" + sqls[sqlNo] + ". Parameters: "
						+ getArrayString(hostVars) + ". Parameter types: "
						+ getArrayString(hostVarTypes));

		int retValue = -1;
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);

		try
		{
			// Uses the same single client reroute retry and exception wrapping as executeQuery.
			retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
		}
		catch (SQLException sqlEx)
		{

			//Client reroute error -4498
			if ((sqlEx.getErrorCode() == -4498)
					&& (DSOECommon.isClientRerouteException(sqlEx.getClass().toString())))
			{

				if (DAConst.isTraceEnabled())
				{
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				}
				//Exception during rerun
				try
				{

					// A second run of the insert writes the row again only if the first attempt
					// did not already commit it; the code does not check this.
					retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);

				}
				catch (SQLException e)
				{
					if (DAConst.isTraceEnabled())
					{
						DAConst.exceptionTraceOnly(e, className, methodName,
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
					DAConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Fails to execute the SQL statement.");
				}
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
						sqlEx.getErrorCode(), sqlEx.getSQLState());
			}
		}

		/* trace end */
		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		return retValue;
	}

	@Override
	public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas,
	                                         ParaType[] outParaTypes, Object[] outParas)
	{

		// Always throws; this executor runs no stored procedures.
		throw new UnsupportedOperationException();
	}

	@Override
	public ResultSet getNextResultSet() throws OSCSQLException
	{
		final String methodName = "getMoreResults()";
		/* trace start */
		DAConst.entryTraceOnly(className, methodName, "");

		ResultSet retValue = null;

		try
		{
			// Before any statement has run, or after close, the context is null and the method
			// returns null.
			if (execSQLJCxt != null)
			{
				// rs is replaced only when another result set exists, so close still targets the
				// last non-null one.
				if ((rs = execSQLJCxt.getNextResultSet()) != null) {retValue = rs;}
			}
		}
		catch (SQLException sqlEx)
		{
			DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
			// Wrapped with the same message and original code and SQLSTATE as statement failures.
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState());
		}

		/* trace end */
		DAConst.exitTraceOnly(className, methodName, "");
		return retValue;
	}

	/**
	 * Get the class name
	 * 
	 * @return the class name
	 */
	public String getClassName()
	{
		return className;
	}

	@Override
	public void close()
	{
		final String methodName = "close()";
		/* trace start */
		DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");
		try
		{
			try
			{
				// The result set is closed before the context, and the inner finally still closes
				// the context if this throws.
				if (rs != null)
				{
					rs.close();
				}
			}
			finally
			{
				if (sqljCxt != null)
				{
					// The false argument keeps the underlying JDBC connection open; only the SQLJ
					// context is released.
					sqljCxt.close(false);
				}
			}
		}
		catch (SQLException sqlEx)
		{
			// Close failures are logged and recorded as warnings instead of being thrown to the
			// caller.
			DAConst.exceptionTraceOnly(sqlEx, className, methodName,
					"Fails to close SQL executor.");
			DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
		}
		finally
		{
			// The fields are cleared even when closing failed, so this executor keeps no reference
			// to the result set, contexts or connection.
			rs = null;
			connection = null;
			sqljCxt = null;
			execSQLJCxt = null;
		}

		/* trace end */
		DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
	}
}
