package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.impl.LUWRollforwardCommandFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollforwardCommandPackage
 * @generated
 */
public interface LUWRollforwardCommandFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	LUWRollforwardCommandFactory eINSTANCE = LUWRollforwardCommandFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Roll Forward Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Roll Forward Command</em>'.
	 * @generated
	 */
	LUWRollForwardCommand createLUWRollForwardCommand();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	LUWRollforwardCommandPackage getLUWRollforwardCommandPackage();

} //LUWRollforwardCommandFactory
