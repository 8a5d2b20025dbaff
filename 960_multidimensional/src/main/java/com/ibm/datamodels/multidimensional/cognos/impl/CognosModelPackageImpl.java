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
import com.ibm.datamodels.multidimensional.cognos.ModelObjectType;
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
import com.ibm.datamodels.multidimensional.cognos.ReportObjectType;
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
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * @generated
 */
public class CognosModelPackageImpl extends EPackageImpl implements CognosModelPackage {
	private EClass documentRootEClass = null;

	private EClass modelObjectTypeEClass = null;

	private EClass reportObjectTypeEClass = null;

	private EClass projectTypeEClass = null;

	private EClass supportedLocalesTypeEClass = null;

	private EClass localeTypeEClass = null;

	private EClass nameTypeEClass = null;

	private EClass displayPathTypeEClass = null;

	private EClass dataSourcesType1EClass = null;

	private EClass dataSourceTypeEClass = null;

	private EClass typeTypeEClass = null;

	private EClass macroTypeEClass = null;

	private EClass packagesTypeEClass = null;

	private EClass packageViewTypeEClass = null;

	private EClass adminAccessTypeEClass = null;

	private EClass accessTypeEClass = null;

	private EClass decisionRoleTypeEClass = null;

	private EClass securityObjectTypeEClass = null;

	private EClass definitionType1EClass = null;

	private EClass parameterMapsTypeEClass = null;

	private EClass parameterMapTypeEClass = null;

	private EClass queryItemMapTypeEClass = null;

	private EClass parameterMapEntryTypeEClass = null;

	private EClass securityViewsTypeEClass = null;

	private EClass securityViewTypeEClass = null;

	private EClass definitionTypeEClass = null;

	private EClass securityDefinitionSetTypeEClass = null;

	private EClass functionSetsTypeEClass = null;

	private EClass functionSetTypeEClass = null;

	private EClass propertyType1EClass = null;

	private EClass sectionTypeEClass = null;

	private EClass namespaceTypeEClass = null;

	private EClass namespaceType1EClass = null;

	private EClass objectTypeEClass = null;

	private EClass promptInfoTypeEClass = null;

	private EClass rolesTypeEClass = null;

	private EClass roleTypeEClass = null;

	private EClass shortcutTypeEClass = null;

	private EClass queryItemType1EClass = null;

	private EClass queryItemTypeEClass = null;

	private EClass measureTypeEClass = null;

	private EClass aggregateRulesTypeEClass = null;

	private EClass aggregateRuleTypeEClass = null;

	private EClass queryItemFolderTypeEClass = null;

	private EClass levelTypeEClass = null;

	private EClass orderByTypeEClass = null;

	private EClass sortItemTypeEClass = null;

	private EClass determinantTypeEClass = null;

	private EClass refCollectionTypeEClass = null;

	private EClass querySubjectType1EClass = null;

	private EClass querySubjectTypeEClass = null;

	private EClass determinantsTypeEClass = null;

	private EClass dimensionTypeEClass = null;

	private EClass definitionType2EClass = null;

	private EClass dbQueryTypeEClass = null;

	private EClass mdQueryTypeEClass = null;

	private EClass modelQueryTypeEClass = null;

	private EClass dataSourceRefsTypeEClass = null;

	private EClass filtersTypeEClass = null;

	private EClass filterDefinitionTypeEClass = null;

	private EClass queryOperationTypeEClass = null;

	private EClass querySubjectRefsTypeEClass = null;

	private EClass relationshipTypeEClass = null;

	private EClass cardinalityTypeEClass = null;

	private EClass relationshipShortcutTypeEClass = null;

	private EClass leftTypeEClass = null;

	private EClass rightTypeEClass = null;

	private EClass scopeRelationshipTypeEClass = null;

	private EClass scopeTypeEClass = null;

	private EClass measureScopeTypeEClass = null;

	private EClass sqlTypeEClass = null;

	private EClass hierarchyTypeEClass = null;

	private EClass hierarchyFolderTypeEClass = null;

	private EClass measureFolderTypeEClass = null;

	private EClass calculationTypeEClass = null;

	private EClass datasourcesTypeEClass = null;

	private EClass dimensionsTypeEClass = null;

	private EClass hierarchiesType1EClass = null;

	private EClass previewFiltersTypeEClass = null;

	private EClass previewFilterTypeEClass = null;

	private EClass securityFiltersTypeEClass = null;

	private EClass securityFilterDefinitionTypeEClass = null;

	private EClass basedOnTypeEClass = null;

	private EClass expressionTypeEClass = null;

	private EClass refobjViaShortcutTypeEClass = null;

	private EClass filterTypeEClass = null;

	private EClass functionTypeEClass = null;

	private EClass procParametersTypeEClass = null;

	private EClass procParameterTypeEClass = null;

	private EClass resultTypeEClass = null;

	private EEnum datatypeTypeEEnum = null;

	private EEnum typeType4EEnum = null;

	private EEnum cardinalityEnumEEnum = null;

	private EEnum regularAggregateTypeEEnum = null;

	private EEnum applyAggregateTypeEEnum = null;

	private EEnum queryProcessingTypeEEnum = null;

	private EEnum rollupProcessingTypeEEnum = null;

	private EEnum suppressionTypeEEnum = null;

	private EEnum queryTypeTypeEEnum = null;

	private EEnum typeType5EEnum = null;

	private EEnum promptTypeValuesEEnum = null;

	private EEnum treatAsTypeEEnum = null;

	private EEnum generateSQLTypeEEnum = null;

	private EEnum tableTypeTypeEEnum = null;

	private EEnum applyTypeEEnum = null;

	private EEnum duplicatesTypeEEnum = null;

	private EEnum setOperationTypeEEnum = null;

	private EEnum typeType2EEnum = null;

	private EEnum sortedHierarchyTypeEEnum = null;

	private EEnum sortTypeEEnum = null;

	private EEnum allocationRuleTypeEEnum = null;

	private EEnum allocationTypeEEnum = null;

	private EEnum displayTypeTypeEEnum = null;

	private EEnum usageTypeEEnum = null;

	private EEnum calcTypeTypeEEnum = null;

	private EEnum statusTypeEEnum = null;

	private EEnum externalizeMethodTypeEEnum = null;

	private EEnum modeTypeEEnum = null;

	private EEnum nullPlacementTypeEEnum = null;

	private EEnum includeRuleTypeEEnum = null;

	private EEnum typeType1EEnum = null;

