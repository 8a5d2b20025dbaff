package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance98fp4;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance98fp4.LUW98FP4StartInstanceCommandPackage
 * @generated
 */
public interface LUW98FP4StartInstanceCommandFactory extends EFactory {
	LUW98FP4StartInstanceCommandFactory eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance98fp4.impl.LUW98FP4StartInstanceCommandFactoryImpl.init();

	LUW98FP4StartInstanceCommand createLUW98FP4StartInstanceCommand();

	LUW98FP4StartInstanceCommandPackage getLUW98FP4StartInstanceCommandPackage();

} //LUW98FP4StartInstanceCommandFactory
