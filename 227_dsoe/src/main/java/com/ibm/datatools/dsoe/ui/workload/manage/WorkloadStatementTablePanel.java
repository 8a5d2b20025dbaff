package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DB2LUWVersion;
import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.ProgressCenter;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLAttributes;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLCollectionFromLUWPackageCache;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigCacheManager;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.MessageMapping;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ExceptionDetailsDialog;
import com.ibm.datatools.dsoe.ui.util.ExportTable2File;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.util.OSCWizardDialog;
import com.ibm.datatools.dsoe.ui.util.SQLViewerComparator;
import com.ibm.datatools.dsoe.ui.wcc.Capture;
import com.ibm.datatools.dsoe.ui.wcc.IViewChecker;
import com.ibm.datatools.dsoe.ui.wcc.WorkloadStatementLoader;
import com.ibm.datatools.dsoe.ui.wcc.lazy.RuntimeInfoLazyLoader;
import com.ibm.datatools.dsoe.ui.wf.common.DefaultSQLIDReader;
import com.ibm.datatools.dsoe.ui.wf.capture.Columns;
import com.ibm.datatools.dsoe.ui.wf.capture.FilterTemplate;
import com.ibm.datatools.dsoe.ui.wf.capture.NewViewWizard;
import com.ibm.datatools.dsoe.ui.wf.capture.SQLUtil;
import com.ibm.datatools.dsoe.ui.wf.capture.ShowSQLDialog;
import com.ibm.datatools.dsoe.ui.wf.capture.SortColumn;
import com.ibm.datatools.dsoe.ui.wf.capture.View;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewManager;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewType;
import com.ibm.datatools.dsoe.ui.workload.TableSelectionHighlighter;
import com.ibm.datatools.dsoe.ui.workload.WorkloadActions;
import com.ibm.datatools.dsoe.ui.workload.WorkloadStatementLabelProvider;
import com.ibm.datatools.dsoe.ui.workload.task.DefineCaptureTaskThread;
import com.ibm.datatools.dsoe.ui.workload.task.DefineTaskThread;
import com.ibm.datatools.dsoe.ui.workload.task.DefineWorkloadThread;
import com.ibm.datatools.dsoe.ui.workload.task.RefineWorkloadTaskThread4DB2LUW;
import com.ibm.datatools.dsoe.ui.workload.task.RemoveStatementThread;
import com.ibm.datatools.dsoe.ui.workload.task.ShowLatestAPGThread;
import com.ibm.datatools.dsoe.ui.workload.task.TuneQuery4Workload;
import com.ibm.datatools.dsoe.ui.workload.task.WorkloadListStatementThread;
import com.ibm.datatools.dsoe.ui.workload.wizard.WorkloadWizard;
import com.ibm.datatools.dsoe.wcc.ReportCondition;
import com.ibm.datatools.dsoe.wcc.ReportType;
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.WCCFilterManager;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.WorkloadCountRuntime;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.datatools.sqltools.result.ResultSetObject;
import org.eclipse.datatools.sqltools.result.ResultSetRow;
import org.eclipse.datatools.sqltools.result.export.AbstractOutputter;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.TextLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public class WorkloadStatementTablePanel extends WorkloadInfoPanelBase
		implements RemoveStatementThread.IUpdateStatementsListListener, DefineTaskThread.IDefineTaskListener,
		IViewChecker {

	private static Color tabColor = new org.eclipse.swt.graphics.Color(null, 207, 227, 250);
	public String[] DisplayColumns;
	private int currentSelectedSTMT = -1;
	private int currentSelectedTab = -1;
	private org.eclipse.swt.widgets.Combo wrapCombo;
	private String[] wrapNumbers = { 
			new MessageFormat(OSCUIMessages.WORKLOAD_STMTTAB_COMBO_WRAP_TEXT).format(new Object[] { "1" }), 
			new MessageFormat(OSCUIMessages.WORKLOAD_STMTTAB_COMBO_WRAP_TEXT_1).format(new Object[] { "2" }), 
			new MessageFormat(OSCUIMessages.WORKLOAD_STMTTAB_COMBO_WRAP_TEXT_1).format(new Object[] { "3" }), 
			new MessageFormat(OSCUIMessages.WORKLOAD_STMTTAB_COMBO_WRAP_TEXT_1).format(new Object[] { "4" }), 
			new MessageFormat(OSCUIMessages.WORKLOAD_STMTTAB_COMBO_WRAP_TEXT_1).format(new Object[] { "5" }) };

	public void setAndSaveDisplayColumns(String[] displayColumns) {
		this.displayCols = displayColumns;
		saveColumnOrder(null, OSCUIMessages.WORKLOAD_STMTTAB_ALL_TAB, displayColumns);

	}

	public SortColumn[] sortColumns = new SortColumn[0];

	private CTabFolder tf;

	/**
	 * Statement viewer for all columns
	 */
	private Table stmtTable;

	private boolean alreadyListStatement;
	private PagePart pp;
	// menu items
	private ToolItem removeOne;
	private ToolItem invoke;

	private String[] displayCols;

	// popup menu items
	private MenuItem deleteMenuItem;
	private java.util.List<MenuItem> tableMenuItem = new LinkedList<MenuItem>();
	private int stmtNumLimit;

	/*
	 * column order of each table, keyed by source type
	 */
	private HashMap<String, int[]> colTypeOrder = null;

	private MenuItem editStmtRuntimeInfoMenuItem;

	private MenuItem invokeMenuItem;

	private MenuItem showLatestAPG;

	public static final String VIEWTYPE_PREFIX = String.valueOf('\u0001');

	private static final String CLASS_NAME = "com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementTablePanel";

	private ToolItem showUnexplainedStmt;
	private java.util.List<TableViewer> tableViewerList = new ArrayList<TableViewer>();

	private WorkloadStatementLoader statementLoader;

	/**
	 * Invoke advisor button.
	 */
	private Button invokeAdvisorButton;
	/**
	 * Button for refine workload.
	 */
	private Button refineWorkloadButton;
	/**
	 * Review results
	 */
	private Button reviewResultsButton;

	private Combo dropDownMenus;

	private TableSelectionHighlighter tableHighlighter = new TableSelectionHighlighter();

	private String[] drop_down_menu_items_zos = { OSCUIMessages.WORKLOAD_STMTTAB_CAPTURE_WIZARD,
			OSCUIMessages.WORKLOAD_STMTTAB_CAPTURE_MANUALINPUT, OSCUIMessages.WORKLOAD_SHOW_UNEXPLAINED_STATMENTS,
			OSCUIMessages.WORKLOAD_EXPORT_ALL_STATMENTS };
	private String[] drop_down_menu_items_luw = { OSCUIMessages.WORKLOAD_SHOW_UNEXPLAINED_STATMENTS,
			OSCUIMessages.WORKLOAD_EXPORT_ALL_STATMENTS };

	private MenuItem showSQLTextMenuItem;

	private ScrolledComposite sc;

	private Map<TableViewer, SQLViewerComparator> comparatorMap;

	public WorkloadStatementTablePanel(DatabaseType dbType, IContext context) {
		this.alreadyListStatement = false;
		this.dbType = dbType;
		this.context = context;
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		this.stmtNumLimit = store.getInt("MAXIMUM_ROW_NUMBER");
		this.comparatorMap = new HashMap<TableViewer, SQLViewerComparator>();
	}

	public void createViewFrame(Composite parent, FormToolkit toolkit) {

		parent.setLayout(new GridLayout());
		Composite content = new Composite(parent, SWT.NONE);
		content.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		content.setLayout(layout);
		content.setBackground(content.getParent().getBackground());

		// create subtitle
		Label subtitle = toolkit.createLabel(content, new StringBuilder(OSCUIMessages.WORKLOAD_STMTTAB_TITLE).append(":").toString(), SWT.LEFT);
		subtitle.setForeground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_DARK_BLUE));
		// create description and statement list
		String desc = (dbType.equals(DatabaseType.DB2ZOS)) ? OSCUIMessages.STATEMENT_LIST_COMMON_DESC
				: OSCUIMessages.STATEMENT_LIST_COMMON_DESC_DB2LUW;
		Label l = toolkit.createLabel(content, desc, SWT.WRAP | SWT.LEFT | SWT.FLAT);
		GridData gd = new GridData();
		gd.horizontalAlignment = 4;
		gd.grabExcessHorizontalSpace = true;
		l.setLayoutData(gd);

		// create a toolbar
		createToolbar(toolkit, content);
		// create button box
		Composite container = new Composite(content, SWT.NONE);
		container.setLayoutData(new GridData(768));
		layout = new GridLayout();
		layout.numColumns = 3;
		layout.horizontalSpacing = 20;
		container.setLayout(layout);
		container.setBackground(container.getParent().getBackground());
		pp = new PagePart(container, toolkit, null);
		toolkit.createLabel(container, OSCUIMessages.WORKLOAD_STMTTAB_BTN_WRAP); 
		wrapCombo = new org.eclipse.swt.widgets.Combo(container, SWT.DROP_DOWN | SWT.READ_ONLY); 
		wrapCombo.setItems(wrapNumbers);
		wrapCombo.setText(new MessageFormat(OSCUIMessages.WORKLOAD_STMTTAB_COMBO_WRAP_TEXT).format(new Object[] {"1"})); 
		wrapCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				wrapStatementText();
			}
		});
		tableHighlighter.addDisplayRowNumberCombo(wrapCombo);
		
		dgttExistDesc = new Label(content, SWT.NONE);
		dgttExistDesc.setLayoutData(GUIUtil.createGrabHorizon());
		dgttExistDesc.setBackground(content.getParent().getBackground());

		tf = new CTabFolder(content, SWT.BORDER | SWT.FLAT);
		tf.setSelectionBackground(tabColor);
		tf.setLayoutData(new GridData(1808));
		createAllTabs();
		
		tf.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				updateMenuStatus();
			}

		});
		toolkit.adapt(tf);

		Workload attribute = (Workload) context.getSession().getAttribute("WORKLOAD_TO_SHOW_STATEMENT");

		statementLoader = new WorkloadStatementLoader(context, subsystem, tableViewerList, pp);
		pp.setInputChangeListener(new PagePart.IInputChangeListener() {
			@SuppressWarnings("deprecation")
			public void handleInputChanged(java.util.List<SQL> input) {
				if (currentSelectedTab < 0) {
					currentSelectedTab = tf.getSelectionIndex();
					Table table = ((TableViewer) tableViewerList.get(currentSelectedTab)).getTable();
					if (currentSelectedSTMT < 0)
						currentSelectedSTMT = table.getSelectionIndex();
				}

				/* update display with result of new statements collection */
				setBasicInfoToTables(input);

				customizeTableColumns();

				updateMenuStatus();

				statementLoader.loadRuntimeInfo(input);
				if (currentSelectedSTMT >= 0) {
					for (int i = 0; i < tableViewerList.size(); i++) {
						Table selectedTable = ((TableViewer) WorkloadStatementTablePanel.this.tableViewerList.get(i)).getTable();
						selectedTable.setSelection(currentSelectedSTMT);
					}
					currentSelectedSTMT = -1;

				}
				if (currentSelectedTab >= 0) {

					for (int i = 0; i < currentSelectedTab; i++)
						tf.setSelection(i);
					tf.setSelection(currentSelectedTab);
					currentSelectedTab = -1;

				}
			}
		});

		listStatement(null, false, false);

		refreshIsDGTTExistsLabel();
		content.layout();
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);
	}

	@SuppressWarnings("deprecation")
	private void createAllTabs() {
		this.tableViewerList.clear();

		CTabItem[] tabItems = tf.getItems();

		for (int i = 0; i < tabItems.length; i++) {
			Control control = tabItems[i].getControl();
			if (control != null && !control.isDisposed()) {
				if (control.getMenu() != null) {
					control.getMenu().dispose();
				}
				control.dispose();
			}
			tabItems[i].dispose();
		}
		tf.layout();

		CTabItem allTab = new CTabItem(tf, SWT.H_SCROLL | SWT.V_SCROLL);
		allTab.setText(OSCUIMessages.WORKLOAD_STMTTAB_ALL_TAB);

		final String[] cols;
		int db2Version = DBUtil.getDB2LowestCompatVersion(this.subsystem.getConnection());
		String[] ALL_COLUMNS = GUIUtil.getColumns(OSCUIMessages.WORKLOAD_STMTTAB_ALL_TAB, dbType);
		if (ALL_COLUMNS == null || ALL_COLUMNS.length < 1) {

			if (DatabaseType.DB2ZOS.equals(dbType) || DatabaseType.TUTORIAL_ZOS.equals(dbType)) {
				try {
					ConnectionFactory.isV11NFMAbove(this.subsystem.getConnection());
				} catch (OSCSQLException e) {
				}
				if (db2Version >= 11)
					ALL_COLUMNS = WorkloadStatementTablePanelConst.ALL_COLUMNS_ZOS_V11;
				else if ((db2Version == 10))
					ALL_COLUMNS = WorkloadStatementTablePanelConst.ALL_COLUMNS_ZOS_V10;
				else
					ALL_COLUMNS = WorkloadStatementTablePanelConst.ALL_COLUMNS_ZOS;
			} else if (DatabaseType.DB2LUW.equals(dbType) || DatabaseType.TUTORIAL_LUW.equals(dbType)) {
				ALL_COLUMNS = WorkloadStatementTablePanelConst.ALL_COLUMNS_LUW;
			}
		}

		cols = ALL_COLUMNS;
		final TableViewer stmtTableViewer = createTable(tf, cols, OSCUIMessages.WORKLOAD_STMTTAB_ALL_TAB, null,
				new SQLViewerComparator());
		this.stmtTable = stmtTableViewer.getTable();
		this.pp.hookTable(stmtTableViewer);
		allTab.setControl(this.stmtTable);
		this.displayCols = cols;

		Map sourcesMap = null;
		try {
			Workload workload = (Workload) context.getSession().getAttribute("WORKLOAD_TO_SHOW_STATEMENT");
			sourcesMap = workload.getSources();
		} catch (ResourceNotFoundException e) {
			e.printStackTrace();
		}
		Set sources = new HashSet();

		if (sourcesMap != null) {
			Iterator it = sourcesMap.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				Source source = (Source) entry.getValue();

				String type = SQLUtil.convertSource(source.getType().toString());

				sources.add(type);
			}
		}
		for (Iterator it = sources.iterator(); it.hasNext();) {
			String type = it.next().toString();

			String[] tableColumn = GUIUtil.getStmtListTableColumns(type, this.dbType, this.subsystem);
			createTab(type, type, tableColumn, new WorkloadStatementsFilter(type, this.subsystem), null);
		}

		tf.setSelection(0);

	}

	/**
	 * display the statement data in all tabs
	 * 
	 * @param result
	 */
	@SuppressWarnings("deprecation")
	private void setBasicInfoToTables(java.util.List<SQL> result) {
		if (tableViewerList != null) {
			for (int i = 0; i < tableViewerList.size(); i++) {
				TableViewer viewer = (TableViewer) this.tableViewerList.get(i);

				java.util.List<SQL> sqlList = new ArrayList<SQL>();
				for (Iterator<SQL> iterator = result.iterator(); iterator.hasNext();)
					sqlList.add(iterator.next());

				SQLViewerComparator comparator = this.comparatorMap.get(viewer);
				if (comparator != null) {
					Collections.sort(sqlList, comparator);
				}
				viewer.setInput(sqlList);
				viewer.refresh();
			}
		}

	}

	private String getSourceTabName(String sourceName) {
		boolean isTextTab = "NULL".equalsIgnoreCase(sourceName.trim());
		isTextTab = isTextTab || "".equalsIgnoreCase(sourceName.trim());

		if (isTextTab) {
			return ViewType.TEXT.toDisplayedString();
		}
		return sourceName;
	}

	private Table createTab(String sourceType, String sourcename, String[] columns, WorkloadStatementsFilter filter,
			java.util.List result) {
		CTabItem newTab = new CTabItem(tf, SWT.H_SCROLL | SWT.V_SCROLL);
		newTab.setText(sourcename);
		TableViewer viewer = createTable(tf, columns, sourceType, filter, new SQLViewerComparator());
		Table table = viewer.getTable();
		newTab.setControl(table);
		viewer.setInput(result);
		table.layout();
		viewer.refresh();
		tf.layout();
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, table);
		return table;
	}

	private TableViewer createTable(Composite parent, final String[] columns, final String sourceType, WorkloadStatementsFilter filter,
			final SQLViewerComparator comparator) {
		TableViewer viewer = new TableViewer(parent, SWT.BORDER | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
		WorkloadStatementLabelProvider labelProvider = new WorkloadStatementLabelProvider(columns);
		viewer.setLabelProvider(labelProvider);
		viewer.setContentProvider(new ArrayContentProvider());
		if (filter != null)
			viewer.addFilter(filter);
		final Table table = viewer.getTable();
		table.setData("SOURCETYPE", sourceType);
		this.tableHighlighter.addTableToRepository(table);
		table.setToolTipText(""); // A trick to enable tool tip with empty text for all columns

		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		GridData data = new GridData(1808);
		data.heightHint = table.getItemHeight() * 8;
		table.setLayoutData(data);

		table.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateMenuStatus();
			}

		});

		final TextLayout layouts[];
		layouts = new TextLayout[columns.length];
		// create columns
		for (int i = 0; i < columns.length; i++) {
			TableColumn column = new TableColumn(table, SWT.NONE);
			column.addControlListener(new ControlListener() {
				public void controlResized(ControlEvent e) {
				}

				public void controlMoved(ControlEvent e) {
					TableColumn column = (TableColumn) e.widget;
					Table parentTable = column.getParent();
					int[] order = parentTable.getColumnOrder();
					String sourcetype = String.valueOf(parentTable.getData("SOURCETYPE"));

					if (isOrderChanged(sourcetype, order)) {
						saveColumnOrder(parentTable, sourcetype, null);
					}

				}

			});

			column.setText(columns[i]);

			String tooltip = WorkloadStatementTablePanelConst.messages_ZOS.get(columns[i]);
			if (tooltip != null) {
				column.setToolTipText(tooltip);
			}
			column.setMoveable(true);
			column.setData(columns[i]);
			layouts[i] = new TextLayout(parent.getDisplay());
			if (GUIUtil.isAlignRight(columns[i], this.dbType)) {
				column.setAlignment(SWT.RIGHT);
				layouts[i].setAlignment(SWT.RIGHT);
			}
			if (columns[i].equalsIgnoreCase("STMT_TEXT")) {
				column.setWidth(600);
			}
		}
		if (SourceType.LUWPACKAGECACHE.toString().equalsIgnoreCase(sourceType)
				|| SourceType.LUWPACKAGECACHE4v95.toString().equalsIgnoreCase(sourceType)) {
			updateColumnToolTip(table, null);
		}
		table.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				showSQLDialog(table);
			}
		});

		// enable enter to show sql dialog
		table.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				if (e.character == SWT.CR) {
					showSQLDialog(table);
				}
			}

			public void keyReleased(KeyEvent e) {
			}

		});

		// add a menu
		addMenu(table);
		final boolean isZOS = DatabaseType.DB2ZOS.equals(this.context.getDatabaseType());

		// add the column selection listener to sort the column
		TableColumn[] tableColumns = table.getColumns();
		for (int colIndex = 0; colIndex < tableColumns.length; colIndex++) {
			final TableColumn column = tableColumns[colIndex];
			final int index = colIndex;
			column.addSelectionListener(new SelectionAdapter() {
				@SuppressWarnings("deprecation")
				@Override
				public void widgetSelected(SelectionEvent e) {

					if (isZOS && columns[index].equals("EXPLAINED")) {
						comparator.setColumn("EXPLAIN_STATUS");
					} else {
						comparator.setColumn(columns[index]);
					}

					table.setSortColumn(column);

					if (comparator.ascending) {
						table.setSortDirection(SWT.UP);
					} else {
						table.setSortDirection(SWT.DOWN);
					}

					if (viewer.getInput() instanceof java.util.List) {
						java.util.List rs = (java.util.List) viewer.getInput();
						Collections.sort(rs, comparator);
						viewer.setInput(rs);
					} else if (viewer.getInput() instanceof Object[]) {
						java.util.List rs = Arrays.asList((Object[]) viewer.getInput());
						Collections.sort(rs, comparator);
						viewer.setInput(rs.toArray());
					}
					comparatorMap.put(viewer, comparator);
					viewer.refresh();
				}
			});
		}

		// measure item: row height follows the number of wrapped lines
		table.addListener(41, new Listener() {

			public void handleEvent(Event event) {
				event.height = event.gc.getFontMetrics().getHeight() * wrapNumber;
				TableItem item = (TableItem) event.item;
				String text = item.getText(event.index);
				Point size = event.gc.textExtent(text);
				event.width = Math.max(size.x + 4, event.width);
			}
		});
		// erase item: the text is drawn by the paint listener
		table.addListener(40, new Listener() {

			public void handleEvent(Event event) {
				event.detail &= ~SWT.FOREGROUND;
			}
		});
		// paint item: draw the text with the column's text layout
		table.addListener(42, new Listener() {

			public void handleEvent(Event event) {

				TableItem item = (TableItem) event.item;
				String text = item.getText(event.index);
				TextLayout layout = layouts[event.index];
				layout.setText(text);
				int width = item.getBounds(event.index).width;
				if (width > 0) {
					layout.setWidth(item.getBounds(event.index).width);
				} else {
					layout.setWidth(100);

				}
				if (GUIUtil.isAlignRight(columns[event.index], dbType)) {
					layout.setAlignment(SWT.RIGHT);
				}
				layout.draw(event.gc, event.x, event.y);

			}
		});

		table.addListener(SWT.Dispose, new Listener() {

			public void handleEvent(Event event) {
				for (int i = 0; i < layouts.length; i++) {
					if (layouts[i] != null) {
						layouts[i].dispose();
					}
				}
			}
		});

		this.tableViewerList.add(viewer);

		return viewer;
	}

	protected boolean isOrderChanged(String sourceType, int[] order) {

		if (this.colTypeOrder == null)
			this.colTypeOrder = new HashMap<String, int[]>();

		int[] colOrder = (int[]) this.colTypeOrder.get(sourceType);
		if (colOrder == null || colOrder.length != order.length) {
			colOrder = new int[order.length];
			System.arraycopy(order, 0, colOrder, 0, order.length);
			this.colTypeOrder.put(sourceType, colOrder);
			return true;
		}

		for (int i = 0; (i < order.length) && (i < colOrder.length); i++) {
			if (order[i] != colOrder[i]) {
				System.arraycopy(order, 0, colOrder, 0, order.length);
				this.colTypeOrder.put(sourceType, colOrder);
				return true;
			}
		}

		return false;
	}

	/**
	 * save the column order into the config file
	 * 
	 * @param table
	 */
	private void saveColumnOrder(Table table, String sourceType, String[] displayColumns) {

		if (sourceType == null)
			return;
		if (table == null && displayColumns == null)
			return;

		// create a document builder
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			WCCConst.exceptionTraceOnly(e, CLASS_NAME, "saveColumnOrder()", "Failed to create document");

		}
		// get a document object
		Document doc = builder.newDocument();
		// add root element
		Element root = doc.createElement("WorkloadStatementTableColumns");
		doc.appendChild(root);

		// add source element
		Element srcElement = doc.createElement("Columns");
		root.appendChild(srcElement);

		// write the column order to a document
		ArrayList<String> displayColumns_List = new ArrayList<>();

		if (table != null) {
			int[] order = table.getColumnOrder();
			for (int columnIndex : order) {
				Element columnElement = doc.createElement("Column");
				columnElement.setAttribute("name", String.valueOf(table.getColumn(columnIndex).getData()));
				displayColumns_List.add(String.valueOf(table.getColumn(columnIndex).getData()));
				srcElement.appendChild(columnElement);
			}
		}
		if (displayColumns != null) {
			for (String name : displayColumns) {
				Element columnElement = doc.createElement("Column");
				columnElement.setAttribute("name", name);
				srcElement.appendChild(columnElement);
			}
		}
		if (sourceType == OSCUIMessages.WORKLOAD_STMTTAB_ALL_TAB && table != null) {
			displayCols = new String[displayColumns_List.size()];
			displayCols = displayColumns_List.toArray(displayCols);
		}
		try {
			File dir = new File(new StringBuilder().append(DSOEConstants.INPUT_PATH).append(File.separator).append(this.dbType.toString()).toString());
			// package cache column files are kept per database version
			if (SourceType.LUWPACKAGECACHE.toString().equalsIgnoreCase(sourceType)) {
				String version = this.subsystem.getConnectionInfo().getDatabaseDefinition().getVersion();

				while (version.indexOf(".") >= 0) {
					int index = version.indexOf(".");
					version = version.substring(0, index) + version.substring(index + 1);
				}
				sourceType += "4" + version;
			}
			File file = new File(new StringBuilder().append(DSOEConstants.INPUT_PATH).append(File.separator).append(this.dbType.toString()).append(File.separator).append(sourceType).append(".xml").toString());
			if (!dir.exists() || !dir.isDirectory()) {
				dir.mkdir();
			}

			if (!file.exists()) {
				file.createNewFile();
			}
			OutputStream regOutput = new FileOutputStream(file);
			try {
				Transformer transformer = TransformerFactory.newInstance().newTransformer();
				transformer.setOutputProperty(OutputKeys.INDENT, "yes");
				transformer.setOutputProperty(OutputKeys.ENCODING, "utf-8");
				transformer.transform(new DOMSource(doc), new StreamResult(regOutput));
			} finally {
				regOutput.close();
			}
		} catch (Exception e) {
			WCCConst.exceptionTraceOnly(e, CLASS_NAME, "saveColumnOrder()", "Failed to write document");
			e.printStackTrace();
		}
	}

	private void showSQLDialog(Table table) {
		// if there is no selection, return
		if (table.getSelectionCount() <= 0)
			return;

		TableItem item = table.getSelection()[0];
		if (item.getData() instanceof SQL) {
			SQL sql = (SQL) item.getData();
			if (sql == null || sql.getText() == null || sql.getText().equals("")) {
				return;
			}
			ShowSQLDialog dialog = new ShowSQLDialog(GUIUtil.getShell(), sql.getText());

			String source = (String) sql.getAttr("SOURCE");
			if (source != null) {
				dialog.setSource(source);
			}
			dialog.open();
		}
	}

	private ToolBar createToolbar(FormToolkit toolkit, Composite workloadGroup) {

		Composite toolbarComp = toolkit.createComposite(workloadGroup);
		GridLayout layout = new GridLayout();
		layout.numColumns = 7;
		toolbarComp.setLayout(layout);

		invokeAdvisorButton = new Button(toolbarComp, SWT.NONE);
		invokeAdvisorButton.setText(OSCUIMessages.MANAGE_INVOKE_ADVISOR);
		invokeAdvisorButton.setToolTipText(OSCUIMessages.INVOKE_WORKLOAD_ADVISORS);
		invokeAdvisorButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				new WorkloadActions(context).invokeAdvisorAndTool(currentWorkload);
			}
		});
		refineWorkloadButton = new Button(toolbarComp, SWT.NONE);
		refineWorkloadButton.setText(OSCUIMessages.MANAGE_REFINE_WORKLOAD);
		refineWorkloadButton.setToolTipText(OSCUIMessages.MANAGE_WORKLOAD_STATEMENT_REFINE);
		refineWorkloadButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if ((dbType == DatabaseType.DB2ZOS) || (DatabaseType.TUTORIAL_ZOS.equals(dbType))) {
					showViewWizard(ViewManager.createView(ViewType.WORKLOAD_STMT_ZOS,
							DBUtil.getDB2TureVersion(subsystem.getConnectionInfo())), 0);
				} else if ((dbType == DatabaseType.DB2LUW) || (DatabaseType.TUTORIAL_LUW.equals(dbType))) {
					showRefineWLWizard4DB2LUW(ViewManager.createView(ViewType.LUWWORKLOADSTMT, 9));
				}
			}
		});
		reviewResultsButton = new Button(toolbarComp, SWT.NONE);
		reviewResultsButton.setText(OSCUIMessages.MANAGE_REVIEW_RESULTS);
		reviewResultsButton.setToolTipText(
				(dbType == DatabaseType.DB2LUW) ? OSCUIMessages.MANAGE_WORKLOAD_RESULTS_TOOLTIP_LUW : OSCUIMessages.MANAGE_WORKLOAD_RESULTS_TOOLTIP_ZOS);
		reviewResultsButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				new WorkloadActions(context).reviewRecommendations(currentWorkload);
			}
		});

		toolbarComp.setLayout(layout);
		ToolBar bar = new ToolBar(toolbarComp, SWT.FLAT | SWT.RIGHT);
		bar.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(bar));
		GridData data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = 4;
		bar.setLayoutData(data);

		new ToolItem(bar, SWT.SEPARATOR);
		ToolItem refresh = new ToolItem(bar, SWT.PUSH);
		refresh.setImage(ImageEntry.createImage("Refresh.gif"));
		refresh.setToolTipText(OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_REFRESH);
		refresh.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				listStatement(null, true, false);

				refreshIsDGTTExistsLabel();
			}
		});

		ToolItem customize = new ToolItem(bar, SWT.PUSH);
		customize.setImage(ImageEntry.createImage("customize.gif"));
		if (DatabaseType.DB2ZOS.equals(this.dbType) || DatabaseType.TUTORIAL_ZOS.equals(this.dbType))
			customize.setToolTipText(OSCUIMessages.MANAGE_WORKLOAD_STATEMENT_CUSTOMIZE);
		else
			customize.setToolTipText(OSCUIMessages.MANAGE_WORKLOAD_STATEMENT_SORT);
		customize.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				showCustomizeDialog();
			}
		});

		new ToolItem(bar, SWT.SEPARATOR);
		removeOne = new ToolItem(bar, SWT.PUSH);
		removeOne.setImage(ImageEntry.createImage("delete_view.gif"));
		removeOne.setToolTipText(OSCUIMessages.WORKLOAD_STMTTAB_CAPTURE_MANUALREMOVE);
		removeOne.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				removeStatement();
			}

		});

		new ToolItem(bar, SWT.SEPARATOR);
		Label label = new Label(bar.getParent(), SWT.NONE);
		label.setText(OSCUIMessages.MORE_ACTIONS);
		label.setBackground(label.getParent().getBackground());
		if (DatabaseType.DB2ZOS.equals(this.dbType) || DatabaseType.DB2LUW.equals(this.dbType)) {
			dropDownMenus = new Combo(bar.getParent(), SWT.BORDER | SWT.READ_ONLY);
			dropDownMenus.setItems(DatabaseType.DB2ZOS.equals(this.dbType) ? drop_down_menu_items_zos : drop_down_menu_items_luw);
			dropDownMenus.select(0);
			dropDownMenus.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					doActions();
				}
			});
		}

		toolkit.adapt(bar);
		return bar;

	}

	/**
	 * Show customize dialog to allow customize columns
	 */
	private void showCustomizeDialog() {
		String[] allDisplayCols = GUIUtil.getColumns(OSCUIMessages.WORKLOAD_STMTTAB_ALL_TAB, dbType);
		int db2Version = DBUtil.getDB2LowestCompatVersion(this.subsystem.getConnection());
		String[] allDisplayColumns = ViewType.WORKLOAD_STMT_ZOS.getDefaultViewColumns(db2Version);
		if (DatabaseType.DB2LUW.equals(this.dbType) || DatabaseType.TUTORIAL_LUW.equals(this.dbType)) {
			allDisplayColumns = Columns.DEFAULT_WORKLOAD_STMT_COLUMNS_LUW;
		}
		CustomizeDialog customDialog = new CustomizeDialog(GUIUtil.getShell(), displayCols, allDisplayColumns, sortColumns, allDisplayCols,
				stmtNumLimit, this);
		customDialog.setDBType(this.dbType);
		if (customDialog.open() == Window.OK) {
			this.sortColumns = customDialog.getSortColumns();
			this.displayCols = customDialog.getDisplayCols();
			this.stmtNumLimit = customDialog.getStmtNumLimit();
			listStatement(customDialog.getSortCondition(), true, true);
		}

	}

	/**
	 * Get the first SQL that is selected on the Table
	 * 
	 * @return the SQL
	 */
	private SQL getSQL() {
		TableItem[] tableItems = getCurrentTable().getSelection();
		if ((tableItems != null) && (tableItems.length > 0)) {
			SQL sql = (SQL) tableItems[0].getData();
			return sql;
		} else {
			return null;
		}
	}

	private java.util.ArrayList<SQL> getSQLs() {
		java.util.ArrayList<SQL> sqls = new java.util.ArrayList<SQL>();

		TableItem[] tableItems = getCurrentTable().getSelection();
		for (int i = 0; i < tableItems.length; i++) {
			SQL sql = (SQL) tableItems[i].getData();
			sqls.add(sql);
		}
		return sqls;
	}

	private void invokeAdvisorOrTool() {
		SQL sql = getSQL();
		if (sql == null)
			return;
		TuneQuery4Workload tuneQueryTask = new TuneQuery4Workload(this.subsystem, getWorkload(), getSQL(), this.context);
		tuneQueryTask.handleInvoke();
	}

	/**
	 * Show the latest access path graph for the selected SQLs
	 */
	private void showLatestAPG() {
		java.util.ArrayList<SQL> sqls = getSQLs();
		if (sqls == null || sqls.size() == 0) {
			return;
		}

		ShowLatestAPGThread showAPG = new ShowLatestAPGThread(subsystem.getDatabaseType(), this.getWorkload(), sqls);
		showAPG.handleInvoke();
	}

	/**
	 * customize the columns to display.
	 */
	public void customizeTableColumns() {
		if ((displayCols == null) || (displayCols.length == 0))
			return;

		if (GUIUtil.isTraceEnabled()) {
			GUIUtil.traceOnly(CLASS_NAME, "customizeTableColumns", "Customize columns to show");
		}

		TableColumn[] cols = this.stmtTable.getColumns();
		List columns = new ArrayList();
		List viewColumns = Arrays.asList(this.displayCols);

		List hideColumns = new ArrayList();
		for (int i = 0; i < cols.length; i++) {
			String name = (String) cols[i].getData();
			columns.add(name);
			if (!viewColumns.contains(name)) {
				hideColumns.add(name);
			}
		}

		int[] orders = new int[cols.length];
		// change the col width to fixed value
		int[] lens = (int[]) this.stmtTable.getData();
		for (int i = 0; i < this.displayCols.length; i++) {
			int index = columns.indexOf(this.displayCols[i]);
			if (index >= 0) {
				if (((String) cols[index].getData()).equalsIgnoreCase("STMT_TEXT")) {
					cols[index].setWidth(600);
				} else if (lens == null) {
					cols[index].pack();
				} else {
					cols[index].setWidth(lens[index]);
				}
				orders[i] = index;
			}
		}

		int length = this.displayCols.length;
		for (int i = 0; i < hideColumns.size(); i++) {
			int index = columns.indexOf(hideColumns.get(i));
			cols[index].setWidth(0);
			orders[length + i] = index;
		}

		stmtTable.setFocus();
		
		
		for (int i = 1; i < this.tableViewerList.size(); i++) {
			Table table = ((TableViewer) this.tableViewerList.get(i)).getTable();
			if (table != null) {
				for (int j = 0; j < table.getColumnCount(); j++) {					
					if (!((String) table.getColumn(j).getData()).equalsIgnoreCase("STMT_TEXT")) {
						table.getColumn(j).pack();
					}
				}
			}
		}

	}

	/**
	 * add menu for the table
	 * 
	 * @param table
	 */
	@SuppressWarnings("deprecation")
	private void addMenu(final Table table) {

		final Menu menu = new Menu(table.getShell());

		this.editStmtRuntimeInfoMenuItem = new MenuItem(menu, SWT.PUSH);
		this.editStmtRuntimeInfoMenuItem.setText(OSCUIMessages.WORKLOAD_STMTTAB_TOOLES_EDIT_RUNTIME);
		this.editStmtRuntimeInfoMenuItem.setImage(ImageEntry.createImage("singleQeditor.gif"));
		this.editStmtRuntimeInfoMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				doEditQueryRuntimeInfo();
			}
		});
		this.tableMenuItem.add(this.editStmtRuntimeInfoMenuItem);

		this.showSQLTextMenuItem = new MenuItem(menu, SWT.PUSH);
		this.showSQLTextMenuItem.setText(OSCUIMessages.SHOW_SQL_TEXT);
		this.showSQLTextMenuItem.setImage(ImageEntry.createImage("sqlstatements.gif"));
		this.showSQLTextMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				doShowSQLText();

			}
		});
		this.tableMenuItem.add(this.showSQLTextMenuItem);

		new MenuItem(menu, SWT.SEPARATOR);

		MenuItem refineMenuItem = new MenuItem(menu, SWT.PUSH);
		refineMenuItem.setText(OSCUIMessages.MANAGE_WORKLOAD_STATEMENT_REFINE);
		refineMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if ((dbType == DatabaseType.DB2ZOS) || (DatabaseType.TUTORIAL_ZOS.equals(dbType))) {
					showViewWizard(ViewManager.createView(ViewType.WORKLOAD_STMT_ZOS, DBUtil.getDB2TureVersion(subsystem.getConnectionInfo())),
									0);
				} else if ((dbType == DatabaseType.DB2LUW) || (DatabaseType.TUTORIAL_LUW.equals(dbType))) {
					showRefineWLWizard4DB2LUW(ViewManager.createView(ViewType.LUWWORKLOADSTMT, 9));
				}
			}
		});

		refineMenuItem.setImage(ImageEntry.createImage("WL2WL.gif"));

		this.invokeMenuItem = new MenuItem(menu, SWT.PUSH);
		this.invokeMenuItem.setText(OSCUIMessages.MANAGE_WORKLOAD_INVOKE_SINGLE_ADVISORS);
		this.invokeMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				invokeAdvisorOrTool();
			}
		});
		this.invokeMenuItem.setImage(ImageEntry.createImage("advisor.gif"));
		this.tableMenuItem.add(this.invokeMenuItem);

		// Show latest access path graph
		if (DBUtil.isDBZOS(this.context.getConnectionInfo())
				|| DBUtil.isGreaterEqualThanDB2LUWVersion(this.context.getConnection(), DB2LUWVersion.V9_7FP1)) {
			this.showLatestAPG = new MenuItem(menu, SWT.PUSH);
			this.showLatestAPG.setText(OSCUIMessages.MANAGE_WORKLOAD_SHOW_LATEST_APG);
			this.showLatestAPG.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					showLatestAPG();
				}
			});

			this.showLatestAPG.setImage(ImageEntry.createImage("apg.gif"));
			this.showLatestAPG.setEnabled(false);
			this.tableMenuItem.add(this.showLatestAPG);
		}
		new MenuItem(menu, SWT.SEPARATOR);
		MenuItem refreshMenuItem = new MenuItem(menu, SWT.PUSH);
		refreshMenuItem.setText(OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_REFRESH);
		refreshMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				listStatement(null, true, false);

				refreshIsDGTTExistsLabel();
			}
		});

		refreshMenuItem.setImage(ImageEntry.createImage("Refresh.gif"));

		new MenuItem(menu, SWT.SEPARATOR);

		this.deleteMenuItem = new MenuItem(menu, SWT.PUSH);
		this.deleteMenuItem.setText(OSCUIMessages.WORKLOAD_STMTTAB_CAPTURE_MANUALREMOVE);
		this.deleteMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				removeStatement();
			}
		});
		this.deleteMenuItem.setImage(ImageEntry.createImage("delete_view.gif"));
		this.tableMenuItem.add(this.deleteMenuItem);

		table.setMenu(menu);

	}

	/**
	 * edit statement runtime information
	 */
	protected void doEditQueryRuntimeInfo() {
		SQL sql = getSQL();
		if (sql == null) {
			return;
		}
		if ((dbType == DatabaseType.DB2ZOS) || (DatabaseType.TUTORIAL_ZOS.equals(dbType))) {
			EditQueryRuntimeDialog dialog = new EditQueryRuntimeDialog(this.tf, sql);
			if (dialog.open() == 0) {
				String value = SQLUtil.getAttrInString(sql, "INSTID");
				int id = -1;
				try {
					id = Integer.parseInt(value);
				} catch (NumberFormatException e) {
					return;
				}
				EditQueryRuntimeDialog.EditQueryRuntimeThread thread = dialog.new EditQueryRuntimeThread(this.subsystem, this.currentWorkload, id, dialog.executionCount,
						dialog.elapsedTime, dialog.cpuTime);
				thread.addListStatementListener(this.statementLoader);
				OSCJobHandler job = new OSCJobHandler(OSCUIMessages.PROGRESS_EDIT_QUERY_RUNTIME, thread);
				job.setCancelable(false);
				job.setUser(true);
				job.schedule();

			}
		} else if ((dbType == DatabaseType.DB2LUW) || (DatabaseType.TUTORIAL_LUW.equals(dbType))) {
			EditQueryRuntimeDialog4DB2LUW dialog = new EditQueryRuntimeDialog4DB2LUW(this.tf, sql);
			if (dialog.open() == 0) {
				String value = SQLUtil.getAttrInString(sql, "INSTID");
				int id = -1;
				try {
					id = Integer.parseInt(value);
				} catch (NumberFormatException e) {
					return;
				}
				EditQueryRuntimeDialog4DB2LUW.EditQueryRuntimeThread4DB2LUW thread = dialog.new EditQueryRuntimeThread4DB2LUW(this.subsystem, this.currentWorkload, id,
						dialog.executionCount, dialog.totalExecTime, dialog.totalCpuTime);
				thread.addListStatementListener(this.statementLoader);
				OSCJobHandler job = new OSCJobHandler(OSCUIMessages.PROGRESS_EDIT_QUERY_RUNTIME, thread);
				job.setCancelable(false);
				job.setUser(true);
				job.schedule();

			}

		}

	}

	@Override
	protected void updateInPanel() {

		Workload workload = (Workload) context.getSession().getAttribute("WORKLOAD_TO_SHOW_STATEMENT");

		if (this.currentWorkload == null && workload != null) {
			this.currentWorkload = workload;
			context.getSession().setAttribute("STMT_PAGE&" + this.currentWorkload.getId(), this);
		}
		if (this.currentWorkload == null) {
			return;
		}
		if (this.alreadyListStatement) {
			return;
		}

		updateMenuStatus();
	}

	/*
	 * list the statements of the current workload
	 * 
	 * @param refresh: passed on to the statement loader
	 * 
	 * @param needToRecreate: if the tabs need to be created again
	 */
	public void listStatement(java.util.ArrayList sortConditions, boolean refresh, boolean needToRecreate) {
		if (needToRecreate) {
			createAllTabs();
		}
		listStatement(sortConditions, this.stmtNumLimit, refresh);
	}

	/*
	 * list the statements of the current workload through the statement loader
	 * 
	 * @param stmtNumLimit: the number of statements to be queried
	 * 
	 * @param refresh: passed on to the statement loader
	 */
	private void listStatement(java.util.ArrayList sortConditions, int stmtNumLimit, boolean refresh) {
		Workload workload = this.currentWorkload;
		if (this.currentWorkload == null) {
			workload = (Workload) context.getSession().getAttribute("WORKLOAD_TO_SHOW_STATEMENT");
			this.currentWorkload = workload;
		}
		statementLoader.listStatement(sortConditions, stmtNumLimit, workload, refresh);
	}

	private Label dgttExistDesc;

	private int wrapNumber = 1;

	@SuppressWarnings("deprecation")
	private void refreshIsDGTTExistsLabel() {
		if (this.currentWorkload == null)
			return;
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				boolean isDGTTDDLExists = false;
				try {
					isDGTTDDLExists = WorkloadStatementTablePanel.this.currentWorkload.isDGTTDefinitionExist();
				} catch (Throwable e) {
					e.printStackTrace();
				}
				if (isDGTTDDLExists) {

					dgttExistDesc.setText(OSCUIMessages.WORKLOADVIEW_DGTT_EXISTS_DESC);
				} else {
					dgttExistDesc.setText("");
				}
			}
		});
	}

	protected void showHistory() {
		Workload selectedWorkload = getWorkload();
		if (selectedWorkload == null)
			return;
		com.ibm.datatools.dsoe.workflow.ui.api.Event event = new com.ibm.datatools.dsoe.workflow.ui.api.Event("SHOW_WORKLOAD_HISTORY");
		event.getData().put("WORKLOAD_TO_SHOW_HISTORY", selectedWorkload);
		this.context.getService().sendEvent(event);

	}

	/**
	 * Show the view wizard for editing a view.
	 * 
	 * @param view
	 *            - the view which you will edit.
	 * @param initPage
	 *            - show the page to be edit and then other pages follow.
	 */
	protected void showViewWizard(View view, int initPage) {
		NewViewWizard wizard = new NewViewWizard(view, initPage, this);
		wizard.workloadPage.setSubsystem(this.subsystem);
		wizard.runtimePage.setV10NFM(GUIUtil.isDB2zVXNFM(this.context.getConnectionInfo()));
		ArrayList<String> nameList = getWorkloadNames();
		wizard.workloadPage.setExistingWorkloadNames(nameList);
		WizardDialog dlg = new OSCWizardDialog(GUIUtil.getShell(), wizard) {
			protected void configureShell(Shell newShell) {

				super.configureShell(newShell);
				newShell.setSize(650, 700);
			}

		};

		int result = dlg.open();

		if (result == Window.OK) {
			((View) view).newCreated = false;
			try {
				ViewManager.saveView(wizard.getView());
			} catch (OSCIOException e) {
				if (GUIUtil.isTraceEnabled())

					GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "showViewWizard", "failed to save View");

			}
			refineWorkload(wizard, wizard.getView());

		} else {
			if ((this.stmtTable == null) || (this.stmtTable.isDisposed()))
				;
			else
				this.stmtTable.setFocus();
		}
	}

	private void showRefineWLWizard4DB2LUW(View view) {
		ArrayList<String> nameList = getWorkloadNames();
		RefineWLWizard4DB2LUW wizard = new RefineWLWizard4DB2LUW(view, subsystem, nameList, this);
		DBConfigCacheManager cmgr = this.context.getDBConfigCacheManager();
		Boolean isDB2Galileo = false;
		if (cmgr != null && cmgr.getDbstatus() != null)
			isDB2Galileo = DBUtil.isGreaterEqualThanDB2LUWVersion(context.getConnection(), DB2LUWVersion.V10_1);

		wizard.accessPathFilterPage.setDB2Galileo(isDB2Galileo);
		WizardDialog dlg = new OSCWizardDialog(GUIUtil.getShell(), wizard) {
			protected void configureShell(Shell newShell) {
				super.configureShell(newShell);
				newShell.setSize(680, 700);
			}
		};
		dlg.create();
		int result = dlg.open();
		if (result == Window.OK) {
			wizard.getView();

			try {
				ViewManager.saveView(wizard.getView());
			} catch (OSCIOException e) {
				if (GUIUtil.isTraceEnabled())

					GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "showViewWizard", "failed to save View");

			}
			refineWorkload4DB2LUW(wizard, wizard.getView());

		} else {
			if ((this.stmtTable == null) || (this.stmtTable.isDisposed()))
				;
			else
				this.stmtTable.setFocus();
		}
	}

	/**
	 * refine a workload based on the View.
	 * 
	 * @param view
	 */

	protected void refineWorkload(NewViewWizard wizard, View view) {
		List views = new ArrayList();
		views.add(view);
		ArrayList conds = new ArrayList();

		for (int i = 0; i < view.conditions.length; i++) {
			Condition condition = view.conditions[i];
			ReportType rt = getReportType(condition.getLhs());
			if (rt != null) {
				ReportCondition rc = new ReportCondition(rt, condition.getOp(), condition.getRhs().toUpperCase());
				conds.add(rc);
			}
		}

		// INFO: the workload name should be added for refining workload
		conds.add(new Condition("NAME", "=", this.currentWorkload.getName()));

		List result = new ArrayList();
		try {
			result.add(WCCFilterManager.createFilter("Source_0", "", SourceType.WORKLOAD, conds));
		} catch (FilterCreateFailException e) {
			// The user is told and no workload is defined without its source filter.
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "refineWorkload", "failed to create the source filter");
			OSCMessageDialog.showErrorDialog(e);
			return;
		}

		this.context.getSession().setAttribute("REFINE_WORKLOAD", "Y");
		DefineWorkloadThread thread = new DefineWorkloadThread(null, this.subsystem, this.context);
		thread.setFilters(result);
		String newWorkloadName = wizard.workloadPage.getNewWorkloadName();
		String newWorkloadDesc = wizard.workloadPage.getNewWorkloadDesc();
		thread.setWorkloadName(newWorkloadName);
		thread.setCapture(new Capture());
		thread.setDesc(newWorkloadDesc);

		DefineWorkloadThread.IDefineWorkloadListener listener = new DefineWorkloadThread.IDefineWorkloadListener() {

			public void handleDefineWorkloadFinished(final Workload workload) {
				Display.getDefault().asyncExec(new Runnable() {

					public void run() {

						boolean ok = MessageDialog.openConfirm(GUIUtil.getShell(), OSCUIMessages.DIALOG_QUESTION,
								GUIUtil.getOSCMessage("14011009", new String[] { workload.getName() }));

						if (ok) {
							com.ibm.datatools.dsoe.workflow.ui.api.Event event = new com.ibm.datatools.dsoe.workflow.ui.api.Event("SHOW_WORKLOAD_STATEMENT");
							event.getData().put("WORKLOAD_TO_SHOW_STATEMENT", workload);
							WorkloadStatementTablePanel.this.context.getService().sendEvent(event);
						}
					}

				});
			}

		};

		Object workloadListTabelPanel = this.context.getSession().getAttribute("WORKLOAD_LIST_TABLE_PANEL");

		if ((workloadListTabelPanel != null) && ((workloadListTabelPanel instanceof IListWorkloadListener)))
			thread.addListWorkloadListener((IListWorkloadListener) workloadListTabelPanel);

		thread.setDefineWorkloadListener(listener);

		OSCJobHandler job = new OSCJobHandler(this.context.getService(), OSCUIMessages.PROGRESS_DEFINE_WORKLOAD, thread);
		job.setCancelable(false);
		job.setUser(true);
		job.schedule();
	}

	private void refineWorkload4DB2LUW(final RefineWLWizard4DB2LUW wizard, final View view) {
		final String newWorkloadName = wizard.workloadPage.getWorkloadName();
		final String newWorkloadDesc = wizard.workloadPage.getWorkloadDescription();
		RefineWorkloadTaskThread4DB2LUW thread = new RefineWorkloadTaskThread4DB2LUW(this.subsystem,
				currentWorkload, newWorkloadName, newWorkloadDesc, view);

		RefineWorkloadTaskThread4DB2LUW.IRefineWorkloadListener listener = new RefineWorkloadTaskThread4DB2LUW.IRefineWorkloadListener() {
			public void handleRefineWorkloadFinished(final Workload workload) {
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						if (workload != null) {
							boolean ok = MessageDialog.openConfirm(GUIUtil.getShell(), OSCUIMessages.DIALOG_QUESTION,
									GUIUtil.getOSCMessage("14011009",
											new String[] { workload.getName() }));

							if (ok) {
								com.ibm.datatools.dsoe.workflow.ui.api.Event event = new com.ibm.datatools.dsoe.workflow.ui.api.Event("SHOW_WORKLOAD_STATEMENT");
								event.getData().put("WORKLOAD_TO_SHOW_STATEMENT", workload);
								WorkloadStatementTablePanel.this.context.getService().sendEvent(event);
							}
						}

					}

				});

			}

		};

		Object workloadListTabelPanel = this.context.getSession().getAttribute("WORKLOAD_LIST_TABLE_PANEL");

		if ((workloadListTabelPanel != null) && ((workloadListTabelPanel instanceof IListWorkloadListener)))

			thread.addListWorkloadListener((IListWorkloadListener) workloadListTabelPanel);

		thread.setRefineWorkloadListener(listener);
		OSCJobHandler job = new OSCJobHandler(this.context.getService(), OSCUIMessages.PROGRESS_DEFINE_WORKLOAD, thread);
		job.setCancelable(false);
		job.setMonitorUnknown(false);
		job.setUser(true);
		job.schedule();
	}

	private void wrapStatementText() {
		String osName = System.getProperty("os.name");
		int num = this.wrapCombo.getSelectionIndex() + 1;
		
		if(osName.startsWith("win") || osName.startsWith("Win")){
			if (num >= wrapNumber) {
						
				wrapNumber = num;
				for (int i = 0; i < tableViewerList.size(); i++) {
					tableViewerList.get(i).refresh();
					tableViewerList.get(i).getTable().redraw();
				}
		
			} else{
				
				currentSelectedTab = tf.getSelectionIndex();
				Table table = ((TableViewer) this.tableViewerList.get(currentSelectedTab)).getTable();
				currentSelectedSTMT = table.getSelectionIndex();
				wrapNumber = num;
				listStatement(null, false, true);
				
			}
			
		} else{
			currentSelectedTab = tf.getSelectionIndex();
			Table table = ((TableViewer) this.tableViewerList.get(currentSelectedTab)).getTable();
			currentSelectedSTMT = table.getSelectionIndex();
			wrapNumber = num;
			listStatement(null, false, true);
		
		}

	}
	
	private com.ibm.datatools.dsoe.wcc.ReportType getReportType(String lhs) {
		if (FilterTemplate.WORKLOAD_STMT_COLUMNS[0].equalsIgnoreCase(lhs))
			return ReportType.STMT_OBJECT_TBC;
		if (FilterTemplate.WORKLOAD_STMT_COLUMNS[1].equalsIgnoreCase(lhs))
			return ReportType.STMT_OBJECT_TB;
		if (FilterTemplate.WORKLOAD_STMT_COLUMNS[2].equalsIgnoreCase(lhs))
			return ReportType.STMT_OBJECT_IX;
		if (FilterTemplate.WORKLOAD_STMT_COLUMNS[3].equalsIgnoreCase(lhs))
			return ReportType.STMT_OBJECT_DB;
		if (FilterTemplate.WORKLOAD_STMT_COLUMNS[4].equalsIgnoreCase(lhs)) {
			return ReportType.STMT_OBJECT_TS;
		}
		try {
			int id = Integer.parseInt(lhs);
			return ReportType.getType(id);
		} catch (NumberFormatException ne) {
		}
		return null;
	}

	protected void showTask() {
		Workload selectedWorkload = getWorkload();
		if (selectedWorkload == null)
			return;
		com.ibm.datatools.dsoe.workflow.ui.api.Event event = new com.ibm.datatools.dsoe.workflow.ui.api.Event("SHOW_WORKLOAD_TASK");
		event.getData().put("WORKLOAD_TO_SHOW_TASK", selectedWorkload);
		this.context.getService().sendEvent(event);
	}

	private void captureWorkload() {

		DefineCaptureTaskThread defineThread = new DefineCaptureTaskThread(this.subsystem, this.currentWorkload, this.context);
		defineThread.setDefineTaskListener(this);
		WorkloadWizard ss = new WorkloadWizard(this.subsystem, this.currentWorkload, OSCUIMessages.WORKLOAD_WIZARD_CAPTUREWIZARD, 3, null,
				getWorkloads());
		WorkloadCapturer workloadCapturer = new WorkloadCapturer(this.context.getService(), this.subsystem, defineThread, ss);
		workloadCapturer.setCaptureJobTitle(OSCUIMessages.PROGRESS_DEFINE_CAPTURE_TASK);
		workloadCapturer.captureWorkload();
	}

	/**
	 * Add a manually entered statement to the current workload.
	 */
	private void addStatement() {
		// the default schema saved for the connection's profile
		String schema = new DefaultSQLIDReader().getDefaultSchema(this.context.getConnectionProfile().getName());
		schema = schema == null ? this.subsystem.getSQLID() : schema;
		InputWLSQLDialog dialog = new InputWLSQLDialog(GUIUtil.getShell(), "", schema);
		if (dialog.open() != 0) {
			return;
		}
		String qualifier = dialog.getQualifier().toUpperCase();
		String sql = dialog.getSQL();

		WorkloadListStatementThread thread = new WorkloadListStatementThread(this.subsystem, this.currentWorkload, 1);
		thread.inputPara(sql, qualifier);
		thread.addListStatementListener(this.statementLoader);
		OSCJobHandler job = new OSCJobHandler(this.context.getService(), OSCUIMessages.PROGRESS_ADD_STATEMENT, thread);
		job.setCancelable(false);
		job.setUser(true);
		job.schedule();

	}

	/**
	 * Get current table
	 * 
	 * @return
	 */
	Table getCurrentTable() {
		Control control = this.tf.getItem(this.tf.getSelectionIndex()).getControl();
		if (control instanceof Table) {
			return (Table) control;
		} else if (control instanceof TabFolder) {
			TabFolder nestedFolder = ((TabFolder) control);
			Control nestedControl = nestedFolder.getItem(nestedFolder.getSelectionIndex()).getControl();
			if (nestedControl instanceof Table) {
				return (Table) nestedControl;
			}
		}

		return null;
	}

	@SuppressWarnings("deprecation")
	public void removeStatement() {
		Table tt = getCurrentTable();
		int count = tt.getSelectionCount();
		if (count < 1) {
			return;
		}
		if ((WorkloadStatusType.ANALYZING == this.currentWorkload.getStatus()) || (WorkloadStatusType.CAPTURING == this.currentWorkload.getStatus())
				|| (WorkloadStatusType.CONSOLIDATING == this.currentWorkload.getStatus())
				|| (WorkloadStatusType.EXPLAINING == this.currentWorkload.getStatus()) || (this.currentWorkload.hasAnalysisResult(null))) {

			MessageDialog.openError(Display.getCurrent().getActiveShell(), OSCUIMessages.DIALOG_ERROR,
					OSCUIMessages.DIALOG_WORKLOAD_REMOVE_SQL_ERROR);
			return;
		}

		if (!MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), OSCUIMessages.DIALOG_WORKLOAD_REMOVE_SQL,
				OSCUIMessages.DIALOG_WORKLOAD_REMOVE_SQL_DESC)) {
			return;
		}
		int[] ids = new int[count];
		for (int i = 0; i < count; i++) {
			SQL sql = (SQL) tt.getSelection()[i].getData();
			ids[i] = Integer.parseInt(SQLUtil.getAttrInString(sql, "INSTID"));
		}
		RemoveStatementThread thread = new RemoveStatementThread(this.currentWorkload);
		thread.addListStatementListener(this);
		thread.inputPara(ids);
		OSCJobHandler job = new OSCJobHandler(this.context.getService(), OSCUIMessages.PROGRESS_REMOVE_STATEMENT, thread);
		job.setMonitorUnknown(false);
		job.setCancelable(false);
		job.setUser(true);
		job.schedule();
	}

	@SuppressWarnings("deprecation")
	private java.util.List<Workload> getWorkloads() {
		java.util.List<Workload> workloads = (java.util.List<Workload>) this.context.getSession().getAttribute("WORKLOAD_LIST");

		return workloads;
	}

	private ArrayList<String> getWorkloadNames() {
		java.util.List<String> wlNames = null;
		try {
			wlNames = WorkloadControlCenterFacade.listWorkloadNames(this.context.getConnection());
		} catch (DataAccessException e) {
			try {
				ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(GUIUtil.getShell(), OSCUIMessages.DIALOG_ERROR,
						MessageMapping.messageMapping(e), e);
				dialog.open();
			} catch (ResourceReaderException ex) {
				ex.printStackTrace();
			}
		} catch (InSufficientPrivilegeException e) {
			ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(GUIUtil.getShell(),
					OSCUIMessages.DIALOG_ERROR, e.getMessage(), e);
			dialog.open();
		}
		ArrayList<String> existingWorkloadNames = new ArrayList<String>();
		if (wlNames != null) {
			for (int i = 0; i < wlNames.size(); i++) {
				existingWorkloadNames.add((String) wlNames.get(i));
			}
			return existingWorkloadNames;
		}
		return existingWorkloadNames;
	}

	/**
	 * Update the enablement of the tool items and the popup menu items according to the current selection.
	 */
	public void updateMenuStatus() {
		Table tt = getCurrentTable();
		if (tt == null) {
			return;
		}
		int count = tt.getSelectionCount();
		boolean isStmtSelected = count > 0;
		if (this.removeOne != null)
			this.removeOne.setEnabled(isStmtSelected);

		if (this.invoke != null)
			this.invoke.setEnabled(isStmtSelected);

		if (this.showUnexplainedStmt != null)
			this.showUnexplainedStmt.setEnabled(true);

		for (MenuItem item : this.tableMenuItem) {
			if ((item != null) & (!item.isDisposed())) {
				item.setEnabled(isStmtSelected);

				if (OSCUIMessages.MANAGE_WORKLOAD_SHOW_LATEST_APG.equals(item.getText())) {
					if (count == 1) {
						SQL selectedSQL = (SQL) tt.getSelection()[0].getData();

						if (this.dbType == DatabaseType.DB2ZOS) {
							String selected = (String) selectedSQL.getAttr("EXPLAIN_STATUS");
							if ("FULL".equalsIgnoreCase(selected)) {
								item.setEnabled(isStmtSelected);
							} else {
								item.setEnabled(false);
							}
						} else {
							int selected = ((Integer) selectedSQL.getAttr("EXPLAINED")).intValue();
							if (selected == 5)
								item.setEnabled(isStmtSelected);
							else {
								item.setEnabled(false);
							}
						}
					} else
						item.setEnabled(false);
				}
			}
		}

	}

	public void handleDefineTaskFinished() {
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				listStatement(null, true, true);
				updateMenuStatus();
			}
		});
	}

	public boolean checkExist(ViewType type, String name) {
		String[] names = ViewManager.listViewNames(type);
		boolean exist = false;
		for (int i = 0; i < names.length; i++) {
			if (name.equalsIgnoreCase(names[i])) {
				exist = true;
				return exist;
			}
		}
		return exist;
	}

	private void updateColumnToolTip(Table table, ArrayList<SQLCollectionFromLUWPackageCache.Column> dynamicColumns) {
		// INFO: update the meaning and alignment of the LUW package cache columns
		if (dynamicColumns == null) {

			SQLCollectionFromLUWPackageCache.PackageCacheMeta packageCacheMeta = SQLCollectionFromLUWPackageCache.loadPackageCacheMeta(this.subsystem.getConnection());
			if ((packageCacheMeta == null) || (packageCacheMeta.getColumns() == null) || (packageCacheMeta.getColumns().isEmpty())) {
				return;
			} else {
				dynamicColumns = SQLCollectionFromLUWPackageCache.loadPackageCacheMeta(this.subsystem.getConnection()).getColumns();
			}
		}

		TableColumn[] columns = table.getColumns();
		if (dynamicColumns == null)
			return;
		for (int i = 0; i < dynamicColumns.size(); i++) {
			for (int j = 0; j < columns.length; j++) {
				if (!columns[j].getText().equalsIgnoreCase(((SQLCollectionFromLUWPackageCache.Column) dynamicColumns.get(i)).getName()))
					continue;

				columns[j].setToolTipText(dynamicColumns.get(i).getDescription());

				String dataType = dynamicColumns.get(i).getType();
				if (dataType.equalsIgnoreCase("Integer") || dataType.equalsIgnoreCase("Smallint") || dataType.equalsIgnoreCase("Bigint")
						|| dataType.equalsIgnoreCase("Real") || dataType.equalsIgnoreCase("Double") || dataType.equalsIgnoreCase("Float")
						|| dataType.toLowerCase().indexOf("numeric") >= 0 || dataType.toLowerCase().indexOf("decimal") >= 0) {

					// This column is an numeric data type, align it
					columns[j].setAlignment(SWT.RIGHT);

				} else
					columns[j].setAlignment(SWT.LEFT);
				break;
			}
		}
	}

	public void handleUpdateStatementsList(int[] queryInstanceIds) {
		this.pp.refreshData(queryInstanceIds);

		updateStatementList();

	}

	private void updateStatementList() {
		int tempNumStmts;
		try {
			tempNumStmts = this.currentWorkload != null ? this.currentWorkload.getQueryCount() : 0;
		} catch (DataAccessException e) {
			e.printStackTrace();
			tempNumStmts = 0;
		}
		final int numStmts = tempNumStmts;
		WorkloadListTablePanel wlp = (WorkloadListTablePanel) context.getSession()
				.getAttribute("WORKLOAD_LIST_TABLE_PANEL");
		if (wlp != null && wlp.WorkloadIDCountRuntimeMap != null) {
			WorkloadCountRuntime runtimeInfoObject = wlp.WorkloadIDCountRuntimeMap
					.get(this.currentWorkload.getId());
			if (runtimeInfoObject != null) {
				runtimeInfoObject.setQueryCount(numStmts);
			}
		}

		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				// update display with result of new statements collection

				pp.updateUI(numStmts);
				alreadyListStatement = true;
				if (wip != null) {
					wip.update(currentWorkload, context);
				}

				updateMenuStatus();
			}
		});

	}

	private void doActions() {

		if (this.dropDownMenus.getText().equals(OSCUIMessages.WORKLOAD_STMTTAB_CAPTURE_WIZARD)) {
			if ((this.dbType.equals(DatabaseType.DB2ZOS))|| DatabaseType.TUTORIAL_ZOS.equals(this.dbType))
				captureWorkload();
		} else if (this.dropDownMenus.getText().equals(OSCUIMessages.WORKLOAD_STMTTAB_CAPTURE_MANUALINPUT)) {
			addStatement();
		} else if (this.dropDownMenus.getText().equals(OSCUIMessages.WORKLOAD_SHOW_UNEXPLAINED_STATMENTS)) {
			WorkloadActions wa = new WorkloadActions(this.context);
			wa.showUnexplainedStmt(currentWorkload, subsystem, null);
		} else if (this.dropDownMenus.getText().equals(OSCUIMessages.WORKLOAD_EXPORT_ALL_STATMENTS)) {
			handleExportAllStmt();
		}

	}

	private void handleExportAllStmt() {
		if (currentWorkload == null) {
			return;
		}
		FileDialog fd = new FileDialog(GUIUtil.getShell(), SWT.SAVE);
		fd.setOverwrite(true);
		fd.setFilterExtensions(new String[] { "*.csv", "*.html", "*.xml", "*.txt" });
		final String fn = fd.open();
		final Properties props = new Properties();
		props.put("encoding", "UTF-8");
		props.setProperty("delimiter", "Column Aligned");
		final AbstractOutputter outputter = ExportTable2File.genOutputter(fn);
		if (outputter == null) {
			return;
		}

		OSCUserThread thread = new OSCUserThread() {
			public void run() {
				try {
					int total = currentWorkload.getQueryCount();
					final SQLCollection sqlColl = currentWorkload.getStatements(subsystem.getWorkloadConnection());
					ProgressCenter.setProgress(50000);
					boolean firstLine = true;
					ResultSetRow rsRow;
					ResultSetObject resultSetObject;
					int[] columnTypes = null;
					String[] columnNames = null;
					List<SQL> sqls = new ArrayList<SQL>();
					SQLIterator iterator = sqlColl.iterator();
					while (iterator.hasNext()) {
						SQL sql = iterator.next();
						sqls.add(sql);
						if (sqls.size() >= 100) {
							if (sqls.size() % 100 == 0) {
								ProgressCenter.setProgress((int) (50000 + 300000L * (sqls.size()) / (total)));
							}
						}
					}
					RuntimeInfoLazyLoader runtimeLoader = new RuntimeInfoLazyLoader(context.getDatabaseType(), context
							.getConnection());
					runtimeLoader.lazyLoadRunTimeInfo(sqls);
					ProgressCenter.setProgress(650000);
					List<ResultSetRow> rsRows = new ArrayList<ResultSetRow>();
					for (SQL sql : sqls) {
						SQLAttributes attrs = sql.getAttributes();
						if (firstLine) {
							firstLine = false;
							columnTypes = new int[attrs.getNames().size() + 1];
							Arrays.fill(columnTypes, Types.VARCHAR);
							columnNames = new String[columnTypes.length];
							int i = 0;
							for (Object name : attrs.getNames()) {
								Object attr = name;
								if (attr == null) {
									i++;
									continue;
								}
								columnNames[i++] = attr.toString();

							}
							columnNames[i] = "STMT_TEXT";
						}

						rsRow = new ResultSetRow(columnNames.length);

						for (int j = 0; j < attrs.getNames().size(); j++) {
							rsRow.setData(attrs.get(columnNames[j]), j);
						}
						rsRow.setData(sql.getText(), columnNames.length - 1);
						rsRows.add(rsRow);

						if (rsRows.size() >= 100) {
							if (rsRows.size() % 100 == 0) {
								ProgressCenter.setProgress((int) (650000 + 300000L * (rsRows.size()) / (total)));
							}
						}
					}
					if (columnNames == null) {
						columnTypes = new int[] { Types.VARCHAR };
						columnNames = new String[] { "STMT_TEXT" };
					}
					int[] columnDisplaySizes = new int[columnNames.length];
					resultSetObject = new ResultSetObject(rsRows, columnNames, columnTypes, columnDisplaySizes);
					outputter.output(resultSetObject, props, fn);

					getCaller().notify(new Notification());
				} catch (DSOEException ex) {
					if (GUIUtil.isTraceEnabled())

						GUIUtil.exceptionLogTrace(ex, CLASS_NAME, "AccessPlanCompareAction",
								"Build connection failed");
					getCaller().notify(new Notification());
					OSCMessageDialog.showErrorDialog(ex);
				} catch (Throwable ex) {
					ex.printStackTrace();
					if (GUIUtil.isTraceEnabled())

						GUIUtil.exceptionLogTrace(ex, CLASS_NAME, "AccessPlanCompareAction",
								"Build connection failed");
					getCaller().notify(new Notification());
				}
			}
		};
		OSCJobHandler job = new OSCJobHandler(this.context.getService(), OSCUIMessages.PROGRESS_EXPORT_WORKLOAD, thread);
		job.setCancelable(false);
		job.setMonitorUnknown(false);
		job.setUser(true);
		job.schedule();
	}

	private void doShowSQLText() {
		SQL sql = getSQL();
		if (sql == null) {
			MessageDialog.openWarning(GUIUtil.getShell(), OSCUIMessages.SHOW_SQL_TEXT,
					OSCUIMessages.NO_STATEMENT_TEXT_FOUND);
			return;
		}
		ShowSQLDialog dialog = new ShowSQLDialog(GUIUtil.getShell(), sql.getText());
		dialog.open();
	}

}
