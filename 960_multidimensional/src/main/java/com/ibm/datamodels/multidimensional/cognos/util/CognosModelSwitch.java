package com.ibm.datamodels.multidimensional.cognos.util;

import com.ibm.datamodels.multidimensional.cognos.AccessType;
import com.ibm.datamodels.multidimensional.cognos.AdminAccessType;
import com.ibm.datamodels.multidimensional.cognos.AggregateRuleType;
import com.ibm.datamodels.multidimensional.cognos.AggregateRulesType;
import com.ibm.datamodels.multidimensional.cognos.BasedOnType;
import com.ibm.datamodels.multidimensional.cognos.CalculationType;
import com.ibm.datamodels.multidimensional.cognos.CardinalityType;
import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.DataSourceRefsType;
import com.ibm.datamodels.multidimensional.cognos.DataSourceType;
import com.ibm.datamodels.multidimensional.cognos.DataSourcesType1;
import com.ibm.datamodels.multidimensional.cognos.DatasourcesType;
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
import com.ibm.datamodels.multidimensional.cognos.DocumentRoot;
import com.ibm.datamodels.multidimensional.cognos.ExpressionType;
import com.ibm.datamodels.multidimensional.cognos.FilterDefinitionType;
import com.ibm.datamodels.multidimensional.cognos.FilterType;
import com.ibm.datamodels.multidimensional.cognos.FiltersType;
import com.ibm.datamodels.multidimensional.cognos.FunctionSetType;
import com.ibm.datamodels.multidimensional.cognos.FunctionSetsType;
import com.ibm.datamodels.multidimensional.cognos.FunctionType;
import com.ibm.datamodels.multidimensional.cognos.HierarchiesType1;
import com.ibm.datamodels.multidimensional.cognos.HierarchyFolderType;
import com.ibm.datamodels.multidimensional.cognos.HierarchyType;
import com.ibm.datamodels.multidimensional.cognos.LeftType;
import com.ibm.datamodels.multidimensional.cognos.LevelType;
import com.ibm.datamodels.multidimensional.cognos.LocaleType;
import com.ibm.datamodels.multidimensional.cognos.MacroType;
import com.ibm.datamodels.multidimensional.cognos.MdQueryType;
import com.ibm.datamodels.multidimensional.cognos.MeasureFolderType;
import com.ibm.datamodels.multidimensional.cognos.MeasureScopeType;
import com.ibm.datamodels.multidimensional.cognos.MeasureType;
import com.ibm.datamodels.multidimensional.cognos.ModelObjectType;
import com.ibm.datamodels.multidimensional.cognos.ModelQueryType;
import com.ibm.datamodels.multidimensional.cognos.NameType;
import com.ibm.datamodels.multidimensional.cognos.NamespaceType;
import com.ibm.datamodels.multidimensional.cognos.NamespaceType1;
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
import com.ibm.datamodels.multidimensional.cognos.PropertyType1;
import com.ibm.datamodels.multidimensional.cognos.QueryItemFolderType;
import com.ibm.datamodels.multidimensional.cognos.QueryItemMapType;
import com.ibm.datamodels.multidimensional.cognos.QueryItemType;
import com.ibm.datamodels.multidimensional.cognos.QueryItemType1;
import com.ibm.datamodels.multidimensional.cognos.QueryOperationType;
import com.ibm.datamodels.multidimensional.cognos.QuerySubjectRefsType;
import com.ibm.datamodels.multidimensional.cognos.QuerySubjectType;
import com.ibm.datamodels.multidimensional.cognos.QuerySubjectType1;
import com.ibm.datamodels.multidimensional.cognos.RefCollectionType;
import com.ibm.datamodels.multidimensional.cognos.RefobjViaShortcutType;
import com.ibm.datamodels.multidimensional.cognos.RelationshipShortcutType;
import com.ibm.datamodels.multidimensional.cognos.RelationshipType;
import com.ibm.datamodels.multidimensional.cognos.ReportObjectType;
import com.ibm.datamodels.multidimensional.cognos.ResultType;
import com.ibm.datamodels.multidimensional.cognos.RightType;
import com.ibm.datamodels.multidimensional.cognos.RoleType;
import com.ibm.datamodels.multidimensional.cognos.RolesType;
import com.ibm.datamodels.multidimensional.cognos.ScopeRelationshipType;
import com.ibm.datamodels.multidimensional.cognos.ScopeType;
import com.ibm.datamodels.multidimensional.cognos.SectionType;
import com.ibm.datamodels.multidimensional.cognos.SecurityDefinitionSetType;
import com.ibm.datamodels.multidimensional.cognos.SecurityFilterDefinitionType;
import com.ibm.datamodels.multidimensional.cognos.SecurityFiltersType;
import com.ibm.datamodels.multidimensional.cognos.SecurityObjectType;
import com.ibm.datamodels.multidimensional.cognos.SecurityViewType;
import com.ibm.datamodels.multidimensional.cognos.SecurityViewsType;
import com.ibm.datamodels.multidimensional.cognos.ShortcutType;
import com.ibm.datamodels.multidimensional.cognos.SortItemType;
import com.ibm.datamodels.multidimensional.cognos.SqlType;
import com.ibm.datamodels.multidimensional.cognos.SupportedLocalesType;
import com.ibm.datamodels.multidimensional.cognos.TypeType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class CognosModelSwitch<T> extends Switch<T> {
	protected static CognosModelPackage modelPackage;

	public CognosModelSwitch() {
		if (modelPackage == null) {
			modelPackage = CognosModelPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case CognosModelPackage.DOCUMENT_ROOT: {
				DocumentRoot documentRoot = (DocumentRoot)theEObject;
				T result = caseDocumentRoot(documentRoot);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.MODEL_OBJECT_TYPE: {
				ModelObjectType modelObjectType = (ModelObjectType)theEObject;
				T result = caseModelObjectType(modelObjectType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.REPORT_OBJECT_TYPE: {
				ReportObjectType reportObjectType = (ReportObjectType)theEObject;
				T result = caseReportObjectType(reportObjectType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.PROJECT_TYPE: {
				ProjectType projectType = (ProjectType)theEObject;
				T result = caseProjectType(projectType);
				if (result == null) result = caseModelObjectType(projectType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.SUPPORTED_LOCALES_TYPE: {
				SupportedLocalesType supportedLocalesType = (SupportedLocalesType)theEObject;
				T result = caseSupportedLocalesType(supportedLocalesType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.LOCALE_TYPE: {
				LocaleType localeType = (LocaleType)theEObject;
				T result = caseLocaleType(localeType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.NAME_TYPE: {
				NameType nameType = (NameType)theEObject;
				T result = caseNameType(nameType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.DISPLAY_PATH_TYPE: {
				DisplayPathType displayPathType = (DisplayPathType)theEObject;
				T result = caseDisplayPathType(displayPathType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.DATA_SOURCES_TYPE1: {
				DataSourcesType1 dataSourcesType1 = (DataSourcesType1)theEObject;
				T result = caseDataSourcesType1(dataSourcesType1);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.DATA_SOURCE_TYPE: {
				DataSourceType dataSourceType = (DataSourceType)theEObject;
				T result = caseDataSourceType(dataSourceType);
				if (result == null) result = caseModelObjectType(dataSourceType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.TYPE_TYPE: {
				TypeType typeType = (TypeType)theEObject;
				T result = caseTypeType(typeType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.MACRO_TYPE: {
				MacroType macroType = (MacroType)theEObject;
				T result = caseMacroType(macroType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.PACKAGES_TYPE: {
				PackagesType packagesType = (PackagesType)theEObject;
				T result = casePackagesType(packagesType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.PACKAGE_VIEW_TYPE: {
				PackageViewType packageViewType = (PackageViewType)theEObject;
				T result = casePackageViewType(packageViewType);
				if (result == null) result = caseReportObjectType(packageViewType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.ADMIN_ACCESS_TYPE: {
				AdminAccessType adminAccessType = (AdminAccessType)theEObject;
				T result = caseAdminAccessType(adminAccessType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.ACCESS_TYPE: {
				AccessType accessType = (AccessType)theEObject;
				T result = caseAccessType(accessType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.DECISION_ROLE_TYPE: {
				DecisionRoleType decisionRoleType = (DecisionRoleType)theEObject;
				T result = caseDecisionRoleType(decisionRoleType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.SECURITY_OBJECT_TYPE: {
				SecurityObjectType securityObjectType = (SecurityObjectType)theEObject;
				T result = caseSecurityObjectType(securityObjectType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.DEFINITION_TYPE1: {
				DefinitionType1 definitionType1 = (DefinitionType1)theEObject;
				T result = caseDefinitionType1(definitionType1);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.PARAMETER_MAPS_TYPE: {
				ParameterMapsType parameterMapsType = (ParameterMapsType)theEObject;
				T result = caseParameterMapsType(parameterMapsType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.PARAMETER_MAP_TYPE: {
				ParameterMapType parameterMapType = (ParameterMapType)theEObject;
				T result = caseParameterMapType(parameterMapType);
				if (result == null) result = caseModelObjectType(parameterMapType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.QUERY_ITEM_MAP_TYPE: {
				QueryItemMapType queryItemMapType = (QueryItemMapType)theEObject;
				T result = caseQueryItemMapType(queryItemMapType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.PARAMETER_MAP_ENTRY_TYPE: {
				ParameterMapEntryType parameterMapEntryType = (ParameterMapEntryType)theEObject;
				T result = caseParameterMapEntryType(parameterMapEntryType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.SECURITY_VIEWS_TYPE: {
				SecurityViewsType securityViewsType = (SecurityViewsType)theEObject;
				T result = caseSecurityViewsType(securityViewsType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.SECURITY_VIEW_TYPE: {
				SecurityViewType securityViewType = (SecurityViewType)theEObject;
				T result = caseSecurityViewType(securityViewType);
				if (result == null) result = caseModelObjectType(securityViewType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.DEFINITION_TYPE: {
				DefinitionType definitionType = (DefinitionType)theEObject;
				T result = caseDefinitionType(definitionType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.SECURITY_DEFINITION_SET_TYPE: {
				SecurityDefinitionSetType securityDefinitionSetType = (SecurityDefinitionSetType)theEObject;
				T result = caseSecurityDefinitionSetType(securityDefinitionSetType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.FUNCTION_SETS_TYPE: {
				FunctionSetsType functionSetsType = (FunctionSetsType)theEObject;
				T result = caseFunctionSetsType(functionSetsType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.FUNCTION_SET_TYPE: {
				FunctionSetType functionSetType = (FunctionSetType)theEObject;
				T result = caseFunctionSetType(functionSetType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.PROPERTY_TYPE1: {
				PropertyType1 propertyType1 = (PropertyType1)theEObject;
				T result = casePropertyType1(propertyType1);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.SECTION_TYPE: {
				SectionType sectionType = (SectionType)theEObject;
				T result = caseSectionType(sectionType);
				if (result == null) result = caseReportObjectType(sectionType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.NAMESPACE_TYPE: {
				NamespaceType namespaceType = (NamespaceType)theEObject;
				T result = caseNamespaceType(namespaceType);
				if (result == null) result = caseSectionType(namespaceType);
				if (result == null) result = caseReportObjectType(namespaceType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.NAMESPACE_TYPE1: {
				NamespaceType1 namespaceType1 = (NamespaceType1)theEObject;
				T result = caseNamespaceType1(namespaceType1);
				if (result == null) result = caseNamespaceType(namespaceType1);
				if (result == null) result = caseSectionType(namespaceType1);
				if (result == null) result = caseReportObjectType(namespaceType1);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.OBJECT_TYPE: {
				ObjectType objectType = (ObjectType)theEObject;
				T result = caseObjectType(objectType);
				if (result == null) result = caseReportObjectType(objectType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.PROMPT_INFO_TYPE: {
				PromptInfoType promptInfoType = (PromptInfoType)theEObject;
				T result = casePromptInfoType(promptInfoType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.ROLES_TYPE: {
				RolesType rolesType = (RolesType)theEObject;
				T result = caseRolesType(rolesType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.ROLE_TYPE: {
				RoleType roleType = (RoleType)theEObject;
				T result = caseRoleType(roleType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.SHORTCUT_TYPE: {
				ShortcutType shortcutType = (ShortcutType)theEObject;
				T result = caseShortcutType(shortcutType);
				if (result == null) result = caseReportObjectType(shortcutType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.QUERY_ITEM_TYPE1: {
				QueryItemType1 queryItemType1 = (QueryItemType1)theEObject;
				T result = caseQueryItemType1(queryItemType1);
				if (result == null) result = caseReportObjectType(queryItemType1);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.QUERY_ITEM_TYPE: {
				QueryItemType queryItemType = (QueryItemType)theEObject;
				T result = caseQueryItemType(queryItemType);
				if (result == null) result = caseQueryItemType1(queryItemType);
				if (result == null) result = caseReportObjectType(queryItemType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.MEASURE_TYPE: {
				MeasureType measureType = (MeasureType)theEObject;
				T result = caseMeasureType(measureType);
				if (result == null) result = caseQueryItemType1(measureType);
				if (result == null) result = caseReportObjectType(measureType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.AGGREGATE_RULES_TYPE: {
				AggregateRulesType aggregateRulesType = (AggregateRulesType)theEObject;
				T result = caseAggregateRulesType(aggregateRulesType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.AGGREGATE_RULE_TYPE: {
				AggregateRuleType aggregateRuleType = (AggregateRuleType)theEObject;
				T result = caseAggregateRuleType(aggregateRuleType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.QUERY_ITEM_FOLDER_TYPE: {
				QueryItemFolderType queryItemFolderType = (QueryItemFolderType)theEObject;
				T result = caseQueryItemFolderType(queryItemFolderType);
				if (result == null) result = caseReportObjectType(queryItemFolderType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.LEVEL_TYPE: {
				LevelType levelType = (LevelType)theEObject;
				T result = caseLevelType(levelType);
				if (result == null) result = caseQueryItemFolderType(levelType);
				if (result == null) result = caseReportObjectType(levelType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.ORDER_BY_TYPE: {
				OrderByType orderByType = (OrderByType)theEObject;
				T result = caseOrderByType(orderByType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.SORT_ITEM_TYPE: {
				SortItemType sortItemType = (SortItemType)theEObject;
				T result = caseSortItemType(sortItemType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.DETERMINANT_TYPE: {
				DeterminantType determinantType = (DeterminantType)theEObject;
				T result = caseDeterminantType(determinantType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.REF_COLLECTION_TYPE: {
				RefCollectionType refCollectionType = (RefCollectionType)theEObject;
				T result = caseRefCollectionType(refCollectionType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.QUERY_SUBJECT_TYPE1: {
				QuerySubjectType1 querySubjectType1 = (QuerySubjectType1)theEObject;
				T result = caseQuerySubjectType1(querySubjectType1);
				if (result == null) result = caseReportObjectType(querySubjectType1);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.QUERY_SUBJECT_TYPE: {
				QuerySubjectType querySubjectType = (QuerySubjectType)theEObject;
				T result = caseQuerySubjectType(querySubjectType);
				if (result == null) result = caseQuerySubjectType1(querySubjectType);
				if (result == null) result = caseReportObjectType(querySubjectType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.DETERMINANTS_TYPE: {
				DeterminantsType determinantsType = (DeterminantsType)theEObject;
				T result = caseDeterminantsType(determinantsType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.DIMENSION_TYPE: {
				DimensionType dimensionType = (DimensionType)theEObject;
				T result = caseDimensionType(dimensionType);
				if (result == null) result = caseQuerySubjectType1(dimensionType);
				if (result == null) result = caseReportObjectType(dimensionType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.DEFINITION_TYPE2: {
				DefinitionType2 definitionType2 = (DefinitionType2)theEObject;
				T result = caseDefinitionType2(definitionType2);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.DB_QUERY_TYPE: {
				DbQueryType dbQueryType = (DbQueryType)theEObject;
				T result = caseDbQueryType(dbQueryType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.MD_QUERY_TYPE: {
				MdQueryType mdQueryType = (MdQueryType)theEObject;
				T result = caseMdQueryType(mdQueryType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.MODEL_QUERY_TYPE: {
				ModelQueryType modelQueryType = (ModelQueryType)theEObject;
				T result = caseModelQueryType(modelQueryType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.DATA_SOURCE_REFS_TYPE: {
				DataSourceRefsType dataSourceRefsType = (DataSourceRefsType)theEObject;
				T result = caseDataSourceRefsType(dataSourceRefsType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.FILTERS_TYPE: {
				FiltersType filtersType = (FiltersType)theEObject;
				T result = caseFiltersType(filtersType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.FILTER_DEFINITION_TYPE: {
				FilterDefinitionType filterDefinitionType = (FilterDefinitionType)theEObject;
				T result = caseFilterDefinitionType(filterDefinitionType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.QUERY_OPERATION_TYPE: {
				QueryOperationType queryOperationType = (QueryOperationType)theEObject;
				T result = caseQueryOperationType(queryOperationType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.QUERY_SUBJECT_REFS_TYPE: {
				QuerySubjectRefsType querySubjectRefsType = (QuerySubjectRefsType)theEObject;
				T result = caseQuerySubjectRefsType(querySubjectRefsType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.RELATIONSHIP_TYPE: {
				RelationshipType relationshipType = (RelationshipType)theEObject;
				T result = caseRelationshipType(relationshipType);
				if (result == null) result = caseModelObjectType(relationshipType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.CARDINALITY_TYPE: {
				CardinalityType cardinalityType = (CardinalityType)theEObject;
				T result = caseCardinalityType(cardinalityType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.RELATIONSHIP_SHORTCUT_TYPE: {
				RelationshipShortcutType relationshipShortcutType = (RelationshipShortcutType)theEObject;
				T result = caseRelationshipShortcutType(relationshipShortcutType);
				if (result == null) result = caseModelObjectType(relationshipShortcutType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.LEFT_TYPE: {
				LeftType leftType = (LeftType)theEObject;
				T result = caseLeftType(leftType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.RIGHT_TYPE: {
				RightType rightType = (RightType)theEObject;
				T result = caseRightType(rightType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.SCOPE_RELATIONSHIP_TYPE: {
				ScopeRelationshipType scopeRelationshipType = (ScopeRelationshipType)theEObject;
				T result = caseScopeRelationshipType(scopeRelationshipType);
				if (result == null) result = caseModelObjectType(scopeRelationshipType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.SCOPE_TYPE: {
				ScopeType scopeType = (ScopeType)theEObject;
				T result = caseScopeType(scopeType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.MEASURE_SCOPE_TYPE: {
				MeasureScopeType measureScopeType = (MeasureScopeType)theEObject;
				T result = caseMeasureScopeType(measureScopeType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.SQL_TYPE: {
				SqlType sqlType = (SqlType)theEObject;
				T result = caseSqlType(sqlType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.HIERARCHY_TYPE: {
				HierarchyType hierarchyType = (HierarchyType)theEObject;
				T result = caseHierarchyType(hierarchyType);
				if (result == null) result = caseObjectType(hierarchyType);
				if (result == null) result = caseReportObjectType(hierarchyType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.HIERARCHY_FOLDER_TYPE: {
				HierarchyFolderType hierarchyFolderType = (HierarchyFolderType)theEObject;
				T result = caseHierarchyFolderType(hierarchyFolderType);
				if (result == null) result = caseReportObjectType(hierarchyFolderType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.MEASURE_FOLDER_TYPE: {
				MeasureFolderType measureFolderType = (MeasureFolderType)theEObject;
				T result = caseMeasureFolderType(measureFolderType);
				if (result == null) result = caseReportObjectType(measureFolderType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.CALCULATION_TYPE: {
				CalculationType calculationType = (CalculationType)theEObject;
				T result = caseCalculationType(calculationType);
				if (result == null) result = caseReportObjectType(calculationType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.DATASOURCES_TYPE: {
				DatasourcesType datasourcesType = (DatasourcesType)theEObject;
				T result = caseDatasourcesType(datasourcesType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.DIMENSIONS_TYPE: {
				DimensionsType dimensionsType = (DimensionsType)theEObject;
				T result = caseDimensionsType(dimensionsType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.HIERARCHIES_TYPE1: {
				HierarchiesType1 hierarchiesType1 = (HierarchiesType1)theEObject;
				T result = caseHierarchiesType1(hierarchiesType1);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.PREVIEW_FILTERS_TYPE: {
				PreviewFiltersType previewFiltersType = (PreviewFiltersType)theEObject;
				T result = casePreviewFiltersType(previewFiltersType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.PREVIEW_FILTER_TYPE: {
				PreviewFilterType previewFilterType = (PreviewFilterType)theEObject;
				T result = casePreviewFilterType(previewFilterType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.SECURITY_FILTERS_TYPE: {
				SecurityFiltersType securityFiltersType = (SecurityFiltersType)theEObject;
				T result = caseSecurityFiltersType(securityFiltersType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.SECURITY_FILTER_DEFINITION_TYPE: {
				SecurityFilterDefinitionType securityFilterDefinitionType = (SecurityFilterDefinitionType)theEObject;
				T result = caseSecurityFilterDefinitionType(securityFilterDefinitionType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.BASED_ON_TYPE: {
				BasedOnType basedOnType = (BasedOnType)theEObject;
				T result = caseBasedOnType(basedOnType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.EXPRESSION_TYPE: {
				ExpressionType expressionType = (ExpressionType)theEObject;
				T result = caseExpressionType(expressionType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.REFOBJ_VIA_SHORTCUT_TYPE: {
				RefobjViaShortcutType refobjViaShortcutType = (RefobjViaShortcutType)theEObject;
				T result = caseRefobjViaShortcutType(refobjViaShortcutType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.FILTER_TYPE: {
				FilterType filterType = (FilterType)theEObject;
				T result = caseFilterType(filterType);
				if (result == null) result = caseReportObjectType(filterType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.FUNCTION_TYPE: {
				FunctionType functionType = (FunctionType)theEObject;
				T result = caseFunctionType(functionType);
				if (result == null) result = caseReportObjectType(functionType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.PROC_PARAMETERS_TYPE: {
				ProcParametersType procParametersType = (ProcParametersType)theEObject;
				T result = caseProcParametersType(procParametersType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.PROC_PARAMETER_TYPE: {
				ProcParameterType procParameterType = (ProcParameterType)theEObject;
				T result = caseProcParameterType(procParameterType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case CognosModelPackage.RESULT_TYPE: {
				ResultType resultType = (ResultType)theEObject;
				T result = caseResultType(resultType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseDocumentRoot(DocumentRoot object) {
		return null;
	}

	public T caseModelObjectType(ModelObjectType object) {
		return null;
	}

	public T caseReportObjectType(ReportObjectType object) {
		return null;
	}

	public T caseProjectType(ProjectType object) {
		return null;
	}

	public T caseSupportedLocalesType(SupportedLocalesType object) {
		return null;
	}

	public T caseLocaleType(LocaleType object) {
		return null;
	}

	public T caseNameType(NameType object) {
		return null;
	}

	public T caseDisplayPathType(DisplayPathType object) {
		return null;
	}

	public T caseDataSourcesType1(DataSourcesType1 object) {
		return null;
	}

	public T caseDataSourceType(DataSourceType object) {
		return null;
	}

	public T caseTypeType(TypeType object) {
		return null;
	}

	public T caseMacroType(MacroType object) {
		return null;
	}

	public T casePackagesType(PackagesType object) {
		return null;
	}

	public T casePackageViewType(PackageViewType object) {
		return null;
	}

	public T caseAdminAccessType(AdminAccessType object) {
		return null;
	}

	public T caseAccessType(AccessType object) {
		return null;
	}

	public T caseDecisionRoleType(DecisionRoleType object) {
		return null;
	}

	public T caseSecurityObjectType(SecurityObjectType object) {
		return null;
	}

	public T caseDefinitionType1(DefinitionType1 object) {
		return null;
	}

	public T caseParameterMapsType(ParameterMapsType object) {
		return null;
	}

	public T caseParameterMapType(ParameterMapType object) {
		return null;
	}

	public T caseQueryItemMapType(QueryItemMapType object) {
		return null;
	}

	public T caseParameterMapEntryType(ParameterMapEntryType object) {
		return null;
	}

	public T caseSecurityViewsType(SecurityViewsType object) {
		return null;
	}

	public T caseSecurityViewType(SecurityViewType object) {
		return null;
	}

	public T caseDefinitionType(DefinitionType object) {
		return null;
	}

	public T caseSecurityDefinitionSetType(SecurityDefinitionSetType object) {
		return null;
	}

	public T caseFunctionSetsType(FunctionSetsType object) {
		return null;
	}

	public T caseFunctionSetType(FunctionSetType object) {
		return null;
	}

	public T casePropertyType1(PropertyType1 object) {
		return null;
	}

	public T caseSectionType(SectionType object) {
		return null;
	}

	public T caseNamespaceType(NamespaceType object) {
		return null;
	}

	public T caseNamespaceType1(NamespaceType1 object) {
		return null;
	}

	public T caseObjectType(ObjectType object) {
		return null;
	}

	public T casePromptInfoType(PromptInfoType object) {
		return null;
	}

	public T caseRolesType(RolesType object) {
		return null;
	}

	public T caseRoleType(RoleType object) {
		return null;
	}

	public T caseShortcutType(ShortcutType object) {
		return null;
	}

	public T caseQueryItemType1(QueryItemType1 object) {
		return null;
	}

	public T caseQueryItemType(QueryItemType object) {
		return null;
	}

	public T caseMeasureType(MeasureType object) {
		return null;
	}

	public T caseAggregateRulesType(AggregateRulesType object) {
		return null;
	}

	public T caseAggregateRuleType(AggregateRuleType object) {
		return null;
	}

	public T caseQueryItemFolderType(QueryItemFolderType object) {
		return null;
	}

	public T caseLevelType(LevelType object) {
		return null;
	}

	public T caseOrderByType(OrderByType object) {
		return null;
	}

	public T caseSortItemType(SortItemType object) {
		return null;
	}

	public T caseDeterminantType(DeterminantType object) {
		return null;
	}

	public T caseRefCollectionType(RefCollectionType object) {
		return null;
	}

	public T caseQuerySubjectType1(QuerySubjectType1 object) {
		return null;
	}

	public T caseQuerySubjectType(QuerySubjectType object) {
		return null;
	}

	public T caseDeterminantsType(DeterminantsType object) {
		return null;
	}

	public T caseDimensionType(DimensionType object) {
		return null;
	}

	public T caseDefinitionType2(DefinitionType2 object) {
		return null;
	}

	public T caseDbQueryType(DbQueryType object) {
		return null;
	}

	public T caseMdQueryType(MdQueryType object) {
		return null;
	}

	public T caseModelQueryType(ModelQueryType object) {
		return null;
	}

	public T caseDataSourceRefsType(DataSourceRefsType object) {
		return null;
	}

	public T caseFiltersType(FiltersType object) {
		return null;
	}

	public T caseFilterDefinitionType(FilterDefinitionType object) {
		return null;
	}

	public T caseQueryOperationType(QueryOperationType object) {
		return null;
	}

	public T caseQuerySubjectRefsType(QuerySubjectRefsType object) {
		return null;
	}

	public T caseRelationshipType(RelationshipType object) {
		return null;
	}

	public T caseCardinalityType(CardinalityType object) {
		return null;
	}

	public T caseRelationshipShortcutType(RelationshipShortcutType object) {
		return null;
	}

	public T caseLeftType(LeftType object) {
		return null;
	}

	public T caseRightType(RightType object) {
		return null;
	}

	public T caseScopeRelationshipType(ScopeRelationshipType object) {
		return null;
	}

	public T caseScopeType(ScopeType object) {
		return null;
	}

	public T caseMeasureScopeType(MeasureScopeType object) {
		return null;
	}

	public T caseSqlType(SqlType object) {
		return null;
	}

	public T caseHierarchyType(HierarchyType object) {
		return null;
	}

	public T caseHierarchyFolderType(HierarchyFolderType object) {
		return null;
	}

	public T caseMeasureFolderType(MeasureFolderType object) {
		return null;
	}

	public T caseCalculationType(CalculationType object) {
		return null;
	}

	public T caseDatasourcesType(DatasourcesType object) {
		return null;
	}

	public T caseDimensionsType(DimensionsType object) {
		return null;
	}

	public T caseHierarchiesType1(HierarchiesType1 object) {
		return null;
	}

	public T casePreviewFiltersType(PreviewFiltersType object) {
		return null;
	}

	public T casePreviewFilterType(PreviewFilterType object) {
		return null;
	}

	public T caseSecurityFiltersType(SecurityFiltersType object) {
		return null;
	}

	public T caseSecurityFilterDefinitionType(SecurityFilterDefinitionType object) {
		return null;
	}

	public T caseBasedOnType(BasedOnType object) {
		return null;
	}

	public T caseExpressionType(ExpressionType object) {
		return null;
	}

	public T caseRefobjViaShortcutType(RefobjViaShortcutType object) {
		return null;
	}

	public T caseFilterType(FilterType object) {
		return null;
	}

	public T caseFunctionType(FunctionType object) {
		return null;
	}

	public T caseProcParametersType(ProcParametersType object) {
		return null;
	}

	public T caseProcParameterType(ProcParameterType object) {
		return null;
	}

	public T caseResultType(ResultType object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //CognosModelSwitch
