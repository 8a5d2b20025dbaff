/*
 * Factory for the managestorage model, whose eINSTANCE comes from the implementation's init when
 * the interface loads, creating commands, their attributes and storage path details.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.impl.LUWManageStorageCommandFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface LUWManageStorageCommandFactory extends EFactory {
	
	LUWManageStorageCommandFactory eINSTANCE = LUWManageStorageCommandFactoryImpl.init();

	LUWManageStorageCommand createLUWManageStorageCommand();

	LUWStoragePathDetails createLUWStoragePathDetails();

	LUWManageStorageCommandAttributes createLUWManageStorageCommandAttributes();

	LUWManageStorageCommandPackage getLUWManageStorageCommandPackage();

}
