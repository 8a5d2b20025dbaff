/*
 * Client-side model of one accelerator: the schemas it holds, the version strings and status it
 * reports, its replication state, and its encryption, deployment and stored-procedure
 * capabilities. Most mutators change fields while holding this object's monitor and then announce
 * the change through the AcceleratorRoot singleton as an UPDATED, INSERTED or DELETED event.
 * Tables are held two levels deep: a map from schema name to AcceleratedSchema, and each schema
 * holds its tables. setInfo replaces most reported properties in one locked step. It works with
 * setReplicationStarting/Stopping and their unset methods so that a refresh arriving
 * mid-transition does not overwrite a pending replication state. Capability checks combine the
 * accelerator's own settings with the effective stored-procedure version, which is capped by the
 * parent category's version.
 */
package com.ibm.datatools.aqt.dse;

import com.ibm.datatools.aqt.compatibility.ProductFeature;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dse.trace.SaveTraceWizardNzlcPage;
import com.ibm.datatools.aqt.dse.utilities.DWAInfoUtility;
import com.ibm.datatools.aqt.isaomodel2.CAcceleratorSetting;
import com.ibm.datatools.aqt.isaomodel2.CComponentVersion;
import com.ibm.datatools.aqt.isaomodel2.CProcedurePackage;
import com.ibm.datatools.aqt.isaomodel2.CProcedurePackages;
import com.ibm.datatools.aqt.isaomodel2.CReplicationInfo;
import com.ibm.datatools.aqt.isaomodel2.CReplicationState;
import com.ibm.datatools.aqt.isaomodel2.CServerState;
import com.ibm.datatools.aqt.isaomodel2.CTraceConfig;
import com.ibm.datatools.aqt.isaomodel2.CVersionInformation;
import com.ibm.datatools.aqt.isaomodel2.TTableInformation;
import com.ibm.datatools.aqt.isaomodel2.TTableSpecification;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * This is the base class for virtual and non virtual accelerator
 * 
 */
public abstract class AbstractAccelerator implements IAqtDseNode{
    /**
     * Pairs each sort-order literal with a localized label and description.
     */
    public static enum UnicodeSortOrder {
        UTF8("BinaryUTF8", AqtErrorMessages.AbstractAccelerator_UTF8Label, AqtErrorMessages.AbstractAccelerator_UTF8Description), //$NON-NLS-1$
        CESU8("BinaryUTF16", AqtErrorMessages.AbstractAccelerator_CESU8Label, AqtErrorMessages.AbstractAccelerator_CESU8Description); //$NON-NLS-1$

        private final String literal;
        private final String nlsString;
        private final String nlsDescription;

        private UnicodeSortOrder(String literal, String nlsString, String nlsDescription) {
            this.literal = literal;
            this.nlsString = nlsString;
            this.nlsDescription = nlsDescription;
        }

        /**
         * Searches the constants linearly with a case-sensitive comparison. A null or unmatched
         * literal returns null rather than a default, so callers must handle null.
         */
        public static UnicodeSortOrder get(String literal) {
            for (UnicodeSortOrder u : UnicodeSortOrder.values()) {
                if (u.getLiteral().equals(literal)) {
                    return u;
                }
            }
            return null;
        }

        public String getLiteral() {
            return this.literal;
        }

        public String getNlsString() {
            return nlsString;
        }

        public String getNlsDescription() {
            return nlsDescription;
        }
    }

    public void setStoredProcInterfaceVersion(StoredProcVersion storedProcInterfaceVersion) {
        this.mStoredProcInterfaceVersion = storedProcInterfaceVersion;
    }

    public String getAccessServerVersion() {
        return this.mAccessServerVersion;
    }
    public String getReplicationEngineVersion() {
        return this.mReplicationEngineVersion;
    }

    public String getAccelContainerVersion() {
        return this.mAccelContainerVersion;
    }

    public String getOperatingSystemVersion() {
        return this.mOperatingSystemVersion;
    }

    public String getApplianceSoftwareVersion() {
        return this.mApplianceSoftwareVersion;
    }

    /**
     * The enabling and disabling sets hold packages whose operation is in progress. Membership
     * depends on CProcedurePackage equality.
     */
    public boolean getIsProcPackageEnabling(CProcedurePackage cpp) {
        return mProcPackagesEnabling.contains(cpp);
    }
    public boolean getIsProcPackageDisabling(CProcedurePackage cpp) {
        return mProcPackagesDisabling.contains(cpp);
    }
    /**
     * Adding a package that is already in the set leaves the set unchanged, but an UPDATED event
     * is still fired so listeners refresh.
     */
    public void setProcPackageEnabling(CProcedurePackage cpp) {
        mProcPackagesEnabling.add(cpp);
        fireUpdated();
    }
    public void setProcPackageDisabling(CProcedurePackage cpp) {
        mProcPackagesDisabling.add(cpp);
        fireUpdated();
    }

    /**
     * Fires UPDATED even when the package was not in the set.
     */
    public void stopProcPackageEnabling(CProcedurePackage cpp) {
        mProcPackagesEnabling.remove(cpp);
        fireUpdated();
    }

    public void stopProcPackageDisabling(CProcedurePackage cpp) {
        mProcPackagesDisabling.remove(cpp);
        fireUpdated();
    }
    public CProcedurePackages getProcPackages() {
        return mProcPackages;
    }
    public boolean getDidItEverHaveAnArchivedTable() {
        return didItEverHaveAnArchivedTable;
    }
    /**
     * One-way flag: no method clears it again once set.
     */
    public void setDidItEverHaveAnArchivedTable() {
        this.didItEverHaveAnArchivedTable = true;
    }

