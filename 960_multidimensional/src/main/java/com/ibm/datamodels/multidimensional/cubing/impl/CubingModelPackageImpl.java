package com.ibm.datamodels.multidimensional.cubing.impl;

import com.ibm.datamodels.multidimensional.cubing.AggregationType;
import com.ibm.datamodels.multidimensional.cubing.AttributeJoinType;
import com.ibm.datamodels.multidimensional.cubing.AttributeType;
import com.ibm.datamodels.multidimensional.cubing.CardinalityType;
import com.ibm.datamodels.multidimensional.cubing.CategoryType;
import com.ibm.datamodels.multidimensional.cubing.ColumnType;
import com.ibm.datamodels.multidimensional.cubing.CubeModelType;
import com.ibm.datamodels.multidimensional.cubing.CubingModelFactory;
import com.ibm.datamodels.multidimensional.cubing.CubingModelPackage;
import com.ibm.datamodels.multidimensional.cubing.DimensionInfoType;
import com.ibm.datamodels.multidimensional.cubing.DimensionType;
import com.ibm.datamodels.multidimensional.cubing.DocumentRoot;
import com.ibm.datamodels.multidimensional.cubing.FactsType;
import com.ibm.datamodels.multidimensional.cubing.HierarchyType;
import com.ibm.datamodels.multidimensional.cubing.JoinType;
import com.ibm.datamodels.multidimensional.cubing.LevelType;
import com.ibm.datamodels.multidimensional.cubing.MdSchemaType;
import com.ibm.datamodels.multidimensional.cubing.MeasureType;
import com.ibm.datamodels.multidimensional.cubing.MetadataType;
import com.ibm.datamodels.multidimensional.cubing.ObjectDimensionRefType;
import com.ibm.datamodels.multidimensional.cubing.ObjectParentRefType;
import com.ibm.datamodels.multidimensional.cubing.ObjectRefType;
import com.ibm.datamodels.multidimensional.cubing.ObjectType;
import com.ibm.datamodels.multidimensional.cubing.OperatorType;
import com.ibm.datamodels.multidimensional.cubing.PrivatePublicType;
import com.ibm.datamodels.multidimensional.cubing.SqlDataType;
import com.ibm.datamodels.multidimensional.cubing.SqlExpressionType;
import com.ibm.datamodels.multidimensional.cubing.SqlExpressionType1;
import com.ibm.datamodels.multidimensional.cubing.TypeType;
import com.ibm.datamodels.multidimensional.cubing.TypeType1;
import com.ibm.datamodels.multidimensional.cubing.TypeType2;
import com.ibm.datamodels.multidimensional.cubing.TypeType3;
import com.ibm.datamodels.multidimensional.cubing.VersionType;
import com.ibm.datamodels.multidimensional.cubing.YesNoType;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * @generated
 */
public class CubingModelPackageImpl extends EPackageImpl implements CubingModelPackage {
	private EClass documentRootEClass = null;

	private EClass metadataTypeEClass = null;

	private EClass objectTypeEClass = null;

	private EClass mdSchemaTypeEClass = null;

	private EClass cubeModelTypeEClass = null;

	private EClass factsTypeEClass = null;

	private EClass dimensionTypeEClass = null;

	private EClass attributeTypeEClass = null;

	private EClass measureTypeEClass = null;

	private EClass hierarchyTypeEClass = null;

	private EClass levelTypeEClass = null;

	private EClass joinTypeEClass = null;

	private EClass attributeJoinTypeEClass = null;

	private EClass dimensionInfoTypeEClass = null;

	private EClass aggregationTypeEClass = null;

	private EClass objectRefTypeEClass = null;

	private EClass objectParentRefTypeEClass = null;

	private EClass objectDimensionRefTypeEClass = null;

	private EClass sqlExpressionTypeEClass = null;

	private EClass sqlExpressionType1EClass = null;

	private EClass columnTypeEClass = null;

	private EClass sqlDataTypeEClass = null;

	private EEnum versionTypeEEnum = null;

	private EEnum yesNoTypeEEnum = null;

	private EEnum typeTypeEEnum = null;

	private EEnum typeType1EEnum = null;

	private EEnum typeType2EEnum = null;

	private EEnum typeType3EEnum = null;

	private EEnum cardinalityTypeEEnum = null;

	private EEnum categoryTypeEEnum = null;

	private EEnum operatorTypeEEnum = null;

	private EEnum privatePublicTypeEEnum = null;

