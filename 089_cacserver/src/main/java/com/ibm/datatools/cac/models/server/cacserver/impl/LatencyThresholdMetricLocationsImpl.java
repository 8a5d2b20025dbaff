package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetricLocations;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Latency Threshold Metric Locations</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.LatencyThresholdMetricLocationsImpl#getSetNameLoc <em>Set Name Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.LatencyThresholdMetricLocationsImpl#getSetStateLoc <em>Set State Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.LatencyThresholdMetricLocationsImpl#getMaxLatencyLoc <em>Max Latency Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.LatencyThresholdMetricLocationsImpl#getCriticalLatencyLoc <em>Critical Latency Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.LatencyThresholdMetricLocationsImpl#getConstrndLatencyLoc <em>Constrnd Latency Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.LatencyThresholdMetricLocationsImpl#getResetLatencyLoc <em>Reset Latency Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.LatencyThresholdMetricLocationsImpl#getDiscreteLatencyLoc <em>Discrete Latency Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.LatencyThresholdMetricLocationsImpl#getMeanTimeLoc <em>Mean Time Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.LatencyThresholdMetricLocationsImpl#getHeartBeatTimeLoc <em>Heart Beat Time Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.LatencyThresholdMetricLocationsImpl#getMaxEventCountLoc <em>Max Event Count Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.LatencyThresholdMetricLocationsImpl#getCriticalEventCountLoc <em>Critical Event Count Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.LatencyThresholdMetricLocationsImpl#getConstrndEventCountLoc <em>Constrnd Event Count Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.LatencyThresholdMetricLocationsImpl#getResetEventCountLoc <em>Reset Event Count Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.LatencyThresholdMetricLocationsImpl#getDiscreteEventCountLoc <em>Discrete Event Count Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.LatencyThresholdMetricLocationsImpl#getMaxLatencyLastSetLoc <em>Max Latency Last Set Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.LatencyThresholdMetricLocationsImpl#getCriticalLatencyLastSetLoc <em>Critical Latency Last Set Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.LatencyThresholdMetricLocationsImpl#getConstrndLatencyLastSetLoc <em>Constrnd Latency Last Set Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.LatencyThresholdMetricLocationsImpl#getResetLatencyLastSetLoc <em>Reset Latency Last Set Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.LatencyThresholdMetricLocationsImpl#getDiscreteLatencyLastSetLoc <em>Discrete Latency Last Set Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.LatencyThresholdMetricLocationsImpl#getMaxLatencyTimeLoc <em>Max Latency Time Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.LatencyThresholdMetricLocationsImpl#getCriticalLatencyTimeLoc <em>Critical Latency Time Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.LatencyThresholdMetricLocationsImpl#getConstrndLatencyTimeLoc <em>Constrnd Latency Time Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.LatencyThresholdMetricLocationsImpl#getResetLatencyTimeLoc <em>Reset Latency Time Loc</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.server.cacserver.impl.LatencyThresholdMetricLocationsImpl#getDiscreteLatencyTimeLoc <em>Discrete Latency Time Loc</em>}</li>
 * </ul>
 */
public class LatencyThresholdMetricLocationsImpl extends CACObjectImpl implements LatencyThresholdMetricLocations {
	/**
     * The default value of the '{@link #getSetNameLoc() <em>Set Name Loc</em>}' attribute.
     * @see #getSetNameLoc()
     */
	protected static final int SET_NAME_LOC_EDEFAULT = 0;

	/**
     * The cached value of the '{@link #getSetNameLoc() <em>Set Name Loc</em>}' attribute.
     * @see #getSetNameLoc()
     */
	protected int setNameLoc = SET_NAME_LOC_EDEFAULT;

	/**
     * The default value of the '{@link #getSetStateLoc() <em>Set State Loc</em>}' attribute.
     * @see #getSetStateLoc()
     */
	protected static final int SET_STATE_LOC_EDEFAULT = 0;

	/**
     * The cached value of the '{@link #getSetStateLoc() <em>Set State Loc</em>}' attribute.
     * @see #getSetStateLoc()
     */
	protected int setStateLoc = SET_STATE_LOC_EDEFAULT;

	/**
     * The default value of the '{@link #getMaxLatencyLoc() <em>Max Latency Loc</em>}' attribute.
     * @see #getMaxLatencyLoc()
     */
	protected static final int MAX_LATENCY_LOC_EDEFAULT = 0;

	/**
     * The cached value of the '{@link #getMaxLatencyLoc() <em>Max Latency Loc</em>}' attribute.
     * @see #getMaxLatencyLoc()
     */
	protected int maxLatencyLoc = MAX_LATENCY_LOC_EDEFAULT;

	/**
     * The default value of the '{@link #getCriticalLatencyLoc() <em>Critical Latency Loc</em>}' attribute.
     * @see #getCriticalLatencyLoc()
     */
	protected static final int CRITICAL_LATENCY_LOC_EDEFAULT = 0;

	/**
     * The cached value of the '{@link #getCriticalLatencyLoc() <em>Critical Latency Loc</em>}' attribute.
     * @see #getCriticalLatencyLoc()
     */
	protected int criticalLatencyLoc = CRITICAL_LATENCY_LOC_EDEFAULT;

	/**
     * The default value of the '{@link #getConstrndLatencyLoc() <em>Constrnd Latency Loc</em>}' attribute.
     * @see #getConstrndLatencyLoc()
     */
	protected static final int CONSTRND_LATENCY_LOC_EDEFAULT = 0;

