package com.ibm.datamodels.multidimensional.cubing;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datamodels.multidimensional.cubing.CubingModelFactory
 * @model kind="package"
 * @generated
 */
public interface CubingModelPackage extends EPackage {
	String eNAME = "cubing";

	String eNS_URI = "http://www.ibm.com/datamodels/multidimensional/cubing";

	String eNS_PREFIX = "cubing";

	CubingModelPackage eINSTANCE = com.ibm.datamodels.multidimensional.cubing.impl.CubingModelPackageImpl.init();

	int DOCUMENT_ROOT = 0;

	int DOCUMENT_ROOT__METADATA = 0 + 0;

	int DOCUMENT_ROOT_FEATURE_COUNT = 0 + 1;

	int METADATA_TYPE = 1;

	int METADATA_TYPE__VERSION = 0 + 0;

	int METADATA_TYPE__MD_SCHEMA = 0 + 1;

	int METADATA_TYPE_FEATURE_COUNT = 0 + 2;

	int OBJECT_TYPE = 2;

	int OBJECT_TYPE__NAME = 0 + 0;

	int OBJECT_TYPE__SCHEMA = 0 + 1;

	int OBJECT_TYPE__BUSINESS_NAME = 0 + 2;

	int OBJECT_TYPE__COMMENTS = 0 + 3;

	int OBJECT_TYPE__CREATE_TIME = 0 + 4;

	int OBJECT_TYPE__CREATOR = 0 + 5;

	int OBJECT_TYPE__MODIFY_TIME = 0 + 6;

	int OBJECT_TYPE__MODIFIER = 0 + 7;

	int OBJECT_TYPE_FEATURE_COUNT = 0 + 8;

	int MD_SCHEMA_TYPE = 3;

	int MD_SCHEMA_TYPE__NAME = CubingModelPackage.OBJECT_TYPE__NAME;

	int MD_SCHEMA_TYPE__SCHEMA = CubingModelPackage.OBJECT_TYPE__SCHEMA;

	int MD_SCHEMA_TYPE__BUSINESS_NAME = CubingModelPackage.OBJECT_TYPE__BUSINESS_NAME;

	int MD_SCHEMA_TYPE__COMMENTS = CubingModelPackage.OBJECT_TYPE__COMMENTS;

	int MD_SCHEMA_TYPE__CREATE_TIME = CubingModelPackage.OBJECT_TYPE__CREATE_TIME;

	int MD_SCHEMA_TYPE__CREATOR = CubingModelPackage.OBJECT_TYPE__CREATOR;

	int MD_SCHEMA_TYPE__MODIFY_TIME = CubingModelPackage.OBJECT_TYPE__MODIFY_TIME;

	int MD_SCHEMA_TYPE__MODIFIER = CubingModelPackage.OBJECT_TYPE__MODIFIER;

	int MD_SCHEMA_TYPE__CUBE_MODEL = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 0;

	int MD_SCHEMA_TYPE_FEATURE_COUNT = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 1;

	int CUBE_MODEL_TYPE = 4;

	int CUBE_MODEL_TYPE__NAME = CubingModelPackage.OBJECT_TYPE__NAME;

	int CUBE_MODEL_TYPE__SCHEMA = CubingModelPackage.OBJECT_TYPE__SCHEMA;

	int CUBE_MODEL_TYPE__BUSINESS_NAME = CubingModelPackage.OBJECT_TYPE__BUSINESS_NAME;

	int CUBE_MODEL_TYPE__COMMENTS = CubingModelPackage.OBJECT_TYPE__COMMENTS;

	int CUBE_MODEL_TYPE__CREATE_TIME = CubingModelPackage.OBJECT_TYPE__CREATE_TIME;

	int CUBE_MODEL_TYPE__CREATOR = CubingModelPackage.OBJECT_TYPE__CREATOR;

	int CUBE_MODEL_TYPE__MODIFY_TIME = CubingModelPackage.OBJECT_TYPE__MODIFY_TIME;

	int CUBE_MODEL_TYPE__MODIFIER = CubingModelPackage.OBJECT_TYPE__MODIFIER;

