package com.ibm.db.models.sql.query.db2.luw;

import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;

/**
 * A representation of the model object '<em><b>OLAPAggregationGroup</b></em>'.
 * @model
 * @generated
 */
public interface OLAPAggregationGroup extends SQLQueryObject {
	/**
	 * Returns the value of the '<em><b>Range</b></em>' attribute.
	 * @generated
	 */
	boolean isRange();

	/**
	 * Sets the value of the '{@link #isRange() <em>Range</em>}' attribute.
	 * @generated
	 */
	void setRange(boolean value);

	/**
	 * Returns the value of the '<em><b>GroupType</b></em>' containment reference.
	 * @generated
	 */
	OLAPGroupType getGroupType();

	/**
	 * Sets the value of the '{@link #getGroupType() <em>GroupType</em>}' reference.
	 * @generated
	 */
	void setGroupType(OLAPGroupType value);
} // OLAPAggregationGroup