	/**
     * The cached value of the '{@link #getConstrndLatencyLoc() <em>Constrnd Latency Loc</em>}' attribute.
     * @see #getConstrndLatencyLoc()
     */
	protected int constrndLatencyLoc = CONSTRND_LATENCY_LOC_EDEFAULT;

	/**
     * The default value of the '{@link #getResetLatencyLoc() <em>Reset Latency Loc</em>}' attribute.
     * @see #getResetLatencyLoc()
     */
	protected static final int RESET_LATENCY_LOC_EDEFAULT = 0;

	/**
     * The cached value of the '{@link #getResetLatencyLoc() <em>Reset Latency Loc</em>}' attribute.
     * @see #getResetLatencyLoc()
     */
	protected int resetLatencyLoc = RESET_LATENCY_LOC_EDEFAULT;

	/**
     * The default value of the '{@link #getDiscreteLatencyLoc() <em>Discrete Latency Loc</em>}' attribute.
     * @see #getDiscreteLatencyLoc()
     */
	protected static final int DISCRETE_LATENCY_LOC_EDEFAULT = 0;

	/**
     * The cached value of the '{@link #getDiscreteLatencyLoc() <em>Discrete Latency Loc</em>}' attribute.
     * @see #getDiscreteLatencyLoc()
     */
	protected int discreteLatencyLoc = DISCRETE_LATENCY_LOC_EDEFAULT;

	/**
     * The default value of the '{@link #getMeanTimeLoc() <em>Mean Time Loc</em>}' attribute.
     * @see #getMeanTimeLoc()
     */
	protected static final int MEAN_TIME_LOC_EDEFAULT = 0;

	/**
     * The cached value of the '{@link #getMeanTimeLoc() <em>Mean Time Loc</em>}' attribute.
     * @see #getMeanTimeLoc()
     */
	protected int meanTimeLoc = MEAN_TIME_LOC_EDEFAULT;

	/**
     * The default value of the '{@link #getHeartBeatTimeLoc() <em>Heart Beat Time Loc</em>}' attribute.
     * @see #getHeartBeatTimeLoc()
     */
	protected static final int HEART_BEAT_TIME_LOC_EDEFAULT = 0;

	/**
     * The cached value of the '{@link #getHeartBeatTimeLoc() <em>Heart Beat Time Loc</em>}' attribute.
     * @see #getHeartBeatTimeLoc()
     */
	protected int heartBeatTimeLoc = HEART_BEAT_TIME_LOC_EDEFAULT;

	/**
     * The default value of the '{@link #getMaxEventCountLoc() <em>Max Event Count Loc</em>}' attribute.
     * @see #getMaxEventCountLoc()
     */
	protected static final int MAX_EVENT_COUNT_LOC_EDEFAULT = 0;

	/**
     * The cached value of the '{@link #getMaxEventCountLoc() <em>Max Event Count Loc</em>}' attribute.
     * @see #getMaxEventCountLoc()
     */
	protected int maxEventCountLoc = MAX_EVENT_COUNT_LOC_EDEFAULT;

	/**
     * The default value of the '{@link #getCriticalEventCountLoc() <em>Critical Event Count Loc</em>}' attribute.
     * @see #getCriticalEventCountLoc()
     */
	protected static final int CRITICAL_EVENT_COUNT_LOC_EDEFAULT = 0;

	/**
     * The cached value of the '{@link #getCriticalEventCountLoc() <em>Critical Event Count Loc</em>}' attribute.
     * @see #getCriticalEventCountLoc()
     */
	protected int criticalEventCountLoc = CRITICAL_EVENT_COUNT_LOC_EDEFAULT;

	/**
     * The default value of the '{@link #getConstrndEventCountLoc() <em>Constrnd Event Count Loc</em>}' attribute.
     * @see #getConstrndEventCountLoc()
     */
	protected static final int CONSTRND_EVENT_COUNT_LOC_EDEFAULT = 0;

	/**
     * The cached value of the '{@link #getConstrndEventCountLoc() <em>Constrnd Event Count Loc</em>}' attribute.
     * @see #getConstrndEventCountLoc()
     */
	protected int constrndEventCountLoc = CONSTRND_EVENT_COUNT_LOC_EDEFAULT;

	/**
     * The default value of the '{@link #getResetEventCountLoc() <em>Reset Event Count Loc</em>}' attribute.
     * @see #getResetEventCountLoc()
     */
	protected static final int RESET_EVENT_COUNT_LOC_EDEFAULT = 0;

	/**
     * The cached value of the '{@link #getResetEventCountLoc() <em>Reset Event Count Loc</em>}' attribute.
     * @see #getResetEventCountLoc()
     */
	protected int resetEventCountLoc = RESET_EVENT_COUNT_LOC_EDEFAULT;

	/**
     * The default value of the '{@link #getDiscreteEventCountLoc() <em>Discrete Event Count Loc</em>}' attribute.
     * @see #getDiscreteEventCountLoc()
     */
	protected static final int DISCRETE_EVENT_COUNT_LOC_EDEFAULT = 0;

	/**
     * The cached value of the '{@link #getDiscreteEventCountLoc() <em>Discrete Event Count Loc</em>}' attribute.
     * @see #getDiscreteEventCountLoc()
     */
	protected int discreteEventCountLoc = DISCRETE_EVENT_COUNT_LOC_EDEFAULT;

	/**
     * The default value of the '{@link #getMaxLatencyLastSetLoc() <em>Max Latency Last Set Loc</em>}' attribute.
     * @see #getMaxLatencyLastSetLoc()
     */
	protected static final int MAX_LATENCY_LAST_SET_LOC_EDEFAULT = 0;

