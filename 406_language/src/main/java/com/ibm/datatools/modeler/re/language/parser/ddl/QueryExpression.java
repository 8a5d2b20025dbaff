package com.ibm.datatools.modeler.re.language.parser.ddl;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IView;

/**
 * The query of a view: one query specification (decomposable into the view's columns) or a combination of queries.
 */
public abstract class QueryExpression extends TableExpression {

	/** Whether the view's columns can be told from the query's selected items (a single query specification). */
	public boolean isDecomposible() {
		return true;
	}

	/** Whether the query reads joined tables. */
	public boolean isHavingJoinedTables() {
		final boolean[] joined = { false };
		enumerateTableExpression(new ITableExpressionConsumer() {
			public void consume(TableExpression tableExpression) {
				if (tableExpression instanceof JoinedTable) {
					joined[0] = true;
				}
			}
		});
		return joined[0];
	}

	/** Hands each entry of the query's FROM clauses to the consumer. */
	public abstract void enumerateTableExpression(ITableExpressionConsumer consumer);

	/** A nested query makes the view depend on what the query reads. */
	public void addDependencies(final IView view) {
		enumerateTableExpression(new ITableExpressionConsumer() {
			public void consume(TableExpression tableExpression) {
				tableExpression.addDependencies(view);
			}
		});
	}
}
