package com.ibm.datatools.dsoe.ia.zos.impl;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.IASQLs;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.WIAWIAStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.zos.list.TableIterator;
import com.ibm.datatools.dsoe.common.util.SQLCleaner;
import com.ibm.datatools.dsoe.ia.zos.VirtualIndex;
import com.ibm.datatools.dsoe.ia.zos.WIAConfiguration;
import com.ibm.datatools.dsoe.ia.zos.WorkloadIndexAnalysisInfo;
import com.ibm.datatools.dsoe.ia.zos.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.ia.zos.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.ia.zos.util.V8cmUtil;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;
import com.ibm.datatools.dsoe.ia.zos.wia.WIAFactory;
import com.ibm.datatools.dsoe.ia.zos.wia.WIAResult;
import com.ibm.datatools.dsoe.ia.zos.wia.WIAResultImpl;
import com.ibm.datatools.dsoe.ia.zos.wia.WiaTableRefImpl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;

/**
 * The real worker of Virtual Index feature.
 * 
 */
public class WhatIfAnalyzerWorker
{
	/*
	 * Variables
	 */
	private static final String className = WhatIfAnalyzerWorker.class.getName();

	private static int DEFAULT_QUERYNO = 10001;

	private static final String V8 = "V8";

	private static final String V8CM = "V8CM";

