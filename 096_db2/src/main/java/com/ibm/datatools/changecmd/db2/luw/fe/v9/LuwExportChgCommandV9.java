package com.ibm.datatools.changecmd.db2.luw.fe.v9;

import com.ibm.datatools.changecmd.db2.luw.fe.LuwExportChgCommand;
import com.ibm.db.models.db2.luw.commands.LuwExportCommand;
import com.ibm.dbtools.changecmd.ChangeCommandResult;
import com.ibm.dbtools.common.util.persistence.PersistenceManager;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Export command that is executed through the admin command stored procedure.
 *
 */
public class LuwExportChgCommandV9 extends LuwExportChgCommand {

	/**
	 * @param p_cmd
	 */
	public LuwExportChgCommandV9(LuwExportCommand p_cmd) {
		// No key, and an empty list of extra columns.
		super(p_cmd, null, new ArrayList());
	}
	
	

	/**
	 * @param command
	 *            the command text
	 */
	public LuwExportChgCommandV9(String command) {
		// No key, and an empty list of extra columns.
		super(command, null, new ArrayList());
	}
	
	/**
	 * @param command
	 *            the command text
	 * @param pkey
	 *            The primary key of the table
	 * @param p_cols
	 *            additional keys
	 */
	public LuwExportChgCommandV9(String command, PKey pkey, Collection p_cols) {
		super(command, pkey, p_cols);
	}

	/**
	 * @param p_cmd
	 *            the command object
	 * @param pkey
	 *            The primary key of the table
	 * @param p_cols
	 *            additional keys
	 */
	public LuwExportChgCommandV9(LuwExportCommand p_cmd, PKey pkey, Collection p_cols) {
		super(p_cmd, pkey, p_cols);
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
	 * Perform the export.
	 * @param p_mgr the persistence mgr
	 */
	public ChangeCommandResult execute(PersistenceManager p_mgr) {
		// Runs through the admin command procedure instead of the base class's execution.
		return executeAdminCmd(p_mgr);
	}
	
	/**
	 * Perform the export.
	 * @param p_info the connection profile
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
