package com.ibm.datamodels.multidimensional.cubing;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.datamodels.multidimensional.cubing.CubingModelPackage
 * @generated
 */
public interface CubingModelFactory extends EFactory {
	CubingModelFactory eINSTANCE = com.ibm.datamodels.multidimensional.cubing.impl.CubingModelFactoryImpl.init();

	DocumentRoot createDocumentRoot();

	MetadataType createMetadataType();

	MdSchemaType createMdSchemaType();

	CubeModelType createCubeModelType();

	FactsType createFactsType();

	DimensionType createDimensionType();

	AttributeType createAttributeType();

	MeasureType createMeasureType();

	HierarchyType createHierarchyType();

	LevelType createLevelType();

	JoinType createJoinType();

	AttributeJoinType createAttributeJoinType();

	DimensionInfoType createDimensionInfoType();

	AggregationType createAggregationType();

	ObjectRefType createObjectRefType();

	ObjectParentRefType createObjectParentRefType();

	ObjectDimensionRefType createObjectDimensionRefType();

	SqlExpressionType createSqlExpressionType();

	SqlExpressionType1 createSqlExpressionType1();

	ColumnType createColumnType();

	SqlDataType createSqlDataType();

	CubingModelPackage getCubingModelPackage();

} //CubingModelFactory