	int CUBE_MODEL_TYPE__FACTS = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 0;

	int CUBE_MODEL_TYPE__DIMENSION = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 1;

	int CUBE_MODEL_TYPE__DIMENSION_INFO = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 2;

	int CUBE_MODEL_TYPE_FEATURE_COUNT = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 3;

	int FACTS_TYPE = 5;

	int FACTS_TYPE__NAME = CubingModelPackage.OBJECT_TYPE__NAME;

	int FACTS_TYPE__SCHEMA = CubingModelPackage.OBJECT_TYPE__SCHEMA;

	int FACTS_TYPE__BUSINESS_NAME = CubingModelPackage.OBJECT_TYPE__BUSINESS_NAME;

	int FACTS_TYPE__COMMENTS = CubingModelPackage.OBJECT_TYPE__COMMENTS;

	int FACTS_TYPE__CREATE_TIME = CubingModelPackage.OBJECT_TYPE__CREATE_TIME;

	int FACTS_TYPE__CREATOR = CubingModelPackage.OBJECT_TYPE__CREATOR;

	int FACTS_TYPE__MODIFY_TIME = CubingModelPackage.OBJECT_TYPE__MODIFY_TIME;

	int FACTS_TYPE__MODIFIER = CubingModelPackage.OBJECT_TYPE__MODIFIER;

	int FACTS_TYPE__MEASURE = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 0;

	int FACTS_TYPE__ATTRIBUTE = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 1;

	int FACTS_TYPE__DEFAULT_MEASURE_REF = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 2;

	int FACTS_TYPE_FEATURE_COUNT = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 3;

	int DIMENSION_TYPE = 6;

	int DIMENSION_TYPE__NAME = CubingModelPackage.OBJECT_TYPE__NAME;

	int DIMENSION_TYPE__SCHEMA = CubingModelPackage.OBJECT_TYPE__SCHEMA;

	int DIMENSION_TYPE__BUSINESS_NAME = CubingModelPackage.OBJECT_TYPE__BUSINESS_NAME;

	int DIMENSION_TYPE__COMMENTS = CubingModelPackage.OBJECT_TYPE__COMMENTS;

	int DIMENSION_TYPE__CREATE_TIME = CubingModelPackage.OBJECT_TYPE__CREATE_TIME;

	int DIMENSION_TYPE__CREATOR = CubingModelPackage.OBJECT_TYPE__CREATOR;

	int DIMENSION_TYPE__MODIFY_TIME = CubingModelPackage.OBJECT_TYPE__MODIFY_TIME;

	int DIMENSION_TYPE__MODIFIER = CubingModelPackage.OBJECT_TYPE__MODIFIER;

	int DIMENSION_TYPE__TYPE = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 0;

	int DIMENSION_TYPE__ATTRIBUTE = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 1;

	int DIMENSION_TYPE__LEVEL = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 2;

	int DIMENSION_TYPE__HIERARCHY = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 3;

	int DIMENSION_TYPE__JOIN = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 4;

	int DIMENSION_TYPE_FEATURE_COUNT = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 5;

	int ATTRIBUTE_TYPE = 7;

	int ATTRIBUTE_TYPE__NAME = CubingModelPackage.OBJECT_TYPE__NAME;

	int ATTRIBUTE_TYPE__SCHEMA = CubingModelPackage.OBJECT_TYPE__SCHEMA;

	int ATTRIBUTE_TYPE__BUSINESS_NAME = CubingModelPackage.OBJECT_TYPE__BUSINESS_NAME;

	int ATTRIBUTE_TYPE__COMMENTS = CubingModelPackage.OBJECT_TYPE__COMMENTS;

	int ATTRIBUTE_TYPE__CREATE_TIME = CubingModelPackage.OBJECT_TYPE__CREATE_TIME;

	int ATTRIBUTE_TYPE__CREATOR = CubingModelPackage.OBJECT_TYPE__CREATOR;

	int ATTRIBUTE_TYPE__MODIFY_TIME = CubingModelPackage.OBJECT_TYPE__MODIFY_TIME;

	int ATTRIBUTE_TYPE__MODIFIER = CubingModelPackage.OBJECT_TYPE__MODIFIER;

