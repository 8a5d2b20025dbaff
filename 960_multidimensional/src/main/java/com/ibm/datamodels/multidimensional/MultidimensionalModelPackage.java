package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datamodels.multidimensional.MultidimensionalModelFactory
 * @model kind="package"
 * @generated
 */
public interface MultidimensionalModelPackage extends EPackage {
	String eNAME = "multidimensional";

	String eNS_URI = "http://www.ibm.com/datamodels/multidimensional";

	String eNS_PREFIX = "mdm";

	MultidimensionalModelPackage eINSTANCE = com.ibm.datamodels.multidimensional.impl.MultidimensionalModelPackageImpl.init();

	int MODEL_OBJECT = 0;

	int MODEL_OBJECT__NAME = 0 + 0;

	int MODEL_OBJECT_FEATURE_COUNT = 0 + 1;

	int MODEL = 1;

	int MODEL__NAME = MultidimensionalModelPackage.MODEL_OBJECT__NAME;

	int MODEL__NAMESPACE = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 0;

	int MODEL__DATA_SOURCE = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 1;

	int MODEL_FEATURE_COUNT = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 2;

	int REPORT_OBJECT = 2;

	int REPORT_OBJECT__NAME = MultidimensionalModelPackage.MODEL_OBJECT__NAME;

	int REPORT_OBJECT__EXTERNAL_SCHEMA = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 0;

	int REPORT_OBJECT__COMMENT = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 1;

	int REPORT_OBJECT__LAST_CHANGED = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 2;

	int REPORT_OBJECT__LAST_CHANGED_BY = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 3;

	int REPORT_OBJECT__NAMES = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 4;

	int REPORT_OBJECT_FEATURE_COUNT = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 5;

	int SECTION_OBJECT = 3;

	int SECTION_OBJECT__NAME = MultidimensionalModelPackage.REPORT_OBJECT__NAME;

	int SECTION_OBJECT__EXTERNAL_SCHEMA = MultidimensionalModelPackage.REPORT_OBJECT__EXTERNAL_SCHEMA;

	int SECTION_OBJECT__COMMENT = MultidimensionalModelPackage.REPORT_OBJECT__COMMENT;

	int SECTION_OBJECT__LAST_CHANGED = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED;

	int SECTION_OBJECT__LAST_CHANGED_BY = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED_BY;

	int SECTION_OBJECT__NAMES = MultidimensionalModelPackage.REPORT_OBJECT__NAMES;

	int SECTION_OBJECT__NAMESPACE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 0;

	int SECTION_OBJECT__GROUP = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 1;

	int SECTION_OBJECT__DIMENSION = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 2;

	int SECTION_OBJECT__ENTITY = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 3;

	int SECTION_OBJECT__RELATIONSHIP = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 4;

	int SECTION_OBJECT__SCOPE_RELATIONSHIP = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 5;

	int SECTION_OBJECT__CALCULATION = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 6;

	int SECTION_OBJECT__FILTER = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 7;

	int SECTION_OBJECT__OBJECT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 8;

	int SECTION_OBJECT_FEATURE_COUNT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 9;

	int NAMESPACE = 4;

	int NAMESPACE__NAME = MultidimensionalModelPackage.SECTION_OBJECT__NAME;

	int NAMESPACE__EXTERNAL_SCHEMA = MultidimensionalModelPackage.SECTION_OBJECT__EXTERNAL_SCHEMA;

	int NAMESPACE__COMMENT = MultidimensionalModelPackage.SECTION_OBJECT__COMMENT;

	int NAMESPACE__LAST_CHANGED = MultidimensionalModelPackage.SECTION_OBJECT__LAST_CHANGED;

	int NAMESPACE__LAST_CHANGED_BY = MultidimensionalModelPackage.SECTION_OBJECT__LAST_CHANGED_BY;

	int NAMESPACE__NAMES = MultidimensionalModelPackage.SECTION_OBJECT__NAMES;

	int NAMESPACE__NAMESPACE = MultidimensionalModelPackage.SECTION_OBJECT__NAMESPACE;

	int NAMESPACE__GROUP = MultidimensionalModelPackage.SECTION_OBJECT__GROUP;

	int NAMESPACE__DIMENSION = MultidimensionalModelPackage.SECTION_OBJECT__DIMENSION;

	int NAMESPACE__ENTITY = MultidimensionalModelPackage.SECTION_OBJECT__ENTITY;

	int NAMESPACE__RELATIONSHIP = MultidimensionalModelPackage.SECTION_OBJECT__RELATIONSHIP;

	int NAMESPACE__SCOPE_RELATIONSHIP = MultidimensionalModelPackage.SECTION_OBJECT__SCOPE_RELATIONSHIP;

	int NAMESPACE__CALCULATION = MultidimensionalModelPackage.SECTION_OBJECT__CALCULATION;

	int NAMESPACE__FILTER = MultidimensionalModelPackage.SECTION_OBJECT__FILTER;

	int NAMESPACE__OBJECT = MultidimensionalModelPackage.SECTION_OBJECT__OBJECT;

	int NAMESPACE__SECTIONOBJECT = MultidimensionalModelPackage.SECTION_OBJECT_FEATURE_COUNT + 0;

