package com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandBuilder;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.icu.util.StringTokenizer;

import java.util.Collection;
import java.util.Iterator;
import java.util.Properties;
import java.util.regex.Pattern;

import org.eclipse.datatools.connectivity.internal.ConnectionProfile;

/**
 * 
 * Package-level functionality required by all LUW command builders. Allows single code
 * incorporation.
 * 
 */
public abstract class LUWGenericCommandBuilder extends AbstractCommandBuilder {

	/** LUW delimited identifier pattern. */
	private static final Pattern s_delimitedIDPattern = Pattern
			.compile("[A-Z][A-Z0-9_]*"); //$NON-NLS-1$

	/**
	 * Check whether the specified identifier requires delimiters, and if so add them.
	 * 
	 * @param data --
	 *            data to be examined
	 * @return the properly delimited identifier
	 */
	protected static String delimitedIdentifier(final String data) {
		// This can be null -- do not delimit it
		if (data == null)
			return null;

		// check whether the identifier requires delimiters
		if (s_delimitedIDPattern.matcher(data).matches())
			return data;

		// Example: ab"c becomes "ab""c"; every embedded quote is doubled, then the whole value is
		// wrapped in quotes.
		StringBuffer work = new StringBuffer(data);

		// escape any imbedded delimiters
		for (int pos = 0; (pos = work.indexOf("\"", pos)) >= 0; pos += 2) //$NON-NLS-1$
			work.insert(pos, '"');

		// delimit the identifier
		work.insert(0, '"');
		work.append('"');
		return work.toString();
	}
	
	/**
	 * 
	 * Get total number of partitions for the selected database (for partition-related commands
	 * like Backup and Reorg Index).
	 * 
	 * @return total number of partitions
	 */
	protected int getTotalNumberOfDatabasePartitions() {

		// The partition count comes from the live model when connected and from the stored profile
		// property when not; zero means unknown.
		ConnectionProfile connectionProfile = connectionUtilities.getConnectionProfile();
		LUWDatabase database = null;
		Collection partitionGroups = null;
		
		if (connectionProfile.isConnected()) { // Connected
			database = (LUWDatabase) connectionUtilities.getDatabaseFromProfile();
			if (database != null) {
				partitionGroups = database.getGroups();
			}
		} else { // Disconnected
			String partitionsInformation = connectionProfile.getProperties(connectionProfile.getProviderId()).getProperty(
					"com.ibm.dbtools.cme.db.dpfInformation"); //$NON-NLS-1$

			if (partitionsInformation != null) {
				partitionGroups = LUWGenericCommandModelHelper.parsePartitionsInformationString(partitionsInformation);
			}
		}

		if (partitionGroups == null) {
			return 0;
		}

		for (Iterator partitionGroupsIterator = partitionGroups.iterator(); partitionGroupsIterator.hasNext();) {
			LUWPartitionGroup partitionGroup = (LUWPartitionGroup) partitionGroupsIterator.next();
			// Database stays null when the groups come from the parsed property string.
			partitionGroup.setDatabase(database);
			// Only the default partition group is counted, since it spans all database partitions.
			if (partitionGroup.getName().equalsIgnoreCase("IBMDEFAULTGROUP")) {
				return partitionGroup.getPartitions().size();
			}
		}

		return 0;
	}

	/**
	 * 
	 * Generate the database partition clause of the DDL statement.
	 * 
	 * @param luwGenericCommand
	 *            the command for which to generate the DDL
	 * @param ddlTextBuffer
	 *            the text buffer in which the generated DDL will be stored
	 */
	protected void generateDatabasePartitionDLL(LUWGenericCommand luwGenericCommand, StringBuffer ddlTextBuffer) {

		// When the selection equals the total, the short ALL form is written. A total of zero,
		// meaning unknown, never takes this branch unless no partitions are selected.
		if (luwGenericCommand.getPartitions().size() == getTotalNumberOfDatabasePartitions()) { // All Partitions
			ddlTextBuffer.append(" ON ALL DBPARTITIONNUMS "); //$NON-NLS-1$
		} else if (luwGenericCommand.getPartitions().size() > 0) { // Some Partitions
			ddlTextBuffer.append("ON DBPARTITIONNUMS ( "); //$NON-NLS-1$
			for (Iterator partitionsIterator = luwGenericCommand.getPartitions().iterator(); partitionsIterator.hasNext();) {
				LUWDatabasePartition databasePartition = (LUWDatabasePartition) partitionsIterator.next();
				ddlTextBuffer.append(databasePartition.getNumber());
				if (partitionsIterator.hasNext()) {
					ddlTextBuffer.append(", "); //$NON-NLS-1$
				}
			}
			ddlTextBuffer.append(" ) "); //$NON-NLS-1$
		}
	}
	
	/**
	 * 
	 * Get total number of pureScale nodes, counted from the cluster information
	 * property of the connection profile.
	 * 
	 * @return total number of pureScale nodes
	 */
	protected int getTotalNumberOfPureScaleNodes() {
		ConnectionProfile connectionProfile = connectionUtilities.getConnectionProfile();
		Properties props = connectionProfile.getProperties(connectionProfile.getProviderId());
		String currentSDClusterInformationProperty = props.getProperty("com.ibm.dbtools.cme.db.sdClusterInformation"); //$NON-NLS-1$
		// Nodes are counted as semicolon-separated entries. Example: a;b;c gives 3.
		StringTokenizer tokenizer = new StringTokenizer(currentSDClusterInformationProperty, ";"); //$NON-NLS-1$
		
		return tokenizer.countTokens();
	}
}
