/*
 * Shows a read-only Eclipse editor that monitors an accelerator, or replays a trace file, in tabs
 * for system utilization, current tasks, finished tasks, data slices and incremental update. One
 * SystemUtilizationParser holds every fetched sample, and SystemUtilizationFetcherJob fills it in
 * the background. MyJobListener animates the refresh label during a fetch. When the job ends, it
 * resets the time-range slider and renders the selected tab on the UI thread. Tabs load lazily:
 * refreshCurrentTab and the slider listener render a tab from parser data if its has-data flag is
 * set, and otherwise schedule a fetch for just that data. The slider's index range sets the
 * parser's sample window and the finished-task time window.
 */
package com.ibm.datatools.aqt.accelmonitor.editor;

import com.ibm.datatools.adm.explorer.ui.IconManager;
import com.ibm.datatools.aqt.acceleditor.editor.Messages;
import com.ibm.datatools.aqt.acceleditor.wizards.AddTablesWizardFirstPageNew;
import com.ibm.datatools.aqt.accelmonitor.AcceleratorMonitorInput;
import com.ibm.datatools.aqt.accelmonitor.birt.AccelMonitorChart;
import com.ibm.datatools.aqt.accelmonitor.birt.AccelMonitorChartModel;
import com.ibm.datatools.aqt.accelmonitor.birt.CDCChartModel;
import com.ibm.datatools.aqt.accelmonitor.birt.DataSlicesUsedChartModel;
import com.ibm.datatools.aqt.accelmonitor.birt.TaskSummaryChartModel;
import com.ibm.datatools.aqt.accelmonitor.data.SystemUtilizationParser;
import com.ibm.datatools.aqt.accelmonitor.jobs.SystemUtilizationFetcherJob;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.VirtualAccelerator;
import com.ibm.datatools.aqt.ui.widgets.DatabasePatternFilter;
import com.ibm.icu.text.SimpleDateFormat;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Normalizer;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Sash;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.core.text.StringMatcher;
import org.eclipse.ui.part.EditorPart;
import org.mihalis.opal.rangeSlider.RangeSlider;

/**
 * Read-only editor: init accepts only suitable inputs, createPartControl builds the UI and posts
 * the first fetch, and every later load goes through runSystemUtilizationFetcherJob.
 */
public class AcceleratorMonitor extends EditorPart {

	/**
	 * Set once in init; it supplies the accelerator, the editor name and the optional trace file
	 * to every builder and fetch.
	 */
	protected AcceleratorMonitorInput editorInput;

	ScrolledComposite sc;
	ScrolledComposite sc2;
	ScrolledComposite sc3;
	ScrolledComposite sc4;
	ScrolledComposite sc5;
	Composite refreshComposite;
	Composite scContent;
	Composite scContent2;
	Composite scContent3;
	Composite scContent4;
	Composite scContent5;
	Label refreshLabel;
	private Label fromTime;
	private Label toTime;
	RangeSlider slider;
	Button refreshButton;
	private Canvas paintCanvas;
	private Canvas paintCanvas2;
	private Canvas paintCanvas3;
	/**
	 * Chart drawers for the utilization, data-slice and finished-task canvases; each one listens
	 * for both paint and resize events on its canvas.
	 */
	AccelMonitorChart chart;
	AccelMonitorChart chart2;
	AccelMonitorChart chart3;
	/**
	 * One chart per replication subscription, keyed by subscription name; filled only on the first
	 * renderCdc call and redrawn on later ones.
	 */
	Map<String, AccelMonitorChart> cdcCharts = new HashMap<String, AccelMonitorChart>();
	GridData gd_CanvasTaskSummary;
	/**
	 * Shared data model for all tabs. It is created at the end of createPartControl and changed
	 * both by the fetch job and by the slider, which sets its sample window.
	 */
	SystemUtilizationParser parser;
	/**
	 * Short date plus short time, used by refreshTimeLabels for the two labels beside the slider.
	 */
	private DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
	boolean displayHostCPU = true;
	GridData gd_CanvasDataSlices;
	TableViewer tvSessions;
	TableViewer tvResponders;
	/**
	 * Set once the current-task table columns exist, so later renders only replace the rows.
	 */
	boolean isCurrentTasksRendered = false;
	TableViewer tvTasks;
	/**
	 * Same role for the finished-task columns built in renderFinishedTasks.
	 */
	boolean isFinishedTasksRendered = false;
	/**
	 * Same role for the per-subscription canvases built in renderCdc.
	 */
	boolean isCdcRendered = false;
	/**
	 * Time-window filter on finished tasks. The slider and each completed fetch update its
	 * interval. It is created in createFinishedTasks, which createPartControl calls
	 * unconditionally.
	 */
	TasksViewerFilter taskFilter;
	private FinishedTasksLabelProvider finishedTasksLabelProvider;
	private ResourceFinishedLabelProvider resourceFinishedTasksLabelProvider;
	private Composite refreshSliderComposite;
	TabFolder tf;
	private TabItem tiUtilization;
	private TabItem tiCurrentTasks;
	/**
	 * True when the current-tasks tab uses the V7 current-task and application columns rather than
	 * the session and responder columns; renderCurrentTasks chooses its parser getters by this
	 * flag.
	 */
	private boolean currentTasksV7;
	private boolean dataslicesV7;
	private TabItem tiFinishedTasks;
	private TabItem tiStorage;
	private TabItem tiCdc;
	private Label sessionHeaderLbl;
	private Label respondersHeaderLbl;

	private Button clipboardButton;

