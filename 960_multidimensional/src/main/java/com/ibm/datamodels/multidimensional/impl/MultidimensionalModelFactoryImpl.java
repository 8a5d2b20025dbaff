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
import com.ibm.datamodels.multidimensional.Role;
import com.ibm.datamodels.multidimensional.RollupProcessingType;
import com.ibm.datamodels.multidimensional.Scope;
import com.ibm.datamodels.multidimensional.ScopeRelationship;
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
public class MultidimensionalModelFactoryImpl extends EFactoryImpl implements MultidimensionalModelFactory {
	public static MultidimensionalModelFactory init() {
		try {
			MultidimensionalModelFactory theMultidimensionalModelFactory = (MultidimensionalModelFactory)EPackage.Registry.INSTANCE.getEFactory(MultidimensionalModelPackage.eNS_URI);
			if (theMultidimensionalModelFactory != null) {
				return theMultidimensionalModelFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new MultidimensionalModelFactoryImpl();
	}

	public MultidimensionalModelFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case MultidimensionalModelPackage.MODEL: return createModel();
			case MultidimensionalModelPackage.NAMESPACE: return createNamespace();
			case MultidimensionalModelPackage.GROUP: return createGroup();
			case MultidimensionalModelPackage.DATA_ITEM: return createDataItem();
			case MultidimensionalModelPackage.NAME: return createName();
			case MultidimensionalModelPackage.ROLE: return createRole();
			case MultidimensionalModelPackage.ATTRIBUTE: return createAttribute();
			case MultidimensionalModelPackage.ENTITY: return createEntity();
			case MultidimensionalModelPackage.DIMENSION: return createDimension();
			case MultidimensionalModelPackage.MEASURE: return createMeasure();
			case MultidimensionalModelPackage.AGGREGATE_RULE: return createAggregateRule();
			case MultidimensionalModelPackage.DETERMINANT: return createDeterminant();
			case MultidimensionalModelPackage.ATTRIBUTE_GROUP: return createAttributeGroup();
			case MultidimensionalModelPackage.LEVEL: return createLevel();
			case MultidimensionalModelPackage.OBJECT: return createObject();
			case MultidimensionalModelPackage.HIERARCHY: return createHierarchy();
			case MultidimensionalModelPackage.CALCULATION: return createCalculation();
			case MultidimensionalModelPackage.FILTER: return createFilter();
			case MultidimensionalModelPackage.FUNCTION: return createFunction();
			case MultidimensionalModelPackage.FUNCTION_PARAMETER: return createFunctionParameter();
			case MultidimensionalModelPackage.RELATIONSHIP_END: return createRelationshipEnd();
			case MultidimensionalModelPackage.RELATIONSHIP: return createRelationship();
			case MultidimensionalModelPackage.EXPRESSION: return createExpression();
			case MultidimensionalModelPackage.SCOPE_RELATIONSHIP: return createScopeRelationship();
			case MultidimensionalModelPackage.DATA_SOURCE: return createDataSource();
			case MultidimensionalModelPackage.MACRO: return createMacro();
			case MultidimensionalModelPackage.CM_DATA_SOURCE: return createCmDataSource();
			case MultidimensionalModelPackage.SUPPORTED_LOCALES: return createSupportedLocales();
			case MultidimensionalModelPackage.PACKAGE: return createPackage();
			case MultidimensionalModelPackage.PARAMETER_MAP: return createParameterMap();
			case MultidimensionalModelPackage.ATTRIBUTE_MAP: return createAttributeMap();
			case MultidimensionalModelPackage.PARAMETER_MAP_ENTRY: return createParameterMapEntry();
			case MultidimensionalModelPackage.SECURITY_VIEW: return createSecurityView();
			case MultidimensionalModelPackage.SECURITY_DEFINITION_SET: return createSecurityDefinitionSet();
			case MultidimensionalModelPackage.DECISION_ROLE: return createDecisionRole();
			case MultidimensionalModelPackage.SECURITY_OBJECT: return createSecurityObject();
			case MultidimensionalModelPackage.PROPERTY: return createProperty();
			case MultidimensionalModelPackage.PROMPT_INFO: return createPromptInfo();
			case MultidimensionalModelPackage.SHORTCUT: return createShortcut();
			case MultidimensionalModelPackage.RELATIONSHIP_SHORTCUT: return createRelationshipShortcut();
			case MultidimensionalModelPackage.HIERARCHY_GROUP: return createHierarchyGroup();
			case MultidimensionalModelPackage.MEASURE_GROUP: return createMeasureGroup();
			case MultidimensionalModelPackage.MEASURE_SCOPE: return createMeasureScope();
			case MultidimensionalModelPackage.SCOPE: return createScope();
			case MultidimensionalModelPackage.SORT_ITEM: return createSortItem();
			case MultidimensionalModelPackage.ENTITY_DEFINITION: return createEntityDefinition();
			case MultidimensionalModelPackage.QUERY: return createQuery();
			case MultidimensionalModelPackage.QUERY_OPERATION: return createQueryOperation();
			case MultidimensionalModelPackage.FILTER_DEFINITION: return createFilterDefinition();
			case MultidimensionalModelPackage.STATEMENT: return createStatement();
			case MultidimensionalModelPackage.PREVIEW_FILTER: return createPreviewFilter();
			case MultidimensionalModelPackage.SECURITY_FILTER_DEFINITION: return createSecurityFilterDefinition();
			case MultidimensionalModelPackage.REFOBJ_VIA_SHORTCUT: return createRefobjViaShortcut();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public java.lang.Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case MultidimensionalModelPackage.DATA_TYPE:
				return createDataTypeFromString(eDataType, initialValue);
			case MultidimensionalModelPackage.DIMENSION_TYPE:
				return createDimensionTypeFromString(eDataType, initialValue);
			case MultidimensionalModelPackage.CARDINALITY_TYPE:
				return createCardinalityTypeFromString(eDataType, initialValue);
			case MultidimensionalModelPackage.REGULAR_AGGREGATE_TYPE:
				return createRegularAggregateTypeFromString(eDataType, initialValue);
			case MultidimensionalModelPackage.AGGREGATE_TYPE:
				return createAggregateTypeFromString(eDataType, initialValue);
			case MultidimensionalModelPackage.QUERY_PROCESSING_TYPE:
				return createQueryProcessingTypeFromString(eDataType, initialValue);
			case MultidimensionalModelPackage.ROLLUP_PROCESSING_TYPE:
				return createRollupProcessingTypeFromString(eDataType, initialValue);
			case MultidimensionalModelPackage.SUPPRESSION_TYPE:
				return createSuppressionTypeFromString(eDataType, initialValue);
			case MultidimensionalModelPackage.QUERY_TYPE:
				return createQueryTypeFromString(eDataType, initialValue);
			case MultidimensionalModelPackage.PROPERTY_TYPE:
				return createPropertyTypeFromString(eDataType, initialValue);
			case MultidimensionalModelPackage.PROMPT_TYPE:
				return createPromptTypeFromString(eDataType, initialValue);
			case MultidimensionalModelPackage.SHORTCUT_TYPE:
				return createShortcutTypeFromString(eDataType, initialValue);
			case MultidimensionalModelPackage.GENERATE_SQL_TYPE:
				return createGenerateSQLTypeFromString(eDataType, initialValue);
			case MultidimensionalModelPackage.TABLE_TYPE:
				return createTableTypeFromString(eDataType, initialValue);
			case MultidimensionalModelPackage.APPLY_TYPE:
				return createApplyTypeFromString(eDataType, initialValue);
			case MultidimensionalModelPackage.DUPLICATES_TYPE:
				return createDuplicatesTypeFromString(eDataType, initialValue);
			case MultidimensionalModelPackage.SET_OPERATION_TYPE:
				return createSetOperationTypeFromString(eDataType, initialValue);
			case MultidimensionalModelPackage.STATEMENT_TYPE:
				return createStatementTypeFromString(eDataType, initialValue);
			case MultidimensionalModelPackage.SORT_TYPE:
				return createSortTypeFromString(eDataType, initialValue);
			case MultidimensionalModelPackage.ALLOCATION_RULE_TYPE:
				return createAllocationRuleTypeFromString(eDataType, initialValue);
			case MultidimensionalModelPackage.ALLOCATION_TYPE:
				return createAllocationTypeFromString(eDataType, initialValue);
			case MultidimensionalModelPackage.DISPLAY_TYPE:
				return createDisplayTypeFromString(eDataType, initialValue);
			case MultidimensionalModelPackage.USAGE_TYPE:
				return createUsageTypeFromString(eDataType, initialValue);
			case MultidimensionalModelPackage.CALCULATION_TYPE:
				return createCalculationTypeFromString(eDataType, initialValue);
			case MultidimensionalModelPackage.STATUS_TYPE:
				return createStatusTypeFromString(eDataType, initialValue);
			case MultidimensionalModelPackage.EXTERNALIZE_METHOD_TYPE:
				return createExternalizeMethodTypeFromString(eDataType, initialValue);
			case MultidimensionalModelPackage.PARAMETER_TYPE:
				return createParameterTypeFromString(eDataType, initialValue);
			case MultidimensionalModelPackage.NULL_PLACEMENT_TYPE:
				return createNullPlacementTypeFromString(eDataType, initialValue);
			case MultidimensionalModelPackage.INCLUDE_RULE_TYPE:
				return createIncludeRuleTypeFromString(eDataType, initialValue);
			case MultidimensionalModelPackage.SECURITY_OBJECT_TYPE:
				return createSecurityObjectTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, java.lang.Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case MultidimensionalModelPackage.DATA_TYPE:
				return convertDataTypeToString(eDataType, instanceValue);
			case MultidimensionalModelPackage.DIMENSION_TYPE:
				return convertDimensionTypeToString(eDataType, instanceValue);
			case MultidimensionalModelPackage.CARDINALITY_TYPE:
				return convertCardinalityTypeToString(eDataType, instanceValue);
			case MultidimensionalModelPackage.REGULAR_AGGREGATE_TYPE:
				return convertRegularAggregateTypeToString(eDataType, instanceValue);
			case MultidimensionalModelPackage.AGGREGATE_TYPE:
				return convertAggregateTypeToString(eDataType, instanceValue);
			case MultidimensionalModelPackage.QUERY_PROCESSING_TYPE:
				return convertQueryProcessingTypeToString(eDataType, instanceValue);
			case MultidimensionalModelPackage.ROLLUP_PROCESSING_TYPE:
				return convertRollupProcessingTypeToString(eDataType, instanceValue);
			case MultidimensionalModelPackage.SUPPRESSION_TYPE:
				return convertSuppressionTypeToString(eDataType, instanceValue);
			case MultidimensionalModelPackage.QUERY_TYPE:
				return convertQueryTypeToString(eDataType, instanceValue);
			case MultidimensionalModelPackage.PROPERTY_TYPE:
				return convertPropertyTypeToString(eDataType, instanceValue);
			case MultidimensionalModelPackage.PROMPT_TYPE:
				return convertPromptTypeToString(eDataType, instanceValue);
			case MultidimensionalModelPackage.SHORTCUT_TYPE:
				return convertShortcutTypeToString(eDataType, instanceValue);
			case MultidimensionalModelPackage.GENERATE_SQL_TYPE:
				return convertGenerateSQLTypeToString(eDataType, instanceValue);
			case MultidimensionalModelPackage.TABLE_TYPE:
				return convertTableTypeToString(eDataType, instanceValue);
			case MultidimensionalModelPackage.APPLY_TYPE:
				return convertApplyTypeToString(eDataType, instanceValue);
			case MultidimensionalModelPackage.DUPLICATES_TYPE:
				return convertDuplicatesTypeToString(eDataType, instanceValue);
			case MultidimensionalModelPackage.SET_OPERATION_TYPE:
				return convertSetOperationTypeToString(eDataType, instanceValue);
			case MultidimensionalModelPackage.STATEMENT_TYPE:
				return convertStatementTypeToString(eDataType, instanceValue);
			case MultidimensionalModelPackage.SORT_TYPE:
				return convertSortTypeToString(eDataType, instanceValue);
			case MultidimensionalModelPackage.ALLOCATION_RULE_TYPE:
				return convertAllocationRuleTypeToString(eDataType, instanceValue);
			case MultidimensionalModelPackage.ALLOCATION_TYPE:
				return convertAllocationTypeToString(eDataType, instanceValue);
			case MultidimensionalModelPackage.DISPLAY_TYPE:
				return convertDisplayTypeToString(eDataType, instanceValue);
			case MultidimensionalModelPackage.USAGE_TYPE:
				return convertUsageTypeToString(eDataType, instanceValue);
			case MultidimensionalModelPackage.CALCULATION_TYPE:
				return convertCalculationTypeToString(eDataType, instanceValue);
			case MultidimensionalModelPackage.STATUS_TYPE:
				return convertStatusTypeToString(eDataType, instanceValue);
			case MultidimensionalModelPackage.EXTERNALIZE_METHOD_TYPE:
				return convertExternalizeMethodTypeToString(eDataType, instanceValue);
			case MultidimensionalModelPackage.PARAMETER_TYPE:
				return convertParameterTypeToString(eDataType, instanceValue);
			case MultidimensionalModelPackage.NULL_PLACEMENT_TYPE:
				return convertNullPlacementTypeToString(eDataType, instanceValue);
			case MultidimensionalModelPackage.INCLUDE_RULE_TYPE:
				return convertIncludeRuleTypeToString(eDataType, instanceValue);
			case MultidimensionalModelPackage.SECURITY_OBJECT_TYPE:
				return convertSecurityObjectTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public Model createModel() {
		ModelImpl model = new ModelImpl();
		return model;
	}

	public Namespace createNamespace() {
		NamespaceImpl namespace = new NamespaceImpl();
		return namespace;
	}

	public Group createGroup() {
		GroupImpl group = new GroupImpl();
		return group;
	}

	public DataItem createDataItem() {
		DataItemImpl dataItem = new DataItemImpl();
		return dataItem;
	}

	public Name createName() {
		NameImpl name = new NameImpl();
		return name;
	}

	public Role createRole() {
		RoleImpl role = new RoleImpl();
		return role;
	}

	public Attribute createAttribute() {
		AttributeImpl attribute = new AttributeImpl();
		return attribute;
	}

	public Entity createEntity() {
		EntityImpl entity = new EntityImpl();
		return entity;
	}

	public Dimension createDimension() {
		DimensionImpl dimension = new DimensionImpl();
		return dimension;
	}

	public Measure createMeasure() {
		MeasureImpl measure = new MeasureImpl();
		return measure;
	}

	public AggregateRule createAggregateRule() {
		AggregateRuleImpl aggregateRule = new AggregateRuleImpl();
		return aggregateRule;
	}

	public Determinant createDeterminant() {
		DeterminantImpl determinant = new DeterminantImpl();
		return determinant;
	}

	public AttributeGroup createAttributeGroup() {
		AttributeGroupImpl attributeGroup = new AttributeGroupImpl();
		return attributeGroup;
	}

	public Level createLevel() {
		LevelImpl level = new LevelImpl();
		return level;
	}

	public Object createObject() {
		ObjectImpl object = new ObjectImpl();
		return object;
	}

	public Hierarchy createHierarchy() {
		HierarchyImpl hierarchy = new HierarchyImpl();
		return hierarchy;
	}

	public Calculation createCalculation() {
		CalculationImpl calculation = new CalculationImpl();
		return calculation;
	}

	public Filter createFilter() {
		FilterImpl filter = new FilterImpl();
		return filter;
	}

	public Function createFunction() {
		FunctionImpl function = new FunctionImpl();
		return function;
	}

	public FunctionParameter createFunctionParameter() {
		FunctionParameterImpl functionParameter = new FunctionParameterImpl();
		return functionParameter;
	}

	public RelationshipEnd createRelationshipEnd() {
		RelationshipEndImpl relationshipEnd = new RelationshipEndImpl();
		return relationshipEnd;
	}

	public Relationship createRelationship() {
		RelationshipImpl relationship = new RelationshipImpl();
		return relationship;
	}

	public Expression createExpression() {
		ExpressionImpl expression = new ExpressionImpl();
		return expression;
	}

	public ScopeRelationship createScopeRelationship() {
		ScopeRelationshipImpl scopeRelationship = new ScopeRelationshipImpl();
		return scopeRelationship;
	}

	public DataSource createDataSource() {
		DataSourceImpl dataSource = new DataSourceImpl();
		return dataSource;
	}

	public Macro createMacro() {
		MacroImpl macro = new MacroImpl();
		return macro;
	}

	public CmDataSource createCmDataSource() {
		CmDataSourceImpl cmDataSource = new CmDataSourceImpl();
		return cmDataSource;
	}

	public SupportedLocales createSupportedLocales() {
		SupportedLocalesImpl supportedLocales = new SupportedLocalesImpl();
		return supportedLocales;
	}

	public Package createPackage() {
		PackageImpl package_ = new PackageImpl();
		return package_;
	}

	public ParameterMap createParameterMap() {
		ParameterMapImpl parameterMap = new ParameterMapImpl();
		return parameterMap;
	}

	public AttributeMap createAttributeMap() {
		AttributeMapImpl attributeMap = new AttributeMapImpl();
		return attributeMap;
	}

	public ParameterMapEntry createParameterMapEntry() {
		ParameterMapEntryImpl parameterMapEntry = new ParameterMapEntryImpl();
		return parameterMapEntry;
	}

	public SecurityView createSecurityView() {
		SecurityViewImpl securityView = new SecurityViewImpl();
		return securityView;
	}

	public SecurityDefinitionSet createSecurityDefinitionSet() {
		SecurityDefinitionSetImpl securityDefinitionSet = new SecurityDefinitionSetImpl();
		return securityDefinitionSet;
	}

	public DecisionRole createDecisionRole() {
		DecisionRoleImpl decisionRole = new DecisionRoleImpl();
		return decisionRole;
	}

	public SecurityObject createSecurityObject() {
		SecurityObjectImpl securityObject = new SecurityObjectImpl();
		return securityObject;
	}

	public Property createProperty() {
		PropertyImpl property = new PropertyImpl();
		return property;
	}

	public PromptInfo createPromptInfo() {
		PromptInfoImpl promptInfo = new PromptInfoImpl();
		return promptInfo;
	}

	public Shortcut createShortcut() {
		ShortcutImpl shortcut = new ShortcutImpl();
		return shortcut;
	}

	public RelationshipShortcut createRelationshipShortcut() {
		RelationshipShortcutImpl relationshipShortcut = new RelationshipShortcutImpl();
		return relationshipShortcut;
	}

	public HierarchyGroup createHierarchyGroup() {
		HierarchyGroupImpl hierarchyGroup = new HierarchyGroupImpl();
		return hierarchyGroup;
	}

	public MeasureGroup createMeasureGroup() {
		MeasureGroupImpl measureGroup = new MeasureGroupImpl();
		return measureGroup;
	}

	public MeasureScope createMeasureScope() {
		MeasureScopeImpl measureScope = new MeasureScopeImpl();
		return measureScope;
	}

	public Scope createScope() {
		ScopeImpl scope = new ScopeImpl();
		return scope;
	}

	public SortItem createSortItem() {
		SortItemImpl sortItem = new SortItemImpl();
		return sortItem;
	}

	public EntityDefinition createEntityDefinition() {
		EntityDefinitionImpl entityDefinition = new EntityDefinitionImpl();
		return entityDefinition;
	}

	public Query createQuery() {
		QueryImpl query = new QueryImpl();
		return query;
	}

	public QueryOperation createQueryOperation() {
		QueryOperationImpl queryOperation = new QueryOperationImpl();
		return queryOperation;
	}

	public FilterDefinition createFilterDefinition() {
		FilterDefinitionImpl filterDefinition = new FilterDefinitionImpl();
		return filterDefinition;
	}

	public Statement createStatement() {
		StatementImpl statement = new StatementImpl();
		return statement;
	}

	public PreviewFilter createPreviewFilter() {
		PreviewFilterImpl previewFilter = new PreviewFilterImpl();
		return previewFilter;
	}

	public SecurityFilterDefinition createSecurityFilterDefinition() {
		SecurityFilterDefinitionImpl securityFilterDefinition = new SecurityFilterDefinitionImpl();
		return securityFilterDefinition;
	}

	public RefobjViaShortcut createRefobjViaShortcut() {
		RefobjViaShortcutImpl refobjViaShortcut = new RefobjViaShortcutImpl();
		return refobjViaShortcut;
	}

	public DataType createDataTypeFromString(EDataType eDataType, String initialValue) {
		DataType result = DataType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDataTypeToString(EDataType eDataType, java.lang.Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DimensionType createDimensionTypeFromString(EDataType eDataType, String initialValue) {
		DimensionType result = DimensionType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDimensionTypeToString(EDataType eDataType, java.lang.Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public CardinalityType createCardinalityTypeFromString(EDataType eDataType, String initialValue) {
		CardinalityType result = CardinalityType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertCardinalityTypeToString(EDataType eDataType, java.lang.Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public RegularAggregateType createRegularAggregateTypeFromString(EDataType eDataType, String initialValue) {
		RegularAggregateType result = RegularAggregateType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertRegularAggregateTypeToString(EDataType eDataType, java.lang.Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public AggregateType createAggregateTypeFromString(EDataType eDataType, String initialValue) {
		AggregateType result = AggregateType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertAggregateTypeToString(EDataType eDataType, java.lang.Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public QueryProcessingType createQueryProcessingTypeFromString(EDataType eDataType, String initialValue) {
		QueryProcessingType result = QueryProcessingType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertQueryProcessingTypeToString(EDataType eDataType, java.lang.Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public RollupProcessingType createRollupProcessingTypeFromString(EDataType eDataType, String initialValue) {
		RollupProcessingType result = RollupProcessingType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertRollupProcessingTypeToString(EDataType eDataType, java.lang.Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public SuppressionType createSuppressionTypeFromString(EDataType eDataType, String initialValue) {
		SuppressionType result = SuppressionType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertSuppressionTypeToString(EDataType eDataType, java.lang.Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public QueryType createQueryTypeFromString(EDataType eDataType, String initialValue) {
		QueryType result = QueryType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertQueryTypeToString(EDataType eDataType, java.lang.Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public PropertyType createPropertyTypeFromString(EDataType eDataType, String initialValue) {
		PropertyType result = PropertyType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertPropertyTypeToString(EDataType eDataType, java.lang.Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public PromptType createPromptTypeFromString(EDataType eDataType, String initialValue) {
		PromptType result = PromptType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertPromptTypeToString(EDataType eDataType, java.lang.Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ShortcutType createShortcutTypeFromString(EDataType eDataType, String initialValue) {
		ShortcutType result = ShortcutType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertShortcutTypeToString(EDataType eDataType, java.lang.Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public GenerateSQLType createGenerateSQLTypeFromString(EDataType eDataType, String initialValue) {
		GenerateSQLType result = GenerateSQLType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertGenerateSQLTypeToString(EDataType eDataType, java.lang.Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public TableType createTableTypeFromString(EDataType eDataType, String initialValue) {
		TableType result = TableType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertTableTypeToString(EDataType eDataType, java.lang.Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ApplyType createApplyTypeFromString(EDataType eDataType, String initialValue) {
		ApplyType result = ApplyType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertApplyTypeToString(EDataType eDataType, java.lang.Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DuplicatesType createDuplicatesTypeFromString(EDataType eDataType, String initialValue) {
		DuplicatesType result = DuplicatesType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDuplicatesTypeToString(EDataType eDataType, java.lang.Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public SetOperationType createSetOperationTypeFromString(EDataType eDataType, String initialValue) {
		SetOperationType result = SetOperationType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertSetOperationTypeToString(EDataType eDataType, java.lang.Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public StatementType createStatementTypeFromString(EDataType eDataType, String initialValue) {
		StatementType result = StatementType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertStatementTypeToString(EDataType eDataType, java.lang.Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public SortType createSortTypeFromString(EDataType eDataType, String initialValue) {
		SortType result = SortType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertSortTypeToString(EDataType eDataType, java.lang.Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public AllocationRuleType createAllocationRuleTypeFromString(EDataType eDataType, String initialValue) {
		AllocationRuleType result = AllocationRuleType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertAllocationRuleTypeToString(EDataType eDataType, java.lang.Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public AllocationType createAllocationTypeFromString(EDataType eDataType, String initialValue) {
		AllocationType result = AllocationType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertAllocationTypeToString(EDataType eDataType, java.lang.Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DisplayType createDisplayTypeFromString(EDataType eDataType, String initialValue) {
		DisplayType result = DisplayType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDisplayTypeToString(EDataType eDataType, java.lang.Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public UsageType createUsageTypeFromString(EDataType eDataType, String initialValue) {
		UsageType result = UsageType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertUsageTypeToString(EDataType eDataType, java.lang.Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public CalculationType createCalculationTypeFromString(EDataType eDataType, String initialValue) {
		CalculationType result = CalculationType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertCalculationTypeToString(EDataType eDataType, java.lang.Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public StatusType createStatusTypeFromString(EDataType eDataType, String initialValue) {
		StatusType result = StatusType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertStatusTypeToString(EDataType eDataType, java.lang.Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ExternalizeMethodType createExternalizeMethodTypeFromString(EDataType eDataType, String initialValue) {
		ExternalizeMethodType result = ExternalizeMethodType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertExternalizeMethodTypeToString(EDataType eDataType, java.lang.Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ParameterType createParameterTypeFromString(EDataType eDataType, String initialValue) {
		ParameterType result = ParameterType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertParameterTypeToString(EDataType eDataType, java.lang.Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public NullPlacementType createNullPlacementTypeFromString(EDataType eDataType, String initialValue) {
		NullPlacementType result = NullPlacementType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertNullPlacementTypeToString(EDataType eDataType, java.lang.Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public IncludeRuleType createIncludeRuleTypeFromString(EDataType eDataType, String initialValue) {
		IncludeRuleType result = IncludeRuleType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertIncludeRuleTypeToString(EDataType eDataType, java.lang.Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public SecurityObjectType createSecurityObjectTypeFromString(EDataType eDataType, String initialValue) {
		SecurityObjectType result = SecurityObjectType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertSecurityObjectTypeToString(EDataType eDataType, java.lang.Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public MultidimensionalModelPackage getMultidimensionalModelPackage() {
		return (MultidimensionalModelPackage)getEPackage();
	}

} //MultidimensionalModelFactoryImpl
