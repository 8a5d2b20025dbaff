/*
 * Records two values on top of AdminCommandAttributesImpl: a LUWTableCompressionType,
 * currentCompressionType, that defaults to NO, and a boolean, currentValueCompression, that
 * defaults to false. The typed getters and setters hold the only write logic. EMF's reflective
 * eGet, eSet, eUnset and eIsSet dispatch feature IDs 5 and 6 to them and hand all other IDs to the
 * superclass. Because the enum setter replaces null with NO, writes made here never leave the
 * compression type null, which lets eIsSet and toString use it without null checks. The
 * constructor is protected, and LUWCompressCommandFactoryImpl creates the instances.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl;

import com.ibm.datatools.adm.command.models.admincommands.impl.AdminCommandAttributesImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWTableCompressionType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>LUW Compress Table Command Attributes</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressTableCommandAttributesImpl#getCurrentCompressionType <em>Current Compression Type</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressTableCommandAttributesImpl#isCurrentValueCompression <em>Current Value Compression</em>}</li>
 * </ul>
 * </p>
 */
public class LUWCompressTableCommandAttributesImpl extends AdminCommandAttributesImpl  implements LUWCompressTableCommandAttributes{
    /**
     * The default value of the '{@link #getCurrentCompressionType() <em>Current Compression Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getCurrentCompressionType()
     */
    protected static final LUWTableCompressionType CURRENT_COMPRESSION_TYPE_EDEFAULT = LUWTableCompressionType.NO;
    /**
     * The cached value of the '{@link #getCurrentCompressionType() <em>Current Compression Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getCurrentCompressionType()
     */
    protected LUWTableCompressionType currentCompressionType = CURRENT_COMPRESSION_TYPE_EDEFAULT;
    /**
     * The default value of the '{@link #isCurrentValueCompression() <em>Current Value Compression</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isCurrentValueCompression()
     */
    protected static final boolean CURRENT_VALUE_COMPRESSION_EDEFAULT = false;
    /**
     * The cached value of the '{@link #isCurrentValueCompression() <em>Current Value Compression</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isCurrentValueCompression()
     */
    protected boolean currentValueCompression = CURRENT_VALUE_COMPRESSION_EDEFAULT;

    /**
     * The package factory's createLUWCompressTableCommandAttributes is the shown caller of this
     * constructor.
     */
    protected LUWCompressTableCommandAttributesImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return LUWCompressCommandPackage.Literals.LUW_COMPRESS_TABLE_COMMAND_ATTRIBUTES;
    }

    @Override
    public LUWTableCompressionType getCurrentCompressionType() {
        // Not null after any write in this class, because each write passes through
        // setCurrentCompressionType, which puts NO in place of null.
        return currentCompressionType;
    }

    @Override
    public void setCurrentCompressionType(LUWTableCompressionType newCurrentCompressionType) {
        LUWTableCompressionType oldCurrentCompressionType = currentCompressionType;
        // Null maps to the default NO, so setCurrentCompressionType(null) acts like eUnset(5):
        // afterwards the getter returns NO and eIsSet(5) is false.
        currentCompressionType = newCurrentCompressionType == null ? CURRENT_COMPRESSION_TYPE_EDEFAULT : newCurrentCompressionType;
        // The notification reports the value actually stored, so after a null argument listeners
        // see NO as the new value, not null; it is sent even when nothing changed.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldCurrentCompressionType, currentCompressionType));
    }

    @Override
    public boolean isCurrentValueCompression() {
        return currentValueCompression;
    }

    @Override
    public void setCurrentValueCompression(boolean newCurrentValueCompression) {
        boolean oldCurrentValueCompression = currentValueCompression;
        currentValueCompression = newCurrentValueCompression;
        // Feature ID 6 here must match the ID used for this attribute in eGet, eSet, eUnset and
        // eIsSet, or reflective and typed access would no longer refer to the same field.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldCurrentValueCompression, currentValueCompression));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 5:
                // Returns the enum constant directly; since the setter never stores null,
                // reflective readers get a value here after any set.
                return getCurrentCompressionType();
            case 6:
                return isCurrentValueCompression() ? Boolean.TRUE : Boolean.FALSE;
            default:
                return super.eGet(featureID, resolve, coreType);
        }
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 5:
                // A null value is accepted here and stored as NO by the setter, while a value that
                // is not a LUWTableCompressionType throws ClassCastException.
                setCurrentCompressionType((LUWTableCompressionType)newValue);
                return;
            case 6:
                // Unlike case 5, null cannot be passed: unboxing a null Boolean throws
                // NullPointerException.
                setCurrentValueCompression((Boolean)newValue);
                return;
        }
        // Reached only for IDs with no case, because each handled case returns first.
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 5:
                setCurrentCompressionType(CURRENT_COMPRESSION_TYPE_EDEFAULT);
                return;
            case 6:
                setCurrentValueCompression(CURRENT_VALUE_COMPRESSION_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 5:
                // Reference comparison is enough for enum constants; only a value other than NO
                // counts as set.
                return currentCompressionType != CURRENT_COMPRESSION_TYPE_EDEFAULT;
            case 6:
                return currentValueCompression != CURRENT_VALUE_COMPRESSION_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy shows only the inherited text; otherwise both fields are appended in declaration
        // order, e.g. " (currentCompressionType: X, currentValueCompression: false)", where X is
        // the enum constant's toString.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (currentCompressionType: ");
        result.append(currentCompressionType);
        result.append(", currentValueCompression: ");
        result.append(currentValueCompression);
        result.append(')');
        return result.toString();
    }

} //LUWCompressTableCommandAttributesImpl
