package com.ibm.db.models.dimensional.impl;

import com.ibm.db.models.dimensional.AggregationRule;
import com.ibm.db.models.dimensional.Bridge;
import com.ibm.db.models.dimensional.Classification;
import com.ibm.db.models.dimensional.DegenerateDimension;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.DimensionalFactory;
import com.ibm.db.models.dimensional.DimensionalPackage;
import com.ibm.db.models.dimensional.Fact;
import com.ibm.db.models.dimensional.Hierarchy;
import com.ibm.db.models.dimensional.HierarchyTypeEnum;
import com.ibm.db.models.dimensional.Level;
import com.ibm.db.models.dimensional.LevelAttribute;
import com.ibm.db.models.dimensional.Measure;
import com.ibm.db.models.dimensional.MeasureType;
import com.ibm.db.models.dimensional.Outrigger;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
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
public class DimensionalPackageImpl extends EPackageImpl implements DimensionalPackage {
	private EClass classificationEClass = null;

	private EClass dimensionEClass = null;

	private EClass factEClass = null;

	private EClass outriggerEClass = null;

	private EClass bridgeEClass = null;

	private EClass degenerateDimensionEClass = null;

	private EClass measureEClass = null;

	private EClass aggregationRuleEClass = null;

	private EClass hierarchyEClass = null;

	private EClass levelEClass = null;

	private EClass levelAttributeEClass = null;

	private EEnum measureTypeEEnum = null;

	private EEnum hierarchyTypeEnumEEnum = null;

