/*
 * Shows, in a modal JFace dialog, the SQL statements tied to one or more recommended or existing
 * indexes, as a table whose columns depend on whether the database type is DB2 LUW or z/OS. Each
 * constructor fills the statement list and the instance-ID array from its own source.
 * createDialogArea then builds a toolbar and a TableViewer whose content provider returns that
 * list and whose label provider formats each cell. Toolbar actions export the table, or open a
 * nested dialog that shows one or all statements as formatted SQL and can save them to a text
 * file. Another action closes this dialog and passes the instance IDs to the parent editor and the
 * event dispatcher; button enablement rests on that ID array and on the current row selection.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.ui.EventDispatcher;
import com.ibm.datatools.dsoe.common.ui.widget.WidgetHelper;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.model.UIWIAIndex;
import com.ibm.datatools.dsoe.ui.util.ExportTable2File;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.util.SimpleSQLFormatter;
import com.ibm.datatools.dsoe.wia.common.CommonIndex;
import com.ibm.datatools.dsoe.wia.common.WIAExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIAStatement;
import com.ibm.datatools.dsoe.wia.common.imp.WIAStatementImpl;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * The WIARelatedSQLDialog is used to show the related SQL for the advices.
 * 
 *
 */
public class WIARelatedSQLDialog extends Dialog {
	/**
	 * Created in createDialogArea and null before it, so updateButtonStatus may only run once all
	 * four items exist.
	 */
	private ToolItem save, tiShowRelateSQL, displaySQL, displaySQLsAll;
	private TableViewer viewer = null;
	private List<WIAStatement> statements = null;

	/**
	 * Instance IDs of the related statements; they decide whether the toolbar is enabled and are
	 * what gets handed to the workload tab. Constructors set an empty array when they have no
	 * source.
	 */
	private int[] sqlInstanceIDs = null;

	private WCCEditor parentTab;
	private EventDispatcher eventDispatcher;
	/**
	 * For each statement, the indexes that listed it, in input order. Only the Object[]
	 * constructor fills it, and the label provider removes entries from these lists as it renders
	 * the index column.
	 */
	private Map<WIAStatement, List<CommonIndex>> indexMap = new HashMap<WIAStatement, List<CommonIndex>>();
	private WIAStatement selectedStmt = null;
	/**
	 * Picks the column set and label layout; constructors that take no type leave it at DB2ZOS.
	 */
	private DatabaseType dbType = DatabaseType.DB2ZOS;

	public EventDispatcher getEventDispatcher() {
		return eventDispatcher;
	}

	public void setEventDispatcher(EventDispatcher eventDispatcher) {
		this.eventDispatcher = eventDispatcher;
	}

	/**
	 * Constructor
	 * 
	 * @param parentShell
	 * @param recommendation
	 *            The wia recommendation
	 */
	public WIARelatedSQLDialog(Shell parentShell, CommonIndex recommendation, DatabaseType dbtype) {

		// Wraps the single recommendation in a one-element array so the Object[] constructor does
		// all the work.
		this(parentShell, new Object[] { recommendation }, dbtype);
	}

