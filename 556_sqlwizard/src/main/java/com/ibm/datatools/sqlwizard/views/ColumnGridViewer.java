/*
 * Lists the select's result columns, one row each, showing the expression and the alias. Each
 * refresh rebuilds the rows from the statement, so edits made elsewhere show up. A flag set
 * through setColumnsQualified chooses whether column names carry their table's correlation or
 * name. The label provider reads that flag at every refresh.
 */
package com.ibm.datatools.sqlwizard.views;

import com.ibm.datatools.sqlwizard.plugin.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.ResultColumn;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SelectHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.views.GridContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

/**
 * The selected columns grid of the select: one row a result column (its expression and alias, the alias
 * edited in place); rows follow the statement as it changes.
 */
public class ColumnGridViewer extends AliasGridViewer {

	/**
	 * Read by the label provider each time a row is labelled. It defaults to false, which means
	 * unqualified names.
	 */
	boolean qualifiedColumns;

	public ColumnGridViewer(SQLDomainModel domainModel, Composite parent) {
		super(parent, Messages.datatools_sqlwizard_notebookPage_column, "Prop Column"); //$NON-NLS-1$
		// The rows are built fresh from the select clause on each call. Items that are not
		// ResultColumn objects are skipped, and an input with no select gives no rows.
		setContentProvider(new GridContentProvider(domainModel.getAdapterFactory()) {
			public Object[] getElements(Object input) {
				List<ColumnTableElement> rows = new ArrayList<ColumnTableElement>();
				QuerySelect select = SelectHelper.querySelect(input);
				if (select != null) {
					for (Object column : select.getSelectClause()) {
						if (column instanceof ResultColumn) {
							rows.add(new ColumnTableElement((ResultColumn) column));
						}
					}
				}
				return rows.toArray();
			}
		});
		setLabelProvider(new ColumnGridLabelProvider());
	}

	/** Shows columns qualified by their table (or not). */
	public void setColumnsQualified(boolean qualified) {
		// The labels depend on this flag, so the grid must refresh before the change shows.
		qualifiedColumns = qualified;
		refresh();
	}

	class ColumnGridLabelProvider extends LabelProvider implements ITableLabelProvider {
		public String getColumnText(Object element, int index) {
			// Any element other than a ColumnTableElement gets a blank cell in every column.
			return element instanceof ColumnTableElement ? ((ColumnTableElement) element).getColumnText(index, qualifiedColumns) : ""; //$NON-NLS-1$
		}

		public Image getColumnImage(Object element, int index) {
			return null;
		}
	}
}
