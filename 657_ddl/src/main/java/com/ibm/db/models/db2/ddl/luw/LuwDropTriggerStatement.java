package com.ibm.db.models.db2.ddl.luw;

import com.ibm.db.models.db2.ddl.DropStatement;

/**
 * A representation of the model object '<em><b>LuwDropTriggerStatement</b></em>'.
 * @model
 * @generated
 */
public interface LuwDropTriggerStatement extends DropStatement {
	/**
	 * Returns the value of the '<em><b>TriggerName</b></em>' containment reference.
	 * @generated
	 */
	LuwTwoPartNameElement getTriggerName();

	/**
	 * Sets the value of the '{@link #getTriggerName() <em>TriggerName</em>}' reference.
	 * @generated
	 */
	void setTriggerName(LuwTwoPartNameElement value);
} // LuwDropTriggerStatement
