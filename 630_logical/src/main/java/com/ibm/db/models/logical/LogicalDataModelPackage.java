/**
 */
package com.ibm.db.models.logical;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.ibm.db.models.logical.LogicalDataModelFactory
 * @model kind="package"
 * @generated
 */
public interface LogicalDataModelPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "logical";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http:///com/ibm/db/models/logical/logical.ecore";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "logical";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	LogicalDataModelPackage eINSTANCE = com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.NamespacedElementImpl <em>Namespaced Element</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.NamespacedElementImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getNamespacedElement()
	 * @generated
	 */
	int NAMESPACED_ELEMENT = 0;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NAMESPACED_ELEMENT__EANNOTATIONS = SQLSchemaPackage.SQL_OBJECT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NAMESPACED_ELEMENT__NAME = SQLSchemaPackage.SQL_OBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NAMESPACED_ELEMENT__DEPENDENCIES = SQLSchemaPackage.SQL_OBJECT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NAMESPACED_ELEMENT__DESCRIPTION = SQLSchemaPackage.SQL_OBJECT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NAMESPACED_ELEMENT__LABEL = SQLSchemaPackage.SQL_OBJECT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NAMESPACED_ELEMENT__COMMENTS = SQLSchemaPackage.SQL_OBJECT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NAMESPACED_ELEMENT__EXTENSIONS = SQLSchemaPackage.SQL_OBJECT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NAMESPACED_ELEMENT__PRIVILEGES = SQLSchemaPackage.SQL_OBJECT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Namespace</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NAMESPACED_ELEMENT__NAMESPACE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Namespaced Element</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NAMESPACED_ELEMENT_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.PackageContentImpl <em>Package Content</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.PackageContentImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getPackageContent()
	 * @generated
	 */
	int PACKAGE_CONTENT = 1;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PACKAGE_CONTENT__EANNOTATIONS = NAMESPACED_ELEMENT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PACKAGE_CONTENT__NAME = NAMESPACED_ELEMENT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PACKAGE_CONTENT__DEPENDENCIES = NAMESPACED_ELEMENT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PACKAGE_CONTENT__DESCRIPTION = NAMESPACED_ELEMENT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PACKAGE_CONTENT__LABEL = NAMESPACED_ELEMENT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PACKAGE_CONTENT__COMMENTS = NAMESPACED_ELEMENT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PACKAGE_CONTENT__EXTENSIONS = NAMESPACED_ELEMENT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PACKAGE_CONTENT__PRIVILEGES = NAMESPACED_ELEMENT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Namespace</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PACKAGE_CONTENT__NAMESPACE = NAMESPACED_ELEMENT__NAMESPACE;

	/**
	 * The feature id for the '<em><b>Package</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PACKAGE_CONTENT__PACKAGE = NAMESPACED_ELEMENT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Abbreviation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PACKAGE_CONTENT__ABBREVIATION = NAMESPACED_ELEMENT_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>Package Content</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PACKAGE_CONTENT_FEATURE_COUNT = NAMESPACED_ELEMENT_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.PackageImpl <em>Package</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.PackageImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getPackage()
	 * @generated
	 */
	int PACKAGE = 2;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PACKAGE__EANNOTATIONS = NAMESPACED_ELEMENT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PACKAGE__NAME = NAMESPACED_ELEMENT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PACKAGE__DEPENDENCIES = NAMESPACED_ELEMENT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PACKAGE__DESCRIPTION = NAMESPACED_ELEMENT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PACKAGE__LABEL = NAMESPACED_ELEMENT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PACKAGE__COMMENTS = NAMESPACED_ELEMENT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PACKAGE__EXTENSIONS = NAMESPACED_ELEMENT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PACKAGE__PRIVILEGES = NAMESPACED_ELEMENT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Namespace</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PACKAGE__NAMESPACE = NAMESPACED_ELEMENT__NAMESPACE;

	/**
	 * The feature id for the '<em><b>Children</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PACKAGE__CHILDREN = NAMESPACED_ELEMENT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Parent</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PACKAGE__PARENT = NAMESPACED_ELEMENT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Contents</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PACKAGE__CONTENTS = NAMESPACED_ELEMENT_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Namespace Supported</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PACKAGE__NAMESPACE_SUPPORTED = NAMESPACED_ELEMENT_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Target Namespace</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PACKAGE__TARGET_NAMESPACE = NAMESPACED_ELEMENT_FEATURE_COUNT + 4;

	/**
	 * The number of structural features of the '<em>Package</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PACKAGE_FEATURE_COUNT = NAMESPACED_ELEMENT_FEATURE_COUNT + 5;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.EntityImpl <em>Entity</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.EntityImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getEntity()
	 * @generated
	 */
	int ENTITY = 3;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY__EANNOTATIONS = PACKAGE_CONTENT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY__NAME = PACKAGE_CONTENT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY__DEPENDENCIES = PACKAGE_CONTENT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY__DESCRIPTION = PACKAGE_CONTENT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY__LABEL = PACKAGE_CONTENT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY__COMMENTS = PACKAGE_CONTENT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY__EXTENSIONS = PACKAGE_CONTENT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY__PRIVILEGES = PACKAGE_CONTENT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Namespace</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY__NAMESPACE = PACKAGE_CONTENT__NAMESPACE;

	/**
	 * The feature id for the '<em><b>Package</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY__PACKAGE = PACKAGE_CONTENT__PACKAGE;

	/**
	 * The feature id for the '<em><b>Abbreviation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY__ABBREVIATION = PACKAGE_CONTENT__ABBREVIATION;

	/**
	 * The feature id for the '<em><b>Attributes</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY__ATTRIBUTES = PACKAGE_CONTENT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Keys</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY__KEYS = PACKAGE_CONTENT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Relationships</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY__RELATIONSHIPS = PACKAGE_CONTENT_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Generalizations</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY__GENERALIZATIONS = PACKAGE_CONTENT_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Specializations</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY__SPECIALIZATIONS = PACKAGE_CONTENT_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>Generalization Sets</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY__GENERALIZATION_SETS = PACKAGE_CONTENT_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Constraints</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY__CONSTRAINTS = PACKAGE_CONTENT_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Inversion Entries</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY__INVERSION_ENTRIES = PACKAGE_CONTENT_FEATURE_COUNT + 7;

	/**
	 * The feature id for the '<em><b>Periods</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY__PERIODS = PACKAGE_CONTENT_FEATURE_COUNT + 8;

	/**
	 * The feature id for the '<em><b>Instances</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY__INSTANCES = PACKAGE_CONTENT_FEATURE_COUNT + 9;

	/**
	 * The feature id for the '<em><b>Relationship Ends</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY__RELATIONSHIP_ENDS = PACKAGE_CONTENT_FEATURE_COUNT + 10;

	/**
	 * The feature id for the '<em><b>Defining Attribute</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY__DEFINING_ATTRIBUTE = PACKAGE_CONTENT_FEATURE_COUNT + 11;

	/**
	 * The feature id for the '<em><b>Default Set</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY__DEFAULT_SET = PACKAGE_CONTENT_FEATURE_COUNT + 12;

	/**
	 * The feature id for the '<em><b>Persistent</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY__PERSISTENT = PACKAGE_CONTENT_FEATURE_COUNT + 13;

	/**
	 * The feature id for the '<em><b>Physical Option</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY__PHYSICAL_OPTION = PACKAGE_CONTENT_FEATURE_COUNT + 14;

	/**
	 * The number of structural features of the '<em>Entity</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY_FEATURE_COUNT = PACKAGE_CONTENT_FEATURE_COUNT + 15;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.AttributeImpl <em>Attribute</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.AttributeImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getAttribute()
	 * @generated
	 */
	int ATTRIBUTE = 4;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE__EANNOTATIONS = SQLSchemaPackage.SQL_OBJECT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE__NAME = SQLSchemaPackage.SQL_OBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE__DEPENDENCIES = SQLSchemaPackage.SQL_OBJECT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE__DESCRIPTION = SQLSchemaPackage.SQL_OBJECT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE__LABEL = SQLSchemaPackage.SQL_OBJECT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE__COMMENTS = SQLSchemaPackage.SQL_OBJECT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE__EXTENSIONS = SQLSchemaPackage.SQL_OBJECT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE__PRIVILEGES = SQLSchemaPackage.SQL_OBJECT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Entity</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE__ENTITY = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Associated Keys</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE__ASSOCIATED_KEYS = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Data Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE__DATA_TYPE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Default Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE__DEFAULT_VALUE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Derivation Expression</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE__DERIVATION_EXPRESSION = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>Derived</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE__DERIVED = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Persistent</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE__PERSISTENT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Required</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE__REQUIRED = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 7;

	/**
	 * The feature id for the '<em><b>Surrogate Key</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE__SURROGATE_KEY = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 8;

	/**
	 * The feature id for the '<em><b>Abbreviation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE__ABBREVIATION = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 9;

	/**
	 * The feature id for the '<em><b>Data Type Qualifier</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE__DATA_TYPE_QUALIFIER = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 10;

	/**
	 * The feature id for the '<em><b>Instance Begin</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE__INSTANCE_BEGIN = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 11;

	/**
	 * The feature id for the '<em><b>Instance End</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE__INSTANCE_END = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 12;

	/**
	 * The feature id for the '<em><b>Begin Period</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE__BEGIN_PERIOD = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 13;

	/**
	 * The feature id for the '<em><b>End Period</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE__END_PERIOD = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 14;

	/**
	 * The feature id for the '<em><b>Attribute Reference</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE__ATTRIBUTE_REFERENCE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 15;

	/**
	 * The feature id for the '<em><b>Data Type Indexes</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE__DATA_TYPE_INDEXES = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 16;

	/**
	 * The feature id for the '<em><b>Data Type Schema Identifiers</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE__DATA_TYPE_SCHEMA_IDENTIFIERS = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 17;

	/**
	 * The number of structural features of the '<em>Attribute</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 18;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.KeyImpl <em>Key</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.KeyImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getKey()
	 * @generated
	 */
	int KEY = 5;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int KEY__EANNOTATIONS = SQLSchemaPackage.SQL_OBJECT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int KEY__NAME = SQLSchemaPackage.SQL_OBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int KEY__DEPENDENCIES = SQLSchemaPackage.SQL_OBJECT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int KEY__DESCRIPTION = SQLSchemaPackage.SQL_OBJECT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int KEY__LABEL = SQLSchemaPackage.SQL_OBJECT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int KEY__COMMENTS = SQLSchemaPackage.SQL_OBJECT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int KEY__EXTENSIONS = SQLSchemaPackage.SQL_OBJECT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int KEY__PRIVILEGES = SQLSchemaPackage.SQL_OBJECT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Entity</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int KEY__ENTITY = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Attributes</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int KEY__ATTRIBUTES = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Relationship Ends</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int KEY__RELATIONSHIP_ENDS = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Abbreviation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int KEY__ABBREVIATION = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 3;

	/**
	 * The number of structural features of the '<em>Key</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int KEY_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 4;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.AlternateKeyImpl <em>Alternate Key</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.AlternateKeyImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getAlternateKey()
	 * @generated
	 */
	int ALTERNATE_KEY = 6;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ALTERNATE_KEY__EANNOTATIONS = KEY__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ALTERNATE_KEY__NAME = KEY__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ALTERNATE_KEY__DEPENDENCIES = KEY__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ALTERNATE_KEY__DESCRIPTION = KEY__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ALTERNATE_KEY__LABEL = KEY__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ALTERNATE_KEY__COMMENTS = KEY__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ALTERNATE_KEY__EXTENSIONS = KEY__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ALTERNATE_KEY__PRIVILEGES = KEY__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Entity</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ALTERNATE_KEY__ENTITY = KEY__ENTITY;

	/**
	 * The feature id for the '<em><b>Attributes</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ALTERNATE_KEY__ATTRIBUTES = KEY__ATTRIBUTES;

	/**
	 * The feature id for the '<em><b>Relationship Ends</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ALTERNATE_KEY__RELATIONSHIP_ENDS = KEY__RELATIONSHIP_ENDS;

	/**
	 * The feature id for the '<em><b>Abbreviation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ALTERNATE_KEY__ABBREVIATION = KEY__ABBREVIATION;

	/**
	 * The feature id for the '<em><b>Persistent</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ALTERNATE_KEY__PERSISTENT = KEY_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Business Period Without Overlaps</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ALTERNATE_KEY__BUSINESS_PERIOD_WITHOUT_OVERLAPS = KEY_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Physical Option</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ALTERNATE_KEY__PHYSICAL_OPTION = KEY_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Generalization</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ALTERNATE_KEY__GENERALIZATION = KEY_FEATURE_COUNT + 3;

	/**
	 * The number of structural features of the '<em>Alternate Key</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ALTERNATE_KEY_FEATURE_COUNT = KEY_FEATURE_COUNT + 4;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.PrimaryKeyImpl <em>Primary Key</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.PrimaryKeyImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getPrimaryKey()
	 * @generated
	 */
	int PRIMARY_KEY = 7;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIMARY_KEY__EANNOTATIONS = ALTERNATE_KEY__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIMARY_KEY__NAME = ALTERNATE_KEY__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIMARY_KEY__DEPENDENCIES = ALTERNATE_KEY__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIMARY_KEY__DESCRIPTION = ALTERNATE_KEY__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIMARY_KEY__LABEL = ALTERNATE_KEY__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIMARY_KEY__COMMENTS = ALTERNATE_KEY__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIMARY_KEY__EXTENSIONS = ALTERNATE_KEY__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIMARY_KEY__PRIVILEGES = ALTERNATE_KEY__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Entity</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIMARY_KEY__ENTITY = ALTERNATE_KEY__ENTITY;

	/**
	 * The feature id for the '<em><b>Attributes</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIMARY_KEY__ATTRIBUTES = ALTERNATE_KEY__ATTRIBUTES;

	/**
	 * The feature id for the '<em><b>Relationship Ends</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIMARY_KEY__RELATIONSHIP_ENDS = ALTERNATE_KEY__RELATIONSHIP_ENDS;

	/**
	 * The feature id for the '<em><b>Abbreviation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIMARY_KEY__ABBREVIATION = ALTERNATE_KEY__ABBREVIATION;

	/**
	 * The feature id for the '<em><b>Persistent</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIMARY_KEY__PERSISTENT = ALTERNATE_KEY__PERSISTENT;

	/**
	 * The feature id for the '<em><b>Business Period Without Overlaps</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIMARY_KEY__BUSINESS_PERIOD_WITHOUT_OVERLAPS = ALTERNATE_KEY__BUSINESS_PERIOD_WITHOUT_OVERLAPS;

	/**
	 * The feature id for the '<em><b>Physical Option</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIMARY_KEY__PHYSICAL_OPTION = ALTERNATE_KEY__PHYSICAL_OPTION;

	/**
	 * The feature id for the '<em><b>Generalization</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIMARY_KEY__GENERALIZATION = ALTERNATE_KEY__GENERALIZATION;

	/**
	 * The number of structural features of the '<em>Primary Key</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIMARY_KEY_FEATURE_COUNT = ALTERNATE_KEY_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.ForeignKeyImpl <em>Foreign Key</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.ForeignKeyImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getForeignKey()
	 * @generated
	 */
	int FOREIGN_KEY = 8;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FOREIGN_KEY__EANNOTATIONS = KEY__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FOREIGN_KEY__NAME = KEY__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FOREIGN_KEY__DEPENDENCIES = KEY__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FOREIGN_KEY__DESCRIPTION = KEY__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FOREIGN_KEY__LABEL = KEY__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FOREIGN_KEY__COMMENTS = KEY__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FOREIGN_KEY__EXTENSIONS = KEY__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FOREIGN_KEY__PRIVILEGES = KEY__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Entity</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FOREIGN_KEY__ENTITY = KEY__ENTITY;

	/**
	 * The feature id for the '<em><b>Attributes</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FOREIGN_KEY__ATTRIBUTES = KEY__ATTRIBUTES;

	/**
	 * The feature id for the '<em><b>Relationship Ends</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FOREIGN_KEY__RELATIONSHIP_ENDS = KEY__RELATIONSHIP_ENDS;

	/**
	 * The feature id for the '<em><b>Abbreviation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FOREIGN_KEY__ABBREVIATION = KEY__ABBREVIATION;

	/**
	 * The feature id for the '<em><b>Generalization</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FOREIGN_KEY__GENERALIZATION = KEY_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Foreign Key</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FOREIGN_KEY_FEATURE_COUNT = KEY_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.RelationshipImpl <em>Relationship</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.RelationshipImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getRelationship()
	 * @generated
	 */
	int RELATIONSHIP = 9;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP__EANNOTATIONS = PACKAGE_CONTENT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP__NAME = PACKAGE_CONTENT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP__DEPENDENCIES = PACKAGE_CONTENT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP__DESCRIPTION = PACKAGE_CONTENT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP__LABEL = PACKAGE_CONTENT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP__COMMENTS = PACKAGE_CONTENT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP__EXTENSIONS = PACKAGE_CONTENT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP__PRIVILEGES = PACKAGE_CONTENT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Namespace</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP__NAMESPACE = PACKAGE_CONTENT__NAMESPACE;

	/**
	 * The feature id for the '<em><b>Package</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP__PACKAGE = PACKAGE_CONTENT__PACKAGE;

	/**
	 * The feature id for the '<em><b>Abbreviation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP__ABBREVIATION = PACKAGE_CONTENT__ABBREVIATION;

	/**
	 * The feature id for the '<em><b>Owning Entity</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP__OWNING_ENTITY = PACKAGE_CONTENT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Relationship Ends</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP__RELATIONSHIP_ENDS = PACKAGE_CONTENT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Existence Optional</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP__EXISTENCE_OPTIONAL = PACKAGE_CONTENT_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Persistent</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP__PERSISTENT = PACKAGE_CONTENT_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Enforced</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP__ENFORCED = PACKAGE_CONTENT_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>Relationship Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP__RELATIONSHIP_TYPE = PACKAGE_CONTENT_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Physical Option</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP__PHYSICAL_OPTION = PACKAGE_CONTENT_FEATURE_COUNT + 6;

	/**
	 * The number of structural features of the '<em>Relationship</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP_FEATURE_COUNT = PACKAGE_CONTENT_FEATURE_COUNT + 7;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.RelationshipEndImpl <em>Relationship End</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.RelationshipEndImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getRelationshipEnd()
	 * @generated
	 */
	int RELATIONSHIP_END = 10;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP_END__EANNOTATIONS = SQLSchemaPackage.SQL_OBJECT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP_END__NAME = SQLSchemaPackage.SQL_OBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP_END__DEPENDENCIES = SQLSchemaPackage.SQL_OBJECT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP_END__DESCRIPTION = SQLSchemaPackage.SQL_OBJECT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP_END__LABEL = SQLSchemaPackage.SQL_OBJECT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP_END__COMMENTS = SQLSchemaPackage.SQL_OBJECT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP_END__EXTENSIONS = SQLSchemaPackage.SQL_OBJECT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP_END__PRIVILEGES = SQLSchemaPackage.SQL_OBJECT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Relationship</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP_END__RELATIONSHIP = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Entity</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP_END__ENTITY = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Key</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP_END__KEY = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Cardinality</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP_END__CARDINALITY = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Min Cardinality</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP_END__MIN_CARDINALITY = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>Max Cardinality</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP_END__MAX_CARDINALITY = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 5;

	/**
	 * The feature id for the '<em><b>Verb Phrase</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP_END__VERB_PHRASE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 6;

	/**
	 * The feature id for the '<em><b>Delete Action</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP_END__DELETE_ACTION = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 7;

	/**
	 * The feature id for the '<em><b>Update Action</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP_END__UPDATE_ACTION = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 8;

	/**
	 * The feature id for the '<em><b>Insert Action</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP_END__INSERT_ACTION = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 9;

	/**
	 * The number of structural features of the '<em>Relationship End</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RELATIONSHIP_END_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 10;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.GeneralizationImpl <em>Generalization</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.GeneralizationImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getGeneralization()
	 * @generated
	 */
	int GENERALIZATION = 11;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERALIZATION__EANNOTATIONS = SQLSchemaPackage.SQL_OBJECT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERALIZATION__NAME = SQLSchemaPackage.SQL_OBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERALIZATION__DEPENDENCIES = SQLSchemaPackage.SQL_OBJECT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERALIZATION__DESCRIPTION = SQLSchemaPackage.SQL_OBJECT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERALIZATION__LABEL = SQLSchemaPackage.SQL_OBJECT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERALIZATION__COMMENTS = SQLSchemaPackage.SQL_OBJECT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERALIZATION__EXTENSIONS = SQLSchemaPackage.SQL_OBJECT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERALIZATION__PRIVILEGES = SQLSchemaPackage.SQL_OBJECT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Subtype</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERALIZATION__SUBTYPE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Supertype</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERALIZATION__SUPERTYPE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Generalization Set</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERALIZATION__GENERALIZATION_SET = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Alternate Key</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERALIZATION__ALTERNATE_KEY = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Foreign Key</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERALIZATION__FOREIGN_KEY = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 4;

	/**
	 * The number of structural features of the '<em>Generalization</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERALIZATION_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 5;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.GeneralizationSetImpl <em>Generalization Set</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.GeneralizationSetImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getGeneralizationSet()
	 * @generated
	 */
	int GENERALIZATION_SET = 12;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERALIZATION_SET__EANNOTATIONS = SQLSchemaPackage.SQL_OBJECT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERALIZATION_SET__NAME = SQLSchemaPackage.SQL_OBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERALIZATION_SET__DEPENDENCIES = SQLSchemaPackage.SQL_OBJECT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERALIZATION_SET__DESCRIPTION = SQLSchemaPackage.SQL_OBJECT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERALIZATION_SET__LABEL = SQLSchemaPackage.SQL_OBJECT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERALIZATION_SET__COMMENTS = SQLSchemaPackage.SQL_OBJECT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERALIZATION_SET__EXTENSIONS = SQLSchemaPackage.SQL_OBJECT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERALIZATION_SET__PRIVILEGES = SQLSchemaPackage.SQL_OBJECT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Entity</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERALIZATION_SET__ENTITY = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Generalizations</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERALIZATION_SET__GENERALIZATIONS = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Complete</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERALIZATION_SET__COMPLETE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Disjoint</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERALIZATION_SET__DISJOINT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Physical Option</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERALIZATION_SET__PHYSICAL_OPTION = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>Defining Attribute</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERALIZATION_SET__DEFINING_ATTRIBUTE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 5;

	/**
	 * The number of structural features of the '<em>Generalization Set</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GENERALIZATION_SET_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 6;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.DomainImpl <em>Domain</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.DomainImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getDomain()
	 * @generated
	 */
	int DOMAIN = 13;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOMAIN__EANNOTATIONS = PACKAGE_CONTENT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOMAIN__NAME = PACKAGE_CONTENT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOMAIN__DEPENDENCIES = PACKAGE_CONTENT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOMAIN__DESCRIPTION = PACKAGE_CONTENT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOMAIN__LABEL = PACKAGE_CONTENT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOMAIN__COMMENTS = PACKAGE_CONTENT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOMAIN__EXTENSIONS = PACKAGE_CONTENT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOMAIN__PRIVILEGES = PACKAGE_CONTENT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Namespace</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOMAIN__NAMESPACE = PACKAGE_CONTENT__NAMESPACE;

	/**
	 * The feature id for the '<em><b>Package</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOMAIN__PACKAGE = PACKAGE_CONTENT__PACKAGE;

	/**
	 * The feature id for the '<em><b>Abbreviation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOMAIN__ABBREVIATION = PACKAGE_CONTENT__ABBREVIATION;

	/**
	 * The feature id for the '<em><b>Constraints</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOMAIN__CONSTRAINTS = PACKAGE_CONTENT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Privacy Data</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOMAIN__PRIVACY_DATA = PACKAGE_CONTENT_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>Domain</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOMAIN_FEATURE_COUNT = PACKAGE_CONTENT_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.AtomicDomainImpl <em>Atomic Domain</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.AtomicDomainImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getAtomicDomain()
	 * @generated
	 */
	int ATOMIC_DOMAIN = 14;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATOMIC_DOMAIN__EANNOTATIONS = DOMAIN__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATOMIC_DOMAIN__NAME = DOMAIN__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATOMIC_DOMAIN__DEPENDENCIES = DOMAIN__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATOMIC_DOMAIN__DESCRIPTION = DOMAIN__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATOMIC_DOMAIN__LABEL = DOMAIN__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATOMIC_DOMAIN__COMMENTS = DOMAIN__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATOMIC_DOMAIN__EXTENSIONS = DOMAIN__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATOMIC_DOMAIN__PRIVILEGES = DOMAIN__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Namespace</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATOMIC_DOMAIN__NAMESPACE = DOMAIN__NAMESPACE;

	/**
	 * The feature id for the '<em><b>Package</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATOMIC_DOMAIN__PACKAGE = DOMAIN__PACKAGE;

	/**
	 * The feature id for the '<em><b>Abbreviation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATOMIC_DOMAIN__ABBREVIATION = DOMAIN__ABBREVIATION;

	/**
	 * The feature id for the '<em><b>Constraints</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATOMIC_DOMAIN__CONSTRAINTS = DOMAIN__CONSTRAINTS;

	/**
	 * The feature id for the '<em><b>Privacy Data</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATOMIC_DOMAIN__PRIVACY_DATA = DOMAIN__PRIVACY_DATA;

	/**
	 * The feature id for the '<em><b>Base Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATOMIC_DOMAIN__BASE_TYPE = DOMAIN_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Physical Option</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATOMIC_DOMAIN__PHYSICAL_OPTION = DOMAIN_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>Atomic Domain</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATOMIC_DOMAIN_FEATURE_COUNT = DOMAIN_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.ListDomainImpl <em>List Domain</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.ListDomainImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getListDomain()
	 * @generated
	 */
	int LIST_DOMAIN = 15;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIST_DOMAIN__EANNOTATIONS = DOMAIN__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIST_DOMAIN__NAME = DOMAIN__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIST_DOMAIN__DEPENDENCIES = DOMAIN__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIST_DOMAIN__DESCRIPTION = DOMAIN__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIST_DOMAIN__LABEL = DOMAIN__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIST_DOMAIN__COMMENTS = DOMAIN__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIST_DOMAIN__EXTENSIONS = DOMAIN__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIST_DOMAIN__PRIVILEGES = DOMAIN__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Namespace</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIST_DOMAIN__NAMESPACE = DOMAIN__NAMESPACE;

	/**
	 * The feature id for the '<em><b>Package</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIST_DOMAIN__PACKAGE = DOMAIN__PACKAGE;

	/**
	 * The feature id for the '<em><b>Abbreviation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIST_DOMAIN__ABBREVIATION = DOMAIN__ABBREVIATION;

	/**
	 * The feature id for the '<em><b>Constraints</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIST_DOMAIN__CONSTRAINTS = DOMAIN__CONSTRAINTS;

	/**
	 * The feature id for the '<em><b>Privacy Data</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIST_DOMAIN__PRIVACY_DATA = DOMAIN__PRIVACY_DATA;

	/**
	 * The feature id for the '<em><b>Item Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIST_DOMAIN__ITEM_TYPE = DOMAIN_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>List Domain</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIST_DOMAIN_FEATURE_COUNT = DOMAIN_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.UnionDomainImpl <em>Union Domain</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.UnionDomainImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getUnionDomain()
	 * @generated
	 */
	int UNION_DOMAIN = 16;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNION_DOMAIN__EANNOTATIONS = DOMAIN__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNION_DOMAIN__NAME = DOMAIN__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNION_DOMAIN__DEPENDENCIES = DOMAIN__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNION_DOMAIN__DESCRIPTION = DOMAIN__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNION_DOMAIN__LABEL = DOMAIN__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNION_DOMAIN__COMMENTS = DOMAIN__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNION_DOMAIN__EXTENSIONS = DOMAIN__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNION_DOMAIN__PRIVILEGES = DOMAIN__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Namespace</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNION_DOMAIN__NAMESPACE = DOMAIN__NAMESPACE;

	/**
	 * The feature id for the '<em><b>Package</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNION_DOMAIN__PACKAGE = DOMAIN__PACKAGE;

	/**
	 * The feature id for the '<em><b>Abbreviation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNION_DOMAIN__ABBREVIATION = DOMAIN__ABBREVIATION;

	/**
	 * The feature id for the '<em><b>Constraints</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNION_DOMAIN__CONSTRAINTS = DOMAIN__CONSTRAINTS;

	/**
	 * The feature id for the '<em><b>Privacy Data</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNION_DOMAIN__PRIVACY_DATA = DOMAIN__PRIVACY_DATA;

	/**
	 * The feature id for the '<em><b>Member Types</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNION_DOMAIN__MEMBER_TYPES = DOMAIN_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Union Domain</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNION_DOMAIN_FEATURE_COUNT = DOMAIN_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.DomainConstraintImpl <em>Domain Constraint</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.DomainConstraintImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getDomainConstraint()
	 * @generated
	 */
	int DOMAIN_CONSTRAINT = 17;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOMAIN_CONSTRAINT__EANNOTATIONS = SQLSchemaPackage.SQL_OBJECT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOMAIN_CONSTRAINT__NAME = SQLSchemaPackage.SQL_OBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOMAIN_CONSTRAINT__DEPENDENCIES = SQLSchemaPackage.SQL_OBJECT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOMAIN_CONSTRAINT__DESCRIPTION = SQLSchemaPackage.SQL_OBJECT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOMAIN_CONSTRAINT__LABEL = SQLSchemaPackage.SQL_OBJECT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOMAIN_CONSTRAINT__COMMENTS = SQLSchemaPackage.SQL_OBJECT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOMAIN_CONSTRAINT__EXTENSIONS = SQLSchemaPackage.SQL_OBJECT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOMAIN_CONSTRAINT__PRIVILEGES = SQLSchemaPackage.SQL_OBJECT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Domain</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOMAIN_CONSTRAINT__DOMAIN = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Domain Constraint</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOMAIN_CONSTRAINT_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.BoundsConstraintImpl <em>Bounds Constraint</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.BoundsConstraintImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getBoundsConstraint()
	 * @generated
	 */
	int BOUNDS_CONSTRAINT = 18;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BOUNDS_CONSTRAINT__EANNOTATIONS = DOMAIN_CONSTRAINT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BOUNDS_CONSTRAINT__NAME = DOMAIN_CONSTRAINT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BOUNDS_CONSTRAINT__DEPENDENCIES = DOMAIN_CONSTRAINT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BOUNDS_CONSTRAINT__DESCRIPTION = DOMAIN_CONSTRAINT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BOUNDS_CONSTRAINT__LABEL = DOMAIN_CONSTRAINT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BOUNDS_CONSTRAINT__COMMENTS = DOMAIN_CONSTRAINT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BOUNDS_CONSTRAINT__EXTENSIONS = DOMAIN_CONSTRAINT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BOUNDS_CONSTRAINT__PRIVILEGES = DOMAIN_CONSTRAINT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Domain</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BOUNDS_CONSTRAINT__DOMAIN = DOMAIN_CONSTRAINT__DOMAIN;

	/**
	 * The feature id for the '<em><b>Value</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BOUNDS_CONSTRAINT__VALUE = DOMAIN_CONSTRAINT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Bounds Constraint</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BOUNDS_CONSTRAINT_FEATURE_COUNT = DOMAIN_CONSTRAINT_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.MaximumExclusiveConstraintImpl <em>Maximum Exclusive Constraint</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.MaximumExclusiveConstraintImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getMaximumExclusiveConstraint()
	 * @generated
	 */
	int MAXIMUM_EXCLUSIVE_CONSTRAINT = 19;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAXIMUM_EXCLUSIVE_CONSTRAINT__EANNOTATIONS = BOUNDS_CONSTRAINT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAXIMUM_EXCLUSIVE_CONSTRAINT__NAME = BOUNDS_CONSTRAINT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAXIMUM_EXCLUSIVE_CONSTRAINT__DEPENDENCIES = BOUNDS_CONSTRAINT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAXIMUM_EXCLUSIVE_CONSTRAINT__DESCRIPTION = BOUNDS_CONSTRAINT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAXIMUM_EXCLUSIVE_CONSTRAINT__LABEL = BOUNDS_CONSTRAINT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAXIMUM_EXCLUSIVE_CONSTRAINT__COMMENTS = BOUNDS_CONSTRAINT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAXIMUM_EXCLUSIVE_CONSTRAINT__EXTENSIONS = BOUNDS_CONSTRAINT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAXIMUM_EXCLUSIVE_CONSTRAINT__PRIVILEGES = BOUNDS_CONSTRAINT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Domain</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAXIMUM_EXCLUSIVE_CONSTRAINT__DOMAIN = BOUNDS_CONSTRAINT__DOMAIN;

	/**
	 * The feature id for the '<em><b>Value</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAXIMUM_EXCLUSIVE_CONSTRAINT__VALUE = BOUNDS_CONSTRAINT__VALUE;

	/**
	 * The number of structural features of the '<em>Maximum Exclusive Constraint</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAXIMUM_EXCLUSIVE_CONSTRAINT_FEATURE_COUNT = BOUNDS_CONSTRAINT_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.MaximumInclusiveConstraintImpl <em>Maximum Inclusive Constraint</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.MaximumInclusiveConstraintImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getMaximumInclusiveConstraint()
	 * @generated
	 */
	int MAXIMUM_INCLUSIVE_CONSTRAINT = 20;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAXIMUM_INCLUSIVE_CONSTRAINT__EANNOTATIONS = BOUNDS_CONSTRAINT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAXIMUM_INCLUSIVE_CONSTRAINT__NAME = BOUNDS_CONSTRAINT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAXIMUM_INCLUSIVE_CONSTRAINT__DEPENDENCIES = BOUNDS_CONSTRAINT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAXIMUM_INCLUSIVE_CONSTRAINT__DESCRIPTION = BOUNDS_CONSTRAINT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAXIMUM_INCLUSIVE_CONSTRAINT__LABEL = BOUNDS_CONSTRAINT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAXIMUM_INCLUSIVE_CONSTRAINT__COMMENTS = BOUNDS_CONSTRAINT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAXIMUM_INCLUSIVE_CONSTRAINT__EXTENSIONS = BOUNDS_CONSTRAINT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAXIMUM_INCLUSIVE_CONSTRAINT__PRIVILEGES = BOUNDS_CONSTRAINT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Domain</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAXIMUM_INCLUSIVE_CONSTRAINT__DOMAIN = BOUNDS_CONSTRAINT__DOMAIN;

	/**
	 * The feature id for the '<em><b>Value</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAXIMUM_INCLUSIVE_CONSTRAINT__VALUE = BOUNDS_CONSTRAINT__VALUE;

	/**
	 * The number of structural features of the '<em>Maximum Inclusive Constraint</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAXIMUM_INCLUSIVE_CONSTRAINT_FEATURE_COUNT = BOUNDS_CONSTRAINT_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.MinimumExclusiveConstraintImpl <em>Minimum Exclusive Constraint</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.MinimumExclusiveConstraintImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getMinimumExclusiveConstraint()
	 * @generated
	 */
	int MINIMUM_EXCLUSIVE_CONSTRAINT = 21;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MINIMUM_EXCLUSIVE_CONSTRAINT__EANNOTATIONS = BOUNDS_CONSTRAINT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MINIMUM_EXCLUSIVE_CONSTRAINT__NAME = BOUNDS_CONSTRAINT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MINIMUM_EXCLUSIVE_CONSTRAINT__DEPENDENCIES = BOUNDS_CONSTRAINT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MINIMUM_EXCLUSIVE_CONSTRAINT__DESCRIPTION = BOUNDS_CONSTRAINT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MINIMUM_EXCLUSIVE_CONSTRAINT__LABEL = BOUNDS_CONSTRAINT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MINIMUM_EXCLUSIVE_CONSTRAINT__COMMENTS = BOUNDS_CONSTRAINT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MINIMUM_EXCLUSIVE_CONSTRAINT__EXTENSIONS = BOUNDS_CONSTRAINT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MINIMUM_EXCLUSIVE_CONSTRAINT__PRIVILEGES = BOUNDS_CONSTRAINT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Domain</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MINIMUM_EXCLUSIVE_CONSTRAINT__DOMAIN = BOUNDS_CONSTRAINT__DOMAIN;

	/**
	 * The feature id for the '<em><b>Value</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MINIMUM_EXCLUSIVE_CONSTRAINT__VALUE = BOUNDS_CONSTRAINT__VALUE;

	/**
	 * The number of structural features of the '<em>Minimum Exclusive Constraint</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MINIMUM_EXCLUSIVE_CONSTRAINT_FEATURE_COUNT = BOUNDS_CONSTRAINT_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.MininumInclusiveConstraintImpl <em>Mininum Inclusive Constraint</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.MininumInclusiveConstraintImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getMininumInclusiveConstraint()
	 * @generated
	 */
	int MININUM_INCLUSIVE_CONSTRAINT = 22;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MININUM_INCLUSIVE_CONSTRAINT__EANNOTATIONS = BOUNDS_CONSTRAINT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MININUM_INCLUSIVE_CONSTRAINT__NAME = BOUNDS_CONSTRAINT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MININUM_INCLUSIVE_CONSTRAINT__DEPENDENCIES = BOUNDS_CONSTRAINT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MININUM_INCLUSIVE_CONSTRAINT__DESCRIPTION = BOUNDS_CONSTRAINT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MININUM_INCLUSIVE_CONSTRAINT__LABEL = BOUNDS_CONSTRAINT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MININUM_INCLUSIVE_CONSTRAINT__COMMENTS = BOUNDS_CONSTRAINT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MININUM_INCLUSIVE_CONSTRAINT__EXTENSIONS = BOUNDS_CONSTRAINT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MININUM_INCLUSIVE_CONSTRAINT__PRIVILEGES = BOUNDS_CONSTRAINT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Domain</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MININUM_INCLUSIVE_CONSTRAINT__DOMAIN = BOUNDS_CONSTRAINT__DOMAIN;

	/**
	 * The feature id for the '<em><b>Value</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MININUM_INCLUSIVE_CONSTRAINT__VALUE = BOUNDS_CONSTRAINT__VALUE;

	/**
	 * The number of structural features of the '<em>Mininum Inclusive Constraint</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MININUM_INCLUSIVE_CONSTRAINT_FEATURE_COUNT = BOUNDS_CONSTRAINT_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.LengthConstraintImpl <em>Length Constraint</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.LengthConstraintImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getLengthConstraint()
	 * @generated
	 */
	int LENGTH_CONSTRAINT = 23;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LENGTH_CONSTRAINT__EANNOTATIONS = DOMAIN_CONSTRAINT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LENGTH_CONSTRAINT__NAME = DOMAIN_CONSTRAINT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LENGTH_CONSTRAINT__DEPENDENCIES = DOMAIN_CONSTRAINT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LENGTH_CONSTRAINT__DESCRIPTION = DOMAIN_CONSTRAINT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LENGTH_CONSTRAINT__LABEL = DOMAIN_CONSTRAINT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LENGTH_CONSTRAINT__COMMENTS = DOMAIN_CONSTRAINT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LENGTH_CONSTRAINT__EXTENSIONS = DOMAIN_CONSTRAINT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LENGTH_CONSTRAINT__PRIVILEGES = DOMAIN_CONSTRAINT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Domain</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LENGTH_CONSTRAINT__DOMAIN = DOMAIN_CONSTRAINT__DOMAIN;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LENGTH_CONSTRAINT__VALUE = DOMAIN_CONSTRAINT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Length Constraint</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LENGTH_CONSTRAINT_FEATURE_COUNT = DOMAIN_CONSTRAINT_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.MaximumLengthConstraintImpl <em>Maximum Length Constraint</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.MaximumLengthConstraintImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getMaximumLengthConstraint()
	 * @generated
	 */
	int MAXIMUM_LENGTH_CONSTRAINT = 24;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAXIMUM_LENGTH_CONSTRAINT__EANNOTATIONS = DOMAIN_CONSTRAINT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAXIMUM_LENGTH_CONSTRAINT__NAME = DOMAIN_CONSTRAINT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAXIMUM_LENGTH_CONSTRAINT__DEPENDENCIES = DOMAIN_CONSTRAINT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAXIMUM_LENGTH_CONSTRAINT__DESCRIPTION = DOMAIN_CONSTRAINT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAXIMUM_LENGTH_CONSTRAINT__LABEL = DOMAIN_CONSTRAINT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAXIMUM_LENGTH_CONSTRAINT__COMMENTS = DOMAIN_CONSTRAINT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAXIMUM_LENGTH_CONSTRAINT__EXTENSIONS = DOMAIN_CONSTRAINT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAXIMUM_LENGTH_CONSTRAINT__PRIVILEGES = DOMAIN_CONSTRAINT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Domain</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAXIMUM_LENGTH_CONSTRAINT__DOMAIN = DOMAIN_CONSTRAINT__DOMAIN;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAXIMUM_LENGTH_CONSTRAINT__VALUE = DOMAIN_CONSTRAINT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Maximum Length Constraint</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAXIMUM_LENGTH_CONSTRAINT_FEATURE_COUNT = DOMAIN_CONSTRAINT_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.MinimumLengthConstraintImpl <em>Minimum Length Constraint</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.MinimumLengthConstraintImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getMinimumLengthConstraint()
	 * @generated
	 */
	int MINIMUM_LENGTH_CONSTRAINT = 25;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MINIMUM_LENGTH_CONSTRAINT__EANNOTATIONS = DOMAIN_CONSTRAINT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MINIMUM_LENGTH_CONSTRAINT__NAME = DOMAIN_CONSTRAINT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MINIMUM_LENGTH_CONSTRAINT__DEPENDENCIES = DOMAIN_CONSTRAINT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MINIMUM_LENGTH_CONSTRAINT__DESCRIPTION = DOMAIN_CONSTRAINT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MINIMUM_LENGTH_CONSTRAINT__LABEL = DOMAIN_CONSTRAINT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MINIMUM_LENGTH_CONSTRAINT__COMMENTS = DOMAIN_CONSTRAINT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MINIMUM_LENGTH_CONSTRAINT__EXTENSIONS = DOMAIN_CONSTRAINT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MINIMUM_LENGTH_CONSTRAINT__PRIVILEGES = DOMAIN_CONSTRAINT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Domain</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MINIMUM_LENGTH_CONSTRAINT__DOMAIN = DOMAIN_CONSTRAINT__DOMAIN;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MINIMUM_LENGTH_CONSTRAINT__VALUE = DOMAIN_CONSTRAINT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Minimum Length Constraint</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MINIMUM_LENGTH_CONSTRAINT_FEATURE_COUNT = DOMAIN_CONSTRAINT_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.TotalDigitsConstraintImpl <em>Total Digits Constraint</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.TotalDigitsConstraintImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getTotalDigitsConstraint()
	 * @generated
	 */
	int TOTAL_DIGITS_CONSTRAINT = 26;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TOTAL_DIGITS_CONSTRAINT__EANNOTATIONS = DOMAIN_CONSTRAINT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TOTAL_DIGITS_CONSTRAINT__NAME = DOMAIN_CONSTRAINT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TOTAL_DIGITS_CONSTRAINT__DEPENDENCIES = DOMAIN_CONSTRAINT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TOTAL_DIGITS_CONSTRAINT__DESCRIPTION = DOMAIN_CONSTRAINT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TOTAL_DIGITS_CONSTRAINT__LABEL = DOMAIN_CONSTRAINT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TOTAL_DIGITS_CONSTRAINT__COMMENTS = DOMAIN_CONSTRAINT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TOTAL_DIGITS_CONSTRAINT__EXTENSIONS = DOMAIN_CONSTRAINT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TOTAL_DIGITS_CONSTRAINT__PRIVILEGES = DOMAIN_CONSTRAINT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Domain</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TOTAL_DIGITS_CONSTRAINT__DOMAIN = DOMAIN_CONSTRAINT__DOMAIN;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TOTAL_DIGITS_CONSTRAINT__VALUE = DOMAIN_CONSTRAINT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Total Digits Constraint</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TOTAL_DIGITS_CONSTRAINT_FEATURE_COUNT = DOMAIN_CONSTRAINT_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.FractionDigitConstraintImpl <em>Fraction Digit Constraint</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.FractionDigitConstraintImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getFractionDigitConstraint()
	 * @generated
	 */
	int FRACTION_DIGIT_CONSTRAINT = 27;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FRACTION_DIGIT_CONSTRAINT__EANNOTATIONS = DOMAIN_CONSTRAINT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FRACTION_DIGIT_CONSTRAINT__NAME = DOMAIN_CONSTRAINT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FRACTION_DIGIT_CONSTRAINT__DEPENDENCIES = DOMAIN_CONSTRAINT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FRACTION_DIGIT_CONSTRAINT__DESCRIPTION = DOMAIN_CONSTRAINT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FRACTION_DIGIT_CONSTRAINT__LABEL = DOMAIN_CONSTRAINT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FRACTION_DIGIT_CONSTRAINT__COMMENTS = DOMAIN_CONSTRAINT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FRACTION_DIGIT_CONSTRAINT__EXTENSIONS = DOMAIN_CONSTRAINT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FRACTION_DIGIT_CONSTRAINT__PRIVILEGES = DOMAIN_CONSTRAINT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Domain</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FRACTION_DIGIT_CONSTRAINT__DOMAIN = DOMAIN_CONSTRAINT__DOMAIN;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FRACTION_DIGIT_CONSTRAINT__VALUE = DOMAIN_CONSTRAINT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Fraction Digit Constraint</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FRACTION_DIGIT_CONSTRAINT_FEATURE_COUNT = DOMAIN_CONSTRAINT_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.PatternConstraintImpl <em>Pattern Constraint</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.PatternConstraintImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getPatternConstraint()
	 * @generated
	 */
	int PATTERN_CONSTRAINT = 28;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PATTERN_CONSTRAINT__EANNOTATIONS = DOMAIN_CONSTRAINT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PATTERN_CONSTRAINT__NAME = DOMAIN_CONSTRAINT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PATTERN_CONSTRAINT__DEPENDENCIES = DOMAIN_CONSTRAINT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PATTERN_CONSTRAINT__DESCRIPTION = DOMAIN_CONSTRAINT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PATTERN_CONSTRAINT__LABEL = DOMAIN_CONSTRAINT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PATTERN_CONSTRAINT__COMMENTS = DOMAIN_CONSTRAINT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PATTERN_CONSTRAINT__EXTENSIONS = DOMAIN_CONSTRAINT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PATTERN_CONSTRAINT__PRIVILEGES = DOMAIN_CONSTRAINT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Domain</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PATTERN_CONSTRAINT__DOMAIN = DOMAIN_CONSTRAINT__DOMAIN;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PATTERN_CONSTRAINT__VALUE = DOMAIN_CONSTRAINT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Pattern Constraint</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PATTERN_CONSTRAINT_FEATURE_COUNT = DOMAIN_CONSTRAINT_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.EnumerationConstraintImpl <em>Enumeration Constraint</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.EnumerationConstraintImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getEnumerationConstraint()
	 * @generated
	 */
	int ENUMERATION_CONSTRAINT = 29;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENUMERATION_CONSTRAINT__EANNOTATIONS = DOMAIN_CONSTRAINT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENUMERATION_CONSTRAINT__NAME = DOMAIN_CONSTRAINT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENUMERATION_CONSTRAINT__DEPENDENCIES = DOMAIN_CONSTRAINT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENUMERATION_CONSTRAINT__DESCRIPTION = DOMAIN_CONSTRAINT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENUMERATION_CONSTRAINT__LABEL = DOMAIN_CONSTRAINT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENUMERATION_CONSTRAINT__COMMENTS = DOMAIN_CONSTRAINT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENUMERATION_CONSTRAINT__EXTENSIONS = DOMAIN_CONSTRAINT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENUMERATION_CONSTRAINT__PRIVILEGES = DOMAIN_CONSTRAINT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Domain</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENUMERATION_CONSTRAINT__DOMAIN = DOMAIN_CONSTRAINT__DOMAIN;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENUMERATION_CONSTRAINT__VALUE = DOMAIN_CONSTRAINT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Enumeration Constraint</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENUMERATION_CONSTRAINT_FEATURE_COUNT = DOMAIN_CONSTRAINT_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.AttributeGroupImpl <em>Attribute Group</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.AttributeGroupImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getAttributeGroup()
	 * @generated
	 */
	int ATTRIBUTE_GROUP = 30;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_GROUP__EANNOTATIONS = PACKAGE_CONTENT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_GROUP__NAME = PACKAGE_CONTENT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_GROUP__DEPENDENCIES = PACKAGE_CONTENT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_GROUP__DESCRIPTION = PACKAGE_CONTENT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_GROUP__LABEL = PACKAGE_CONTENT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_GROUP__COMMENTS = PACKAGE_CONTENT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_GROUP__EXTENSIONS = PACKAGE_CONTENT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_GROUP__PRIVILEGES = PACKAGE_CONTENT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Namespace</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_GROUP__NAMESPACE = PACKAGE_CONTENT__NAMESPACE;

	/**
	 * The feature id for the '<em><b>Package</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_GROUP__PACKAGE = PACKAGE_CONTENT__PACKAGE;

	/**
	 * The feature id for the '<em><b>Abbreviation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_GROUP__ABBREVIATION = PACKAGE_CONTENT__ABBREVIATION;

	/**
	 * The feature id for the '<em><b>Attributes</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_GROUP__ATTRIBUTES = PACKAGE_CONTENT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Attribute Group</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_GROUP_FEATURE_COUNT = PACKAGE_CONTENT_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.GroupAttributeImpl <em>Group Attribute</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.GroupAttributeImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getGroupAttribute()
	 * @generated
	 */
	int GROUP_ATTRIBUTE = 31;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GROUP_ATTRIBUTE__EANNOTATIONS = NAMESPACED_ELEMENT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GROUP_ATTRIBUTE__NAME = NAMESPACED_ELEMENT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GROUP_ATTRIBUTE__DEPENDENCIES = NAMESPACED_ELEMENT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GROUP_ATTRIBUTE__DESCRIPTION = NAMESPACED_ELEMENT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GROUP_ATTRIBUTE__LABEL = NAMESPACED_ELEMENT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GROUP_ATTRIBUTE__COMMENTS = NAMESPACED_ELEMENT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GROUP_ATTRIBUTE__EXTENSIONS = NAMESPACED_ELEMENT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GROUP_ATTRIBUTE__PRIVILEGES = NAMESPACED_ELEMENT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Namespace</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GROUP_ATTRIBUTE__NAMESPACE = NAMESPACED_ELEMENT__NAMESPACE;

	/**
	 * The feature id for the '<em><b>Attribute Group</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GROUP_ATTRIBUTE__ATTRIBUTE_GROUP = NAMESPACED_ELEMENT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Data Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GROUP_ATTRIBUTE__DATA_TYPE = NAMESPACED_ELEMENT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Abbreviation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GROUP_ATTRIBUTE__ABBREVIATION = NAMESPACED_ELEMENT_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Default Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GROUP_ATTRIBUTE__DEFAULT_VALUE = NAMESPACED_ELEMENT_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Derivation Expression</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GROUP_ATTRIBUTE__DERIVATION_EXPRESSION = NAMESPACED_ELEMENT_FEATURE_COUNT + 4;

	/**
	 * The feature id for the '<em><b>Derived</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GROUP_ATTRIBUTE__DERIVED = NAMESPACED_ELEMENT_FEATURE_COUNT + 5;

	/**
	 * The number of structural features of the '<em>Group Attribute</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GROUP_ATTRIBUTE_FEATURE_COUNT = NAMESPACED_ELEMENT_FEATURE_COUNT + 6;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.AttributeReferenceImpl <em>Attribute Reference</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.AttributeReferenceImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getAttributeReference()
	 * @generated
	 */
	int ATTRIBUTE_REFERENCE = 32;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_REFERENCE__EANNOTATIONS = SQLSchemaPackage.SQL_OBJECT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_REFERENCE__NAME = SQLSchemaPackage.SQL_OBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_REFERENCE__DEPENDENCIES = SQLSchemaPackage.SQL_OBJECT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_REFERENCE__DESCRIPTION = SQLSchemaPackage.SQL_OBJECT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_REFERENCE__LABEL = SQLSchemaPackage.SQL_OBJECT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_REFERENCE__COMMENTS = SQLSchemaPackage.SQL_OBJECT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_REFERENCE__EXTENSIONS = SQLSchemaPackage.SQL_OBJECT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_REFERENCE__PRIVILEGES = SQLSchemaPackage.SQL_OBJECT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Attribute</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_REFERENCE__ATTRIBUTE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Attribute Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_REFERENCE__ATTRIBUTE_NAME = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Group Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_REFERENCE__GROUP_NAME = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Reference URI</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_REFERENCE__REFERENCE_URI = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 3;

	/**
	 * The number of structural features of the '<em>Attribute Reference</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_REFERENCE_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 4;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.DataTypeIndexImpl <em>Data Type Index</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.DataTypeIndexImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getDataTypeIndex()
	 * @generated
	 */
	int DATA_TYPE_INDEX = 33;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_TYPE_INDEX__EANNOTATIONS = SQLSchemaPackage.SQL_OBJECT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_TYPE_INDEX__NAME = SQLSchemaPackage.SQL_OBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_TYPE_INDEX__DEPENDENCIES = SQLSchemaPackage.SQL_OBJECT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_TYPE_INDEX__DESCRIPTION = SQLSchemaPackage.SQL_OBJECT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_TYPE_INDEX__LABEL = SQLSchemaPackage.SQL_OBJECT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_TYPE_INDEX__COMMENTS = SQLSchemaPackage.SQL_OBJECT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_TYPE_INDEX__EXTENSIONS = SQLSchemaPackage.SQL_OBJECT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_TYPE_INDEX__PRIVILEGES = SQLSchemaPackage.SQL_OBJECT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Data Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_TYPE_INDEX__DATA_TYPE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Pattern</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_TYPE_INDEX__PATTERN = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>Data Type Index</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_TYPE_INDEX_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.DataTypeSchemaIdentifierImpl <em>Data Type Schema Identifier</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.DataTypeSchemaIdentifierImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getDataTypeSchemaIdentifier()
	 * @generated
	 */
	int DATA_TYPE_SCHEMA_IDENTIFIER = 34;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_TYPE_SCHEMA_IDENTIFIER__EANNOTATIONS = SQLSchemaPackage.SQL_OBJECT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_TYPE_SCHEMA_IDENTIFIER__NAME = SQLSchemaPackage.SQL_OBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_TYPE_SCHEMA_IDENTIFIER__DEPENDENCIES = SQLSchemaPackage.SQL_OBJECT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_TYPE_SCHEMA_IDENTIFIER__DESCRIPTION = SQLSchemaPackage.SQL_OBJECT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_TYPE_SCHEMA_IDENTIFIER__LABEL = SQLSchemaPackage.SQL_OBJECT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_TYPE_SCHEMA_IDENTIFIER__COMMENTS = SQLSchemaPackage.SQL_OBJECT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_TYPE_SCHEMA_IDENTIFIER__EXTENSIONS = SQLSchemaPackage.SQL_OBJECT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_TYPE_SCHEMA_IDENTIFIER__PRIVILEGES = SQLSchemaPackage.SQL_OBJECT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Element</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_TYPE_SCHEMA_IDENTIFIER__ELEMENT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Location</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_TYPE_SCHEMA_IDENTIFIER__LOCATION = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>Data Type Schema Identifier</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_TYPE_SCHEMA_IDENTIFIER_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.DataTypeMapImpl <em>Data Type Map</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.DataTypeMapImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getDataTypeMap()
	 * @generated
	 */
	int DATA_TYPE_MAP = 35;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_TYPE_MAP__EANNOTATIONS = SQLSchemaPackage.SQL_OBJECT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_TYPE_MAP__NAME = SQLSchemaPackage.SQL_OBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_TYPE_MAP__DEPENDENCIES = SQLSchemaPackage.SQL_OBJECT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_TYPE_MAP__DESCRIPTION = SQLSchemaPackage.SQL_OBJECT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_TYPE_MAP__LABEL = SQLSchemaPackage.SQL_OBJECT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_TYPE_MAP__COMMENTS = SQLSchemaPackage.SQL_OBJECT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_TYPE_MAP__EXTENSIONS = SQLSchemaPackage.SQL_OBJECT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_TYPE_MAP__PRIVILEGES = SQLSchemaPackage.SQL_OBJECT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Generic SQL Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_TYPE_MAP__GENERIC_SQL_TYPE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Vendor Specific Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_TYPE_MAP__VENDOR_SPECIFIC_TYPE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>Data Type Map</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATA_TYPE_MAP_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.EntityConstraintImpl <em>Entity Constraint</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.EntityConstraintImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getEntityConstraint()
	 * @generated
	 */
	int ENTITY_CONSTRAINT = 36;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY_CONSTRAINT__EANNOTATIONS = SQLSchemaPackage.SQL_OBJECT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY_CONSTRAINT__NAME = SQLSchemaPackage.SQL_OBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY_CONSTRAINT__DEPENDENCIES = SQLSchemaPackage.SQL_OBJECT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY_CONSTRAINT__DESCRIPTION = SQLSchemaPackage.SQL_OBJECT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY_CONSTRAINT__LABEL = SQLSchemaPackage.SQL_OBJECT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY_CONSTRAINT__COMMENTS = SQLSchemaPackage.SQL_OBJECT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY_CONSTRAINT__EXTENSIONS = SQLSchemaPackage.SQL_OBJECT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY_CONSTRAINT__PRIVILEGES = SQLSchemaPackage.SQL_OBJECT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Entity</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY_CONSTRAINT__ENTITY = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Expression</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY_CONSTRAINT__EXPRESSION = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Language Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY_CONSTRAINT__LANGUAGE_TYPE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Physical Option</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY_CONSTRAINT__PHYSICAL_OPTION = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 3;

	/**
	 * The number of structural features of the '<em>Entity Constraint</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY_CONSTRAINT_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 4;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.InversionEntryImpl <em>Inversion Entry</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.InversionEntryImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getInversionEntry()
	 * @generated
	 */
	int INVERSION_ENTRY = 37;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INVERSION_ENTRY__EANNOTATIONS = SQLSchemaPackage.SQL_OBJECT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INVERSION_ENTRY__NAME = SQLSchemaPackage.SQL_OBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INVERSION_ENTRY__DEPENDENCIES = SQLSchemaPackage.SQL_OBJECT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INVERSION_ENTRY__DESCRIPTION = SQLSchemaPackage.SQL_OBJECT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INVERSION_ENTRY__LABEL = SQLSchemaPackage.SQL_OBJECT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INVERSION_ENTRY__COMMENTS = SQLSchemaPackage.SQL_OBJECT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INVERSION_ENTRY__EXTENSIONS = SQLSchemaPackage.SQL_OBJECT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INVERSION_ENTRY__PRIVILEGES = SQLSchemaPackage.SQL_OBJECT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Entity</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INVERSION_ENTRY__ENTITY = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Members</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INVERSION_ENTRY__MEMBERS = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Abbreviation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INVERSION_ENTRY__ABBREVIATION = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Physical Option</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INVERSION_ENTRY__PHYSICAL_OPTION = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 3;

	/**
	 * The number of structural features of the '<em>Inversion Entry</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INVERSION_ENTRY_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 4;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.InversionEntryMemberImpl <em>Inversion Entry Member</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.InversionEntryMemberImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getInversionEntryMember()
	 * @generated
	 */
	int INVERSION_ENTRY_MEMBER = 38;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INVERSION_ENTRY_MEMBER__EANNOTATIONS = SQLSchemaPackage.SQL_OBJECT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INVERSION_ENTRY_MEMBER__NAME = SQLSchemaPackage.SQL_OBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INVERSION_ENTRY_MEMBER__DEPENDENCIES = SQLSchemaPackage.SQL_OBJECT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INVERSION_ENTRY_MEMBER__DESCRIPTION = SQLSchemaPackage.SQL_OBJECT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INVERSION_ENTRY_MEMBER__LABEL = SQLSchemaPackage.SQL_OBJECT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INVERSION_ENTRY_MEMBER__COMMENTS = SQLSchemaPackage.SQL_OBJECT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INVERSION_ENTRY_MEMBER__EXTENSIONS = SQLSchemaPackage.SQL_OBJECT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INVERSION_ENTRY_MEMBER__PRIVILEGES = SQLSchemaPackage.SQL_OBJECT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Attribute</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INVERSION_ENTRY_MEMBER__ATTRIBUTE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Expression</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INVERSION_ENTRY_MEMBER__EXPRESSION = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>Inversion Entry Member</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INVERSION_ENTRY_MEMBER_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.TemporalPeriodImpl <em>Temporal Period</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.TemporalPeriodImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getTemporalPeriod()
	 * @generated
	 */
	int TEMPORAL_PERIOD = 39;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TEMPORAL_PERIOD__EANNOTATIONS = SQLSchemaPackage.SQL_OBJECT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TEMPORAL_PERIOD__NAME = SQLSchemaPackage.SQL_OBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TEMPORAL_PERIOD__DEPENDENCIES = SQLSchemaPackage.SQL_OBJECT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TEMPORAL_PERIOD__DESCRIPTION = SQLSchemaPackage.SQL_OBJECT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TEMPORAL_PERIOD__LABEL = SQLSchemaPackage.SQL_OBJECT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TEMPORAL_PERIOD__COMMENTS = SQLSchemaPackage.SQL_OBJECT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TEMPORAL_PERIOD__EXTENSIONS = SQLSchemaPackage.SQL_OBJECT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TEMPORAL_PERIOD__PRIVILEGES = SQLSchemaPackage.SQL_OBJECT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Entity</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TEMPORAL_PERIOD__ENTITY = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Begin Attribute</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TEMPORAL_PERIOD__BEGIN_ATTRIBUTE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>End Attribute</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TEMPORAL_PERIOD__END_ATTRIBUTE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TEMPORAL_PERIOD__TYPE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 3;

	/**
	 * The number of structural features of the '<em>Temporal Period</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TEMPORAL_PERIOD_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 4;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.PrivacyDataImpl <em>Privacy Data</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.PrivacyDataImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getPrivacyData()
	 * @generated
	 */
	int PRIVACY_DATA = 40;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIVACY_DATA__EANNOTATIONS = SQLSchemaPackage.SQL_OBJECT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIVACY_DATA__NAME = SQLSchemaPackage.SQL_OBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIVACY_DATA__DEPENDENCIES = SQLSchemaPackage.SQL_OBJECT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIVACY_DATA__DESCRIPTION = SQLSchemaPackage.SQL_OBJECT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIVACY_DATA__LABEL = SQLSchemaPackage.SQL_OBJECT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIVACY_DATA__COMMENTS = SQLSchemaPackage.SQL_OBJECT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIVACY_DATA__EXTENSIONS = SQLSchemaPackage.SQL_OBJECT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIVACY_DATA__PRIVILEGES = SQLSchemaPackage.SQL_OBJECT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Classification</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIVACY_DATA__CLASSIFICATION = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Enforcement</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIVACY_DATA__ENFORCEMENT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Masking Method</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIVACY_DATA__MASKING_METHOD = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Policy Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIVACY_DATA__POLICY_ID = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Policy Type Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIVACY_DATA__POLICY_TYPE_ID = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 4;

	/**
	 * The number of structural features of the '<em>Privacy Data</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PRIVACY_DATA_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 5;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.ValueObjectImpl <em>Value Object</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.ValueObjectImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getValueObject()
	 * @generated
	 */
	int VALUE_OBJECT = 41;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALUE_OBJECT__EANNOTATIONS = SQLSchemaPackage.SQL_OBJECT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALUE_OBJECT__NAME = SQLSchemaPackage.SQL_OBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALUE_OBJECT__DEPENDENCIES = SQLSchemaPackage.SQL_OBJECT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALUE_OBJECT__DESCRIPTION = SQLSchemaPackage.SQL_OBJECT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALUE_OBJECT__LABEL = SQLSchemaPackage.SQL_OBJECT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALUE_OBJECT__COMMENTS = SQLSchemaPackage.SQL_OBJECT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALUE_OBJECT__EXTENSIONS = SQLSchemaPackage.SQL_OBJECT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALUE_OBJECT__PRIVILEGES = SQLSchemaPackage.SQL_OBJECT__PRIVILEGES;

	/**
	 * The number of structural features of the '<em>Value Object</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALUE_OBJECT_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.LongValueObjectImpl <em>Long Value Object</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.LongValueObjectImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getLongValueObject()
	 * @generated
	 */
	int LONG_VALUE_OBJECT = 42;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LONG_VALUE_OBJECT__EANNOTATIONS = VALUE_OBJECT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LONG_VALUE_OBJECT__NAME = VALUE_OBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LONG_VALUE_OBJECT__DEPENDENCIES = VALUE_OBJECT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LONG_VALUE_OBJECT__DESCRIPTION = VALUE_OBJECT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LONG_VALUE_OBJECT__LABEL = VALUE_OBJECT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LONG_VALUE_OBJECT__COMMENTS = VALUE_OBJECT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LONG_VALUE_OBJECT__EXTENSIONS = VALUE_OBJECT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LONG_VALUE_OBJECT__PRIVILEGES = VALUE_OBJECT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LONG_VALUE_OBJECT__VALUE = VALUE_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Long Value Object</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LONG_VALUE_OBJECT_FEATURE_COUNT = VALUE_OBJECT_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.DoubleValueObjectImpl <em>Double Value Object</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.DoubleValueObjectImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getDoubleValueObject()
	 * @generated
	 */
	int DOUBLE_VALUE_OBJECT = 43;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOUBLE_VALUE_OBJECT__EANNOTATIONS = VALUE_OBJECT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOUBLE_VALUE_OBJECT__NAME = VALUE_OBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOUBLE_VALUE_OBJECT__DEPENDENCIES = VALUE_OBJECT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOUBLE_VALUE_OBJECT__DESCRIPTION = VALUE_OBJECT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOUBLE_VALUE_OBJECT__LABEL = VALUE_OBJECT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOUBLE_VALUE_OBJECT__COMMENTS = VALUE_OBJECT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOUBLE_VALUE_OBJECT__EXTENSIONS = VALUE_OBJECT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOUBLE_VALUE_OBJECT__PRIVILEGES = VALUE_OBJECT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOUBLE_VALUE_OBJECT__VALUE = VALUE_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Double Value Object</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOUBLE_VALUE_OBJECT_FEATURE_COUNT = VALUE_OBJECT_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.DateValueObjectImpl <em>Date Value Object</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.DateValueObjectImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getDateValueObject()
	 * @generated
	 */
	int DATE_VALUE_OBJECT = 44;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATE_VALUE_OBJECT__EANNOTATIONS = VALUE_OBJECT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATE_VALUE_OBJECT__NAME = VALUE_OBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATE_VALUE_OBJECT__DEPENDENCIES = VALUE_OBJECT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATE_VALUE_OBJECT__DESCRIPTION = VALUE_OBJECT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATE_VALUE_OBJECT__LABEL = VALUE_OBJECT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATE_VALUE_OBJECT__COMMENTS = VALUE_OBJECT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATE_VALUE_OBJECT__EXTENSIONS = VALUE_OBJECT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATE_VALUE_OBJECT__PRIVILEGES = VALUE_OBJECT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATE_VALUE_OBJECT__VALUE = VALUE_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Date Value Object</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DATE_VALUE_OBJECT_FEATURE_COUNT = VALUE_OBJECT_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.ValueImpl <em>Value</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.ValueImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getValue()
	 * @generated
	 */
	int VALUE = 45;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALUE__EANNOTATIONS = SQLSchemaPackage.SQL_OBJECT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALUE__NAME = SQLSchemaPackage.SQL_OBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALUE__DEPENDENCIES = SQLSchemaPackage.SQL_OBJECT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALUE__DESCRIPTION = SQLSchemaPackage.SQL_OBJECT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALUE__LABEL = SQLSchemaPackage.SQL_OBJECT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALUE__COMMENTS = SQLSchemaPackage.SQL_OBJECT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALUE__EXTENSIONS = SQLSchemaPackage.SQL_OBJECT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALUE__PRIVILEGES = SQLSchemaPackage.SQL_OBJECT__PRIVILEGES;

	/**
	 * The number of structural features of the '<em>Value</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VALUE_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.EntityInstanceImpl <em>Entity Instance</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.EntityInstanceImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getEntityInstance()
	 * @generated
	 */
	int ENTITY_INSTANCE = 46;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY_INSTANCE__EANNOTATIONS = SQLSchemaPackage.SQL_OBJECT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY_INSTANCE__NAME = SQLSchemaPackage.SQL_OBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY_INSTANCE__DEPENDENCIES = SQLSchemaPackage.SQL_OBJECT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY_INSTANCE__DESCRIPTION = SQLSchemaPackage.SQL_OBJECT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY_INSTANCE__LABEL = SQLSchemaPackage.SQL_OBJECT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY_INSTANCE__COMMENTS = SQLSchemaPackage.SQL_OBJECT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY_INSTANCE__EXTENSIONS = SQLSchemaPackage.SQL_OBJECT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY_INSTANCE__PRIVILEGES = SQLSchemaPackage.SQL_OBJECT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Entity</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY_INSTANCE__ENTITY = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Attribute Instances</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY_INSTANCE__ATTRIBUTE_INSTANCES = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>Entity Instance</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY_INSTANCE_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.impl.AttributeInstanceImpl <em>Attribute Instance</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.impl.AttributeInstanceImpl
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getAttributeInstance()
	 * @generated
	 */
	int ATTRIBUTE_INSTANCE = 47;

	/**
	 * The feature id for the '<em><b>EAnnotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_INSTANCE__EANNOTATIONS = SQLSchemaPackage.SQL_OBJECT__EANNOTATIONS;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_INSTANCE__NAME = SQLSchemaPackage.SQL_OBJECT__NAME;

	/**
	 * The feature id for the '<em><b>Dependencies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_INSTANCE__DEPENDENCIES = SQLSchemaPackage.SQL_OBJECT__DEPENDENCIES;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_INSTANCE__DESCRIPTION = SQLSchemaPackage.SQL_OBJECT__DESCRIPTION;

	/**
	 * The feature id for the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_INSTANCE__LABEL = SQLSchemaPackage.SQL_OBJECT__LABEL;

	/**
	 * The feature id for the '<em><b>Comments</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_INSTANCE__COMMENTS = SQLSchemaPackage.SQL_OBJECT__COMMENTS;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_INSTANCE__EXTENSIONS = SQLSchemaPackage.SQL_OBJECT__EXTENSIONS;

	/**
	 * The feature id for the '<em><b>Privileges</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_INSTANCE__PRIVILEGES = SQLSchemaPackage.SQL_OBJECT__PRIVILEGES;

	/**
	 * The feature id for the '<em><b>Attribute</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_INSTANCE__ATTRIBUTE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_INSTANCE__VALUE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>Attribute Instance</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ATTRIBUTE_INSTANCE_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.EntityPhysicalOption <em>Entity Physical Option</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.EntityPhysicalOption
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getEntityPhysicalOption()
	 * @generated
	 */
	int ENTITY_PHYSICAL_OPTION = 48;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.DomainPhysicalOption <em>Domain Physical Option</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.DomainPhysicalOption
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getDomainPhysicalOption()
	 * @generated
	 */
	int DOMAIN_PHYSICAL_OPTION = 49;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.RelationshipPhysicalOption <em>Relationship Physical Option</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.RelationshipPhysicalOption
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getRelationshipPhysicalOption()
	 * @generated
	 */
	int RELATIONSHIP_PHYSICAL_OPTION = 50;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.GeneralizationPhysicalOption <em>Generalization Physical Option</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.GeneralizationPhysicalOption
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getGeneralizationPhysicalOption()
	 * @generated
	 */
	int GENERALIZATION_PHYSICAL_OPTION = 51;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.AlternateKeyPhysicalOption <em>Alternate Key Physical Option</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.AlternateKeyPhysicalOption
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getAlternateKeyPhysicalOption()
	 * @generated
	 */
	int ALTERNATE_KEY_PHYSICAL_OPTION = 52;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.InversionEntryPhysicalOption <em>Inversion Entry Physical Option</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.InversionEntryPhysicalOption
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getInversionEntryPhysicalOption()
	 * @generated
	 */
	int INVERSION_ENTRY_PHYSICAL_OPTION = 53;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.EntityConstraintPhysicalOption <em>Entity Constraint Physical Option</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.EntityConstraintPhysicalOption
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getEntityConstraintPhysicalOption()
	 * @generated
	 */
	int ENTITY_CONSTRAINT_PHYSICAL_OPTION = 54;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.CardinalityType <em>Cardinality Type</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.CardinalityType
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getCardinalityType()
	 * @generated
	 */
	int CARDINALITY_TYPE = 55;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.RelationshipType <em>Relationship Type</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.RelationshipType
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getRelationshipType()
	 * @generated
	 */
	int RELATIONSHIP_TYPE = 56;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.RIActionType <em>RI Action Type</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.RIActionType
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getRIActionType()
	 * @generated
	 */
	int RI_ACTION_TYPE = 57;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.TemporalPeriodType <em>Temporal Period Type</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.TemporalPeriodType
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getTemporalPeriodType()
	 * @generated
	 */
	int TEMPORAL_PERIOD_TYPE = 58;

	/**
	 * The meta object id for the '{@link com.ibm.db.models.logical.LanguageType <em>Language Type</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.db.models.logical.LanguageType
	 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getLanguageType()
	 * @generated
	 */
	int LANGUAGE_TYPE = 59;


	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.NamespacedElement <em>Namespaced Element</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Namespaced Element</em>'.
	 * @see com.ibm.db.models.logical.NamespacedElement
	 * @generated
	 */
	EClass getNamespacedElement();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.NamespacedElement#getNamespace <em>Namespace</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Namespace</em>'.
	 * @see com.ibm.db.models.logical.NamespacedElement#getNamespace()
	 * @see #getNamespacedElement()
	 * @generated
	 */
	EAttribute getNamespacedElement_Namespace();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.PackageContent <em>Package Content</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Package Content</em>'.
	 * @see com.ibm.db.models.logical.PackageContent
	 * @generated
	 */
	EClass getPackageContent();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.db.models.logical.PackageContent#getPackage <em>Package</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Package</em>'.
	 * @see com.ibm.db.models.logical.PackageContent#getPackage()
	 * @see #getPackageContent()
	 * @generated
	 */
	EReference getPackageContent_Package();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.PackageContent#getAbbreviation <em>Abbreviation</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Abbreviation</em>'.
	 * @see com.ibm.db.models.logical.PackageContent#getAbbreviation()
	 * @see #getPackageContent()
	 * @generated
	 */
	EAttribute getPackageContent_Abbreviation();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.Package <em>Package</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Package</em>'.
	 * @see com.ibm.db.models.logical.Package
	 * @generated
	 */
	EClass getPackage();

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.db.models.logical.Package#getChildren <em>Children</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Children</em>'.
	 * @see com.ibm.db.models.logical.Package#getChildren()
	 * @see #getPackage()
	 * @generated
	 */
	EReference getPackage_Children();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.db.models.logical.Package#getParent <em>Parent</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Parent</em>'.
	 * @see com.ibm.db.models.logical.Package#getParent()
	 * @see #getPackage()
	 * @generated
	 */
	EReference getPackage_Parent();

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.db.models.logical.Package#getContents <em>Contents</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Contents</em>'.
	 * @see com.ibm.db.models.logical.Package#getContents()
	 * @see #getPackage()
	 * @generated
	 */
	EReference getPackage_Contents();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.Package#isNamespaceSupported <em>Namespace Supported</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Namespace Supported</em>'.
	 * @see com.ibm.db.models.logical.Package#isNamespaceSupported()
	 * @see #getPackage()
	 * @generated
	 */
	EAttribute getPackage_NamespaceSupported();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.Package#getTargetNamespace <em>Target Namespace</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Target Namespace</em>'.
	 * @see com.ibm.db.models.logical.Package#getTargetNamespace()
	 * @see #getPackage()
	 * @generated
	 */
	EAttribute getPackage_TargetNamespace();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.Entity <em>Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Entity</em>'.
	 * @see com.ibm.db.models.logical.Entity
	 * @generated
	 */
	EClass getEntity();

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.db.models.logical.Entity#getAttributes <em>Attributes</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Attributes</em>'.
	 * @see com.ibm.db.models.logical.Entity#getAttributes()
	 * @see #getEntity()
	 * @generated
	 */
	EReference getEntity_Attributes();

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.db.models.logical.Entity#getKeys <em>Keys</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Keys</em>'.
	 * @see com.ibm.db.models.logical.Entity#getKeys()
	 * @see #getEntity()
	 * @generated
	 */
	EReference getEntity_Keys();

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.db.models.logical.Entity#getRelationships <em>Relationships</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Relationships</em>'.
	 * @see com.ibm.db.models.logical.Entity#getRelationships()
	 * @see #getEntity()
	 * @generated
	 */
	EReference getEntity_Relationships();

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.db.models.logical.Entity#getGeneralizations <em>Generalizations</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Generalizations</em>'.
	 * @see com.ibm.db.models.logical.Entity#getGeneralizations()
	 * @see #getEntity()
	 * @generated
	 */
	EReference getEntity_Generalizations();

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.db.models.logical.Entity#getSpecializations <em>Specializations</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Specializations</em>'.
	 * @see com.ibm.db.models.logical.Entity#getSpecializations()
	 * @see #getEntity()
	 * @generated
	 */
	EReference getEntity_Specializations();

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.db.models.logical.Entity#getGeneralizationSets <em>Generalization Sets</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Generalization Sets</em>'.
	 * @see com.ibm.db.models.logical.Entity#getGeneralizationSets()
	 * @see #getEntity()
	 * @generated
	 */
	EReference getEntity_GeneralizationSets();

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.db.models.logical.Entity#getConstraints <em>Constraints</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Constraints</em>'.
	 * @see com.ibm.db.models.logical.Entity#getConstraints()
	 * @see #getEntity()
	 * @generated
	 */
	EReference getEntity_Constraints();

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.db.models.logical.Entity#getInversionEntries <em>Inversion Entries</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Inversion Entries</em>'.
	 * @see com.ibm.db.models.logical.Entity#getInversionEntries()
	 * @see #getEntity()
	 * @generated
	 */
	EReference getEntity_InversionEntries();

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.db.models.logical.Entity#getPeriods <em>Periods</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Periods</em>'.
	 * @see com.ibm.db.models.logical.Entity#getPeriods()
	 * @see #getEntity()
	 * @generated
	 */
	EReference getEntity_Periods();

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.db.models.logical.Entity#getInstances <em>Instances</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Instances</em>'.
	 * @see com.ibm.db.models.logical.Entity#getInstances()
	 * @see #getEntity()
	 * @generated
	 */
	EReference getEntity_Instances();

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.db.models.logical.Entity#getRelationshipEnds <em>Relationship Ends</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Relationship Ends</em>'.
	 * @see com.ibm.db.models.logical.Entity#getRelationshipEnds()
	 * @see #getEntity()
	 * @generated
	 */
	EReference getEntity_RelationshipEnds();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.db.models.logical.Entity#getDefiningAttribute <em>Defining Attribute</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Defining Attribute</em>'.
	 * @see com.ibm.db.models.logical.Entity#getDefiningAttribute()
	 * @see #getEntity()
	 * @generated
	 */
	EReference getEntity_DefiningAttribute();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.db.models.logical.Entity#getDefaultSet <em>Default Set</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Default Set</em>'.
	 * @see com.ibm.db.models.logical.Entity#getDefaultSet()
	 * @see #getEntity()
	 * @generated
	 */
	EReference getEntity_DefaultSet();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.Entity#isPersistent <em>Persistent</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Persistent</em>'.
	 * @see com.ibm.db.models.logical.Entity#isPersistent()
	 * @see #getEntity()
	 * @generated
	 */
	EAttribute getEntity_Persistent();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.Entity#getPhysicalOption <em>Physical Option</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Physical Option</em>'.
	 * @see com.ibm.db.models.logical.Entity#getPhysicalOption()
	 * @see #getEntity()
	 * @generated
	 */
	EAttribute getEntity_PhysicalOption();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.Attribute <em>Attribute</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Attribute</em>'.
	 * @see com.ibm.db.models.logical.Attribute
	 * @generated
	 */
	EClass getAttribute();

	/**
	 * Returns the meta object for the container reference '{@link com.ibm.db.models.logical.Attribute#getEntity <em>Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the container reference '<em>Entity</em>'.
	 * @see com.ibm.db.models.logical.Attribute#getEntity()
	 * @see #getAttribute()
	 * @generated
	 */
	EReference getAttribute_Entity();

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.db.models.logical.Attribute#getAssociatedKeys <em>Associated Keys</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Associated Keys</em>'.
	 * @see com.ibm.db.models.logical.Attribute#getAssociatedKeys()
	 * @see #getAttribute()
	 * @generated
	 */
	EReference getAttribute_AssociatedKeys();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.Attribute#getDataType <em>Data Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Data Type</em>'.
	 * @see com.ibm.db.models.logical.Attribute#getDataType()
	 * @see #getAttribute()
	 * @generated
	 */
	EAttribute getAttribute_DataType();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.Attribute#getDefaultValue <em>Default Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Default Value</em>'.
	 * @see com.ibm.db.models.logical.Attribute#getDefaultValue()
	 * @see #getAttribute()
	 * @generated
	 */
	EAttribute getAttribute_DefaultValue();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.Attribute#getDerivationExpression <em>Derivation Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Derivation Expression</em>'.
	 * @see com.ibm.db.models.logical.Attribute#getDerivationExpression()
	 * @see #getAttribute()
	 * @generated
	 */
	EAttribute getAttribute_DerivationExpression();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.Attribute#isDerived <em>Derived</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Derived</em>'.
	 * @see com.ibm.db.models.logical.Attribute#isDerived()
	 * @see #getAttribute()
	 * @generated
	 */
	EAttribute getAttribute_Derived();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.Attribute#isPersistent <em>Persistent</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Persistent</em>'.
	 * @see com.ibm.db.models.logical.Attribute#isPersistent()
	 * @see #getAttribute()
	 * @generated
	 */
	EAttribute getAttribute_Persistent();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.Attribute#isRequired <em>Required</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Required</em>'.
	 * @see com.ibm.db.models.logical.Attribute#isRequired()
	 * @see #getAttribute()
	 * @generated
	 */
	EAttribute getAttribute_Required();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.Attribute#isSurrogateKey <em>Surrogate Key</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Surrogate Key</em>'.
	 * @see com.ibm.db.models.logical.Attribute#isSurrogateKey()
	 * @see #getAttribute()
	 * @generated
	 */
	EAttribute getAttribute_SurrogateKey();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.Attribute#getAbbreviation <em>Abbreviation</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Abbreviation</em>'.
	 * @see com.ibm.db.models.logical.Attribute#getAbbreviation()
	 * @see #getAttribute()
	 * @generated
	 */
	EAttribute getAttribute_Abbreviation();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.Attribute#getDataTypeQualifier <em>Data Type Qualifier</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Data Type Qualifier</em>'.
	 * @see com.ibm.db.models.logical.Attribute#getDataTypeQualifier()
	 * @see #getAttribute()
	 * @generated
	 */
	EAttribute getAttribute_DataTypeQualifier();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.Attribute#isInstanceBegin <em>Instance Begin</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Instance Begin</em>'.
	 * @see com.ibm.db.models.logical.Attribute#isInstanceBegin()
	 * @see #getAttribute()
	 * @generated
	 */
	EAttribute getAttribute_InstanceBegin();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.Attribute#isInstanceEnd <em>Instance End</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Instance End</em>'.
	 * @see com.ibm.db.models.logical.Attribute#isInstanceEnd()
	 * @see #getAttribute()
	 * @generated
	 */
	EAttribute getAttribute_InstanceEnd();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.db.models.logical.Attribute#getBeginPeriod <em>Begin Period</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Begin Period</em>'.
	 * @see com.ibm.db.models.logical.Attribute#getBeginPeriod()
	 * @see #getAttribute()
	 * @generated
	 */
	EReference getAttribute_BeginPeriod();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.db.models.logical.Attribute#getEndPeriod <em>End Period</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>End Period</em>'.
	 * @see com.ibm.db.models.logical.Attribute#getEndPeriod()
	 * @see #getAttribute()
	 * @generated
	 */
	EReference getAttribute_EndPeriod();

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.db.models.logical.Attribute#getAttributeReference <em>Attribute Reference</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Attribute Reference</em>'.
	 * @see com.ibm.db.models.logical.Attribute#getAttributeReference()
	 * @see #getAttribute()
	 * @generated
	 */
	EReference getAttribute_AttributeReference();

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.db.models.logical.Attribute#getDataTypeIndexes <em>Data Type Indexes</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Data Type Indexes</em>'.
	 * @see com.ibm.db.models.logical.Attribute#getDataTypeIndexes()
	 * @see #getAttribute()
	 * @generated
	 */
	EReference getAttribute_DataTypeIndexes();

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.db.models.logical.Attribute#getDataTypeSchemaIdentifiers <em>Data Type Schema Identifiers</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Data Type Schema Identifiers</em>'.
	 * @see com.ibm.db.models.logical.Attribute#getDataTypeSchemaIdentifiers()
	 * @see #getAttribute()
	 * @generated
	 */
	EReference getAttribute_DataTypeSchemaIdentifiers();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.Key <em>Key</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Key</em>'.
	 * @see com.ibm.db.models.logical.Key
	 * @generated
	 */
	EClass getKey();

	/**
	 * Returns the meta object for the container reference '{@link com.ibm.db.models.logical.Key#getEntity <em>Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the container reference '<em>Entity</em>'.
	 * @see com.ibm.db.models.logical.Key#getEntity()
	 * @see #getKey()
	 * @generated
	 */
	EReference getKey_Entity();

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.db.models.logical.Key#getAttributes <em>Attributes</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Attributes</em>'.
	 * @see com.ibm.db.models.logical.Key#getAttributes()
	 * @see #getKey()
	 * @generated
	 */
	EReference getKey_Attributes();

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.db.models.logical.Key#getRelationshipEnds <em>Relationship Ends</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Relationship Ends</em>'.
	 * @see com.ibm.db.models.logical.Key#getRelationshipEnds()
	 * @see #getKey()
	 * @generated
	 */
	EReference getKey_RelationshipEnds();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.Key#getAbbreviation <em>Abbreviation</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Abbreviation</em>'.
	 * @see com.ibm.db.models.logical.Key#getAbbreviation()
	 * @see #getKey()
	 * @generated
	 */
	EAttribute getKey_Abbreviation();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.AlternateKey <em>Alternate Key</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Alternate Key</em>'.
	 * @see com.ibm.db.models.logical.AlternateKey
	 * @generated
	 */
	EClass getAlternateKey();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.AlternateKey#isPersistent <em>Persistent</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Persistent</em>'.
	 * @see com.ibm.db.models.logical.AlternateKey#isPersistent()
	 * @see #getAlternateKey()
	 * @generated
	 */
	EAttribute getAlternateKey_Persistent();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.AlternateKey#isBusinessPeriodWithoutOverlaps <em>Business Period Without Overlaps</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Business Period Without Overlaps</em>'.
	 * @see com.ibm.db.models.logical.AlternateKey#isBusinessPeriodWithoutOverlaps()
	 * @see #getAlternateKey()
	 * @generated
	 */
	EAttribute getAlternateKey_BusinessPeriodWithoutOverlaps();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.AlternateKey#getPhysicalOption <em>Physical Option</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Physical Option</em>'.
	 * @see com.ibm.db.models.logical.AlternateKey#getPhysicalOption()
	 * @see #getAlternateKey()
	 * @generated
	 */
	EAttribute getAlternateKey_PhysicalOption();

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.db.models.logical.AlternateKey#getGeneralization <em>Generalization</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Generalization</em>'.
	 * @see com.ibm.db.models.logical.AlternateKey#getGeneralization()
	 * @see #getAlternateKey()
	 * @generated
	 */
	EReference getAlternateKey_Generalization();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.PrimaryKey <em>Primary Key</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Primary Key</em>'.
	 * @see com.ibm.db.models.logical.PrimaryKey
	 * @generated
	 */
	EClass getPrimaryKey();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.ForeignKey <em>Foreign Key</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Foreign Key</em>'.
	 * @see com.ibm.db.models.logical.ForeignKey
	 * @generated
	 */
	EClass getForeignKey();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.db.models.logical.ForeignKey#getGeneralization <em>Generalization</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Generalization</em>'.
	 * @see com.ibm.db.models.logical.ForeignKey#getGeneralization()
	 * @see #getForeignKey()
	 * @generated
	 */
	EReference getForeignKey_Generalization();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.Relationship <em>Relationship</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Relationship</em>'.
	 * @see com.ibm.db.models.logical.Relationship
	 * @generated
	 */
	EClass getRelationship();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.db.models.logical.Relationship#getOwningEntity <em>Owning Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Owning Entity</em>'.
	 * @see com.ibm.db.models.logical.Relationship#getOwningEntity()
	 * @see #getRelationship()
	 * @generated
	 */
	EReference getRelationship_OwningEntity();

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.db.models.logical.Relationship#getRelationshipEnds <em>Relationship Ends</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Relationship Ends</em>'.
	 * @see com.ibm.db.models.logical.Relationship#getRelationshipEnds()
	 * @see #getRelationship()
	 * @generated
	 */
	EReference getRelationship_RelationshipEnds();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.Relationship#isExistenceOptional <em>Existence Optional</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Existence Optional</em>'.
	 * @see com.ibm.db.models.logical.Relationship#isExistenceOptional()
	 * @see #getRelationship()
	 * @generated
	 */
	EAttribute getRelationship_ExistenceOptional();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.Relationship#isPersistent <em>Persistent</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Persistent</em>'.
	 * @see com.ibm.db.models.logical.Relationship#isPersistent()
	 * @see #getRelationship()
	 * @generated
	 */
	EAttribute getRelationship_Persistent();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.Relationship#isEnforced <em>Enforced</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Enforced</em>'.
	 * @see com.ibm.db.models.logical.Relationship#isEnforced()
	 * @see #getRelationship()
	 * @generated
	 */
	EAttribute getRelationship_Enforced();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.Relationship#getRelationshipType <em>Relationship Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Relationship Type</em>'.
	 * @see com.ibm.db.models.logical.Relationship#getRelationshipType()
	 * @see #getRelationship()
	 * @generated
	 */
	EAttribute getRelationship_RelationshipType();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.Relationship#getPhysicalOption <em>Physical Option</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Physical Option</em>'.
	 * @see com.ibm.db.models.logical.Relationship#getPhysicalOption()
	 * @see #getRelationship()
	 * @generated
	 */
	EAttribute getRelationship_PhysicalOption();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.RelationshipEnd <em>Relationship End</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Relationship End</em>'.
	 * @see com.ibm.db.models.logical.RelationshipEnd
	 * @generated
	 */
	EClass getRelationshipEnd();

	/**
	 * Returns the meta object for the container reference '{@link com.ibm.db.models.logical.RelationshipEnd#getRelationship <em>Relationship</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the container reference '<em>Relationship</em>'.
	 * @see com.ibm.db.models.logical.RelationshipEnd#getRelationship()
	 * @see #getRelationshipEnd()
	 * @generated
	 */
	EReference getRelationshipEnd_Relationship();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.db.models.logical.RelationshipEnd#getEntity <em>Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Entity</em>'.
	 * @see com.ibm.db.models.logical.RelationshipEnd#getEntity()
	 * @see #getRelationshipEnd()
	 * @generated
	 */
	EReference getRelationshipEnd_Entity();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.db.models.logical.RelationshipEnd#getKey <em>Key</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Key</em>'.
	 * @see com.ibm.db.models.logical.RelationshipEnd#getKey()
	 * @see #getRelationshipEnd()
	 * @generated
	 */
	EReference getRelationshipEnd_Key();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.RelationshipEnd#getCardinality <em>Cardinality</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Cardinality</em>'.
	 * @see com.ibm.db.models.logical.RelationshipEnd#getCardinality()
	 * @see #getRelationshipEnd()
	 * @generated
	 */
	EAttribute getRelationshipEnd_Cardinality();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.RelationshipEnd#getMinCardinality <em>Min Cardinality</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Min Cardinality</em>'.
	 * @see com.ibm.db.models.logical.RelationshipEnd#getMinCardinality()
	 * @see #getRelationshipEnd()
	 * @generated
	 */
	EAttribute getRelationshipEnd_MinCardinality();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.RelationshipEnd#getMaxCardinality <em>Max Cardinality</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Max Cardinality</em>'.
	 * @see com.ibm.db.models.logical.RelationshipEnd#getMaxCardinality()
	 * @see #getRelationshipEnd()
	 * @generated
	 */
	EAttribute getRelationshipEnd_MaxCardinality();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.RelationshipEnd#getVerbPhrase <em>Verb Phrase</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Verb Phrase</em>'.
	 * @see com.ibm.db.models.logical.RelationshipEnd#getVerbPhrase()
	 * @see #getRelationshipEnd()
	 * @generated
	 */
	EAttribute getRelationshipEnd_VerbPhrase();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.RelationshipEnd#getDeleteAction <em>Delete Action</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Delete Action</em>'.
	 * @see com.ibm.db.models.logical.RelationshipEnd#getDeleteAction()
	 * @see #getRelationshipEnd()
	 * @generated
	 */
	EAttribute getRelationshipEnd_DeleteAction();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.RelationshipEnd#getUpdateAction <em>Update Action</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Update Action</em>'.
	 * @see com.ibm.db.models.logical.RelationshipEnd#getUpdateAction()
	 * @see #getRelationshipEnd()
	 * @generated
	 */
	EAttribute getRelationshipEnd_UpdateAction();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.RelationshipEnd#getInsertAction <em>Insert Action</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Insert Action</em>'.
	 * @see com.ibm.db.models.logical.RelationshipEnd#getInsertAction()
	 * @see #getRelationshipEnd()
	 * @generated
	 */
	EAttribute getRelationshipEnd_InsertAction();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.Generalization <em>Generalization</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Generalization</em>'.
	 * @see com.ibm.db.models.logical.Generalization
	 * @generated
	 */
	EClass getGeneralization();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.db.models.logical.Generalization#getSubtype <em>Subtype</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Subtype</em>'.
	 * @see com.ibm.db.models.logical.Generalization#getSubtype()
	 * @see #getGeneralization()
	 * @generated
	 */
	EReference getGeneralization_Subtype();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.db.models.logical.Generalization#getSupertype <em>Supertype</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Supertype</em>'.
	 * @see com.ibm.db.models.logical.Generalization#getSupertype()
	 * @see #getGeneralization()
	 * @generated
	 */
	EReference getGeneralization_Supertype();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.db.models.logical.Generalization#getGeneralizationSet <em>Generalization Set</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Generalization Set</em>'.
	 * @see com.ibm.db.models.logical.Generalization#getGeneralizationSet()
	 * @see #getGeneralization()
	 * @generated
	 */
	EReference getGeneralization_GeneralizationSet();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.db.models.logical.Generalization#getAlternateKey <em>Alternate Key</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Alternate Key</em>'.
	 * @see com.ibm.db.models.logical.Generalization#getAlternateKey()
	 * @see #getGeneralization()
	 * @generated
	 */
	EReference getGeneralization_AlternateKey();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.db.models.logical.Generalization#getForeignKey <em>Foreign Key</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Foreign Key</em>'.
	 * @see com.ibm.db.models.logical.Generalization#getForeignKey()
	 * @see #getGeneralization()
	 * @generated
	 */
	EReference getGeneralization_ForeignKey();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.GeneralizationSet <em>Generalization Set</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Generalization Set</em>'.
	 * @see com.ibm.db.models.logical.GeneralizationSet
	 * @generated
	 */
	EClass getGeneralizationSet();

	/**
	 * Returns the meta object for the container reference '{@link com.ibm.db.models.logical.GeneralizationSet#getEntity <em>Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the container reference '<em>Entity</em>'.
	 * @see com.ibm.db.models.logical.GeneralizationSet#getEntity()
	 * @see #getGeneralizationSet()
	 * @generated
	 */
	EReference getGeneralizationSet_Entity();

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.db.models.logical.GeneralizationSet#getGeneralizations <em>Generalizations</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Generalizations</em>'.
	 * @see com.ibm.db.models.logical.GeneralizationSet#getGeneralizations()
	 * @see #getGeneralizationSet()
	 * @generated
	 */
	EReference getGeneralizationSet_Generalizations();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.GeneralizationSet#isComplete <em>Complete</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Complete</em>'.
	 * @see com.ibm.db.models.logical.GeneralizationSet#isComplete()
	 * @see #getGeneralizationSet()
	 * @generated
	 */
	EAttribute getGeneralizationSet_Complete();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.GeneralizationSet#isDisjoint <em>Disjoint</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Disjoint</em>'.
	 * @see com.ibm.db.models.logical.GeneralizationSet#isDisjoint()
	 * @see #getGeneralizationSet()
	 * @generated
	 */
	EAttribute getGeneralizationSet_Disjoint();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.GeneralizationSet#getPhysicalOption <em>Physical Option</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Physical Option</em>'.
	 * @see com.ibm.db.models.logical.GeneralizationSet#getPhysicalOption()
	 * @see #getGeneralizationSet()
	 * @generated
	 */
	EAttribute getGeneralizationSet_PhysicalOption();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.db.models.logical.GeneralizationSet#getDefiningAttribute <em>Defining Attribute</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Defining Attribute</em>'.
	 * @see com.ibm.db.models.logical.GeneralizationSet#getDefiningAttribute()
	 * @see #getGeneralizationSet()
	 * @generated
	 */
	EReference getGeneralizationSet_DefiningAttribute();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.Domain <em>Domain</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Domain</em>'.
	 * @see com.ibm.db.models.logical.Domain
	 * @generated
	 */
	EClass getDomain();

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.db.models.logical.Domain#getConstraints <em>Constraints</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Constraints</em>'.
	 * @see com.ibm.db.models.logical.Domain#getConstraints()
	 * @see #getDomain()
	 * @generated
	 */
	EReference getDomain_Constraints();

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.db.models.logical.Domain#getPrivacyData <em>Privacy Data</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Privacy Data</em>'.
	 * @see com.ibm.db.models.logical.Domain#getPrivacyData()
	 * @see #getDomain()
	 * @generated
	 */
	EReference getDomain_PrivacyData();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.AtomicDomain <em>Atomic Domain</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Atomic Domain</em>'.
	 * @see com.ibm.db.models.logical.AtomicDomain
	 * @generated
	 */
	EClass getAtomicDomain();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.AtomicDomain#getBaseType <em>Base Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Base Type</em>'.
	 * @see com.ibm.db.models.logical.AtomicDomain#getBaseType()
	 * @see #getAtomicDomain()
	 * @generated
	 */
	EAttribute getAtomicDomain_BaseType();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.AtomicDomain#getPhysicalOption <em>Physical Option</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Physical Option</em>'.
	 * @see com.ibm.db.models.logical.AtomicDomain#getPhysicalOption()
	 * @see #getAtomicDomain()
	 * @generated
	 */
	EAttribute getAtomicDomain_PhysicalOption();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.ListDomain <em>List Domain</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>List Domain</em>'.
	 * @see com.ibm.db.models.logical.ListDomain
	 * @generated
	 */
	EClass getListDomain();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.ListDomain#getItemType <em>Item Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Item Type</em>'.
	 * @see com.ibm.db.models.logical.ListDomain#getItemType()
	 * @see #getListDomain()
	 * @generated
	 */
	EAttribute getListDomain_ItemType();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.UnionDomain <em>Union Domain</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Union Domain</em>'.
	 * @see com.ibm.db.models.logical.UnionDomain
	 * @generated
	 */
	EClass getUnionDomain();

	/**
	 * Returns the meta object for the reference list '{@link com.ibm.db.models.logical.UnionDomain#getMemberTypes <em>Member Types</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Member Types</em>'.
	 * @see com.ibm.db.models.logical.UnionDomain#getMemberTypes()
	 * @see #getUnionDomain()
	 * @generated
	 */
	EReference getUnionDomain_MemberTypes();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.DomainConstraint <em>Domain Constraint</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Domain Constraint</em>'.
	 * @see com.ibm.db.models.logical.DomainConstraint
	 * @generated
	 */
	EClass getDomainConstraint();

	/**
	 * Returns the meta object for the container reference '{@link com.ibm.db.models.logical.DomainConstraint#getDomain <em>Domain</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the container reference '<em>Domain</em>'.
	 * @see com.ibm.db.models.logical.DomainConstraint#getDomain()
	 * @see #getDomainConstraint()
	 * @generated
	 */
	EReference getDomainConstraint_Domain();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.BoundsConstraint <em>Bounds Constraint</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Bounds Constraint</em>'.
	 * @see com.ibm.db.models.logical.BoundsConstraint
	 * @generated
	 */
	EClass getBoundsConstraint();

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.db.models.logical.BoundsConstraint#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Value</em>'.
	 * @see com.ibm.db.models.logical.BoundsConstraint#getValue()
	 * @see #getBoundsConstraint()
	 * @generated
	 */
	EReference getBoundsConstraint_Value();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.MaximumExclusiveConstraint <em>Maximum Exclusive Constraint</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Maximum Exclusive Constraint</em>'.
	 * @see com.ibm.db.models.logical.MaximumExclusiveConstraint
	 * @generated
	 */
	EClass getMaximumExclusiveConstraint();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.MaximumInclusiveConstraint <em>Maximum Inclusive Constraint</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Maximum Inclusive Constraint</em>'.
	 * @see com.ibm.db.models.logical.MaximumInclusiveConstraint
	 * @generated
	 */
	EClass getMaximumInclusiveConstraint();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.MinimumExclusiveConstraint <em>Minimum Exclusive Constraint</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Minimum Exclusive Constraint</em>'.
	 * @see com.ibm.db.models.logical.MinimumExclusiveConstraint
	 * @generated
	 */
	EClass getMinimumExclusiveConstraint();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.MininumInclusiveConstraint <em>Mininum Inclusive Constraint</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Mininum Inclusive Constraint</em>'.
	 * @see com.ibm.db.models.logical.MininumInclusiveConstraint
	 * @generated
	 */
	EClass getMininumInclusiveConstraint();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.LengthConstraint <em>Length Constraint</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Length Constraint</em>'.
	 * @see com.ibm.db.models.logical.LengthConstraint
	 * @generated
	 */
	EClass getLengthConstraint();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.LengthConstraint#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.ibm.db.models.logical.LengthConstraint#getValue()
	 * @see #getLengthConstraint()
	 * @generated
	 */
	EAttribute getLengthConstraint_Value();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.MaximumLengthConstraint <em>Maximum Length Constraint</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Maximum Length Constraint</em>'.
	 * @see com.ibm.db.models.logical.MaximumLengthConstraint
	 * @generated
	 */
	EClass getMaximumLengthConstraint();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.MaximumLengthConstraint#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.ibm.db.models.logical.MaximumLengthConstraint#getValue()
	 * @see #getMaximumLengthConstraint()
	 * @generated
	 */
	EAttribute getMaximumLengthConstraint_Value();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.MinimumLengthConstraint <em>Minimum Length Constraint</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Minimum Length Constraint</em>'.
	 * @see com.ibm.db.models.logical.MinimumLengthConstraint
	 * @generated
	 */
	EClass getMinimumLengthConstraint();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.MinimumLengthConstraint#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.ibm.db.models.logical.MinimumLengthConstraint#getValue()
	 * @see #getMinimumLengthConstraint()
	 * @generated
	 */
	EAttribute getMinimumLengthConstraint_Value();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.TotalDigitsConstraint <em>Total Digits Constraint</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Total Digits Constraint</em>'.
	 * @see com.ibm.db.models.logical.TotalDigitsConstraint
	 * @generated
	 */
	EClass getTotalDigitsConstraint();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.TotalDigitsConstraint#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.ibm.db.models.logical.TotalDigitsConstraint#getValue()
	 * @see #getTotalDigitsConstraint()
	 * @generated
	 */
	EAttribute getTotalDigitsConstraint_Value();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.FractionDigitConstraint <em>Fraction Digit Constraint</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Fraction Digit Constraint</em>'.
	 * @see com.ibm.db.models.logical.FractionDigitConstraint
	 * @generated
	 */
	EClass getFractionDigitConstraint();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.FractionDigitConstraint#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.ibm.db.models.logical.FractionDigitConstraint#getValue()
	 * @see #getFractionDigitConstraint()
	 * @generated
	 */
	EAttribute getFractionDigitConstraint_Value();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.PatternConstraint <em>Pattern Constraint</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Pattern Constraint</em>'.
	 * @see com.ibm.db.models.logical.PatternConstraint
	 * @generated
	 */
	EClass getPatternConstraint();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.PatternConstraint#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.ibm.db.models.logical.PatternConstraint#getValue()
	 * @see #getPatternConstraint()
	 * @generated
	 */
	EAttribute getPatternConstraint_Value();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.EnumerationConstraint <em>Enumeration Constraint</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Enumeration Constraint</em>'.
	 * @see com.ibm.db.models.logical.EnumerationConstraint
	 * @generated
	 */
	EClass getEnumerationConstraint();

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.db.models.logical.EnumerationConstraint#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Value</em>'.
	 * @see com.ibm.db.models.logical.EnumerationConstraint#getValue()
	 * @see #getEnumerationConstraint()
	 * @generated
	 */
	EReference getEnumerationConstraint_Value();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.AttributeGroup <em>Attribute Group</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Attribute Group</em>'.
	 * @see com.ibm.db.models.logical.AttributeGroup
	 * @generated
	 */
	EClass getAttributeGroup();

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.db.models.logical.AttributeGroup#getAttributes <em>Attributes</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Attributes</em>'.
	 * @see com.ibm.db.models.logical.AttributeGroup#getAttributes()
	 * @see #getAttributeGroup()
	 * @generated
	 */
	EReference getAttributeGroup_Attributes();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.GroupAttribute <em>Group Attribute</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Group Attribute</em>'.
	 * @see com.ibm.db.models.logical.GroupAttribute
	 * @generated
	 */
	EClass getGroupAttribute();

	/**
	 * Returns the meta object for the container reference '{@link com.ibm.db.models.logical.GroupAttribute#getAttributeGroup <em>Attribute Group</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the container reference '<em>Attribute Group</em>'.
	 * @see com.ibm.db.models.logical.GroupAttribute#getAttributeGroup()
	 * @see #getGroupAttribute()
	 * @generated
	 */
	EReference getGroupAttribute_AttributeGroup();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.GroupAttribute#getDataType <em>Data Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Data Type</em>'.
	 * @see com.ibm.db.models.logical.GroupAttribute#getDataType()
	 * @see #getGroupAttribute()
	 * @generated
	 */
	EAttribute getGroupAttribute_DataType();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.GroupAttribute#getAbbreviation <em>Abbreviation</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Abbreviation</em>'.
	 * @see com.ibm.db.models.logical.GroupAttribute#getAbbreviation()
	 * @see #getGroupAttribute()
	 * @generated
	 */
	EAttribute getGroupAttribute_Abbreviation();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.GroupAttribute#getDefaultValue <em>Default Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Default Value</em>'.
	 * @see com.ibm.db.models.logical.GroupAttribute#getDefaultValue()
	 * @see #getGroupAttribute()
	 * @generated
	 */
	EAttribute getGroupAttribute_DefaultValue();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.GroupAttribute#getDerivationExpression <em>Derivation Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Derivation Expression</em>'.
	 * @see com.ibm.db.models.logical.GroupAttribute#getDerivationExpression()
	 * @see #getGroupAttribute()
	 * @generated
	 */
	EAttribute getGroupAttribute_DerivationExpression();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.GroupAttribute#isDerived <em>Derived</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Derived</em>'.
	 * @see com.ibm.db.models.logical.GroupAttribute#isDerived()
	 * @see #getGroupAttribute()
	 * @generated
	 */
	EAttribute getGroupAttribute_Derived();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.AttributeReference <em>Attribute Reference</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Attribute Reference</em>'.
	 * @see com.ibm.db.models.logical.AttributeReference
	 * @generated
	 */
	EClass getAttributeReference();

	/**
	 * Returns the meta object for the container reference '{@link com.ibm.db.models.logical.AttributeReference#getAttribute <em>Attribute</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the container reference '<em>Attribute</em>'.
	 * @see com.ibm.db.models.logical.AttributeReference#getAttribute()
	 * @see #getAttributeReference()
	 * @generated
	 */
	EReference getAttributeReference_Attribute();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.AttributeReference#getAttributeName <em>Attribute Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Attribute Name</em>'.
	 * @see com.ibm.db.models.logical.AttributeReference#getAttributeName()
	 * @see #getAttributeReference()
	 * @generated
	 */
	EAttribute getAttributeReference_AttributeName();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.AttributeReference#getGroupName <em>Group Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Group Name</em>'.
	 * @see com.ibm.db.models.logical.AttributeReference#getGroupName()
	 * @see #getAttributeReference()
	 * @generated
	 */
	EAttribute getAttributeReference_GroupName();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.AttributeReference#getReferenceURI <em>Reference URI</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Reference URI</em>'.
	 * @see com.ibm.db.models.logical.AttributeReference#getReferenceURI()
	 * @see #getAttributeReference()
	 * @generated
	 */
	EAttribute getAttributeReference_ReferenceURI();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.DataTypeIndex <em>Data Type Index</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Data Type Index</em>'.
	 * @see com.ibm.db.models.logical.DataTypeIndex
	 * @generated
	 */
	EClass getDataTypeIndex();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.DataTypeIndex#getDataType <em>Data Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Data Type</em>'.
	 * @see com.ibm.db.models.logical.DataTypeIndex#getDataType()
	 * @see #getDataTypeIndex()
	 * @generated
	 */
	EAttribute getDataTypeIndex_DataType();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.DataTypeIndex#getPattern <em>Pattern</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Pattern</em>'.
	 * @see com.ibm.db.models.logical.DataTypeIndex#getPattern()
	 * @see #getDataTypeIndex()
	 * @generated
	 */
	EAttribute getDataTypeIndex_Pattern();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.DataTypeSchemaIdentifier <em>Data Type Schema Identifier</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Data Type Schema Identifier</em>'.
	 * @see com.ibm.db.models.logical.DataTypeSchemaIdentifier
	 * @generated
	 */
	EClass getDataTypeSchemaIdentifier();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.DataTypeSchemaIdentifier#getElement <em>Element</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Element</em>'.
	 * @see com.ibm.db.models.logical.DataTypeSchemaIdentifier#getElement()
	 * @see #getDataTypeSchemaIdentifier()
	 * @generated
	 */
	EAttribute getDataTypeSchemaIdentifier_Element();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.DataTypeSchemaIdentifier#getLocation <em>Location</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Location</em>'.
	 * @see com.ibm.db.models.logical.DataTypeSchemaIdentifier#getLocation()
	 * @see #getDataTypeSchemaIdentifier()
	 * @generated
	 */
	EAttribute getDataTypeSchemaIdentifier_Location();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.DataTypeMap <em>Data Type Map</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Data Type Map</em>'.
	 * @see com.ibm.db.models.logical.DataTypeMap
	 * @generated
	 */
	EClass getDataTypeMap();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.DataTypeMap#getGenericSQLType <em>Generic SQL Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Generic SQL Type</em>'.
	 * @see com.ibm.db.models.logical.DataTypeMap#getGenericSQLType()
	 * @see #getDataTypeMap()
	 * @generated
	 */
	EAttribute getDataTypeMap_GenericSQLType();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.DataTypeMap#getVendorSpecificType <em>Vendor Specific Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Vendor Specific Type</em>'.
	 * @see com.ibm.db.models.logical.DataTypeMap#getVendorSpecificType()
	 * @see #getDataTypeMap()
	 * @generated
	 */
	EAttribute getDataTypeMap_VendorSpecificType();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.EntityConstraint <em>Entity Constraint</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Entity Constraint</em>'.
	 * @see com.ibm.db.models.logical.EntityConstraint
	 * @generated
	 */
	EClass getEntityConstraint();

	/**
	 * Returns the meta object for the container reference '{@link com.ibm.db.models.logical.EntityConstraint#getEntity <em>Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the container reference '<em>Entity</em>'.
	 * @see com.ibm.db.models.logical.EntityConstraint#getEntity()
	 * @see #getEntityConstraint()
	 * @generated
	 */
	EReference getEntityConstraint_Entity();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.EntityConstraint#getExpression <em>Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Expression</em>'.
	 * @see com.ibm.db.models.logical.EntityConstraint#getExpression()
	 * @see #getEntityConstraint()
	 * @generated
	 */
	EAttribute getEntityConstraint_Expression();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.EntityConstraint#getLanguageType <em>Language Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Language Type</em>'.
	 * @see com.ibm.db.models.logical.EntityConstraint#getLanguageType()
	 * @see #getEntityConstraint()
	 * @generated
	 */
	EAttribute getEntityConstraint_LanguageType();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.EntityConstraint#getPhysicalOption <em>Physical Option</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Physical Option</em>'.
	 * @see com.ibm.db.models.logical.EntityConstraint#getPhysicalOption()
	 * @see #getEntityConstraint()
	 * @generated
	 */
	EAttribute getEntityConstraint_PhysicalOption();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.InversionEntry <em>Inversion Entry</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Inversion Entry</em>'.
	 * @see com.ibm.db.models.logical.InversionEntry
	 * @generated
	 */
	EClass getInversionEntry();

	/**
	 * Returns the meta object for the container reference '{@link com.ibm.db.models.logical.InversionEntry#getEntity <em>Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the container reference '<em>Entity</em>'.
	 * @see com.ibm.db.models.logical.InversionEntry#getEntity()
	 * @see #getInversionEntry()
	 * @generated
	 */
	EReference getInversionEntry_Entity();

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.db.models.logical.InversionEntry#getMembers <em>Members</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Members</em>'.
	 * @see com.ibm.db.models.logical.InversionEntry#getMembers()
	 * @see #getInversionEntry()
	 * @generated
	 */
	EReference getInversionEntry_Members();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.InversionEntry#getAbbreviation <em>Abbreviation</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Abbreviation</em>'.
	 * @see com.ibm.db.models.logical.InversionEntry#getAbbreviation()
	 * @see #getInversionEntry()
	 * @generated
	 */
	EAttribute getInversionEntry_Abbreviation();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.InversionEntry#getPhysicalOption <em>Physical Option</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Physical Option</em>'.
	 * @see com.ibm.db.models.logical.InversionEntry#getPhysicalOption()
	 * @see #getInversionEntry()
	 * @generated
	 */
	EAttribute getInversionEntry_PhysicalOption();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.InversionEntryMember <em>Inversion Entry Member</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Inversion Entry Member</em>'.
	 * @see com.ibm.db.models.logical.InversionEntryMember
	 * @generated
	 */
	EClass getInversionEntryMember();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.db.models.logical.InversionEntryMember#getAttribute <em>Attribute</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Attribute</em>'.
	 * @see com.ibm.db.models.logical.InversionEntryMember#getAttribute()
	 * @see #getInversionEntryMember()
	 * @generated
	 */
	EReference getInversionEntryMember_Attribute();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.InversionEntryMember#getExpression <em>Expression</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Expression</em>'.
	 * @see com.ibm.db.models.logical.InversionEntryMember#getExpression()
	 * @see #getInversionEntryMember()
	 * @generated
	 */
	EAttribute getInversionEntryMember_Expression();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.TemporalPeriod <em>Temporal Period</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Temporal Period</em>'.
	 * @see com.ibm.db.models.logical.TemporalPeriod
	 * @generated
	 */
	EClass getTemporalPeriod();

	/**
	 * Returns the meta object for the container reference '{@link com.ibm.db.models.logical.TemporalPeriod#getEntity <em>Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the container reference '<em>Entity</em>'.
	 * @see com.ibm.db.models.logical.TemporalPeriod#getEntity()
	 * @see #getTemporalPeriod()
	 * @generated
	 */
	EReference getTemporalPeriod_Entity();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.db.models.logical.TemporalPeriod#getBeginAttribute <em>Begin Attribute</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Begin Attribute</em>'.
	 * @see com.ibm.db.models.logical.TemporalPeriod#getBeginAttribute()
	 * @see #getTemporalPeriod()
	 * @generated
	 */
	EReference getTemporalPeriod_BeginAttribute();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.db.models.logical.TemporalPeriod#getEndAttribute <em>End Attribute</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>End Attribute</em>'.
	 * @see com.ibm.db.models.logical.TemporalPeriod#getEndAttribute()
	 * @see #getTemporalPeriod()
	 * @generated
	 */
	EReference getTemporalPeriod_EndAttribute();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.TemporalPeriod#getType <em>Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Type</em>'.
	 * @see com.ibm.db.models.logical.TemporalPeriod#getType()
	 * @see #getTemporalPeriod()
	 * @generated
	 */
	EAttribute getTemporalPeriod_Type();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.PrivacyData <em>Privacy Data</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Privacy Data</em>'.
	 * @see com.ibm.db.models.logical.PrivacyData
	 * @generated
	 */
	EClass getPrivacyData();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.PrivacyData#getClassification <em>Classification</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Classification</em>'.
	 * @see com.ibm.db.models.logical.PrivacyData#getClassification()
	 * @see #getPrivacyData()
	 * @generated
	 */
	EAttribute getPrivacyData_Classification();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.PrivacyData#getEnforcement <em>Enforcement</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Enforcement</em>'.
	 * @see com.ibm.db.models.logical.PrivacyData#getEnforcement()
	 * @see #getPrivacyData()
	 * @generated
	 */
	EAttribute getPrivacyData_Enforcement();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.PrivacyData#getMaskingMethod <em>Masking Method</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Masking Method</em>'.
	 * @see com.ibm.db.models.logical.PrivacyData#getMaskingMethod()
	 * @see #getPrivacyData()
	 * @generated
	 */
	EAttribute getPrivacyData_MaskingMethod();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.PrivacyData#getPolicyId <em>Policy Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Policy Id</em>'.
	 * @see com.ibm.db.models.logical.PrivacyData#getPolicyId()
	 * @see #getPrivacyData()
	 * @generated
	 */
	EAttribute getPrivacyData_PolicyId();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.PrivacyData#getPolicyTypeId <em>Policy Type Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Policy Type Id</em>'.
	 * @see com.ibm.db.models.logical.PrivacyData#getPolicyTypeId()
	 * @see #getPrivacyData()
	 * @generated
	 */
	EAttribute getPrivacyData_PolicyTypeId();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.ValueObject <em>Value Object</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Value Object</em>'.
	 * @see com.ibm.db.models.logical.ValueObject
	 * @generated
	 */
	EClass getValueObject();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.LongValueObject <em>Long Value Object</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Long Value Object</em>'.
	 * @see com.ibm.db.models.logical.LongValueObject
	 * @generated
	 */
	EClass getLongValueObject();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.LongValueObject#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.ibm.db.models.logical.LongValueObject#getValue()
	 * @see #getLongValueObject()
	 * @generated
	 */
	EAttribute getLongValueObject_Value();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.DoubleValueObject <em>Double Value Object</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Double Value Object</em>'.
	 * @see com.ibm.db.models.logical.DoubleValueObject
	 * @generated
	 */
	EClass getDoubleValueObject();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.DoubleValueObject#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.ibm.db.models.logical.DoubleValueObject#getValue()
	 * @see #getDoubleValueObject()
	 * @generated
	 */
	EAttribute getDoubleValueObject_Value();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.DateValueObject <em>Date Value Object</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Date Value Object</em>'.
	 * @see com.ibm.db.models.logical.DateValueObject
	 * @generated
	 */
	EClass getDateValueObject();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.DateValueObject#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.ibm.db.models.logical.DateValueObject#getValue()
	 * @see #getDateValueObject()
	 * @generated
	 */
	EAttribute getDateValueObject_Value();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.Value <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Value</em>'.
	 * @see com.ibm.db.models.logical.Value
	 * @generated
	 */
	EClass getValue();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.EntityInstance <em>Entity Instance</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Entity Instance</em>'.
	 * @see com.ibm.db.models.logical.EntityInstance
	 * @generated
	 */
	EClass getEntityInstance();

	/**
	 * Returns the meta object for the container reference '{@link com.ibm.db.models.logical.EntityInstance#getEntity <em>Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the container reference '<em>Entity</em>'.
	 * @see com.ibm.db.models.logical.EntityInstance#getEntity()
	 * @see #getEntityInstance()
	 * @generated
	 */
	EReference getEntityInstance_Entity();

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.db.models.logical.EntityInstance#getAttributeInstances <em>Attribute Instances</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Attribute Instances</em>'.
	 * @see com.ibm.db.models.logical.EntityInstance#getAttributeInstances()
	 * @see #getEntityInstance()
	 * @generated
	 */
	EReference getEntityInstance_AttributeInstances();

	/**
	 * Returns the meta object for class '{@link com.ibm.db.models.logical.AttributeInstance <em>Attribute Instance</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Attribute Instance</em>'.
	 * @see com.ibm.db.models.logical.AttributeInstance
	 * @generated
	 */
	EClass getAttributeInstance();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.db.models.logical.AttributeInstance#getAttribute <em>Attribute</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Attribute</em>'.
	 * @see com.ibm.db.models.logical.AttributeInstance#getAttribute()
	 * @see #getAttributeInstance()
	 * @generated
	 */
	EReference getAttributeInstance_Attribute();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.db.models.logical.AttributeInstance#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.ibm.db.models.logical.AttributeInstance#getValue()
	 * @see #getAttributeInstance()
	 * @generated
	 */
	EAttribute getAttributeInstance_Value();

	/**
	 * Returns the meta object for enum '{@link com.ibm.db.models.logical.EntityPhysicalOption <em>Entity Physical Option</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Entity Physical Option</em>'.
	 * @see com.ibm.db.models.logical.EntityPhysicalOption
	 * @generated
	 */
	EEnum getEntityPhysicalOption();

	/**
	 * Returns the meta object for enum '{@link com.ibm.db.models.logical.DomainPhysicalOption <em>Domain Physical Option</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Domain Physical Option</em>'.
	 * @see com.ibm.db.models.logical.DomainPhysicalOption
	 * @generated
	 */
	EEnum getDomainPhysicalOption();

	/**
	 * Returns the meta object for enum '{@link com.ibm.db.models.logical.RelationshipPhysicalOption <em>Relationship Physical Option</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Relationship Physical Option</em>'.
	 * @see com.ibm.db.models.logical.RelationshipPhysicalOption
	 * @generated
	 */
	EEnum getRelationshipPhysicalOption();

	/**
	 * Returns the meta object for enum '{@link com.ibm.db.models.logical.GeneralizationPhysicalOption <em>Generalization Physical Option</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Generalization Physical Option</em>'.
	 * @see com.ibm.db.models.logical.GeneralizationPhysicalOption
	 * @generated
	 */
	EEnum getGeneralizationPhysicalOption();

	/**
	 * Returns the meta object for enum '{@link com.ibm.db.models.logical.AlternateKeyPhysicalOption <em>Alternate Key Physical Option</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Alternate Key Physical Option</em>'.
	 * @see com.ibm.db.models.logical.AlternateKeyPhysicalOption
	 * @generated
	 */
	EEnum getAlternateKeyPhysicalOption();

	/**
	 * Returns the meta object for enum '{@link com.ibm.db.models.logical.InversionEntryPhysicalOption <em>Inversion Entry Physical Option</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Inversion Entry Physical Option</em>'.
	 * @see com.ibm.db.models.logical.InversionEntryPhysicalOption
	 * @generated
	 */
	EEnum getInversionEntryPhysicalOption();

	/**
	 * Returns the meta object for enum '{@link com.ibm.db.models.logical.EntityConstraintPhysicalOption <em>Entity Constraint Physical Option</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Entity Constraint Physical Option</em>'.
	 * @see com.ibm.db.models.logical.EntityConstraintPhysicalOption
	 * @generated
	 */
	EEnum getEntityConstraintPhysicalOption();

	/**
	 * Returns the meta object for enum '{@link com.ibm.db.models.logical.CardinalityType <em>Cardinality Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Cardinality Type</em>'.
	 * @see com.ibm.db.models.logical.CardinalityType
	 * @generated
	 */
	EEnum getCardinalityType();

	/**
	 * Returns the meta object for enum '{@link com.ibm.db.models.logical.RelationshipType <em>Relationship Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Relationship Type</em>'.
	 * @see com.ibm.db.models.logical.RelationshipType
	 * @generated
	 */
	EEnum getRelationshipType();

	/**
	 * Returns the meta object for enum '{@link com.ibm.db.models.logical.RIActionType <em>RI Action Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>RI Action Type</em>'.
	 * @see com.ibm.db.models.logical.RIActionType
	 * @generated
	 */
	EEnum getRIActionType();

	/**
	 * Returns the meta object for enum '{@link com.ibm.db.models.logical.TemporalPeriodType <em>Temporal Period Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Temporal Period Type</em>'.
	 * @see com.ibm.db.models.logical.TemporalPeriodType
	 * @generated
	 */
	EEnum getTemporalPeriodType();

	/**
	 * Returns the meta object for enum '{@link com.ibm.db.models.logical.LanguageType <em>Language Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Language Type</em>'.
	 * @see com.ibm.db.models.logical.LanguageType
	 * @generated
	 */
	EEnum getLanguageType();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	LogicalDataModelFactory getLogicalDataModelFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.NamespacedElementImpl <em>Namespaced Element</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.NamespacedElementImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getNamespacedElement()
		 * @generated
		 */
		EClass NAMESPACED_ELEMENT = eINSTANCE.getNamespacedElement();

		/**
		 * The meta object literal for the '<em><b>Namespace</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NAMESPACED_ELEMENT__NAMESPACE = eINSTANCE.getNamespacedElement_Namespace();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.PackageContentImpl <em>Package Content</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.PackageContentImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getPackageContent()
		 * @generated
		 */
		EClass PACKAGE_CONTENT = eINSTANCE.getPackageContent();

		/**
		 * The meta object literal for the '<em><b>Package</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PACKAGE_CONTENT__PACKAGE = eINSTANCE.getPackageContent_Package();

		/**
		 * The meta object literal for the '<em><b>Abbreviation</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PACKAGE_CONTENT__ABBREVIATION = eINSTANCE.getPackageContent_Abbreviation();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.PackageImpl <em>Package</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.PackageImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getPackage()
		 * @generated
		 */
		EClass PACKAGE = eINSTANCE.getPackage();

		/**
		 * The meta object literal for the '<em><b>Children</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PACKAGE__CHILDREN = eINSTANCE.getPackage_Children();

		/**
		 * The meta object literal for the '<em><b>Parent</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PACKAGE__PARENT = eINSTANCE.getPackage_Parent();

		/**
		 * The meta object literal for the '<em><b>Contents</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PACKAGE__CONTENTS = eINSTANCE.getPackage_Contents();

		/**
		 * The meta object literal for the '<em><b>Namespace Supported</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PACKAGE__NAMESPACE_SUPPORTED = eINSTANCE.getPackage_NamespaceSupported();

		/**
		 * The meta object literal for the '<em><b>Target Namespace</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PACKAGE__TARGET_NAMESPACE = eINSTANCE.getPackage_TargetNamespace();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.EntityImpl <em>Entity</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.EntityImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getEntity()
		 * @generated
		 */
		EClass ENTITY = eINSTANCE.getEntity();

		/**
		 * The meta object literal for the '<em><b>Attributes</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ENTITY__ATTRIBUTES = eINSTANCE.getEntity_Attributes();

		/**
		 * The meta object literal for the '<em><b>Keys</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ENTITY__KEYS = eINSTANCE.getEntity_Keys();

		/**
		 * The meta object literal for the '<em><b>Relationships</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ENTITY__RELATIONSHIPS = eINSTANCE.getEntity_Relationships();

		/**
		 * The meta object literal for the '<em><b>Generalizations</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ENTITY__GENERALIZATIONS = eINSTANCE.getEntity_Generalizations();

		/**
		 * The meta object literal for the '<em><b>Specializations</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ENTITY__SPECIALIZATIONS = eINSTANCE.getEntity_Specializations();

		/**
		 * The meta object literal for the '<em><b>Generalization Sets</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ENTITY__GENERALIZATION_SETS = eINSTANCE.getEntity_GeneralizationSets();

		/**
		 * The meta object literal for the '<em><b>Constraints</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ENTITY__CONSTRAINTS = eINSTANCE.getEntity_Constraints();

		/**
		 * The meta object literal for the '<em><b>Inversion Entries</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ENTITY__INVERSION_ENTRIES = eINSTANCE.getEntity_InversionEntries();

		/**
		 * The meta object literal for the '<em><b>Periods</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ENTITY__PERIODS = eINSTANCE.getEntity_Periods();

		/**
		 * The meta object literal for the '<em><b>Instances</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ENTITY__INSTANCES = eINSTANCE.getEntity_Instances();

		/**
		 * The meta object literal for the '<em><b>Relationship Ends</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ENTITY__RELATIONSHIP_ENDS = eINSTANCE.getEntity_RelationshipEnds();

		/**
		 * The meta object literal for the '<em><b>Defining Attribute</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ENTITY__DEFINING_ATTRIBUTE = eINSTANCE.getEntity_DefiningAttribute();

		/**
		 * The meta object literal for the '<em><b>Default Set</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ENTITY__DEFAULT_SET = eINSTANCE.getEntity_DefaultSet();

		/**
		 * The meta object literal for the '<em><b>Persistent</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ENTITY__PERSISTENT = eINSTANCE.getEntity_Persistent();

		/**
		 * The meta object literal for the '<em><b>Physical Option</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ENTITY__PHYSICAL_OPTION = eINSTANCE.getEntity_PhysicalOption();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.AttributeImpl <em>Attribute</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.AttributeImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getAttribute()
		 * @generated
		 */
		EClass ATTRIBUTE = eINSTANCE.getAttribute();

		/**
		 * The meta object literal for the '<em><b>Entity</b></em>' container reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ATTRIBUTE__ENTITY = eINSTANCE.getAttribute_Entity();

		/**
		 * The meta object literal for the '<em><b>Associated Keys</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ATTRIBUTE__ASSOCIATED_KEYS = eINSTANCE.getAttribute_AssociatedKeys();

		/**
		 * The meta object literal for the '<em><b>Data Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ATTRIBUTE__DATA_TYPE = eINSTANCE.getAttribute_DataType();

		/**
		 * The meta object literal for the '<em><b>Default Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ATTRIBUTE__DEFAULT_VALUE = eINSTANCE.getAttribute_DefaultValue();

		/**
		 * The meta object literal for the '<em><b>Derivation Expression</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ATTRIBUTE__DERIVATION_EXPRESSION = eINSTANCE.getAttribute_DerivationExpression();

		/**
		 * The meta object literal for the '<em><b>Derived</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ATTRIBUTE__DERIVED = eINSTANCE.getAttribute_Derived();

		/**
		 * The meta object literal for the '<em><b>Persistent</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ATTRIBUTE__PERSISTENT = eINSTANCE.getAttribute_Persistent();

		/**
		 * The meta object literal for the '<em><b>Required</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ATTRIBUTE__REQUIRED = eINSTANCE.getAttribute_Required();

		/**
		 * The meta object literal for the '<em><b>Surrogate Key</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ATTRIBUTE__SURROGATE_KEY = eINSTANCE.getAttribute_SurrogateKey();

		/**
		 * The meta object literal for the '<em><b>Abbreviation</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ATTRIBUTE__ABBREVIATION = eINSTANCE.getAttribute_Abbreviation();

		/**
		 * The meta object literal for the '<em><b>Data Type Qualifier</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ATTRIBUTE__DATA_TYPE_QUALIFIER = eINSTANCE.getAttribute_DataTypeQualifier();

		/**
		 * The meta object literal for the '<em><b>Instance Begin</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ATTRIBUTE__INSTANCE_BEGIN = eINSTANCE.getAttribute_InstanceBegin();

		/**
		 * The meta object literal for the '<em><b>Instance End</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ATTRIBUTE__INSTANCE_END = eINSTANCE.getAttribute_InstanceEnd();

		/**
		 * The meta object literal for the '<em><b>Begin Period</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ATTRIBUTE__BEGIN_PERIOD = eINSTANCE.getAttribute_BeginPeriod();

		/**
		 * The meta object literal for the '<em><b>End Period</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ATTRIBUTE__END_PERIOD = eINSTANCE.getAttribute_EndPeriod();

		/**
		 * The meta object literal for the '<em><b>Attribute Reference</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ATTRIBUTE__ATTRIBUTE_REFERENCE = eINSTANCE.getAttribute_AttributeReference();

		/**
		 * The meta object literal for the '<em><b>Data Type Indexes</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ATTRIBUTE__DATA_TYPE_INDEXES = eINSTANCE.getAttribute_DataTypeIndexes();

		/**
		 * The meta object literal for the '<em><b>Data Type Schema Identifiers</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ATTRIBUTE__DATA_TYPE_SCHEMA_IDENTIFIERS = eINSTANCE.getAttribute_DataTypeSchemaIdentifiers();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.KeyImpl <em>Key</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.KeyImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getKey()
		 * @generated
		 */
		EClass KEY = eINSTANCE.getKey();

		/**
		 * The meta object literal for the '<em><b>Entity</b></em>' container reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference KEY__ENTITY = eINSTANCE.getKey_Entity();

		/**
		 * The meta object literal for the '<em><b>Attributes</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference KEY__ATTRIBUTES = eINSTANCE.getKey_Attributes();

		/**
		 * The meta object literal for the '<em><b>Relationship Ends</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference KEY__RELATIONSHIP_ENDS = eINSTANCE.getKey_RelationshipEnds();

		/**
		 * The meta object literal for the '<em><b>Abbreviation</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute KEY__ABBREVIATION = eINSTANCE.getKey_Abbreviation();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.AlternateKeyImpl <em>Alternate Key</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.AlternateKeyImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getAlternateKey()
		 * @generated
		 */
		EClass ALTERNATE_KEY = eINSTANCE.getAlternateKey();

		/**
		 * The meta object literal for the '<em><b>Persistent</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ALTERNATE_KEY__PERSISTENT = eINSTANCE.getAlternateKey_Persistent();

		/**
		 * The meta object literal for the '<em><b>Business Period Without Overlaps</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ALTERNATE_KEY__BUSINESS_PERIOD_WITHOUT_OVERLAPS = eINSTANCE.getAlternateKey_BusinessPeriodWithoutOverlaps();

		/**
		 * The meta object literal for the '<em><b>Physical Option</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ALTERNATE_KEY__PHYSICAL_OPTION = eINSTANCE.getAlternateKey_PhysicalOption();

		/**
		 * The meta object literal for the '<em><b>Generalization</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ALTERNATE_KEY__GENERALIZATION = eINSTANCE.getAlternateKey_Generalization();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.PrimaryKeyImpl <em>Primary Key</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.PrimaryKeyImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getPrimaryKey()
		 * @generated
		 */
		EClass PRIMARY_KEY = eINSTANCE.getPrimaryKey();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.ForeignKeyImpl <em>Foreign Key</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.ForeignKeyImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getForeignKey()
		 * @generated
		 */
		EClass FOREIGN_KEY = eINSTANCE.getForeignKey();

		/**
		 * The meta object literal for the '<em><b>Generalization</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference FOREIGN_KEY__GENERALIZATION = eINSTANCE.getForeignKey_Generalization();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.RelationshipImpl <em>Relationship</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.RelationshipImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getRelationship()
		 * @generated
		 */
		EClass RELATIONSHIP = eINSTANCE.getRelationship();

		/**
		 * The meta object literal for the '<em><b>Owning Entity</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference RELATIONSHIP__OWNING_ENTITY = eINSTANCE.getRelationship_OwningEntity();

		/**
		 * The meta object literal for the '<em><b>Relationship Ends</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference RELATIONSHIP__RELATIONSHIP_ENDS = eINSTANCE.getRelationship_RelationshipEnds();

		/**
		 * The meta object literal for the '<em><b>Existence Optional</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute RELATIONSHIP__EXISTENCE_OPTIONAL = eINSTANCE.getRelationship_ExistenceOptional();

		/**
		 * The meta object literal for the '<em><b>Persistent</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute RELATIONSHIP__PERSISTENT = eINSTANCE.getRelationship_Persistent();

		/**
		 * The meta object literal for the '<em><b>Enforced</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute RELATIONSHIP__ENFORCED = eINSTANCE.getRelationship_Enforced();

		/**
		 * The meta object literal for the '<em><b>Relationship Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute RELATIONSHIP__RELATIONSHIP_TYPE = eINSTANCE.getRelationship_RelationshipType();

		/**
		 * The meta object literal for the '<em><b>Physical Option</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute RELATIONSHIP__PHYSICAL_OPTION = eINSTANCE.getRelationship_PhysicalOption();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.RelationshipEndImpl <em>Relationship End</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.RelationshipEndImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getRelationshipEnd()
		 * @generated
		 */
		EClass RELATIONSHIP_END = eINSTANCE.getRelationshipEnd();

		/**
		 * The meta object literal for the '<em><b>Relationship</b></em>' container reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference RELATIONSHIP_END__RELATIONSHIP = eINSTANCE.getRelationshipEnd_Relationship();

		/**
		 * The meta object literal for the '<em><b>Entity</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference RELATIONSHIP_END__ENTITY = eINSTANCE.getRelationshipEnd_Entity();

		/**
		 * The meta object literal for the '<em><b>Key</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference RELATIONSHIP_END__KEY = eINSTANCE.getRelationshipEnd_Key();

		/**
		 * The meta object literal for the '<em><b>Cardinality</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute RELATIONSHIP_END__CARDINALITY = eINSTANCE.getRelationshipEnd_Cardinality();

		/**
		 * The meta object literal for the '<em><b>Min Cardinality</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute RELATIONSHIP_END__MIN_CARDINALITY = eINSTANCE.getRelationshipEnd_MinCardinality();

		/**
		 * The meta object literal for the '<em><b>Max Cardinality</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute RELATIONSHIP_END__MAX_CARDINALITY = eINSTANCE.getRelationshipEnd_MaxCardinality();

		/**
		 * The meta object literal for the '<em><b>Verb Phrase</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute RELATIONSHIP_END__VERB_PHRASE = eINSTANCE.getRelationshipEnd_VerbPhrase();

		/**
		 * The meta object literal for the '<em><b>Delete Action</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute RELATIONSHIP_END__DELETE_ACTION = eINSTANCE.getRelationshipEnd_DeleteAction();

		/**
		 * The meta object literal for the '<em><b>Update Action</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute RELATIONSHIP_END__UPDATE_ACTION = eINSTANCE.getRelationshipEnd_UpdateAction();

		/**
		 * The meta object literal for the '<em><b>Insert Action</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute RELATIONSHIP_END__INSERT_ACTION = eINSTANCE.getRelationshipEnd_InsertAction();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.GeneralizationImpl <em>Generalization</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.GeneralizationImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getGeneralization()
		 * @generated
		 */
		EClass GENERALIZATION = eINSTANCE.getGeneralization();

		/**
		 * The meta object literal for the '<em><b>Subtype</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference GENERALIZATION__SUBTYPE = eINSTANCE.getGeneralization_Subtype();

		/**
		 * The meta object literal for the '<em><b>Supertype</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference GENERALIZATION__SUPERTYPE = eINSTANCE.getGeneralization_Supertype();

		/**
		 * The meta object literal for the '<em><b>Generalization Set</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference GENERALIZATION__GENERALIZATION_SET = eINSTANCE.getGeneralization_GeneralizationSet();

		/**
		 * The meta object literal for the '<em><b>Alternate Key</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference GENERALIZATION__ALTERNATE_KEY = eINSTANCE.getGeneralization_AlternateKey();

		/**
		 * The meta object literal for the '<em><b>Foreign Key</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference GENERALIZATION__FOREIGN_KEY = eINSTANCE.getGeneralization_ForeignKey();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.GeneralizationSetImpl <em>Generalization Set</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.GeneralizationSetImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getGeneralizationSet()
		 * @generated
		 */
		EClass GENERALIZATION_SET = eINSTANCE.getGeneralizationSet();

		/**
		 * The meta object literal for the '<em><b>Entity</b></em>' container reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference GENERALIZATION_SET__ENTITY = eINSTANCE.getGeneralizationSet_Entity();

		/**
		 * The meta object literal for the '<em><b>Generalizations</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference GENERALIZATION_SET__GENERALIZATIONS = eINSTANCE.getGeneralizationSet_Generalizations();

		/**
		 * The meta object literal for the '<em><b>Complete</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute GENERALIZATION_SET__COMPLETE = eINSTANCE.getGeneralizationSet_Complete();

		/**
		 * The meta object literal for the '<em><b>Disjoint</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute GENERALIZATION_SET__DISJOINT = eINSTANCE.getGeneralizationSet_Disjoint();

		/**
		 * The meta object literal for the '<em><b>Physical Option</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute GENERALIZATION_SET__PHYSICAL_OPTION = eINSTANCE.getGeneralizationSet_PhysicalOption();

		/**
		 * The meta object literal for the '<em><b>Defining Attribute</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference GENERALIZATION_SET__DEFINING_ATTRIBUTE = eINSTANCE.getGeneralizationSet_DefiningAttribute();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.DomainImpl <em>Domain</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.DomainImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getDomain()
		 * @generated
		 */
		EClass DOMAIN = eINSTANCE.getDomain();

		/**
		 * The meta object literal for the '<em><b>Constraints</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference DOMAIN__CONSTRAINTS = eINSTANCE.getDomain_Constraints();

		/**
		 * The meta object literal for the '<em><b>Privacy Data</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference DOMAIN__PRIVACY_DATA = eINSTANCE.getDomain_PrivacyData();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.AtomicDomainImpl <em>Atomic Domain</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.AtomicDomainImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getAtomicDomain()
		 * @generated
		 */
		EClass ATOMIC_DOMAIN = eINSTANCE.getAtomicDomain();

		/**
		 * The meta object literal for the '<em><b>Base Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ATOMIC_DOMAIN__BASE_TYPE = eINSTANCE.getAtomicDomain_BaseType();

		/**
		 * The meta object literal for the '<em><b>Physical Option</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ATOMIC_DOMAIN__PHYSICAL_OPTION = eINSTANCE.getAtomicDomain_PhysicalOption();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.ListDomainImpl <em>List Domain</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.ListDomainImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getListDomain()
		 * @generated
		 */
		EClass LIST_DOMAIN = eINSTANCE.getListDomain();

		/**
		 * The meta object literal for the '<em><b>Item Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIST_DOMAIN__ITEM_TYPE = eINSTANCE.getListDomain_ItemType();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.UnionDomainImpl <em>Union Domain</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.UnionDomainImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getUnionDomain()
		 * @generated
		 */
		EClass UNION_DOMAIN = eINSTANCE.getUnionDomain();

		/**
		 * The meta object literal for the '<em><b>Member Types</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference UNION_DOMAIN__MEMBER_TYPES = eINSTANCE.getUnionDomain_MemberTypes();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.DomainConstraintImpl <em>Domain Constraint</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.DomainConstraintImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getDomainConstraint()
		 * @generated
		 */
		EClass DOMAIN_CONSTRAINT = eINSTANCE.getDomainConstraint();

		/**
		 * The meta object literal for the '<em><b>Domain</b></em>' container reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference DOMAIN_CONSTRAINT__DOMAIN = eINSTANCE.getDomainConstraint_Domain();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.BoundsConstraintImpl <em>Bounds Constraint</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.BoundsConstraintImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getBoundsConstraint()
		 * @generated
		 */
		EClass BOUNDS_CONSTRAINT = eINSTANCE.getBoundsConstraint();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference BOUNDS_CONSTRAINT__VALUE = eINSTANCE.getBoundsConstraint_Value();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.MaximumExclusiveConstraintImpl <em>Maximum Exclusive Constraint</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.MaximumExclusiveConstraintImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getMaximumExclusiveConstraint()
		 * @generated
		 */
		EClass MAXIMUM_EXCLUSIVE_CONSTRAINT = eINSTANCE.getMaximumExclusiveConstraint();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.MaximumInclusiveConstraintImpl <em>Maximum Inclusive Constraint</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.MaximumInclusiveConstraintImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getMaximumInclusiveConstraint()
		 * @generated
		 */
		EClass MAXIMUM_INCLUSIVE_CONSTRAINT = eINSTANCE.getMaximumInclusiveConstraint();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.MinimumExclusiveConstraintImpl <em>Minimum Exclusive Constraint</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.MinimumExclusiveConstraintImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getMinimumExclusiveConstraint()
		 * @generated
		 */
		EClass MINIMUM_EXCLUSIVE_CONSTRAINT = eINSTANCE.getMinimumExclusiveConstraint();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.MininumInclusiveConstraintImpl <em>Mininum Inclusive Constraint</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.MininumInclusiveConstraintImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getMininumInclusiveConstraint()
		 * @generated
		 */
		EClass MININUM_INCLUSIVE_CONSTRAINT = eINSTANCE.getMininumInclusiveConstraint();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.LengthConstraintImpl <em>Length Constraint</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.LengthConstraintImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getLengthConstraint()
		 * @generated
		 */
		EClass LENGTH_CONSTRAINT = eINSTANCE.getLengthConstraint();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LENGTH_CONSTRAINT__VALUE = eINSTANCE.getLengthConstraint_Value();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.MaximumLengthConstraintImpl <em>Maximum Length Constraint</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.MaximumLengthConstraintImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getMaximumLengthConstraint()
		 * @generated
		 */
		EClass MAXIMUM_LENGTH_CONSTRAINT = eINSTANCE.getMaximumLengthConstraint();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute MAXIMUM_LENGTH_CONSTRAINT__VALUE = eINSTANCE.getMaximumLengthConstraint_Value();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.MinimumLengthConstraintImpl <em>Minimum Length Constraint</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.MinimumLengthConstraintImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getMinimumLengthConstraint()
		 * @generated
		 */
		EClass MINIMUM_LENGTH_CONSTRAINT = eINSTANCE.getMinimumLengthConstraint();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute MINIMUM_LENGTH_CONSTRAINT__VALUE = eINSTANCE.getMinimumLengthConstraint_Value();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.TotalDigitsConstraintImpl <em>Total Digits Constraint</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.TotalDigitsConstraintImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getTotalDigitsConstraint()
		 * @generated
		 */
		EClass TOTAL_DIGITS_CONSTRAINT = eINSTANCE.getTotalDigitsConstraint();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute TOTAL_DIGITS_CONSTRAINT__VALUE = eINSTANCE.getTotalDigitsConstraint_Value();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.FractionDigitConstraintImpl <em>Fraction Digit Constraint</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.FractionDigitConstraintImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getFractionDigitConstraint()
		 * @generated
		 */
		EClass FRACTION_DIGIT_CONSTRAINT = eINSTANCE.getFractionDigitConstraint();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute FRACTION_DIGIT_CONSTRAINT__VALUE = eINSTANCE.getFractionDigitConstraint_Value();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.PatternConstraintImpl <em>Pattern Constraint</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.PatternConstraintImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getPatternConstraint()
		 * @generated
		 */
		EClass PATTERN_CONSTRAINT = eINSTANCE.getPatternConstraint();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PATTERN_CONSTRAINT__VALUE = eINSTANCE.getPatternConstraint_Value();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.EnumerationConstraintImpl <em>Enumeration Constraint</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.EnumerationConstraintImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getEnumerationConstraint()
		 * @generated
		 */
		EClass ENUMERATION_CONSTRAINT = eINSTANCE.getEnumerationConstraint();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ENUMERATION_CONSTRAINT__VALUE = eINSTANCE.getEnumerationConstraint_Value();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.AttributeGroupImpl <em>Attribute Group</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.AttributeGroupImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getAttributeGroup()
		 * @generated
		 */
		EClass ATTRIBUTE_GROUP = eINSTANCE.getAttributeGroup();

		/**
		 * The meta object literal for the '<em><b>Attributes</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ATTRIBUTE_GROUP__ATTRIBUTES = eINSTANCE.getAttributeGroup_Attributes();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.GroupAttributeImpl <em>Group Attribute</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.GroupAttributeImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getGroupAttribute()
		 * @generated
		 */
		EClass GROUP_ATTRIBUTE = eINSTANCE.getGroupAttribute();

		/**
		 * The meta object literal for the '<em><b>Attribute Group</b></em>' container reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference GROUP_ATTRIBUTE__ATTRIBUTE_GROUP = eINSTANCE.getGroupAttribute_AttributeGroup();

		/**
		 * The meta object literal for the '<em><b>Data Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute GROUP_ATTRIBUTE__DATA_TYPE = eINSTANCE.getGroupAttribute_DataType();

		/**
		 * The meta object literal for the '<em><b>Abbreviation</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute GROUP_ATTRIBUTE__ABBREVIATION = eINSTANCE.getGroupAttribute_Abbreviation();

		/**
		 * The meta object literal for the '<em><b>Default Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute GROUP_ATTRIBUTE__DEFAULT_VALUE = eINSTANCE.getGroupAttribute_DefaultValue();

		/**
		 * The meta object literal for the '<em><b>Derivation Expression</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute GROUP_ATTRIBUTE__DERIVATION_EXPRESSION = eINSTANCE.getGroupAttribute_DerivationExpression();

		/**
		 * The meta object literal for the '<em><b>Derived</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute GROUP_ATTRIBUTE__DERIVED = eINSTANCE.getGroupAttribute_Derived();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.AttributeReferenceImpl <em>Attribute Reference</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.AttributeReferenceImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getAttributeReference()
		 * @generated
		 */
		EClass ATTRIBUTE_REFERENCE = eINSTANCE.getAttributeReference();

		/**
		 * The meta object literal for the '<em><b>Attribute</b></em>' container reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ATTRIBUTE_REFERENCE__ATTRIBUTE = eINSTANCE.getAttributeReference_Attribute();

		/**
		 * The meta object literal for the '<em><b>Attribute Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ATTRIBUTE_REFERENCE__ATTRIBUTE_NAME = eINSTANCE.getAttributeReference_AttributeName();

		/**
		 * The meta object literal for the '<em><b>Group Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ATTRIBUTE_REFERENCE__GROUP_NAME = eINSTANCE.getAttributeReference_GroupName();

		/**
		 * The meta object literal for the '<em><b>Reference URI</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ATTRIBUTE_REFERENCE__REFERENCE_URI = eINSTANCE.getAttributeReference_ReferenceURI();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.DataTypeIndexImpl <em>Data Type Index</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.DataTypeIndexImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getDataTypeIndex()
		 * @generated
		 */
		EClass DATA_TYPE_INDEX = eINSTANCE.getDataTypeIndex();

		/**
		 * The meta object literal for the '<em><b>Data Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DATA_TYPE_INDEX__DATA_TYPE = eINSTANCE.getDataTypeIndex_DataType();

		/**
		 * The meta object literal for the '<em><b>Pattern</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DATA_TYPE_INDEX__PATTERN = eINSTANCE.getDataTypeIndex_Pattern();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.DataTypeSchemaIdentifierImpl <em>Data Type Schema Identifier</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.DataTypeSchemaIdentifierImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getDataTypeSchemaIdentifier()
		 * @generated
		 */
		EClass DATA_TYPE_SCHEMA_IDENTIFIER = eINSTANCE.getDataTypeSchemaIdentifier();

		/**
		 * The meta object literal for the '<em><b>Element</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DATA_TYPE_SCHEMA_IDENTIFIER__ELEMENT = eINSTANCE.getDataTypeSchemaIdentifier_Element();

		/**
		 * The meta object literal for the '<em><b>Location</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DATA_TYPE_SCHEMA_IDENTIFIER__LOCATION = eINSTANCE.getDataTypeSchemaIdentifier_Location();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.DataTypeMapImpl <em>Data Type Map</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.DataTypeMapImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getDataTypeMap()
		 * @generated
		 */
		EClass DATA_TYPE_MAP = eINSTANCE.getDataTypeMap();

		/**
		 * The meta object literal for the '<em><b>Generic SQL Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DATA_TYPE_MAP__GENERIC_SQL_TYPE = eINSTANCE.getDataTypeMap_GenericSQLType();

		/**
		 * The meta object literal for the '<em><b>Vendor Specific Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DATA_TYPE_MAP__VENDOR_SPECIFIC_TYPE = eINSTANCE.getDataTypeMap_VendorSpecificType();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.EntityConstraintImpl <em>Entity Constraint</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.EntityConstraintImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getEntityConstraint()
		 * @generated
		 */
		EClass ENTITY_CONSTRAINT = eINSTANCE.getEntityConstraint();

		/**
		 * The meta object literal for the '<em><b>Entity</b></em>' container reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ENTITY_CONSTRAINT__ENTITY = eINSTANCE.getEntityConstraint_Entity();

		/**
		 * The meta object literal for the '<em><b>Expression</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ENTITY_CONSTRAINT__EXPRESSION = eINSTANCE.getEntityConstraint_Expression();

		/**
		 * The meta object literal for the '<em><b>Language Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ENTITY_CONSTRAINT__LANGUAGE_TYPE = eINSTANCE.getEntityConstraint_LanguageType();

		/**
		 * The meta object literal for the '<em><b>Physical Option</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ENTITY_CONSTRAINT__PHYSICAL_OPTION = eINSTANCE.getEntityConstraint_PhysicalOption();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.InversionEntryImpl <em>Inversion Entry</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.InversionEntryImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getInversionEntry()
		 * @generated
		 */
		EClass INVERSION_ENTRY = eINSTANCE.getInversionEntry();

		/**
		 * The meta object literal for the '<em><b>Entity</b></em>' container reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference INVERSION_ENTRY__ENTITY = eINSTANCE.getInversionEntry_Entity();

		/**
		 * The meta object literal for the '<em><b>Members</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference INVERSION_ENTRY__MEMBERS = eINSTANCE.getInversionEntry_Members();

		/**
		 * The meta object literal for the '<em><b>Abbreviation</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute INVERSION_ENTRY__ABBREVIATION = eINSTANCE.getInversionEntry_Abbreviation();

		/**
		 * The meta object literal for the '<em><b>Physical Option</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute INVERSION_ENTRY__PHYSICAL_OPTION = eINSTANCE.getInversionEntry_PhysicalOption();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.InversionEntryMemberImpl <em>Inversion Entry Member</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.InversionEntryMemberImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getInversionEntryMember()
		 * @generated
		 */
		EClass INVERSION_ENTRY_MEMBER = eINSTANCE.getInversionEntryMember();

		/**
		 * The meta object literal for the '<em><b>Attribute</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference INVERSION_ENTRY_MEMBER__ATTRIBUTE = eINSTANCE.getInversionEntryMember_Attribute();

		/**
		 * The meta object literal for the '<em><b>Expression</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute INVERSION_ENTRY_MEMBER__EXPRESSION = eINSTANCE.getInversionEntryMember_Expression();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.TemporalPeriodImpl <em>Temporal Period</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.TemporalPeriodImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getTemporalPeriod()
		 * @generated
		 */
		EClass TEMPORAL_PERIOD = eINSTANCE.getTemporalPeriod();

		/**
		 * The meta object literal for the '<em><b>Entity</b></em>' container reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference TEMPORAL_PERIOD__ENTITY = eINSTANCE.getTemporalPeriod_Entity();

		/**
		 * The meta object literal for the '<em><b>Begin Attribute</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference TEMPORAL_PERIOD__BEGIN_ATTRIBUTE = eINSTANCE.getTemporalPeriod_BeginAttribute();

		/**
		 * The meta object literal for the '<em><b>End Attribute</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference TEMPORAL_PERIOD__END_ATTRIBUTE = eINSTANCE.getTemporalPeriod_EndAttribute();

		/**
		 * The meta object literal for the '<em><b>Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute TEMPORAL_PERIOD__TYPE = eINSTANCE.getTemporalPeriod_Type();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.PrivacyDataImpl <em>Privacy Data</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.PrivacyDataImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getPrivacyData()
		 * @generated
		 */
		EClass PRIVACY_DATA = eINSTANCE.getPrivacyData();

		/**
		 * The meta object literal for the '<em><b>Classification</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PRIVACY_DATA__CLASSIFICATION = eINSTANCE.getPrivacyData_Classification();

		/**
		 * The meta object literal for the '<em><b>Enforcement</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PRIVACY_DATA__ENFORCEMENT = eINSTANCE.getPrivacyData_Enforcement();

		/**
		 * The meta object literal for the '<em><b>Masking Method</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PRIVACY_DATA__MASKING_METHOD = eINSTANCE.getPrivacyData_MaskingMethod();

		/**
		 * The meta object literal for the '<em><b>Policy Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PRIVACY_DATA__POLICY_ID = eINSTANCE.getPrivacyData_PolicyId();

		/**
		 * The meta object literal for the '<em><b>Policy Type Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PRIVACY_DATA__POLICY_TYPE_ID = eINSTANCE.getPrivacyData_PolicyTypeId();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.ValueObjectImpl <em>Value Object</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.ValueObjectImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getValueObject()
		 * @generated
		 */
		EClass VALUE_OBJECT = eINSTANCE.getValueObject();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.LongValueObjectImpl <em>Long Value Object</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.LongValueObjectImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getLongValueObject()
		 * @generated
		 */
		EClass LONG_VALUE_OBJECT = eINSTANCE.getLongValueObject();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LONG_VALUE_OBJECT__VALUE = eINSTANCE.getLongValueObject_Value();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.DoubleValueObjectImpl <em>Double Value Object</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.DoubleValueObjectImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getDoubleValueObject()
		 * @generated
		 */
		EClass DOUBLE_VALUE_OBJECT = eINSTANCE.getDoubleValueObject();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DOUBLE_VALUE_OBJECT__VALUE = eINSTANCE.getDoubleValueObject_Value();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.DateValueObjectImpl <em>Date Value Object</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.DateValueObjectImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getDateValueObject()
		 * @generated
		 */
		EClass DATE_VALUE_OBJECT = eINSTANCE.getDateValueObject();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DATE_VALUE_OBJECT__VALUE = eINSTANCE.getDateValueObject_Value();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.ValueImpl <em>Value</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.ValueImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getValue()
		 * @generated
		 */
		EClass VALUE = eINSTANCE.getValue();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.EntityInstanceImpl <em>Entity Instance</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.EntityInstanceImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getEntityInstance()
		 * @generated
		 */
		EClass ENTITY_INSTANCE = eINSTANCE.getEntityInstance();

		/**
		 * The meta object literal for the '<em><b>Entity</b></em>' container reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ENTITY_INSTANCE__ENTITY = eINSTANCE.getEntityInstance_Entity();

		/**
		 * The meta object literal for the '<em><b>Attribute Instances</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ENTITY_INSTANCE__ATTRIBUTE_INSTANCES = eINSTANCE.getEntityInstance_AttributeInstances();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.impl.AttributeInstanceImpl <em>Attribute Instance</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.impl.AttributeInstanceImpl
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getAttributeInstance()
		 * @generated
		 */
		EClass ATTRIBUTE_INSTANCE = eINSTANCE.getAttributeInstance();

		/**
		 * The meta object literal for the '<em><b>Attribute</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ATTRIBUTE_INSTANCE__ATTRIBUTE = eINSTANCE.getAttributeInstance_Attribute();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ATTRIBUTE_INSTANCE__VALUE = eINSTANCE.getAttributeInstance_Value();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.EntityPhysicalOption <em>Entity Physical Option</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.EntityPhysicalOption
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getEntityPhysicalOption()
		 * @generated
		 */
		EEnum ENTITY_PHYSICAL_OPTION = eINSTANCE.getEntityPhysicalOption();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.DomainPhysicalOption <em>Domain Physical Option</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.DomainPhysicalOption
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getDomainPhysicalOption()
		 * @generated
		 */
		EEnum DOMAIN_PHYSICAL_OPTION = eINSTANCE.getDomainPhysicalOption();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.RelationshipPhysicalOption <em>Relationship Physical Option</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.RelationshipPhysicalOption
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getRelationshipPhysicalOption()
		 * @generated
		 */
		EEnum RELATIONSHIP_PHYSICAL_OPTION = eINSTANCE.getRelationshipPhysicalOption();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.GeneralizationPhysicalOption <em>Generalization Physical Option</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.GeneralizationPhysicalOption
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getGeneralizationPhysicalOption()
		 * @generated
		 */
		EEnum GENERALIZATION_PHYSICAL_OPTION = eINSTANCE.getGeneralizationPhysicalOption();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.AlternateKeyPhysicalOption <em>Alternate Key Physical Option</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.AlternateKeyPhysicalOption
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getAlternateKeyPhysicalOption()
		 * @generated
		 */
		EEnum ALTERNATE_KEY_PHYSICAL_OPTION = eINSTANCE.getAlternateKeyPhysicalOption();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.InversionEntryPhysicalOption <em>Inversion Entry Physical Option</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.InversionEntryPhysicalOption
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getInversionEntryPhysicalOption()
		 * @generated
		 */
		EEnum INVERSION_ENTRY_PHYSICAL_OPTION = eINSTANCE.getInversionEntryPhysicalOption();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.EntityConstraintPhysicalOption <em>Entity Constraint Physical Option</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.EntityConstraintPhysicalOption
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getEntityConstraintPhysicalOption()
		 * @generated
		 */
		EEnum ENTITY_CONSTRAINT_PHYSICAL_OPTION = eINSTANCE.getEntityConstraintPhysicalOption();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.CardinalityType <em>Cardinality Type</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.CardinalityType
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getCardinalityType()
		 * @generated
		 */
		EEnum CARDINALITY_TYPE = eINSTANCE.getCardinalityType();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.RelationshipType <em>Relationship Type</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.RelationshipType
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getRelationshipType()
		 * @generated
		 */
		EEnum RELATIONSHIP_TYPE = eINSTANCE.getRelationshipType();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.RIActionType <em>RI Action Type</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.RIActionType
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getRIActionType()
		 * @generated
		 */
		EEnum RI_ACTION_TYPE = eINSTANCE.getRIActionType();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.TemporalPeriodType <em>Temporal Period Type</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.TemporalPeriodType
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getTemporalPeriodType()
		 * @generated
		 */
		EEnum TEMPORAL_PERIOD_TYPE = eINSTANCE.getTemporalPeriodType();

		/**
		 * The meta object literal for the '{@link com.ibm.db.models.logical.LanguageType <em>Language Type</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.db.models.logical.LanguageType
		 * @see com.ibm.db.models.logical.impl.LogicalDataModelPackageImpl#getLanguageType()
		 * @generated
		 */
		EEnum LANGUAGE_TYPE = eINSTANCE.getLanguageType();

	}

} //LogicalDataModelPackage
