package com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;

/**
 * A representation of the model object '<em><b>LUWStopInstanceCommand</b></em>'.
 * @model
 * @generated
 */
public interface LUWStopInstanceCommand extends LUWGenericCommand {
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
} // LUWStopInstanceCommand
