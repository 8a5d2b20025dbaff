package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.validation;

/**
 * <!-- begin-user-doc -->
 * A validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMember}.
 * <!-- end-user-doc -->
 * @generated
 */
public interface LUWMemberValidator {
	boolean validate();

	boolean validateMemberNumber(String value);

	boolean validateHostName(String value);

	boolean validatePortNumber(String value);

	boolean validateType(String value);

	boolean validateState(String value);
}
