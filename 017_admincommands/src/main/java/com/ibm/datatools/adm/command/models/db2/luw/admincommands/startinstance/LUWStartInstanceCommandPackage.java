package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.impl.LUWStartInstanceCommandPackageImpl;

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
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUWStartInstanceCommandPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "startinstance";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "LUWStartInstance";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	LUWStartInstanceCommandPackage eINSTANCE = LUWStartInstanceCommandPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.impl.LUWStartInstanceCommandImpl <em>LUW Start Instance Command</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.impl.LUWStartInstanceCommandImpl
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.impl.LUWStartInstanceCommandPackageImpl#getLUWStartInstanceCommand()
	 * @generated
	 */
	int LUW_START_INSTANCE_COMMAND = 0;

	/**
	 * The feature id for the '<em><b>Annotations</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_START_INSTANCE_COMMAND__ANNOTATIONS = 0;

	/**
	 * The feature id for the '<em><b>Command Objects</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_START_INSTANCE_COMMAND__COMMAND_OBJECTS = 1;

	/**
	 * The feature id for the '<em><b>Partitions</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_START_INSTANCE_COMMAND__PARTITIONS = 3;

	/**
	 * The feature id for the '<em><b>Admin Mode Access Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_START_INSTANCE_COMMAND__ADMIN_MODE_ACCESS_TYPE = 4;

	/**
	 * The feature id for the '<em><b>User Name With Admin Mode Access</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_START_INSTANCE_COMMAND__USER_NAME_WITH_ADMIN_MODE_ACCESS = 5;

	/**
	 * The feature id for the '<em><b>Group Name With Admin Mode Access</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_START_INSTANCE_COMMAND__GROUP_NAME_WITH_ADMIN_MODE_ACCESS = 6;

	/**
	 * The feature id for the '<em><b>Start In Admin Mode</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_START_INSTANCE_COMMAND__START_IN_ADMIN_MODE = 7;

	/**
	 * The number of structural features of the '<em>LUW Start Instance Command</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_START_INSTANCE_COMMAND_FEATURE_COUNT = 8;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.impl.LUWStartDatabaseManagerPureScaleCommandImpl <em>LUW Start Database Manager Pure Scale Command</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.impl.LUWStartDatabaseManagerPureScaleCommandImpl
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.impl.LUWStartInstanceCommandPackageImpl#getLUWStartDatabaseManagerPureScaleCommand()
	 * @generated
	 */
	int LUW_START_DATABASE_MANAGER_PURE_SCALE_COMMAND = 1;

	/**
	 * The feature id for the '<em><b>Annotations</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_START_DATABASE_MANAGER_PURE_SCALE_COMMAND__ANNOTATIONS = LUW_START_INSTANCE_COMMAND__ANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Command Objects</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_START_DATABASE_MANAGER_PURE_SCALE_COMMAND__COMMAND_OBJECTS = LUW_START_INSTANCE_COMMAND__COMMAND_OBJECTS;

	/**
	 * The feature id for the '<em><b>Partitions</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_START_DATABASE_MANAGER_PURE_SCALE_COMMAND__PARTITIONS = LUW_START_INSTANCE_COMMAND__PARTITIONS;

	/**
	 * The feature id for the '<em><b>Admin Mode Access Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_START_DATABASE_MANAGER_PURE_SCALE_COMMAND__ADMIN_MODE_ACCESS_TYPE = LUW_START_INSTANCE_COMMAND__ADMIN_MODE_ACCESS_TYPE;

	/**
	 * The feature id for the '<em><b>User Name With Admin Mode Access</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_START_DATABASE_MANAGER_PURE_SCALE_COMMAND__USER_NAME_WITH_ADMIN_MODE_ACCESS = LUW_START_INSTANCE_COMMAND__USER_NAME_WITH_ADMIN_MODE_ACCESS;

	/**
	 * The feature id for the '<em><b>Group Name With Admin Mode Access</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_START_DATABASE_MANAGER_PURE_SCALE_COMMAND__GROUP_NAME_WITH_ADMIN_MODE_ACCESS = LUW_START_INSTANCE_COMMAND__GROUP_NAME_WITH_ADMIN_MODE_ACCESS;

	/**
	 * The feature id for the '<em><b>Start In Admin Mode</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_START_DATABASE_MANAGER_PURE_SCALE_COMMAND__START_IN_ADMIN_MODE = LUW_START_INSTANCE_COMMAND__START_IN_ADMIN_MODE;

	/**
	 * The feature id for the '<em><b>Pure Scale Nodes</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_START_DATABASE_MANAGER_PURE_SCALE_COMMAND__PURE_SCALE_NODES = LUW_START_INSTANCE_COMMAND_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Scope On Pure Scale</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_START_DATABASE_MANAGER_PURE_SCALE_COMMAND__SCOPE_ON_PURE_SCALE = LUW_START_INSTANCE_COMMAND_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>LUW Start Database Manager Pure Scale Command</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LUW_START_DATABASE_MANAGER_PURE_SCALE_COMMAND_FEATURE_COUNT = LUW_START_INSTANCE_COMMAND_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceScopeEnum <em>LUW Start Instance Scope Enum</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceScopeEnum
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.impl.LUWStartInstanceCommandPackageImpl#getLUWStartInstanceScopeEnum()
	 * @generated
	 */
	int LUW_START_INSTANCE_SCOPE_ENUM = 2;


	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand <em>LUW Start Instance Command</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>LUW Start Instance Command</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand
	 * @generated
	 */
	EClass getLUWStartInstanceCommand();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand#getAdminModeAccessType <em>Admin Mode Access Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Admin Mode Access Type</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand#getAdminModeAccessType()
	 * @see #getLUWStartInstanceCommand()
	 * @generated
	 */
	EAttribute getLUWStartInstanceCommand_AdminModeAccessType();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand#getUserNameWithAdminModeAccess <em>User Name With Admin Mode Access</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>User Name With Admin Mode Access</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand#getUserNameWithAdminModeAccess()
	 * @see #getLUWStartInstanceCommand()
	 * @generated
	 */
	EAttribute getLUWStartInstanceCommand_UserNameWithAdminModeAccess();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand#getGroupNameWithAdminModeAccess <em>Group Name With Admin Mode Access</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Group Name With Admin Mode Access</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand#getGroupNameWithAdminModeAccess()
	 * @see #getLUWStartInstanceCommand()
	 * @generated
	 */
	EAttribute getLUWStartInstanceCommand_GroupNameWithAdminModeAccess();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand#isStartInAdminMode <em>Start In Admin Mode</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Start In Admin Mode</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand#isStartInAdminMode()
	 * @see #getLUWStartInstanceCommand()
	 * @generated
	 */
	EAttribute getLUWStartInstanceCommand_StartInAdminMode();

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartDatabaseManagerPureScaleCommand <em>LUW Start Database Manager Pure Scale Command</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>LUW Start Database Manager Pure Scale Command</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartDatabaseManagerPureScaleCommand
	 * @generated
	 */
	EClass getLUWStartDatabaseManagerPureScaleCommand();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartDatabaseManagerPureScaleCommand#getScopeOnPureScale <em>Scope On Pure Scale</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Scope On Pure Scale</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartDatabaseManagerPureScaleCommand#getScopeOnPureScale()
	 * @see #getLUWStartDatabaseManagerPureScaleCommand()
	 * @generated
	 */
	EAttribute getLUWStartDatabaseManagerPureScaleCommand_ScopeOnPureScale();

	/**
	 * Returns the meta object for enum '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceScopeEnum <em>LUW Start Instance Scope Enum</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>LUW Start Instance Scope Enum</em>'.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceScopeEnum
	 * @generated
	 */
	EEnum getLUWStartInstanceScopeEnum();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	LUWStartInstanceCommandFactory getLUWStartInstanceCommandFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.impl.LUWStartInstanceCommandImpl <em>LUW Start Instance Command</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.impl.LUWStartInstanceCommandImpl
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.impl.LUWStartInstanceCommandPackageImpl#getLUWStartInstanceCommand()
		 * @generated
		 */
		EClass LUW_START_INSTANCE_COMMAND = eINSTANCE.getLUWStartInstanceCommand();

		/**
		 * The meta object literal for the '<em><b>Admin Mode Access Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_START_INSTANCE_COMMAND__ADMIN_MODE_ACCESS_TYPE = eINSTANCE.getLUWStartInstanceCommand_AdminModeAccessType();

		/**
		 * The meta object literal for the '<em><b>User Name With Admin Mode Access</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_START_INSTANCE_COMMAND__USER_NAME_WITH_ADMIN_MODE_ACCESS = eINSTANCE.getLUWStartInstanceCommand_UserNameWithAdminModeAccess();

		/**
		 * The meta object literal for the '<em><b>Group Name With Admin Mode Access</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_START_INSTANCE_COMMAND__GROUP_NAME_WITH_ADMIN_MODE_ACCESS = eINSTANCE.getLUWStartInstanceCommand_GroupNameWithAdminModeAccess();

		/**
		 * The meta object literal for the '<em><b>Start In Admin Mode</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_START_INSTANCE_COMMAND__START_IN_ADMIN_MODE = eINSTANCE.getLUWStartInstanceCommand_StartInAdminMode();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.impl.LUWStartDatabaseManagerPureScaleCommandImpl <em>LUW Start Database Manager Pure Scale Command</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.impl.LUWStartDatabaseManagerPureScaleCommandImpl
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.impl.LUWStartInstanceCommandPackageImpl#getLUWStartDatabaseManagerPureScaleCommand()
		 * @generated
		 */
		EClass LUW_START_DATABASE_MANAGER_PURE_SCALE_COMMAND = eINSTANCE.getLUWStartDatabaseManagerPureScaleCommand();

		/**
		 * The meta object literal for the '<em><b>Scope On Pure Scale</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LUW_START_DATABASE_MANAGER_PURE_SCALE_COMMAND__SCOPE_ON_PURE_SCALE = eINSTANCE.getLUWStartDatabaseManagerPureScaleCommand_ScopeOnPureScale();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceScopeEnum <em>LUW Start Instance Scope Enum</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceScopeEnum
		 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.impl.LUWStartInstanceCommandPackageImpl#getLUWStartInstanceScopeEnum()
		 * @generated
		 */
		EEnum LUW_START_INSTANCE_SCOPE_ENUM = eINSTANCE.getLUWStartInstanceScopeEnum();

	}

} //LUWStartInstanceCommandPackage
