package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.impl.LUW95ConfigureAutomaticMaintenanceCommandFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceCommandPackage
 */
public interface LUW95ConfigureAutomaticMaintenanceCommandFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	LUW95ConfigureAutomaticMaintenanceCommandFactory eINSTANCE = LUW95ConfigureAutomaticMaintenanceCommandFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Command</em>'.
	 * @generated
	 */
	LUW95ConfigureAutomaticMaintenanceCommand createLUW95ConfigureAutomaticMaintenanceCommand();

	/**
	 * Returns a new object of class '<em>Parameters</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Parameters</em>'.
	 * @generated
	 */
	LUW95ConfigureAutomaticMaintenanceParameters createLUW95ConfigureAutomaticMaintenanceParameters();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	LUW95ConfigureAutomaticMaintenanceCommandPackage getLUW95ConfigureAutomaticMaintenanceCommandPackage();

} //LUW95ConfigureAutomaticMaintenanceCommandFactory
