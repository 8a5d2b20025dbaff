package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.Sub;
import com.ibm.datatools.cac.models.server.cacserver.TSubMetrics;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>TSub Metrics</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getMetricTimestamp <em>Metric Timestamp</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getLocalTime <em>Local Time</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getMsSinceLastPoll <em>Ms Since Last Poll</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getEnd2endLatency <em>End2end Latency</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getEnd2endLatencyMS <em>End2end Latency MS</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getEnd2endAvgLatencyMS <em>End2end Avg Latency MS</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getEnd2endHighestLatencyMS <em>End2end Highest Latency MS</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getLrsToNetLatency <em>Lrs To Net Latency</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getLrsToNetLatencyMS <em>Lrs To Net Latency MS</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getCaptureLatency <em>Capture Latency</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getCaptureLatencyMS <em>Capture Latency MS</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getCaptureAvgLatencyMS <em>Capture Avg Latency MS</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getCaptureHighestLatencyMS <em>Capture Highest Latency MS</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getNetworkLatency <em>Network Latency</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getNetworkLatencyMS <em>Network Latency MS</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getNetworkAvgLatencyMS <em>Network Avg Latency MS</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getNetworkHighestLatencyMS <em>Network Highest Latency MS</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getApplyLatency <em>Apply Latency</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getApplyLatencyMS <em>Apply Latency MS</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getApplyAvgLatencyMS <em>Apply Avg Latency MS</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getApplyHighestLatencyMS <em>Apply Highest Latency MS</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getApplyCache <em>Apply Cache</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getBytesIn <em>Bytes In</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getRowsIn <em>Rows In</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getCommitsIn <em>Commits In</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getInsertsIn <em>Inserts In</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getUpdatesIn <em>Updates In</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getDeletesIn <em>Deletes In</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getBytesOut <em>Bytes Out</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getRowsOut <em>Rows Out</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getCommitsOut <em>Commits Out</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getInsertsOut <em>Inserts Out</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getUpdatesOut <em>Updates Out</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getDeletesOut <em>Deletes Out</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getBytesInSec <em>Bytes In Sec</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getRowsInSec <em>Rows In Sec</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getCommitsInSec <em>Commits In Sec</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getInsertsInSec <em>Inserts In Sec</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getUpdatesInSec <em>Updates In Sec</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getDeletesInSec <em>Deletes In Sec</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getBytesOutSec <em>Bytes Out Sec</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getRowsOutSec <em>Rows Out Sec</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getCommitsOutSec <em>Commits Out Sec</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getInsertsOutSec <em>Inserts Out Sec</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getUpdatesOutSec <em>Updates Out Sec</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getDeletesOutSec <em>Deletes Out Sec</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getCacheBlockThrshld <em>Cache Block Thrshld</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getCacheResumeThrshld <em>Cache Resume Thrshld</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getLastApplied <em>Last Applied</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getFlowControlState <em>Flow Control State</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getPacingBlocksSent <em>Pacing Blocks Sent</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getPacingResumesSent <em>Pacing Resumes Sent</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricsImpl#getSub <em>Sub</em>}</li>
 * </ul>
 * </p>
 */
