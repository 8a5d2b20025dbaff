/**
 */
package com.ibm.db.models.logical;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Data Type Map</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.DataTypeMap#getGenericSQLType <em>Generic SQL Type</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.DataTypeMap#getVendorSpecificType <em>Vendor Specific Type</em>}</li>
 * </ul>
 *
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getDataTypeMap()
 * @model
 * @generated
 */
public interface DataTypeMap extends EObject, SQLObject {
	/**
	 * Returns the value of the '<em><b>Generic SQL Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Generic SQL Type</em>' attribute.
	 * @see #setGenericSQLType(String)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getDataTypeMap_GenericSQLType()
	 * @model
	 * @generated
	 */
	String getGenericSQLType();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.DataTypeMap#getGenericSQLType <em>Generic SQL Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Generic SQL Type</em>' attribute.
	 * @see #getGenericSQLType()
	 * @generated
	 */
	void setGenericSQLType(String value);

	/**
	 * Returns the value of the '<em><b>Vendor Specific Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Vendor Specific Type</em>' attribute.
	 * @see #setVendorSpecificType(String)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getDataTypeMap_VendorSpecificType()
	 * @model
	 * @generated
	 */
	String getVendorSpecificType();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.DataTypeMap#getVendorSpecificType <em>Vendor Specific Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Vendor Specific Type</em>' attribute.
	 * @see #getVendorSpecificType()
	 * @generated
	 */
	void setVendorSpecificType(String value);

} // DataTypeMap
