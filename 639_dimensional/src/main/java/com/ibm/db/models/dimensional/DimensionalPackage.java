package com.ibm.db.models.dimensional;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.db.models.dimensional.DimensionalFactory
 * @model kind="package"
 * @generated
 */
public interface DimensionalPackage extends EPackage {
	String eNAME = "dimensional";

	String eNS_URI = "http:///com/ibm/db/models/dimensional/dimensional.ecore";

	String eNS_PREFIX = "Dimensional";

	DimensionalPackage eINSTANCE = com.ibm.db.models.dimensional.impl.DimensionalPackageImpl.init();

	int CLASSIFICATION = 0;

	int CLASSIFICATION__USER_DEFINED = SQLSchemaPackage.OBJECT_EXTENSION_FEATURE_COUNT + 0;

	int CLASSIFICATION_FEATURE_COUNT = SQLSchemaPackage.OBJECT_EXTENSION_FEATURE_COUNT + 1;

	int DIMENSION = 1;

	int DIMENSION__USER_DEFINED = DimensionalPackage.CLASSIFICATION__USER_DEFINED;

	int DIMENSION__HIERARCHIES = DimensionalPackage.CLASSIFICATION_FEATURE_COUNT + 0;

	int DIMENSION_FEATURE_COUNT = DimensionalPackage.CLASSIFICATION_FEATURE_COUNT + 1;

	int FACT = 2;

	int FACT__USER_DEFINED = DimensionalPackage.CLASSIFICATION__USER_DEFINED;

	int FACT_FEATURE_COUNT = DimensionalPackage.CLASSIFICATION_FEATURE_COUNT + 0;

	int OUTRIGGER = 3;

	int OUTRIGGER__USER_DEFINED = DimensionalPackage.CLASSIFICATION__USER_DEFINED;

	int OUTRIGGER_FEATURE_COUNT = DimensionalPackage.CLASSIFICATION_FEATURE_COUNT + 0;

	int BRIDGE = 4;

	int BRIDGE__USER_DEFINED = DimensionalPackage.CLASSIFICATION__USER_DEFINED;

	int BRIDGE_FEATURE_COUNT = DimensionalPackage.CLASSIFICATION_FEATURE_COUNT + 0;

	int DEGENERATE_DIMENSION = 5;

	int DEGENERATE_DIMENSION__USER_DEFINED = DimensionalPackage.CLASSIFICATION__USER_DEFINED;

	int DEGENERATE_DIMENSION_FEATURE_COUNT = DimensionalPackage.CLASSIFICATION_FEATURE_COUNT + 0;

	int MEASURE = 6;

	int MEASURE__USER_DEFINED = DimensionalPackage.CLASSIFICATION__USER_DEFINED;

	int MEASURE__TYPE = DimensionalPackage.CLASSIFICATION_FEATURE_COUNT + 0;

	int MEASURE__AGGREGATION_RULES = DimensionalPackage.CLASSIFICATION_FEATURE_COUNT + 1;

	int MEASURE__AGGREGATE = DimensionalPackage.CLASSIFICATION_FEATURE_COUNT + 2;

	int MEASURE_FEATURE_COUNT = DimensionalPackage.CLASSIFICATION_FEATURE_COUNT + 3;

	int AGGREGATION_RULE = 7;

	int AGGREGATION_RULE__DIMENSION = 0 + 0;

	int AGGREGATION_RULE__AGGREGATE = 0 + 1;

	int AGGREGATION_RULE_FEATURE_COUNT = 0 + 2;

	int HIERARCHY = 8;

	int HIERARCHY__DIMENSION = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	int HIERARCHY__LEVELS = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	int HIERARCHY__ROOT_LEVEL = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	int HIERARCHY__TYPE = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 3;

	int HIERARCHY_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 4;

	int LEVEL = 9;

	int LEVEL__ATTRIBUTES = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 0;

	int LEVEL__HIERARCHY = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 1;

	int LEVEL__USE_PARENT_KEY = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 2;

	int LEVEL__KEY = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 3;

	int LEVEL__CAPTION = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 4;

	int LEVEL_FEATURE_COUNT = SQLSchemaPackage.SQL_OBJECT_FEATURE_COUNT + 5;

	int LEVEL_ATTRIBUTE = 10;

	int LEVEL_ATTRIBUTE__ROLES = SQLSchemaPackage.OBJECT_EXTENSION_FEATURE_COUNT + 0;

	int LEVEL_ATTRIBUTE__LEVEL = SQLSchemaPackage.OBJECT_EXTENSION_FEATURE_COUNT + 1;

