package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr95;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr95.LUW95SetupHADRCommandPackage
 * @generated
 */
public interface LUW95SetupHADRCommandFactory extends EFactory {
	LUW95SetupHADRCommandFactory eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr95.impl.LUW95SetupHADRCommandFactoryImpl.init();

	LUW95SetupHADRCommand createLUW95SetupHADRCommand();

	LUW95SetupHADRCommandPackage getLUW95SetupHADRCommandPackage();

} //LUW95SetupHADRCommandFactory