    public static enum AutoKeysMode {
        UNKNOWN(""), NO_KEYS("NO KEYS"), DISTRIBUTION_KEY("DISTRIBUTION KEY"), DISTRIBUTION_AND_ORGANIZING_KEYS("DISTRIBUTION AND ORGANIZING KEYS");

        private String acceleratorSettingValue;

        private AutoKeysMode(String subscriberSettingValue) {
            this.acceleratorSettingValue = subscriberSettingValue;
        }

        /**
         * Returns UNKNOWN unless the setting is named exactly AUTOMATICALLY_DEFINE_KEYS and its
         * value exactly matches a constant's value, case-sensitively. For example, value
         * "DISTRIBUTION KEY" gives DISTRIBUTION_KEY, while "distribution key" gives UNKNOWN.
         */
        public static AutoKeysMode fromAcceleratorSetting(CAcceleratorSetting acceleratorSetting) {
            if (acceleratorSetting == null || acceleratorSetting.getValue() == null) {
                return UNKNOWN;
            }
            if (acceleratorSetting.getName() == null || !acceleratorSetting.getName().equals("AUTOMATICALLY_DEFINE_KEYS")) {
                return UNKNOWN;
            }
            for (AutoKeysMode status : AutoKeysMode.values()) {
                if (acceleratorSetting.getValue().equals(status.acceleratorSettingValue)) {
                    return status;
                }
            }
            return UNKNOWN;
        }
    }

    public static enum DeploymentMode {
        APPLIANCE("APPLIANCE"), CLOUD("CLOUD"), UNKNOWN("UNDEFINED"), N_A("N/A"); //$NON-NLS-2$

        private final String literal;

        private DeploymentMode(String literal) {
            this.literal = literal;
        }

        /**
         * Matches case-insensitively, so "cloud" yields CLOUD. Unlike the other lookups here, a
         * null or unknown value throws IllegalArgumentException instead of returning a default.
         */
        public static DeploymentMode get(String status) {
            for (DeploymentMode e : DeploymentMode.values()) {
                if (e.literal.equalsIgnoreCase(status)) {
                    return e;
                }
            }
            throw new IllegalArgumentException("Invalid deployment mode: " + status);
        }

        public String getLiteral() {
            return this.literal;
        }
    }

    public static enum EncryptionStatus {
        ENABLED("enabled"), DISABLED("disabled"), NOT_INSTALLED("not installed"), UNKNOWN("unknown");

        private final String literal;

        private EncryptionStatus(String literal) {
            this.literal = literal;
        }

        /**
         * Case-sensitive match. A null or unknown value falls back to UNKNOWN, so "Enabled" gives
         * UNKNOWN.
         */
        public static EncryptionStatus get(String status) {
            for (EncryptionStatus e : EncryptionStatus.values()) {
                if (e.literal.equals(status)) {
                    return e;
                }
            }
            return UNKNOWN;
        }

        public String getLiteral() {
            return this.literal;
        }
    }

    /**
     * Only the assignment is done under the lock. The event is fired after the lock is released,
     * so listeners do not run while holding this monitor.
     */
    public void setAcceleratorVersion(String version) {
        synchronized (this) {
            this.mAcceleratorVersion = version;
        }
        fireUpdated();
    }

    private static final String COPYRIGHT = //$NON-NLS-1$
    "*************************************************************\n" //$NON-NLS-1$
            + "Licensed Materials - Property of Example Vendor\n" + "5697-DA7\n" //$NON-NLS-1$ //$NON-NLS-2$
            + "(C) Copyright Example Vendor 2010, 2017.\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights -\n" //$NON-NLS-1$
            + "Use, duplication or disclosure restricted by GSA ADP Schedule\n" //$NON-NLS-1$
            + "Contract with Example Vendor\n"//$NON-NLS-1$
            + "*************************************************************"; //$NON-NLS-1$

    /**
     * Parent category. It is also consulted by getStoredProcInterfaceVersion, which dereferences
     * it without a null check.
     */
    private AcceleratorCategory mAccelCat;

    private final String mName;

    /**
     * Stored-procedure interface version reported for this accelerator. It stays null until it is
     * set explicitly or derived in setInfo.
     */
    private StoredProcVersion mStoredProcInterfaceVersion = null;

    /**
     * These three flags come only from setSoftwareUpdateCapabilities. Each is also gated by the
     * effective stored-procedure version.
     */
    private boolean mCanTransferV6Package = false;

    private boolean mCanListRemoveDeployedPackages = false;

    private boolean mCanApplyV6Packages = false;

    /**
     * Schemas keyed by schema name. Access is guarded by this object's monitor.
     */
    protected HashMap<String, AcceleratedSchema> mChildren = new HashMap<String, AcceleratedSchema>();

    /**
     * Null means the component version has not been reported. Some getters substitute
     * AqtErrorMessages.N_A for null.
     */
    private String mAcceleratorVersion, mNetezzaVersion, mFDTVersion, mHPFVersion, mAccessServerVersion, mReplicationEngineVersion, mNZLogCollectorVersion;

    private String mbackendDBSVersion;

    private String mAccelContainerVersion;

    private String mOperatingSystemVersion;

    private String mApplianceSoftwareVersion;

    private UnicodeSortOrder mSortOrder;

    @Deprecated
    private CTraceConfig mTraceConfig;

    private String mActiveTraceProfileName;

