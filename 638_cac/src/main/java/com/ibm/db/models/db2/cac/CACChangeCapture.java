package com.ibm.db.models.db2.cac;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>CACChangeCapture</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface CACChangeCapture extends SQLObject {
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
	 * Returns the value of the '<em><b>SendQueue</b></em>' reference.
	 * @generated
	 */
	CACSendQueue getSendQueue();

	/**
	 * Sets the value of the '{@link #getSendQueue() <em>SendQueue</em>}' reference.
	 * @generated
	 */
	void setSendQueue(CACSendQueue value);

	/**
	 * Returns the value of the '<em><b>SourceDBMS</b></em>' attribute.
	 * @generated
	 */
	String getSourceDBMS();

	/**
	 * Sets the value of the '{@link #getSourceDBMS() <em>SourceDBMS</em>}' attribute.
	 * @generated
	 */
	void setSourceDBMS(String value);

	/**
	 * Returns the value of the '<em><b>SourceOwner</b></em>' attribute.
	 * @generated
	 */
	String getSourceOwner();

	/**
	 * Sets the value of the '{@link #getSourceOwner() <em>SourceOwner</em>}' attribute.
	 * @generated
	 */
	void setSourceOwner(String value);

	/**
	 * Returns the value of the '<em><b>SourceName</b></em>' attribute.
	 * @generated
	 */
	String getSourceName();

	/**
	 * Sets the value of the '{@link #getSourceName() <em>SourceName</em>}' attribute.
	 * @generated
	 */
	void setSourceName(String value);

	/**
	 * Returns the value of the '<em><b>SubType</b></em>' attribute.
	 * @generated
	 */
	String getSubType();

	/**
	 * Sets the value of the '{@link #getSubType() <em>SubType</em>}' attribute.
	 * @generated
	 */
	void setSubType(String value);
} // CACChangeCapture
