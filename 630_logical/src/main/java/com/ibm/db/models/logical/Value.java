/**
 */
package com.ibm.db.models.logical;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Value</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getValue()
 * @model
 * @generated
 */
public interface Value extends EObject, SQLObject {
} // Value