	int NAMESPACE_FEATURE_COUNT = MultidimensionalModelPackage.SECTION_OBJECT_FEATURE_COUNT + 1;

	int GROUP = 5;

	int GROUP__NAME = MultidimensionalModelPackage.SECTION_OBJECT__NAME;

	int GROUP__EXTERNAL_SCHEMA = MultidimensionalModelPackage.SECTION_OBJECT__EXTERNAL_SCHEMA;

	int GROUP__COMMENT = MultidimensionalModelPackage.SECTION_OBJECT__COMMENT;

	int GROUP__LAST_CHANGED = MultidimensionalModelPackage.SECTION_OBJECT__LAST_CHANGED;

	int GROUP__LAST_CHANGED_BY = MultidimensionalModelPackage.SECTION_OBJECT__LAST_CHANGED_BY;

	int GROUP__NAMES = MultidimensionalModelPackage.SECTION_OBJECT__NAMES;

	int GROUP__NAMESPACE = MultidimensionalModelPackage.SECTION_OBJECT__NAMESPACE;

	int GROUP__GROUP = MultidimensionalModelPackage.SECTION_OBJECT__GROUP;

	int GROUP__DIMENSION = MultidimensionalModelPackage.SECTION_OBJECT__DIMENSION;

	int GROUP__ENTITY = MultidimensionalModelPackage.SECTION_OBJECT__ENTITY;

	int GROUP__RELATIONSHIP = MultidimensionalModelPackage.SECTION_OBJECT__RELATIONSHIP;

	int GROUP__SCOPE_RELATIONSHIP = MultidimensionalModelPackage.SECTION_OBJECT__SCOPE_RELATIONSHIP;

	int GROUP__CALCULATION = MultidimensionalModelPackage.SECTION_OBJECT__CALCULATION;

	int GROUP__FILTER = MultidimensionalModelPackage.SECTION_OBJECT__FILTER;

	int GROUP__OBJECT = MultidimensionalModelPackage.SECTION_OBJECT__OBJECT;

	int GROUP__SECTIONOBJECT = MultidimensionalModelPackage.SECTION_OBJECT_FEATURE_COUNT + 0;

	int GROUP_FEATURE_COUNT = MultidimensionalModelPackage.SECTION_OBJECT_FEATURE_COUNT + 1;

	int DATA_ITEM = 6;

	int DATA_ITEM__DATATYPE = 0 + 0;

	int DATA_ITEM__SIZE = 0 + 1;

	int DATA_ITEM__PRECISION = 0 + 2;

	int DATA_ITEM__SCALE = 0 + 3;

	int DATA_ITEM_FEATURE_COUNT = 0 + 4;

	int REPORT_ITEM = 7;

	int REPORT_ITEM__DATATYPE = MultidimensionalModelPackage.DATA_ITEM__DATATYPE;

	int REPORT_ITEM__SIZE = MultidimensionalModelPackage.DATA_ITEM__SIZE;

	int REPORT_ITEM__PRECISION = MultidimensionalModelPackage.DATA_ITEM__PRECISION;

	int REPORT_ITEM__SCALE = MultidimensionalModelPackage.DATA_ITEM__SCALE;

	int REPORT_ITEM__REGULAR_AGGREGATE = MultidimensionalModelPackage.DATA_ITEM_FEATURE_COUNT + 0;

	int REPORT_ITEM_FEATURE_COUNT = MultidimensionalModelPackage.DATA_ITEM_FEATURE_COUNT + 1;

	int NAME = 8;

	int NAME__VALUE = 0 + 0;

	int NAME__LOCALE = 0 + 1;

	int NAME_FEATURE_COUNT = 0 + 2;

	int ROLE = 9;

	int ROLE__NAME = 0 + 0;

	int ROLE_FEATURE_COUNT = 0 + 1;

	int ATTRIBUTE = 10;

	int ATTRIBUTE__NAME = MultidimensionalModelPackage.REPORT_OBJECT__NAME;

	int ATTRIBUTE__EXTERNAL_SCHEMA = MultidimensionalModelPackage.REPORT_OBJECT__EXTERNAL_SCHEMA;

	int ATTRIBUTE__COMMENT = MultidimensionalModelPackage.REPORT_OBJECT__COMMENT;

	int ATTRIBUTE__LAST_CHANGED = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED;

	int ATTRIBUTE__LAST_CHANGED_BY = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED_BY;

	int ATTRIBUTE__NAMES = MultidimensionalModelPackage.REPORT_OBJECT__NAMES;

	int ATTRIBUTE__DATATYPE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 0;

	int ATTRIBUTE__SIZE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 1;

	int ATTRIBUTE__PRECISION = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 2;

	int ATTRIBUTE__SCALE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 3;

	int ATTRIBUTE__REGULAR_AGGREGATE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 4;

	int ATTRIBUTE__ENTITY = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 5;

	int ATTRIBUTE__ROLE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 6;

	int ATTRIBUTE__EXTERNAL_NAME = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 7;

	int ATTRIBUTE__EXTERNAL_TABLE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 8;

	int ATTRIBUTE_FEATURE_COUNT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 9;

	int ENTITY = 11;

	int ENTITY__NAME = MultidimensionalModelPackage.REPORT_OBJECT__NAME;

