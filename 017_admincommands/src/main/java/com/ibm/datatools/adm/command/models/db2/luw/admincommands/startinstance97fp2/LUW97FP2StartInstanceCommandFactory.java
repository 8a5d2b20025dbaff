package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance97fp2;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance97fp2.LUW97FP2StartInstanceCommandPackage
 * @generated
 */
public interface LUW97FP2StartInstanceCommandFactory extends EFactory {
	LUW97FP2StartInstanceCommandFactory eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance97fp2.impl.LUW97FP2StartInstanceCommandFactoryImpl.init();

	LUW97FP2StartInstanceCommand createLUW97FP2StartInstanceCommand();

	LUW97FP2StartInstanceCommandPackage getLUW97FP2StartInstanceCommandPackage();

} //LUW97FP2StartInstanceCommandFactory
