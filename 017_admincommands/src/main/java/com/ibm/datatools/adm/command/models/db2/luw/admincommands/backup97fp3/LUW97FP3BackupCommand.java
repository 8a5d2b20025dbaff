package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;

/**
 * A representation of the model object '<em><b>LUW97FP3BackupCommand</b></em>'.
 * @model
 * @generated
 */
public interface LUW97FP3BackupCommand extends LUWBackupCommand {
	/**
	 * Returns the value of the '<em><b>DedupDevice</b></em>' attribute.
	 * @generated
	 */
	boolean isDedupDevice();

	/**
	 * Sets the value of the '{@link #isDedupDevice() <em>DedupDevice</em>}' attribute.
	 * @generated
	 */
	void setDedupDevice(boolean value);
} // LUW97FP3BackupCommand
