package com.ibm.datatools.adm.command.models.db2.luw.admincommands.restartdatabase;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restartdatabase.LUWRestartDatabaseCommandPackage
 * @generated
 */
public interface LUWRestartDatabaseCommandFactory extends EFactory {
	LUWRestartDatabaseCommandFactory eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.restartdatabase.impl.LUWRestartDatabaseCommandFactoryImpl.init();

	LUWRestartDatabaseCommand createLUWRestartDatabaseCommand();

	LUWRestartDatabaseCommandPackage getLUWRestartDatabaseCommandPackage();

} //LUWRestartDatabaseCommandFactory
