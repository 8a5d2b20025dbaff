package com.ibm.datatools.ddl.service.command;

import com.ibm.dbtools.sql.internal.pkey.PKeyRegistry;
import com.ibm.dbtools.sql.pkey.PKey;

/**
 * A CONNECT statement in a change script: the statement as written and the database it connects
 * to, which the vendor's subclass reads from it.
 */
public abstract class ConnectChangeCommand extends AbstractChangeCommand {

	protected final String statement;
	protected String connectionName;

	public ConnectChangeCommand(String statement) {
		this.statement = statement;
		parseStatement();
	}

	/** Reads the statement (called once, by the constructor). */
	protected abstract void parseStatement();

	/** Takes the database name of the statement, without a statement terminator or quotes. */
	protected void parseConnectionName(String token) {
		String name = token.trim();
		while (name.endsWith(";")) { //$NON-NLS-1$
			name = name.substring(0, name.length() - 1).trim();
		}
		if (name.length() > 1 && name.startsWith("\"") && name.endsWith("\"")) { //$NON-NLS-1$ //$NON-NLS-2$
			name = name.substring(1, name.length() - 1);
		}
		connectionName = name;
	}

	public String getConnectionName() {
		return connectionName;
	}

	public String getStatement() {
		return statement;
	}

	@Override
	public PKey pkey() {
		return PKeyRegistry.getDefaultPKey();
	}

	@Override
	public String toString() {
		return statement;
	}
}
