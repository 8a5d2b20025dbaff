package com.ibm.datamodels.multidimensional;

/**
 * A representation of the model object '<em><b>FunctionParameter</b></em>'.
 * @model
 * @generated
 */
public interface FunctionParameter extends DataItem {
	/**
	 * Returns the value of the '<em><b>Mode</b></em>' attribute.
	 * @generated
	 */
	ParameterType getMode();

	/**
	 * Sets the value of the '{@link #getMode() <em>Mode</em>}' attribute.
	 * @generated
	 */
	void setMode(ParameterType value);

	/**
	 * Returns the value of the '<em><b>ParameterName</b></em>' attribute.
	 * @generated
	 */
	String getParameterName();

	/**
	 * Sets the value of the '{@link #getParameterName() <em>ParameterName</em>}' attribute.
	 * @generated
	 */
	void setParameterName(String value);
} // FunctionParameter
