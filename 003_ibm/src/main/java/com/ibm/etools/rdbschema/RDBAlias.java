package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>RDBAlias</b></em>'.
 * @model
 * @generated
 */
public interface RDBAlias extends RDBDocumentRoot {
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
	 * Returns the value of the '<em><b>IsATable</b></em>' reference.
	 * @generated
	 */
	RDBTable getIsATable();

	/**
	 * Sets the value of the '{@link #getIsATable() <em>IsATable</em>}' reference.
	 * @generated
	 */
	void setIsATable(RDBTable value);

	/**
	 * Returns the value of the '<em><b>Identifies</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RDBTable#getRDBAlias() <em>RDBAlias</em>}'.
	 * @generated
	 */
	RDBTable getIdentifies();

	/**
	 * Sets the value of the '{@link #getIdentifies() <em>Identifies</em>}' reference.
	 * @generated
	 */
	void setIdentifies(RDBTable value);

	/**
	 * Returns the value of the '<em><b>Database</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RDBDatabase#getAliasGroup() <em>AliasGroup</em>}'.
	 * @generated
	 */
	RDBDatabase getDatabase();

	/**
	 * Sets the value of the '{@link #getDatabase() <em>Database</em>}' reference.
	 * @generated
	 */
	void setDatabase(RDBDatabase value);

	/**
	 * @model
	 * @generated NOT
	 */
	boolean hasIsATable();
} // RDBAlias
