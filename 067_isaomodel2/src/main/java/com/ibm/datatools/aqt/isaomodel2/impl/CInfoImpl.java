/*
 * Holds one status record as an EMF model object. It has five contained children: version
 * information, a list of accelerator settings, replication info, procedure packages and encryption
 * information. It also has eleven plain attributes, the last being a server state. Each feature
 * has a fixed integer ID from 0 to 15. The same ID is used in change notifications, in the
 * containment list and in the reflective eGet, eSet, eUnset and eIsSet switches, so the typed
 * accessors and the reflective path always reach the same field. Single-child setters detach the
 * old child, attach the new one, then dispatch one batched notification chain. Attribute setters
 * store the value and notify. Only the state attribute tracks whether it was explicitly set,
 * separately from its value.
 */
package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.CAcceleratorSetting;
import com.ibm.datatools.aqt.isaomodel2.CEncryptionInfo;
import com.ibm.datatools.aqt.isaomodel2.CInfo;
import com.ibm.datatools.aqt.isaomodel2.CProcedurePackages;
import com.ibm.datatools.aqt.isaomodel2.CReplicationInfo;
import com.ibm.datatools.aqt.isaomodel2.CServerState;
import com.ibm.datatools.aqt.isaomodel2.CVersionInformation;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;

import java.util.Collection;

import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Container links, listener lists and proxy status come from EObjectImpl. This class adds only the
 * fields for feature IDs 0 to 15 and hands any other ID to super.
 */
public class CInfoImpl extends EObjectImpl implements CInfo {
    /**
     * Contained child for feature 0. Change it only through setVersionInformation or
     * basicSetVersionInformation so the child's container link stays in step with this field.
     */
    protected CVersionInformation versionInformation;
    /**
     * Created lazily by getAcceleratorSetting. While it is null the list has never been requested,
     * and eIsSet treats that the same as an empty list.
     */
    protected EList<CAcceleratorSetting> acceleratorSetting;
    protected CReplicationInfo replicationInfo;
    protected CProcedurePackages procedurePackages;
    protected CEncryptionInfo encryptionInformation;
    /**
     * Each _EDEFAULT constant is the value a fresh object holds and the value eUnset restores.
     * Every string and timestamp default here is null, so for those features being set simply
     * means being non-null.
     */
    protected static final String ACTIVE_ACCESS_SERVER_VERSION_EDEFAULT = null;
    protected String activeAccessServerVersion = ACTIVE_ACCESS_SERVER_VERSION_EDEFAULT;
    protected static final String ACTIVE_FDT_VERSION_EDEFAULT = null;
    protected String activeFDTVersion = ACTIVE_FDT_VERSION_EDEFAULT;
    protected static final String ACTIVE_HPF_VERSION_EDEFAULT = null;
    protected String activeHPFVersion = ACTIVE_HPF_VERSION_EDEFAULT;
    protected static final String ACTIVE_NETEZZA_VERSION_EDEFAULT = null;
    protected String activeNetezzaVersion = ACTIVE_NETEZZA_VERSION_EDEFAULT;
    protected static final String ACTIVE_REPLICATION_ENGINE_VERSION_EDEFAULT = null;
    protected String activeReplicationEngineVersion = ACTIVE_REPLICATION_ENGINE_VERSION_EDEFAULT;
    protected static final String ACTIVE_TRACE_PROFILE_EDEFAULT = null;
    protected String activeTraceProfile = ACTIVE_TRACE_PROFILE_EDEFAULT;
    protected static final String ACTIVE_VERSION_EDEFAULT = null;
    protected String activeVersion = ACTIVE_VERSION_EDEFAULT;
    protected static final XMLGregorianCalendar AUTHENTICATION_TOKEN_TIMESTAMP_EDEFAULT = null;
    protected XMLGregorianCalendar authenticationTokenTimestamp = AUTHENTICATION_TOKEN_TIMESTAMP_EDEFAULT;
    protected static final XMLGregorianCalendar CURRENT_ACCELERATOR_TIMESTAMP_EDEFAULT = null;
    protected XMLGregorianCalendar currentAcceleratorTimestamp = CURRENT_ACCELERATOR_TIMESTAMP_EDEFAULT;
    protected static final String SERIAL_NUMBER_EDEFAULT = null;
    protected String serialNumber = SERIAL_NUMBER_EDEFAULT;
    /**
     * The state default is UNKNOWN rather than null, and setState maps a null argument back to it,
     * so this class never stores null in the state field.
     */
    protected static final CServerState STATE_EDEFAULT = CServerState.UNKNOWN;
    protected CServerState state = STATE_EDEFAULT;
    /**
     * Becomes true after any setState call, even setState(UNKNOWN). It is false after construction
     * and after unsetState. This flag, not the value, decides eIsSet and the toString output for
     * state.
     */
    protected boolean stateESet;

