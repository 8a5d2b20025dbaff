// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionPI of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

/**
 * A representation of the model object '<em><b>XMLValueFunctionPI</b></em>'.
 * @model
 * @generated
 */
public interface XMLValueFunctionPI extends XMLValueFunction {
	/**
	 * Returns the value of the '<em><b>TargetName</b></em>' attribute.
	 * @generated
	 */
	String getTargetName();

	/**
	 * Sets the value of the '{@link #getTargetName() <em>TargetName</em>}' attribute.
	 * @generated
	 */
	void setTargetName(String value);

	/**
	 * Returns the value of the '<em><b>PIContent</b></em>' containment reference.
	 * @generated
	 */
	XMLValueFunctionPIContent getPIContent();

	/**
	 * Sets the value of the '{@link #getPIContent() <em>PIContent</em>}' reference.
	 * @generated
	 */
	void setPIContent(XMLValueFunctionPIContent value);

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
} // XMLValueFunctionPI