    /**
     * MAX_VALUE until setInfo supplies a real threshold.
     */
    private double mRowCountWarningThreshold = Double.MAX_VALUE;


    /**
     * Source for status, disk space and active-query counts. Null means unknown, and each getter
     * then returns its sentinel.
     */
    private DWAInfoUtility.AccelInfo mAccelInfo;

    private XMLGregorianCalendar mDateOfLastCredentialUpdate;

    /**
     * A temporary field that is a result of a (virtual) accelerator ping.
     */
    private boolean mIsPinged;


    /**
     * Flag to indicate if ping errors should be reported to the user.
     */
    private boolean mReportPingError = true;

    /**
     * A temporary field that is set to true while an accelerator update is in progress.
     */
    private boolean isCurrentlyBeingUpdatedAndShouldNotBeRefreshed;

    /**
     * Is this set to true if this represents a <code>VirtualAccelerator</code>.
     */
    private final boolean isVirtual;


    public synchronized boolean isReportPingError() {
        return mReportPingError;
    }


    public synchronized void setReportPingError(boolean reportPingError) {
        this.mReportPingError = reportPingError;
    }

    public synchronized void setCurrentlyBeingUpdatedAndShouldNotBeRefreshed(boolean value) {
        this.isCurrentlyBeingUpdatedAndShouldNotBeRefreshed = value;
    }

    public synchronized boolean isCurrentlyBeingUpdatedAndShouldNotBeRefreshed() {
        return this.isCurrentlyBeingUpdatedAndShouldNotBeRefreshed;
    }


    /**
     * Read and written without the monitor, unlike most other state.
     */
    private boolean mUpdatingCredentials;

    /**
     * setInfo adds REPLICATION when replication info is present and removes it when it is absent.
     */
    private Set<ProductFeature> mProductFeatures;


    private CReplicationInfo mReplicationInfo;

    /**
     * Transitions requested locally but not yet confirmed. It is a list, so each unset call
     * removes just one matching entry.
     */
    private List<CReplicationState> mReplicationJobs = new ArrayList<CReplicationState>();

    private boolean didItEverHaveAnArchivedTable = false;

    /**
     * Epoch milliseconds of the last full table refresh. It is 0 if no refresh has happened.
     */
    private long mAllTablesLastTimeRefreshed = 0;

    /**
     * The schema is looked up or created under the lock, and the INSERTED event for a new schema
     * fires outside it. The table is handed to the schema only after that, so listeners learn of
     * the parent schema before its table.
     */
    public void addChild(AcceleratedTable newChild) {
        AcceleratedSchema accelSchema;
        boolean fireEvent = false;
        synchronized (this) {
            accelSchema = this.mChildren.get(newChild.getSchema());
            if (accelSchema == null) {
                accelSchema = new AcceleratedSchema(newChild.getSchema(), this);
                this.mChildren.put(newChild.getSchema(), accelSchema);
                fireEvent = true;
            }
        }
        if (fireEvent) {
            AcceleratorRoot.getInstance().fireChangeEvent(IAcceleratorModelListener.EventType.INSERTED, new AcceleratedSchema[] { accelSchema }, this);
        }
        accelSchema.addChild(newChild);
    }

    /**
     * Takes the lock once per table, not for the whole batch. A single INSERTED event lists every
     * newly created schema, and it fires even when that list is empty.
     */
    public void addChildren(AcceleratedTable[] children) {
        List<AcceleratedSchema> schemas = new ArrayList<AcceleratedSchema>(children.length);
        AcceleratedSchema accelSchema;
        for (AcceleratedTable newChild : children) {
            synchronized (this) {
                accelSchema = this.mChildren.get(newChild.getSchema());
                if (accelSchema == null) {
                    accelSchema = new AcceleratedSchema(newChild.getSchema(), this);
                    this.mChildren.put(newChild.getSchema(), accelSchema);
                    schemas.add(accelSchema);
                }
            }
            accelSchema.addChild(newChild);
        }
        AcceleratorRoot.getInstance().fireChangeEvent(IAcceleratorModelListener.EventType.INSERTED, schemas.toArray(new AcceleratedSchema[schemas.size()]), this);
    }

    /**
     * Snapshots and clears the map under the lock, then fires DELETED with the snapshot. The event
     * fires even if there were no schemas.
     */
    public void clearChildren() {
        AcceleratedSchema[] schemas;
        synchronized (this) {
            schemas = this.mChildren.values().toArray(new AcceleratedSchema[this.mChildren.size()]);
            this.mChildren.clear();
        }
        AcceleratorRoot.getInstance().fireChangeEvent(IAcceleratorModelListener.EventType.DELETED, schemas, this);
    }

    /**
     * No adapters are offered.
     */
    public Object getAdapter(Class adapter) {
        return null;
    }

    /**
     * Returns a new array, so later map changes do not affect it. The order follows HashMap
     * iteration and is unspecified.
     */
    public synchronized AcceleratedSchema[] getChildren() {
        return this.mChildren.values().toArray(new AcceleratedSchema[this.mChildren.size()]);
    }

    @Override
    public String getName() {
        return this.mName;
    }

    public synchronized AcceleratorCategory getParent() {
        return mAccelCat;
    }


    /**
     * Falls back to UNKNOWN when no AccelInfo has been set.
     */
    public synchronized DWAStatus getStatus() {
        if (this.mAccelInfo != null) {
            return this.mAccelInfo.status;
        }
        return DWAStatus.UNKNOWN;
    }

