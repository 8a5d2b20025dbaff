package com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover105fp5;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover105fp5.LUW105FP5RecoverCommandPackage
 * @generated
 */
public interface LUW105FP5RecoverCommandFactory extends EFactory {
	LUW105FP5RecoverCommandFactory eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover105fp5.impl.LUW105FP5RecoverCommandFactoryImpl.init();

	LUW105FP5RecoverCommand createLUW105FP5RecoverCommand();

	LUW105FP5RecoverDPFCommand createLUW105FP5RecoverDPFCommand();

	LUW105FP5RecoverCommandPackage getLUW105FP5RecoverCommandPackage();

} //LUW105FP5RecoverCommandFactory
