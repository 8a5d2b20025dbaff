package com.ibm.datatools.cac.models.server.cacserver;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>ConfigSchema</b></em>'.
 * @model
 * @generated
 */
public interface ConfigSchema extends CACObject {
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
	 * Returns the value of the '<em><b>TaskName</b></em>' attribute.
	 * @generated
	 */
	String getTaskName();

	/**
	 * Sets the value of the '{@link #getTaskName() <em>TaskName</em>}' attribute.
	 * @generated
	 */
	void setTaskName(String value);

	/**
	 * Returns the value of the '<em><b>MinInstances</b></em>' attribute.
	 * @generated
	 */
	int getMinInstances();

	/**
	 * Sets the value of the '{@link #getMinInstances() <em>MinInstances</em>}' attribute.
	 * @generated
	 */
	void setMinInstances(int value);

	/**
	 * Returns the value of the '<em><b>MaxInstances</b></em>' attribute.
	 * @generated
	 */
	int getMaxInstances();

	/**
	 * Sets the value of the '{@link #getMaxInstances() <em>MaxInstances</em>}' attribute.
	 * @generated
	 */
	void setMaxInstances(int value);

	/**
	 * Returns the value of the '<em><b>Fields</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link SchemaField#getConfigSchema() <em>ConfigSchema</em>}'.
	 * @generated
	 */
	EList getFields();

	/**
	 * Returns the value of the '<em><b>CACServer</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link CACServer#getConfigSchema() <em>ConfigSchema</em>}'.
	 * @generated
	 */
	CACServer getCACServer();

	/**
	 * Sets the value of the '{@link #getCACServer() <em>CACServer</em>}' reference.
	 * @generated
	 */
	void setCACServer(CACServer value);

	/**
	 * Returns the value of the '<em><b>ConfigRecord</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link ConfigRecord#getConfigSchema() <em>ConfigSchema</em>}'.
	 * @generated
	 */
	EList getConfigRecord();
} // ConfigSchema
