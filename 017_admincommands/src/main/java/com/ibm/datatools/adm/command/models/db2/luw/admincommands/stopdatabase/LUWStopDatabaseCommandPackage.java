package com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopdatabase;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopdatabase.LUWStopDatabaseCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUWStopDatabaseCommandPackage extends EPackage {
	String eNAME = "stopdatabase";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopdatabase";

	String eNS_PREFIX = "LUWStopDatabase";

	LUWStopDatabaseCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopdatabase.impl.LUWStopDatabaseCommandPackageImpl.init();

	int LUW_STOP_DATABASE_COMMAND = 0;

	int LUW_STOP_DATABASE_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW_STOP_DATABASE_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW_STOP_DATABASE_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW_STOP_DATABASE_COMMAND__PARTITIONS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND__PARTITIONS;

	int LUW_STOP_DATABASE_COMMAND__PURE_SCALE_NODES = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 0;

	int LUW_STOP_DATABASE_COMMAND__GENERATE_FORCE_OPTION = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 1;

	int LUW_STOP_DATABASE_COMMAND_FEATURE_COUNT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 2;

	EClass getLUWStopDatabaseCommand();

	EAttribute getLUWStopDatabaseCommand_GenerateForceOption();

	LUWStopDatabaseCommandFactory getLUWStopDatabaseCommandFactory();

	interface Literals {
		EClass LUW_STOP_DATABASE_COMMAND = eINSTANCE.getLUWStopDatabaseCommand();

		EAttribute LUW_STOP_DATABASE_COMMAND__GENERATE_FORCE_OPTION = eINSTANCE.getLUWStopDatabaseCommand_GenerateForceOption();
	}

} //LUWStopDatabaseCommandPackage
