package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUWRollForwardCommandPackage extends EPackage {
	String eNAME = "rollforward";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rollforward";

	String eNS_PREFIX = "LUWRollForward";

	LUWRollForwardCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.impl.LUWRollForwardCommandPackageImpl.init();

	int LUW_ROLL_FORWARD_COMMAND = 0;

	int LUW_ROLL_FORWARD_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW_ROLL_FORWARD_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW_ROLL_FORWARD_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW_ROLL_FORWARD_COMMAND__PARTITIONS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND__PARTITIONS;

	int LUW_ROLL_FORWARD_COMMAND__COMPLETE_ROLL_FORWARD = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 0;

	int LUW_ROLL_FORWARD_COMMAND__ROLL_FORWARD_TYPE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 1;

	int LUW_ROLL_FORWARD_COMMAND__NO_RETRIEVE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 2;

	int LUW_ROLL_FORWARD_COMMAND__POINT_IN_TIME = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 3;

	int LUW_ROLL_FORWARD_COMMAND__OVER_FLOW_LOG_PATH = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 4;

	int LUW_ROLL_FORWARD_COMMAND__ALTERNATE_ARCHIVE_LOG_LOCATION = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 5;

	int LUW_ROLL_FORWARD_COMMAND__ROLL_FORWARD_TABLE_SPACES = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 6;

	int LUW_ROLL_FORWARD_COMMAND__ONLINE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 7;

	int LUW_ROLL_FORWARD_COMMAND__DROPPED_TABLE_ID = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 8;

	int LUW_ROLL_FORWARD_COMMAND__EXPORT_DIRECTORY_LOCATION = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 9;

	int LUW_ROLL_FORWARD_COMMAND__ROLL_FORWARD_TARGET_OBJECT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 10;

	int LUW_ROLL_FORWARD_COMMAND__ROLL_FORWARD_TARGET_DATABASE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 11;

	int LUW_ROLL_FORWARD_COMMAND__TARGET_DATABASE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 12;

	int LUW_ROLL_FORWARD_COMMAND__RECOVER_DROPPED_TABLE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 13;

	int LUW_ROLL_FORWARD_COMMAND_FEATURE_COUNT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 14;

	int LUW_ROLL_FORWARD_COMMAND_ATTRIBUTES = 1;

	int LUW_ROLL_FORWARD_COMMAND_ATTRIBUTES__NAME = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__NAME;

	int LUW_ROLL_FORWARD_COMMAND_ATTRIBUTES__TITLE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__TITLE;

	int LUW_ROLL_FORWARD_COMMAND_ATTRIBUTES__DESCRIPTION = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DESCRIPTION;

	int LUW_ROLL_FORWARD_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__REFERENCED_OBJECT;

	int LUW_ROLL_FORWARD_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY;

	int LUW_ROLL_FORWARD_COMMAND_ATTRIBUTES__LAST_BACKUP_DATE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 0;

	int LUW_ROLL_FORWARD_COMMAND_ATTRIBUTES__DATABASE_LOGGING_TYPE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 1;

	int LUW_ROLL_FORWARD_COMMAND_ATTRIBUTES_FEATURE_COUNT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 2;

	int LUW_ROLL_FORWARD_TYPE = 2;

	int LUW_ROLL_FORWARD_TARGET_OBJECT_ENUM = 3;

	EClass getLUWRollForwardCommand();

	EAttribute getLUWRollForwardCommand_CompleteRollForward();

	EAttribute getLUWRollForwardCommand_RollForwardType();

	EAttribute getLUWRollForwardCommand_NoRetrieve();

	EAttribute getLUWRollForwardCommand_PointInTime();

	EAttribute getLUWRollForwardCommand_OverFlowLogPath();

	EAttribute getLUWRollForwardCommand_AlternateArchiveLogLocation();

	EReference getLUWRollForwardCommand_RollForwardTableSpaces();

	EAttribute getLUWRollForwardCommand_Online();

	EAttribute getLUWRollForwardCommand_DroppedTableId();

	EAttribute getLUWRollForwardCommand_ExportDirectoryLocation();

	EAttribute getLUWRollForwardCommand_RollForwardTargetObject();

	EAttribute getLUWRollForwardCommand_RollForwardTargetDatabase();

	EAttribute getLUWRollForwardCommand_TargetDatabase();

	EAttribute getLUWRollForwardCommand_RecoverDroppedTable();

	EClass getLUWRollForwardCommandAttributes();

	EAttribute getLUWRollForwardCommandAttributes_LastBackupDate();

	EAttribute getLUWRollForwardCommandAttributes_DatabaseLoggingType();

	EEnum getLUWRollForwardType();

	EEnum getLUWRollForwardTargetObjectEnum();

	LUWRollForwardCommandFactory getLUWRollForwardCommandFactory();

	interface Literals {
		EClass LUW_ROLL_FORWARD_COMMAND = eINSTANCE.getLUWRollForwardCommand();

		EAttribute LUW_ROLL_FORWARD_COMMAND__COMPLETE_ROLL_FORWARD = eINSTANCE.getLUWRollForwardCommand_CompleteRollForward();

		EAttribute LUW_ROLL_FORWARD_COMMAND__ROLL_FORWARD_TYPE = eINSTANCE.getLUWRollForwardCommand_RollForwardType();

		EAttribute LUW_ROLL_FORWARD_COMMAND__NO_RETRIEVE = eINSTANCE.getLUWRollForwardCommand_NoRetrieve();

		EAttribute LUW_ROLL_FORWARD_COMMAND__POINT_IN_TIME = eINSTANCE.getLUWRollForwardCommand_PointInTime();

		EAttribute LUW_ROLL_FORWARD_COMMAND__OVER_FLOW_LOG_PATH = eINSTANCE.getLUWRollForwardCommand_OverFlowLogPath();

		EAttribute LUW_ROLL_FORWARD_COMMAND__ALTERNATE_ARCHIVE_LOG_LOCATION = eINSTANCE.getLUWRollForwardCommand_AlternateArchiveLogLocation();

		EReference LUW_ROLL_FORWARD_COMMAND__ROLL_FORWARD_TABLE_SPACES = eINSTANCE.getLUWRollForwardCommand_RollForwardTableSpaces();

		EAttribute LUW_ROLL_FORWARD_COMMAND__ONLINE = eINSTANCE.getLUWRollForwardCommand_Online();

		EAttribute LUW_ROLL_FORWARD_COMMAND__DROPPED_TABLE_ID = eINSTANCE.getLUWRollForwardCommand_DroppedTableId();

		EAttribute LUW_ROLL_FORWARD_COMMAND__EXPORT_DIRECTORY_LOCATION = eINSTANCE.getLUWRollForwardCommand_ExportDirectoryLocation();

		EAttribute LUW_ROLL_FORWARD_COMMAND__ROLL_FORWARD_TARGET_OBJECT = eINSTANCE.getLUWRollForwardCommand_RollForwardTargetObject();

		EAttribute LUW_ROLL_FORWARD_COMMAND__ROLL_FORWARD_TARGET_DATABASE = eINSTANCE.getLUWRollForwardCommand_RollForwardTargetDatabase();

		EAttribute LUW_ROLL_FORWARD_COMMAND__TARGET_DATABASE = eINSTANCE.getLUWRollForwardCommand_TargetDatabase();

		EAttribute LUW_ROLL_FORWARD_COMMAND__RECOVER_DROPPED_TABLE = eINSTANCE.getLUWRollForwardCommand_RecoverDroppedTable();

		EClass LUW_ROLL_FORWARD_COMMAND_ATTRIBUTES = eINSTANCE.getLUWRollForwardCommandAttributes();

		EAttribute LUW_ROLL_FORWARD_COMMAND_ATTRIBUTES__LAST_BACKUP_DATE = eINSTANCE.getLUWRollForwardCommandAttributes_LastBackupDate();

		EAttribute LUW_ROLL_FORWARD_COMMAND_ATTRIBUTES__DATABASE_LOGGING_TYPE = eINSTANCE.getLUWRollForwardCommandAttributes_DatabaseLoggingType();

		EEnum LUW_ROLL_FORWARD_TYPE = eINSTANCE.getLUWRollForwardType();

		EEnum LUW_ROLL_FORWARD_TARGET_OBJECT_ENUM = eINSTANCE.getLUWRollForwardTargetObjectEnum();
	}

} //LUWRollForwardCommandPackage
