package com.ibm.db.parsers.sql.query;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceFormat;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParserInternalException;

import com.ibm.db.parsers.sql.SQLParserException;
import com.ibm.db.parsers.sql.SQLParserManager;

/**
 * Parses query statements (SELECT, INSERT, UPDATE, DELETE, MERGE) into the served SQL query model,
 * the post-parse processors (table reference and data type resolvers) resolving them against a
 * database model.
 */
public class SQLQueryParserManager extends SQLParserManager {

	private static SQLQueryParserManager instance;

	public static synchronized SQLQueryParserManager getInstance() {
		if (instance == null) {
			instance = new SQLQueryParserManager();
		}
		return instance;
	}

	public SQLQueryParserManager() {
		this(new org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManager());
	}

	public SQLQueryParserManager(SQLQuerySourceFormat sourceFormat, List postParseProcessors) {
		this(new org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManager(sourceFormat, postParseProcessors));
	}

	/** A parser manager handing on to the given served one. */
	public SQLQueryParserManager(org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManager delegate) {
		super(delegate);
	}

	private org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManager queryDelegate() {
		return (org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManager) delegate;
	}

	public SQLQueryParseResult parseQuery(String sql) {
		try {
			return convert(queryDelegate().parseQuery(sql));
		}
		catch (org.eclipse.datatools.sqltools.parsers.sql.SQLParserException e) {
			throw new SQLParserException(e);
		}
		catch (SQLParserInternalException e) {
			throw new SQLParserException(e.getMessage(), null, e);
		}
	}

	/** Parses each statement of a script (statements separated by the source format's terminator). */
	public List<SQLQueryParseResult> parseScript(String script) {
		try {
			List<SQLQueryParseResult> list = new ArrayList<SQLQueryParseResult>();
			for (Object o : queryDelegate().parseQueryScript(script)) {
				list.add(convert((org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParseResult) o));
			}
			return list;
		}
		catch (org.eclipse.datatools.sqltools.parsers.sql.SQLParserException e) {
			throw new SQLParserException(e);
		}
		catch (SQLParserInternalException e) {
			throw new SQLParserException(e.getMessage(), null, e);
		}
	}

	/** The query statement of a text, without running the post-parse processors. */
	public QueryStatement checkSyntax(String sql) {
		try {
			return queryDelegate().checkSyntaxQuery(sql);
		}
		catch (org.eclipse.datatools.sqltools.parsers.sql.SQLParserException e) {
			throw new SQLParserException(e);
		}
		catch (SQLParserInternalException e) {
			throw new SQLParserException(e.getMessage(), null, e);
		}
	}

	/** The query statements of a script, without running the post-parse processors. */
	public List checkSyntaxScript(String script) {
		try {
			return queryDelegate().checkSyntaxQueryScript(script);
		}
		catch (org.eclipse.datatools.sqltools.parsers.sql.SQLParserException e) {
			throw new SQLParserException(e);
		}
		catch (SQLParserInternalException e) {
			throw new SQLParserException(e.getMessage(), null, e);
		}
	}

	private static SQLQueryParseResult convert(org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParseResult r) {
		return new SQLQueryParseResult(r.getQueryStatement(), r.getErrorList());
	}
}