	int ENTITY__EXTERNAL_SCHEMA = MultidimensionalModelPackage.REPORT_OBJECT__EXTERNAL_SCHEMA;

	int ENTITY__COMMENT = MultidimensionalModelPackage.REPORT_OBJECT__COMMENT;

	int ENTITY__LAST_CHANGED = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED;

	int ENTITY__LAST_CHANGED_BY = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED_BY;

	int ENTITY__NAMES = MultidimensionalModelPackage.REPORT_OBJECT__NAMES;

	int ENTITY__SECTIONOBJECT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 0;

	int ENTITY__ATTRIBUTE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 1;

	int ENTITY__DETERMINANT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 2;

	int ENTITY_FEATURE_COUNT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 3;

	int DIMENSION = 12;

	int DIMENSION__NAME = MultidimensionalModelPackage.ENTITY__NAME;

	int DIMENSION__EXTERNAL_SCHEMA = MultidimensionalModelPackage.ENTITY__EXTERNAL_SCHEMA;

	int DIMENSION__COMMENT = MultidimensionalModelPackage.ENTITY__COMMENT;

	int DIMENSION__LAST_CHANGED = MultidimensionalModelPackage.ENTITY__LAST_CHANGED;

	int DIMENSION__LAST_CHANGED_BY = MultidimensionalModelPackage.ENTITY__LAST_CHANGED_BY;

	int DIMENSION__NAMES = MultidimensionalModelPackage.ENTITY__NAMES;

	int DIMENSION__SECTIONOBJECT = MultidimensionalModelPackage.ENTITY__SECTIONOBJECT;

	int DIMENSION__ATTRIBUTE = MultidimensionalModelPackage.ENTITY__ATTRIBUTE;

	int DIMENSION__DETERMINANT = MultidimensionalModelPackage.ENTITY__DETERMINANT;

	int DIMENSION__OWN_SECTIONOBJECT = MultidimensionalModelPackage.ENTITY_FEATURE_COUNT + 0;

	int DIMENSION__TYPE = MultidimensionalModelPackage.ENTITY_FEATURE_COUNT + 1;

	int DIMENSION__HIERARCHY = MultidimensionalModelPackage.ENTITY_FEATURE_COUNT + 2;

	int DIMENSION__MEASURE = MultidimensionalModelPackage.ENTITY_FEATURE_COUNT + 3;

	int DIMENSION_FEATURE_COUNT = MultidimensionalModelPackage.ENTITY_FEATURE_COUNT + 4;

	int MEASURE = 13;

	int MEASURE__NAME = MultidimensionalModelPackage.ATTRIBUTE__NAME;

	int MEASURE__EXTERNAL_SCHEMA = MultidimensionalModelPackage.ATTRIBUTE__EXTERNAL_SCHEMA;

	int MEASURE__COMMENT = MultidimensionalModelPackage.ATTRIBUTE__COMMENT;

	int MEASURE__LAST_CHANGED = MultidimensionalModelPackage.ATTRIBUTE__LAST_CHANGED;

	int MEASURE__LAST_CHANGED_BY = MultidimensionalModelPackage.ATTRIBUTE__LAST_CHANGED_BY;

	int MEASURE__NAMES = MultidimensionalModelPackage.ATTRIBUTE__NAMES;

	int MEASURE__DATATYPE = MultidimensionalModelPackage.ATTRIBUTE__DATATYPE;

	int MEASURE__SIZE = MultidimensionalModelPackage.ATTRIBUTE__SIZE;

	int MEASURE__PRECISION = MultidimensionalModelPackage.ATTRIBUTE__PRECISION;

	int MEASURE__SCALE = MultidimensionalModelPackage.ATTRIBUTE__SCALE;

	int MEASURE__REGULAR_AGGREGATE = MultidimensionalModelPackage.ATTRIBUTE__REGULAR_AGGREGATE;

	int MEASURE__ENTITY = MultidimensionalModelPackage.ATTRIBUTE__ENTITY;

	int MEASURE__ROLE = MultidimensionalModelPackage.ATTRIBUTE__ROLE;

	int MEASURE__EXTERNAL_NAME = MultidimensionalModelPackage.ATTRIBUTE__EXTERNAL_NAME;

	int MEASURE__EXTERNAL_TABLE = MultidimensionalModelPackage.ATTRIBUTE__EXTERNAL_TABLE;

	int MEASURE__DIMENSION = MultidimensionalModelPackage.ATTRIBUTE_FEATURE_COUNT + 0;

	int MEASURE__AGGREGATE_RULE = MultidimensionalModelPackage.ATTRIBUTE_FEATURE_COUNT + 1;

	int MEASURE_FEATURE_COUNT = MultidimensionalModelPackage.ATTRIBUTE_FEATURE_COUNT + 2;

	int AGGREGATE_RULE = 14;

	int AGGREGATE_RULE__APPLY_AGGREGATE = 0 + 0;

	int AGGREGATE_RULE__DIMENSION_REF = 0 + 1;

	int AGGREGATE_RULE__DIMENSION_REF_OBJECT = 0 + 2;

	int AGGREGATE_RULE_FEATURE_COUNT = 0 + 3;

	int DETERMINANT = 15;

