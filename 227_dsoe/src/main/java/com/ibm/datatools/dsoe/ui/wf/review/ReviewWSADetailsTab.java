/*
 * Builds and drives a review tab that shows statistics (RUNSTATS) recommendations from a
 * WLStatisticsAnalysisInfo and lets the user filter them by table, run them, save them and review
 * reports. The caller must hand in the context and analysis through setInfo before
 * createPartControl, because building the toolbar already reads the context, and must call update
 * afterwards to fill the filter table, the recommendation text and the reports. Checking rows in
 * the filter table rebuilds the recommendation text from the checked tables, in their on-screen
 * order, through a WSASortedTableListGenerator. Run, save, retrieve and profile-table actions each
 * run as a scheduled, non-cancelable OSCJobHandler job, and several of them are chained so that a
 * save waits for a run and a catalog-cache refresh. RUNSTATSThread executes the statements off the
 * UI thread and then switches back to it to show results and offer a rerun or a validation.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.apg.zos.ui.PatternConstructor;
import com.ibm.datatools.dsoe.common.admin.JRunStats;
import com.ibm.datatools.dsoe.common.admin.JRunStatsResult;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.dbconfig.ui.status.AccessConfigInfoFromDB;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.sa.zos.ObjectType;
import com.ibm.datatools.dsoe.sa.zos.Recommendation;
import com.ibm.datatools.dsoe.sa.zos.ReportType;
import com.ibm.datatools.dsoe.sa.zos.RunstatsCommands;
import com.ibm.datatools.dsoe.sa.zos.RunstatsCommandsIterator;
import com.ibm.datatools.dsoe.sa.zos.RunstatsProfileCommands;
import com.ibm.datatools.dsoe.sa.zos.RunstatsProfileCommandsIterator;
import com.ibm.datatools.dsoe.sa.zos.RunstatsProfileRecommendation;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.TabHandler4DetailUtil;
import com.ibm.datatools.dsoe.ui.detail.model.ISAUIModel;
import com.ibm.datatools.dsoe.ui.detail.model.SAReportType;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.util.RefreshCatalogCacheJobFactory;
import com.ibm.datatools.dsoe.ui.wf.invoke.InvokeWSAValidateAction;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.wsa.WLStatisticsAnalysisInfo;
import com.ibm.datatools.dsoe.wsa.WSAReportGenerator;
import com.ibm.datatools.dsoe.wsa.WSASortedTableListGenerator;
import com.ibm.datatools.dsoe.wsa.WSATable;
import com.ibm.datatools.dsoe.wsa.WSATablespace;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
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
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class ReviewWSADetailsTab {
	private static String CLASS_NAME = ReviewWSADetailsTab.class.getName();
	/**
	 * Scale factor for layout hints: the first value returned by GUIUtil.getSystemResolution()
	 * divided by 1024, so a value of 1280 gives 1.25 and a value of 1024 gives 1.0.
	 */
	private static float rate = (float) GUIUtil.getSystemResolution()[0] / 1024;
	/**
	 * Height hint for the conflict, result and validation text areas and for the sections sized by
	 * refresh; for example, a rate of 1.25 gives (int)(200 * 1.25) = 250 pixels.
	 */
	private static int TEXTAREALENGTH = (int) (200 * rate);
	/**
	 * Minimum width of the scrolled content set in refresh; a rate of 1.25 gives 875 pixels.
	 */
	private static int SECTION_WIDTH_HINT = (int) (700 * rate);
	/**
	 * Column headers of the filter table; the order must match the sorters array and the column
	 * indices in WSAFilterTableLabelProvider, because a column click picks sorters[i] and column i
	 * shows value i.
	 */
	private static final String[] COLUMN_NAMES = {
			OSCUIMessages.REVIEW_WSADETAILS_FILTER_DB_NAME,
			OSCUIMessages.REVIEW_WSADETAILS_FILTER_TABLE_SPACE,
			OSCUIMessages.REVIEW_WSADETAILS_FILTER_TABLE_NAME,
			OSCUIMessages.REVIEW_WSADETAILS_FILTER_TABLE_CARDINALITY,
			OSCUIMessages.REVIEW_WSADETAILS_FILTER_TABLE_REFERENCE_COUNT,
			OSCUIMessages.REVIEW_WSADETAILS_FILTER_TABLE_WEIGHT };

	private ScrolledComposite sc;
	private Composite top;
	private FormToolkit toolkit;
	private IContext context;
	/**
	 * Detail-report helper; its callbacks are wired in createDetailArea and it supplies the
	 * StyledText that reports are written into.
	 */
	TabHandler4DetailUtil util;
	/**
	 * Selects the repair (partial) recommendation when true and the consolidate recommendation
	 * when false, in command generation, saving and the header text.
	 */
	private boolean isPartial;
	/**
	 * Recommendation text supplied through setInfo; update writes it into recommendationText after
	 * the first filter pass.
	 */
	private String recText;

	private Label descLabel;
	private ToolBar toolbar;
	private ToolItem summaryReportToolbar;
	private ToolItem detailReportToolbar;
	/**
	 * Report kind currently shown; it starts as SUMMARY, which is why the summary button starts
	 * disabled and the detail button enabled.
	 */
	private SAReportType reportType = SAReportType.SUMMARY;
	private ToolItem runToolbar;
	private ToolItem runSaveProfileTableToolbar;
	private ToolItem copyToolbar;
	private ToolItem saveFileToolbar;
	private ToolItem saveProfileTableToolbar;
	private ToolItem createProfileTableToolbar;
	private ToolItem updateProfileTableToolbar;
	private ToolItem retrieveToolbar;
	private ToolItem selectAllToolbar;
	private ToolItem deselectAllToolbar;
	private ToolItem helpToolbar;

	private Text recommendationText;
	private Text previousText;
	private MenuItem runItem;
	private MenuItem runSaveProfileTableItem;
	private MenuItem copyItem;
	private MenuItem saveFileItem;
	private MenuItem saveProfileTableItem;
	private MenuItem createProfileTableItem;
	private MenuItem updateProfileTableItem;
	private MenuItem retrieveItem;

	private Section detailsSection;
	private StyledText detail;
	private Section conflictsSection;
	private Text conflictText;
	private Section resultsSection;
	private Text resultText;
	private Section validationSection;
	private Text validationText;

	/**
	 * Analysis result that every report, command list, save and retrieve reads; it is set only
	 * through setInfo.
	 */
	private WLStatisticsAnalysisInfo wsaInfo;
	protected RunstatsCommandsIterator prcit;
	protected Recommendation partial;
	protected RunstatsCommandsIterator crcit;
	protected Recommendation complete;
	private ISAUIModel.RunstatsProfileType runstatsProfileType;
	private TableViewer filterTableViewer;
	private Table filterTable;
	/**
	 * Remembered check state for each table, so checks can be restored after a sort reorders the
	 * table items; update fills it with true for every input table.
	 */
	private Map<WSATable, Boolean> wsaTableSelectedMap = new Hashtable<WSATable, Boolean>();
	/**
	 * Generator holding the checked tables in display order; handleFilter replaces it with a new
	 * one on every filter change, and getFilteredRunstatsCommands reads it, so it must not be used
	 * before the first handleFilter call.
	 */
	private WSASortedTableListGenerator wsaGenerator;
	/**
	 * Checked tables from the last filter pass; while it is still null, saveToServer saves the
	 * whole recommendation instead of a filtered one.
	 */
	private ArrayList<WSATable> filteredWSATables;
	/**
	 * One sorter for each column, in the same order as COLUMN_NAMES; the array is static, so the
	 * sort direction stored in each sorter is shared by all instances of this tab.
	 */
	private static ReviewWSAViewerSorter[] sorters = {
			new ReviewWSAViewerSorter(ReviewWSAViewerSorter.Type.DB_NAME),
			new ReviewWSAViewerSorter(ReviewWSAViewerSorter.Type.TS_NAME),
			new ReviewWSAViewerSorter(ReviewWSAViewerSorter.Type.TABLE_NAME),
			new ReviewWSAViewerSorter(ReviewWSAViewerSorter.Type.CARDINALITY),
			new ReviewWSAViewerSorter(
					ReviewWSAViewerSorter.Type.REFERENCE_COUNT),
			new ReviewWSAViewerSorter(
					ReviewWSAViewerSorter.Type.WEIGHTED_REFERENCE_COUNT) };

	/**
	 * Builds the widgets top to bottom in one grid inside a scrolled composite and returns the
	 * scrolled composite for the caller to place; setInfo must have been called first, because
	 * createToolbar reads context.
	 */
	public Composite createPartControl(Composite parent, FormToolkit toolkit) {
		this.toolkit = toolkit;
		sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		// Only in high-contrast mode does the scrolled composite get grab-both layout data from
		// this method.
		if (Display.getCurrent().getHighContrast()) {
			sc.setLayoutData(GUIUtil.createGrabBoth());
		}
		sc.setAlwaysShowScrollBars(false);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);

		top = new Composite(sc, SWT.NONE);
		top.setBackground(parent.getBackground());
		top.setLayout(new GridLayout());
		top.setLayoutData(GUIUtil.createGrabBoth());

		sc.setContent(top);

		// The calling order sets the vertical order on screen: header, toolbar, filter table,
		// recommendation and previous texts, then the four collapsible sections.
		createHeader(top);
		createToolbar(top);
		createFilterTable(top);
		createRecommendationArea(top);
		createDetailsSection(top);
		createConflictsSection(top);
		createResultsSection(top);
		createValidationSection(top);

		// Registers the scrolled composite for dialog font changes.
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, sc);
		return sc;
	}

	/**
	 * Creates the checkable, sortable table of analysed tables; each column click sorts, and each
	 * selection or check change re-applies the state to the whole table space and rebuilds the
	 * recommendation text.
	 */
	private void createFilterTable(Composite top) {
		Composite filterComp = new Composite(top, SWT.NONE);
		filterComp.setBackground(top.getBackground());
		filterComp.setLayoutData(GUIUtil.createGrabHorizon());
		filterComp.setLayout(new GridLayout(1, false));

		// SWT.CHECK adds a check box to each row; those checks are the filter that handleFilter
		// reads.
		filterTableViewer = new TableViewer(filterComp, SWT.MULTI | SWT.CHECK
				| SWT.BORDER | SWT.FULL_SELECTION | SWT.UP);
		filterTable = filterTableViewer.getTable();
		filterTableViewer
				.setLabelProvider(new ReviewWSADetailsTab.WSAFilterTableLabelProvider());
		filterTableViewer.setContentProvider(new ArrayContentProvider());
		// Sorts by the first column (database name) until the user clicks a header.
		filterTableViewer.setSorter(sorters[0]);

		filterTable.setHeaderVisible(true);
		filterTable.setLinesVisible(true);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.heightHint = 140;
		filterTable.setLayoutData(data);

		for (int i = 0; i < COLUMN_NAMES.length; i++) {
			TableColumn column = new TableColumn(filterTable, SWT.NONE);
			column.setText(COLUMN_NAMES[i]);
			final int index = i;
			column.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					processSort(index);
				}
			});
			// Table space and table names (columns 1 and 2) are left-aligned; the database-name
			// column and the three numeric columns are right-aligned.
			if (i == 1 || i == 2)
				column.setAlignment(SWT.LEFT);
			else
				column.setAlignment(SWT.RIGHT);
			column.setWidth(150);
		}
		// The listener does not look at the event detail, so a plain row selection also re-applies
		// that row's current check state to its table space and rebuilds the text.
		filterTable.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				boolean check = ((TableItem) e.item).getChecked();
				WSATable selectTableItem = (WSATable) e.item.getData();
				WSATablespace tableSpace = selectTableItem.getTablespace();
				// Tables without a table space are not grouped and do not trigger a rebuild.
				if (tableSpace == null) {
					return;
				}
				// Apply the check state to every table in the same table space
				TableItem[] items = filterTable.getItems();
				for (int i = 0; i < items.length; i++) {
					WSATable tableItem = (WSATable) items[i].getData();
					if (tableSpace.equals(tableItem.getTablespace())) {
						wsaTableSelectedMap.put(tableItem, check);
						items[i].setChecked(check);
					}
				}
				handleFilter();
			}
		});
	}

	/**
	 * Collects the checked rows in their current display order into filteredWSATables, hands that
	 * list to a new generator, and shows the regenerated commands; the display order matters
	 * because the generator is given a sorted table list.
	 */
	private void handleFilter() {
		wsaGenerator = new WSASortedTableListGenerator();
		TableItem[] selectedTable = filterTable.getItems();
		filteredWSATables = new ArrayList<WSATable>();
		for (int i = 0; i < selectedTable.length; i += 1)
			if (selectedTable[i].getChecked())
				filteredWSATables.add((WSATable) selectedTable[i].getData());
		wsaGenerator.setSortedTableList(filteredWSATables);
		// Replaces any text in the recommendation area, including the text written by update or by
		// an earlier filter pass.
		recommendationText.setText(getFilteredRunstats());
	}

	/**
	 * Joins the generated commands with no separator, so ["A", "B"] becomes "AB"; the commands
	 * must carry their own line breaks if any are needed.
	 */
	private String getFilteredRunstats() {
		String commandText = "";
		List<String> cmds = getFilteredRunstatsCommands();
		for (Iterator iterator = cmds.iterator(); iterator.hasNext();) {
			String cmd = (String) iterator.next();
			commandText = commandText + cmd;
		}
		return commandText;
	}

	/**
	 * Reloads the repair and consolidate recommendations from wsaInfo into the partial and
	 * complete fields, then asks the current generator for the commands of the kind chosen by
	 * isPartial.
	 */
	private List<String> getFilteredRunstatsCommands() {
		partial = wsaInfo.getRepairRecommendation();
		complete = wsaInfo.getConsolidateRecommendation();
		wsaGenerator.generateConsolidateRecommendAfterSort(wsaInfo);
		List<String> cmds = null;
		if (isPartial)
			cmds = wsaGenerator.generateRepairRecommendAfterSort(wsaInfo);
		else
			cmds = wsaGenerator.generateConsolidateRecommendAfterSort(wsaInfo);
		return cmds;
	}

	/**
	 * Applies the sorter for column i and then restores the check marks from wsaTableSelectedMap,
	 * because re-sorting reorders the table items.
	 */
	private void processSort(int i) {
		ReviewWSAViewerSorter currentSorter = (ReviewWSAViewerSorter) filterTableViewer
				.getSorter();
		ReviewWSAViewerSorter sorter = sorters[i];
		TableColumn[] columns = filterTableViewer.getTable().getColumns();
		process(currentSorter, sorter, columns[i]);
		TableItem[] items = filterTable.getItems();
		if (items == null) {
			return;
		}
		for (int j = 0; j < items.length; j++) {
			WSATable tableItem = (WSATable) items[j].getData();
			Boolean check = (Boolean) wsaTableSelectedMap.get(tableItem);
			// A table with no map entry keeps whatever check state its item has after the re-sort.
			if (check != null) {
				items[j].setChecked(check);
			}
		}
	}

	/**
	 * Switches the viewer to newSorter: clicking the current column flips its direction and the
	 * header arrow, and clicking another column starts it ascending, moves the arrow, and resets
	 * the old sorter to ascending.
	 */
	private void process(ReviewWSAViewerSorter currentSorter,
			ReviewWSAViewerSorter newSorter, TableColumn newColumn) {
		// Same column clicked again: reverse the direction
		if (newSorter.equals(currentSorter)) {
			// Directions are 1 and -1, so multiplying by -1 toggles them; for example 1 becomes -1
			// on the second click of the same column.
			newSorter.setDirection(newSorter.getDirection() * -1);
			if (filterTable.getSortDirection() == SWT.UP) {
				filterTable.setSortDirection(SWT.DOWN);
			} else {
				filterTable.setSortDirection(SWT.UP);
			}
			filterTableViewer.setSorter(newSorter);
		} else { // Update the viewer's sorter
			// A new column always starts ascending, whatever direction its shared sorter was last
			// left in.
			newSorter.setDirection(1);
			filterTableViewer.setSorter(newSorter);
			filterTable.setSortDirection(SWT.UP);
			// Capture the sort state
			filterTable.setSortColumn(newColumn);

			// Reset the direction of the old sort object
			currentSorter.setDirection(1);
		}
		// Re-sorts the rows with the updated sorter and direction.
		filterTableViewer.refresh();
	}

	// Header region
	private void createHeader(Composite panel) {
		// The label starts empty; update sets its text to the repair or consolidate description.
		String report = "";
		descLabel = toolkit.createLabel(panel, report, SWT.WRAP);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		descLabel.setLayoutData(gd);
	}

	/**
	 * Builds the flat toolbar; the profile create and update buttons exist only when
	 * isShowCreateUpdateProfileTableItem returns true, and in demo mode the buttons that reach the
	 * database are disabled.
	 */
	private void createToolbar(Composite panel) {
		Composite toolbarComp = toolkit.createComposite(panel);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		toolbarComp.setLayout(layout);
		toolbar = new ToolBar(toolbarComp, SWT.FLAT | SWT.RIGHT);
		toolbar.getAccessible().addAccessibleListener(
				GUIUtil.getAccessibleListener(toolbar));
		GridData data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = SWT.FILL;
		toolbar.setLayoutData(data);

		summaryReportToolbar = new ToolItem(toolbar, SWT.PUSH);
		summaryReportToolbar.setToolTipText(OSCUIMessages.SATAB_ACTION_SUMMARY);
		summaryReportToolbar.setImage(ImageEntry
				.createImage("statsRecSum.gif"));
		// The summary and detail buttons act as a two-way toggle: only the one for the report not
		// being shown is enabled.
		summaryReportToolbar.setEnabled(SAReportType.DETAIL == reportType);

		detailReportToolbar = new ToolItem(toolbar, SWT.PUSH);
		detailReportToolbar.setToolTipText(OSCUIMessages.SATAB_ACTION_DETAIL);
		detailReportToolbar
				.setImage(ImageEntry.createImage("statsRecDetail.gif"));
		detailReportToolbar.setEnabled(SAReportType.SUMMARY == reportType);

		// Shows the summary report, expands both report sections, and flips the toggle buttons;
		// refresh then recomputes the section sizes for the new expansion state.
		summaryReportToolbar.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				reportType = SAReportType.SUMMARY;
				updateDetail(null, null, reportType);

				detailsSection.setExpanded(true);
				conflictsSection.setExpanded(true);

				summaryReportToolbar.setEnabled(false);
				detailReportToolbar.setEnabled(true);
				refresh();
			}
		});

		detailReportToolbar.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				reportType = SAReportType.DETAIL;
				updateDetail(null, null, reportType);
				detailsSection.setExpanded(true);
				conflictsSection.setExpanded(true);
				detailReportToolbar.setEnabled(false);
				summaryReportToolbar.setEnabled(true);
				refresh();
			}
		});

		new ToolItem(toolbar, SWT.SEPARATOR);

		runToolbar = new ToolItem(toolbar, SWT.PUSH);
		runToolbar
				.setToolTipText(OSCUIMessages.WORKLOAD_SATAB_RECOMMEND_ACTION_RUN);
		runToolbar.setImage(ImageEntry.createImage("statsRecRun2.gif"));
		runToolbar.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// run schedules the RUNSTATS job, and the catalog-cache refresh job is scheduled
				// with that job as its predecessor.
				OSCJobHandler runstatsJob = run();
				RefreshCatalogCacheJobFactory.scheduleRefreshCatalogCacheJob(
						context.getConnection(), runstatsJob,
						DatabaseType.DB2ZOS);
			}
		});

		runSaveProfileTableToolbar = new ToolItem(toolbar, SWT.PUSH);
		runSaveProfileTableToolbar
				.setToolTipText(OSCUIMessages.SATAB_ACTION_RUN_SAVE);
		runSaveProfileTableToolbar.setImage(ImageEntry
				.createImage("statsRecRunSave.gif"));
		runSaveProfileTableToolbar.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The three jobs run in order: RUNSTATS, then the catalog-cache refresh that waits
				// for it, then the save that waits for the refresh through setPreviousJob.
				OSCJobHandler runstatsJob = run();
				OSCJobHandler refreshJob = RefreshCatalogCacheJobFactory
						.scheduleRefreshCatalogCacheJob(
								context.getConnection(), runstatsJob,
								DatabaseType.DB2ZOS);
				saveToServer(refreshJob);
			}
		});

		new ToolItem(toolbar, SWT.SEPARATOR);

		copyToolbar = new ToolItem(toolbar, SWT.PUSH);
		copyToolbar
				.setToolTipText(OSCUIMessages.WORKLOAD_SATAB_RECOMMEND_ACTION_COPY);
		copyToolbar.setImage(ImageEntry.createImage("statsRecCopy2.gif"));
		copyToolbar.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				copy();
			}
		});

		saveFileToolbar = new ToolItem(toolbar, SWT.PUSH);
		saveFileToolbar.setToolTipText(OSCUIMessages.SATAB_ACTION_SAVE_FILE);
		saveFileToolbar.setImage(ImageEntry.createImage("statsRecSaveFile.gif"));
		saveFileToolbar.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				saveToFile();
			}
		});

		saveProfileTableToolbar = new ToolItem(toolbar, SWT.PUSH);
		saveProfileTableToolbar
				.setToolTipText(OSCUIMessages.SATAB_ACTION_SAVE_PROFILE);
		saveProfileTableToolbar.setImage(ImageEntry
				.createImage("statsRecSave2.gif"));
		saveProfileTableToolbar.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				saveToServer();
			}
		});

		new ToolItem(toolbar, SWT.SEPARATOR);

		// Evaluated when the toolbar is built, so a later change in the connection's level does
		// not add or remove these buttons.
		if (isShowCreateUpdateProfileTableItem()) {
			createProfileTableToolbar = new ToolItem(toolbar, SWT.PUSH);
			createProfileTableToolbar
					.setToolTipText(OSCUIMessages.SATAB_ACTION_CREATE_PROFILE);
			createProfileTableToolbar.setImage(ImageEntry
					.createImage("statsRecCreate.gif"));
			createProfileTableToolbar.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					createProfileTable(runstatsProfileType);
				}
			});

			updateProfileTableToolbar = new ToolItem(toolbar, SWT.PUSH);
			updateProfileTableToolbar
					.setToolTipText(OSCUIMessages.SATAB_ACTION_UPDATE_PROFILE);
			updateProfileTableToolbar.setImage(ImageEntry
					.createImage("statsRecUpdate.gif"));
			updateProfileTableToolbar.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					updateProfileTable(runstatsProfileType);
				}
			});
		}

		new ToolItem(toolbar, SWT.SEPARATOR);

		retrieveToolbar = new ToolItem(toolbar, SWT.PUSH);
		retrieveToolbar
				.setToolTipText(OSCUIMessages.SATAB_ACTION_RETRIEVE_PERVIOUS);
		retrieveToolbar.setImage(ImageEntry
				.createImage("statsRecRetrievePrev.gif"));
		retrieveToolbar.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				retrieve();
			}
		});

		new ToolItem(toolbar, SWT.SEPARATOR);

		selectAllToolbar = new ToolItem(toolbar, SWT.PUSH);
		selectAllToolbar.setToolTipText(OSCUIMessages.QIA_TAB_BUTTON_SELECT_ALL);
		selectAllToolbar.setImage(ImageEntry.createImage("selectAll.png"));
		selectAllToolbar.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleFilterTableSelectAll(true);
			}
		});

		deselectAllToolbar = new ToolItem(toolbar, SWT.PUSH);
		deselectAllToolbar
				.setToolTipText(OSCUIMessages.QIA_TAB_BUTTON_DESELECT_ALL);
		deselectAllToolbar.setImage(ImageEntry.createImage("deselectAll.png"));
		deselectAllToolbar.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleFilterTableSelectAll(false);
			}
		});

		new ToolItem(toolbar, SWT.SEPARATOR);

		helpToolbar = new ToolItem(toolbar, SWT.PUSH);
		helpToolbar.setToolTipText("Help");
		helpToolbar.setImage(ImageEntry.createImage("help.gif"));
		helpToolbar.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				PlatformUI
						.getWorkbench()
						.getHelpSystem()
						.displayHelp(
								"com.ibm.datatools.dsoe.ui.wsa_rev_db2_zos_recommendations");

			}
		});

		// In demo mode isShowCreateUpdateProfileTableItem returns true, so the create and update
		// buttons always exist here before they are disabled; copy, save to file, select all,
		// deselect all and help remain enabled.
		if (context.isDemo()) {
			runToolbar.setEnabled(false);
			runSaveProfileTableToolbar.setEnabled(false);
			saveProfileTableToolbar.setEnabled(false);
			createProfileTableToolbar.setEnabled(false);
			updateProfileTableToolbar.setEnabled(false);
			retrieveToolbar.setEnabled(false);
		}

		toolbar.setBackground(panel.getBackground());
	}

	/**
	 * Checks or unchecks every row, records that state for each table in the map, and rebuilds the
	 * recommendation text; it returns at once if the filter table has not been created.
	 */
	private void handleFilterTableSelectAll(boolean checked) {
		if (filterTable == null)
			return;
		TableItem[] items = filterTable.getItems();
		for (int i = 0; i < items.length; i++) {
			items[i].setChecked(checked);
			wsaTableSelectedMap.put((WSATable) items[i].getData(), checked);
		}
		handleFilter();
	}

	// Recommendation region.
	private void createRecommendationArea(Composite parent) {
		// Lays out a two-column grid: the two labels on the first row, then the generated
		// recommendation on the left and the previously saved commands on the right.
		Composite selectedComposite = new Composite(parent, SWT.NONE);

		GridData data = new GridData();
		data.horizontalAlignment = SWT.FILL;
		data.grabExcessHorizontalSpace = true;
		selectedComposite.setLayoutData(data);

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.horizontalSpacing = 20;
		layout.verticalSpacing = 5;
		layout.marginHeight = 5;
		layout.marginWidth = 5;
		selectedComposite.setLayout(layout);
		selectedComposite.setBackground(parent.getBackground());

		Label label = new Label(selectedComposite, SWT.LEFT);
		label.setText(OSCUIMessages.WORKLOAD_SATAB_RECOMMEND_RUNDETAIL);
		data = new GridData();
		data.horizontalAlignment = GridData.CENTER;
		label.setLayoutData(data);
		label.setBackground(parent.getBackground());

		label = new Label(selectedComposite, SWT.LEFT);
		label.setText(OSCUIMessages.SATAB_RECOMMEND_REASONDETAIL);
		data = new GridData();
		data.horizontalAlignment = GridData.CENTER;
		label.setLayoutData(data);
		label.setBackground(parent.getBackground());

		// Read-only, so the user cannot edit the commands that copy and save to file take from
		// this widget.
		recommendationText = new Text(selectedComposite, SWT.MULTI | SWT.WRAP
				| SWT.V_SCROLL | SWT.H_SCROLL | SWT.READ_ONLY | SWT.BORDER);
		data = new GridData(GridData.FILL_BOTH);
		data.widthHint = (int) (100 * rate);
		data.heightHint = (int) (130 * rate);
		recommendationText.setLayoutData(data);
		recommendationText.setBackground(ImageEntry.getWhiteBackground());

		// The context menu repeats the toolbar's run, save and profile actions for the
		// recommendation text.
		Menu recommendationMenu = new Menu(recommendationText.getShell());
		createRecommendationsMenu(recommendationMenu);
		recommendationText.setMenu(recommendationMenu);

		// Filled only by retrieve, with the saved commands for the current filter.
		previousText = new Text(selectedComposite, SWT.MULTI | SWT.WRAP
				| SWT.V_SCROLL | SWT.H_SCROLL | SWT.READ_ONLY | SWT.BORDER);
		data = new GridData(GridData.FILL_BOTH);
		data.widthHint = (int) (100 * rate);
		data.heightHint = (int) (130 * rate);
		previousText.setLayoutData(data);
		previousText.setBackground(ImageEntry.getWhiteBackground());
		Menu previousMenu = new Menu(previousText.getShell());
		createPreviousMenu(previousMenu);
		previousText.setMenu(previousMenu);
	}

	/**
	 * Creates the context-menu counterparts of the toolbar actions with the same handlers,
	 * including the run and catalog-refresh chaining; the profile items exist only when
	 * isShowCreateUpdateProfileTableItem returns true.
	 */
	private void createRecommendationsMenu(Menu menu) {
		runItem = new MenuItem(menu, SWT.PUSH);
		runItem.setText(OSCUIMessages.WORKLOAD_SATAB_RECOMMEND_ACTION_RUN);
		runItem.setImage(ImageEntry.createImage("statsRecRun2.gif"));
		runItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				OSCJobHandler runstatsJob = run();
				RefreshCatalogCacheJobFactory
						.scheduleRefreshCatalogCacheJob(
								context.getConnection(), runstatsJob,
								DatabaseType.DB2ZOS);
			}
		});

		runSaveProfileTableItem = new MenuItem(menu, SWT.PUSH);
		runSaveProfileTableItem.setText(OSCUIMessages.SATAB_ACTION_RUN_SAVE);
		runSaveProfileTableItem
				.setImage(ImageEntry.createImage("statsRecRunSave.gif"));
		runSaveProfileTableItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				OSCJobHandler runstatsJob = run();
				OSCJobHandler refreshJob = RefreshCatalogCacheJobFactory
						.scheduleRefreshCatalogCacheJob(
								context.getConnection(), runstatsJob,
								DatabaseType.DB2ZOS);
				saveToServer(refreshJob);
			}
		});

		new MenuItem(menu, SWT.SEPARATOR);

		copyItem = new MenuItem(menu, SWT.PUSH);
		copyItem.setText(OSCUIMessages.WORKLOAD_SATAB_RECOMMEND_ACTION_COPY);
		copyItem.setImage(ImageEntry.createImage("statsRecCopy2.gif"));
		copyItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				copy();
			}
		});

		saveFileItem = new MenuItem(menu, SWT.PUSH);
		saveFileItem.setText(OSCUIMessages.SATAB_ACTION_SAVE_FILE);
		saveFileItem.setImage(ImageEntry.createImage("statsRecSaveFile.gif"));
		saveFileItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				saveToFile();
			}
		});

		saveProfileTableItem = new MenuItem(menu, SWT.PUSH);
		saveProfileTableItem.setText(OSCUIMessages.SATAB_ACTION_SAVE_PROFILE);
		saveProfileTableItem
				.setImage(ImageEntry.createImage("statsRecSave2.gif"));
		saveProfileTableItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				saveToServer();
			}
		});

		new MenuItem(menu, SWT.SEPARATOR);

		if (isShowCreateUpdateProfileTableItem()) {
			createProfileTableItem = new MenuItem(menu, SWT.PUSH);
			createProfileTableItem
					.setText(OSCUIMessages.SATAB_MENU_CREATE_PROFILE);
			createProfileTableItem.setImage(ImageEntry
					.createImage("statsRecCreate.gif"));
			createProfileTableItem.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					createProfileTable(runstatsProfileType);
				}
			});

			updateProfileTableItem = new MenuItem(menu, SWT.PUSH);
			updateProfileTableItem
					.setText(OSCUIMessages.SATAB_MENU_UPDATE_PROFILE);
			updateProfileTableItem.setImage(ImageEntry
					.createImage("statsRecUpdate.gif"));
			updateProfileTableItem.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					updateProfileTable(runstatsProfileType);
				}
			});
		}
	}

	/**
	 * The previous-commands menu offers only retrieve.
	 */
	private void createPreviousMenu(Menu menu) {
		retrieveItem = new MenuItem(menu, SWT.PUSH);
		retrieveItem.setText(OSCUIMessages.SATAB_ACTION_RETRIEVE_PERVIOUS);
		retrieveItem
				.setImage(ImageEntry.createImage("statsRecRetrievePrev.gif"));
		retrieveItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				retrieve();
			}
		});
	}

	/**
	 * Creates the collapsed, visible section that hosts the explain report; every expand or
	 * collapse calls refresh so that the vertical space is shared out again.
	 */
	private void createDetailsSection(Composite panel) {
		GridData data;

		// The section is created on the field top rather than on panel; createPartControl passes
		// top, so both refer to the same composite.
		detailsSection = toolkit.createSection(top, Section.TWISTIE
				| Section.TREE_NODE | Section.TITLE_BAR);
		detailsSection.setText(OSCUIMessages.SADETAILTAB_EXPLAIN);
		Composite detailRoot = new Composite(detailsSection, SWT.NONE);
		GridLayout layout = new GridLayout();
		detailRoot.setLayout(layout);
		detailRoot.setBackground(panel.getBackground());

		Composite detail = new Composite(detailRoot, SWT.NONE);
		detail.setLayout(new GridLayout());
		detail.setLayoutData(GUIUtil.createGrabHorizon());
		detail.setBackground(panel.getBackground());

		createDetailArea(detail);

		detailsSection.setClient(detailRoot);
		data = new GridData();
		data.horizontalAlignment = SWT.FILL;
		data.grabExcessHorizontalSpace = true;
		detailsSection.setLayoutData(data);
		detailsSection.setExpanded(false);
		detailsSection.setVisible(true);
		detailsSection.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e) {
				refresh();
			}
		});
	}

	/**
	 * Connects the shared detail helper to this tab: a plain update shows the summary report, a
	 * pattern update calls update(Pattern, ObjectType), and the StyledText the helper passes back
	 * becomes the detail field that both report methods write into.
	 */
	private void createDetailArea(Composite parent) {
		util = new TabHandler4DetailUtil() {
			protected void update() {
				updateDetailReport();
			}

			protected void update(Pattern pattern, Object nodeType) {
				ReviewWSADetailsTab.this
						.update(pattern, (ObjectType) nodeType);
			}

			protected void setSashForm4Parent(SashForm sashForm) {

			}

			protected void setStyleText4Parent(StyledText detail) {
				ReviewWSADetailsTab.this.detail = detail;

			}
		};
		parent.setLayout(new GridLayout());
		// The detail field stays null until the helper hands back its StyledText, so update and
		// updateDetail depend on this call having run.
		util.createDetailSection(parent);
	}

	/**
	 * Creates the collapsed conflicts section with an editable text area for the conflict report;
	 * refresh runs on every expand or collapse.
	 */
	private void createConflictsSection(Composite panel) {
		GridData data;

		conflictsSection = toolkit.createSection(top, Section.TWISTIE
				| Section.TREE_NODE | Section.TITLE_BAR);
		conflictsSection.setText(OSCUIMessages.SADETAILTAB_CONFLICT);
		Composite conflictRoot = new Composite(conflictsSection, SWT.NONE);
		GridLayout layout = new GridLayout();
		conflictRoot.setLayout(layout);
		conflictRoot.setBackground(panel.getBackground());

		Composite conflict = new Composite(conflictRoot, SWT.NONE);
		conflict.setLayout(new GridLayout());
		conflict.setLayoutData(GUIUtil.createGrabHorizon());
		conflict.setBackground(panel.getBackground());

		conflictText = new Text(conflict, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL
				| SWT.BORDER);
		data = new GridData();
		data.heightHint = 200;
		data.widthHint = (int) (400 * rate);
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = SWT.FILL;
		conflictText.setLayoutData(data);

		// Gives the inner composite the resolution-scaled height TEXTAREALENGTH and a white
		// background behind the text area.
		data = new GridData(GridData.FILL_BOTH);
		data.heightHint = TEXTAREALENGTH;
		conflict.setLayoutData(data);
		conflict.setBackground(ImageEntry.getWhiteBackground());

		conflictsSection.setClient(conflictRoot);

		data = new GridData();
		data.horizontalAlignment = SWT.FILL;
		data.grabExcessHorizontalSpace = true;
		conflictsSection.setLayoutData(data);
		conflictsSection.setExpanded(false);
		conflictsSection.setVisible(true);
		conflictsSection.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e) {
				refresh();
			}
		});
	}

	/**
	 * Creates the RUNSTATS result section hidden and collapsed; RUNSTATSThread makes it visible
	 * and expands it after a run.
	 */
	private void createResultsSection(Composite panel) {
		GridData data;

		resultsSection = toolkit.createSection(top, Section.TWISTIE
				| Section.TREE_NODE | Section.TITLE_BAR);
		resultsSection.setText(OSCUIMessages.WORKLOAD_SATAB_RESULT_TITLE);
		Composite resultRoot = new Composite(resultsSection, SWT.NONE);
		GridLayout layout = new GridLayout();
		resultRoot.setLayout(layout);
		resultRoot.setBackground(panel.getBackground());

		Composite result = new Composite(resultRoot, SWT.NONE);
		result.setLayout(new GridLayout());
		result.setLayoutData(GUIUtil.createGrabHorizon());
		result.setBackground(panel.getBackground());

		resultText = new Text(result, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL
				| SWT.BORDER);
		data = new GridData();
		data.heightHint = 200;
		data.widthHint = (int) (400 * rate);
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = SWT.FILL;
		resultText.setLayoutData(data);
		data = new GridData(GridData.FILL_BOTH);
		data.heightHint = TEXTAREALENGTH;
		result.setLayoutData(data);
		result.setBackground(ImageEntry.getWhiteBackground());

		resultsSection.setClient(resultRoot);

		data = new GridData();
		data.horizontalAlignment = SWT.FILL;
		data.grabExcessHorizontalSpace = true;
		resultsSection.setLayoutData(data);
		resultsSection.setExpanded(false);
		// The section stays hidden until a run shows it.
		resultsSection.setVisible(false);

		resultsSection.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e) {
				refresh();
			}
		});
	}

	/**
	 * Creates the validation section hidden and collapsed; showValidationReport makes it visible.
	 */
	private void createValidationSection(Composite panel) {
		GridData data;
		validationSection = toolkit.createSection(top, Section.TWISTIE
				| Section.TREE_NODE | Section.TITLE_BAR);
		validationSection.setText(OSCUIMessages.WORKLOAD_SATAB_VALIDATED_TITLE);
		Composite validationRoot = new Composite(validationSection, SWT.NONE);
		GridLayout layout = new GridLayout();
		validationRoot.setLayout(layout);
		validationRoot.setBackground(panel.getBackground());

		Composite validation = new Composite(validationRoot, SWT.NONE);
		validation.setLayout(new GridLayout());
		validation.setLayoutData(GUIUtil.createGrabHorizon());
		validation.setBackground(panel.getBackground());
		validationText = new Text(validation, SWT.MULTI | SWT.WRAP
				| SWT.V_SCROLL | SWT.BORDER);
		data = new GridData();
		data.heightHint = 200;
		data.widthHint = (int) (400 * rate);
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = SWT.FILL;
		validationText.setLayoutData(data);
		data = new GridData(GridData.FILL_BOTH);
		data.heightHint = TEXTAREALENGTH;
		validation.setLayoutData(data);
		validation.setBackground(ImageEntry.getWhiteBackground());

		validationSection.setClient(validationRoot);

		data = new GridData();
		data.horizontalAlignment = SWT.FILL;
		data.grabExcessHorizontalSpace = true;
		validationSection.setLayoutData(data);
		validationSection.setExpanded(false);
		validationSection.setVisible(false);

		validationSection.addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e) {
				refresh();
			}
		});
	}

	/**
	 * Regenerates the filtered commands, runs them in a RUNSTATSThread inside a user-visible,
	 * non-cancelable job, and returns the job so that callers can chain later jobs after it.
	 */
	private OSCJobHandler run() {
		String[] commendlist = new String[0];
		List<String> cmds = getFilteredRunstatsCommands();
		// A null or empty command list leaves a zero-length array, so the thread executes nothing
		// and still reports an output built from an empty result list.
		if (cmds != null && cmds.isEmpty() == false)
			commendlist = (String[]) cmds.toArray(commendlist);
		OSCUserThread thread = new ReviewWSADetailsTab.RUNSTATSThread(context.getConnection(),
				commendlist);
		OSCJobHandler job = new OSCJobHandler(
				OSCUIMessages.SATAB_RUN_ACTION_JOB_TITLE, thread);
		job.setCancelable(false);
		job.setUser(true);
		job.schedule();
		return job;
	}

	/**
	 * Copies the recommendation text exactly as shown, which after a filter change is the filtered
	 * command text, to the clipboard as plain text.
	 */
	private void copy() {
		Clipboard clipboard = GUIUtil.getClipboard();
		TextTransfer text_transfer = TextTransfer.getInstance();

		StringBuffer string_buffer = new StringBuffer();
		string_buffer.append(recommendationText.getText());
		clipboard.setContents(new Object[] { string_buffer.toString() },
				new Transfer[] { text_transfer });
	}

	/**
	 * Asks for a file name, adds ".txt" when it is missing, confirms any overwrite, and writes the
	 * recommendation text as UTF-8; a cancelled dialog returns null and nothing is written.
	 */
	private void saveToFile() {
		FileDialog dialog = new FileDialog(toolbar.getShell(), SWT.SAVE);
		dialog.setFilterNames(new String[] { "Text Files (*.txt)" });
		dialog.setFilterExtensions(new String[] { "*.txt" });
		String name = dialog.open();
		if (name != null) {
			// The test ignores case, so "stats" becomes "stats.txt" while "STATS.TXT" is kept as
			// typed.
			if (name.toLowerCase().endsWith(".txt") == false) { //$NON-NLS-1$
				name += ".txt"; //$NON-NLS-1$
			}
			if (GUIUtil.overwriteExistConfirm(new File(name))) {
				try {
					FileOutputStream fos = new FileOutputStream(name);
					try {
						// The stream is closed in the finally block even if the write fails, and
						// either exception is logged when logging or tracing is on and then shown
						// in an error dialog.
						fos.write(recommendationText.getText().getBytes("UTF-8")); //$NON-NLS-1$
					} finally {
						fos.close();
					}
				} catch (FileNotFoundException ex) {
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
						GUIUtil.exceptionLogTrace(ex, CLASS_NAME, "save", "");
					OSCMessageDialog.showErrorDialog(ex);
				} catch (IOException ex) {
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
						GUIUtil.exceptionLogTrace(ex, CLASS_NAME, "save", "");
					OSCMessageDialog.showErrorDialog(ex);
				}
			}
		}
	}

	/**
	 * Saves without waiting for any earlier job; the overload receives null as the previous job.
	 */
	private void saveToServer() {
		saveToServer(null);
	}

	/**
	 * Saves the repair or consolidate recommendation to the server in a background job, after
	 * runstatsJob when one is given; outside demo mode it first requires the advisor status table
	 * to hold true under the WSA key.
	 */
	private void saveToServer(OSCJobHandler runstatsJob) {
		boolean pass = true;
		// A missing status table or a missing WSA entry counts as not enabled, and the method then
		// returns without a message; demo projects skip this check.
		if (!this.context.getProjectModel().isDemo()) {
			Hashtable statusTable = (Hashtable) this.context.getAdvisorStatus();
			if (statusTable != null) {
				Boolean enabled = (Boolean) statusTable.get(AccessConfigInfoFromDB.pkgGroup.WSA.name());
				if (enabled == null) {
					pass = false;
				} else {
					pass = ((Boolean) enabled).booleanValue();
				}
			} else {
				pass = false;
			}
		}

		if (!pass) {
			return;
		}
		
		// Copied into a final local so that the anonymous thread can read it.
		final boolean isPartial = isPartial();
		OSCUserThread thread = new OSCUserThread() {
			public void run() {
				try {
					if (isPartial) {
						// Before the first filter pass the full recommendation is saved; after it,
						// only the tables in filteredWSATables are saved, and that list may be
						// empty.
						if (filteredWSATables == null)
							wsaInfo.saveRepairRecommendation(context
									.getConnection());
						else
							wsaInfo.saveRepairRecommendation(
									context.getConnection(),
									filteredWSATables);
					} else {
						if (filteredWSATables == null)
							wsaInfo.saveConsolidateRecommendation(context
									.getConnection());
						else
							wsaInfo.saveConsolidateRecommendation(
									context.getConnection(),
									filteredWSATables);
					}
					// On success the caller is notified with an empty Notification; each failure
					// branch shows the error, traces it when tracing is on, and notifies with the
					// exception in the notification's data.
					OSCMessageDialog.showInformationDialog(
							OSCUIMessages.DIALOG_COMFIRM,
							OSCUIMessages.SATAB_SAVE_RUNSTATS_SUCCESS);
					this.getCaller().notify(new Notification());
				} catch (OSCSQLException e) {
					OSCMessageDialog.showErrorDialog(e);
					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionLogTrace(e, CLASS_NAME, "saveToServer",
								"save sa recommendation failed");
					}
					Notification notification = new Notification();
					notification.data = e;
					this.getCaller().notify(notification);
				} catch (StaticSQLExecutorException e) {
					OSCMessageDialog.showErrorDialog(e);
					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionLogTrace(e, CLASS_NAME, "saveToServer",
								"save sa recommendation failed");
					}
					Notification notification = new Notification();
					notification.data = e;
					this.getCaller().notify(notification);
				} catch (ConnectionFailException e) {					
					OSCMessageDialog.showErrorDialog(e);
					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionLogTrace(e, CLASS_NAME, "saveToServer",
								"save sa recommendation failed");
					}
					Notification notification = new Notification();
					notification.data = e;
					this.getCaller().notify(notification);
				}
			}
		};
		OSCJobHandler job = new OSCJobHandler(
				OSCUIMessages.SATAB_SAVE_ACTION_JOB_TITLE, thread);
		job.setCancelable(false);
		job.setUser(true);
		// Chains this save after runstatsJob; the one-argument call passes null here.
		job.setPreviousJob(runstatsJob);
		job.schedule();
	}

	/**
	 * Runs the set-profile commands of the chosen profile recommendation as a RUNSTATS job; a null
	 * recommendation, as for a type other than REPAIR or CONSOLIDATE, does nothing.
	 */
	private void createProfileTable(ISAUIModel.RunstatsProfileType type) {
		RunstatsProfileRecommendation rpr = getRunstatsProfileRecommendation(type);
		if (rpr != null) {
			RunstatsProfileCommands commands = rpr.getSetProfileCommands();
			RunstatsProfileCommandsIterator iterator = commands.iterator();
			// The array is sized from commands.size() and filled by calling next exactly that many
			// times.
			String[] cmds = new String[commands.size()];
			for (int i = 0; i < cmds.length; i++)
				cmds[i] = iterator.next().getText();
			// Reuses RUNSTATSThread, so after the profile commands run, the result section and the
			// rerun-or-validate prompt appear just as they do after a normal run.
			OSCUserThread thread = new ReviewWSADetailsTab.RUNSTATSThread(context.getConnection(),
					cmds);
			OSCJobHandler job = new OSCJobHandler(
					OSCUIMessages.SATAB_JOB_TITLE_CREATE_PROFILE, thread);
			job.setCancelable(false);
			job.setUser(true);
			job.schedule();
		}
	}

	/**
	 * Same steps as createProfileTable, but with the update-profile commands and a different job
	 * title.
	 */
	private void updateProfileTable(ISAUIModel.RunstatsProfileType type) {
		RunstatsProfileRecommendation rpr = getRunstatsProfileRecommendation(type);
		if (rpr != null) {
			RunstatsProfileCommands commands = rpr.getUpdateProfileCommands();
			RunstatsProfileCommandsIterator iterator = commands.iterator();
			String[] cmds = new String[commands.size()];
			for (int i = 0; i < cmds.length; i++)
				cmds[i] = iterator.next().getText();
			OSCUserThread thread = new ReviewWSADetailsTab.RUNSTATSThread(context.getConnection(),
					cmds);
			OSCJobHandler job = new OSCJobHandler(
					OSCUIMessages.SATAB_JOB_TITLE_UPDATE_PROFILE, thread);
			job.setCancelable(false);
			job.setUser(true);
			job.schedule();
		}
	}

	/**
	 * Maps the profile type to the matching recommendation in wsaInfo and returns null for any
	 * other type; type must not be null, because a switch on a null enum throws
	 * NullPointerException.
	 */
	private RunstatsProfileRecommendation getRunstatsProfileRecommendation(
			ISAUIModel.RunstatsProfileType type) {
		RunstatsProfileRecommendation rpr = null;
		switch (type) {
		case REPAIR:
			rpr = wsaInfo.getRepairRunstatsProfileRecommendation();
			break;
		case CONSOLIDATE:
			rpr = wsaInfo.getConsolidateRunstatsProfileRecommendation();
			break;
		default:
			break;
		}
		return rpr;
	}

	/**
	 * Decides whether the create and update profile actions are offered: always in demo mode, and
	 * otherwise only when ConnectionFactory.isV10NFMAbove reports true for the context's
	 * connection.
	 */
	private boolean isShowCreateUpdateProfileTableItem() {
		boolean isV10NFMAbove = false;
		if (this.context.isDemo()) {
			return true;
		}
		// Either kind of exception from the check leaves the result false, which hides the profile
		// actions.
		try {
			isV10NFMAbove = ConnectionFactory.isV10NFMAbove(context
					.getConnection());
		} catch (OSCSQLException e) {

		} catch (RuntimeException e) {
		}
		return isV10NFMAbove;
	}

	/**
	 * Loads the saved recommendation for the current filter in a background job and shows its
	 * commands in the previous-commands text; it is gated by the same WSA advisor status check as
	 * saveToServer.
	 */
	private void retrieve() {
		boolean pass = true;
		if (!this.context.getProjectModel().isDemo()) {
			Hashtable statusTable = (Hashtable) this.context.getAdvisorStatus();
			if (statusTable != null) {
				Boolean enabled = (Boolean) statusTable.get(AccessConfigInfoFromDB.pkgGroup.WSA.name());
				if (enabled == null) {
					pass = false;
				} else {
					pass = ((Boolean) enabled).booleanValue();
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
				final Recommendation previousRecommdation;
				// Runs off the UI thread; filteredWSATables is read at that moment, so it reflects
				// the filter current when the job runs.
				previousRecommdation = wsaInfo.getSavedRecommendation(
						context.getConnection(), filteredWSATables);
				// The text widget may be touched only on the UI thread, so the result is posted
				// there with syncExec before the caller is notified.
				Display.getDefault().syncExec(new Runnable() {
					public void run() {
						if (previousRecommdation != null)
							previousText.setText(getRUNSTATSCmd(
									previousRecommdation.getRunstatsCommands())
									.toString());
						else
							previousText.setText("");
					}
				});
				this.getCaller().notify(new Notification());
			}
		};
		OSCJobHandler job = new OSCJobHandler(
				OSCUIMessages.SATAB_JOB_RETRIEVE_PERVIOUS_CMD, thread);
		job.setCancelable(false);
		job.setUser(true);
		job.schedule();
	}

	/**
	 * Joins the text of each command with a blank line after it, so two commands A and B give
	 * "A\r\n\r\nB\r\n\r\n"; null commands give an empty builder.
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
		return isPartial;
	}

	/**
	 * Called with a finished validation report: makes the hidden validation section visible,
	 * expands it, fills it, and resizes the layout.
	 */
	public void showValidationReport(String reportContext) {
		validationSection.setVisible(true);
		validationSection.setExpanded(true);
		validationText.setText(reportContext);
		refresh();
	}

	/**
	 * Fills the tab from the analysis set by setInfo: sets the description, loads every table into
	 * the filter table, checks all of them, shows recText, resets the detail helper's object
	 * types, and shows the summary report.
	 */
	public void update(boolean partialExists) {
		if (isPartial) {
			descLabel
			.setText(OSCUIMessages.REVIEW_WSADETAILS_REPAIR_DESC);
		}
		else {
			// partialExists appends the extra consolidate description to the consolidate-only
			// text, joined by a single space.
			if (partialExists)
				descLabel
				.setText(OSCUIMessages.REVIEW_WSADETAILS_COMPLETE_ONLY_DESC + " " + OSCUIMessages.REVIEW_WSADETAILS_COMPLETE_DESC);
			else
				descLabel
				.setText(OSCUIMessages.REVIEW_WSADETAILS_COMPLETE_ONLY_DESC);
		}
		// A local generator is used only to read the input list and the validity flag; the field
		// wsaGenerator is created afresh by handleFilter.
		WSASortedTableListGenerator wsaGenerater = new WSASortedTableListGenerator();
		List<WSATable> input = wsaGenerater.getInputWSATableList(wsaInfo);
		filterTableViewer
				.setInput(wsaGenerater.getInputWSATableList(wsaInfo));

		// Every table starts selected, matching the select-all call below, so a later re-sort
		// restores all checks.
		wsaTableSelectedMap.clear();
		for (WSATable table : input) {
			wsaTableSelectedMap.put(table, true);
		}
		// When the generator rejects the analysis for filtering, the table and the select buttons
		// are disabled, but the rows are still loaded and checked.
		boolean isWSAInfoValid = wsaGenerater.isFilterValid(wsaInfo);
		filterTable.setEnabled(isWSAInfoValid);
		selectAllToolbar.setEnabled(isWSAInfoValid);
		deselectAllToolbar.setEnabled(isWSAInfoValid);
		// This select-all runs handleFilter, which sets filteredWSATables and writes filtered
		// commands into the recommendation text just before the next line replaces that text with
		// recText.
		handleFilterTableSelectAll(true);
		recommendationText.setText(recText);
		util.setObjectTypes(null);
		updateDetailReport();
		refresh();
	}

	/**
	 * Must be called before createPartControl, which reads context while building the toolbar, and
	 * before update, which reads wsaInfo, isPartial and recText.
	 */
	public void setInfo(IContext context, WLStatisticsAnalysisInfo info,
			boolean partial, String recText) {
		this.context = context;
		wsaInfo = info;
		isPartial = partial;
		this.recText = recText;
	}

	/**
	 * Stores the command iterators and recommendations; partial and complete are reloaded from
	 * wsaInfo every time getFilteredRunstatsCommands runs.
	 */
	public void setRecInfo(RunstatsCommandsIterator pi,
			RunstatsCommandsIterator ci, Recommendation p, Recommendation c) {
		prcit = pi;
		crcit = ci;
		partial = p;
		complete = c;
	}

	/**
	 * Sets the profile type that the create and update profile actions pass to
	 * getRunstatsProfileRecommendation.
	 */
	public void setRunstatsProfileType(ISAUIModel.RunstatsProfileType runstatsProfileType) {
		this.runstatsProfileType = runstatsProfileType;
	}

	/**
	 * Resizes the scrolled content and shares vertical space between the details and conflicts
	 * sections according to which of them are expanded, then lays out top again.
	 */
	private void refresh() {
		// The minimum height is the content's preferred height plus 20 pixels, so the scroll bars
		// appear once the window is smaller than that; the minimum width is SECTION_WIDTH_HINT.
		sc.setMinSize(new Point(SECTION_WIDTH_HINT, top.computeSize(-1, -1).y
				+ 20));
		// Guards calls made before both sections exist; the minimum size above is still applied.
		if (detailsSection == null || conflictsSection == null)
			return;
		((GridData) conflictsSection.getLayoutData()).grabExcessVerticalSpace = conflictsSection.isExpanded()
				&& !detailsSection.isExpanded();
		((GridData) detailsSection.getLayoutData()).grabExcessVerticalSpace = detailsSection.isExpanded()
				&& !conflictsSection.isExpanded();

		// Only a section that is expanded while the other is collapsed grabs the extra height; in
		// every branch the sections concerned get SWT.FILL and TEXTAREALENGTH as their height
		// hint, and these hints are never cleared afterwards.
		if (conflictsSection.isExpanded() && !detailsSection.isExpanded()) {
			((GridData) conflictsSection.getLayoutData()).verticalAlignment = SWT.FILL;
			((GridData) conflictsSection.getLayoutData()).heightHint = TEXTAREALENGTH;
		} else if (detailsSection.isExpanded() && !conflictsSection.isExpanded()) {
			((GridData) detailsSection.getLayoutData()).verticalAlignment = SWT.FILL;
			((GridData) detailsSection.getLayoutData()).heightHint = TEXTAREALENGTH;
		} else {
			((GridData) detailsSection.getLayoutData()).verticalAlignment = SWT.FILL;
			((GridData) detailsSection.getLayoutData()).heightHint = TEXTAREALENGTH;
			((GridData) conflictsSection.getLayoutData()).verticalAlignment = SWT.FILL;
			((GridData) conflictsSection.getLayoutData()).heightHint = TEXTAREALENGTH;
		}
		// Applies the changed layout data immediately.
		top.layout();
	}

	/**
	 * Shows the summary report for all objects; the detail helper's plain update callback and
	 * update(boolean) both use it.
	 */
	private void updateDetailReport() {
		updateDetail(null, null, SAReportType.SUMMARY);
	}

	/**
	 * Writes the DETAIL report for objects matching pattern and nodeType into the detail text, and
	 * the conflict report into the conflict text; placeholder messages replace null or empty
	 * reports or a missing analysis.
	 */
	public void update(Pattern pattern, ObjectType nodeType) {
		// If either argument is null, both are replaced, so the report covers all objects: pattern
		// "%" built with PatternConstructor and ObjectType.ANY.
		if (pattern == null || nodeType == null) {
			pattern = PatternConstructor.createPattern("%", false, false);
			nodeType = ObjectType.ANY;
		}
		if (this.wsaInfo != null) {
			String cresult = WSAReportGenerator.generateReport(
					this.wsaInfo, ReportType.DETAIL, nodeType, pattern);
			if (cresult != null && !cresult.equals("")) {
				detail.setText(cresult);
			} else
				detail.setText(OSCUIMessages.SADETAILTAB_NONE);
			// The conflict report ignores the pattern and covers every conflict in the analysis.
			String eresult = WSAReportGenerator
					.generateConflistReport(wsaInfo.getConflicts());
			if (eresult != null && !eresult.equals("")) {
				conflictText.setText(eresult);
			} else
				conflictText.setText(OSCUIMessages.SADETAILTAB_NOCONFLICT_WORKLOAD);
		} else {
			detail.setText(OSCUIMessages.SADETAILTAB_NONE);
			conflictText.setText(OSCUIMessages.SADETAILTAB_NOCONFLICT_WORKLOAD);
		}
		refresh();
	}

	/**
	 * Does the same as update(Pattern, ObjectType) but chooses a DETAIL or SUMMARY report from
	 * type; obj must be an ObjectType or null, because it is cast without a check.
	 */
	public void updateDetail(Pattern pattern, Object obj, SAReportType type) {
		ObjectType nodeType = (ObjectType) obj;
		if (pattern == null || nodeType == null) {
			pattern = PatternConstructor.createPattern("%", false, false);
			nodeType = ObjectType.ANY;
		}
		String eresult = "";
		// A type that is neither DETAIL nor SUMMARY leaves eresult empty, so the "none"
		// placeholder is shown.
		if (this.wsaInfo != null) {
			if (SAReportType.DETAIL == type)
				eresult = WSAReportGenerator.generateReport(
						this.wsaInfo, ReportType.DETAIL, nodeType, pattern);
			else if (SAReportType.SUMMARY == type)
				eresult = WSAReportGenerator.generateReport(
						this.wsaInfo, ReportType.SUMMARY, nodeType, pattern);
			if (eresult != null && !eresult.equals("")) {
				detail.setText(eresult);
			} else
				detail.setText(OSCUIMessages.SADETAILTAB_NONE);
			String cresult = WSAReportGenerator
					.generateConflistReport(this.wsaInfo.getConflicts());
			if (cresult != null && !cresult.equals("")) {
				conflictText.setText(cresult);
			} else
				conflictText.setText(OSCUIMessages.SADETAILTAB_NOCONFLICT_WORKLOAD);
		} else {
			detail.setText(OSCUIMessages.SADETAILTAB_NONE);
			conflictText.setText(OSCUIMessages.SADETAILTAB_NOCONFLICT_WORKLOAD);
		}
		if (GUIUtil.isTraceEnabled())
			GUIUtil.simpleExit(getClass().getName(),
					"updateDetail");
		refresh();
	}

	/**
	 * Executes RUNSTATS statements in order on a background thread, collects their results, then
	 * shows the output on the UI thread and offers a rerun of the workload task or a validation.
	 */
	class RUNSTATSThread extends OSCUserThread {
		private Connection conn;
		private String[] cmds;

		public RUNSTATSThread(Connection conn, String[] cmds) {
			this.setName(OSCUIMessages.REVIEW_WSADETAILS_RUNSTATSTHREAD);
			this.conn = conn;
			this.cmds = cmds;
		}

		public void run() {
			try {
				JRunStatsResult ret;
				LinkedList<JRunStatsResult> retList = new LinkedList<JRunStatsResult>();
				// Statements run one at a time in array order; cancellation is checked only after
				// each execute returns, so the statement in progress always finishes.
				for (String stmt : cmds) {
					ret = JRunStats.execute(conn, stmt);
					// After a cancel the caller is notified and the thread returns without showing
					// any output; results gathered so far are dropped.
					if (isCanceled()) {
						getCaller().notify(new Notification());
						if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
							GUIUtil.traceOnly(RUNSTATSThread.class.getName(), "run",
									"The processing thread is cancelled.");
						return;
					}
					retList.add(ret);
				}
				// Builds the output text while still off the UI thread; the caller is notified
				// before the UI is updated.
				final String result1 = JRunStatsResult.buildOutput(retList);
				this.getCaller().notify(new Notification());

				// syncExec blocks this thread until the results are shown and the user has
				// answered the dialog that follows.
				PlatformUI.getWorkbench().getDisplay()
						.syncExec(new Runnable() {
							public void run() {
								resultText.setText(result1);
								// Collapses the report sections so that the newly shown results
								// section gets the room.
								detailsSection.setExpanded(false);
								conflictsSection.setExpanded(false);
								resultsSection.setVisible(true);
								resultsSection.setExpanded(true);

								refresh();
								top.layout();
								// On failure only an error dialog appears; on success the user
								// chooses between rerunning the workload task and validating the
								// new statistics.
								boolean success = JRunStatsResult
										.isSuccess(retList);

								if (success == false) {
									MessageDialog
											.openError(
													GUIUtil.getShell(),
													OSCUIMessages.REVIEW_WSADETAILS_RUNSTATS_FAILED_TITLE,
													OSCUIMessages.REVIEW_WSADETAILS_RUNSTATS_FAILED);
								} else if (MessageDialog.openConfirm(GUIUtil.getShell(),
										OSCUIMessages.DIALOG_COMFIRM,
										OSCUIMessages.REVIEW_WSADETAILS_RECOMMEND_RERUN)) {
									// Confirming reads the workload stored in the session under
									// WORKLOAD_TO_REVIEW and sends a SHOW_WORKLOAD_TASK event
									// carrying it.
									Workload workload = (Workload) context
											.getSession().getAttribute(
													"WORKLOAD_TO_REVIEW");
									Event event = new Event("SHOW_WORKLOAD_TASK");
									event.getData().put("WORKLOAD_TO_SHOW_TASK",
											workload);
									event.getData().put(
											"WORKLOAD_TASK_FROM_INVOKE", "YES");									
									context.getService().sendEvent(event);
								} else {
									// Declining starts validation; the action receives this tab
									// along with the context and the analysis.
									InvokeWSAValidateAction wsaValidateAction = new InvokeWSAValidateAction(
											context,
											ReviewWSADetailsTab.this.wsaInfo,
											ReviewWSADetailsTab.this);
									wsaValidateAction.run();
								}
							}
						});

			} catch (DSOEException e) {
				// DSOEException and any other exception are handled the same way: logged when
				// logging or tracing is on, and passed to the caller in the notification's data.
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(e, RUNSTATSThread.class.getName(),
							"run", "Failed to execute the RUNSTATS command.");
				Notification notification = new Notification();
				notification.data = e;
				this.getCaller().notify(notification);
			} catch (Exception e) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(e, RUNSTATSThread.class.getName(),
							"run", "Failed to execute the RUNSTATS command.");
				Notification notification = new Notification();
				notification.data = e;
				this.getCaller().notify(notification);
			}
		}
	}

	/**
	 * Supplies the cell text for each WSATable row, with column indices that match COLUMN_NAMES;
	 * no column has an image.
	 */
	class WSAFilterTableLabelProvider extends LabelProvider implements
			ITableLabelProvider {
		private int scale;

		public WSAFilterTableLabelProvider() {
			IPreferenceStore store = PrefUIPlugin.getDefault()
					.getPreferenceStore();
			// Scale read from the preference store and passed to StringUtils.format for the
			// weighted reference count column.
			this.scale = store.getInt("6");
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/**
		 * An index outside 0 to 5 returns null; columns 0 and 1 read the table space, so they
		 * require the table to have one.
		 */
		public String getColumnText(Object element, int columnIndex) {
			WSATable table = (WSATable) element;
			String label = null;

			switch (columnIndex) {
			case 0:
				return table.getTablespace().getDatabase().getName();
			case 1:
				return table.getTablespace().getName();
			case 2:
				return table.getName();
			case 3:
				// Cardinality is rounded to a whole number for display, so 1234.6 shows as "1235".
				double cardf = table.getCardinality();
				return String.valueOf(Math.round(cardf));
			case 4:
				return String.valueOf(table.getReferenceCount());
			case 5:
				return StringUtils.format(new Double(table
						.getWeightedReferenceCount()).doubleValue(), this.scale);
			}
			return label;
		}
	}
}
