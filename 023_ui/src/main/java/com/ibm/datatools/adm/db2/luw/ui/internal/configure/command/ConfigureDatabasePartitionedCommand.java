package com.ibm.datatools.adm.db2.luw.ui.internal.configure.command;

import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigureParameter;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigurePartitionedInstance;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.Partition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * This class extends the functionality of ConfigurePartitionedCommand to enable
 * issuing partition commands.
 * 
 */
public class ConfigureDatabasePartitionedCommand extends
		ConfigurePartitionedCommand {
	/**
	 * Copyright MACRO
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	/**
	 * Default Constructor, calls the inherited ConfigurePartitionedCommand
	 * constructor and populates the commands list.
	 * 
	 * @param model
	 *            The model that wraps the data/info needed to create the
	 *            command.
	 */
	public ConfigureDatabasePartitionedCommand(
			ConfigurePartitionedInstance model) {
		// The parent constructor calls initializeCommandsList, so the commands map is filled
		// before OBJECT is set to "DB".
		super(model);
		this.OBJECT = "DB";
	}

	/**
	 * Creates and populates the command list.
	 */
	public void initializeCommandsList() {
		if (configureModel.isPartitioned()) {
			/**
			 * instance is partitioned
			 */
			List<Partition> parts = configureModel.getParts();
			Iterator<Partition> it = parts.iterator();
			while (it.hasNext()) {
				Partition part = it.next();
				// One empty entry is made per partition, keyed by partition number. A
				// non-partitioned instance has a single entry for the coordinator partition.
				this.commands.put(part.getPartitionNum(), new String[MAX_COMMAND_SIZE]);
			}
		} else {
			/**
			 * instance is SMP
			 */
			this.commands.put(this.configureModel.getCoordinatorPart(), new String[MAX_COMMAND_SIZE]);
		}

	}

	/**
	 * Generate the DB CFG commands from the model.
	 * 
	 * @return The commands
	 */

	public String[] generateCommands() {
		Collection<ConfigureParameter> parameters = null;

		// Per-partition commands are built only when the instance is partitioned and at least one
		// partition is unchecked. Otherwise one command with no DBPARTITIONNUM clause is produced.
		if (configureModel.isPartitioned() && shouldHandlePartitions()) {
			List<String[]> masterList = new ArrayList<String[]>();
			int totalNumberOfStrings = 0;
			this.DBPARTITIONNUM = "DBPARTITIONNUM";
			List<Partition> parts = configureModel.getParts();
			Iterator<Partition> it = parts.iterator();
			while (it.hasNext()) {
				Partition partition = (Partition) it.next();
				if (partition.getOperateOn()) {
					// Unlike the member command, parameters are read separately for each checked
					// partition.
					parameters = configureModel.getParametersFor(
							partition.getPartitionNum()).getParameterList();

					this.PREFIX = setPrefix(partition);
					if (PREFIX.length() > 0) {
						// A non-empty PREFIX becomes its own statement, so it has to be counted
						// for the results array to be sized correctly.
						totalNumberOfStrings++;
					}
					this.DBPARTITIONNUM = setPartitionnum(partition);
					
					// STEP 1 :ITERATE
					String[] parametersChanged = generateFromParametersChanged(parameters);

					this.placeholder = parametersChanged[0];
					if (placeholder.length() > 0) {
						totalNumberOfStrings++;
					}
					this.placeholderDeferred = parametersChanged[1];
					if (placeholderDeferred.length() > 0) {
						totalNumberOfStrings++;
					}
					
					regenerateStatementsFor(partition.getPartitionNum());
					masterList.add(this.commands.get(partition
							.getPartitionNum()));
				}
			}
			// Create and direct master list to return list
			String[] results = new String[totalNumberOfStrings];
			int count = 0;
			for (String[] partitionCommands : masterList) {
				for (String s : partitionCommands) {
					// Only non-empty statements are copied, which keeps count within
					// totalNumberOfStrings.
					if (s.length() > 0) {
						results[count++] = s;
					}
				}
			}
			return results;
		} else {
			parameters = configureModel.getParametersFor(
					configureModel.getCurrentPartition()).getParameterList();

			this.DBPARTITIONNUM = "";
			this.PREFIX = "";
			// STEP 1 :ITERATE
			String[] results = generateFromParametersChanged(parameters);
			this.placeholder = results[0];
			this.placeholderDeferred = results[1];
			regenerateStatementsFor(configureModel.getCurrentPartition());
			return this.commands.get(configureModel.getCurrentPartition());
		}
	}

	/**
	 * Used to mark as possibly removable some commands if the checkbox is not
	 * checked.
	 * 
	 * @return False if every checkbox is checked, true otherwise.
	 */
	protected boolean shouldHandlePartitions() {
		return (!configureModel.areAllSelected());
	}

	/**
	 * @param part
	 */
	protected String setPrefix(Partition part) {

		// Always empty here, so no prefix statement is produced. Subclasses may override this.
		return "";
	}

	/**
	 * @param part
	 */
	protected String setPartitionnum(Partition part) {
		// This yields " DBPARTITIONNUM 3" with a leading space, because it is appended directly
		// after CFG.
		return new StringBuilder(SPACE).append("DBPARTITIONNUM").append(SPACE)
				.append(part.getPartitionNum()).toString();
	}

	@Override
	protected boolean isLoggingModified(ConfigureParameter parameter) {
		String name = parameter.getName();
		if (name.contains("LOGARCHMETH")) {
			return true;
		}
		return false;
	}
}