public class TSubMetricsImpl extends CACObjectImpl implements TSubMetrics {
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
	 * The default value of the '{@link #getEnd2endLatency() <em>End2end Latency</em>}' attribute.
	 * @see #getEnd2endLatency()
	 */
	protected static final long END2END_LATENCY_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getEnd2endLatency() <em>End2end Latency</em>}' attribute.
	 * @see #getEnd2endLatency()
	 */
	protected long end2endLatency = END2END_LATENCY_EDEFAULT;

	/**
	 * The default value of the '{@link #getEnd2endLatencyMS() <em>End2end Latency MS</em>}' attribute.
	 * @see #getEnd2endLatencyMS()
	 */
	protected static final long END2END_LATENCY_MS_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getEnd2endLatencyMS() <em>End2end Latency MS</em>}' attribute.
	 * @see #getEnd2endLatencyMS()
	 */
	protected long end2endLatencyMS = END2END_LATENCY_MS_EDEFAULT;

	/**
	 * The default value of the '{@link #getEnd2endAvgLatencyMS() <em>End2end Avg Latency MS</em>}' attribute.
	 * @see #getEnd2endAvgLatencyMS()
	 */
	protected static final long END2END_AVG_LATENCY_MS_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getEnd2endAvgLatencyMS() <em>End2end Avg Latency MS</em>}' attribute.
	 * @see #getEnd2endAvgLatencyMS()
	 */
	protected long end2endAvgLatencyMS = END2END_AVG_LATENCY_MS_EDEFAULT;

	/**
	 * The default value of the '{@link #getEnd2endHighestLatencyMS() <em>End2end Highest Latency MS</em>}' attribute.
	 * @see #getEnd2endHighestLatencyMS()
	 */
	protected static final long END2END_HIGHEST_LATENCY_MS_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getEnd2endHighestLatencyMS() <em>End2end Highest Latency MS</em>}' attribute.
	 * @see #getEnd2endHighestLatencyMS()
	 */
	protected long end2endHighestLatencyMS = END2END_HIGHEST_LATENCY_MS_EDEFAULT;

	/**
	 * The default value of the '{@link #getLrsToNetLatency() <em>Lrs To Net Latency</em>}' attribute.
	 * @see #getLrsToNetLatency()
	 */
	protected static final long LRS_TO_NET_LATENCY_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getLrsToNetLatency() <em>Lrs To Net Latency</em>}' attribute.
	 * @see #getLrsToNetLatency()
	 */
	protected long lrsToNetLatency = LRS_TO_NET_LATENCY_EDEFAULT;

	/**
	 * The default value of the '{@link #getLrsToNetLatencyMS() <em>Lrs To Net Latency MS</em>}' attribute.
	 * @see #getLrsToNetLatencyMS()
	 */
	protected static final long LRS_TO_NET_LATENCY_MS_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getLrsToNetLatencyMS() <em>Lrs To Net Latency MS</em>}' attribute.
	 * @see #getLrsToNetLatencyMS()
	 */
	protected long lrsToNetLatencyMS = LRS_TO_NET_LATENCY_MS_EDEFAULT;

	/**
	 * The default value of the '{@link #getCaptureLatency() <em>Capture Latency</em>}' attribute.
	 * @see #getCaptureLatency()
	 */
	protected static final long CAPTURE_LATENCY_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getCaptureLatency() <em>Capture Latency</em>}' attribute.
	 * @see #getCaptureLatency()
	 */
	protected long captureLatency = CAPTURE_LATENCY_EDEFAULT;

	/**
	 * The default value of the '{@link #getCaptureLatencyMS() <em>Capture Latency MS</em>}' attribute.
	 * @see #getCaptureLatencyMS()
	 */
	protected static final long CAPTURE_LATENCY_MS_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getCaptureLatencyMS() <em>Capture Latency MS</em>}' attribute.
	 * @see #getCaptureLatencyMS()
	 */
	protected long captureLatencyMS = CAPTURE_LATENCY_MS_EDEFAULT;

	/**
	 * The default value of the '{@link #getCaptureAvgLatencyMS() <em>Capture Avg Latency MS</em>}' attribute.
	 * @see #getCaptureAvgLatencyMS()
	 */
	protected static final long CAPTURE_AVG_LATENCY_MS_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getCaptureAvgLatencyMS() <em>Capture Avg Latency MS</em>}' attribute.
	 * @see #getCaptureAvgLatencyMS()
	 */
	protected long captureAvgLatencyMS = CAPTURE_AVG_LATENCY_MS_EDEFAULT;

	/**
	 * The default value of the '{@link #getCaptureHighestLatencyMS() <em>Capture Highest Latency MS</em>}' attribute.
	 * @see #getCaptureHighestLatencyMS()
	 */
	protected static final long CAPTURE_HIGHEST_LATENCY_MS_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getCaptureHighestLatencyMS() <em>Capture Highest Latency MS</em>}' attribute.
	 * @see #getCaptureHighestLatencyMS()
	 */
	protected long captureHighestLatencyMS = CAPTURE_HIGHEST_LATENCY_MS_EDEFAULT;

	/**
	 * The default value of the '{@link #getNetworkLatency() <em>Network Latency</em>}' attribute.
	 * @see #getNetworkLatency()
	 */
	protected static final long NETWORK_LATENCY_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getNetworkLatency() <em>Network Latency</em>}' attribute.
	 * @see #getNetworkLatency()
	 */
	protected long networkLatency = NETWORK_LATENCY_EDEFAULT;

	/**
	 * The default value of the '{@link #getNetworkLatencyMS() <em>Network Latency MS</em>}' attribute.
	 * @see #getNetworkLatencyMS()
	 */
	protected static final long NETWORK_LATENCY_MS_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getNetworkLatencyMS() <em>Network Latency MS</em>}' attribute.
	 * @see #getNetworkLatencyMS()
	 */
	protected long networkLatencyMS = NETWORK_LATENCY_MS_EDEFAULT;

	/**
	 * The default value of the '{@link #getNetworkAvgLatencyMS() <em>Network Avg Latency MS</em>}' attribute.
	 * @see #getNetworkAvgLatencyMS()
	 */
	protected static final long NETWORK_AVG_LATENCY_MS_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getNetworkAvgLatencyMS() <em>Network Avg Latency MS</em>}' attribute.
	 * @see #getNetworkAvgLatencyMS()
	 */
	protected long networkAvgLatencyMS = NETWORK_AVG_LATENCY_MS_EDEFAULT;

	/**
	 * The default value of the '{@link #getNetworkHighestLatencyMS() <em>Network Highest Latency MS</em>}' attribute.
	 * @see #getNetworkHighestLatencyMS()
	 */
	protected static final long NETWORK_HIGHEST_LATENCY_MS_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getNetworkHighestLatencyMS() <em>Network Highest Latency MS</em>}' attribute.
	 * @see #getNetworkHighestLatencyMS()
	 */
	protected long networkHighestLatencyMS = NETWORK_HIGHEST_LATENCY_MS_EDEFAULT;

	/**
	 * The default value of the '{@link #getApplyLatency() <em>Apply Latency</em>}' attribute.
	 * @see #getApplyLatency()
	 */
	protected static final long APPLY_LATENCY_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getApplyLatency() <em>Apply Latency</em>}' attribute.
	 * @see #getApplyLatency()
	 */
	protected long applyLatency = APPLY_LATENCY_EDEFAULT;

	/**
	 * The default value of the '{@link #getApplyLatencyMS() <em>Apply Latency MS</em>}' attribute.
	 * @see #getApplyLatencyMS()
	 */
	protected static final long APPLY_LATENCY_MS_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getApplyLatencyMS() <em>Apply Latency MS</em>}' attribute.
	 * @see #getApplyLatencyMS()
	 */
	protected long applyLatencyMS = APPLY_LATENCY_MS_EDEFAULT;

	/**
	 * The default value of the '{@link #getApplyAvgLatencyMS() <em>Apply Avg Latency MS</em>}' attribute.
	 * @see #getApplyAvgLatencyMS()
	 */
	protected static final long APPLY_AVG_LATENCY_MS_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getApplyAvgLatencyMS() <em>Apply Avg Latency MS</em>}' attribute.
	 * @see #getApplyAvgLatencyMS()
	 */
	protected long applyAvgLatencyMS = APPLY_AVG_LATENCY_MS_EDEFAULT;

	/**
	 * The default value of the '{@link #getApplyHighestLatencyMS() <em>Apply Highest Latency MS</em>}' attribute.
	 * @see #getApplyHighestLatencyMS()
	 */
	protected static final long APPLY_HIGHEST_LATENCY_MS_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getApplyHighestLatencyMS() <em>Apply Highest Latency MS</em>}' attribute.
	 * @see #getApplyHighestLatencyMS()
	 */
	protected long applyHighestLatencyMS = APPLY_HIGHEST_LATENCY_MS_EDEFAULT;

	/**
	 * The default value of the '{@link #getApplyCache() <em>Apply Cache</em>}' attribute.
	 * @see #getApplyCache()
	 */
	protected static final int APPLY_CACHE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getApplyCache() <em>Apply Cache</em>}' attribute.
	 * @see #getApplyCache()
	 */
	protected int applyCache = APPLY_CACHE_EDEFAULT;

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
	 * The default value of the '{@link #getLastApplied() <em>Last Applied</em>}' attribute.
	 * @see #getLastApplied()
	 */
	protected static final String LAST_APPLIED_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLastApplied() <em>Last Applied</em>}' attribute.
	 * @see #getLastApplied()
	 */
	protected String lastApplied = LAST_APPLIED_EDEFAULT;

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
	 * The default value of the '{@link #getPacingBlocksSent() <em>Pacing Blocks Sent</em>}' attribute.
	 * @see #getPacingBlocksSent()
	 */
	protected static final int PACING_BLOCKS_SENT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getPacingBlocksSent() <em>Pacing Blocks Sent</em>}' attribute.
	 * @see #getPacingBlocksSent()
	 */
	protected int pacingBlocksSent = PACING_BLOCKS_SENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getPacingResumesSent() <em>Pacing Resumes Sent</em>}' attribute.
	 * @see #getPacingResumesSent()
	 */
	protected static final int PACING_RESUMES_SENT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getPacingResumesSent() <em>Pacing Resumes Sent</em>}' attribute.
	 * @see #getPacingResumesSent()
	 */
	protected int pacingResumesSent = PACING_RESUMES_SENT_EDEFAULT;

	/**
	 * The constructor is protected. Instances are expected to come from the package's factory, so
	 * the model's metadata is set up before use.
	 */
	protected TSubMetricsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.TSUB_METRICS;
	}

	public String getMetricTimestamp() {
		return metricTimestamp;
	}

	/**
	 * Each attribute setter follows the same rule. The old value is captured before assignment,
	 * and a SET notification carrying the old and new values is built only when some adapter is
	 * listening. A notification is sent even when the value does not change.
	 */
	public void setMetricTimestamp(String newMetricTimestamp) {
		String oldMetricTimestamp = metricTimestamp;
		metricTimestamp = newMetricTimestamp;
		// The notification check avoids creating notification objects when there are no adapters
		// attached.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__METRIC_TIMESTAMP, oldMetricTimestamp, metricTimestamp));
	}

	public String getLocalTime() {
		return localTime;
	}

	public void setLocalTime(String newLocalTime) {
		String oldLocalTime = localTime;
		localTime = newLocalTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__LOCAL_TIME, oldLocalTime, localTime));
	}

	public long getMsSinceLastPoll() {
		return msSinceLastPoll;
	}

	/**
	 * The long setters pass primitive old and new values into the notification, and listeners read
	 * them as long values. No range check is made, so negative values are stored as given.
	 */
	public void setMsSinceLastPoll(long newMsSinceLastPoll) {
		long oldMsSinceLastPoll = msSinceLastPoll;
		msSinceLastPoll = newMsSinceLastPoll;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__MS_SINCE_LAST_POLL, oldMsSinceLastPoll, msSinceLastPoll));
	}

	public long getEnd2endLatency() {
		return end2endLatency;
	}

	public void setEnd2endLatency(long newEnd2endLatency) {
		long oldEnd2endLatency = end2endLatency;
		end2endLatency = newEnd2endLatency;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__END2END_LATENCY, oldEnd2endLatency, end2endLatency));
	}

	public long getEnd2endLatencyMS() {
		return end2endLatencyMS;
	}

	public void setEnd2endLatencyMS(long newEnd2endLatencyMS) {
		long oldEnd2endLatencyMS = end2endLatencyMS;
		end2endLatencyMS = newEnd2endLatencyMS;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__END2END_LATENCY_MS, oldEnd2endLatencyMS, end2endLatencyMS));
	}

	public long getEnd2endAvgLatencyMS() {
		return end2endAvgLatencyMS;
	}

	public void setEnd2endAvgLatencyMS(long newEnd2endAvgLatencyMS) {
		long oldEnd2endAvgLatencyMS = end2endAvgLatencyMS;
		end2endAvgLatencyMS = newEnd2endAvgLatencyMS;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__END2END_AVG_LATENCY_MS, oldEnd2endAvgLatencyMS, end2endAvgLatencyMS));
	}

	public long getEnd2endHighestLatencyMS() {
		return end2endHighestLatencyMS;
	}

	public void setEnd2endHighestLatencyMS(long newEnd2endHighestLatencyMS) {
		long oldEnd2endHighestLatencyMS = end2endHighestLatencyMS;
		end2endHighestLatencyMS = newEnd2endHighestLatencyMS;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__END2END_HIGHEST_LATENCY_MS, oldEnd2endHighestLatencyMS, end2endHighestLatencyMS));
	}

	public long getLrsToNetLatency() {
		return lrsToNetLatency;
	}

	public void setLrsToNetLatency(long newLrsToNetLatency) {
		long oldLrsToNetLatency = lrsToNetLatency;
		lrsToNetLatency = newLrsToNetLatency;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__LRS_TO_NET_LATENCY, oldLrsToNetLatency, lrsToNetLatency));
	}

	public long getLrsToNetLatencyMS() {
		return lrsToNetLatencyMS;
	}

	public void setLrsToNetLatencyMS(long newLrsToNetLatencyMS) {
		long oldLrsToNetLatencyMS = lrsToNetLatencyMS;
		lrsToNetLatencyMS = newLrsToNetLatencyMS;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__LRS_TO_NET_LATENCY_MS, oldLrsToNetLatencyMS, lrsToNetLatencyMS));
	}

	public long getCaptureLatency() {
		return captureLatency;
	}

	public void setCaptureLatency(long newCaptureLatency) {
		long oldCaptureLatency = captureLatency;
		captureLatency = newCaptureLatency;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__CAPTURE_LATENCY, oldCaptureLatency, captureLatency));
	}

	public long getCaptureLatencyMS() {
		return captureLatencyMS;
	}

	public void setCaptureLatencyMS(long newCaptureLatencyMS) {
		long oldCaptureLatencyMS = captureLatencyMS;
		captureLatencyMS = newCaptureLatencyMS;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__CAPTURE_LATENCY_MS, oldCaptureLatencyMS, captureLatencyMS));
	}

	public long getCaptureAvgLatencyMS() {
		return captureAvgLatencyMS;
	}

	public void setCaptureAvgLatencyMS(long newCaptureAvgLatencyMS) {
		long oldCaptureAvgLatencyMS = captureAvgLatencyMS;
		captureAvgLatencyMS = newCaptureAvgLatencyMS;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__CAPTURE_AVG_LATENCY_MS, oldCaptureAvgLatencyMS, captureAvgLatencyMS));
	}

	public long getCaptureHighestLatencyMS() {
		return captureHighestLatencyMS;
	}

	public void setCaptureHighestLatencyMS(long newCaptureHighestLatencyMS) {
		long oldCaptureHighestLatencyMS = captureHighestLatencyMS;
		captureHighestLatencyMS = newCaptureHighestLatencyMS;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__CAPTURE_HIGHEST_LATENCY_MS, oldCaptureHighestLatencyMS, captureHighestLatencyMS));
	}

	public long getNetworkLatency() {
		return networkLatency;
	}

	public void setNetworkLatency(long newNetworkLatency) {
		long oldNetworkLatency = networkLatency;
		networkLatency = newNetworkLatency;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__NETWORK_LATENCY, oldNetworkLatency, networkLatency));
	}

	public long getNetworkLatencyMS() {
		return networkLatencyMS;
	}

	public void setNetworkLatencyMS(long newNetworkLatencyMS) {
		long oldNetworkLatencyMS = networkLatencyMS;
		networkLatencyMS = newNetworkLatencyMS;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__NETWORK_LATENCY_MS, oldNetworkLatencyMS, networkLatencyMS));
	}

	public long getNetworkAvgLatencyMS() {
		return networkAvgLatencyMS;
	}

	public void setNetworkAvgLatencyMS(long newNetworkAvgLatencyMS) {
		long oldNetworkAvgLatencyMS = networkAvgLatencyMS;
		networkAvgLatencyMS = newNetworkAvgLatencyMS;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__NETWORK_AVG_LATENCY_MS, oldNetworkAvgLatencyMS, networkAvgLatencyMS));
	}

	public long getNetworkHighestLatencyMS() {
		return networkHighestLatencyMS;
	}

	public void setNetworkHighestLatencyMS(long newNetworkHighestLatencyMS) {
		long oldNetworkHighestLatencyMS = networkHighestLatencyMS;
		networkHighestLatencyMS = newNetworkHighestLatencyMS;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__NETWORK_HIGHEST_LATENCY_MS, oldNetworkHighestLatencyMS, networkHighestLatencyMS));
	}

	public long getApplyLatency() {
		return applyLatency;
	}

	public void setApplyLatency(long newApplyLatency) {
		long oldApplyLatency = applyLatency;
		applyLatency = newApplyLatency;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__APPLY_LATENCY, oldApplyLatency, applyLatency));
	}

	public long getApplyLatencyMS() {
		return applyLatencyMS;
	}

	public void setApplyLatencyMS(long newApplyLatencyMS) {
		long oldApplyLatencyMS = applyLatencyMS;
		applyLatencyMS = newApplyLatencyMS;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__APPLY_LATENCY_MS, oldApplyLatencyMS, applyLatencyMS));
	}

	public long getApplyAvgLatencyMS() {
		return applyAvgLatencyMS;
	}

	public void setApplyAvgLatencyMS(long newApplyAvgLatencyMS) {
		long oldApplyAvgLatencyMS = applyAvgLatencyMS;
		applyAvgLatencyMS = newApplyAvgLatencyMS;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__APPLY_AVG_LATENCY_MS, oldApplyAvgLatencyMS, applyAvgLatencyMS));
	}

	public long getApplyHighestLatencyMS() {
		return applyHighestLatencyMS;
	}

	public void setApplyHighestLatencyMS(long newApplyHighestLatencyMS) {
		long oldApplyHighestLatencyMS = applyHighestLatencyMS;
		applyHighestLatencyMS = newApplyHighestLatencyMS;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__APPLY_HIGHEST_LATENCY_MS, oldApplyHighestLatencyMS, applyHighestLatencyMS));
	}

	public int getApplyCache() {
		return applyCache;
	}

	/**
	 * The int attributes work like the long ones, with no range check.
	 */
	public void setApplyCache(int newApplyCache) {
		int oldApplyCache = applyCache;
		applyCache = newApplyCache;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__APPLY_CACHE, oldApplyCache, applyCache));
	}

	public long getBytesIn() {
		return bytesIn;
	}

	public void setBytesIn(long newBytesIn) {
		long oldBytesIn = bytesIn;
		bytesIn = newBytesIn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__BYTES_IN, oldBytesIn, bytesIn));
	}

	public long getRowsIn() {
		return rowsIn;
	}

	public void setRowsIn(long newRowsIn) {
		long oldRowsIn = rowsIn;
		rowsIn = newRowsIn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__ROWS_IN, oldRowsIn, rowsIn));
	}

	public long getCommitsIn() {
		return commitsIn;
	}

	public void setCommitsIn(long newCommitsIn) {
		long oldCommitsIn = commitsIn;
		commitsIn = newCommitsIn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__COMMITS_IN, oldCommitsIn, commitsIn));
	}

	public long getInsertsIn() {
		return insertsIn;
	}

	public void setInsertsIn(long newInsertsIn) {
		long oldInsertsIn = insertsIn;
		insertsIn = newInsertsIn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__INSERTS_IN, oldInsertsIn, insertsIn));
	}

	public long getUpdatesIn() {
		return updatesIn;
	}

	public void setUpdatesIn(long newUpdatesIn) {
		long oldUpdatesIn = updatesIn;
		updatesIn = newUpdatesIn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__UPDATES_IN, oldUpdatesIn, updatesIn));
	}

	public long getDeletesIn() {
		return deletesIn;
	}

	public void setDeletesIn(long newDeletesIn) {
		long oldDeletesIn = deletesIn;
		deletesIn = newDeletesIn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__DELETES_IN, oldDeletesIn, deletesIn));
	}

	public long getBytesOut() {
		return bytesOut;
	}

	public void setBytesOut(long newBytesOut) {
		long oldBytesOut = bytesOut;
		bytesOut = newBytesOut;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__BYTES_OUT, oldBytesOut, bytesOut));
	}

	public long getRowsOut() {
		return rowsOut;
	}

	public void setRowsOut(long newRowsOut) {
		long oldRowsOut = rowsOut;
		rowsOut = newRowsOut;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__ROWS_OUT, oldRowsOut, rowsOut));
	}

	public long getCommitsOut() {
		return commitsOut;
	}

	public void setCommitsOut(long newCommitsOut) {
		long oldCommitsOut = commitsOut;
		commitsOut = newCommitsOut;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__COMMITS_OUT, oldCommitsOut, commitsOut));
	}

	public long getInsertsOut() {
		return insertsOut;
	}

	public void setInsertsOut(long newInsertsOut) {
		long oldInsertsOut = insertsOut;
		insertsOut = newInsertsOut;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__INSERTS_OUT, oldInsertsOut, insertsOut));
	}

	public long getUpdatesOut() {
		return updatesOut;
	}

	public void setUpdatesOut(long newUpdatesOut) {
		long oldUpdatesOut = updatesOut;
		updatesOut = newUpdatesOut;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__UPDATES_OUT, oldUpdatesOut, updatesOut));
	}

	public long getDeletesOut() {
		return deletesOut;
	}

	public void setDeletesOut(long newDeletesOut) {
		long oldDeletesOut = deletesOut;
		deletesOut = newDeletesOut;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__DELETES_OUT, oldDeletesOut, deletesOut));
	}

	public long getBytesInSec() {
		return bytesInSec;
	}

	public void setBytesInSec(long newBytesInSec) {
		long oldBytesInSec = bytesInSec;
		bytesInSec = newBytesInSec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__BYTES_IN_SEC, oldBytesInSec, bytesInSec));
	}

	public long getRowsInSec() {
		return rowsInSec;
	}

	public void setRowsInSec(long newRowsInSec) {
		long oldRowsInSec = rowsInSec;
		rowsInSec = newRowsInSec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__ROWS_IN_SEC, oldRowsInSec, rowsInSec));
	}

	public long getCommitsInSec() {
		return commitsInSec;
	}

	public void setCommitsInSec(long newCommitsInSec) {
		long oldCommitsInSec = commitsInSec;
		commitsInSec = newCommitsInSec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__COMMITS_IN_SEC, oldCommitsInSec, commitsInSec));
	}

	public long getInsertsInSec() {
		return insertsInSec;
	}

	public void setInsertsInSec(long newInsertsInSec) {
		long oldInsertsInSec = insertsInSec;
		insertsInSec = newInsertsInSec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__INSERTS_IN_SEC, oldInsertsInSec, insertsInSec));
	}

	public long getUpdatesInSec() {
		return updatesInSec;
	}

	public void setUpdatesInSec(long newUpdatesInSec) {
		long oldUpdatesInSec = updatesInSec;
		updatesInSec = newUpdatesInSec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__UPDATES_IN_SEC, oldUpdatesInSec, updatesInSec));
	}

	public long getDeletesInSec() {
		return deletesInSec;
	}

	public void setDeletesInSec(long newDeletesInSec) {
		long oldDeletesInSec = deletesInSec;
		deletesInSec = newDeletesInSec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__DELETES_IN_SEC, oldDeletesInSec, deletesInSec));
	}

	public long getBytesOutSec() {
		return bytesOutSec;
	}

	public void setBytesOutSec(long newBytesOutSec) {
		long oldBytesOutSec = bytesOutSec;
		bytesOutSec = newBytesOutSec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__BYTES_OUT_SEC, oldBytesOutSec, bytesOutSec));
	}

	public long getRowsOutSec() {
		return rowsOutSec;
	}

	public void setRowsOutSec(long newRowsOutSec) {
		long oldRowsOutSec = rowsOutSec;
		rowsOutSec = newRowsOutSec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__ROWS_OUT_SEC, oldRowsOutSec, rowsOutSec));
	}

	public long getCommitsOutSec() {
		return commitsOutSec;
	}

	public void setCommitsOutSec(long newCommitsOutSec) {
		long oldCommitsOutSec = commitsOutSec;
		commitsOutSec = newCommitsOutSec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__COMMITS_OUT_SEC, oldCommitsOutSec, commitsOutSec));
	}

	public long getInsertsOutSec() {
		return insertsOutSec;
	}

	public void setInsertsOutSec(long newInsertsOutSec) {
		long oldInsertsOutSec = insertsOutSec;
		insertsOutSec = newInsertsOutSec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__INSERTS_OUT_SEC, oldInsertsOutSec, insertsOutSec));
	}

	public long getUpdatesOutSec() {
		return updatesOutSec;
	}

	public void setUpdatesOutSec(long newUpdatesOutSec) {
		long oldUpdatesOutSec = updatesOutSec;
		updatesOutSec = newUpdatesOutSec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__UPDATES_OUT_SEC, oldUpdatesOutSec, updatesOutSec));
	}

	public long getDeletesOutSec() {
		return deletesOutSec;
	}

	public void setDeletesOutSec(long newDeletesOutSec) {
		long oldDeletesOutSec = deletesOutSec;
		deletesOutSec = newDeletesOutSec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__DELETES_OUT_SEC, oldDeletesOutSec, deletesOutSec));
	}

	public int getCacheBlockThrshld() {
		return cacheBlockThrshld;
	}

	public void setCacheBlockThrshld(int newCacheBlockThrshld) {
		int oldCacheBlockThrshld = cacheBlockThrshld;
		cacheBlockThrshld = newCacheBlockThrshld;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__CACHE_BLOCK_THRSHLD, oldCacheBlockThrshld, cacheBlockThrshld));
	}

	public int getCacheResumeThrshld() {
		return cacheResumeThrshld;
	}

	public void setCacheResumeThrshld(int newCacheResumeThrshld) {
		int oldCacheResumeThrshld = cacheResumeThrshld;
		cacheResumeThrshld = newCacheResumeThrshld;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__CACHE_RESUME_THRSHLD, oldCacheResumeThrshld, cacheResumeThrshld));
	}

	public String getLastApplied() {
		return lastApplied;
	}

	/**
	 * The String attributes accept null, and null equals their default. After storing null, eIsSet
	 * reports false.
	 */
	public void setLastApplied(String newLastApplied) {
		String oldLastApplied = lastApplied;
		lastApplied = newLastApplied;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__LAST_APPLIED, oldLastApplied, lastApplied));
	}

	public String getFlowControlState() {
		return flowControlState;
	}

	public void setFlowControlState(String newFlowControlState) {
		String oldFlowControlState = flowControlState;
		flowControlState = newFlowControlState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__FLOW_CONTROL_STATE, oldFlowControlState, flowControlState));
	}

	public int getPacingBlocksSent() {
		return pacingBlocksSent;
	}

	public void setPacingBlocksSent(int newPacingBlocksSent) {
		int oldPacingBlocksSent = pacingBlocksSent;
		pacingBlocksSent = newPacingBlocksSent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__PACING_BLOCKS_SENT, oldPacingBlocksSent, pacingBlocksSent));
	}

	public int getPacingResumesSent() {
		return pacingResumesSent;
	}

	public void setPacingResumesSent(int newPacingResumesSent) {
		int oldPacingResumesSent = pacingResumesSent;
		pacingResumesSent = newPacingResumesSent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__PACING_RESUMES_SENT, oldPacingResumesSent, pacingResumesSent));
	}

	public Sub getSub() {
		// Sub is the container reference, not a stored field. While this object is held under any
		// other feature of its container, the answer is null, even though eContainer() is not
		// null.
		if (eContainerFeatureID() != CACServerPackage.TSUB_METRICS__SUB) return null;
		// The cast is safe only because the feature ID matched TSUB_METRICS__SUB, and that
		// containment always holds a Sub.
		return (Sub)eContainer();
	}

	/**
	 * This sets only the container pointer and its feature ID, and appends any notification to
	 * msgs. The caller must update the Sub side and dispatch the chain; used alone, it leaves the
	 * two ends disagreeing.
	 */
	public NotificationChain basicSetSub(Sub newSub, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newSub, CACServerPackage.TSUB_METRICS__SUB, msgs);
		return msgs;
	}

	public void setSub(Sub newSub) {
		// Containment is reworked only when the container actually changes, or when a non-null Sub
		// is given while this object sits under some other containment feature. Otherwise only a
		// SET notification is sent, with the same value as old and new, so listeners still see the
		// call.
		if (newSub != eInternalContainer() || (eContainerFeatureID() != CACServerPackage.TSUB_METRICS__SUB && newSub != null)) {
			// If this object is already an ancestor of the new Sub, accepting it would make a
			// containment cycle. The check runs before anything is detached, so a rejected call
			// leaves the tree as it was.
			if (EcoreUtil.isAncestor(this, newSub))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			// All removal and add notifications go into one chain and are dispatched together at
			// the end. Listeners therefore never observe the half-moved state between leaving the
			// old container and joining the new one.
			NotificationChain msgs = null;
			// Detaching from the current container first keeps the object in at most one
			// container's contents. This holds even when the old container is not a Sub.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// 10 is the feature ID of the opposite reference on Sub
			if (newSub != null)
				msgs = ((InternalEObject)newSub).eInverseAdd(this, 10, Sub.class, msgs);
			// The opposite end has already been updated, so only this side's container pointer is
			// set here. Calling setSub instead would repeat the inverse handshake.
			msgs = basicSetSub(newSub, msgs);
			// The chain stays null when nothing produced a notification, for example when
			// notifications are off everywhere, so dispatch is skipped.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACServerPackage.TSUB_METRICS__SUB, newSub, newSub));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.TSUB_METRICS__SUB:
				// The object first leaves any former container. Otherwise that container would
				// still list it after it has moved under the new Sub.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetSub((Sub)otherEnd, msgs);
		}
		// Feature IDs not handled here belong to inherited features and are passed to the
		// superclass.
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACServerPackage.TSUB_METRICS__SUB:
				return basicSetSub(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case CACServerPackage.TSUB_METRICS__SUB:
				// 10 is the feature ID of the opposite reference on Sub
				return eInternalContainer().eInverseRemove(this, 10, Sub.class, msgs);
		}
		// For any other containment feature, the superclass handles the removal.
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACServerPackage.TSUB_METRICS__METRIC_TIMESTAMP:
				return getMetricTimestamp();
			case CACServerPackage.TSUB_METRICS__LOCAL_TIME:
				return getLocalTime();
			case CACServerPackage.TSUB_METRICS__MS_SINCE_LAST_POLL:
				// A new Long is created on every read, so callers must compare results with equals
				// and not with ==.
				return new Long(getMsSinceLastPoll());
			case CACServerPackage.TSUB_METRICS__END2END_LATENCY:
				return new Long(getEnd2endLatency());
			case CACServerPackage.TSUB_METRICS__END2END_LATENCY_MS:
				return new Long(getEnd2endLatencyMS());
			case CACServerPackage.TSUB_METRICS__END2END_AVG_LATENCY_MS:
				return new Long(getEnd2endAvgLatencyMS());
			case CACServerPackage.TSUB_METRICS__END2END_HIGHEST_LATENCY_MS:
				return new Long(getEnd2endHighestLatencyMS());
			case CACServerPackage.TSUB_METRICS__LRS_TO_NET_LATENCY:
				return new Long(getLrsToNetLatency());
			case CACServerPackage.TSUB_METRICS__LRS_TO_NET_LATENCY_MS:
				return new Long(getLrsToNetLatencyMS());
			case CACServerPackage.TSUB_METRICS__CAPTURE_LATENCY:
				return new Long(getCaptureLatency());
			case CACServerPackage.TSUB_METRICS__CAPTURE_LATENCY_MS:
				return new Long(getCaptureLatencyMS());
			case CACServerPackage.TSUB_METRICS__CAPTURE_AVG_LATENCY_MS:
				return new Long(getCaptureAvgLatencyMS());
			case CACServerPackage.TSUB_METRICS__CAPTURE_HIGHEST_LATENCY_MS:
				return new Long(getCaptureHighestLatencyMS());
			case CACServerPackage.TSUB_METRICS__NETWORK_LATENCY:
				return new Long(getNetworkLatency());
			case CACServerPackage.TSUB_METRICS__NETWORK_LATENCY_MS:
				return new Long(getNetworkLatencyMS());
			case CACServerPackage.TSUB_METRICS__NETWORK_AVG_LATENCY_MS:
				return new Long(getNetworkAvgLatencyMS());
			case CACServerPackage.TSUB_METRICS__NETWORK_HIGHEST_LATENCY_MS:
				return new Long(getNetworkHighestLatencyMS());
			case CACServerPackage.TSUB_METRICS__APPLY_LATENCY:
				return new Long(getApplyLatency());
			case CACServerPackage.TSUB_METRICS__APPLY_LATENCY_MS:
				return new Long(getApplyLatencyMS());
			case CACServerPackage.TSUB_METRICS__APPLY_AVG_LATENCY_MS:
				return new Long(getApplyAvgLatencyMS());
			case CACServerPackage.TSUB_METRICS__APPLY_HIGHEST_LATENCY_MS:
				return new Long(getApplyHighestLatencyMS());
			case CACServerPackage.TSUB_METRICS__APPLY_CACHE:
				// The int-typed attributes come back as Integer, not Long. Reflective code must
				// cast according to the attribute's type.
				return new Integer(getApplyCache());
			case CACServerPackage.TSUB_METRICS__BYTES_IN:
				return new Long(getBytesIn());
			case CACServerPackage.TSUB_METRICS__ROWS_IN:
				return new Long(getRowsIn());
			case CACServerPackage.TSUB_METRICS__COMMITS_IN:
				return new Long(getCommitsIn());
			case CACServerPackage.TSUB_METRICS__INSERTS_IN:
				return new Long(getInsertsIn());
			case CACServerPackage.TSUB_METRICS__UPDATES_IN:
				return new Long(getUpdatesIn());
			case CACServerPackage.TSUB_METRICS__DELETES_IN:
				return new Long(getDeletesIn());
			case CACServerPackage.TSUB_METRICS__BYTES_OUT:
				return new Long(getBytesOut());
			case CACServerPackage.TSUB_METRICS__ROWS_OUT:
				return new Long(getRowsOut());
			case CACServerPackage.TSUB_METRICS__COMMITS_OUT:
				return new Long(getCommitsOut());
			case CACServerPackage.TSUB_METRICS__INSERTS_OUT:
				return new Long(getInsertsOut());
			case CACServerPackage.TSUB_METRICS__UPDATES_OUT:
				return new Long(getUpdatesOut());
			case CACServerPackage.TSUB_METRICS__DELETES_OUT:
				return new Long(getDeletesOut());
			case CACServerPackage.TSUB_METRICS__BYTES_IN_SEC:
				return new Long(getBytesInSec());
			case CACServerPackage.TSUB_METRICS__ROWS_IN_SEC:
				return new Long(getRowsInSec());
			case CACServerPackage.TSUB_METRICS__COMMITS_IN_SEC:
				return new Long(getCommitsInSec());
			case CACServerPackage.TSUB_METRICS__INSERTS_IN_SEC:
				return new Long(getInsertsInSec());
			case CACServerPackage.TSUB_METRICS__UPDATES_IN_SEC:
				return new Long(getUpdatesInSec());
			case CACServerPackage.TSUB_METRICS__DELETES_IN_SEC:
				return new Long(getDeletesInSec());
			case CACServerPackage.TSUB_METRICS__BYTES_OUT_SEC:
				return new Long(getBytesOutSec());
			case CACServerPackage.TSUB_METRICS__ROWS_OUT_SEC:
				return new Long(getRowsOutSec());
			case CACServerPackage.TSUB_METRICS__COMMITS_OUT_SEC:
				return new Long(getCommitsOutSec());
			case CACServerPackage.TSUB_METRICS__INSERTS_OUT_SEC:
				return new Long(getInsertsOutSec());
			case CACServerPackage.TSUB_METRICS__UPDATES_OUT_SEC:
				return new Long(getUpdatesOutSec());
			case CACServerPackage.TSUB_METRICS__DELETES_OUT_SEC:
				return new Long(getDeletesOutSec());
			case CACServerPackage.TSUB_METRICS__CACHE_BLOCK_THRSHLD:
				return new Integer(getCacheBlockThrshld());
			case CACServerPackage.TSUB_METRICS__CACHE_RESUME_THRSHLD:
				return new Integer(getCacheResumeThrshld());
			case CACServerPackage.TSUB_METRICS__LAST_APPLIED:
				return getLastApplied();
			case CACServerPackage.TSUB_METRICS__FLOW_CONTROL_STATE:
				return getFlowControlState();
			case CACServerPackage.TSUB_METRICS__PACING_BLOCKS_SENT:
				return new Integer(getPacingBlocksSent());
			case CACServerPackage.TSUB_METRICS__PACING_RESUMES_SENT:
				return new Integer(getPacingResumesSent());
			// Reading Sub goes through getSub, so the result is null whenever the container
			// feature is not Sub.
			case CACServerPackage.TSUB_METRICS__SUB:
				return getSub();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACServerPackage.TSUB_METRICS__METRIC_TIMESTAMP:
				setMetricTimestamp((String)newValue);
				return;
			case CACServerPackage.TSUB_METRICS__LOCAL_TIME:
				setLocalTime((String)newValue);
				return;
			case CACServerPackage.TSUB_METRICS__MS_SINCE_LAST_POLL:
				// The value must be a Long. An Integer or other Number fails the cast even when it
				// would fit.
				setMsSinceLastPoll(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__END2END_LATENCY:
				setEnd2endLatency(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__END2END_LATENCY_MS:
				setEnd2endLatencyMS(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__END2END_AVG_LATENCY_MS:
				setEnd2endAvgLatencyMS(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__END2END_HIGHEST_LATENCY_MS:
				setEnd2endHighestLatencyMS(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__LRS_TO_NET_LATENCY:
				setLrsToNetLatency(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__LRS_TO_NET_LATENCY_MS:
				setLrsToNetLatencyMS(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__CAPTURE_LATENCY:
				setCaptureLatency(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__CAPTURE_LATENCY_MS:
				setCaptureLatencyMS(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__CAPTURE_AVG_LATENCY_MS:
				setCaptureAvgLatencyMS(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__CAPTURE_HIGHEST_LATENCY_MS:
				setCaptureHighestLatencyMS(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__NETWORK_LATENCY:
				setNetworkLatency(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__NETWORK_LATENCY_MS:
				setNetworkLatencyMS(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__NETWORK_AVG_LATENCY_MS:
				setNetworkAvgLatencyMS(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__NETWORK_HIGHEST_LATENCY_MS:
				setNetworkHighestLatencyMS(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__APPLY_LATENCY:
				setApplyLatency(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__APPLY_LATENCY_MS:
				setApplyLatencyMS(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__APPLY_AVG_LATENCY_MS:
				setApplyAvgLatencyMS(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__APPLY_HIGHEST_LATENCY_MS:
				setApplyHighestLatencyMS(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__APPLY_CACHE:
				// The int-typed attributes require an Integer here. Passing a Long throws
				// ClassCastException.
				setApplyCache(((Integer)newValue).intValue());
				return;
			case CACServerPackage.TSUB_METRICS__BYTES_IN:
				setBytesIn(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__ROWS_IN:
				setRowsIn(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__COMMITS_IN:
				setCommitsIn(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__INSERTS_IN:
				setInsertsIn(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__UPDATES_IN:
				setUpdatesIn(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__DELETES_IN:
				setDeletesIn(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__BYTES_OUT:
				setBytesOut(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__ROWS_OUT:
				setRowsOut(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__COMMITS_OUT:
				setCommitsOut(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__INSERTS_OUT:
				setInsertsOut(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__UPDATES_OUT:
				setUpdatesOut(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__DELETES_OUT:
				setDeletesOut(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__BYTES_IN_SEC:
				setBytesInSec(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__ROWS_IN_SEC:
				setRowsInSec(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__COMMITS_IN_SEC:
				setCommitsInSec(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__INSERTS_IN_SEC:
				setInsertsInSec(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__UPDATES_IN_SEC:
				setUpdatesInSec(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__DELETES_IN_SEC:
				setDeletesInSec(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__BYTES_OUT_SEC:
				setBytesOutSec(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__ROWS_OUT_SEC:
				setRowsOutSec(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__COMMITS_OUT_SEC:
				setCommitsOutSec(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__INSERTS_OUT_SEC:
				setInsertsOutSec(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__UPDATES_OUT_SEC:
				setUpdatesOutSec(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__DELETES_OUT_SEC:
				setDeletesOutSec(((Long)newValue).longValue());
				return;
			case CACServerPackage.TSUB_METRICS__CACHE_BLOCK_THRSHLD:
				setCacheBlockThrshld(((Integer)newValue).intValue());
				return;
			case CACServerPackage.TSUB_METRICS__CACHE_RESUME_THRSHLD:
				setCacheResumeThrshld(((Integer)newValue).intValue());
				return;
			case CACServerPackage.TSUB_METRICS__LAST_APPLIED:
				setLastApplied((String)newValue);
				return;
			case CACServerPackage.TSUB_METRICS__FLOW_CONTROL_STATE:
				setFlowControlState((String)newValue);
				return;
			case CACServerPackage.TSUB_METRICS__PACING_BLOCKS_SENT:
				setPacingBlocksSent(((Integer)newValue).intValue());
				return;
			case CACServerPackage.TSUB_METRICS__PACING_RESUMES_SENT:
				setPacingResumesSent(((Integer)newValue).intValue());
				return;
			case CACServerPackage.TSUB_METRICS__SUB:
				// Setting Sub reflectively performs the full containment move, including the
				// recursion check and the inverse update.
				setSub((Sub)newValue);
				return;
		}
		// Unknown IDs go to the superclass, which handles inherited features.
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACServerPackage.TSUB_METRICS__METRIC_TIMESTAMP:
				setMetricTimestamp(METRIC_TIMESTAMP_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__LOCAL_TIME:
				setLocalTime(LOCAL_TIME_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__MS_SINCE_LAST_POLL:
				setMsSinceLastPoll(MS_SINCE_LAST_POLL_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__END2END_LATENCY:
				setEnd2endLatency(END2END_LATENCY_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__END2END_LATENCY_MS:
				setEnd2endLatencyMS(END2END_LATENCY_MS_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__END2END_AVG_LATENCY_MS:
				setEnd2endAvgLatencyMS(END2END_AVG_LATENCY_MS_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__END2END_HIGHEST_LATENCY_MS:
				setEnd2endHighestLatencyMS(END2END_HIGHEST_LATENCY_MS_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__LRS_TO_NET_LATENCY:
				setLrsToNetLatency(LRS_TO_NET_LATENCY_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__LRS_TO_NET_LATENCY_MS:
				setLrsToNetLatencyMS(LRS_TO_NET_LATENCY_MS_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__CAPTURE_LATENCY:
				setCaptureLatency(CAPTURE_LATENCY_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__CAPTURE_LATENCY_MS:
				setCaptureLatencyMS(CAPTURE_LATENCY_MS_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__CAPTURE_AVG_LATENCY_MS:
				setCaptureAvgLatencyMS(CAPTURE_AVG_LATENCY_MS_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__CAPTURE_HIGHEST_LATENCY_MS:
				setCaptureHighestLatencyMS(CAPTURE_HIGHEST_LATENCY_MS_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__NETWORK_LATENCY:
				setNetworkLatency(NETWORK_LATENCY_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__NETWORK_LATENCY_MS:
				setNetworkLatencyMS(NETWORK_LATENCY_MS_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__NETWORK_AVG_LATENCY_MS:
				setNetworkAvgLatencyMS(NETWORK_AVG_LATENCY_MS_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__NETWORK_HIGHEST_LATENCY_MS:
				setNetworkHighestLatencyMS(NETWORK_HIGHEST_LATENCY_MS_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__APPLY_LATENCY:
				setApplyLatency(APPLY_LATENCY_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__APPLY_LATENCY_MS:
				setApplyLatencyMS(APPLY_LATENCY_MS_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__APPLY_AVG_LATENCY_MS:
				setApplyAvgLatencyMS(APPLY_AVG_LATENCY_MS_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__APPLY_HIGHEST_LATENCY_MS:
				setApplyHighestLatencyMS(APPLY_HIGHEST_LATENCY_MS_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__APPLY_CACHE:
				setApplyCache(APPLY_CACHE_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__BYTES_IN:
				setBytesIn(BYTES_IN_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__ROWS_IN:
				setRowsIn(ROWS_IN_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__COMMITS_IN:
				setCommitsIn(COMMITS_IN_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__INSERTS_IN:
				setInsertsIn(INSERTS_IN_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__UPDATES_IN:
				setUpdatesIn(UPDATES_IN_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__DELETES_IN:
				setDeletesIn(DELETES_IN_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__BYTES_OUT:
				setBytesOut(BYTES_OUT_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__ROWS_OUT:
				setRowsOut(ROWS_OUT_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__COMMITS_OUT:
				setCommitsOut(COMMITS_OUT_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__INSERTS_OUT:
				setInsertsOut(INSERTS_OUT_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__UPDATES_OUT:
				setUpdatesOut(UPDATES_OUT_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__DELETES_OUT:
				setDeletesOut(DELETES_OUT_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__BYTES_IN_SEC:
				setBytesInSec(BYTES_IN_SEC_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__ROWS_IN_SEC:
				setRowsInSec(ROWS_IN_SEC_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__COMMITS_IN_SEC:
				setCommitsInSec(COMMITS_IN_SEC_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__INSERTS_IN_SEC:
				setInsertsInSec(INSERTS_IN_SEC_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__UPDATES_IN_SEC:
				setUpdatesInSec(UPDATES_IN_SEC_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__DELETES_IN_SEC:
				setDeletesInSec(DELETES_IN_SEC_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__BYTES_OUT_SEC:
				setBytesOutSec(BYTES_OUT_SEC_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__ROWS_OUT_SEC:
				setRowsOutSec(ROWS_OUT_SEC_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__COMMITS_OUT_SEC:
				setCommitsOutSec(COMMITS_OUT_SEC_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__INSERTS_OUT_SEC:
				setInsertsOutSec(INSERTS_OUT_SEC_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__UPDATES_OUT_SEC:
				setUpdatesOutSec(UPDATES_OUT_SEC_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__DELETES_OUT_SEC:
				setDeletesOutSec(DELETES_OUT_SEC_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__CACHE_BLOCK_THRSHLD:
				setCacheBlockThrshld(CACHE_BLOCK_THRSHLD_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__CACHE_RESUME_THRSHLD:
				setCacheResumeThrshld(CACHE_RESUME_THRSHLD_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__LAST_APPLIED:
				setLastApplied(LAST_APPLIED_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__FLOW_CONTROL_STATE:
				setFlowControlState(FLOW_CONTROL_STATE_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__PACING_BLOCKS_SENT:
				setPacingBlocksSent(PACING_BLOCKS_SENT_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__PACING_RESUMES_SENT:
				setPacingResumesSent(PACING_RESUMES_SENT_EDEFAULT);
				return;
			case CACServerPackage.TSUB_METRICS__SUB:
				// Unsetting Sub detaches this object from its Sub container and also clears the
				// opposite end.
				setSub((Sub)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACServerPackage.TSUB_METRICS__METRIC_TIMESTAMP:
				// The null-safe form compares a null default by identity. It would still work if
				// the default were changed to a non-null string.
				return METRIC_TIMESTAMP_EDEFAULT == null ? metricTimestamp != null : !METRIC_TIMESTAMP_EDEFAULT.equals(metricTimestamp);
			case CACServerPackage.TSUB_METRICS__LOCAL_TIME:
				return LOCAL_TIME_EDEFAULT == null ? localTime != null : !LOCAL_TIME_EDEFAULT.equals(localTime);
			case CACServerPackage.TSUB_METRICS__MS_SINCE_LAST_POLL:
				return msSinceLastPoll != MS_SINCE_LAST_POLL_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__END2END_LATENCY:
				return end2endLatency != END2END_LATENCY_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__END2END_LATENCY_MS:
				return end2endLatencyMS != END2END_LATENCY_MS_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__END2END_AVG_LATENCY_MS:
				return end2endAvgLatencyMS != END2END_AVG_LATENCY_MS_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__END2END_HIGHEST_LATENCY_MS:
				return end2endHighestLatencyMS != END2END_HIGHEST_LATENCY_MS_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__LRS_TO_NET_LATENCY:
				return lrsToNetLatency != LRS_TO_NET_LATENCY_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__LRS_TO_NET_LATENCY_MS:
				return lrsToNetLatencyMS != LRS_TO_NET_LATENCY_MS_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__CAPTURE_LATENCY:
				return captureLatency != CAPTURE_LATENCY_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__CAPTURE_LATENCY_MS:
				return captureLatencyMS != CAPTURE_LATENCY_MS_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__CAPTURE_AVG_LATENCY_MS:
				return captureAvgLatencyMS != CAPTURE_AVG_LATENCY_MS_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__CAPTURE_HIGHEST_LATENCY_MS:
				return captureHighestLatencyMS != CAPTURE_HIGHEST_LATENCY_MS_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__NETWORK_LATENCY:
				return networkLatency != NETWORK_LATENCY_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__NETWORK_LATENCY_MS:
				return networkLatencyMS != NETWORK_LATENCY_MS_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__NETWORK_AVG_LATENCY_MS:
				return networkAvgLatencyMS != NETWORK_AVG_LATENCY_MS_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__NETWORK_HIGHEST_LATENCY_MS:
				return networkHighestLatencyMS != NETWORK_HIGHEST_LATENCY_MS_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__APPLY_LATENCY:
				return applyLatency != APPLY_LATENCY_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__APPLY_LATENCY_MS:
				return applyLatencyMS != APPLY_LATENCY_MS_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__APPLY_AVG_LATENCY_MS:
				return applyAvgLatencyMS != APPLY_AVG_LATENCY_MS_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__APPLY_HIGHEST_LATENCY_MS:
				return applyHighestLatencyMS != APPLY_HIGHEST_LATENCY_MS_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__APPLY_CACHE:
				return applyCache != APPLY_CACHE_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__BYTES_IN:
				return bytesIn != BYTES_IN_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__ROWS_IN:
				return rowsIn != ROWS_IN_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__COMMITS_IN:
				return commitsIn != COMMITS_IN_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__INSERTS_IN:
				return insertsIn != INSERTS_IN_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__UPDATES_IN:
				return updatesIn != UPDATES_IN_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__DELETES_IN:
				return deletesIn != DELETES_IN_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__BYTES_OUT:
				return bytesOut != BYTES_OUT_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__ROWS_OUT:
				return rowsOut != ROWS_OUT_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__COMMITS_OUT:
				return commitsOut != COMMITS_OUT_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__INSERTS_OUT:
				return insertsOut != INSERTS_OUT_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__UPDATES_OUT:
				return updatesOut != UPDATES_OUT_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__DELETES_OUT:
				return deletesOut != DELETES_OUT_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__BYTES_IN_SEC:
				return bytesInSec != BYTES_IN_SEC_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__ROWS_IN_SEC:
				return rowsInSec != ROWS_IN_SEC_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__COMMITS_IN_SEC:
				return commitsInSec != COMMITS_IN_SEC_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__INSERTS_IN_SEC:
				return insertsInSec != INSERTS_IN_SEC_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__UPDATES_IN_SEC:
				return updatesInSec != UPDATES_IN_SEC_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__DELETES_IN_SEC:
				return deletesInSec != DELETES_IN_SEC_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__BYTES_OUT_SEC:
				return bytesOutSec != BYTES_OUT_SEC_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__ROWS_OUT_SEC:
				return rowsOutSec != ROWS_OUT_SEC_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__COMMITS_OUT_SEC:
				return commitsOutSec != COMMITS_OUT_SEC_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__INSERTS_OUT_SEC:
				return insertsOutSec != INSERTS_OUT_SEC_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__UPDATES_OUT_SEC:
				return updatesOutSec != UPDATES_OUT_SEC_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__DELETES_OUT_SEC:
				return deletesOutSec != DELETES_OUT_SEC_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__CACHE_BLOCK_THRSHLD:
				return cacheBlockThrshld != CACHE_BLOCK_THRSHLD_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__CACHE_RESUME_THRSHLD:
				return cacheResumeThrshld != CACHE_RESUME_THRSHLD_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__LAST_APPLIED:
				return LAST_APPLIED_EDEFAULT == null ? lastApplied != null : !LAST_APPLIED_EDEFAULT.equals(lastApplied);
			case CACServerPackage.TSUB_METRICS__FLOW_CONTROL_STATE:
				return FLOW_CONTROL_STATE_EDEFAULT == null ? flowControlState != null : !FLOW_CONTROL_STATE_EDEFAULT.equals(flowControlState);
			case CACServerPackage.TSUB_METRICS__PACING_BLOCKS_SENT:
				return pacingBlocksSent != PACING_BLOCKS_SENT_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__PACING_RESUMES_SENT:
				return pacingResumesSent != PACING_RESUMES_SENT_EDEFAULT;
			case CACServerPackage.TSUB_METRICS__SUB:
				// Sub counts as set only while this object is contained through the Sub feature.
				return getSub() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// The attributes are appended in declaration order after the superclass text. Null strings
		// print as "null".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (metricTimestamp: ");
		result.append(metricTimestamp);
		result.append(", localTime: ");
		result.append(localTime);
		result.append(", msSinceLastPoll: ");
		result.append(msSinceLastPoll);
		result.append(", end2endLatency: ");
		result.append(end2endLatency);
		result.append(", end2endLatencyMS: ");
		result.append(end2endLatencyMS);
		result.append(", end2endAvgLatencyMS: ");
		result.append(end2endAvgLatencyMS);
		result.append(", end2endHighestLatencyMS: ");
		result.append(end2endHighestLatencyMS);
		result.append(", lrsToNetLatency: ");
		result.append(lrsToNetLatency);
		result.append(", lrsToNetLatencyMS: ");
		result.append(lrsToNetLatencyMS);
		result.append(", captureLatency: ");
		result.append(captureLatency);
		result.append(", captureLatencyMS: ");
		result.append(captureLatencyMS);
		result.append(", captureAvgLatencyMS: ");
		result.append(captureAvgLatencyMS);
		result.append(", captureHighestLatencyMS: ");
		result.append(captureHighestLatencyMS);
		result.append(", networkLatency: ");
		result.append(networkLatency);
		result.append(", networkLatencyMS: ");
		result.append(networkLatencyMS);
		result.append(", networkAvgLatencyMS: ");
		result.append(networkAvgLatencyMS);
		result.append(", networkHighestLatencyMS: ");
		result.append(networkHighestLatencyMS);
		result.append(", applyLatency: ");
		result.append(applyLatency);
		result.append(", applyLatencyMS: ");
		result.append(applyLatencyMS);
		result.append(", applyAvgLatencyMS: ");
		result.append(applyAvgLatencyMS);
		result.append(", applyHighestLatencyMS: ");
		result.append(applyHighestLatencyMS);
		result.append(", applyCache: ");
		result.append(applyCache);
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
		result.append(", lastApplied: ");
		result.append(lastApplied);
		result.append(", flowControlState: ");
		result.append(flowControlState);
		result.append(", pacingBlocksSent: ");
		result.append(pacingBlocksSent);
		result.append(", pacingResumesSent: ");
		result.append(pacingResumesSent);
		result.append(')');
		return result.toString();
	}

} //TSubMetricsImpl