	int ATTRIBUTE_TYPE__SQL_EXPRESSION = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 0;

	int ATTRIBUTE_TYPE_FEATURE_COUNT = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 1;

	int MEASURE_TYPE = 8;

	int MEASURE_TYPE__NAME = CubingModelPackage.OBJECT_TYPE__NAME;

	int MEASURE_TYPE__SCHEMA = CubingModelPackage.OBJECT_TYPE__SCHEMA;

	int MEASURE_TYPE__BUSINESS_NAME = CubingModelPackage.OBJECT_TYPE__BUSINESS_NAME;

	int MEASURE_TYPE__COMMENTS = CubingModelPackage.OBJECT_TYPE__COMMENTS;

	int MEASURE_TYPE__CREATE_TIME = CubingModelPackage.OBJECT_TYPE__CREATE_TIME;

	int MEASURE_TYPE__CREATOR = CubingModelPackage.OBJECT_TYPE__CREATOR;

	int MEASURE_TYPE__MODIFY_TIME = CubingModelPackage.OBJECT_TYPE__MODIFY_TIME;

	int MEASURE_TYPE__MODIFIER = CubingModelPackage.OBJECT_TYPE__MODIFIER;

	int MEASURE_TYPE__SQL_EXPRESSION = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 0;

	int MEASURE_TYPE__AGGREGATION = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 1;

	int MEASURE_TYPE__DATATYPE = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 2;

	int MEASURE_TYPE_FEATURE_COUNT = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 3;

	int HIERARCHY_TYPE = 9;

	int HIERARCHY_TYPE__NAME = CubingModelPackage.OBJECT_TYPE__NAME;

	int HIERARCHY_TYPE__SCHEMA = CubingModelPackage.OBJECT_TYPE__SCHEMA;

	int HIERARCHY_TYPE__BUSINESS_NAME = CubingModelPackage.OBJECT_TYPE__BUSINESS_NAME;

	int HIERARCHY_TYPE__COMMENTS = CubingModelPackage.OBJECT_TYPE__COMMENTS;

	int HIERARCHY_TYPE__CREATE_TIME = CubingModelPackage.OBJECT_TYPE__CREATE_TIME;

	int HIERARCHY_TYPE__CREATOR = CubingModelPackage.OBJECT_TYPE__CREATOR;

	int HIERARCHY_TYPE__MODIFY_TIME = CubingModelPackage.OBJECT_TYPE__MODIFY_TIME;

	int HIERARCHY_TYPE__MODIFIER = CubingModelPackage.OBJECT_TYPE__MODIFIER;

	int HIERARCHY_TYPE__TYPE = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 0;

	int HIERARCHY_TYPE__HAS_ALL_LEVEL = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 1;

	int HIERARCHY_TYPE__ALL_MEMBER_NAME = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 2;

	int HIERARCHY_TYPE__SHOW_MEMBERS = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 3;

	int HIERARCHY_TYPE__LEVEL_REF = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 4;

	int HIERARCHY_TYPE_FEATURE_COUNT = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 5;

	int LEVEL_TYPE = 10;

	int LEVEL_TYPE__NAME = CubingModelPackage.OBJECT_TYPE__NAME;

	int LEVEL_TYPE__SCHEMA = CubingModelPackage.OBJECT_TYPE__SCHEMA;

	int LEVEL_TYPE__BUSINESS_NAME = CubingModelPackage.OBJECT_TYPE__BUSINESS_NAME;

	int LEVEL_TYPE__COMMENTS = CubingModelPackage.OBJECT_TYPE__COMMENTS;

	int LEVEL_TYPE__CREATE_TIME = CubingModelPackage.OBJECT_TYPE__CREATE_TIME;

	int LEVEL_TYPE__CREATOR = CubingModelPackage.OBJECT_TYPE__CREATOR;

	int LEVEL_TYPE__MODIFY_TIME = CubingModelPackage.OBJECT_TYPE__MODIFY_TIME;

	int LEVEL_TYPE__MODIFIER = CubingModelPackage.OBJECT_TYPE__MODIFIER;

	int LEVEL_TYPE__TYPE = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 0;

