// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionQueryReturning of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;

/**
 * A representation of the model object '<em><b>XMLValueFunctionQueryReturning</b></em>'.
 * @model
 * @generated
 */
public interface XMLValueFunctionQueryReturning extends SQLQueryObject {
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

	/**
	 * Returns the value of the '<em><b>PassingOption</b></em>' attribute.
	 * @generated
	 */
	XMLPassingType getPassingOption();

	/**
	 * Sets the value of the '{@link #getPassingOption() <em>PassingOption</em>}' attribute.
	 * @generated
	 */
	void setPassingOption(XMLPassingType value);
} // XMLValueFunctionQueryReturning
