package com.ibm.db.models.db2.cac;

/**
 * A representation of the model object '<em><b>CACIDMSTable</b></em>'.
 * @model
 * @generated
 */
public interface CACIDMSTable extends CACTable {
	/**
	 * Returns the value of the '<em><b>SubschemaName</b></em>' attribute.
	 * @generated
	 */
	String getSubschemaName();

	/**
	 * Sets the value of the '{@link #getSubschemaName() <em>SubschemaName</em>}' attribute.
	 * @generated
	 */
	void setSubschemaName(String value);

	/**
	 * Returns the value of the '<em><b>SchemaName</b></em>' attribute.
	 * @generated
	 */
	String getSchemaName();

	/**
	 * Sets the value of the '{@link #getSchemaName() <em>SchemaName</em>}' attribute.
	 * @generated
	 */
	void setSchemaName(String value);

	/**
	 * Returns the value of the '<em><b>SchemaVersion</b></em>' attribute.
	 * @generated
	 */
	String getSchemaVersion();

	/**
	 * Sets the value of the '{@link #getSchemaVersion() <em>SchemaVersion</em>}' attribute.
	 * @generated
	 */
	void setSchemaVersion(String value);

	/**
	 * Returns the value of the '<em><b>DictionaryDatabaseName</b></em>' attribute.
	 * @generated
	 */
	String getDictionaryDatabaseName();

	/**
	 * Sets the value of the '{@link #getDictionaryDatabaseName() <em>DictionaryDatabaseName</em>}' attribute.
	 * @generated
	 */
	void setDictionaryDatabaseName(String value);

	/**
	 * Returns the value of the '<em><b>AccessModule</b></em>' attribute.
	 * @generated
	 */
	String getAccessModule();

	/**
	 * Sets the value of the '{@link #getAccessModule() <em>AccessModule</em>}' attribute.
	 * @generated
	 */
	void setAccessModule(String value);

	/**
	 * Returns the value of the '<em><b>DatabaseName</b></em>' attribute.
	 * @generated
	 */
	String getDatabaseName();

	/**
	 * Sets the value of the '{@link #getDatabaseName() <em>DatabaseName</em>}' attribute.
	 * @generated
	 */
	void setDatabaseName(String value);

	/**
	 * Returns the value of the '<em><b>CACIDMSPath</b></em>' containment reference.
	 * @generated
	 */
	CACIDMSPath getCACIDMSPath();

	/**
	 * Sets the value of the '{@link #getCACIDMSPath() <em>CACIDMSPath</em>}' reference.
	 * @generated
	 */
	void setCACIDMSPath(CACIDMSPath value);

	/**
	 * Returns the value of the '<em><b>Remote</b></em>' attribute.
	 * @generated
	 */
	boolean isRemote();

	/**
	 * Sets the value of the '{@link #isRemote() <em>Remote</em>}' attribute.
	 * @generated
	 */
	void setRemote(boolean value);

	/**
	 * Returns the value of the '<em><b>RemoteSubschema</b></em>' attribute.
	 * @generated
	 */
	String getRemoteSubschema();

	/**
	 * Sets the value of the '{@link #getRemoteSubschema() <em>RemoteSubschema</em>}' attribute.
	 * @generated
	 */
	void setRemoteSubschema(String value);

	/**
	 * Returns the value of the '<em><b>FileReference2</b></em>' attribute.
	 * @generated
	 */
	String getFileReference2();

	/**
	 * Sets the value of the '{@link #getFileReference2() <em>FileReference2</em>}' attribute.
	 * @generated
	 */
	void setFileReference2(String value);

	/**
	 * Returns the value of the '<em><b>VsamDataSet</b></em>' attribute.
	 * @generated
	 */
	VsamDataSetType getVsamDataSet();

	/**
	 * Sets the value of the '{@link #getVsamDataSet() <em>VsamDataSet</em>}' attribute.
	 * @generated
	 */
	void setVsamDataSet(VsamDataSetType value);
} // CACIDMSTable
