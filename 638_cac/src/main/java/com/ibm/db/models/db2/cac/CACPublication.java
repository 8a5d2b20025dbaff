package com.ibm.db.models.db2.cac;

/**
 * A representation of the model object '<em><b>CACPublication</b></em>'.
 * @model
 * @generated
 */
public interface CACPublication extends CACChangeCapture {
	/**
	 * Returns the value of the '<em><b>Topic</b></em>' attribute.
	 * @generated
	 */
	String getTopic();

	/**
	 * Sets the value of the '{@link #getTopic() <em>Topic</em>}' attribute.
	 * @generated
	 */
	void setTopic(String value);

	/**
	 * Returns the value of the '<em><b>BeforeValues</b></em>' attribute.
	 * @generated
	 */
	boolean isBeforeValues();

	/**
	 * Sets the value of the '{@link #isBeforeValues() <em>BeforeValues</em>}' attribute.
	 * @generated
	 */
	void setBeforeValues(boolean value);

	/**
	 * Returns the value of the '<em><b>ChangedColsOnly</b></em>' attribute.
	 * @generated
	 */
	boolean isChangedColsOnly();

	/**
	 * Sets the value of the '{@link #isChangedColsOnly() <em>ChangedColsOnly</em>}' attribute.
	 * @generated
	 */
	void setChangedColsOnly(boolean value);

	/**
	 * Returns the value of the '<em><b>Database</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link CACDatabase#getPublications() <em>Publications</em>}'.
	 * @generated
	 */
	CACDatabase getDatabase();

	/**
	 * Sets the value of the '{@link #getDatabase() <em>Database</em>}' reference.
	 * @generated
	 */
	void setDatabase(CACDatabase value);
} // CACPublication
