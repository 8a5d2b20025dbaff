package com.ibm.datatools.adm.expertassistant.db2.luw.dropdatabase;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.script.ExpertAssistantScript;
import com.ibm.datatools.adm.expertassistant.util.DeleteDatabaseProfileJob;
import com.ibm.datatools.adm.expertassistant.util.DisconnectConnectionProfileJobOperation;

import java.util.ArrayList;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Builds a script that forces other connections off the database, drops it, then disconnects and
 * deletes the connection profile that pointed at it.
 */
public class LUWDropDatabaseCommandScriptBuilder extends LUWGenericCommandScriptBuilder {

	private LUWDropDatabaseCommandModelHelper dropDatabaseHelper;

	// statements used to force off connections and drop the database
    final static String CONNECT_STATEMENT = "CONNECT TO "; //$NON-NLS-1$
    final static String UNQUIESCE_DATABASE = "UNQUIESCE DATABASE"; //$NON-NLS-1$
    final static String QUIESCE_DATABASE = "QUIESCE DATABASE IMMEDIATE FORCE CONNECTIONS"; //$NON-NLS-1$
    final static String CONNECT_RESET = "CONNECT RESET"; //$NON-NLS-1$
    final static String DROP_DATABASE = "DROP DATABASE "; //$NON-NLS-1$

	/** 
	 * Generate the script to run the drop of the database, with the
	 * disconnect and delete connection profile steps added after it.
	 * @param command
	 */
	@Override
	protected ArrayList<ExpertAssistantScript> generateScripts(AdminCommand command) {
		// The helper is cached in a field because generateScriptStatements, called from the
		// superclass below, reads the database name from it; it must be set before
		// super.generateScripts runs.
		dropDatabaseHelper = (LUWDropDatabaseCommandModelHelper)ExpertAssistantUtilities.getAdminCommandModelHelper(command);
		
		// Let the superclass get the generated script in the scripts list
		ArrayList<ExpertAssistantScript> generatedScripts = super.generateScripts(command);
		
		// Add jobs to disconnect and delete the profile after the first script runs.
		
		// get the profile
		IConnectionProfile profileToDelete = dropDatabaseHelper.getDatabaseProfile();
		// add the op
		generatedScripts.get(0).addPostExecutionOperation(new DisconnectConnectionProfileJobOperation(profileToDelete));
		// Added after the disconnect operation so the profile is disconnected before it is
		// deleted; both run only after the first script, so the list from the superclass must not
		// be empty.
		generatedScripts.get(0).addPostExecutionOperation(new DeleteDatabaseProfileJob(profileToDelete));
		return generatedScripts;
	}
	
	/**
	 * Generate the script statements: connect, force off all other connections
	 * by quiescing the database, reset the connection and drop the database.
	 */
    protected ArrayList<String> generateScriptStatements(AdminCommand command) {
    	ArrayList<String> commands = new ArrayList<String>();

    	// The same delimited name is used for both CONNECT and DROP so they always target the same
    	// database.
    	String delimitedDatabaseName = delimitedIdentifier(dropDatabaseHelper.getDatabaseName());
    	
    	// notice we create the same connection that is going to get removed....
        commands.add(CONNECT_STATEMENT + delimitedDatabaseName);

        // Unquiescing first clears any quiesce left from an earlier run, so the following QUIESCE
        // starts from a normal state.
        commands.add(UNQUIESCE_DATABASE);
        // QUIESCE with FORCE CONNECTIONS disconnects every other application, which DROP DATABASE
        // requires.
        commands.add(QUIESCE_DATABASE);
        // The database is unquiesced again before dropping so the drop is not blocked by the
        // quiesce state held by this connection.
        commands.add(UNQUIESCE_DATABASE);
        // Our own connection must be released too, since a database cannot be dropped while
        // connected to it.
        commands.add(CONNECT_RESET);

        commands.add(DROP_DATABASE + delimitedDatabaseName);

        return commands;
    }
    
	/**
	 * Standard copyright string.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 0000-000 \ufffd Copyright Example Vendor Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp."; //$NON-NLS-1$
	}
}
