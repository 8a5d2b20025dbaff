/**
 */
package com.ibm.db.models.logical;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Maximum Inclusive Constraint</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getMaximumInclusiveConstraint()
 * @model
 * @generated
 */
public interface MaximumInclusiveConstraint extends BoundsConstraint {
} // MaximumInclusiveConstraint
