/*
 * Runs a fixed, numbered set of SELECT statements through SQLJ runtime statements and hands each
 * result back as a JDBC ResultSet. executeQuery validates the statement number and host variables,
 * then executeQueryBody builds one SQLJ connection context and one execution context from the
 * inherited connection on first use, binds the host variables for the chosen statement and stores
 * the result in the rs field. A client-reroute SQLException triggers one re-run, and other
 * failures are wrapped in OSCSQLException. getNextResultSet advances rs on the same execution
 * context, close() releases rs and the contexts, and updates and stored procedure calls throw
 * UnsupportedOperationException.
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
 * Static executor for the explainer: only executeQuery, getNextResultSet, getSQLStatement and
 * close do work, and all of them share the rs, sqljCxt and execSQLJCxt fields, so one instance
 * serves one sequence of calls at a time.
 */
public class ExplainerStaticSQLExecutorImpl extends SQLExecutorImpl implements StaticSQLExecutor
{
	private final static String className = ExplainerStaticSQLExecutorImpl.class.getName();

	/**
	 * SQL texts indexed by statement number; they are used for tracing, for checkConditions and by
	 * getSQLStatement, while the statement actually run is chosen by profile key and index in
	 * executeQueryBody.
	 */
	private final static String[] sqls = ExplainerSQLs.getSqls();
	/**
	 * Upper bound checked by checkInputGeneral: any sqlNo of 28 or more is rejected before any SQL
	 * runs.
	 */
	private static final int size = 28;

	/**
	 * Statement-kind constant passed to checkConditions by executeQuery; NON_SELECT and
	 * STORED_PROC are declared alongside it.
	 */
	private static int SELECT = 1;
	private static int NON_SELECT = 2;
	private static int STORED_PROC = 3;

    /**
     * Created from the inherited connection on the first executeQueryBody call and reused by later
     * calls until close() clears it.
     */
    EPSQLJContext sqljCxt = null;
	/**
	 * Taken from sqljCxt once and shared by every statement and by getNextResultSet, which reads
	 * further result sets from it.
	 */
	ExecutionContext execSQLJCxt = null;
	
	/**
	 * Overwritten by every successful query and by getNextResultSet; close() closes only the
	 * result set held here at that moment.
	 */
	private ResultSet rs; //ResultSet of the last executed query.
	
	public ExplainerStaticSQLExecutorImpl()
	{
		super();
	}

	/**
	 * ExplainerStaticSQLExecutorImpl constructor
	 * 
	 * @param conn the connection to be used inside this scope
	 */
	public ExplainerStaticSQLExecutorImpl(Connection conn)
	{
		// The superclass receives the connection; the SQLJ contexts are not built until the first
		// query runs.
		super(conn);
	}

