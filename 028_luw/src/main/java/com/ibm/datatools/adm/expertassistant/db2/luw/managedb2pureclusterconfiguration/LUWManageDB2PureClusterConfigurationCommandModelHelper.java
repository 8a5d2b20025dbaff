/*
 * Base model helper for the pureScale configuration dialog. It creates the command and attributes
 * models, wires both to one change notifier, supplies the title and description, and loads the
 * current preferred primary from the cluster. The 10.5 subclass overrides the factory methods and
 * the loading method to cover more settings. getCFHostNamesList lists the current hosts of members
 * of type CF_LITERAL, or a placeholder when there are none.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.managedb2pureclusterconfiguration;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.util.AdminCommandModelChangeNotifier;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommandPackage;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.util.ExpertAssistantExecutionPreferencesFactory;
import com.ibm.datatools.core.runner.script.execution.preferences.GenericScriptExecutionPreferences;
import com.ibm.db.models.db2.luw.LUWMember;
import com.ibm.db.models.db2.luw.LUWMemberType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

public class LUWManageDB2PureClusterConfigurationCommandModelHelper extends
		LUWGenericCommandModelHelper {

	/**
	 * One notifier per helper instance, attached to both the command and its attributes so that
	 * edits to either reach the same listener.
	 */
	protected final AdminCommandModelChangeNotifier modelChangeNotifier = new AdminCommandModelChangeNotifier();

	/**
	 * Left empty: this command takes no selected objects.
	 */
	protected void addSelectedObjectsToAdminCommand() {
	}

	@Override
	protected AdminCommand getAdminCommand() {
		LUWManageDB2PureClusterConfigurationCommand adminCommand = LUWManageDB2PureClusterConfigurationCommandFactory.eINSTANCE
				.createLUWManageDB2PureClusterConfigurationCommand();
		adminCommand.setModelChangeNotifier(modelChangeNotifier);
		return adminCommand;
	}

	protected AdminCommandAttributes getAdminCommandAttributes() {
		LUWManageDB2PureClusterConfigurationCommandAttributes commandAttributes = LUWManageDB2PureClusterConfigurationCommandFactory.eINSTANCE
				.createLUWManageDB2PureClusterConfigurationCommandAttributes();
		commandAttributes.eAdapters().add(modelChangeNotifier);
		return commandAttributes;
	}

	protected String getAdminCommandDescription() {
		return IAManager.MANAGE_DB2_PURECLUSTER_CONFIGURATION_GENERAL_DESCRIPTION;
	}

	/**
	 * Builds the same string as getAdminCommandTitle, binding the referenced object name into the
	 * title message.
	 */
	protected String getAdminCommandName() {
		String name = NLS
				.bind(IAManager.MANAGE_DB2_PURECLUSTER_CONFIGURATION_TITLE,
						getReferencedObjectName());
		return name;
	}

	protected String getAdminCommandTitle() {
		return NLS.bind(IAManager.MANAGE_DB2_PURECLUSTER_CONFIGURATION_TITLE,
				getReferencedObjectName());
	}

	@Override
	protected void initializeModelWithInstanceAndDatabaseProperties() {
		super.initializeModelWithInstanceAndDatabaseProperties();

		// Registered for the command model so that its script runs as OS commands, with only
		// return code 0 inside the success and warning limits.
		GenericScriptExecutionPreferences executionPreferencesForCommands = new GenericScriptExecutionPreferences();
		executionPreferencesForCommands.setExecuteStatementsAsOSCommands(true);
		executionPreferencesForCommands.setStopScriptExecutionOnFailure(true);
		executionPreferencesForCommands.setMaxSuccessReturnCode(0);
		executionPreferencesForCommands.setMaxWarningReturnCode(0);
		executionPreferencesForCommands.setStopScriptExecutionOnFailure(false);

		ExpertAssistantExecutionPreferencesFactory.getInstance()
				.addExecutionPreferencesToFactory(adminCommand,
						executionPreferencesForCommands);
	}

	public void initializeModelWithLatestConfigurationValues(
			int configurationOptionIndex) {
		// Every index, 1 or any other, loads only the preferred primary here.
		switch (configurationOptionIndex) {
		case 1: {
			initializeModelWithLatestPPrimaryValue();
			break;
		}
		default: {
			initializeModelWithLatestPPrimaryValue();
		}
		}
	}

	private void initializeModelWithLatestPPrimaryValue() {
		// Runs with default preferences. Blank output becomes the placeholder; otherwise one
		// trailing "\r\n" or "\n" is stripped, checking "\r\n" first.
		String currentPreferredPrimary = executeCLPCommand(
				"!db2cluster -cm -list -pprimary",
				this.connectionProfileUtilities.getConnectionDescriptor(),
				new GenericScriptExecutionPreferences());

		if (currentPreferredPrimary == null
				|| currentPreferredPrimary.trim().isEmpty()) {
			currentPreferredPrimary = noInformationAvailable;
		} else {
			if (currentPreferredPrimary.endsWith("\r\n"))
				currentPreferredPrimary = currentPreferredPrimary.substring(0,
						currentPreferredPrimary.lastIndexOf("\r\n"));
			else if (currentPreferredPrimary.endsWith("\n"))
				currentPreferredPrimary = currentPreferredPrimary.substring(0,
						currentPreferredPrimary.lastIndexOf("\n"));
		}

		// Writing the value to both the current and the new feature leaves them equal, so no
		// change is seen until the user edits the new value.
		setModelSingleFeatureValue(
				adminCommandAttributes,
				LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE
						.getLUWManageDB2PureClusterConfigurationCommandAttributes_CurrentPreferredPrimary(),
				currentPreferredPrimary);
		setModelSingleFeatureValue(
				adminCommand,
				LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE
						.getLUWManageDB2PureClusterConfigurationCommand_NewPreferredPrimary(),
				currentPreferredPrimary);
	}

	public List<String> getCFHostNamesList() {
		List<String> cfHostNamesList = new ArrayList<String>();
		// The list may be null, which is handled by the check below.
		EList<LUWMember> pureClusterNodes = getPureScaleNodes(adminCommand);
		if (pureClusterNodes != null) {
			for (LUWMember pureClusterNode : pureClusterNodes) {
				if (pureClusterNode.getType() == LUWMemberType.CF_LITERAL)
					cfHostNamesList.add(pureClusterNode.getCurrentHost());
			}
		}
		// Adds the placeholder so the returned list is never empty.
		if (cfHostNamesList.isEmpty()) {
			cfHostNamesList.add(noInformationAvailable);
		}
		return cfHostNamesList;
	}

	/**
	 * Returns a fixed notice string.
	 */
	public static String copyright() {
		String copyright = "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
		return copyright;
	}
}
