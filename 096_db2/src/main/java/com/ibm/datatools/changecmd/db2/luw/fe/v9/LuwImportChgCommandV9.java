package com.ibm.datatools.changecmd.db2.luw.fe.v9;

import com.ibm.datatools.changecmd.db2.luw.fe.LuwImportChgCommand;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.commands.LuwImportCommand;
import com.ibm.dbtools.changecmd.ChangeCommandResult;
import com.ibm.dbtools.common.util.persistence.PersistenceManager;
import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Import command that is executed through the admin command stored procedure.
 *
 */
public class LuwImportChgCommandV9 extends LuwImportChgCommand {

	/**
	 * @param p_table
	 */
	public LuwImportChgCommandV9(LUWTable p_table) {
		super(p_table);
	}

	/**
	 * @param p_cmd
	 */
	public LuwImportChgCommandV9(LuwImportCommand p_cmd) {
		// Same as passing a null key.
		super(p_cmd, null);
	}
	
	/**
	 * Import command constructor
	 * @param command the command text
	 */
	public LuwImportChgCommandV9(String command) {
		// Same as passing a null key.
		super(command, null);
	}

	/**
	 * Import command constructor
	 * @param command the command text
	 * @param pkey The primary key for the table to which this applies
	 */
	public LuwImportChgCommandV9(String command, PKey pkey) {
		super(command, pkey);
	}
	
	/**
	 * Import command constructor
	 * @param p_cmd the command object
	 * @param p_key The primary key for the table to which this applies
	 */
	public LuwImportChgCommandV9(LuwImportCommand p_cmd, PKey p_key) {
		super(p_cmd, p_key);
	}

	/**
	 * Override to reflect that this command requires the Admin Command SP.
	 */
	@Override
	public boolean requiresAdminCmdSP() {
		// Always true, so callers must have the admin command stored procedure available.
		return true;
	}

	/**
	 * Perform the import.
	 */
	public ChangeCommandResult execute(PersistenceManager p_mgr) {
		// Runs through the admin command procedure instead of the base class's execution.
		return executeAdminCmd(p_mgr);
	}
	
	/**
	 * Perform the import.
	 */
	public ChangeCommandResult execute(IConnectionProfile p_info) {
		// Same procedure path, driven from a connection profile.
		return executeAdminCmd(p_info);
	}
	
	public static String copyright() {
		return
			"Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}

}