	int DETERMINANT__NAME = MultidimensionalModelPackage.REPORT_OBJECT__NAME;

	int DETERMINANT__EXTERNAL_SCHEMA = MultidimensionalModelPackage.REPORT_OBJECT__EXTERNAL_SCHEMA;

	int DETERMINANT__COMMENT = MultidimensionalModelPackage.REPORT_OBJECT__COMMENT;

	int DETERMINANT__LAST_CHANGED = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED;

	int DETERMINANT__LAST_CHANGED_BY = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED_BY;

	int DETERMINANT__NAMES = MultidimensionalModelPackage.REPORT_OBJECT__NAMES;

	int DETERMINANT__KEY_OBJECT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 0;

	int DETERMINANT_FEATURE_COUNT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 1;

	int ATTRIBUTE_GROUP = 16;

	int ATTRIBUTE_GROUP__NAME = MultidimensionalModelPackage.REPORT_OBJECT__NAME;

	int ATTRIBUTE_GROUP__EXTERNAL_SCHEMA = MultidimensionalModelPackage.REPORT_OBJECT__EXTERNAL_SCHEMA;

	int ATTRIBUTE_GROUP__COMMENT = MultidimensionalModelPackage.REPORT_OBJECT__COMMENT;

	int ATTRIBUTE_GROUP__LAST_CHANGED = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED;

	int ATTRIBUTE_GROUP__LAST_CHANGED_BY = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED_BY;

	int ATTRIBUTE_GROUP__NAMES = MultidimensionalModelPackage.REPORT_OBJECT__NAMES;

	int ATTRIBUTE_GROUP__ATTRIBUTE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 0;

	int ATTRIBUTE_GROUP_FEATURE_COUNT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 1;

	int LEVEL = 17;

	int LEVEL__NAME = MultidimensionalModelPackage.ATTRIBUTE_GROUP__NAME;

	int LEVEL__EXTERNAL_SCHEMA = MultidimensionalModelPackage.ATTRIBUTE_GROUP__EXTERNAL_SCHEMA;

	int LEVEL__COMMENT = MultidimensionalModelPackage.ATTRIBUTE_GROUP__COMMENT;

	int LEVEL__LAST_CHANGED = MultidimensionalModelPackage.ATTRIBUTE_GROUP__LAST_CHANGED;

	int LEVEL__LAST_CHANGED_BY = MultidimensionalModelPackage.ATTRIBUTE_GROUP__LAST_CHANGED_BY;

	int LEVEL__NAMES = MultidimensionalModelPackage.ATTRIBUTE_GROUP__NAMES;

	int LEVEL__ATTRIBUTE = MultidimensionalModelPackage.ATTRIBUTE_GROUP__ATTRIBUTE;

	int LEVEL__IS_MANUAL = MultidimensionalModelPackage.ATTRIBUTE_GROUP_FEATURE_COUNT + 0;

	int LEVEL_FEATURE_COUNT = MultidimensionalModelPackage.ATTRIBUTE_GROUP_FEATURE_COUNT + 1;

	int OBJECT = 18;

	int OBJECT__NAME = MultidimensionalModelPackage.REPORT_OBJECT__NAME;

	int OBJECT__EXTERNAL_SCHEMA = MultidimensionalModelPackage.REPORT_OBJECT__EXTERNAL_SCHEMA;

	int OBJECT__COMMENT = MultidimensionalModelPackage.REPORT_OBJECT__COMMENT;

	int OBJECT__LAST_CHANGED = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED;

	int OBJECT__LAST_CHANGED_BY = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED_BY;

	int OBJECT__NAMES = MultidimensionalModelPackage.REPORT_OBJECT__NAMES;

	int OBJECT__SECTIONOBJECT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 0;

	int OBJECT_FEATURE_COUNT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 1;

	int HIERARCHY = 19;

	int HIERARCHY__NAME = MultidimensionalModelPackage.OBJECT__NAME;

	int HIERARCHY__EXTERNAL_SCHEMA = MultidimensionalModelPackage.OBJECT__EXTERNAL_SCHEMA;

	int HIERARCHY__COMMENT = MultidimensionalModelPackage.OBJECT__COMMENT;

	int HIERARCHY__LAST_CHANGED = MultidimensionalModelPackage.OBJECT__LAST_CHANGED;

	int HIERARCHY__LAST_CHANGED_BY = MultidimensionalModelPackage.OBJECT__LAST_CHANGED_BY;

	int HIERARCHY__NAMES = MultidimensionalModelPackage.OBJECT__NAMES;

	int HIERARCHY__SECTIONOBJECT = MultidimensionalModelPackage.OBJECT__SECTIONOBJECT;

	int HIERARCHY__DIMENSION = MultidimensionalModelPackage.OBJECT_FEATURE_COUNT + 0;

	int HIERARCHY__LEVEL = MultidimensionalModelPackage.OBJECT_FEATURE_COUNT + 1;

	int HIERARCHY__ATTRIBUTE = MultidimensionalModelPackage.OBJECT_FEATURE_COUNT + 2;

	int HIERARCHY__RAGGED = MultidimensionalModelPackage.OBJECT_FEATURE_COUNT + 3;

	int HIERARCHY__BALANCED = MultidimensionalModelPackage.OBJECT_FEATURE_COUNT + 4;

