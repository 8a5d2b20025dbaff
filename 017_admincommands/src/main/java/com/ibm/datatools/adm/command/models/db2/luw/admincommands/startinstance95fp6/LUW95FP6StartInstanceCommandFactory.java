package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance95fp6;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance95fp6.LUW95FP6StartInstanceCommandPackage
 * @generated
 */
public interface LUW95FP6StartInstanceCommandFactory extends EFactory {
	LUW95FP6StartInstanceCommandFactory eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance95fp6.impl.LUW95FP6StartInstanceCommandFactoryImpl.init();

	LUW95FP6StartInstanceCommand createLUW95FP6StartInstanceCommand();

	LUW95FP6StartInstanceCommandPackage getLUW95FP6StartInstanceCommandPackage();

} //LUW95FP6StartInstanceCommandFactory
