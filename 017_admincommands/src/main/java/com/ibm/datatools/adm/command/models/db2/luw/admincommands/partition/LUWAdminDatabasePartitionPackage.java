package com.ibm.datatools.adm.command.models.db2.luw.admincommands.partition;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.partition.LUWAdminDatabasePartitionFactory
 * @model kind="package"
 * @generated
 */
public interface LUWAdminDatabasePartitionPackage extends EPackage {
	String eNAME = "partition";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition";

	String eNS_PREFIX = "LUWPartition";

	LUWAdminDatabasePartitionPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.partition.impl.LUWAdminDatabasePartitionPackageImpl.init();

	int LUW_DATABASE_PARTITION_COMMAND_OBJECT = 0;

	int LUW_DATABASE_PARTITION_COMMAND_OBJECT__SQL_OBJECT = AdminCommandsPackage.COMMAND_OBJECT__SQL_OBJECT;

	int LUW_DATABASE_PARTITION_COMMAND_OBJECT__ADMIN_COMMAND = AdminCommandsPackage.COMMAND_OBJECT__ADMIN_COMMAND;

	int LUW_DATABASE_PARTITION_COMMAND_OBJECT__SELECTED = AdminCommandsPackage.COMMAND_OBJECT_FEATURE_COUNT + 0;

	int LUW_DATABASE_PARTITION_COMMAND_OBJECT_FEATURE_COUNT = AdminCommandsPackage.COMMAND_OBJECT_FEATURE_COUNT + 1;

	EClass getLUWDatabasePartitionCommandObject();

	EAttribute getLUWDatabasePartitionCommandObject_Selected();

	LUWAdminDatabasePartitionFactory getLUWAdminDatabasePartitionFactory();

	interface Literals {
		EClass LUW_DATABASE_PARTITION_COMMAND_OBJECT = eINSTANCE.getLUWDatabasePartitionCommandObject();

		EAttribute LUW_DATABASE_PARTITION_COMMAND_OBJECT__SELECTED = eINSTANCE.getLUWDatabasePartitionCommandObject_Selected();
	}

} //LUWAdminDatabasePartitionPackage
