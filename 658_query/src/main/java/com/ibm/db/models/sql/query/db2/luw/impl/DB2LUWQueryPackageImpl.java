package com.ibm.db.models.sql.query.db2.luw.impl;

import com.ibm.db.models.sql.query.db2.luw.DB2LUWQueryFactory;
import com.ibm.db.models.sql.query.db2.luw.DB2LUWQueryPackage;
import com.ibm.db.models.sql.query.db2.luw.OLAPAggregationFunction;
import com.ibm.db.models.sql.query.db2.luw.OLAPAggregationGroup;
import com.ibm.db.models.sql.query.db2.luw.OLAPAggregationOrder;
import com.ibm.db.models.sql.query.db2.luw.OLAPFunction;
import com.ibm.db.models.sql.query.db2.luw.OLAPGroupType;
import com.ibm.db.models.sql.query.db2.luw.OLAPGroupTypeBetween;
import com.ibm.db.models.sql.query.db2.luw.OLAPGroupTypeConstant;
import com.ibm.db.models.sql.query.db2.luw.OLAPGroupTypeCurrentRow;
import com.ibm.db.models.sql.query.db2.luw.OLAPGroupTypeRowsSpecification;
import com.ibm.db.models.sql.query.db2.luw.OLAPGroupTypeUnbounded;
import com.ibm.db.models.sql.query.db2.luw.OLAPNumberingFunction;
import com.ibm.db.models.sql.query.db2.luw.OLAPOrderByTableExpression;
import com.ibm.db.models.sql.query.db2.luw.OLAPOrderByValueExpression;
import com.ibm.db.models.sql.query.db2.luw.OLAPRankingFunction;
import com.ibm.db.models.sql.query.db2.luw.OLAPSortOrder;
import com.ibm.db.models.sql.query.db2.luw.OLAPWindowOrderBy;
import com.ibm.db.models.sql.query.db2.luw.OLAPWindowPartition;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryModelPackage;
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
public class DB2LUWQueryPackageImpl extends EPackageImpl implements DB2LUWQueryPackage {
	private EClass olapFunctionEClass = null;

	private EClass olapRankingFunctionEClass = null;

	private EClass olapNumberingFunctionEClass = null;

	private EClass olapAggregationFunctionEClass = null;

	private EClass olapWindowPartitionEClass = null;

	private EClass olapWindowOrderByEClass = null;

	private EClass olapOrderByValueExpressionEClass = null;

	private EClass olapOrderByTableExpressionEClass = null;

	private EClass olapAggregationOrderEClass = null;

	private EClass olapAggregationGroupEClass = null;

	private EClass olapGroupTypeEClass = null;

	private EClass olapGroupTypeRowsSpecificationEClass = null;

	private EClass olapGroupTypeConstantEClass = null;

	private EClass olapGroupTypeCurrentRowEClass = null;

	private EClass olapGroupTypeUnboundedEClass = null;

	private EClass olapGroupTypeBetweenEClass = null;

	private EEnum olapSortOrderEEnum = null;

