/*
 * Turns the generated logging-configuration command text into change commands for a partitioned
 * instance and decides what runs in parallel. setCommands either keeps the whole command array or
 * cuts it at the first CONNECT RESET. When the update touches one partition only, the commands
 * after that point are rebuilt as per-partition backup commands. getParallelizedExecutionList
 * later groups the composite commands into one parallel block and appends the saved backups,
 * wrapped in a disconnect and a reconnect. The shared backupChangeCommands field links the two
 * steps, so setCommands or setBackupCommands must run before the execution list is built.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configureLogging.command;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.BARPartitionedCommand;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedInstance;
import com.ibm.datatools.changecmd.db2.DB2CmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.LuwCmdCompositeChangeCommand;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.changecmd.ChangeListManager;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.util.ArrayList;
import java.util.List;

public class ConfigureLoggingPartitionedCommand extends BARPartitionedCommand {
	/**
	 * Stays null until backup commands are built or injected; once it is set, setCommands always
	 * strips and the execution list gains the disconnect/backup/reconnect tail.
	 */
	List<ChangeCommand> backupChangeCommands = null;

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	}
	
	public ConfigureLoggingPartitionedCommand(PartitionedInstance model) {
		super(model);
	}

	/**
	 * A first call on a multi-partition update keeps the full array; every later call, or any
	 * single-partition update, goes through stripBackupCommands.
	 */
	public void setCommands(String[] commands) {
		if (backupChangeCommands == null && !instance.doesUpdateAffectOnePartitionOnly()) {
			this.commands = commands;
		} else {
			// Either backup commands are already saved or the update affects
			// only one partition: the stored array omits the backup commands,
			// which are saved for use by the parallelized execution list.
			stripBackupCommands(commands);
		}
	}
	/*
	 * If this has parallel execution, the stored command array was
	 * changed to remove backup commands. If so, the removed commands
	 * are provided as a separate array list which this code
	 * incorporates in the parallelized list when found. 
	 * In such case, a CONNECT RESET is added before them
	 * and a reconnect after them.
	 */
	public void setBackupCommands(List<ChangeCommand> backupChangeCommands) {
		this.backupChangeCommands = backupChangeCommands;
	}
	/**
	 * Collects every LuwCmdCompositeChangeCommand into one parallel composite placed where the
	 * first composite appeared, and keeps the other commands in order; for example [A, C1, B, C2]
	 * becomes [A, P{C1, C2}, B].
	 */
	protected List<ChangeCommand> getParallelizedExecutionList(List<ChangeCommand> interimCommands) {
		List<ChangeCommand> result = new ArrayList<ChangeCommand>();
		LuwCmdCompositeChangeCommand parallelCommands = new LuwCmdCompositeChangeCommand();
		parallelCommands.setExecutionParallel(true);
		boolean firstOccurence = true;
		for (ChangeCommand changeCommand: interimCommands) {
			if (changeCommand instanceof LuwCmdCompositeChangeCommand) {
				parallelCommands.addChangeCommand(changeCommand);
				if (firstOccurence ) {
				  // The shared composite goes into the result only once; later composites are
				  // added to it, not to the result.
				  result.add(parallelCommands);
				  firstOccurence = false;
				}
				continue;
			}
			result.add(changeCommand);
		}
		if (backupChangeCommands != null) {
			String connectReset = "CONNECT RESET"; 
			// Only the first change command parsed from the statement is used, so the change list
			// for it must not be empty.
			List<ChangeCommand> connectCommand = instance.getChangeListManager().getChangeList(connectReset);
			result.add(connectCommand.get(0));
			result.addAll(backupChangeCommands);
			// The reconnect names the connection profile as a delimited identifier.
			String connect = "CONNECT TO " +  ModelPrimitives.delimitedIdentifier(  instance.getConnectionProfile().getName()  );
			connectCommand = instance.getChangeListManager().getChangeList(connect);
			result.add(connectCommand.get(0));
		}
		return result;
	}

	/**
	 * Keeps every command before the first "connect reset" (case-insensitive); with no such
	 * command the whole array is kept.
	 */
	protected void stripBackupCommands (String[] commands) {
		List<String> revisedCommands = new ArrayList<String>();
		for (String command : commands) {
			if (command.equalsIgnoreCase("connect reset")) 
				break;
			revisedCommands.add(command);
		}
		this.commands = revisedCommands.toArray(new String[0]);
		// The full, unstripped array is passed on, because the backup section lies after the cut
		// point.
		if (backupChangeCommands == null && instance.doesUpdateAffectOnePartitionOnly()) {
			createBackupChangeCommands(commands);
		}
	}

	/**
	 * Scans from the first "connect reset" to the end; each "set client" command there is joined
	 * with ";" to the command after it and parsed into one composite.
	 */
	protected void createBackupChangeCommands(String[] commands) {
		String command;
		ChangeListManager changeListManager = instance.getChangeListManager();
		backupChangeCommands = new ArrayList<ChangeCommand>();
		boolean foundConnectReset = false;
		for (int location= 0; location < commands.length; location++)  {
			if (foundConnectReset || commands[location].equalsIgnoreCase("connect reset")) {
				foundConnectReset = true;
				command = commands[location];
				if (command.toLowerCase().startsWith("set client")) {
					// The partition comes from the SET CLIENT text through getPartition and is
					// applied to every DB2CmdChangeCommand parsed from the pair.
					int partition =  getPartition(command);
					LuwCmdCompositeChangeCommand backup = new LuwCmdCompositeChangeCommand();
					command += ";";
					// Consumes the following element so the loop skips it; a "set client" command
					// must therefore never be the last element.
					command += commands[++location];
					List<ChangeCommand> clientList =  changeListManager.getChangeList(command) ;
					for (ChangeCommand changeCommand : clientList) {
						if (changeCommand instanceof DB2CmdChangeCommand) {
							((DB2CmdChangeCommand)changeCommand).setPartition(partition);
						}
						backup.addChangeCommand(changeCommand);
					}
					backupChangeCommands.add(backup);
				}
			}
		}
	}

}
