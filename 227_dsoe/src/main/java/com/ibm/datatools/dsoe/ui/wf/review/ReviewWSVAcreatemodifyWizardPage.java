/*
 * A wizard page that lists statistical views as "owner.name" rows and shows the recommended and
 * original script of the selected row in two read-only text areas. The constructor copies each
 * StatsViewInfo into a TableList row and keeps the given list as selectedTables, so row i of the
 * table and element i of selectedTables describe the same view. createControl builds the widgets,
 * loads the rows, preselects a row by name and fills the script areas through updateDetails. The
 * Delete toolbar button and the Delete pop-up menu item run the same removal code, which drops
 * rows from both the table and selectedTables, keeping their indices aligned.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.ICallBack;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.wf.capture.View;
import com.ibm.datatools.dsoe.ui.wf.review.ReviewWSVARecoDetailsView.StatsViewInfo;
import com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementTablePanelConst;
import com.ibm.datatools.dsoe.wsva.luw.impl.WorkloadStatsviewAnalysisInfoImpl;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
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

public class ReviewWSVAcreatemodifyWizardPage extends WizardPage implements ICallBack{
	public static final String CLASS_NAME = ReviewWSVAcreatemodifyWizardPage.class.getName();
	/**
	 * Suffix of the help context id; performHelp and createControl both prefix it with
	 * "com.ibm.datatools.dsoe.ui.".
	 */
	public String HELP_ID = "wsa_sv_scripts_first";
	
	// The reference to the view
	protected View view;
	
	// The 'Delete' toolbar button
	private ToolItem removeToolbar;
	
	// The 'Delete' menu item
	protected MenuItem deleteMenuItem;
	
	private Text originalScript;
	private Text recommendedScript;
	

	// Variables for a table
	/** TableViewer for the statistics viewer */
	private TableViewer tableViewer;
	/** Column properties for the table viewer */
	private static String[] TABLE_COL_PROP = {
			OSCUIMessages.WSVA_CREATEMOD_1 };
	/** Column width for the table viewer */
	private static int[] TABLE_COL_WIDTH = new int[] { 300 };
	
	// SWT components
	/** The SWT table to show the content */
	private Table tables;
	
	private static final String[] COLUMNS_PROPS = { "TABLE", //$NON-NLS-1$
			OSCUIMessages.WSVA_CREATEMOD_2 };
	
	
	/**
	 * Not read or written by any method here; the rows come from entries.
	 */
	private List<TableList> input;
	
	/**
	 * Holds the same list object the constructor receives, so deleting rows on this page also
	 * removes them from the caller's list; updateDetails and both delete handlers index into it
	 * with table row indices.
	 */
	List<StatsViewInfo> selectedTables;
	/**
	 * Name of the view to preselect in createControl; an empty string means the first row is
	 * selected.
	 */
	private String selectedSVName;
	
	public List<StatsViewInfo> getSelectedTables() {
		return selectedTables;
	}

	public void setSelectedTables(List<StatsViewInfo> selectedTables) {
		this.selectedTables = selectedTables;
	}

	protected ReviewWSVAcreatemodifyWizardPage(String pageName,
			WorkloadStatsviewAnalysisInfoImpl wsvaLUWInfo, List<StatsViewInfo> existTables, 
			String selectedSVName) {
		super(pageName);

		super.setTitle(OSCUIMessages.WSVA_CREATEMOD_3);
		setDescription(OSCUIMessages.WSVA_CREATEMOD_4);
		setSelectedTables(existTables);
		this.selectedSVName = selectedSVName;
		
		// Builds one TableList per StatsViewInfo in list order, which is what lets a table row
		// index double as an index into selectedTables; an exception here is printed and the page
		// keeps whatever rows were added before it.
		try {
				entries = new LinkedList<TableList>();
				selectedTables = existTables;
				for (int i = 0; i < existTables.size(); i++) {	
					StatsViewInfo svInfoView = selectedTables.get(i);
					TableList entry = new TableList();
					entry.setOwner(svInfoView.getschemaOwner().toString());
					entry.setSVName(svInfoView.getsvName());
					entry.setSVName(svInfoView.getsvName());
					entry.setOriginalScript(svInfoView.getOriginalScript());
					entry.setRecommendedScript(svInfoView.getRecommendedScript());
					add(entry);
				}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Opens the help topic whose id is the plugin prefix plus HELP_ID.
	 */
	public void performHelp() {
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(new StringBuilder("com.ibm.datatools.dsoe.ui.").append(HELP_ID).toString());
	}
	
	// List to contain TableList for the table viewer
	LinkedList<TableList> entries;
	
	public void add(TableList entry) {
		entries.add(entry);
	}
	
	/**
	 * Wraps the page content in a ScrolledComposite whose minimum size is the content's preferred
	 * size, so scroll bars appear only when the page is shrunk below that size.
	 */
	public void createControl(Composite parent) {
		ScrolledComposite scrolledComposite = new ScrolledComposite(
				parent, SWT.V_SCROLL | SWT.H_SCROLL);
		scrolledComposite.setAlwaysShowScrollBars (false);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		scrolledComposite.setLayoutData(GUIUtil.createGrabBoth());
		

		scrolledComposite.setLayout(new GridLayout());
		Composite top = new Composite(scrolledComposite, SWT.NONE);
		top.setBackground(parent.getBackground());
		top.setLayoutData(GUIUtil.createGrabHorizon());
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;

		top.setLayout(layout);
		// The content must be set and sized before setMinSize; the size computed after
		// createControlsArea includes every widget it adds.
		scrolledComposite.setContent(top);

		createControlsArea(top);
		top.setSize(top.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		top.layout();
		scrolledComposite.setMinSize(top.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		setControl(scrolledComposite);
		// With ArrayContentProvider the viewer turns the list into table items here, one item per
		// TableList, in list order.
		tableViewer.setInput(entries);
		
		// Searches entries for the first row whose view name matches selectedSVName; if none
		// matches, selectedSVIndex stays 0, so an unknown name selects the first row. For example,
		// with rows A, B and C and selectedSVName "B", row 1 is selected.
		if(!selectedSVName.equals(""))
		{
			int selectedSVIndex=0;
			for(TableList entry:entries)
			{
				if(entry.getSVName().equals(selectedSVName))
				{
					selectedSVIndex = entries.indexOf(entry);
					break;
				}
			}			
			tableViewer.getTable().setSelection(selectedSVIndex);			
		}
		else
		{		
			tableViewer.getTable().setSelection(0);
		}
		// Fills the script areas for the row chosen above; programmatic setSelection does not fire
		// the table's selection listener.
		updateDetails(tableViewer);
		entries.clear();
		PlatformUI.getWorkbench().getHelpSystem().setHelp(top,  new StringBuilder("com.ibm.datatools.dsoe.ui.").append(HELP_ID).toString());
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);
	}
	
	/**
	 * Shows the scripts of the selected row, taken from selectedTables at the same index. With no
	 * selection (-1) it clears both areas if the list is empty, otherwise it selects row 0 and
	 * shows that row. With several rows selected, getSelectionIndex gives a single index, so only
	 * one row's scripts are shown.
	 */
	private void updateDetails(TableViewer tableViewer) {
		int num = tableViewer.getTable().getSelectionIndex();
		if (num == -1) {
			if ( selectedTables.size() <= 0) {
				originalScript.setText("");
				recommendedScript.setText("");
				return;
			}
			
			tableViewer.getTable().setSelection(0);
			num = 0;
		}
		if (num >= 0){
			StatsViewInfo svInfoView = selectedTables.get(num);
			originalScript.setText(svInfoView.getOriginalScript());
			recommendedScript.setText(svInfoView.getRecommendedScript());
		}
	}
	
	/**
	 * Uses a three-column grid, so the toolbar and the two labels form the first row, and the
	 * table, the recommended script and the original script form the second row in that order.
	 */
	private void createControlsArea(Composite group) {
		// add GridLayout
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		group.setLayout(layout);

		// create the toolbar
		createToolbar(group);

		// create the labels
		Label label = new Label(group, SWT.LEFT);
		label.setText(OSCUIMessages.WSVA_CREATEMOD_11);
		GridData data = new GridData();
		label.setLayoutData(data);
		label = new Label(group, SWT.LEFT);
		label.setText(OSCUIMessages.WSVA_CREATEMOD_12);
		data = new GridData();
		label.setLayoutData(data);

		// create the table
		tableViewer = createTable(group, TABLE_COL_PROP, new RunstatsTableLableProvider());
		data = new GridData(GridData.FILL_BOTH);
		// Replaces the eight-row height hint set in createTable with room for five rows.
		data.heightHint = tableViewer.getTable().getItemHeight() * 5;
		tableViewer.getTable().setLayoutData(data);

		// create the recommended script area
		recommendedScript = new Text(group, SWT.MULTI | SWT.WRAP | SWT.READ_ONLY | SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER );
		// set the recommended script area layout
		data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 290;
		recommendedScript.setLayoutData(data);
		
		// create the original script area
		originalScript = new Text(group, SWT.MULTI | SWT.WRAP | SWT.READ_ONLY | SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER );
		// set the original script area layout
		data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 290;
		originalScript.setLayoutData(data);
		
	}
	
	/**
	 * Creates a multi-select, full-row table with one column per entry in columns, a selection
	 * listener that toggles both Delete controls and refreshes the script areas, and a pop-up menu
	 * holding the Delete menu item.
	 */
	private TableViewer createTable(Composite parent, String[] columns,
			ITableLabelProvider labelProvider) {
		

		TableViewer viewer = new TableViewer(parent,
				SWT.MULTI| SWT.FULL_SELECTION
				| SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		
		viewer.setLabelProvider(labelProvider);
		viewer.setContentProvider(new ArrayContentProvider());
		
		final Table table = viewer.getTable();
		table.setToolTipText("");

		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = table.getItemHeight() * 8;
		table.setLayoutData(data);

		// Reads removeToolbar and deleteMenuItem when the event fires; both exist by then because
		// createToolbar runs before createTable and the menu item is created further down in this
		// method.
		table.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

				// if there are selections, enable the 'Delete' button
				if (table.getSelectionCount() > 0) {
					removeToolbar.setEnabled(true);
					deleteMenuItem.setEnabled(true);
					updateDetails(tableViewer);
				}
				else {
					removeToolbar.setEnabled(false);
					deleteMenuItem.setEnabled(false);
				}
			}
		});

		for (int i = 0; i < columns.length; i++) {
			TableColumn column = new TableColumn(table, SWT.NULL);
			column.setText(columns[i]);
			String tooltip = "";
			// The column text is the key into the message map; with no entry (null) the column
			// gets no tooltip.
			tooltip = WorkloadStatementTablePanelConst.messages_LUW.get(columns[i]);
			if (tooltip != null)
				column.setToolTipText(tooltip);
			column.setMoveable(true);
			// set the data as column property so that we can compare which column clicked
			column.setData(columns[i]);
			column.setWidth(300);
		}

		Menu menu = new Menu(table.getShell(), SWT.POP_UP);
		
		
		deleteMenuItem = new MenuItem(menu, SWT.PUSH);
		deleteMenuItem.setImage(ImageEntry
				.createImage("delete_view.gif"));
		deleteMenuItem.setText(OSCUIMessages.WSA_LUW_WIZARD_SELECT_PAGE_DELETE_TOOLTIP);
		// Removes the selected rows from the table and from selectedTables, then reselects a row
		// and refreshes the scripts.
		deleteMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
			
				//Get the input from the selected object
				ISelection selection = tableViewer.getSelection();
				if (selection instanceof IStructuredSelection) {
					Iterator iterator = ((IStructuredSelection) selection).iterator();
					int[] indices = tableViewer.getTable().getSelectionIndices();
					// Indices are sorted and taken from the end, so the highest row is removed
					// first and the lower indices still to be removed keep pointing at the same
					// rows. For example, with rows 1 and 3 selected, row 3 is removed, then row 1.
					Arrays.sort(indices);
					int remaining = indices.length;
					// The iterator only counts the selected elements; the row to remove comes from
					// the sorted indices.
					while (iterator.hasNext()) {
						iterator.next();
						    if (remaining > 0) {
							int index = indices[--remaining];
							StatsViewInfo item = selectedTables.get(index);
							tableViewer.getTable().remove(index);
							selectedTables.remove(item);
							// Reselection and the script refresh happen only once, after the last
							// selected row is gone.
							if (iterator.hasNext()) {
								continue;
							}
							// After the removals, the row that moved into the last removed
							// position is selected if one exists, otherwise row 0. For example,
							// with four rows and row 3 deleted, three remain, 3 is not less than
							// the size, so row 0 is selected.
							if (selectedTables.size() > index && tableViewer.getTable().getItem(index).getText() != null) {
								tableViewer.getTable().setSelection(index);
							} else {
								tableViewer.getTable().setSelection(0);
							}					
							updateDetails(tableViewer);
						}
						
					}
				}
			}
		});
		// Stays disabled until the table's selection listener sees at least one selected row.
		deleteMenuItem.setEnabled(false);
		table.setMenu(menu);

		return viewer;
	}
	
	/**
	 * Returns the elements of a Condition array input and an empty array for any other input.
	 */
	private class RunstatsTableContentProvider implements IStructuredContentProvider {

		public Object[] getElements(Object element) {
			if (element instanceof Condition[]) {
				Condition[] objs = (Condition[]) element;
				return objs;
			}

			return new Object[] {};
		}

		public void dispose() {
			// nothing to do
		}

		public void inputChanged(Viewer viewer, Object oldInput,
				Object newInput) {
			// nothing to do
		}
	}
	/**
	 * Shows each TableList in column 0 as owner, a dot, then the view name; for example, owner
	 * "S1" and name "V1" give "S1.V1". String.valueOf turns a null owner into "null", and any
	 * other element or column gets an empty string.
	 */
	private class RunstatsTableLableProvider extends LabelProvider implements
			ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {

			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof TableList) {
				TableList t = (TableList) element;
				switch (columnIndex) {
					case 0:						
							return new StringBuilder(String.valueOf(t.getOwner())).append(".").append(t.getSVName()).toString();						
				}
			}
			return "";
		}

	}
	
	/**
	 * Reports every cell as modifiable, returns null for every value, and on modify unwraps a
	 * table Item to its TableList data without changing anything.
	 */
	private class RunstatsTypeCellModifier implements ICellModifier {
		private TableViewer viewer;

		public RunstatsTypeCellModifier(TableViewer viewer) {
			this.viewer = viewer;
		}

		public boolean canModify(Object element, String property) {
			TableList list = (TableList) element;
			return true;
		}

		public Object getValue(Object element, String property) {
			TableList list = (TableList) element;
			return null;
		}

		public void modify(Object element, String property, Object value) {
			if (element instanceof Item) {
				element = ((Item) element).getData();
				TableList list = (TableList) element;
			}

		}

	}
	
	/**
	 * Puts a flat toolbar with the single Delete button in its own one-column composite, which
	 * takes the first cell of the three-column grid.
	 */
	private void createToolbar(Composite panel) {
		Composite  toolbarComp = new Composite(panel, SWT.NONE);
		GridData data = new GridData();
		toolbarComp.setLayoutData(data);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		toolbarComp.setLayout(layout);

		// create the toolbar at the top
		ToolBar toolbar = new ToolBar(toolbarComp, SWT.FLAT | SWT.RIGHT);
		// add the secondary handler for accessibility
		toolbar.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(toolbar));
		data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = GridData.FILL;
		toolbar.setLayoutData(data);
		// create the 'Delete' toolbar button and add listeners to it
		removeToolbar = new ToolItem(toolbar, SWT.PUSH);
		removeToolbar.setToolTipText(OSCUIMessages.WSVA_CREATEMOD_16);
		removeToolbar.setToolTipText(OSCUIMessages.WSA_LUW_WIZARD_SELECT_PAGE_DELETE_TOOLTIP);
		removeToolbar.setImage(ImageEntry.createImage("delete_view.gif"));		
		// Image shown while the button is disabled; the table's selection listener switches the
		// button on and off.
		removeToolbar.setDisabledImage(ImageEntry.createImage("delete.gif"));

		// Same removal steps as the Delete menu item: remove rows from the highest selected index
		// down, keeping table rows and selectedTables aligned, then reselect once and refresh the
		// script areas.
		removeToolbar.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				ISelection selection = tableViewer.getSelection();
				if (selection instanceof IStructuredSelection) {
					Iterator iterator = ((IStructuredSelection) selection).iterator();
					int[] indices = tableViewer.getTable().getSelectionIndices();
					Arrays.sort(indices);
					int remaining = indices.length;
					while (iterator.hasNext()) {
						iterator.next();
						    if (remaining > 0) {
							int index = indices[--remaining];
							StatsViewInfo item = selectedTables.get(index);
							tableViewer.getTable().remove(index);
							selectedTables.remove(item);
							if (iterator.hasNext()) {
								continue;
							}
							// Selects the row that slid into the removed position if one is left,
							// otherwise the first row; updateDetails then shows its scripts, or
							// clears both areas if nothing remains.
							if (selectedTables.size() > index && tableViewer.getTable().getItem(index).getText() != null) {
								tableViewer.getTable().setSelection(index);
							} else {
								tableViewer.getTable().setSelection(0);
							}					
							updateDetails(tableViewer);
						}
						
					}
				}
			}
		});		
	}
	
	public void setStatus(boolean enable){
		
	}
}
