/*
 * Drives candidate index generation one statement at a time. analyze loads each statement's table
 * references into a shared CIGDataPool and runs the one-fetch, local filtering, join, sort
 * avoidance and DPSI generators on it in that order. populateStatement then writes the pooled
 * candidates through the database managers and records their links to the statement in the table
 * cache. The pool is cleared after every statement, and tabRefIdxManager.finishBatch and
 * WhatIfAnalyzerBatch.batchForCIG run once after the loop.
 */
package com.ibm.datatools.dsoe.wia.cig;

import com.ibm.datatools.dsoe.common.da.BatchStaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.wia.db.WIAIndexData;
import com.ibm.datatools.dsoe.wia.db.WIAIndexDataManager;
import com.ibm.datatools.dsoe.wia.db.WIAKeyDataManager;
import com.ibm.datatools.dsoe.wia.db.WIATabRefIndexData;
import com.ibm.datatools.dsoe.wia.db.WIATabRefIndexDataManager;
import com.ibm.datatools.dsoe.wia.db.WIATableRefData;
import com.ibm.datatools.dsoe.wia.db.WIATableRefDataManager;
import com.ibm.datatools.dsoe.wia.exception.WIAInternalException;
import com.ibm.datatools.dsoe.wia.impl.CommonAnalyzer;
import com.ibm.datatools.dsoe.wia.impl.RuntimeContext;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.wia.WhatIfAnalyzerBatch;

import java.sql.SQLException;

public class CandidateIndexGenerator extends CommonAnalyzer {


	/**
	 * Constructor
	 * 
	 */
	public CandidateIndexGenerator(RuntimeContext context) {
		super(context);

	}

	/**
	 * The one pool handed to every generator built in analyze; populateStatement reads its
	 * candidates.
	 */
	private CIGDataPool dataPool = new CIGDataPool();


	private static final String CLASS_NAME = CandidateIndexGenerator.class.getName();


	/**
	 * Assigned in analyze before the statement loop; populateStatement depends on it, so it must
	 * be called only from analyze.
	 */
	private WIATabRefIndexDataManager tabRefIdxManager;

