/*
 * Holds one server node of an EMF model: string connection and error attributes, memory counters,
 * feature flags, several lists and single references of owned child objects, a two-way list of
 * Events, and a link to a containing ReplProject. Each feature declared here has a numeric ID from
 * 3 to 41. The typed setters put that ID in their change notifications, and the reflective eGet,
 * eSet, eUnset and eIsSet switch on the same IDs to reach the typed accessors. Containment lists
 * are created on first access and keep each child's back-pointer in step through eInverseAdd and
 * eInverseRemove. Single children and the project link go through basicSet methods that gather
 * notifications into one chain, dispatched after both ends are updated.
 */
package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.ConfigRecord;
import com.ibm.datatools.cac.models.server.cacserver.ConfigSchema;
import com.ibm.datatools.cac.models.server.cacserver.DisplaySection;
import com.ibm.datatools.cac.models.server.cacserver.Events;
import com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetricLocations;
import com.ibm.datatools.cac.models.server.cacserver.MetricCollection;
import com.ibm.datatools.cac.models.server.cacserver.MetricSet;
import com.ibm.datatools.cac.models.server.cacserver.OperatorCommand;
import com.ibm.datatools.cac.models.server.cacserver.ReplProject;
import com.ibm.datatools.cac.models.server.cacserver.SLogicalGroup;
import com.ibm.datatools.cac.models.server.cacserver.SRO;
import com.ibm.datatools.cac.models.server.cacserver.SSub;
import com.ibm.datatools.cac.models.server.cacserver.SSubMetricLocations;
import com.ibm.datatools.cac.models.server.cacserver.Service;
import com.ibm.datatools.cac.models.server.cacserver.TRO;
import com.ibm.datatools.cac.models.server.cacserver.TSub;
import com.ibm.datatools.cac.models.server.cacserver.TSubMetricLocations;
import com.ibm.datatools.cac.models.server.cacserver.TempLogicalGroup;
import com.ibm.datatools.cac.models.server.cacserver.UserQPMetric;
import com.ibm.datatools.cac.models.server.cacserver.UserQPMetricLocations;
import com.ibm.datatools.cac.models.server.cacserver.UserStmtMetric;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Implements CACServer on top of CACObjectImpl. It also shares its error code and error message
 * features with OperatorCommand: that type's feature IDs 0 and 1 map to this class's 3 and 4 in
 * the two ID-mapping methods near the end.
 */
public class CACServerImpl extends CACObjectImpl implements CACServer {

    /** The default value of the '{@link #getErrorCode() <em>Error Code</em>}' attribute. */
	protected static final String ERROR_CODE_EDEFAULT = null;

	/**
     * The cached value of the '{@link #getErrorCode() <em>Error Code</em>}' attribute.
     * @see #getErrorCode()
     */
	protected String errorCode = ERROR_CODE_EDEFAULT;

	/** The default value of the '{@link #getErrorMsg() <em>Error Msg</em>}' attribute. */
	protected static final String ERROR_MSG_EDEFAULT = null;

	/**
     * The cached value of the '{@link #getErrorMsg() <em>Error Msg</em>}' attribute.
     * @see #getErrorMsg()
     */
	protected String errorMsg = ERROR_MSG_EDEFAULT;

	/** The default value of the '{@link #getVersion() <em>Version</em>}' attribute. */
	protected static final String VERSION_EDEFAULT = null;

	/**
     * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute.
     * @see #getVersion()
     */
	protected String version = VERSION_EDEFAULT;

	/** The default value of the '{@link #getPort() <em>Port</em>}' attribute. */
	protected static final String PORT_EDEFAULT = null;

	/**
     * The cached value of the '{@link #getPort() <em>Port</em>}' attribute.
     * @see #getPort()
     */
	protected String port = PORT_EDEFAULT;

	/** The default value of the '{@link #getIpAddress() <em>Ip Address</em>}' attribute. */
	protected static final String IP_ADDRESS_EDEFAULT = null;

	/**
     * The cached value of the '{@link #getIpAddress() <em>Ip Address</em>}' attribute.
     * @see #getIpAddress()
     */
	protected String ipAddress = IP_ADDRESS_EDEFAULT;

	/** The default value of the '{@link #getDataSource() <em>Data Source</em>}' attribute. */
	protected static final String DATA_SOURCE_EDEFAULT = null;

	/**
     * The cached value of the '{@link #getDataSource() <em>Data Source</em>}' attribute.
     * @see #getDataSource()
     */
	protected String dataSource = DATA_SOURCE_EDEFAULT;

	/** The default value of the '{@link #getUserID() <em>User ID</em>}' attribute. */
	protected static final String USER_ID_EDEFAULT = null;

	/**
     * The cached value of the '{@link #getUserID() <em>User ID</em>}' attribute.
     * @see #getUserID()
     */
	protected String userID = USER_ID_EDEFAULT;

	/** The default value of the '{@link #getUserPassword() <em>User Password</em>}' attribute. */
	protected static final String USER_PASSWORD_EDEFAULT = null;

	/**
     * The cached value of the '{@link #getUserPassword() <em>User Password</em>}' attribute.
     * @see #getUserPassword()
     */
	protected String userPassword = USER_PASSWORD_EDEFAULT;

	/** The default value of the '{@link #getTotalMemory() <em>Total Memory</em>}' attribute. */
	protected static final long TOTAL_MEMORY_EDEFAULT = 0L;

	/**
     * The cached value of the '{@link #getTotalMemory() <em>Total Memory</em>}' attribute.
     * @see #getTotalMemory()
     */
	protected long totalMemory = TOTAL_MEMORY_EDEFAULT;

	/** The default value of the '{@link #getUsedMemory() <em>Used Memory</em>}' attribute. */
	protected static final long USED_MEMORY_EDEFAULT = 0L;

	/**
     * The cached value of the '{@link #getUsedMemory() <em>Used Memory</em>}' attribute.
     * @see #getUsedMemory()
     */
	protected long usedMemory = USED_MEMORY_EDEFAULT;

	/** The default value of the '{@link #getMaxUsedMemory() <em>Max Used Memory</em>}' attribute. */
	protected static final long MAX_USED_MEMORY_EDEFAULT = 0L;

	/**
     * The cached value of the '{@link #getMaxUsedMemory() <em>Max Used Memory</em>}' attribute.
     * @see #getMaxUsedMemory()
     */
	protected long maxUsedMemory = MAX_USED_MEMORY_EDEFAULT;

	/** The default value of the '{@link #getTargetURL() <em>Target URL</em>}' attribute. */
	protected static final String TARGET_URL_EDEFAULT = null;

	/**
     * The cached value of the '{@link #getTargetURL() <em>Target URL</em>}' attribute.
     * @see #getTargetURL()
     */
	protected String targetURL = TARGET_URL_EDEFAULT;

	/** The default value of the '{@link #getPaa_ip() <em>Paa ip</em>}' attribute. */
	protected static final String PAA_IP_EDEFAULT = null;

	/**
     * The cached value of the '{@link #getPaa_ip() <em>Paa ip</em>}' attribute.
     * @see #getPaa_ip()
     */
	protected String paa_ip = PAA_IP_EDEFAULT;

	/** The default value of the '{@link #getPaa_port() <em>Paa port</em>}' attribute. */
	protected static final String PAA_PORT_EDEFAULT = null;

	/**
     * The cached value of the '{@link #getPaa_port() <em>Paa port</em>}' attribute.
     * @see #getPaa_port()
     */
	protected String paa_port = PAA_PORT_EDEFAULT;

	/** The default value of the '{@link #getMaa_ip() <em>Maa ip</em>}' attribute. */
	protected static final String MAA_IP_EDEFAULT = null;

