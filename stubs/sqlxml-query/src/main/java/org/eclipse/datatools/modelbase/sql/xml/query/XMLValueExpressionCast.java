// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLValueExpressionCast of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

import org.eclipse.datatools.modelbase.sql.query.ValueExpressionCast;

/**
 * A representation of the model object '<em><b>XMLValueExpressionCast</b></em>'.
 * @model
 * @generated
 */
public interface XMLValueExpressionCast extends ValueExpressionCast {
	/**
	 * Returns the value of the '<em><b>PassingMechanism</b></em>' attribute.
	 * @generated
	 */
	XMLPassingType getPassingMechanism();

	/**
	 * Sets the value of the '{@link #getPassingMechanism() <em>PassingMechanism</em>}' attribute.
	 * @generated
	 */
	void setPassingMechanism(XMLPassingType value);
} // XMLValueExpressionCast
