package com.ibm.db.models.db2.cac;

/**
 * A representation of the model object '<em><b>CACReplSub</b></em>'.
 * @model
 * @generated
 */
public interface CACReplSub extends CACSubscription {
	/**
	 * Returns the value of the '<em><b>TargetName</b></em>' attribute.
	 * @generated
	 */
	String getTargetName();

	/**
	 * Sets the value of the '{@link #getTargetName() <em>TargetName</em>}' attribute.
	 * @generated
	 */
	void setTargetName(String value);
} // CACReplSub
