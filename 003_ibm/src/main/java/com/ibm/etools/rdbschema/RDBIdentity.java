package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>RDBIdentity</b></em>'.
 * @model
 * @generated
 */
public interface RDBIdentity extends RDBColumn {
	/**
	 * Returns the value of the '<em><b>StartValue</b></em>' attribute.
	 * @generated
	 */
	String getStartValue();

	/**
	 * Sets the value of the '{@link #getStartValue() <em>StartValue</em>}' attribute.
	 * @generated
	 */
	void setStartValue(String value);

	/**
	 * Returns the value of the '<em><b>IncrementValue</b></em>' attribute.
	 * @generated
	 */
	String getIncrementValue();

	/**
	 * Sets the value of the '{@link #getIncrementValue() <em>IncrementValue</em>}' attribute.
	 * @generated
	 */
	void setIncrementValue(String value);

	/**
	 * Returns the value of the '<em><b>Generated</b></em>' attribute.
	 * @generated
	 */
	boolean isGenerated();

	/**
	 * Sets the value of the '{@link #isGenerated() <em>Generated</em>}' attribute.
	 * @generated
	 */
	void setGenerated(boolean value);
} // RDBIdentity
