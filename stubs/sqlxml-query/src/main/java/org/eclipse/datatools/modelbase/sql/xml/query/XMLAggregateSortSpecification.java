// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLAggregateSortSpecification of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

import org.eclipse.datatools.modelbase.sql.query.OrderBySpecification;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;

/**
 * A representation of the model object '<em><b>XMLAggregateSortSpecification</b></em>'.
 * @model
 * @generated
 */
public interface XMLAggregateSortSpecification extends SQLQueryObject {
	/**
	 * Returns the value of the '<em><b>OrderBySpec</b></em>' containment reference.
	 * @generated
	 */
	OrderBySpecification getOrderBySpec();

	/**
	 * Sets the value of the '{@link #getOrderBySpec() <em>OrderBySpec</em>}' reference.
	 * @generated
	 */
	void setOrderBySpec(OrderBySpecification value);
} // XMLAggregateSortSpecification
