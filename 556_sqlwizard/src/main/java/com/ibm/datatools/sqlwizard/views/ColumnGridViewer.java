package com.ibm.datatools.sqlwizard.views;

import com.ibm.datatools.sqlxeditor.util.NavigableTableViewer;
import com.ibm.datatools.sqlwizard.plugin.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.ResultColumn;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SelectHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.views.GridContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * The selected columns grid of the select: one row a result column (its expression and alias, the alias
 * edited in place); rows follow the statement as it changes.
 */
public class ColumnGridViewer extends NavigableTableViewer {

	boolean qualifiedColumns;

	public ColumnGridViewer(SQLDomainModel domainModel, Composite parent) {
		super(new Table(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION));
		Table table = getTable();
		table.setLinesVisible(false);
		table.setHeaderVisible(true);
		TableColumn c1 = new TableColumn(table, SWT.NONE);
		c1.setText(Messages.datatools_sqlwizard_notebookPage_column);
		TableColumn c2 = new TableColumn(table, SWT.NONE);
		c2.setText(Messages.datatools_sqlwizard_NBTables_alias);
		TableLayout layout = new TableLayout();
		layout.addColumnData(new ColumnWeightData(60, true));
		layout.addColumnData(new ColumnWeightData(40, true));
		table.setLayout(layout);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 50;
		data.heightHint = 50;
		table.setLayoutData(data);
		setColumnProperties(new String[] { "Prop Column", "Prop Alias" }); //$NON-NLS-1$ //$NON-NLS-2$
		setCellEditors(new CellEditor[] { null, new TextCellEditor(table) });
		setCellModifier(new Modifier());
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
		qualifiedColumns = qualified;
		refresh();
	}

	class ColumnGridLabelProvider extends LabelProvider implements ITableLabelProvider {
		public String getColumnText(Object element, int index) {
			return element instanceof ColumnTableElement ? ((ColumnTableElement) element).getColumnText(index, qualifiedColumns) : ""; //$NON-NLS-1$
		}

		public Image getColumnImage(Object element, int index) {
			return null;
		}
	}
}
