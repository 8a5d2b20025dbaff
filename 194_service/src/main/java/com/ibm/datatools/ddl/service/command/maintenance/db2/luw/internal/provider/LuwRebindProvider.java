/*
 * Uses the shared connection to read, from SYSCAT.PACKAGEDEP, the packages that depend on each
 * table altered or dropped by the command list. Each package is then looked up by schema and name
 * in the source database model, and a rebind command is appended to the same list for each one
 * found. With no connection or no source database, the list is returned unchanged. A package found
 * for several tables is rebound once, in the order first found.
 */
package com.ibm.datatools.ddl.service.command.maintenance.db2.luw.internal.provider;

import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.CommandList;
import com.ibm.datatools.ddl.service.command.db2.luw.LUWSQLChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LUWSQLCreateCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwRebindCommand;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWDatabasePackage;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Appends a rebind of every package of the source database that depends on a table the commands
 * alter or drop (SYSCAT.PACKAGEDEP), so the packages are valid again after the change.
 */
public class LuwRebindProvider {
	/**
	 * Selects dependencies on tables ('T') and views ('V') whose schema and name match the two
	 * parameters.
	 */
	private static final String QUERY = "SELECT DISTINCT PKGSCHEMA, PKGNAME FROM SYSCAT.PACKAGEDEP WHERE BTYPE IN ('T', 'V') AND BSCHEMA = ? AND BNAME = ?"; //$NON-NLS-1$

	private final CommandList commands;
	private final ConnectionInfo connInfo;
	private final Database sourceDB;
	private final Database targetDB;

	public LuwRebindProvider(CommandList commands, ConnectionInfo connInfo, Database sourceDB, Database targetDB) {
		this.commands = commands;
		this.connInfo = connInfo;
		this.sourceDB = sourceDB;
		this.targetDB = targetDB;
	}

	public CommandList generateRebindCommands() {
		Connection connection = connInfo == null ? null : connInfo.getSharedConnection();
		if (connection == null || sourceDB == null) {
			return commands;
		}
		// The LinkedHashSet drops repeated "SCHEMA.NAME" entries across tables while keeping
		// first-found order.
		Set<String> packages = new LinkedHashSet<String>();
		for (ChangeCommand command : commands.getCommands()) {
			// Only non-create LUW commands whose original object is a table are queried; a table
			// without a schema is skipped.
			if (command instanceof LUWSQLChangeCommand && !(command instanceof LUWSQLCreateCommand)
					&& ((LUWSQLChangeCommand) command).getOriginalObject() instanceof Table) {
				Table table = (Table) ((LUWSQLChangeCommand) command).getOriginalObject();
				if (table.getSchema() != null) {
					readDependentPackages(connection, table.getSchema().getName(), table.getName(), packages);
				}
			}
		}
		for (String qualified : packages) {
			// The split is at the first dot, so "S1.P1" gives schema S1 and package P1.
			int dot = qualified.indexOf('.');
			LUWDatabasePackage pkg = findPackage(qualified.substring(0, dot), qualified.substring(dot + 1));
			// A package that the query returns but the source model lacks gets no rebind.
			if (pkg != null) {
				// Rebinds go onto the end of the given list, after all of its existing commands.
				commands.add(new LuwRebindCommand(pkg));
			}
		}
		return commands;
	}

	/**
	 * Adds each dependent package as its trimmed schema and name joined by a dot. An SQLException
	 * keeps whatever rows were added before it and is otherwise ignored.
	 */
	private void readDependentPackages(Connection connection, String schema, String table, Set<String> into) {
		try {
			PreparedStatement ps = connection.prepareStatement(QUERY);
			try {
				ps.setString(1, schema);
				ps.setString(2, table);
				ResultSet rs = ps.executeQuery();
				while (rs.next()) {
					into.add(rs.getString(1).trim() + "." + rs.getString(2).trim()); //$NON-NLS-1$
				}
			} finally {
				ps.close();
			}
		} catch (SQLException e) {
			// no dependency catalog: nothing to rebind
		}
	}

	/**
	 * Matches schema and package names exactly, including case, and returns the first match, or
	 * null when there is none.
	 */
	private LUWDatabasePackage findPackage(String schemaName, String name) {
		for (Object o : sourceDB.getSchemas()) {
			Schema schema = (Schema) o;
			if (schema instanceof DB2Schema && schema.getName().equals(schemaName)) {
				for (Object p : ((DB2Schema) schema).getPackages()) {
					if (p instanceof LUWDatabasePackage && name.equals(((LUWDatabasePackage) p).getName())) {
						return (LUWDatabasePackage) p;
					}
				}
			}
		}
		return null;
	}
}
