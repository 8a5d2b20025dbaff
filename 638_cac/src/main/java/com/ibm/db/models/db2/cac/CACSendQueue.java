package com.ibm.db.models.db2.cac;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>CACSendQueue</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface CACSendQueue extends SQLObject {
	/**
	 * Returns the value of the '<em><b>State</b></em>' attribute.
	 * @generated
	 */
	String getState();

	/**
	 * Sets the value of the '{@link #getState() <em>State</em>}' attribute.
	 * @generated
	 */
	void setState(String value);

	/**
	 * Returns the value of the '<em><b>StateTime</b></em>' attribute.
	 * @generated
	 */
	String getStateTime();

	/**
	 * Sets the value of the '{@link #getStateTime() <em>StateTime</em>}' attribute.
	 * @generated
	 */
	void setStateTime(String value);

	/**
	 * Returns the value of the '<em><b>MsgFormat</b></em>' attribute.
	 * @generated
	 */
	String getMsgFormat();

	/**
	 * Sets the value of the '{@link #getMsgFormat() <em>MsgFormat</em>}' attribute.
	 * @generated
	 */
	void setMsgFormat(String value);

	/**
	 * Returns the value of the '<em><b>SendQ</b></em>' attribute.
	 * @generated
	 */
	String getSendQ();

	/**
	 * Sets the value of the '{@link #getSendQ() <em>SendQ</em>}' attribute.
	 * @generated
	 */
	void setSendQ(String value);

	/**
	 * Returns the value of the '<em><b>MaxMsgSize</b></em>' attribute.
	 * @generated
	 */
	int getMaxMsgSize();

	/**
	 * Sets the value of the '{@link #getMaxMsgSize() <em>MaxMsgSize</em>}' attribute.
	 * @generated
	 */
	void setMaxMsgSize(int value);

	/**
	 * Returns the value of the '<em><b>MsgContentType</b></em>' attribute.
	 * @generated
	 */
	String getMsgContentType();

	/**
	 * Sets the value of the '{@link #getMsgContentType() <em>MsgContentType</em>}' attribute.
	 * @generated
	 */
	void setMsgContentType(String value);
} // CACSendQueue
