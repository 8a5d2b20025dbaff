package com.ibm.db.models.db2.ddl.luw;

import com.ibm.db.models.db2.ddl.DropStatement;

/**
 * A representation of the model object '<em><b>LuwDropViewStatement</b></em>'.
 * @model
 * @generated
 */
public interface LuwDropViewStatement extends DropStatement {
	/**
	 * Returns the value of the '<em><b>ViewName</b></em>' containment reference.
	 * @generated
	 */
	LuwTwoPartNameElement getViewName();

	/**
	 * Sets the value of the '{@link #getViewName() <em>ViewName</em>}' reference.
	 * @generated
	 */
	void setViewName(LuwTwoPartNameElement value);
} // LuwDropViewStatement
