package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance95fp6;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;

/**
 * A representation of the model object '<em><b>LUW95FP6StartInstanceCommand</b></em>'.
 * @model
 * @generated
 */
public interface LUW95FP6StartInstanceCommand extends LUWStartInstanceCommand {
	/**
	 * Returns the value of the '<em><b>RestrictedAccessInAdminMode</b></em>' attribute.
	 * @generated
	 */
	boolean isRestrictedAccessInAdminMode();

	/**
	 * Sets the value of the '{@link #isRestrictedAccessInAdminMode() <em>RestrictedAccessInAdminMode</em>}' attribute.
	 * @generated
	 */
	void setRestrictedAccessInAdminMode(boolean value);
} // LUW95FP6StartInstanceCommand
