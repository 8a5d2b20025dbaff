package com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl;

import com.ibm.datatools.perf.repository.api.access.metrics.definitions.MetricAggregationFunction;
import com.ibm.db2pm.hostconnection.rsapi.MetricDefinitionFactory;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * Base class for classes implementing the {@link IColumnDefinition} interface.
 *
 */
public abstract class AbstractColumnDefinition implements IColumnDefinition {

	/* (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl.IColumnDefinition#getColumnNamesWithAliases(com.ibm.datatools.perf.repository.api.access.metrics.sqlbuilder.impl.StatementNestingLevel)
	 */
	public Collection<String> getColumnNamesWithAliases(StatementNestingLevel nestingLevel) {
		// A LinkedHashSet keeps the column order and drops duplicate expressions.
		Collection<String> colsWithAlias = new LinkedHashSet<String>();
		
		Collection<String> columnNamesWithAggregationFunction = getColumnNamesWithAggregationFunction(nestingLevel);
		// Subclasses must return exactly one expression. With assertions disabled, only the first
		// one is used.
		assert columnNamesWithAggregationFunction.size() == 1;
		String colName = columnNamesWithAggregationFunction.iterator().next();			
		// The result looks like "<expression> AS <alias>", for example "MAX(X) AS X".
		colsWithAlias.add(colName + " AS " + getAlias());

		return colsWithAlias;
	}
	
	public abstract Collection<String> getColumnNamesWithAggregationFunction(StatementNestingLevel nestingLevel);

	/** Nesting level of the deepest subselect where the column was added.
	 */	
	StatementNestingLevel deepestNestingLevel;
	
	/** Sets the deepest nesting level of the column. The column is added to this nesting level when it is first time retrieved be the builder.
	 * @param deepestNestingLevel 
	 */
	protected void setDeepestNestingLevel(StatementNestingLevel deepestNestingLevel) {
		this.deepestNestingLevel = deepestNestingLevel;
	}	

	/** The deepest nesting level of the column. The column is added to this nesting level when it is first time retrieved be the builder.
	 */	
	public StatementNestingLevel getDeepestNestingLevel() {
		return deepestNestingLevel;
	}
	
	/**
	 * Create a default column name. 
	 * 
	 * <p>This method handles the case that the column name may differ depending on the nesting layer to which the column request is re-directed. 
	 * @see StatementNestingLevel#OUTER
	 * 
	 * @param nestingLevel The requested nesting level.  
	 * @param disambiguationAlias A disambiguation alias required to distinguish columns with the same name when the columns are requested by lower levels.
	 * @param deepestLevelColName The column name at the deepest level, i.e., the level in which the raw metric is used for the first time. Can be different from  {@param alias} .
	 * @param alias The default column name.
	 * @param aggrFunc The optional aggregation function for the column.
	 * @param withAggregationFunction If <code>true</code> the aggregation function will be added.
	 * @return The column name.
	 */
	protected String createDefaultColumnName(StatementNestingLevel nestingLevel, String disambiguationAlias, String deepestLevelColName, String alias, 
			MetricAggregationFunction aggrFunc, 
			boolean withAggregationFunction) {
		String colName;
		
		// The real source column name is used only at the level where the column first appears.
		// Higher levels refer to it by the alias that the lower select assigned.
		if (nestingLevel.equals(deepestNestingLevel)) {
			colName = deepestLevelColName;
		} else {	
			colName = alias;	
		}
		if (disambiguationAlias != null) {	
			// Example: with disambiguation alias NON_CUMULATIVE and alias X, the name becomes
			// "NON_CUMULATIVE.X".
			colName = disambiguationAlias + "." + colName;
		}
		if (withAggregationFunction) {
			// The qualifier is applied before wrapping, giving an aggregate of the qualified name
			// rather than a qualified aggregate.
			colName = MetricDefinitionFactory.createColumnNameWithAggregationFunction(aggrFunc, colName);
		}
		return colName;
	}

	/**
	 * Gets an alias required to disambiguate columns with the same name that are requested by the lower nesting levels. 
	 * @param nestingLevel The current nesting level.
	 * @return The disambiguation alias. Can be <code>null</code>.
	 */
	protected String getColumnDisambiguationAlias(StatementNestingLevel nestingLevel) {
		String disambiguationName = null;

		// Only the KEY_REDUCTION level gets a qualifier. It is the name of the subselect the
		// column comes from: NON_CUMULATIVE for columns first added there, otherwise
		// DELTACONV_OUTER.
		if (nestingLevel.equals(StatementNestingLevel.KEY_REDUCTION)) {
			if (deepestNestingLevel.equals(StatementNestingLevel.NON_CUMULATIVE)) {
				disambiguationName = StatementNestingLevel.NON_CUMULATIVE.name();
			} else {
				disambiguationName = StatementNestingLevel.DELTACONV_OUTER.name();
			}
		}
		return disambiguationName;
	}	
}
