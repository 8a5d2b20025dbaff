/*
 * Runs ten fixed read-only queries against the SYSIBM catalog tables through statements held in a
 * SQLJ profile. The queries look up package names, versions and grantees, table privileges,
 * routine names, a decimal-float rounding setting and package sensitivity flags. A caller picks a
 * query by index: executeQuery checks the inputs, then executeQueryBody binds the host variables
 * to the profile statement with the same index and stores the result in the shared rs field, which
 * executeQuery returns. The SQLJ contexts are created on the first query and reused afterwards, so
 * close should be the last call.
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
 * Static SQL executor for the package manager queries.
 */
public class PackageManagerStaticSQLExecutorImplV11 extends SQLExecutorImpl implements
		StaticSQLExecutor
{

	/**
	 * class name
	 **/
	private static final String className = PackageManagerStaticSQLExecutorImplV11.class.getName();

	/**
	 * Get package names
	 **/
	private static String getPkgName = ""
			+ "SELECT NAME FROM SYSIBM.SYSPACKAGE WHERE LOCATION = '' AND COLLID = :COLLID "
			+ "AND NAME IN( :NAME1) AND VERSION LIKE :VERSION";

	/**
	 * Lists every grantee with authority on one package, leaving out the package owner; COLLID and
	 * NAME each appear twice, once per table, which is why case 1 binds them twice.
	 */
	private static String getPkgGrantee = ""
			+ "SELECT A.GRANTEE FROM SYSIBM.SYSPACKAUTH A, SYSIBM.SYSPACKAGE B WHERE A.LOCATION = ''"
			+ " AND A.COLLID = :COLLID AND A.NAME = :NAME AND B.LOCATION = ''"
			+ " AND B.COLLID = :COLLID AND B.NAME = :NAME AND A.GRANTEE <> B.OWNER";

	/**
	 * Lists the grantees of one table, found by creator and table name, with their select, insert,
	 * update and delete authority columns.
	 */
	private static String getTableGrantee = ""
			+ "SELECT GRANTEE, SELECTAUTH, INSERTAUTH, UPDATEAUTH, DELETEAUTH FROM "
			+ "SYSIBM.SYSTABAUTH WHERE TCREATOR = :CREATOR AND TTNAME = :NAME";

	/**
	 * Lists the distinct versions found for the named packages in one collection.
	 */
	private static String getPkgVersion = ""
			+ "SELECT DISTINCT VERSION FROM SYSIBM.SYSPACKAGE WHERE LOCATION = '' "
			+ "AND COLLID = :COLLID AND NAME IN( :NAME1)";

	/**
	 * Returns the routine's name if a routine with this schema and name exists, and no row
	 * otherwise.
	 */
	private static String getSpName = ""
			+ "SELECT NAME from SYSIBM.SYSROUTINES WHERE SCHEMA = :SCHEMA AND NAME = :NAME";

	private static String getPkgGrantee2 = ""
			+ "SELECT NAME from SYSIBM.SYSROUTINES WHERE SCHEMA = :SCHEMA AND NAME = :NAME";

	/**
	 * Reads the rounding mode of the environment that the QT_LIC routine in schema DB2OE was
	 * created with; it takes no host variables.
	 */
	private static String getDecfloatRounding = "SELECT E.ROUNDING "
			+ " FROM SYSIBM.SYSENVIRONMENT E, SYSIBM.SYSROUTINES R "
			+ " WHERE E.ENVID=R.TEXT_ENVID  AND R.NAME='QT_LIC' AND R.SCHEMA='DB2OE' ";

	/**
	 * sqls
	 **/
	private static final String[] sqls = { getPkgName, getPkgGrantee, getTableGrantee, getPkgVersion, getSpName, getPkgGrantee2,
			getDecfloatRounding,
			"SELECT NAME FROM SYSIBM.SYSPACKAGE WHERE LOCATION = '' AND COLLID = :COLLID "
					+ "AND NAME = :NAME AND VERSION = :VERSION",
			"SELECT NAME, VERSION FROM SYSIBM.SYSPACKAGE WHERE LOCATION = '' AND COLLID = :COLLID AND NAME IN (:h1, :h2, :h3, :h4 ...)",
			"SELECT SYSTIMESENSITIVE, BUSTIMESENSITIVE, ARCHIVESENSITIVE FROM SYSIBM.SYSPACKAGE WHERE COLLID = :COLLID AND NAME = :NAME WITH UR" };

	/**
	 * Number of statements, ten here; checkInputGeneral rejects any sqlNo at or above it.
	 */
	private static final int size = sqls.length;

	/**
	 * sqlj connection context for executing sql statements
	 **/
	SQLJContextPkgManagerV11 sqljCxt = null;

	/**
	 * sqlj execution context for executing sql statements
	 **/
	ExecutionContext execSQLJCxt = null;

	/**
	 * result set of query SQL
	 **/
	private ResultSet rs;

	/**
	 * Default constructor.
	 **/
	public PackageManagerStaticSQLExecutorImplV11()
	{
	}

	/**
	 * constructor: uses to new a local sqlExecute instance.
	 * 
	 * @param conn
	 *            the java.sql.Connection
	 **/
	public PackageManagerStaticSQLExecutorImplV11(Connection conn)
	{
		// The base class keeps this connection, and executeQueryBody later reads it from the
		// inherited connection field to build the SQLJ context.
		super(conn);
	}

	@Override
	public String getSQLStatement(int sqlNo)
	{
		// Has no bounds check, so an index outside 0 to 9 throws ArrayIndexOutOfBoundsException.
		return sqls[sqlNo];
	}

	@Override
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException
	{
		String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
		// The trace text, with the SQL and both parameter arrays, is built only inside this check,
		// so the concatenation is skipped when tracing is off.
		if (DAConst.isTraceEnabled())
		{
			DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n"
					+ sqls[sqlNo] + ". Parameters: " + getArrayString(hostVars)
					+ ". Parameter types: " + getArrayString(hostVarTypes));
		}

		// Validation runs before any database work; an out-of-range index or mismatched array
		// lengths throws OSCSQLException here.
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);
		try
		{
			executeQueryBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx)
		{
			// Error code -4498 together with a client-reroute exception class means the driver has
			// moved the connection to another server; only this case gets a retry.
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon.isClientRerouteException(sqlEx.getClass().toString()))
			{
				// The connection was rerouted by the client; run the statement once more.
				if (DAConst.isTraceEnabled())
				{
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
				}

				try
				{
					// A single retry on the same SQLJ contexts; if it also fails, the error is
					// wrapped with message 04010201, the error code and the SQLSTATE.
					executeQueryBody(sqlNo, hostVarTypes, hostVars);
				} catch (SQLException e)
				{
					if (DAConst.isTraceEnabled())
					{
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement.");
					}
					throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(),
							e.getSQLState());
				}
			} else
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Fails to execute the SQL statement.");
				}

				// Any other SQL error is wrapped the same way with no retry.
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(),
						sqlEx.getSQLState());
			}
		}
		if (DAConst.isTraceEnabled())
		{
			DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		}
		// The returned result set is also kept in rs, so a later close() closes it too.
		return rs;
	}

	/**
	 * Lazily builds the SQLJ contexts, then runs the profile statement chosen by sqlNo. Each case
	 * checks its host-variable count, casts the values, registers the statement under the same
	 * index in profile key 0, binds the parameters in order, executes the statement, and stores
	 * the iterator's result set in rs. The text in the sqls array is used only for tracing and
	 * getSQLStatement. The statement that actually runs is the one registered in the profile.
	 */
	private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws SQLException, OSCSQLException
	{

		String methodName = "executeQuery_body(int sqlNo, Object[] hostVar)";

		// Both contexts are created once and reused on later calls and on the reroute retry, until
		// close() clears them.
		if (this.sqljCxt == null)
			this.sqljCxt = new SQLJContextPkgManagerV11(this.connection);
		if (this.execSQLJCxt == null)
			execSQLJCxt = sqljCxt.getExecutionContext();
		switch (sqlNo)
		{
		case 0:
		{
			// Needs exactly three host variables: collection ID, package name, and version
			// pattern.
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
			String COLLID = (String) hostVars[0];
			String NAME1 = (String) hostVars[1];
			String VERSION = (String) hostVars[2];
			// A null or empty version becomes the LIKE wildcard "%", so packages of every version
			// match; for example, passing "" returns every version of the named package.
			if (VERSION == null || VERSION.length() == 0)
			{
				VERSION = "%";
			}
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			IterPkgNameV11 __sJT_iter = null;
			// Registering, binding, executing and releasing must not interleave with another
			// thread using the same execution context, so the whole sequence holds its lock.
			synchronized (__sJT_execCtx)
			{
				// setting in params
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						PackageManagerStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 0);

				try
				{
					__sJT_stmt.setString(1, COLLID);
					__sJT_stmt.setString(2, NAME1);
					__sJT_stmt.setString(3, VERSION);

					__sJT_iter = new IterPkgNameV11(__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
				} finally
				{
					// Releasing in finally frees the execution context for the next statement even
					// when binding or execution throws.
					__sJT_execCtx.releaseStatement();
				}
			}

			IterPkgNameV11 iterPkgName = __sJT_iter;
			// The iterator is kept only to reach its JDBC result set, which becomes the method's
			// result.
			rs = iterPkgName.getResultSet();
			break;
		}
		case 1:
		{
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
			String COLLID = (String) hostVars[0];
			String NAME = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			IterPkgGranteeV11 __sJT_iter = null;
			synchronized (__sJT_execCtx)
			{
				// setting in params
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						PackageManagerStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 1);

				try
				{
					__sJT_stmt.setString(1, COLLID);
					__sJT_stmt.setString(2, NAME);
					// Parameters 3 and 4 repeat the collection ID and name for the second table in
					// the join.
					__sJT_stmt.setString(3, COLLID);
					__sJT_stmt.setString(4, NAME);

					__sJT_iter = new IterPkgGranteeV11(__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
				} finally
				{
					__sJT_execCtx.releaseStatement();
				}
			}

			IterPkgGranteeV11 iterPkgGrantee = __sJT_iter;
			rs = iterPkgGrantee.getResultSet();
			break;
		}
		case 2:
		{
			// Needs exactly two host variables: table creator and table name.
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
			String CREATOR = (String) hostVars[0];
			String NAME = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			IterTableGranteeV11 __sJT_iter = null;
			synchronized (__sJT_execCtx)
			{
				// setting in params
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						PackageManagerStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 2);

				try
				{
					__sJT_stmt.setString(1, CREATOR);
					__sJT_stmt.setString(2, NAME);

					__sJT_iter = new IterTableGranteeV11(__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
				} finally
				{
					__sJT_execCtx.releaseStatement();
				}
			}

			IterTableGranteeV11 iterTableGrantee = __sJT_iter;
			rs = iterTableGrantee.getResultSet();
			break;
		}
		case 3:
		{
			// Needs exactly two host variables: collection ID and package name.
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
			String COLLID = (String) hostVars[0];
			String NAME1 = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			IterPkgVersionV11 __sJT_iter = null;
			synchronized (__sJT_execCtx)
			{
				// setting in params
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						PackageManagerStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 3);

				try
				{
					__sJT_stmt.setString(1, COLLID);
					__sJT_stmt.setString(2, NAME1);

					__sJT_iter = new IterPkgVersionV11(__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
				} finally
				{
					__sJT_execCtx.releaseStatement();
				}
			}

			IterPkgVersionV11 iterPkgVersion = __sJT_iter;
			rs = iterPkgVersion.getResultSet();
			break;
		}
		case 4:
		{
			// Needs exactly two host variables: routine schema and routine name.
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
			String SCHEMA = (String) hostVars[0];
			String NAME = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			IterSpNameV11 __sJT_iter = null;
			synchronized (__sJT_execCtx)
			{
				// setting in params
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						PackageManagerStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 4);

				try
				{
					__sJT_stmt.setString(1, SCHEMA);
					__sJT_stmt.setString(2, NAME);

					__sJT_iter = new IterSpNameV11(__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
				} finally
				{
					__sJT_execCtx.releaseStatement();
				}
			}

			IterSpNameV11 iterSpName = __sJT_iter;
			rs = iterSpName.getResultSet();
			break;
		}
		case 5:
		{
			// Needs exactly three host variables: a collection ID, a String array of package
			// names, and a user name bound last.
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
			String COLLID = (String) hostVars[0];
			// The statement has 40 fixed name parameters, so the names are copied into 40 slots.
			String[] packNames = new String[40];// 40 max
			// The second host variable must be a String array; any other type fails this cast with
			// ClassCastException.
			if (((String[]) hostVars[1]).length > 40)
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.traceOnly(className, methodName,
							"Host variables' number exceeds the limitation.");
				}
				// An array longer than 40 names is rejected before anything is bound.
				throw new OSCSQLException(null, new OSCMessage(
						"Host variables' number exceeds the limitation."));
			} else
			{
				int actureSize = ((Object[]) hostVars[1]).length;
				int hostVarsSize = packNames.length;
				// Copies the smaller of the two lengths; for example, 3 names copy 3 entries and
				// leave slots 3 to 39 null.
				int size = (hostVarsSize > actureSize) ? actureSize : hostVarsSize;
				System.arraycopy(hostVars[1], 0, packNames, 0, size);
			}

			// Unfilled slots stay null and are bound as null parameters, so fewer than 40 names
			// can be passed.
			String h1 = packNames[0];
			String h2 = packNames[1];
			String h3 = packNames[2];
			String h4 = packNames[3];
			String h5 = packNames[4];
			String h6 = packNames[5];
			String h7 = packNames[6];
			String h8 = packNames[7];
			String h9 = packNames[8];
			String h10 = packNames[9];
			String h11 = packNames[10];
			String h12 = packNames[11];
			String h13 = packNames[12];
			String h14 = packNames[13];
			String h15 = packNames[14];
			String h16 = packNames[15];
			String h17 = packNames[16];
			String h18 = packNames[17];
			String h19 = packNames[18];
			String h20 = packNames[19];
			String h21 = packNames[20];
			String h22 = packNames[21];
			String h23 = packNames[22];
			String h24 = packNames[23];
			String h25 = packNames[24];
			String h26 = packNames[25];
			String h27 = packNames[26];
			String h28 = packNames[27];
			String h29 = packNames[28];
			String h30 = packNames[29];
			String h31 = packNames[30];
			String h32 = packNames[31];
			String h33 = packNames[32];
			String h34 = packNames[33];
			String h35 = packNames[34];
			String h36 = packNames[35];
			String h37 = packNames[36];
			String h38 = packNames[37];
			String h39 = packNames[38];
			String h40 = packNames[39];

			// The user name fills parameter 42, after the collection ID and the 40 names.
			String CURUSER = (String) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			IterGranteeV11 __sJT_iter = null;
			synchronized (__sJT_execCtx)
			{
				// setting in params
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						PackageManagerStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 5);

				try
				{
					// Parameter 1 is the collection ID, and parameters 2 to 41 take h1 to h40 in
					// order.
					__sJT_stmt.setString(1, COLLID);
					__sJT_stmt.setString(2, h1);
					__sJT_stmt.setString(3, h2);
					__sJT_stmt.setString(4, h3);
					__sJT_stmt.setString(5, h4);
					__sJT_stmt.setString(6, h5);
					__sJT_stmt.setString(7, h6);
					__sJT_stmt.setString(8, h7);
					__sJT_stmt.setString(9, h8);
					__sJT_stmt.setString(10, h9);
					__sJT_stmt.setString(11, h10);

					__sJT_stmt.setString(12, h11);
					__sJT_stmt.setString(13, h12);
					__sJT_stmt.setString(14, h13);
					__sJT_stmt.setString(15, h14);
					__sJT_stmt.setString(16, h15);
					__sJT_stmt.setString(17, h16);
					__sJT_stmt.setString(18, h17);
					__sJT_stmt.setString(19, h18);
					__sJT_stmt.setString(20, h19);
					__sJT_stmt.setString(21, h20);

					__sJT_stmt.setString(22, h21);
					__sJT_stmt.setString(23, h22);
					__sJT_stmt.setString(24, h23);
					__sJT_stmt.setString(25, h24);
					__sJT_stmt.setString(26, h25);
					__sJT_stmt.setString(27, h26);
					__sJT_stmt.setString(28, h27);
					__sJT_stmt.setString(29, h28);
					__sJT_stmt.setString(30, h29);
					__sJT_stmt.setString(31, h30);

					__sJT_stmt.setString(32, h31);
					__sJT_stmt.setString(33, h32);
					__sJT_stmt.setString(34, h33);
					__sJT_stmt.setString(35, h34);
					__sJT_stmt.setString(36, h35);
					__sJT_stmt.setString(37, h36);
					__sJT_stmt.setString(38, h37);
					__sJT_stmt.setString(39, h38);
					__sJT_stmt.setString(40, h39);
					__sJT_stmt.setString(41, h40);

					__sJT_stmt.setString(42, CURUSER);

					__sJT_iter = new IterGranteeV11(__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
				} finally
				{
					__sJT_execCtx.releaseStatement();
				}
			}

			IterGranteeV11 iterGrantee = __sJT_iter;
			rs = iterGrantee.getResultSet();
			break;
		}
		case 6:
		{
			// This query has no host variables, so the input count is not checked and hostVars may
			// be null.
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			IterRoundingV11 __sJT_iter = null;
			synchronized (__sJT_execCtx)
			{
				// setting in params
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						PackageManagerStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 6);

				try
				{
					__sJT_iter = new IterRoundingV11(__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
				} finally
				{
					__sJT_execCtx.releaseStatement();
				}
			}

			IterRoundingV11 iterRounding = __sJT_iter;
			rs = iterRounding.getResultSet();
			break;
		}
		case 7:
		{
			// Needs exactly three host variables; unlike case 0, the version is bound unchanged,
			// so a null or empty version gets no wildcard substitution.
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
			String COLLID = (String) hostVars[0];
			String NAME = (String) hostVars[1];
			String VERSION = (String) hostVars[2];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			IterPkgNameV11 __sJT_iter = null;
			synchronized (__sJT_execCtx)
			{
				// setting in params
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						PackageManagerStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 7);

				try
				{
					__sJT_stmt.setString(1, COLLID);
					__sJT_stmt.setString(2, NAME);
					__sJT_stmt.setString(3, VERSION);

					__sJT_iter = new IterPkgNameV11(__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
				} finally
				{
					__sJT_execCtx.releaseStatement();
				}
			}

			IterPkgNameV11 iterPkgName = __sJT_iter;
			rs = iterPkgName.getResultSet();
			break;
		}
		case 8:
		{
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
			String COLLID = (String) hostVars[0];
			// The array must hold at least 30 entries, because indexes 0 to 29 are read directly;
			// entries past 29 are ignored, and unused slots should be passed as null.
			String[] names = (String[]) hostVars[1];
			String h1 = names[0];
			String h2 = names[1];
			String h3 = names[2];
			String h4 = names[3];
			String h5 = names[4];
			String h6 = names[5];
			String h7 = names[6];
			String h8 = names[7];
			String h9 = names[8];
			String h10 = names[9];
			String h11 = names[10];
			String h12 = names[11];
			String h13 = names[12];
			String h14 = names[13];
			String h15 = names[14];
			String h16 = names[15];
			String h17 = names[16];
			String h18 = names[17];
			String h19 = names[18];
			String h20 = names[19];
			String h21 = names[20];
			String h22 = names[21];
			String h23 = names[22];
			String h24 = names[23];
			String h25 = names[24];
			String h26 = names[25];
			String h27 = names[26];
			String h28 = names[27];
			String h29 = names[28];
			String h30 = names[29];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			IterPkgNameVersionV11 __sJT_iter = null;
			synchronized (__sJT_execCtx)
			{
				// setting in params
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						PackageManagerStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 8);

				try
				{
					// The collection ID is parameter 1, and the 30 names fill parameters 2 to 31.
					__sJT_stmt.setString(1, COLLID);

					__sJT_stmt.setString(2, h1);
					__sJT_stmt.setString(3, h2);
					__sJT_stmt.setString(4, h3);
					__sJT_stmt.setString(5, h4);
					__sJT_stmt.setString(6, h5);
					__sJT_stmt.setString(7, h6);
					__sJT_stmt.setString(8, h7);
					__sJT_stmt.setString(9, h8);
					__sJT_stmt.setString(10, h9);
					__sJT_stmt.setString(11, h10);

					__sJT_stmt.setString(12, h11);
					__sJT_stmt.setString(13, h12);
					__sJT_stmt.setString(14, h13);
					__sJT_stmt.setString(15, h14);
					__sJT_stmt.setString(16, h15);
					__sJT_stmt.setString(17, h16);
					__sJT_stmt.setString(18, h17);
					__sJT_stmt.setString(19, h18);
					__sJT_stmt.setString(20, h19);
					__sJT_stmt.setString(21, h20);

					__sJT_stmt.setString(22, h21);
					__sJT_stmt.setString(23, h22);
					__sJT_stmt.setString(24, h23);
					__sJT_stmt.setString(25, h24);
					__sJT_stmt.setString(26, h25);
					__sJT_stmt.setString(27, h26);
					__sJT_stmt.setString(28, h27);
					__sJT_stmt.setString(29, h28);
					__sJT_stmt.setString(30, h29);
					__sJT_stmt.setString(31, h30);

					__sJT_iter = new IterPkgNameVersionV11(__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
				} finally
				{
					__sJT_execCtx.releaseStatement();
				}
			}

			IterPkgNameVersionV11 iterPkgNameVersion = __sJT_iter;
			rs = iterPkgNameVersion.getResultSet();
			break;
		}
		case 9:
		{
			// Needs exactly two host variables: collection ID and package name.
			checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
			String COLLID = (String) hostVars[0];
			String NAME = (String) hostVars[1];
			ConnectionContext __sJT_connCtx = sqljCxt;
			if (__sJT_connCtx == null)
				RuntimeRefErrors.raise_NULL_CONN_CTX();
			ExecutionContext __sJT_execCtx = execSQLJCxt;
			if (__sJT_execCtx == null)
				RuntimeRefErrors.raise_NULL_EXEC_CTX();
			IterBindOptions4V11 __sJT_iter = null;
			synchronized (__sJT_execCtx)
			{
				// setting in params
				RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
						PackageManagerStaticSQLExecutorImplV11_SJProfileKeys.getKey(0), 9);

				try
				{
					__sJT_stmt.setString(1, COLLID);
					__sJT_stmt.setString(2, NAME);

					__sJT_iter = new IterBindOptions4V11(__sJT_execCtx.executeQuery(),
							__sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
				} finally
				{
					__sJT_execCtx.releaseStatement();
				}
			}

			IterBindOptions4V11 iterBindOptions4V11 = __sJT_iter;
			rs = iterBindOptions4V11.getResultSet();
			break;
		}

		// Cases 0 to 9 cover every index that passes checkInputGeneral except negative ones.
		default:
			break;
		}
	}

	/**
	 * Check the input a little.
	 * 
	 * @param sqlNo
	 *            the sql statement number
	 * @return true, if the input is well; an exception is thrown otherwise.
	 **/

	private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws OSCSQLException
	{
		String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		// Only the upper bound is checked here; a negative index is not rejected at this step.
		if (sqlNo >= size)
		{
			throw new OSCSQLException(null, new OSCMessage("04010203"));
		}

		// Lengths are compared only when both arrays are present; null arrays pass this step and
		// are left for checkInputSpecial.
		if (hostVars != null && hostVarTypes != null && hostVars.length != hostVarTypes.length)
		{
			DAConst.traceOnly(className, methodName,
					"Fails to execute the SQL statement."
							+ "Length of input parameters and parameter types are not same");
			throw new OSCSQLException(null, new OSCMessage("04010204"));
		}
		return true;
	}

	/**
	 * Check the input parameter and Parameter Type (Special).
	 * 
	 * @param sqlNo
	 *            the sql statement number
	 * @return true, if the input is well; an exception is thrown otherwise.
	 **/
	private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars,
			int hostVarnumber) throws OSCSQLException
	{
		String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";
		// A null array of values or types throws with message 04010206; a value count different
		// from the statement's host-variable count throws with 04010205.
		if (hostVars == null || hostVarTypes == null)
		{
			DAConst.traceOnly(className, methodName,
					"Fails to execute the SQL statement."
							+ "The parameter, which should not be null, is null.");
			throw new OSCSQLException(null, new OSCMessage("04010206"));
		} else if (hostVars.length != hostVarnumber)
		{
			DAConst.traceOnly(className, methodName,
					"Fails to execute the SQL statement."
							+ "Input parameter's number doesn't match the host variable's number.");
			throw new OSCSQLException(null, new OSCMessage("04010205"));
		}
		return true;
	}

	@Override
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException
	{
		// Every statement here is a query, so updates are not supported.
		throw new UnsupportedOperationException();
	}

	@Override
	public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas,
			ParaType[] outParaTypes, Object[] outParas)
	{
		// Stored procedure calls are not supported by this executor either.
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns the next result set of the last executed statement, or null if there is none.
	 **/
	@Override
	public ResultSet getNextResultSet() throws OSCSQLException
	{
		String methodName = "getMoreResults()";
		DAConst.entryTraceOnly(className, methodName, "");
		ResultSet retValue = null;
		try
		{
			// Before the first query there is no execution context, so the method returns null.
			if (this.execSQLJCxt != null)
			{
				// rs is replaced only when a further result set exists, so close() still closes
				// the most recent one.
				if ((rs = this.execSQLJCxt.getNextResultSet()) != null)
					retValue = rs;
			}
		} catch (SQLException sqlEx)
		{
			DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(),
					sqlEx.getSQLState());
		}

		DAConst.exitTraceOnly(className, methodName, "");
		return retValue;
	}

	/**
	 * Returns the class name.
	 * 
	 * @return the class name
	 **/
	public String getClassName()
	{
		return className;
	}

	/**
	 * Closes the result set and the sqlj context and releases the connection.
	 **/
	@Override
	public void close()
	{
		String methodName = "close()";
		DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");

		try
		{
			// The inner finally closes the SQLJ context even when closing the result set throws.
			try
			{
				if (rs != null)
					rs.close();
			} finally
			{
				// Passing false closes the SQLJ context but leaves the underlying JDBC connection
				// open.
				if (sqljCxt != null)
					sqljCxt.close(false);
			}
		} catch (SQLException sqlEx)
		{
			// Close failures are traced and logged as a warning but not rethrown.
			DAConst.exceptionTraceOnly(sqlEx, className, methodName,
					"Fails to close SQL executor.");
			DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
		} finally
		{
			// All state is cleared whether or not closing succeeded, so a new query would start
			// from fresh contexts.
			rs = null;
			connection = null;
			sqljCxt = null;
			execSQLJCxt = null;
		}

		DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
	}
}
