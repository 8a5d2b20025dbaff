package com.ibm.db.parsers.sql.query;

/**
 * Gives the query parser manager for a database product and version: the one the served provider
 * has registered for it, else the generic one.
 */
public class SQLQueryParserManagerProvider {

	private static final SQLQueryParserManagerProvider instance = new SQLQueryParserManagerProvider();

	public static SQLQueryParserManagerProvider getInstance() {
		return instance;
	}

	public SQLQueryParserManager getParserManager(String product, String version) {
		org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManager served = null;
		try {
			served = org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManagerProvider.getInstance()
					.getParserManager(product, version);
		}
		catch (RuntimeException e) {
			// no extension registry outside the workbench: the generic parser is used
		}
		return served == null ? new SQLQueryParserManager() : new SQLQueryParserManager(served);
	}
}