	int LEVEL_TYPE__LEVEL_KEY_REF = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 1;

	int LEVEL_TYPE__DEFAULT_ATTRIBUTE_REF = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 2;

	int LEVEL_TYPE__RELATED_ATTRIBUTE_REF = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 3;

	int LEVEL_TYPE_FEATURE_COUNT = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 4;

	int JOIN_TYPE = 11;

	int JOIN_TYPE__NAME = CubingModelPackage.OBJECT_TYPE__NAME;

	int JOIN_TYPE__SCHEMA = CubingModelPackage.OBJECT_TYPE__SCHEMA;

	int JOIN_TYPE__BUSINESS_NAME = CubingModelPackage.OBJECT_TYPE__BUSINESS_NAME;

	int JOIN_TYPE__COMMENTS = CubingModelPackage.OBJECT_TYPE__COMMENTS;

	int JOIN_TYPE__CREATE_TIME = CubingModelPackage.OBJECT_TYPE__CREATE_TIME;

	int JOIN_TYPE__CREATOR = CubingModelPackage.OBJECT_TYPE__CREATOR;

	int JOIN_TYPE__MODIFY_TIME = CubingModelPackage.OBJECT_TYPE__MODIFY_TIME;

	int JOIN_TYPE__MODIFIER = CubingModelPackage.OBJECT_TYPE__MODIFIER;

	int JOIN_TYPE__CARDINALITY = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 0;

	int JOIN_TYPE__CATEGORY = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 1;

	int JOIN_TYPE__TYPE = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 2;

	int JOIN_TYPE__ATTRIBUTE_JOIN = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 3;

	int JOIN_TYPE_FEATURE_COUNT = CubingModelPackage.OBJECT_TYPE_FEATURE_COUNT + 4;

	int ATTRIBUTE_JOIN_TYPE = 12;

	int ATTRIBUTE_JOIN_TYPE__OPERATOR = 0 + 0;

	int ATTRIBUTE_JOIN_TYPE__LEFT_ATTRIBUTE_REF = 0 + 1;

	int ATTRIBUTE_JOIN_TYPE__RIGHT_ATTRIBUTE_REF = 0 + 2;

	int ATTRIBUTE_JOIN_TYPE_FEATURE_COUNT = 0 + 3;

	int DIMENSION_INFO_TYPE = 13;

	int DIMENSION_INFO_TYPE__DIMENSION_REF = 0 + 0;

	int DIMENSION_INFO_TYPE__JOIN = 0 + 1;

	int DIMENSION_INFO_TYPE_FEATURE_COUNT = 0 + 2;

	int AGGREGATION_TYPE = 14;

	int AGGREGATION_TYPE__FUNCTION = 0 + 0;

	int AGGREGATION_TYPE__DIMENSION_REF = 0 + 1;

	int AGGREGATION_TYPE_FEATURE_COUNT = 0 + 2;

	int OBJECT_REF_TYPE = 15;

	int OBJECT_REF_TYPE__NAME = 0 + 0;

	int OBJECT_REF_TYPE__SCHEMA = 0 + 1;

	int OBJECT_REF_TYPE_FEATURE_COUNT = 0 + 2;

	int OBJECT_PARENT_REF_TYPE = 16;

	int OBJECT_PARENT_REF_TYPE__NAME = 0 + 0;

	int OBJECT_PARENT_REF_TYPE__SCHEMA = 0 + 1;

	int OBJECT_PARENT_REF_TYPE_FEATURE_COUNT = 0 + 2;

	int OBJECT_DIMENSION_REF_TYPE = 17;

	int OBJECT_DIMENSION_REF_TYPE__NAME = 0 + 0;

	int OBJECT_DIMENSION_REF_TYPE__SCHEMA = 0 + 1;

	int OBJECT_DIMENSION_REF_TYPE__CATEGORY = 0 + 2;

	int OBJECT_DIMENSION_REF_TYPE_FEATURE_COUNT = 0 + 3;

	int SQL_EXPRESSION_TYPE = 18;

	int SQL_EXPRESSION_TYPE__TEMPLATE = 0 + 0;

