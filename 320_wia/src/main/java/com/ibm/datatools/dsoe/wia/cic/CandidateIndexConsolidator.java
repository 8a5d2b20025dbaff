package com.ibm.datatools.dsoe.wia.cic;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainStoredProcedureException;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wia.WIAConfiguration;
import com.ibm.datatools.dsoe.wia.WorkloadIndexAnalysisInfo;
import com.ibm.datatools.dsoe.wia.db.CandidateIndexType;
import com.ibm.datatools.dsoe.wia.db.WIAIndexDataManager;
import com.ibm.datatools.dsoe.wia.db.WIATabRefIndexDataManager;
import com.ibm.datatools.dsoe.wia.db.WIATableDataManager;
import com.ibm.datatools.dsoe.wia.db.WIATableRefDataManager;
import com.ibm.datatools.dsoe.wia.impl.WIADataPool;
import com.ibm.datatools.dsoe.wia.impl.WorkloadIndexAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.wia.WhatIfAnalyzerBatch;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * This class consolidates the candidate indexes in order to reduce the number of candidate
 * indexes. Consolidation runs per table based on subset-superset, on common columns and, if
 * modification is enabled, against the existing indexes.
 */
public class CandidateIndexConsolidator {

	/**
	 * The class name for tracing
	 */
	private final static String CLASS_NAME = CandidateIndexConsolidator.class.getName();

	/**
	 * Rolls back the candidate index consolidation of the current session and analyzes the
	 * workload again.
	 */
	public void rollback(Connection conn, WIAConfiguration config,
			WorkloadIndexAnalysisInfo wiaInfo) throws StaticSQLExecutorException,
			SQLException, ConnectionFailException, OSCSQLException, ExplainStoredProcedureException {

		final String METHOD_NAME = "rollback(Connection,WIAConfiguration,WorkloadIndexAnalysisInfo)";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to rollback CIC in session ID " + config.getCurrentSessionID());
		}

