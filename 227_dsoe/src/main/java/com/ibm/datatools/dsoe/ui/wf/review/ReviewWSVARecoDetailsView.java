/*
 * Builds and drives an SWT and Eclipse Forms panel that shows a statistical-view analysis result:
 * summary totals, a checkable table with one row per recommended view, detail tabs for the
 * selected view's statements and tables, and a collapsible list of unused existing views.
 * createPartControl must run first to build every widget; setInfo, setWorkload and, when needed,
 * setRecInfo then supply data, and update turns the analysis result into row objects and totals
 * before refresh pushes them into the viewers. Selecting a summary row calls updateDetails, which
 * rebuilds the detail lists through the position-to-name map that update filled. RUNSTATS
 * execution, saving and retrieval run as OSCJobHandler jobs, and their results are applied to
 * widgets through syncExec on the UI thread. The check state of the summary rows decides which
 * toolbar items, menu items and the scripts button are enabled, and which rows reach the scripts
 * wizard.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.apg.zos.ui.PatternConstructor;
import com.ibm.datatools.dsoe.common.admin.JRunStats;
import com.ibm.datatools.dsoe.common.admin.JRunStatsResult;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.impl.CommonUIFacade;
import com.ibm.datatools.dsoe.common.ui.widget.AbstractTableLabelObjProvider;
import com.ibm.datatools.dsoe.common.ui.widget.ArrayStructuredContentProvider;
import com.ibm.datatools.dsoe.common.ui.widget.BaseTableViewerSorter;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper;
import com.ibm.datatools.dsoe.common.util.SQLUtils;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.dbconfig.ui.status.AccessConfigInfoFromDB;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.sa.zos.ObjectType;
import com.ibm.datatools.dsoe.sa.zos.Recommendation;
import com.ibm.datatools.dsoe.sa.zos.RunstatsCommands;
import com.ibm.datatools.dsoe.sa.zos.RunstatsCommandsIterator;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.wcc.SQLDialog;
import com.ibm.datatools.dsoe.ui.wf.capture.ShowSQLDialog;
import com.ibm.datatools.dsoe.ui.workload.WorkloadStatementLabelProvider;
import com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementTablePanelConst;
import com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementsFilter;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadLUWImpl;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.wsa.WLStatisticsAnalysisInfo;
import com.ibm.datatools.dsoe.wsa.luw.impl.WLStatisticsAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wsva.luw.WAQTStatement;
import com.ibm.datatools.dsoe.wsva.luw.WAQTTR;
import com.ibm.datatools.dsoe.wsva.luw.WSVAView;
import com.ibm.datatools.dsoe.wsva.luw.impl.ExistingSV;
import com.ibm.datatools.dsoe.wsva.luw.impl.WorkloadStatsviewAnalysisInfoImpl;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Pattern;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabFolder2Adapter;
import org.eclipse.swt.custom.CTabFolderEvent;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * 
 * <code>ReviewWSVARecoDetailsView</code> displays the result of WSVA: the
 * analysis summary, the recommended statistical views and detailed reports.
 * 
 **/
public class ReviewWSVARecoDetailsView
{

	/**
	 * Class label passed to GUIUtil and Tracer log and trace calls so that entries from this view
	 * can be told apart.
	 */
	private static String CLASS_NAME = ReviewWSVARecoDetailsView.class.getName();
	
	/**
	 * Scale factor taken from the first value GUIUtil.getSystemResolution returns, divided by
	 * 1024; if that value is 2048 the rate is 2.0, TEXTAREALENGTH becomes 400 and
	 * SECTION_WIDTH_HINT 1400. All three are computed once, when the class is first initialized,
	 * so later resolution changes are not picked up.
	 */
	private static float rate = GUIUtil.getSystemResolution()[0] / 1024.0f;
	private static int TEXTAREALENGTH = (int) (200 * rate);

	/**
	 * Minimum width that refreshlayout gives the scrolled content; when the viewport is narrower
	 * than this, the ScrolledComposite shows its horizontal scroll bar instead of squeezing the
	 * sections.
	 */
	private static int SECTION_WIDTH_HINT = (int) (700 * rate);

	/**
	 * sc is the control handed back to the caller; top is its only content and the grid in which
	 * every section is stacked, so both must exist before any section is created.
	 */
	private ScrolledComposite sc;
	private Composite top;

	/**
	 * Supplied by createPartControl and used to create the header label, the toolbar composite and
	 * the collapsible section, so it must be set before those helpers run.
	 */
	private FormToolkit toolkit;

	// The context that holds the service and some shared data: projModel, the connection, clipboard...
	private IContext context;

	private Label descLabel;

	/**
	 * Warning image and text inside noAdviceWarningComp; refresh makes them visible when the last
	 * update found no views and shrinks them otherwise.
	 */
	public Label noRecoImage;
	public Label noRecoLabel;
	public Label failedAdvisorLabel;
	public Label failedAdvisorImage;
	private Composite errorMsgComp;
	private Composite noAdviceWarningComp;
	private ToolBar toolbar;
	private ToolItem selectToolbar;
	private ToolItem deselectToolbar;
	private Button viewScriptsButton;
	private ToolItem helpToolbar;

	// Recommendation text
	private Text recommendationText;
	/**
	 * Receives the saved RUNSTATS commands that retrieve loads in the background; cleared when
	 * nothing was saved.
	 */
	private Text previousText;

	private Section detailsSection;

	/**
	 * Read-only summary fields in the four-column grid built by createInputArea; refresh writes
	 * the totals from summaryInfo into the Text fields.
	 */
	private Label totalRunstatsTimeLabel;
	private Text totalRunstatsTimeText;
	private Label totalNewSVsLabel;
	private Text totalNewSVsText;
	private Label totalModifiedSVsLabel;
	private Text totalModifiedSVsText;
	private Label totalExistingSVsUnusedLabel;
	private Text totalExistingSVsUnusedText;
	/**
	 * Shows the owner and name of the summary row last selected, written by updateDetails as
	 * "owner.name".
	 */
	private Label statsViewLabel;
	private Text statsViewText;

	/**
	 * wsvaLUWInfo is the analysis result set by setInfo and read by update, the detail builders
	 * and the scripts wizard; wsaInfo is the object saveToServer and retrieve call to save or load
	 * recommendations.
	 */
	private WLStatisticsAnalysisInfoImpl wsaLUWInfo;
	private WorkloadStatsviewAnalysisInfoImpl wsvaLUWInfo;
	private WLStatisticsAnalysisInfo wsaInfo;
	/**
	 * Set together by setRecInfo; run replaces prcit or crcit with a fresh iterator before reading
	 * commands, so the passed iterators are not consumed there.
	 */
	protected RunstatsCommandsIterator prcit;
	protected Recommendation partial;
	protected RunstatsCommandsIterator crcit;
	protected Recommendation complete;
	/**
	 * Raw list of StatsViewInfo rows; update clears and refills it through add, and refresh sets
	 * it as the summary viewer's input.
	 */
	LinkedList entries;


	/**
	 * These three menu items are created by createMenu and kept in step with the toolbar items by
	 * the select-all and deselect-all handlers and by updateSelectAllDeSelectAll.
	 */
	protected MenuItem selectAllMenuItem;

	protected MenuItem deSelectAllMenuItem;

	protected MenuItem runstatsDDLMenuItem;
	
	protected MenuItem viewSQLMenuItem;

	/**
	 * Holds a scripts wizard page; showScriptsWizard4WSVA builds its own page for each dialog
	 * instead of reading this field.
	 */
	protected ReviewWSVAScriptsWizardMainPage wsvaWizardPage;

	/**
	 * Checkbox summary viewer; checked rows are the ones passed to the scripts wizard, the
	 * highlighted row drives the detail tabs.
	 */
	private CheckboxTableViewer tableViewer;// summary
	
	/**
	 * Created with a null device so SWT uses the default display; it colours the selected tab and
	 * the section title bar and is disposed when sc is disposed.
	 */
	private Color tabColor = new Color(null, 207, 227, 250);
	
	/**
	 * Header texts for the summary table; their order must match the column indexes in
	 * WSVATablesLableProvider.getColumnObject and the entries of TABLE_COL_WIDTH.
	 */
	private static String[] SUM_TABLE_COL_PROP = { 
		OSCUIMessages.WSVA_CHECK_COLUMN,
		OSCUIMessages.WSVA_OWNER,
		OSCUIMessages.WSVA_NAME, 
		OSCUIMessages.WSVA_STATE,
		OSCUIMessages.WSVA_TAB_DEF,
		OSCUIMessages.WSVA_AFFECTED_STATEMENTS,
		OSCUIMessages.WSVA_CURRENT_EXEC_TIME,
		OSCUIMessages.WSVA_ESTIMATED_TIME_RUNSTATS,
		OSCUIMessages.WSVA_RI,
		OSCUIMessages.TOPFREQTOAVGFREQ_RATIO,
		OSCUIMessages.FACTCOLCARDTODIMCOLCARD_RATIO 
		};

	/**
	 * One width per summary column, index for index with SUM_TABLE_COL_PROP; a value of -1 (any
	 * value not above zero) makes buildSummaryTable pack the column to its content instead.
	 */
	private static int[] TABLE_COL_WIDTH = { -1, 90, 180, 80, -1, -1, -1, -1, -1, 80, 80 };
	
	// details report
	private static String[] TABLE_TAB1_DETAILS = {
		OSCUIMessages.WSVA_0,
		OSCUIMessages.WSVA_2,
		OSCUIMessages.WSVA_3,
		OSCUIMessages.WSVA_4
		};
	/**
	 * Headers of the Tables tab; DetailTableInfoLabelProvider picks a value by comparing against
	 * these texts, and createTable right-aligns indexes 2, 3 and 4.
	 */
	private static String[] TABLE_TAB2_DETAILS = {
		OSCUIMessages.WSVA_5,
		OSCUIMessages.WSVA_6,
		OSCUIMessages.WSVA_7,
		OSCUIMessages.WSVA_8,
		OSCUIMessages.WSVA_9
		};
	/**
	 * Headers of the unused-views table, matched by UnusedSVLabelProvider to return owner or name.
	 */
	private static String[] TABLE_UNUSED_DETAILS = {
		OSCUIMessages.WSVA_10,
		OSCUIMessages.WSVA_11
		};
	/**
	 * panel is assigned by both createDetailsSection and createUnusedSVsSection, each time to top,
	 * and the tab folder's minimize, maximize and restore handlers lay it out again.
	 */
	private CTabFolder tf;
	private Composite panel;
	
	/**
	 * Null until update has run; refresh reads its totals, so refresh must only be called after
	 * update built it.
	 */
	private StatsViewSummaryInfo summaryInfo;	// summary information for overview panel
	private Section generalSection;
	private TableViewer unusedSVTableViewer;
	/**
	 * One SVNameInfo per unused existing view reported by the advisor; refresh sets it as input of
	 * unusedSVTableViewer only when it is non-empty.
	 */
	private List<SVNameInfo> usedSVInfoList;
	private List<StatsViewDetailStmtInfo> detailStmtInfoList;
	private List<StatsViewDetailTableInfo> detailTableInfoList;
	private TableViewer tablesTableViewer;
	private TableViewer stmtsTableViewer;
	/**
	 * Maps the position of each view in the advisor's view list to its owner and name;
	 * lookUpSVIndex reverses the mapping to find the view again for the detail tabs.
	 */
	private HashMap<Integer, SVNameInfo> SVNameMap = null;
	/**
	 * Integer read from the preference store under key "6" when the panel is built.
	 */
	int scale;
	/**
	 * Number of views seen by the last update; zero triggers the no-recommendation message in
	 * refresh.
	 */
	int svSize;
	/**
	 * Sorted union of the statement IDs of all views, so the statement texts can be fetched in one
	 * call.
	 */
	private TreeSet<Integer> stmtIDList;
	private Workload workload;
	/**
	 * Statement ID to statement text, filled by update from the workload and read by
	 * setDetailStmtInfoList.
	 */
	private HashMap<Integer, String> stmtTextMap;
	

