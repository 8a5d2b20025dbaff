package com.ibm.db.models.db2.luw;

/**
 * A representation of the model object '<em><b>LUWModuleCondition</b></em>'.
 * @model
 * @generated
 */
public interface LUWModuleCondition extends LUWModuleObject {
	/**
	 * Returns the value of the '<em><b>Sqlstate</b></em>' attribute.
	 * @generated
	 */
	String getSqlstate();

	/**
	 * Sets the value of the '{@link #getSqlstate() <em>Sqlstate</em>}' attribute.
	 * @generated
	 */
	void setSqlstate(String value);
} // LUWModuleCondition