    /**
     * Protected, so code outside the package or its subclasses cannot call new on it. Every field
     * starts at its default and the settings list is not yet created.
     */
    protected CInfoImpl() {
    }

    /**
     * Ties this object to its model class. The feature IDs 0 to 15 used in every switch and
     * notification below must follow that class's feature order.
     */
    protected EClass eStaticClass() {
        return IsaoModelPackage.Literals.CINFO;
    }

    public CVersionInformation getVersionInformation() {
        return versionInformation;
    }

    /**
     * Stores the new child without touching either child's container link and records a SET
     * notification for feature 0 into msgs instead of sending it. If msgs is null the notification
     * becomes the chain; otherwise it is appended. The caller must dispatch the returned chain.
     * Used by setVersionInformation and by eInverseRemove.
     */
    public NotificationChain basicSetVersionInformation(CVersionInformation newVersionInformation,
            NotificationChain msgs) {
        CVersionInformation oldVersionInformation = versionInformation;
        versionInformation = newVersionInformation;
        // Checked first so no notification object is built when no listener is attached.
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldVersionInformation,
                    newVersionInformation);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    public void setVersionInformation(CVersionInformation newVersionInformation) {
        // Identity comparison, so a different but equal child still counts as a change and goes
        // through detach and attach.
        if (newVersionInformation != versionInformation) {
            NotificationChain msgs = null;
            // The old child is detached first. The -1 is EMF's opposite-feature code for feature 0
            // (-1 minus the feature ID), which marks a containment that has no opposite reference.
            if (versionInformation != null)
                msgs = ((InternalEObject) versionInformation).eInverseRemove(this,
                        -1, null, msgs);
            // Attaching the new child also takes it out of any container it had before. That
            // container's removal notification joins the same chain.
            if (newVersionInformation != null)
                msgs = ((InternalEObject) newVersionInformation).eInverseAdd(this,
                        -1, null, msgs);
            // The field is updated before the chain is dispatched, so listeners for the old
            // container, the new child and this object all see the final state.
            msgs = basicSetVersionInformation(newVersionInformation, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, newVersionInformation, newVersionInformation));
    }

    public EList<CAcceleratorSetting> getAcceleratorSetting() {
        if (acceleratorSetting == null) {
            // Feature ID 1 makes this object the container of every element. Adding a setting sets
            // its container to this object, and removing one clears that link.
            acceleratorSetting = new EObjectContainmentEList(CAcceleratorSetting.class, this, 1);
        }
        return acceleratorSetting;
    }

    public CReplicationInfo getReplicationInfo() {
        return replicationInfo;
    }

    /**
     * Same steps as basicSetVersionInformation, for feature 2, and likewise leaves dispatching to
     * the caller.
     */
    public NotificationChain basicSetReplicationInfo(CReplicationInfo newReplicationInfo, NotificationChain msgs) {
        CReplicationInfo oldReplicationInfo = replicationInfo;
        replicationInfo = newReplicationInfo;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldReplicationInfo,
                    newReplicationInfo);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    public void setReplicationInfo(CReplicationInfo newReplicationInfo) {
        if (newReplicationInfo != replicationInfo) {
            NotificationChain msgs = null;
            if (replicationInfo != null)
                msgs = ((InternalEObject) replicationInfo).eInverseRemove(this,
                        -3, null, msgs);
            if (newReplicationInfo != null)
                msgs = ((InternalEObject) newReplicationInfo).eInverseAdd(this,
                        -3, null, msgs);
            msgs = basicSetReplicationInfo(newReplicationInfo, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, newReplicationInfo, newReplicationInfo));
    }

    public CProcedurePackages getProcedurePackages() {
        return procedurePackages;
    }

