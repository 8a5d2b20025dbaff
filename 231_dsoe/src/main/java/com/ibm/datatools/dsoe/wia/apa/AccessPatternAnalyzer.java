/*
 * Loads every explainable SQL of a workload, analyzes each one into a shared WIADataPool through a
 * StatementAnalyzer, and writes the pooled statement, table, column, index, query block, table
 * reference, predicate, column sequence, group-by/order-by/distinct and column reference rows to
 * the repository. The per-statement pool contents are then cleared, while table weight reference
 * counts (WRC) build up across statements and are written every 100th SQL and at the end.
 * Repository writes run with auto-commit off and are committed every 128 SQLs and once at the end.
 * The statements and tables found are also registered in the context's info helper and table
 * cache, and a batch what-if step finishes the run.
 */
package com.ibm.datatools.dsoe.wia.apa;

import com.ibm.datatools.dsoe.common.da.BatchStaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Query;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockType;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainStoredProcedureException;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.explain.zos.list.TableIterator;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wia.common.QueryWeightPolicy;
import com.ibm.datatools.dsoe.wia.common.WIAIndexRecommendReason;
import com.ibm.datatools.dsoe.wia.common.imp.WIAStatementImpl;
import com.ibm.datatools.dsoe.wia.common.imp.WIATableImpl;
import com.ibm.datatools.dsoe.wia.db.CandidateIndexType;
import com.ibm.datatools.dsoe.wia.db.WIAColSeqKeyData;
import com.ibm.datatools.dsoe.wia.db.WIAColSeqKeyDataManager;
import com.ibm.datatools.dsoe.wia.db.WIAColSequenceData;
import com.ibm.datatools.dsoe.wia.db.WIAColSequenceDataManager;
import com.ibm.datatools.dsoe.wia.db.WIAColumnData;
import com.ibm.datatools.dsoe.wia.db.WIAColumnDataManager;
import com.ibm.datatools.dsoe.wia.db.WIAColumnRefData;
import com.ibm.datatools.dsoe.wia.db.WIAColumnRefDataManager;
import com.ibm.datatools.dsoe.wia.db.WIADataPool;
import com.ibm.datatools.dsoe.wia.db.WIAGBOBDistData;
import com.ibm.datatools.dsoe.wia.db.WIAGBOBDistDataManager;
import com.ibm.datatools.dsoe.wia.db.WIAIndexData;
import com.ibm.datatools.dsoe.wia.db.WIAIndexDataManager;
import com.ibm.datatools.dsoe.wia.db.WIAIndexUniqueRule;
import com.ibm.datatools.dsoe.wia.db.WIAKeyDataManager;
import com.ibm.datatools.dsoe.wia.db.WIAPredicateData;
import com.ibm.datatools.dsoe.wia.db.WIAPredicateDataManager;
import com.ibm.datatools.dsoe.wia.db.WIAQBlockData;
import com.ibm.datatools.dsoe.wia.db.WIAQBlockDataManager;
import com.ibm.datatools.dsoe.wia.db.WIAStatementData;
import com.ibm.datatools.dsoe.wia.db.WIAStatementDataManager;
import com.ibm.datatools.dsoe.wia.db.WIATabRefIndexData;
import com.ibm.datatools.dsoe.wia.db.WIATabRefIndexDataManager;
import com.ibm.datatools.dsoe.wia.db.WIATableData;
import com.ibm.datatools.dsoe.wia.db.WIATableDataManager;
import com.ibm.datatools.dsoe.wia.db.WIATableRefData;
import com.ibm.datatools.dsoe.wia.db.WIATableRefDataManager;
import com.ibm.datatools.dsoe.wia.exception.WIADatabaseException;
import com.ibm.datatools.dsoe.wia.exception.WIAExplainInfoMissingException;
import com.ibm.datatools.dsoe.wia.exception.WIAInconsistentDataException;
import com.ibm.datatools.dsoe.wia.exception.WIAInternalException;
import com.ibm.datatools.dsoe.wia.exception.WIAParseInfoMissingException;
import com.ibm.datatools.dsoe.wia.impl.CommonAnalyzer;
import com.ibm.datatools.dsoe.wia.impl.RuntimeContext;
import com.ibm.datatools.dsoe.wia.util.ExplainInfoUtilsZOS;
import com.ibm.datatools.dsoe.wia.util.IndexDDLUtil;
import com.ibm.datatools.dsoe.wia.util.WIAObjectFactory;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndex;
import com.ibm.datatools.dsoe.wia.wia.WhatIfAnalyzerBatch;

import java.sql.SQLException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

public class AccessPatternAnalyzer extends CommonAnalyzer
{
	/**
	 * Working set for the statement being processed plus the tables seen so far; the same instance
	 * is handed to the StatementAnalyzer, and populateSQL, updateWiaInfo and the WRC flushes read
	 * back from it.
	 */
	private WIADataPool dataPool = new WIADataPool();
	
