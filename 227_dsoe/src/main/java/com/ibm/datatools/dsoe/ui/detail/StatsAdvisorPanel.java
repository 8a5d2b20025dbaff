/*
 * Shows statistics advisor results in an Eclipse form: the recommended runstats command or
 * predicate, the previously saved command, a summary or detail report, the conflict report and,
 * after a run, the runstats output. setInput stores an ISAUIModel, brings the parent view to the
 * front and calls update, which either clears the page or refills every section from the model.
 * Toolbar actions and the two text-box context menus call the same private handlers, which hand
 * the work to the model as jobs. The runEnable, copyEnable and saveEnable flags are set in
 * selectionChanged and reset and read back by the actions' isEnabled, so updateToolBar must run
 * after they change. createPanel must run before setInput, because update and its helpers write to
 * widgets that createPanel builds.
 */
package com.ibm.datatools.dsoe.ui.detail;

import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.model.ISAUIModel;
import com.ibm.datatools.dsoe.ui.detail.model.SAReportType;
import com.ibm.datatools.dsoe.ui.tunesql.SARecommendType;
import com.ibm.datatools.dsoe.ui.util.DBStatusChecker;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.regex.Pattern;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.part.ViewPart;

public class StatsAdvisorPanel extends DetailPanel implements IRunStatsResultDisplayer {

	/**
	 * Factor that scales size hints: the first value from GUIUtil.getSystemResolution() divided by
	 * 1024. For example, if that value is 2048 the rate is 2.0, and a 150 height hint becomes 300.
	 */
	private static float rate = GUIUtil.getSystemResolution()[0] / 1024f;

	private Label runTitleLabel;

	private Text preCommand;

	/**
	 * Holds the recommended runstats command, or the predicate for RE_OPT_VAR recommendations;
	 * updateActions and copy treat an empty string here as "no command".
	 */
	private Text runstatsCommend;

	private Section selectedSection;

	private Section runStatsResultSection;

	/**
	 * Begin time of the model currently shown; update clears it first and sets it last, and
	 * needRefresh compares it against the model.
	 */
	private Timestamp currentSATimeStamp;

	private Text conflict;

	/**
	 * Report text widget; it is not created here but handed back by util through
	 * setStyleText4Parent while createDetailTab runs.
	 */
	private StyledText detail;

	private FormToolkit toolkit;

	private Section objectSection;

	private TabHandler4DetailUtil util;

	/**
	 * Reassigned in createDetailTab: it first holds the detail-report host and then the conflict
	 * section's composite, which is what it keeps afterwards.
	 */
	private Composite client;

	private Action summary;

	private Action detailAction;

	private Action runStatus;

	private Action runAndSave;

	private Action copy;

	private Action retrieve;

	private Action save;

	private Action saveToServer;

	private ScrolledForm form;

	/**
	 * Read by the run and run-and-save actions and copied into their menu items; false for
	 * predicate recommendations, demo models and after reset.
	 */
	private boolean runEnable;

	private boolean copyEnable;

	private boolean saveEnable;

	/**
	 * Report that updateDetail asks the model for; the summary and detail actions each disable
	 * themselves while their type is current.
	 */
	private SAReportType reportType;

	/**
	 * Set only by setInput; most handlers use it without a null check, so they assume setInput has
	 * already been called.
	 */
	private ISAUIModel saUIModel;

	private Text runStatsResult;

	private Section detailSection;

	private MenuItem retrieveMenuItem;

	private MenuItem runStatsMenuItem;

	private MenuItem runAndSaveMenuItem;

	private MenuItem copyMenuItem;

	private MenuItem saveMenuItem;

	private MenuItem saveToServerMenuItem;

	public StatsAdvisorPanel(ViewPart view) {
		super(view);
	}