    /**
     * Records feature 3. setProcedurePackages and eInverseRemove are its callers, and both pass
     * the resulting chain on for dispatch.
     */
    public NotificationChain basicSetProcedurePackages(CProcedurePackages newProcedurePackages, NotificationChain msgs) {
        CProcedurePackages oldProcedurePackages = procedurePackages;
        procedurePackages = newProcedurePackages;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldProcedurePackages,
                    newProcedurePackages);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    public void setProcedurePackages(CProcedurePackages newProcedurePackages) {
        if (newProcedurePackages != procedurePackages) {
            NotificationChain msgs = null;
            if (procedurePackages != null)
                msgs = ((InternalEObject) procedurePackages).eInverseRemove(this,
                        -4, null, msgs);
            if (newProcedurePackages != null)
                msgs = ((InternalEObject) newProcedurePackages).eInverseAdd(this,
                        -4, null, msgs);
            msgs = basicSetProcedurePackages(newProcedurePackages, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, newProcedurePackages, newProcedurePackages));
    }

    public CEncryptionInfo getEncryptionInformation() {
        return encryptionInformation;
    }

    /**
     * Records feature 4, the last single-child feature. Feature IDs from 5 upward are plain
     * attributes with no container link.
     */
    public NotificationChain basicSetEncryptionInformation(CEncryptionInfo newEncryptionInformation,
            NotificationChain msgs) {
        CEncryptionInfo oldEncryptionInformation = encryptionInformation;
        encryptionInformation = newEncryptionInformation;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4,
                    oldEncryptionInformation, newEncryptionInformation);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    public void setEncryptionInformation(CEncryptionInfo newEncryptionInformation) {
        if (newEncryptionInformation != encryptionInformation) {
            NotificationChain msgs = null;
            if (encryptionInformation != null)
                msgs = ((InternalEObject) encryptionInformation).eInverseRemove(this,
                        -5, null, msgs);
            if (newEncryptionInformation != null)
                msgs = ((InternalEObject) newEncryptionInformation).eInverseAdd(this,
                        -5, null, msgs);
            msgs = basicSetEncryptionInformation(newEncryptionInformation, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, newEncryptionInformation,
                    newEncryptionInformation));
    }

    public String getActiveAccessServerVersion() {
        return activeAccessServerVersion;
    }

