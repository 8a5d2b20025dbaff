package com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.impl.LUWQuiesceCommandPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;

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
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUWQuiesceCommandPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "quiesce";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "LUWQuiesce";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	LUWQuiesceCommandPackage eINSTANCE = LUWQuiesceCommandPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.impl.LUWQuiesceCommandImpl <em>LUW Quiesce Command</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.impl.LUWQuiesceCommandImpl
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.impl.LUWQuiesceCommandPackageImpl#getLUWQuiesceCommand()
	 * @generated
	 */
	int LUW_QUIESCE_COMMAND = 0;

	/**
	 * The feature id for the '<em><b>Annotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_QUIESCE_COMMAND__ANNOTATIONS = 0;

	/**
	 * The feature id for the '<em><b>Command Objects</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_QUIESCE_COMMAND__COMMAND_OBJECTS = 1;

	/**
	 * The feature id for the '<em><b>Partitions</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_QUIESCE_COMMAND__PARTITIONS = 2;

	/**
	 * The feature id for the '<em><b>Instance Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_QUIESCE_COMMAND__INSTANCE_NAME = 3;

	/**
	 * The feature id for the '<em><b>Access Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_QUIESCE_COMMAND__ACCESS_TYPE = 4;

	/**
	 * The feature id for the '<em><b>User Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_QUIESCE_COMMAND__USER_NAME = 5;

	/**
	 * The feature id for the '<em><b>Group Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_QUIESCE_COMMAND__GROUP_NAME = 6;

	/**
	 * The feature id for the '<em><b>Action Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_QUIESCE_COMMAND__ACTION_TYPE = 7;

	/**
	 * The feature id for the '<em><b>Timeout Minutes</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_QUIESCE_COMMAND__TIMEOUT_MINUTES = 8;

	/**
	 * The feature id for the '<em><b>Force Connections</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_QUIESCE_COMMAND__FORCE_CONNECTIONS = 9;

	/**
	 * The number of structural features of the '<em>LUW Quiesce Command</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_QUIESCE_COMMAND_FEATURE_COUNT = 10;


	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceAccessType <em>LUW Quiesce Access Type</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceAccessType
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.impl.LUWQuiesceCommandPackageImpl#getLUWQuiesceAccessType()
	 * @generated
	 */
	int LUW_QUIESCE_ACCESS_TYPE = 1;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceActionType <em>LUW Quiesce Action Type</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceActionType
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.impl.LUWQuiesceCommandPackageImpl#getLUWQuiesceActionType()
	 * @generated
	 */
	int LUW_QUIESCE_ACTION_TYPE = 2;


	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand <em>LUW Quiesce Command</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>LUW Quiesce Command</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand
	 * @generated
	 */
	EClass getLUWQuiesceCommand();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand#getInstanceName <em>Instance Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Instance Name</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand#getInstanceName()
	 * @see #getLUWQuiesceCommand()
	 * @generated
	 */
	EAttribute getLUWQuiesceCommand_InstanceName();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand#getAccessType <em>Access Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Access Type</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand#getAccessType()
	 * @see #getLUWQuiesceCommand()
	 * @generated
	 */
	EAttribute getLUWQuiesceCommand_AccessType();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand#getUserName <em>User Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>User Name</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand#getUserName()
	 * @see #getLUWQuiesceCommand()
	 * @generated
	 */
	EAttribute getLUWQuiesceCommand_UserName();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand#getGroupName <em>Group Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Group Name</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand#getGroupName()
	 * @see #getLUWQuiesceCommand()
	 * @generated
	 */
	EAttribute getLUWQuiesceCommand_GroupName();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand#getActionType <em>Action Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Action Type</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand#getActionType()
	 * @see #getLUWQuiesceCommand()
	 * @generated
	 */
	EAttribute getLUWQuiesceCommand_ActionType();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand#getTimeoutMinutes <em>Timeout Minutes</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Timeout Minutes</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand#getTimeoutMinutes()
	 * @see #getLUWQuiesceCommand()
	 * @generated
	 */
	EAttribute getLUWQuiesceCommand_TimeoutMinutes();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand#isForceConnections <em>Force Connections</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Force Connections</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand#isForceConnections()
	 * @see #getLUWQuiesceCommand()
	 * @generated
	 */
	EAttribute getLUWQuiesceCommand_ForceConnections();

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceAccessType <em>LUW Quiesce Access Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>LUW Quiesce Access Type</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceAccessType
	 * @generated
	 */
	EEnum getLUWQuiesceAccessType();

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceActionType <em>LUW Quiesce Action Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>LUW Quiesce Action Type</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceActionType
	 * @generated
	 */
	EEnum getLUWQuiesceActionType();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	LUWQuiesceCommandFactory getLUWQuiesceCommandFactory();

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
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.impl.LUWQuiesceCommandImpl <em>LUW Quiesce Command</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.impl.LUWQuiesceCommandImpl
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.impl.LUWQuiesceCommandPackageImpl#getLUWQuiesceCommand()
		 * @generated
		 */
		EClass LUW_QUIESCE_COMMAND = eINSTANCE.getLUWQuiesceCommand();

		/**
		 * The meta object literal for the '<em><b>Instance Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_QUIESCE_COMMAND__INSTANCE_NAME = eINSTANCE.getLUWQuiesceCommand_InstanceName();

		/**
		 * The meta object literal for the '<em><b>Access Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_QUIESCE_COMMAND__ACCESS_TYPE = eINSTANCE.getLUWQuiesceCommand_AccessType();

		/**
		 * The meta object literal for the '<em><b>User Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_QUIESCE_COMMAND__USER_NAME = eINSTANCE.getLUWQuiesceCommand_UserName();

		/**
		 * The meta object literal for the '<em><b>Group Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_QUIESCE_COMMAND__GROUP_NAME = eINSTANCE.getLUWQuiesceCommand_GroupName();

		/**
		 * The meta object literal for the '<em><b>Action Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_QUIESCE_COMMAND__ACTION_TYPE = eINSTANCE.getLUWQuiesceCommand_ActionType();

		/**
		 * The meta object literal for the '<em><b>Timeout Minutes</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_QUIESCE_COMMAND__TIMEOUT_MINUTES = eINSTANCE.getLUWQuiesceCommand_TimeoutMinutes();

		/**
		 * The meta object literal for the '<em><b>Force Connections</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_QUIESCE_COMMAND__FORCE_CONNECTIONS = eINSTANCE.getLUWQuiesceCommand_ForceConnections();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceAccessType <em>LUW Quiesce Access Type</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceAccessType
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.impl.LUWQuiesceCommandPackageImpl#getLUWQuiesceAccessType()
		 * @generated
		 */
		EEnum LUW_QUIESCE_ACCESS_TYPE = eINSTANCE.getLUWQuiesceAccessType();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceActionType <em>LUW Quiesce Action Type</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceActionType
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.impl.LUWQuiesceCommandPackageImpl#getLUWQuiesceActionType()
		 * @generated
		 */
		EEnum LUW_QUIESCE_ACTION_TYPE = eINSTANCE.getLUWQuiesceActionType();

	}

} //LUWQuiesceCommandPackage
