package com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.validation;

/**
 * <!-- begin-user-doc -->
 * A validator for the model object '<em><b>Pure Scale Member</b></em>'.
 * <!-- end-user-doc -->
 *
 * <!-- begin-model-doc -->
 * Represents a DB2 Pure Scale member
 * <!-- end-model-doc -->
 *
 * @model
 * @generated
 */
public interface LUWPureScaleMemberValidator {
	
	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 * @model
	 * @generated NOT
	 */
	public boolean validate();
	
}