	int SQL_EXPRESSION_TYPE__COLUMN = 0 + 1;

	int SQL_EXPRESSION_TYPE_FEATURE_COUNT = 0 + 2;

	int SQL_EXPRESSION_TYPE1 = 19;

	int SQL_EXPRESSION_TYPE1__TEMPLATE = 0 + 0;

	int SQL_EXPRESSION_TYPE1__COLUMN = 0 + 1;

	int SQL_EXPRESSION_TYPE1_FEATURE_COUNT = 0 + 2;

	int COLUMN_TYPE = 20;

	int COLUMN_TYPE__NAME = 0 + 0;

	int COLUMN_TYPE__TABLE_NAME = 0 + 1;

	int COLUMN_TYPE__TABLE_SCHEMA = 0 + 2;

	int COLUMN_TYPE_FEATURE_COUNT = 0 + 3;

	int SQL_DATA_TYPE = 21;

	int SQL_DATA_TYPE__NAME = 0 + 0;

	int SQL_DATA_TYPE__LENGTH = 0 + 1;

	int SQL_DATA_TYPE__SCALE = 0 + 2;

	int SQL_DATA_TYPE_FEATURE_COUNT = 0 + 3;

	int VERSION_TYPE = 22;

	int YES_NO_TYPE = 23;

	int TYPE_TYPE = 24;

	int TYPE_TYPE1 = 25;

	int TYPE_TYPE2 = 26;

	int TYPE_TYPE3 = 27;

	int CARDINALITY_TYPE = 28;

	int CATEGORY_TYPE = 29;

	int OPERATOR_TYPE = 30;

	int PRIVATE_PUBLIC_TYPE = 31;

	EClass getDocumentRoot();

	EReference getDocumentRoot_Metadata();

	EClass getMetadataType();

	EAttribute getMetadataType_Version();

	EReference getMetadataType_MdSchema();

	EClass getObjectType();

	EAttribute getObjectType_Name();

	EAttribute getObjectType_Schema();

	EAttribute getObjectType_BusinessName();

	EAttribute getObjectType_Comments();

	EAttribute getObjectType_CreateTime();

	EAttribute getObjectType_Creator();

	EAttribute getObjectType_ModifyTime();

	EAttribute getObjectType_Modifier();

	EClass getMdSchemaType();

	EReference getMdSchemaType_CubeModel();

	EClass getCubeModelType();

	EReference getCubeModelType_Facts();

	EReference getCubeModelType_Dimension();

	EReference getCubeModelType_DimensionInfo();

	EClass getFactsType();

	EReference getFactsType_Measure();

	EReference getFactsType_Attribute();

	EReference getFactsType_DefaultMeasureRef();

	EClass getDimensionType();

	EAttribute getDimensionType_Type();

	EReference getDimensionType_Attribute();

	EReference getDimensionType_Level();

	EReference getDimensionType_Hierarchy();

	EReference getDimensionType_Join();

	EClass getAttributeType();

	EReference getAttributeType_SqlExpression();

	EClass getMeasureType();

	EReference getMeasureType_SqlExpression();

	EReference getMeasureType_Aggregation();

	EReference getMeasureType_Datatype();

	EClass getHierarchyType();

	EAttribute getHierarchyType_Type();

	EAttribute getHierarchyType_HasAllLevel();

	EAttribute getHierarchyType_AllMemberName();

	EAttribute getHierarchyType_ShowMembers();

	EReference getHierarchyType_LevelRef();

	EClass getLevelType();

	EAttribute getLevelType_Type();

	EReference getLevelType_LevelKeyRef();

	EReference getLevelType_DefaultAttributeRef();

	EReference getLevelType_RelatedAttributeRef();

	EClass getJoinType();

	EAttribute getJoinType_Cardinality();

	EAttribute getJoinType_Category();

	EAttribute getJoinType_Type();

	EReference getJoinType_AttributeJoin();

	EClass getAttributeJoinType();

	EAttribute getAttributeJoinType_Operator();

	EReference getAttributeJoinType_LeftAttributeRef();

	EReference getAttributeJoinType_RightAttributeRef();

	EClass getDimensionInfoType();

