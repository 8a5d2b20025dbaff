package com.ibm.datatools.changecmd.db2.luw.fe.v9;

import com.ibm.datatools.changecmd.db2.luw.fe.LuwQuiesceChgCommand;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.commands.LuwQuiesceCommand;
import com.ibm.dbtools.changecmd.ChangeCommandResult;
import com.ibm.dbtools.common.util.persistence.PersistenceManager;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Quiesce command that is executed through the admin command stored procedure.
 * 
 * 
 */
public class LuwQuiesceChgCommandV9 extends LuwQuiesceChgCommand {


	/**
	 * @param p_table
	 */
	public LuwQuiesceChgCommandV9(LUWTable p_table) {
		super(p_table);
	}

	/**
	 * @param p_cmd
	 */
	public LuwQuiesceChgCommandV9(LuwQuiesceCommand p_cmd) {
		super(p_cmd);
	}

	/**
	 * Quiesce command constructor
	 * 
	 * @param p_cmd
	 *            the command text
	 */
	public LuwQuiesceChgCommandV9(String p_cmd) {
		super(p_cmd);
		System.out.println(" v9 command");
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
	 * Perform the quiesce.
	 */
	public ChangeCommandResult execute(PersistenceManager p_mgr) {
		// Runs through the admin command procedure instead of the base class's execution.
		return executeAdminCmd(p_mgr);
	}

	/**
	 * Execute the command against the given connection profile.
	 * @param p_info the connection profile to use.
	 * @return the result of the execution.
	 */
    public ChangeCommandResult execute(IConnectionProfile p_info){
        // Same procedure path, driven from a connection profile.
        return executeAdminCmd(p_info);
    }
	public static String copyright() {
		return
			"Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}

}
