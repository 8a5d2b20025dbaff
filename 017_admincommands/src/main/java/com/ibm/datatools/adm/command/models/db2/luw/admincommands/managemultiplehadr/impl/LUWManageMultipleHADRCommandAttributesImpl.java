/*
 * Holds the attribute model for a multi-standby HADR command as an EMF object: a boolean setup
 * flag, one contained primary-database attributes object and a lazily created list of contained
 * standby-database attributes. The typed getters and setters keep these fields and raise EMF
 * notifications when listeners are attached. The reflective methods eGet, eSet, eUnset and eIsSet
 * route feature IDs 5, 6 and 7 to those same accessors and pass every other ID to the superclass.
 * Containment is kept two-way: replacing the primary reference detaches the old child and attaches
 * the new one before the field changes, and eInverseRemove lets a child leave this container.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl;

import com.ibm.datatools.adm.command.models.admincommands.impl.AdminCommandAttributesImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandPrimaryDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandStandbyDatabaseAttributes;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '
 * <em><b>LUW Manage Multiple HADR Command Attributes</b></em>'. The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl.LUWManageMultipleHADRCommandAttributesImpl#isHadrSetup
 * <em>Hadr Setup</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl.LUWManageMultipleHADRCommandAttributesImpl#getStandbyDatabasesAttributes
 * <em>Standby Database Attributes</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl.LUWManageMultipleHADRCommandAttributesImpl#getPrimaryDatabaseAttributes
 * <em>Primary Database Attributes</em>}</li>
 * </ul>
 */
