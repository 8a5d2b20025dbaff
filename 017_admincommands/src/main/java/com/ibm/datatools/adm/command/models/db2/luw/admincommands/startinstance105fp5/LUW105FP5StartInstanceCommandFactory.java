package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5.LUW105FP5StartInstanceCommandPackage
 * @generated
 */
public interface LUW105FP5StartInstanceCommandFactory extends EFactory {
	LUW105FP5StartInstanceCommandFactory eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5.impl.LUW105FP5StartInstanceCommandFactoryImpl.init();

	LUW105FP5StartInstanceCommand createLUW105FP5StartInstanceCommand();

	LUW105FP5StartInstanceCommandPackage getLUW105FP5StartInstanceCommandPackage();

} //LUW105FP5StartInstanceCommandFactory
