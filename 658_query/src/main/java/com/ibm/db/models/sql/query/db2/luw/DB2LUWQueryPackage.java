package com.ibm.db.models.sql.query.db2.luw;

import org.eclipse.datatools.modelbase.sql.query.SQLQueryModelPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.db.models.sql.query.db2.luw.DB2LUWQueryFactory
 * @model kind="package"
 * @generated
 */
public interface DB2LUWQueryPackage extends EPackage {
	String eNAME = "luw";

	String eNS_URI = "http:///com/ibm/db/models/sql/query/db2/luw.ecore";

	String eNS_PREFIX = "DB2LUWQuery";

	DB2LUWQueryPackage eINSTANCE = com.ibm.db.models.sql.query.db2.luw.impl.DB2LUWQueryPackageImpl.init();

	int OLAP_FUNCTION = 0;

	int OLAP_FUNCTION__WINDOW_PARTITION_CLAUSE = SQLQueryModelPackage.VALUE_EXPRESSION_ATOMIC_FEATURE_COUNT + 0;

	int OLAP_FUNCTION_FEATURE_COUNT = SQLQueryModelPackage.VALUE_EXPRESSION_ATOMIC_FEATURE_COUNT + 1;

	int OLAP_RANKING_FUNCTION = 1;

	int OLAP_RANKING_FUNCTION__WINDOW_PARTITION_CLAUSE = DB2LUWQueryPackage.OLAP_FUNCTION__WINDOW_PARTITION_CLAUSE;

	int OLAP_RANKING_FUNCTION__DENSE = DB2LUWQueryPackage.OLAP_FUNCTION_FEATURE_COUNT + 0;

	int OLAP_RANKING_FUNCTION__WINDOW_ORDER_CLAUSE = DB2LUWQueryPackage.OLAP_FUNCTION_FEATURE_COUNT + 1;

	int OLAP_RANKING_FUNCTION_FEATURE_COUNT = DB2LUWQueryPackage.OLAP_FUNCTION_FEATURE_COUNT + 2;

	int OLAP_NUMBERING_FUNCTION = 2;

	int OLAP_NUMBERING_FUNCTION__WINDOW_PARTITION_CLAUSE = DB2LUWQueryPackage.OLAP_FUNCTION__WINDOW_PARTITION_CLAUSE;

	int OLAP_NUMBERING_FUNCTION__WINDOW_ORDER_CLAUSE = DB2LUWQueryPackage.OLAP_FUNCTION_FEATURE_COUNT + 0;

	int OLAP_NUMBERING_FUNCTION_FEATURE_COUNT = DB2LUWQueryPackage.OLAP_FUNCTION_FEATURE_COUNT + 1;

	int OLAP_AGGREGATION_FUNCTION = 3;

	int OLAP_AGGREGATION_FUNCTION__WINDOW_PARTITION_CLAUSE = DB2LUWQueryPackage.OLAP_FUNCTION__WINDOW_PARTITION_CLAUSE;

	int OLAP_AGGREGATION_FUNCTION__COLUMN_FUNCTION = DB2LUWQueryPackage.OLAP_FUNCTION_FEATURE_COUNT + 0;

	int OLAP_AGGREGATION_FUNCTION__AGGREGATION_ORDER = DB2LUWQueryPackage.OLAP_FUNCTION_FEATURE_COUNT + 1;

	int OLAP_AGGREGATION_FUNCTION_FEATURE_COUNT = DB2LUWQueryPackage.OLAP_FUNCTION_FEATURE_COUNT + 2;

	int OLAP_WINDOW_PARTITION = 4;

	int OLAP_WINDOW_PARTITION__VALUE_EXPR_LIST = SQLQueryModelPackage.SQL_QUERY_OBJECT_FEATURE_COUNT + 0;

	int OLAP_WINDOW_PARTITION_FEATURE_COUNT = SQLQueryModelPackage.SQL_QUERY_OBJECT_FEATURE_COUNT + 1;

	int OLAP_WINDOW_ORDER_BY = 5;

	int OLAP_WINDOW_ORDER_BY__ORDER_BY_SPECIFICATION_LIST = SQLQueryModelPackage.SQL_QUERY_OBJECT_FEATURE_COUNT + 0;

