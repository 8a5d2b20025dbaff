/*
 * Extends SourceInfo with what was found for one source location: the expression text and its type
 * code, raw and processed SQL, statement key, type, operation and group, the metadata source and
 * the position within a stack trace. Every field is a plain bean property set and read without
 * checks.
 */
package com.ibm.datatools.appmgmt.metadata.finder;

import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;

public class SourceQueryInfo extends SourceInfo {

	private String expression;

	private char expressionType;

	private String sql;

	private String processedSql;

	private String statementType;

	/**
	 * The int fields here default to 0 until set.
	 */
	private int statementKey;

	private String metadataSource;

	private String statementOperation;
	
	private int statementGroup;

	private int stackTraceOrder;

	
	
	public String getProcessedSql() {
		return processedSql;
	}

	public void setProcessedSql(String processedSql) {
		this.processedSql = processedSql;
	}

	/**
	 * Reader lacks the get prefix, so callers use expressionType() rather than a bean-style
	 * getter.
	 */
	public char expressionType() {
		return expressionType;
	}

	public void setExpressionType(char expressionType) {
		this.expressionType = expressionType;
	}

	public int getStatementKey() {
		return statementKey;
	}

	public void setStatementKey(int statementKey) {
		this.statementKey = statementKey;
	}

	public String getExpression() {
		return expression;
	}

	public String getSql() {
		return sql;
	}

	public void setExpression(String expression) {
		this.expression = expression;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public String getMetadataSource() {
		return metadataSource;
	}

	public void setMetadataSource(String metadataSource) {
		this.metadataSource = metadataSource;
	}

	public String getStatementType() {
		return statementType;
	}

	public void setStatementType(String statementType) {
		this.statementType = statementType;
	}

	public String getStatementOperation() {
		return statementOperation;
	}

	public void setStatementOperation(String statementOperation) {
		this.statementOperation = statementOperation;
	}
	
	
	public int getStatementGroup() {
		return statementGroup;
	}

	/**
	 * The value passed in is stored as the statement group returned by getStatementGroup.
	 */
	public void setStatementGroup(int statementGroupKey) {
		this.statementGroup = statementGroupKey;
	}

	
	public int getStackTraceOrder() {
		return stackTraceOrder;
	}

	public void setStackTraceOrder(int stackTraceOrder) {
		this.stackTraceOrder = stackTraceOrder;
	}

}
