package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage
 * @generated
 */
public interface LUWGenericCommandFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	LUWGenericCommandFactory eINSTANCE = LUWGenericCommandFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Generic Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Generic Command</em>'.
	 * @generated
	 */
	LUWGenericCommand createLUWGenericCommand();

	/**
	 * Returns a new object of class '<em>Import Load Command Attributes</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Import Load Command Attributes</em>'.
	 * @generated
	 */
	LUWImportLoadCommandAttributes createLUWImportLoadCommandAttributes();

	/**
	 * Returns a new object of class '<em>Import Load Method Details</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Import Load Method Details</em>'.
	 * @generated
	 */
	LUWImportLoadMethodDetails createLUWImportLoadMethodDetails();

	/**
	 * Returns a new object of class '<em>Import Load Del Method Column Details</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Import Load Del Method Column Details</em>'.
	 * @generated
	 */
	LUWImportLoadDelMethodColumnDetails createLUWImportLoadDelMethodColumnDetails();

	/**
	 * Returns a new object of class '<em>Import Load Asc Method Column Details</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Import Load Asc Method Column Details</em>'.
	 * @generated
	 */
	LUWImportLoadAscMethodColumnDetails createLUWImportLoadAscMethodColumnDetails();

	/**
	 * Returns a new object of class '<em>Import Load Ixf Method Column Details</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Import Load Ixf Method Column Details</em>'.
	 * @generated
	 */
	LUWImportLoadIxfMethodColumnDetails createLUWImportLoadIxfMethodColumnDetails();

	/**
	 * Returns a new object of class '<em>Import Load Method Column Details</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Import Load Method Column Details</em>'.
	 * @generated
	 */
	LUWImportLoadMethodColumnDetails createLUWImportLoadMethodColumnDetails();

	/**
	 * Returns a new object of class '<em>Import Load Method LC olumn Numbers</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Import Load Method LC olumn Numbers</em>'.
	 * @generated
	 */
	LUWImportLoadMethodLColumnNumbers createLUWImportLoadMethodLColumnNumbers();

	/**
	 * Returns a new object of class '<em>Import Load XML Validation Details</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Import Load XML Validation Details</em>'.
	 * @generated
	 */
	LUWImportLoadXMLValidationDetails createLUWImportLoadXMLValidationDetails();

	/**
	 * Returns a new object of class '<em>Import Load XML Validation XDS Details</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Import Load XML Validation XDS Details</em>'.
	 * @generated
	 */
	LUWImportLoadXMLValidationXDSDetails createLUWImportLoadXMLValidationXDSDetails();

	/**
	 * Returns a new object of class '<em>Import Load XML Schema Information</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Import Load XML Schema Information</em>'.
	 * @generated
	 */
	LUWImportLoadXMLSchemaInformation createLUWImportLoadXMLSchemaInformation();

	/**
	 * Returns a new object of class '<em>Import Load Common Features</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Import Load Common Features</em>'.
	 * @generated
	 */
	LUWImportLoadCommonFeatures createLUWImportLoadCommonFeatures();

	/**
	 * Returns a new object of class '<em>Database Managed Tablespace Container</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Database Managed Tablespace Container</em>'.
	 * @generated
	 */
	LUWDatabaseManagedTablespaceContainer createLUWDatabaseManagedTablespaceContainer();

	/**
	 * Returns a new object of class '<em>Load Copy Options</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Load Copy Options</em>'.
	 * @generated
	 */
	LUWLoadCopyOptions createLUWLoadCopyOptions();

	/**
	 * Returns a new object of class '<em>Native Encrypt Options</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Native Encrypt Options</em>'.
	 * @generated
	 */
	LUWNativeEncryptOptions createLUWNativeEncryptOptions();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	LUWGenericCommandPackage getLUWGenericCommandPackage();

} //LUWGenericCommandFactory