	int HIERARCHY__PARENT_CHILD = MultidimensionalModelPackage.OBJECT_FEATURE_COUNT + 5;

	int HIERARCHY_FEATURE_COUNT = MultidimensionalModelPackage.OBJECT_FEATURE_COUNT + 6;

	int CALCULATION = 20;

	int CALCULATION__NAME = MultidimensionalModelPackage.REPORT_OBJECT__NAME;

	int CALCULATION__EXTERNAL_SCHEMA = MultidimensionalModelPackage.REPORT_OBJECT__EXTERNAL_SCHEMA;

	int CALCULATION__COMMENT = MultidimensionalModelPackage.REPORT_OBJECT__COMMENT;

	int CALCULATION__LAST_CHANGED = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED;

	int CALCULATION__LAST_CHANGED_BY = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED_BY;

	int CALCULATION__NAMES = MultidimensionalModelPackage.REPORT_OBJECT__NAMES;

	int CALCULATION__SECTIONOBJECT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 0;

	int CALCULATION_FEATURE_COUNT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 1;

	int FILTER = 21;

	int FILTER__NAME = MultidimensionalModelPackage.REPORT_OBJECT__NAME;

	int FILTER__EXTERNAL_SCHEMA = MultidimensionalModelPackage.REPORT_OBJECT__EXTERNAL_SCHEMA;

	int FILTER__COMMENT = MultidimensionalModelPackage.REPORT_OBJECT__COMMENT;

	int FILTER__LAST_CHANGED = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED;

	int FILTER__LAST_CHANGED_BY = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED_BY;

	int FILTER__NAMES = MultidimensionalModelPackage.REPORT_OBJECT__NAMES;

	int FILTER__SECTIONOBJECT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 0;

	int FILTER_FEATURE_COUNT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 1;

	int FUNCTION = 22;

	int FUNCTION__NAME = MultidimensionalModelPackage.REPORT_OBJECT__NAME;

	int FUNCTION__EXTERNAL_SCHEMA = MultidimensionalModelPackage.REPORT_OBJECT__EXTERNAL_SCHEMA;

	int FUNCTION__COMMENT = MultidimensionalModelPackage.REPORT_OBJECT__COMMENT;

	int FUNCTION__LAST_CHANGED = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED;

	int FUNCTION__LAST_CHANGED_BY = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED_BY;

	int FUNCTION__NAMES = MultidimensionalModelPackage.REPORT_OBJECT__NAMES;

	int FUNCTION_FEATURE_COUNT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 0;

	int RELATIONSHIP_END = 23;

	int RELATIONSHIP_END__REFOBJ = 0 + 0;

	int RELATIONSHIP_END__MINCARD = 0 + 1;

	int RELATIONSHIP_END__MAXCARD = 0 + 2;

	int RELATIONSHIP_END__REF_OBJECT = 0 + 3;

	int RELATIONSHIP_END_FEATURE_COUNT = 0 + 4;

	int RELATIONSHIP = 24;

	int RELATIONSHIP__NAME = MultidimensionalModelPackage.REPORT_OBJECT__NAME;

	int RELATIONSHIP__EXTERNAL_SCHEMA = MultidimensionalModelPackage.REPORT_OBJECT__EXTERNAL_SCHEMA;

	int RELATIONSHIP__COMMENT = MultidimensionalModelPackage.REPORT_OBJECT__COMMENT;

	int RELATIONSHIP__LAST_CHANGED = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED;

	int RELATIONSHIP__LAST_CHANGED_BY = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED_BY;

	int RELATIONSHIP__NAMES = MultidimensionalModelPackage.REPORT_OBJECT__NAMES;

	int RELATIONSHIP__SECTIONOBJECT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 0;

	int RELATIONSHIP__LEFT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 1;

	int RELATIONSHIP__RIGHT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 2;

	int RELATIONSHIP__LEFT_COLUMN = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 3;

	int RELATIONSHIP__RIGHT_COLUMN = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 4;

	int RELATIONSHIP__EXPRESSION = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 5;

	int RELATIONSHIP_FEATURE_COUNT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 6;

	int EXPRESSION = 25;

	int EXPRESSION__VALUE = 0 + 0;

	int EXPRESSION_FEATURE_COUNT = 0 + 1;

	int SCOPE_RELATIONSHIP = 26;

	int SCOPE_RELATIONSHIP__NAME = MultidimensionalModelPackage.REPORT_OBJECT__NAME;

	int SCOPE_RELATIONSHIP__EXTERNAL_SCHEMA = MultidimensionalModelPackage.REPORT_OBJECT__EXTERNAL_SCHEMA;

	int SCOPE_RELATIONSHIP__COMMENT = MultidimensionalModelPackage.REPORT_OBJECT__COMMENT;

	int SCOPE_RELATIONSHIP__LAST_CHANGED = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED;

	int SCOPE_RELATIONSHIP__LAST_CHANGED_BY = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED_BY;

	int SCOPE_RELATIONSHIP__NAMES = MultidimensionalModelPackage.REPORT_OBJECT__NAMES;

	int SCOPE_RELATIONSHIP__SECTIONOBJECT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 0;