	private CognosModelPackageImpl() {
		super(eNS_URI, CognosModelFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static CognosModelPackage init() {
		if (isInited) return (CognosModelPackage)EPackage.Registry.INSTANCE.getEPackage(CognosModelPackage.eNS_URI);

		// Obtain or create and register package
		CognosModelPackageImpl theCognosModelPackage = (CognosModelPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof CognosModelPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new CognosModelPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		EcorePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theCognosModelPackage.createPackageContents();

		// Initialize created meta-data
		theCognosModelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theCognosModelPackage.freeze();

		EPackage.Registry.INSTANCE.put(CognosModelPackage.eNS_URI, theCognosModelPackage);
		return theCognosModelPackage;
	}

	public EClass getDocumentRoot() {
		return documentRootEClass;
	}

	public EReference getDocumentRoot_Project() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(0);
	}

	public EClass getModelObjectType() {
		return modelObjectTypeEClass;
	}

	public EAttribute getModelObjectType_Name() {
		return (EAttribute)modelObjectTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getModelObjectType_Property() {
		return (EReference)modelObjectTypeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getReportObjectType() {
		return reportObjectTypeEClass;
	}

	public EReference getReportObjectType_Name() {
		return (EReference)reportObjectTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getReportObjectType_Description() {
		return (EReference)reportObjectTypeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getReportObjectType_ScreenTip() {
		return (EReference)reportObjectTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getReportObjectType_Comment() {
		return (EAttribute)reportObjectTypeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getReportObjectType_LastChanged() {
		return (EAttribute)reportObjectTypeEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getReportObjectType_LastChangedBy() {
		return (EAttribute)reportObjectTypeEClass.getEStructuralFeatures().get(5);
	}

	public EReference getReportObjectType_Property() {
		return (EReference)reportObjectTypeEClass.getEStructuralFeatures().get(6);
	}

	public EClass getProjectType() {
		return projectTypeEClass;
	}

	public EAttribute getProjectType_ContainsDynamicContent() {
		return (EAttribute)projectTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getProjectType_DefaultLocale() {
		return (EAttribute)projectTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getProjectType_IsAccessToNullSuppressionOptionsAllowed() {
		return (EAttribute)projectTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getProjectType_IsMultiEdgeNullSuppressionAllowed() {
		return (EAttribute)projectTypeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getProjectType_IsNullSuppressionAllowed() {
		return (EAttribute)projectTypeEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getProjectType_Steward() {
		return (EAttribute)projectTypeEClass.getEStructuralFeatures().get(5);
	}

	public EReference getProjectType_Locales() {
		return (EReference)projectTypeEClass.getEStructuralFeatures().get(6);
	}

	public EReference getProjectType_Namespace() {
		return (EReference)projectTypeEClass.getEStructuralFeatures().get(7);
	}

	public EReference getProjectType_DataSources() {
		return (EReference)projectTypeEClass.getEStructuralFeatures().get(8);
	}

	public EReference getProjectType_Packages() {
		return (EReference)projectTypeEClass.getEStructuralFeatures().get(9);
	}

	public EReference getProjectType_ParameterMaps() {
		return (EReference)projectTypeEClass.getEStructuralFeatures().get(10);
	}

	public EReference getProjectType_SecurityViews() {
		return (EReference)projectTypeEClass.getEStructuralFeatures().get(11);
	}

	public EClass getSupportedLocalesType() {
		return supportedLocalesTypeEClass;
	}

	public EReference getSupportedLocalesType_Locale() {
		return (EReference)supportedLocalesTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLocaleType() {
		return localeTypeEClass;
	}

	public EAttribute getLocaleType_Value() {
		return (EAttribute)localeTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getNameType() {
		return nameTypeEClass;
	}

	public EAttribute getNameType_Value() {
		return (EAttribute)nameTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getNameType_Locale() {
		return (EAttribute)nameTypeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getDisplayPathType() {
		return displayPathTypeEClass;
	}

	public EAttribute getDisplayPathType_Value() {
		return (EAttribute)displayPathTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDataSourcesType1() {
		return dataSourcesType1EClass;
	}

	public EReference getDataSourcesType1_DataSource() {
		return (EReference)dataSourcesType1EClass.getEStructuralFeatures().get(0);
	}

	public EClass getDataSourceType() {
		return dataSourceTypeEClass;
	}

	public EAttribute getDataSourceType_AliasTableMapRef() {
		return (EAttribute)dataSourceTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDataSourceType_ConnectionString() {
		return (EAttribute)dataSourceTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDataSourceType_AttributeDimensionsAsProperties() {
		return (EAttribute)dataSourceTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDataSourceType_CubeIsOptimized() {
		return (EAttribute)dataSourceTypeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDataSourceType_Cube() {
		return (EAttribute)dataSourceTypeEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getDataSourceType_CubeCurrentPeriod() {
		return (EAttribute)dataSourceTypeEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getDataSourceType_CubeDefaultMeasure() {
		return (EAttribute)dataSourceTypeEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getDataSourceType_CubeDescription() {
		return (EAttribute)dataSourceTypeEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getDataSourceType_CubePath() {
		return (EAttribute)dataSourceTypeEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getDataSourceType_CubeCreatedOn() {
		return (EAttribute)dataSourceTypeEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getDataSourceType_CubeDataUpdatedOn() {
		return (EAttribute)dataSourceTypeEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getDataSourceType_CubeSchemaUpdatedOn() {
		return (EAttribute)dataSourceTypeEClass.getEStructuralFeatures().get(11);
	}

	public EReference getDataSourceType_Catalog() {
		return (EReference)dataSourceTypeEClass.getEStructuralFeatures().get(12);
	}

	public EReference getDataSourceType_CmDataSource() {
		return (EReference)dataSourceTypeEClass.getEStructuralFeatures().get(13);
	}

	public EReference getDataSourceType_Schema() {
		return (EReference)dataSourceTypeEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getDataSourceType_QueryProcessing() {
		return (EAttribute)dataSourceTypeEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getDataSourceType_RollupProcessing() {
		return (EAttribute)dataSourceTypeEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getDataSourceType_Suppression() {
		return (EAttribute)dataSourceTypeEClass.getEStructuralFeatures().get(17);
	}

	public EReference getDataSourceType_Type() {
		return (EReference)dataSourceTypeEClass.getEStructuralFeatures().get(18);
	}

	public EClass getTypeType() {
		return typeTypeEClass;
	}

	public EAttribute getTypeType_QueryType() {
		return (EAttribute)typeTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTypeType_Interface() {
		return (EAttribute)typeTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTypeType_FunctionSetID() {
		return (EAttribute)typeTypeEClass.getEStructuralFeatures().get(2);
	}

	public EClass getMacroType() {
		return macroTypeEClass;
	}

	public EAttribute getMacroType_Mixed() {
		return (EAttribute)macroTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPackagesType() {
		return packagesTypeEClass;
	}

	public EReference getPackagesType_Package() {
		return (EReference)packagesTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPackageViewType() {
		return packageViewTypeEClass;
	}

	public EReference getPackageViewType_AdminAccess() {
		return (EReference)packageViewTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPackageViewType_LastPublishedCMPath() {
		return (EAttribute)packageViewTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPackageViewType_IsAccessToNullSuppressionOptionsAllowed() {
		return (EAttribute)packageViewTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPackageViewType_IsMultiEdgeNullSuppressionAllowed() {
		return (EAttribute)packageViewTypeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPackageViewType_IsNullSuppressionAllowed() {
		return (EAttribute)packageViewTypeEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getPackageViewType_IsRoleBased() {
		return (EAttribute)packageViewTypeEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getPackageViewType_LastPublished() {
		return (EAttribute)packageViewTypeEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getPackageViewType_MaxVersions() {
		return (EAttribute)packageViewTypeEClass.getEStructuralFeatures().get(7);
	}

	public EReference getPackageViewType_Definition() {
		return (EReference)packageViewTypeEClass.getEStructuralFeatures().get(8);
	}

	public EReference getPackageViewType_Locales() {
		return (EReference)packageViewTypeEClass.getEStructuralFeatures().get(9);
	}

	public EClass getAdminAccessType() {
		return adminAccessTypeEClass;
	}

	public EReference getAdminAccessType_DecisionRole() {
		return (EReference)adminAccessTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getAccessType() {
		return accessTypeEClass;
	}

	public EReference getAccessType_DecisionRole() {
		return (EReference)accessTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDecisionRoleType() {
		return decisionRoleTypeEClass;
	}

	public EReference getDecisionRoleType_SecurityObject() {
		return (EReference)decisionRoleTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSecurityObjectType() {
		return securityObjectTypeEClass;
	}

	public EAttribute getSecurityObjectType_CmSearchPath() {
		return (EAttribute)securityObjectTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSecurityObjectType_DisplayPath() {
		return (EReference)securityObjectTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSecurityObjectType_Type() {
		return (EAttribute)securityObjectTypeEClass.getEStructuralFeatures().get(2);
	}

	public EClass getDefinitionType1() {
		return definitionType1EClass;
	}

	public EAttribute getDefinitionType1_Viewref() {
		return (EAttribute)definitionType1EClass.getEStructuralFeatures().get(0);
	}

	public EClass getParameterMapsType() {
		return parameterMapsTypeEClass;
	}

	public EReference getParameterMapsType_ParameterMap() {
		return (EReference)parameterMapsTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getParameterMapType() {
		return parameterMapTypeEClass;
	}

	public EAttribute getParameterMapType_DefaultValue() {
		return (EAttribute)parameterMapTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getParameterMapType_Hidden() {
		return (EAttribute)parameterMapTypeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getParameterMapType_QueryItemMap() {
		return (EReference)parameterMapTypeEClass.getEStructuralFeatures().get(2);
	}

	public EReference getParameterMapType_ParameterMapEntry() {
		return (EReference)parameterMapTypeEClass.getEStructuralFeatures().get(3);
	}

	public EClass getQueryItemMapType() {
		return queryItemMapTypeEClass;
	}

	public EReference getQueryItemMapType_KeyRef() {
		return (EReference)queryItemMapTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getQueryItemMapType_ValueRef() {
		return (EReference)queryItemMapTypeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getParameterMapEntryType() {
		return parameterMapEntryTypeEClass;
	}

	public EAttribute getParameterMapEntryType_Key() {
		return (EAttribute)parameterMapEntryTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getParameterMapEntryType_Value() {
		return (EAttribute)parameterMapEntryTypeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSecurityViewsType() {
		return securityViewsTypeEClass;
	}

	public EReference getSecurityViewsType_SecurityView() {
		return (EReference)securityViewsTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSecurityViewType() {
		return securityViewTypeEClass;
	}

	public EReference getSecurityViewType_Access() {
		return (EReference)securityViewTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSecurityViewType_IsRoleBased() {
		return (EAttribute)securityViewTypeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSecurityViewType_Definition() {
		return (EReference)securityViewTypeEClass.getEStructuralFeatures().get(2);
	}

	public EReference getSecurityViewType_FunctionSets() {
		return (EReference)securityViewTypeEClass.getEStructuralFeatures().get(3);
	}

	public EClass getDefinitionType() {
		return definitionTypeEClass;
	}

	public EReference getDefinitionType_Set() {
		return (EReference)definitionTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSecurityDefinitionSetType() {
		return securityDefinitionSetTypeEClass;
	}

	public EAttribute getSecurityDefinitionSetType_IncludeRule() {
		return (EAttribute)securityDefinitionSetTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSecurityDefinitionSetType_Refobj() {
		return (EAttribute)securityDefinitionSetTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSecurityDefinitionSetType_Viewref() {
		return (EAttribute)securityDefinitionSetTypeEClass.getEStructuralFeatures().get(2);
	}

	public EClass getFunctionSetsType() {
		return functionSetsTypeEClass;
	}

	public EReference getFunctionSetsType_FunctionSet() {
		return (EReference)functionSetsTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getFunctionSetType() {
		return functionSetTypeEClass;
	}

	public EAttribute getFunctionSetType_FunctionSetID() {
		return (EAttribute)functionSetTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPropertyType1() {
		return propertyType1EClass;
	}

	public EAttribute getPropertyType1_Mixed() {
		return (EAttribute)propertyType1EClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPropertyType1_Name() {
		return (EAttribute)propertyType1EClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPropertyType1_Type() {
		return (EAttribute)propertyType1EClass.getEStructuralFeatures().get(2);
	}

	public EReference getPropertyType1_Property() {
		return (EReference)propertyType1EClass.getEStructuralFeatures().get(3);
	}

	public EClass getSectionType() {
		return sectionTypeEClass;
	}

	public EReference getSectionType_Calculation() {
		return (EReference)sectionTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSectionType_Dimension() {
		return (EReference)sectionTypeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSectionType_QuerySubject() {
		return (EReference)sectionTypeEClass.getEStructuralFeatures().get(2);
	}

	public EReference getSectionType_Filter() {
		return (EReference)sectionTypeEClass.getEStructuralFeatures().get(3);
	}

	public EReference getSectionType_Folder() {
		return (EReference)sectionTypeEClass.getEStructuralFeatures().get(4);
	}

	public EReference getSectionType_Function() {
		return (EReference)sectionTypeEClass.getEStructuralFeatures().get(5);
	}

	public EReference getSectionType_Namespace() {
		return (EReference)sectionTypeEClass.getEStructuralFeatures().get(6);
	}

	public EReference getSectionType_Object() {
		return (EReference)sectionTypeEClass.getEStructuralFeatures().get(7);
	}

	public EReference getSectionType_Relationship() {
		return (EReference)sectionTypeEClass.getEStructuralFeatures().get(8);
	}

	public EReference getSectionType_RelationshipShortcut() {
		return (EReference)sectionTypeEClass.getEStructuralFeatures().get(9);
	}

	public EReference getSectionType_ScopeRelationship() {
		return (EReference)sectionTypeEClass.getEStructuralFeatures().get(10);
	}

	public EReference getSectionType_Shortcut() {
		return (EReference)sectionTypeEClass.getEStructuralFeatures().get(11);
	}

	public EClass getNamespaceType() {
		return namespaceTypeEClass;
	}

	public EClass getNamespaceType1() {
		return namespaceType1EClass;
	}

	public EClass getObjectType() {
		return objectTypeEClass;
	}

	public EReference getObjectType_Object() {
		return (EReference)objectTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPromptInfoType() {
		return promptInfoTypeEClass;
	}

	public EAttribute getPromptInfoType_PromptCascadeOnRef() {
		return (EAttribute)promptInfoTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPromptInfoType_PromptDisplayItemRef() {
		return (EAttribute)promptInfoTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPromptInfoType_PromptFilterItemRef() {
		return (EAttribute)promptInfoTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPromptInfoType_PromptType() {
		return (EAttribute)promptInfoTypeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPromptInfoType_PromptUseItemRef() {
		return (EAttribute)promptInfoTypeEClass.getEStructuralFeatures().get(4);
	}

	public EClass getRolesType() {
		return rolesTypeEClass;
	}

	public EReference getRolesType_Role() {
		return (EReference)rolesTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getRoleType() {
		return roleTypeEClass;
	}

	public EAttribute getRoleType_Intrinsic() {
		return (EAttribute)roleTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getRoleType_Name() {
		return (EReference)roleTypeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getShortcutType() {
		return shortcutTypeEClass;
	}

	public EAttribute getShortcutType_Refobj() {
		return (EAttribute)shortcutTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getShortcutType_TargetType() {
		return (EAttribute)shortcutTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getShortcutType_TreatAs() {
		return (EAttribute)shortcutTypeEClass.getEStructuralFeatures().get(2);
	}

	public EClass getQueryItemType1() {
		return queryItemType1EClass;
	}

	public EAttribute getQueryItemType1_AggregationRule() {
		return (EAttribute)queryItemType1EClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getQueryItemType1_Nullable() {
		return (EAttribute)queryItemType1EClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getQueryItemType1_Precision() {
		return (EAttribute)queryItemType1EClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getQueryItemType1_Scale() {
		return (EAttribute)queryItemType1EClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getQueryItemType1_Size() {
		return (EAttribute)queryItemType1EClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getQueryItemType1_Datatype() {
		return (EAttribute)queryItemType1EClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getQueryItemType1_ConformanceRef() {
		return (EAttribute)queryItemType1EClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getQueryItemType1_Currency() {
		return (EAttribute)queryItemType1EClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getQueryItemType1_DisplayType() {
		return (EAttribute)queryItemType1EClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getQueryItemType1_Format() {
		return (EAttribute)queryItemType1EClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getQueryItemType1_MIMEType() {
		return (EAttribute)queryItemType1EClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getQueryItemType1_RegularAggregate() {
		return (EAttribute)queryItemType1EClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getQueryItemType1_SemiAggregate() {
		return (EAttribute)queryItemType1EClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getQueryItemType1_SortOnRef() {
		return (EAttribute)queryItemType1EClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getQueryItemType1_UnSortable() {
		return (EAttribute)queryItemType1EClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getQueryItemType1_Usage() {
		return (EAttribute)queryItemType1EClass.getEStructuralFeatures().get(15);
	}

	public EReference getQueryItemType1_PromptInfo() {
		return (EReference)queryItemType1EClass.getEStructuralFeatures().get(16);
	}

	public EReference getQueryItemType1_Roles() {
		return (EReference)queryItemType1EClass.getEStructuralFeatures().get(17);
	}

	public EReference getQueryItemType1_Expression() {
		return (EReference)queryItemType1EClass.getEStructuralFeatures().get(18);
	}

	public EAttribute getQueryItemType1_ExternalName() {
		return (EAttribute)queryItemType1EClass.getEStructuralFeatures().get(19);
	}

	public EClass getQueryItemType() {
		return queryItemTypeEClass;
	}

	public EClass getMeasureType() {
		return measureTypeEClass;
	}

	public EReference getMeasureType_AggregateRules() {
		return (EReference)measureTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getMeasureType_AllocationRule() {
		return (EAttribute)measureTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getMeasureType_IsHierarchical() {
		return (EAttribute)measureTypeEClass.getEStructuralFeatures().get(2);
	}

	public EReference getMeasureType_Measure() {
		return (EReference)measureTypeEClass.getEStructuralFeatures().get(3);
	}

	public EClass getAggregateRulesType() {
		return aggregateRulesTypeEClass;
	}

	public EReference getAggregateRulesType_AggregateRule() {
		return (EReference)aggregateRulesTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getAggregateRuleType() {
		return aggregateRuleTypeEClass;
	}

	public EAttribute getAggregateRuleType_ApplyAggregate() {
		return (EAttribute)aggregateRuleTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getAggregateRuleType_DimensionRef() {
		return (EReference)aggregateRuleTypeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getQueryItemFolderType() {
		return queryItemFolderTypeEClass;
	}

	public EAttribute getQueryItemFolderType_Hidden() {
		return (EAttribute)queryItemFolderTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getQueryItemFolderType_QueryItem() {
		return (EReference)queryItemFolderTypeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getQueryItemFolderType_QueryItemFolder() {
		return (EReference)queryItemFolderTypeEClass.getEStructuralFeatures().get(2);
	}

	public EClass getLevelType() {
		return levelTypeEClass;
	}

	public EAttribute getLevelType_ExternalName() {
		return (EAttribute)levelTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLevelType_ExternalOrdinal() {
		return (EAttribute)levelTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLevelType_IsManual() {
		return (EAttribute)levelTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getLevelType_IsUnique() {
		return (EAttribute)levelTypeEClass.getEStructuralFeatures().get(3);
	}

	public EReference getLevelType_MemberSort() {
		return (EReference)levelTypeEClass.getEStructuralFeatures().get(4);
	}

	public EClass getOrderByType() {
		return orderByTypeEClass;
	}

	public EReference getOrderByType_SortItem() {
		return (EReference)orderByTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSortItemType() {
		return sortItemTypeEClass;
	}

	public EAttribute getSortItemType_NullPlacement() {
		return (EAttribute)sortItemTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSortItemType_Refobj() {
		return (EAttribute)sortItemTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSortItemType_Sort() {
		return (EAttribute)sortItemTypeEClass.getEStructuralFeatures().get(2);
	}

	public EClass getDeterminantType() {
		return determinantTypeEClass;
	}

	public EAttribute getDeterminantType_Name() {
		return (EAttribute)determinantTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDeterminantType_CanGroup() {
		return (EAttribute)determinantTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDeterminantType_IdentifiesRow() {
		return (EAttribute)determinantTypeEClass.getEStructuralFeatures().get(2);
	}

	public EReference getDeterminantType_Key() {
		return (EReference)determinantTypeEClass.getEStructuralFeatures().get(3);
	}

	public EReference getDeterminantType_Attributes() {
		return (EReference)determinantTypeEClass.getEStructuralFeatures().get(4);
	}

	public EReference getDeterminantType_Property() {
		return (EReference)determinantTypeEClass.getEStructuralFeatures().get(5);
	}

	public EClass getRefCollectionType() {
		return refCollectionTypeEClass;
	}

	public EAttribute getRefCollectionType_Refobj() {
		return (EAttribute)refCollectionTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getQuerySubjectType1() {
		return querySubjectType1EClass;
	}

	public EReference getQuerySubjectType1_Definition() {
		return (EReference)querySubjectType1EClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getQuerySubjectType1_ExternalizeAutoSummary() {
		return (EAttribute)querySubjectType1EClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getQuerySubjectType1_ExternalizeMethod() {
		return (EAttribute)querySubjectType1EClass.getEStructuralFeatures().get(2);
	}

	public EReference getQuerySubjectType1_PreviewFilters() {
		return (EReference)querySubjectType1EClass.getEStructuralFeatures().get(3);
	}

	public EReference getQuerySubjectType1_SecurityFilters() {
		return (EReference)querySubjectType1EClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getQuerySubjectType1_Status() {
		return (EAttribute)querySubjectType1EClass.getEStructuralFeatures().get(5);
	}

	public EClass getQuerySubjectType() {
		return querySubjectTypeEClass;
	}

	public EReference getQuerySubjectType_Determinants() {
		return (EReference)querySubjectTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getQuerySubjectType_QueryItem() {
		return (EReference)querySubjectTypeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getQuerySubjectType_QueryItemFolder() {
		return (EReference)querySubjectTypeEClass.getEStructuralFeatures().get(2);
	}

	public EClass getDeterminantsType() {
		return determinantsTypeEClass;
	}

	public EReference getDeterminantsType_Determinant() {
		return (EReference)determinantsTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDimensionType() {
		return dimensionTypeEClass;
	}

	public EAttribute getDimensionType_Type() {
		return (EAttribute)dimensionTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDimensionType_AliasTableMapRef() {
		return (EAttribute)dimensionTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDimensionType_MembersRollup() {
		return (EAttribute)dimensionTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDimensionType_SortMembersAndEnableMrf() {
		return (EAttribute)dimensionTypeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDimensionType_SortMembersData() {
		return (EAttribute)dimensionTypeEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getDimensionType_SortMembersMetadata() {
		return (EAttribute)dimensionTypeEClass.getEStructuralFeatures().get(5);
	}

	public EReference getDimensionType_Measure() {
		return (EReference)dimensionTypeEClass.getEStructuralFeatures().get(6);
	}

	public EReference getDimensionType_MeasureFolder() {
		return (EReference)dimensionTypeEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getDimensionType_DefaultHierarchy() {
		return (EAttribute)dimensionTypeEClass.getEStructuralFeatures().get(8);
	}

	public EReference getDimensionType_Hierarchy() {
		return (EReference)dimensionTypeEClass.getEStructuralFeatures().get(9);
	}

	public EReference getDimensionType_HierarchyFolder() {
		return (EReference)dimensionTypeEClass.getEStructuralFeatures().get(10);
	}

	public EClass getDefinitionType2() {
		return definitionType2EClass;
	}

	public EReference getDefinitionType2_DbQuery() {
		return (EReference)definitionType2EClass.getEStructuralFeatures().get(0);
	}

	public EReference getDefinitionType2_MdQuery() {
		return (EReference)definitionType2EClass.getEStructuralFeatures().get(1);
	}

	public EReference getDefinitionType2_ModelQuery() {
		return (EReference)definitionType2EClass.getEStructuralFeatures().get(2);
	}

	public EReference getDefinitionType2_QueryOperation() {
		return (EReference)definitionType2EClass.getEStructuralFeatures().get(3);
	}

	public EClass getDbQueryType() {
		return dbQueryTypeEClass;
	}

	public EAttribute getDbQueryType_GenerateSQL() {
		return (EAttribute)dbQueryTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDbQueryType_Sql() {
		return (EReference)dbQueryTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDbQueryType_TableType() {
		return (EAttribute)dbQueryTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDbQueryType_MultiDb() {
		return (EAttribute)dbQueryTypeEClass.getEStructuralFeatures().get(3);
	}

	public EReference getDbQueryType_Sources() {
		return (EReference)dbQueryTypeEClass.getEStructuralFeatures().get(4);
	}

	public EReference getDbQueryType_Filters() {
		return (EReference)dbQueryTypeEClass.getEStructuralFeatures().get(5);
	}

	public EClass getMdQueryType() {
		return mdQueryTypeEClass;
	}

	public EAttribute getMdQueryType_MdDimension() {
		return (EAttribute)mdQueryTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getMdQueryType_Sources() {
		return (EReference)mdQueryTypeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getMdQueryType_Filters() {
		return (EReference)mdQueryTypeEClass.getEStructuralFeatures().get(2);
	}

	public EClass getModelQueryType() {
		return modelQueryTypeEClass;
	}

	public EAttribute getModelQueryType_GenerateSQL() {
		return (EAttribute)modelQueryTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getModelQueryType_Sql() {
		return (EReference)modelQueryTypeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getModelQueryType_Filters() {
		return (EReference)modelQueryTypeEClass.getEStructuralFeatures().get(2);
	}

	public EClass getDataSourceRefsType() {
		return dataSourceRefsTypeEClass;
	}

	public EAttribute getDataSourceRefsType_DataSourceRef() {
		return (EAttribute)dataSourceRefsTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getFiltersType() {
		return filtersTypeEClass;
	}

	public EReference getFiltersType_FilterDefinition() {
		return (EReference)filtersTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getFilterDefinitionType() {
		return filterDefinitionTypeEClass;
	}

	public EAttribute getFilterDefinitionType_Apply() {
		return (EAttribute)filterDefinitionTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getFilterDefinitionType_DisplayName() {
		return (EAttribute)filterDefinitionTypeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getFilterDefinitionType_Expression() {
		return (EReference)filterDefinitionTypeEClass.getEStructuralFeatures().get(2);
	}

	public EClass getQueryOperationType() {
		return queryOperationTypeEClass;
	}

	public EAttribute getQueryOperationType_Duplicates() {
		return (EAttribute)queryOperationTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getQueryOperationType_SetOperation() {
		return (EAttribute)queryOperationTypeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getQueryOperationType_QuerySubjectRefs() {
		return (EReference)queryOperationTypeEClass.getEStructuralFeatures().get(2);
	}

	public EReference getQueryOperationType_Filters() {
		return (EReference)queryOperationTypeEClass.getEStructuralFeatures().get(3);
	}

	public EClass getQuerySubjectRefsType() {
		return querySubjectRefsTypeEClass;
	}

	public EAttribute getQuerySubjectRefsType_Refobj() {
		return (EAttribute)querySubjectRefsTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getRelationshipType() {
		return relationshipTypeEClass;
	}

	public EReference getRelationshipType_Expression() {
		return (EReference)relationshipTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getRelationshipType_Left() {
		return (EReference)relationshipTypeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getRelationshipType_Right() {
		return (EReference)relationshipTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getRelationshipType_Status() {
		return (EAttribute)relationshipTypeEClass.getEStructuralFeatures().get(3);
	}

	public EClass getCardinalityType() {
		return cardinalityTypeEClass;
	}

	public EAttribute getCardinalityType_Mincard() {
		return (EAttribute)cardinalityTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCardinalityType_Maxcard() {
		return (EAttribute)cardinalityTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCardinalityType_Refobj() {
		return (EAttribute)cardinalityTypeEClass.getEStructuralFeatures().get(2);
	}

	public EClass getRelationshipShortcutType() {
		return relationshipShortcutTypeEClass;
	}

	public EReference getRelationshipShortcutType_Left() {
		return (EReference)relationshipShortcutTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getRelationshipShortcutType_Right() {
		return (EReference)relationshipShortcutTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getRelationshipShortcutType_RelationshipRef() {
		return (EAttribute)relationshipShortcutTypeEClass.getEStructuralFeatures().get(2);
	}

	public EClass getLeftType() {
		return leftTypeEClass;
	}

	public EAttribute getLeftType_Refobj() {
		return (EAttribute)leftTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getRightType() {
		return rightTypeEClass;
	}

	public EAttribute getRightType_Refobj() {
		return (EAttribute)rightTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getScopeRelationshipType() {
		return scopeRelationshipTypeEClass;
	}

	public EReference getScopeRelationshipType_Left() {
		return (EReference)scopeRelationshipTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getScopeRelationshipType_Right() {
		return (EReference)scopeRelationshipTypeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getScopeRelationshipType_Scope() {
		return (EReference)scopeRelationshipTypeEClass.getEStructuralFeatures().get(2);
	}

	public EClass getScopeType() {
		return scopeTypeEClass;
	}

	public EAttribute getScopeType_LevelRef() {
		return (EAttribute)scopeTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getScopeType_MeasureScope() {
		return (EReference)scopeTypeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getMeasureScopeType() {
		return measureScopeTypeEClass;
	}

	public EAttribute getMeasureScopeType_Allocation() {
		return (EAttribute)measureScopeTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getMeasureScopeType_Excluded() {
		return (EAttribute)measureScopeTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getMeasureScopeType_Refobj() {
		return (EAttribute)measureScopeTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getMeasureScopeType_Rollup() {
		return (EAttribute)measureScopeTypeEClass.getEStructuralFeatures().get(3);
	}

	public EClass getSqlType() {
		return sqlTypeEClass;
	}

	public EAttribute getSqlType_Mixed() {
		return (EAttribute)sqlTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSqlType_Type() {
		return (EAttribute)sqlTypeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSqlType_Column() {
		return (EReference)sqlTypeEClass.getEStructuralFeatures().get(2);
	}

	public EReference getSqlType_Table() {
		return (EReference)sqlTypeEClass.getEStructuralFeatures().get(3);
	}

	public EClass getHierarchyType() {
		return hierarchyTypeEClass;
	}

	public EAttribute getHierarchyType_Balanced() {
		return (EAttribute)hierarchyTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getHierarchyType_IsWideFan() {
		return (EAttribute)hierarchyTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getHierarchyType_ParentChild() {
		return (EAttribute)hierarchyTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getHierarchyType_Ragged() {
		return (EAttribute)hierarchyTypeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getHierarchyType_Cardinality() {
		return (EAttribute)hierarchyTypeEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getHierarchyType_ExternalName() {
		return (EAttribute)hierarchyTypeEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getHierarchyType_ExternalNumberOfLevels() {
		return (EAttribute)hierarchyTypeEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getHierarchyType_SortedHierarchy() {
		return (EAttribute)hierarchyTypeEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getHierarchyType_MultiRoot() {
		return (EAttribute)hierarchyTypeEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getHierarchyType_RootMember() {
		return (EAttribute)hierarchyTypeEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getHierarchyType_RootMUN() {
		return (EAttribute)hierarchyTypeEClass.getEStructuralFeatures().get(10);
	}

	public EReference getHierarchyType_RootCaption() {
		return (EReference)hierarchyTypeEClass.getEStructuralFeatures().get(11);
	}

	public EReference getHierarchyType_Level() {
		return (EReference)hierarchyTypeEClass.getEStructuralFeatures().get(12);
	}

	public EReference getHierarchyType_QueryItem() {
		return (EReference)hierarchyTypeEClass.getEStructuralFeatures().get(13);
	}

	public EReference getHierarchyType_QueryItemFolder() {
		return (EReference)hierarchyTypeEClass.getEStructuralFeatures().get(14);
	}

	public EClass getHierarchyFolderType() {
		return hierarchyFolderTypeEClass;
	}

	public EReference getHierarchyFolderType_Hierarchy() {
		return (EReference)hierarchyFolderTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getHierarchyFolderType_HierarchyFolder() {
		return (EReference)hierarchyFolderTypeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getMeasureFolderType() {
		return measureFolderTypeEClass;
	}

	public EAttribute getMeasureFolderType_Hidden() {
		return (EAttribute)measureFolderTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getMeasureFolderType_Measure() {
		return (EReference)measureFolderTypeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getMeasureFolderType_MeasureFolder() {
		return (EReference)measureFolderTypeEClass.getEStructuralFeatures().get(2);
	}

	public EClass getCalculationType() {
		return calculationTypeEClass;
	}

	public EAttribute getCalculationType_AggregationRule() {
		return (EAttribute)calculationTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCalculationType_Nullable() {
		return (EAttribute)calculationTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCalculationType_Precision() {
		return (EAttribute)calculationTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getCalculationType_Scale() {
		return (EAttribute)calculationTypeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getCalculationType_Size() {
		return (EAttribute)calculationTypeEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getCalculationType_Datatype() {
		return (EAttribute)calculationTypeEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getCalculationType_ConformanceRef() {
		return (EAttribute)calculationTypeEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getCalculationType_Currency() {
		return (EAttribute)calculationTypeEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getCalculationType_DisplayType() {
		return (EAttribute)calculationTypeEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getCalculationType_Format() {
		return (EAttribute)calculationTypeEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getCalculationType_MIMEType() {
		return (EAttribute)calculationTypeEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getCalculationType_RegularAggregate() {
		return (EAttribute)calculationTypeEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getCalculationType_SemiAggregate() {
		return (EAttribute)calculationTypeEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getCalculationType_SortOnRef() {
		return (EAttribute)calculationTypeEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getCalculationType_UnSortable() {
		return (EAttribute)calculationTypeEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getCalculationType_Usage() {
		return (EAttribute)calculationTypeEClass.getEStructuralFeatures().get(15);
	}

	public EReference getCalculationType_PromptInfo() {
		return (EReference)calculationTypeEClass.getEStructuralFeatures().get(16);
	}

	public EReference getCalculationType_Roles() {
		return (EReference)calculationTypeEClass.getEStructuralFeatures().get(17);
	}

	public EAttribute getCalculationType_CalcType() {
		return (EAttribute)calculationTypeEClass.getEStructuralFeatures().get(18);
	}

	public EAttribute getCalculationType_ExternalName() {
		return (EAttribute)calculationTypeEClass.getEStructuralFeatures().get(19);
	}

	public EAttribute getCalculationType_Status() {
		return (EAttribute)calculationTypeEClass.getEStructuralFeatures().get(20);
	}

	public EReference getCalculationType_Expression() {
		return (EReference)calculationTypeEClass.getEStructuralFeatures().get(21);
	}

	public EReference getCalculationType_Datasources() {
		return (EReference)calculationTypeEClass.getEStructuralFeatures().get(22);
	}

	public EReference getCalculationType_Dimensions() {
		return (EReference)calculationTypeEClass.getEStructuralFeatures().get(23);
	}

	public EReference getCalculationType_Hierarchies() {
		return (EReference)calculationTypeEClass.getEStructuralFeatures().get(24);
	}

	public EReference getCalculationType_PreviewFilters() {
		return (EReference)calculationTypeEClass.getEStructuralFeatures().get(25);
	}

	public EReference getCalculationType_SecurityFilters() {
		return (EReference)calculationTypeEClass.getEStructuralFeatures().get(26);
	}

	public EClass getDatasourcesType() {
		return datasourcesTypeEClass;
	}

	public EReference getDatasourcesType_DataSourceRef() {
		return (EReference)datasourcesTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDimensionsType() {
		return dimensionsTypeEClass;
	}

	public EReference getDimensionsType_Refobj() {
		return (EReference)dimensionsTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getHierarchiesType1() {
		return hierarchiesType1EClass;
	}

	public EReference getHierarchiesType1_Refobj() {
		return (EReference)hierarchiesType1EClass.getEStructuralFeatures().get(0);
	}

	public EClass getPreviewFiltersType() {
		return previewFiltersTypeEClass;
	}

	public EReference getPreviewFiltersType_PreviewFilter() {
		return (EReference)previewFiltersTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPreviewFilterType() {
		return previewFilterTypeEClass;
	}

	public EAttribute getPreviewFilterType_DisplayName() {
		return (EAttribute)previewFilterTypeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPreviewFilterType_Expression() {
		return (EReference)previewFilterTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPreviewFilterType_Refobj() {
		return (EAttribute)previewFilterTypeEClass.getEStructuralFeatures().get(2);
	}

	public EClass getSecurityFiltersType() {
		return securityFiltersTypeEClass;
	}

	public EReference getSecurityFiltersType_SecurityFilterDefinition() {
		return (EReference)securityFiltersTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSecurityFilterDefinitionType() {
		return securityFilterDefinitionTypeEClass;
	}

	public EReference getSecurityFilterDefinitionType_BasedOn() {
		return (EReference)securityFilterDefinitionTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSecurityFilterDefinitionType_DisplayName() {
		return (EAttribute)securityFilterDefinitionTypeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSecurityFilterDefinitionType_Expression() {
		return (EReference)securityFilterDefinitionTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSecurityFilterDefinitionType_Refobj() {
		return (EAttribute)securityFilterDefinitionTypeEClass.getEStructuralFeatures().get(3);
	}

	public EReference getSecurityFilterDefinitionType_SecurityObject() {
		return (EReference)securityFilterDefinitionTypeEClass.getEStructuralFeatures().get(4);
	}

	public EClass getBasedOnType() {
		return basedOnTypeEClass;
	}

	public EAttribute getBasedOnType_CmSearchPath() {
		return (EAttribute)basedOnTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getExpressionType() {
		return expressionTypeEClass;
	}

	public EAttribute getExpressionType_Mixed() {
		return (EAttribute)expressionTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getExpressionType_Functionref() {
		return (EAttribute)expressionTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getExpressionType_Refobj() {
		return (EAttribute)expressionTypeEClass.getEStructuralFeatures().get(2);
	}

	public EReference getExpressionType_RefobjViaShortcut() {
		return (EReference)expressionTypeEClass.getEStructuralFeatures().get(3);
	}

	public EClass getRefobjViaShortcutType() {
		return refobjViaShortcutTypeEClass;
	}

	public EAttribute getRefobjViaShortcutType_DataItemName() {
		return (EAttribute)refobjViaShortcutTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRefobjViaShortcutType_Refobj() {
		return (EAttribute)refobjViaShortcutTypeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getFilterType() {
		return filterTypeEClass;
	}

	public EReference getFilterType_Expression() {
		return (EReference)filterTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getFilterType_Status() {
		return (EAttribute)filterTypeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getFunctionType() {
		return functionTypeEClass;
	}

	public EAttribute getFunctionType_CanonicalName() {
		return (EAttribute)functionTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getFunctionType_DataSourceRef() {
		return (EAttribute)functionTypeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getFunctionType_ProcParameters() {
		return (EReference)functionTypeEClass.getEStructuralFeatures().get(2);
	}

	public EReference getFunctionType_Result() {
		return (EReference)functionTypeEClass.getEStructuralFeatures().get(3);
	}

	public EReference getFunctionType_SyntaxTip() {
		return (EReference)functionTypeEClass.getEStructuralFeatures().get(4);
	}

	public EClass getProcParametersType() {
		return procParametersTypeEClass;
	}

	public EReference getProcParametersType_ProcParameter() {
		return (EReference)procParametersTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getProcParameterType() {
		return procParameterTypeEClass;
	}

	public EAttribute getProcParameterType_AggregationRule() {
		return (EAttribute)procParameterTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getProcParameterType_Nullable() {
		return (EAttribute)procParameterTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getProcParameterType_Precision() {
		return (EAttribute)procParameterTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getProcParameterType_Scale() {
		return (EAttribute)procParameterTypeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getProcParameterType_Size() {
		return (EAttribute)procParameterTypeEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getProcParameterType_Datatype() {
		return (EAttribute)procParameterTypeEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getProcParameterType_Mode() {
		return (EAttribute)procParameterTypeEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getProcParameterType_ParameterName() {
		return (EAttribute)procParameterTypeEClass.getEStructuralFeatures().get(7);
	}

	public EClass getResultType() {
		return resultTypeEClass;
	}

	public EAttribute getResultType_AggregationRule() {
		return (EAttribute)resultTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getResultType_Nullable() {
		return (EAttribute)resultTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getResultType_Precision() {
		return (EAttribute)resultTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getResultType_Scale() {
		return (EAttribute)resultTypeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getResultType_Size() {
		return (EAttribute)resultTypeEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getResultType_Datatype() {
		return (EAttribute)resultTypeEClass.getEStructuralFeatures().get(5);
	}

	public EEnum getDatatypeType() {
		return datatypeTypeEEnum;
	}

	public EEnum getTypeType4() {
		return typeType4EEnum;
	}

	public EEnum getCardinalityEnum() {
		return cardinalityEnumEEnum;
	}

	public EEnum getRegularAggregateType() {
		return regularAggregateTypeEEnum;
	}

	public EEnum getApplyAggregateType() {
		return applyAggregateTypeEEnum;
	}

	public EEnum getQueryProcessingType() {
		return queryProcessingTypeEEnum;
	}

	public EEnum getRollupProcessingType() {
		return rollupProcessingTypeEEnum;
	}

	public EEnum getSuppressionType() {
		return suppressionTypeEEnum;
	}

	public EEnum getQueryTypeType() {
		return queryTypeTypeEEnum;
	}

	public EEnum getTypeType5() {
		return typeType5EEnum;
	}

	public EEnum getPromptTypeValues() {
		return promptTypeValuesEEnum;
	}

	public EEnum getTreatAsType() {
		return treatAsTypeEEnum;
	}

	public EEnum getGenerateSQLType() {
		return generateSQLTypeEEnum;
	}

	public EEnum getTableTypeType() {
		return tableTypeTypeEEnum;
	}

	public EEnum getApplyType() {
		return applyTypeEEnum;
	}

	public EEnum getDuplicatesType() {
		return duplicatesTypeEEnum;
	}

	public EEnum getSetOperationType() {
		return setOperationTypeEEnum;
	}

	public EEnum getTypeType2() {
		return typeType2EEnum;
	}

	public EEnum getSortedHierarchyType() {
		return sortedHierarchyTypeEEnum;
	}

	public EEnum getSortType() {
		return sortTypeEEnum;
	}

	public EEnum getAllocationRuleType() {
		return allocationRuleTypeEEnum;
	}

	public EEnum getAllocationType() {
		return allocationTypeEEnum;
	}

	public EEnum getDisplayTypeType() {
		return displayTypeTypeEEnum;
	}

	public EEnum getUsageType() {
		return usageTypeEEnum;
	}

	public EEnum getCalcTypeType() {
		return calcTypeTypeEEnum;
	}

	public EEnum getStatusType() {
		return statusTypeEEnum;
	}

	public EEnum getExternalizeMethodType() {
		return externalizeMethodTypeEEnum;
	}

	public EEnum getModeType() {
		return modeTypeEEnum;
	}

	public EEnum getNullPlacementType() {
		return nullPlacementTypeEEnum;
	}

	public EEnum getIncludeRuleType() {
		return includeRuleTypeEEnum;
	}

	public EEnum getTypeType1() {
		return typeType1EEnum;
	}

	public CognosModelFactory getCognosModelFactory() {
		return (CognosModelFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		documentRootEClass = createEClass(DOCUMENT_ROOT);
		createEReference(documentRootEClass, DOCUMENT_ROOT__PROJECT);

		modelObjectTypeEClass = createEClass(MODEL_OBJECT_TYPE);
		createEAttribute(modelObjectTypeEClass, MODEL_OBJECT_TYPE__NAME);
		createEReference(modelObjectTypeEClass, MODEL_OBJECT_TYPE__PROPERTY);

		reportObjectTypeEClass = createEClass(REPORT_OBJECT_TYPE);
		createEReference(reportObjectTypeEClass, REPORT_OBJECT_TYPE__NAME);
		createEReference(reportObjectTypeEClass, REPORT_OBJECT_TYPE__DESCRIPTION);
		createEReference(reportObjectTypeEClass, REPORT_OBJECT_TYPE__SCREEN_TIP);
		createEAttribute(reportObjectTypeEClass, REPORT_OBJECT_TYPE__COMMENT);
		createEAttribute(reportObjectTypeEClass, REPORT_OBJECT_TYPE__LAST_CHANGED);
		createEAttribute(reportObjectTypeEClass, REPORT_OBJECT_TYPE__LAST_CHANGED_BY);
		createEReference(reportObjectTypeEClass, REPORT_OBJECT_TYPE__PROPERTY);

		projectTypeEClass = createEClass(PROJECT_TYPE);
		createEAttribute(projectTypeEClass, PROJECT_TYPE__CONTAINS_DYNAMIC_CONTENT);
		createEAttribute(projectTypeEClass, PROJECT_TYPE__DEFAULT_LOCALE);
		createEAttribute(projectTypeEClass, PROJECT_TYPE__IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED);
		createEAttribute(projectTypeEClass, PROJECT_TYPE__IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED);
		createEAttribute(projectTypeEClass, PROJECT_TYPE__IS_NULL_SUPPRESSION_ALLOWED);
		createEAttribute(projectTypeEClass, PROJECT_TYPE__STEWARD);
		createEReference(projectTypeEClass, PROJECT_TYPE__LOCALES);
		createEReference(projectTypeEClass, PROJECT_TYPE__NAMESPACE);
		createEReference(projectTypeEClass, PROJECT_TYPE__DATA_SOURCES);
		createEReference(projectTypeEClass, PROJECT_TYPE__PACKAGES);
		createEReference(projectTypeEClass, PROJECT_TYPE__PARAMETER_MAPS);
		createEReference(projectTypeEClass, PROJECT_TYPE__SECURITY_VIEWS);

		supportedLocalesTypeEClass = createEClass(SUPPORTED_LOCALES_TYPE);
		createEReference(supportedLocalesTypeEClass, SUPPORTED_LOCALES_TYPE__LOCALE);

		localeTypeEClass = createEClass(LOCALE_TYPE);
		createEAttribute(localeTypeEClass, LOCALE_TYPE__VALUE);

		nameTypeEClass = createEClass(NAME_TYPE);
		createEAttribute(nameTypeEClass, NAME_TYPE__VALUE);
		createEAttribute(nameTypeEClass, NAME_TYPE__LOCALE);

		displayPathTypeEClass = createEClass(DISPLAY_PATH_TYPE);
		createEAttribute(displayPathTypeEClass, DISPLAY_PATH_TYPE__VALUE);

		dataSourcesType1EClass = createEClass(DATA_SOURCES_TYPE1);
		createEReference(dataSourcesType1EClass, DATA_SOURCES_TYPE1__DATA_SOURCE);

		dataSourceTypeEClass = createEClass(DATA_SOURCE_TYPE);
		createEAttribute(dataSourceTypeEClass, DATA_SOURCE_TYPE__ALIAS_TABLE_MAP_REF);
		createEAttribute(dataSourceTypeEClass, DATA_SOURCE_TYPE__CONNECTION_STRING);
		createEAttribute(dataSourceTypeEClass, DATA_SOURCE_TYPE__ATTRIBUTE_DIMENSIONS_AS_PROPERTIES);
		createEAttribute(dataSourceTypeEClass, DATA_SOURCE_TYPE__CUBE_IS_OPTIMIZED);
		createEAttribute(dataSourceTypeEClass, DATA_SOURCE_TYPE__CUBE);
		createEAttribute(dataSourceTypeEClass, DATA_SOURCE_TYPE__CUBE_CURRENT_PERIOD);
		createEAttribute(dataSourceTypeEClass, DATA_SOURCE_TYPE__CUBE_DEFAULT_MEASURE);
		createEAttribute(dataSourceTypeEClass, DATA_SOURCE_TYPE__CUBE_DESCRIPTION);
		createEAttribute(dataSourceTypeEClass, DATA_SOURCE_TYPE__CUBE_PATH);
		createEAttribute(dataSourceTypeEClass, DATA_SOURCE_TYPE__CUBE_CREATED_ON);
		createEAttribute(dataSourceTypeEClass, DATA_SOURCE_TYPE__CUBE_DATA_UPDATED_ON);
		createEAttribute(dataSourceTypeEClass, DATA_SOURCE_TYPE__CUBE_SCHEMA_UPDATED_ON);
		createEReference(dataSourceTypeEClass, DATA_SOURCE_TYPE__CATALOG);
		createEReference(dataSourceTypeEClass, DATA_SOURCE_TYPE__CM_DATA_SOURCE);
		createEReference(dataSourceTypeEClass, DATA_SOURCE_TYPE__SCHEMA);
		createEAttribute(dataSourceTypeEClass, DATA_SOURCE_TYPE__QUERY_PROCESSING);
		createEAttribute(dataSourceTypeEClass, DATA_SOURCE_TYPE__ROLLUP_PROCESSING);
		createEAttribute(dataSourceTypeEClass, DATA_SOURCE_TYPE__SUPPRESSION);
		createEReference(dataSourceTypeEClass, DATA_SOURCE_TYPE__TYPE);

		typeTypeEClass = createEClass(TYPE_TYPE);
		createEAttribute(typeTypeEClass, TYPE_TYPE__QUERY_TYPE);
		createEAttribute(typeTypeEClass, TYPE_TYPE__INTERFACE);
		createEAttribute(typeTypeEClass, TYPE_TYPE__FUNCTION_SET_ID);

		macroTypeEClass = createEClass(MACRO_TYPE);
		createEAttribute(macroTypeEClass, MACRO_TYPE__MIXED);

		packagesTypeEClass = createEClass(PACKAGES_TYPE);
		createEReference(packagesTypeEClass, PACKAGES_TYPE__PACKAGE);

		packageViewTypeEClass = createEClass(PACKAGE_VIEW_TYPE);
		createEReference(packageViewTypeEClass, PACKAGE_VIEW_TYPE__ADMIN_ACCESS);
		createEAttribute(packageViewTypeEClass, PACKAGE_VIEW_TYPE__LAST_PUBLISHED_CM_PATH);
		createEAttribute(packageViewTypeEClass, PACKAGE_VIEW_TYPE__IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED);
		createEAttribute(packageViewTypeEClass, PACKAGE_VIEW_TYPE__IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED);
		createEAttribute(packageViewTypeEClass, PACKAGE_VIEW_TYPE__IS_NULL_SUPPRESSION_ALLOWED);
		createEAttribute(packageViewTypeEClass, PACKAGE_VIEW_TYPE__IS_ROLE_BASED);
		createEAttribute(packageViewTypeEClass, PACKAGE_VIEW_TYPE__LAST_PUBLISHED);
		createEAttribute(packageViewTypeEClass, PACKAGE_VIEW_TYPE__MAX_VERSIONS);
		createEReference(packageViewTypeEClass, PACKAGE_VIEW_TYPE__DEFINITION);
		createEReference(packageViewTypeEClass, PACKAGE_VIEW_TYPE__LOCALES);

		adminAccessTypeEClass = createEClass(ADMIN_ACCESS_TYPE);
		createEReference(adminAccessTypeEClass, ADMIN_ACCESS_TYPE__DECISION_ROLE);

		accessTypeEClass = createEClass(ACCESS_TYPE);
		createEReference(accessTypeEClass, ACCESS_TYPE__DECISION_ROLE);

		decisionRoleTypeEClass = createEClass(DECISION_ROLE_TYPE);
		createEReference(decisionRoleTypeEClass, DECISION_ROLE_TYPE__SECURITY_OBJECT);

		securityObjectTypeEClass = createEClass(SECURITY_OBJECT_TYPE);
		createEAttribute(securityObjectTypeEClass, SECURITY_OBJECT_TYPE__CM_SEARCH_PATH);
		createEReference(securityObjectTypeEClass, SECURITY_OBJECT_TYPE__DISPLAY_PATH);
		createEAttribute(securityObjectTypeEClass, SECURITY_OBJECT_TYPE__TYPE);

		definitionType1EClass = createEClass(DEFINITION_TYPE1);
		createEAttribute(definitionType1EClass, DEFINITION_TYPE1__VIEWREF);

		parameterMapsTypeEClass = createEClass(PARAMETER_MAPS_TYPE);
		createEReference(parameterMapsTypeEClass, PARAMETER_MAPS_TYPE__PARAMETER_MAP);

		parameterMapTypeEClass = createEClass(PARAMETER_MAP_TYPE);
		createEAttribute(parameterMapTypeEClass, PARAMETER_MAP_TYPE__DEFAULT_VALUE);
		createEAttribute(parameterMapTypeEClass, PARAMETER_MAP_TYPE__HIDDEN);
		createEReference(parameterMapTypeEClass, PARAMETER_MAP_TYPE__QUERY_ITEM_MAP);
		createEReference(parameterMapTypeEClass, PARAMETER_MAP_TYPE__PARAMETER_MAP_ENTRY);

		queryItemMapTypeEClass = createEClass(QUERY_ITEM_MAP_TYPE);
		createEReference(queryItemMapTypeEClass, QUERY_ITEM_MAP_TYPE__KEY_REF);
		createEReference(queryItemMapTypeEClass, QUERY_ITEM_MAP_TYPE__VALUE_REF);

		parameterMapEntryTypeEClass = createEClass(PARAMETER_MAP_ENTRY_TYPE);
		createEAttribute(parameterMapEntryTypeEClass, PARAMETER_MAP_ENTRY_TYPE__KEY);
		createEAttribute(parameterMapEntryTypeEClass, PARAMETER_MAP_ENTRY_TYPE__VALUE);

		securityViewsTypeEClass = createEClass(SECURITY_VIEWS_TYPE);
		createEReference(securityViewsTypeEClass, SECURITY_VIEWS_TYPE__SECURITY_VIEW);

		securityViewTypeEClass = createEClass(SECURITY_VIEW_TYPE);
		createEReference(securityViewTypeEClass, SECURITY_VIEW_TYPE__ACCESS);
		createEAttribute(securityViewTypeEClass, SECURITY_VIEW_TYPE__IS_ROLE_BASED);
		createEReference(securityViewTypeEClass, SECURITY_VIEW_TYPE__DEFINITION);
		createEReference(securityViewTypeEClass, SECURITY_VIEW_TYPE__FUNCTION_SETS);

		definitionTypeEClass = createEClass(DEFINITION_TYPE);
		createEReference(definitionTypeEClass, DEFINITION_TYPE__SET);

		securityDefinitionSetTypeEClass = createEClass(SECURITY_DEFINITION_SET_TYPE);
		createEAttribute(securityDefinitionSetTypeEClass, SECURITY_DEFINITION_SET_TYPE__INCLUDE_RULE);
		createEAttribute(securityDefinitionSetTypeEClass, SECURITY_DEFINITION_SET_TYPE__REFOBJ);
		createEAttribute(securityDefinitionSetTypeEClass, SECURITY_DEFINITION_SET_TYPE__VIEWREF);

		functionSetsTypeEClass = createEClass(FUNCTION_SETS_TYPE);
		createEReference(functionSetsTypeEClass, FUNCTION_SETS_TYPE__FUNCTION_SET);

		functionSetTypeEClass = createEClass(FUNCTION_SET_TYPE);
		createEAttribute(functionSetTypeEClass, FUNCTION_SET_TYPE__FUNCTION_SET_ID);

		propertyType1EClass = createEClass(PROPERTY_TYPE1);
		createEAttribute(propertyType1EClass, PROPERTY_TYPE1__MIXED);
		createEAttribute(propertyType1EClass, PROPERTY_TYPE1__NAME);
		createEAttribute(propertyType1EClass, PROPERTY_TYPE1__TYPE);
		createEReference(propertyType1EClass, PROPERTY_TYPE1__PROPERTY);

		sectionTypeEClass = createEClass(SECTION_TYPE);
		createEReference(sectionTypeEClass, SECTION_TYPE__CALCULATION);
		createEReference(sectionTypeEClass, SECTION_TYPE__DIMENSION);
		createEReference(sectionTypeEClass, SECTION_TYPE__QUERY_SUBJECT);
		createEReference(sectionTypeEClass, SECTION_TYPE__FILTER);
		createEReference(sectionTypeEClass, SECTION_TYPE__FOLDER);
		createEReference(sectionTypeEClass, SECTION_TYPE__FUNCTION);
		createEReference(sectionTypeEClass, SECTION_TYPE__NAMESPACE);
		createEReference(sectionTypeEClass, SECTION_TYPE__OBJECT);
		createEReference(sectionTypeEClass, SECTION_TYPE__RELATIONSHIP);
		createEReference(sectionTypeEClass, SECTION_TYPE__RELATIONSHIP_SHORTCUT);
		createEReference(sectionTypeEClass, SECTION_TYPE__SCOPE_RELATIONSHIP);
		createEReference(sectionTypeEClass, SECTION_TYPE__SHORTCUT);

		namespaceTypeEClass = createEClass(NAMESPACE_TYPE);

		namespaceType1EClass = createEClass(NAMESPACE_TYPE1);

		objectTypeEClass = createEClass(OBJECT_TYPE);
		createEReference(objectTypeEClass, OBJECT_TYPE__OBJECT);

		promptInfoTypeEClass = createEClass(PROMPT_INFO_TYPE);
		createEAttribute(promptInfoTypeEClass, PROMPT_INFO_TYPE__PROMPT_CASCADE_ON_REF);
		createEAttribute(promptInfoTypeEClass, PROMPT_INFO_TYPE__PROMPT_DISPLAY_ITEM_REF);
		createEAttribute(promptInfoTypeEClass, PROMPT_INFO_TYPE__PROMPT_FILTER_ITEM_REF);
		createEAttribute(promptInfoTypeEClass, PROMPT_INFO_TYPE__PROMPT_TYPE);
		createEAttribute(promptInfoTypeEClass, PROMPT_INFO_TYPE__PROMPT_USE_ITEM_REF);

		rolesTypeEClass = createEClass(ROLES_TYPE);
		createEReference(rolesTypeEClass, ROLES_TYPE__ROLE);

		roleTypeEClass = createEClass(ROLE_TYPE);
		createEAttribute(roleTypeEClass, ROLE_TYPE__INTRINSIC);
		createEReference(roleTypeEClass, ROLE_TYPE__NAME);

		shortcutTypeEClass = createEClass(SHORTCUT_TYPE);
		createEAttribute(shortcutTypeEClass, SHORTCUT_TYPE__REFOBJ);
		createEAttribute(shortcutTypeEClass, SHORTCUT_TYPE__TARGET_TYPE);
		createEAttribute(shortcutTypeEClass, SHORTCUT_TYPE__TREAT_AS);

		queryItemType1EClass = createEClass(QUERY_ITEM_TYPE1);
		createEAttribute(queryItemType1EClass, QUERY_ITEM_TYPE1__AGGREGATION_RULE);
		createEAttribute(queryItemType1EClass, QUERY_ITEM_TYPE1__NULLABLE);
		createEAttribute(queryItemType1EClass, QUERY_ITEM_TYPE1__PRECISION);
		createEAttribute(queryItemType1EClass, QUERY_ITEM_TYPE1__SCALE);
		createEAttribute(queryItemType1EClass, QUERY_ITEM_TYPE1__SIZE);
		createEAttribute(queryItemType1EClass, QUERY_ITEM_TYPE1__DATATYPE);
		createEAttribute(queryItemType1EClass, QUERY_ITEM_TYPE1__CONFORMANCE_REF);
		createEAttribute(queryItemType1EClass, QUERY_ITEM_TYPE1__CURRENCY);
		createEAttribute(queryItemType1EClass, QUERY_ITEM_TYPE1__DISPLAY_TYPE);
		createEAttribute(queryItemType1EClass, QUERY_ITEM_TYPE1__FORMAT);
		createEAttribute(queryItemType1EClass, QUERY_ITEM_TYPE1__M_IME_TYPE);
		createEAttribute(queryItemType1EClass, QUERY_ITEM_TYPE1__REGULAR_AGGREGATE);
		createEAttribute(queryItemType1EClass, QUERY_ITEM_TYPE1__SEMI_AGGREGATE);
		createEAttribute(queryItemType1EClass, QUERY_ITEM_TYPE1__SORT_ON_REF);
		createEAttribute(queryItemType1EClass, QUERY_ITEM_TYPE1__UN_SORTABLE);
		createEAttribute(queryItemType1EClass, QUERY_ITEM_TYPE1__USAGE);
		createEReference(queryItemType1EClass, QUERY_ITEM_TYPE1__PROMPT_INFO);
		createEReference(queryItemType1EClass, QUERY_ITEM_TYPE1__ROLES);
		createEReference(queryItemType1EClass, QUERY_ITEM_TYPE1__EXPRESSION);
		createEAttribute(queryItemType1EClass, QUERY_ITEM_TYPE1__EXTERNAL_NAME);

		queryItemTypeEClass = createEClass(QUERY_ITEM_TYPE);

		measureTypeEClass = createEClass(MEASURE_TYPE);
		createEReference(measureTypeEClass, MEASURE_TYPE__AGGREGATE_RULES);
		createEAttribute(measureTypeEClass, MEASURE_TYPE__ALLOCATION_RULE);
		createEAttribute(measureTypeEClass, MEASURE_TYPE__IS_HIERARCHICAL);
		createEReference(measureTypeEClass, MEASURE_TYPE__MEASURE);

		aggregateRulesTypeEClass = createEClass(AGGREGATE_RULES_TYPE);
		createEReference(aggregateRulesTypeEClass, AGGREGATE_RULES_TYPE__AGGREGATE_RULE);

		aggregateRuleTypeEClass = createEClass(AGGREGATE_RULE_TYPE);
		createEAttribute(aggregateRuleTypeEClass, AGGREGATE_RULE_TYPE__APPLY_AGGREGATE);
		createEReference(aggregateRuleTypeEClass, AGGREGATE_RULE_TYPE__DIMENSION_REF);

		queryItemFolderTypeEClass = createEClass(QUERY_ITEM_FOLDER_TYPE);
		createEAttribute(queryItemFolderTypeEClass, QUERY_ITEM_FOLDER_TYPE__HIDDEN);
		createEReference(queryItemFolderTypeEClass, QUERY_ITEM_FOLDER_TYPE__QUERY_ITEM);
		createEReference(queryItemFolderTypeEClass, QUERY_ITEM_FOLDER_TYPE__QUERY_ITEM_FOLDER);

		levelTypeEClass = createEClass(LEVEL_TYPE);
		createEAttribute(levelTypeEClass, LEVEL_TYPE__EXTERNAL_NAME);
		createEAttribute(levelTypeEClass, LEVEL_TYPE__EXTERNAL_ORDINAL);
		createEAttribute(levelTypeEClass, LEVEL_TYPE__IS_MANUAL);
		createEAttribute(levelTypeEClass, LEVEL_TYPE__IS_UNIQUE);
		createEReference(levelTypeEClass, LEVEL_TYPE__MEMBER_SORT);

		orderByTypeEClass = createEClass(ORDER_BY_TYPE);
		createEReference(orderByTypeEClass, ORDER_BY_TYPE__SORT_ITEM);

		sortItemTypeEClass = createEClass(SORT_ITEM_TYPE);
		createEAttribute(sortItemTypeEClass, SORT_ITEM_TYPE__NULL_PLACEMENT);
		createEAttribute(sortItemTypeEClass, SORT_ITEM_TYPE__REFOBJ);
		createEAttribute(sortItemTypeEClass, SORT_ITEM_TYPE__SORT);

		determinantTypeEClass = createEClass(DETERMINANT_TYPE);
		createEAttribute(determinantTypeEClass, DETERMINANT_TYPE__NAME);
		createEAttribute(determinantTypeEClass, DETERMINANT_TYPE__CAN_GROUP);
		createEAttribute(determinantTypeEClass, DETERMINANT_TYPE__IDENTIFIES_ROW);
		createEReference(determinantTypeEClass, DETERMINANT_TYPE__KEY);
		createEReference(determinantTypeEClass, DETERMINANT_TYPE__ATTRIBUTES);
		createEReference(determinantTypeEClass, DETERMINANT_TYPE__PROPERTY);

		refCollectionTypeEClass = createEClass(REF_COLLECTION_TYPE);
		createEAttribute(refCollectionTypeEClass, REF_COLLECTION_TYPE__REFOBJ);

		querySubjectType1EClass = createEClass(QUERY_SUBJECT_TYPE1);
		createEReference(querySubjectType1EClass, QUERY_SUBJECT_TYPE1__DEFINITION);
		createEAttribute(querySubjectType1EClass, QUERY_SUBJECT_TYPE1__EXTERNALIZE_AUTO_SUMMARY);
		createEAttribute(querySubjectType1EClass, QUERY_SUBJECT_TYPE1__EXTERNALIZE_METHOD);
		createEReference(querySubjectType1EClass, QUERY_SUBJECT_TYPE1__PREVIEW_FILTERS);
		createEReference(querySubjectType1EClass, QUERY_SUBJECT_TYPE1__SECURITY_FILTERS);
		createEAttribute(querySubjectType1EClass, QUERY_SUBJECT_TYPE1__STATUS);

		querySubjectTypeEClass = createEClass(QUERY_SUBJECT_TYPE);
		createEReference(querySubjectTypeEClass, QUERY_SUBJECT_TYPE__DETERMINANTS);
		createEReference(querySubjectTypeEClass, QUERY_SUBJECT_TYPE__QUERY_ITEM);
		createEReference(querySubjectTypeEClass, QUERY_SUBJECT_TYPE__QUERY_ITEM_FOLDER);

		determinantsTypeEClass = createEClass(DETERMINANTS_TYPE);
		createEReference(determinantsTypeEClass, DETERMINANTS_TYPE__DETERMINANT);

		dimensionTypeEClass = createEClass(DIMENSION_TYPE);
		createEAttribute(dimensionTypeEClass, DIMENSION_TYPE__TYPE);
		createEAttribute(dimensionTypeEClass, DIMENSION_TYPE__ALIAS_TABLE_MAP_REF);
		createEAttribute(dimensionTypeEClass, DIMENSION_TYPE__MEMBERS_ROLLUP);
		createEAttribute(dimensionTypeEClass, DIMENSION_TYPE__SORT_MEMBERS_AND_ENABLE_MRF);
		createEAttribute(dimensionTypeEClass, DIMENSION_TYPE__SORT_MEMBERS_DATA);
		createEAttribute(dimensionTypeEClass, DIMENSION_TYPE__SORT_MEMBERS_METADATA);
		createEReference(dimensionTypeEClass, DIMENSION_TYPE__MEASURE);
		createEReference(dimensionTypeEClass, DIMENSION_TYPE__MEASURE_FOLDER);
		createEAttribute(dimensionTypeEClass, DIMENSION_TYPE__DEFAULT_HIERARCHY);
		createEReference(dimensionTypeEClass, DIMENSION_TYPE__HIERARCHY);
		createEReference(dimensionTypeEClass, DIMENSION_TYPE__HIERARCHY_FOLDER);

		definitionType2EClass = createEClass(DEFINITION_TYPE2);
		createEReference(definitionType2EClass, DEFINITION_TYPE2__DB_QUERY);
		createEReference(definitionType2EClass, DEFINITION_TYPE2__MD_QUERY);
		createEReference(definitionType2EClass, DEFINITION_TYPE2__MODEL_QUERY);
		createEReference(definitionType2EClass, DEFINITION_TYPE2__QUERY_OPERATION);

		dbQueryTypeEClass = createEClass(DB_QUERY_TYPE);
		createEAttribute(dbQueryTypeEClass, DB_QUERY_TYPE__GENERATE_SQL);
		createEReference(dbQueryTypeEClass, DB_QUERY_TYPE__SQL);
		createEAttribute(dbQueryTypeEClass, DB_QUERY_TYPE__TABLE_TYPE);
		createEAttribute(dbQueryTypeEClass, DB_QUERY_TYPE__MULTI_DB);
		createEReference(dbQueryTypeEClass, DB_QUERY_TYPE__SOURCES);
		createEReference(dbQueryTypeEClass, DB_QUERY_TYPE__FILTERS);

		mdQueryTypeEClass = createEClass(MD_QUERY_TYPE);
		createEAttribute(mdQueryTypeEClass, MD_QUERY_TYPE__MD_DIMENSION);
		createEReference(mdQueryTypeEClass, MD_QUERY_TYPE__SOURCES);
		createEReference(mdQueryTypeEClass, MD_QUERY_TYPE__FILTERS);

		modelQueryTypeEClass = createEClass(MODEL_QUERY_TYPE);
		createEAttribute(modelQueryTypeEClass, MODEL_QUERY_TYPE__GENERATE_SQL);
		createEReference(modelQueryTypeEClass, MODEL_QUERY_TYPE__SQL);
		createEReference(modelQueryTypeEClass, MODEL_QUERY_TYPE__FILTERS);

		dataSourceRefsTypeEClass = createEClass(DATA_SOURCE_REFS_TYPE);
		createEAttribute(dataSourceRefsTypeEClass, DATA_SOURCE_REFS_TYPE__DATA_SOURCE_REF);

		filtersTypeEClass = createEClass(FILTERS_TYPE);
		createEReference(filtersTypeEClass, FILTERS_TYPE__FILTER_DEFINITION);

		filterDefinitionTypeEClass = createEClass(FILTER_DEFINITION_TYPE);
		createEAttribute(filterDefinitionTypeEClass, FILTER_DEFINITION_TYPE__APPLY);
		createEAttribute(filterDefinitionTypeEClass, FILTER_DEFINITION_TYPE__DISPLAY_NAME);
		createEReference(filterDefinitionTypeEClass, FILTER_DEFINITION_TYPE__EXPRESSION);

		queryOperationTypeEClass = createEClass(QUERY_OPERATION_TYPE);
		createEAttribute(queryOperationTypeEClass, QUERY_OPERATION_TYPE__DUPLICATES);
		createEAttribute(queryOperationTypeEClass, QUERY_OPERATION_TYPE__SET_OPERATION);
		createEReference(queryOperationTypeEClass, QUERY_OPERATION_TYPE__QUERY_SUBJECT_REFS);
		createEReference(queryOperationTypeEClass, QUERY_OPERATION_TYPE__FILTERS);

		querySubjectRefsTypeEClass = createEClass(QUERY_SUBJECT_REFS_TYPE);
		createEAttribute(querySubjectRefsTypeEClass, QUERY_SUBJECT_REFS_TYPE__REFOBJ);

		relationshipTypeEClass = createEClass(RELATIONSHIP_TYPE);
		createEReference(relationshipTypeEClass, RELATIONSHIP_TYPE__EXPRESSION);
		createEReference(relationshipTypeEClass, RELATIONSHIP_TYPE__LEFT);
		createEReference(relationshipTypeEClass, RELATIONSHIP_TYPE__RIGHT);
		createEAttribute(relationshipTypeEClass, RELATIONSHIP_TYPE__STATUS);

		cardinalityTypeEClass = createEClass(CARDINALITY_TYPE);
		createEAttribute(cardinalityTypeEClass, CARDINALITY_TYPE__MINCARD);
		createEAttribute(cardinalityTypeEClass, CARDINALITY_TYPE__MAXCARD);
		createEAttribute(cardinalityTypeEClass, CARDINALITY_TYPE__REFOBJ);

		relationshipShortcutTypeEClass = createEClass(RELATIONSHIP_SHORTCUT_TYPE);
		createEReference(relationshipShortcutTypeEClass, RELATIONSHIP_SHORTCUT_TYPE__LEFT);
		createEReference(relationshipShortcutTypeEClass, RELATIONSHIP_SHORTCUT_TYPE__RIGHT);
		createEAttribute(relationshipShortcutTypeEClass, RELATIONSHIP_SHORTCUT_TYPE__RELATIONSHIP_REF);

		leftTypeEClass = createEClass(LEFT_TYPE);
		createEAttribute(leftTypeEClass, LEFT_TYPE__REFOBJ);

		rightTypeEClass = createEClass(RIGHT_TYPE);
		createEAttribute(rightTypeEClass, RIGHT_TYPE__REFOBJ);

		scopeRelationshipTypeEClass = createEClass(SCOPE_RELATIONSHIP_TYPE);
		createEReference(scopeRelationshipTypeEClass, SCOPE_RELATIONSHIP_TYPE__LEFT);
		createEReference(scopeRelationshipTypeEClass, SCOPE_RELATIONSHIP_TYPE__RIGHT);
		createEReference(scopeRelationshipTypeEClass, SCOPE_RELATIONSHIP_TYPE__SCOPE);

		scopeTypeEClass = createEClass(SCOPE_TYPE);
		createEAttribute(scopeTypeEClass, SCOPE_TYPE__LEVEL_REF);
		createEReference(scopeTypeEClass, SCOPE_TYPE__MEASURE_SCOPE);

		measureScopeTypeEClass = createEClass(MEASURE_SCOPE_TYPE);
		createEAttribute(measureScopeTypeEClass, MEASURE_SCOPE_TYPE__ALLOCATION);
		createEAttribute(measureScopeTypeEClass, MEASURE_SCOPE_TYPE__EXCLUDED);
		createEAttribute(measureScopeTypeEClass, MEASURE_SCOPE_TYPE__REFOBJ);
		createEAttribute(measureScopeTypeEClass, MEASURE_SCOPE_TYPE__ROLLUP);

		sqlTypeEClass = createEClass(SQL_TYPE);
		createEAttribute(sqlTypeEClass, SQL_TYPE__MIXED);
		createEAttribute(sqlTypeEClass, SQL_TYPE__TYPE);
		createEReference(sqlTypeEClass, SQL_TYPE__COLUMN);
		createEReference(sqlTypeEClass, SQL_TYPE__TABLE);

		hierarchyTypeEClass = createEClass(HIERARCHY_TYPE);
		createEAttribute(hierarchyTypeEClass, HIERARCHY_TYPE__BALANCED);
		createEAttribute(hierarchyTypeEClass, HIERARCHY_TYPE__IS_WIDE_FAN);
		createEAttribute(hierarchyTypeEClass, HIERARCHY_TYPE__PARENT_CHILD);
		createEAttribute(hierarchyTypeEClass, HIERARCHY_TYPE__RAGGED);
		createEAttribute(hierarchyTypeEClass, HIERARCHY_TYPE__CARDINALITY);
		createEAttribute(hierarchyTypeEClass, HIERARCHY_TYPE__EXTERNAL_NAME);
		createEAttribute(hierarchyTypeEClass, HIERARCHY_TYPE__EXTERNAL_NUMBER_OF_LEVELS);
		createEAttribute(hierarchyTypeEClass, HIERARCHY_TYPE__SORTED_HIERARCHY);
		createEAttribute(hierarchyTypeEClass, HIERARCHY_TYPE__MULTI_ROOT);
		createEAttribute(hierarchyTypeEClass, HIERARCHY_TYPE__ROOT_MEMBER);
		createEAttribute(hierarchyTypeEClass, HIERARCHY_TYPE__ROOT_MUN);
		createEReference(hierarchyTypeEClass, HIERARCHY_TYPE__ROOT_CAPTION);
		createEReference(hierarchyTypeEClass, HIERARCHY_TYPE__LEVEL);
		createEReference(hierarchyTypeEClass, HIERARCHY_TYPE__QUERY_ITEM);
		createEReference(hierarchyTypeEClass, HIERARCHY_TYPE__QUERY_ITEM_FOLDER);

		hierarchyFolderTypeEClass = createEClass(HIERARCHY_FOLDER_TYPE);
		createEReference(hierarchyFolderTypeEClass, HIERARCHY_FOLDER_TYPE__HIERARCHY);
		createEReference(hierarchyFolderTypeEClass, HIERARCHY_FOLDER_TYPE__HIERARCHY_FOLDER);

		measureFolderTypeEClass = createEClass(MEASURE_FOLDER_TYPE);
		createEAttribute(measureFolderTypeEClass, MEASURE_FOLDER_TYPE__HIDDEN);
		createEReference(measureFolderTypeEClass, MEASURE_FOLDER_TYPE__MEASURE);
		createEReference(measureFolderTypeEClass, MEASURE_FOLDER_TYPE__MEASURE_FOLDER);

		calculationTypeEClass = createEClass(CALCULATION_TYPE);
		createEAttribute(calculationTypeEClass, CALCULATION_TYPE__AGGREGATION_RULE);
		createEAttribute(calculationTypeEClass, CALCULATION_TYPE__NULLABLE);
		createEAttribute(calculationTypeEClass, CALCULATION_TYPE__PRECISION);
		createEAttribute(calculationTypeEClass, CALCULATION_TYPE__SCALE);
		createEAttribute(calculationTypeEClass, CALCULATION_TYPE__SIZE);
		createEAttribute(calculationTypeEClass, CALCULATION_TYPE__DATATYPE);
		createEAttribute(calculationTypeEClass, CALCULATION_TYPE__CONFORMANCE_REF);
		createEAttribute(calculationTypeEClass, CALCULATION_TYPE__CURRENCY);
		createEAttribute(calculationTypeEClass, CALCULATION_TYPE__DISPLAY_TYPE);
		createEAttribute(calculationTypeEClass, CALCULATION_TYPE__FORMAT);
		createEAttribute(calculationTypeEClass, CALCULATION_TYPE__M_IME_TYPE);
		createEAttribute(calculationTypeEClass, CALCULATION_TYPE__REGULAR_AGGREGATE);
		createEAttribute(calculationTypeEClass, CALCULATION_TYPE__SEMI_AGGREGATE);
		createEAttribute(calculationTypeEClass, CALCULATION_TYPE__SORT_ON_REF);
		createEAttribute(calculationTypeEClass, CALCULATION_TYPE__UN_SORTABLE);
		createEAttribute(calculationTypeEClass, CALCULATION_TYPE__USAGE);
		createEReference(calculationTypeEClass, CALCULATION_TYPE__PROMPT_INFO);
		createEReference(calculationTypeEClass, CALCULATION_TYPE__ROLES);
		createEAttribute(calculationTypeEClass, CALCULATION_TYPE__CALC_TYPE);
		createEAttribute(calculationTypeEClass, CALCULATION_TYPE__EXTERNAL_NAME);
		createEAttribute(calculationTypeEClass, CALCULATION_TYPE__STATUS);
		createEReference(calculationTypeEClass, CALCULATION_TYPE__EXPRESSION);
		createEReference(calculationTypeEClass, CALCULATION_TYPE__DATASOURCES);
		createEReference(calculationTypeEClass, CALCULATION_TYPE__DIMENSIONS);
		createEReference(calculationTypeEClass, CALCULATION_TYPE__HIERARCHIES);
		createEReference(calculationTypeEClass, CALCULATION_TYPE__PREVIEW_FILTERS);
		createEReference(calculationTypeEClass, CALCULATION_TYPE__SECURITY_FILTERS);

		datasourcesTypeEClass = createEClass(DATASOURCES_TYPE);
		createEReference(datasourcesTypeEClass, DATASOURCES_TYPE__DATA_SOURCE_REF);

		dimensionsTypeEClass = createEClass(DIMENSIONS_TYPE);
		createEReference(dimensionsTypeEClass, DIMENSIONS_TYPE__REFOBJ);

		hierarchiesType1EClass = createEClass(HIERARCHIES_TYPE1);
		createEReference(hierarchiesType1EClass, HIERARCHIES_TYPE1__REFOBJ);

		previewFiltersTypeEClass = createEClass(PREVIEW_FILTERS_TYPE);
		createEReference(previewFiltersTypeEClass, PREVIEW_FILTERS_TYPE__PREVIEW_FILTER);

		previewFilterTypeEClass = createEClass(PREVIEW_FILTER_TYPE);
		createEAttribute(previewFilterTypeEClass, PREVIEW_FILTER_TYPE__DISPLAY_NAME);
		createEReference(previewFilterTypeEClass, PREVIEW_FILTER_TYPE__EXPRESSION);
		createEAttribute(previewFilterTypeEClass, PREVIEW_FILTER_TYPE__REFOBJ);

		securityFiltersTypeEClass = createEClass(SECURITY_FILTERS_TYPE);
		createEReference(securityFiltersTypeEClass, SECURITY_FILTERS_TYPE__SECURITY_FILTER_DEFINITION);

		securityFilterDefinitionTypeEClass = createEClass(SECURITY_FILTER_DEFINITION_TYPE);
		createEReference(securityFilterDefinitionTypeEClass, SECURITY_FILTER_DEFINITION_TYPE__BASED_ON);
		createEAttribute(securityFilterDefinitionTypeEClass, SECURITY_FILTER_DEFINITION_TYPE__DISPLAY_NAME);
		createEReference(securityFilterDefinitionTypeEClass, SECURITY_FILTER_DEFINITION_TYPE__EXPRESSION);
		createEAttribute(securityFilterDefinitionTypeEClass, SECURITY_FILTER_DEFINITION_TYPE__REFOBJ);
		createEReference(securityFilterDefinitionTypeEClass, SECURITY_FILTER_DEFINITION_TYPE__SECURITY_OBJECT);

		basedOnTypeEClass = createEClass(BASED_ON_TYPE);
		createEAttribute(basedOnTypeEClass, BASED_ON_TYPE__CM_SEARCH_PATH);

		expressionTypeEClass = createEClass(EXPRESSION_TYPE);
		createEAttribute(expressionTypeEClass, EXPRESSION_TYPE__MIXED);
		createEAttribute(expressionTypeEClass, EXPRESSION_TYPE__FUNCTIONREF);
		createEAttribute(expressionTypeEClass, EXPRESSION_TYPE__REFOBJ);
		createEReference(expressionTypeEClass, EXPRESSION_TYPE__REFOBJ_VIA_SHORTCUT);

		refobjViaShortcutTypeEClass = createEClass(REFOBJ_VIA_SHORTCUT_TYPE);
		createEAttribute(refobjViaShortcutTypeEClass, REFOBJ_VIA_SHORTCUT_TYPE__DATA_ITEM_NAME);
		createEAttribute(refobjViaShortcutTypeEClass, REFOBJ_VIA_SHORTCUT_TYPE__REFOBJ);

		filterTypeEClass = createEClass(FILTER_TYPE);
		createEReference(filterTypeEClass, FILTER_TYPE__EXPRESSION);
		createEAttribute(filterTypeEClass, FILTER_TYPE__STATUS);

		functionTypeEClass = createEClass(FUNCTION_TYPE);
		createEAttribute(functionTypeEClass, FUNCTION_TYPE__CANONICAL_NAME);
		createEAttribute(functionTypeEClass, FUNCTION_TYPE__DATA_SOURCE_REF);
		createEReference(functionTypeEClass, FUNCTION_TYPE__PROC_PARAMETERS);
		createEReference(functionTypeEClass, FUNCTION_TYPE__RESULT);
		createEReference(functionTypeEClass, FUNCTION_TYPE__SYNTAX_TIP);

		procParametersTypeEClass = createEClass(PROC_PARAMETERS_TYPE);
		createEReference(procParametersTypeEClass, PROC_PARAMETERS_TYPE__PROC_PARAMETER);

		procParameterTypeEClass = createEClass(PROC_PARAMETER_TYPE);
		createEAttribute(procParameterTypeEClass, PROC_PARAMETER_TYPE__AGGREGATION_RULE);
		createEAttribute(procParameterTypeEClass, PROC_PARAMETER_TYPE__NULLABLE);
		createEAttribute(procParameterTypeEClass, PROC_PARAMETER_TYPE__PRECISION);
		createEAttribute(procParameterTypeEClass, PROC_PARAMETER_TYPE__SCALE);
		createEAttribute(procParameterTypeEClass, PROC_PARAMETER_TYPE__SIZE);
		createEAttribute(procParameterTypeEClass, PROC_PARAMETER_TYPE__DATATYPE);
		createEAttribute(procParameterTypeEClass, PROC_PARAMETER_TYPE__MODE);
		createEAttribute(procParameterTypeEClass, PROC_PARAMETER_TYPE__PARAMETER_NAME);

		resultTypeEClass = createEClass(RESULT_TYPE);
		createEAttribute(resultTypeEClass, RESULT_TYPE__AGGREGATION_RULE);
		createEAttribute(resultTypeEClass, RESULT_TYPE__NULLABLE);
		createEAttribute(resultTypeEClass, RESULT_TYPE__PRECISION);
		createEAttribute(resultTypeEClass, RESULT_TYPE__SCALE);
		createEAttribute(resultTypeEClass, RESULT_TYPE__SIZE);
		createEAttribute(resultTypeEClass, RESULT_TYPE__DATATYPE);

		// Create enums
		datatypeTypeEEnum = createEEnum(DATATYPE_TYPE);
		typeType4EEnum = createEEnum(TYPE_TYPE4);
		cardinalityEnumEEnum = createEEnum(CARDINALITY_ENUM);
		regularAggregateTypeEEnum = createEEnum(REGULAR_AGGREGATE_TYPE);
		applyAggregateTypeEEnum = createEEnum(APPLY_AGGREGATE_TYPE);
		queryProcessingTypeEEnum = createEEnum(QUERY_PROCESSING_TYPE);
		rollupProcessingTypeEEnum = createEEnum(ROLLUP_PROCESSING_TYPE);
		suppressionTypeEEnum = createEEnum(SUPPRESSION_TYPE);
		queryTypeTypeEEnum = createEEnum(QUERY_TYPE_TYPE);
		typeType5EEnum = createEEnum(TYPE_TYPE5);
		promptTypeValuesEEnum = createEEnum(PROMPT_TYPE_VALUES);
		treatAsTypeEEnum = createEEnum(TREAT_AS_TYPE);
		generateSQLTypeEEnum = createEEnum(GENERATE_SQL_TYPE);
		tableTypeTypeEEnum = createEEnum(TABLE_TYPE_TYPE);
		applyTypeEEnum = createEEnum(APPLY_TYPE);
		duplicatesTypeEEnum = createEEnum(DUPLICATES_TYPE);
		setOperationTypeEEnum = createEEnum(SET_OPERATION_TYPE);
		typeType2EEnum = createEEnum(TYPE_TYPE2);
		sortedHierarchyTypeEEnum = createEEnum(SORTED_HIERARCHY_TYPE);
		sortTypeEEnum = createEEnum(SORT_TYPE);
		allocationRuleTypeEEnum = createEEnum(ALLOCATION_RULE_TYPE);
		allocationTypeEEnum = createEEnum(ALLOCATION_TYPE);
		displayTypeTypeEEnum = createEEnum(DISPLAY_TYPE_TYPE);
		usageTypeEEnum = createEEnum(USAGE_TYPE);
		calcTypeTypeEEnum = createEEnum(CALC_TYPE_TYPE);
		statusTypeEEnum = createEEnum(STATUS_TYPE);
		externalizeMethodTypeEEnum = createEEnum(EXTERNALIZE_METHOD_TYPE);
		modeTypeEEnum = createEEnum(MODE_TYPE);
		nullPlacementTypeEEnum = createEEnum(NULL_PLACEMENT_TYPE);
		includeRuleTypeEEnum = createEEnum(INCLUDE_RULE_TYPE);
		typeType1EEnum = createEEnum(TYPE_TYPE1);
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
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);

		// Add supertypes to classes
		projectTypeEClass.getESuperTypes().add(this.getModelObjectType());
		dataSourceTypeEClass.getESuperTypes().add(this.getModelObjectType());
		packageViewTypeEClass.getESuperTypes().add(this.getReportObjectType());
		parameterMapTypeEClass.getESuperTypes().add(this.getModelObjectType());
		securityViewTypeEClass.getESuperTypes().add(this.getModelObjectType());
		sectionTypeEClass.getESuperTypes().add(this.getReportObjectType());
		namespaceTypeEClass.getESuperTypes().add(this.getSectionType());
		namespaceType1EClass.getESuperTypes().add(this.getNamespaceType());
		objectTypeEClass.getESuperTypes().add(this.getReportObjectType());
		shortcutTypeEClass.getESuperTypes().add(this.getReportObjectType());
		queryItemType1EClass.getESuperTypes().add(this.getReportObjectType());
		queryItemTypeEClass.getESuperTypes().add(this.getQueryItemType1());
		measureTypeEClass.getESuperTypes().add(this.getQueryItemType1());
		queryItemFolderTypeEClass.getESuperTypes().add(this.getReportObjectType());
		levelTypeEClass.getESuperTypes().add(this.getQueryItemFolderType());
		querySubjectType1EClass.getESuperTypes().add(this.getReportObjectType());
		querySubjectTypeEClass.getESuperTypes().add(this.getQuerySubjectType1());
		dimensionTypeEClass.getESuperTypes().add(this.getQuerySubjectType1());
		relationshipTypeEClass.getESuperTypes().add(this.getModelObjectType());
		relationshipShortcutTypeEClass.getESuperTypes().add(this.getModelObjectType());
		scopeRelationshipTypeEClass.getESuperTypes().add(this.getModelObjectType());
		hierarchyTypeEClass.getESuperTypes().add(this.getObjectType());
		hierarchyFolderTypeEClass.getESuperTypes().add(this.getReportObjectType());
		measureFolderTypeEClass.getESuperTypes().add(this.getReportObjectType());
		calculationTypeEClass.getESuperTypes().add(this.getReportObjectType());
		filterTypeEClass.getESuperTypes().add(this.getReportObjectType());
		functionTypeEClass.getESuperTypes().add(this.getReportObjectType());

		// Initialize classes and features; add operations and parameters
		initEClass(documentRootEClass, DocumentRoot.class, "DocumentRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDocumentRoot_Project(), this.getProjectType(), null, "project", null, 0, 1, DocumentRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(modelObjectTypeEClass, ModelObjectType.class, "ModelObjectType", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getModelObjectType_Name(), ecorePackage.getEString(), "name", null, 0, 1, ModelObjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getModelObjectType_Property(), this.getPropertyType1(), null, "property", null, 0, -1, ModelObjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(reportObjectTypeEClass, ReportObjectType.class, "ReportObjectType", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getReportObjectType_Name(), this.getNameType(), null, "name", null, 0, -1, ReportObjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getReportObjectType_Description(), this.getNameType(), null, "description", null, 0, -1, ReportObjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getReportObjectType_ScreenTip(), this.getNameType(), null, "screenTip", null, 0, -1, ReportObjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReportObjectType_Comment(), ecorePackage.getEString(), "comment", null, 0, 1, ReportObjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReportObjectType_LastChanged(), ecorePackage.getEString(), "lastChanged", null, 0, 1, ReportObjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReportObjectType_LastChangedBy(), ecorePackage.getEString(), "lastChangedBy", null, 0, 1, ReportObjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getReportObjectType_Property(), this.getPropertyType1(), null, "property", null, 0, -1, ReportObjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(projectTypeEClass, ProjectType.class, "ProjectType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getProjectType_ContainsDynamicContent(), ecorePackage.getEBoolean(), "containsDynamicContent", null, 0, 1, ProjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProjectType_DefaultLocale(), ecorePackage.getEString(), "defaultLocale", null, 0, 1, ProjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProjectType_IsAccessToNullSuppressionOptionsAllowed(), ecorePackage.getEBoolean(), "isAccessToNullSuppressionOptionsAllowed", null, 0, 1, ProjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProjectType_IsMultiEdgeNullSuppressionAllowed(), ecorePackage.getEBoolean(), "isMultiEdgeNullSuppressionAllowed", null, 0, 1, ProjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProjectType_IsNullSuppressionAllowed(), ecorePackage.getEBoolean(), "isNullSuppressionAllowed", null, 0, 1, ProjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProjectType_Steward(), ecorePackage.getEString(), "steward", null, 0, 1, ProjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProjectType_Locales(), this.getSupportedLocalesType(), null, "locales", null, 0, 1, ProjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProjectType_Namespace(), this.getNamespaceType(), null, "namespace", null, 0, 1, ProjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProjectType_DataSources(), this.getDataSourcesType1(), null, "dataSources", null, 0, 1, ProjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProjectType_Packages(), this.getPackagesType(), null, "packages", null, 0, 1, ProjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProjectType_ParameterMaps(), this.getParameterMapsType(), null, "parameterMaps", null, 0, 1, ProjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProjectType_SecurityViews(), this.getSecurityViewsType(), null, "securityViews", null, 0, 1, ProjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(supportedLocalesTypeEClass, SupportedLocalesType.class, "SupportedLocalesType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSupportedLocalesType_Locale(), this.getLocaleType(), null, "locale", null, 0, -1, SupportedLocalesType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(localeTypeEClass, LocaleType.class, "LocaleType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLocaleType_Value(), ecorePackage.getEString(), "value", null, 0, 1, LocaleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(nameTypeEClass, NameType.class, "NameType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNameType_Value(), ecorePackage.getEString(), "value", null, 0, 1, NameType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNameType_Locale(), ecorePackage.getEString(), "locale", null, 0, 1, NameType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(displayPathTypeEClass, DisplayPathType.class, "DisplayPathType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDisplayPathType_Value(), ecorePackage.getEString(), "value", null, 0, 1, DisplayPathType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dataSourcesType1EClass, DataSourcesType1.class, "DataSourcesType1", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDataSourcesType1_DataSource(), this.getDataSourceType(), null, "dataSource", null, 0, -1, DataSourcesType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dataSourceTypeEClass, DataSourceType.class, "DataSourceType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDataSourceType_AliasTableMapRef(), ecorePackage.getEString(), "aliasTableMapRef", null, 0, 1, DataSourceType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataSourceType_ConnectionString(), ecorePackage.getEString(), "connectionString", null, 0, 1, DataSourceType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataSourceType_AttributeDimensionsAsProperties(), ecorePackage.getEBoolean(), "attributeDimensionsAsProperties", null, 0, 1, DataSourceType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataSourceType_CubeIsOptimized(), ecorePackage.getEBoolean(), "cubeIsOptimized", null, 0, 1, DataSourceType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataSourceType_Cube(), ecorePackage.getEString(), "cube", null, 0, 1, DataSourceType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataSourceType_CubeCurrentPeriod(), ecorePackage.getEString(), "cubeCurrentPeriod", null, 0, 1, DataSourceType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataSourceType_CubeDefaultMeasure(), ecorePackage.getEString(), "cubeDefaultMeasure", null, 0, 1, DataSourceType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataSourceType_CubeDescription(), ecorePackage.getEString(), "cubeDescription", null, 0, 1, DataSourceType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataSourceType_CubePath(), ecorePackage.getEString(), "cubePath", null, 0, 1, DataSourceType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataSourceType_CubeCreatedOn(), ecorePackage.getEString(), "cubeCreatedOn", null, 0, 1, DataSourceType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataSourceType_CubeDataUpdatedOn(), ecorePackage.getEString(), "cubeDataUpdatedOn", null, 0, 1, DataSourceType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataSourceType_CubeSchemaUpdatedOn(), ecorePackage.getEString(), "cubeSchemaUpdatedOn", null, 0, 1, DataSourceType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDataSourceType_Catalog(), this.getMacroType(), null, "catalog", null, 0, 1, DataSourceType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDataSourceType_CmDataSource(), this.getMacroType(), null, "cmDataSource", null, 0, 1, DataSourceType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDataSourceType_Schema(), this.getMacroType(), null, "schema", null, 0, 1, DataSourceType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataSourceType_QueryProcessing(), this.getQueryProcessingType(), "queryProcessing", "DATABASE_ONLY", 0, 1, DataSourceType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataSourceType_RollupProcessing(), this.getRollupProcessingType(), "rollupProcessing", "UNSPECIFIED", 0, 1, DataSourceType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataSourceType_Suppression(), this.getSuppressionType(), "suppression", "NONE", 0, 1, DataSourceType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDataSourceType_Type(), this.getTypeType(), null, "type", null, 0, 1, DataSourceType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(typeTypeEClass, TypeType.class, "TypeType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTypeType_QueryType(), this.getQueryTypeType(), "queryType", "MODEL", 0, 1, TypeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTypeType_Interface(), ecorePackage.getEString(), "interface", null, 0, 1, TypeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTypeType_FunctionSetID(), ecorePackage.getEString(), "functionSetID", null, 0, 1, TypeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(macroTypeEClass, MacroType.class, "MacroType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMacroType_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, MacroType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(packagesTypeEClass, PackagesType.class, "PackagesType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPackagesType_Package(), this.getPackageViewType(), null, "package", null, 0, -1, PackagesType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(packageViewTypeEClass, PackageViewType.class, "PackageViewType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPackageViewType_AdminAccess(), this.getAdminAccessType(), null, "adminAccess", null, 0, 1, PackageViewType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPackageViewType_LastPublishedCMPath(), ecorePackage.getEString(), "lastPublishedCMPath", null, 0, 1, PackageViewType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPackageViewType_IsAccessToNullSuppressionOptionsAllowed(), ecorePackage.getEBoolean(), "isAccessToNullSuppressionOptionsAllowed", null, 0, 1, PackageViewType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPackageViewType_IsMultiEdgeNullSuppressionAllowed(), ecorePackage.getEBoolean(), "isMultiEdgeNullSuppressionAllowed", null, 0, 1, PackageViewType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPackageViewType_IsNullSuppressionAllowed(), ecorePackage.getEBoolean(), "isNullSuppressionAllowed", null, 0, 1, PackageViewType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPackageViewType_IsRoleBased(), ecorePackage.getEBoolean(), "isRoleBased", null, 0, 1, PackageViewType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPackageViewType_LastPublished(), ecorePackage.getEString(), "lastPublished", null, 0, 1, PackageViewType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPackageViewType_MaxVersions(), ecorePackage.getEBigInteger(), "maxVersions", null, 0, 1, PackageViewType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPackageViewType_Definition(), this.getDefinitionType1(), null, "definition", null, 0, 1, PackageViewType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPackageViewType_Locales(), this.getSupportedLocalesType(), null, "locales", null, 0, 1, PackageViewType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(adminAccessTypeEClass, AdminAccessType.class, "AdminAccessType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getAdminAccessType_DecisionRole(), this.getDecisionRoleType(), null, "decisionRole", null, 0, 1, AdminAccessType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(accessTypeEClass, AccessType.class, "AccessType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getAccessType_DecisionRole(), this.getDecisionRoleType(), null, "decisionRole", null, 0, 1, AccessType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(decisionRoleTypeEClass, DecisionRoleType.class, "DecisionRoleType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDecisionRoleType_SecurityObject(), this.getSecurityObjectType(), null, "securityObject", null, 0, -1, DecisionRoleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(securityObjectTypeEClass, SecurityObjectType.class, "SecurityObjectType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSecurityObjectType_CmSearchPath(), ecorePackage.getEString(), "cmSearchPath", null, 0, 1, SecurityObjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSecurityObjectType_DisplayPath(), this.getDisplayPathType(), null, "displayPath", null, 0, 1, SecurityObjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSecurityObjectType_Type(), this.getTypeType1(), "type", "USER", 0, 1, SecurityObjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(definitionType1EClass, DefinitionType1.class, "DefinitionType1", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDefinitionType1_Viewref(), ecorePackage.getEString(), "viewref", null, 0, -1, DefinitionType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(parameterMapsTypeEClass, ParameterMapsType.class, "ParameterMapsType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getParameterMapsType_ParameterMap(), this.getParameterMapType(), null, "parameterMap", null, 0, -1, ParameterMapsType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(parameterMapTypeEClass, ParameterMapType.class, "ParameterMapType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getParameterMapType_DefaultValue(), ecorePackage.getEString(), "defaultValue", null, 0, 1, ParameterMapType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getParameterMapType_Hidden(), ecorePackage.getEBoolean(), "hidden", null, 0, 1, ParameterMapType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getParameterMapType_QueryItemMap(), this.getQueryItemMapType(), null, "queryItemMap", null, 0, 1, ParameterMapType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getParameterMapType_ParameterMapEntry(), this.getParameterMapEntryType(), null, "parameterMapEntry", null, 0, -1, ParameterMapType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(queryItemMapTypeEClass, QueryItemMapType.class, "QueryItemMapType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getQueryItemMapType_KeyRef(), theEcorePackage.getEObject(), null, "keyRef", null, 0, 1, QueryItemMapType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getQueryItemMapType_ValueRef(), theEcorePackage.getEObject(), null, "valueRef", null, 0, 1, QueryItemMapType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(parameterMapEntryTypeEClass, ParameterMapEntryType.class, "ParameterMapEntryType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getParameterMapEntryType_Key(), ecorePackage.getEString(), "key", null, 0, 1, ParameterMapEntryType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getParameterMapEntryType_Value(), ecorePackage.getEString(), "value", null, 0, 1, ParameterMapEntryType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(securityViewsTypeEClass, SecurityViewsType.class, "SecurityViewsType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSecurityViewsType_SecurityView(), this.getSecurityViewType(), null, "securityView", null, 0, -1, SecurityViewsType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(securityViewTypeEClass, SecurityViewType.class, "SecurityViewType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSecurityViewType_Access(), this.getAccessType(), null, "access", null, 0, 1, SecurityViewType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSecurityViewType_IsRoleBased(), ecorePackage.getEBoolean(), "isRoleBased", null, 0, 1, SecurityViewType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSecurityViewType_Definition(), this.getDefinitionType(), null, "definition", null, 0, 1, SecurityViewType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSecurityViewType_FunctionSets(), this.getFunctionSetsType(), null, "functionSets", null, 0, 1, SecurityViewType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(definitionTypeEClass, DefinitionType.class, "DefinitionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDefinitionType_Set(), this.getSecurityDefinitionSetType(), null, "set", null, 0, -1, DefinitionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(securityDefinitionSetTypeEClass, SecurityDefinitionSetType.class, "SecurityDefinitionSetType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSecurityDefinitionSetType_IncludeRule(), this.getIncludeRuleType(), "includeRule", "UNION", 0, 1, SecurityDefinitionSetType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSecurityDefinitionSetType_Refobj(), ecorePackage.getEString(), "refobj", null, 0, -1, SecurityDefinitionSetType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSecurityDefinitionSetType_Viewref(), ecorePackage.getEString(), "viewref", null, 0, -1, SecurityDefinitionSetType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(functionSetsTypeEClass, FunctionSetsType.class, "FunctionSetsType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getFunctionSetsType_FunctionSet(), this.getFunctionSetType(), null, "functionSet", null, 0, -1, FunctionSetsType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(functionSetTypeEClass, FunctionSetType.class, "FunctionSetType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFunctionSetType_FunctionSetID(), ecorePackage.getEString(), "functionSetID", null, 0, 1, FunctionSetType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(propertyType1EClass, PropertyType1.class, "PropertyType1", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPropertyType1_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, PropertyType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPropertyType1_Name(), ecorePackage.getEString(), "name", null, 0, 1, PropertyType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPropertyType1_Type(), this.getTypeType5(), "type", "STRING", 0, 1, PropertyType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPropertyType1_Property(), this.getPropertyType1(), null, "property", null, 0, -1, PropertyType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sectionTypeEClass, SectionType.class, "SectionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSectionType_Calculation(), this.getCalculationType(), null, "calculation", null, 0, -1, SectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSectionType_Dimension(), this.getDimensionType(), null, "dimension", null, 0, -1, SectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSectionType_QuerySubject(), this.getQuerySubjectType(), null, "querySubject", null, 0, -1, SectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSectionType_Filter(), this.getFilterType(), null, "filter", null, 0, -1, SectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSectionType_Folder(), this.getSectionType(), null, "folder", null, 0, -1, SectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSectionType_Function(), this.getFunctionType(), null, "function", null, 0, -1, SectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSectionType_Namespace(), this.getNamespaceType(), null, "namespace", null, 0, -1, SectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSectionType_Object(), this.getObjectType(), null, "object", null, 0, -1, SectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSectionType_Relationship(), this.getRelationshipType(), null, "relationship", null, 0, -1, SectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSectionType_RelationshipShortcut(), this.getRelationshipShortcutType(), null, "relationshipShortcut", null, 0, -1, SectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSectionType_ScopeRelationship(), this.getScopeRelationshipType(), null, "scopeRelationship", null, 0, -1, SectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSectionType_Shortcut(), this.getShortcutType(), null, "shortcut", null, 0, -1, SectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(namespaceTypeEClass, NamespaceType.class, "NamespaceType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(namespaceType1EClass, NamespaceType1.class, "NamespaceType1", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(objectTypeEClass, ObjectType.class, "ObjectType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getObjectType_Object(), this.getObjectType(), null, "object", null, 0, -1, ObjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(promptInfoTypeEClass, PromptInfoType.class, "PromptInfoType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPromptInfoType_PromptCascadeOnRef(), ecorePackage.getEString(), "promptCascadeOnRef", null, 0, 1, PromptInfoType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPromptInfoType_PromptDisplayItemRef(), ecorePackage.getEString(), "promptDisplayItemRef", null, 0, 1, PromptInfoType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPromptInfoType_PromptFilterItemRef(), ecorePackage.getEString(), "promptFilterItemRef", null, 0, 1, PromptInfoType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPromptInfoType_PromptType(), this.getPromptTypeValues(), "promptType", "SERVER", 0, 1, PromptInfoType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPromptInfoType_PromptUseItemRef(), ecorePackage.getEString(), "promptUseItemRef", null, 0, 1, PromptInfoType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rolesTypeEClass, RolesType.class, "RolesType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRolesType_Role(), this.getRoleType(), null, "role", null, 0, -1, RolesType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(roleTypeEClass, RoleType.class, "RoleType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRoleType_Intrinsic(), ecorePackage.getEBoolean(), "intrinsic", null, 0, 1, RoleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRoleType_Name(), this.getNameType(), null, "name", null, 0, -1, RoleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(shortcutTypeEClass, ShortcutType.class, "ShortcutType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getShortcutType_Refobj(), ecorePackage.getEString(), "refobj", null, 0, 1, ShortcutType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getShortcutType_TargetType(), ecorePackage.getEString(), "targetType", null, 0, 1, ShortcutType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getShortcutType_TreatAs(), this.getTreatAsType(), "treatAs", "REFERENCE", 0, 1, ShortcutType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(queryItemType1EClass, QueryItemType1.class, "QueryItemType1", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getQueryItemType1_AggregationRule(), this.getRegularAggregateType(), "aggregationRule", "UNSUPPORTED", 0, 1, QueryItemType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryItemType1_Nullable(), ecorePackage.getEBoolean(), "nullable", null, 0, 1, QueryItemType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryItemType1_Precision(), ecorePackage.getEBigInteger(), "precision", null, 0, 1, QueryItemType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryItemType1_Scale(), ecorePackage.getEBigInteger(), "scale", null, 0, 1, QueryItemType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryItemType1_Size(), ecorePackage.getELongObject(), "size", null, 0, 1, QueryItemType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryItemType1_Datatype(), this.getDatatypeType(), "datatype", "UNKNOWN", 0, 1, QueryItemType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryItemType1_ConformanceRef(), ecorePackage.getEString(), "conformanceRef", null, 0, 1, QueryItemType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryItemType1_Currency(), ecorePackage.getEString(), "currency", null, 0, 1, QueryItemType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryItemType1_DisplayType(), this.getDisplayTypeType(), "displayType", "VALUE", 0, 1, QueryItemType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryItemType1_Format(), ecorePackage.getEString(), "format", null, 0, 1, QueryItemType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryItemType1_MIMEType(), ecorePackage.getEString(), "mIMEType", null, 0, 1, QueryItemType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryItemType1_RegularAggregate(), this.getRegularAggregateType(), "regularAggregate", "UNSUPPORTED", 0, 1, QueryItemType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryItemType1_SemiAggregate(), this.getRegularAggregateType(), "semiAggregate", "UNSUPPORTED", 0, 1, QueryItemType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryItemType1_SortOnRef(), ecorePackage.getEString(), "sortOnRef", null, 0, 1, QueryItemType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryItemType1_UnSortable(), ecorePackage.getEBoolean(), "unSortable", null, 0, 1, QueryItemType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryItemType1_Usage(), this.getUsageType(), "usage", "UNKNOWN", 0, 1, QueryItemType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getQueryItemType1_PromptInfo(), this.getPromptInfoType(), null, "promptInfo", null, 0, 1, QueryItemType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getQueryItemType1_Roles(), this.getRolesType(), null, "roles", null, 0, 1, QueryItemType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getQueryItemType1_Expression(), this.getExpressionType(), null, "expression", null, 0, 1, QueryItemType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryItemType1_ExternalName(), ecorePackage.getEString(), "externalName", null, 0, 1, QueryItemType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(queryItemTypeEClass, QueryItemType.class, "QueryItemType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(measureTypeEClass, MeasureType.class, "MeasureType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMeasureType_AggregateRules(), this.getAggregateRulesType(), null, "aggregateRules", null, 0, 1, MeasureType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMeasureType_AllocationRule(), this.getAllocationRuleType(), "allocationRule", "DEFAULT", 0, 1, MeasureType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMeasureType_IsHierarchical(), ecorePackage.getEBoolean(), "isHierarchical", null, 0, 1, MeasureType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMeasureType_Measure(), this.getMeasureType(), null, "measure", null, 0, -1, MeasureType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(aggregateRulesTypeEClass, AggregateRulesType.class, "AggregateRulesType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getAggregateRulesType_AggregateRule(), this.getAggregateRuleType(), null, "aggregateRule", null, 0, -1, AggregateRulesType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(aggregateRuleTypeEClass, AggregateRuleType.class, "AggregateRuleType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAggregateRuleType_ApplyAggregate(), this.getApplyAggregateType(), "applyAggregate", "UNSUPPORTED", 0, 1, AggregateRuleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAggregateRuleType_DimensionRef(), theEcorePackage.getEObject(), null, "dimensionRef", null, 0, 1, AggregateRuleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(queryItemFolderTypeEClass, QueryItemFolderType.class, "QueryItemFolderType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getQueryItemFolderType_Hidden(), ecorePackage.getEBoolean(), "hidden", null, 0, 1, QueryItemFolderType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getQueryItemFolderType_QueryItem(), this.getQueryItemType(), null, "queryItem", null, 0, -1, QueryItemFolderType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getQueryItemFolderType_QueryItemFolder(), this.getQueryItemFolderType(), null, "queryItemFolder", null, 0, -1, QueryItemFolderType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(levelTypeEClass, LevelType.class, "LevelType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLevelType_ExternalName(), ecorePackage.getEString(), "externalName", null, 0, 1, LevelType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLevelType_ExternalOrdinal(), ecorePackage.getEBigInteger(), "externalOrdinal", null, 0, 1, LevelType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLevelType_IsManual(), ecorePackage.getEBoolean(), "isManual", null, 0, 1, LevelType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLevelType_IsUnique(), ecorePackage.getEBoolean(), "isUnique", null, 0, 1, LevelType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLevelType_MemberSort(), this.getOrderByType(), null, "memberSort", null, 0, 1, LevelType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(orderByTypeEClass, OrderByType.class, "OrderByType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOrderByType_SortItem(), this.getSortItemType(), null, "sortItem", null, 0, -1, OrderByType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sortItemTypeEClass, SortItemType.class, "SortItemType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSortItemType_NullPlacement(), this.getNullPlacementType(), "nullPlacement", "UNSPECIFIED", 0, 1, SortItemType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSortItemType_Refobj(), ecorePackage.getEString(), "refobj", null, 0, 1, SortItemType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSortItemType_Sort(), this.getSortType(), "sort", "NONE", 0, 1, SortItemType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(determinantTypeEClass, DeterminantType.class, "DeterminantType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDeterminantType_Name(), ecorePackage.getEString(), "name", null, 0, 1, DeterminantType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDeterminantType_CanGroup(), ecorePackage.getEBoolean(), "canGroup", null, 0, 1, DeterminantType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDeterminantType_IdentifiesRow(), ecorePackage.getEBoolean(), "identifiesRow", null, 0, 1, DeterminantType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDeterminantType_Key(), this.getRefCollectionType(), null, "key", null, 0, 1, DeterminantType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDeterminantType_Attributes(), this.getRefCollectionType(), null, "attributes", null, 0, 1, DeterminantType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDeterminantType_Property(), this.getPropertyType1(), null, "property", null, 0, -1, DeterminantType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(refCollectionTypeEClass, RefCollectionType.class, "RefCollectionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRefCollectionType_Refobj(), ecorePackage.getEString(), "refobj", null, 0, -1, RefCollectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(querySubjectType1EClass, QuerySubjectType1.class, "QuerySubjectType1", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getQuerySubjectType1_Definition(), this.getDefinitionType2(), null, "definition", null, 0, 1, QuerySubjectType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQuerySubjectType1_ExternalizeAutoSummary(), ecorePackage.getEBoolean(), "externalizeAutoSummary", null, 0, 1, QuerySubjectType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQuerySubjectType1_ExternalizeMethod(), this.getExternalizeMethodType(), "externalizeMethod", "DEFAULT", 0, 1, QuerySubjectType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getQuerySubjectType1_PreviewFilters(), this.getPreviewFiltersType(), null, "previewFilters", null, 0, 1, QuerySubjectType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getQuerySubjectType1_SecurityFilters(), this.getSecurityFiltersType(), null, "securityFilters", null, 0, 1, QuerySubjectType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQuerySubjectType1_Status(), this.getStatusType(), "status", "VALID", 0, 1, QuerySubjectType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(querySubjectTypeEClass, QuerySubjectType.class, "QuerySubjectType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getQuerySubjectType_Determinants(), this.getDeterminantsType(), null, "determinants", null, 0, 1, QuerySubjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getQuerySubjectType_QueryItem(), this.getQueryItemType(), null, "queryItem", null, 0, -1, QuerySubjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getQuerySubjectType_QueryItemFolder(), this.getQueryItemFolderType(), null, "queryItemFolder", null, 0, -1, QuerySubjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(determinantsTypeEClass, DeterminantsType.class, "DeterminantsType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDeterminantsType_Determinant(), this.getDeterminantType(), null, "determinant", null, 0, -1, DeterminantsType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dimensionTypeEClass, DimensionType.class, "DimensionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDimensionType_Type(), this.getTypeType4(), "type", "REGULAR", 0, 1, DimensionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDimensionType_AliasTableMapRef(), ecorePackage.getEString(), "aliasTableMapRef", null, 0, 1, DimensionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDimensionType_MembersRollup(), ecorePackage.getEBoolean(), "membersRollup", null, 0, 1, DimensionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDimensionType_SortMembersAndEnableMrf(), ecorePackage.getEBoolean(), "sortMembersAndEnableMrf", null, 0, 1, DimensionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDimensionType_SortMembersData(), ecorePackage.getEBoolean(), "sortMembersData", null, 0, 1, DimensionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDimensionType_SortMembersMetadata(), ecorePackage.getEBoolean(), "sortMembersMetadata", null, 0, 1, DimensionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDimensionType_Measure(), this.getMeasureType(), null, "measure", null, 0, -1, DimensionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDimensionType_MeasureFolder(), this.getMeasureFolderType(), null, "measureFolder", null, 0, -1, DimensionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDimensionType_DefaultHierarchy(), ecorePackage.getEString(), "defaultHierarchy", null, 0, 1, DimensionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDimensionType_Hierarchy(), this.getHierarchyType(), null, "hierarchy", null, 0, -1, DimensionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDimensionType_HierarchyFolder(), this.getHierarchyFolderType(), null, "hierarchyFolder", null, 0, -1, DimensionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(definitionType2EClass, DefinitionType2.class, "DefinitionType2", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDefinitionType2_DbQuery(), this.getDbQueryType(), null, "dbQuery", null, 0, 1, DefinitionType2.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDefinitionType2_MdQuery(), this.getMdQueryType(), null, "mdQuery", null, 0, 1, DefinitionType2.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDefinitionType2_ModelQuery(), this.getModelQueryType(), null, "modelQuery", null, 0, 1, DefinitionType2.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDefinitionType2_QueryOperation(), this.getQueryOperationType(), null, "queryOperation", null, 0, 1, DefinitionType2.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dbQueryTypeEClass, DbQueryType.class, "DbQueryType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDbQueryType_GenerateSQL(), this.getGenerateSQLType(), "generateSQL", "AS_VIEW", 0, 1, DbQueryType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDbQueryType_Sql(), this.getSqlType(), null, "sql", null, 0, 1, DbQueryType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDbQueryType_TableType(), this.getTableTypeType(), "tableType", "TABLE", 0, 1, DbQueryType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDbQueryType_MultiDb(), ecorePackage.getEBoolean(), "multiDb", null, 0, 1, DbQueryType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDbQueryType_Sources(), this.getDataSourceRefsType(), null, "sources", null, 0, 1, DbQueryType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDbQueryType_Filters(), this.getFiltersType(), null, "filters", null, 0, 1, DbQueryType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mdQueryTypeEClass, MdQueryType.class, "MdQueryType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMdQueryType_MdDimension(), ecorePackage.getEString(), "mdDimension", null, 0, 1, MdQueryType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMdQueryType_Sources(), this.getDataSourceRefsType(), null, "sources", null, 0, 1, MdQueryType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMdQueryType_Filters(), this.getFiltersType(), null, "filters", null, 0, 1, MdQueryType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(modelQueryTypeEClass, ModelQueryType.class, "ModelQueryType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getModelQueryType_GenerateSQL(), this.getGenerateSQLType(), "generateSQL", "AS_VIEW", 0, 1, ModelQueryType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getModelQueryType_Sql(), this.getSqlType(), null, "sql", null, 0, 1, ModelQueryType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getModelQueryType_Filters(), this.getFiltersType(), null, "filters", null, 0, 1, ModelQueryType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dataSourceRefsTypeEClass, DataSourceRefsType.class, "DataSourceRefsType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDataSourceRefsType_DataSourceRef(), ecorePackage.getEString(), "dataSourceRef", null, 0, -1, DataSourceRefsType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(filtersTypeEClass, FiltersType.class, "FiltersType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getFiltersType_FilterDefinition(), this.getFilterDefinitionType(), null, "filterDefinition", null, 0, -1, FiltersType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(filterDefinitionTypeEClass, FilterDefinitionType.class, "FilterDefinitionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFilterDefinitionType_Apply(), this.getApplyType(), "apply", "ALWAYS", 0, 1, FilterDefinitionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFilterDefinitionType_DisplayName(), ecorePackage.getEString(), "displayName", null, 0, 1, FilterDefinitionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFilterDefinitionType_Expression(), this.getExpressionType(), null, "expression", null, 0, 1, FilterDefinitionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(queryOperationTypeEClass, QueryOperationType.class, "QueryOperationType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getQueryOperationType_Duplicates(), this.getDuplicatesType(), "duplicates", "PRESERVE", 0, 1, QueryOperationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryOperationType_SetOperation(), this.getSetOperationType(), "setOperation", "UNION", 0, 1, QueryOperationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getQueryOperationType_QuerySubjectRefs(), this.getQuerySubjectRefsType(), null, "querySubjectRefs", null, 0, 1, QueryOperationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getQueryOperationType_Filters(), this.getFiltersType(), null, "filters", null, 0, 1, QueryOperationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(querySubjectRefsTypeEClass, QuerySubjectRefsType.class, "QuerySubjectRefsType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getQuerySubjectRefsType_Refobj(), ecorePackage.getEString(), "refobj", null, 0, -1, QuerySubjectRefsType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(relationshipTypeEClass, RelationshipType.class, "RelationshipType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRelationshipType_Expression(), this.getExpressionType(), null, "expression", null, 0, 1, RelationshipType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRelationshipType_Left(), this.getCardinalityType(), null, "left", null, 0, 1, RelationshipType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRelationshipType_Right(), this.getCardinalityType(), null, "right", null, 0, 1, RelationshipType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRelationshipType_Status(), this.getStatusType(), "status", "VALID", 0, 1, RelationshipType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cardinalityTypeEClass, CardinalityType.class, "CardinalityType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCardinalityType_Mincard(), this.getCardinalityEnum(), "mincard", "ZERO", 0, 1, CardinalityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCardinalityType_Maxcard(), this.getCardinalityEnum(), "maxcard", "ZERO", 0, 1, CardinalityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCardinalityType_Refobj(), ecorePackage.getEString(), "refobj", null, 0, 1, CardinalityType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(relationshipShortcutTypeEClass, RelationshipShortcutType.class, "RelationshipShortcutType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRelationshipShortcutType_Left(), this.getLeftType(), null, "left", null, 0, 1, RelationshipShortcutType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRelationshipShortcutType_Right(), this.getRightType(), null, "right", null, 0, 1, RelationshipShortcutType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRelationshipShortcutType_RelationshipRef(), ecorePackage.getEString(), "relationshipRef", null, 0, 1, RelationshipShortcutType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(leftTypeEClass, LeftType.class, "LeftType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLeftType_Refobj(), ecorePackage.getEString(), "refobj", null, 0, 1, LeftType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rightTypeEClass, RightType.class, "RightType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRightType_Refobj(), ecorePackage.getEString(), "refobj", null, 0, 1, RightType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(scopeRelationshipTypeEClass, ScopeRelationshipType.class, "ScopeRelationshipType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getScopeRelationshipType_Left(), this.getCardinalityType(), null, "left", null, 0, 1, ScopeRelationshipType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getScopeRelationshipType_Right(), this.getCardinalityType(), null, "right", null, 0, 1, ScopeRelationshipType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getScopeRelationshipType_Scope(), this.getScopeType(), null, "scope", null, 0, -1, ScopeRelationshipType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(scopeTypeEClass, ScopeType.class, "ScopeType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getScopeType_LevelRef(), ecorePackage.getEString(), "levelRef", null, 0, 1, ScopeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getScopeType_MeasureScope(), this.getMeasureScopeType(), null, "measureScope", null, 0, -1, ScopeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(measureScopeTypeEClass, MeasureScopeType.class, "MeasureScopeType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMeasureScopeType_Allocation(), this.getAllocationType(), "allocation", "DEFAULT", 0, 1, MeasureScopeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMeasureScopeType_Excluded(), ecorePackage.getEBoolean(), "excluded", null, 0, 1, MeasureScopeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMeasureScopeType_Refobj(), ecorePackage.getEString(), "refobj", null, 0, 1, MeasureScopeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMeasureScopeType_Rollup(), this.getRegularAggregateType(), "rollup", "UNSUPPORTED", 0, 1, MeasureScopeType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sqlTypeEClass, SqlType.class, "SqlType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSqlType_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, SqlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSqlType_Type(), this.getTypeType2(), "type", "STANDARD", 0, 1, SqlType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSqlType_Column(), this.getMacroType(), null, "column", null, 0, -1, SqlType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getSqlType_Table(), this.getMacroType(), null, "table", null, 0, -1, SqlType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(hierarchyTypeEClass, HierarchyType.class, "HierarchyType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getHierarchyType_Balanced(), ecorePackage.getEBoolean(), "balanced", null, 0, 1, HierarchyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHierarchyType_IsWideFan(), ecorePackage.getEBoolean(), "isWideFan", null, 0, 1, HierarchyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHierarchyType_ParentChild(), ecorePackage.getEBoolean(), "parentChild", null, 0, 1, HierarchyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHierarchyType_Ragged(), ecorePackage.getEBoolean(), "ragged", null, 0, 1, HierarchyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHierarchyType_Cardinality(), ecorePackage.getEBigInteger(), "cardinality", null, 0, 1, HierarchyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHierarchyType_ExternalName(), ecorePackage.getEString(), "externalName", null, 0, 1, HierarchyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHierarchyType_ExternalNumberOfLevels(), ecorePackage.getEBigInteger(), "externalNumberOfLevels", null, 0, 1, HierarchyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHierarchyType_SortedHierarchy(), this.getSortedHierarchyType(), "sortedHierarchy", "NONE", 0, 1, HierarchyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHierarchyType_MultiRoot(), ecorePackage.getEBoolean(), "multiRoot", null, 0, 1, HierarchyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHierarchyType_RootMember(), ecorePackage.getEString(), "rootMember", null, 0, 1, HierarchyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHierarchyType_RootMUN(), ecorePackage.getEString(), "rootMUN", null, 0, 1, HierarchyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getHierarchyType_RootCaption(), this.getNameType(), null, "rootCaption", null, 0, -1, HierarchyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getHierarchyType_Level(), this.getLevelType(), null, "level", null, 0, -1, HierarchyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getHierarchyType_QueryItem(), this.getQueryItemType(), null, "queryItem", null, 0, -1, HierarchyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getHierarchyType_QueryItemFolder(), this.getQueryItemFolderType(), null, "queryItemFolder", null, 0, -1, HierarchyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(hierarchyFolderTypeEClass, HierarchyFolderType.class, "HierarchyFolderType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getHierarchyFolderType_Hierarchy(), this.getHierarchyType(), null, "hierarchy", null, 0, -1, HierarchyFolderType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getHierarchyFolderType_HierarchyFolder(), this.getHierarchyFolderType(), null, "hierarchyFolder", null, 0, -1, HierarchyFolderType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(measureFolderTypeEClass, MeasureFolderType.class, "MeasureFolderType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMeasureFolderType_Hidden(), ecorePackage.getEBoolean(), "hidden", null, 0, 1, MeasureFolderType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMeasureFolderType_Measure(), this.getMeasureType(), null, "measure", null, 0, -1, MeasureFolderType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMeasureFolderType_MeasureFolder(), this.getMeasureFolderType(), null, "measureFolder", null, 0, -1, MeasureFolderType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(calculationTypeEClass, CalculationType.class, "CalculationType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCalculationType_AggregationRule(), this.getRegularAggregateType(), "aggregationRule", "UNSUPPORTED", 0, 1, CalculationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalculationType_Nullable(), ecorePackage.getEBoolean(), "nullable", null, 0, 1, CalculationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalculationType_Precision(), ecorePackage.getEBigInteger(), "precision", null, 0, 1, CalculationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalculationType_Scale(), ecorePackage.getEBigInteger(), "scale", null, 0, 1, CalculationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalculationType_Size(), ecorePackage.getELongObject(), "size", null, 0, 1, CalculationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalculationType_Datatype(), this.getDatatypeType(), "datatype", "UNKNOWN", 0, 1, CalculationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalculationType_ConformanceRef(), ecorePackage.getEString(), "conformanceRef", null, 0, 1, CalculationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalculationType_Currency(), ecorePackage.getEString(), "currency", null, 0, 1, CalculationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalculationType_DisplayType(), this.getDisplayTypeType(), "displayType", "VALUE", 0, 1, CalculationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalculationType_Format(), ecorePackage.getEString(), "format", null, 0, 1, CalculationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalculationType_MIMEType(), ecorePackage.getEString(), "mIMEType", null, 0, 1, CalculationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalculationType_RegularAggregate(), this.getRegularAggregateType(), "regularAggregate", "UNSUPPORTED", 0, 1, CalculationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalculationType_SemiAggregate(), this.getRegularAggregateType(), "semiAggregate", "UNSUPPORTED", 0, 1, CalculationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalculationType_SortOnRef(), ecorePackage.getEString(), "sortOnRef", null, 0, 1, CalculationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalculationType_UnSortable(), ecorePackage.getEBoolean(), "unSortable", null, 0, 1, CalculationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalculationType_Usage(), this.getUsageType(), "usage", "UNKNOWN", 0, 1, CalculationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCalculationType_PromptInfo(), this.getPromptInfoType(), null, "promptInfo", null, 0, 1, CalculationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCalculationType_Roles(), this.getRolesType(), null, "roles", null, 0, 1, CalculationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalculationType_CalcType(), this.getCalcTypeType(), "calcType", "EXPRESSION", 0, 1, CalculationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalculationType_ExternalName(), ecorePackage.getEString(), "externalName", null, 0, 1, CalculationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalculationType_Status(), this.getStatusType(), "status", "VALID", 0, 1, CalculationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCalculationType_Expression(), this.getExpressionType(), null, "expression", null, 0, 1, CalculationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCalculationType_Datasources(), this.getDatasourcesType(), null, "datasources", null, 0, 1, CalculationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCalculationType_Dimensions(), this.getDimensionsType(), null, "dimensions", null, 0, 1, CalculationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCalculationType_Hierarchies(), this.getHierarchiesType1(), null, "hierarchies", null, 0, 1, CalculationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCalculationType_PreviewFilters(), this.getPreviewFiltersType(), null, "previewFilters", null, 0, 1, CalculationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCalculationType_SecurityFilters(), this.getSecurityFiltersType(), null, "securityFilters", null, 0, 1, CalculationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(datasourcesTypeEClass, DatasourcesType.class, "DatasourcesType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDatasourcesType_DataSourceRef(), this.getDataSourceType(), null, "dataSourceRef", null, 0, -1, DatasourcesType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dimensionsTypeEClass, DimensionsType.class, "DimensionsType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDimensionsType_Refobj(), this.getDimensionType(), null, "refobj", null, 0, -1, DimensionsType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(hierarchiesType1EClass, HierarchiesType1.class, "HierarchiesType1", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getHierarchiesType1_Refobj(), this.getHierarchyType(), null, "refobj", null, 0, -1, HierarchiesType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(previewFiltersTypeEClass, PreviewFiltersType.class, "PreviewFiltersType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPreviewFiltersType_PreviewFilter(), this.getPreviewFilterType(), null, "previewFilter", null, 0, -1, PreviewFiltersType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(previewFilterTypeEClass, PreviewFilterType.class, "PreviewFilterType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPreviewFilterType_DisplayName(), ecorePackage.getEString(), "displayName", null, 0, 1, PreviewFilterType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPreviewFilterType_Expression(), this.getExpressionType(), null, "expression", null, 0, 1, PreviewFilterType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPreviewFilterType_Refobj(), ecorePackage.getEString(), "refobj", null, 0, 1, PreviewFilterType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(securityFiltersTypeEClass, SecurityFiltersType.class, "SecurityFiltersType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSecurityFiltersType_SecurityFilterDefinition(), this.getSecurityFilterDefinitionType(), null, "securityFilterDefinition", null, 0, -1, SecurityFiltersType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(securityFilterDefinitionTypeEClass, SecurityFilterDefinitionType.class, "SecurityFilterDefinitionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSecurityFilterDefinitionType_BasedOn(), this.getBasedOnType(), null, "basedOn", null, 0, 1, SecurityFilterDefinitionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSecurityFilterDefinitionType_DisplayName(), ecorePackage.getEString(), "displayName", null, 0, 1, SecurityFilterDefinitionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSecurityFilterDefinitionType_Expression(), this.getExpressionType(), null, "expression", null, 0, 1, SecurityFilterDefinitionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSecurityFilterDefinitionType_Refobj(), ecorePackage.getEString(), "refobj", null, 0, 1, SecurityFilterDefinitionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSecurityFilterDefinitionType_SecurityObject(), this.getSecurityObjectType(), null, "securityObject", null, 0, 1, SecurityFilterDefinitionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(basedOnTypeEClass, BasedOnType.class, "BasedOnType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getBasedOnType_CmSearchPath(), ecorePackage.getEString(), "cmSearchPath", null, 0, 1, BasedOnType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(expressionTypeEClass, ExpressionType.class, "ExpressionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getExpressionType_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, ExpressionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExpressionType_Functionref(), ecorePackage.getEString(), "functionref", null, 0, -1, ExpressionType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getExpressionType_Refobj(), ecorePackage.getEString(), "refobj", null, 0, -1, ExpressionType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getExpressionType_RefobjViaShortcut(), this.getRefobjViaShortcutType(), null, "refobjViaShortcut", null, 0, -1, ExpressionType.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(refobjViaShortcutTypeEClass, RefobjViaShortcutType.class, "RefobjViaShortcutType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRefobjViaShortcutType_DataItemName(), ecorePackage.getEString(), "dataItemName", null, 0, 1, RefobjViaShortcutType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRefobjViaShortcutType_Refobj(), ecorePackage.getEString(), "refobj", null, 0, -1, RefobjViaShortcutType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(filterTypeEClass, FilterType.class, "FilterType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getFilterType_Expression(), this.getExpressionType(), null, "expression", null, 0, 1, FilterType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFilterType_Status(), this.getStatusType(), "status", "VALID", 0, 1, FilterType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(functionTypeEClass, FunctionType.class, "FunctionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFunctionType_CanonicalName(), ecorePackage.getEString(), "canonicalName", null, 0, 1, FunctionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFunctionType_DataSourceRef(), ecorePackage.getEString(), "dataSourceRef", null, 0, 1, FunctionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFunctionType_ProcParameters(), this.getProcParametersType(), null, "procParameters", null, 0, 1, FunctionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFunctionType_Result(), this.getResultType(), null, "result", null, 0, 1, FunctionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFunctionType_SyntaxTip(), this.getNameType(), null, "syntaxTip", null, 0, -1, FunctionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(procParametersTypeEClass, ProcParametersType.class, "ProcParametersType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getProcParametersType_ProcParameter(), this.getProcParameterType(), null, "procParameter", null, 0, -1, ProcParametersType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(procParameterTypeEClass, ProcParameterType.class, "ProcParameterType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getProcParameterType_AggregationRule(), this.getRegularAggregateType(), "aggregationRule", "UNSUPPORTED", 0, 1, ProcParameterType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProcParameterType_Nullable(), ecorePackage.getEBoolean(), "nullable", null, 0, 1, ProcParameterType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProcParameterType_Precision(), ecorePackage.getEBigInteger(), "precision", null, 0, 1, ProcParameterType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProcParameterType_Scale(), ecorePackage.getEBigInteger(), "scale", null, 0, 1, ProcParameterType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProcParameterType_Size(), ecorePackage.getELongObject(), "size", null, 0, 1, ProcParameterType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProcParameterType_Datatype(), this.getDatatypeType(), "datatype", "UNKNOWN", 0, 1, ProcParameterType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProcParameterType_Mode(), this.getModeType(), "mode", "IN", 0, 1, ProcParameterType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProcParameterType_ParameterName(), ecorePackage.getEString(), "parameterName", null, 0, 1, ProcParameterType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(resultTypeEClass, ResultType.class, "ResultType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getResultType_AggregationRule(), this.getRegularAggregateType(), "aggregationRule", "UNSUPPORTED", 0, 1, ResultType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getResultType_Nullable(), ecorePackage.getEBoolean(), "nullable", null, 0, 1, ResultType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getResultType_Precision(), ecorePackage.getEBigInteger(), "precision", null, 0, 1, ResultType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getResultType_Scale(), ecorePackage.getEBigInteger(), "scale", null, 0, 1, ResultType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getResultType_Size(), ecorePackage.getELongObject(), "size", null, 0, 1, ResultType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getResultType_Datatype(), this.getDatatypeType(), "datatype", "UNKNOWN", 0, 1, ResultType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(datatypeTypeEEnum, DatatypeType.class, "DatatypeType");
		addEEnumLiteral(datatypeTypeEEnum, DatatypeType.UNKNOWN);
		addEEnumLiteral(datatypeTypeEEnum, DatatypeType.BINARY);
		addEEnumLiteral(datatypeTypeEEnum, DatatypeType.BLOB);
		addEEnumLiteral(datatypeTypeEEnum, DatatypeType.BOOLEAN);
		addEEnumLiteral(datatypeTypeEEnum, DatatypeType.CHARACTER);
		addEEnumLiteral(datatypeTypeEEnum, DatatypeType.CHARACTER_LENGTH16);
		addEEnumLiteral(datatypeTypeEEnum, DatatypeType.CHARACTER_LENGTH32);
		addEEnumLiteral(datatypeTypeEEnum, DatatypeType.DATALINK);
		addEEnumLiteral(datatypeTypeEEnum, DatatypeType.DATE);
		addEEnumLiteral(datatypeTypeEEnum, DatatypeType.DATE_TIME);
		addEEnumLiteral(datatypeTypeEEnum, DatatypeType.DECIMAL);
		addEEnumLiteral(datatypeTypeEEnum, DatatypeType.FLOAT32);
		addEEnumLiteral(datatypeTypeEEnum, DatatypeType.FLOAT64);
		addEEnumLiteral(datatypeTypeEEnum, DatatypeType.INT16);
		addEEnumLiteral(datatypeTypeEEnum, DatatypeType.INT32);
		addEEnumLiteral(datatypeTypeEEnum, DatatypeType.ROWID);
		addEEnumLiteral(datatypeTypeEEnum, DatatypeType.TEXT_BLOB);
		addEEnumLiteral(datatypeTypeEEnum, DatatypeType.TIME);
		addEEnumLiteral(datatypeTypeEEnum, DatatypeType.TIME_INTERVAL);
		addEEnumLiteral(datatypeTypeEEnum, DatatypeType.VAR_BIT);
		addEEnumLiteral(datatypeTypeEEnum, DatatypeType.VAR_CHAR);
		addEEnumLiteral(datatypeTypeEEnum, DatatypeType.XML);

		initEEnum(typeType4EEnum, TypeType4.class, "TypeType4");
		addEEnumLiteral(typeType4EEnum, TypeType4.REGULAR);
		addEEnumLiteral(typeType4EEnum, TypeType4.TIME);
		addEEnumLiteral(typeType4EEnum, TypeType4.MEASURE);

		initEEnum(cardinalityEnumEEnum, CardinalityEnum.class, "CardinalityEnum");
		addEEnumLiteral(cardinalityEnumEEnum, CardinalityEnum.ZERO);
		addEEnumLiteral(cardinalityEnumEEnum, CardinalityEnum.ONE);
		addEEnumLiteral(cardinalityEnumEEnum, CardinalityEnum.MANY);

		initEEnum(regularAggregateTypeEEnum, RegularAggregateType.class, "RegularAggregateType");
		addEEnumLiteral(regularAggregateTypeEEnum, RegularAggregateType.UNSUPPORTED);
		addEEnumLiteral(regularAggregateTypeEEnum, RegularAggregateType.SUM);
		addEEnumLiteral(regularAggregateTypeEEnum, RegularAggregateType.AVERAGE);
		addEEnumLiteral(regularAggregateTypeEEnum, RegularAggregateType.MAXIMUM);
		addEEnumLiteral(regularAggregateTypeEEnum, RegularAggregateType.MINIMUM);
		addEEnumLiteral(regularAggregateTypeEEnum, RegularAggregateType.STANDARD_DEVIATION);
		addEEnumLiteral(regularAggregateTypeEEnum, RegularAggregateType.COUNT);
		addEEnumLiteral(regularAggregateTypeEEnum, RegularAggregateType.VARIANCE);

		initEEnum(applyAggregateTypeEEnum, ApplyAggregateType.class, "ApplyAggregateType");
		addEEnumLiteral(applyAggregateTypeEEnum, ApplyAggregateType.UNSUPPORTED);
		addEEnumLiteral(applyAggregateTypeEEnum, ApplyAggregateType.SUM);
		addEEnumLiteral(applyAggregateTypeEEnum, ApplyAggregateType.AVERAGE);
		addEEnumLiteral(applyAggregateTypeEEnum, ApplyAggregateType.MAXIMUM);
		addEEnumLiteral(applyAggregateTypeEEnum, ApplyAggregateType.MINIMUM);
		addEEnumLiteral(applyAggregateTypeEEnum, ApplyAggregateType.STANDARD_DEVIATION);
		addEEnumLiteral(applyAggregateTypeEEnum, ApplyAggregateType.COUNT);
		addEEnumLiteral(applyAggregateTypeEEnum, ApplyAggregateType.VARIANCE);

		initEEnum(queryProcessingTypeEEnum, QueryProcessingType.class, "QueryProcessingType");
		addEEnumLiteral(queryProcessingTypeEEnum, QueryProcessingType.DATABASE_ONLY);
		addEEnumLiteral(queryProcessingTypeEEnum, QueryProcessingType.LIMITED_LOCAL);

		initEEnum(rollupProcessingTypeEEnum, RollupProcessingType.class, "RollupProcessingType");
		addEEnumLiteral(rollupProcessingTypeEEnum, RollupProcessingType.UNSPECIFIED);
		addEEnumLiteral(rollupProcessingTypeEEnum, RollupProcessingType.DATABASE);
		addEEnumLiteral(rollupProcessingTypeEEnum, RollupProcessingType.LOCAL);
		addEEnumLiteral(rollupProcessingTypeEEnum, RollupProcessingType.EXTENDED);

		initEEnum(suppressionTypeEEnum, SuppressionType.class, "SuppressionType");
		addEEnumLiteral(suppressionTypeEEnum, SuppressionType.NONE);
		addEEnumLiteral(suppressionTypeEEnum, SuppressionType.NULLS_ONLY);
		addEEnumLiteral(suppressionTypeEEnum, SuppressionType.NULLS_AND_ZEROS);

		initEEnum(queryTypeTypeEEnum, QueryTypeType.class, "QueryTypeType");
		addEEnumLiteral(queryTypeTypeEEnum, QueryTypeType.MODEL);
		addEEnumLiteral(queryTypeTypeEEnum, QueryTypeType.DB);
		addEEnumLiteral(queryTypeTypeEEnum, QueryTypeType.MD);

		initEEnum(typeType5EEnum, TypeType5.class, "TypeType5");
		addEEnumLiteral(typeType5EEnum, TypeType5.STRING);
		addEEnumLiteral(typeType5EEnum, TypeType5.INTEGER);
		addEEnumLiteral(typeType5EEnum, TypeType5.BOOLEAN);
		addEEnumLiteral(typeType5EEnum, TypeType5.PROPERTIES);

		initEEnum(promptTypeValuesEEnum, PromptTypeValues.class, "PromptTypeValues");
		addEEnumLiteral(promptTypeValuesEEnum, PromptTypeValues.SERVER);
		addEEnumLiteral(promptTypeValuesEEnum, PromptTypeValues.EDIT_BOX);
		addEEnumLiteral(promptTypeValuesEEnum, PromptTypeValues.SELECT_VALUE);
		addEEnumLiteral(promptTypeValuesEEnum, PromptTypeValues.SEARCH_AND_SELECT);
		addEEnumLiteral(promptTypeValuesEEnum, PromptTypeValues.SELECT_DATE);
		addEEnumLiteral(promptTypeValuesEEnum, PromptTypeValues.SELECT_TIME);

		initEEnum(treatAsTypeEEnum, TreatAsType.class, "TreatAsType");
		addEEnumLiteral(treatAsTypeEEnum, TreatAsType.REFERENCE);
		addEEnumLiteral(treatAsTypeEEnum, TreatAsType.ALIAS);

		initEEnum(generateSQLTypeEEnum, GenerateSQLType.class, "GenerateSQLType");
		addEEnumLiteral(generateSQLTypeEEnum, GenerateSQLType.AS_VIEW);
		addEEnumLiteral(generateSQLTypeEEnum, GenerateSQLType.MINIMIZED);

		initEEnum(tableTypeTypeEEnum, TableTypeType.class, "TableTypeType");
		addEEnumLiteral(tableTypeTypeEEnum, TableTypeType.TABLE);
		addEEnumLiteral(tableTypeTypeEEnum, TableTypeType.VIEW);
		addEEnumLiteral(tableTypeTypeEEnum, TableTypeType.SYNONYM);

		initEEnum(applyTypeEEnum, ApplyType.class, "ApplyType");
		addEEnumLiteral(applyTypeEEnum, ApplyType.ALWAYS);
		addEEnumLiteral(applyTypeEEnum, ApplyType.OPTIONAL);
		addEEnumLiteral(applyTypeEEnum, ApplyType.DESIGN_MODE_ONLY);

		initEEnum(duplicatesTypeEEnum, DuplicatesType.class, "DuplicatesType");
		addEEnumLiteral(duplicatesTypeEEnum, DuplicatesType.PRESERVE);
		addEEnumLiteral(duplicatesTypeEEnum, DuplicatesType.REMOVE);

		initEEnum(setOperationTypeEEnum, SetOperationType.class, "SetOperationType");
		addEEnumLiteral(setOperationTypeEEnum, SetOperationType.UNION);
		addEEnumLiteral(setOperationTypeEEnum, SetOperationType.INTERSECT);
		addEEnumLiteral(setOperationTypeEEnum, SetOperationType.EXCEPT);

		initEEnum(typeType2EEnum, TypeType2.class, "TypeType2");
		addEEnumLiteral(typeType2EEnum, TypeType2.STANDARD);
		addEEnumLiteral(typeType2EEnum, TypeType2.NATIVE);
		addEEnumLiteral(typeType2EEnum, TypeType2.PASS_THROUGH);

		initEEnum(sortedHierarchyTypeEEnum, SortedHierarchyType.class, "SortedHierarchyType");
		addEEnumLiteral(sortedHierarchyTypeEEnum, SortedHierarchyType.NONE);
		addEEnumLiteral(sortedHierarchyTypeEEnum, SortedHierarchyType.ASCENDING);
		addEEnumLiteral(sortedHierarchyTypeEEnum, SortedHierarchyType.DESCENDING);

		initEEnum(sortTypeEEnum, SortType.class, "SortType");
		addEEnumLiteral(sortTypeEEnum, SortType.NONE);
		addEEnumLiteral(sortTypeEEnum, SortType.ASCENDING);
		addEEnumLiteral(sortTypeEEnum, SortType.DESCENDING);

		initEEnum(allocationRuleTypeEEnum, AllocationRuleType.class, "AllocationRuleType");
		addEEnumLiteral(allocationRuleTypeEEnum, AllocationRuleType.DEFAULT);
		addEEnumLiteral(allocationRuleTypeEEnum, AllocationRuleType.CONSTANT);

		initEEnum(allocationTypeEEnum, AllocationType.class, "AllocationType");
		addEEnumLiteral(allocationTypeEEnum, AllocationType.DEFAULT);
		addEEnumLiteral(allocationTypeEEnum, AllocationType.CONSTANT);

		initEEnum(displayTypeTypeEEnum, DisplayTypeType.class, "DisplayTypeType");
		addEEnumLiteral(displayTypeTypeEEnum, DisplayTypeType.VALUE);
		addEEnumLiteral(displayTypeTypeEEnum, DisplayTypeType.LINK);
		addEEnumLiteral(displayTypeTypeEEnum, DisplayTypeType.PICTURE);

		initEEnum(usageTypeEEnum, UsageType.class, "UsageType");
		addEEnumLiteral(usageTypeEEnum, UsageType.UNKNOWN);
		addEEnumLiteral(usageTypeEEnum, UsageType.IDENTIFIER);
		addEEnumLiteral(usageTypeEEnum, UsageType.ATTRIBUTE);
		addEEnumLiteral(usageTypeEEnum, UsageType.FACT);

		initEEnum(calcTypeTypeEEnum, CalcTypeType.class, "CalcTypeType");
		addEEnumLiteral(calcTypeTypeEEnum, CalcTypeType.EXPRESSION);
		addEEnumLiteral(calcTypeTypeEEnum, CalcTypeType.MEMBER_SET);

		initEEnum(statusTypeEEnum, StatusType.class, "StatusType");
		addEEnumLiteral(statusTypeEEnum, StatusType.VALID);
		addEEnumLiteral(statusTypeEEnum, StatusType.NEEDS_REEVALUATION);
		addEEnumLiteral(statusTypeEEnum, StatusType.INVALID);

		initEEnum(externalizeMethodTypeEEnum, ExternalizeMethodType.class, "ExternalizeMethodType");
		addEEnumLiteral(externalizeMethodTypeEEnum, ExternalizeMethodType.DEFAULT);
		addEEnumLiteral(externalizeMethodTypeEEnum, ExternalizeMethodType.CSV);
		addEEnumLiteral(externalizeMethodTypeEEnum, ExternalizeMethodType.TAB);

		initEEnum(modeTypeEEnum, ModeType.class, "ModeType");
		addEEnumLiteral(modeTypeEEnum, ModeType.IN);
		addEEnumLiteral(modeTypeEEnum, ModeType.OUT);
		addEEnumLiteral(modeTypeEEnum, ModeType.IN_OUT);

		initEEnum(nullPlacementTypeEEnum, NullPlacementType.class, "NullPlacementType");
		addEEnumLiteral(nullPlacementTypeEEnum, NullPlacementType.UNSPECIFIED);
		addEEnumLiteral(nullPlacementTypeEEnum, NullPlacementType.FIRST);
		addEEnumLiteral(nullPlacementTypeEEnum, NullPlacementType.LAST);

		initEEnum(includeRuleTypeEEnum, IncludeRuleType.class, "IncludeRuleType");
		addEEnumLiteral(includeRuleTypeEEnum, IncludeRuleType.UNION);
		addEEnumLiteral(includeRuleTypeEEnum, IncludeRuleType.INTERSECTION);

		initEEnum(typeType1EEnum, TypeType1.class, "TypeType1");
		addEEnumLiteral(typeType1EEnum, TypeType1.USER);
		addEEnumLiteral(typeType1EEnum, TypeType1.GROUP);
		addEEnumLiteral(typeType1EEnum, TypeType1.ROLE);

		// Create resource
		createResource(eNS_URI);

		// Create annotations
		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>: the XML names of the
	 * classes and features.
	 * @generated
	 */
	protected void createExtendedMetaDataAnnotations() {
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
		addAnnotation
		  (documentRootEClass,
		   source,
		   new String[] {
			 "name", "",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getDocumentRoot_Project(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "project",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (modelObjectTypeEClass,
		   source,
		   new String[] {
			 "name", "modelObjectType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getModelObjectType_Name(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });
		addAnnotation
		  (getModelObjectType_Property(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "property",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (reportObjectTypeEClass,
		   source,
		   new String[] {
			 "name", "reportObjectType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getReportObjectType_Name(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "name",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getReportObjectType_Description(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "description",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getReportObjectType_ScreenTip(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "screenTip",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getReportObjectType_Comment(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "comment"
		   });
		addAnnotation
		  (getReportObjectType_LastChanged(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "lastChanged"
		   });
		addAnnotation
		  (getReportObjectType_LastChangedBy(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "lastChangedBy"
		   });
		addAnnotation
		  (getReportObjectType_Property(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "property",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (projectTypeEClass,
		   source,
		   new String[] {
			 "name", "projectType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getProjectType_ContainsDynamicContent(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "containsDynamicContent"
		   });
		addAnnotation
		  (getProjectType_DefaultLocale(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "defaultLocale"
		   });
		addAnnotation
		  (getProjectType_IsAccessToNullSuppressionOptionsAllowed(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "isAccessToNullSuppressionOptionsAllowed"
		   });
		addAnnotation
		  (getProjectType_IsMultiEdgeNullSuppressionAllowed(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "isMultiEdgeNullSuppressionAllowed"
		   });
		addAnnotation
		  (getProjectType_IsNullSuppressionAllowed(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "isNullSuppressionAllowed"
		   });
		addAnnotation
		  (getProjectType_Steward(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "steward"
		   });
		addAnnotation
		  (getProjectType_Locales(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "locales",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getProjectType_Namespace(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "namespace",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getProjectType_DataSources(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "dataSources",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getProjectType_Packages(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "packages",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getProjectType_ParameterMaps(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "parameterMaps",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getProjectType_SecurityViews(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "securityViews",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (supportedLocalesTypeEClass,
		   source,
		   new String[] {
			 "name", "supportedLocalesType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getSupportedLocalesType_Locale(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "locale",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (localeTypeEClass,
		   source,
		   new String[] {
			 "name", "localeType",
			 "kind", "simple"
		   });
		addAnnotation
		  (getLocaleType_Value(),
		   source,
		   new String[] {
			 "name", ":0",
			 "kind", "simple"
		   });
		addAnnotation
		  (nameTypeEClass,
		   source,
		   new String[] {
			 "name", "nameType",
			 "kind", "simple"
		   });
		addAnnotation
		  (getNameType_Value(),
		   source,
		   new String[] {
			 "name", ":0",
			 "kind", "simple"
		   });
		addAnnotation
		  (getNameType_Locale(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "locale"
		   });
		addAnnotation
		  (displayPathTypeEClass,
		   source,
		   new String[] {
			 "name", "displayPathType",
			 "kind", "simple"
		   });
		addAnnotation
		  (getDisplayPathType_Value(),
		   source,
		   new String[] {
			 "name", ":0",
			 "kind", "simple"
		   });
		addAnnotation
		  (dataSourcesType1EClass,
		   source,
		   new String[] {
			 "name", "dataSourcesType1",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getDataSourcesType1_DataSource(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "dataSource",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (dataSourceTypeEClass,
		   source,
		   new String[] {
			 "name", "dataSourceType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getDataSourceType_AliasTableMapRef(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "aliasTableMapRef"
		   });
		addAnnotation
		  (getDataSourceType_ConnectionString(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "connectionString"
		   });
		addAnnotation
		  (getDataSourceType_AttributeDimensionsAsProperties(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "attributeDimensionsAsProperties"
		   });
		addAnnotation
		  (getDataSourceType_CubeIsOptimized(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "cubeIsOptimized"
		   });
		addAnnotation
		  (getDataSourceType_Cube(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "cube"
		   });
		addAnnotation
		  (getDataSourceType_CubeCurrentPeriod(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "cubeCurrentPeriod"
		   });
		addAnnotation
		  (getDataSourceType_CubeDefaultMeasure(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "cubeDefaultMeasure"
		   });
		addAnnotation
		  (getDataSourceType_CubeDescription(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "cubeDescription"
		   });
		addAnnotation
		  (getDataSourceType_CubePath(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "cubePath"
		   });
		addAnnotation
		  (getDataSourceType_CubeCreatedOn(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "cubeCreatedOn"
		   });
		addAnnotation
		  (getDataSourceType_CubeDataUpdatedOn(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "cubeDataUpdatedOn"
		   });
		addAnnotation
		  (getDataSourceType_CubeSchemaUpdatedOn(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "cubeSchemaUpdatedOn"
		   });
		addAnnotation
		  (getDataSourceType_Catalog(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "catalog",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDataSourceType_CmDataSource(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "cmDataSource",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDataSourceType_Schema(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "schema",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDataSourceType_QueryProcessing(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "queryProcessing"
		   });
		addAnnotation
		  (getDataSourceType_RollupProcessing(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "rollupProcessing"
		   });
		addAnnotation
		  (getDataSourceType_Suppression(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "suppression"
		   });
		addAnnotation
		  (getDataSourceType_Type(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "type",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (typeTypeEClass,
		   source,
		   new String[] {
			 "name", "typeType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getTypeType_QueryType(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "queryType"
		   });
		addAnnotation
		  (getTypeType_Interface(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "interface"
		   });
		addAnnotation
		  (getTypeType_FunctionSetID(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "functionSetID"
		   });
		addAnnotation
		  (macroTypeEClass,
		   source,
		   new String[] {
			 "name", "macroType",
			 "kind", "mixed"
		   });
		addAnnotation
		  (getMacroType_Mixed(),
		   source,
		   new String[] {
			 "kind", "elementWildcard",
			 "name", ":mixed"
		   });
		addAnnotation
		  (packagesTypeEClass,
		   source,
		   new String[] {
			 "name", "packagesType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getPackagesType_Package(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "package",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (packageViewTypeEClass,
		   source,
		   new String[] {
			 "name", "packageViewType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getPackageViewType_AdminAccess(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "adminAccess",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getPackageViewType_LastPublishedCMPath(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "lastPublishedCMPath"
		   });
		addAnnotation
		  (getPackageViewType_IsAccessToNullSuppressionOptionsAllowed(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "isAccessToNullSuppressionOptionsAllowed"
		   });
		addAnnotation
		  (getPackageViewType_IsMultiEdgeNullSuppressionAllowed(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "isMultiEdgeNullSuppressionAllowed"
		   });
		addAnnotation
		  (getPackageViewType_IsNullSuppressionAllowed(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "isNullSuppressionAllowed"
		   });
		addAnnotation
		  (getPackageViewType_IsRoleBased(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "isRoleBased"
		   });
		addAnnotation
		  (getPackageViewType_LastPublished(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "lastPublished"
		   });
		addAnnotation
		  (getPackageViewType_MaxVersions(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "maxVersions"
		   });
		addAnnotation
		  (getPackageViewType_Definition(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "definition",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getPackageViewType_Locales(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "locales",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (adminAccessTypeEClass,
		   source,
		   new String[] {
			 "name", "adminAccessType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getAdminAccessType_DecisionRole(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "decisionRole",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (accessTypeEClass,
		   source,
		   new String[] {
			 "name", "accessType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getAccessType_DecisionRole(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "decisionRole",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (decisionRoleTypeEClass,
		   source,
		   new String[] {
			 "name", "decisionRoleType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getDecisionRoleType_SecurityObject(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "securityObject",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (securityObjectTypeEClass,
		   source,
		   new String[] {
			 "name", "securityObjectType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getSecurityObjectType_CmSearchPath(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "cmSearchPath"
		   });
		addAnnotation
		  (getSecurityObjectType_DisplayPath(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "displayPath",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getSecurityObjectType_Type(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "type"
		   });
		addAnnotation
		  (definitionType1EClass,
		   source,
		   new String[] {
			 "name", "definitionType1",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getDefinitionType1_Viewref(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "viewref",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (parameterMapsTypeEClass,
		   source,
		   new String[] {
			 "name", "parameterMapsType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getParameterMapsType_ParameterMap(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "parameterMap",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (parameterMapTypeEClass,
		   source,
		   new String[] {
			 "name", "parameterMapType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getParameterMapType_DefaultValue(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "defaultValue"
		   });
		addAnnotation
		  (getParameterMapType_Hidden(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "hidden"
		   });
		addAnnotation
		  (getParameterMapType_QueryItemMap(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "queryItemMap",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getParameterMapType_ParameterMapEntry(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "parameterMapEntry",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (queryItemMapTypeEClass,
		   source,
		   new String[] {
			 "name", "queryItemMapType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getQueryItemMapType_KeyRef(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "keyRef",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getQueryItemMapType_ValueRef(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "valueRef",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (parameterMapEntryTypeEClass,
		   source,
		   new String[] {
			 "name", "parameterMapEntryType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getParameterMapEntryType_Key(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "key"
		   });
		addAnnotation
		  (getParameterMapEntryType_Value(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "value"
		   });
		addAnnotation
		  (securityViewsTypeEClass,
		   source,
		   new String[] {
			 "name", "securityViewsType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getSecurityViewsType_SecurityView(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "securityView",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (securityViewTypeEClass,
		   source,
		   new String[] {
			 "name", "securityViewType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getSecurityViewType_Access(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "access",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getSecurityViewType_IsRoleBased(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "isRoleBased"
		   });
		addAnnotation
		  (getSecurityViewType_Definition(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "definition",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getSecurityViewType_FunctionSets(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "functionSets",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (definitionTypeEClass,
		   source,
		   new String[] {
			 "name", "definitionType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getDefinitionType_Set(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "set",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (securityDefinitionSetTypeEClass,
		   source,
		   new String[] {
			 "name", "securityDefinitionSetType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getSecurityDefinitionSetType_IncludeRule(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "includeRule"
		   });
		addAnnotation
		  (getSecurityDefinitionSetType_Refobj(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "refobj",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getSecurityDefinitionSetType_Viewref(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "viewref",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (functionSetsTypeEClass,
		   source,
		   new String[] {
			 "name", "functionSetsType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getFunctionSetsType_FunctionSet(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "functionSet",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (functionSetTypeEClass,
		   source,
		   new String[] {
			 "name", "functionSetType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getFunctionSetType_FunctionSetID(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "functionSetID"
		   });
		addAnnotation
		  (propertyType1EClass,
		   source,
		   new String[] {
			 "name", "propertyType1",
			 "kind", "mixed"
		   });
		addAnnotation
		  (getPropertyType1_Mixed(),
		   source,
		   new String[] {
			 "kind", "elementWildcard",
			 "name", ":mixed"
		   });
		addAnnotation
		  (getPropertyType1_Name(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });
		addAnnotation
		  (getPropertyType1_Type(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "type"
		   });
		addAnnotation
		  (getPropertyType1_Property(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "property",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (sectionTypeEClass,
		   source,
		   new String[] {
			 "name", "sectionType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getSectionType_Calculation(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "calculation",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getSectionType_Dimension(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "dimension",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getSectionType_QuerySubject(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "querySubject",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getSectionType_Filter(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "filter",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getSectionType_Folder(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "folder",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getSectionType_Function(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "function",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getSectionType_Namespace(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "namespace",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getSectionType_Object(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "object",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getSectionType_Relationship(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "relationship",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getSectionType_RelationshipShortcut(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "relationshipShortcut",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getSectionType_ScopeRelationship(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "scopeRelationship",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getSectionType_Shortcut(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "shortcut",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (namespaceTypeEClass,
		   source,
		   new String[] {
			 "name", "namespaceType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (namespaceType1EClass,
		   source,
		   new String[] {
			 "name", "namespaceType1",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (objectTypeEClass,
		   source,
		   new String[] {
			 "name", "objectType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getObjectType_Object(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "object",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (promptInfoTypeEClass,
		   source,
		   new String[] {
			 "name", "promptInfoType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getPromptInfoType_PromptCascadeOnRef(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "promptCascadeOnRef"
		   });
		addAnnotation
		  (getPromptInfoType_PromptDisplayItemRef(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "promptDisplayItemRef"
		   });
		addAnnotation
		  (getPromptInfoType_PromptFilterItemRef(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "promptFilterItemRef"
		   });
		addAnnotation
		  (getPromptInfoType_PromptType(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "promptType"
		   });
		addAnnotation
		  (getPromptInfoType_PromptUseItemRef(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "promptUseItemRef"
		   });
		addAnnotation
		  (rolesTypeEClass,
		   source,
		   new String[] {
			 "name", "rolesType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getRolesType_Role(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "role",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (roleTypeEClass,
		   source,
		   new String[] {
			 "name", "roleType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getRoleType_Intrinsic(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "intrinsic"
		   });
		addAnnotation
		  (getRoleType_Name(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "name",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (shortcutTypeEClass,
		   source,
		   new String[] {
			 "name", "shortcutType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getShortcutType_Refobj(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "refobj"
		   });
		addAnnotation
		  (getShortcutType_TargetType(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "targetType"
		   });
		addAnnotation
		  (getShortcutType_TreatAs(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "treatAs"
		   });
		addAnnotation
		  (queryItemType1EClass,
		   source,
		   new String[] {
			 "name", "queryItemType1",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getQueryItemType1_AggregationRule(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "aggregationRule"
		   });
		addAnnotation
		  (getQueryItemType1_Nullable(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "nullable"
		   });
		addAnnotation
		  (getQueryItemType1_Precision(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "precision"
		   });
		addAnnotation
		  (getQueryItemType1_Scale(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "scale"
		   });
		addAnnotation
		  (getQueryItemType1_Size(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "size"
		   });
		addAnnotation
		  (getQueryItemType1_Datatype(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "datatype"
		   });
		addAnnotation
		  (getQueryItemType1_ConformanceRef(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "conformanceRef"
		   });
		addAnnotation
		  (getQueryItemType1_Currency(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "currency"
		   });
		addAnnotation
		  (getQueryItemType1_DisplayType(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "displayType"
		   });
		addAnnotation
		  (getQueryItemType1_Format(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "format"
		   });
		addAnnotation
		  (getQueryItemType1_MIMEType(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "mIMEType"
		   });
		addAnnotation
		  (getQueryItemType1_RegularAggregate(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "regularAggregate"
		   });
		addAnnotation
		  (getQueryItemType1_SemiAggregate(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "semiAggregate"
		   });
		addAnnotation
		  (getQueryItemType1_SortOnRef(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "sortOnRef"
		   });
		addAnnotation
		  (getQueryItemType1_UnSortable(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "unSortable"
		   });
		addAnnotation
		  (getQueryItemType1_Usage(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "usage"
		   });
		addAnnotation
		  (getQueryItemType1_PromptInfo(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "promptInfo",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getQueryItemType1_Roles(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "roles",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getQueryItemType1_Expression(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "expression",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getQueryItemType1_ExternalName(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "externalName"
		   });
		addAnnotation
		  (queryItemTypeEClass,
		   source,
		   new String[] {
			 "name", "queryItemType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (measureTypeEClass,
		   source,
		   new String[] {
			 "name", "measureType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getMeasureType_AggregateRules(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "aggregateRules",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getMeasureType_AllocationRule(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "allocationRule"
		   });
		addAnnotation
		  (getMeasureType_IsHierarchical(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "isHierarchical"
		   });
		addAnnotation
		  (getMeasureType_Measure(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "measure",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (aggregateRulesTypeEClass,
		   source,
		   new String[] {
			 "name", "aggregateRulesType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getAggregateRulesType_AggregateRule(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "aggregateRule",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (aggregateRuleTypeEClass,
		   source,
		   new String[] {
			 "name", "aggregateRuleType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getAggregateRuleType_ApplyAggregate(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "applyAggregate"
		   });
		addAnnotation
		  (getAggregateRuleType_DimensionRef(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "dimensionRef",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (queryItemFolderTypeEClass,
		   source,
		   new String[] {
			 "name", "queryItemFolderType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getQueryItemFolderType_Hidden(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "hidden"
		   });
		addAnnotation
		  (getQueryItemFolderType_QueryItem(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "queryItem",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getQueryItemFolderType_QueryItemFolder(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "queryItemFolder",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (levelTypeEClass,
		   source,
		   new String[] {
			 "name", "levelType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getLevelType_ExternalName(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "externalName"
		   });
		addAnnotation
		  (getLevelType_ExternalOrdinal(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "externalOrdinal"
		   });
		addAnnotation
		  (getLevelType_IsManual(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "isManual"
		   });
		addAnnotation
		  (getLevelType_IsUnique(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "isUnique"
		   });
		addAnnotation
		  (getLevelType_MemberSort(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "memberSort",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (orderByTypeEClass,
		   source,
		   new String[] {
			 "name", "orderByType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getOrderByType_SortItem(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "sortItem",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (sortItemTypeEClass,
		   source,
		   new String[] {
			 "name", "sortItemType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getSortItemType_NullPlacement(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "nullPlacement"
		   });
		addAnnotation
		  (getSortItemType_Refobj(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "refobj"
		   });
		addAnnotation
		  (getSortItemType_Sort(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "sort"
		   });
		addAnnotation
		  (determinantTypeEClass,
		   source,
		   new String[] {
			 "name", "determinantType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getDeterminantType_Name(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });
		addAnnotation
		  (getDeterminantType_CanGroup(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "canGroup"
		   });
		addAnnotation
		  (getDeterminantType_IdentifiesRow(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "identifiesRow"
		   });
		addAnnotation
		  (getDeterminantType_Key(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "key",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDeterminantType_Attributes(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "attributes",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDeterminantType_Property(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "property",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (refCollectionTypeEClass,
		   source,
		   new String[] {
			 "name", "refCollectionType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getRefCollectionType_Refobj(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "refobj",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (querySubjectType1EClass,
		   source,
		   new String[] {
			 "name", "querySubjectType1",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getQuerySubjectType1_Definition(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "definition",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getQuerySubjectType1_ExternalizeAutoSummary(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "externalizeAutoSummary"
		   });
		addAnnotation
		  (getQuerySubjectType1_ExternalizeMethod(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "externalizeMethod"
		   });
		addAnnotation
		  (getQuerySubjectType1_PreviewFilters(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "previewFilters",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getQuerySubjectType1_SecurityFilters(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "securityFilters",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getQuerySubjectType1_Status(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "status"
		   });
		addAnnotation
		  (querySubjectTypeEClass,
		   source,
		   new String[] {
			 "name", "querySubjectType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getQuerySubjectType_Determinants(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "determinants",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getQuerySubjectType_QueryItem(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "queryItem",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getQuerySubjectType_QueryItemFolder(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "queryItemFolder",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (determinantsTypeEClass,
		   source,
		   new String[] {
			 "name", "determinantsType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getDeterminantsType_Determinant(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "determinant",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (dimensionTypeEClass,
		   source,
		   new String[] {
			 "name", "dimensionType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getDimensionType_Type(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "type"
		   });
		addAnnotation
		  (getDimensionType_AliasTableMapRef(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "aliasTableMapRef"
		   });
		addAnnotation
		  (getDimensionType_MembersRollup(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "membersRollup"
		   });
		addAnnotation
		  (getDimensionType_SortMembersAndEnableMrf(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "sortMembersAndEnableMrf"
		   });
		addAnnotation
		  (getDimensionType_SortMembersData(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "sortMembersData"
		   });
		addAnnotation
		  (getDimensionType_SortMembersMetadata(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "sortMembersMetadata"
		   });
		addAnnotation
		  (getDimensionType_Measure(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "measure",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDimensionType_MeasureFolder(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "measureFolder",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDimensionType_DefaultHierarchy(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "defaultHierarchy"
		   });
		addAnnotation
		  (getDimensionType_Hierarchy(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "hierarchy",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDimensionType_HierarchyFolder(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "hierarchyFolder",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (definitionType2EClass,
		   source,
		   new String[] {
			 "name", "definitionType2",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getDefinitionType2_DbQuery(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "dbQuery",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDefinitionType2_MdQuery(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "mdQuery",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDefinitionType2_ModelQuery(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "modelQuery",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDefinitionType2_QueryOperation(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "queryOperation",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (dbQueryTypeEClass,
		   source,
		   new String[] {
			 "name", "dbQueryType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getDbQueryType_GenerateSQL(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "generateSQL"
		   });
		addAnnotation
		  (getDbQueryType_Sql(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "sql",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDbQueryType_TableType(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "tableType"
		   });
		addAnnotation
		  (getDbQueryType_MultiDb(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "multiDb"
		   });
		addAnnotation
		  (getDbQueryType_Sources(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "sources",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDbQueryType_Filters(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "filters",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (mdQueryTypeEClass,
		   source,
		   new String[] {
			 "name", "mdQueryType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getMdQueryType_MdDimension(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "mdDimension"
		   });
		addAnnotation
		  (getMdQueryType_Sources(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "sources",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getMdQueryType_Filters(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "filters",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (modelQueryTypeEClass,
		   source,
		   new String[] {
			 "name", "modelQueryType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getModelQueryType_GenerateSQL(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "generateSQL"
		   });
		addAnnotation
		  (getModelQueryType_Sql(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "sql",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getModelQueryType_Filters(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "filters",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (dataSourceRefsTypeEClass,
		   source,
		   new String[] {
			 "name", "dataSourceRefsType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getDataSourceRefsType_DataSourceRef(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "dataSourceRef",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (filtersTypeEClass,
		   source,
		   new String[] {
			 "name", "filtersType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getFiltersType_FilterDefinition(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "filterDefinition",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (filterDefinitionTypeEClass,
		   source,
		   new String[] {
			 "name", "filterDefinitionType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getFilterDefinitionType_Apply(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "apply"
		   });
		addAnnotation
		  (getFilterDefinitionType_DisplayName(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "displayName"
		   });
		addAnnotation
		  (getFilterDefinitionType_Expression(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "expression",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (queryOperationTypeEClass,
		   source,
		   new String[] {
			 "name", "queryOperationType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getQueryOperationType_Duplicates(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "duplicates"
		   });
		addAnnotation
		  (getQueryOperationType_SetOperation(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "setOperation"
		   });
		addAnnotation
		  (getQueryOperationType_QuerySubjectRefs(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "querySubjectRefs",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getQueryOperationType_Filters(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "filters",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (querySubjectRefsTypeEClass,
		   source,
		   new String[] {
			 "name", "querySubjectRefsType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getQuerySubjectRefsType_Refobj(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "refobj",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (relationshipTypeEClass,
		   source,
		   new String[] {
			 "name", "relationshipType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getRelationshipType_Expression(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "expression",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getRelationshipType_Left(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "left",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getRelationshipType_Right(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "right",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getRelationshipType_Status(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "status"
		   });
		addAnnotation
		  (cardinalityTypeEClass,
		   source,
		   new String[] {
			 "name", "cardinalityType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getCardinalityType_Mincard(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "mincard"
		   });
		addAnnotation
		  (getCardinalityType_Maxcard(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "maxcard"
		   });
		addAnnotation
		  (getCardinalityType_Refobj(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "refobj"
		   });
		addAnnotation
		  (relationshipShortcutTypeEClass,
		   source,
		   new String[] {
			 "name", "relationshipShortcutType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getRelationshipShortcutType_Left(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "left",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getRelationshipShortcutType_Right(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "right",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getRelationshipShortcutType_RelationshipRef(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "relationshipRef"
		   });
		addAnnotation
		  (leftTypeEClass,
		   source,
		   new String[] {
			 "name", "leftType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getLeftType_Refobj(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "refobj"
		   });
		addAnnotation
		  (rightTypeEClass,
		   source,
		   new String[] {
			 "name", "rightType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getRightType_Refobj(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "refobj"
		   });
		addAnnotation
		  (scopeRelationshipTypeEClass,
		   source,
		   new String[] {
			 "name", "scopeRelationshipType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getScopeRelationshipType_Left(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "left",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getScopeRelationshipType_Right(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "right",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getScopeRelationshipType_Scope(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "scope",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (scopeTypeEClass,
		   source,
		   new String[] {
			 "name", "scopeType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getScopeType_LevelRef(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "levelRef"
		   });
		addAnnotation
		  (getScopeType_MeasureScope(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "measureScope",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (measureScopeTypeEClass,
		   source,
		   new String[] {
			 "name", "measureScopeType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getMeasureScopeType_Allocation(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "allocation"
		   });
		addAnnotation
		  (getMeasureScopeType_Excluded(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "excluded"
		   });
		addAnnotation
		  (getMeasureScopeType_Refobj(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "refobj"
		   });
		addAnnotation
		  (getMeasureScopeType_Rollup(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "rollup"
		   });
		addAnnotation
		  (sqlTypeEClass,
		   source,
		   new String[] {
			 "name", "sqlType",
			 "kind", "mixed"
		   });
		addAnnotation
		  (getSqlType_Mixed(),
		   source,
		   new String[] {
			 "kind", "elementWildcard",
			 "name", ":mixed"
		   });
		addAnnotation
		  (getSqlType_Type(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "type"
		   });
		addAnnotation
		  (getSqlType_Column(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "column",
			 "namespace", "##targetNamespace",
			 "group", "#mixed"
		   });
		addAnnotation
		  (getSqlType_Table(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "table",
			 "namespace", "##targetNamespace",
			 "group", "#mixed"
		   });
		addAnnotation
		  (hierarchyTypeEClass,
		   source,
		   new String[] {
			 "name", "hierarchyType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getHierarchyType_Balanced(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "balanced"
		   });
		addAnnotation
		  (getHierarchyType_IsWideFan(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "isWideFan"
		   });
		addAnnotation
		  (getHierarchyType_ParentChild(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "parentChild"
		   });
		addAnnotation
		  (getHierarchyType_Ragged(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "ragged"
		   });
		addAnnotation
		  (getHierarchyType_Cardinality(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "cardinality"
		   });
		addAnnotation
		  (getHierarchyType_ExternalName(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "externalName"
		   });
		addAnnotation
		  (getHierarchyType_ExternalNumberOfLevels(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "externalNumberOfLevels"
		   });
		addAnnotation
		  (getHierarchyType_SortedHierarchy(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "sortedHierarchy"
		   });
		addAnnotation
		  (getHierarchyType_MultiRoot(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "multiRoot"
		   });
		addAnnotation
		  (getHierarchyType_RootMember(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "rootMember"
		   });
		addAnnotation
		  (getHierarchyType_RootMUN(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "rootMUN"
		   });
		addAnnotation
		  (getHierarchyType_RootCaption(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "rootCaption",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getHierarchyType_Level(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "level",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getHierarchyType_QueryItem(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "queryItem",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getHierarchyType_QueryItemFolder(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "queryItemFolder",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (hierarchyFolderTypeEClass,
		   source,
		   new String[] {
			 "name", "hierarchyFolderType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getHierarchyFolderType_Hierarchy(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "hierarchy",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getHierarchyFolderType_HierarchyFolder(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "hierarchyFolder",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (measureFolderTypeEClass,
		   source,
		   new String[] {
			 "name", "measureFolderType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getMeasureFolderType_Hidden(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "hidden"
		   });
		addAnnotation
		  (getMeasureFolderType_Measure(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "measure",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getMeasureFolderType_MeasureFolder(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "measureFolder",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (calculationTypeEClass,
		   source,
		   new String[] {
			 "name", "calculationType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getCalculationType_AggregationRule(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "aggregationRule"
		   });
		addAnnotation
		  (getCalculationType_Nullable(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "nullable"
		   });
		addAnnotation
		  (getCalculationType_Precision(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "precision"
		   });
		addAnnotation
		  (getCalculationType_Scale(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "scale"
		   });
		addAnnotation
		  (getCalculationType_Size(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "size"
		   });
		addAnnotation
		  (getCalculationType_Datatype(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "datatype"
		   });
		addAnnotation
		  (getCalculationType_ConformanceRef(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "conformanceRef"
		   });
		addAnnotation
		  (getCalculationType_Currency(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "currency"
		   });
		addAnnotation
		  (getCalculationType_DisplayType(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "displayType"
		   });
		addAnnotation
		  (getCalculationType_Format(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "format"
		   });
		addAnnotation
		  (getCalculationType_MIMEType(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "mIMEType"
		   });
		addAnnotation
		  (getCalculationType_RegularAggregate(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "regularAggregate"
		   });
		addAnnotation
		  (getCalculationType_SemiAggregate(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "semiAggregate"
		   });
		addAnnotation
		  (getCalculationType_SortOnRef(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "sortOnRef"
		   });
		addAnnotation
		  (getCalculationType_UnSortable(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "unSortable"
		   });
		addAnnotation
		  (getCalculationType_Usage(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "usage"
		   });
		addAnnotation
		  (getCalculationType_PromptInfo(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "promptInfo",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getCalculationType_Roles(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "roles",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getCalculationType_CalcType(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "calcType"
		   });
		addAnnotation
		  (getCalculationType_ExternalName(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "externalName"
		   });
		addAnnotation
		  (getCalculationType_Status(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "status"
		   });
		addAnnotation
		  (getCalculationType_Expression(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "expression",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getCalculationType_Datasources(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "datasources",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getCalculationType_Dimensions(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "dimensions",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getCalculationType_Hierarchies(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "hierarchies",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getCalculationType_PreviewFilters(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "previewFilters",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getCalculationType_SecurityFilters(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "securityFilters",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (datasourcesTypeEClass,
		   source,
		   new String[] {
			 "name", "datasourcesType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getDatasourcesType_DataSourceRef(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "dataSourceRef",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (dimensionsTypeEClass,
		   source,
		   new String[] {
			 "name", "dimensionsType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getDimensionsType_Refobj(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "refobj",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (hierarchiesType1EClass,
		   source,
		   new String[] {
			 "name", "hierarchiesType1",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getHierarchiesType1_Refobj(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "refobj",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (previewFiltersTypeEClass,
		   source,
		   new String[] {
			 "name", "previewFiltersType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getPreviewFiltersType_PreviewFilter(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "previewFilter",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (previewFilterTypeEClass,
		   source,
		   new String[] {
			 "name", "previewFilterType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getPreviewFilterType_DisplayName(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "displayName"
		   });
		addAnnotation
		  (getPreviewFilterType_Expression(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "expression",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getPreviewFilterType_Refobj(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "refobj"
		   });
		addAnnotation
		  (securityFiltersTypeEClass,
		   source,
		   new String[] {
			 "name", "securityFiltersType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getSecurityFiltersType_SecurityFilterDefinition(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "securityFilterDefinition",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (securityFilterDefinitionTypeEClass,
		   source,
		   new String[] {
			 "name", "securityFilterDefinitionType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getSecurityFilterDefinitionType_BasedOn(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "basedOn",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getSecurityFilterDefinitionType_DisplayName(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "displayName"
		   });
		addAnnotation
		  (getSecurityFilterDefinitionType_Expression(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "expression",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getSecurityFilterDefinitionType_Refobj(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "refobj"
		   });
		addAnnotation
		  (getSecurityFilterDefinitionType_SecurityObject(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "securityObject",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (basedOnTypeEClass,
		   source,
		   new String[] {
			 "name", "basedOnType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getBasedOnType_CmSearchPath(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "cmSearchPath"
		   });
		addAnnotation
		  (expressionTypeEClass,
		   source,
		   new String[] {
			 "name", "expressionType",
			 "kind", "mixed"
		   });
		addAnnotation
		  (getExpressionType_Mixed(),
		   source,
		   new String[] {
			 "kind", "elementWildcard",
			 "name", ":mixed"
		   });
		addAnnotation
		  (getExpressionType_Functionref(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "functionref",
			 "namespace", "##targetNamespace",
			 "group", "#mixed"
		   });
		addAnnotation
		  (getExpressionType_Refobj(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "refobj",
			 "namespace", "##targetNamespace",
			 "group", "#mixed"
		   });
		addAnnotation
		  (getExpressionType_RefobjViaShortcut(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "refobjViaShortcut",
			 "namespace", "##targetNamespace",
			 "group", "#mixed"
		   });
		addAnnotation
		  (refobjViaShortcutTypeEClass,
		   source,
		   new String[] {
			 "name", "refobjViaShortcutType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getRefobjViaShortcutType_DataItemName(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "dataItemName"
		   });
		addAnnotation
		  (getRefobjViaShortcutType_Refobj(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "refobj",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (filterTypeEClass,
		   source,
		   new String[] {
			 "name", "filterType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getFilterType_Expression(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "expression",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getFilterType_Status(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "status"
		   });
		addAnnotation
		  (functionTypeEClass,
		   source,
		   new String[] {
			 "name", "functionType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getFunctionType_CanonicalName(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "canonicalName"
		   });
		addAnnotation
		  (getFunctionType_DataSourceRef(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "dataSourceRef"
		   });
		addAnnotation
		  (getFunctionType_ProcParameters(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "procParameters",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getFunctionType_Result(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "result",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getFunctionType_SyntaxTip(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "syntaxTip",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (procParametersTypeEClass,
		   source,
		   new String[] {
			 "name", "procParametersType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getProcParametersType_ProcParameter(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "procParameter",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (procParameterTypeEClass,
		   source,
		   new String[] {
			 "name", "procParameterType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getProcParameterType_AggregationRule(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "aggregationRule"
		   });
		addAnnotation
		  (getProcParameterType_Nullable(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "nullable"
		   });
		addAnnotation
		  (getProcParameterType_Precision(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "precision"
		   });
		addAnnotation
		  (getProcParameterType_Scale(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "scale"
		   });
		addAnnotation
		  (getProcParameterType_Size(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "size"
		   });
		addAnnotation
		  (getProcParameterType_Datatype(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "datatype"
		   });
		addAnnotation
		  (getProcParameterType_Mode(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "mode"
		   });
		addAnnotation
		  (getProcParameterType_ParameterName(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "parameterName"
		   });
		addAnnotation
		  (resultTypeEClass,
		   source,
		   new String[] {
			 "name", "resultType",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getResultType_AggregationRule(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "aggregationRule"
		   });
		addAnnotation
		  (getResultType_Nullable(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "nullable"
		   });
		addAnnotation
		  (getResultType_Precision(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "precision"
		   });
		addAnnotation
		  (getResultType_Scale(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "scale"
		   });
		addAnnotation
		  (getResultType_Size(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "size"
		   });
		addAnnotation
		  (getResultType_Datatype(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "datatype"
		   });
	}

} //CognosModelPackageImpl
