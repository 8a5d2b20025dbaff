package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUWManageHADRCommandPackage extends EPackage {
	String eNAME = "managehadr";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr";

	String eNS_PREFIX = "LUWManageHADR";

	LUWManageHADRCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandPackageImpl.init();

	int LUW_MANAGE_HADR_COMMAND = 0;

	int LUW_MANAGE_HADR_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW_MANAGE_HADR_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW_MANAGE_HADR_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW_MANAGE_HADR_COMMAND__PARTITIONS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND__PARTITIONS;

	int LUW_MANAGE_HADR_COMMAND__PRIMARY_DATABASE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 0;

	int LUW_MANAGE_HADR_COMMAND__STANDBY_DATABASE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 1;

	int LUW_MANAGE_HADR_COMMAND_FEATURE_COUNT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 2;

	int LUW_MANAGE_HADR_COMMAND_ATTRIBUTES = 1;

	int LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__NAME = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__NAME;

	int LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__TITLE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__TITLE;

	int LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__DESCRIPTION = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DESCRIPTION;

	int LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__REFERENCED_OBJECT;

	int LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY;

	int LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__PAIR_STATE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 0;

	int LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__SYNCHRONIZATION_MODE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 1;

	int LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__CONNECTION_STATUS = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 2;

	int LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__CONNECTION_CHANGED_TIME = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 3;

	int LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__LOG_GAP = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 4;

	int LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__PRIMARY_DATABASE_ATTRIBUTES = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 5;

	int LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__STANDBY_DATABASE_ATTRIBUTES = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 6;

	int LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__HADR_SETUP = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 7;

	int LUW_MANAGE_HADR_COMMAND_ATTRIBUTES_FEATURE_COUNT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 8;

	int LUW_MANAGE_HADR_COMMAND_DATABASE_ATTRIBUTES = 2;

	int LUW_MANAGE_HADR_COMMAND_DATABASE_ATTRIBUTES__CONNECTION_PROFILE = 0 + 0;

	int LUW_MANAGE_HADR_COMMAND_DATABASE_ATTRIBUTES__HOST_NAME = 0 + 1;

	int LUW_MANAGE_HADR_COMMAND_DATABASE_ATTRIBUTES__ROLE = 0 + 2;

	int LUW_MANAGE_HADR_COMMAND_DATABASE_ATTRIBUTES__LOG_POSITION = 0 + 3;

	int LUW_MANAGE_HADR_COMMAND_DATABASE_ATTRIBUTES__LOG_PAGE = 0 + 4;

	int LUW_MANAGE_HADR_COMMAND_DATABASE_ATTRIBUTES_FEATURE_COUNT = 0 + 5;

	int LUW_MANAGE_HADR_DATABASE = 3;

	int LUW_MANAGE_HADR_DATABASE__INSTANCE_NAME = 0 + 0;

	int LUW_MANAGE_HADR_DATABASE__START_HADR = 0 + 1;

	int LUW_MANAGE_HADR_DATABASE__STOP_HADR = 0 + 2;

	int LUW_MANAGE_HADR_DATABASE__MANAGE = 0 + 3;

	int LUW_MANAGE_HADR_DATABASE_FEATURE_COUNT = 0 + 4;

	int LUW_MANAGE_HADR_PRIMARY_DATABASE = 4;

	int LUW_MANAGE_HADR_PRIMARY_DATABASE__INSTANCE_NAME = LUWManageHADRCommandPackage.LUW_MANAGE_HADR_DATABASE__INSTANCE_NAME;

	int LUW_MANAGE_HADR_PRIMARY_DATABASE__START_HADR = LUWManageHADRCommandPackage.LUW_MANAGE_HADR_DATABASE__START_HADR;

	int LUW_MANAGE_HADR_PRIMARY_DATABASE__STOP_HADR = LUWManageHADRCommandPackage.LUW_MANAGE_HADR_DATABASE__STOP_HADR;

	int LUW_MANAGE_HADR_PRIMARY_DATABASE__MANAGE = LUWManageHADRCommandPackage.LUW_MANAGE_HADR_DATABASE__MANAGE;

	int LUW_MANAGE_HADR_PRIMARY_DATABASE__START_HADR_BY_FORCE = LUWManageHADRCommandPackage.LUW_MANAGE_HADR_DATABASE_FEATURE_COUNT + 0;

	int LUW_MANAGE_HADR_PRIMARY_DATABASE_FEATURE_COUNT = LUWManageHADRCommandPackage.LUW_MANAGE_HADR_DATABASE_FEATURE_COUNT + 1;

	int LUW_MANAGE_HADR_STANDBY_DATABASE = 5;

	int LUW_MANAGE_HADR_STANDBY_DATABASE__INSTANCE_NAME = LUWManageHADRCommandPackage.LUW_MANAGE_HADR_DATABASE__INSTANCE_NAME;

	int LUW_MANAGE_HADR_STANDBY_DATABASE__START_HADR = LUWManageHADRCommandPackage.LUW_MANAGE_HADR_DATABASE__START_HADR;

	int LUW_MANAGE_HADR_STANDBY_DATABASE__STOP_HADR = LUWManageHADRCommandPackage.LUW_MANAGE_HADR_DATABASE__STOP_HADR;

	int LUW_MANAGE_HADR_STANDBY_DATABASE__MANAGE = LUWManageHADRCommandPackage.LUW_MANAGE_HADR_DATABASE__MANAGE;

	int LUW_MANAGE_HADR_STANDBY_DATABASE__TAKEOVER = LUWManageHADRCommandPackage.LUW_MANAGE_HADR_DATABASE_FEATURE_COUNT + 0;

	int LUW_MANAGE_HADR_STANDBY_DATABASE__TAKEOVER_BY_FORCE = LUWManageHADRCommandPackage.LUW_MANAGE_HADR_DATABASE_FEATURE_COUNT + 1;

	int LUW_MANAGE_HADR_STANDBY_DATABASE_FEATURE_COUNT = LUWManageHADRCommandPackage.LUW_MANAGE_HADR_DATABASE_FEATURE_COUNT + 2;

	int LUWHADR_PAIR_STATE_ENUM = 6;

	int LUWHADR_CONNECTION_STATUS_ENUM = 7;

	EClass getLUWManageHADRCommand();

	EReference getLUWManageHADRCommand_PrimaryDatabase();

	EReference getLUWManageHADRCommand_StandbyDatabase();

	EClass getLUWManageHADRCommandAttributes();

	EAttribute getLUWManageHADRCommandAttributes_PairState();

	EAttribute getLUWManageHADRCommandAttributes_SynchronizationMode();

	EAttribute getLUWManageHADRCommandAttributes_ConnectionStatus();

	EAttribute getLUWManageHADRCommandAttributes_ConnectionChangedTime();

	EAttribute getLUWManageHADRCommandAttributes_LogGap();

	EReference getLUWManageHADRCommandAttributes_PrimaryDatabaseAttributes();

	EReference getLUWManageHADRCommandAttributes_StandbyDatabaseAttributes();

	EAttribute getLUWManageHADRCommandAttributes_HadrSetup();

	EClass getLUWManageHADRCommandDatabaseAttributes();

	EAttribute getLUWManageHADRCommandDatabaseAttributes_ConnectionProfile();

	EAttribute getLUWManageHADRCommandDatabaseAttributes_HostName();

	EAttribute getLUWManageHADRCommandDatabaseAttributes_Role();

	EAttribute getLUWManageHADRCommandDatabaseAttributes_LogPosition();

	EAttribute getLUWManageHADRCommandDatabaseAttributes_LogPage();

	EClass getLUWManageHADRDatabase();

	EAttribute getLUWManageHADRDatabase_InstanceName();

	EAttribute getLUWManageHADRDatabase_StartHADR();

	EAttribute getLUWManageHADRDatabase_StopHADR();

	EAttribute getLUWManageHADRDatabase_Manage();

	EClass getLUWManageHADRPrimaryDatabase();

	EAttribute getLUWManageHADRPrimaryDatabase_StartHADRByForce();

	EClass getLUWManageHADRStandbyDatabase();

	EAttribute getLUWManageHADRStandbyDatabase_Takeover();

	EAttribute getLUWManageHADRStandbyDatabase_TakeoverByForce();

	EEnum getLUWHADRPairStateEnum();

	EEnum getLUWHADRConnectionStatusEnum();

	LUWManageHADRCommandFactory getLUWManageHADRCommandFactory();

	interface Literals {
		EClass LUW_MANAGE_HADR_COMMAND = eINSTANCE.getLUWManageHADRCommand();

		EReference LUW_MANAGE_HADR_COMMAND__PRIMARY_DATABASE = eINSTANCE.getLUWManageHADRCommand_PrimaryDatabase();

		EReference LUW_MANAGE_HADR_COMMAND__STANDBY_DATABASE = eINSTANCE.getLUWManageHADRCommand_StandbyDatabase();

		EClass LUW_MANAGE_HADR_COMMAND_ATTRIBUTES = eINSTANCE.getLUWManageHADRCommandAttributes();

		EAttribute LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__PAIR_STATE = eINSTANCE.getLUWManageHADRCommandAttributes_PairState();

		EAttribute LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__SYNCHRONIZATION_MODE = eINSTANCE.getLUWManageHADRCommandAttributes_SynchronizationMode();

		EAttribute LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__CONNECTION_STATUS = eINSTANCE.getLUWManageHADRCommandAttributes_ConnectionStatus();

		EAttribute LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__CONNECTION_CHANGED_TIME = eINSTANCE.getLUWManageHADRCommandAttributes_ConnectionChangedTime();

		EAttribute LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__LOG_GAP = eINSTANCE.getLUWManageHADRCommandAttributes_LogGap();

		EReference LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__PRIMARY_DATABASE_ATTRIBUTES = eINSTANCE.getLUWManageHADRCommandAttributes_PrimaryDatabaseAttributes();

		EReference LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__STANDBY_DATABASE_ATTRIBUTES = eINSTANCE.getLUWManageHADRCommandAttributes_StandbyDatabaseAttributes();

		EAttribute LUW_MANAGE_HADR_COMMAND_ATTRIBUTES__HADR_SETUP = eINSTANCE.getLUWManageHADRCommandAttributes_HadrSetup();

		EClass LUW_MANAGE_HADR_COMMAND_DATABASE_ATTRIBUTES = eINSTANCE.getLUWManageHADRCommandDatabaseAttributes();

		EAttribute LUW_MANAGE_HADR_COMMAND_DATABASE_ATTRIBUTES__CONNECTION_PROFILE = eINSTANCE.getLUWManageHADRCommandDatabaseAttributes_ConnectionProfile();

		EAttribute LUW_MANAGE_HADR_COMMAND_DATABASE_ATTRIBUTES__HOST_NAME = eINSTANCE.getLUWManageHADRCommandDatabaseAttributes_HostName();

		EAttribute LUW_MANAGE_HADR_COMMAND_DATABASE_ATTRIBUTES__ROLE = eINSTANCE.getLUWManageHADRCommandDatabaseAttributes_Role();

		EAttribute LUW_MANAGE_HADR_COMMAND_DATABASE_ATTRIBUTES__LOG_POSITION = eINSTANCE.getLUWManageHADRCommandDatabaseAttributes_LogPosition();

		EAttribute LUW_MANAGE_HADR_COMMAND_DATABASE_ATTRIBUTES__LOG_PAGE = eINSTANCE.getLUWManageHADRCommandDatabaseAttributes_LogPage();

		EClass LUW_MANAGE_HADR_DATABASE = eINSTANCE.getLUWManageHADRDatabase();

		EAttribute LUW_MANAGE_HADR_DATABASE__INSTANCE_NAME = eINSTANCE.getLUWManageHADRDatabase_InstanceName();

		EAttribute LUW_MANAGE_HADR_DATABASE__START_HADR = eINSTANCE.getLUWManageHADRDatabase_StartHADR();

		EAttribute LUW_MANAGE_HADR_DATABASE__STOP_HADR = eINSTANCE.getLUWManageHADRDatabase_StopHADR();

		EAttribute LUW_MANAGE_HADR_DATABASE__MANAGE = eINSTANCE.getLUWManageHADRDatabase_Manage();

		EClass LUW_MANAGE_HADR_PRIMARY_DATABASE = eINSTANCE.getLUWManageHADRPrimaryDatabase();

		EAttribute LUW_MANAGE_HADR_PRIMARY_DATABASE__START_HADR_BY_FORCE = eINSTANCE.getLUWManageHADRPrimaryDatabase_StartHADRByForce();

		EClass LUW_MANAGE_HADR_STANDBY_DATABASE = eINSTANCE.getLUWManageHADRStandbyDatabase();

		EAttribute LUW_MANAGE_HADR_STANDBY_DATABASE__TAKEOVER = eINSTANCE.getLUWManageHADRStandbyDatabase_Takeover();

		EAttribute LUW_MANAGE_HADR_STANDBY_DATABASE__TAKEOVER_BY_FORCE = eINSTANCE.getLUWManageHADRStandbyDatabase_TakeoverByForce();

		EEnum LUWHADR_PAIR_STATE_ENUM = eINSTANCE.getLUWHADRPairStateEnum();

		EEnum LUWHADR_CONNECTION_STATUS_ENUM = eINSTANCE.getLUWHADRConnectionStatusEnum();
	}

} //LUWManageHADRCommandPackage
