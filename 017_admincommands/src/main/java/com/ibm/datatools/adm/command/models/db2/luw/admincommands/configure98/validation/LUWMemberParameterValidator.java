package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.validation;

/**
 * <!-- begin-user-doc -->
 * A validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMemberParameter}.
 * <!-- end-user-doc -->
 * @generated
 */
public interface LUWMemberParameterValidator {
	boolean validate();

	boolean validatePerMember(boolean value);

	boolean validateMemberId(String value);
}
