package com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUWRecoverCommandPackage extends EPackage {
	String eNAME = "recover";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover";

	String eNS_PREFIX = "LUWRecover";

	LUWRecoverCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.impl.LUWRecoverCommandPackageImpl.init();

	int LUW_RECOVER_COMMAND = 0;

	int LUW_RECOVER_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW_RECOVER_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW_RECOVER_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW_RECOVER_COMMAND__DATABASE = AdminCommandsPackage.ADMIN_COMMAND_FEATURE_COUNT + 0;

	int LUW_RECOVER_COMMAND__RECOVER_TYPE = AdminCommandsPackage.ADMIN_COMMAND_FEATURE_COUNT + 1;

	int LUW_RECOVER_COMMAND__POINT_IN_TIME = AdminCommandsPackage.ADMIN_COMMAND_FEATURE_COUNT + 2;

	int LUW_RECOVER_COMMAND__DEACTIVATE_BEFORE_RECOVER = AdminCommandsPackage.ADMIN_COMMAND_FEATURE_COUNT + 3;

	int LUW_RECOVER_COMMAND__USE_OVERFLOW_LOG_PATH = AdminCommandsPackage.ADMIN_COMMAND_FEATURE_COUNT + 4;

	int LUW_RECOVER_COMMAND__OVERFLOW_LOG_PATH = AdminCommandsPackage.ADMIN_COMMAND_FEATURE_COUNT + 5;

	int LUW_RECOVER_COMMAND__USE_HISTORY_FILE_PATH = AdminCommandsPackage.ADMIN_COMMAND_FEATURE_COUNT + 6;

	int LUW_RECOVER_COMMAND__HISTORY_FILE_PATH = AdminCommandsPackage.ADMIN_COMMAND_FEATURE_COUNT + 7;

	int LUW_RECOVER_COMMAND_FEATURE_COUNT = AdminCommandsPackage.ADMIN_COMMAND_FEATURE_COUNT + 8;

	int LUW_RECOVER_DPF_COMMAND = 1;

	int LUW_RECOVER_DPF_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW_RECOVER_DPF_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW_RECOVER_DPF_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW_RECOVER_DPF_COMMAND__DATABASE = LUWRecoverCommandPackage.LUW_RECOVER_COMMAND__DATABASE;

	int LUW_RECOVER_DPF_COMMAND__RECOVER_TYPE = LUWRecoverCommandPackage.LUW_RECOVER_COMMAND__RECOVER_TYPE;

	int LUW_RECOVER_DPF_COMMAND__POINT_IN_TIME = LUWRecoverCommandPackage.LUW_RECOVER_COMMAND__POINT_IN_TIME;

	int LUW_RECOVER_DPF_COMMAND__DEACTIVATE_BEFORE_RECOVER = LUWRecoverCommandPackage.LUW_RECOVER_COMMAND__DEACTIVATE_BEFORE_RECOVER;

	int LUW_RECOVER_DPF_COMMAND__USE_OVERFLOW_LOG_PATH = LUWRecoverCommandPackage.LUW_RECOVER_COMMAND__USE_OVERFLOW_LOG_PATH;

	int LUW_RECOVER_DPF_COMMAND__OVERFLOW_LOG_PATH = LUWRecoverCommandPackage.LUW_RECOVER_COMMAND__OVERFLOW_LOG_PATH;

	int LUW_RECOVER_DPF_COMMAND__USE_HISTORY_FILE_PATH = LUWRecoverCommandPackage.LUW_RECOVER_COMMAND__USE_HISTORY_FILE_PATH;

	int LUW_RECOVER_DPF_COMMAND__HISTORY_FILE_PATH = LUWRecoverCommandPackage.LUW_RECOVER_COMMAND__HISTORY_FILE_PATH;

	int LUW_RECOVER_DPF_COMMAND__PARTITIONS = LUWRecoverCommandPackage.LUW_RECOVER_COMMAND_FEATURE_COUNT + 0;

	int LUW_RECOVER_DPF_COMMAND_FEATURE_COUNT = LUWRecoverCommandPackage.LUW_RECOVER_COMMAND_FEATURE_COUNT + 1;

	int LUW_RECOVER_COMMAND_ATTRIBUTES = 2;

	int LUW_RECOVER_COMMAND_ATTRIBUTES__NAME = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__NAME;

	int LUW_RECOVER_COMMAND_ATTRIBUTES__TITLE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__TITLE;

	int LUW_RECOVER_COMMAND_ATTRIBUTES__DESCRIPTION = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DESCRIPTION;

	int LUW_RECOVER_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__REFERENCED_OBJECT;

	int LUW_RECOVER_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY;

	int LUW_RECOVER_COMMAND_ATTRIBUTES__LAST_BACKUP_TIME = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 0;

	int LUW_RECOVER_COMMAND_ATTRIBUTES_FEATURE_COUNT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 1;

	int LUW_RECOVER_TYPE_ENUM = 3;

	EClass getLUWRecoverCommand();

	EReference getLUWRecoverCommand_Database();

	EAttribute getLUWRecoverCommand_RecoverType();

	EAttribute getLUWRecoverCommand_PointInTime();

	EAttribute getLUWRecoverCommand_DeactivateBeforeRecover();

	EAttribute getLUWRecoverCommand_UseOverflowLogPath();

	EAttribute getLUWRecoverCommand_OverflowLogPath();

	EAttribute getLUWRecoverCommand_UseHistoryFilePath();

	EAttribute getLUWRecoverCommand_HistoryFilePath();

	EClass getLUWRecoverDPFCommand();

	EClass getLUWRecoverCommandAttributes();

	EAttribute getLUWRecoverCommandAttributes_LastBackupTime();

	EEnum getLUWRecoverTypeEnum();

	LUWRecoverCommandFactory getLUWRecoverCommandFactory();

	interface Literals {
		EClass LUW_RECOVER_COMMAND = eINSTANCE.getLUWRecoverCommand();

		EReference LUW_RECOVER_COMMAND__DATABASE = eINSTANCE.getLUWRecoverCommand_Database();

		EAttribute LUW_RECOVER_COMMAND__RECOVER_TYPE = eINSTANCE.getLUWRecoverCommand_RecoverType();

		EAttribute LUW_RECOVER_COMMAND__POINT_IN_TIME = eINSTANCE.getLUWRecoverCommand_PointInTime();

		EAttribute LUW_RECOVER_COMMAND__DEACTIVATE_BEFORE_RECOVER = eINSTANCE.getLUWRecoverCommand_DeactivateBeforeRecover();

		EAttribute LUW_RECOVER_COMMAND__USE_OVERFLOW_LOG_PATH = eINSTANCE.getLUWRecoverCommand_UseOverflowLogPath();

		EAttribute LUW_RECOVER_COMMAND__OVERFLOW_LOG_PATH = eINSTANCE.getLUWRecoverCommand_OverflowLogPath();

		EAttribute LUW_RECOVER_COMMAND__USE_HISTORY_FILE_PATH = eINSTANCE.getLUWRecoverCommand_UseHistoryFilePath();

		EAttribute LUW_RECOVER_COMMAND__HISTORY_FILE_PATH = eINSTANCE.getLUWRecoverCommand_HistoryFilePath();

		EClass LUW_RECOVER_DPF_COMMAND = eINSTANCE.getLUWRecoverDPFCommand();

		EClass LUW_RECOVER_COMMAND_ATTRIBUTES = eINSTANCE.getLUWRecoverCommandAttributes();

		EAttribute LUW_RECOVER_COMMAND_ATTRIBUTES__LAST_BACKUP_TIME = eINSTANCE.getLUWRecoverCommandAttributes_LastBackupTime();

		EEnum LUW_RECOVER_TYPE_ENUM = eINSTANCE.getLUWRecoverTypeEnum();
	}

} //LUWRecoverCommandPackage
