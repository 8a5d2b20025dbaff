package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl.LUWConfigureLoggingCommandFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface LUWConfigureLoggingCommandFactory extends EFactory {

	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	LUWConfigureLoggingCommandFactory eINSTANCE = LUWConfigureLoggingCommandFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Command</em>'.
	 * @generated
	 */
	LUWConfigureLoggingCommand createLUWConfigureLoggingCommand();

	/**
	 * Returns a new object of class '<em>Command Attributes</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Command Attributes</em>'.
	 * @generated
	 */
	LUWConfigureLoggingCommandAttributes createLUWConfigureLoggingCommandAttributes();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	LUWConfigureLoggingCommandPackage getLUWConfigureLoggingCommandPackage();

}
