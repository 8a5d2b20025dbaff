/**
 */
package com.ibm.db.models.logical.impl;

import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.MinimumExclusiveConstraint;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Minimum Exclusive Constraint</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class MinimumExclusiveConstraintImpl extends BoundsConstraintImpl implements MinimumExclusiveConstraint {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected MinimumExclusiveConstraintImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return LogicalDataModelPackage.Literals.MINIMUM_EXCLUSIVE_CONSTRAINT;
	}

} //MinimumExclusiveConstraintImpl