	/**
	 * Builds the whole view and returns the scrolled composite for the caller to place. Sections
	 * stack in creation order: header with status and totals, toolbar, summary table, detail tabs,
	 * unused views. The pop-up menus are attached only after buildSummaryTable and
	 * createDetailsSection have created the viewers they hang on, and the minimum scroll size is
	 * computed after PrefUIUtil has set the backgrounds so all sections fit.
	 */
	public Composite createPartControl(Composite parent, FormToolkit toolkit) {
		
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		scale = store.getInt("6");

		// Must exist before update adds any row, since add appends to it.
		entries = new LinkedList();
		this.toolkit = toolkit;
		
		sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		// tabColor is an operating-system resource owned by this view; tying its disposal to sc
		// frees it when the panel goes away.
		sc.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				tabColor.dispose();
			}
		});
		sc.setAlwaysShowScrollBars(false);
		// Expanding both ways lets top fill the viewport; the minimum size set below decides when
		// scroll bars appear.
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);
		
		top = new Composite(sc, 0);

		top.setBackground(parent.getBackground());
		top.setLayout(new GridLayout());
		top.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		sc.setContent(top);

		createHeader(top);
		
		createToolbar(top);
		
		createRecommendationArea(top);

		createDetailsSection(top);

		createUnusedSVsSection(top);
		
		// right click menu
		Menu menu = new Menu(tableViewer.getTable().getShell(), SWT.POP_UP);
		// createMenu assigns runstatsDDLMenuItem, selectAllMenuItem and deSelectAllMenuItem, which
		// the toolbar handlers enable and disable; those handlers only run on a click, so creating
		// the items after the toolbar is enough.
		createMenu(menu);
		tableViewer.getTable().setMenu(menu);
		
		// Holds viewSQLMenuItem, whose enabled state the statements table's right-click handler
		// sets from the current selection.
		Menu menu2 = new Menu(stmtsTableViewer.getTable().getShell(), SWT.POP_UP);
		createStmtTabMenu(menu2);
		stmtsTableViewer.getTable().setMenu(menu2);
		
		PrefUIUtil.setWhiteBackgroundForAll(top);
		
		// Computes the preferred size of all sections as the scroll minimum; refreshlayout later
		// replaces it with a fixed-width variant.
		sc.setMinSize(top.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		top.layout();
		
		// Registers sc for dialog-font changes so the panel follows the workbench font preference.
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, sc);
		return sc;

	}
	

	/**
	 * Places the wrapping description, which takes all spare width, then the advisor status
	 * message and the totals grid, all inside the caller's panel.
	 */
	private void createHeader(Composite panel) {
		String label = OSCUIMessages.WSVA_12;
		descLabel = toolkit.createLabel(panel, label, SWT.WRAP);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		descLabel.setLayoutData(gd);

		// advisor status
		createAdvisorStatusDisplay(panel);
		createInputArea(panel);
	}

	
	private void createToolbar(Composite panel) {
		Composite toolbarComp = toolkit.createComposite(panel);
		GridLayout layout = new GridLayout();
		// Two columns: the scripts button on the left and the toolbar on the right, which grabs
		// the remaining width.
		layout.numColumns = 2;
		toolbarComp.setLayout(layout);
		// button
		viewScriptsButton = new Button(toolbarComp, SWT.NONE);
		viewScriptsButton.setToolTipText(OSCUIMessages.WSVA_26);
		viewScriptsButton.setText(OSCUIMessages.WSVA_13);
		// Opens the scripts wizard for the checked rows; the same action is reachable from the
		// summary table's pop-up menu.
		viewScriptsButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				showScriptsWizard4WSVA();
			}
		});
		
		toolbar = new ToolBar(toolbarComp, SWT.FLAT | SWT.RIGHT);
		toolbar.getAccessible()
				.addAccessibleListener(GUIUtil.getAccessibleListener(toolbar));
		GridData data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = SWT.FILL;
		toolbar.setLayoutData(data);
		
		new ToolItem(toolbar, SWT.SEPARATOR);
		selectToolbar = new ToolItem(toolbar, SWT.PUSH);
		selectToolbar.setToolTipText(OSCUIMessages.QIA_TAB_BUTTON_SELECT_ALL);
		selectToolbar.setImage(ImageEntry.createImage("selectAll.png"));
		// After every row is checked, select-all makes no sense and is disabled, while
		// deselect-all and both script actions are enabled; the pop-up menu handler applies the
		// same six changes so toolbar and menu never disagree.
		selectToolbar.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				TableViewerHelper.selectAll(tableViewer);
				selectToolbar.setEnabled(false);
				deselectToolbar.setEnabled(true);
				selectAllMenuItem.setEnabled(false);
				deSelectAllMenuItem.setEnabled(true);
				runstatsDDLMenuItem.setEnabled(true);
				viewScriptsButton.setEnabled(true);
			}
		});
		deselectToolbar = new ToolItem(toolbar, SWT.PUSH);
		deselectToolbar.setToolTipText(OSCUIMessages.QIA_TAB_BUTTON_DESELECT_ALL);
		deselectToolbar.setImage(ImageEntry.createImage("deselectAll.png"));
		// Mirror image of select-all: with no row checked there is nothing to generate scripts
		// for, so every action except select-all is disabled.
		deselectToolbar.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				TableViewerHelper.deSelectAll(tableViewer);
				deselectToolbar.setEnabled(false);
				deSelectAllMenuItem.setEnabled(false);
				runstatsDDLMenuItem.setEnabled(false);
				viewScriptsButton.setEnabled(false);
				selectAllMenuItem.setEnabled(true);
				selectToolbar.setEnabled(true);
			}
		});
		
		new ToolItem(toolbar, SWT.SEPARATOR);

		helpToolbar = new ToolItem(toolbar, SWT.PUSH);
		helpToolbar.setToolTipText(OSCUIMessages.WSVA_14);
		helpToolbar.setImage(ImageEntry.createImage("help.gif"));
		helpToolbar.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Opens the help topic registered under this context id.
				PlatformUI.getWorkbench().getHelpSystem().displayHelp("com.ibm.datatools.dsoe.ui.wsa_rev_sv_recommendations");
			}
		});
		// Gives the toolbar the parent's background so it does not stand out as a grey strip.
		toolbar.setBackground(panel.getBackground());
	}

	private void createRecommendationArea(Composite parent) {
		// Only the summary table lives in this area; the viewer is stored in tableViewer for later
		// use.
		buildSummaryTable(parent);
	}
	
	public void add(StatsViewInfo entry) {
		// Rows are only collected here; they reach the viewer when refresh sets entries as its
		// input.
		entries.add(entry);
	}
	
	private CheckboxTableViewer buildSummaryTable(Composite panel) {
		tableViewer = TableViewerHelper.createTableViewer(panel);
		tableViewer.setColumnProperties(SUM_TABLE_COL_PROP);

		TableColumn column = null;
		// One column per header; a positive width from TABLE_COL_WIDTH is used as given, otherwise
		// the column is packed to its header text.
		for (int i = 0; i < SUM_TABLE_COL_PROP.length; i++) {
			column = new TableColumn(tableViewer.getTable(), SWT.NONE);
			column.setText(SUM_TABLE_COL_PROP[i]);

			if (TABLE_COL_WIDTH[i] > 0) {
				column.setWidth(TABLE_COL_WIDTH[i]);
			} else {
				column.pack();
			}
			
			// Indexes 4, 5, 6, 7 and 9 hold numbers and are right-aligned; every other column,
			// including 10, is left-aligned.
			if ( i==4 || i==5 || i==6 || i==7 || i==9  ) {
				column.setAlignment(SWT.RIGHT);
			} else {
				column.setAlignment(SWT.LEFT);
			}
		}
		
		Table table = tableViewer.getTable();
		table.setToolTipText("");
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true,
				true);
		// Reserves room for ten rows before the table starts scrolling.
		data.heightHint = table.getItemHeight() * 10;
		table.setLayoutData(data);
		table.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
			}
		});
		
		tableViewer.setContentProvider(new ArrayStructuredContentProvider());
		tableViewer.setLabelProvider(new WSVATablesLableProvider());
		
		tableViewer.setSorter(new BaseTableViewerSorter(tableViewer));
		
		// Only a real row selection reloads the detail tabs; clicks that leave nothing selected
		// are ignored.
		tableViewer.getTable()
				.addSelectionListener(new SelectionListener() {
					public void widgetDefaultSelected(
							SelectionEvent e) {
					}

					public void widgetSelected(SelectionEvent e) {
						if (tableViewer.getTable()
								.getSelectionCount() > 0) {
							updateDetails(tableViewer);
						}
					}
				});

		tableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection 	selection = (IStructuredSelection)event.getSelection();
			}
		
		});
		
		// Every check or uncheck of a row re-evaluates which select, deselect and script actions
		// are enabled.
		tableViewer.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				updateSelectAllDeSelectAll();
			}
		});

		tableViewer.getTable().setSortDirection(SWT.DOWN);
		// Marks column 6 in the header as sorted descending.
		tableViewer.getTable().setSortColumn(tableViewer.getTable().getColumn(6));  // by default sort table by the current execution time column

		return tableViewer;
	}
	

	// Defines static WSVA summary rec tab content provider
	private class WSVATablesContentProvider implements IStructuredContentProvider {
		/**
		 * Expects the input to already be an Object array; any other input type fails the cast
		 * with a ClassCastException.
		 */
		public Object[] getElements(Object inputElement) {
			return (Object[])inputElement;
		}
		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}

	/**
	 * Label provider for the summary table: getColumnObject returns the raw value for each column
	 * and getColumnText formats it with StringUtils.format.
	 */
	class WSVATablesLableProvider extends AbstractTableLabelObjProvider {

		public WSVATablesLableProvider() {
			
			// Stores the general decimal scale in the global context under GENERAL_DECIMAL_SCALE
			// before any row is labelled.
			CommonUIFacade.getGlobalContext().put("GENERAL_DECIMAL_SCALE", GUIUtil.getGeneralDecimalScale());
			
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			// Column 0 carries only the row's check box, so its text stays empty.
			if (columnIndex == 0){
				return "";
			}else	
				return StringUtils.format(getColumnObject(element, columnIndex));
		}

		/**
		 * Column indexes follow SUM_TABLE_COL_PROP; numeric columns are returned as numbers rather
		 * than text so they can be formatted and compared as values.
		 */
		public Object getColumnObject(Object element, int columnIndex) {
			StatsViewInfo svViewInfo = (StatsViewInfo) element;
			
			if (columnIndex == 0){
				return "";
			}else if (columnIndex == 1){ 
				return svViewInfo.getschemaOwner();
			} else if (columnIndex == 2) {
				return svViewInfo.getsvName();
			} else if (columnIndex == 3) {
				return svViewInfo.getsvState();
			} else if (columnIndex == 4) {
				return svViewInfo.gettableDef();
			} else if (columnIndex == 5) {
				
				return svViewInfo.getattStmts();
			} else if (columnIndex == 6) {
				return svViewInfo.getestExecTime();
			} else if (columnIndex == 7) {
				return svViewInfo.getestRunStatsTime();
			} else if (columnIndex == 8) {
				return svViewInfo.getstatsRI();
			} else if (columnIndex == 9) {
				return svViewInfo.getTopFreqToAvgFreqRatio();
			} else if (columnIndex == 10) {
				return svViewInfo.getFactColcardToDimColcardRatio();
			} else if (columnIndex == 11) {
				
				return svViewInfo.getskewFactor();
			}
			return "";
		}
		
	}	
	
	
	// Defines static WSVA statements tab label provider
	class WSVAstmtsTabLableProvider extends AbstractTableLabelObjProvider {
	
		public WSVAstmtsTabLableProvider() {
	
			// Same global decimal-scale setup as the summary label provider.
			CommonUIFacade.getGlobalContext().put(
					"GENERAL_DECIMAL_SCALE",
					GUIUtil.getGeneralDecimalScale());
	
		}
	
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	
		public String getColumnText(Object element, int columnIndex) {
			return StringUtils.format(getColumnObject(element, columnIndex));
		}
	
		/**
		 * Maps the first five columns to owner, name, state, table count and affected-statement
		 * count of a StatsViewInfo; any other index yields "".
		 */
		public Object getColumnObject(Object element, int columnIndex) {
	
			StatsViewInfo svViewInfo = (StatsViewInfo) element;
	
			if (columnIndex == 0) {
				return svViewInfo.getschemaOwner();
			} else if (columnIndex == 1) {
				return svViewInfo.getsvName();
			} else if (columnIndex == 2) {
				return svViewInfo.getsvState();
			} else if (columnIndex == 3) {
				return svViewInfo.gettableDef();
			} else if (columnIndex == 4) {
				return svViewInfo.getattStmts();
			} 
			return "";
		}
	
	}
	
	// Defines static WSVA tables tab label provider
	class WSVAtablesTabLableProvider extends AbstractTableLabelObjProvider {
	
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	
		public String getColumnText(Object element, int columnIndex) {
			return StringUtils.format(getColumnObject(element, columnIndex));
		}
	
		/**
		 * Maps the first four columns to owner, name, state and table count of a StatsViewInfo;
		 * any other index yields "".
		 */
		public Object getColumnObject(Object element, int columnIndex) {
	
			StatsViewInfo svViewInfo = (StatsViewInfo) element;
	
			if (columnIndex == 0) {
				return svViewInfo.getschemaOwner();
			} else if (columnIndex == 1) {
				return svViewInfo.getsvName();
			} else if (columnIndex == 2) {
				return svViewInfo.getsvState();
			} else if (columnIndex == 3) {
				return svViewInfo.gettableDef();
			} 
			return "";
		}
	
	}
	
		
	/**
	 * Builds the "selected view" line and a tab folder with a Statements tab and a Tables tab;
	 * updateDetails later fills both tabs for the summary row that is selected.
	 */
	private void createDetailsSection(Composite comp) {
		panel = comp;
		
		Composite section = new Composite(panel, 0);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		section.setLayout(layout);
		section.setBackground(section.getParent().getBackground());
		section.setLayoutData(GUIUtil.createGrabHorizon());
		
		statsViewLabel = new Label(section, SWT.LEFT);
		statsViewLabel.setText(OSCUIMessages.WSVA_18);
		// Read-only single-line field that updateDetails fills with the owner and name of the
		// chosen view.
		statsViewText = new Text(section, SWT.FLAT | SWT.SINGLE);
		statsViewText.setText("");
		statsViewText.setEditable(false);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		statsViewText.setLayoutData(data);

		tf = new CTabFolder(panel, SWT.NONE);
		tf.setBackground(panel.getParent().getBackground());
		tf.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		tf.setBorderVisible(true);
		
		// When the clicked item is already the selected tab, selection is set again and focus
		// moved into the folder so keyboard navigation starts there.
		tf.addSelectionListener(new SelectionAdapter() {
			
			public void widgetSelected(final SelectionEvent event) {
		
				CTabItem thisTabItem = tf.getSelection();
				if (event.item == thisTabItem) {
		
					tf.setSelection(thisTabItem);
		
					tf.setFocus();
				}
			}
		
		});
		tf.addCTabFolder2Listener(new CTabFolder2Adapter() {
			
			public void minimize(CTabFolderEvent event) {
		
				// Minimizing only flags the folder; laying out panel again lets the other sections
				// take the freed space.
				tf.setMinimized(true);
				panel.layout();
			}
		
			
			public void maximize(CTabFolderEvent event) {
		
				tf.setMaximized(true);
				tf.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
				panel.layout();
			}
		
			
			// Restoring clears both flags and stops the folder from grabbing extra vertical space,
			// so it no longer pushes the unused-views section down.
			public void restore(CTabFolderEvent event) {
		
				tf.setMinimized(false);
				tf.setMaximized(false);
				tf.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
				panel.layout();
			}
		
		});
		
		// create Statements tab
		final CTabItem stmtsTab = new CTabItem(tf, SWT.H_SCROLL | SWT.V_SCROLL);
		stmtsTab.setText(OSCUIMessages.WSVA_20); // statements tab
		
		// Statements tab rows are StatsViewDetailStmtInfo objects, labelled by matching the
		// TABLE_TAB1_DETAILS header texts.
		stmtsTableViewer = createTable(tf, TABLE_TAB1_DETAILS, 
				new DetailStmtInfoLabelProvider(TABLE_TAB1_DETAILS));
		Table table = stmtsTableViewer.getTable();
		stmtsTableViewer.setSorter(new BaseTableViewerSorter(stmtsTableViewer));
		table.addMouseListener(new MouseAdapter(){
			public void mouseDoubleClick(MouseEvent e) {
				
				// Double-clicking a statement row opens its full text through showSQLDialog.
				showSQLDialog(stmtsTableViewer.getTable());
			}

			public void mouseDown(MouseEvent event) {
				
				// Only the right button (button 3) matters: the View SQL menu item is enabled only
				// when a row is selected, so the menu never acts on nothing.
				if (!(event.button == 3))
					return;
				
				if (stmtsTableViewer.getTable().getSelectionIndex() == -1){
					viewSQLMenuItem.setEnabled(false);
				}
				else {
					viewSQLMenuItem.setEnabled(true);
				}
			}
		});
		
		table.addKeyListener(new KeyListener() {
			
			public void keyPressed(KeyEvent e) {
				// Enter opens the same statement text dialog as a double-click.
				if (e.character == '\r') {
					showSQLDialog(stmtsTableViewer.getTable());
					System.out.println(e.keyCode);
				}
			}
			
			
			public void keyReleased(KeyEvent e) {
			}
		});

		stmtsTab.setControl(table);
		
		// create table tab
		final CTabItem tablesTab = new CTabItem(tf, SWT.H_SCROLL | SWT.V_SCROLL);
		tablesTab.setText(OSCUIMessages.WSVA_21);

		// Tables tab rows are StatsViewDetailTableInfo objects, labelled by matching the
		// TABLE_TAB2_DETAILS header texts.
		tablesTableViewer = createTable(tf, TABLE_TAB2_DETAILS, 
				new DetailTableInfoLabelProvider(TABLE_TAB2_DETAILS));
		Table tablesTable = tablesTableViewer.getTable();
		tablesTableViewer.setSorter(new BaseTableViewerSorter(tablesTableViewer));

		tablesTab.setControl(tablesTable);

		// The Statements tab is shown first.
		tf.setSelection(0);
		
		tf.setSelectionBackground(tabColor);
		
		tf.setSimple(false);// use the curved tab style
	}

	
	/**
	 * Creates the collapsible section listing the unused existing statistical views.
	 */
	private void createUnusedSVsSection(Composite comp) {
		// Builds a collapsed twistie section holding the unused-views table; expanding or
		// collapsing it recomputes the scroll area through refreshlayout.
		panel = comp;

		generalSection = toolkit.createSection(panel, Section.TITLE_BAR
				| Section.TREE_NODE | Section.TWISTIE);

		generalSection.setText(OSCUIMessages.WSVA_22);

		Composite parent = toolkit.createComposite(generalSection);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.verticalSpacing = 1;
		parent.setLayout(layout);

		// Create second level Composite
		createUnusedSVsControl(parent);
		GridData data = PrefUIUtil.createGrabHorizon();
		// Caps the section's preferred height at 100 so the collapsed state takes little room.
		data.heightHint = 100;
		generalSection.setLayoutData(data);
		generalSection.setClient(parent);
		generalSection.setExpanded(false); // default is not expanded

		generalSection.layout();

		generalSection.setTitleBarBackground(tabColor);

		// Without this relayout the scroll minimum would keep the old height and the expanded
		// table could be cut off.
		generalSection.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e) {
				refreshlayout();
			}
		});
	}
	
	
	public void createAdvisorStatusDisplay(Composite panel) {



		// Two-column composite holding the warning image and its message; it starts with the
		// no-recommendation text and refresh shows or shrinks it after each update.
		noAdviceWarningComp = new Composite(panel, SWT.FLAT);
		GridLayout layout2 = new GridLayout();
		layout2.numColumns = 2;
		noAdviceWarningComp.setLayout(layout2);
		

		noRecoImage = new Label(noAdviceWarningComp, SWT.LEFT);
		noRecoImage.setImage(ImageEntry.createImage("partial.gif"));
		noRecoLabel = DBCUIUtil.createLabel(noAdviceWarningComp, "", SWT.LEFT);
		noRecoLabel.setForeground(ColorConstants.blue);
		GridData gd3 = new GridData(GridData.FILL_HORIZONTAL);
		gd3.grabExcessHorizontalSpace = true;
		noRecoLabel.setLayoutData(gd3);		
		noRecoLabel.setText(OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_NO_RECO_GENERATED);
		
	}
	
	private void createUnusedSVsControl(Composite parent) {

		// Explanatory text above the table, then a spacer, then the table built with the
		// unused-view label provider.
		toolkit.createLabel(parent, OSCUIMessages.WSVA_23,
				SWT.WRAP);
		GUIUtil.createSpacer(parent);
		unusedSVTableViewer = createTable(parent, TABLE_UNUSED_DETAILS, 
				new UnusedSVLabelProvider(TABLE_UNUSED_DETAILS));

	}
	
	private void createMenu(Menu toolMenu) {
		// The first pop-up item opens the same scripts wizard as the toolbar button.
		runstatsDDLMenuItem = new MenuItem(toolMenu, SWT.PUSH);
		runstatsDDLMenuItem.setText(OSCUIMessages.WSVA_26);
		runstatsDDLMenuItem.setImage(ImageEntry.createImage("workloadstatements.gif"));	//$NON-NLS-1$
		runstatsDDLMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				showScriptsWizard4WSVA();
			}
		});

		new MenuItem(toolMenu, SWT.SEPARATOR);
		selectAllMenuItem = new MenuItem(toolMenu, SWT.PUSH);
		selectAllMenuItem.setText(OSCUIMessages.QIA_TAB_BUTTON_SELECT_ALL);
		selectAllMenuItem.setImage(ImageEntry.createImage("selectAll.png"));
		selectAllMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				TableViewerHelper.selectAll(tableViewer);
				selectToolbar.setEnabled(false);
				deselectToolbar.setEnabled(true);
				selectAllMenuItem.setEnabled(false);
				deSelectAllMenuItem.setEnabled(true);
				runstatsDDLMenuItem.setEnabled(true);
				viewScriptsButton.setEnabled(true);
			}
		});
		// Both select items start disabled; updateSelectAllDeSelectAll sets their real state once
		// update has loaded rows.
		selectAllMenuItem.setEnabled(false);
		deSelectAllMenuItem = new MenuItem(toolMenu, SWT.PUSH);
		deSelectAllMenuItem.setText(OSCUIMessages.QIA_TAB_BUTTON_DESELECT_ALL);
		deSelectAllMenuItem.setImage(ImageEntry.createImage("deselectAll.png"));
		deSelectAllMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				TableViewerHelper.deSelectAll(tableViewer);
				deselectToolbar.setEnabled(false);
				deSelectAllMenuItem.setEnabled(false);
				runstatsDDLMenuItem.setEnabled(false);
				viewScriptsButton.setEnabled(false);
				selectAllMenuItem.setEnabled(true);
				selectToolbar.setEnabled(true);
			}
		});
		deSelectAllMenuItem.setEnabled(false);
	}
	
	/**
	 * Collects the RUNSTATS command texts of the chosen recommendation and schedules a
	 * non-cancelable user job that runs them. Because isPartial returns false, the complete
	 * recommendation is used.
	 */
	private OSCJobHandler run() {
		String[] commendlist = new String[0];
		if (isPartial()) {
			prcit = partial.getRunstatsCommands().iterator();
			int i = partial.getRunstatsCommands().size();
			commendlist = new String[i];
			// Indexes count down while the iterator moves forward, so the array ends up in reverse
			// iteration order: with three commands, the first one read goes to index 2 and the
			// last to index 0.
			while (i-- > 0)
				commendlist[i] = prcit.next().getText();
		} else {
			crcit = complete.getRunstatsCommands().iterator();
			int j = complete.getRunstatsCommands().size();
			commendlist = new String[j];
			while (j-- > 0)
				commendlist[j] = crcit.next().getText();
		}
		// The thread receives the connection from context, so setInfo must have supplied the
		// context before this runs.
		OSCUserThread thread = new RUNSTATSThread(
				context.getConnection(), commendlist);
		OSCJobHandler job = new OSCJobHandler(
				OSCUIMessages.SATAB_RUN_ACTION_JOB_TITLE, thread);
		// The job cannot be cancelled from the progress UI and is shown as a user job.
		job.setCancelable(false);
		job.setUser(true);
		job.schedule();
		return job;
	}
	
	private void copy() {
		// Puts the recommendation text on the shared clipboard as plain text.
		Clipboard clipboard = GUIUtil.getClipboard();
		TextTransfer textTransfer = TextTransfer.getInstance();
		StringBuffer buffer = new StringBuffer();
		buffer.append(recommendationText.getText());
		clipboard.setContents(new Object[] { buffer.toString() },
				new Transfer[] { textTransfer });
	}
	
	/**
	 * Saves the recommendation text to a file the user chooses; cancelling the dialog gives null
	 * and nothing is written.
	 */
	private void saveToFile() {
		FileDialog dialog = new FileDialog(toolbar.getShell(), SWT.SAVE);
		dialog.setFilterNames(new String[] { "Text Files (*.txt)" });
		dialog.setFilterExtensions(new String[] { "*.txt" });
		String name = dialog.open();
		if (name != null) {
			// The extension check ignores case: "report.TXT" is kept as is, while "report" becomes
			// "report.txt".
			if (!name.toLowerCase().endsWith(".txt")) {
				name = name + ".txt";
			}
			try {
				// Writes the text as UTF-8 bytes; the inner finally closes the stream even when
				// the write fails, and both failure kinds are logged when logging or tracing is on
				// and then shown in an error dialog.
				FileOutputStream fos = new FileOutputStream(name);
				try {
					fos.write(recommendationText.getText().getBytes("UTF-8"));
				} finally {
					fos.close();
				}
			} catch (FileNotFoundException ex) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionLogTrace(ex, CLASS_NAME, "save", "");
				}
				OSCMessageDialog.showErrorDialog(ex);
			} catch (IOException ex) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionLogTrace(ex, CLASS_NAME, "save", "");
				}
				OSCMessageDialog.showErrorDialog(ex);
			}
		}
	}
	
	private void saveToServer() {
		saveToServer(null);
	}

	
	/**
	 * Saves the current recommendation in a background job that can be chained after a RUNSTATS
	 * job through setPreviousJob; runstatsJob may be null, as the no-argument overload passes.
	 */
	private void saveToServer(OSCJobHandler runstatsJob) {
		boolean pass = true;
		// Demo projects always pass; otherwise the advisor status table must exist and map the WSA
		// group name to Boolean true, and a missing table or missing entry stops the save
		// silently.
		if (!context.getProjectModel().isDemo()) {
			Hashtable statusTable = context.getAdvisorStatus();
			if (statusTable != null) {
				Boolean enabled = 
					(Boolean) statusTable
						.get(AccessConfigInfoFromDB.pkgGroup.WSA.name());
				if (enabled == null) {
					pass = false;
				} else {
					pass = enabled.booleanValue();
				}
			} else {
				pass = false;
			}
		}
		if (!pass) {
			return;
		}
		// Captured once into a final local so the anonymous thread can read it.
		final boolean isPartial = isPartial();
		OSCUserThread thread = new OSCUserThread() {
			
			public void run() {
				try {
					if (isPartial)
						wsaInfo.saveRepairRecommendation(context
								.getConnection());
					else {
						wsaInfo.saveConsolidateRecommendation(context
								.getConnection());
					}
					OSCMessageDialog.showInformationDialog(
							OSCUIMessages.DIALOG_COMFIRM,
							OSCUIMessages.SATAB_SAVE_RUNSTATS_SUCCESS);
					// Success and each failure kind both notify the caller; on failure the
					// exception is carried in the notification's data field after the error dialog
					// is shown.
					getCaller().notify(new Notification());

				} catch (OSCSQLException e) {
					OSCMessageDialog.showErrorDialog(e);
					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionLogTrace(e, CLASS_NAME, 
								"saveToServer", "save sa recommendation failed");
					}
					Notification notification = new Notification();
					notification.data = e;
					getCaller().notify(notification);
				} catch (StaticSQLExecutorException e) {
					OSCMessageDialog.showErrorDialog(e);
					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionLogTrace(e, CLASS_NAME, 
								"saveToServer", "save sa recommendation failed");
					}
					Notification notification = new Notification();
					notification.data = e;
					getCaller().notify(notification);
				} catch (ConnectionFailException e) {
					OSCMessageDialog.showErrorDialog(e);
					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionLogTrace(e, CLASS_NAME, 
								"saveToServer", "save sa recommendation failed");
					}
					Notification notification = new Notification();
					notification.data = e;
					getCaller().notify(notification);
				}
			}
		};
		OSCJobHandler job = new OSCJobHandler(
				OSCUIMessages.SATAB_SAVE_ACTION_JOB_TITLE, thread);
		job.setCancelable(false);
		job.setUser(true);
		// Starts this job only after the given job, so a save can follow a RUNSTATS run.
		job.setPreviousJob(runstatsJob);
		job.schedule();
	}

	
	/**
	 * Loads the previously saved recommendation in a background job and shows its commands in
	 * previousText, with the same advisor-status gate as saveToServer.
	 */
	private void retrieve() {
		boolean pass = true;
		if (!context.getProjectModel().isDemo()) {
			Hashtable statusTable = context.getAdvisorStatus();
			if (statusTable != null) {
				Boolean enabled = 
					(Boolean) statusTable
							.get(AccessConfigInfoFromDB.pkgGroup.WSA.name());
				if (enabled == null) {
					pass = false;
				} else {
					pass = enabled.booleanValue();
				}
			} else {
				pass = false;
			}
		}
		if (!pass) {
			return;
		}
		OSCUserThread thread = new OSCUserThread() {
			
			public void run() {
				final Recommendation previousRecommdation = 
					wsaInfo.getSavedRecommendation(context.getConnection());

				// The database read happens on the job thread, but SWT widgets may only be touched
				// on the UI thread, so the text update is posted through syncExec.
				Display.getDefault().syncExec(new Runnable() {
					public void run() {

						if (previousRecommdation != null)
							previousText
									.setText(getRUNSTATSCmd(
											previousRecommdation.
											getRunstatsCommands()).
											toString());
						else {
							previousText.setText("");
						}

					}
				});
				// Notifies the caller after the text is set, whether or not a saved recommendation
				// was found.
				getCaller().notify(new Notification());
			}
		};
		OSCJobHandler job = new OSCJobHandler(
				OSCUIMessages.SATAB_JOB_RETRIEVE_PERVIOUS_CMD, thread);
		job.setCancelable(false);
		job.setUser(true);
		job.schedule();
	}
	
	
	/**
	 * Joins the command texts, each followed by a blank line ("\r\n\r\n"); two commands give
	 * "A\r\n\r\nB\r\n\r\n". A null command set yields an empty builder.
	 */
	private StringBuilder getRUNSTATSCmd(RunstatsCommands commands) {
		StringBuilder cmdBuilder = new StringBuilder("");
		if (commands == null) {
			return cmdBuilder;
		}
		RunstatsCommandsIterator iter = commands.iterator();
		while (iter.hasNext()) {
			cmdBuilder.append(iter.next().getText()).append("\r\n\r\n");
		}

		return cmdBuilder;
	}
	
	private boolean isPartial() {
		// Always false here, so run and saveToServer take the complete or consolidate path.
		return false;
	}
	
	
	/**
	 * @param info the WSVA analysis information bean
	 */
	public void setInfo(IContext context, WorkloadInfo info, boolean partial, String recText) {

		// Keeps the context for later connection, session and service lookups.
		this.context = context;

		// Only a WorkloadStatsviewAnalysisInfoImpl is stored; any other info type leaves
		// wsvaLUWInfo as it was.
		if (info instanceof WorkloadStatsviewAnalysisInfoImpl) {
			wsvaLUWInfo = (WorkloadStatsviewAnalysisInfoImpl) info;
		}
	}
	
	/**
	 * @param pi the partial RUNSTATS command iterator
	 * @param ci the comprehensive RUNSTATS command iterator
	 * @param p the partial advice
	 * @param c the comprehensive advise
	 */
	public void setRecInfo(RunstatsCommandsIterator pi, 
			RunstatsCommandsIterator ci, Recommendation p, Recommendation c) {
		// Plain assignment; run reads partial or complete and replaces the iterators when it
		// executes.
		this.prcit = pi;
		this.crcit = ci;
		this.partial = p;
		this.complete = c;
	}
	
	
	/**
	 * Pushes the state built by update into the widgets and requires summaryInfo to be set. Total
	 * RUNSTATS time is stored in raw units and shown in minutes: 120000 is divided by 1000 and
	 * then by 60, giving 2.0.
	 */
	private void refresh() {
		refreshlayout();
		// total
		totalRunstatsTimeText.setText(StringUtils.format(summaryInfo.getTotalRunstatstime()/1000.0/60.0) 
				+ "  " + OSCUIMessages.WSVA_29);
		// The three counts are shown as plain integers.
		totalNewSVsText.setText(String.valueOf(summaryInfo.getTotalNewSVs()));
		totalModifiedSVsText.setText(String.valueOf(summaryInfo.getTotalModifiedSVs()));
		totalExistingSVsUnusedText.setText(String.valueOf(summaryInfo.getTotalExistingSVsUnused()));
		
		// SVviews
		tableViewer.setInput(entries);
		// Highlights the first row; a programmatic selection in SWT fires no selection event, so
		// updateDetails is not run by this call.
		tableViewer.getTable().setSelection(0);
		top.layout();
		// With no views, the warning image and no-recommendation text are made visible; otherwise
		// hideNoAdviceMsg shrinks them.
		if (svSize == 0) {
			// set label
			noRecoLabel.setVisible(true);
			noRecoImage.setVisible(true);
			
			noRecoLabel.setText(OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_NO_RECO_GENERATED);

		} else {
			hideNoAdviceMsg();
		}
		
		
		// The tables tab and unused-views table are only given new input when there is data, so an
		// empty result leaves their previous contents.
		if ( detailTableInfoList != null && detailTableInfoList.size() != 0) {
			tablesTableViewer.setInput(detailTableInfoList);
			top.layout();
		}
		
		if (usedSVInfoList != null && usedSVInfoList.size() != 0) {
			unusedSVTableViewer.setInput(usedSVInfoList);
			top.layout();
		}
		
		// set all recommendations to be selected by default
		TableViewerHelper.selectAll(tableViewer);
		
		// Recomputes the scroll minimum after all inputs are set, so the new rows fit.
		sc.setMinSize(top.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		top.layout();
	}
	
	/**
	 * Collapses the warning by setting zero width and height hints on the label and, when present,
	 * on the image, then lays the composite out again so the space is given back.
	 */
	private void hideNoAdviceMsg() {
		GridData gd = (GridData) noRecoLabel.getLayoutData();
		gd.widthHint = 0;
		gd.heightHint = 0;
		ImageData gd3 = noRecoImage.getImage().getImageData();
		if (gd3 != null) {
			gd3.width = 0;
			gd3.height = 0;
		}
		GridData gd2 = (GridData) noRecoImage.getLayoutData();
		if (gd2 != null) {
			gd2.widthHint = 0;
			gd2.heightHint = 0;
		}
		noAdviceWarningComp.layout();
	}
	
	/**
	 * Passing nulls makes update use its match-all defaults.
	 */
	private void updateDetailReport() {
		update(null, null);
	}
	
	///update view : including 3 UI components(sverview, table, statement)  
	///input analysis result (complete set of 3 tab panels.
	public void update( Pattern pattern, ObjectType nodeType) {
		// Trace entry and exit bracket the whole method, including the error path.
		if (Tracer.isEnabled())
			Tracer.entry(21, CLASS_NAME, "update", "enter");
		try {
			// When either filter argument is missing, both fall back to the "%" pattern and
			// ObjectType.ANY.
			if (pattern == null || nodeType == null) {
				pattern = PatternConstructor.createPattern("%", false, false);
				nodeType = ObjectType.ANY;
			}
			// Rows from a previous run are removed so a second update does not duplicate them.
			entries.clear();
			// table viewer: add content for table element, each element is one sviews content (3 tabs : sview, table, statement)
			double totalRunstatsTime = 0.0;
			int totalNewSVs = 0;
			int totalModifiedSVs = 0;
			int totalExistingSVsUnmodified = 0;	// unmodified existing sviews are counted in total unused SVs
			
			// Nothing is refreshed when the advisor reports no view list; a non-null but empty
			// list still refreshes and shows the no-recommendation message.
			if (wsvaLUWInfo.getViewAdvisor().getViews() !=null) {
				
				svSize = wsvaLUWInfo.getViewAdvisor().getViews().size();
				if (svSize > 0) {
					
					//ready for statement details: SVNameMap sv view name list 
					SVNameMap = new HashMap<Integer, SVNameInfo> ();
					// statement ID list
					stmtIDList = new TreeSet<Integer> ();
					
					// add sv view content
					for (int i = 0; i < svSize; i++) {
						// Each view becomes one StatsViewInfo row, and its statement IDs are added
						// to the shared ID set for the later text fetch.
						WSVAView svView = (WSVAView) wsvaLUWInfo.getViewAdvisor().getViews().get(i);
						stmtIDList.addAll(svView.getStatementIDList());
						StatsViewInfo entry = new StatsViewInfo();
						entry.setschemaOwner(svView.getOwner());
						entry.setsvName(svView.getName());
						entry.setattStmts(svView.getNumStatements());
						
						// State 1 counts as new; state 2 is existing and counts as modified when
						// it has a non-empty create or RUNSTATS script, otherwise as unmodified.
						if (svView.getState() == 1) {
							entry.setsvState(OSCUIMessages.WSVA_32);	//New
							totalNewSVs++;
						}
						else if (svView.getState() == 2) {
							entry.setsvState(OSCUIMessages.WSVA_33);	//Existing
							// existing sviews with a create or runstats script count as modified
							if ((svView.getCreateStr() != null && !svView.getCreateStr().isEmpty()) 
									|| (svView.getRunstatsStr() != null && !svView.getRunstatsStr().isEmpty())) {
								// Example: views in states 1, 2 with a create script, and 2 with
								// no scripts give one new, one modified and one unmodified view.
								totalModifiedSVs++;
							}
							else {
								totalExistingSVsUnmodified++;
							}
						}

						// Estimated execution time is the sum of frequency times original cost
						// over the view's statements: frequencies 10 and 4 with costs 0.5 and 2.0
						// give 5.0 + 8.0 = 13.0. With no statements it stays 0.0.
						List<WAQTStatement> stmtList = svView.getStatementDetailsInMart();
						double totalexecutionTime = 0.0;
						if ( stmtList != null && stmtList.size() != 0) {
							for (WAQTStatement stmt : stmtList) {
								totalexecutionTime += stmt.getFrequency() * stmt.getOriginalCost();	
							}
						} 
						entry.settableDef(svView.getTableList().size());
						entry.setattStmts(svView.getNumStatements());
						entry.setestExecTime(totalexecutionTime);

						// Per-row RUNSTATS time is shown in minutes, while the raw value is added
						// to the running total below.
						double runstatstime = convertMS2Min(String.valueOf(svView.getRunstatsTime()));						
						entry.setestRunStatsTime(runstatstime);
						entry.setstatsRI(svView.getRecommendRI() ? OSCUIMessages.STATUS_TYPE_YES : OSCUIMessages.STATUS_TYPE_NO);
						
						entry.setskewFactor(svView.getSkewFactor());
						entry.setTopFreqToAvgFreqRatio(svView.getTopFreqToAvgFreqRatio());
						entry.setFactColcardToDimColcardRatio(svView.getFactCardToDimCardRatio());  
						
						// An empty old-scripts text is replaced by the "none" message, so the row
						// never holds an empty script.
						entry.setOriginalScript("".equals(svView.getOldScripts().toString()) ? 
								OSCUIMessages.ADVANCE_PAGE_EXPLAIN_NONE : svView.getOldScripts().toString());
						entry.setRecommendedScript(svView.getRecommendedScripts() != null ? 
								svView.getRecommendedScripts() : OSCUIMessages.ADVANCE_PAGE_EXPLAIN_NONE);
						
						// The consolidated script is the recommended one passed through
						// getconsolidateString.
						entry.setConsolidatedRecommendedScript(svView.getRecommendedScripts() != null ? 
								getconsolidateString(svView.getRecommendedScripts()) : OSCUIMessages.ADVANCE_PAGE_EXPLAIN_NONE);
					
						add(entry);
	
						// total runstats time
						totalRunstatsTime += svView.getRunstatsTime();
						// Keyed by the view's position in the advisor list, which is the index
						// setDetailTableInfoList and setDetailStmtInfoList use to find the view
						// again.
						SVNameMap.put(new Integer(i), new SVNameInfo(svView.getOwner(), svView.getName() ));
					}
				}
	
				// sum based on above calculation result
				summaryInfo = new StatsViewSummaryInfo();
				// The three totals come from the loop; the unused count is completed below.
				summaryInfo.setTotalRunstatstime(totalRunstatsTime);
				summaryInfo.setTotalNewSVs(totalNewSVs);
				summaryInfo.setTotalModifiedSVs(totalModifiedSVs);
				// Unused existing views add to the unmodified ones: two unused views plus one
				// unmodified view give 3.
				if (wsvaLUWInfo.getViewAdvisor() != null && wsvaLUWInfo.getViewAdvisor().getUnusedExistingViews() != null) {			
					summaryInfo.setTotalExistingSVsUnused(wsvaLUWInfo.getViewAdvisor().getUnusedExistingViews().size() 
							+ totalExistingSVsUnmodified);
				} else {
					summaryInfo.setTotalExistingSVsUnused(totalExistingSVsUnmodified);
				}
				
				// get all statements text
				if ( workload != null) {
					// Statement texts are fetched only when a workload has been set, in one call
					// for all IDs in stmtIDList.
					try {
						stmtTextMap = ((WorkloadLUWImpl) workload).getStatementsText(stmtIDList);
					} catch (DataAccessException e) {
						e.printStackTrace();
						// On failure an empty map keeps the later per-statement lookups working;
						// the statements then show no text.
						stmtTextMap = new HashMap<Integer, String>();
						OSCMessageDialog.showErrorDialog(e);
					}
				}
				
				// get unused existing sviews
				HashSet<ExistingSV> unusedSVs = wsvaLUWInfo.getViewAdvisor().getUnusedExistingViews();
				// The unused-views list is rebuilt only when the advisor reports at least one.
				if ( unusedSVs != null && unusedSVs.size() != 0) {
					usedSVInfoList = new ArrayList<SVNameInfo> ();
					for (ExistingSV sv : unusedSVs) {
						SVNameInfo info = new SVNameInfo (sv.getSchema(), sv.getName());
						usedSVInfoList.add(info);
					}
				}
				// refresh must follow the totals and lists built above, and
				// updateSelectAllDeSelectAll then sets the actions for the rows refresh just
				// checked.
				refresh();
				updateSelectAllDeSelectAll();
			}
		} catch (Exception e) {
			// Any failure while building rows is printed, shown in an error dialog and traced, and
			// the view keeps what it showed before.
			e.printStackTrace();
			OSCMessageDialog.showErrorDialog(e);
			if (Tracer.isEnabled()) {
				Tracer.exception(21,
						CLASS_NAME, "update", e);
			}

		}

		if (Tracer.isEnabled()) {
			Tracer.exit(21, CLASS_NAME, "update", "exit");
		}
	}

	/**
	 * Generate the detail table info for every SV
	 * @param svName the owner and name of the selected SV
	 * @throws SQLException 
	 */
	private void setDetailTableInfoList(SVNameInfo svName) throws SQLException {
		
		// Nothing happens before update has built SVNameMap or when no name is given.
		if ( SVNameMap == null || svName == null) {
			return;
		}
		
		// Finds the view's position in the advisor list from its owner and name.
		int index = lookUpSVIndex(SVNameMap, svName);
		
		WSVAView sv = (WSVAView) wsvaLUWInfo.getViewAdvisor().getViews().get(index);
		List<WAQTTR> tableList = sv.getTableList();
		
		// A view without tables returns early and leaves detailTableInfoList unchanged.
		if ( tableList == null || tableList.size() == 0) {
			return;
		} else {
			detailTableInfoList = new ArrayList<StatsViewDetailTableInfo> ();
			for ( WAQTTR table : tableList ){
				StatsViewDetailTableInfo tableInfo = new StatsViewDetailTableInfo();
				tableInfo.setOwner(table.getTableSchema());
				tableInfo.setName(table.getTableName());
				tableInfo.setCardinality(table.getTableCard());
				// The last RUNSTATS time is queried through the context's connection for each
				// table, so this can throw SQLException, which updateDetails turns into an error
				// dialog.
				tableInfo.setLastRunstats(sv.getLastRunstatsTime4Table(context.getConnection(), table.getTableSchema(), table.getTableName()));
				// How many recommended views use the table, as counted by the advisor.
				tableInfo.setUsedCount(wsvaLUWInfo.getViewAdvisor().getTableCountUsedInViews(table.getTableSchema(), table.getTableName()));
				detailTableInfoList.add(tableInfo);
			}
		} 
	}


	
	/**
	 * Generate the detail statement info for every SV
	 * @param svName the owner and name of the selected SV
	 */
	private void setDetailStmtInfoList(SVNameInfo svName) {
		// Same guards and index lookup as setDetailTableInfoList, but building one row per
		// statement of the view.
		if ( SVNameMap == null || svName == null) {
			return;
		}
		
		int index = lookUpSVIndex(SVNameMap, svName);
		
		WSVAView sv = (WSVAView) wsvaLUWInfo.getViewAdvisor().getViews().get(index);
		List<WAQTStatement> stmtList = sv.getStatementDetailsInMart();
		if ( stmtList == null || stmtList.size() == 0) {
			return;
		} 
		else {
			detailStmtInfoList = new ArrayList<StatsViewDetailStmtInfo> ();
			for ( WAQTStatement stmt : stmtList){
				StatsViewDetailStmtInfo stmtInfo = new StatsViewDetailStmtInfo();
				
				// Statements missing from stmtTextMap keep the empty text set by the
				// StatsViewDetailStmtInfo constructor.
				String txt = stmtTextMap.get(stmt.getStatementID());
				if (txt != null) {
					stmtInfo.setText(txt);
				}
				stmtInfo.setExecutionCount(stmt.getFrequency());
				stmtInfo.setTimeToExecuteOnce(stmt.getOriginalCost());
				// Cumulative time is frequency times single cost, e.g. 10 runs at 0.5 give 5.0.
				stmtInfo.setEstimatedCumulativeExeTime(stmt.getFrequency() * stmt.getOriginalCost());
				detailStmtInfoList.add(stmtInfo);
			}
		}
	}


	
	/**
	 * Scans the map for the entry equal to svName and returns its key; when nothing matches, the
	 * result is 0, the first view.
	 */
	private int lookUpSVIndex(HashMap<Integer, SVNameInfo> nameMap, SVNameInfo svName ) {

		int index = 0;
		for (Integer i : nameMap.keySet()) {
			
			SVNameInfo name = nameMap.get(i);
			// Uses SVNameInfo's own equals(SVNameInfo) overload, which is chosen because both
			// arguments are statically SVNameInfo; owner and name must both match.
			if (svName.equals(name)) {
				index = i;
				break;
			}
		}
		
		return index;
	}

	/**
	 * Background thread that runs each RUNSTATS command on the given connection, then reports the
	 * outcome on the UI thread and offers to rerun the workload task.
	 */
	class RUNSTATSThread extends OSCUserThread {

		private Connection conn;
		private String[] cmds;

		public RUNSTATSThread(Connection conn, String[] cmds) {
			setName(OSCUIMessages.REVIEW_WSADETAILS_RUNSTATSTHREAD);
			this.conn = conn;
			this.cmds = cmds;
		}

		public void run() {
			try {
				LinkedList<JRunStatsResult> retList = new LinkedList<JRunStatsResult>();
				String[] commands;
				// Commands run one at a time in array order, and each result is kept for the final
				// success check.
				int length = (commands = this.cmds).length;
				for (int i = 0; i < length; i++) {
					String stmt = commands[i];
					JRunStatsResult ret = JRunStats.execute(
							this.conn, stmt);
					// Cancellation is checked only after a command finishes: the caller is
					// notified and the thread stops, tracing the stop only when logging or tracing
					// is on.
					if (isCanceled()) {
						getCaller().notify(new Notification());

						if ((!GUIUtil.isLogEnabled())
								&& (!GUIUtil.isTraceEnabled())) {
							return;
						}
						GUIUtil.traceOnly(
								ReviewWSVARecoDetailsView.RUNSTATSThread.class.getName(),
								"run", "The processing thread is cancelled.");

						return;
					}

					retList.add(ret);
				}

				getCaller().notify(new Notification());

				// Refreshing and the dialogs touch widgets, so they run on the UI thread through
				// syncExec.
				PlatformUI.getWorkbench().getDisplay()
						.syncExec(new Runnable() {
							public void run() {
								refresh();
								top.layout();
								// Any failed result shows one error dialog and skips the rerun
								// prompt.
								if (!JRunStatsResult.isSuccess(retList)) {
									MessageDialog
											.openError(GUIUtil.getShell(),
													OSCUIMessages.REVIEW_WSADETAILS_RUNSTATS_FAILED_TITLE,
													OSCUIMessages.REVIEW_WSADETAILS_RUNSTATS_FAILED);
									
									return;
								}
								// When every command succeeded and the user confirms, a
								// SHOW_WORKLOAD_TASK event carries the workload stored in the
								// session under WORKLOAD_TO_REVIEW.
								if (MessageDialog
										.openConfirm(
												GUIUtil.getShell(),
												OSCUIMessages.DIALOG_COMFIRM,
												OSCUIMessages.REVIEW_WSADETAILS_RECOMMEND_RERUN)) {
									Workload workload = (Workload) context.getSession().getAttribute("WORKLOAD_TO_REVIEW");
									Event event = new Event("SHOW_WORKLOAD_TASK");
									event.getData().put("WORKLOAD_TO_SHOW_TASK", workload);	

									event.getData().put("WORKLOAD_TASK_FROM_INVOKE", OSCUIMessages.WSVA_1);
									
									context.getService().sendEvent(event);

								}
							}
						});
			} catch (DSOEException e) {
				// Both catch blocks log when enabled and notify the caller with the exception in
				// the notification's data field.
				if ((GUIUtil.isLogEnabled())
						|| (GUIUtil.isTraceEnabled())) {
					GUIUtil.exceptionLogTrace(e,
							RUNSTATSThread.class.getName(), "run",
							"Failed to execute the RUNSTATS command.");
				}

				Notification notification = new Notification();
				notification.data = e;
				getCaller().notify(notification);
			} catch (Exception e) {
				if ((GUIUtil.isLogEnabled())
						|| (GUIUtil.isTraceEnabled())) {
					GUIUtil.exceptionLogTrace(e,
							RUNSTATSThread.class.getName(), "run",
							"Failed to execute the RUNSTATS command.");
				}

				Notification notification = new Notification();
				notification.data = e;
				getCaller().notify(notification);
			}
		}
	}
	
	
	/**
	 * Helper method to create a table for workload statements
	 */
	private TableViewer createTable(Composite parent, String[] columns, 
			String sourcename,WorkloadStatementsFilter filter) {
		// Builds a multi-select, full-row table for statement objects, labelled by
		// WorkloadStatementLabelProvider, with an optional filter; every column gets a fixed width
		// of 100.
		TableViewer viewer = new TableViewer(parent, SWT.MULTI | SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		viewer.setLabelProvider(new WorkloadStatementLabelProvider(columns));
		viewer.setContentProvider(new ArrayContentProvider());
		if (filter != null) {
			viewer.addFilter(filter);
		}
		Table table = viewer.getTable();
		table.setToolTipText("");
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true,
				true);
		// Reserves room for eight rows.
		data.heightHint = table.getItemHeight() * 8;
		table.setLayoutData(data);
		table.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

			}
		});
		TableColumn tc = null;
		for (int i = 0; i < columns.length; i++) {
			tc = new TableColumn(table, SWT.NONE);
			tc.setText(columns[i]);
			String tooltip = "";
			// A column gets a tooltip only when the LUW message table has an entry for its header
			// text.
			tooltip = WorkloadStatementTablePanelConst.messages_LUW.get(columns[i]);
			if (tooltip != null) {
				tc.setToolTipText(tooltip);
			}
			tc.setMoveable(true);
			tc.setData(columns[i]);
			tc.setWidth(100);
		}

		// Double-click on an SQL row opens a read-only text dialog, while Enter below opens an
		// SQLDialog; rows with null or empty text open nothing.
		table.addMouseListener(new MouseAdapter() {

			public void mouseDoubleClick(MouseEvent e) {
				if (table.getSelectionCount() > 0) {
					TableItem item = table.getSelection()[0];
					if (item.getData() instanceof SQL) {
						SQL sql = (SQL) item.getData();
						if (sql == null || sql.getText() == null
								|| sql.getText().equals("")) {
							return;
						}
						ShowSQLDialog dialog = new ShowSQLDialog(
								GUIUtil.getShell(), sql.getText());
						dialog.open();
					}
				}
			}
		});

		table.addKeyListener(new KeyListener() {

			public void keyPressed(KeyEvent e) {
				if (e.character == '\r') {
					if (table.getSelectionCount() > 0) {
						TableItem item = table.getSelection()[0];
						if (item.getData() instanceof SQL) {
							SQL sql = (SQL) item.getData();
							if (sql == null || sql.getText() == null
									|| sql.getText().equals("")) {
								return;
							}
							SQLDialog dialog = new SQLDialog(
									GUIUtil.getShell(), sql);
							dialog.open();
						}
					}
				}
			}

			public void keyReleased(KeyEvent e) {

			}

		});

		TableColumn[] cs = table.getColumns();
		for (int i = 0; i < cs.length; i++) {
			TableColumn column = cs[i];
			column.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {

				}
			}

			);
		}
		return viewer;
	}
	
	/**
	 * Helper method to create a table for the detail tabs and the unused existing SV list
	 */
	private TableViewer createTable(Composite parent, String[] columns, 
			ITableLabelProvider labelProvider) {
		// Builds the tables used by the detail tabs and the unused-views list. Columns are matched
		// to values by header text in the label providers, so moving columns with setMoveable
		// keeps the right data under each header.
		TableViewer viewer = new TableViewer(parent, SWT.MULTI | SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		viewer.setLabelProvider(labelProvider);
		viewer.setContentProvider(new ArrayContentProvider());
		Table table = viewer.getTable();
		table.setToolTipText("");
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true,
				true);
		table.setLayoutData(data);
		table.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

			}
		});
		TableColumn tc = null;
		for (int i = 0; i < columns.length; i++) {
			tc = new TableColumn(table, SWT.NONE);
			tc.setText(columns[i]);
			String tooltip = "";
			tooltip = WorkloadStatementTablePanelConst.messages_LUW.get(columns[i]);
			if (tooltip != null) {
				tc.setToolTipText(tooltip);
			}
			tc.setMoveable(true);
			tc.setData(columns[i]);
			// Packs first, then applies fixed widths or alignments in one else-if chain, so a
			// column given a fixed width keeps its default alignment.
			tc.pack();
			// set default width
			if ( labelProvider instanceof DetailStmtInfoLabelProvider && i == 0) {
				// The statement text column is 300 wide and the table owner column 90; every
				// unused-view column is 100.
				tc.setWidth(300);
			} else if ( labelProvider instanceof DetailTableInfoLabelProvider && i == 0) {
				tc.setWidth(90);
			} else if ( ( labelProvider instanceof UnusedSVLabelProvider)) {
				tc.setWidth(100);
			} else if ( i == 2 || i == 3 ) {
				// Columns 2 and 3 of the statement and table details hold numbers; statement
				// column 1 and table column 4 are also numeric, hence right-aligned.
				tc.setAlignment(SWT.RIGHT);
			} else if ( ( labelProvider instanceof DetailStmtInfoLabelProvider && i == 1) ||
					( labelProvider instanceof DetailTableInfoLabelProvider && i == 4 )) {
				tc.setAlignment(SWT.RIGHT);
			} else {
				tc.setAlignment(SWT.LEFT);
			}
		}

		table.addMouseListener(new MouseAdapter() {

			public void mouseDoubleClick(MouseEvent e) {
				if (table.getSelectionCount() > 0) {
					TableItem item = table.getSelection()[0];
					if (item.getData() instanceof SQL) {
						SQL sql = (SQL) item.getData();
						if (sql == null || sql.getText() == null
								|| sql.getText().equals("")) {
							return;
						}
						ShowSQLDialog dialog = new ShowSQLDialog(
								GUIUtil.getShell(), sql.getText());
						dialog.open();
					}
				}
			}
		});

		table.addKeyListener(new KeyListener() {

			public void keyPressed(KeyEvent e) {
				if (e.character == '\r') {
					if (table.getSelectionCount() > 0) {
						TableItem item = table.getSelection()[0];
						if (item.getData() instanceof SQL) {
							SQL sql = (SQL) item.getData();
							if (sql == null || sql.getText() == null
									|| sql.getText().equals("")) {
								return;
							}
							SQLDialog dialog = new SQLDialog(
									GUIUtil.getShell(), sql);
							dialog.open();
						}
					}
				}
			}

			public void keyReleased(KeyEvent e) {

			}

		});

		TableColumn[] cs = table.getColumns();
		for (int i = 0; i < cs.length; i++) {
			TableColumn column = cs[i];
			column.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {

				}
			}

			);
		}
		return viewer;
	}
	
	/**
	 * Returns owner or name of an SVNameInfo by comparing the column's header with WSVA_42 and
	 * WSVA_43; any other element or column gives "".
	 */
	class UnusedSVLabelProvider implements ITableLabelProvider {
		private String[] columns;

		public UnusedSVLabelProvider(String[] columns) {
			this.columns = columns;
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/**
		 * columns must be the same array the table was built with, since columnIndex indexes into
		 * it.
		 */
		public String getColumnText(Object element, int columnIndex) {
			String result = "";
			if (element instanceof SVNameInfo) {
				SVNameInfo info = (SVNameInfo) element;
				if (OSCUIMessages.WSVA_42
						.equals(columns[columnIndex]))
					return info.getOwner();
				if (OSCUIMessages.WSVA_43
						.equals(columns[columnIndex])) {
					return info.getName();
				}
			}

			return result;
		}

		public void addListener(ILabelProviderListener listener) {

		}

		public void dispose() {

		}

		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {

		}
	}
	
	/**
	 * Statement detail labels: matching is by header text, the statement text is cleaned by
	 * SQLUtils.cleanupSQL and the timings are returned as numbers for getColumnText to format.
	 */
	class DetailStmtInfoLabelProvider extends AbstractTableLabelObjProvider {
		private String[] columns;

		public DetailStmtInfoLabelProvider(String[] columns) {
			this.columns = columns;
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public Object getColumnObject(Object element, int columnIndex) {
			String result = "";
			if (element instanceof StatsViewDetailStmtInfo) {
				StatsViewDetailStmtInfo info = (StatsViewDetailStmtInfo) element;
				// Execution count is turned into text here, while the two time values below stay
				// numeric.
				if (OSCUIMessages.WSVA_45
						.equals(columns[columnIndex]))
					return SQLUtils.cleanupSQL(info.getText(), false, false);
				if (OSCUIMessages.WSVA_46
						.equals(columns[columnIndex]))
					return String.valueOf(info
							.getExecutionCount());
				if (OSCUIMessages.WSVA_47
						.equals(columns[columnIndex]))
					return info.getTimeToExecuteOnce();
				if (OSCUIMessages.WSVA_48
						.equals(columns[columnIndex])) {
					return info.getEstimatedCumulativeExeTime();
				}
			}
			return result;
		}

		public String getColumnText(Object element, int columnIndex) {
			return StringUtils.format(getColumnObject(element, columnIndex));
		}

		public void addListener(ILabelProviderListener listener) {

		}

		public void dispose() {

		}

		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {

		}
	}

	/**
	 * Table detail labels matched by header text: owner, name, cardinality, last RUNSTATS time and
	 * used count.
	 */
	class DetailTableInfoLabelProvider implements ITableLabelProvider {
		private String[] columns;

		public DetailTableInfoLabelProvider(String[] columns) {
			this.columns = columns;
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			String result = "";
			String cardval = "";
			if (element instanceof StatsViewDetailTableInfo) {
				StatsViewDetailTableInfo info = (StatsViewDetailTableInfo) element;
				if (OSCUIMessages.WSVA_51
						.equals(columns[columnIndex]))
					return info.getOwner();
				if (OSCUIMessages.WSVA_52
						.equals(columns[columnIndex]))
					return info.getName();
				if (OSCUIMessages.WSVA_53
						.equals(columns[columnIndex])) {
					// Cardinality is formatted with zero decimals through
					// GUIUtil.toLocalDataString, then every match of the pattern held in WSVA_54
					// is removed from the result.
					cardval = String.valueOf(GUIUtil
						.toLocalDataString(new Double(info.getCardinality()).doubleValue(), 0));
					return cardval.replaceAll(OSCUIMessages.WSVA_54, "");
				}
				if (OSCUIMessages.WSVA_56
						.equals(columns[columnIndex]))
					return formatTS(info
							.getLastRunstats());
				if (OSCUIMessages.WSVA_57
						.equals(columns[columnIndex])) {
					return String.valueOf(info.getUsedCount());
				}
			}
			return result;
		}

		public void addListener(ILabelProviderListener listener) {

		}

		public void dispose() {

		}

		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {

		}
	}
	
	
	/**
	 * Builds the totals grid: four columns give two label and field pairs per row, so RUNSTATS
	 * time and new views share the first row, modified and unused views the second.
	 */
	private void createInputArea(Composite panel) {
		if (PlatformUI.getWorkbench().getDisplay().getHighContrast()) {
		}

		Composite section = new Composite(panel, 0);
		GridLayout layout = new GridLayout();
		layout.numColumns = 4;
		section.setLayout(layout);
		section.setBackground(section.getParent().getBackground());
		section.setLayoutData(GUIUtil.createGrabHorizon());
		totalRunstatsTimeLabel = new Label(section, SWT.LEFT);
		totalRunstatsTimeLabel.setText(OSCUIMessages.WSVA_58);
		totalRunstatsTimeText = new Text(section, SWT.FLAT | SWT.SINGLE);
		totalRunstatsTimeText.setText("");
		totalRunstatsTimeText.setEditable(false);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		totalRunstatsTimeText.setLayoutData(data);
		totalNewSVsLabel = new Label(section, SWT.LEFT);
		totalNewSVsLabel.setText(OSCUIMessages.WSVA_60);
		totalNewSVsText = new Text(section, SWT.FLAT | SWT.SINGLE);
		totalNewSVsText.setText("");
		totalNewSVsText.setEditable(false);
		totalNewSVsText.setLayoutData(data);
		totalModifiedSVsLabel = new Label(section, SWT.LEFT);
		totalModifiedSVsLabel.setText(OSCUIMessages.WSVA_62);
		totalModifiedSVsText = new Text(section, SWT.FLAT | SWT.SINGLE);
		totalModifiedSVsText.setText("");
		totalModifiedSVsText.setEditable(false);
		data = new GridData(GridData.FILL_HORIZONTAL);
		totalModifiedSVsText.setLayoutData(data);
		totalExistingSVsUnusedLabel = new Label(section, SWT.LEFT);
		totalExistingSVsUnusedLabel.setText(OSCUIMessages.WSVA_64);
		totalExistingSVsUnusedText = new Text(section, SWT.FLAT | SWT.SINGLE);
		totalExistingSVsUnusedText.setText("");
		totalExistingSVsUnusedText.setEditable(false);
		// The last field gets a default GridData, so it keeps its preferred width instead of
		// filling the column.
		data = new GridData();
		totalExistingSVsUnusedText.setLayoutData(data);
		
		// Copies the parent's background to every child so the grid blends into the panel.
		for (int i = 0; i < section.getChildren().length; i++) {
			section.getChildren()[i].setBackground(section.getParent()
					.getBackground());
		}
	}
	
	/**
	 * format time stamp
	 */
	public String formatTS(Date date) {
		// The pattern puts a colon between day and hour; replacing the first colon gives
		// "yyyy-MM-dd  HH:mm:ss", two spaces between date and time.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd:HH:mm:ss");
		String dateString = dateFormat.format(date);
		// replace the first ":" with two spaces
		return dateString.replaceFirst(":", "  ");
	}
	
	/**
	 * Change sview and statement table according to current sv selection
	 * @param tabViewer the table viewer from which get current sv selection
	 */
	public void updateDetails(TableViewer tabViewer){
		
		// Rebuilds both detail tabs for the highlighted summary row; nothing happens when no row
		// is selected.
		Table table = tabViewer.getTable();
		int index = table.getSelectionIndex();
		if (index == -1)
			return;
		
		// Summary rows hold StatsViewInfo objects as item data, set there by the summary viewer.
		TableItem tableItem = table.getItem(index);
		StatsViewInfo tableInfo = (StatsViewInfo) tableItem
				.getData();
		String selectOwner = tableInfo.getschemaOwner();
		String selectedSVName = tableInfo.getsvName();
		try {
			
			statsViewText.setText(selectOwner + "." + selectedSVName);
			// The name line is set before the table query, so it updates even if the query fails.
			setDetailTableInfoList(new SVNameInfo(selectOwner, selectedSVName));

		} catch (SQLException e) {
			OSCMessageDialog.showErrorDialog(e);
		}
	
		// Tabs get new input only when their list is non-empty; otherwise they keep the rows of
		// the previously selected view.
		if ( detailTableInfoList != null && detailTableInfoList.size() != 0) {
			tablesTableViewer.setInput(detailTableInfoList);
			top.layout();
		}
		
		// Statement details are built after the tables, independent of whether the table query
		// failed.
		setDetailStmtInfoList(new SVNameInfo(selectOwner, selectedSVName));
		if ( detailStmtInfoList != null && detailStmtInfoList.size() != 0) {
			stmtsTableViewer.setInput(detailStmtInfoList);
			top.layout();
		} 
		refreshlayout();
	}

	/**
	 * Totals shown above the summary table; RUNSTATS time is kept in raw units and converted to
	 * minutes only when refresh displays it.
	 */
	class StatsViewSummaryInfo {
		private double totalRunstatstime;
		private int totalNewSVs;
		private int totalModifiedSVs;
		private int totalExistingSVsUnused;

		public StatsViewSummaryInfo(){

		}

		public double getTotalRunstatstime() {
			return totalRunstatstime;
		}

		public void setTotalRunstatstime(double totalRunstatstime) {
			this.totalRunstatstime = totalRunstatstime;
		}

		public int getTotalNewSVs() {
			return totalNewSVs;
		}

		public void setTotalNewSVs(int totalNewSVs) {
			this.totalNewSVs = totalNewSVs;
		}

		public int getTotalModifiedSVs() {
			return totalModifiedSVs;
		}

		public void setTotalModifiedSVs(int totalModifiedSVs) {
			this.totalModifiedSVs = totalModifiedSVs;
		}

		public int getTotalExistingSVsUnused() {
			return totalExistingSVsUnused;
		}

		public void setTotalExistingSVsUnused(int totalExistingSVsUnused) {
			this.totalExistingSVsUnused = totalExistingSVsUnused;
		}
	}

	/**
	 * One summary row: owner, name, state text, table count, affected statements, estimated
	 * execution time, RUNSTATS time in minutes, RI flag text, the two frequency and cardinality
	 * ratios, skew factor and the three script texts.
	 */
	class StatsViewInfo {
		private String schemaOwner;
		private String svName;
		private String svState;
		private int tableDef;
		private int attStmts;
		private double estExecTime;
		private double estRunStatsTime;
		private String statsRI;
		private double skewFactor;
		private double topFreqToAvgFreqRatio;
		private double factColcardToDimColcardRatio;
		private String recommendedScript;
		private String consolidatedrecommendedScript;
		private String originalScript;
		
		public StatsViewInfo() {
			
		}
		
		public String getschemaOwner() {
			return schemaOwner;
		}

		public void setschemaOwner(String schemaOwner) {
			this.schemaOwner = schemaOwner;
		}

		public String getsvName() {
			return svName;
		}

		public void setsvName(String svName) {
			this.svName = svName;
		}

		public String getsvState() {
			return svState;
		}

		public void setsvState(String svState) {
			this.svState = svState;
		}

		public int gettableDef() {
			return tableDef;
		}

		public void settableDef(int tableDef) {
			this.tableDef = tableDef;
		}

		public int getattStmts() {
			return attStmts;
		}

		public void setattStmts(int attStmts) {
			this.attStmts = attStmts;
		}

		public double getestExecTime() {
			return estExecTime;
		}

		public void setestExecTime(double estExecTime) {
			this.estExecTime = estExecTime;
		}

		public double getestRunStatsTime() {
			return estRunStatsTime;
		}

		public void setestRunStatsTime(double estRunStatsTime) {
			this.estRunStatsTime = estRunStatsTime;
		}

		public String getstatsRI() {
			return statsRI;
		}

		public void setstatsRI(String statsRI) {
			this.statsRI = statsRI;
		}

		public double getskewFactor() {
			return skewFactor;
		}

		public void setskewFactor(double skewFactor) {
			this.skewFactor = skewFactor;
		}
		
		public double getTopFreqToAvgFreqRatio()
		{
			return topFreqToAvgFreqRatio;
		}
		
		public void setTopFreqToAvgFreqRatio(double ratio)
		{
			this.topFreqToAvgFreqRatio = ratio;
		}

		public double getFactColcardToDimColcardRatio()
		{
			return factColcardToDimColcardRatio;
		}
		
		public void setFactColcardToDimColcardRatio(double ratio)
		{
			this.factColcardToDimColcardRatio = ratio;
		}
		
		public String getRecommendedScript()
		{
				return recommendedScript;
		}
		
		
		public void setRecommendedScript(String recommendedScript)
		{
			this.recommendedScript = recommendedScript;
		}
		
		public String getConsolidatedRecommendedScript()
		{
				return consolidatedrecommendedScript;
		}
		
		
		public void setConsolidatedRecommendedScript(String consolidatedrecommendedScript)
		{
			this.consolidatedrecommendedScript = consolidatedrecommendedScript;
		}
		
		public String getOriginalScript()
		{
			return originalScript;
		}
		
		public void setOriginalScript(String originalScript)
		{
			this.originalScript = originalScript;
		}
	}
	
	class StatsViewDetailStmtInfo {
		private String text;
		private int executionCount;
		private double timeToExecuteOnce;
		private double estimatedCumulativeExeTime;
		
		/**
		 * Defaults ensure a row without a fetched statement text shows an empty string and zero
		 * timings.
		 */
		public StatsViewDetailStmtInfo() {
			text = "";
			executionCount = 0;
			timeToExecuteOnce = 0.0;
			estimatedCumulativeExeTime = 0.0;
			
		}
		
		public StatsViewDetailStmtInfo(String text, int executionCount, 
				double timeToExecuteOnce,
				double estimatedCumulativeExeTime ) {
			this.text = text;
			this.executionCount = executionCount;
			this.timeToExecuteOnce = timeToExecuteOnce;
			this.estimatedCumulativeExeTime = estimatedCumulativeExeTime;
			
		}

		public String getText() {
			return text;
		}

		public void setText(String text) {
			this.text = text;
		}

		public int getExecutionCount() {
			return executionCount;
		}

		public void setExecutionCount(int executionCount) {
			this.executionCount = executionCount;
		}

		public double getTimeToExecuteOnce() {
			return timeToExecuteOnce;
		}

		public void setTimeToExecuteOnce(double timeToExecuteOnce) {
			this.timeToExecuteOnce = timeToExecuteOnce;
		}

		public double getEstimatedCumulativeExeTime() {
			return estimatedCumulativeExeTime;
		}

		public void setEstimatedCumulativeExeTime(double estimatedCumulativeExeTime) {
			this.estimatedCumulativeExeTime = estimatedCumulativeExeTime;
		}
		
	}

	class StatsViewDetailTableInfo {
		private String owner;
		private String name;
		private double cardinality;
		private Timestamp lastRunstats;
		private int usedCount;
		
		/**
		 * lastRunstats is left null here; the four-argument constructor instead leaves cardinality
		 * at 0.0.
		 */
		public StatsViewDetailTableInfo() {
			owner = "";
			name = "";
			cardinality = 0.0;
			usedCount = 0;
		}
		
		public StatsViewDetailTableInfo(String owner, String name, 
				Timestamp lastRunstats,
				int usedCount ) {
			this.owner = owner;
			this.name = name;
			this.lastRunstats = lastRunstats;
			this.usedCount = usedCount;
		}

		public String getOwner() {
			return owner;
		}

		public void setOwner(String owner) {
			this.owner = owner;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public double getCardinality() {
			return cardinality;
		}

		public void setCardinality(double cardinality) {
			this.cardinality = cardinality;
		}

		public Timestamp getLastRunstats() {
			return lastRunstats;
		}

		public void setLastRunstats(Timestamp lastRunstats) {
			this.lastRunstats = lastRunstats;
		}

		public int getUsedCount() {
			return usedCount;
		}

		public void setUsedCount(int usedCount) {
			this.usedCount = usedCount;
		}
		
	}

	/**
	 * Owner and name pair used as the value in SVNameMap and as the row type of the unused-views
	 * table.
	 */
	class SVNameInfo {
		private String owner;
		private String name;
		
		SVNameInfo(String owner, String name){
			this.owner = owner;
			this.name = name;
		}
		
		public String getOwner() {
			return owner;
		}

		public void setOwner(String owner) {
			this.owner = owner;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		// use self-defined equals method to determine if two instances hold same values
		public boolean equals(SVNameInfo name) {
			boolean equal = false;
			// Both fields are compared with String.equals, so the match is case-sensitive.
			if (this.owner.equals(name.getOwner()) && this.name.equals(name.getName()) ) {
				equal = true;
			}
			
			return equal;		
		}			
	}
	
	public void setWorkload(Workload wl) {
		// Must be set before update for statement texts to be fetched; without it stmtTextMap is
		// not filled.
		this.workload = wl;
	}
	
	public void refreshlayout(){
		// Minimum width is the fixed SECTION_WIDTH_HINT and minimum height the content's preferred
		// height plus 20, e.g. content 800 high gives a minimum of 820.
		sc.setMinSize(new Point(SECTION_WIDTH_HINT, top
				.computeSize(SWT.DEFAULT, SWT.DEFAULT).y + 20));
		ScrollBar vBar = sc.getVerticalBar();
		if(vBar != null && !vBar.isDisposed())
		{
			// Both scroll bars move 100 pixels per arrow click and per page click.
			vBar.setIncrement(100);
			vBar.setPageIncrement(100);
		}
		ScrollBar hBar = sc.getHorizontalBar();
		if(hBar != null && !hBar.isDisposed())
		{
			hBar.setIncrement(100);
			hBar.setPageIncrement(100);
		}
	}
	
	
	/**
	 * Opens the scripts wizard for the checked rows; the highlighted row's name is passed as well
	 * only when that row is also checked.
	 */
	private void showScriptsWizard4WSVA() {
		
		String selectedSVName = "";
		boolean selectedAndChecked = false;
		
		// get the currently selected entry
		Object selectedItem = tableViewer.getSelection();
		// The highlighted row comes from the viewer selection, which is separate from the check
		// state.
		if ( selectedItem instanceof IStructuredSelection ) {
			IStructuredSelection iss = (IStructuredSelection) selectedItem;
			Object fe = iss.getFirstElement();
			if ( fe instanceof StatsViewInfo) {
				StatsViewInfo svi = (StatsViewInfo) fe;
				selectedSVName = svi.getsvName();
			}
		}
		
		try {
			
			// collect all the checked entries
			Object[] tablesArray = TableViewerHelper.getSelectedData(tableViewer);
			
			// Copies the checked elements returned by TableViewerHelper.getSelectedData into a
			// typed list for the wizard.
			List<StatsViewInfo> selectedTables = new ArrayList<StatsViewInfo> ();
	
			
			for (int i = 0; i < tablesArray.length; i++) {
				selectedTables.add((StatsViewInfo)tablesArray[i]);
			}
			
			// Example: rows A, B and C, B highlighted and A and C checked gives ""; checking B as
			// well passes "B".
			for ( StatsViewInfo si : selectedTables ) {
				if ( si.getsvName().equals(selectedSVName) ) {
					selectedAndChecked = true;
					break;
				}
			}
			
			
			// A fresh wizard page gets the context, the analysis result, the checked rows and the
			// optional view name each time.
			ReviewWSVAScriptsWizardMainPage scriptsWizard = new ReviewWSVAScriptsWizardMainPage(
					context, wsvaLUWInfo, selectedTables, selectedAndChecked ? selectedSVName : "");
			
			WizardDialog dialog = new WizardDialog(GUIUtil.getShell(), scriptsWizard) {
				protected void configureShell(Shell newShell) {
					super.configureShell(newShell);
					// The dialog is 1000 by 700 and centred using ProjectUtil's resolution: with
					// 2000 by 1400, x = 1000 - 500 = 500 and y = 700 - 350 = 350.
					newShell.setSize(1000, 700);

					int[] pixel = ProjectUtil.getSystemResolution();
					newShell.setLocation(pixel[0] / 2 - newShell.getBounds().width / 2,
							pixel[1] / 2 - newShell.getBounds().height / 2);

				}
			};
			dialog.open();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	
	
	
	/**
	 * Re-derives the enabled state of the select, deselect and script actions from the current
	 * check marks.
	 */
	private void updateSelectAllDeSelectAll(){
		// update select toolbar, deselect toolbar when checkbox state is changed
		// disable select all, deselect all, generate script button due to no data table
		if(svSize == 0)
		{	
			deselectToolbar.setEnabled(false);
			deSelectAllMenuItem.setEnabled(false);
			runstatsDDLMenuItem.setEnabled(false);
			viewScriptsButton.setEnabled(false);	
			selectAllMenuItem.setEnabled(false);
			selectToolbar.setEnabled(false);

		}
		TableItem[] items = tableViewer
				.getTable().getItems();
		
		// Deselect and both script actions start disabled and are enabled as soon as one checked
		// row is found, e.g. one checked row out of three is enough.
		deselectToolbar.setEnabled(false);
		deSelectAllMenuItem.setEnabled(false);
		runstatsDDLMenuItem.setEnabled(false);
		viewScriptsButton.setEnabled(false);
		
		if (items.length > 0) {
			for (int i = 0; i < items.length; i++) {
				if (items[i].getChecked()) {
					deselectToolbar.setEnabled(true);
					deSelectAllMenuItem.setEnabled(true);
					runstatsDDLMenuItem.setEnabled(true);
					viewScriptsButton.setEnabled(true);
					break;
				}
			}
		}
		// Select-all is disabled only when every row is checked; an empty table also counts, since
		// 0 equals 0.
		if (items.length == tableViewer
				.getCheckedElements().length) {
			selectToolbar.setEnabled(false);
			selectAllMenuItem.setEnabled(false);
		} else {
			selectToolbar.setEnabled(true);
			selectAllMenuItem.setEnabled(true);
		}

	}
	
	/**
	 * Turns a raw RUNSTATS time into minutes through float arithmetic: "90000" gives 90000 / 1000
	 * / 60 = 1.5.
	 */
	private double convertMS2Min(String toConvert) {
		
		return new Double(Float.parseFloat(toConvert)/1000.0f /60.0f );
	}
	
	private void createStmtTabMenu(Menu toolMenu) {
		// The single pop-up item opens the highlighted statement's text, like a double-click.
		viewSQLMenuItem = new MenuItem(toolMenu, SWT.PUSH);
		viewSQLMenuItem.setText(OSCUIMessages.INVOKE_TAB_WORKLOAD_VIEW_STATEMENT_TEXT);
		viewSQLMenuItem.setImage(ImageEntry.createImage("viewStatemtText.gif"));
		viewSQLMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				showSQLDialog(stmtsTableViewer.getTable());
			}
		});
		
	}
	
	/**
	 * Only scripts containing "RUNSTATS ON TABLE" change: the last ";" becomes " SET PROFILE;". For
	 * example, "RUNSTATS ON TABLE S.T WITH DISTRIBUTION;" becomes "RUNSTATS ON TABLE S.T WITH
	 * DISTRIBUTION SET PROFILE;". Any other text comes back as given.
	 */
	private String getconsolidateString(String string2replace) {
		
		// buf stays null when the marker text is absent, which makes the method return the input
		// unchanged.
		StringBuffer buf = null;
		int k;
		
		if ((string2replace.indexOf("RUNSTATS ON TABLE") != -1)) {
			
			k = string2replace.lastIndexOf(";");
			buf = new StringBuffer(string2replace);
			buf = buf.replace(k, k+1, " SET PROFILE;");			
		} 
		return buf !=null? buf.toString() : string2replace;
	}
	
	/**
	 * Opens the full text of the first selected statement row; rows of another type, or with null
	 * or empty text, open nothing.
	 */
	private void showSQLDialog(Table table) {

		if (table.getSelectionCount() > 0) {
			
			TableItem item = table.getSelection()[0];
			if (item.getData() instanceof StatsViewDetailStmtInfo) {
				
				StatsViewDetailStmtInfo sql = (StatsViewDetailStmtInfo) item.getData();
				if (sql == null || sql.getText() == null
						|| sql.getText().equals("")) {
					return;
				}
				ShowSQLDialog dialog = new ShowSQLDialog(GUIUtil.getShell(),
						sql.getText());
				dialog.open();
			}
		}
	}

}