	/*
	 * get the original SQL statement
	 * (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.common.da.StaticSQLExecutor#getSQLStatement(int)
	 */
	public String getSQLStatement(int sqlNo)
	{
		// Index is not range-checked here, so a number outside the sqls array throws
		// ArrayIndexOutOfBoundsException.
		return sqls[sqlNo];
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.common.da.StaticSQLExecutor#executeQuery(int, com.ibm.datatools.dsoe.common.da.ParaType[], java.lang.Object[])
	 */
	public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException
	{
		String methodName = "executeQuery(int sqlNo, Object[] hostVar)";

		// Runs before the entry trace so that the trace can index sqls[sqlNo] only after sqlNo has
		// passed the upper-bound check.
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);
		DAConst.entryTraceOnly(className, methodName, new StringBuilder(
				"Starts to execute the SQL statement:\n").append(sqls[sqlNo]).append(
				". Parameters: ").append(getArrayString(hostVars)).append(
				". Parameter types: ").append(getArrayString(hostVarTypes)).toString());

		// Checks the statement text against the SELECT kind before any SQLJ context is created.
		checkConditions(sqls[sqlNo], SELECT);

		try
		{
			// Result is not returned directly; executeQueryBody leaves it in rs, which this method
			// returns after the try block.
			executeQueryBody(sqlNo, hostVarTypes, hostVars);
		}
		catch (SQLException sqlEx)
		{
			// -4498: client reroute happened, the statement can be run once more
			if (sqlEx.getErrorCode() == -4498
					&& DSOECommon.isClientRerouteException(sqlEx.getClass().toString()))
			{
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");

				// Only one re-run is attempted; if it fails too, that second exception is the one
				// wrapped and reported, and the first is lost.
				try
				{
					executeQueryBody(sqlNo, hostVarTypes, hostVars);
				}
				catch (SQLException e)
				{
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(e, className, methodName,
								"Fails to execute the SQL statement.");

					// The wrapped exception carries the vendor error code and SQLState of the
					// failed re-run, so callers see why the retry failed.
					throw new OSCSQLException(e, new OSCMessage("04010201"),
							e.getErrorCode(), e.getSQLState());
				}
			}
			else
			{
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Fails to execute the SQL statement.");

				// Any SQLException other than a client reroute is wrapped immediately, with its
				// error code and SQLState, without a retry.
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
						sqlEx.getErrorCode(), sqlEx.getSQLState());
			}
		}

		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
		// Returns the same object that is stored in rs, so a later query, getNextResultSet or
		// close() affects what the caller holds.
		return rs;
	}

	/**
	 * Dispatches on sqlNo to one SQLJ statement. Each case checks the host variable count, casts
	 * the values, registers the statement under profile key 0 with its own statement index, binds
	 * the parameters, runs the query and stores the iterator's ResultSet in rs. Only the numbers 2
	 * through 5, 11, 14, 15, 22, 23, 24 and 27 have a case.
	 */
	private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws SQLException, OSCSQLException
	{
		String methodName = "executeQuery_body(int sqlNo, Object[] hostVar)";

		// Lazy creation lets the constructors run without touching the database, and the same
		// context is reused by every later query.
		if (sqljCxt == null)
			sqljCxt = new EPSQLJContext(connection);

		if (execSQLJCxt == null)
			execSQLJCxt = sqljCxt.getExecutionContext();
		
		// Case numbers map in order to statement indices 0 through 10 of profile key 0; for
		// example case 2 uses index 0 and case 27 uses index 10.
		switch (sqlNo)
		{
			case 2:
			{
				// Requires both arrays to be non-null and hostVars to hold exactly two elements
				// before the casts below; a non-String element would throw ClassCastException.
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
				String CREATOR = (String) hostVars[0];			
				String NAME = (String) hostVars[1];
				
				EPIter2 iter2 = null;
				ConnectionContext connCtx = null;
				// These null checks mirror the SQLJ runtime's own guards and raise its standard
				// errors if a context is missing.
				connCtx = sqljCxt;
				if (connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext execCtx = null;
				execCtx = execSQLJCxt;
				if (execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				// Locking the shared execution context keeps register, bind, execute and release
				// together as one unit.
				synchronized (execCtx)
				{
					// The third argument selects the statement within the profile; it must match
					// the order of the statements in that profile.
					RTStatement stmt = execCtx.registerStatement(connCtx,
							ExplainerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 0);
					try
					{
						
						// Binding order is reversed relative to hostVars: parameter 1 gets
						// hostVars[1] and parameter 2 gets hostVars[0].
						stmt.setString(1, NAME);
						stmt.setString(2, CREATOR);
						iter2 = new EPIter2(execCtx.executeQuery(),
								execCtx.getFetchSize(), execCtx.getMaxRows());
					}
					finally
					{
						// Runs even when binding or execution throws, so the execution context is
						// released for the next statement.
						execCtx.releaseStatement();
					}
				}
				// If executeQuery threw, this line is never reached and rs keeps the result of the
				// previous query.
				rs = iter2.getResultSet();
				break;
			}
			case 3:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
				String TBCREATOR = (String) hostVars[0];			
				String TBNAME = (String) hostVars[1];
				
				EPIter3 iter3 = null;
				ConnectionContext connCtx = null;
				connCtx = sqljCxt;
				if (connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext execCtx = null;
				execCtx = execSQLJCxt;
				if (execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (execCtx)
				{
					RTStatement stmt = execCtx.registerStatement(connCtx,
							ExplainerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 1);
					try
					{
						
						stmt.setString(1, TBCREATOR);
						stmt.setString(2, TBNAME);
						iter3 = new EPIter3(execCtx.executeQuery(),
								execCtx.getFetchSize(), execCtx.getMaxRows());
					}
					finally
					{
						execCtx.releaseStatement();
					}
				}
				rs = iter3.getResultSet();
				break;
			}
			case 4:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
				String TBCREATOR = (String) hostVars[0];			
				String TBNAME = (String) hostVars[1];
				
				EPIter4 iter4 = null;
				ConnectionContext connCtx = null;
				connCtx = sqljCxt;
				if (connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext execCtx = null;
				execCtx = execSQLJCxt;
				if (execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (execCtx)
				{
					RTStatement stmt = execCtx.registerStatement(connCtx,
							ExplainerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 2);
					try
					{
						
						// As in case 2, the second host variable is bound first, so callers pass
						// the creator at index 0 and the name at index 1.
						stmt.setString(1, TBNAME);
						stmt.setString(2, TBCREATOR);
						iter4 = new EPIter4(execCtx.executeQuery(),
								execCtx.getFetchSize(), execCtx.getMaxRows());
					}
					finally
					{
						execCtx.releaseStatement();
					}
				}
				rs = iter4.getResultSet();
				break;
			}
			case 5:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
				String TBOWNER = (String) hostVars[0];			
				String TBNAME = (String) hostVars[1];
				
				EPIter5 iter5 = null;
				ConnectionContext connCtx = null;
				connCtx = sqljCxt;
				if (connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext execCtx = null;
				execCtx = execSQLJCxt;
				if (execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (execCtx)
				{
					RTStatement stmt = execCtx.registerStatement(connCtx,
							ExplainerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 3);
					try
					{
						
						stmt.setString(1, TBOWNER);
						stmt.setString(2, TBNAME);
						iter5 = new EPIter5(execCtx.executeQuery(),
								execCtx.getFetchSize(), execCtx.getMaxRows());
					}
					finally
					{
						execCtx.releaseStatement();
					}
				}
				rs = iter5.getResultSet();
				break;
			}
			case 11:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
				String TBOWNER = (String) hostVars[0];			
				String TBNAME = (String) hostVars[1];
				
				// Fixed buffer of 30 slots because the registered statement has 30 name parameters
				// after the owner and table name.
				String[] colNams = new String[30];
				// More than 30 names is rejected; hostVars[2] must be a String array or this cast
				// throws ClassCastException.
				if (((String[]) hostVars[2]).length > colNams.length)
				{
					DAConst.traceOnly(className, methodName,
							"Host variables' number exceeds the limitation.");
					throw new OSCSQLException(null,
							new OSCMessage("04010207"));
				}
				// With at most 30 names allowed, size equals the number supplied; for example, 3
				// names copy into slots 0 to 2.
				int actureSize = ((Object[]) hostVars[2]).length;
				int hostVarsSize = colNams.length;
				int size = hostVarsSize > actureSize ? actureSize : hostVarsSize;
				
				// Slots not filled stay null, so with 3 names h4 through h30 are bound as null
				// strings.
				System.arraycopy(hostVars[2], 0, colNams, 0, size);
	
				String h1 = colNams[0];
				String h2 = colNams[1];
				String h3 = colNams[2];
				String h4 = colNams[3];
				String h5 = colNams[4];
				String h6 = colNams[5];
				String h7 = colNams[6];
				String h8 = colNams[7];
				String h9 = colNams[8];
				String h10 = colNams[9];
				String h11 = colNams[10];
				String h12 = colNams[11];
				String h13 = colNams[12];
				String h14 = colNams[13];
				String h15 = colNams[14];
				String h16 = colNams[15];
				String h17 = colNams[16];
				String h18 = colNams[17];
				String h19 = colNams[18];
				String h20 = colNams[19];
				String h21 = colNams[20];
				String h22 = colNams[21];
				String h23 = colNams[22];
				String h24 = colNams[23];
				String h25 = colNams[24];
				String h26 = colNams[25];
				String h27 = colNams[26];
				String h28 = colNams[27];
				String h29 = colNams[28];
				String h30 = colNams[29];
				// Traces the count and all 30 slots, including the trailing nulls.
				DAConst.traceOnly(className, methodName, new StringBuilder("Leading columns count:")
						.append(size).append("; Names: ").append(getArrayString(colNams))
						.toString());
				EPIter11 iter11 = null;
				ConnectionContext connCtx = null;
				connCtx = sqljCxt;
				if (connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext execCtx = null;
				execCtx = execSQLJCxt;
				if (execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (execCtx)
				{
					RTStatement stmt = execCtx.registerStatement(connCtx,
							ExplainerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 4);
					try
					{
						
						stmt.setString(1, TBOWNER);
						stmt.setString(2, TBNAME);
						// Parameters 1 and 2 hold the owner and table name, so the names take
						// parameters 3 through 32, 32 bindings in all.
						stmt.setString(3, h1);
						stmt.setString(4, h2);
						stmt.setString(5, h3);
						stmt.setString(6, h4);
						stmt.setString(7, h5);
						stmt.setString(8, h6);
						stmt.setString(9, h7);
						stmt.setString(10, h8);
						stmt.setString(11, h9);
						stmt.setString(12, h10);
						stmt.setString(13, h11);
						stmt.setString(14, h12);
						stmt.setString(15, h13);
						stmt.setString(16, h14);
						stmt.setString(17, h15);
						stmt.setString(18, h16);
						stmt.setString(19, h17);
						stmt.setString(20, h18);
						stmt.setString(21, h19);
						stmt.setString(22, h20);
						stmt.setString(23, h21);
						stmt.setString(24, h22);
						stmt.setString(25, h23);
						stmt.setString(26, h24);
						stmt.setString(27, h25);
						stmt.setString(28, h26);
						stmt.setString(29, h27);
						stmt.setString(30, h28);
						stmt.setString(31, h29);
						stmt.setString(32, h30);
						iter11 = new EPIter11(execCtx.executeQuery(),
								execCtx.getFetchSize(), execCtx.getMaxRows());
					}
					finally
					{
						execCtx.releaseStatement();
					}
				}
				rs = iter11.getResultSet();
				break;
			}
			case 14:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
				String DBNAME = (String) hostVars[0];			
				String TSNAME = (String) hostVars[1];
				
				EPIter14 iter14 = null;
				ConnectionContext connCtx = null;
				connCtx = sqljCxt;
				if (connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext execCtx = null;
				execCtx = execSQLJCxt;
				if (execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (execCtx)
				{
					RTStatement stmt = execCtx.registerStatement(connCtx,
							ExplainerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 5);
					try
					{
						
						// Table-space name is bound first and database name second, the reverse of
						// their order in hostVars.
						stmt.setString(1, TSNAME);
						stmt.setString(2, DBNAME);
						iter14 = new EPIter14(execCtx.executeQuery(),
								execCtx.getFetchSize(), execCtx.getMaxRows());
					}
					finally
					{
						execCtx.releaseStatement();
					}
				}
				rs = iter14.getResultSet();
				break;
			}
			case 15:
			{
				// Takes a single host variable: a String array of up to 30 numeric strings.
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
				
				String[] colNams = new String[30];
				// Same 30-slot limit as case 11, except that here the array is hostVars[0].
				if (((String[]) hostVars[0]).length > colNams.length)
				{
					DAConst.traceOnly(className, methodName,
							"Host variables' number exceeds the limitation.");
					throw new OSCSQLException(null,
							new OSCMessage("04010207"));
				}
				int actureSize = ((Object[]) hostVars[0]).length;
				int hostVarsSize = colNams.length;
				int size = hostVarsSize > actureSize ? actureSize : hostVarsSize;
				
				System.arraycopy(hostVars[0], 0, colNams, 0, size);
	
				// Empty slots become -1; for example {"5","7"} yields 5, 7 and then -1 for h3
				// through h30. A non-numeric string throws NumberFormatException, which this
				// method does not catch.
				int h1 = colNams[0] != null ? Integer.valueOf(colNams[0]) : -1;
				int h2 = colNams[1] != null ? Integer.valueOf(colNams[1]) : -1;
				int h3 = colNams[2] != null ? Integer.valueOf(colNams[2]) : -1;
				int h4 = colNams[3] != null ? Integer.valueOf(colNams[3]) : -1;
				int h5 = colNams[4] != null ? Integer.valueOf(colNams[4]) : -1;
				int h6 = colNams[5] != null ? Integer.valueOf(colNams[5]) : -1;
				int h7 = colNams[6] != null ? Integer.valueOf(colNams[6]) : -1;
				int h8 = colNams[7] != null ? Integer.valueOf(colNams[7]) : -1;
				int h9 = colNams[8] != null ? Integer.valueOf(colNams[8]) : -1;
				int h10 = colNams[9] != null ? Integer.valueOf(colNams[9]) : -1;
				int h11 = colNams[10] != null ? Integer.valueOf(colNams[10]) : -1;
				int h12 = colNams[11] != null ? Integer.valueOf(colNams[11]) : -1;
				int h13 = colNams[12] != null ? Integer.valueOf(colNams[12]) : -1;
				int h14 = colNams[13] != null ? Integer.valueOf(colNams[13]) : -1;
				int h15 = colNams[14] != null ? Integer.valueOf(colNams[14]) : -1;
				int h16 = colNams[15] != null ? Integer.valueOf(colNams[15]) : -1;
				int h17 = colNams[16] != null ? Integer.valueOf(colNams[16]) : -1;
				int h18 = colNams[17] != null ? Integer.valueOf(colNams[17]) : -1;
				int h19 = colNams[18] != null ? Integer.valueOf(colNams[18]) : -1;
				int h20 = colNams[19] != null ? Integer.valueOf(colNams[19]) : -1;
				int h21 = colNams[20] != null ? Integer.valueOf(colNams[20]) : -1;
				int h22 = colNams[21] != null ? Integer.valueOf(colNams[21]) : -1;
				int h23 = colNams[22] != null ? Integer.valueOf(colNams[22]) : -1;
				int h24 = colNams[23] != null ? Integer.valueOf(colNams[23]) : -1;
				int h25 = colNams[24] != null ? Integer.valueOf(colNams[24]) : -1;
				int h26 = colNams[25] != null ? Integer.valueOf(colNams[25]) : -1;
				int h27 = colNams[26] != null ? Integer.valueOf(colNams[26]) : -1;
				int h28 = colNams[27] != null ? Integer.valueOf(colNams[27]) : -1;
				int h29 = colNams[28] != null ? Integer.valueOf(colNams[28]) : -1;
				int h30 = colNams[29] != null ? Integer.valueOf(colNams[29]) : -1;
				DAConst.traceOnly(className, methodName, new StringBuilder("Leading columns count:")
						.append(size).append("; Names: ").append(getArrayString(colNams))
						.toString());
				EPIter15 iter15 = null;
				ConnectionContext connCtx = null;
				connCtx = sqljCxt;
				if (connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext execCtx = null;
				execCtx = execSQLJCxt;
				if (execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (execCtx)
				{
					RTStatement stmt = execCtx.registerStatement(connCtx,
							ExplainerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 6);
					try
					{
						
						// All 30 values are bound as integers to parameters 1 through 30, with no
						// leading string parameters.
						stmt.setInt(1, h1);
						stmt.setInt(2, h2);
						stmt.setInt(3, h3);
						stmt.setInt(4, h4);
						stmt.setInt(5, h5);
						stmt.setInt(6, h6);
						stmt.setInt(7, h7);
						stmt.setInt(8, h8);
						stmt.setInt(9, h9);
						stmt.setInt(10, h10);
						stmt.setInt(11, h11);
						stmt.setInt(12, h12);
						stmt.setInt(13, h13);
						stmt.setInt(14, h14);
						stmt.setInt(15, h15);
						stmt.setInt(16, h16);
						stmt.setInt(17, h17);
						stmt.setInt(18, h18);
						stmt.setInt(19, h19);
						stmt.setInt(20, h20);
						stmt.setInt(21, h21);
						stmt.setInt(22, h22);
						stmt.setInt(23, h23);
						stmt.setInt(24, h24);
						stmt.setInt(25, h25);
						stmt.setInt(26, h26);
						stmt.setInt(27, h27);
						stmt.setInt(28, h28);
						stmt.setInt(29, h29);
						stmt.setInt(30, h30);
						iter15 = new EPIter15(execCtx.executeQuery(),
								execCtx.getFetchSize(), execCtx.getMaxRows());
					}
					finally
					{
						execCtx.releaseStatement();
					}
				}
				rs = iter15.getResultSet();
				break;
			}
			case 22:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
				String DBNAME = (String) hostVars[0];			
				String TSNAME = (String) hostVars[1];
				
				EPIter22 iter22 = null;
				ConnectionContext connCtx = null;
				connCtx = sqljCxt;
				if (connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext execCtx = null;
				execCtx = execSQLJCxt;
				if (execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (execCtx)
				{
					RTStatement stmt = execCtx.registerStatement(connCtx,
							ExplainerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 7);
					try
					{
						
						// Same reversed binding as case 14: table-space name first, database name
						// second.
						stmt.setString(1, TSNAME);
						stmt.setString(2, DBNAME);
						iter22 = new EPIter22(execCtx.executeQuery(),
								execCtx.getFetchSize(), execCtx.getMaxRows());
					}
					finally
					{
						execCtx.releaseStatement();
					}
				}
				rs = iter22.getResultSet();
				break;
			}
			case 23:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
				String TBCREATOR = (String) hostVars[0];			
				String TBNAME = (String) hostVars[1];
				
				EPIter23 iter23 = null;
				ConnectionContext connCtx = null;
				connCtx = sqljCxt;
				if (connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext execCtx = null;
				execCtx = execSQLJCxt;
				if (execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (execCtx)
				{
					RTStatement stmt = execCtx.registerStatement(connCtx,
							ExplainerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 8);
					try
					{
						
						stmt.setString(1, TBCREATOR);
						stmt.setString(2, TBNAME);
						iter23 = new EPIter23(execCtx.executeQuery(),
								execCtx.getFetchSize(), execCtx.getMaxRows());
					}
					finally
					{
						execCtx.releaseStatement();
					}
				}
				rs = iter23.getResultSet();
				break;
			}
			case 24:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
				String TBCREATOR = (String) hostVars[0];			
				String TBNAME = (String) hostVars[1];
				
				EPIter24 iter24 = null;
				ConnectionContext connCtx = null;
				connCtx = sqljCxt;
				if (connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext execCtx = null;
				execCtx = execSQLJCxt;
				if (execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (execCtx)
				{
					RTStatement stmt = execCtx.registerStatement(connCtx,
							ExplainerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 9);
					try
					{
						
						stmt.setString(1, TBCREATOR);
						stmt.setString(2, TBNAME);
						iter24 = new EPIter24(execCtx.executeQuery(),
								execCtx.getFetchSize(), execCtx.getMaxRows());
					}
					finally
					{
						execCtx.releaseStatement();
					}
				}
				rs = iter24.getResultSet();
				break;
			}
			case 27:
			{
				checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
				String TBOWNER = (String) hostVars[0];			
				String TBNAME = (String) hostVars[1];
				
				// Reuses the EPIter11 iterator type with statement index 10, and binds only the
				// owner and table name.
				EPIter11 iter11 = null;
				ConnectionContext connCtx = null;
				connCtx = sqljCxt;
				if (connCtx == null)
					RuntimeRefErrors.raise_NULL_CONN_CTX();
				ExecutionContext execCtx = null;
				execCtx = execSQLJCxt;
				if (execCtx == null)
					RuntimeRefErrors.raise_NULL_EXEC_CTX();
				synchronized (execCtx)
				{
					RTStatement stmt = execCtx.registerStatement(connCtx,
							ExplainerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 10);
					try
					{
						
						stmt.setString(1, TBOWNER);
						stmt.setString(2, TBNAME);
						iter11 = new EPIter11(execCtx.executeQuery(),
								execCtx.getFetchSize(), execCtx.getMaxRows());
					}
					finally
					{
						execCtx.releaseStatement();
					}
				}
				rs = iter11.getResultSet();
				break;
			}

		}
	}

	// check correctness of input parameters
	private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws OSCSQLException
	{
		// Checks only the upper bound of sqlNo and that the two arrays match in length when both
		// are given; the count each statement needs is checked later by checkInputSpecial. It
		// returns true or throws.
		String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		if (sqlNo >= size)
		{
			DAConst.traceOnly(className, methodName,
					new StringBuilder(
							"SQL number exceeds the number of SQLs in the static SQL executor.sqlNo is: ")
							.append(sqlNo).toString());
			throw new OSCSQLException(null,
					new OSCMessage("04010203"));
		}
		// Arrays of different lengths fail here, but a null hostVars or hostVarTypes passes this
		// check.
		if (hostVars != null && hostVarTypes != null && hostVars.length != hostVarTypes.length)
		{
			DAConst
					.traceOnly(className, methodName,
							"Fails to execute the SQL statement.Length of input parameters and parameter types are not same");
			throw new OSCSQLException(null,
					new OSCMessage("04010204"));
		}
		return true;
	}

	/**
	 * Per-statement check called from each case of executeQueryBody: hostVarnumber is the count
	 * that statement binds. Both arrays must be non-null, and hostVars must have exactly that many
	 * elements.
	 */
	private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars,
			int hostVarnumber) throws OSCSQLException
	{
		String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";
		if (hostVars != null && hostVarTypes != null)
		{
			// Only the length of hostVars is compared; the length of hostVarTypes was matched to
			// it in checkInputGeneral.
			if (hostVars.length != hostVarnumber)
			{
				DAConst
						.traceOnly(className, methodName,
								"Fails to execute the SQL statement.Input parameter's number doesn't match the host variable's number.");
				throw new OSCSQLException(null, new OSCMessage(
						"04010205"));
			}
		}
		else
		{
			// A null for either array always fails here, even though checkInputGeneral let it
			// through.
			DAConst
					.traceOnly(className, methodName,
							"Fails to execute the SQL statement.The parameter, which should not be null, is null.");
			throw new OSCSQLException(null, new OSCMessage(
					"04010206"));
		}

		return true;
	}



	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.common.da.SQLExecutor#executeUpdate(int, com.ibm.datatools.dsoe.common.da.ParaType[], java.lang.Object[])
	 */
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException
	{
		// Updates are not offered by this executor, so any call fails at once.
		throw new UnsupportedOperationException();
	}

	public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas,
			ParaType[] outParaTypes, Object[] outParas)
	{
		// Stored procedure calls are not offered either; this method declares no checked
		// exceptions.
		throw new UnsupportedOperationException();
	}


	/**
	 * Returns the next result set from the shared execution context, or null if no query has
	 * created that context or no more result sets remain.
	 */
	public ResultSet getNextResultSet() throws OSCSQLException
	{
		String methodName = "getNextResultSet()";
		DAConst.entryTraceOnly(className, methodName, "");

		ResultSet retValue = null;
		try
		{
			// Assigning inside the condition means rs also becomes null when no result set
			// remains, so close() will not close the earlier one.
			if (execSQLJCxt != null && (rs = execSQLJCxt.getNextResultSet()) != null)
			{
				retValue = rs;
			}
		}
		catch (SQLException sqlEx)
		{
			DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
			// Uses the same wrapping as executeQuery, keeping the error code and SQLState.
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState());
		}

		DAConst.exitTraceOnly(className, methodName, "");
		return retValue;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.common.da.SQLExecutor#close()
	 */
	public void close()
	{
		// Errors are traced and logged as warnings but never thrown, so close() can be called from
		// cleanup code.
		String methodName = "close()";
		DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");

		try
		{
			// The inner finally makes the SQLJ context close even when closing the result set
			// throws.
			try
			{
				if (rs != null)
					rs.close();
			}
			finally
			{
				// ConnectionContext.close(false) closes the SQLJ context but leaves the underlying
				// JDBC connection open.
				if (sqljCxt != null)
					sqljCxt.close(false);
			}
		}
		catch (SQLException sqlEx)
		{
			DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close SQL executor.");
			DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
		}
		finally
		{
			// All references are cleared whether or not closing succeeded.
			rs = null;
			connection = null;
			this.sqljCxt = null;
			this.execSQLJCxt = null;
		}

		DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
	}

	
}
