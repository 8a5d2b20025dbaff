/*
 * Implements an EMF column in the remote catalog model that adds two reflective features to the
 * inherited column features. Feature 18, the remote table, has no field of its own and reads and
 * writes the inherited table slot. Feature 19, the vendor column, is a cached reference that is
 * resolved from a proxy on first access. The integer-based eGet, eSet, eUnset and eIsSet handle
 * IDs 18 and 19 and pass every other ID to the superclass. The column number is a plain field that
 * sends no notifications and is not reachable through reflection.
 */
package com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl;

import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatModelPackage;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteColumn;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.impl.ColumnImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ECatRemoteColumnImpl extends ColumnImpl implements
        ECatRemoteColumn {

    private static final long serialVersionUID = 1L;
    /**
     * The cached value of the '{@link #getVendorColumn() <em>Vendor Column</em>}' reference.
     * 
     * @see #getVendorColumn()
     */
    protected Column vendorColumn; 
    /**
     *  The number of the column represents the position of this column in a table
     */
    private int number;
    
    protected ECatRemoteColumnImpl(){
    }

    @Override
    protected EClass eStaticClass() {
        return ECatModelPackage.Literals.ECAT_REMOTE_COLUMN;
    }
    
    public ECatRemoteTable getRemoteTable() {
        ECatRemoteTable remoteTable = basicGetRemoteTable();
        // Unlike getVendorColumn, the resolved object is returned without being stored, so a proxy
        // table is resolved again on each call.
        return remoteTable != null && remoteTable.eIsProxy() ? (ECatRemoteTable)eResolveProxy((InternalEObject)remoteTable) : remoteTable;
    }

    public ECatRemoteTable basicGetRemoteTable() {
        // The cast throws ClassCastException if the inherited table is not an ECatRemoteTable.
        return (ECatRemoteTable)getTable();
    }

    public void setRemoteTable(ECatRemoteTable newRemoteTable) {
        // The remote table shares the inherited table slot, so setTable's container handling and
        // notifications apply here too.
        super.setTable(newRemoteTable);
    }

    public Column getVendorColumn() {
        // The resolved object replaces the cached proxy, so later calls and basicGetVendorColumn
        // see the real column.
        if (vendorColumn != null && vendorColumn.eIsProxy()) {
            InternalEObject oldVendorColumn = (InternalEObject)vendorColumn;
            vendorColumn = (Column)eResolveProxy(oldVendorColumn);
            // A RESOLVE event is sent only when resolution produced a different object and
            // listeners are present.
            if (vendorColumn != oldVendorColumn && eNotificationRequired()) {
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, 19, oldVendorColumn, vendorColumn));
            }
        }
        return vendorColumn;
    }

    public Column basicGetVendorColumn() {
        return vendorColumn;
    }

    public void setVendorColumn(Column newVendorColumn) {
        Column oldVendorColumn = vendorColumn;
        vendorColumn = newVendorColumn;
        if (eNotificationRequired()) {
            // A SET event is sent even when the new value equals the old one.
            eNotify(new ENotificationImpl(this, Notification.SET, 19, oldVendorColumn, vendorColumn));
        }
    }

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// When resolve is false, the basic getters return values that may still be proxies.
		switch (featureID) {
		case 18:
			if (resolve) {
				return getRemoteTable();
			}
			return basicGetRemoteTable();
		case 19:
			if (resolve)
				return getVendorColumn();
			return basicGetVendorColumn();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 18:
			setRemoteTable((ECatRemoteTable)newValue);
			return;
		case 19:
			setVendorColumn((Column)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 18:
			// Unsetting the remote table clears the shared table slot, which also clears feature
			// 10.
			setRemoteTable((ECatRemoteTable)null);
			return;
		case 19:
			setVendorColumn((Column)null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 18:
			// True whenever any table is set, because both features read the same slot.
			return basicGetRemoteTable() != null;
		case 19:
			return vendorColumn != null;
		}
		return super.eIsSet(featureID);
	}

    /**
     * Dispatches on derived feature IDs 0 to 19, with booleans returned as Boolean objects;
     * unknown IDs go to eDynamicGet rather than to the superclass.
     */
    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0 :
                return getEAnnotations();
            case 1 :
                return getName();
            case 2 :
                return getDependencies();
            case 3 :
                return getDescription();
            case 4 :
                return getLabel();
            case 5 :
                return getComments();
            case 6 :
                return getExtensions();
            case 7 :
                return getPrivileges();
            case 8 :
                return getContainedType();
            case 9 :
                if (resolve) return getReferencedType();
                return basicGetReferencedType();
            case 10 :
                return getTable();
            case 11 :
                return getIdentitySpecifier();
            case 12 :
                if (resolve) return getGenerateExpression();
                // With resolve false the stored generate expression is returned as well.
                return getGenerateExpression();
            case 13 :
                return isImplementationDependent() ? Boolean.TRUE : Boolean.FALSE;
            case 14 :
                return isNullable() ? Boolean.TRUE : Boolean.FALSE;
            case 15 :
                return getDefaultValue();
            case 16 :
                return getScopeCheck();
            case 17 :
                return isScopeChecked() ? Boolean.TRUE : Boolean.FALSE;
            case 18 :
                if (resolve) return getRemoteTable();
                return basicGetRemoteTable();
            case 19 :
                if (resolve) return getVendorColumn();
                return basicGetVendorColumn();
        }
        return eDynamicGet(eFeature, resolve);
    }

    /**
     * Set column number.
     * 
     * @param columnNumber
     */
    public void setNumber(int columnNumber) {
        // No range check is made, so any int, including negatives, is stored as given.
        this.number = columnNumber;
    }
    
    /**
     * Get column number.
     */
    public int getNumber() {
        return this.number;
    }
}
