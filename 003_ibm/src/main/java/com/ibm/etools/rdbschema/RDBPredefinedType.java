package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>RDBPredefinedType</b></em>'.
 * @model
 * @generated
 */
public interface RDBPredefinedType extends RDBMemberType {
	/**
	 * Returns the value of the '<em><b>DomainType</b></em>' attribute.
	 * @generated
	 */
	SQLVendorType getDomainType();

	/**
	 * Sets the value of the '{@link #getDomainType() <em>DomainType</em>}' attribute.
	 * @generated
	 */
	void setDomainType(SQLVendorType value);

	/**
	 * Returns the value of the '<em><b>RequiredUniqueInstance</b></em>' attribute.
	 * @generated
	 */
	boolean isRequiredUniqueInstance();

	/**
	 * Sets the value of the '{@link #isRequiredUniqueInstance() <em>RequiredUniqueInstance</em>}' attribute.
	 * @generated
	 */
	void setRequiredUniqueInstance(boolean value);

	/**
	 * Returns the value of the '<em><b>RenderedString</b></em>' attribute.
	 * @generated
	 */
	String getRenderedString();

	/**
	 * Sets the value of the '{@link #getRenderedString() <em>RenderedString</em>}' attribute.
	 * @generated
	 */
	void setRenderedString(String value);

	/**
	 * Returns the value of the '<em><b>TypeEnum</b></em>' attribute.
	 * @generated
	 */
	SQLDefinedType getTypeEnum();

	/**
	 * Sets the value of the '{@link #getTypeEnum() <em>TypeEnum</em>}' attribute.
	 * @generated
	 */
	void setTypeEnum(SQLDefinedType value);

	/**
	 * Returns the value of the '<em><b>FormatterClassName</b></em>' attribute.
	 * @generated
	 */
	String getFormatterClassName();

	/**
	 * Sets the value of the '{@link #getFormatterClassName() <em>FormatterClassName</em>}' attribute.
	 * @generated
	 */
	void setFormatterClassName(String value);

	/**
	 * Returns the value of the '<em><b>Keyable</b></em>' attribute.
	 * @generated
	 */
	boolean isKeyable();

	/**
	 * Sets the value of the '{@link #isKeyable() <em>Keyable</em>}' attribute.
	 * @generated
	 */
	void setKeyable(boolean value);

	/**
	 * Returns the value of the '<em><b>Whereable</b></em>' attribute.
	 * @generated
	 */
	boolean isWhereable();

	/**
	 * Sets the value of the '{@link #isWhereable() <em>Whereable</em>}' attribute.
	 * @generated
	 */
	void setWhereable(boolean value);

	/**
	 * Returns the value of the '<em><b>Primitives</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLPrimitives#getTypes() <em>Types</em>}'.
	 * @generated
	 */
	SQLPrimitives getPrimitives();

	/**
	 * Sets the value of the '{@link #getPrimitives() <em>Primitives</em>}' reference.
	 * @generated
	 */
	void setPrimitives(SQLPrimitives value);
} // RDBPredefinedType
