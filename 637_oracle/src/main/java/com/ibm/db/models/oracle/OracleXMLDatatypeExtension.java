package com.ibm.db.models.oracle;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;

/**
 * A representation of the model object '<em><b>OracleXMLDatatypeExtension</b></em>'.
 * @model
 * @generated
 */
public interface OracleXMLDatatypeExtension extends ObjectExtension {
	/**
	 * Returns the value of the '<em><b>NonSchema</b></em>' attribute.
	 * @generated
	 */
	boolean isNonSchema();

	/**
	 * Sets the value of the '{@link #isNonSchema() <em>NonSchema</em>}' attribute.
	 * @generated
	 */
	void setNonSchema(boolean value);

	/**
	 * Returns the value of the '<em><b>AnySchema</b></em>' attribute.
	 * @generated
	 */
	boolean isAnySchema();

	/**
	 * Sets the value of the '{@link #isAnySchema() <em>AnySchema</em>}' attribute.
	 * @generated
	 */
	void setAnySchema(boolean value);

	/**
	 * Returns the value of the '<em><b>Securefile</b></em>' attribute.
	 * @generated
	 */
	boolean isSecurefile();

	/**
	 * Sets the value of the '{@link #isSecurefile() <em>Securefile</em>}' attribute.
	 * @generated
	 */
	void setSecurefile(boolean value);

	/**
	 * Returns the value of the '<em><b>StorageType</b></em>' attribute.
	 * @generated
	 */
	XMLStorageType getStorageType();

	/**
	 * Sets the value of the '{@link #getStorageType() <em>StorageType</em>}' attribute.
	 * @generated
	 */
	void setStorageType(XMLStorageType value);
} // OracleXMLDatatypeExtension
