package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandPackage
 * @generated
 */
public interface LUWReorgCommandFactory extends EFactory {
	LUWReorgCommandFactory eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.impl.LUWReorgCommandFactoryImpl.init();

	LUWReorgTableCommand createLUWReorgTableCommand();

	LUWReorgCommandAttributes createLUWReorgCommandAttributes();

	LUWReorgTableCommandAttributes createLUWReorgTableCommandAttributes();

	LUWReorgIndexCommandAttributes createLUWReorgIndexCommandAttributes();

	LUWReorgCommandPackage getLUWReorgCommandPackage();

} //LUWReorgCommandFactory
