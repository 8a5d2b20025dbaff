/*
 * Shows query-analysis results for a set of statements as a paged, sortable table in the first tab
 * of a closable tab folder, and opens one detail tab per statement on request. The statements,
 * workload and context are set first, then createPartControl builds the widgets and update wraps
 * each statement in a WQAStatement2SQL and hands the array to the viewer. PageTable cuts that
 * array into pages of 50, the content provider fetches the SQL objects for a page in one batch,
 * and ColumnDesc supplies each cell's text and the sort comparison. Selecting a row enables the
 * toolbar and menu actions, which either open a ReviewWQAQueryDetailsTab built from annotation
 * info or run the tuning task for the row's SQL.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.annotation.zos.AnnotateInfo;
import com.ibm.datatools.dsoe.annotation.zos.Annotator;
import com.ibm.datatools.dsoe.annotation.zos.impl.AnnotateInfoImpl;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.MenuControler;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.wcc.ConnectionProvider4WCC;
import com.ibm.datatools.dsoe.ui.wf.capture.SQLUtil;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.ui.workload.task.TuneQuery4Workload;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadZOS;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.wqa.WQAStatement;
import com.ibm.datatools.dsoe.wqa.WQAStatementImpl;
import com.ibm.datatools.dsoe.wqa.list.WQAStatementIterator;
import com.ibm.datatools.dsoe.wqa.list.WQAStatements;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;

import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ReviewWQADetailsTab {
	
	/**
	 * Each constant's index is also its table column position, since columns are created in
	 * declaration order, so the label provider's column index maps straight back to a constant.
	 */
	enum ColumnDesc {
		INSTID(OSCUIMessages.WORKLOAD_STMTTAB_TABLE_INSTID, 0, SWT.RIGHT), STATUS(
				OSCUIMessages.WORKLOAD_WQATAB_COLUMN_STATUS, 1, SWT.LEFT), WARNING(
				OSCUIMessages.WORKLOAD_WQATAB_COLUMN_WARNING, 2, SWT.RIGHT), HWARNING(
				OSCUIMessages.WORKLOAD_WQATAB_COLUMN_HWARNING, 3, SWT.RIGHT), MWARNING(
				OSCUIMessages.WORKLOAD_WQATAB_COLUMN_MWARNING, 4, SWT.RIGHT), LWARNING(
				OSCUIMessages.WORKLOAD_WQATAB_COLUMN_LWARNING, 5, SWT.RIGHT), EC(
				OSCUIMessages.WORKLOAD_STMTTAB_TABLE_EC, 6, SWT.RIGHT), ELAPSED(
				OSCUIMessages.WORKLOAD_STMTTAB_TABLE_ELAPSED, 7, SWT.RIGHT), CPU(
				OSCUIMessages.WORKLOAD_STMTTAB_TABLE_CPU, 8, SWT.RIGHT), AVE_ELAPSED(
				OSCUIMessages.WORKLOAD_STMTTAB_TABLE_AVE_ELAPSED, 9, SWT.RIGHT), AVE_CPU(
				OSCUIMessages.WORKLOAD_STMTTAB_TABLE_AVE_CPU, 10, SWT.RIGHT), TEXT(
				OSCUIMessages.WORKLOAD_WQATAB_COLUMN_TEXT, 11, SWT.LEFT);

		/**
		 * Linear search over the twelve constants; an index with no constant, such as 12, ends in
		 * an unchecked RuntimeException instead of a null.
		 */
		public static ColumnDesc getColumnByIndex(int index) {
			for (ColumnDesc columnDesc : values()) {
				if (columnDesc.getColumnIndex() == index) {
					return columnDesc;
				}
			}

			throw new RuntimeException();
		}

		private String columnLabel;
		private int columnIndex;
		private int columnAlign;

		private ColumnDesc(String columnLabel, int columnIndex, int columnAlign) {
			this.columnLabel = columnLabel;
			this.columnIndex = columnIndex;
			this.columnAlign = columnAlign;
		}

		public int getColumnIndex() {
			return this.columnIndex;
		}

		public int getColumnAlign() {
			return this.columnAlign;
		}

		String getColumnLabel() {
			return this.columnLabel;
		}

		/**
		 * Builds the cell value for one row: statement fields come from the analysis result, and
		 * execution figures come from the SQL object, which getSql may fetch on demand. When no
		 * SQL can be found, every SQL-based column shows an empty string.
		 */
		Object getColumnValue(WQAStatement2SQL statement2sql, Workload workload) {
			WQAStatement statement = statement2sql.getStatement();
			SQL sql = statement2sql.getSql(workload);
			switch (this) {
			case INSTID:
				return statement.getStatementId();
			case STATUS:
				// Status codes map as -1 to not processed, 0 to OK, 4 to with warnings and 8 to
				// with exception; any other code also shows as not processed.
				int status = statement.getStatus();

				if (status == -1) {
					return OSCUIMessages.WORKLOAD_WQATAB_COLUMN_STATUS_NOPRCESS;
				}

				if (status == 0) {
					return OSCUIMessages.WORKLOAD_WQATAB_COLUMN_STATUS_OK;
				}

				if (status == 4) {
					return OSCUIMessages.WORKLOAD_WQATAB_COLUMN_STATUS_WITHWARNING;
				}

				if (status == 8) {
					return OSCUIMessages.WORKLOAD_WQATAB_COLUMN_STATUS_WITHEXCEPTION;
				}

				return OSCUIMessages.WORKLOAD_WQATAB_COLUMN_STATUS_NOPRCESS;
			case WARNING:
				// Passing null as severity counts warnings of every severity, so WARNING is the
				// total the three severity columns split up.
				return String.valueOf(statement.getNumberOfWarnings(null, null));
			case HWARNING:
				return String.valueOf(statement.getNumberOfWarnings(null,
						QueryRewriteZOSWarningSeverity.HIGH));
			case MWARNING:
				return String.valueOf(statement.getNumberOfWarnings(null,
						QueryRewriteZOSWarningSeverity.MEDIUM));
			case LWARNING:
				return String.valueOf(statement.getNumberOfWarnings(null,
						QueryRewriteZOSWarningSeverity.LOW));
			case EC:
				return sql == null ? "" : sql.getAttr("STAT_EXEC");
			case ELAPSED:
				// StringUtils.format uses the decimal scale set in this class's constructor.
				return sql == null ? "" : StringUtils.format(sql
						.getAttr("STAT_ELAP"));
			case CPU:
				return sql == null ? "" : StringUtils.format(sql
						.getAttr("STAT_CPU"));
			case AVE_ELAPSED:
				return sql == null ? "" : StringUtils.format(sql
						.getAttr("AVG_STAT_ELAP"));
			case AVE_CPU:
				return sql == null ? "" : StringUtils.format(sql
						.getAttr("AVG_STAT_CPU"));
			case TEXT:
				return sql == null ? "" : sql.getText();
			default:
				throw new IllegalArgumentException();
			}
		}

		/**
		 * Values of the same Comparable class use their natural order. Most column values are
		 * Strings, so numbers compare character by character, for example "10" before "9". Mixed
		 * classes fall back to comparing the values' toString() results.
		 */
		@SuppressWarnings( { "unchecked", "rawtypes" })
		int compare(Workload workload, WQAStatement2SQL s1, WQAStatement2SQL s2) {
			// Both values are computed through getColumnValue, so sorting on a SQL column may
			// fetch the SQL of rows that have none yet.
			Object value1 = this.getColumnValue(s1, workload);
			Object value2 = this.getColumnValue(s2, workload);

			value1 = value1 == null ? "" : value1;
			value2 = value2 == null ? "" : value2;

			if (value1.getClass().equals(value2.getClass())
					&& value1 instanceof Comparable
					&& value2 instanceof Comparable) {
				return ((Comparable) value1).compareTo((Comparable) value2);
			}

			return value1.toString().compareTo(value2.toString());

		}

	}

	/**
	 * Used as the class name in log and trace entries written by openQueryTab.
	 */
	private static final String CLASSNAME = ReviewWQADetailsTab.class.getName();

	private Composite top;
	private FormToolkit toolkit;

	CTabFolder tabFolder;
	CTabItem tableTabItem;

	private Composite tableComposite;

	private ToolBar toolbar;
	private ToolItem showDetailsToolbar;
	private ToolItem invokeAdvisorsToolbar;

	TableViewer queryTableViewer;
	private QATableViewerSorter ts;
	private Table queryTable;

	private WQAStatements stmts;
	/**
	 * Maps each WQAStatement to the detail tab already opened for it, so opening the same
	 * statement again selects that tab.
	 */
	HashMap stmt2Tab;
	int tabCount = 1;

	private Connection connection;

	private Workload workload;
	private IContext context;
	
	private MenuItem showQueryDetailsItem;
	private MenuItem invokeAdvisorsItem;

	/**
	 * The decimal scale is set here, before any time column is formatted for display.
	 */
	public ReviewWQADetailsTab() {
		StringUtils.setGeneralDecimalScale(GUIUtil.getGeneralDecimalScale());
	}

	/**
	 * Must run before update, openQueryTab or selectionChanged, since all of them use the widgets
	 * made here. The folder has close buttons, so detail tabs can be closed and are then disposed;
	 * the statement table's tab is selected at the end.
	 */
	public Composite createPartControl(Composite parent, FormToolkit toolkit) {
		stmt2Tab = new HashMap();

		tabFolder = new CTabFolder(parent, SWT.CLOSE | SWT.FLAT | SWT.TOP);
		tabFolder.addPaintListener(MenuControler.getMCInstance());
		tabFolder.setBackground(parent.getBackground());

		tableTabItem = new CTabItem(tabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
		tableTabItem.setText(OSCUIMessages.WORKLOAD_WQATAB_STMTTAB);

		tableComposite = new Composite(tabFolder, SWT.NONE);
		tableComposite.setLayout(new GridLayout());
		tableComposite.setBackground(parent.getBackground());
		createQueryTable(tableComposite, toolkit);

		tableTabItem.setControl(tableComposite);
		tabFolder.setSelection(tableTabItem);
		// The toolkit is stored for the detail tabs openQueryTab builds later; createQueryTable
		// gets it as a parameter.
		this.toolkit = toolkit;

		FontPropertyChangeListener.regist(
				"org.eclipse.jface.dialogfont", tabFolder);

		FontPropertyChangeListener.regist(
				"org.eclipse.jface.dialogfont", tableComposite);

		return tabFolder;
	}

	/**
	 * Builds the toolbar, then the paged table of 50 rows per page, and wires the label provider,
	 * the paging content provider and the sorter to the viewer.
	 */
	private void createQueryTable(Composite panel, FormToolkit toolkit) {
		createToolbar(toolkit, panel);
		queryTableViewer = new PageTable(panel,
				SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER | SWT.TOP, 50).getTableViewer();
		queryTableViewer.setLabelProvider(new WQATableLabelProvider());
		queryTableViewer.setContentProvider(new WQATableContentProvider());

		ts = new QATableViewerSorter();

		queryTable = queryTableViewer.getTable();
		queryTable.setToolTipText("");
		queryTable.setHeaderVisible(true);
		queryTable.setLinesVisible(true);
		
		Menu menu = new Menu(queryTable.getShell());
		createTableContextMenu(menu);
		queryTable.setMenu(menu);

		GridData data = new GridData(GridData.FILL_BOTH);
		// Gives the table a minimum height of about four rows while it still fills the panel.
		data.heightHint = queryTable.getItemHeight() * 4;
		queryTable.setLayoutData(data);

		queryTable.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				selectionChanged();
			}
		});

		// One column per ColumnDesc constant, in declaration order. Clicking a header tells the
		// sorter which column to use, turns the header arrow up for direction 1 and down for -1,
		// and refreshes so the current page is sorted again.
		for (final ColumnDesc columnDesc : ColumnDesc.values()) {
			final TableColumn column = new TableColumn(queryTable, SWT.NONE);
			column.setText(columnDesc.getColumnLabel());
			column.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					QATableViewerSorter currentSorter = (QATableViewerSorter) queryTableViewer
							.getSorter();
					queryTable.getColumns();
					currentSorter.setCurrentColumn(columnDesc);
					queryTable.setSortColumn(column);
					queryTable
							.setSortDirection(currentSorter.getDirection() == 1 ? SWT.UP
									: SWT.DOWN);
					queryTableViewer.refresh();
				}

			});
			
			column.setAlignment(columnDesc.getColumnAlign());
			
			// Indexes 0 to 5 (identifier, status and the warning counts) are 100 pixels wide; the
			// figure and text columns from EC on are 120.
			if (columnDesc.getColumnIndex() < 6) {
			    column.setWidth(100);
			} else {
			    column.setWidth(120);
			}
		}

		// Column 0 is shown as sorted ascending, but the sorter has no column until a header is
		// clicked.
		queryTableViewer.setSorter(ts);
		queryTable.setSortColumn(queryTable.getColumn(0));
		queryTable.setSortDirection(SWT.UP);
		queryTable.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});

		// Enter on the table and a double click both open the detail tab, whatever the enabled
		// state of the toolbar buttons.
		queryTable.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.character == SWT.CR) {
					openQueryTab();
				}
			}
		});

		queryTable.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDoubleClick(MouseEvent e) {
				openQueryTab();
			}
		});
	}

	/**
	 * Both toolbar buttons start disabled; selectionChanged enables them once a row is selected.
	 */
	private void createToolbar(FormToolkit toolkit, Composite panel) {
		Composite toolbarComp = toolkit.createComposite(panel);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		toolbarComp.setLayout(layout);

		toolbar = new ToolBar(toolbarComp, SWT.FLAT | SWT.RIGHT);
		toolbar.getAccessible().addAccessibleListener(
				GUIUtil.getAccessibleListener(toolbar));
		final GridData data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = SWT.FILL;
		toolbar.setLayoutData(data);

		showDetailsToolbar = new ToolItem(toolbar, SWT.PUSH);
		showDetailsToolbar
				.setToolTipText(OSCUIMessages.REVIEW_TAB_WQATab_DETAIL_TOOL_TIP);
		showDetailsToolbar.setImage(ImageEntry
				.createImage("showQueryDetails.gif"));
		showDetailsToolbar.setEnabled(false);
		showDetailsToolbar.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openQueryTab();
			}
		});

		new ToolItem(toolbar, SWT.SEPARATOR);

		invokeAdvisorsToolbar = new ToolItem(toolbar, SWT.PUSH);
		invokeAdvisorsToolbar
				.setToolTipText(OSCUIMessages.MANAGE_WORKLOAD_INVOKE_SINGLE_ADVISORS);
		invokeAdvisorsToolbar.setImage(ImageEntry
				.createImage("run_all_advisors.gif"));
		invokeAdvisorsToolbar.setEnabled(false);
		invokeAdvisorsToolbar.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Works on the first selected row only; the table is single-selection.
				if (queryTable.getSelectionCount() <= 0) {
					return;
				}

				TableItem item = queryTable.getSelection()[0];
				if (item == null || !(item.getData() instanceof WQAStatement2SQL)) {
					return;
				}

				WQAStatement2SQL statement2SQL = (WQAStatement2SQL) item.getData();
				// Reads the cached SQL field directly instead of calling getSql, so it uses the
				// SQL fetched earlier for the row's page, or null if none was found.
				SQL sql = statement2SQL.sql;

				// In demo mode the SQL is passed on as a TUNE_SELECTED_QUERY event; otherwise a
				// tuning task is built over a workload subsystem on the context's connection
				// profile and started for this one query.
				if (context.isDemo()) {
					Event event = new Event("TUNE_SELECTED_QUERY");
					event.getData().put("SQL_TO_TUNE", sql);
					context.getService().sendEvent(event);
				} else {
					if (sql == null) {
						return;
					}

					TuneQuery4Workload tuneQueryTask = new TuneQuery4Workload(
							new WorkloadSubsystem(new ConnectionProvider4WCC(
									context.getConnectionProfile())), workload,
							sql, context);

					tuneQueryTask.handleInvoke();

				}
			}
		});

		toolbar.setBackground(panel.getBackground());
	}
	
	/**
	 * The menu repeats the toolbar's two actions with the same behavior; selectionChanged keeps
	 * each menu item's enabled state in step with its button.
	 */
	private void createTableContextMenu(Menu menu) {
		showQueryDetailsItem = new MenuItem(menu, SWT.PUSH);
		showQueryDetailsItem.setText(OSCUIMessages.REVIEW_TAB_WQATab_SHOWQUERYDETAIL_TOOLTIP);
		showQueryDetailsItem.setImage(ImageEntry.createImage("showQueryDetails.gif"));
		showQueryDetailsItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				openQueryTab();
			}
		});

		invokeAdvisorsItem = new MenuItem(menu, SWT.PUSH);
		invokeAdvisorsItem
				.setText(OSCUIMessages.MANAGE_WORKLOAD_INVOKE_SINGLE_ADVISORS);
		invokeAdvisorsItem.setImage(ImageEntry
				.createImage("run_all_advisors.gif"));
		invokeAdvisorsItem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (queryTable.getSelectionCount() <= 0) {
					return;
				}

				TableItem item = queryTable.getSelection()[0];
				if (item == null || !(item.getData() instanceof WQAStatement2SQL)) {
					return;
				}

				WQAStatement2SQL statement2SQL = (WQAStatement2SQL) item.getData();
				SQL sql = statement2SQL.sql;
				
				if (context.isDemo()) {
					Event event = new Event("TUNE_SELECTED_QUERY");
					event.getData().put("SQL_TO_TUNE", sql);
					context.getService().sendEvent(event);
				} else {
					if (sql == null) {
						return;
					}

					TuneQuery4Workload tuneQueryTask = new TuneQuery4Workload(
							new WorkloadSubsystem(new ConnectionProvider4WCC(
									context.getConnectionProfile())), workload,
							sql, context);

					tuneQueryTask.handleInvoke();

				}
			}
		});
	}

	/**
	 * Opens or reselects the detail tab of the selected row. It fills in the statement's text from
	 * its SQL when empty, and requires query rewrite analysis info with a non-null warning list,
	 * or nothing happens.
	 */
	private void openQueryTab() {
		String methodName = "openQueryTab";

		if (queryTable.getSelectionCount() <= 0) {
			return;
		}

		TableItem item = queryTable.getSelection()[0];
		if (item == null || !(item.getData() instanceof WQAStatement2SQL)) {
			return;
		}

		WQAStatement2SQL statement2SQL = (WQAStatement2SQL) item.getData();
		WQAStatement stmt = statement2SQL.getStatement();
		if ((stmt.getText() == null || stmt.getText().equals(""))
				&& statement2SQL.getSql(workload) != null) {
			((WQAStatementImpl) stmt).setText(statement2SQL.getSql(workload).getText());
		}

		if (stmt.getQueryRewriteAnalysisInfo() == null
				|| stmt.getQueryRewriteAnalysisInfo()
						.getQueryRewriteWarnings() == null) {
			return;
		}

		// A tab closed by the user is disposed, so the cached entry is skipped and a new tab is
		// built and stored under the same statement.
		CTabItem tab = (CTabItem) stmt2Tab.get(stmt);
		if (tab != null && !tab.isDisposed()) {
			tabFolder.setSelection(tab);
		} else {
			AnnotateInfo annotateInfo = null;

			// Without a workload no SQL can be looked up, and the detail tab is built with null
			// annotation info.
			if (workload != null) {
				try {
					SQL sql = statement2SQL.getSql(workload);
					if (sql != null) {
						// In demo mode the annotation info is loaded from an AnnotateInfo.XML file
						// under the SQL's DEMO_QUERY_PATH attribute and attached to the SQL.
						if (context.getProjectModel().isDemo()) {
							String path = (String) sql.getAttr("DEMO_QUERY_PATH");
							annotateInfo = new AnnotateInfoImpl();
							
							annotateInfo.load(path + "AnnotateInfo.XML");
							
							sql.addInfo(((SQLInfo) annotateInfo));
						} else {
							((WorkloadZOS) workload).getExplainInfo(sql,
									(Timestamp) sql.getAttr("LAST_EXPLAIN_TS"));
							((WorkloadZOS) workload).getParseInfo(sql,
									(Timestamp) sql.getAttr("LAST_EXPLAIN_TS"));

							(new Annotator()).process(connection, sql,
									new Properties());
							annotateInfo = ((AnnotateInfo) sql
									.getInfo(AnnotateInfo.class.getName()));
						}
					}
				} catch (DSOEException e) {
					// Any DSOEException while gathering annotation info is logged when logging or
					// tracing is on and shown in an error dialog, and no tab is opened.
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionLogTrace(e, CLASSNAME, methodName,
								"Failed to get AnnotateInfo");
					}
					OSCMessageDialog.showErrorDialog(e);
					return;
				}
			}

			tab = new CTabItem(tabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
			// The tab title combines the query tab label with the statement identifier.
			tab.setText(OSCUIMessages.WORKLOAD_WQATAB_QUERYTAB+" "+stmt.getStatementId());

			ReviewWQAQueryDetailsTab tabbuilder = new ReviewWQAQueryDetailsTab(
					context, toolkit, stmt.getText(), stmt
							.getQueryRewriteAnalysisInfo(), annotateInfo);
			tab.setControl(tabbuilder.createPartControl(tabFolder));
			tabbuilder.update();

			stmt2Tab.put(stmt, tab);
			
			tabFolder.setSelection(tab);
		}

	}

	/**
	 * The three setters only store references; update and the row actions read them later, so they
	 * are set before those run.
	 */
	public void setWQAStmts(WQAStatements wqastmts) {
		this.stmts = wqastmts;
	}

	public void setWorkload(Workload wrkld) {
		this.workload = wrkld;
	}

	public void setContext(IContext cntxt) {
		this.context = cntxt;
	}

	/**
	 * Enables the advisor actions when a row with a statement is selected, and the details actions
	 * only when that statement has at least one query rewrite warning. An empty selection disables
	 * the details actions and leaves the advisor actions as they were.
	 */
	private void selectionChanged() {
		TableItem[] items = queryTable.getSelection();
		if (items.length > 0) {
			TableItem item = queryTable.getSelection()[0];
			if (item != null && (item.getData() instanceof WQAStatement2SQL)) {
				WQAStatement2SQL statement2SQL = (WQAStatement2SQL) item.getData();

				WQAStatement stmt = statement2SQL.getStatement();
				invokeAdvisorsToolbar.setEnabled(true);
				invokeAdvisorsItem.setEnabled(true);
				if (stmt.getQueryRewriteAnalysisInfo() != null) {
					if (stmt.getQueryRewriteAnalysisInfo()
							.getQueryRewriteWarnings() != null
							&& stmt.getQueryRewriteAnalysisInfo()
									.getQueryRewriteWarnings().size() > 0) {
						showDetailsToolbar.setEnabled(true);
						showQueryDetailsItem.setEnabled(true);
						return;
					}
				}
				
			} else {
				invokeAdvisorsToolbar.setEnabled(false);
				invokeAdvisorsItem.setEnabled(false);
			}
		}

		showDetailsToolbar.setEnabled(false);
		showQueryDetailsItem.setEnabled(false);

	}

	/**
	 * Clears the table and sets the full wrapper array as input; the paging content provider then
	 * schedules the first page. When no statements were set, the table stays empty.
	 */
	public void update() {
		tabFolder.setFocus();
		queryTable.removeAll();

		if (stmts != null) {
			queryTableViewer.setInput(this.convertData(stmts));
			tabFolder.setSelection(tableTabItem);
		}
	}

	/**
	 * Makes one wrapper per statement in iterator order; no SQL objects are fetched here, the
	 * content provider fetches them per page.
	 */
	private WQAStatement2SQL[] convertData(WQAStatements stmts) {
		if (stmts == null) {
			return new WQAStatement2SQL[0];
		}

		WQAStatement2SQL[] statement2sqls = new WQAStatement2SQL[stmts.size()];
		WQAStatementIterator iterator = stmts.iterator();
		for (int i = 0; i < statement2sqls.length; i++) {
			if (iterator.hasNext()) {
				statement2sqls[i] = new WQAStatement2SQL(iterator.next());
			}
		}

		return statement2sqls;

	}

	/**
	 * Cell text comes from ColumnDesc, with null values shown as empty strings; no column has an
	 * image.
	 */
	class WQATableLabelProvider extends LabelProvider implements
			ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof WQAStatement2SQL) {
				WQAStatement2SQL statement = (WQAStatement2SQL) element;
				ColumnDesc columnDesc = ColumnDesc.getColumnByIndex(columnIndex);
				Object value = columnDesc.getColumnValue(statement, workload);
				return value == null ? "" : value + "";
			}

			return null;
		}
	}

	/**
	 * Direction 1 keeps the column's order and -1 reverses it; the sorter only orders the rows of
	 * the current page, since that is all the viewer receives.
	 */
	class QATableViewerSorter extends ViewerSorter {
		private ColumnDesc columnDesc = null;
		private int direction = 1;

		public QATableViewerSorter() {
		}

		public int getDirection() {
			return direction;
		}

		/**
		 * A different column resets to ascending and the same column flips the direction. Clicking
		 * STATUS gives 1, clicking it again gives -1, and then clicking CPU gives 1 again.
		 */
		void setCurrentColumn(ColumnDesc columnDesc) {
			ColumnDesc old = this.columnDesc;
			this.columnDesc = columnDesc;

			if (old == null || this.columnDesc == null
					|| !old.equals(this.columnDesc)) {
				direction = 1;
			} else {
				direction = direction * (-1);
			}
		}

		/**
		 * Until a header is clicked no column is set, and every pair compares as 0, so the input
		 * order is kept.
		 */
		public int compare(Viewer viewer, Object e1, Object e2) {
			if (columnDesc == null) {
				return 0;
			}

			if ((e1 instanceof WQAStatement2SQL)
					&& (e2 instanceof WQAStatement2SQL)) {
				WQAStatement2SQL s1 = (WQAStatement2SQL) e1;
				WQAStatement2SQL s2 = (WQAStatement2SQL) e2;

				return columnDesc.compare(workload, s1, s2) * direction;
			} else {
				// Elements that are not wrappers fall back to the ViewerSorter's default ordering,
				// still scaled by the direction.
				return super.compare(viewer, e1, e2) * direction;
			}
		}
	}

	/**
	 * Pairs a statement with its SQL object, which is fetched once and cached; a null cache means
	 * not fetched yet or not found.
	 */
	class WQAStatement2SQL {
		private WQAStatement statement;
		private SQL sql;

		WQAStatement2SQL(WQAStatement statement) {
			this.statement = statement;
		}

		public WQAStatement getStatement() {
			return statement;
		}

		/**
		 * Looks up the SQL by statement identifier only while the cache is empty. A
		 * DataAccessException is logged and leaves the cache null, so a later call tries again; a
		 * null workload returns null without caching anything.
		 */
		public SQL getSql(Workload workload) {
			if (sql == null) {
				try {
					sql = (workload != null) ? workload.getStatement(statement
							.getStatementId())
							: null;
				} catch (DataAccessException e) {
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionLogTrace(e, ColumnDesc.class.getName(),
								"getColumnValue", "Failed to get SQL object");
					}
					sql = null;
				}
			}

			return sql;
		}

		public void setSql(SQL sql) {
			this.sql = sql;
		}
	}

	/**
	 * Serves one page of the wrapper array and makes sure the SQL objects of that page are loaded
	 * before the rows are labeled.
	 */
	class WQATableContentProvider extends PageTableConentProvider {

		@Override
		Object[] getElements(Object inputElement, int start, int end) {
			// The input here is the full array kept by the base class, not the page range; start
			// and end come from the ScopeInputElement. With start 50 and end 100, rows 50 through
			// 99 are copied into a 50-element page.
			WQAStatement2SQL[] total = ((WQAStatement2SQL[]) inputElement);
			WQAStatement2SQL[] page = new WQAStatement2SQL[end - start];

			System.arraycopy(total, start, page, 0, (end - start));
			initSqls(workload, page);
			return (page);
		}

		@Override
		int getSize(Object inputElement) {
			return ((WQAStatement2SQL[]) inputElement).length;
		}

		/**
		 * Collects the identifiers of the rows without SQL, fetches their SQL objects in a single
		 * workload call, and matches each result back to its row by its INSTID attribute.
		 */
		private void initSqls(Workload workload,
				WQAStatement2SQL[] statement2SQLs) {

			Hashtable<Integer, WQAStatement2SQL> ht = new Hashtable();

			for (WQAStatement2SQL statement2SQL : statement2SQLs) {
				if (statement2SQL.sql == null) {
					ht.put(statement2SQL.getStatement().getStatementId(),
							statement2SQL);
				}
			}

			// When every row on the page already has its SQL, no workload call is made.
			if (ht.size() == 0) {
				return;
			}

			try {

				SQLCollection sqls = workload.getStatements(new ArrayList(ht
						.keySet()));

				SQLIterator iterator = sqls.iterator();

				while (iterator.hasNext()) {
					SQL sql = iterator.next();
					int statementID = Integer.parseInt(SQLUtil.getAttrInString(
							sql, "INSTID"));
					WQAStatement2SQL statement2SQL = ht.get(statementID);
					statement2SQL.setSql(sql);
				}
			} catch (DataAccessException e) {
				// On a DataAccessException the error is only logged; the rows keep a null SQL, and
				// getSql retries each of them one at a time when a cell needs it.
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionLogTrace(e, ColumnDesc.class.getName(),
							"getColumnValue", "Failed to get SQL object");
				}
			}
		}

	}

	/**
	 * Keeps the full input apart from the page range: inputChanged records any input that is not a
	 * ScopeInputElement as the full data, and a ScopeInputElement only selects which slice
	 * getElements returns.
	 */
	abstract class PageTableConentProvider implements IStructuredContentProvider {
		private Object originalInputElement;
		private PageTable pageTable;

		abstract Object[] getElements(Object inputElement, int start, int end);

		abstract int getSize(Object inputElement);

		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof ScopeInputElement) {
				ScopeInputElement clui = (ScopeInputElement) inputElement;
				return getElements(originalInputElement, clui.getStart(),
						clui.getEnd());
			} else {
				// Full input shows no rows at first and schedules showPage to run later on the UI
				// thread, which then sets a range input for the first page. Display.getCurrent
				// returns null off the UI thread, so this path expects the UI thread.
				Display.getCurrent().asyncExec(new Runnable() {
					public void run() {
						pageTable.showPage();
					}
				});
				return new Object[0];
			}
		}

		/**
		 * Total row count of the full input, which showPage uses to clamp the page range.
		 */
		public int getSize() {
			return getSize(originalInputElement);
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			if (!(newInput instanceof ScopeInputElement)) {
				originalInputElement = newInput;
			}

		}

		void setPageTable(PageTable pageTable) {
			this.pageTable = pageTable;
		}

	}

	/**
	 * Input that carries only the half-open row range [start, end) of the page to show.
	 */
	final class ScopeInputElement {
		private int start;
		private int end;

		ScopeInputElement(int start, int end) {
			this.start = start;
			this.end = end;
		}

		public int getEnd() {
			return end;
		}

		public int getStart() {
			return start;
		}

	}

	/**
	 * Wraps a table viewer with back and next buttons and a label giving the first row, last row
	 * and row count of the current page. The page counter is one-based.
	 */
	class PageTable {
		private int page = 1;

		private Label numberLabel;
		private Button backButton;
		private Button nextButton;

		private int countPerPage = -1;

		private TableViewer tableViewer;
		private PageTableConentProvider pageTableContentProvider;

		public PageTable(Composite parent, int style, int countPerPage) {
			this.countPerPage = countPerPage;

			Composite line = GUIUtil.createLineComposite(parent, 3);
			GridData data = new GridData(GridData.VERTICAL_ALIGN_CENTER);
			line.setLayoutData(data);

			GridLayout layout = new GridLayout();
			layout.numColumns = 3;
			layout.marginWidth = 0;
			line.setLayout(layout);
			line.setBackground(parent.getBackground());

			backButton = GUIUtil.createButton(line,
					OSCUIMessages.WORKLOAD_STMTTAB_TABLE_BACK);
			backButton.setEnabled(false);
			backButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					page--;
					showPage();
				}
			});

			// The label starts with placeholder zeros until the first showPage call fills in the
			// real numbers.
			String initText = GUIUtil.getOSCMessage("99010316", new String[] {
					"000", "000", "000" });
			numberLabel = GUIUtil.createLabel(line, initText, SWT.NONE);
			numberLabel.setBackground(parent.getBackground());
			nextButton = GUIUtil.createButton(line,
					OSCUIMessages.WORKLOAD_STMTTAB_TABLE_NEXT);
			nextButton.setEnabled(false);
			nextButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					page++;
					showPage();
				}
			});

			// The viewer accepts only a paging content provider and links it back to this
			// PageTable, so the provider can schedule showPage; any other provider throws
			// IllegalArgumentException.
			tableViewer = new TableViewer(parent, style) {
				@Override
				public void setContentProvider(
						IContentProvider contentProvider) {
					if (contentProvider instanceof PageTableConentProvider) {
						pageTableContentProvider = (PageTableConentProvider) contentProvider;
						pageTableContentProvider.setPageTable(PageTable.this);
					} else {
						throw new IllegalArgumentException();
					}

					super.setContentProvider(contentProvider);
				}
			};
		}

		/**
		 * Computes the row range of the current page, sets it as viewer input and updates the
		 * label and buttons. With 50 rows per page and 120 rows, page 3 gives start 100, end
		 * clamped from 150 to 120, label values 101, 120 and 20, and next disabled.
		 */
		public void showPage() {
			int total = pageTableContentProvider.getSize();
			int start = (page - 1) * countPerPage;
			// A start outside [0, total) falls back to the first row. The page counter is reset
			// to the first page as well.
			if (start < 0 || start >= total) {
				start = 0;
				page = 1;
			}

			// End is clamped to the total for a short last page; the negative check catches an int
			// overflow of page times countPerPage.
			int end = page * countPerPage;
			if (end > total || end < 0) {
				end = total;
			}

			tableViewer.setInput(new ScopeInputElement(start, end));
			tableViewer.refresh();

			// With no rows, start and end are both 0, so the label shows 0, 0 and 0 instead of a
			// one-based first row.
			int s = end == 0 ? start : start + 1;
			int no = (s == 0 && end == 0) ? 0 : end - s + 1;
			numberLabel.setText(GUIUtil.getOSCMessage("99010316", new String[] {
					String.valueOf(s), String.valueOf(end), String.valueOf(no) }));

			// Back is available past the first page and next only while rows remain after the
			// current end.
			backButton.setEnabled(page > 1);
			nextButton.setEnabled(end < total);
		}

		public TableViewer getTableViewer() {
			return tableViewer;
		}

	}
}
