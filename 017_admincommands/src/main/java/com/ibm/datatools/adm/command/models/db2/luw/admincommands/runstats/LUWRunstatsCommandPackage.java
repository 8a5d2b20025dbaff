package com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUWRunstatsCommandPackage extends EPackage {
	String eNAME = "runstats";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/runstats";

	String eNS_PREFIX = "LUWRunstats";

	LUWRunstatsCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.impl.LUWRunstatsCommandPackageImpl.init();

	int LUW_RUNSTATS_COMMAND = 0;

	int LUW_RUNSTATS_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW_RUNSTATS_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW_RUNSTATS_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW_RUNSTATS_COMMAND__PARTITIONS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND__PARTITIONS;

	int LUW_RUNSTATS_COMMAND__COLUMN_STATISTICS_TYPE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 0;

	int LUW_RUNSTATS_COMMAND__INDEX_STATISTICS_TYPE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 1;

	int LUW_RUNSTATS_COMMAND__SAMPLE_ROWS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 2;

	int LUW_RUNSTATS_COMMAND__PERCENT_OF_ROWS_TO_SAMPLE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 3;

	int LUW_RUNSTATS_COMMAND__RUNSTATS_PROFILE_OPTIONS_TYPE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 4;

	int LUW_RUNSTATS_COMMAND__NEW_RUNSTATS_PROFILE_TYPE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 5;

	int LUW_RUNSTATS_COMMAND__RUNSTATS_ACTIONS_TYPE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 6;

	int LUW_RUNSTATS_COMMAND_FEATURE_COUNT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 7;

	int LUW_RUNSTATS_COMMAND_ATTRIBUTES = 1;

	int LUW_RUNSTATS_COMMAND_ATTRIBUTES__NAME = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__NAME;

	int LUW_RUNSTATS_COMMAND_ATTRIBUTES__TITLE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__TITLE;

	int LUW_RUNSTATS_COMMAND_ATTRIBUTES__DESCRIPTION = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DESCRIPTION;

	int LUW_RUNSTATS_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__REFERENCED_OBJECT;

	int LUW_RUNSTATS_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY;

	int LUW_RUNSTATS_COMMAND_ATTRIBUTES__LAST_STATISTICS_COLLECTION_TIME = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 0;

	int LUW_RUNSTATS_COMMAND_ATTRIBUTES__AUTOMATIC_RUNSTATS_CONFIG = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 1;

	int LUW_RUNSTATS_COMMAND_ATTRIBUTES__PROFILE_EXISTS_STRING = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 2;

	int LUW_RUNSTATS_COMMAND_ATTRIBUTES__OLD_PROFILE_COMMAND = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 3;

	int LUW_RUNSTATS_COMMAND_ATTRIBUTES_FEATURE_COUNT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 4;

	int LUW_NEW_RUNSTATS_PROFILE_TYPE = 2;

	int LUW_RUNSTATS_ACTIONS_TYPE = 3;

	int LUW_RUNSTATS_PROFILE_OPTIONS_TYPE = 4;

	int LUW_INDEX_STATISTICS_TYPE = 5;

	int LUW_COLUMN_STATISTICS_TYPE = 6;

	EClass getLUWRunstatsCommand();

	EAttribute getLUWRunstatsCommand_ColumnStatisticsType();

	EAttribute getLUWRunstatsCommand_IndexStatisticsType();

	EAttribute getLUWRunstatsCommand_SampleRows();

	EAttribute getLUWRunstatsCommand_PercentOfRowsToSample();

	EAttribute getLUWRunstatsCommand_RunstatsProfileOptionsType();

	EAttribute getLUWRunstatsCommand_NewRunstatsProfileType();

	EAttribute getLUWRunstatsCommand_RunstatsActionsType();

	EClass getLUWRunstatsCommandAttributes();

	EAttribute getLUWRunstatsCommandAttributes_LastStatisticsCollectionTime();

	EAttribute getLUWRunstatsCommandAttributes_AutomaticRunstatsConfig();

	EAttribute getLUWRunstatsCommandAttributes_ProfileExistsString();

	EAttribute getLUWRunstatsCommandAttributes_OldProfileCommand();

	EEnum getLUWNewRunstatsProfileType();

	EEnum getLUWRunstatsActionsType();

	EEnum getLUWRunstatsProfileOptionsType();

	EEnum getLUWIndexStatisticsType();

	EEnum getLUWColumnStatisticsType();

	LUWRunstatsCommandFactory getLUWRunstatsCommandFactory();

	interface Literals {
		EClass LUW_RUNSTATS_COMMAND = eINSTANCE.getLUWRunstatsCommand();

		EAttribute LUW_RUNSTATS_COMMAND__COLUMN_STATISTICS_TYPE = eINSTANCE.getLUWRunstatsCommand_ColumnStatisticsType();

		EAttribute LUW_RUNSTATS_COMMAND__INDEX_STATISTICS_TYPE = eINSTANCE.getLUWRunstatsCommand_IndexStatisticsType();

		EAttribute LUW_RUNSTATS_COMMAND__SAMPLE_ROWS = eINSTANCE.getLUWRunstatsCommand_SampleRows();

		EAttribute LUW_RUNSTATS_COMMAND__PERCENT_OF_ROWS_TO_SAMPLE = eINSTANCE.getLUWRunstatsCommand_PercentOfRowsToSample();

		EAttribute LUW_RUNSTATS_COMMAND__RUNSTATS_PROFILE_OPTIONS_TYPE = eINSTANCE.getLUWRunstatsCommand_RunstatsProfileOptionsType();

		EAttribute LUW_RUNSTATS_COMMAND__NEW_RUNSTATS_PROFILE_TYPE = eINSTANCE.getLUWRunstatsCommand_NewRunstatsProfileType();

		EAttribute LUW_RUNSTATS_COMMAND__RUNSTATS_ACTIONS_TYPE = eINSTANCE.getLUWRunstatsCommand_RunstatsActionsType();

		EClass LUW_RUNSTATS_COMMAND_ATTRIBUTES = eINSTANCE.getLUWRunstatsCommandAttributes();

		EAttribute LUW_RUNSTATS_COMMAND_ATTRIBUTES__LAST_STATISTICS_COLLECTION_TIME = eINSTANCE.getLUWRunstatsCommandAttributes_LastStatisticsCollectionTime();

		EAttribute LUW_RUNSTATS_COMMAND_ATTRIBUTES__AUTOMATIC_RUNSTATS_CONFIG = eINSTANCE.getLUWRunstatsCommandAttributes_AutomaticRunstatsConfig();

		EAttribute LUW_RUNSTATS_COMMAND_ATTRIBUTES__PROFILE_EXISTS_STRING = eINSTANCE.getLUWRunstatsCommandAttributes_ProfileExistsString();

		EAttribute LUW_RUNSTATS_COMMAND_ATTRIBUTES__OLD_PROFILE_COMMAND = eINSTANCE.getLUWRunstatsCommandAttributes_OldProfileCommand();

		EEnum LUW_NEW_RUNSTATS_PROFILE_TYPE = eINSTANCE.getLUWNewRunstatsProfileType();

		EEnum LUW_RUNSTATS_ACTIONS_TYPE = eINSTANCE.getLUWRunstatsActionsType();

		EEnum LUW_RUNSTATS_PROFILE_OPTIONS_TYPE = eINSTANCE.getLUWRunstatsProfileOptionsType();

		EEnum LUW_INDEX_STATISTICS_TYPE = eINSTANCE.getLUWIndexStatisticsType();

		EEnum LUW_COLUMN_STATISTICS_TYPE = eINSTANCE.getLUWColumnStatisticsType();
	}

} //LUWRunstatsCommandPackage
