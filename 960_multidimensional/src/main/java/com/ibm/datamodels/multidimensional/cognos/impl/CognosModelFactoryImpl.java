package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.AccessType;
import com.ibm.datamodels.multidimensional.cognos.AdminAccessType;
import com.ibm.datamodels.multidimensional.cognos.AggregateRuleType;
import com.ibm.datamodels.multidimensional.cognos.AggregateRulesType;
import com.ibm.datamodels.multidimensional.cognos.AllocationRuleType;
import com.ibm.datamodels.multidimensional.cognos.AllocationType;
import com.ibm.datamodels.multidimensional.cognos.ApplyAggregateType;
import com.ibm.datamodels.multidimensional.cognos.ApplyType;
import com.ibm.datamodels.multidimensional.cognos.BasedOnType;
import com.ibm.datamodels.multidimensional.cognos.CalcTypeType;
import com.ibm.datamodels.multidimensional.cognos.CalculationType;
import com.ibm.datamodels.multidimensional.cognos.CardinalityEnum;
import com.ibm.datamodels.multidimensional.cognos.CardinalityType;
import com.ibm.datamodels.multidimensional.cognos.CognosModelFactory;
import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.DataSourceRefsType;
import com.ibm.datamodels.multidimensional.cognos.DataSourceType;
import com.ibm.datamodels.multidimensional.cognos.DataSourcesType1;
import com.ibm.datamodels.multidimensional.cognos.DatasourcesType;
import com.ibm.datamodels.multidimensional.cognos.DatatypeType;
import com.ibm.datamodels.multidimensional.cognos.DbQueryType;
import com.ibm.datamodels.multidimensional.cognos.DecisionRoleType;
import com.ibm.datamodels.multidimensional.cognos.DefinitionType;
import com.ibm.datamodels.multidimensional.cognos.DefinitionType1;
import com.ibm.datamodels.multidimensional.cognos.DefinitionType2;
import com.ibm.datamodels.multidimensional.cognos.DeterminantType;
import com.ibm.datamodels.multidimensional.cognos.DeterminantsType;
import com.ibm.datamodels.multidimensional.cognos.DimensionType;
import com.ibm.datamodels.multidimensional.cognos.DimensionsType;
import com.ibm.datamodels.multidimensional.cognos.DisplayPathType;
import com.ibm.datamodels.multidimensional.cognos.DisplayTypeType;
import com.ibm.datamodels.multidimensional.cognos.DocumentRoot;
import com.ibm.datamodels.multidimensional.cognos.DuplicatesType;
import com.ibm.datamodels.multidimensional.cognos.ExpressionType;
import com.ibm.datamodels.multidimensional.cognos.ExternalizeMethodType;
import com.ibm.datamodels.multidimensional.cognos.FilterDefinitionType;
import com.ibm.datamodels.multidimensional.cognos.FilterType;
import com.ibm.datamodels.multidimensional.cognos.FiltersType;
import com.ibm.datamodels.multidimensional.cognos.FunctionSetType;
import com.ibm.datamodels.multidimensional.cognos.FunctionSetsType;
import com.ibm.datamodels.multidimensional.cognos.FunctionType;
import com.ibm.datamodels.multidimensional.cognos.GenerateSQLType;
import com.ibm.datamodels.multidimensional.cognos.HierarchiesType1;
import com.ibm.datamodels.multidimensional.cognos.HierarchyFolderType;
import com.ibm.datamodels.multidimensional.cognos.HierarchyType;
import com.ibm.datamodels.multidimensional.cognos.IncludeRuleType;
import com.ibm.datamodels.multidimensional.cognos.LeftType;
import com.ibm.datamodels.multidimensional.cognos.LevelType;
import com.ibm.datamodels.multidimensional.cognos.LocaleType;
import com.ibm.datamodels.multidimensional.cognos.MacroType;
import com.ibm.datamodels.multidimensional.cognos.MdQueryType;
import com.ibm.datamodels.multidimensional.cognos.MeasureFolderType;
import com.ibm.datamodels.multidimensional.cognos.MeasureScopeType;
import com.ibm.datamodels.multidimensional.cognos.MeasureType;
import com.ibm.datamodels.multidimensional.cognos.ModeType;
import com.ibm.datamodels.multidimensional.cognos.ModelQueryType;
import com.ibm.datamodels.multidimensional.cognos.NameType;
import com.ibm.datamodels.multidimensional.cognos.NamespaceType;
import com.ibm.datamodels.multidimensional.cognos.NamespaceType1;
import com.ibm.datamodels.multidimensional.cognos.NullPlacementType;
import com.ibm.datamodels.multidimensional.cognos.ObjectType;
import com.ibm.datamodels.multidimensional.cognos.OrderByType;
import com.ibm.datamodels.multidimensional.cognos.PackageViewType;
import com.ibm.datamodels.multidimensional.cognos.PackagesType;
import com.ibm.datamodels.multidimensional.cognos.ParameterMapEntryType;
import com.ibm.datamodels.multidimensional.cognos.ParameterMapType;
import com.ibm.datamodels.multidimensional.cognos.ParameterMapsType;
import com.ibm.datamodels.multidimensional.cognos.PreviewFilterType;
import com.ibm.datamodels.multidimensional.cognos.PreviewFiltersType;
import com.ibm.datamodels.multidimensional.cognos.ProcParameterType;
import com.ibm.datamodels.multidimensional.cognos.ProcParametersType;
import com.ibm.datamodels.multidimensional.cognos.ProjectType;
import com.ibm.datamodels.multidimensional.cognos.PromptInfoType;
import com.ibm.datamodels.multidimensional.cognos.PromptTypeValues;
import com.ibm.datamodels.multidimensional.cognos.PropertyType1;
import com.ibm.datamodels.multidimensional.cognos.QueryItemFolderType;
import com.ibm.datamodels.multidimensional.cognos.QueryItemMapType;
import com.ibm.datamodels.multidimensional.cognos.QueryItemType;
import com.ibm.datamodels.multidimensional.cognos.QueryItemType1;
import com.ibm.datamodels.multidimensional.cognos.QueryOperationType;
import com.ibm.datamodels.multidimensional.cognos.QueryProcessingType;
import com.ibm.datamodels.multidimensional.cognos.QuerySubjectRefsType;
import com.ibm.datamodels.multidimensional.cognos.QuerySubjectType;
import com.ibm.datamodels.multidimensional.cognos.QuerySubjectType1;
import com.ibm.datamodels.multidimensional.cognos.QueryTypeType;
import com.ibm.datamodels.multidimensional.cognos.RefCollectionType;
import com.ibm.datamodels.multidimensional.cognos.RefobjViaShortcutType;
import com.ibm.datamodels.multidimensional.cognos.RegularAggregateType;
import com.ibm.datamodels.multidimensional.cognos.RelationshipShortcutType;
import com.ibm.datamodels.multidimensional.cognos.RelationshipType;
import com.ibm.datamodels.multidimensional.cognos.ResultType;
import com.ibm.datamodels.multidimensional.cognos.RightType;
import com.ibm.datamodels.multidimensional.cognos.RoleType;
import com.ibm.datamodels.multidimensional.cognos.RolesType;
import com.ibm.datamodels.multidimensional.cognos.RollupProcessingType;
import com.ibm.datamodels.multidimensional.cognos.ScopeRelationshipType;
import com.ibm.datamodels.multidimensional.cognos.ScopeType;
import com.ibm.datamodels.multidimensional.cognos.SectionType;
import com.ibm.datamodels.multidimensional.cognos.SecurityDefinitionSetType;
import com.ibm.datamodels.multidimensional.cognos.SecurityFilterDefinitionType;
import com.ibm.datamodels.multidimensional.cognos.SecurityFiltersType;
import com.ibm.datamodels.multidimensional.cognos.SecurityObjectType;
import com.ibm.datamodels.multidimensional.cognos.SecurityViewType;
import com.ibm.datamodels.multidimensional.cognos.SecurityViewsType;
import com.ibm.datamodels.multidimensional.cognos.SetOperationType;
import com.ibm.datamodels.multidimensional.cognos.ShortcutType;
import com.ibm.datamodels.multidimensional.cognos.SortItemType;
import com.ibm.datamodels.multidimensional.cognos.SortType;
import com.ibm.datamodels.multidimensional.cognos.SortedHierarchyType;
import com.ibm.datamodels.multidimensional.cognos.SqlType;
import com.ibm.datamodels.multidimensional.cognos.StatusType;
import com.ibm.datamodels.multidimensional.cognos.SupportedLocalesType;
import com.ibm.datamodels.multidimensional.cognos.SuppressionType;
import com.ibm.datamodels.multidimensional.cognos.TableTypeType;
import com.ibm.datamodels.multidimensional.cognos.TreatAsType;
import com.ibm.datamodels.multidimensional.cognos.TypeType;
import com.ibm.datamodels.multidimensional.cognos.TypeType1;
import com.ibm.datamodels.multidimensional.cognos.TypeType2;
import com.ibm.datamodels.multidimensional.cognos.TypeType4;
import com.ibm.datamodels.multidimensional.cognos.TypeType5;
import com.ibm.datamodels.multidimensional.cognos.UsageType;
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
public class CognosModelFactoryImpl extends EFactoryImpl implements CognosModelFactory {
	public static CognosModelFactory init() {
		try {
			CognosModelFactory theCognosModelFactory = (CognosModelFactory)EPackage.Registry.INSTANCE.getEFactory(CognosModelPackage.eNS_URI);
			if (theCognosModelFactory != null) {
				return theCognosModelFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new CognosModelFactoryImpl();
	}

	public CognosModelFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case CognosModelPackage.DOCUMENT_ROOT: return createDocumentRoot();
			case CognosModelPackage.PROJECT_TYPE: return createProjectType();
			case CognosModelPackage.SUPPORTED_LOCALES_TYPE: return createSupportedLocalesType();
			case CognosModelPackage.LOCALE_TYPE: return createLocaleType();
			case CognosModelPackage.NAME_TYPE: return createNameType();
			case CognosModelPackage.DISPLAY_PATH_TYPE: return createDisplayPathType();
			case CognosModelPackage.DATA_SOURCES_TYPE1: return createDataSourcesType1();
			case CognosModelPackage.DATA_SOURCE_TYPE: return createDataSourceType();
			case CognosModelPackage.TYPE_TYPE: return createTypeType();
			case CognosModelPackage.MACRO_TYPE: return createMacroType();
			case CognosModelPackage.PACKAGES_TYPE: return createPackagesType();
			case CognosModelPackage.PACKAGE_VIEW_TYPE: return createPackageViewType();
			case CognosModelPackage.ADMIN_ACCESS_TYPE: return createAdminAccessType();
			case CognosModelPackage.ACCESS_TYPE: return createAccessType();
			case CognosModelPackage.DECISION_ROLE_TYPE: return createDecisionRoleType();
			case CognosModelPackage.SECURITY_OBJECT_TYPE: return createSecurityObjectType();
			case CognosModelPackage.DEFINITION_TYPE1: return createDefinitionType1();
			case CognosModelPackage.PARAMETER_MAPS_TYPE: return createParameterMapsType();
			case CognosModelPackage.PARAMETER_MAP_TYPE: return createParameterMapType();
			case CognosModelPackage.QUERY_ITEM_MAP_TYPE: return createQueryItemMapType();
			case CognosModelPackage.PARAMETER_MAP_ENTRY_TYPE: return createParameterMapEntryType();
			case CognosModelPackage.SECURITY_VIEWS_TYPE: return createSecurityViewsType();
			case CognosModelPackage.SECURITY_VIEW_TYPE: return createSecurityViewType();
			case CognosModelPackage.DEFINITION_TYPE: return createDefinitionType();
			case CognosModelPackage.SECURITY_DEFINITION_SET_TYPE: return createSecurityDefinitionSetType();
			case CognosModelPackage.FUNCTION_SETS_TYPE: return createFunctionSetsType();
			case CognosModelPackage.FUNCTION_SET_TYPE: return createFunctionSetType();
			case CognosModelPackage.PROPERTY_TYPE1: return createPropertyType1();
			case CognosModelPackage.SECTION_TYPE: return createSectionType();
			case CognosModelPackage.NAMESPACE_TYPE: return createNamespaceType();
			case CognosModelPackage.NAMESPACE_TYPE1: return createNamespaceType1();
			case CognosModelPackage.OBJECT_TYPE: return createObjectType();
			case CognosModelPackage.PROMPT_INFO_TYPE: return createPromptInfoType();
			case CognosModelPackage.ROLES_TYPE: return createRolesType();
			case CognosModelPackage.ROLE_TYPE: return createRoleType();
			case CognosModelPackage.SHORTCUT_TYPE: return createShortcutType();
			case CognosModelPackage.QUERY_ITEM_TYPE1: return createQueryItemType1();
			case CognosModelPackage.QUERY_ITEM_TYPE: return createQueryItemType();
			case CognosModelPackage.MEASURE_TYPE: return createMeasureType();
			case CognosModelPackage.AGGREGATE_RULES_TYPE: return createAggregateRulesType();
			case CognosModelPackage.AGGREGATE_RULE_TYPE: return createAggregateRuleType();
			case CognosModelPackage.QUERY_ITEM_FOLDER_TYPE: return createQueryItemFolderType();
			case CognosModelPackage.LEVEL_TYPE: return createLevelType();
			case CognosModelPackage.ORDER_BY_TYPE: return createOrderByType();
			case CognosModelPackage.SORT_ITEM_TYPE: return createSortItemType();
			case CognosModelPackage.DETERMINANT_TYPE: return createDeterminantType();
			case CognosModelPackage.REF_COLLECTION_TYPE: return createRefCollectionType();
			case CognosModelPackage.QUERY_SUBJECT_TYPE1: return createQuerySubjectType1();
			case CognosModelPackage.QUERY_SUBJECT_TYPE: return createQuerySubjectType();
			case CognosModelPackage.DETERMINANTS_TYPE: return createDeterminantsType();
			case CognosModelPackage.DIMENSION_TYPE: return createDimensionType();
			case CognosModelPackage.DEFINITION_TYPE2: return createDefinitionType2();
			case CognosModelPackage.DB_QUERY_TYPE: return createDbQueryType();
			case CognosModelPackage.MD_QUERY_TYPE: return createMdQueryType();
			case CognosModelPackage.MODEL_QUERY_TYPE: return createModelQueryType();
			case CognosModelPackage.DATA_SOURCE_REFS_TYPE: return createDataSourceRefsType();
			case CognosModelPackage.FILTERS_TYPE: return createFiltersType();
			case CognosModelPackage.FILTER_DEFINITION_TYPE: return createFilterDefinitionType();
			case CognosModelPackage.QUERY_OPERATION_TYPE: return createQueryOperationType();
			case CognosModelPackage.QUERY_SUBJECT_REFS_TYPE: return createQuerySubjectRefsType();
			case CognosModelPackage.RELATIONSHIP_TYPE: return createRelationshipType();
			case CognosModelPackage.CARDINALITY_TYPE: return createCardinalityType();
			case CognosModelPackage.RELATIONSHIP_SHORTCUT_TYPE: return createRelationshipShortcutType();
			case CognosModelPackage.LEFT_TYPE: return createLeftType();
			case CognosModelPackage.RIGHT_TYPE: return createRightType();
			case CognosModelPackage.SCOPE_RELATIONSHIP_TYPE: return createScopeRelationshipType();
			case CognosModelPackage.SCOPE_TYPE: return createScopeType();
			case CognosModelPackage.MEASURE_SCOPE_TYPE: return createMeasureScopeType();
			case CognosModelPackage.SQL_TYPE: return createSqlType();
			case CognosModelPackage.HIERARCHY_TYPE: return createHierarchyType();
			case CognosModelPackage.HIERARCHY_FOLDER_TYPE: return createHierarchyFolderType();
			case CognosModelPackage.MEASURE_FOLDER_TYPE: return createMeasureFolderType();
			case CognosModelPackage.CALCULATION_TYPE: return createCalculationType();
			case CognosModelPackage.DATASOURCES_TYPE: return createDatasourcesType();
			case CognosModelPackage.DIMENSIONS_TYPE: return createDimensionsType();
			case CognosModelPackage.HIERARCHIES_TYPE1: return createHierarchiesType1();
			case CognosModelPackage.PREVIEW_FILTERS_TYPE: return createPreviewFiltersType();
			case CognosModelPackage.PREVIEW_FILTER_TYPE: return createPreviewFilterType();
			case CognosModelPackage.SECURITY_FILTERS_TYPE: return createSecurityFiltersType();
			case CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE: return createSecurityFilterDefinitionType();
			case CognosModelPackage.BASED_ON_TYPE: return createBasedOnType();
			case CognosModelPackage.EXPRESSION_TYPE: return createExpressionType();
			case CognosModelPackage.REFOBJ_VIA_SHORTCUT_TYPE: return createRefobjViaShortcutType();
			case CognosModelPackage.FILTER_TYPE: return createFilterType();
			case CognosModelPackage.FUNCTION_TYPE: return createFunctionType();
			case CognosModelPackage.PROC_PARAMETERS_TYPE: return createProcParametersType();
			case CognosModelPackage.PROC_PARAMETER_TYPE: return createProcParameterType();
			case CognosModelPackage.RESULT_TYPE: return createResultType();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case CognosModelPackage.DATATYPE_TYPE:
				return createDatatypeTypeFromString(eDataType, initialValue);
			case CognosModelPackage.TYPE_TYPE4:
				return createTypeType4FromString(eDataType, initialValue);
			case CognosModelPackage.CARDINALITY_ENUM:
				return createCardinalityEnumFromString(eDataType, initialValue);
			case CognosModelPackage.REGULAR_AGGREGATE_TYPE:
				return createRegularAggregateTypeFromString(eDataType, initialValue);
			case CognosModelPackage.APPLY_AGGREGATE_TYPE:
				return createApplyAggregateTypeFromString(eDataType, initialValue);
			case CognosModelPackage.QUERY_PROCESSING_TYPE:
				return createQueryProcessingTypeFromString(eDataType, initialValue);
			case CognosModelPackage.ROLLUP_PROCESSING_TYPE:
				return createRollupProcessingTypeFromString(eDataType, initialValue);
			case CognosModelPackage.SUPPRESSION_TYPE:
				return createSuppressionTypeFromString(eDataType, initialValue);
			case CognosModelPackage.QUERY_TYPE_TYPE:
				return createQueryTypeTypeFromString(eDataType, initialValue);
			case CognosModelPackage.TYPE_TYPE5:
				return createTypeType5FromString(eDataType, initialValue);
			case CognosModelPackage.PROMPT_TYPE_VALUES:
				return createPromptTypeValuesFromString(eDataType, initialValue);
			case CognosModelPackage.TREAT_AS_TYPE:
				return createTreatAsTypeFromString(eDataType, initialValue);
			case CognosModelPackage.GENERATE_SQL_TYPE:
				return createGenerateSQLTypeFromString(eDataType, initialValue);
			case CognosModelPackage.TABLE_TYPE_TYPE:
				return createTableTypeTypeFromString(eDataType, initialValue);
			case CognosModelPackage.APPLY_TYPE:
				return createApplyTypeFromString(eDataType, initialValue);
			case CognosModelPackage.DUPLICATES_TYPE:
				return createDuplicatesTypeFromString(eDataType, initialValue);
			case CognosModelPackage.SET_OPERATION_TYPE:
				return createSetOperationTypeFromString(eDataType, initialValue);
			case CognosModelPackage.TYPE_TYPE2:
				return createTypeType2FromString(eDataType, initialValue);
			case CognosModelPackage.SORTED_HIERARCHY_TYPE:
				return createSortedHierarchyTypeFromString(eDataType, initialValue);
			case CognosModelPackage.SORT_TYPE:
				return createSortTypeFromString(eDataType, initialValue);
			case CognosModelPackage.ALLOCATION_RULE_TYPE:
				return createAllocationRuleTypeFromString(eDataType, initialValue);
			case CognosModelPackage.ALLOCATION_TYPE:
				return createAllocationTypeFromString(eDataType, initialValue);
			case CognosModelPackage.DISPLAY_TYPE_TYPE:
				return createDisplayTypeTypeFromString(eDataType, initialValue);
			case CognosModelPackage.USAGE_TYPE:
				return createUsageTypeFromString(eDataType, initialValue);
			case CognosModelPackage.CALC_TYPE_TYPE:
				return createCalcTypeTypeFromString(eDataType, initialValue);
			case CognosModelPackage.STATUS_TYPE:
				return createStatusTypeFromString(eDataType, initialValue);
			case CognosModelPackage.EXTERNALIZE_METHOD_TYPE:
				return createExternalizeMethodTypeFromString(eDataType, initialValue);
			case CognosModelPackage.MODE_TYPE:
				return createModeTypeFromString(eDataType, initialValue);
			case CognosModelPackage.NULL_PLACEMENT_TYPE:
				return createNullPlacementTypeFromString(eDataType, initialValue);
			case CognosModelPackage.INCLUDE_RULE_TYPE:
				return createIncludeRuleTypeFromString(eDataType, initialValue);
			case CognosModelPackage.TYPE_TYPE1:
				return createTypeType1FromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case CognosModelPackage.DATATYPE_TYPE:
				return convertDatatypeTypeToString(eDataType, instanceValue);
			case CognosModelPackage.TYPE_TYPE4:
				return convertTypeType4ToString(eDataType, instanceValue);
			case CognosModelPackage.CARDINALITY_ENUM:
				return convertCardinalityEnumToString(eDataType, instanceValue);
			case CognosModelPackage.REGULAR_AGGREGATE_TYPE:
				return convertRegularAggregateTypeToString(eDataType, instanceValue);
			case CognosModelPackage.APPLY_AGGREGATE_TYPE:
				return convertApplyAggregateTypeToString(eDataType, instanceValue);
			case CognosModelPackage.QUERY_PROCESSING_TYPE:
				return convertQueryProcessingTypeToString(eDataType, instanceValue);
			case CognosModelPackage.ROLLUP_PROCESSING_TYPE:
				return convertRollupProcessingTypeToString(eDataType, instanceValue);
			case CognosModelPackage.SUPPRESSION_TYPE:
				return convertSuppressionTypeToString(eDataType, instanceValue);
			case CognosModelPackage.QUERY_TYPE_TYPE:
				return convertQueryTypeTypeToString(eDataType, instanceValue);
			case CognosModelPackage.TYPE_TYPE5:
				return convertTypeType5ToString(eDataType, instanceValue);
			case CognosModelPackage.PROMPT_TYPE_VALUES:
				return convertPromptTypeValuesToString(eDataType, instanceValue);
			case CognosModelPackage.TREAT_AS_TYPE:
				return convertTreatAsTypeToString(eDataType, instanceValue);
			case CognosModelPackage.GENERATE_SQL_TYPE:
				return convertGenerateSQLTypeToString(eDataType, instanceValue);
			case CognosModelPackage.TABLE_TYPE_TYPE:
				return convertTableTypeTypeToString(eDataType, instanceValue);
			case CognosModelPackage.APPLY_TYPE:
				return convertApplyTypeToString(eDataType, instanceValue);
			case CognosModelPackage.DUPLICATES_TYPE:
				return convertDuplicatesTypeToString(eDataType, instanceValue);
			case CognosModelPackage.SET_OPERATION_TYPE:
				return convertSetOperationTypeToString(eDataType, instanceValue);
			case CognosModelPackage.TYPE_TYPE2:
				return convertTypeType2ToString(eDataType, instanceValue);
			case CognosModelPackage.SORTED_HIERARCHY_TYPE:
				return convertSortedHierarchyTypeToString(eDataType, instanceValue);
			case CognosModelPackage.SORT_TYPE:
				return convertSortTypeToString(eDataType, instanceValue);
			case CognosModelPackage.ALLOCATION_RULE_TYPE:
				return convertAllocationRuleTypeToString(eDataType, instanceValue);
			case CognosModelPackage.ALLOCATION_TYPE:
				return convertAllocationTypeToString(eDataType, instanceValue);
			case CognosModelPackage.DISPLAY_TYPE_TYPE:
				return convertDisplayTypeTypeToString(eDataType, instanceValue);
			case CognosModelPackage.USAGE_TYPE:
				return convertUsageTypeToString(eDataType, instanceValue);
			case CognosModelPackage.CALC_TYPE_TYPE:
				return convertCalcTypeTypeToString(eDataType, instanceValue);
			case CognosModelPackage.STATUS_TYPE:
				return convertStatusTypeToString(eDataType, instanceValue);
			case CognosModelPackage.EXTERNALIZE_METHOD_TYPE:
				return convertExternalizeMethodTypeToString(eDataType, instanceValue);
			case CognosModelPackage.MODE_TYPE:
				return convertModeTypeToString(eDataType, instanceValue);
			case CognosModelPackage.NULL_PLACEMENT_TYPE:
				return convertNullPlacementTypeToString(eDataType, instanceValue);
			case CognosModelPackage.INCLUDE_RULE_TYPE:
				return convertIncludeRuleTypeToString(eDataType, instanceValue);
			case CognosModelPackage.TYPE_TYPE1:
				return convertTypeType1ToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public DocumentRoot createDocumentRoot() {
		DocumentRootImpl documentRoot = new DocumentRootImpl();
		return documentRoot;
	}

	public ProjectType createProjectType() {
		ProjectTypeImpl projectType = new ProjectTypeImpl();
		return projectType;
	}

	public SupportedLocalesType createSupportedLocalesType() {
		SupportedLocalesTypeImpl supportedLocalesType = new SupportedLocalesTypeImpl();
		return supportedLocalesType;
	}

	public LocaleType createLocaleType() {
		LocaleTypeImpl localeType = new LocaleTypeImpl();
		return localeType;
	}

	public NameType createNameType() {
		NameTypeImpl nameType = new NameTypeImpl();
		return nameType;
	}

	public DisplayPathType createDisplayPathType() {
		DisplayPathTypeImpl displayPathType = new DisplayPathTypeImpl();
		return displayPathType;
	}

	public DataSourcesType1 createDataSourcesType1() {
		DataSourcesType1Impl dataSourcesType1 = new DataSourcesType1Impl();
		return dataSourcesType1;
	}

	public DataSourceType createDataSourceType() {
		DataSourceTypeImpl dataSourceType = new DataSourceTypeImpl();
		return dataSourceType;
	}

	public TypeType createTypeType() {
		TypeTypeImpl typeType = new TypeTypeImpl();
		return typeType;
	}

	public MacroType createMacroType() {
		MacroTypeImpl macroType = new MacroTypeImpl();
		return macroType;
	}

	public PackagesType createPackagesType() {
		PackagesTypeImpl packagesType = new PackagesTypeImpl();
		return packagesType;
	}

	public PackageViewType createPackageViewType() {
		PackageViewTypeImpl packageViewType = new PackageViewTypeImpl();
		return packageViewType;
	}

	public AdminAccessType createAdminAccessType() {
		AdminAccessTypeImpl adminAccessType = new AdminAccessTypeImpl();
		return adminAccessType;
	}

	public AccessType createAccessType() {
		AccessTypeImpl accessType = new AccessTypeImpl();
		return accessType;
	}

	public DecisionRoleType createDecisionRoleType() {
		DecisionRoleTypeImpl decisionRoleType = new DecisionRoleTypeImpl();
		return decisionRoleType;
	}

	public SecurityObjectType createSecurityObjectType() {
		SecurityObjectTypeImpl securityObjectType = new SecurityObjectTypeImpl();
		return securityObjectType;
	}

	public DefinitionType1 createDefinitionType1() {
		DefinitionType1Impl definitionType1 = new DefinitionType1Impl();
		return definitionType1;
	}

	public ParameterMapsType createParameterMapsType() {
		ParameterMapsTypeImpl parameterMapsType = new ParameterMapsTypeImpl();
		return parameterMapsType;
	}

	public ParameterMapType createParameterMapType() {
		ParameterMapTypeImpl parameterMapType = new ParameterMapTypeImpl();
		return parameterMapType;
	}

	public QueryItemMapType createQueryItemMapType() {
		QueryItemMapTypeImpl queryItemMapType = new QueryItemMapTypeImpl();
		return queryItemMapType;
	}

	public ParameterMapEntryType createParameterMapEntryType() {
		ParameterMapEntryTypeImpl parameterMapEntryType = new ParameterMapEntryTypeImpl();
		return parameterMapEntryType;
	}

	public SecurityViewsType createSecurityViewsType() {
		SecurityViewsTypeImpl securityViewsType = new SecurityViewsTypeImpl();
		return securityViewsType;
	}

	public SecurityViewType createSecurityViewType() {
		SecurityViewTypeImpl securityViewType = new SecurityViewTypeImpl();
		return securityViewType;
	}

	public DefinitionType createDefinitionType() {
		DefinitionTypeImpl definitionType = new DefinitionTypeImpl();
		return definitionType;
	}

	public SecurityDefinitionSetType createSecurityDefinitionSetType() {
		SecurityDefinitionSetTypeImpl securityDefinitionSetType = new SecurityDefinitionSetTypeImpl();
		return securityDefinitionSetType;
	}

	public FunctionSetsType createFunctionSetsType() {
		FunctionSetsTypeImpl functionSetsType = new FunctionSetsTypeImpl();
		return functionSetsType;
	}

	public FunctionSetType createFunctionSetType() {
		FunctionSetTypeImpl functionSetType = new FunctionSetTypeImpl();
		return functionSetType;
	}

	public PropertyType1 createPropertyType1() {
		PropertyType1Impl propertyType1 = new PropertyType1Impl();
		return propertyType1;
	}

	public SectionType createSectionType() {
		SectionTypeImpl sectionType = new SectionTypeImpl();
		return sectionType;
	}

	public NamespaceType createNamespaceType() {
		NamespaceTypeImpl namespaceType = new NamespaceTypeImpl();
		return namespaceType;
	}

	public NamespaceType1 createNamespaceType1() {
		NamespaceType1Impl namespaceType1 = new NamespaceType1Impl();
		return namespaceType1;
	}

	public ObjectType createObjectType() {
		ObjectTypeImpl objectType = new ObjectTypeImpl();
		return objectType;
	}

	public PromptInfoType createPromptInfoType() {
		PromptInfoTypeImpl promptInfoType = new PromptInfoTypeImpl();
		return promptInfoType;
	}

	public RolesType createRolesType() {
		RolesTypeImpl rolesType = new RolesTypeImpl();
		return rolesType;
	}

	public RoleType createRoleType() {
		RoleTypeImpl roleType = new RoleTypeImpl();
		return roleType;
	}

	public ShortcutType createShortcutType() {
		ShortcutTypeImpl shortcutType = new ShortcutTypeImpl();
		return shortcutType;
	}

	public QueryItemType1 createQueryItemType1() {
		QueryItemType1Impl queryItemType1 = new QueryItemType1Impl();
		return queryItemType1;
	}

	public QueryItemType createQueryItemType() {
		QueryItemTypeImpl queryItemType = new QueryItemTypeImpl();
		return queryItemType;
	}

	public MeasureType createMeasureType() {
		MeasureTypeImpl measureType = new MeasureTypeImpl();
		return measureType;
	}

	public AggregateRulesType createAggregateRulesType() {
		AggregateRulesTypeImpl aggregateRulesType = new AggregateRulesTypeImpl();
		return aggregateRulesType;
	}

	public AggregateRuleType createAggregateRuleType() {
		AggregateRuleTypeImpl aggregateRuleType = new AggregateRuleTypeImpl();
		return aggregateRuleType;
	}

	public QueryItemFolderType createQueryItemFolderType() {
		QueryItemFolderTypeImpl queryItemFolderType = new QueryItemFolderTypeImpl();
		return queryItemFolderType;
	}

	public LevelType createLevelType() {
		LevelTypeImpl levelType = new LevelTypeImpl();
		return levelType;
	}

	public OrderByType createOrderByType() {
		OrderByTypeImpl orderByType = new OrderByTypeImpl();
		return orderByType;
	}

	public SortItemType createSortItemType() {
		SortItemTypeImpl sortItemType = new SortItemTypeImpl();
		return sortItemType;
	}

	public DeterminantType createDeterminantType() {
		DeterminantTypeImpl determinantType = new DeterminantTypeImpl();
		return determinantType;
	}

	public RefCollectionType createRefCollectionType() {
		RefCollectionTypeImpl refCollectionType = new RefCollectionTypeImpl();
		return refCollectionType;
	}

	public QuerySubjectType1 createQuerySubjectType1() {
		QuerySubjectType1Impl querySubjectType1 = new QuerySubjectType1Impl();
		return querySubjectType1;
	}

	public QuerySubjectType createQuerySubjectType() {
		QuerySubjectTypeImpl querySubjectType = new QuerySubjectTypeImpl();
		return querySubjectType;
	}

	public DeterminantsType createDeterminantsType() {
		DeterminantsTypeImpl determinantsType = new DeterminantsTypeImpl();
		return determinantsType;
	}

	public DimensionType createDimensionType() {
		DimensionTypeImpl dimensionType = new DimensionTypeImpl();
		return dimensionType;
	}

	public DefinitionType2 createDefinitionType2() {
		DefinitionType2Impl definitionType2 = new DefinitionType2Impl();
		return definitionType2;
	}

	public DbQueryType createDbQueryType() {
		DbQueryTypeImpl dbQueryType = new DbQueryTypeImpl();
		return dbQueryType;
	}

	public MdQueryType createMdQueryType() {
		MdQueryTypeImpl mdQueryType = new MdQueryTypeImpl();
		return mdQueryType;
	}

	public ModelQueryType createModelQueryType() {
		ModelQueryTypeImpl modelQueryType = new ModelQueryTypeImpl();
		return modelQueryType;
	}

	public DataSourceRefsType createDataSourceRefsType() {
		DataSourceRefsTypeImpl dataSourceRefsType = new DataSourceRefsTypeImpl();
		return dataSourceRefsType;
	}

	public FiltersType createFiltersType() {
		FiltersTypeImpl filtersType = new FiltersTypeImpl();
		return filtersType;
	}

	public FilterDefinitionType createFilterDefinitionType() {
		FilterDefinitionTypeImpl filterDefinitionType = new FilterDefinitionTypeImpl();
		return filterDefinitionType;
	}

	public QueryOperationType createQueryOperationType() {
		QueryOperationTypeImpl queryOperationType = new QueryOperationTypeImpl();
		return queryOperationType;
	}

	public QuerySubjectRefsType createQuerySubjectRefsType() {
		QuerySubjectRefsTypeImpl querySubjectRefsType = new QuerySubjectRefsTypeImpl();
		return querySubjectRefsType;
	}

	public RelationshipType createRelationshipType() {
		RelationshipTypeImpl relationshipType = new RelationshipTypeImpl();
		return relationshipType;
	}

	public CardinalityType createCardinalityType() {
		CardinalityTypeImpl cardinalityType = new CardinalityTypeImpl();
		return cardinalityType;
	}

	public RelationshipShortcutType createRelationshipShortcutType() {
		RelationshipShortcutTypeImpl relationshipShortcutType = new RelationshipShortcutTypeImpl();
		return relationshipShortcutType;
	}

	public LeftType createLeftType() {
		LeftTypeImpl leftType = new LeftTypeImpl();
		return leftType;
	}

	public RightType createRightType() {
		RightTypeImpl rightType = new RightTypeImpl();
		return rightType;
	}

	public ScopeRelationshipType createScopeRelationshipType() {
		ScopeRelationshipTypeImpl scopeRelationshipType = new ScopeRelationshipTypeImpl();
		return scopeRelationshipType;
	}

	public ScopeType createScopeType() {
		ScopeTypeImpl scopeType = new ScopeTypeImpl();
		return scopeType;
	}

	public MeasureScopeType createMeasureScopeType() {
		MeasureScopeTypeImpl measureScopeType = new MeasureScopeTypeImpl();
		return measureScopeType;
	}

	public SqlType createSqlType() {
		SqlTypeImpl sqlType = new SqlTypeImpl();
		return sqlType;
	}

	public HierarchyType createHierarchyType() {
		HierarchyTypeImpl hierarchyType = new HierarchyTypeImpl();
		return hierarchyType;
	}

	public HierarchyFolderType createHierarchyFolderType() {
		HierarchyFolderTypeImpl hierarchyFolderType = new HierarchyFolderTypeImpl();
		return hierarchyFolderType;
	}

	public MeasureFolderType createMeasureFolderType() {
		MeasureFolderTypeImpl measureFolderType = new MeasureFolderTypeImpl();
		return measureFolderType;
	}

	public CalculationType createCalculationType() {
		CalculationTypeImpl calculationType = new CalculationTypeImpl();
		return calculationType;
	}

	public DatasourcesType createDatasourcesType() {
		DatasourcesTypeImpl datasourcesType = new DatasourcesTypeImpl();
		return datasourcesType;
	}

	public DimensionsType createDimensionsType() {
		DimensionsTypeImpl dimensionsType = new DimensionsTypeImpl();
		return dimensionsType;
	}

	public HierarchiesType1 createHierarchiesType1() {
		HierarchiesType1Impl hierarchiesType1 = new HierarchiesType1Impl();
		return hierarchiesType1;
	}

	public PreviewFiltersType createPreviewFiltersType() {
		PreviewFiltersTypeImpl previewFiltersType = new PreviewFiltersTypeImpl();
		return previewFiltersType;
	}

	public PreviewFilterType createPreviewFilterType() {
		PreviewFilterTypeImpl previewFilterType = new PreviewFilterTypeImpl();
		return previewFilterType;
	}

	public SecurityFiltersType createSecurityFiltersType() {
		SecurityFiltersTypeImpl securityFiltersType = new SecurityFiltersTypeImpl();
		return securityFiltersType;
	}

	public SecurityFilterDefinitionType createSecurityFilterDefinitionType() {
		SecurityFilterDefinitionTypeImpl securityFilterDefinitionType = new SecurityFilterDefinitionTypeImpl();
		return securityFilterDefinitionType;
	}

	public BasedOnType createBasedOnType() {
		BasedOnTypeImpl basedOnType = new BasedOnTypeImpl();
		return basedOnType;
	}

	public ExpressionType createExpressionType() {
		ExpressionTypeImpl expressionType = new ExpressionTypeImpl();
		return expressionType;
	}

	public RefobjViaShortcutType createRefobjViaShortcutType() {
		RefobjViaShortcutTypeImpl refobjViaShortcutType = new RefobjViaShortcutTypeImpl();
		return refobjViaShortcutType;
	}

	public FilterType createFilterType() {
		FilterTypeImpl filterType = new FilterTypeImpl();
		return filterType;
	}

	public FunctionType createFunctionType() {
		FunctionTypeImpl functionType = new FunctionTypeImpl();
		return functionType;
	}

	public ProcParametersType createProcParametersType() {
		ProcParametersTypeImpl procParametersType = new ProcParametersTypeImpl();
		return procParametersType;
	}

	public ProcParameterType createProcParameterType() {
		ProcParameterTypeImpl procParameterType = new ProcParameterTypeImpl();
		return procParameterType;
	}

	public ResultType createResultType() {
		ResultTypeImpl resultType = new ResultTypeImpl();
		return resultType;
	}

	public DatatypeType createDatatypeTypeFromString(EDataType eDataType, String initialValue) {
		DatatypeType result = DatatypeType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDatatypeTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public TypeType4 createTypeType4FromString(EDataType eDataType, String initialValue) {
		TypeType4 result = TypeType4.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertTypeType4ToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public CardinalityEnum createCardinalityEnumFromString(EDataType eDataType, String initialValue) {
		CardinalityEnum result = CardinalityEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertCardinalityEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public RegularAggregateType createRegularAggregateTypeFromString(EDataType eDataType, String initialValue) {
		RegularAggregateType result = RegularAggregateType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertRegularAggregateTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ApplyAggregateType createApplyAggregateTypeFromString(EDataType eDataType, String initialValue) {
		ApplyAggregateType result = ApplyAggregateType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertApplyAggregateTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public QueryProcessingType createQueryProcessingTypeFromString(EDataType eDataType, String initialValue) {
		QueryProcessingType result = QueryProcessingType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertQueryProcessingTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public RollupProcessingType createRollupProcessingTypeFromString(EDataType eDataType, String initialValue) {
		RollupProcessingType result = RollupProcessingType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertRollupProcessingTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public SuppressionType createSuppressionTypeFromString(EDataType eDataType, String initialValue) {
		SuppressionType result = SuppressionType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertSuppressionTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public QueryTypeType createQueryTypeTypeFromString(EDataType eDataType, String initialValue) {
		QueryTypeType result = QueryTypeType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertQueryTypeTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public TypeType5 createTypeType5FromString(EDataType eDataType, String initialValue) {
		TypeType5 result = TypeType5.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertTypeType5ToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public PromptTypeValues createPromptTypeValuesFromString(EDataType eDataType, String initialValue) {
		PromptTypeValues result = PromptTypeValues.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertPromptTypeValuesToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public TreatAsType createTreatAsTypeFromString(EDataType eDataType, String initialValue) {
		TreatAsType result = TreatAsType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertTreatAsTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public GenerateSQLType createGenerateSQLTypeFromString(EDataType eDataType, String initialValue) {
		GenerateSQLType result = GenerateSQLType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertGenerateSQLTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public TableTypeType createTableTypeTypeFromString(EDataType eDataType, String initialValue) {
		TableTypeType result = TableTypeType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertTableTypeTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ApplyType createApplyTypeFromString(EDataType eDataType, String initialValue) {
		ApplyType result = ApplyType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertApplyTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DuplicatesType createDuplicatesTypeFromString(EDataType eDataType, String initialValue) {
		DuplicatesType result = DuplicatesType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDuplicatesTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public SetOperationType createSetOperationTypeFromString(EDataType eDataType, String initialValue) {
		SetOperationType result = SetOperationType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertSetOperationTypeToString(EDataType eDataType, Object instanceValue) {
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

	public SortedHierarchyType createSortedHierarchyTypeFromString(EDataType eDataType, String initialValue) {
		SortedHierarchyType result = SortedHierarchyType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertSortedHierarchyTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public SortType createSortTypeFromString(EDataType eDataType, String initialValue) {
		SortType result = SortType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertSortTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public AllocationRuleType createAllocationRuleTypeFromString(EDataType eDataType, String initialValue) {
		AllocationRuleType result = AllocationRuleType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertAllocationRuleTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public AllocationType createAllocationTypeFromString(EDataType eDataType, String initialValue) {
		AllocationType result = AllocationType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertAllocationTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DisplayTypeType createDisplayTypeTypeFromString(EDataType eDataType, String initialValue) {
		DisplayTypeType result = DisplayTypeType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDisplayTypeTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public UsageType createUsageTypeFromString(EDataType eDataType, String initialValue) {
		UsageType result = UsageType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertUsageTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public CalcTypeType createCalcTypeTypeFromString(EDataType eDataType, String initialValue) {
		CalcTypeType result = CalcTypeType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertCalcTypeTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public StatusType createStatusTypeFromString(EDataType eDataType, String initialValue) {
		StatusType result = StatusType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertStatusTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ExternalizeMethodType createExternalizeMethodTypeFromString(EDataType eDataType, String initialValue) {
		ExternalizeMethodType result = ExternalizeMethodType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertExternalizeMethodTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ModeType createModeTypeFromString(EDataType eDataType, String initialValue) {
		ModeType result = ModeType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertModeTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public NullPlacementType createNullPlacementTypeFromString(EDataType eDataType, String initialValue) {
		NullPlacementType result = NullPlacementType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertNullPlacementTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public IncludeRuleType createIncludeRuleTypeFromString(EDataType eDataType, String initialValue) {
		IncludeRuleType result = IncludeRuleType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertIncludeRuleTypeToString(EDataType eDataType, Object instanceValue) {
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

	public CognosModelPackage getCognosModelPackage() {
		return (CognosModelPackage)getEPackage();
	}

} //CognosModelFactoryImpl