	private CubingModelPackageImpl() {
		super(eNS_URI, CubingModelFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static CubingModelPackage init() {
		if (isInited) return (CubingModelPackage)EPackage.Registry.INSTANCE.getEPackage(CubingModelPackage.eNS_URI);

		// Obtain or create and register package
		CubingModelPackageImpl theCubingModelPackage = (CubingModelPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof CubingModelPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new CubingModelPackageImpl());

		isInited = true;

		// Initialize simple dependencies

		// Create package meta-data objects
		theCubingModelPackage.createPackageContents();

		// Initialize created meta-data
		theCubingModelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theCubingModelPackage.freeze();

		EPackage.Registry.INSTANCE.put(CubingModelPackage.eNS_URI, theCubingModelPackage);
		return theCubingModelPackage;
	}

	public EClass getDocumentRoot() {
		return documentRootEClass;
	}

	public EReference getDocumentRoot_Metadata() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(0);
	}

	public EClass getMetadataType() {
		return metadataTypeEClass;
	}

	public EAttribute getMetadataType_Version() {
		return (EAttribute)metadataTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getMetadataType_MdSchema() {
		return (EReference)metadataTypeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getObjectType() {
		return objectTypeEClass;
	}

	public EAttribute getObjectType_Name() {
		return (EAttribute)objectTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getObjectType_Schema() {
		return (EAttribute)objectTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getObjectType_BusinessName() {
		return (EAttribute)objectTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getObjectType_Comments() {
		return (EAttribute)objectTypeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getObjectType_CreateTime() {
		return (EAttribute)objectTypeEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getObjectType_Creator() {
		return (EAttribute)objectTypeEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getObjectType_ModifyTime() {
		return (EAttribute)objectTypeEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getObjectType_Modifier() {
		return (EAttribute)objectTypeEClass.getEStructuralFeatures().get(7);
	}

	public EClass getMdSchemaType() {
		return mdSchemaTypeEClass;
	}

	public EReference getMdSchemaType_CubeModel() {
		return (EReference)mdSchemaTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCubeModelType() {
		return cubeModelTypeEClass;
	}

	public EReference getCubeModelType_Facts() {
		return (EReference)cubeModelTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getCubeModelType_Dimension() {
		return (EReference)cubeModelTypeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getCubeModelType_DimensionInfo() {
		return (EReference)cubeModelTypeEClass.getEStructuralFeatures().get(2);
	}

	public EClass getFactsType() {
		return factsTypeEClass;
	}

	public EReference getFactsType_Measure() {
		return (EReference)factsTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getFactsType_Attribute() {
		return (EReference)factsTypeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getFactsType_DefaultMeasureRef() {
		return (EReference)factsTypeEClass.getEStructuralFeatures().get(2);
	}

	public EClass getDimensionType() {
		return dimensionTypeEClass;
	}

	public EAttribute getDimensionType_Type() {
		return (EAttribute)dimensionTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDimensionType_Attribute() {
		return (EReference)dimensionTypeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getDimensionType_Level() {
		return (EReference)dimensionTypeEClass.getEStructuralFeatures().get(2);
	}

	public EReference getDimensionType_Hierarchy() {
		return (EReference)dimensionTypeEClass.getEStructuralFeatures().get(3);
	}

	public EReference getDimensionType_Join() {
		return (EReference)dimensionTypeEClass.getEStructuralFeatures().get(4);
	}

	public EClass getAttributeType() {
		return attributeTypeEClass;
	}

	public EReference getAttributeType_SqlExpression() {
		return (EReference)attributeTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getMeasureType() {
		return measureTypeEClass;
	}

	public EReference getMeasureType_SqlExpression() {
		return (EReference)measureTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getMeasureType_Aggregation() {
		return (EReference)measureTypeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getMeasureType_Datatype() {
		return (EReference)measureTypeEClass.getEStructuralFeatures().get(2);
	}

	public EClass getHierarchyType() {
		return hierarchyTypeEClass;
	}

	public EAttribute getHierarchyType_Type() {
		return (EAttribute)hierarchyTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getHierarchyType_HasAllLevel() {
		return (EAttribute)hierarchyTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getHierarchyType_AllMemberName() {
		return (EAttribute)hierarchyTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getHierarchyType_ShowMembers() {
		return (EAttribute)hierarchyTypeEClass.getEStructuralFeatures().get(3);
	}

	public EReference getHierarchyType_LevelRef() {
		return (EReference)hierarchyTypeEClass.getEStructuralFeatures().get(4);
	}

	public EClass getLevelType() {
		return levelTypeEClass;
	}

	public EAttribute getLevelType_Type() {
		return (EAttribute)levelTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLevelType_LevelKeyRef() {
		return (EReference)levelTypeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getLevelType_DefaultAttributeRef() {
		return (EReference)levelTypeEClass.getEStructuralFeatures().get(2);
	}

	public EReference getLevelType_RelatedAttributeRef() {
		return (EReference)levelTypeEClass.getEStructuralFeatures().get(3);
	}

	public EClass getJoinType() {
		return joinTypeEClass;
	}

	public EAttribute getJoinType_Cardinality() {
		return (EAttribute)joinTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getJoinType_Category() {
		return (EAttribute)joinTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getJoinType_Type() {
		return (EAttribute)joinTypeEClass.getEStructuralFeatures().get(2);
	}

	public EReference getJoinType_AttributeJoin() {
		return (EReference)joinTypeEClass.getEStructuralFeatures().get(3);
	}

	public EClass getAttributeJoinType() {
		return attributeJoinTypeEClass;
	}

	public EAttribute getAttributeJoinType_Operator() {
		return (EAttribute)attributeJoinTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getAttributeJoinType_LeftAttributeRef() {
		return (EReference)attributeJoinTypeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getAttributeJoinType_RightAttributeRef() {
		return (EReference)attributeJoinTypeEClass.getEStructuralFeatures().get(2);
	}

	public EClass getDimensionInfoType() {
		return dimensionInfoTypeEClass;
	}

	public EReference getDimensionInfoType_DimensionRef() {
		return (EReference)dimensionInfoTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDimensionInfoType_Join() {
		return (EReference)dimensionInfoTypeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getAggregationType() {
		return aggregationTypeEClass;
	}

	public EAttribute getAggregationType_Function() {
		return (EAttribute)aggregationTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getAggregationType_DimensionRef() {
		return (EReference)aggregationTypeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getObjectRefType() {
		return objectRefTypeEClass;
	}

	public EAttribute getObjectRefType_Name() {
		return (EAttribute)objectRefTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getObjectRefType_Schema() {
		return (EAttribute)objectRefTypeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getObjectParentRefType() {
		return objectParentRefTypeEClass;
	}

	public EAttribute getObjectParentRefType_Name() {
		return (EAttribute)objectParentRefTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getObjectParentRefType_Schema() {
		return (EAttribute)objectParentRefTypeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getObjectDimensionRefType() {
		return objectDimensionRefTypeEClass;
	}

	public EAttribute getObjectDimensionRefType_Name() {
		return (EAttribute)objectDimensionRefTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getObjectDimensionRefType_Schema() {
		return (EAttribute)objectDimensionRefTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getObjectDimensionRefType_Category() {
		return (EAttribute)objectDimensionRefTypeEClass.getEStructuralFeatures().get(2);
	}

	public EClass getSqlExpressionType() {
		return sqlExpressionTypeEClass;
	}

	public EAttribute getSqlExpressionType_Template() {
		return (EAttribute)sqlExpressionTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSqlExpressionType_Column() {
		return (EReference)sqlExpressionTypeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSqlExpressionType1() {
		return sqlExpressionType1EClass;
	}

	public EAttribute getSqlExpressionType1_Template() {
		return (EAttribute)sqlExpressionType1EClass.getEStructuralFeatures().get(0);
	}

	public EReference getSqlExpressionType1_Column() {
		return (EReference)sqlExpressionType1EClass.getEStructuralFeatures().get(1);
	}

	public EClass getColumnType() {
		return columnTypeEClass;
	}

	public EAttribute getColumnType_Name() {
		return (EAttribute)columnTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getColumnType_TableName() {
		return (EAttribute)columnTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getColumnType_TableSchema() {
		return (EAttribute)columnTypeEClass.getEStructuralFeatures().get(2);
	}

	public EClass getSqlDataType() {
		return sqlDataTypeEClass;
	}

	public EAttribute getSqlDataType_Name() {
		return (EAttribute)sqlDataTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSqlDataType_Length() {
		return (EAttribute)sqlDataTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSqlDataType_Scale() {
		return (EAttribute)sqlDataTypeEClass.getEStructuralFeatures().get(2);
	}

	public EEnum getVersionType() {
		return versionTypeEEnum;
	}

	public EEnum getYesNoType() {
		return yesNoTypeEEnum;
	}

	public EEnum getTypeType() {
		return typeTypeEEnum;
	}

	public EEnum getTypeType1() {
		return typeType1EEnum;
	}

	public EEnum getTypeType2() {
		return typeType2EEnum;
	}

	public EEnum getTypeType3() {
		return typeType3EEnum;
	}

	public EEnum getCardinalityType() {
		return cardinalityTypeEEnum;
	}

	public EEnum getCategoryType() {
		return categoryTypeEEnum;
	}

	public EEnum getOperatorType() {
		return operatorTypeEEnum;
	}

	public EEnum getPrivatePublicType() {
		return privatePublicTypeEEnum;
	}

	public CubingModelFactory getCubingModelFactory() {
		return (CubingModelFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		documentRootEClass = createEClass(DOCUMENT_ROOT);
		createEReference(documentRootEClass, DOCUMENT_ROOT__METADATA);

		metadataTypeEClass = createEClass(METADATA_TYPE);
		createEAttribute(metadataTypeEClass, METADATA_TYPE__VERSION);
		createEReference(metadataTypeEClass, METADATA_TYPE__MD_SCHEMA);

		objectTypeEClass = createEClass(OBJECT_TYPE);
		createEAttribute(objectTypeEClass, OBJECT_TYPE__NAME);
		createEAttribute(objectTypeEClass, OBJECT_TYPE__SCHEMA);
		createEAttribute(objectTypeEClass, OBJECT_TYPE__BUSINESS_NAME);
		createEAttribute(objectTypeEClass, OBJECT_TYPE__COMMENTS);
		createEAttribute(objectTypeEClass, OBJECT_TYPE__CREATE_TIME);
		createEAttribute(objectTypeEClass, OBJECT_TYPE__CREATOR);
		createEAttribute(objectTypeEClass, OBJECT_TYPE__MODIFY_TIME);
		createEAttribute(objectTypeEClass, OBJECT_TYPE__MODIFIER);

		mdSchemaTypeEClass = createEClass(MD_SCHEMA_TYPE);
		createEReference(mdSchemaTypeEClass, MD_SCHEMA_TYPE__CUBE_MODEL);

		cubeModelTypeEClass = createEClass(CUBE_MODEL_TYPE);
		createEReference(cubeModelTypeEClass, CUBE_MODEL_TYPE__FACTS);
		createEReference(cubeModelTypeEClass, CUBE_MODEL_TYPE__DIMENSION);
		createEReference(cubeModelTypeEClass, CUBE_MODEL_TYPE__DIMENSION_INFO);

		factsTypeEClass = createEClass(FACTS_TYPE);
		createEReference(factsTypeEClass, FACTS_TYPE__MEASURE);
		createEReference(factsTypeEClass, FACTS_TYPE__ATTRIBUTE);
		createEReference(factsTypeEClass, FACTS_TYPE__DEFAULT_MEASURE_REF);

		dimensionTypeEClass = createEClass(DIMENSION_TYPE);
		createEAttribute(dimensionTypeEClass, DIMENSION_TYPE__TYPE);
		createEReference(dimensionTypeEClass, DIMENSION_TYPE__ATTRIBUTE);
		createEReference(dimensionTypeEClass, DIMENSION_TYPE__LEVEL);
		createEReference(dimensionTypeEClass, DIMENSION_TYPE__HIERARCHY);
		createEReference(dimensionTypeEClass, DIMENSION_TYPE__JOIN);

		attributeTypeEClass = createEClass(ATTRIBUTE_TYPE);
		createEReference(attributeTypeEClass, ATTRIBUTE_TYPE__SQL_EXPRESSION);

		measureTypeEClass = createEClass(MEASURE_TYPE);
		createEReference(measureTypeEClass, MEASURE_TYPE__SQL_EXPRESSION);
		createEReference(measureTypeEClass, MEASURE_TYPE__AGGREGATION);
		createEReference(measureTypeEClass, MEASURE_TYPE__DATATYPE);

		hierarchyTypeEClass = createEClass(HIERARCHY_TYPE);
		createEAttribute(hierarchyTypeEClass, HIERARCHY_TYPE__TYPE);
		createEAttribute(hierarchyTypeEClass, HIERARCHY_TYPE__HAS_ALL_LEVEL);
		createEAttribute(hierarchyTypeEClass, HIERARCHY_TYPE__ALL_MEMBER_NAME);
		createEAttribute(hierarchyTypeEClass, HIERARCHY_TYPE__SHOW_MEMBERS);
		createEReference(hierarchyTypeEClass, HIERARCHY_TYPE__LEVEL_REF);

		levelTypeEClass = createEClass(LEVEL_TYPE);
		createEAttribute(levelTypeEClass, LEVEL_TYPE__TYPE);
		createEReference(levelTypeEClass, LEVEL_TYPE__LEVEL_KEY_REF);
		createEReference(levelTypeEClass, LEVEL_TYPE__DEFAULT_ATTRIBUTE_REF);
		createEReference(levelTypeEClass, LEVEL_TYPE__RELATED_ATTRIBUTE_REF);

		joinTypeEClass = createEClass(JOIN_TYPE);
		createEAttribute(joinTypeEClass, JOIN_TYPE__CARDINALITY);
		createEAttribute(joinTypeEClass, JOIN_TYPE__CATEGORY);
		createEAttribute(joinTypeEClass, JOIN_TYPE__TYPE);
		createEReference(joinTypeEClass, JOIN_TYPE__ATTRIBUTE_JOIN);

		attributeJoinTypeEClass = createEClass(ATTRIBUTE_JOIN_TYPE);
		createEAttribute(attributeJoinTypeEClass, ATTRIBUTE_JOIN_TYPE__OPERATOR);
		createEReference(attributeJoinTypeEClass, ATTRIBUTE_JOIN_TYPE__LEFT_ATTRIBUTE_REF);
		createEReference(attributeJoinTypeEClass, ATTRIBUTE_JOIN_TYPE__RIGHT_ATTRIBUTE_REF);

		dimensionInfoTypeEClass = createEClass(DIMENSION_INFO_TYPE);
		createEReference(dimensionInfoTypeEClass, DIMENSION_INFO_TYPE__DIMENSION_REF);
		createEReference(dimensionInfoTypeEClass, DIMENSION_INFO_TYPE__JOIN);

		aggregationTypeEClass = createEClass(AGGREGATION_TYPE);
		createEAttribute(aggregationTypeEClass, AGGREGATION_TYPE__FUNCTION);
		createEReference(aggregationTypeEClass, AGGREGATION_TYPE__DIMENSION_REF);

		objectRefTypeEClass = createEClass(OBJECT_REF_TYPE);
		createEAttribute(objectRefTypeEClass, OBJECT_REF_TYPE__NAME);
		createEAttribute(objectRefTypeEClass, OBJECT_REF_TYPE__SCHEMA);

		objectParentRefTypeEClass = createEClass(OBJECT_PARENT_REF_TYPE);
		createEAttribute(objectParentRefTypeEClass, OBJECT_PARENT_REF_TYPE__NAME);
		createEAttribute(objectParentRefTypeEClass, OBJECT_PARENT_REF_TYPE__SCHEMA);

		objectDimensionRefTypeEClass = createEClass(OBJECT_DIMENSION_REF_TYPE);
		createEAttribute(objectDimensionRefTypeEClass, OBJECT_DIMENSION_REF_TYPE__NAME);
		createEAttribute(objectDimensionRefTypeEClass, OBJECT_DIMENSION_REF_TYPE__SCHEMA);
		createEAttribute(objectDimensionRefTypeEClass, OBJECT_DIMENSION_REF_TYPE__CATEGORY);

		sqlExpressionTypeEClass = createEClass(SQL_EXPRESSION_TYPE);
		createEAttribute(sqlExpressionTypeEClass, SQL_EXPRESSION_TYPE__TEMPLATE);
		createEReference(sqlExpressionTypeEClass, SQL_EXPRESSION_TYPE__COLUMN);

		sqlExpressionType1EClass = createEClass(SQL_EXPRESSION_TYPE1);
		createEAttribute(sqlExpressionType1EClass, SQL_EXPRESSION_TYPE1__TEMPLATE);
		createEReference(sqlExpressionType1EClass, SQL_EXPRESSION_TYPE1__COLUMN);

		columnTypeEClass = createEClass(COLUMN_TYPE);
		createEAttribute(columnTypeEClass, COLUMN_TYPE__NAME);
		createEAttribute(columnTypeEClass, COLUMN_TYPE__TABLE_NAME);
		createEAttribute(columnTypeEClass, COLUMN_TYPE__TABLE_SCHEMA);

		sqlDataTypeEClass = createEClass(SQL_DATA_TYPE);
		createEAttribute(sqlDataTypeEClass, SQL_DATA_TYPE__NAME);
		createEAttribute(sqlDataTypeEClass, SQL_DATA_TYPE__LENGTH);
		createEAttribute(sqlDataTypeEClass, SQL_DATA_TYPE__SCALE);

		// Create enums
		versionTypeEEnum = createEEnum(VERSION_TYPE);
		yesNoTypeEEnum = createEEnum(YES_NO_TYPE);
		typeTypeEEnum = createEEnum(TYPE_TYPE);
		typeType1EEnum = createEEnum(TYPE_TYPE1);
		typeType2EEnum = createEEnum(TYPE_TYPE2);
		typeType3EEnum = createEEnum(TYPE_TYPE3);
		cardinalityTypeEEnum = createEEnum(CARDINALITY_TYPE);
		categoryTypeEEnum = createEEnum(CATEGORY_TYPE);
		operatorTypeEEnum = createEEnum(OPERATOR_TYPE);
		privatePublicTypeEEnum = createEEnum(PRIVATE_PUBLIC_TYPE);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages

		// Add supertypes to classes
		mdSchemaTypeEClass.getESuperTypes().add(this.getObjectType());
		cubeModelTypeEClass.getESuperTypes().add(this.getObjectType());
		factsTypeEClass.getESuperTypes().add(this.getObjectType());
		dimensionTypeEClass.getESuperTypes().add(this.getObjectType());
		attributeTypeEClass.getESuperTypes().add(this.getObjectType());
		measureTypeEClass.getESuperTypes().add(this.getObjectType());
		hierarchyTypeEClass.getESuperTypes().add(this.getObjectType());
		levelTypeEClass.getESuperTypes().add(this.getObjectType());
		joinTypeEClass.getESuperTypes().add(this.getObjectType());

		// Initialize classes and features; add operations and parameters
		initEClass(documentRootEClass, DocumentRoot.class, "DocumentRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDocumentRoot_Metadata(), this.getMetadataType(), null, "metadata", null, 0, 1, DocumentRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(metadataTypeEClass, MetadataType.class, "MetadataType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMetadataType_Version(), this.getVersionType(), "version", "10.0", 0, 1, MetadataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMetadataType_MdSchema(), this.getMdSchemaType(), null, "mdSchema", null, 0, -1, MetadataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(objectTypeEClass, ObjectType.class, "ObjectType", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getObjectType_Name(), ecorePackage.getEString(), "name", null, 0, 1, ObjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getObjectType_Schema(), ecorePackage.getEString(), "schema", null, 0, 1, ObjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getObjectType_BusinessName(), ecorePackage.getEString(), "businessName", null, 0, 1, ObjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getObjectType_Comments(), ecorePackage.getEString(), "comments", null, 0, 1, ObjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getObjectType_CreateTime(), ecorePackage.getEString(), "createTime", null, 0, 1, ObjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getObjectType_Creator(), ecorePackage.getEString(), "creator", null, 0, 1, ObjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getObjectType_ModifyTime(), ecorePackage.getEString(), "modifyTime", null, 0, 1, ObjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getObjectType_Modifier(), ecorePackage.getEString(), "modifier", null, 0, 1, ObjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mdSchemaTypeEClass, MdSchemaType.class, "MdSchemaType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMdSchemaType_CubeModel(), this.getCubeModelType(), null, "cubeModel", null, 0, -1, MdSchemaType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cubeModelTypeEClass, CubeModelType.class, "CubeModelType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCubeModelType_Facts(), this.getFactsType(), null, "facts", null, 0, 1, CubeModelType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCubeModelType_Dimension(), this.getDimensionType(), null, "dimension", null, 0, -1, CubeModelType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCubeModelType_DimensionInfo(), this.getDimensionInfoType(), null, "dimensionInfo", null, 0, -1, CubeModelType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(factsTypeEClass, FactsType.class, "FactsType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getFactsType_Measure(), this.getMeasureType(), null, "measure", null, 0, -1, FactsType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFactsType_Attribute(), this.getAttributeType(), null, "attribute", null, 0, -1, FactsType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFactsType_DefaultMeasureRef(), this.getObjectParentRefType(), null, "defaultMeasureRef", null, 0, 1, FactsType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dimensionTypeEClass, DimensionType.class, "DimensionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDimensionType_Type(), this.getTypeType(), "type", "REGULAR", 0, 1, DimensionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDimensionType_Attribute(), this.getAttributeType(), null, "attribute", null, 0, -1, DimensionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDimensionType_Level(), this.getLevelType(), null, "level", null, 0, -1, DimensionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDimensionType_Hierarchy(), this.getHierarchyType(), null, "hierarchy", null, 0, -1, DimensionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDimensionType_Join(), this.getJoinType(), null, "join", null, 0, -1, DimensionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(attributeTypeEClass, AttributeType.class, "AttributeType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getAttributeType_SqlExpression(), this.getSqlExpressionType1(), null, "sqlExpression", null, 0, 1, AttributeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(measureTypeEClass, MeasureType.class, "MeasureType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMeasureType_SqlExpression(), this.getSqlExpressionType(), null, "sqlExpression", null, 0, -1, MeasureType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMeasureType_Aggregation(), this.getAggregationType(), null, "aggregation", null, 0, -1, MeasureType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMeasureType_Datatype(), this.getSqlDataType(), null, "datatype", null, 0, 1, MeasureType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(hierarchyTypeEClass, HierarchyType.class, "HierarchyType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getHierarchyType_Type(), this.getTypeType3(), "type", "BALANCED", 0, 1, HierarchyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHierarchyType_HasAllLevel(), this.getYesNoType(), "hasAllLevel", "YES", 0, 1, HierarchyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHierarchyType_AllMemberName(), ecorePackage.getEString(), "allMemberName", null, 0, 1, HierarchyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHierarchyType_ShowMembers(), this.getYesNoType(), "showMembers", "YES", 0, 1, HierarchyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getHierarchyType_LevelRef(), this.getObjectRefType(), null, "levelRef", null, 0, -1, HierarchyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(levelTypeEClass, LevelType.class, "LevelType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLevelType_Type(), this.getTypeType2(), "type", "REGULAR", 0, 1, LevelType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLevelType_LevelKeyRef(), this.getObjectRefType(), null, "levelKeyRef", null, 0, -1, LevelType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLevelType_DefaultAttributeRef(), this.getObjectRefType(), null, "defaultAttributeRef", null, 0, 1, LevelType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLevelType_RelatedAttributeRef(), this.getObjectRefType(), null, "relatedAttributeRef", null, 0, -1, LevelType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(joinTypeEClass, JoinType.class, "JoinType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getJoinType_Cardinality(), this.getCardinalityType(), "cardinality", "n:1", 0, 1, JoinType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJoinType_Category(), this.getCategoryType(), "category", "FD", 0, 1, JoinType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getJoinType_Type(), this.getTypeType1(), "type", "INNER", 0, 1, JoinType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getJoinType_AttributeJoin(), this.getAttributeJoinType(), null, "attributeJoin", null, 0, -1, JoinType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(attributeJoinTypeEClass, AttributeJoinType.class, "AttributeJoinType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAttributeJoinType_Operator(), this.getOperatorType(), "operator", "=", 0, 1, AttributeJoinType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAttributeJoinType_LeftAttributeRef(), this.getObjectRefType(), null, "leftAttributeRef", null, 0, 1, AttributeJoinType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAttributeJoinType_RightAttributeRef(), this.getObjectRefType(), null, "rightAttributeRef", null, 0, 1, AttributeJoinType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dimensionInfoTypeEClass, DimensionInfoType.class, "DimensionInfoType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDimensionInfoType_DimensionRef(), this.getObjectDimensionRefType(), null, "dimensionRef", null, 0, 1, DimensionInfoType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDimensionInfoType_Join(), this.getJoinType(), null, "join", null, 0, 1, DimensionInfoType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(aggregationTypeEClass, AggregationType.class, "AggregationType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAggregationType_Function(), ecorePackage.getEString(), "function", null, 0, 1, AggregationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAggregationType_DimensionRef(), this.getObjectDimensionRefType(), null, "dimensionRef", null, 0, -1, AggregationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(objectRefTypeEClass, ObjectRefType.class, "ObjectRefType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getObjectRefType_Name(), ecorePackage.getEString(), "name", null, 0, 1, ObjectRefType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getObjectRefType_Schema(), ecorePackage.getEString(), "schema", null, 0, 1, ObjectRefType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(objectParentRefTypeEClass, ObjectParentRefType.class, "ObjectParentRefType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getObjectParentRefType_Name(), ecorePackage.getEString(), "name", null, 0, 1, ObjectParentRefType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getObjectParentRefType_Schema(), ecorePackage.getEString(), "schema", null, 0, 1, ObjectParentRefType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(objectDimensionRefTypeEClass, ObjectDimensionRefType.class, "ObjectDimensionRefType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getObjectDimensionRefType_Name(), ecorePackage.getEString(), "name", null, 0, 1, ObjectDimensionRefType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getObjectDimensionRefType_Schema(), ecorePackage.getEString(), "schema", null, 0, 1, ObjectDimensionRefType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getObjectDimensionRefType_Category(), this.getPrivatePublicType(), "category", "PRIVATE", 0, 1, ObjectDimensionRefType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sqlExpressionTypeEClass, SqlExpressionType.class, "SqlExpressionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSqlExpressionType_Template(), ecorePackage.getEString(), "template", null, 0, 1, SqlExpressionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSqlExpressionType_Column(), this.getColumnType(), null, "column", null, 0, -1, SqlExpressionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sqlExpressionType1EClass, SqlExpressionType1.class, "SqlExpressionType1", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSqlExpressionType1_Template(), ecorePackage.getEString(), "template", null, 0, 1, SqlExpressionType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSqlExpressionType1_Column(), this.getColumnType(), null, "column", null, 0, -1, SqlExpressionType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(columnTypeEClass, ColumnType.class, "ColumnType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getColumnType_Name(), ecorePackage.getEString(), "name", null, 0, 1, ColumnType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumnType_TableName(), ecorePackage.getEString(), "tableName", null, 0, 1, ColumnType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumnType_TableSchema(), ecorePackage.getEString(), "tableSchema", null, 0, 1, ColumnType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sqlDataTypeEClass, SqlDataType.class, "SqlDataType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSqlDataType_Name(), ecorePackage.getEString(), "name", null, 0, 1, SqlDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSqlDataType_Length(), ecorePackage.getEIntegerObject(), "length", null, 0, 1, SqlDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSqlDataType_Scale(), ecorePackage.getEIntegerObject(), "scale", null, 0, 1, SqlDataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(versionTypeEEnum, VersionType.class, "VersionType");
		addEEnumLiteral(versionTypeEEnum, VersionType._100);

		initEEnum(yesNoTypeEEnum, YesNoType.class, "YesNoType");
		addEEnumLiteral(yesNoTypeEEnum, YesNoType.YES);
		addEEnumLiteral(yesNoTypeEEnum, YesNoType.NO);

		initEEnum(typeTypeEEnum, TypeType.class, "TypeType");
		addEEnumLiteral(typeTypeEEnum, TypeType.REGULAR);
		addEEnumLiteral(typeTypeEEnum, TypeType.TIME);

		initEEnum(typeType1EEnum, TypeType1.class, "TypeType1");
		addEEnumLiteral(typeType1EEnum, TypeType1.INNER);
		addEEnumLiteral(typeType1EEnum, TypeType1.LEFT_OUTER);
		addEEnumLiteral(typeType1EEnum, TypeType1.RIGHT_OUTER);
		addEEnumLiteral(typeType1EEnum, TypeType1.FULL_OUTER);

		initEEnum(typeType2EEnum, TypeType2.class, "TypeType2");
		addEEnumLiteral(typeType2EEnum, TypeType2.REGULAR);
		addEEnumLiteral(typeType2EEnum, TypeType2.TIME);

		initEEnum(typeType3EEnum, TypeType3.class, "TypeType3");
		addEEnumLiteral(typeType3EEnum, TypeType3.BALANCED);
		addEEnumLiteral(typeType3EEnum, TypeType3.UNBALANCED);
		addEEnumLiteral(typeType3EEnum, TypeType3.RAGGED);
		addEEnumLiteral(typeType3EEnum, TypeType3.NETWORK);

		initEEnum(cardinalityTypeEEnum, CardinalityType.class, "CardinalityType");
		addEEnumLiteral(cardinalityTypeEEnum, CardinalityType.N1);
		addEEnumLiteral(cardinalityTypeEEnum, CardinalityType._11);
		addEEnumLiteral(cardinalityTypeEEnum, CardinalityType._1N);
		addEEnumLiteral(cardinalityTypeEEnum, CardinalityType.NN);

		initEEnum(categoryTypeEEnum, CategoryType.class, "CategoryType");
		addEEnumLiteral(categoryTypeEEnum, CategoryType.FD);
		addEEnumLiteral(categoryTypeEEnum, CategoryType.DD);
		addEEnumLiteral(categoryTypeEEnum, CategoryType.FF);

		initEEnum(operatorTypeEEnum, OperatorType.class, "OperatorType");
		addEEnumLiteral(operatorTypeEEnum, OperatorType.__);

		initEEnum(privatePublicTypeEEnum, PrivatePublicType.class, "PrivatePublicType");
		addEEnumLiteral(privatePublicTypeEEnum, PrivatePublicType.PRIVATE);
		addEEnumLiteral(privatePublicTypeEEnum, PrivatePublicType.PUBLIC);

		// Create resource
		createResource(eNS_URI);
	}

} //CubingModelPackageImpl
