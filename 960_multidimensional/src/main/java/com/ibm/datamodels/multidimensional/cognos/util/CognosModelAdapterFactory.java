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
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model: a create method for each class of the model.
 * @generated
 */
public class CognosModelAdapterFactory extends AdapterFactoryImpl {
	protected static CognosModelPackage modelPackage;

	public CognosModelAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = CognosModelPackage.eINSTANCE;
		}
	}

	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	protected CognosModelSwitch<Adapter> modelSwitch =
		new CognosModelSwitch<Adapter>() {
			@Override
			public Adapter caseDocumentRoot(DocumentRoot object) {
				return createDocumentRootAdapter();
			}
			@Override
			public Adapter caseModelObjectType(ModelObjectType object) {
				return createModelObjectTypeAdapter();
			}
			@Override
			public Adapter caseReportObjectType(ReportObjectType object) {
				return createReportObjectTypeAdapter();
			}
			@Override
			public Adapter caseProjectType(ProjectType object) {
				return createProjectTypeAdapter();
			}
			@Override
			public Adapter caseSupportedLocalesType(SupportedLocalesType object) {
				return createSupportedLocalesTypeAdapter();
			}
			@Override
			public Adapter caseLocaleType(LocaleType object) {
				return createLocaleTypeAdapter();
			}
			@Override
			public Adapter caseNameType(NameType object) {
				return createNameTypeAdapter();
			}
			@Override
			public Adapter caseDisplayPathType(DisplayPathType object) {
				return createDisplayPathTypeAdapter();
			}
			@Override
			public Adapter caseDataSourcesType1(DataSourcesType1 object) {
				return createDataSourcesType1Adapter();
			}
			@Override
			public Adapter caseDataSourceType(DataSourceType object) {
				return createDataSourceTypeAdapter();
			}
			@Override
			public Adapter caseTypeType(TypeType object) {
				return createTypeTypeAdapter();
			}
			@Override
			public Adapter caseMacroType(MacroType object) {
				return createMacroTypeAdapter();
			}
			@Override
			public Adapter casePackagesType(PackagesType object) {
				return createPackagesTypeAdapter();
			}
			@Override
			public Adapter casePackageViewType(PackageViewType object) {
				return createPackageViewTypeAdapter();
			}
			@Override
			public Adapter caseAdminAccessType(AdminAccessType object) {
				return createAdminAccessTypeAdapter();
			}
			@Override
			public Adapter caseAccessType(AccessType object) {
				return createAccessTypeAdapter();
			}
			@Override
			public Adapter caseDecisionRoleType(DecisionRoleType object) {
				return createDecisionRoleTypeAdapter();
			}
			@Override
			public Adapter caseSecurityObjectType(SecurityObjectType object) {
				return createSecurityObjectTypeAdapter();
			}
			@Override
			public Adapter caseDefinitionType1(DefinitionType1 object) {
				return createDefinitionType1Adapter();
			}
			@Override
			public Adapter caseParameterMapsType(ParameterMapsType object) {
				return createParameterMapsTypeAdapter();
			}
			@Override
			public Adapter caseParameterMapType(ParameterMapType object) {
				return createParameterMapTypeAdapter();
			}
			@Override
			public Adapter caseQueryItemMapType(QueryItemMapType object) {
				return createQueryItemMapTypeAdapter();
			}
			@Override
			public Adapter caseParameterMapEntryType(ParameterMapEntryType object) {
				return createParameterMapEntryTypeAdapter();
			}
			@Override
			public Adapter caseSecurityViewsType(SecurityViewsType object) {
				return createSecurityViewsTypeAdapter();
			}
			@Override
			public Adapter caseSecurityViewType(SecurityViewType object) {
				return createSecurityViewTypeAdapter();
			}
			@Override
			public Adapter caseDefinitionType(DefinitionType object) {
				return createDefinitionTypeAdapter();
			}
			@Override
			public Adapter caseSecurityDefinitionSetType(SecurityDefinitionSetType object) {
				return createSecurityDefinitionSetTypeAdapter();
			}
			@Override
			public Adapter caseFunctionSetsType(FunctionSetsType object) {
				return createFunctionSetsTypeAdapter();
			}
			@Override
			public Adapter caseFunctionSetType(FunctionSetType object) {
				return createFunctionSetTypeAdapter();
			}
			@Override
			public Adapter casePropertyType1(PropertyType1 object) {
				return createPropertyType1Adapter();
			}
			@Override
			public Adapter caseSectionType(SectionType object) {
				return createSectionTypeAdapter();
			}
			@Override
			public Adapter caseNamespaceType(NamespaceType object) {
				return createNamespaceTypeAdapter();
			}
			@Override
			public Adapter caseNamespaceType1(NamespaceType1 object) {
				return createNamespaceType1Adapter();
			}
			@Override
			public Adapter caseObjectType(ObjectType object) {
				return createObjectTypeAdapter();
			}
			@Override
			public Adapter casePromptInfoType(PromptInfoType object) {
				return createPromptInfoTypeAdapter();
			}
			@Override
			public Adapter caseRolesType(RolesType object) {
				return createRolesTypeAdapter();
			}
			@Override
			public Adapter caseRoleType(RoleType object) {
				return createRoleTypeAdapter();
			}
			@Override
			public Adapter caseShortcutType(ShortcutType object) {
				return createShortcutTypeAdapter();
			}
			@Override
			public Adapter caseQueryItemType1(QueryItemType1 object) {
				return createQueryItemType1Adapter();
			}
			@Override
			public Adapter caseQueryItemType(QueryItemType object) {
				return createQueryItemTypeAdapter();
			}
			@Override
			public Adapter caseMeasureType(MeasureType object) {
				return createMeasureTypeAdapter();
			}
			@Override
			public Adapter caseAggregateRulesType(AggregateRulesType object) {
				return createAggregateRulesTypeAdapter();
			}
			@Override
			public Adapter caseAggregateRuleType(AggregateRuleType object) {
				return createAggregateRuleTypeAdapter();
			}
			@Override
			public Adapter caseQueryItemFolderType(QueryItemFolderType object) {
				return createQueryItemFolderTypeAdapter();
			}
			@Override
			public Adapter caseLevelType(LevelType object) {
				return createLevelTypeAdapter();
			}
			@Override
			public Adapter caseOrderByType(OrderByType object) {
				return createOrderByTypeAdapter();
			}
			@Override
			public Adapter caseSortItemType(SortItemType object) {
				return createSortItemTypeAdapter();
			}
			@Override
			public Adapter caseDeterminantType(DeterminantType object) {
				return createDeterminantTypeAdapter();
			}
			@Override
			public Adapter caseRefCollectionType(RefCollectionType object) {
				return createRefCollectionTypeAdapter();
			}
			@Override
			public Adapter caseQuerySubjectType1(QuerySubjectType1 object) {
				return createQuerySubjectType1Adapter();
			}
			@Override
			public Adapter caseQuerySubjectType(QuerySubjectType object) {
				return createQuerySubjectTypeAdapter();
			}
			@Override
			public Adapter caseDeterminantsType(DeterminantsType object) {
				return createDeterminantsTypeAdapter();
			}
			@Override
			public Adapter caseDimensionType(DimensionType object) {
				return createDimensionTypeAdapter();
			}
			@Override
			public Adapter caseDefinitionType2(DefinitionType2 object) {
				return createDefinitionType2Adapter();
			}
			@Override
			public Adapter caseDbQueryType(DbQueryType object) {
				return createDbQueryTypeAdapter();
			}
			@Override
			public Adapter caseMdQueryType(MdQueryType object) {
				return createMdQueryTypeAdapter();
			}
			@Override
			public Adapter caseModelQueryType(ModelQueryType object) {
				return createModelQueryTypeAdapter();
			}
			@Override
			public Adapter caseDataSourceRefsType(DataSourceRefsType object) {
				return createDataSourceRefsTypeAdapter();
			}
			@Override
			public Adapter caseFiltersType(FiltersType object) {
				return createFiltersTypeAdapter();
			}
			@Override
			public Adapter caseFilterDefinitionType(FilterDefinitionType object) {
				return createFilterDefinitionTypeAdapter();
			}
			@Override
			public Adapter caseQueryOperationType(QueryOperationType object) {
				return createQueryOperationTypeAdapter();
			}
			@Override
			public Adapter caseQuerySubjectRefsType(QuerySubjectRefsType object) {
				return createQuerySubjectRefsTypeAdapter();
			}
			@Override
			public Adapter caseRelationshipType(RelationshipType object) {
				return createRelationshipTypeAdapter();
			}
			@Override
			public Adapter caseCardinalityType(CardinalityType object) {
				return createCardinalityTypeAdapter();
			}
			@Override
			public Adapter caseRelationshipShortcutType(RelationshipShortcutType object) {
				return createRelationshipShortcutTypeAdapter();
			}
			@Override
			public Adapter caseLeftType(LeftType object) {
				return createLeftTypeAdapter();
			}
			@Override
			public Adapter caseRightType(RightType object) {
				return createRightTypeAdapter();
			}
			@Override
			public Adapter caseScopeRelationshipType(ScopeRelationshipType object) {
				return createScopeRelationshipTypeAdapter();
			}
			@Override
			public Adapter caseScopeType(ScopeType object) {
				return createScopeTypeAdapter();
			}
			@Override
			public Adapter caseMeasureScopeType(MeasureScopeType object) {
				return createMeasureScopeTypeAdapter();
			}
			@Override
			public Adapter caseSqlType(SqlType object) {
				return createSqlTypeAdapter();
			}
			@Override
			public Adapter caseHierarchyType(HierarchyType object) {
				return createHierarchyTypeAdapter();
			}
			@Override
			public Adapter caseHierarchyFolderType(HierarchyFolderType object) {
				return createHierarchyFolderTypeAdapter();
			}
			@Override
			public Adapter caseMeasureFolderType(MeasureFolderType object) {
				return createMeasureFolderTypeAdapter();
			}
			@Override
			public Adapter caseCalculationType(CalculationType object) {
				return createCalculationTypeAdapter();
			}
			@Override
			public Adapter caseDatasourcesType(DatasourcesType object) {
				return createDatasourcesTypeAdapter();
			}
			@Override
			public Adapter caseDimensionsType(DimensionsType object) {
				return createDimensionsTypeAdapter();
			}
			@Override
			public Adapter caseHierarchiesType1(HierarchiesType1 object) {
				return createHierarchiesType1Adapter();
			}
			@Override
			public Adapter casePreviewFiltersType(PreviewFiltersType object) {
				return createPreviewFiltersTypeAdapter();
			}
			@Override
			public Adapter casePreviewFilterType(PreviewFilterType object) {
				return createPreviewFilterTypeAdapter();
			}
			@Override
			public Adapter caseSecurityFiltersType(SecurityFiltersType object) {
				return createSecurityFiltersTypeAdapter();
			}
			@Override
			public Adapter caseSecurityFilterDefinitionType(SecurityFilterDefinitionType object) {
				return createSecurityFilterDefinitionTypeAdapter();
			}
			@Override
			public Adapter caseBasedOnType(BasedOnType object) {
				return createBasedOnTypeAdapter();
			}
			@Override
			public Adapter caseExpressionType(ExpressionType object) {
				return createExpressionTypeAdapter();
			}
			@Override
			public Adapter caseRefobjViaShortcutType(RefobjViaShortcutType object) {
				return createRefobjViaShortcutTypeAdapter();
			}
			@Override
			public Adapter caseFilterType(FilterType object) {
				return createFilterTypeAdapter();
			}
			@Override
			public Adapter caseFunctionType(FunctionType object) {
				return createFunctionTypeAdapter();
			}
			@Override
			public Adapter caseProcParametersType(ProcParametersType object) {
				return createProcParametersTypeAdapter();
			}
			@Override
			public Adapter caseProcParameterType(ProcParameterType object) {
				return createProcParameterTypeAdapter();
			}
			@Override
			public Adapter caseResultType(ResultType object) {
				return createResultTypeAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}

	public Adapter createDocumentRootAdapter() {
		return null;
	}

	public Adapter createModelObjectTypeAdapter() {
		return null;
	}

	public Adapter createReportObjectTypeAdapter() {
		return null;
	}

	public Adapter createProjectTypeAdapter() {
		return null;
	}

	public Adapter createSupportedLocalesTypeAdapter() {
		return null;
	}

	public Adapter createLocaleTypeAdapter() {
		return null;
	}

	public Adapter createNameTypeAdapter() {
		return null;
	}

	public Adapter createDisplayPathTypeAdapter() {
		return null;
	}

	public Adapter createDataSourcesType1Adapter() {
		return null;
	}

	public Adapter createDataSourceTypeAdapter() {
		return null;
	}

	public Adapter createTypeTypeAdapter() {
		return null;
	}

	public Adapter createMacroTypeAdapter() {
		return null;
	}

	public Adapter createPackagesTypeAdapter() {
		return null;
	}

	public Adapter createPackageViewTypeAdapter() {
		return null;
	}

	public Adapter createAdminAccessTypeAdapter() {
		return null;
	}

	public Adapter createAccessTypeAdapter() {
		return null;
	}

	public Adapter createDecisionRoleTypeAdapter() {
		return null;
	}

	public Adapter createSecurityObjectTypeAdapter() {
		return null;
	}

	public Adapter createDefinitionType1Adapter() {
		return null;
	}

	public Adapter createParameterMapsTypeAdapter() {
		return null;
	}

	public Adapter createParameterMapTypeAdapter() {
		return null;
	}

	public Adapter createQueryItemMapTypeAdapter() {
		return null;
	}

	public Adapter createParameterMapEntryTypeAdapter() {
		return null;
	}

	public Adapter createSecurityViewsTypeAdapter() {
		return null;
	}

	public Adapter createSecurityViewTypeAdapter() {
		return null;
	}

	public Adapter createDefinitionTypeAdapter() {
		return null;
	}

	public Adapter createSecurityDefinitionSetTypeAdapter() {
		return null;
	}

	public Adapter createFunctionSetsTypeAdapter() {
		return null;
	}

	public Adapter createFunctionSetTypeAdapter() {
		return null;
	}

	public Adapter createPropertyType1Adapter() {
		return null;
	}

	public Adapter createSectionTypeAdapter() {
		return null;
	}

	public Adapter createNamespaceTypeAdapter() {
		return null;
	}

	public Adapter createNamespaceType1Adapter() {
		return null;
	}

	public Adapter createObjectTypeAdapter() {
		return null;
	}

	public Adapter createPromptInfoTypeAdapter() {
		return null;
	}

	public Adapter createRolesTypeAdapter() {
		return null;
	}

	public Adapter createRoleTypeAdapter() {
		return null;
	}

	public Adapter createShortcutTypeAdapter() {
		return null;
	}

	public Adapter createQueryItemType1Adapter() {
		return null;
	}

	public Adapter createQueryItemTypeAdapter() {
		return null;
	}

	public Adapter createMeasureTypeAdapter() {
		return null;
	}

	public Adapter createAggregateRulesTypeAdapter() {
		return null;
	}

	public Adapter createAggregateRuleTypeAdapter() {
		return null;
	}

	public Adapter createQueryItemFolderTypeAdapter() {
		return null;
	}

	public Adapter createLevelTypeAdapter() {
		return null;
	}

	public Adapter createOrderByTypeAdapter() {
		return null;
	}

	public Adapter createSortItemTypeAdapter() {
		return null;
	}

	public Adapter createDeterminantTypeAdapter() {
		return null;
	}

	public Adapter createRefCollectionTypeAdapter() {
		return null;
	}

	public Adapter createQuerySubjectType1Adapter() {
		return null;
	}

	public Adapter createQuerySubjectTypeAdapter() {
		return null;
	}

	public Adapter createDeterminantsTypeAdapter() {
		return null;
	}

	public Adapter createDimensionTypeAdapter() {
		return null;
	}

	public Adapter createDefinitionType2Adapter() {
		return null;
	}

	public Adapter createDbQueryTypeAdapter() {
		return null;
	}

	public Adapter createMdQueryTypeAdapter() {
		return null;
	}

	public Adapter createModelQueryTypeAdapter() {
		return null;
	}

	public Adapter createDataSourceRefsTypeAdapter() {
		return null;
	}

	public Adapter createFiltersTypeAdapter() {
		return null;
	}

	public Adapter createFilterDefinitionTypeAdapter() {
		return null;
	}

	public Adapter createQueryOperationTypeAdapter() {
		return null;
	}

	public Adapter createQuerySubjectRefsTypeAdapter() {
		return null;
	}

	public Adapter createRelationshipTypeAdapter() {
		return null;
	}

	public Adapter createCardinalityTypeAdapter() {
		return null;
	}

	public Adapter createRelationshipShortcutTypeAdapter() {
		return null;
	}

	public Adapter createLeftTypeAdapter() {
		return null;
	}

	public Adapter createRightTypeAdapter() {
		return null;
	}

	public Adapter createScopeRelationshipTypeAdapter() {
		return null;
	}

	public Adapter createScopeTypeAdapter() {
		return null;
	}

	public Adapter createMeasureScopeTypeAdapter() {
		return null;
	}

	public Adapter createSqlTypeAdapter() {
		return null;
	}

	public Adapter createHierarchyTypeAdapter() {
		return null;
	}

	public Adapter createHierarchyFolderTypeAdapter() {
		return null;
	}

	public Adapter createMeasureFolderTypeAdapter() {
		return null;
	}

	public Adapter createCalculationTypeAdapter() {
		return null;
	}

	public Adapter createDatasourcesTypeAdapter() {
		return null;
	}

	public Adapter createDimensionsTypeAdapter() {
		return null;
	}

	public Adapter createHierarchiesType1Adapter() {
		return null;
	}

	public Adapter createPreviewFiltersTypeAdapter() {
		return null;
	}

	public Adapter createPreviewFilterTypeAdapter() {
		return null;
	}

	public Adapter createSecurityFiltersTypeAdapter() {
		return null;
	}

	public Adapter createSecurityFilterDefinitionTypeAdapter() {
		return null;
	}

	public Adapter createBasedOnTypeAdapter() {
		return null;
	}

	public Adapter createExpressionTypeAdapter() {
		return null;
	}

	public Adapter createRefobjViaShortcutTypeAdapter() {
		return null;
	}

	public Adapter createFilterTypeAdapter() {
		return null;
	}

	public Adapter createFunctionTypeAdapter() {
		return null;
	}

	public Adapter createProcParametersTypeAdapter() {
		return null;
	}

	public Adapter createProcParameterTypeAdapter() {
		return null;
	}

	public Adapter createResultTypeAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}

} //CognosModelAdapterFactory
