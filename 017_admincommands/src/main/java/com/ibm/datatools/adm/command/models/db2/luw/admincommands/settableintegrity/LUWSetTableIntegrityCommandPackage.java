package com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUWSetTableIntegrityCommandPackage extends EPackage {
	String eNAME = "settableintegrity";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity";

	String eNS_PREFIX = "LUWSetTableIntegrity";

	LUWSetTableIntegrityCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.impl.LUWSetTableIntegrityCommandPackageImpl.init();

	int LUW_SET_TABLE_INTEGRITY_COMMAND = 0;

	int LUW_SET_TABLE_INTEGRITY_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW_SET_TABLE_INTEGRITY_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW_SET_TABLE_INTEGRITY_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW_SET_TABLE_INTEGRITY_COMMAND__PARTITIONS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND__PARTITIONS;

	int LUW_SET_TABLE_INTEGRITY_COMMAND__INTEGRITY_STATE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 0;

	int LUW_SET_TABLE_INTEGRITY_COMMAND__ACCESS_MODE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 1;

	int LUW_SET_TABLE_INTEGRITY_COMMAND__CASCADE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 2;

	int LUW_SET_TABLE_INTEGRITY_COMMAND__CASCADE_MQT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 3;

	int LUW_SET_TABLE_INTEGRITY_COMMAND__CASCADE_FOREIGN_KEY = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 4;

	int LUW_SET_TABLE_INTEGRITY_COMMAND__CASCADE_STAGING = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 5;

	int LUW_SET_TABLE_INTEGRITY_COMMAND__FULL_ACCESS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 6;

	int LUW_SET_TABLE_INTEGRITY_COMMAND__REFERENTIAL_CONSTRAINTS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 7;

	int LUW_SET_TABLE_INTEGRITY_COMMAND__CHECK_CONSTRAINTS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 8;

	int LUW_SET_TABLE_INTEGRITY_COMMAND__MATERIALIZED_QUERY_TABLE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 9;

	int LUW_SET_TABLE_INTEGRITY_COMMAND__GENERATED_COLUMN = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 10;

	int LUW_SET_TABLE_INTEGRITY_COMMAND__STAGING = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 11;

	int LUW_SET_TABLE_INTEGRITY_COMMAND__EXCEPTION_TABLE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 12;

	int LUW_SET_TABLE_INTEGRITY_COMMAND__ONLINE_OPTIONS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 13;

	int LUW_SET_TABLE_INTEGRITY_COMMAND__INCREMENTAL = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 14;

	int LUW_SET_TABLE_INTEGRITY_COMMAND__FORCE_GENERATED = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 15;

	int LUW_SET_TABLE_INTEGRITY_COMMAND__GENERATE_IDENTITY = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 16;

	int LUW_SET_TABLE_INTEGRITY_COMMAND__REFRESH_DEFERRED = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 17;

	int LUW_SET_TABLE_INTEGRITY_COMMAND__PRUNE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 18;

	int LUW_SET_TABLE_INTEGRITY_COMMAND__REFRESH_ANY = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 19;

	int LUW_SET_TABLE_INTEGRITY_COMMAND__ALLOW_QUERY_OPTIMIZATION = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 20;

	int LUW_SET_TABLE_INTEGRITY_COMMAND_FEATURE_COUNT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 21;

	int LUW_SET_TABLE_INTEGRITY_COMMAND_ATTRIBUTES = 1;

	int LUW_SET_TABLE_INTEGRITY_COMMAND_ATTRIBUTES__NAME = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__NAME;

	int LUW_SET_TABLE_INTEGRITY_COMMAND_ATTRIBUTES__TITLE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__TITLE;

	int LUW_SET_TABLE_INTEGRITY_COMMAND_ATTRIBUTES__DESCRIPTION = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DESCRIPTION;

	int LUW_SET_TABLE_INTEGRITY_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__REFERENCED_OBJECT;

	int LUW_SET_TABLE_INTEGRITY_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY;

	int LUW_SET_TABLE_INTEGRITY_COMMAND_ATTRIBUTES__STATUS = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 0;

	int LUW_SET_TABLE_INTEGRITY_COMMAND_ATTRIBUTES__ACCESS_MODE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 1;

	int LUW_SET_TABLE_INTEGRITY_COMMAND_ATTRIBUTES__REFERENTIAL_INTEGRITY = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 2;

	int LUW_SET_TABLE_INTEGRITY_COMMAND_ATTRIBUTES__CHECK = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 3;

	int LUW_SET_TABLE_INTEGRITY_COMMAND_ATTRIBUTES__MATERIALIZED_QUERY_TABLE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 4;

	int LUW_SET_TABLE_INTEGRITY_COMMAND_ATTRIBUTES__GENERATED_COLUMN = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 5;

	int LUW_SET_TABLE_INTEGRITY_COMMAND_ATTRIBUTES__STAGING_TABLE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 6;

	int LUW_SET_TABLE_INTEGRITY_COMMAND_ATTRIBUTES_FEATURE_COUNT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 7;

	int LUW_SET_TABLE_INTEGRITY_STATE_ENUM = 2;

	int LUW_SET_TABLE_INTEGRITY_ACCESS_MODE_ENUM = 3;

	int LUW_SET_TABLE_INTEGRITY_CASCADE_ENUM = 4;

	int LUW_SET_TABLE_INTEGRITY_ONLINE_OPTIONS_ENUM = 5;

	int LUW_SET_TABLE_INTEGRITY_INCREMENTAL_ENUM = 6;

	EClass getLUWSetTableIntegrityCommand();

	EAttribute getLUWSetTableIntegrityCommand_IntegrityState();

	EAttribute getLUWSetTableIntegrityCommand_AccessMode();

	EAttribute getLUWSetTableIntegrityCommand_Cascade();

	EAttribute getLUWSetTableIntegrityCommand_CascadeMQT();

	EAttribute getLUWSetTableIntegrityCommand_CascadeForeignKey();

	EAttribute getLUWSetTableIntegrityCommand_CascadeStaging();

	EAttribute getLUWSetTableIntegrityCommand_FullAccess();

	EAttribute getLUWSetTableIntegrityCommand_ReferentialConstraints();

	EAttribute getLUWSetTableIntegrityCommand_CheckConstraints();

	EAttribute getLUWSetTableIntegrityCommand_MaterializedQueryTable();

	EAttribute getLUWSetTableIntegrityCommand_GeneratedColumn();

	EAttribute getLUWSetTableIntegrityCommand_Staging();

	EReference getLUWSetTableIntegrityCommand_ExceptionTable();

	EAttribute getLUWSetTableIntegrityCommand_OnlineOptions();

	EAttribute getLUWSetTableIntegrityCommand_Incremental();

	EAttribute getLUWSetTableIntegrityCommand_ForceGenerated();

	EAttribute getLUWSetTableIntegrityCommand_GenerateIdentity();

	EAttribute getLUWSetTableIntegrityCommand_RefreshDeferred();

	EAttribute getLUWSetTableIntegrityCommand_Prune();

	EAttribute getLUWSetTableIntegrityCommand_RefreshAny();

	EAttribute getLUWSetTableIntegrityCommand_AllowQueryOptimization();

	EClass getLUWSetTableIntegrityCommandAttributes();

	EAttribute getLUWSetTableIntegrityCommandAttributes_Status();

	EAttribute getLUWSetTableIntegrityCommandAttributes_AccessMode();

	EAttribute getLUWSetTableIntegrityCommandAttributes_ReferentialIntegrity();

	EAttribute getLUWSetTableIntegrityCommandAttributes_Check();

	EAttribute getLUWSetTableIntegrityCommandAttributes_MaterializedQueryTable();

	EAttribute getLUWSetTableIntegrityCommandAttributes_GeneratedColumn();

	EAttribute getLUWSetTableIntegrityCommandAttributes_StagingTable();

	EEnum getLUWSetTableIntegrityStateEnum();

	EEnum getLUWSetTableIntegrityAccessModeEnum();

	EEnum getLUWSetTableIntegrityCascadeEnum();

	EEnum getLUWSetTableIntegrityOnlineOptionsEnum();

	EEnum getLUWSetTableIntegrityIncrementalEnum();

	LUWSetTableIntegrityCommandFactory getLUWSetTableIntegrityCommandFactory();

	interface Literals {
		EClass LUW_SET_TABLE_INTEGRITY_COMMAND = eINSTANCE.getLUWSetTableIntegrityCommand();

		EAttribute LUW_SET_TABLE_INTEGRITY_COMMAND__INTEGRITY_STATE = eINSTANCE.getLUWSetTableIntegrityCommand_IntegrityState();

		EAttribute LUW_SET_TABLE_INTEGRITY_COMMAND__ACCESS_MODE = eINSTANCE.getLUWSetTableIntegrityCommand_AccessMode();

		EAttribute LUW_SET_TABLE_INTEGRITY_COMMAND__CASCADE = eINSTANCE.getLUWSetTableIntegrityCommand_Cascade();

		EAttribute LUW_SET_TABLE_INTEGRITY_COMMAND__CASCADE_MQT = eINSTANCE.getLUWSetTableIntegrityCommand_CascadeMQT();

		EAttribute LUW_SET_TABLE_INTEGRITY_COMMAND__CASCADE_FOREIGN_KEY = eINSTANCE.getLUWSetTableIntegrityCommand_CascadeForeignKey();

		EAttribute LUW_SET_TABLE_INTEGRITY_COMMAND__CASCADE_STAGING = eINSTANCE.getLUWSetTableIntegrityCommand_CascadeStaging();

		EAttribute LUW_SET_TABLE_INTEGRITY_COMMAND__FULL_ACCESS = eINSTANCE.getLUWSetTableIntegrityCommand_FullAccess();

		EAttribute LUW_SET_TABLE_INTEGRITY_COMMAND__REFERENTIAL_CONSTRAINTS = eINSTANCE.getLUWSetTableIntegrityCommand_ReferentialConstraints();

		EAttribute LUW_SET_TABLE_INTEGRITY_COMMAND__CHECK_CONSTRAINTS = eINSTANCE.getLUWSetTableIntegrityCommand_CheckConstraints();

		EAttribute LUW_SET_TABLE_INTEGRITY_COMMAND__MATERIALIZED_QUERY_TABLE = eINSTANCE.getLUWSetTableIntegrityCommand_MaterializedQueryTable();

		EAttribute LUW_SET_TABLE_INTEGRITY_COMMAND__GENERATED_COLUMN = eINSTANCE.getLUWSetTableIntegrityCommand_GeneratedColumn();

		EAttribute LUW_SET_TABLE_INTEGRITY_COMMAND__STAGING = eINSTANCE.getLUWSetTableIntegrityCommand_Staging();

		EReference LUW_SET_TABLE_INTEGRITY_COMMAND__EXCEPTION_TABLE = eINSTANCE.getLUWSetTableIntegrityCommand_ExceptionTable();

		EAttribute LUW_SET_TABLE_INTEGRITY_COMMAND__ONLINE_OPTIONS = eINSTANCE.getLUWSetTableIntegrityCommand_OnlineOptions();

		EAttribute LUW_SET_TABLE_INTEGRITY_COMMAND__INCREMENTAL = eINSTANCE.getLUWSetTableIntegrityCommand_Incremental();

		EAttribute LUW_SET_TABLE_INTEGRITY_COMMAND__FORCE_GENERATED = eINSTANCE.getLUWSetTableIntegrityCommand_ForceGenerated();

		EAttribute LUW_SET_TABLE_INTEGRITY_COMMAND__GENERATE_IDENTITY = eINSTANCE.getLUWSetTableIntegrityCommand_GenerateIdentity();

		EAttribute LUW_SET_TABLE_INTEGRITY_COMMAND__REFRESH_DEFERRED = eINSTANCE.getLUWSetTableIntegrityCommand_RefreshDeferred();

		EAttribute LUW_SET_TABLE_INTEGRITY_COMMAND__PRUNE = eINSTANCE.getLUWSetTableIntegrityCommand_Prune();

		EAttribute LUW_SET_TABLE_INTEGRITY_COMMAND__REFRESH_ANY = eINSTANCE.getLUWSetTableIntegrityCommand_RefreshAny();

		EAttribute LUW_SET_TABLE_INTEGRITY_COMMAND__ALLOW_QUERY_OPTIMIZATION = eINSTANCE.getLUWSetTableIntegrityCommand_AllowQueryOptimization();

		EClass LUW_SET_TABLE_INTEGRITY_COMMAND_ATTRIBUTES = eINSTANCE.getLUWSetTableIntegrityCommandAttributes();

		EAttribute LUW_SET_TABLE_INTEGRITY_COMMAND_ATTRIBUTES__STATUS = eINSTANCE.getLUWSetTableIntegrityCommandAttributes_Status();

		EAttribute LUW_SET_TABLE_INTEGRITY_COMMAND_ATTRIBUTES__ACCESS_MODE = eINSTANCE.getLUWSetTableIntegrityCommandAttributes_AccessMode();

		EAttribute LUW_SET_TABLE_INTEGRITY_COMMAND_ATTRIBUTES__REFERENTIAL_INTEGRITY = eINSTANCE.getLUWSetTableIntegrityCommandAttributes_ReferentialIntegrity();

		EAttribute LUW_SET_TABLE_INTEGRITY_COMMAND_ATTRIBUTES__CHECK = eINSTANCE.getLUWSetTableIntegrityCommandAttributes_Check();

		EAttribute LUW_SET_TABLE_INTEGRITY_COMMAND_ATTRIBUTES__MATERIALIZED_QUERY_TABLE = eINSTANCE.getLUWSetTableIntegrityCommandAttributes_MaterializedQueryTable();

		EAttribute LUW_SET_TABLE_INTEGRITY_COMMAND_ATTRIBUTES__GENERATED_COLUMN = eINSTANCE.getLUWSetTableIntegrityCommandAttributes_GeneratedColumn();

		EAttribute LUW_SET_TABLE_INTEGRITY_COMMAND_ATTRIBUTES__STAGING_TABLE = eINSTANCE.getLUWSetTableIntegrityCommandAttributes_StagingTable();

		EEnum LUW_SET_TABLE_INTEGRITY_STATE_ENUM = eINSTANCE.getLUWSetTableIntegrityStateEnum();

		EEnum LUW_SET_TABLE_INTEGRITY_ACCESS_MODE_ENUM = eINSTANCE.getLUWSetTableIntegrityAccessModeEnum();

		EEnum LUW_SET_TABLE_INTEGRITY_CASCADE_ENUM = eINSTANCE.getLUWSetTableIntegrityCascadeEnum();

		EEnum LUW_SET_TABLE_INTEGRITY_ONLINE_OPTIONS_ENUM = eINSTANCE.getLUWSetTableIntegrityOnlineOptionsEnum();

		EEnum LUW_SET_TABLE_INTEGRITY_INCREMENTAL_ENUM = eINSTANCE.getLUWSetTableIntegrityIncrementalEnum();
	}

} //LUWSetTableIntegrityCommandPackage