	EReference getDimensionInfoType_DimensionRef();

	EReference getDimensionInfoType_Join();

	EClass getAggregationType();

	EAttribute getAggregationType_Function();

	EReference getAggregationType_DimensionRef();

	EClass getObjectRefType();

	EAttribute getObjectRefType_Name();

	EAttribute getObjectRefType_Schema();

	EClass getObjectParentRefType();

	EAttribute getObjectParentRefType_Name();

	EAttribute getObjectParentRefType_Schema();

	EClass getObjectDimensionRefType();

	EAttribute getObjectDimensionRefType_Name();

	EAttribute getObjectDimensionRefType_Schema();

	EAttribute getObjectDimensionRefType_Category();

	EClass getSqlExpressionType();

	EAttribute getSqlExpressionType_Template();

	EReference getSqlExpressionType_Column();

	EClass getSqlExpressionType1();

	EAttribute getSqlExpressionType1_Template();

	EReference getSqlExpressionType1_Column();

	EClass getColumnType();

	EAttribute getColumnType_Name();

	EAttribute getColumnType_TableName();

	EAttribute getColumnType_TableSchema();

	EClass getSqlDataType();

	EAttribute getSqlDataType_Name();

	EAttribute getSqlDataType_Length();

	EAttribute getSqlDataType_Scale();

	EEnum getVersionType();

	EEnum getYesNoType();

	EEnum getTypeType();

	EEnum getTypeType1();

	EEnum getTypeType2();

	EEnum getTypeType3();

	EEnum getCardinalityType();

	EEnum getCategoryType();

	EEnum getOperatorType();

	EEnum getPrivatePublicType();

	CubingModelFactory getCubingModelFactory();

	interface Literals {
		EClass DOCUMENT_ROOT = eINSTANCE.getDocumentRoot();

		EReference DOCUMENT_ROOT__METADATA = eINSTANCE.getDocumentRoot_Metadata();

		EClass METADATA_TYPE = eINSTANCE.getMetadataType();

		EAttribute METADATA_TYPE__VERSION = eINSTANCE.getMetadataType_Version();

		EReference METADATA_TYPE__MD_SCHEMA = eINSTANCE.getMetadataType_MdSchema();

		EClass OBJECT_TYPE = eINSTANCE.getObjectType();

		EAttribute OBJECT_TYPE__NAME = eINSTANCE.getObjectType_Name();

		EAttribute OBJECT_TYPE__SCHEMA = eINSTANCE.getObjectType_Schema();

		EAttribute OBJECT_TYPE__BUSINESS_NAME = eINSTANCE.getObjectType_BusinessName();

		EAttribute OBJECT_TYPE__COMMENTS = eINSTANCE.getObjectType_Comments();

		EAttribute OBJECT_TYPE__CREATE_TIME = eINSTANCE.getObjectType_CreateTime();

		EAttribute OBJECT_TYPE__CREATOR = eINSTANCE.getObjectType_Creator();

		EAttribute OBJECT_TYPE__MODIFY_TIME = eINSTANCE.getObjectType_ModifyTime();

		EAttribute OBJECT_TYPE__MODIFIER = eINSTANCE.getObjectType_Modifier();

		EClass MD_SCHEMA_TYPE = eINSTANCE.getMdSchemaType();

		EReference MD_SCHEMA_TYPE__CUBE_MODEL = eINSTANCE.getMdSchemaType_CubeModel();

		EClass CUBE_MODEL_TYPE = eINSTANCE.getCubeModelType();

		EReference CUBE_MODEL_TYPE__FACTS = eINSTANCE.getCubeModelType_Facts();

		EReference CUBE_MODEL_TYPE__DIMENSION = eINSTANCE.getCubeModelType_Dimension();

		EReference CUBE_MODEL_TYPE__DIMENSION_INFO = eINSTANCE.getCubeModelType_DimensionInfo();

		EClass FACTS_TYPE = eINSTANCE.getFactsType();

		EReference FACTS_TYPE__MEASURE = eINSTANCE.getFactsType_Measure();

		EReference FACTS_TYPE__ATTRIBUTE = eINSTANCE.getFactsType_Attribute();

