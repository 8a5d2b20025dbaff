package com.ibm.db.parsers.util;

import java.util.List;

/**
 * What a parse of a script gives: the semantic model (a list with, for each statement that
 * parsed, the statement the served SQL query parser built for a query,
 * org.eclipse.datatools.modelbase.sql.query.QueryStatement, or the StatementInfo of any other
 * statement of a known type), the syntax errors and the errors found after parsing.
 */
public class ParseResult {

	private final List<Object> semanticModel;
	private final List<ParseError> errorList;
	private final List<ParseError> semanticErrorList;

	public ParseResult(List<Object> semanticModel, List<ParseError> errorList, List<ParseError> semanticErrorList) {
		this.semanticModel = semanticModel;
		this.errorList = errorList;
		this.semanticErrorList = semanticErrorList;
	}

	public Object getSemanticModel() {
		return semanticModel;
	}

	/** The syntax errors. */
	public List<ParseError> getSyntaxErrorList() {
		return errorList;
	}

	/** The errors the post-parse processors found in statements that parsed. */
	public List<ParseError> getSemanticErrorList() {
		return semanticErrorList;
	}
}