		//if it's invalid session id, return directly
		if (config.getCurrentSessionID() < 0) {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Do nothing for invalid session ID");
			}
			return;
		}

		//(1)reset the winner replace index of the table references to NULL
		WIATableRefDataManager tabrefManager = new WIATableRefDataManager();
		// Steps (1) to (3) reset values that consolidation wrote on existing rows. Step (4) then
		// deletes only the rows consolidation created, after the references above have been
		// cleared.
		tabrefManager.updateWinnerReplaceIndexToNull(conn, config.getCurrentSessionID());

		//(2)reset the deleted type of the candidate indexes
		WIAIndexDataManager idxManager = new WIAIndexDataManager();
		idxManager.resetDeletedIndexType(conn, config.getCurrentSessionID());

		//(3)reset the replace index of the table reference indexes to NULL
		WIATabRefIndexDataManager tabrefIdxManager = new WIATabRefIndexDataManager();
		tabrefIdxManager.updateReplaceIndexToNull(conn, config.getCurrentSessionID());

		//(4)delete the consolidate candidate indexes
		idxManager.deleteByCandidateIndexType(conn, config.getCurrentSessionID(),
				CandidateIndexType.CONSOLIDATE_CANDIDATE_INDEX);

		//(5)analyze the whole workload after the rollback
		WhatIfAnalyzerBatch.analyze(conn, config, true, wiaInfo);

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finish CIC rollback in session ID " + config.getCurrentSessionID());
		}
	}

	/**
	 * Consolidates the redundant candidate indexes.
	 * 
	 * @return an empty array of messages
	 */
	public OSCMessage[] generate(Connection conn, WIAConfiguration config, WIADataPool dataPool,
			boolean isAsync, WorkloadIndexAnalysisInfo wiaInfo) throws StaticSQLExecutorException,
			OSCSQLException, ConnectionFailException, SQLException,
			ExplainStoredProcedureException {

		final String METHOD_NAME = "generate(Connection,WIAConfiguration,WIADataPool,boolean,WorkloadIndexAnalysisInfo)";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts candidate index consolidation");
		}

		// A negative session ID is also rejected here with NullPointerException, whereas rollback
		// returns quietly for it. wiaInfo is not checked: null is accepted, but any non-null value
		// must be a WorkloadIndexAnalysisInfoImpl or the casts below throw ClassCastException.
		if (conn == null || config == null || dataPool == null || config.getCurrentSessionID() < 0) {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
				WIATraceLogger
						.logError(CLASS_NAME,
								METHOD_NAME,
								"Internal Error: null connection or null configuration or null data pool during CIC, throwing exception ...");
			}

			throw new NullPointerException();
		}

		int sessionID = config.getCurrentSessionID();

		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
			WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME, "CIC starting for workload with session ID " + sessionID);
		}

		WIATableDataManager tableManager = new WIATableDataManager();
		// If the session has no tables, every pass is skipped and the empty result is returned.
		int[] tableIDs = tableManager.selectIDsBySession(conn, sessionID);

		SubsetSupersetConsolidator subSuperSetConsolidator = new SubsetSupersetConsolidator(conn,
				config, dataPool, (WorkloadIndexAnalysisInfoImpl) wiaInfo);

		CommonColumnConsolidator commonColConsolidator = new CommonColumnConsolidator(conn, config,
				dataPool, (WorkloadIndexAnalysisInfoImpl) wiaInfo);

		// First pass, subset-superset: it runs on every table before any table reaches the
		// common-column pass, so each pass starts only after the previous one has finished for all
		// tables. Cancellation is polled only between tables, and only for async runs that have a
		// status object.
		for (int i = 0; i < tableIDs.length; i++) {
			if (isAsync && wiaInfo != null) //stop the analysis if it is cancelled or force stopped by user
			{
				if (wiaInfo.getStatus() == EventStatusType.CANCELLING
						|| ((WorkloadIndexAnalysisInfoImpl) wiaInfo).isForcePause()) {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger
								.traceExit(CLASS_NAME, METHOD_NAME,
										"Return without finishing CIC since analysis is cancelled or force stopped by user");
					}

					// This returns the same empty array as a full run, so callers cannot tell a
					// cancel from completion by the result. Tables already consolidated keep their
					// changes.
					return new OSCMessage[0];
				}
			}
			subSuperSetConsolidator.consolidate(tableIDs[i]);
		}

		for (int i = 0; i < tableIDs.length; i++) {
			if (isAsync && wiaInfo != null) //stop the analysis if it is cancelled or force stopped by user
			{
				if (wiaInfo.getStatus() == EventStatusType.CANCELLING
						|| ((WorkloadIndexAnalysisInfoImpl) wiaInfo).isForcePause()) {
					if (WIATraceLogger.isTraceEnabled()) {
						WIATraceLogger
								.traceExit(CLASS_NAME, METHOD_NAME,
										"Return without finishing CIC since analysis is cancelled or force stopped by user");
					}

					return new OSCMessage[0];
				}
			}

			commonColConsolidator.consolidate(tableIDs[i]);
		}

		// The third pass, against existing indexes, runs only when modification is enabled. It
		// always runs after both candidate-only passes.
		if (config.isModificationEnable()) {
			ExistingIndexConsolidator existingConsolidator = new ExistingIndexConsolidator(conn,
					config, dataPool, (WorkloadIndexAnalysisInfoImpl) wiaInfo);

			for (int i = 0; i < tableIDs.length; i++) {
				if (isAsync && wiaInfo != null) //stop the analysis if it is cancelled or force stopped by user
				{
					if (wiaInfo.getStatus() == EventStatusType.CANCELLING
							|| ((WorkloadIndexAnalysisInfoImpl) wiaInfo).isForcePause()) {
						if (WIATraceLogger.isTraceEnabled()) {
							WIATraceLogger
									.traceExit(CLASS_NAME, METHOD_NAME,
											"Return without finishing CIC since analysis is cancelled or force stopped by user");
						}

						return new OSCMessage[0];
					}
				}

				existingConsolidator.consolidate(tableIDs[i]);
			}
		}

		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled()) {
			WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME,
					"Returns no warning message during CIC for workload with session ID "
							+ config.getCurrentSessionID());
		}

		// No warnings are ever produced. The array is always empty, whether the run finished or
		// was cancelled.
		return new OSCMessage[0];
	}
}
