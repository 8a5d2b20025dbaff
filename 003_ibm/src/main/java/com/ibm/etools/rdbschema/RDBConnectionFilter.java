package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>RDBConnectionFilter</b></em>'.
 * @model
 * @generated
 */
public interface RDBConnectionFilter extends Filter {
	/**
	 * Returns the value of the '<em><b>SchemaFilter</b></em>' attribute.
	 * @generated
	 */
	Boolean getSchemaFilter();

	/**
	 * Sets the value of the '{@link #getSchemaFilter() <em>SchemaFilter</em>}' attribute.
	 * @generated
	 */
	void setSchemaFilter(Boolean value);

	/**
	 * Returns the value of the '<em><b>LanguageType</b></em>' attribute.
	 * @generated
	 */
	String getLanguageType();

	/**
	 * Sets the value of the '{@link #getLanguageType() <em>LanguageType</em>}' attribute.
	 * @generated
	 */
	void setLanguageType(String value);
} // RDBConnectionFilter
