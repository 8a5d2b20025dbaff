package com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce95fp6;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand;

/**
 * A representation of the model object '<em><b>LUW95FP6QuiesceCommand</b></em>'.
 * @model
 * @generated
 */
public interface LUW95FP6QuiesceCommand extends LUWQuiesceCommand {
	/**
	 * Returns the value of the '<em><b>RestrictedAccess</b></em>' attribute.
	 * @generated
	 */
	boolean isRestrictedAccess();

	/**
	 * Sets the value of the '{@link #isRestrictedAccess() <em>RestrictedAccess</em>}' attribute.
	 * @generated
	 */
	void setRestrictedAccess(boolean value);
} // LUW95FP6QuiesceCommand
