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

	int MODEL_OBJECT__PROPERTY = 0 + 1;

	int MODEL_OBJECT_FEATURE_COUNT = 0 + 2;

	int MODEL = 1;

	int MODEL__NAME = MultidimensionalModelPackage.MODEL_OBJECT__NAME;

	int MODEL__PROPERTY = MultidimensionalModelPackage.MODEL_OBJECT__PROPERTY;

	int MODEL__NAMESPACE = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 0;

	int MODEL__DATA_SOURCE = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 1;

	int MODEL__CONTAINS_DYNAMIC_CONTENT = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 2;

	int MODEL__DEFAULT_LOCALE = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 3;

	int MODEL__IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 4;

	int MODEL__IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 5;

	int MODEL__IS_NULL_SUPPRESSION_ALLOWED = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 6;

	int MODEL__STEWARD = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 7;

	int MODEL__LOCALES = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 8;

	int MODEL__PACKAGE = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 9;

	int MODEL__PARAMETER_MAP = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 10;

	int MODEL__SECURITY_VIEW = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 11;

	int MODEL_FEATURE_COUNT = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 12;

	int REPORT_OBJECT = 2;

	int REPORT_OBJECT__NAME = MultidimensionalModelPackage.MODEL_OBJECT__NAME;

	int REPORT_OBJECT__PROPERTY = MultidimensionalModelPackage.MODEL_OBJECT__PROPERTY;

	int REPORT_OBJECT__EXTERNAL_SCHEMA = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 0;

	int REPORT_OBJECT__COMMENT = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 1;

	int REPORT_OBJECT__LAST_CHANGED = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 2;

	int REPORT_OBJECT__LAST_CHANGED_BY = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 3;

	int REPORT_OBJECT__NAMES = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 4;

	int REPORT_OBJECT__DESCRIPTION = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 5;

	int REPORT_OBJECT__SCREEN_TIP = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 6;

	int REPORT_OBJECT_FEATURE_COUNT = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 7;

	int SECTION_OBJECT = 3;

	int SECTION_OBJECT__NAME = MultidimensionalModelPackage.REPORT_OBJECT__NAME;

	int SECTION_OBJECT__PROPERTY = MultidimensionalModelPackage.REPORT_OBJECT__PROPERTY;

	int SECTION_OBJECT__EXTERNAL_SCHEMA = MultidimensionalModelPackage.REPORT_OBJECT__EXTERNAL_SCHEMA;

	int SECTION_OBJECT__COMMENT = MultidimensionalModelPackage.REPORT_OBJECT__COMMENT;

	int SECTION_OBJECT__LAST_CHANGED = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED;

	int SECTION_OBJECT__LAST_CHANGED_BY = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED_BY;

	int SECTION_OBJECT__NAMES = MultidimensionalModelPackage.REPORT_OBJECT__NAMES;

	int SECTION_OBJECT__DESCRIPTION = MultidimensionalModelPackage.REPORT_OBJECT__DESCRIPTION;

	int SECTION_OBJECT__SCREEN_TIP = MultidimensionalModelPackage.REPORT_OBJECT__SCREEN_TIP;

	int SECTION_OBJECT__NAMESPACE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 0;

	int SECTION_OBJECT__GROUP = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 1;

	int SECTION_OBJECT__DIMENSION = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 2;

	int SECTION_OBJECT__ENTITY = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 3;

	int SECTION_OBJECT__RELATIONSHIP = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 4;

	int SECTION_OBJECT__SCOPE_RELATIONSHIP = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 5;

	int SECTION_OBJECT__CALCULATION = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 6;

	int SECTION_OBJECT__FILTER = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 7;

	int SECTION_OBJECT__OBJECT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 8;

	int SECTION_OBJECT__FUNCTION = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 9;

	int SECTION_OBJECT__RELATIONSHIP_SHORTCUT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 10;

	int SECTION_OBJECT__SHORTCUT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 11;

	int SECTION_OBJECT_FEATURE_COUNT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 12;

	int NAMESPACE = 4;

	int NAMESPACE__NAME = MultidimensionalModelPackage.SECTION_OBJECT__NAME;

	int NAMESPACE__PROPERTY = MultidimensionalModelPackage.SECTION_OBJECT__PROPERTY;

	int NAMESPACE__EXTERNAL_SCHEMA = MultidimensionalModelPackage.SECTION_OBJECT__EXTERNAL_SCHEMA;

	int NAMESPACE__COMMENT = MultidimensionalModelPackage.SECTION_OBJECT__COMMENT;

	int NAMESPACE__LAST_CHANGED = MultidimensionalModelPackage.SECTION_OBJECT__LAST_CHANGED;

	int NAMESPACE__LAST_CHANGED_BY = MultidimensionalModelPackage.SECTION_OBJECT__LAST_CHANGED_BY;

	int NAMESPACE__NAMES = MultidimensionalModelPackage.SECTION_OBJECT__NAMES;

	int NAMESPACE__DESCRIPTION = MultidimensionalModelPackage.SECTION_OBJECT__DESCRIPTION;

	int NAMESPACE__SCREEN_TIP = MultidimensionalModelPackage.SECTION_OBJECT__SCREEN_TIP;

	int NAMESPACE__NAMESPACE = MultidimensionalModelPackage.SECTION_OBJECT__NAMESPACE;

	int NAMESPACE__GROUP = MultidimensionalModelPackage.SECTION_OBJECT__GROUP;

	int NAMESPACE__DIMENSION = MultidimensionalModelPackage.SECTION_OBJECT__DIMENSION;

	int NAMESPACE__ENTITY = MultidimensionalModelPackage.SECTION_OBJECT__ENTITY;

	int NAMESPACE__RELATIONSHIP = MultidimensionalModelPackage.SECTION_OBJECT__RELATIONSHIP;

	int NAMESPACE__SCOPE_RELATIONSHIP = MultidimensionalModelPackage.SECTION_OBJECT__SCOPE_RELATIONSHIP;

	int NAMESPACE__CALCULATION = MultidimensionalModelPackage.SECTION_OBJECT__CALCULATION;

	int NAMESPACE__FILTER = MultidimensionalModelPackage.SECTION_OBJECT__FILTER;

	int NAMESPACE__OBJECT = MultidimensionalModelPackage.SECTION_OBJECT__OBJECT;

	int NAMESPACE__FUNCTION = MultidimensionalModelPackage.SECTION_OBJECT__FUNCTION;

	int NAMESPACE__RELATIONSHIP_SHORTCUT = MultidimensionalModelPackage.SECTION_OBJECT__RELATIONSHIP_SHORTCUT;

	int NAMESPACE__SHORTCUT = MultidimensionalModelPackage.SECTION_OBJECT__SHORTCUT;

	int NAMESPACE__SECTIONOBJECT = MultidimensionalModelPackage.SECTION_OBJECT_FEATURE_COUNT + 0;

	int NAMESPACE_FEATURE_COUNT = MultidimensionalModelPackage.SECTION_OBJECT_FEATURE_COUNT + 1;

	int GROUP = 5;

	int GROUP__NAME = MultidimensionalModelPackage.SECTION_OBJECT__NAME;

	int GROUP__PROPERTY = MultidimensionalModelPackage.SECTION_OBJECT__PROPERTY;

	int GROUP__EXTERNAL_SCHEMA = MultidimensionalModelPackage.SECTION_OBJECT__EXTERNAL_SCHEMA;

	int GROUP__COMMENT = MultidimensionalModelPackage.SECTION_OBJECT__COMMENT;

	int GROUP__LAST_CHANGED = MultidimensionalModelPackage.SECTION_OBJECT__LAST_CHANGED;

	int GROUP__LAST_CHANGED_BY = MultidimensionalModelPackage.SECTION_OBJECT__LAST_CHANGED_BY;

	int GROUP__NAMES = MultidimensionalModelPackage.SECTION_OBJECT__NAMES;

	int GROUP__DESCRIPTION = MultidimensionalModelPackage.SECTION_OBJECT__DESCRIPTION;

	int GROUP__SCREEN_TIP = MultidimensionalModelPackage.SECTION_OBJECT__SCREEN_TIP;

	int GROUP__NAMESPACE = MultidimensionalModelPackage.SECTION_OBJECT__NAMESPACE;

	int GROUP__GROUP = MultidimensionalModelPackage.SECTION_OBJECT__GROUP;

	int GROUP__DIMENSION = MultidimensionalModelPackage.SECTION_OBJECT__DIMENSION;

	int GROUP__ENTITY = MultidimensionalModelPackage.SECTION_OBJECT__ENTITY;

	int GROUP__RELATIONSHIP = MultidimensionalModelPackage.SECTION_OBJECT__RELATIONSHIP;

	int GROUP__SCOPE_RELATIONSHIP = MultidimensionalModelPackage.SECTION_OBJECT__SCOPE_RELATIONSHIP;

	int GROUP__CALCULATION = MultidimensionalModelPackage.SECTION_OBJECT__CALCULATION;

	int GROUP__FILTER = MultidimensionalModelPackage.SECTION_OBJECT__FILTER;

	int GROUP__OBJECT = MultidimensionalModelPackage.SECTION_OBJECT__OBJECT;

	int GROUP__FUNCTION = MultidimensionalModelPackage.SECTION_OBJECT__FUNCTION;

	int GROUP__RELATIONSHIP_SHORTCUT = MultidimensionalModelPackage.SECTION_OBJECT__RELATIONSHIP_SHORTCUT;

	int GROUP__SHORTCUT = MultidimensionalModelPackage.SECTION_OBJECT__SHORTCUT;

	int GROUP__SECTIONOBJECT = MultidimensionalModelPackage.SECTION_OBJECT_FEATURE_COUNT + 0;

	int GROUP_FEATURE_COUNT = MultidimensionalModelPackage.SECTION_OBJECT_FEATURE_COUNT + 1;

	int DATA_ITEM = 6;

	int DATA_ITEM__DATATYPE = 0 + 0;

	int DATA_ITEM__SIZE = 0 + 1;

	int DATA_ITEM__PRECISION = 0 + 2;

	int DATA_ITEM__SCALE = 0 + 3;

	int DATA_ITEM__AGGREGATION_RULE = 0 + 4;

	int DATA_ITEM__NULLABLE = 0 + 5;

	int DATA_ITEM_FEATURE_COUNT = 0 + 6;

	int REPORT_ITEM = 7;

	int REPORT_ITEM__DATATYPE = MultidimensionalModelPackage.DATA_ITEM__DATATYPE;

	int REPORT_ITEM__SIZE = MultidimensionalModelPackage.DATA_ITEM__SIZE;

	int REPORT_ITEM__PRECISION = MultidimensionalModelPackage.DATA_ITEM__PRECISION;

	int REPORT_ITEM__SCALE = MultidimensionalModelPackage.DATA_ITEM__SCALE;

	int REPORT_ITEM__AGGREGATION_RULE = MultidimensionalModelPackage.DATA_ITEM__AGGREGATION_RULE;

	int REPORT_ITEM__NULLABLE = MultidimensionalModelPackage.DATA_ITEM__NULLABLE;

	int REPORT_ITEM__REGULAR_AGGREGATE = MultidimensionalModelPackage.DATA_ITEM_FEATURE_COUNT + 0;

	int REPORT_ITEM__ROLE = MultidimensionalModelPackage.DATA_ITEM_FEATURE_COUNT + 1;

	int REPORT_ITEM__CONFORMANCE_REF = MultidimensionalModelPackage.DATA_ITEM_FEATURE_COUNT + 2;

	int REPORT_ITEM__CURRENCY = MultidimensionalModelPackage.DATA_ITEM_FEATURE_COUNT + 3;

	int REPORT_ITEM__DISPLAY_TYPE = MultidimensionalModelPackage.DATA_ITEM_FEATURE_COUNT + 4;

	int REPORT_ITEM__FORMAT = MultidimensionalModelPackage.DATA_ITEM_FEATURE_COUNT + 5;

	int REPORT_ITEM__M_IME_TYPE = MultidimensionalModelPackage.DATA_ITEM_FEATURE_COUNT + 6;

	int REPORT_ITEM__SEMI_AGGREGATE = MultidimensionalModelPackage.DATA_ITEM_FEATURE_COUNT + 7;

	int REPORT_ITEM__SORT_ON_REF = MultidimensionalModelPackage.DATA_ITEM_FEATURE_COUNT + 8;

	int REPORT_ITEM__UN_SORTABLE = MultidimensionalModelPackage.DATA_ITEM_FEATURE_COUNT + 9;

	int REPORT_ITEM__USAGE = MultidimensionalModelPackage.DATA_ITEM_FEATURE_COUNT + 10;

	int REPORT_ITEM__PROMPT_INFO = MultidimensionalModelPackage.DATA_ITEM_FEATURE_COUNT + 11;

	int REPORT_ITEM_FEATURE_COUNT = MultidimensionalModelPackage.DATA_ITEM_FEATURE_COUNT + 12;

	int NAME = 8;

	int NAME__VALUE = 0 + 0;

	int NAME__LOCALE = 0 + 1;

	int NAME_FEATURE_COUNT = 0 + 2;

	int ROLE = 9;

	int ROLE__NAME = 0 + 0;

	int ROLE__INTRINSIC = 0 + 1;

	int ROLE_FEATURE_COUNT = 0 + 2;

	int ATTRIBUTE = 10;

	int ATTRIBUTE__NAME = MultidimensionalModelPackage.REPORT_OBJECT__NAME;

	int ATTRIBUTE__PROPERTY = MultidimensionalModelPackage.REPORT_OBJECT__PROPERTY;

	int ATTRIBUTE__EXTERNAL_SCHEMA = MultidimensionalModelPackage.REPORT_OBJECT__EXTERNAL_SCHEMA;

	int ATTRIBUTE__COMMENT = MultidimensionalModelPackage.REPORT_OBJECT__COMMENT;

	int ATTRIBUTE__LAST_CHANGED = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED;

	int ATTRIBUTE__LAST_CHANGED_BY = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED_BY;

	int ATTRIBUTE__NAMES = MultidimensionalModelPackage.REPORT_OBJECT__NAMES;

	int ATTRIBUTE__DESCRIPTION = MultidimensionalModelPackage.REPORT_OBJECT__DESCRIPTION;

	int ATTRIBUTE__SCREEN_TIP = MultidimensionalModelPackage.REPORT_OBJECT__SCREEN_TIP;

	int ATTRIBUTE__DATATYPE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 0;

	int ATTRIBUTE__SIZE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 1;

	int ATTRIBUTE__PRECISION = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 2;

	int ATTRIBUTE__SCALE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 3;

	int ATTRIBUTE__AGGREGATION_RULE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 4;

	int ATTRIBUTE__NULLABLE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 5;

	int ATTRIBUTE__REGULAR_AGGREGATE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 6;

	int ATTRIBUTE__ROLE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 7;

	int ATTRIBUTE__CONFORMANCE_REF = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 8;

	int ATTRIBUTE__CURRENCY = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 9;

	int ATTRIBUTE__DISPLAY_TYPE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 10;

	int ATTRIBUTE__FORMAT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 11;

	int ATTRIBUTE__M_IME_TYPE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 12;

	int ATTRIBUTE__SEMI_AGGREGATE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 13;

	int ATTRIBUTE__SORT_ON_REF = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 14;

	int ATTRIBUTE__UN_SORTABLE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 15;

	int ATTRIBUTE__USAGE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 16;

	int ATTRIBUTE__PROMPT_INFO = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 17;

	int ATTRIBUTE__ENTITY = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 18;

	int ATTRIBUTE__EXTERNAL_NAME = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 19;

	int ATTRIBUTE__EXTERNAL_TABLE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 20;

	int ATTRIBUTE__EXPRESSION = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 21;

	int ATTRIBUTE_FEATURE_COUNT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 22;

	int ENTITY = 11;

	int ENTITY__NAME = MultidimensionalModelPackage.REPORT_OBJECT__NAME;

	int ENTITY__PROPERTY = MultidimensionalModelPackage.REPORT_OBJECT__PROPERTY;

	int ENTITY__EXTERNAL_SCHEMA = MultidimensionalModelPackage.REPORT_OBJECT__EXTERNAL_SCHEMA;

	int ENTITY__COMMENT = MultidimensionalModelPackage.REPORT_OBJECT__COMMENT;

	int ENTITY__LAST_CHANGED = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED;

	int ENTITY__LAST_CHANGED_BY = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED_BY;

	int ENTITY__NAMES = MultidimensionalModelPackage.REPORT_OBJECT__NAMES;

	int ENTITY__DESCRIPTION = MultidimensionalModelPackage.REPORT_OBJECT__DESCRIPTION;

	int ENTITY__SCREEN_TIP = MultidimensionalModelPackage.REPORT_OBJECT__SCREEN_TIP;

	int ENTITY__SECTIONOBJECT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 0;

	int ENTITY__ATTRIBUTE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 1;

	int ENTITY__DETERMINANT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 2;

	int ENTITY__ATTRIBUTE_GROUP = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 3;

	int ENTITY__DEFINITION = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 4;

	int ENTITY__EXTERNALIZE_AUTO_SUMMARY = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 5;

	int ENTITY__EXTERNALIZE_METHOD = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 6;

	int ENTITY__PREVIEW_FILTER = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 7;

	int ENTITY__SECURITY_FILTER = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 8;

	int ENTITY__STATUS = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 9;

	int ENTITY_FEATURE_COUNT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 10;

	int DIMENSION = 12;

	int DIMENSION__NAME = MultidimensionalModelPackage.ENTITY__NAME;

	int DIMENSION__PROPERTY = MultidimensionalModelPackage.ENTITY__PROPERTY;

	int DIMENSION__EXTERNAL_SCHEMA = MultidimensionalModelPackage.ENTITY__EXTERNAL_SCHEMA;

	int DIMENSION__COMMENT = MultidimensionalModelPackage.ENTITY__COMMENT;

	int DIMENSION__LAST_CHANGED = MultidimensionalModelPackage.ENTITY__LAST_CHANGED;

	int DIMENSION__LAST_CHANGED_BY = MultidimensionalModelPackage.ENTITY__LAST_CHANGED_BY;

	int DIMENSION__NAMES = MultidimensionalModelPackage.ENTITY__NAMES;

	int DIMENSION__DESCRIPTION = MultidimensionalModelPackage.ENTITY__DESCRIPTION;

	int DIMENSION__SCREEN_TIP = MultidimensionalModelPackage.ENTITY__SCREEN_TIP;

	int DIMENSION__SECTIONOBJECT = MultidimensionalModelPackage.ENTITY__SECTIONOBJECT;

	int DIMENSION__ATTRIBUTE = MultidimensionalModelPackage.ENTITY__ATTRIBUTE;

	int DIMENSION__DETERMINANT = MultidimensionalModelPackage.ENTITY__DETERMINANT;

	int DIMENSION__ATTRIBUTE_GROUP = MultidimensionalModelPackage.ENTITY__ATTRIBUTE_GROUP;

	int DIMENSION__DEFINITION = MultidimensionalModelPackage.ENTITY__DEFINITION;

	int DIMENSION__EXTERNALIZE_AUTO_SUMMARY = MultidimensionalModelPackage.ENTITY__EXTERNALIZE_AUTO_SUMMARY;

	int DIMENSION__EXTERNALIZE_METHOD = MultidimensionalModelPackage.ENTITY__EXTERNALIZE_METHOD;

	int DIMENSION__PREVIEW_FILTER = MultidimensionalModelPackage.ENTITY__PREVIEW_FILTER;

	int DIMENSION__SECURITY_FILTER = MultidimensionalModelPackage.ENTITY__SECURITY_FILTER;

	int DIMENSION__STATUS = MultidimensionalModelPackage.ENTITY__STATUS;

	int DIMENSION__OWN_SECTIONOBJECT = MultidimensionalModelPackage.ENTITY_FEATURE_COUNT + 0;

	int DIMENSION__TYPE = MultidimensionalModelPackage.ENTITY_FEATURE_COUNT + 1;

	int DIMENSION__HIERARCHY = MultidimensionalModelPackage.ENTITY_FEATURE_COUNT + 2;

	int DIMENSION__MEASURE = MultidimensionalModelPackage.ENTITY_FEATURE_COUNT + 3;

	int DIMENSION__ALIAS_TABLE_MAP_REF = MultidimensionalModelPackage.ENTITY_FEATURE_COUNT + 4;

	int DIMENSION__DEFAULT_HIERARCHY = MultidimensionalModelPackage.ENTITY_FEATURE_COUNT + 5;

	int DIMENSION__HIERARCHY_GROUP = MultidimensionalModelPackage.ENTITY_FEATURE_COUNT + 6;

	int DIMENSION__MEASURE_GROUP = MultidimensionalModelPackage.ENTITY_FEATURE_COUNT + 7;

	int DIMENSION__MEMBERS_ROLLUP = MultidimensionalModelPackage.ENTITY_FEATURE_COUNT + 8;

	int DIMENSION__SORT_MEMBERS_AND_ENABLE_MRF = MultidimensionalModelPackage.ENTITY_FEATURE_COUNT + 9;

	int DIMENSION__SORT_MEMBERS_DATA = MultidimensionalModelPackage.ENTITY_FEATURE_COUNT + 10;

	int DIMENSION__SORT_MEMBERS_METADATA = MultidimensionalModelPackage.ENTITY_FEATURE_COUNT + 11;

	int DIMENSION_FEATURE_COUNT = MultidimensionalModelPackage.ENTITY_FEATURE_COUNT + 12;

	int MEASURE = 13;

	int MEASURE__NAME = MultidimensionalModelPackage.ATTRIBUTE__NAME;

	int MEASURE__PROPERTY = MultidimensionalModelPackage.ATTRIBUTE__PROPERTY;

	int MEASURE__EXTERNAL_SCHEMA = MultidimensionalModelPackage.ATTRIBUTE__EXTERNAL_SCHEMA;

	int MEASURE__COMMENT = MultidimensionalModelPackage.ATTRIBUTE__COMMENT;

	int MEASURE__LAST_CHANGED = MultidimensionalModelPackage.ATTRIBUTE__LAST_CHANGED;

	int MEASURE__LAST_CHANGED_BY = MultidimensionalModelPackage.ATTRIBUTE__LAST_CHANGED_BY;

	int MEASURE__NAMES = MultidimensionalModelPackage.ATTRIBUTE__NAMES;

	int MEASURE__DESCRIPTION = MultidimensionalModelPackage.ATTRIBUTE__DESCRIPTION;

	int MEASURE__SCREEN_TIP = MultidimensionalModelPackage.ATTRIBUTE__SCREEN_TIP;

	int MEASURE__DATATYPE = MultidimensionalModelPackage.ATTRIBUTE__DATATYPE;

	int MEASURE__SIZE = MultidimensionalModelPackage.ATTRIBUTE__SIZE;

	int MEASURE__PRECISION = MultidimensionalModelPackage.ATTRIBUTE__PRECISION;

	int MEASURE__SCALE = MultidimensionalModelPackage.ATTRIBUTE__SCALE;

	int MEASURE__AGGREGATION_RULE = MultidimensionalModelPackage.ATTRIBUTE__AGGREGATION_RULE;

	int MEASURE__NULLABLE = MultidimensionalModelPackage.ATTRIBUTE__NULLABLE;

	int MEASURE__REGULAR_AGGREGATE = MultidimensionalModelPackage.ATTRIBUTE__REGULAR_AGGREGATE;

	int MEASURE__ROLE = MultidimensionalModelPackage.ATTRIBUTE__ROLE;

	int MEASURE__CONFORMANCE_REF = MultidimensionalModelPackage.ATTRIBUTE__CONFORMANCE_REF;

	int MEASURE__CURRENCY = MultidimensionalModelPackage.ATTRIBUTE__CURRENCY;

	int MEASURE__DISPLAY_TYPE = MultidimensionalModelPackage.ATTRIBUTE__DISPLAY_TYPE;

	int MEASURE__FORMAT = MultidimensionalModelPackage.ATTRIBUTE__FORMAT;

	int MEASURE__M_IME_TYPE = MultidimensionalModelPackage.ATTRIBUTE__M_IME_TYPE;

	int MEASURE__SEMI_AGGREGATE = MultidimensionalModelPackage.ATTRIBUTE__SEMI_AGGREGATE;

	int MEASURE__SORT_ON_REF = MultidimensionalModelPackage.ATTRIBUTE__SORT_ON_REF;

	int MEASURE__UN_SORTABLE = MultidimensionalModelPackage.ATTRIBUTE__UN_SORTABLE;

	int MEASURE__USAGE = MultidimensionalModelPackage.ATTRIBUTE__USAGE;

	int MEASURE__PROMPT_INFO = MultidimensionalModelPackage.ATTRIBUTE__PROMPT_INFO;

	int MEASURE__ENTITY = MultidimensionalModelPackage.ATTRIBUTE__ENTITY;

	int MEASURE__EXTERNAL_NAME = MultidimensionalModelPackage.ATTRIBUTE__EXTERNAL_NAME;

	int MEASURE__EXTERNAL_TABLE = MultidimensionalModelPackage.ATTRIBUTE__EXTERNAL_TABLE;

	int MEASURE__EXPRESSION = MultidimensionalModelPackage.ATTRIBUTE__EXPRESSION;

	int MEASURE__DIMENSION = MultidimensionalModelPackage.ATTRIBUTE_FEATURE_COUNT + 0;

	int MEASURE__AGGREGATE_RULE = MultidimensionalModelPackage.ATTRIBUTE_FEATURE_COUNT + 1;

	int MEASURE__ALLOCATION_RULE = MultidimensionalModelPackage.ATTRIBUTE_FEATURE_COUNT + 2;

	int MEASURE__CHILD = MultidimensionalModelPackage.ATTRIBUTE_FEATURE_COUNT + 3;

	int MEASURE__IS_HIERARCHICAL = MultidimensionalModelPackage.ATTRIBUTE_FEATURE_COUNT + 4;

	int MEASURE_FEATURE_COUNT = MultidimensionalModelPackage.ATTRIBUTE_FEATURE_COUNT + 5;

	int AGGREGATE_RULE = 14;

	int AGGREGATE_RULE__APPLY_AGGREGATE = 0 + 0;

	int AGGREGATE_RULE__DIMENSION_REF = 0 + 1;

	int AGGREGATE_RULE__DIMENSION_REF_OBJECT = 0 + 2;

	int AGGREGATE_RULE_FEATURE_COUNT = 0 + 3;

	int DETERMINANT = 15;

	int DETERMINANT__NAME = MultidimensionalModelPackage.REPORT_OBJECT__NAME;

	int DETERMINANT__PROPERTY = MultidimensionalModelPackage.REPORT_OBJECT__PROPERTY;

	int DETERMINANT__EXTERNAL_SCHEMA = MultidimensionalModelPackage.REPORT_OBJECT__EXTERNAL_SCHEMA;

	int DETERMINANT__COMMENT = MultidimensionalModelPackage.REPORT_OBJECT__COMMENT;

	int DETERMINANT__LAST_CHANGED = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED;

	int DETERMINANT__LAST_CHANGED_BY = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED_BY;

	int DETERMINANT__NAMES = MultidimensionalModelPackage.REPORT_OBJECT__NAMES;

	int DETERMINANT__DESCRIPTION = MultidimensionalModelPackage.REPORT_OBJECT__DESCRIPTION;

	int DETERMINANT__SCREEN_TIP = MultidimensionalModelPackage.REPORT_OBJECT__SCREEN_TIP;

	int DETERMINANT__KEY_OBJECT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 0;

	int DETERMINANT__ATTRIBUTE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 1;

	int DETERMINANT__CAN_GROUP = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 2;

	int DETERMINANT__IDENTIFIES_ROW = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 3;

	int DETERMINANT__KEY = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 4;

	int DETERMINANT_FEATURE_COUNT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 5;

	int ATTRIBUTE_GROUP = 16;

	int ATTRIBUTE_GROUP__NAME = MultidimensionalModelPackage.REPORT_OBJECT__NAME;

	int ATTRIBUTE_GROUP__PROPERTY = MultidimensionalModelPackage.REPORT_OBJECT__PROPERTY;

	int ATTRIBUTE_GROUP__EXTERNAL_SCHEMA = MultidimensionalModelPackage.REPORT_OBJECT__EXTERNAL_SCHEMA;

	int ATTRIBUTE_GROUP__COMMENT = MultidimensionalModelPackage.REPORT_OBJECT__COMMENT;

	int ATTRIBUTE_GROUP__LAST_CHANGED = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED;

	int ATTRIBUTE_GROUP__LAST_CHANGED_BY = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED_BY;

	int ATTRIBUTE_GROUP__NAMES = MultidimensionalModelPackage.REPORT_OBJECT__NAMES;

	int ATTRIBUTE_GROUP__DESCRIPTION = MultidimensionalModelPackage.REPORT_OBJECT__DESCRIPTION;

	int ATTRIBUTE_GROUP__SCREEN_TIP = MultidimensionalModelPackage.REPORT_OBJECT__SCREEN_TIP;

	int ATTRIBUTE_GROUP__ATTRIBUTE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 0;

	int ATTRIBUTE_GROUP__CHILD = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 1;

	int ATTRIBUTE_GROUP__HIDDEN = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 2;

	int ATTRIBUTE_GROUP_FEATURE_COUNT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 3;

	int LEVEL = 17;

	int LEVEL__NAME = MultidimensionalModelPackage.ATTRIBUTE_GROUP__NAME;

	int LEVEL__PROPERTY = MultidimensionalModelPackage.ATTRIBUTE_GROUP__PROPERTY;

	int LEVEL__EXTERNAL_SCHEMA = MultidimensionalModelPackage.ATTRIBUTE_GROUP__EXTERNAL_SCHEMA;

	int LEVEL__COMMENT = MultidimensionalModelPackage.ATTRIBUTE_GROUP__COMMENT;

	int LEVEL__LAST_CHANGED = MultidimensionalModelPackage.ATTRIBUTE_GROUP__LAST_CHANGED;

	int LEVEL__LAST_CHANGED_BY = MultidimensionalModelPackage.ATTRIBUTE_GROUP__LAST_CHANGED_BY;

	int LEVEL__NAMES = MultidimensionalModelPackage.ATTRIBUTE_GROUP__NAMES;

	int LEVEL__DESCRIPTION = MultidimensionalModelPackage.ATTRIBUTE_GROUP__DESCRIPTION;

	int LEVEL__SCREEN_TIP = MultidimensionalModelPackage.ATTRIBUTE_GROUP__SCREEN_TIP;

	int LEVEL__ATTRIBUTE = MultidimensionalModelPackage.ATTRIBUTE_GROUP__ATTRIBUTE;

	int LEVEL__CHILD = MultidimensionalModelPackage.ATTRIBUTE_GROUP__CHILD;

	int LEVEL__HIDDEN = MultidimensionalModelPackage.ATTRIBUTE_GROUP__HIDDEN;

	int LEVEL__IS_MANUAL = MultidimensionalModelPackage.ATTRIBUTE_GROUP_FEATURE_COUNT + 0;

	int LEVEL__EXTERNAL_NAME = MultidimensionalModelPackage.ATTRIBUTE_GROUP_FEATURE_COUNT + 1;

	int LEVEL__EXTERNAL_ORDINAL = MultidimensionalModelPackage.ATTRIBUTE_GROUP_FEATURE_COUNT + 2;

	int LEVEL__IS_UNIQUE = MultidimensionalModelPackage.ATTRIBUTE_GROUP_FEATURE_COUNT + 3;

	int LEVEL__MEMBER_SORT = MultidimensionalModelPackage.ATTRIBUTE_GROUP_FEATURE_COUNT + 4;

	int LEVEL_FEATURE_COUNT = MultidimensionalModelPackage.ATTRIBUTE_GROUP_FEATURE_COUNT + 5;

	int OBJECT = 18;

	int OBJECT__NAME = MultidimensionalModelPackage.REPORT_OBJECT__NAME;

	int OBJECT__PROPERTY = MultidimensionalModelPackage.REPORT_OBJECT__PROPERTY;

	int OBJECT__EXTERNAL_SCHEMA = MultidimensionalModelPackage.REPORT_OBJECT__EXTERNAL_SCHEMA;

	int OBJECT__COMMENT = MultidimensionalModelPackage.REPORT_OBJECT__COMMENT;

	int OBJECT__LAST_CHANGED = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED;

	int OBJECT__LAST_CHANGED_BY = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED_BY;

	int OBJECT__NAMES = MultidimensionalModelPackage.REPORT_OBJECT__NAMES;

	int OBJECT__DESCRIPTION = MultidimensionalModelPackage.REPORT_OBJECT__DESCRIPTION;

	int OBJECT__SCREEN_TIP = MultidimensionalModelPackage.REPORT_OBJECT__SCREEN_TIP;

	int OBJECT__SECTIONOBJECT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 0;

	int OBJECT__CHILD = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 1;

	int OBJECT_FEATURE_COUNT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 2;

	int HIERARCHY = 19;

	int HIERARCHY__NAME = MultidimensionalModelPackage.OBJECT__NAME;

	int HIERARCHY__PROPERTY = MultidimensionalModelPackage.OBJECT__PROPERTY;

	int HIERARCHY__EXTERNAL_SCHEMA = MultidimensionalModelPackage.OBJECT__EXTERNAL_SCHEMA;

	int HIERARCHY__COMMENT = MultidimensionalModelPackage.OBJECT__COMMENT;

	int HIERARCHY__LAST_CHANGED = MultidimensionalModelPackage.OBJECT__LAST_CHANGED;

	int HIERARCHY__LAST_CHANGED_BY = MultidimensionalModelPackage.OBJECT__LAST_CHANGED_BY;

	int HIERARCHY__NAMES = MultidimensionalModelPackage.OBJECT__NAMES;

	int HIERARCHY__DESCRIPTION = MultidimensionalModelPackage.OBJECT__DESCRIPTION;

	int HIERARCHY__SCREEN_TIP = MultidimensionalModelPackage.OBJECT__SCREEN_TIP;

	int HIERARCHY__SECTIONOBJECT = MultidimensionalModelPackage.OBJECT__SECTIONOBJECT;

	int HIERARCHY__CHILD = MultidimensionalModelPackage.OBJECT__CHILD;

	int HIERARCHY__DIMENSION = MultidimensionalModelPackage.OBJECT_FEATURE_COUNT + 0;

	int HIERARCHY__LEVEL = MultidimensionalModelPackage.OBJECT_FEATURE_COUNT + 1;

	int HIERARCHY__ATTRIBUTE = MultidimensionalModelPackage.OBJECT_FEATURE_COUNT + 2;

	int HIERARCHY__RAGGED = MultidimensionalModelPackage.OBJECT_FEATURE_COUNT + 3;

	int HIERARCHY__BALANCED = MultidimensionalModelPackage.OBJECT_FEATURE_COUNT + 4;

	int HIERARCHY__PARENT_CHILD = MultidimensionalModelPackage.OBJECT_FEATURE_COUNT + 5;

	int HIERARCHY__ATTRIBUTE_GROUP = MultidimensionalModelPackage.OBJECT_FEATURE_COUNT + 6;

	int HIERARCHY__CARDINALITY = MultidimensionalModelPackage.OBJECT_FEATURE_COUNT + 7;

	int HIERARCHY__EXTERNAL_NAME = MultidimensionalModelPackage.OBJECT_FEATURE_COUNT + 8;

	int HIERARCHY__EXTERNAL_NUMBER_OF_LEVELS = MultidimensionalModelPackage.OBJECT_FEATURE_COUNT + 9;

	int HIERARCHY__IS_WIDE_FAN = MultidimensionalModelPackage.OBJECT_FEATURE_COUNT + 10;

	int HIERARCHY__MULTI_ROOT = MultidimensionalModelPackage.OBJECT_FEATURE_COUNT + 11;

	int HIERARCHY__ROOT_CAPTION = MultidimensionalModelPackage.OBJECT_FEATURE_COUNT + 12;

	int HIERARCHY__ROOT_MUN = MultidimensionalModelPackage.OBJECT_FEATURE_COUNT + 13;

	int HIERARCHY__ROOT_MEMBER = MultidimensionalModelPackage.OBJECT_FEATURE_COUNT + 14;

	int HIERARCHY__SORTED_HIERARCHY = MultidimensionalModelPackage.OBJECT_FEATURE_COUNT + 15;

	int HIERARCHY_FEATURE_COUNT = MultidimensionalModelPackage.OBJECT_FEATURE_COUNT + 16;

	int CALCULATION = 20;

	int CALCULATION__NAME = MultidimensionalModelPackage.REPORT_OBJECT__NAME;

	int CALCULATION__PROPERTY = MultidimensionalModelPackage.REPORT_OBJECT__PROPERTY;

	int CALCULATION__EXTERNAL_SCHEMA = MultidimensionalModelPackage.REPORT_OBJECT__EXTERNAL_SCHEMA;

	int CALCULATION__COMMENT = MultidimensionalModelPackage.REPORT_OBJECT__COMMENT;

	int CALCULATION__LAST_CHANGED = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED;

	int CALCULATION__LAST_CHANGED_BY = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED_BY;

	int CALCULATION__NAMES = MultidimensionalModelPackage.REPORT_OBJECT__NAMES;

	int CALCULATION__DESCRIPTION = MultidimensionalModelPackage.REPORT_OBJECT__DESCRIPTION;

	int CALCULATION__SCREEN_TIP = MultidimensionalModelPackage.REPORT_OBJECT__SCREEN_TIP;

	int CALCULATION__DATATYPE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 0;

	int CALCULATION__SIZE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 1;

	int CALCULATION__PRECISION = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 2;

	int CALCULATION__SCALE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 3;

	int CALCULATION__AGGREGATION_RULE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 4;

	int CALCULATION__NULLABLE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 5;

	int CALCULATION__REGULAR_AGGREGATE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 6;

	int CALCULATION__ROLE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 7;

	int CALCULATION__CONFORMANCE_REF = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 8;

	int CALCULATION__CURRENCY = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 9;

	int CALCULATION__DISPLAY_TYPE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 10;

	int CALCULATION__FORMAT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 11;

	int CALCULATION__M_IME_TYPE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 12;

	int CALCULATION__SEMI_AGGREGATE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 13;

	int CALCULATION__SORT_ON_REF = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 14;

	int CALCULATION__UN_SORTABLE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 15;

	int CALCULATION__USAGE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 16;

	int CALCULATION__PROMPT_INFO = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 17;

	int CALCULATION__SECTIONOBJECT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 18;

	int CALCULATION__CALC_TYPE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 19;

	int CALCULATION__DATA_SOURCE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 20;

	int CALCULATION__DIMENSION = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 21;

	int CALCULATION__EXPRESSION = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 22;

	int CALCULATION__EXTERNAL_NAME = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 23;

	int CALCULATION__HIERARCHY = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 24;

	int CALCULATION__PREVIEW_FILTER = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 25;

	int CALCULATION__SECURITY_FILTER = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 26;

	int CALCULATION__STATUS = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 27;

	int CALCULATION_FEATURE_COUNT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 28;

	int FILTER = 21;

	int FILTER__NAME = MultidimensionalModelPackage.REPORT_OBJECT__NAME;

	int FILTER__PROPERTY = MultidimensionalModelPackage.REPORT_OBJECT__PROPERTY;

	int FILTER__EXTERNAL_SCHEMA = MultidimensionalModelPackage.REPORT_OBJECT__EXTERNAL_SCHEMA;

	int FILTER__COMMENT = MultidimensionalModelPackage.REPORT_OBJECT__COMMENT;

	int FILTER__LAST_CHANGED = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED;

	int FILTER__LAST_CHANGED_BY = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED_BY;

	int FILTER__NAMES = MultidimensionalModelPackage.REPORT_OBJECT__NAMES;

	int FILTER__DESCRIPTION = MultidimensionalModelPackage.REPORT_OBJECT__DESCRIPTION;

	int FILTER__SCREEN_TIP = MultidimensionalModelPackage.REPORT_OBJECT__SCREEN_TIP;

	int FILTER__SECTIONOBJECT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 0;

	int FILTER__EXPRESSION = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 1;

	int FILTER__STATUS = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 2;

	int FILTER_FEATURE_COUNT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 3;

	int FUNCTION = 22;

	int FUNCTION__NAME = MultidimensionalModelPackage.REPORT_OBJECT__NAME;

	int FUNCTION__PROPERTY = MultidimensionalModelPackage.REPORT_OBJECT__PROPERTY;

	int FUNCTION__EXTERNAL_SCHEMA = MultidimensionalModelPackage.REPORT_OBJECT__EXTERNAL_SCHEMA;

	int FUNCTION__COMMENT = MultidimensionalModelPackage.REPORT_OBJECT__COMMENT;

	int FUNCTION__LAST_CHANGED = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED;

	int FUNCTION__LAST_CHANGED_BY = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED_BY;

	int FUNCTION__NAMES = MultidimensionalModelPackage.REPORT_OBJECT__NAMES;

	int FUNCTION__DESCRIPTION = MultidimensionalModelPackage.REPORT_OBJECT__DESCRIPTION;

	int FUNCTION__SCREEN_TIP = MultidimensionalModelPackage.REPORT_OBJECT__SCREEN_TIP;

	int FUNCTION__CANONICAL_NAME = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 0;

	int FUNCTION__DATA_SOURCE_REF = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 1;

	int FUNCTION__FUNC_PARAMETER = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 2;

	int FUNCTION__RESULT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 3;

	int FUNCTION__SYNTAX_TIP = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 4;

	int FUNCTION_FEATURE_COUNT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 5;

	int FUNCTION_PARAMETER = 23;

	int FUNCTION_PARAMETER__DATATYPE = MultidimensionalModelPackage.DATA_ITEM__DATATYPE;

	int FUNCTION_PARAMETER__SIZE = MultidimensionalModelPackage.DATA_ITEM__SIZE;

	int FUNCTION_PARAMETER__PRECISION = MultidimensionalModelPackage.DATA_ITEM__PRECISION;

	int FUNCTION_PARAMETER__SCALE = MultidimensionalModelPackage.DATA_ITEM__SCALE;

	int FUNCTION_PARAMETER__AGGREGATION_RULE = MultidimensionalModelPackage.DATA_ITEM__AGGREGATION_RULE;

	int FUNCTION_PARAMETER__NULLABLE = MultidimensionalModelPackage.DATA_ITEM__NULLABLE;

	int FUNCTION_PARAMETER__MODE = MultidimensionalModelPackage.DATA_ITEM_FEATURE_COUNT + 0;

	int FUNCTION_PARAMETER__PARAMETER_NAME = MultidimensionalModelPackage.DATA_ITEM_FEATURE_COUNT + 1;

	int FUNCTION_PARAMETER_FEATURE_COUNT = MultidimensionalModelPackage.DATA_ITEM_FEATURE_COUNT + 2;

	int RELATIONSHIP_END = 24;

	int RELATIONSHIP_END__REFOBJ = 0 + 0;

	int RELATIONSHIP_END__MINCARD = 0 + 1;

	int RELATIONSHIP_END__MAXCARD = 0 + 2;

	int RELATIONSHIP_END__REF_OBJECT = 0 + 3;

	int RELATIONSHIP_END_FEATURE_COUNT = 0 + 4;

	int RELATIONSHIP = 25;

	int RELATIONSHIP__NAME = MultidimensionalModelPackage.REPORT_OBJECT__NAME;

	int RELATIONSHIP__PROPERTY = MultidimensionalModelPackage.REPORT_OBJECT__PROPERTY;

	int RELATIONSHIP__EXTERNAL_SCHEMA = MultidimensionalModelPackage.REPORT_OBJECT__EXTERNAL_SCHEMA;

	int RELATIONSHIP__COMMENT = MultidimensionalModelPackage.REPORT_OBJECT__COMMENT;

	int RELATIONSHIP__LAST_CHANGED = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED;

	int RELATIONSHIP__LAST_CHANGED_BY = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED_BY;

	int RELATIONSHIP__NAMES = MultidimensionalModelPackage.REPORT_OBJECT__NAMES;

	int RELATIONSHIP__DESCRIPTION = MultidimensionalModelPackage.REPORT_OBJECT__DESCRIPTION;

	int RELATIONSHIP__SCREEN_TIP = MultidimensionalModelPackage.REPORT_OBJECT__SCREEN_TIP;

	int RELATIONSHIP__SECTIONOBJECT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 0;

	int RELATIONSHIP__LEFT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 1;

	int RELATIONSHIP__RIGHT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 2;

	int RELATIONSHIP__LEFT_COLUMN = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 3;

	int RELATIONSHIP__RIGHT_COLUMN = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 4;

	int RELATIONSHIP__EXPRESSION = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 5;

	int RELATIONSHIP__STATUS = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 6;

	int RELATIONSHIP_FEATURE_COUNT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 7;

	int EXPRESSION = 26;

	int EXPRESSION__MIXED = 0 + 0;

	int EXPRESSION__FUNC_REF = 0 + 1;

	int EXPRESSION__REFOBJ = 0 + 2;

	int EXPRESSION__REFOBJ_VIA_SHORTCUT = 0 + 3;

	int EXPRESSION_FEATURE_COUNT = 0 + 4;

	int SCOPE_RELATIONSHIP = 27;

	int SCOPE_RELATIONSHIP__NAME = MultidimensionalModelPackage.REPORT_OBJECT__NAME;

	int SCOPE_RELATIONSHIP__PROPERTY = MultidimensionalModelPackage.REPORT_OBJECT__PROPERTY;

	int SCOPE_RELATIONSHIP__EXTERNAL_SCHEMA = MultidimensionalModelPackage.REPORT_OBJECT__EXTERNAL_SCHEMA;

	int SCOPE_RELATIONSHIP__COMMENT = MultidimensionalModelPackage.REPORT_OBJECT__COMMENT;

	int SCOPE_RELATIONSHIP__LAST_CHANGED = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED;

	int SCOPE_RELATIONSHIP__LAST_CHANGED_BY = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED_BY;

	int SCOPE_RELATIONSHIP__NAMES = MultidimensionalModelPackage.REPORT_OBJECT__NAMES;

	int SCOPE_RELATIONSHIP__DESCRIPTION = MultidimensionalModelPackage.REPORT_OBJECT__DESCRIPTION;

	int SCOPE_RELATIONSHIP__SCREEN_TIP = MultidimensionalModelPackage.REPORT_OBJECT__SCREEN_TIP;

	int SCOPE_RELATIONSHIP__SECTIONOBJECT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 0;

	int SCOPE_RELATIONSHIP__LEFT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 1;

	int SCOPE_RELATIONSHIP__RIGHT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 2;

	int SCOPE_RELATIONSHIP__LEFT_COLUMN = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 3;

	int SCOPE_RELATIONSHIP__RIGHT_COLUMN = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 4;

	int SCOPE_RELATIONSHIP__SCOPE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 5;

	int SCOPE_RELATIONSHIP_FEATURE_COUNT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 6;

	int DATA_SOURCE = 28;

	int DATA_SOURCE__NAME = MultidimensionalModelPackage.MODEL_OBJECT__NAME;

	int DATA_SOURCE__PROPERTY = MultidimensionalModelPackage.MODEL_OBJECT__PROPERTY;

	int DATA_SOURCE__CM_DATA_SOURCE = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 0;

	int DATA_SOURCE__ALIAS_TABLE_MAP_REF = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 1;

	int DATA_SOURCE__CONNECTION_STRING = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 2;

	int DATA_SOURCE__ATTRIBUTE_DIMENSIONS_AS_PROPERTIES = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 3;

	int DATA_SOURCE__CUBE_IS_OPTIMIZED = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 4;

	int DATA_SOURCE__CUBE = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 5;

	int DATA_SOURCE__CUBE_CURRENT_PERIOD = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 6;

	int DATA_SOURCE__CUBE_DEFAULT_MEASURE = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 7;

	int DATA_SOURCE__CUBE_DESCRIPTION = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 8;

	int DATA_SOURCE__CUBE_PATH = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 9;

	int DATA_SOURCE__CUBE_CREATED_ON = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 10;

	int DATA_SOURCE__CUBE_DATA_UPDATED_ON = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 11;

	int DATA_SOURCE__CUBE_SCHEMA_UPDATED_ON = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 12;

	int DATA_SOURCE__CATALOG = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 13;

	int DATA_SOURCE__SCHEMA = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 14;

	int DATA_SOURCE__QUERY_PROCESSING = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 15;

	int DATA_SOURCE__ROLLUP_PROCESSING = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 16;

	int DATA_SOURCE__SUPPRESSION = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 17;

	int DATA_SOURCE__QUERY_TYPE = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 18;

	int DATA_SOURCE__INTERFACE = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 19;

	int DATA_SOURCE__FUNCTION_SET_ID = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 20;

	int DATA_SOURCE_FEATURE_COUNT = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 21;

	int MACRO = 29;

	int MACRO__MIXED = 0 + 0;

	int MACRO_FEATURE_COUNT = 0 + 1;

	int CM_DATA_SOURCE = 30;

	int CM_DATA_SOURCE__MIXED = MultidimensionalModelPackage.MACRO__MIXED;

	int CM_DATA_SOURCE_FEATURE_COUNT = MultidimensionalModelPackage.MACRO_FEATURE_COUNT + 0;

	int SUPPORTED_LOCALES = 31;

	int SUPPORTED_LOCALES__LOCALE = 0 + 0;

	int SUPPORTED_LOCALES_FEATURE_COUNT = 0 + 1;

	int PACKAGE = 32;

	int PACKAGE__NAME = MultidimensionalModelPackage.REPORT_OBJECT__NAME;

	int PACKAGE__PROPERTY = MultidimensionalModelPackage.REPORT_OBJECT__PROPERTY;

	int PACKAGE__EXTERNAL_SCHEMA = MultidimensionalModelPackage.REPORT_OBJECT__EXTERNAL_SCHEMA;

	int PACKAGE__COMMENT = MultidimensionalModelPackage.REPORT_OBJECT__COMMENT;

	int PACKAGE__LAST_CHANGED = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED;

	int PACKAGE__LAST_CHANGED_BY = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED_BY;

	int PACKAGE__NAMES = MultidimensionalModelPackage.REPORT_OBJECT__NAMES;

	int PACKAGE__DESCRIPTION = MultidimensionalModelPackage.REPORT_OBJECT__DESCRIPTION;

	int PACKAGE__SCREEN_TIP = MultidimensionalModelPackage.REPORT_OBJECT__SCREEN_TIP;

	int PACKAGE__ADMIN_ACCESS = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 0;

	int PACKAGE__DEFINITION = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 1;

	int PACKAGE__IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 2;

	int PACKAGE__IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 3;

	int PACKAGE__IS_NULL_SUPPRESSION_ALLOWED = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 4;

	int PACKAGE__IS_ROLE_BASED = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 5;

	int PACKAGE__LAST_PUBLISHED = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 6;

	int PACKAGE__LAST_PUBLISHED_CM_PATH = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 7;

	int PACKAGE__LOCALES = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 8;

	int PACKAGE__MAX_VERSIONS = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 9;

	int PACKAGE_FEATURE_COUNT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 10;

	int PARAMETER_MAP = 33;

	int PARAMETER_MAP__NAME = MultidimensionalModelPackage.MODEL_OBJECT__NAME;

	int PARAMETER_MAP__PROPERTY = MultidimensionalModelPackage.MODEL_OBJECT__PROPERTY;

	int PARAMETER_MAP__ATTRIBUTE_MAP = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 0;

	int PARAMETER_MAP__DEFAULT_VALUE = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 1;

	int PARAMETER_MAP__HIDDEN = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 2;

	int PARAMETER_MAP__PARAMETER_MAP_ENTRY = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 3;

	int PARAMETER_MAP_FEATURE_COUNT = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 4;

	int ATTRIBUTE_MAP = 34;

	int ATTRIBUTE_MAP__KEY_REF = 0 + 0;

	int ATTRIBUTE_MAP__VALUE_REF = 0 + 1;

	int ATTRIBUTE_MAP_FEATURE_COUNT = 0 + 2;

	int PARAMETER_MAP_ENTRY = 35;

	int PARAMETER_MAP_ENTRY__KEY = 0 + 0;

	int PARAMETER_MAP_ENTRY__VALUE = 0 + 1;

	int PARAMETER_MAP_ENTRY_FEATURE_COUNT = 0 + 2;

	int SECURITY_VIEW = 36;

	int SECURITY_VIEW__NAME = MultidimensionalModelPackage.MODEL_OBJECT__NAME;

	int SECURITY_VIEW__PROPERTY = MultidimensionalModelPackage.MODEL_OBJECT__PROPERTY;

	int SECURITY_VIEW__ACCESS = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 0;

	int SECURITY_VIEW__DEFINITION = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 1;

	int SECURITY_VIEW__FUNCTION_SET = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 2;

	int SECURITY_VIEW__IS_ROLE_BASED = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 3;

	int SECURITY_VIEW_FEATURE_COUNT = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 4;

	int SECURITY_DEFINITION_SET = 37;

	int SECURITY_DEFINITION_SET__INCLUDE_RULE = 0 + 0;

	int SECURITY_DEFINITION_SET__REFOBJ = 0 + 1;

	int SECURITY_DEFINITION_SET__VIEWREF = 0 + 2;

	int SECURITY_DEFINITION_SET_FEATURE_COUNT = 0 + 3;

	int DECISION_ROLE = 38;

	int DECISION_ROLE__SECURITY_OBJECT = 0 + 0;

	int DECISION_ROLE_FEATURE_COUNT = 0 + 1;

	int SECURITY_OBJECT = 39;

	int SECURITY_OBJECT__CM_SEARCH_PATH = 0 + 0;

	int SECURITY_OBJECT__DISPLAY_PATH = 0 + 1;

	int SECURITY_OBJECT__TYPE = 0 + 2;

	int SECURITY_OBJECT_FEATURE_COUNT = 0 + 3;

	int PROPERTY = 40;

	int PROPERTY__NAME = 0 + 0;

	int PROPERTY__TYPE = 0 + 1;

	int PROPERTY__MIXED = 0 + 2;

	int PROPERTY__CHILD = 0 + 3;

	int PROPERTY_FEATURE_COUNT = 0 + 4;

	int PROMPT_INFO = 41;

	int PROMPT_INFO__PROMPT_CASCADE_ON_REF = 0 + 0;

	int PROMPT_INFO__PROMPT_DISPLAY_ITEM_REF = 0 + 1;

	int PROMPT_INFO__PROMPT_FILTER_ITEM_REF = 0 + 2;

	int PROMPT_INFO__PROMPT_TYPE = 0 + 3;

	int PROMPT_INFO__PROMPT_USE_ITEM_REF = 0 + 4;

	int PROMPT_INFO_FEATURE_COUNT = 0 + 5;

	int SHORTCUT = 42;

	int SHORTCUT__NAME = MultidimensionalModelPackage.REPORT_OBJECT__NAME;

	int SHORTCUT__PROPERTY = MultidimensionalModelPackage.REPORT_OBJECT__PROPERTY;

	int SHORTCUT__EXTERNAL_SCHEMA = MultidimensionalModelPackage.REPORT_OBJECT__EXTERNAL_SCHEMA;

	int SHORTCUT__COMMENT = MultidimensionalModelPackage.REPORT_OBJECT__COMMENT;

	int SHORTCUT__LAST_CHANGED = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED;

	int SHORTCUT__LAST_CHANGED_BY = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED_BY;

	int SHORTCUT__NAMES = MultidimensionalModelPackage.REPORT_OBJECT__NAMES;

	int SHORTCUT__DESCRIPTION = MultidimensionalModelPackage.REPORT_OBJECT__DESCRIPTION;

	int SHORTCUT__SCREEN_TIP = MultidimensionalModelPackage.REPORT_OBJECT__SCREEN_TIP;

	int SHORTCUT__REFOBJ = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 0;

	int SHORTCUT__TARGET_TYPE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 1;

	int SHORTCUT__TREAT_AS = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 2;

	int SHORTCUT_FEATURE_COUNT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 3;

	int RELATIONSHIP_SHORTCUT = 43;

	int RELATIONSHIP_SHORTCUT__NAME = MultidimensionalModelPackage.MODEL_OBJECT__NAME;

	int RELATIONSHIP_SHORTCUT__PROPERTY = MultidimensionalModelPackage.MODEL_OBJECT__PROPERTY;

	int RELATIONSHIP_SHORTCUT__LEFT = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 0;

	int RELATIONSHIP_SHORTCUT__RIGHT = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 1;

	int RELATIONSHIP_SHORTCUT__RELATIONSHIP_REF = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 2;

	int RELATIONSHIP_SHORTCUT_FEATURE_COUNT = MultidimensionalModelPackage.MODEL_OBJECT_FEATURE_COUNT + 3;

	int HIERARCHY_GROUP = 44;

	int HIERARCHY_GROUP__NAME = MultidimensionalModelPackage.REPORT_OBJECT__NAME;

	int HIERARCHY_GROUP__PROPERTY = MultidimensionalModelPackage.REPORT_OBJECT__PROPERTY;

	int HIERARCHY_GROUP__EXTERNAL_SCHEMA = MultidimensionalModelPackage.REPORT_OBJECT__EXTERNAL_SCHEMA;

	int HIERARCHY_GROUP__COMMENT = MultidimensionalModelPackage.REPORT_OBJECT__COMMENT;

	int HIERARCHY_GROUP__LAST_CHANGED = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED;

	int HIERARCHY_GROUP__LAST_CHANGED_BY = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED_BY;

	int HIERARCHY_GROUP__NAMES = MultidimensionalModelPackage.REPORT_OBJECT__NAMES;

	int HIERARCHY_GROUP__DESCRIPTION = MultidimensionalModelPackage.REPORT_OBJECT__DESCRIPTION;

	int HIERARCHY_GROUP__SCREEN_TIP = MultidimensionalModelPackage.REPORT_OBJECT__SCREEN_TIP;

	int HIERARCHY_GROUP__CHILD = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 0;

	int HIERARCHY_GROUP__HIERARCHY = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 1;

	int HIERARCHY_GROUP_FEATURE_COUNT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 2;

	int MEASURE_GROUP = 45;

	int MEASURE_GROUP__NAME = MultidimensionalModelPackage.REPORT_OBJECT__NAME;

	int MEASURE_GROUP__PROPERTY = MultidimensionalModelPackage.REPORT_OBJECT__PROPERTY;

	int MEASURE_GROUP__EXTERNAL_SCHEMA = MultidimensionalModelPackage.REPORT_OBJECT__EXTERNAL_SCHEMA;

	int MEASURE_GROUP__COMMENT = MultidimensionalModelPackage.REPORT_OBJECT__COMMENT;

	int MEASURE_GROUP__LAST_CHANGED = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED;

	int MEASURE_GROUP__LAST_CHANGED_BY = MultidimensionalModelPackage.REPORT_OBJECT__LAST_CHANGED_BY;

	int MEASURE_GROUP__NAMES = MultidimensionalModelPackage.REPORT_OBJECT__NAMES;

	int MEASURE_GROUP__DESCRIPTION = MultidimensionalModelPackage.REPORT_OBJECT__DESCRIPTION;

	int MEASURE_GROUP__SCREEN_TIP = MultidimensionalModelPackage.REPORT_OBJECT__SCREEN_TIP;

	int MEASURE_GROUP__CHILD = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 0;

	int MEASURE_GROUP__HIDDEN = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 1;

	int MEASURE_GROUP__MEASURE = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 2;

	int MEASURE_GROUP_FEATURE_COUNT = MultidimensionalModelPackage.REPORT_OBJECT_FEATURE_COUNT + 3;

	int MEASURE_SCOPE = 46;

	int MEASURE_SCOPE__ALLOCATION = 0 + 0;

	int MEASURE_SCOPE__EXCLUDED = 0 + 1;

	int MEASURE_SCOPE__REFOBJ = 0 + 2;

	int MEASURE_SCOPE__ROLLUP = 0 + 3;

	int MEASURE_SCOPE_FEATURE_COUNT = 0 + 4;

	int SCOPE = 47;

	int SCOPE__LEVEL_REF = 0 + 0;

	int SCOPE__MEASURE_SCOPE = 0 + 1;

	int SCOPE_FEATURE_COUNT = 0 + 2;

	int SORT_ITEM = 48;

	int SORT_ITEM__NULL_PLACEMENT = 0 + 0;

	int SORT_ITEM__REFOBJ = 0 + 1;

	int SORT_ITEM__SORT = 0 + 2;

	int SORT_ITEM_FEATURE_COUNT = 0 + 3;

	int ENTITY_DEFINITION = 49;

	int ENTITY_DEFINITION__QUERY = 0 + 0;

	int ENTITY_DEFINITION__QUERY_OPERATION = 0 + 1;

	int ENTITY_DEFINITION_FEATURE_COUNT = 0 + 2;

	int QUERY = 50;

	int QUERY__FILTER = 0 + 0;

	int QUERY__GENERATE_SQL = 0 + 1;

	int QUERY__MD_DIMENSION = 0 + 2;

	int QUERY__MULTI_DB = 0 + 3;

	int QUERY__SOURCE = 0 + 4;

	int QUERY__STATEMENT = 0 + 5;

	int QUERY__TABLE_TYPE = 0 + 6;

	int QUERY__TYPE = 0 + 7;

	int QUERY_FEATURE_COUNT = 0 + 8;

	int QUERY_OPERATION = 51;

	int QUERY_OPERATION__DUPLICATES = 0 + 0;

	int QUERY_OPERATION__ENTITY_REF = 0 + 1;

	int QUERY_OPERATION__FILTER = 0 + 2;

	int QUERY_OPERATION__SET_OPERATION = 0 + 3;

	int QUERY_OPERATION_FEATURE_COUNT = 0 + 4;

	int FILTER_DEFINITION = 52;

	int FILTER_DEFINITION__APPLY = 0 + 0;

	int FILTER_DEFINITION__DISPLAY_NAME = 0 + 1;

	int FILTER_DEFINITION__EXPRESSION = 0 + 2;

	int FILTER_DEFINITION_FEATURE_COUNT = 0 + 3;

	int STATEMENT = 53;

	int STATEMENT__MIXED = 0 + 0;

	int STATEMENT__TYPE = 0 + 1;

	int STATEMENT__COLUMN = 0 + 2;

	int STATEMENT__TABLE = 0 + 3;

	int STATEMENT_FEATURE_COUNT = 0 + 4;

	int PREVIEW_FILTER = 54;

	int PREVIEW_FILTER__DISPLAY_NAME = 0 + 0;

	int PREVIEW_FILTER__EXPRESSION = 0 + 1;

	int PREVIEW_FILTER__REF_OBJ = 0 + 2;

	int PREVIEW_FILTER_FEATURE_COUNT = 0 + 3;

	int SECURITY_FILTER_DEFINITION = 55;

	int SECURITY_FILTER_DEFINITION__BASED_ON = 0 + 0;

	int SECURITY_FILTER_DEFINITION__DISPLAY_NAME = 0 + 1;

	int SECURITY_FILTER_DEFINITION__EXPRESSION = 0 + 2;

	int SECURITY_FILTER_DEFINITION__REFOBJ = 0 + 3;

	int SECURITY_FILTER_DEFINITION__SECURITY_OBJECT = 0 + 4;

	int SECURITY_FILTER_DEFINITION_FEATURE_COUNT = 0 + 5;

	int REFOBJ_VIA_SHORTCUT = 56;

	int REFOBJ_VIA_SHORTCUT__DATA_ITEM_NAME = 0 + 0;

	int REFOBJ_VIA_SHORTCUT__REFOBJ = 0 + 1;

	int REFOBJ_VIA_SHORTCUT_FEATURE_COUNT = 0 + 2;

	int DATA_TYPE = 57;

	int DIMENSION_TYPE = 58;

	int CARDINALITY_TYPE = 59;

	int REGULAR_AGGREGATE_TYPE = 60;

	int AGGREGATE_TYPE = 61;

	int QUERY_PROCESSING_TYPE = 62;

	int ROLLUP_PROCESSING_TYPE = 63;

	int SUPPRESSION_TYPE = 64;

	int QUERY_TYPE = 65;

	int PROPERTY_TYPE = 66;

	int PROMPT_TYPE = 67;

	int SHORTCUT_TYPE = 68;

	int GENERATE_SQL_TYPE = 69;

	int TABLE_TYPE = 70;

	int APPLY_TYPE = 71;

	int DUPLICATES_TYPE = 72;

	int SET_OPERATION_TYPE = 73;

	int STATEMENT_TYPE = 74;

	int SORT_TYPE = 75;

	int ALLOCATION_RULE_TYPE = 76;

	int ALLOCATION_TYPE = 77;

	int DISPLAY_TYPE = 78;

	int USAGE_TYPE = 79;

	int CALCULATION_TYPE = 80;

	int STATUS_TYPE = 81;

	int EXTERNALIZE_METHOD_TYPE = 82;

	int PARAMETER_TYPE = 83;

	int NULL_PLACEMENT_TYPE = 84;

	int INCLUDE_RULE_TYPE = 85;

	int SECURITY_OBJECT_TYPE = 86;

	EClass getModelObject();

	EAttribute getModelObject_Name();

	EReference getModelObject_Property();

	EClass getModel();

	EReference getModel_Namespace();

	EReference getModel_DataSource();

	EAttribute getModel_ContainsDynamicContent();

	EAttribute getModel_DefaultLocale();

	EAttribute getModel_IsAccessToNullSuppressionOptionsAllowed();

	EAttribute getModel_IsMultiEdgeNullSuppressionAllowed();

	EAttribute getModel_IsNullSuppressionAllowed();

	EAttribute getModel_Steward();

	EReference getModel_Locales();

	EReference getModel_Package();

	EReference getModel_ParameterMap();

	EReference getModel_SecurityView();

	EClass getReportObject();

	EAttribute getReportObject_ExternalSchema();

	EAttribute getReportObject_Comment();

	EAttribute getReportObject_LastChanged();

	EAttribute getReportObject_LastChangedBy();

	EReference getReportObject_Names();

	EReference getReportObject_Description();

	EReference getReportObject_ScreenTip();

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

	EReference getSectionObject_Function();

	EReference getSectionObject_RelationshipShortcut();

	EReference getSectionObject_Shortcut();

	EClass getNamespace();

	EReference getNamespace_Sectionobject();

	EClass getGroup();

	EReference getGroup_Sectionobject();

	EClass getDataItem();

	EAttribute getDataItem_Datatype();

	EAttribute getDataItem_Size();

	EAttribute getDataItem_Precision();

	EAttribute getDataItem_Scale();

	EAttribute getDataItem_AggregationRule();

	EAttribute getDataItem_Nullable();

	EClass getReportItem();

	EAttribute getReportItem_RegularAggregate();

	EReference getReportItem_Role();

	EAttribute getReportItem_ConformanceRef();

	EAttribute getReportItem_Currency();

	EAttribute getReportItem_DisplayType();

	EAttribute getReportItem_Format();

	EAttribute getReportItem_MIMEType();

	EAttribute getReportItem_SemiAggregate();

	EAttribute getReportItem_SortOnRef();

	EAttribute getReportItem_UnSortable();

	EAttribute getReportItem_Usage();

	EReference getReportItem_PromptInfo();

	EClass getName_();

	EAttribute getName_Value();

	EAttribute getName_Locale();

	EClass getRole();

	EReference getRole_Name();

	EAttribute getRole_Intrinsic();

	EClass getAttribute();

	EReference getAttribute_Entity();

	EAttribute getAttribute_ExternalName();

	EAttribute getAttribute_ExternalTable();

	EReference getAttribute_Expression();

	EClass getEntity();

	EReference getEntity_Sectionobject();

	EReference getEntity_Attribute();

	EReference getEntity_Determinant();

	EReference getEntity_AttributeGroup();

	EReference getEntity_Definition();

	EAttribute getEntity_ExternalizeAutoSummary();

	EAttribute getEntity_ExternalizeMethod();

	EReference getEntity_PreviewFilter();

	EReference getEntity_SecurityFilter();

	EAttribute getEntity_Status();

	EClass getDimension();

	EReference getDimension_OwnSectionobject();

	EAttribute getDimension_Type();

	EReference getDimension_Hierarchy();

	EReference getDimension_Measure();

	EAttribute getDimension_AliasTableMapRef();

	EAttribute getDimension_DefaultHierarchy();

	EReference getDimension_HierarchyGroup();

	EReference getDimension_MeasureGroup();

	EAttribute getDimension_MembersRollup();

	EAttribute getDimension_SortMembersAndEnableMrf();

	EAttribute getDimension_SortMembersData();

	EAttribute getDimension_SortMembersMetadata();

	EClass getMeasure();

	EReference getMeasure_Dimension();

	EReference getMeasure_AggregateRule();

	EAttribute getMeasure_AllocationRule();

	EReference getMeasure_Child();

	EAttribute getMeasure_IsHierarchical();

	EClass getAggregateRule();

	EAttribute getAggregateRule_ApplyAggregate();

	EAttribute getAggregateRule_DimensionRef();

	EReference getAggregateRule_DimensionRefObject();

	EClass getDeterminant();

	EReference getDeterminant_KeyObject();

	EAttribute getDeterminant_Attribute();

	EAttribute getDeterminant_CanGroup();

	EAttribute getDeterminant_IdentifiesRow();

	EAttribute getDeterminant_Key();

	EClass getAttributeGroup();

	EReference getAttributeGroup_Attribute();

	EReference getAttributeGroup_Child();

	EAttribute getAttributeGroup_Hidden();

	EClass getLevel();

	EAttribute getLevel_IsManual();

	EAttribute getLevel_ExternalName();

	EAttribute getLevel_ExternalOrdinal();

	EAttribute getLevel_IsUnique();

	EReference getLevel_MemberSort();

	EClass getObject();

	EReference getObject_Sectionobject();

	EReference getObject_Child();

	EClass getHierarchy();

	EReference getHierarchy_Dimension();

	EReference getHierarchy_Level();

	EReference getHierarchy_Attribute();

	EAttribute getHierarchy_Ragged();

	EAttribute getHierarchy_Balanced();

	EAttribute getHierarchy_ParentChild();

	EReference getHierarchy_AttributeGroup();

	EAttribute getHierarchy_Cardinality();

	EAttribute getHierarchy_ExternalName();

	EAttribute getHierarchy_ExternalNumberOfLevels();

	EAttribute getHierarchy_IsWideFan();

	EAttribute getHierarchy_MultiRoot();

	EReference getHierarchy_RootCaption();

	EAttribute getHierarchy_RootMUN();

	EAttribute getHierarchy_RootMember();

	EAttribute getHierarchy_SortedHierarchy();

	EClass getCalculation();

	EReference getCalculation_Sectionobject();

	EAttribute getCalculation_CalcType();

	EReference getCalculation_DataSource();

	EReference getCalculation_Dimension();

	EReference getCalculation_Expression();

	EAttribute getCalculation_ExternalName();

	EReference getCalculation_Hierarchy();

	EReference getCalculation_PreviewFilter();

	EReference getCalculation_SecurityFilter();

	EAttribute getCalculation_Status();

	EClass getFilter();

	EReference getFilter_Sectionobject();

	EReference getFilter_Expression();

	EAttribute getFilter_Status();

	EClass getFunction();

	EAttribute getFunction_CanonicalName();

	EAttribute getFunction_DataSourceRef();

	EReference getFunction_FuncParameter();

	EReference getFunction_Result();

	EReference getFunction_SyntaxTip();

	EClass getFunctionParameter();

	EAttribute getFunctionParameter_Mode();

	EAttribute getFunctionParameter_ParameterName();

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

	EAttribute getRelationship_Status();

	EClass getExpression();

	EAttribute getExpression_Mixed();

	EAttribute getExpression_FuncRef();

	EAttribute getExpression_Refobj();

	EReference getExpression_RefobjViaShortcut();

	EClass getScopeRelationship();

	EReference getScopeRelationship_Sectionobject();

	EReference getScopeRelationship_Left();

	EReference getScopeRelationship_Right();

	EAttribute getScopeRelationship_LeftColumn();

	EAttribute getScopeRelationship_RightColumn();

	EReference getScopeRelationship_Scope();

	EClass getDataSource();

	EReference getDataSource_CmDataSource();

	EAttribute getDataSource_AliasTableMapRef();

	EAttribute getDataSource_ConnectionString();

	EAttribute getDataSource_AttributeDimensionsAsProperties();

	EAttribute getDataSource_CubeIsOptimized();

	EAttribute getDataSource_Cube();

	EAttribute getDataSource_CubeCurrentPeriod();

	EAttribute getDataSource_CubeDefaultMeasure();

	EAttribute getDataSource_CubeDescription();

	EAttribute getDataSource_CubePath();

	EAttribute getDataSource_CubeCreatedOn();

	EAttribute getDataSource_CubeDataUpdatedOn();

	EAttribute getDataSource_CubeSchemaUpdatedOn();

	EReference getDataSource_Catalog();

	EReference getDataSource_Schema();

	EAttribute getDataSource_QueryProcessing();

	EAttribute getDataSource_RollupProcessing();

	EAttribute getDataSource_Suppression();

	EAttribute getDataSource_QueryType();

	EAttribute getDataSource_Interface();

	EAttribute getDataSource_FunctionSetID();

	EClass getMacro();

	EAttribute getMacro_Mixed();

	EClass getCmDataSource();

	EClass getSupportedLocales();

	EAttribute getSupportedLocales_Locale();

	EClass getPackage();

	EReference getPackage_AdminAccess();

	EAttribute getPackage_Definition();

	EAttribute getPackage_IsAccessToNullSuppressionOptionsAllowed();

	EAttribute getPackage_IsMultiEdgeNullSuppressionAllowed();

	EAttribute getPackage_IsNullSuppressionAllowed();

	EAttribute getPackage_IsRoleBased();

	EAttribute getPackage_LastPublished();

	EAttribute getPackage_LastPublishedCMPath();

	EReference getPackage_Locales();

	EAttribute getPackage_MaxVersions();

	EClass getParameterMap();

	EReference getParameterMap_AttributeMap();

	EAttribute getParameterMap_DefaultValue();

	EAttribute getParameterMap_Hidden();

	EReference getParameterMap_ParameterMapEntry();

	EClass getAttributeMap();

	EAttribute getAttributeMap_KeyRef();

	EAttribute getAttributeMap_ValueRef();

	EClass getParameterMapEntry();

	EAttribute getParameterMapEntry_Key();

	EAttribute getParameterMapEntry_Value();

	EClass getSecurityView();

	EReference getSecurityView_Access();

	EReference getSecurityView_Definition();

	EAttribute getSecurityView_FunctionSet();

	EAttribute getSecurityView_IsRoleBased();

	EClass getSecurityDefinitionSet();

	EAttribute getSecurityDefinitionSet_IncludeRule();

	EAttribute getSecurityDefinitionSet_Refobj();

	EAttribute getSecurityDefinitionSet_Viewref();

	EClass getDecisionRole();

	EReference getDecisionRole_SecurityObject();

	EClass getSecurityObject();

	EAttribute getSecurityObject_CmSearchPath();

	EAttribute getSecurityObject_DisplayPath();

	EAttribute getSecurityObject_Type();

	EClass getProperty();

	EAttribute getProperty_Name();

	EAttribute getProperty_Type();

	EAttribute getProperty_Mixed();

	EReference getProperty_Child();

	EClass getPromptInfo();

	EAttribute getPromptInfo_PromptCascadeOnRef();

	EAttribute getPromptInfo_PromptDisplayItemRef();

	EAttribute getPromptInfo_PromptFilterItemRef();

	EAttribute getPromptInfo_PromptType();

	EAttribute getPromptInfo_PromptUseItemRef();

	EClass getShortcut();

	EAttribute getShortcut_Refobj();

	EAttribute getShortcut_TargetType();

	EAttribute getShortcut_TreatAs();

	EClass getRelationshipShortcut();

	EAttribute getRelationshipShortcut_Left();

	EAttribute getRelationshipShortcut_Right();

	EAttribute getRelationshipShortcut_RelationshipRef();

	EClass getHierarchyGroup();

	EReference getHierarchyGroup_Child();

	EReference getHierarchyGroup_Hierarchy();

	EClass getMeasureGroup();

	EReference getMeasureGroup_Child();

	EAttribute getMeasureGroup_Hidden();

	EReference getMeasureGroup_Measure();

	EClass getMeasureScope();

	EAttribute getMeasureScope_Allocation();

	EAttribute getMeasureScope_Excluded();

	EAttribute getMeasureScope_Refobj();

	EAttribute getMeasureScope_Rollup();

	EClass getScope();

	EAttribute getScope_LevelRef();

	EReference getScope_MeasureScope();

	EClass getSortItem();

	EAttribute getSortItem_NullPlacement();

	EAttribute getSortItem_Refobj();

	EAttribute getSortItem_Sort();

	EClass getEntityDefinition();

	EReference getEntityDefinition_Query();

	EReference getEntityDefinition_QueryOperation();

	EClass getQuery();

	EReference getQuery_Filter();

	EAttribute getQuery_GenerateSQL();

	EAttribute getQuery_MdDimension();

	EAttribute getQuery_MultiDb();

	EAttribute getQuery_Source();

	EReference getQuery_Statement();

	EAttribute getQuery_TableType();

	EAttribute getQuery_Type();

	EClass getQueryOperation();

	EAttribute getQueryOperation_Duplicates();

	EAttribute getQueryOperation_EntityRef();

	EReference getQueryOperation_Filter();

	EAttribute getQueryOperation_SetOperation();

	EClass getFilterDefinition();

	EAttribute getFilterDefinition_Apply();

	EAttribute getFilterDefinition_DisplayName();

	EReference getFilterDefinition_Expression();

	EClass getStatement();

	EAttribute getStatement_Mixed();

	EAttribute getStatement_Type();

	EAttribute getStatement_Column();

	EAttribute getStatement_Table();

	EClass getPreviewFilter();

	EAttribute getPreviewFilter_DisplayName();

	EReference getPreviewFilter_Expression();

	EAttribute getPreviewFilter_RefObj();

	EClass getSecurityFilterDefinition();

	EAttribute getSecurityFilterDefinition_BasedOn();

	EAttribute getSecurityFilterDefinition_DisplayName();

	EReference getSecurityFilterDefinition_Expression();

	EAttribute getSecurityFilterDefinition_Refobj();

	EReference getSecurityFilterDefinition_SecurityObject();

	EClass getRefobjViaShortcut();

	EAttribute getRefobjViaShortcut_DataItemName();

	EAttribute getRefobjViaShortcut_Refobj();

	EEnum getDataType();

	EEnum getDimensionType();

	EEnum getCardinalityType();

	EEnum getRegularAggregateType();

	EEnum getAggregateType();

	EEnum getQueryProcessingType();

	EEnum getRollupProcessingType();

	EEnum getSuppressionType();

	EEnum getQueryType();

	EEnum getPropertyType();

	EEnum getPromptType();

	EEnum getShortcutType();

	EEnum getGenerateSQLType();

	EEnum getTableType();

	EEnum getApplyType();

	EEnum getDuplicatesType();

	EEnum getSetOperationType();

	EEnum getStatementType();

	EEnum getSortType();

	EEnum getAllocationRuleType();

	EEnum getAllocationType();

	EEnum getDisplayType();

	EEnum getUsageType();

	EEnum getCalculationType();

	EEnum getStatusType();

	EEnum getExternalizeMethodType();

	EEnum getParameterType();

	EEnum getNullPlacementType();

	EEnum getIncludeRuleType();

	EEnum getSecurityObjectType();

	MultidimensionalModelFactory getMultidimensionalModelFactory();

	interface Literals {
		EClass MODEL_OBJECT = eINSTANCE.getModelObject();

		EAttribute MODEL_OBJECT__NAME = eINSTANCE.getModelObject_Name();

		EReference MODEL_OBJECT__PROPERTY = eINSTANCE.getModelObject_Property();

		EClass MODEL = eINSTANCE.getModel();

		EReference MODEL__NAMESPACE = eINSTANCE.getModel_Namespace();

		EReference MODEL__DATA_SOURCE = eINSTANCE.getModel_DataSource();

		EAttribute MODEL__CONTAINS_DYNAMIC_CONTENT = eINSTANCE.getModel_ContainsDynamicContent();

		EAttribute MODEL__DEFAULT_LOCALE = eINSTANCE.getModel_DefaultLocale();

		EAttribute MODEL__IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED = eINSTANCE.getModel_IsAccessToNullSuppressionOptionsAllowed();

		EAttribute MODEL__IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED = eINSTANCE.getModel_IsMultiEdgeNullSuppressionAllowed();

		EAttribute MODEL__IS_NULL_SUPPRESSION_ALLOWED = eINSTANCE.getModel_IsNullSuppressionAllowed();

		EAttribute MODEL__STEWARD = eINSTANCE.getModel_Steward();

		EReference MODEL__LOCALES = eINSTANCE.getModel_Locales();

		EReference MODEL__PACKAGE = eINSTANCE.getModel_Package();

		EReference MODEL__PARAMETER_MAP = eINSTANCE.getModel_ParameterMap();

		EReference MODEL__SECURITY_VIEW = eINSTANCE.getModel_SecurityView();

		EClass REPORT_OBJECT = eINSTANCE.getReportObject();

		EAttribute REPORT_OBJECT__EXTERNAL_SCHEMA = eINSTANCE.getReportObject_ExternalSchema();

		EAttribute REPORT_OBJECT__COMMENT = eINSTANCE.getReportObject_Comment();

		EAttribute REPORT_OBJECT__LAST_CHANGED = eINSTANCE.getReportObject_LastChanged();

		EAttribute REPORT_OBJECT__LAST_CHANGED_BY = eINSTANCE.getReportObject_LastChangedBy();

		EReference REPORT_OBJECT__NAMES = eINSTANCE.getReportObject_Names();

		EReference REPORT_OBJECT__DESCRIPTION = eINSTANCE.getReportObject_Description();

		EReference REPORT_OBJECT__SCREEN_TIP = eINSTANCE.getReportObject_ScreenTip();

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

		EReference SECTION_OBJECT__FUNCTION = eINSTANCE.getSectionObject_Function();

		EReference SECTION_OBJECT__RELATIONSHIP_SHORTCUT = eINSTANCE.getSectionObject_RelationshipShortcut();

		EReference SECTION_OBJECT__SHORTCUT = eINSTANCE.getSectionObject_Shortcut();

		EClass NAMESPACE = eINSTANCE.getNamespace();

		EReference NAMESPACE__SECTIONOBJECT = eINSTANCE.getNamespace_Sectionobject();

		EClass GROUP = eINSTANCE.getGroup();

		EReference GROUP__SECTIONOBJECT = eINSTANCE.getGroup_Sectionobject();

		EClass DATA_ITEM = eINSTANCE.getDataItem();

		EAttribute DATA_ITEM__DATATYPE = eINSTANCE.getDataItem_Datatype();

		EAttribute DATA_ITEM__SIZE = eINSTANCE.getDataItem_Size();

		EAttribute DATA_ITEM__PRECISION = eINSTANCE.getDataItem_Precision();

		EAttribute DATA_ITEM__SCALE = eINSTANCE.getDataItem_Scale();

		EAttribute DATA_ITEM__AGGREGATION_RULE = eINSTANCE.getDataItem_AggregationRule();

		EAttribute DATA_ITEM__NULLABLE = eINSTANCE.getDataItem_Nullable();

		EClass REPORT_ITEM = eINSTANCE.getReportItem();

		EAttribute REPORT_ITEM__REGULAR_AGGREGATE = eINSTANCE.getReportItem_RegularAggregate();

		EReference REPORT_ITEM__ROLE = eINSTANCE.getReportItem_Role();

		EAttribute REPORT_ITEM__CONFORMANCE_REF = eINSTANCE.getReportItem_ConformanceRef();

		EAttribute REPORT_ITEM__CURRENCY = eINSTANCE.getReportItem_Currency();

		EAttribute REPORT_ITEM__DISPLAY_TYPE = eINSTANCE.getReportItem_DisplayType();

		EAttribute REPORT_ITEM__FORMAT = eINSTANCE.getReportItem_Format();

		EAttribute REPORT_ITEM__M_IME_TYPE = eINSTANCE.getReportItem_MIMEType();

		EAttribute REPORT_ITEM__SEMI_AGGREGATE = eINSTANCE.getReportItem_SemiAggregate();

		EAttribute REPORT_ITEM__SORT_ON_REF = eINSTANCE.getReportItem_SortOnRef();

		EAttribute REPORT_ITEM__UN_SORTABLE = eINSTANCE.getReportItem_UnSortable();

		EAttribute REPORT_ITEM__USAGE = eINSTANCE.getReportItem_Usage();

		EReference REPORT_ITEM__PROMPT_INFO = eINSTANCE.getReportItem_PromptInfo();

		EClass NAME = eINSTANCE.getName_();

		EAttribute NAME__VALUE = eINSTANCE.getName_Value();

		EAttribute NAME__LOCALE = eINSTANCE.getName_Locale();

		EClass ROLE = eINSTANCE.getRole();

		EReference ROLE__NAME = eINSTANCE.getRole_Name();

		EAttribute ROLE__INTRINSIC = eINSTANCE.getRole_Intrinsic();

		EClass ATTRIBUTE = eINSTANCE.getAttribute();

		EReference ATTRIBUTE__ENTITY = eINSTANCE.getAttribute_Entity();

		EAttribute ATTRIBUTE__EXTERNAL_NAME = eINSTANCE.getAttribute_ExternalName();

		EAttribute ATTRIBUTE__EXTERNAL_TABLE = eINSTANCE.getAttribute_ExternalTable();

		EReference ATTRIBUTE__EXPRESSION = eINSTANCE.getAttribute_Expression();

		EClass ENTITY = eINSTANCE.getEntity();

		EReference ENTITY__SECTIONOBJECT = eINSTANCE.getEntity_Sectionobject();

		EReference ENTITY__ATTRIBUTE = eINSTANCE.getEntity_Attribute();

		EReference ENTITY__DETERMINANT = eINSTANCE.getEntity_Determinant();

		EReference ENTITY__ATTRIBUTE_GROUP = eINSTANCE.getEntity_AttributeGroup();

		EReference ENTITY__DEFINITION = eINSTANCE.getEntity_Definition();

		EAttribute ENTITY__EXTERNALIZE_AUTO_SUMMARY = eINSTANCE.getEntity_ExternalizeAutoSummary();

		EAttribute ENTITY__EXTERNALIZE_METHOD = eINSTANCE.getEntity_ExternalizeMethod();

		EReference ENTITY__PREVIEW_FILTER = eINSTANCE.getEntity_PreviewFilter();

		EReference ENTITY__SECURITY_FILTER = eINSTANCE.getEntity_SecurityFilter();

		EAttribute ENTITY__STATUS = eINSTANCE.getEntity_Status();

		EClass DIMENSION = eINSTANCE.getDimension();

		EReference DIMENSION__OWN_SECTIONOBJECT = eINSTANCE.getDimension_OwnSectionobject();

		EAttribute DIMENSION__TYPE = eINSTANCE.getDimension_Type();

		EReference DIMENSION__HIERARCHY = eINSTANCE.getDimension_Hierarchy();

		EReference DIMENSION__MEASURE = eINSTANCE.getDimension_Measure();

		EAttribute DIMENSION__ALIAS_TABLE_MAP_REF = eINSTANCE.getDimension_AliasTableMapRef();

		EAttribute DIMENSION__DEFAULT_HIERARCHY = eINSTANCE.getDimension_DefaultHierarchy();

		EReference DIMENSION__HIERARCHY_GROUP = eINSTANCE.getDimension_HierarchyGroup();

		EReference DIMENSION__MEASURE_GROUP = eINSTANCE.getDimension_MeasureGroup();

		EAttribute DIMENSION__MEMBERS_ROLLUP = eINSTANCE.getDimension_MembersRollup();

		EAttribute DIMENSION__SORT_MEMBERS_AND_ENABLE_MRF = eINSTANCE.getDimension_SortMembersAndEnableMrf();

		EAttribute DIMENSION__SORT_MEMBERS_DATA = eINSTANCE.getDimension_SortMembersData();

		EAttribute DIMENSION__SORT_MEMBERS_METADATA = eINSTANCE.getDimension_SortMembersMetadata();

		EClass MEASURE = eINSTANCE.getMeasure();

		EReference MEASURE__DIMENSION = eINSTANCE.getMeasure_Dimension();

		EReference MEASURE__AGGREGATE_RULE = eINSTANCE.getMeasure_AggregateRule();

		EAttribute MEASURE__ALLOCATION_RULE = eINSTANCE.getMeasure_AllocationRule();

		EReference MEASURE__CHILD = eINSTANCE.getMeasure_Child();

		EAttribute MEASURE__IS_HIERARCHICAL = eINSTANCE.getMeasure_IsHierarchical();

		EClass AGGREGATE_RULE = eINSTANCE.getAggregateRule();

		EAttribute AGGREGATE_RULE__APPLY_AGGREGATE = eINSTANCE.getAggregateRule_ApplyAggregate();

		EAttribute AGGREGATE_RULE__DIMENSION_REF = eINSTANCE.getAggregateRule_DimensionRef();

		EReference AGGREGATE_RULE__DIMENSION_REF_OBJECT = eINSTANCE.getAggregateRule_DimensionRefObject();

		EClass DETERMINANT = eINSTANCE.getDeterminant();

		EReference DETERMINANT__KEY_OBJECT = eINSTANCE.getDeterminant_KeyObject();

		EAttribute DETERMINANT__ATTRIBUTE = eINSTANCE.getDeterminant_Attribute();

		EAttribute DETERMINANT__CAN_GROUP = eINSTANCE.getDeterminant_CanGroup();

		EAttribute DETERMINANT__IDENTIFIES_ROW = eINSTANCE.getDeterminant_IdentifiesRow();

		EAttribute DETERMINANT__KEY = eINSTANCE.getDeterminant_Key();

		EClass ATTRIBUTE_GROUP = eINSTANCE.getAttributeGroup();

		EReference ATTRIBUTE_GROUP__ATTRIBUTE = eINSTANCE.getAttributeGroup_Attribute();

		EReference ATTRIBUTE_GROUP__CHILD = eINSTANCE.getAttributeGroup_Child();

		EAttribute ATTRIBUTE_GROUP__HIDDEN = eINSTANCE.getAttributeGroup_Hidden();

		EClass LEVEL = eINSTANCE.getLevel();

		EAttribute LEVEL__IS_MANUAL = eINSTANCE.getLevel_IsManual();

		EAttribute LEVEL__EXTERNAL_NAME = eINSTANCE.getLevel_ExternalName();

		EAttribute LEVEL__EXTERNAL_ORDINAL = eINSTANCE.getLevel_ExternalOrdinal();

		EAttribute LEVEL__IS_UNIQUE = eINSTANCE.getLevel_IsUnique();

		EReference LEVEL__MEMBER_SORT = eINSTANCE.getLevel_MemberSort();

		EClass OBJECT = eINSTANCE.getObject();

		EReference OBJECT__SECTIONOBJECT = eINSTANCE.getObject_Sectionobject();

		EReference OBJECT__CHILD = eINSTANCE.getObject_Child();

		EClass HIERARCHY = eINSTANCE.getHierarchy();

		EReference HIERARCHY__DIMENSION = eINSTANCE.getHierarchy_Dimension();

		EReference HIERARCHY__LEVEL = eINSTANCE.getHierarchy_Level();

		EReference HIERARCHY__ATTRIBUTE = eINSTANCE.getHierarchy_Attribute();

		EAttribute HIERARCHY__RAGGED = eINSTANCE.getHierarchy_Ragged();

		EAttribute HIERARCHY__BALANCED = eINSTANCE.getHierarchy_Balanced();

		EAttribute HIERARCHY__PARENT_CHILD = eINSTANCE.getHierarchy_ParentChild();

		EReference HIERARCHY__ATTRIBUTE_GROUP = eINSTANCE.getHierarchy_AttributeGroup();

		EAttribute HIERARCHY__CARDINALITY = eINSTANCE.getHierarchy_Cardinality();

		EAttribute HIERARCHY__EXTERNAL_NAME = eINSTANCE.getHierarchy_ExternalName();

		EAttribute HIERARCHY__EXTERNAL_NUMBER_OF_LEVELS = eINSTANCE.getHierarchy_ExternalNumberOfLevels();

		EAttribute HIERARCHY__IS_WIDE_FAN = eINSTANCE.getHierarchy_IsWideFan();

		EAttribute HIERARCHY__MULTI_ROOT = eINSTANCE.getHierarchy_MultiRoot();

		EReference HIERARCHY__ROOT_CAPTION = eINSTANCE.getHierarchy_RootCaption();

		EAttribute HIERARCHY__ROOT_MUN = eINSTANCE.getHierarchy_RootMUN();

		EAttribute HIERARCHY__ROOT_MEMBER = eINSTANCE.getHierarchy_RootMember();

		EAttribute HIERARCHY__SORTED_HIERARCHY = eINSTANCE.getHierarchy_SortedHierarchy();

		EClass CALCULATION = eINSTANCE.getCalculation();

		EReference CALCULATION__SECTIONOBJECT = eINSTANCE.getCalculation_Sectionobject();

		EAttribute CALCULATION__CALC_TYPE = eINSTANCE.getCalculation_CalcType();

		EReference CALCULATION__DATA_SOURCE = eINSTANCE.getCalculation_DataSource();

		EReference CALCULATION__DIMENSION = eINSTANCE.getCalculation_Dimension();

		EReference CALCULATION__EXPRESSION = eINSTANCE.getCalculation_Expression();

		EAttribute CALCULATION__EXTERNAL_NAME = eINSTANCE.getCalculation_ExternalName();

		EReference CALCULATION__HIERARCHY = eINSTANCE.getCalculation_Hierarchy();

		EReference CALCULATION__PREVIEW_FILTER = eINSTANCE.getCalculation_PreviewFilter();

		EReference CALCULATION__SECURITY_FILTER = eINSTANCE.getCalculation_SecurityFilter();

		EAttribute CALCULATION__STATUS = eINSTANCE.getCalculation_Status();

		EClass FILTER = eINSTANCE.getFilter();

		EReference FILTER__SECTIONOBJECT = eINSTANCE.getFilter_Sectionobject();

		EReference FILTER__EXPRESSION = eINSTANCE.getFilter_Expression();

		EAttribute FILTER__STATUS = eINSTANCE.getFilter_Status();

		EClass FUNCTION = eINSTANCE.getFunction();

		EAttribute FUNCTION__CANONICAL_NAME = eINSTANCE.getFunction_CanonicalName();

		EAttribute FUNCTION__DATA_SOURCE_REF = eINSTANCE.getFunction_DataSourceRef();

		EReference FUNCTION__FUNC_PARAMETER = eINSTANCE.getFunction_FuncParameter();

		EReference FUNCTION__RESULT = eINSTANCE.getFunction_Result();

		EReference FUNCTION__SYNTAX_TIP = eINSTANCE.getFunction_SyntaxTip();

		EClass FUNCTION_PARAMETER = eINSTANCE.getFunctionParameter();

		EAttribute FUNCTION_PARAMETER__MODE = eINSTANCE.getFunctionParameter_Mode();

		EAttribute FUNCTION_PARAMETER__PARAMETER_NAME = eINSTANCE.getFunctionParameter_ParameterName();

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

		EAttribute RELATIONSHIP__STATUS = eINSTANCE.getRelationship_Status();

		EClass EXPRESSION = eINSTANCE.getExpression();

		EAttribute EXPRESSION__MIXED = eINSTANCE.getExpression_Mixed();

		EAttribute EXPRESSION__FUNC_REF = eINSTANCE.getExpression_FuncRef();

		EAttribute EXPRESSION__REFOBJ = eINSTANCE.getExpression_Refobj();

		EReference EXPRESSION__REFOBJ_VIA_SHORTCUT = eINSTANCE.getExpression_RefobjViaShortcut();

		EClass SCOPE_RELATIONSHIP = eINSTANCE.getScopeRelationship();

		EReference SCOPE_RELATIONSHIP__SECTIONOBJECT = eINSTANCE.getScopeRelationship_Sectionobject();

		EReference SCOPE_RELATIONSHIP__LEFT = eINSTANCE.getScopeRelationship_Left();

		EReference SCOPE_RELATIONSHIP__RIGHT = eINSTANCE.getScopeRelationship_Right();

		EAttribute SCOPE_RELATIONSHIP__LEFT_COLUMN = eINSTANCE.getScopeRelationship_LeftColumn();

		EAttribute SCOPE_RELATIONSHIP__RIGHT_COLUMN = eINSTANCE.getScopeRelationship_RightColumn();

		EReference SCOPE_RELATIONSHIP__SCOPE = eINSTANCE.getScopeRelationship_Scope();

		EClass DATA_SOURCE = eINSTANCE.getDataSource();

		EReference DATA_SOURCE__CM_DATA_SOURCE = eINSTANCE.getDataSource_CmDataSource();

		EAttribute DATA_SOURCE__ALIAS_TABLE_MAP_REF = eINSTANCE.getDataSource_AliasTableMapRef();

		EAttribute DATA_SOURCE__CONNECTION_STRING = eINSTANCE.getDataSource_ConnectionString();

		EAttribute DATA_SOURCE__ATTRIBUTE_DIMENSIONS_AS_PROPERTIES = eINSTANCE.getDataSource_AttributeDimensionsAsProperties();

		EAttribute DATA_SOURCE__CUBE_IS_OPTIMIZED = eINSTANCE.getDataSource_CubeIsOptimized();

		EAttribute DATA_SOURCE__CUBE = eINSTANCE.getDataSource_Cube();

		EAttribute DATA_SOURCE__CUBE_CURRENT_PERIOD = eINSTANCE.getDataSource_CubeCurrentPeriod();

		EAttribute DATA_SOURCE__CUBE_DEFAULT_MEASURE = eINSTANCE.getDataSource_CubeDefaultMeasure();

		EAttribute DATA_SOURCE__CUBE_DESCRIPTION = eINSTANCE.getDataSource_CubeDescription();

		EAttribute DATA_SOURCE__CUBE_PATH = eINSTANCE.getDataSource_CubePath();

		EAttribute DATA_SOURCE__CUBE_CREATED_ON = eINSTANCE.getDataSource_CubeCreatedOn();

		EAttribute DATA_SOURCE__CUBE_DATA_UPDATED_ON = eINSTANCE.getDataSource_CubeDataUpdatedOn();

		EAttribute DATA_SOURCE__CUBE_SCHEMA_UPDATED_ON = eINSTANCE.getDataSource_CubeSchemaUpdatedOn();

		EReference DATA_SOURCE__CATALOG = eINSTANCE.getDataSource_Catalog();

		EReference DATA_SOURCE__SCHEMA = eINSTANCE.getDataSource_Schema();

		EAttribute DATA_SOURCE__QUERY_PROCESSING = eINSTANCE.getDataSource_QueryProcessing();

		EAttribute DATA_SOURCE__ROLLUP_PROCESSING = eINSTANCE.getDataSource_RollupProcessing();

		EAttribute DATA_SOURCE__SUPPRESSION = eINSTANCE.getDataSource_Suppression();

		EAttribute DATA_SOURCE__QUERY_TYPE = eINSTANCE.getDataSource_QueryType();

		EAttribute DATA_SOURCE__INTERFACE = eINSTANCE.getDataSource_Interface();

		EAttribute DATA_SOURCE__FUNCTION_SET_ID = eINSTANCE.getDataSource_FunctionSetID();

		EClass MACRO = eINSTANCE.getMacro();

		EAttribute MACRO__MIXED = eINSTANCE.getMacro_Mixed();

		EClass CM_DATA_SOURCE = eINSTANCE.getCmDataSource();

		EClass SUPPORTED_LOCALES = eINSTANCE.getSupportedLocales();

		EAttribute SUPPORTED_LOCALES__LOCALE = eINSTANCE.getSupportedLocales_Locale();

		EClass PACKAGE = eINSTANCE.getPackage();

		EReference PACKAGE__ADMIN_ACCESS = eINSTANCE.getPackage_AdminAccess();

		EAttribute PACKAGE__DEFINITION = eINSTANCE.getPackage_Definition();

		EAttribute PACKAGE__IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED = eINSTANCE.getPackage_IsAccessToNullSuppressionOptionsAllowed();

		EAttribute PACKAGE__IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED = eINSTANCE.getPackage_IsMultiEdgeNullSuppressionAllowed();

		EAttribute PACKAGE__IS_NULL_SUPPRESSION_ALLOWED = eINSTANCE.getPackage_IsNullSuppressionAllowed();

		EAttribute PACKAGE__IS_ROLE_BASED = eINSTANCE.getPackage_IsRoleBased();

		EAttribute PACKAGE__LAST_PUBLISHED = eINSTANCE.getPackage_LastPublished();

		EAttribute PACKAGE__LAST_PUBLISHED_CM_PATH = eINSTANCE.getPackage_LastPublishedCMPath();

		EReference PACKAGE__LOCALES = eINSTANCE.getPackage_Locales();

		EAttribute PACKAGE__MAX_VERSIONS = eINSTANCE.getPackage_MaxVersions();

		EClass PARAMETER_MAP = eINSTANCE.getParameterMap();

		EReference PARAMETER_MAP__ATTRIBUTE_MAP = eINSTANCE.getParameterMap_AttributeMap();

		EAttribute PARAMETER_MAP__DEFAULT_VALUE = eINSTANCE.getParameterMap_DefaultValue();

		EAttribute PARAMETER_MAP__HIDDEN = eINSTANCE.getParameterMap_Hidden();

		EReference PARAMETER_MAP__PARAMETER_MAP_ENTRY = eINSTANCE.getParameterMap_ParameterMapEntry();

		EClass ATTRIBUTE_MAP = eINSTANCE.getAttributeMap();

		EAttribute ATTRIBUTE_MAP__KEY_REF = eINSTANCE.getAttributeMap_KeyRef();

		EAttribute ATTRIBUTE_MAP__VALUE_REF = eINSTANCE.getAttributeMap_ValueRef();

		EClass PARAMETER_MAP_ENTRY = eINSTANCE.getParameterMapEntry();

		EAttribute PARAMETER_MAP_ENTRY__KEY = eINSTANCE.getParameterMapEntry_Key();

		EAttribute PARAMETER_MAP_ENTRY__VALUE = eINSTANCE.getParameterMapEntry_Value();

		EClass SECURITY_VIEW = eINSTANCE.getSecurityView();

		EReference SECURITY_VIEW__ACCESS = eINSTANCE.getSecurityView_Access();

		EReference SECURITY_VIEW__DEFINITION = eINSTANCE.getSecurityView_Definition();

		EAttribute SECURITY_VIEW__FUNCTION_SET = eINSTANCE.getSecurityView_FunctionSet();

		EAttribute SECURITY_VIEW__IS_ROLE_BASED = eINSTANCE.getSecurityView_IsRoleBased();

		EClass SECURITY_DEFINITION_SET = eINSTANCE.getSecurityDefinitionSet();

		EAttribute SECURITY_DEFINITION_SET__INCLUDE_RULE = eINSTANCE.getSecurityDefinitionSet_IncludeRule();

		EAttribute SECURITY_DEFINITION_SET__REFOBJ = eINSTANCE.getSecurityDefinitionSet_Refobj();

		EAttribute SECURITY_DEFINITION_SET__VIEWREF = eINSTANCE.getSecurityDefinitionSet_Viewref();

		EClass DECISION_ROLE = eINSTANCE.getDecisionRole();

		EReference DECISION_ROLE__SECURITY_OBJECT = eINSTANCE.getDecisionRole_SecurityObject();

		EClass SECURITY_OBJECT = eINSTANCE.getSecurityObject();

		EAttribute SECURITY_OBJECT__CM_SEARCH_PATH = eINSTANCE.getSecurityObject_CmSearchPath();

		EAttribute SECURITY_OBJECT__DISPLAY_PATH = eINSTANCE.getSecurityObject_DisplayPath();

		EAttribute SECURITY_OBJECT__TYPE = eINSTANCE.getSecurityObject_Type();

		EClass PROPERTY = eINSTANCE.getProperty();

		EAttribute PROPERTY__NAME = eINSTANCE.getProperty_Name();

		EAttribute PROPERTY__TYPE = eINSTANCE.getProperty_Type();

		EAttribute PROPERTY__MIXED = eINSTANCE.getProperty_Mixed();

		EReference PROPERTY__CHILD = eINSTANCE.getProperty_Child();

		EClass PROMPT_INFO = eINSTANCE.getPromptInfo();

		EAttribute PROMPT_INFO__PROMPT_CASCADE_ON_REF = eINSTANCE.getPromptInfo_PromptCascadeOnRef();

		EAttribute PROMPT_INFO__PROMPT_DISPLAY_ITEM_REF = eINSTANCE.getPromptInfo_PromptDisplayItemRef();

		EAttribute PROMPT_INFO__PROMPT_FILTER_ITEM_REF = eINSTANCE.getPromptInfo_PromptFilterItemRef();

		EAttribute PROMPT_INFO__PROMPT_TYPE = eINSTANCE.getPromptInfo_PromptType();

		EAttribute PROMPT_INFO__PROMPT_USE_ITEM_REF = eINSTANCE.getPromptInfo_PromptUseItemRef();

		EClass SHORTCUT = eINSTANCE.getShortcut();

		EAttribute SHORTCUT__REFOBJ = eINSTANCE.getShortcut_Refobj();

		EAttribute SHORTCUT__TARGET_TYPE = eINSTANCE.getShortcut_TargetType();

		EAttribute SHORTCUT__TREAT_AS = eINSTANCE.getShortcut_TreatAs();

		EClass RELATIONSHIP_SHORTCUT = eINSTANCE.getRelationshipShortcut();

		EAttribute RELATIONSHIP_SHORTCUT__LEFT = eINSTANCE.getRelationshipShortcut_Left();

		EAttribute RELATIONSHIP_SHORTCUT__RIGHT = eINSTANCE.getRelationshipShortcut_Right();

		EAttribute RELATIONSHIP_SHORTCUT__RELATIONSHIP_REF = eINSTANCE.getRelationshipShortcut_RelationshipRef();

		EClass HIERARCHY_GROUP = eINSTANCE.getHierarchyGroup();

		EReference HIERARCHY_GROUP__CHILD = eINSTANCE.getHierarchyGroup_Child();

		EReference HIERARCHY_GROUP__HIERARCHY = eINSTANCE.getHierarchyGroup_Hierarchy();

		EClass MEASURE_GROUP = eINSTANCE.getMeasureGroup();

		EReference MEASURE_GROUP__CHILD = eINSTANCE.getMeasureGroup_Child();

		EAttribute MEASURE_GROUP__HIDDEN = eINSTANCE.getMeasureGroup_Hidden();

		EReference MEASURE_GROUP__MEASURE = eINSTANCE.getMeasureGroup_Measure();

		EClass MEASURE_SCOPE = eINSTANCE.getMeasureScope();

		EAttribute MEASURE_SCOPE__ALLOCATION = eINSTANCE.getMeasureScope_Allocation();

		EAttribute MEASURE_SCOPE__EXCLUDED = eINSTANCE.getMeasureScope_Excluded();

		EAttribute MEASURE_SCOPE__REFOBJ = eINSTANCE.getMeasureScope_Refobj();

		EAttribute MEASURE_SCOPE__ROLLUP = eINSTANCE.getMeasureScope_Rollup();

		EClass SCOPE = eINSTANCE.getScope();

		EAttribute SCOPE__LEVEL_REF = eINSTANCE.getScope_LevelRef();

		EReference SCOPE__MEASURE_SCOPE = eINSTANCE.getScope_MeasureScope();

		EClass SORT_ITEM = eINSTANCE.getSortItem();

		EAttribute SORT_ITEM__NULL_PLACEMENT = eINSTANCE.getSortItem_NullPlacement();

		EAttribute SORT_ITEM__REFOBJ = eINSTANCE.getSortItem_Refobj();

		EAttribute SORT_ITEM__SORT = eINSTANCE.getSortItem_Sort();

		EClass ENTITY_DEFINITION = eINSTANCE.getEntityDefinition();

		EReference ENTITY_DEFINITION__QUERY = eINSTANCE.getEntityDefinition_Query();

		EReference ENTITY_DEFINITION__QUERY_OPERATION = eINSTANCE.getEntityDefinition_QueryOperation();

		EClass QUERY = eINSTANCE.getQuery();

		EReference QUERY__FILTER = eINSTANCE.getQuery_Filter();

		EAttribute QUERY__GENERATE_SQL = eINSTANCE.getQuery_GenerateSQL();

		EAttribute QUERY__MD_DIMENSION = eINSTANCE.getQuery_MdDimension();

		EAttribute QUERY__MULTI_DB = eINSTANCE.getQuery_MultiDb();

		EAttribute QUERY__SOURCE = eINSTANCE.getQuery_Source();

		EReference QUERY__STATEMENT = eINSTANCE.getQuery_Statement();

		EAttribute QUERY__TABLE_TYPE = eINSTANCE.getQuery_TableType();

		EAttribute QUERY__TYPE = eINSTANCE.getQuery_Type();

		EClass QUERY_OPERATION = eINSTANCE.getQueryOperation();

		EAttribute QUERY_OPERATION__DUPLICATES = eINSTANCE.getQueryOperation_Duplicates();

		EAttribute QUERY_OPERATION__ENTITY_REF = eINSTANCE.getQueryOperation_EntityRef();

		EReference QUERY_OPERATION__FILTER = eINSTANCE.getQueryOperation_Filter();

		EAttribute QUERY_OPERATION__SET_OPERATION = eINSTANCE.getQueryOperation_SetOperation();

		EClass FILTER_DEFINITION = eINSTANCE.getFilterDefinition();

		EAttribute FILTER_DEFINITION__APPLY = eINSTANCE.getFilterDefinition_Apply();

		EAttribute FILTER_DEFINITION__DISPLAY_NAME = eINSTANCE.getFilterDefinition_DisplayName();

		EReference FILTER_DEFINITION__EXPRESSION = eINSTANCE.getFilterDefinition_Expression();

		EClass STATEMENT = eINSTANCE.getStatement();

		EAttribute STATEMENT__MIXED = eINSTANCE.getStatement_Mixed();

		EAttribute STATEMENT__TYPE = eINSTANCE.getStatement_Type();

		EAttribute STATEMENT__COLUMN = eINSTANCE.getStatement_Column();

		EAttribute STATEMENT__TABLE = eINSTANCE.getStatement_Table();

		EClass PREVIEW_FILTER = eINSTANCE.getPreviewFilter();

		EAttribute PREVIEW_FILTER__DISPLAY_NAME = eINSTANCE.getPreviewFilter_DisplayName();

		EReference PREVIEW_FILTER__EXPRESSION = eINSTANCE.getPreviewFilter_Expression();

		EAttribute PREVIEW_FILTER__REF_OBJ = eINSTANCE.getPreviewFilter_RefObj();

		EClass SECURITY_FILTER_DEFINITION = eINSTANCE.getSecurityFilterDefinition();

		EAttribute SECURITY_FILTER_DEFINITION__BASED_ON = eINSTANCE.getSecurityFilterDefinition_BasedOn();

		EAttribute SECURITY_FILTER_DEFINITION__DISPLAY_NAME = eINSTANCE.getSecurityFilterDefinition_DisplayName();

		EReference SECURITY_FILTER_DEFINITION__EXPRESSION = eINSTANCE.getSecurityFilterDefinition_Expression();

		EAttribute SECURITY_FILTER_DEFINITION__REFOBJ = eINSTANCE.getSecurityFilterDefinition_Refobj();

		EReference SECURITY_FILTER_DEFINITION__SECURITY_OBJECT = eINSTANCE.getSecurityFilterDefinition_SecurityObject();

		EClass REFOBJ_VIA_SHORTCUT = eINSTANCE.getRefobjViaShortcut();

		EAttribute REFOBJ_VIA_SHORTCUT__DATA_ITEM_NAME = eINSTANCE.getRefobjViaShortcut_DataItemName();

		EAttribute REFOBJ_VIA_SHORTCUT__REFOBJ = eINSTANCE.getRefobjViaShortcut_Refobj();

		EEnum DATA_TYPE = eINSTANCE.getDataType();

		EEnum DIMENSION_TYPE = eINSTANCE.getDimensionType();

		EEnum CARDINALITY_TYPE = eINSTANCE.getCardinalityType();

		EEnum REGULAR_AGGREGATE_TYPE = eINSTANCE.getRegularAggregateType();

		EEnum AGGREGATE_TYPE = eINSTANCE.getAggregateType();

		EEnum QUERY_PROCESSING_TYPE = eINSTANCE.getQueryProcessingType();

		EEnum ROLLUP_PROCESSING_TYPE = eINSTANCE.getRollupProcessingType();

		EEnum SUPPRESSION_TYPE = eINSTANCE.getSuppressionType();

		EEnum QUERY_TYPE = eINSTANCE.getQueryType();

		EEnum PROPERTY_TYPE = eINSTANCE.getPropertyType();

		EEnum PROMPT_TYPE = eINSTANCE.getPromptType();

		EEnum SHORTCUT_TYPE = eINSTANCE.getShortcutType();

		EEnum GENERATE_SQL_TYPE = eINSTANCE.getGenerateSQLType();

		EEnum TABLE_TYPE = eINSTANCE.getTableType();

		EEnum APPLY_TYPE = eINSTANCE.getApplyType();

		EEnum DUPLICATES_TYPE = eINSTANCE.getDuplicatesType();

		EEnum SET_OPERATION_TYPE = eINSTANCE.getSetOperationType();

		EEnum STATEMENT_TYPE = eINSTANCE.getStatementType();

		EEnum SORT_TYPE = eINSTANCE.getSortType();

		EEnum ALLOCATION_RULE_TYPE = eINSTANCE.getAllocationRuleType();

		EEnum ALLOCATION_TYPE = eINSTANCE.getAllocationType();

		EEnum DISPLAY_TYPE = eINSTANCE.getDisplayType();

		EEnum USAGE_TYPE = eINSTANCE.getUsageType();

		EEnum CALCULATION_TYPE = eINSTANCE.getCalculationType();

		EEnum STATUS_TYPE = eINSTANCE.getStatusType();

		EEnum EXTERNALIZE_METHOD_TYPE = eINSTANCE.getExternalizeMethodType();

		EEnum PARAMETER_TYPE = eINSTANCE.getParameterType();

		EEnum NULL_PLACEMENT_TYPE = eINSTANCE.getNullPlacementType();

		EEnum INCLUDE_RULE_TYPE = eINSTANCE.getIncludeRuleType();

		EEnum SECURITY_OBJECT_TYPE = eINSTANCE.getSecurityObjectType();
	}

} //MultidimensionalModelPackage
