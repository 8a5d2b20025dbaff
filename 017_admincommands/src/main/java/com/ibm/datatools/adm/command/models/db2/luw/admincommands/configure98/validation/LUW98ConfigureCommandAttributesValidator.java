package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMember;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandAttributes}.
 * <!-- end-user-doc -->
 * @generated
 */
public interface LUW98ConfigureCommandAttributesValidator {
	boolean validate();

	boolean validateDB2SD(boolean value);

	boolean validateMemberParameterNames(EList<String> value);

	boolean validateMemberList(LUWMember value);

	boolean validateMemberList(EList<String> memberList);
}
