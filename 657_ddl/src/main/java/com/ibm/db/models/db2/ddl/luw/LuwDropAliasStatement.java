package com.ibm.db.models.db2.ddl.luw;

import com.ibm.db.models.db2.ddl.DropStatement;

/**
 * A representation of the model object '<em><b>LuwDropAliasStatement</b></em>'.
 * @model
 * @generated
 */
public interface LuwDropAliasStatement extends DropStatement {
	/**
	 * Returns the value of the '<em><b>AliasName</b></em>' containment reference.
	 * @generated
	 */
	LuwTwoPartNameElement getAliasName();

	/**
	 * Sets the value of the '{@link #getAliasName() <em>AliasName</em>}' reference.
	 * @generated
	 */
	void setAliasName(LuwTwoPartNameElement value);
} // LuwDropAliasStatement
