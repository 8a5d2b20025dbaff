package com.ibm.datatools.validation;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceFormat;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParseErrorInfo;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParserException;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParserInternalException;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManager;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManagerProvider;

/**
 * Checks the syntax of a query with the data tools SQL query parser of the database's vendor and
 * version, unqualified names taken to be in the given schema. After a failed check
 * {@link #getErrorMsg()} tells what the parser found.
 */
public class SQLSyntaxCheckHelper {

	private String errorMsg;

	public boolean isValidSQL(String sql, Database database, String schemaName) {
		errorMsg = null;
		SQLQueryParserManager manager = database == null ? null
				: SQLQueryParserManagerProvider.getInstance().getParserManager(database.getVendor(), database.getVersion());
		if (manager == null) {
			// no parser contributed for the vendor: the generic SQL parser
			manager = SQLQueryParserManager.getInstance();
		}
		SQLQuerySourceFormat format = SQLQuerySourceFormat.copyDefaultFormat();
		format.setOmitSchema(schemaName);
		manager.setSourceFormat(format);
		try {
			manager.parseQuery(sql);
			return true;
		} catch (SQLParserException e) {
			List errors = e.getErrorInfoList();
			if (errors != null && !errors.isEmpty()) {
				SQLParseErrorInfo info = (SQLParseErrorInfo) errors.get(0);
				errorMsg = info.getParserErrorMessage();
			} else {
				errorMsg = e.getMessage();
			}
		} catch (SQLParserInternalException e) {
			errorMsg = e.getMessage();
		}
		return false;
	}

	/** What the parser reported in the last failed check. */
	public String getErrorMsg() {
		return errorMsg;
	}
}
