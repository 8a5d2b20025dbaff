/*
 * Shows a caller-supplied input in a table built from a TableViewModel, inside a resizable dialog
 * with a single OK button. createDialogArea builds the table through createTable, which adds a
 * double-click handler that opens the SQL text of a selected WTSAStatement. It then marks the
 * new-table-store column, when present, as the sort column with an upward indicator, and sets the
 * viewer input last. configureShell titles the shell and sizes it to 600 by 500, centered.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wtsa;

import com.ibm.datatools.dsoe.common.ui.widget.TableViewModel;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper;
import com.ibm.datatools.dsoe.common.ui.widget.WidgetHelper;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wf.capture.ShowSQLDialog;
import com.ibm.datatools.dsoe.wtsa.luw.WTSAStatement;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class ShowRelatedInfoDialog extends Dialog {
	private String title;
	/**
	 * Input handed to the viewer; its accepted type depends on the content provider built from
	 * viewModel, and null leaves the table empty.
	 */
	private Object values;
	private TableViewer tableViewer;
	private TableViewModel viewModel;

	public ShowRelatedInfoDialog(Shell parentShell, String title, Object values,
			TableViewModel viewModel) {
		super(parentShell);
		// This style replaces the one the superclass constructor chose, so only the flags listed
		// here apply, letting the window be resized, maximized and minimized.
		this.setShellStyle(SWT.RESIZE | SWT.MAX | SWT.MIN | SWT.CLOSE | SWT.TITLE
				| SWT.BORDER | SWT.MULTI);
		this.values = values;
		this.viewModel = viewModel;
		this.title = title;
	}

	protected Control createDialogArea(Composite parent) {
		// The composite grabs space in both directions so the table follows the dialog when it is
		// resized.
		Composite compTop = new Composite(parent, SWT.NONE);
		compTop.setLayoutData(GUIUtil.createGrabBoth());

		compTop.setLayout(new GridLayout());
		createTable(compTop);
		return compTop;
	}

	private void createTable(Composite panel) {
		tableViewer = TableViewerHelper.createTableViewer(panel, viewModel);
		tableViewer.getTable().setLayoutData(GUIUtil.createGrabBoth());
		final Table table = tableViewer.getTable();

		// The hints give the table's preferred size: six rows high and 300 pixels wide. For
		// example, a 20-pixel row height yields a 120-pixel height hint, and FILL_BOTH still lets
		// the table grow past these.
		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = table.getItemHeight() * 6;
		data.widthHint = 300;
		table.setLayoutData(data);

		// double click on a statement shows its SQL text
		tableViewer.getTable().addMouseListener(new MouseListener() {

			// Only the first selected row is used; rows whose data is null or not a WTSAStatement
			// are ignored without any message.
			public void mouseDoubleClick(MouseEvent event) {
				TableItem[] selection = tableViewer.getTable().getSelection();
				if (selection.length == 0)
					return;
				Object selectedItem = selection[0].getData();

				if (selectedItem == null)
					return;

				if (selectedItem instanceof WTSAStatement) {
					String stmt = ((WTSAStatement) selectedItem).getText();
					// A statement without text gets a warning instead of an empty SQL dialog.
					if (stmt == null) {
						MessageDialog.openWarning(GUIUtil.getShell(),
								OSCUIMessages.SHOW_SQL_TEXT,
								OSCUIMessages.NO_STATEMENT_TEXT_FOUND);
						return;
					}
					ShowSQLDialog dialog = new ShowSQLDialog(GUIUtil.getShell(), stmt);
					dialog.open();
				}
			}

			// Single clicks need no handling; these empty bodies only satisfy the MouseListener
			// interface.
			public void mouseDown(MouseEvent event) {

			}

			public void mouseUp(MouseEvent event) {

			}
		});

		TableColumn sortCol = null;

		// The column is found by comparing its header with the localized message text, and the
		// first match wins. If no header matches, no sort indicator is set.
		for (TableColumn col : table.getColumns()) {
			if (col.getText().equals(
					OSCUIMessages.WTSA_TABLE_COL_NEW_TABLE_STORE)) {
				sortCol = col;
				break;
			}
		}

		if (sortCol != null) {
			table.setSortColumn(sortCol);
			table.setSortDirection(SWT.UP);
		}

		// The input is set after the listener and sort column are in place, and only when it is
		// non-null.
		if (values != null) {
			tableViewer.setInput(values);
		}
	}

	protected void createButtonsForButtonBar(Composite parent) {
		// Replaces the default OK and Cancel pair with one OK button, which is the default button.
		Button button = createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				close();
			}
		});
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(title);

		// The same 600 by 500 size is passed to the centering helper so that the computed position
		// matches the size just set.
		shell.setSize(600, 500);
		WidgetHelper.setShellCenter(shell, 600, 500);
	}
}
