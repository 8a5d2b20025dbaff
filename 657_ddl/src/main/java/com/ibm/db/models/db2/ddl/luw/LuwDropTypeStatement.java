package com.ibm.db.models.db2.ddl.luw;

import com.ibm.db.models.db2.ddl.DropStatement;

/**
 * A representation of the model object '<em><b>LuwDropTypeStatement</b></em>'.
 * @model
 * @generated
 */
public interface LuwDropTypeStatement extends DropStatement {
	/**
	 * Returns the value of the '<em><b>TypeName</b></em>' containment reference.
	 * @generated
	 */
	LuwTwoPartNameElement getTypeName();

	/**
	 * Sets the value of the '{@link #getTypeName() <em>TypeName</em>}' reference.
	 * @generated
	 */
	void setTypeName(LuwTwoPartNameElement value);
} // LuwDropTypeStatement