	/**
     * The cached value of the '{@link #getMaa_ip() <em>Maa ip</em>}' attribute.
     * @see #getMaa_ip()
     */
	protected String maa_ip = MAA_IP_EDEFAULT;

	/** The default value of the '{@link #getMaa_port() <em>Maa port</em>}' attribute. */
	protected static final String MAA_PORT_EDEFAULT = null;

	/**
     * The cached value of the '{@link #getMaa_port() <em>Maa port</em>}' attribute.
     * @see #getMaa_port()
     */
	protected String maa_port = MAA_PORT_EDEFAULT;

	/** The default value of the '{@link #isFeatureSchedEnd() <em>Feature Sched End</em>}' attribute. */
	protected static final boolean FEATURE_SCHED_END_EDEFAULT = false;

	/**
     * The cached value of the '{@link #isFeatureSchedEnd() <em>Feature Sched End</em>}'
     * attribute.
     * @see #isFeatureSchedEnd()
     */
	protected boolean featureSchedEnd = FEATURE_SCHED_END_EDEFAULT;

	/** The default value of the '{@link #isFeatureApplyExit() <em>Feature Apply Exit</em>}' attribute. */
	protected static final boolean FEATURE_APPLY_EXIT_EDEFAULT = false;

	/**
     * The cached value of the '{@link #isFeatureApplyExit() <em>Feature Apply Exit</em>}'
     * attribute.
     * @see #isFeatureApplyExit()
     */
	protected boolean featureApplyExit = FEATURE_APPLY_EXIT_EDEFAULT;

	/** The default value of the '{@link #hasMoreEvents() <em>Has More Events</em>}' attribute. */
	protected static final boolean HAS_MORE_EVENTS_EDEFAULT = false;

	/**
     * The cached value of the '{@link #hasMoreEvents() <em>Has More Events</em>}' attribute.
     * @see #hasMoreEvents()
     */
	protected boolean hasMoreEvents = HAS_MORE_EVENTS_EDEFAULT;

	/**
     * The cached value of the '{@link #getConfigRecord() <em>Config Record</em>}' containment
     * reference list.
     * @see #getConfigRecord()
     */
	protected EList configRecord = null;

	/**
     * The cached value of the '{@link #getConfigSchema() <em>Config Schema</em>}' containment
     * reference list.
     * @see #getConfigSchema()
     */
	protected EList configSchema = null;

	/**
     * The cached value of the '{@link #getServices() <em>Services</em>}' containment reference
     * list.
     * @see #getServices()
     */
	protected EList services = null;

	/**
     * The cached value of the '{@link #getSourceSubs() <em>Source Subs</em>}' containment
     * reference list.
     * @see #getSourceSubs()
     */
	protected EList sourceSubs = null;

	/**
     * The cached value of the '{@link #getSourceROs() <em>Source RO s</em>}' containment
     * reference list.
     * @see #getSourceROs()
     */
	protected EList sourceROs = null;

	/**
     * The cached value of the '{@link #getTargetSubs() <em>Target Subs</em>}' containment
     * reference list.
     * @see #getTargetSubs()
     */
	protected EList targetSubs = null;

	/**
     * The cached value of the '{@link #getTargetROs() <em>Target RO s</em>}' containment
     * reference list.
     * @see #getTargetROs()
     */
	protected EList targetROs = null;

	/**
     * The cached value of the '{@link #getLogicalGroup() <em>Logical Group</em>}' containment
     * reference list.
     * @see #getLogicalGroup()
     */
	protected EList logicalGroup = null;

	/**
     * The cached value of the '{@link #getTempLogicalGroup() <em>Temp Logical Group</em>}'
     * containment reference list.
     * @see #getTempLogicalGroup()
     */
	protected EList tempLogicalGroup = null;

	/**
     * The cached value of the '{@link #getEvents() <em>Events</em>}' reference list.
     * @see #getEvents()
     */
	protected EList events = null;

	/**
     * The cached value of the '{@link #getMetricSets() <em>Metric Sets</em>}' containment
     * reference list.
     * @see #getMetricSets()
     */
	protected EList metricSets = null;

	/**
     * The cached value of the '{@link #getCollectMetrics() <em>Collect Metrics</em>}' containment
     * reference list.
     * @see #getCollectMetrics()
     */
	protected EList collectMetrics = null;

	/**
     * The cached value of the '{@link #getSSubMetricLocations() <em>SSub Metric Locations</em>}'
     * containment reference.
     * @see #getSSubMetricLocations()
     */
	protected SSubMetricLocations sSubMetricLocations = null;

	/**
     * The cached value of the '{@link #getTSubMetricLocations() <em>TSub Metric Locations</em>}'
     * containment reference.
     * @see #getTSubMetricLocations()
     */
	protected TSubMetricLocations tSubMetricLocations = null;

	/**
     * The cached value of the '{@link #getUserQPMetricLocations() <em>User QP Metric Locations</em>}'
     * containment reference.
     * @see #getUserQPMetricLocations()
     */
	protected UserQPMetricLocations userQPMetricLocations = null;

	/**
     * The cached value of the '{@link #getUserQPMetrics() <em>User QP Metrics</em>}' containment
     * reference list.
     * @see #getUserQPMetrics()
     */
	protected EList userQPMetrics = null;

	/**
     * The cached value of the '{@link #getUserStmtMetrics() <em>User Stmt Metrics</em>}' containment
     * reference list.
     * @see #getUserStmtMetrics()
     */
	protected EList userStmtMetrics = null;

	/**
     * The cached value of the '{@link #getDisplaySection() <em>Display Section</em>}' containment
     * reference list.
     * @see #getDisplaySection()
     */
	protected EList displaySection = null;

	/**
     * The cached value of the '{@link #getLatencyThresholdMetricLocations() <em>Latency Threshold Metric Locations</em>}'
     * containment reference.
     * @see #getLatencyThresholdMetricLocations()
     */
	protected LatencyThresholdMetricLocations latencyThresholdMetricLocations = null;

	/**
	 * Protected, so only subclasses and code in this package can create instances. Every attribute
	 * starts at its EDEFAULT value, and every list and single reference starts as null.
	 */
	protected CACServerImpl() {
        super();
    }

	/**
	 * EMF resolves the numeric feature IDs used throughout this class against the returned EClass.
	 * By EMF convention they are positions in that class's feature list, so adding or reordering a
	 * feature there means renumbering every switch and notification here.
	 */
	protected EClass eStaticClass() {
        return CACServerPackage.Literals.CAC_SERVER;
    }

	/**
	 * Returns the cached field directly. It is null until a value is set, because
	 * ERROR_CODE_EDEFAULT is null.
	 */
	public String getErrorCode() {
        return errorCode;
    }

	/**
	 * Feature ID 3 names this attribute in the notification. eGet, eSet, eUnset and eIsSet use the
	 * same ID, and OperatorCommand's feature 0 maps to it.
	 */
	public void setErrorCode(String newErrorCode) {
        // The old value is captured before the assignment so that listeners receive both values.
        // No equality check is made, so setting the same value again still sends a SET
        // notification.
        String oldErrorCode = errorCode;
        errorCode = newErrorCode;
        // The notification object is built only when adapters are listening, so an object with no
        // adapters pays just for the field write.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldErrorCode, errorCode));
    }

	public String getErrorMsg() {
        return errorMsg;
    }

