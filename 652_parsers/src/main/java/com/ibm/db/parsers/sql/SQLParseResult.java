package com.ibm.db.parsers.sql;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.statements.SQLStatement;

/** A parsed statement (served SQL model) and the errors the post-parse processors found in it. */
public class SQLParseResult {

	private SQLStatement sqlStatement;
	private List errorList;

	public SQLParseResult(SQLStatement sqlStatement, List errorList) {
		this.sqlStatement = sqlStatement;
		this.errorList = SQLParseErrorInfo.convert(errorList);
	}

	public SQLStatement getSQLStatement() {
		return sqlStatement;
	}

	public void setSQLStatement(SQLStatement sqlStatement) {
		this.sqlStatement = sqlStatement;
	}

	public List getErrorList() {
		return errorList;
	}

	public void setErrorList(List errorList) {
		this.errorList = errorList;
	}
}
