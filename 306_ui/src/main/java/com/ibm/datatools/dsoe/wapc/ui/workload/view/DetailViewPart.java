/*
 * Builds and drives a view of one workload access-path comparison result: a comparison-info
 * section, a table of the earlier and later explain versions, and a statements area that stacks
 * two tables, one for comparisons within one workload and one for comparisons across workloads.
 * createControl must run first to build the widgets, and initialize then registers for preference
 * changes and calls refresh. refresh reads the Result from the workflow session, loads its Detail
 * when needed and fills the widgets; update repeats refresh, and destroy unregisters and disposes.
 * Toolbar, context-menu and combo actions read the shared result, detail, workload and target
 * fields to open wizards, send workflow events or run plan lockdown jobs in the background.
 */
package com.ibm.datatools.dsoe.wapc.ui.workload.view;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.dsoe.common.IExplainInfo;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.InfoCache;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLImpl;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.serv.IntgConnectionProfileHelper;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.util.ConnUtil;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.wf.capture.ConnectionStatusWidget;
import com.ibm.datatools.dsoe.ui.workload.WorkloadListCache;
import com.ibm.datatools.dsoe.ui.workload.compare.WorkloadCompareListTablePanel;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IFunctionViewAdapter;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;
import com.ibm.datatools.dsoe.vph.luw.lockdown.ILockdownInfo;
import com.ibm.datatools.dsoe.vph.luw.lockdown.LUWPlanLockdownHandler;
import com.ibm.datatools.dsoe.vph.luw.lockdown.WarningMessage;
import com.ibm.datatools.dsoe.vph.zos.lockdown.ZOSPlanLockdownHandler;
import com.ibm.datatools.dsoe.wapc.common.api.ExplainVersionType;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;
import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wapc.ui.filter.view.PostFilterWizard;
import com.ibm.datatools.dsoe.wapc.ui.filter.view.WorkloadGenerateWorkloadWizard;
import com.ibm.datatools.dsoe.wapc.ui.filter.view.WorkloadPostFilterWizard;
import com.ibm.datatools.dsoe.wapc.ui.result.event.AbstractAccessPathEventHandlerAdapter;
import com.ibm.datatools.dsoe.wapc.ui.result.model.AbstractStatementInfo;
import com.ibm.datatools.dsoe.wapc.ui.result.model.BaseResult;
import com.ibm.datatools.dsoe.wapc.ui.result.model.StatementInformation;
import com.ibm.datatools.dsoe.wapc.ui.result.service.BaseServiceManager;
import com.ibm.datatools.dsoe.wapc.ui.result.service.GenerateReportThread;
import com.ibm.datatools.dsoe.wapc.ui.result.service.IComparisonJobHandlerListener;
import com.ibm.datatools.dsoe.wapc.ui.result.service.IGenerateWorkloadJobHandlerListener;
import com.ibm.datatools.dsoe.wapc.ui.result.view.StatementsListTableComparator;
import com.ibm.datatools.dsoe.wapc.ui.result.view.StatementsListTableLabelProvider;
import com.ibm.datatools.dsoe.wapc.ui.result.view.StatementsListTableLabelProvider4MultiWorkloads;
import com.ibm.datatools.dsoe.wapc.ui.util.LayoutConstant;
import com.ibm.datatools.dsoe.wapc.ui.util.MessageTool;
import com.ibm.datatools.dsoe.wapc.ui.util.ObjectParser;
import com.ibm.datatools.dsoe.wapc.ui.util.WorkloadUtil;
import com.ibm.datatools.dsoe.wapc.ui.workload.model.ComparisonSQLIterator;
import com.ibm.datatools.dsoe.wapc.ui.workload.model.Detail;
import com.ibm.datatools.dsoe.wapc.ui.workload.model.Result;
import com.ibm.datatools.dsoe.wapc.ui.workload.service.ServiceManager;
import com.ibm.datatools.dsoe.wapc.zos.util.CompUtilZOS;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;
import com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadLUWImpl;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.datatools.dsoe.workflow.ui.api.WorkflowEditorEntryPoint;
import com.ibm.datatools.dsoe.workflow.ui.util.HelpAction;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableContext;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Serves as the function view adapter for the workflow and listens to plugin preference changes,
 * so switching the runtime-metrics preference elsewhere also resizes the statement columns shown
 * here.
 */
public class DetailViewPart implements IFunctionViewAdapter, Preferences.IPropertyChangeListener {
	private static final String EXPLAIN_HELP_ID = "wapc_db2_zos_rsltwrkldexpl";
	private static final String SQL_HELP_ID = "wapc_db2_zos_rsltwrkldsql";
	private FormToolkit toolkit;
	private Composite body;
	private Composite parent;

	/**
	 * Group key and COMPARISON_SOURCE value that categorySql gives to statements lacking a
	 * collection ID or a package name, so all such statements share one lockdown group and one
	 * hint name.
	 */
	public static final String DYNAMIC = "DYNAMIC";

	private Button viewDetailBtn;
	private Button vphToolBtn;
	private Button applyPostFilterBtn;
	/**
	 * Both statement tables get their own context menu; these two fields end up holding the items
	 * of the menu built last, which is why enablement is changed through each table's own menu
	 * instead.
	 */
	private MenuItem drillDownMenuItem;
	private MenuItem vphMenuItem;
	private Table explainVersionsTable;

	private TableViewer explainVersionsTableViewer;

	private Table statementsTable;

	private TableViewer statementsTableViewer;

	private Table statementsTable4MultiWorkloads;

	private TableViewer statementsTableViewer4MultiWorkloads;

	/**
	 * Comparison service obtained for the connection of the context passed to initialize; it loads
	 * details and is refreshed before reports are generated.
	 */
	private ServiceManager service;

	/**
	 * Workflow context set by initialize and cleared by destroy; actions read its connection,
	 * session attributes, database type and event service.
	 */
	private IContext context;

	private String workloadName;

	private static final int TABLE_MINUMN_HEIGHT = 200;

	/**
	 * Comparison detail of the current result; null until refresh finds a Result, and null again
	 * when loading fails, in which case refresh disables the actions.
	 */
	private Detail detail;

	private ConnectionStatusWidget connWidget;

	private Label srcWorkloadNameLabel;

	private Label targetWorkloadNameLabel;

	private Text descriptionText;

	private Label startTimeLabel;

	private Label stopTimeLabel;

	private Label filterNameLabel;

	private Composite compareComp;

	private Combo moreActionButton;

	private Button viewOptionsBtn;

	/**
	 * Chooses the alternative execution-count and getpage column headers and is handed to the
	 * statements table comparator.
	 */
	private boolean isV10;

	/**
	 * Starts true so the same-workload table is on top before any result is loaded; refresh sets
	 * it from the Result, and adjustRuntimeMetricsColumns uses it to pick column index ranges.
	 */
	private boolean isComparedFromSameWorkload = true;

	/**
	 * Result taken from the selected workflow menu item; the description field and the wizards
	 * work on it.
	 */
	private Result result;
	/**
	 * Source workload read from the session attribute SOURCE_WORKLOAD_FOR_SHOW_COMPARISON;
	 * post-filter, report, lockdown and workload generation all use it.
	 */
	private Workload workload;

	private Composite statementListTableComp;

	/**
	 * Stack of the two statement-table composites; its topControl decides which table is active,
	 * and setColumnWidthRatio, adjustRuntimeMetricsColumns, the menu update and the selection
	 * lookup all check it.
	 */
	private StackLayout statementsContainerStackLayout;

	private Composite statementlistTableComp1;

	private Composite statementlistTableComp2;

	private DatabaseType dbType;

	/**
	 * Target workload found by retrieveTargetWorkloadConn; refresh resets it to null so each new
	 * result looks it up again.
	 */
	private Workload targetWorkload;

	/**
	 * Connection of the target workload, filled with it by retrieveTargetWorkloadConn and reset by
	 * refresh; lockdown uses it for target plans and for all LUW hint generation.
	 */
	private Connection targetConnection;

	/*
	 * PLAN_TABLE columns by DB2 for z/OS version
	 */

	public static String[] PLAN_TABLE_COLUMNS_V8 = { "QUERYNO", "QBLOCKNO",
			"APPLNAME", "PROGNAME", "PLANNO", "METHOD", "CREATOR", "TNAME",
			"TABNO", "ACCESSTYPE", "MATCHCOLS", "ACCESSCREATOR", "ACCESSNAME",
			"INDEXONLY", "SORTN_UNIQ", "SORTN_JOIN", "SORTN_ORDERBY",
			"SORTN_GROUPBY", "SORTC_UNIQ", "SORTC_JOIN", "SORTC_ORDERBY",
			"SORTC_GROUPBY", "TSLOCKMODE", "TIMESTAMP", "REMARKS", "PREFETCH",
			"COLUMN_FN_EVAL", "MIXOPSEQ", "VERSION", "COLLID",
			"ACCESS_DEGREE", "ACCESS_PGROUP_ID", "JOIN_DEGREE",
			"JOIN_PGROUP_ID", "SORTC_PGROUP_ID", "SORTN_PGROUP_ID",
			"PARALLELISM_MODE", "MERGE_JOIN_COLS", "CORRELATION_NAME",
			"PAGE_RANGE", "JOIN_TYPE", "GROUP_MEMBER", "IBM_SERVICE_DATA",
			"WHEN_OPTIMIZE", "QBLOCK_TYPE", "BIND_TIME", "OPTHINT",
			"HINT_USED", "PRIMARY_ACCESSTYPE", "PARENT_QBLOCKNO", "TABLE_TYPE",
			"TABLE_ENCODE", "TABLE_SCCSID", "TABLE_MCCSID", "TABLE_DCCSID",
			"ROUTINE_ID", "CTEREF", "STMTTOKEN" };

	/**
	 * Each column list repeats the previous one and appends names; this one adds PARENT_PLANNO to
	 * the 58 names of the V8 list, giving 59.
	 */
	public static String[] PLAN_TABLE_COLUMNS_V9 = { "QUERYNO", "QBLOCKNO",
		"APPLNAME", "PROGNAME", "PLANNO", "METHOD", "CREATOR", "TNAME",
		"TABNO", "ACCESSTYPE", "MATCHCOLS", "ACCESSCREATOR", "ACCESSNAME",
		"INDEXONLY", "SORTN_UNIQ", "SORTN_JOIN", "SORTN_ORDERBY",
		"SORTN_GROUPBY", "SORTC_UNIQ", "SORTC_JOIN", "SORTC_ORDERBY",
		"SORTC_GROUPBY", "TSLOCKMODE", "TIMESTAMP", "REMARKS", "PREFETCH",
		"COLUMN_FN_EVAL", "MIXOPSEQ", "VERSION", "COLLID",
		"ACCESS_DEGREE", "ACCESS_PGROUP_ID", "JOIN_DEGREE",
		"JOIN_PGROUP_ID", "SORTC_PGROUP_ID", "SORTN_PGROUP_ID",
		"PARALLELISM_MODE", "MERGE_JOIN_COLS", "CORRELATION_NAME",
		"PAGE_RANGE", "JOIN_TYPE", "GROUP_MEMBER", "IBM_SERVICE_DATA",
		"WHEN_OPTIMIZE", "QBLOCK_TYPE", "BIND_TIME", "OPTHINT",
		"HINT_USED", "PRIMARY_ACCESSTYPE", "PARENT_QBLOCKNO", "TABLE_TYPE",
		"TABLE_ENCODE", "TABLE_SCCSID", "TABLE_MCCSID", "TABLE_DCCSID",
		"ROUTINE_ID", "CTEREF", "STMTTOKEN", "PARENT_PLANNO" };

	/**
	 * Adds BIND_EXPLAIN_ONLY, SECTNOI, EXPLAIN_TIME, MERGC and MERGN to the V9 list, 64 names. The
	 * lockdown job compares the chosen array by reference against this, the V9 and the V8 arrays
	 * to decide whether statements with an expansion reason must be dropped.
	 */
	public static String[] PLAN_TABLE_COLUMNS_V10 = { "QUERYNO", "QBLOCKNO",
		"APPLNAME", "PROGNAME", "PLANNO", "METHOD", "CREATOR", "TNAME",
		"TABNO", "ACCESSTYPE", "MATCHCOLS", "ACCESSCREATOR", "ACCESSNAME",
		"INDEXONLY", "SORTN_UNIQ", "SORTN_JOIN", "SORTN_ORDERBY",
		"SORTN_GROUPBY", "SORTC_UNIQ", "SORTC_JOIN", "SORTC_ORDERBY",
		"SORTC_GROUPBY", "TSLOCKMODE", "TIMESTAMP", "REMARKS", "PREFETCH",
		"COLUMN_FN_EVAL", "MIXOPSEQ", "VERSION", "COLLID",
		"ACCESS_DEGREE", "ACCESS_PGROUP_ID", "JOIN_DEGREE",
		"JOIN_PGROUP_ID", "SORTC_PGROUP_ID", "SORTN_PGROUP_ID",
		"PARALLELISM_MODE", "MERGE_JOIN_COLS", "CORRELATION_NAME",
		"PAGE_RANGE", "JOIN_TYPE", "GROUP_MEMBER", "IBM_SERVICE_DATA",
		"WHEN_OPTIMIZE", "QBLOCK_TYPE", "BIND_TIME", "OPTHINT",
		"HINT_USED", "PRIMARY_ACCESSTYPE", "PARENT_QBLOCKNO", "TABLE_TYPE",
		"TABLE_ENCODE", "TABLE_SCCSID", "TABLE_MCCSID", "TABLE_DCCSID",
		"ROUTINE_ID", "CTEREF", "STMTTOKEN", "PARENT_PLANNO", "BIND_EXPLAIN_ONLY",
		"SECTNOI", "EXPLAIN_TIME", "MERGC", "MERGN"};
	
