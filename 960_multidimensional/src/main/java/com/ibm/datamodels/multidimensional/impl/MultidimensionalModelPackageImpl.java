package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.AggregateRule;
import com.ibm.datamodels.multidimensional.AggregateType;
import com.ibm.datamodels.multidimensional.AllocationRuleType;
import com.ibm.datamodels.multidimensional.AllocationType;
import com.ibm.datamodels.multidimensional.ApplyType;
import com.ibm.datamodels.multidimensional.Attribute;
import com.ibm.datamodels.multidimensional.AttributeGroup;
import com.ibm.datamodels.multidimensional.AttributeMap;
import com.ibm.datamodels.multidimensional.Calculation;
import com.ibm.datamodels.multidimensional.CalculationType;
import com.ibm.datamodels.multidimensional.CardinalityType;
import com.ibm.datamodels.multidimensional.CmDataSource;
import com.ibm.datamodels.multidimensional.DataItem;
import com.ibm.datamodels.multidimensional.DataSource;
import com.ibm.datamodels.multidimensional.DataType;
import com.ibm.datamodels.multidimensional.DecisionRole;
import com.ibm.datamodels.multidimensional.Determinant;
import com.ibm.datamodels.multidimensional.Dimension;
import com.ibm.datamodels.multidimensional.DimensionType;
import com.ibm.datamodels.multidimensional.DisplayType;
import com.ibm.datamodels.multidimensional.DuplicatesType;
import com.ibm.datamodels.multidimensional.Entity;
import com.ibm.datamodels.multidimensional.EntityDefinition;
import com.ibm.datamodels.multidimensional.Expression;
import com.ibm.datamodels.multidimensional.ExternalizeMethodType;
import com.ibm.datamodels.multidimensional.Filter;
import com.ibm.datamodels.multidimensional.FilterDefinition;
import com.ibm.datamodels.multidimensional.Function;
import com.ibm.datamodels.multidimensional.FunctionParameter;
import com.ibm.datamodels.multidimensional.GenerateSQLType;
import com.ibm.datamodels.multidimensional.Group;
import com.ibm.datamodels.multidimensional.Hierarchy;
import com.ibm.datamodels.multidimensional.HierarchyGroup;
import com.ibm.datamodels.multidimensional.IncludeRuleType;
import com.ibm.datamodels.multidimensional.Level;
import com.ibm.datamodels.multidimensional.Macro;
import com.ibm.datamodels.multidimensional.Measure;
import com.ibm.datamodels.multidimensional.MeasureGroup;
import com.ibm.datamodels.multidimensional.MeasureScope;
import com.ibm.datamodels.multidimensional.Model;
import com.ibm.datamodels.multidimensional.ModelObject;
import com.ibm.datamodels.multidimensional.MultidimensionalModelFactory;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.Name;
import com.ibm.datamodels.multidimensional.Namespace;
import com.ibm.datamodels.multidimensional.NullPlacementType;
import com.ibm.datamodels.multidimensional.Object;
import com.ibm.datamodels.multidimensional.Package;
import com.ibm.datamodels.multidimensional.ParameterMap;
import com.ibm.datamodels.multidimensional.ParameterMapEntry;
import com.ibm.datamodels.multidimensional.ParameterType;
import com.ibm.datamodels.multidimensional.PreviewFilter;
import com.ibm.datamodels.multidimensional.PromptInfo;
import com.ibm.datamodels.multidimensional.PromptType;
import com.ibm.datamodels.multidimensional.Property;
import com.ibm.datamodels.multidimensional.PropertyType;
import com.ibm.datamodels.multidimensional.Query;
import com.ibm.datamodels.multidimensional.QueryOperation;
import com.ibm.datamodels.multidimensional.QueryProcessingType;
import com.ibm.datamodels.multidimensional.QueryType;
import com.ibm.datamodels.multidimensional.RefobjViaShortcut;
import com.ibm.datamodels.multidimensional.RegularAggregateType;
import com.ibm.datamodels.multidimensional.Relationship;
import com.ibm.datamodels.multidimensional.RelationshipEnd;
import com.ibm.datamodels.multidimensional.RelationshipShortcut;
import com.ibm.datamodels.multidimensional.ReportItem;
import com.ibm.datamodels.multidimensional.ReportObject;
import com.ibm.datamodels.multidimensional.Role;
import com.ibm.datamodels.multidimensional.RollupProcessingType;
import com.ibm.datamodels.multidimensional.Scope;
import com.ibm.datamodels.multidimensional.ScopeRelationship;
import com.ibm.datamodels.multidimensional.SectionObject;
import com.ibm.datamodels.multidimensional.SecurityDefinitionSet;
import com.ibm.datamodels.multidimensional.SecurityFilterDefinition;
import com.ibm.datamodels.multidimensional.SecurityObject;
import com.ibm.datamodels.multidimensional.SecurityObjectType;
import com.ibm.datamodels.multidimensional.SecurityView;
import com.ibm.datamodels.multidimensional.SetOperationType;
import com.ibm.datamodels.multidimensional.Shortcut;
import com.ibm.datamodels.multidimensional.ShortcutType;
import com.ibm.datamodels.multidimensional.SortItem;
import com.ibm.datamodels.multidimensional.SortType;
import com.ibm.datamodels.multidimensional.Statement;
import com.ibm.datamodels.multidimensional.StatementType;
import com.ibm.datamodels.multidimensional.StatusType;
import com.ibm.datamodels.multidimensional.SupportedLocales;
import com.ibm.datamodels.multidimensional.SuppressionType;
import com.ibm.datamodels.multidimensional.TableType;
import com.ibm.datamodels.multidimensional.UsageType;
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
public class MultidimensionalModelPackageImpl extends EPackageImpl implements MultidimensionalModelPackage {
	private EClass modelObjectEClass = null;

	private EClass modelEClass = null;

	private EClass reportObjectEClass = null;

	private EClass sectionObjectEClass = null;

	private EClass namespaceEClass = null;

	private EClass groupEClass = null;

	private EClass dataItemEClass = null;

	private EClass reportItemEClass = null;

	private EClass nameEClass = null;

	private EClass roleEClass = null;

	private EClass attributeEClass = null;

	private EClass entityEClass = null;

	private EClass dimensionEClass = null;

	private EClass measureEClass = null;

	private EClass aggregateRuleEClass = null;

	private EClass determinantEClass = null;

	private EClass attributeGroupEClass = null;

	private EClass levelEClass = null;

	private EClass objectEClass = null;

	private EClass hierarchyEClass = null;

	private EClass calculationEClass = null;

	private EClass filterEClass = null;

	private EClass functionEClass = null;

	private EClass functionParameterEClass = null;

	private EClass relationshipEndEClass = null;

	private EClass relationshipEClass = null;

	private EClass expressionEClass = null;

	private EClass scopeRelationshipEClass = null;

	private EClass dataSourceEClass = null;

	private EClass macroEClass = null;

	private EClass cmDataSourceEClass = null;

	private EClass supportedLocalesEClass = null;

	private EClass packageEClass = null;

	private EClass parameterMapEClass = null;

	private EClass attributeMapEClass = null;

	private EClass parameterMapEntryEClass = null;

	private EClass securityViewEClass = null;

	private EClass securityDefinitionSetEClass = null;

	private EClass decisionRoleEClass = null;

	private EClass securityObjectEClass = null;

	private EClass propertyEClass = null;

	private EClass promptInfoEClass = null;

	private EClass shortcutEClass = null;

	private EClass relationshipShortcutEClass = null;

	private EClass hierarchyGroupEClass = null;

	private EClass measureGroupEClass = null;

	private EClass measureScopeEClass = null;

	private EClass scopeEClass = null;

	private EClass sortItemEClass = null;

	private EClass entityDefinitionEClass = null;

	private EClass queryEClass = null;

	private EClass queryOperationEClass = null;

	private EClass filterDefinitionEClass = null;

	private EClass statementEClass = null;

	private EClass previewFilterEClass = null;

	private EClass securityFilterDefinitionEClass = null;

	private EClass refobjViaShortcutEClass = null;

	private EEnum dataTypeEEnum = null;

	private EEnum dimensionTypeEEnum = null;

	private EEnum cardinalityTypeEEnum = null;

	private EEnum regularAggregateTypeEEnum = null;

	private EEnum aggregateTypeEEnum = null;

	private EEnum queryProcessingTypeEEnum = null;

	private EEnum rollupProcessingTypeEEnum = null;

	private EEnum suppressionTypeEEnum = null;

	private EEnum queryTypeEEnum = null;

	private EEnum propertyTypeEEnum = null;

	private EEnum promptTypeEEnum = null;

	private EEnum shortcutTypeEEnum = null;

	private EEnum generateSQLTypeEEnum = null;

	private EEnum tableTypeEEnum = null;

	private EEnum applyTypeEEnum = null;

	private EEnum duplicatesTypeEEnum = null;

	private EEnum setOperationTypeEEnum = null;

	private EEnum statementTypeEEnum = null;

	private EEnum sortTypeEEnum = null;

	private EEnum allocationRuleTypeEEnum = null;

	private EEnum allocationTypeEEnum = null;

	private EEnum displayTypeEEnum = null;

	private EEnum usageTypeEEnum = null;

	private EEnum calculationTypeEEnum = null;

	private EEnum statusTypeEEnum = null;

	private EEnum externalizeMethodTypeEEnum = null;

	private EEnum parameterTypeEEnum = null;

	private EEnum nullPlacementTypeEEnum = null;

	private EEnum includeRuleTypeEEnum = null;

	private EEnum securityObjectTypeEEnum = null;

