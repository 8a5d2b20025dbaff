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

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.schema.Database;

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
}
