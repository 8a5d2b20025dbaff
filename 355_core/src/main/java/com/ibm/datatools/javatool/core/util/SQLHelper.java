package com.ibm.datatools.javatool.core.util;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;
import com.ibm.db.parsers.util.ParseError;
import com.ibm.db.parsers.util.ParseResult;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.ParserManagerFactory;
import com.ibm.db.models.util.ModelManager;
import com.ibm.db.models.util.ModelManagerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.core.resources.IProject;

/**
 * Parses the SQL of a Java string with the parser of the connection's database.
 */
public class SQLHelper {

	/**
	 * The syntax errors of the statement (and its semantic errors when asked), each as
	 * {ParseError, formatted message}; empty when it parses. Without a connection the default
	 * parser is used.
	 */
	public static List<Object[]> parseStmt(String sql, ConnectionInfo conInfo, ConnectionSettings conSettings,
			boolean validateSemantics) {
		ParserManager parser = getParserManager(conInfo);
		parser.parse(sql);
		List<Object[]> errors = new ArrayList<Object[]>();
		for (ParseError error : parser.getErrorList()) {
			errors.add(new Object[] { error, parser.getFormattedMessage(error) });
		}
		if (validateSemantics && errors.isEmpty()) {
			ParseResult result = parser.getParseResult();
			if (result != null && result.getSemanticErrorList() != null) {
				for (ParseError error : result.getSemanticErrorList()) {
					errors.add(new Object[] { error, parser.getFormattedMessage(error) });
				}
			}
		}
		return errors;
	}

	/**
	 * The statement parsed by the parser of the connection's database: its query model
	 * (QueryStatement) for a query, else the statement's info; null when it doesn't parse. The
	 * connection settings (current schema and path) are not needed to parse.
	 */
	public static Object getParsedStatement(String sql, ConnectionInfo conInfo, ConnectionSettings conSettings) {
		ParserManager parser = getParserManager(conInfo);
		parser.parse(sql);
		ParseResult result = parser.getParseResult();
		if (!parser.getErrorList().isEmpty() || result == null || !(result.getSemanticModel() instanceof List)) {
			return null;
		}
		List<?> model = (List<?>) result.getSemanticModel();
		return model.isEmpty() ? null : model.get(0);
	}

	/** The query model of the statement, or null when it is no query the parser reads. */
	public static QueryStatement getQueryStatement(String sql, ConnectionInfo conInfo, ConnectionSettings conSettings) {
		Object stmt = getParsedStatement(sql, conInfo, conSettings);
		return stmt instanceof QueryStatement ? (QueryStatement) stmt : null;
	}

	/** The query model of the statement, or null (the schema is not needed to parse). */
	public static QueryStatement getQueryStatement(String sql, ConnectionInfo conInfo, String schema) {
		return getQueryStatement(sql, conInfo, (ConnectionSettings) null);
	}

	/**
	 * A model manager of the statement for content assist: the parser of the connection's
	 * database, the connection's database model, the current schema and path of the settings;
	 * the statement parsed at once when asked.
	 */
	public static ModelManager getModelManager(String sql, ConnectionInfo conInfo, ConnectionSettings conSettings,
			boolean parse) {
		ParserManager parser = getParserManager(conInfo);
		parser.setSource(sql);
		Database database = conInfo == null ? null : conInfo.getSharedDatabase();
		String schema = conSettings == null ? null : conSettings.getSchema();
		ModelManager manager = ModelManagerFactory.getInstance().getModelManager(parser, database, schema);
		if (conSettings != null && conSettings.getPath() != null) {
			manager.setDefaultPathSchemaList(getDefaultPathSchemaList(conSettings.getPath()));
		}
		if (parse) {
			manager.fullParse();
		}
		return manager;
	}

	static ParserManager getParserManager(ConnectionInfo conInfo) {
		DatabaseDefinition definition = conInfo == null ? null : ConnectionProfileUtility.getDatabaseDefinition(conInfo);
		if (definition != null) {
			return ParserManagerFactory.getInstance().getParserManager(
					new DatabaseTypeAndVersion(definition.getProduct(), definition.getVersion()));
		}
		return ParserManagerFactory.getInstance().getDefaultParserManager();
	}

