package com.ibm.datatools.adm.command.models.db2.luw.admincommands.partition;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.partition.LUWAdminDatabasePartitionPackage
 * @generated
 */
public interface LUWAdminDatabasePartitionFactory extends EFactory {
	LUWAdminDatabasePartitionFactory eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.partition.impl.LUWAdminDatabasePartitionFactoryImpl.init();

	LUWDatabasePartitionCommandObject createLUWDatabasePartitionCommandObject();

	LUWAdminDatabasePartitionPackage getLUWAdminDatabasePartitionPackage();

} //LUWAdminDatabasePartitionFactory
