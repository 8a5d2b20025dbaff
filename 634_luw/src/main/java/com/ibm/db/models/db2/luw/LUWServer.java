package com.ibm.db.models.db2.luw;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LUWServer</b></em>'.
 * @model
 * @generated
 */
public interface LUWServer extends SQLObject {
	/**
	 * Returns the value of the '<em><b>ServerType</b></em>' attribute.
	 * @generated
	 */
	String getServerType();

	/**
	 * Sets the value of the '{@link #getServerType() <em>ServerType</em>}' attribute.
	 * @generated
	 */
	void setServerType(String value);

	/**
	 * Returns the value of the '<em><b>ServerVersion</b></em>' attribute.
	 * @generated
	 */
	String getServerVersion();

	/**
	 * Sets the value of the '{@link #getServerVersion() <em>ServerVersion</em>}' attribute.
	 * @generated
	 */
	void setServerVersion(String value);

	/**
	 * Returns the value of the '<em><b>UserMappings</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link LUWUserMapping#getServer() <em>Server</em>}'.
	 * @generated
	 */
	EList getUserMappings();

	/**
	 * Returns the value of the '<em><b>Wrapper</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link LUWWrapper#getServers() <em>Servers</em>}'.
	 * @generated
	 */
	LUWWrapper getWrapper();

	/**
	 * Sets the value of the '{@link #getWrapper() <em>Wrapper</em>}' reference.
	 * @generated
	 */
	void setWrapper(LUWWrapper value);

	/**
	 * Returns the value of the '<em><b>Nicknames</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link LUWNickname#getServer() <em>Server</em>}'.
	 * @generated
	 */
	EList getNicknames();

	/**
	 * Returns the value of the '<em><b>LUWDatabase</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link LUWDatabase#getServers() <em>Servers</em>}'.
	 * @generated
	 */
	LUWDatabase getLUWDatabase();

	/**
	 * Sets the value of the '{@link #getLUWDatabase() <em>LUWDatabase</em>}' reference.
	 * @generated
	 */
	void setLUWDatabase(LUWDatabase value);

	/**
	 * Returns the value of the '<em><b>Options</b></em>' containment reference list.
	 * @generated
	 */
	EList getOptions();

	/**
	 * Returns the value of the '<em><b>RemoteServer</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link RemoteServer#getLUWServer() <em>LUWServer</em>}'.
	 * @generated
	 */
	RemoteServer getRemoteServer();

	/**
	 * Sets the value of the '{@link #getRemoteServer() <em>RemoteServer</em>}' reference.
	 * @generated
	 */
	void setRemoteServer(RemoteServer value);
} // LUWServer
