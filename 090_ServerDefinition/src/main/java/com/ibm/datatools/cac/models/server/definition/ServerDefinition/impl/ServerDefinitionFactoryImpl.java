package com.ibm.datatools.cac.models.server.definition.ServerDefinition.impl;

import com.ibm.datatools.cac.models.server.definition.ServerDefinition.MetricColumn;
import com.ibm.datatools.cac.models.server.definition.ServerDefinition.SchemaField;
import com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinition;
import com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinitionFactory;
import com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinitionPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ServerDefinitionFactoryImpl extends EFactoryImpl implements ServerDefinitionFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static ServerDefinitionFactory init() {
		try {
			ServerDefinitionFactory theServerDefinitionFactory = (ServerDefinitionFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/ibm/datatools/cac/models/server/definition/serverDef.ecore"); 
			if (theServerDefinitionFactory != null) {
				return theServerDefinitionFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ServerDefinitionFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ServerDefinitionFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case ServerDefinitionPackage.SCHEMA_FIELD: return createSchemaField();
			case ServerDefinitionPackage.SERVER_DEFINITION: return createServerDefinition();
			case ServerDefinitionPackage.METRIC_COLUMN: return createMetricColumn();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SchemaField createSchemaField() {
		SchemaFieldImpl schemaField = new SchemaFieldImpl();
		return schemaField;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ServerDefinition createServerDefinition() {
		ServerDefinitionImpl serverDefinition = new ServerDefinitionImpl();
		return serverDefinition;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public MetricColumn createMetricColumn() {
		MetricColumnImpl metricColumn = new MetricColumnImpl();
		return metricColumn;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ServerDefinitionPackage getServerDefinitionPackage() {
		return (ServerDefinitionPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static ServerDefinitionPackage getPackage() {
		return ServerDefinitionPackage.eINSTANCE;
	}

} //ServerDefinitionFactoryImpl
