package com.ibm.db.models.db2;

import org.eclipse.datatools.modelbase.sql.routines.Function;

/**
 * A representation of the model object '<em><b>DB2Function</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface DB2Function extends Function, DB2Routine {
	/**
	 * Returns the value of the '<em><b>FunctionType</b></em>' attribute.
	 * @generated
	 */
	String getFunctionType();

	/**
	 * Sets the value of the '{@link #getFunctionType() <em>FunctionType</em>}' attribute.
	 * @generated
	 */
	void setFunctionType(String value);

	/**
	 * Returns the value of the '<em><b>Predicate</b></em>' attribute.
	 * @generated
	 */
	String getPredicate();

	/**
	 * Sets the value of the '{@link #getPredicate() <em>Predicate</em>}' attribute.
	 * @generated
	 */
	void setPredicate(String value);

	/**
	 * Returns the value of the '<em><b>ReturnClause</b></em>' attribute.
	 * @generated
	 */
	String getReturnClause();

	/**
	 * Sets the value of the '{@link #getReturnClause() <em>ReturnClause</em>}' attribute.
	 * @generated
	 */
	void setReturnClause(String value);

	/**
	 * Returns the value of the '<em><b>Cardinality</b></em>' attribute.
	 * @generated
	 */
	int getCardinality();

	/**
	 * Sets the value of the '{@link #getCardinality() <em>Cardinality</em>}' attribute.
	 * @generated
	 */
	void setCardinality(int value);

	/**
	 * Returns the value of the '<em><b>AllowParallel</b></em>' attribute.
	 * @generated
	 */
	boolean isAllowParallel();

	/**
	 * Sets the value of the '{@link #isAllowParallel() <em>AllowParallel</em>}' attribute.
	 * @generated
	 */
	void setAllowParallel(boolean value);

	/**
	 * Returns the value of the '<em><b>FinalCall</b></em>' attribute.
	 * @generated
	 */
	boolean isFinalCall();

	/**
	 * Sets the value of the '{@link #isFinalCall() <em>FinalCall</em>}' attribute.
	 * @generated
	 */
	void setFinalCall(boolean value);

	/**
	 * Returns the value of the '<em><b>ScratchPad</b></em>' attribute.
	 * @generated
	 */
	boolean isScratchPad();

	/**
	 * Sets the value of the '{@link #isScratchPad() <em>ScratchPad</em>}' attribute.
	 * @generated
	 */
	void setScratchPad(boolean value);

	/**
	 * Returns the value of the '<em><b>ScratchPadLength</b></em>' attribute.
	 * @generated
	 */
	int getScratchPadLength();

	/**
	 * Sets the value of the '{@link #getScratchPadLength() <em>ScratchPadLength</em>}' attribute.
	 * @generated
	 */
	void setScratchPadLength(int value);

	/**
	 * Returns the value of the '<em><b>ExternalAction</b></em>' attribute.
	 * @generated
	 */
	boolean isExternalAction();

	/**
	 * Sets the value of the '{@link #isExternalAction() <em>ExternalAction</em>}' attribute.
	 * @generated
	 */
	void setExternalAction(boolean value);

	/**
	 * Returns the value of the '<em><b>Inline</b></em>' attribute.
	 * @generated
	 */
	boolean isInline();

	/**
	 * Sets the value of the '{@link #isInline() <em>Inline</em>}' attribute.
	 * @generated
	 */
	void setInline(boolean value);

	/**
	 * Returns the value of the '<em><b>Secured</b></em>' attribute.
	 * @generated
	 */
	boolean isSecured();

	/**
	 * Sets the value of the '{@link #isSecured() <em>Secured</em>}' attribute.
	 * @generated
	 */
	void setSecured(boolean value);
} // DB2Function
