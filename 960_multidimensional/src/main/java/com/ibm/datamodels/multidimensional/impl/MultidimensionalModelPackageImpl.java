package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.AggregateRule;
import com.ibm.datamodels.multidimensional.AggregateType;
import com.ibm.datamodels.multidimensional.Attribute;
import com.ibm.datamodels.multidimensional.AttributeGroup;
import com.ibm.datamodels.multidimensional.Calculation;
import com.ibm.datamodels.multidimensional.CardinalityType;
import com.ibm.datamodels.multidimensional.CmDataSource;
import com.ibm.datamodels.multidimensional.DataItem;
import com.ibm.datamodels.multidimensional.DataSource;
import com.ibm.datamodels.multidimensional.DataType;
import com.ibm.datamodels.multidimensional.Determinant;
import com.ibm.datamodels.multidimensional.Dimension;
import com.ibm.datamodels.multidimensional.DimensionType;
import com.ibm.datamodels.multidimensional.Entity;
import com.ibm.datamodels.multidimensional.Expression;
import com.ibm.datamodels.multidimensional.Filter;
import com.ibm.datamodels.multidimensional.Function;
import com.ibm.datamodels.multidimensional.Group;
import com.ibm.datamodels.multidimensional.Hierarchy;
import com.ibm.datamodels.multidimensional.Level;
import com.ibm.datamodels.multidimensional.Measure;
import com.ibm.datamodels.multidimensional.Model;
import com.ibm.datamodels.multidimensional.ModelObject;
import com.ibm.datamodels.multidimensional.MultidimensionalModelFactory;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.Name;
import com.ibm.datamodels.multidimensional.Namespace;
import com.ibm.datamodels.multidimensional.Object;
import com.ibm.datamodels.multidimensional.RegularAggregateType;
import com.ibm.datamodels.multidimensional.Relationship;
import com.ibm.datamodels.multidimensional.RelationshipEnd;
import com.ibm.datamodels.multidimensional.ReportItem;
import com.ibm.datamodels.multidimensional.ReportObject;
import com.ibm.datamodels.multidimensional.Role;
import com.ibm.datamodels.multidimensional.ScopeRelationship;
import com.ibm.datamodels.multidimensional.SectionObject;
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

	private EClass relationshipEndEClass = null;

	private EClass relationshipEClass = null;

	private EClass expressionEClass = null;

	private EClass scopeRelationshipEClass = null;

	private EClass dataSourceEClass = null;

	private EClass cmDataSourceEClass = null;

	private EEnum dataTypeEEnum = null;

	private EEnum dimensionTypeEEnum = null;

	private EEnum cardinalityTypeEEnum = null;

	private EEnum regularAggregateTypeEEnum = null;

	private EEnum aggregateTypeEEnum = null;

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

	public EClass getModel() {
		return modelEClass;
	}

	public EReference getModel_Namespace() {
		return (EReference)modelEClass.getEStructuralFeatures().get(0);
	}

	public EReference getModel_DataSource() {
		return (EReference)modelEClass.getEStructuralFeatures().get(1);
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

	public EClass getReportItem() {
		return reportItemEClass;
	}

	public EAttribute getReportItem_RegularAggregate() {
		return (EAttribute)reportItemEClass.getEStructuralFeatures().get(0);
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

	public EClass getAttribute() {
		return attributeEClass;
	}

	public EReference getAttribute_Entity() {
		return (EReference)attributeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getAttribute_Role() {
		return (EReference)attributeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getAttribute_ExternalName() {
		return (EAttribute)attributeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getAttribute_ExternalTable() {
		return (EAttribute)attributeEClass.getEStructuralFeatures().get(3);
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

	public EClass getMeasure() {
		return measureEClass;
	}

	public EReference getMeasure_Dimension() {
		return (EReference)measureEClass.getEStructuralFeatures().get(0);
	}

	public EReference getMeasure_AggregateRule() {
		return (EReference)measureEClass.getEStructuralFeatures().get(1);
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

	public EClass getAttributeGroup() {
		return attributeGroupEClass;
	}

	public EReference getAttributeGroup_Attribute() {
		return (EReference)attributeGroupEClass.getEStructuralFeatures().get(0);
	}

	public EClass getLevel() {
		return levelEClass;
	}

	public EAttribute getLevel_IsManual() {
		return (EAttribute)levelEClass.getEStructuralFeatures().get(0);
	}

	public EClass getObject() {
		return objectEClass;
	}

	public EReference getObject_Sectionobject() {
		return (EReference)objectEClass.getEStructuralFeatures().get(0);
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

	public EClass getCalculation() {
		return calculationEClass;
	}

	public EReference getCalculation_Sectionobject() {
		return (EReference)calculationEClass.getEStructuralFeatures().get(0);
	}

	public EClass getFilter() {
		return filterEClass;
	}

	public EReference getFilter_Sectionobject() {
		return (EReference)filterEClass.getEStructuralFeatures().get(0);
	}

	public EClass getFunction() {
		return functionEClass;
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

	public EClass getExpression() {
		return expressionEClass;
	}

	public EAttribute getExpression_Value() {
		return (EAttribute)expressionEClass.getEStructuralFeatures().get(0);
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

	public EClass getDataSource() {
		return dataSourceEClass;
	}

	public EReference getDataSource_CmDataSource() {
		return (EReference)dataSourceEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCmDataSource() {
		return cmDataSourceEClass;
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

		modelEClass = createEClass(MODEL);
		createEReference(modelEClass, MODEL__NAMESPACE);
		createEReference(modelEClass, MODEL__DATA_SOURCE);

		reportObjectEClass = createEClass(REPORT_OBJECT);
		createEAttribute(reportObjectEClass, REPORT_OBJECT__EXTERNAL_SCHEMA);
		createEAttribute(reportObjectEClass, REPORT_OBJECT__COMMENT);
		createEAttribute(reportObjectEClass, REPORT_OBJECT__LAST_CHANGED);
		createEAttribute(reportObjectEClass, REPORT_OBJECT__LAST_CHANGED_BY);
		createEReference(reportObjectEClass, REPORT_OBJECT__NAMES);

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

		namespaceEClass = createEClass(NAMESPACE);
		createEReference(namespaceEClass, NAMESPACE__SECTIONOBJECT);

		groupEClass = createEClass(GROUP);
		createEReference(groupEClass, GROUP__SECTIONOBJECT);

		dataItemEClass = createEClass(DATA_ITEM);
		createEAttribute(dataItemEClass, DATA_ITEM__DATATYPE);
		createEAttribute(dataItemEClass, DATA_ITEM__SIZE);
		createEAttribute(dataItemEClass, DATA_ITEM__PRECISION);
		createEAttribute(dataItemEClass, DATA_ITEM__SCALE);

		reportItemEClass = createEClass(REPORT_ITEM);
		createEAttribute(reportItemEClass, REPORT_ITEM__REGULAR_AGGREGATE);

		nameEClass = createEClass(NAME);
		createEAttribute(nameEClass, NAME__VALUE);
		createEAttribute(nameEClass, NAME__LOCALE);

		roleEClass = createEClass(ROLE);
		createEReference(roleEClass, ROLE__NAME);

		attributeEClass = createEClass(ATTRIBUTE);
		createEReference(attributeEClass, ATTRIBUTE__ENTITY);
		createEReference(attributeEClass, ATTRIBUTE__ROLE);
		createEAttribute(attributeEClass, ATTRIBUTE__EXTERNAL_NAME);
		createEAttribute(attributeEClass, ATTRIBUTE__EXTERNAL_TABLE);

		entityEClass = createEClass(ENTITY);
		createEReference(entityEClass, ENTITY__SECTIONOBJECT);
		createEReference(entityEClass, ENTITY__ATTRIBUTE);
		createEReference(entityEClass, ENTITY__DETERMINANT);

		dimensionEClass = createEClass(DIMENSION);
		createEReference(dimensionEClass, DIMENSION__OWN_SECTIONOBJECT);
		createEAttribute(dimensionEClass, DIMENSION__TYPE);
		createEReference(dimensionEClass, DIMENSION__HIERARCHY);
		createEReference(dimensionEClass, DIMENSION__MEASURE);

		measureEClass = createEClass(MEASURE);
		createEReference(measureEClass, MEASURE__DIMENSION);
		createEReference(measureEClass, MEASURE__AGGREGATE_RULE);

		aggregateRuleEClass = createEClass(AGGREGATE_RULE);
		createEAttribute(aggregateRuleEClass, AGGREGATE_RULE__APPLY_AGGREGATE);
		createEAttribute(aggregateRuleEClass, AGGREGATE_RULE__DIMENSION_REF);
		createEReference(aggregateRuleEClass, AGGREGATE_RULE__DIMENSION_REF_OBJECT);

		determinantEClass = createEClass(DETERMINANT);
		createEReference(determinantEClass, DETERMINANT__KEY_OBJECT);

		attributeGroupEClass = createEClass(ATTRIBUTE_GROUP);
		createEReference(attributeGroupEClass, ATTRIBUTE_GROUP__ATTRIBUTE);

		levelEClass = createEClass(LEVEL);
		createEAttribute(levelEClass, LEVEL__IS_MANUAL);

		objectEClass = createEClass(OBJECT);
		createEReference(objectEClass, OBJECT__SECTIONOBJECT);

		hierarchyEClass = createEClass(HIERARCHY);
		createEReference(hierarchyEClass, HIERARCHY__DIMENSION);
		createEReference(hierarchyEClass, HIERARCHY__LEVEL);
		createEReference(hierarchyEClass, HIERARCHY__ATTRIBUTE);
		createEAttribute(hierarchyEClass, HIERARCHY__RAGGED);
		createEAttribute(hierarchyEClass, HIERARCHY__BALANCED);
		createEAttribute(hierarchyEClass, HIERARCHY__PARENT_CHILD);

		calculationEClass = createEClass(CALCULATION);
		createEReference(calculationEClass, CALCULATION__SECTIONOBJECT);

		filterEClass = createEClass(FILTER);
		createEReference(filterEClass, FILTER__SECTIONOBJECT);

		functionEClass = createEClass(FUNCTION);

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

		expressionEClass = createEClass(EXPRESSION);
		createEAttribute(expressionEClass, EXPRESSION__VALUE);

		scopeRelationshipEClass = createEClass(SCOPE_RELATIONSHIP);
		createEReference(scopeRelationshipEClass, SCOPE_RELATIONSHIP__SECTIONOBJECT);
		createEReference(scopeRelationshipEClass, SCOPE_RELATIONSHIP__LEFT);
		createEReference(scopeRelationshipEClass, SCOPE_RELATIONSHIP__RIGHT);
		createEAttribute(scopeRelationshipEClass, SCOPE_RELATIONSHIP__LEFT_COLUMN);
		createEAttribute(scopeRelationshipEClass, SCOPE_RELATIONSHIP__RIGHT_COLUMN);

		dataSourceEClass = createEClass(DATA_SOURCE);
		createEReference(dataSourceEClass, DATA_SOURCE__CM_DATA_SOURCE);

		cmDataSourceEClass = createEClass(CM_DATA_SOURCE);

		// Create enums
		dataTypeEEnum = createEEnum(DATA_TYPE);
		dimensionTypeEEnum = createEEnum(DIMENSION_TYPE);
		cardinalityTypeEEnum = createEEnum(CARDINALITY_TYPE);
		regularAggregateTypeEEnum = createEEnum(REGULAR_AGGREGATE_TYPE);
		aggregateTypeEEnum = createEEnum(AGGREGATE_TYPE);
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
		filterEClass.getESuperTypes().add(this.getReportObject());
		functionEClass.getESuperTypes().add(this.getReportObject());
		relationshipEClass.getESuperTypes().add(this.getReportObject());
		scopeRelationshipEClass.getESuperTypes().add(this.getReportObject());
		dataSourceEClass.getESuperTypes().add(this.getModelObject());

		// Initialize classes and features; add operations and parameters
		initEClass(modelObjectEClass, ModelObject.class, "ModelObject", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getModelObject_Name(), ecorePackage.getEString(), "name", null, 0, 1, ModelObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(modelEClass, Model.class, "Model", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getModel_Namespace(), this.getNamespace(), null, "namespace", null, 0, 1, Model.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getModel_DataSource(), this.getDataSource(), null, "dataSource", null, 0, -1, Model.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(reportObjectEClass, ReportObject.class, "ReportObject", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getReportObject_ExternalSchema(), ecorePackage.getEString(), "externalSchema", null, 0, 1, ReportObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReportObject_Comment(), ecorePackage.getEString(), "comment", null, 0, 1, ReportObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReportObject_LastChanged(), ecorePackage.getEString(), "lastChanged", null, 0, 1, ReportObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReportObject_LastChangedBy(), ecorePackage.getEString(), "lastChangedBy", null, 0, 1, ReportObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getReportObject_Names(), this.getName_(), null, "names", null, 0, -1, ReportObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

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

		initEClass(namespaceEClass, Namespace.class, "Namespace", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getNamespace_Sectionobject(), this.getSectionObject(), this.getSectionObject_Namespace(), "sectionobject", null, 0, 1, Namespace.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(groupEClass, Group.class, "Group", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getGroup_Sectionobject(), this.getSectionObject(), this.getSectionObject_Group(), "sectionobject", null, 0, 1, Group.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dataItemEClass, DataItem.class, "DataItem", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDataItem_Datatype(), this.getDataType(), "datatype", "UNKNOWN", 0, 1, DataItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataItem_Size(), ecorePackage.getELongObject(), "size", null, 0, 1, DataItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataItem_Precision(), ecorePackage.getEInt(), "precision", null, 0, 1, DataItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataItem_Scale(), ecorePackage.getEInt(), "scale", null, 0, 1, DataItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(reportItemEClass, ReportItem.class, "ReportItem", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getReportItem_RegularAggregate(), this.getRegularAggregateType(), "regularAggregate", "UNSUPPORTED", 0, 1, ReportItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(nameEClass, Name.class, "Name", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getName_Value(), ecorePackage.getEString(), "value", null, 0, 1, Name.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getName_Locale(), ecorePackage.getEString(), "locale", null, 0, 1, Name.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(roleEClass, Role.class, "Role", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRole_Name(), this.getName_(), null, "name", null, 0, -1, Role.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(attributeEClass, Attribute.class, "Attribute", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getAttribute_Entity(), this.getEntity(), this.getEntity_Attribute(), "entity", null, 0, 1, Attribute.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAttribute_Role(), this.getRole(), null, "role", null, 0, -1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttribute_ExternalName(), ecorePackage.getEString(), "externalName", null, 0, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttribute_ExternalTable(), ecorePackage.getEString(), "externalTable", null, 0, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(entityEClass, Entity.class, "Entity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getEntity_Sectionobject(), this.getSectionObject(), this.getSectionObject_Entity(), "sectionobject", null, 0, 1, Entity.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEntity_Attribute(), this.getAttribute(), this.getAttribute_Entity(), "attribute", null, 0, -1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEntity_Determinant(), this.getDeterminant(), null, "determinant", null, 0, -1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dimensionEClass, Dimension.class, "Dimension", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDimension_OwnSectionobject(), this.getSectionObject(), this.getSectionObject_Dimension(), "ownSectionobject", null, 0, 1, Dimension.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDimension_Type(), this.getDimensionType(), "type", "REGULAR", 0, 1, Dimension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDimension_Hierarchy(), this.getHierarchy(), this.getHierarchy_Dimension(), "hierarchy", null, 0, -1, Dimension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDimension_Measure(), this.getMeasure(), this.getMeasure_Dimension(), "measure", null, 0, -1, Dimension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(measureEClass, Measure.class, "Measure", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMeasure_Dimension(), this.getDimension(), this.getDimension_Measure(), "dimension", null, 0, 1, Measure.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMeasure_AggregateRule(), this.getAggregateRule(), null, "aggregateRule", null, 0, -1, Measure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(aggregateRuleEClass, AggregateRule.class, "AggregateRule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAggregateRule_ApplyAggregate(), this.getAggregateType(), "applyAggregate", "UNSUPPORTED", 0, 1, AggregateRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAggregateRule_DimensionRef(), ecorePackage.getEString(), "dimensionRef", null, 0, 1, AggregateRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAggregateRule_DimensionRefObject(), this.getDimension(), null, "dimensionRefObject", null, 0, 1, AggregateRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(determinantEClass, Determinant.class, "Determinant", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDeterminant_KeyObject(), this.getAttribute(), null, "keyObject", null, 0, -1, Determinant.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(attributeGroupEClass, AttributeGroup.class, "AttributeGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getAttributeGroup_Attribute(), this.getAttribute(), null, "attribute", null, 0, -1, AttributeGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(levelEClass, Level.class, "Level", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLevel_IsManual(), ecorePackage.getEBoolean(), "isManual", null, 0, 1, Level.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(objectEClass, Object.class, "Object", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getObject_Sectionobject(), this.getSectionObject(), this.getSectionObject_Object(), "sectionobject", null, 0, 1, Object.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(hierarchyEClass, Hierarchy.class, "Hierarchy", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getHierarchy_Dimension(), this.getDimension(), this.getDimension_Hierarchy(), "dimension", null, 0, 1, Hierarchy.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getHierarchy_Level(), this.getLevel(), null, "level", null, 0, -1, Hierarchy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getHierarchy_Attribute(), this.getAttribute(), null, "attribute", null, 0, -1, Hierarchy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHierarchy_Ragged(), ecorePackage.getEBoolean(), "ragged", null, 0, 1, Hierarchy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHierarchy_Balanced(), ecorePackage.getEBoolean(), "balanced", null, 0, 1, Hierarchy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHierarchy_ParentChild(), ecorePackage.getEBoolean(), "parentChild", null, 0, 1, Hierarchy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(calculationEClass, Calculation.class, "Calculation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCalculation_Sectionobject(), this.getSectionObject(), this.getSectionObject_Calculation(), "sectionobject", null, 0, 1, Calculation.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(filterEClass, Filter.class, "Filter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getFilter_Sectionobject(), this.getSectionObject(), this.getSectionObject_Filter(), "sectionobject", null, 0, 1, Filter.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(functionEClass, Function.class, "Function", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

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

		initEClass(expressionEClass, Expression.class, "Expression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getExpression_Value(), ecorePackage.getEString(), "value", null, 0, 1, Expression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(scopeRelationshipEClass, ScopeRelationship.class, "ScopeRelationship", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getScopeRelationship_Sectionobject(), this.getSectionObject(), this.getSectionObject_ScopeRelationship(), "sectionobject", null, 0, 1, ScopeRelationship.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getScopeRelationship_Left(), this.getRelationshipEnd(), null, "left", null, 0, 1, ScopeRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getScopeRelationship_Right(), this.getRelationshipEnd(), null, "right", null, 0, 1, ScopeRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getScopeRelationship_LeftColumn(), ecorePackage.getEString(), "leftColumn", null, 0, 1, ScopeRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getScopeRelationship_RightColumn(), ecorePackage.getEString(), "rightColumn", null, 0, 1, ScopeRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dataSourceEClass, DataSource.class, "DataSource", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDataSource_CmDataSource(), this.getCmDataSource(), null, "cmDataSource", null, 0, 1, DataSource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(cmDataSourceEClass, CmDataSource.class, "CmDataSource", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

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

		// Create resource
		createResource(eNS_URI);
	}

} //MultidimensionalModelPackageImpl