	int LEVEL_ATTRIBUTE_FEATURE_COUNT = SQLSchemaPackage.OBJECT_EXTENSION_FEATURE_COUNT + 2;

	int MEASURE_TYPE = 11;

	int HIERARCHY_TYPE_ENUM = 12;

	EClass getClassification();

	EAttribute getClassification_UserDefined();

	EClass getDimension();

	EReference getDimension_Hierarchies();

	EClass getFact();

	EClass getOutrigger();

	EClass getBridge();

	EClass getDegenerateDimension();

	EClass getMeasure();

	EAttribute getMeasure_Type();

	EReference getMeasure_AggregationRules();

	EAttribute getMeasure_Aggregate();

	EClass getAggregationRule();

	EReference getAggregationRule_Dimension();

	EAttribute getAggregationRule_Aggregate();

	EClass getHierarchy();

	EReference getHierarchy_Dimension();

	EReference getHierarchy_Levels();

	EAttribute getHierarchy_RootLevel();

	EAttribute getHierarchy_Type();

	EClass getLevel();

	EReference getLevel_Attributes();

	EReference getLevel_Hierarchy();

	EAttribute getLevel_UseParentKey();

	EReference getLevel_Key();

	EReference getLevel_Caption();

	EClass getLevelAttribute();

	EAttribute getLevelAttribute_Roles();

	EReference getLevelAttribute_Level();

	EEnum getMeasureType();

	EEnum getHierarchyTypeEnum();

	/**
	 * The reference from a level attribute to the column or attribute it extends (declared by ObjectExtension).
	 * @generated NOT
	 */
	EReference getLevelAttribute_SQLObject();

	DimensionalFactory getDimensionalFactory();

	interface Literals {
		EClass CLASSIFICATION = eINSTANCE.getClassification();

		EAttribute CLASSIFICATION__USER_DEFINED = eINSTANCE.getClassification_UserDefined();

		EClass DIMENSION = eINSTANCE.getDimension();

		EReference DIMENSION__HIERARCHIES = eINSTANCE.getDimension_Hierarchies();

		EClass FACT = eINSTANCE.getFact();

		EClass OUTRIGGER = eINSTANCE.getOutrigger();

		EClass BRIDGE = eINSTANCE.getBridge();

		EClass DEGENERATE_DIMENSION = eINSTANCE.getDegenerateDimension();

		EClass MEASURE = eINSTANCE.getMeasure();

		EAttribute MEASURE__TYPE = eINSTANCE.getMeasure_Type();

		EReference MEASURE__AGGREGATION_RULES = eINSTANCE.getMeasure_AggregationRules();

		EAttribute MEASURE__AGGREGATE = eINSTANCE.getMeasure_Aggregate();

		EClass AGGREGATION_RULE = eINSTANCE.getAggregationRule();

		EReference AGGREGATION_RULE__DIMENSION = eINSTANCE.getAggregationRule_Dimension();

		EAttribute AGGREGATION_RULE__AGGREGATE = eINSTANCE.getAggregationRule_Aggregate();

		EClass HIERARCHY = eINSTANCE.getHierarchy();

		EReference HIERARCHY__DIMENSION = eINSTANCE.getHierarchy_Dimension();

		EReference HIERARCHY__LEVELS = eINSTANCE.getHierarchy_Levels();

		EAttribute HIERARCHY__ROOT_LEVEL = eINSTANCE.getHierarchy_RootLevel();

		EAttribute HIERARCHY__TYPE = eINSTANCE.getHierarchy_Type();

		EClass LEVEL = eINSTANCE.getLevel();

		EReference LEVEL__ATTRIBUTES = eINSTANCE.getLevel_Attributes();

		EReference LEVEL__HIERARCHY = eINSTANCE.getLevel_Hierarchy();

		EAttribute LEVEL__USE_PARENT_KEY = eINSTANCE.getLevel_UseParentKey();

		EReference LEVEL__KEY = eINSTANCE.getLevel_Key();

		EReference LEVEL__CAPTION = eINSTANCE.getLevel_Caption();

		EClass LEVEL_ATTRIBUTE = eINSTANCE.getLevelAttribute();

		EAttribute LEVEL_ATTRIBUTE__ROLES = eINSTANCE.getLevelAttribute_Roles();

		EReference LEVEL_ATTRIBUTE__LEVEL = eINSTANCE.getLevelAttribute_Level();

		EEnum MEASURE_TYPE = eINSTANCE.getMeasureType();

		EEnum HIERARCHY_TYPE_ENUM = eINSTANCE.getHierarchyTypeEnum();
	}

} //DimensionalPackage
