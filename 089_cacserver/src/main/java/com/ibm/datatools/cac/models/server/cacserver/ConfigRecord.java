package com.ibm.datatools.cac.models.server.cacserver;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>ConfigRecord</b></em>'.
 * @model
 * @generated
 */
public interface ConfigRecord extends CACObject {
	/**
	 * Returns the value of the '<em><b>ClassType</b></em>' attribute.
	 * @generated
	 */
	String getClassType();

	/**
	 * Sets the value of the '{@link #getClassType() <em>ClassType</em>}' attribute.
	 * @generated
	 */
	void setClassType(String value);

	/**
	 * Returns the value of the '<em><b>Version</b></em>' attribute.
	 * @generated
	 */
	String getVersion();

	/**
	 * Sets the value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * @generated
	 */
	void setVersion(String value);

	/**
	 * Returns the value of the '<em><b>Fields</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link ConfigField#getConfigRecord() <em>ConfigRecord</em>}'.
	 * @generated
	 */
	EList getFields();

	/**
	 * Returns the value of the '<em><b>CACServer</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link CACServer#getConfigRecord() <em>ConfigRecord</em>}'.
	 * @generated
	 */
	CACServer getCACServer();

	/**
	 * Sets the value of the '{@link #getCACServer() <em>CACServer</em>}' reference.
	 * @generated
	 */
	void setCACServer(CACServer value);

	/**
	 * Returns the value of the '<em><b>ConfigSchema</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link ConfigSchema#getConfigRecord() <em>ConfigRecord</em>}'.
	 * @generated
	 */
	ConfigSchema getConfigSchema();

	/**
	 * Sets the value of the '{@link #getConfigSchema() <em>ConfigSchema</em>}' reference.
	 * @generated
	 */
	void setConfigSchema(ConfigSchema value);

	/**
	 * Returns the value of the '<em><b>ListFields</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link ListField#getConfigRecord() <em>ConfigRecord</em>}'.
	 * @generated
	 */
	EList getListFields();
} // ConfigRecord
