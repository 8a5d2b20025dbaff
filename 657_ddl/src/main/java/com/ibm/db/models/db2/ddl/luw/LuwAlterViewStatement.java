package com.ibm.db.models.db2.ddl.luw;

import com.ibm.db.models.db2.ddl.AlterStatement;

/**
 * A representation of the model object '<em><b>LuwAlterViewStatement</b></em>'.
 * @model
 * @generated
 */
public interface LuwAlterViewStatement extends AlterStatement {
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
} // LuwAlterViewStatement
