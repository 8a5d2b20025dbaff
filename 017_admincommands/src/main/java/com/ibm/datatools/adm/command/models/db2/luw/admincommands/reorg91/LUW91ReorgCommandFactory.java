package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.LUW91ReorgCommandPackage
 * @generated
 */
public interface LUW91ReorgCommandFactory extends EFactory {
	LUW91ReorgCommandFactory eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.impl.LUW91ReorgCommandFactoryImpl.init();

	LUW91ReorgIndexCommand createLUW91ReorgIndexCommand();

	LUW91ReorgCommandPackage getLUW91ReorgCommandPackage();

} //LUW91ReorgCommandFactory
