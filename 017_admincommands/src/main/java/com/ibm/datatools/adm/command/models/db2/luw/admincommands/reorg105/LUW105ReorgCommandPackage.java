package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg105;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97fp1.LUW97FP1ReorgCommandPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg105.LUW105ReorgCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUW105ReorgCommandPackage extends EPackage {
	String eNAME = "reorg105";

	String eNS_URI = "null";

	String eNS_PREFIX = "null";

	LUW105ReorgCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg105.impl.LUW105ReorgCommandPackageImpl.init();

	int LUW105_REORG_TABLE_COMMAND = 0;

	int LUW105_REORG_TABLE_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW105_REORG_TABLE_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW105_REORG_TABLE_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW105_REORG_TABLE_COMMAND__PARTITIONS = LUW97FP1ReorgCommandPackage.LUW97_FP1_REORG_TABLE_COMMAND__PARTITIONS;

	int LUW105_REORG_TABLE_COMMAND__INDEX = LUW97FP1ReorgCommandPackage.LUW97_FP1_REORG_TABLE_COMMAND__INDEX;

	int LUW105_REORG_TABLE_COMMAND__METHOD_TYPE = LUW97FP1ReorgCommandPackage.LUW97_FP1_REORG_TABLE_COMMAND__METHOD_TYPE;

	int LUW105_REORG_TABLE_COMMAND__ACCESS_TYPE = LUW97FP1ReorgCommandPackage.LUW97_FP1_REORG_TABLE_COMMAND__ACCESS_TYPE;

	int LUW105_REORG_TABLE_COMMAND__ACTION_TYPE = LUW97FP1ReorgCommandPackage.LUW97_FP1_REORG_TABLE_COMMAND__ACTION_TYPE;

	int LUW105_REORG_TABLE_COMMAND__USE_TABLE_SPACE = LUW97FP1ReorgCommandPackage.LUW97_FP1_REORG_TABLE_COMMAND__USE_TABLE_SPACE;

	int LUW105_REORG_TABLE_COMMAND__INDEX_SCAN = LUW97FP1ReorgCommandPackage.LUW97_FP1_REORG_TABLE_COMMAND__INDEX_SCAN;

	int LUW105_REORG_TABLE_COMMAND__LONG_LOB_DATA = LUW97FP1ReorgCommandPackage.LUW97_FP1_REORG_TABLE_COMMAND__LONG_LOB_DATA;

	int LUW105_REORG_TABLE_COMMAND__USE_LONG_TABLE_SPACE = LUW97FP1ReorgCommandPackage.LUW97_FP1_REORG_TABLE_COMMAND__USE_LONG_TABLE_SPACE;

	int LUW105_REORG_TABLE_COMMAND__DICTIONARY_ACTION_TYPE = LUW97FP1ReorgCommandPackage.LUW97_FP1_REORG_TABLE_COMMAND__DICTIONARY_ACTION_TYPE;

	int LUW105_REORG_TABLE_COMMAND__TRUNCATE = LUW97FP1ReorgCommandPackage.LUW97_FP1_REORG_TABLE_COMMAND__TRUNCATE;

	int LUW105_REORG_TABLE_COMMAND__RECLAIM_EXTENTS_ONLY = LUW97FP1ReorgCommandPackage.LUW97_FP1_REORG_TABLE_COMMAND__RECLAIM_EXTENTS_ONLY;

	int LUW105_REORG_TABLE_COMMAND__ON_DATA_PARTITION = LUW97FP1ReorgCommandPackage.LUW97_FP1_REORG_TABLE_COMMAND__ON_DATA_PARTITION;

	int LUW105_REORG_TABLE_COMMAND__CLEANUP_OVERFLOWS = LUW97FP1ReorgCommandPackage.LUW97_FP1_REORG_TABLE_COMMAND_FEATURE_COUNT + 0;

	int LUW105_REORG_TABLE_COMMAND_FEATURE_COUNT = LUW97FP1ReorgCommandPackage.LUW97_FP1_REORG_TABLE_COMMAND_FEATURE_COUNT + 1;

	EClass getLUW105ReorgTableCommand();

	EAttribute getLUW105ReorgTableCommand_CleanupOverflows();

	LUW105ReorgCommandFactory getLUW105ReorgCommandFactory();

	interface Literals {
		EClass LUW105_REORG_TABLE_COMMAND = eINSTANCE.getLUW105ReorgTableCommand();

		EAttribute LUW105_REORG_TABLE_COMMAND__CLEANUP_OVERFLOWS = eINSTANCE.getLUW105ReorgTableCommand_CleanupOverflows();
	}

} //LUW105ReorgCommandPackage
