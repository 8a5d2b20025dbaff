/*
 * Reads the live pureScale cluster settings for the 10.5 configuration dialog and loads them into
 * the command model. initializeModelWithLatestConfigurationValues runs five db2cluster list
 * commands in one batch and reads each result by its position. It strips a trailing line break
 * from each result, converts it, and writes the same value into both the attributes object, which
 * holds the current state, and the command, which holds the editable new state. Because both start
 * out equal, the script builder emits statements only for values the user later changes. The
 * factory methods override the parent's so that the 10.5 model types are created, each wired to
 * the inherited change notifier.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.managedb2pureclusterconfiguration;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUW105ManageDB2PureClusterConfigurationCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUW105ManageDB2PureClusterConfigurationCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommandPackage;
import com.ibm.datatools.adm.expertassistant.util.ExpertAssistantExecutionPreferencesFactory;
import com.ibm.datatools.core.runner.script.execution.preferences.GenericScriptExecutionPreferences;

import java.util.ArrayList;
import java.util.List;

public class LUW105ManageDB2PureClusterConfigurationCommandModelHelper extends
		LUWManageDB2PureClusterConfigurationCommandModelHelper {

	/**
	 * The order of these list commands must match the order they are added to the batch, because
	 * the results are read back by index 0 to 4.
	 */
	private static final String currentPrimaryCommand = "!db2cluster -cm -list -pprimary";
	private static final String hostFailureDetectionTimeCommand = "!db2cluster -cm -list -HostFailureDetectionTime -zout";
	private static final String checkAutoFailBackCommand = "!db2cluster -cm -list -autofailback -zout";
	private static final String checkCMTieBreakerCommand = "!db2cluster -cm -list -tiebreaker -zout";
	private static final String checkCFSTieBreakerCommand = "!db2cluster -cfs -list -tiebreaker -zout";

	/**
	 * Shared by every instance of this class. It is registered against the command model each time
	 * the latest values are loaded, not used to run the list commands themselves.
	 */
	protected static GenericScriptExecutionPreferences executionPreferences = new GenericScriptExecutionPreferences();

	static {
		executionPreferences.setExecuteStatementsAsOSCommands(true);
		executionPreferences.setExecuteStatementsInParallel(false);
		executionPreferences.setStopScriptExecutionOnFailure(false);
		// With both limits at zero, only return code 0 falls inside the success and warning
		// limits.
		executionPreferences.setMaxSuccessReturnCode(0);
		executionPreferences.setMaxWarningReturnCode(0);
	}

	@Override
	protected AdminCommand getAdminCommand() {
		// Creates the 10.5 command type, which carries the failure-time, failback and tie-breaker
		// features, and attaches the same notifier as the parent does.
		LUW105ManageDB2PureClusterConfigurationCommand adminCommand = LUWManageDB2PureClusterConfigurationCommandFactory.eINSTANCE
				.createLUW105ManageDB2PureClusterConfigurationCommand();
		adminCommand.setModelChangeNotifier(modelChangeNotifier);
		return adminCommand;
	}

	@Override
	protected AdminCommandAttributes getAdminCommandAttributes() {
		// The attributes get the notifier as an EMF adapter, so changes to the current values are
		// reported to the same listener as changes to the command.
		LUW105ManageDB2PureClusterConfigurationCommandAttributes commandAttributes = LUWManageDB2PureClusterConfigurationCommandFactory.eINSTANCE
				.createLUW105ManageDB2PureClusterConfigurationCommandAttributes();
		commandAttributes.eAdapters().add(modelChangeNotifier);
		return commandAttributes;
	}

	@Override
	public void initializeModelWithLatestConfigurationValues(
			int configurationOptionIndex) {
		// The static preferences are registered for the command model, while the list batch below
		// runs with its own separate preference object.
		ExpertAssistantExecutionPreferencesFactory.getInstance()
				.addExecutionPreferencesToFactory(adminCommand,
						executionPreferences);

		ArrayList<String> commands = new ArrayList<String>();
		commands.add(currentPrimaryCommand);
		commands.add(hostFailureDetectionTimeCommand);
		commands.add(checkAutoFailBackCommand);
		commands.add(checkCMTieBreakerCommand);
		commands.add(checkCFSTieBreakerCommand);

		GenericScriptExecutionPreferences preference = new GenericScriptExecutionPreferences();
		preference.setExecuteStatementsAsOSCommands(false);
		preference.setExecuteStatementsInParallel(false);
		preference.setStopScriptExecutionOnFailure(false);

		// Returns one result string per command, in batch order. Execution does not stop on
		// failure, and each entry is checked for null or blank before it is used.
		List<String> results = executeCLPCommands(commands,
				connectionProfileUtilities.getConnectionDescriptor(),
				preference);

		// Get current preferred primary
		String preferredPrimary = results.get(0);
		// Blank output falls back to the noInformationAvailable placeholder, which is then also
		// proposed as the new value.
		if (preferredPrimary != null && !preferredPrimary.trim().isEmpty()) {
			preferredPrimary = excludeLineBreak(preferredPrimary);
		} else {
			preferredPrimary = noInformationAvailable;
		}
		setModelSingleFeatureValue(
				adminCommandAttributes,
				LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE
						.getLUWManageDB2PureClusterConfigurationCommandAttributes_CurrentPreferredPrimary(),
				preferredPrimary);
		setModelSingleFeatureValue(
				adminCommand,
				LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE
						.getLUWManageDB2PureClusterConfigurationCommand_NewPreferredPrimary(),
				preferredPrimary);

		// Get Host Failure Detection Time
		String hostFailureDetectionTimeString = results.get(1);
		if (hostFailureDetectionTimeString != null
				&& !hostFailureDetectionTimeString.trim().isEmpty()) {
			hostFailureDetectionTimeString = excludeLineBreak(hostFailureDetectionTimeString);
			try {
				// Only a trailing line break is removed, so output such as "4\n" gives 4. Any
				// other stray text makes valueOf throw, and both features keep their earlier
				// values.
				int hostFailureDetectionTime = Integer
						.valueOf(hostFailureDetectionTimeString);
				setModelSingleFeatureValue(
						adminCommandAttributes,
						LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE
								.getLUW105ManageDB2PureClusterConfigurationCommandAttributes_HostFailureDetectionTime(),
						hostFailureDetectionTime);
				setModelSingleFeatureValue(
						adminCommand,
						LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE
								.getLUW105ManageDB2PureClusterConfigurationCommand_HostFailureDetectionTime(),
						hostFailureDetectionTime);
			} catch (NumberFormatException e) {
			}
		}

		// Get Auto FailBack Setting
		String autoFailBackString = results.get(2);
		if (autoFailBackString != null && !autoFailBackString.trim().isEmpty()) {
			autoFailBackString = excludeLineBreak(autoFailBackString);
			try {
				// Starts from the feature's model default. Only ON or OFF, in any case, overrides
				// it, so any other word keeps the default.
				boolean autoFailBack = ((Boolean) LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE
						.getLUW105ManageDB2PureClusterConfigurationCommandAttributes_AutoFailBack()
						.getDefaultValue()).booleanValue();
				if (autoFailBackString.equalsIgnoreCase("ON")) {
					autoFailBack = true;
				} else if (autoFailBackString.equalsIgnoreCase("OFF")) {
					autoFailBack = false;
				}
				setModelSingleFeatureValue(
						adminCommandAttributes,
						LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE
								.getLUW105ManageDB2PureClusterConfigurationCommandAttributes_AutoFailBack(),
						autoFailBack);
				setModelSingleFeatureValue(
						adminCommand,
						LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE
								.getLUW105ManageDB2PureClusterConfigurationCommand_AutoFailBack(),
						autoFailBack);
			} catch (ClassCastException e) {
			}

			// Get CM Tie Breaker Disk path
			String cmTieBreakerString = results.get(3);
			// Unlike the fields above, a blank tie-breaker string is still stored here; only null
			// is skipped.
			if (cmTieBreakerString != null) {
				cmTieBreakerString = excludeLineBreak(cmTieBreakerString);
				setModelSingleFeatureValue(
						adminCommandAttributes,
						LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE
								.getLUW105ManageDB2PureClusterConfigurationCommandAttributes_CmTieBreaker(),
						cmTieBreakerString);
				setModelSingleFeatureValue(
						adminCommand,
						LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE
								.getLUW105ManageDB2PureClusterConfigurationCommand_CmTieBreaker(),
						cmTieBreakerString);
			}

			// Get CFS Tie Breaker Disk path
			String cfsTieBreakerString = results.get(4);
			if (cfsTieBreakerString != null) {
				cfsTieBreakerString = excludeLineBreak(cfsTieBreakerString);
				setModelSingleFeatureValue(
						adminCommandAttributes,
						LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE
								.getLUW105ManageDB2PureClusterConfigurationCommandAttributes_CfsTieBreaker(),
						cfsTieBreakerString);
				setModelSingleFeatureValue(
						adminCommand,
						LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE
								.getLUW105ManageDB2PureClusterConfigurationCommand_CfsTieBreaker(),
						cfsTieBreakerString);
			}
		}
	}

	/**
	 * Removes exactly one trailing line ending, testing "\r\n" first so no stray "\r" is left. For
	 * example, "nodeA\r\n" becomes "nodeA" and "x\n\n" becomes "x\n". The input must not be null.
	 */
	private String excludeLineBreak(String content) {
		String r = content;
		if (content.endsWith("\r\n")) {
			r = content.substring(0, content.lastIndexOf("\r\n"));
		} else if (content.endsWith("\n")) {
			r = content.substring(0, content.lastIndexOf("\n"));
		}
		return r;
	}

}
