/*
 * Runs candidate index consolidation for one analysis session, and can undo it. generate reads the
 * session's table IDs and makes two passes over every table: a subset/superset pass first, then a
 * common-key-column pass. Both consolidators are built once, on the same connection,
 * configuration, data pool and analysis info, and are reused for every table. In an asynchronous
 * run, a cancel or forced-pause request is checked before each table and ends the run early.
 * rollback clears the replacement links, resets deleted index types, removes consolidation-created
 * candidates and reruns batch what-if analysis.
 */
package com.ibm.datatools.dsoe.ia.zos.cic;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainStoredProcedureException;
import com.ibm.datatools.dsoe.ia.zos.WIAConfiguration;
import com.ibm.datatools.dsoe.ia.zos.WorkloadIndexAnalysisInfo;
import com.ibm.datatools.dsoe.ia.zos.db.CandidateIndexType;
import com.ibm.datatools.dsoe.ia.zos.db.WIAIndexDataManager;
import com.ibm.datatools.dsoe.ia.zos.db.WIATabRefIndexDataManager;
import com.ibm.datatools.dsoe.ia.zos.db.WIATableDataManager;
import com.ibm.datatools.dsoe.ia.zos.db.WIATableRefDataManager;
import com.ibm.datatools.dsoe.ia.zos.impl.EventStatusType;
import com.ibm.datatools.dsoe.ia.zos.impl.WIADataPool;
import com.ibm.datatools.dsoe.ia.zos.impl.WorkloadIndexAnalysisInfoImpl;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;
import com.ibm.datatools.dsoe.ia.zos.wia.WhatIfAnalyzerBatch;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Performs candidate index consolidation for workload
 * 
 */
public class CandidateIndexConsolidator
{
	/*
	 * Class name
	 */
	private static final String CLASS_NAME = CandidateIndexConsolidator.class.getName();

	/**
	 * Rollback CIC consolidation logical for the workload
	 * 
	 * @param conn
	 *            SQL connection
	 * @param config
	 *            configuration for index analysis
	 * @throws StaticSQLExecutorException
	 * @throws SQLException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws ExplainStoredProcedureException
	 */
	public void rollback(Connection conn, WIAConfiguration config, WorkloadIndexAnalysisInfo wiaInfo) throws StaticSQLExecutorException,
			SQLException, ConnectionFailException, OSCSQLException, ExplainStoredProcedureException
	{
		final String METHOD_NAME = "rollback(Connection,WIAConfiguration,WorkloadIndexAnalysisInfo)"; //$NON-NLS-1$

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to rollback CIC in session ID " + config.getCurrentSessionID()); //$NON-NLS-1$

		// A negative session ID is treated as having nothing to undo, so the method returns
		// without touching the database. generate instead rejects the same case with an exception.
		if (config.getCurrentSessionID() < 0) {

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Do nothing for invalid session ID"); //$NON-NLS-1$

			return;
		}

		// The winner and replace references are cleared, and deleted types are reset, before the
		// CONSOLIDATE_CANDIDATE_INDEX rows are deleted. When those indexes are removed, the
		// earlier updates for this session have already run.
		WIATableRefDataManager tabrefManager = new WIATableRefDataManager();
		tabrefManager.updateWinnerReplaceIndexToNull(conn, config.getCurrentSessionID());
		WIAIndexDataManager idxManager = new WIAIndexDataManager();
		idxManager.resetDeletedIndexType(conn, config.getCurrentSessionID());
		WIATabRefIndexDataManager tabrefIdxManager = new WIATabRefIndexDataManager();
		tabrefIdxManager.updateReplaceIndexToNull(conn, config.getCurrentSessionID());
		idxManager.deleteByCandidateIndexType(conn, config.getCurrentSessionID(), CandidateIndexType.CONSOLIDATE_CANDIDATE_INDEX);
		
		// Reruns what-if analysis for the session after the consolidation records are reset, so
		// winner indexes are worked out again from the remaining candidates.
		WhatIfAnalyzerBatch.analyze(conn, config, true, wiaInfo);

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finish CIC rollback in session ID " + config.getCurrentSessionID()); //$NON-NLS-1$

	}

