/*
 * Builds and fills a two-section form that compares SQL packages between a source and a target for
 * DB2 for z/OS. The upper section holds a tab per package, and each tab's table has one source row
 * and one target row; the lower section lists the statements of the first shown package.
 * createControl must run before initialize or update, because refresh fills widgets that
 * createControl creates, and initialize must set the context because the toolbar and menu updates
 * read it. refresh pulls the package data from the workflow session, merges post-filter counts
 * into each package, rebuilds the tabs and statement list, and recomputes which actions are
 * enabled. The actions either open a plan management dialog, send an access path comparison event
 * through the context's service, or ask the package service to launch the visual plan hinter for
 * the selected statement.
 */
package com.ibm.datatools.dsoe.wapc.ui.package0.view;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IFunctionViewAdapter;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PackagePair;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;
import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wapc.ui.package0.event.SQLEventHandlerAdapter;
import com.ibm.datatools.dsoe.wapc.ui.package0.model.Detail;
import com.ibm.datatools.dsoe.wapc.ui.package0.model.Result;
import com.ibm.datatools.dsoe.wapc.ui.package0.model.Summary;
import com.ibm.datatools.dsoe.wapc.ui.package0.service.ServiceManager;
import com.ibm.datatools.dsoe.wapc.ui.result.event.AbstractAccessPathEventHandlerAdapter;
import com.ibm.datatools.dsoe.wapc.ui.result.model.StatementInformation;
import com.ibm.datatools.dsoe.wapc.ui.result.view.PlanManageDialog;
import com.ibm.datatools.dsoe.wapc.ui.result.view.StatementsListTableComparator;
import com.ibm.datatools.dsoe.wapc.ui.util.LayoutConstant;
import com.ibm.datatools.dsoe.wapc.ui.util.MessageTool;
import com.ibm.datatools.dsoe.wapc.ui.util.ObjectParser;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.datatools.dsoe.workflow.ui.util.HelpAction;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Package SQL view part for DB2 z/OS
 * 
 *
 */
public class SQLViewPart implements IFunctionViewAdapter {

	/**
	 * Suffix of the help context id for the package section; the plugin id prefix is added where
	 * the help is registered.
	 */
	private static final String PKG_HELP_ID = "wapc_db2_zos_rsltpkgsqlsec";

	/**
	 * Suffix of the help context id for the statements section, joined to the same plugin prefix
	 * as the package one.
	 */
	private static final String SQL_HELP_ID = "wapc_db2_zos_rsltpkgsqlstmt";

	/** toolkit definition */
	private FormToolkit toolkit;

	/** body of sql package page */
	private Composite body;

	/** status panel for the result tables */
	private ResultStatusPanel resultStatusPanel;

	/** planManagementToolItem in package list*/
	private Button planManagementToolItem;

	/** drillDownToolItem, provide access path comparison of selected statement*/
	private Button drillDownToolItem;

	/** vphToolItem, launches visual plan hinter */
	private Button vphToolItem;

	/** planManagementToolItem menu in package list */
	private MenuItem planManagementMenuItem;

	/** drillDownMenuItem, provide access path comparison of selected statement */
	private MenuItem drillDownMenuItem;

	/** vphMenuItem, launches visual plan hinter */
	private MenuItem vphMenuItem;

	/** statements table */
	private Table statementsTable;

	/** tableViewer of statementsTable table */
	private TableViewer statementsTableViewer;

	/** tab folder of the package tables */
	private CTabFolder packageTableTabFolder;

	/** Package service */
	private ServiceManager service;

	/**
	 * Workflow context stored by initialize and cleared by destroy; the package toolbar and menu
	 * updates read its connection, so it must be set before any package row is selected.
	 */
	private IContext context;

	/** The minimum table height in the overlay page */
	private static final int TABLE_MINUMN_HEIGHT = 200;

	/**
	 * Comparison result taken from the session data in refresh; access path drill-down does
	 * nothing while it is null.
	 */
	private Result result;

