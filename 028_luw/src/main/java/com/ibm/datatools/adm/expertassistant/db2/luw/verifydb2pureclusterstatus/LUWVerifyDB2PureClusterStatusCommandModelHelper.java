/*
 * Supplies the pieces the generic helper needs for the verify command: the EMF command object, a
 * plain attributes object, and a localized description, name and title. The name and title are the
 * same message bound to the instance name taken from adminCommand. Before the script runs, it
 * registers CLP preferences for adminCommand. Under these preferences, statements run as operating
 * system commands, and a failed statement does not stop the ones after it. The return code limits
 * are set to 255, and output goes to the base output processor.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.verifydb2pureclusterstatus;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommandFactory;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.util.ExpertAssistantExecutionPreferencesFactory;
import com.ibm.datatools.core.runner.clp.script.execution.preferences.CLPScriptExecutionPreferences;

import org.eclipse.osgi.util.NLS;

/**
 * 
 * Generates the model for a Verify DB2 PureCluster Status command.
 * 
 */
public class LUWVerifyDB2PureClusterStatusCommandModelHelper extends
		LUWGenericCommandModelHelper {

	protected void addSelectedObjectsToAdminCommand() {
		// no objects
	}

	protected AdminCommand getAdminCommand() {
		return LUWVerifyDB2PureClusterStatusCommandFactory.eINSTANCE.createLUWVerifyDB2PureClusterStatusCommand();
	}

	protected AdminCommandAttributes getAdminCommandAttributes() {
		return AdminCommandsFactory.eINSTANCE.createAdminCommandAttributes();
	}

	protected String getAdminCommandDescription() {
		return IAManager.VERIFY_DB2_PURECLUSTER_STATUS_GENERAL_DESCRIPTION;
	}

	protected String getAdminCommandName() {
		// The title is built from adminCommand, so this must run after the command object has been
		// created.
		return NLS.bind(IAManager.VERIFY_DB2_PURECLUSTER_STATUS_TITLE, getInstanceName(adminCommand));
	}

	protected String getAdminCommandTitle() {
		return NLS.bind(IAManager.VERIFY_DB2_PURECLUSTER_STATUS_TITLE, getInstanceName(adminCommand));
	}
	
	protected void initializeModelWithInstanceAndDatabaseProperties() {
		CLPScriptExecutionPreferences executionPreferencesForCommands = new CLPScriptExecutionPreferences();
		executionPreferencesForCommands
				.setRemoteCommandOutputProcessor(new LUWVerifyDB2PureClusterStatusCommandOutputProcessor());
		executionPreferencesForCommands
				.setExecuteStatementsAsOSCommands(true);
		// do not stop execution on failure (some commands may fail and yet we have to run all of them)
		executionPreferencesForCommands.setStopScriptExecutionOnFailure(false);
		executionPreferencesForCommands.setMaxSuccessReturnCode(255);
		executionPreferencesForCommands.setMaxWarningReturnCode(255);
		// A new output processor instance is created each time preferences are registered for a
		// command.
		ExpertAssistantExecutionPreferencesFactory.getInstance()
				.addExecutionPreferencesToFactory(adminCommand,
						executionPreferencesForCommands);
	}

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-L29 " +
			"\ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. " +
			"US Government Users Restricted Rights - Use, duplication " +
			"or disclosure restricted by GSA ADP Schedule Contract with " +
			"IBM Corp.";
	}
}
