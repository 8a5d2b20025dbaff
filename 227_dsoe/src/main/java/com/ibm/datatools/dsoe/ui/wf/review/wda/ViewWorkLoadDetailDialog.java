/*
 * Shows a collection of WDAStatement objects in a sortable five-column table inside a resizable
 * dialog, and opens a read-only view of one statement's text when its row is double-clicked or
 * Backspace is pressed. createDialogArea builds the table through createComposite, which hands the
 * statements to the viewer; WDATablesLabelProvider fills each cell from the statement's getters
 * for columns 0 to 4. showSQLStatement reads the selected row's data back as a WDAStatement and
 * passes its text to WDARunDDLDialog with running turned off. The dialog's button bar holds a
 * single OK button.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wda;

import com.ibm.datatools.dsoe.common.ui.widget.TableViewModel;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper;
import com.ibm.datatools.dsoe.common.ui.widget.WidgetHelper;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.wda.common.WDAStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class ViewWorkLoadDetailDialog extends Dialog
{
	private Collection<WDAStatement> statements;
	private TableViewer viewer;

	/**
	 * The header, tooltip, width and alignment arrays are parallel by column index, and their
	 * order must match the WDAStatement branch of WDATablesLabelProvider: text, frequency, final
	 * cost, original cost, compile message. This array is passed as both of the first two
	 * TableViewModel arguments.
	 */
	private static String[] TABLE_COL_PROP = new String[] { OSCUIMessages.WDA_LUW_VIEW_WORKLOAD_TABLE_COLUMN_STATEMENT_TEXT,
		OSCUIMessages.WDA_LUW_VIEW_WORKLOAD_TABLE_COLUMN_FREQUENCY,
		OSCUIMessages.WDA_LUW_VIEW_WORKLOAD_TABLE_COLUMN_COST_AFTER,
		OSCUIMessages.WDA_LUW_VIEW_WORKLOAD_TABLE_COLUMN_COST_BEFORE,
		OSCUIMessages.WDA_LUW_VIEW_WORKLOAD_TABLE_COLUMN_COMPILABLE };

	private static String[] TABLE_COL_PROP_TOOLTIP = new String[] { "", "", "", "", "" };

	private static int[] TABLE_COL_WIDTH = new int[] { 250, 120, 120, 120, 150 };

	/**
	 * The three numeric columns are right-aligned; the text and compile message columns are
	 * left-aligned.
	 */
	private static final int[] TABLE_COL_ALIGN = new int[] { SWT.LEFT, SWT.RIGHT, SWT.RIGHT, SWT.RIGHT, SWT.LEFT };

	protected ViewWorkLoadDetailDialog(Shell parentShell, Collection<WDAStatement> statements)
	{
		super(parentShell);
		this.statements = statements;
		// The style is set outright rather than added to the default, so the shell gets a title, a
		// close box, a border, resizing and maximize/minimize.
		this.setShellStyle(SWT.CLOSE | SWT.TITLE | SWT.BORDER | SWT.RESIZE | SWT.MAX | SWT.MIN);
	}

	protected Control createDialogArea(Composite parent)
	{
		Composite container = (Composite) super.createDialogArea(parent);
		// FillLayout lets the single composite built below take up the whole dialog area.
		container.setLayout(new FillLayout());

		return createComposite(container);
	}

	private Composite createComposite(Composite parent)
	{
		Composite top = new Composite(parent, SWT.NONE);
		top.setLayout(new GridLayout());

		TableViewModel viewModel = new TableViewModel(TABLE_COL_PROP, TABLE_COL_PROP, TABLE_COL_PROP_TOOLTIP,
				TABLE_COL_WIDTH, TABLE_COL_ALIGN, new WDATablesLabelProvider());
		// All five columns are sortable, and the table starts with an upward sort direction.
		viewModel.setSortCols(new int[]{0,1,2,3,4});

		
		viewer = TableViewerHelper.createTableViewer(top, viewModel, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL
				| SWT.FULL_SELECTION | SWT.BORDER);

		Table table = viewer.getTable();

		// Filling and grabbing in both directions lets the table grow and shrink with the
		// resizable shell.
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		gd.verticalAlignment = SWT.FILL;
		table.setLayoutData(gd);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		
		table.addMouseListener(new MouseListener(){

			@Override
			public void mouseDoubleClick(MouseEvent e)
			{
				showSQLStatement();
			}

			@Override
			public void mouseDown(MouseEvent e)
			{
			}

			@Override
			public void mouseUp(MouseEvent e)
			{
			}			
		});

		
		table.addKeyListener(new KeyListener(){

			@Override
			public void keyPressed(KeyEvent e)
			{
				// Backspace opens the same read-only view as a double-click.
				if(e.character == SWT.BS)
				{
					showSQLStatement();
				}
				
			}

			@Override
			public void keyReleased(KeyEvent e)
			{
				
			}
			
		});

		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, table);

		viewer.getTable().setSortDirection(SWT.UP);

		viewer.setInput(statements);

		return top;

	}
	

	/**
	 * Returns without doing anything if the table has not been built yet or no row is selected;
	 * SINGLE selection means there is at most one index. The row's data is cast to WDAStatement,
	 * which holds because the viewer's input is the statement collection. The text is wrapped in a
	 * one-element list and opened with isReadOnly true and supportRun false, so it cannot be
	 * edited and no Run button appears.
	 */
	private void showSQLStatement()
	{
		if (this.viewer == null)
			return;
		Table table = this.viewer.getTable();		
		int index = table.getSelectionIndex();	
		if(index == -1)
			return;
		TableItem selection = table.getItem(index);

		WDAStatement statement = (WDAStatement) selection.getData();
		List<String> ddlArrayList = new ArrayList<String>();
		ddlArrayList.add(statement.getText());
		WDARunDDLDialog runDDLDialog = new WDARunDDLDialog(this.getShell(), ddlArrayList, true, false);
		runDDLDialog.open();		
	}
	
	
	@Override
	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		shell.setText(OSCUIMessages.WDA_LUW_VIEW_WORKLOAD_DETAIL_TITLE);
		// The size is fixed at 700 by 350 and the same numbers are used to center the shell.
		shell.setSize(700, 350);
		WidgetHelper.setShellCenter(shell, 700, 350);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent)
	{
		// create OK button only.
		this.createButton(parent, IDialogConstants.OK_ID, OSCUIMessages.WDA_LUW_VIEW_WORKLOAD_DETAIL_BUTTON_OK, true);		
	}

	/**
	 * Pressing OK only closes the dialog; nothing is read back from the table.
	 */
	protected void okPressed()
	{
		super.okPressed();
	}
}
