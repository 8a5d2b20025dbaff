package com.ibm.datatools.modeler.re.language.parser.ddl;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This is the query specification constructed by the 
 * select clause and the from clause.
 *
 */
public class QuerySpecification extends QueryExpression {
	
	public void addSelectedItem(SelectedItem selectedItem) {
		selectedItemList.addElement(selectedItem);
	}
	
	/**
	 * Retrieves the specified SelectedItem.
	 * @param nChildIndex
	 * @return the SelectedItem at the given index
	 */
	public SelectedItem getSelectedItemAt(int nChildIndex) {
		return (SelectedItem) selectedItemList.
			elementAt(nChildIndex);
	}
	/**
	 * Returns the number of SelectedItems.
	 */
	public int getNumberOfSelectedItem() {
		return selectedItemList.size();
	}
	
	public void addTableExpression(TableExpression tableExpression) {
		// Expressions are keyed by upper-cased correlation name, so a second expression with the
		// same name, in any case, replaces the first. The correlation name must not be null.
		tableExpressionMap.put(tableExpression.getCorrelationName().toUpperCase(), 
			tableExpression);		
	}
	
	public void enumerateTableExpression(
		ITableExpressionConsumer consumer) {
		// Hashtable order is unspecified, so view columns built from a star may not follow FROM
		// clause order.
		Enumeration enumerator = tableExpressionMap.elements();
		while(enumerator.hasMoreElements()) {
			consumer.consume(
			(TableExpression) enumerator.nextElement());
		}
	}
	
	public TableExpression getTableExpression(String correlation) {
		// Lookup ignores case; null comes back when nothing matches, and the argument must not be
		// null.
		if(tableExpressionMap.containsKey(correlation.toUpperCase())) {
			return (TableExpression) tableExpressionMap.get(correlation.toUpperCase());			
		}
		return null;
	}
	
	public int numberOfTableExpressions() {
		return tableExpressionMap.size();
	}
	
	public void setWhereClause(String s) {
		whereClause =s;
	}
	public String getWhereClause() {
		return whereClause;
	}
	/**
	 * Starts as an empty string rather than null, so callers can read it before any WHERE clause
	 * has been set.
	 */
	private String whereClause = "";

	/** The clauses after the WHERE clause (grouping, ordering, fetching), as the parser read them. */
	public void setFullQueryOptions(String options) {
		fullQueryOptions = options;
	}

	public String getFullQueryOptions() {
		return fullQueryOptions;
	}

	private String fullQueryOptions = "";
	
	public void setDistinct(boolean distinct) {
		this.distinct = distinct;
	}
	public boolean isDistinct() {
		return distinct;
	}
	private boolean distinct = false;
	
	private Vector selectedItemList = new Vector();
	private Hashtable tableExpressionMap = new Hashtable();
}
