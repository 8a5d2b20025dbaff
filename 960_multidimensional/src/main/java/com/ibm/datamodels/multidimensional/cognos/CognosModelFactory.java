package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.datamodels.multidimensional.cognos.CognosModelPackage
 * @generated
 */
public interface CognosModelFactory extends EFactory {
	CognosModelFactory eINSTANCE = com.ibm.datamodels.multidimensional.cognos.impl.CognosModelFactoryImpl.init();

	DocumentRoot createDocumentRoot();

	ProjectType createProjectType();

	SupportedLocalesType createSupportedLocalesType();

	LocaleType createLocaleType();

	NameType createNameType();

	DisplayPathType createDisplayPathType();

	DataSourcesType1 createDataSourcesType1();

	DataSourceType createDataSourceType();

	TypeType createTypeType();

	MacroType createMacroType();

	PackagesType createPackagesType();

	PackageViewType createPackageViewType();

	AdminAccessType createAdminAccessType();

	AccessType createAccessType();

	DecisionRoleType createDecisionRoleType();

	SecurityObjectType createSecurityObjectType();

	DefinitionType1 createDefinitionType1();

	ParameterMapsType createParameterMapsType();

	ParameterMapType createParameterMapType();

	QueryItemMapType createQueryItemMapType();

	ParameterMapEntryType createParameterMapEntryType();

	SecurityViewsType createSecurityViewsType();

	SecurityViewType createSecurityViewType();

	DefinitionType createDefinitionType();

	SecurityDefinitionSetType createSecurityDefinitionSetType();

	FunctionSetsType createFunctionSetsType();

	FunctionSetType createFunctionSetType();

	PropertyType1 createPropertyType1();

	SectionType createSectionType();

	NamespaceType createNamespaceType();

	NamespaceType1 createNamespaceType1();

	ObjectType createObjectType();

	PromptInfoType createPromptInfoType();

	RolesType createRolesType();

	RoleType createRoleType();

	ShortcutType createShortcutType();

	QueryItemType1 createQueryItemType1();

	QueryItemType createQueryItemType();

	MeasureType createMeasureType();

	AggregateRulesType createAggregateRulesType();

	AggregateRuleType createAggregateRuleType();

	QueryItemFolderType createQueryItemFolderType();

	LevelType createLevelType();

	OrderByType createOrderByType();

	SortItemType createSortItemType();

	DeterminantType createDeterminantType();

	RefCollectionType createRefCollectionType();

	QuerySubjectType1 createQuerySubjectType1();

	QuerySubjectType createQuerySubjectType();

	DeterminantsType createDeterminantsType();

	DimensionType createDimensionType();

	DefinitionType2 createDefinitionType2();

	DbQueryType createDbQueryType();

	MdQueryType createMdQueryType();

	ModelQueryType createModelQueryType();

	DataSourceRefsType createDataSourceRefsType();

	FiltersType createFiltersType();

	FilterDefinitionType createFilterDefinitionType();

	QueryOperationType createQueryOperationType();

	QuerySubjectRefsType createQuerySubjectRefsType();

	RelationshipType createRelationshipType();

	CardinalityType createCardinalityType();

	RelationshipShortcutType createRelationshipShortcutType();

	LeftType createLeftType();

	RightType createRightType();

	ScopeRelationshipType createScopeRelationshipType();

	ScopeType createScopeType();

	MeasureScopeType createMeasureScopeType();

	SqlType createSqlType();

	HierarchyType createHierarchyType();

	HierarchyFolderType createHierarchyFolderType();

	MeasureFolderType createMeasureFolderType();

	CalculationType createCalculationType();

	DatasourcesType createDatasourcesType();

	DimensionsType createDimensionsType();

	HierarchiesType1 createHierarchiesType1();

	PreviewFiltersType createPreviewFiltersType();

	PreviewFilterType createPreviewFilterType();

	SecurityFiltersType createSecurityFiltersType();

	SecurityFilterDefinitionType createSecurityFilterDefinitionType();

	BasedOnType createBasedOnType();

	ExpressionType createExpressionType();

	RefobjViaShortcutType createRefobjViaShortcutType();

	FilterType createFilterType();

	FunctionType createFunctionType();

	ProcParametersType createProcParametersType();

	ProcParameterType createProcParameterType();

	ResultType createResultType();

	CognosModelPackage getCognosModelPackage();

} //CognosModelFactory