    /**
     * Not synchronized, unlike most setters here.
     */
    public void setAllTablesRefreshedWhen() {
        mAllTablesLastTimeRefreshed = System.currentTimeMillis();
    }

    public long getAllTablesRefreshedWhen() {
        return mAllTablesLastTimeRefreshed;
    }

    /**
     * Return value of enum DWAStatus converted to a String. Additionally this is localized.
     */
    public String getStatusString() {
        // Computed before the check, so the fallback string is ready whichever branch runs.
        final String unknownStatusStr = DWAStatus.UNKNOWN.toLocalizedString();
        // Reads the field once into a local without locking, so a concurrent setAccelInfo cannot
        // null it between the check and the use.
        final DWAInfoUtility.AccelInfo localAccelInfo = this.mAccelInfo;
        if (localAccelInfo != null) {
            return localAccelInfo.status.toLocalizedString();
        }
        return unknownStatusStr;
    }

    /**
     * Return the available non-used disk space in MByte. If this is unknown then -1 is returned.
     */
    public synchronized double _getAvailableDiskSpaceInMB() {
        // Returns -1 when AccelInfo is missing.
        if (this.mAccelInfo != null) {
            return this.mAccelInfo.totalDiskStorageAvailableMB;
        }
        return -1d;
    }

    /**
     * Return the number of MByte disk currently used by a accelerator or -1 if this is unknown.
     */
    public synchronized double getUsedDiskSpaceInMB() {
        if (this.mAccelInfo != null) {
            return this.mAccelInfo.diskStorageInUseForDatabaseMB;
        }
        return -1d;
    }


    /**
     * Returns -1 when unknown, matching the disk-space getters.
     */
    public synchronized int _getNumberOfCurrentlyActiveQueries() {
        if (this.mAccelInfo != null) {
            return this.mAccelInfo.activeRequests;
        }
        return -1;
    }

    /**
     * Marks every member as reporting the new status by copying numMembers into numDWAStatus.
     * Nothing happens without AccelInfo. Here the event fires while the monitor is still held.
     */
    public synchronized void setStatusStarting() {
        if (this.mAccelInfo != null) {
            this.mAccelInfo.status = DWAStatus.STARTING;
            this.mAccelInfo.numDWAStatus = this.mAccelInfo.numMembers;
            fireUpdated();
        }
    }

    /**
     * Same pattern as setStatusStarting, for the STOPPING status.
     */
    public synchronized void setStatusStopping() {
        if (this.mAccelInfo != null) {
            this.mAccelInfo.status = DWAStatus.STOPPING;
            this.mAccelInfo.numDWAStatus = this.mAccelInfo.numMembers;
            fireUpdated();
        }
    }


    @Override
    public synchronized boolean hasChildren() {
        return !this.mChildren.isEmpty();
    }

    /**
     * Removes whatever schema is mapped under the given name. The parent link is cleared only if
     * this accelerator is still the schema's parent. DELETED is fired even if the name was not
     * present.
     */
    public void removeChild(AcceleratedSchema accelSchema) {
        synchronized (this) {
            this.mChildren.remove(accelSchema.getName());
            if (accelSchema.getParentAqtNode() == this) {
                accelSchema.setParent(null);
            }
        }
        AcceleratorRoot.getInstance().fireChangeEvent(IAcceleratorModelListener.EventType.DELETED, new AcceleratedSchema[] { accelSchema }, this);
    }


    /**
     * A null category fails first, with the message bound to an empty insert. A null name then
     * fails with the category's name in the message. isVirtual and the parent are already assigned
     * before the name check.
     */
    public AbstractAccelerator(String name, AcceleratorCategory accelCat, boolean isVirtualArg) {
        super();
        if (accelCat == null) {
            throw new IllegalArgumentException(NLS.bind(AqtErrorMessages.AQT00001E, "")); //$NON-NLS-1$
        }
        isVirtual = isVirtualArg;
        this.mAccelCat = accelCat;
        if (name == null) {
            throw new IllegalArgumentException(NLS.bind(AqtErrorMessages.AQT00001E, accelCat.getName()));
        }
        this.mName = name;
        this.mProductFeatures = new HashSet<ProductFeature>();
    }

    /**
     * Returns N_A instead of null so the value can be displayed directly.
     */
    public synchronized String getAcceleratorVersion() {
        if (this.mAcceleratorVersion == null) {
            return AqtErrorMessages.N_A;
        }
        return this.mAcceleratorVersion;
    }