		EReference FACTS_TYPE__DEFAULT_MEASURE_REF = eINSTANCE.getFactsType_DefaultMeasureRef();

		EClass DIMENSION_TYPE = eINSTANCE.getDimensionType();

		EAttribute DIMENSION_TYPE__TYPE = eINSTANCE.getDimensionType_Type();

		EReference DIMENSION_TYPE__ATTRIBUTE = eINSTANCE.getDimensionType_Attribute();

		EReference DIMENSION_TYPE__LEVEL = eINSTANCE.getDimensionType_Level();

		EReference DIMENSION_TYPE__HIERARCHY = eINSTANCE.getDimensionType_Hierarchy();

		EReference DIMENSION_TYPE__JOIN = eINSTANCE.getDimensionType_Join();

		EClass ATTRIBUTE_TYPE = eINSTANCE.getAttributeType();

		EReference ATTRIBUTE_TYPE__SQL_EXPRESSION = eINSTANCE.getAttributeType_SqlExpression();

		EClass MEASURE_TYPE = eINSTANCE.getMeasureType();

		EReference MEASURE_TYPE__SQL_EXPRESSION = eINSTANCE.getMeasureType_SqlExpression();

		EReference MEASURE_TYPE__AGGREGATION = eINSTANCE.getMeasureType_Aggregation();

		EReference MEASURE_TYPE__DATATYPE = eINSTANCE.getMeasureType_Datatype();

		EClass HIERARCHY_TYPE = eINSTANCE.getHierarchyType();

		EAttribute HIERARCHY_TYPE__TYPE = eINSTANCE.getHierarchyType_Type();

		EAttribute HIERARCHY_TYPE__HAS_ALL_LEVEL = eINSTANCE.getHierarchyType_HasAllLevel();

		EAttribute HIERARCHY_TYPE__ALL_MEMBER_NAME = eINSTANCE.getHierarchyType_AllMemberName();

		EAttribute HIERARCHY_TYPE__SHOW_MEMBERS = eINSTANCE.getHierarchyType_ShowMembers();

		EReference HIERARCHY_TYPE__LEVEL_REF = eINSTANCE.getHierarchyType_LevelRef();

		EClass LEVEL_TYPE = eINSTANCE.getLevelType();

		EAttribute LEVEL_TYPE__TYPE = eINSTANCE.getLevelType_Type();

		EReference LEVEL_TYPE__LEVEL_KEY_REF = eINSTANCE.getLevelType_LevelKeyRef();

		EReference LEVEL_TYPE__DEFAULT_ATTRIBUTE_REF = eINSTANCE.getLevelType_DefaultAttributeRef();

		EReference LEVEL_TYPE__RELATED_ATTRIBUTE_REF = eINSTANCE.getLevelType_RelatedAttributeRef();

		EClass JOIN_TYPE = eINSTANCE.getJoinType();

		EAttribute JOIN_TYPE__CARDINALITY = eINSTANCE.getJoinType_Cardinality();

		EAttribute JOIN_TYPE__CATEGORY = eINSTANCE.getJoinType_Category();

		EAttribute JOIN_TYPE__TYPE = eINSTANCE.getJoinType_Type();

		EReference JOIN_TYPE__ATTRIBUTE_JOIN = eINSTANCE.getJoinType_AttributeJoin();

		EClass ATTRIBUTE_JOIN_TYPE = eINSTANCE.getAttributeJoinType();

		EAttribute ATTRIBUTE_JOIN_TYPE__OPERATOR = eINSTANCE.getAttributeJoinType_Operator();

		EReference ATTRIBUTE_JOIN_TYPE__LEFT_ATTRIBUTE_REF = eINSTANCE.getAttributeJoinType_LeftAttributeRef();

		EReference ATTRIBUTE_JOIN_TYPE__RIGHT_ATTRIBUTE_REF = eINSTANCE.getAttributeJoinType_RightAttributeRef();

		EClass DIMENSION_INFO_TYPE = eINSTANCE.getDimensionInfoType();

		EReference DIMENSION_INFO_TYPE__DIMENSION_REF = eINSTANCE.getDimensionInfoType_DimensionRef();

