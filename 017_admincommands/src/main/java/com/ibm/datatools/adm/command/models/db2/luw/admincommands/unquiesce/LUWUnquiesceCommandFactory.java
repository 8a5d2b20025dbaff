package com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnquiesceCommandPackage
 * @generated
 */
public interface LUWUnquiesceCommandFactory extends EFactory {
	LUWUnquiesceCommandFactory eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.impl.LUWUnquiesceCommandFactoryImpl.init();

	LUWUnQuiesceCommand createLUWUnQuiesceCommand();

	LUWUnquiesceCommandPackage getLUWUnquiesceCommandPackage();

} //LUWUnquiesceCommandFactory
