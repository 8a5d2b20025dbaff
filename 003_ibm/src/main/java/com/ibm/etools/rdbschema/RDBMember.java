package com.ibm.etools.rdbschema;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>RDBMember</b></em>'.
 * @model
 * @generated
 */
public interface RDBMember extends RDBField {
	/**
	 * Returns the value of the '<em><b>AllowNull</b></em>' attribute.
	 * @generated
	 */
	Boolean getAllowNull();

	/**
	 * Sets the value of the '{@link #getAllowNull() <em>AllowNull</em>}' attribute.
	 * @generated
	 */
	void setAllowNull(Boolean value);

	/**
	 * Returns the value of the '<em><b>DefaultValue</b></em>' attribute.
	 * @generated
	 */
	String getDefaultValue();

	/**
	 * Sets the value of the '{@link #getDefaultValue() <em>DefaultValue</em>}' attribute.
	 * @generated
	 */
	void setDefaultValue(String value);

	/**
	 * Returns the value of the '<em><b>External</b></em>' attribute.
	 * @generated
	 */
	boolean isExternal();

	/**
	 * Sets the value of the '{@link #isExternal() <em>External</em>}' attribute.
	 * @generated
	 */
	void setExternal(boolean value);

	/**
	 * Returns the value of the '<em><b>Definer</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RDBDefiner#getMember() <em>Member</em>}'.
	 * @generated
	 */
	RDBDefiner getDefiner();

	/**
	 * Sets the value of the '{@link #getDefiner() <em>Definer</em>}' reference.
	 * @generated
	 */
	void setDefiner(RDBDefiner value);

	/**
	 * Returns the value of the '<em><b>Group</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link RDBNamedGroup#getMembers() <em>Members</em>}'.
	 * @generated
	 */
	EList getGroup();

	/**
	 * Returns the value of the '<em><b>Schema</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RDBSchema#getMembers() <em>Members</em>}'.
	 * @generated
	 */
	RDBSchema getSchema();

	/**
	 * Sets the value of the '{@link #getSchema() <em>Schema</em>}' reference.
	 * @generated
	 */
	void setSchema(RDBSchema value);

	/**
	 * Returns the value of the '<em><b>StructuredType</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RDBStructuredType#getMembers() <em>Members</em>}'.
	 * @generated
	 */
	RDBStructuredType getStructuredType();

	/**
	 * Sets the value of the '{@link #getStructuredType() <em>StructuredType</em>}' reference.
	 * @generated
	 */
	void setStructuredType(RDBStructuredType value);
} // RDBMember