	int OLAP_WINDOW_ORDER_BY_FEATURE_COUNT = SQLQueryModelPackage.SQL_QUERY_OBJECT_FEATURE_COUNT + 1;

	int OLAP_ORDER_BY_VALUE_EXPRESSION = 6;

	int OLAP_ORDER_BY_VALUE_EXPRESSION__SORT_ORDER = SQLQueryModelPackage.ORDER_BY_VALUE_EXPRESSION_FEATURE_COUNT + 0;

	int OLAP_ORDER_BY_VALUE_EXPRESSION_FEATURE_COUNT = SQLQueryModelPackage.ORDER_BY_VALUE_EXPRESSION_FEATURE_COUNT + 1;

	int OLAP_ORDER_BY_TABLE_EXPRESSION = 7;

	int OLAP_ORDER_BY_TABLE_EXPRESSION__TABLE_EXPR = SQLQueryModelPackage.ORDER_BY_SPECIFICATION_FEATURE_COUNT + 0;

	int OLAP_ORDER_BY_TABLE_EXPRESSION_FEATURE_COUNT = SQLQueryModelPackage.ORDER_BY_SPECIFICATION_FEATURE_COUNT + 1;

	int OLAP_AGGREGATION_ORDER = 8;

	int OLAP_AGGREGATION_ORDER__WINDOW_ORDER_CLAUSE = SQLQueryModelPackage.SQL_QUERY_OBJECT_FEATURE_COUNT + 0;

	int OLAP_AGGREGATION_ORDER__AGGREGATION_GROUP = SQLQueryModelPackage.SQL_QUERY_OBJECT_FEATURE_COUNT + 1;

	int OLAP_AGGREGATION_ORDER_FEATURE_COUNT = SQLQueryModelPackage.SQL_QUERY_OBJECT_FEATURE_COUNT + 2;

	int OLAP_AGGREGATION_GROUP = 9;

	int OLAP_AGGREGATION_GROUP__RANGE = SQLQueryModelPackage.SQL_QUERY_OBJECT_FEATURE_COUNT + 0;

	int OLAP_AGGREGATION_GROUP__GROUP_TYPE = SQLQueryModelPackage.SQL_QUERY_OBJECT_FEATURE_COUNT + 1;

	int OLAP_AGGREGATION_GROUP_FEATURE_COUNT = SQLQueryModelPackage.SQL_QUERY_OBJECT_FEATURE_COUNT + 2;

	int OLAP_GROUP_TYPE = 10;

	int OLAP_GROUP_TYPE_FEATURE_COUNT = SQLQueryModelPackage.SQL_QUERY_OBJECT_FEATURE_COUNT + 0;

	int OLAP_GROUP_TYPE_ROWS_SPECIFICATION = 11;

	int OLAP_GROUP_TYPE_ROWS_SPECIFICATION_FEATURE_COUNT = DB2LUWQueryPackage.OLAP_GROUP_TYPE_FEATURE_COUNT + 0;

	int OLAP_GROUP_TYPE_CONSTANT = 12;

	int OLAP_GROUP_TYPE_CONSTANT__VALUE = DB2LUWQueryPackage.OLAP_GROUP_TYPE_ROWS_SPECIFICATION_FEATURE_COUNT + 0;

	int OLAP_GROUP_TYPE_CONSTANT__FOLLOWING = DB2LUWQueryPackage.OLAP_GROUP_TYPE_ROWS_SPECIFICATION_FEATURE_COUNT + 1;

	int OLAP_GROUP_TYPE_CONSTANT_FEATURE_COUNT = DB2LUWQueryPackage.OLAP_GROUP_TYPE_ROWS_SPECIFICATION_FEATURE_COUNT + 2;

	int OLAP_GROUP_TYPE_CURRENT_ROW = 13;

	int OLAP_GROUP_TYPE_CURRENT_ROW_FEATURE_COUNT = DB2LUWQueryPackage.OLAP_GROUP_TYPE_ROWS_SPECIFICATION_FEATURE_COUNT + 0;

	int OLAP_GROUP_TYPE_UNBOUNDED = 14;

