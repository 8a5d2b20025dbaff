package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.impl.LUW95LoadCommandFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommandPackage
 * @generated
 */
public interface LUW95LoadCommandFactory extends EFactory
{
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	LUW95LoadCommandFactory eINSTANCE = LUW95LoadCommandFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>LUW95 Load Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>LUW95 Load Command</em>'.
	 * @generated
	 */
	LUW95LoadCommand createLUW95LoadCommand();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	LUW95LoadCommandPackage getLUW95LoadCommandPackage();

} //LUW95LoadCommandFactory
