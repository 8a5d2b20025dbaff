package com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.validation;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A validator interface for {@link com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand}.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommandsPackage#getExpertAssistantCommand()
 * @model
 * @generated
 */
public interface ExpertAssistantCommandValidator {
	boolean validate();

	boolean validatePrecedingCommands(EList<ExpertAssistantCommand> value);
	boolean validateMainCommand(AdminCommand value);
	boolean validateSubsequentCommands(EList<ExpertAssistantCommand> value);
	boolean validateParentOfPrecedingCommand(ExpertAssistantCommand value);
	boolean validateParentOfsubsequentCommand(ExpertAssistantCommand value);
}