	/**
	 * 
	 * @param parentShell
	 * @param CommonIndexes
	 */
	public WIARelatedSQLDialog(Shell parentShell, Object[] CommonIndexes, DatabaseType type) {
		super(parentShell);
		this.dbType = type;
		this.statements = new ArrayList<WIAStatement>();
		if (CommonIndexes != null) {
			for (int i = 0; i < CommonIndexes.length; i++) {
				// Every element must be a CommonIndex; any other type throws ClassCastException
				// here.
				CommonIndex index = (CommonIndex) CommonIndexes[i];

				Collection<WIAStatement> rStats = index.getRelevantSQLStatements();
				// A statement relevant to several indexes is added once per index, so it shows as
				// several rows.
				statements.addAll(rStats);

				for (WIAStatement stmt : rStats) {

					List<CommonIndex> ixList;
					// The first index seen for a statement creates its list; later indexes append
					// to the same list.
					if (indexMap.containsKey(stmt)) {
						ixList = (List) indexMap.get(stmt);
					} else {
						ixList = new LinkedList<CommonIndex>();
						indexMap.put(stmt, ixList);
					}

					// Example: indexes A then B both naming statement S give statements [S, S] and
					// indexMap S -> [A, B], so the first S row shows A and the second shows B.
					ixList.add(index);

				}
			}
			// IDs are read from the collected list, so duplicates repeat; [S, S] yields S's
			// instance ID twice.
			this.sqlInstanceIDs = new int[this.statements.size()];
			for (int i = 0; i < this.statements.size(); i++) {
				this.sqlInstanceIDs[i] = ((WIAStatement) this.statements.get(i)).getInstanceID();
			}
		} else {
			// An empty array keeps export, show-all and transfer disabled.
			this.sqlInstanceIDs = new int[0]; // empty array
		}

		// Resizable, maximizable, closable window; every constructor sets the same style.
		setShellStyle(SWT.BORDER | SWT.RESIZE | SWT.MAX | SWT.MIN | SWT.CLOSE | SWT.TITLE);
		// Only this constructor pushes the GUI's general decimal scale into StringUtils before the
		// labels are formatted.
		StringUtils.setGeneralDecimalScale(GUIUtil.getGeneralDecimalScale());

	}

	/**
	 * this function used in the wia advise, which is the second kind.
	 * 
	 * @param parentShell
	 * @param existingIndex
	 */
	public WIARelatedSQLDialog(Shell parentShell, WIAExistingIndex existingIndex) {
		super(parentShell);
		if (existingIndex != null) {
			this.statements = new ArrayList<WIAStatement>();
			// Statements and IDs are read separately from the index, so their counts are not
			// derived from each other. No type is given, so the z/OS columns apply, and indexMap
			// stays empty, so the index column shows "-".
			Iterator<WIAStatement> iterator = existingIndex.getRelevantSQLStatements().iterator();
			while (iterator.hasNext()) {
				this.statements.add((WIAStatement) iterator.next());
			}
			// The array comes straight from the index and is used as returned.
			this.sqlInstanceIDs = existingIndex.getRelevantSQLStatementIDs();
		} else {
			this.statements = new ArrayList<WIAStatement>();
			this.sqlInstanceIDs = new int[0]; // empty array
		}
		setShellStyle(SWT.BORDER | SWT.RESIZE | SWT.MAX | SWT.MIN | SWT.CLOSE | SWT.TITLE);

	}

	/**
	 * The workload editor's index advisor tabs: the statements an existing index serves. The
	 * related SQL tab opens in the editor.
	 */
	public WIARelatedSQLDialog(Shell parentShell, com.ibm.datatools.dsoe.wia.WIAExistingIndex existingIndex, WCCEditor editor) {
		// A null index passes null statements and null IDs; the private constructor turns these
		// into an empty list and an empty ID array.
		this(parentShell, existingIndex == null ? null : existingIndex.getRelevantSQLStatements(),
				existingIndex == null ? null : existingIndex.getRelevantSQLStatementIDs(), editor);
	}

	/**
	 * The workload editor's index advisor tabs: the statements a recommended index serves.
	 */
	public WIARelatedSQLDialog(Shell parentShell, com.ibm.datatools.dsoe.wia.WIAIndexRecommendation recommendation, WCCEditor editor) {
		// Same null handling as the existing-index variant, for a recommended index.
		this(parentShell, recommendation == null ? null : recommendation.getRelevantSQLStatements(),
				recommendation == null ? null : recommendation.getRelevantSQLStatementIDs(), editor);
	}

