/*
 * Builds a wizard page that lists the given tables and shows the RUNSTATS command texts for the
 * selected row. Each table can display either its consolidated or its non-consolidated command.
 * createControl lays out the radio buttons, toolbar, table viewer and three read-only text panes
 * through createControlsArea, then loads the list, selects the first row and calls updateDetails.
 * Selection changes, deletions and radio clicks all flip the showConsolidated flag on each
 * WSATable or refill the panes through updateDetails, and the label provider and cell modifier
 * read that same flag. The constructor stores one list in both input and selectedTables, so a
 * removal through either one shows in the other.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.ui.widget.ArrayStructuredContentProvider;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.ICallBack;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.wsa.luw.WSATable;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSATableImpl;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;

public class ReviewWSASelectRunstatsPage extends WizardPage implements ICallBack
{

	/**
	 * Toolbar delete button; every handler enables or disables it together with deleteMenuItem.
	 */
	private ToolItem removeToolbar;

	protected MenuItem deleteMenuItem;

	/**
	 * The same SWT Table as tableViewer.getTable(), cached once the viewer is built.
	 */
	private Table tables;

	private TableViewer tableViewer;

	/**
	 * Serves as both the header texts and the viewer column properties, so the cell modifier tells
	 * columns apart by comparing property strings with these entries.
	 */
	private static String[] TABLE_COL_PROP = { OSCUIMessages.WSA_LUW_TABLE_COL1,
			OSCUIMessages.WSA_LUW_TABLE_COL2 };

	/**
	 * Column widths, matched to TABLE_COL_PROP by index.
	 */
	private static int[] TABLE_COL_WIDTH = { 150, 150 };

	private Button selectConsolidated, selectNonConsolidated, selectCommand;

	Text consolidatedRunstats, nonConsolidatedRunstats, runstatsFromServer;

	private List<WSATable> input;

	/**
	 * Index 0 is a text editor for the table name; index 1 is a read-only combo whose item indices
	 * follow CommandType.INSTANCES.
	 */
	private CellEditor[] cellEditors;

	List<WSATable> selectedTables;

	protected ReviewWSASelectRunstatsPage(String pageName, List<WSATable> existTables)
	{
		super(pageName);
		super.setTitle(OSCUIMessages.WSA_LUW_WIZARD_SELECT_PAGE_TITLE);
		setDescription(OSCUIMessages.WSA_LUW_WIZARD_SELECT_PAGE_DESC);

		this.input = existTables;
		// Both fields point to the same list, so updateDetails can index selectedTables by a
		// viewer row number that matches the current position in input.
		this.selectedTables = existTables;

	}

	public void createControl(Composite parent)
	{

		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(parent, "com.ibm.datatools.dsoe.ui.wsa_runstats_first");

		ScrolledComposite scrolledComposite = new ScrolledComposite(parent, SWT.V_SCROLL
				| SWT.H_SCROLL);
		scrolledComposite.setAlwaysShowScrollBars(false);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		GridData gd = GUIUtil.createGrabBoth();
		scrolledComposite.setLayoutData(gd);
		scrolledComposite.setLayout(new GridLayout());

		Composite top = new Composite(scrolledComposite, SWT.NONE);
		top.setBackground(parent.getBackground());
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		top.setLayout(layout);
		scrolledComposite.setContent(top);

		// Must run before the menu is built below, because it creates tableViewer and the toolbar
		// that the handlers use.
		createControlsArea(top);
		// create the context menu of the table
		Menu menu = new Menu(tableViewer.getTable().getShell(), SWT.POP_UP);
		deleteMenuItem = new MenuItem(menu, SWT.PUSH);
		deleteMenuItem.setImage(ImageEntry.createImage("delete_view.gif"));
		deleteMenuItem.setText(OSCUIMessages.WSA_LUW_WIZARD_SELECT_PAGE_DELETE_TOOLTIP);

		deleteMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				ISelection selection = tableViewer.getSelection();
				int index;
				WSATable item;

				if (selection instanceof IStructuredSelection)
				{
					IStructuredSelection structuredSelection = (IStructuredSelection) selection;
					for (Iterator iter = structuredSelection.iterator(); iter.hasNext();)
					{
						Object element = iter.next();
						// Each pass removes the row at the table's current selection index, not
						// the iterated element.
						if (tables.getSelectionCount() > 0)
						{
							index = tables.getSelectionIndex();
							item = (WSATable) tables.getItem(index).getData();
							// Removing the only remaining row leaves nothing to delete, so both
							// delete controls are turned off first.
							if (input.size() == 1)
							{
								deleteMenuItem.setEnabled(false);
								removeToolbar.setEnabled(false);
							}
							tables.remove(index);

							input.remove(item);
							// Keeps the selection at the same position when a row still exists
							// there and falls back to row 0 otherwise. With 3 rows, deleting index
							// 0 leaves size 2 > 0 and selects index 0; deleting index 2 leaves
							// size 2, which is not > 2, so row 0 is selected.
							if (input.size() > index
									&& tableViewer.getTable().getItem(index).getText() != null)
								tableViewer.getTable().setSelection(index);
							else
								tableViewer.getTable().setSelection(0);
						}

						//with deleting of the table, we should check
						//re-update details for change of the selection
						updateDetails(tableViewer);
					}
				}
			}
		});

		// Starts disabled; the table selection listener and setVisible enable it later.
		deleteMenuItem.setEnabled(false);
		tableViewer.getTable().setMenu(menu);

		top.setSize(top.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		top.layout();
		scrolledComposite.setMinSize(top.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		// Installs the scrolled composite as the page control before the wizard is cast and
		// queried below.
		this.setControl(scrolledComposite);
		//check if user has RUNSTATS authority
		((ReviewWSARunstatsWizard4LUW) getWizard()).getUserPrivilegedForRunstatsStatus();
		this.tableViewer.setInput(this.input);

		// setSelection on a radio button sends no selection event, so updateTable repeats the
		// consolidated handler's work by hand.
		this.selectConsolidated.setSelection(true);
		updateTable();
		// On an empty list this selects nothing, so updateDetails finds index -1 and clears the
		// three panes.
		this.tableViewer.getTable().setSelection(0);
		updateDetails(tableViewer);

		Dialog.applyDialogFont(parent);

		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(top, "com.ibm.datatools.dsoe.ui.wsa_runstats_first");

	}

	private void createControlsArea(Composite top)
	{

		this.createGroupToSelect(top);

		Composite comp = new Composite(top, SWT.NONE);
		comp.setLayoutData(new GridData());
		GridLayout InteractionLayout = new GridLayout();
		InteractionLayout.numColumns = 2;
		comp.setLayout(InteractionLayout);
		Composite ComboPanel = new Composite(comp, SWT.NONE);
		GridLayout ComboPanelLayout = new GridLayout();
		ComboPanelLayout.numColumns = 1;
		ComboPanel.setLayout(ComboPanelLayout);

		this.createToolbar(ComboPanel);
		this.buildTableViewerWithCombo(ComboPanel);
		// Replaces the layout data that buildTableViewerWithCombo set, so the table height is
		// fixed at 300 pixels whatever the row count.
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.heightHint = 300;
		this.tableViewer.getTable().setLayoutData(gd);

		/************** Second Part ********************/
		Composite comp2 = new Composite(comp, SWT.NONE);
		GridLayout InteractionLayout2 = new GridLayout();
		InteractionLayout2.numColumns = 2;
		comp2.setLayout(InteractionLayout2);

		Label top_label1 = new Label(comp2, SWT.LEFT);
		top_label1.setText(OSCUIMessages.WSA_LUW_WIZARD_SELECT_PAGE_CONSOLIDATE_LABEL);
		gd = new GridData();
		gd.horizontalSpan = 2;
		top_label1.setLayoutData(gd);
		// Spans both columns above the two side-by-side panes; its width hint of 578 is about the
		// two 275-pixel panes plus spacing.
		consolidatedRunstats = new Text(comp2, SWT.MULTI | SWT.READ_ONLY | SWT.WRAP | SWT.BORDER
				| SWT.V_SCROLL | SWT.H_SCROLL);
		gd = new GridData();
		gd.heightHint = 150;
		gd.widthHint = 578;
		gd.horizontalSpan = 2;
		consolidatedRunstats.setLayoutData(gd);

		Menu selectMenu3 = new Menu(consolidatedRunstats.getShell());
		this.addRunStatsTextMenu(selectMenu3, consolidatedRunstats);

		top_label1 = new Label(comp2, SWT.LEFT);
		top_label1.setText(OSCUIMessages.WSA_LUW_WIZARD_SELECT_PAGE_NONCONSOLIDATE_LABEL);
		GridData defaultGridData = new GridData();
		top_label1.setLayoutData(defaultGridData);

		top_label1 = new Label(comp2, SWT.LEFT);
		top_label1.setText(OSCUIMessages.WSA_LUW_WIZARD_SELECT_PAGE_FROM_SERVER_LABEL);
		gd = new GridData();
		top_label1.setLayoutData(gd);

		nonConsolidatedRunstats = new Text(comp2, SWT.MULTI | SWT.READ_ONLY | SWT.WRAP | SWT.BORDER
				| SWT.V_SCROLL | SWT.H_SCROLL);
		gd = new GridData();
		gd.heightHint = 150;
		gd.widthHint = 275;
		nonConsolidatedRunstats.setLayoutData(gd);

		Menu selectMenu1 = new Menu(nonConsolidatedRunstats.getShell());
		this.addRunStatsTextMenu(selectMenu1, nonConsolidatedRunstats);

		// Shows the text returned by getStoredProfileInServer for the selected table;
		// updateDetails also tests whether it is empty to decide on the privilege fallback.
		runstatsFromServer = new Text(comp2, SWT.MULTI | SWT.READ_ONLY | SWT.WRAP | SWT.BORDER
				| SWT.V_SCROLL | SWT.H_SCROLL);
		gd = new GridData();
		gd.heightHint = 150;
		gd.widthHint = 275;
		runstatsFromServer.setLayoutData(gd);

		Menu selectMenu2 = new Menu(runstatsFromServer.getShell());
		this.addRunStatsTextMenu(selectMenu2, runstatsFromServer);

	}

	private void createGroupToSelect(Composite comp)
	{

		selectConsolidated = GUIUtil.createButton(comp,
				OSCUIMessages.WSA_LUW_WIZARD_SELECT_PAGE_CONSOLIDATE_SELECT, "", SWT.RADIO);
		// Switches every table to the consolidated command; setInput then refresh redraws the
		// command-type column.
		selectConsolidated.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e)
			{
				for (int i = 0; i < input.size(); i++)
				{
					WSATable t = input.get(i);
					t.setShowConsolidated(true);
				}
				tableViewer.setInput(input);
				tableViewer.refresh();
			}

		});

		selectNonConsolidated = GUIUtil.createButton(comp,
				OSCUIMessages.WSA_LUW_WIZARD_SELECT_PAGE_NON_CONSOLIDATE_SELECT, "", SWT.RADIO);

		// Mirrors the consolidated handler but clears the flag on every table.
		selectNonConsolidated.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e)
			{
				for (int i = 0; i < input.size(); i++)
				{
					WSATable t = input.get(i);
					t.setShowConsolidated(false);
				}
				tableViewer.setInput(input);
				tableViewer.refresh();
			}

		});

		selectCommand = GUIUtil.createButton(comp,
				OSCUIMessages.WSA_LUW_WIZARD_SELECT_PAGE_SPECIFY, "", SWT.RADIO);

		// Does nothing when clicked; its selection state matters only because canModify reads it
		// to allow editing the command-type column.
		selectCommand.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e)
			{

			}
		});

	}

	// show the consolidated command for every table and refresh the UI
	private void updateTable()
	{ 
		for (int i = 0; i < input.size(); i++)
		{
			WSATable t = input.get(i);
			t.setShowConsolidated(true);
		}
		this.tableViewer.refresh();
	}

	/**
	 * Builds a one-item toolbar whose delete button follows the same removal and reselection steps
	 * as the context-menu delete item in createControl.
	 */
	private void createToolbar(Composite comp)
	{
		Composite compToolbar = new Composite(comp, SWT.NONE);
		GridData gd = new GridData();
		compToolbar.setLayoutData(gd);
		GridLayout layoutCompToolbar = new GridLayout();
		layoutCompToolbar.numColumns = 2;
		compToolbar.setLayout(layoutCompToolbar);
		ToolBar toolbar = new ToolBar(compToolbar, SWT.FLAT | SWT.RIGHT);
		toolbar.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(toolbar));
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		toolbar.setLayoutData(gd);

		removeToolbar = new ToolItem(toolbar, SWT.PUSH);
		removeToolbar.setToolTipText(OSCUIMessages.WSA_LUW_WIZARD_SELECT_PAGE_DELETE_TOOLTIP);
		removeToolbar.setImage(ImageEntry.createImage("delete_view.gif"));
		removeToolbar.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e)
			{

				ISelection selection = tableViewer.getSelection();
				int index;
				WSATable item;

				if (selection instanceof IStructuredSelection)
				{
					IStructuredSelection structuredSelection = (IStructuredSelection) selection;
					for (Iterator iter = structuredSelection.iterator(); iter.hasNext();)
					{
						Object element = iter.next();
						if (tables.getSelectionCount() > 0)
						{
							index = tables.getSelectionIndex();
							item = (WSATable) tables.getItem(index).getData();
							if (input.size() == 1)
							{
								removeToolbar.setEnabled(false);
								deleteMenuItem.setEnabled(false);
							}
							tables.remove(index);
							input.remove(item);
							if (input.size() > index
									&& tableViewer.getTable().getItem(index).getText() != null)
								tableViewer.getTable().setSelection(index);
							else
								tableViewer.getTable().setSelection(0);
						}
						//with deleting of the table, we should check
						//re-update details for change of the selection
						updateDetails(tableViewer);
					}
				}
			}
		});
	}

	private TableViewer buildTableViewerWithCombo(Composite parent)
	{

		try
		{
			tableViewer = TableViewerHelper.createTableViewer(parent, true, false);

			if (Display.getCurrent() != null)
			{

				if (Display.getCurrent().getHighContrast())
				{
				}
			}

			tables = tableViewer.getTable();
			tables.setLinesVisible(true);
			tables.setHeaderVisible(true);

			GridData gd = new GridData(GridData.FILL_BOTH);
			// Sizes the table to the list plus one row for the header, capped at 20 rows. With 5
			// tables the hint is 6 item heights; with 30 it is 20.
			gd.heightHint = input.size() > 20 ? tables.getItemHeight() * 20 : tables
					.getItemHeight() * (input.size() + 1);
			gd.widthHint = 600;
			tables.setLayoutData(gd);
			for (int i = 0; i < TABLE_COL_PROP.length; i++)
			{
				TableColumn column = new TableColumn(tables, SWT.NONE);
				column.setText(TABLE_COL_PROP[i]);
				column.setWidth(TABLE_COL_WIDTH[i]);
			}

			tableViewer.setLabelProvider(new RunstatsTableLableProvider());
			tableViewer.setContentProvider(new ArrayStructuredContentProvider());
			// The editor array length follows the column count, which the loop above sets from
			// TABLE_COL_PROP (two columns).
			cellEditors = new CellEditor[tables.getColumnCount()];
			cellEditors[0] = new TextCellEditor(tables);
			// The combo's item order defines the integer values that getValue returns and modify
			// receives.
			cellEditors[1] = new ComboBoxCellEditor(tables, CommandType.INSTANCES, SWT.READ_ONLY);

			tableViewer.setColumnProperties(TABLE_COL_PROP);

			tableViewer.setCellModifier(new RunstatsTypeCellModifier(tableViewer));
			tableViewer.setCellEditors(cellEditors);
			tableViewer.getTable().addSelectionListener(new SelectionListener() {

				public void widgetDefaultSelected(SelectionEvent e)
				{

				}

				public void widgetSelected(SelectionEvent e)
				{

					// Clicks that leave no row selected only disable the delete controls and leave
					// the panes as they are.
					if (tableViewer.getTable().getSelectionCount() > 0)
					{
						removeToolbar.setEnabled(true);
						deleteMenuItem.setEnabled(true);
						updateDetails(tableViewer);
					}
					else
					{
						removeToolbar.setEnabled(false);
						deleteMenuItem.setEnabled(false);
					}

				}
			});

			tableViewer.setInput(this.input);
			Dialog.applyDialogFont(parent);
			GUIUtil.enableKeyboardEdit(tableViewer);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return tableViewer;
	}
	
	/**
	 * Fills the three panes from the recommendation of the selected row, then may force all tables
	 * to non-consolidated and disable radio buttons, based on the consolidated text and the
	 * wizard's privilege check.
	 */
	private void updateDetails(TableViewer tableViewer)
	{
		String temp;
		String storedProfileInServer;
		String tempStr = "";
		int len;
		int num = tableViewer.getTable().getSelectionIndex();
		if (num >= 0)
		{

			// Relies on the viewer row index matching the table's position in the shared list.
			WSATableImpl wsaTable = (WSATableImpl)selectedTables.get(num);
			
			tempStr = wsaTable.getRecommendation().getConsolidatedRunRecommendation();  
			// Swaps one trailing newline for a semicolon; any other text just gets a semicolon
			// appended. For example "A\n" becomes "A;", "A" becomes "A;", and "" becomes ";".
			if(!tempStr.isEmpty() && tempStr.endsWith("\n"))
			{
				len = tempStr.length();
				tempStr = tempStr.substring(0, len-1);  //remove '\n' and add ";"
				temp = tempStr + ";";
			}
			else
				temp = tempStr + ";";
			
			consolidatedRunstats.setText(temp);

			tempStr = wsaTable.getRecommendation().getNonConsolidatedRunRecommendation();  
			if(!tempStr.isEmpty() && tempStr.endsWith("\n"))
			{
				len = tempStr.length();
				tempStr = tempStr.substring(0, len-1);  //remove '\n' and add ";"
				temp = tempStr + ";";
			}
			else
				temp = tempStr + ";";
			
			nonConsolidatedRunstats.setText(temp);

			// Unlike the two commands above, the stored profile gets a semicolon only when it
			// ended in a newline, so an empty profile stays empty for the length check further
			// down.
			tempStr = wsaTable.getRecommendation().getStoredProfileInServer();
			if(!tempStr.isEmpty() && tempStr.endsWith("\n"))
			{
				len = tempStr.length();
				tempStr = tempStr.substring(0, len-1);  //remove '\n' and add ";"
				storedProfileInServer = tempStr + ";";
			}
			else
				storedProfileInServer = tempStr;
			
			runstatsFromServer.setText(storedProfileInServer);

			//if CAN NOT create merged RUNSTATS command.
			if (wsaTable.getRecommendation().getConsolidatedRunRecommendation().contains("-2311"))
			{

				// Whatever the privilege result, the consolidated option is dropped and every
				// table is switched to non-consolidated; the branches differ only in the message
				// shown and, without privilege, an added error message.
				if (((ReviewWSARunstatsWizard4LUW) getWizard()).isUserPrivilegesForRUNSTATS() == true)
				{
					// ask to rerun RUNSTATS for the table and restrict the radio button selection
					consolidatedRunstats.setText(OSCUIMessages.WSA_LUW_USER_PRIVILEGE_RUNSTATS_MERGED_MSG_RERUN);
					selectConsolidated.setEnabled(false);
					// Setting the radio selection sends no event, so the loop below repeats the
					// non-consolidated handler by hand.
					this.selectNonConsolidated.setSelection(true);
					for (int i = 0; i < input.size(); i++)
					{
						WSATable t = input.get(i);
						t.setShowConsolidated(false);
					}
					tableViewer.setInput(input);
					tableViewer.refresh();
					// Also disables the specify option, which makes canModify refuse further edits
					// only if that radio is not already selected.
					this.selectCommand.setEnabled(false);
				}
				else
				{
					consolidatedRunstats.setText(OSCUIMessages.WSA_LUW_USER_PRIVILEGE_RUNSTATS_MERGED_MSG);
					selectConsolidated.setEnabled(false);
					this.selectNonConsolidated.setSelection(true);
					for (int i = 0; i < input.size(); i++)
					{
						WSATable t = input.get(i);
						t.setShowConsolidated(false);
					}
					tableViewer.setInput(input);
					tableViewer.refresh();
					this.selectCommand.setEnabled(false);
					setErrorMessage(OSCUIMessages.WSA_LUW_USER_PRIVILEGE_RUNSTATS_MSG);
				}
			}
			else
			{

				if (((ReviewWSARunstatsWizard4LUW) getWizard()).isUserPrivilegesForRUNSTATS() == false)
				{
					// Without privilege the error message is always set. The forced switch to
					// non-consolidated happens only when no stored profile text came back for this
					// table.
					setErrorMessage(OSCUIMessages.WSA_LUW_USER_PRIVILEGE_RUNSTATS_MSG);

					if (storedProfileInServer != null && storedProfileInServer.length() == 0)
					{
						consolidatedRunstats.setText(OSCUIMessages.WSA_LUW_USER_PRIVILEGE_RUNSTATS_MERGED_MSG);
						selectConsolidated.setEnabled(false);
						this.selectNonConsolidated.setSelection(true);
						for (int i = 0; i < input.size(); i++)
						{
							WSATable t = input.get(i);
							t.setShowConsolidated(false);
						}
						tableViewer.setInput(input);
						tableViewer.refresh();
						this.selectCommand.setEnabled(false);
					}
				}
			}

			// Moves focus to the pane that matches the command type this row currently shows.
			if (wsaTable.getShowConsolidated())
			{

				consolidatedRunstats.setFocus();
			}
			else
			{
				nonConsolidatedRunstats.setFocus();
			}

		}
		else
		{
			consolidatedRunstats.setText("");
			nonConsolidatedRunstats.setText("");
			runstatsFromServer.setText("");
		}
	}

	/**
	 * Provides the cell texts: column 0 shows creator and name joined by a dot, and column 1 shows
	 * the command type.
	 */
	private class RunstatsTableLableProvider extends LabelProvider implements ITableLabelProvider
	{

		public Image getColumnImage(Object element, int columnIndex)
		{
			return null;
		}

		public String getColumnText(Object element, int columnIndex)
		{
			try
			{
				if (!(element instanceof WSATable))
					return "";

				WSATable auth = (WSATable) element;

				if (columnIndex == 0)
					return auth.getCreator() + "." + auth.getName();
				else
				{
					// Column data, when present, overrides the per-table flag: 0 maps to the
					// consolidated label and 1 to the non-consolidated one. Without data, the flag
					// decides.
					if (tables.getColumn(columnIndex).getData() != null)
					{
						if (tables.getColumn(columnIndex).getData().equals(1))
							return CommandType.INSTANCES[1];
						else if (tables.getColumn(columnIndex).getData().equals(0))
							return CommandType.INSTANCES[0];
						else
							return "";
					}
					else
						return auth.getShowConsolidated() ? CommandType.INSTANCES[0]
								: CommandType.INSTANCES[1];
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return "";
		}

	}

	/**
	 * Cell modifier for the RUNSTATS command type column
	 */
	private class RunstatsTypeCellModifier implements ICellModifier
	{

		private TableViewer viewer;

		public RunstatsTypeCellModifier(TableViewer viewer)
		{
			this.viewer = viewer;
		}

		/**
		 * Blocks edits to the name column. The command-type column is editable only while the
		 * specify radio button is selected, and any other property is allowed.
		 */
		public boolean canModify(Object element, String property)
		{
			try
			{
				if (property.equals(TABLE_COL_PROP[0]))
				{
					return false; //can not be modified
				}
				else if (property.equals(TABLE_COL_PROP[1]))
				{
					if (selectCommand.getSelection() == false)
						return false;
					else
						return true;
				}
				else
				{
					return true; //the other column can modified
				}

			}
			catch (Exception e)
			{
				e.printStackTrace();
				// When the check itself fails, editing is allowed rather than refused.
				return true;
			}

		}

		/**
		 * Returns the text for the name column, or for the command-type column the combo index
		 * that matches the flag: 0 for consolidated, 1 for non-consolidated.
		 */
		public Object getValue(Object element, String property)
		{

			try
			{
				WSATable p = (WSATable) element;

				if (property.equals(TABLE_COL_PROP[0]))
				{

					return p.getCreator() + "." + p.getName();
				}

				for (int i = 1; i < TABLE_COL_PROP.length; i++)
				{
					if (property.equals(TABLE_COL_PROP[i]))
					{
						if (p.getShowConsolidated())
						{
							return 0;
						}
						else
						{
							return 1;
						}
					}
				}
				return null;
			}
			catch (Exception e)
			{

				e.printStackTrace();
			}

			return null;
		}

		public void modify(Object element, String property, Object value)
		{
			try
			{
				// The viewer passes the table Item rather than the model element, so the WSATable
				// is taken from its data.
				if (element instanceof Item)
				{
					element = ((Item) element).getData();
					WSATable p = (WSATable) element;
					if (property.equals(TABLE_COL_PROP[1]))
					{
						for (int i = 1; i < TABLE_COL_PROP.length; i++)
						{
							if (property.equals(TABLE_COL_PROP[i]))
							{
								// Turns the combo index back into the flag: 0 (consolidated) sets
								// it true and any other index sets it false.
								p.setShowConsolidated(((Integer) value).intValue() == 0 ? true : false);
								viewer.refresh();
							}
						}
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * The order of INSTANCES matters: index 0 is the consolidated label and index 1 the
	 * non-consolidated one. The combo editor, getValue, modify and the label provider all use
	 * these positions.
	 */
	static class CommandType
	{

		public static final String NONE = ""; //$NON-NLS-1$

		public static final String CONSOLIDATED = OSCUIMessages.WSA_LUW_WIZARD_SELECT_PAGE_CMDTYPE1;

		public static final String NONCONSOLIDATED = OSCUIMessages.WSA_LUW_WIZARD_SELECT_PAGE_CMDTYPE2;

		public static final String[] INSTANCES = { CONSOLIDATED,
				NONCONSOLIDATED };
	}

	public void setStatus(boolean complete)
	{
		this.setPageComplete(complete);
	}

	/**
	 * Turns on both delete controls whenever the list is not empty, even when no row is selected.
	 */
	public void setVisible(boolean visible)
	{
		if (this.input.size() > 0)
		{
			this.removeToolbar.setEnabled(true);
			deleteMenuItem.setEnabled(true);
		}
		super.setVisible(visible);
	}
	
	/**
	 * Gives each pane its own popup menu with one Copy item bound to that pane.
	 */
	private void addRunStatsTextMenu(Menu selectMenu, Text text)
	{
		MenuItem copyMenuItem = new MenuItem(selectMenu, SWT.PUSH);
		copyMenuItem.setText(OSCUIMessages.SATAB_ACTION_COPY);
		copyMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				copy(text);
			}
		});
		copyMenuItem.setImage(ImageEntry.createImage("statsRecCopy2.gif"));
		text.setMenu(selectMenu);
	}
	
	/**
	 * Copies the pane's full text, not only the highlighted part, to the clipboard as plain text.
	 */
	private void copy(Text text)
	{
		Clipboard cb = GUIUtil.getClipboard();
		TextTransfer textTransfer = TextTransfer.getInstance();
		StringBuffer sb = new StringBuffer();
		sb.append(text.getText());
		cb.setContents(new Object[] {sb.toString() }, new Transfer[] {textTransfer });
	}
}
