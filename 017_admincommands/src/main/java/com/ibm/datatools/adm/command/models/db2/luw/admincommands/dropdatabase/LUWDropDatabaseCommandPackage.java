package com.ibm.datatools.adm.command.models.db2.luw.admincommands.dropdatabase;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.dropdatabase.LUWDropDatabaseCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUWDropDatabaseCommandPackage extends EPackage {
	String eNAME = "dropdatabase";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/dropdatabase";

	String eNS_PREFIX = "LUWDropDatabase";

	LUWDropDatabaseCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.dropdatabase.impl.LUWDropDatabaseCommandPackageImpl.init();

	int LUW_DROP_DATABASE_COMMAND = 0;

	int LUW_DROP_DATABASE_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW_DROP_DATABASE_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW_DROP_DATABASE_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW_DROP_DATABASE_COMMAND__PARTITIONS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND__PARTITIONS;

	int LUW_DROP_DATABASE_COMMAND_FEATURE_COUNT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 0;

	EClass getLUWDropDatabaseCommand();

	LUWDropDatabaseCommandFactory getLUWDropDatabaseCommandFactory();

	interface Literals {
		EClass LUW_DROP_DATABASE_COMMAND = eINSTANCE.getLUWDropDatabaseCommand();
	}

} //LUWDropDatabaseCommandPackage
