/*
 * Models one item of a view's select list: its column name, expression text, full source image and
 * the qualified identifiers the expression references. When a view is built, each item adds one
 * derived column to the view. It then links that column to source columns found through the
 * QuerySpecification's table expressions. An identifier with a correlation name is resolved
 * directly through that name, and a bare column name is found by scanning every table expression.
 * A separate list of depending columns and correlation names, kept paired by index, can be
 * replayed to an IDependingColumnConsumer.
 */
package com.ibm.datatools.modeler.re.language.parser.ddl;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IColumn;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IView;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IViewColumn;

import java.util.Vector;

public class SingleSelectedItem extends SelectedItem {
	/**
	 * Adds exactly one entry, the item's name, which may still be null, and returns 1 as the count
	 * of entries added.
	 */
	public int appendToViewColulmns(QuerySpecification qs, Vector viewColumns) {
		viewColumns.addElement(getName());
		return 1;
	}

	public void setName(String columnName) {
		this.name = columnName;
	}

	public String getName() {
		return name;
	}

	public void setColumnExpression(String columnExpression) {
		this.columnExpression = columnExpression;
	}

	public String getColumnExpression() {
		return columnExpression;
	}

	public void setFullImage(String fullImage) {
		this.fullImage = fullImage;
	}

	/**
	 * Returns null until setFullImage has been called.
	 */
	public String toString() {
		return fullImage;
	}

	/**
	 * The two vectors grow together, so entry i of dependingColumns pairs with entry i of
	 * correlationNames, which enumerateDependingColumn relies on.
	 */
	public void addDependingColumn(IColumn sourceEntitycolumn, String correlationName) {
		dependingColumns.addElement(sourceEntitycolumn);
		correlationNames.addElement(correlationName);
	}

	public void enumerateDependingColumn(IDependingColumnConsumer consumer) {
		for (int i = 0; i < dependingColumns.size(); ++i)
			consumer.consume((IColumn) (dependingColumns.elementAt(i)), (String) (correlationNames.elementAt(i)));
	}

	public void setReferencedQualifiedIdentifiers(Vector qualifiedIdentifiers) {
		referencedQualifiedIdentifiers = qualifiedIdentifiers;
	}

	public Vector getReferencedQualifiedIdentifiers() {
		return referencedQualifiedIdentifiers;
	}

	/**
	 * An index past the end of the array fills nothing and returns 0; otherwise viewColumn[index]
	 * is filled and 1 is returned.
	 */
	public int constructViewColumns(IViewColumn viewColumn[], QuerySpecification qs, int index) {
		if (index >= viewColumn.length)
			return 0;
		return constructViewColumns(viewColumn[index], qs);
	}

	public int constructViewColumns(IView view, QuerySpecification qs) {
		String viewColumnName = getName();
		IViewColumn viewColumn;
		// A named column is added only for a non-empty name the view lacks. For example, if two
		// items are both named "ID", the second gets an unnamed column.
		if (viewColumnName != null && !(viewColumnName.equals("")) && !view.containsColumn(viewColumnName))
			viewColumn = (IViewColumn) view.addColumn(viewColumnName);
		else
			viewColumn = (IViewColumn) view.addColumn();
		return constructViewColumns(viewColumn, qs);
	}

	private int constructViewColumns(IViewColumn viewColumn, QuerySpecification qs) {
		viewColumn.setDerived(true, getColumnExpression());
		// The number of parts picks the lookup: two parts mean correlation.column, one means a
		// bare column, and three drop the leading schema. Any other length adds no dependency.
		for (int j = 0; j < referencedQualifiedIdentifiers.size(); ++j) {
			Vector qualifiedIdentifier = (Vector) referencedQualifiedIdentifiers.elementAt(j);
			if (qualifiedIdentifier.size() == 2) {
				String correlationName = (String) qualifiedIdentifier.elementAt(0);
				String sourceColumnName = (String) qualifiedIdentifier.elementAt(1);
				addDependingColumn(viewColumn, sourceColumnName, qs, correlationName);
			} else if (qualifiedIdentifier.size() == 1) {
				String sourceColumnName = (String) qualifiedIdentifier.elementAt(0);
				addDependingColumn(viewColumn, sourceColumnName, qs);
			} else if (qualifiedIdentifier.size() == 3) {// schemaName.correlationName.columnName
				String correlationName = (String) qualifiedIdentifier.elementAt(1);
				String sourceColumnName = (String) qualifiedIdentifier.elementAt(2);
				addDependingColumn(viewColumn, sourceColumnName, qs, correlationName);
			}
		}
		return 1;
	}

