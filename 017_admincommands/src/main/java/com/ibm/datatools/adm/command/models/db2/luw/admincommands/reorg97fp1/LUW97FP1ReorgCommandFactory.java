package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97fp1;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97fp1.LUW97FP1ReorgCommandPackage
 * @generated
 */
public interface LUW97FP1ReorgCommandFactory extends EFactory {
	LUW97FP1ReorgCommandFactory eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97fp1.impl.LUW97FP1ReorgCommandFactoryImpl.init();

	LUW97FP1ReorgTableCommand createLUW97FP1ReorgTableCommand();

	LUW97FP1ReorgCommandPackage getLUW97FP1ReorgCommandPackage();

} //LUW97FP1ReorgCommandFactory
