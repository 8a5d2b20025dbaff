/*
 * Shows the SQL statements behind a set of workload instances in a sortable table, with a tools
 * drop-down and a matching context menu. createPartControl builds the container, toolbar, menu and
 * table viewer, then syncs subsystem and workload from the editor and sets the enabled state of
 * the actions. initialize then rebuilds the column headers from the saved statement view, loads
 * the statements for the given instance IDs, sorts them and hands them to the viewer. The content
 * and label providers turn the input list into rows, reading each cell by the attribute name kept
 * in the column array.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.SQLViewerComparator;
import com.ibm.datatools.dsoe.ui.wf.capture.SQLUtil;
import com.ibm.datatools.dsoe.ui.wf.capture.StaticSQLComparator;
import com.ibm.datatools.dsoe.ui.wf.capture.View;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewManager;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewType;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * This class creates the tab for display SQL statements.
 * 
 */
public class TabHandler4WIARelatedSQLStatemens extends WorkloadViewTabHandler4Query {

	/** Class name */
	private static String CLASS_NAME = TabHandler4WIARelatedSQLStatemens.class.getName();

	/** The map of attribute names to column names. */
	public static HashMap messages = new HashMap();

	/** The top */
	private Composite top;

	/** The toolbar for buttons. */
	private ToolBar toolbar;

	/** The Query tool. */
	private ToolItem toolToolItem;

	/** The tool menu. */
	private Menu toolMenu;

	/** The table viewer for query table. */
	private TableViewer viewer;

	/** The comparator for query table. */
	private SQLViewerComparator comparator = null;

	/** Attribute name column name mapping. */
	static {
		// Header labels are looked up here by attribute name; a column whose name has no entry
		// gets an empty header. Some keys share one label, such as OWNER and OBJOWNER, and PLNAME
		// and PLAN.
		messages.put("STAT_EXEC", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_EC);
		messages.put("STAT_CPU", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_CPU);
		messages.put("STAT_ELAP", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_ELAPSED);
		messages.put("SOURCE", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_SOURCE);
		messages.put("STMT_TEXT", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_STMT);

		messages.put("AVG_STAT_ELAP", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_AVE_ELAPSED);
		messages.put("AVG_STAT_CPU", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_AVE_CPU);
		messages.put("EXCEPTION_COUNT", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_EXCEPTION_COUNT);

		messages.put("PLNAME", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_PLAN_NAME);
		messages.put("COLLID", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_COLLID);
		messages.put("PKGNAME", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_PACKAGE_NAME);
		messages.put("VERSION", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_VERSION);
		messages.put("SECTNOI", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_SECTION);
		messages.put("OWNER", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_USERID);
		messages.put("NAME", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_QUERY_NAME);

		messages.put("OBJOWNER", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_USERID);
		messages.put("OBJNAME", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_QUERY_NAME);
		messages.put("AUTHID", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_AUTHID);
		messages.put("IP_ADDRESS", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_IP_ADDR);
		messages.put("PLAN", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_PLAN_NAME);
		messages.put("COLLECTION", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_COLLID);
		messages.put("PACKAGE", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_PACKAGE_NAME);

		messages.put("INSTID", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_INSTID);
		messages.put("SOURCENAME", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_SOURCENAME);
		messages.put("QUALIFIER", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_QUALIFIER);
		messages.put("CACHED_TS", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_CACHED_TS);
		messages.put("LAST_UPDATE_TS", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_LAST_UPDATE_TS);
		messages.put("LAST_EXPLAIN_TS", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_LAST_EXPLAIN_TS);

		messages.put("STAT_SUS_SYNIO", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_STAT_SUS_SYNIO);
		messages.put("AVG_STAT_SUS_SYNIO", OSCUIMessages.WORKLOAD_STMTTAB_TABLE_AVG_STAT_SUS_SYNIO);

	}

	/**
	 * constructor
	 */
	public TabHandler4WIARelatedSQLStatemens() {

	}

