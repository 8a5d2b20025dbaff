/*
 * Factory interface for the importtable101 model; its eINSTANCE comes from the implementation's
 * init, which returns a registered factory when one exists.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable101;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable101.impl.LUW101ImportCommandFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface LUW101ImportCommandFactory extends EFactory {
	LUW101ImportCommandFactory eINSTANCE = LUW101ImportCommandFactoryImpl.init();

	LUW101ImportCommandPackage getLUW101ImportCommandPackage();
}