	/**
	 * Repository data managers; all are null until initDataManager runs at the start of analyze,
	 * so populateSQL and its helpers must not be called before that.
	 */
	private WIATableDataManager tableManager;
	private WIAColumnDataManager colManager;
	private WIAIndexDataManager idxManager;
	private WIAKeyDataManager keyManager;
	private WIAPredicateDataManager predManager;
	private WIAColSequenceDataManager colSeqManager;
	private WIAGBOBDistDataManager gbObDistManager;
	private WIAColumnRefDataManager colRefManager;
	private WIAColSeqKeyDataManager colSeqKeyManager;
	private WIAQBlockDataManager qblockManager;
	private WIAStatementDataManager stmtManager;
	private WIATableRefDataManager tableRefManager;
	private WIATabRefIndexDataManager tbRefIdxManager;
	
	/**
	 * Disabled index names as "creator.name", built by setDisableIxNames before any table is
	 * populated and matched in populateTable using the same format.
	 */
	private HashSet<String> disableIxNames;
	
	private final static String CLASS_NAME = AccessPatternAnalyzer.class.getName();
	
	public AccessPatternAnalyzer(RuntimeContext context)
	{
		super(context);
	}
	
	/**
	 * Drives the whole pass: per SQL it checks for cancellation, requires usable explain data,
	 * runs the statement analysis, stores the pooled rows, updates the info helper and clears the
	 * pool; afterwards it flushes leftover table WRC, finishes batches, settles the query weight
	 * policy, commits and adds warning messages.
	 */
	public void analyze() throws WIAInternalException, SQLException, DataAccessException, ResourceNotFoundException,
			OSCSQLException, ConnectionFailException, StaticSQLExecutorException, ExplainStoredProcedureException
	{
		final String METHOD_NAME = "analyze(Connection,Workload,WIAConfiguration,WIADataPool,boolean,WorkloadIndexAnalysisInfo)";
		if(WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			WIATraceLogger.logEntry(CLASS_NAME, METHOD_NAME, new StringBuilder().append(
					"Starts access pattern analysis for workload ").append(context.workload.getName()).toString());
		
		// Auto-commit is switched off so the many inserts are grouped into the periodic commits
		// below; it is switched back on only after the final commit.
		context.getRepoConnection().setAutoCommit(false);
		
		// Both calls must come before the loop: populateSQL needs the managers and populateTable
		// needs the disabled index set.
		initDataManager();
		
		setDisableIxNames();
		
		int sqlCounter = 0;
		int noExplainCounter = 0;
		int noParseCounter = 0;
		
		StatementAnalyzer stmtAnalyzer = new StatementAnalyzer(context, dataPool);
		
		// A null result means analysis was canceled while statements were being fetched, so
		// nothing is written.
		Collection<SQL> sqls = fetchAllSqls(context.workload);
		if(sqls == null)
			return;
		context.config.clearSpecialRegistersSetting();
		Iterator<SQL> sqlItr = sqls.iterator();
		while(sqlItr.hasNext())
		{
			SQL sql = sqlItr.next();
			try
			{
				// Returning from inside the try still runs the finally block, so the current SQL
				// is removed and released.
				if(context.wiaInfo.isCanceling())
					return;
				sqlCounter++;
				
				boolean noExplainInfo = false;		
				boolean noParseInfo = false;
				ExplainInfo explainInfo = (ExplainInfo)context.workload.getExplainInfo(sql, null);		
				// Statements without explain data or whose explain failed are counted as missing
				// explain info and skipped before any analysis or population.
				if(explainInfo == null || explainInfo.getStatus() == SQLInfoStatus.FAILED)
				{
					if(WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
								new StringBuilder().append(
								"Error: ExplainInfo is not found in SQL: ")
								.append(sql.getText()).toString());
					noExplainCounter++;
					continue;
				}

				Query query = explainInfo.getQuery();
				if (query == null)
				{
					noExplainCounter++;
					if(WIATraceLogger.isTraceEnabled())
					{
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 					
								new StringBuilder().append(
								"Internal Error: Cannot find query in ExplainInfo in SQL: ")
								.append(sql.getText()).toString());
					}
					continue;
				}
				
				// prefer to get ParseInfo when doing analysis
				context.workload.getParseInfo(sql, query.getExplainTime());
				
				//we continue analyze the global data accumulate for certain ParseInfo reasons 
				try
				{
					// Missing explain or parse info and inconsistent data are caught here so the
					// statement's pooled data is still populated below; only the flags differ.
					stmtAnalyzer.analyze(sql);
				}
				catch (WIAExplainInfoMissingException e)
				{
					noExplainInfo = true;
					if(WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
								new StringBuilder().append(
								"missing ExplainInfo in sql: ")
								.append(sql.getText()).toString());
				}
				catch (WIAParseInfoMissingException e)
				{
					noParseInfo = true;
					if(WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
								new StringBuilder().append(
								"missing ParseInfo or matching errors in sql: ")
								.append(sql.getText()).toString());					
				}
				catch(WIAInconsistentDataException ide)
				{
					// this is just a safe check. In theory, this kind of error should not happen
					if(WIATraceLogger.isTraceEnabled())
					{
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 					
								new StringBuilder().append(
								"Internal Error: inconsistent data found when analyzing sql: ")
								.append(sql.getText()).toString());
					}
				}
								
				// With updateWRC true, populateSQL also writes table and column WRC. For example,
				// with 250 statements the flush happens at the 100th, 200th and 250th; the last
				// one is caught by hasNext being false.
				if(sqlCounter % 100 == 0 || !sqlItr.hasNext())
					populateSQL(sql, true);
				else
					populateSQL(sql, false);
				
				// A statement counts here only when the analyzer itself reported missing explain
				// info, which is separate from the early skips above, so both paths add to the
				// same total.
				if(noExplainInfo)
				{
					noExplainCounter++;
					if(WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
								new StringBuilder().append(
										"number of SQLs missing ExplainInfo: ")
												.append(noExplainCounter).toString());
				}
				if(noParseInfo)
				{
					noParseCounter++;
					if(WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
								new StringBuilder().append(
										"number of SQLs missing ParseInfo: ")
												.append(noParseCounter).toString());
				}
				
				// Runs while the pool still holds this statement's data, so it must stay ahead of
				// the clearing step that follows.
				updateWiaInfo(query);
				
				// Uses the same condition as the WRC flush above: tables are cleared only after
				// their counts have just been written; otherwise only the statement-level data is
				// dropped and table counts keep building.
				if(sqlCounter % 100 == 0 || !sqlItr.hasNext())
				{
					dataPool.clearTablesInAPA();
				}
				else
				{
					dataPool.clearStatementInAPA();
				}
				
				// Commits every 128th SQL, a different period from the 100-statement WRC flush;
				// for example, commits happen at 128 and 256 while flushes happen at 100, 200 and
				// 300.
				if(sqlCounter % 128 == 0)
				{
					this.context.getRepoConnection().commit();
				}
												
			}
			catch(Throwable e)
			{
				if(WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceException(e, CLASS_NAME, METHOD_NAME, "internal error in APA");
				}
				if(context.isDebug())
				{
					throw new WIAInternalException(e);
				}
			}
			finally {
				// Each SQL is removed from the list and released whether it was populated, skipped
				// or failed, so processed statements are dropped as the loop advances.
				sqlItr.remove();
				sql.release();
			}
		}	
		
