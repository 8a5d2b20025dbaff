/*
 * Builds the OS command script that applies edited pureScale cluster settings for the 10.5 dialog.
 * generateScriptStatements compares each editable value on the command with the current value held
 * in the attributes, and emits a db2cluster set statement only for the values that differ. It then
 * wraps the statements in a file-system stop/start pair when a change needs it, and in an instance
 * stop/start pair whenever anything changed.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.managedb2pureclusterconfiguration;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUW105ManageDB2PureClusterConfigurationCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUW105ManageDB2PureClusterConfigurationCommandAttributes;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;

import java.util.ArrayList;

public class LUW105ManageDB2PureClusterConfigurationCommandScriptBuilder extends
		LUWManageDB2PureClusterConfigurationCommandScriptBuilder {

	/**
	 * Treats null and whitespace-only values as empty. An empty new value means that setting is
	 * left unchanged.
	 */
	private boolean isEmpty(String value) {
		if (value == null || value.trim().length() == 0) {
			return true;
		}
		return false;
	}

	@Override
	protected ArrayList<String> generateScriptStatements() {
		ArrayList<String> statements = new ArrayList<String>();
		String sqllibPath = LUWGenericCommandModelHelper
				.getDB2PureClusterSqlLibPath(commandModel);
		// The sqllib path is prepended to every statement, so each one runs with its full path.
		String cmCommandPrefix = sqllibPath + "db2cluster -cm -set ";
		String cfsCommandPrefix = sqllibPath + "db2cluster -cfs -set ";

		LUW105ManageDB2PureClusterConfigurationCommandAttributes commandAttributes = (LUW105ManageDB2PureClusterConfigurationCommandAttributes) ExpertAssistantUtilities
				.getAdminCommandAttributes(commandModel);
		LUW105ManageDB2PureClusterConfigurationCommand command = (LUW105ManageDB2PureClusterConfigurationCommand) commandModel;

		boolean attributesChanged = false;
		boolean stopCFS = false;

		// Configure the preferred primary option for cluster manager(CM)
		if (!isEmpty(command.getNewPreferredPrimary())
				&& !command.getNewPreferredPrimary().equalsIgnoreCase(
						commandAttributes.getCurrentPreferredPrimary())) {
			// The comparison ignores case, so changing only the capitalisation of the host
			// produces no statement.
			StringBuffer buffer = new StringBuffer();
			buffer.append(cmCommandPrefix);
			buffer.append("-option pprimary -value ");
			buffer.append(command.getNewPreferredPrimary());
			statements.add(buffer.toString());
			attributesChanged = true;
		}

		// Configure Host Failure Detection Time for cluster manager(CM)
		if (command.getHostFailureDetectionTime() != commandAttributes
				.getHostFailureDetectionTime()) {
			// The integer values are compared directly, with no blank check. This change also
			// requires the file-system restart.
			StringBuffer buffer = new StringBuffer();
			buffer.append(cmCommandPrefix);
			buffer.append("-option HostFailureDetectionTime -value ");
			buffer.append(command.getHostFailureDetectionTime());
			statements.add(buffer.toString());
			attributesChanged = true;
			stopCFS = true;
		}

		// Configure Auto Failback for cluster manager(CM)
		if (command.isAutoFailBack() != commandAttributes.isAutoFailBack()) {
			StringBuffer buffer = new StringBuffer();
			buffer.append(cmCommandPrefix);
			buffer.append("-option autofailback -value ");
			buffer.append(command.isAutoFailBack() ? "on" : "off");
			statements.add(buffer.toString());
			attributesChanged = true;
		}

		// Configure CM Tie Breaker Disk
		if (!isEmpty(command.getCmTieBreaker())
				&& !command.getCmTieBreaker().equalsIgnoreCase(
						commandAttributes.getCmTieBreaker())) {
			StringBuffer buffer = new StringBuffer();
			buffer.append(cmCommandPrefix);
			buffer.append("-tiebreaker -disk ");
			buffer.append(command.getCmTieBreaker());
			statements.add(buffer.toString());
			// A CM tie-breaker change needs the file-system restart; a CFS tie-breaker change
			// below does not.
			stopCFS = true;
			attributesChanged = true;
		}

		// Configure CFS Tie Breaker Disk
		if (!isEmpty(command.getCfsTieBreaker())
				&& !command.getCfsTieBreaker().equalsIgnoreCase(
						commandAttributes.getCfsTieBreaker())) {
			StringBuffer buffer = new StringBuffer();
			buffer.append(cfsCommandPrefix);
			buffer.append("-tiebreaker -disk ");
			buffer.append(command.getCfsTieBreaker());
			statements.add(buffer.toString());
			attributesChanged = true;
		}

		// Insertion at index 0 wraps the earlier statements. For example, a preferred-primary
		// change plus a failure-time change gives db2stop, cfs stop, pprimary set, failure-time
		// set, cfs start, db2start.
		if (stopCFS) {
			statements.add(0, sqllibPath + "db2cluster -cfs -stop -all");
			statements.add(sqllibPath + "db2cluster -cfs -start -all");
		}

		if (attributesChanged) {
			String sqllibAdmPath = LUWGenericCommandModelHelper
					.getDB2PureClusterSqlLibPath(commandModel, "adm/");
			// The stop statement uses the adm path; force is chosen from the command model's own
			// flag.
			if (commandModel.isForceStopInstance()) {
				statements.add(0, sqllibAdmPath + "db2stop force");
			} else {
				statements.add(0, sqllibAdmPath + "db2stop");
			}
			statements.add(sqllibAdmPath + "db2start");
		}

		return statements;
	}

	/**
	 * Returns a fixed notice string.
	 */
	public static String copyright() {
		String copyright = "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
		return copyright;
	}
}
