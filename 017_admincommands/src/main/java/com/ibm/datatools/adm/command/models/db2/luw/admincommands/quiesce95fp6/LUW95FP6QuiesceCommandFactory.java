package com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce95fp6;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce95fp6.LUW95FP6QuiesceCommandPackage
 * @generated
 */
public interface LUW95FP6QuiesceCommandFactory extends EFactory {
	LUW95FP6QuiesceCommandFactory eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce95fp6.impl.LUW95FP6QuiesceCommandFactoryImpl.init();

	LUW95FP6QuiesceCommand createLUW95FP6QuiesceCommand();

	LUW95FP6QuiesceCommandPackage getLUW95FP6QuiesceCommandPackage();

} //LUW95FP6QuiesceCommandFactory