	/**
	 * Builds the scrolled form and its sections from top to bottom. The context menus are added
	 * last because they attach to the text boxes that createTop creates.
	 */
	@Override
	public Composite createPanel(Composite root) {
		panelRoot = new Composite(root, SWT.NONE);
		panelRoot.setLayout(new FillLayout());
		toolkit = new FormToolkit(Display.getCurrent());
		form = toolkit.createScrolledForm(panelRoot);
		form.setText(OSCUIMessages.SATAB_RECOMMENDATION_TITLE);
		form.setImage(ImageEntry.createImage("stats_advisor.gif"));
		toolkit.decorateFormHeading(form.getForm());
		// The form must exist here, since createActions adds its actions to the form's toolbar
		// manager.
		createActions();
		Composite base = form.getBody();
		base.setLayout(new GridLayout());

		createTop(toolkit, base);

		createDetailTab(base, toolkit);

		createRunStatsResult(base, toolkit);

		addRunStatsTextMenu();
		addPreCommandTextMenu();

		setHelp(panelRoot, "com.ibm.datatools.dsoe.ui.sa");
		return panelRoot;
	}

	private void createRunStatsResult(Composite base, FormToolkit toolkit) {
		runStatsResultSection = toolkit.createSection(base, 262);
		runStatsResultSection.setText(OSCUIMessages.SATAB_RESULT_TITLE);
		runStatsResultSection.setLayout(new GridLayout());
		runStatsResultSection.setLayoutData(GUIUtil.createGrabHorizon());
		Composite client = toolkit.createComposite(runStatsResultSection, SWT.NONE);
		GridLayout layout = new GridLayout(1, false);
		layout.marginWidth = 10;
		client.setLayout(layout);
		runStatsResultSection.setClient(client);

		runStatsResult = toolkit.createText(client, "", SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.WRAP
				| SWT.READ_ONLY | SWT.BORDER);
		GridData data = new GridData();
		data.horizontalAlignment = SWT.FILL;
		// Only the height is scaled; with a rate of 1.25 the box asks for 187 pixels.
		data.heightHint = (int) (150f * rate);
		runStatsResult.setLayoutData(data);

	}

