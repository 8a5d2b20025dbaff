package com.ibm.datatools.adm.db2.luw.ui.internal.dbcfg;

import java.util.ArrayList;
import java.util.List;

/**
 * The parameter changes saved together, in order; on the database given (database parameters),
 * else on the database manager.
 */
public class ConfigParameterCommandScript {

	private final ArrayList<ConfigParameterCommand> commands = new ArrayList<ConfigParameterCommand>();
	private String db;

	public void setDb(String db) {
		this.db = db;
		for (ConfigParameterCommand command : commands) {
			command.setDb(db);
		}
	}

	public void add(ConfigParameterCommand command) {
		command.setDb(db);
		commands.add(command);
	}

	public int size() {
		return commands.size();
	}

	public List<ConfigParameterCommand> getCommands() {
		return commands;
	}
}
