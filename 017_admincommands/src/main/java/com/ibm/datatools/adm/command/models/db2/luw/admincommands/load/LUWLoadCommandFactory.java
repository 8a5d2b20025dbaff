package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.impl.LUWLoadCommandFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a
 * create method for each non-abstract class of the model. <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage
 * @generated
 */
public interface LUWLoadCommandFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 *
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	LUWLoadCommandFactory eINSTANCE = LUWLoadCommandFactoryImpl
			.init();

	/**
	 * Returns a new object of class '<em>Load Details</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Load Details</em>'.
	 * @generated
	 */
	LUWLoadCommand createLUWLoadCommand();

	/**
	 * Returns a new object of class '<em>Load Recovery Details</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Load Recovery Details</em>'.
	 * @generated
	 */
	LUWLoadRecoveryDetails createLUWLoadRecoveryDetails();

	/**
	 * Returns a new object of class '<em>Load Command Attributes</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Load Command Attributes</em>'.
	 * @generated
	 */
	LUWLoadCommandAttributes createLUWLoadCommandAttributes();

	/**
	 * Returns a new object of class '<em>Load Method Details</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Load Method Details</em>'.
	 * @generated
	 */
	LUWLoadMethodDetails createLUWLoadMethodDetails();

	/**
	 * Returns a new object of class '<em>Load Cursor Method Column Details</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Load Cursor Method Column Details</em>'.
	 * @generated
	 */
	LUWLoadCursorMethodColumnDetails createLUWLoadCursorMethodColumnDetails();

	/**
	 * Returns a new object of class '<em>Load Partition Options</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Load Partition Options</em>'.
	 * @generated
	 */
	LUWLoadPartitionOptions createLUWLoadPartitionOptions();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	LUWLoadCommandPackage getLUWLoadCommandPackage();

} //LUWLoadCommandFactory
