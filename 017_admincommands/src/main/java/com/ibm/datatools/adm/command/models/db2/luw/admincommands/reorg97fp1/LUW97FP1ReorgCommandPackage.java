package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97fp1;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgCommandPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97fp1.LUW97FP1ReorgCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUW97FP1ReorgCommandPackage extends EPackage {
	String eNAME = "reorg97fp1";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1";

	String eNS_PREFIX = "LUW97FP1Reorg";

	LUW97FP1ReorgCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97fp1.impl.LUW97FP1ReorgCommandPackageImpl.init();

	int LUW97_FP1_REORG_TABLE_COMMAND = 0;

	int LUW97_FP1_REORG_TABLE_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW97_FP1_REORG_TABLE_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW97_FP1_REORG_TABLE_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW97_FP1_REORG_TABLE_COMMAND__PARTITIONS = LUW97ReorgCommandPackage.LUW97_REORG_TABLE_COMMAND__PARTITIONS;

	int LUW97_FP1_REORG_TABLE_COMMAND__INDEX = LUW97ReorgCommandPackage.LUW97_REORG_TABLE_COMMAND__INDEX;

	int LUW97_FP1_REORG_TABLE_COMMAND__METHOD_TYPE = LUW97ReorgCommandPackage.LUW97_REORG_TABLE_COMMAND__METHOD_TYPE;

	int LUW97_FP1_REORG_TABLE_COMMAND__ACCESS_TYPE = LUW97ReorgCommandPackage.LUW97_REORG_TABLE_COMMAND__ACCESS_TYPE;

	int LUW97_FP1_REORG_TABLE_COMMAND__ACTION_TYPE = LUW97ReorgCommandPackage.LUW97_REORG_TABLE_COMMAND__ACTION_TYPE;

	int LUW97_FP1_REORG_TABLE_COMMAND__USE_TABLE_SPACE = LUW97ReorgCommandPackage.LUW97_REORG_TABLE_COMMAND__USE_TABLE_SPACE;

	int LUW97_FP1_REORG_TABLE_COMMAND__INDEX_SCAN = LUW97ReorgCommandPackage.LUW97_REORG_TABLE_COMMAND__INDEX_SCAN;

	int LUW97_FP1_REORG_TABLE_COMMAND__LONG_LOB_DATA = LUW97ReorgCommandPackage.LUW97_REORG_TABLE_COMMAND__LONG_LOB_DATA;

	int LUW97_FP1_REORG_TABLE_COMMAND__USE_LONG_TABLE_SPACE = LUW97ReorgCommandPackage.LUW97_REORG_TABLE_COMMAND__USE_LONG_TABLE_SPACE;

	int LUW97_FP1_REORG_TABLE_COMMAND__DICTIONARY_ACTION_TYPE = LUW97ReorgCommandPackage.LUW97_REORG_TABLE_COMMAND__DICTIONARY_ACTION_TYPE;

	int LUW97_FP1_REORG_TABLE_COMMAND__TRUNCATE = LUW97ReorgCommandPackage.LUW97_REORG_TABLE_COMMAND__TRUNCATE;

	int LUW97_FP1_REORG_TABLE_COMMAND__RECLAIM_EXTENTS_ONLY = LUW97ReorgCommandPackage.LUW97_REORG_TABLE_COMMAND__RECLAIM_EXTENTS_ONLY;

	int LUW97_FP1_REORG_TABLE_COMMAND__ON_DATA_PARTITION = LUW97ReorgCommandPackage.LUW97_REORG_TABLE_COMMAND_FEATURE_COUNT + 0;

	int LUW97_FP1_REORG_TABLE_COMMAND_FEATURE_COUNT = LUW97ReorgCommandPackage.LUW97_REORG_TABLE_COMMAND_FEATURE_COUNT + 1;

	EClass getLUW97FP1ReorgTableCommand();

	EAttribute getLUW97FP1ReorgTableCommand_OnDataPartition();

	LUW97FP1ReorgCommandFactory getLUW97FP1ReorgCommandFactory();

	interface Literals {
		EClass LUW97_FP1_REORG_TABLE_COMMAND = eINSTANCE.getLUW97FP1ReorgTableCommand();

		EAttribute LUW97_FP1_REORG_TABLE_COMMAND__ON_DATA_PARTITION = eINSTANCE.getLUW97FP1ReorgTableCommand_OnDataPartition();
	}

} //LUW97FP1ReorgCommandPackage