    /**
     * Refreshes nearly all reported properties in one locked block and then fires a single UPDATED
     * event. Values passed as null overwrite earlier values with null.
     */
    public void setInfo(String acceleratorVersion, String netezzaVersion, String fdtVersion, String hpfVersion, String accessServerVersion, String replicationEngineVersion,
            String nzlcVersion, XMLGregorianCalendar dateOfLastCredentialUpdate, String activeTraceProfileName, CReplicationInfo replicationInfo, CServerState serverState,
            double rowCountWarningThreshold, AutoKeysMode autoKeysMode, boolean useSpillQueues, String serialNr, CVersionInformation otherVersions, EncryptionStatus diskEncryptionArg,
            EncryptionStatus networkEncryptionArg, int certificateLifetime, CProcedurePackages cProcPackages, DeploymentMode deploymentMode) {
        synchronized (this) {
            // If this argument is null, the loop below may still fill the accelerator version from
            // a component named Accelerator.
            this.mAcceleratorVersion = acceleratorVersion;

            // If any of these values are extracted from individual version nodes, these will be updated too
            this.mAccessServerVersion = accessServerVersion;
            this.mReplicationEngineVersion = replicationEngineVersion;
            // These four versions are reset and can only be repopulated from otherVersions, so
            // components missing from the new data end up null.
            this.mbackendDBSVersion = null;
            this.mApplianceSoftwareVersion = null;
            this.mOperatingSystemVersion = null;
            this.mAccelContainerVersion = null;
            if (otherVersions != null) {
                for (CComponentVersion component : otherVersions.getComponent()) {
                    // The Accelerator component is used only when no explicit version was passed.
                    // Because the check runs per component, the first matching entry wins.
                    if (this.mAcceleratorVersion == null && component.getName().equalsIgnoreCase("Accelerator")) {
                        this.mAcceleratorVersion = component.getVersion();
                    }

                    // BackendDBS and Linux Operating System are matched case-sensitively. The
                    // other names are matched case-insensitively against the literals exactly as
                    // written.
                    if (component.getName().equals("BackendDBS")) {
                        this.mbackendDBSVersion = component.getVersion();
                    } else if (component.getName().equalsIgnoreCase("Access Server")) {
                        this.mAccessServerVersion = component.getVersion();
                    } else if (component.getName().equalsIgnoreCase("Replicaton Engine")) {
                        this.mReplicationEngineVersion = component.getVersion();
                    } else if (component.getName().equalsIgnoreCase("Accelerator container")) {
                        this.mAccelContainerVersion = component.getVersion();
                    } else if (component.getName().equalsIgnoreCase("Appliance software")) {
                        this.mApplianceSoftwareVersion = component.getVersion();
                    } else if (component.getName().equals("Linux Operating System")) {
                        this.mOperatingSystemVersion = component.getVersion();
                    }
                }
            }
            // Derived only while still unset, so an explicit setStoredProcInterfaceVersion, or the
            // first derivation, persists across later setInfo calls.
            if (this.mStoredProcInterfaceVersion == null) {
                this.mStoredProcInterfaceVersion = StoredProcVersion.getByActiveServerVersion(this.mAcceleratorVersion);
            }

            this.mNetezzaVersion = netezzaVersion;
            this.mFDTVersion = fdtVersion;
            this.mHPFVersion = hpfVersion;

            this.mNZLogCollectorVersion = nzlcVersion;
            this.mDateOfLastCredentialUpdate = dateOfLastCredentialUpdate;
            this.mActiveTraceProfileName = activeTraceProfileName;
            this.mRowCountWarningThreshold = rowCountWarningThreshold;
            this.mAutoKeysMode = autoKeysMode;
            this.mUseSpillQueues = useSpillQueues;
            this.mServerState = serverState;
            this.mSerialNr = serialNr;
            this.mOtherVersions = otherVersions;
            this.mNetworkEncryption = networkEncryptionArg;
            this.mDiskEncryption = diskEncryptionArg;
            this.mCertificateLifetime = certificateLifetime;
            this.mProcPackages = cProcPackages;
            this.mDeploymentMode = deploymentMode;
            // Keeps a transitional state when the refresh contradicts a pending job. Example: a
            // stop was requested, so the state is STOPPING and the jobs hold STOPPING. A refresh
            // reporting STARTED then has its state replaced by STOPPING. This happens only when
            // both the old and the new info are non-null.
            if (replicationInfo != null && this.mReplicationInfo != null) {
                if (replicationInfo.getState() == CReplicationState.STARTED && mReplicationJobs.contains(CReplicationState.STOPPING) || replicationInfo.getState() == CReplicationState.STOPPED
                        && mReplicationJobs.contains(CReplicationState.STARTING)) {
                    // keep current state, because update hit while starting/stopping was still in progress
                    replicationInfo.setState(this.mReplicationInfo.getState());
                }
            }
            this.mReplicationInfo = replicationInfo;
            // Keeps the REPLICATION product feature in step with whether replication info is
            // present.
            if (this.mReplicationInfo != null) {
                mProductFeatures.add(ProductFeature.REPLICATION);
            } else {
                mProductFeatures.remove(ProductFeature.REPLICATION);
            }
        }
        fireUpdated();
    }

    public synchronized String getNetezzaVersion() {
        if (this.mNetezzaVersion == null) {
            return AqtErrorMessages.N_A;
        }
        return this.mNetezzaVersion;
    }

    /**
     * Returns the version taken from the BackendDBS component, or N_A.
     */
    public synchronized String getDashDBVersion() {
        if (this.mbackendDBSVersion == null) {
            return AqtErrorMessages.N_A;
        }
        return this.mbackendDBSVersion;
    }

    /**
     * May return null, unlike the version getters that substitute N_A.
     */
    public synchronized String getFDTVersion() {
        return this.mFDTVersion;
    }

    public synchronized String getHPFVersion() {
        return this.mHPFVersion;
    }

    public synchronized String getSerialNr() {
        return mSerialNr;
    }

    public synchronized CVersionInformation getOtherVersions() {
        return mOtherVersions;
    }

    /**
     * The event is fired outside the lock, as in setAcceleratorVersion.
     */
    public void setNetezzaVersion(String version) {
        synchronized (this) {
            this.mNetezzaVersion = version;
        }

        fireUpdated();
    }

    /**
     * Exact, case-sensitive lookup by schema name.
     */
    public synchronized AcceleratedSchema getChild(String name) {
        return this.mChildren.get(name);
    }

