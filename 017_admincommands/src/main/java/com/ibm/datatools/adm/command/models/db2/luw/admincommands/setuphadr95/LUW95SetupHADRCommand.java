package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr95;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand;

/**
 * A representation of the model object '<em><b>LUW95SetupHADRCommand</b></em>'.
 * @model
 * @generated
 */
public interface LUW95SetupHADRCommand extends LUWSetupHADRCommand {
	/**
	 * Returns the value of the '<em><b>PeerWindowSize</b></em>' attribute.
	 * @generated
	 */
	long getPeerWindowSize();

	/**
	 * Sets the value of the '{@link #getPeerWindowSize() <em>PeerWindowSize</em>}' attribute.
	 * @generated
	 */
	void setPeerWindowSize(long value);
} // LUW95SetupHADRCommand
