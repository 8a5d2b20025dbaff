package com.ibm.datatools.metadata.ec.typemapping;

import com.ibm.datatools.metadata.ec.typemapping.impl.TypemappingFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.metadata.ec.typemapping.TypemappingPackage
 * @generated
 */
public interface TypemappingFactory extends EFactory
{
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	TypemappingFactory eINSTANCE = TypemappingFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Database Mappings</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Database Mappings</em>'.
	 * @generated
	 */
	DatabaseMappings createDatabaseMappings();

	/**
	 * Returns a new object of class '<em>Mapping Definition</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Mapping Definition</em>'.
	 * @generated
	 */
	MappingDefinition createMappingDefinition();

	/**
	 * Returns a new object of class '<em>Remote Data Type Conditions</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Remote Data Type Conditions</em>'.
	 * @generated
	 */
	RemoteDataTypeConditions createRemoteDataTypeConditions();

	/**
	 * Returns a new object of class '<em>Data Type</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Data Type</em>'.
	 * @generated
	 */
	DataType createDataType();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	TypemappingPackage getTypemappingPackage();

} //TypemappingFactory
