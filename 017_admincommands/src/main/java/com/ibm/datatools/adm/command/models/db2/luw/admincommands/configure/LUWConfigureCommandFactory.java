package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigureCommandFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see LUWConfigureCommandPackage
 * @generated
 */
public interface LUWConfigureCommandFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	LUWConfigureCommandFactory eINSTANCE = LUWConfigureCommandFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Configure Instance Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Configure Instance Command</em>'.
	 * @generated
	 */
	LUWConfigureInstanceCommand createLUWConfigureInstanceCommand();

	/**
	 * Returns a new object of class '<em>Configure Database Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Configure Database Command</em>'.
	 * @generated
	 */
	LUWConfigureDatabaseCommand createLUWConfigureDatabaseCommand();

	/**
	 * Returns a new object of class '<em>Configure Command Attributes</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Configure Command Attributes</em>'.
	 * @generated
	 */
	LUWConfigureCommandAttributes createLUWConfigureCommandAttributes();

	/**
	 * Returns a new object of class '<em>Configuration Parameter</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Configuration Parameter</em>'.
	 * @generated
	 */
	LUWConfigurationParameter createLUWConfigurationParameter();

	/**
	 * Returns a new object of class '<em>Configuration Parameter Attributes</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Configuration Parameter Attributes</em>'.
	 * @generated
	 */
	LUWConfigurationParameterAttributes createLUWConfigurationParameterAttributes();

	/**
	 * Returns a new object of class '<em>Configuration Parameter Range</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Configuration Parameter Range</em>'.
	 * @generated
	 */
	LUWConfigurationParameterRange createLUWConfigurationParameterRange();

	/**
	 * Returns a new object of class '<em>Database Parameter</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Database Parameter</em>'.
	 * @generated
	 */
	LUWDatabaseParameter createLUWDatabaseParameter();

	/**
	 * Returns a new object of class '<em>Registry Parameter</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Registry Parameter</em>'.
	 * @generated
	 */
	LUWRegistryParameter createLUWRegistryParameter();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	LUWConfigureCommandPackage getLUWConfigureCommandPackage();

} //LUWConfigureCommandFactory