	private WIARelatedSQLDialog(Shell parentShell, com.ibm.datatools.dsoe.wia.WIAStatements relevant, int[] ids, WCCEditor editor) {
		super(parentShell);
		this.parentTab = editor;
		this.statements = new ArrayList<WIAStatement>();
		// Null IDs become an empty array so the enablement check and the transfer action need no
		// null case.
		this.sqlInstanceIDs = ids == null ? new int[0] : ids;
		if (relevant != null) {
			// the workload analysis' statements, read into the advisor model's statement
			com.ibm.datatools.dsoe.wia.WIAStatementIterator iterator = relevant.iterator();
			while (iterator.hasNext()) {
				com.ibm.datatools.dsoe.wia.WIAStatement analysed = iterator.next();
				WIAStatementImpl stmt = new WIAStatementImpl();
				stmt.setInstanceID(analysed.getInstanceID());
				stmt.setText(analysed.getText());
				stmt.setFrequency(analysed.getFrequency());
				stmt.setAccumulatedCPUTime(analysed.getAccumulatedCPUTime());
				stmt.setAccumulatedElapsedTime(analysed.getAccumulatedElapsedTime());
				stmt.setOriginalEstimatedCost(analysed.getOriginalEstimatedCost());
				stmt.setFinalEstimatedCost(analysed.getFinalEstimatedCost());
				stmt.setOriginalCPUCost(analysed.getOriginalCPUCost());
				stmt.setFinalCPUCost(analysed.getFinalCPUCost());
				this.statements.add(stmt);
			}
		}
		setShellStyle(SWT.BORDER | SWT.RESIZE | SWT.MAX | SWT.MIN | SWT.CLOSE | SWT.TITLE);
	}

	/**
	 * this one used where user clicks the current recommendation and information icon for getting the related sql.
	 * 
	 * @param parentShell
	 * @param currentRecommendation
	 */
	public WIARelatedSQLDialog(Shell parentShell, UIWIAIndex currentRecommendation) {
		super(parentShell);
		if (currentRecommendation != null) {
			this.statements = new ArrayList<WIAStatement>();
			// Statements come from the UI model of the current recommendation; IDs come from its
			// relative-ID array, read separately.
			Iterator<WIAStatement> iterator = currentRecommendation.getStatements().iterator();
			while (iterator.hasNext()) {
				this.statements.add((WIAStatement) iterator.next());
			}
			this.sqlInstanceIDs = currentRecommendation.getRelativeIDs();
		} else {
			this.statements = new ArrayList<WIAStatement>();
			// No recommendation leaves an empty table and all toolbar actions disabled.
			this.sqlInstanceIDs = new int[0]; // empty array
		}
		setShellStyle(SWT.BORDER | SWT.RESIZE | SWT.MAX | SWT.MIN | SWT.CLOSE | SWT.TITLE);

	}

