// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionValidateAccordingTo of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;

/**
 * A representation of the model object '<em><b>XMLValueFunctionValidateAccordingTo</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface XMLValueFunctionValidateAccordingTo extends SQLQueryObject {
	/**
	 * Returns the value of the '<em><b>ValidateElement</b></em>' containment reference.
	 * @generated
	 */
	XMLValueFunctionValidateElement getValidateElement();

	/**
	 * Sets the value of the '{@link #getValidateElement() <em>ValidateElement</em>}' reference.
	 * @generated
	 */
	void setValidateElement(XMLValueFunctionValidateElement value);
} // XMLValueFunctionValidateAccordingTo
