package com.ibm.db.models.sql.query.db2.luw;

import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;

/**
 * A representation of the model object '<em><b>OLAPAggregationOrder</b></em>'.
 * @model
 * @generated
 */
public interface OLAPAggregationOrder extends SQLQueryObject {
	/**
	 * Returns the value of the '<em><b>WindowOrderClause</b></em>' containment reference.
	 * @generated
	 */
	OLAPWindowOrderBy getWindowOrderClause();

	/**
	 * Sets the value of the '{@link #getWindowOrderClause() <em>WindowOrderClause</em>}' reference.
	 * @generated
	 */
	void setWindowOrderClause(OLAPWindowOrderBy value);

	/**
	 * Returns the value of the '<em><b>AggregationGroup</b></em>' containment reference.
	 * @generated
	 */
	OLAPAggregationGroup getAggregationGroup();

	/**
	 * Sets the value of the '{@link #getAggregationGroup() <em>AggregationGroup</em>}' reference.
	 * @generated
	 */
	void setAggregationGroup(OLAPAggregationGroup value);
} // OLAPAggregationOrder
