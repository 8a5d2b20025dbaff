package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.TSubMetricLocations;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TSub Metric Locations</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricLocationsImpl#getEnd2endLatencyLoc <em>End2end Latency Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricLocationsImpl#getLrsToNetLatencyLoc <em>Lrs To Net Latency Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricLocationsImpl#getCaptureLatencyLoc <em>Capture Latency Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricLocationsImpl#getNetworkLatencyLoc <em>Network Latency Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricLocationsImpl#getApplyLatencyLoc <em>Apply Latency Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricLocationsImpl#getApplyCacheLoc <em>Apply Cache Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricLocationsImpl#getBytesInLoc <em>Bytes In Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricLocationsImpl#getRowsInLoc <em>Rows In Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricLocationsImpl#getCommitsInLoc <em>Commits In Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricLocationsImpl#getInsertsInLoc <em>Inserts In Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricLocationsImpl#getUpdatesInLoc <em>Updates In Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricLocationsImpl#getDeletesInLoc <em>Deletes In Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricLocationsImpl#getBytesOutLoc <em>Bytes Out Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricLocationsImpl#getRowsOutLoc <em>Rows Out Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricLocationsImpl#getCommitsOutLoc <em>Commits Out Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricLocationsImpl#getInsertsOutLoc <em>Inserts Out Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricLocationsImpl#getUpdatesOutLoc <em>Updates Out Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricLocationsImpl#getDeletesOuLoc <em>Deletes Ou Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricLocationsImpl#getCacheBlockThrshldLoc <em>Cache Block Thrshld Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricLocationsImpl#getCacheResumeThrshldLoc <em>Cache Resume Thrshld Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricLocationsImpl#getLastAppliedLoc <em>Last Applied Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricLocationsImpl#getFlowControlStateLoc <em>Flow Control State Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricLocationsImpl#getPacingBlocksSentLoc <em>Pacing Blocks Sent Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.TSubMetricLocationsImpl#getPacingResumesSentLoc <em>Pacing Resumes Sent Loc</em>}</li>
 * </ul>
 */
