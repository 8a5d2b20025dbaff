package com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopdatabase;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommand;

/**
 * A representation of the model object '<em><b>LUWStopDatabaseCommand</b></em>'.
 * @model
 * @generated
 */
public interface LUWStopDatabaseCommand extends LUWGenericCommand, LUWGenericPureScaleCommand {
	/**
	 * Returns the value of the '<em><b>GenerateForceOption</b></em>' attribute.
	 * @generated
	 */
	boolean isGenerateForceOption();

	/**
	 * Sets the value of the '{@link #isGenerateForceOption() <em>GenerateForceOption</em>}' attribute.
	 * @generated
	 */
	void setGenerateForceOption(boolean value);
} // LUWStopDatabaseCommand
