/*
 * Shared SQL keywords and punctuation that the statement builders append when assembling query
 * text; as interface fields they are implicitly public, static and final.
 */
package com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl;

public interface SQLStringConstants {
	

	char SPACE = ' ';
	
	char COMMA_SEPARATOR = ',';
	
	char CR = MetricAggregationSqlBuilder.CR;
	
	/**
	 * Separates list items as a comma, then CR, then a space.
	 */
	String SQL_SEPARATORS = new StringBuilder(",").append(CR).append(SPACE).toString();

	String SQL_SELECT = "SELECT";
	String SQL_WHERE = "WHERE";
	
	String SQL_FROM = "FROM";
	String SQL_INNER_JOIN = "INNER JOIN";
	
	String SQL_GROUP_BY = "GROUP BY";
	
	String SQL_ORDER_BY = "ORDER BY";

	String SQL_FETCH_FIRST = "FETCH FIRST";
	
	String SQL_ROWS_ONLY = "ROWS ONLY";
	
	char SQL_PARAM_MARKER = '?';
	
	/**
	 * Carries its own surrounding spaces, like SQL_ON and SQL_AND, so callers can append it
	 * directly between operands.
	 */
	String SQL_AS = " AS ";
	String SQL_MINUS = "-";
	
	char SQL_OPENING_BRACE = '(';
	
	char SQL_CLOSING_BRACE = ')';
	
	char SQL_QUOTE = '\'';
	
	char SQL_EQUAL_SIGN = '=';
	
	String SQL_IN = "IN";
	
	String SQL_GREATER_OR_EQUAL = ">=";
	
	String SQL_LESS_OR_EQUAL = "<=";
	
	String SQL_ON = " ON ";
	
	String SQL_AND = " AND ";
	
	String SQL_PERIOD = ".";

}
