package com.ibm.db.models.sql.query.db2.luw;

import org.eclipse.datatools.modelbase.sql.query.OrderByValueExpression;

/**
 * A representation of the model object '<em><b>OLAPOrderByValueExpression</b></em>'.
 * @model
 * @generated
 */
public interface OLAPOrderByValueExpression extends OrderByValueExpression {
	/**
	 * Returns the value of the '<em><b>SortOrder</b></em>' attribute.
	 * @generated
	 */
	OLAPSortOrder getSortOrder();

	/**
	 * Sets the value of the '{@link #getSortOrder() <em>SortOrder</em>}' attribute.
	 * @generated
	 */
	void setSortOrder(OLAPSortOrder value);
} // OLAPOrderByValueExpression
