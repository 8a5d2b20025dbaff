package com.ibm.datatools.cac.models.server.definition.ServerDefinition;

import com.ibm.datatools.cac.models.server.definition.ServerDefinition.impl.ServerDefinitionFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinitionPackage
 * @generated
 */
public interface ServerDefinitionFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	ServerDefinitionFactory eINSTANCE = ServerDefinitionFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Schema Field</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Schema Field</em>'.
	 * @generated
	 */
	SchemaField createSchemaField();

	/**
	 * Returns a new object of class '<em>Server Definition</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Server Definition</em>'.
	 * @generated
	 */
	ServerDefinition createServerDefinition();

	/**
	 * Returns a new object of class '<em>Metric Column</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Metric Column</em>'.
	 * @generated
	 */
	MetricColumn createMetricColumn();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	ServerDefinitionPackage getServerDefinitionPackage();

} //ServerDefinitionFactory
