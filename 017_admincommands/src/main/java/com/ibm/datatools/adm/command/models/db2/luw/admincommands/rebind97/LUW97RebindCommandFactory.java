/*
 * Factory interface for the rebind97 model; its shared eINSTANCE comes from the implementation's
 * init, which reuses any factory already registered for the package namespace URI.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind97;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind97.impl.LUW97RebindCommandFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface LUW97RebindCommandFactory extends EFactory {
	LUW97RebindCommandFactory eINSTANCE = LUW97RebindCommandFactoryImpl.init();

	LUW97RebindCommand createLUW97RebindCommand();

	LUW97RebindCommandPackage getLUW97RebindCommandPackage();

}
