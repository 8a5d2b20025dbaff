package com.ibm.datamodels.multidimensional;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.datamodels.multidimensional.MultidimensionalModelPackage
 * @generated
 */
public interface MultidimensionalModelFactory extends EFactory {
	MultidimensionalModelFactory eINSTANCE = com.ibm.datamodels.multidimensional.impl.MultidimensionalModelFactoryImpl.init();

	Model createModel();

	Namespace createNamespace();

	Group createGroup();

	Name createName();

	Role createRole();

	Attribute createAttribute();

	Entity createEntity();

	Dimension createDimension();

	Measure createMeasure();

	AggregateRule createAggregateRule();

	Determinant createDeterminant();

	AttributeGroup createAttributeGroup();

	Level createLevel();

	Object createObject();

	Hierarchy createHierarchy();

	Calculation createCalculation();

	Filter createFilter();

	Function createFunction();

	RelationshipEnd createRelationshipEnd();

	Relationship createRelationship();

	Expression createExpression();

	ScopeRelationship createScopeRelationship();

	DataSource createDataSource();

	CmDataSource createCmDataSource();

	MultidimensionalModelPackage getMultidimensionalModelPackage();

} //MultidimensionalModelFactory
