package com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Expert Assistant Command</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand#getPrecedingCommands <em>Preceding Commands</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand#getMainCommand <em>Main Command</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand#getSubsequentCommands <em>Subsequent Commands</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand#getParentOfPrecedingCommand <em>Parent Of Preceding Command</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand#getParentOfsubsequentCommand <em>Parent Ofsubsequent Command</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommandsPackage#getExpertAssistantCommand()
 * @model
 * @generated
 */
public interface ExpertAssistantCommand extends EObject {
	/**
	 * Returns the value of the '<em><b>Preceding Commands</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand}.
	 * It is bidirectional and its opposite is '{@link com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand#getParentOfPrecedingCommand <em>Parent Of Preceding Command</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Preceding Commands</em>' containment reference list.
	 * @see com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommandsPackage#getExpertAssistantCommand_PrecedingCommands()
	 * @see com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand#getParentOfPrecedingCommand
	 * @model opposite="parentOfPrecedingCommand" containment="true"
	 * @generated
	 */
	EList<ExpertAssistantCommand> getPrecedingCommands();

	/**
	 * Returns the value of the '<em><b>Main Command</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Main Command</em>' containment reference.
	 * @see #setMainCommand(AdminCommand)
	 * @see com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommandsPackage#getExpertAssistantCommand_MainCommand()
	 * @model containment="true"
	 * @generated
	 */
	AdminCommand getMainCommand();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand#getMainCommand <em>Main Command</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Main Command</em>' containment reference.
	 * @see #getMainCommand()
	 * @generated
	 */
	void setMainCommand(AdminCommand value);

	/**
	 * Returns the value of the '<em><b>Subsequent Commands</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand}.
	 * It is bidirectional and its opposite is '{@link com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand#getParentOfsubsequentCommand <em>Parent Ofsubsequent Command</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Subsequent Commands</em>' containment reference list.
	 * @see com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommandsPackage#getExpertAssistantCommand_SubsequentCommands()
	 * @see com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand#getParentOfsubsequentCommand
	 * @model opposite="parentOfsubsequentCommand" containment="true"
	 * @generated
	 */
	EList<ExpertAssistantCommand> getSubsequentCommands();

	/**
	 * Returns the value of the '<em><b>Parent Of Preceding Command</b></em>' container reference.
	 * It is bidirectional and its opposite is '{@link com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand#getPrecedingCommands <em>Preceding Commands</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Parent Of Preceding Command</em>' container reference.
	 * @see #setParentOfPrecedingCommand(ExpertAssistantCommand)
	 * @see com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommandsPackage#getExpertAssistantCommand_ParentOfPrecedingCommand()
	 * @see com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand#getPrecedingCommands
	 * @model opposite="precedingCommands" transient="false"
	 * @generated
	 */
	ExpertAssistantCommand getParentOfPrecedingCommand();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand#getParentOfPrecedingCommand <em>Parent Of Preceding Command</em>}' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Parent Of Preceding Command</em>' container reference.
	 * @see #getParentOfPrecedingCommand()
	 * @generated
	 */
	void setParentOfPrecedingCommand(ExpertAssistantCommand value);

	/**
	 * Returns the value of the '<em><b>Parent Ofsubsequent Command</b></em>' container reference.
	 * It is bidirectional and its opposite is '{@link com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand#getSubsequentCommands <em>Subsequent Commands</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Parent Ofsubsequent Command</em>' container reference.
	 * @see #setParentOfsubsequentCommand(ExpertAssistantCommand)
	 * @see com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommandsPackage#getExpertAssistantCommand_ParentOfsubsequentCommand()
	 * @see com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand#getSubsequentCommands
	 * @model opposite="subsequentCommands" transient="false"
	 * @generated
	 */
	ExpertAssistantCommand getParentOfsubsequentCommand();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand#getParentOfsubsequentCommand <em>Parent Ofsubsequent Command</em>}' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Parent Ofsubsequent Command</em>' container reference.
	 * @see #getParentOfsubsequentCommand()
	 * @generated
	 */
	void setParentOfsubsequentCommand(ExpertAssistantCommand value);

	/**
	 * Returns the value of the '<em><b>Supporting Commands</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link #getParent <em>Parent</em>}'.
	 * @model opposite="parent" containment="true"
	 * @generated
	 */
	EList<ExpertAssistantCommand> getSupportingCommands();

	/**
	 * Returns the value of the '<em><b>Parent</b></em>' container reference.
	 * It is bidirectional and its opposite is '{@link #getSupportingCommands <em>Supporting Commands</em>}'.
	 * @model opposite="supportingCommands" transient="false"
	 * @generated
	 */
	ExpertAssistantCommand getParent();

	/**
	 * @generated
	 */
	void setParent(ExpertAssistantCommand value);

} // ExpertAssistantCommand
