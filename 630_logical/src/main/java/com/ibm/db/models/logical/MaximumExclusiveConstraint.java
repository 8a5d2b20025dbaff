/**
 */
package com.ibm.db.models.logical;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Maximum Exclusive Constraint</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getMaximumExclusiveConstraint()
 * @model
 * @generated
 */
public interface MaximumExclusiveConstraint extends BoundsConstraint {
} // MaximumExclusiveConstraint
