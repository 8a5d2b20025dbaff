package com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce97fp2;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommandPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce97fp2.LUW97FP2QuiesceCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUW97FP2QuiesceCommandPackage extends EPackage {
	String eNAME = "quiesce97fp2";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce97fp2";

	String eNS_PREFIX = "LUW97FP2Quiesce";

	LUW97FP2QuiesceCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce97fp2.impl.LUW97FP2QuiesceCommandPackageImpl.init();

	int LUW97_FP2_QUIESCE_COMMAND = 0;

	int LUW97_FP2_QUIESCE_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW97_FP2_QUIESCE_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW97_FP2_QUIESCE_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW97_FP2_QUIESCE_COMMAND__PARTITIONS = LUWQuiesceCommandPackage.LUW_QUIESCE_COMMAND__PARTITIONS;

	int LUW97_FP2_QUIESCE_COMMAND__INSTANCE_NAME = LUWQuiesceCommandPackage.LUW_QUIESCE_COMMAND__INSTANCE_NAME;

	int LUW97_FP2_QUIESCE_COMMAND__ACCESS_TYPE = LUWQuiesceCommandPackage.LUW_QUIESCE_COMMAND__ACCESS_TYPE;

	int LUW97_FP2_QUIESCE_COMMAND__USER_NAME = LUWQuiesceCommandPackage.LUW_QUIESCE_COMMAND__USER_NAME;

	int LUW97_FP2_QUIESCE_COMMAND__GROUP_NAME = LUWQuiesceCommandPackage.LUW_QUIESCE_COMMAND__GROUP_NAME;

	int LUW97_FP2_QUIESCE_COMMAND__ACTION_TYPE = LUWQuiesceCommandPackage.LUW_QUIESCE_COMMAND__ACTION_TYPE;

	int LUW97_FP2_QUIESCE_COMMAND__TIMEOUT_MINUTES = LUWQuiesceCommandPackage.LUW_QUIESCE_COMMAND__TIMEOUT_MINUTES;

	int LUW97_FP2_QUIESCE_COMMAND__DEFER_WITH_TIMEOUT = LUWQuiesceCommandPackage.LUW_QUIESCE_COMMAND__DEFER_WITH_TIMEOUT;

	int LUW97_FP2_QUIESCE_COMMAND__RESTRICTED_ACCESS = LUWQuiesceCommandPackage.LUW_QUIESCE_COMMAND_FEATURE_COUNT + 0;

	int LUW97_FP2_QUIESCE_COMMAND_FEATURE_COUNT = LUWQuiesceCommandPackage.LUW_QUIESCE_COMMAND_FEATURE_COUNT + 1;

	EClass getLUW97FP2QuiesceCommand();

	EAttribute getLUW97FP2QuiesceCommand_RestrictedAccess();

	LUW97FP2QuiesceCommandFactory getLUW97FP2QuiesceCommandFactory();

	interface Literals {
		EClass LUW97_FP2_QUIESCE_COMMAND = eINSTANCE.getLUW97FP2QuiesceCommand();

		EAttribute LUW97_FP2_QUIESCE_COMMAND__RESTRICTED_ACCESS = eINSTANCE.getLUW97FP2QuiesceCommand_RestrictedAccess();
	}

} //LUW97FP2QuiesceCommandPackage
