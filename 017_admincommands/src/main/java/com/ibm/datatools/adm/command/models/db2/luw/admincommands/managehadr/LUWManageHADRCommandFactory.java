package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage
 * @generated
 */
public interface LUWManageHADRCommandFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	LUWManageHADRCommandFactory eINSTANCE = LUWManageHADRCommandFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Manage HADR Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Manage HADR Command</em>'.
	 * @generated
	 */
	LUWManageHADRCommand createLUWManageHADRCommand();

	/**
	 * Returns a new object of class '<em>Manage HADR Command Attributes</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Manage HADR Command Attributes</em>'.
	 * @generated
	 */
	LUWManageHADRCommandAttributes createLUWManageHADRCommandAttributes();

	/**
	 * Returns a new object of class '<em>Manage HADR Command Database Attributes</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Manage HADR Command Database Attributes</em>'.
	 * @generated
	 */
	LUWManageHADRCommandDatabaseAttributes createLUWManageHADRCommandDatabaseAttributes();

	/**
	 * Returns a new object of class '<em>Manage HADR Database</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Manage HADR Database</em>'.
	 * @generated
	 */
	LUWManageHADRDatabase createLUWManageHADRDatabase();

	/**
	 * Returns a new object of class '<em>Manage HADR Primary Database</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Manage HADR Primary Database</em>'.
	 * @generated
	 */
	LUWManageHADRPrimaryDatabase createLUWManageHADRPrimaryDatabase();

	/**
	 * Returns a new object of class '<em>Manage HADR Standby Database</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Manage HADR Standby Database</em>'.
	 * @generated
	 */
	LUWManageHADRStandbyDatabase createLUWManageHADRStandbyDatabase();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	LUWManageHADRCommandPackage getLUWManageHADRCommandPackage();

} //LUWManageHADRCommandFactory
