package com.ibm.datatools.cac.models.server.cacserver;

import com.ibm.datatools.cac.models.server.cacserver.impl.CACServerPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface CACServerPackage extends EPackage {
	/**
	 * The package instance.
	 * 
	 */
	CACServerPackage eINSTANCE = CACServerPackageImpl.init();

	/**
	 * Defines literals for the meta objects that represent
	 * 
	 * each class, feature and data type.
	 * 
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '<em><b>Inserts Out</b></em>' attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__INSERTS_OUT = eINSTANCE.getTSubMetrics_InsertsOut();

		/**
		 * The meta object literal for the '<em><b>Updates Out</b></em>' attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__UPDATES_OUT = eINSTANCE.getTSubMetrics_UpdatesOut();

		/**
		 * The meta object literal for the '<em><b>Deletes Out</b></em>' attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__DELETES_OUT = eINSTANCE.getTSubMetrics_DeletesOut();

		/**
		 * The meta object literal for the '<em><b>Bytes In Sec</b></em>' attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__BYTES_IN_SEC = eINSTANCE.getTSubMetrics_BytesInSec();

		/**
		 * The meta object literal for the '<em><b>Rows In Sec</b></em>' attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__ROWS_IN_SEC = eINSTANCE.getTSubMetrics_RowsInSec();

		/**
		 * The meta object literal for the '<em><b>Commits In Sec</b></em>' attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__COMMITS_IN_SEC = eINSTANCE.getTSubMetrics_CommitsInSec();

		/**
		 * The meta object literal for the '<em><b>Inserts In Sec</b></em>' attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__INSERTS_IN_SEC = eINSTANCE.getTSubMetrics_InsertsInSec();

		/**
		 * The meta object literal for the '<em><b>Updates In Sec</b></em>' attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__UPDATES_IN_SEC = eINSTANCE.getTSubMetrics_UpdatesInSec();

		/**
		 * The meta object literal for the '<em><b>Deletes In Sec</b></em>' attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__DELETES_IN_SEC = eINSTANCE.getTSubMetrics_DeletesInSec();

		/**
		 * The meta object literal for the '<em><b>Bytes Out Sec</b></em>' attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__BYTES_OUT_SEC = eINSTANCE.getTSubMetrics_BytesOutSec();

		/**
		 * The meta object literal for the '<em><b>Rows Out Sec</b></em>' attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__ROWS_OUT_SEC = eINSTANCE.getTSubMetrics_RowsOutSec();

		/**
		 * The meta object literal for the '<em><b>Commits Out Sec</b></em>' attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__COMMITS_OUT_SEC = eINSTANCE.getTSubMetrics_CommitsOutSec();

		/**
		 * The meta object literal for the '<em><b>Inserts Out Sec</b></em>' attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__INSERTS_OUT_SEC = eINSTANCE.getTSubMetrics_InsertsOutSec();

		/**
		 * The meta object literal for the '<em><b>Updates Out Sec</b></em>' attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__UPDATES_OUT_SEC = eINSTANCE.getTSubMetrics_UpdatesOutSec();

		/**
		 * The meta object literal for the '<em><b>Deletes Out Sec</b></em>' attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__DELETES_OUT_SEC = eINSTANCE.getTSubMetrics_DeletesOutSec();

		/**
		 * The meta object literal for the '<em><b>Cache Block Thrshld</b></em>'
		 * attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__CACHE_BLOCK_THRSHLD = eINSTANCE
				.getTSubMetrics_CacheBlockThrshld();

		/**
		 * The meta object literal for the '<em><b>Cache Resume Thrshld</b></em>'
		 * attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__CACHE_RESUME_THRSHLD = eINSTANCE
				.getTSubMetrics_CacheResumeThrshld();

		/**
		 * The meta object literal for the '<em><b>Last Applied</b></em>' attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__LAST_APPLIED = eINSTANCE
				.getTSubMetrics_LastApplied();

		/**
		 * The meta object literal for the '<em><b>Flow Control State</b></em>'
		 * attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__FLOW_CONTROL_STATE = eINSTANCE
				.getTSubMetrics_FlowControlState();

		/**
		 * The meta object literal for the '<em><b>Pacing Blocks Sent</b></em>'
		 * attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__PACING_BLOCKS_SENT = eINSTANCE
				.getTSubMetrics_PacingBlocksSent();

		/**
		 * The meta object literal for the '<em><b>Pacing Resumes Sent</b></em>'
		 * attribute feature.
		 * 
		 * @generated
		 */
		EAttribute TSUB_METRICS__PACING_RESUMES_SENT = eINSTANCE
				.getTSubMetrics_PacingResumesSent();

		/**
		 * The meta object literal for the '<em><b>Sub</b></em>' reference feature.
		 * 
		 * @generated
		 */
		EReference TSUB_METRICS__SUB = eINSTANCE.getTSubMetrics_Sub();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl <em>SSub Metrics</em>}' class.
		 * @generated
		 */
		EClass SSUB_METRICS = eINSTANCE.getSSubMetrics();

		/**
		 * The meta object literal for the '<em><b>Metric Timestamp</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__METRIC_TIMESTAMP = eINSTANCE.getSSubMetrics_MetricTimestamp();

		/**
		 * The meta object literal for the '<em><b>Ms Since Last Poll</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__MS_SINCE_LAST_POLL = eINSTANCE.getSSubMetrics_MsSinceLastPoll();

		/**
		 * The meta object literal for the '<em><b>Local Time</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__LOCAL_TIME = eINSTANCE.getSSubMetrics_LocalTime();

		/**
		 * The meta object literal for the '<em><b>Capture Cache</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__CAPTURE_CACHE = eINSTANCE.getSSubMetrics_CaptureCache();

		/**
		 * The meta object literal for the '<em><b>Bytes In</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__BYTES_IN = eINSTANCE.getSSubMetrics_BytesIn();

		/**
		 * The meta object literal for the '<em><b>Rows In</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__ROWS_IN = eINSTANCE.getSSubMetrics_RowsIn();

		/**
		 * The meta object literal for the '<em><b>Commits In</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__COMMITS_IN = eINSTANCE.getSSubMetrics_CommitsIn();

		/**
		 * The meta object literal for the '<em><b>Inserts In</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__INSERTS_IN = eINSTANCE.getSSubMetrics_InsertsIn();

		/**
		 * The meta object literal for the '<em><b>Updates In</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__UPDATES_IN = eINSTANCE.getSSubMetrics_UpdatesIn();

		/**
		 * The meta object literal for the '<em><b>Deletes In</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__DELETES_IN = eINSTANCE.getSSubMetrics_DeletesIn();

		/**
		 * The meta object literal for the '<em><b>Bytes Out</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__BYTES_OUT = eINSTANCE.getSSubMetrics_BytesOut();

		/**
		 * The meta object literal for the '<em><b>Rows Out</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__ROWS_OUT = eINSTANCE.getSSubMetrics_RowsOut();

		/**
		 * The meta object literal for the '<em><b>Commits Out</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__COMMITS_OUT = eINSTANCE.getSSubMetrics_CommitsOut();

		/**
		 * The meta object literal for the '<em><b>Inserts Out</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__INSERTS_OUT = eINSTANCE.getSSubMetrics_InsertsOut();

		/**
		 * The meta object literal for the '<em><b>Updates Out</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__UPDATES_OUT = eINSTANCE.getSSubMetrics_UpdatesOut();

		/**
		 * The meta object literal for the '<em><b>Deletes Out</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__DELETES_OUT = eINSTANCE.getSSubMetrics_DeletesOut();

		/**
		 * The meta object literal for the '<em><b>Bytes In Sec</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__BYTES_IN_SEC = eINSTANCE.getSSubMetrics_BytesInSec();

		/**
		 * The meta object literal for the '<em><b>Rows In Sec</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__ROWS_IN_SEC = eINSTANCE.getSSubMetrics_RowsInSec();

		/**
		 * The meta object literal for the '<em><b>Commits In Sec</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__COMMITS_IN_SEC = eINSTANCE.getSSubMetrics_CommitsInSec();

		/**
		 * The meta object literal for the '<em><b>Inserts In Sec</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__INSERTS_IN_SEC = eINSTANCE.getSSubMetrics_InsertsInSec();

		/**
		 * The meta object literal for the '<em><b>Updates In Sec</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__UPDATES_IN_SEC = eINSTANCE.getSSubMetrics_UpdatesInSec();

		/**
		 * The meta object literal for the '<em><b>Deletes In Sec</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__DELETES_IN_SEC = eINSTANCE.getSSubMetrics_DeletesInSec();

		/**
		 * The meta object literal for the '<em><b>Bytes Out Sec</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__BYTES_OUT_SEC = eINSTANCE.getSSubMetrics_BytesOutSec();

		/**
		 * The meta object literal for the '<em><b>Rows Out Sec</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__ROWS_OUT_SEC = eINSTANCE.getSSubMetrics_RowsOutSec();

		/**
		 * The meta object literal for the '<em><b>Commits Out Sec</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__COMMITS_OUT_SEC = eINSTANCE.getSSubMetrics_CommitsOutSec();

		/**
		 * The meta object literal for the '<em><b>Inserts Out Sec</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__INSERTS_OUT_SEC = eINSTANCE.getSSubMetrics_InsertsOutSec();

		/**
		 * The meta object literal for the '<em><b>Updates Out Sec</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__UPDATES_OUT_SEC = eINSTANCE.getSSubMetrics_UpdatesOutSec();

		/**
		 * The meta object literal for the '<em><b>Deletes Out Sec</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__DELETES_OUT_SEC = eINSTANCE.getSSubMetrics_DeletesOutSec();

		/**
		 * The meta object literal for the '<em><b>Cache Block Thrshld</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__CACHE_BLOCK_THRSHLD = eINSTANCE.getSSubMetrics_CacheBlockThrshld();

		/**
		 * The meta object literal for the '<em><b>Cache Resume Thrshld</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__CACHE_RESUME_THRSHLD = eINSTANCE.getSSubMetrics_CacheResumeThrshld();

		/**
		 * The meta object literal for the '<em><b>MCache Block Thrshld</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__MCACHE_BLOCK_THRSHLD = eINSTANCE.getSSubMetrics_MCacheBlockThrshld();

		/**
		 * The meta object literal for the '<em><b>MCache Min Thrshld</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__MCACHE_MIN_THRSHLD = eINSTANCE.getSSubMetrics_MCacheMinThrshld();

		/**
		 * The meta object literal for the '<em><b>Flow Control State</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__FLOW_CONTROL_STATE = eINSTANCE.getSSubMetrics_FlowControlState();

		/**
		 * The meta object literal for the '<em><b>Pacing Blocks Received</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__PACING_BLOCKS_RECEIVED = eINSTANCE.getSSubMetrics_PacingBlocksReceived();

		/**
		 * The meta object literal for the '<em><b>Pacing Resumes Received</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__PACING_RESUMES_RECEIVED = eINSTANCE.getSSubMetrics_PacingResumesReceived();

		/**
		 * The meta object literal for the '<em><b>Rows Refreshed In</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__ROWS_REFRESHED_IN = eINSTANCE.getSSubMetrics_RowsRefreshedIn();

		/**
		 * The meta object literal for the '<em><b>Rows Refreshed Out</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__ROWS_REFRESHED_OUT = eINSTANCE.getSSubMetrics_RowsRefreshedOut();

		/**
		 * The meta object literal for the '<em><b>Number Of Rows Refresh Pending Subs</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRICS__NUMBER_OF_ROWS_REFRESH_PENDING_SUBS = eINSTANCE.getSSubMetrics_NumberOfRowsRefreshPendingSubs();

		/**
		 * The meta object literal for the '<em><b>Sub</b></em>' reference feature.
		 * @generated
		 */
		EReference SSUB_METRICS__SUB = eINSTANCE.getSSubMetrics_Sub();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricLocationsImpl <em>TSub Metric Locations</em>}' class.
		 * @generated
		 */
		EClass TSUB_METRIC_LOCATIONS = eINSTANCE.getTSubMetricLocations();

		/**
		 * The meta object literal for the '<em><b>End2end Latency Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__END2END_LATENCY_LOC = eINSTANCE.getTSubMetricLocations_End2endLatencyLoc();

		/**
		 * The meta object literal for the '<em><b>Lrs To Net Latency Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__LRS_TO_NET_LATENCY_LOC = eINSTANCE.getTSubMetricLocations_LrsToNetLatencyLoc();

		/**
		 * The meta object literal for the '<em><b>Capture Latency Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__CAPTURE_LATENCY_LOC = eINSTANCE.getTSubMetricLocations_CaptureLatencyLoc();

		/**
		 * The meta object literal for the '<em><b>Network Latency Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__NETWORK_LATENCY_LOC = eINSTANCE.getTSubMetricLocations_NetworkLatencyLoc();

		/**
		 * The meta object literal for the '<em><b>Apply Latency Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__APPLY_LATENCY_LOC = eINSTANCE.getTSubMetricLocations_ApplyLatencyLoc();

		/**
		 * The meta object literal for the '<em><b>Apply Cache Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__APPLY_CACHE_LOC = eINSTANCE.getTSubMetricLocations_ApplyCacheLoc();

		/**
		 * The meta object literal for the '<em><b>Bytes In Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__BYTES_IN_LOC = eINSTANCE.getTSubMetricLocations_BytesInLoc();

		/**
		 * The meta object literal for the '<em><b>Rows In Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__ROWS_IN_LOC = eINSTANCE.getTSubMetricLocations_RowsInLoc();

		/**
		 * The meta object literal for the '<em><b>Commits In Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__COMMITS_IN_LOC = eINSTANCE.getTSubMetricLocations_CommitsInLoc();

		/**
		 * The meta object literal for the '<em><b>Inserts In Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__INSERTS_IN_LOC = eINSTANCE.getTSubMetricLocations_InsertsInLoc();

		/**
		 * The meta object literal for the '<em><b>Updates In Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__UPDATES_IN_LOC = eINSTANCE.getTSubMetricLocations_UpdatesInLoc();

		/**
		 * The meta object literal for the '<em><b>Deletes In Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__DELETES_IN_LOC = eINSTANCE.getTSubMetricLocations_DeletesInLoc();

		/**
		 * The meta object literal for the '<em><b>Bytes Out Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__BYTES_OUT_LOC = eINSTANCE.getTSubMetricLocations_BytesOutLoc();

		/**
		 * The meta object literal for the '<em><b>Rows Out Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__ROWS_OUT_LOC = eINSTANCE.getTSubMetricLocations_RowsOutLoc();

		/**
		 * The meta object literal for the '<em><b>Commits Out Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__COMMITS_OUT_LOC = eINSTANCE.getTSubMetricLocations_CommitsOutLoc();

		/**
		 * The meta object literal for the '<em><b>Inserts Out Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__INSERTS_OUT_LOC = eINSTANCE.getTSubMetricLocations_InsertsOutLoc();

		/**
		 * The meta object literal for the '<em><b>Updates Out Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__UPDATES_OUT_LOC = eINSTANCE.getTSubMetricLocations_UpdatesOutLoc();

		/**
		 * The meta object literal for the '<em><b>Deletes Ou Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__DELETES_OU_LOC = eINSTANCE.getTSubMetricLocations_DeletesOuLoc();

		/**
		 * The meta object literal for the '<em><b>Cache Block Thrshld Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__CACHE_BLOCK_THRSHLD_LOC = eINSTANCE.getTSubMetricLocations_CacheBlockThrshldLoc();

		/**
		 * The meta object literal for the '<em><b>Cache Resume Thrshld Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__CACHE_RESUME_THRSHLD_LOC = eINSTANCE.getTSubMetricLocations_CacheResumeThrshldLoc();

		/**
		 * The meta object literal for the '<em><b>Last Applied Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__LAST_APPLIED_LOC = eINSTANCE.getTSubMetricLocations_LastAppliedLoc();

		/**
		 * The meta object literal for the '<em><b>Flow Control State Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__FLOW_CONTROL_STATE_LOC = eINSTANCE.getTSubMetricLocations_FlowControlStateLoc();

		/**
		 * The meta object literal for the '<em><b>Pacing Blocks Sent Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__PACING_BLOCKS_SENT_LOC = eINSTANCE.getTSubMetricLocations_PacingBlocksSentLoc();

		/**
		 * The meta object literal for the '<em><b>Pacing Resumes Sent Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute TSUB_METRIC_LOCATIONS__PACING_RESUMES_SENT_LOC = eINSTANCE.getTSubMetricLocations_PacingResumesSentLoc();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricLocationsImpl <em>SSub Metric Locations</em>}' class.
		 * @generated
		 */
		EClass SSUB_METRIC_LOCATIONS = eINSTANCE.getSSubMetricLocations();

		/**
		 * The meta object literal for the '<em><b>Capture Cache Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__CAPTURE_CACHE_LOC = eINSTANCE.getSSubMetricLocations_CaptureCacheLoc();

		/**
		 * The meta object literal for the '<em><b>Bytes In Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__BYTES_IN_LOC = eINSTANCE.getSSubMetricLocations_BytesInLoc();

		/**
		 * The meta object literal for the '<em><b>Rows In Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__ROWS_IN_LOC = eINSTANCE.getSSubMetricLocations_RowsInLoc();

		/**
		 * The meta object literal for the '<em><b>Commits In Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__COMMITS_IN_LOC = eINSTANCE.getSSubMetricLocations_CommitsInLoc();

		/**
		 * The meta object literal for the '<em><b>Inserts In Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__INSERTS_IN_LOC = eINSTANCE.getSSubMetricLocations_InsertsInLoc();

		/**
		 * The meta object literal for the '<em><b>Updates In Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__UPDATES_IN_LOC = eINSTANCE.getSSubMetricLocations_UpdatesInLoc();

		/**
		 * The meta object literal for the '<em><b>Deletes In Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__DELETES_IN_LOC = eINSTANCE.getSSubMetricLocations_DeletesInLoc();

		/**
		 * The meta object literal for the '<em><b>Bytes Out Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__BYTES_OUT_LOC = eINSTANCE.getSSubMetricLocations_BytesOutLoc();

		/**
		 * The meta object literal for the '<em><b>Rows Out Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__ROWS_OUT_LOC = eINSTANCE.getSSubMetricLocations_RowsOutLoc();

		/**
		 * The meta object literal for the '<em><b>Commits Out Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__COMMITS_OUT_LOC = eINSTANCE.getSSubMetricLocations_CommitsOutLoc();

		/**
		 * The meta object literal for the '<em><b>Inserts Out Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__INSERTS_OUT_LOC = eINSTANCE.getSSubMetricLocations_InsertsOutLoc();

		/**
		 * The meta object literal for the '<em><b>Updates Out Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__UPDATES_OUT_LOC = eINSTANCE.getSSubMetricLocations_UpdatesOutLoc();

		/**
		 * The meta object literal for the '<em><b>Deletes Ou Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__DELETES_OU_LOC = eINSTANCE.getSSubMetricLocations_DeletesOuLoc();

		/**
		 * The meta object literal for the '<em><b>Cache Block Thrshld Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__CACHE_BLOCK_THRSHLD_LOC = eINSTANCE.getSSubMetricLocations_CacheBlockThrshldLoc();

		/**
		 * The meta object literal for the '<em><b>Cache Resume Thrshld Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__CACHE_RESUME_THRSHLD_LOC = eINSTANCE.getSSubMetricLocations_CacheResumeThrshldLoc();

		/**
		 * The meta object literal for the '<em><b>Last Applied Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__LAST_APPLIED_LOC = eINSTANCE.getSSubMetricLocations_LastAppliedLoc();

		/**
		 * The meta object literal for the '<em><b>Flow Control State Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__FLOW_CONTROL_STATE_LOC = eINSTANCE.getSSubMetricLocations_FlowControlStateLoc();

		/**
		 * The meta object literal for the '<em><b>Pacing Blocks Sent Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__PACING_BLOCKS_SENT_LOC = eINSTANCE.getSSubMetricLocations_PacingBlocksSentLoc();

		/**
		 * The meta object literal for the '<em><b>Pacing Resumes Sent Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__PACING_RESUMES_SENT_LOC = eINSTANCE.getSSubMetricLocations_PacingResumesSentLoc();

		/**
		 * The meta object literal for the '<em><b>Number Of Rows Refresh Pending Subs Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__NUMBER_OF_ROWS_REFRESH_PENDING_SUBS_LOC = eINSTANCE.getSSubMetricLocations_NumberOfRowsRefreshPendingSubsLoc();

		/**
		 * The meta object literal for the '<em><b>Rows Refreshed In Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__ROWS_REFRESHED_IN_LOC = eINSTANCE.getSSubMetricLocations_RowsRefreshedInLoc();

		/**
		 * The meta object literal for the '<em><b>Rows Refreshed Out Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute SSUB_METRIC_LOCATIONS__ROWS_REFRESHED_OUT_LOC = eINSTANCE.getSSubMetricLocations_RowsRefreshedOutLoc();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.cac.models.server.cacserver.impl.UserQPMetricLocationsImpl <em>User QP Metric Locations</em>}' class.
		 * @generated
		 */
		EClass USER_QP_METRIC_LOCATIONS = eINSTANCE.getUserQPMetricLocations();

		/**
		 * The meta object literal for the '<em><b>User Name Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute USER_QP_METRIC_LOCATIONS__USER_NAME_LOC = eINSTANCE.getUserQPMetricLocations_UserNameLoc();

		/**
		 * The meta object literal for the '<em><b>Task Id Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute USER_QP_METRIC_LOCATIONS__TASK_ID_LOC = eINSTANCE.getUserQPMetricLocations_TaskIdLoc();

		/**
		 * The meta object literal for the '<em><b>Service Name Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute USER_QP_METRIC_LOCATIONS__SERVICE_NAME_LOC = eINSTANCE.getUserQPMetricLocations_ServiceNameLoc();

		/**
		 * The meta object literal for the '<em><b>Trans Success Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute USER_QP_METRIC_LOCATIONS__TRANS_SUCCESS_LOC = eINSTANCE.getUserQPMetricLocations_TransSuccessLoc();

		/**
		 * The meta object literal for the '<em><b>Trans Fail Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute USER_QP_METRIC_LOCATIONS__TRANS_FAIL_LOC = eINSTANCE.getUserQPMetricLocations_TransFailLoc();

		/**
		 * The meta object literal for the '<em><b>Stmts Created Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute USER_QP_METRIC_LOCATIONS__STMTS_CREATED_LOC = eINSTANCE.getUserQPMetricLocations_StmtsCreatedLoc();

		/**
		 * The meta object literal for the '<em><b>Stmts Deleted Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute USER_QP_METRIC_LOCATIONS__STMTS_DELETED_LOC = eINSTANCE.getUserQPMetricLocations_StmtsDeletedLoc();

		/**
		 * The meta object literal for the '<em><b>Rows Retrieved Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute USER_QP_METRIC_LOCATIONS__ROWS_RETRIEVED_LOC = eINSTANCE.getUserQPMetricLocations_RowsRetrievedLoc();

		/**
		 * The meta object literal for the '<em><b>Rows Inserted Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute USER_QP_METRIC_LOCATIONS__ROWS_INSERTED_LOC = eINSTANCE.getUserQPMetricLocations_RowsInsertedLoc();

		/**
		 * The meta object literal for the '<em><b>Rows Updated Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute USER_QP_METRIC_LOCATIONS__ROWS_UPDATED_LOC = eINSTANCE.getUserQPMetricLocations_RowsUpdatedLoc();

		/**
		 * The meta object literal for the '<em><b>Rows Deleted Loc</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute USER_QP_METRIC_LOCATIONS__ROWS_DELETED_LOC = eINSTANCE.getUserQPMetricLocations_RowsDeletedLoc();

	}

} //CACServerPackage
