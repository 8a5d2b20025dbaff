/**
 */
package com.ibm.db.models.logical;

import org.eclipse.emf.common.util.EList;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Enumeration Constraint</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.EnumerationConstraint#getValue <em>Value</em>}</li>
 * </ul>
 *
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getEnumerationConstraint()
 * @model
 * @generated
 */
public interface EnumerationConstraint extends DomainConstraint {
	/**
	 * Returns the value of the '<em><b>Value</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.db.models.logical.Value}.
	 * <!-- begin-user-doc -->
	 * The values the domain allows.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Value</em>' containment reference list.
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getEnumerationConstraint_Value()
	 * @model type="com.ibm.db.models.logical.Value" containment="true"
	 * @generated
	 */
	EList getValue();

} // EnumerationConstraint