	/**
	 * Creates the control
	 * 
	 * @param parent
	 * @param style
	 * @return
	 * @see com.ibm.datatools.dsoe.ui.workload.compare.adapter.IFunctionViewAdapter#createControl(Composite, int, DatabaseType)
	 */
	public Control createControl(Composite parent, int style, DatabaseType dbType) {

		// Create main panel
		toolkit = new FormToolkit(Display.getCurrent());
		// Nesting is root (FillLayout) → form → body (GridLayout), so the two sections stack
		// vertically in body and each can grab extra space.
		Composite root = toolkit.createComposite(parent);
		root.setLayout(new FillLayout());

		Form form = toolkit.createForm(root);
		form.getBody().setLayout(new FillLayout());

		body = toolkit.createComposite(form.getBody());
		body.setLayout(new GridLayout());

		// The status panel is created first in body, so it sits above both sections; refresh later
		// fills its workload name, times and post-filter name.
		resultStatusPanel = new ResultStatusPanel(body, toolkit);

		// Create Package Section

		Section packageSection = toolkit.createSection(body, Section.TITLE_BAR | Section.TWISTIE);
		// Section and container both fill and grab in each direction, so the package tabs share
		// spare height with the statements section.
		packageSection.setLayout(new GridLayout());
		GridData packageSectionGridData = new GridData(GridData.FILL, GridData.FILL, true, true);
		packageSection.setLayoutData(packageSectionGridData);

		packageSection.setText(Messages.VIEW_SQL_PACKAGES);

		packageSection.setExpanded(true);
		Composite packageContainer = toolkit.createComposite(packageSection);
		packageContainer.setLayout(new GridLayout());
		GridData packageContainerGridData = new GridData(GridData.FILL, GridData.FILL, true, true);
		packageContainer.setLayoutData(packageContainerGridData);
		// The container must be set as the section's client so the twistie expands and collapses
		// it.
		packageSection.setClient(packageContainer);

		toolkit.createLabel(packageContainer, Messages.VIEW_SQL_PACKAGES_DESC, SWT.WRAP);

		// The toolbar is created before the tab folder so its button sits above the tabs in the
		// container's single-column grid.
		createPackageToolbar(packageContainer);
		createPackageTableTabFolder(packageContainer);

		toolkit.adapt(packageContainer);

		// The help icon goes on the section title while the setHelp call ties the same id to the
		// container, so F1 inside it opens the same topic.
		HelpAction.addHelpIcon(packageSection, "com.ibm.datatools.dsoe.wapc.ui." + PKG_HELP_ID);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(packageContainer, "com.ibm.datatools.dsoe.wapc.ui." + PKG_HELP_ID);


		// Create SQL section
		Section statementsSection = toolkit.createSection(body, Section.TITLE_BAR | Section.TWISTIE);
		statementsSection.setLayout(new GridLayout());
		GridData statementsSectionGridData = new GridData(GridData.FILL, GridData.FILL, true, true);
		statementsSection.setLayoutData(statementsSectionGridData);

		statementsSection.setText(Messages.VIEW_SQL_STATEMENTS);

		statementsSection.setExpanded(true);
		Composite statementsContainer = toolkit.createComposite(statementsSection);
		statementsContainer.setLayout(new GridLayout());
		GridData statementsContainerGridData = new GridData(GridData.FILL, GridData.FILL, true, true);
		statementsContainer.setLayoutData(statementsContainerGridData);
		statementsSection.setClient(statementsContainer);

		toolkit.createLabel(statementsContainer, Messages.VIEW_SQL_STATEMENTS_DEC, SWT.WRAP);

		// Toolbar, status panel and table are added in this order because the container's grid has
		// one column and places children top to bottom.
		createStatementsToolbar(statementsContainer);

		createStatementsStatusPanel(statementsContainer);

		createStatementsTableList(statementsContainer);

		HelpAction.addHelpIcon(statementsSection, "com.ibm.datatools.dsoe.wapc.ui." + SQL_HELP_ID);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(statementsContainer, "com.ibm.datatools.dsoe.wapc.ui." + SQL_HELP_ID);


		// Registers the parent for changes of the JFace dialog font key, so the view follows font
		// preference changes.
		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", parent);

		return root;
	}