	int OLAP_GROUP_TYPE_UNBOUNDED__FOLLOWING = DB2LUWQueryPackage.OLAP_GROUP_TYPE_ROWS_SPECIFICATION_FEATURE_COUNT + 0;

	int OLAP_GROUP_TYPE_UNBOUNDED_FEATURE_COUNT = DB2LUWQueryPackage.OLAP_GROUP_TYPE_ROWS_SPECIFICATION_FEATURE_COUNT + 1;

	int OLAP_GROUP_TYPE_BETWEEN = 15;

	int OLAP_GROUP_TYPE_BETWEEN__BOUND1 = DB2LUWQueryPackage.OLAP_GROUP_TYPE_FEATURE_COUNT + 0;

	int OLAP_GROUP_TYPE_BETWEEN__BOUND2 = DB2LUWQueryPackage.OLAP_GROUP_TYPE_FEATURE_COUNT + 1;

	int OLAP_GROUP_TYPE_BETWEEN_FEATURE_COUNT = DB2LUWQueryPackage.OLAP_GROUP_TYPE_FEATURE_COUNT + 2;

	int OLAP_SORT_ORDER = 16;

	EClass getOLAPFunction();

	EReference getOLAPFunction_WindowPartitionClause();

	EClass getOLAPRankingFunction();

	EAttribute getOLAPRankingFunction_Dense();

	EReference getOLAPRankingFunction_WindowOrderClause();

	EClass getOLAPNumberingFunction();

	EReference getOLAPNumberingFunction_WindowOrderClause();

	EClass getOLAPAggregationFunction();

	EReference getOLAPAggregationFunction_ColumnFunction();

	EReference getOLAPAggregationFunction_AggregationOrder();

	EClass getOLAPWindowPartition();

	EReference getOLAPWindowPartition_ValueExprList();

	EClass getOLAPWindowOrderBy();

	EReference getOLAPWindowOrderBy_OrderBySpecificationList();

	EClass getOLAPOrderByValueExpression();

	EAttribute getOLAPOrderByValueExpression_SortOrder();

	EClass getOLAPOrderByTableExpression();

	EReference getOLAPOrderByTableExpression_TableExpr();

	EClass getOLAPAggregationOrder();

	EReference getOLAPAggregationOrder_WindowOrderClause();

	EReference getOLAPAggregationOrder_AggregationGroup();

	EClass getOLAPAggregationGroup();

	EAttribute getOLAPAggregationGroup_Range();

	EReference getOLAPAggregationGroup_GroupType();

	EClass getOLAPGroupType();

	EClass getOLAPGroupTypeRowsSpecification();

	EClass getOLAPGroupTypeConstant();

	EAttribute getOLAPGroupTypeConstant_Value();

	EAttribute getOLAPGroupTypeConstant_Following();

	EClass getOLAPGroupTypeCurrentRow();

	EClass getOLAPGroupTypeUnbounded();

	EAttribute getOLAPGroupTypeUnbounded_Following();

	EClass getOLAPGroupTypeBetween();

	EReference getOLAPGroupTypeBetween_Bound1();

	EReference getOLAPGroupTypeBetween_Bound2();

	EEnum getOLAPSortOrder();

	DB2LUWQueryFactory getDB2LUWQueryFactory();

	interface Literals {
		EClass OLAP_FUNCTION = eINSTANCE.getOLAPFunction();

		EReference OLAP_FUNCTION__WINDOW_PARTITION_CLAUSE = eINSTANCE.getOLAPFunction_WindowPartitionClause();

		EClass OLAP_RANKING_FUNCTION = eINSTANCE.getOLAPRankingFunction();

		EAttribute OLAP_RANKING_FUNCTION__DENSE = eINSTANCE.getOLAPRankingFunction_Dense();

		EReference OLAP_RANKING_FUNCTION__WINDOW_ORDER_CLAUSE = eINSTANCE.getOLAPRankingFunction_WindowOrderClause();

		EClass OLAP_NUMBERING_FUNCTION = eINSTANCE.getOLAPNumberingFunction();

		EReference OLAP_NUMBERING_FUNCTION__WINDOW_ORDER_CLAUSE = eINSTANCE.getOLAPNumberingFunction_WindowOrderClause();

