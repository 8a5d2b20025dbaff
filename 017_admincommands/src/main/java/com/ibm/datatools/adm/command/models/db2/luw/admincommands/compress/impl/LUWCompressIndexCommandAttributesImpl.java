/*
 * Holds one boolean, currentCompress, on top of the attributes inherited from
 * AdminCommandAttributesImpl, and exposes it through a typed getter and setter and through EMF's
 * reflective eGet, eSet, eUnset and eIsSet. The reflective methods route feature ID 5 to that
 * field and pass every other ID to the superclass. Both reflective sets and unsets go through
 * setCurrentCompress, so listeners are notified the same way whichever route changed the value.
 * The constructor is protected, and LUWCompressCommandFactoryImpl creates the instances.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl;

import com.ibm.datatools.adm.command.models.admincommands.impl.AdminCommandAttributesImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressIndexCommandAttributes;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>LUW Compress Index Command Attributes</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressIndexCommandAttributesImpl#isCurrentCompress <em>Current Compress</em>}</li>
 * </ul>
 * </p>
 */
public class LUWCompressIndexCommandAttributesImpl extends AdminCommandAttributesImpl  implements LUWCompressIndexCommandAttributes{
    /**
     * The default value of the '{@link #isCurrentCompress() <em>Current Compress</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isCurrentCompress()
     */
    protected static final boolean CURRENT_COMPRESS_EDEFAULT = false;
    /**
     * The cached value of the '{@link #isCurrentCompress() <em>Current Compress</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isCurrentCompress()
     */
    protected boolean currentCompress = CURRENT_COMPRESS_EDEFAULT;

    /**
     * Protected so callers get instances through the package factory, whose
     * createLUWCompressIndexCommandAttributes calls this constructor.
     */
    protected LUWCompressIndexCommandAttributesImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return LUWCompressCommandPackage.Literals.LUW_COMPRESS_INDEX_COMMAND_ATTRIBUTES;
    }

    @Override
    public boolean isCurrentCompress() {
        return currentCompress;
    }

    @Override
    public void setCurrentCompress(boolean newCurrentCompress) {
        boolean oldCurrentCompress = currentCompress;
        currentCompress = newCurrentCompress;
        // The notification carries the old and new values and is built only when listeners exist;
        // it is sent even when the new value equals the old one, since no comparison is made.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldCurrentCompress, currentCompress));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 5:
                return isCurrentCompress() ? Boolean.TRUE : Boolean.FALSE;
            default:
                return super.eGet(featureID, resolve, coreType);
        }
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 5:
                // The cast unboxes the value, so a null newValue throws NullPointerException and a
                // non-Boolean throws ClassCastException; use eUnset to restore false.
                setCurrentCompress((Boolean)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 5:
                setCurrentCompress(CURRENT_COMPRESS_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 5:
                // Only true counts as set, so after eUnset or setCurrentCompress(false) the
                // feature is reported as unset.
                return currentCompress != CURRENT_COMPRESS_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy shows only the inherited text; otherwise the field is appended, e.g. a resolved
        // object ends with " (currentCompress: true)".
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (currentCompress: ");
        result.append(currentCompress);
        result.append(')');
        return result.toString();
    }

} //LUWCompressIndexCommandAttributesImpl
