// Stand-in for com.ibm.etools.rlogic.RLExtOpt390 of the older routine model (served by no registry).
package com.ibm.etools.rlogic;

/**
 * A representation of the model object '<em><b>RLExtOpt390</b></em>'.
 * @model
 * @generated
 */
public interface RLExtOpt390 extends RLExtendedOptions {
	/**
	 * Returns the value of the '<em><b>Collid</b></em>' attribute.
	 * @generated
	 */
	String getCollid();

	/**
	 * Sets the value of the '{@link #getCollid() <em>Collid</em>}' attribute.
	 * @generated
	 */
	void setCollid(String value);

	/**
	 * Returns the value of the '<em><b>Wlm</b></em>' attribute.
	 * @generated
	 */
	String getWlm();

	/**
	 * Sets the value of the '{@link #getWlm() <em>Wlm</em>}' attribute.
	 * @generated
	 */
	void setWlm(String value);
} // RLExtOpt390
