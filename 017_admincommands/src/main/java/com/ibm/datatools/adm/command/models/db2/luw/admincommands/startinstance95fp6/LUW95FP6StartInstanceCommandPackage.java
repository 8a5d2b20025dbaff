package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance95fp6;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommandPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance95fp6.LUW95FP6StartInstanceCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUW95FP6StartInstanceCommandPackage extends EPackage {
	String eNAME = "startinstance95fp6";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance95fp6";

	String eNS_PREFIX = "LUW95FP6StartInstance";

	LUW95FP6StartInstanceCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance95fp6.impl.LUW95FP6StartInstanceCommandPackageImpl.init();

	int LUW95_FP6_START_INSTANCE_COMMAND = 0;

	int LUW95_FP6_START_INSTANCE_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW95_FP6_START_INSTANCE_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW95_FP6_START_INSTANCE_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW95_FP6_START_INSTANCE_COMMAND__PARTITIONS = LUWStartInstanceCommandPackage.LUW_START_INSTANCE_COMMAND__PARTITIONS;

	int LUW95_FP6_START_INSTANCE_COMMAND__ADMIN_MODE_ACCESS_TYPE = LUWStartInstanceCommandPackage.LUW_START_INSTANCE_COMMAND__ADMIN_MODE_ACCESS_TYPE;

	int LUW95_FP6_START_INSTANCE_COMMAND__USER_NAME_WITH_ADMIN_MODE_ACCESS = LUWStartInstanceCommandPackage.LUW_START_INSTANCE_COMMAND__USER_NAME_WITH_ADMIN_MODE_ACCESS;

	int LUW95_FP6_START_INSTANCE_COMMAND__GROUP_NAME_WITH_ADMIN_MODE_ACCESS = LUWStartInstanceCommandPackage.LUW_START_INSTANCE_COMMAND__GROUP_NAME_WITH_ADMIN_MODE_ACCESS;

	int LUW95_FP6_START_INSTANCE_COMMAND__START_IN_ADMIN_MODE = LUWStartInstanceCommandPackage.LUW_START_INSTANCE_COMMAND__START_IN_ADMIN_MODE;

	int LUW95_FP6_START_INSTANCE_COMMAND__RESTRICTED_ACCESS_IN_ADMIN_MODE = LUWStartInstanceCommandPackage.LUW_START_INSTANCE_COMMAND_FEATURE_COUNT + 0;

	int LUW95_FP6_START_INSTANCE_COMMAND_FEATURE_COUNT = LUWStartInstanceCommandPackage.LUW_START_INSTANCE_COMMAND_FEATURE_COUNT + 1;

	EClass getLUW95FP6StartInstanceCommand();

	EAttribute getLUW95FP6StartInstanceCommand_RestrictedAccessInAdminMode();

	LUW95FP6StartInstanceCommandFactory getLUW95FP6StartInstanceCommandFactory();

	interface Literals {
		EClass LUW95_FP6_START_INSTANCE_COMMAND = eINSTANCE.getLUW95FP6StartInstanceCommand();

		EAttribute LUW95_FP6_START_INSTANCE_COMMAND__RESTRICTED_ACCESS_IN_ADMIN_MODE = eINSTANCE.getLUW95FP6StartInstanceCommand_RestrictedAccessInAdminMode();
	}

} //LUW95FP6StartInstanceCommandPackage
