/**
 */
package com.ibm.db.models.logical;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Bounds Constraint</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.BoundsConstraint#getValue <em>Value</em>}</li>
 * </ul>
 *
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getBoundsConstraint()
 * @model abstract="true"
 * @generated
 */
public interface BoundsConstraint extends DomainConstraint {
	/**
	 * Returns the value of the '<em><b>Value</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Value</em>' containment reference.
	 * @see #setValue(ValueObject)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getBoundsConstraint_Value()
	 * @model containment="true"
	 * @generated
	 */
	ValueObject getValue();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.BoundsConstraint#getValue <em>Value</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Value</em>' containment reference.
	 * @see #getValue()
	 * @generated
	 */
	void setValue(ValueObject value);

} // BoundsConstraint