	/**
     * The cached value of the '{@link #getMaxLatencyLastSetLoc() <em>Max Latency Last Set Loc</em>}' attribute.
     * @see #getMaxLatencyLastSetLoc()
     */
	protected int maxLatencyLastSetLoc = MAX_LATENCY_LAST_SET_LOC_EDEFAULT;

	/**
     * The default value of the '{@link #getCriticalLatencyLastSetLoc() <em>Critical Latency Last Set Loc</em>}' attribute.
     * @see #getCriticalLatencyLastSetLoc()
     */
	protected static final int CRITICAL_LATENCY_LAST_SET_LOC_EDEFAULT = 0;

	/**
     * The cached value of the '{@link #getCriticalLatencyLastSetLoc() <em>Critical Latency Last Set Loc</em>}' attribute.
     * @see #getCriticalLatencyLastSetLoc()
     */
	protected int criticalLatencyLastSetLoc = CRITICAL_LATENCY_LAST_SET_LOC_EDEFAULT;

	/**
     * The default value of the '{@link #getConstrndLatencyLastSetLoc() <em>Constrnd Latency Last Set Loc</em>}' attribute.
     * @see #getConstrndLatencyLastSetLoc()
     */
	protected static final int CONSTRND_LATENCY_LAST_SET_LOC_EDEFAULT = 0;

	/**
     * The cached value of the '{@link #getConstrndLatencyLastSetLoc() <em>Constrnd Latency Last Set Loc</em>}' attribute.
     * @see #getConstrndLatencyLastSetLoc()
     */
	protected int constrndLatencyLastSetLoc = CONSTRND_LATENCY_LAST_SET_LOC_EDEFAULT;

	/**
     * The default value of the '{@link #getResetLatencyLastSetLoc() <em>Reset Latency Last Set Loc</em>}' attribute.
     * @see #getResetLatencyLastSetLoc()
     */
	protected static final int RESET_LATENCY_LAST_SET_LOC_EDEFAULT = 0;

	/**
     * The cached value of the '{@link #getResetLatencyLastSetLoc() <em>Reset Latency Last Set Loc</em>}' attribute.
     * @see #getResetLatencyLastSetLoc()
     */
	protected int resetLatencyLastSetLoc = RESET_LATENCY_LAST_SET_LOC_EDEFAULT;

	/**
     * The default value of the '{@link #getDiscreteLatencyLastSetLoc() <em>Discrete Latency Last Set Loc</em>}' attribute.
     * @see #getDiscreteLatencyLastSetLoc()
     */
	protected static final int DISCRETE_LATENCY_LAST_SET_LOC_EDEFAULT = 0;

	/**
     * The cached value of the '{@link #getDiscreteLatencyLastSetLoc() <em>Discrete Latency Last Set Loc</em>}' attribute.
     * @see #getDiscreteLatencyLastSetLoc()
     */
	protected int discreteLatencyLastSetLoc = DISCRETE_LATENCY_LAST_SET_LOC_EDEFAULT;

	/**
     * The default value of the '{@link #getMaxLatencyTimeLoc() <em>Max Latency Time Loc</em>}' attribute.
     * @see #getMaxLatencyTimeLoc()
     */
	protected static final int MAX_LATENCY_TIME_LOC_EDEFAULT = 0;

	/**
     * The cached value of the '{@link #getMaxLatencyTimeLoc() <em>Max Latency Time Loc</em>}' attribute.
     * @see #getMaxLatencyTimeLoc()
     */
	protected int maxLatencyTimeLoc = MAX_LATENCY_TIME_LOC_EDEFAULT;

	/**
     * The default value of the '{@link #getCriticalLatencyTimeLoc() <em>Critical Latency Time Loc</em>}' attribute.
     * @see #getCriticalLatencyTimeLoc()
     */
	protected static final int CRITICAL_LATENCY_TIME_LOC_EDEFAULT = 0;

	/**
     * The cached value of the '{@link #getCriticalLatencyTimeLoc() <em>Critical Latency Time Loc</em>}' attribute.
     * @see #getCriticalLatencyTimeLoc()
     */
	protected int criticalLatencyTimeLoc = CRITICAL_LATENCY_TIME_LOC_EDEFAULT;

	/**
     * The default value of the '{@link #getConstrndLatencyTimeLoc() <em>Constrnd Latency Time Loc</em>}' attribute.
     * @see #getConstrndLatencyTimeLoc()
     */
	protected static final int CONSTRND_LATENCY_TIME_LOC_EDEFAULT = 0;

	/**
     * The cached value of the '{@link #getConstrndLatencyTimeLoc() <em>Constrnd Latency Time Loc</em>}' attribute.
     * @see #getConstrndLatencyTimeLoc()
     */
	protected int constrndLatencyTimeLoc = CONSTRND_LATENCY_TIME_LOC_EDEFAULT;

	/**
     * The default value of the '{@link #getResetLatencyTimeLoc() <em>Reset Latency Time Loc</em>}' attribute.
     * @see #getResetLatencyTimeLoc()
     */
	protected static final int RESET_LATENCY_TIME_LOC_EDEFAULT = 0;

	/**
     * The cached value of the '{@link #getResetLatencyTimeLoc() <em>Reset Latency Time Loc</em>}' attribute.
     * @see #getResetLatencyTimeLoc()
     */
	protected int resetLatencyTimeLoc = RESET_LATENCY_TIME_LOC_EDEFAULT;