	/**
	 * This method creates the part control of the tab.
	 */
	public Composite createPartControl(Composite parent, WCCEditor parentPart,
			ProjectModelWCC projModel) {

		/*
		 * Initialize instance variables
		 */
		this.projectModel = projModel;
		// The editor must be stored before update() runs below, because update() reads the project
		// model, subsystem and workload from it.
		this.parentTabView = parentPart;

		// Create overall container
		top = new Composite(parent, SWT.NONE);
		// One column, so the toolbar sits above the table and the table takes the rest of the
		// space.
		GridLayout grid = new GridLayout();
		grid.numColumns = 1;
		top.setLayout(grid);

		// Create the toolbar at the upper position
		toolbar = new ToolBar(top, SWT.FLAT | SWT.RIGHT | SWT.HORIZONTAL);
		// The toolbar fills the width but not the height, leaving the vertical space to the table,
		// which grabs it in createTable.
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = false;
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.BEGINNING;
		toolbar.setLayoutData(gd);

		// Create the query tools item with text then add listener and image
		toolToolItem = new ToolItem(toolbar, SWT.DROP_DOWN);
		toolToolItem.setText(OSCUIMessages.WORKLOAD_STMTTAB_QUERY_TOOLS);
		// A click on the drop-down item opens the tools menu under it rather than running an
		// action itself.
		toolToolItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				doDropDownOperation(e);
			}
		});

		// Create pop-up menu
		toolMenu = new Menu(toolbar.getShell(), SWT.POP_UP);
		// The menu is built once here and is only positioned and shown by doDropDownOperation.
		createToolsMenu(toolMenu);

		// Set image
		toolToolItem.setImage(ImageEntry.createImage("tools.gif")); //$NON-NLS-1$

		// Create table viewer
		createTable();

		// Initialize/Show
		this.update();
		// update() returns before calling updateStatus when the project model is null, so this
		// call makes sure the toolbar and menu states are set in every case.
		updateStatus();

		// help content
		parentTabView.getSite().getWorkbenchWindow().getWorkbench().getHelpSystem()
				.setHelp(top, "com.ibm.datatools.dsoe.ui.wia_related_sql"); //$NON-NLS-1$
		return top;
	}

	/**
	 * Do drop down operation
	 */
	private void doDropDownOperation(SelectionEvent e) {
		// Ignores selections that come from any widget other than the tools item.
		if (e.getSource() != toolToolItem)
			return;
		ToolItem item = (ToolItem) e.widget;
		Rectangle rect = item.getBounds();
		// Item bounds are relative to the toolbar, so they are turned into display coordinates; an
		// item at (10, 0) with height 24 on a toolbar at display (100, 200) puts the menu at (110,
		// 224), just under the item.
		Point pt = item.getParent().toDisplay(new Point(rect.x, rect.y));
		toolMenu.setLocation(pt.x, pt.y + rect.height);
		toolMenu.setVisible(true);
	}

	/**
	 * Create pop-up menu for tool item
	 * 
	 * @param toolMenu
	 *            menu
	 */
	void createToolsMenu(Menu toolMenu) {
		// Edit Query Runtimes
		MenuItem editMenuItem = new MenuItem(toolMenu, SWT.PUSH);
		// This method is called for both the drop-down menu and the table's context menu, so each
		// call adds its own edit item to menuItems ahead of the superclass items.
		editMenuItem.setText(OSCUIMessages.WORKLOAD_STMTTAB_TOOLES_EDIT_RUNTIME);
		editMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				editQueryRuntime();
			}
		});
		editMenuItem.setImage(ImageEntry.createImage("advisor.gif")); //$NON-NLS-1$
		editMenuItem.setData("EDIT_RUNTIME"); //$NON-NLS-1$
		menuItems.add(editMenuItem);

		// Add separator
		new MenuItem(toolMenu, SWT.SEPARATOR);

		// Populate items in super class
		super.createToolsMenu(toolMenu);
	}

	/**
	 * Handles the edit query runtime action for the selected statement
	 */
	protected void editQueryRuntime() {
		Table table = getCurrentTable();
		// -1 means no row is selected, and the method then does nothing.
		int i = table.getSelectionIndex();
		if (i == -1)
			return;
		SQL data = (SQL) table.getItem(i).getData();
	}

	/**
	 * Get current table
	 * 
	 * @return table
	 */
	Table getCurrentTable() {
		return viewer.getTable();
	}

	@Override
	public void refresh() {

	}

	public void update() {
		if (GUIUtil.isTraceEnabled()) {
			GUIUtil.traceOnly(CLASS_NAME, "update", "Update statement tab."); //$NON-NLS-1$
		}
		// Needs top to exist, so update() may only run after createPartControl has built the
		// container.
		this.top.setFocus();

		// Get current project model
		this.projectModel = this.parentTabView.pModel;
		// With no project model there is nothing to sync; the subsystem, workload and action
		// states stay as they were.
		if (this.projectModel == null) {
			return;
		}

		// Get current subsystem and workload
		if (this.subsystem != this.parentTabView.getCurrentSubsystem() || this.subsystem != null
				|| this.subsystem == null || this.workload != this.parentTabView.getCurrentWorkload()) {
			// The combined test holds whether subsystem is null or not, so both fields are re-read
			// from the editor on each call.
			this.subsystem = this.parentTabView.getCurrentSubsystem();
			this.workload = this.parentTabView.getCurrentWorkload();
		}

		updateStatus();
	}

	public void initialize(int[] instanceIDs) {
		update();

		// The columns are torn down and rebuilt so the headers follow the saved statement view as
		// it is now.
		final Table table = viewer.getTable();

		// get table columns
		table.clearAll();
		TableColumn[] cols = table.getColumns();
		int size = cols.length;
		for (int i = 0; i < size; i++) {
			TableColumn col = cols[i];
			col.dispose();
		}

		// Falls back to a new view when no default has been saved, so there is always a column
		// list.
		View view = ViewManager.loadView(ViewType.WORKLOAD_STMT, "DEFAULT_VIEW");
		if (view == null) // no default view saved yet: the statement columns of a new one
			view = ViewManager.createView(ViewType.WORKLOAD_STMT, 0);
		String[] columns = view.viewColumns;

		for (int i = 0; i < columns.length; i++) {
			TableColumn column = new TableColumn(table, SWT.NONE);
			// Each column keeps its attribute name as data; the label provider relies on the
			// column order matching the array given to it in createTable.
			column.setText((messages.get(columns[i]) == null) ? "" : String.valueOf(messages.get(columns[i])));
			column.setMoveable(true);
			column.setData(columns[i]);
		}

		// With no instance IDs the headers are rebuilt but no new input is set on the viewer.
		if (instanceIDs == null)
			return;
		List datas = new ArrayList();
		if (workload != null && instanceIDs != null) {
			try {
				// getStatements takes a list, so the primitive IDs are boxed one by one.
				ArrayList<Integer> instNos = new ArrayList<Integer>();
				for (final int instID : instanceIDs) {
					instNos.add(instID);
				}
				SQLCollection sqlColl = workload.getStatements(instNos);
				for (SQLIterator iter = sqlColl.iterator(); iter.hasNext();) {
					datas.add(iter.next());
				}
			} catch (DataAccessException e) {
				// A data access failure is only traced when tracing is on; whatever rows were read
				// before it are still shown, and a null workload gives an empty table.
				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionTraceOnly(e, TabHandler4WIARelatedSQLStatemens.class.getName(),
							"initialize(int[] instanceIDs)", "exception when initialize.");
				}
			}
		}

		// First sort by instance ID; an ID that does not parse as an int counts as -1, so such
		// rows come before all numbered ones.
		Collections.sort(datas, new Comparator()
		{

			@Override
			public int compare(Object arg0, Object arg1) {
				SQL sql1 = (SQL) arg0;
				SQL sql2 = (SQL) arg1;
				String id1 = SQLUtil.getAttrInString(sql1, "INSTID");
				String id2 = SQLUtil.getAttrInString(sql2, "INSTID");
				int no1 = -1;
				int no2 = -1;
				try {
					no1 = Integer.parseInt(id1);
				} catch (NumberFormatException e) {
				}

				try {
					no2 = Integer.parseInt(id2);
				} catch (NumberFormatException e) {
				}
				// For IDs "12" and "abc" this gives 12 - (-1) = 13, so "abc" sorts first.
				return no1 - no2;
			}

		});

		// Collections.sort is stable, so rows that tie on the view's sort columns keep the
		// instance ID order from the first sort.
		Collections.sort(datas, new StaticSQLComparator(view.sortColumns));

		viewer.setInput(datas);

		// Packing after the input is set sizes each column to its header and the loaded cell text.
		for (int i = 0; i < table.getColumnCount(); i++) {
			table.getColumn(i).pack();
		}

		cols = table.getColumns();
		for (int i = 0; i < cols.length; i++) {
			final TableColumn column = cols[i];
			final int index = i;
			// Listeners are added to the new columns; the old columns were disposed above together
			// with their listeners.
			column.addSelectionListener(new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e) {
					// The shared comparator is set to this column's attribute, and the header
					// arrow follows the direction it reports afterwards.
					comparator.setColumn(columns[index]);
					table.setSortColumn(column);
					if (comparator.ascending) {
						table.setSortDirection(SWT.UP);
					} else {
						table.setSortDirection(SWT.DOWN);
					}
					// The viewer's own input list is sorted in place and then set again so the
					// rows are redrawn in the new order.
					List rows = (List) viewer.getInput();
					Collections.sort(rows, comparator);
					viewer.setInput(rows);
					viewer.refresh();
				}
			});
		}
		updateStatus();
	}

	/**
	 * Create table viewer
	 */
	private void createTable() {

		// Create table viewer
		viewer = new TableViewer(top, SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.SINGLE);
		final Table table = viewer.getTable();

		// An empty tooltip keeps the table from showing one.
		table.setToolTipText("");

		// Set layout for table
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		table.setLayoutData(gd);

		// Set basic property for table
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		// One comparator is shared by every header's sort listener, so its column and direction
		// persist between clicks.
		comparator = new SQLViewerComparator();

		table.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e) {
				updateStatus();
			}
		});

		View view = ViewManager.loadView(ViewType.WORKLOAD_STMT, "DEFAULT_VIEW");
		if (view == null) // no default view saved yet: the statement columns of a new one
			view = ViewManager.createView(ViewType.WORKLOAD_STMT, 0);
		// The label provider keeps this array, so cell text is read by the attribute names in this
		// order.
		final String[] columns = view.viewColumns;

		// Set content provider
		viewer.setContentProvider(new WorkloadContentProvider());

		// Set label provider
		viewer.setLabelProvider(new WorkloadLabelProvider(columns));

		// Initialize table header
		for (int i = 0; i < columns.length; i++) {
			TableColumn column = new TableColumn(table, SWT.NONE);
			column.setText((messages.get(columns[i]) == null) ? "" : String.valueOf(messages.get(columns[i])));
			column.setMoveable(true);
			column.setData(columns[i]);
		}
		// Create pop-up menu for the table
		Menu menu = new Menu(table.getShell());
		createToolsMenu(menu);
		table.setMenu(menu);

		// add mouse listener
		table.addMouseListener(new MouseAdapter()
		{

			public void mouseDoubleClick(MouseEvent arg0) {
				// Only the first selected row is opened, and only when it holds an SQL with
				// non-empty text.
				if (table.getSelectionCount() > 0) {
					TableItem ti = table.getSelection()[0];

					if (ti.getData() instanceof SQL) {
						SQL sql = (SQL) ti.getData();
						if (sql != null && sql.getText() != null && !sql.getText().equals("")) {
							SQLDialog dia = new SQLDialog(GUIUtil.getShell(), sql);
							dia.open();
						}
					}
				}
			}

		});

		// add keyboard listener
		table.addKeyListener(new KeyListener()
		{

			public void keyPressed(KeyEvent arg0) {
				// Pressing Enter opens the same dialog as a double-click, under the same checks.
				if (arg0.character == SWT.CR) {
					if (table.getSelectionCount() > 0) {
						TableItem ti = table.getSelection()[0];

						if (ti.getData() instanceof SQL) {
							SQL sql = (SQL) ti.getData();
							if (sql != null && sql.getText() != null && !sql.getText().equals("")) {
								SQLDialog dia = new SQLDialog(GUIUtil.getShell(), sql);
								dia.open();
							}
						}
					}
				}

			}

			public void keyReleased(KeyEvent arg0) {
			}

		});

	}

	/**
	 * Update Status of GUI.
	 */
	private void updateStatus() {
		Table table = viewer.getTable();
		Subsystem subsystem = parentTabView.getCurrentSubsystem();

		// Actions are enabled only with a current workload and a subsystem that is enabled both in
		// general and for "WCC".
		boolean enable = (parentTabView.getCurrentWorkload() != null && subsystem != null && subsystem.isEnabled()
				&& subsystem.isEnabled("WCC"));

		// Tutorial subsystems keep the query actions; updateQueryToolStatus gates the items a
		// tutorial cannot run.
		boolean enableQuery = enable;

		toolToolItem.setEnabled(enable);

		// Query actions also need exactly one selected row, which the SWT.SINGLE table style
		// allows at most.
		enableQuery = enableQuery && (table.getSelectionCount() == 1);

		updateQueryToolStatus(enableQuery, subsystem);
	}

	/**
	 * The content provider class is responsible for providing objects to the view. It can wrap
	 * existing objects in adapters or simply return objects as-is. These objects may be sensitive
	 * to the current input of the view, or ignore it and always show the same content (like
	 * Task List, for example).
	 * 
	 * @see IStructuredContentProvider
	 */
	class WorkloadContentProvider implements IStructuredContentProvider {
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof List) {
				List input = (List) inputElement;
				// The list becomes an SQL array, so every element must be an SQL; any input that
				// is not a List yields null.
				return input.toArray(new SQL[input.size()]);
			} else {
				return null;
			}
		}

		public void dispose() {

		}

		public void inputChanged(Viewer v, Object oldInput, Object newInput) {

		}
	}

	/**
	 * This class provides the labels for all type of objects in the table.
	 */
	private class WorkloadLabelProvider implements ITableLabelProvider {

		private String[] columns;

		public WorkloadLabelProvider(String[] columns) {
			this.columns = columns;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
		 */
		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof SQL) {
				SQL item = (SQL) element;
				// The column index picks the attribute name from the array given at construction,
				// and SQLUtil supplies the cell text.
				return SQLUtil.getAttrInString(item, columns[columnIndex]);
			}
			return "";
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.
		 * ILabelProviderListener)
		 */
		public void addListener(ILabelProviderListener listener) {
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
		 */
		public void dispose() {
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object,
		 * java.lang.String)
		 */
		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers
		 * .ILabelProviderListener)
		 */
		public void removeListener(ILabelProviderListener listener) {
		}
	}

}
