package com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands;

import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.impl.ExpertAssistantCommandsPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommandsFactory
 * @model kind="package"
 * @generated
 */
public interface ExpertAssistantCommandsPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "expertassistantcommands";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http:///com/ibm/datatools/adm/expertassistant/command/models/expertassistantcommands";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "ExpertAssistantCommands";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	ExpertAssistantCommandsPackage eINSTANCE = ExpertAssistantCommandsPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.impl.ExpertAssistantCommandImpl <em>Expert Assistant Command</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.impl.ExpertAssistantCommandImpl
	 * @see com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.impl.ExpertAssistantCommandsPackageImpl#getExpertAssistantCommand()
	 * @generated
	 */
	int EXPERT_ASSISTANT_COMMAND = 0;

	/**
	 * The feature id for the '<em><b>Preceding Commands</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EXPERT_ASSISTANT_COMMAND__PRECEDING_COMMANDS = 0;

	/**
	 * The feature id for the '<em><b>Main Command</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EXPERT_ASSISTANT_COMMAND__MAIN_COMMAND = 1;

	/**
	 * The feature id for the '<em><b>Subsequent Commands</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EXPERT_ASSISTANT_COMMAND__SUBSEQUENT_COMMANDS = 2;

	/**
	 * The feature id for the '<em><b>Parent Of Preceding Command</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EXPERT_ASSISTANT_COMMAND__PARENT_OF_PRECEDING_COMMAND = 3;

	/**
	 * The feature id for the '<em><b>Parent Ofsubsequent Command</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EXPERT_ASSISTANT_COMMAND__PARENT_OFSUBSEQUENT_COMMAND = 4;

	/**
	 * The number of structural features of the '<em>Expert Assistant Command</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EXPERT_ASSISTANT_COMMAND__SUPPORTING_COMMANDS = 5;

	/**
	 * The feature id for the '<em><b>Parent</b></em>' container reference.
	 * @generated
	 * @ordered
	 */
	int EXPERT_ASSISTANT_COMMAND__PARENT = 6;

	/**
	 * The number of structural features of the '<em>Expert Assistant Command</em>' class.
	 * @generated
	 * @ordered
	 */
	int EXPERT_ASSISTANT_COMMAND_FEATURE_COUNT = 7;


	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand <em>Expert Assistant Command</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Expert Assistant Command</em>'.
	 * @see com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand
	 * @generated
	 */
	EClass getExpertAssistantCommand();

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand#getPrecedingCommands <em>Preceding Commands</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Preceding Commands</em>'.
	 * @see com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand#getPrecedingCommands()
	 * @see #getExpertAssistantCommand()
	 * @generated
	 */
	EReference getExpertAssistantCommand_PrecedingCommands();

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand#getMainCommand <em>Main Command</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Main Command</em>'.
	 * @see com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand#getMainCommand()
	 * @see #getExpertAssistantCommand()
	 * @generated
	 */
	EReference getExpertAssistantCommand_MainCommand();

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand#getSubsequentCommands <em>Subsequent Commands</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Subsequent Commands</em>'.
	 * @see com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand#getSubsequentCommands()
	 * @see #getExpertAssistantCommand()
	 * @generated
	 */
	EReference getExpertAssistantCommand_SubsequentCommands();

	/**
	 * Returns the meta object for the container reference '{@link com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand#getParentOfPrecedingCommand <em>Parent Of Preceding Command</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the container reference '<em>Parent Of Preceding Command</em>'.
	 * @see com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand#getParentOfPrecedingCommand()
	 * @see #getExpertAssistantCommand()
	 * @generated
	 */
	EReference getExpertAssistantCommand_ParentOfPrecedingCommand();

	/**
	 * Returns the meta object for the container reference '{@link com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand#getParentOfsubsequentCommand <em>Parent Ofsubsequent Command</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the container reference '<em>Parent Ofsubsequent Command</em>'.
	 * @see com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand#getParentOfsubsequentCommand()
	 * @see #getExpertAssistantCommand()
	 * @generated
	 */
	EReference getExpertAssistantCommand_ParentOfsubsequentCommand();

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand#getSupportingCommands <em>Supporting Commands</em>}'.
	 * @generated
	 */
	EReference getExpertAssistantCommand_SupportingCommands();

	/**
	 * Returns the meta object for the container reference '{@link com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand#getParent <em>Parent</em>}'.
	 * @generated
	 */
	EReference getExpertAssistantCommand_Parent();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	ExpertAssistantCommandsFactory getExpertAssistantCommandsFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each operation of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.impl.ExpertAssistantCommandImpl <em>Expert Assistant Command</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.impl.ExpertAssistantCommandImpl
		 * @see com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.impl.ExpertAssistantCommandsPackageImpl#getExpertAssistantCommand()
		 * @generated
		 */
		EClass EXPERT_ASSISTANT_COMMAND = eINSTANCE.getExpertAssistantCommand();

		/**
		 * The meta object literal for the '<em><b>Preceding Commands</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference EXPERT_ASSISTANT_COMMAND__PRECEDING_COMMANDS = eINSTANCE.getExpertAssistantCommand_PrecedingCommands();

		/**
		 * The meta object literal for the '<em><b>Main Command</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference EXPERT_ASSISTANT_COMMAND__MAIN_COMMAND = eINSTANCE.getExpertAssistantCommand_MainCommand();

		/**
		 * The meta object literal for the '<em><b>Subsequent Commands</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference EXPERT_ASSISTANT_COMMAND__SUBSEQUENT_COMMANDS = eINSTANCE.getExpertAssistantCommand_SubsequentCommands();

		/**
		 * The meta object literal for the '<em><b>Parent Of Preceding Command</b></em>' container reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference EXPERT_ASSISTANT_COMMAND__PARENT_OF_PRECEDING_COMMAND = eINSTANCE.getExpertAssistantCommand_ParentOfPrecedingCommand();

		/**
		 * The meta object literal for the '<em><b>Parent Ofsubsequent Command</b></em>' container reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference EXPERT_ASSISTANT_COMMAND__PARENT_OFSUBSEQUENT_COMMAND = eINSTANCE.getExpertAssistantCommand_ParentOfsubsequentCommand();

		/**
		 * The meta object literal for the '<em><b>Supporting Commands</b></em>' containment reference list feature.
		 * @generated
		 */
		EReference EXPERT_ASSISTANT_COMMAND__SUPPORTING_COMMANDS = eINSTANCE.getExpertAssistantCommand_SupportingCommands();

		/**
		 * The meta object literal for the '<em><b>Parent</b></em>' container reference feature.
		 * @generated
		 */
		EReference EXPERT_ASSISTANT_COMMAND__PARENT = eINSTANCE.getExpertAssistantCommand_Parent();

	}

} //ExpertAssistantCommandsPackage
