package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCommandFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create
 * method for each non-abstract class of the model. <!-- end-user-doc -->
 * 
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandPackage
 * @generated
 */
public interface LUWSetupHADRCommandFactory extends EFactory {
	/**
	 * The singleton instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	LUWSetupHADRCommandFactory eINSTANCE = LUWSetupHADRCommandFactoryImpl
			.init();

	/**
	 * Returns a new object of class '<em>Command</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Command</em>'.
	 * @generated
	 */
	LUWSetupHADRCommand createLUWSetupHADRCommand();

	/**
	 * Returns a new object of class '<em>Command Attributes</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Command Attributes</em>'.
	 * @generated
	 */
	LUWSetupHADRCommandAttributes createLUWSetupHADRCommandAttributes();

	LUWSetupHADRClientReroute createLUWSetupHADRClientReroute();

	LUWSetupHADRCopyObject createLUWSetupHADRCopyObject();
	/**
	 * Returns the package supported by this factory. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the package supported by this factory.
	 * @generated
	 */
	LUWSetupHADRCommandPackage getLUWSetupHADRCommandPackage();

}
