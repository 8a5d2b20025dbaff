/*
 * Turns a pureScale stop command into db2stop statements, one for each target it covers.
 * generateScriptStatements reads the command's scope value and either adds a single statement or
 * hands the node list and a shared output list to one of three private generators, each of which
 * appends in node order. The inherited generateScripts calls generateScriptStatements, so through
 * dynamic dispatch this override supplies the statements for the script the parent assembles,
 * including its forced-disconnect pre-operations.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.stopinstance;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopDatabaseManagerPureScaleCommand;
import com.ibm.db.models.db2.luw.LUWMember;
import com.ibm.db.models.db2.luw.LUWMemberType;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import org.eclipse.emf.common.util.EList;

public class LUWStopDatabaseManagerPureScaleCommandScriptBuilder extends LUWStopInstanceCommandScriptBuilder {

	@Override
	public ArrayList<String> generateScriptStatements(
			AdminCommand adminCommand) {
		LUWStopDatabaseManagerPureScaleCommand stopInstanceCommand = (LUWStopDatabaseManagerPureScaleCommand)adminCommand;
		ArrayList<String> scriptStatements = new ArrayList<String>();
		
		// This null or empty check guards every scope, including scope 2, which never reads the
		// nodes; with no nodes the returned list is empty.
		if(stopInstanceCommand.getPureScaleNodes() != null && stopInstanceCommand.getPureScaleNodes().size() > 0) {
			// The scope is matched by its integer value; any value other than 0 to 3 falls to the
			// default branch and leaves the list empty.
			int commandScope = stopInstanceCommand.getScopeOnPureScale().getValue();
			switch (commandScope) {
			case 0: // stop the selected members
				generateCommandsToStopPureScaleMembers(stopInstanceCommand, scriptStatements);
				break;
			case 1: // stop the instance on each host
				generateCommandsToStopPureScaleInstance(stopInstanceCommand, scriptStatements);
				break;
			case 2: // stop everything
				// With the force option on, the single statement is "db2stop FORCE"; otherwise it
				// is "db2stop".
				String commandStr = "db2stop"; //$NON-NLS-1$
				if (stopInstanceCommand.isGenerateForceOption()) {
					commandStr = commandStr + " FORCE"; //$NON-NLS-1$
				}
				scriptStatements.add(commandStr);
				break;
			case 3: // stop the selected CFs
				generateCommandsToStopPureScaleCFs(stopInstanceCommand, scriptStatements);
				break;
			default:
				break;
			}
		}
		return scriptStatements;
	}

	private void generateCommandsToStopPureScaleCFs(
			LUWStopDatabaseManagerPureScaleCommand stopInstanceCommand,
			ArrayList<String> scriptStatements) {
		EList<LUWMember> pureScaleNodes = stopInstanceCommand
				.getPureScaleNodes();
		for (LUWMember pureScaleNode : pureScaleNodes) {
			StringBuffer db2stopCommandString = new StringBuffer(""); //$NON-NLS-1$
			// Nodes that are not CFs are skipped, so a mixed node list yields statements only for
			// its CFs. For example, a CF with id 128 and force on gives "db2stop FORCE CF 128".
			if(pureScaleNode.getType() == LUWMemberType.CF_LITERAL) {
				db2stopCommandString.append("db2stop"); //$NON-NLS-1$
				if(stopInstanceCommand.isGenerateForceOption()) {
					db2stopCommandString.append(" ").append("FORCE"); //$NON-NLS-1$ //$NON-NLS-2$
				}
				db2stopCommandString.append(" ").append("CF").append(" ").append(pureScaleNode.getId()); //$NON-NLS-1$ //$NON-NLS-2$				
				scriptStatements.add(db2stopCommandString.toString());
			}
		}
	}

	private void generateCommandsToStopPureScaleMembers(
			LUWStopDatabaseManagerPureScaleCommand stopInstanceCommand,
			ArrayList<String> scriptStatements) {
		EList<LUWMember> pureScaleNodes = stopInstanceCommand
				.getPureScaleNodes();
		for (LUWMember pureScaleNode : pureScaleNodes) {
			StringBuffer db2stopCommandString = new StringBuffer(""); //$NON-NLS-1$
			// Only nodes of member type produce a statement; CF nodes in the list are ignored
			// here.
			if(pureScaleNode.getType() == LUWMemberType.MEMBER_LITERAL) {
				// Choices 0 and 1 ignore the force option; any other choice value builds a plain
				// member stop with optional FORCE. For example, member 2 with choice 1 and a
				// timeout of 10 gives "db2stop MEMBER 2 QUIESCE 10".
				switch (stopInstanceCommand.getQuiesceChoices().getValue()) {
				case 0: // quiesce
					db2stopCommandString.append("db2stop MEMBER").append(" ").append(pureScaleNode.getId()).append(" ").append("QUIESCE");				 //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					break;
				case 1: // quiesce with timeout
					db2stopCommandString.append("db2stop MEMBER").append(" ").append(pureScaleNode.getId()).append(" ").append("QUIESCE");				 //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					db2stopCommandString.append(" ").append(stopInstanceCommand.getTimeoutInMinutes());
					break;
				default:
					db2stopCommandString.append("db2stop"); //$NON-NLS-1$
					if(stopInstanceCommand.isGenerateForceOption()) {
						db2stopCommandString.append(" ").append("FORCE"); //$NON-NLS-1$ //$NON-NLS-2$
					}
					db2stopCommandString.append(" ").append("MEMBER").append(" ").append(pureScaleNode.getId()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					break;
				}
				scriptStatements.add(db2stopCommandString.toString());
			}
		}
	}

	private void generateCommandsToStopPureScaleInstance(
			LUWStopDatabaseManagerPureScaleCommand stopInstanceCommand,
			ArrayList<String> scriptStatements) {
		EList<LUWMember> pureScaleNodes = stopInstanceCommand
				.getPureScaleNodes();
		// The linked set keeps each host once, in the order first seen, so two nodes on the same
		// host give one statement. For example, nodes on hosts A, B, A with force on give "db2stop
		// FORCE INSTANCE ON A" then "db2stop FORCE INSTANCE ON B".
		LinkedHashSet<String> pureScaleMachineNames = new LinkedHashSet<String>(); 
		for (LUWMember pureScaleNode : pureScaleNodes) {
			pureScaleMachineNames.add(pureScaleNode.getCurrentHost());
		}
		
		for (String pureScaleMachineName : pureScaleMachineNames) {
			StringBuffer commandStr = new StringBuffer("db2stop"); //$NON-NLS-1$
			if (stopInstanceCommand.isGenerateForceOption()) {
				commandStr.append(" ").append("FORCE"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			commandStr.append(" ").append("INSTANCE ON").append(" ").append(pureScaleMachineName);  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			scriptStatements.add(commandStr.toString());
		}
	}

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}
