/*
 * Expands a star selection, bare or qualified by a correlation name, into view columns. It walks
 * the query specification's table expressions with a consumer chosen by whether a qualifier is
 * set. Each consumer visits source entities directly and joins through their leaf entities, links
 * every produced view column to its source column, and passes over anything else. The consumers
 * are inner classes that increment the shared count field, which each entry method zeroes first
 * and returns, so a result is meaningful only for the call that just finished.
 */
package com.ibm.datatools.modeler.re.language.parser.ddl;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumn;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumnConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IView;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IViewColumn;

import java.util.Vector;

/**
 * This class represents a multi-column selected item.
 * It is used to represent the * specifier in the double qualified way.
 *
 */
public class MultiSelectedItem extends SelectedItem {
	
	public int appendToViewColulmns( QuerySpecification queryspecification , Vector vector) {
		count = 0;
		if(correlationName==null) {
			UnqualfdItemTableExprConsumer tecn = new UnqualfdItemTableExprConsumer(vector);
			queryspecification.enumerateTableExpression(tecn);
		}
		else {
			QualfdItemTableExprConsumer tecn = new QualfdItemTableExprConsumer(vector,correlationName);
			queryspecification.enumerateTableExpression(tecn);
		}
		return count;
	}
	
	private class UnqualfdItemTableExprConsumer implements ITableExpressionConsumer {
		private Vector viewColumns;

		UnqualfdItemTableExprConsumer(Vector vector) {
			viewColumns = vector;
		}
		public void consume(TableExpression tablexpression) {
			//No columns are appended.
		}
	}
	
	private class QualfdItemTableExprConsumer implements ITableExpressionConsumer {
		private Vector viewColumns;
		private String correlationName;
		QualfdItemTableExprConsumer(Vector vector, String s) {
			viewColumns = vector;
			//The correlationName can be of two types:
			//<1> Abcd.*  <2> "Abcd".*
			if(s.startsWith("\"")) {
				//Strip the surrounding quotes
				s=s.substring(1,s.length()-1);
			}
			// By this point a quoted qualifier such as "Abcd" has lost its first and last
			// characters and is stored as Abcd.
			correlationName = s;
		}
		public void consume(TableExpression tablexpression) {
			//No columns are appended.
		}
	}
	
	/**
	 * Fills an existing array of view columns from index onward instead of creating columns.
	 * Returns how many slots were filled, which is fewer than the source column count when the
	 * array runs out.
	 */
	public int constructViewColumns(IViewColumn[] columns, 
			QuerySpecification querySpecification, int index) {
		
		// Must be zeroed here because the consumers add to this field rather than returning their
		// own totals.
		count = 0;
		// A null qualifier means a bare star, so every table expression is visited; otherwise only
		// the one whose correlation name matches contributes.
		if(correlationName==null) {
			UnqualifiedMultiSelectionTableExpressionConsumerX consumer = 
				new UnqualifiedMultiSelectionTableExpressionConsumerX(columns, index);
			querySpecification.enumerateTableExpression(consumer);
		}
		else {
			QualifiedMultiSelectionTableExpressionConsumerX consumer =
				new QualifiedMultiSelectionTableExpressionConsumerX(columns, index, correlationName);
			querySpecification.enumerateTableExpression(consumer);
		}
		return count;
	}
	
	/**
	 * Creates new view columns for every column of the selected source entities and returns how
	 * many were added.
	 */
	public int constructViewColumns(IView view,
			QuerySpecification querySpecification) {
		
		count = 0;
		if(correlationName== null) {
			UnqualifiedMultiSelectionTableExpressionConsumer consumer = 
				new UnqualifiedMultiSelectionTableExpressionConsumer(view);
			querySpecification.enumerateTableExpression(consumer);
		}
		else {
			QualifiedMultiSelectionTableExpressionConsumer consumer =
				new QualifiedMultiSelectionTableExpressionConsumer(view, correlationName);
			querySpecification.enumerateTableExpression(consumer);
		}
		return count;
	}
	
