package com.ibm.db.parsers.sql.query.db2.luw;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceFormat;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManager;

/**
 * The query parser manager for DB2 for Linux, UNIX and Windows: the data tools platform's SQL
 * query parser (SELECT, INSERT, UPDATE, DELETE into the SQL query model), one shared instance
 * that callers configure with their source format and post-parse processors before parsing.
 */
public class DB2LUWQueryParserManager extends SQLQueryParserManager {

	private static DB2LUWQueryParserManager instance;

	public static synchronized DB2LUWQueryParserManager getInstance() {
		if (instance == null) {
			instance = new DB2LUWQueryParserManager();
		}
		return instance;
	}

	public DB2LUWQueryParserManager() {
		super();
	}

	public DB2LUWQueryParserManager(SQLQuerySourceFormat sourceFormat, List postParseProcessors) {
		super(sourceFormat, postParseProcessors);
	}
}