	private DimensionalPackageImpl() {
		super(eNS_URI, DimensionalFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static DimensionalPackage init() {
		if (isInited) return (DimensionalPackage)EPackage.Registry.INSTANCE.getEPackage(DimensionalPackage.eNS_URI);

		// Obtain or create and register package
		DimensionalPackageImpl theDimensionalPackage = (DimensionalPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof DimensionalPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new DimensionalPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		SQLSchemaPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theDimensionalPackage.createPackageContents();

		// Initialize created meta-data
		theDimensionalPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDimensionalPackage.freeze();

		EPackage.Registry.INSTANCE.put(DimensionalPackage.eNS_URI, theDimensionalPackage);
		return theDimensionalPackage;
	}

	public EClass getClassification() {
		return classificationEClass;
	}

	public EAttribute getClassification_UserDefined() {
		return (EAttribute)classificationEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDimension() {
		return dimensionEClass;
	}

	public EReference getDimension_Hierarchies() {
		return (EReference)dimensionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getFact() {
		return factEClass;
	}

	public EClass getOutrigger() {
		return outriggerEClass;
	}

	public EClass getBridge() {
		return bridgeEClass;
	}

	public EClass getDegenerateDimension() {
		return degenerateDimensionEClass;
	}

	public EClass getMeasure() {
		return measureEClass;
	}

	public EAttribute getMeasure_Type() {
		return (EAttribute)measureEClass.getEStructuralFeatures().get(0);
	}

	public EReference getMeasure_AggregationRules() {
		return (EReference)measureEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getMeasure_Aggregate() {
		return (EAttribute)measureEClass.getEStructuralFeatures().get(2);
	}

	public EClass getAggregationRule() {
		return aggregationRuleEClass;
	}

	public EReference getAggregationRule_Dimension() {
		return (EReference)aggregationRuleEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getAggregationRule_Aggregate() {
		return (EAttribute)aggregationRuleEClass.getEStructuralFeatures().get(1);
	}

	public EClass getHierarchy() {
		return hierarchyEClass;
	}

	public EReference getHierarchy_Dimension() {
		return (EReference)hierarchyEClass.getEStructuralFeatures().get(0);
	}

	public EReference getHierarchy_Levels() {
		return (EReference)hierarchyEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getHierarchy_RootLevel() {
		return (EAttribute)hierarchyEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getHierarchy_Type() {
		return (EAttribute)hierarchyEClass.getEStructuralFeatures().get(3);
	}

	public EClass getLevel() {
		return levelEClass;
	}

	public EReference getLevel_Attributes() {
		return (EReference)levelEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLevel_Hierarchy() {
		return (EReference)levelEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLevel_UseParentKey() {
		return (EAttribute)levelEClass.getEStructuralFeatures().get(2);
	}

	public EReference getLevel_Key() {
		return (EReference)levelEClass.getEStructuralFeatures().get(3);
	}

	public EReference getLevel_Caption() {
		return (EReference)levelEClass.getEStructuralFeatures().get(4);
	}

	public EClass getLevelAttribute() {
		return levelAttributeEClass;
	}

	public EAttribute getLevelAttribute_Roles() {
		return (EAttribute)levelAttributeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLevelAttribute_Level() {
		return (EReference)levelAttributeEClass.getEStructuralFeatures().get(1);
	}

	public EEnum getMeasureType() {
		return measureTypeEEnum;
	}

	public EEnum getHierarchyTypeEnum() {
		return hierarchyTypeEnumEEnum;
	}

	/**
	 * @generated NOT
	 */
	public EReference getLevelAttribute_SQLObject() {
		return SQLSchemaPackage.Literals.OBJECT_EXTENSION__SQL_OBJECT;
	}

	public DimensionalFactory getDimensionalFactory() {
		return (DimensionalFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		classificationEClass = createEClass(CLASSIFICATION);
		createEAttribute(classificationEClass, CLASSIFICATION__USER_DEFINED);

		dimensionEClass = createEClass(DIMENSION);
		createEReference(dimensionEClass, DIMENSION__HIERARCHIES);

		factEClass = createEClass(FACT);

		outriggerEClass = createEClass(OUTRIGGER);

		bridgeEClass = createEClass(BRIDGE);

		degenerateDimensionEClass = createEClass(DEGENERATE_DIMENSION);

		measureEClass = createEClass(MEASURE);
		createEAttribute(measureEClass, MEASURE__TYPE);
		createEReference(measureEClass, MEASURE__AGGREGATION_RULES);
		createEAttribute(measureEClass, MEASURE__AGGREGATE);

		aggregationRuleEClass = createEClass(AGGREGATION_RULE);
		createEReference(aggregationRuleEClass, AGGREGATION_RULE__DIMENSION);
		createEAttribute(aggregationRuleEClass, AGGREGATION_RULE__AGGREGATE);

		hierarchyEClass = createEClass(HIERARCHY);
		createEReference(hierarchyEClass, HIERARCHY__DIMENSION);
		createEReference(hierarchyEClass, HIERARCHY__LEVELS);
		createEAttribute(hierarchyEClass, HIERARCHY__ROOT_LEVEL);
		createEAttribute(hierarchyEClass, HIERARCHY__TYPE);

		levelEClass = createEClass(LEVEL);
		createEReference(levelEClass, LEVEL__ATTRIBUTES);
		createEReference(levelEClass, LEVEL__HIERARCHY);
		createEAttribute(levelEClass, LEVEL__USE_PARENT_KEY);
		createEReference(levelEClass, LEVEL__KEY);
		createEReference(levelEClass, LEVEL__CAPTION);

		levelAttributeEClass = createEClass(LEVEL_ATTRIBUTE);
		createEAttribute(levelAttributeEClass, LEVEL_ATTRIBUTE__ROLES);
		createEReference(levelAttributeEClass, LEVEL_ATTRIBUTE__LEVEL);

		// Create enums
		measureTypeEEnum = createEEnum(MEASURE_TYPE);
		hierarchyTypeEnumEEnum = createEEnum(HIERARCHY_TYPE_ENUM);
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
		SQLSchemaPackage theSQLSchemaPackage = (SQLSchemaPackage)EPackage.Registry.INSTANCE.getEPackage(SQLSchemaPackage.eNS_URI);

		// Add supertypes to classes
		classificationEClass.getESuperTypes().add(theSQLSchemaPackage.getObjectExtension());
		dimensionEClass.getESuperTypes().add(this.getClassification());
		factEClass.getESuperTypes().add(this.getClassification());
		outriggerEClass.getESuperTypes().add(this.getClassification());
		bridgeEClass.getESuperTypes().add(this.getClassification());
		degenerateDimensionEClass.getESuperTypes().add(this.getClassification());
		measureEClass.getESuperTypes().add(this.getClassification());
		hierarchyEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		levelEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		levelAttributeEClass.getESuperTypes().add(theSQLSchemaPackage.getObjectExtension());

		// Initialize classes and features; add operations and parameters
		initEClass(classificationEClass, Classification.class, "Classification", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getClassification_UserDefined(), ecorePackage.getEBooleanObject(), "userDefined", "false", 0, 1, Classification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dimensionEClass, Dimension.class, "Dimension", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDimension_Hierarchies(), this.getHierarchy(), this.getHierarchy_Dimension(), "hierarchies", null, 0, -1, Dimension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(factEClass, Fact.class, "Fact", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(outriggerEClass, Outrigger.class, "Outrigger", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(bridgeEClass, Bridge.class, "Bridge", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(degenerateDimensionEClass, DegenerateDimension.class, "DegenerateDimension", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(measureEClass, Measure.class, "Measure", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMeasure_Type(), this.getMeasureType(), "type", "ADDITIVE", 0, 1, Measure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMeasure_AggregationRules(), this.getAggregationRule(), null, "aggregationRules", null, 0, -1, Measure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMeasure_Aggregate(), ecorePackage.getEString(), "aggregate", null, 0, 1, Measure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(aggregationRuleEClass, AggregationRule.class, "AggregationRule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getAggregationRule_Dimension(), this.getDimension(), null, "dimension", null, 0, 1, AggregationRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAggregationRule_Aggregate(), ecorePackage.getEString(), "aggregate", null, 0, 1, AggregationRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(hierarchyEClass, Hierarchy.class, "Hierarchy", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getHierarchy_Dimension(), this.getDimension(), this.getDimension_Hierarchies(), "dimension", null, 0, 1, Hierarchy.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getHierarchy_Levels(), this.getLevel(), this.getLevel_Hierarchy(), "levels", null, 0, -1, Hierarchy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHierarchy_RootLevel(), ecorePackage.getEString(), "rootLevel", null, 0, 1, Hierarchy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHierarchy_Type(), this.getHierarchyTypeEnum(), "type", "BALANCED", 0, 1, Hierarchy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(levelEClass, Level.class, "Level", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLevel_Attributes(), this.getLevelAttribute(), this.getLevelAttribute_Level(), "attributes", null, 0, -1, Level.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLevel_Hierarchy(), this.getHierarchy(), this.getHierarchy_Levels(), "hierarchy", null, 0, 1, Level.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLevel_UseParentKey(), ecorePackage.getEBooleanObject(), "useParentKey", null, 0, 1, Level.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLevel_Key(), this.getLevelAttribute(), null, "key", null, 0, 1, Level.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLevel_Caption(), this.getLevelAttribute(), null, "caption", null, 0, 1, Level.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(levelAttributeEClass, LevelAttribute.class, "LevelAttribute", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLevelAttribute_Roles(), ecorePackage.getEString(), "roles", null, 0, -1, LevelAttribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLevelAttribute_Level(), this.getLevel(), this.getLevel_Attributes(), "level", null, 0, 1, LevelAttribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(measureTypeEEnum, MeasureType.class, "MeasureType");
		addEEnumLiteral(measureTypeEEnum, MeasureType.ADDITIVE);
		addEEnumLiteral(measureTypeEEnum, MeasureType.SEMI_ADDITIVE);
		addEEnumLiteral(measureTypeEEnum, MeasureType.NONADDITIVE);

		initEEnum(hierarchyTypeEnumEEnum, HierarchyTypeEnum.class, "HierarchyTypeEnum");
		addEEnumLiteral(hierarchyTypeEnumEEnum, HierarchyTypeEnum.BALANCED);
		addEEnumLiteral(hierarchyTypeEnumEEnum, HierarchyTypeEnum.UNBALANCED);
		addEEnumLiteral(hierarchyTypeEnumEEnum, HierarchyTypeEnum.RAGGED);

		// Create resource
		createResource(eNS_URI);
	}

} //DimensionalPackageImpl
