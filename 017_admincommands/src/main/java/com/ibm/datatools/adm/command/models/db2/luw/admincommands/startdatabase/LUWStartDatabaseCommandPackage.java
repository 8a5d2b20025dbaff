package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startdatabase;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startdatabase.LUWStartDatabaseCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUWStartDatabaseCommandPackage extends EPackage {
	String eNAME = "startdatabase";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startdatabase";

	String eNS_PREFIX = "LUWStartDatabase";

	LUWStartDatabaseCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.startdatabase.impl.LUWStartDatabaseCommandPackageImpl.init();

	int LUW_START_DATABASE_COMMAND = 0;

	int LUW_START_DATABASE_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW_START_DATABASE_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW_START_DATABASE_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW_START_DATABASE_COMMAND__PARTITIONS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND__PARTITIONS;

	int LUW_START_DATABASE_COMMAND_FEATURE_COUNT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 0;

	EClass getLUWStartDatabaseCommand();

	LUWStartDatabaseCommandFactory getLUWStartDatabaseCommandFactory();

	interface Literals {
		EClass LUW_START_DATABASE_COMMAND = eINSTANCE.getLUWStartDatabaseCommand();
	}

} //LUWStartDatabaseCommandPackage