	private DB2LUWQueryPackageImpl() {
		super(eNS_URI, DB2LUWQueryFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static DB2LUWQueryPackage init() {
		if (isInited) return (DB2LUWQueryPackage)EPackage.Registry.INSTANCE.getEPackage(DB2LUWQueryPackage.eNS_URI);

		// Obtain or create and register package
		DB2LUWQueryPackageImpl theDB2LUWQueryPackage = (DB2LUWQueryPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof DB2LUWQueryPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new DB2LUWQueryPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		SQLQueryModelPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theDB2LUWQueryPackage.createPackageContents();

		// Initialize created meta-data
		theDB2LUWQueryPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDB2LUWQueryPackage.freeze();

		EPackage.Registry.INSTANCE.put(DB2LUWQueryPackage.eNS_URI, theDB2LUWQueryPackage);
		return theDB2LUWQueryPackage;
	}

	public EClass getOLAPFunction() {
		return olapFunctionEClass;
	}

	public EReference getOLAPFunction_WindowPartitionClause() {
		return (EReference)olapFunctionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getOLAPRankingFunction() {
		return olapRankingFunctionEClass;
	}

	public EAttribute getOLAPRankingFunction_Dense() {
		return (EAttribute)olapRankingFunctionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getOLAPRankingFunction_WindowOrderClause() {
		return (EReference)olapRankingFunctionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getOLAPNumberingFunction() {
		return olapNumberingFunctionEClass;
	}

	public EReference getOLAPNumberingFunction_WindowOrderClause() {
		return (EReference)olapNumberingFunctionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getOLAPAggregationFunction() {
		return olapAggregationFunctionEClass;
	}

	public EReference getOLAPAggregationFunction_ColumnFunction() {
		return (EReference)olapAggregationFunctionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getOLAPAggregationFunction_AggregationOrder() {
		return (EReference)olapAggregationFunctionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getOLAPWindowPartition() {
		return olapWindowPartitionEClass;
	}

	public EReference getOLAPWindowPartition_ValueExprList() {
		return (EReference)olapWindowPartitionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getOLAPWindowOrderBy() {
		return olapWindowOrderByEClass;
	}

	public EReference getOLAPWindowOrderBy_OrderBySpecificationList() {
		return (EReference)olapWindowOrderByEClass.getEStructuralFeatures().get(0);
	}

	public EClass getOLAPOrderByValueExpression() {
		return olapOrderByValueExpressionEClass;
	}

	public EAttribute getOLAPOrderByValueExpression_SortOrder() {
		return (EAttribute)olapOrderByValueExpressionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getOLAPOrderByTableExpression() {
		return olapOrderByTableExpressionEClass;
	}

	public EReference getOLAPOrderByTableExpression_TableExpr() {
		return (EReference)olapOrderByTableExpressionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getOLAPAggregationOrder() {
		return olapAggregationOrderEClass;
	}

	public EReference getOLAPAggregationOrder_WindowOrderClause() {
		return (EReference)olapAggregationOrderEClass.getEStructuralFeatures().get(0);
	}

	public EReference getOLAPAggregationOrder_AggregationGroup() {
		return (EReference)olapAggregationOrderEClass.getEStructuralFeatures().get(1);
	}

	public EClass getOLAPAggregationGroup() {
		return olapAggregationGroupEClass;
	}

	public EAttribute getOLAPAggregationGroup_Range() {
		return (EAttribute)olapAggregationGroupEClass.getEStructuralFeatures().get(0);
	}

	public EReference getOLAPAggregationGroup_GroupType() {
		return (EReference)olapAggregationGroupEClass.getEStructuralFeatures().get(1);
	}

	public EClass getOLAPGroupType() {
		return olapGroupTypeEClass;
	}

	public EClass getOLAPGroupTypeRowsSpecification() {
		return olapGroupTypeRowsSpecificationEClass;
	}

	public EClass getOLAPGroupTypeConstant() {
		return olapGroupTypeConstantEClass;
	}

	public EAttribute getOLAPGroupTypeConstant_Value() {
		return (EAttribute)olapGroupTypeConstantEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getOLAPGroupTypeConstant_Following() {
		return (EAttribute)olapGroupTypeConstantEClass.getEStructuralFeatures().get(1);
	}

	public EClass getOLAPGroupTypeCurrentRow() {
		return olapGroupTypeCurrentRowEClass;
	}

	public EClass getOLAPGroupTypeUnbounded() {
		return olapGroupTypeUnboundedEClass;
	}

	public EAttribute getOLAPGroupTypeUnbounded_Following() {
		return (EAttribute)olapGroupTypeUnboundedEClass.getEStructuralFeatures().get(0);
	}

	public EClass getOLAPGroupTypeBetween() {
		return olapGroupTypeBetweenEClass;
	}

	public EReference getOLAPGroupTypeBetween_Bound1() {
		return (EReference)olapGroupTypeBetweenEClass.getEStructuralFeatures().get(0);
	}

	public EReference getOLAPGroupTypeBetween_Bound2() {
		return (EReference)olapGroupTypeBetweenEClass.getEStructuralFeatures().get(1);
	}

	public EEnum getOLAPSortOrder() {
		return olapSortOrderEEnum;
	}

	public DB2LUWQueryFactory getDB2LUWQueryFactory() {
		return (DB2LUWQueryFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		olapFunctionEClass = createEClass(OLAP_FUNCTION);
		createEReference(olapFunctionEClass, OLAP_FUNCTION__WINDOW_PARTITION_CLAUSE);

		olapRankingFunctionEClass = createEClass(OLAP_RANKING_FUNCTION);
		createEAttribute(olapRankingFunctionEClass, OLAP_RANKING_FUNCTION__DENSE);
		createEReference(olapRankingFunctionEClass, OLAP_RANKING_FUNCTION__WINDOW_ORDER_CLAUSE);

		olapNumberingFunctionEClass = createEClass(OLAP_NUMBERING_FUNCTION);
		createEReference(olapNumberingFunctionEClass, OLAP_NUMBERING_FUNCTION__WINDOW_ORDER_CLAUSE);

		olapAggregationFunctionEClass = createEClass(OLAP_AGGREGATION_FUNCTION);
		createEReference(olapAggregationFunctionEClass, OLAP_AGGREGATION_FUNCTION__COLUMN_FUNCTION);
		createEReference(olapAggregationFunctionEClass, OLAP_AGGREGATION_FUNCTION__AGGREGATION_ORDER);

		olapWindowPartitionEClass = createEClass(OLAP_WINDOW_PARTITION);
		createEReference(olapWindowPartitionEClass, OLAP_WINDOW_PARTITION__VALUE_EXPR_LIST);

		olapWindowOrderByEClass = createEClass(OLAP_WINDOW_ORDER_BY);
		createEReference(olapWindowOrderByEClass, OLAP_WINDOW_ORDER_BY__ORDER_BY_SPECIFICATION_LIST);

		olapOrderByValueExpressionEClass = createEClass(OLAP_ORDER_BY_VALUE_EXPRESSION);
		createEAttribute(olapOrderByValueExpressionEClass, OLAP_ORDER_BY_VALUE_EXPRESSION__SORT_ORDER);

		olapOrderByTableExpressionEClass = createEClass(OLAP_ORDER_BY_TABLE_EXPRESSION);
		createEReference(olapOrderByTableExpressionEClass, OLAP_ORDER_BY_TABLE_EXPRESSION__TABLE_EXPR);

		olapAggregationOrderEClass = createEClass(OLAP_AGGREGATION_ORDER);
		createEReference(olapAggregationOrderEClass, OLAP_AGGREGATION_ORDER__WINDOW_ORDER_CLAUSE);
		createEReference(olapAggregationOrderEClass, OLAP_AGGREGATION_ORDER__AGGREGATION_GROUP);

		olapAggregationGroupEClass = createEClass(OLAP_AGGREGATION_GROUP);
		createEAttribute(olapAggregationGroupEClass, OLAP_AGGREGATION_GROUP__RANGE);
		createEReference(olapAggregationGroupEClass, OLAP_AGGREGATION_GROUP__GROUP_TYPE);

		olapGroupTypeEClass = createEClass(OLAP_GROUP_TYPE);

		olapGroupTypeRowsSpecificationEClass = createEClass(OLAP_GROUP_TYPE_ROWS_SPECIFICATION);

		olapGroupTypeConstantEClass = createEClass(OLAP_GROUP_TYPE_CONSTANT);
		createEAttribute(olapGroupTypeConstantEClass, OLAP_GROUP_TYPE_CONSTANT__VALUE);
		createEAttribute(olapGroupTypeConstantEClass, OLAP_GROUP_TYPE_CONSTANT__FOLLOWING);

		olapGroupTypeCurrentRowEClass = createEClass(OLAP_GROUP_TYPE_CURRENT_ROW);

		olapGroupTypeUnboundedEClass = createEClass(OLAP_GROUP_TYPE_UNBOUNDED);
		createEAttribute(olapGroupTypeUnboundedEClass, OLAP_GROUP_TYPE_UNBOUNDED__FOLLOWING);

		olapGroupTypeBetweenEClass = createEClass(OLAP_GROUP_TYPE_BETWEEN);
		createEReference(olapGroupTypeBetweenEClass, OLAP_GROUP_TYPE_BETWEEN__BOUND1);
		createEReference(olapGroupTypeBetweenEClass, OLAP_GROUP_TYPE_BETWEEN__BOUND2);

		// Create enums
		olapSortOrderEEnum = createEEnum(OLAP_SORT_ORDER);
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
		SQLQueryModelPackage theSQLQueryModelPackage = (SQLQueryModelPackage)EPackage.Registry.INSTANCE.getEPackage(SQLQueryModelPackage.eNS_URI);

		// Add supertypes to classes
		olapFunctionEClass.getESuperTypes().add(theSQLQueryModelPackage.getValueExpressionAtomic());
		olapRankingFunctionEClass.getESuperTypes().add(this.getOLAPFunction());
		olapNumberingFunctionEClass.getESuperTypes().add(this.getOLAPFunction());
		olapAggregationFunctionEClass.getESuperTypes().add(this.getOLAPFunction());
		olapWindowPartitionEClass.getESuperTypes().add(theSQLQueryModelPackage.getSQLQueryObject());
		olapWindowOrderByEClass.getESuperTypes().add(theSQLQueryModelPackage.getSQLQueryObject());
		olapOrderByValueExpressionEClass.getESuperTypes().add(theSQLQueryModelPackage.getOrderByValueExpression());
		olapOrderByTableExpressionEClass.getESuperTypes().add(theSQLQueryModelPackage.getOrderBySpecification());
		olapAggregationOrderEClass.getESuperTypes().add(theSQLQueryModelPackage.getSQLQueryObject());
		olapAggregationGroupEClass.getESuperTypes().add(theSQLQueryModelPackage.getSQLQueryObject());
		olapGroupTypeEClass.getESuperTypes().add(theSQLQueryModelPackage.getSQLQueryObject());
		olapGroupTypeRowsSpecificationEClass.getESuperTypes().add(this.getOLAPGroupType());
		olapGroupTypeConstantEClass.getESuperTypes().add(this.getOLAPGroupTypeRowsSpecification());
		olapGroupTypeCurrentRowEClass.getESuperTypes().add(this.getOLAPGroupTypeRowsSpecification());
		olapGroupTypeUnboundedEClass.getESuperTypes().add(this.getOLAPGroupTypeRowsSpecification());
		olapGroupTypeBetweenEClass.getESuperTypes().add(this.getOLAPGroupType());

		// Initialize classes and features; add operations and parameters
		initEClass(olapFunctionEClass, OLAPFunction.class, "OLAPFunction", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOLAPFunction_WindowPartitionClause(), this.getOLAPWindowPartition(), null, "windowPartitionClause", null, 0, 1, OLAPFunction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(olapRankingFunctionEClass, OLAPRankingFunction.class, "OLAPRankingFunction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOLAPRankingFunction_Dense(), ecorePackage.getEBoolean(), "dense", null, 0, 1, OLAPRankingFunction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOLAPRankingFunction_WindowOrderClause(), this.getOLAPWindowOrderBy(), null, "windowOrderClause", null, 0, 1, OLAPRankingFunction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(olapNumberingFunctionEClass, OLAPNumberingFunction.class, "OLAPNumberingFunction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOLAPNumberingFunction_WindowOrderClause(), this.getOLAPWindowOrderBy(), null, "windowOrderClause", null, 0, 1, OLAPNumberingFunction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(olapAggregationFunctionEClass, OLAPAggregationFunction.class, "OLAPAggregationFunction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOLAPAggregationFunction_ColumnFunction(), theSQLQueryModelPackage.getValueExpressionFunction(), null, "columnFunction", null, 0, 1, OLAPAggregationFunction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOLAPAggregationFunction_AggregationOrder(), this.getOLAPAggregationOrder(), null, "aggregationOrder", null, 0, 1, OLAPAggregationFunction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(olapWindowPartitionEClass, OLAPWindowPartition.class, "OLAPWindowPartition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOLAPWindowPartition_ValueExprList(), theSQLQueryModelPackage.getQueryValueExpression(), null, "valueExprList", null, 0, -1, OLAPWindowPartition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(olapWindowOrderByEClass, OLAPWindowOrderBy.class, "OLAPWindowOrderBy", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOLAPWindowOrderBy_OrderBySpecificationList(), theSQLQueryModelPackage.getOrderBySpecification(), null, "orderBySpecificationList", null, 0, -1, OLAPWindowOrderBy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(olapOrderByValueExpressionEClass, OLAPOrderByValueExpression.class, "OLAPOrderByValueExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOLAPOrderByValueExpression_SortOrder(), this.getOLAPSortOrder(), "sortOrder", "NONE", 0, 1, OLAPOrderByValueExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(olapOrderByTableExpressionEClass, OLAPOrderByTableExpression.class, "OLAPOrderByTableExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOLAPOrderByTableExpression_TableExpr(), theSQLQueryModelPackage.getTableExpression(), null, "tableExpr", null, 0, 1, OLAPOrderByTableExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(olapAggregationOrderEClass, OLAPAggregationOrder.class, "OLAPAggregationOrder", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOLAPAggregationOrder_WindowOrderClause(), this.getOLAPWindowOrderBy(), null, "windowOrderClause", null, 0, 1, OLAPAggregationOrder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOLAPAggregationOrder_AggregationGroup(), this.getOLAPAggregationGroup(), null, "aggregationGroup", null, 0, 1, OLAPAggregationOrder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(olapAggregationGroupEClass, OLAPAggregationGroup.class, "OLAPAggregationGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOLAPAggregationGroup_Range(), ecorePackage.getEBoolean(), "range", null, 0, 1, OLAPAggregationGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOLAPAggregationGroup_GroupType(), this.getOLAPGroupType(), null, "groupType", null, 0, 1, OLAPAggregationGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(olapGroupTypeEClass, OLAPGroupType.class, "OLAPGroupType", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(olapGroupTypeRowsSpecificationEClass, OLAPGroupTypeRowsSpecification.class, "OLAPGroupTypeRowsSpecification", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(olapGroupTypeConstantEClass, OLAPGroupTypeConstant.class, "OLAPGroupTypeConstant", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOLAPGroupTypeConstant_Value(), ecorePackage.getEInt(), "value", null, 0, 1, OLAPGroupTypeConstant.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOLAPGroupTypeConstant_Following(), ecorePackage.getEBoolean(), "following", null, 0, 1, OLAPGroupTypeConstant.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(olapGroupTypeCurrentRowEClass, OLAPGroupTypeCurrentRow.class, "OLAPGroupTypeCurrentRow", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(olapGroupTypeUnboundedEClass, OLAPGroupTypeUnbounded.class, "OLAPGroupTypeUnbounded", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOLAPGroupTypeUnbounded_Following(), ecorePackage.getEBoolean(), "following", null, 0, 1, OLAPGroupTypeUnbounded.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(olapGroupTypeBetweenEClass, OLAPGroupTypeBetween.class, "OLAPGroupTypeBetween", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOLAPGroupTypeBetween_Bound1(), this.getOLAPGroupTypeRowsSpecification(), null, "bound1", null, 0, 1, OLAPGroupTypeBetween.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getOLAPGroupTypeBetween_Bound2(), this.getOLAPGroupTypeRowsSpecification(), null, "bound2", null, 0, 1, OLAPGroupTypeBetween.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(olapSortOrderEEnum, OLAPSortOrder.class, "OLAPSortOrder");
		addEEnumLiteral(olapSortOrderEEnum, OLAPSortOrder.NONE_LITERAL);
		addEEnumLiteral(olapSortOrderEEnum, OLAPSortOrder.ASC_LITERAL);
		addEEnumLiteral(olapSortOrderEEnum, OLAPSortOrder.ASC_NULLS_FIRST_LITERAL);
		addEEnumLiteral(olapSortOrderEEnum, OLAPSortOrder.ASC_NULLS_LAST_LITERAL);
		addEEnumLiteral(olapSortOrderEEnum, OLAPSortOrder.DESC_LITERAL);
		addEEnumLiteral(olapSortOrderEEnum, OLAPSortOrder.DESC_NULLS_FIRST_LITERAL);
		addEEnumLiteral(olapSortOrderEEnum, OLAPSortOrder.DESC_NULLS_LAST_LITERAL);

		// Create resource
		createResource(eNS_URI);
	}

} //DB2LUWQueryPackageImpl
