/*
 * Property-sheet element that lists the arrays of one classic column in an eight-column table,
 * with an edit button to its right. update swaps in the column and its array list as input and
 * decides whether editing is allowed. The button opens ModifyArrayParamsDialog for the selected
 * array and refreshes the table afterwards. cacColumn stays null until update receives a
 * CACColumn, and until then the button does nothing.
 */
package com.ibm.datatools.db2.cac.ui.properties.array;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.cac.CACArray;
import com.ibm.db.models.db2.cac.CACColumn;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Table of the arrays (OCCURS levels) of a classic column: level, maximum occurs, the column it
 * depends on, null all, null value, null column, offset and length; the selected array is edited
 * in ModifyArrayParamsDialog.
 */
public class ArrayTable extends AbstractGUIElement {

	private TableViewer tableViewer;

	private Button editButton;

	private CACColumn cacColumn;

	/**
	 * Read-only flag fixed at construction; it is combined with the flag update receives, and
	 * either one disables editing.
	 */
	private boolean readOnly;

	public ArrayTable(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl, boolean readOnly) {
		this.readOnly = readOnly;
		Table table = factory.createTable(parent, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		String[] headings = { Messages.COL_LEVEL, Messages.COL_MAX_OCCURS, Messages.COL_OCCURS_DEPENDING_ON,
				Messages.ColumnNullAll_0, Messages.ColumnArrayNullValue_0, Messages.ColumnNullColumn_0,
				Messages.ColumnArrayOffset_0, Messages.ColumnArrayLength_0 };
		for (int i = 0; i < headings.length; i++) {
			TableColumn column = new TableColumn(table, SWT.LEFT);
			column.setText(headings[i]);
			// Every column starts 90 pixels wide, so the eight headings need 720 pixels before the
			// viewer scrolls.
			column.setWidth(90);
		}
		tableViewer = new TableViewer(table);
		tableViewer.setContentProvider(new ArrayContentProvider());
		tableViewer.setLabelProvider(new ArrayTableLabelProvider());

		editButton = factory.createButton(parent, Messages.ArrayTable_1, SWT.PUSH);
		editButton.setToolTipText(Messages.TT_EDIT_ARRAY);
		FormData data = new FormData();
		data.right = new FormAttachment(100, 0);
		// With no control to attach to, the button sits at the top of the form; otherwise it sits
		// 4 pixels below that control, the same as the table.
		data.top = attachedControl == null ? new FormAttachment(0, 0) : new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		editButton.setLayoutData(data);
		editButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				editSelectedArray();
			}
		});

		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The table ends 5 pixels left of the button, so the button must be created first to serve
		// as the table's right anchor.
		data.right = new FormAttachment(editButton, -5);
		data.top = attachedControl == null ? new FormAttachment(0, 0) : new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		data.height = 120;
		table.setLayoutData(data);
	}

	private void editSelectedArray() {
		// getFirstElement gives null on an empty selection, which the check below turns into a
		// no-op.
		CACArray array = (CACArray) ((IStructuredSelection) tableViewer.getSelection()).getFirstElement();
		if (cacColumn == null || array == null)
			return;
		new ModifyArrayParamsDialog(tableViewer.getControl().getShell(), cacColumn, array).open();
		// Redraws the rows so values changed in the dialog show at once; the input array itself is
		// not rebuilt.
		tableViewer.refresh();
	}

	/**
	 * Objects other than CACColumn are ignored, so the previous column and its rows stay on
	 * display.
	 */
	public void update(SQLObject sqlObject, boolean readOnly) {
		if (!(sqlObject instanceof CACColumn))
			return;
		cacColumn = (CACColumn) sqlObject;
		// The viewer gets an array copy of the list taken now, so arrays added later appear only
		// after the next update.
		tableViewer.setInput(cacColumn.getArrays().toArray());
		// Example: a writable section with readOnly false and a column holding two arrays enables
		// the button; a column with no arrays, or either read-only flag set, disables it.
		editButton.setEnabled(!(readOnly || this.readOnly) && !cacColumn.getArrays().isEmpty());
	}

	public Control getAttachedControl() {
		return tableViewer.getControl();
	}
}
