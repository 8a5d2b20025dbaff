/**
 */
package com.ibm.db.models.logical;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Value Object</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getValueObject()
 * @model abstract="true"
 * @generated
 */
public interface ValueObject extends EObject, SQLObject {
} // ValueObject
