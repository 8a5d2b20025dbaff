package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.SSubMetrics;
import com.ibm.datatools.cac.models.server.cacserver.Sub;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>SSub Metrics</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getMetricTimestamp <em>Metric Timestamp</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getMsSinceLastPoll <em>Ms Since Last Poll</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getLocalTime <em>Local Time</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getCaptureCache <em>Capture Cache</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getBytesIn <em>Bytes In</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getRowsIn <em>Rows In</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getCommitsIn <em>Commits In</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getInsertsIn <em>Inserts In</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getUpdatesIn <em>Updates In</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getDeletesIn <em>Deletes In</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getBytesOut <em>Bytes Out</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getRowsOut <em>Rows Out</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getCommitsOut <em>Commits Out</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getInsertsOut <em>Inserts Out</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getUpdatesOut <em>Updates Out</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getDeletesOut <em>Deletes Out</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getBytesInSec <em>Bytes In Sec</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getRowsInSec <em>Rows In Sec</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getCommitsInSec <em>Commits In Sec</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getInsertsInSec <em>Inserts In Sec</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getUpdatesInSec <em>Updates In Sec</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getDeletesInSec <em>Deletes In Sec</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getBytesOutSec <em>Bytes Out Sec</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getRowsOutSec <em>Rows Out Sec</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getCommitsOutSec <em>Commits Out Sec</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getInsertsOutSec <em>Inserts Out Sec</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getUpdatesOutSec <em>Updates Out Sec</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getDeletesOutSec <em>Deletes Out Sec</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getCacheBlockThrshld <em>Cache Block Thrshld</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getCacheResumeThrshld <em>Cache Resume Thrshld</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getMCacheBlockThrshld <em>MCache Block Thrshld</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getMCacheMinThrshld <em>MCache Min Thrshld</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getFlowControlState <em>Flow Control State</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getPacingBlocksReceived <em>Pacing Blocks Received</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getPacingResumesReceived <em>Pacing Resumes Received</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getRowsRefreshedIn <em>Rows Refreshed In</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getRowsRefreshedOut <em>Rows Refreshed Out</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getNumberOfRowsRefreshPendingSubs <em>Number Of Rows Refresh Pending Subs</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.SSubMetricsImpl#getSub <em>Sub</em>}</li>
 * </ul>
 */
