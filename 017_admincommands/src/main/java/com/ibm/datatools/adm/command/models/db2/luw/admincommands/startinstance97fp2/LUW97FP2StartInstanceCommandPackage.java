package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance97fp2;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommandPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance97fp2.LUW97FP2StartInstanceCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUW97FP2StartInstanceCommandPackage extends EPackage {
	String eNAME = "startinstance97fp2";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance97fp2";

	String eNS_PREFIX = "LUW97FP2StartInstance";

	LUW97FP2StartInstanceCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance97fp2.impl.LUW97FP2StartInstanceCommandPackageImpl.init();

	int LUW97_FP2_START_INSTANCE_COMMAND = 0;

	int LUW97_FP2_START_INSTANCE_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW97_FP2_START_INSTANCE_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW97_FP2_START_INSTANCE_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW97_FP2_START_INSTANCE_COMMAND__PARTITIONS = LUWStartInstanceCommandPackage.LUW_START_INSTANCE_COMMAND__PARTITIONS;

	int LUW97_FP2_START_INSTANCE_COMMAND__ADMIN_MODE_ACCESS_TYPE = LUWStartInstanceCommandPackage.LUW_START_INSTANCE_COMMAND__ADMIN_MODE_ACCESS_TYPE;

	int LUW97_FP2_START_INSTANCE_COMMAND__USER_NAME_WITH_ADMIN_MODE_ACCESS = LUWStartInstanceCommandPackage.LUW_START_INSTANCE_COMMAND__USER_NAME_WITH_ADMIN_MODE_ACCESS;

	int LUW97_FP2_START_INSTANCE_COMMAND__GROUP_NAME_WITH_ADMIN_MODE_ACCESS = LUWStartInstanceCommandPackage.LUW_START_INSTANCE_COMMAND__GROUP_NAME_WITH_ADMIN_MODE_ACCESS;

	int LUW97_FP2_START_INSTANCE_COMMAND__START_IN_ADMIN_MODE = LUWStartInstanceCommandPackage.LUW_START_INSTANCE_COMMAND__START_IN_ADMIN_MODE;

	int LUW97_FP2_START_INSTANCE_COMMAND__RESTRICTED_ACCESS_IN_ADMIN_MODE = LUWStartInstanceCommandPackage.LUW_START_INSTANCE_COMMAND_FEATURE_COUNT + 0;

	int LUW97_FP2_START_INSTANCE_COMMAND_FEATURE_COUNT = LUWStartInstanceCommandPackage.LUW_START_INSTANCE_COMMAND_FEATURE_COUNT + 1;

	EClass getLUW97FP2StartInstanceCommand();

	EAttribute getLUW97FP2StartInstanceCommand_RestrictedAccessInAdminMode();

	LUW97FP2StartInstanceCommandFactory getLUW97FP2StartInstanceCommandFactory();

	interface Literals {
		EClass LUW97_FP2_START_INSTANCE_COMMAND = eINSTANCE.getLUW97FP2StartInstanceCommand();

		EAttribute LUW97_FP2_START_INSTANCE_COMMAND__RESTRICTED_ACCESS_IN_ADMIN_MODE = eINSTANCE.getLUW97FP2StartInstanceCommand_RestrictedAccessInAdminMode();
	}

} //LUW97FP2StartInstanceCommandPackage
