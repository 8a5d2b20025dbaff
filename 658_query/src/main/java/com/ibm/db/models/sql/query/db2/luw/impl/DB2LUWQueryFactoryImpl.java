package com.ibm.db.models.sql.query.db2.luw.impl;

import com.ibm.db.models.sql.query.db2.luw.DB2LUWQueryFactory;
import com.ibm.db.models.sql.query.db2.luw.DB2LUWQueryPackage;
import com.ibm.db.models.sql.query.db2.luw.OLAPAggregationFunction;
import com.ibm.db.models.sql.query.db2.luw.OLAPAggregationGroup;
import com.ibm.db.models.sql.query.db2.luw.OLAPAggregationOrder;
import com.ibm.db.models.sql.query.db2.luw.OLAPGroupTypeBetween;
import com.ibm.db.models.sql.query.db2.luw.OLAPGroupTypeConstant;
import com.ibm.db.models.sql.query.db2.luw.OLAPGroupTypeCurrentRow;
import com.ibm.db.models.sql.query.db2.luw.OLAPGroupTypeUnbounded;
import com.ibm.db.models.sql.query.db2.luw.OLAPNumberingFunction;
import com.ibm.db.models.sql.query.db2.luw.OLAPOrderByTableExpression;
import com.ibm.db.models.sql.query.db2.luw.OLAPOrderByValueExpression;
import com.ibm.db.models.sql.query.db2.luw.OLAPRankingFunction;
import com.ibm.db.models.sql.query.db2.luw.OLAPSortOrder;
import com.ibm.db.models.sql.query.db2.luw.OLAPWindowOrderBy;
import com.ibm.db.models.sql.query.db2.luw.OLAPWindowPartition;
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
public class DB2LUWQueryFactoryImpl extends EFactoryImpl implements DB2LUWQueryFactory {
	public static DB2LUWQueryFactory init() {
		try {
			DB2LUWQueryFactory theDB2LUWQueryFactory = (DB2LUWQueryFactory)EPackage.Registry.INSTANCE.getEFactory(DB2LUWQueryPackage.eNS_URI);
			if (theDB2LUWQueryFactory != null) {
				return theDB2LUWQueryFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DB2LUWQueryFactoryImpl();
	}

	public DB2LUWQueryFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case DB2LUWQueryPackage.OLAP_RANKING_FUNCTION: return createOLAPRankingFunction();
			case DB2LUWQueryPackage.OLAP_NUMBERING_FUNCTION: return createOLAPNumberingFunction();
			case DB2LUWQueryPackage.OLAP_AGGREGATION_FUNCTION: return createOLAPAggregationFunction();
			case DB2LUWQueryPackage.OLAP_WINDOW_PARTITION: return createOLAPWindowPartition();
			case DB2LUWQueryPackage.OLAP_WINDOW_ORDER_BY: return createOLAPWindowOrderBy();
			case DB2LUWQueryPackage.OLAP_ORDER_BY_VALUE_EXPRESSION: return createOLAPOrderByValueExpression();
			case DB2LUWQueryPackage.OLAP_ORDER_BY_TABLE_EXPRESSION: return createOLAPOrderByTableExpression();
			case DB2LUWQueryPackage.OLAP_AGGREGATION_ORDER: return createOLAPAggregationOrder();
			case DB2LUWQueryPackage.OLAP_AGGREGATION_GROUP: return createOLAPAggregationGroup();
			case DB2LUWQueryPackage.OLAP_GROUP_TYPE_CONSTANT: return createOLAPGroupTypeConstant();
			case DB2LUWQueryPackage.OLAP_GROUP_TYPE_CURRENT_ROW: return createOLAPGroupTypeCurrentRow();
			case DB2LUWQueryPackage.OLAP_GROUP_TYPE_UNBOUNDED: return createOLAPGroupTypeUnbounded();
			case DB2LUWQueryPackage.OLAP_GROUP_TYPE_BETWEEN: return createOLAPGroupTypeBetween();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case DB2LUWQueryPackage.OLAP_SORT_ORDER:
				return createOLAPSortOrderFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case DB2LUWQueryPackage.OLAP_SORT_ORDER:
				return convertOLAPSortOrderToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public OLAPRankingFunction createOLAPRankingFunction() {
		OLAPRankingFunctionImpl olapRankingFunction = new OLAPRankingFunctionImpl();
		return olapRankingFunction;
	}

	public OLAPNumberingFunction createOLAPNumberingFunction() {
		OLAPNumberingFunctionImpl olapNumberingFunction = new OLAPNumberingFunctionImpl();
		return olapNumberingFunction;
	}

	public OLAPAggregationFunction createOLAPAggregationFunction() {
		OLAPAggregationFunctionImpl olapAggregationFunction = new OLAPAggregationFunctionImpl();
		return olapAggregationFunction;
	}

	public OLAPWindowPartition createOLAPWindowPartition() {
		OLAPWindowPartitionImpl olapWindowPartition = new OLAPWindowPartitionImpl();
		return olapWindowPartition;
	}

	public OLAPWindowOrderBy createOLAPWindowOrderBy() {
		OLAPWindowOrderByImpl olapWindowOrderBy = new OLAPWindowOrderByImpl();
		return olapWindowOrderBy;
	}

	public OLAPOrderByValueExpression createOLAPOrderByValueExpression() {
		OLAPOrderByValueExpressionImpl olapOrderByValueExpression = new OLAPOrderByValueExpressionImpl();
		return olapOrderByValueExpression;
	}

	public OLAPOrderByTableExpression createOLAPOrderByTableExpression() {
		OLAPOrderByTableExpressionImpl olapOrderByTableExpression = new OLAPOrderByTableExpressionImpl();
		return olapOrderByTableExpression;
	}

	public OLAPAggregationOrder createOLAPAggregationOrder() {
		OLAPAggregationOrderImpl olapAggregationOrder = new OLAPAggregationOrderImpl();
		return olapAggregationOrder;
	}

	public OLAPAggregationGroup createOLAPAggregationGroup() {
		OLAPAggregationGroupImpl olapAggregationGroup = new OLAPAggregationGroupImpl();
		return olapAggregationGroup;
	}

	public OLAPGroupTypeConstant createOLAPGroupTypeConstant() {
		OLAPGroupTypeConstantImpl olapGroupTypeConstant = new OLAPGroupTypeConstantImpl();
		return olapGroupTypeConstant;
	}

	public OLAPGroupTypeCurrentRow createOLAPGroupTypeCurrentRow() {
		OLAPGroupTypeCurrentRowImpl olapGroupTypeCurrentRow = new OLAPGroupTypeCurrentRowImpl();
		return olapGroupTypeCurrentRow;
	}

	public OLAPGroupTypeUnbounded createOLAPGroupTypeUnbounded() {
		OLAPGroupTypeUnboundedImpl olapGroupTypeUnbounded = new OLAPGroupTypeUnboundedImpl();
		return olapGroupTypeUnbounded;
	}

	public OLAPGroupTypeBetween createOLAPGroupTypeBetween() {
		OLAPGroupTypeBetweenImpl olapGroupTypeBetween = new OLAPGroupTypeBetweenImpl();
		return olapGroupTypeBetween;
	}

	public OLAPSortOrder createOLAPSortOrderFromString(EDataType eDataType, String initialValue) {
		OLAPSortOrder result = OLAPSortOrder.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertOLAPSortOrderToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DB2LUWQueryPackage getDB2LUWQueryPackage() {
		return (DB2LUWQueryPackage)getEPackage();
	}

} //DB2LUWQueryFactoryImpl
