package com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.validation;

import com.ibm.db.models.db2.luw.LUWMember;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A validator for the model object '<em><b>Generic Pure Scale Command</b></em>'.
 * <!-- end-user-doc -->
 *
 * <!-- begin-model-doc -->
 * A generic Pure Scale related command 
 * <!-- end-model-doc -->
 *
 * @model
 * @generated
 */
public abstract interface LUWGenericPureScaleCommandValidator {
	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 * @model
	 * @generated NOT
	 */
	public boolean validate();
	
	boolean validatePureScaleNodes(EList<LUWMember> value);
}
