package com.ibm.datatools.adm.db2.luw.ui.internal.dbcfg;

/**
 * The change of one configuration parameter to its typed (deferred) value: UPDATE DB CFG FOR the
 * database, or UPDATE DBM CFG, USING the parameter and value, applied IMMEDIATE, DEFERRED, or as
 * the database does by default.
 */
public class ConfigParameterCommand {

	public static final int IMMEDIATE = 1;
	public static final int DEFERRED = 2;
	public static final int DEFAULT = 3;

	private final int mode;
	private ConfigParameter parameter;
	private String db;

	public ConfigParameterCommand(int mode) {
		this.mode = mode;
	}

	public void setParameter(ConfigParameter parameter) {
		this.parameter = parameter;
	}

	/** The database of a database parameter (null for the database manager's). */
	public void setDb(String db) {
		this.db = db;
	}

	/** The command text, as SYSPROC.ADMIN_CMD runs it. */
	public String serialize() {
		StringBuilder command = new StringBuilder();
		if (db != null) {
			command.append("UPDATE DB CFG FOR ").append(db); //$NON-NLS-1$
		} else {
			command.append("UPDATE DBM CFG"); //$NON-NLS-1$
		}
		command.append(" USING ").append(parameter.getName()).append(' ').append(parameter.getDeferredValue()); //$NON-NLS-1$
		if (mode == IMMEDIATE) {
			command.append(" IMMEDIATE"); //$NON-NLS-1$
		} else if (mode == DEFERRED) {
			command.append(" DEFERRED"); //$NON-NLS-1$
		}
		return command.toString();
	}
}
