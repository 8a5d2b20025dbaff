package com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUWQuiesceCommandPackage extends EPackage {
	String eNAME = "quiesce";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce";

	String eNS_PREFIX = "LUWQuiesce";

	LUWQuiesceCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.impl.LUWQuiesceCommandPackageImpl.init();

	int LUW_QUIESCE_COMMAND = 0;

	int LUW_QUIESCE_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW_QUIESCE_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW_QUIESCE_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW_QUIESCE_COMMAND__PARTITIONS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND__PARTITIONS;

	int LUW_QUIESCE_COMMAND__INSTANCE_NAME = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 0;

	int LUW_QUIESCE_COMMAND__ACCESS_TYPE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 1;

	int LUW_QUIESCE_COMMAND__USER_NAME = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 2;

	int LUW_QUIESCE_COMMAND__GROUP_NAME = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 3;

	int LUW_QUIESCE_COMMAND__ACTION_TYPE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 4;

	int LUW_QUIESCE_COMMAND__TIMEOUT_MINUTES = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 5;

	int LUW_QUIESCE_COMMAND__DEFER_WITH_TIMEOUT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 6;

	int LUW_QUIESCE_COMMAND__FORCE_CONNECTIONS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 7;

	int LUW_QUIESCE_COMMAND_FEATURE_COUNT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 8;

	int LUW_QUIESCE_ACTION_TYPE = 1;

	EClass getLUWQuiesceCommand();

	EAttribute getLUWQuiesceCommand_InstanceName();

	EAttribute getLUWQuiesceCommand_AccessType();

	EAttribute getLUWQuiesceCommand_UserName();

	EAttribute getLUWQuiesceCommand_GroupName();

	EAttribute getLUWQuiesceCommand_ActionType();

	EAttribute getLUWQuiesceCommand_TimeoutMinutes();

	EAttribute getLUWQuiesceCommand_DeferWithTimeout();

	EAttribute getLUWQuiesceCommand_ForceConnections();

	EEnum getLUWQuiesceActionType();

	LUWQuiesceCommandFactory getLUWQuiesceCommandFactory();

	interface Literals {
		EClass LUW_QUIESCE_COMMAND = eINSTANCE.getLUWQuiesceCommand();

		EAttribute LUW_QUIESCE_COMMAND__INSTANCE_NAME = eINSTANCE.getLUWQuiesceCommand_InstanceName();

		EAttribute LUW_QUIESCE_COMMAND__ACCESS_TYPE = eINSTANCE.getLUWQuiesceCommand_AccessType();

		EAttribute LUW_QUIESCE_COMMAND__USER_NAME = eINSTANCE.getLUWQuiesceCommand_UserName();

		EAttribute LUW_QUIESCE_COMMAND__GROUP_NAME = eINSTANCE.getLUWQuiesceCommand_GroupName();

		EAttribute LUW_QUIESCE_COMMAND__ACTION_TYPE = eINSTANCE.getLUWQuiesceCommand_ActionType();

		EAttribute LUW_QUIESCE_COMMAND__TIMEOUT_MINUTES = eINSTANCE.getLUWQuiesceCommand_TimeoutMinutes();

		EAttribute LUW_QUIESCE_COMMAND__DEFER_WITH_TIMEOUT = eINSTANCE.getLUWQuiesceCommand_DeferWithTimeout();

		EAttribute LUW_QUIESCE_COMMAND__FORCE_CONNECTIONS = eINSTANCE.getLUWQuiesceCommand_ForceConnections();

		EEnum LUW_QUIESCE_ACTION_TYPE = eINSTANCE.getLUWQuiesceActionType();
	}

} //LUWQuiesceCommandPackage