    /**
     * Plain attribute setter with no equality check. Every call fires a SET with the previous and
     * new value, even when they match. Null is accepted and equals the default.
     */
    public void setActiveAccessServerVersion(String newActiveAccessServerVersion) {
        String oldActiveAccessServerVersion = activeAccessServerVersion;
        activeAccessServerVersion = newActiveAccessServerVersion;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldActiveAccessServerVersion,
                    activeAccessServerVersion));
    }

    public String getActiveFDTVersion() {
        return activeFDTVersion;
    }

    /**
     * Same store-then-notify rule as the other string setters, under feature ID 6.
     */
    public void setActiveFDTVersion(String newActiveFDTVersion) {
        String oldActiveFDTVersion = activeFDTVersion;
        activeFDTVersion = newActiveFDTVersion;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldActiveFDTVersion, activeFDTVersion));
    }

    public String getActiveHPFVersion() {
        return activeHPFVersion;
    }

    public void setActiveHPFVersion(String newActiveHPFVersion) {
        String oldActiveHPFVersion = activeHPFVersion;
        activeHPFVersion = newActiveHPFVersion;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 7, oldActiveHPFVersion, activeHPFVersion));
    }

    public String getActiveNetezzaVersion() {
        return activeNetezzaVersion;
    }

    public void setActiveNetezzaVersion(String newActiveNetezzaVersion) {
        String oldActiveNetezzaVersion = activeNetezzaVersion;
        activeNetezzaVersion = newActiveNetezzaVersion;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldActiveNetezzaVersion, activeNetezzaVersion));
    }

    public String getActiveReplicationEngineVersion() {
        return activeReplicationEngineVersion;
    }

    /**
     * Feature ID 9. Like the other string attributes, storing null makes eIsSet report it unset.
     */
    public void setActiveReplicationEngineVersion(String newActiveReplicationEngineVersion) {
        String oldActiveReplicationEngineVersion = activeReplicationEngineVersion;
        activeReplicationEngineVersion = newActiveReplicationEngineVersion;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldActiveReplicationEngineVersion,
                    activeReplicationEngineVersion));
    }

    public String getActiveTraceProfile() {
        return activeTraceProfile;
    }

    public void setActiveTraceProfile(String newActiveTraceProfile) {
        String oldActiveTraceProfile = activeTraceProfile;
        activeTraceProfile = newActiveTraceProfile;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 10, oldActiveTraceProfile, activeTraceProfile));
    }

    public String getActiveVersion() {
        return activeVersion;
    }

    /**
     * Feature ID 11. IDs 5 to 14 each map to exactly one of these simple setters.
     */
    public void setActiveVersion(String newActiveVersion) {
        String oldActiveVersion = activeVersion;
        activeVersion = newActiveVersion;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 11, oldActiveVersion, activeVersion));
    }

    public XMLGregorianCalendar getAuthenticationTokenTimestamp() {
        return authenticationTokenTimestamp;
    }

    /**
     * Only the calendar reference is stored. A later in-place change to that calendar object fires
     * no notification from this class.
     */
    public void setAuthenticationTokenTimestamp(XMLGregorianCalendar newAuthenticationTokenTimestamp) {
        XMLGregorianCalendar oldAuthenticationTokenTimestamp = authenticationTokenTimestamp;
        authenticationTokenTimestamp = newAuthenticationTokenTimestamp;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 12, oldAuthenticationTokenTimestamp,
                    authenticationTokenTimestamp));
    }

    public XMLGregorianCalendar getCurrentAcceleratorTimestamp() {
        return currentAcceleratorTimestamp;
    }

    public void setCurrentAcceleratorTimestamp(XMLGregorianCalendar newCurrentAcceleratorTimestamp) {
        XMLGregorianCalendar oldCurrentAcceleratorTimestamp = currentAcceleratorTimestamp;
        currentAcceleratorTimestamp = newCurrentAcceleratorTimestamp;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 13, oldCurrentAcceleratorTimestamp,
                    currentAcceleratorTimestamp));
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Feature ID 14, the last attribute that has no set flag of its own.
     */
    public void setSerialNumber(String newSerialNumber) {
        String oldSerialNumber = serialNumber;
        serialNumber = newSerialNumber;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 14, oldSerialNumber, serialNumber));
    }

    public CServerState getState() {
        return state;
    }

    /**
     * A null argument stores UNKNOWN yet still marks the state as set. The final notification
     * argument is true only for the first set after construction or unsetState, which tells
     * listeners the is-set status changed. Example: on a fresh object, setState(null) leaves state
     * UNKNOWN and stateESet true, and sends an UNKNOWN-to-UNKNOWN notification flagged as an
     * is-set change.
     */
    public void setState(CServerState newState) {
        CServerState oldState = state;
        state = newState == null ? STATE_EDEFAULT : newState;
        boolean oldStateESet = stateESet;
        stateESet = true;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 15, oldState, state, !oldStateESet));
    }

    /**
     * Restores UNKNOWN and clears the flag. The notification flags an is-set change only if the
     * state had been set, so of two unsetState calls in a row only the first is flagged.
     */
    public void unsetState() {
        CServerState oldState = state;
        boolean oldStateESet = stateESet;
        state = STATE_EDEFAULT;
        stateESet = false;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 15, oldState, STATE_EDEFAULT, oldStateESet));
    }

    public boolean isSetState() {
        return stateESet;
    }

    /**
     * EMF calls this when a contained child is being detached from this side, for example when it
     * is added to another container. Single children are cleared with the basic setters, which
     * only record a notification and make no further inverse call. The list removes otherEnd
     * directly. Any other ID is passed to super.
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 0:
            return basicSetVersionInformation(null, msgs);
        case 1:
            return ((InternalEList) getAcceleratorSetting()).basicRemove(otherEnd, msgs);
        case 2:
            return basicSetReplicationInfo(null, msgs);
        case 3:
            return basicSetProcedurePackages(null, msgs);
        case 4:
            return basicSetEncryptionInformation(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * Reflective read by feature ID. No case here uses resolve or coreType. The settings list is
     * returned as the live list, so changes to it affect this object.
     */
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 0:
            return getVersionInformation();
        case 1:
            // Reading the list this way creates it if absent, yet eIsSet still reports it unset
            // while it stays empty.
            return getAcceleratorSetting();
        case 2:
            return getReplicationInfo();
        case 3:
            return getProcedurePackages();
        case 4:
            return getEncryptionInformation();
        case 5:
            return getActiveAccessServerVersion();
        case 6:
            return getActiveFDTVersion();
        case 7:
            return getActiveHPFVersion();
        case 8:
            return getActiveNetezzaVersion();
        case 9:
            return getActiveReplicationEngineVersion();
        case 10:
            return getActiveTraceProfile();
        case 11:
            return getActiveVersion();
        case 12:
            return getAuthenticationTokenTimestamp();
        case 13:
            return getCurrentAcceleratorTimestamp();
        case 14:
            return getSerialNumber();
        case 15:
            return getState();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Routes every feature through its typed setter, so containment links and notifications match
     * direct calls. A value of the wrong type fails with a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 0:
            setVersionInformation((CVersionInformation) newValue);
            return;
        case 1:
            // Replaces the whole list: clear detaches every current setting, then addAll attaches
            // each element of the given collection in its iteration order.
            getAcceleratorSetting().clear();
            getAcceleratorSetting().addAll((Collection) newValue);
            return;
        case 2:
            setReplicationInfo((CReplicationInfo) newValue);
            return;
        case 3:
            setProcedurePackages((CProcedurePackages) newValue);
            return;
        case 4:
            setEncryptionInformation((CEncryptionInfo) newValue);
            return;
        case 5:
            setActiveAccessServerVersion((String) newValue);
            return;
        case 6:
            setActiveFDTVersion((String) newValue);
            return;
        case 7:
            setActiveHPFVersion((String) newValue);
            return;
        case 8:
            setActiveNetezzaVersion((String) newValue);
            return;
        case 9:
            setActiveReplicationEngineVersion((String) newValue);
            return;
        case 10:
            setActiveTraceProfile((String) newValue);
            return;
        case 11:
            setActiveVersion((String) newValue);
            return;
        case 12:
            setAuthenticationTokenTimestamp((XMLGregorianCalendar) newValue);
            return;
        case 13:
            setCurrentAcceleratorTimestamp((XMLGregorianCalendar) newValue);
            return;
        case 14:
            setSerialNumber((String) newValue);
            return;
        case 15:
            // Passing null here marks the state as set with UNKNOWN, unlike eUnset, which clears
            // the flag.
            setState((CServerState) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Resets each feature through its typed setter. For containment features the old child is
     * detached and left with no container.
     */
    public void eUnset(int featureID) {
        switch (featureID) {
        case 0:
            setVersionInformation((CVersionInformation) null);
            return;
        case 1:
            // The list is emptied, not nulled, so the same list object stays in use.
            getAcceleratorSetting().clear();
            return;
        case 2:
            setReplicationInfo((CReplicationInfo) null);
            return;
        case 3:
            setProcedurePackages((CProcedurePackages) null);
            return;
        case 4:
            setEncryptionInformation((CEncryptionInfo) null);
            return;
        case 5:
            setActiveAccessServerVersion(ACTIVE_ACCESS_SERVER_VERSION_EDEFAULT);
            return;
        case 6:
            setActiveFDTVersion(ACTIVE_FDT_VERSION_EDEFAULT);
            return;
        case 7:
            setActiveHPFVersion(ACTIVE_HPF_VERSION_EDEFAULT);
            return;
        case 8:
            setActiveNetezzaVersion(ACTIVE_NETEZZA_VERSION_EDEFAULT);
            return;
        case 9:
            setActiveReplicationEngineVersion(ACTIVE_REPLICATION_ENGINE_VERSION_EDEFAULT);
            return;
        case 10:
            setActiveTraceProfile(ACTIVE_TRACE_PROFILE_EDEFAULT);
            return;
        case 11:
            setActiveVersion(ACTIVE_VERSION_EDEFAULT);
            return;
        case 12:
            setAuthenticationTokenTimestamp(AUTHENTICATION_TOKEN_TIMESTAMP_EDEFAULT);
            return;
        case 13:
            setCurrentAcceleratorTimestamp(CURRENT_ACCELERATOR_TIMESTAMP_EDEFAULT);
            return;
        case 14:
            setSerialNumber(SERIAL_NUMBER_EDEFAULT);
            return;
        case 15:
            // State is the only feature with a true unset that clears a flag. The other attributes
            // are set back to their defaults and keep no flag.
            unsetState();
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * Reports whether each feature differs from its default, the check EMF's reflective tools use
     * to decide which features carry a value.
     */
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 0:
            return versionInformation != null;
        case 1:
            // A list that was never created and an empty list both count as unset.
            return (acceleratorSetting != null) && (!acceleratorSetting.isEmpty());
        case 2:
            return replicationInfo != null;
        case 3:
            return procedurePackages != null;
        case 4:
            return encryptionInformation != null;
        case 5:
            // With a null default this reduces to a non-null test. The equals branch is the test
            // that would apply if the default were a non-null string.
            return ACTIVE_ACCESS_SERVER_VERSION_EDEFAULT == null ? activeAccessServerVersion != null
                    : !ACTIVE_ACCESS_SERVER_VERSION_EDEFAULT.equals(activeAccessServerVersion);
        case 6:
            return ACTIVE_FDT_VERSION_EDEFAULT == null ? activeFDTVersion != null
                    : !ACTIVE_FDT_VERSION_EDEFAULT.equals(activeFDTVersion);
        case 7:
            return ACTIVE_HPF_VERSION_EDEFAULT == null ? activeHPFVersion != null
                    : !ACTIVE_HPF_VERSION_EDEFAULT.equals(activeHPFVersion);
        case 8:
            return ACTIVE_NETEZZA_VERSION_EDEFAULT == null ? activeNetezzaVersion != null
                    : !ACTIVE_NETEZZA_VERSION_EDEFAULT.equals(activeNetezzaVersion);
        case 9:
            return ACTIVE_REPLICATION_ENGINE_VERSION_EDEFAULT == null ? activeReplicationEngineVersion != null
                    : !ACTIVE_REPLICATION_ENGINE_VERSION_EDEFAULT.equals(activeReplicationEngineVersion);
        case 10:
            return ACTIVE_TRACE_PROFILE_EDEFAULT == null ? activeTraceProfile != null
                    : !ACTIVE_TRACE_PROFILE_EDEFAULT.equals(activeTraceProfile);
        case 11:
            return ACTIVE_VERSION_EDEFAULT == null ? activeVersion != null
                    : !ACTIVE_VERSION_EDEFAULT.equals(activeVersion);
        case 12:
            return AUTHENTICATION_TOKEN_TIMESTAMP_EDEFAULT == null ? authenticationTokenTimestamp != null
                    : !AUTHENTICATION_TOKEN_TIMESTAMP_EDEFAULT.equals(authenticationTokenTimestamp);
        case 13:
            return CURRENT_ACCELERATOR_TIMESTAMP_EDEFAULT == null ? currentAcceleratorTimestamp != null
                    : !CURRENT_ACCELERATOR_TIMESTAMP_EDEFAULT.equals(currentAcceleratorTimestamp);
        case 14:
            return SERIAL_NUMBER_EDEFAULT == null ? serialNumber != null
                    : !SERIAL_NUMBER_EDEFAULT.equals(serialNumber);
        case 15:
            // Uses the flag, so a state explicitly set to UNKNOWN counts as set, while the UNKNOWN
            // of a fresh object does not.
            return isSetState();
        }
        return super.eIsSet(featureID);
    }

    /**
     * Prints only the attributes, leaving out the contained children. A proxy prints only the base
     * text from EObjectImpl.
     */
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (activeAccessServerVersion: ");
        result.append(activeAccessServerVersion);
        result.append(", activeFDTVersion: ");
        result.append(activeFDTVersion);
        result.append(", activeHPFVersion: ");
        result.append(activeHPFVersion);
        result.append(", activeNetezzaVersion: ");
        result.append(activeNetezzaVersion);
        result.append(", activeReplicationEngineVersion: ");
        result.append(activeReplicationEngineVersion);
        result.append(", activeTraceProfile: ");
        result.append(activeTraceProfile);
        result.append(", activeVersion: ");
        result.append(activeVersion);
        result.append(", authenticationTokenTimestamp: ");
        result.append(authenticationTokenTimestamp);
        result.append(", currentAcceleratorTimestamp: ");
        result.append(currentAcceleratorTimestamp);
        result.append(", serialNumber: ");
        result.append(serialNumber);
        result.append(", state: ");
        // Shows <unset> whenever the flag is false, even though the field then holds UNKNOWN.
        if (stateESet)
            result.append(state);
        else
            result.append("<unset>");
        result.append(')');
        return result.toString();
    }
}
