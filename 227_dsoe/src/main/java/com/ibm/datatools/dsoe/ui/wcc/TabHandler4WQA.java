/*
 * Shows query-rewrite advisor results for a workload as a paged, sortable table and opens a detail
 * tab for each analysed statement. Statements in stmts are wrapped one by one in WQAStatement2SQL,
 * the page provider slices out a page and batch-loads the matching SQL objects, and the label
 * provider and sorter both read cells through ColumnDesc. update() copies the current subsystem,
 * workload and connection from the parent view and clears the table when they change. openQueryTab
 * caches one detail tab per statement in stmt2Tab. createPartControl must run before update or
 * openQueryTab, because both use the widgets it builds.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.ui.wf.capture.SQLUtil;
import com.ibm.datatools.dsoe.annotation.zos.AnnotateInfo;
import com.ibm.datatools.dsoe.annotation.zos.Annotator;
import com.ibm.datatools.dsoe.annotation.zos.impl.AnnotateInfoImpl;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.MenuControler;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wqa.WQAStatement;
import com.ibm.datatools.dsoe.wqa.list.WQAStatementIterator;
import com.ibm.datatools.dsoe.wqa.list.WQAStatements;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabFolder2Listener;
import org.eclipse.swt.custom.CTabFolderEvent;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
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
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.forms.widgets.Section;

public class TabHandler4WQA extends WorkloadViewTabHandler4Query {
	
	/**
	 * Each constant pairs a header label with a column index. createHistoryFrame builds the
	 * columns in values() order, so the declared indexes must stay 0..11 in declaration order for
	 * getColumnByIndex to map a table column back to its constant.
	 */
	enum ColumnDesc {
		INSTID(OSCUIMessages.WORKLOAD_STMTTAB_TABLE_INSTID,0),
		STATUS(OSCUIMessages.WORKLOAD_WQATAB_COLUMN_STATUS,1),
		WARNING(OSCUIMessages.WORKLOAD_WQATAB_COLUMN_WARNING,2),
		HWARNING(OSCUIMessages.WORKLOAD_WQATAB_COLUMN_HWARNING,3),
		MWARNING(OSCUIMessages.WORKLOAD_WQATAB_COLUMN_MWARNING,4),
		LWARNING(OSCUIMessages.WORKLOAD_WQATAB_COLUMN_LWARNING,5),
		EC(OSCUIMessages.WORKLOAD_STMTTAB_TABLE_EC,6),
		ELAPSED(OSCUIMessages.WORKLOAD_STMTTAB_TABLE_ELAPSED,7),
		CPU(OSCUIMessages.WORKLOAD_STMTTAB_TABLE_CPU,8),
		AVE_ELAPSED(OSCUIMessages.WORKLOAD_STMTTAB_TABLE_AVE_ELAPSED,9),
		AVE_CPU(OSCUIMessages.WORKLOAD_STMTTAB_TABLE_AVE_CPU,10),
		TEXT(OSCUIMessages.WORKLOAD_WQATAB_COLUMN_TEXT,11);;

		private String columnLabel;
	    private int columnIndex;
		ColumnDesc(String columnLabel,int columnIndex){
			this.columnLabel = columnLabel;
			this.columnIndex = columnIndex;
		}
		
		/**
		 * Linear scan over the constants; any index with no matching constant throws a
		 * RuntimeException rather than returning null.
		 */
		public static ColumnDesc getColumnByIndex(int index){
			for (ColumnDesc columnDesc: values()){
				if (columnDesc.getColumnIndex()==index) return columnDesc;
			}
			throw new RuntimeException();
		}
		
		public int getColumnIndex(){
			return columnIndex;
		}
		
		String getColumnLabel (){
			return columnLabel;
		}
		/**
		 * Counts and status come from the WQAStatement, while statistics and text come from the
		 * SQL object, shown as an empty string when it can't be resolved. getSql is called for
		 * every column, so rendering even the ID column may trigger a workload lookup.
		 */
		Object getColumnValue(WQAStatement2SQL statement2SQL, Workload workload) {
			WQAStatement statement = statement2SQL.getStatement();
			SQL sql = statement2SQL.getSql(workload);
			switch (this){
			case INSTID: return statement.getStatementId();
			case STATUS: {
				int status = statement.getStatus();
				// Status codes -1, 0, 4 and 8 map to their labels, and any other code also shows
				// as not processed.
				if (status == -1) return OSCUIMessages.WORKLOAD_WQATAB_COLUMN_STATUS_NOPRCESS;
				else if (status == 0) return OSCUIMessages.WORKLOAD_WQATAB_COLUMN_STATUS_OK;
				else if (status == 4) return OSCUIMessages.WORKLOAD_WQATAB_COLUMN_STATUS_WITHWARNING;
				else if (status == 8) return OSCUIMessages.WORKLOAD_WQATAB_COLUMN_STATUS_WITHEXCEPTION;
				return OSCUIMessages.WORKLOAD_WQATAB_COLUMN_STATUS_NOPRCESS;
			}
			// The total column passes null as the severity, while the next three pass HIGH, MEDIUM
			// and LOW.
			case WARNING: return String.valueOf(statement.getNumberOfWarnings(null, null));
			case HWARNING: return String.valueOf(statement.getNumberOfWarnings(null, QueryRewriteZOSWarningSeverity.HIGH));
			case MWARNING: return String.valueOf(statement.getNumberOfWarnings(null, QueryRewriteZOSWarningSeverity.MEDIUM));
			case LWARNING: return String.valueOf(statement.getNumberOfWarnings(null, QueryRewriteZOSWarningSeverity.LOW));
			case EC: return (sql == null) ? "" : sql.getAttr("STAT_EXEC");
			case ELAPSED: return (sql == null) ? "" : sql.getAttr("STAT_ELAP");
			case CPU: return (sql == null) ? "" : sql.getAttr("STAT_CPU");
			case AVE_ELAPSED: return (sql == null) ? "" : sql.getAttr("AVG_STAT_ELAP");
			case AVE_CPU: return (sql == null) ? "" : sql.getAttr("AVG_STAT_CPU");
			case TEXT: return (sql == null) ? "" : sql.getText();
			default: throw new IllegalArgumentException();
			}
		}
		
		/**
		 * Nulls become "", same-class Comparable values use their natural order, and anything else
		 * compares by toString. The warning counts are Strings from String.valueOf, so they order
		 * as text: "10" sorts before "9".
		 */
		int compare(Workload workload, WQAStatement2SQL s1,WQAStatement2SQL s2) {
			Object value1 = getColumnValue(s1, workload);
			Object value2 = getColumnValue(s2, workload);
			value1 = (value1 == null) ? "" :value1;
			value2 = (value2 == null) ? "" :value2;
			if (value1.getClass().equals(value2.getClass()) && value1 instanceof Comparable && value2 instanceof Comparable ) {
				return ((Comparable)value1).compareTo((Comparable)value2);
			}
			// Mixed or non-comparable values fall back to comparing the values' toString.
			return value1.toString().compareTo(value2.toString());
		}
	}
	private static final String CLASSNAME = TabHandler4WQA.class.getName();
	/**
	 * Holds the fixed statement-list tab plus one closable tab for each statement detail opened.
	 */
	CTabFolder tabFolder;
	CTabItem tableTabItem;
	private Composite tableTabItemControl;
	private Section viewQueryAdvisorSection;
	private Composite viewQueryAdvisorFrame;
	TableViewer  queryTableViewer;
	private QATableViewerSorter ts;
	
	private Table queryTable;
	/**
	 * Source list for the paged table; getSize dereferences it directly, and update sets it to
	 * null when the workload or subsystem is unusable.
	 */
	WQAStatements stmts;
	/**
	 * Maps a WQAStatement to its detail CTabItem, so reopening a statement selects its existing
	 * tab; a disposed tab is rebuilt.
	 */
	HashMap stmt2Tab;
	int tabCount = 1;
	/**
	 * Set only when a workload exists and the subsystem is enabled for WQA; openQueryTab passes it
	 * to the Annotator.
	 */
	private Connection connection;
	private ToolBar hToolbar;
	private ToolItem detailToolItem;
	
	private ToolItem toolToolItem;
	private Menu toolMenu;
	
	private PageTable pageTable;
	
	/**
	 * Builds the tab folder with one fixed tab that holds a collapsed section containing the
	 * history frame, then returns the folder as this handler's root control.
	 */
	@Override
	public Composite createPartControl(Composite parent,WCCEditor parentpart, ProjectModelWCC pModel) {
		projectModel = pModel;
		stmt2Tab = new HashMap();
		this.parentTabView = parentpart;
		// for each SQL Text Advisor Tab, a tab item are created, even when there 
		// is more than 1 SQL  Text Advisor tabs.
		// create region for SQL list/result and tools.
		this.tabFolder = new CTabFolder(parent,SWT.FLAT|SWT.TOP|SWT.CLOSE);
		
		tabFolder.addPaintListener(MenuControler.getMCInstance());
		tableTabItem = new CTabItem(tabFolder,768);
		tableTabItem.setText(OSCUIMessages.WORKLOAD_WQATAB_STMTTAB);
				
		tableTabItemControl = new Composite(tabFolder, SWT.NONE);
		tableTabItemControl.setLayout(new GridLayout());
		
		viewQueryAdvisorSection = new Section(tableTabItemControl, 262);
		viewQueryAdvisorSection.setExpanded(false);
		viewQueryAdvisorFrame = new Composite(viewQueryAdvisorSection, SWT.NONE);
		createHistoryFrame(viewQueryAdvisorFrame);		
		GUIUtil.createSection(viewQueryAdvisorSection, OSCUIMessages.WORKLOAD_WQATAB_TITLE,viewQueryAdvisorFrame);
		
		GridData data = new GridData(GridData.FILL_BOTH);
		data.grabExcessVerticalSpace  = true;
		data.grabExcessHorizontalSpace = true;
		viewQueryAdvisorSection.setLayoutData(data);	
		tableTabItem.setControl(tableTabItemControl);
				
		// The veto matches on the tab text, so the statement-list tab can't be closed while detail
		// tabs close normally.
		tabFolder.addCTabFolder2Listener(new CTabFolder2Listener() {
			public void close(CTabFolderEvent event) {
				if (event.item instanceof CTabItem) {
					CTabItem tab = (CTabItem) event.item;
					String tabname = tab.getText();
					if (tabname.equals(OSCUIMessages.WORKLOAD_WQATAB_STMTTAB)) event.doit=false;
				}
            }
			public void minimize(CTabFolderEvent e) { }
            public void maximize(CTabFolderEvent e) { }
            public void restore(CTabFolderEvent e) { }
			public void showList(CTabFolderEvent e) { }
        });
		tabFolder.setSelection(tableTabItem);
		parentTabView.getSite().getWorkbenchWindow().getWorkbench().getHelpSystem().setHelp(tabFolder, "com.ibm.datatools.dsoe.ui.wqa");
		return this.tabFolder;
	}
	
	//Create elements on the frame of SQL history tab. including a toolbar,
	// a table to show the captured statements on the history tab. 
	private void createHistoryFrame(Composite parent){
		GridLayout layout = new GridLayout();
		parent.setLayout(layout);

	
		GUIUtil.createLabel(parent, OSCUIMessages.WORKLOAD_WQATAB_DESC);
		
		hToolbar = new ToolBar(parent, SWT.FLAT | SWT.RIGHT | SWT.HORIZONTAL);	
		detailToolItem = new ToolItem(hToolbar, SWT.FLAT);
		detailToolItem.setText(OSCUIMessages.WORKLOAD_WQATAB_DETAIL);
		detailToolItem.setImage(ImageEntry.createImage("details.gif"));
		
		// A pop-up menu opened under the drop-down tool item; createToolsMenu fills it, and a
		// second menu built the same way becomes the table's context menu.
		toolMenu = new Menu(hToolbar.getShell(),SWT.POP_UP);
		createToolsMenu(toolMenu);
		
		new ToolItem(hToolbar, SWT.SEPARATOR);
		toolToolItem = new ToolItem(hToolbar, SWT.DROP_DOWN);
		toolToolItem.setText(OSCUIMessages.WORKLOAD_STMTTAB_QUERY_TOOLS);
		
		// Converts the item's bounds to display coordinates and places the menu at its bottom-left
		// corner.
		toolToolItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				ToolItem item = (ToolItem) e.widget;

				final Rectangle rect = item.getBounds();

				Point pt = item.getParent().toDisplay(new Point(rect.x, rect.y));

				toolMenu.setLocation(pt.x, pt.y + rect.height);

				toolMenu.setVisible(true);

			}

		});
		
		toolToolItem.setImage(ImageEntry.createImage("tools.gif"));
		
		
		int style = 67716;
		// Rows are fetched through WQAScopeInputProvider with a page size of 50.
		pageTable = new PageTable(parent,style ,50,new WQAScopeInputProvider(),parentTabView );
		pageTable.setJobName(OSCUIMessages.WORKLOAD_QATAB_EXTRACTPROGRESS_DESC);
		queryTableViewer = pageTable.getTableViewer();
		queryTableViewer.setLabelProvider(new WQATableLabelProvider());
		// The sorter is created here but installed only after the columns exist.
		ts = new QATableViewerSorter();
		
		queryTable = queryTableViewer.getTable();
		queryTable.setToolTipText("");
		queryTable.setHeaderVisible(true);
		queryTable.setLinesVisible(true);
		
		Menu menu = new Menu(queryTable.getShell());
		createToolsMenu(menu);
		queryTable.setMenu(menu);
	
		GridData data = new GridData(GridData.FILL_BOTH);
		// Sizes the table to show about four rows by default.
		data.heightHint = queryTable.getItemHeight() * 4;
		queryTable.setLayoutData(data);

		queryTable.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateStatus();
			}
		});
		
		
		// Creating the columns in values() order makes each TableColumn's position equal its
		// columnIndex. A header click updates the sorter, so a first click sorts ascending and a
		// repeat click on the same header reverses the order.
		for (final ColumnDesc columnDesc: ColumnDesc.values()){
			final TableColumn column = new TableColumn(queryTable, SWT.NONE);
			column.setText(columnDesc.getColumnLabel());
			column.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					QATableViewerSorter currentSorter = (QATableViewerSorter)queryTableViewer.getSorter();
					TableColumn[] columns = queryTable.getColumns();
					currentSorter.setCurrentColumn(columnDesc);
					queryTable.setSortColumn(column);
					// A sorter direction of 1 is shown as SWT.UP, and -1 as SWT.DOWN.
					queryTable.setSortDirection(currentSorter.getDirection()==1?SWT.UP:SWT.DOWN);
					queryTableViewer.refresh();
				}});
			// The ID, status and four warning-count columns (indexes 0 to 5) are 100 pixels wide,
			// the rest 120.
			if (columnDesc.getColumnIndex()<6) {
				column.setWidth(100);
			}
			else {
				column.setWidth(120);
			}
		}
		
		queryTableViewer.setSorter(ts);
		// The header marks column 0 as ascending, but the sorter has no column yet, so rows keep
		// the provider's order until a header is clicked.
		this.queryTable.setSortColumn(this.queryTable.getColumn(0));
		queryTable.setSortDirection(SWT.UP);
		
		// Detail is enabled only when the first selected row is a wrapper whose statement has
		// rewrite analysis info. This runs alongside the earlier selection listener that calls
		// updateStatus.
		queryTable.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				boolean tag = queryTable != null && !queryTable.isDisposed()
				&& queryTable.getColumnCount() > 0
				&& queryTable.getSelectionCount() > 0;
				if (tag) {
					TableItem item = queryTable.getSelection()[0];
					if (item != null && item.getData() instanceof WQAStatement2SQL) {
						WQAStatement2SQL statement2SQL = (WQAStatement2SQL)item.getData();
						
						if (statement2SQL.getStatement().getQueryRewriteAnalysisInfo() != null)tag= true;
						else tag = false;
						
					}
					else tag = false;
				}
				detailToolItem.setEnabled(tag);
			}
		});

		// Enter, a double-click and the Detail button all lead to openQueryTab.
		queryTable.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.character == '\r') {
					openQueryTab();
				}
			}
		});
        
        queryTable.addMouseListener( new MouseAdapter() { 
            public void mouseDoubleClick(MouseEvent e) {
            	openQueryTab();
            }
        } );

		detailToolItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				openQueryTab();
				}
		});
	}
	
	/**
	 * Acts only on the first selected row, and only when its statement has analysis info.
	 * Annotation info comes from the workload when one is set, otherwise from the statement
	 * itself. A DSOEException is logged and shown in a dialog, and no tab is created. When getSql
	 * returns null, the tab is still built with null annotation info.
	 */
	protected void openQueryTab() {
		final String methodName = "openQueryTab";
		if (queryTable.getSelectionCount() > 0) {
			TableItem item = queryTable.getSelection()[0];
			if (item != null && item.getData() instanceof WQAStatement2SQL) {
				WQAStatement2SQL statement2SQL = (WQAStatement2SQL)item.getData();
				WQAStatement stmt = statement2SQL.getStatement();
				if (stmt.getQueryRewriteAnalysisInfo() != null) {
					CTabItem tab = (CTabItem)stmt2Tab.get(stmt);
					if (tab != null && !tab.isDisposed()) tabFolder.setSelection(tab);
					else {
						AnnotateInfo annotateInfo = null;
						if (workload != null) {

							try {
								SQL sql = statement2SQL.getSql(workload);
								if (sql != null) {
									if (subsystem.isTutorial()){
										// Tutorial subsystems read annotations from an XML file.
										// The file name is appended directly to DEMO_QUERY_PATH,
										// so that path must end with a separator.
										String path = (String) sql.getAttr("DEMO_QUERY_PATH"); 
										annotateInfo = new AnnotateInfoImpl();
										annotateInfo.load(path + "AnnotateInfo.XML");
										sql.addInfo((SQLInfo) annotateInfo);
									}
									else {
										// Explain and parse info for the last explain timestamp
										// are loaded into the SQL before the Annotator runs. The
										// result is then read back from the SQL under the
										// AnnotateInfo class name.
										workload.getExplainInfo(sql, (Timestamp) sql.getAttr("LAST_EXPLAIN_TS"));
										workload.getParseInfo(sql, (Timestamp) sql.getAttr("LAST_EXPLAIN_TS"));
										Annotator annotator = new Annotator();
										annotator.process(connection, sql, new Properties());
										annotateInfo = (AnnotateInfo)sql.getInfo(AnnotateInfo.class.getName());
									}
								}
							} catch (DSOEException e) {
								if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
									GUIUtil.exceptionLogTrace(e, CLASSNAME, methodName, "Failed to get AnnotateInfo");
								}

								OSCMessageDialog.showErrorDialog(e);
								return;
							}
						}
						else {
							annotateInfo = stmt.getAnnotateInfo();
						}
						// The tab is labelled with the message and the statement ID, then
						// registered in stmt2Tab so later opens reuse it.
						tab = new CTabItem(tabFolder, 768);
						tab.setText(OSCUIMessages.WORKLOAD_WQATAB_QUERYTAB + " " +stmt.getStatementId());
						SingleQueryAdvisorTabBuilder tabbuilder = new SingleQueryAdvisorTabBuilder(projectModel);
						tab.setControl(tabbuilder.createPartControl(tabFolder, stmt.getText(),stmt.getQueryRewriteAnalysisInfo(),annotateInfo));
						stmt2Tab.put(stmt, tab);
						tabFolder.setSelection(tab);
					}

				}
			}
		}
	}

	
	//set the subsystem and workload to the current ones, or null. 
	public void update() {
		tabFolder.setFocus();
		// Falls back to the parent view's model and does nothing until one exists.
		if (projectModel == null) projectModel = parentTabView.pModel;
		if (projectModel == null) return;
		this.refreshToolbar();

		// Resyncs when the subsystem or workload differs from the parent's, when the connection no
		// longer matches the subsystem, or when a connection remains with no subsystem. Both
		// branches empty the table; it is refilled only if stmts is already set.
		if (subsystem != parentTabView.getCurrentSubsystem() ||
				(subsystem != null && connection != subsystem.getConnection()) || 
				(subsystem == null && connection != null) || workload != parentTabView.getCurrentWorkload() ) {
			subsystem = parentTabView.getCurrentSubsystem();
			workload = parentTabView.getCurrentWorkload();
			connection = null;
			
			if (parentTabView.getCurrentWorkload() != null && parentTabView.getCurrentSubsystem() != null && parentTabView.getCurrentSubsystem().isEnabled() && parentTabView.getCurrentSubsystem().isEnabled("WQA")) {
				connection = parentTabView.getCurrentSubsystem().getConnection();
				queryTable.removeAll();	
				if (stmts != null) pageTable.showPage();
			}
			else {
				queryTable.removeAll();	
				stmts = null;
			}	

		}

		// Runs on every call, whether or not the context changed.
		updateStatus();
	}
	
	/**
	 * Builds new wrappers on each call, so SQL objects loaded into earlier wrappers are not
	 * reused. If the iterator ends early, the remaining slots stay null.
	 */
	private WQAStatement2SQL[] convertData(WQAStatements stmts){
		if (stmts == null)return new WQAStatement2SQL[0];
		WQAStatement2SQL[] statement2sqls= new WQAStatement2SQL[stmts.size()];
		WQAStatementIterator iterator = stmts.iterator();
		for (int i=0;i<statement2sqls.length;i++){
			if (iterator.hasNext()){
				statement2sqls[i] = new WQAStatement2SQL(iterator.next());
			}
		}
		return statement2sqls;
	}
	
	/**
	 * Enables Detail whenever any row is selected, without the analysis-info check made by the
	 * table's selection listener.
	 */
	private void refreshToolbar(){
		detailToolItem.setEnabled(queryTable != null && !queryTable.isDisposed()
				&& queryTable.getColumnCount() > 0
				&& queryTable.getSelectionCount() > 0);
	}
	
	public void refresh(){	}
	
	/**
	 * Drops the context, statement list and tab cache, and resets tabCount; widgets are left
	 * untouched.
	 */
	public void dispose(){
		this.subsystem = null;
		this.connection = null;
		this.workload = null;
		this.stmts = null;
		this.stmt2Tab = null;
		tabCount = 1;
	}
	
	
	/**
	 * With clearparent true, the parent view reference is dropped as well.
	 */
	public void dispose(boolean clearparent){
		if (clearparent) this.parentTabView = null;
		this.dispose();
	}

	class WQATableLabelProvider extends LabelProvider implements
	ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/**
		 * Maps the SWT column index to its ColumnDesc and renders the value with string
		 * concatenation; elements that aren't wrappers get null.
		 */
		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof WQAStatement2SQL) {
				WQAStatement2SQL statement = (WQAStatement2SQL) element;
				ColumnDesc columnDesc = ColumnDesc.getColumnByIndex(columnIndex);
				Object value = columnDesc.getColumnValue(statement, workload);
				return value == null ? "" : value + "";
			} else {
				return null;
			}
		}

	}
	/**
	 * Pairs a statement with its SQL object, which is loaded lazily. A null sql means it isn't
	 * loaded yet or the last lookup failed, so the next getSql call tries again.
	 */
	class WQAStatement2SQL{
		private WQAStatement statement;
		private SQL sql;
		WQAStatement2SQL(WQAStatement statement){
			this.statement = statement;
		}
		
		public WQAStatement getStatement(){
			return statement;
		}

		/**
		 * With a null workload this returns null, and a failed lookup is logged and also returns
		 * null.
		 */
		public SQL getSql(Workload workload) {
			if(sql==null) {
				try {
					sql = workload == null ? null : workload.getStatement(statement.getStatementId());
				}
				catch (DataAccessException e) {
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionLogTrace(e, ColumnDesc.class.getName(), "getColumnValue", "Failed to get SQL object");
					}
					sql = null;
				}
			}
			return sql;
		}
		
		public void setSql(SQL sql) {
			this.sql=sql;
		}
	}
	
	class WQAScopeInputProvider implements PageTable.ScopeInputProvider{
		/**
		 * start is inclusive and end exclusive: start 50 and end 100 copy rows 50 to 99 into a
		 * 50-slot page. The SQL objects are then batch-loaded before the page is returned.
		 */
		public List getInput(int start, int end) {
			WQAStatement2SQL[] total = convertData(stmts);
			WQAStatement2SQL[] page = new WQAStatement2SQL[end-start];
			System.arraycopy(total, start, page, 0, end-start);
			initSqls(workload,page);
			return Arrays.asList(page);
		}

		/**
		 * Collects the wrappers still lacking SQL, keyed by statement ID, fetches them all in one
		 * getStatements call, and matches the results back through each SQL's INSTID attribute.
		 */
		private void initSqls(Workload workload, WQAStatement2SQL[] statement2SQLs) {
			Hashtable<Integer, WQAStatement2SQL> ht = new Hashtable<Integer, WQAStatement2SQL>();
			for (WQAStatement2SQL statement2SQL:statement2SQLs)
				if (statement2SQL.sql==null) ht.put(statement2SQL.getStatement().getStatementId(), statement2SQL );
			
			// Skips the workload call when every wrapper on the page already has its SQL.
			if (ht.size() == 0) return;
			try {
				SQLCollection sqls = workload.getStatements(new ArrayList(ht.keySet()));
				SQLIterator iterator = sqls.iterator();
				while (iterator.hasNext()) {
					SQL sql = iterator.next();
					int statementID = Integer.parseInt(SQLUtil.getAttrInString(sql, "INSTID"));
					ht.get(statementID).setSql(sql);
				}
			} catch (DataAccessException e) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionLogTrace(e, ColumnDesc.class.getName(), "getColumnValue", "Failed to get SQL object");
				}
			}
		}

		public int getSize() {
			// The total row count comes straight from stmts.
			return TabHandler4WQA.this.stmts.size();
		}
	}
	
	/**
	 * Sorts by the ColumnDesc chosen from a header click; direction is 1 for ascending and -1 for
	 * descending.
	 */
	class QATableViewerSorter extends ViewerSorter {
		private ColumnDesc columnDesc = null;
		private int direction = 1;

		public QATableViewerSorter(){
		}
		public int getDirection(){
			return direction;
		}
		/**
		 * Reselecting the same column flips the direction, and choosing another resets it to
		 * ascending. Clicking EC gives 1, EC again gives -1, then CPU gives 1.
		 */
		void setCurrentColumn(ColumnDesc columnDesc) {
			ColumnDesc old = this.columnDesc;
			this.columnDesc = columnDesc;
			if (old != null && this.columnDesc!= null && old.equals(this.columnDesc)) {
				direction = direction * (-1);
			}else{
				direction = 1;
			}

		}
		public int compare(Viewer viewer,Object e1,Object e2){
			// Before any column header is clicked every comparison yields 0, so the viewer keeps
			// the input order.
			if (columnDesc == null) return 0;
			if (e1 instanceof WQAStatement2SQL && e2 instanceof WQAStatement2SQL){
				WQAStatement2SQL s1 = (WQAStatement2SQL)e1;
				WQAStatement2SQL s2 = (WQAStatement2SQL)e2;

				return columnDesc.compare(workload, s1, s2)*direction;
			}else{
				// Elements that aren't wrappers fall back to ViewerSorter's default comparison,
				// still scaled by direction.
				return super.compare(viewer, e1, e2)*direction;
			}
		}
	}
	Table getCurrentTable(){
		return queryTable;
	}

	/**
	 * Passes whether exactly one row is selected, together with the current subsystem, to the
	 * inherited updateQueryToolStatus.
	 */
	private void updateStatus() {
		Subsystem sub =  parentTabView.getCurrentSubsystem();
		boolean bWCC = false;
		if (parentTabView.getCurrentWorkload() != null && sub != null && sub.isEnabled()) {
			bWCC = sub.isEnabled("WCC");
		}
		boolean singleSelect = getCurrentTable().getSelectionCount() == 1;
		updateQueryToolStatus(singleSelect,sub);

	}

}
