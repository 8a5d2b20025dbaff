package com.ibm.db.models.sql.query.db2.luw;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.db.models.sql.query.db2.luw.DB2LUWQueryPackage
 * @generated
 */
public interface DB2LUWQueryFactory extends EFactory {
	DB2LUWQueryFactory eINSTANCE = com.ibm.db.models.sql.query.db2.luw.impl.DB2LUWQueryFactoryImpl.init();

	OLAPRankingFunction createOLAPRankingFunction();

	OLAPNumberingFunction createOLAPNumberingFunction();

	OLAPAggregationFunction createOLAPAggregationFunction();

	OLAPWindowPartition createOLAPWindowPartition();

	OLAPWindowOrderBy createOLAPWindowOrderBy();

	OLAPOrderByValueExpression createOLAPOrderByValueExpression();

	OLAPOrderByTableExpression createOLAPOrderByTableExpression();

	OLAPAggregationOrder createOLAPAggregationOrder();

	OLAPAggregationGroup createOLAPAggregationGroup();

	OLAPGroupTypeConstant createOLAPGroupTypeConstant();

	OLAPGroupTypeCurrentRow createOLAPGroupTypeCurrentRow();

	OLAPGroupTypeUnbounded createOLAPGroupTypeUnbounded();

	OLAPGroupTypeBetween createOLAPGroupTypeBetween();

	DB2LUWQueryPackage getDB2LUWQueryPackage();

} //DB2LUWQueryFactory
