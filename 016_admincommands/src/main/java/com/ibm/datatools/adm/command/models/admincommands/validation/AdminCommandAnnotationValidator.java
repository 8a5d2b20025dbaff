package com.ibm.datatools.adm.command.models.admincommands.validation;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A sample validator interface for {@link com.ibm.datatools.adm.command.models.admincommands.AdminCommandAnnotation}.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public interface AdminCommandAnnotationValidator {
	boolean validate();

	boolean validateKey(String value);
	boolean validateValue(EObject value);
	boolean validateAdminCommand(AdminCommand value);
}
