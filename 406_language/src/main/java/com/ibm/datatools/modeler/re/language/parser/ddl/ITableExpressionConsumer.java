package com.ibm.datatools.modeler.re.language.parser.ddl;

/**
 * Receives the entries of a query's FROM clauses one by one.
 */
public interface ITableExpressionConsumer {

	void consume(TableExpression tableExpression);
}
