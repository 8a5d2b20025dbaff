package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg105;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg105.LUW105ReorgCommandPackage
 * @generated
 */
public interface LUW105ReorgCommandFactory extends EFactory {
	LUW105ReorgCommandFactory eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg105.impl.LUW105ReorgCommandFactoryImpl.init();

	LUW105ReorgTableCommand createLUW105ReorgTableCommand();

	LUW105ReorgCommandPackage getLUW105ReorgCommandPackage();

} //LUW105ReorgCommandFactory