	/*
	 * Methods
	 */
	/**
	 * Analyzes the virtual indexes for the statement
	 * 
	 * @param conn
	 * @param stmt
	 * @param virtualIndexes
	 * @param wiaConfiguration
	 * @param wiaInfo
	 * @throws StaticSQLExecutorException
	 * @throws SQLException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws InvalidConfigurationException
	 */
	public static void analyze(Connection conn, SQL stmt, VirtualIndex[] virtualIndexes,
			WIAConfiguration wiaConfiguration, WorkloadIndexAnalysisInfo wiaInfo)
			throws StaticSQLExecutorException, SQLException, ConnectionFailException,
			OSCSQLException, InvalidConfigurationException
	{
		String methodName = "analyze";
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
		{
			WIATraceLogger.logEntry(className, methodName, "Virtual index counts: "
					+ virtualIndexes.length);
		}

		// A pause or cancel request is checked before and after index creation, so a stop skips
		// the database work that follows.
		if (isToStop(wiaInfo))
			return;

		// Executor for STATIC SQL(IC, IA, VIC/RIC)
		StaticSQLExecutor sExecutor = null;
		// Executor for DYNAMIC SQL(IS, VIS)
		DynamicSQLExecutor dExecutor = null;
		boolean isFinished = false;
		boolean autoCommitChanged = false;
		WIAResult result = null;

		try
		{
			String dbVersion = null;
			if (V8cmUtil.isV8cm(conn))
			{
				dbVersion = V8CM;
			}
			else
			{
				// The version string is "V" followed by the reported version, so version checks
				// below test "V8CM" for equality and "V8" as a prefix; "V8CM" also starts with
				// "V8".
				dbVersion = "V" + ConnectionFactory.getDBVersion(conn);
			}
			WIFAIndex[] indexes = null;

			// 1. first input to virtual indexes adviser.
			indexes = buildWIFAIndexes(virtualIndexes, wiaConfiguration);

			// 2. CREATE VIRTUAL INDEXES
			WIFAVirtualIndexCreator vic = (WIFAVirtualIndexCreator) WIAObjectFactory
					.generate(WIFAVirtualIndexCreator.class.getName());
			vic.analyze(conn, stmt, indexes, wiaConfiguration, wiaInfo);
			WIAObjectFactory.drop(vic);

			if (isToStop(wiaInfo))
				return;

			// New the SQL Executor
			sExecutor = SQLExecutorFactory
					.newStaticSQLExecutor(conn, WIAWIAStaticSQLExecutorImpl.class.getName(),
							wiaConfiguration.getCurrentSessionID());

			// Dynamic SQL Executor for using EXPLAIN or operation on EXPLAIN table
			dExecutor = com.ibm.datatools.dsoe.common.da.SQLExecutorFactory.newDynamicSQLExecutor(conn);

			// 3. Lock, clean and fill the virtual index table, explain the statement,
			// then clean the table again and roll back the work.
			HashMap fullNameIndexMap;
			// All work on the virtual index table, the explain and the rollback runs under the
			// connection's monitor, so two threads sharing one connection cannot interleave their
			// inserts, explains and deletes.
			synchronized (conn)
			{
				// Both branches run the same sequence, which ends with a rollback so the virtual
				// index rows and locks never persist. Auto-commit is off during this, otherwise
				// each step would commit on its own; it is restored afterwards, on failure in the
				// finally block.
				if (conn.getAutoCommit())
				{
					// switch auto-commit off for the work and restore it afterwards
					conn.setAutoCommit(false);
					autoCommitChanged = true;
					//get table qualifier
					String explainTabQualifier = getEPTableQualifier(wiaConfiguration, dExecutor);

					lockVirtualIndexTable(wiaConfiguration, dExecutor, explainTabQualifier, dbVersion);

					cleanVirtualIndexTable(wiaConfiguration, dExecutor, explainTabQualifier, dbVersion);

					fullNameIndexMap = prepareVirtualIndexTable(wiaConfiguration,
							dExecutor, stmt, indexes, explainTabQualifier, dbVersion);

					// The explain must run while the virtual index rows are present, so the
					// optimizer can consider them; the table is cleaned again and then rolled
					// back.
					result = explain(wiaConfiguration, dExecutor, stmt, fullNameIndexMap, dbVersion);

					cleanVirtualIndexTable(wiaConfiguration, dExecutor, explainTabQualifier, dbVersion);

					conn.rollback();

					conn.setAutoCommit(true);
				}
				else
				{
					//get table qualifier
					String explainTabQualifier = getEPTableQualifier(wiaConfiguration, dExecutor);

					lockVirtualIndexTable(wiaConfiguration, dExecutor, explainTabQualifier, dbVersion);

					cleanVirtualIndexTable(wiaConfiguration, dExecutor, explainTabQualifier, dbVersion);

					fullNameIndexMap = prepareVirtualIndexTable(wiaConfiguration,
							dExecutor, stmt, indexes, explainTabQualifier, dbVersion);

					result = explain(wiaConfiguration, dExecutor, stmt, fullNameIndexMap, dbVersion);

					cleanVirtualIndexTable(wiaConfiguration, dExecutor, explainTabQualifier, dbVersion);

					conn.rollback();

				}
				//end synchronized (conn)
			}

			//
			// 4. WHAT-IF
			//
			// 5. Based on the "existing index information" and what-if results, adding the "index
			// recommendations
			//
			WIFAIndexRecommendationManager.generate(stmt, result, fullNameIndexMap,
					(WorkloadIndexAnalysisInfoImpl) wiaInfo, wiaConfiguration);

			// Mark result
			isFinished = true;
		}
		catch (StaticSQLExecutorException e)
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			throw e;
		}
		catch (ConnectionFailException e)
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			throw e;
		}
		catch (OSCSQLException e)
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			throw e;
		}
		catch (SQLException e)
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName, "Exception occured!");

			throw e;
		}
		finally
		{
			try
			{
				// retire SQL Executor
				// do not throw an exception from the finally clause
				SQLExecutorFactory.releaseSQLExecutor(sExecutor);
				com.ibm.datatools.dsoe.common.da.SQLExecutorFactory.releaseSQLExecutor(dExecutor);

				// On any failure, including an early return for a stop, the rollback releases the
				// table locks and discards partial inserts. After success, the rollback has
				// already run inside the synchronized block.
				if (!isFinished)
					conn.rollback();
				if (autoCommitChanged)
					conn.setAutoCommit(true);

			}
			catch (SQLException e)
			{
				// do not throw an exception from the finally clause
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceException(e, className, methodName, "Exception occured!");
			}
			// The result object is returned to the factory in every case, so it is traced before
			// the drop and must not be used after this block.
			if (result != null)
			{
				if (isFinished && WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(className, methodName, "WIA(what-if) result: "
							+ result.toString());
				WIAFactory.drop(result);
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");
	}

	/**
	 * Translate the into what-if instances from virtual indexes object
	 * 
	 * @param virtualIndexes
	 * @param wiaConfiguration
	 * @return what-if index list
	 * @throws InvalidConfigurationException
	 */
	private static WIFAIndex[] buildWIFAIndexes(VirtualIndex[] virtualIndexes,
			WIAConfiguration wiaConfiguration) throws InvalidConfigurationException
	{
		WIFAIndex[] indexes = new WIFAIndex[virtualIndexes.length];
		for (int i = 0; i < virtualIndexes.length; i++)
		{
			indexes[i] = (WIFAIndex) WIAObjectFactory.generate(WIFAIndex.class.getName());
			indexes[i].initialize(virtualIndexes[i], wiaConfiguration);
		}

		return indexes;
	}

	/**
	 * Lock the virtual index table and explain tables.
	 * 
	 * @param wiaConfiguration
	 * @param dExecutor
	 * @param explainTbQualifier
	 * @param dbVersion
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private static void lockVirtualIndexTable(WIAConfiguration wiaConfiguration,
			DynamicSQLExecutor dExecutor, String explainTbQualifier, String dbVersion)
			throws ConnectionFailException, OSCSQLException, SQLException
			{
		String methodName = "lockVirtualIndexTable";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");

		String oldSchema = null;
		oldSchema = changeSchema(explainTbQualifier, dExecutor);

		// V8CM has its own statement for this lock; every other version uses the common one.
		if (!dbVersion.equals(V8CM))
		{
			dExecutor.setSQLStatement(IASQLs.getSQL(805));
		}
		else //V8CM
		{
			dExecutor.setSQLStatement(IASQLs.getSQL(822));
		}
		dExecutor.executeUpdatePreparedStmt(null, null);

		dExecutor.setSQLStatement(IASQLs.getSQL(813));
		dExecutor.executeUpdatePreparedStmt(null, null);

		dExecutor.setSQLStatement(IASQLs.getSQL(814));
		dExecutor.executeUpdatePreparedStmt(null, null);

		// This matches "V8" and "V8CM" alike, so both get the extra lock.
		if (dbVersion.startsWith(V8))
		{
			// additional lock for V8
			dExecutor.setSQLStatement(IASQLs.getSQL(825));
			dExecutor.executeUpdatePreparedStmt(null, null);
		}

		// A null oldSchema means the schema was already the target, so there is nothing to
		// restore.
		if (oldSchema != null)
			changeSchema(oldSchema, dExecutor);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");
			}

	/**
	 * Insert the virtual indexes into the virtual index table and collect them, together with
	 * the existing indexes of the statement, by full name.
	 * 
	 * @param wiaConfiguration
	 * @param dExecutor
	 * @param stmt
	 * @param indexes
	 * @param explainTbQualifier
	 * @param dbVersion
	 * @return map of full index name to index
	 * @throws ConnectionFailException
	 *             , OSCSQLException, SQLException
	 */
	private static HashMap prepareVirtualIndexTable(WIAConfiguration wiaConfiguration,
			DynamicSQLExecutor dExecutor, SQL stmt, WIFAIndex[] indexes,
			String explainTbQualifier, String dbVersion) throws ConnectionFailException,
			OSCSQLException, SQLException
			{
		String methodName = "prepareVirtualIndexTable";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");

		HashMap fullNameIndexMap = new HashMap(10);

		String oldSchema = changeSchema(explainTbQualifier, dExecutor);

		if (!dbVersion.equals(V8CM))
		{
			dExecutor.setSQLStatement(IASQLs.getSQL(801));
		}
		else //V8CM
		{
			dExecutor.setSQLStatement(IASQLs.getSQL(821));
		}
		// Add each virtual index into cache
		for (int i = 0; i < indexes.length; i++)
		{
			// Keys are "creator.name". An existing index with the same full name, added later by
			// extractExistingIndexes, replaces the virtual one in the map.
			fullNameIndexMap.put(indexes[i].getIxcreator() + "." + indexes[i].getIxname(),
					indexes[i]);
			// Virtual indexes present in DB
			dExecutor.executeUpdatePreparedStmt(insertTypesForVIX, getInsertValuesForVIX(indexes[i]));
		}

		if (oldSchema != null)
			changeSchema(oldSchema, dExecutor);

		// createVirtualIndexes passes a null statement, so only the virtual indexes are mapped.
		if (null != stmt)
		{

			// Extract existing indexes from explain plan table
			ExplainInfo epInfo = (ExplainInfo) stmt.getInfo(ExplainInfo.class.getName());
			extractExistingIndexes(epInfo, fullNameIndexMap);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");

		return fullNameIndexMap;
			}

	/**
	 * Every index the explain info lists for each table of the query is wrapped as a WIFAIndex, so
	 * a chosen access path can be matched to existing indexes as well as virtual ones.
	 */
	private static void extractExistingIndexes(ExplainInfo epInfo, HashMap fullNameIndexMap)
	{
		//extract indexes for ExplainTable
		TableIterator tabIter = epInfo.getQuery().getTables().iterator();
		while (tabIter.hasNext())
		{
			IndexIterator ixIter = tabIter.next().getIndexes().iterator();
			while (ixIter.hasNext())
			{
				Index indexEp = ixIter.next();
				//Create a WIA index instance and initialize it with Explain's index
				WIFAIndex wifaIndex = (WIFAIndex) WIAObjectFactory
						.generate(WIFAIndex.class.getName());
				wifaIndex.initialize(indexEp);
				fullNameIndexMap.put(wifaIndex.getIxcreator() + "." + wifaIndex.getIxname(),
						wifaIndex);
			}
		}

	}

	/**
	 * Clean the virtual index table.
	 * 
	 * @param wiaConfiguration
	 * @param dExecutor
	 * @param explainTbQualifier
	 * @param dbVersion
	 * @throws ConnectionFailException
	 *             , OSCSQLException, SQLException
	 */
	private static void cleanVirtualIndexTable(WIAConfiguration wiaConfiguration,
			DynamicSQLExecutor dExecutor, String explainTbQualifier, String dbVersion)
			throws ConnectionFailException, OSCSQLException, SQLException
			{
		String methodName = "cleanVirtualIndexTable";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");

		String oldSchema = null;
		// clean up the virtual catalog table
		oldSchema = changeSchema(explainTbQualifier, dExecutor);
		if (!dbVersion.equals(V8CM))
		{
			dExecutor.setSQLStatement(IASQLs.getSQL(806));
		}
		else //V8CM
		{
			dExecutor.setSQLStatement(IASQLs.getSQL(823));
		}

		dExecutor.executeUpdatePreparedStmt(null, null);
		if (oldSchema != null)
			changeSchema(oldSchema, dExecutor);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");
			}

	/**
	 * Explain
	 * 
	 * @param wiaConfiguration
	 * @param dExecutor
	 * @param stmt
	 * @param fullNameIndexMap
	 * @return explain result
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private static WIAResult explain(WIAConfiguration wiaConfiguration, DynamicSQLExecutor dExecutor,
			SQL stmt, HashMap fullNameIndexMap, String dbVersion)
					throws ConnectionFailException, OSCSQLException, SQLException
					{
		String methodName = "explain";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");

		WIAResultImpl wiaResult = (WIAResultImpl) WIAFactory.generate(WIAResultImpl.class.getName());

		ExplainInfo epInfo = (ExplainInfo) stmt.getInfo(ExplainInfo.class.getName());
		String sqlText = stmt.getText();
		String sqlSchema = wiaConfiguration.getQualifier();

		wiaResult.setOldEstCost1(epInfo.getQuery().getCPUCostInMS());
		wiaResult.setOldOriginalCost(epInfo.getQuery().getTotalCost());

		// choose querino that is not duplicated with default querino which is used by normal
		// explain
		int queryNO = wiaConfiguration.getQueryNO() > 0 ? wiaConfiguration.getQueryNO()
				: DEFAULT_QUERYNO;

		String oldSQLID = null;
		String explainTabQualifier;

		// The explain runs under the configured SQLID when one is set, and its tables are then
		// read under that same qualifier.
		if (wiaConfiguration.getSQLID() != null && wiaConfiguration.getSQLID().length() > 0)
		{
			//Explain table qualifier is the configured SQLID, which becomes the current SQLID
			explainTabQualifier = wiaConfiguration.getSQLID();
			oldSQLID = changeSQLID(wiaConfiguration.getSQLID(), dExecutor);
		}
		else
		{
			//Explain table qualifier is the current SQLID
			explainTabQualifier = getSQLID(dExecutor);
		}

		String oldSchema = null;
		// The SQL schema is switched only for the explain itself, so unqualified names in the
		// statement resolve against the configured qualifier.
		if (sqlSchema != null && sqlSchema.length() > 0)
		{
			oldSchema = changeSchema(sqlSchema, dExecutor);
		}

		try
		{
			// 1. Explain through input connection
			dExecutor.setSQLStatement("EXPLAIN PLAN SET QUERYNO = " + queryNO + " FOR "
					+ SQLCleaner.cleanForExplain(sqlText));
			dExecutor.executeUpdate();
		}
		catch (OSCSQLException e)
		{
			WIATraceLogger.traceException(e, className, methodName,
					"Explain error, then call SP...");

			// retry with the statement text resolved for package, procedure or plan sources
			String source = (String) stmt.getAttr("SOURCE");
			String oldSource = (String) stmt.getAttr("OLD_SOURCE");
			// The retry runs only when the statement came from a package, procedure or plan, now
			// or before; otherwise the failed explain is logged and skipped, and reading the plan
			// tables may then find no rows.
			if (source != null
					&& (source.equals("PACKAGE") || source.equals("PROCEDURE") || source.equals("PLAN"))
							|| oldSource != null
							&& (oldSource.equals("PACKAGE")
									|| oldSource.equals("PROCEDURE") || oldSource.equals("PLAN")))
			{
				Integer stmtnoi = (Integer) stmt.getAttr("STMTNOI");
				Integer sectnoi = (Integer) stmt.getAttr("SECTNOI");
				String name = (String) stmt.getAttr("NAME");
				String collid = (String) stmt.getAttr("COLLID");
				String version = (String) stmt.getAttr("VERSION");
				String plcreator = (String) stmt.getAttr("CREATOR");
				String plname = (String) stmt.getAttr("PLNAME");

				// A missing statement number becomes -1 and a missing section number 0 before the
				// text is resolved against the catalog.
				sqlText = SQLCleaner.cleanForExplain(sqlText, stmtnoi == null ? -1 : stmtnoi
						.intValue(), sectnoi == null ? 0 : sectnoi.intValue(), name, plcreator,
						plname, collid, version, dExecutor.getConnection());
				dExecutor.setSQLStatement("EXPLAIN PLAN SET QUERYNO = " + queryNO + " FOR "
						+ sqlText);
				dExecutor.executeUpdate();
			}

		}
		finally
		{
			if (oldSchema != null)
				changeSchema(oldSchema, dExecutor);

			if (oldSQLID != null)
			{
				//Change back the connection's SQLID
				changeSQLID(oldSQLID, dExecutor);
			}
		}

		oldSchema = null;

		// The plan and cost tables are read under the explain table qualifier, after the
		// statement's own SQLID and schema were put back.
		oldSchema = changeSchema(explainTabQualifier, dExecutor);

		// 2. extract chosen table/index access and useful stat information
		Timestamp explainTime = null;
		HashMap tabRefsMap = wiaResult.getTableRefsMap();
		// A reused result may still hold table references; they are cleared so stale entries
		// cannot mix with this explain's rows.
		if (tabRefsMap.size() > 0)
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(className, methodName,
						"ERROR: WIRResult is not correctly disposed. tabRefsMap.size() > 0");
			tabRefsMap.clear();
		}

		dExecutor.setSQLStatement(IASQLs.getSQL(826));
		ResultSet rs = dExecutor.executeQueryPreparedStmt(new ParaType[]
		                                                               { ParaType.INTEGER, ParaType.INTEGER }, new Object[]
		                                                                                                                  { new Integer(queryNO), new Integer(queryNO) });
		while (rs.next()) // WIAwhatifTableRef is created here
		{
			// The bind time of the first row identifies this explain's run, and the cost query
			// below uses it with the query number.
			if (explainTime == null)
			{
				explainTime = rs.getTimestamp("PBIND_TIME");
			}
			int qBlockNo = rs.getInt("PQBLOCKNO");
			int tabNo = rs.getInt("PTABNO");
			// Rows with a negative table number are skipped.
			if (tabNo < 0)// fake data
			{
				continue;
			}

			// Only the first row for each "queryblock.table" key is kept.
			if (tabRefsMap.get(qBlockNo + "." + tabNo) != null) //handle rare occasion
			{
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(className, methodName,
							"WARNNING: table reference existed!");
				continue;
			}
			// Complete table ref info
			WiaTableRefImpl tabRef = (WiaTableRefImpl) WIAFactory.generate(WiaTableRefImpl.class
					.getName());

			String accessType = rs.getString("PACCESSTYPE").trim();

			int matchCols = rs.getInt("PMATCHCOLS");
			tabRef.setMatchCols(matchCols);
			// A match-column count above zero marks a matching index scan, whatever the access
			// type says.
			if (matchCols > 0) // matching index scan
			{
				tabRef.setAccessType("M");
				WIFAIndex index = (WIFAIndex) fullNameIndexMap.get(rs
						.getString("PACCESSCREATOR")
						+ "." + rs.getString("PACCESSNAME"));

				if (index != null)
					index.setChosenTabRef(tabRef);
				else
				{
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(className, methodName,
								"WARNNING: Can not find the chosen index: "
										+ rs.getString("PACCESSCREATOR") + "."
										+ rs.getString("PACCESSNAME"));
					// A winner ID of -1 marks a table reference whose index is not among the
					// mapped indexes.
					tabRef.setWinnerIndexID(-1);
				}
			}
			else if (accessType.equals("I") || accessType.equals("I1") || accessType.equals("N")) // non
				// matching
				// index
				// scan
			{
				tabRef.setAccessType("S");
				WIFAIndex index = (WIFAIndex) fullNameIndexMap.get(rs
						.getString("PACCESSCREATOR")
						+ "." + rs.getString("PACCESSNAME"));

				if (index != null)
					index.setChosenTabRef(tabRef);
				else
				{
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger
						.traceInfo(
								className,
								methodName,
								"WARNNING: Can not find the chosen index. Maybe it is a existing index not in WIA indexes table. Indxe name: "
										+ rs.getString("PACCESSCREATOR")
										+ "."
										+ rs.getString("PACCESSNAME"));
					tabRef.setWinnerIndexID(-1);
				}

			}
			else if (accessType.equals("M")) // multiple index scan, no single winner index
			{
				tabRef.setAccessType("U");
				tabRef.setWinnerIndexID(-1);
			}
			else if (accessType.equals("R") || accessType.equals("RW")) // table space scan
			{
				tabRef.setAccessType("F");
			}
			else
			{
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(className, methodName, "ERROR: table access type unkown!");
				tabRef.setAccessType("");
			}

			tabRefsMap.put(qBlockNo + "." + tabNo, tabRef);
		}
		rs.close();

		// 3. Extract statement cost information
		if (!dbVersion.startsWith(V8))
		{
			dExecutor.setSQLStatement(IASQLs.getSQL(804));
			rs = dExecutor.executeQueryPreparedStmt(new ParaType[]
			                                                     { ParaType.INTEGER, ParaType.TIMESTAMP }, new Object[]
			                                                                                                        { new Integer(queryNO), explainTime });

		}
		else
		//V8
		{
			dExecutor.setSQLStatement(IASQLs.getSQL(824));
			rs = dExecutor
			.executeQueryPreparedStmt(
					new ParaType[]
					              { ParaType.INTEGER, ParaType.TIMESTAMP,
							ParaType.INTEGER, ParaType.TIMESTAMP },
					              new Object[]
					                         { new Integer(queryNO), explainTime,
							new Integer(queryNO), explainTime });
		}

		if (rs.next())
		{
			wiaResult.setStmtCost(rs.getDouble("TOTAL_COST"));
			wiaResult.setCPUCost(rs.getDouble("PROCMS"));
		}
		else
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(className, methodName, "ERROR: NOT found TOTAL_COST.");
			// Costs of -1 mark that no cost row was found for this query number and bind time.
			wiaResult.setStmtCost(-1);
			wiaResult.setCPUCost(-1);
		}
		rs.close();

		if (oldSchema != null)
			changeSchema(oldSchema, dExecutor);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");

		return wiaResult;
					} // end explain

	/**
	 * Check whether to stop the current phase.<br>
	 * Note: now only support pause and cancel, and does not support stop.
	 * 
	 * @param wiaInfo
	 * @return true if to stop, otherwise, if to continue
	 */
	private static boolean isToStop(WorkloadIndexAnalysisInfo wiaInfo)
	{
		String methodName = "isToStop";

		WorkloadIndexAnalysisInfoImpl wiaInfoImpl = (WorkloadIndexAnalysisInfoImpl) wiaInfo;

		// A forced pause or a CANCELLING status stops the phase; a null info never stops.
		if (wiaInfoImpl != null
				&& (wiaInfoImpl.isForcePause() || EventStatusType.CANCELLING.equals(wiaInfoImpl
						.getStatus())))
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(className, methodName, "To stop the phase.");

			return true;// if to pause or not to continue
		}

		return false;// if not to stop
	}

	// set the current sqlid; returns the previous one, or null if unchanged
	private static String changeSQLID(String newSQLID, DynamicSQLExecutor dExecutor)
			throws ConnectionFailException, OSCSQLException, SQLException
			{
		String oldSQLID = null;

		dExecutor.setSQLStatement("select CURRENT SQLID from SYSIBM.SYSDUMMY1");
		ResultSet rs = dExecutor.executeQuery();
		rs.next();
		oldSQLID = rs.getString(1);
		rs.close();

		// When the SQLID is already the target, null is returned, so callers do not switch it
		// back.
		if (!newSQLID.equals(oldSQLID))
		{
			// Single quotes are doubled so the value stays one SQL string literal.
			dExecutor.setSQLStatement("SET CURRENT SQLID = '" + newSQLID.replace("'", "''") + "'");
			dExecutor.executeUpdate();
		}
		else
		{
			oldSQLID = null;
		}

		return oldSQLID;
	}

	//get the current sql id
	private static String getSQLID(DynamicSQLExecutor dExecutor) throws ConnectionFailException,
	OSCSQLException, SQLException
	{
		String oldSQLID = null;
		dExecutor.setSQLStatement("select CURRENT SQLID from SYSIBM.SYSDUMMY1");
		ResultSet rs = dExecutor.executeQuery();
		rs.next();
		oldSQLID = rs.getString(1);
		rs.close();

		return oldSQLID;
	}

	// Set the current schema; returns the previous one, or null if unchanged.
	// Falls back to the current sqlid when CURRENT SCHEMA is not supported (V8 CM)
	private static String changeSchema(String newSchema, DynamicSQLExecutor dExecutor)
			throws ConnectionFailException, OSCSQLException, SQLException
			{
		String methodName = "newSchema";
		String oldSchema = null;

		try
		{
			dExecutor.setSQLStatement("select CURRENT SCHEMA from SYSIBM.SYSDUMMY1");
			ResultSet rs = dExecutor.executeQuery();
			rs.next();
			// The current schema is trimmed before the compare, so a padded value still equals the
			// target.
			oldSchema = rs.getString(1).trim();
			rs.close();

			if (!newSchema.equals(oldSchema))
			{
				dExecutor.setSQLStatement("SET CURRENT SCHEMA = '" + newSchema.replace("'", "''") + "'");
				dExecutor.executeUpdate();
			}
			else
			{
				oldSchema = null;
			}
		}
		// V8CM: SQLCODE = -4700 N The SQL statement is using a feature that is not supported. No CURRENT SCHEMA
		catch (OSCSQLException e)
		{
			// SQLCODE -4700 is where CURRENT SCHEMA is not supported; the SQLID is switched
			// instead, and its previous value is returned to restore it the same way. Other SQL
			// errors are rethrown.
			if ("-4700".equals(e.getSqlCode()))
			{
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceException(e, className, methodName,
							"V8 CM, no CURRENT SCHEMA.");

				return changeSQLID(newSchema, dExecutor);
			}
			else
				//if not the V8 special case we always throw the exception
				throw e;

		}

		return oldSchema;
			}

	// Explain table qualifier: the configured SQLID, or else the current SQLID
	private static String getEPTableQualifier(WIAConfiguration wiaConfiguration,
			DynamicSQLExecutor dExecutor) throws ConnectionFailException, OSCSQLException,
			SQLException
			{
		String explainTabQualifier = null;

		// The same rule as in explain: a non-empty configured SQLID, else the current SQLID, so
		// locking, cleaning, inserting and reading all use one qualifier.
		if (wiaConfiguration.getSQLID() != null && wiaConfiguration.getSQLID().length() > 0)
		{
			explainTabQualifier = wiaConfiguration.getSQLID();
		}
		else
		{
			explainTabQualifier = getSQLID(dExecutor);
		}

		return explainTabQualifier;

			}

	// Get the insert value for a virtual index
	private static Object[] getInsertValuesForVIX(WIFAIndex index)
	{
		//17 index attributes
		//64 * 2 column numbers and orderings
		Object[] retValue = new Object[145];

		retValue[0] = index.getTabCreator();
		retValue[1] = index.getTabName();
		retValue[2] = index.getIxcreator();
		retValue[3] = index.getIxname();
		retValue[4] = index.getEnable();
		retValue[5] = index.getMode();
		// The uniqueness flag is stored as "U" for unique and "D" otherwise.
		retValue[6] = index.isUnique() ? "U" : "D";
		retValue[7] = new Integer(index.getColcount());
		retValue[8] = index.getClustering();
		retValue[9] = new Integer(index.getNLeaf());
		retValue[10] = new Integer(index.getNLevels());
		retValue[11] = index.getIndextype();
		retValue[12] = new Integer(index.getPgsize());
		// A cardinality of zero or below is sent as -1 rather than as its own value.
		retValue[13] = new Double(index.getFirstKeyCard() > 0 ? index.getFirstKeyCard() : -1d);
		retValue[14] = new Double(index.getFullKeyCard() > 0 ? index.getFullKeyCard() : -1d);
		retValue[15] = new Double(index.getClusterratiof());
		retValue[16] = index.getPadded();
		//col info
		int[] colNOs = index.getColnos();
		String[] orderings = index.getOrderings();

		for (int i = 0; i < colNOs.length; i++)
		{
			// Column numbers go to the even offsets from 17 and orderings to the odd offsets from
			// 18; index 2 gives slots 21 and 22. More than 64 columns would overflow the array.
			retValue[17 + i * 2] = new Integer(colNOs[i]);
		}

		// This clears offsets 18 + i * 2, the ordering slots, not the column-number slots 17 + i *
		// 2; the unused column-number slots stay null only because a new array starts out null.
		for (int i = colNOs.length; i < 64; i++)
		{
			retValue[18 + i * 2] = null;
		}

		for (int i = 0; i < orderings.length; i++)
		{
			retValue[18 + i * 2] = orderings[i];
		}

		for (int i = orderings.length; i < 64; i++)
		{
			retValue[18 + i * 2] = null;
		}

		return retValue;
	}

	// Insert types for VIX
	private static ParaType[] insertTypesForVIX = {

		ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
		ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.INTEGER,
		ParaType.VARCHAR, ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR,
		ParaType.INTEGER, ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE,
		ParaType.VARCHAR,

		//col statues, 17, 64*2 = 128
		ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR,
		ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR,
		ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR,
		ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR,
		ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR,
		ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR,
		ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR,
		ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR,

		ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR,
		ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR,
		ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR,
		ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR,
		ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR,
		ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR,
		ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR,
		ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR,

		ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR,
		ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR,
		ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR,
		ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR,
		ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR,
		ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR,
		ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR,
		ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR,

		ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR,
		ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR,
		ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR,
		ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR,
		ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR,
		ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR,
		ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR,
		ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER, ParaType.VARCHAR

	};

	/**
	 * Unlike analyze, the inserted virtual index rows are committed when auto-commit is off, so
	 * they stay after this call.
	 */
	public static void createVirtualIndexes(VirtualIndex[] virtualIndexes, Connection conn,
			WIAConfiguration wiaConfiguration) throws SQLException,
			InvalidConfigurationException, StaticSQLExecutorException, OSCSQLException,
			ConnectionFailException
			{

		String methodName = "createVirtualIndexes";
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
		{
			WIATraceLogger.logEntry(className, methodName, "Virtual index counts: "
					+ virtualIndexes.length);
		}

		// Dynamic SQL Executor for operation on the virtual index table
		DynamicSQLExecutor dExecutor = null;

		String dbVersion = null;
		if (V8cmUtil.isV8cm(conn))
		{
			dbVersion = V8CM;
		}
		else
		{
			dbVersion = "V" + ConnectionFactory.getDBVersion(conn);
		}
		WIFAIndex[] indexes = null;
		// 1. first input to virtual indexes adviser.
		indexes = buildWIFAIndexes(virtualIndexes, null);

		// 2. CREATE VIRTUAL INDEXES
		WIFAVirtualIndexCreator vic = (WIFAVirtualIndexCreator) WIAObjectFactory
				.generate(WIFAVirtualIndexCreator.class.getName());
		vic.analyze(conn, null, indexes, wiaConfiguration, null);
		WIAObjectFactory.drop(vic);
		// Dynamic SQL Executor for operation on the virtual index table
		dExecutor = com.ibm.datatools.dsoe.common.da.SQLExecutorFactory.newDynamicSQLExecutor(conn);

		try
		{
		synchronized (conn)
		{
			String explainTabQualifier = getEPTableQualifier(wiaConfiguration, dExecutor);
			// A null configuration and a null statement are passed, so only the virtual indexes
			// are inserted.
			prepareVirtualIndexTable(null, dExecutor, null, indexes,
					explainTabQualifier, dbVersion);

			if (!conn.getAutoCommit())
			{
				conn.commit();
			}
		}
		}
		finally
		{
			com.ibm.datatools.dsoe.common.da.SQLExecutorFactory.releaseSQLExecutor(dExecutor);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");
			}

	public static void dropVirtualIndexes(VirtualIndex[] virtualIndexes, Connection conn,
			WIAConfiguration wiaConfiguration) throws SQLException,
			InvalidConfigurationException, StaticSQLExecutorException, OSCSQLException,
			ConnectionFailException
			{

		String methodName = "dropVirtualIndexes";
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
		{
			WIATraceLogger.logEntry(className, methodName, "Virtual index counts: "
					+ virtualIndexes.length);
		}

		// Dynamic SQL Executor for operation on the virtual index table
		DynamicSQLExecutor dExecutor = null;

		String dbVersion = null;
		if (V8cmUtil.isV8cm(conn))
		{
			dbVersion = V8CM;
		}
		else
		{
			dbVersion = "V" + ConnectionFactory.getDBVersion(conn);
		}

		// Dynamic SQL Executor for operation on the virtual index table
		dExecutor = com.ibm.datatools.dsoe.common.da.SQLExecutorFactory.newDynamicSQLExecutor(conn);

		try
		{
		synchronized (conn)
		{
			String explainTabQualifier = getEPTableQualifier(wiaConfiguration, dExecutor);
			String oldSchema = changeSchema(explainTabQualifier, dExecutor);

			if (!dbVersion.equals(V8CM))
			{
				dExecutor.setSQLStatement(IASQLs.getSQL(828));
			}
			else //V8CM
			{
				dExecutor.setSQLStatement(IASQLs.getSQL(827));
			}

			ParaType[] paraTypes =
			{ ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR };
			// One delete per index, keyed by table creator, table name, index creator and index
			// name; null parts become the text "null" through string concatenation.
			for (VirtualIndex index : virtualIndexes)
			{
				String tbCreator= index.getTableCreator() + "";
				String tbName= index.getTableName() + "";
				String idxCreator= (index.getCreator() + "");
				String idxName= (index.getName() + "");
				Object[] paras =
				{ tbCreator, tbName, idxCreator, idxName };

				dExecutor.executeUpdatePreparedStmt(paraTypes, paras);
			}

			if (oldSchema != null)
				changeSchema(oldSchema, dExecutor);

			// With auto-commit on, each delete is already committed; otherwise the deletes are
			// committed here.
			if (!conn.getAutoCommit())
			{
				conn.commit();
			}
		}
		}
		finally
		{
			com.ibm.datatools.dsoe.common.da.SQLExecutorFactory.releaseSQLExecutor(dExecutor);
		}
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");
			}

}
