package com.ibm.db.models.db2.cac;

/**
 * A representation of the model object '<em><b>CACSubscription</b></em>'.
 * @model
 * @generated
 */
public interface CACSubscription extends CACChangeCapture {
	/**
	 * Returns the value of the '<em><b>Database</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link CACDatabase#getSubscriptions() <em>Subscriptions</em>}'.
	 * @generated
	 */
	CACDatabase getDatabase();

	/**
	 * Sets the value of the '{@link #getDatabase() <em>Database</em>}' reference.
	 * @generated
	 */
	void setDatabase(CACDatabase value);
} // CACSubscription
