/*
 * EMF factory that creates runstats command and command-attribute objects and gives access to the
 * package describing them.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.impl.LUWRunstatsCommandFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface LUWRunstatsCommandFactory extends EFactory {

	/**
	 * Shared instance, built once by the implementation's init() when this interface is
	 * initialized.
	 */
	LUWRunstatsCommandFactory eINSTANCE = LUWRunstatsCommandFactoryImpl.init();

	LUWRunstatsCommand createLUWRunstatsCommand();

	LUWRunstatsCommandAttributes createLUWRunstatsCommandAttributes();

	LUWRunstatsCommandPackage getLUWRunstatsCommandPackage();
}