	/**
	 * The schemas of an SQL path ("SYSIBM, \"MySchema\", APP"): separated by commas, quoted names
	 * as written, others in upper case; the path registers (CURRENT PATH, SYSTEM PATH) left out.
	 */
	public static List<String> getDefaultPathSchemaList(String path) {
		List<String> schemas = new java.util.ArrayList<String>();
		StringBuilder name = new StringBuilder();
		boolean quoted = false;
		boolean wasQuoted = false;
		for (int i = 0; i <= path.length(); i++) {
			char c = i < path.length() ? path.charAt(i) : ',';
			if (c == '"') {
				if (quoted && i + 1 < path.length() && path.charAt(i + 1) == '"') {
					name.append('"');
					i++;
				} else {
					quoted = !quoted;
					wasQuoted = true;
				}
			} else if (c == ',' && !quoted) {
				String schema = wasQuoted ? name.toString().trim() : name.toString().trim().toUpperCase();
				String register = schema.replace('_', ' ').replaceAll("\\s+", " ");
				if (schema.length() > 0 && (wasQuoted || !(register.equals("CURRENT PATH") || register.equals("SYSTEM PATH")
						|| register.equals("CURRENT FUNCTION PATH")))) {
					schemas.add(schema);
				}
				name.setLength(0);
				wasQuoted = false;
			} else {
				name.append(c);
			}
		}
		return schemas;
	}

	/**
	 * The table, or the columns, that the statement names at the offset, as the connection's database
	 * holds them: a table the statement reads, named by its name or correlation name, else the columns
	 * of that name of the tables it reads (of the one a qualifier names). A table named without its
	 * schema is looked for in the project's current schema first. Empty when the offset names neither.
	 */
	public static List<SQLObject> getReferencedColTable(String sql, int offset, ConnectionInfo conInfo, IProject project) {
		String current = project == null ? null : ProjectHelper.getCurrentSchemaInCatalogFormat(project);
		return getReferencedColTable(sql, offset, conInfo, current, new ArrayList<Table>());
	}

	/**
	 * The database objects the statement names, as the connection's database holds them: the table or the
	 * columns named at the offset (as getReferencedColTable finds them); where the offset names none, every
	 * table the statement reads, or the procedure a CALL names. A name without its schema is looked for in the
	 * current schema of the settings first.
	 */
	public static List<SQLObject> getReferencedSQLObjects(String sql, int offset, ConnectionInfo conInfo,
			ConnectionSettings conSettings) {
		List<Table> tables = new ArrayList<Table>();
		String current = conSettings == null ? null : conSettings.getSchema();
		List<SQLObject> found = getReferencedColTable(sql, offset, conInfo, current, tables);
		if (found.isEmpty()) {
			found.addAll(tables);
		}
		if (found.isEmpty() && conInfo != null && conInfo.getSharedDatabase() != null) {
			Matcher call = Pattern.compile(
					"^\\s*(?:\\{\\s*(?:\\?\\s*=\\s*)?)?CALL\\s+(?:\"?([^\\s.\"(]+)\"?\\.)?\"?([^\\s.\"(]+)\"?", //$NON-NLS-1$
					Pattern.CASE_INSENSITIVE).matcher(sql);
			if (call.find()) {
				String schemaName = call.group(1) != null ? call.group(1) : current;
				for (Schema schema : schemas(conInfo.getSharedDatabase())) {
					if (schemaName == null || schemaName.equalsIgnoreCase(schema.getName())) {
						for (Object routine : schema.getRoutines()) {
							if (routine instanceof Procedure && ((Procedure) routine).getName().equalsIgnoreCase(call.group(2))) {
								found.add((Procedure) routine);
							}
						}
					}
				}
			}
		}
		return found;
	}

