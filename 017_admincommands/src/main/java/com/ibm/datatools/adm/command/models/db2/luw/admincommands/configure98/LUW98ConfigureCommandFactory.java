package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.impl.LUW98ConfigureCommandFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandPackage
 */
public interface LUW98ConfigureCommandFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 */
	LUW98ConfigureCommandFactory eINSTANCE = LUW98ConfigureCommandFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Member Parameter</em>'.
	 * @return a new object of class '<em>Member Parameter</em>'.
	 */
	LUWMemberParameter createLUWMemberParameter();

	/**
	 * Returns a new object of class '<em>Member</em>'.
	 * @return a new object of class '<em>Member</em>'.
	 */
	LUWMember createLUWMember();

	/**
	 * Returns a new object of class '<em>Configure Command Attributes</em>'.
	 * @return a new object of class '<em>Configure Command Attributes</em>'.
	 */
	LUW98ConfigureCommandAttributes createLUW98ConfigureCommandAttributes();

	/**
	 * Returns the package supported by this factory.
	 * @return the package supported by this factory.
	 */
	LUW98ConfigureCommandPackage getLUW98ConfigureCommandPackage();

} //LUW98ConfigureCommandFactory
