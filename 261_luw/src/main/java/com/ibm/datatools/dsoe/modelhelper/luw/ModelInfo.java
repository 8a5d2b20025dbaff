/*
 * Holds the result of parsing SQL, with one getter and setter per field: the query model, the
 * statement terminator, syntax and semantic error text, syntax error details and a flag for
 * several statements found.
 */
package com.ibm.datatools.dsoe.modelhelper.luw;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.QueryStatement;

/**
 * This class is used to save syntax error message, semantic error, model, statement terminator
 *
 */
public class ModelInfo {
	private QueryStatement queryModel = null;
	private String stmtTerminator = null;
	/**
	 * Starts true, so a new instance reports a syntax error until a caller sets it false;
	 * queryModel also stays null until set.
	 */
	private boolean isSyntaxError = true;
	private String syntaxErrorMsg = null;
	private String semanticErrorMsg = null;
	/**
	 * Null rather than an empty list until set, so callers must check for null before iterating.
	 */
	private List<String> syntaxErrorDetails = null;
	private boolean containMultipleStmts = false;

	public QueryStatement getQueryModel() {
		return queryModel;
	}

	public void setQueryModel(QueryStatement queryModel) {
		this.queryModel = queryModel;
	}

	public String getStmtTerminator() {
		return stmtTerminator;
	}

	public void setStmtTerminator(String stmtTerminator) {
		this.stmtTerminator = stmtTerminator;
	}

	public String getSyntaxErrorMsg() {
		return syntaxErrorMsg;
	}

	public void setSyntaxErrorMsg(String syntaxErrorMsg) {
		this.syntaxErrorMsg = syntaxErrorMsg;
	}

	public String getSemanticErrorMsg() {
		return semanticErrorMsg;
	}

	public void setSemanticErrorMsg(String semanticErrorMsg) {
		this.semanticErrorMsg = semanticErrorMsg;
	}

	public List<String> getSyntaxErrorDetails() {
		return syntaxErrorDetails;
	}

	public void setSyntaxErrorDetails(List<String> syntaxErrorDetails) {
		this.syntaxErrorDetails = syntaxErrorDetails;
	}

	public boolean isSyntaxError() {
		return isSyntaxError;
	}

	public void setSyntaxError(boolean isSyntaxError) {
		this.isSyntaxError = isSyntaxError;
	}

	public boolean isContainMultipleStmts() {
		return containMultipleStmts;
	}

	public void setContainMultipleStmts(boolean containMultipleStmts) {
		this.containMultipleStmts = containMultipleStmts;
	}

}
