package com.ibm.datatools.ddl.service.dp;

import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LUWLoadChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterColumnRestartIdentityCommand;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.commands.CommandsFactory;
import com.ibm.db.models.db2.luw.commands.LuwDB2LoadCommand;
import com.ibm.db.models.db2.luw.commands.LuwDB2LoadCommandParm;
import com.ibm.db.models.db2.luw.commands.LuwDB2LoadCommandParmNameEnum;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.sql.internal.pkey.SQLTablePKey;

import java.math.BigInteger;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * The LOAD of a data file into a table, run through SYSPROC.ADMIN_CMD after the table is made
 * again: into the columns named (METHOD N) or from the file's column positions (METHOD P), with
 * the overrides its generated, identity and period columns need, replacing or adding to the data;
 * then the restart of its identity columns after the loaded values.
 */
public class LuwLoadCommandProvider {
	private final SQLTablePKey targetTablePKey;
	private final Database targetDB;
	private final Database sourceDB;
	private String dataFilePath;
	private String[] importColumnNames;
	private String columnPositions;
	private boolean replace;
	private boolean nonRecoverable = true;
	private final List<String> modifiers = new ArrayList<String>();

	public LuwLoadCommandProvider(SQLTablePKey targetTablePKey, Database targetDB, Database sourceDB, String dataFilePath) {
		this.targetTablePKey = targetTablePKey;
		this.targetDB = targetDB;
		this.sourceDB = sourceDB;
		this.dataFilePath = dataFilePath;
	}

	public void setDataFilePath(String dataFilePath) {
		this.dataFilePath = dataFilePath;
	}

	public void setReplace(boolean replace) {
		this.replace = replace;
	}

	public void setNonRecoverable(boolean nonRecoverable) {
		this.nonRecoverable = nonRecoverable;
	}

	/** The file type modifiers (identityoverride, generatedoverride ...), each once. */
	public void setModifier(String modifier, boolean on) {
		if (on && !modifiers.contains(modifier)) {
			modifiers.add(modifier);
		} else if (!on) {
			modifiers.remove(modifier);
		}
	}

	public String getDataFileFormat() {
		return LuwExportCommandProvider.DATA_FILE_FORMAT;
	}

	public boolean isLoadByPosition() {
		return columnPositions != null && columnPositions.length() > 0;
	}

	public void setColumnPositionsParameter(String positions) {
		columnPositions = positions;
	}

	public String[] getImportColumnNames() {
		return importColumnNames;
	}

	public void setImportColumnNames(String[] names) {
		importColumnNames = names;
	}

	/** The file positions (from 1) the given columns are loaded from. */
	public int[] getLoadColumnPositions(LUWColumn[] impcols) {
		int[] positions = new int[impcols.length];
		String[] given = isLoadByPosition() ? columnPositions.replace("(", "").replace(")", "").split(",") : null; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		for (int i = 0; i < impcols.length; i++) {
			positions[i] = given != null && i < given.length ? Integer.parseInt(given[i].trim()) : i + 1;
		}
		return positions;
	}

	public Table getImportTable(Database db) {
		return targetTablePKey == null || db == null ? null : (Table) targetTablePKey.find(db);
	}

	/** The target table's columns the load fills: those named, else all of them. */
	public LUWColumn[] getColumnsInLoadCommand(Database db) {
		Table table = getImportTable(db);
		if (table == null) {
			return new LUWColumn[0];
		}
		List<LUWColumn> columns = new ArrayList<LUWColumn>();
		for (Object o : table.getColumns()) {
			Column column = (Column) o;
			if (importColumnNames == null || contains(importColumnNames, column.getName())) {
				columns.add((LUWColumn) column);
			}
		}
		if (importColumnNames != null) {
			// in the order the names are given
			List<LUWColumn> ordered = new ArrayList<LUWColumn>();
			for (String name : importColumnNames) {
				for (LUWColumn c : columns) {
					if (c.getName().equals(name)) {
						ordered.add(c);
					}
				}
			}
			columns = ordered;
		}
		return columns.toArray(new LUWColumn[columns.size()]);
	}

	private static boolean contains(String[] names, String name) {
		for (String n : names) {
			if (n.equals(name)) {
				return true;
			}
		}
		return false;
	}

