/**
 */
package com.ibm.db.models.logical;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Minimum Exclusive Constraint</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getMinimumExclusiveConstraint()
 * @model
 * @generated
 */
public interface MinimumExclusiveConstraint extends BoundsConstraint {
} // MinimumExclusiveConstraint
