package com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnquiesceCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUWUnquiesceCommandPackage extends EPackage {
	String eNAME = "unquiesce";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce";

	String eNS_PREFIX = "LUWUnQuiesce";

	LUWUnquiesceCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.impl.LUWUnquiesceCommandPackageImpl.init();

	int LUW_UN_QUIESCE_COMMAND = 0;

	int LUW_UN_QUIESCE_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW_UN_QUIESCE_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW_UN_QUIESCE_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW_UN_QUIESCE_COMMAND__PARTITIONS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND__PARTITIONS;

	int LUW_UN_QUIESCE_COMMAND__INSTANCE_NAME = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 0;

	int LUW_UN_QUIESCE_COMMAND_FEATURE_COUNT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 1;

	EClass getLUWUnQuiesceCommand();

	EAttribute getLUWUnQuiesceCommand_InstanceName();

	LUWUnquiesceCommandFactory getLUWUnquiesceCommandFactory();

	interface Literals {
		EClass LUW_UN_QUIESCE_COMMAND = eINSTANCE.getLUWUnQuiesceCommand();

		EAttribute LUW_UN_QUIESCE_COMMAND__INSTANCE_NAME = eINSTANCE.getLUWUnQuiesceCommand_InstanceName();
	}

} //LUWUnquiesceCommandPackage
