package com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.impl.LUWRunstatsCommandPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;

/**
 * EMF package metadata for the runstats model. The int constants are classifier and feature IDs
 * used by the generated reflective code. They must match the order the package implementation
 * builds, so renumbering one here alone breaks feature lookup.
 */
public interface LUWRunstatsCommandPackage extends EPackage {

	String eNAME = "runstats";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/runstats";

	String eNS_PREFIX = "LUWRunstats";

	LUWRunstatsCommandPackage eINSTANCE = LUWRunstatsCommandPackageImpl.init();

	int LUW_RUNSTATS_COMMAND = 0;

	int LUW_RUNSTATS_COMMAND_ATTRIBUTES = 1;

	/**
	 * Enum classifier IDs run opposite to the order they are listed: column statistics is 6, down
	 * to the new profile type at 2. Keep them in step with the package implementation, not with
	 * this listing.
	 */
	int LUW_COLUMN_STATISTICS_TYPE = 6;

	int LUW_INDEX_STATISTICS_TYPE = 5;

	int LUW_RUNSTATS_PROFILE_OPTIONS_TYPE = 4;

	int LUW_RUNSTATS_ACTIONS_TYPE = 3;

	int LUW_NEW_RUNSTATS_PROFILE_TYPE = 2;

	/**
	 * IDs 0 to 3 are the features inherited from LUWGenericCommand. The command's own attributes
	 * start at 4.
	 */
	int LUW_RUNSTATS_COMMAND__ANNOTATIONS = 0;

	int LUW_RUNSTATS_COMMAND__COMMAND_OBJECTS = 1;

	int LUW_RUNSTATS_COMMAND__EXECUTION_RUNNER = 2;

	int LUW_RUNSTATS_COMMAND__PARTITIONS = 3;

	int LUW_RUNSTATS_COMMAND__COLUMN_STATISTICS_TYPE = 4;

	int LUW_RUNSTATS_COMMAND__INDEX_STATISTICS_TYPE = 5;

	int LUW_RUNSTATS_COMMAND__SAMPLE_ROWS = 6;

	int LUW_RUNSTATS_COMMAND__PERCENT_OF_ROWS_TO_SAMPLE = 7;

	int LUW_RUNSTATS_COMMAND__RUNSTATS_PROFILE_OPTIONS_TYPE = 8;

	int LUW_RUNSTATS_COMMAND__NEW_RUNSTATS_PROFILE_TYPE = 9;

	int LUW_RUNSTATS_COMMAND__RUNSTATS_ACTIONS_TYPE = 10;

	/**
	 * Counts inherited features too: 4 inherited plus 7 own gives 11.
	 */
	int LUW_RUNSTATS_COMMAND_FEATURE_COUNT = 11;

	/**
	 * IDs 0 to 3 come from AdminCommandAttributes and the four own features follow, so the count
	 * below is 8.
	 */
	int LUW_RUNSTATS_COMMAND_ATTRIBUTES__NAME = 0;

	int LUW_RUNSTATS_COMMAND_ATTRIBUTES__TITLE = 1;

	int LUW_RUNSTATS_COMMAND_ATTRIBUTES__DESCRIPTION = 2;

	int LUW_RUNSTATS_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = 3;

	int LUW_RUNSTATS_COMMAND_ATTRIBUTES__LAST_STATISTICS_COLLECTION_TIME = 4;

	int LUW_RUNSTATS_COMMAND_ATTRIBUTES__AUTOMATIC_RUNSTATS_CONFIG = 5;

	int LUW_RUNSTATS_COMMAND_ATTRIBUTES__PROFILE_EXISTS_STRING = 6;

	int LUW_RUNSTATS_COMMAND_ATTRIBUTES__OLD_PROFILE_COMMAND = 7;

	int LUW_RUNSTATS_COMMAND_ATTRIBUTES_FEATURE_COUNT = 8;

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

	EEnum getLUWColumnStatisticsType();

	EEnum getLUWIndexStatisticsType();

	EEnum getLUWRunstatsProfileOptionsType();

	EEnum getLUWRunstatsActionsType();

	EEnum getLUWNewRunstatsProfileType();

