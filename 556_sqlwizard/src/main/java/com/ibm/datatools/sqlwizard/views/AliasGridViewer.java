/*
 * Builds a two-column, multi-selection grid whose second column, the alias, is the only cell
 * edited in place. The subclasses supply the header and property of the first column, along with
 * their own content and label providers. The alias property name "Prop Alias" is the one the row
 * elements check before they change an alias.
 */
package com.ibm.datatools.sqlwizard.views;

import com.ibm.datatools.sqlwizard.plugin.Messages;
import com.ibm.datatools.sqlxeditor.util.NavigableTableViewer;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * A grid of two columns, the first headed as given, the second the alias, edited in place: the selected tables
 * and the selected columns grids of the select.
 */
abstract class AliasGridViewer extends NavigableTableViewer {

	AliasGridViewer(Composite parent, String header, String property) {
		super(new Table(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION));
		Table table = getTable();
		table.setLinesVisible(false);
		table.setHeaderVisible(true);
		TableColumn c1 = new TableColumn(table, SWT.NONE);
		c1.setText(header);
		TableColumn c2 = new TableColumn(table, SWT.NONE);
		c2.setText(Messages.datatools_sqlwizard_NBTables_alias);
		TableLayout layout = new TableLayout();
		// The first column gets 60 of 100 parts of the width and the alias column gets 40.
		layout.addColumnData(new ColumnWeightData(60, true));
		layout.addColumnData(new ColumnWeightData(40, true));
		table.setLayout(layout);
		GridData data = new GridData(GridData.FILL_BOTH);
		// The small hints keep the table from asking for room to fit all its rows. With FILL_BOTH,
		// it takes whatever space the layout gives it.
		data.widthHint = 50;
		data.heightHint = 50;
		table.setLayoutData(data);
		setColumnProperties(new String[] { property, "Prop Alias" }); //$NON-NLS-1$
		// The null editor leaves the first column read-only.
		setCellEditors(new CellEditor[] { null, new TextCellEditor(table) });
		setCellModifier(new Modifier());
	}
}
