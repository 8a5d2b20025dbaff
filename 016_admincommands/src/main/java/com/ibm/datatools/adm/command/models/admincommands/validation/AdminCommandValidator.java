package com.ibm.datatools.adm.command.models.admincommands.validation;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAnnotation;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A sample validator interface for {@link com.ibm.datatools.adm.command.models.admincommands.AdminCommand}.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public interface AdminCommandValidator {
	boolean validate();

	boolean validateAnnotations(EList<AdminCommandAnnotation> value);
	boolean validateCommandObjects(EList<CommandObject> value);
}
