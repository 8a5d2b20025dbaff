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
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class CubingModelFactoryImpl extends EFactoryImpl implements CubingModelFactory {
	public static CubingModelFactory init() {
		try {
			CubingModelFactory theCubingModelFactory = (CubingModelFactory)EPackage.Registry.INSTANCE.getEFactory(CubingModelPackage.eNS_URI);
			if (theCubingModelFactory != null) {
				return theCubingModelFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new CubingModelFactoryImpl();
	}

	public CubingModelFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case CubingModelPackage.DOCUMENT_ROOT: return createDocumentRoot();
			case CubingModelPackage.METADATA_TYPE: return createMetadataType();
			case CubingModelPackage.MD_SCHEMA_TYPE: return createMdSchemaType();
			case CubingModelPackage.CUBE_MODEL_TYPE: return createCubeModelType();
			case CubingModelPackage.FACTS_TYPE: return createFactsType();
			case CubingModelPackage.DIMENSION_TYPE: return createDimensionType();
			case CubingModelPackage.ATTRIBUTE_TYPE: return createAttributeType();
			case CubingModelPackage.MEASURE_TYPE: return createMeasureType();
			case CubingModelPackage.HIERARCHY_TYPE: return createHierarchyType();
			case CubingModelPackage.LEVEL_TYPE: return createLevelType();
			case CubingModelPackage.JOIN_TYPE: return createJoinType();
			case CubingModelPackage.ATTRIBUTE_JOIN_TYPE: return createAttributeJoinType();
			case CubingModelPackage.DIMENSION_INFO_TYPE: return createDimensionInfoType();
			case CubingModelPackage.AGGREGATION_TYPE: return createAggregationType();
			case CubingModelPackage.OBJECT_REF_TYPE: return createObjectRefType();
			case CubingModelPackage.OBJECT_PARENT_REF_TYPE: return createObjectParentRefType();
			case CubingModelPackage.OBJECT_DIMENSION_REF_TYPE: return createObjectDimensionRefType();
			case CubingModelPackage.SQL_EXPRESSION_TYPE: return createSqlExpressionType();
			case CubingModelPackage.SQL_EXPRESSION_TYPE1: return createSqlExpressionType1();
			case CubingModelPackage.COLUMN_TYPE: return createColumnType();
			case CubingModelPackage.SQL_DATA_TYPE: return createSqlDataType();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case CubingModelPackage.VERSION_TYPE:
				return createVersionTypeFromString(eDataType, initialValue);
			case CubingModelPackage.YES_NO_TYPE:
				return createYesNoTypeFromString(eDataType, initialValue);
			case CubingModelPackage.TYPE_TYPE:
				return createTypeTypeFromString(eDataType, initialValue);
			case CubingModelPackage.TYPE_TYPE1:
				return createTypeType1FromString(eDataType, initialValue);
			case CubingModelPackage.TYPE_TYPE2:
				return createTypeType2FromString(eDataType, initialValue);
			case CubingModelPackage.TYPE_TYPE3:
				return createTypeType3FromString(eDataType, initialValue);
			case CubingModelPackage.CARDINALITY_TYPE:
				return createCardinalityTypeFromString(eDataType, initialValue);
			case CubingModelPackage.CATEGORY_TYPE:
				return createCategoryTypeFromString(eDataType, initialValue);
			case CubingModelPackage.OPERATOR_TYPE:
				return createOperatorTypeFromString(eDataType, initialValue);
			case CubingModelPackage.PRIVATE_PUBLIC_TYPE:
				return createPrivatePublicTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case CubingModelPackage.VERSION_TYPE:
				return convertVersionTypeToString(eDataType, instanceValue);
			case CubingModelPackage.YES_NO_TYPE:
				return convertYesNoTypeToString(eDataType, instanceValue);
			case CubingModelPackage.TYPE_TYPE:
				return convertTypeTypeToString(eDataType, instanceValue);
			case CubingModelPackage.TYPE_TYPE1:
				return convertTypeType1ToString(eDataType, instanceValue);
			case CubingModelPackage.TYPE_TYPE2:
				return convertTypeType2ToString(eDataType, instanceValue);
			case CubingModelPackage.TYPE_TYPE3:
				return convertTypeType3ToString(eDataType, instanceValue);
			case CubingModelPackage.CARDINALITY_TYPE:
				return convertCardinalityTypeToString(eDataType, instanceValue);
			case CubingModelPackage.CATEGORY_TYPE:
				return convertCategoryTypeToString(eDataType, instanceValue);
			case CubingModelPackage.OPERATOR_TYPE:
				return convertOperatorTypeToString(eDataType, instanceValue);
			case CubingModelPackage.PRIVATE_PUBLIC_TYPE:
				return convertPrivatePublicTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public DocumentRoot createDocumentRoot() {
		DocumentRootImpl documentRoot = new DocumentRootImpl();
		return documentRoot;
	}

	public MetadataType createMetadataType() {
		MetadataTypeImpl metadataType = new MetadataTypeImpl();
		return metadataType;
	}

	public MdSchemaType createMdSchemaType() {
		MdSchemaTypeImpl mdSchemaType = new MdSchemaTypeImpl();
		return mdSchemaType;
	}

	public CubeModelType createCubeModelType() {
		CubeModelTypeImpl cubeModelType = new CubeModelTypeImpl();
		return cubeModelType;
	}

	public FactsType createFactsType() {
		FactsTypeImpl factsType = new FactsTypeImpl();
		return factsType;
	}

	public DimensionType createDimensionType() {
		DimensionTypeImpl dimensionType = new DimensionTypeImpl();
		return dimensionType;
	}

	public AttributeType createAttributeType() {
		AttributeTypeImpl attributeType = new AttributeTypeImpl();
		return attributeType;
	}

	public MeasureType createMeasureType() {
		MeasureTypeImpl measureType = new MeasureTypeImpl();
		return measureType;
	}

	public HierarchyType createHierarchyType() {
		HierarchyTypeImpl hierarchyType = new HierarchyTypeImpl();
		return hierarchyType;
	}

	public LevelType createLevelType() {
		LevelTypeImpl levelType = new LevelTypeImpl();
		return levelType;
	}

	public JoinType createJoinType() {
		JoinTypeImpl joinType = new JoinTypeImpl();
		return joinType;
	}

	public AttributeJoinType createAttributeJoinType() {
		AttributeJoinTypeImpl attributeJoinType = new AttributeJoinTypeImpl();
		return attributeJoinType;
	}

	public DimensionInfoType createDimensionInfoType() {
		DimensionInfoTypeImpl dimensionInfoType = new DimensionInfoTypeImpl();
		return dimensionInfoType;
	}

	public AggregationType createAggregationType() {
		AggregationTypeImpl aggregationType = new AggregationTypeImpl();
		return aggregationType;
	}

	public ObjectRefType createObjectRefType() {
		ObjectRefTypeImpl objectRefType = new ObjectRefTypeImpl();
		return objectRefType;
	}

	public ObjectParentRefType createObjectParentRefType() {
		ObjectParentRefTypeImpl objectParentRefType = new ObjectParentRefTypeImpl();
		return objectParentRefType;
	}

	public ObjectDimensionRefType createObjectDimensionRefType() {
		ObjectDimensionRefTypeImpl objectDimensionRefType = new ObjectDimensionRefTypeImpl();
		return objectDimensionRefType;
	}

	public SqlExpressionType createSqlExpressionType() {
		SqlExpressionTypeImpl sqlExpressionType = new SqlExpressionTypeImpl();
		return sqlExpressionType;
	}

	public SqlExpressionType1 createSqlExpressionType1() {
		SqlExpressionType1Impl sqlExpressionType1 = new SqlExpressionType1Impl();
		return sqlExpressionType1;
	}

	public ColumnType createColumnType() {
		ColumnTypeImpl columnType = new ColumnTypeImpl();
		return columnType;
	}

	public SqlDataType createSqlDataType() {
		SqlDataTypeImpl sqlDataType = new SqlDataTypeImpl();
		return sqlDataType;
	}

	public VersionType createVersionTypeFromString(EDataType eDataType, String initialValue) {
		VersionType result = VersionType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertVersionTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public YesNoType createYesNoTypeFromString(EDataType eDataType, String initialValue) {
		YesNoType result = YesNoType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertYesNoTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public TypeType createTypeTypeFromString(EDataType eDataType, String initialValue) {
		TypeType result = TypeType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertTypeTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public TypeType1 createTypeType1FromString(EDataType eDataType, String initialValue) {
		TypeType1 result = TypeType1.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertTypeType1ToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public TypeType2 createTypeType2FromString(EDataType eDataType, String initialValue) {
		TypeType2 result = TypeType2.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertTypeType2ToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public TypeType3 createTypeType3FromString(EDataType eDataType, String initialValue) {
		TypeType3 result = TypeType3.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertTypeType3ToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public CardinalityType createCardinalityTypeFromString(EDataType eDataType, String initialValue) {
		CardinalityType result = CardinalityType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertCardinalityTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public CategoryType createCategoryTypeFromString(EDataType eDataType, String initialValue) {
		CategoryType result = CategoryType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertCategoryTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public OperatorType createOperatorTypeFromString(EDataType eDataType, String initialValue) {
		OperatorType result = OperatorType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertOperatorTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public PrivatePublicType createPrivatePublicTypeFromString(EDataType eDataType, String initialValue) {
		PrivatePublicType result = PrivatePublicType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertPrivatePublicTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public CubingModelPackage getCubingModelPackage() {
		return (CubingModelPackage)getEPackage();
	}

} //CubingModelFactoryImpl
