package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommandPackage
 * @generated
 */
public interface LUWRollForwardCommandFactory extends EFactory {
	LUWRollForwardCommandFactory eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.impl.LUWRollForwardCommandFactoryImpl.init();

	LUWRollForwardCommand createLUWRollForwardCommand();

	LUWRollForwardCommandAttributes createLUWRollForwardCommandAttributes();

	LUWRollForwardCommandPackage getLUWRollForwardCommandPackage();

} //LUWRollForwardCommandFactory
