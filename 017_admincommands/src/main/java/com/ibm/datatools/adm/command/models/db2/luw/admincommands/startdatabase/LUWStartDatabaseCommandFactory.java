package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startdatabase;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startdatabase.LUWStartDatabaseCommandPackage
 * @generated
 */
public interface LUWStartDatabaseCommandFactory extends EFactory {
	LUWStartDatabaseCommandFactory eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.startdatabase.impl.LUWStartDatabaseCommandFactoryImpl.init();

	LUWStartDatabaseCommand createLUWStartDatabaseCommand();

	LUWStartDatabaseCommandPackage getLUWStartDatabaseCommandPackage();

} //LUWStartDatabaseCommandFactory
