/*
 * Drives one index-advisor run for a DB2 LUW workload and records the outcome on a shared info
 * object. initialize must run first: it stores the inputs and tries to clone the JDBC connection.
 * generate then analyzes the workload, inserts it for db2advis, and builds and prunes
 * recommendations through RecommendationManager. It may also consolidate existing indexes, then
 * marks the run COMPLETED, FAILED or CANCELLED. Between steps it polls for cancel and timeout. The
 * advisor's space and time budgets are reduced to leave room for the MCFK candidate indexes, which
 * are costed here.
 */
package com.ibm.datatools.dsoe.wia.luw.impl;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.util.LUWExplainUtil;
import com.ibm.datatools.dsoe.tam.common.TAMIndex;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.tam.common.constants.TAMIndexType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wda.luw.db.DB2AdvisOutput;
import com.ibm.datatools.dsoe.wda.luw.db.DB2advisOperator;
import com.ibm.datatools.dsoe.wia.common.CommonIndex;
import com.ibm.datatools.dsoe.wia.common.WIADropExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIARecommendedIndex;
import com.ibm.datatools.dsoe.wia.common.WIAStatement;
import com.ibm.datatools.dsoe.wia.common.WIATable;
import com.ibm.datatools.dsoe.wia.common.imp.IndexElimination;
import com.ibm.datatools.dsoe.wia.common.imp.NotifiableAdaptor;
import com.ibm.datatools.dsoe.wia.common.imp.WIAInfoHelper;
import com.ibm.datatools.dsoe.wia.common.imp.WIAStatus;
import com.ibm.datatools.dsoe.wia.luw.WIAConfiguration;
import com.ibm.datatools.dsoe.wia.luw.db.CatalogOperator;
import com.ibm.datatools.dsoe.wia.luw.db.OperatorFactory;
import com.ibm.datatools.dsoe.wia.luw.db.WhatifOperator;
import com.ibm.datatools.dsoe.wia.luw.mcfk.McfkCandidateIndex;
import com.ibm.datatools.dsoe.wia.luw.mcfk.McfkKey;
import com.ibm.datatools.dsoe.wia.util.ConnectionUtils;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndexUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class WIAInfoGenerator
{
	private final static String							className	= WIAInfoGenerator.class.getName();

	private WIAConfiguration					config;

	private Workload					workload;

	private AbstractWIAInfoForLUW						info;

	private NotifiableAdaptor			caller;

	private WIAInfoHelper				infoHelper;

	private Connection					con;

	/**
	 * True only when initialize obtained a distinct cloned connection; cleanEnv reads it so that a
	 * connection passed in by the caller is never released here.
	 */
	private boolean						needReleaseCon;

	public void initialize(Connection con, Workload workload, WIAConfiguration iaConfig, AbstractWIAInfoForLUW iaInfo,
			NotifiableAdaptor caller) throws ConnectionFailException
	{
		final String methodName = "initialize";

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName, "Start to initialize the IndexAnalysisGenerator. ");
		}

		this.con = ConnectionFactory.cloneConnection(con);

		// The check is by identity: a null clone or the same object falls back to the caller's
		// connection, used without ownership.
		if (this.con == null || this.con == con)
		{
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceInfo(className, methodName, "Failed to clone a JDBC connection.");
			}
			needReleaseCon = false;
			this.con = con;
		}
		else
		{
			needReleaseCon = true;
		}

		config = iaConfig;
		this.workload = workload;
		this.info = iaInfo;
		this.caller = caller;

		// The helper wraps the same info object, so changes made through either one are seen by
		// both.
		infoHelper = new WIAInfoHelper(iaInfo);

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(className, methodName, "Finished to initialize the IndexAnalaysisGenerator. ");
		}
	}

	/**
	 * Status ends as COMPLETED, FAILED or CANCELLED; on cancel the early returns still run cleanEnv,
	 * so the inserted workload, executor and any cloned connection are released.
	 */
	public void generate()
	{
		String methodName = "generate()";

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName, "Start to generate IA info. ");
		}

		info.setStatus(WIAStatus.STARTED);
		info.setWorkloadName(workload.getName());
		info.setQueryWeightPolicy(config.getQueryWeightPolicy());
		info.getConfigurations().put("WORKLOAD_ID", String.valueOf(workload.getId()));

		DynamicSQLExecutor dExec = SQLExecutorFactory.newDynamicSQLExecutor(con);

		ManufactureWorkload manufacture = null;

		try
		{
			//Get EXPLAIN table schema at first
			config.setExplainTableSchema(LUWExplainUtil.findExplainTableSchema(con));
			
			// db2advis execute on this.con
			DB2advisOperator advisOp = OperatorFactory.newDB2advisOperator(dExec, config);

			CatalogOperator catOp = OperatorFactory.newCatalogOperator(dExec);

			// ManufactureWorkload execute on this.con
			manufacture = new ManufactureWorkload(advisOp, catOp, workload, infoHelper, config);

			// Start and end timestamps come from the database clock through the connection, not
			// from the local clock.
			info.setBeginTS(ConnectionUtils.getCurrentTimestamp(con));
			// A non-positive configured limit leaves the time limit on info unset.
			if (config.getTimeLimit() > 0)
			{
				info.setTimeLimit(config.getTimeLimit());
			}

			manufacture.analyzeWorkload();
			
			if (isCancel())
			{
				cleanEnv(dExec, manufacture);
				return;
			}
			// A timeout here does not abort the run; the limit is set to one minute, the least
			// db2advis accepts, so the advisor still runs.
			if (isTimeout())
			{
				if (WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceInfo(className, methodName,
							"timeout before run db2advis, give 1 more minute to run");
				}
				info.setTimeLimit(1);

			}

			// A null name means no workload was inserted; advisor generation and size pruning are
			// skipped, but index elimination and completion still run.
			String wlName = manufacture.insertWorkload();
			if (wlName != null)
			{
				if (isCancel())
				{
					cleanEnv(dExec, manufacture);
					return;
				}

				generateRcmd(dExec, advisOp, wlName);

				if (isCancel())
				{
					cleanEnv(dExec, manufacture);
					return;
				}

				// A new manager is built after generateRcmd, so it works only from the state left
				// in infoHelper; it computes every index size before pruning by size.
				RecommendationManager rm = new RecommendationManager(config, infoHelper);
				rm.setAllIndexSize();
				rm.removeIndexBySize();

				rm.cleanUpInfo();
			}

			infoHelper.setDatabaseType(DatabaseType.DB2LUW);
			IndexElimination ie = new IndexElimination(infoHelper);
			// Existing-index consolidation runs only when the performance-gain threshold allows
			// it; afterwards catalog statistics are copied onto the recommended indexes that
			// replace dropped ones.
			if (ie.isIndexEliminationAllowed(config.getPerformanceGainThreshold()))
			{
				ie.consolidateExistingIndexes(config.getMaxKeyPerIndex());
				setStatsForNewRecommendsWithDrops();
			}

			// A null creator is set when indexes should take their table's schema; otherwise the
			// configured new-object schema is used.
			if (config.isUseTableSchema())
			{
				infoHelper.setIndexCreator(null);
			}
			else
			{
				infoHelper.setIndexCreator(config.getNewObjectSchema());
			}
			info.setIndexDDL(true);

			info.getParameters().setProperty("WORKLOAD_ID", String.valueOf(workload.getId()));

			// setStatusComplete must come before cleanup, as it still uses the connection; a failure
			// there falls to the catch, which runs cleanEnv.
			setStatusComplete();

			cleanEnv(dExec, manufacture);
		}
		catch (Throwable e)
		{
			// If setStatusComplete throws after it has set COMPLETED, this path cleans up and then
			// overwrites the status with FAILED.
			cleanEnv(dExec, manufacture);

			setStatusFailed(e);
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceException(e, className, methodName, "Error occurred when generate IAInfo.");
			}

			return;
		}
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(className, methodName, "Process is successful and notification is sent to caller");
		}

	}

	/**
	 * Workload removal runs on the connection, so it comes before the executor and connection are
	 * released. A removal failure is only traced, so the releases still happen. manufacture is
	 * null when generate failed before building it.
	 */
	private void cleanEnv(DynamicSQLExecutor dExec, ManufactureWorkload manufacture)
	{
		try
		{
			if (manufacture != null)
			{
				manufacture.removeWorkload();
			}
		}
		catch (DSOEException de)
		{
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceException(de, className, "cleanEnv", "Error occurred when remove QIA workload.");
			}
		}

		SQLExecutorFactory.releaseSQLExecutor(dExec);
		if (needReleaseCon)
		{
			ConnectionFactory.releaseConnection(con);
		}
	}

	/**
	 * MCFK candidates are generated first because their size and statement weight shrink the
	 * advisor's space and time budgets. The advisor then runs, and its run ID drives the what-if
	 * steps. The method returns early, with no further steps, when the run is stopped or the
	 * advisor gives no output. mcfkIxList[0] holds the candidates; the whole array is passed only
	 * to the duplicate cleanup.
	 */
	private void generateRcmd(DynamicSQLExecutor dExec, DB2advisOperator advisOp, String wlName) throws SQLException,
			InterruptedException, DSOEException
	{
		final String methodName = "generateRcmd";

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName, "");
		}

		RecommendationManager rm = new RecommendationManager(config, infoHelper);
		Collection[] mcfkIxList = rm.generateMcfkRcmd();

		// reset advisor parameters here
		config.setSpaceLimit(arrangeAdvisSize(mcfkIxList[0]));

		// Milliseconds are truncated to whole minutes: 150000 ms gives 2, while 45000 ms gives 0,
		// which the next block raises to 1.
		int timeLimit = (int) (this.arrangeAdvisTime() / 1000 / 60);

		/*
		 * if the time left is more than 0 and smaller than 1 min, then set it to 1 min as db2advise
		 * support the time limit at least 1min exactly
		 */
		if (this.arrangeAdvisTime() > 0 && timeLimit == 0)
		{
			timeLimit = 1;
		}
		config.setTimeLimit(timeLimit);

		// generate advisor recommendations
		DB2AdvisOutput output = rm.generateAdvisRcmd(dExec, advisOp, wlName);

		// The stop check comes before the null-output check; a cancel found here also sets
		// CANCELLED and notifies the caller.
		if (isToStop())
			return;
		if (output == null)
		{
			return;
		}

		List<WIARecommendedIndex> secRcmdIxList = rm.generateSecondRcmd();

		// The what-if operator is bound to the advisor's run ID, so what-if evaluation works on
		// this advisor run's results.
		WhatifOperator wifOp = OperatorFactory.newWhatifOperator(dExec, output.getRun_ID(), config);
		try
		{

			rm.initWhatif(wifOp);

			// Step 1: try to apply DISCARD_INDEXES from the advisor
			if (info.getDiscardedIndexes().size() > 0)
			{
				rm.applyDiscardIndex();
			}

			// Step 2: clean up the duplicated MCFK Indexes
			if (mcfkIxList[0].size() > 0)
			{
				rm.cleanUpDuplicatedMcfkIndexes(mcfkIxList);
			}

			// Step 3: add MCFK into what-if
			if (mcfkIxList[0].size() > 0)
			{
				rm.applyMcfkIndex(mcfkIxList[0]);
			}

			// done if all indexes were lost in the steps above
			if (infoHelper.checkAllIndexLost(config.getPerformanceGainThreshold()))
			{
				infoHelper.setAllIndexesLost();
				return;
			}

			// done if cancelled or timed out
			if (isToStop())
			{
				return;
			}

			// Step 4: consider second recommendation in opt mode and set all
			// opt index info
			if (secRcmdIxList.size() > 0)
			{
				rm.whatifOn2ndRcmd(secRcmdIxList);
			}
			// Step 5: reconsider the conflict index consolidation
			if (!isToStop())
			{

				final int JUMP_CONSO_VERSION = 10;

				// The major version comes from the connection's metadata; jump-scan consolidation
				// runs only on version 10 or later.
				if (con.getMetaData().getDatabaseMajorVersion() >= JUMP_CONSO_VERSION)
				{
					rm.jumpscanConsolidate();
				}

				if (infoHelper.checkAllIndexLost(config.getPerformanceGainThreshold()))
				{
					infoHelper.setAllIndexesLost();
				}
			}
		}
		finally
		{
			// The schema is reset on every exit from the what-if block, including early returns
			// and exceptions.
			wifOp.resetSchema();
		}
	}

	/**
	 * With a positive space limit, e.g. 1000: MCFK size 500 gives 1000 - 500*0.6 = 700, and MCFK
	 * size 1200 (over the limit) gives 1000*0.6 = 600. A non-positive limit, or a share that
	 * truncates to zero (limit 1 with larger MCFK gives 0), returns -1.
	 */
	private int arrangeAdvisSize(Collection<McfkCandidateIndex> mcfkIxList)
	{

		int advisSize = 0;

		if (config.getSpaceLimit() > 0)
		{
			int mcfkSize = calulateMcfkIndexTotalSize(mcfkIxList);
			// use 0.6 as the weight
			if (mcfkSize > config.getSpaceLimit())
			{
				advisSize = (int) (config.getSpaceLimit() * 0.6);
			}
			else
			{
				advisSize = (int) (config.getSpaceLimit() - mcfkSize * 0.6);
			}

			if (advisSize <= 0)
			{
				advisSize = -1;
			}
		}
		else
		{
			advisSize = -1;
		}

		return advisSize;
	}

	// weight* total_time = statementWeigth_remaining_time
	// remaining_advis_time = ( statementWeigth_remaining_time
	// *(statementWeigth_advis /allStmtWeightSum) )
	private long arrangeAdvisTime()
	{
		// if there is no MCFK, advis would get all the time to run

		Map<WIATable, List<McfkCandidateIndex>> mcfkIndexMap = config.getDatabaseInfo().getMcfkIndexMap();
		if (mcfkIndexMap.size() == 0)
		{
			return info.getLeftTime();
		}

		double allStmtWeight = 0;
		for (WIAStatement stmt : info.getStatements())
		{
			allStmtWeight = allStmtWeight + WIAInfoHelper.getStatementWeight(stmt);
		}
		if (allStmtWeight == 0)
		{
			return info.getLeftTime();
		}

		double mcfkStmtWeight = 0;
		for (List<McfkCandidateIndex> ixList : mcfkIndexMap.values())
		{
			for (McfkCandidateIndex ix : ixList)
			{
				for (WIAStatement stmt : ix.getRelatedStatement())
				{
					// A statement linked to several candidate indexes adds its weight once per
					// index.
					mcfkStmtWeight = mcfkStmtWeight + WIAInfoHelper.getStatementWeight(stmt);
				}
			}
		}
		long advisTime = (long) ((info.getLeftTime() / (allStmtWeight + mcfkStmtWeight)) * allStmtWeight);
		return advisTime;
	}

	/**
	 * Needs the still-open connection for the end timestamp. The info is attached to the workload
	 * only when it is a WorkloadInfo, and the caller is notified last.
	 */
	private void setStatusComplete() throws DataAccessException, DSOEException
	{
		String methodName = "setStatusComplete";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName);
		}
		info.setEndTS(ConnectionUtils.getCurrentTimestamp(con));
		info.setStatus(WIAStatus.COMPLETED);
		if (info instanceof WorkloadInfo)
		{
			workload.addWorkloadInfo(WorkloadInfoType.WIA, (WorkloadInfo) info);
		}

		if (caller != null)
		{
			caller.addNotification(this, WIAStatus.COMPLETED, null);
		}
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(className, methodName);
		}
	}

	/**
	 * Sums the estimated size in MB of each candidate, truncating to int after every addition;
	 * three candidates of 0.9 MB each sum to 0.
	 */
	private int calulateMcfkIndexTotalSize(Collection<McfkCandidateIndex> ixList)
	{
		int size = 0;
		for (McfkCandidateIndex ix : ixList)
		{
			int length = calculateMcfkIndexLength(ix);
			size = (int) (size + VirtualIndexUtils.calculateIndexSizeInMB(length, 0, // second
					// key
					// card
					(ix.getTable().getCardinality() / 4.0),// full key value==mcfk
															// table card/4
					10, // percent
					0, // pieSize
					4, // page size
					-1.0, // indexVersion
					true, // isPCTFactorSet
					-1L, // indexID
					true));

		}
		return size;
	}

	/**
	 * Adds the catalog length of every column in every key; a column named in two keys is counted
	 * twice.
	 */
	private int calculateMcfkIndexLength(McfkCandidateIndex ix)
	{
		int length = 0;
		for (McfkKey key : ix.getKeys())
		{
			for (String colName : key.getColumnNames())
			{
				length += config.getDatabaseInfo().getColumnLength(ix.getTable(), colName);
			}
		}

		return length;
	}

	/**
	 * Handles only non-unique REG indexes that are being dropped and replaced by a unique
	 * recommended index. For each, it looks up the dropped index in the workload's TAM table by
	 * schema and name and copies leaf pages, levels, full-key and first-key cardinality onto the
	 * replacement. Entries with no replacement, table or TAM match are skipped.
	 */
	private void setStatsForNewRecommendsWithDrops()
	{
		if (workload == null)
			return;
		TAMInfo tamInfo = (TAMInfo) workload.getTAMInfo();

		// Loop over the index drops list to see what indexes will be replaced
		// by
		// new ones. Then handle the stats on the replacing indexes.
		for (WIADropExistingIndex drix : info.getDropExistingIndexes())
		{

			if (drix.isUnique() || drix.getIndexType().equals(TAMIndexType.REG.toString()) == false)
				continue;

			CommonIndex rix = drix.getIndexReplacedBy();
			if (rix == null || !rix.isUnique() || !(rix instanceof WIARecommendedIndex))
				continue;

			WIATable tab = drix.getTable();
			if (tab == null)
				continue;

			String tabName = tab.getName();
			String tabCreator = tab.getCreator();
			String indexName = drix.getName();
			String indexCreator = drix.getCreator();

			TAMTable tamTab = tamInfo.getTAMTable(tabCreator, tabName);
			if (tamTab == null)
				continue;

			for (TAMIndex tamIx : tamTab.getTAMIndexes())
			{
				if (indexCreator.equals(tamIx.getSchema()) && indexName.equals(tamIx.getName()))
				{
					infoHelper.setRecommendedIndexStats((WIARecommendedIndex) rix, tamIx.getLeafPages(), tamIx
							.getLevels(), tamIx.getFullKeyCard(), tamIx.getFirstKeyCard());
					break;
				}
			}
		}
	}

	/**
	 * Without a caller the stack trace is printed; with one, the caller is notified before the
	 * status becomes FAILED.
	 */
	private void setStatusFailed(Throwable ex)
	{

		String methodName = "setStatusFailed";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName, "Start to set the failure status. ");
		}

		if (caller != null)
		{
			caller.addNotification(this, WIAStatus.FAILED, ex);
		}
		else
		{
			ex.printStackTrace();
		}
		info.setStatus(WIAStatus.FAILED);
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(className, methodName, "Process is failed and notification is sent to caller");
		}
	}

	/**
	 * The cancel check runs first and short-circuits, so timeout is not checked once a cancel is
	 * seen.
	 */
	private boolean isToStop()
	{
		if (isCancel() || isTimeout())
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Always false when there is no caller, even if info is canceling. Each call that finds a
	 * cancel sets CANCELLED and sends another notification, so repeated checks notify repeatedly.
	 */
	private boolean isCancel()
	{
		final String methodName = "isToStop";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName, "Start to check if the process was canceled. ");
		}

		if (caller == null)
		{
			return false;
		}
		if (info.isCanceling())
		{
			info.setStatus(WIAStatus.CANCELLED);
			caller.addNotification(this, WIAStatus.CANCELLED, null);
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceExit(className, methodName,
						"Process is cancelled and notification is sent to caller");
			}
			return true;
		}
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(className, methodName, "Process is not canceled. ");
		}
		return false;
	}

	/**
	 * Only reads the timeout state from info; unlike isCancel, it changes no status and sends no
	 * notification.
	 */
	private boolean isTimeout()
	{
		final String methodName = "isTimeout";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName, "");
		}

		if (info.isTimeout())
		{
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceExit(className, methodName, "Process is timeout");
			}

			return true;
		}
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(className, methodName, "");
		}
		return false;
	}

}
