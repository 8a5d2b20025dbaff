package com.ibm.db.models.db2.ddl.luw;

import com.ibm.db.models.db2.ddl.DropStatement;

/**
 * A representation of the model object '<em><b>LuwDropFunctionStatement</b></em>'.
 * @model
 * @generated
 */
public interface LuwDropFunctionStatement extends DropStatement {
	/**
	 * Returns the value of the '<em><b>FuncName</b></em>' containment reference.
	 * @generated
	 */
	LuwTwoPartNameElement getFuncName();

	/**
	 * Sets the value of the '{@link #getFuncName() <em>FuncName</em>}' reference.
	 * @generated
	 */
	void setFuncName(LuwTwoPartNameElement value);
} // LuwDropFunctionStatement
