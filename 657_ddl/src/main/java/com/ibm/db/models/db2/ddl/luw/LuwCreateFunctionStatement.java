package com.ibm.db.models.db2.ddl.luw;

import com.ibm.db.models.db2.ddl.CreateStatement;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>LuwCreateFunctionStatement</b></em>'.
 * @model
 * @generated
 */
public interface LuwCreateFunctionStatement extends CreateStatement {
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

	/**
	 * Returns the value of the '<em><b>Args</b></em>' containment reference list.
	 * @generated
	 */
	EList getArgs();

	/**
	 * Returns the value of the '<em><b>Return</b></em>' containment reference.
	 * @generated
	 */
	LuwReturnElement getReturn();

	/**
	 * Sets the value of the '{@link #getReturn() <em>Return</em>}' reference.
	 * @generated
	 */
	void setReturn(LuwReturnElement value);
} // LuwCreateFunctionStatement