public class SSubMetricsImpl extends CACObjectImpl implements SSubMetrics {
	/**
	 * The default value of the '{@link #getMetricTimestamp() <em>Metric Timestamp</em>}' attribute.
	 * @see #getMetricTimestamp()
	 */
	protected static final String METRIC_TIMESTAMP_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMetricTimestamp() <em>Metric Timestamp</em>}' attribute.
	 * @see #getMetricTimestamp()
	 */
	protected String metricTimestamp = METRIC_TIMESTAMP_EDEFAULT;

	/**
	 * The default value of the '{@link #getMsSinceLastPoll() <em>Ms Since Last Poll</em>}' attribute.
	 * @see #getMsSinceLastPoll()
	 */
	protected static final long MS_SINCE_LAST_POLL_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getMsSinceLastPoll() <em>Ms Since Last Poll</em>}' attribute.
	 * @see #getMsSinceLastPoll()
	 */
	protected long msSinceLastPoll = MS_SINCE_LAST_POLL_EDEFAULT;

	/**
	 * The default value of the '{@link #getLocalTime() <em>Local Time</em>}' attribute.
	 * @see #getLocalTime()
	 */
	protected static final String LOCAL_TIME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLocalTime() <em>Local Time</em>}' attribute.
	 * @see #getLocalTime()
	 */
	protected String localTime = LOCAL_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getCaptureCache() <em>Capture Cache</em>}' attribute.
	 * @see #getCaptureCache()
	 */
	protected static final int CAPTURE_CACHE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getCaptureCache() <em>Capture Cache</em>}' attribute.
	 * @see #getCaptureCache()
	 */
	protected int captureCache = CAPTURE_CACHE_EDEFAULT;

	/**
	 * The default value of the '{@link #getBytesIn() <em>Bytes In</em>}' attribute.
	 * @see #getBytesIn()
	 */
	protected static final long BYTES_IN_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getBytesIn() <em>Bytes In</em>}' attribute.
	 * @see #getBytesIn()
	 */
	protected long bytesIn = BYTES_IN_EDEFAULT;

	/**
	 * The default value of the '{@link #getRowsIn() <em>Rows In</em>}' attribute.
	 * @see #getRowsIn()
	 */
	protected static final long ROWS_IN_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getRowsIn() <em>Rows In</em>}' attribute.
	 * @see #getRowsIn()
	 */
	protected long rowsIn = ROWS_IN_EDEFAULT;

	/**
	 * The default value of the '{@link #getCommitsIn() <em>Commits In</em>}' attribute.
	 * @see #getCommitsIn()
	 */
	protected static final long COMMITS_IN_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getCommitsIn() <em>Commits In</em>}' attribute.
	 * @see #getCommitsIn()
	 */
	protected long commitsIn = COMMITS_IN_EDEFAULT;

	/**
	 * The default value of the '{@link #getInsertsIn() <em>Inserts In</em>}' attribute.
	 * @see #getInsertsIn()
	 */
	protected static final long INSERTS_IN_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getInsertsIn() <em>Inserts In</em>}' attribute.
	 * @see #getInsertsIn()
	 */
	protected long insertsIn = INSERTS_IN_EDEFAULT;

	/**
	 * The default value of the '{@link #getUpdatesIn() <em>Updates In</em>}' attribute.
	 * @see #getUpdatesIn()
	 */
	protected static final long UPDATES_IN_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getUpdatesIn() <em>Updates In</em>}' attribute.
	 * @see #getUpdatesIn()
	 */
	protected long updatesIn = UPDATES_IN_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeletesIn() <em>Deletes In</em>}' attribute.
	 * @see #getDeletesIn()
	 */
	protected static final long DELETES_IN_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getDeletesIn() <em>Deletes In</em>}' attribute.
	 * @see #getDeletesIn()
	 */
	protected long deletesIn = DELETES_IN_EDEFAULT;

	/**
	 * The default value of the '{@link #getBytesOut() <em>Bytes Out</em>}' attribute.
	 * @see #getBytesOut()
	 */
	protected static final long BYTES_OUT_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getBytesOut() <em>Bytes Out</em>}' attribute.
	 * @see #getBytesOut()
	 */
	protected long bytesOut = BYTES_OUT_EDEFAULT;

	/**
	 * The default value of the '{@link #getRowsOut() <em>Rows Out</em>}' attribute.
	 * @see #getRowsOut()
	 */
	protected static final long ROWS_OUT_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getRowsOut() <em>Rows Out</em>}' attribute.
	 * @see #getRowsOut()
	 */
	protected long rowsOut = ROWS_OUT_EDEFAULT;

	/**
	 * The default value of the '{@link #getCommitsOut() <em>Commits Out</em>}' attribute.
	 * @see #getCommitsOut()
	 */
	protected static final long COMMITS_OUT_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getCommitsOut() <em>Commits Out</em>}' attribute.
	 * @see #getCommitsOut()
	 */
	protected long commitsOut = COMMITS_OUT_EDEFAULT;

	/**
	 * The default value of the '{@link #getInsertsOut() <em>Inserts Out</em>}' attribute.
	 * @see #getInsertsOut()
	 */
	protected static final long INSERTS_OUT_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getInsertsOut() <em>Inserts Out</em>}' attribute.
	 * @see #getInsertsOut()
	 */
	protected long insertsOut = INSERTS_OUT_EDEFAULT;

	/**
	 * The default value of the '{@link #getUpdatesOut() <em>Updates Out</em>}' attribute.
	 * @see #getUpdatesOut()
	 */
	protected static final long UPDATES_OUT_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getUpdatesOut() <em>Updates Out</em>}' attribute.
	 * @see #getUpdatesOut()
	 */
	protected long updatesOut = UPDATES_OUT_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeletesOut() <em>Deletes Out</em>}' attribute.
	 * @see #getDeletesOut()
	 */
	protected static final long DELETES_OUT_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getDeletesOut() <em>Deletes Out</em>}' attribute.
	 * @see #getDeletesOut()
	 */
	protected long deletesOut = DELETES_OUT_EDEFAULT;

	/**
	 * The default value of the '{@link #getBytesInSec() <em>Bytes In Sec</em>}' attribute.
	 * @see #getBytesInSec()
	 */
	protected static final long BYTES_IN_SEC_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getBytesInSec() <em>Bytes In Sec</em>}' attribute.
	 * @see #getBytesInSec()
	 */
	protected long bytesInSec = BYTES_IN_SEC_EDEFAULT;

	/**
	 * The default value of the '{@link #getRowsInSec() <em>Rows In Sec</em>}' attribute.
	 * @see #getRowsInSec()
	 */
	protected static final long ROWS_IN_SEC_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getRowsInSec() <em>Rows In Sec</em>}' attribute.
	 * @see #getRowsInSec()
	 */
	protected long rowsInSec = ROWS_IN_SEC_EDEFAULT;

	/**
	 * The default value of the '{@link #getCommitsInSec() <em>Commits In Sec</em>}' attribute.
	 * @see #getCommitsInSec()
	 */
	protected static final long COMMITS_IN_SEC_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getCommitsInSec() <em>Commits In Sec</em>}' attribute.
	 * @see #getCommitsInSec()
	 */
	protected long commitsInSec = COMMITS_IN_SEC_EDEFAULT;

	/**
	 * The default value of the '{@link #getInsertsInSec() <em>Inserts In Sec</em>}' attribute.
	 * @see #getInsertsInSec()
	 */
	protected static final long INSERTS_IN_SEC_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getInsertsInSec() <em>Inserts In Sec</em>}' attribute.
	 * @see #getInsertsInSec()
	 */
	protected long insertsInSec = INSERTS_IN_SEC_EDEFAULT;

	/**
	 * The default value of the '{@link #getUpdatesInSec() <em>Updates In Sec</em>}' attribute.
	 * @see #getUpdatesInSec()
	 */
	protected static final long UPDATES_IN_SEC_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getUpdatesInSec() <em>Updates In Sec</em>}' attribute.
	 * @see #getUpdatesInSec()
	 */
	protected long updatesInSec = UPDATES_IN_SEC_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeletesInSec() <em>Deletes In Sec</em>}' attribute.
	 * @see #getDeletesInSec()
	 */
	protected static final long DELETES_IN_SEC_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getDeletesInSec() <em>Deletes In Sec</em>}' attribute.
	 * @see #getDeletesInSec()
	 */
	protected long deletesInSec = DELETES_IN_SEC_EDEFAULT;

	/**
	 * The default value of the '{@link #getBytesOutSec() <em>Bytes Out Sec</em>}' attribute.
	 * @see #getBytesOutSec()
	 */
	protected static final long BYTES_OUT_SEC_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getBytesOutSec() <em>Bytes Out Sec</em>}' attribute.
	 * @see #getBytesOutSec()
	 */
	protected long bytesOutSec = BYTES_OUT_SEC_EDEFAULT;

	/**
	 * The default value of the '{@link #getRowsOutSec() <em>Rows Out Sec</em>}' attribute.
	 * @see #getRowsOutSec()
	 */
	protected static final long ROWS_OUT_SEC_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getRowsOutSec() <em>Rows Out Sec</em>}' attribute.
	 * @see #getRowsOutSec()
	 */
	protected long rowsOutSec = ROWS_OUT_SEC_EDEFAULT;

	/**
	 * The default value of the '{@link #getCommitsOutSec() <em>Commits Out Sec</em>}' attribute.
	 * @see #getCommitsOutSec()
	 */
	protected static final long COMMITS_OUT_SEC_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getCommitsOutSec() <em>Commits Out Sec</em>}' attribute.
	 * @see #getCommitsOutSec()
	 */
	protected long commitsOutSec = COMMITS_OUT_SEC_EDEFAULT;

	/**
	 * The default value of the '{@link #getInsertsOutSec() <em>Inserts Out Sec</em>}' attribute.
	 * @see #getInsertsOutSec()
	 */
	protected static final long INSERTS_OUT_SEC_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getInsertsOutSec() <em>Inserts Out Sec</em>}' attribute.
	 * @see #getInsertsOutSec()
	 */
	protected long insertsOutSec = INSERTS_OUT_SEC_EDEFAULT;

	/**
	 * The default value of the '{@link #getUpdatesOutSec() <em>Updates Out Sec</em>}' attribute.
	 * @see #getUpdatesOutSec()
	 */
	protected static final long UPDATES_OUT_SEC_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getUpdatesOutSec() <em>Updates Out Sec</em>}' attribute.
	 * @see #getUpdatesOutSec()
	 */
	protected long updatesOutSec = UPDATES_OUT_SEC_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeletesOutSec() <em>Deletes Out Sec</em>}' attribute.
	 * @see #getDeletesOutSec()
	 */
	protected static final long DELETES_OUT_SEC_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getDeletesOutSec() <em>Deletes Out Sec</em>}' attribute.
	 * @see #getDeletesOutSec()
	 */
	protected long deletesOutSec = DELETES_OUT_SEC_EDEFAULT;

	/**
	 * The default value of the '{@link #getCacheBlockThrshld() <em>Cache Block Thrshld</em>}' attribute.
	 * @see #getCacheBlockThrshld()
	 */
	protected static final int CACHE_BLOCK_THRSHLD_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getCacheBlockThrshld() <em>Cache Block Thrshld</em>}' attribute.
	 * @see #getCacheBlockThrshld()
	 */
	protected int cacheBlockThrshld = CACHE_BLOCK_THRSHLD_EDEFAULT;

	/**
	 * The default value of the '{@link #getCacheResumeThrshld() <em>Cache Resume Thrshld</em>}' attribute.
	 * @see #getCacheResumeThrshld()
	 */
	protected static final int CACHE_RESUME_THRSHLD_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getCacheResumeThrshld() <em>Cache Resume Thrshld</em>}' attribute.
	 * @see #getCacheResumeThrshld()
	 */
	protected int cacheResumeThrshld = CACHE_RESUME_THRSHLD_EDEFAULT;

	/**
	 * The default value of the '{@link #getMCacheBlockThrshld() <em>MCache Block Thrshld</em>}' attribute.
	 * @see #getMCacheBlockThrshld()
	 */
	protected static final int MCACHE_BLOCK_THRSHLD_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getMCacheBlockThrshld() <em>MCache Block Thrshld</em>}' attribute.
	 * @see #getMCacheBlockThrshld()
	 */
	protected int mCacheBlockThrshld = MCACHE_BLOCK_THRSHLD_EDEFAULT;

	/**
	 * The default value of the '{@link #getMCacheMinThrshld() <em>MCache Min Thrshld</em>}' attribute.
	 * @see #getMCacheMinThrshld()
	 */
	protected static final int MCACHE_MIN_THRSHLD_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getMCacheMinThrshld() <em>MCache Min Thrshld</em>}' attribute.
	 * @see #getMCacheMinThrshld()
	 */
	protected int mCacheMinThrshld = MCACHE_MIN_THRSHLD_EDEFAULT;

	/**
	 * The default value of the '{@link #getFlowControlState() <em>Flow Control State</em>}' attribute.
	 * @see #getFlowControlState()
	 */
	protected static final String FLOW_CONTROL_STATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFlowControlState() <em>Flow Control State</em>}' attribute.
	 * @see #getFlowControlState()
	 */
	protected String flowControlState = FLOW_CONTROL_STATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getPacingBlocksReceived() <em>Pacing Blocks Received</em>}' attribute.
	 * @see #getPacingBlocksReceived()
	 */
	protected static final int PACING_BLOCKS_RECEIVED_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getPacingBlocksReceived() <em>Pacing Blocks Received</em>}' attribute.
	 * @see #getPacingBlocksReceived()
	 */
	protected int pacingBlocksReceived = PACING_BLOCKS_RECEIVED_EDEFAULT;

	/**
	 * The default value of the '{@link #getPacingResumesReceived() <em>Pacing Resumes Received</em>}' attribute.
	 * @see #getPacingResumesReceived()
	 */
	protected static final int PACING_RESUMES_RECEIVED_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getPacingResumesReceived() <em>Pacing Resumes Received</em>}' attribute.
	 * @see #getPacingResumesReceived()
	 */
	protected int pacingResumesReceived = PACING_RESUMES_RECEIVED_EDEFAULT;

	/**
	 * The default value of the '{@link #getRowsRefreshedIn() <em>Rows Refreshed In</em>}' attribute.
	 * @see #getRowsRefreshedIn()
	 */
	protected static final long ROWS_REFRESHED_IN_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getRowsRefreshedIn() <em>Rows Refreshed In</em>}' attribute.
	 * @see #getRowsRefreshedIn()
	 */
	protected long rowsRefreshedIn = ROWS_REFRESHED_IN_EDEFAULT;

	/**
	 * The default value of the '{@link #getRowsRefreshedOut() <em>Rows Refreshed Out</em>}' attribute.
	 * @see #getRowsRefreshedOut()
	 */
	protected static final long ROWS_REFRESHED_OUT_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getRowsRefreshedOut() <em>Rows Refreshed Out</em>}' attribute.
	 * @see #getRowsRefreshedOut()
	 */
	protected long rowsRefreshedOut = ROWS_REFRESHED_OUT_EDEFAULT;

	/**
	 * The default value of the '{@link #getNumberOfRowsRefreshPendingSubs() <em>Number Of Rows Refresh Pending Subs</em>}' attribute.
	 * @see #getNumberOfRowsRefreshPendingSubs()
	 */
	protected static final int NUMBER_OF_ROWS_REFRESH_PENDING_SUBS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getNumberOfRowsRefreshPendingSubs() <em>Number Of Rows Refresh Pending Subs</em>}' attribute.
	 * @see #getNumberOfRowsRefreshPendingSubs()
	 */
	protected int numberOfRowsRefreshPendingSubs = NUMBER_OF_ROWS_REFRESH_PENDING_SUBS_EDEFAULT;

	/**
	 * Instances are normally created through the package's factory rather than by calling this
	 * constructor directly.
	 */
	protected SSubMetricsImpl() {
		super();
	}

	/**
	 * Ties this class to its metadata entry. The feature IDs used below are positions within that
	 * EClass.
	 */
	@Override
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.SSUB_METRICS;
	}

	public String getMetricTimestamp() {
		return metricTimestamp;
	}

	/**
	 * Every setter in this class follows the same pattern. It keeps the old value, stores the new
	 * one, and fires a SET notification with the feature ID only when an adapter is listening. The
	 * notification fires even when the old and new values are equal.
	 */
	public void setMetricTimestamp(String newMetricTimestamp) {
		String oldMetricTimestamp = metricTimestamp;
		metricTimestamp = newMetricTimestamp;
		// 3 is this attribute's feature ID. Every numeric ID in this class must match the order of
		// features in the package metadata.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldMetricTimestamp, metricTimestamp));
	}

	public long getMsSinceLastPoll() {
		return msSinceLastPoll;
	}

	/**
	 * Feature 4. The value is stored exactly as given, with no range check; negatives are
	 * accepted.
	 */
	public void setMsSinceLastPoll(long newMsSinceLastPoll) {
		long oldMsSinceLastPoll = msSinceLastPoll;
		msSinceLastPoll = newMsSinceLastPoll;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldMsSinceLastPoll, msSinceLastPoll));
	}

	public String getLocalTime() {
		return localTime;
	}

	public void setLocalTime(String newLocalTime) {
		String oldLocalTime = localTime;
		localTime = newLocalTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldLocalTime, localTime));
	}

	public int getCaptureCache() {
		return captureCache;
	}

	/**
	 * Feature 6 is an int, unlike most of the counters in this class, which are long.
	 */
	public void setCaptureCache(int newCaptureCache) {
		int oldCaptureCache = captureCache;
		captureCache = newCaptureCache;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldCaptureCache, captureCache));
	}

	public long getBytesIn() {
		return bytesIn;
	}

	/**
	 * Features 7 to 18 are running totals, stored as given. Nothing here accumulates or checks
	 * them.
	 */
	public void setBytesIn(long newBytesIn) {
		long oldBytesIn = bytesIn;
		bytesIn = newBytesIn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldBytesIn, bytesIn));
	}

	public long getRowsIn() {
		return rowsIn;
	}

	public void setRowsIn(long newRowsIn) {
		long oldRowsIn = rowsIn;
		rowsIn = newRowsIn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldRowsIn, rowsIn));
	}

	public long getCommitsIn() {
		return commitsIn;
	}

	public void setCommitsIn(long newCommitsIn) {
		long oldCommitsIn = commitsIn;
		commitsIn = newCommitsIn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldCommitsIn, commitsIn));
	}

	public long getInsertsIn() {
		return insertsIn;
	}

	public void setInsertsIn(long newInsertsIn) {
		long oldInsertsIn = insertsIn;
		insertsIn = newInsertsIn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldInsertsIn, insertsIn));
	}

	public long getUpdatesIn() {
		return updatesIn;
	}

	public void setUpdatesIn(long newUpdatesIn) {
		long oldUpdatesIn = updatesIn;
		updatesIn = newUpdatesIn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldUpdatesIn, updatesIn));
	}

	public long getDeletesIn() {
		return deletesIn;
	}

	public void setDeletesIn(long newDeletesIn) {
		long oldDeletesIn = deletesIn;
		deletesIn = newDeletesIn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldDeletesIn, deletesIn));
	}

	public long getBytesOut() {
		return bytesOut;
	}

	public void setBytesOut(long newBytesOut) {
		long oldBytesOut = bytesOut;
		bytesOut = newBytesOut;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldBytesOut, bytesOut));
	}

	public long getRowsOut() {
		return rowsOut;
	}

	public void setRowsOut(long newRowsOut) {
		long oldRowsOut = rowsOut;
		rowsOut = newRowsOut;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldRowsOut, rowsOut));
	}

	public long getCommitsOut() {
		return commitsOut;
	}

	public void setCommitsOut(long newCommitsOut) {
		long oldCommitsOut = commitsOut;
		commitsOut = newCommitsOut;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldCommitsOut, commitsOut));
	}

	public long getInsertsOut() {
		return insertsOut;
	}

	public void setInsertsOut(long newInsertsOut) {
		long oldInsertsOut = insertsOut;
		insertsOut = newInsertsOut;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldInsertsOut, insertsOut));
	}

	public long getUpdatesOut() {
		return updatesOut;
	}

	public void setUpdatesOut(long newUpdatesOut) {
		long oldUpdatesOut = updatesOut;
		updatesOut = newUpdatesOut;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldUpdatesOut, updatesOut));
	}

	public long getDeletesOut() {
		return deletesOut;
	}

	public void setDeletesOut(long newDeletesOut) {
		long oldDeletesOut = deletesOut;
		deletesOut = newDeletesOut;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldDeletesOut, deletesOut));
	}

	public long getBytesInSec() {
		return bytesInSec;
	}

	/**
	 * Features 19 to 30 are per-second rates. They are stored as given; no rate is computed from
	 * the totals here.
	 */
	public void setBytesInSec(long newBytesInSec) {
		long oldBytesInSec = bytesInSec;
		bytesInSec = newBytesInSec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldBytesInSec, bytesInSec));
	}

	public long getRowsInSec() {
		return rowsInSec;
	}

	public void setRowsInSec(long newRowsInSec) {
		long oldRowsInSec = rowsInSec;
		rowsInSec = newRowsInSec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldRowsInSec, rowsInSec));
	}

	public long getCommitsInSec() {
		return commitsInSec;
	}

	public void setCommitsInSec(long newCommitsInSec) {
		long oldCommitsInSec = commitsInSec;
		commitsInSec = newCommitsInSec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldCommitsInSec, commitsInSec));
	}

	public long getInsertsInSec() {
		return insertsInSec;
	}

	public void setInsertsInSec(long newInsertsInSec) {
		long oldInsertsInSec = insertsInSec;
		insertsInSec = newInsertsInSec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldInsertsInSec, insertsInSec));
	}

	public long getUpdatesInSec() {
		return updatesInSec;
	}

	public void setUpdatesInSec(long newUpdatesInSec) {
		long oldUpdatesInSec = updatesInSec;
		updatesInSec = newUpdatesInSec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldUpdatesInSec, updatesInSec));
	}

	public long getDeletesInSec() {
		return deletesInSec;
	}

	public void setDeletesInSec(long newDeletesInSec) {
		long oldDeletesInSec = deletesInSec;
		deletesInSec = newDeletesInSec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldDeletesInSec, deletesInSec));
	}

	public long getBytesOutSec() {
		return bytesOutSec;
	}

	public void setBytesOutSec(long newBytesOutSec) {
		long oldBytesOutSec = bytesOutSec;
		bytesOutSec = newBytesOutSec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldBytesOutSec, bytesOutSec));
	}

	public long getRowsOutSec() {
		return rowsOutSec;
	}

	public void setRowsOutSec(long newRowsOutSec) {
		long oldRowsOutSec = rowsOutSec;
		rowsOutSec = newRowsOutSec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldRowsOutSec, rowsOutSec));
	}

	public long getCommitsOutSec() {
		return commitsOutSec;
	}

	public void setCommitsOutSec(long newCommitsOutSec) {
		long oldCommitsOutSec = commitsOutSec;
		commitsOutSec = newCommitsOutSec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldCommitsOutSec, commitsOutSec));
	}

	public long getInsertsOutSec() {
		return insertsOutSec;
	}

	public void setInsertsOutSec(long newInsertsOutSec) {
		long oldInsertsOutSec = insertsOutSec;
		insertsOutSec = newInsertsOutSec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldInsertsOutSec, insertsOutSec));
	}

	public long getUpdatesOutSec() {
		return updatesOutSec;
	}

	public void setUpdatesOutSec(long newUpdatesOutSec) {
		long oldUpdatesOutSec = updatesOutSec;
		updatesOutSec = newUpdatesOutSec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldUpdatesOutSec, updatesOutSec));
	}

	public long getDeletesOutSec() {
		return deletesOutSec;
	}

	public void setDeletesOutSec(long newDeletesOutSec) {
		long oldDeletesOutSec = deletesOutSec;
		deletesOutSec = newDeletesOutSec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 30, oldDeletesOutSec, deletesOutSec));
	}

	public int getCacheBlockThrshld() {
		return cacheBlockThrshld;
	}

	/**
	 * Features 31 to 34 are int thresholds. No ordering between them is enforced here.
	 */
	public void setCacheBlockThrshld(int newCacheBlockThrshld) {
		int oldCacheBlockThrshld = cacheBlockThrshld;
		cacheBlockThrshld = newCacheBlockThrshld;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 31, oldCacheBlockThrshld, cacheBlockThrshld));
	}

	public int getCacheResumeThrshld() {
		return cacheResumeThrshld;
	}

	public void setCacheResumeThrshld(int newCacheResumeThrshld) {
		int oldCacheResumeThrshld = cacheResumeThrshld;
		cacheResumeThrshld = newCacheResumeThrshld;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 32, oldCacheResumeThrshld, cacheResumeThrshld));
	}

	public int getMCacheBlockThrshld() {
		return mCacheBlockThrshld;
	}

	public void setMCacheBlockThrshld(int newMCacheBlockThrshld) {
		int oldMCacheBlockThrshld = mCacheBlockThrshld;
		mCacheBlockThrshld = newMCacheBlockThrshld;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 33, oldMCacheBlockThrshld, mCacheBlockThrshld));
	}

	public int getMCacheMinThrshld() {
		return mCacheMinThrshld;
	}

	public void setMCacheMinThrshld(int newMCacheMinThrshld) {
		int oldMCacheMinThrshld = mCacheMinThrshld;
		mCacheMinThrshld = newMCacheMinThrshld;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 34, oldMCacheMinThrshld, mCacheMinThrshld));
	}

	public String getFlowControlState() {
		return flowControlState;
	}

	/**
	 * Feature 35 is free text; null is allowed and is the default.
	 */
	public void setFlowControlState(String newFlowControlState) {
		String oldFlowControlState = flowControlState;
		flowControlState = newFlowControlState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 35, oldFlowControlState, flowControlState));
	}

	public int getPacingBlocksReceived() {
		return pacingBlocksReceived;
	}

	public void setPacingBlocksReceived(int newPacingBlocksReceived) {
		int oldPacingBlocksReceived = pacingBlocksReceived;
		pacingBlocksReceived = newPacingBlocksReceived;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 36, oldPacingBlocksReceived, pacingBlocksReceived));
	}

	public int getPacingResumesReceived() {
		return pacingResumesReceived;
	}

	public void setPacingResumesReceived(int newPacingResumesReceived) {
		int oldPacingResumesReceived = pacingResumesReceived;
		pacingResumesReceived = newPacingResumesReceived;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 37, oldPacingResumesReceived, pacingResumesReceived));
	}

	public long getRowsRefreshedIn() {
		return rowsRefreshedIn;
	}

	public void setRowsRefreshedIn(long newRowsRefreshedIn) {
		long oldRowsRefreshedIn = rowsRefreshedIn;
		rowsRefreshedIn = newRowsRefreshedIn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 38, oldRowsRefreshedIn, rowsRefreshedIn));
	}

	public long getRowsRefreshedOut() {
		return rowsRefreshedOut;
	}

	public void setRowsRefreshedOut(long newRowsRefreshedOut) {
		long oldRowsRefreshedOut = rowsRefreshedOut;
		rowsRefreshedOut = newRowsRefreshedOut;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 39, oldRowsRefreshedOut, rowsRefreshedOut));
	}

	public int getNumberOfRowsRefreshPendingSubs() {
		return numberOfRowsRefreshPendingSubs;
	}

	/**
	 * Feature 40 is the last attribute. The next ID, 41, is the container reference to Sub.
	 */
	public void setNumberOfRowsRefreshPendingSubs(int newNumberOfRowsRefreshPendingSubs) {
		int oldNumberOfRowsRefreshPendingSubs = numberOfRowsRefreshPendingSubs;
		numberOfRowsRefreshPendingSubs = newNumberOfRowsRefreshPendingSubs;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 40, oldNumberOfRowsRefreshPendingSubs, numberOfRowsRefreshPendingSubs));
	}

	public Sub getSub() {
		// Sub is the container reference. It is reported only when this object is contained
		// through feature 41 and is null while it sits under any other container.
		if (eContainerFeatureID() != 41) return null;
		return (Sub)eContainer();
	}

	/**
	 * Updates only this side of the container link and appends its notification to msgs. Callers
	 * must also update the Sub side, or the two ends fall out of step.
	 */
	public NotificationChain basicSetSub(Sub newSub, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newSub, 41, msgs);
		return msgs;
	}

	public void setSub(Sub newSub) {
		// Skip the rewire only when newSub is already the container and held through feature 41; a
		// null newSub with no container also lands in the else branch. A non-null container
		// reached through some other feature still counts as a change, so the object is moved
		// here.
		if (newSub != eInternalContainer() || (eContainerFeatureID() != 41 && newSub != null)) {
			// Setting a descendant of this object as its container would make a cycle in the
			// containment tree, so the set is refused before any link changes.
			if (EcoreUtil.isAncestor(this, newSub))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// The old container must drop this object first; otherwise both the old and new
			// containers would list it as a child.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// 11 is the opposite containment feature on the Sub side
			if (newSub != null)
				msgs = ((InternalEObject)newSub).eInverseAdd(this, 11, Sub.class, msgs);
			// The inverse add on the Sub side runs before the container pointer here is updated.
			// All notifications from the removal, the inverse add and this set are chained and
			// sent together at the end.
			msgs = basicSetSub(newSub, msgs);
			// msgs stays null when nothing produced a notification, for example when no listener
			// is attached.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 41, newSub, newSub));
	}

	/**
	 * Called when the Sub side adds this object as a child. Any previous container is detached
	 * first so the object has only one parent.
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 41:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetSub((Sub)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Called when the Sub side removes this object. Only this side's container pointer is cleared
	 * here.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 41:
				return basicSetSub(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * When this object is removed from a container held through feature 41, the removal is passed
	 * to the Sub side as its feature 11, keeping both ends consistent.
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 41:
				// 11 is the feature ID on the Sub side, matching the ID passed to eInverseAdd in
				// setSub.
				return eInternalContainer().eInverseRemove(this, 11, Sub.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * Reflective read by feature ID. IDs 3 to 41 belong to this class; lower IDs go to
	 * CACObjectImpl. The IDs must stay in step with the ones used in the setters' notifications.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				return getMetricTimestamp();
			case 4:
				// Primitive values are returned boxed so that callers get an Object. The long
				// features come back as Long and the int features as Integer.
				return new Long(getMsSinceLastPoll());
			case 5:
				return getLocalTime();
			case 6:
				return new Integer(getCaptureCache());
			case 7:
				return new Long(getBytesIn());
			case 8:
				return new Long(getRowsIn());
			case 9:
				return new Long(getCommitsIn());
			case 10:
				return new Long(getInsertsIn());
			case 11:
				return new Long(getUpdatesIn());
			case 12:
				return new Long(getDeletesIn());
			case 13:
				return new Long(getBytesOut());
			case 14:
				return new Long(getRowsOut());
			case 15:
				return new Long(getCommitsOut());
			case 16:
				return new Long(getInsertsOut());
			case 17:
				return new Long(getUpdatesOut());
			case 18:
				return new Long(getDeletesOut());
			case 19:
				return new Long(getBytesInSec());
			case 20:
				return new Long(getRowsInSec());
			case 21:
				return new Long(getCommitsInSec());
			case 22:
				return new Long(getInsertsInSec());
			case 23:
				return new Long(getUpdatesInSec());
			case 24:
				return new Long(getDeletesInSec());
			case 25:
				return new Long(getBytesOutSec());
			case 26:
				return new Long(getRowsOutSec());
			case 27:
				return new Long(getCommitsOutSec());
			case 28:
				return new Long(getInsertsOutSec());
			case 29:
				return new Long(getUpdatesOutSec());
			case 30:
				return new Long(getDeletesOutSec());
			case 31:
				return new Integer(getCacheBlockThrshld());
			case 32:
				return new Integer(getCacheResumeThrshld());
			case 33:
				return new Integer(getMCacheBlockThrshld());
			case 34:
				return new Integer(getMCacheMinThrshld());
			case 35:
				return getFlowControlState();
			case 36:
				return new Integer(getPacingBlocksReceived());
			case 37:
				return new Integer(getPacingResumesReceived());
			case 38:
				return new Long(getRowsRefreshedIn());
			case 39:
				return new Long(getRowsRefreshedOut());
			case 40:
				return new Integer(getNumberOfRowsRefreshPendingSubs());
			case 41:
				return getSub();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write. newValue must be a boxed value of the matching type (Long for long
	 * features, Integer for int features). A null or wrongly typed value throws
	 * NullPointerException or ClassCastException.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				setMetricTimestamp((String)newValue);
				return;
			case 4:
				setMsSinceLastPoll(((Long)newValue).longValue());
				return;
			case 5:
				setLocalTime((String)newValue);
				return;
			case 6:
				setCaptureCache(((Integer)newValue).intValue());
				return;
			case 7:
				setBytesIn(((Long)newValue).longValue());
				return;
			case 8:
				setRowsIn(((Long)newValue).longValue());
				return;
			case 9:
				setCommitsIn(((Long)newValue).longValue());
				return;
			case 10:
				setInsertsIn(((Long)newValue).longValue());
				return;
			case 11:
				setUpdatesIn(((Long)newValue).longValue());
				return;
			case 12:
				setDeletesIn(((Long)newValue).longValue());
				return;
			case 13:
				setBytesOut(((Long)newValue).longValue());
				return;
			case 14:
				setRowsOut(((Long)newValue).longValue());
				return;
			case 15:
				setCommitsOut(((Long)newValue).longValue());
				return;
			case 16:
				setInsertsOut(((Long)newValue).longValue());
				return;
			case 17:
				setUpdatesOut(((Long)newValue).longValue());
				return;
			case 18:
				setDeletesOut(((Long)newValue).longValue());
				return;
			case 19:
				setBytesInSec(((Long)newValue).longValue());
				return;
			case 20:
				setRowsInSec(((Long)newValue).longValue());
				return;
			case 21:
				setCommitsInSec(((Long)newValue).longValue());
				return;
			case 22:
				setInsertsInSec(((Long)newValue).longValue());
				return;
			case 23:
				setUpdatesInSec(((Long)newValue).longValue());
				return;
			case 24:
				setDeletesInSec(((Long)newValue).longValue());
				return;
			case 25:
				setBytesOutSec(((Long)newValue).longValue());
				return;
			case 26:
				setRowsOutSec(((Long)newValue).longValue());
				return;
			case 27:
				setCommitsOutSec(((Long)newValue).longValue());
				return;
			case 28:
				setInsertsOutSec(((Long)newValue).longValue());
				return;
			case 29:
				setUpdatesOutSec(((Long)newValue).longValue());
				return;
			case 30:
				setDeletesOutSec(((Long)newValue).longValue());
				return;
			case 31:
				setCacheBlockThrshld(((Integer)newValue).intValue());
				return;
			case 32:
				setCacheResumeThrshld(((Integer)newValue).intValue());
				return;
			case 33:
				setMCacheBlockThrshld(((Integer)newValue).intValue());
				return;
			case 34:
				setMCacheMinThrshld(((Integer)newValue).intValue());
				return;
			case 35:
				setFlowControlState((String)newValue);
				return;
			case 36:
				setPacingBlocksReceived(((Integer)newValue).intValue());
				return;
			case 37:
				setPacingResumesReceived(((Integer)newValue).intValue());
				return;
			case 38:
				setRowsRefreshedIn(((Long)newValue).longValue());
				return;
			case 39:
				setRowsRefreshedOut(((Long)newValue).longValue());
				return;
			case 40:
				setNumberOfRowsRefreshPendingSubs(((Integer)newValue).intValue());
				return;
			// Goes through setSub so that the Sub side is updated and containment stays
			// bidirectional.
			case 41:
				setSub((Sub)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting a feature restores its default: zero for numbers and null for strings. For Sub it
	 * detaches this object from its container.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				setMetricTimestamp(METRIC_TIMESTAMP_EDEFAULT);
				return;
			case 4:
				setMsSinceLastPoll(MS_SINCE_LAST_POLL_EDEFAULT);
				return;
			case 5:
				setLocalTime(LOCAL_TIME_EDEFAULT);
				return;
			case 6:
				setCaptureCache(CAPTURE_CACHE_EDEFAULT);
				return;
			case 7:
				setBytesIn(BYTES_IN_EDEFAULT);
				return;
			case 8:
				setRowsIn(ROWS_IN_EDEFAULT);
				return;
			case 9:
				setCommitsIn(COMMITS_IN_EDEFAULT);
				return;
			case 10:
				setInsertsIn(INSERTS_IN_EDEFAULT);
				return;
			case 11:
				setUpdatesIn(UPDATES_IN_EDEFAULT);
				return;
			case 12:
				setDeletesIn(DELETES_IN_EDEFAULT);
				return;
			case 13:
				setBytesOut(BYTES_OUT_EDEFAULT);
				return;
			case 14:
				setRowsOut(ROWS_OUT_EDEFAULT);
				return;
			case 15:
				setCommitsOut(COMMITS_OUT_EDEFAULT);
				return;
			case 16:
				setInsertsOut(INSERTS_OUT_EDEFAULT);
				return;
			case 17:
				setUpdatesOut(UPDATES_OUT_EDEFAULT);
				return;
			case 18:
				setDeletesOut(DELETES_OUT_EDEFAULT);
				return;
			case 19:
				setBytesInSec(BYTES_IN_SEC_EDEFAULT);
				return;
			case 20:
				setRowsInSec(ROWS_IN_SEC_EDEFAULT);
				return;
			case 21:
				setCommitsInSec(COMMITS_IN_SEC_EDEFAULT);
				return;
			case 22:
				setInsertsInSec(INSERTS_IN_SEC_EDEFAULT);
				return;
			case 23:
				setUpdatesInSec(UPDATES_IN_SEC_EDEFAULT);
				return;
			case 24:
				setDeletesInSec(DELETES_IN_SEC_EDEFAULT);
				return;
			case 25:
				setBytesOutSec(BYTES_OUT_SEC_EDEFAULT);
				return;
			case 26:
				setRowsOutSec(ROWS_OUT_SEC_EDEFAULT);
				return;
			case 27:
				setCommitsOutSec(COMMITS_OUT_SEC_EDEFAULT);
				return;
			case 28:
				setInsertsOutSec(INSERTS_OUT_SEC_EDEFAULT);
				return;
			case 29:
				setUpdatesOutSec(UPDATES_OUT_SEC_EDEFAULT);
				return;
			case 30:
				setDeletesOutSec(DELETES_OUT_SEC_EDEFAULT);
				return;
			case 31:
				setCacheBlockThrshld(CACHE_BLOCK_THRSHLD_EDEFAULT);
				return;
			case 32:
				setCacheResumeThrshld(CACHE_RESUME_THRSHLD_EDEFAULT);
				return;
			case 33:
				setMCacheBlockThrshld(MCACHE_BLOCK_THRSHLD_EDEFAULT);
				return;
			case 34:
				setMCacheMinThrshld(MCACHE_MIN_THRSHLD_EDEFAULT);
				return;
			case 35:
				setFlowControlState(FLOW_CONTROL_STATE_EDEFAULT);
				return;
			case 36:
				setPacingBlocksReceived(PACING_BLOCKS_RECEIVED_EDEFAULT);
				return;
			case 37:
				setPacingResumesReceived(PACING_RESUMES_RECEIVED_EDEFAULT);
				return;
			case 38:
				setRowsRefreshedIn(ROWS_REFRESHED_IN_EDEFAULT);
				return;
			case 39:
				setRowsRefreshedOut(ROWS_REFRESHED_OUT_EDEFAULT);
				return;
			case 40:
				setNumberOfRowsRefreshPendingSubs(NUMBER_OF_ROWS_REFRESH_PENDING_SUBS_EDEFAULT);
				return;
			case 41:
				setSub((Sub)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A feature counts as set when its value differs from its default. A counter explicitly set to
	 * 0 therefore reports as unset.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				// The string defaults are null, so a string feature counts as set when it holds
				// any non-null value, including an empty string.
				return METRIC_TIMESTAMP_EDEFAULT == null ? metricTimestamp != null : !METRIC_TIMESTAMP_EDEFAULT.equals(metricTimestamp);
			case 4:
				return msSinceLastPoll != MS_SINCE_LAST_POLL_EDEFAULT;
			case 5:
				return LOCAL_TIME_EDEFAULT == null ? localTime != null : !LOCAL_TIME_EDEFAULT.equals(localTime);
			case 6:
				return captureCache != CAPTURE_CACHE_EDEFAULT;
			case 7:
				return bytesIn != BYTES_IN_EDEFAULT;
			case 8:
				return rowsIn != ROWS_IN_EDEFAULT;
			case 9:
				return commitsIn != COMMITS_IN_EDEFAULT;
			case 10:
				return insertsIn != INSERTS_IN_EDEFAULT;
			case 11:
				return updatesIn != UPDATES_IN_EDEFAULT;
			case 12:
				return deletesIn != DELETES_IN_EDEFAULT;
			case 13:
				return bytesOut != BYTES_OUT_EDEFAULT;
			case 14:
				return rowsOut != ROWS_OUT_EDEFAULT;
			case 15:
				return commitsOut != COMMITS_OUT_EDEFAULT;
			case 16:
				return insertsOut != INSERTS_OUT_EDEFAULT;
			case 17:
				return updatesOut != UPDATES_OUT_EDEFAULT;
			case 18:
				return deletesOut != DELETES_OUT_EDEFAULT;
			case 19:
				return bytesInSec != BYTES_IN_SEC_EDEFAULT;
			case 20:
				return rowsInSec != ROWS_IN_SEC_EDEFAULT;
			case 21:
				return commitsInSec != COMMITS_IN_SEC_EDEFAULT;
			case 22:
				return insertsInSec != INSERTS_IN_SEC_EDEFAULT;
			case 23:
				return updatesInSec != UPDATES_IN_SEC_EDEFAULT;
			case 24:
				return deletesInSec != DELETES_IN_SEC_EDEFAULT;
			case 25:
				return bytesOutSec != BYTES_OUT_SEC_EDEFAULT;
			case 26:
				return rowsOutSec != ROWS_OUT_SEC_EDEFAULT;
			case 27:
				return commitsOutSec != COMMITS_OUT_SEC_EDEFAULT;
			case 28:
				return insertsOutSec != INSERTS_OUT_SEC_EDEFAULT;
			case 29:
				return updatesOutSec != UPDATES_OUT_SEC_EDEFAULT;
			case 30:
				return deletesOutSec != DELETES_OUT_SEC_EDEFAULT;
			case 31:
				return cacheBlockThrshld != CACHE_BLOCK_THRSHLD_EDEFAULT;
			case 32:
				return cacheResumeThrshld != CACHE_RESUME_THRSHLD_EDEFAULT;
			case 33:
				return mCacheBlockThrshld != MCACHE_BLOCK_THRSHLD_EDEFAULT;
			case 34:
				return mCacheMinThrshld != MCACHE_MIN_THRSHLD_EDEFAULT;
			case 35:
				return FLOW_CONTROL_STATE_EDEFAULT == null ? flowControlState != null : !FLOW_CONTROL_STATE_EDEFAULT.equals(flowControlState);
			case 36:
				return pacingBlocksReceived != PACING_BLOCKS_RECEIVED_EDEFAULT;
			case 37:
				return pacingResumesReceived != PACING_RESUMES_RECEIVED_EDEFAULT;
			case 38:
				return rowsRefreshedIn != ROWS_REFRESHED_IN_EDEFAULT;
			case 39:
				return rowsRefreshedOut != ROWS_REFRESHED_OUT_EDEFAULT;
			case 40:
				return numberOfRowsRefreshPendingSubs != NUMBER_OF_ROWS_REFRESH_PENDING_SUBS_EDEFAULT;
			case 41:
				// Whether the container is present through feature 41 is derived from the
				// container link; no separate field holds it.
				return getSub() != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Lists every attribute value. The Sub container is left out so the text stays short and does
	 * not recurse into the parent.
	 */
	@Override
	public String toString() {
		// A proxy has not been resolved, so its fields carry no loaded data. Only the base
		// description, with the proxy URI, is shown.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (metricTimestamp: ");
		result.append(metricTimestamp);
		result.append(", msSinceLastPoll: ");
		result.append(msSinceLastPoll);
		result.append(", localTime: ");
		result.append(localTime);
		result.append(", captureCache: ");
		result.append(captureCache);
		result.append(", bytesIn: ");
		result.append(bytesIn);
		result.append(", rowsIn: ");
		result.append(rowsIn);
		result.append(", commitsIn: ");
		result.append(commitsIn);
		result.append(", insertsIn: ");
		result.append(insertsIn);
		result.append(", updatesIn: ");
		result.append(updatesIn);
		result.append(", deletesIn: ");
		result.append(deletesIn);
		result.append(", bytesOut: ");
		result.append(bytesOut);
		result.append(", rowsOut: ");
		result.append(rowsOut);
		result.append(", commitsOut: ");
		result.append(commitsOut);
		result.append(", insertsOut: ");
		result.append(insertsOut);
		result.append(", updatesOut: ");
		result.append(updatesOut);
		result.append(", deletesOut: ");
		result.append(deletesOut);
		result.append(", bytesInSec: ");
		result.append(bytesInSec);
		result.append(", rowsInSec: ");
		result.append(rowsInSec);
		result.append(", commitsInSec: ");
		result.append(commitsInSec);
		result.append(", insertsInSec: ");
		result.append(insertsInSec);
		result.append(", updatesInSec: ");
		result.append(updatesInSec);
		result.append(", deletesInSec: ");
		result.append(deletesInSec);
		result.append(", bytesOutSec: ");
		result.append(bytesOutSec);
		result.append(", rowsOutSec: ");
		result.append(rowsOutSec);
		result.append(", commitsOutSec: ");
		result.append(commitsOutSec);
		result.append(", insertsOutSec: ");
		result.append(insertsOutSec);
		result.append(", updatesOutSec: ");
		result.append(updatesOutSec);
		result.append(", deletesOutSec: ");
		result.append(deletesOutSec);
		result.append(", cacheBlockThrshld: ");
		result.append(cacheBlockThrshld);
		result.append(", cacheResumeThrshld: ");
		result.append(cacheResumeThrshld);
		result.append(", mCacheBlockThrshld: ");
		result.append(mCacheBlockThrshld);
		result.append(", mCacheMinThrshld: ");
		result.append(mCacheMinThrshld);
		result.append(", flowControlState: ");
		result.append(flowControlState);
		result.append(", pacingBlocksReceived: ");
		result.append(pacingBlocksReceived);
		result.append(", pacingResumesReceived: ");
		result.append(pacingResumesReceived);
		result.append(", rowsRefreshedIn: ");
		result.append(rowsRefreshedIn);
		result.append(", rowsRefreshedOut: ");
		result.append(rowsRefreshedOut);
		result.append(", numberOfRowsRefreshPendingSubs: ");
		result.append(numberOfRowsRefreshPendingSubs);
		result.append(')');
		return result.toString();
	}

} //SSubMetricsImpl