    /**
     * @deprecated
     * 
     * @return Returns the mTraceConfig.
     */
    @Deprecated
    public synchronized CTraceConfig getTraceConfig() {
        return this.mTraceConfig;
    }

    /**
     * @deprecated
     * 
     * @param traceConfig
     *            The mTraceConfig to set.
     */
    @Deprecated
    public void setTraceConfig(CTraceConfig traceConfig) {
        synchronized (this) {
            this.mTraceConfig = traceConfig;
        }
        fireUpdated();
    }

    public synchronized String getActiveTraceProfileName() {
        return this.mActiveTraceProfileName;
    }

    public void setActiveTraceProfileName(String string) {
        synchronized (this) {
            this.mActiveTraceProfileName = string;
        }
        fireUpdated();
    }

    /**
     * Package-private. It changes only the reference and fires no event.
     */
    synchronized void setParent(AcceleratorCategory accelCat) {
        this.mAccelCat = accelCat;
    }

    public synchronized DWAInfoUtility.AccelInfo getAccelInfo() {
        return this.mAccelInfo;
    }

    /**
     * Replaces the status snapshot that the status, disk and query getters read.
     */
    public void setAccelInfo(DWAInfoUtility.AccelInfo info) {
        synchronized (this) {
            this.mAccelInfo = info;
        }
        fireUpdated();
    }

    /**
     * Reads the parent through the synchronized getter and then fires with this node and the
     * parent category. Most callers invoke it after leaving their own synchronized block.
     */
    private void fireUpdated() {
        AcceleratorCategory accelCat = getParent();
        AcceleratorRoot.getInstance().fireChangeEvent(IAcceleratorModelListener.EventType.UPDATED, new IAqtDseNode[] { this }, accelCat);
    }

    @Override
    public synchronized AcceleratorCategory getParentAqtNode() {
        return mAccelCat;
    }

    /**
     * Returns the label of the current server state, which starts as UNKNOWN and is replaced by
     * setInfo.
     */
    public String getAcceleratorClusterStatusString() {
        String result = this.mServerState.getLabel();
        return result;
    }

    public XMLGregorianCalendar getDateOfLastCredentialUpdate() {
        return this.mDateOfLastCredentialUpdate;
    }

    /**
     * Neither locks nor fires an event, unlike setInfo, which also sets this date.
     */
    public void setDateOfLastCredentialUpdate(XMLGregorianCalendar date) {
        this.mDateOfLastCredentialUpdate = date;
    }

    public boolean getUpdatingCredentials() {
        return this.mUpdatingCredentials;
    }

    /**
     * Not locked, but fires UPDATED so the credential-update indicator refreshes.
     */
    public void setUpdatingCredentials(boolean updating) {
        this.mUpdatingCredentials = updating;
        fireUpdated();
    }

    public boolean isPinged() {
        return this.mIsPinged;
    }

    /**
     * Plain field write with no event. It holds only the result of the last ping.
     */
    public void setPinged(boolean pinged) {
        this.mIsPinged = pinged;
    }


    public final boolean isVirtual() {
        return isVirtual;
    }

    /**
     * True when findTable finds a table.
     */
    public boolean isTableAlreadyAccelerated(String schema, String table) {
        if (findTable(schema, table) != null) {
            return true;
        }
        return false;
    }

    public AcceleratedSchema findSchema(String schemaName) {
        return this.getChild(schemaName);
    }

    /**
     * Two-level lookup by schema name, then table name. It returns null if either level is
     * missing.
     */
    public AcceleratedTable findTable(String schemaName, String tableName) {

        AcceleratedSchema schema = this.getChild(schemaName);

        if (schema != null) {
            return schema.getChild(tableName);
        }

        return null;
    }

    /**
     * Updates an existing table in place. Otherwise it creates the table and inserts it through
     * addChild, which may create the schema and fire INSERTED.
     */
    public AcceleratedTable updateTable(String schemaName, String tableName, TTableInformation oldTbI, TTableSpecification spec, double rowCountWarningThreshold) {

        AcceleratedTable acceleratedTable = findTable(schemaName, tableName);


        if (null != acceleratedTable) {
            acceleratedTable.updateStatus(oldTbI, spec, rowCountWarningThreshold);
        } else {
            acceleratedTable = new AcceleratedTable(spec, oldTbI, rowCountWarningThreshold);
            addChild(acceleratedTable);
        }

        return acceleratedTable;
    }

    public double getRowCountWarningThreshold() {
        return this.mRowCountWarningThreshold;
    }

    public synchronized boolean hasProductFeature(ProductFeature f) {
        return this.mProductFeatures.contains(f);
    }

    /**
     * Returns an unmodifiable view backed by the live set, not a copy, so it shows later feature
     * changes.
     */
    public synchronized Set<ProductFeature> getProductFeatures() {
        return Collections.unmodifiableSet(this.mProductFeatures);
    }

    public synchronized CReplicationInfo getReplicationInfo() {
        return this.mReplicationInfo;
    }


    public synchronized CServerState getServerStatus() {
        return this.mServerState;
    }

    public synchronized boolean isOnline() {
        if (this.mServerState == CServerState.ONLINE) {
            return true;
        }
        return false;
    }

    /**
     * Returns three different results. With replication info, it gives the state label. With no
     * replication info but any of the four fields loaded, it gives Disabled, since info was
     * received without replication. With nothing loaded, it gives N_A.
     */
    public synchronized String getReplicationInfoStr() {
        if (this.mReplicationInfo != null) {
            return this.mReplicationInfo.getState().getLabel();
        } else if (this.mAcceleratorVersion != null || this.mNetezzaVersion != null || this.mDateOfLastCredentialUpdate != null || this.mActiveTraceProfileName != null) {
            return AqtErrorMessages.Disabled;
        }
        return AqtErrorMessages.N_A;
    }

