package com.ibm.db.models.db2;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>DB2XMLSchemaDocument</b></em>'.
 * @model
 * @generated
 */
public interface DB2XMLSchemaDocument extends SQLObject {
	/**
	 * Returns the value of the '<em><b>TargetNamespace</b></em>' attribute.
	 * @generated
	 */
	String getTargetNamespace();

	/**
	 * Sets the value of the '{@link #getTargetNamespace() <em>TargetNamespace</em>}' attribute.
	 * @generated
	 */
	void setTargetNamespace(String value);

	/**
	 * Returns the value of the '<em><b>FileName</b></em>' attribute.
	 * @generated
	 */
	String getFileName();

	/**
	 * Sets the value of the '{@link #getFileName() <em>FileName</em>}' attribute.
	 * @generated
	 */
	void setFileName(String value);

	/**
	 * Returns the value of the '<em><b>SchemaLocation</b></em>' attribute.
	 * @generated
	 */
	String getSchemaLocation();

	/**
	 * Sets the value of the '{@link #getSchemaLocation() <em>SchemaLocation</em>}' attribute.
	 * @generated
	 */
	void setSchemaLocation(String value);

	/**
	 * Returns the value of the '<em><b>Data</b></em>' attribute.
	 * @generated
	 */
	String getData();

	/**
	 * Sets the value of the '{@link #getData() <em>Data</em>}' attribute.
	 * @generated
	 */
	void setData(String value);

	/**
	 * Returns the value of the '<em><b>Checked</b></em>' attribute.
	 * @generated
	 */
	String getChecked();

	/**
	 * Sets the value of the '{@link #getChecked() <em>Checked</em>}' attribute.
	 * @generated
	 */
	void setChecked(String value);

	/**
	 * Returns the value of the '<em><b>Primary</b></em>' attribute.
	 * @generated
	 */
	boolean isPrimary();

	/**
	 * Sets the value of the '{@link #isPrimary() <em>Primary</em>}' attribute.
	 * @generated
	 */
	void setPrimary(boolean value);

	/**
	 * Returns the value of the '<em><b>XmlSchema</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link DB2XMLSchema#getXmlSchemaDocs() <em>XmlSchemaDocs</em>}'.
	 * @generated
	 */
	DB2XMLSchema getXmlSchema();

	/**
	 * Sets the value of the '{@link #getXmlSchema() <em>XmlSchema</em>}' reference.
	 * @generated
	 */
	void setXmlSchema(DB2XMLSchema value);
} // DB2XMLSchemaDocument
