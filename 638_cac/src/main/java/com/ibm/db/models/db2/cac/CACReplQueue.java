package com.ibm.db.models.db2.cac;

/**
 * A representation of the model object '<em><b>CACReplQueue</b></em>'.
 * @model
 * @generated
 */
public interface CACReplQueue extends CACSendQueue {
	/**
	 * Returns the value of the '<em><b>RecvQ</b></em>' attribute.
	 * @generated
	 */
	String getRecvQ();

	/**
	 * Sets the value of the '{@link #getRecvQ() <em>RecvQ</em>}' attribute.
	 * @generated
	 */
	void setRecvQ(String value);

	/**
	 * Returns the value of the '<em><b>ErrorAction</b></em>' attribute.
	 * @generated
	 */
	String getErrorAction();

	/**
	 * Sets the value of the '{@link #getErrorAction() <em>ErrorAction</em>}' attribute.
	 * @generated
	 */
	void setErrorAction(String value);

	/**
	 * Returns the value of the '<em><b>HeartbeatInterval</b></em>' attribute.
	 * @generated
	 */
	int getHeartbeatInterval();

	/**
	 * Sets the value of the '{@link #getHeartbeatInterval() <em>HeartbeatInterval</em>}' attribute.
	 * @generated
	 */
	void setHeartbeatInterval(int value);

	/**
	 * Returns the value of the '<em><b>Database</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link CACDatabase#getReplQs() <em>ReplQs</em>}'.
	 * @generated
	 */
	CACDatabase getDatabase();

	/**
	 * Sets the value of the '{@link #getDatabase() <em>Database</em>}' reference.
	 * @generated
	 */
	void setDatabase(CACDatabase value);
} // CACReplQueue
