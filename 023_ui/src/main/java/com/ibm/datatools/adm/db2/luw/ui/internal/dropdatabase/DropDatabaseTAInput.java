/*
 * Editor input for the drop-database task that produces the script run against the selected
 * database and the tooltip shown for it. generateCommands returns five statements in a fixed
 * order: clear any quiesce, quiesce while forcing off other connections, unquiesce, reset this
 * session's connection, then the DROP built from the selected database.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.dropdatabase;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDropDatabaseCommand;
import com.ibm.db.models.db2.luw.LUWDatabase;

public class DropDatabaseTAInput extends TaskAssistantInput {
    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    }
    

	public DropDatabaseTAInput(Object selectedObj, String contrib_id ){	
		super( selectedObj, contrib_id );
		taName = IAManager.DropTAName;
	}


	public String[] generateCommands() {
		String[] commands = new String[5];
		
		// The selection must be an LUWDatabase; any other object makes this cast throw
		// ClassCastException.
		LuwDropDatabaseCommand m_dropdbcommand = new LuwDropDatabaseCommand((LUWDatabase)selectedObj);

		
        // Quiesce the database to force off other connections before dropping it
		commands[0] = "UNQUIESCE DATABASE";
		commands[1] = "QUIESCE DATABASE IMMEDIATE FORCE CONNECTIONS";
		commands[2] = "UNQUIESCE DATABASE";
		// Ends this session's own connection, so no connection to the database, including its own,
		// remains when the drop in the last slot runs.
		commands[3] = "CONNECT RESET";
		commands[4] = m_dropdbcommand.toString();
		return commands;		
	}	
	
	/**
	 * The tooltip is the localized drop label, a space, and this input's name.
	 */
	public String getToolTipText(){
		return IAManager.DB2LuwDropDatabaseSummaryPage_DROPDATABASE + " " + getName();
	}
	
}
