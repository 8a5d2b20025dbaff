/*
 * Produces one recover script by letting a shared script builder adapter fill in the statement
 * list. The script is then wrapped with connection handling. If the connection profile is
 * connected when the script is built, a disconnect runs before execution and a reconnect runs
 * after it. createSharedScriptBuilder is the point where a subclass substitutes its own adapter.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.recover;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.recover.LUWRecoverCommandScriptBuilderAdapter;
import com.ibm.datatools.adm.expertassistant.script.ExpertAssistantScript;
import com.ibm.datatools.adm.expertassistant.util.ConnectConnectionProfileJobOperation;
import com.ibm.datatools.adm.expertassistant.util.DisconnectConnectionProfileJobOperation;

import java.util.ArrayList;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class LUWRecoverCommandScriptBuilder extends LUWGenericCommandScriptBuilder {
	
	private LUWRecoverCommandScriptBuilderAdapter sharedScriptBuilder;
	
	/**
	 * This is called afresh on each generateScripts call, so every call gets a new adapter bound
	 * to that call's command.
	 */
	public LUWRecoverCommandScriptBuilderAdapter createSharedScriptBuilder(AdminCommand adminCommand) {
		return new LUWRecoverCommandScriptBuilderAdapter(adminCommand, this);
	}

	@Override
	protected  ArrayList<ExpertAssistantScript> generateScripts(AdminCommand adminCommand) {
		
		// The adapter has to exist before generateStatements is called. Storing it in the field
		// replaces any adapter from an earlier call.
		sharedScriptBuilder = createSharedScriptBuilder(adminCommand);
		
		ArrayList<ExpertAssistantScript> expertAssistantScripts = new ArrayList<ExpertAssistantScript>();
		
		ExpertAssistantScript recoverDatabaseScript = new ExpertAssistantScript(); 
		
		ArrayList<String> statements = new ArrayList<String>();
		sharedScriptBuilder.generateStatements(statements);
		
		recoverDatabaseScript.setScriptStatements(statements);
		
		// The connection state is read at the time the script is built, not when it runs. A
		// profile in any state other than CONNECTED_STATE gets no pre- or post-execution
		// operations.
		IConnectionProfile connectionProfile = connectionUtilities.getConnectionProfile();
		
		// A connected profile is released before the recovery and reconnected afterwards
		if(connectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE){
			
			DisconnectConnectionProfileJobOperation disconnectConnectionProfileOperation = 
				new DisconnectConnectionProfileJobOperation(connectionProfile);
			recoverDatabaseScript.addPreExecutionOperation(disconnectConnectionProfileOperation);
			
			ConnectConnectionProfileJobOperation connectConnectionProfileOperation = 
				new ConnectConnectionProfileJobOperation(connectionProfile);
			recoverDatabaseScript.addPostExecutionOperation(connectConnectionProfileOperation);		
			
		}
		
		// The list always holds exactly one script.
		expertAssistantScripts.add(recoverDatabaseScript);
		
		return expertAssistantScripts;
	}
	
	public static String copyright() { 
		return "Licensed Materials - Property of Example Corp. \ufffd Copyright Example Corp. 2005, 2013. All Rights Reserved.";
	}
	
}
