/*
 * Holds the options of a set-table-integrity command as an EMF model object on top of the generic
 * command base. It has 21 features with feature IDs 4 to 24: enum options, boolean flags and one
 * table reference. Each setter stores the value and then, if any listener is attached, sends a
 * change notification that carries that feature ID. The reflective methods eGet, eSet, eUnset and
 * eIsSet map each ID to those accessors and hand any other ID to the superclass. The exception
 * table is a non-containment reference that can hold a proxy until it is read through its
 * resolving getter.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityAccessModeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCascadeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityIncrementalEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityOnlineOptionsEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityStateEnum;
import com.ibm.db.models.db2.luw.LUWTable;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Adds to the generic command one field per option, plus a static default constant for each field
 * that has one. The getters, setters, eUnset and eIsSet all rely on those constants, so a changed
 * default changes all four at once.
 */
public class LUWSetTableIntegrityCommandImpl extends LUWGenericCommandImpl implements LUWSetTableIntegrityCommand {

    /**
     * Protected, so by Java access rules only subclasses and code in this package can create
     * instances. Every field starts at its default constant, and the exception table starts as
     * null.
     */
    protected LUWSetTableIntegrityCommandImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // Returns the metaclass that reflective access uses for this object. The literal feature
        // IDs 4 to 24 below must match the positions of this class's own features in that
        // metaclass, so reordering or adding features there means renumbering every switch and
        // every notification here.
        return LUWSetTableIntegrityCommandPackage.Literals.LUW_SET_TABLE_INTEGRITY_COMMAND;
    }

    /**
     * Default integrity state. The field starts with it, eUnset(4) restores it, a null argument to
     * the setter falls back to it, and eIsSet(4) compares against it.
     */
    protected static final LUWSetTableIntegrityStateEnum INTEGRITY_STATE_EDEFAULT = LUWSetTableIntegrityStateEnum.IMMEDIATECHECKED;

    protected LUWSetTableIntegrityStateEnum integrityState = INTEGRITY_STATE_EDEFAULT;

    @Override
    public LUWSetTableIntegrityStateEnum getIntegrityState() {
        return integrityState;
    }

    @Override
    public void setIntegrityState(LUWSetTableIntegrityStateEnum newIntegrityState) {
        LUWSetTableIntegrityStateEnum oldIntegrityState = integrityState;
        // A null argument is replaced by the default, so this field is never null. For example,
        // setIntegrityState(null) stores IMMEDIATECHECKED, and eIsSet(4) then returns false. That
        // also lets eIsSet compare by reference.
        integrityState = newIntegrityState == null ? INTEGRITY_STATE_EDEFAULT : newIntegrityState;
        // The old value is captured before the assignment so the notification can report both
        // values. The notification is built only when listeners exist, and it is sent even when
        // the old and new values are equal, because no equality check is made first.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldIntegrityState, integrityState));
    }

    /**
     * Default access mode. It is used for the initial value, for the null fallback in the setter,
     * for eUnset(5) and for the eIsSet(5) comparison.
     */
    protected static final LUWSetTableIntegrityAccessModeEnum ACCESS_MODE_EDEFAULT = LUWSetTableIntegrityAccessModeEnum.DEFAULT;

    protected LUWSetTableIntegrityAccessModeEnum accessMode = ACCESS_MODE_EDEFAULT;

    @Override
    public LUWSetTableIntegrityAccessModeEnum getAccessMode() {
        return accessMode;
    }

    @Override
    public void setAccessMode(LUWSetTableIntegrityAccessModeEnum newAccessMode) {
        LUWSetTableIntegrityAccessModeEnum oldAccessMode = accessMode;
        // Same null fallback as the integrity state: passing null resets the field to DEFAULT and
        // does not store null.
        accessMode = newAccessMode == null ? ACCESS_MODE_EDEFAULT : newAccessMode;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldAccessMode, accessMode));
    }

    /**
     * Default cascade option. It is also the value eUnset(6) restores and the value eIsSet(6)
     * compares against.
     */
    protected static final LUWSetTableIntegrityCascadeEnum CASCADE_EDEFAULT = LUWSetTableIntegrityCascadeEnum.DEFAULT;

    protected LUWSetTableIntegrityCascadeEnum cascade = CASCADE_EDEFAULT;

    @Override
    public LUWSetTableIntegrityCascadeEnum getCascade() {
        return cascade;
    }

    @Override
    public void setCascade(LUWSetTableIntegrityCascadeEnum newCascade) {
        LUWSetTableIntegrityCascadeEnum oldCascade = cascade;
        // Null becomes CASCADE_EDEFAULT, so getCascade never returns null.
        cascade = newCascade == null ? CASCADE_EDEFAULT : newCascade;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldCascade, cascade));
    }

    /**
     * Six of the boolean flags in this class default to true and the rest default to false. eIsSet
     * reports a flag as set only when it differs from its own default; for example,
     * setCascadeMQT(false) makes eIsSet(7) true, and setting it back to true makes eIsSet(7) false
     * again.
     */
    protected static final boolean CASCADE_MQT_EDEFAULT = true;

    protected boolean cascadeMQT = CASCADE_MQT_EDEFAULT;

    @Override
    public boolean isCascadeMQT() {
        return cascadeMQT;
    }

    @Override
    public void setCascadeMQT(boolean newCascadeMQT) {
        boolean oldCascadeMQT = cascadeMQT;
        // A primitive parameter cannot be null, so there is no fallback here. A null passed
        // through eSet(7, null) fails while being unboxed, before this setter runs.
        cascadeMQT = newCascadeMQT;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 7, oldCascadeMQT, cascadeMQT));
    }

    protected static final boolean CASCADE_FOREIGN_KEY_EDEFAULT = true;

    /**
     * Starts true, so eIsSet(8) is false until the flag is switched off.
     */
    protected boolean cascadeForeignKey = CASCADE_FOREIGN_KEY_EDEFAULT;

    @Override
    public boolean isCascadeForeignKey() {
        return cascadeForeignKey;
    }

    @Override
    public void setCascadeForeignKey(boolean newCascadeForeignKey) {
        boolean oldCascadeForeignKey = cascadeForeignKey;
        cascadeForeignKey = newCascadeForeignKey;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldCascadeForeignKey, cascadeForeignKey));
    }

    protected static final boolean CASCADE_STAGING_EDEFAULT = true;

    protected boolean cascadeStaging = CASCADE_STAGING_EDEFAULT;

    @Override
    public boolean isCascadeStaging() {
        return cascadeStaging;
    }

    @Override
    public void setCascadeStaging(boolean newCascadeStaging) {
        boolean oldCascadeStaging = cascadeStaging;
        cascadeStaging = newCascadeStaging;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldCascadeStaging, cascadeStaging));
    }

    /**
     * One of the flags whose default is false, so eIsSet(10) becomes true only after it is set to
     * true.
     */
    protected static final boolean FULL_ACCESS_EDEFAULT = false;

    protected boolean fullAccess = FULL_ACCESS_EDEFAULT;

    @Override
    public boolean isFullAccess() {
        return fullAccess;
    }

    @Override
    public void setFullAccess(boolean newFullAccess) {
        boolean oldFullAccess = fullAccess;
        fullAccess = newFullAccess;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 10, oldFullAccess, fullAccess));
    }

    /**
     * Defaults to true, like the check-constraint, materialized-query-table, generated-column and
     * staging flags that follow.
     */
    protected static final boolean REFERENTIAL_CONSTRAINTS_EDEFAULT = true;

    protected boolean referentialConstraints = REFERENTIAL_CONSTRAINTS_EDEFAULT;

    @Override
    public boolean isReferentialConstraints() {
        return referentialConstraints;
    }

    @Override
    public void setReferentialConstraints(boolean newReferentialConstraints) {
        boolean oldReferentialConstraints = referentialConstraints;
        referentialConstraints = newReferentialConstraints;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 11, oldReferentialConstraints, referentialConstraints));
    }

    protected static final boolean CHECK_CONSTRAINTS_EDEFAULT = true;

    protected boolean checkConstraints = CHECK_CONSTRAINTS_EDEFAULT;

    @Override
    public boolean isCheckConstraints() {
        return checkConstraints;
    }

    @Override
    public void setCheckConstraints(boolean newCheckConstraints) {
        boolean oldCheckConstraints = checkConstraints;
        checkConstraints = newCheckConstraints;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 12, oldCheckConstraints, checkConstraints));
    }

    /**
     * Default true; eUnset(13) puts this value back through the setter.
     */
    protected static final boolean MATERIALIZED_QUERY_TABLE_EDEFAULT = true;

    protected boolean materializedQueryTable = MATERIALIZED_QUERY_TABLE_EDEFAULT;

    @Override
    public boolean isMaterializedQueryTable() {
        return materializedQueryTable;
    }

    @Override
    public void setMaterializedQueryTable(boolean newMaterializedQueryTable) {
        boolean oldMaterializedQueryTable = materializedQueryTable;
        materializedQueryTable = newMaterializedQueryTable;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 13, oldMaterializedQueryTable, materializedQueryTable));
    }

    protected static final boolean GENERATED_COLUMN_EDEFAULT = true;

    protected boolean generatedColumn = GENERATED_COLUMN_EDEFAULT;

    @Override
    public boolean isGeneratedColumn() {
        return generatedColumn;
    }

    @Override
    public void setGeneratedColumn(boolean newGeneratedColumn) {
        boolean oldGeneratedColumn = generatedColumn;
        generatedColumn = newGeneratedColumn;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 14, oldGeneratedColumn, generatedColumn));
    }

    /**
     * Default true, the last of the true-by-default flags; the flags after the exception table all
     * default to false.
     */
    protected static final boolean STAGING_EDEFAULT = true;

    protected boolean staging = STAGING_EDEFAULT;

    @Override
    public boolean isStaging() {
        return staging;
    }

    @Override
    public void setStaging(boolean newStaging) {
        boolean oldStaging = staging;
        staging = newStaging;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 15, oldStaging, staging));
    }

    /**
     * Cross-reference to a table that this object does not contain. It can hold an unresolved
     * proxy until getExceptionTable resolves it, and null means the reference is unset; there is
     * no default constant for it.
     */
    protected LUWTable exceptionTable;

    @Override
    public LUWTable getExceptionTable() {
        // Resolution is lazy: it is tried only when the stored object is a non-null proxy, so a
        // null or an already resolved table is returned without further work.
        if (exceptionTable != null && exceptionTable.eIsProxy()) {
            InternalEObject oldExceptionTable = (InternalEObject) exceptionTable;
            // eResolveProxy returns the proxy itself when it cannot resolve it, so the field may
            // still hold a proxy after this line. The next read will then try again.
            exceptionTable = (LUWTable) eResolveProxy(oldExceptionTable);
            // A RESOLVE notification, not a SET, is sent only when resolution actually swapped in
            // a different object and listeners are attached.
            if (exceptionTable != oldExceptionTable && eNotificationRequired())
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, 16, oldExceptionTable, exceptionTable));
        }
        return exceptionTable;
    }

    /**
     * Returns the stored value as it is, which may be a proxy, without trying to resolve it or
     * sending any notification. eGet uses it when the caller passes resolve as false.
     */
    public LUWTable basicGetExceptionTable() {
        return exceptionTable;
    }

    @Override
    public void setExceptionTable(LUWTable newExceptionTable) {
        LUWTable oldExceptionTable = exceptionTable;
        // Stores the given table or proxy directly, without resolving it. Passing null clears the
        // reference, which is exactly what eUnset(16) does.
        exceptionTable = newExceptionTable;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 16, oldExceptionTable, exceptionTable));
    }

    /**
     * Default online option is ALLOWNOACCESS; the null fallback in setOnlineOptions, eUnset(17)
     * and eIsSet(17) all use it.
     */
    protected static final LUWSetTableIntegrityOnlineOptionsEnum ONLINE_OPTIONS_EDEFAULT = LUWSetTableIntegrityOnlineOptionsEnum.ALLOWNOACCESS;

    protected LUWSetTableIntegrityOnlineOptionsEnum onlineOptions = ONLINE_OPTIONS_EDEFAULT;

    @Override
    public LUWSetTableIntegrityOnlineOptionsEnum getOnlineOptions() {
        return onlineOptions;
    }

    @Override
    public void setOnlineOptions(LUWSetTableIntegrityOnlineOptionsEnum newOnlineOptions) {
        LUWSetTableIntegrityOnlineOptionsEnum oldOnlineOptions = onlineOptions;
        // Null is mapped to the default, so the field is never left null.
        onlineOptions = newOnlineOptions == null ? ONLINE_OPTIONS_EDEFAULT : newOnlineOptions;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 17, oldOnlineOptions, onlineOptions));
    }

    /**
     * Default incremental mode is AUTOMATIC. It serves as the start value, the null fallback, the
     * value eUnset(18) restores and the value eIsSet(18) compares against.
     */
    protected static final LUWSetTableIntegrityIncrementalEnum INCREMENTAL_EDEFAULT = LUWSetTableIntegrityIncrementalEnum.AUTOMATIC;

    protected LUWSetTableIntegrityIncrementalEnum incremental = INCREMENTAL_EDEFAULT;

    @Override
    public LUWSetTableIntegrityIncrementalEnum getIncremental() {
        return incremental;
    }

    @Override
    public void setIncremental(LUWSetTableIntegrityIncrementalEnum newIncremental) {
        LUWSetTableIntegrityIncrementalEnum oldIncremental = incremental;
        // A null argument resets the field to AUTOMATIC and does not clear it.
        incremental = newIncremental == null ? INCREMENTAL_EDEFAULT : newIncremental;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 18, oldIncremental, incremental));
    }

    /**
     * Defaults to false, as do the generate-identity, refresh-deferred, prune, refresh-any and
     * allow-query-optimization flags below.
     */
    protected static final boolean FORCE_GENERATED_EDEFAULT = false;

    protected boolean forceGenerated = FORCE_GENERATED_EDEFAULT;

    @Override
    public boolean isForceGenerated() {
        return forceGenerated;
    }

    @Override
    public void setForceGenerated(boolean newForceGenerated) {
        boolean oldForceGenerated = forceGenerated;
        forceGenerated = newForceGenerated;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 19, oldForceGenerated, forceGenerated));
    }

    protected static final boolean GENERATE_IDENTITY_EDEFAULT = false;

    protected boolean generateIdentity = GENERATE_IDENTITY_EDEFAULT;

    @Override
    public boolean isGenerateIdentity() {
        return generateIdentity;
    }

    @Override
    public void setGenerateIdentity(boolean newGenerateIdentity) {
        boolean oldGenerateIdentity = generateIdentity;
        generateIdentity = newGenerateIdentity;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 20, oldGenerateIdentity, generateIdentity));
    }

    /**
     * Default false; eIsSet(21) is true only after the flag has been set to true.
     */
    protected static final boolean REFRESH_DEFERRED_EDEFAULT = false;

    protected boolean refreshDeferred = REFRESH_DEFERRED_EDEFAULT;

    @Override
    public boolean isRefreshDeferred() {
        return refreshDeferred;
    }

    @Override
    public void setRefreshDeferred(boolean newRefreshDeferred) {
        boolean oldRefreshDeferred = refreshDeferred;
        refreshDeferred = newRefreshDeferred;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 21, oldRefreshDeferred, refreshDeferred));
    }

    protected static final boolean PRUNE_EDEFAULT = false;

    protected boolean prune = PRUNE_EDEFAULT;

    @Override
    public boolean isPrune() {
        return prune;
    }

    @Override
    public void setPrune(boolean newPrune) {
        boolean oldPrune = prune;
        prune = newPrune;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 22, oldPrune, prune));
    }

    /**
     * Default false; eUnset(23) sets it back to false and notifies listeners.
     */
    protected static final boolean REFRESH_ANY_EDEFAULT = false;

    protected boolean refreshAny = REFRESH_ANY_EDEFAULT;

    @Override
    public boolean isRefreshAny() {
        return refreshAny;
    }

    @Override
    public void setRefreshAny(boolean newRefreshAny) {
        boolean oldRefreshAny = refreshAny;
        refreshAny = newRefreshAny;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 23, oldRefreshAny, refreshAny));
    }

    /**
     * Default false. This is the last feature of the class, with ID 24, the top of the range the
     * reflective switches handle.
     */
    protected static final boolean ALLOW_QUERY_OPTIMIZATION_EDEFAULT = false;

    protected boolean allowQueryOptimization = ALLOW_QUERY_OPTIMIZATION_EDEFAULT;

    @Override
    public boolean isAllowQueryOptimization() {
        return allowQueryOptimization;
    }

    @Override
    public void setAllowQueryOptimization(boolean newAllowQueryOptimization) {
        boolean oldAllowQueryOptimization = allowQueryOptimization;
        allowQueryOptimization = newAllowQueryOptimization;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 24, oldAllowQueryOptimization, allowQueryOptimization));
    }

    // Feature IDs 4 to 24 are this class's own features; all others go to the superclass.
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Boolean flags come back autoboxed as Boolean objects, and enum fields come back as their
        // constants; thanks to the setter fallbacks the enums are never null.
        switch (featureID) {
            case 4:
                return getIntegrityState();
            case 5:
                return getAccessMode();
            case 6:
                return getCascade();
            case 7:
                return isCascadeMQT();
            case 8:
                return isCascadeForeignKey();
            case 9:
                return isCascadeStaging();
            case 10:
                return isFullAccess();
            case 11:
                return isReferentialConstraints();
            case 12:
                return isCheckConstraints();
            case 13:
                return isMaterializedQueryTable();
            case 14:
                return isGeneratedColumn();
            case 15:
                return isStaging();
            case 16:
                // With resolve true the caller gets the resolving getter, which may replace a
                // proxy and notify listeners. With resolve false it gets the raw stored value,
                // which may still be a proxy.
                if (resolve)
                    return getExceptionTable();
                return basicGetExceptionTable();
            case 17:
                return getOnlineOptions();
            case 18:
                return getIncremental();
            case 19:
                return isForceGenerated();
            case 20:
                return isGenerateIdentity();
            case 21:
                return isRefreshDeferred();
            case 22:
                return isPrune();
            case 23:
                return isRefreshAny();
            case 24:
                return isAllowQueryOptimization();
        }
        // Any ID that is not one of this class's own features, including the base command's IDs
        // below 4, is answered by the superclass.
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        // newValue is cast to the feature's type, so a value of the wrong type throws
        // ClassCastException. For boolean features a null value fails when it is unboxed. For enum
        // features null is accepted, and the setter turns it into the default.
        switch (featureID) {
            case 4:
                setIntegrityState((LUWSetTableIntegrityStateEnum) newValue);
                return;
            case 5:
                setAccessMode((LUWSetTableIntegrityAccessModeEnum) newValue);
                return;
            case 6:
                setCascade((LUWSetTableIntegrityCascadeEnum) newValue);
                return;
            case 7:
                setCascadeMQT((Boolean) newValue);
                return;
            case 8:
                setCascadeForeignKey((Boolean) newValue);
                return;
            case 9:
                setCascadeStaging((Boolean) newValue);
                return;
            case 10:
                setFullAccess((Boolean) newValue);
                return;
            case 11:
                setReferentialConstraints((Boolean) newValue);
                return;
            case 12:
                setCheckConstraints((Boolean) newValue);
                return;
            case 13:
                setMaterializedQueryTable((Boolean) newValue);
                return;
            case 14:
                setGeneratedColumn((Boolean) newValue);
                return;
            case 15:
                setStaging((Boolean) newValue);
                return;
            case 16:
                setExceptionTable((LUWTable) newValue);
                return;
            case 17:
                setOnlineOptions((LUWSetTableIntegrityOnlineOptionsEnum) newValue);
                return;
            case 18:
                setIncremental((LUWSetTableIntegrityIncrementalEnum) newValue);
                return;
            case 19:
                setForceGenerated((Boolean) newValue);
                return;
            case 20:
                setGenerateIdentity((Boolean) newValue);
                return;
            case 21:
                setRefreshDeferred((Boolean) newValue);
                return;
            case 22:
                setPrune((Boolean) newValue);
                return;
            case 23:
                setRefreshAny((Boolean) newValue);
                return;
            case 24:
                setAllowQueryOptimization((Boolean) newValue);
                return;
        }
        // IDs that no case here handles go to the superclass, which deals with inherited features
        // and unknown IDs.
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        // Each feature is reset by calling its own setter with the default, not by writing the
        // field directly, so listeners get a normal SET notification for the change.
        switch (featureID) {
            case 4:
                setIntegrityState(INTEGRITY_STATE_EDEFAULT);
                return;
            case 5:
                setAccessMode(ACCESS_MODE_EDEFAULT);
                return;
            case 6:
                setCascade(CASCADE_EDEFAULT);
                return;
            case 7:
                setCascadeMQT(CASCADE_MQT_EDEFAULT);
                return;
            case 8:
                setCascadeForeignKey(CASCADE_FOREIGN_KEY_EDEFAULT);
                return;
            case 9:
                setCascadeStaging(CASCADE_STAGING_EDEFAULT);
                return;
            case 10:
                setFullAccess(FULL_ACCESS_EDEFAULT);
                return;
            case 11:
                setReferentialConstraints(REFERENTIAL_CONSTRAINTS_EDEFAULT);
                return;
            case 12:
                setCheckConstraints(CHECK_CONSTRAINTS_EDEFAULT);
                return;
            case 13:
                setMaterializedQueryTable(MATERIALIZED_QUERY_TABLE_EDEFAULT);
                return;
            case 14:
                setGeneratedColumn(GENERATED_COLUMN_EDEFAULT);
                return;
            case 15:
                setStaging(STAGING_EDEFAULT);
                return;
            case 16:
                // The reference has no default constant, so unsetting it means storing null; the
                // cast picks the LUWTable overload of the setter.
                setExceptionTable((LUWTable) null);
                return;
            case 17:
                setOnlineOptions(ONLINE_OPTIONS_EDEFAULT);
                return;
            case 18:
                setIncremental(INCREMENTAL_EDEFAULT);
                return;
            case 19:
                setForceGenerated(FORCE_GENERATED_EDEFAULT);
                return;
            case 20:
                setGenerateIdentity(GENERATE_IDENTITY_EDEFAULT);
                return;
            case 21:
                setRefreshDeferred(REFRESH_DEFERRED_EDEFAULT);
                return;
            case 22:
                setPrune(PRUNE_EDEFAULT);
                return;
            case 23:
                setRefreshAny(REFRESH_ANY_EDEFAULT);
                return;
            case 24:
                setAllowQueryOptimization(ALLOW_QUERY_OPTIMIZATION_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        // Enum fields are compared with != against their default constants, which works because
        // enum constants are single instances and the setters never store null.
        switch (featureID) {
            case 4:
                return integrityState != INTEGRITY_STATE_EDEFAULT;
            case 5:
                return accessMode != ACCESS_MODE_EDEFAULT;
            case 6:
                return cascade != CASCADE_EDEFAULT;
            case 7:
                return cascadeMQT != CASCADE_MQT_EDEFAULT;
            case 8:
                return cascadeForeignKey != CASCADE_FOREIGN_KEY_EDEFAULT;
            case 9:
                return cascadeStaging != CASCADE_STAGING_EDEFAULT;
            case 10:
                return fullAccess != FULL_ACCESS_EDEFAULT;
            case 11:
                return referentialConstraints != REFERENTIAL_CONSTRAINTS_EDEFAULT;
            case 12:
                return checkConstraints != CHECK_CONSTRAINTS_EDEFAULT;
            case 13:
                return materializedQueryTable != MATERIALIZED_QUERY_TABLE_EDEFAULT;
            case 14:
                return generatedColumn != GENERATED_COLUMN_EDEFAULT;
            case 15:
                return staging != STAGING_EDEFAULT;
            case 16:
                // Reports set whenever any object is stored, even an unresolved proxy, because it
                // reads the field directly and never triggers resolution.
                return exceptionTable != null;
            case 17:
                return onlineOptions != ONLINE_OPTIONS_EDEFAULT;
            case 18:
                return incremental != INCREMENTAL_EDEFAULT;
            case 19:
                return forceGenerated != FORCE_GENERATED_EDEFAULT;
            case 20:
                return generateIdentity != GENERATE_IDENTITY_EDEFAULT;
            case 21:
                return refreshDeferred != REFRESH_DEFERRED_EDEFAULT;
            case 22:
                return prune != PRUNE_EDEFAULT;
            case 23:
                return refreshAny != REFRESH_ANY_EDEFAULT;
            case 24:
                return allowQueryOptimization != ALLOW_QUERY_OPTIMIZATION_EDEFAULT;
        }
        // The superclass decides for IDs outside 4 to 24.
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // For an unresolved proxy only the superclass text is returned, and the field values are
        // left out.
        if (eIsProxy())
            return super.toString();

        // Starts from the superclass text and appends each option as a name and value pair in
        // parentheses, from integrity state through to allow-query-optimization. The exception
        // table is not included, so printing an object never resolves the reference.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (integrityState: ");
        result.append(integrityState);
        result.append(", accessMode: ");
        result.append(accessMode);
        result.append(", cascade: ");
        result.append(cascade);
        result.append(", cascadeMQT: ");
        result.append(cascadeMQT);
        result.append(", cascadeForeignKey: ");
        result.append(cascadeForeignKey);
        result.append(", cascadeStaging: ");
        result.append(cascadeStaging);
        result.append(", fullAccess: ");
        result.append(fullAccess);
        result.append(", referentialConstraints: ");
        result.append(referentialConstraints);
        result.append(", checkConstraints: ");
        result.append(checkConstraints);
        result.append(", materializedQueryTable: ");
        result.append(materializedQueryTable);
        result.append(", generatedColumn: ");
        result.append(generatedColumn);
        result.append(", staging: ");
        result.append(staging);
        result.append(", onlineOptions: ");
        result.append(onlineOptions);
        result.append(", incremental: ");
        result.append(incremental);
        result.append(", forceGenerated: ");
        result.append(forceGenerated);
        result.append(", generateIdentity: ");
        result.append(generateIdentity);
        result.append(", refreshDeferred: ");
        result.append(refreshDeferred);
        result.append(", prune: ");
        result.append(prune);
        result.append(", refreshAny: ");
        result.append(refreshAny);
        result.append(", AllowQueryOptimization: ");
        result.append(allowQueryOptimization);
        result.append(')');
        return result.toString();
    }

} //LUWSetTableIntegrityCommandImpl
