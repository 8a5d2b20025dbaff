package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance98fp4;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommandPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance98fp4.LUW98FP4StartInstanceCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUW98FP4StartInstanceCommandPackage extends EPackage {
	String eNAME = "startinstance98fp4";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance98fp4";

	String eNS_PREFIX = "LUW98FP4StartInstance";

	LUW98FP4StartInstanceCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance98fp4.impl.LUW98FP4StartInstanceCommandPackageImpl.init();

	int LUW98_FP4_START_INSTANCE_COMMAND = 0;

	int LUW98_FP4_START_INSTANCE_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW98_FP4_START_INSTANCE_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW98_FP4_START_INSTANCE_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW98_FP4_START_INSTANCE_COMMAND__PARTITIONS = LUWStartInstanceCommandPackage.LUW_START_DATABASE_MANAGER_PURE_SCALE_COMMAND__PARTITIONS;

	int LUW98_FP4_START_INSTANCE_COMMAND__ADMIN_MODE_ACCESS_TYPE = LUWStartInstanceCommandPackage.LUW_START_DATABASE_MANAGER_PURE_SCALE_COMMAND__ADMIN_MODE_ACCESS_TYPE;

	int LUW98_FP4_START_INSTANCE_COMMAND__USER_NAME_WITH_ADMIN_MODE_ACCESS = LUWStartInstanceCommandPackage.LUW_START_DATABASE_MANAGER_PURE_SCALE_COMMAND__USER_NAME_WITH_ADMIN_MODE_ACCESS;

	int LUW98_FP4_START_INSTANCE_COMMAND__GROUP_NAME_WITH_ADMIN_MODE_ACCESS = LUWStartInstanceCommandPackage.LUW_START_DATABASE_MANAGER_PURE_SCALE_COMMAND__GROUP_NAME_WITH_ADMIN_MODE_ACCESS;

	int LUW98_FP4_START_INSTANCE_COMMAND__START_IN_ADMIN_MODE = LUWStartInstanceCommandPackage.LUW_START_DATABASE_MANAGER_PURE_SCALE_COMMAND__START_IN_ADMIN_MODE;

	int LUW98_FP4_START_INSTANCE_COMMAND__PURE_SCALE_NODES = LUWStartInstanceCommandPackage.LUW_START_DATABASE_MANAGER_PURE_SCALE_COMMAND__PURE_SCALE_NODES;

	int LUW98_FP4_START_INSTANCE_COMMAND__SCOPE_ON_PURE_SCALE = LUWStartInstanceCommandPackage.LUW_START_DATABASE_MANAGER_PURE_SCALE_COMMAND__SCOPE_ON_PURE_SCALE;

	int LUW98_FP4_START_INSTANCE_COMMAND__RESTRICTED_ACCESS_IN_ADMIN_MODE = LUWStartInstanceCommandPackage.LUW_START_DATABASE_MANAGER_PURE_SCALE_COMMAND_FEATURE_COUNT + 0;

	int LUW98_FP4_START_INSTANCE_COMMAND_FEATURE_COUNT = LUWStartInstanceCommandPackage.LUW_START_DATABASE_MANAGER_PURE_SCALE_COMMAND_FEATURE_COUNT + 1;

	EClass getLUW98FP4StartInstanceCommand();

	EAttribute getLUW98FP4StartInstanceCommand_RestrictedAccessInAdminMode();

	LUW98FP4StartInstanceCommandFactory getLUW98FP4StartInstanceCommandFactory();

	interface Literals {
		EClass LUW98_FP4_START_INSTANCE_COMMAND = eINSTANCE.getLUW98FP4StartInstanceCommand();

		EAttribute LUW98_FP4_START_INSTANCE_COMMAND__RESTRICTED_ACCESS_IN_ADMIN_MODE = eINSTANCE.getLUW98FP4StartInstanceCommand_RestrictedAccessInAdminMode();
	}

} //LUW98FP4StartInstanceCommandPackage