	/**
     * The default value of the '{@link #getDiscreteLatencyTimeLoc() <em>Discrete Latency Time Loc</em>}' attribute.
     * @see #getDiscreteLatencyTimeLoc()
     */
	protected static final int DISCRETE_LATENCY_TIME_LOC_EDEFAULT = 0;

	/**
     * The cached value of the '{@link #getDiscreteLatencyTimeLoc() <em>Discrete Latency Time Loc</em>}' attribute.
     * @see #getDiscreteLatencyTimeLoc()
     */
	protected int discreteLatencyTimeLoc = DISCRETE_LATENCY_TIME_LOC_EDEFAULT;

	/**
	 * Protected so that instances come from the package's factory, which ties them to their
	 * EClass. Every field starts at 0, the default for all attributes here.
	 */
	protected LatencyThresholdMetricLocationsImpl() {
        super();
    }

	@Override
    protected EClass eStaticClass() {
        // Reflective access resolves feature IDs against this EClass. It must be the
        // LATENCY_THRESHOLD_METRIC_LOCATIONS literal for the IDs 3 to 26 used below to line up.
        return CACServerPackage.Literals.LATENCY_THRESHOLD_METRIC_LOCATIONS;
    }

	/**
	 * Returns the stored value, 0 until set.
	 */
	public int getSetNameLoc() {
        return setNameLoc;
    }

	/**
	 * Accepts any int, including negative values. No range check is made, and listeners see the
	 * raw value.
	 */
	public void setSetNameLoc(int newSetNameLoc) {
        int oldSetNameLoc = setNameLoc;
        // The old value is saved before the write so the notification can carry both old and new
        // values. A notification is sent even when the new value equals the old one, since nothing
        // compares them.
        setNameLoc = newSetNameLoc;
        // Notifications are built only when adapters are attached, so unobserved objects create no
        // ENotificationImpl. ID 3 must match eGet, eSet, eUnset and eIsSet.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldSetNameLoc, setNameLoc));
    }

	public int getSetStateLoc() {
        return setStateLoc;
    }

	public void setSetStateLoc(int newSetStateLoc) {
        int oldSetStateLoc = setStateLoc;
        setStateLoc = newSetStateLoc;
        // Sends notification ID 4 if observed. Must match case 4 of the reflective switches.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldSetStateLoc, setStateLoc));
    }

	public int getMaxLatencyLoc() {
        return maxLatencyLoc;
    }

	public void setMaxLatencyLoc(int newMaxLatencyLoc) {
        int oldMaxLatencyLoc = maxLatencyLoc;
        maxLatencyLoc = newMaxLatencyLoc;
        // Sends notification ID 5 if observed. Must match case 5.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldMaxLatencyLoc, maxLatencyLoc));
    }

	public int getCriticalLatencyLoc() {
        return criticalLatencyLoc;
    }

	public void setCriticalLatencyLoc(int newCriticalLatencyLoc) {
        int oldCriticalLatencyLoc = criticalLatencyLoc;
        criticalLatencyLoc = newCriticalLatencyLoc;
        // Sends notification ID 6 if observed. Must match case 6.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldCriticalLatencyLoc, criticalLatencyLoc));
    }

	public int getConstrndLatencyLoc() {
        return constrndLatencyLoc;
    }

	public void setConstrndLatencyLoc(int newConstrndLatencyLoc) {
        int oldConstrndLatencyLoc = constrndLatencyLoc;
        constrndLatencyLoc = newConstrndLatencyLoc;
        // Sends notification ID 7 if observed. Must match case 7.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 7, oldConstrndLatencyLoc, constrndLatencyLoc));
    }

	public int getResetLatencyLoc() {
        return resetLatencyLoc;
    }

	public void setResetLatencyLoc(int newResetLatencyLoc) {
        int oldResetLatencyLoc = resetLatencyLoc;
        resetLatencyLoc = newResetLatencyLoc;
        // Sends notification ID 8 if observed. Must match case 8.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldResetLatencyLoc, resetLatencyLoc));
    }

	public int getDiscreteLatencyLoc() {
        return discreteLatencyLoc;
    }

	public void setDiscreteLatencyLoc(int newDiscreteLatencyLoc) {
        int oldDiscreteLatencyLoc = discreteLatencyLoc;
        discreteLatencyLoc = newDiscreteLatencyLoc;
        // Sends notification ID 9 if observed. Must match case 9.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldDiscreteLatencyLoc, discreteLatencyLoc));
    }

	public int getMeanTimeLoc() {
        return meanTimeLoc;
    }

	public void setMeanTimeLoc(int newMeanTimeLoc) {
        int oldMeanTimeLoc = meanTimeLoc;
        meanTimeLoc = newMeanTimeLoc;
        // Sends notification ID 10 if observed. Must match case 10.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 10, oldMeanTimeLoc, meanTimeLoc));
    }

	public int getHeartBeatTimeLoc() {
        return heartBeatTimeLoc;
    }

	public void setHeartBeatTimeLoc(int newHeartBeatTimeLoc) {
        int oldHeartBeatTimeLoc = heartBeatTimeLoc;
        heartBeatTimeLoc = newHeartBeatTimeLoc;
        // Sends notification ID 11 if observed. Must match case 11.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 11, oldHeartBeatTimeLoc, heartBeatTimeLoc));
    }

	public int getMaxEventCountLoc() {
        return maxEventCountLoc;
    }