		EReference DIMENSION_INFO_TYPE__JOIN = eINSTANCE.getDimensionInfoType_Join();

		EClass AGGREGATION_TYPE = eINSTANCE.getAggregationType();

		EAttribute AGGREGATION_TYPE__FUNCTION = eINSTANCE.getAggregationType_Function();

		EReference AGGREGATION_TYPE__DIMENSION_REF = eINSTANCE.getAggregationType_DimensionRef();

		EClass OBJECT_REF_TYPE = eINSTANCE.getObjectRefType();

		EAttribute OBJECT_REF_TYPE__NAME = eINSTANCE.getObjectRefType_Name();

		EAttribute OBJECT_REF_TYPE__SCHEMA = eINSTANCE.getObjectRefType_Schema();

		EClass OBJECT_PARENT_REF_TYPE = eINSTANCE.getObjectParentRefType();

		EAttribute OBJECT_PARENT_REF_TYPE__NAME = eINSTANCE.getObjectParentRefType_Name();

		EAttribute OBJECT_PARENT_REF_TYPE__SCHEMA = eINSTANCE.getObjectParentRefType_Schema();

		EClass OBJECT_DIMENSION_REF_TYPE = eINSTANCE.getObjectDimensionRefType();

		EAttribute OBJECT_DIMENSION_REF_TYPE__NAME = eINSTANCE.getObjectDimensionRefType_Name();

		EAttribute OBJECT_DIMENSION_REF_TYPE__SCHEMA = eINSTANCE.getObjectDimensionRefType_Schema();

		EAttribute OBJECT_DIMENSION_REF_TYPE__CATEGORY = eINSTANCE.getObjectDimensionRefType_Category();

		EClass SQL_EXPRESSION_TYPE = eINSTANCE.getSqlExpressionType();

		EAttribute SQL_EXPRESSION_TYPE__TEMPLATE = eINSTANCE.getSqlExpressionType_Template();

		EReference SQL_EXPRESSION_TYPE__COLUMN = eINSTANCE.getSqlExpressionType_Column();

		EClass SQL_EXPRESSION_TYPE1 = eINSTANCE.getSqlExpressionType1();

		EAttribute SQL_EXPRESSION_TYPE1__TEMPLATE = eINSTANCE.getSqlExpressionType1_Template();

		EReference SQL_EXPRESSION_TYPE1__COLUMN = eINSTANCE.getSqlExpressionType1_Column();

		EClass COLUMN_TYPE = eINSTANCE.getColumnType();

		EAttribute COLUMN_TYPE__NAME = eINSTANCE.getColumnType_Name();

		EAttribute COLUMN_TYPE__TABLE_NAME = eINSTANCE.getColumnType_TableName();

		EAttribute COLUMN_TYPE__TABLE_SCHEMA = eINSTANCE.getColumnType_TableSchema();

		EClass SQL_DATA_TYPE = eINSTANCE.getSqlDataType();

		EAttribute SQL_DATA_TYPE__NAME = eINSTANCE.getSqlDataType_Name();

		EAttribute SQL_DATA_TYPE__LENGTH = eINSTANCE.getSqlDataType_Length();

		EAttribute SQL_DATA_TYPE__SCALE = eINSTANCE.getSqlDataType_Scale();

		EEnum VERSION_TYPE = eINSTANCE.getVersionType();

		EEnum YES_NO_TYPE = eINSTANCE.getYesNoType();

		EEnum TYPE_TYPE = eINSTANCE.getTypeType();

		EEnum TYPE_TYPE1 = eINSTANCE.getTypeType1();

		EEnum TYPE_TYPE2 = eINSTANCE.getTypeType2();

		EEnum TYPE_TYPE3 = eINSTANCE.getTypeType3();

		EEnum CARDINALITY_TYPE = eINSTANCE.getCardinalityType();

		EEnum CATEGORY_TYPE = eINSTANCE.getCategoryType();

		EEnum OPERATOR_TYPE = eINSTANCE.getOperatorType();

		EEnum PRIVATE_PUBLIC_TYPE = eINSTANCE.getPrivatePublicType();
	}

} //CubingModelPackage
