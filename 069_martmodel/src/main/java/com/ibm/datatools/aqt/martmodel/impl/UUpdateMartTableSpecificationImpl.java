/*
 * Models an update specification as a list of contained table partition entries plus a version
 * enum. The list is created lazily on the first getTable() call and is a containment list, so
 * adding an entry makes this object its container; eInverseRemove routes container-side removals
 * back into that list. Version follows EMF's unsettable pattern: the flag versionESet records
 * whether a value was explicitly set, which is separate from whether it equals the default _10.
 * Reflective access dispatches on feature ID 0 (table) and 1 (version).
 */
package com.ibm.datatools.aqt.martmodel.impl;

import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.UTablePartitions;
import com.ibm.datatools.aqt.martmodel.UUpdateMartTableSpecification;
import com.ibm.datatools.aqt.martmodel.UUpdateMartTableSpecificationVersion;

import java.util.Collection;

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
 * An implementation of the model object '<em><b>UUpdate Mart Table Specification</b></em>'.
 * <p>
 * The following features are implemented (feature IDs 0 and 1):
 *   com.ibm.datatools.aqt.martmodel.impl.UUpdateMartTableSpecificationImpl#getTable <em>Table</em>
 *   com.ibm.datatools.aqt.martmodel.impl.UUpdateMartTableSpecificationImpl#getVersion <em>Version</em>
 * </p>
 */
public class UUpdateMartTableSpecificationImpl extends EObjectImpl implements
        UUpdateMartTableSpecification {
    /**
     * The cached value of the '{@link #getTable() <em>Table</em>}' containment reference list.
     * @see #getTable()
     */
    protected EList<UTablePartitions> table;

    /**
     * The default value of the '{@link #getVersion() <em>Version</em>}' attribute.
     * @see #getVersion()
     */
    protected static final UUpdateMartTableSpecificationVersion VERSION_EDEFAULT = UUpdateMartTableSpecificationVersion._10;

    /**
     * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute.
     * @see #getVersion()
     */
    protected UUpdateMartTableSpecificationVersion version = VERSION_EDEFAULT;

    /**
     * This is true if the Version attribute has been set.
     */
    protected boolean versionESet;

    protected UUpdateMartTableSpecificationImpl() {
        super();
        // Going through the setter marks version as set from the start, so isSetVersion() is true
        // on a fresh object until unsetVersion() is called; no notification goes out because no
        // adapter can be attached yet.
        setVersion(VERSION_EDEFAULT);
    }

    @Override
    protected EClass eStaticClass() {
        return MartPackage.Literals.UUPDATE_MART_TABLE_SPECIFICATION;
    }

    @Override
    public EList<UTablePartitions> getTable() {
        // Created on first access, so eIsSet(0) can answer false without allocating a list.
        if (table == null) {
            // Feature ID 0 lets the containment list report its changes under the table feature
            // and set each added element's container to this object.
            table = new EObjectContainmentEList<UTablePartitions>(UTablePartitions.class, this,
                    0);
        }
        return table;
    }

    @Override
    public UUpdateMartTableSpecificationVersion getVersion() {
        return version;
    }

    @Override
    public void setVersion(UUpdateMartTableSpecificationVersion newVersion) {
        UUpdateMartTableSpecificationVersion oldVersion = version;
        // Null is never stored: setVersion(null) leaves version at _10 and still marks it as set.
        version = newVersion == null ? VERSION_EDEFAULT : newVersion;
        boolean oldVersionESet = versionESet;
        versionESet = true;
        if (eNotificationRequired()) {
            // The last argument flags a change of set state; for example, after unsetVersion(), a
            // following setVersion(x) passes true because the attribute was unset before.
            eNotify(new ENotificationImpl(this, Notification.SET,
                    1, oldVersion, version,
                    !oldVersionESet));
        }
    }

    @Override
    public void unsetVersion() {
        UUpdateMartTableSpecificationVersion oldVersion = version;
        boolean oldVersionESet = versionESet;
        version = VERSION_EDEFAULT;
        versionESet = false;
        if (eNotificationRequired()) {
            // Reports the default as the new value; the last argument is true only if the
            // attribute was set before, that is, when the set state really changes.
            eNotify(new ENotificationImpl(this, Notification.UNSET,
                    1, oldVersion, VERSION_EDEFAULT,
                    oldVersionESet));
        }
    }

    @Override
    public boolean isSetVersion() {
        return versionESet;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
            NotificationChain msgs) {
        switch (featureID) {
            case 0:
                // basicRemove takes the entry out of the list without starting another inverse
                // update on the entry.
                return ((InternalEList<?>) getTable()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getTable();
            case 1:
                return getVersion();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                // The list is cleared before the cast in the next line is evaluated, so a value
                // that is not a Collection leaves the list empty when ClassCastException is
                // thrown.
                getTable().clear();
                getTable().addAll((Collection<? extends UTablePartitions>) newValue);
                return;
            case 1:
                setVersion((UUpdateMartTableSpecificationVersion) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                // Empties the list but keeps the list object itself.
                getTable().clear();
                return;
            case 1:
                unsetVersion();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                // A list that was never created counts as unset, and so does an empty one.
                return table != null && !table.isEmpty();
            case 1:
                // Uses the flag rather than a comparison with the default, so a version explicitly
                // set to _10 still counts as set.
                return isSetVersion();
        }
        return super.eIsSet(featureID);
    }

    @SuppressWarnings("nls")
    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (version: ");
        // Prints <unset> whenever the flag is false, even though the field then holds _10.
        if (versionESet)
            result.append(version);
        else
            result.append("<unset>");
        result.append(')');
        return result.toString();
    }

} //UUpdateMartTableSpecificationImpl