	/**
	 * Each action overrides isEnabled to read a panel field instead of storing its own state. A
	 * button only changes after updateToolBar asks the item to reread ENABLED, so set the flags
	 * before that call. The order of the add calls is the toolbar's button order.
	 */
	private void createActions() {
		IToolBarManager manager = form.getToolBarManager();
		summary = new Action() {
			public String getToolTipText() {
				return OSCUIMessages.SATAB_ACTION_SUMMARY;
			}

			public ImageDescriptor getImageDescriptor() {
				return ImageEntry.createImageDescriptor("statsRecSum.gif");
			}

			public void run() {

				// The type is stored before the report is rebuilt, so this button becomes disabled
				// and the detail button enabled at the next toolbar update.
				reportType = SAReportType.SUMMARY;
				updateDetail(null, null, reportType);
			}

			public boolean isEnabled() {
				return (SAReportType.SUMMARY != reportType);
			}
		};

		detailAction = new Action() {
			public String getToolTipText() {
				return OSCUIMessages.SATAB_ACTION_DETAIL;
			}

			public ImageDescriptor getImageDescriptor() {
				return ImageEntry.createImageDescriptor("statsRecDetail.gif");
			}

			public void run() {

				reportType = SAReportType.DETAIL;
				updateDetail(null, null, reportType);
			}

			public boolean isEnabled() {
				return (SAReportType.DETAIL != reportType);
			}
		};

		runStatus = new Action() {
			public String getToolTipText() {
				return OSCUIMessages.SATAB_ACTION_RUN;
			}

			public ImageDescriptor getImageDescriptor() {
				return ImageEntry.createImageDescriptor("statsRecRun.gif");
			}

			public void run() {
				runStats();

			}

			public boolean isEnabled() {
				return runEnable;
			}
		};

		runAndSave = new Action() {
			public String getToolTipText() {
				return OSCUIMessages.SATAB_ACTION_RUN_SAVE;
			}

			public ImageDescriptor getImageDescriptor() {
				return ImageEntry.createImageDescriptor("statsRecSave.gif");
			}

			public void run() {
				runAndSave();

			}

			public boolean isEnabled() {
				return runEnable;
			}
		};

		copy = new Action() {
			public String getToolTipText() {
				return OSCUIMessages.SATAB_ACTION_COPY;
			}

			public ImageDescriptor getImageDescriptor() {
				return ImageEntry.createImageDescriptor("statsRecCopy.gif");
			}

			public void run() {
				copy();

			}

			public boolean isEnabled() {
				return copyEnable;
			}
		};

		retrieve = new Action() {
			public String getToolTipText() {
				return OSCUIMessages.SATAB_ACTION_RETRIEVE_PERVIOUS;
			}

			public ImageDescriptor getImageDescriptor() {
				return ImageEntry.createImageDescriptor("statsRecRetreive.gif");
			}

			public void run() {
				retrieve();

			}

			public boolean isEnabled() {
				// Disabled while no model is set, and for demo models whatever saveEnable says.
				if (saUIModel == null) {
					return false;
				}

				if (saUIModel.isDemo()) {
					return false;
				} else {
					return saveEnable;
				}
			}
		};

		save = new Action() {
			public String getToolTipText() {
				return OSCUIMessages.SATAB_ACTION_SAVE_FILE;
			}

			public ImageDescriptor getImageDescriptor() {
				return ImageEntry.createImageDescriptor("save.gif");
			}

			public void run() {
				save();

			}

			public boolean isEnabled() {
				return saveEnable;
			}
		};

		saveToServer = new Action() {
			public String getToolTipText() {
				return OSCUIMessages.SATAB_ACTION_SAVE_PROFILE;
			}

			public ImageDescriptor getImageDescriptor() {
				return ImageEntry.createImageDescriptor("statsRecSaveProf.gif");
			}

			public void run() {
				saveToServer();

			}

			public boolean isEnabled() {
				// Same rule as retrieve: needs a model that is not a demo, then follows
				// saveEnable.
				if (saUIModel == null) {
					return false;
				}

				if (saUIModel.isDemo()) {
					return false;
				} else {
					return saveEnable;
				}
			}
		};

		manager.add(summary);

		manager.add(detailAction);

		manager.add(runStatus);

		manager.add(runAndSave);

		manager.add(copy);
		manager.add(retrieve);
		manager.add(save);
		manager.add(saveToServer);

		// Builds the toolbar once the items are added; later enable changes go through
		// updateToolBar.
		form.updateToolBar();

	}

	/**
	 * For a demo model this only shows the tutorial message. Otherwise it starts the save with
	 * null where runAndSave passes the refresh job.
	 */
	private void saveToServer() {
		if (this.saUIModel.isDemo()) {
			openDemoWarningMessageBox();
		} else {
			saUIModel.saveRecommandToServer(this.getParentView(), null);
		}
	}

	/**
	 * Does nothing if the database status check fails; a demo context always passes that check.
	 * Each call gets the handler returned by the one before it: runstats, cache refresh, save to
	 * server, then the advisor rerun, which also gets the runstats job. This panel is passed to
	 * runstats as the displayer whose showResult receives the output.
	 */
	private void runAndSave() {
		if (checkDBStatus("SA")) {
			OSCJobHandler runstatsJob = saUIModel.runstats(this.getParentView(), this);
			OSCJobHandler refreshJob = saUIModel.refreshCache(this.getParentView(), runstatsJob);
			OSCJobHandler saveJob = saUIModel.saveRecommandToServer(this.getParentView(), refreshJob);
			saUIModel.runStatsAdvisor(this.getParentView(), saveJob, runstatsJob);
		}
	}