		// Counts still held for tables in dataPool, for example when the last statements were
		// skipped, are written here.
		try
		{
			WIATableData[] remainingTables = dataPool.getTables();
			for(int i = 0; i < remainingTables.length; ++i)
			{
				if((remainingTables[i].getWeightRefCount() > 0) || (remainingTables[i].getBasicWeightRefCount() > 0))
				{
					updateTableAndColumnWRC(remainingTables[i]);
				}
				// commitChange is called for every remaining table, including ones whose counts
				// were already zero and so were not updated.
				colManager.commitChange();
			}
			dataPool.clearTablesInAPA();
		}
		catch(Throwable e)
		{
			if(WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceException(e, CLASS_NAME, METHOD_NAME, "internal error in APA");
			}
			if(context.isDebug())
			{
				throw new WIAInternalException(e);
			}
		}
		
		// Column references and table-ref-to-index rows are inserted without a per-row check in
		// populateSQL; these calls complete those batches before the final commit.
		colRefManager.finishBatch();
		tbRefIdxManager.finishBatch();
		
		// When the configured weighting is anything other than execution counts but the workload
		// has no CPU time, a warning naming the workload is added and the configuration falls back
		// to execution counts.
		if(context.config.getQueryWeightPolicy() != QueryWeightPolicy.EXECUTION_TIMES && !context.workload.isCPUTimeAvailable())
		{
			String[] tokens = {context.workload.getName()};
			OSCMessage msg = new OSCMessage("24020209", tokens);
			context.wiaInfo.getProcessWarningMessages().add(msg);
			context.config.setQueryWeightPolicy(QueryWeightPolicy.EXECUTION_TIMES);
		}
		
		// The policy is copied after the possible fallback above, so the recorded policy is the
		// one actually in effect.
		context.wiaInfo.setQueryWeightPolicy(context.config.getQueryWeightPolicy());
		
		stmtManager.updateCostBenefitThreshold(context);
		
		this.context.getRepoConnection().commit();
		this.context.getRepoConnection().setAutoCommit(true);
		
		// The missing explain and missing parse totals each produce at most one warning carrying
		// the count and the workload name.
		if(noExplainCounter > 0)
		{
			String[] tokens = {Integer.toString(noExplainCounter), context.workload.getName()};
			OSCMessage msg = new OSCMessage("24020301", tokens);
			context.wiaInfo.getProcessWarningMessages().add(msg);
		}
		