public class TSubMetricLocationsImpl extends CACObjectImpl implements TSubMetricLocations {
	/**
	 * The default value of the '{@link #getEnd2endLatencyLoc() <em>End2end Latency Loc</em>}' attribute.
	 * @see #getEnd2endLatencyLoc()
	 */
	protected static final int END2END_LATENCY_LOC_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getEnd2endLatencyLoc() <em>End2end Latency Loc</em>}' attribute.
	 * @see #getEnd2endLatencyLoc()
	 */
	protected int end2endLatencyLoc = END2END_LATENCY_LOC_EDEFAULT;

	/**
	 * The default value of the '{@link #getLrsToNetLatencyLoc() <em>Lrs To Net Latency Loc</em>}' attribute.
	 * @see #getLrsToNetLatencyLoc()
	 */
	protected static final int LRS_TO_NET_LATENCY_LOC_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getLrsToNetLatencyLoc() <em>Lrs To Net Latency Loc</em>}' attribute.
	 * @see #getLrsToNetLatencyLoc()
	 */
	protected int lrsToNetLatencyLoc = LRS_TO_NET_LATENCY_LOC_EDEFAULT;

	/**
	 * The default value of the '{@link #getCaptureLatencyLoc() <em>Capture Latency Loc</em>}' attribute.
	 * @see #getCaptureLatencyLoc()
	 */
	protected static final int CAPTURE_LATENCY_LOC_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getCaptureLatencyLoc() <em>Capture Latency Loc</em>}' attribute.
	 * @see #getCaptureLatencyLoc()
	 */
	protected int captureLatencyLoc = CAPTURE_LATENCY_LOC_EDEFAULT;

	/**
	 * The default value of the '{@link #getNetworkLatencyLoc() <em>Network Latency Loc</em>}' attribute.
	 * @see #getNetworkLatencyLoc()
	 */
	protected static final int NETWORK_LATENCY_LOC_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getNetworkLatencyLoc() <em>Network Latency Loc</em>}' attribute.
	 * @see #getNetworkLatencyLoc()
	 */
	protected int networkLatencyLoc = NETWORK_LATENCY_LOC_EDEFAULT;

	/**
	 * The default value of the '{@link #getApplyLatencyLoc() <em>Apply Latency Loc</em>}' attribute.
	 * @see #getApplyLatencyLoc()
	 */
	protected static final int APPLY_LATENCY_LOC_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getApplyLatencyLoc() <em>Apply Latency Loc</em>}' attribute.
	 * @see #getApplyLatencyLoc()
	 */
	protected int applyLatencyLoc = APPLY_LATENCY_LOC_EDEFAULT;

	/**
	 * The default value of the '{@link #getApplyCacheLoc() <em>Apply Cache Loc</em>}' attribute.
	 * @see #getApplyCacheLoc()
	 */
	protected static final int APPLY_CACHE_LOC_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getApplyCacheLoc() <em>Apply Cache Loc</em>}' attribute.
	 * @see #getApplyCacheLoc()
	 */
	protected int applyCacheLoc = APPLY_CACHE_LOC_EDEFAULT;

	/**
	 * The default value of the '{@link #getBytesInLoc() <em>Bytes In Loc</em>}' attribute.
	 * @see #getBytesInLoc()
	 */
	protected static final int BYTES_IN_LOC_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getBytesInLoc() <em>Bytes In Loc</em>}' attribute.
	 * @see #getBytesInLoc()
	 */
	protected int bytesInLoc = BYTES_IN_LOC_EDEFAULT;

	/**
	 * The default value of the '{@link #getRowsInLoc() <em>Rows In Loc</em>}' attribute.
	 * @see #getRowsInLoc()
	 */
	protected static final int ROWS_IN_LOC_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getRowsInLoc() <em>Rows In Loc</em>}' attribute.
	 * @see #getRowsInLoc()
	 */
	protected int rowsInLoc = ROWS_IN_LOC_EDEFAULT;

	/**
	 * The default value of the '{@link #getCommitsInLoc() <em>Commits In Loc</em>}' attribute.
	 * @see #getCommitsInLoc()
	 */
	protected static final int COMMITS_IN_LOC_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getCommitsInLoc() <em>Commits In Loc</em>}' attribute.
	 * @see #getCommitsInLoc()
	 */
	protected int commitsInLoc = COMMITS_IN_LOC_EDEFAULT;

	/**
	 * The default value of the '{@link #getInsertsInLoc() <em>Inserts In Loc</em>}' attribute.
	 * @see #getInsertsInLoc()
	 */
	protected static final int INSERTS_IN_LOC_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getInsertsInLoc() <em>Inserts In Loc</em>}' attribute.
	 * @see #getInsertsInLoc()
	 */
	protected int insertsInLoc = INSERTS_IN_LOC_EDEFAULT;

	/**
	 * The default value of the '{@link #getUpdatesInLoc() <em>Updates In Loc</em>}' attribute.
	 * @see #getUpdatesInLoc()
	 */
	protected static final int UPDATES_IN_LOC_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getUpdatesInLoc() <em>Updates In Loc</em>}' attribute.
	 * @see #getUpdatesInLoc()
	 */
	protected int updatesInLoc = UPDATES_IN_LOC_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeletesInLoc() <em>Deletes In Loc</em>}' attribute.
	 * @see #getDeletesInLoc()
	 */
	protected static final int DELETES_IN_LOC_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDeletesInLoc() <em>Deletes In Loc</em>}' attribute.
	 * @see #getDeletesInLoc()
	 */
	protected int deletesInLoc = DELETES_IN_LOC_EDEFAULT;

	/**
	 * The default value of the '{@link #getBytesOutLoc() <em>Bytes Out Loc</em>}' attribute.
	 * @see #getBytesOutLoc()
	 */
	protected static final int BYTES_OUT_LOC_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getBytesOutLoc() <em>Bytes Out Loc</em>}' attribute.
	 * @see #getBytesOutLoc()
	 */
	protected int bytesOutLoc = BYTES_OUT_LOC_EDEFAULT;

	/**
	 * The default value of the '{@link #getRowsOutLoc() <em>Rows Out Loc</em>}' attribute.
	 * @see #getRowsOutLoc()
	 */
	protected static final int ROWS_OUT_LOC_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getRowsOutLoc() <em>Rows Out Loc</em>}' attribute.
	 * @see #getRowsOutLoc()
	 */
	protected int rowsOutLoc = ROWS_OUT_LOC_EDEFAULT;

	/**
	 * The default value of the '{@link #getCommitsOutLoc() <em>Commits Out Loc</em>}' attribute.
	 * @see #getCommitsOutLoc()
	 */
	protected static final int COMMITS_OUT_LOC_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getCommitsOutLoc() <em>Commits Out Loc</em>}' attribute.
	 * @see #getCommitsOutLoc()
	 */
	protected int commitsOutLoc = COMMITS_OUT_LOC_EDEFAULT;

	/**
	 * The default value of the '{@link #getInsertsOutLoc() <em>Inserts Out Loc</em>}' attribute.
	 * @see #getInsertsOutLoc()
	 */
	protected static final int INSERTS_OUT_LOC_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getInsertsOutLoc() <em>Inserts Out Loc</em>}' attribute.
	 * @see #getInsertsOutLoc()
	 */
	protected int insertsOutLoc = INSERTS_OUT_LOC_EDEFAULT;

	/**
	 * The default value of the '{@link #getUpdatesOutLoc() <em>Updates Out Loc</em>}' attribute.
	 * @see #getUpdatesOutLoc()
	 */
	protected static final int UPDATES_OUT_LOC_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getUpdatesOutLoc() <em>Updates Out Loc</em>}' attribute.
	 * @see #getUpdatesOutLoc()
	 */
	protected int updatesOutLoc = UPDATES_OUT_LOC_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeletesOuLoc() <em>Deletes Ou Loc</em>}' attribute.
	 * @see #getDeletesOuLoc()
	 */
	protected static final int DELETES_OU_LOC_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDeletesOuLoc() <em>Deletes Ou Loc</em>}' attribute.
	 * @see #getDeletesOuLoc()
	 */
	protected int deletesOuLoc = DELETES_OU_LOC_EDEFAULT;

	/**
	 * The default value of the '{@link #getCacheBlockThrshldLoc() <em>Cache Block Thrshld Loc</em>}' attribute.
	 * @see #getCacheBlockThrshldLoc()
	 */
	protected static final int CACHE_BLOCK_THRSHLD_LOC_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getCacheBlockThrshldLoc() <em>Cache Block Thrshld Loc</em>}' attribute.
	 * @see #getCacheBlockThrshldLoc()
	 */
	protected int cacheBlockThrshldLoc = CACHE_BLOCK_THRSHLD_LOC_EDEFAULT;

	/**
	 * The default value of the '{@link #getCacheResumeThrshldLoc() <em>Cache Resume Thrshld Loc</em>}' attribute.
	 * @see #getCacheResumeThrshldLoc()
	 */
	protected static final int CACHE_RESUME_THRSHLD_LOC_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getCacheResumeThrshldLoc() <em>Cache Resume Thrshld Loc</em>}' attribute.
	 * @see #getCacheResumeThrshldLoc()
	 */
	protected int cacheResumeThrshldLoc = CACHE_RESUME_THRSHLD_LOC_EDEFAULT;

	/**
	 * The default value of the '{@link #getLastAppliedLoc() <em>Last Applied Loc</em>}' attribute.
	 * @see #getLastAppliedLoc()
	 */
	protected static final int LAST_APPLIED_LOC_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getLastAppliedLoc() <em>Last Applied Loc</em>}' attribute.
	 * @see #getLastAppliedLoc()
	 */
	protected int lastAppliedLoc = LAST_APPLIED_LOC_EDEFAULT;

	/**
	 * The default value of the '{@link #getFlowControlStateLoc() <em>Flow Control State Loc</em>}' attribute.
	 * @see #getFlowControlStateLoc()
	 */
	protected static final int FLOW_CONTROL_STATE_LOC_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getFlowControlStateLoc() <em>Flow Control State Loc</em>}' attribute.
	 * @see #getFlowControlStateLoc()
	 */
	protected int flowControlStateLoc = FLOW_CONTROL_STATE_LOC_EDEFAULT;

	/**
	 * The default value of the '{@link #getPacingBlocksSentLoc() <em>Pacing Blocks Sent Loc</em>}' attribute.
	 * @see #getPacingBlocksSentLoc()
	 */
	protected static final int PACING_BLOCKS_SENT_LOC_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getPacingBlocksSentLoc() <em>Pacing Blocks Sent Loc</em>}' attribute.
	 * @see #getPacingBlocksSentLoc()
	 */
	protected int pacingBlocksSentLoc = PACING_BLOCKS_SENT_LOC_EDEFAULT;

	/**
	 * The default value of the '{@link #getPacingResumesSentLoc() <em>Pacing Resumes Sent Loc</em>}' attribute.
	 * @see #getPacingResumesSentLoc()
	 */
	protected static final int PACING_RESUMES_SENT_LOC_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getPacingResumesSentLoc() <em>Pacing Resumes Sent Loc</em>}' attribute.
	 * @see #getPacingResumesSentLoc()
	 */
	protected int pacingResumesSentLoc = PACING_RESUMES_SENT_LOC_EDEFAULT;

	/**
	 * The constructor is protected, so code outside this package and its subclasses cannot create
	 * instances directly. Every attribute starts at its default of 0.
	 */
	protected TSubMetricLocationsImpl() {
		super();
	}

	/**
	 * Returns the static meta-object for this class. EMF uses it for reflective feature lookup and
	 * for resolving the feature IDs used below.
	 */
	@Override
	protected EClass eStaticClass() {
		return CACServerPackage.Literals.TSUB_METRIC_LOCATIONS;
	}

	/**
	 * Returns the stored value as is. No computation or range check is applied to any location
	 * attribute in this class.
	 */
	public int getEnd2endLatencyLoc() {
		return end2endLatencyLoc;
	}

	/**
	 * Every setter here follows the same pattern. The old value is captured before the field is
	 * overwritten, so the notification can carry both the old and the new value. A notification is
	 * built only when eNotificationRequired() is true, which keeps sets cheap when nothing is
	 * listening. A notification is sent even when the new value equals the old one. The number
	 * passed to ENotificationImpl is the feature ID that eGet, eSet, eUnset and eIsSet use for the
	 * same attribute. Changing it in one place but not the others would make listeners see a
	 * change to the wrong feature.
	 */
	public void setEnd2endLatencyLoc(int newEnd2endLatencyLoc) {
		int oldEnd2endLatencyLoc = end2endLatencyLoc;
		end2endLatencyLoc = newEnd2endLatencyLoc;
		if (eNotificationRequired()) {
			// Feature ID 3 is the first attribute of this class. IDs below 3 belong to features
			// handled by the superclass.
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldEnd2endLatencyLoc, end2endLatencyLoc));
		}
	}

	public int getLrsToNetLatencyLoc() {
		return lrsToNetLatencyLoc;
	}

	/**
	 * The same set-and-notify pattern as above, with feature ID 4.
	 */
	public void setLrsToNetLatencyLoc(int newLrsToNetLatencyLoc) {
		int oldLrsToNetLatencyLoc = lrsToNetLatencyLoc;
		lrsToNetLatencyLoc = newLrsToNetLatencyLoc;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldLrsToNetLatencyLoc, lrsToNetLatencyLoc));
		}
	}

	public int getCaptureLatencyLoc() {
		return captureLatencyLoc;
	}

	public void setCaptureLatencyLoc(int newCaptureLatencyLoc) {
		int oldCaptureLatencyLoc = captureLatencyLoc;
		captureLatencyLoc = newCaptureLatencyLoc;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldCaptureLatencyLoc, captureLatencyLoc));
		}
	}

	public int getNetworkLatencyLoc() {
		return networkLatencyLoc;
	}

	public void setNetworkLatencyLoc(int newNetworkLatencyLoc) {
		int oldNetworkLatencyLoc = networkLatencyLoc;
		networkLatencyLoc = newNetworkLatencyLoc;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldNetworkLatencyLoc, networkLatencyLoc));
		}
	}

	public int getApplyLatencyLoc() {
		return applyLatencyLoc;
	}

	public void setApplyLatencyLoc(int newApplyLatencyLoc) {
		int oldApplyLatencyLoc = applyLatencyLoc;
		applyLatencyLoc = newApplyLatencyLoc;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldApplyLatencyLoc, applyLatencyLoc));
		}
	}

	public int getApplyCacheLoc() {
		return applyCacheLoc;
	}

	public void setApplyCacheLoc(int newApplyCacheLoc) {
		int oldApplyCacheLoc = applyCacheLoc;
		applyCacheLoc = newApplyCacheLoc;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldApplyCacheLoc, applyCacheLoc));
		}
	}

	public int getBytesInLoc() {
		return bytesInLoc;
	}

	/**
	 * Feature ID 9 starts the "In" group of counters, which runs through ID 14. The "Out" group
	 * follows at IDs 15 to 20.
	 */
	public void setBytesInLoc(int newBytesInLoc) {
		int oldBytesInLoc = bytesInLoc;
		bytesInLoc = newBytesInLoc;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldBytesInLoc, bytesInLoc));
		}
	}

	public int getRowsInLoc() {
		return rowsInLoc;
	}

	public void setRowsInLoc(int newRowsInLoc) {
		int oldRowsInLoc = rowsInLoc;
		rowsInLoc = newRowsInLoc;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldRowsInLoc, rowsInLoc));
		}
	}

	public int getCommitsInLoc() {
		return commitsInLoc;
	}

	public void setCommitsInLoc(int newCommitsInLoc) {
		int oldCommitsInLoc = commitsInLoc;
		commitsInLoc = newCommitsInLoc;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldCommitsInLoc, commitsInLoc));
		}
	}

	public int getInsertsInLoc() {
		return insertsInLoc;
	}

	public void setInsertsInLoc(int newInsertsInLoc) {
		int oldInsertsInLoc = insertsInLoc;
		insertsInLoc = newInsertsInLoc;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldInsertsInLoc, insertsInLoc));
		}
	}

	public int getUpdatesInLoc() {
		return updatesInLoc;
	}

	public void setUpdatesInLoc(int newUpdatesInLoc) {
		int oldUpdatesInLoc = updatesInLoc;
		updatesInLoc = newUpdatesInLoc;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldUpdatesInLoc, updatesInLoc));
		}
	}

	public int getDeletesInLoc() {
		return deletesInLoc;
	}

	public void setDeletesInLoc(int newDeletesInLoc) {
		int oldDeletesInLoc = deletesInLoc;
		deletesInLoc = newDeletesInLoc;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldDeletesInLoc, deletesInLoc));
		}
	}

	public int getBytesOutLoc() {
		return bytesOutLoc;
	}

	/**
	 * Feature ID 15 starts the "Out" group, which mirrors the "In" group in the same order.
	 */
	public void setBytesOutLoc(int newBytesOutLoc) {
		int oldBytesOutLoc = bytesOutLoc;
		bytesOutLoc = newBytesOutLoc;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldBytesOutLoc, bytesOutLoc));
		}
	}

	public int getRowsOutLoc() {
		return rowsOutLoc;
	}

	public void setRowsOutLoc(int newRowsOutLoc) {
		int oldRowsOutLoc = rowsOutLoc;
		rowsOutLoc = newRowsOutLoc;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldRowsOutLoc, rowsOutLoc));
		}
	}

	public int getCommitsOutLoc() {
		return commitsOutLoc;
	}

	public void setCommitsOutLoc(int newCommitsOutLoc) {
		int oldCommitsOutLoc = commitsOutLoc;
		commitsOutLoc = newCommitsOutLoc;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldCommitsOutLoc, commitsOutLoc));
		}
	}

	public int getInsertsOutLoc() {
		return insertsOutLoc;
	}

	public void setInsertsOutLoc(int newInsertsOutLoc) {
		int oldInsertsOutLoc = insertsOutLoc;
		insertsOutLoc = newInsertsOutLoc;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldInsertsOutLoc, insertsOutLoc));
		}
	}

	public int getUpdatesOutLoc() {
		return updatesOutLoc;
	}

	public void setUpdatesOutLoc(int newUpdatesOutLoc) {
		int oldUpdatesOutLoc = updatesOutLoc;
		updatesOutLoc = newUpdatesOutLoc;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldUpdatesOutLoc, updatesOutLoc));
		}
	}

	public int getDeletesOuLoc() {
		return deletesOuLoc;
	}

	public void setDeletesOuLoc(int newDeletesOuLoc) {
		int oldDeletesOuLoc = deletesOuLoc;
		deletesOuLoc = newDeletesOuLoc;
		if (eNotificationRequired()) {
			// Feature ID 20 is the deletesOuLoc attribute. The name is kept as it appears in the
			// model.
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldDeletesOuLoc, deletesOuLoc));
		}
	}

	public int getCacheBlockThrshldLoc() {
		return cacheBlockThrshldLoc;
	}

	/**
	 * Feature IDs 21 and 22 hold the block and resume threshold locations. They are stored
	 * independently, and nothing here relates one value to the other.
	 */
	public void setCacheBlockThrshldLoc(int newCacheBlockThrshldLoc) {
		int oldCacheBlockThrshldLoc = cacheBlockThrshldLoc;
		cacheBlockThrshldLoc = newCacheBlockThrshldLoc;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldCacheBlockThrshldLoc, cacheBlockThrshldLoc));
		}
	}

	public int getCacheResumeThrshldLoc() {
		return cacheResumeThrshldLoc;
	}

	public void setCacheResumeThrshldLoc(int newCacheResumeThrshldLoc) {
		int oldCacheResumeThrshldLoc = cacheResumeThrshldLoc;
		cacheResumeThrshldLoc = newCacheResumeThrshldLoc;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldCacheResumeThrshldLoc, cacheResumeThrshldLoc));
		}
	}

	public int getLastAppliedLoc() {
		return lastAppliedLoc;
	}

	public void setLastAppliedLoc(int newLastAppliedLoc) {
		int oldLastAppliedLoc = lastAppliedLoc;
		lastAppliedLoc = newLastAppliedLoc;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldLastAppliedLoc, lastAppliedLoc));
		}
	}

	public int getFlowControlStateLoc() {
		return flowControlStateLoc;
	}

	/**
	 * Feature ID 24. This setter accepts any int; no check restricts the value to a known set of
	 * states.
	 */
	public void setFlowControlStateLoc(int newFlowControlStateLoc) {
		int oldFlowControlStateLoc = flowControlStateLoc;
		flowControlStateLoc = newFlowControlStateLoc;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldFlowControlStateLoc, flowControlStateLoc));
		}
	}

	public int getPacingBlocksSentLoc() {
		return pacingBlocksSentLoc;
	}

	public void setPacingBlocksSentLoc(int newPacingBlocksSentLoc) {
		int oldPacingBlocksSentLoc = pacingBlocksSentLoc;
		pacingBlocksSentLoc = newPacingBlocksSentLoc;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldPacingBlocksSentLoc, pacingBlocksSentLoc));
		}
	}

	public int getPacingResumesSentLoc() {
		return pacingResumesSentLoc;
	}

	public void setPacingResumesSentLoc(int newPacingResumesSentLoc) {
		int oldPacingResumesSentLoc = pacingResumesSentLoc;
		pacingResumesSentLoc = newPacingResumesSentLoc;
		if (eNotificationRequired()) {
			// Feature ID 26 is the last attribute of this class. A new attribute would need the
			// next ID here and in all four reflective switches.
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldPacingResumesSentLoc, pacingResumesSentLoc));
		}
	}

	/**
	 * Reflective getter used by generic EMF code such as editors, serializers and EcoreUtil. The
	 * case numbers must stay equal to the feature IDs in CACServerPackage for this class. A
	 * mismatch would silently return or overwrite the wrong metric. Each int is boxed into a new
	 * Integer. The resolve and coreType flags only matter for the inherited features passed to the
	 * superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Feature IDs 3 to 26 follow the attribute declaration order.
		switch (featureID) {
			case 3:
				// Each case must call the getter whose setter notifies with the same ID. That
				// keeps reflective and direct access consistent.
				return new Integer(getEnd2endLatencyLoc());
			case 4:
				return new Integer(getLrsToNetLatencyLoc());
			case 5:
				return new Integer(getCaptureLatencyLoc());
			case 6:
				return new Integer(getNetworkLatencyLoc());
			case 7:
				return new Integer(getApplyLatencyLoc());
			case 8:
				return new Integer(getApplyCacheLoc());
			case 9:
				return new Integer(getBytesInLoc());
			case 10:
				return new Integer(getRowsInLoc());
			case 11:
				return new Integer(getCommitsInLoc());
			case 12:
				return new Integer(getInsertsInLoc());
			case 13:
				return new Integer(getUpdatesInLoc());
			case 14:
				return new Integer(getDeletesInLoc());
			case 15:
				return new Integer(getBytesOutLoc());
			case 16:
				return new Integer(getRowsOutLoc());
			case 17:
				return new Integer(getCommitsOutLoc());
			case 18:
				return new Integer(getInsertsOutLoc());
			case 19:
				return new Integer(getUpdatesOutLoc());
			case 20:
				return new Integer(getDeletesOuLoc());
			case 21:
				return new Integer(getCacheBlockThrshldLoc());
			case 22:
				return new Integer(getCacheResumeThrshldLoc());
			case 23:
				return new Integer(getLastAppliedLoc());
			case 24:
				return new Integer(getFlowControlStateLoc());
			case 25:
				return new Integer(getPacingBlocksSentLoc());
			case 26:
				return new Integer(getPacingResumesSentLoc());
		}
		// Any ID not matched above belongs to an inherited feature or is invalid; the superclass
		// decides which.
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective setter keyed by the same feature IDs as eGet. Each value is cast to Integer and
	 * auto-unboxed into the int setter. A null value therefore throws NullPointerException, and
	 * any other type throws ClassCastException. Neither changes the field nor sends a
	 * notification. IDs outside 3 to 26 go to the superclass, which handles the inherited
	 * features.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				// A null or non-Integer value fails here, before the setter runs.
				setEnd2endLatencyLoc((Integer) newValue);
				return;
			case 4:
				setLrsToNetLatencyLoc((Integer) newValue);
				return;
			case 5:
				setCaptureLatencyLoc((Integer) newValue);
				return;
			case 6:
				setNetworkLatencyLoc((Integer) newValue);
				return;
			case 7:
				setApplyLatencyLoc((Integer) newValue);
				return;
			case 8:
				setApplyCacheLoc((Integer) newValue);
				return;
			case 9:
				setBytesInLoc((Integer) newValue);
				return;
			case 10:
				setRowsInLoc((Integer) newValue);
				return;
			case 11:
				setCommitsInLoc((Integer) newValue);
				return;
			case 12:
				setInsertsInLoc((Integer) newValue);
				return;
			case 13:
				setUpdatesInLoc((Integer) newValue);
				return;
			case 14:
				setDeletesInLoc((Integer) newValue);
				return;
			case 15:
				setBytesOutLoc((Integer) newValue);
				return;
			case 16:
				setRowsOutLoc((Integer) newValue);
				return;
			case 17:
				setCommitsOutLoc((Integer) newValue);
				return;
			case 18:
				setInsertsOutLoc((Integer) newValue);
				return;
			case 19:
				setUpdatesOutLoc((Integer) newValue);
				return;
			case 20:
				setDeletesOuLoc((Integer) newValue);
				return;
			case 21:
				setCacheBlockThrshldLoc((Integer) newValue);
				return;
			case 22:
				setCacheResumeThrshldLoc((Integer) newValue);
				return;
			case 23:
				setLastAppliedLoc((Integer) newValue);
				return;
			case 24:
				setFlowControlStateLoc((Integer) newValue);
				return;
			case 25:
				setPacingBlocksSentLoc((Integer) newValue);
				return;
			case 26:
				setPacingResumesSentLoc((Integer) newValue);
				return;
		}
		// Only unmatched IDs reach this line, because every case above returns after setting its
		// value.
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores an attribute to its default of 0 through the normal setter. Listeners therefore
	 * receive an ordinary SET notification rather than an UNSET one. Afterwards eIsSet reports
	 * false for that feature.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				// Uses the declared default constant rather than a literal 0. If a default changes
				// in the model, eUnset, eIsSet and field initialisation stay in agreement.
				setEnd2endLatencyLoc(END2END_LATENCY_LOC_EDEFAULT);
				return;
			case 4:
				setLrsToNetLatencyLoc(LRS_TO_NET_LATENCY_LOC_EDEFAULT);
				return;
			case 5:
				setCaptureLatencyLoc(CAPTURE_LATENCY_LOC_EDEFAULT);
				return;
			case 6:
				setNetworkLatencyLoc(NETWORK_LATENCY_LOC_EDEFAULT);
				return;
			case 7:
				setApplyLatencyLoc(APPLY_LATENCY_LOC_EDEFAULT);
				return;
			case 8:
				setApplyCacheLoc(APPLY_CACHE_LOC_EDEFAULT);
				return;
			case 9:
				setBytesInLoc(BYTES_IN_LOC_EDEFAULT);
				return;
			case 10:
				setRowsInLoc(ROWS_IN_LOC_EDEFAULT);
				return;
			case 11:
				setCommitsInLoc(COMMITS_IN_LOC_EDEFAULT);
				return;
			case 12:
				setInsertsInLoc(INSERTS_IN_LOC_EDEFAULT);
				return;
			case 13:
				setUpdatesInLoc(UPDATES_IN_LOC_EDEFAULT);
				return;
			case 14:
				setDeletesInLoc(DELETES_IN_LOC_EDEFAULT);
				return;
			case 15:
				setBytesOutLoc(BYTES_OUT_LOC_EDEFAULT);
				return;
			case 16:
				setRowsOutLoc(ROWS_OUT_LOC_EDEFAULT);
				return;
			case 17:
				setCommitsOutLoc(COMMITS_OUT_LOC_EDEFAULT);
				return;
			case 18:
				setInsertsOutLoc(INSERTS_OUT_LOC_EDEFAULT);
				return;
			case 19:
				setUpdatesOutLoc(UPDATES_OUT_LOC_EDEFAULT);
				return;
			case 20:
				setDeletesOuLoc(DELETES_OU_LOC_EDEFAULT);
				return;
			case 21:
				setCacheBlockThrshldLoc(CACHE_BLOCK_THRSHLD_LOC_EDEFAULT);
				return;
			case 22:
				setCacheResumeThrshldLoc(CACHE_RESUME_THRSHLD_LOC_EDEFAULT);
				return;
			case 23:
				setLastAppliedLoc(LAST_APPLIED_LOC_EDEFAULT);
				return;
			case 24:
				setFlowControlStateLoc(FLOW_CONTROL_STATE_LOC_EDEFAULT);
				return;
			case 25:
				setPacingBlocksSentLoc(PACING_BLOCKS_SENT_LOC_EDEFAULT);
				return;
			case 26:
				setPacingResumesSentLoc(PACING_RESUMES_SENT_LOC_EDEFAULT);
				return;
		}
		// Only unmatched IDs reach this line. The superclass unsets inherited features.
		super.eUnset(featureID);
	}

	/**
	 * Reports whether each attribute differs from its default of 0. An attribute explicitly set to
	 * 0 therefore counts as unset, exactly as after eUnset. Serializers and copiers that consult
	 * eIsSet will skip such zero values. Unknown IDs fall through to the superclass.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				// This comparison must use the same constant that eUnset writes. Otherwise an
				// unset attribute would still report as set.
				return end2endLatencyLoc != END2END_LATENCY_LOC_EDEFAULT;
			case 4:
				return lrsToNetLatencyLoc != LRS_TO_NET_LATENCY_LOC_EDEFAULT;
			case 5:
				return captureLatencyLoc != CAPTURE_LATENCY_LOC_EDEFAULT;
			case 6:
				return networkLatencyLoc != NETWORK_LATENCY_LOC_EDEFAULT;
			case 7:
				return applyLatencyLoc != APPLY_LATENCY_LOC_EDEFAULT;
			case 8:
				return applyCacheLoc != APPLY_CACHE_LOC_EDEFAULT;
			case 9:
				return bytesInLoc != BYTES_IN_LOC_EDEFAULT;
			case 10:
				return rowsInLoc != ROWS_IN_LOC_EDEFAULT;
			case 11:
				return commitsInLoc != COMMITS_IN_LOC_EDEFAULT;
			case 12:
				return insertsInLoc != INSERTS_IN_LOC_EDEFAULT;
			case 13:
				return updatesInLoc != UPDATES_IN_LOC_EDEFAULT;
			case 14:
				return deletesInLoc != DELETES_IN_LOC_EDEFAULT;
			case 15:
				return bytesOutLoc != BYTES_OUT_LOC_EDEFAULT;
			case 16:
				return rowsOutLoc != ROWS_OUT_LOC_EDEFAULT;
			case 17:
				return commitsOutLoc != COMMITS_OUT_LOC_EDEFAULT;
			case 18:
				return insertsOutLoc != INSERTS_OUT_LOC_EDEFAULT;
			case 19:
				return updatesOutLoc != UPDATES_OUT_LOC_EDEFAULT;
			case 20:
				return deletesOuLoc != DELETES_OU_LOC_EDEFAULT;
			case 21:
				return cacheBlockThrshldLoc != CACHE_BLOCK_THRSHLD_LOC_EDEFAULT;
			case 22:
				return cacheResumeThrshldLoc != CACHE_RESUME_THRSHLD_LOC_EDEFAULT;
			case 23:
				return lastAppliedLoc != LAST_APPLIED_LOC_EDEFAULT;
			case 24:
				return flowControlStateLoc != FLOW_CONTROL_STATE_LOC_EDEFAULT;
			case 25:
				return pacingBlocksSentLoc != PACING_BLOCKS_SENT_LOC_EDEFAULT;
			case 26:
				return pacingResumesSentLoc != PACING_RESUMES_SENT_LOC_EDEFAULT;
		}
		// Only unmatched IDs reach this line. The superclass reports inherited features.
		return super.eIsSet(featureID);
	}

	/**
	 * Lists every location attribute after the superclass text, in declaration order. Example: "
	 * (end2endLatencyLoc: 0, lrsToNetLatencyLoc: 0, ...)".
	 */
	@Override
	public String toString() {
		// A proxy has not been resolved, so its attribute fields hold only defaults. Only the
		// superclass text, which identifies the proxy, is returned.
		if (eIsProxy()) return super.toString();

		// The output starts from the superclass text, so the parenthesised attribute list is
		// appended after it.
		StringBuffer result = new StringBuffer(super.toString());
		// The field names here are written literally. Renaming a field does not update this text.
		result.append(" (end2endLatencyLoc: ");
		result.append(end2endLatencyLoc);
		result.append(", lrsToNetLatencyLoc: ");
		result.append(lrsToNetLatencyLoc);
		result.append(", captureLatencyLoc: ");
		result.append(captureLatencyLoc);
		result.append(", networkLatencyLoc: ");
		result.append(networkLatencyLoc);
		result.append(", applyLatencyLoc: ");
		result.append(applyLatencyLoc);
		result.append(", applyCacheLoc: ");
		result.append(applyCacheLoc);
		result.append(", bytesInLoc: ");
		result.append(bytesInLoc);
		result.append(", rowsInLoc: ");
		result.append(rowsInLoc);
		result.append(", commitsInLoc: ");
		result.append(commitsInLoc);
		result.append(", insertsInLoc: ");
		result.append(insertsInLoc);
		result.append(", updatesInLoc: ");
		result.append(updatesInLoc);
		result.append(", deletesInLoc: ");
		result.append(deletesInLoc);
		result.append(", bytesOutLoc: ");
		result.append(bytesOutLoc);
		result.append(", rowsOutLoc: ");
		result.append(rowsOutLoc);
		result.append(", commitsOutLoc: ");
		result.append(commitsOutLoc);
		result.append(", insertsOutLoc: ");
		result.append(insertsOutLoc);
		result.append(", updatesOutLoc: ");
		result.append(updatesOutLoc);
		result.append(", deletesOuLoc: ");
		result.append(deletesOuLoc);
		result.append(", cacheBlockThrshldLoc: ");
		result.append(cacheBlockThrshldLoc);
		result.append(", cacheResumeThrshldLoc: ");
		result.append(cacheResumeThrshldLoc);
		result.append(", lastAppliedLoc: ");
		result.append(lastAppliedLoc);
		result.append(", flowControlStateLoc: ");
		result.append(flowControlStateLoc);
		result.append(", pacingBlocksSentLoc: ");
		result.append(pacingBlocksSentLoc);
		result.append(", pacingResumesSentLoc: ");
		result.append(pacingResumesSentLoc);
		// The closing parenthesis matches the " (" appended before the first attribute.
		result.append(')');
		return result.toString();
	}

} //TSubMetricLocationsImpl