	int SCOPE_RELATIONSHIP__LEFT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 1;

	int SCOPE_RELATIONSHIP__RIGHT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 2;

	int SCOPE_RELATIONSHIP__LEFT_COLUMN = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 3;

	int SCOPE_RELATIONSHIP__RIGHT_COLUMN = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 4;

	int SCOPE_RELATIONSHIP_FEATURE_COUNT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 5;

	int DATA_SOURCE = 27;

	int DATA_SOURCE__NAME = MultidimensionalModelPackage.MODEL_OBJECT__NAME;

	int DATA_SOURCE__CM_DATA_SOURCE = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 0;

	int DATA_SOURCE_FEATURE_COUNT = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 1;

	int CM_DATA_SOURCE = 28;

	int CM_DATA_SOURCE_FEATURE_COUNT = 0 + 0;

	int DATA_TYPE = 29;

	int DIMENSION_TYPE = 30;

	int CARDINALITY_TYPE = 31;

	int REGULAR_AGGREGATE_TYPE = 32;

	int AGGREGATE_TYPE = 33;

	EClass getModelObject();

	EAttribute getModelObject_Name();

	EClass getModel();

	EReference getModel_Namespace();

	EReference getModel_DataSource();

	EClass getReportObject();

	EAttribute getReportObject_ExternalSchema();

	EAttribute getReportObject_Comment();

	EAttribute getReportObject_LastChanged();

	EAttribute getReportObject_LastChangedBy();

	EReference getReportObject_Names();

	EClass getSectionObject();

	EReference getSectionObject_Namespace();

	EReference getSectionObject_Group();

	EReference getSectionObject_Dimension();

	EReference getSectionObject_Entity();

	EReference getSectionObject_Relationship();

	EReference getSectionObject_ScopeRelationship();

	EReference getSectionObject_Calculation();

	EReference getSectionObject_Filter();

	EReference getSectionObject_Object();

	EClass getNamespace();

	EReference getNamespace_Sectionobject();

	EClass getGroup();

	EReference getGroup_Sectionobject();

	EClass getDataItem();

	EAttribute getDataItem_Datatype();

	EAttribute getDataItem_Size();

	EAttribute getDataItem_Precision();

	EAttribute getDataItem_Scale();

	EClass getReportItem();

	EAttribute getReportItem_RegularAggregate();

	EClass getName_();

	EAttribute getName_Value();

	EAttribute getName_Locale();

	EClass getRole();

	EReference getRole_Name();

	EClass getAttribute();

	EReference getAttribute_Entity();

	EReference getAttribute_Role();

	EAttribute getAttribute_ExternalName();

	EAttribute getAttribute_ExternalTable();

	EClass getEntity();

	EReference getEntity_Sectionobject();

	EReference getEntity_Attribute();

	EReference getEntity_Determinant();

	EClass getDimension();

	EReference getDimension_OwnSectionobject();

	EAttribute getDimension_Type();

	EReference getDimension_Hierarchy();

	EReference getDimension_Measure();

	EClass getMeasure();

	EReference getMeasure_Dimension();

	EReference getMeasure_AggregateRule();

	EClass getAggregateRule();

	EAttribute getAggregateRule_ApplyAggregate();

	EAttribute getAggregateRule_DimensionRef();

	EReference getAggregateRule_DimensionRefObject();

	EClass getDeterminant();

	EReference getDeterminant_KeyObject();

	EClass getAttributeGroup();

	EReference getAttributeGroup_Attribute();

	EClass getLevel();

	EAttribute getLevel_IsManual();

	EClass getObject();

	EReference getObject_Sectionobject();

	EClass getHierarchy();

	EReference getHierarchy_Dimension();

	EReference getHierarchy_Level();

	EReference getHierarchy_Attribute();

	EAttribute getHierarchy_Ragged();

	EAttribute getHierarchy_Balanced();

	EAttribute getHierarchy_ParentChild();

	EClass getCalculation();

	EReference getCalculation_Sectionobject();

	EClass getFilter();

	EReference getFilter_Sectionobject();

	EClass getFunction();

	EClass getRelationshipEnd();

	EAttribute getRelationshipEnd_Refobj();

	EAttribute getRelationshipEnd_Mincard();

	EAttribute getRelationshipEnd_Maxcard();

	EReference getRelationshipEnd_RefObject();

	EClass getRelationship();

	EReference getRelationship_Sectionobject();

	EReference getRelationship_Left();

	EReference getRelationship_Right();

	EAttribute getRelationship_LeftColumn();

	EAttribute getRelationship_RightColumn();

	EReference getRelationship_Expression();

	EClass getExpression();

	EAttribute getExpression_Value();

	EClass getScopeRelationship();

	EReference getScopeRelationship_Sectionobject();

	EReference getScopeRelationship_Left();

	EReference getScopeRelationship_Right();

	EAttribute getScopeRelationship_LeftColumn();

	EAttribute getScopeRelationship_RightColumn();

	EClass getDataSource();

	EReference getDataSource_CmDataSource();

	EClass getCmDataSource();

	EEnum getDataType();

	EEnum getDimensionType();

	EEnum getCardinalityType();

	EEnum getRegularAggregateType();

	EEnum getAggregateType();

