/*
 * Extends the base column-details object with an enum type value, an integer position list and a
 * string name list. These add feature IDs 1, 2 and 3 after the inherited mapped-column list at ID
 * 0. Each reflective method handles its own IDs and passes any other ID, including 0, to the
 * superclass. The position and name lists are created only on first access and are independent of
 * each other; no shown code keeps their lengths in step.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadIxfMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodTypeEnum;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>LUW Import Load Ixf Method Column Details</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWImportLoadIxfMethodColumnDetailsImpl#getIxfType <em>Ixf Type</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWImportLoadIxfMethodColumnDetailsImpl#getMethodPColumnPositions <em>Method PColumn
 * Positions</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWImportLoadIxfMethodColumnDetailsImpl#getMethodNColumnNames <em>Method NColumn
 * Names</em>}</li>
 * </ul>
 * </p>
 */
public class LUWImportLoadIxfMethodColumnDetailsImpl extends LUWImportLoadMethodColumnDetailsImpl implements LUWImportLoadIxfMethodColumnDetails {
    /**
     * The default value of the '{@link #getIxfType() <em>Ixf Type</em>}' attribute.
     *
     * @see #getIxfType()
     */
    protected static final LUWImportLoadMethodTypeEnum IXF_TYPE_EDEFAULT = LUWImportLoadMethodTypeEnum.DEFAULT;

    /**
     * The cached value of the '{@link #getIxfType() <em>Ixf Type</em>}' attribute.
     *
     * @see #getIxfType()
     */
    protected LUWImportLoadMethodTypeEnum ixfType = IXF_TYPE_EDEFAULT;

    /**
     * The cached value of the '{@link #getMethodPColumnPositions() <em>Method PColumn Positions</em>}' attribute list.
     *
     * @see #getMethodPColumnPositions()
     */
    protected EList<Integer> methodPColumnPositions;

    /**
     * The cached value of the '{@link #getMethodNColumnNames() <em>Method NColumn Names</em>}' attribute list.
     *
     * @see #getMethodNColumnNames()
     */
    protected EList<String> methodNColumnNames;

    /**
     * The type starts at DEFAULT, and both lists stay null until first accessed.
     */
    protected LUWImportLoadIxfMethodColumnDetailsImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // Selects the metaclass whose feature numbering matches IDs 0 to 3 used here and in the
        // superclass.
        return LUWGenericCommandPackage.Literals.LUW_IMPORT_LOAD_IXF_METHOD_COLUMN_DETAILS;
    }

    @Override
    public LUWImportLoadMethodTypeEnum getIxfType() {
        return ixfType;
    }

    @Override
    public void setIxfType(LUWImportLoadMethodTypeEnum newIxfType) {
        LUWImportLoadMethodTypeEnum oldIxfType = ixfType;
        // A null argument becomes DEFAULT, so ixfType is never null. The notification fires on
        // every call, even without a change.
        ixfType = newIxfType == null ? IXF_TYPE_EDEFAULT : newIxfType;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldIxfType, ixfType));
        }
    }

    @Override
    public EList<Integer> getMethodPColumnPositions() {
        if (methodPColumnPositions == null) {
            // Created on first call as feature 2. As an EDataTypeEList it keeps duplicates and
            // order, so [2, 2, 5] stays as given.
            methodPColumnPositions = new EDataTypeEList<Integer>(Integer.class, this, 2);
        }
        return methodPColumnPositions;
    }

    @Override
    public EList<String> getMethodNColumnNames() {
        if (methodNColumnNames == null) {
            // Created on first call as feature 3. It also allows duplicates, so the same name may
            // appear more than once.
            methodNColumnNames = new EDataTypeEList<String>(String.class, this, 3);
        }
        return methodNColumnNames;
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Reading either list here creates it. ID 0 falls through to the base class's
        // mapped-column list.
        switch (featureID) {
        case 1:
            return getIxfType();
        case 2:
            return getMethodPColumnPositions();
        case 3:
            return getMethodNColumnNames();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 1:
            setIxfType((LUWImportLoadMethodTypeEnum) newValue);
            return;
        case 2:
            // Replaces all positions, and newValue must be a Collection of Integer. A wrong
            // element type shows up as an exception only when the list stores it.
            getMethodPColumnPositions().clear();
            getMethodPColumnPositions().addAll((Collection<? extends Integer>) newValue);
            return;
        case 3:
            // Replaces all names, and newValue must be a Collection of String.
            getMethodNColumnNames().clear();
            getMethodNColumnNames().addAll((Collection<? extends String>) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 1:
            // Goes through setIxfType, so unsetting also notifies listeners.
            setIxfType(IXF_TYPE_EDEFAULT);
            return;
        case 2:
            getMethodPColumnPositions().clear();
            return;
        case 3:
            getMethodNColumnNames().clear();
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 1:
            // DEFAULT is also the unset marker, so an explicitly chosen DEFAULT reports false
            // here.
            return ixfType != IXF_TYPE_EDEFAULT;
        case 2:
            // The lists are read directly, so checking never creates them, and an empty list
            // counts as unset.
            return methodPColumnPositions != null && !methodPColumnPositions.isEmpty();
        case 3:
            return methodNColumnNames != null && !methodNColumnNames.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        // Appends the type and both lists after the superclass text. Lists never accessed print as
        // null.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (ixfType: "); //$NON-NLS-1$
        result.append(ixfType);
        result.append(", methodPColumnPositions: "); //$NON-NLS-1$
        result.append(methodPColumnPositions);
        result.append(", methodNColumnNames: "); //$NON-NLS-1$
        result.append(methodNColumnNames);
        result.append(')');
        return result.toString();
    }

} // LUWImportLoadIxfMethodColumnDetailsImpl
