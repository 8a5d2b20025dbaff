/**
 */
package com.ibm.db.models.logical;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Primary Key</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getPrimaryKey()
 * @model
 * @generated
 */
public interface PrimaryKey extends AlternateKey {
} // PrimaryKey
