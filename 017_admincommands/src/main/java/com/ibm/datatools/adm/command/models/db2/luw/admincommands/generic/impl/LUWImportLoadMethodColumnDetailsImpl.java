/*
 * Holds an ordered list of references to LUWColumn objects as feature ID 0. Subclasses extend it
 * with further features numbered from 1 upward. Its reflective methods answer ID 0 and pass any
 * other ID on to EObjectImpl.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodColumnDetails;
import com.ibm.db.models.db2.luw.LUWColumn;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>LUW Import Load Method Column Details</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWImportLoadMethodColumnDetailsImpl#getMappedInsertColumns <em>Mapped Insert
 * Columns</em>}</li>
 * </ul>
 * </p>
 */
public class LUWImportLoadMethodColumnDetailsImpl extends EObjectImpl implements LUWImportLoadMethodColumnDetails {
    /**
     * The cached value of the '{@link #getMappedInsertColumns() <em>Mapped Insert Columns</em>}' reference list.
     *
     * @see #getMappedInsertColumns()
     */
    protected EList<LUWColumn> mappedInsertColumns;

    /**
     * The column list stays null until getMappedInsertColumns first runs.
     */
    protected LUWImportLoadMethodColumnDetailsImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // Selects the metaclass whose feature 0 is the mapped-column list.
        return LUWGenericCommandPackage.Literals.LUW_IMPORT_LOAD_METHOD_COLUMN_DETAILS;
    }

    @Override
    public EList<LUWColumn> getMappedInsertColumns() {
        // EObjectResolvingEList holds non-containment references, so the columns are not owned by
        // this object. A proxy element is resolved when it is read. The list is also
        // duplicate-free, so adding a column already present is ignored.
        if (mappedInsertColumns == null) {
            mappedInsertColumns = new EObjectResolvingEList<LUWColumn>(LUWColumn.class, this, 0);
        }
        return mappedInsertColumns;
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // The resolve flag is ignored, and the same resolving list is returned either way.
        switch (featureID) {
        case 0:
            return getMappedInsertColumns();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 0:
            // Replaces the whole list, and newValue must be a Collection of LUWColumn. A column
            // that appears twice in newValue is kept once.
            getMappedInsertColumns().clear();
            getMappedInsertColumns().addAll((Collection<? extends LUWColumn>) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 0:
            // Clearing creates the list if it was never accessed.
            getMappedInsertColumns().clear();
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 0:
            // Reads the field directly, so checking never creates the list, and an empty list
            // counts as unset.
            return mappedInsertColumns != null && !mappedInsertColumns.isEmpty();
        }
        return super.eIsSet(featureID);
    }

} // LUWImportLoadMethodColumnDetailsImpl
