package com.ibm.datatools.cac.models.server.definition.ServerDefinition;

import com.ibm.datatools.cac.models.server.definition.ServerDefinition.impl.ServerDefinitionPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinitionFactory
 * @model kind="package"
 * @generated
 */
public interface ServerDefinitionPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "ServerDefinition";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http:///com/ibm/datatools/cac/models/server/definition/serverDef.ecore";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "serverDef";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	ServerDefinitionPackage eINSTANCE = ServerDefinitionPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.ibm.datatools.cac.models.server.definition.ServerDefinition.impl.SchemaFieldImpl <em>Schema Field</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.cac.models.server.definition.ServerDefinition.impl.SchemaFieldImpl
	 * @see com.ibm.datatools.cac.models.server.definition.ServerDefinition.impl.ServerDefinitionPackageImpl#getSchemaField()
	 * @generated
	 */
	int SCHEMA_FIELD = 0;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCHEMA_FIELD__EANNOTATIONS = EcorePackage.ENAMED_ELEMENT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCHEMA_FIELD__NAME = EcorePackage.ENAMED_ELEMENT__NAME;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCHEMA_FIELD__DESCRIPTION = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Schema Field</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SCHEMA_FIELD_FEATURE_COUNT = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.cac.models.server.definition.ServerDefinition.impl.ServerDefinitionImpl <em>Server Definition</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.cac.models.server.definition.ServerDefinition.impl.ServerDefinitionImpl
	 * @see com.ibm.datatools.cac.models.server.definition.ServerDefinition.impl.ServerDefinitionPackageImpl#getServerDefinition()
	 * @generated
	 */
	int SERVER_DEFINITION = 1;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SERVER_DEFINITION__EANNOTATIONS = EcorePackage.ENAMED_ELEMENT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SERVER_DEFINITION__NAME = EcorePackage.ENAMED_ELEMENT__NAME;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SERVER_DEFINITION__VERSION = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Schema Fields</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SERVER_DEFINITION__SCHEMA_FIELDS = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Metric Column</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SERVER_DEFINITION__METRIC_COLUMN = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 2;

	/**
	 * The number of structural features of the '<em>Server Definition</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SERVER_DEFINITION_FEATURE_COUNT = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 3;

	/**
	 * The meta object id for the '{@link com.ibm.datatools.cac.models.server.definition.ServerDefinition.impl.MetricColumnImpl <em>Metric Column</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.datatools.cac.models.server.definition.ServerDefinition.impl.MetricColumnImpl
	 * @see com.ibm.datatools.cac.models.server.definition.ServerDefinition.impl.ServerDefinitionPackageImpl#getMetricColumn()
	 * @generated
	 */
	int METRIC_COLUMN = 2;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int METRIC_COLUMN__EANNOTATIONS = EcorePackage.ENAMED_ELEMENT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int METRIC_COLUMN__NAME = EcorePackage.ENAMED_ELEMENT__NAME;

	/**
	 * The feature id for the '<em><b>Header</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int METRIC_COLUMN__HEADER = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Metric Column</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int METRIC_COLUMN_FEATURE_COUNT = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 1;


	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.cac.models.server.definition.ServerDefinition.SchemaField <em>Schema Field</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Schema Field</em>'.
	 * @see com.ibm.datatools.cac.models.server.definition.ServerDefinition.SchemaField
	 * @generated
	 */
	EClass getSchemaField();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.definition.ServerDefinition.SchemaField#getDescription <em>Description</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see com.ibm.datatools.cac.models.server.definition.ServerDefinition.SchemaField#getDescription()
	 * @see #getSchemaField()
	 * @generated
	 */
	EAttribute getSchemaField_Description();

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinition <em>Server Definition</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Server Definition</em>'.
	 * @see com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinition
	 * @generated
	 */
	EClass getServerDefinition();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinition#getVersion <em>Version</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Version</em>'.
	 * @see com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinition#getVersion()
	 * @see #getServerDefinition()
	 * @generated
	 */
	EAttribute getServerDefinition_Version();

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinition#getSchemaFields <em>Schema Fields</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Schema Fields</em>'.
	 * @see com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinition#getSchemaFields()
	 * @see #getServerDefinition()
	 * @generated
	 */
	EReference getServerDefinition_SchemaFields();

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinition#getMetricColumn <em>Metric Column</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Metric Column</em>'.
	 * @see com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinition#getMetricColumn()
	 * @see #getServerDefinition()
	 * @generated
	 */
	EReference getServerDefinition_MetricColumn();

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.cac.models.server.definition.ServerDefinition.MetricColumn <em>Metric Column</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Metric Column</em>'.
	 * @see com.ibm.datatools.cac.models.server.definition.ServerDefinition.MetricColumn
	 * @generated
	 */
	EClass getMetricColumn();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.datatools.cac.models.server.definition.ServerDefinition.MetricColumn#getHeader <em>Header</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Header</em>'.
	 * @see com.ibm.datatools.cac.models.server.definition.ServerDefinition.MetricColumn#getHeader()
	 * @see #getMetricColumn()
	 * @generated
	 */
	EAttribute getMetricColumn_Header();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	ServerDefinitionFactory getServerDefinitionFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each operation of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public interface Literals {
		/**
		 * The meta object literal for the '{@link com.ibm.datatools.cac.models.server.definition.ServerDefinition.impl.SchemaFieldImpl <em>Schema Field</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.cac.models.server.definition.ServerDefinition.impl.SchemaFieldImpl
		 * @see com.ibm.datatools.cac.models.server.definition.ServerDefinition.impl.ServerDefinitionPackageImpl#getSchemaField()
		 * @generated
		 */
		EClass SCHEMA_FIELD = eINSTANCE.getSchemaField();

		/**
		 * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SCHEMA_FIELD__DESCRIPTION = eINSTANCE.getSchemaField_Description();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.cac.models.server.definition.ServerDefinition.impl.ServerDefinitionImpl <em>Server Definition</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.cac.models.server.definition.ServerDefinition.impl.ServerDefinitionImpl
		 * @see com.ibm.datatools.cac.models.server.definition.ServerDefinition.impl.ServerDefinitionPackageImpl#getServerDefinition()
		 * @generated
		 */
		EClass SERVER_DEFINITION = eINSTANCE.getServerDefinition();

		/**
		 * The meta object literal for the '<em><b>Version</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SERVER_DEFINITION__VERSION = eINSTANCE.getServerDefinition_Version();

		/**
		 * The meta object literal for the '<em><b>Schema Fields</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SERVER_DEFINITION__SCHEMA_FIELDS = eINSTANCE.getServerDefinition_SchemaFields();

		/**
		 * The meta object literal for the '<em><b>Metric Column</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SERVER_DEFINITION__METRIC_COLUMN = eINSTANCE.getServerDefinition_MetricColumn();

		/**
		 * The meta object literal for the '{@link com.ibm.datatools.cac.models.server.definition.ServerDefinition.impl.MetricColumnImpl <em>Metric Column</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.datatools.cac.models.server.definition.ServerDefinition.impl.MetricColumnImpl
		 * @see com.ibm.datatools.cac.models.server.definition.ServerDefinition.impl.ServerDefinitionPackageImpl#getMetricColumn()
		 * @generated
		 */
		EClass METRIC_COLUMN = eINSTANCE.getMetricColumn();

		/**
		 * The meta object literal for the '<em><b>Header</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute METRIC_COLUMN__HEADER = eINSTANCE.getMetricColumn_Header();

	}

} //ServerDefinitionPackage
