package com.ibm.db.parsers.sql.query;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.QueryStatement;

import com.ibm.db.parsers.sql.SQLParseResult;

/** A parsed query statement (served SQL query model) and the errors found in it. */
public class SQLQueryParseResult extends SQLParseResult {

	public SQLQueryParseResult(QueryStatement queryStatement, List errorList) {
		super(queryStatement, errorList);
	}

	public QueryStatement getQueryStatement() {
		return (QueryStatement) getSQLStatement();
	}

	public void setQueryStatement(QueryStatement queryStatement) {
		setSQLStatement(queryStatement);
	}
}
