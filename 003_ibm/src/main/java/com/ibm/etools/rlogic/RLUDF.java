// Stand-in for com.ibm.etools.rlogic.RLUDF of the older routine model (served by no registry).
package com.ibm.etools.rlogic;

/**
 * A representation of the model object '<em><b>RLUDF</b></em>'.
 * @model
 * @generated
 */
public interface RLUDF extends RLFunction {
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
	 * Returns the value of the '<em><b>Returns</b></em>' attribute.
	 * @generated
	 */
	String getReturns();

	/**
	 * Sets the value of the '{@link #getReturns() <em>Returns</em>}' attribute.
	 * @generated
	 */
	void setReturns(String value);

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
} // RLUDF
