package com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce95fp6;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommandPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce95fp6.LUW95FP6QuiesceCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUW95FP6QuiesceCommandPackage extends EPackage {
	String eNAME = "quiesce95fp6";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce95fp6";

	String eNS_PREFIX = "LUW95FP6Quiesce";

	LUW95FP6QuiesceCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce95fp6.impl.LUW95FP6QuiesceCommandPackageImpl.init();

	int LUW95_FP6_QUIESCE_COMMAND = 0;

	int LUW95_FP6_QUIESCE_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW95_FP6_QUIESCE_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW95_FP6_QUIESCE_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW95_FP6_QUIESCE_COMMAND__PARTITIONS = LUWQuiesceCommandPackage.LUW_QUIESCE_COMMAND__PARTITIONS;

	int LUW95_FP6_QUIESCE_COMMAND__INSTANCE_NAME = LUWQuiesceCommandPackage.LUW_QUIESCE_COMMAND__INSTANCE_NAME;

	int LUW95_FP6_QUIESCE_COMMAND__ACCESS_TYPE = LUWQuiesceCommandPackage.LUW_QUIESCE_COMMAND__ACCESS_TYPE;

	int LUW95_FP6_QUIESCE_COMMAND__USER_NAME = LUWQuiesceCommandPackage.LUW_QUIESCE_COMMAND__USER_NAME;

	int LUW95_FP6_QUIESCE_COMMAND__GROUP_NAME = LUWQuiesceCommandPackage.LUW_QUIESCE_COMMAND__GROUP_NAME;

	int LUW95_FP6_QUIESCE_COMMAND__ACTION_TYPE = LUWQuiesceCommandPackage.LUW_QUIESCE_COMMAND__ACTION_TYPE;

	int LUW95_FP6_QUIESCE_COMMAND__TIMEOUT_MINUTES = LUWQuiesceCommandPackage.LUW_QUIESCE_COMMAND__TIMEOUT_MINUTES;

	int LUW95_FP6_QUIESCE_COMMAND__DEFER_WITH_TIMEOUT = LUWQuiesceCommandPackage.LUW_QUIESCE_COMMAND__DEFER_WITH_TIMEOUT;

	int LUW95_FP6_QUIESCE_COMMAND__RESTRICTED_ACCESS = LUWQuiesceCommandPackage.LUW_QUIESCE_COMMAND_FEATURE_COUNT + 0;

	int LUW95_FP6_QUIESCE_COMMAND_FEATURE_COUNT = LUWQuiesceCommandPackage.LUW_QUIESCE_COMMAND_FEATURE_COUNT + 1;

	EClass getLUW95FP6QuiesceCommand();

	EAttribute getLUW95FP6QuiesceCommand_RestrictedAccess();

	LUW95FP6QuiesceCommandFactory getLUW95FP6QuiesceCommandFactory();

	interface Literals {
		EClass LUW95_FP6_QUIESCE_COMMAND = eINSTANCE.getLUW95FP6QuiesceCommand();

		EAttribute LUW95_FP6_QUIESCE_COMMAND__RESTRICTED_ACCESS = eINSTANCE.getLUW95FP6QuiesceCommand_RestrictedAccess();
	}

} //LUW95FP6QuiesceCommandPackage
