/*
 * Builds and drives the "workload statements" review tab: a toolbar, a paging part and an inner
 * tab folder holding one statement table for all statements plus one filtered table per workload
 * source type. The expected call order is constructor, then createTab (builds widgets and the
 * shared table list), then initialize (wires the statement loader to the paging part), then update
 * (reads the workload from the session), then listStatement. When the paging part delivers a page
 * of SQL objects, each table viewer gets its own sorted copy, columns are resized, and runtime
 * details are requested from the loader. Runtime results come back through
 * handleRuntimeInfoLoaded, which reapplies them on the UI thread.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.da.DB2LUWVersion;
import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollectionFromLUWPackageCache;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.SQLViewerComparator;
import com.ibm.datatools.dsoe.ui.wcc.ConnectionProvider4WCC;
import com.ibm.datatools.dsoe.ui.wcc.SQLDialog;
import com.ibm.datatools.dsoe.ui.wcc.WorkloadStatementLoader;
import com.ibm.datatools.dsoe.ui.wf.capture.Columns;
import com.ibm.datatools.dsoe.ui.wf.capture.SQLUtil;
import com.ibm.datatools.dsoe.ui.wf.capture.ShowSQLDialog;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewType;
import com.ibm.datatools.dsoe.ui.wf.common.RefreshTableColumnWidthListener;
import com.ibm.datatools.dsoe.ui.workload.TableSelectionHighlighter;
import com.ibm.datatools.dsoe.ui.workload.WorkloadStatementLabelProvider;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.ui.workload.manage.EditQueryRuntimeDialog;
import com.ibm.datatools.dsoe.ui.workload.manage.EditQueryRuntimeDialog4DB2LUW;
import com.ibm.datatools.dsoe.ui.workload.manage.PagePart;
import com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementTablePanelConst;
import com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementsFilter;
import com.ibm.datatools.dsoe.ui.workload.task.ShowLatestAPGThread;
import com.ibm.datatools.dsoe.ui.workload.task.TuneQuery4Workload;
import com.ibm.datatools.dsoe.ui.workload.task.WorkloadListStatementThread;
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ReviewWorkloadStatementTab {

	/**
	 * Static, so every instance shares one color object; it is used as the selection background of
	 * the inner statement tab folder.
	 */
	private static Color tabColor = new Color(null, 207, 227, 250);

	private static String CLASS_NAME = ReviewWorkloadStatementTab.class.getName();

	private IContext context = null;

	/** page part **/
	private PagePart pp;

	/**
	 * Inner folder whose first tab is always the unfiltered "all statements" table; source-type
	 * tabs follow it and are disposed and rebuilt by createAllTabs.
	 */
	private CTabFolder tf;

	private SQLViewerComparator comparator;

	/**
	 * Viewer and table of the first tab, kept across rebuilds so createAllTabs can trim the shared
	 * lists down to just this entry.
	 */
	private TableViewer stmtTableViewer;

	private Table stmtTable;

	private Workload currentWorkload;

	private WorkloadSubsystem subsystem;

	private ToolBar toolbar;

	private ToolItem runAllAdvisorsToolbar;

	private ToolItem tableReportToolbar;

	private ToolItem scheduleToolbar;

	private ToolItem helpToolbar;

	/** context menu items */
	private MenuItem viewStatementTextItem;

	private MenuItem editRuntimeItem;

	private MenuItem runAllAdvisorsItem;

	private MenuItem showLatestAPGItem;

	private ToolItem refreshToolbar;

	DatabaseType dbType;

	/**
	 * The same list object is handed to the statement loader in initialize, so the loader and this
	 * class see the same set of viewers; createTable appends to it and createAllTabs trims it.
	 */
	private List<TableViewer> tableViewerList = new ArrayList<TableViewer>();

	/**
	 * Read once in the constructor and passed as the row limit on every listStatement call, so a
	 * later preference change is not seen by this instance.
	 */
	private int stmtNumLimit;

	private WorkloadStatementLoader statementLoader;

	/**
	 * Created in createTab and shared with the column-width refresh listener; createTable adds
	 * each new table here, so createTab must run before any table is built.
	 */
	private List<Table> stmtTables;

	/** refresh table when setting change */
	private RefreshTableColumnWidthListener refeshListener = null;

	private TableSelectionHighlighter tableHighlighter = new TableSelectionHighlighter();

	/**
	 * Remembers, per viewer, the comparator last used for a header click, so setBasicInfoToTables
	 * can reapply that sort order to each new page of input.
	 */
	private Map<TableViewer, SQLViewerComparator> comparatorMap;

	/* This is the constructor */
	public ReviewWorkloadStatementTab(IContext context) {
		this.context = context;

		dbType = context.getDatabaseType();
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		// The preference is looked up by this key; it bounds how many statements are requested
		// when listing a workload.
		stmtNumLimit = store.getInt("MAXIMUM_ROW_NUMBER");

		this.comparatorMap = new HashMap<TableViewer, SQLViewerComparator>();
	}

	/** create the tab */
	public void createTab(CTabFolder tabFolder, FormToolkit toolkit) {
		CTabItem statementsTab = new CTabItem(tabFolder, 768);
		statementsTab.setText(OSCUIMessages.REVIEW_TAB_WORKLOAD_STATEMENTS);
		statementsTab.addListener(15, new Listener() {

			public void handleEvent(Event event) {
				System.out.print("add");
			}
		});
		Composite temp = new Composite(tabFolder, SWT.NONE);
		temp.setBackground(tabFolder.getBackground());
		GridLayout gd = new GridLayout();
		temp.setLayout(gd);
		temp.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		statementsTab.setControl(temp);

		// Built before the paging part and the inner folder, so the toolbar sits at the top of the
		// single-column grid layout.
		createToolbar(toolkit, temp);

		pp = new PagePart(temp, toolkit, null);

		tf = new CTabFolder(temp, SWT.FLAT | SWT.BORDER);
		tf.setSelectionBackground(tabColor);
		tf.setLayoutData(new GridData(GridData.FILL_BOTH));
		stmtTables = new ArrayList<Table>();
		// Must exist before any table is created, because it is given the same stmtTables list
		// that createTable fills.
		refeshListener = new RefreshTableColumnWidthListener(stmtTables);
		toolkit.adapt(tf);

		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", temp);
	}

	/**
	 * @param subsystem
	 *          connection
	 */
	public void initialize(WorkloadSubsystem subsystem) {
		this.subsystem = subsystem;

		// Needs pp from createTab, so initialize must follow createTab; the loader shares
		// tableViewerList and pp with this class.
		statementLoader = new WorkloadStatementLoader(context, subsystem, tableViewerList, pp);
		statementLoader.setListStatementListener(refeshListener);
		pp.setInputChangeListener(new PagePart.IInputChangeListener() {

			@SuppressWarnings({ "rawtypes", "unchecked" })
			public void handleInputChanged(List<SQL> input) {
				// Order matters: inputs are set first so the column packing in
				// customizeTableColumns measures the new rows, and only then is runtime
				// information requested for the same list.
				setBasicInfoToTables(input);
				customizeTableColumns();
				statementLoader.loadRuntimeInfo(input);
			}

		});
	}

	/* create all the tabs for the table viewer according to DB version */
	private void createAllTabs() {
		// A non-empty folder means the tabs were built before: every tab after the first is
		// disposed and both shared lists are cut back to the "all" viewer and table, so the source
		// tabs can be recreated without duplicates.
		if (tf.getItemCount() > 0) {

			while (tf.getItemCount() > 1) {
				tf.getItem(tf.getItemCount() - 1).dispose();
			}
			// Without this trim, viewers of disposed tabs would stay in the list and later
			// setInput calls would reach disposed widgets.
			tableViewerList.retainAll(Collections.singletonList(stmtTableViewer));
			stmtTables.retainAll(Collections.singletonList(stmtTable));
			tf.layout();

		} else {
			CTabItem allTab = new CTabItem(tf, 768);
			allTab.setText(OSCUIMessages.WORKLOAD_STMTTAB_ALL_TAB);

			// get columns to create the input
			String[] ALL_COLUMNS;

			// z/OS and the z/OS tutorial share one column set; any other database type, including
			// a null one, falls to the LUW set.
			if (DatabaseType.DB2ZOS.equals(dbType) || DatabaseType.TUTORIAL_ZOS.equals(dbType)) {
				ALL_COLUMNS = Columns.DEFAULT_WORKLOAD_STMT_COLUMNS_ZOS_ORDERED;
			} else {
				ALL_COLUMNS = Columns.DEFAULT_WORKLOAD_STMT_COLUMNS_LUW_ORDERED;
			}

			// Falls back to the panel constants if the ordered list is empty; for a type that is
			// neither z/OS nor LUW the array stays as it was.
			if (ALL_COLUMNS == null || ALL_COLUMNS.length < 1) {
				if (DatabaseType.DB2ZOS.equals(dbType) || DatabaseType.TUTORIAL_ZOS.equals(dbType)) {

					ALL_COLUMNS = WorkloadStatementTablePanelConst.ALL_COLUMNS_ZOS;
				} else if (DatabaseType.DB2LUW.equals(dbType) || DatabaseType.TUTORIAL_LUW.equals(dbType)) {

					ALL_COLUMNS = WorkloadStatementTablePanelConst.ALL_COLUMNS_LUW;
				}
			}

			// create the ALL panel
			stmtTableViewer = createTable(tf, ALL_COLUMNS, null, null, new SQLViewerComparator());
			// The "all" table is hooked to the paging part, which is what feeds input changes into
			// setBasicInfoToTables.
			stmtTable = stmtTableViewer.getTable();
			pp.hookTable(stmtTableViewer);

			allTab.setControl(stmtTable);

		}

		//other tabs
		Map sourcesMap = null;
		try {
			// The workload is read from the session, not from currentWorkload; if the lookup
			// throws ResourceNotFoundException, the trace is printed and no source tabs are
			// created.
			Workload workload = (Workload) context.getSession().getAttribute("WORKLOAD_TO_REVIEW");
			sourcesMap = workload.getSources();
		} catch (ResourceNotFoundException e) {
			e.printStackTrace();
		}

		// A set, so two sources of the same converted type yield one tab; being a HashSet, the
		// order of those tabs is not fixed.
		Set sources = new HashSet();

		if (sourcesMap != null) {
			// A subsystem is built here only when none exists yet and a connection is present,
			// because the column lookup and the filters below use it.
			if (subsystem == null && context.getConnection() != null) {
				subsystem = new WorkloadSubsystem(new ConnectionProvider4WCC(context.getConnectionProfile()));
			}

			for (Iterator it = sourcesMap.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();

				Source source = (Source) entry.getValue();
				// Tabs are keyed by the converted source-type string, not by source name or id.
				String type = SQLUtil.convertSource(source.getType().toString());
				sources.add(type);
			}
		}

		for (Iterator it = sources.iterator(); it.hasNext();) {
			String type = it.next().toString();
			// Each source tab gets its own column set for its type and a filter that shows only
			// statements of that type out of the shared input.
			String[] tableColumn = GUIUtil.getStmtListTableColumns(type, dbType, subsystem);

			this.createTab(type, tableColumn, new WorkloadStatementsFilter(type, subsystem), null);
		}

		//Select the first tab
		tf.setSelection(0);
	}

	/*
	 * Load all the statements and load them to the table viewer.
	 */
	private void setBasicInfoToTables(List<SQL> result) {
		// Each viewer receives a fresh copy of the page, so sorting one viewer never reorders
		// another viewer's list or the caller's list.
		if (tableViewerList != null) {
			for (int i = 0; i < tableViewerList.size(); i++) {
				TableViewer viewer = (TableViewer) tableViewerList.get(i);

				List<SQL> sqlList = new ArrayList<SQL>();
				Iterator<SQL> iterator = result.iterator();
				while (iterator.hasNext()) {
					sqlList.add(iterator.next());
				}

				// A viewer with no entry in comparatorMap (no header click yet) keeps the order in
				// which the loader delivered the list.
				SQLViewerComparator comparator = comparatorMap.get(viewer);
				if (comparator != null) {
					Collections.sort(sqlList, comparator);
				}
				viewer.setInput(sqlList);
				viewer.refresh();
			}
		}
	}

	/*get the tab name to be created */
	private String getSourceTabName(String sourceName) {
		//SOURCE_NAME can be NULL or ''
		boolean isTextTab = "NULL".equalsIgnoreCase(sourceName.trim());
		// Both the literal "NULL" (any case) and a blank name, after trimming, map to the text
		// view label; sourceName must not be null, since trim is called on it.
		isTextTab = isTextTab || "".equalsIgnoreCase(sourceName.trim());
		if (isTextTab) {
			return ViewType.TEXT.toDisplayedString();
		} else {
			return sourceName;
		}
	}

	/**
	 * Update menu status. The "show latest APG" item is enabled only for a single selected statement
	 * that has been explained; all other items are enabled.
	 * 
	 * @param table
	 *          Table
	 */
	private void updateMenuStatus(Table table) {
		// Matches the APG item by its visible text; every other item in the menu is simply enabled
		// on any selection.
		for (int i = 0; i < table.getMenu().getItems().length; i++) {
			MenuItem item = table.getMenu().getItems()[i];
			if (OSCUIMessages.MANAGE_WORKLOAD_SHOW_LATEST_APG.equals(item.getText())) {
				TableItem[] selectedItems = table.getSelection();
				// The APG item is touched only for a single selected SQL row on DB2LUW or DB2ZOS;
				// with several rows selected, or on a tutorial type, it keeps its previous state.
				if (selectedItems.length == 1 && selectedItems[0].getData() instanceof SQL) {
					SQL selectedSQL = (SQL) selectedItems[0].getData();
					// For LUW the numeric EXPLAINED attribute must equal 5, and for z/OS the
					// EXPLAIN_STATUS attribute must be "FULL" (any case); any other value disables
					// the item.
					if (dbType == DatabaseType.DB2LUW) {
						int explained = (Integer) selectedSQL.getAttr("EXPLAINED");
						if (explained == 5) {
							item.setEnabled(true);
						} else {
							item.setEnabled(false);
						}
					} else if (dbType == DatabaseType.DB2ZOS) {
						String selected = (String) selectedSQL.getAttr("EXPLAIN_STATUS");
						if ("FULL".equalsIgnoreCase(selected)) {
							item.setEnabled(true);
						} else {
							item.setEnabled(false);
						}
					}
				}
			} else {
				item.setEnabled(true);
			}
		}
	}

	/* create a tab with a table viewer for the given source type */
	private Table createTab(final String sourceType, final String[] columns, WorkloadStatementsFilter filter, List result) {
		// Adds the tab after the existing ones, so the "all" tab created earlier keeps index 0.
		CTabItem newTab = new CTabItem(tf, 768);
		newTab.setText(sourceType);

		final TableViewer viewer = createTable(tf, columns, sourceType, filter, new SQLViewerComparator());

		Table table = viewer.getTable();
		table.setToolTipText("");
		table.setFont(tf.getFont());
		newTab.setControl(table);
		// createAllTabs passes null here, so a new source tab starts empty until the paging part
		// delivers input to every viewer.
		viewer.setInput(result);

		//pack the table
		for (int i = 0; i < table.getColumnCount(); i++) {
			// Packing happens before any rows exist, so widths at this point follow the header
			// text; customizeTableColumns resizes again once data arrives.
			table.getColumn(i).pack();
		}
		table.layout();
		viewer.refresh();
		tf.layout();

		return table;
	}

	/**
	 * Builds one fully wired statement table: label and content providers, an optional filter,
	 * columns with tooltips and alignment, a context menu, double-click and Enter handlers and
	 * header sorting; it registers the viewer in tableViewerList and the table in stmtTables.
	 */
	private TableViewer createTable(Composite parent, final String[] columns, String sourceType, WorkloadStatementsFilter filter,
			final SQLViewerComparator comparator) {
		final TableViewer viewer = new TableViewer(parent,
				SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);

		viewer.setLabelProvider(new WorkloadStatementLabelProvider(columns));
		ArrayContentProvider arrayContentProvider = new ArrayContentProvider();
		viewer.setContentProvider(arrayContentProvider);

		if (filter != null) {
			viewer.addFilter(filter);
		}

		final Table table = viewer.getTable();

		// Every table is registered with the shared highlighter.
		tableHighlighter.addTableToRepository(table);

		table.setToolTipText("");

		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		stmtTables.add(table);

		GridData data = new GridData(GridData.FILL_BOTH);
		// The height hint asks for room for eight rows; for example, an item height of 20 pixels
		// gives a hint of 160.
		data.heightHint = table.getItemHeight() * 8;
		table.setLayoutData(data);
		// Menu items start disabled and are only enabled here, on a non-empty selection, through
		// updateMenuStatus.
		table.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				if (table.getSelectionCount() > 0) {
					updateMenuStatus(table);
				}
			}

		});

		// set up columns
		for (int i = 0; i < columns.length; i++) {
			TableColumn column = new TableColumn(table, SWT.NONE);
			column.setText(columns[i]);
			String tooltip = "";
			if (DatabaseType.DB2ZOS.equals(dbType) || DatabaseType.TUTORIAL_ZOS.equals(dbType)) {
				// The tooltip comes from a per-platform map keyed by the column name; a column
				// with no entry, or a database type that is neither z/OS nor LUW, leaves the
				// tooltip unset.
				tooltip = WorkloadStatementTablePanelConst.messages_ZOS.get(columns[i]);
			} else if (DatabaseType.DB2LUW.equals(dbType) || DatabaseType.TUTORIAL_LUW.equals(dbType)) {
				tooltip = WorkloadStatementTablePanelConst.messages_LUW.get(columns[i]);
			}
			if (tooltip != null) {
				column.setToolTipText(tooltip);
			}
			column.setMoveable(true);
			// The column name is stored as widget data; customizeTableColumns matches STMT_TEXT
			// against this data rather than the header text.
			column.setData(columns[i]);
			column.setWidth(100);
			if (GUIUtil.isAlignRight(columns[i], dbType)) {
				column.setAlignment(SWT.RIGHT);
			}
		}

		// For package-cache sources the static tooltips and alignment are overridden by column
		// metadata read from the database, which needs a non-null subsystem connection.
		if (SourceType.LUWPACKAGECACHE.toString().equalsIgnoreCase(sourceType)
				|| SourceType.LUWPACKAGECACHE4v95.toString().equalsIgnoreCase(sourceType)) {
			updateColumnToolTip(table, null);
		}

		// create context menu: Show sql text; Edit Query Runtime; separator; Run All Advisors
		Menu menu = new Menu(table.getShell());

		// These menu item fields are reassigned for every table created, so after several tables
		// they refer to the items of the most recent table only.
		viewStatementTextItem = new MenuItem(menu, SWT.PUSH);
		viewStatementTextItem.setText(OSCUIMessages.SHOW_SQL_TEXT);
		viewStatementTextItem.setImage(ImageEntry.createImage("viewStatemtText.gif"));
		viewStatementTextItem.setEnabled(false);
		viewStatementTextItem.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				if (table.getSelectionCount() > 0) {
					TableItem item = table.getSelection()[0];
					if (item.getData() instanceof SQL) {
						SQL sql = (SQL) item.getData();
						// A row whose SQL has null or empty text opens no dialog.
						if (sql == null || sql.getText() == null || sql.getText().equals(""))
							return;
						else {
							ShowSQLDialog dialog = new ShowSQLDialog(GUIUtil.getShell(), sql.getText());
							dialog.open();
						}
					}
				}
			}
		});

		editRuntimeItem = new MenuItem(menu, SWT.PUSH);
		editRuntimeItem.setText(OSCUIMessages.WORKLOAD_STMTTAB_TOOLES_EDIT_RUNTIME);
		editRuntimeItem.setImage(ImageEntry.createImage("singleQeditor.gif"));
		editRuntimeItem.setEnabled(false);
		editRuntimeItem.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Acts on the selected tab of the inner folder rather than on this table directly.
				editQueryRuntime();
			}
		});

		new MenuItem(menu, SWT.SEPARATOR);

		runAllAdvisorsItem = new MenuItem(menu, SWT.PUSH);
		runAllAdvisorsItem.setText(OSCUIMessages.MANAGE_WORKLOAD_INVOKE_SINGLE_ADVISORS);
		runAllAdvisorsItem.setImage(ImageEntry.createImage("run_all_advisors.gif"));
		runAllAdvisorsItem.setEnabled(false);

		runAllAdvisorsItem.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				SQL sql = null;
				// Only the first selected row is tuned, even when several rows are selected.
				if (table.getSelectionCount() == 0) {
					return;
				}
				Object stmt = table.getSelection()[0].getData();
				if (stmt != null && stmt instanceof SQL) {
					sql = (SQL) stmt;
				}
				if (sql != null) {
					TuneQuery4Workload tuneQueryTask = new TuneQuery4Workload(subsystem, currentWorkload, sql, context);
					tuneQueryTask.handleInvoke();
				}
			}
		});

		// The APG item is added only outside demo mode and when the connection is z/OS or LUW at
		// V9.7 FP1 or later; otherwise the menu has no APG entry and updateMenuStatus finds
		// nothing to match.
		if (!context.isDemo()) {
			if (DBUtil.isDBZOS(context.getConnectionInfo())
					|| DBUtil.isGreaterEqualThanDB2LUWVersion(context.getConnection(), DB2LUWVersion.V9_7FP1)) {
				showLatestAPGItem = new MenuItem(menu, SWT.PUSH);
				showLatestAPGItem.setText(OSCUIMessages.MANAGE_WORKLOAD_SHOW_LATEST_APG);
				showLatestAPGItem.setImage(ImageEntry.createImage("apg.gif"));
				showLatestAPGItem.setEnabled(false);

				showLatestAPGItem.addSelectionListener(new SelectionAdapter() {

					@Override
					public void widgetSelected(SelectionEvent e) {
						ArrayList<SQL> sqls = new ArrayList<SQL>();
						TableItem[] tableItems = table.getSelection();
						// All selected rows are passed, although updateMenuStatus enables the item
						// only for a single explained statement.
						for (int i = 0; i < tableItems.length; i++) {
							SQL sql = (SQL) tableItems[i].getData();
							sqls.add(sql);
						}
						if (sqls == null || sqls.size() == 0) {
							return;
						}

						ShowLatestAPGThread showAPG = new ShowLatestAPGThread(subsystem.getDatabaseType(), currentWorkload, sqls);
						showAPG.handleInvoke();
					}
				});
			}
		}

		table.setMenu(menu);

		table.addMouseListener(new MouseAdapter() {

			public void mouseDoubleClick(MouseEvent e) {
				if (table.getSelectionCount() > 0) {
					TableItem item = table.getSelection()[0];
					if (item.getData() instanceof SQL) {
						SQL sql = (SQL) item.getData();
						if (sql == null || sql.getText() == null || sql.getText().equals(""))
							return;
						else {
							ShowSQLDialog dialog = new ShowSQLDialog(GUIUtil.getShell(), sql.getText());
							dialog.open();
						}
					}
				}
			}
		});

		//press enter key listener
		table.addKeyListener(new KeyListener() {

			public void keyPressed(KeyEvent e) {
				// Enter opens SQLDialog with the whole SQL object, while double-click and the menu
				// item open ShowSQLDialog with only its text.
				if ((e.character == SWT.CR) && (table.getSelectionCount() > 0)) {
					TableItem item = table.getSelection()[0];
					if (item.getData() instanceof SQL) {
						SQL sql = (SQL) item.getData();
						if (sql == null || sql.getText() == null || sql.getText().equals(""))
							return;
						else {
							SQLDialog dialog = new SQLDialog(GUIUtil.getShell(), sql);
							dialog.open();
						}
					}
				}

			}

			public void keyReleased(KeyEvent e) {
			}
		});

		// Each header click sets the comparator's column and shows the arrow from the comparator's
		// ascending flag, then sorts the current input in place.
		TableColumn[] cs = table.getColumns();
		for (int i = 0; i < cs.length; i++) {
			TableColumn column = cs[i];
			final int index = i;
			column.addSelectionListener(new SelectionAdapter() {

				@Override
				public void widgetSelected(SelectionEvent e) {
					// The sort key is the column name from the columns array captured at creation,
					// so it stays right even after the user moves columns.
					comparator.setColumn(columns[index]);
					table.setSortColumn(column);
					if (comparator.ascending) {
						table.setSortDirection(SWT.UP);
					} else {
						table.setSortDirection(SWT.DOWN);
					}

					// Handles both input shapes: the List copies from setBasicInfoToTables and a
					// plain array.
					if (viewer.getInput() instanceof List) {
						List rs = (List) viewer.getInput();
						Collections.sort(rs, comparator);
						viewer.setInput(rs);
					} else if (viewer.getInput() instanceof Object[]) {
						// Arrays.asList writes through to the array, so the sort reorders the
						// array's elements before it is set back as an array.
						List rs = Arrays.asList((Object[]) viewer.getInput());
						Collections.sort(rs, comparator);
						viewer.setInput(rs.toArray());
					}
					// Recorded so that the next page delivered by the paging part is sorted the
					// same way for this viewer.
					comparatorMap.put(viewer, comparator);
					viewer.refresh();
				}
			});
		}

		// Registering here makes every created table a target of setBasicInfoToTables,
		// customizeTableColumns and handleRuntimeInfoLoaded.
		tableViewerList.add(viewer);
		return viewer;
	}

	/* create the tool bar items <br> */
	private void createToolbar(FormToolkit toolkit, Composite panel) {
		Composite toolbarComp = toolkit.createComposite(panel);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		toolbarComp.setLayout(layout);

		//TOOL-BAR
		toolbar = new ToolBar(toolbarComp, SWT.FLAT | SWT.RIGHT);

		toolbar.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(toolbar));

		GridData data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = SWT.FILL;
		toolbar.setLayoutData(data);

		refreshToolbar = new ToolItem(toolbar, SWT.PUSH);
		refreshToolbar.setImage(ImageEntry.createImage("Refresh.gif"));

		refreshToolbar.setToolTipText(OSCUIMessages.REVIEW_TAB_WORKLOAD_REFRESH_TOOLTIP);
		refreshToolbar.setEnabled(true);

		refreshToolbar.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Refresh reuses the existing tabs (no rebuild) and asks the loader to reload the
				// current workload.
				listStatement(false, true, currentWorkload);
				tf.setFocus();
			}
		});

		runAllAdvisorsToolbar = new ToolItem(toolbar, SWT.PUSH);
		runAllAdvisorsToolbar.setToolTipText(OSCUIMessages.REVIEW_TAB_WORKLOAD_INVOKE_WORKLOAD);
		runAllAdvisorsToolbar.setImage(ImageEntry.createImage("invokeWorkloadAdvisor.gif"));

		runAllAdvisorsToolbar.setEnabled(true);

		runAllAdvisorsToolbar.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// go to the "tune selected" workload page
				com.ibm.datatools.dsoe.workflow.ui.api.Event event = new com.ibm.datatools.dsoe.workflow.ui.api.Event(
						"TUNE_SELECTED_WORKLOAD");
				// The workload is put both in the event data and in the session, so the receiving
				// page can read it from either place.
				event.getData().put("WORKLOAD_TO_TUNE", currentWorkload);

				context.getSession().setAttribute("WORKLOAD_TO_TUNE", currentWorkload);

				context.getService().sendEvent(event);
			}
		});

		// The report button exists only for z/OS and the z/OS tutorial, so tableReportToolbar
		// stays null for other types.
		if (dbType != null && (DatabaseType.DB2ZOS.equals(dbType) || DatabaseType.TUTORIAL_ZOS.equals(dbType))) {
			tableReportToolbar = new ToolItem(toolbar, SWT.PUSH);
			tableReportToolbar.setImage(ImageEntry.createImage("wlReport.gif")); //$NON-NLS-1$

			tableReportToolbar.setToolTipText(OSCUIMessages.REVIEW_TAB_WORKLOAD_REPORT);
			tableReportToolbar.setEnabled(true);
			tableReportToolbar.addSelectionListener(new SelectionAdapter() {

				@Override
				public void widgetSelected(final SelectionEvent event) {
					// Stores the workload in the session before switching pages, since
					// selectMenuItem passes no data of its own.
					context.getSession().setAttribute("WORKLOAD_TO_TUNE", currentWorkload);

					// jump to the workload report page
					context.getService().selectMenuItem("TAB05.CATEGORY02.MENUITEM03");

				}
			});
		}

		new ToolItem(toolbar, SWT.SEPARATOR);

		// Scheduling does nothing while currentWorkload is null; see scheduleWorkload.
		scheduleToolbar = new ToolItem(toolbar, SWT.PUSH);
		scheduleToolbar.setToolTipText(OSCUIMessages.INVOKE_TAB_WORKLOAD_SCHEDULE);
		scheduleToolbar.setImage(ImageEntry.createImage("schedule.gif"));

		scheduleToolbar.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				scheduleWorkload();
			}
		});

		new ToolItem(toolbar, SWT.SEPARATOR);

		helpToolbar = new ToolItem(toolbar, SWT.PUSH);
		helpToolbar.setToolTipText("Help");
		helpToolbar.setImage(ImageEntry.createImage("help.gif"));

		helpToolbar.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				final String CONT_ID_BASE = "com.ibm.datatools.dsoe.ui."; //$NON-NLS-1$
				String helpID = "";

				// Only DB2LUW and DB2ZOS get a topic suffix; tutorial types leave helpID empty, so
				// the base id alone is requested.
				if (DatabaseType.DB2LUW.equals(context.getDatabaseType())) {
					helpID = "rev_db2luw_wrkld_stmts";
				} else if (DatabaseType.DB2ZOS.equals(context.getDatabaseType())) {
					helpID = "rev_db2zos_wrkld_stmts";
				}
				PlatformUI.getWorkbench().getHelpSystem().displayHelp(CONT_ID_BASE + helpID);
			}
		});

		toolbar.setBackground(panel.getBackground());

	}

	/**
	 * List the statements in the specified workload, up to the configured row limit.
	 * 
	 * @param needToRecreate
	 *          boolean
	 * @param refresh
	 *          boolean
	 * @param workload
	 *          Workload
	 */
	public void listStatement(boolean needToRecreate, boolean refresh, Workload workload) {
		// Passing true rebuilds the source tabs from the session workload before loading, which is
		// needed when the workload or its sources change.
		if (needToRecreate) {
			createAllTabs();
		}
		// The loader receives no filter, the row limit read at construction, and the refresh flag
		// as given.
		statementLoader.listStatement(null, stmtNumLimit, workload, refresh);
	}

	/* This method handles the action "Edit Query Runtime" */
	private void editQueryRuntime() {
		new WorkloadListStatementThread(subsystem, currentWorkload);
		Table tabTable = null;
		// Finds the table of the selected inner tab, also descending one level into a nested SWT
		// TabFolder; any other control means nothing happens.
		Control c = tf.getItem(tf.getSelectionIndex()).getControl();
		if (c instanceof Table) {
			tabTable = (Table) c;
		} else if (c instanceof TabFolder) {
			TabFolder tf2 = (TabFolder) c;
			Control c2 = tf2.getItem(tf2.getSelectionIndex()).getControl();

			if (c2 instanceof Table) {
				tabTable = (Table) c2;
			}
		}
		if (tabTable != null) {
			// With no selected row the action ends without opening a dialog.
			int index = tabTable.getSelectionIndex();
			if (index == -1) {
				return;
			}
			TableItem item = tabTable.getItem(index);
			SQL sql = (SQL) item.getData();
			if (DatabaseType.DB2ZOS.equals(dbType) || DatabaseType.TUTORIAL_ZOS.equals(dbType)) {
				EditQueryRuntimeDialog dialog = new EditQueryRuntimeDialog(tf, sql);
				if (dialog.open() == Window.OK) {
					// A missing or non-numeric INSTID makes the value unparsable, so the method
					// returns after the dialog closes and the entered values are not saved.
					String value = SQLUtil.getAttrInString(sql, "INSTID");
					int id = -1;
					try {
						id = Integer.valueOf(value).intValue();
					} catch (NumberFormatException e) {
						return;
					}

					// The z/OS thread takes execution count, elapsed time and CPU time from the
					// dialog; the LUW branch below passes total execution and CPU times instead.
					EditQueryRuntimeDialog.EditQueryRuntimeThread queryThread = dialog.new EditQueryRuntimeThread(subsystem,
							currentWorkload, id, dialog.executionCount, dialog.elapsedTime, dialog.cpuTime);
					queryThread.addListStatementListener(statementLoader);
					OSCJobHandler job = new OSCJobHandler(OSCUIMessages.PROGRESS_EDIT_QUERY_RUNTIME, queryThread);
					// Runs as a non-cancelable user job; the loader is registered as a
					// list-statement listener of the thread before it is scheduled.
					job.setCancelable(false);
					job.setUser(true);
					job.schedule();
				}
			} else if (DatabaseType.DB2LUW.equals(dbType) || DatabaseType.TUTORIAL_LUW.equals(dbType)) {
				EditQueryRuntimeDialog4DB2LUW dialog = new EditQueryRuntimeDialog4DB2LUW(tf, sql);
				if (dialog.open() == Window.OK) {
					String value = SQLUtil.getAttrInString(sql, "INSTID");
					int id = -1;
					try {
						id = Integer.valueOf(value).intValue();
					} catch (NumberFormatException e) {
						return;
					}
					EditQueryRuntimeDialog4DB2LUW.EditQueryRuntimeThread4DB2LUW queryThread4DB2LUW = dialog.new EditQueryRuntimeThread4DB2LUW(
							subsystem, currentWorkload, id, dialog.executionCount, dialog.totalExecTime, dialog.totalCpuTime);
					queryThread4DB2LUW.addListStatementListener(statementLoader);
					OSCJobHandler job = new OSCJobHandler(OSCUIMessages.PROGRESS_EDIT_QUERY_RUNTIME, queryThread4DB2LUW);
					job.setCancelable(false);
					job.setUser(true);
					job.schedule();
				}
			}

		}
	}

	private void scheduleWorkload() {
		// Without a workload there is nothing to schedule, so no event is sent.
		if (currentWorkload == null)
			return;
		com.ibm.datatools.dsoe.workflow.ui.api.Event event = new com.ibm.datatools.dsoe.workflow.ui.api.Event(
				"SHOW_WORKLOAD_TASK");
		// The workload travels in the event data only; unlike the tune action, the session is not
		// updated.
		event.getData().put("WORKLOAD_TO_SHOW_TASK", currentWorkload);
		context.getService().sendEvent(event);
	}

	public void update(IContext context) {

		// In demo mode a connectionless subsystem is set before the workload check, so it stays in
		// place even when no workload is found.
		this.context = context;
		if (context.isDemo()) {
			subsystem = new WorkloadSubsystem();
		}

		// The workload must be set in the session under this key beforehand; if it is absent, the
		// method returns and the previous subsystem is kept.
		currentWorkload = (Workload) this.context.getSession().getAttribute("WORKLOAD_TO_REVIEW");
		if (currentWorkload == null) {
			return;
		}

		GUIUtil.refreshConnection(currentWorkload, context);

		// Outside demo mode a fresh subsystem is built on every update when a connection exists;
		// the loader created in initialize was given the subsystem value current at that time.
		if (!context.isDemo() && context.getConnection() != null) {
			subsystem = new WorkloadSubsystem(new ConnectionProvider4WCC(context.getConnectionProfile()));
		}
	}

	private void updateColumnToolTip(Table table, ArrayList<SQLCollectionFromLUWPackageCache.Column> dynamicColumns) {
		// With no metadata passed in, the columns are loaded from the package cache; null or empty
		// metadata leaves the tooltips unchanged.
		if (dynamicColumns == null) {
			SQLCollectionFromLUWPackageCache.PackageCacheMeta packageCacheMeta = SQLCollectionFromLUWPackageCache
					.loadPackageCacheMeta(subsystem.getConnection());
			if (packageCacheMeta != null && packageCacheMeta.getColumns() != null && !packageCacheMeta.getColumns().isEmpty()) {
				dynamicColumns = SQLCollectionFromLUWPackageCache.loadPackageCacheMeta(subsystem.getConnection()).getColumns();
			}
		}

		TableColumn[] columns = table.getColumns();
		if (dynamicColumns != null) {
			for (int i = 0; i < dynamicColumns.size(); i++) {
				for (int j = 0; j < columns.length; j++) {
					// Matching ignores case and stops at the first table column with the same
					// header text, so each metadata column updates at most one table column.
					if (columns[j].getText().equalsIgnoreCase(dynamicColumns.get(i).getName())) {
						columns[j].setToolTipText(dynamicColumns.get(i).getDescription());

						// Align the number columns to right
						String dataType = dynamicColumns.get(i).getType();
						// Exact names cover the integer, float and timestamp types, while the
						// substring checks catch parameterized types; for example, "DECIMAL(10,2)"
						// contains "decimal" and is right-aligned.
						if (dataType.equalsIgnoreCase("Timestamp") || dataType.equalsIgnoreCase("Integer")
								|| dataType.equalsIgnoreCase("Smallint") || dataType.equalsIgnoreCase("Bigint")
								|| dataType.equalsIgnoreCase("Real") || dataType.equalsIgnoreCase("Double")
								|| dataType.equalsIgnoreCase("Float") || dataType.toLowerCase().indexOf("numeric") >= 0
								|| dataType.toLowerCase().indexOf("decimal") >= 0) {
							columns[j].setAlignment(SWT.RIGHT);
						}

						break;
					}
				}
			}
		}
	}

	/**
	 * Make the width of table column suitable for context information. If the column is statement
	 * text, set fixed width 600. Otherwise, pack the columns according to table content.
	 */
	public void customizeTableColumns() {

		// Applies to every registered viewer, including the filtered ones whose rows may currently
		// be hidden.
		for (int i = 0; i < tableViewerList.size(); i++) {
			Table table = ((TableViewer) tableViewerList.get(i)).getTable();
			// For statement text, adjust the column width to 600
			if (table != null) {
				for (int j = 0; j < table.getColumnCount(); j++) {
					// Matching uses the column data set in createTable, ignoring case; a 600-pixel
					// statement text column keeps long SQL from taking the whole table width.
					if (((String) table.getColumn(j).getData()).equalsIgnoreCase("STMT_TEXT")) {
						table.getColumn(j).setWidth(600);
					} else {
						table.getColumn(j).pack();
					}
				}
			}
		}
	}

	/* set the given input to all table viewers on the UI thread */
	public void handleRuntimeInfoLoaded(final List input) {
		// asyncExec queues the update on the UI thread, so this may be called from the loader's
		// background work; the call returns before the viewers change.
		Display.getDefault().asyncExec(new Runnable() {

			public void run() {
				for (int i = 0; i < tableViewerList.size(); i++) {
					TableViewer viewer = (TableViewer) tableViewerList.get(i);

					if (viewer != null) {
						// The same list is set on every viewer and is not re-sorted here, so any
						// header-click order is reapplied only when the paging part next delivers
						// input.
						viewer.setInput(input);
					}
				}
			}
		});
	}
}
