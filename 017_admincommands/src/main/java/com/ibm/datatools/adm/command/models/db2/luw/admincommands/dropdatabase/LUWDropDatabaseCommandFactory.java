package com.ibm.datatools.adm.command.models.db2.luw.admincommands.dropdatabase;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.dropdatabase.LUWDropDatabaseCommandPackage
 * @generated
 */
public interface LUWDropDatabaseCommandFactory extends EFactory {
	LUWDropDatabaseCommandFactory eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.dropdatabase.impl.LUWDropDatabaseCommandFactoryImpl.init();

	LUWDropDatabaseCommand createLUWDropDatabaseCommand();

	LUWDropDatabaseCommandPackage getLUWDropDatabaseCommandPackage();

} //LUWDropDatabaseCommandFactory
