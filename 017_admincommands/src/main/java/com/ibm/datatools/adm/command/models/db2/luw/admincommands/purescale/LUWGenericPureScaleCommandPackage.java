package com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUWGenericPureScaleCommandPackage extends EPackage {
	String eNAME = "purescale";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale";

	String eNS_PREFIX = "LUWPureScale";

	LUWGenericPureScaleCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.impl.LUWGenericPureScaleCommandPackageImpl.init();

	int LUW_GENERIC_PURE_SCALE_COMMAND = 0;

	int LUW_GENERIC_PURE_SCALE_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW_GENERIC_PURE_SCALE_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW_GENERIC_PURE_SCALE_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW_GENERIC_PURE_SCALE_COMMAND__PURE_SCALE_NODES = AdminCommandsPackage.ADMIN_COMMAND_FEATURE_COUNT + 0;

	int LUW_GENERIC_PURE_SCALE_COMMAND_FEATURE_COUNT = AdminCommandsPackage.ADMIN_COMMAND_FEATURE_COUNT + 1;

	EClass getLUWGenericPureScaleCommand();

	EReference getLUWGenericPureScaleCommand_PureScaleNodes();

	LUWGenericPureScaleCommandFactory getLUWGenericPureScaleCommandFactory();

	interface Literals {
		EClass LUW_GENERIC_PURE_SCALE_COMMAND = eINSTANCE.getLUWGenericPureScaleCommand();

		EReference LUW_GENERIC_PURE_SCALE_COMMAND__PURE_SCALE_NODES = eINSTANCE.getLUWGenericPureScaleCommand_PureScaleNodes();
	}

} //LUWGenericPureScaleCommandPackage
