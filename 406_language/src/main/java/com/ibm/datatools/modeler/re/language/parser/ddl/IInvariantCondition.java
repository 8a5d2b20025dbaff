package com.ibm.datatools.modeler.re.language.parser.ddl;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumn;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumnConsumer;

/**
 * A check condition of a table or domain as the DDL parser reads it: the columns it depends on and, for an IN
 * predicate, the values it enumerates.
 */
public interface IInvariantCondition {

	void enumerateDependingOnColumns(IColumnConsumer consumer);

	boolean dependsOnColumn(String name);

	boolean dependsOnColumn(IColumn column);

	boolean isInPredicate();

	/** The values of an IN predicate; null for another condition. */
	String[] getValuesEnumeratedByInPredicate();
}
