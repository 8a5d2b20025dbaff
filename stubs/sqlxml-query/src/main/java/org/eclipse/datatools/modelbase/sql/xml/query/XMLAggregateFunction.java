// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLAggregateFunction of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

import org.eclipse.datatools.modelbase.sql.query.ValueExpressionFunction;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>XMLAggregateFunction</b></em>'.
 * @model
 * @generated
 */
public interface XMLAggregateFunction extends ValueExpressionFunction {
	/**
	 * Returns the value of the '<em><b>SortSpecList</b></em>' containment reference list.
	 * @generated
	 */
	EList getSortSpecList();

	/**
	 * Returns the value of the '<em><b>ReturningOption</b></em>' attribute.
	 * @generated
	 */
	XMLReturningType getReturningOption();

	/**
	 * Sets the value of the '{@link #getReturningOption() <em>ReturningOption</em>}' attribute.
	 * @generated
	 */
	void setReturningOption(XMLReturningType value);
} // XMLAggregateFunction
