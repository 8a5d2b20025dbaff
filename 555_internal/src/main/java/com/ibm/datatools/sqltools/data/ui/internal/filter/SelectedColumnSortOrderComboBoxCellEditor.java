/*
 * Combo box cell editor that offers the 1-based positions a selected column can take in the
 * query's ORDER BY clause. The statement is read once, at construction, from the SQLDomainModel
 * stored as viewer data. Each refresh of the items reads the selected table row to see whether
 * that column is already sorted. The number of choices is the current ORDER BY length, plus one
 * when the column is not yet in it.
 */
package com.ibm.datatools.sqltools.data.ui.internal.filter;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.datatools.sqltools.sqlbuilder.util.LabelValuePair;
import org.eclipse.datatools.sqltools.sqlbuilder.views.ComboBoxCellEditor;
import org.eclipse.jface.viewers.TableViewer;

public class SelectedColumnSortOrderComboBoxCellEditor extends ComboBoxCellEditor {

	TableViewer tableViewer;
	QuerySelectStatement querySelectStatement = null;
	
	/**
	 * Default constructor
	 * 
	 * @param tableViewer
	 */
	public SelectedColumnSortOrderComboBoxCellEditor(TableViewer tableViewer) {
		super(tableViewer.getTable(), null);
		this.tableViewer = tableViewer;
		// The viewer must carry an SQLDomainModel under the key "SQLDomainModel" whose statement
		// is a QuerySelectStatement; otherwise construction throws.
		querySelectStatement = (QuerySelectStatement)((SQLDomainModel) tableViewer.getData("SQLDomainModel")).getSQLStatement();
	}

	/**
	 * @see org.eclipse.jface.viewers.CellEditor#doSetValue(Object)
	 */
	protected void doSetValue(Object value) {
		super.doSetValue(value);
	}
	
	/**
	 * Refresh the Combo Items with any available data
	 */

	protected void refreshComboItems() {
		boolean orderByExpressionsExist = false;
		int row = tableViewer.getTable().getSelectionIndex();
		boolean hasOrder = false;
		if (row >= 0) {
			Object obj = tableViewer.getElementAt(row);
			if (obj instanceof SelectedColumnsViewerElement) {
				String sortOrder = ((SelectedColumnsViewerElement)obj).getSortOrder();
				if (sortOrder != null && sortOrder != "") {
					hasOrder = true;
				}
			}
		}
		if (querySelectStatement instanceof QuerySelectStatement) {
			List<?> sqlOrderByClause = ((QuerySelectStatement)querySelectStatement).getOrderByClause();
			if (sqlOrderByClause != null && ! sqlOrderByClause.isEmpty()) {
				int orderNumbers = sqlOrderByClause.size();
				if (orderNumbers >= 0) {
					orderByExpressionsExist = true;
					// Example: with two ORDER BY entries, an unsorted column gets the choices 1 to
					// 3, and an already sorted one gets 1 and 2.
					if (!hasOrder) {
						// room for the selected column to be added to the ORDER BY
						orderNumbers++;  
					}
					LabelValuePair[] sortOrderItems = new LabelValuePair[orderNumbers];
					for (int i=0; i<orderNumbers; i++){
						String item = new Integer(i+1).toString();
						sortOrderItems[i] = new LabelValuePair(item, item);
					}
					createItems(sortOrderItems);
				}
			}
		}
		// With an empty or missing ORDER BY, there is a single choice, 1, so the column can start
		// the clause.
		if (!orderByExpressionsExist) {
			LabelValuePair[] sortOrderItems = new LabelValuePair[1];
			String item = new Integer(1).toString();
			sortOrderItems[0] = new LabelValuePair(item, item);
			createItems(sortOrderItems);
		}
	}	
}
