/**
 */
package com.ibm.db.models.logical.impl;

import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.MaximumExclusiveConstraint;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Maximum Exclusive Constraint</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class MaximumExclusiveConstraintImpl extends BoundsConstraintImpl implements MaximumExclusiveConstraint {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected MaximumExclusiveConstraintImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return LogicalDataModelPackage.Literals.MAXIMUM_EXCLUSIVE_CONSTRAINT;
	}

} //MaximumExclusiveConstraintImpl