	/**
	 * Used for an unqualified star, so every table expression in the query specification
	 * contributes its columns.
	 */
	private class UnqualifiedMultiSelectionTableExpressionConsumer 
		implements ITableExpressionConsumer {
		
		private IView view;
		/**
		 * Reassigned to each entity's name before its columns are enumerated. The anonymous
		 * consumer runs inside enumerateColumns and therefore reads the name of the entity being
		 * walked.
		 */
		private String correlationName;
		
		UnqualifiedMultiSelectionTableExpressionConsumer(IView view) {
			this.view = view;
		}
		
		public void consume(TableExpression tableExpression) {
			// If it is a source entity, then enumerate columns in it
			// and add to the view.
			if(tableExpression instanceof SourceEntity) {
				correlationName = tableExpression.getCorrelationName();
				SourceEntity se = (SourceEntity) tableExpression;
				se.getEntity().enumerateColumns(new IColumnConsumer() {
					public void consumeColumn(IColumn c) {
						IViewColumn vc;
						// Only this single-entity branch renames a clash: with correlation E and a
						// view that already has ID, the new column becomes E_ID while the
						// dependency text stays E.ID.
						if(view.containsColumn(c.getName())) {
							String newColumnName = 
								new StringBuffer(String.valueOf(correlationName))
								.append("_").append(c.getName()).toString();
							vc = (IViewColumn) view.addColumn(newColumnName);
						}
						else {
							vc = (IViewColumn) view.addColumn(c.getName());
						}
						// String.valueOf turns a null correlation name into the text null instead
						// of letting the StringBuffer constructor throw.
						String dependency = 
							new StringBuffer(String.valueOf(correlationName)).
							append(".").append(c.getName()).toString();
						// Each view column receives both the text correlation.column and the
						// source column object itself, paired with its correlation name.
						vc.setDerived(true, dependency);
						vc.addDependingColumn(correlationName, c);
						++count;
					}
				});
			}
			// Else if it is a Joined table expression,
			else if(tableExpression instanceof JoinedTable)
			{
				// A join is flattened to its leaf entities, left to right; in this branch columns
				// are added under their plain names, unlike the rename above.
				Vector v = new Vector();
				JoinedTable jte = (JoinedTable) tableExpression;
				jte.getSourceEntities(v);
				for(int i = 0; i < v.size(); ++i)
				{
					SourceEntity se = (SourceEntity) v.elementAt(i);
					correlationName = se.getCorrelationName();
					se.getEntity().enumerateColumns(new IColumnConsumer() {
						public void consumeColumn(IColumn c) {
							IViewColumn vc;
							vc = (IViewColumn) view.addColumn(c.getName());
							String dependency =
							new StringBuffer(String.valueOf(correlationName)).
							append(".").append(c.getName()).toString();
							vc.setDerived(true, dependency);
							vc.addDependingColumn(correlationName, c);
							++count;
						}
					});
				}
			}
			// Otherwise it is a Nested Query Expression, so ignore it.
		}
	}
	/**
	 * Used for a star qualified by a correlation name; only the table expression whose name equals
	 * the qualifier exactly is expanded.
	 */
	private class QualifiedMultiSelectionTableExpressionConsumer 
		implements ITableExpressionConsumer {
	
		private IView view;
		private String correlationName;
		
		QualifiedMultiSelectionTableExpressionConsumer(IView view,
			String correlationName) {
			this.view = view;
			this.correlationName = correlationName;
		}
		
		public void consume(TableExpression tableExpression) {
			// The comparison is case-sensitive, so a qualifier written in a different case from
			// the FROM item matches nothing and adds no columns.
			if(!tableExpression.getCorrelationName().equals(correlationName)) return;	
			// If it is a source entity, then enumerate columns in it
			// and add to the view.
			if(tableExpression instanceof SourceEntity) {
				SourceEntity se = (SourceEntity) tableExpression;
				se.getEntity().enumerateColumns(new IColumnConsumer() {
					public void consumeColumn(IColumn c) {
						IViewColumn vc = (IViewColumn) view.addColumn(c.getName());
						String dependency =
						new StringBuffer(String.valueOf(correlationName)).
						append(".").append(c.getName()).toString();
						vc.setDerived(true, dependency);
						vc.addDependingColumn(correlationName, c);
						++count;
					}
				});
			}
			// Else if it is a Joined table expression,
			else if(tableExpression instanceof JoinedTable)
			{
				// Joins contribute only their leaf source entities, so a nested query used as a
				// join operand adds no columns.
				Vector v = new Vector();
				JoinedTable jte = (JoinedTable) tableExpression;
				jte.getSourceEntities(v);
				for(int i = 0; i < v.size(); ++i)
				{
					SourceEntity se = (SourceEntity) v.elementAt(i);
					// A final local carries each leaf's own correlation name into the anonymous
					// consumer, because the correlationName field here holds the qualifier that
					// matched the join, not the names of its leaves.
					final String corrName = se.getCorrelationName();
					se.getEntity().enumerateColumns(new IColumnConsumer() {
						public void consumeColumn(IColumn c) {
							IViewColumn vc = (IViewColumn) view.addColumn(c.getName());
							String dependency =
							new StringBuffer(String.valueOf(corrName)).
							append(".").append(c.getName()).toString();
							vc.setDerived(true, dependency);
							vc.addDependingColumn(corrName, c);
	
							++count;
						}
					});
				}
			}
			// Otherwise it is a Nested Query Expression so ignore it.
		}
	}
	
