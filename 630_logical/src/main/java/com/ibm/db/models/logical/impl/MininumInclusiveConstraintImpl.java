/**
 */
package com.ibm.db.models.logical.impl;

import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.MininumInclusiveConstraint;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Mininum Inclusive Constraint</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class MininumInclusiveConstraintImpl extends BoundsConstraintImpl implements MininumInclusiveConstraint {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected MininumInclusiveConstraintImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return LogicalDataModelPackage.Literals.MININUM_INCLUSIVE_CONSTRAINT;
	}

} //MininumInclusiveConstraintImpl
