/*
 * Extends the base column-details object with an enum type value and an integer position list.
 * These add feature IDs 1 and 2 after the inherited mapped-column list at ID 0. Each reflective
 * method answers its own two IDs and passes every other ID, including 0, up to the superclass, so
 * the base class must keep its list at ID 0.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadDelMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodTypeEnum;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>LUW Import Load Del Method Column Details</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWImportLoadDelMethodColumnDetailsImpl#getDelType <em>Del Type</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWImportLoadDelMethodColumnDetailsImpl#getMethodPColumnPositions <em>Method PColumn
 * Positions</em>}</li>
 * </ul>
 * </p>
 */
public class LUWImportLoadDelMethodColumnDetailsImpl extends LUWImportLoadMethodColumnDetailsImpl implements LUWImportLoadDelMethodColumnDetails {
    /**
     * The default value of the '{@link #getDelType() <em>Del Type</em>}' attribute.
     *
     * @see #getDelType()
     */
    protected static final LUWImportLoadMethodTypeEnum DEL_TYPE_EDEFAULT = LUWImportLoadMethodTypeEnum.DEFAULT;

    /**
     * The cached value of the '{@link #getDelType() <em>Del Type</em>}' attribute.
     *
     * @see #getDelType()
     */
    protected LUWImportLoadMethodTypeEnum delType = DEL_TYPE_EDEFAULT;

    /**
     * The cached value of the '{@link #getMethodPColumnPositions() <em>Method PColumn Positions</em>}' attribute list.
     *
     * @see #getMethodPColumnPositions()
     */
    protected EList<Integer> methodPColumnPositions;

    /**
     * The type starts at DEFAULT, and the position list stays null until first accessed.
     */
    protected LUWImportLoadDelMethodColumnDetailsImpl() {
        super();
    }

    /**
     * Selects the metaclass whose feature numbering matches IDs 0 to 2 used here and in the
     * superclass.
     */
    @Override
    protected EClass eStaticClass() {
        return LUWGenericCommandPackage.Literals.LUW_IMPORT_LOAD_DEL_METHOD_COLUMN_DETAILS;
    }

    @Override
    public LUWImportLoadMethodTypeEnum getDelType() {
        return delType;
    }

    @Override
    public void setDelType(LUWImportLoadMethodTypeEnum newDelType) {
        LUWImportLoadMethodTypeEnum oldDelType = delType;
        // A null argument is stored as DEFAULT, so delType is never null. The notification fires
        // on every call, even when the value does not change.
        delType = newDelType == null ? DEL_TYPE_EDEFAULT : newDelType;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDelType, delType));
        }
    }

    @Override
    public EList<Integer> getMethodPColumnPositions() {
        // EDataTypeEList, unlike the duplicate-free path lists elsewhere, keeps repeats and order.
        // For example, positions [1, 1, 3] stay as given.
        if (methodPColumnPositions == null) {
            methodPColumnPositions = new EDataTypeEList<Integer>(Integer.class, this, 2);
        }
        return methodPColumnPositions;
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // resolve and coreType do not matter for these attributes. ID 0 falls through to the base
        // class, which answers the mapped-column list.
        switch (featureID) {
        case 1:
            return getDelType();
        case 2:
            return getMethodPColumnPositions();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 1:
            setDelType((LUWImportLoadMethodTypeEnum) newValue);
            return;
        case 2:
            // Replaces all positions, and newValue must be a Collection of Integer. ID 0 is left
            // to the base class's eSet.
            getMethodPColumnPositions().clear();
            getMethodPColumnPositions().addAll((Collection<? extends Integer>) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 1:
            // Goes through setDelType, so unsetting also notifies listeners.
            setDelType(DEL_TYPE_EDEFAULT);
            return;
        case 2:
            getMethodPColumnPositions().clear();
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 1:
            // DEFAULT doubles as the unset marker, so explicitly choosing DEFAULT reports false
            // here. A reference comparison works because enum constants are single instances.
            return delType != DEL_TYPE_EDEFAULT;
        case 2:
            return methodPColumnPositions != null && !methodPColumnPositions.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        // Appends the type and positions after the superclass text. The positions show as null
        // until the list is first accessed.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (delType: "); //$NON-NLS-1$
        result.append(delType);
        result.append(", methodPColumnPositions: "); //$NON-NLS-1$
        result.append(methodPColumnPositions);
        result.append(')');
        return result.toString();
    }

} // LUWImportLoadDelMethodColumnDetailsImpl
