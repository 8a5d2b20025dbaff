package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.impl.LUWManagePureScaleHostMaintenanceModeCommandFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandPackage
 * @generated
 */
public interface LUWManagePureScaleHostMaintenanceModeCommandFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	LUWManagePureScaleHostMaintenanceModeCommandFactory eINSTANCE = LUWManagePureScaleHostMaintenanceModeCommandFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>LUW Manage pure scale host maintenance mode command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>LUW Manage pure scale host maintenance mode command</em>'.
	 * @generated
	 */
	LUWManagePureScaleHostMaintenanceModeCommand createLUWManagePureScaleHostMaintenanceModeCommand();

	/**
	 * Returns a new object of class '<em>LUW Manage pure scale host maintenance mode command attributes</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>LUW Manage pure scale host maintenance mode command attributes</em>'.
	 * @generated
	 */
	LUWManagePureScaleHostMaintenanceModeCommandAttributes createLUWManagePureScaleHostMaintenanceModeCommandAttributes();

	/**
	 * Returns a new object of class '<em>LUW105 Manage pure scale host maintenance mode command attributes</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>LUW105 Manage pure scale host maintenance mode command attributes</em>'.
	 * @generated
	 */
	LUW105ManagePureScaleHostMaintenanceModeCommandAttributes createLUW105ManagePureScaleHostMaintenanceModeCommandAttributes();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	LUWManagePureScaleHostMaintenanceModeCommandPackage getLUWManagePureScaleHostMaintenanceModeCommandPackage();

} //LUWManagePureScaleHostMaintenanceModeCommandFactory
