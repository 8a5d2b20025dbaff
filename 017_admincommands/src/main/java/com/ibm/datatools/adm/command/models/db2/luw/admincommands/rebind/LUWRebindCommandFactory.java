package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.impl.LUWRebindCommandFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * Factory for {@link LUWRebindCommandPackage} package.
 * 
 * @see LUWRebindCommandPackage
 */
public interface LUWRebindCommandFactory extends EFactory {

	
	/**
	 * Resolved once, when the interface loads: the factory registered for the package URI if there
	 * is one, otherwise a new one.
	 */
	LUWRebindCommandFactory eINSTANCE = LUWRebindCommandFactoryImpl.init();

	
	/**
	 * @return package supported by this factory
	 */
	LUWRebindCommandPackage getLUWRebindCommandPackage();

}
