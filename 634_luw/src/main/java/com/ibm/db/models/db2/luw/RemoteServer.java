package com.ibm.db.models.db2.luw;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>RemoteServer</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface RemoteServer extends SQLObject {
	/**
	 * Returns the value of the '<em><b>LUWServer</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link LUWServer#getRemoteServer() <em>RemoteServer</em>}'.
	 * @generated
	 */
	LUWServer getLUWServer();

	/**
	 * Sets the value of the '{@link #getLUWServer() <em>LUWServer</em>}' reference.
	 * @generated
	 */
	void setLUWServer(LUWServer value);
} // RemoteServer
