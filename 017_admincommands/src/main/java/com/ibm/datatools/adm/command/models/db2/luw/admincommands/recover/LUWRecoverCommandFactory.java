package com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.impl.LUWRecoverCommandFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create
 * method for each non-abstract class of the model. <!-- end-user-doc -->
 * 
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover
 *      .LUWRecoverCommandPackage
 * @generated
 */
public interface LUWRecoverCommandFactory extends EFactory {
	/**
	 * The singleton instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	LUWRecoverCommandFactory eINSTANCE = LUWRecoverCommandFactoryImpl
			.init();

	/**
	 * Returns a new object of class '<em>Command</em>'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Command</em>'.
	 * @generated
	 */
	LUWRecoverCommand createLUWRecoverCommand();

	/**
	 * Returns a new object of class '<em>DPF Command</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>DPF Command</em>'.
	 * @generated
	 */
	LUWRecoverDPFCommand createLUWRecoverDPFCommand();

	/**
	 * Returns a new object of class '<em>Command Attributes</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Command Attributes</em>'.
	 * @generated
	 */
	LUWRecoverCommandAttributes createLUWRecoverCommandAttributes();

	/**
	 * Returns the package supported by this factory. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the package supported by this factory.
	 * @generated
	 */
	LUWRecoverCommandPackage getLUWRecoverCommandPackage();

}
