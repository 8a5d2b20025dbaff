package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.LUW91ReorgCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUW91ReorgCommandPackage extends EPackage {
	String eNAME = "reorg91";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91";

	String eNS_PREFIX = "LUW91Reorg";

	LUW91ReorgCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.impl.LUW91ReorgCommandPackageImpl.init();

	int LUW91_REORG_INDEX_COMMAND = 0;

	int LUW91_REORG_INDEX_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW91_REORG_INDEX_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW91_REORG_INDEX_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW91_REORG_INDEX_COMMAND__PARTITIONS = LUWReorgCommandPackage.LUW_REORG_INDEX_COMMAND__PARTITIONS;

	int LUW91_REORG_INDEX_COMMAND__ACCESS_TYPE = LUWReorgCommandPackage.LUW_REORG_INDEX_COMMAND__ACCESS_TYPE;

	int LUW91_REORG_INDEX_COMMAND__ACTION_TYPE = LUWReorgCommandPackage.LUW_REORG_INDEX_COMMAND_FEATURE_COUNT + 0;

	int LUW91_REORG_INDEX_COMMAND_FEATURE_COUNT = LUWReorgCommandPackage.LUW_REORG_INDEX_COMMAND_FEATURE_COUNT + 1;

	int LUW91_REORG_INDEX_ACTION_TYPE = 1;

	EClass getLUW91ReorgIndexCommand();

	EAttribute getLUW91ReorgIndexCommand_ActionType();

	EEnum getLUW91ReorgIndexActionType();

	LUW91ReorgCommandFactory getLUW91ReorgCommandFactory();

	interface Literals {
		EClass LUW91_REORG_INDEX_COMMAND = eINSTANCE.getLUW91ReorgIndexCommand();

		EAttribute LUW91_REORG_INDEX_COMMAND__ACTION_TYPE = eINSTANCE.getLUW91ReorgIndexCommand_ActionType();

		EEnum LUW91_REORG_INDEX_ACTION_TYPE = eINSTANCE.getLUW91ReorgIndexActionType();
	}

} //LUW91ReorgCommandPackage
