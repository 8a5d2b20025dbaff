/*
 * Records the columns that a boolean condition depends on, keyed by upper-cased name so that name
 * lookups ignore case. The base class answers false and null to the in-predicate queries, which
 * InPredicate overrides.
 */
package com.ibm.datatools.modeler.re.language.parser.ddl;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumn;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumnConsumer;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class represents the invariant condition. 
 *
 */
public class InvariantCondition implements IInvariantCondition {

	public void enumerateDependingOnColumns(IColumnConsumer cc) {
		Enumeration enumerator = columns.elements();
		while(enumerator.hasMoreElements()) {
			cc.consumeColumn((IColumn)enumerator.nextElement());
		}
	}

	public  boolean dependsOnColumn(String name) {
		return columns.containsKey(name.toUpperCase());
	}

	public  boolean dependsOnColumn(IColumn c) {
		// Hashtable.contains matches stored values, not keys, by equals.
		return columns.contains(c);
	}

	public  boolean isInPredicate() {
		return false;
	}

	public  String[] getValuesEnumeratedByInPredicate() {
		return null;
	}
	
	public void addColumn(IColumn column) {
		// A later column whose name differs only in case replaces the earlier one.
		columns.put(column.getName().toUpperCase(), column);
	}

	private Hashtable columns = new Hashtable();
}
