/*
 * Walks the command list once to record, for each table key, the position of the last command that
 * needs a reorg; a later drop of that table removes its entry. It then builds a new list that
 * copies every command and inserts a reorg right after each recorded position. The reorg names the
 * table as found in the target model when possible, otherwise the changed table. If no command
 * needs a reorg, the input list is returned as is.
 */
package com.ibm.datatools.ddl.service.command.maintenance.db2.luw.internal.provider;

import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.CommandList;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAlterColumnDataTypeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAlterColumnInlineLengthCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAlterColumnNullabilityCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAlterColumnCompressionCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableDropColumnsCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropTableCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwReorgChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LUWSQLChangeCommand;
import com.ibm.dbtools.sql.internal.pkey.SQLTablePKey;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Adds a REORG TABLE after the last command of each table that leaves it in reorg pending state
 * (dropped columns, changed nullability or data type) and, when asked for, after the commands
 * that only make a reorg advisable (inline length, compression, table options).
 */
public class LuwReorgProvider {
	private final CommandList commands;
	/**
	 * When true, commands that only make a reorg advisable also count, not just those that leave
	 * reorg pending.
	 */
	private final boolean generateRecommended;
	private final Database targetDB;

	public LuwReorgProvider(CommandList commands, boolean generateRecommended, Database targetDB) {
		this.commands = commands;
		this.generateRecommended = generateRecommended;
		this.targetDB = targetDB;
	}

	public CommandList generateReorgCommands() {
		// the index of the last command needing a reorg, per table
		Map<SQLTablePKey, Integer> last = new LinkedHashMap<SQLTablePKey, Integer>();
		Map<SQLTablePKey, Table> tables = new LinkedHashMap<SQLTablePKey, Table>();
		int i = 0;
		for (ChangeCommand command : commands.getCommands()) {
			// A drop clears any earlier entry, so no reorg is added for a table dropped
			// afterwards; a later altering command of the same key would record it again.
			if (command instanceof LuwDropTableCommand) {
				// a table dropped later needs no reorg
				Table t = (Table) ((LuwDropTableCommand) command).getChangeObject();
				SQLTablePKey key = SQLTablePKey.factory(t);
				last.remove(key);
				tables.remove(key);
			} else if (needsReorg(command)) {
				Table t = (Table) ((LUWSQLChangeCommand) command).getChangeObject();
				SQLTablePKey key = SQLTablePKey.factory(t);
				// Overwriting keeps only the last position: commands at 2 and 5 on table T give
				// T→5, so one reorg follows command 5.
				last.put(key, Integer.valueOf(i));
				tables.put(key, t);
			}
			i++;
		}
		// Returning the original list object here means callers get no copy when nothing changes.
		if (last.isEmpty()) {
			return commands;
		}
		CommandList result = new CommandList();
		i = 0;
		for (ChangeCommand command : commands.getCommands()) {
			result.add(command);
			// Each recorded index belongs to one command of one table, so at most one reorg is
			// inserted after a command.
			for (Map.Entry<SQLTablePKey, Integer> e : last.entrySet()) {
				if (e.getValue().intValue() == i) {
					Table table = tables.get(e.getKey());
					// Looks the key up in the target model; the changed table is used when there
					// is no target model or no match.
					Table target = targetDB == null ? null : (Table) e.getKey().find(targetDB);
					result.add(new LuwReorgChangeCommand(target != null ? target : table));
				}
			}
			i++;
		}
		return result;
	}

	private boolean needsReorg(ChangeCommand command) {
		if (!(command instanceof LUWSQLChangeCommand)
				|| !(((LUWSQLChangeCommand) command).getChangeObject() instanceof Table)) {
			return false;
		}
		if (command instanceof LuwAlterTableDropColumnsCommand
				|| command instanceof LuwAlterTableAlterColumnNullabilityCommand
				|| command instanceof LuwAlterTableAlterColumnDataTypeCommand) {
			return true;
		}
		// The class equality matches a plain LuwAlterTableCommand only, not its subclasses.
		return generateRecommended
				&& (command instanceof LuwAlterTableAlterColumnInlineLengthCommand
						|| command instanceof LuwAlterTableAlterColumnCompressionCommand
						|| command.getClass() == LuwAlterTableCommand.class);
	}
}