	MultidimensionalModelFactory getMultidimensionalModelFactory();

	interface Literals {
		EClass MODEL_OBJECT = eINSTANCE.getModelObject();

		EAttribute MODEL_OBJECT__NAME = eINSTANCE.getModelObject_Name();

		EClass MODEL = eINSTANCE.getModel();

		EReference MODEL__NAMESPACE = eINSTANCE.getModel_Namespace();

		EReference MODEL__DATA_SOURCE = eINSTANCE.getModel_DataSource();

		EClass REPORT_OBJECT = eINSTANCE.getReportObject();

		EAttribute REPORT_OBJECT__EXTERNAL_SCHEMA = eINSTANCE.getReportObject_ExternalSchema();

		EAttribute REPORT_OBJECT__COMMENT = eINSTANCE.getReportObject_Comment();

		EAttribute REPORT_OBJECT__LAST_CHANGED = eINSTANCE.getReportObject_LastChanged();

		EAttribute REPORT_OBJECT__LAST_CHANGED_BY = eINSTANCE.getReportObject_LastChangedBy();

		EReference REPORT_OBJECT__NAMES = eINSTANCE.getReportObject_Names();

		EClass SECTION_OBJECT = eINSTANCE.getSectionObject();

		EReference SECTION_OBJECT__NAMESPACE = eINSTANCE.getSectionObject_Namespace();

		EReference SECTION_OBJECT__GROUP = eINSTANCE.getSectionObject_Group();

		EReference SECTION_OBJECT__DIMENSION = eINSTANCE.getSectionObject_Dimension();

		EReference SECTION_OBJECT__ENTITY = eINSTANCE.getSectionObject_Entity();

		EReference SECTION_OBJECT__RELATIONSHIP = eINSTANCE.getSectionObject_Relationship();

		EReference SECTION_OBJECT__SCOPE_RELATIONSHIP = eINSTANCE.getSectionObject_ScopeRelationship();

		EReference SECTION_OBJECT__CALCULATION = eINSTANCE.getSectionObject_Calculation();

		EReference SECTION_OBJECT__FILTER = eINSTANCE.getSectionObject_Filter();

		EReference SECTION_OBJECT__OBJECT = eINSTANCE.getSectionObject_Object();

		EClass NAMESPACE = eINSTANCE.getNamespace();

		EReference NAMESPACE__SECTIONOBJECT = eINSTANCE.getNamespace_Sectionobject();

		EClass GROUP = eINSTANCE.getGroup();

		EReference GROUP__SECTIONOBJECT = eINSTANCE.getGroup_Sectionobject();

		EClass DATA_ITEM = eINSTANCE.getDataItem();

		EAttribute DATA_ITEM__DATATYPE = eINSTANCE.getDataItem_Datatype();

		EAttribute DATA_ITEM__SIZE = eINSTANCE.getDataItem_Size();

		EAttribute DATA_ITEM__PRECISION = eINSTANCE.getDataItem_Precision();

		EAttribute DATA_ITEM__SCALE = eINSTANCE.getDataItem_Scale();

		EClass REPORT_ITEM = eINSTANCE.getReportItem();

		EAttribute REPORT_ITEM__REGULAR_AGGREGATE = eINSTANCE.getReportItem_RegularAggregate();

		EClass NAME = eINSTANCE.getName_();

		EAttribute NAME__VALUE = eINSTANCE.getName_Value();

		EAttribute NAME__LOCALE = eINSTANCE.getName_Locale();

		EClass ROLE = eINSTANCE.getRole();

		EReference ROLE__NAME = eINSTANCE.getRole_Name();

		EClass ATTRIBUTE = eINSTANCE.getAttribute();

		EReference ATTRIBUTE__ENTITY = eINSTANCE.getAttribute_Entity();

		EReference ATTRIBUTE__ROLE = eINSTANCE.getAttribute_Role();

		EAttribute ATTRIBUTE__EXTERNAL_NAME = eINSTANCE.getAttribute_ExternalName();

		EAttribute ATTRIBUTE__EXTERNAL_TABLE = eINSTANCE.getAttribute_ExternalTable();

		EClass ENTITY = eINSTANCE.getEntity();

		EReference ENTITY__SECTIONOBJECT = eINSTANCE.getEntity_Sectionobject();

		EReference ENTITY__ATTRIBUTE = eINSTANCE.getEntity_Attribute();

		EReference ENTITY__DETERMINANT = eINSTANCE.getEntity_Determinant();

		EClass DIMENSION = eINSTANCE.getDimension();

		EReference DIMENSION__OWN_SECTIONOBJECT = eINSTANCE.getDimension_OwnSectionobject();

		EAttribute DIMENSION__TYPE = eINSTANCE.getDimension_Type();

		EReference DIMENSION__HIERARCHY = eINSTANCE.getDimension_Hierarchy();

		EReference DIMENSION__MEASURE = eINSTANCE.getDimension_Measure();

		EClass MEASURE = eINSTANCE.getMeasure();

		EReference MEASURE__DIMENSION = eINSTANCE.getMeasure_Dimension();

		EReference MEASURE__AGGREGATE_RULE = eINSTANCE.getMeasure_AggregateRule();

		EClass AGGREGATE_RULE = eINSTANCE.getAggregateRule();

