package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind91;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind91.LUW91RebindCommandPackage
 * @generated
 */
public interface LUW91RebindCommandFactory extends EFactory {
	LUW91RebindCommandFactory eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind91.impl.LUW91RebindCommandFactoryImpl.init();

	LUW91RebindCommand createLUW91RebindCommand();

	LUW91RebindCommandPackage getLUW91RebindCommandPackage();

} //LUW91RebindCommandFactory
