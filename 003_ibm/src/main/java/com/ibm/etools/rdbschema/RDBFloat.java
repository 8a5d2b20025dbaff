package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>RDBFloat</b></em>'.
 * @model
 * @generated
 */
public interface RDBFloat extends SQLFloat {
	/**
	 * Returns the value of the '<em><b>DefaultPrecision</b></em>' attribute.
	 * @generated
	 */
	String getDefaultPrecision();

	/**
	 * Sets the value of the '{@link #getDefaultPrecision() <em>DefaultPrecision</em>}' attribute.
	 * @generated
	 */
	void setDefaultPrecision(String value);

	/**
	 * Returns the value of the '<em><b>MaximumPrecision</b></em>' attribute.
	 * @generated
	 */
	String getMaximumPrecision();

	/**
	 * Sets the value of the '{@link #getMaximumPrecision() <em>MaximumPrecision</em>}' attribute.
	 * @generated
	 */
	void setMaximumPrecision(String value);

	/**
	 * Returns the value of the '<em><b>CutoffPrecision</b></em>' attribute.
	 * @generated
	 */
	String getCutoffPrecision();

	/**
	 * Sets the value of the '{@link #getCutoffPrecision() <em>CutoffPrecision</em>}' attribute.
	 * @generated
	 */
	void setCutoffPrecision(String value);

	/**
	 * Returns the value of the '<em><b>SinglePrecisionType</b></em>' attribute.
	 * @generated
	 */
	String getSinglePrecisionType();

	/**
	 * Sets the value of the '{@link #getSinglePrecisionType() <em>SinglePrecisionType</em>}' attribute.
	 * @generated
	 */
	void setSinglePrecisionType(String value);

	/**
	 * Returns the value of the '<em><b>DoublePrecisionType</b></em>' attribute.
	 * @generated
	 */
	String getDoublePrecisionType();

	/**
	 * Sets the value of the '{@link #getDoublePrecisionType() <em>DoublePrecisionType</em>}' attribute.
	 * @generated
	 */
	void setDoublePrecisionType(String value);
} // RDBFloat