	LUWRunstatsCommandFactory getLUWRunstatsCommandFactory();

	/**
	 * Each literal is resolved through eINSTANCE, so first use of this interface initialises the
	 * whole package.
	 */
	public interface Literals {

		EClass LUW_RUNSTATS_COMMAND = LUWRunstatsCommandPackage.eINSTANCE.getLUWRunstatsCommand();

		EAttribute LUW_RUNSTATS_COMMAND__COLUMN_STATISTICS_TYPE = LUWRunstatsCommandPackage.eINSTANCE.getLUWRunstatsCommand_ColumnStatisticsType();

		EAttribute LUW_RUNSTATS_COMMAND__INDEX_STATISTICS_TYPE = LUWRunstatsCommandPackage.eINSTANCE.getLUWRunstatsCommand_IndexStatisticsType();

		EAttribute LUW_RUNSTATS_COMMAND__SAMPLE_ROWS = LUWRunstatsCommandPackage.eINSTANCE.getLUWRunstatsCommand_SampleRows();

		EAttribute LUW_RUNSTATS_COMMAND__PERCENT_OF_ROWS_TO_SAMPLE = LUWRunstatsCommandPackage.eINSTANCE.getLUWRunstatsCommand_PercentOfRowsToSample();

		EAttribute LUW_RUNSTATS_COMMAND__RUNSTATS_PROFILE_OPTIONS_TYPE = LUWRunstatsCommandPackage.eINSTANCE.getLUWRunstatsCommand_RunstatsProfileOptionsType();

		EAttribute LUW_RUNSTATS_COMMAND__NEW_RUNSTATS_PROFILE_TYPE = LUWRunstatsCommandPackage.eINSTANCE.getLUWRunstatsCommand_NewRunstatsProfileType();

		EAttribute LUW_RUNSTATS_COMMAND__RUNSTATS_ACTIONS_TYPE = LUWRunstatsCommandPackage.eINSTANCE.getLUWRunstatsCommand_RunstatsActionsType();

		EClass LUW_RUNSTATS_COMMAND_ATTRIBUTES = LUWRunstatsCommandPackage.eINSTANCE.getLUWRunstatsCommandAttributes();

		EAttribute LUW_RUNSTATS_COMMAND_ATTRIBUTES__LAST_STATISTICS_COLLECTION_TIME = LUWRunstatsCommandPackage.eINSTANCE.getLUWRunstatsCommandAttributes_LastStatisticsCollectionTime();

		EAttribute LUW_RUNSTATS_COMMAND_ATTRIBUTES__AUTOMATIC_RUNSTATS_CONFIG = LUWRunstatsCommandPackage.eINSTANCE.getLUWRunstatsCommandAttributes_AutomaticRunstatsConfig();

		EAttribute LUW_RUNSTATS_COMMAND_ATTRIBUTES__PROFILE_EXISTS_STRING = LUWRunstatsCommandPackage.eINSTANCE.getLUWRunstatsCommandAttributes_ProfileExistsString();

		EAttribute LUW_RUNSTATS_COMMAND_ATTRIBUTES__OLD_PROFILE_COMMAND = LUWRunstatsCommandPackage.eINSTANCE.getLUWRunstatsCommandAttributes_OldProfileCommand();

		EEnum LUW_COLUMN_STATISTICS_TYPE = LUWRunstatsCommandPackage.eINSTANCE.getLUWColumnStatisticsType();

		EEnum LUW_INDEX_STATISTICS_TYPE = LUWRunstatsCommandPackage.eINSTANCE.getLUWIndexStatisticsType();

		EEnum LUW_RUNSTATS_PROFILE_OPTIONS_TYPE = LUWRunstatsCommandPackage.eINSTANCE.getLUWRunstatsProfileOptionsType();

		EEnum LUW_RUNSTATS_ACTIONS_TYPE = LUWRunstatsCommandPackage.eINSTANCE.getLUWRunstatsActionsType();

		EEnum LUW_NEW_RUNSTATS_PROFILE_TYPE = LUWRunstatsCommandPackage.eINSTANCE.getLUWNewRunstatsProfileType();
	}
}
