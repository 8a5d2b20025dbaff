package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandPackage
 * @generated
 */
public interface LUWSetupMultipleHADRCommandFactory extends EFactory {
	LUWSetupMultipleHADRCommandFactory eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRCommandFactoryImpl.init();

	LUWSetupMultipleHADRCommand createLUWSetupMultipleHADRCommand();

	LUWSetupMultipleHADRCommandAttributes createLUWSetupMultipleHADRCommandAttributes();

	LUWSetupMultipleHADRDatabase createLUWSetupMultipleHADRDatabase();

	LUWSetupMultipleHADRPrimaryDatabase createLUWSetupMultipleHADRPrimaryDatabase();

	LUWSetupMultipleHADRStandbyDatabase createLUWSetupMultipleHADRStandbyDatabase();

	LUWSetupMultipleHADRCopyObject createLUWSetupMultipleHADRCopyObject();

	LUWSetupMultipleHADRLoadObject createLUWSetupMultipleHADRLoadObject();

	LUWSetupMultipleHADRCommandPackage getLUWSetupMultipleHADRCommandPackage();

} //LUWSetupMultipleHADRCommandFactory
