/*
 * Builds the execution script that stops a DB2 instance. generateScripts places the statements
 * from generateScriptStatements into one ExpertAssistantScript and, when force is on, first queues
 * disconnect operations to run before those statements. The statements depend on whether the
 * command's model helper reports a partitioned database: when only some partitions are chosen,
 * each is stopped separately; otherwise a single db2stop is issued. Subclasses can override
 * generateScriptStatements, and generateScripts picks up the override.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.stopinstance;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.script.ExpertAssistantScript;
import com.ibm.datatools.adm.expertassistant.util.DisconnectConnectionProfileJobOperation;
import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import java.util.ArrayList;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

public class LUWStopInstanceCommandScriptBuilder extends LUWGenericCommandScriptBuilder {

	@Override
	protected ArrayList<ExpertAssistantScript> generateScripts(
			AdminCommand adminCommand) {
		// The command must be an LUWStopInstanceCommand; only its force flag is read here.
		LUWStopInstanceCommand stopInstanceCommand = (LUWStopInstanceCommand) adminCommand;

		ArrayList<ExpertAssistantScript> executionScripts = new ArrayList<ExpertAssistantScript>();
		ExpertAssistantScript executionScript = new ExpertAssistantScript();

		//Create a new DisconnectConnectionProfileJobOperation and add it to the script's preexecution operations
		//to disconnect the database if necessary
		Object referencedObject = ExpertAssistantUtilities
				.getAdminCommandReferencedObject(adminCommand);

		//If force option is set then disconnect all database connections off the instance before stopping the instance
		if (stopInstanceCommand.isGenerateForceOption()) {
			// An Instance adds one disconnect for each of its database profiles. Any other
			// SQLObject adds one disconnect, and only if its profile name and profile both
			// resolve. Other referenced types add nothing.
			if(referencedObject instanceof Instance) {
				Instance instance=(Instance)ExpertAssistantUtilities.getAdminCommandReferencedObject(adminCommand);
				for (IConnectionProfile connectionProfile : instance.getDatabases()) {
					DisconnectConnectionProfileJobOperation disconnectAllConnectionProfilesJobOperation = new DisconnectConnectionProfileJobOperation(
							connectionProfile);
					executionScript.addPreExecutionOperation(disconnectAllConnectionProfilesJobOperation);
				}
			} else if (referencedObject instanceof SQLObject){
				String connectionProfileName = ConnectionUtil
						.getConnectionProfileName((SQLObject) referencedObject);
				IConnectionProfile connectionProfile = null;
				if (connectionProfileName != null) {
					connectionProfile = ProfileManager.getInstance()
							.getProfileByName(connectionProfileName);
				}

				if (connectionProfile != null) {
					DisconnectConnectionProfileJobOperation disconnectAllConnectionProfilesJobOperation = new DisconnectConnectionProfileJobOperation(
							connectionProfile);
					executionScript.addPreExecutionOperation(disconnectAllConnectionProfilesJobOperation);
				}
			}
		}

		// The statements are set after any pre-operations are added, and the returned list always
		// holds exactly one script.
		executionScript.setScriptStatements(generateScriptStatements(adminCommand));

		executionScripts.add(executionScript);
		return executionScripts;
	}

	public ArrayList<String> generateScriptStatements(AdminCommand adminCommand) {
		LUWStopInstanceCommand stopInstanceCommand = (LUWStopInstanceCommand) adminCommand;

		ArrayList<String> scriptStatements = new ArrayList<String>();
		String commandStr;

		// Whether the database is partitioned comes from the helper registered for this command,
		// not from the command's own partition list.
		LUWGenericCommandModelHelper genericModelHelper = (LUWGenericCommandModelHelper) ExpertAssistantUtilities
				.getAdminCommandModelHelper(stopInstanceCommand);
		if (genericModelHelper.isDatabasePartitioned()) {
			EList<LUWDatabasePartition> partitions = stopInstanceCommand
					.getPartitions();

			// With a null or empty partition list no statement is produced, and the caller gets a
			// script with no statements.
			if (partitions != null && partitions.size() > 0) {
				// Choosing fewer partitions than exist stops each one separately. For example,
				// partitions 1 and 3 of 4 with force on give "db2stop FORCE DBPARTITIONNUM 1" and
				// "db2stop FORCE DBPARTITIONNUM 3". Choosing all of them collapses to a single
				// db2stop.
				if (partitions.size() < getTotalNumberOfDatabasePartitions(adminCommand)) {
					for (LUWDatabasePartition partition : partitions) {
						commandStr = stopInstanceCommand.isGenerateForceOption() ? "db2stop FORCE" : "db2stop"; //$NON-NLS-1$ //$NON-NLS-2$
						StringBuffer commandStrBuff = new StringBuffer(commandStr)
							.append(" ") //$NON-NLS-1$
							.append("DBPARTITIONNUM") //$NON-NLS-1$
							.append(" ") //$NON-NLS-1$
							.append(partition.getNumber());
						scriptStatements.add(commandStrBuff.toString());
					}
				} else {
					commandStr = stopInstanceCommand.isGenerateForceOption() ? "db2stop FORCE" : "db2stop"; //$NON-NLS-1$ //$NON-NLS-2$
					scriptStatements.add(commandStr);
				}
			} else {
				//Do nothing, script statements will be empty if command is invalid
			}
		} else {
			// Without partitioning, one statement is produced whatever the partition list holds.
			commandStr = stopInstanceCommand.isGenerateForceOption() ? "db2stop FORCE" : "db2stop"; //$NON-NLS-1$ //$NON-NLS-2$
			scriptStatements.add(commandStr);
		}
		return scriptStatements;
	}

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}