	public void setMaxEventCountLoc(int newMaxEventCountLoc) {
        int oldMaxEventCountLoc = maxEventCountLoc;
        maxEventCountLoc = newMaxEventCountLoc;
        // Sends notification ID 12 if observed. Must match case 12.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 12, oldMaxEventCountLoc, maxEventCountLoc));
    }

	public int getCriticalEventCountLoc() {
        return criticalEventCountLoc;
    }

	public void setCriticalEventCountLoc(int newCriticalEventCountLoc) {
        int oldCriticalEventCountLoc = criticalEventCountLoc;
        criticalEventCountLoc = newCriticalEventCountLoc;
        // Sends notification ID 13 if observed. Must match case 13.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 13, oldCriticalEventCountLoc, criticalEventCountLoc));
    }

	public int getConstrndEventCountLoc() {
        return constrndEventCountLoc;
    }

	public void setConstrndEventCountLoc(int newConstrndEventCountLoc) {
        int oldConstrndEventCountLoc = constrndEventCountLoc;
        constrndEventCountLoc = newConstrndEventCountLoc;
        // Sends notification ID 14 if observed. Must match case 14.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 14, oldConstrndEventCountLoc, constrndEventCountLoc));
    }

	public int getResetEventCountLoc() {
        return resetEventCountLoc;
    }

	public void setResetEventCountLoc(int newResetEventCountLoc) {
        int oldResetEventCountLoc = resetEventCountLoc;
        resetEventCountLoc = newResetEventCountLoc;
        // Sends notification ID 15 if observed. Must match case 15.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 15, oldResetEventCountLoc, resetEventCountLoc));
    }

	public int getDiscreteEventCountLoc() {
        return discreteEventCountLoc;
    }

	public void setDiscreteEventCountLoc(int newDiscreteEventCountLoc) {
        int oldDiscreteEventCountLoc = discreteEventCountLoc;
        discreteEventCountLoc = newDiscreteEventCountLoc;
        // Sends notification ID 16 if observed. Must match case 16.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 16, oldDiscreteEventCountLoc, discreteEventCountLoc));
    }

	public int getMaxLatencyLastSetLoc() {
        return maxLatencyLastSetLoc;
    }

	public void setMaxLatencyLastSetLoc(int newMaxLatencyLastSetLoc) {
        int oldMaxLatencyLastSetLoc = maxLatencyLastSetLoc;
        maxLatencyLastSetLoc = newMaxLatencyLastSetLoc;
        // Sends notification ID 17 if observed. Must match case 17.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 17, oldMaxLatencyLastSetLoc, maxLatencyLastSetLoc));
    }

	public int getCriticalLatencyLastSetLoc() {
        return criticalLatencyLastSetLoc;
    }

	public void setCriticalLatencyLastSetLoc(int newCriticalLatencyLastSetLoc) {
        int oldCriticalLatencyLastSetLoc = criticalLatencyLastSetLoc;
        criticalLatencyLastSetLoc = newCriticalLatencyLastSetLoc;
        // Sends notification ID 18 if observed. Must match case 18.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 18, oldCriticalLatencyLastSetLoc, criticalLatencyLastSetLoc));
    }

	public int getConstrndLatencyLastSetLoc() {
        return constrndLatencyLastSetLoc;
    }

	public void setConstrndLatencyLastSetLoc(int newConstrndLatencyLastSetLoc) {
        int oldConstrndLatencyLastSetLoc = constrndLatencyLastSetLoc;
        constrndLatencyLastSetLoc = newConstrndLatencyLastSetLoc;
        // Sends notification ID 19 if observed. Must match case 19.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 19, oldConstrndLatencyLastSetLoc, constrndLatencyLastSetLoc));
    }

	public int getResetLatencyLastSetLoc() {
        return resetLatencyLastSetLoc;
    }

	public void setResetLatencyLastSetLoc(int newResetLatencyLastSetLoc) {
        int oldResetLatencyLastSetLoc = resetLatencyLastSetLoc;
        resetLatencyLastSetLoc = newResetLatencyLastSetLoc;
        // Sends notification ID 20 if observed. Must match case 20.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 20, oldResetLatencyLastSetLoc, resetLatencyLastSetLoc));
    }

	public int getDiscreteLatencyLastSetLoc() {
        return discreteLatencyLastSetLoc;
    }

	public void setDiscreteLatencyLastSetLoc(int newDiscreteLatencyLastSetLoc) {
        int oldDiscreteLatencyLastSetLoc = discreteLatencyLastSetLoc;
        discreteLatencyLastSetLoc = newDiscreteLatencyLastSetLoc;
        // Sends notification ID 21 if observed. Must match case 21.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 21, oldDiscreteLatencyLastSetLoc, discreteLatencyLastSetLoc));
    }

	public int getMaxLatencyTimeLoc() {
        return maxLatencyTimeLoc;
    }

	public void setMaxLatencyTimeLoc(int newMaxLatencyTimeLoc) {
        int oldMaxLatencyTimeLoc = maxLatencyTimeLoc;
        maxLatencyTimeLoc = newMaxLatencyTimeLoc;
        // Sends notification ID 22 if observed. Must match case 22.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 22, oldMaxLatencyTimeLoc, maxLatencyTimeLoc));
    }

	public int getCriticalLatencyTimeLoc() {
        return criticalLatencyTimeLoc;
    }

	public void setCriticalLatencyTimeLoc(int newCriticalLatencyTimeLoc) {
        int oldCriticalLatencyTimeLoc = criticalLatencyTimeLoc;
        criticalLatencyTimeLoc = newCriticalLatencyTimeLoc;
        // Sends notification ID 23 if observed. Must match case 23.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 23, oldCriticalLatencyTimeLoc, criticalLatencyTimeLoc));
    }

