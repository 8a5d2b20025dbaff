package com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce97fp2;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce97fp2.LUW97FP2QuiesceCommandPackage
 * @generated
 */
public interface LUW97FP2QuiesceCommandFactory extends EFactory {
	LUW97FP2QuiesceCommandFactory eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce97fp2.impl.LUW97FP2QuiesceCommandFactoryImpl.init();

	LUW97FP2QuiesceCommand createLUW97FP2QuiesceCommand();

	LUW97FP2QuiesceCommandPackage getLUW97FP2QuiesceCommandPackage();

} //LUW97FP2QuiesceCommandFactory
