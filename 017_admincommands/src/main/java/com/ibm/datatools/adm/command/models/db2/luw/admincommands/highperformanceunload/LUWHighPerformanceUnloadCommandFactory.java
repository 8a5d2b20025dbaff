package com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl.LUWHighPerformanceUnloadCommandFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage
 * @generated
 */
public interface LUWHighPerformanceUnloadCommandFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	LUWHighPerformanceUnloadCommandFactory eINSTANCE = LUWHighPerformanceUnloadCommandFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>High Performance Unload Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>High Performance Unload Command</em>'.
	 * @generated
	 */
	LUWHighPerformanceUnloadCommand createLUWHighPerformanceUnloadCommand();

	/**
	 * Returns a new object of class '<em>High Performance Unload Command Attributes</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>High Performance Unload Command Attributes</em>'.
	 * @generated
	 */
	LUWHighPerformanceUnloadCommandAttributes createLUWHighPerformanceUnloadCommandAttributes();

	/**
	 * Returns a new object of class '<em>High Performance Unload Column Selection</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>High Performance Unload Column Selection</em>'.
	 * @generated
	 */
	LUWHighPerformanceUnloadColumnSelection createLUWHighPerformanceUnloadColumnSelection();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	LUWHighPerformanceUnloadCommandPackage getLUWHighPerformanceUnloadCommandPackage();

} //LUWHighPerformanceUnloadCommandFactory