	/**
	 * Same job chain as runAndSave without the save-to-server step; the advisor gets the refresh
	 * job as its predecessor.
	 */
	private void runStats() {
		OSCJobHandler runstatsJob = saUIModel.runstats(this.getParentView(), this);
		OSCJobHandler refreshJob = saUIModel.refreshCache(this.getParentView(), runstatsJob);
		saUIModel.runStatsAdvisor(this.getParentView(), refreshJob, runstatsJob);
	}

	/**
	 * add the context menu on the previously saved command text box
	 */
	private void addPreCommandTextMenu() {
		// Menu item enablement is set directly in selectionChanged and reset; updateToolBar does
		// not reach these items.
		Menu menu = new Menu(preCommand.getShell());
		retrieveMenuItem = new MenuItem(menu, SWT.PUSH);
		retrieveMenuItem.setText(OSCUIMessages.SATAB_ACTION_RETRIEVE_PERVIOUS);
		retrieveMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				retrieve();
			}
		});

		retrieveMenuItem.setImage(ImageEntry.createImage("statsRecRetreive.gif"));

		this.preCommand.setMenu(menu);
	}

	/**
	 * add the context menu on the recommended runstats command text box
	 */
	private void addRunStatsTextMenu() {
		// Items here call the same handlers as the matching toolbar actions. Their enabled state
		// is set separately from the action flags, and copy() itself returns early when the
		// command box is empty.
		Menu menu = new Menu(runstatsCommend.getShell());
		runStatsMenuItem = new MenuItem(menu, SWT.PUSH);
		runStatsMenuItem.setText(OSCUIMessages.SATAB_ACTION_RUN);
		runStatsMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				runStats();
			}
		});

		runStatsMenuItem.setImage(ImageEntry.createImage("statsRecRun.gif"));

		runAndSaveMenuItem = new MenuItem(menu, SWT.PUSH);
		runAndSaveMenuItem.setText(OSCUIMessages.SATAB_ACTION_RUN_SAVE);
		runAndSaveMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				runAndSave();
			}
		});

		runAndSaveMenuItem.setImage(ImageEntry.createImage("statsRecSave.gif"));

		copyMenuItem = new MenuItem(menu, SWT.PUSH);
		copyMenuItem.setText(OSCUIMessages.SATAB_ACTION_COPY);
		copyMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				copy();
			}
		});

		copyMenuItem.setImage(ImageEntry.createImage("statsRecCopy.gif"));

		saveMenuItem = new MenuItem(menu, SWT.PUSH);
		saveMenuItem.setText(OSCUIMessages.SATAB_ACTION_SAVE_FILE);
		saveMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				StatsAdvisorPanel.this.save();
			}
		});

		saveMenuItem.setImage(ImageEntry.createImage("save.gif"));

		saveToServerMenuItem = new MenuItem(menu, SWT.PUSH);
		saveToServerMenuItem.setText(OSCUIMessages.SATAB_ACTION_SAVE_PROFILE);
		saveToServerMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				StatsAdvisorPanel.this.saveToServer();
			}
		});

		saveToServerMenuItem.setImage(ImageEntry.createImage("statsRecSaveProf.gif"));

		this.runstatsCommend.setMenu(menu);
	}

	private void createDetailTab(Composite base, FormToolkit toolkit) {

		objectSection = toolkit.createSection(base, 262);
		objectSection.setText(OSCUIMessages.SADETAILTAB_EXPLAIN);
		objectSection.setLayout(new GridLayout());
		objectSection.setLayoutData(GUIUtil.createGrabHorizon());
		Composite body = toolkit.createComposite(objectSection, SWT.NONE);
		body.setLayout(new GridLayout());
		objectSection.setClient(body);

		client = new Composite(body, SWT.NONE);
		client.setLayout(new GridLayout());
		client.setLayoutData(GUIUtil.createGrabBoth());

		// Filter changes from the detail section come back through these callbacks and rebuild the
		// report using the current reportType.
		util = new TabHandler4DetailUtil() {
			protected void update() {
				updateDetail(null, null, reportType);
			}

			@Override
			protected void update(Pattern pattern, Object nodeType) {
				updateDetail(pattern, nodeType, reportType);
			}

			@Override
			protected void setSashForm4Parent(SashForm sashForm) {
			}

			@Override
			protected void setStyleText4Parent(StyledText detail) {
				StatsAdvisorPanel.this.detail = detail;
			}
		};
		// updateDetail and reset write to detail, so they rely on this call passing the styled
		// text back through setStyleText4Parent.
		util.createDetailSection(client);

		// for conflict info
		detailSection = toolkit.createSection(base, 262);
		detailSection.setText(OSCUIMessages.SADETAILTAB_CONFLICT);
		detailSection.setLayout(new GridLayout());
		detailSection.setLayoutData(GUIUtil.createGrabHorizon());
		client = toolkit.createComposite(detailSection, SWT.NONE);
		client.setLayout(new GridLayout());
		detailSection.setClient(client);

		//conflict
		conflict = toolkit.createText(client, "", SWT.MULTI | SWT.V_SCROLL | SWT.WRAP
				| SWT.BORDER);
		GridData data = new GridData();
		// The height is a fixed 200 pixels, while the width is scaled by rate (400 at a rate of
		// 1.0).
		data.heightHint = 200;
		data.widthHint = (int) (400f * rate);
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = SWT.FILL;
		conflict.setLayoutData(data);

	}

	/**
	 * Asks the model for the report that matches the filter pattern and node type; a null report
	 * shows the SADETAILTAB_NONE text instead. It always ends by recomputing the action states
	 * from the command box.
	 */
	public void updateDetail(Pattern pattern, Object nodeType, SAReportType type) {
		String eresult = saUIModel.getSAReport(pattern, nodeType, reportType);
		if (eresult == null) {
			detail.setText(OSCUIMessages.SADETAILTAB_NONE);
		} else {
			detail.setText(eresult);
		}

		updateActions();

		if (GUIUtil.isTraceEnabled())
			GUIUtil.simpleExit(this.getClass().getName(), "update");
	}

	/**
	 * Each action's enabled state comes only from whether the command box is non-empty. For
	 * example, after reset clears the box, hasCmd is false for all five actions.
	 */
	private void updateActions() {
		boolean hasCmd = !("".equals(runstatsCommend.getText()));
		runStatus.setEnabled(hasCmd);
		runAndSave.setEnabled(hasCmd);
		copy.setEnabled(hasCmd);
		save.setEnabled(hasCmd);
		saveToServer.setEnabled(hasCmd);
		updateToolBar();
	}

	/**
	 * Two equal-width columns: the first row holds the two titles, and the second row holds the
	 * recommended command under runTitleLabel and the saved command next to it.
	 */
	private void createTop(FormToolkit toolkit, Composite base) {
		//Selected
		selectedSection = toolkit.createSection(base, 262);
		selectedSection.setText(OSCUIMessages.SATAB_RECOMMENDLIST_TITLE);
		selectedSection.setLayout(new GridLayout());
		selectedSection.setLayoutData(GUIUtil.createGrabHorizon());
		Composite client = toolkit.createComposite(selectedSection, SWT.NONE);
		GridData data = new GridData();
		data.horizontalAlignment = SWT.FILL;
		client.setLayoutData(data);
		client.setLayout(new GridLayout(2, true));

		// first part

		runTitleLabel = toolkit.createLabel(client, OSCUIMessages.SATAB_RECOMMEND_RUNDETAIL,
				SWT.CENTER);
		runTitleLabel.setLayoutData(GUIUtil.createGrabHorizon());
		// second part			
		Label desc = toolkit.createLabel(client, OSCUIMessages.SATAB_RECOMMEND_REASONDETAIL,
				SWT.CENTER);
		desc.setLayoutData(GUIUtil.createGrabHorizon());
		runstatsCommend = toolkit.createText(client, "", SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.WRAP
				| SWT.READ_ONLY | SWT.BORDER);
		data = new GridData();
		data.horizontalAlignment = SWT.FILL;
		// Both boxes ask for 100×130 pixels scaled by rate, so at a rate of 1.5 that is 150×195.
		data.widthHint = (int) (100f * rate);
		data.heightHint = (int) (130f * rate);
		runstatsCommend.setLayoutData(data);
		preCommand = toolkit.createText(client, "", SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.WRAP
				| SWT.READ_ONLY | SWT.BORDER);
		data = new GridData();
		data.horizontalAlignment = SWT.FILL;
		data.widthHint = (int) (100f * rate);
		data.heightHint = (int) (130f * rate);
		preCommand.setLayoutData(data);
		selectedSection.setClient(client);

	}

	/**
	 * Writes the recommended command as UTF-8. A ".txt" suffix is added before the overwrite check,
	 * so the file that is checked for overwriting is the file that is written.
	 */
	private void save() {
		FileDialog dialog = new FileDialog(GUIUtil.getShell(), SWT.SAVE);
		dialog.setFilterNames(new String[] { "Text Files (*.txt)" });
		dialog.setFilterExtensions(new String[] { "*.txt" });

		String name = dialog.open();
		if (name != null) {
			// The check ignores case, so "stats" becomes "stats.txt" while "STATS.TXT" is kept as
			// is. A cancelled dialog returns null, and nothing is written.
			if (!name.toLowerCase().endsWith(".txt"))
				name = name + ".txt";
			if (GUIUtil.overwriteExistConfirm(new File(name))) {

				try {
					FileOutputStream fos = new FileOutputStream(name);
					try {
						fos.write(runstatsCommend.getText().getBytes("UTF-8"));
					} finally {
						// Closing in finally releases the file even if the write throws; a failure
						// from either step is logged, if logging or trace is on, and then shown in
						// an error dialog.
						fos.close();
					}

				} catch (FileNotFoundException ex) {
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionLogTrace(ex, StatsAdvisorPanel.class.getName(), "save", "");
					}

					OSCMessageDialog.showErrorDialog(ex);
				} catch (IOException ex) {

					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionLogTrace(ex, StatsAdvisorPanel.class.getName(), "save", "");
					}

					OSCMessageDialog.showErrorDialog(ex);
				}

			}
		}
		
	}

	/**
	 * Puts the command box text on the clipboard as plain text, and leaves the clipboard unchanged
	 * when the box is empty.
	 */
	private void copy() {

		if ("".equals(runstatsCommend.getText())) {
			return;
		}
		Clipboard clipboard = GUIUtil.getClipboard();
		TextTransfer text_transfer = TextTransfer.getInstance();
		StringBuffer string_buffer = new StringBuffer();
		string_buffer.append(runstatsCommend.getText());
		clipboard.setContents(new Object[] { string_buffer.toString() },
				new Transfer[] { text_transfer });

	}

	/**
	 * Returns early if the database status check fails. Otherwise it schedules a job that is
	 * marked as started by the user and cannot be cancelled.
	 */
	private void retrieve() {
		if (!checkDBStatus("SA")) {
			return;
		}
		OSCUserThread thread = new OSCUserThread() {
			public void run() {
				// The widget must be set on the UI thread, so the job thread posts the work with
				// asyncExec; the saved command is also fetched inside that UI runnable, and
				// afterwards the caller is sent a new Notification.
				Display.getDefault().asyncExec(new Runnable() {

					public void run() {
						preCommand.setText(saUIModel.getSavedRunStatsCommandbyJob());
						getCaller().notify(new Notification());
					}
				});

			}

		};

		OSCJobHandler job = new OSCJobHandler(OSCUIMessages.SATAB_JOB_RETRIEVE_PERVIOUS_CMD,
				thread);
		job.setCancelable(false);
		job.setUser(true);
		job.schedule();
	}

	/**
	 * If the model lacks the statement, its SQL or the advisor info, the page is cleared and the
	 * method returns before the exit trace. Otherwise the first three sections are expanded, the
	 * result section is hidden and collapsed, and the sections are refilled in order.
	 */
	public void update() {
		if (GUIUtil.isTraceEnabled()) {
			GUIUtil.simpleEntry(getClass().getName(), "update");
		}

		if (needReset()) {
			reset();
			return;
		} else {
			this.needRefresh();
			partReset();
			this.currentSATimeStamp = null;

			if (!selectedSection.isExpanded()) {
				selectedSection.setExpanded(true);
			}

			if (!objectSection.isExpanded()) {
				objectSection.setExpanded(true);
			}

			if (!detailSection.isExpanded()) {
				detailSection.setExpanded(true);
			}

			if (runStatsResultSection.isVisible()) {
				runStatsResultSection.setVisible(false);
			}

			if (runStatsResultSection.isExpanded()) {
				runStatsResultSection.setExpanded(false);
			}
			// update first part
			selectedSection.setText(OSCUIMessages.SATAB_RECOMMENDLIST_TITLE);
			// Runs before reportType is reset, so any report it builds uses the previous type;
			// updateDetail below then rebuilds it with the model's default type.
			selectionChanged();

			// update second part
			this.util.setObjectTypes(saUIModel.getObjectTypes());

			reportType = saUIModel.getDefaultSAReportType();
			this.updateDetail(null, null, reportType);

			// update third part
			if (saUIModel.getConflictReport() != null
					&& !saUIModel.getConflictReport().equals("")) {
				conflict.setText(saUIModel.getConflictReport());
			} else {
				conflict.setText(OSCUIMessages.SADETAILTAB_NOCONFLICT);
			}

			// Set last, so the stored time matches a page that is fully filled.
			this.currentSATimeStamp = saUIModel.getBeginTime();

		}

		if (GUIUtil.isTraceEnabled()) {
			GUIUtil.simpleExit(getClass().getName(), "update");
		}

	}

	/**
	 * Fills the command boxes and sets the flags for the model's recommendation, or clears the
	 * page when there is none.
	 */
	private void selectionChanged() {
		// title for different situation
		runTitleLabel.setText(OSCUIMessages.SATAB_RECOMMEND_RUNDETAIL);
		if (saUIModel.isRecommendationExist()) {
			if (SARecommendType.RE_OPT_VAR == saUIModel.getSaRecommendType()) {
				runTitleLabel.setText(OSCUIMessages.SATAB_RECOMMEND_PREDICATE);
				// When the predicate is null the box is cleared.
				if (saUIModel.getPredicateForReport() != null)
					this.runstatsCommend.setText(saUIModel.getPredicateForReport());
				else
					this.runstatsCommend.setText("");
				// Predicate recommendations cannot be run or saved. With saveEnable false, the
				// retrieve item is also disabled.
				runEnable = false;
				saveEnable = false;

			} else {
				this.runstatsCommend.setText(saUIModel.getRunStatsCommandTxt());
				// Demo models may show and save the command but not run it.
				runEnable = !saUIModel.isDemo();
				saveEnable = true;
			}

			//for the menu item
			runStatsMenuItem.setEnabled(runEnable);
			runAndSaveMenuItem.setEnabled(runEnable);
			saveMenuItem.setEnabled(saveEnable);
			saveToServerMenuItem.setEnabled(saveEnable);
			retrieveMenuItem.setEnabled(saveEnable);

			this.preCommand.setText(saUIModel.getSavedRunStatsCommand());
			// Copy is enabled even when the predicate was null and the box was cleared; copy()
			// then does nothing.
			copyEnable = true;
			updateDetail(null, null, reportType);
			updateToolBar();

		} else {
			reset();
		}

	}

	/**
	 * Turns all flags off, as the command box is now empty. The toolbar buttons still
	 * switch off at the next updateActions call, because that checks for an empty command.
	 */
	private void reset() {
		// The section title changes to the DESC2 message so the emptied page explains itself.
		partReset();
		runstatsCommend.setText("");
		preCommand.setText("");

		selectedSection.setText(OSCUIMessages.SATAB_RECOMMEND_DESC2);

		runEnable = false;
		copyEnable = false;
		saveEnable = false;
		updateToolBar();

		conflict.setText(OSCUIMessages.SADETAILTAB_NOCONFLICT);

		detail.setText(OSCUIMessages.SADETAILTAB_NONE);

		runStatsMenuItem.setEnabled(runEnable);
		runAndSaveMenuItem.setEnabled(runEnable);
		saveMenuItem.setEnabled(saveEnable);
		saveToServerMenuItem.setEnabled(saveEnable);
		retrieveMenuItem.setEnabled(saveEnable);

		if (GUIUtil.isTraceEnabled()) {
			GUIUtil.exitTraceOnly(this.getClass().getName(), "reset", "the page has been reset");
		}

	}

	private void partReset() {
	}

	/**
	 * Returns false only when a time is stored and equals the model's begin time. For example,
	 * right after update clears the time, this returns true.
	 */
	public boolean needRefresh() {
		if (this.currentSATimeStamp != null) {
			if (saUIModel.getBeginTime().equals(currentSATimeStamp)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns false only when the model has a statement version, that version has SQL and the
	 * advisor info is present; any missing piece means the page must be cleared.
	 */
	public boolean needReset() {
		if ((saUIModel.getVersion() != null) && (saUIModel.getVersion().getSQL() != null)) {
			if (saUIModel.getSAInfo() == null) {
				return true;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	/**
	 * A non-ISAUIModel input fails with ClassCastException at the cast. The view is brought to the
	 * front before the page is refilled.
	 */
	public void setInput(Object input) {
		saUIModel = (ISAUIModel) input;
		bringToTop();
		this.update();
	}

	private void bringToTop() {
		IWorkbench workbench = PlatformUI.getWorkbench();
		workbench.getActiveWorkbenchWindow().getActivePage().bringToTop(this.getParentView());
	}

	/**
	 * Makes every toolbar item reread its action's isEnabled; this is how the flag fields reach
	 * the buttons.
	 */
	protected void updateToolBar() {
		IContributionItem[] items = form.getToolBarManager().getItems();
		for (int i = 0; i < items.length; i++) {
			items[i].update(IAction.ENABLED);
		}
	}

	/**
	 * Shows the runstats output. The other three sections are collapsed so that the result
	 * section, which update hides, can take their place.
	 */
	public void showResult(String result) {
		runStatsResult.setText(result);

		selectedSection.setExpanded(false);
		objectSection.setExpanded(false);
		detailSection.setExpanded(false);
		runStatsResultSection.setVisible(true);
		runStatsResultSection.setExpanded(true);

	}

	/**
	 * open a message box about the tutorial restriction
	 */
	public void openDemoWarningMessageBox() {
		// The box is parented to the first shell of the current display.
		MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION);
		box.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
		box.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
		box.open();
	}

	/**
	 * Demo contexts skip the check. Otherwise the SQLID context option of the statement is used as
	 * the qualifier for checking the component against the model's connection.
	 */
	private boolean checkDBStatus(String componentID) {
		if (this.isDemo()) {
			return true;
		}
		String qualifier = saUIModel.getContext().getStatement().getContextOptions()
				.getProperty("SQLID");
		return new DBStatusChecker(qualifier).check(componentID, this.saUIModel
				.getConnectionProvider().getConnection());
	}

	/**
	 * Reads the demo flag from the model's context, while the action states use
	 * saUIModel.isDemo().
	 */
	private boolean isDemo() {
		if (this.saUIModel.getContext().isDemo()) {
			return true;
		} else {
			return false;
		}

	}

}
