package com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl;

import java.util.Collection;

/**
 * Interface for column definitions.
 * 
 */

public interface IColumnDefinition {
	
	/** Column name without any column alias.
	 * @param nestingLevel The nesting level for which the column is requested.
	 * @return The column name without the column alias. 
	 */
	public Collection<String> getColumnNames(StatementNestingLevel nestingLevel);
	
	/**
	 * The alias is the name under which outer selects refer to this column.
	 */
	public String getAlias();
	
	public Collection<String> getColumnNamesWithAliases(StatementNestingLevel nestingLevel);
	
	public ColumnIdentifier getColumnIdentifier();
	
	/**
	 * The level where the column is first produced. Other levels refer to it by its alias.
	 */
	public StatementNestingLevel getDeepestNestingLevel();
}