	/** The load command, or null without a target table or data file. */
	public ChangeCommand getLoadCommand() {
		Table table = getImportTable(targetDB);
		if (table == null || dataFilePath == null || dataFilePath.length() == 0) {
			return null;
		}
		StringBuilder sb = new StringBuilder("LOAD FROM ").append(dataFilePath).append(" OF ").append(getDataFileFormat()); //$NON-NLS-1$ //$NON-NLS-2$
		if (isLoadByPosition()) {
			sb.append(" METHOD P (").append(columnPositions.replace("(", "").replace(")", "")).append(')'); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		} else if (importColumnNames != null && importColumnNames.length > 0) {
			sb.append(" METHOD N (").append(join(importColumnNames)).append(')'); //$NON-NLS-1$
		}
		if (!modifiers.isEmpty()) {
			sb.append(" MODIFIED BY"); //$NON-NLS-1$
			for (String m : modifiers) {
				sb.append(' ').append(m);
			}
		}
		sb.append(" MESSAGES ON SERVER ").append(replace ? "REPLACE" : "INSERT").append(" INTO ") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				.append(LuwExportCommandProvider.qualifiedName(targetTablePKey));
		if (importColumnNames != null && importColumnNames.length > 0) {
			sb.append(" (").append(join(importColumnNames)).append(')'); //$NON-NLS-1$
		}
		LuwDB2LoadCommand load = CommandsFactory.eINSTANCE.createLuwDB2LoadCommand();
		if (nonRecoverable) {
			sb.append(" NONRECOVERABLE"); //$NON-NLS-1$
			LuwDB2LoadCommandParm parm = CommandsFactory.eINSTANCE.createLuwDB2LoadCommandParm();
			parm.setParmName(LuwDB2LoadCommandParmNameEnum.NON_RECOVERABLE_LITERAL);
			load.getCommandParms().add(parm);
		}
		load.setSQL(sb.toString());
		return new LUWLoadChangeCommand(table, load);
	}

	private static String join(String[] names) {
		StringBuilder sb = new StringBuilder();
		for (String n : names) {
			if (sb.length() > 0) {
				sb.append(", "); //$NON-NLS-1$
			}
			sb.append(ModelPrimitives.delimitedIdentifier(n));
		}
		return sb.toString();
	}

	/**
	 * For each identity column of the target table: restart it after the largest value loaded
	 * (read from the source table on its connection; the identity's start value without one).
	 */
	public List<ChangeCommand> getRestartIdentityCommands() {
		List<ChangeCommand> commands = new ArrayList<ChangeCommand>();
		Table table = getImportTable(targetDB);
		if (table == null) {
			return commands;
		}
		Table source = sourceDB == null ? null : (Table) targetTablePKey.find(sourceDB);
		for (Object o : table.getColumns()) {
			Column column = (Column) o;
			IdentitySpecifier identity = column.getIdentitySpecifier();
			if (identity == null) {
				continue;
			}
			long next = identity.getStartValue() == null ? 1 : identity.getStartValue().longValue();
			Long max = source == null ? null : readMax(source, column.getName());
			if (max != null) {
				BigInteger inc = identity.getIncrement();
				next = max.longValue() + (inc == null ? 1 : inc.longValue());
			}
			commands.add(new LuwAlterColumnRestartIdentityCommand(column, (int) next));
		}
		return commands;
	}

	private static Long readMax(Table table, String columnName) {
		if (!(table instanceof ICatalogObject)) {
			return null;
		}
		ConnectionInfo info = ConnectionUtil.getConnectionForEObject(table);
		Connection connection = info == null ? null : info.getSharedConnection();
		if (connection == null) {
			return null;
		}
		try {
			Statement st = connection.createStatement();
			try {
				ResultSet rs = st.executeQuery("SELECT MAX(" + ModelPrimitives.delimitedIdentifier(columnName) + ") FROM " //$NON-NLS-1$ //$NON-NLS-2$
						+ ModelPrimitives.delimitedIdentifier(table.getSchema().getName()) + "." //$NON-NLS-1$
						+ ModelPrimitives.delimitedIdentifier(table.getName()));
				if (rs.next()) {
					long v = rs.getLong(1);
					return rs.wasNull() ? null : Long.valueOf(v);
				}
			} finally {
				st.close();
			}
		} catch (SQLException e) {
			// the restart keeps the identity's start value
		}
		return null;
	}
}
