/*
 * Acts as an empty invariant condition: it reports no column dependencies, is never an IN
 * predicate and returns null for IN values. addColumn discards its argument, so adding columns
 * changes none of these answers.
 */
package com.ibm.datatools.modeler.re.language.parser.ddl.oracle;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumn;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumnConsumer;
import com.ibm.datatools.modeler.re.language.parser.ddl.IInvariantCondition;

class InvariantCondition implements IInvariantCondition {

	public void enumerateDependingOnColumns(IColumnConsumer columnConsumer) {
	}

	public boolean dependsOnColumn(String columnName) {
		return false;
	}

	public boolean dependsOnColumn(IColumn column) {
		return false;
	}

	public boolean isInPredicate() {
		return false;
	}

	public String[] getValuesEnumeratedByInPredicate() {
		return null;
	}

	public void addColumn(IColumn column) {
	}
}
