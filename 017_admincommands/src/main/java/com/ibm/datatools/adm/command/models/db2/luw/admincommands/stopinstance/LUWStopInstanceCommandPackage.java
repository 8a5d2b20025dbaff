package com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUWStopInstanceCommandPackage extends EPackage {
	String eNAME = "stopinstance";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopinstance";

	String eNS_PREFIX = "LUWStopInstance";

	LUWStopInstanceCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.impl.LUWStopInstanceCommandPackageImpl.init();

	int LUW_STOP_INSTANCE_COMMAND = 0;

	int LUW_STOP_INSTANCE_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW_STOP_INSTANCE_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW_STOP_INSTANCE_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW_STOP_INSTANCE_COMMAND__PARTITIONS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND__PARTITIONS;

	int LUW_STOP_INSTANCE_COMMAND__GENERATE_FORCE_OPTION = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 0;

	int LUW_STOP_INSTANCE_COMMAND_FEATURE_COUNT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 1;

	int LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND = 1;

	int LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND__PARTITIONS = LUWStopInstanceCommandPackage.LUW_STOP_INSTANCE_COMMAND__PARTITIONS;

	int LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND__GENERATE_FORCE_OPTION = LUWStopInstanceCommandPackage.LUW_STOP_INSTANCE_COMMAND__GENERATE_FORCE_OPTION;

	int LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND__PURE_SCALE_NODES = LUWStopInstanceCommandPackage.LUW_STOP_INSTANCE_COMMAND_FEATURE_COUNT + 0;

	int LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND__SCOPE_ON_PURE_SCALE = LUWStopInstanceCommandPackage.LUW_STOP_INSTANCE_COMMAND_FEATURE_COUNT + 1;

	int LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND__QUIESCE_CHOICES = LUWStopInstanceCommandPackage.LUW_STOP_INSTANCE_COMMAND_FEATURE_COUNT + 2;

	int LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND__TIMEOUT_IN_MINUTES = LUWStopInstanceCommandPackage.LUW_STOP_INSTANCE_COMMAND_FEATURE_COUNT + 3;

	int LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND_FEATURE_COUNT = LUWStopInstanceCommandPackage.LUW_STOP_INSTANCE_COMMAND_FEATURE_COUNT + 4;

	int LUW_STOP_INSTANCE_SCOPE_ENUM = 2;

	int LUW_QUIESCE_MEMBER_CHOICES_ENUM = 3;

	EClass getLUWStopInstanceCommand();

	EAttribute getLUWStopInstanceCommand_GenerateForceOption();

	EClass getLUWStopDatabaseManagerPureScaleCommand();

	EAttribute getLUWStopDatabaseManagerPureScaleCommand_ScopeOnPureScale();

	EAttribute getLUWStopDatabaseManagerPureScaleCommand_QuiesceChoices();

	EAttribute getLUWStopDatabaseManagerPureScaleCommand_TimeoutInMinutes();

	EEnum getLUWStopInstanceScopeEnum();

	EEnum getLUWQuiesceMemberChoicesEnum();

	LUWStopInstanceCommandFactory getLUWStopInstanceCommandFactory();

	interface Literals {
		EClass LUW_STOP_INSTANCE_COMMAND = eINSTANCE.getLUWStopInstanceCommand();

		EAttribute LUW_STOP_INSTANCE_COMMAND__GENERATE_FORCE_OPTION = eINSTANCE.getLUWStopInstanceCommand_GenerateForceOption();

		EClass LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND = eINSTANCE.getLUWStopDatabaseManagerPureScaleCommand();

		EAttribute LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND__SCOPE_ON_PURE_SCALE = eINSTANCE.getLUWStopDatabaseManagerPureScaleCommand_ScopeOnPureScale();

		EAttribute LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND__QUIESCE_CHOICES = eINSTANCE.getLUWStopDatabaseManagerPureScaleCommand_QuiesceChoices();

		EAttribute LUW_STOP_DATABASE_MANAGER_PURE_SCALE_COMMAND__TIMEOUT_IN_MINUTES = eINSTANCE.getLUWStopDatabaseManagerPureScaleCommand_TimeoutInMinutes();

		EEnum LUW_STOP_INSTANCE_SCOPE_ENUM = eINSTANCE.getLUWStopInstanceScopeEnum();

		EEnum LUW_QUIESCE_MEMBER_CHOICES_ENUM = eINSTANCE.getLUWQuiesceMemberChoicesEnum();
	}

} //LUWStopInstanceCommandPackage
