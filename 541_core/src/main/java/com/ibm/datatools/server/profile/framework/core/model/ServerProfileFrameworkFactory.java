package com.ibm.datatools.server.profile.framework.core.model;

import com.ibm.datatools.server.profile.framework.core.model.impl.ServerProfileFrameworkFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.server.profile.framework.core.model.ServerProfileFrameworkPackage
 */
public interface ServerProfileFrameworkFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	ServerProfileFrameworkFactory eINSTANCE = ServerProfileFrameworkFactoryImpl
			.init();

	/**
	 * Returns a new object of class '<em>IServer Profile Nature</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>IServer Profile Nature</em>'.
	 * @generated
	 */
	IServerProfileNature createIServerProfileNature();

	/**
	 * Returns a new object of class '<em>IServer Profile</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>IServer Profile</em>'.
	 * @generated
	 */
	IServerProfile createIServerProfile();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	ServerProfileFrameworkPackage getServerProfileFrameworkPackage();

} //ServerProfileFrameworkFactory