    public synchronized boolean isReplicationStarting() {
        if (this.mReplicationInfo != null) {
            if (this.mReplicationInfo.getState() == CReplicationState.STARTING) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Acts only when replication info exists and the state actually changes. It records the
     * pending STARTING job used by setInfo and fires an event only on change.
     */
    public void setReplicationStarting() {
        boolean modified = false;
        synchronized (this) {
            if (this.mReplicationInfo != null) {
                if (this.mReplicationInfo.getState() != CReplicationState.STARTING) {
                    modified = true;
                    this.mReplicationInfo.setState(CReplicationState.STARTING);
                    this.mReplicationJobs.add(CReplicationState.STARTING);
                }
            }
        }
        if (modified) {
            fireUpdated();
        }
    }

    public synchronized boolean isReplicationStopping() {
        if (this.mReplicationInfo != null) {
            if (this.mReplicationInfo.getState() == CReplicationState.STOPPING) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Mirror of setReplicationStarting for the STOPPING transition.
     */
    public void setReplicationStopping() {
        boolean modified = false;
        synchronized (this) {
            if (this.mReplicationInfo != null) {
                if (this.mReplicationInfo.getState() != CReplicationState.STOPPING) {
                    modified = true;
                    this.mReplicationInfo.setState(CReplicationState.STOPPING);
                    this.mReplicationJobs.add(CReplicationState.STOPPING);
                }
            }
        }
        if (modified) {
            fireUpdated();
        }
    }

    /**
     * Removes one pending STOPPING entry. The replication state itself is unchanged and no event
     * fires.
     */
    public void unsetReplicationStopping() {
        synchronized (this) {
            this.mReplicationJobs.remove(CReplicationState.STOPPING);
        }
    }

    /**
     * Removes one pending STARTING entry and fires no event.
     */
    public void unsetReplicationStarting() {
        synchronized (this) {
            this.mReplicationJobs.remove(CReplicationState.STARTING);
        }
    }

    /**
     * Orders accelerators by name, ignoring case.
     */
    private static final Comparator<AbstractAccelerator> cComparator = new Comparator<AbstractAccelerator>() {
        @Override
        public int compare(AbstractAccelerator a, AbstractAccelerator b) {
            return a.getName().compareToIgnoreCase(b.getName());
        }
    };

    public static Comparator<AbstractAccelerator> getComparator() {
        return cComparator;
    }

    /**
     * This field and the three after it are set only by setInfo.
     */
    private AutoKeysMode mAutoKeysMode;

    private boolean mUseSpillQueues;

    private String mSerialNr;

    private CVersionInformation mOtherVersions;
    public AutoKeysMode getAutoKeysMode() {
        return mAutoKeysMode;
    }

    public boolean isUseSpillQueues() {
        return mUseSpillQueues;
    }

    /**
     * Neither locked nor announced by an event.
     */
    public void setUnicodeSortOrder(UnicodeSortOrder mSortOrder) {
        this.mSortOrder = mSortOrder;
    }

    public UnicodeSortOrder getUnicodeSortOrder() {
        return mSortOrder;
    }




    /**
     * These defaults apply until setInfo supplies real values.
     */
    private EncryptionStatus mDiskEncryption = EncryptionStatus.UNKNOWN;

    protected CServerState mServerState = CServerState.UNKNOWN;

    private EncryptionStatus mNetworkEncryption = EncryptionStatus.UNKNOWN;

    private DeploymentMode mDeploymentMode = DeploymentMode.N_A;

    private int mCertificateLifetime = Integer.MAX_VALUE;

    public EncryptionStatus getNetworkEncryptionStatus() {
        return mNetworkEncryption;
    }

    public DeploymentMode getAccelDeploymentMode() {
        // Guards against setInfo having stored a null deployment mode.
        if (mDeploymentMode == null) {
            return DeploymentMode.N_A;
        }
        return mDeploymentMode;
    }

    public EncryptionStatus getDiskEncryptionStatus() {
        return mDiskEncryption;
    }

    public StoredProcVersion getStoredProcInterfaceVersion() {
        // Effective version is the lower of this accelerator's version and the category's,
        // compared by VER_NO. For example, own 5 with category 7 gives own; own 8 with category 7
        // gives the category's. A null own version gives the category's.
        if (this.mStoredProcInterfaceVersion != null && this.mStoredProcInterfaceVersion.VER_NO < this.mAccelCat.getStoredProcInterfaceVersion().VER_NO) {
            return this.mStoredProcInterfaceVersion;
        } else {
            return this.mAccelCat.getStoredProcInterfaceVersion();
        }
    }

    /**
     * True once a version has been set explicitly or derived in setInfo.
     */
    public boolean isSetStoredProcInterfaceVersion() {
        if (this.mStoredProcInterfaceVersion != null) {
            return true;
        }
        return false;
    }

    /**
     * The raw reported value, without the cap applied by the category.
     */
    public StoredProcVersion getAcceleratorsStoredProcInterfaceVersion() {
        return this.mStoredProcInterfaceVersion;
    }

    /**
     * Scans all settings, so a later entry with the same name overrides an earlier one. Each flag
     * becomes true only when the trimmed value equals ENABLED ignoring case. A null list, or
     * settings that are absent, leave the flags unchanged.
     */
    public void setSoftwareUpdateCapabilities(EList<CAcceleratorSetting> accelerator_settings) {
        if (accelerator_settings != null) {
            for (CAcceleratorSetting accelSetting : accelerator_settings) {
                if ("SOFTWARE_UPDATE_DEPLOY".equals(accelSetting.getName())) { //$NON-NLS-1$
                    this.mCanTransferV6Package = accelSetting.getValue().trim().equalsIgnoreCase("ENABLED"); //$NON-NLS-1$
                }
                // Both names write the same flag, so whichever of the two appears last in the list
                // decides it.
                if ("SOFTWARE_UPDATE_LIST_DEPLOYED".equals(accelSetting.getName()) || "SOFTWARE_UPDATE_REMOVE_DEPLOYED".equals(accelSetting.getName())) { //$NON-NLS-1$ //$NON-NLS-2$
                    this.mCanListRemoveDeployedPackages = accelSetting.getValue().trim().equalsIgnoreCase("ENABLED"); //$NON-NLS-1$
                }
                if ("SOFTWARE_UPDATE_APPLY".equals(accelSetting.getName())) { //$NON-NLS-1$
                    this.mCanApplyV6Packages = accelSetting.getValue().trim().equalsIgnoreCase("ENABLED"); //$NON-NLS-1$
                }
            }
        }
    }

    public boolean canTransferV6Updates() {
        // Both the effective stored-procedure version and the accelerator setting must allow the
        // action.
        if (!getStoredProcInterfaceVersion().canTransferV6Updates()) {
            return false;
        }
        return this.mCanTransferV6Package;
    }

    public boolean canListAndRemoveV6Updates() {
        if (!getStoredProcInterfaceVersion().canListAndRemoveV6Updates()) {
            return false;
        }
        return this.mCanListRemoveDeployedPackages;
    }

    public boolean canApplyV6Updates() {
        if (!getStoredProcInterfaceVersion().canApplyV6Updates()) {
            return false;
        }
        return this.mCanApplyV6Packages;
    }

    public boolean canTraceInvokeNZLogCollector() {
        if (this.mNZLogCollectorVersion == null) {
            return false;
        }
        // Parses the dotted version into numbers, with 2.0.0 as defaults. A parse failure keeps
        // the segments read so far and the defaults for the rest.
        String[] segments = this.mNZLogCollectorVersion.split("\\.");
        int versionMajor = 2;
        int versionMinor = 0;
        int versionMicro = 0;
        try {
            if (segments.length > 0) {
                versionMajor = Integer.parseInt(segments[0]);
            }
            if (segments.length > 1) {
                versionMinor = Integer.parseInt(segments[1]);
            }
            if (segments.length > 2) {
                versionMicro = Integer.parseInt(segments[2]);
            }
        } catch (NumberFormatException e) {
            // we'll take default for unparsable
        }
        if (versionMajor == 2 && versionMinor >= 1 || versionMajor >= 3) {
            return true;
        }
        return false;
    }

    public SaveTraceWizardNzlcPage.ContentElement[] getSupportedNZLogCollectorOptions() {
        // Returns an empty array for a null or empty version.
        if (this.mNZLogCollectorVersion == null || this.mNZLogCollectorVersion.isEmpty()) {
            return new SaveTraceWizardNzlcPage.ContentElement[0];
        }
        // Exact string match: these two versions offer only CLUSTER and HOST. Any other non-empty
        // string gets every option.
        if (this.mNZLogCollectorVersion.equals("2.1.0.0") || this.mNZLogCollectorVersion.equals("2.1.0.1")) {
            return new SaveTraceWizardNzlcPage.ContentElement[] { SaveTraceWizardNzlcPage.ContentElement.CLUSTER, SaveTraceWizardNzlcPage.ContentElement.HOST };
        } else {
            return SaveTraceWizardNzlcPage.ContentElement.values();
        }
    }


    private boolean supportsTimestampWithPrecisionUnequal6 = false;

    public boolean supportsTimestampWithPrecisionUnequal6() {
        // Checks the accelerator's own version, not the capped effective one. From V710 on it is
        // always true; otherwise it falls back to the explicitly set flag.
        if (mStoredProcInterfaceVersion != null && mStoredProcInterfaceVersion.VER_NO >= StoredProcVersion.V710.VER_NO) {
            return true;
        }
        return supportsTimestampWithPrecisionUnequal6;
    }

    public void setSupportsTimestampWithPrecisionUnequal6(boolean supportsTimestampWithPrecisionUnequal6) {
        this.supportsTimestampWithPrecisionUnequal6 = supportsTimestampWithPrecisionUnequal6;
    }

    /**
     * Integer.MAX_VALUE until setInfo provides a lifetime.
     */
    public int getCertificateLifetime() {
        return mCertificateLifetime;
    }

    private EncryptionDetails encryptionDetails = new EncryptionDetails();

    public EncryptionDetails getEncryptionDetails() {
        return encryptionDetails;
    }

    /**
     * Replaces the reference outright and fires no event.
     */
    public void setEncryptionDetails(EncryptionDetails encryptionDetails) {
        this.encryptionDetails = encryptionDetails;
    }

    /**
     * Set by setInfo. It is null until the first refresh.
     */
    private CProcedurePackages mProcPackages;

    private Set<CProcedurePackage> mProcPackagesEnabling = new HashSet<CProcedurePackage>();
    private Set<CProcedurePackage> mProcPackagesDisabling = new HashSet<CProcedurePackage>();
}
