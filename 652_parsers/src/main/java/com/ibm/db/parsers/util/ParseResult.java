package com.ibm.db.parsers.util;

import java.util.List;

/**
 * What a parse of a script gives: the semantic model (the list of statements the served SQL
 * query parser built, org.eclipse.datatools.modelbase.sql.statements.SQLStatement, one for each
 * query statement that parsed) and the errors found.
 */
public class ParseResult {

	private final List<Object> semanticModel;
	private final List<ParseError> errorList;

	public ParseResult(List<Object> semanticModel, List<ParseError> errorList) {
		this.semanticModel = semanticModel;
		this.errorList = errorList;
	}

	public Object getSemanticModel() {
		return semanticModel;
	}

	public List<ParseError> getErrorList() {
		return errorList;
	}
}
