/**
 */
package com.ibm.db.models.logical;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Pattern Constraint</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.PatternConstraint#getValue <em>Value</em>}</li>
 * </ul>
 *
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getPatternConstraint()
 * @model
 * @generated
 */
public interface PatternConstraint extends DomainConstraint {
	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute list: the patterns of the constraint.
	 * The list contents are of type {@link java.lang.String}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Value</em>' attribute list.
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getPatternConstraint_Value()
	 * @model
	 * @generated
	 */
	EList getValue();

} // PatternConstraint
