package com.ibm.datatools.ddl.service.dp;

import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LUWExportChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.util.LuwTableUtility;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.commands.CommandsFactory;
import com.ibm.db.models.db2.luw.commands.LuwExportCommand;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.sql.internal.pkey.SQLTablePKey;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * The EXPORT of a table's data to a data file on the server (IXF), run through SYSPROC.ADMIN_CMD
 * before the table is dropped or changed; its query selects the columns to keep (all of them by
 * default, or the columns the column mapping chose, cast where the new type needs it).
 */
public class LuwExportCommandProvider {
	public static final String DATA_FILE_FORMAT = "IXF"; //$NON-NLS-1$

	private final SQLTablePKey sourceTablePKey;
	private final Database sourceDB;
	private String dataFilePath;
	private String sqlQueryClause;

	public LuwExportCommandProvider(SQLTablePKey sourceTablePKey, Database sourceDB, String dataFilePath) {
		this.sourceTablePKey = sourceTablePKey;
		this.sourceDB = sourceDB;
		this.dataFilePath = dataFilePath;
		resetSQLQueryClauseToDefault();
	}

	public void setDataFilePath(String dataFilePath) {
		this.dataFilePath = dataFilePath;
	}

	public String getDataFilePath() {
		return dataFilePath;
	}

	public String getSQLQueryClause() {
		return sqlQueryClause;
	}

	public void setSQLQueryClause(String query) {
		sqlQueryClause = query;
	}

	/** SELECT * FROM the source table. */
	public void resetSQLQueryClauseToDefault() {
		sqlQueryClause = sourceTablePKey == null ? null : "SELECT * FROM " + qualifiedName(sourceTablePKey); //$NON-NLS-1$
	}

	/** The export command, or null without a source table or data file. */
	public ChangeCommand getExportCommand() {
		Table table = getSourceTable(sourceDB);
		if (table == null || dataFilePath == null || dataFilePath.length() == 0 || sqlQueryClause == null) {
			return null;
		}
		LuwExportCommand export = CommandsFactory.eINSTANCE.createLuwExportCommand();
		export.setSQL("EXPORT TO " + dataFilePath + " OF " + DATA_FILE_FORMAT + " MESSAGES ON SERVER " + sqlQueryClause); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		List<PKey> keys = new ArrayList<PKey>();
		keys.add(sourceTablePKey);
		return new LUWExportChangeCommand(export, table instanceof LUWTable ? (LUWTable) table : null, keys,
				LuwTableUtility.isTableHasUDT(table));
	}

	public Table getSourceTable(Database db) {
		return sourceTablePKey == null || db == null ? null : (Table) sourceTablePKey.find(db);
	}

	/**
	 * The source table's columns the query selects, in its order: all of them for SELECT *, else
	 * for each selected item the column it names (null when it names none).
	 */
	public LUWColumn[] getColumnsInExportCommand(Database db) {
		Table table = getSourceTable(db);
		if (table == null) {
			return new LUWColumn[0];
		}
		List<String> items = selectItems(sqlQueryClause);
		List<LUWColumn> columns = new ArrayList<LUWColumn>();
		if (items.size() == 1 && items.get(0).equals("*")) { //$NON-NLS-1$
			for (Object o : table.getColumns()) {
				columns.add((LUWColumn) o);
			}
		} else {
			for (String item : items) {
				columns.add(findColumn(table, item));
			}
		}
		return columns.toArray(new LUWColumn[columns.size()]);
	}

	/** The items of the query's select list, split on the commas outside parentheses and quotes. */
	static List<String> selectItems(String query) {
		List<String> items = new ArrayList<String>();
		if (query == null) {
			return items;
		}
		String upper = query.toUpperCase();
		int start = upper.indexOf("SELECT"); //$NON-NLS-1$
		int end = topLevelFrom(query);
		if (start < 0 || end < 0) {
			return items;
		}
		String list = query.substring(start + 6, end);
		int depth = 0;
		boolean quoted = false;
		StringBuilder item = new StringBuilder();
		for (char c : list.toCharArray()) {
			if (c == '"' || c == '\'') {
				quoted = !quoted;
			} else if (!quoted && c == '(') {
				depth++;
			} else if (!quoted && c == ')') {
				depth--;
			} else if (!quoted && depth == 0 && c == ',') {
				items.add(item.toString().trim());
				item.setLength(0);
				continue;
			}
			item.append(c);
		}
		if (item.toString().trim().length() > 0) {
			items.add(item.toString().trim());
		}
		return items;
	}

	private static int topLevelFrom(String query) {
		int depth = 0;
		boolean quoted = false;
		String upper = query.toUpperCase();
		for (int i = 0; i < query.length(); i++) {
			char c = query.charAt(i);
			if (c == '"' || c == '\'') {
				quoted = !quoted;
			} else if (!quoted && c == '(') {
				depth++;
			} else if (!quoted && c == ')') {
				depth--;
			} else if (!quoted && depth == 0 && upper.startsWith(" FROM ", i)) { //$NON-NLS-1$
				return i;
			}
		}
		return -1;
	}

	/** The column a select item names: a (quoted) column name, alone or inside an expression. */
	private static LUWColumn findColumn(Table table, String item) {
		for (Object o : table.getColumns()) {
			Column column = (Column) o;
			if (item.equals(column.getName()) || item.equalsIgnoreCase(column.getName())
					|| item.contains(ModelPrimitives.delimitedIdentifier(column.getName()))) {
				return (LUWColumn) column;
			}
		}
		return null;
	}

	static String qualifiedName(SQLTablePKey key) {
		return ModelPrimitives.delimitedIdentifier(key.getSchemaName()) + "." + ModelPrimitives.delimitedIdentifier(key.getName()); //$NON-NLS-1$
	}
}
