package com.ibm.db.models.db2.cac;

/**
 * A representation of the model object '<em><b>CACPubQueue</b></em>'.
 * @model
 * @generated
 */
public interface CACPubQueue extends CACSendQueue {
	/**
	 * Returns the value of the '<em><b>Database</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link CACDatabase#getPubQs() <em>PubQs</em>}'.
	 * @generated
	 */
	CACDatabase getDatabase();

	/**
	 * Sets the value of the '{@link #getDatabase() <em>Database</em>}' reference.
	 * @generated
	 */
	void setDatabase(CACDatabase value);
} // CACPubQueue