		EClass OLAP_AGGREGATION_FUNCTION = eINSTANCE.getOLAPAggregationFunction();

		EReference OLAP_AGGREGATION_FUNCTION__COLUMN_FUNCTION = eINSTANCE.getOLAPAggregationFunction_ColumnFunction();

		EReference OLAP_AGGREGATION_FUNCTION__AGGREGATION_ORDER = eINSTANCE.getOLAPAggregationFunction_AggregationOrder();

		EClass OLAP_WINDOW_PARTITION = eINSTANCE.getOLAPWindowPartition();

		EReference OLAP_WINDOW_PARTITION__VALUE_EXPR_LIST = eINSTANCE.getOLAPWindowPartition_ValueExprList();

		EClass OLAP_WINDOW_ORDER_BY = eINSTANCE.getOLAPWindowOrderBy();

		EReference OLAP_WINDOW_ORDER_BY__ORDER_BY_SPECIFICATION_LIST = eINSTANCE.getOLAPWindowOrderBy_OrderBySpecificationList();

		EClass OLAP_ORDER_BY_VALUE_EXPRESSION = eINSTANCE.getOLAPOrderByValueExpression();

		EAttribute OLAP_ORDER_BY_VALUE_EXPRESSION__SORT_ORDER = eINSTANCE.getOLAPOrderByValueExpression_SortOrder();

		EClass OLAP_ORDER_BY_TABLE_EXPRESSION = eINSTANCE.getOLAPOrderByTableExpression();

		EReference OLAP_ORDER_BY_TABLE_EXPRESSION__TABLE_EXPR = eINSTANCE.getOLAPOrderByTableExpression_TableExpr();

		EClass OLAP_AGGREGATION_ORDER = eINSTANCE.getOLAPAggregationOrder();

		EReference OLAP_AGGREGATION_ORDER__WINDOW_ORDER_CLAUSE = eINSTANCE.getOLAPAggregationOrder_WindowOrderClause();

		EReference OLAP_AGGREGATION_ORDER__AGGREGATION_GROUP = eINSTANCE.getOLAPAggregationOrder_AggregationGroup();

		EClass OLAP_AGGREGATION_GROUP = eINSTANCE.getOLAPAggregationGroup();

		EAttribute OLAP_AGGREGATION_GROUP__RANGE = eINSTANCE.getOLAPAggregationGroup_Range();

		EReference OLAP_AGGREGATION_GROUP__GROUP_TYPE = eINSTANCE.getOLAPAggregationGroup_GroupType();

		EClass OLAP_GROUP_TYPE = eINSTANCE.getOLAPGroupType();

		EClass OLAP_GROUP_TYPE_ROWS_SPECIFICATION = eINSTANCE.getOLAPGroupTypeRowsSpecification();

		EClass OLAP_GROUP_TYPE_CONSTANT = eINSTANCE.getOLAPGroupTypeConstant();

		EAttribute OLAP_GROUP_TYPE_CONSTANT__VALUE = eINSTANCE.getOLAPGroupTypeConstant_Value();

		EAttribute OLAP_GROUP_TYPE_CONSTANT__FOLLOWING = eINSTANCE.getOLAPGroupTypeConstant_Following();

		EClass OLAP_GROUP_TYPE_CURRENT_ROW = eINSTANCE.getOLAPGroupTypeCurrentRow();

		EClass OLAP_GROUP_TYPE_UNBOUNDED = eINSTANCE.getOLAPGroupTypeUnbounded();

		EAttribute OLAP_GROUP_TYPE_UNBOUNDED__FOLLOWING = eINSTANCE.getOLAPGroupTypeUnbounded_Following();

		EClass OLAP_GROUP_TYPE_BETWEEN = eINSTANCE.getOLAPGroupTypeBetween();

		EReference OLAP_GROUP_TYPE_BETWEEN__BOUND1 = eINSTANCE.getOLAPGroupTypeBetween_Bound1();

		EReference OLAP_GROUP_TYPE_BETWEEN__BOUND2 = eINSTANCE.getOLAPGroupTypeBetween_Bound2();

		EEnum OLAP_SORT_ORDER = eINSTANCE.getOLAPSortOrder();
	}

} //DB2LUWQueryPackage
