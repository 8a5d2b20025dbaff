package com.ibm.datatools.changecmd.db2.luw.fe.v9;

import com.ibm.datatools.changecmd.db2.luw.fe.LuwDB2LoadChgCommand;
import com.ibm.db.models.db2.luw.commands.LuwDB2LoadCommand;
import com.ibm.dbtools.changecmd.ChangeCommandResult;
import com.ibm.dbtools.common.util.persistence.PersistenceManager;
import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Load command that is executed through the admin command stored procedure.
 *
 */
public class LuwDB2LoadChgCommandV9 extends LuwDB2LoadChgCommand {

	/**
	 * @param p_cmd the command to be executed
	 */
	public LuwDB2LoadChgCommandV9(LuwDB2LoadCommand p_cmd) {
		super(p_cmd);
	}

	/**
	 * @param p_cmd the command object
	 * @param p_key The primary key for any returned messages
	 */
	public LuwDB2LoadChgCommandV9(LuwDB2LoadCommand p_cmd, PKey p_key) {
		super(p_cmd, p_key);
	}

	/**
	 * @param command the command text
	 */
	public LuwDB2LoadChgCommandV9(String command) {
		super(command);
	}

	/**
	 * @param command the command text
	 * @param pkey The primary key for any returned messages
	 */
	public LuwDB2LoadChgCommandV9(String command, PKey pkey) {
		super(command, pkey);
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
	 * Perform the load.
	 * @param p_mgr the persistence mgr
	 */
	public ChangeCommandResult execute(PersistenceManager p_mgr) {
		// Both execute paths go through the admin command procedure instead of the base class's
		// execution.
		return executeAdminCmd(p_mgr);
	}
	
	@Override
	public ChangeCommandResult execute(IConnectionProfile p_info) {
		// Same procedure path, driven from a connection profile.
		return executeAdminCmd(p_info);
	}
	
	public static String copyright() {
		return
			"Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}

}
