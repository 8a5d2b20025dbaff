/*
 * Shows statements that could not be explained in a list dialog with ID, text and reason columns.
 * It adapts the inherited dialog by dropping the help tool item and wiring in dialog font and help
 * support. It also listens for a statement-listing task to finish and then reloads the page from
 * the new collection.
 */
package com.ibm.datatools.dsoe.ui.workload;

import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.workload.task.RemoveUnExplainedStmtsThread;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;

public class ShowUnExplainedStatementDialog_LUW extends SQLListDialog implements
		RemoveUnExplainedStmtsThread.IListUnExplainedStmtsListener {
	private static final String HELP_ID = "db2luw_unexp_stmnts";

	private IContext context;

	private WorkloadSubsystem subsystem;

	private Workload workload;
	public ShowUnExplainedStatementDialog_LUW(
			IContext context, WorkloadSubsystem subsystem, Workload workload, Shell parentShell, SQLCollection sqls) {
		super(parentShell, sqls);
		// Replaces the inherited column set with these three columns, so each row shows the
		// instance ID, statement text and reason.
		COLUMNS = new String[] { "INSTID", "STMT_TEXT", "REASON" };
		this.context = context;
		this.subsystem = subsystem;
		this.workload = workload;
	}

	@Override
	public void createTable() {
		super.createTable();

		// Attaches a menu created with no items, so the table has no context menu entries.
		Menu menu = new Menu(table.getShell());
		table.setMenu(menu);
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(OSCUIMessages.WORKLOAD_SQLLIST_DIALOG_TITLE);

		shell.setSize(750, 550);
	}

	@Override
	// After initializing dialog layout with super class,
	// subclass change below:
	// 1.remove "help" tool item
	// 2.register font property change listener
	// 3.register current dialog to help system
	protected Composite createComposite(Composite parent) {
		Composite top = super.createComposite(parent);
		// remove help tool item in tool bar
		ToolItem[] items = tb.getItems();
		for (ToolItem item : items) {
			// The tooltip is null-checked first because tool items without a tooltip return null.
			if (item.getToolTipText() != null
					&& item.getToolTipText().equals(
							OSCUIMessages.MANAGE_COMMON_HELP)) {
				item.dispose();
			}
		}

		// register font property change listener
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);
		// register to the help system
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui." + HELP_ID);

		return top;
	}
	
	/**
	 * The listener can be called from outside the UI thread; asyncExec runs the widget updates on
	 * the display thread as SWT requires.
	 */
	public void handleListUnExplainedStmtsFinished(final SQLCollection sqlc) {
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				SQLIterator iterator = sqlc.iterator();

				// Save is enabled only if the new collection has at least one statement.
				save.setEnabled(iterator.hasNext());

				// The page part is cleared before loading so rows from the previous list do not
				// remain.
				pagePart.reset();
				pagePart.initData(sqlc);
				// The detail text is cleared when nothing is selected after the reload, so it does
				// not show a statement that is no longer selected.
				if (table.getSelectionCount() <= 0) {
					text.setText("");
				}

				// Delete needs at least one selected row and display needs exactly one, so
				// selecting three rows enables delete but not display.
				deleteToolItem.setEnabled(table.getSelectionCount()>0);
				displayToolItem.setEnabled(table.getSelectionCount()==1);
			}
		});
	}
}