	/**
	 * Create toolbar
	 * 
	 * @param parent
	 */
	private void createPackageToolbar(Composite parent) {
		// Composite for actions
		Composite toolbarComposite = toolkit.createComposite(parent);
		// The default GridLayout has one column, so this toolbar shows its only button alone in a
		// row.
		GridLayout layout = new GridLayout();
		toolbarComposite.setLayout(layout);
		GridData data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = GridData.FILL;
		toolbarComposite.setLayoutData(data);

		// Add the package list actions
		planManagementToolItem = new Button(toolbarComposite, SWT.NONE);
		planManagementToolItem.setText(Messages.VIEW_COMMON_ACTION_PLAN);
		planManagementToolItem.setToolTipText(Messages.VIEW_COMMON_ACTION_PLAN);
		planManagementToolItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				invokePlanManagement();
			}
		});
		// Starts disabled; updatePackageTableToolbar enables it only once a package row is
		// selected and the connection passes the V9 check.
		planManagementToolItem.setEnabled(false);
	}

	/**
	 * create package table tab folder
	 * 
	 * @param parent
	 */
	private void createPackageTableTabFolder(Composite parent) {
		// The folder starts empty; createPackageTableGroup adds a tab per package each time
		// refresh runs.
		packageTableTabFolder = new CTabFolder(parent, SWT.FLAT | SWT.BORDER);
		GridData packageTableTabFolderGridData = new GridData(GridData.FILL, GridData.FILL, true, true);
		packageTableTabFolder.setLayoutData(packageTableTabFolderGridData);
		packageTableTabFolder.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e) {
				// Switching tabs shows a different table, so both the folder and its parent are
				// laid out again.
				updatePackageTableTabFolderLayout();
			}
		});

		toolkit.adapt(parent);

	}

	/**
	 * Create package table group
	 * 
	 */
	private void createPackageTableGroup(List<Summary> list) {
		// All earlier tabs are disposed first so a refresh replaces rather than appends packages;
		// disposing a tab item does not dispose its table control, which stays a child of the
		// folder.
		CTabItem[] oldTabItems = packageTableTabFolder.getItems();
		for (int i = 0; i < oldTabItems.length; i++) {
			CTabItem tabItem = oldTabItems[i];
			tabItem.dispose();
		}

		for (Summary summary : list) {
			String psName = summary.getName();

			CTabItem tabItem = new CTabItem(packageTableTabFolder, SWT.V_SCROLL | SWT.H_SCROLL);

			// A fresh viewer is created per tab with the folder as parent, since a tab's control
			// must be a child of the folder.
			TableViewer tableViewer = createPackageTableViewer(packageTableTabFolder);
			Table table = tableViewer.getTable();

			FontPropertyChangeListener.setDefaultFont(table);

			// The table itself is the tab's control; getSelectedPackageDetailList relies on this
			// by checking that the control is a Table.
			tabItem.setControl(table);
			tabItem.setText(psName);

			// Each tab's table always gets two rows, source detail first and target detail second,
			// which the label provider tells apart by Detail type.
			List<Detail> pdList = new ArrayList<Detail>();
			pdList.add(summary.getSourcePackageDetail());
			pdList.add(summary.getTargetPackageDetail());

			tableViewer.setInput(pdList);
			tableViewer.refresh();

			// Columns are packed after input is set so widths fit the content, replacing the
			// header-based widths set when the viewer was made.
			for (TableColumn column : table.getColumns()) {
				column.pack();
			}

			toolkit.adapt(table);
		}

		toolkit.adapt(packageTableTabFolder);

		// Lays out the folder so the new tab controls get sizes before one is shown.
		packageTableTabFolder.layout();

		// select first tab
		if (packageTableTabFolder.getSelection() == null && packageTableTabFolder.getItemCount() > 0) {
			// After the old tabs are disposed there is usually no selection, so the first package
			// tab is shown; its statements are the ones refresh loads into the statement table.
			CTabItem activeTabItem = packageTableTabFolder.getItem(0);
			packageTableTabFolder.setSelection(activeTabItem);
		}
	}

	/**
	 * Create package table viewer
	 * 
	 * @param parent
	 * @return the tableviewer
	 */
	private TableViewer createPackageTableViewer(Composite parent) {
		// SWT.SINGLE limits selection to one row, so the selected detail list holds at most one
		// entry.
		TableViewer tableViewer = new TableViewer(parent, SWT.V_SCROLL | SWT.SINGLE | SWT.FULL_SELECTION
				| SWT.BORDER);
		Table table = tableViewer.getTable();

		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		table.setLayout(new GridLayout());
		GridData gdata = GUIUtil.createGrabBoth();
		gdata.minimumHeight = TABLE_MINUMN_HEIGHT;
		table.setLayoutData(gdata);

		// The four arrays below are matched by column index and must keep the same length; the
		// loop reads rightColumns and columnWidthRatio without bounds checks, while tooltips are
		// guarded.
		String[] tableHead = new String[] { Messages.VIEW_SQL_COLUMN_ST, Messages.VIEW_SUMMARY_COLUMN_CID, // Collection ID
				Messages.VIEW_SUMMARY_COLUMN_VERSION, Messages.VIEW_SUMMARY_COLUMN_BIND_TIME,
				Messages.VIEW_SUMMARY_COLUMN_COST, Messages.VIEW_SUMMARY_COLUMN_COUNT_TOTAL,
				Messages.VIEW_SUMMARY_COLUMN_COUNT_AP_CHANGED, Messages.VIEW_SUMMARY_COLUMN_COUNT_REGRESSED,
				Messages.VIEW_SUMMARY_COLUMN_COUNT_IMPROVED, Messages.VIEW_SUMMARY_COLUMN_COUNT_ADDED,
				Messages.VIEW_SUMMARY_COLUMN_COUNT_REMOVED };

		String[] tableHeadTooltip = new String[] { Messages.VIEW_SQL_COLUMN_ST_TOOLTIP,
				Messages.VIEW_SUMMARY_COLUMN_CID_TOOLTIP, Messages.VIEW_SUMMARY_COLUMN_VERSION_TOOLTIP,
				Messages.VIEW_SUMMARY_COLUMN_BIND_TIME_TOOLTIP, Messages.VIEW_SUMMARY_COLUMN_COST_TOOLTIP,
				Messages.VIEW_SUMMARY_COLUMN_COUNT_TOTAL_TOOLTIP, Messages.VIEW_SUMMARY_COLUMN_COUNT_AP_CHANGED_TOOLTIP,
				Messages.VIEW_SUMMARY_COLUMN_COUNT_REGREDDED_TOOLTIP, Messages.VIEW_SUMMARY_COLUMN_COUNT_IMPROVED_TOOLTIP,
				Messages.VIEW_SUMMARY_COLUMN_COUNT_ADDED_TOOLTIP, Messages.VIEW_SUMMARY_COLUMN_COUNT_REMOVED_TOOLTIP };

		// Numeric and date columns are right-aligned; the first three text columns keep the
		// default left alignment.
		boolean[] rightColumns = new boolean[] { false, // type
				false, // coll ID
				false, // version
				true, // bind time
				true, // cost
				true, // total count
				true, // AP changed
				true, // regressed
				true, // improved
				true, // added
				true // removed
		};
		
		// Each ratio scales the header text width; for example the bind time header gets ratio 4
		// while each count header gets 1.5, so date and cost columns start wider.
		double[] columnWidthRatio = new double[] {
	            2, 2, 2, 4, 4, 1.5, 1.5,
	            1.5, 1.5, 1.5, 1.5
	     };

		for (int i = 0; i < tableHead.length; i++) {
			String h = tableHead[i];
			TableColumn column = new TableColumn(table, SWT.NONE);
			column.setText(h);
			if (i < tableHeadTooltip.length && tableHeadTooltip[i] != null) {
				column.setToolTipText(tableHeadTooltip[i]);
			}
			// The initial width comes from the header text, not the data, and is later replaced
			// when createPackageTableGroup packs the columns.
			column.setWidth(LayoutConstant.getStringWidthWithCorrectionRatio(h, table, columnWidthRatio[i]));
			if (rightColumns[i]) {
				column.setAlignment(SWT.RIGHT);
			}
		}

		// Each package table gets its own menu, and each call reassigns planManagementMenuItem, so
		// the field holds the item of the most recently created table.
		createPackageTableMenu(table);

		table.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Selecting a row recomputes the enabled state of both the plan management button
				// and the menu item.
				updatePackageTableToolbar();
				updatePackageTableMenu();
			}
		});

		tableViewer.setLabelProvider(new PackageTableListLabelProvider());
		// ArrayContentProvider takes the Detail list as is, so each row's TableItem data is the
		// Detail object the selection helpers read back.
		tableViewer.setContentProvider(new ArrayContentProvider());

		toolkit.adapt(table);

		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", parent);

		return tableViewer;
	}

	/**
	 * Create package table menu
	 * 
	 * @param parent
	 */
	private void createPackageTableMenu(Composite parent) {
		// The menu is attached to the table passed in, so it opens on right-click in that package
		// table.
		Menu menu = new Menu(parent);

		planManagementMenuItem = new MenuItem(menu, SWT.PUSH);
		planManagementMenuItem.setText(Messages.VIEW_COMMON_ACTION_PLAN);
		planManagementMenuItem.setImage(ImageEntry.createImage("LaunchPlanManagementDialog.gif"));
		planManagementMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				invokePlanManagement();
			}
		});
		// Disabled until updatePackageTableMenu finds a selected package and a V9 or later
		// connection.
		planManagementMenuItem.setEnabled(false);

		parent.setMenu(menu);
	}

	/**
	 * Create toolbar
	 * 
	 * @param parent
	 */
	private void createStatementsToolbar(Composite parent) {
		// Composite for actions
		Composite toolbarComposite = toolkit.createComposite(parent);
		// Two columns let the drill-down and visual plan hinter buttons sit side by side.
		GridLayout layout = new GridLayout(2, false);
		toolbarComposite.setLayout(layout);
		GridData data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = GridData.FILL;
		toolbarComposite.setLayoutData(data);

		// Add the statement list actions
		drillDownToolItem = new Button(toolbarComposite, SWT.NONE);
		drillDownToolItem.setText(Messages.VIEW_COMMON_ACTION_GOTO_ACCESSPATH);
		drillDownToolItem.setToolTipText(Messages.VIEW_COMMON_ACTION_GOTO_ACCESSPATH_TOOLTIP);
		drillDownToolItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The same action is reachable from this button, the context menu and a
				// double-click on a row.
				showAccessPathComparisonResult();
			}
		});

		vphToolItem = new Button(toolbarComposite, SWT.NONE);
		vphToolItem.setText(Messages.VIEW_COMMON_ACTION_GOTO_VPH);
		vphToolItem.setToolTipText(Messages.VIEW_COMMON_ACTION_GOTO_VPH);
		vphToolItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				invokeVisualPlanHint();
			}
		});
	}

	/**
	 * Create statements list status panel
	 * 
	 * @param parent
	 */
	private void createStatementsStatusPanel(Composite parent) {
		// The two-column composite is created empty and adds a gap between the toolbar and the
		// table.
		Composite composite = toolkit.createComposite(parent);

		GridLayout layout = new GridLayout(2, false);
		composite.setLayout(layout);

		toolkit.adapt(composite);
	}

	/**
	 * Create statements table list
	 * 
	 * @param parent
	 */
	private void createStatementsTableList(Composite parent) {
		Composite tableComposite = toolkit.createComposite(parent);
		tableComposite.setLayout(new GridLayout());
		tableComposite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));

		// SWT.SINGLE keeps statement selection to one row, matching
		// getSelectedStatementInformation, which reads only the first selected item.
		statementsTableViewer = new TableViewer(tableComposite, SWT.SINGLE | SWT.TOP | SWT.BORDER | SWT.FULL_SELECTION
				| SWT.V_SCROLL | SWT.H_SCROLL);

		statementsTable = statementsTableViewer.getTable();
		statementsTable.setHeaderVisible(true);
		statementsTable.setLinesVisible(true);
		statementsTable.setLayout(new GridLayout());
		GridData gdata = GUIUtil.createGrabBoth();
		gdata.minimumHeight = TABLE_MINUMN_HEIGHT;
		statementsTable.setLayoutData(gdata);
		// Forms toolkit border painting is needed because toolkit-adapted composites do not draw
		// native borders on their children.
		toolkit.paintBordersFor(statementsTable);

		// As in the package table, the headers, tooltips, alignment flags and width ratios must
		// stay the same length; index 7 is the expansion reason column that refresh resizes by
		// server version.
		String[] tableHead = new String[] { Messages.VIEW_STATEMENT_COLUMN_QUERYNO, Messages.VIEW_STATEMENT_COLUMN_COST,
				Messages.VIEW_STATEMENT_COLUMN_APC, Messages.VIEW_STATEMENT_COLUMN_CP, Messages.VIEW_STATEMENT_COLUMN_SCOST,
				Messages.VIEW_STATEMENT_COLUMN_TCOST, Messages.VIEW_STATEMENT_COLUMN_SQLC,
				Messages.VIEW_STATEMENT_COLUMN_EXPANSION_REASON, Messages.VIEW_STATEMENT_COLUMN_TEXT };

		String[] tableHeadTooltip = new String[] { Messages.VIEW_STATEMENT_COLUMN_QUERYNO_TOOLTIP,
				Messages.VIEW_STATEMENT_COLUMN_COST_TOOLTIP, Messages.VIEW_STATEMENT_COLUMN_APC_TOOLTIP,
				Messages.VIEW_STATEMENT_COLUMN_CP_TOOLTIP, Messages.VIEW_STATEMENT_COLUMN_SCOST_TOOLTIP,
				Messages.VIEW_STATEMENT_COLUMN_TCOST_TOOLTIP, Messages.VIEW_STATEMENT_COLUMN_SQLC_TOOLTIP,
				Messages.VIEW_STATEMENT_COLUMN_EXPANSION_REASON_tooltip, Messages.VIEW_STATEMENT_COLUMN_TEXT_TOOLTIP };

		// Only the CP, source cost and target cost columns are right-aligned.
		boolean[] rightColumns = new boolean[] { false, // queryNo
				false, // cost
				false, // APC
				true, // CP
				true, // source cost
				true, // target cost
				false, // SQLC
				false, // expansion reason
				false // text
		};

		// The statement text column gets ratio 5 so it starts the widest; the others use 1.2 to
		// 1.5.
		double[] columnWidthRatio = new double[] {
				1.5, 1.2, 1.5, 1.5, 1.5,
				1.5, 1.5, 1.5, 5
		};

		for (int i = 0; i < tableHead.length; i++) {
			String h = tableHead[i];
			TableColumn column = new TableColumn(statementsTable, SWT.NONE);
			column.setText(h);
			if (i < tableHeadTooltip.length && tableHeadTooltip[i] != null) {
				column.setToolTipText(tableHeadTooltip[i]);
			}
			column.setWidth(LayoutConstant.getStringWidthWithCorrectionRatio(h, statementsTable, columnWidthRatio[i]));
			if (rightColumns[i]) {
				column.setAlignment(SWT.RIGHT);
			}
		}

		// Selection changes recompute both the drill-down and visual plan hinter enablement for
		// the toolbar and the menu.
		statementsTable.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateStatementsTableToolbar();
				updateStatementsTableMenu();
			}
		});
		// Double-click runs the drill-down directly; it does nothing when no row or no result is
		// present.
		statementsTable.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				showAccessPathComparisonResult();
			}
		});

		createStatementsTableMenu(statementsTable);

		// In JFace setSorter passes through to setComparator, so the next line replaces this
		// sorter and the statement comparator is the one in effect.
		statementsTableViewer.setSorter(new ViewerSorter());
		statementsTableViewer.setComparator(new StatementsListTableComparator(DatabaseType.DB2ZOS, false));
		// The label provider receives the table itself, unlike the package one, which takes no
		// argument.
		statementsTableViewer.setLabelProvider(new PackageStatementsListTableLabelProvider(statementsTable));
		statementsTableViewer.setContentProvider(new ArrayContentProvider());

		// Sets the starting state of the buttons and menu items; with no selection yet all are
		// disabled, including the hinter button, which was created enabled.
		updateStatementsTableToolbar();
		updateStatementsTableMenu();
	}

	/**
	 * @param column
	 */
	private void doSort(final TableColumn column) {
		// Direction toggles: UP becomes DOWN, and DOWN or no direction becomes UP; refresh then
		// re-sorts the rows through the viewer's comparator.
		statementsTable.setSortColumn(column);
		if (statementsTable.getSortDirection() == SWT.UP) {
			statementsTable.setSortDirection(SWT.DOWN);
		} else {
			statementsTable.setSortDirection(SWT.UP);
		}
		statementsTableViewer.refresh();
	}

	/**
	 * Create statements table menu
	 * 
	 * @param parent
	 */
	private void createStatementsTableMenu(Composite parent) {
		// Unlike the toolbar, this menu's drill-down item uses the tooltip message as its label
		// text.
		Menu menu = new Menu(parent);

		drillDownMenuItem = new MenuItem(menu, SWT.PUSH);
		drillDownMenuItem.setText(Messages.VIEW_COMMON_ACTION_GOTO_ACCESSPATH_TOOLTIP);
		drillDownMenuItem.setImage(ImageEntry.createImage("DrillDown.gif"));
		drillDownMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				showAccessPathComparisonResult();
			}
		});
		// Both items start disabled and are enabled by updateStatementsTableMenu once a statement
		// row is selected.
		drillDownMenuItem.setEnabled(false);

		vphMenuItem = new MenuItem(menu, SWT.PUSH);
		vphMenuItem.setText(Messages.VIEW_COMMON_ACTION_GOTO_VPH);
		vphMenuItem.setImage(ImageEntry.createImage("LaunchVPH.gif"));
		vphMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				invokeVisualPlanHint();
			}
		});
		vphMenuItem.setEnabled(false);

		// The menu is attached to the statements table field itself rather than the parent
		// argument.
		statementsTable.setMenu(menu);
	}

	/**
	 * updateStatementsTableList
	 * 
	 */
	private void updateStatementsTableList(SelectionEvent e) {
		// Reads the statements from the summary of the selected package row; the event argument is
		// not read.
		Detail pd = getSelectedPackageDetail();
		List<StatementInformation> list = pd.getPackageSummary().getStatementList();
		this.setStatementPackage(pd.getPackageSummary().getName());
		statementsTableViewer.setInput(list);
		statementsTableViewer.refresh();

		for (TableColumn column : statementsTableViewer.getTable().getColumns()) {
			column.pack();
		}

		// The whole body is laid out again since packed column widths can change the table's
		// preferred size.
		body.layout();
	}

	/**
	 * Same refresh as the other overload, but with a list supplied by the caller; refresh uses it
	 * for the first shown package.
	 */
	private void updateStatementsTableList(List<StatementInformation> list) {
		statementsTableViewer.setInput(list);
		statementsTableViewer.refresh();

		for (TableColumn column : statementsTableViewer.getTable().getColumns()) {
			column.pack();
		}

		body.layout();
	}

	/**
	 * updatePackageTableTabFolderLayout
	 * 
	 */
	private void updatePackageTableTabFolderLayout() {
		// The parent is laid out too so the package container resizes to the newly shown table.
		packageTableTabFolder.layout();
		packageTableTabFolder.getParent().layout();
	}

	/**
	 * set the package name of the shown statements; does nothing here
	 * 
	 */
	public void setStatementPackage(String name) {

	}

	/**
	 * Return the selected rows of the selected package table
	 * 
	 * @return a list of selected package detail
	 */
	private List<Detail> getSelectedPackageDetailList() {
		// An empty list is returned when no tab is selected or the tab's control is not a Table;
		// callers treat an empty list as "no package selected".
		List<Detail> list = new ArrayList<Detail>();
		CTabItem tabItem = packageTableTabFolder.getSelection();
		if (tabItem == null) {
			return list;
		}
		Control control = tabItem.getControl();
		if (control instanceof Table) {

			Table table = (Table) tabItem.getControl();
			TableItem[] tableItems = table.getSelection();
			for (int j = 0; j < tableItems.length; j++) {
				TableItem tableItem = tableItems[j];
				Object data = tableItem.getData();
				// Each row's data is the Detail element placed there by the viewer, so other data
				// types are skipped.
				if (data instanceof Detail) {
					list.add((Detail) data);
				}
			}
			return list;
		} else {
			return list;
		}
	}

	/**
	 * Returns the first selected detail or null; with single selection this is the only selected
	 * row.
	 */
	private Detail getSelectedPackageDetail() {
		List<Detail> list = getSelectedPackageDetailList();
		if (list.size() > 0) {
			Detail pd = list.get(0);
			return pd;
		}
		return null;
	}

	/**
	 * @return
	 */
	private StatementInformation getSelectedStatementInformation() {
		// Only the first selected row is read; null is returned when nothing is selected or the
		// row data is not a StatementInformation.
		TableItem[] tableItems = statementsTable.getSelection();
		if (tableItems.length > 0) {
			TableItem tableItem = tableItems[0];
			Object o = tableItem.getData();
			if (o instanceof StatementInformation) {
				StatementInformation info = (StatementInformation) o;
				return info;
			} else {
				return null;
			}
		}
		return null;
	}

	/**
	 * updatePackageTableToolbar
	 * 
	 */
	private void updatePackageTableToolbar() {
		// Plan management needs both a selected package row and a connection for which
		// CompUtil.isV9Up holds.
		boolean isPackageSelected = (getSelectedPackageDetail() != null);
		boolean isV9Above = CompUtil.isV9Up(context.getConnection());

		planManagementToolItem.setEnabled(isPackageSelected && isV9Above);

	}

	/**
	 * updatePackageTableMenu
	 * 
	 */
	private void updatePackageTableMenu() {
		// Same rule as the toolbar button, applied to the context menu item.
		boolean isPackageSelected = (getSelectedPackageDetail() != null);
		boolean isV9Above = CompUtil.isV9Up(context.getConnection());

		planManagementMenuItem.setEnabled(isPackageSelected && isV9Above);

	}

	/**
	 * updateStatementsTableToolbar
	 * 
	 */
	private void updateStatementsTableToolbar() {
		// Drill-down and visual plan hinter are enabled together, solely on whether a statement
		// row is selected.
		boolean isStatementSelected = (getSelectedStatementInformation() != null);
		drillDownToolItem.setEnabled(isStatementSelected);
		vphToolItem.setEnabled(isStatementSelected);

	}

	/**
	 * updateStatementsTableMenu
	 * 
	 */
	private void updateStatementsTableMenu() {
		boolean isStatementSelected = (getSelectedStatementInformation() != null);
		drillDownMenuItem.setEnabled(isStatementSelected);
		vphMenuItem.setEnabled(isStatementSelected);
	}

	/**
	 * invokePlanManagement
	 * 
	 */
	private void invokePlanManagement() {
		// The dialog receives all selected package details, converted by ObjectParser, along with
		// the context's connection.
		PlanManageDialog dialog = new PlanManageDialog(body.getShell(),
				ObjectParser.getUIPackageList(getSelectedPackageDetailList()), context.getConnection());
		dialog.open();
	}

	/**
	 * Show AP comparison result from JFace table
	 * 
	 */
	private void showAccessPathComparisonResult() {
		// Drill-down needs both a selected statement and a result from refresh; otherwise the
		// method returns without sending anything.
		StatementInformation info = getSelectedStatementInformation();
		if (info != null && result != null) {
			Event event = new Event("SHOW_COMPARISON_PACKAGE_ACCESS_PATH");

			AbstractAccessPathEventHandlerAdapter.AccessPathSessionData sessionData = new AbstractAccessPathEventHandlerAdapter.AccessPathSessionData();

			// The parent name comes from the source statement's package, or from the target
			// statement when there is no source; String.valueOf turns a null name into the text
			// "null".
			String pkgName = null;
			if (info.getSourceStatement() != null)
				pkgName = info.getSourceStatement().getPackageName();
			else
				pkgName = info.getTargetStatement().getPackageName();

			sessionData.setResult(result);
			sessionData.setParentName(String.valueOf(pkgName));
			sessionData.setStatementInformation(info);
			// The session data is stored in the event under this key, and the event is then sent
			// through the context's service.
			event.getData().put("DATA_FOR_SHOW_COMPARISON_ACCESS_PATH", sessionData);

			context.getService().sendEvent(event);
			return;
		}
	}

	/**
	 * invokeVisualPlanHint
	 * 
	 */
	private void invokeVisualPlanHint() {
		// Passes the selected statement and two button labels for choosing between source and
		// target, with a description text, to the package service.
		service.invokeVisualPlanHint(context, this.getSelectedStatementInformation(), new String[] {
				Messages.VIEW_DIALOG_STMT_CHOSEN_BUTTON_SOURCE, Messages.VIEW_DIALOG_STMT_CHOSEN_BUTTON_TARGET },
				Messages.VIEW_DIALOG_STMT_CHOSEN_DESC);
	}

	//**************************IFunctionViewAdapter Implementation**********************************

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.ui.workload.compare.adapter.IFunctionViewAdapter#destroy()
	 */
	public void destroy() {
		// Clears the context and service references and disposes the toolkit, which was created in
		// createControl.
		context = null;
		service = null;
		if (toolkit != null)
			toolkit.dispose();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.ui.workload.compare.adapter.IFunctionViewAdapter#initialize(com.ibm.datatools.dsoe.workflow.ui.api.IContext)
	 */
	public void initialize(IContext context) {
		// The service is looked up for this context's connection, and the context field is set
		// before refresh, because the toolbar update inside refresh reads the field.
		service = ServiceManager.getInstance(context.getConnection());
		this.context = context;

		refresh(context);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.ui.workload.compare.adapter.IFunctionViewAdapter#update(com.ibm.datatools.dsoe.workflow.ui.api.IContext)
	 */
	public void update(IContext context) {
		// Updating reuses the same refresh path as initialize but keeps the existing service and
		// context fields.
		refresh(context);
	}

	/**
	 * @param context
	 */
	private void refresh(IContext context) {
		// The connection status is updated first, even when the session holds no package data.
		resultStatusPanel.getStatusWidget().update(context.getConnectionInfo());

		// The fully qualified name is needed because SWT's MenuItem is already imported under the
		// same simple name.
		com.ibm.datatools.dsoe.workflow.ui.model.MenuItem menuItem = (com.ibm.datatools.dsoe.workflow.ui.model.MenuItem) context
				.getSession().getAttribute("WORKFLOW_MENUITEM_SELECTED");
		if (menuItem != null) {
			Object sessionData = menuItem.getSessionData();
			// Only package SQL session data fills the view; any other session data leaves the
			// tables as they were.
			if (sessionData != null && sessionData instanceof SQLEventHandlerAdapter.PackageSQLSessionData) {
				SQLEventHandlerAdapter.PackageSQLSessionData data = (SQLEventHandlerAdapter.PackageSQLSessionData) sessionData;
				this.result = data.getResult();
				List<Summary> shownList = data.getShownPackageSummaryList();
				// The shown summaries are rebuilt with post-filter counts before tabs are created,
				// so the tables show the merged values.
				shownList = prepareSummary(shownList);
				createPackageTableGroup(shownList);

				// The statement table shows the first package's statements, the same package whose
				// tab createPackageTableGroup selects; an empty list leaves the previous
				// statements shown.
				if (shownList.size() > 0) {
					updateStatementsTableList(shownList.get(0).getStatementList());
					this.setStatementPackage(shownList.get(0).getName());
				}
				resultStatusPanel.setWorkloadName(result.getWorkloadName());
				resultStatusPanel.setStartTime(result.getStartTime().toString());
				resultStatusPanel.setStopTime(result.getStopTime().toString());
				resultStatusPanel.setPostFilterNameLabel(result.getPostFilterName());

				// show the expansion reason column only on V11 and above
				boolean isV11Up = CompUtil.isV11Up(context.getConnection());
				if (isV11Up)
					setColumnWidthRatio(1.5, 7);
				else
					setColumnWidthRatio(0.0, 7);

				// New input clears the row selections, so the enabled states are recomputed here.
				updateStatementsTableToolbar();
				updateStatementsTableMenu();
				updatePackageTableToolbar();
			}
		}
		// Runs whether or not session data was found, so status panel changes are laid out too.
		body.layout();
	}
	
	/**
	 * Recomputes one statement column's width from its header text and the given ratio through the
	 * same helper used at creation.
	 */
	private void setColumnWidthRatio(double widthRatio, int columnPos) {

		Table statementsTable = this.statementsTable;
		statementsTable.getColumn(columnPos).setWidth(
				LayoutConstant.getStringWidthWithCorrectionRatio(statementsTable.getColumn(columnPos).getText(),
						statementsTable, widthRatio));
	}
	
	/**
	 * @param shownList
	 */
	private List<Summary> prepareSummary(List<Summary> shownList) {
		// Builds a new list of the same size and order as the input; an empty input gives an empty
		// list and no tabs.
		List<Summary> result = new ArrayList<Summary>();
		PackagePair pp = null;
		for (Summary s : shownList) {
			// Looks up the package pair in the summary's parent by the parent's owner name and the
			// summary's name, merges the summary's total, added, removed, improved and regressed
			// counts and its valid statement value into it, then turns the pair back into a
			// Summary.
			pp = s.getParent().getPackagePair(s.getParent().getOwnerName(), s.getName());
			pp.mergePostFilterData(s.getTotalCount(), s.getAddedSQLCount(), s.getRemovedSQLCount(), s.getImprovedCount(),
					s.getRegressedCount(),s.getValidStmt());
			result.add(ObjectParser.getPackageSummary(s.getParent(), pp));
		}
		return result;
	}

	/**
	 * Label provider for the package table list
	 * 
	 *
	 */
	private class PackageTableListLabelProvider extends LabelProvider implements ITableLabelProvider {

		/**
		 * Number scale passed to MessageTool when formatting the cost column, read once from the
		 * preference store when the provider is built.
		 */
		private int scale;

		public PackageTableListLabelProvider() {
			//define TOTAL_COST value scale
			IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
			// Read under the preference key "6"; every package table creates its own provider, so
			// each picks up the value current at that time.
			scale = store.getInt("6");
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			// The package table shows text only, so no column has an image.
			return null;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
		 */
		public String getColumnText(Object element, int columnIndex) {
			// An empty string is returned for elements that are not Detail and for column indexes
			// outside 0 to 10.
			String s = "";
			if (element instanceof Detail) {
				Detail pd = (Detail) element;
				Summary ps = pd.getPackageSummary();
				Detail.Type type = pd.getType();
				switch (columnIndex) {
				case 0:
					// Column 0 shows a source or target label chosen by the Detail type.
					switch (type) {
					case SOURCE:
						s = Messages.VIEW_SUMMARY_COLUMN_TYPE_SOURCE_XX;
						break;
					case TARGET:
						s = Messages.VIEW_SUMMARY_COLUMN_TYPE_TARGET_XX;
						break;
					}
					break;
				case 1:
					s = pd.getCollectionID();
					break;
				case 2:
					s = pd.getVersion();
					break;
				case 3:
					s = MessageTool.getDateString(pd.getBindTime());
					break;
				// The cost column follows isHasTotalCost; for example, when it is false the CPU
				// cost is formatted with the preference scale.
				case 4:
					// total cost when available, CPU cost otherwise
					if (pd.isHasTotalCost())
						s = MessageTool.getDoubleString(pd.getTotalCost(), scale);
					else
						s = MessageTool.getDoubleString(pd.getCpuCost(), scale);
					break;
				case 5:
					// Total count is shown on both rows, while columns 6 to 10 show "-" on the
					// source row and the summary's values only on the target row.
					s = String.valueOf(ps.getTotalCount());
					break;
				case 6:
					if (type == Detail.Type.SOURCE) {
						s = "-";
					} else {
						// The access plan changed flag is shown as the short form MessageTool
						// gives for a boolean.
						s = MessageTool.getBooleanShortcut(ps.isAccessPlanChanged());
					}
					break;
				case 7:
					if (type == Detail.Type.SOURCE) {
						s = "-";
					} else {
						// Regressed, improved, added and removed counts all come from the summary
						// shared by both rows of the tab.
						s = String.valueOf(ps.getRegressedCount());
					}
					break;
				case 8:
					if (type == Detail.Type.SOURCE) {
						s = "-";
					} else {
						s = String.valueOf(ps.getImprovedCount());
					}
					break;
				case 9:
					if (type == Detail.Type.SOURCE) {
						s = "-";
					} else {
						s = String.valueOf(ps.getAddedSQLCount());
					}
					break;
				case 10:

					if (type == Detail.Type.SOURCE) {
						s = "-";
					} else {
						s = String.valueOf(ps.getRemovedSQLCount());
					}

					break;
				}
			}
			// The label stays empty when a value above is never assigned, such as a type other
			// than SOURCE or TARGET in column 0.
			return s;

		}
	}
}
