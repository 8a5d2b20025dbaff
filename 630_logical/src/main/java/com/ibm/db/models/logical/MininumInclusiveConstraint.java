/**
 */
package com.ibm.db.models.logical;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Mininum Inclusive Constraint</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getMininumInclusiveConstraint()
 * @model
 * @generated
 */
public interface MininumInclusiveConstraint extends BoundsConstraint {
} // MininumInclusiveConstraint
