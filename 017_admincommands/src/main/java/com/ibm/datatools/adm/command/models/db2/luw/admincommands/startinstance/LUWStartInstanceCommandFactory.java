package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.impl.LUWStartInstanceCommandFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommandPackage
 * @generated
 */
public interface LUWStartInstanceCommandFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	LUWStartInstanceCommandFactory eINSTANCE = LUWStartInstanceCommandFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>LUW Start Instance Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>LUW Start Instance Command</em>'.
	 * @generated
	 */
	LUWStartInstanceCommand createLUWStartInstanceCommand();

	/**
	 * Returns a new object of class '<em>LUW Start Database Manager Pure Scale Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>LUW Start Database Manager Pure Scale Command</em>'.
	 * @generated
	 */
	LUWStartDatabaseManagerPureScaleCommand createLUWStartDatabaseManagerPureScaleCommand();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	LUWStartInstanceCommandPackage getLUWStartInstanceCommandPackage();

} //LUWStartInstanceCommandFactory
