/**
 */
package com.ibm.db.models.logical.impl;

import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.MaximumInclusiveConstraint;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Maximum Inclusive Constraint</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class MaximumInclusiveConstraintImpl extends BoundsConstraintImpl implements MaximumInclusiveConstraint {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected MaximumInclusiveConstraintImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return LogicalDataModelPackage.Literals.MAXIMUM_INCLUSIVE_CONSTRAINT;
	}

} //MaximumInclusiveConstraintImpl