	/**
	 * Feature ID 4 here corresponds to feature 1 when the object is seen as an OperatorCommand, as
	 * eBaseStructuralFeatureID shows. Like setErrorCode, this setter notifies even when the value
	 * is unchanged.
	 */
	public void setErrorMsg(String newErrorMsg) {
        String oldErrorMsg = errorMsg;
        errorMsg = newErrorMsg;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldErrorMsg, errorMsg));
    }

	public String getVersion() {
        return version;
    }

	/**
	 * Feature ID 5. Like the other string setters, it accepts null, and null is exactly the state
	 * eIsSet reports as unset.
	 */
	public void setVersion(String newVersion) {
        String oldVersion = version;
        version = newVersion;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldVersion, version));
    }

	public String getPort() {
        return port;
    }

	/**
	 * Feature ID 6. The port is held as a String, so no numeric range is checked. Any text,
	 * including null or an empty string, is stored as given.
	 */
	public void setPort(String newPort) {
        String oldPort = port;
        port = newPort;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldPort, port));
    }

	public String getIpAddress() {
        return ipAddress;
    }

	/**
	 * Feature ID 7. The address is stored as given text; nothing here parses or checks its format.
	 */
	public void setIpAddress(String newIpAddress) {
        String oldIpAddress = ipAddress;
        ipAddress = newIpAddress;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 7, oldIpAddress, ipAddress));
    }

	public String getDataSource() {
        return dataSource;
    }

	/**
	 * Feature ID 8. The value is stored and announced without any validation.
	 */
	public void setDataSource(String newDataSource) {
        String oldDataSource = dataSource;
        dataSource = newDataSource;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldDataSource, dataSource));
    }

	public String getUserID() {
        return userID;
    }

	/**
	 * Feature ID 9. The value is stored as given, and null returns the attribute to its unset
	 * state.
	 */
	public void setUserID(String newUserID) {
        String oldUserID = userID;
        userID = newUserID;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldUserID, userID));
    }

	public String getUserPassword() {
        return userPassword;
    }

	/**
	 * Feature ID 10. The value is stored as given. toString prints it along with the other
	 * attributes.
	 */
	public void setUserPassword(String newUserPassword) {
        String oldUserPassword = userPassword;
        userPassword = newUserPassword;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 10, oldUserPassword, userPassword));
    }

	/**
	 * Returns 0 until a value is set, because TOTAL_MEMORY_EDEFAULT is 0L. eIsSet therefore treats
	 * an explicit 0 as unset.
	 */
	public long getTotalMemory() {
        return totalMemory;
    }

	/**
	 * Feature ID 11. The old and new values go to the ENotificationImpl constructor that takes
	 * longs, so listeners read them with getOldLongValue and getNewLongValue rather than as
	 * objects.
	 */
	public void setTotalMemory(long newTotalMemory) {
        long oldTotalMemory = totalMemory;
        totalMemory = newTotalMemory;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 11, oldTotalMemory, totalMemory));
    }

	public long getUsedMemory() {
        return usedMemory;
    }

	/**
	 * Feature ID 12. Nothing here keeps usedMemory at or below totalMemory or maxUsedMemory; each
	 * memory field is set on its own.
	 */
	public void setUsedMemory(long newUsedMemory) {
        long oldUsedMemory = usedMemory;
        usedMemory = newUsedMemory;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 12, oldUsedMemory, usedMemory));
    }

	public long getMaxUsedMemory() {
        return maxUsedMemory;
    }

	/**
	 * Feature ID 13. This is not kept as a running maximum: the value passed replaces the old one
	 * even when it is smaller. For example, setting 500 and then 200 leaves 200.
	 */
	public void setMaxUsedMemory(long newMaxUsedMemory) {
        long oldMaxUsedMemory = maxUsedMemory;
        maxUsedMemory = newMaxUsedMemory;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 13, oldMaxUsedMemory, maxUsedMemory));
    }

	public String getTargetURL() {
        return targetURL;
    }

	/**
	 * Feature ID 14. The URL is stored as a plain string and is not parsed.
	 */
	public void setTargetURL(String newTargetURL) {
        String oldTargetURL = targetURL;
        targetURL = newTargetURL;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 14, oldTargetURL, targetURL));
    }

	public String getPaa_ip() {
        return paa_ip;
    }

	/**
	 * Feature ID 15. The value is stored and notified without validation, like the other string
	 * attributes.
	 */
	public void setPaa_ip(String newPaa_ip) {
        String oldPaa_ip = paa_ip;
        paa_ip = newPaa_ip;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 15, oldPaa_ip, paa_ip));
    }

	public String getPaa_port() {
        return paa_port;
    }

	/**
	 * Feature ID 16. Like the other port attribute, it is a free-form String with no range check.
	 */
	public void setPaa_port(String newPaa_port) {
        String oldPaa_port = paa_port;
        paa_port = newPaa_port;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 16, oldPaa_port, paa_port));
    }

	public String getMaa_ip() {
        return maa_ip;
    }

	/**
	 * Feature ID 17. The value is stored as given.
	 */
	public void setMaa_ip(String newMaa_ip) {
        String oldMaa_ip = maa_ip;
        maa_ip = newMaa_ip;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 17, oldMaa_ip, maa_ip));
    }

	public String getMaa_port() {
        return maa_port;
    }

	/**
	 * Feature ID 18. Like the other port fields, it is a free-form String.
	 */
	public void setMaa_port(String newMaa_port) {
        String oldMaa_port = maa_port;
        maa_port = newMaa_port;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 18, oldMaa_port, maa_port));
    }

	/**
	 * Returns false until a value is set, since FEATURE_SCHED_END_EDEFAULT is false.
	 */
	public boolean isFeatureSchedEnd() {
        return featureSchedEnd;
    }

	/**
	 * Feature ID 19. This uses the boolean form of ENotificationImpl, so listeners read the values
	 * with getOldBooleanValue and getNewBooleanValue.
	 */
	public void setFeatureSchedEnd(boolean newFeatureSchedEnd) {
        boolean oldFeatureSchedEnd = featureSchedEnd;
        featureSchedEnd = newFeatureSchedEnd;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 19, oldFeatureSchedEnd, featureSchedEnd));
    }

	public boolean isFeatureApplyExit() {
        return featureApplyExit;
    }

	/**
	 * Feature ID 20. It follows the same boolean notification pattern as setFeatureSchedEnd.
	 */
	public void setFeatureApplyExit(boolean newFeatureApplyExit) {
        boolean oldFeatureApplyExit = featureApplyExit;
        featureApplyExit = newFeatureApplyExit;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 20, oldFeatureApplyExit, featureApplyExit));
    }

	/**
	 * The getter and setter for this attribute are named hasMoreEvents and setMoreEvents rather
	 * than as an is/set pair. eGet and eSet tie them together through feature ID 21.
	 */
	public boolean hasMoreEvents() {
        return hasMoreEvents;
    }

	/**
	 * Feature ID 21. eSet and eUnset call this method for the hasMoreEvents attribute.
	 */
	public void setMoreEvents(boolean newHasMoreEvents) {
        boolean oldHasMoreEvents = hasMoreEvents;
        hasMoreEvents = newHasMoreEvents;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 21, oldHasMoreEvents, hasMoreEvents));
    }

	/**
	 * The list is created on first call, so a server that never touches this feature keeps the
	 * field null, and eIsSet reports it unset without allocating. The list owns its elements as
	 * children under feature ID 22. The 6 is the ID of the inverse feature on ConfigRecord, which
	 * the list sets to point back to this server whenever an element is added.
	 */
	public EList getConfigRecord() {
        if(configRecord == null) {
            configRecord = (EList)new EObjectContainmentWithInverseEList(ConfigRecord.class, this, 22, 6);
        }
        return configRecord;
    }

	/**
	 * The list is created on first use and owns ConfigSchema children under feature 23. 9 is the
	 * feature on ConfigSchema that the list updates to point back here when an element is added or
	 * removed.
	 */
	public EList getConfigSchema() {
        if(configSchema == null) {
            configSchema = (EList)new EObjectContainmentWithInverseEList(ConfigSchema.class, this, 23, 9);
        }
        return configSchema;
    }

	/**
	 * The list is created on first use and owns Service children under feature 24, with 4 as the
	 * back-pointing feature on Service.
	 */
	public EList getServices() {
        if(services == null) {
            services = (EList)new EObjectContainmentWithInverseEList(Service.class, this, 24, 4);
        }
        return services;
    }

	/**
	 * The list is created on first use and owns SSub children under feature 25. The inverse
	 * feature on SSub is 24; that is an ID within SSub's own features, unrelated to this class's
	 * feature 24.
	 */
	public EList getSourceSubs() {
        if(sourceSubs == null) {
            sourceSubs = (EList)new EObjectContainmentWithInverseEList(SSub.class, this, 25, 24);
        }
        return sourceSubs;
    }

	/**
	 * The list is created on first use and owns SRO children under feature 26, with inverse
	 * feature 8 on SRO.
	 */
	public EList getSourceROs() {
        if(sourceROs == null) {
            sourceROs = (EList)new EObjectContainmentWithInverseEList(SRO.class, this, 26, 8);
        }
        return sourceROs;
    }

	/**
	 * The list is created on first use and owns TSub children under feature 27, with inverse
	 * feature 16 on TSub.
	 */
	public EList getTargetSubs() {
        if(targetSubs == null) {
            targetSubs = (EList)new EObjectContainmentWithInverseEList(TSub.class, this, 27, 16);
        }
        return targetSubs;
    }

	/**
	 * The list is created on first use and owns TRO children under feature 28, with inverse
	 * feature 7 on TRO.
	 */
	public EList getTargetROs() {
        if(targetROs == null) {
            targetROs = (EList)new EObjectContainmentWithInverseEList(TRO.class, this, 28, 7);
        }
        return targetROs;
    }

	/**
	 * The list is created on first use and owns SLogicalGroup children under feature 29, with
	 * inverse feature 2 on SLogicalGroup.
	 */
	public EList getLogicalGroup() {
        if(logicalGroup == null) {
            logicalGroup = (EList)new EObjectContainmentWithInverseEList(SLogicalGroup.class, this, 29, 2);
        }
        return logicalGroup;
    }

	/**
	 * The list is created on first use and owns TempLogicalGroup children under feature 30, with
	 * inverse feature 5 on TempLogicalGroup.
	 */
	public EList getTempLogicalGroup() {
        if(tempLogicalGroup == null) {
            tempLogicalGroup = (EList)new EObjectContainmentWithInverseEList(TempLogicalGroup.class, this, 30, 5);
        }
        return tempLogicalGroup;
    }

	/**
	 * No field backs this reference. It reuses the container pointer kept by the EMF base object,
	 * and returns a ReplProject only when this server is contained through feature 31. If the
	 * server sits in another container, or in none, the result is null.
	 */
	public ReplProject getReplProject() {
        if(eContainerFeatureID() != 31)
            return null;
        return (ReplProject)eContainer();
    }

	/**
	 * Updates only this side of the link: it sets the container pointer and appends the resulting
	 * notification to msgs instead of sending it. The project's side must be handled by the
	 * caller, as setReplProject does, or must already be done, as when eInverseAdd case 31 is
	 * reached from the project.
	 */
	public NotificationChain basicSetReplProject(ReplProject newReplProject, NotificationChain msgs) {
        msgs = eBasicSetContainer((InternalEObject)newReplProject, 31, msgs);
        return msgs;
    }

	/**
	 * Keeps both ends of the container link in step. It leaves the old container, adds itself to
	 * the new project's feature 4, then records the new container, and dispatches all
	 * notifications together at the end.
	 */
	public void setReplProject(ReplProject newReplProject) {
        // Real work is needed when the target differs from the current container, or when it is
        // the same object but holds this server through a feature other than 31. Example: if the
        // server is already in project P through 31, setReplProject(P) takes the else branch and
        // only sends a touch notification. If P holds it through some other feature, the condition
        // is true and it is moved under 31.
        if(newReplProject != eInternalContainer() || (eContainerFeatureID() != 31 && newReplProject != null)) {
            // Refuses to place the server under a project that this server itself contains,
            // directly or deeper down, because that would create a containment cycle.
            if(EcoreUtil.isAncestor(this, newReplProject))
                throw new IllegalArgumentException(new StringBuilder("Recursive containment not allowed for ").append(toString()).toString());
            NotificationChain msgs = null;
            // Leaving the old container first removes this server from whatever list or reference
            // held it, through eBasicRemoveFromContainerFeature below. This is why a server is
            // never in two containers at once.
            if(eInternalContainer() != null)
                msgs = eBasicRemoveFromContainer(msgs);
            // The project adds this server on its own side through its feature 4. Passing
            // ReplProject.class tells the project to read 4 as an ID within that class's features.
            if(newReplProject != null)
                msgs = ((InternalEObject)newReplProject).eInverseAdd(this, 4, ReplProject.class, msgs);
            // The container pointer is set last, after the old and new containers have both been
            // updated. Its notification joins the same chain.
            msgs = basicSetReplProject(newReplProject, msgs);
            // Sends the removal, the addition and the container change together, so listeners see
            // them only once the model is consistent. The chain is null when nobody listens.
            if(msgs != null)
                msgs.dispatch();
        } else if(eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 31, newReplProject, newReplProject));
    }

	/**
	 * Unlike the other lists, this one does not own its elements; the events are not contained by
	 * this server, but the link runs both ways. 13 is the feature on Events that the list updates
	 * to point back here. The resolving variant replaces proxy elements with the real objects when
	 * they are read.
	 */
	public EList getEvents() {
        if(events == null) {
            events = (EList)new EObjectWithInverseResolvingEList(Events.class, this, 32, 13);
        }
        return events;
    }

	/**
	 * The list is created on first use and owns MetricSet children under feature 33, with inverse
	 * feature 5 on MetricSet.
	 */
	public EList getMetricSets() {
        if(metricSets == null) {
            metricSets = (EList)new EObjectContainmentWithInverseEList(MetricSet.class, this, 33, 5);
        }
        return metricSets;
    }

	/**
	 * The list is created on first use and owns MetricCollection children under feature 34, with
	 * inverse feature 1 on MetricCollection.
	 */
	public EList getCollectMetrics() {
        if(collectMetrics == null) {
            collectMetrics = (EList)new EObjectContainmentWithInverseEList(MetricCollection.class, this, 34, 1);
        }
        return collectMetrics;
    }

	/**
	 * This is a single child with no lazy creation, so the result is null until one is set.
	 */
	public SSubMetricLocations getSSubMetricLocations() {
        return sSubMetricLocations;
    }

	/**
	 * Swaps the field without touching the child's own container pointer. setSSubMetricLocations
	 * calls it after the child side has been updated, and eInverseRemove case 35 calls it with
	 * null when the child moves to another container.
	 */
	public NotificationChain basicSetSSubMetricLocations(SSubMetricLocations newSSubMetricLocations, NotificationChain msgs) {
        // The chain is held as Object because, with no incoming chain, the new notification itself
        // becomes the chain. ENotificationImpl is itself a NotificationChain, so the final cast
        // holds in both branches.
        Object msgsobject = msgs;
        SSubMetricLocations oldSSubMetricLocations = sSubMetricLocations;
        sSubMetricLocations = newSSubMetricLocations;
        if(eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 35, oldSSubMetricLocations, newSSubMetricLocations);
            if(msgsobject == null)
                msgsobject = notification;
            else
                ((NotificationChain)msgsobject).add(notification);
        }
        // Returns null when no chain was passed in and nobody is listening, so callers check for
        // null before dispatching.
        return (NotificationChain)msgsobject;
    }

	/**
	 * Reference equality decides whether anything changes. Setting the same child again, or null
	 * when already null, only sends a touch notification with equal old and new values.
	 */
	public void setSSubMetricLocations(SSubMetricLocations newSSubMetricLocations) {
        if(newSSubMetricLocations != sSubMetricLocations) {
            NotificationChain msgs = null;
            // The old child is told to drop its container pointer. -36 is EMF's code for a
            // containment without an opposite feature: -1 minus feature ID 35. When a child later
            // leaves from its own side, EMF turns its stored -36 back into -1 - (-36) = 35 and
            // calls eInverseRemove here, which reaches case 35.
            if(sSubMetricLocations != null)
                msgs = ((InternalEObject)sSubMetricLocations).eInverseRemove(this, -36, null, msgs);
            // The new child is detached from any previous container, then pointed at this server
            // with container code -36.
            if(newSSubMetricLocations != null)
                msgs = ((InternalEObject)newSSubMetricLocations).eInverseAdd(this, -36, null, msgs);
            // The field is updated last, and its own notification is appended to the chain
            // produced by the two inverse calls.
            msgs = basicSetSSubMetricLocations(newSSubMetricLocations, msgs);
            if(msgs != null)
                msgs.dispatch();
        } else if(eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 35, newSSubMetricLocations, newSSubMetricLocations));
    }

	/**
	 * This is a single child with no lazy creation, so the result is null until one is set.
	 */
	public TSubMetricLocations getTSubMetricLocations() {
        return tSubMetricLocations;
    }

	/**
	 * This is the same pattern as basicSetSSubMetricLocations, using feature 36. eInverseRemove
	 * case 36 calls it with null when the child is taken from this server by another container.
	 */
	public NotificationChain basicSetTSubMetricLocations(TSubMetricLocations newTSubMetricLocations, NotificationChain msgs) {
        Object msgsobject = msgs;
        TSubMetricLocations oldTSubMetricLocations = tSubMetricLocations;
        tSubMetricLocations = newTSubMetricLocations;
        if(eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 36, oldTSubMetricLocations, newTSubMetricLocations);
            if(msgsobject == null)
                msgsobject = notification;
            else
                ((NotificationChain)msgsobject).add(notification);
        }
        return (NotificationChain)msgsobject;
    }

	/**
	 * This follows the same steps as setSSubMetricLocations. Here the container code is -37, which
	 * is -1 minus feature 36, and the notifications carry ID 36.
	 */
	public void setTSubMetricLocations(TSubMetricLocations newTSubMetricLocations) {
        if(newTSubMetricLocations != tSubMetricLocations) {
            NotificationChain msgs = null;
            if(tSubMetricLocations != null)
                msgs = ((InternalEObject)tSubMetricLocations).eInverseRemove(this, -37, null, msgs);
            if(newTSubMetricLocations != null)
                msgs = ((InternalEObject)newTSubMetricLocations).eInverseAdd(this, -37, null, msgs);
            msgs = basicSetTSubMetricLocations(newTSubMetricLocations, msgs);
            if(msgs != null)
                msgs.dispatch();
        } else if(eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 36, newTSubMetricLocations, newTSubMetricLocations));
    }

	/**
	 * This is a single child and stays null until set; nothing creates it on read.
	 */
	public UserQPMetricLocations getUserQPMetricLocations() {
        return userQPMetricLocations;
    }

	/**
	 * Replaces the field and adds a feature-37 notification to the chain. eInverseRemove case 37
	 * calls it with null.
	 */
	public NotificationChain basicSetUserQPMetricLocations(UserQPMetricLocations newUserQPMetricLocations, NotificationChain msgs) {
        Object msgsobject = msgs;
        UserQPMetricLocations oldUserQPMetricLocations = userQPMetricLocations;
        userQPMetricLocations = newUserQPMetricLocations;
        if(eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 37, oldUserQPMetricLocations, newUserQPMetricLocations);
            if(msgsobject == null)
                msgsobject = notification;
            else
                ((NotificationChain)msgsobject).add(notification);
        }
        return (NotificationChain)msgsobject;
    }

	/**
	 * Detaches the old child, attaches the new one with container code -38 (-1 minus 37), then
	 * updates the field. A call with the current value only sends a touch notification.
	 */
	public void setUserQPMetricLocations(UserQPMetricLocations newUserQPMetricLocations) {
        if(newUserQPMetricLocations != userQPMetricLocations) {
            NotificationChain msgs = null;
            if(userQPMetricLocations != null)
                msgs = ((InternalEObject)userQPMetricLocations).eInverseRemove(this, -38, null, msgs);
            if(newUserQPMetricLocations != null)
                msgs = ((InternalEObject)newUserQPMetricLocations).eInverseAdd(this, -38, null, msgs);
            msgs = basicSetUserQPMetricLocations(newUserQPMetricLocations, msgs);
            if(msgs != null)
                msgs.dispatch();
        } else if(eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 37, newUserQPMetricLocations, newUserQPMetricLocations));
    }

	/**
	 * The list is created on first use and owns UserQPMetric children under feature 38, with
	 * inverse feature 15 on UserQPMetric.
	 */
	public EList getUserQPMetrics() {
        if(userQPMetrics == null) {
            userQPMetrics = (EList)new EObjectContainmentWithInverseEList(UserQPMetric.class, this, 38, 15);
        }
        return userQPMetrics;
    }

	/**
	 * The list is created on first use and owns UserStmtMetric children under feature 39, with
	 * inverse feature 12 on UserStmtMetric.
	 */
	public EList getUserStmtMetrics() {
        if(userStmtMetrics == null) {
            userStmtMetrics = (EList)new EObjectContainmentWithInverseEList(UserStmtMetric.class, this, 39, 12);
        }
        return userStmtMetrics;
    }

	/**
	 * The list is created on first use and owns DisplaySection children under feature 40, with
	 * inverse feature 1 on DisplaySection.
	 */
	public EList getDisplaySection() {
        if(displaySection == null) {
            displaySection = (EList)new EObjectContainmentWithInverseEList(DisplaySection.class, this, 40, 1);
        }
        return displaySection;
    }

	/**
	 * This is a single child, null until set.
	 */
	public LatencyThresholdMetricLocations getLatencyThresholdMetricLocations() {
        return latencyThresholdMetricLocations;
    }

	/**
	 * Replaces the field and chains a feature-41 notification. eInverseRemove case 41 calls it
	 * with null.
	 */
	public NotificationChain basicSetLatencyThresholdMetricLocations(LatencyThresholdMetricLocations newLatencyThresholdMetricLocations, NotificationChain msgs) {
        Object msgsobject = msgs;
        LatencyThresholdMetricLocations oldLatencyThresholdMetricLocations = latencyThresholdMetricLocations;
        latencyThresholdMetricLocations = newLatencyThresholdMetricLocations;
        if(eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 41, oldLatencyThresholdMetricLocations, newLatencyThresholdMetricLocations);
            if(msgsobject == null)
                msgsobject = notification;
            else
                ((NotificationChain)msgsobject).add(notification);
        }
        return (NotificationChain)msgsobject;
    }

	/**
	 * This is the same sequence as the other single-child setters, with container code -42, which
	 * is -1 minus 41.
	 */
	public void setLatencyThresholdMetricLocations(LatencyThresholdMetricLocations newLatencyThresholdMetricLocations) {
        if(newLatencyThresholdMetricLocations != latencyThresholdMetricLocations) {
            NotificationChain msgs = null;
            if(latencyThresholdMetricLocations != null)
                msgs = ((InternalEObject)latencyThresholdMetricLocations).eInverseRemove(this, -42, null, msgs);
            if(newLatencyThresholdMetricLocations != null)
                msgs = ((InternalEObject)newLatencyThresholdMetricLocations).eInverseAdd(this, -42, null, msgs);
            msgs = basicSetLatencyThresholdMetricLocations(newLatencyThresholdMetricLocations, msgs);
            if(msgs != null)
                msgs.dispatch();
        } else if(eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 41, newLatencyThresholdMetricLocations, newLatencyThresholdMetricLocations));
    }

	/**
	 * Called from the other end of a two-way link after that end has already updated itself. For
	 * the lists, basicAdd inserts the object without calling back into it, so the two ends do not
	 * call each other in a loop.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // Features 35 to 37 and 41 have no case here. Their children have no opposite feature and
        // attach through the negative container codes used in their setters.
        switch (featureID) {
            case 22:
                return ((InternalEList)getConfigRecord()).basicAdd(otherEnd, msgs);
            case 23:
                return ((InternalEList)getConfigSchema()).basicAdd(otherEnd, msgs);
            case 24:
                return ((InternalEList)getServices()).basicAdd(otherEnd, msgs);
            case 25:
                return ((InternalEList)getSourceSubs()).basicAdd(otherEnd, msgs);
            case 26:
                return ((InternalEList)getSourceROs()).basicAdd(otherEnd, msgs);
            case 27:
                return ((InternalEList)getTargetSubs()).basicAdd(otherEnd, msgs);
            case 28:
                return ((InternalEList)getTargetROs()).basicAdd(otherEnd, msgs);
            case 29:
                return ((InternalEList)getLogicalGroup()).basicAdd(otherEnd, msgs);
            case 30:
                return ((InternalEList)getTempLogicalGroup()).basicAdd(otherEnd, msgs);
            case 31:
                // The project has already put this server in its feature 4. The server leaves any
                // old container first, so it is never held twice, and then its container pointer
                // is set to the project.
                if(eInternalContainer() != null)
                    msgs = eBasicRemoveFromContainer(msgs);
                return basicSetReplProject((ReplProject)otherEnd, msgs);
            case 32:
                return ((InternalEList)getEvents()).basicAdd(otherEnd, msgs);
            case 33:
                return ((InternalEList)getMetricSets()).basicAdd(otherEnd, msgs);
            case 34:
                return ((InternalEList)getCollectMetrics()).basicAdd(otherEnd, msgs);
            case 38:
                return ((InternalEList)getUserQPMetrics()).basicAdd(otherEnd, msgs);
            case 39:
                return ((InternalEList)getUserStmtMetrics()).basicAdd(otherEnd, msgs);
            case 40:
                return ((InternalEList)getDisplaySection()).basicAdd(otherEnd, msgs);
        }
        // Any other ID is handled by CACObjectImpl.
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

	/**
	 * The mirror of eInverseAdd: the other end has already dropped its link, so only this side is
	 * cleared. Lists use basicRemove, and single references use a basicSet with null.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 22:
                return ((InternalEList)getConfigRecord()).basicRemove(otherEnd, msgs);
            case 23:
                return ((InternalEList)getConfigSchema()).basicRemove(otherEnd, msgs);
            case 24:
                return ((InternalEList)getServices()).basicRemove(otherEnd, msgs);
            case 25:
                return ((InternalEList)getSourceSubs()).basicRemove(otherEnd, msgs);
            case 26:
                return ((InternalEList)getSourceROs()).basicRemove(otherEnd, msgs);
            case 27:
                return ((InternalEList)getTargetSubs()).basicRemove(otherEnd, msgs);
            case 28:
                return ((InternalEList)getTargetROs()).basicRemove(otherEnd, msgs);
            case 29:
                return ((InternalEList)getLogicalGroup()).basicRemove(otherEnd, msgs);
            case 30:
                return ((InternalEList)getTempLogicalGroup()).basicRemove(otherEnd, msgs);
            case 31:
                // Clears the container pointer when the project removes this server from its
                // feature 4.
                return basicSetReplProject(null, msgs);
            case 32:
                return ((InternalEList)getEvents()).basicRemove(otherEnd, msgs);
            case 33:
                return ((InternalEList)getMetricSets()).basicRemove(otherEnd, msgs);
            case 34:
                return ((InternalEList)getCollectMetrics()).basicRemove(otherEnd, msgs);
            case 35:
                // Reached when the SSubMetricLocations child is taken by another container. Its
                // stored code -36 is converted back to 35 by EMF.
                return basicSetSSubMetricLocations(null, msgs);
            case 36:
                return basicSetTSubMetricLocations(null, msgs);
            case 37:
                return basicSetUserQPMetricLocations(null, msgs);
            case 38:
                return ((InternalEList)getUserQPMetrics()).basicRemove(otherEnd, msgs);
            case 39:
                return ((InternalEList)getUserStmtMetrics()).basicRemove(otherEnd, msgs);
            case 40:
                return ((InternalEList)getDisplaySection()).basicRemove(otherEnd, msgs);
            case 41:
                return basicSetLatencyThresholdMetricLocations(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

	/**
	 * Called while this server leaves its container. When it is held as a project's feature 31,
	 * the project must drop it from its own feature 4; every other containment route goes to the
	 * base class.
	 */
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
        switch (eContainerFeatureID()) {
            case 31:
                // Passing ReplProject.class lets the project read 4 as an ID within that class's
                // features.
                return eInternalContainer().eInverseRemove(this, 4, ReplProject.class, msgs);
        }
        return super.eBasicRemoveFromContainerFeature(msgs);
    }

	/**
	 * Reflective read by feature ID. Each case calls the matching typed getter, so the lazy list
	 * creation and container lookup work the same way here.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 3:
                return getErrorCode();
            case 4:
                return getErrorMsg();
            case 5:
                return getVersion();
            case 6:
                return getPort();
            case 7:
                return getIpAddress();
            case 8:
                return getDataSource();
            case 9:
                return getUserID();
            case 10:
                return getUserPassword();
            case 11:
                // eGet returns Object, so the primitive longs are wrapped as Long and the booleans
                // as the shared Boolean constants; eSet unwraps the same types.
                return new Long(getTotalMemory());
            case 12:
                return new Long(getUsedMemory());
            case 13:
                return new Long(getMaxUsedMemory());
            case 14:
                return getTargetURL();
            case 15:
                return getPaa_ip();
            case 16:
                return getPaa_port();
            case 17:
                return getMaa_ip();
            case 18:
                return getMaa_port();
            case 19:
                return isFeatureSchedEnd() ? Boolean.TRUE : Boolean.FALSE;
            case 20:
                return isFeatureApplyExit() ? Boolean.TRUE : Boolean.FALSE;
            case 21:
                return hasMoreEvents() ? Boolean.TRUE : Boolean.FALSE;
            case 22:
                // List features return the live list, creating it if it was never accessed.
                // Changes made to the returned list go straight into the model.
                return getConfigRecord();
            case 23:
                return getConfigSchema();
            case 24:
                return getServices();
            case 25:
                return getSourceSubs();
            case 26:
                return getSourceROs();
            case 27:
                return getTargetSubs();
            case 28:
                return getTargetROs();
            case 29:
                return getLogicalGroup();
            case 30:
                return getTempLogicalGroup();
            case 31:
                // This is derived from the container pointer, not read from a field.
                return getReplProject();
            case 32:
                return getEvents();
            case 33:
                return getMetricSets();
            case 34:
                return getCollectMetrics();
            case 35:
                return getSSubMetricLocations();
            case 36:
                return getTSubMetricLocations();
            case 37:
                return getUserQPMetricLocations();
            case 38:
                return getUserQPMetrics();
            case 39:
                return getUserStmtMetrics();
            case 40:
                return getDisplaySection();
            case 41:
                return getLatencyThresholdMetricLocations();
        }
        return super.eGet(featureID, resolve, coreType);
    }

	/**
	 * Reflective write by feature ID. Each case goes through the typed setter or the live list, so
	 * notifications and inverse updates happen exactly as with direct calls.
	 */
	public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 3:
                setErrorCode((String)newValue);
                return;
            case 4:
                setErrorMsg((String)newValue);
                return;
            case 5:
                setVersion((String)newValue);
                return;
            case 6:
                setPort((String)newValue);
                return;
            case 7:
                setIpAddress((String)newValue);
                return;
            case 8:
                setDataSource((String)newValue);
                return;
            case 9:
                setUserID((String)newValue);
                return;
            case 10:
                setUserPassword((String)newValue);
                return;
            case 11:
                // The value must be a Long. An Integer fails the cast, and null throws
                // NullPointerException when it is unboxed.
                setTotalMemory(((Long)newValue).longValue());
                return;
            case 12:
                setUsedMemory(((Long)newValue).longValue());
                return;
            case 13:
                setMaxUsedMemory(((Long)newValue).longValue());
                return;
            case 14:
                setTargetURL((String)newValue);
                return;
            case 15:
                setPaa_ip((String)newValue);
                return;
            case 16:
                setPaa_port((String)newValue);
                return;
            case 17:
                setMaa_ip((String)newValue);
                return;
            case 18:
                setMaa_port((String)newValue);
                return;
            case 19:
                // The value must be a Boolean, and null throws when it is unboxed.
                setFeatureSchedEnd(((Boolean)newValue).booleanValue());
                return;
            case 20:
                setFeatureApplyExit(((Boolean)newValue).booleanValue());
                return;
            case 21:
                setMoreEvents(((Boolean)newValue).booleanValue());
                return;
            case 22:
                // The list is replaced wholesale. clear detaches all current children from this
                // server, then addAll contains the new ones. Example: with records [A, B] and a
                // value of [B, C], A and B are removed, then B and C are added, so listeners see B
                // leave and return and the list ends as [B, C].
                getConfigRecord().clear();
                getConfigRecord().addAll((Collection)newValue);
                return;
            case 23:
                getConfigSchema().clear();
                getConfigSchema().addAll((Collection)newValue);
                return;
            case 24:
                getServices().clear();
                getServices().addAll((Collection)newValue);
                return;
            case 25:
                getSourceSubs().clear();
                getSourceSubs().addAll((Collection)newValue);
                return;
            case 26:
                getSourceROs().clear();
                getSourceROs().addAll((Collection)newValue);
                return;
            case 27:
                getTargetSubs().clear();
                getTargetSubs().addAll((Collection)newValue);
                return;
            case 28:
                getTargetROs().clear();
                getTargetROs().addAll((Collection)newValue);
                return;
            case 29:
                getLogicalGroup().clear();
                getLogicalGroup().addAll((Collection)newValue);
                return;
            case 30:
                getTempLogicalGroup().clear();
                getTempLogicalGroup().addAll((Collection)newValue);
                return;
            case 31:
                // Goes through setReplProject so that the project's own list is updated as well.
                setReplProject((ReplProject)newValue);
                return;
            case 32:
                // Clearing and re-adding events also updates each Events object's back-reference,
                // because this list keeps both ends in step.
                getEvents().clear();
                getEvents().addAll((Collection)newValue);
                return;
            case 33:
                getMetricSets().clear();
                getMetricSets().addAll((Collection)newValue);
                return;
            case 34:
                getCollectMetrics().clear();
                getCollectMetrics().addAll((Collection)newValue);
                return;
            case 35:
                // Goes through the setter so that the old child's container pointer is cleared and
                // the new child's is set.
                setSSubMetricLocations((SSubMetricLocations)newValue);
                return;
            case 36:
                setTSubMetricLocations((TSubMetricLocations)newValue);
                return;
            case 37:
                setUserQPMetricLocations((UserQPMetricLocations)newValue);
                return;
            case 38:
                getUserQPMetrics().clear();
                getUserQPMetrics().addAll((Collection)newValue);
                return;
            case 39:
                getUserStmtMetrics().clear();
                getUserStmtMetrics().addAll((Collection)newValue);
                return;
            case 40:
                getDisplaySection().clear();
                getDisplaySection().addAll((Collection)newValue);
                return;
            case 41:
                setLatencyThresholdMetricLocations((LatencyThresholdMetricLocations)newValue);
                return;
        }
        // Any other ID is handled by CACObjectImpl.
        super.eSet(featureID, newValue);
    }

	/**
	 * Returns a feature to its unset state. Attributes go back to their EDEFAULT value, lists are
	 * emptied and single references are set to null, each through the normal setter so
	 * notifications and inverse updates still happen.
	 */
	public void eUnset(int featureID) {
        switch (featureID) {
            case 3:
                setErrorCode(ERROR_CODE_EDEFAULT);
                return;
            case 4:
                setErrorMsg(ERROR_MSG_EDEFAULT);
                return;
            case 5:
                setVersion(VERSION_EDEFAULT);
                return;
            case 6:
                setPort(PORT_EDEFAULT);
                return;
            case 7:
                setIpAddress(IP_ADDRESS_EDEFAULT);
                return;
            case 8:
                setDataSource(DATA_SOURCE_EDEFAULT);
                return;
            case 9:
                setUserID(USER_ID_EDEFAULT);
                return;
            case 10:
                setUserPassword(USER_PASSWORD_EDEFAULT);
                return;
            case 11:
                setTotalMemory(TOTAL_MEMORY_EDEFAULT);
                return;
            case 12:
                setUsedMemory(USED_MEMORY_EDEFAULT);
                return;
            case 13:
                setMaxUsedMemory(MAX_USED_MEMORY_EDEFAULT);
                return;
            case 14:
                setTargetURL(TARGET_URL_EDEFAULT);
                return;
            case 15:
                setPaa_ip(PAA_IP_EDEFAULT);
                return;
            case 16:
                setPaa_port(PAA_PORT_EDEFAULT);
                return;
            case 17:
                setMaa_ip(MAA_IP_EDEFAULT);
                return;
            case 18:
                setMaa_port(MAA_PORT_EDEFAULT);
                return;
            case 19:
                setFeatureSchedEnd(FEATURE_SCHED_END_EDEFAULT);
                return;
            case 20:
                setFeatureApplyExit(FEATURE_APPLY_EXIT_EDEFAULT);
                return;
            case 21:
                setMoreEvents(HAS_MORE_EVENTS_EDEFAULT);
                return;
            case 22:
                // Clearing a containment list detaches every child from this server. The list
                // object itself remains, so later reads don't reallocate it.
                getConfigRecord().clear();
                return;
            case 23:
                getConfigSchema().clear();
                return;
            case 24:
                getServices().clear();
                return;
            case 25:
                getSourceSubs().clear();
                return;
            case 26:
                getSourceROs().clear();
                return;
            case 27:
                getTargetSubs().clear();
                return;
            case 28:
                getTargetROs().clear();
                return;
            case 29:
                getLogicalGroup().clear();
                return;
            case 30:
                getTempLogicalGroup().clear();
                return;
            case 31:
                // Removes the server from its project, which also takes it out of the project's
                // feature-4 list.
                setReplProject((ReplProject)null);
                return;
            case 32:
                getEvents().clear();
                return;
            case 33:
                getMetricSets().clear();
                return;
            case 34:
                getCollectMetrics().clear();
                return;
            case 35:
                // Setting null tells the current child to drop its container pointer and clears
                // the field.
                setSSubMetricLocations((SSubMetricLocations)null);
                return;
            case 36:
                setTSubMetricLocations((TSubMetricLocations)null);
                return;
            case 37:
                setUserQPMetricLocations((UserQPMetricLocations)null);
                return;
            case 38:
                getUserQPMetrics().clear();
                return;
            case 39:
                getUserStmtMetrics().clear();
                return;
            case 40:
                getDisplaySection().clear();
                return;
            case 41:
                setLatencyThresholdMetricLocations((LatencyThresholdMetricLocations)null);
                return;
        }
        super.eUnset(featureID);
    }

	/**
	 * Reports whether a feature differs from its default. For lists and references this means
	 * non-empty or non-null.
	 */
	public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 3:
                // The general form also handles a non-null default. Because every string default
                // here is null, it reduces to a null check, so an empty string counts as set.
                return ERROR_CODE_EDEFAULT == null ? errorCode != null : !ERROR_CODE_EDEFAULT.equals(errorCode);
            case 4:
                return ERROR_MSG_EDEFAULT == null ? errorMsg != null : !ERROR_MSG_EDEFAULT.equals(errorMsg);
            case 5:
                return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
            case 6:
                return PORT_EDEFAULT == null ? port != null : !PORT_EDEFAULT.equals(port);
            case 7:
                return IP_ADDRESS_EDEFAULT == null ? ipAddress != null : !IP_ADDRESS_EDEFAULT.equals(ipAddress);
            case 8:
                return DATA_SOURCE_EDEFAULT == null ? dataSource != null : !DATA_SOURCE_EDEFAULT.equals(dataSource);
            case 9:
                return USER_ID_EDEFAULT == null ? userID != null : !USER_ID_EDEFAULT.equals(userID);
            case 10:
                return USER_PASSWORD_EDEFAULT == null ? userPassword != null : !USER_PASSWORD_EDEFAULT.equals(userPassword);
            case 11:
                // For primitives, set means different from the default, so an explicit 0 or false
                // reads as unset.
                return totalMemory != TOTAL_MEMORY_EDEFAULT;
            case 12:
                return usedMemory != USED_MEMORY_EDEFAULT;
            case 13:
                return maxUsedMemory != MAX_USED_MEMORY_EDEFAULT;
            case 14:
                return TARGET_URL_EDEFAULT == null ? targetURL != null : !TARGET_URL_EDEFAULT.equals(targetURL);
            case 15:
                return PAA_IP_EDEFAULT == null ? paa_ip != null : !PAA_IP_EDEFAULT.equals(paa_ip);
            case 16:
                return PAA_PORT_EDEFAULT == null ? paa_port != null : !PAA_PORT_EDEFAULT.equals(paa_port);
            case 17:
                return MAA_IP_EDEFAULT == null ? maa_ip != null : !MAA_IP_EDEFAULT.equals(maa_ip);
            case 18:
                return MAA_PORT_EDEFAULT == null ? maa_port != null : !MAA_PORT_EDEFAULT.equals(maa_port);
            case 19:
                return featureSchedEnd != FEATURE_SCHED_END_EDEFAULT;
            case 20:
                return featureApplyExit != FEATURE_APPLY_EXIT_EDEFAULT;
            case 21:
                return hasMoreEvents != HAS_MORE_EVENTS_EDEFAULT;
            case 22:
                // A list that was never created and a list that was emptied later both count as
                // unset. Reading the field, not the getter, avoids creating the list just to test
                // it.
                return configRecord != null && !configRecord.isEmpty();
            case 23:
                return configSchema != null && !configSchema.isEmpty();
            case 24:
                return services != null && !services.isEmpty();
            case 25:
                return sourceSubs != null && !sourceSubs.isEmpty();
            case 26:
                return sourceROs != null && !sourceROs.isEmpty();
            case 27:
                return targetSubs != null && !targetSubs.isEmpty();
            case 28:
                return targetROs != null && !targetROs.isEmpty();
            case 29:
                return logicalGroup != null && !logicalGroup.isEmpty();
            case 30:
                return tempLogicalGroup != null && !tempLogicalGroup.isEmpty();
            case 31:
                // No field is involved: this asks whether the current container is a project
                // holding this server through feature 31.
                return getReplProject() != null;
            case 32:
                return events != null && !events.isEmpty();
            case 33:
                return metricSets != null && !metricSets.isEmpty();
            case 34:
                return collectMetrics != null && !collectMetrics.isEmpty();
            case 35:
                // A single child counts as set only while the field is non-null.
                return sSubMetricLocations != null;
            case 36:
                return tSubMetricLocations != null;
            case 37:
                return userQPMetricLocations != null;
            case 38:
                return userQPMetrics != null && !userQPMetrics.isEmpty();
            case 39:
                return userStmtMetrics != null && !userStmtMetrics.isEmpty();
            case 40:
                return displaySection != null && !displaySection.isEmpty();
            case 41:
                return latencyThresholdMetricLocations != null;
        }
        return super.eIsSet(featureID);
    }

	/**
     * Maps this class's error code and error message features onto those of
     * {@link OperatorCommand}.
     */
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class baseClass) {
        // For OperatorCommand, -1 tells EMF that the feature has no counterpart in that type. Any
        // other base class is passed up the hierarchy.
        if(baseClass == OperatorCommand.class)
            switch (derivedFeatureID) {
                case 3:
                    return 0;
                case 4:
                    return 1;
                default:
                    return -1;
            }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

	/**
	 * The inverse of eBaseStructuralFeatureID: it turns OperatorCommand's feature 0 or 1 into this
	 * class's 3 or 4, so code that addresses the object as an OperatorCommand reaches errorCode
	 * and errorMsg. Example: base feature 1 maps to 4, whose eGet case returns getErrorMsg().
	 */
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
        if(baseClass == OperatorCommand.class)
            switch (baseFeatureID) {
                case 0:
                    return 3;
                case 1:
                    return 4;
                default:
                    return -1;
            }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

	public String toString() {
        // A proxy prints only the base text, without attribute values.
        if(eIsProxy())
            return super.toString();
        // Appends the attributes with IDs 3 to 21 in declaration order. References and lists are
        // not printed, so the output does not grow with the number of children.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (errorCode: ");
        result.append(errorCode);
        result.append(", errorMsg: ");
        result.append(errorMsg);
        result.append(", version: ");
        result.append(version);
        result.append(", port: ");
        result.append(port);
        result.append(", ipAddress: ");
        result.append(ipAddress);
        result.append(", dataSource: ");
        result.append(dataSource);
        result.append(", userID: ");
        result.append(userID);
        result.append(", userPassword: ");
        result.append(userPassword);
        result.append(", totalMemory: ");
        result.append(totalMemory);
        result.append(", usedMemory: ");
        result.append(usedMemory);
        result.append(", maxUsedMemory: ");
        result.append(maxUsedMemory);
        result.append(", targetURL: ");
        result.append(targetURL);
        result.append(", paa_ip: ");
        result.append(paa_ip);
        result.append(", paa_port: ");
        result.append(paa_port);
        result.append(", maa_ip: ");
        result.append(maa_ip);
        result.append(", maa_port: ");
        result.append(maa_port);
        result.append(", featureSchedEnd: ");
        result.append(featureSchedEnd);
        result.append(", featureApplyExit: ");
        result.append(featureApplyExit);
        result.append(", hasMoreEvents: ");
        result.append(hasMoreEvents);
        // Closes the parenthesis opened after the base text, giving the form "base (errorCode: x,
        // ..., hasMoreEvents: false)".
        result.append(')');
        return result.toString();
    }
}
