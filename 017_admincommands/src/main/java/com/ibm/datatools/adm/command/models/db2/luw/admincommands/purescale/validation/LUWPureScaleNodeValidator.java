package com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.validation;

/**
 * <!-- begin-user-doc -->
 * A validator for the model object '<em><b>Pure Scale Node</b></em>'.
 * <!-- end-user-doc -->
 *
 * <!-- begin-model-doc -->
 * A DB2 Pure Scale node
 * <!-- end-model-doc -->
 *
 * @model
 * @generated
 */
public interface LUWPureScaleNodeValidator {
	
	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 * @model
	 * @generated NOT
	 */
	
	public boolean validate();
	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 * @model
	 * @generated NOT
	 */
	public boolean validateId(int value);
	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 * @model
	 * @generated NOT
	 */
	public boolean validateHostName(String value);
	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 * @model
	 * @generated NOT
	 */
	public boolean validatePortNumber(int value);
	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 * @model
	 * @generated NOT
	 */
	public boolean validateState(String value);
}