	/**
	 * @param tab
	 */
	public void setParentTab(WCCEditor tab) {
		parentTab = tab;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt .widgets.Composite)
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// The container fills the dialog area; the inner grid stacks the toolbar above the table.
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new FillLayout());
		Composite top = new Composite(container, SWT.NULL);
		top.setFont(parent.getFont());

		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		top.setLayout(layout);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		// Items are added left to right: export, show selected SQL, show all SQL, transfer to
		// workload.
		ToolBar tb = new ToolBar(top, SWT.FLAT | SWT.RIGHT);
		tb.setLayoutData(data);
		tb.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(tb));
		tb.setFont(parent.getFont());

		// Export
		save = new ToolItem(tb, SWT.PUSH | SWT.BORDER);
		save.setImage(ImageEntry.createImage("export.gif"));
		save.setText(OSCUIMessages.SUBSYSTEM_VIEW_EXPORT); // nls
		save.setDisabledImage(ImageEntry.createImage("save_disabled.gif"));
		save.setToolTipText(OSCUIMessages.SUBSYSTEM_VIEW_EXPORT);
		save.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Exports whatever the table currently shows, via ExportTable2File.
				WIARelatedSQLDialog.this.export(WIARelatedSQLDialog.this.viewer);

			}
		});

		displaySQL = new ToolItem(tb, SWT.PUSH | SWT.BORDER);
		displaySQL.setImage(ImageEntry.createImage("viewQueries.gif"));
		displaySQL.setText(OSCUIMessages.WIA_RELATED_SQL_STATEMENT_DIALOG_TOOLITEM_SHOW_SQL); // NLS
		displaySQL.setDisabledImage(ImageEntry.createImage("move_sql_disabled.gif"));
		displaySQL.setToolTipText(OSCUIMessages.WIA_RELATED_SQL_STATEMENT_DIALOG_TOOLITEM_SHOW_SQL);
		displaySQL.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

				// Same action as double-clicking a row.
				WIARelatedSQLDialog.this.showSQLStatement();
			}
		});

		// Show all related statements
		displaySQLsAll = new ToolItem(tb, SWT.PUSH);
		displaySQLsAll.setImage(ImageEntry.createImage("viewQueries.gif"));
		displaySQLsAll.setText(OSCUIMessages.WIA_RELATED_SQL_STATEMENT_DIALOG_TOOLITEM_SHOW_SQLS); // NLS
		displaySQLsAll.setDisabledImage(ImageEntry.createImage("move_sql_disabled.gif"));
		displaySQLsAll.setToolTipText(OSCUIMessages.WIA_RELATED_SQL_STATEMENT_DIALOG_TOOLITEM_SHOW_SQLS);
		displaySQLsAll.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				WIARelatedSQLDialog.this.showAllSQLStatements();
			}
		});

		// Transfer
		tiShowRelateSQL = new ToolItem(tb, SWT.PUSH | SWT.BORDER);
		tiShowRelateSQL.setImage(ImageEntry.createImage("viewQueries.gif"));
		tiShowRelateSQL.setText(OSCUIMessages.WIA_RELATED_SQL_STATEMENT_DIALOG_TOOLITEM_SHOW_SQL_IN_WORKLOAD); // NLS
		tiShowRelateSQL.setDisabledImage(ImageEntry.createImage("move_sql_disabled.gif"));
		tiShowRelateSQL.setToolTipText(OSCUIMessages.WIA_RELATED_SQL_STATEMENT_DIALOG_TOOLITEM_SHOW_SQL_IN_WORKLOAD);
		tiShowRelateSQL.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				WIARelatedSQLDialog.this.openWorkloadStatementPage();
			}
		});

		// SINGLE selection means showSQLStatement only has to deal with one selected index.
		viewer = new TableViewer(top, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);

		Table table = viewer.getTable();
		table.setToolTipText("");
		table.setFont(parent.getFont());
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		table.setLayoutData(gd);

		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		// Nine z/OS columns; their order must match cases 0 to 8 in getZOSLabel.
		String[] columns4Z = { OSCUIMessages.WIA_RELATED_SQL_STATEMENT_DIALOG_TABLE_COLUMN1, // SQL statement
				OSCUIMessages.WIA_TABLE_COL_INDEX, // NLS
				OSCUIMessages.WORKLOAD_STMTTAB_TABLE_EC, // NLS
				OSCUIMessages.WIA_RELATED_SQL_STATEMENT_DIALOG_TABLE_COLUMN2, // expected performance improvement
				OSCUIMessages.WIA_TAB_COL_ACTUAL_CPU, // AVG_CPU(s)
				OSCUIMessages.WIA_TAB_COL_COLLID, // COL_ID
				OSCUIMessages.WIA_TAB_COL_PACKAGENAME, // PACKAGENAME
				OSCUIMessages.WIA_TAB_COL_STMTNO, // STMTNO
				OSCUIMessages.WIA_TAB_COL_SECTNO, // SECTNO
		};

		// Six LUW columns with the section column third; their order must match cases 0 to 5 in
		// getLUWLabel.
		String[] columns4LUW = { OSCUIMessages.WIA_RELATED_SQL_STATEMENT_DIALOG_TABLE_COLUMN1, // SQL statement
				OSCUIMessages.WIA_TABLE_COL_INDEX, // NLS
				OSCUIMessages.WIA_COL_SECTNOI, OSCUIMessages.WORKLOAD_STMTTAB_TABLE_EC, // NLS
				OSCUIMessages.WIA_RELATED_SQL_STATEMENT_DIALOG_TABLE_COLUMN2, // expected performance improvement
				OSCUIMessages.WIA_TAB_COL_ACTUAL_CPU // AVG_CPU(s)

		};

		// Any type other than DB2LUW gets the z/OS columns. The label provider, though, returns
		// blank text for types other than DB2LUW and DB2ZOS.
		String[] columns = dbType == DatabaseType.DB2LUW ? columns4LUW : columns4Z;

		for (int i = 0; i < columns.length; i++) {
			TableColumn column = new TableColumn(table, SWT.NONE);
			column.setText(columns[i]);
			// The statement column gets 300 pixels and the index column 100. The rest are packed
			// to their header width and right-aligned for numbers.
			if (i == 0) {
				column.setWidth(300);
			} else if (i == 1) {
				column.setWidth(100);
			} else {
				column.pack();
				column.setAlignment(SWT.RIGHT);
			}

			// Only the LUW layout has the section column at position 2, so only it gets the
			// explanatory tooltip.
			if (i == 2 && dbType == DatabaseType.DB2LUW) {
				column.setToolTipText(OSCUIMessages.SECTNOI);
			}

		}

		viewer.setContentProvider(new WIARelatedSQLContentProvider());
		viewer.setLabelProvider(new WIARelatedSQLLabelProvider(dbType));
		// The content provider turns the list into rows, and the label provider fills each cell.
		// Rendering the index column consumes entries from indexMap.
		viewer.setInput(statements);

		// add double clicked event, need to open a dialog to show whole
		// sql statement
		table.addMouseListener(new MouseListener() {

			// Double-click opens the full text of the selected row; mouse down and up are ignored.
			public void mouseDoubleClick(MouseEvent e) {
				WIARelatedSQLDialog.this.showSQLStatement();
			}

			public void mouseDown(MouseEvent e) {
				;
			}

			public void mouseUp(MouseEvent e) {
				;
			}

		});
		table.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Records the row's statement so the show-SQL button can be enabled.
				if (e.item instanceof TableItem) {
					TableItem it = (TableItem) e.item;
					setSelectedStmt((WIAStatement) it.getData());
				}

			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}

		});

		// Runs after every tool item exists; called earlier it would hit null fields.
		updateButtonStatus();
		return top;
	}

	/**
	 * 
	 * @param stmt
	 */
	private void setSelectedStmt(WIAStatement stmt) {
		// A null statement leaves the buttons alone, so once a row is chosen, show-SQL stays
		// enabled.
		selectedStmt = stmt;
		if (stmt != null) {
			updateButtonStatus();
		}
	}

	private void updateButtonStatus() {

		boolean enableButton = true;
		// Enablement follows the ID array, not the statement list, so a source with statements but
		// no IDs shows rows with the toolbar disabled.
		if (sqlInstanceIDs == null || sqlInstanceIDs.length < 1) {
			enableButton = false;
		}
		save.setEnabled(enableButton);
		tiShowRelateSQL.setEnabled(enableButton);
		displaySQLsAll.setEnabled(enableButton);
		// Showing one statement also needs a selected row.
		displaySQL.setEnabled(enableButton && (selectedStmt != null));
	}

	private void showSQLStatement() {
		if (viewer == null)
			return;
		Table table = viewer.getTable();
		// getSelectionIndex returns -1 when no row is selected; nothing opens then.
		int index = table.getSelectionIndex();
		if (index == -1)
			return;

		TableItem selection = table.getItem(index);

		// Each row's data is the WIAStatement element the viewer created it from.
		WIAStatement statement = (WIAStatement) selection.getData();

		SQLStatementDialog dialog = new SQLStatementDialog(getShell(), statement);
		dialog.open();

	}

	private void showAllSQLStatements() {
		if (viewer == null)
			return;

		// An empty or null list opens nothing.
		if (statements == null || statements.size() < 1) {
			return;
		} else {
			SQLStatementDialog dialog = new SQLStatementDialog(getShell(), statements);
			dialog.open();
		}

	}

	/**
	 * open the workload statement page
	 */
	private void openWorkloadStatementPage() {
		// Closes first; sqlInstanceIDs is still held in the field, so it can still be passed on.
		// The editor and the dispatcher are each notified only when set, and both when both are.
		close();
		if (parentTab != null) {
			parentTab.addRelatedSQLTab(sqlInstanceIDs);
		}
		if (getEventDispatcher() != null) {
			// Listeners receive the event name "showRelatedSQLTab" with the ID array as payload.
			getEventDispatcher().sendEvent("showRelatedSQLTab", sqlInstanceIDs);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt. widgets.Shell)
	 */
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(OSCUIMessages.DIALOG_WIASQL);
		// Fixed 700 by 450 size, centered by WidgetHelper.
		shell.setSize(700, 450);
		WidgetHelper.setShellCenter(shell, 700, 450);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// add OK button
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);

	}

	/**
	 * Writes each statement's text followed by ";" and SAConst.LINE_SEPARATOR, encoded as UTF-8.
	 * Statements with null text are skipped, and a null list returns before any file dialog opens.
	 */
	private void save(List<WIAStatement> savedSatements) {

		if (savedSatements == null)
			return;

		FileDialog dialog = new FileDialog(getShell(), SWT.SAVE);
		dialog.setFilterNames(new String[] { "Text Files (*.txt)" }); // NLS
		dialog.setFilterExtensions(new String[] { "*.txt" }); // NLS

		String name = dialog.open();
		if (name != null) {
			// The extension check ignores case: "plan" becomes "plan.txt", while "plan.TXT" is
			// kept as is.
			if (!name.toLowerCase().endsWith(".txt")) {
				name += ".txt"; // NLS
			}

			try {
				// FileOutputStream without append truncates an existing file of the same name.
				FileOutputStream fos = new FileOutputStream(name);
				try {
					int count = savedSatements.size();
					for (int i = 0; i < count; i++) {
						WIAStatement statement = savedSatements.get(i);
						String sql = statement.getText();
						if (sql != null) {
							sql = sql + ";" + SAConst.LINE_SEPARATOR; // NLS
							fos.write(sql.getBytes("UTF-8"));
						}
					}
				} finally {
					// Closing in finally releases the file even when a write fails. Failures from
					// write or close both reach the catch blocks below.
					fos.close();
				}
			} catch (FileNotFoundException e) {
				// A file that cannot be opened is logged when logging or tracing is on, then shown
				// to the user in an error dialog.
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionLogTrace(e, WIARelatedSQLDialog.class.getName(), "save", "");
				}
				OSCMessageDialog.showErrorDialog(e);
			} catch (IOException e) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionLogTrace(e, WIARelatedSQLDialog.class.getName(), "save", "");
				}
				OSCMessageDialog.showErrorDialog(e);
			}
		}
	}

	/**
	 * Writes a single statement's raw text with no terminator. A null statement or null text still
	 * creates an empty file.
	 */
	private void save(WIAStatement statement) {
		FileDialog dialog = new FileDialog(getShell(), SWT.SAVE);
		dialog.setFilterNames(new String[] { "Text Files (*.txt)" }); // NLS
		dialog.setFilterExtensions(new String[] { "*.txt" }); // NLS

		String name = dialog.open();
		if (name != null) {
			if (!name.toLowerCase().endsWith(".txt")) {
				name += ".txt";
			}

			try {
				FileOutputStream fos = new FileOutputStream(name);
				try {
					if (statement != null) {
						String sql = statement.getText();
						if (sql != null) {
							fos.write(sql.getBytes("UTF-8"));
						}
					}
				} finally {
					fos.close();
				}
			} catch (FileNotFoundException e) {
				// In this variant, failures are only logged; no error dialog is shown.
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionLogTrace(e, WIARelatedSQLDialog.class.getName(), "save", "");
				}

			} catch (IOException e) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionLogTrace(e, WIARelatedSQLDialog.class.getName(), "save", "");
				}

			}
		}
	}

	/**
	 * Hands the viewer's SWT table to ExportTable2File, which does the export.
	 */
	private void export(TableViewer viewer) {
		if (viewer == null)
			return;
		TableViewer tv = viewer;
		if (tv != null)
			ExportTable2File.save(tv.getTable());
	}

	/**
	 * Content provider of WIA related SQL Statement
	 * 
	 *
	 */
	class WIARelatedSQLContentProvider implements IStructuredContentProvider {

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
		 */
		public void dispose() {

		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org. eclipse.jface.viewers.Viewer,
		 * java.lang.Object, java.lang.Object)
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IStructuredContentProvider# getElements(java.lang.Object)
		 */
		public Object[] getElements(Object inputElement) {
			// Any input that is not a List yields null instead of an element array.
			if (inputElement != null && inputElement instanceof List<?>) {
				List<WIAStatement> datas = (List<WIAStatement>) inputElement;
				return datas.toArray();
			}
			return null;
		}

	}

	/**
	 * Label provider of WIA related SQL Statement
	 * 
	 *
	 */
	class WIARelatedSQLLabelProvider extends LabelProvider implements ITableLabelProvider {
		/**
		 * Own copy of the type chosen by the dialog, used to pick the per-cell layout.
		 */
		private DatabaseType dbType;

		public WIARelatedSQLLabelProvider(DatabaseType type) {
			this.dbType = type;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage( java.lang.Object, int)
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText( java.lang.Object, int)
		 */
		public String getColumnText(Object element, int columnIndex) {
			// Elements that are not WIAStatement, and database types other than LUW and z/OS, get
			// empty text.
			if (element != null && element instanceof WIAStatement) {
				WIAStatement statement = (WIAStatement) element;
				if (dbType.equals(DatabaseType.DB2LUW)) {
					return getLUWLabel(columnIndex, statement);
				} else if (dbType.equals(DatabaseType.DB2ZOS)) {
					return getZOSLabel(columnIndex, statement);
				} else {
					return "";
				}
			}
			return "";
		}

		private String getLUWLabel(int columnIndex, WIAStatement statement) {
			switch (columnIndex) {
			case 0:
				return StringUtils.format(statement.getText());
			case 1: {
				// each row of a statement takes the next index recorded for it
				List<CommonIndex> ixList = indexMap.get(statement);
				if (ixList == null || ixList.isEmpty()) {
					return "-";
				}
				CommonIndex index = ixList.remove(0);
				return index.getName();
			}
			case 2:
				// The section column shows the statement number.
				return StringUtils.format(statement.getStatementNo()); // SECTNOI
			case 3:
				// Frequency is printed as a plain number with no formatting.
				return "" + statement.getFrequency();
			case 4:
				// Performance improvement is formatted with two decimal places.
				return StringUtils.format(statement.getPerformanceImprovement(), 2);
			case 5:
				// A negative average CPU time is shown as "-".
				if (statement.getAverageCPUTime() < 0) {
					return "-";
				}

				return StringUtils.format(statement.getAverageCPUTime());

			}
			return "";
		}

		private String getZOSLabel(int columnIndex, WIAStatement statement) {
			switch (columnIndex) {
			case 0:
				return StringUtils.format(statement.getText());
			case 1: {
				// each row of a statement takes the next index recorded for it
				List<CommonIndex> ixList = indexMap.get(statement);
				if (ixList == null || ixList.isEmpty()) {
					return "-";
				}
				CommonIndex index = ixList.remove(0);
				return index.getName();
			}
			case 2:
				return "" + statement.getFrequency();
			case 3:
				return StringUtils.format(statement.getPerformanceImprovement(), 2);
			case 4:
				if (statement.getAverageCPUTime() < 0) {
					return "-";
				}

				return StringUtils.format(statement.getAverageCPUTime());
			case 5:
				// Missing collection ID, package, statement number or section number each show as
				// "-".
				if (statement.getCOLLID() == null) {
					return "-";
				}

				return statement.getCOLLID();
			case 6:
				if (statement.getPackage() == null) {
					return "-";
				}
				return statement.getPackage();
			case 7:

				if (statement.getStatementNo() == null) {
					return "-";
				}
				// String.valueOf turns the statement number into text for this column.
				return String.valueOf(statement.getStatementNo());
			case 8:
				if (statement.getSECNo() == null) {
					return "-";
				}

				return statement.getSECNo();

			}
			return "";
		}

	}

	/**
	 * A dialog shows SQL Statement
	 * 
	 */
	class SQLStatementDialog extends org.eclipse.jface.dialogs.Dialog {
		/**
		 * The constructors set exactly one of statement or statementList; the other stays null.
		 */
		private ToolItem saveButton = null; // Save to File
		private Text sqlText = null;
		private WIAStatement statement = null;
		private List<WIAStatement> statementList = null;

		/**
		 * Constructor
		 * 
		 * @param parentShell
		 * @param statement
		 */
		public SQLStatementDialog(Shell parentShell, WIAStatement statement) {
			super(parentShell);
			this.statement = statement;
			setShellStyle(SWT.BORDER | SWT.RESIZE | SWT.MAX | SWT.MIN | SWT.CLOSE | SWT.TITLE);

		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt .widgets.Composite)
		 */
		@Override
		protected Control createDialogArea(Composite parent) {
			Composite container = (Composite) super.createDialogArea(parent);
			container.setLayout(new FillLayout());

			Composite top = new Composite(container, SWT.NULL);
			GridLayout layout = new GridLayout();
			layout.numColumns = 1;
			top.setLayout(layout);

			GridData data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
			ToolBar tb = new ToolBar(top, SWT.FLAT | SWT.RIGHT);
			tb.setLayoutData(data);
			tb.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(tb));
			// save icon
			saveButton = new ToolItem(tb, SWT.PUSH);
			saveButton.setImage(ImageEntry.createImage("save.gif"));
			saveButton.setText(OSCUIMessages.MENU_SAVE);
			saveButton.setDisabledImage(ImageEntry.createImage("save_disabled.gif"));
			saveButton.setToolTipText(OSCUIMessages.VIEWQUERY_VIEW_SAVE_MENUITEM);
			// Add the selection listener
			saveButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// A single statement is saved without a terminator; a list goes to the variant
					// that writes ";" after each.
					if (SQLStatementDialog.this.statement != null) {
						WIARelatedSQLDialog.this.save(SQLStatementDialog.this.statement);
					} else if (SQLStatementDialog.this.statementList != null) {
						WIARelatedSQLDialog.this.save(SQLStatementDialog.this.statementList);
					}
				}
			});

			// Read-only text with both scroll bars shows the formatted SQL.
			sqlText = new Text(top, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.READ_ONLY);

			GridData gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.grabExcessVerticalSpace = true;
			gd.horizontalAlignment = GridData.FILL;
			gd.verticalAlignment = GridData.FILL;
			sqlText.setLayoutData(gd);
			sqlText.setBackground(getShell().getDisplay().getSystemColor(SWT.COLOR_WHITE));
			// Runs after sqlText exists, since initialUI writes into it.
			initialUI();
			return top;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse. swt.widgets.Shell)
		 */
		@Override
		protected void configureShell(Shell shell) {
			super.configureShell(shell);
			shell.setText(OSCUIMessages.DIALOG_WIASQL);
			shell.setSize(550, 450);
			// Sets the dialog size, then centers it through WidgetHelper.
			WidgetHelper.setShellCenter(shell, 620, 450);

		}

		/**
		 * Constructor
		 * 
		 * @param parentShell
		 * @param statement
		 */
		public SQLStatementDialog(Shell parentShell, List<WIAStatement> statement) {
			super(parentShell);
			this.statementList = statement;
			setShellStyle(SWT.BORDER | SWT.RESIZE | SWT.MAX | SWT.MIN | SWT.CLOSE | SWT.TITLE);

		}

		/**
		 * Initial UI
		 */
		private void initialUI() {
			// A single statement with non-null text is formatted alone; otherwise the list branch
			// applies. A statement with null text and no list leaves the box empty.
			String sql = "";
			String crlf = System.getProperty("line.separator"); //$NON-NLS-1$
			if (this.statement != null && this.statement.getText() != null) {
				sql = SimpleSQLFormatter.getFormattedSQL(this.statement.getText());
			}
			else if (this.statementList != null) {
				for (WIAStatement stmt : this.statementList) {
					if (stmt.getText() != null) {

						// Each statement ends with ";" and two line separators; two statements A
						// and B give "A;", a blank line, "B;", and a blank line.
						sql += SimpleSQLFormatter.getFormattedSQL(stmt.getText()) + ";" + crlf + crlf;
					}
				}
			}

			this.sqlText.setText(sql);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar( org.eclipse.swt.widgets.Composite)
		 */
		@Override
		protected void createButtonsForButtonBar(Composite parent) {
			// Only an OK button is offered; there is no cancel.
			createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		}

	}

}
