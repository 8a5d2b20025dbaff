/**
 */
package com.ibm.db.models.logical.impl;

import com.ibm.db.models.logical.DataTypeMap;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;

import org.eclipse.emf.common.notify.Notification;

import org.eclipse.emf.ecore.EClass;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Data Type Map</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.impl.DataTypeMapImpl#getGenericSQLType <em>Generic SQL Type</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.DataTypeMapImpl#getVendorSpecificType <em>Vendor Specific Type</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DataTypeMapImpl extends SQLObjectImpl implements DataTypeMap {
	/**
	 * The default value of the '{@link #getGenericSQLType() <em>Generic SQL Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGenericSQLType()
	 * @generated
	 * @ordered
	 */
	protected static final String GENERIC_SQL_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getGenericSQLType() <em>Generic SQL Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGenericSQLType()
	 * @generated
	 * @ordered
	 */
	protected String genericSQLType = GENERIC_SQL_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getVendorSpecificType() <em>Vendor Specific Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVendorSpecificType()
	 * @generated
	 * @ordered
	 */
	protected static final String VENDOR_SPECIFIC_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVendorSpecificType() <em>Vendor Specific Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVendorSpecificType()
	 * @generated
	 * @ordered
	 */
	protected String vendorSpecificType = VENDOR_SPECIFIC_TYPE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DataTypeMapImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return LogicalDataModelPackage.Literals.DATA_TYPE_MAP;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getGenericSQLType() {
		return genericSQLType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setGenericSQLType(String newGenericSQLType) {
		String oldGenericSQLType = genericSQLType;
		genericSQLType = newGenericSQLType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.DATA_TYPE_MAP__GENERIC_SQL_TYPE, oldGenericSQLType, genericSQLType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getVendorSpecificType() {
		return vendorSpecificType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setVendorSpecificType(String newVendorSpecificType) {
		String oldVendorSpecificType = vendorSpecificType;
		vendorSpecificType = newVendorSpecificType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.DATA_TYPE_MAP__VENDOR_SPECIFIC_TYPE, oldVendorSpecificType, vendorSpecificType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LogicalDataModelPackage.DATA_TYPE_MAP__GENERIC_SQL_TYPE:
				return getGenericSQLType();
			case LogicalDataModelPackage.DATA_TYPE_MAP__VENDOR_SPECIFIC_TYPE:
				return getVendorSpecificType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LogicalDataModelPackage.DATA_TYPE_MAP__GENERIC_SQL_TYPE:
				setGenericSQLType((String)newValue);
				return;
			case LogicalDataModelPackage.DATA_TYPE_MAP__VENDOR_SPECIFIC_TYPE:
				setVendorSpecificType((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case LogicalDataModelPackage.DATA_TYPE_MAP__GENERIC_SQL_TYPE:
				setGenericSQLType(GENERIC_SQL_TYPE_EDEFAULT);
				return;
			case LogicalDataModelPackage.DATA_TYPE_MAP__VENDOR_SPECIFIC_TYPE:
				setVendorSpecificType(VENDOR_SPECIFIC_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LogicalDataModelPackage.DATA_TYPE_MAP__GENERIC_SQL_TYPE:
				return GENERIC_SQL_TYPE_EDEFAULT == null ? genericSQLType != null : !GENERIC_SQL_TYPE_EDEFAULT.equals(genericSQLType);
			case LogicalDataModelPackage.DATA_TYPE_MAP__VENDOR_SPECIFIC_TYPE:
				return VENDOR_SPECIFIC_TYPE_EDEFAULT == null ? vendorSpecificType != null : !VENDOR_SPECIFIC_TYPE_EDEFAULT.equals(vendorSpecificType);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (genericSQLType: ");
		result.append(genericSQLType);
		result.append(", vendorSpecificType: ");
		result.append(vendorSpecificType);
		result.append(')');
		return result.toString();
	}

} //DataTypeMapImpl
