package com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommandPackage
 * @generated
 */
public interface LUWStopInstanceCommandFactory extends EFactory {
	LUWStopInstanceCommandFactory eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.impl.LUWStopInstanceCommandFactoryImpl.init();

	LUWStopInstanceCommand createLUWStopInstanceCommand();

	LUWStopDatabaseManagerPureScaleCommand createLUWStopDatabaseManagerPureScaleCommand();

	LUWStopInstanceCommandPackage getLUWStopInstanceCommandPackage();

} //LUWStopInstanceCommandFactory