		if(noParseCounter > 0)
		{
			String[] tokens = {Integer.toString(noParseCounter), context.workload.getName()};
			OSCMessage msg = new OSCMessage("24020401", tokens);
			context.wiaInfo.getProcessWarningMessages().add(msg);
		}
		
		// Runs only after the repository commit, so it sees every row written by this pass.
		WhatIfAnalyzerBatch.batchForAPA(context);
		
		if(WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME, new StringBuilder().append(
					"Returns ").append(context.wiaInfo.getProcessWarningMessages().size())
					.append(" warning messages after access pattern analysis on workload ")
					.append(context.workload.getName()).toString());
	}
	
	/**
	 * Fetch all the SQL statements, return a list of SQL statements that can be analyzed,
	 * or null if the analysis is being canceled
	 */
	private Collection<SQL> fetchAllSqls(Workload workload) throws DataAccessException, ResourceNotFoundException, WIAInternalException, OSCSQLException
	{
		SQLCollection sqls = null;
		try
		{
			sqls = workload.getStatements(context.getDb2Connection());
			SQLIterator sqlItr = sqls.iterator();
			
			LinkedList<SQL> sqlList = new LinkedList<SQL>();

			while(sqlItr.hasNext())
			{
				SQL sql = null;
				try
				{
					if(context.wiaInfo.isCanceling())
						return null;
					sql = sqlItr.next();
					if ( sql == null )
					{
						continue;
					}
					if("NONE".equals(sql.getAttr("EXPLAIN_STATUS")))
						continue;
					
					sqlList.add(sql);
				}
				catch(Throwable e)
				{
					if(WIATraceLogger.isTraceEnabled())
					{
						WIATraceLogger.traceException(e, CLASS_NAME, "fetchAllSqls", "internal error in APA");
					}
					if(context.isDebug())
					{
						throw new WIAInternalException(e);
					}
				}
			}
			return sqlList;
		}
		finally
		{
			// Runs on normal return, on cancellation and on exceptions alike: the collection is
			// closed and the workload is always notified with FINISHED.
			if(sqls != null)
				sqls.close();
			Notification notification = new Notification();
			notification.message = EventStatusType.FINISHED;
			workload.notify(notification);
		}
	}
	
	/**
	 * Builds a WIAStatementImpl from the pooled statement, registers it with the info helper and
	 * the table cache, then links it to every table that one of its query blocks accesses
	 * directly.
	 */
	private void updateWiaInfo(Query query)
	{
		WIAStatementData stmtData = dataPool.getStatement();
		
		WIAStatementImpl stmt = generateStmt(stmtData);
		context.infoHelper.addStatement(stmt);
		context.tableCache.addStatement(stmtData.getID(), stmt);
		
		QueryBlockIterator qbItr = query.getQueryBlocks().iterator();
		while(qbItr.hasNext())
		{
			QueryBlock qb = qbItr.next();
			// Only INSERT, UPDATE and DELETE blocks count; their tables are linked to the
			// statement both as related and as IUD-related.
			boolean isIUD = (qb.getType() == QBlockType.INSERT)
					|| (qb.getType() == QBlockType.UPDATE)
					|| (qb.getType() == QBlockType.DELETE);

			
			PlanIterator pit = qb.getPlans().iterator();
			while(pit.hasNext())
			{
				Plan plan = pit.next();
				if(plan == null)
					continue;
				TableRef tr = plan.getTableRef();
				if(tr == null)
					continue;
				Table table = tr.getTable();
				// Skips plans with no table, tables where indexes cannot be created, and
				// references whose access-path type is not a plain table.
				if(table == null || !ExplainInfoUtilsZOS.canCreateIndexIn(table) || tr.getTableType() != TabTypeInAccessPath.TABLE)
					continue;
				
				WIATableImpl tb;
				// Cardinality is set only when the table is first added; later statements reuse
				// the existing entry without changing it.
				if(!context.infoHelper.containTable(table.getCreator(), table.getName()))
				{
					tb = (WIATableImpl)context.infoHelper.addTable(table.getCreator(), table.getName());
					tb.setCardinality(table.getCardinality());
				}
				else
				{
					tb = (WIATableImpl)context.infoHelper.getTable(table.getCreator(), table.getName());
				}
				context.infoHelper.addTableRelatedStmt(tb, stmt.getInstanceID());
				if(isIUD)
					context.infoHelper.addTableRelatedIUDStmt(tb, stmt.getInstanceID());
			}
		}
	}
	
	/**
	 * Copies identity, text, frequency, cost, timing, qualifier, section, package and collection
	 * values one-for-one from the stored statement row.
	 */
	private WIAStatementImpl generateStmt(WIAStatementData stmtData)
	{
		WIAStatementImpl stmt = (WIAStatementImpl)WIAObjectFactory.generate(WIAStatementImpl.class.getName()); 
		stmt.setInstanceID(stmtData.getInstanceID());
		stmt.setText(stmtData.getText());
		stmt.setStatementNo(stmtData.getStmtNo());
		stmt.setFrequency(stmtData.getQueryFrequency());
		stmt.setOriginalCPUCost(stmtData.getOriginalCPUCost());
		stmt.setOriginalEstimatedCost(stmtData.getOriginalEstimatedCost());
		stmt.setAccumulatedCPUTime(stmtData.getAccumulatedCPUCost());
		stmt.setAccumulatedElapsedTime(stmtData.getElapsedTime());
		stmt.setQualifier(stmtData.getSchema());
		stmt.setSECNo(stmtData.getSectionNo());
		stmt.setPackage(stmtData.getPackageName());
		stmt.setCOLLID(stmtData.getCOLLID());
		return stmt;
	}
	
	private void initDataManager()
	{
		// All managers share the "apa" executor except the table-ref-to-index manager, which uses
		// the "cig" executor; its batch is completed separately at the end of analyze.
		BatchStaticSQLExecutor sqlExec = context.getExecutor("apa");
		tableManager = new WIATableDataManager(sqlExec);
		colManager = new WIAColumnDataManager(sqlExec);
		idxManager = new WIAIndexDataManager(sqlExec);
		keyManager = new WIAKeyDataManager(sqlExec);
		predManager = new WIAPredicateDataManager(sqlExec);
		colSeqManager = new WIAColSequenceDataManager(sqlExec);
		gbObDistManager = new WIAGBOBDistDataManager(sqlExec);
		colRefManager = new WIAColumnRefDataManager(sqlExec);
		colSeqKeyManager = new WIAColSeqKeyDataManager(sqlExec);
		qblockManager = new WIAQBlockDataManager(sqlExec);
		stmtManager = new WIAStatementDataManager(sqlExec);
		tableRefManager = new WIATableRefDataManager(sqlExec);
		
		tbRefIdxManager = new WIATabRefIndexDataManager(context.getExecutor("cig"));
	}
	
	/**
	 * Writes the pool's rows for one SQL in dependency order: statement, tables (with columns and
	 * indexes when new), query blocks, table references with winner indexes, predicates, column
	 * sequences with keys, group-by/order-by/distinct rows and column references, then optionally
	 * table and column WRC. A failed insert of a query block, predicate, column sequence, sequence
	 * key or group-by/order-by/distinct row, or a winner index that cannot be found, raises
	 * WIADatabaseException.
	 */
	private void populateSQL(SQL sql, boolean updateWRC) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException, WIADatabaseException
	{
		final String METHOD_NAME = "populateSQL(SQL,boolean,boolean)";
		if(WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder().append(
					"Starts to populate sql(").append(sql.getText())
					.append(") into database with WRC update: ").append(updateWRC).toString());
		stmtManager.insert(dataPool.getStatement());
		
		// Reads the explain info attached to the SQL; analyze only gets this far once the workload
		// has returned explain info with a query for it.
		ExplainInfo explainInfo = (ExplainInfo)sql.getInfo(ExplainInfo.class.getName());
		Query query = explainInfo.getQuery();
		
		TableIterator tabItr = query.getTables().iterator();
		while(tabItr.hasNext())
		{
			Table table = tabItr.next();
			if(!ExplainInfoUtilsZOS.canCreateIndexIn(table))
				continue;
			
			WIATableData tableData = dataPool.getTable(table.getCreator(), table.getName());
			if(tableData == null)
				continue;
			// A positive ID means an earlier statement already resolved this table, so the lookups
			// below and the cache registration are skipped.
			if(tableData.getID() > 0)
			{
				if(WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append(
							"table ").append(table.getCreator()).append(".").append(table.getName())
							.append(" already exists in database").toString());
			}
			else
			{
				// A non-negative ID means the table row already exists; its ID is reused and each
				// column is given that table ID before its own column ID is looked up. Otherwise
				// the table, its columns and its indexes are inserted.
				int tableID = tableManager.getTableID(tableData);
				if(tableID >= 0)
				{
					tableData.setID(tableID);
					for(WIAColumnData col: tableData.getColumnDatas())
					{
						col.setTableID(tableID);
						col.setID(colManager.getColumnID(col));
					}
				}
				else
				{
					if(WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append(
								"table ").append(table.getCreator()).append(".").append(table.getName())
								.append(" does not exist in database").toString());
					populateTable(tableData);
				}
				// Partition keys and the DPSI candidate flag are cached once per table, when its
				// ID is first resolved in this run.
				context.tableCache.addTablePartKeys(tableData.getID(), tableData.getPartKeyData());
				context.tableCache.markCandiateDPSITable(tableData.getID(), tableData.isDPSICandidate());
			}
			
			// Every qualifying table of the statement is linked in the cache, including ones
			// resolved by earlier statements.
			context.tableCache.addStmtTable(dataPool.getStatement().getID(), tableData.getID());
		}
		
		QueryBlockIterator qbItr = query.getQueryBlocks().iterator();
		while(qbItr.hasNext())
		{
			QueryBlock qblock = qbItr.next();
			WIAQBlockData qblockData = dataPool.getQueryBlock(qblock.getNo());
			if(qblockData == null)
				continue;
			qblockData.setForeignKeyValues();
			int qblockRow = qblockManager.insert(qblockData);
			// A row count of zero or less means the query block was not stored, which stops
			// population of this SQL.
			if(qblockRow <= 0)
			{
				if(WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
					WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, new StringBuilder().append(
							"Internal Error: Cannot insert query block no.").append(qblockData.getQBlockNo())
							.append(", throwing exception ...").toString());
				throw new WIADatabaseException(null, null);
			}
			
			// add table ref data and table ref to index data
			PlanIterator planItr = qblock.getPlans().iterator();
			while(planItr.hasNext())
			{
				Plan plan = planItr.next();
				TableRef tableRef = plan.getTableRef();
				if(tableRef == null) {
					continue;
				}
				
				tableRef.getTable();
				WIATableRefData tableRefData = dataPool.getTableRef(qblock.getNo(), tableRef.getTabNo());
				if(tableRefData == null)
					continue;
				// A winner index that still has no ID must be found by its full name in the
				// repository; if it is not found, population of this SQL stops.
				if((tableRefData.getWinnerIndexData() != null) 
						&& tableRefData.getWinnerIndexData().getID() < 0) // the winner index has no ID yet
				{
					int winnerIdxID = idxManager.selectByFullName(tableRefData.getWinnerIndexData());
					if(winnerIdxID < 0)
					{
						if(WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
							WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, new StringBuilder().append(
									"Internal Error: Cannot find winner index in database for table reference no.")
									.append(tableRefData.getTabRefNo()).append(" in query block no.")
									.append(tableRefData.getQBlockNo()).toString());
						throw new WIADatabaseException(null, null);
					}
				}
										
				tableRefData.setForeignKeyValues();
				int tableRefID = tableRefManager.insert(tableRefData);
				
				int winnerIndexID = tableRefData.getWinnerIndexID();
				// A table-ref-to-index row is added only for a positive winner index ID and is
				// always marked as an existing index.
				if(winnerIndexID > 0)
				{
					WIATabRefIndexData tabrefIdx = buildTabRefIndex(winnerIndexID, tableRefID);
					tbRefIdxManager.insert(tabrefIdx);
				}					
			}				
		}
		
		WIAPredicateData[] predDatas = dataPool.getPredicates();
		for(int i = 0; i < predDatas.length; ++i)
		{
			predDatas[i].setForeignKeyValues();
			int predID = predManager.insert(predDatas[i]);
			if(predID < 0)
			{
				if(WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
					WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, new StringBuilder().append(
							"Internal Error: Cannot insert predicate in query block no.").append(predDatas[i].getQBlockNo())
							.append(" with type ").append(predDatas[i].getType().toString())
							.append(", throwing exception ...").toString());
				throw new WIADatabaseException(null, null);
			}
		}
		
		WIAColSequenceData[] colSeqDatas = dataPool.getColumnSequences();
		for(int i = 0; i < colSeqDatas.length; ++i)
		{
			// A non-negative ID means this sequence is already stored, so it is skipped.
			if(colSeqDatas[i].getID() >= 0)
				continue;
			
			if(WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append(
						"column sequence for table ").append(colSeqDatas[i].getTableCreator()).append(".")
						.append(colSeqDatas[i].getTableName()).append(" has no ID").toString());
			int colSeqID = colSeqManager.selectByTableAndColumns(colSeqDatas[i]);
			// A lookup result of zero or less means no matching sequence exists, so it is inserted
			// and only keys whose foreign key resolves to the new sequence ID are inserted with
			// it.
			if(colSeqID <= 0)
			{				
				colSeqID = colSeqManager.insert(colSeqDatas[i]);
				if(colSeqID < 0)
				{
					if(WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
						WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Internal Error: Cannot insert column sequence, " +
								"throwing exception ...");
					throw new WIADatabaseException(null, null);
				}
				
				WIAColSeqKeyData[] colSeqKeyDatas = colSeqDatas[i].getKeyDatas();
				for(int j = 0; j < colSeqKeyDatas.length; ++j)
				{
					colSeqKeyDatas[j].setForeignKeyValues();
					if(colSeqKeyDatas[j].getColSeqID() == colSeqID)
					{
						int colSeqKeyRow = colSeqKeyManager.insert(colSeqKeyDatas[j]);
						if(colSeqKeyRow <= 0)
						{
							if(WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
								WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, new StringBuilder().append(
										"Internal Error: Cannot insert column sequence key in column sequence ID ")
										.append(colSeqID).append(", throwing exception ...").toString());
							throw new WIADatabaseException(null, null);
						}
					}
				}		
			}
			else
			{
				if(WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append(
							"column sequence with ID ").append(colSeqID)
							.append(" already exists in database").toString());
			}			
		}
		
		WIAGBOBDistData[] gbObDistDatas = dataPool.getGBOBDistincts();
		for(int i = 0; i < gbObDistDatas.length; ++i)
		{
			gbObDistDatas[i].setForeignKeyValues();
			int gbObDistID = gbObDistManager.insert(gbObDistDatas[i]);
			if(gbObDistID < 0)
			{
				if(WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
					WIATraceLogger.logError(CLASS_NAME, METHOD_NAME, new StringBuilder().append(
							"Internal Error: Cannot insert group by, order by or distinct in query block no.")
							.append(gbObDistDatas[i].getQBlockNo()).append(", throwing exception ...").toString()); 
				throw new WIADatabaseException(null, null);
			}
		}
		
		// Column reference inserts are not checked here; their batch is completed by finishBatch
		// in analyze.
		WIAColumnRefData[] colRefDatas = dataPool.getColumnRefs();
		for(int i = 0; i < colRefDatas.length; ++i)
		{
			colRefDatas[i].setForeignKeyValues();
			colRefManager.insert(colRefDatas[i]);
		}
		
		WIATableData[] tableDatas = dataPool.getTables();
		// Only tables with positive weighted or basic counts are updated, but commitChange runs
		// for every table in the pool.
		if(updateWRC && tableDatas.length > 0)
		{
			for(int i = 0; i < tableDatas.length; ++i)
			{
				if((tableDatas[i].getWeightRefCount() > 0) || (tableDatas[i].getBasicWeightRefCount() > 0))
				{
					updateTableAndColumnWRC(tableDatas[i]);
				}
				else
				{
					if(WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append(
								"No WRC change for table ").append(tableDatas[i].getCreator()).append(".")
								.append(tableDatas[i].getName()).toString()); 
				}
				colManager.commitChange();
			}
		}
		
		if(WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder().append(
					"Finish populating sql(").append(sql.getText())
					.append(") into database with WRC update: ").append(updateWRC).toString());
	}

	/**
	 * Builds a link row between a table reference and an existing winner index for the current
	 * session.
	 */
	private WIATabRefIndexData buildTabRefIndex(int indexId, int tabRefId) {
		WIATabRefIndexData trIx = new WIATabRefIndexData();
		trIx.setSessionID(context.tableCache.getCurrentSessionID());
		trIx.setIndexID(indexId);
		trIx.setTableRefID(tabRefId);
		trIx.setRecommendIndexType(WIAIndexRecommendReason.EXISTING);
		
		return trIx;
	}
	

	
	/**
	 * Writes the table's WRC first; only if the table is found (positive ID) are its pooled counts
	 * cleared and its columns processed, so on failure the counts stay in the pool. Columns are
	 * written when any weight is positive or their ID is unknown, and cleared only when their
	 * update returns a positive ID. Returns the table ID.
	 */
	private int updateTableAndColumnWRC(WIATableData tableData) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException
	{
		final String METHOD_NAME = "updateTableAndColumnWRC(WIATableData)";
		if(WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder().append(
					"Starts to update WRC of columns and table ").append(tableData.getCreator())
					.append(".").append(tableData.getName()).toString());
		
		int tableID = tableManager.updateWRC(tableData);
		if(tableID > 0)
		{
			if(WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append(
						"table ").append(tableData.getCreator()).append(".").append(tableData.getName())
						.append(" found in database with ID ").append(tableID).toString());
			tableData.clearWRC();
			if(WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append(
						"clear WRC of table ").append(tableData.getCreator()).append(".").append(tableData.getName())
						.append(" in data pool").toString());
		
			WIAColumnData[] colDatas = tableData.getColumnDatas();
			for(int i = 0; i < colDatas.length; ++i)
			{
				if(isWRCChanged(colDatas[i]) || colDatas[i].getID() < 0) // colDatas[i].getID() < 0 means cannot find column in database
				{
					if(WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append(
								"WRC of column no.").append(colDatas[i].getColumnNo()).append(" is changed or the column ID is unknown")
								.toString()); 
					colDatas[i].setForeignKeyValues();
					int colID = colManager.updateWRC(colDatas[i]);
					if(colID > 0)
					{
						colDatas[i].clearWRC();
						if(WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append(
									"WRC of column no.").append(colDatas[i].getColumnNo()).append(" is updated and cleared in data pool")
									.toString());
					}
					else
					{
						if(WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder().append(
									"do nothing for column no.").append(colDatas[i].getColumnNo()).append(" which is not found in database")
									.toString()); 
					}
				}
			}
		}
		
		if(WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder().append(
					"Returns table ID ").append(tableID).append(" after updating table and column WRC")
					.toString());
		return tableID;
	}
	
	/**
	 * Inserts a table not yet in the repository along with its columns and indexes, clearing
	 * pooled WRC after each insert, and registers each index, its key order and any uniqueness or
	 * clustering in the table cache.
	 */
	private void populateTable(WIATableData tableData) throws WIADatabaseException, StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException
	{
		final String METHOD_NAME = "populateTable(WIATableData)";
		if(WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder().append(
					"Starts to populate table ").append(tableData.getCreator())
					.append(".").append(tableData.getName()).toString());
		
		tableManager.insert(tableData);
		tableData.clearWRC();

		WIAColumnData[] colDatas = tableData.getColumnDatas();
		for(int i = 0; i < colDatas.length; ++i)
		{
			colDatas[i].setForeignKeyValues();
			colManager.insert(colDatas[i]);
			colDatas[i].clearWRC();
		}
		
		for(WIAIndexData ixData: tableData.getIndexDatas()){
			ixData.setForeignKeyValues();
			String ixName = new StringBuilder().append(ixData.getCreator()).append(".").append(ixData.getName()).toString();
			// Disabled indexes are still inserted, but flagged as ignored existing indexes,
			// recorded with index ID 0 in the unique or not-considered keys, and added to the
			// disabled list instead of the index list.
			boolean isDisable = disableIxNames.contains(ixName);
			if(isDisable)
				ixData.setCandidateIndexType(CandidateIndexType.IGNORED_EXISTING_INDEX);
			
			int indexID = idxManager.insert(ixData);
			keyManager.insert(indexID, ixData.getKeyDatas());
			
			context.tableCache.addExistingIndex(ixData.getCreator(), ixData.getName(), indexID);
			
			String orderings = ixData.getKeyColumnOrder();
			String colnos = ixData.getKeyColumnNos();
			
			WIAIndexUniqueRule uniqueRule = ixData.getUniqueRule();						
			// Unique, primary, parent-key and generated ROWID indexes feed the unique keys; a
			// non-unique clustering index feeds the not-considered keys; any other index feeds
			// neither.
			if(uniqueRule == WIAIndexUniqueRule.UNIQUE || uniqueRule == WIAIndexUniqueRule.PRIMARY
					|| uniqueRule == WIAIndexUniqueRule.PARENT_KEY || uniqueRule == WIAIndexUniqueRule.GENERATED_ROWID)
			{
				String unicolnos = IndexDDLUtil.buildUniKeyOrder(orderings, colnos);
				context.tableCache.addUniqueKeys(tableData.getCreator(), tableData.getName(), unicolnos, isDisable?0:indexID);
			}
			else if(ixData.isCluster()){
				// non-unique clustering index
				String unicolnos = IndexDDLUtil.buildUniKeyOrder(orderings, colnos);
				context.tableCache.addNotConsideredKeys(tableData.getCreator(), tableData.getName(), unicolnos, isDisable?0:indexID);
			}
			
			if(isDisable)
			{
				context.tableCache.addDisableIndex(ixData.getTableID(), indexID);
			}
			else
			{
				context.tableCache.addIndex(ixData.getTableID(), colnos, 
						orderings, ixData.getIndexType().toString(), indexID, true);
			}
			// Called for every index inserted, disabled or not.
			context.tableCache.setMaxAPAIndexId(indexID);
		}
		
		if(WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder().append(
					"Finish populating table ").append(tableData.getCreator())
					.append(".").append(tableData.getName()).append(" successfully").toString());
	}
	
	/**
	 * True when any of the six weighted or six basic column weights is positive; all twelve being
	 * zero means the column needs no WRC update.
	 */
	private boolean isWRCChanged(WIAColumnData colData)
	{
		return colData.getEqualPredWeight() > 0 || colData.getRangePredWeight() > 0 || colData.getInPredWeight() > 0
				|| colData.getJoinPredWeight() > 0 || colData.getGBOBDistWeight() > 0 || colData.getSelectWeight() > 0 
				|| (colData.getBasicEqualWRC() > 0 || colData.getBasicRangeWRC() > 0 || colData.getBasicInWRC() > 0
				|| colData.getBasicGBOBDistWRC() > 0 || colData.getBasicJoinWRC() > 0 || colData.getBasicSelectWRC() > 0);
	}
	
	/**
	 * Builds the set anew each run; with no disabled indexes it stays empty, so populateTable can
	 * always test against it.
	 */
	private void setDisableIxNames()
	{
		disableIxNames = new HashSet<String>();
		if(context.getDisabledIndexes() == null)
			return;
		
		for(VirtualIndex vi: context.getDisabledIndexes())
		{
			String name = new StringBuilder().append(vi.getCreator()).append(".").append(vi.getName()).toString();
			disableIxNames.add(name);
		}
	}
}
