package com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopdatabase;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopdatabase.LUWStopDatabaseCommandPackage
 * @generated
 */
public interface LUWStopDatabaseCommandFactory extends EFactory {
	LUWStopDatabaseCommandFactory eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopdatabase.impl.LUWStopDatabaseCommandFactoryImpl.init();

	LUWStopDatabaseCommand createLUWStopDatabaseCommand();

	LUWStopDatabaseCommandPackage getLUWStopDatabaseCommandPackage();

} //LUWStopDatabaseCommandFactory