	public int getConstrndLatencyTimeLoc() {
        return constrndLatencyTimeLoc;
    }

	public void setConstrndLatencyTimeLoc(int newConstrndLatencyTimeLoc) {
        int oldConstrndLatencyTimeLoc = constrndLatencyTimeLoc;
        constrndLatencyTimeLoc = newConstrndLatencyTimeLoc;
        // Sends notification ID 24 if observed. Must match case 24.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 24, oldConstrndLatencyTimeLoc, constrndLatencyTimeLoc));
    }

	public int getResetLatencyTimeLoc() {
        return resetLatencyTimeLoc;
    }

	public void setResetLatencyTimeLoc(int newResetLatencyTimeLoc) {
        int oldResetLatencyTimeLoc = resetLatencyTimeLoc;
        resetLatencyTimeLoc = newResetLatencyTimeLoc;
        // Sends notification ID 25 if observed. Must match case 25.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 25, oldResetLatencyTimeLoc, resetLatencyTimeLoc));
    }

	public int getDiscreteLatencyTimeLoc() {
        return discreteLatencyTimeLoc;
    }

	public void setDiscreteLatencyTimeLoc(int newDiscreteLatencyTimeLoc) {
        int oldDiscreteLatencyTimeLoc = discreteLatencyTimeLoc;
        discreteLatencyTimeLoc = newDiscreteLatencyTimeLoc;
        // Sends notification ID 26, the last feature of this class, if observed. Must match case
        // 26.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 26, oldDiscreteLatencyTimeLoc, discreteLatencyTimeLoc));
    }

