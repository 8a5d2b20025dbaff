/*
 * Turns a pureScale start-instance command into db2start statements, building a new list on each
 * call. generateScriptStatements reads the node list and the scope, then follows exactly one path:
 * a single db2start for the whole database manager with optional admin-mode clauses, one statement
 * per distinct host, one per member node, or one per CF node. Admin-mode text ends with
 * generateVersionSpecificAdminModeOptions, which subclasses override to add version-specific
 * clauses.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.startinstance;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWQuiescedInstanceAccessType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;
import com.ibm.db.models.db2.luw.LUWMember;
import com.ibm.db.models.db2.luw.LUWMemberType;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import org.eclipse.emf.common.util.EList;

public class LUWStartDatabaseManagerPureScaleCommandScriptBuilder extends LUWStartInstanceCommandScriptBuilder {

	public LUWStartDatabaseManagerPureScaleCommandScriptBuilder() {
		super();
	}

	@Override
	public ArrayList<String> generateScriptStatements(AdminCommand command) {
		// Any command of another type fails here with a ClassCastException.
		LUWStartDatabaseManagerPureScaleCommand startInstanceCommand = (LUWStartDatabaseManagerPureScaleCommand) command;
		ArrayList<String> scriptStatements = new ArrayList<String>();
		// A null or empty node list produces no statements, even for whole-database-manager scope.
		if (startInstanceCommand.getPureScaleNodes() != null && startInstanceCommand.getPureScaleNodes().size() > 0) {
			// Scope values: 0 = members, 1 = instance hosts, 2 = whole database manager, 3 = CFs
			int commandScope = startInstanceCommand.getScopeOnPureScale().getValue();
			// A scope value outside 0 to 3 matches no case and leaves the list empty.
			switch (commandScope) {
				    case 2: 
				    	// With admin mode off, the statement is plain "db2start"; with it on, the
				    	// admin-mode clause follows after a space.
				    	String commandStr = new StringBuilder("db2start").append(generateStartInstanceInAdminModeOption(command)).toString();
				    	scriptStatements.add(commandStr);
				        break;
				    case 1:
				    	generateCommandsToStartPureScaleInstance(startInstanceCommand, scriptStatements);
				    	break;
				    case 0:
				    	generateCommandsToStartPureScaleMembers(startInstanceCommand, scriptStatements);
				        break;
				    case 3:
				    	generateCommandsToStartPureScaleCFs(startInstanceCommand, scriptStatements);
				        break;
				}
		}
		
		return scriptStatements;
	}
	
	/**
	 * Returns an empty string when admin mode is off, so the caller can append the result
	 * unconditionally.
	 */
	private String generateStartInstanceInAdminModeOption(AdminCommand command) {
		StringBuffer commandOption = new StringBuffer();
		LUWStartInstanceCommand startInstanceCommand = (LUWStartInstanceCommand) command;
		if(startInstanceCommand.isStartInAdminMode()){
			commandOption.append(" ");
			commandOption.append("ADMIN MODE");
			LUWQuiescedInstanceAccessType quiescedInstanceAccessType = startInstanceCommand.getAdminModeAccessType();
			if(quiescedInstanceAccessType == LUWQuiescedInstanceAccessType.USER){
				String userName = startInstanceCommand.getUserNameWithAdminModeAccess().trim();
				// Only a non-blank name is passed through delimitedIdentifier; a blank one is
				// appended as an empty string.
				if (!userName.isEmpty()) {
                    userName = delimitedIdentifier(userName);
                }
				commandOption.append(" "+ quiescedInstanceAccessType.getLiteral() + " " + userName);
			}
			else if(quiescedInstanceAccessType == LUWQuiescedInstanceAccessType.GROUP){
				String groupName = startInstanceCommand.getGroupNameWithAdminModeAccess().trim();
				if (!groupName.isEmpty()) {
                    groupName = delimitedIdentifier(groupName);
                }
				commandOption.append(" "+ quiescedInstanceAccessType.getLiteral() + " " + groupName);
			}
			// This is added after any user or group clause, so version text such as RESTRICTED
			// ACCESS always ends the option.
			commandOption.append(generateVersionSpecificAdminModeOptions(startInstanceCommand));
		}
		return commandOption.toString();
	}

	/**
	 * Emits one "db2start MEMBER <id>" per member-type node, in list order. Example: nodes member
	 * 0, CF 128 and member 1 give "db2start MEMBER 0" and then "db2start MEMBER 1".
	 */
	private void generateCommandsToStartPureScaleMembers(LUWStartDatabaseManagerPureScaleCommand startInstanceCommand, ArrayList<String> scriptStatements) {
		EList<LUWMember> pureScaleNodes = startInstanceCommand.getPureScaleNodes();
		for (LUWMember pureScaleNode : pureScaleNodes) {
			if (pureScaleNode.getType() == LUWMemberType.MEMBER_LITERAL) {
				scriptStatements.add(new StringBuilder("db2start MEMBER ").append(pureScaleNode.getId()).toString());				
			}
		}
	}

	/**
	 * Works like the member path but keeps CF-type nodes only; in the same example it gives
	 * "db2start CF 128".
	 */
	private void generateCommandsToStartPureScaleCFs(LUWStartDatabaseManagerPureScaleCommand startInstanceCommand, ArrayList<String> scriptStatements) {
		EList<LUWMember> pureScaleNodes = startInstanceCommand.getPureScaleNodes();
		for (LUWMember pureScaleNode : pureScaleNodes) {
			if (pureScaleNode.getType() == LUWMemberType.CF_LITERAL) {
				scriptStatements.add(new StringBuilder("db2start CF ").append(pureScaleNode.getId()).toString());				
			}
		}
	}

	/**
	 * Node types are not checked here, so every node contributes its host. The insertion-ordered
	 * set drops repeats: hosts hostA, hostB, hostA give "db2start INSTANCE ON hostA" and then
	 * "db2start INSTANCE ON hostB".
	 */
	private void generateCommandsToStartPureScaleInstance(LUWStartDatabaseManagerPureScaleCommand startInstanceCommand, ArrayList<String> scriptStatements) {
		EList<LUWMember> pureScaleNodes = startInstanceCommand.getPureScaleNodes();
		LinkedHashSet<String> pureScaleMachineNames = new LinkedHashSet<String>();
		for (LUWMember pureScaleNode : pureScaleNodes) {
			pureScaleMachineNames.add(pureScaleNode.getCurrentHost());
		}
		for (String pureScaleMachineName : pureScaleMachineNames) {
			scriptStatements.add(new StringBuilder("db2start INSTANCE ON ").append(pureScaleMachineName).toString());
		}
		
	}

	/**
	 * 
	 * Returns the copyright.
	 * 
	 * @return the copyright.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}
}
