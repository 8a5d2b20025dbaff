package com.ibm.db.models.db2.ddl.luw;

import com.ibm.db.models.db2.ddl.DDLStatement;

/**
 * A representation of the model object '<em><b>LuwRenameStatement</b></em>'.
 * @model
 * @generated
 */
public interface LuwRenameStatement extends DDLStatement {
	/**
	 * Returns the value of the '<em><b>ObjectType</b></em>' attribute.
	 * @generated
	 */
	LuwRenameObjectEnumeration getObjectType();

	/**
	 * Sets the value of the '{@link #getObjectType() <em>ObjectType</em>}' attribute.
	 * @generated
	 */
	void setObjectType(LuwRenameObjectEnumeration value);

	/**
	 * Returns the value of the '<em><b>From</b></em>' containment reference.
	 * @generated
	 */
	LuwTwoPartNameElement getFrom();

	/**
	 * Sets the value of the '{@link #getFrom() <em>From</em>}' reference.
	 * @generated
	 */
	void setFrom(LuwTwoPartNameElement value);

	/**
	 * Returns the value of the '<em><b>To</b></em>' containment reference.
	 * @generated
	 */
	LuwTwoPartNameElement getTo();

	/**
	 * Sets the value of the '{@link #getTo() <em>To</em>}' reference.
	 * @generated
	 */
	void setTo(LuwTwoPartNameElement value);
} // LuwRenameStatement
