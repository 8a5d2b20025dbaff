package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr95.validation;

/**
 * <!-- begin-user-doc -->
 * A validator for the '<em>LUW95 Setup HADR Command</em>' model object.
 * <!-- end-user-doc -->
 * @generated
 */
public interface LUW95SetupHADRCommandValidator {
	/**
	 * Validates the PeerWindowSize property constraint of '<em>LUW95 Setup HADR Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	boolean validatePeerWindowSize(long value);

	/**
	 * Validates the '<em>LUW95 Setup HADR Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	boolean validate();
}
