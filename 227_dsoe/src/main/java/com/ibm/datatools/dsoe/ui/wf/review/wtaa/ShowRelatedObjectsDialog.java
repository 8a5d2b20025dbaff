/*
 * Shows a collection of related objects in a table inside a dialog, where the mode given to the
 * constructor picks one of three layouts: tables, statements or accelerators. The constructor
 * stores the mode and the collection and chooses the title from the mode. configureShell later
 * applies that title. createDialogArea builds the table through createTable, which picks a view
 * model by mode and hands the collection to the viewer as input. Double-clicking a row, or
 * pressing space on it, opens the row's SQL text in a ShowSQLDialog when that row holds a
 * statement. A single OK button closes the dialog.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wtaa;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wf.capture.ShowSQLDialog;
import com.ibm.datatools.dsoe.wtaa.WTAAStatement;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAStatementImpl;

import java.util.Collection;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * The ShowRelatedObjectsDialog shows given objects in a table, e.g., related tables.
 *  
 */
public class ShowRelatedObjectsDialog extends Dialog
{

	private TableViewer tableViewer;

	/**
	 * The title string of the dialog
	 */
	private String titleString = "";

	/**
	 * The mode for what to show, select from the following
	 */
	private int mode = 0;

	/**
	 * Holds the constructor's collection unchanged until createTable passes it to the viewer as
	 * input.
	 */
	private Collection relatedObjects;

	public static final int RELATED_TABLES = 0;

	public static final int RELATED_STMTS = 1;
	
	public static final int RELATED_ACCELS = 2;

	/**
	 * The mouse double click and key listener for table; opens the SQL text of the selected statement
	 */
	private class OpenDialogListener extends MouseAdapter implements KeyListener
	{
		public void mouseDoubleClick(MouseEvent e)
		{

			openDialog();
		}

		/**
		 * Uses only the first selected row, so a multi-row selection opens at most one SQL dialog.
		 */
		private void openDialog()
		{
			if (tableViewer.getTable().getSelectionCount() > 0)
			{
				TableItem item = tableViewer.getTable().getSelection()[0];
				// Only statement rows pass this check, so in tables or accelerators mode a
				// double-click or space press does nothing.
				if (item.getData() instanceof WTAAStatementImpl)
				{
					WTAAStatement stmt = (WTAAStatement) item.getData();
					// A statement whose SQL text is null or empty opens nothing.
					if (stmt != null && stmt.getSqlText() != null && !stmt.getSqlText().equals(""))
					{
						ShowSQLDialog dialog = new ShowSQLDialog(GUIUtil.getShell(), stmt.getSqlText());
						dialog.open();
					}
				}

			}
		}

		/* (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.swt.events.KeyListener#keyPressed(org
		 * .eclipse.swt.events.KeyEvent) */
		public void keyPressed(KeyEvent e)
		{
			// Space does the same as a double-click; every other key is ignored.
			if (e.keyCode == SWT.SPACE)
			{
				openDialog();
			}

		}

		/* (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.swt.events.KeyListener#keyReleased(org
		 * .eclipse.swt.events.KeyEvent) */
		public void keyReleased(KeyEvent e)
		{
		}
	}

	/**
	 * The constructor.
	 * 
	 * @param shell
	 */
	public ShowRelatedObjectsDialog(Shell shell, int mode, Collection relatedObj)
	{
		super(shell);
		this.setShellStyle(68850);
		this.mode = mode;
		// A mode other than the three constants leaves the title as the empty string.
		if (mode == RELATED_TABLES)
		{
			titleString = OSCUIMessages.WTAA_RELATED_TABLES_DIALOG_TITLE;
		}
		else if (mode == RELATED_STMTS)
		{
			titleString = OSCUIMessages.WTAA_RELATED_STATEMENTS_DIALOG_TITLE;
		}
		else if (mode == RELATED_ACCELS)
		{
			titleString = OSCUIMessages.WTAA_RELATED_ACCELERATORS_DIALOG_TITLE;
		}
		relatedObjects = relatedObj;
	}

	/**
	 * Creates the contents of the dialog and returns the control
	 * 
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent)
	{
		Composite compTop = new Composite(parent, SWT.NONE);

		compTop.setLayoutData(GUIUtil.createGrabBoth());
		compTop.setLayout(new GridLayout());

		createTable(compTop);

		return compTop;
	}

	private void createTable(Composite panel)
	{
		// Later lines in this method call methods on tableViewer, so mode needs to be one of the
		// three constants for a viewer to exist there.
		if (mode == RELATED_TABLES)
		{
			tableViewer = com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper.createTableViewer(panel, com.ibm.datatools.dsoe.ui.wf.review.wtaa.WTAAViewModelFactory
					.getRelatedTablesView());
		}
		else if (mode == RELATED_STMTS)
		{
			tableViewer = com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper.createTableViewer(panel, com.ibm.datatools.dsoe.ui.wf.review.wtaa.WTAAViewModelFactory
					.getRelatedStatementsView());

		}
		else if (mode == RELATED_ACCELS)
		{
			tableViewer = com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper.createTableViewer(panel, com.ibm.datatools.dsoe.ui.wf.review.wtaa.WTAAViewModelFactory
					.getRelatedAccelsView());

		}

		tableViewer.getTable().setLayoutData(GUIUtil.createGrabBoth());
		// The same listener class serves both mouse and key events; the two instances share no
		// state.
		tableViewer.getTable().addMouseListener(new OpenDialogListener());
		tableViewer.getTable().addKeyListener(new OpenDialogListener());

		Table table = tableViewer.getTable();

		GridData data = new GridData(GridData.FILL_BOTH);
		// Sizes the table to six rows, for example 120 pixels when each item is 20 pixels high,
		// with a width hint of 300.
		data.heightHint = table.getItemHeight() * 6;
		data.widthHint = 300;
		// This GridData takes the place of the layout data set a few lines above.
		table.setLayoutData(data);

		// The input is set last, after the viewer and its listeners exist, so the rows are filled
		// from relatedObjects at that point.
		tableViewer.setInput(relatedObjects);
	}

	/**
	 * Add the buttons to the dialog's button bar.
	 * 
	 * @param parent
	 *            the button bar.
	 * @return void.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent)
	{
		Button button = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		// OK is the default button, and its listener closes the dialog directly.
		button.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{

				close();
			}
		});
	}

	/**
	 * Configure the shell, add a title and set the size.
	 * 
	 * @param shell
	 * @return void.
	 */
	@Override
	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		// titleString was set in the constructor, which runs before the shell is configured.
		shell.setText(titleString);
		shell.setSize(750, 500);
		com.ibm.datatools.dsoe.common.ui.widget.WidgetHelper.setShellCenter(shell, 600, 500);
	}

}