public class LUWManageMultipleHADRCommandAttributesImpl extends
        AdminCommandAttributesImpl implements
        LUWManageMultipleHADRCommandAttributes {
    /**
     * The default value of the '{@link #isHadrSetup() <em>Hadr Setup</em>}' attribute.
     * 
     * @see #isHadrSetup()
     */
    protected static final boolean HADR_SETUP_EDEFAULT = true;

    /**
     * The cached value of the '{@link #isHadrSetup() <em>Hadr Setup</em>}' attribute.
     * 
     * @see #isHadrSetup()
     */
    protected boolean hadrSetup = HADR_SETUP_EDEFAULT;

    /**
     * The cached value of the '{@link #getStandbyDatabasesAttributes() <em>Standby Databases Attributes</em>}'
     * containment reference list.
     * @see #getStandbyDatabasesAttributes()
     */
    protected EList<LUWManageMultipleHADRCommandStandbyDatabaseAttributes> standbyDatabasesAttributes;

    /**
     * The cached value of the '{@link #getPrimaryDatabaseAttributes() <em>Primary Database Attributes</em>}'
     * containment reference.
     * @see #getPrimaryDatabaseAttributes()
     */
    protected LUWManageMultipleHADRCommandPrimaryDatabaseAttributes primaryDatabaseAttributes;
    
    /**
     * Constructs a new LUW Manage Multiple HADR Command Attributes object.
     */
    protected LUWManageMultipleHADRCommandAttributesImpl() {
        super();
    }

    /**
     * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandAttributes
     * <em>LUW Manage Multiple HADR Command Attributes</em>}'.
     */
    protected EClass eStaticClass() {
        // Reflective EMF lookups on this object resolve against this class literal, so the feature
        // IDs 5, 6 and 7 used below must line up with it.
        return LUWManageMultipleHADRCommandPackage.Literals.LUW_MANAGE_MULTIPLE_HADR_COMMAND_ATTRIBUTES;
    }

    public boolean isHadrSetup() {
        return hadrSetup;
    }

    public void setHadrSetup(boolean newHadrSetup) {
        boolean oldHadrSetup = hadrSetup;
        hadrSetup = newHadrSetup;
        // The old value is captured first so that listeners get both the before and after value;
        // with no adapters attached, no notification object is built at all.
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    5,
                    oldHadrSetup, hadrSetup));
        }
    }

    public EList<LUWManageMultipleHADRCommandStandbyDatabaseAttributes> getStandbyDatabasesAttributes() {
        if (standbyDatabasesAttributes == null) {
            // The list is created on first access only; passing this object and feature 6 makes
            // every added element record this object as its container through that feature.
            standbyDatabasesAttributes = new EObjectContainmentEList<LUWManageMultipleHADRCommandStandbyDatabaseAttributes>(
                    LUWManageMultipleHADRCommandStandbyDatabaseAttributes.class,
                    this,
                    6);
        }
        return standbyDatabasesAttributes;
    }

    public LUWManageMultipleHADRCommandPrimaryDatabaseAttributes getPrimaryDatabaseAttributes() {
        return primaryDatabaseAttributes;
    }

    /**
     * Only swaps the field and queues a SET notification on the chain; it does no inverse add or
     * remove, so callers must handle containment and dispatch the returned chain themselves.
     */
    public NotificationChain basicSetPrimaryDatabaseAttributes(LUWManageMultipleHADRCommandPrimaryDatabaseAttributes newPrimaryDatabaseAttributes, NotificationChain msgs) {
        LUWManageMultipleHADRCommandPrimaryDatabaseAttributes oldPrimaryDatabaseAttributes = primaryDatabaseAttributes;
        primaryDatabaseAttributes = newPrimaryDatabaseAttributes;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldPrimaryDatabaseAttributes, newPrimaryDatabaseAttributes);
            // A null chain starts with this notification; otherwise it is appended so that one
            // dispatch later delivers everything together.
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    public void setPrimaryDatabaseAttributes(LUWManageMultipleHADRCommandPrimaryDatabaseAttributes newPrimaryDatabaseAttributes) {
        // When the same object is set again, the containment steps are skipped, but listeners
        // still get a SET whose old and new values are equal.
        if (newPrimaryDatabaseAttributes != primaryDatabaseAttributes) {
            NotificationChain msgs = null;
            // The old child is detached before the new one is attached. The offset from
            // EOPPOSITE_FEATURE_BASE tells each child it is held through containment feature 7.
            if (primaryDatabaseAttributes != null)
                msgs = ((InternalEObject)primaryDatabaseAttributes).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
            if (newPrimaryDatabaseAttributes != null)
                msgs = ((InternalEObject)newPrimaryDatabaseAttributes).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
            msgs = basicSetPrimaryDatabaseAttributes(newPrimaryDatabaseAttributes, msgs);
            // Dispatch happens once, after the inverse updates and the field change, so listeners
            // see the finished state.
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 7, newPrimaryDatabaseAttributes, newPrimaryDatabaseAttributes));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd,
            int featureID, NotificationChain msgs) {
        // Called when a contained child is detached from this object, for example when it moves to
        // another container; the child is dropped here without another inverse call back to it.
        switch (featureID) {
        case 6:
            return ((InternalEList<?>) getStandbyDatabasesAttributes())
                    .basicRemove(otherEnd, msgs);
        case 7:
            // Clearing the field through basicSet keeps the notification on the chain passed in
            // rather than dispatching it here.
            return basicSetPrimaryDatabaseAttributes(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // IDs 5 to 7 belong to this class; lower IDs belong to the superclass features and fall
        // through to super.
        switch (featureID) {
        case 5:
            return isHadrSetup();
        case 6:
            return getStandbyDatabasesAttributes();
        case 7:
            return getPrimaryDatabaseAttributes();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 5:
            // The value is unboxed, so a null Boolean here would throw a NullPointerException.
            setHadrSetup((Boolean) newValue);
            return;
        case 6:
            // The list is replaced wholesale: clearing first detaches the current children, then
            // addAll attaches each new one as a contained child.
            getStandbyDatabasesAttributes().clear();
            getStandbyDatabasesAttributes().addAll((Collection<? extends LUWManageMultipleHADRCommandStandbyDatabaseAttributes>) newValue);
            return;
        case 7:
            setPrimaryDatabaseAttributes((LUWManageMultipleHADRCommandPrimaryDatabaseAttributes) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 5:
            setHadrSetup(HADR_SETUP_EDEFAULT);
            return;
        case 6:
            getStandbyDatabasesAttributes().clear();
            return;
        case 7:
            // Unsetting the primary reference goes through the full setter, so the old child is
            // detached and listeners are notified.
            setPrimaryDatabaseAttributes((LUWManageMultipleHADRCommandPrimaryDatabaseAttributes) null);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 5:
            // The default is true, so a new object reports unset; after setHadrSetup(false) this
            // returns true.
            return hadrSetup != HADR_SETUP_EDEFAULT;
        case 6:
            // The field is read directly instead of through the getter so that asking this
            // question never creates the lazy list; a list that exists but is empty also counts as
            // unset.
            return standbyDatabasesAttributes != null
                    && !standbyDatabasesAttributes.isEmpty();
        case 7:
            return primaryDatabaseAttributes != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy object shows only the superclass text; otherwise only hadrSetup is appended,
        // giving for example "... (hadrSetup: true)", and the contained references are never
        // printed.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (hadrSetup: ");
        result.append(hadrSetup);
        result.append(')');
        return result.toString();
    }

} // LUWManageMultipleHADRCommandAttributesImpl
