package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUWConfigureLoggingCommandPackage extends EPackage {
	String eNAME = "configurelogging";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging";

	String eNS_PREFIX = "LUWConfigureLogging";

	LUWConfigureLoggingCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl.LUWConfigureLoggingCommandPackageImpl.init();

	int LUW_CONFIGURE_LOGGING_COMMAND = 0;

	int LUW_CONFIGURE_LOGGING_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW_CONFIGURE_LOGGING_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW_CONFIGURE_LOGGING_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW_CONFIGURE_LOGGING_COMMAND__PARTITIONS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND__PARTITIONS;

	int LUW_CONFIGURE_LOGGING_COMMAND__LOG_ARCH_METH1 = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 0;

	int LUW_CONFIGURE_LOGGING_COMMAND__LOG_ARCH_METH2 = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 1;

	int LUW_CONFIGURE_LOGGING_COMMAND__LOG_PRIMARY = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 2;

	int LUW_CONFIGURE_LOGGING_COMMAND__LOG_SECONDARY = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 3;

	int LUW_CONFIGURE_LOGGING_COMMAND__LOG_FILE_SIZE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 4;

	int LUW_CONFIGURE_LOGGING_COMMAND__PRIMARY_ARCHIVE_LOG_PATH = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 5;

	int LUW_CONFIGURE_LOGGING_COMMAND__FAILURE_ARCHIVE_LOG_PATH = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 6;

	int LUW_CONFIGURE_LOGGING_COMMAND__NEW_LOG_PATH = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 7;

	int LUW_CONFIGURE_LOGGING_COMMAND__MIRROR_LOG_PATH = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 8;

	int LUW_CONFIGURE_LOGGING_COMMAND__INFINITE_LOGGING = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 9;

	int LUW_CONFIGURE_LOGGING_COMMAND__LOG_INDEX_BUILD = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 10;

	int LUW_CONFIGURE_LOGGING_COMMAND__VENDOR_DLL_PATH = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 11;

	int LUW_CONFIGURE_LOGGING_COMMAND_FEATURE_COUNT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 12;

	int LUW_CONFIGURE_LOGGING_COMMAND_ATTRIBUTES = 1;

	int LUW_CONFIGURE_LOGGING_COMMAND_ATTRIBUTES__NAME = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__NAME;

	int LUW_CONFIGURE_LOGGING_COMMAND_ATTRIBUTES__TITLE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__TITLE;

	int LUW_CONFIGURE_LOGGING_COMMAND_ATTRIBUTES__DESCRIPTION = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DESCRIPTION;

	int LUW_CONFIGURE_LOGGING_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__REFERENCED_OBJECT;

	int LUW_CONFIGURE_LOGGING_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY;

	int LUW_CONFIGURE_LOGGING_COMMAND_ATTRIBUTES__CURRENT_LOG_ARCH_METH1 = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 0;

	int LUW_CONFIGURE_LOGGING_COMMAND_ATTRIBUTES__CURRENT_NEW_LOG_PATH = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 1;

	int LUW_CONFIGURE_LOGGING_COMMAND_ATTRIBUTES__HADR = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 2;

	int LUW_CONFIGURE_LOGGING_COMMAND_ATTRIBUTES_FEATURE_COUNT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 3;

	int LUW_LOG_ARCH_METH1 = 2;

	int LUW_LOG_ARCH_METH2 = 3;

	EClass getLUWConfigureLoggingCommand();

	EAttribute getLUWConfigureLoggingCommand_LogArchMeth1();

	EAttribute getLUWConfigureLoggingCommand_LogArchMeth2();

	EAttribute getLUWConfigureLoggingCommand_LogPrimary();

	EAttribute getLUWConfigureLoggingCommand_LogSecondary();

	EAttribute getLUWConfigureLoggingCommand_LogFileSize();

	EAttribute getLUWConfigureLoggingCommand_PrimaryArchiveLogPath();

	EAttribute getLUWConfigureLoggingCommand_FailureArchiveLogPath();

	EAttribute getLUWConfigureLoggingCommand_NewLogPath();

	EAttribute getLUWConfigureLoggingCommand_MirrorLogPath();

	EAttribute getLUWConfigureLoggingCommand_InfiniteLogging();

	EAttribute getLUWConfigureLoggingCommand_LogIndexBuild();

	EAttribute getLUWConfigureLoggingCommand_VendorDLLPath();

	EClass getLUWConfigureLoggingCommandAttributes();

	EAttribute getLUWConfigureLoggingCommandAttributes_CurrentLogArchMeth1();

	EAttribute getLUWConfigureLoggingCommandAttributes_CurrentNewLogPath();

	EAttribute getLUWConfigureLoggingCommandAttributes_HADR();

	EEnum getLUWLogArchMeth1();

	EEnum getLUWLogArchMeth2();

	LUWConfigureLoggingCommandFactory getLUWConfigureLoggingCommandFactory();

	interface Literals {
		EClass LUW_CONFIGURE_LOGGING_COMMAND = eINSTANCE.getLUWConfigureLoggingCommand();

		EAttribute LUW_CONFIGURE_LOGGING_COMMAND__LOG_ARCH_METH1 = eINSTANCE.getLUWConfigureLoggingCommand_LogArchMeth1();

		EAttribute LUW_CONFIGURE_LOGGING_COMMAND__LOG_ARCH_METH2 = eINSTANCE.getLUWConfigureLoggingCommand_LogArchMeth2();

		EAttribute LUW_CONFIGURE_LOGGING_COMMAND__LOG_PRIMARY = eINSTANCE.getLUWConfigureLoggingCommand_LogPrimary();

		EAttribute LUW_CONFIGURE_LOGGING_COMMAND__LOG_SECONDARY = eINSTANCE.getLUWConfigureLoggingCommand_LogSecondary();

		EAttribute LUW_CONFIGURE_LOGGING_COMMAND__LOG_FILE_SIZE = eINSTANCE.getLUWConfigureLoggingCommand_LogFileSize();

		EAttribute LUW_CONFIGURE_LOGGING_COMMAND__PRIMARY_ARCHIVE_LOG_PATH = eINSTANCE.getLUWConfigureLoggingCommand_PrimaryArchiveLogPath();

		EAttribute LUW_CONFIGURE_LOGGING_COMMAND__FAILURE_ARCHIVE_LOG_PATH = eINSTANCE.getLUWConfigureLoggingCommand_FailureArchiveLogPath();

		EAttribute LUW_CONFIGURE_LOGGING_COMMAND__NEW_LOG_PATH = eINSTANCE.getLUWConfigureLoggingCommand_NewLogPath();

		EAttribute LUW_CONFIGURE_LOGGING_COMMAND__MIRROR_LOG_PATH = eINSTANCE.getLUWConfigureLoggingCommand_MirrorLogPath();

		EAttribute LUW_CONFIGURE_LOGGING_COMMAND__INFINITE_LOGGING = eINSTANCE.getLUWConfigureLoggingCommand_InfiniteLogging();

		EAttribute LUW_CONFIGURE_LOGGING_COMMAND__LOG_INDEX_BUILD = eINSTANCE.getLUWConfigureLoggingCommand_LogIndexBuild();

		EAttribute LUW_CONFIGURE_LOGGING_COMMAND__VENDOR_DLL_PATH = eINSTANCE.getLUWConfigureLoggingCommand_VendorDLLPath();

		EClass LUW_CONFIGURE_LOGGING_COMMAND_ATTRIBUTES = eINSTANCE.getLUWConfigureLoggingCommandAttributes();

		EAttribute LUW_CONFIGURE_LOGGING_COMMAND_ATTRIBUTES__CURRENT_LOG_ARCH_METH1 = eINSTANCE.getLUWConfigureLoggingCommandAttributes_CurrentLogArchMeth1();

		EAttribute LUW_CONFIGURE_LOGGING_COMMAND_ATTRIBUTES__CURRENT_NEW_LOG_PATH = eINSTANCE.getLUWConfigureLoggingCommandAttributes_CurrentNewLogPath();

		EAttribute LUW_CONFIGURE_LOGGING_COMMAND_ATTRIBUTES__HADR = eINSTANCE.getLUWConfigureLoggingCommandAttributes_HADR();

		EEnum LUW_LOG_ARCH_METH1 = eINSTANCE.getLUWLogArchMeth1();

		EEnum LUW_LOG_ARCH_METH2 = eINSTANCE.getLUWLogArchMeth2();
	}

} //LUWConfigureLoggingCommandPackage
