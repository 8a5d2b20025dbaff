package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommandPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5.LUW105FP5StartInstanceCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUW105FP5StartInstanceCommandPackage extends EPackage {
	String eNAME = "startinstance105fp5";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance105fp5";

	String eNS_PREFIX = "LUW105FP5StartInstance";

	LUW105FP5StartInstanceCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5.impl.LUW105FP5StartInstanceCommandPackageImpl.init();

	int LUW105_FP5_START_INSTANCE_COMMAND = 0;

	int LUW105_FP5_START_INSTANCE_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW105_FP5_START_INSTANCE_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW105_FP5_START_INSTANCE_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW105_FP5_START_INSTANCE_COMMAND__PARTITIONS = LUWStartInstanceCommandPackage.LUW_START_INSTANCE_COMMAND__PARTITIONS;

	int LUW105_FP5_START_INSTANCE_COMMAND__ADMIN_MODE_ACCESS_TYPE = LUWStartInstanceCommandPackage.LUW_START_INSTANCE_COMMAND__ADMIN_MODE_ACCESS_TYPE;

	int LUW105_FP5_START_INSTANCE_COMMAND__USER_NAME_WITH_ADMIN_MODE_ACCESS = LUWStartInstanceCommandPackage.LUW_START_INSTANCE_COMMAND__USER_NAME_WITH_ADMIN_MODE_ACCESS;

	int LUW105_FP5_START_INSTANCE_COMMAND__GROUP_NAME_WITH_ADMIN_MODE_ACCESS = LUWStartInstanceCommandPackage.LUW_START_INSTANCE_COMMAND__GROUP_NAME_WITH_ADMIN_MODE_ACCESS;

	int LUW105_FP5_START_INSTANCE_COMMAND__START_IN_ADMIN_MODE = LUWStartInstanceCommandPackage.LUW_START_INSTANCE_COMMAND__START_IN_ADMIN_MODE;

	int LUW105_FP5_START_INSTANCE_COMMAND__RESTRICTED_ACCESS_IN_ADMIN_MODE = LUWStartInstanceCommandPackage.LUW_START_INSTANCE_COMMAND_FEATURE_COUNT + 0;

	int LUW105_FP5_START_INSTANCE_COMMAND__KEY_STORE_PW = LUWStartInstanceCommandPackage.LUW_START_INSTANCE_COMMAND_FEATURE_COUNT + 1;

	int LUW105_FP5_START_INSTANCE_COMMAND__KEY_STORE_FD = LUWStartInstanceCommandPackage.LUW_START_INSTANCE_COMMAND_FEATURE_COUNT + 2;

	int LUW105_FP5_START_INSTANCE_COMMAND__KEY_STORE_F_NAME = LUWStartInstanceCommandPackage.LUW_START_INSTANCE_COMMAND_FEATURE_COUNT + 3;

	int LUW105_FP5_START_INSTANCE_COMMAND_FEATURE_COUNT = LUWStartInstanceCommandPackage.LUW_START_INSTANCE_COMMAND_FEATURE_COUNT + 4;

	EClass getLUW105FP5StartInstanceCommand();

	EAttribute getLUW105FP5StartInstanceCommand_KeyStorePW();

	EAttribute getLUW105FP5StartInstanceCommand_KeyStoreFD();

	EAttribute getLUW105FP5StartInstanceCommand_KeyStoreFName();

	LUW105FP5StartInstanceCommandFactory getLUW105FP5StartInstanceCommandFactory();

	interface Literals {
		EClass LUW105_FP5_START_INSTANCE_COMMAND = eINSTANCE.getLUW105FP5StartInstanceCommand();

		EAttribute LUW105_FP5_START_INSTANCE_COMMAND__KEY_STORE_PW = eINSTANCE.getLUW105FP5StartInstanceCommand_KeyStorePW();

		EAttribute LUW105_FP5_START_INSTANCE_COMMAND__KEY_STORE_FD = eINSTANCE.getLUW105FP5StartInstanceCommand_KeyStoreFD();

		EAttribute LUW105_FP5_START_INSTANCE_COMMAND__KEY_STORE_F_NAME = eINSTANCE.getLUW105FP5StartInstanceCommand_KeyStoreFName();
	}

} //LUW105FP5StartInstanceCommandPackage
