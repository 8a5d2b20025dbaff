package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load105;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load105.LUW105LoadCommandPackage
 * @generated
 */
public interface LUW105LoadCommandFactory extends EFactory {
	LUW105LoadCommandFactory eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.load105.impl.LUW105LoadCommandFactoryImpl.init();

	LUW105LoadCommand createLUW105LoadCommand();

	LUW105LoadCommandPackage getLUW105LoadCommandPackage();

} //LUW105LoadCommandFactory
