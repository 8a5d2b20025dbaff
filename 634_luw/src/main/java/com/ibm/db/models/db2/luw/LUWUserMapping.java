package com.ibm.db.models.db2.luw;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LUWUserMapping</b></em>'.
 * @model
 * @generated
 */
public interface LUWUserMapping extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Options</b></em>' containment reference list.
	 * @generated
	 */
	EList getOptions();

	/**
	 * Returns the value of the '<em><b>Server</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link LUWServer#getUserMappings() <em>UserMappings</em>}'.
	 * @generated
	 */
	LUWServer getServer();

	/**
	 * Sets the value of the '{@link #getServer() <em>Server</em>}' reference.
	 * @generated
	 */
	void setServer(LUWServer value);

	/**
	 * Returns the value of the '<em><b>LocalAuthId</b></em>' attribute.
	 * @generated
	 */
	String getLocalAuthId();

	/**
	 * Sets the value of the '{@link #getLocalAuthId() <em>LocalAuthId</em>}' attribute.
	 * @generated
	 */
	void setLocalAuthId(String value);
} // LUWUserMapping
