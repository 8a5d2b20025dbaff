package com.ibm.db.models.db2.luw;

/**
 * A representation of the model object '<em><b>LUWGenericUserMapping</b></em>'.
 * @model
 * @generated
 */
public interface LUWGenericUserMapping extends LUWUserMapping {
	/**
	 * Returns the value of the '<em><b>RemoteUser</b></em>' attribute.
	 * @generated
	 */
	String getRemoteUser();

	/**
	 * Sets the value of the '{@link #getRemoteUser() <em>RemoteUser</em>}' attribute.
	 * @generated
	 */
	void setRemoteUser(String value);
} // LUWGenericUserMapping
