package com.ibm.datatools.cac.models.server.cacserver;

/**
 * A representation of the model object '<em><b>ConfigField</b></em>'.
 * @model
 * @generated
 */
public interface ConfigField extends CACObject {
	/**
	 * Returns the value of the '<em><b>Field</b></em>' attribute.
	 * @generated
	 */
	String getField();

	/**
	 * Sets the value of the '{@link #getField() <em>Field</em>}' attribute.
	 * @generated
	 */
	void setField(String value);

	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * @generated
	 */
	String getValue();

	/**
	 * Sets the value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * @generated
	 */
	void setValue(String value);

	/**
	 * Returns the value of the '<em><b>Modified</b></em>' attribute.
	 * @generated
	 */
	boolean isModified();

	/**
	 * Sets the value of the '{@link #isModified() <em>Modified</em>}' attribute.
	 * @generated
	 */
	void setModified(boolean value);

	/**
	 * Returns the value of the '<em><b>ConfigRecord</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link ConfigRecord#getFields() <em>Fields</em>}'.
	 * @generated
	 */
	ConfigRecord getConfigRecord();

	/**
	 * Sets the value of the '{@link #getConfigRecord() <em>ConfigRecord</em>}' reference.
	 * @generated
	 */
	void setConfigRecord(ConfigRecord value);
} // ConfigField