	// Feature IDs 3 to 26 are the location attributes, in declaration order.
	@Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Feature IDs start at 3, so IDs 0 to 2 fall through to CACObjectImpl. These case numbers
        // must match the IDs that CACServerPackage assigns to this class. If an attribute is added
        // or reordered in the model, every switch here and every setter's notification ID has to
        // move with it.
        switch (featureID) {
            case 3:
                // The value is boxed because the reflective API returns Object. The resolve and
                // coreType flags do not matter for plain int attributes, so they are passed on
                // only to the superclass.
                return new Integer(getSetNameLoc());
            case 4:
                return new Integer(getSetStateLoc());
            case 5:
                return new Integer(getMaxLatencyLoc());
            case 6:
                return new Integer(getCriticalLatencyLoc());
            case 7:
                return new Integer(getConstrndLatencyLoc());
            case 8:
                return new Integer(getResetLatencyLoc());
            case 9:
                return new Integer(getDiscreteLatencyLoc());
            case 10:
                return new Integer(getMeanTimeLoc());
            case 11:
                return new Integer(getHeartBeatTimeLoc());
            case 12:
                return new Integer(getMaxEventCountLoc());
            case 13:
                return new Integer(getCriticalEventCountLoc());
            case 14:
                return new Integer(getConstrndEventCountLoc());
            case 15:
                return new Integer(getResetEventCountLoc());
            case 16:
                return new Integer(getDiscreteEventCountLoc());
            case 17:
                return new Integer(getMaxLatencyLastSetLoc());
            case 18:
                return new Integer(getCriticalLatencyLastSetLoc());
            case 19:
                return new Integer(getConstrndLatencyLastSetLoc());
            case 20:
                return new Integer(getResetLatencyLastSetLoc());
            case 21:
                return new Integer(getDiscreteLatencyLastSetLoc());
            case 22:
                return new Integer(getMaxLatencyTimeLoc());
            case 23:
                return new Integer(getCriticalLatencyTimeLoc());
            case 24:
                return new Integer(getConstrndLatencyTimeLoc());
            case 25:
                return new Integer(getResetLatencyTimeLoc());
            case 26:
                return new Integer(getDiscreteLatencyTimeLoc());
        }
        // IDs outside 3 to 26 are handled by CACObjectImpl, which owns the lower feature IDs.
        return super.eGet(featureID, resolve, coreType);
    }

	@Override
    public void eSet(int featureID, Object newValue) {
        // newValue must be a non-null Integer for IDs 3 to 26. A null throws NullPointerException
        // on unboxing, and any other type throws ClassCastException, before the field changes.
        // Each case goes through the public setter rather than the field, so reflective writes
        // send the same notification as direct calls.
        switch (featureID) {
            case 3:
                setSetNameLoc(((Integer)newValue).intValue());
                return;
            case 4:
                setSetStateLoc(((Integer)newValue).intValue());
                return;
            case 5:
                setMaxLatencyLoc(((Integer)newValue).intValue());
                return;
            case 6:
                setCriticalLatencyLoc(((Integer)newValue).intValue());
                return;
            case 7:
                setConstrndLatencyLoc(((Integer)newValue).intValue());
                return;
            case 8:
                setResetLatencyLoc(((Integer)newValue).intValue());
                return;
            case 9:
                setDiscreteLatencyLoc(((Integer)newValue).intValue());
                return;
            case 10:
                setMeanTimeLoc(((Integer)newValue).intValue());
                return;
            case 11:
                setHeartBeatTimeLoc(((Integer)newValue).intValue());
                return;
            case 12:
                setMaxEventCountLoc(((Integer)newValue).intValue());
                return;
            case 13:
                setCriticalEventCountLoc(((Integer)newValue).intValue());
                return;
            case 14:
                setConstrndEventCountLoc(((Integer)newValue).intValue());
                return;
            case 15:
                setResetEventCountLoc(((Integer)newValue).intValue());
                return;
            case 16:
                setDiscreteEventCountLoc(((Integer)newValue).intValue());
                return;
            case 17:
                setMaxLatencyLastSetLoc(((Integer)newValue).intValue());
                return;
            case 18:
                setCriticalLatencyLastSetLoc(((Integer)newValue).intValue());
                return;
            case 19:
                setConstrndLatencyLastSetLoc(((Integer)newValue).intValue());
                return;
            case 20:
                setResetLatencyLastSetLoc(((Integer)newValue).intValue());
                return;
            case 21:
                setDiscreteLatencyLastSetLoc(((Integer)newValue).intValue());
                return;
            case 22:
                setMaxLatencyTimeLoc(((Integer)newValue).intValue());
                return;
            case 23:
                setCriticalLatencyTimeLoc(((Integer)newValue).intValue());
                return;
            case 24:
                setConstrndLatencyTimeLoc(((Integer)newValue).intValue());
                return;
            case 25:
                setResetLatencyTimeLoc(((Integer)newValue).intValue());
                return;
            case 26:
                setDiscreteLatencyTimeLoc(((Integer)newValue).intValue());
                return;
        }
        // Unknown IDs are passed to the superclass, which handles its own features and rejects the
        // rest.
        super.eSet(featureID, newValue);
    }

	@Override
    public void eUnset(int featureID) {
        // Unsetting writes the default of 0 through the setter, so listeners get an ordinary SET
        // notification, not an UNSET one. Afterwards eIsSet reports false for that feature.
        switch (featureID) {
            case 3:
                setSetNameLoc(SET_NAME_LOC_EDEFAULT);
                return;
            case 4:
                setSetStateLoc(SET_STATE_LOC_EDEFAULT);
                return;
            case 5:
                setMaxLatencyLoc(MAX_LATENCY_LOC_EDEFAULT);
                return;
            case 6:
                setCriticalLatencyLoc(CRITICAL_LATENCY_LOC_EDEFAULT);
                return;
            case 7:
                setConstrndLatencyLoc(CONSTRND_LATENCY_LOC_EDEFAULT);
                return;
            case 8:
                setResetLatencyLoc(RESET_LATENCY_LOC_EDEFAULT);
                return;
            case 9:
                setDiscreteLatencyLoc(DISCRETE_LATENCY_LOC_EDEFAULT);
                return;
            case 10:
                setMeanTimeLoc(MEAN_TIME_LOC_EDEFAULT);
                return;
            case 11:
                setHeartBeatTimeLoc(HEART_BEAT_TIME_LOC_EDEFAULT);
                return;
            case 12:
                setMaxEventCountLoc(MAX_EVENT_COUNT_LOC_EDEFAULT);
                return;
            case 13:
                setCriticalEventCountLoc(CRITICAL_EVENT_COUNT_LOC_EDEFAULT);
                return;
            case 14:
                setConstrndEventCountLoc(CONSTRND_EVENT_COUNT_LOC_EDEFAULT);
                return;
            case 15:
                setResetEventCountLoc(RESET_EVENT_COUNT_LOC_EDEFAULT);
                return;
            case 16:
                setDiscreteEventCountLoc(DISCRETE_EVENT_COUNT_LOC_EDEFAULT);
                return;
            case 17:
                setMaxLatencyLastSetLoc(MAX_LATENCY_LAST_SET_LOC_EDEFAULT);
                return;
            case 18:
                setCriticalLatencyLastSetLoc(CRITICAL_LATENCY_LAST_SET_LOC_EDEFAULT);
                return;
            case 19:
                setConstrndLatencyLastSetLoc(CONSTRND_LATENCY_LAST_SET_LOC_EDEFAULT);
                return;
            case 20:
                setResetLatencyLastSetLoc(RESET_LATENCY_LAST_SET_LOC_EDEFAULT);
                return;
            case 21:
                setDiscreteLatencyLastSetLoc(DISCRETE_LATENCY_LAST_SET_LOC_EDEFAULT);
                return;
            case 22:
                setMaxLatencyTimeLoc(MAX_LATENCY_TIME_LOC_EDEFAULT);
                return;
            case 23:
                setCriticalLatencyTimeLoc(CRITICAL_LATENCY_TIME_LOC_EDEFAULT);
                return;
            case 24:
                setConstrndLatencyTimeLoc(CONSTRND_LATENCY_TIME_LOC_EDEFAULT);
                return;
            case 25:
                setResetLatencyTimeLoc(RESET_LATENCY_TIME_LOC_EDEFAULT);
                return;
            case 26:
                setDiscreteLatencyTimeLoc(DISCRETE_LATENCY_TIME_LOC_EDEFAULT);
                return;
        }
        // IDs not handled here are passed to the superclass.
        super.eUnset(featureID);
    }

	@Override
    public boolean eIsSet(int featureID) {
        // A feature counts as set only when its value differs from the default. Explicitly setting
        // 0 therefore reads as unset, so 0 and "never set" cannot be told apart, and a serializer
        // that skips unset features will leave it out.
        switch (featureID) {
            case 3:
                return setNameLoc != SET_NAME_LOC_EDEFAULT;
            case 4:
                return setStateLoc != SET_STATE_LOC_EDEFAULT;
            case 5:
                return maxLatencyLoc != MAX_LATENCY_LOC_EDEFAULT;
            case 6:
                return criticalLatencyLoc != CRITICAL_LATENCY_LOC_EDEFAULT;
            case 7:
                return constrndLatencyLoc != CONSTRND_LATENCY_LOC_EDEFAULT;
            case 8:
                return resetLatencyLoc != RESET_LATENCY_LOC_EDEFAULT;
            case 9:
                return discreteLatencyLoc != DISCRETE_LATENCY_LOC_EDEFAULT;
            case 10:
                return meanTimeLoc != MEAN_TIME_LOC_EDEFAULT;
            case 11:
                return heartBeatTimeLoc != HEART_BEAT_TIME_LOC_EDEFAULT;
            case 12:
                return maxEventCountLoc != MAX_EVENT_COUNT_LOC_EDEFAULT;
            case 13:
                return criticalEventCountLoc != CRITICAL_EVENT_COUNT_LOC_EDEFAULT;
            case 14:
                return constrndEventCountLoc != CONSTRND_EVENT_COUNT_LOC_EDEFAULT;
            case 15:
                return resetEventCountLoc != RESET_EVENT_COUNT_LOC_EDEFAULT;
            case 16:
                return discreteEventCountLoc != DISCRETE_EVENT_COUNT_LOC_EDEFAULT;
            case 17:
                return maxLatencyLastSetLoc != MAX_LATENCY_LAST_SET_LOC_EDEFAULT;
            case 18:
                return criticalLatencyLastSetLoc != CRITICAL_LATENCY_LAST_SET_LOC_EDEFAULT;
            case 19:
                return constrndLatencyLastSetLoc != CONSTRND_LATENCY_LAST_SET_LOC_EDEFAULT;
            case 20:
                return resetLatencyLastSetLoc != RESET_LATENCY_LAST_SET_LOC_EDEFAULT;
            case 21:
                return discreteLatencyLastSetLoc != DISCRETE_LATENCY_LAST_SET_LOC_EDEFAULT;
            case 22:
                return maxLatencyTimeLoc != MAX_LATENCY_TIME_LOC_EDEFAULT;
            case 23:
                return criticalLatencyTimeLoc != CRITICAL_LATENCY_TIME_LOC_EDEFAULT;
            case 24:
                return constrndLatencyTimeLoc != CONSTRND_LATENCY_TIME_LOC_EDEFAULT;
            case 25:
                return resetLatencyTimeLoc != RESET_LATENCY_TIME_LOC_EDEFAULT;
            case 26:
                return discreteLatencyTimeLoc != DISCRETE_LATENCY_TIME_LOC_EDEFAULT;
        }
        // IDs not handled here are passed to the superclass.
        return super.eIsSet(featureID);
    }

	@Override
    public String toString() {
        // A proxy has not been resolved, so its fields hold only defaults. Only the superclass
        // text, which carries the proxy URI, is printed for it.
        if (eIsProxy()) return super.toString();

        // Fields are listed in feature-ID order, from setNameLoc for 3 through
        // discreteLatencyTimeLoc for 26. For example, a fresh object prints each field as 0, as in
        // " (setNameLoc: 0, setStateLoc: 0, ..., discreteLatencyTimeLoc: 0)".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (setNameLoc: ");
        result.append(setNameLoc);
        result.append(", setStateLoc: ");
        result.append(setStateLoc);
        result.append(", maxLatencyLoc: ");
        result.append(maxLatencyLoc);
        result.append(", criticalLatencyLoc: ");
        result.append(criticalLatencyLoc);
        result.append(", constrndLatencyLoc: ");
        result.append(constrndLatencyLoc);
        result.append(", resetLatencyLoc: ");
        result.append(resetLatencyLoc);
        result.append(", discreteLatencyLoc: ");
        result.append(discreteLatencyLoc);
        result.append(", meanTimeLoc: ");
        result.append(meanTimeLoc);
        result.append(", heartBeatTimeLoc: ");
        result.append(heartBeatTimeLoc);
        result.append(", maxEventCountLoc: ");
        result.append(maxEventCountLoc);
        result.append(", criticalEventCountLoc: ");
        result.append(criticalEventCountLoc);
        result.append(", constrndEventCountLoc: ");
        result.append(constrndEventCountLoc);
        result.append(", resetEventCountLoc: ");
        result.append(resetEventCountLoc);
        result.append(", discreteEventCountLoc: ");
        result.append(discreteEventCountLoc);
        result.append(", maxLatencyLastSetLoc: ");
        result.append(maxLatencyLastSetLoc);
        result.append(", criticalLatencyLastSetLoc: ");
        result.append(criticalLatencyLastSetLoc);
        result.append(", constrndLatencyLastSetLoc: ");
        result.append(constrndLatencyLastSetLoc);
        result.append(", resetLatencyLastSetLoc: ");
        result.append(resetLatencyLastSetLoc);
        result.append(", discreteLatencyLastSetLoc: ");
        result.append(discreteLatencyLastSetLoc);
        result.append(", maxLatencyTimeLoc: ");
        result.append(maxLatencyTimeLoc);
        result.append(", criticalLatencyTimeLoc: ");
        result.append(criticalLatencyTimeLoc);
        result.append(", constrndLatencyTimeLoc: ");
        result.append(constrndLatencyTimeLoc);
        result.append(", resetLatencyTimeLoc: ");
        result.append(resetLatencyTimeLoc);
        result.append(", discreteLatencyTimeLoc: ");
        result.append(discreteLatencyTimeLoc);
        result.append(')');
        return result.toString();
    }

} //LatencyThresholdMetricLocationsImpl
