package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>SQLDatalink</b></em>'.
 * @model
 * @generated
 */
public interface SQLDatalink extends RDBPredefinedType {
	/**
	 * Returns the value of the '<em><b>Length</b></em>' attribute.
	 * @generated
	 */
	String getLength();

	/**
	 * Sets the value of the '{@link #getLength() <em>Length</em>}' attribute.
	 * @generated
	 */
	void setLength(String value);

	/**
	 * Returns the value of the '<em><b>DatalinkControl</b></em>' attribute.
	 * @generated
	 */
	DataLinkControlOption getDatalinkControl();

	/**
	 * Sets the value of the '{@link #getDatalinkControl() <em>DatalinkControl</em>}' attribute.
	 * @generated
	 */
	void setDatalinkControl(DataLinkControlOption value);

	/**
	 * Returns the value of the '<em><b>Integrity</b></em>' attribute.
	 * @generated
	 */
	String getIntegrity();

	/**
	 * Sets the value of the '{@link #getIntegrity() <em>Integrity</em>}' attribute.
	 * @generated
	 */
	void setIntegrity(String value);

	/**
	 * Returns the value of the '<em><b>ReadPermission</b></em>' attribute.
	 * @generated
	 */
	String getReadPermission();

	/**
	 * Sets the value of the '{@link #getReadPermission() <em>ReadPermission</em>}' attribute.
	 * @generated
	 */
	void setReadPermission(String value);

	/**
	 * Returns the value of the '<em><b>WritePermission</b></em>' attribute.
	 * @generated
	 */
	String getWritePermission();

	/**
	 * Sets the value of the '{@link #getWritePermission() <em>WritePermission</em>}' attribute.
	 * @generated
	 */
	void setWritePermission(String value);

	/**
	 * Returns the value of the '<em><b>Recovery</b></em>' attribute.
	 * @generated
	 */
	String getRecovery();

	/**
	 * Sets the value of the '{@link #getRecovery() <em>Recovery</em>}' attribute.
	 * @generated
	 */
	void setRecovery(String value);

	/**
	 * Returns the value of the '<em><b>Unlink</b></em>' attribute.
	 * @generated
	 */
	String getUnlink();

	/**
	 * Sets the value of the '{@link #getUnlink() <em>Unlink</em>}' attribute.
	 * @generated
	 */
	void setUnlink(String value);

	/**
	 * @model
	 * @generated NOT
	 */
	boolean hasReadPermission();

	/**
	 * @model
	 * @generated NOT
	 */
	boolean hasWritePermission();

	/**
	 * @model
	 * @generated NOT
	 */
	boolean hasLength();

	/**
	 * @model
	 * @generated NOT
	 */
	boolean hasIntegrity();

	/**
	 * @model
	 * @generated NOT
	 */
	boolean hasRecovery();

	/**
	 * @model
	 * @generated NOT
	 */
	boolean hasUnlink();

	/**
	 * @model
	 * @generated NOT
	 */
	boolean hasDatalinkControl();
} // SQLDatalink
