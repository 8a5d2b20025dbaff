/*
 * Wraps the served parser manager held in delegate. The configuration methods pass straight
 * through to it, and parse turns the served result and the two exceptions it catches into this
 * package's SQLParseResult and unchecked SQLParserException.
 */
package com.ibm.db.parsers.sql;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceFormat;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParserInternalException;

/**
 * Parses SQL statements into the served SQL model by handing on to a served parser manager
 * (org.eclipse.datatools.sqltools.parsers.sql.SQLParserManager); its checked exceptions come out
 * as SQLParserException.
 */
public abstract class SQLParserManager {

	protected final org.eclipse.datatools.sqltools.parsers.sql.SQLParserManager delegate;

	protected SQLParserManager(org.eclipse.datatools.sqltools.parsers.sql.SQLParserManager delegate) {
		this.delegate = delegate;
	}

	/** The served parser manager this one hands on to. */
	public org.eclipse.datatools.sqltools.parsers.sql.SQLParserManager getDelegate() {
		return delegate;
	}

	public void configParser(SQLQuerySourceFormat sourceFormat, List postParseProcessors) {
		delegate.configParser(sourceFormat, postParseProcessors);
	}

	public SQLQuerySourceFormat getSourceFormat() {
		return delegate.getSourceFormat();
	}

	public void setSourceFormat(SQLQuerySourceFormat sourceFormat) {
		delegate.setSourceFormat(sourceFormat);
	}

	public List getPostParseProcessors() {
		return delegate.getPostParseProcessors();
	}

	public void setPostParseProcessors(List postParseProcessors) {
		delegate.setPostParseProcessors(postParseProcessors);
	}

	public SQLParseResult parse(String sql) {
		try {
			org.eclipse.datatools.sqltools.parsers.sql.SQLParseResult r = delegate.parse(sql);
			// SQLParseResult's constructor runs the error list through SQLParseErrorInfo.convert,
			// so callers get errors of this package's type.
			return new SQLParseResult(r.getSQLStatement(), r.getErrorList());
		}
		catch (org.eclipse.datatools.sqltools.parsers.sql.SQLParserException e) {
			// Keeps the served exception's message and error list, and chains that exception as
			// the cause.
			throw new SQLParserException(e);
		}
		catch (SQLParserInternalException e) {
			// An internal failure brings no error list, so null is passed; convert turns null into
			// an empty list.
			throw new SQLParserException(e.getMessage(), null, e);
		}
	}
}
