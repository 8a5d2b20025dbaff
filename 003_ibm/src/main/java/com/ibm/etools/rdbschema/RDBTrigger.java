package com.ibm.etools.rdbschema;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>RDBTrigger</b></em>'.
 * @model
 * @generated
 */
public interface RDBTrigger extends RDBDocumentRoot {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @generated
	 */
	RDBTriggerEventType getType();

	/**
	 * Sets the value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @generated
	 */
	void setType(RDBTriggerEventType value);

	/**
	 * Returns the value of the '<em><b>ActivationTime</b></em>' attribute.
	 * @generated
	 */
	RDBTriggerActivationTime getActivationTime();

	/**
	 * Sets the value of the '{@link #getActivationTime() <em>ActivationTime</em>}' attribute.
	 * @generated
	 */
	void setActivationTime(RDBTriggerActivationTime value);

	/**
	 * Returns the value of the '<em><b>Body</b></em>' attribute.
	 * @generated
	 */
	String getBody();

	/**
	 * Sets the value of the '{@link #getBody() <em>Body</em>}' attribute.
	 * @generated
	 */
	void setBody(String value);

	/**
	 * Returns the value of the '<em><b>Comments</b></em>' attribute.
	 * @generated
	 */
	String getComments();

	/**
	 * Sets the value of the '{@link #getComments() <em>Comments</em>}' attribute.
	 * @generated
	 */
	void setComments(String value);

	/**
	 * Returns the value of the '<em><b>Table</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RDBTable#getTriggers() <em>Triggers</em>}'.
	 * @generated
	 */
	RDBTable getTable();

	/**
	 * Sets the value of the '{@link #getTable() <em>Table</em>}' reference.
	 * @generated
	 */
	void setTable(RDBTable value);

	/**
	 * Returns the value of the '<em><b>Members</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link RDBColumn#getTriggers() <em>Triggers</em>}'.
	 * @generated
	 */
	EList getMembers();

	/**
	 * Returns the value of the '<em><b>Schema</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RDBSchema#getTriggers() <em>Triggers</em>}'.
	 * @generated
	 */
	RDBSchema getSchema();

	/**
	 * Sets the value of the '{@link #getSchema() <em>Schema</em>}' reference.
	 * @generated
	 */
	void setSchema(RDBSchema value);

	/**
	 * Returns the value of the '<em><b>Database</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RDBDatabase#getTriggerGroup() <em>TriggerGroup</em>}'.
	 * @generated
	 */
	RDBDatabase getDatabase();

	/**
	 * Sets the value of the '{@link #getDatabase() <em>Database</em>}' reference.
	 * @generated
	 */
	void setDatabase(RDBDatabase value);
} // RDBTrigger
