package com.ibm.db.models.db2.ddl.luw;

import com.ibm.db.models.db2.ddl.DropStatement;

/**
 * A representation of the model object '<em><b>LuwDropIndexStatement</b></em>'.
 * @model
 * @generated
 */
public interface LuwDropIndexStatement extends DropStatement {
	/**
	 * Returns the value of the '<em><b>IndexName</b></em>' containment reference.
	 * @generated
	 */
	LuwTwoPartNameElement getIndexName();

	/**
	 * Sets the value of the '{@link #getIndexName() <em>IndexName</em>}' reference.
	 * @generated
	 */
	void setIndexName(LuwTwoPartNameElement value);
} // LuwDropIndexStatement
