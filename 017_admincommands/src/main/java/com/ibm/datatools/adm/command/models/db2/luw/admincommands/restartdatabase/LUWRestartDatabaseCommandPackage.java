package com.ibm.datatools.adm.command.models.db2.luw.admincommands.restartdatabase;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restartdatabase.LUWRestartDatabaseCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUWRestartDatabaseCommandPackage extends EPackage {
	String eNAME = "restartdatabase";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restartdatabase";

	String eNS_PREFIX = "LUWRestartDatabase";

	LUWRestartDatabaseCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.restartdatabase.impl.LUWRestartDatabaseCommandPackageImpl.init();

	int LUW_RESTART_DATABASE_COMMAND = 0;

	int LUW_RESTART_DATABASE_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW_RESTART_DATABASE_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW_RESTART_DATABASE_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW_RESTART_DATABASE_COMMAND__PARTITIONS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND__PARTITIONS;

	int LUW_RESTART_DATABASE_COMMAND__DATABASE_NAMES = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 0;

	int LUW_RESTART_DATABASE_COMMAND_FEATURE_COUNT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 1;

	EClass getLUWRestartDatabaseCommand();

	EAttribute getLUWRestartDatabaseCommand_DatabaseNames();

	LUWRestartDatabaseCommandFactory getLUWRestartDatabaseCommandFactory();

	interface Literals {
		EClass LUW_RESTART_DATABASE_COMMAND = eINSTANCE.getLUWRestartDatabaseCommand();

		EAttribute LUW_RESTART_DATABASE_COMMAND__DATABASE_NAMES = eINSTANCE.getLUWRestartDatabaseCommand_DatabaseNames();
	}

} //LUWRestartDatabaseCommandPackage
