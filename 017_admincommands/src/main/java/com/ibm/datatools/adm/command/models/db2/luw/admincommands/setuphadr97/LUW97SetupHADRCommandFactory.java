package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.impl.LUW97SetupHADRCommandFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create
 * method for each non-abstract class of the model. <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.LUW97SetupHADRCommandPackage
 * @generated
 */
public interface LUW97SetupHADRCommandFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	LUW97SetupHADRCommandFactory eINSTANCE = LUW97SetupHADRCommandFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>LUW97 Setup HADR Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>LUW97 Setup HADR Command</em>'.
	 * @generated
	 */
	LUW97SetupHADRCommand createLUW97SetupHADRCommand();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.LUW97SetupHADRCommandPackage getLUW97SetupHADRCommandPackage();

} // LUW97SetupHADRCommandFactory