	private MultidimensionalModelPackageImpl() {
		super(eNS_URI, MultidimensionalModelFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static MultidimensionalModelPackage init() {
		if (isInited) return (MultidimensionalModelPackage)EPackage.Registry.INSTANCE.getEPackage(MultidimensionalModelPackage.eNS_URI);

		// Obtain or create and register package
		MultidimensionalModelPackageImpl theMultidimensionalModelPackage = (MultidimensionalModelPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof MultidimensionalModelPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new MultidimensionalModelPackageImpl());

		isInited = true;

		// Initialize simple dependencies

		// Create package meta-data objects
		theMultidimensionalModelPackage.createPackageContents();

		// Initialize created meta-data
		theMultidimensionalModelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theMultidimensionalModelPackage.freeze();

		EPackage.Registry.INSTANCE.put(MultidimensionalModelPackage.eNS_URI, theMultidimensionalModelPackage);
		return theMultidimensionalModelPackage;
	}

	public EClass getModelObject() {
		return modelObjectEClass;
	}

	public EAttribute getModelObject_Name() {
		return (EAttribute)modelObjectEClass.getEStructuralFeatures().get(0);
	}

	public EReference getModelObject_Property() {
		return (EReference)modelObjectEClass.getEStructuralFeatures().get(1);
	}

	public EClass getModel() {
		return modelEClass;
	}

	public EReference getModel_Namespace() {
		return (EReference)modelEClass.getEStructuralFeatures().get(0);
	}

	public EReference getModel_DataSource() {
		return (EReference)modelEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getModel_ContainsDynamicContent() {
		return (EAttribute)modelEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getModel_DefaultLocale() {
		return (EAttribute)modelEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getModel_IsAccessToNullSuppressionOptionsAllowed() {
		return (EAttribute)modelEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getModel_IsMultiEdgeNullSuppressionAllowed() {
		return (EAttribute)modelEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getModel_IsNullSuppressionAllowed() {
		return (EAttribute)modelEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getModel_Steward() {
		return (EAttribute)modelEClass.getEStructuralFeatures().get(7);
	}

	public EReference getModel_Locales() {
		return (EReference)modelEClass.getEStructuralFeatures().get(8);
	}

	public EReference getModel_Package() {
		return (EReference)modelEClass.getEStructuralFeatures().get(9);
	}

	public EReference getModel_ParameterMap() {
		return (EReference)modelEClass.getEStructuralFeatures().get(10);
	}

	public EReference getModel_SecurityView() {
		return (EReference)modelEClass.getEStructuralFeatures().get(11);
	}

	public EClass getReportObject() {
		return reportObjectEClass;
	}

	public EAttribute getReportObject_ExternalSchema() {
		return (EAttribute)reportObjectEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getReportObject_Comment() {
		return (EAttribute)reportObjectEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getReportObject_LastChanged() {
		return (EAttribute)reportObjectEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getReportObject_LastChangedBy() {
		return (EAttribute)reportObjectEClass.getEStructuralFeatures().get(3);
	}

	public EReference getReportObject_Names() {
		return (EReference)reportObjectEClass.getEStructuralFeatures().get(4);
	}

	public EReference getReportObject_Description() {
		return (EReference)reportObjectEClass.getEStructuralFeatures().get(5);
	}

	public EReference getReportObject_ScreenTip() {
		return (EReference)reportObjectEClass.getEStructuralFeatures().get(6);
	}

	public EClass getSectionObject() {
		return sectionObjectEClass;
	}

	public EReference getSectionObject_Namespace() {
		return (EReference)sectionObjectEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSectionObject_Group() {
		return (EReference)sectionObjectEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSectionObject_Dimension() {
		return (EReference)sectionObjectEClass.getEStructuralFeatures().get(2);
	}

	public EReference getSectionObject_Entity() {
		return (EReference)sectionObjectEClass.getEStructuralFeatures().get(3);
	}

	public EReference getSectionObject_Relationship() {
		return (EReference)sectionObjectEClass.getEStructuralFeatures().get(4);
	}

	public EReference getSectionObject_ScopeRelationship() {
		return (EReference)sectionObjectEClass.getEStructuralFeatures().get(5);
	}

	public EReference getSectionObject_Calculation() {
		return (EReference)sectionObjectEClass.getEStructuralFeatures().get(6);
	}

	public EReference getSectionObject_Filter() {
		return (EReference)sectionObjectEClass.getEStructuralFeatures().get(7);
	}

	public EReference getSectionObject_Object() {
		return (EReference)sectionObjectEClass.getEStructuralFeatures().get(8);
	}

	public EReference getSectionObject_Function() {
		return (EReference)sectionObjectEClass.getEStructuralFeatures().get(9);
	}

	public EReference getSectionObject_RelationshipShortcut() {
		return (EReference)sectionObjectEClass.getEStructuralFeatures().get(10);
	}

	public EReference getSectionObject_Shortcut() {
		return (EReference)sectionObjectEClass.getEStructuralFeatures().get(11);
	}

	public EClass getNamespace() {
		return namespaceEClass;
	}

	public EReference getNamespace_Sectionobject() {
		return (EReference)namespaceEClass.getEStructuralFeatures().get(0);
	}

	public EClass getGroup() {
		return groupEClass;
	}

	public EReference getGroup_Sectionobject() {
		return (EReference)groupEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDataItem() {
		return dataItemEClass;
	}

	public EAttribute getDataItem_Datatype() {
		return (EAttribute)dataItemEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDataItem_Size() {
		return (EAttribute)dataItemEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDataItem_Precision() {
		return (EAttribute)dataItemEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDataItem_Scale() {
		return (EAttribute)dataItemEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDataItem_AggregationRule() {
		return (EAttribute)dataItemEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getDataItem_Nullable() {
		return (EAttribute)dataItemEClass.getEStructuralFeatures().get(5);
	}

	public EClass getReportItem() {
		return reportItemEClass;
	}

	public EAttribute getReportItem_RegularAggregate() {
		return (EAttribute)reportItemEClass.getEStructuralFeatures().get(0);
	}

	public EReference getReportItem_Role() {
		return (EReference)reportItemEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getReportItem_ConformanceRef() {
		return (EAttribute)reportItemEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getReportItem_Currency() {
		return (EAttribute)reportItemEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getReportItem_DisplayType() {
		return (EAttribute)reportItemEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getReportItem_Format() {
		return (EAttribute)reportItemEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getReportItem_MIMEType() {
		return (EAttribute)reportItemEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getReportItem_SemiAggregate() {
		return (EAttribute)reportItemEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getReportItem_SortOnRef() {
		return (EAttribute)reportItemEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getReportItem_UnSortable() {
		return (EAttribute)reportItemEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getReportItem_Usage() {
		return (EAttribute)reportItemEClass.getEStructuralFeatures().get(10);
	}

	public EReference getReportItem_PromptInfo() {
		return (EReference)reportItemEClass.getEStructuralFeatures().get(11);
	}

	public EClass getName_() {
		return nameEClass;
	}

	public EAttribute getName_Value() {
		return (EAttribute)nameEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getName_Locale() {
		return (EAttribute)nameEClass.getEStructuralFeatures().get(1);
	}

	public EClass getRole() {
		return roleEClass;
	}

	public EReference getRole_Name() {
		return (EReference)roleEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRole_Intrinsic() {
		return (EAttribute)roleEClass.getEStructuralFeatures().get(1);
	}

	public EClass getAttribute() {
		return attributeEClass;
	}

	public EReference getAttribute_Entity() {
		return (EReference)attributeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getAttribute_ExternalName() {
		return (EAttribute)attributeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getAttribute_ExternalTable() {
		return (EAttribute)attributeEClass.getEStructuralFeatures().get(2);
	}

	public EReference getAttribute_Expression() {
		return (EReference)attributeEClass.getEStructuralFeatures().get(3);
	}

	public EClass getEntity() {
		return entityEClass;
	}

	public EReference getEntity_Sectionobject() {
		return (EReference)entityEClass.getEStructuralFeatures().get(0);
	}

	public EReference getEntity_Attribute() {
		return (EReference)entityEClass.getEStructuralFeatures().get(1);
	}

	public EReference getEntity_Determinant() {
		return (EReference)entityEClass.getEStructuralFeatures().get(2);
	}

	public EReference getEntity_AttributeGroup() {
		return (EReference)entityEClass.getEStructuralFeatures().get(3);
	}

	public EReference getEntity_Definition() {
		return (EReference)entityEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getEntity_ExternalizeAutoSummary() {
		return (EAttribute)entityEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getEntity_ExternalizeMethod() {
		return (EAttribute)entityEClass.getEStructuralFeatures().get(6);
	}

	public EReference getEntity_PreviewFilter() {
		return (EReference)entityEClass.getEStructuralFeatures().get(7);
	}

	public EReference getEntity_SecurityFilter() {
		return (EReference)entityEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getEntity_Status() {
		return (EAttribute)entityEClass.getEStructuralFeatures().get(9);
	}

	public EClass getDimension() {
		return dimensionEClass;
	}

	public EReference getDimension_OwnSectionobject() {
		return (EReference)dimensionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDimension_Type() {
		return (EAttribute)dimensionEClass.getEStructuralFeatures().get(1);
	}

	public EReference getDimension_Hierarchy() {
		return (EReference)dimensionEClass.getEStructuralFeatures().get(2);
	}

	public EReference getDimension_Measure() {
		return (EReference)dimensionEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDimension_AliasTableMapRef() {
		return (EAttribute)dimensionEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getDimension_DefaultHierarchy() {
		return (EAttribute)dimensionEClass.getEStructuralFeatures().get(5);
	}

	public EReference getDimension_HierarchyGroup() {
		return (EReference)dimensionEClass.getEStructuralFeatures().get(6);
	}

	public EReference getDimension_MeasureGroup() {
		return (EReference)dimensionEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getDimension_MembersRollup() {
		return (EAttribute)dimensionEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getDimension_SortMembersAndEnableMrf() {
		return (EAttribute)dimensionEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getDimension_SortMembersData() {
		return (EAttribute)dimensionEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getDimension_SortMembersMetadata() {
		return (EAttribute)dimensionEClass.getEStructuralFeatures().get(11);
	}

	public EClass getMeasure() {
		return measureEClass;
	}

	public EReference getMeasure_Dimension() {
		return (EReference)measureEClass.getEStructuralFeatures().get(0);
	}

	public EReference getMeasure_AggregateRule() {
		return (EReference)measureEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getMeasure_AllocationRule() {
		return (EAttribute)measureEClass.getEStructuralFeatures().get(2);
	}

	public EReference getMeasure_Child() {
		return (EReference)measureEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getMeasure_IsHierarchical() {
		return (EAttribute)measureEClass.getEStructuralFeatures().get(4);
	}

	public EClass getAggregateRule() {
		return aggregateRuleEClass;
	}

	public EAttribute getAggregateRule_ApplyAggregate() {
		return (EAttribute)aggregateRuleEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getAggregateRule_DimensionRef() {
		return (EAttribute)aggregateRuleEClass.getEStructuralFeatures().get(1);
	}

	public EReference getAggregateRule_DimensionRefObject() {
		return (EReference)aggregateRuleEClass.getEStructuralFeatures().get(2);
	}

	public EClass getDeterminant() {
		return determinantEClass;
	}

	public EReference getDeterminant_KeyObject() {
		return (EReference)determinantEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDeterminant_Attribute() {
		return (EAttribute)determinantEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDeterminant_CanGroup() {
		return (EAttribute)determinantEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDeterminant_IdentifiesRow() {
		return (EAttribute)determinantEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDeterminant_Key() {
		return (EAttribute)determinantEClass.getEStructuralFeatures().get(4);
	}

	public EClass getAttributeGroup() {
		return attributeGroupEClass;
	}

	public EReference getAttributeGroup_Attribute() {
		return (EReference)attributeGroupEClass.getEStructuralFeatures().get(0);
	}

	public EReference getAttributeGroup_Child() {
		return (EReference)attributeGroupEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getAttributeGroup_Hidden() {
		return (EAttribute)attributeGroupEClass.getEStructuralFeatures().get(2);
	}

	public EClass getLevel() {
		return levelEClass;
	}

	public EAttribute getLevel_IsManual() {
		return (EAttribute)levelEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLevel_ExternalName() {
		return (EAttribute)levelEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLevel_ExternalOrdinal() {
		return (EAttribute)levelEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getLevel_IsUnique() {
		return (EAttribute)levelEClass.getEStructuralFeatures().get(3);
	}

	public EReference getLevel_MemberSort() {
		return (EReference)levelEClass.getEStructuralFeatures().get(4);
	}

	public EClass getObject() {
		return objectEClass;
	}

	public EReference getObject_Sectionobject() {
		return (EReference)objectEClass.getEStructuralFeatures().get(0);
	}

	public EReference getObject_Child() {
		return (EReference)objectEClass.getEStructuralFeatures().get(1);
	}

	public EClass getHierarchy() {
		return hierarchyEClass;
	}

	public EReference getHierarchy_Dimension() {
		return (EReference)hierarchyEClass.getEStructuralFeatures().get(0);
	}

	public EReference getHierarchy_Level() {
		return (EReference)hierarchyEClass.getEStructuralFeatures().get(1);
	}

	public EReference getHierarchy_Attribute() {
		return (EReference)hierarchyEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getHierarchy_Ragged() {
		return (EAttribute)hierarchyEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getHierarchy_Balanced() {
		return (EAttribute)hierarchyEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getHierarchy_ParentChild() {
		return (EAttribute)hierarchyEClass.getEStructuralFeatures().get(5);
	}

	public EReference getHierarchy_AttributeGroup() {
		return (EReference)hierarchyEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getHierarchy_Cardinality() {
		return (EAttribute)hierarchyEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getHierarchy_ExternalName() {
		return (EAttribute)hierarchyEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getHierarchy_ExternalNumberOfLevels() {
		return (EAttribute)hierarchyEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getHierarchy_IsWideFan() {
		return (EAttribute)hierarchyEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getHierarchy_MultiRoot() {
		return (EAttribute)hierarchyEClass.getEStructuralFeatures().get(11);
	}

	public EReference getHierarchy_RootCaption() {
		return (EReference)hierarchyEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getHierarchy_RootMUN() {
		return (EAttribute)hierarchyEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getHierarchy_RootMember() {
		return (EAttribute)hierarchyEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getHierarchy_SortedHierarchy() {
		return (EAttribute)hierarchyEClass.getEStructuralFeatures().get(15);
	}

	public EClass getCalculation() {
		return calculationEClass;
	}

	public EReference getCalculation_Sectionobject() {
		return (EReference)calculationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCalculation_CalcType() {
		return (EAttribute)calculationEClass.getEStructuralFeatures().get(1);
	}

	public EReference getCalculation_DataSource() {
		return (EReference)calculationEClass.getEStructuralFeatures().get(2);
	}

	public EReference getCalculation_Dimension() {
		return (EReference)calculationEClass.getEStructuralFeatures().get(3);
	}

	public EReference getCalculation_Expression() {
		return (EReference)calculationEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getCalculation_ExternalName() {
		return (EAttribute)calculationEClass.getEStructuralFeatures().get(5);
	}

	public EReference getCalculation_Hierarchy() {
		return (EReference)calculationEClass.getEStructuralFeatures().get(6);
	}

	public EReference getCalculation_PreviewFilter() {
		return (EReference)calculationEClass.getEStructuralFeatures().get(7);
	}

	public EReference getCalculation_SecurityFilter() {
		return (EReference)calculationEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getCalculation_Status() {
		return (EAttribute)calculationEClass.getEStructuralFeatures().get(9);
	}

	public EClass getFilter() {
		return filterEClass;
	}

	public EReference getFilter_Sectionobject() {
		return (EReference)filterEClass.getEStructuralFeatures().get(0);
	}

	public EReference getFilter_Expression() {
		return (EReference)filterEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getFilter_Status() {
		return (EAttribute)filterEClass.getEStructuralFeatures().get(2);
	}

	public EClass getFunction() {
		return functionEClass;
	}

	public EAttribute getFunction_CanonicalName() {
		return (EAttribute)functionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getFunction_DataSourceRef() {
		return (EAttribute)functionEClass.getEStructuralFeatures().get(1);
	}

	public EReference getFunction_FuncParameter() {
		return (EReference)functionEClass.getEStructuralFeatures().get(2);
	}

	public EReference getFunction_Result() {
		return (EReference)functionEClass.getEStructuralFeatures().get(3);
	}

	public EReference getFunction_SyntaxTip() {
		return (EReference)functionEClass.getEStructuralFeatures().get(4);
	}

	public EClass getFunctionParameter() {
		return functionParameterEClass;
	}

	public EAttribute getFunctionParameter_Mode() {
		return (EAttribute)functionParameterEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getFunctionParameter_ParameterName() {
		return (EAttribute)functionParameterEClass.getEStructuralFeatures().get(1);
	}

	public EClass getRelationshipEnd() {
		return relationshipEndEClass;
	}

	public EAttribute getRelationshipEnd_Refobj() {
		return (EAttribute)relationshipEndEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRelationshipEnd_Mincard() {
		return (EAttribute)relationshipEndEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getRelationshipEnd_Maxcard() {
		return (EAttribute)relationshipEndEClass.getEStructuralFeatures().get(2);
	}

	public EReference getRelationshipEnd_RefObject() {
		return (EReference)relationshipEndEClass.getEStructuralFeatures().get(3);
	}

	public EClass getRelationship() {
		return relationshipEClass;
	}

	public EReference getRelationship_Sectionobject() {
		return (EReference)relationshipEClass.getEStructuralFeatures().get(0);
	}

	public EReference getRelationship_Left() {
		return (EReference)relationshipEClass.getEStructuralFeatures().get(1);
	}

	public EReference getRelationship_Right() {
		return (EReference)relationshipEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getRelationship_LeftColumn() {
		return (EAttribute)relationshipEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getRelationship_RightColumn() {
		return (EAttribute)relationshipEClass.getEStructuralFeatures().get(4);
	}

	public EReference getRelationship_Expression() {
		return (EReference)relationshipEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getRelationship_Status() {
		return (EAttribute)relationshipEClass.getEStructuralFeatures().get(6);
	}

	public EClass getExpression() {
		return expressionEClass;
	}

	public EAttribute getExpression_Mixed() {
		return (EAttribute)expressionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getExpression_FuncRef() {
		return (EAttribute)expressionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getExpression_Refobj() {
		return (EAttribute)expressionEClass.getEStructuralFeatures().get(2);
	}

	public EReference getExpression_RefobjViaShortcut() {
		return (EReference)expressionEClass.getEStructuralFeatures().get(3);
	}

	public EClass getScopeRelationship() {
		return scopeRelationshipEClass;
	}

	public EReference getScopeRelationship_Sectionobject() {
		return (EReference)scopeRelationshipEClass.getEStructuralFeatures().get(0);
	}

	public EReference getScopeRelationship_Left() {
		return (EReference)scopeRelationshipEClass.getEStructuralFeatures().get(1);
	}

	public EReference getScopeRelationship_Right() {
		return (EReference)scopeRelationshipEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getScopeRelationship_LeftColumn() {
		return (EAttribute)scopeRelationshipEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getScopeRelationship_RightColumn() {
		return (EAttribute)scopeRelationshipEClass.getEStructuralFeatures().get(4);
	}

	public EReference getScopeRelationship_Scope() {
		return (EReference)scopeRelationshipEClass.getEStructuralFeatures().get(5);
	}

	public EClass getDataSource() {
		return dataSourceEClass;
	}

	public EReference getDataSource_CmDataSource() {
		return (EReference)dataSourceEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDataSource_AliasTableMapRef() {
		return (EAttribute)dataSourceEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDataSource_ConnectionString() {
		return (EAttribute)dataSourceEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDataSource_AttributeDimensionsAsProperties() {
		return (EAttribute)dataSourceEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDataSource_CubeIsOptimized() {
		return (EAttribute)dataSourceEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getDataSource_Cube() {
		return (EAttribute)dataSourceEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getDataSource_CubeCurrentPeriod() {
		return (EAttribute)dataSourceEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getDataSource_CubeDefaultMeasure() {
		return (EAttribute)dataSourceEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getDataSource_CubeDescription() {
		return (EAttribute)dataSourceEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getDataSource_CubePath() {
		return (EAttribute)dataSourceEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getDataSource_CubeCreatedOn() {
		return (EAttribute)dataSourceEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getDataSource_CubeDataUpdatedOn() {
		return (EAttribute)dataSourceEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getDataSource_CubeSchemaUpdatedOn() {
		return (EAttribute)dataSourceEClass.getEStructuralFeatures().get(12);
	}

	public EReference getDataSource_Catalog() {
		return (EReference)dataSourceEClass.getEStructuralFeatures().get(13);
	}

	public EReference getDataSource_Schema() {
		return (EReference)dataSourceEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getDataSource_QueryProcessing() {
		return (EAttribute)dataSourceEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getDataSource_RollupProcessing() {
		return (EAttribute)dataSourceEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getDataSource_Suppression() {
		return (EAttribute)dataSourceEClass.getEStructuralFeatures().get(17);
	}

	public EAttribute getDataSource_QueryType() {
		return (EAttribute)dataSourceEClass.getEStructuralFeatures().get(18);
	}

	public EAttribute getDataSource_Interface() {
		return (EAttribute)dataSourceEClass.getEStructuralFeatures().get(19);
	}

	public EAttribute getDataSource_FunctionSetID() {
		return (EAttribute)dataSourceEClass.getEStructuralFeatures().get(20);
	}

	public EClass getMacro() {
		return macroEClass;
	}

	public EAttribute getMacro_Mixed() {
		return (EAttribute)macroEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCmDataSource() {
		return cmDataSourceEClass;
	}

	public EClass getSupportedLocales() {
		return supportedLocalesEClass;
	}

	public EAttribute getSupportedLocales_Locale() {
		return (EAttribute)supportedLocalesEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPackage() {
		return packageEClass;
	}

	public EReference getPackage_AdminAccess() {
		return (EReference)packageEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPackage_Definition() {
		return (EAttribute)packageEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPackage_IsAccessToNullSuppressionOptionsAllowed() {
		return (EAttribute)packageEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPackage_IsMultiEdgeNullSuppressionAllowed() {
		return (EAttribute)packageEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPackage_IsNullSuppressionAllowed() {
		return (EAttribute)packageEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getPackage_IsRoleBased() {
		return (EAttribute)packageEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getPackage_LastPublished() {
		return (EAttribute)packageEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getPackage_LastPublishedCMPath() {
		return (EAttribute)packageEClass.getEStructuralFeatures().get(7);
	}

	public EReference getPackage_Locales() {
		return (EReference)packageEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getPackage_MaxVersions() {
		return (EAttribute)packageEClass.getEStructuralFeatures().get(9);
	}

	public EClass getParameterMap() {
		return parameterMapEClass;
	}

	public EReference getParameterMap_AttributeMap() {
		return (EReference)parameterMapEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getParameterMap_DefaultValue() {
		return (EAttribute)parameterMapEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getParameterMap_Hidden() {
		return (EAttribute)parameterMapEClass.getEStructuralFeatures().get(2);
	}

	public EReference getParameterMap_ParameterMapEntry() {
		return (EReference)parameterMapEClass.getEStructuralFeatures().get(3);
	}

	public EClass getAttributeMap() {
		return attributeMapEClass;
	}

	public EAttribute getAttributeMap_KeyRef() {
		return (EAttribute)attributeMapEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getAttributeMap_ValueRef() {
		return (EAttribute)attributeMapEClass.getEStructuralFeatures().get(1);
	}

	public EClass getParameterMapEntry() {
		return parameterMapEntryEClass;
	}

	public EAttribute getParameterMapEntry_Key() {
		return (EAttribute)parameterMapEntryEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getParameterMapEntry_Value() {
		return (EAttribute)parameterMapEntryEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSecurityView() {
		return securityViewEClass;
	}

	public EReference getSecurityView_Access() {
		return (EReference)securityViewEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSecurityView_Definition() {
		return (EReference)securityViewEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSecurityView_FunctionSet() {
		return (EAttribute)securityViewEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSecurityView_IsRoleBased() {
		return (EAttribute)securityViewEClass.getEStructuralFeatures().get(3);
	}

	public EClass getSecurityDefinitionSet() {
		return securityDefinitionSetEClass;
	}

	public EAttribute getSecurityDefinitionSet_IncludeRule() {
		return (EAttribute)securityDefinitionSetEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSecurityDefinitionSet_Refobj() {
		return (EAttribute)securityDefinitionSetEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSecurityDefinitionSet_Viewref() {
		return (EAttribute)securityDefinitionSetEClass.getEStructuralFeatures().get(2);
	}

	public EClass getDecisionRole() {
		return decisionRoleEClass;
	}

	public EReference getDecisionRole_SecurityObject() {
		return (EReference)decisionRoleEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSecurityObject() {
		return securityObjectEClass;
	}

	public EAttribute getSecurityObject_CmSearchPath() {
		return (EAttribute)securityObjectEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSecurityObject_DisplayPath() {
		return (EAttribute)securityObjectEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSecurityObject_Type() {
		return (EAttribute)securityObjectEClass.getEStructuralFeatures().get(2);
	}

	public EClass getProperty() {
		return propertyEClass;
	}

	public EAttribute getProperty_Name() {
		return (EAttribute)propertyEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getProperty_Type() {
		return (EAttribute)propertyEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getProperty_Mixed() {
		return (EAttribute)propertyEClass.getEStructuralFeatures().get(2);
	}

	public EReference getProperty_Child() {
		return (EReference)propertyEClass.getEStructuralFeatures().get(3);
	}

	public EClass getPromptInfo() {
		return promptInfoEClass;
	}

	public EAttribute getPromptInfo_PromptCascadeOnRef() {
		return (EAttribute)promptInfoEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPromptInfo_PromptDisplayItemRef() {
		return (EAttribute)promptInfoEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPromptInfo_PromptFilterItemRef() {
		return (EAttribute)promptInfoEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPromptInfo_PromptType() {
		return (EAttribute)promptInfoEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPromptInfo_PromptUseItemRef() {
		return (EAttribute)promptInfoEClass.getEStructuralFeatures().get(4);
	}

	public EClass getShortcut() {
		return shortcutEClass;
	}

	public EAttribute getShortcut_Refobj() {
		return (EAttribute)shortcutEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getShortcut_TargetType() {
		return (EAttribute)shortcutEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getShortcut_TreatAs() {
		return (EAttribute)shortcutEClass.getEStructuralFeatures().get(2);
	}

	public EClass getRelationshipShortcut() {
		return relationshipShortcutEClass;
	}

	public EAttribute getRelationshipShortcut_Left() {
		return (EAttribute)relationshipShortcutEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRelationshipShortcut_Right() {
		return (EAttribute)relationshipShortcutEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getRelationshipShortcut_RelationshipRef() {
		return (EAttribute)relationshipShortcutEClass.getEStructuralFeatures().get(2);
	}

	public EClass getHierarchyGroup() {
		return hierarchyGroupEClass;
	}

	public EReference getHierarchyGroup_Child() {
		return (EReference)hierarchyGroupEClass.getEStructuralFeatures().get(0);
	}

	public EReference getHierarchyGroup_Hierarchy() {
		return (EReference)hierarchyGroupEClass.getEStructuralFeatures().get(1);
	}

	public EClass getMeasureGroup() {
		return measureGroupEClass;
	}

	public EReference getMeasureGroup_Child() {
		return (EReference)measureGroupEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getMeasureGroup_Hidden() {
		return (EAttribute)measureGroupEClass.getEStructuralFeatures().get(1);
	}

	public EReference getMeasureGroup_Measure() {
		return (EReference)measureGroupEClass.getEStructuralFeatures().get(2);
	}

	public EClass getMeasureScope() {
		return measureScopeEClass;
	}

	public EAttribute getMeasureScope_Allocation() {
		return (EAttribute)measureScopeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getMeasureScope_Excluded() {
		return (EAttribute)measureScopeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getMeasureScope_Refobj() {
		return (EAttribute)measureScopeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getMeasureScope_Rollup() {
		return (EAttribute)measureScopeEClass.getEStructuralFeatures().get(3);
	}

	public EClass getScope() {
		return scopeEClass;
	}

	public EAttribute getScope_LevelRef() {
		return (EAttribute)scopeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getScope_MeasureScope() {
		return (EReference)scopeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSortItem() {
		return sortItemEClass;
	}

	public EAttribute getSortItem_NullPlacement() {
		return (EAttribute)sortItemEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSortItem_Refobj() {
		return (EAttribute)sortItemEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSortItem_Sort() {
		return (EAttribute)sortItemEClass.getEStructuralFeatures().get(2);
	}

	public EClass getEntityDefinition() {
		return entityDefinitionEClass;
	}

	public EReference getEntityDefinition_Query() {
		return (EReference)entityDefinitionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getEntityDefinition_QueryOperation() {
		return (EReference)entityDefinitionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getQuery() {
		return queryEClass;
	}

	public EReference getQuery_Filter() {
		return (EReference)queryEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getQuery_GenerateSQL() {
		return (EAttribute)queryEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getQuery_MdDimension() {
		return (EAttribute)queryEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getQuery_MultiDb() {
		return (EAttribute)queryEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getQuery_Source() {
		return (EAttribute)queryEClass.getEStructuralFeatures().get(4);
	}

	public EReference getQuery_Statement() {
		return (EReference)queryEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getQuery_TableType() {
		return (EAttribute)queryEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getQuery_Type() {
		return (EAttribute)queryEClass.getEStructuralFeatures().get(7);
	}

	public EClass getQueryOperation() {
		return queryOperationEClass;
	}

	public EAttribute getQueryOperation_Duplicates() {
		return (EAttribute)queryOperationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getQueryOperation_EntityRef() {
		return (EAttribute)queryOperationEClass.getEStructuralFeatures().get(1);
	}

	public EReference getQueryOperation_Filter() {
		return (EReference)queryOperationEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getQueryOperation_SetOperation() {
		return (EAttribute)queryOperationEClass.getEStructuralFeatures().get(3);
	}

	public EClass getFilterDefinition() {
		return filterDefinitionEClass;
	}

	public EAttribute getFilterDefinition_Apply() {
		return (EAttribute)filterDefinitionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getFilterDefinition_DisplayName() {
		return (EAttribute)filterDefinitionEClass.getEStructuralFeatures().get(1);
	}

	public EReference getFilterDefinition_Expression() {
		return (EReference)filterDefinitionEClass.getEStructuralFeatures().get(2);
	}

	public EClass getStatement() {
		return statementEClass;
	}

	public EAttribute getStatement_Mixed() {
		return (EAttribute)statementEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getStatement_Type() {
		return (EAttribute)statementEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getStatement_Column() {
		return (EAttribute)statementEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getStatement_Table() {
		return (EAttribute)statementEClass.getEStructuralFeatures().get(3);
	}

	public EClass getPreviewFilter() {
		return previewFilterEClass;
	}

	public EAttribute getPreviewFilter_DisplayName() {
		return (EAttribute)previewFilterEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPreviewFilter_Expression() {
		return (EReference)previewFilterEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPreviewFilter_RefObj() {
		return (EAttribute)previewFilterEClass.getEStructuralFeatures().get(2);
	}

	public EClass getSecurityFilterDefinition() {
		return securityFilterDefinitionEClass;
	}

	public EAttribute getSecurityFilterDefinition_BasedOn() {
		return (EAttribute)securityFilterDefinitionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSecurityFilterDefinition_DisplayName() {
		return (EAttribute)securityFilterDefinitionEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSecurityFilterDefinition_Expression() {
		return (EReference)securityFilterDefinitionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSecurityFilterDefinition_Refobj() {
		return (EAttribute)securityFilterDefinitionEClass.getEStructuralFeatures().get(3);
	}

	public EReference getSecurityFilterDefinition_SecurityObject() {
		return (EReference)securityFilterDefinitionEClass.getEStructuralFeatures().get(4);
	}

	public EClass getRefobjViaShortcut() {
		return refobjViaShortcutEClass;
	}

	public EAttribute getRefobjViaShortcut_DataItemName() {
		return (EAttribute)refobjViaShortcutEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRefobjViaShortcut_Refobj() {
		return (EAttribute)refobjViaShortcutEClass.getEStructuralFeatures().get(1);
	}

	public EEnum getDataType() {
		return dataTypeEEnum;
	}

	public EEnum getDimensionType() {
		return dimensionTypeEEnum;
	}

	public EEnum getCardinalityType() {
		return cardinalityTypeEEnum;
	}

	public EEnum getRegularAggregateType() {
		return regularAggregateTypeEEnum;
	}

	public EEnum getAggregateType() {
		return aggregateTypeEEnum;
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

	public EEnum getQueryType() {
		return queryTypeEEnum;
	}

	public EEnum getPropertyType() {
		return propertyTypeEEnum;
	}

	public EEnum getPromptType() {
		return promptTypeEEnum;
	}

	public EEnum getShortcutType() {
		return shortcutTypeEEnum;
	}

	public EEnum getGenerateSQLType() {
		return generateSQLTypeEEnum;
	}

	public EEnum getTableType() {
		return tableTypeEEnum;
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

	public EEnum getStatementType() {
		return statementTypeEEnum;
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

	public EEnum getDisplayType() {
		return displayTypeEEnum;
	}

	public EEnum getUsageType() {
		return usageTypeEEnum;
	}

	public EEnum getCalculationType() {
		return calculationTypeEEnum;
	}

	public EEnum getStatusType() {
		return statusTypeEEnum;
	}

	public EEnum getExternalizeMethodType() {
		return externalizeMethodTypeEEnum;
	}

	public EEnum getParameterType() {
		return parameterTypeEEnum;
	}

	public EEnum getNullPlacementType() {
		return nullPlacementTypeEEnum;
	}

	public EEnum getIncludeRuleType() {
		return includeRuleTypeEEnum;
	}

	public EEnum getSecurityObjectType() {
		return securityObjectTypeEEnum;
	}

	public MultidimensionalModelFactory getMultidimensionalModelFactory() {
		return (MultidimensionalModelFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		modelObjectEClass = createEClass(MODEL_OBJECT);
		createEAttribute(modelObjectEClass, MODEL_OBJECT__NAME);
		createEReference(modelObjectEClass, MODEL_OBJECT__PROPERTY);

		modelEClass = createEClass(MODEL);
		createEReference(modelEClass, MODEL__NAMESPACE);
		createEReference(modelEClass, MODEL__DATA_SOURCE);
		createEAttribute(modelEClass, MODEL__CONTAINS_DYNAMIC_CONTENT);
		createEAttribute(modelEClass, MODEL__DEFAULT_LOCALE);
		createEAttribute(modelEClass, MODEL__IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED);
		createEAttribute(modelEClass, MODEL__IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED);
		createEAttribute(modelEClass, MODEL__IS_NULL_SUPPRESSION_ALLOWED);
		createEAttribute(modelEClass, MODEL__STEWARD);
		createEReference(modelEClass, MODEL__LOCALES);
		createEReference(modelEClass, MODEL__PACKAGE);
		createEReference(modelEClass, MODEL__PARAMETER_MAP);
		createEReference(modelEClass, MODEL__SECURITY_VIEW);

		reportObjectEClass = createEClass(REPORT_OBJECT);
		createEAttribute(reportObjectEClass, REPORT_OBJECT__EXTERNAL_SCHEMA);
		createEAttribute(reportObjectEClass, REPORT_OBJECT__COMMENT);
		createEAttribute(reportObjectEClass, REPORT_OBJECT__LAST_CHANGED);
		createEAttribute(reportObjectEClass, REPORT_OBJECT__LAST_CHANGED_BY);
		createEReference(reportObjectEClass, REPORT_OBJECT__NAMES);
		createEReference(reportObjectEClass, REPORT_OBJECT__DESCRIPTION);
		createEReference(reportObjectEClass, REPORT_OBJECT__SCREEN_TIP);

		sectionObjectEClass = createEClass(SECTION_OBJECT);
		createEReference(sectionObjectEClass, SECTION_OBJECT__NAMESPACE);
		createEReference(sectionObjectEClass, SECTION_OBJECT__GROUP);
		createEReference(sectionObjectEClass, SECTION_OBJECT__DIMENSION);
		createEReference(sectionObjectEClass, SECTION_OBJECT__ENTITY);
		createEReference(sectionObjectEClass, SECTION_OBJECT__RELATIONSHIP);
		createEReference(sectionObjectEClass, SECTION_OBJECT__SCOPE_RELATIONSHIP);
		createEReference(sectionObjectEClass, SECTION_OBJECT__CALCULATION);
		createEReference(sectionObjectEClass, SECTION_OBJECT__FILTER);
		createEReference(sectionObjectEClass, SECTION_OBJECT__OBJECT);
		createEReference(sectionObjectEClass, SECTION_OBJECT__FUNCTION);
		createEReference(sectionObjectEClass, SECTION_OBJECT__RELATIONSHIP_SHORTCUT);
		createEReference(sectionObjectEClass, SECTION_OBJECT__SHORTCUT);

		namespaceEClass = createEClass(NAMESPACE);
		createEReference(namespaceEClass, NAMESPACE__SECTIONOBJECT);

		groupEClass = createEClass(GROUP);
		createEReference(groupEClass, GROUP__SECTIONOBJECT);

		dataItemEClass = createEClass(DATA_ITEM);
		createEAttribute(dataItemEClass, DATA_ITEM__DATATYPE);
		createEAttribute(dataItemEClass, DATA_ITEM__SIZE);
		createEAttribute(dataItemEClass, DATA_ITEM__PRECISION);
		createEAttribute(dataItemEClass, DATA_ITEM__SCALE);
		createEAttribute(dataItemEClass, DATA_ITEM__AGGREGATION_RULE);
		createEAttribute(dataItemEClass, DATA_ITEM__NULLABLE);

		reportItemEClass = createEClass(REPORT_ITEM);
		createEAttribute(reportItemEClass, REPORT_ITEM__REGULAR_AGGREGATE);
		createEReference(reportItemEClass, REPORT_ITEM__ROLE);
		createEAttribute(reportItemEClass, REPORT_ITEM__CONFORMANCE_REF);
		createEAttribute(reportItemEClass, REPORT_ITEM__CURRENCY);
		createEAttribute(reportItemEClass, REPORT_ITEM__DISPLAY_TYPE);
		createEAttribute(reportItemEClass, REPORT_ITEM__FORMAT);
		createEAttribute(reportItemEClass, REPORT_ITEM__M_IME_TYPE);
		createEAttribute(reportItemEClass, REPORT_ITEM__SEMI_AGGREGATE);
		createEAttribute(reportItemEClass, REPORT_ITEM__SORT_ON_REF);
		createEAttribute(reportItemEClass, REPORT_ITEM__UN_SORTABLE);
		createEAttribute(reportItemEClass, REPORT_ITEM__USAGE);
		createEReference(reportItemEClass, REPORT_ITEM__PROMPT_INFO);

		nameEClass = createEClass(NAME);
		createEAttribute(nameEClass, NAME__VALUE);
		createEAttribute(nameEClass, NAME__LOCALE);

		roleEClass = createEClass(ROLE);
		createEReference(roleEClass, ROLE__NAME);
		createEAttribute(roleEClass, ROLE__INTRINSIC);

		attributeEClass = createEClass(ATTRIBUTE);
		createEReference(attributeEClass, ATTRIBUTE__ENTITY);
		createEAttribute(attributeEClass, ATTRIBUTE__EXTERNAL_NAME);
		createEAttribute(attributeEClass, ATTRIBUTE__EXTERNAL_TABLE);
		createEReference(attributeEClass, ATTRIBUTE__EXPRESSION);

		entityEClass = createEClass(ENTITY);
		createEReference(entityEClass, ENTITY__SECTIONOBJECT);
		createEReference(entityEClass, ENTITY__ATTRIBUTE);
		createEReference(entityEClass, ENTITY__DETERMINANT);
		createEReference(entityEClass, ENTITY__ATTRIBUTE_GROUP);
		createEReference(entityEClass, ENTITY__DEFINITION);
		createEAttribute(entityEClass, ENTITY__EXTERNALIZE_AUTO_SUMMARY);
		createEAttribute(entityEClass, ENTITY__EXTERNALIZE_METHOD);
		createEReference(entityEClass, ENTITY__PREVIEW_FILTER);
		createEReference(entityEClass, ENTITY__SECURITY_FILTER);
		createEAttribute(entityEClass, ENTITY__STATUS);

		dimensionEClass = createEClass(DIMENSION);
		createEReference(dimensionEClass, DIMENSION__OWN_SECTIONOBJECT);
		createEAttribute(dimensionEClass, DIMENSION__TYPE);
		createEReference(dimensionEClass, DIMENSION__HIERARCHY);
		createEReference(dimensionEClass, DIMENSION__MEASURE);
		createEAttribute(dimensionEClass, DIMENSION__ALIAS_TABLE_MAP_REF);
		createEAttribute(dimensionEClass, DIMENSION__DEFAULT_HIERARCHY);
		createEReference(dimensionEClass, DIMENSION__HIERARCHY_GROUP);
		createEReference(dimensionEClass, DIMENSION__MEASURE_GROUP);
		createEAttribute(dimensionEClass, DIMENSION__MEMBERS_ROLLUP);
		createEAttribute(dimensionEClass, DIMENSION__SORT_MEMBERS_AND_ENABLE_MRF);
		createEAttribute(dimensionEClass, DIMENSION__SORT_MEMBERS_DATA);
		createEAttribute(dimensionEClass, DIMENSION__SORT_MEMBERS_METADATA);

		measureEClass = createEClass(MEASURE);
		createEReference(measureEClass, MEASURE__DIMENSION);
		createEReference(measureEClass, MEASURE__AGGREGATE_RULE);
		createEAttribute(measureEClass, MEASURE__ALLOCATION_RULE);
		createEReference(measureEClass, MEASURE__CHILD);
		createEAttribute(measureEClass, MEASURE__IS_HIERARCHICAL);

		aggregateRuleEClass = createEClass(AGGREGATE_RULE);
		createEAttribute(aggregateRuleEClass, AGGREGATE_RULE__APPLY_AGGREGATE);
		createEAttribute(aggregateRuleEClass, AGGREGATE_RULE__DIMENSION_REF);
		createEReference(aggregateRuleEClass, AGGREGATE_RULE__DIMENSION_REF_OBJECT);

		determinantEClass = createEClass(DETERMINANT);
		createEReference(determinantEClass, DETERMINANT__KEY_OBJECT);
		createEAttribute(determinantEClass, DETERMINANT__ATTRIBUTE);
		createEAttribute(determinantEClass, DETERMINANT__CAN_GROUP);
		createEAttribute(determinantEClass, DETERMINANT__IDENTIFIES_ROW);
		createEAttribute(determinantEClass, DETERMINANT__KEY);

		attributeGroupEClass = createEClass(ATTRIBUTE_GROUP);
		createEReference(attributeGroupEClass, ATTRIBUTE_GROUP__ATTRIBUTE);
		createEReference(attributeGroupEClass, ATTRIBUTE_GROUP__CHILD);
		createEAttribute(attributeGroupEClass, ATTRIBUTE_GROUP__HIDDEN);

		levelEClass = createEClass(LEVEL);
		createEAttribute(levelEClass, LEVEL__IS_MANUAL);
		createEAttribute(levelEClass, LEVEL__EXTERNAL_NAME);
		createEAttribute(levelEClass, LEVEL__EXTERNAL_ORDINAL);
		createEAttribute(levelEClass, LEVEL__IS_UNIQUE);
		createEReference(levelEClass, LEVEL__MEMBER_SORT);

		objectEClass = createEClass(OBJECT);
		createEReference(objectEClass, OBJECT__SECTIONOBJECT);
		createEReference(objectEClass, OBJECT__CHILD);

		hierarchyEClass = createEClass(HIERARCHY);
		createEReference(hierarchyEClass, HIERARCHY__DIMENSION);
		createEReference(hierarchyEClass, HIERARCHY__LEVEL);
		createEReference(hierarchyEClass, HIERARCHY__ATTRIBUTE);
		createEAttribute(hierarchyEClass, HIERARCHY__RAGGED);
		createEAttribute(hierarchyEClass, HIERARCHY__BALANCED);
		createEAttribute(hierarchyEClass, HIERARCHY__PARENT_CHILD);
		createEReference(hierarchyEClass, HIERARCHY__ATTRIBUTE_GROUP);
		createEAttribute(hierarchyEClass, HIERARCHY__CARDINALITY);
		createEAttribute(hierarchyEClass, HIERARCHY__EXTERNAL_NAME);
		createEAttribute(hierarchyEClass, HIERARCHY__EXTERNAL_NUMBER_OF_LEVELS);
		createEAttribute(hierarchyEClass, HIERARCHY__IS_WIDE_FAN);
		createEAttribute(hierarchyEClass, HIERARCHY__MULTI_ROOT);
		createEReference(hierarchyEClass, HIERARCHY__ROOT_CAPTION);
		createEAttribute(hierarchyEClass, HIERARCHY__ROOT_MUN);
		createEAttribute(hierarchyEClass, HIERARCHY__ROOT_MEMBER);
		createEAttribute(hierarchyEClass, HIERARCHY__SORTED_HIERARCHY);

		calculationEClass = createEClass(CALCULATION);
		createEReference(calculationEClass, CALCULATION__SECTIONOBJECT);
		createEAttribute(calculationEClass, CALCULATION__CALC_TYPE);
		createEReference(calculationEClass, CALCULATION__DATA_SOURCE);
		createEReference(calculationEClass, CALCULATION__DIMENSION);
		createEReference(calculationEClass, CALCULATION__EXPRESSION);
		createEAttribute(calculationEClass, CALCULATION__EXTERNAL_NAME);
		createEReference(calculationEClass, CALCULATION__HIERARCHY);
		createEReference(calculationEClass, CALCULATION__PREVIEW_FILTER);
		createEReference(calculationEClass, CALCULATION__SECURITY_FILTER);
		createEAttribute(calculationEClass, CALCULATION__STATUS);

		filterEClass = createEClass(FILTER);
		createEReference(filterEClass, FILTER__SECTIONOBJECT);
		createEReference(filterEClass, FILTER__EXPRESSION);
		createEAttribute(filterEClass, FILTER__STATUS);

		functionEClass = createEClass(FUNCTION);
		createEAttribute(functionEClass, FUNCTION__CANONICAL_NAME);
		createEAttribute(functionEClass, FUNCTION__DATA_SOURCE_REF);
		createEReference(functionEClass, FUNCTION__FUNC_PARAMETER);
		createEReference(functionEClass, FUNCTION__RESULT);
		createEReference(functionEClass, FUNCTION__SYNTAX_TIP);

		functionParameterEClass = createEClass(FUNCTION_PARAMETER);
		createEAttribute(functionParameterEClass, FUNCTION_PARAMETER__MODE);
		createEAttribute(functionParameterEClass, FUNCTION_PARAMETER__PARAMETER_NAME);

		relationshipEndEClass = createEClass(RELATIONSHIP_END);
		createEAttribute(relationshipEndEClass, RELATIONSHIP_END__REFOBJ);
		createEAttribute(relationshipEndEClass, RELATIONSHIP_END__MINCARD);
		createEAttribute(relationshipEndEClass, RELATIONSHIP_END__MAXCARD);
		createEReference(relationshipEndEClass, RELATIONSHIP_END__REF_OBJECT);

		relationshipEClass = createEClass(RELATIONSHIP);
		createEReference(relationshipEClass, RELATIONSHIP__SECTIONOBJECT);
		createEReference(relationshipEClass, RELATIONSHIP__LEFT);
		createEReference(relationshipEClass, RELATIONSHIP__RIGHT);
		createEAttribute(relationshipEClass, RELATIONSHIP__LEFT_COLUMN);
		createEAttribute(relationshipEClass, RELATIONSHIP__RIGHT_COLUMN);
		createEReference(relationshipEClass, RELATIONSHIP__EXPRESSION);
		createEAttribute(relationshipEClass, RELATIONSHIP__STATUS);

		expressionEClass = createEClass(EXPRESSION);
		createEAttribute(expressionEClass, EXPRESSION__MIXED);
		createEAttribute(expressionEClass, EXPRESSION__FUNC_REF);
		createEAttribute(expressionEClass, EXPRESSION__REFOBJ);
		createEReference(expressionEClass, EXPRESSION__REFOBJ_VIA_SHORTCUT);

		scopeRelationshipEClass = createEClass(SCOPE_RELATIONSHIP);
		createEReference(scopeRelationshipEClass, SCOPE_RELATIONSHIP__SECTIONOBJECT);
		createEReference(scopeRelationshipEClass, SCOPE_RELATIONSHIP__LEFT);
		createEReference(scopeRelationshipEClass, SCOPE_RELATIONSHIP__RIGHT);
		createEAttribute(scopeRelationshipEClass, SCOPE_RELATIONSHIP__LEFT_COLUMN);
		createEAttribute(scopeRelationshipEClass, SCOPE_RELATIONSHIP__RIGHT_COLUMN);
		createEReference(scopeRelationshipEClass, SCOPE_RELATIONSHIP__SCOPE);

		dataSourceEClass = createEClass(DATA_SOURCE);
		createEReference(dataSourceEClass, DATA_SOURCE__CM_DATA_SOURCE);
		createEAttribute(dataSourceEClass, DATA_SOURCE__ALIAS_TABLE_MAP_REF);
		createEAttribute(dataSourceEClass, DATA_SOURCE__CONNECTION_STRING);
		createEAttribute(dataSourceEClass, DATA_SOURCE__ATTRIBUTE_DIMENSIONS_AS_PROPERTIES);
		createEAttribute(dataSourceEClass, DATA_SOURCE__CUBE_IS_OPTIMIZED);
		createEAttribute(dataSourceEClass, DATA_SOURCE__CUBE);
		createEAttribute(dataSourceEClass, DATA_SOURCE__CUBE_CURRENT_PERIOD);
		createEAttribute(dataSourceEClass, DATA_SOURCE__CUBE_DEFAULT_MEASURE);
		createEAttribute(dataSourceEClass, DATA_SOURCE__CUBE_DESCRIPTION);
		createEAttribute(dataSourceEClass, DATA_SOURCE__CUBE_PATH);
		createEAttribute(dataSourceEClass, DATA_SOURCE__CUBE_CREATED_ON);
		createEAttribute(dataSourceEClass, DATA_SOURCE__CUBE_DATA_UPDATED_ON);
		createEAttribute(dataSourceEClass, DATA_SOURCE__CUBE_SCHEMA_UPDATED_ON);
		createEReference(dataSourceEClass, DATA_SOURCE__CATALOG);
		createEReference(dataSourceEClass, DATA_SOURCE__SCHEMA);
		createEAttribute(dataSourceEClass, DATA_SOURCE__QUERY_PROCESSING);
		createEAttribute(dataSourceEClass, DATA_SOURCE__ROLLUP_PROCESSING);
		createEAttribute(dataSourceEClass, DATA_SOURCE__SUPPRESSION);
		createEAttribute(dataSourceEClass, DATA_SOURCE__QUERY_TYPE);
		createEAttribute(dataSourceEClass, DATA_SOURCE__INTERFACE);
		createEAttribute(dataSourceEClass, DATA_SOURCE__FUNCTION_SET_ID);

		macroEClass = createEClass(MACRO);
		createEAttribute(macroEClass, MACRO__MIXED);

		cmDataSourceEClass = createEClass(CM_DATA_SOURCE);

		supportedLocalesEClass = createEClass(SUPPORTED_LOCALES);
		createEAttribute(supportedLocalesEClass, SUPPORTED_LOCALES__LOCALE);

		packageEClass = createEClass(PACKAGE);
		createEReference(packageEClass, PACKAGE__ADMIN_ACCESS);
		createEAttribute(packageEClass, PACKAGE__DEFINITION);
		createEAttribute(packageEClass, PACKAGE__IS_ACCESS_TO_NULL_SUPPRESSION_OPTIONS_ALLOWED);
		createEAttribute(packageEClass, PACKAGE__IS_MULTI_EDGE_NULL_SUPPRESSION_ALLOWED);
		createEAttribute(packageEClass, PACKAGE__IS_NULL_SUPPRESSION_ALLOWED);
		createEAttribute(packageEClass, PACKAGE__IS_ROLE_BASED);
		createEAttribute(packageEClass, PACKAGE__LAST_PUBLISHED);
		createEAttribute(packageEClass, PACKAGE__LAST_PUBLISHED_CM_PATH);
		createEReference(packageEClass, PACKAGE__LOCALES);
		createEAttribute(packageEClass, PACKAGE__MAX_VERSIONS);

		parameterMapEClass = createEClass(PARAMETER_MAP);
		createEReference(parameterMapEClass, PARAMETER_MAP__ATTRIBUTE_MAP);
		createEAttribute(parameterMapEClass, PARAMETER_MAP__DEFAULT_VALUE);
		createEAttribute(parameterMapEClass, PARAMETER_MAP__HIDDEN);
		createEReference(parameterMapEClass, PARAMETER_MAP__PARAMETER_MAP_ENTRY);

		attributeMapEClass = createEClass(ATTRIBUTE_MAP);
		createEAttribute(attributeMapEClass, ATTRIBUTE_MAP__KEY_REF);
		createEAttribute(attributeMapEClass, ATTRIBUTE_MAP__VALUE_REF);

		parameterMapEntryEClass = createEClass(PARAMETER_MAP_ENTRY);
		createEAttribute(parameterMapEntryEClass, PARAMETER_MAP_ENTRY__KEY);
		createEAttribute(parameterMapEntryEClass, PARAMETER_MAP_ENTRY__VALUE);

		securityViewEClass = createEClass(SECURITY_VIEW);
		createEReference(securityViewEClass, SECURITY_VIEW__ACCESS);
		createEReference(securityViewEClass, SECURITY_VIEW__DEFINITION);
		createEAttribute(securityViewEClass, SECURITY_VIEW__FUNCTION_SET);
		createEAttribute(securityViewEClass, SECURITY_VIEW__IS_ROLE_BASED);

		securityDefinitionSetEClass = createEClass(SECURITY_DEFINITION_SET);
		createEAttribute(securityDefinitionSetEClass, SECURITY_DEFINITION_SET__INCLUDE_RULE);
		createEAttribute(securityDefinitionSetEClass, SECURITY_DEFINITION_SET__REFOBJ);
		createEAttribute(securityDefinitionSetEClass, SECURITY_DEFINITION_SET__VIEWREF);

		decisionRoleEClass = createEClass(DECISION_ROLE);
		createEReference(decisionRoleEClass, DECISION_ROLE__SECURITY_OBJECT);

		securityObjectEClass = createEClass(SECURITY_OBJECT);
		createEAttribute(securityObjectEClass, SECURITY_OBJECT__CM_SEARCH_PATH);
		createEAttribute(securityObjectEClass, SECURITY_OBJECT__DISPLAY_PATH);
		createEAttribute(securityObjectEClass, SECURITY_OBJECT__TYPE);

		propertyEClass = createEClass(PROPERTY);
		createEAttribute(propertyEClass, PROPERTY__NAME);
		createEAttribute(propertyEClass, PROPERTY__TYPE);
		createEAttribute(propertyEClass, PROPERTY__MIXED);
		createEReference(propertyEClass, PROPERTY__CHILD);

		promptInfoEClass = createEClass(PROMPT_INFO);
		createEAttribute(promptInfoEClass, PROMPT_INFO__PROMPT_CASCADE_ON_REF);
		createEAttribute(promptInfoEClass, PROMPT_INFO__PROMPT_DISPLAY_ITEM_REF);
		createEAttribute(promptInfoEClass, PROMPT_INFO__PROMPT_FILTER_ITEM_REF);
		createEAttribute(promptInfoEClass, PROMPT_INFO__PROMPT_TYPE);
		createEAttribute(promptInfoEClass, PROMPT_INFO__PROMPT_USE_ITEM_REF);

		shortcutEClass = createEClass(SHORTCUT);
		createEAttribute(shortcutEClass, SHORTCUT__REFOBJ);
		createEAttribute(shortcutEClass, SHORTCUT__TARGET_TYPE);
		createEAttribute(shortcutEClass, SHORTCUT__TREAT_AS);

		relationshipShortcutEClass = createEClass(RELATIONSHIP_SHORTCUT);
		createEAttribute(relationshipShortcutEClass, RELATIONSHIP_SHORTCUT__LEFT);
		createEAttribute(relationshipShortcutEClass, RELATIONSHIP_SHORTCUT__RIGHT);
		createEAttribute(relationshipShortcutEClass, RELATIONSHIP_SHORTCUT__RELATIONSHIP_REF);

		hierarchyGroupEClass = createEClass(HIERARCHY_GROUP);
		createEReference(hierarchyGroupEClass, HIERARCHY_GROUP__CHILD);
		createEReference(hierarchyGroupEClass, HIERARCHY_GROUP__HIERARCHY);

		measureGroupEClass = createEClass(MEASURE_GROUP);
		createEReference(measureGroupEClass, MEASURE_GROUP__CHILD);
		createEAttribute(measureGroupEClass, MEASURE_GROUP__HIDDEN);
		createEReference(measureGroupEClass, MEASURE_GROUP__MEASURE);

		measureScopeEClass = createEClass(MEASURE_SCOPE);
		createEAttribute(measureScopeEClass, MEASURE_SCOPE__ALLOCATION);
		createEAttribute(measureScopeEClass, MEASURE_SCOPE__EXCLUDED);
		createEAttribute(measureScopeEClass, MEASURE_SCOPE__REFOBJ);
		createEAttribute(measureScopeEClass, MEASURE_SCOPE__ROLLUP);

		scopeEClass = createEClass(SCOPE);
		createEAttribute(scopeEClass, SCOPE__LEVEL_REF);
		createEReference(scopeEClass, SCOPE__MEASURE_SCOPE);

		sortItemEClass = createEClass(SORT_ITEM);
		createEAttribute(sortItemEClass, SORT_ITEM__NULL_PLACEMENT);
		createEAttribute(sortItemEClass, SORT_ITEM__REFOBJ);
		createEAttribute(sortItemEClass, SORT_ITEM__SORT);

		entityDefinitionEClass = createEClass(ENTITY_DEFINITION);
		createEReference(entityDefinitionEClass, ENTITY_DEFINITION__QUERY);
		createEReference(entityDefinitionEClass, ENTITY_DEFINITION__QUERY_OPERATION);

		queryEClass = createEClass(QUERY);
		createEReference(queryEClass, QUERY__FILTER);
		createEAttribute(queryEClass, QUERY__GENERATE_SQL);
		createEAttribute(queryEClass, QUERY__MD_DIMENSION);
		createEAttribute(queryEClass, QUERY__MULTI_DB);
		createEAttribute(queryEClass, QUERY__SOURCE);
		createEReference(queryEClass, QUERY__STATEMENT);
		createEAttribute(queryEClass, QUERY__TABLE_TYPE);
		createEAttribute(queryEClass, QUERY__TYPE);

		queryOperationEClass = createEClass(QUERY_OPERATION);
		createEAttribute(queryOperationEClass, QUERY_OPERATION__DUPLICATES);
		createEAttribute(queryOperationEClass, QUERY_OPERATION__ENTITY_REF);
		createEReference(queryOperationEClass, QUERY_OPERATION__FILTER);
		createEAttribute(queryOperationEClass, QUERY_OPERATION__SET_OPERATION);

		filterDefinitionEClass = createEClass(FILTER_DEFINITION);
		createEAttribute(filterDefinitionEClass, FILTER_DEFINITION__APPLY);
		createEAttribute(filterDefinitionEClass, FILTER_DEFINITION__DISPLAY_NAME);
		createEReference(filterDefinitionEClass, FILTER_DEFINITION__EXPRESSION);

		statementEClass = createEClass(STATEMENT);
		createEAttribute(statementEClass, STATEMENT__MIXED);
		createEAttribute(statementEClass, STATEMENT__TYPE);
		createEAttribute(statementEClass, STATEMENT__COLUMN);
		createEAttribute(statementEClass, STATEMENT__TABLE);

		previewFilterEClass = createEClass(PREVIEW_FILTER);
		createEAttribute(previewFilterEClass, PREVIEW_FILTER__DISPLAY_NAME);
		createEReference(previewFilterEClass, PREVIEW_FILTER__EXPRESSION);
		createEAttribute(previewFilterEClass, PREVIEW_FILTER__REF_OBJ);

		securityFilterDefinitionEClass = createEClass(SECURITY_FILTER_DEFINITION);
		createEAttribute(securityFilterDefinitionEClass, SECURITY_FILTER_DEFINITION__BASED_ON);
		createEAttribute(securityFilterDefinitionEClass, SECURITY_FILTER_DEFINITION__DISPLAY_NAME);
		createEReference(securityFilterDefinitionEClass, SECURITY_FILTER_DEFINITION__EXPRESSION);
		createEAttribute(securityFilterDefinitionEClass, SECURITY_FILTER_DEFINITION__REFOBJ);
		createEReference(securityFilterDefinitionEClass, SECURITY_FILTER_DEFINITION__SECURITY_OBJECT);

		refobjViaShortcutEClass = createEClass(REFOBJ_VIA_SHORTCUT);
		createEAttribute(refobjViaShortcutEClass, REFOBJ_VIA_SHORTCUT__DATA_ITEM_NAME);
		createEAttribute(refobjViaShortcutEClass, REFOBJ_VIA_SHORTCUT__REFOBJ);

		// Create enums
		dataTypeEEnum = createEEnum(DATA_TYPE);
		dimensionTypeEEnum = createEEnum(DIMENSION_TYPE);
		cardinalityTypeEEnum = createEEnum(CARDINALITY_TYPE);
		regularAggregateTypeEEnum = createEEnum(REGULAR_AGGREGATE_TYPE);
		aggregateTypeEEnum = createEEnum(AGGREGATE_TYPE);
		queryProcessingTypeEEnum = createEEnum(QUERY_PROCESSING_TYPE);
		rollupProcessingTypeEEnum = createEEnum(ROLLUP_PROCESSING_TYPE);
		suppressionTypeEEnum = createEEnum(SUPPRESSION_TYPE);
		queryTypeEEnum = createEEnum(QUERY_TYPE);
		propertyTypeEEnum = createEEnum(PROPERTY_TYPE);
		promptTypeEEnum = createEEnum(PROMPT_TYPE);
		shortcutTypeEEnum = createEEnum(SHORTCUT_TYPE);
		generateSQLTypeEEnum = createEEnum(GENERATE_SQL_TYPE);
		tableTypeEEnum = createEEnum(TABLE_TYPE);
		applyTypeEEnum = createEEnum(APPLY_TYPE);
		duplicatesTypeEEnum = createEEnum(DUPLICATES_TYPE);
		setOperationTypeEEnum = createEEnum(SET_OPERATION_TYPE);
		statementTypeEEnum = createEEnum(STATEMENT_TYPE);
		sortTypeEEnum = createEEnum(SORT_TYPE);
		allocationRuleTypeEEnum = createEEnum(ALLOCATION_RULE_TYPE);
		allocationTypeEEnum = createEEnum(ALLOCATION_TYPE);
		displayTypeEEnum = createEEnum(DISPLAY_TYPE);
		usageTypeEEnum = createEEnum(USAGE_TYPE);
		calculationTypeEEnum = createEEnum(CALCULATION_TYPE);
		statusTypeEEnum = createEEnum(STATUS_TYPE);
		externalizeMethodTypeEEnum = createEEnum(EXTERNALIZE_METHOD_TYPE);
		parameterTypeEEnum = createEEnum(PARAMETER_TYPE);
		nullPlacementTypeEEnum = createEEnum(NULL_PLACEMENT_TYPE);
		includeRuleTypeEEnum = createEEnum(INCLUDE_RULE_TYPE);
		securityObjectTypeEEnum = createEEnum(SECURITY_OBJECT_TYPE);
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
		modelEClass.getESuperTypes().add(this.getModelObject());
		reportObjectEClass.getESuperTypes().add(this.getModelObject());
		sectionObjectEClass.getESuperTypes().add(this.getReportObject());
		namespaceEClass.getESuperTypes().add(this.getSectionObject());
		groupEClass.getESuperTypes().add(this.getSectionObject());
		reportItemEClass.getESuperTypes().add(this.getDataItem());
		attributeEClass.getESuperTypes().add(this.getReportObject());
		attributeEClass.getESuperTypes().add(this.getReportItem());
		entityEClass.getESuperTypes().add(this.getReportObject());
		dimensionEClass.getESuperTypes().add(this.getEntity());
		measureEClass.getESuperTypes().add(this.getAttribute());
		determinantEClass.getESuperTypes().add(this.getReportObject());
		attributeGroupEClass.getESuperTypes().add(this.getReportObject());
		levelEClass.getESuperTypes().add(this.getAttributeGroup());
		objectEClass.getESuperTypes().add(this.getReportObject());
		hierarchyEClass.getESuperTypes().add(this.getObject());
		calculationEClass.getESuperTypes().add(this.getReportObject());
		calculationEClass.getESuperTypes().add(this.getReportItem());
		filterEClass.getESuperTypes().add(this.getReportObject());
		functionEClass.getESuperTypes().add(this.getReportObject());
		functionParameterEClass.getESuperTypes().add(this.getDataItem());
		relationshipEClass.getESuperTypes().add(this.getReportObject());
		scopeRelationshipEClass.getESuperTypes().add(this.getReportObject());
		dataSourceEClass.getESuperTypes().add(this.getModelObject());
		cmDataSourceEClass.getESuperTypes().add(this.getMacro());
		packageEClass.getESuperTypes().add(this.getReportObject());
		parameterMapEClass.getESuperTypes().add(this.getModelObject());
		securityViewEClass.getESuperTypes().add(this.getModelObject());
		shortcutEClass.getESuperTypes().add(this.getReportObject());
		relationshipShortcutEClass.getESuperTypes().add(this.getModelObject());
		hierarchyGroupEClass.getESuperTypes().add(this.getReportObject());
		measureGroupEClass.getESuperTypes().add(this.getReportObject());

		// Initialize classes and features; add operations and parameters
		initEClass(modelObjectEClass, ModelObject.class, "ModelObject", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getModelObject_Name(), ecorePackage.getEString(), "name", null, 0, 1, ModelObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getModelObject_Property(), this.getProperty(), null, "property", null, 0, -1, ModelObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(modelEClass, Model.class, "Model", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getModel_Namespace(), this.getNamespace(), null, "namespace", null, 0, 1, Model.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getModel_DataSource(), this.getDataSource(), null, "dataSource", null, 0, -1, Model.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getModel_ContainsDynamicContent(), ecorePackage.getEBoolean(), "containsDynamicContent", null, 0, 1, Model.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getModel_DefaultLocale(), ecorePackage.getEString(), "defaultLocale", null, 0, 1, Model.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getModel_IsAccessToNullSuppressionOptionsAllowed(), ecorePackage.getEBoolean(), "isAccessToNullSuppressionOptionsAllowed", null, 0, 1, Model.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getModel_IsMultiEdgeNullSuppressionAllowed(), ecorePackage.getEBoolean(), "isMultiEdgeNullSuppressionAllowed", null, 0, 1, Model.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getModel_IsNullSuppressionAllowed(), ecorePackage.getEBoolean(), "isNullSuppressionAllowed", null, 0, 1, Model.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getModel_Steward(), ecorePackage.getEString(), "steward", null, 0, 1, Model.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getModel_Locales(), this.getSupportedLocales(), null, "locales", null, 0, 1, Model.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getModel_Package(), this.getPackage(), null, "package", null, 0, -1, Model.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getModel_ParameterMap(), this.getParameterMap(), null, "parameterMap", null, 0, -1, Model.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getModel_SecurityView(), this.getSecurityView(), null, "securityView", null, 0, -1, Model.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(reportObjectEClass, ReportObject.class, "ReportObject", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getReportObject_ExternalSchema(), ecorePackage.getEString(), "externalSchema", null, 0, 1, ReportObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReportObject_Comment(), ecorePackage.getEString(), "comment", null, 0, 1, ReportObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReportObject_LastChanged(), ecorePackage.getEString(), "lastChanged", null, 0, 1, ReportObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReportObject_LastChangedBy(), ecorePackage.getEString(), "lastChangedBy", null, 0, 1, ReportObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getReportObject_Names(), this.getName_(), null, "names", null, 0, -1, ReportObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getReportObject_Description(), this.getName_(), null, "description", null, 0, -1, ReportObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getReportObject_ScreenTip(), this.getName_(), null, "screenTip", null, 0, -1, ReportObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sectionObjectEClass, SectionObject.class, "SectionObject", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSectionObject_Namespace(), this.getNamespace(), this.getNamespace_Sectionobject(), "namespace", null, 0, -1, SectionObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSectionObject_Group(), this.getGroup(), this.getGroup_Sectionobject(), "group", null, 0, -1, SectionObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSectionObject_Dimension(), this.getDimension(), this.getDimension_OwnSectionobject(), "dimension", null, 0, -1, SectionObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSectionObject_Entity(), this.getEntity(), this.getEntity_Sectionobject(), "entity", null, 0, -1, SectionObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSectionObject_Relationship(), this.getRelationship(), this.getRelationship_Sectionobject(), "relationship", null, 0, -1, SectionObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSectionObject_ScopeRelationship(), this.getScopeRelationship(), this.getScopeRelationship_Sectionobject(), "scopeRelationship", null, 0, -1, SectionObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSectionObject_Calculation(), this.getCalculation(), this.getCalculation_Sectionobject(), "calculation", null, 0, -1, SectionObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSectionObject_Filter(), this.getFilter(), this.getFilter_Sectionobject(), "filter", null, 0, -1, SectionObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSectionObject_Object(), this.getObject(), this.getObject_Sectionobject(), "object", null, 0, -1, SectionObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSectionObject_Function(), this.getFunction(), null, "function", null, 0, -1, SectionObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSectionObject_RelationshipShortcut(), this.getRelationshipShortcut(), null, "relationshipShortcut", null, 0, -1, SectionObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSectionObject_Shortcut(), this.getShortcut(), null, "shortcut", null, 0, -1, SectionObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(namespaceEClass, Namespace.class, "Namespace", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getNamespace_Sectionobject(), this.getSectionObject(), this.getSectionObject_Namespace(), "sectionobject", null, 0, 1, Namespace.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(groupEClass, Group.class, "Group", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getGroup_Sectionobject(), this.getSectionObject(), this.getSectionObject_Group(), "sectionobject", null, 0, 1, Group.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dataItemEClass, DataItem.class, "DataItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDataItem_Datatype(), this.getDataType(), "datatype", "UNKNOWN", 0, 1, DataItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataItem_Size(), ecorePackage.getELongObject(), "size", null, 0, 1, DataItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataItem_Precision(), ecorePackage.getEInt(), "precision", null, 0, 1, DataItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataItem_Scale(), ecorePackage.getEInt(), "scale", null, 0, 1, DataItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataItem_AggregationRule(), this.getRegularAggregateType(), "aggregationRule", "UNSUPPORTED", 0, 1, DataItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataItem_Nullable(), ecorePackage.getEBoolean(), "nullable", null, 0, 1, DataItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(reportItemEClass, ReportItem.class, "ReportItem", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getReportItem_RegularAggregate(), this.getRegularAggregateType(), "regularAggregate", "UNSUPPORTED", 0, 1, ReportItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getReportItem_Role(), this.getRole(), null, "role", null, 0, -1, ReportItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReportItem_ConformanceRef(), ecorePackage.getEString(), "conformanceRef", null, 0, 1, ReportItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReportItem_Currency(), ecorePackage.getEString(), "currency", null, 0, 1, ReportItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReportItem_DisplayType(), this.getDisplayType(), "displayType", "VALUE", 0, 1, ReportItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReportItem_Format(), ecorePackage.getEString(), "format", null, 0, 1, ReportItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReportItem_MIMEType(), ecorePackage.getEString(), "mIMEType", null, 0, 1, ReportItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReportItem_SemiAggregate(), this.getRegularAggregateType(), "semiAggregate", "UNSUPPORTED", 0, 1, ReportItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReportItem_SortOnRef(), ecorePackage.getEString(), "sortOnRef", null, 0, 1, ReportItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReportItem_UnSortable(), ecorePackage.getEBoolean(), "unSortable", null, 0, 1, ReportItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReportItem_Usage(), this.getUsageType(), "usage", "UNKNOWN", 0, 1, ReportItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getReportItem_PromptInfo(), this.getPromptInfo(), null, "promptInfo", null, 0, 1, ReportItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(nameEClass, Name.class, "Name", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getName_Value(), ecorePackage.getEString(), "value", null, 0, 1, Name.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getName_Locale(), ecorePackage.getEString(), "locale", null, 0, 1, Name.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(roleEClass, Role.class, "Role", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRole_Name(), this.getName_(), null, "name", null, 0, -1, Role.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRole_Intrinsic(), ecorePackage.getEBoolean(), "intrinsic", null, 0, 1, Role.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(attributeEClass, Attribute.class, "Attribute", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getAttribute_Entity(), this.getEntity(), this.getEntity_Attribute(), "entity", null, 0, 1, Attribute.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttribute_ExternalName(), ecorePackage.getEString(), "externalName", null, 0, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttribute_ExternalTable(), ecorePackage.getEString(), "externalTable", null, 0, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAttribute_Expression(), this.getExpression(), null, "expression", null, 0, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(entityEClass, Entity.class, "Entity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getEntity_Sectionobject(), this.getSectionObject(), this.getSectionObject_Entity(), "sectionobject", null, 0, 1, Entity.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEntity_Attribute(), this.getAttribute(), this.getAttribute_Entity(), "attribute", null, 0, -1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEntity_Determinant(), this.getDeterminant(), null, "determinant", null, 0, -1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEntity_AttributeGroup(), this.getAttributeGroup(), null, "attributeGroup", null, 0, -1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEntity_Definition(), this.getEntityDefinition(), null, "definition", null, 0, 1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEntity_ExternalizeAutoSummary(), ecorePackage.getEBoolean(), "externalizeAutoSummary", null, 0, 1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEntity_ExternalizeMethod(), this.getExternalizeMethodType(), "externalizeMethod", "DEFAULT", 0, 1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEntity_PreviewFilter(), this.getPreviewFilter(), null, "previewFilter", null, 0, -1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEntity_SecurityFilter(), this.getSecurityFilterDefinition(), null, "securityFilter", null, 0, -1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEntity_Status(), this.getStatusType(), "status", "VALID", 0, 1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dimensionEClass, Dimension.class, "Dimension", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDimension_OwnSectionobject(), this.getSectionObject(), this.getSectionObject_Dimension(), "ownSectionobject", null, 0, 1, Dimension.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDimension_Type(), this.getDimensionType(), "type", "REGULAR", 0, 1, Dimension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDimension_Hierarchy(), this.getHierarchy(), this.getHierarchy_Dimension(), "hierarchy", null, 0, -1, Dimension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDimension_Measure(), this.getMeasure(), this.getMeasure_Dimension(), "measure", null, 0, -1, Dimension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDimension_AliasTableMapRef(), ecorePackage.getEString(), "aliasTableMapRef", null, 0, 1, Dimension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDimension_DefaultHierarchy(), ecorePackage.getEString(), "defaultHierarchy", null, 0, 1, Dimension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDimension_HierarchyGroup(), this.getHierarchyGroup(), null, "hierarchyGroup", null, 0, -1, Dimension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDimension_MeasureGroup(), this.getMeasureGroup(), null, "measureGroup", null, 0, -1, Dimension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDimension_MembersRollup(), ecorePackage.getEBoolean(), "membersRollup", null, 0, 1, Dimension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDimension_SortMembersAndEnableMrf(), ecorePackage.getEBoolean(), "sortMembersAndEnableMrf", null, 0, 1, Dimension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDimension_SortMembersData(), ecorePackage.getEBoolean(), "sortMembersData", null, 0, 1, Dimension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDimension_SortMembersMetadata(), ecorePackage.getEBoolean(), "sortMembersMetadata", null, 0, 1, Dimension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(measureEClass, Measure.class, "Measure", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMeasure_Dimension(), this.getDimension(), this.getDimension_Measure(), "dimension", null, 0, 1, Measure.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMeasure_AggregateRule(), this.getAggregateRule(), null, "aggregateRule", null, 0, -1, Measure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMeasure_AllocationRule(), this.getAllocationRuleType(), "allocationRule", "DEFAULT", 0, 1, Measure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMeasure_Child(), this.getMeasure(), null, "child", null, 0, -1, Measure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMeasure_IsHierarchical(), ecorePackage.getEBoolean(), "isHierarchical", null, 0, 1, Measure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(aggregateRuleEClass, AggregateRule.class, "AggregateRule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAggregateRule_ApplyAggregate(), this.getAggregateType(), "applyAggregate", "UNSUPPORTED", 0, 1, AggregateRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAggregateRule_DimensionRef(), ecorePackage.getEString(), "dimensionRef", null, 0, 1, AggregateRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAggregateRule_DimensionRefObject(), this.getDimension(), null, "dimensionRefObject", null, 0, 1, AggregateRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(determinantEClass, Determinant.class, "Determinant", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDeterminant_KeyObject(), this.getAttribute(), null, "keyObject", null, 0, -1, Determinant.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDeterminant_Attribute(), ecorePackage.getEString(), "attribute", null, 0, -1, Determinant.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDeterminant_CanGroup(), ecorePackage.getEBoolean(), "canGroup", null, 0, 1, Determinant.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDeterminant_IdentifiesRow(), ecorePackage.getEBoolean(), "identifiesRow", null, 0, 1, Determinant.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDeterminant_Key(), ecorePackage.getEString(), "key", null, 0, -1, Determinant.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(attributeGroupEClass, AttributeGroup.class, "AttributeGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getAttributeGroup_Attribute(), this.getAttribute(), null, "attribute", null, 0, -1, AttributeGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAttributeGroup_Child(), this.getAttributeGroup(), null, "child", null, 0, -1, AttributeGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttributeGroup_Hidden(), ecorePackage.getEBoolean(), "hidden", null, 0, 1, AttributeGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(levelEClass, Level.class, "Level", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLevel_IsManual(), ecorePackage.getEBoolean(), "isManual", null, 0, 1, Level.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLevel_ExternalName(), ecorePackage.getEString(), "externalName", null, 0, 1, Level.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLevel_ExternalOrdinal(), ecorePackage.getEInt(), "externalOrdinal", null, 0, 1, Level.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLevel_IsUnique(), ecorePackage.getEBoolean(), "isUnique", null, 0, 1, Level.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLevel_MemberSort(), this.getSortItem(), null, "memberSort", null, 0, -1, Level.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(objectEClass, Object.class, "Object", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getObject_Sectionobject(), this.getSectionObject(), this.getSectionObject_Object(), "sectionobject", null, 0, 1, Object.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getObject_Child(), this.getObject(), null, "child", null, 0, -1, Object.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(hierarchyEClass, Hierarchy.class, "Hierarchy", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getHierarchy_Dimension(), this.getDimension(), this.getDimension_Hierarchy(), "dimension", null, 0, 1, Hierarchy.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getHierarchy_Level(), this.getLevel(), null, "level", null, 0, -1, Hierarchy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getHierarchy_Attribute(), this.getAttribute(), null, "attribute", null, 0, -1, Hierarchy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHierarchy_Ragged(), ecorePackage.getEBoolean(), "ragged", null, 0, 1, Hierarchy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHierarchy_Balanced(), ecorePackage.getEBoolean(), "balanced", null, 0, 1, Hierarchy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHierarchy_ParentChild(), ecorePackage.getEBoolean(), "parentChild", null, 0, 1, Hierarchy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getHierarchy_AttributeGroup(), this.getAttributeGroup(), null, "attributeGroup", null, 0, -1, Hierarchy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHierarchy_Cardinality(), ecorePackage.getEInt(), "cardinality", null, 0, 1, Hierarchy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHierarchy_ExternalName(), ecorePackage.getEString(), "externalName", null, 0, 1, Hierarchy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHierarchy_ExternalNumberOfLevels(), ecorePackage.getEInt(), "externalNumberOfLevels", null, 0, 1, Hierarchy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHierarchy_IsWideFan(), ecorePackage.getEBoolean(), "isWideFan", null, 0, 1, Hierarchy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHierarchy_MultiRoot(), ecorePackage.getEBoolean(), "multiRoot", null, 0, 1, Hierarchy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getHierarchy_RootCaption(), this.getName_(), null, "rootCaption", null, 0, -1, Hierarchy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHierarchy_RootMUN(), ecorePackage.getEString(), "rootMUN", null, 0, 1, Hierarchy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHierarchy_RootMember(), ecorePackage.getEString(), "rootMember", null, 0, 1, Hierarchy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHierarchy_SortedHierarchy(), this.getSortType(), "sortedHierarchy", "NONE", 0, 1, Hierarchy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(calculationEClass, Calculation.class, "Calculation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCalculation_Sectionobject(), this.getSectionObject(), this.getSectionObject_Calculation(), "sectionobject", null, 0, 1, Calculation.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalculation_CalcType(), this.getCalculationType(), "calcType", "EXPRESSION", 0, 1, Calculation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCalculation_DataSource(), this.getDataSource(), null, "dataSource", null, 0, -1, Calculation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCalculation_Dimension(), this.getDimension(), null, "dimension", null, 0, -1, Calculation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCalculation_Expression(), this.getExpression(), null, "expression", null, 0, 1, Calculation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalculation_ExternalName(), ecorePackage.getEString(), "externalName", null, 0, 1, Calculation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCalculation_Hierarchy(), this.getHierarchy(), null, "hierarchy", null, 0, -1, Calculation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCalculation_PreviewFilter(), this.getPreviewFilter(), null, "previewFilter", null, 0, -1, Calculation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCalculation_SecurityFilter(), this.getSecurityFilterDefinition(), null, "securityFilter", null, 0, -1, Calculation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalculation_Status(), this.getStatusType(), "status", "VALID", 0, 1, Calculation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(filterEClass, Filter.class, "Filter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getFilter_Sectionobject(), this.getSectionObject(), this.getSectionObject_Filter(), "sectionobject", null, 0, 1, Filter.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFilter_Expression(), this.getExpression(), null, "expression", null, 0, 1, Filter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFilter_Status(), this.getStatusType(), "status", "VALID", 0, 1, Filter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(functionEClass, Function.class, "Function", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFunction_CanonicalName(), ecorePackage.getEString(), "canonicalName", null, 0, 1, Function.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFunction_DataSourceRef(), ecorePackage.getEString(), "dataSourceRef", null, 0, 1, Function.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFunction_FuncParameter(), this.getFunctionParameter(), null, "funcParameter", null, 0, -1, Function.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFunction_Result(), this.getDataItem(), null, "result", null, 0, 1, Function.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFunction_SyntaxTip(), this.getName_(), null, "syntaxTip", null, 0, -1, Function.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(functionParameterEClass, FunctionParameter.class, "FunctionParameter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFunctionParameter_Mode(), this.getParameterType(), "mode", "IN", 0, 1, FunctionParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFunctionParameter_ParameterName(), ecorePackage.getEString(), "parameterName", null, 0, 1, FunctionParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(relationshipEndEClass, RelationshipEnd.class, "RelationshipEnd", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRelationshipEnd_Refobj(), ecorePackage.getEString(), "refobj", null, 0, 1, RelationshipEnd.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRelationshipEnd_Mincard(), this.getCardinalityType(), "mincard", "ZERO", 0, 1, RelationshipEnd.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRelationshipEnd_Maxcard(), this.getCardinalityType(), "maxcard", "ZERO", 0, 1, RelationshipEnd.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRelationshipEnd_RefObject(), this.getReportObject(), null, "refObject", null, 0, 1, RelationshipEnd.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(relationshipEClass, Relationship.class, "Relationship", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRelationship_Sectionobject(), this.getSectionObject(), this.getSectionObject_Relationship(), "sectionobject", null, 0, 1, Relationship.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRelationship_Left(), this.getRelationshipEnd(), null, "left", null, 0, 1, Relationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRelationship_Right(), this.getRelationshipEnd(), null, "right", null, 0, 1, Relationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRelationship_LeftColumn(), ecorePackage.getEString(), "leftColumn", null, 0, 1, Relationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRelationship_RightColumn(), ecorePackage.getEString(), "rightColumn", null, 0, 1, Relationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRelationship_Expression(), this.getExpression(), null, "expression", null, 0, 1, Relationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRelationship_Status(), this.getStatusType(), "status", "VALID", 0, 1, Relationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(expressionEClass, Expression.class, "Expression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getExpression_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, Expression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExpression_FuncRef(), ecorePackage.getEString(), "funcRef", null, 0, -1, Expression.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getExpression_Refobj(), ecorePackage.getEString(), "refobj", null, 0, -1, Expression.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getExpression_RefobjViaShortcut(), this.getRefobjViaShortcut(), null, "refobjViaShortcut", null, 0, -1, Expression.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(scopeRelationshipEClass, ScopeRelationship.class, "ScopeRelationship", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getScopeRelationship_Sectionobject(), this.getSectionObject(), this.getSectionObject_ScopeRelationship(), "sectionobject", null, 0, 1, ScopeRelationship.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getScopeRelationship_Left(), this.getRelationshipEnd(), null, "left", null, 0, 1, ScopeRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getScopeRelationship_Right(), this.getRelationshipEnd(), null, "right", null, 0, 1, ScopeRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getScopeRelationship_LeftColumn(), ecorePackage.getEString(), "leftColumn", null, 0, 1, ScopeRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getScopeRelationship_RightColumn(), ecorePackage.getEString(), "rightColumn", null, 0, 1, ScopeRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getScopeRelationship_Scope(), this.getScope(), null, "scope", null, 0, -1, ScopeRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dataSourceEClass, DataSource.class, "DataSource", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDataSource_CmDataSource(), this.getMacro(), null, "cmDataSource", null, 0, 1, DataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataSource_AliasTableMapRef(), ecorePackage.getEString(), "aliasTableMapRef", null, 0, 1, DataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataSource_ConnectionString(), ecorePackage.getEString(), "connectionString", null, 0, 1, DataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataSource_AttributeDimensionsAsProperties(), ecorePackage.getEBoolean(), "attributeDimensionsAsProperties", null, 0, 1, DataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataSource_CubeIsOptimized(), ecorePackage.getEBoolean(), "cubeIsOptimized", null, 0, 1, DataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataSource_Cube(), ecorePackage.getEString(), "cube", null, 0, 1, DataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataSource_CubeCurrentPeriod(), ecorePackage.getEString(), "cubeCurrentPeriod", null, 0, 1, DataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataSource_CubeDefaultMeasure(), ecorePackage.getEString(), "cubeDefaultMeasure", null, 0, 1, DataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataSource_CubeDescription(), ecorePackage.getEString(), "cubeDescription", null, 0, 1, DataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataSource_CubePath(), ecorePackage.getEString(), "cubePath", null, 0, 1, DataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataSource_CubeCreatedOn(), ecorePackage.getEString(), "cubeCreatedOn", null, 0, 1, DataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataSource_CubeDataUpdatedOn(), ecorePackage.getEString(), "cubeDataUpdatedOn", null, 0, 1, DataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataSource_CubeSchemaUpdatedOn(), ecorePackage.getEString(), "cubeSchemaUpdatedOn", null, 0, 1, DataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDataSource_Catalog(), this.getMacro(), null, "catalog", null, 0, 1, DataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDataSource_Schema(), this.getMacro(), null, "schema", null, 0, 1, DataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataSource_QueryProcessing(), this.getQueryProcessingType(), "queryProcessing", "DATABASE_ONLY", 0, 1, DataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataSource_RollupProcessing(), this.getRollupProcessingType(), "rollupProcessing", "UNSPECIFIED", 0, 1, DataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataSource_Suppression(), this.getSuppressionType(), "suppression", "NONE", 0, 1, DataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataSource_QueryType(), this.getQueryType(), "queryType", "MODEL", 0, 1, DataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataSource_Interface(), ecorePackage.getEString(), "interface", null, 0, 1, DataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataSource_FunctionSetID(), ecorePackage.getEString(), "functionSetID", null, 0, 1, DataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(macroEClass, Macro.class, "Macro", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMacro_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, Macro.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cmDataSourceEClass, CmDataSource.class, "CmDataSource", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(supportedLocalesEClass, SupportedLocales.class, "SupportedLocales", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSupportedLocales_Locale(), ecorePackage.getEString(), "locale", null, 0, -1, SupportedLocales.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(packageEClass, Package.class, "Package", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPackage_AdminAccess(), this.getDecisionRole(), null, "adminAccess", null, 0, 1, Package.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPackage_Definition(), ecorePackage.getEString(), "definition", null, 0, -1, Package.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPackage_IsAccessToNullSuppressionOptionsAllowed(), ecorePackage.getEBoolean(), "isAccessToNullSuppressionOptionsAllowed", null, 0, 1, Package.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPackage_IsMultiEdgeNullSuppressionAllowed(), ecorePackage.getEBoolean(), "isMultiEdgeNullSuppressionAllowed", null, 0, 1, Package.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPackage_IsNullSuppressionAllowed(), ecorePackage.getEBoolean(), "isNullSuppressionAllowed", null, 0, 1, Package.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPackage_IsRoleBased(), ecorePackage.getEBoolean(), "isRoleBased", null, 0, 1, Package.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPackage_LastPublished(), ecorePackage.getEString(), "lastPublished", null, 0, 1, Package.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPackage_LastPublishedCMPath(), ecorePackage.getEString(), "lastPublishedCMPath", null, 0, 1, Package.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPackage_Locales(), this.getSupportedLocales(), null, "locales", null, 0, 1, Package.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPackage_MaxVersions(), ecorePackage.getEInt(), "maxVersions", null, 0, 1, Package.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(parameterMapEClass, ParameterMap.class, "ParameterMap", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getParameterMap_AttributeMap(), this.getAttributeMap(), null, "attributeMap", null, 0, 1, ParameterMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getParameterMap_DefaultValue(), ecorePackage.getEString(), "defaultValue", null, 0, 1, ParameterMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getParameterMap_Hidden(), ecorePackage.getEBoolean(), "hidden", null, 0, 1, ParameterMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getParameterMap_ParameterMapEntry(), this.getParameterMapEntry(), null, "parameterMapEntry", null, 0, -1, ParameterMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(attributeMapEClass, AttributeMap.class, "AttributeMap", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAttributeMap_KeyRef(), ecorePackage.getEString(), "keyRef", null, 0, 1, AttributeMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttributeMap_ValueRef(), ecorePackage.getEString(), "valueRef", null, 0, 1, AttributeMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(parameterMapEntryEClass, ParameterMapEntry.class, "ParameterMapEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getParameterMapEntry_Key(), ecorePackage.getEString(), "key", null, 0, 1, ParameterMapEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getParameterMapEntry_Value(), ecorePackage.getEString(), "value", null, 0, 1, ParameterMapEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(securityViewEClass, SecurityView.class, "SecurityView", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSecurityView_Access(), this.getDecisionRole(), null, "access", null, 0, 1, SecurityView.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSecurityView_Definition(), this.getSecurityDefinitionSet(), null, "definition", null, 0, -1, SecurityView.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSecurityView_FunctionSet(), ecorePackage.getEString(), "functionSet", null, 0, -1, SecurityView.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSecurityView_IsRoleBased(), ecorePackage.getEBoolean(), "isRoleBased", null, 0, 1, SecurityView.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(securityDefinitionSetEClass, SecurityDefinitionSet.class, "SecurityDefinitionSet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSecurityDefinitionSet_IncludeRule(), this.getIncludeRuleType(), "includeRule", "UNION", 0, 1, SecurityDefinitionSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSecurityDefinitionSet_Refobj(), ecorePackage.getEString(), "refobj", null, 0, -1, SecurityDefinitionSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSecurityDefinitionSet_Viewref(), ecorePackage.getEString(), "viewref", null, 0, -1, SecurityDefinitionSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(decisionRoleEClass, DecisionRole.class, "DecisionRole", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDecisionRole_SecurityObject(), this.getSecurityObject(), null, "securityObject", null, 0, -1, DecisionRole.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(securityObjectEClass, SecurityObject.class, "SecurityObject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSecurityObject_CmSearchPath(), ecorePackage.getEString(), "cmSearchPath", null, 0, 1, SecurityObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSecurityObject_DisplayPath(), ecorePackage.getEString(), "displayPath", null, 0, 1, SecurityObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSecurityObject_Type(), this.getSecurityObjectType(), "type", "USER", 0, 1, SecurityObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(propertyEClass, Property.class, "Property", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getProperty_Name(), ecorePackage.getEString(), "name", null, 0, 1, Property.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProperty_Type(), this.getPropertyType(), "type", "STRING", 0, 1, Property.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProperty_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, Property.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProperty_Child(), this.getProperty(), null, "child", null, 0, -1, Property.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(promptInfoEClass, PromptInfo.class, "PromptInfo", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPromptInfo_PromptCascadeOnRef(), ecorePackage.getEString(), "promptCascadeOnRef", null, 0, 1, PromptInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPromptInfo_PromptDisplayItemRef(), ecorePackage.getEString(), "promptDisplayItemRef", null, 0, 1, PromptInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPromptInfo_PromptFilterItemRef(), ecorePackage.getEString(), "promptFilterItemRef", null, 0, 1, PromptInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPromptInfo_PromptType(), this.getPromptType(), "promptType", "SERVER", 0, 1, PromptInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPromptInfo_PromptUseItemRef(), ecorePackage.getEString(), "promptUseItemRef", null, 0, 1, PromptInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(shortcutEClass, Shortcut.class, "Shortcut", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getShortcut_Refobj(), ecorePackage.getEString(), "refobj", null, 0, 1, Shortcut.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getShortcut_TargetType(), ecorePackage.getEString(), "targetType", null, 0, 1, Shortcut.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getShortcut_TreatAs(), this.getShortcutType(), "treatAs", "REFERENCE", 0, 1, Shortcut.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(relationshipShortcutEClass, RelationshipShortcut.class, "RelationshipShortcut", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRelationshipShortcut_Left(), ecorePackage.getEString(), "left", null, 0, 1, RelationshipShortcut.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRelationshipShortcut_Right(), ecorePackage.getEString(), "right", null, 0, 1, RelationshipShortcut.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRelationshipShortcut_RelationshipRef(), ecorePackage.getEString(), "relationshipRef", null, 0, 1, RelationshipShortcut.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(hierarchyGroupEClass, HierarchyGroup.class, "HierarchyGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getHierarchyGroup_Child(), this.getHierarchyGroup(), null, "child", null, 0, -1, HierarchyGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getHierarchyGroup_Hierarchy(), this.getHierarchy(), null, "hierarchy", null, 0, -1, HierarchyGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(measureGroupEClass, MeasureGroup.class, "MeasureGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMeasureGroup_Child(), this.getMeasureGroup(), null, "child", null, 0, -1, MeasureGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMeasureGroup_Hidden(), ecorePackage.getEBoolean(), "hidden", null, 0, 1, MeasureGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMeasureGroup_Measure(), this.getMeasure(), null, "measure", null, 0, -1, MeasureGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(measureScopeEClass, MeasureScope.class, "MeasureScope", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMeasureScope_Allocation(), this.getAllocationType(), "allocation", "DEFAULT", 0, 1, MeasureScope.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMeasureScope_Excluded(), ecorePackage.getEBoolean(), "excluded", null, 0, 1, MeasureScope.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMeasureScope_Refobj(), ecorePackage.getEString(), "refobj", null, 0, 1, MeasureScope.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMeasureScope_Rollup(), this.getRegularAggregateType(), "rollup", "UNSUPPORTED", 0, 1, MeasureScope.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(scopeEClass, Scope.class, "Scope", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getScope_LevelRef(), ecorePackage.getEString(), "levelRef", null, 0, 1, Scope.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getScope_MeasureScope(), this.getMeasureScope(), null, "measureScope", null, 0, -1, Scope.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sortItemEClass, SortItem.class, "SortItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSortItem_NullPlacement(), this.getNullPlacementType(), "nullPlacement", "UNSPECIFIED", 0, 1, SortItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSortItem_Refobj(), ecorePackage.getEString(), "refobj", null, 0, 1, SortItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSortItem_Sort(), this.getSortType(), "sort", "NONE", 0, 1, SortItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(entityDefinitionEClass, EntityDefinition.class, "EntityDefinition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getEntityDefinition_Query(), this.getQuery(), null, "query", null, 0, 1, EntityDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEntityDefinition_QueryOperation(), this.getQueryOperation(), null, "queryOperation", null, 0, 1, EntityDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(queryEClass, Query.class, "Query", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getQuery_Filter(), this.getFilterDefinition(), null, "filter", null, 0, -1, Query.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQuery_GenerateSQL(), this.getGenerateSQLType(), "generateSQL", "AS_VIEW", 0, 1, Query.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQuery_MdDimension(), ecorePackage.getEString(), "mdDimension", null, 0, 1, Query.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQuery_MultiDb(), ecorePackage.getEBoolean(), "multiDb", null, 0, 1, Query.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQuery_Source(), ecorePackage.getEString(), "source", null, 0, -1, Query.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getQuery_Statement(), this.getStatement(), null, "statement", null, 0, 1, Query.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQuery_TableType(), this.getTableType(), "tableType", "TABLE", 0, 1, Query.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQuery_Type(), this.getQueryType(), "type", "MODEL", 0, 1, Query.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(queryOperationEClass, QueryOperation.class, "QueryOperation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getQueryOperation_Duplicates(), this.getDuplicatesType(), "duplicates", "PRESERVE", 0, 1, QueryOperation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryOperation_EntityRef(), ecorePackage.getEString(), "entityRef", null, 0, -1, QueryOperation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getQueryOperation_Filter(), this.getFilterDefinition(), null, "filter", null, 0, -1, QueryOperation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getQueryOperation_SetOperation(), this.getSetOperationType(), "setOperation", "UNION", 0, 1, QueryOperation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(filterDefinitionEClass, FilterDefinition.class, "FilterDefinition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFilterDefinition_Apply(), this.getApplyType(), "apply", "ALWAYS", 0, 1, FilterDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFilterDefinition_DisplayName(), ecorePackage.getEString(), "displayName", null, 0, 1, FilterDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFilterDefinition_Expression(), this.getExpression(), null, "expression", null, 0, 1, FilterDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(statementEClass, Statement.class, "Statement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getStatement_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, Statement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStatement_Type(), this.getStatementType(), "type", "STANDARD", 0, 1, Statement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStatement_Column(), ecorePackage.getEString(), "column", null, 0, -1, Statement.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getStatement_Table(), ecorePackage.getEString(), "table", null, 0, -1, Statement.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(previewFilterEClass, PreviewFilter.class, "PreviewFilter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPreviewFilter_DisplayName(), ecorePackage.getEString(), "displayName", null, 0, 1, PreviewFilter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPreviewFilter_Expression(), this.getExpression(), null, "expression", null, 0, 1, PreviewFilter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPreviewFilter_RefObj(), ecorePackage.getEString(), "refObj", null, 0, 1, PreviewFilter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(securityFilterDefinitionEClass, SecurityFilterDefinition.class, "SecurityFilterDefinition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSecurityFilterDefinition_BasedOn(), ecorePackage.getEString(), "basedOn", null, 0, 1, SecurityFilterDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSecurityFilterDefinition_DisplayName(), ecorePackage.getEString(), "displayName", null, 0, 1, SecurityFilterDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSecurityFilterDefinition_Expression(), this.getExpression(), null, "expression", null, 0, 1, SecurityFilterDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSecurityFilterDefinition_Refobj(), ecorePackage.getEString(), "refobj", null, 0, 1, SecurityFilterDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSecurityFilterDefinition_SecurityObject(), this.getSecurityObject(), null, "securityObject", null, 0, 1, SecurityFilterDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(refobjViaShortcutEClass, RefobjViaShortcut.class, "RefobjViaShortcut", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRefobjViaShortcut_DataItemName(), ecorePackage.getEString(), "dataItemName", null, 0, 1, RefobjViaShortcut.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRefobjViaShortcut_Refobj(), ecorePackage.getEString(), "refobj", null, 0, -1, RefobjViaShortcut.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(dataTypeEEnum, DataType.class, "DataType");
		addEEnumLiteral(dataTypeEEnum, DataType.UNKNOWN);
		addEEnumLiteral(dataTypeEEnum, DataType.BINARY);
		addEEnumLiteral(dataTypeEEnum, DataType.BLOB);
		addEEnumLiteral(dataTypeEEnum, DataType.BOOLEAN);
		addEEnumLiteral(dataTypeEEnum, DataType.CHARACTER);
		addEEnumLiteral(dataTypeEEnum, DataType.CHARACTER_LENGTH16);
		addEEnumLiteral(dataTypeEEnum, DataType.CHARACTER_LENGTH32);
		addEEnumLiteral(dataTypeEEnum, DataType.DATALINK);
		addEEnumLiteral(dataTypeEEnum, DataType.DATE);
		addEEnumLiteral(dataTypeEEnum, DataType.DATE_TIME);
		addEEnumLiteral(dataTypeEEnum, DataType.DECIMAL);
		addEEnumLiteral(dataTypeEEnum, DataType.FLOAT32);
		addEEnumLiteral(dataTypeEEnum, DataType.FLOAT64);
		addEEnumLiteral(dataTypeEEnum, DataType.INT16);
		addEEnumLiteral(dataTypeEEnum, DataType.INT32);
		addEEnumLiteral(dataTypeEEnum, DataType.ROWID);
		addEEnumLiteral(dataTypeEEnum, DataType.TEXT_BLOB);
		addEEnumLiteral(dataTypeEEnum, DataType.TIME);
		addEEnumLiteral(dataTypeEEnum, DataType.TIME_INTERVAL);
		addEEnumLiteral(dataTypeEEnum, DataType.VAR_BIT);
		addEEnumLiteral(dataTypeEEnum, DataType.VAR_CHAR);
		addEEnumLiteral(dataTypeEEnum, DataType.XML);

		initEEnum(dimensionTypeEEnum, DimensionType.class, "DimensionType");
		addEEnumLiteral(dimensionTypeEEnum, DimensionType.REGULAR);
		addEEnumLiteral(dimensionTypeEEnum, DimensionType.TIME);
		addEEnumLiteral(dimensionTypeEEnum, DimensionType.MEASURE);

		initEEnum(cardinalityTypeEEnum, CardinalityType.class, "CardinalityType");
		addEEnumLiteral(cardinalityTypeEEnum, CardinalityType.ZERO);
		addEEnumLiteral(cardinalityTypeEEnum, CardinalityType.ONE);
		addEEnumLiteral(cardinalityTypeEEnum, CardinalityType.MANY);

		initEEnum(regularAggregateTypeEEnum, RegularAggregateType.class, "RegularAggregateType");
		addEEnumLiteral(regularAggregateTypeEEnum, RegularAggregateType.UNSUPPORTED);
		addEEnumLiteral(regularAggregateTypeEEnum, RegularAggregateType.SUM);
		addEEnumLiteral(regularAggregateTypeEEnum, RegularAggregateType.AVERAGE);
		addEEnumLiteral(regularAggregateTypeEEnum, RegularAggregateType.MAXIMUM);
		addEEnumLiteral(regularAggregateTypeEEnum, RegularAggregateType.MINIMUM);
		addEEnumLiteral(regularAggregateTypeEEnum, RegularAggregateType.STANDARD_DEVIATION);
		addEEnumLiteral(regularAggregateTypeEEnum, RegularAggregateType.COUNT);
		addEEnumLiteral(regularAggregateTypeEEnum, RegularAggregateType.VARIANCE);

		initEEnum(aggregateTypeEEnum, AggregateType.class, "AggregateType");
		addEEnumLiteral(aggregateTypeEEnum, AggregateType.UNSUPPORTED);
		addEEnumLiteral(aggregateTypeEEnum, AggregateType.SUM);
		addEEnumLiteral(aggregateTypeEEnum, AggregateType.AVERAGE);
		addEEnumLiteral(aggregateTypeEEnum, AggregateType.MAXIMUM);
		addEEnumLiteral(aggregateTypeEEnum, AggregateType.MINIMUM);
		addEEnumLiteral(aggregateTypeEEnum, AggregateType.STANDARD_DEVIATION);
		addEEnumLiteral(aggregateTypeEEnum, AggregateType.COUNT);
		addEEnumLiteral(aggregateTypeEEnum, AggregateType.VARIANCE);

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

		initEEnum(queryTypeEEnum, QueryType.class, "QueryType");
		addEEnumLiteral(queryTypeEEnum, QueryType.MODEL);
		addEEnumLiteral(queryTypeEEnum, QueryType.DB);
		addEEnumLiteral(queryTypeEEnum, QueryType.MD);

		initEEnum(propertyTypeEEnum, PropertyType.class, "PropertyType");
		addEEnumLiteral(propertyTypeEEnum, PropertyType.STRING);
		addEEnumLiteral(propertyTypeEEnum, PropertyType.INTEGER);
		addEEnumLiteral(propertyTypeEEnum, PropertyType.BOOLEAN);
		addEEnumLiteral(propertyTypeEEnum, PropertyType.PROPERTIES);

		initEEnum(promptTypeEEnum, PromptType.class, "PromptType");
		addEEnumLiteral(promptTypeEEnum, PromptType.SERVER);
		addEEnumLiteral(promptTypeEEnum, PromptType.EDIT_BOX);
		addEEnumLiteral(promptTypeEEnum, PromptType.SELECT_VALUE);
		addEEnumLiteral(promptTypeEEnum, PromptType.SEARCH_AND_SELECT);
		addEEnumLiteral(promptTypeEEnum, PromptType.SELECT_DATE);
		addEEnumLiteral(promptTypeEEnum, PromptType.SELECT_TIME);

		initEEnum(shortcutTypeEEnum, ShortcutType.class, "ShortcutType");
		addEEnumLiteral(shortcutTypeEEnum, ShortcutType.REFERENCE);
		addEEnumLiteral(shortcutTypeEEnum, ShortcutType.ALIAS);

		initEEnum(generateSQLTypeEEnum, GenerateSQLType.class, "GenerateSQLType");
		addEEnumLiteral(generateSQLTypeEEnum, GenerateSQLType.AS_VIEW);
		addEEnumLiteral(generateSQLTypeEEnum, GenerateSQLType.MINIMIZED);

		initEEnum(tableTypeEEnum, TableType.class, "TableType");
		addEEnumLiteral(tableTypeEEnum, TableType.TABLE);
		addEEnumLiteral(tableTypeEEnum, TableType.VIEW);
		addEEnumLiteral(tableTypeEEnum, TableType.SYNONYM);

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

		initEEnum(statementTypeEEnum, StatementType.class, "StatementType");
		addEEnumLiteral(statementTypeEEnum, StatementType.STANDARD);
		addEEnumLiteral(statementTypeEEnum, StatementType.NATIVE);
		addEEnumLiteral(statementTypeEEnum, StatementType.PASS_THROUGH);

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

		initEEnum(displayTypeEEnum, DisplayType.class, "DisplayType");
		addEEnumLiteral(displayTypeEEnum, DisplayType.VALUE);
		addEEnumLiteral(displayTypeEEnum, DisplayType.LINK);
		addEEnumLiteral(displayTypeEEnum, DisplayType.PICTURE);

		initEEnum(usageTypeEEnum, UsageType.class, "UsageType");
		addEEnumLiteral(usageTypeEEnum, UsageType.UNKNOWN);
		addEEnumLiteral(usageTypeEEnum, UsageType.IDENTIFIER);
		addEEnumLiteral(usageTypeEEnum, UsageType.ATTRIBUTE);
		addEEnumLiteral(usageTypeEEnum, UsageType.FACT);

		initEEnum(calculationTypeEEnum, CalculationType.class, "CalculationType");
		addEEnumLiteral(calculationTypeEEnum, CalculationType.EXPRESSION);
		addEEnumLiteral(calculationTypeEEnum, CalculationType.MEMBER_SET);

		initEEnum(statusTypeEEnum, StatusType.class, "StatusType");
		addEEnumLiteral(statusTypeEEnum, StatusType.VALID);
		addEEnumLiteral(statusTypeEEnum, StatusType.NEEDS_REEVALUATION);
		addEEnumLiteral(statusTypeEEnum, StatusType.INVALID);

		initEEnum(externalizeMethodTypeEEnum, ExternalizeMethodType.class, "ExternalizeMethodType");
		addEEnumLiteral(externalizeMethodTypeEEnum, ExternalizeMethodType.DEFAULT);
		addEEnumLiteral(externalizeMethodTypeEEnum, ExternalizeMethodType.CSV);
		addEEnumLiteral(externalizeMethodTypeEEnum, ExternalizeMethodType.TAB);

		initEEnum(parameterTypeEEnum, ParameterType.class, "ParameterType");
		addEEnumLiteral(parameterTypeEEnum, ParameterType.IN);
		addEEnumLiteral(parameterTypeEEnum, ParameterType.OUT);
		addEEnumLiteral(parameterTypeEEnum, ParameterType.IN_OUT);

		initEEnum(nullPlacementTypeEEnum, NullPlacementType.class, "NullPlacementType");
		addEEnumLiteral(nullPlacementTypeEEnum, NullPlacementType.UNSPECIFIED);
		addEEnumLiteral(nullPlacementTypeEEnum, NullPlacementType.FIRST);
		addEEnumLiteral(nullPlacementTypeEEnum, NullPlacementType.LAST);

		initEEnum(includeRuleTypeEEnum, IncludeRuleType.class, "IncludeRuleType");
		addEEnumLiteral(includeRuleTypeEEnum, IncludeRuleType.UNION);
		addEEnumLiteral(includeRuleTypeEEnum, IncludeRuleType.INTERSECTION);

		initEEnum(securityObjectTypeEEnum, SecurityObjectType.class, "SecurityObjectType");
		addEEnumLiteral(securityObjectTypeEEnum, SecurityObjectType.USER);
		addEEnumLiteral(securityObjectTypeEEnum, SecurityObjectType.GROUP);
		addEEnumLiteral(securityObjectTypeEEnum, SecurityObjectType.ROLE);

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
		  (expressionEClass,
		   source,
		   new String[] {
			 "name", "expression",
			 "kind", "mixed"
		   });
		addAnnotation
		  (getExpression_Mixed(),
		   source,
		   new String[] {
			 "kind", "elementWildcard",
			 "name", ":mixed"
		   });
		addAnnotation
		  (getExpression_FuncRef(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "funcRef",
			 "namespace", "##targetNamespace",
			 "group", "#mixed"
		   });
		addAnnotation
		  (getExpression_Refobj(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "refobj",
			 "namespace", "##targetNamespace",
			 "group", "#mixed"
		   });
		addAnnotation
		  (getExpression_RefobjViaShortcut(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "refobjViaShortcut",
			 "namespace", "##targetNamespace",
			 "group", "#mixed"
		   });
		addAnnotation
		  (macroEClass,
		   source,
		   new String[] {
			 "name", "macro",
			 "kind", "mixed"
		   });
		addAnnotation
		  (getMacro_Mixed(),
		   source,
		   new String[] {
			 "kind", "elementWildcard",
			 "name", ":mixed"
		   });
		addAnnotation
		  (cmDataSourceEClass,
		   source,
		   new String[] {
			 "name", "cmDataSource",
			 "kind", "mixed"
		   });
		addAnnotation
		  (propertyEClass,
		   source,
		   new String[] {
			 "name", "property",
			 "kind", "mixed"
		   });
		addAnnotation
		  (getProperty_Name(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });
		addAnnotation
		  (getProperty_Type(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "type"
		   });
		addAnnotation
		  (getProperty_Mixed(),
		   source,
		   new String[] {
			 "kind", "elementWildcard",
			 "name", ":mixed"
		   });
		addAnnotation
		  (getProperty_Child(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "child",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (statementEClass,
		   source,
		   new String[] {
			 "name", "statement",
			 "kind", "mixed"
		   });
		addAnnotation
		  (getStatement_Mixed(),
		   source,
		   new String[] {
			 "kind", "elementWildcard",
			 "name", ":mixed"
		   });
		addAnnotation
		  (getStatement_Type(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "type"
		   });
		addAnnotation
		  (getStatement_Column(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "column",
			 "namespace", "##targetNamespace",
			 "group", "#mixed"
		   });
		addAnnotation
		  (getStatement_Table(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "table",
			 "namespace", "##targetNamespace",
			 "group", "#mixed"
		   });
	}

} //MultidimensionalModelPackageImpl