	/**
	 * Generates candidate indexes for every statement and persists them in the database
	 * 
	 * @throws StaticSQLExecutorException
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 * @throws SQLException
	 * @throws WIAInternalException
	 */
	public void analyze() throws StaticSQLExecutorException, OSCSQLException,
			ConnectionFailException, SQLException, WIAInternalException {
		
		String METHOD_NAME =
				"generate(Connection,WIAConfiguration,WIADataPool,boolean,WorkloadIndexAnalysisInfo)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts candidate index generation");
		}
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
			WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME,
					"CIG starting for workload with session ID "
							+ context.tableCache.getCurrentSessionID());
		}
		LocalFilteringIndexGenerator localFilterGenerator =
				new LocalFilteringIndexGenerator(context, dataPool);
		JoinProcessingIndexGenerator joinProcessGenerator =
				new JoinProcessingIndexGenerator(context, dataPool);
		SortAvoidanceIndexGenerator sortAvoidGenerator =
				new SortAvoidanceIndexGenerator(context, dataPool);
		OneFetchIndexGenerator oneFetchGenerator =
				new OneFetchIndexGenerator(context, dataPool);

		DPSICandidateGenerator dpsiGenerator =
				new DPSICandidateGenerator(context, dataPool);

		WIATableRefDataManager tabRefManager = new WIATableRefDataManager(context.getExecutor("cig"));
		tabRefIdxManager = new WIATabRefIndexDataManager(context.getExecutor("cig"));

		// Each statement is handled on its own. A failure is traced, the pool cleared, and the
		// loop goes on to the next statement, unless debug mode rethrows it wrapped in
		// WIAInternalException.
		for (Integer i : context.tableCache.getStmtIdSet()) {
			try {

				WIATableRefData[] tableRefs = tabRefManager.selectTableRefsForCIG(i,
						context.tableCache.getCurrentSessionID());

				for (int j = 0; j < tableRefs.length; j++) {

					// A reference is kept when its table ID is not positive or its table's
					// priority is anything but -1. Kept references are registered for the
					// statement with index ID -1.
					if (tableRefs[j].getTableID() <= 0
							|| tableRefs[j].getTableData().getPriority() != -1) {
						dataPool.addTableRef(i, tableRefs[j]);
						context.tableCache.addTabRefRelatedStmt(i, tableRefs[j].getID(), -1);
					}

				}

				// Cancelling returns at once, which also skips finishBatch and batchForCIG after
				// the loop.
				if (context.wiaInfo.isCanceling()) {
					return;
				}

				// Fixed order; all five generators work against the same dataPool.
				oneFetchGenerator.generate(i);
				localFilterGenerator.generate(i);
				joinProcessGenerator.generate(i);
				sortAvoidGenerator.generate(i);
				dpsiGenerator.generate(i);

				if (context.wiaInfo.isCanceling()) {
					return;
				}

				populateStatement(i, context);

				// Keeps this statement's candidates and keys out of the next one; basic indexes
				// are retained.
				dataPool.clearCandidateIndexInCIG();

			} catch (Throwable e) {
				if (WIATraceLogger.isTraceEnabled()) {
					WIATraceLogger.traceException(e, CLASS_NAME, METHOD_NAME, "");
				}
				// Cleared on failure too, so a partly built pool is not carried into the next
				// statement.
				dataPool.clearCandidateIndexInCIG();
				if (context.isDebug()) {
					throw new WIAInternalException(e);
				}

			}

		}
		
		// Runs once, after every statement's table-reference index rows were passed to insert.
		this.tabRefIdxManager.finishBatch();
		
		WhatIfAnalyzerBatch.batchForCIG(context);

		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
			WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME,
					"Returns no warning message during CIG for workload with session ID "
							+ context.tableCache.getCurrentSessionID());
		}
	}

	private void populateStatement(int stmtID, RuntimeContext context)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException {
		
		String METHOD_NAME = "populateStatement(int)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to populate candidate indexes into database for statement ID "
							+ stmtID);
		}

		BatchStaticSQLExecutor apaExec = context.getExecutor("apa");
		WIAIndexDataManager indexManager = new WIAIndexDataManager(apaExec);
		WIAKeyDataManager keyManager = new WIAKeyDataManager(apaExec);
		// Each candidate is looked up in the table cache by table ID, key column numbers and index
		// type text. A negative ID means it is new: the index and its keys are inserted, cached,
		// and the max CIG index ID updated. An existing ID below the max APA index ID is skipped
		// entirely; any other existing ID is reused.
		for (WIAIndexData ix : dataPool.getCandidateIndexes()) {

			int id = context.tableCache.getIndexId(ix.getTableID(), ix.getKeyColumnNos(),
					ix.getIndexType().toString());
			if (id < 0) {

				id = indexManager.insert(ix);

				keyManager.insert(id, ix.getKeyDatas());

				context.tableCache.addIndex(ix.getTableID(), ix.getKeyColumnNos(), ix.getIndexType()
						.toString(), id);

				context.tableCache.setMaxCIGIndexId(id);
			} else if (id < context.tableCache.getMaxAPAIndexId()) {
				// if index exists before APA IndexId in workspace, SKIP
				continue;
			}
			
			// Reached for new and reused IDs. getTableRefID needs an ID stored by addTableRefID
			// for this candidate's key, or it throws NullPointerException.
			context.tableCache.addIndexRelatedStmt(stmtID, ix.getTableID(), id);
			
			context.tableCache.addTabRefRelatedStmt(stmtID, dataPool.getTableRefID(ix), id);

			// store the candidate index id
			ix.setID(id);

			// ix.setID runs before this loop, which calls setForeignKeyValues on each tab-ref row
			// and then inserts it through tabRefIdxManager.
			for (WIATabRefIndexData trix : ix.getTabRefIdxDatas()) {
				trix.setForeignKeyValues();
				tabRefIdxManager.insert(trix);
			}

		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finish populating candidate indexes into database for statement ID "
							+ stmtID);
		}
	}
}
