package com.ibm.db.models.sql.query.db2.luw;

import org.eclipse.datatools.modelbase.sql.query.ValueExpressionFunction;

/**
 * A representation of the model object '<em><b>OLAPAggregationFunction</b></em>'.
 * @model
 * @generated
 */
public interface OLAPAggregationFunction extends OLAPFunction {
	/**
	 * Returns the value of the '<em><b>ColumnFunction</b></em>' containment reference.
	 * @generated
	 */
	ValueExpressionFunction getColumnFunction();

	/**
	 * Sets the value of the '{@link #getColumnFunction() <em>ColumnFunction</em>}' reference.
	 * @generated
	 */
	void setColumnFunction(ValueExpressionFunction value);

	/**
	 * Returns the value of the '<em><b>AggregationOrder</b></em>' containment reference.
	 * @generated
	 */
	OLAPAggregationOrder getAggregationOrder();

	/**
	 * Sets the value of the '{@link #getAggregationOrder() <em>AggregationOrder</em>}' reference.
	 * @generated
	 */
	void setAggregationOrder(OLAPAggregationOrder value);
} // OLAPAggregationFunction
