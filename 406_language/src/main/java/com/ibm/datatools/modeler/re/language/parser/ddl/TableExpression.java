package com.ibm.datatools.modeler.re.language.parser.ddl;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IView;

/**
 * An entry of a view's FROM clause as the DDL parser reads it: a table or view (SourceEntity), a join of two entries
 * (JoinedTable) or a nested query (QueryExpression), known in the query by its correlation name.
 */
public abstract class TableExpression {

	private String correlationName;

	public String getCorrelationName() {
		return correlationName;
	}

	public void setCorrelationName(String correlationName) {
		this.correlationName = correlationName;
	}

	/** Records in the view that it depends on the tables and views this entry reads. */
	public abstract void addDependencies(IView view);
}