	/**
	 * Performs candidate index consolidation for workload
	 * 
	 * @param conn
	 *            SQL connection
	 * @param config
	 *            configuration for index analysis
	 * @param dataPool
	 *            data pool used to cache table data
	 * @return warning messages for candidate index consolidation
	 * @throws SQLException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws ExplainStoredProcedureException
	 */
	public OSCMessage[] generate(Connection conn, WIAConfiguration config, WIADataPool dataPool, boolean isAsync, WorkloadIndexAnalysisInfo wiaInfo) throws StaticSQLExecutorException,
			OSCSQLException, ConnectionFailException, SQLException, ExplainStoredProcedureException
	{
		final String METHOD_NAME = "generate(Connection,WIAConfiguration,WIADataPool,boolean,WorkloadIndexAnalysisInfo)"; //$NON-NLS-1$

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts candidate index consolidation"); //$NON-NLS-1$

		// A negative session ID falls into the same NullPointerException as the null arguments.
		// wiaInfo is not checked here; it may be null, and the cancel checks below guard for that.
		if (conn == null || config == null || dataPool == null || config.getCurrentSessionID() < 0) {
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger
						.logError(CLASS_NAME,
								METHOD_NAME,
								"Internal Error: null connection or null configuration or null data pool during CIC, throwing exception ..."); //$NON-NLS-1$
			
			throw new NullPointerException();
		}

		int sessionID = config.getCurrentSessionID();
		
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			WIATraceLogger.logInfo(CLASS_NAME, METHOD_NAME, "CIC starting for workload with session ID " + sessionID); //$NON-NLS-1$

		WIATableDataManager tableManager = new WIATableDataManager();
		
		// With three table IDs, the cancel check runs before each of six consolidate calls, three
		// in each pass.
		int[] tableIDs = tableManager.selectIDsBySession(conn, sessionID);

		// The cast succeeds for null but throws ClassCastException for a WorkloadIndexAnalysisInfo
		// that is not a WorkloadIndexAnalysisInfoImpl.
		SubsetSupersetConsolidator subSuperSetConsolidator = new SubsetSupersetConsolidator(conn, config, dataPool, (WorkloadIndexAnalysisInfoImpl) wiaInfo);
		CommonColumnConsolidator commonColConsolidator = new CommonColumnConsolidator(conn, config, dataPool, (WorkloadIndexAnalysisInfoImpl) wiaInfo);

		// do subset superset consolidation
		for (int i = 0; i < tableIDs.length; i++) {
			
			// return if the WIA event cancel requested
			if(isAsync && (wiaInfo != null && 
					(wiaInfo.getStatus() == EventStatusType.CANCELLING || ((WorkloadIndexAnalysisInfoImpl)wiaInfo).isForcePause()))){
				
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Return without finishing CIC since analysis is cancelled or force stopped by user"); //$NON-NLS-1$

				
				// A cancelled run returns the same empty array as a finished one, so the caller
				// cannot tell them apart from the result. Tables already processed are not undone
				// here.
				return new OSCMessage[0];
			}			
			
			// Every table finishes the subset/superset pass before any table starts the
			// common-column pass.
			subSuperSetConsolidator.consolidate(tableIDs[i], sessionID);
		}
				
		// do common key column consolidation
		for (int i = 0; i < tableIDs.length; i++) {
			
			// return if the WIA event cancel requested
			if(isAsync && (wiaInfo != null && 
					(wiaInfo.getStatus() == EventStatusType.CANCELLING || ((WorkloadIndexAnalysisInfoImpl)wiaInfo).isForcePause()))){
				
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Return without finishing CIC since analysis is cancelled or force stopped by user"); //$NON-NLS-1$

				
				// A cancel here skips only the rest of the second pass; the first pass has already
				// run for all tables.
				return new OSCMessage[0];
			}			
			
			// The same consolidator instance is used for each table, with the sessionID read once
			// from config at the start of the run.
			commonColConsolidator.consolidate(tableIDs[i], sessionID);
		}

		// Neither pass collects warnings, so an empty array is the only result this method
		// returns.
		if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME, "Returns no warning message during CIC for workload with session ID " + config.getCurrentSessionID()); //$NON-NLS-1$

		// no warning messages are generated
		return new OSCMessage[0];
	}
}