	/**
	 * Adds SCAN_DIRECTION and EXPANSION_REASON, 66 names; chosen when the lockdown dialog reports
	 * version V11.
	 */
	public static String[] PLAN_TABLE_COLUMNS_V11 = { "QUERYNO", "QBLOCKNO",
		"APPLNAME", "PROGNAME", "PLANNO", "METHOD", "CREATOR", "TNAME",
		"TABNO", "ACCESSTYPE", "MATCHCOLS", "ACCESSCREATOR", "ACCESSNAME",
		"INDEXONLY", "SORTN_UNIQ", "SORTN_JOIN", "SORTN_ORDERBY",
		"SORTN_GROUPBY", "SORTC_UNIQ", "SORTC_JOIN", "SORTC_ORDERBY",
		"SORTC_GROUPBY", "TSLOCKMODE", "TIMESTAMP", "REMARKS", "PREFETCH",
		"COLUMN_FN_EVAL", "MIXOPSEQ", "VERSION", "COLLID",
		"ACCESS_DEGREE", "ACCESS_PGROUP_ID", "JOIN_DEGREE",
		"JOIN_PGROUP_ID", "SORTC_PGROUP_ID", "SORTN_PGROUP_ID",
		"PARALLELISM_MODE", "MERGE_JOIN_COLS", "CORRELATION_NAME",
		"PAGE_RANGE", "JOIN_TYPE", "GROUP_MEMBER", "IBM_SERVICE_DATA",
		"WHEN_OPTIMIZE", "QBLOCK_TYPE", "BIND_TIME", "OPTHINT",
		"HINT_USED", "PRIMARY_ACCESSTYPE", "PARENT_QBLOCKNO", "TABLE_TYPE",
		"TABLE_ENCODE", "TABLE_SCCSID", "TABLE_MCCSID", "TABLE_DCCSID",
		"ROUTINE_ID", "CTEREF", "STMTTOKEN", "PARENT_PLANNO", "BIND_EXPLAIN_ONLY",
		"SECTNOI", "EXPLAIN_TIME", "MERGC", "MERGN", "SCAN_DIRECTION",
		"EXPANSION_REASON"};

	private String rootPath;

	/**
	 * Builds the widget tree and stores dbType first, because tooltips, button texts and the
	 * column sets of both statement tables depend on it while the children are created. Layout
	 * nests root (FillLayout), form body, and a one-column grid holding the connection widget and
	 * three collapsible sections. Returns root for the caller to place; the toolkit created here
	 * is disposed in destroy.
	 */
	public Control createControl(Composite parent, int style, DatabaseType dbType) {
		this.dbType = dbType;

		// Display.getCurrent returns null off the UI thread, so this method has to be called on
		// it.
		toolkit = new FormToolkit(Display.getCurrent());

		this.parent = parent;

		Composite root = toolkit.createComposite(parent);

		root.setLayout(new FillLayout());

		Form form = toolkit.createForm(root);

		form.getBody().setLayout(new FillLayout());

		body = toolkit.createComposite(form.getBody());

		GridLayout gl = new GridLayout();

		body.setLayout(gl);

		connWidget = new ConnectionStatusWidget(body, toolkit);

		// Create compare info section

		Section compareInfoSection = toolkit.createSection(body, ExpandableComposite.TITLE_BAR | ExpandableComposite.TWISTIE);

		GridData gd1 = new GridData();

		gd1.grabExcessHorizontalSpace = true;

		gd1.horizontalAlignment = GridData.FILL;

		compareInfoSection.setLayoutData(gd1);

		compareInfoSection.setText(Messages.VIEW_DETAIL_SECTION_COMPARE_INFO);

		compareInfoSection.setExpanded(true);

		compareComp = toolkit.createComposite(compareInfoSection);
		GridLayout gridLayout = new GridLayout();
		// Six columns hold three label-value pairs per row; the first row ends with the
		// description label and the description text, which then fills the last column of three
		// rows.
		gridLayout.numColumns = 6;
		gridLayout.horizontalSpacing = 15;

		compareComp.setLayout(gridLayout);

		GridData compareCompGridData = new GridData(GridData.FILL_BOTH | GridData.GRAB_VERTICAL);

		compareComp.setLayoutData(compareCompGridData);

		compareInfoSection.setClient(compareComp);

		toolkit.createLabel(compareComp, Messages.VIEW_DETAIL_SECTION_COMPAREINFO_SRCWORKLOADNAME);
		srcWorkloadNameLabel = toolkit.createLabel(compareComp, "");

		toolkit.createLabel(compareComp, Messages.VIEW_DETAIL_SECTION_COMPAREINFO_STARTTIME);
		startTimeLabel = toolkit.createLabel(compareComp, "");

		Label descLabel = toolkit.createLabel(compareComp, Messages.VIEW_DETAIL_SECTION_COMPAREINFO_DEC);
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_END);
		descLabel.setLayoutData(gridData);

		descriptionText = toolkit.createText(compareComp, "");

