package com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommandPackage
 */
public interface LUWImportCommandFactory extends EFactory {

	/**
	 * The singleton instance of the factory.
	 */
	LUWImportCommandFactory eINSTANCE = LUWImportCommandFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Import Command</em>'.
	 * @return a new object of class '<em>Import Command</em>'.
	 */
	LUWImportCommand createLUWImportCommand();

	/**
	 * Returns a new object of class '<em>Import Command Attributes</em>'.
	 * @return a new object of class '<em>Import Command Attributes</em>'.
	 */
	LUWImportCommandAttributes createLUWImportCommandAttributes();

	/**
	 * Returns the package supported by this factory.
	 * @return the package supported by this factory.
	 */
	LUWImportCommandPackage getLUWImportCommandPackage();

} // LUWImportCommandFactory