	/** As getReferencedColTable; the tables the statement reads are put in tables. */
	private static List<SQLObject> getReferencedColTable(String sql, int offset, ConnectionInfo conInfo, String current,
			List<Table> tables) {
		List<SQLObject> found = new ArrayList<SQLObject>();
		QueryStatement stmt = sql == null || conInfo == null || conInfo.getSharedDatabase() == null ? null
				: getQueryStatement(sql, conInfo, (ConnectionSettings) null);
		if (stmt == null) {
			return found;
		}
		List<String> correlations = new ArrayList<String>();
		for (Object ref : StatementHelper.getTablesForStatement(stmt)) {
			if (ref instanceof TableInDatabase) {
				TableInDatabase t = (TableInDatabase) ref;
				Table named = t.getDatabaseTable();
				String schema = named != null && named.getSchema() != null ? named.getSchema().getName() : null;
				Table table = findTable(conInfo.getSharedDatabase(), schema != null ? schema : current,
						named != null ? named.getName() : t.getName());
				if (table == null && schema == null) {
					table = findTable(conInfo.getSharedDatabase(), null, named != null ? named.getName() : t.getName());
				}
				if (table != null) {
					tables.add(table);
					correlations.add(t.getTableCorrelation() == null ? null : t.getTableCorrelation().getName());
				}
			}
		}
		String[] names = nameAt(sql, offset);
		if (names == null) {
			return found;
		}
		String name = names[names.length - 1];
		String qualifier = names.length > 1 ? names[names.length - 2] : null;
		for (int i = 0; i < tables.size(); i++) {
			Table table = tables.get(i);
			boolean qualifierIsSchema = qualifier == null || qualifier.equalsIgnoreCase(table.getSchema().getName());
			if (qualifierIsSchema && (name.equalsIgnoreCase(table.getName()) || name.equalsIgnoreCase(correlations.get(i)))) {
				found.add(table);
				return found;
			}
		}
		for (int i = 0; i < tables.size(); i++) {
			Table table = tables.get(i);
			if (qualifier == null || qualifier.equalsIgnoreCase(table.getName()) || qualifier.equalsIgnoreCase(correlations.get(i))) {
				for (Object column : table.getColumns()) {
					if (name.equalsIgnoreCase(((Column) column).getName())) {
						found.add((Column) column);
					}
				}
			}
		}
		return found;
	}

	/** The parts of the (qualified) name at the offset, without their quotes, or null when there is none. */
	private static String[] nameAt(String sql, int offset) {
		if (sql == null || offset < 0 || offset > sql.length()) {
			return null;
		}
		int start = offset;
		while (start > 0 && isNameChar(sql.charAt(start - 1))) {
			start--;
		}
		int end = offset;
		while (end < sql.length() && isNameChar(sql.charAt(end))) {
			end++;
		}
		String text = sql.substring(start, end).replace("\"", ""); //$NON-NLS-1$ //$NON-NLS-2$
		return text.length() == 0 || text.endsWith(".") ? null : text.split("\\."); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static boolean isNameChar(char c) {
		return Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '#' || c == '@' || c == '.' || c == '"';
	}

	/** The table of the schema (any schema when null) of the database, by name. */
	private static Table findTable(Database db, String schemaName, String tableName) {
		for (Schema schema : schemas(db)) {
			if (schemaName == null || schemaName.equalsIgnoreCase(schema.getName())) {
				for (Object table : schema.getTables()) {
					if (((Table) table).getName().equalsIgnoreCase(tableName)) {
						return (Table) table;
					}
				}
			}
		}
		return null;
	}

	/** The schemas of the database, its catalogs' included. */
	private static List<Schema> schemas(Database db) {
		List<Schema> schemas = new ArrayList<Schema>();
		for (Object schema : db.getSchemas()) {
			schemas.add((Schema) schema);
		}
		for (Object catalog : db.getCatalogs()) {
			for (Object schema : ((Catalog) catalog).getSchemas()) {
				schemas.add((Schema) schema);
			}
		}
		return schemas;
	}
}