	private void addDependingColumn(IViewColumn viewColumn, String columnName, QuerySpecification qs,
			String correlationName) {
		// An unknown correlation name, or one bound to something other than a SourceEntity, adds
		// no dependency. Of several case-insensitive matches, only the first column is used.
		TableExpression te = qs.getTableExpression(correlationName);
		if (te == null)
			return;

		if (te instanceof SourceEntity) {
			SourceEntity sourceEntity = (SourceEntity) te;
			IColumn[] sourceEntitycolumn = sourceEntity.getEntity().getColumnIgnoreCase(columnName);
			if (sourceEntitycolumn == null || sourceEntitycolumn.length == 0)
				return;

			IColumn c = sourceEntitycolumn[0];
			if (c == null)
				return;

			viewColumn.addDependingColumns(correlationName, new IColumn[] { c });
		}
	}

	private void addDependingColumn(IViewColumn viewColumn, String columnName, QuerySpecification qs) {
		// Each matching table expression overwrites the consumer's result, so the last match wins.
		// For example, if both T1 and T2 have column ID, the view column depends on T2.ID.
		ITableExpressionConsumer consumer = new TableExpressionConsumer(columnName);
		qs.enumerateTableExpression(consumer);
		IColumn column = ((TableExpressionConsumer) consumer).getColumn();
		if (column == null)
			return;

		viewColumn.addDependingColumns(((TableExpressionConsumer) consumer).getCorrelationName(),
				new IColumn[] { column });
	}

	private class TableExpressionConsumer implements ITableExpressionConsumer {
		private String columnName;
		private IColumn column = null;
		private String correlationName = null;

		TableExpressionConsumer(String columnName) {
			this.columnName = columnName;
		}

		public void consume(TableExpression te) {
			if (te instanceof SourceEntity) {
				SourceEntity sourceEntity = (SourceEntity) te;
				// The membership check comes first so that getColumnIgnoreCase's result is indexed
				// only when the column exists.
				if (!(sourceEntity.getEntity().containsColumnIgnoreCase(columnName)))
					return;

				IColumn[] sourceEntitycolumn = sourceEntity.getEntity().getColumnIgnoreCase(columnName);
				column = sourceEntitycolumn[0];
				correlationName = sourceEntity.getCorrelationName();
			} else if (te instanceof JoinedTable) {
				JoinedTable jt = (JoinedTable) te;
				// A joined table reports which of its source entities holds the column, and a null
				// result means none does.
				SourceEntity sourceEntity = jt.getSourceEntity(columnName);
				if (sourceEntity == null)
					return;

				IColumn[] sourceEntitycolumn = sourceEntity.getEntity().getColumnIgnoreCase(columnName);
				column = sourceEntitycolumn[0];
				correlationName = sourceEntity.getCorrelationName();
			}
		}

		IColumn getColumn() {
			return column;
		}

		String getCorrelationName() {
			return correlationName;
		}
	}

	private String name = null;
	private String columnExpression, fullImage;
	/**
	 * Starting with empty vectors lets enumeration and view construction run before any setter is
	 * called. Each referenced identifier is a Vector of String parts.
	 */
	private Vector dependingColumns = new Vector();
	private Vector correlationNames = new Vector();
	private Vector referencedQualifiedIdentifiers = new Vector();
}