		EAttribute AGGREGATE_RULE__APPLY_AGGREGATE = eINSTANCE.getAggregateRule_ApplyAggregate();

		EAttribute AGGREGATE_RULE__DIMENSION_REF = eINSTANCE.getAggregateRule_DimensionRef();

		EReference AGGREGATE_RULE__DIMENSION_REF_OBJECT = eINSTANCE.getAggregateRule_DimensionRefObject();

		EClass DETERMINANT = eINSTANCE.getDeterminant();

		EReference DETERMINANT__KEY_OBJECT = eINSTANCE.getDeterminant_KeyObject();

		EClass ATTRIBUTE_GROUP = eINSTANCE.getAttributeGroup();

		EReference ATTRIBUTE_GROUP__ATTRIBUTE = eINSTANCE.getAttributeGroup_Attribute();

		EClass LEVEL = eINSTANCE.getLevel();

		EAttribute LEVEL__IS_MANUAL = eINSTANCE.getLevel_IsManual();

		EClass OBJECT = eINSTANCE.getObject();

		EReference OBJECT__SECTIONOBJECT = eINSTANCE.getObject_Sectionobject();

		EClass HIERARCHY = eINSTANCE.getHierarchy();

		EReference HIERARCHY__DIMENSION = eINSTANCE.getHierarchy_Dimension();

		EReference HIERARCHY__LEVEL = eINSTANCE.getHierarchy_Level();

		EReference HIERARCHY__ATTRIBUTE = eINSTANCE.getHierarchy_Attribute();

		EAttribute HIERARCHY__RAGGED = eINSTANCE.getHierarchy_Ragged();

		EAttribute HIERARCHY__BALANCED = eINSTANCE.getHierarchy_Balanced();

		EAttribute HIERARCHY__PARENT_CHILD = eINSTANCE.getHierarchy_ParentChild();

		EClass CALCULATION = eINSTANCE.getCalculation();

		EReference CALCULATION__SECTIONOBJECT = eINSTANCE.getCalculation_Sectionobject();

		EClass FILTER = eINSTANCE.getFilter();

		EReference FILTER__SECTIONOBJECT = eINSTANCE.getFilter_Sectionobject();

		EClass FUNCTION = eINSTANCE.getFunction();

		EClass RELATIONSHIP_END = eINSTANCE.getRelationshipEnd();

		EAttribute RELATIONSHIP_END__REFOBJ = eINSTANCE.getRelationshipEnd_Refobj();

		EAttribute RELATIONSHIP_END__MINCARD = eINSTANCE.getRelationshipEnd_Mincard();

		EAttribute RELATIONSHIP_END__MAXCARD = eINSTANCE.getRelationshipEnd_Maxcard();

		EReference RELATIONSHIP_END__REF_OBJECT = eINSTANCE.getRelationshipEnd_RefObject();

		EClass RELATIONSHIP = eINSTANCE.getRelationship();

		EReference RELATIONSHIP__SECTIONOBJECT = eINSTANCE.getRelationship_Sectionobject();

		EReference RELATIONSHIP__LEFT = eINSTANCE.getRelationship_Left();

		EReference RELATIONSHIP__RIGHT = eINSTANCE.getRelationship_Right();

		EAttribute RELATIONSHIP__LEFT_COLUMN = eINSTANCE.getRelationship_LeftColumn();

		EAttribute RELATIONSHIP__RIGHT_COLUMN = eINSTANCE.getRelationship_RightColumn();

		EReference RELATIONSHIP__EXPRESSION = eINSTANCE.getRelationship_Expression();

		EClass EXPRESSION = eINSTANCE.getExpression();

		EAttribute EXPRESSION__VALUE = eINSTANCE.getExpression_Value();

		EClass SCOPE_RELATIONSHIP = eINSTANCE.getScopeRelationship();

		EReference SCOPE_RELATIONSHIP__SECTIONOBJECT = eINSTANCE.getScopeRelationship_Sectionobject();

		EReference SCOPE_RELATIONSHIP__LEFT = eINSTANCE.getScopeRelationship_Left();

		EReference SCOPE_RELATIONSHIP__RIGHT = eINSTANCE.getScopeRelationship_Right();

		EAttribute SCOPE_RELATIONSHIP__LEFT_COLUMN = eINSTANCE.getScopeRelationship_LeftColumn();

		EAttribute SCOPE_RELATIONSHIP__RIGHT_COLUMN = eINSTANCE.getScopeRelationship_RightColumn();

		EClass DATA_SOURCE = eINSTANCE.getDataSource();

		EReference DATA_SOURCE__CM_DATA_SOURCE = eINSTANCE.getDataSource_CmDataSource();

		EClass CM_DATA_SOURCE = eINSTANCE.getCmDataSource();

		EEnum DATA_TYPE = eINSTANCE.getDataType();

		EEnum DIMENSION_TYPE = eINSTANCE.getDimensionType();

		EEnum CARDINALITY_TYPE = eINSTANCE.getCardinalityType();

		EEnum REGULAR_AGGREGATE_TYPE = eINSTANCE.getRegularAggregateType();

		EEnum AGGREGATE_TYPE = eINSTANCE.getAggregateType();
	}

} //MultidimensionalModelPackage
