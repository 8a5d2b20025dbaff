package com.ibm.db.models.db2.cac;

/**
 * A representation of the model object '<em><b>CACIMSColumn</b></em>'.
 * @model
 * @generated
 */
public interface CACIMSColumn extends CACColumn {
	/**
	 * Returns the value of the '<em><b>Segment</b></em>' reference.
	 * @generated
	 */
	CACIMSSegment getSegment();

	/**
	 * Sets the value of the '{@link #getSegment() <em>Segment</em>}' reference.
	 * @generated
	 */
	void setSegment(CACIMSSegment value);

	/**
	 * Returns the value of the '<em><b>ImsFieldName</b></em>' attribute.
	 * @generated
	 */
	String getImsFieldName();

	/**
	 * Sets the value of the '{@link #getImsFieldName() <em>ImsFieldName</em>}' attribute.
	 * @generated
	 */
	void setImsFieldName(String value);

	/**
	 * Returns the value of the '<em><b>ImsFieldType</b></em>' attribute.
	 * @generated
	 */
	String getImsFieldType();

	/**
	 * Sets the value of the '{@link #getImsFieldType() <em>ImsFieldType</em>}' attribute.
	 * @generated
	 */
	void setImsFieldType(String value);
} // CACIMSColumn