		descriptionText.addFocusListener(new FocusListener() {

			public void focusGained(FocusEvent fe) {

			}

			// The description is saved when the text field loses focus, and only when a connection
			// exists. The error is traced only when tracing is enabled.
			public void focusLost(FocusEvent fe) {
				Connection conn = context.getConnection();

				if (conn != null) {
					try {
						result.getEntry().updateDescription(conn, descriptionText.getText());
					} catch (DSOEException e) {
						if (GUIUtil.isTraceEnabled()) {
							GUIUtil.exceptionTraceOnly(e, getClass().getName(), "modifyText", "failed to update the description of comparison history");
						}
						// The error dialog is shown whether or not tracing is on, and the text
						// stays as the user typed it.
						MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.DIALOG_ERROR, e.toString());
					}
				}
			}

		});

		gridData = new GridData(GridData.FILL_BOTH);
		// Spanning three rows keeps the description box beside all three rows of the info grid.
		gridData.verticalSpan = 3;

		descriptionText.setLayoutData(gridData);

		toolkit.createLabel(compareComp, Messages.VIEW_DETAIL_SECTION_COMPAREINFO_TARGETWORKLOADNAME);
		targetWorkloadNameLabel = toolkit.createLabel(compareComp, "");

		toolkit.createLabel(compareComp, Messages.VIEW_DETAIL_SECTION_COMPAREINFO_STOPTIME);
		stopTimeLabel = toolkit.createLabel(compareComp, "");

		// Filler for column five of the second row, because column six is already taken by the
		// spanning description text; without it the filter label would move into this row instead
		// of starting the third.
		toolkit.createLabel(compareComp, "");

		toolkit.createLabel(compareComp, Messages.VIEW_DETAIL_SECTION_COMPAREINFO_FILTERNAME);
		filterNameLabel = toolkit.createLabel(compareComp, "");

		Section explainVersionsSection = toolkit.createSection(body, ExpandableComposite.TITLE_BAR | ExpandableComposite.TWISTIE);

		GridData packageSectionGridData = new GridData();
		packageSectionGridData.grabExcessHorizontalSpace = true;
		packageSectionGridData.horizontalAlignment = GridData.FILL;
		explainVersionsSection.setLayoutData(packageSectionGridData);
		explainVersionsSection.setText(Messages.VIEW_DETAIL_SECTION_EXPLAIN);
		explainVersionsSection.setExpanded(true);

		Composite explainVersionsContainer = toolkit.createComposite(explainVersionsSection);
		GridLayout explainVersionsContainerGridLayout = new GridLayout();
		explainVersionsContainer.setLayout(explainVersionsContainerGridLayout);
		GridData packageContainerGridData = new GridData(GridData.FILL_BOTH | GridData.GRAB_VERTICAL);
		explainVersionsContainer.setLayoutData(packageContainerGridData);
		explainVersionsSection.setClient(explainVersionsContainer);

		createExplainVersionsTableViewer(explainVersionsContainer);
		toolkit.adapt(explainVersionsContainer);
		// The help icon and the context help binding use the same fully qualified help ID for the
		// explain section.
		HelpAction.addHelpIcon(explainVersionsSection, "com.ibm.datatools.dsoe.wapc.ui.wapc_db2_zos_rsltwrkldexpl");
		PlatformUI.getWorkbench().getHelpSystem().setHelp(explainVersionsContainer, "com.ibm.datatools.dsoe.wapc.ui.wapc_db2_zos_rsltwrkldexpl");

		// Create statements section

		Section statementsSection = toolkit.createSection(body, ExpandableComposite.TITLE_BAR | ExpandableComposite.TWISTIE);

		statementsSection.setLayoutData(GUIUtil.createGrabBoth());
		statementsSection.setText(Messages.VIEW_DETAIL_SECTION_STATEMENT);
		statementsSection.setExpanded(true);

		Composite statementsContainer = toolkit.createComposite(statementsSection);
		GridLayout statementsListCompGridLayout = new GridLayout();
		statementsContainer.setLayout(statementsListCompGridLayout);
		GridData statementsContainerGridData = new GridData(GridData.FILL_BOTH | GridData.GRAB_VERTICAL);
		statementsContainer.setLayoutData(statementsContainerGridData);
		statementsSection.setClient(statementsContainer);

		// Runtime metrics are shown unless the WAPC preference holds a value other than YES, and a
		// missing key counts as YES. The flag sets the initial check-box state and the starting
		// column widths of both tables.
		boolean doesShow = PrefConfiguration.getWAPCConfiguration()
        .getProperty("WAPC_SHOW_RUNTIME_METRICS", "YES")
        .equals("YES");
		createStatementsToolbar(statementsContainer, doesShow);

		statementListTableComp = new Composite(statementsContainer, SWT.NONE);

		statementListTableComp.setLayoutData(GUIUtil.createGrabBoth());

		// Both statement tables are built here once and stacked; refresh only swaps topControl, so
		// moving between same-workload and cross-workload results needs no rebuilding.
		statementsContainerStackLayout = new StackLayout();

		statementListTableComp.setLayout(statementsContainerStackLayout);

		statementlistTableComp1 = toolkit.createComposite(statementListTableComp);

		statementlistTableComp2 = toolkit.createComposite(statementListTableComp);

		statementlistTableComp1.setLayout(new GridLayout());

		statementlistTableComp2.setLayout(new GridLayout());

		this.statementsTableViewer = createStatementsTableList(statementlistTableComp1, true, doesShow);
		statementsTable = statementsTableViewer.getTable();
		statementsTable.setHeaderVisible(true);
		statementsTable.setLinesVisible(true);
		GridData gdata = GUIUtil.createGrabBoth();
		statementsTable.setLayoutData(gdata);
		toolkit.paintBordersFor(statementsTable);

		this.statementsTableViewer4MultiWorkloads = createStatementsTableList(statementlistTableComp2, false, doesShow);
		statementsTable4MultiWorkloads = statementsTableViewer4MultiWorkloads.getTable();
		statementsTable4MultiWorkloads.setHeaderVisible(true);
		statementsTable4MultiWorkloads.setLinesVisible(true);
		// Each table has its own GridData instance.
		statementsTable4MultiWorkloads.setLayoutData(GUIUtil.createGrabBoth());
		toolkit.paintBordersFor(statementsTable4MultiWorkloads);

		// The same-workload table goes on top first, matching the initial
		// isComparedFromSameWorkload value of true.
		statementsContainerStackLayout.topControl = statementlistTableComp1;
		statementListTableComp.layout();

		toolkit.adapt(statementsContainer);

		HelpAction.addHelpIcon(statementsSection, "com.ibm.datatools.dsoe.wapc.ui.wapc_db2_zos_rsltwrkldsql");
		PlatformUI.getWorkbench().getHelpSystem().setHelp(statementsContainer, "com.ibm.datatools.dsoe.wapc.ui.wapc_db2_zos_rsltwrkldsql");
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);

		return root;
	}

	/**
	 * Creates the 12-column explain-versions table and sets the explainVersionsTable field.
	 * Header, tooltip, alignment and width-ratio arrays are parallel and indexed by column, and
	 * the label provider's switch uses the same indices, so adding a column means changing all of
	 * them together.
	 */
	private TableViewer createExplainVersionsTableViewer(Composite parent) {
		explainVersionsTableViewer = new TableViewer(parent, SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.SINGLE | SWT.BORDER);

		explainVersionsTable = explainVersionsTableViewer.getTable();

		explainVersionsTable.setHeaderVisible(true);

		explainVersionsTable.setLinesVisible(true);
		GridData gdata = GUIUtil.createGrabBoth();
		gdata.minimumHeight = 100;
		explainVersionsTable.setLayoutData(gdata);
		String[] tableHead = { Messages.VIEW_STATEMENT_COLUMN_SOURCE_TARGET_COLUMN_NAME, Messages.VIEW_COMMON_COLUMN_CONNECTION, Messages.VIEW_COMMON_COLUMN_WORKLOAD,
		Messages.VIEW_COMMON_COLUMN_START, Messages.VIEW_COMMON_COLUMN_STOP,
		Messages.VIEW_SUMMARY_COLUMN_COST,
		Messages.VIEW_SUMMARY_COLUMN_COUNT_TOTAL,
		Messages.VIEW_SUMMARY_COLUMN_COUNT_MATCHS,
		Messages.VIEW_SUMMARY_COLUMN_COUNT_REGRESSED,
		Messages.VIEW_SUMMARY_COLUMN_COUNT_IMPROVED,
		Messages.VIEW_SUMMARY_COLUMN_COUNT_ADDED,
		Messages.VIEW_SUMMARY_COLUMN_COUNT_REMOVED

		};

		String[] tableHeadTooltip = { Messages.VIEW_STATEMENT_COLUMN_SOURCE_TARGET_COLUMN_NAME,
				Messages.VIEW_COMMON_COLUMN_CONNECTION, Messages.VIEW_COMMON_COLUMN_WORKLOAD,
				Messages.VIEW_COMMON_COLUMN_START_TOOLTIP,
				Messages.VIEW_COMMON_COLUMN_STOP_TOOLTIP,
				DatabaseType.DB2ZOS.equals(dbType) ? Messages.VIEW_COMMON_COLUMN_TOTAL_COST_EP_ZOS_tooltip
						: Messages.VIEW_COMMON_COLUMN_TOTAL_COST_EP_LUW_tooltip,
				Messages.VIEW_COMMON_COLUMN_TOTAL_SQL_COUNT_EP_tooltip,
				Messages.VIEW_COMMON_COLUMN_MATCHED_COUNT_tooltip,
				Messages.VIEW_COMMON_COLUMN_REGRESSED_NO_EP_tooltip,
				Messages.VIEW_COMMON_COLUMN_IMPROVED_NO_EP_tooltip,
				Messages.VIEW_COMMON_COLUMN_ADDED_NO_EP_tooltip,
				Messages.VIEW_COMMON_COLUMN_REMOVED_NO_EP_tooltip };

		// Numeric columns from cost through removed count, indices 5 to 11, are right-aligned; the
		// text columns before them are not.
		boolean[] rightAlignFlags = { false, false, false, false, false, true, true,
				true, true, true, true, true };

		boolean[] rightColumns = rightAlignFlags;

		// Start and stop columns get the largest ratio, 4, since they show formatted dates; the
		// count columns get 1.5.
		final double[] columnWidthRatio = { 1.5, 1.5, 1.5, 4, 4, 4, 1.5,
				1.5, 1.5, 1.5, 1.5, 1.5 };

		for (int i = 0; i < tableHead.length; i++) {

			String head = tableHead[i];

			final TableColumn column = new TableColumn(explainVersionsTable, SWT.NONE);

			column.setText(head);

			// A missing or null tooltip leaves that column without one instead of failing.
			if (i < tableHeadTooltip.length && tableHeadTooltip[i] != null)
				column.setToolTipText(tableHeadTooltip[i]);

			column.setWidth(LayoutConstant.getStringWidthWithCorrectionRatio(head, explainVersionsTable, columnWidthRatio[i]));

			if (rightColumns[i]) {
				column.setAlignment(SWT.RIGHT);
			}
		}

		explainVersionsTableViewer.setLabelProvider(new ExplainVersionListTableLabelProvider());

		explainVersionsTableViewer.setContentProvider(new ArrayContentProvider());

		toolkit.adapt(explainVersionsTable);

		return explainVersionsTableViewer;
	}

	/**
	 * Builds the toolbar row above the statement tables: eight grid columns hold the drill-down
	 * and plan-hint buttons, a separator, the post-filter button, the more-actions label and
	 * combo, a second separator and the runtime-metrics check box. Drill-down and plan-hint start
	 * disabled and are enabled by update once a statement is selected; the actions work on
	 * whichever table is on top of the stack.
	 */
	private void createStatementsToolbar(Composite parent, boolean isShowRunTimeMetrics) {
		Composite toolbarComposite = toolkit.createComposite(parent);

		GridLayout layout = new GridLayout();

		layout.numColumns = 8;

		toolbarComposite.setLayout(layout);

		viewDetailBtn = new Button(toolbarComposite, SWT.NONE);
		viewDetailBtn.setText(Messages.VIEW_COMMON_ACTION_GOTO_ACCESSPATH);
		viewDetailBtn.setToolTipText(Messages.VIEW_COMMON_ACTION_GOTO_ACCESSPATH_TOOLTIP);
		viewDetailBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				showAccessPathComparisonResult();
			}
		});

		viewDetailBtn.setEnabled(false);

		vphToolBtn = new Button(toolbarComposite, SWT.NONE);
		if (DatabaseType.DB2LUW.equals(dbType)) {
			vphToolBtn.setText(Messages.VIEW_COMMON_ACTION_GOTO_VPH_LUW);
		} else {
			vphToolBtn.setText(Messages.VIEW_COMMON_ACTION_GOTO_VPH);
		}
		// Text and tooltip differ for LUW; every other database type gets the z/OS wording.
		vphToolBtn.setToolTipText(dbType == DatabaseType.DB2LUW ? Messages.VIEW_COMMON_ACTION_GOTO_VPH_TOOLTIPLUW : Messages.VIEW_COMMON_ACTION_GOTO_VPH_TOOLTIP);
		vphToolBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				invokeVisualPlanHint();
			}
		});

		vphToolBtn.setEnabled(false);

		ToolBar tb = new ToolBar(toolbarComposite, SWT.FLAT | SWT.RIGHT);
		new ToolItem(tb, SWT.SEPARATOR);

		applyPostFilterBtn = new Button(toolbarComposite, SWT.NONE);
		applyPostFilterBtn.setText(Messages.VIEW_COMMON_ACTION_GOTO_POSTFILTER);
		applyPostFilterBtn.setToolTipText(Messages.VIEW_COMMON_ACTION_GOTO_POSTFILTER_TOOLTIP);
		applyPostFilterBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				applyPostFilter();
			}
		});

		Label moreActionLabel = new Label(toolbarComposite, SWT.NONE);

		moreActionLabel.setText(Messages.VIEW_COMMON_LABEL_MOREACTION);

		moreActionButton = new Combo(toolbarComposite, SWT.READ_ONLY);

		// The item order is fixed and the selection listener maps index 0 to lockdown, 1 to report
		// and 2 to workload generation, so reordering the items requires changing both places; an
		// action runs when the user picks an entry.
		moreActionButton.setItems(new String[] { Messages.VIEW_COMMON_ACTION_LOCKDOWN, Messages.VIEW_COMMON_ACTION_GENERATEREPORT, Messages.VIEW_COMMON_ACTION_CREATEWORKLOAD });

		moreActionButton.select(0);

		ToolBar tb2 = new ToolBar(toolbarComposite, SWT.FLAT | SWT.RIGHT);
		new ToolItem(tb2, SWT.SEPARATOR);

		moreActionButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				Object o = e.getSource();
				if (o instanceof Combo) {
					Combo combo = (Combo) o;
					int index = combo.getSelectionIndex();
					if (index == 0) {
						accessPlanLockDown();
					} else if (index == 1) {
						generateReport();
					} else if (index == 2) {
						generateWorkload();
					}
				}

			}
		});

		// toggles the visibility of the runtime metrics columns
        viewOptionsBtn = new Button(toolbarComposite, SWT.CHECK);
        viewOptionsBtn.setText(Messages.VIEW_COMMON_VIEW_OPTIONS);
        viewOptionsBtn.setSelection(isShowRunTimeMetrics);

        // Ratio 1.05 brings the runtime columns back and 0 collapses them; only the table
        // currently on top of the stack is resized here.
        this.viewOptionsBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				double widthRatio = 0d;
                if (((Button) e.getSource()).getSelection()) {
					widthRatio = 1.05d;
				}

                adjustRuntimeMetricsColumns(widthRatio);
			}
		});

		toolkit.adapt(toolbarComposite);
	}

	/**
	 * Resizes one column of the visible statements table by recomputing its width from its header
	 * text with the given ratio. refresh uses it on column 5, the expansion-reason column in both
	 * z/OS column sets, with 1.1 to show it or 0 when the detail reports no expansion reason.
	 */
	private void setColumnWidthRatio(double ratio,
			int index) {


		Table table = statementsTable;

		if ( statementsContainerStackLayout.topControl == statementlistTableComp2) {
			table = statementsTable4MultiWorkloads;
		}

		TableColumn column = table.getColumn(index);
		column.setWidth(LayoutConstant.getStringWidthWithCorrectionRatio(column.getText(), table, ratio));

	}

    /**
     * Applies one width ratio to the runtime-metric columns of the visible table. The range starts
     * at index 8 in every case and stops before the statement text column, which is always last:
     * 17 of 18 columns for z/OS same workload, 14 of 15 for LUW, 26 of 27 for z/OS cross workload
     * and 20 of 21 for LUW cross workload. Columns 6 and 7, the increase columns, lie outside the
     * range and keep their widths.
     */
    private void adjustRuntimeMetricsColumns(double widthRatio) {
		int minRuntimeColumnIndex = 8;

        int maxRuntimeColumnIndex = 0;
		if (isComparedFromSameWorkload) {

			if (DatabaseType.DB2ZOS.equals(dbType)) {
				maxRuntimeColumnIndex = 17;
			} else {
				minRuntimeColumnIndex = 8;
				maxRuntimeColumnIndex = 14;
			}

		} else {

			if (DatabaseType.DB2ZOS.equals(dbType)) {
				maxRuntimeColumnIndex = 26;
			} else {
				minRuntimeColumnIndex = 8;
				maxRuntimeColumnIndex = 20;
			}
		}

		Table table = statementsTable;
		if (statementsContainerStackLayout.topControl==statementlistTableComp2) {
			table = statementsTable4MultiWorkloads;
		}

        // The upper bound is exclusive: for z/OS with the same workload, columns 8 through 16 are
        // resized. The index ranges must stay in step with the column arrays in
        // createStatementsTableList.
        for (int i = minRuntimeColumnIndex; i < maxRuntimeColumnIndex; ++i) {
			TableColumn column = table.getColumn(i);
            column.setWidth(LayoutConstant.getStringWidthWithCorrectionRatio(column.getText(), table, widthRatio));
		}
	}


	/**
	 * Creates one statements table whose columns depend on the comparison kind and database type:
	 * 18 for z/OS same workload, 15 for LUW, and 27 and 21 for the cross-workload variants, which
	 * split each runtime metric into source and target columns. It also installs the sorting
	 * comparator, header-click sorting, selection and double-click handlers, the context menu, the
	 * label provider and a filtering content provider. createControl calls it twice, once per
	 * stack page.
	 */
	private TableViewer createStatementsTableList(Composite parent,boolean is4SameWorkload,boolean isShowRuntimeMetrics) {
		TableViewer tableViewer = new TableViewer(parent, SWT.V_SCROLL
				| SWT.H_SCROLL | SWT.FULL_SELECTION | SWT.BORDER | SWT.SINGLE | SWT.TOP);

		final Table table = tableViewer.getTable();

		String[] tableHead;
		String[] tableHeadTooltip;
		boolean[] rightColumns;
		double[] columnWidthRatio;

		if (is4SameWorkload) {

			if (DatabaseType.DB2ZOS.equals(dbType)) {

				String[] tableHead_ZOS = {
						Messages.VIEW_STATEMENT_COLUMN_COST,
						Messages.VIEW_STATEMENT_COLUMN_APC,
						Messages.VIEW_STATEMENT_COLUMN_CP,
						Messages.VIEW_STATEMENT_COLUMN_SCOST,
						Messages.VIEW_STATEMENT_COLUMN_TCOST,
						Messages.VIEW_STATEMENT_COLUMN_EXPANSION_REASON,
						Messages.VIEW_STATEMENT_COLUMN_STAT_ELAP_Increase,
						Messages.VIEW_STATEMENT_COLUMN_STAT_CPU_Increase,
						isV10 ? Messages.VIEW_STATEMENT_COLUMN_STAT_EXECB : Messages.VIEW_STATEMENT_COLUMN_STAT_EXEC,
						Messages.VIEW_STATEMENT_COLUMN_STAT_ELAP,
						Messages.VIEW_STATEMENT_COLUMN_AVG_STAT_ELAP,
						Messages.VIEW_STATEMENT_COLUMN_STAT_CPU,
						Messages.VIEW_STATEMENT_COLUMN_AVG_STAT_CPU,
						isV10 ? Messages.VIEW_STATEMENT_COLUMN_STAT_GPAGB : Messages.VIEW_STATEMENT_COLUMN_STAT_GPAG,
						Messages.VIEW_STATEMENT_COLUMN_AVG_STAT_GPAG,
						Messages.VIEW_STATEMENT_COLUMN_STAT_SUS_SYNIO,
						Messages.VIEW_STATEMENT_COLUMN_AVG_SUS_SYNIO,
						Messages.VIEW_STATEMENT_COLUMN_TEXT };

				String[] tableHeadTooltip_ZOS = {
						Messages.VIEW_STATEMENT_COLUMN_COST_INCREASE_tooltip,
						Messages.VIEW_STATEMENT_COLUMN_AP_CHANGED_tooltip,
						Messages.VIEW_STATEMENT_COLUMN_COST_INCREASE_RATIO_tooltip,
						Messages.VIEW_STATEMENT_COLUMN_SCOST_ZOS_tooltip,
						Messages.VIEW_STATEMENT_COLUMN_TCOST_ZOS_tooltip,
						Messages.VIEW_STATEMENT_COLUMN_EXPANSION_REASON_tooltip,
						Messages.VIEW_STATEMENT_COLUMN_STAT_ELAP_Increase_TOOLTIP,
						Messages.VIEW_STATEMENT_COLUMN_STAT_CPU_Increase_TOOLTIP,
						OSCUIMessages.STAT_EXEC,
						OSCUIMessages.STAT_ELAP,
						OSCUIMessages.AVG_STAT_ELAP,
						OSCUIMessages.STAT_CPU,
						OSCUIMessages.AVG_STAT_CPU,
						OSCUIMessages.STAT_GPAG,
						OSCUIMessages.AVG_STAT_GPAG,
						OSCUIMessages.STAT_SUS_SYNIO,
						OSCUIMessages.AVG_STAT_SUS_SYNIO,
						Messages.VIEW_STATEMENT_COLUMN_TEXT_TOOLTIP };

				boolean[] rightAlignFlags = { false, false, true, true, true,
						false, true, true, true, true, true, true,
						true, true, true, true, true, false };

				rightColumns = rightAlignFlags;

				double[] columnWidthRatio_ZOS = { 1.2, 1.5, 1.5, 1.1, 1.1, 1.2,
						0, 0, 1.2, 1.2, 1.2, 1.3, 1.2,
						1.2, 1.2, 1.2, 1.2, 10 };

                // With metrics hidden, columns 6 to 16 get ratio 0 and columns 1 to 5 get slightly
                // narrower ratios; column 0 keeps 1.2 and the text column keeps 10.
                if(!isShowRuntimeMetrics){
					double[] columnWidthRatio_ZOS_hide = { 1.2, 1.1, 1.1, 1.1, 1.1, 1.1,
                            0, 0, 0, 0, 0, 0, 0,
                            0, 0, 0, 0, 10 };

					columnWidthRatio = columnWidthRatio_ZOS_hide;
				}else {
					columnWidthRatio = columnWidthRatio_ZOS;
				}

				tableHead = tableHead_ZOS;
				tableHeadTooltip = tableHeadTooltip_ZOS;
				rightColumns = rightAlignFlags;

			} else {

				String[] tableHead_LUW = {
						Messages.VIEW_STATEMENT_COLUMN_COST,
						Messages.VIEW_STATEMENT_COLUMN_JOIN_CHANGED,
						Messages.VIEW_STATEMENT_COLUMN_TABLEACCESS_CHANGED,
						Messages.VIEW_STATEMENT_COLUMN_CP,
						Messages.VIEW_STATEMENT_COLUMN_SCOST_LUW,
						Messages.VIEW_STATEMENT_COLUMN_TCOST_LUW,
						Messages.VIEW_STATEMENT_COLUMN_STMT_EXEC_TIME_Increase,
						Messages.VIEW_STATEMENT_COLUMN_TOTAL_CPU_TIME_Increase,
						Messages.VIEW_STATEMENT_COLUMN_NUM_EXECUTIONS,
						Messages.VIEW_STATEMENT_COLUMN_STMT_EXEC_TIME,
						Messages.VIEW_STATEMENT_COLUMN_QUERY_COST_ESTIMATE,
						Messages.VIEW_STATEMENT_COLUMN_COORD_STMT_EXEC_TIME,
						Messages.VIEW_STATEMENT_COLUMN_TOTAL_CPU_TIME,
						Messages.VIEW_STATEMENT_COLUMN_ROWS_RETURNED,
						Messages.VIEW_STATEMENT_COLUMN_TEXT };

				String[] tableHeadTooltip_LUW = {
						Messages.VIEW_STATEMENT_COLUMN_COST_INCREASE_tooltip,
						Messages.VIEW_STATEMENT_COLUMN_JOIN_CHANGED_TOOLTIP,
						Messages.VIEW_STATEMENT_COLUMN_TABLEACCESS_CHANGED_TOOLTIP,
						Messages.VIEW_STATEMENT_COLUMN_CP_TOOLTIP,
						Messages.VIEW_STATEMENT_COLUMN_SCOST_LUW_tooltip,
						Messages.VIEW_STATEMENT_COLUMN_TCOST_LUW_tooltip,
						Messages.VIEW_STATEMENT_COLUMN_STMT_EXEC_TIME_Increase_TOOLTIP,
						Messages.VIEW_STATEMENT_COLUMN_TOTAL_CPU_TIME_Increase_TOOLTIP,
						Messages.VIEW_STATEMENT_COLUMN_NUM_EXECUTION_tooltip,
						Messages.VIEW_STATEMENT_COLUMN_STMT_EXEC_TIME_tooltip,
						Messages.VIEW_STATEMENT_COLUMN_QUERY_COST_ESTIMATE_tooltip,
						Messages.VIEW_STATEMENT_COLUMN_COORD_STMT_EXEC_TIME_tooltip,
						Messages.VIEW_STATEMENT_COLUMN_TOTAL_CPU_TIME_tooltip,
						Messages.VIEW_STATEMENT_COLUMN_ROWS_RETURNED_tooltip,
						Messages.VIEW_STATEMENT_COLUMN_TEXT_TOOLTIP };

				boolean[] rightAlignFlags = { false, false, false, true, true,
						true, true, true, true, true, true, true, true,
						true, false };

				rightColumns = rightAlignFlags;

				double[] columnWidthRatio_LUW = { 1.2, 1.2, 1.2, 1.1, 1.1, 1.1,
						0, 0, 1.2, 1.2, 1.2, 1.3, 1.2, 1.2, 10 };

                // With metrics hidden, columns 6 to 13 get ratio 0; the first six columns and the
                // text column keep their shown ratios.
                if(!isShowRuntimeMetrics){
					double[] columnWidthRatio_LUW_hide ={ 1.2, 1.2, 1.2, 1.1, 1.1, 1.1,
						0, 0, 0, 0, 0, 0, 0,0, 10 };
					columnWidthRatio = columnWidthRatio_LUW_hide;
				}else{
					columnWidthRatio = columnWidthRatio_LUW;
				}

				tableHead = tableHead_LUW;
				tableHeadTooltip = tableHeadTooltip_LUW;
				rightColumns = rightAlignFlags;

			}

		} else {

			if (DatabaseType.DB2ZOS.equals(dbType)) {

				String[] tableHead_ZOS_CompareOtherWorkloads = {
						Messages.VIEW_STATEMENT_COLUMN_COST,
						Messages.VIEW_STATEMENT_COLUMN_APC,
						Messages.VIEW_STATEMENT_COLUMN_CP,
						Messages.VIEW_STATEMENT_COLUMN_SCOST,
						Messages.VIEW_STATEMENT_COLUMN_TCOST,
						Messages.VIEW_STATEMENT_COLUMN_EXPANSION_REASON,
						Messages.VIEW_STATEMENT_COLUMN_STAT_ELAP_Increase,
						Messages.VIEW_STATEMENT_COLUMN_STAT_CPU_Increase,
						isV10 ? Messages.VIEW_STATEMENT_COLUMN_STAT_EXECB_SRC : Messages.VIEW_STATEMENT_COLUMN_STAT_EXEC_SRC,
						isV10 ? Messages.VIEW_STATEMENT_COLUMN_STAT_EXECB_TARGET : Messages.VIEW_STATEMENT_COLUMN_STAT_EXEC_TARGET,
						Messages.VIEW_STATEMENT_COLUMN_STAT_ELAP_SRC,
						Messages.VIEW_STATEMENT_COLUMN_STAT_ELAP_TARGET,
						Messages.VIEW_STATEMENT_COLUMN_AVG_STAT_ELAP_SRC,
						Messages.VIEW_STATEMENT_COLUMN_AVG_STAT_ELAP_TARGET,
						Messages.VIEW_STATEMENT_COLUMN_STAT_CPU_SRC,
						Messages.VIEW_STATEMENT_COLUMN_STAT_CPU_TARGET,
						Messages.VIEW_STATEMENT_COLUMN_AVG_STAT_CPU_SRC,
						Messages.VIEW_STATEMENT_COLUMN_AVG_STAT_CPU_TARGET,
						isV10 ? Messages.VIEW_STATEMENT_COLUMN_STAT_GPAGB_SRC : Messages.VIEW_STATEMENT_COLUMN_STAT_GPAG_SRC,
						isV10 ? Messages.VIEW_STATEMENT_COLUMN_STAT_GPAGB_TARGET : Messages.VIEW_STATEMENT_COLUMN_STAT_GPAG_TARGET,
						Messages.VIEW_STATEMENT_COLUMN_AVG_STAT_GPAG_SRC,
						Messages.VIEW_STATEMENT_COLUMN_AVG_STAT_GPAG_TARGET,
						Messages.VIEW_STATEMENT_COLUMN_STAT_SUS_SYNIO_SRC,
						Messages.VIEW_STATEMENT_COLUMN_STAT_SUS_SYNIO_TARGET,
						Messages.VIEW_STATEMENT_COLUMN_AVG_SUS_SYNIO_SRC,
						Messages.VIEW_STATEMENT_COLUMN_AVG_SUS_SYNIO_TARGET,
						Messages.VIEW_STATEMENT_COLUMN_TEXT };

				String[] tableHeadTooltip_ZOS_CompareOtherWorkloads = {
						Messages.VIEW_STATEMENT_COLUMN_COST_INCREASE_tooltip,
						Messages.VIEW_STATEMENT_COLUMN_AP_CHANGED_tooltip,
						Messages.VIEW_STATEMENT_COLUMN_COST_INCREASE_RATIO_tooltip,
						Messages.VIEW_STATEMENT_COLUMN_SCOST_ZOS_tooltip,
						Messages.VIEW_STATEMENT_COLUMN_TCOST_ZOS_tooltip,
						Messages.VIEW_STATEMENT_COLUMN_EXPANSION_REASON_tooltip,
						Messages.VIEW_STATEMENT_COLUMN_STAT_ELAP_Increase_TOOLTIP,
						Messages.VIEW_STATEMENT_COLUMN_STAT_CPU_Increase_TOOLTIP,
						OSCUIMessages.STAT_EXEC
								+ Messages.VIEW_STATEMENT_COLUMN_SOURCE,
						OSCUIMessages.STAT_EXEC
								+ Messages.VIEW_STATEMENT_COLUMN_TARGET,
						OSCUIMessages.STAT_ELAP
								+ Messages.VIEW_STATEMENT_COLUMN_SOURCE,
						OSCUIMessages.STAT_ELAP
								+ Messages.VIEW_STATEMENT_COLUMN_TARGET,
						OSCUIMessages.AVG_STAT_ELAP
								+ Messages.VIEW_STATEMENT_COLUMN_SOURCE,
						OSCUIMessages.AVG_STAT_ELAP
								+ Messages.VIEW_STATEMENT_COLUMN_TARGET,
						OSCUIMessages.STAT_CPU
								+  Messages.VIEW_STATEMENT_COLUMN_SOURCE,
						OSCUIMessages.STAT_CPU
								+  Messages.VIEW_STATEMENT_COLUMN_TARGET,
						OSCUIMessages.AVG_STAT_CPU
								+ Messages.VIEW_STATEMENT_COLUMN_SOURCE,
						OSCUIMessages.AVG_STAT_CPU
								+ Messages.VIEW_STATEMENT_COLUMN_TARGET,
						OSCUIMessages.STAT_GPAG
								+ Messages.VIEW_STATEMENT_COLUMN_SOURCE,
						OSCUIMessages.STAT_GPAG
								+ Messages.VIEW_STATEMENT_COLUMN_TARGET,
						OSCUIMessages.AVG_STAT_GPAG
								+ Messages.VIEW_STATEMENT_COLUMN_SOURCE,
						OSCUIMessages.AVG_STAT_GPAG
								+ Messages.VIEW_STATEMENT_COLUMN_TARGET,
						OSCUIMessages.STAT_SUS_SYNIO
								+ Messages.VIEW_STATEMENT_COLUMN_SOURCE,
						OSCUIMessages.STAT_SUS_SYNIO
								+ Messages.VIEW_STATEMENT_COLUMN_TARGET,
						OSCUIMessages.AVG_STAT_SUS_SYNIO
								+  Messages.VIEW_STATEMENT_COLUMN_SOURCE,
						OSCUIMessages.AVG_STAT_SUS_SYNIO
								+  Messages.VIEW_STATEMENT_COLUMN_TARGET,
								Messages.VIEW_STATEMENT_COLUMN_TEXT_TOOLTIP };

				boolean[] rightAlignFlags_ZOS_CompareOtherWorkloads = {
						false, false, true, true, true, false, true, true,
						true, true, true, true, true, true, true, true, true,
						true, true, true, true, true, true, true, true, true,
						false };

				rightColumns = rightAlignFlags_ZOS_CompareOtherWorkloads;

				double[] columnWidthRatio_ZOS_CompareOtherWorkloads = { 1.2,
						1.5, 1.5, 1.1, 1.1, 1.2, 1.1, 1.1, 1.3, 1.3, 1.3,
						1.3, 1.1, 1.1, 1.1, 1.1, 1.1, 1.1, 1.1, 1.1,1.1,
						1.1,1.1,1.1,1.1,1.1, 10};

                // With metrics hidden, columns 8 to 25 get ratio 0 while the first eight columns
                // and the text column stay visible.
                if(!isShowRuntimeMetrics){
					double[] columnWidthRatio_ZOS_CompareOtherWorkloads_HIDE = {
							1.2, 1.5, 1.1, 1.1, 1.1, 1.1, 1.1, 1.1, 0, 0,
							0, 0, 0, 0, 0, 0, 0, 0, 0, 0,0,0,0,0,0,0, 10};
					columnWidthRatio = columnWidthRatio_ZOS_CompareOtherWorkloads_HIDE;
				}else{
					columnWidthRatio = columnWidthRatio_ZOS_CompareOtherWorkloads;
				}

				tableHead = tableHead_ZOS_CompareOtherWorkloads;
				tableHeadTooltip = tableHeadTooltip_ZOS_CompareOtherWorkloads;
				rightColumns = rightAlignFlags_ZOS_CompareOtherWorkloads;



} else {

				String[] tableHead_LUW_CompareOtherWorkloads = {
						Messages.VIEW_STATEMENT_COLUMN_COST,
						Messages.VIEW_STATEMENT_COLUMN_JOIN_CHANGED,
						Messages.VIEW_STATEMENT_COLUMN_TABLEACCESS_CHANGED,
						Messages.VIEW_STATEMENT_COLUMN_CP,
						Messages.VIEW_STATEMENT_COLUMN_SCOST_LUW,
						Messages.VIEW_STATEMENT_COLUMN_TCOST_LUW,
						Messages.VIEW_STATEMENT_COLUMN_STMT_EXEC_TIME_Increase,
						Messages.VIEW_STATEMENT_COLUMN_TOTAL_CPU_TIME_Increase,
						Messages.VIEW_STATEMENT_COLUMN_NUM_EXECUTIONS_SRC,
						Messages.VIEW_STATEMENT_COLUMN_NUM_EXECUTIONS_TARGET,
						Messages.VIEW_STATEMENT_COLUMN_STMT_EXEC_TIME_SRC,
						Messages.VIEW_STATEMENT_COLUMN_STMT_EXEC_TIME_TARGET,
						Messages.VIEW_STATEMENT_COLUMN_QUERY_COST_ESTIMATE_SRC,
						Messages.VIEW_STATEMENT_COLUMN_QUERY_COST_ESTIMATE_TARGET,
						Messages.VIEW_STATEMENT_COLUMN_COORD_STMT_EXEC_TIME_SRC,
						Messages.VIEW_STATEMENT_COLUMN_COORD_STMT_EXEC_TIME_TARGET,
						Messages.VIEW_STATEMENT_COLUMN_TOTAL_CPU_TIME_SRC,
						Messages.VIEW_STATEMENT_COLUMN_TOTAL_CPU_TIME_TARGET,
						Messages.VIEW_STATEMENT_COLUMN_ROWS_RETURNED_SRC,
						Messages.VIEW_STATEMENT_COLUMN_ROWS_RETURNED_TARGET,
						Messages.VIEW_STATEMENT_COLUMN_TEXT };

				String[] tableHeadTooltip_LUW_CompareOtherWorkloads = {
						Messages.VIEW_STATEMENT_COLUMN_COST_INCREASE_tooltip,
						Messages.VIEW_STATEMENT_COLUMN_JOIN_CHANGED_TOOLTIP,
						Messages.VIEW_STATEMENT_COLUMN_TABLEACCESS_CHANGED_TOOLTIP,
						Messages.VIEW_STATEMENT_COLUMN_COST_INCREASE_RATIO_tooltip,
						Messages.VIEW_STATEMENT_COLUMN_SCOST_LUW_tooltip,
						Messages.VIEW_STATEMENT_COLUMN_TCOST_LUW_tooltip,
						Messages.VIEW_STATEMENT_COLUMN_STMT_EXEC_TIME_Increase_TOOLTIP,
						Messages.VIEW_STATEMENT_COLUMN_TOTAL_CPU_TIME_Increase_TOOLTIP,
						Messages.VIEW_STATEMENT_COLUMN_NUM_EXECUTION_tooltip
								+ Messages.VIEW_STATEMENT_COLUMN_SOURCE,
						Messages.VIEW_STATEMENT_COLUMN_NUM_EXECUTION_tooltip
								+ Messages.VIEW_STATEMENT_COLUMN_TARGET,
						Messages.VIEW_STATEMENT_COLUMN_STMT_EXEC_TIME_tooltip
								+ Messages.VIEW_STATEMENT_COLUMN_SOURCE,
						Messages.VIEW_STATEMENT_COLUMN_STMT_EXEC_TIME_tooltip
								+ Messages.VIEW_STATEMENT_COLUMN_TARGET,
						Messages.VIEW_STATEMENT_COLUMN_QUERY_COST_ESTIMATE_tooltip
								+ Messages.VIEW_STATEMENT_COLUMN_SOURCE,
						Messages.VIEW_STATEMENT_COLUMN_QUERY_COST_ESTIMATE_tooltip
								+ Messages.VIEW_STATEMENT_COLUMN_TARGET,
						Messages.VIEW_STATEMENT_COLUMN_COORD_STMT_EXEC_TIME_tooltip
								+ Messages.VIEW_STATEMENT_COLUMN_SOURCE,
						Messages.VIEW_STATEMENT_COLUMN_COORD_STMT_EXEC_TIME_tooltip
								+ Messages.VIEW_STATEMENT_COLUMN_TARGET,
						Messages.VIEW_STATEMENT_COLUMN_TOTAL_CPU_TIME_tooltip
								+ Messages.VIEW_STATEMENT_COLUMN_SOURCE,
						Messages.VIEW_STATEMENT_COLUMN_TOTAL_CPU_TIME_tooltip
								+ Messages.VIEW_STATEMENT_COLUMN_TARGET,
						Messages.VIEW_STATEMENT_COLUMN_ROWS_RETURNED_tooltip
								+ Messages.VIEW_STATEMENT_COLUMN_SOURCE,
						Messages.VIEW_STATEMENT_COLUMN_ROWS_RETURNED_tooltip
								+ Messages.VIEW_STATEMENT_COLUMN_TARGET,
								Messages.VIEW_STATEMENT_COLUMN_TEXT_TOOLTIP };

				boolean[] rightAlignFlags_LUW_CompareOtherWorkloads = {
						false, false, false, true, true, true, true, true,
						true, true, true, true, true, true, true, true, true,
						true, true, true, false };

				rightColumns = rightAlignFlags_LUW_CompareOtherWorkloads;

				double[] columnWidthRatio_LUW_CompareOtherWorkloads = { 1.2,
						1.2, 1.2, 1.2, 1.1, 1.1, 1.1, 1.1, 1, 1, 1, 1, 1, 1,
						1, 1, 1, 1,1,1,10 };

                // With metrics hidden, columns 9 to 19 start at 0; when the preference is off,
                // refresh later collapses column 8 as well through adjustRuntimeMetricsColumns,
                // whose range begins at 8.
                if(!isShowRuntimeMetrics){
					double[] columnWidthRatio_LUW_CompareOtherWorkloads_HIDE = {
							1.2, 1.2, 1.2, 1.1, 1.1, 1.1, 1.1, 1.1, 1.1, 0, 0,
							0, 0, 0, 0, 0, 0, 0, 0, 0,10};
					columnWidthRatio = columnWidthRatio_LUW_CompareOtherWorkloads_HIDE;
				}else {
					columnWidthRatio = columnWidthRatio_LUW_CompareOtherWorkloads;
				}

				tableHead = tableHead_LUW_CompareOtherWorkloads;
				tableHeadTooltip = tableHeadTooltip_LUW_CompareOtherWorkloads;
				rightColumns = rightAlignFlags_LUW_CompareOtherWorkloads;

			}

		}

		// The comparator is told the database type, isV10 and the comparison kind so it can map a
		// column index to a value; header clicks only set its column and the table's sort
		// direction and then refresh the viewer to reorder rows.
		final StatementsListTableComparator comparator = new StatementsListTableComparator(dbType,isV10);

		comparator.setIs4SameWorkload(is4SameWorkload);

		tableViewer.setComparator(comparator);

		for (int i = 0; i < tableHead.length; i++) {

			final String head = tableHead[i];

			final TableColumn column = new TableColumn(table, SWT.NONE);

			column.setText(head);

			if (i < tableHeadTooltip.length && tableHeadTooltip[i] != null)
				column.setToolTipText(tableHeadTooltip[i]);

			column.setWidth(LayoutConstant.getStringWidthWithCorrectionRatio(head, table, columnWidthRatio[i]));

			final int index = i;

			column.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// Determine new sort column and direction
					comparator.setColumn(index);
					// Clicking the current sort column flips between UP and DOWN, and clicking a
					// different column always starts with DOWN; clicking cost twice therefore
					// gives DOWN and then UP.
					int dir = table.getSortDirection();
					if (table.getSortColumn() == column) {
						if (dir == SWT.UP) {
							dir = SWT.DOWN;
						} else {
							dir = SWT.UP;
						}
					} else {
						dir = SWT.DOWN;
					}

					// Update sort column and sort direction
					table.setSortDirection(dir);
					table.setSortColumn(column);
					tableViewer.refresh();
				}
			});

			if (rightColumns[i]) {
				column.setAlignment(SWT.RIGHT);
			}
		}

		// Every selection change recomputes which actions are enabled.
		table.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				update();
			}
		});

		// A double-click does the same as the drill-down button.
		table.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				showAccessPathComparisonResult();
			}
		});

		// Each table gets its own two-item menu; updateStatementsTableMenu relies on that item
		// count and order.
		createStatementsTableMenu(table);

		boolean isZOS = DatabaseType.DB2ZOS.equals(dbType);

		if (is4SameWorkload) {
			tableViewer.setLabelProvider(new StatementsListTableLabelProvider(
					table, isZOS));
		} else {
			tableViewer.setLabelProvider(new StatementsListTableLabelProvider4MultiWorkloads(
					table, isZOS));
		}

		tableViewer.setContentProvider(new IStructuredContentProvider() {
			public void dispose() {
			}

			public void inputChanged(Viewer arg0, Object arg1, Object arg2) {
			}

			// Arrays pass through unchanged. A List is filtered in place, so the list given as
			// input itself loses the dropped rows, entries that are not StatementInformation are
			// kept, and input of any other type, including null, yields an empty table.
			public Object[] getElements(Object inputElement) {
				if (inputElement instanceof Object[]) {
					return (Object[]) inputElement;
				}
				if (inputElement instanceof List<?>) {

					List<?> input = (List<?>) inputElement;
					// Rows whose change type is neither NO_CHANGE nor TEXT_CHANGE are removed
					// while iterating by index; after a removal the same slot is examined again.
					for (int i = 0; i < input.size(); i++) {
						Object o = input.get(i);
						if (o instanceof StatementInformation) {
							StatementInformation info = (StatementInformation) o;
							if (!AbstractStatementInfo.StatementChangeType.NO_CHANGE.equals(info.getChangeType())
									&& !AbstractStatementInfo.StatementChangeType.TEXT_CHANGE.equals(info.getChangeType())) {
								// Removing at i and then decrementing makes the loop look at the
								// same index again: for [kept, dropped, kept] the row at index 1
								// is removed and the third row, now at index 1, is checked next.
								input.remove(i--);
							}
						}
					}
					return input.toArray();
				}

				return new Object[0];

			}

		});

		return tableViewer;
	}

	/**
	 * Drill-down needs only a selected statement; the plan-hint button also needs neither explain
	 * side to be partial.
	 */
	private void updateStatementsTableToolbar(boolean isStatementSelected,
			boolean isPartilExplainInfo) {
		viewDetailBtn.setEnabled(isStatementSelected);
		vphToolBtn.setEnabled(isStatementSelected && !isPartilExplainInfo);
	}

	/**
	 * Works on the menu of the table currently on top of the stack, since the menu fields point at
	 * the last-built menu only. The count check guards the index access; each menu built here has
	 * exactly two items, drill-down first and plan hint second.
	 */
	private void updateStatementsTableMenu(boolean isStatementSelected,
			boolean isPartilExplainInfo) {

		Table table = null;

		if (this.statementsContainerStackLayout.topControl==this.statementlistTableComp1) {
			table = statementsTable;
		} else {
			table = statementsTable4MultiWorkloads;
		}

		MenuItem[] menuItems = table.getMenu().getItems();

		if (menuItems.length == 2) {
			menuItems[0].setEnabled(isStatementSelected);
			menuItems[1].setEnabled(isStatementSelected
					&& !isPartilExplainInfo);
		}

	}

	private void createStatementsTableMenu(Composite parent) {
		final Menu menu = new Menu(parent);

		drillDownMenuItem = new MenuItem(menu, SWT.PUSH);
		drillDownMenuItem.setText(Messages.VIEW_COMMON_ACTION_GOTO_ACCESSPATH_TOOLTIP);
		drillDownMenuItem.setImage(ImageEntry.createImage("DrillDown.gif"));
		drillDownMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				showAccessPathComparisonResult();
			}
		});
		drillDownMenuItem.setEnabled(false);

		vphMenuItem = new MenuItem(menu, SWT.PUSH);
		if (DatabaseType.DB2LUW.equals(dbType)) {
			vphMenuItem.setText(Messages.VIEW_COMMON_ACTION_GOTO_VPH_LUW);
		} else {
			vphMenuItem.setText(Messages.VIEW_COMMON_ACTION_GOTO_VPH);
		}
		vphMenuItem.setImage(ImageEntry.createImage("LaunchVPH.gif"));
		vphMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				invokeVisualPlanHint();
			}
		});

		vphMenuItem.setEnabled(false);

		parent.setMenu(menu);
	}


	/**
	 * Returns the data of the first selected row in the visible table, or null when nothing is
	 * selected or the row holds something other than StatementInformation; both tables are
	 * single-selection, so the first row is the only one.
	 */
	private StatementInformation getSelectedStatementInformation() {
		Table table = null;

		if (this.statementsContainerStackLayout.topControl==this.statementlistTableComp1) {
			table = statementsTable;
		} else {
			table =  statementsTable4MultiWorkloads;
		}
		TableItem[] tableItems = table.getSelection();

		if (tableItems.length > 0) {
			TableItem tableItem = tableItems[0];

			Object o = tableItem.getData();

			if (o instanceof StatementInformation) {
				StatementInformation info = (StatementInformation) o;
				return info;

			}

			return null;
		}

		return null;
	}

	/**
	 * Re-reads the selected row from the version group by its ID, using the group's same-workload
	 * and same-connection flags, so the event carries the statement as the group holds it rather
	 * than the table row. Nothing is sent when there is no selection, no detail, or no statement
	 * information for that ID.
	 */
	private void showAccessPathComparisonResult() {
		StatementInformation info = getSelectedStatementInformation();

		if (info == null || detail == null)
			return;
		// re-read the statement information from the version group
		info = ObjectParser.getStatementInformation(detail.getVersionGroup().getStatementEntry(info.getId()),
				detail.getVersionGroup().isFromSameWorkload(), detail.getVersionGroup().isFromSameConnection());
		if(info!=null ){
			Event event = new Event(
					"SHOW_COMPARISON_WORKLOAD_ACCESS_PATH");

			// Session data bundles the statement with the parent workload name, the result, both
			// profile names, the target workload name and URL, and the partial flags computed from
			// the version types.
			AbstractAccessPathEventHandlerAdapter.AccessPathSessionData sessionData = new AbstractAccessPathEventHandlerAdapter.AccessPathSessionData();
			sessionData.setTargetPartilExplainInfo(isTargetPartial());
			sessionData.setSourcePartilExplainInfo(isSourcePartial());

			sessionData.setParentName(workloadName);
			sessionData.setResult(result);
			sessionData.setSourceConnectionProfile(detail.getOldExplainInformation().getDomain().getConnectionProfileName());
			sessionData.setTargetWorkloadName(detail.getTargetWorkloadName());
			sessionData.setTargetConnectionProfile(detail.getNewExplainInformation().getDomain().getConnectionProfileName());
			sessionData.setTargetConnURL(detail.getNewExplainInformation().getDomain().getConnectionURL());
			sessionData.setStatementInformation(info);
			event.getData().put("DATA_FOR_SHOW_COMPARISON_ACCESS_PATH", sessionData);
			context.getService().sendEvent(event);
		}
	}

	/**
	 * The later side counts as partial when its explain version type is TEST_CANDIDATE_INDEX or
	 * WIA; with no detail loaded it never does.
	 */
	private boolean isTargetPartial() {
		if (detail != null && (detail.getVersionGroup().getNewExplainVersion().getType().equals(ExplainVersionType.TEST_CANDIDATE_INDEX) ||
				detail.getVersionGroup().getNewExplainVersion().getType().equals(ExplainVersionType.WIA))) {
			return true;
		}
		return false;
	}

	/**
	 * Same test as isTargetPartial, applied to the earlier explain version.
	 */
	private boolean isSourcePartial() {
		if (detail != null && (detail.getVersionGroup().getOldExplainVersion().getType().equals(ExplainVersionType.TEST_CANDIDATE_INDEX) ||
				detail.getVersionGroup().getOldExplainVersion().getType().equals(ExplainVersionType.WIA))) {
			return true;
		}
		return false;
	}

	/**
	 * Hands the selected statement, both sides' profile names and URLs, the source workload, the
	 * target workload name and both partial flags to ServiceManager.invokeVPH; the button and menu
	 * item that call this are enabled only with a selection and no partial side.
	 */
	private void invokeVisualPlanHint() {

		final StatementInformation si = this.getSelectedStatementInformation();

		final String srcProfileName = detail.getOldExplainInformation().getDomain().getConnectionProfileName();
		final String tarProfileName = detail.getNewExplainInformation().getDomain().getConnectionProfileName();

		final String srcUrl = detail.getOldExplainInformation().getDomain().getConnectionURL();
		final String targetUrl = detail.getNewExplainInformation().getDomain().getConnectionURL();

		ServiceManager.invokeVPH(context, si, dbType, srcProfileName, tarProfileName, srcUrl, targetUrl, workload,
				detail.getTargetWorkloadName(), isSourcePartial(), isTargetPartial());
	}

	@SuppressWarnings("unused")
	private void openTuningEditor4OtherConnection(final ConnectionInfo connInfo, SQL sql, IStatement stmt) {

		final Properties props = new Properties();

		IVersion version = BaseServiceManager.createVisualPlanHintVersion(context, sql);

		props.put("TYPE", "GENERATE_WAPC_NEW_WORKLOAD");

		props.put("WAPC_TO_VPH_VERSION", version);
		props.put("WAPC_TO_VPH_STMT", stmt);

		final List<SQL> sqls = new ArrayList<SQL>();
		sqls.add(sql);

		Display.getDefault().asyncExec(new Runnable() {

			public void run() {
				WorkflowEditorEntryPoint.openEditor(connInfo,
						"OQWT_WAPC_TO_VPH", sqls, props);
			}

		});
	}

	/**
	 * Undoes initialize and createControl: removes the preference listener, disposes the toolkit,
	 * and drops the service and context references.
	 */
	public void destroy() {

		PrefUIPlugin.getDefault().getPluginPreferences().removePropertyChangeListener(this);

		if (toolkit != null) {
			toolkit.dispose();
		}

		this.service = null;
		this.context = null;

	}
	/**
	 * Must follow createControl, since refresh updates widgets built there. The service is
	 * obtained for the context's current connection, and the preference listener added here is
	 * removed again in destroy.
	 */
	public void initialize(IContext context) {

		PrefUIPlugin.getDefault().getPluginPreferences().addPropertyChangeListener(this);

		this.service = ServiceManager.getInstance(context.getConnection());
		this.context = context;
		this.refresh(context);
	}

	/**
	 * Reloads from the given context without replacing the service or the context field; only
	 * refresh sees the new context.
	 */
	public void update(IContext context) {
		this.refresh(context);
	}

	/**
	 * Resets the target lookups and old contents, then reads the source workload and the selected
	 * menu item from the session. When the item carries a Result, the detail is taken from it or
	 * loaded behind a progress dialog, the explain-versions and statements tables are filled, the
	 * matching table is raised in the stack, and the info labels are set. Without a Result only
	 * the earlier clear has run; update is called last to set action enablement.
	 */
	private void refresh(IContext context) {
		this.targetConnection =null;
		this.targetWorkload =null;
		this.connWidget.update(context.getConnectionInfo());
		// Clearing is skipped on the first call, when no result has been shown yet.
		if (result != null)
			clear();
		this.workload = (Workload) context.getSession().getAttribute("SOURCE_WORKLOAD_FOR_SHOW_COMPARISON");

		com.ibm.datatools.dsoe.workflow.ui.model.MenuItem item = (com.ibm.datatools.dsoe.workflow.ui.model.MenuItem) context.getSession().getAttribute("WORKFLOW_MENUITEM_SELECTED");

		if (item != null) {
			Object o = item.getSessionData();
			if (o != null && o instanceof Result) {

				result = (Result) o;

				detail = result.getDetail();
				// A Result without a cached detail is loaded through getDetail, which blocks until
				// the background load finishes.
				if (detail == null) {
					detail = getDetail(result);
					this.applyPostFilterBtn.setEnabled(true);
				}

				// A failed load disables the actions and returns early, so the tables and labels
				// are not filled and update is not called.
				if (detail == null) {
					moreActionButton.setEnabled(false);
					this.viewDetailBtn.setEnabled(false);
					this.vphToolBtn.setEnabled(false);
					this.applyPostFilterBtn.setEnabled(false);
					this.body.layout();
					this.parent.layout();
					return;
				}

				boolean showExpansion = detail.isHasExpansionReason();

				isComparedFromSameWorkload = result.isSameWorkload();

				List<Detail.ExplainInformationDetail> list = new ArrayList<Detail.ExplainInformationDetail>();

				if (detail.getOldExplainInformation() != null)
					list.add(detail.getOldExplainInformation());
				if (detail.getNewExplainInformation() != null)
					list.add(detail.getNewExplainInformation());

				// The earlier side is listed first when present; either side may be absent, giving
				// zero, one or two rows.
				this.explainVersionsTableViewer.setInput(list);

				// Packing sizes each column to its content, replacing the ratio-based widths set
				// at creation.
				for (TableColumn column : this.explainVersionsTableViewer.getTable().getColumns()) {
					column.pack();
				}

				// Only the table matching the result kind gets new input; the other one is left
				// hidden under the stack.
				if (isComparedFromSameWorkload) {
					this.statementsTableViewer.setInput(detail.getStatementList());
					this.statementsContainerStackLayout.topControl = this.statementlistTableComp1;
					this.statementListTableComp.layout();
				} else {
					this.statementsTableViewer4MultiWorkloads.setInput(detail
							.getStatementList());
					this.statementsContainerStackLayout.topControl = this.statementlistTableComp2;
					this.statementListTableComp.layout();
				}

				// Column 5 is the expansion-reason column in both z/OS column sets; in the LUW
				// sets it holds a cost, so nothing is resized for LUW.
				if (dbType == DatabaseType.DB2ZOS) {
					if (showExpansion) {
						setColumnWidthRatio(1.1, 5);
					} else {
						setColumnWidthRatio(0, 5);
					}
				}

				// An empty or missing statement list disables the more-actions combo and both
				// selection actions; the post-filter button keeps its state.
				if (detail.getStatementList() == null || detail.getStatementList().size() == 0) {
					moreActionButton.setEnabled(false);
					this.viewDetailBtn.setEnabled(false);
					this.vphToolBtn.setEnabled(false);
				} else {
					moreActionButton.setEnabled(true);
				}

				boolean isShow = PrefConfiguration.getWAPCConfiguration()
		                .getProperty("WAPC_SHOW_RUNTIME_METRICS", "YES")
		                .equals("YES");

		        // Only hiding is applied here; when metrics are shown the tables keep their
		        // creation-time widths.
		        if (!isShow) {
		            adjustRuntimeMetricsColumns(0d);
				}

				srcWorkloadNameLabel.setText(detail.getWorkloadName());

				targetWorkloadNameLabel.setText(detail.getTargetWorkloadName());

				// Start and stop come from the plain toString of the result's times, unlike the
				// explain-versions table, which formats dates through MessageTool.
				startTimeLabel.setText(result.getStartTime().toString());

				stopTimeLabel.setText(result.getStopTime().toString());

				String filterName = result.getPostFilterName();

				// A null or empty filter name is replaced by a fixed message text.
				if (filterName == null || filterName.length() < 1) {
					filterName = Messages.VIEW_STATEMENT_COLUMN_209;
				}

				filterNameLabel.setText(filterName);

				String desc = result.getEntry().getDescription();

				descriptionText.setText(desc);

				// Kept for the drill-down session data and as the base name when a new workload is
				// generated.
				this.workloadName = detail.getWorkloadName();

				this.compareComp.layout();
			}
		}

		this.body.layout();
		this.parent.layout();

		update();

	}

	/**
	 * Recomputes enablement of the toolbar buttons and the visible table's menu from the current
	 * selection and whether either explain side is partial.
	 */
	private void update() {
		boolean isStatementSelected = getSelectedStatementInformation() != null;

		boolean v = this.isSourcePartial() || this.isTargetPartial();

		this.updateStatementsTableMenu(isStatementSelected, v);

		this.updateStatementsTableToolbar(isStatementSelected, v);
	}

	/**
	 * Empties the explain-versions table and both statement tables and blanks the info labels; the
	 * description text is not reset here but is overwritten when the next result is loaded.
	 */
	private void clear() {
		explainVersionsTableViewer.setInput(new ArrayList<Detail.ExplainInformationDetail>());
		statementsTableViewer.setInput(new ArrayList<StatementInformation>());
		statementsTableViewer4MultiWorkloads.setInput(new ArrayList<StatementInformation>());
		srcWorkloadNameLabel.setText("");
		targetWorkloadNameLabel.setText("");
		startTimeLabel.setText("");
		stopTimeLabel.setText("");
		filterNameLabel.setText("");
		compareComp.layout();
	}

	/**
	 * Loads the detail of a Result through FillDetailProgress in a forked, non-cancelable progress
	 * dialog, then polls the runnable's done flag once a second and returns its detail, which is
	 * null when loading failed.
	 */
	private Detail getDetail(final Result result) {
		FillDetailProgress progress = new FillDetailProgress(this.service, result);

		try {

			IRunnableContext ct = new ProgressMonitorDialog(GUIUtil.getShell());
			ct.run(true, false, progress);

		} catch (Exception e) {
		}

		while (true) {
			if (!progress.done) {
				try {
					TimeUnit.MILLISECONDS.sleep(1000);
				} catch (InterruptedException e) {
				}
			} else
				break;
		}

		return progress.getDetail();
	}

	/**
	 * Runnable that fills a Result's Detail through the service. done is set in finally, so the
	 * polling loop in getDetail ends whether loading succeeded, threw a DSOEException or threw
	 * anything else.
	 */
	class FillDetailProgress implements IRunnableWithProgress {

		private ServiceManager service;

		private Result result;

		private Detail detail;

		FillDetailProgress(ServiceManager service, Result result) {
			this.service = service;
			this.result = result;
		}

		Detail getDetail() {
			return this.detail;
		}

		boolean done = false;

		public void run(IProgressMonitor monitor) throws InvocationTargetException,
				InterruptedException {

			try {
				monitor.beginTask(Messages.VIEW_RESULT_LOADING, IProgressMonitor.UNKNOWN);
				monitor.setTaskName(Messages.VIEW_ACCESSPATH_PROGRESS_LOADING);
				// CompUtil.gc runs only after a successful load.
				detail = this.service.fillDetail(result);
				CompUtil.gc();
			} catch (DSOEException e) {
				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionTraceOnly(e, FillDetailProgress.class.getName(), "public void run(IProgressMonitor monitor)", "fail to load comparison result for workload!");
				}
				// A DSOEException reaches the user as an error dialog, while any other Throwable
				// is only traced when tracing is on; in both cases detail stays null.
				OSCMessageDialog.showErrorDialog(e);
				return;
			} catch (Throwable t) {
				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionTraceOnly(t, FillDetailProgress.class.getName(), "public void run(IProgressMonitor monitor)", "fail to load comparison result for workload!");
				}
				return;
			} finally {
				monitor.done();
				this.done = true;
			}

		}

	}

	/**
	 * Opens the post-filter wizard on the current workload and result. When its job finishes with
	 * a non-null result, a SHOW_COMPARISON_WORKLOAD_DETAIL event carrying that result is sent
	 * through the workflow service; a null result sends nothing.
	 */
	protected void applyPostFilter() {
		PostFilterWizard wizard = new WorkloadPostFilterWizard(this.workload, this.result, this.context.getDatabaseType());
		wizard.setIntegrant(true);

		wizard.setListener(new IComparisonJobHandlerListener() {

			public void afterJobFinished(BaseResult result) {
				if (result != null) {
					Event event = new Event("SHOW_COMPARISON_WORKLOAD_DETAIL");
					event.getData().put("DATA_FOR_SHOW_COMPARISON_RESULT", result);
					DetailViewPart.this.context.getService().sendEvent(event);
				}
			}
		});
		wizard.registerConnection(context.getConnection());
		WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		dialog.open();
	}

	/**
	 * Refreshes the workload's connection and then the service's connection before anything else,
	 * so the report job uses current connections. The post-filter wizard is reused with the report
	 * title; once it yields a result, GenerateReportThread runs as a cancelable user job with a
	 * determinate monitor. Without a loaded result nothing opens.
	 */
	protected void generateReport() {
		GUIUtil.refreshConnection(workload, context);

		this.service.updateConnection(context);

		if (result != null) {

			PostFilterWizard wizard = new WorkloadPostFilterWizard(workload, result, this.context.getDatabaseType());
			wizard.setIntegrant(true);
			wizard.setWindowTitle(Messages.VIEW_HISTORY_ACTION_REPORT);
			wizard.setListener(new IComparisonJobHandlerListener() {

				public void afterJobFinished(BaseResult result) {
					if (result != null) {
						GenerateReportThread thread = new GenerateReportThread(context, service, result, workload);
						OSCJobHandler invokeJob = new OSCJobHandler(Messages.VIEW_HISTORY_ACTION_REPORT, thread);
						invokeJob.setCancelable(true);
						invokeJob.setMonitorUnknown(false);
						invokeJob.setUser(true);
						invokeJob.schedule();
					}
				}
			});
			wizard.registerConnection(context.getConnection());
			WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
			dialog.open();
		}
	}

	/**
	 * Finds the target workload and its connection and stores them in targetWorkload and
	 * targetConnection; every return gives back the target workload name, whether or not the
	 * lookup succeeded. Cached workload lists are searched first, and only when that finds nothing
	 * and both a target URL and a name exist is a connection built from a connection profile for
	 * the URL.
	 */
	private String retrieveTargetWorkloadConn(){

		final WorkloadListCache workloadListCache = WorkloadListCache.getInstance();
		// Only the keys of the cache map, the cached connections, are used for the search.
		Iterator<Connection> conns = workloadListCache.subsystem2workload.keySet().iterator();
		String targetConnURL =  detail.getNewExplainInformation().getDomain().getConnectionURL();
		final String targetWorkloadName = detail.getTargetWorkloadName();
		while(conns.hasNext()){
			Connection con  = conns.next();
			try {
				// A cached connection matches when the target URL starts with its metadata URL, so
				// a target URL carrying extra text after that base still matches. The first
				// matching connection ends the search, even when it has no workload of that name.
				if(targetConnURL!=null && targetConnURL.startsWith(con.getMetaData().getURL())){
					List<Workload> workloads = WorkloadListCache.getInstance().getWorkloadList(con);

					for(int i=0;i<workloads.size();i++){
						if(workloads.get(i).getName().equals(targetWorkloadName)){
							targetWorkload = workloads.get(i);
							targetConnection = targetWorkload.getConnection();
							return targetWorkloadName;
						}
					}

					break;
				}
			} catch (SQLException e) {
				// A metadata failure skips only that connection; the search goes on with the next
				// one.
				e.printStackTrace();
			}

		}

		// Both the notice about a newly created connection and the connection work run through
		// syncExec on the UI thread, so the dialogs they may open appear before this method
		// returns.
		if(targetWorkload==null && targetConnURL!=null && targetWorkloadName != null){


			final IntgConnectionProfileHelper profileHelper = new IntgConnectionProfileHelper(1, targetConnURL, "COMPARE");
			final IConnectionProfile profile = profileHelper.getConnectionProfile();

			if(profile!=null ){

				// When the helper created a new connection name, the user is told that name with
				// its database, server and port before any connection is opened.
				if(profileHelper.getNewConnName()!=null){

					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {

						public void run() {
							MessageDialog.openInformation(GUIUtil.getShell(), OSCUIMessages.INFORMATION_DIALOG_TITLE, GUIUtil.getOSCMessage(
									"99040105", new String[] { profileHelper.getNewConnName(), profileHelper.getDbName(), profileHelper.getServerName(),
											profileHelper.getPort() }));
						}
					});

				}

				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {

					public void run() {
						ConnectionInfo info = ConnUtil.getConnectionInfo(profile);

						if (info != null) {
							try {
								// A failure here leaves targetConnection or targetWorkload null
								// and is reported in a dialog; a missing workload gets its own
								// error message naming it.
								targetConnection = ConnectionFactory.buildConnection(info);
								targetWorkload = WorkloadControlCenterFacade.getWorkload(targetConnection, targetWorkloadName);
							} catch (ConnectionFailException e) {
								e.printStackTrace();
								OSCMessageDialog.showErrorDialog(e);
							} catch (DataAccessException e) {
								e.printStackTrace();
								OSCMessageDialog.showErrorDialog(e);
							} catch (ResourceNotFoundException e1) {
								MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.ERROR_DIALOG_TITLE,
										GUIUtil.getOSCMessage("14010203", new String[] { targetWorkloadName }));
							}
						}
					}
				});

			}
		}

		return targetWorkloadName;
	}

	/**
	 * Generates plan lockdown hints for every statement in the detail's list. LUW first needs the
	 * target connection and a stored-procedure check; then the options dialog opens, and on OK two
	 * chained background jobs run: one builds SQL objects, groups them and caches their explain
	 * information, the other generates hint scripts from those and opens PlanHintScriptsDialog on
	 * the UI thread.
	 */
	private void accessPlanLockDown() {
		if (dbType == DatabaseType.DB2LUW){

			// LUW hints are always generated on the target connection, so it is looked up before
			// the stored-procedure check uses it.
			retrieveTargetWorkloadConn();
			CheckSPExist checker = new CheckSPExist(targetConnection);
			try {

				IRunnableContext ct = new ProgressMonitorDialog(GUIUtil.getShell());
				ct.run(true, true, checker);

			} catch (Exception e1) {
			}
			if (!checker.isSPExist()) {
				MessageDialog.openError(GUIUtil.getShell(), Messages.ERROR_DIALOG_TITLE, Messages.LOCKDOWN_DB_WARNING);
				return;
			}
		}

		final AccessPlanLockDownDialog accessPlanLockDownDialog = new AccessPlanLockDownDialog(GUIUtil.getShell(), dbType);

		// open returning 0 is the JFace OK code; any other return value ends the action here.
		if (accessPlanLockDownDialog.open() == 0) {

			final List<SQL> stmts = new ArrayList<SQL>();

			final Map<String, List<SQL>> sqlCategory = new HashMap<String, List<SQL>>();

			final List<StatementInformation> stmtInfoList = this.detail.getStatementList();

			// z/OS needs the target connection only for target plans; source plans use the source
			// workload's connection.
			if (dbType == DatabaseType.DB2ZOS && accessPlanLockDownDialog.isTargetPlansSelected()) {
				retrieveTargetWorkloadConn();
			}

			// Explain information is cached by query number and read back by ComparisonSQLIterator
			// during generation; the lockdown job shuts the cache down in its finally blocks.
			final InfoCache infoCache = new InfoCache();

			final Map<Integer, SQL> sqlMap = new HashMap<Integer, SQL>();

			OSCUserThread prepareSQLListThread = new OSCUserThread() {

				public void run() {
					// tempSql carries only INSTID and is reused for every explain lookup, while
					// each real SQL object keeps its own package attributes.
					SQL tempSql = SQLManager.create("", new HashMap<String, Object>());
					for (StatementInformation stmtInfo : stmtInfoList) {
						SQL sql = SQLManager.create(stmtInfo.getSqlText(), new HashMap<String, Object>());
						Object instid;
						// The chosen side's statement supplies query number, collection, version,
						// owner, package name and qualifier; a missing package owner falls back to
						// the user ID of that side's connection.
						if (accessPlanLockDownDialog.isTargetPlansSelected()) {
							instid = stmtInfo.getTargetStatement().getQueryNumber();
							String collid = stmtInfo.getTargetStatement().getCollectionID();
							String pkgowner = stmtInfo.getTargetStatement().getPackageOwner();
							if (pkgowner == null) {
								pkgowner = CompUtil.getUserID(targetConnection);
							}
							String pkgName = stmtInfo.getTargetStatement().getPackageName();
							sql.setAttr("INSTID", instid);
							sql.setAttr("QUERYNO", instid);
							sql.setAttr("COLLID", stmtInfo.getTargetStatement().getCollectionID());
							sql.setAttr("VERSION", stmtInfo.getTargetStatement().getPackageVersion());
							sql.setAttr("OWNER", pkgowner);
							sql.setAttr("NAME", pkgName);
							sql.setAttr("SCHEMA", stmtInfo.getTargetStatement().getQualifier());
							tempSql.setAttr("INSTID", instid);
							IExplainInfo explainInfo = getExplainInfo(dbType, targetWorkload, tempSql,
									stmtInfo.getTargetStatement().getExplainTaskID(), (Timestamp) stmtInfo.getTargetStatement().getExplainTime());

							categorySql(sqlCategory, collid, pkgName, sql);

							if (explainInfo != null) {
								infoCache.insertInfo(stmtInfo.getTargetStatement().getQueryNumber(), explainInfo);
							}
						} else {
							instid = stmtInfo.getSourceStatement().getQueryNumber();
							String collid = stmtInfo.getSourceStatement().getCollectionID();
							String pkgowner = stmtInfo.getSourceStatement().getPackageOwner();
							if (pkgowner == null) {
								pkgowner = CompUtil.getUserID(workload.getConnection());
							}
							String pkgName = stmtInfo.getSourceStatement().getPackageName();
							sql.setAttr("INSTID", instid);
							tempSql.setAttr("INSTID", instid);
							sql.setAttr("QUERYNO", instid);
							sql.setAttr("COLLID", stmtInfo.getSourceStatement().getCollectionID());
							sql.setAttr("VERSION", stmtInfo.getSourceStatement().getPackageVersion());
							sql.setAttr("OWNER", pkgowner);
							sql.setAttr("NAME", pkgName);
							sql.setAttr("SCHEMA", stmtInfo.getSourceStatement().getQualifier());
							IExplainInfo explainInfo = getExplainInfo(dbType, workload, tempSql,
									stmtInfo.getSourceStatement().getExplainTaskID(), (Timestamp) stmtInfo.getSourceStatement().getExplainTime());
							categorySql(sqlCategory, collid, pkgName, sql);

							if (explainInfo != null) {
								infoCache.insertInfo(stmtInfo.getSourceStatement().getQueryNumber(), explainInfo);
							}
						}

						// instid is cast to Integer for the map key, so query numbers are expected
						// to be Integer values.
						sqlMap.put((Integer) instid, sql);
						stmts.add(sql);
					}
					getCaller().notify(new Notification());
				}

			};

			String jobTitle = Messages.PLAN_HINT_GENEARTION_JOB_TITLE_ZOS;

			if (DatabaseType.DB2LUW.equals(dbType)) {
				jobTitle = Messages.PLAN_HINT_GENEARTION_JOB_TITLE_LUW;
			}

			OSCJobHandler prepareHandler = new OSCJobHandler(jobTitle, prepareSQLListThread);

			// Preparation runs as a non-cancelable user job with an indeterminate monitor.
			prepareHandler.setUser(true);
			prepareHandler.setMonitorUnknown(true);
			prepareHandler.setCancelable(false);
			prepareHandler.schedule();

			OSCUserThread callAccessPlanLockDownThread = new OSCUserThread() {
				public void run() {
					if (DatabaseType.DB2LUW.equals(dbType)) {
						try {
							LUWPlanLockdownHandler handler = new LUWPlanLockdownHandler();
							final ArrayList<SQL> successSQLs = new ArrayList<SQL>();
							final ArrayList<SQL> failSQLs = new ArrayList<SQL>();
							final Map<String, String> scripts = new HashMap<String, String>();
							Properties properties = new Properties();
							properties.put("DB_VERSION", accessPlanLockDownDialog.getDbVersion());
							properties.put("TARGET_SCHEMA", accessPlanLockDownDialog.getSchema());
							// One hint script is generated per categorySql group, named with the
							// dialog prefix, an underscore and the group key: with prefix LD,
							// dynamic statements get LD_DYNAMIC and collection C1 with package P1
							// get LD_C1P1. HINT_NAME is overwritten for each group before
							// generation.
							Iterator<String> keys = sqlCategory.keySet().iterator();
							while (keys.hasNext()) {
								String group = keys.next();
								String hintName = accessPlanLockDownDialog.getPrefix() + "_" + group;
								properties.put("HINT_NAME", hintName);
								List<SQL> sqlList = sqlCategory.get(group);
								SQLIterator iterator = new ComparisonSQLIterator(infoCache, sqlList, dbType);
								ILockdownInfo lockDownInfo = handler.generateLockdownInfo(targetConnection, iterator, properties, sqlList.size());
								scripts.put(hintName, lockDownInfo.getHintScript());
								// Every statement of a group gets the group's script as its HINT
								// attribute; it counts as successful only when its own warning
								// list is empty and the group's hint is not an error hint, so one
								// error hint fails the whole group.
								for (int i = 0; i < sqlList.size(); i++) {
									SQL sql = sqlList.get(i);
									List<WarningMessage> warnings = lockDownInfo.getWarningMessages(i);
									sql.setAttr("HINT", lockDownInfo.getHintScript());

									if (warnings.isEmpty() && !lockDownInfo.isErrorHint()) {
										successSQLs.add(sql);
									} else {
										failSQLs.add(sql);

									}

								}
							}

							getCaller().notify(new Notification());

							Display.getDefault().asyncExec(new Runnable() {

								public void run() {
									PlanHintScriptsDialog dialog = new PlanHintScriptsDialog(GUIUtil.getShell(), dbType);
									dialog.setProfileList4LUW(scripts);
									dialog.setSuccessSQLs(successSQLs);
									dialog.setFailSQLs(failSQLs);
									dialog.open();
								}

							});

						} catch (DSOEException e) {
							Notification notification = new Notification();
							notification.data = e;
							getCaller().notify(notification);
						} finally {
							infoCache.shutdownCache();
						}
					} else if (DatabaseType.DB2ZOS.equals(dbType)) {

						ZOSPlanLockdownHandler handler = new ZOSPlanLockdownHandler();
						Properties properties = new Properties();
						List<String> columns = new ArrayList<String>();
						String[] planColumns = new String[] {};
						// The plan-table column list follows the version chosen in the dialog; any
						// other version leaves the list empty.
						if (DBVersion.V11.equals(accessPlanLockDownDialog.getDbVersion())) {
							planColumns = PLAN_TABLE_COLUMNS_V11;
						} else if (DBVersion.V10.equals(accessPlanLockDownDialog.getDbVersion())) {
							planColumns = PLAN_TABLE_COLUMNS_V10;
						} else if (DBVersion.V9.equals(accessPlanLockDownDialog.getDbVersion())) {
							planColumns = PLAN_TABLE_COLUMNS_V9;
						} else if (DBVersion.V8.equals(accessPlanLockDownDialog.getDbVersion())) {
							planColumns = PLAN_TABLE_COLUMNS_V8;
						}
						for (String column : planColumns) {
							columns.add(column);
						}
						properties.put("TARGET_PLAN_TABLE_COLUMNS", columns);
						try {
							final Connection conn;
							// Target plans use the target connection, source plans the source
							// workload's connection; the final variable is captured by the dialog
							// runnable below.
							if (accessPlanLockDownDialog.isTargetPlansSelected()) {
								conn = targetConnection;
							} else {
								conn = workload.getConnection();
							}
							// on V11 and later, statements with an expansion reason are
							// skipped when generating with pre-V11 plan table columns

							if (CompUtil.isV11Up(conn) && (planColumns == PLAN_TABLE_COLUMNS_V10 || planColumns == PLAN_TABLE_COLUMNS_V9 || planColumns == PLAN_TABLE_COLUMNS_V8)) {
								// i counts the dropped statements: if 3 of 10 have an expansion
								// reason, 7 remain for generation and the warning reports 3.
								// Removal is from stmts itself, so later positions refer to the
								// reduced list.
								int i = 0;
								for (Iterator<SQL> itr = stmts.iterator(); itr.hasNext();) {
									SQL sql = itr.next();
									ExplainInfo exInfo = CompUtilZOS.getExplainInfoFromCache(infoCache, sql);
									if (exInfo != null) {
										String expansionReason = CompUtil.getXMLStringNull(exInfo.getExpansionReason());
										if (expansionReason != null) {
											itr.remove();
											i++;
										}
									}
								}
								if (i > 0) {
									final String count = String.valueOf(i);
									PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {

										public void run() {
											MessageDialog.openWarning(GUIUtil.getShell(), OSCUIMessages.WARNING_DIALOG_TITLE,
													GUIUtil.getOSCMessage("31000303", new Object[] { count }));
										}
									});
								}
							}
							// Hint scripts and plan-table records are read by position, so index i
							// must follow the order of stmts after any removal.
							SQLIterator iterator = new ComparisonSQLIterator(infoCache, stmts, dbType);
							com.ibm.datatools.dsoe.vph.zos.lockdown.ILockdownInfo lockDownInfo = handler.generateLockdownInfo(conn, iterator, properties);

							for (int i = 0; i < stmts.size(); i++) {
								SQL sql = stmts.get(i);
								sql.setAttr("HINT", lockDownInfo.getHintScript(i));
								sql.setAttr("PLANTABLE_RECORD", lockDownInfo.getPlanTableRecords(i));
							}
							getCaller().notify(new Notification());

							Display.getDefault().asyncExec(new Runnable() {

								public void run() {
									PlanHintScriptsDialog dialog = new PlanHintScriptsDialog(GUIUtil.getShell(), dbType);
									ConnectionInfo conInfo = ConnectionFactory.getConnectionInfo(conn);
									// The SQL ID given to the dialog is the stored default for the
									// database when there is one, otherwise the upper-cased login
									// name of the connection profile.
									String sqlID = GUIUtil.loadDefaultSQLID(conInfo.getDatabaseName());
									if (sqlID == null) {
										sqlID = getLoginName(conInfo);
									}
									dialog.setSQLID(sqlID);
									dialog.setSuccessSQLs(stmts);
									dialog.open();
								}

							});

						} catch (DSOEException e) {
							Notification notification = new Notification();
							notification.data = e;
							getCaller().notify(notification);
						} finally {
							infoCache.shutdownCache();
						}
					}

				}
			};

			// Chained to the preparation job through setPreviousJob, since it reads the lists and
			// the cache that job fills.
			OSCJobHandler lockdownJob = new OSCJobHandler(jobTitle, callAccessPlanLockDownThread);
			lockdownJob.setUser(true);
			lockdownJob.setMonitorUnknown(true);
			lockdownJob.setCancelable(false);
			lockdownJob.setPreviousJob(prepareHandler);
			lockdownJob.schedule();
		}
	}

	/**
	 * Finds explain information for one statement through fallbacks. For z/OS it tries the task ID
	 * when positive, then the three-argument task lookup, then the explain timestamp when one is
	 * given; LUW uses the same first two steps on the LUW workload class. Each fallback runs when
	 * the previous step found nothing or found data beginning later than now, and such data is
	 * finally discarded, so the result is null or begins no later than now.
	 */
	private IExplainInfo getExplainInfo(DatabaseType dbType, Workload workload, SQL sql, int taskID, Timestamp timestamp)
	{
		// now is taken once, so every begin-time comparison in this call uses the same instant.
		Timestamp now = new Timestamp((new Date()).getTime());
		IExplainInfo explainInfo = null;
		if (dbType == DatabaseType.DB2ZOS)
		{
			if (taskID > 0)
			{
				// The casts require the workload to be the implementation class matching the
				// database type.
				explainInfo = ((WorkloadImpl) workload).getExplainInfoByTaskId(sql, taskID);
			}
			// explain info that begins after now is not accepted
			if (explainInfo == null || explainInfo.getBeginTime().compareTo(now) > 0)
			{
				explainInfo = ((WorkloadImpl) workload).getExplainInfoByTaskId(sql, taskID, 3);
			}
			if ((explainInfo == null || explainInfo.getBeginTime().compareTo(now) > 0) && timestamp != null)
			{

				explainInfo = workload.getExplainInfo(sql, timestamp);
			}
		}
		else
		{
			if (taskID > 0)
			{
				explainInfo = ((WorkloadLUWImpl) workload).getExplainInfo(sql, taskID);
			}
			if (explainInfo == null || explainInfo.getBeginTime().compareTo(now) > 0)
			{
				explainInfo = ((WorkloadLUWImpl) workload).getExplainInfo(sql, taskID, 3);
			}
		}

		if (explainInfo != null && explainInfo.getBeginTime().compareTo(now) > 0)
		{
			explainInfo = null;
		}
		return explainInfo;
	}

	/**
	 * Returns the first element of the user-ID and password pair from the connection profile, or
	 * an empty string when the pair or its user ID is missing.
	 */
	private String getLoginName(ConnectionInfo coninfo) {
		String loginName = "";
		String[] uidpwd = ConnectionProfileUtility.getUidPwd(coninfo.getConnectionProfile());

		if (uidpwd != null && uidpwd[0] != null) {
			loginName = uidpwd[0];
		}

		//set the loginName to upper case.
		loginName = loginName.toUpperCase();
		return loginName;
	}

	/**
	 * Files a statement under a lockdown group and tags it with that group in COMPARISON_SOURCE.
	 * Statements lacking a collection ID or package name go to DYNAMIC; others are keyed by the
	 * collection ID followed directly by the package name, so collection C1 with package P1 gives
	 * C1P1. Lists are created on first use and keep insertion order within each group.
	 */
	protected void categorySql(Map<String, List<SQL>> sqlCategory, String collid, String pkgName, SQL sql) {
		if (collid == null || collid.length() < 1 || pkgName == null || pkgName.length() < 1) {
			List<SQL> list = sqlCategory.get(DYNAMIC);
			sql.setAttr("COMPARISON_SOURCE", DYNAMIC);
			if (list == null) {
				List<SQL> newList = new ArrayList<SQL>();
				newList.add(sql);
				sqlCategory.put(DYNAMIC, newList);
			} else {
				list.add(sql);
			}
		} else {

			String key = collid + pkgName;
			sql.setAttr("COMPARISON_SOURCE", key);
			List<SQL> list = sqlCategory.get(key);
			if (list == null) {
				List<SQL> newList = new ArrayList<SQL>();
				newList.add(sql);
				sqlCategory.put(key, newList);
			} else {
				list.add(sql);
			}
		}
	}

	/**
	 * Opens the wizard that generates a new workload from the comparison result, preset with the
	 * next free generated name, whether both sides share a connection profile, and the target URL
	 * and workload name. The finish listener either shows the new workload's statements in this
	 * editor or, for a workload generated on the target side, opens a new workflow editor on the
	 * target connection.
	 */
	protected void generateWorkload() {
		GUIUtil.refreshConnection(workload, context);

		WorkloadGenerateWorkloadWizard wizard = new WorkloadGenerateWorkloadWizard(workload, result, this.context.getDatabaseType());
		// Both sides count as the same connection when their connection profile names are equal.
		boolean onTheSameConn = detail.getOldExplainInformation().getDomain().getConnectionProfileName().equals(
				detail.getNewExplainInformation().getDomain().getConnectionProfileName());
		wizard.setGeneratedWorkloadName(getNextGeneratedWorkloadName());
		wizard.setOnSameConn(onTheSameConn);
		if (this.detail != null) {
			wizard.setTargetConnURL(this.detail.getNewExplainInformation().getDomain().getConnectionURL());
			wizard.setTargetWorkloadName(this.detail.getTargetWorkloadName());
		}
		final String url = this.detail.getNewExplainInformation().getDomain().getConnectionURL();
		final List<SQL> sqls = new ArrayList<SQL>();
		sqls.add(new SQLImpl());
		sqls.add(new SQLImpl());
		wizard.setFinishListener(new IGenerateWorkloadJobHandlerListener() {

			public void afterJobFinished(Workload workload, Object o) {
				// The second argument is expected to be a Boolean telling whether the workload was
				// generated on the target side; unboxing a null here would throw.
				Boolean isTarget = (Boolean) o;
				if (workload != null && !isTarget) {
					Event event = new Event("SHOW_WORKLOAD_STATEMENT");
					event.getData().put("WORKLOAD_TO_SHOW_STATEMENT", workload);
					@SuppressWarnings("unchecked")
					List<Workload> workloads = (List<Workload>) DetailViewPart.this.context.getSession().getAttribute("WORKLOAD_LIST");
					if (workloads != null)
						workloads.add(workload);
					this.setDeferredReleadWorkloadList(true);
					DetailViewPart.this.context.getService().sendEvent(event);

				} else {
					if (workload != null && isTarget) {
						final Properties props = new Properties();
						props.put("TYPE", "GENERATE_WAPC_NEW_WORKLOAD");
						props.put("WORKLOAD_TO_SHOW_STATEMENT", workload);
						// A target connection is resolved from the target URL; when none is found,
						// no editor opens. The editor opens asynchronously on the UI thread.
						final ConnectionInfo dbConnInfo = WorkloadUtil.getTargetConnectionInfo(url, DetailViewPart.this.dbType);
						if (dbConnInfo != null) {
							Display.getDefault().asyncExec(new Runnable() {

								public void run() {
									WorkflowEditorEntryPoint.openEditor(dbConnInfo, "OQWT_WAPC", sqls, props);
								}

							});

						}
					}

				}

			}

			// Looks up the list panel stored in the session and marks it for reload; a missing
			// panel is skipped, and a RuntimeException, including a failed cast, is caught and
			// ignored.
			private void setDeferredReleadWorkloadList(boolean reload) {
				try {
					Object o = DetailViewPart.this.context.getSession().getAttribute("WORKLOAD_LIST_LISTENER");
					WorkloadCompareListTablePanel wcltp = (WorkloadCompareListTablePanel) o;
					if (wcltp != null) {
						wcltp.setNeedReload(reload);
					}
				} catch (RuntimeException e) {
				}
			}

		});
		wizard.registerConnection(context.getConnection());
		WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		dialog.open();
	}

	/**
	 * Derives a name from the source workload name that differs from the names in the session's
	 * workload list; GUIUtil makes the actual choice.
	 */
	protected String getNextGeneratedWorkloadName() {
		@SuppressWarnings("unchecked")
		List<Workload> workloads = (List<Workload>) this.context.getSession().getAttribute("WORKLOAD_LIST");
		return GUIUtil.getNextGeneratedWorkloadName(this.workloadName, GUIUtil.getWorkloadNames(workloads));
	}

	/**
	 * Renders each explain-version row: column 0 says earlier or later, 1 and 2 give that side's
	 * profile and workload, 3 and 4 the formatted start and stop, 5 the cost, 6 the SQL count, and
	 * 7 to 11 the comparison counts, which belong to the later side only, so the earlier row shows
	 * a dash. Elements of other types get empty text.
	 */
	private class ExplainVersionListTableLabelProvider extends LabelProvider
			implements ITableLabelProvider {

		private int scale;

		public ExplainVersionListTableLabelProvider() {
			IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
			// The scale is read once per provider instance, so a later preference change does not
			// reach an existing table.
			this.scale = store.getInt("6");
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {

			String s = "";

			if (element instanceof Detail.ExplainInformationDetail) {

				Detail.ExplainInformationDetail eiResult = (Detail.ExplainInformationDetail) element;

				switch (columnIndex) {
				case 0:
					if (eiResult.isSource()) {
						s = Messages.VIEW_STATEMENT_COLUMN_EARLIER;
					} else {
						s = Messages.VIEW_STATEMENT_COLUMN_LATER;
					}
					break;
				case 1:
					if (eiResult.isSource()) {
						// String.valueOf turns a null profile or workload name into the text null
						// instead of throwing.
						s = String.valueOf(eiResult.getParent().getOldExplainInformation().getDomain().getConnectionProfileName());

					} else {
						s = String.valueOf(eiResult.getParent().getNewExplainInformation().getDomain().getConnectionProfileName());

					}
					break;

				case 2:
					if (eiResult.isSource()) {
						s = String.valueOf(eiResult.getParent().getWorkloadName());

					} else {
						s = String.valueOf(eiResult.getParent().getTargetWorkloadName());

					}
					break;
				case 3:
					s = MessageTool.getDateString(eiResult.getStartTime());
					break;
				case 4:
					s = MessageTool.getDateString(eiResult.getStopTime());
					break;
				case 5:
					// Total cost is shown when the side has one; otherwise the procms value takes
					// its place, formatted with the same scale.
					if( eiResult.isHasTotalCost()){
						s = MessageTool.getDoubleString(eiResult.getTotalCost(), this.scale);
					}else{
						s = MessageTool.getDoubleString(eiResult.getProcms(), this.scale);
					}
					break;
				case 6:
					s = String.valueOf(eiResult.getSqlCount());
					break;
				case 7:
					if (eiResult.isSource()) {
						s = "-";

					} else {
						s = String.valueOf(eiResult.getParent().getMatchedSQLCount());

					}
					break;
				case 8:
					if (eiResult.isSource()) {
						s = "-";

					} else {
						s = String.valueOf(eiResult.getParent().getRegressedCount());

					}
					break;
				case 9:
					if (eiResult.isSource()) {
						s = "-";

					} else {
						s = String.valueOf(eiResult.getParent().getImprovedCount());

					}
					break;
				case 10:
					if (eiResult.isSource()) {
						s = "-";

					} else {
						s = String.valueOf(eiResult.getParent().getAddedSQLCount());

					}
					break;
				case 11:
					if (eiResult.isSource()) {
						s = "-";

					} else {
						s = String.valueOf(eiResult.getParent().getRemovedSQLCount());

					}
					break;

				default:
					break;
				}

			}
			return s;
		}

	}

	/**
	 * Keeps the check box and the visible table's runtime columns in step with the WAPC
	 * runtime-metrics preference; a null key or any other key is ignored. The value is read again
	 * from the configuration rather than taken from the event.
	 */
	public void propertyChange(Preferences.PropertyChangeEvent event) {
		String key = event.getProperty();
		if (key == null) {
			return;
		}

		if ("WAPC_SHOW_RUNTIME_METRICS".equals(key)) {
			boolean isShow = PrefConfiguration.getWAPCConfiguration()
					.getProperty("WAPC_SHOW_RUNTIME_METRICS", "YES")
					.equals("YES");
			double widthRatio = 0d;
            if (isShow) {
				widthRatio = 1.05;
				viewOptionsBtn.setSelection(true);
			} else {
				viewOptionsBtn.setSelection(false);
			}

            adjustRuntimeMetricsColumns(widthRatio);
		}
	}

}
