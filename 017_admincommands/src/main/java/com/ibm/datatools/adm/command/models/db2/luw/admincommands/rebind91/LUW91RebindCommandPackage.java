package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind91;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWRebindCommandPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind91.LUW91RebindCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUW91RebindCommandPackage extends EPackage {
	String eNAME = "rebind91";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91";

	String eNS_PREFIX = "LUW91Rebind";

	LUW91RebindCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind91.impl.LUW91RebindCommandPackageImpl.init();

	int LUW91_REBIND_COMMAND = 0;

	int LUW91_REBIND_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW91_REBIND_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW91_REBIND_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW91_REBIND_COMMAND__PARTITIONS = LUWRebindCommandPackage.LUW_REBIND_COMMAND__PARTITIONS;

	int LUW91_REBIND_COMMAND__RESOLVE_TYPE = LUWRebindCommandPackage.LUW_REBIND_COMMAND__RESOLVE_TYPE;

	int LUW91_REBIND_COMMAND__REOPT_TYPE = LUWRebindCommandPackage.LUW_REBIND_COMMAND__REOPT_TYPE;

	int LUW91_REBIND_COMMAND_FEATURE_COUNT = LUWRebindCommandPackage.LUW_REBIND_COMMAND_FEATURE_COUNT + 0;

	EClass getLUW91RebindCommand();

	LUW91RebindCommandFactory getLUW91RebindCommandFactory();

	interface Literals {
		EClass LUW91_REBIND_COMMAND = eINSTANCE.getLUW91RebindCommand();
	}

} //LUW91RebindCommandPackage
