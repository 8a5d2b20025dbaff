package com.ibm.datatools.metadata.ec.typemapping;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Mapping Definition</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.datatools.metadata.ec.typemapping.MappingDefinition#getRemoteDataTypeConditions <em>Remote Data Type Conditions</em>}</li>
 *   <li>{@link com.ibm.datatools.metadata.ec.typemapping.MappingDefinition#getFederatedDataType <em>Federated Data Type</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.datatools.metadata.ec.typemapping.TypemappingPackage#getMappingDefinition()
 * @model
 * @generated
 */
public interface MappingDefinition extends EObject
{
	/**
	 * Returns the value of the '<em><b>Remote Data Type Conditions</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Remote Data Type Conditions</em>' containment reference.
	 * @see #setRemoteDataTypeConditions(RemoteDataTypeConditions)
	 * @see com.ibm.datatools.metadata.ec.typemapping.TypemappingPackage#getMappingDefinition_RemoteDataTypeConditions()
	 * @model containment="true" resolveProxies="false" required="true"
	 * @generated
	 */
	RemoteDataTypeConditions getRemoteDataTypeConditions();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.metadata.ec.typemapping.MappingDefinition#getRemoteDataTypeConditions <em>Remote Data Type Conditions</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Remote Data Type Conditions</em>' containment reference.
	 * @see #getRemoteDataTypeConditions()
	 * @generated
	 */
	void setRemoteDataTypeConditions(RemoteDataTypeConditions value);

	/**
	 * Returns the value of the '<em><b>Federated Data Type</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Federated Data Type</em>' containment reference.
	 * @see #setFederatedDataType(DataType)
	 * @see com.ibm.datatools.metadata.ec.typemapping.TypemappingPackage#getMappingDefinition_FederatedDataType()
	 * @model containment="true" resolveProxies="false" required="true"
	 * @generated
	 */
	DataType getFederatedDataType();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.metadata.ec.typemapping.MappingDefinition#getFederatedDataType <em>Federated Data Type</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Federated Data Type</em>' containment reference.
	 * @see #getFederatedDataType()
	 * @generated
	 */
	void setFederatedDataType(DataType value);

} // MappingDefinition