	/**
	 * Throws PartInitException for any input that is not an AcceleratorMonitorInput, and for
	 * inputs whose accelerator is a VirtualAccelerator.
	 */
	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		setSite(site);
		if (!(input instanceof AcceleratorMonitorInput))
			throw new PartInitException(NLS.bind(Messages.AcceleratorEditor_InternalErrorWrongInput, input));
		setInput(input);
		editorInput = (AcceleratorMonitorInput) input;
		if (editorInput.getAccelerator() instanceof VirtualAccelerator)
			throw new PartInitException(NLS.bind(Messages.AcceleratorEditor_InternalErrorWrongInput, input));

	}

	/**
	 * The monitor has nothing to save: it is never dirty and both save methods do nothing.
	 */
	@Override
	public boolean isDirty() {
		return false;
	}

	@Override
	public void doSave(IProgressMonitor monitor) {

	}

	@Override
	public void doSaveAs() {

	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	/**
	 * All tab items are created before any tab content, so the tab order is Utilization, Current
	 * Tasks, Finished Tasks, Data Slices, Incremental Update, whatever order the contents are
	 * built in below.
	 */
	@Override
	public void createPartControl(final Composite outerComposite) {

		setPartName(editorInput.getName());

		Composite noTabFolderComposite = new Composite(outerComposite, SWT.NONE);
		noTabFolderComposite.setLayout(new GridLayout());

		refreshSliderComposite = createSliderRefreshComposite(noTabFolderComposite);
		refreshSliderComposite.setLayoutData(
				new GridData(SWT.FILL, SWT.TOP, true, false));

		tf = new TabFolder(noTabFolderComposite, SWT.NONE);
		tf.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
		tf.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		tiUtilization = new TabItem(tf, SWT.NULL);
		tiUtilization.setText("System Utilization");

		// Netezza accelerators without a trace file get the Netezza variants of the
		// current tasks and data slices tabs
		int version = 0;
		// version only records whether the stored-procedure interface reports isNetezza; a null
		// accelerator leaves it at 0.
		if (editorInput.getAccelerator() != null
				&& editorInput.getAccelerator().getStoredProcInterfaceVersion().isNetezza())
			version = 1;

		if (!editorInput.hasTraceFile() && version != 0) {
			tiCurrentTasks = new TabItem(tf, SWT.NULL);
			tiCurrentTasks.setText("Current Tasks");
			currentTasksV7 = false;
		}
		// When this check passes as well as the one above, a second Current Tasks item is created,
		// and tiCurrentTasks and currentTasksV7 refer to this later item.
		if (editorInput.getAccelerator() != null
				&& editorInput.getAccelerator().getStoredProcInterfaceVersion().canMonitorCurrentTasks()) {
			tiCurrentTasks = new TabItem(tf, SWT.NULL);
			tiCurrentTasks.setText("Current Tasks");
			currentTasksV7 = true;
		}
		tiFinishedTasks = new TabItem(tf, SWT.NULL);
		tiFinishedTasks.setText("Finished Tasks");
		if (!editorInput.hasTraceFile() && version != 0) {
			tiStorage = new TabItem(tf, SWT.NULL);
			tiStorage.setText("Data Slices");
			dataslicesV7 = false;

		}
		if (editorInput.getAccelerator() != null
				&& editorInput.getAccelerator().getStoredProcInterfaceVersion().canMonitorDataslices()) {
			tiStorage = new TabItem(tf, SWT.NULL);
			tiStorage.setText("Data Slices");
			dataslicesV7 = true;
		}
		tiCdc = new TabItem(tf, SWT.NULL);
		tiCdc.setText("Incremental Update");

		// Content is built only for tab items that exist, using the same conditions that created
		// them. A tab that was not created leaves its field null, so comparisons with the selected
		// tab elsewhere are simply false.
		createSystemUtilizationTab(tf, tiUtilization);
		if ((!editorInput.hasTraceFile() && version != 0)
				|| (editorInput.getAccelerator() != null
				&& editorInput.getAccelerator().getStoredProcInterfaceVersion().canMonitorDataslices()))
			createDataSlicesTab(tf, tiStorage);

		if ((!editorInput.hasTraceFile() && version != 0)
			|| (editorInput.getAccelerator() != null
					&& editorInput.getAccelerator().getStoredProcInterfaceVersion().canMonitorCurrentTasks()))
			createCurrentTasks(tf, tiCurrentTasks);

		createFinishedTasks(tf, tiFinishedTasks);
		createCdc(tf, tiCdc);

		// The parser is created after the widgets. The first fetch is posted with asyncExec, so it
		// runs after createPartControl returns. All five flags false request none of the optional
		// data sets.
		parser = new SystemUtilizationParser(editorInput.getName());

		// Accelerators whose interface is not isNetezza read the V7 trace format; with a null
		// accelerator the parser keeps its default.
		if (editorInput.getAccelerator() != null
				&& !editorInput.getAccelerator().getStoredProcInterfaceVersion().isNetezza())
			parser.setV7Trace(true);
		outerComposite.getDisplay().asyncExec(new Runnable() {
			@Override
			public void run() {
				runSystemUtilizationFetcherJob(false, false, false, false, false);
			}
		});

		// Switching tabs renders the newly selected tab, or fetches its data on the first visit.
		tf.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				refreshCurrentTab();

			}
		});
	}

	/**
	 * Builds the six-column status row above the tabs: refresh label, start time, range slider,
	 * end time, refresh button and copy button. The slider stays disabled until the first fetch
	 * ends, because its listeners index parser.getTimeStamps() with the slider values.
	 */
	private Composite createSliderRefreshComposite(final Composite parent) {
		refreshComposite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(6, false);
		refreshComposite.setLayout(layout);

		refreshLabel = new Label(refreshComposite, SWT.NONE);
		refreshLabel.setText("Refreshing...");
		refreshLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

		fromTime = new Label(refreshComposite, SWT.NONE);
		fromTime.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));

		slider = new RangeSlider(refreshComposite, SWT.HORIZONTAL);
		slider.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		slider.setEnabled(false);
		slider.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The slider values are sample indexes. They narrow the parser's sample window and
				// are turned into timestamps for the finished-task filter. For example, lower 10
				// and upper 50 keep samples 10 to 50, and the filter keeps tasks near the times of
				// those two samples.
				parser.setSampleMinimum(slider.getLowerValue());
				parser.setSampleMaximum(slider.getUpperValue());
				taskFilter.setTimeInterval(
						parser.getTimeStamps()[slider.getLowerValue()],
						parser.getTimeStamps()[slider.getUpperValue()]);

				refreshTimeLabels(slider, false);

				// Only the selected tab reacts. Utilization is redrawn from the narrowed parser.
				// The other tabs fetch their data first if it was never loaded, passing true for
				// data slices only when the parser already has some.
				if (tf.getSelection()[0] == tiUtilization)
					chart.renderModel(AccelMonitorChartModel.createAccelMonitorChartModel(parser));
				// A current-tasks tab whose data is already loaded is left as it is here.
				if (tf.getSelection()[0] == tiCurrentTasks) {
					if (!parser.isHasCurrentTasks() ) {
					   runSystemUtilizationFetcherJob(parser.getNumDataSlices() > 0, true, false, false, false);
					}
				}
				if (tf.getSelection()[0] == tiFinishedTasks) {
					if (!parser.isHasTaskHistory()) {
						runSystemUtilizationFetcherJob(parser.getNumDataSlices() > 0, false, true, false, false);
					} else {
						chart3.renderModel(TaskSummaryChartModel.createTaskSummaryChartModel(parser));
						tvTasks.refresh();
					}
				}
				if (tf.getSelection()[0] == tiCdc) {
					if (!parser.isHasCDC()) {
						runSystemUtilizationFetcherJob(parser.getNumDataSlices() > 0, false, false, true, false);
					} else {
						renderCdc();
					}
				}
				if (tf.getSelection()[0] == tiStorage) {
					if (!parser.hasDataUsage()) {
						runSystemUtilizationFetcherJob(parser.getNumDataSlices() > 0, false, false, false, true);
					} else {
						renderDataUsage();
					}
				}

			}
		});

		// Each repaint of the slider rewrites both time labels from its current values.
		slider.addPaintListener(new PaintListener() {
			@Override
			public void paintControl(PaintEvent e) {
				refreshTimeLabels(slider, false);
			}
		});

		toTime = new Label(refreshComposite, SWT.NONE);
		toTime.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

		final Image refresh_image = IconManager
				.getImage("platform:/plugin/com.ibm.datatools.adm.explorer.ui/icons/refresh.gif"); //$NON-NLS-1$

		refreshButton = new Button(refreshComposite, SWT.PUSH);
		refreshButton.setImage(refresh_image);
		refreshButton.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		refreshButton.setToolTipText("Refresh data from accelerator");
		// A manual refresh always refetches data slices, and refetches current tasks and task
		// history only if they were loaded before. CDC data is refetched only when it is already
		// loaded and its tab is selected. Data usage is not refetched here.
		refreshButton.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				runSystemUtilizationFetcherJob(true,
						parser.isHasCurrentTasks(),
						parser.isHasTaskHistory(),
						(parser.isHasCDC() && tf.getSelection()[0] == tiCdc),
						false);
			}
		});

		// Replaying a trace file leaves nothing to fetch from the accelerator, so the button is
		// hidden.
		if (editorInput.hasTraceFile())
			refreshButton.setVisible(false);

		clipboardButton = new Button(refreshComposite, SWT.PUSH);
		clipboardButton.setImage(
				PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_TOOL_COPY));
		clipboardButton.setLayoutData(
				new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		clipboardButton.setToolTipText("Copy chart data to clipboard in CSV format");
		clipboardButton.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// An SWT Clipboard owns native resources, so it is disposed in finally even if
				// building the CSV throws. Only the utilization, finished-task, data-slice and CDC
				// tabs export anything; on the current-tasks tab nothing is copied. Every export
				// uses a comma as separator and a double quote as quote character.
				Clipboard cboard = null;
				try {
					cboard = new Clipboard(parent.getDisplay());
					if (tf.getSelection()[0] == tiUtilization) {
						TextTransfer textTransfer = TextTransfer.getInstance();
						cboard.setContents(new Object[] {
								parser.getSystemUtilizationAsCSV(',', '"') },
								new Transfer[] { textTransfer });
					}
					if (tf.getSelection()[0] == tiFinishedTasks) {
						TextTransfer textTransfer = TextTransfer.getInstance();
						cboard.setContents(new Object[] {
								parser.getFinishedTasksSummaryAsCSV(',', '"') },
								new Transfer[] { textTransfer });
					}
					if (tf.getSelection()[0] == tiStorage) {
						TextTransfer textTransfer = TextTransfer.getInstance();
						cboard.setContents(
								new Object[] { parser.getDataSlicesAsCSV(',', '"') },
								new Transfer[] { textTransfer });
					}
					if (tf.getSelection()[0] == tiCdc) {
						TextTransfer textTransfer = TextTransfer.getInstance();
						cboard.setContents(new Object[] {
								parser.getCDCAsCSV(',', '"') },
								new Transfer[] { textTransfer });
					}
				} finally {
					if (cboard != null)
						cboard.dispose();
				}
			}
		});

		return refreshComposite;
	}

	/**
	 * Redraws the data-slice chart as a percent-stacked bar from the parser's current data; needs
	 * chart2 from createDataSlicesTab.
	 */
	protected void renderDataUsage() {
		chart2.renderModel(DataSlicesUsedChartModel.createPercentStackedBar(parser));
	}

	/**
	 * Only the scrolled container is built here; renderCdc adds the chart canvases once the parser
	 * knows the subscriptions.
	 */
	private void createCdc(TabFolder tf, TabItem ti) {
		sc5 = new ScrolledComposite(tf, SWT.V_SCROLL | SWT.H_SCROLL);
		ti.setControl(sc5);

		sc5.setLayout(new GridLayout());

		scContent5 = new Composite(sc5, SWT.NONE);
		scContent5.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		sc5.setExpandHorizontal(true);
		sc5.setExpandVertical(true);
		sc5.setContent(scContent5);
		GridLayout gl_scContent5 = new GridLayout();
		scContent5.setLayout(gl_scContent5);

	}

	/**
	 * Builds the finished-task tab: a summary chart, a sash to resize it, a filter row and the
	 * task table. The table starts with the time-window filter, so it follows the slider from the
	 * first fetch on.
	 */
	private void createFinishedTasks(TabFolder tf, TabItem ti) {

		sc4 = new ScrolledComposite(tf, SWT.V_SCROLL | SWT.H_SCROLL);
		ti.setControl(sc4);

		scContent4 = new Composite(sc4, SWT.NONE);

		sc4.setExpandHorizontal(true);
		sc4.setExpandVertical(true);
		sc4.setContent(scContent4);

		GridLayout gl_scContent4 = new GridLayout();
		scContent4.setLayout(gl_scContent4);

		paintCanvas3 = new Canvas(scContent4, SWT.BORDER);
		final GridData gd_Canvas = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_Canvas.minimumHeight = 400;
		gd_Canvas.minimumWidth = 500;
		paintCanvas3.setLayoutData(gd_Canvas);
		paintCanvas3.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
		chart3 = new AccelMonitorChart();
		paintCanvas3.addPaintListener(chart3);
		paintCanvas3.addControlListener(chart3);
		chart3.setCanvas(paintCanvas3);

		// Show a sash so that the user can resize the chart against the table
		final Sash sash = new Sash(scContent4, SWT.HORIZONTAL);
		sash.setBackground(scContent4.getBackground());
		sash.setLayoutData(new GridData(SWT.FILL, SWT.NONE, true, false, 1, 1));

		// Dragging changes the canvas's minimum height by the distance the sash moved, with a
		// floor of 200 pixels. For example, a sash at y 410 dragged to 350 turns a minimum of 400
		// into 340. Dragged to 100, it would give 90, which is raised to 200.
		sash.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				Rectangle sashRect = sash.getBounds();
				int newHeight = Math.max(200, gd_Canvas.minimumHeight + (event.y - sashRect.y));
				gd_Canvas.minimumHeight = newHeight;
				sash.getParent().layout();
			}
		});

		final Composite filterComposite = new Composite(scContent4, SWT.NONE);
		filterComposite.setLayoutData(new GridData(SWT.FILL, SWT.NONE, true, false, 1, 1));
		// Nine columns: three label and text pairs, Filter, Show All, and the copy button, which
		// grabs the spare width and sits at the right.
		filterComposite.setLayout(new GridLayout(9, false));

		new Label(filterComposite, SWT.NONE).setText("Type:");
		final Text typeFilter = new Text(filterComposite, SWT.SINGLE | SWT.BORDER);
		typeFilter.setToolTipText(
				com.ibm.datatools.aqt.ui.widgets.Messages.FilteringComposite_TextfieldTooltip);
		new Label(filterComposite, SWT.NONE).setText("User:");
		final Text userFilter = new Text(filterComposite, SWT.SINGLE | SWT.BORDER);
		userFilter.setToolTipText(
				com.ibm.datatools.aqt.ui.widgets.Messages.FilteringComposite_TextfieldTooltip);
		new Label(filterComposite, SWT.NONE).setText("Resources:");
		final Text resourceFilter = new Text(filterComposite, SWT.SINGLE | SWT.BORDER);
		resourceFilter.setToolTipText(
				com.ibm.datatools.aqt.ui.widgets.Messages.FilteringComposite_TextfieldTooltip);
		final Button filterButton = new Button(filterComposite, SWT.NONE);
		filterButton.setText("Filter");
		final Button showAllButton = new Button(filterComposite, SWT.NONE);
		showAllButton.setText("Show All");
		showAllButton.setEnabled(false);
		Button clipboardButton = new Button(filterComposite, SWT.PUSH);
		clipboardButton.setImage(
				PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_TOOL_COPY));
		clipboardButton.setLayoutData(
				new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));

		tvTasks = new TableViewer(scContent4,
				SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER);

		filterButton.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent event) {
				// All filters are dropped here, then the time-range taskFilter and the non-empty
				// text patterns are added back; an empty field does not filter.
				tvTasks.resetFilters();
				tvTasks.addFilter(taskFilter);
				// JFace viewer filters combine with AND, so a row must lie in the time window and
				// also match every non-empty pattern.
				String typePattern = typeFilter.getText();
				if (!typePattern.isEmpty())
					tvTasks.addFilter(new FinishedTasksFilter(typePattern,
							SystemUtilizationParser.TaskHistoryAttributes.TYPE.valIndex));
				String userPattern = userFilter.getText();
				if (!userPattern.isEmpty())
					tvTasks.addFilter(new FinishedTasksFilter(userPattern,
							SystemUtilizationParser.TaskHistoryAttributes.USER.valIndex));
				String resPattern = resourceFilter.getText();
				if (!resPattern.isEmpty())
					tvTasks.addFilter(new FinishedTasksFilter(resPattern,
							SystemUtilizationParser.TaskHistoryAttributes.RESOURCES.valIndex));
				tvTasks.refresh();
				showAllButton.setEnabled(true);
			}
		});

		// Show All empties the fields and removes every filter, the time-window one included. The
		// table then lists the whole task history until Filter is pressed again.
		showAllButton.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent event) {
				showAllButton.setEnabled(false);
				filterButton.setEnabled(false);
				typeFilter.setText("");
				userFilter.setText("");
				resourceFilter.setText("");
				tvTasks.resetFilters();
				tvTasks.setInput(parser.getTaskHistory());
				filterButton.setEnabled(true);
			}
		});

		// This button exports the detailed task list, while the copy button above the tabs exports
		// the finished-task summary.
		clipboardButton.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent event) {
				Clipboard cboard = null;
				try {
					cboard = new Clipboard(scContent4.getDisplay());
					TextTransfer textTransfer = TextTransfer.getInstance();
					cboard.setContents(new Object[] {
							parser.getFinishedTasksDetailsAsCSV(',', '"') },
							new Transfer[] { textTransfer });
				} finally {
					if (cboard != null)
						cboard.dispose();
				}
			}
		});

		// No table columns are created here; renderFinishedTasks adds them the first time the tab
		// is rendered.
		GridData gd_tvTasks = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_tvTasks.minimumHeight = 400;
		tvTasks.getTable().setLayoutData(gd_tvTasks);
		tvTasks.setContentProvider(new ArrayContentProvider());
		finishedTasksLabelProvider = new FinishedTasksLabelProvider();
		resourceFinishedTasksLabelProvider = new ResourceFinishedLabelProvider();
		tvTasks.setLabelProvider(finishedTasksLabelProvider);

		taskFilter = new TasksViewerFilter();
		tvTasks.addFilter(taskFilter);

		// Enables per-cell tooltips, which only the RESOURCES column's label provider fills.
		AddTablesWizardFirstPageNew.ScrolledColumnViewerTooltipSupport.enableFor(tvTasks);

		// compute SWT scrollable helper
		Point size = scContent4.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		sc4.setMinSize(size.x, size.y);
	}

	/**
	 * Builds the current-tasks tab as two header labels, each above a table. renderCurrentTasks
	 * fills the columns and header texts, because they depend on currentTasksV7 and the fetched
	 * column lists.
	 */
	private void createCurrentTasks(final TabFolder tf, TabItem ti) {

		sc3 = new ScrolledComposite(tf, SWT.V_SCROLL | SWT.H_SCROLL);
		ti.setControl(sc3);

		scContent3 = new Composite(sc3, SWT.NONE);

		sc3.setExpandHorizontal(true);
		sc3.setExpandVertical(true);
		sc3.setContent(scContent3);
		GridLayout gl_scContent3 = new GridLayout();
		scContent3.setLayout(gl_scContent3);

		sessionHeaderLbl = new Label(scContent3, SWT.NONE);
		sessionHeaderLbl.setLayoutData(
				new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));

		tvSessions = new TableViewer(scContent3, SWT.FULL_SELECTION | SWT.BORDER);
		tvSessions.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		respondersHeaderLbl = new Label(scContent3, SWT.NONE);
		respondersHeaderLbl.setLayoutData(
				new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));

		tvResponders = new TableViewer(scContent3, SWT.FULL_SELECTION | SWT.BORDER);
		tvResponders.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		tvSessions.setContentProvider(new ArrayContentProvider());
		tvResponders.setContentProvider(new ArrayContentProvider());
		tvSessions.setLabelProvider(new CurrentTasksLabelProvider());
		tvResponders.setLabelProvider(new CurrentTasksLabelProvider());

		// compute SWT scrollable helper
		Point size = scContent3.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		sc3.setMinSize(size.x, size.y);
	}

	/**
	 * Rows are String arrays indexed directly by column index, so every row needs at least as many
	 * entries as the table has columns.
	 */
	class CurrentTasksLabelProvider extends CellLabelProvider {

		@Override
		public void update(ViewerCell cell) {
			cell.setText(((String[]) cell.getElement())[cell.getColumnIndex()]);
		}

	}

	/**
	 * Each table column index is mapped through SystemUtilizationParser.colIndexes to an
	 * attribute, whose valIndex picks the slot in the row's Object array.
	 */
	class FinishedTasksLabelProvider extends CellLabelProvider {
		/**
		 * Two fixed decimals with optional integer digits: 3.14159 shows as 3.14, and 0.5 as .50.
		 */
		DecimalFormat df = new DecimalFormat("#.00");

		@Override
		public void update(ViewerCell cell) {
			Object[] rowElem = (Object[]) cell.getElement();
			SystemUtilizationParser.TaskHistoryAttributes taskAttr = SystemUtilizationParser.colIndexes[cell
					.getColumnIndex()];
			if (taskAttr.isNumeric) {
				Object value = rowElem[taskAttr.valIndex];
				// Only Double values are rounded; other numeric values are shown with toString.
				if (value instanceof Double) {
					cell.setText(df.format(value));
				} else {
					cell.setText(value.toString());
				}
			} else {
				cell.setText((String) rowElem[taskAttr.valIndex]);
			}
		}

	}

	/**
	 * Used only for the RESOURCES column. Its tooltip shows the task type and the resource text on
	 * two lines.
	 */
	class ResourceFinishedLabelProvider extends FinishedTasksLabelProvider {

		@Override
		public String getToolTipText(Object element) {
			Object[] rowElem = (Object[]) element;
			return ((String) rowElem[SystemUtilizationParser.TaskHistoryAttributes.TYPE.valIndex])
					+ "\n" + ((String) rowElem[SystemUtilizationParser.TaskHistoryAttributes.RESOURCES.valIndex]);
		}

	}

	/**
	 * Keeps a task when its start time or its end time lies in the inclusive window from
	 * mStarttime to mEndtime. With a window of 1000 to 2000, a task from 500 to 1500 passes, and
	 * one from 2500 to 3000 does not. Both bounds are 0 until setTimeInterval is first called.
	 */
	class TasksViewerFilter extends ViewerFilter {

		private long mStarttime;
		private long mEndtime;

		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			Object[] rowElem = (Object[]) element;
			long taskStarttime = (Long) rowElem[SystemUtilizationParser.TaskHistoryAttributes.START_TIME_LONG.valIndex];
			long taskEndtime = (Long) rowElem[SystemUtilizationParser.TaskHistoryAttributes.END_TIME_LONG.valIndex];
			if ((taskStarttime >= mStarttime && taskStarttime <= mEndtime) ||
				(taskEndtime >= mStarttime && taskEndtime <= mEndtime)) {
				return true;
			}
			return false;
		}

		/**
		 * Called after each fetch and on each slider change; the viewer has to be refreshed before
		 * the new window shows.
		 */
		public void setTimeInterval(long starttime, long endtime) {
			mStarttime = starttime;
			mEndtime = endtime;
		}
	}

	class FinishedTasksFilter extends ViewerFilter {

		private StringMatcher matcher;
		private int valIndex;

		public FinishedTasksFilter(String filterPattern, int valIndex) {
			// convert the database filter pattern to Eclipse's syntax, matching anywhere in the value
			String filterExpr = "*" + DatabasePatternFilter.mapDatabasePatternToEclipsePattern(filterPattern) + "*";
			// Matching ignores case, and * and ? act as wildcards.
			matcher = new StringMatcher(filterExpr, true, false);
			this.valIndex = valIndex;
		}

		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			Object[] rowElem = (Object[]) element;
			// Only the row value is normalized; the pattern is used as typed.
			String rowVal = (String) rowElem[valIndex];
			return matcher.match(Normalizer.normalize(rowVal, Normalizer.Form.NFC)); // match on the composed form of accented characters
		}

	}

	/**
	 * Animates the refresh label while a fetch job runs. When the job ends, it reloads the slider
	 * and renders the selected tab. run serves both as the first frame and as the timer callback.
	 */
	class MyJobListener extends JobChangeAdapter implements Runnable {

		boolean mContinue = true;
		private int mStep = 0;
		private final Display mDisplay = PlatformUI.getWorkbench().getDisplay();
		private final String[] mStrings = { "", ".", "..", "Refreshing..." }; //$NON-NLS-1$

		/**
		 * Overwrites the first three entries by trimming one character at a time from the last
		 * one. This gives Refreshing, Refreshing., Refreshing.. and Refreshing..., so the label
		 * appears to count dots.
		 */
		MyJobListener() {
			for (int i = mStrings.length - 1; i > 0; --i) {
				mStrings[i - 1] = mStrings[i].substring(0, mStrings[i].length() - 1);
			}
		}

		@Override
		public void run() {
			// Shows the next frame and reschedules itself every 200 ms. The disposed check stops
			// it when the editor closes, and mContinue stops it once done has run.
			if (mContinue && !refreshLabel.isDisposed()) {
				refreshLabel.setText((mStrings[mStep]));
				if (++mStep >= mStrings.length) {
					mStep = 0;
				}
				if (mContinue) {
					mDisplay.timerExec(200, this);
				}
			}
		}

		@Override
		public void done(IJobChangeEvent event) {
			// Job listeners may be called off the UI thread, so all widget work is posted with
			// asyncExec.
			mDisplay.asyncExec(new Runnable() {
				@Override
				public void run() {
					mContinue = false;
					if (refreshLabel.isDisposed())
						return;
					refreshLabel.setText("");

					// The slider spans sample indexes from 0 to the parser's maximum, and its
					// thumbs are placed on the parser's current window. The task filter gets the
					// matching timestamps, so all three agree before the tab is rendered.
					slider.setMinimum(0);
					slider.setMaximum(parser.getSampleMaximum());
					slider.setUpperValue(parser.getSampleMaximum());
					slider.setLowerValue(parser.getSampleMinimum());
					taskFilter.setTimeInterval(parser.getTimeStamps()[parser.getSampleMinimum()],
							parser.getTimeStamps()[parser.getSampleMaximum()]);
					// With pack true, the labels are padded and the row is laid out again, so the
					// new text gets enough width.
					refreshTimeLabels(slider, true);
					refreshCurrentTab();
					// Re-enables the controls that runSystemUtilizationFetcherJob disabled.
					refreshButton.setEnabled(true);
					slider.setEnabled(true);
				}
			});
		}
	}

	/* render the selected tab, fetching its data first if it has not been loaded yet */
	void refreshCurrentTab() {
		// Nothing is rendered before the parser exists. For each tab, loaded data is rendered, and
		// missing data starts a fetch whose listener calls this method again. With a trace file,
		// the finished-task, data-slice and CDC tabs render without a fetch. The top copy button
		// is disabled while a tab renders and is then re-enabled, except on the current-tasks tab,
		// where it stays disabled.
		if (parser != null) {
			if (tf.getSelection()[0] == tiUtilization) {
				clipboardButton.setEnabled(false);
				chart.renderModel(AccelMonitorChartModel.createAccelMonitorChartModel(parser));
				clipboardButton.setEnabled(true);
			}
			if (tf.getSelection()[0] == tiCurrentTasks) {
				clipboardButton.setEnabled(false);
				if (parser.isHasCurrentTasks()) {
					renderCurrentTasks();
				} else {
					runSystemUtilizationFetcherJob(parser.getNumDataSlices() > 0, true, false, false, false);
				}
			}
			if (tf.getSelection()[0] == tiFinishedTasks) {
				clipboardButton.setEnabled(false);
				if (parser.isHasTaskHistory() || editorInput.hasTraceFile()) {
					chart3.renderModel(TaskSummaryChartModel
							.createTaskSummaryChartModel(parser));
					renderFinishedTasks();
				} else {
					runSystemUtilizationFetcherJob(parser.getNumDataSlices() > 0, false, true, false, false);
				}
				clipboardButton.setEnabled(true);
			}
			if (tf.getSelection()[0] == tiStorage) {
				clipboardButton.setEnabled(false);
				if (parser.hasDataUsage() || editorInput.hasTraceFile()) {
					renderDataUsage();
				} else {
					runSystemUtilizationFetcherJob(parser.getNumDataSlices() > 0, false, false, false, true);
				}
				clipboardButton.setEnabled(true);
			}
			if (tf.getSelection()[0] == tiCdc) {
				clipboardButton.setEnabled(false);
				if (parser.isHasCDC() || editorInput.hasTraceFile()) {
					renderCdc();
				} else {
					runSystemUtilizationFetcherJob(parser.getNumDataSlices() > 0, false, false, true, false);
				}
				clipboardButton.setEnabled(true);
			}
		}
	}

	/**
	 * Shows the timestamps of the samples at the slider's lower and upper indexes, so parser
	 * timestamps must cover the slider maximum. The formatter takes the calendar's time zone.
	 */
	void refreshTimeLabels(RangeSlider slider, boolean pack) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(parser.getTimeStamps()[slider.getLowerValue()]);
		formatter.setCalendar(calendar);
		String start = formatter.format(calendar.getTime());
		fromTime.setText(start);
		calendar.setTimeInMillis(parser.getTimeStamps()[slider.getUpperValue()]);
		formatter.setCalendar(calendar);
		String end = formatter.format(calendar.getTime());
		toTime.setText(end);
		if (pack) {
			fromTime.setText("  " + fromTime.getText());
			toTime.setText(toTime.getText() + "  ");
			refreshSliderComposite.layout();
		}
	}

	/**
	 * Resets the status row, starts the label animation and schedules a background fetch into the
	 * shared parser. Each flag requests one optional data set, and the input's trace file is
	 * passed along. The refresh button and the slider stay disabled until MyJobListener.done
	 * re-enables them, so neither can start another fetch meanwhile.
	 */
	protected synchronized void runSystemUtilizationFetcherJob(boolean updateDataSlices,
			boolean updateCurrentTasks, boolean updateTaskHistory, boolean updateCdc, boolean updateDataUsage) {
		refreshLabel.setText("Refreshing...");
		fromTime.setText("");
		toTime.setText("");
		refreshButton.setEnabled(false);
		slider.setEnabled(false);
		refreshSliderComposite.layout();

		MyJobListener jobListener = new MyJobListener();
		jobListener.run(); // start the refresh label animation
		AbstractAccelerator accelerator = editorInput.getAccelerator();
		SystemUtilizationFetcherJob systemUtilizationFetcherJob = new SystemUtilizationFetcherJob(
				accelerator, parser, updateDataSlices, updateCurrentTasks, updateTaskHistory, updateCdc,
				updateDataUsage, editorInput.getTraceFile());
		systemUtilizationFetcherJob.addJobChangeListener(jobListener);
		// Neither a user job nor a system job: it shows in the Progress view without opening a
		// progress dialog.
		systemUtilizationFetcherJob.setUser(false);
		systemUtilizationFetcherJob.setSystem(false);
		systemUtilizationFetcherJob.schedule();
	}

	/**
	 * Builds the utilization tab: one chart canvas at least 500 by 400, whose paint and resize
	 * events drive chart. The scroll minimum comes from the content's preferred size, so scroll
	 * bars appear when the tab is smaller.
	 */
	private void createSystemUtilizationTab(final TabFolder tf, final TabItem ti) {

		sc = new ScrolledComposite(tf, SWT.V_SCROLL | SWT.H_SCROLL);
		ti.setControl(sc);

		scContent = new Composite(sc, SWT.NONE);

		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);
		scContent.setLayout(new GridLayout());

		paintCanvas = new Canvas(scContent, SWT.BORDER);
		final GridData gd_Canvas = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_Canvas.minimumHeight = 400;
		gd_Canvas.minimumWidth = 500;
		paintCanvas.setLayoutData(gd_Canvas);
		paintCanvas.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
		chart = new AccelMonitorChart();
		paintCanvas.addPaintListener(chart);
		paintCanvas.addControlListener(chart);
		chart.setCanvas(paintCanvas);

		// compute SWT scrollable helper
		sc.setContent(scContent);
		Point size = scContent.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		sc.setMinSize(size.x, size.y);

	}

	/**
	 * Same layout as the utilization tab, but with a minimum canvas width of 800 and its layout
	 * data kept in gd_CanvasDataSlices.
	 */
	private void createDataSlicesTab(final TabFolder tf, final TabItem ti) {
		sc2 = new ScrolledComposite(tf, SWT.V_SCROLL | SWT.H_SCROLL);
		ti.setControl(sc2);

		scContent2 = new Composite(sc2, SWT.NONE);

		sc2.setExpandHorizontal(true);
		sc2.setExpandVertical(true);
		scContent2.setLayout(new GridLayout());

		paintCanvas2 = new Canvas(scContent2, SWT.BORDER);
		gd_CanvasDataSlices = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_CanvasDataSlices.minimumHeight = 400;
		gd_CanvasDataSlices.minimumWidth = 800;
		paintCanvas2.setLayoutData(gd_CanvasDataSlices);
		paintCanvas2.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
		chart2 = new AccelMonitorChart();
		paintCanvas2.addPaintListener(chart2);
		paintCanvas2.addControlListener(chart2);
		chart2.setCanvas(paintCanvas2);

		// compute SWT scrollable helper
		sc2.setContent(scContent2);
		Point size = scContent2.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		sc2.setMinSize(size.x, size.y);

	}

	/**
	 * Columns are created once from the parser's column lists, right-aligned when numeric. V7 uses
	 * the current-task and application columns; otherwise it uses the session and responder
	 * columns. Every call then stamps the headers with the local time of rendering and replaces
	 * the rows.
	 */
	void renderCurrentTasks() {
		if (!isCurrentTasksRendered) {

			Table sessionsTable = tvSessions.getTable();
			for (int idx = 0; idx < (currentTasksV7 ? parser.getCurrentTaskColumns().size()
					: parser.getSessionColumns().size()); ++idx) {
				TableColumn tableCol = new TableColumn(sessionsTable,
						((currentTasksV7 ? parser.getCurrentTaskColumnsIsNumeric().get(idx)
								: parser.getSessionColumnsIsNumeric().get(idx)) ? SWT.RIGHT : SWT.LEFT));
				tableCol.setText(currentTasksV7 ? parser.getCurrentTaskColumns().get(idx)
						: parser.getSessionColumns().get(idx));
			}
			sessionsTable.setHeaderVisible(true);
			sessionsTable.setLinesVisible(true);

			Table respondersTable = tvResponders.getTable();
			for (int idx = 0; idx < (currentTasksV7 ? parser.getDb2ApplicationColumns().size()
					: parser.getResponderColumns().size()); ++idx) {
				TableColumn tableCol = new TableColumn(respondersTable,
						((currentTasksV7 ? parser.getDb2ApplicationColumnsIsNumeric().get(idx)
								: parser.getResponderColumnsIsNumeric().get(idx)) ? SWT.RIGHT : SWT.LEFT));
				tableCol.setText(currentTasksV7 ? parser.getDb2ApplicationColumns().get(idx)
						: parser.getResponderColumns().get(idx));
			}
			respondersTable.setHeaderVisible(true);
			respondersTable.setLinesVisible(true);

			isCurrentTasksRendered = true;
		}

		String lastUpdate = new SimpleDateFormat().format(Calendar.getInstance().getTime());

		if (currentTasksV7) {
			sessionHeaderLbl
					.setText(NLS.bind("Current tasks running at {0}", lastUpdate));
			respondersHeaderLbl.setText(
					NLS.bind("Db2 applications at {0}", lastUpdate));
			// The layout runs after the header texts change, so the labels get their new size
			// before the rows are set.
			scContent3.layout();
			tvSessions.setInput(parser.getCurrentTasks());
			tvResponders.setInput(parser.getDb2Applications());
		} else {
			sessionHeaderLbl
					.setText(NLS.bind("Netezza SQL sessions running at {0}", lastUpdate));
			respondersHeaderLbl.setText(
					NLS.bind("Netezza session progress (nz_responders) at {0}", lastUpdate));
			scContent3.layout();
			tvSessions.setInput(parser.getSessions());
			tvResponders.setInput(parser.getResponders());
		}

		// Columns whose header starts with COMMAND get a fixed width of 400 pixels. All other
		// columns are packed to their content after the rows are set.
		Table sessionsTable = tvSessions.getTable();
		int numCols = sessionsTable.getColumnCount();
		for (int ii = 0; ii < numCols; ++ii) {
			if (sessionsTable.getColumn(ii).getText().startsWith("COMMAND")) {
				sessionsTable.getColumn(ii).setWidth(400);
			} else {
				sessionsTable.getColumn(ii).pack();
			}
		}
		Table respondersTable = tvResponders.getTable();
		numCols = respondersTable.getColumnCount();
		for (int ii = 0; ii < numCols; ++ii) {
			respondersTable.getColumn(ii).pack();
		}
	}

	/**
	 * Columns come from TaskHistoryAttributes in declaration order, skipping attributes with a
	 * negative colIndex. Each column takes its header, width and alignment from the attribute.
	 * Every call sets the input again, which also reapplies the viewer's filters.
	 */
	void renderFinishedTasks() {
		if (!isFinishedTasksRendered) {
			Table tasksTable = tvTasks.getTable();
			for (SystemUtilizationParser.TaskHistoryAttributes colAttr : SystemUtilizationParser.TaskHistoryAttributes
					.values()) {
				if (colAttr.colIndex >= 0 ) {
					TableViewerColumn tviCol = new TableViewerColumn(tvTasks,
							(colAttr.isNumeric ? SWT.RIGHT : SWT.LEFT));
					if ( colAttr ==
							SystemUtilizationParser.TaskHistoryAttributes.RESOURCES ) {
						tviCol.setLabelProvider(resourceFinishedTasksLabelProvider);
					} else {
						tviCol.setLabelProvider(finishedTasksLabelProvider);
					}

					tviCol.getColumn()
							.setText(colAttr.colHeader);
					tviCol.getColumn().setWidth(colAttr.width);
				}
			}
			tasksTable.setHeaderVisible(true);
			tasksTable.setLinesVisible(true);
			isFinishedTasksRendered = true;
		}
		tvTasks.setInput(parser.getTaskHistory());

	}

	/**
	 * On the first call, one chart canvas at least 500 by 550 is created for each entry in
	 * parser.getSubscriptions(), and the scroll minimum is recomputed. The set of charts is then
	 * fixed: every call, the first included, redraws each chart from the parser for its
	 * subscription key.
	 */
	void renderCdc() {
		if (!isCdcRendered) {
			Iterator<String> subIt = parser.getSubscriptions().iterator();
			while (subIt.hasNext()) {
				String subscription = subIt.next();

				Canvas cdcCanvas = new Canvas(scContent5, SWT.BORDER);
				GridData gd_cdcCanvas = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
				gd_cdcCanvas.minimumHeight = 550;
				gd_cdcCanvas.minimumWidth = 500;
				cdcCanvas.setLayoutData(gd_cdcCanvas);
				cdcCanvas.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
				AccelMonitorChart cdcChart = new AccelMonitorChart();
				cdcCanvas.addPaintListener(cdcChart);
				cdcCanvas.addControlListener(cdcChart);
				cdcChart.setCanvas(cdcCanvas);

				cdcCharts.put(subscription, cdcChart);
			}
			isCdcRendered = true;
			// compute SWT scrollable helper
			Point size = scContent5.computeSize(SWT.DEFAULT, SWT.DEFAULT);
			sc5.setMinSize(size.x, size.y);
			scContent5.layout();
		}
		Iterator<Entry<String, AccelMonitorChart>> chartIt = cdcCharts.entrySet().iterator();
		while (chartIt.hasNext()) {
			Entry<String, AccelMonitorChart> chartEntry = chartIt.next();
			chartEntry.getValue().renderModel(
					CDCChartModel.createCDCChartModel(parser, chartEntry.getKey()));
		}
	}
	
	/**
	 * No control is given focus explicitly.
	 */
	@Override
	public void setFocus() {

	}
}
