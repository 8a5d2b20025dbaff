/*
 * Generates DB2 LUW DDL for nicknames: DROP NICKNAME, CREATE NICKNAME and comment statements.
 * CREATE takes one of three paths. An ECatRemoteTable from the remote catalog gets a local name
 * with an _NN suffix and a FOR server.schema.table target taken from the catalog model. A nickname
 * with a server gets its FOR target from its SERVER, REMOTE_SCHEMA and REMOTE_TABLE options. A
 * nickname without a server gets a column list, then a FOR SERVER clause and an OPTIONS clause
 * built from its option list. The same static filter hides READ_ONLY options at both the nickname
 * and the column level.
 */
package com.ibm.datatools.db2.luw.federation.ui.ddl;

import com.ibm.datatools.core.db2.luw.ddl.builder.LUWDdlBuilder;
import com.ibm.datatools.core.fe.ExtendDdlBuilder;
import com.ibm.datatools.db2.luw.federation.ui.FederationUIResources;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteSchema;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWOption;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;

public class NicknameBuilder extends LUWDdlBuilder implements
		ExtendDdlBuilder {

	/**
	 * SERVER, REMOTE_SCHEMA and REMOTE_TABLE are also looked up as nickname option names by
	 * getRemoteName and buildNicknameOptions.
	 */
	protected static final String NICKNAME = "NICKNAME"; //$NON-NLS-1$
	protected static final String SERVER = "SERVER"; //$NON-NLS-1$
	protected static final String OPTIONS = "OPTIONS"; //$NON-NLS-1$
	protected static final String READONLY = "READONLY"; //$NON-NLS-1$
	protected static final String XPATH = "XPATH"; //$NON-NLS-1$
	protected static final String TEMPLATE = "TEMPLATE"; //$NON-NLS-1$
	protected static final String FILEPATH = "FILEPATH"; //$NON-NLS-1$
	protected static final String DIRECTORY_PATH = "DIRECTORY_PATH"; //$NON-NLS-1$
	protected static final String SOAPURL = "SOAPURL"; //$NON-NLS-1$
	protected static final String SOAPURN = "SOAPURN"; //$NON-NLS-1$
	protected static final String SOAPFN = "SOAPFN"; //$NON-NLS-1$
	protected static final String TRANSFORM = "TRANSFORM"; //$NON-NLS-1$
	protected static final String STREAMING = "STREAMING"; //$NON-NLS-1$
	protected static final String VALIDATE = "VALIDATE"; //$NON-NLS-1$
	protected static final String BUSOBJ_NAME = "BUSOBJ_NAME"; //$NON-NLS-1$
	protected static final String NAMESPACES = "NAMESPACES"; //$NON-NLS-1$
	protected static final String NAME = "NAME"; //$NON-NLS-1$
	protected static final String SEMICOLON = ";"; //$NON-NLS-1$
	protected static final String PRIMARY_KEY = "PRIMARY KEY"; //$NON-NLS-1$
	protected static final String REMOTE_COLUMN_NAME = "REMOTE_COLUMN_NAME"; //$NON-NLS-1$
	protected static final String REMOTE_SCHEMA = "REMOTE_SCHEMA"; //$NON-NLS-1$
	protected static final String REMOTE_TABLE = "REMOTE_TABLE"; //$NON-NLS-1$
	protected static final String CONSTRAINT = "CONSTRAINT"; //$NON-NLS-1$
	protected static final String ENFORCED = "ENFORCED"; //$NON-NLS-1$
	protected static final String DISABLE = "DISABLE"; //$NON-NLS-1$
	protected static final String ENABLE = "ENABLE"; //$NON-NLS-1$
	protected static final String QUERY = "QUERY"; //$NON-NLS-1$
	protected static final String OPTIMIZATION = "OPTIMIZATION"; //$NON-NLS-1$
	protected static final String ALL_VALUES = "ALL_VALUES"; //$NON-NLS-1$
	protected static final String DELIMITER = "DELIMITER"; //$NON-NLS-1$
	protected static final String DOCUMENT = "DOCUMENT"; //$NON-NLS-1$
	protected static final String ELEMENT_NAME = "ELEMENT_NAME"; //$NON-NLS-1$
	protected static final String ESCAPE_INPUT = "ESCAPE_INPUT"; //$NON-NLS-1$
	protected static final String IS_INDEXED = "IS_INDEXED"; //$NON-NLS-1$
	protected static final String IS_REPEATING = "IS_REPEATING"; //$NON-NLS-1$
	protected static final String NUMERIC_STRING = "NUMERIC_STRING"; //$NON-NLS-1$
	protected static final String REFERENCED_OBJECT = "REFERENCED_OBJECT"; //$NON-NLS-1$
	protected static final String REMOTE_NAME = "REMOTE_NAME"; //$NON-NLS-1$
	protected static final String SOAPACTIONCOLUMN = "SOAPACTIONCOLUMN"; //$NON-NLS-1$
	protected static final String URLCOLUMN = "URLCOLUMN"; //$NON-NLS-1$
	protected static final String VARCHAR_NO_TRAILING_BLANKS = "VARCHAR_NO_TRAILING_BLANKS"; //$NON-NLS-1$
	/**
	 * READ_ONLY is the name put into the option filter; READONLY is a separate constant.
	 */
	protected static final String READ_ONLY = "READ_ONLY"; //$NON-NLS-1$

	/**
	 * Created on the first call to filteredOptions and then reused; the returned Vector itself is
	 * handed out, so a name added by a caller is also hidden from generated DDL.
	 */
	private static Vector vFilter = null;
	public static Vector filteredOptions() {
		if (vFilter == null) {
			vFilter = new Vector();
			vFilter.add(READ_ONLY);
		}
		return vFilter;
	}
	
	public NicknameBuilder () {
		super();
	}
	
	public String getOption()
	{
		return FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_NICKNAME_TITLE;
	}

	public String getOptionDescription() {
		return FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_NICKNAME_DESCRIPTION;
	}


	/**
	 * Only LUWNickname objects produce a drop statement; an ECatRemoteTable yields an empty string
	 * here even though it can be created.
	 */
	public String buildDropStatement(Object sqlobject, boolean quoteIdentifiers, boolean qualifyNames) {
		String statement = ""; //$NON-NLS-1$

		if (sqlobject instanceof LUWNickname) {
			statement = dropNickname ((BaseTable) sqlobject, quoteIdentifiers, qualifyNames);
		}
		return statement;
	}


	/**
	 * Both accepted types are cast to BaseTable, so both must extend it for the cast to succeed.
	 */
	public String buildCreateStatement(Object sqlobject, boolean quoteIdentifiers, boolean qualifyNames) {		
	
		String statement = ""; //$NON-NLS-1$

		if (sqlobject instanceof LUWNickname || sqlobject instanceof ECatRemoteTable) {
			statement = createNickname ((BaseTable)sqlobject, quoteIdentifiers, qualifyNames);
		}
		return statement;
	}

	public String buildCommentOnStatement(Object sqlobject, boolean quoteIdentifiers, boolean qualifyNames) {
		String statement = ""; //$NON-NLS-1$

		if (sqlobject instanceof LUWNickname) {
			statement = commentOn((BaseTable) sqlobject, quoteIdentifiers, qualifyNames);
		}
		return statement;
	}

	private String dropNickname (BaseTable table, boolean quoteIdentifiers, boolean qualifyNames) {
		return "DROP NICKNAME " + getLocalName(table, quoteIdentifiers, qualifyNames); //$NON-NLS-1$
	}

	private String createNickname(BaseTable table, boolean quoteIdentifiers, boolean qualifyNames) {
		String statement = "CREATE NICKNAME " + getLocalName(table, quoteIdentifiers, qualifyNames); //$NON-NLS-1$

		// A catalog table always takes the FOR form; its remote name comes from the catalog model,
		// not from options.
		if (table instanceof ECatRemoteTable) {
			statement += " FOR " + getRemoteName(table, quoteIdentifiers, qualifyNames); //$NON-NLS-1$
		}
		else {
			// Having a server selects the FOR form, but the remote name is read from the
			// nickname's options, not from getServer itself.
			if (((LUWNickname)table).getServer() != null) {
				statement += " FOR " + getRemoteName(table, quoteIdentifiers, qualifyNames); //$NON-NLS-1$
			}
			else {
				// Column definitions come from the overridden getColumnString, one per
				// tab-indented line with a comma after all but the last; with no columns the
				// parentheses are left out entirely.
				Iterator it = table.getColumns().iterator();
				if (it.hasNext()) {
					statement += " (" + NEWLINE; //$NON-NLS-1$
					while (it.hasNext()) {
						Column column = (Column)it.next();
						statement += "\t\t" + getColumnString(column, quoteIdentifiers, qualifyNames); //$NON-NLS-1$
						if (it.hasNext()) {
							statement += ", "; //$NON-NLS-1$
						}
						statement += NEWLINE;
					}
					statement += "\t)"; //$NON-NLS-1$
				}
				// The SERVER and OPTIONS clauses are appended whether or not any columns were
				// written.
				statement += buildNicknameOptions(table, quoteIdentifiers);
			}
		}

		return statement;
	}
	
	/**
	 * The SERVER option becomes a FOR SERVER clause placed before OPTIONS whatever its position in
	 * the list, and the other options are joined with commas. Example: options SERVER=S1 and
	 * REMOTE_TABLE=T give FOR SERVER S1, then OPTIONS ( REMOTE_TABLE 'T' ), each on its own
	 * indented line.
	 */
	private String buildNicknameOptions(BaseTable table, boolean quoteIdentifiers) {
		String statement = ""; //$NON-NLS-1$
		String server = ""; //$NON-NLS-1$
		String opt = ""; //$NON-NLS-1$
		List options = ((LUWNickname)table).getOptions();
		Iterator it = options.iterator();
		while (it.hasNext()) {
			LUWOption option = (LUWOption)it.next();
			if (filteredOptions().contains(option.getName())) continue;
			if (option.getName().equals(SERVER)) {
				// If SERVER appears more than once, the last one wins because this assignment
				// replaces the earlier one.
				server = NEWLINE + "\t" + "FOR" + " " + option.getName() + " " + getCorrectValueWithDoubleQuotes(option.getValue(), quoteIdentifiers); //$NON-NLS-1$ //$NON-NLS-2$	
			}
			else {
				if (opt.length() > 0) {
					opt += ", " + NEWLINE + "\t" + "\t"; //$NON-NLS-1$ //$NON-NLS-2$	  //$NON-NLS-3$
				}
				// Option values are wrapped in single quotes, and embedded quotes are doubled.
				opt += option.getName() + " " + "'" + escapeSingleQuotes(option.getValue()) + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
			}
		}
		// Without a SERVER option, no FOR clause is written; without other options, no OPTIONS
		// clause is written, so both can be empty.
		statement = server;
		if (opt.length() > 0) {
			statement += NEWLINE + "\t" + OPTIONS + " " + "(" + NEWLINE + "\t" + "\t" + opt + NEWLINE + "\t" + ")"; //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$  //$NON-NLS-4$  //$NON-NLS-5$  //$NON-NLS-6$
		}
		return statement;
	}
	
	/**
	 * Returns the value of the first option with this name, or an empty string when none matches,
	 * so getRemoteName drops a missing part.
	 */
	private String getNicknameOption(BaseTable table, String key) {
		String value = ""; //$NON-NLS-1$
		List options = ((LUWNickname)table).getOptions();
		Iterator it = options.iterator();
		while (it.hasNext()) {
			LUWOption option = (LUWOption)it.next();
			if (option.getName().equals(key)) {
				value = option.getValue();
				break;
			}
		}
		return value;
	}
	
	/**
	 * Adds the column's own options after the inherited definition; for example, REMOTE_NAME=c1
	 * gives the definition followed by OPTIONS (REMOTE_NAME 'c1'). Columns that are not LUWColumn,
	 * or that have only filtered options, are returned unchanged.
	 */
	@Override
	protected String getColumnString(Column column, boolean quoteIdentifiers, boolean qualifyNames) {
		String columnDefinition = super.getColumnString(column, quoteIdentifiers, qualifyNames);
		if (column instanceof LUWColumn) {
			String opt = ""; //$NON-NLS-1$
			List options = ((LUWColumn)column).getOptions();
			Iterator it = options.iterator();
			while (it.hasNext()) {
				LUWOption option = (LUWOption)it.next();
				if (filteredOptions().contains(option.getName())) continue;
				if (opt.length() > 0) {
					// Column options are separated by a comma and a line break without
					// indentation, unlike the nickname options, which are indented.
					opt += ", " + NEWLINE; //$NON-NLS-1$
				}
				opt += option.getName() + " " + "'" + escapeSingleQuotes(option.getValue()) + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
			}
			if (opt.length() > 0) {
				columnDefinition += " OPTIONS (" + opt + ")"; //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
			}
		}
		return columnDefinition;
	}

	/**
	 * The schema part always comes from getSchema, for catalog tables as well as nicknames.
	 */
	private String getLocalName(BaseTable table, boolean quoteIdentifiers, boolean qualifyNames) {

		String schemaName = getCorrectValueWithDoubleQuotes(table.getSchema().getName(), quoteIdentifiers);
		String tableName = ""; //$NON-NLS-1$
		if (table instanceof ECatRemoteTable) {
			// The _NN suffix is added before quoting, so it ends up inside the quotes; ORDERS
			// becomes ORDERS_NN.
			tableName = getCorrectValueWithDoubleQuotes(table.getName() + "_NN", quoteIdentifiers); //$NON-NLS-1$
		}
		else {
			tableName = getCorrectValueWithDoubleQuotes(table.getName(), quoteIdentifiers);
		}

		if (qualifyNames) {
			tableName = schemaName + "." + tableName; //$NON-NLS-1$
		}

		return tableName;
	}	

	/**
	 * Joins server, schema and table with dots, dropping empty parts; server FED, no schema and
	 * table T give FED.T.
	 */
	private String getRemoteName(Object table, boolean quoteIdentifiers, boolean qualifyNames) {

		String serverName = ""; //$NON-NLS-1$
		String schemaName = ""; //$NON-NLS-1$
		String tableName = ""; //$NON-NLS-1$
		String result = ""; //$NON-NLS-1$
		boolean schemaSupported = false;

		if (table instanceof ECatRemoteTable) {
			// The table's schema must be an ECatRemoteSchema for this cast; when its remote
			// database reports no schema support, the schema part is left empty.
			schemaSupported = ((ECatRemoteSchema)(((ECatRemoteTable)table).getSchema())).getRemoteDatabase().schemaSupported();
			tableName = getCorrectValueWithDoubleQuotes(((ECatRemoteTable)table).getName(), quoteIdentifiers);
			if (schemaSupported) {
				schemaName = getCorrectValueWithDoubleQuotes(((ECatRemoteTable)table).getRemoteSchema().getName(), quoteIdentifiers);	
			}
			serverName = getCorrectValueWithDoubleQuotes(((ECatRemoteTable)table).getRemoteSchema().getRemoteDatabase().getLUWServer().getName(), quoteIdentifiers);
		}
		else {
			// Missing options come back as empty strings, so they are neither quoted nor joined.
			serverName = getCorrectValueWithDoubleQuotes(getNicknameOption((BaseTable)table, SERVER), quoteIdentifiers);
			schemaName = getCorrectValueWithDoubleQuotes(getNicknameOption((BaseTable)table, REMOTE_SCHEMA), quoteIdentifiers);
			tableName = getCorrectValueWithDoubleQuotes(getNicknameOption((BaseTable)table, REMOTE_TABLE), quoteIdentifiers);
		}

		if (serverName.length() > 0)
			result += serverName + "."; //$NON-NLS-1$
		if (schemaName.length() > 0)
			result += schemaName + "."; //$NON-NLS-1$
		result += tableName;

		return result;
	}	

	/**
	 * An empty value stays empty even when quoting is on, which keeps the empty-part checks in
	 * getRemoteName valid.
	 */
	private String getCorrectValueWithDoubleQuotes(String value, boolean quoteIdentifiers) {
		if (quoteIdentifiers && value.length()>0) {
			value = getDoubleQuotedString(value);
		}
		return value;
	}	

	/**
	 * Doubles each single quote for use inside a quoted SQL string literal, so O'Brien becomes
	 * O''Brien; a null value is returned as null.
	 */
	private static String escapeSingleQuotes(String value) {
		return value == null ? null : value.replace("'", "''"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Delimits the name when quoting is requested or when it contains a lowercase letter or one of
	 * the listed punctuation characters; an empty name is returned unchanged.
	 */
	public static String getValidName(String name, boolean quoteIdentifiers, String delimiter) {

		String result = name;
		boolean quoteName = false;
		char c;

		for ( int i = 0 ; i < name.length() ; i++ ) {
			c = name.charAt(i);
			if (Character.isLowerCase(c) || "_`~!@#$%^&*()-=+[]{}\\|;:'\"<>,./?".indexOf(c)>=0) { //$NON-NLS-1$
				quoteName = true;
				break;
			}
		}

		if ((quoteIdentifiers || quoteName) && name.length()>0) {
			result = getDelimitedString(name, delimiter);
		}
		return result;
	}
	
	/**
	 * Doubles every delimiter in the name and wraps the result in delimiters.
	 */
	public static String getDelimitedString(String orignal, String delimiter)
	{
		String result = orignal.replace(delimiter, delimiter+delimiter);
		return delimiter + result + delimiter;
	}
	
}
