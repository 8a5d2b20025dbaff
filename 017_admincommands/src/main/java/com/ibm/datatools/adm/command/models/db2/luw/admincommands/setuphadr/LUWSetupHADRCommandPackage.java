package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUWSetupHADRCommandPackage extends EPackage {
	String eNAME = "setuphadr";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR";

	String eNS_PREFIX = "LUWsetupHADR";

	LUWSetupHADRCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCommandPackageImpl.init();

	int LUW_SETUP_HADR_COMMAND = 0;

	int LUW_SETUP_HADR_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW_SETUP_HADR_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW_SETUP_HADR_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW_SETUP_HADR_COMMAND__PARTITIONS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND__PARTITIONS;

	int LUW_SETUP_HADR_COMMAND__PRIMARY_DATABASE_NAME = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 0;

	int LUW_SETUP_HADR_COMMAND__PRIMARY_HOST_NAME = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 1;

	int LUW_SETUP_HADR_COMMAND__PRIMARY_INSTANCE_NAME = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 2;

	int LUW_SETUP_HADR_COMMAND__PRIMARY_HADR_SERVICE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 3;

	int LUW_SETUP_HADR_COMMAND__STANDBY_HOST_NAME = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 4;

	int LUW_SETUP_HADR_COMMAND__STANDBY_INSTANCE_NAME = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 5;

	int LUW_SETUP_HADR_COMMAND__STANDBY_HADR_SERVICE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 6;

	int LUW_SETUP_HADR_COMMAND__SYNCHRONIZATION_MODE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 7;

	int LUW_SETUP_HADR_COMMAND__TIME_OUT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 8;

	int LUW_SETUP_HADR_COMMAND__LOG_INDEX_BUILD = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 9;

	int LUW_SETUP_HADR_COMMAND__INDEX_REC = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 10;

	int LUW_SETUP_HADR_COMMAND__CLIENT_REROUTE_OPTIONS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 11;

	int LUW_SETUP_HADR_COMMAND__START_HADR = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 12;

	int LUW_SETUP_HADR_COMMAND__PEER_WAIT_LIMIT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 13;

	int LUW_SETUP_HADR_COMMAND__PEER_WAIT_LIMIT_VALUE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 14;

	int LUW_SETUP_HADR_COMMAND__COPY_OPTIONS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 15;

	int LUW_SETUP_HADR_COMMAND__COPY_OBJECTS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 16;

	int LUW_SETUP_HADR_COMMAND__OVERWRITE_COPY_OBJECT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 17;

	int LUW_SETUP_HADR_COMMAND__CREATE_NEW_STANDBY_DATABASE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 18;

	int LUW_SETUP_HADR_COMMAND_FEATURE_COUNT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 19;

	int LUW_SETUP_HADR_COMMAND_ATTRIBUTES = 1;

	int LUW_SETUP_HADR_COMMAND_ATTRIBUTES__NAME = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__NAME;

	int LUW_SETUP_HADR_COMMAND_ATTRIBUTES__TITLE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__TITLE;

	int LUW_SETUP_HADR_COMMAND_ATTRIBUTES__DESCRIPTION = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DESCRIPTION;

	int LUW_SETUP_HADR_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__REFERENCED_OBJECT;

	int LUW_SETUP_HADR_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY;

	int LUW_SETUP_HADR_COMMAND_ATTRIBUTES__DATABASE_LOGGING_TYPE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 0;

	int LUW_SETUP_HADR_COMMAND_ATTRIBUTES__INFINITE_LOGGING = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 1;

	int LUW_SETUP_HADR_COMMAND_ATTRIBUTES__DATABASE_ROLE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 2;

	int LUW_SETUP_HADR_COMMAND_ATTRIBUTES__PRIMARY_CONNECTION_PROFILE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 3;

	int LUW_SETUP_HADR_COMMAND_ATTRIBUTES__STANDBY_CONNECTION_PROFILE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 4;

	int LUW_SETUP_HADR_COMMAND_ATTRIBUTES__CURRENT_LOG_INDEX_BUILD = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 5;

	int LUW_SETUP_HADR_COMMAND_ATTRIBUTES__CURRENT_INDEX_REC = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 6;

	int LUW_SETUP_HADR_COMMAND_ATTRIBUTES__PRIMARY_INSTANCE_BIT_SIZE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 7;

	int LUW_SETUP_HADR_COMMAND_ATTRIBUTES_FEATURE_COUNT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 8;

	int LUW_SETUP_HADR_CLIENT_REROUTE = 2;

	int LUW_SETUP_HADR_CLIENT_REROUTE__CLIENT_REROUTE = 0 + 0;

	int LUW_SETUP_HADR_CLIENT_REROUTE__ALTERNATE_PRIMARY_HOST_NAME = 0 + 1;

	int LUW_SETUP_HADR_CLIENT_REROUTE__ALTERNATE_PRIMARY_PORT_NUMBER = 0 + 2;

	int LUW_SETUP_HADR_CLIENT_REROUTE__ALTERNATE_STANDBY_HOST_NAME = 0 + 3;

	int LUW_SETUP_HADR_CLIENT_REROUTE__ALTERNATE_STANDBY_PORT_NUMBER = 0 + 4;

	int LUW_SETUP_HADR_CLIENT_REROUTE_FEATURE_COUNT = 0 + 5;

	int LUW_SETUP_HADR_COPY_OBJECT = 3;

	int LUW_SETUP_HADR_COPY_OBJECT__PRIMARY_FILE_NAME = 0 + 0;

	int LUW_SETUP_HADR_COPY_OBJECT__VALID_PRIMARY_FILE = 0 + 1;

	int LUW_SETUP_HADR_COPY_OBJECT__STANDBY_DIRECTORY_LOCATION = 0 + 2;

	int LUW_SETUP_HADR_COPY_OBJECT__VALID_STANDBY_DIRECTORY_LOCATION = 0 + 3;

	int LUW_SETUP_HADR_COPY_OBJECT__FUNCTION_NAME = 0 + 4;

	int LUW_SETUP_HADR_COPY_OBJECT_FEATURE_COUNT = 0 + 5;

	int LUW_SETUP_HADR_INSTANCE_BIT_SIZE = 4;

	EClass getLUWSetupHADRCommand();

	EAttribute getLUWSetupHADRCommand_PrimaryDatabaseName();

	EAttribute getLUWSetupHADRCommand_PrimaryHostName();

	EAttribute getLUWSetupHADRCommand_PrimaryInstanceName();

	EAttribute getLUWSetupHADRCommand_PrimaryHADRService();

	EAttribute getLUWSetupHADRCommand_StandbyHostName();

	EAttribute getLUWSetupHADRCommand_StandbyInstanceName();

	EAttribute getLUWSetupHADRCommand_StandbyHADRService();

	EAttribute getLUWSetupHADRCommand_SynchronizationMode();

	EAttribute getLUWSetupHADRCommand_TimeOut();

	EAttribute getLUWSetupHADRCommand_LogIndexBuild();

	EAttribute getLUWSetupHADRCommand_IndexRec();

	EReference getLUWSetupHADRCommand_ClientRerouteOptions();

	EAttribute getLUWSetupHADRCommand_StartHADR();

	EAttribute getLUWSetupHADRCommand_PeerWaitLimit();

	EAttribute getLUWSetupHADRCommand_PeerWaitLimitValue();

	EReference getLUWSetupHADRCommand_CopyOptions();

	EReference getLUWSetupHADRCommand_CopyObjects();

	EAttribute getLUWSetupHADRCommand_OverwriteCopyObject();

	EAttribute getLUWSetupHADRCommand_CreateNewStandbyDatabase();

	EClass getLUWSetupHADRCommandAttributes();

	EAttribute getLUWSetupHADRCommandAttributes_DatabaseLoggingType();

	EAttribute getLUWSetupHADRCommandAttributes_InfiniteLogging();

	EAttribute getLUWSetupHADRCommandAttributes_DatabaseRole();

	EAttribute getLUWSetupHADRCommandAttributes_PrimaryConnectionProfile();

	EAttribute getLUWSetupHADRCommandAttributes_StandbyConnectionProfile();

	EAttribute getLUWSetupHADRCommandAttributes_CurrentLogIndexBuild();

	EAttribute getLUWSetupHADRCommandAttributes_CurrentIndexRec();

	EAttribute getLUWSetupHADRCommandAttributes_PrimaryInstanceBitSize();

	EClass getLUWSetupHADRClientReroute();

	EAttribute getLUWSetupHADRClientReroute_ClientReroute();

	EAttribute getLUWSetupHADRClientReroute_AlternatePrimaryHostName();

	EAttribute getLUWSetupHADRClientReroute_AlternatePrimaryPortNumber();

	EAttribute getLUWSetupHADRClientReroute_AlternateStandbyHostName();

	EAttribute getLUWSetupHADRClientReroute_AlternateStandbyPortNumber();

	EClass getLUWSetupHADRCopyObject();

	EAttribute getLUWSetupHADRCopyObject_PrimaryFileName();

	EAttribute getLUWSetupHADRCopyObject_ValidPrimaryFile();

	EAttribute getLUWSetupHADRCopyObject_StandbyDirectoryLocation();

	EAttribute getLUWSetupHADRCopyObject_ValidStandbyDirectoryLocation();

	EAttribute getLUWSetupHADRCopyObject_FunctionName();

	EEnum getLUWSetupHADRInstanceBitSize();

	LUWSetupHADRCommandFactory getLUWSetupHADRCommandFactory();

	interface Literals {
		EClass LUW_SETUP_HADR_COMMAND = eINSTANCE.getLUWSetupHADRCommand();

		EAttribute LUW_SETUP_HADR_COMMAND__PRIMARY_DATABASE_NAME = eINSTANCE.getLUWSetupHADRCommand_PrimaryDatabaseName();

		EAttribute LUW_SETUP_HADR_COMMAND__PRIMARY_HOST_NAME = eINSTANCE.getLUWSetupHADRCommand_PrimaryHostName();

		EAttribute LUW_SETUP_HADR_COMMAND__PRIMARY_INSTANCE_NAME = eINSTANCE.getLUWSetupHADRCommand_PrimaryInstanceName();

		EAttribute LUW_SETUP_HADR_COMMAND__PRIMARY_HADR_SERVICE = eINSTANCE.getLUWSetupHADRCommand_PrimaryHADRService();

		EAttribute LUW_SETUP_HADR_COMMAND__STANDBY_HOST_NAME = eINSTANCE.getLUWSetupHADRCommand_StandbyHostName();

		EAttribute LUW_SETUP_HADR_COMMAND__STANDBY_INSTANCE_NAME = eINSTANCE.getLUWSetupHADRCommand_StandbyInstanceName();

		EAttribute LUW_SETUP_HADR_COMMAND__STANDBY_HADR_SERVICE = eINSTANCE.getLUWSetupHADRCommand_StandbyHADRService();

		EAttribute LUW_SETUP_HADR_COMMAND__SYNCHRONIZATION_MODE = eINSTANCE.getLUWSetupHADRCommand_SynchronizationMode();

		EAttribute LUW_SETUP_HADR_COMMAND__TIME_OUT = eINSTANCE.getLUWSetupHADRCommand_TimeOut();

		EAttribute LUW_SETUP_HADR_COMMAND__LOG_INDEX_BUILD = eINSTANCE.getLUWSetupHADRCommand_LogIndexBuild();

		EAttribute LUW_SETUP_HADR_COMMAND__INDEX_REC = eINSTANCE.getLUWSetupHADRCommand_IndexRec();

		EReference LUW_SETUP_HADR_COMMAND__CLIENT_REROUTE_OPTIONS = eINSTANCE.getLUWSetupHADRCommand_ClientRerouteOptions();

		EAttribute LUW_SETUP_HADR_COMMAND__START_HADR = eINSTANCE.getLUWSetupHADRCommand_StartHADR();

		EAttribute LUW_SETUP_HADR_COMMAND__PEER_WAIT_LIMIT = eINSTANCE.getLUWSetupHADRCommand_PeerWaitLimit();

		EAttribute LUW_SETUP_HADR_COMMAND__PEER_WAIT_LIMIT_VALUE = eINSTANCE.getLUWSetupHADRCommand_PeerWaitLimitValue();

		EReference LUW_SETUP_HADR_COMMAND__COPY_OPTIONS = eINSTANCE.getLUWSetupHADRCommand_CopyOptions();

		EReference LUW_SETUP_HADR_COMMAND__COPY_OBJECTS = eINSTANCE.getLUWSetupHADRCommand_CopyObjects();

		EAttribute LUW_SETUP_HADR_COMMAND__OVERWRITE_COPY_OBJECT = eINSTANCE.getLUWSetupHADRCommand_OverwriteCopyObject();

		EAttribute LUW_SETUP_HADR_COMMAND__CREATE_NEW_STANDBY_DATABASE = eINSTANCE.getLUWSetupHADRCommand_CreateNewStandbyDatabase();

		EClass LUW_SETUP_HADR_COMMAND_ATTRIBUTES = eINSTANCE.getLUWSetupHADRCommandAttributes();

		EAttribute LUW_SETUP_HADR_COMMAND_ATTRIBUTES__DATABASE_LOGGING_TYPE = eINSTANCE.getLUWSetupHADRCommandAttributes_DatabaseLoggingType();

		EAttribute LUW_SETUP_HADR_COMMAND_ATTRIBUTES__INFINITE_LOGGING = eINSTANCE.getLUWSetupHADRCommandAttributes_InfiniteLogging();

		EAttribute LUW_SETUP_HADR_COMMAND_ATTRIBUTES__DATABASE_ROLE = eINSTANCE.getLUWSetupHADRCommandAttributes_DatabaseRole();

		EAttribute LUW_SETUP_HADR_COMMAND_ATTRIBUTES__PRIMARY_CONNECTION_PROFILE = eINSTANCE.getLUWSetupHADRCommandAttributes_PrimaryConnectionProfile();

		EAttribute LUW_SETUP_HADR_COMMAND_ATTRIBUTES__STANDBY_CONNECTION_PROFILE = eINSTANCE.getLUWSetupHADRCommandAttributes_StandbyConnectionProfile();

		EAttribute LUW_SETUP_HADR_COMMAND_ATTRIBUTES__CURRENT_LOG_INDEX_BUILD = eINSTANCE.getLUWSetupHADRCommandAttributes_CurrentLogIndexBuild();

		EAttribute LUW_SETUP_HADR_COMMAND_ATTRIBUTES__CURRENT_INDEX_REC = eINSTANCE.getLUWSetupHADRCommandAttributes_CurrentIndexRec();

		EAttribute LUW_SETUP_HADR_COMMAND_ATTRIBUTES__PRIMARY_INSTANCE_BIT_SIZE = eINSTANCE.getLUWSetupHADRCommandAttributes_PrimaryInstanceBitSize();

		EClass LUW_SETUP_HADR_CLIENT_REROUTE = eINSTANCE.getLUWSetupHADRClientReroute();

		EAttribute LUW_SETUP_HADR_CLIENT_REROUTE__CLIENT_REROUTE = eINSTANCE.getLUWSetupHADRClientReroute_ClientReroute();

		EAttribute LUW_SETUP_HADR_CLIENT_REROUTE__ALTERNATE_PRIMARY_HOST_NAME = eINSTANCE.getLUWSetupHADRClientReroute_AlternatePrimaryHostName();

		EAttribute LUW_SETUP_HADR_CLIENT_REROUTE__ALTERNATE_PRIMARY_PORT_NUMBER = eINSTANCE.getLUWSetupHADRClientReroute_AlternatePrimaryPortNumber();

		EAttribute LUW_SETUP_HADR_CLIENT_REROUTE__ALTERNATE_STANDBY_HOST_NAME = eINSTANCE.getLUWSetupHADRClientReroute_AlternateStandbyHostName();

		EAttribute LUW_SETUP_HADR_CLIENT_REROUTE__ALTERNATE_STANDBY_PORT_NUMBER = eINSTANCE.getLUWSetupHADRClientReroute_AlternateStandbyPortNumber();

		EClass LUW_SETUP_HADR_COPY_OBJECT = eINSTANCE.getLUWSetupHADRCopyObject();

		EAttribute LUW_SETUP_HADR_COPY_OBJECT__PRIMARY_FILE_NAME = eINSTANCE.getLUWSetupHADRCopyObject_PrimaryFileName();

		EAttribute LUW_SETUP_HADR_COPY_OBJECT__VALID_PRIMARY_FILE = eINSTANCE.getLUWSetupHADRCopyObject_ValidPrimaryFile();

		EAttribute LUW_SETUP_HADR_COPY_OBJECT__STANDBY_DIRECTORY_LOCATION = eINSTANCE.getLUWSetupHADRCopyObject_StandbyDirectoryLocation();

		EAttribute LUW_SETUP_HADR_COPY_OBJECT__VALID_STANDBY_DIRECTORY_LOCATION = eINSTANCE.getLUWSetupHADRCopyObject_ValidStandbyDirectoryLocation();

		EAttribute LUW_SETUP_HADR_COPY_OBJECT__FUNCTION_NAME = eINSTANCE.getLUWSetupHADRCopyObject_FunctionName();

		EEnum LUW_SETUP_HADR_INSTANCE_BIT_SIZE = eINSTANCE.getLUWSetupHADRInstanceBitSize();
	}

} //LUWSetupHADRCommandPackage
