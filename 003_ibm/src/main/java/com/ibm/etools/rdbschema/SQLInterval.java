package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>SQLInterval</b></em>'.
 * @model
 * @generated
 */
public interface SQLInterval extends SQLTemporalType {
	/**
	 * Returns the value of the '<em><b>Qualifier</b></em>' attribute.
	 * @generated
	 */
	SQLIntervalQualifier getQualifier();

	/**
	 * Sets the value of the '{@link #getQualifier() <em>Qualifier</em>}' attribute.
	 * @generated
	 */
	void setQualifier(SQLIntervalQualifier value);

	/**
	 * Returns the value of the '<em><b>LeadingPrecision</b></em>' attribute.
	 * @generated
	 */
	String getLeadingPrecision();

	/**
	 * Sets the value of the '{@link #getLeadingPrecision() <em>LeadingPrecision</em>}' attribute.
	 * @generated
	 */
	void setLeadingPrecision(String value);

	/**
	 * Returns the value of the '<em><b>FractionalSecondsPrecision</b></em>' attribute.
	 * @generated
	 */
	String getFractionalSecondsPrecision();

	/**
	 * Sets the value of the '{@link #getFractionalSecondsPrecision() <em>FractionalSecondsPrecision</em>}' attribute.
	 * @generated
	 */
	void setFractionalSecondsPrecision(String value);

	/**
	 * @model
	 * @generated NOT
	 */
	boolean hasLeadingPrecision();

	/**
	 * @model
	 * @generated NOT
	 */
	boolean hasFractionalSecondsPrecision();
} // SQLInterval
