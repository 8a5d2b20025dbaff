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

	DataItem createDataItem();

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

	FunctionParameter createFunctionParameter();

	RelationshipEnd createRelationshipEnd();

	Relationship createRelationship();

	Expression createExpression();

	ScopeRelationship createScopeRelationship();

	DataSource createDataSource();

	Macro createMacro();

	CmDataSource createCmDataSource();

	SupportedLocales createSupportedLocales();

	Package createPackage();

	ParameterMap createParameterMap();

	AttributeMap createAttributeMap();

	ParameterMapEntry createParameterMapEntry();

	SecurityView createSecurityView();

	SecurityDefinitionSet createSecurityDefinitionSet();

	DecisionRole createDecisionRole();

	SecurityObject createSecurityObject();

	Property createProperty();

	PromptInfo createPromptInfo();

	Shortcut createShortcut();

	RelationshipShortcut createRelationshipShortcut();

	HierarchyGroup createHierarchyGroup();

	MeasureGroup createMeasureGroup();

	MeasureScope createMeasureScope();

	Scope createScope();

	SortItem createSortItem();

	EntityDefinition createEntityDefinition();

	Query createQuery();

	QueryOperation createQueryOperation();

	FilterDefinition createFilterDefinition();

	Statement createStatement();

	PreviewFilter createPreviewFilter();

	SecurityFilterDefinition createSecurityFilterDefinition();

	RefobjViaShortcut createRefobjViaShortcut();

	MultidimensionalModelPackage getMultidimensionalModelPackage();

} //MultidimensionalModelFactory