	/**
	 * Mirrors the unqualified view consumer but writes derivation data into existing array slots
	 * in order, so no columns are created or renamed.
	 */
	private class UnqualifiedMultiSelectionTableExpressionConsumerX 
		implements ITableExpressionConsumer {
		
		private IViewColumn[] viewColumns;
		/**
		 * Next slot to fill; it advances once per consumed column and persists across every table
		 * expression this consumer visits.
		 */
		private int index;
		private String correlationName;
		
		UnqualifiedMultiSelectionTableExpressionConsumerX(IViewColumn[] viewColumns, 
				int index) {
			this.viewColumns = viewColumns;
			this.index = index;
		}
		
		public void consume(TableExpression tableExpression) {
			// If it is a source entity, then enumerate columns in it
			// and add to the view.
			if(tableExpression instanceof SourceEntity) {
				correlationName = tableExpression.getCorrelationName();
				SourceEntity se = (SourceEntity) tableExpression;
				se.getEntity().enumerateColumns(new IColumnConsumer() {
					public void consumeColumn(IColumn c) {
						// Stops once the array is full, and later columns are neither written nor
						// counted. With length 5 and index 3, an entity with four columns fills
						// slots 3 and 4, and count rises by 2.
						if(index >= viewColumns.length) return;
						
						// Slots are handed out in visiting order, which follows
						// QuerySpecification's Hashtable enumeration and is not guaranteed to
						// match the FROM order.
						IViewColumn vc = viewColumns[index++];
						
						String dependency = 
							new StringBuffer(String.valueOf(correlationName)).
							append(".").append(c.getName()).toString();
						vc.setDerived(true, dependency);
						vc.addDependingColumn(correlationName, c);
						++count;
					}
				});
			}
			// Else if it is a Joined table expression,
			else if(tableExpression instanceof JoinedTable)
			{
				Vector v = new Vector();
				JoinedTable jte = (JoinedTable) tableExpression;
				jte.getSourceEntities(v);
				for(int i = 0; i < v.size(); ++i)
				{
					SourceEntity se = (SourceEntity) v.elementAt(i);
					correlationName = se.getCorrelationName();
					se.getEntity().enumerateColumns(new IColumnConsumer() {
						public void consumeColumn(IColumn c) {
							if(index >= viewColumns.length) return;
							IViewColumn vc = viewColumns[index++];
							String dependency =
							new StringBuffer(String.valueOf(correlationName)).
							append(".").append(c.getName()).toString();
							vc.setDerived(true, dependency);
							vc.addDependingColumn(correlationName, c);
							++count;
						}
					});
				}
			}
			// Otherwise it is a Nested Query Expression, so ignore it.
		}
	}
	/**
	 * Qualified counterpart that writes into array slots, with the same exact-match rule on the
	 * correlation name as the qualified view consumer.
	 */
	private class QualifiedMultiSelectionTableExpressionConsumerX 
		implements ITableExpressionConsumer {
	
		private IViewColumn[] viewColumns;
		private int index;
		private String correlationName;
		
		QualifiedMultiSelectionTableExpressionConsumerX(IViewColumn[] viewColumns,
				int index, String correlationName) {
			this.viewColumns = viewColumns;
			this.index = index;
			this.correlationName = correlationName;
		}
		
		public void consume(TableExpression tableExpression) {
			// Non-matching expressions return before touching index, so they consume no slots.
			if(!tableExpression.getCorrelationName().equals(correlationName)) return;	
			// If it is a source entity, then enumerate columns in it
			// and add to the view.
			if(tableExpression instanceof SourceEntity) {
				SourceEntity se = (SourceEntity) tableExpression;
				se.getEntity().enumerateColumns(new IColumnConsumer() {
					public void consumeColumn(IColumn c) {
						if(index >= viewColumns.length) return;
						IViewColumn vc = viewColumns[index++];
						String dependency =
						new StringBuffer(String.valueOf(correlationName)).
						append(".").append(c.getName()).toString();
						vc.setDerived(true, dependency);
						vc.addDependingColumn(correlationName, c);
						++count;
					}
				});
			}
			// Else if it is a Joined table expression,
			else if(tableExpression instanceof JoinedTable)
			{
				Vector v = new Vector();
				JoinedTable jte = (JoinedTable) tableExpression;
				jte.getSourceEntities(v);
				for(int i = 0; i < v.size(); ++i)
				{
					SourceEntity se = (SourceEntity) v.elementAt(i);
					final String corrName = se.getCorrelationName();
					se.getEntity().enumerateColumns(new IColumnConsumer() {
						public void consumeColumn(IColumn c) {
							if(index >= viewColumns.length) return;
							IViewColumn vc = viewColumns[index++];
							String dependency =
							new StringBuffer(String.valueOf(corrName)).
							append(".").append(c.getName()).toString();
							vc.setDerived(true, dependency);
							vc.addDependingColumn(corrName, c);
							++count;
						}
					});
				}
			}
			// Otherwise it is a Nested Query Expression so ignore it.
		}
	}


	/**
	 * Null selects the unqualified consumers in both entry methods; any other value selects the
	 * qualified ones.
	 */
	public void setCorrelationName(String correlationName) {
		this.correlationName = correlationName;
	}

	/**
	 * @see com.ibm.datatools.modeler.re.language.parser.ddl.SelectedItem#getName()
	 */
	public String getName() {		
		// The name of a star item is its qualifier, which is null for a bare star.
		return correlationName;
	}

	public String getCorrelationName() {
		return correlationName;
	}
	private String correlationName = null;
	/**
	 * Running total written by the inner consumers and reset at the start of each entry method.
	 */
	private int count = 0; 
}
