/*
 * Shows the whole value of a table cell in a read-only, resizable dialog when the cell's "..."
 * button is pressed. The viewer, row and column are set at construction or through init. The row
 * is either a shown row index or a TableItem. On selection, getValue reads the full text, from the
 * result itself when the DB2 label provider draws the table and otherwise from the item's text,
 * and passes it to LongDataDialog.
 */
package com.ibm.datatools.data.extensions.listeners;

import com.ibm.datatools.data.extensions.Messages;
import com.ibm.datatools.data.extensions.samplecontent.DB2ResultSetLabelProvider;
import com.ibm.datatools.data.extensions.samplecontent.DB2TableViewer;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * The "..." button of a long cell: its whole value in the Long Data dialog.
 */
public class DefaultEllipsisListener implements IEllipsisListener {

	private TableViewer tableViewer;
	/**
	 * Either an Integer index of a shown row or a TableItem; getValue handles only these two kinds
	 * and fails with ClassCastException on anything else.
	 */
	private Object row;
	private int column;

	public DefaultEllipsisListener(TableViewer viewer, Object row, int column) {
		init(viewer, row, column);
	}

	public void init(TableViewer viewer, Object element, int columnIndex) {
		tableViewer = viewer;
		row = element;
		column = columnIndex;
	}

	public void setInitializationData(IConfigurationElement config, String propertyName, Object data) throws CoreException {
		// Do nothing
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		// Do nothing
	}

	public void widgetSelected(SelectionEvent e) {
		// The value is read at the moment of the click, so it reflects the current sorting and
		// contents of the viewer.
		new LongDataDialog(tableViewer.getControl().getShell(), getValue()).open();
	}

	/** The whole value of the cell: from the result where the DB2 label provider shows it, else the cell's text. */
	public String getValue() {
		IBaseLabelProvider labelProvider = tableViewer.getLabelProvider();
		if (labelProvider instanceof DB2ResultSetLabelProvider && row instanceof Integer) {
			// Without a DB2TableViewer there is no sort mapping, and the shown index is passed on
			// as it is.
			Object resultRow = row;
			if (tableViewer instanceof DB2TableViewer) {
				// the shown row index, mapped to the row of the result it shows
				resultRow = ((DB2TableViewer) tableViewer).getSortedResult()[((Integer) row).intValue()];
			}
			// Asks the DB2 label provider for the entire column text, which the table cell may
			// show only in part.
			return ((DB2ResultSetLabelProvider) labelProvider).getEntireColumnText(resultRow, column);
		}
		// For any other label provider the cell's shown text is all there is; an Integer is taken
		// as the index of a visible table item.
		TableItem item = row instanceof TableItem ? (TableItem) row : tableViewer.getTable().getItem(((Integer) row).intValue());
		return item.getText(column);
	}

	/** The value, read only, in a resizable dialog. */
	static class LongDataDialog extends Dialog {

		private final String value;

		LongDataDialog(Shell shell, String value) {
			super(shell);
			this.value = value;
			// Adds resizing to the default shell style so that a long value can be given more
			// room.
			setShellStyle(getShellStyle() | SWT.RESIZE);
		}

		protected void configureShell(Shell shell) {
			super.configureShell(shell);
			shell.setText(Messages.LONGDATA_DIALOG_TITLE);
		}

		protected Control createDialogArea(Composite parent) {
			Composite area = (Composite) super.createDialogArea(parent);
			Text text = new Text(area, SWT.MULTI | SWT.READ_ONLY | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
			text.setText(value);
			GridData data = new GridData(GridData.FILL_BOTH);
			// A preferred size of 500 by 300 pixels for the text field; filling both ways lets it
			// grow with the dialog.
			data.widthHint = 500;
			data.heightHint = 300;
			text.setLayoutData(data);
			return area;
		}

		protected void createButtonsForButtonBar(Composite parent) {
			// Only an OK button, since nothing in the dialog can be changed or cancelled.
			createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		}
	}
}
