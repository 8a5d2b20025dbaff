package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance98fp4;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartDatabaseManagerPureScaleCommand;

/**
 * A representation of the model object '<em><b>LUW98FP4StartInstanceCommand</b></em>'.
 * @model
 * @generated
 */
public interface LUW98FP4StartInstanceCommand extends LUWStartDatabaseManagerPureScaleCommand {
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
} // LUW98FP4StartInstanceCommand
