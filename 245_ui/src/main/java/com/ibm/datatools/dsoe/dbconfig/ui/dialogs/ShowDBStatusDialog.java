/*
 * Builds a dialog that shows the status of one database connection and fills it in from a
 * background thread. When the dialog area is created, the layout depends on whether DBConUtil
 * classifies the connection as z/OS or as UNO (LUW). Each layout fills the identity labels through
 * init, adds a hidden progress bar, and then starts a refresh thread. That thread runs the status
 * checks off the UI thread and posts each result to the widgets through syncExec, which blocks the
 * thread until the display thread has applied the change. The LUW thread writes its results into
 * dialog fields, and refreshEnabledComponentList reads those fields afterwards.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;

import com.ibm.datatools.dsoe.common.admin.LUWExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.SATableManager;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCUIPlugin;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.DBCFGUserThread;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.dbconfig.ui.util.IndexAdvisorUtil;
import com.ibm.datatools.dsoe.sa.luw.util.GetDBConfig;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog showing the configuration status and enabled components of a database.
 */
public class ShowDBStatusDialog extends TitleAreaDialog implements ModifyListener {
	/**
	 * Simple class name, passed as the source name to every trace and log call in this class and
	 * its inner threads.
	 */
	String CLASSNAME = ShowDBStatusDialog.class.getSimpleName();
	private ScrolledComposite sc;
	private Label pkgLabel;
	private Label pkgImage;
	private Label expLabel;
	private Label expImage;
	private Label statsProfileImage;
	private Label wkldLabel;
	private Label wkldImage;
	/**
	 * Connection whose status is shown; both layouts, init and the refresh methods read it, and
	 * refreshZOS/refreshLUW skip the refresh when it is null.
	 */
	private Subsystem database;
	/**
	 * Holds this dialog so both refresh threads can pass it to their showProgressBar methods.
	 */
	private Dialog page;
	private Label statsProfileLabel;
	/**
	 * Created by whichever layout is built; refreshEnabledComponentList clears it and refills it
	 * once a refresh finishes.
	 */
	private List enabledComponentList;
	private Group group2;

	private Label locationText;
	private Label dbaliasText;
	private Label schemaText;
	private Label sqlidText;

	private Label curSchemaText;
	private Label aliasText;
	private Label expLUWLabel;
	private Label expLUWImage;
	private Label IASPLabel;
	private Label IASPImage;
	private Label autoStatsLabel;
	private Label autoStatsImage;
	/**
	 * Version string captured in createComposite; only the LUW layout reads it, to choose the
	 * extra description text.
	 */
	private String verStrLUW;
	String[] uidpwd = null;

	/**
	 * Created by createProgress and touched by both threads' show/stop progress methods, so
	 * createProgress must run before a refresh thread starts.
	 */
	public Label indicatorLabel;
	public ProgressBar bar;

	/**
	 * Set once in createComposite before any widgets are built; when both are false, no content is
	 * created, and init and refreshEnabledComponentList change nothing.
	 */
	private Boolean isZOS, isLUW;

	/**
	 * Written by the LUW thread: true/false means the explain tables are fully created, false/true
	 * means partially created, and false/false means neither.
	 */
	private Boolean isTablesCreated = false;
	private Boolean partial = false;
	/**
	 * Starts as EMPTY. After the LUW check, it holds the user's result when that was FULL or
	 * PARTIAL; otherwise it holds the SYSTOOLS result. The component list is derived from this
	 * value.
	 */
	private LUWExplainTableManager.packageStatus expEnabledStatus = LUWExplainTableManager.packageStatus.EMPTY;

	/**
	 * Owner name that the LUW thread puts in front of the status texts: the connection's user id,
	 * or "SYSTOOLS" when the fallback check ran.
	 */
	private String userEnabled = "";

	/**
	 * Set by the LUW thread from IndexAdvisorUtil.indexSPExists; it decides both the index advisor
	 * row and whether the index advisor appears in the component list.
	 */
	private Boolean iaSP_enabled = false;

	/**
	 * Holds the last database configuration value the LUW thread read in its chain of
	 * auto-maintenance checks.
	 */
	private String autoStatsON = "";

	public ShowDBStatusDialog(Shell parentShell, Subsystem database) {
		super(parentShell);

		this.database = database;
		page = this;
		// The resize, maximize and minimize styles let the user enlarge the fixed-size shell, and
		// the scrolled content then grows to fill it.
		setShellStyle(SWT.CLOSE | SWT.MAX | SWT.MIN | SWT.TITLE | SWT.RESIZE | SWT.BORDER);
	}

	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		// The inherited dialog area gets a one-column grid so the scrolled composite below can
		// fill it through its FILL_BOTH data.
		container.setLayout(new GridLayout());
		return createComposite(container);
	}

	/**
	 * Nests a scrolled composite, a top composite and a content composite. It decides the
	 * platform, builds the matching layout into content, and then sets the scroll content and its
	 * minimum size.
	 */
	private Composite createComposite(Composite parent) {
		sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		GridLayout gl = new GridLayout();
		sc.setLayout(gl);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);

		GridData gridData = new GridData(GridData.FILL_BOTH);
		sc.setLayoutData(gridData);

		Composite top = new Composite(sc, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;

		top.setLayout(layout);
		Composite content = new Composite(top, SWT.NONE);
		content.setLayoutData(new GridData(GridData.FILL_BOTH));
		layout = new GridLayout();
		content.setLayout(layout);

		// These flags must be set before the platform layout runs, because init and the later
		// component-list refresh read them.
		isZOS = DBConUtil.isDBZOS(database.getConinfo());
		isLUW = DBConUtil.isUNO(database.getConinfo());
		verStrLUW = database.getVersionStr();
		// The z/OS check comes first, so a connection that reports both flags gets the z/OS
		// layout.
		if (isZOS)
			createCompositeForZOS(content);
		else if (isLUW)
			createCompositeForLUW(content);

		sc.setContent(top);
		// The minimum size is computed only after all content exists, so scroll bars appear when
		// the shell is smaller than the full layout.
		sc.setMinSize(sc.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		applyDialogFont(parent);
		return top;
	}

	private void createCompositeForZOS(Composite content) {
		Label label = new Label(content, SWT.WRAP);
		label.setText(DBCConstants.SUBSYSTEM_STATUS_DIALOG_DESC);
		GridData griddata = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
		// A width hint of 0 keeps the wrapping label from widening the dialog to its unwrapped
		// text length; it takes the column width instead, and its height follows the default (-1).
		griddata.widthHint = 0;
		griddata.heightHint = -1;
		label.setLayoutData(griddata);
		label.setText(DBCConstants.SUBSYSTEM_STATUS_DIALOG_DESC);
		DBCUIUtil.createSpacer(content);

		Composite fieldComposite = new Composite(content, SWT.NONE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		fieldComposite.setLayoutData(data);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginLeft = 10;
		fieldComposite.setLayout(layout);

		label = new Label(fieldComposite, SWT.LEFT);
		label.setText(DBCConstants.CONNECT_PAGE_DATABASE_LABEL);
		dbaliasText = new Label(fieldComposite, SWT.NONE);
		dbaliasText.setToolTipText(DBCConstants.CONNECT_PAGE_DBALIAS_tooltip);

		label = new Label(fieldComposite, SWT.LEFT);
		label.setText(DBCConstants.CONNECT_PAGE_LOCATION_LABEL);
		locationText = new Label(fieldComposite, SWT.NONE);
		locationText.setToolTipText(DBCConstants.CONNECT_PAGE_LOCATION_tooltip);
		label = new Label(fieldComposite, SWT.LEFT);
		label.setText(DBCConstants.CONNECT_PAGE_SCHEMA_LABEL);
		schemaText = new Label(fieldComposite, SWT.NONE);
		schemaText.setToolTipText(DBCConstants.CONNECT_PAGE_SCHEMA_tooltip);

		label = new Label(fieldComposite, SWT.LEFT);
		// Label text is the SQLID label with "DEFAULT " in front; the value comes from
		// getDefaultSQLID in init.
		label.setText("DEFAULT " + DBCConstants.CONNECT_PAGE_SQLID_LABEL);
		sqlidText = new Label(fieldComposite, SWT.NONE);
		sqlidText.setToolTipText(DBCConstants.CONNECT_PAGE_SCHEMA_tooltip);

		DBCUIUtil.createSpacer(content, 2);

		Label label2 = new Label(content, SWT.LEFT);
		label2.setText(DBCConstants.SUBSYSTEM_STATUS_TITLE_IN_WIZARD);

		Group group1 = new Group(content, SWT.NONE);
		group1.setText(DBCConstants.CONNECT_PAGE_GROUP_STATUS);
		data = new GridData(GridData.FILL_HORIZONTAL);
		group1.setLayoutData(data);
		layout = new GridLayout();
		layout.numColumns = 3;
		layout.marginLeft = 10;

		group1.setLayout(layout);

		label = new Label(group1, SWT.LEFT);
		label.setText(DBCConstants.SUBSYSTEM_STATUS_PKG_LABEL);
		pkgImage = new Label(group1, SWT.LEFT);
		// Each status row has three cells: caption, image and text. It starts as unknown until the
		// refresh thread replaces it.
		pkgImage.setImage(ImageEntry.createImage("unknown.gif"));
		pkgLabel = new Label(group1, SWT.LEFT);
		GridData dt = new GridData();
		dt.widthHint = 250;
		pkgLabel.setLayoutData(dt);
		pkgLabel.setText(DBCConstants.SUBSYSTEM_STATUS_UNKNOWN);

		label = new Label(group1, SWT.LEFT);
		label.setText(DBCConstants.SUBSYSTEM_STATUS_DIALOG_EXPLAIN_LABEL);
		expImage = new Label(group1, SWT.LEFT);
		expImage.setImage(ImageEntry.createImage("unknown.gif"));
		expLabel = new Label(group1, SWT.LEFT);
		dt = new GridData();
		dt.widthHint = 250;
		expLabel.setLayoutData(dt);
		expLabel.setText(DBCConstants.SUBSYSTEM_STATUS_UNKNOWN);

		label = new Label(group1, SWT.LEFT);
		label.setText(DBCConstants.SUBSYSTEM_STATUS_DIALOG_STATISTICS_LABEL);
		statsProfileImage = new Label(group1, SWT.LEFT);
		statsProfileImage.setImage(ImageEntry.createImage("unknown.gif"));
		statsProfileLabel = new Label(group1, SWT.LEFT);
		statsProfileLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		statsProfileLabel.setText(DBCConstants.SUBSYSTEM_STATUS_UNKNOWN);

		label = new Label(group1, SWT.LEFT);
		label.setText(DBCConstants.SUBSYSTEM_STATUS_TABLE_LABEL);
		wkldImage = new Label(group1, SWT.LEFT);
		wkldImage.setImage(ImageEntry.createImage("unknown.gif"));
		wkldLabel = new Label(group1, SWT.LEFT);
		wkldLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		wkldLabel.setText(DBCConstants.SUBSYSTEM_STATUS_UNKNOWN);

		DBCUIUtil.createSpacer(content);

		group2 = new Group(content, SWT.NONE);
		group2.setText(DBCConstants.SUBSYSTEM_STATUS_DIALOG_ENABLED_GROUP);
		data = new GridData(GridData.FILL_BOTH);
		group2.setLayoutData(data);
		layout = new GridLayout();
		layout.numColumns = 1;
		group2.setLayout(layout);

		enabledComponentList = new List(group2, SWT.H_SCROLL | SWT.V_SCROLL | SWT.READ_ONLY);
		enabledComponentList.setBackground(content.getBackground());
		data = new GridData(GridData.FILL_BOTH);
		data.horizontalIndent = 10;
		data.heightHint = 100;
		enabledComponentList.setLayoutData(data);
		// Placeholder shown until the refresh fills the list; it also stays when no refresh runs
		// because the connection is not connected.
		enabledComponentList.add(DBCConstants.SERVER_COMPONENTS_ENABLED_NONE);

		setTitle(DBCConstants.SUBSYSTEM_STATUS_DIALOG_TITLE_TITLE);
		setMessage(DBCConstants.SUBSYSTEM_STATUS_DIALOG_TITLE_DESC);
		setTitleImage(ImageEntry.createImage("connect_page.gif"));
		// Order matters: init fills the labels created above, createProgress must exist before the
		// thread shows the bar, and refreshZOS starts that thread last.
		init();
		createProgress(content);
		refreshZOS(this);
	}

	/**
	 * Copies identity values from the connection into the labels of whichever layout was built; it
	 * depends on isZOS/isLUW and those labels already being set. SQLID values are shown in upper
	 * case, so a null SQLID would throw a NullPointerException here.
	 */
	public void init() {
		Subsystem subsystem = database;
		if (isZOS) {
			dbaliasText.setText(subsystem.getAlias());
			locationText.setText(subsystem.getName());
			schemaText.setText(subsystem.getSQLID().toUpperCase());
			sqlidText.setText(subsystem.getDefaultSQLID().toUpperCase());
		} else if (isLUW) {
			aliasText.setText(subsystem.getAlias());
			curSchemaText.setText(subsystem.getSQLID().toUpperCase());
		}
	}

	private void createCompositeForLUW(Composite content) {
		Label label = new Label(content, SWT.WRAP);
		label.setText(DBCConstants.SUBSYSTEM_STATUS_DIALOG_DESC);
		GridData griddata = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
		griddata.widthHint = 0;
		griddata.heightHint = -1;
		label.setLayoutData(griddata);
		label.setText(DBCConstants.SUBSYSTEM_STATUS_DIALOG_DESC);
		DBCUIUtil.createSpacer(content);
		Label APARlabel = new Label(content, SWT.WRAP);
		GridData gd = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
		gd.widthHint = 0;
		gd.heightHint = -1;
		APARlabel.setLayoutData(gd);
		// A version string containing "0905" or "0901" selects one of two description texts; any
		// other version leaves this label empty.
		if (verStrLUW.contains("0905"))
			APARlabel.setText(DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_DESCRIPTION_LUW_APAR95);
		else if (verStrLUW.contains("0901"))
			APARlabel.setText(DBCConstants.SUBSYSTEM_VIEW_STATUS_SECTION_DESCRIPTION_LUW_APAR91);
		DBCUIUtil.createSpacer(content);

		Composite fieldComposite = new Composite(content, SWT.NONE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		fieldComposite.setLayoutData(data);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginLeft = 10;
		fieldComposite.setLayout(layout);

		label = new Label(fieldComposite, SWT.LEFT);
		label.setText(DBCConstants.CONNECT_PAGE_DATABASE_LABEL);
		aliasText = new Label(fieldComposite, SWT.NONE);
		aliasText.setToolTipText(DBCConstants.CONNECT_PAGE_DBALIAS_tooltip);

		label = new Label(fieldComposite, SWT.LEFT);
		label.setText(DBCConstants.SUBSYSTEM_STATUS_DIALOG_CURRENT_SCHEMA_LABEL);
		curSchemaText = new Label(fieldComposite, SWT.NONE);
		curSchemaText.setToolTipText(DBCConstants.CONNECT_PAGE_LOCATION_tooltip);

		DBCUIUtil.createSpacer(content, 2);

		Label label2 = new Label(content, SWT.LEFT);
		label2.setText(DBCConstants.SUBSYSTEM_STATUS_TITLE_IN_WIZARD);

		DBCUIUtil.createSpacer(content);

		Group group1 = new Group(content, SWT.NONE);
		group1.setText(DBCConstants.CONNECT_PAGE_GROUP_STATUS);
		data = new GridData(GridData.FILL_HORIZONTAL);
		group1.setLayoutData(data);
		layout = new GridLayout();
		layout.numColumns = 3;
		layout.marginLeft = 10;

		group1.setLayout(layout);

		label = new Label(group1, SWT.LEFT);
		label.setText(DBCConstants.SUBSYSTEM_STATUS_DIALOG_EXPLAIN_LABEL);

		expLUWImage = new Label(group1, SWT.LEFT);
		expLUWImage.setImage(ImageEntry.createImage("unknown.gif"));
		expLUWLabel = new Label(group1, SWT.LEFT);
		GridData dt = new GridData();
		dt.widthHint = 200;
		// Unlike the z/OS rows, the LUW status rows get no initial text; only their unknown image
		// shows until the thread writes the result.
		expLUWLabel.setLayoutData(dt);

		label = new Label(group1, SWT.LEFT);
		label.setText(DBCConstants.SUBSYSTEM_STATUS_DIALOG_IASP_STATUS_LABEL);
		IASPImage = new Label(group1, SWT.LEFT);
		IASPImage.setImage(ImageEntry.createImage("unknown.gif"));
		IASPLabel = new Label(group1, SWT.LEFT);
		IASPLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		label = new Label(group1, SWT.LEFT);
		label.setText(DBCConstants.SUBSYSTEM_STATUS_DIALOG_AUTOSTATS_STATUS_LABEL);
		autoStatsImage = new Label(group1, SWT.LEFT);
		autoStatsImage.setImage(ImageEntry.createImage("unknown.gif"));
		autoStatsLabel = new Label(group1, SWT.LEFT);
		autoStatsLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		DBCUIUtil.createSpacer(content);

		// This group is a local variable; the field group2 is assigned only by the z/OS layout.
		Group group2 = new Group(content, SWT.NONE);
		group2.setText(DBCConstants.SUBSYSTEM_STATUS_DIALOG_ENABLED_GROUP);
		data = new GridData(GridData.FILL_BOTH);
		group2.setLayoutData(data);
		layout = new GridLayout();
		layout.numColumns = 1;
		group2.setLayout(layout);

		enabledComponentList = new List(group2, SWT.H_SCROLL | SWT.V_SCROLL | SWT.READ_ONLY);
		enabledComponentList.setBackground(content.getBackground());
		data = new GridData(GridData.FILL_BOTH);
		data.horizontalIndent = 10;
		// The list is given a smaller height hint here than in the z/OS layout (50 against 100).
		data.heightHint = 50;
		enabledComponentList.setLayoutData(data);
		enabledComponentList.add(DBCConstants.SERVER_COMPONENTS_ENABLED_NONE);

		setTitle(DBCConstants.SUBSYSTEM_STATUS_DIALOG_TITLE_TITLE);
		setMessage(DBCConstants.SUBSYSTEM_STATUS_DIALOG_TITLE_DESC);
		setTitleImage(ImageEntry.createImage("connect_page.gif"));
		init();
		createProgress(content);
		refreshLUW(this);
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(DBCConstants.SUBSYSTEM_STATUS_DIALOG_TITLE);
		// The shell is a fixed 550 by 700 pixels; content that does not fit scrolls inside the
		// scrolled composite.
		shell.setSize(550, 700);
	}

	protected void createButtonsForButtonBar(Composite parent) {
		// The only button uses id 0, which is IDialogConstants.OK_ID, so pressing Close goes
		// through okPressed and closes the dialog.
		createButton(parent, 0, IDialogConstants.CLOSE_LABEL, true);

	}

	protected void okPressed() {
		super.okPressed();

	}

	/**
	 * refreshConnection is called first, so isConnected reflects the current connection. When it
	 * is not connected, no thread starts and every row stays unknown.
	 */
	protected void refreshZOS(Dialog dialog) {
		Subsystem subsystem = database;
		if (subsystem != null) {
			subsystem.refreshConnection();
			if (subsystem.isConnected()) {
				RefreshStatusThreadZOS thread = new RefreshStatusThreadZOS(database, dialog);
				thread.start();
			}
		}
	}

	/**
	 * Worker for z/OS. It checks the package status, and then, only when the BASIC package is
	 * bound, it checks the explain tables, the statistics profile tables and the workload tables
	 * before refreshing the component list.
	 */
	class RefreshStatusThreadZOS extends DBCFGUserThread {
		private Subsystem subsystem;
		private Dialog dialog;

		public RefreshStatusThreadZOS(Subsystem subsystem, Dialog parentDialog) {
			this.setName("Status Refresh Thread");
			this.subsystem = subsystem;
			dialog = parentDialog;
		}

		public void run() {
			// The bar is shown before any database call, so the user sees progress while the
			// checks block this thread.
			showProgressBar(DBCConstants.CONNECT_PROGRESS_LABEL, page);
			try {
				StatusType pkgStatus = SubsystemUtil.checkPackageStatus(subsystem, false);
				if (DBCUIUtil.isTraceEnabled())
					DBCUIUtil.traceOnly(CLASSNAME, "RefreshStatusThread", "OSC Package status is: "
							+ pkgStatus.toString());

				// Widgets may be touched only on the display thread, so each result is handed over
				// through syncExec. The status values are effectively final locals captured by the
				// runnable.
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						String[] stat = getStatusImageString(pkgStatus);
						pkgImage.setImage(ImageEntry.createImage(stat[0]));
						pkgLabel.setText(stat[1]);
					}
				});
				// A cancel after the package check stops further checks.
				if (isCanceled())
					return;

				// Every other check depends on the BASIC package being bound; when it is not, only
				// the package row is updated.
				if (subsystem.isPkgBound("BASIC")) {
					StatusType expStatus = SubsystemUtil.checkExplainTableStatus(subsystem, false,
							new ArrayList<String>(), new ArrayList<String>());
					if (DBCUIUtil.isTraceEnabled())
						DBCUIUtil.traceOnly(CLASSNAME, "RefreshStatusThread", "EXPLAIN table status: "
								+ expStatus.toString());

					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
						public void run() {
							String[] stat = getStatusImageString(expStatus);
							expImage.setImage(ImageEntry.createImage(stat[0]));
							// The enabled and disabled texts are replaced by SQLID-specific
							// wording; for example, a YES status shows the SQLID followed by the
							// SQLID-enabled text. Other statuses show the SQLID followed by the
							// mapped text.
							if (stat[1].equalsIgnoreCase(DBCConstants.SERVER_STATUS_ENABLED)) {
								expLabel.setText(subsystem.getSQLID() + " "
										+ DBCConstants.SUBSYSTEM_STATUS_SQLID_ENABLED);
							} else if (stat[1].equalsIgnoreCase(DBCConstants.SERVER_STATUS_DISABLED)) {
								expLabel.setText(subsystem.getSQLID() + " "
										+ DBCConstants.SUBSYSTEM_STATUS_SQLID_NOT_ENABLED);
							} else {
								expLabel.setText(subsystem.getSQLID() + " " + stat[1]);
							}
						}
					});

					// The plan comparison result is only traced; no widget shows it.
					Boolean pcStatus = SubsystemUtil.checkPlanComparisonTableStatus(subsystem);
					if (DBCUIUtil.isTraceEnabled())
						DBCUIUtil.traceOnly(CLASSNAME, "RefreshStatusThread", "OSC table status: "
								+ pcStatus.toString());

					// The statistics profile check returns a Boolean rather than a StatusType, so
					// this row maps true and false to images directly instead of using
					// getStatusImageString.
					final Boolean statsProfileStatus = SATableManager.checkEnabled(subsystem.getConnection());
					if (DBCUIUtil.isTraceEnabled())
						DBCUIUtil.traceOnly(CLASSNAME, "RefreshStatusThread", "OSC table status: "
								+ statsProfileStatus.toString());

					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
						public void run() {
							if (statsProfileStatus) {
								statsProfileImage.setImage(ImageEntry.createImage("connected.gif"));
								statsProfileLabel.setText(DBCConstants.SERVER_STATUS_ENABLED);
							} else {
								statsProfileImage.setImage(ImageEntry.createImage("disconnected.gif"));
								statsProfileLabel.setText(DBCConstants.SERVER_STATUS_DISABLED);
							}
						}
					});

					StatusType wkldStatus = SubsystemUtil.checkTableStatus(subsystem, false,
							new ArrayList<String>(), new ArrayList<String>());
					if (DBCUIUtil.isTraceEnabled())
						DBCUIUtil.traceOnly(CLASSNAME, "RefreshStatusThread", "OSC table status: "
								+ wkldStatus.toString());

					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
						public void run() {
							String[] stat = getStatusImageString(wkldStatus);
							wkldImage.setImage(ImageEntry.createImage(stat[0]));
							wkldLabel.setText(stat[1]);

						}
					});

					// The component list is refreshed last, after all status rows are posted, and
					// on the display thread because it rebuilds a widget.
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
						public void run() {
							refreshEnabledComponentList(subsystem);
						}
					});

				}
			} catch (DSOEException e) {
				// Checker errors of type DSOEException are wrapped in a Notification and passed to
				// the thread's caller instead of being logged here.
				Notification n = new Notification();
				n.data = e;
				this.getCaller().notify(n);
			} catch (Exception e) {
				// Any other exception is traced when tracing or logging is on, and it is always
				// written to the plugin log.
				if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
					DBCUIUtil.exceptionLogTrace(e, CLASSNAME, "RefreshStatusThread", e.getMessage());
				DBCUIPlugin.writeLog(e);
			}

			// This runs after both catch blocks, so the bar is hidden after a checker error as
			// well as after success.
			stopProgressBar();
		}

		/**
		 * Does nothing once the thread is canceled. Otherwise, on the display thread, it calls the
		 * button hook, shows the indeterminate bar and puts the given text beside it.
		 */
		protected void showProgressBar(final String name, Dialog page) {
			if (isCanceled())
				return;
			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.traceOnly(CLASSNAME, "showProgressBar", "Show progress bar: " + name);

			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					setWizardButtonEnabled(false);
					bar.setVisible(true);
					indicatorLabel.setText(name);
				}
			});
		}

		/**
		 * Does nothing once the thread is canceled. Otherwise it clears the indicator text and
		 * hides the bar on the display thread.
		 */
		protected void stopProgressBar() {
			if (isCanceled())
				return;
			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.traceOnly(CLASSNAME, "stopProgressBar", "");

			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					indicatorLabel.setText("");
					bar.setVisible(false);
				}
			});

			return;
		}
	}

	/**
	 * Maps a checker status to a pair: index 0 is an image file name for ImageEntry, and index 1
	 * is the display text. For example, PARTIAL gives "partial.gif" and the partial-table text. A
	 * status matching none of the six branches returns two empty strings, and a null status throws
	 * a NullPointerException at the first equals call.
	 */
	public String[] getStatusImageString(StatusType status) {
		String[] gif = new String[]{"", ""};
		if (status.equals(StatusType.YES)) {
			gif[0] = "connected.gif";
			gif[1] = DBCConstants.SERVER_STATUS_ENABLED;
		} else if (status.equals(StatusType.NO)) {
			gif[0] = "disconnected.gif";
			gif[1] = DBCConstants.SERVER_STATUS_DISABLED;
		} else if (status.equals(StatusType.INCORRECT_VERSION)) {
			gif[0] = "incorrect_version.gif";
			gif[1] = DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_STATUS_INCORRECT_VERSION;
		} else if (status.equals(StatusType.UNKNOWN_FORMAT)) {
			gif[0] = "unknown_format.gif";
			gif[1] = DBCConstants.SUBSYSTEM_STATUS_EXPLAIN_STATUS_UNKNOWN_FORMAT;
		} else if (status.equals(StatusType.PARTIAL)) {
			gif[0] = "partial.gif";
			gif[1] = DBCConstants.SUBSYSTEM_STATUS_TABLE_PARTIAL;
		} else if (status.equals(StatusType.UNKNOWN)) {
			gif[0] = "unknown.gif";
			gif[1] = DBCConstants.SUBSYSTEM_STATUS_UNKNOWN;
		}
		return gif;
	}

	/**
	 * Hook called with false when a refresh starts; it has no body in this dialog.
	 */
	protected void setWizardButtonEnabled(boolean b) {

	}

	/**
	 * Adds the indicator label and the progress bar at the bottom of the content composite. Both
	 * threads need these widgets before they start.
	 */
	protected void createProgress(Composite parent) {
		indicatorLabel = new Label(parent, SWT.LEFT);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.END;
		indicatorLabel.setLayoutData(data);

		// Indeterminate mode animates without progress values, since the checks report no
		// percentage; the bar stays hidden until a refresh shows it.
		bar = new ProgressBar(parent, SWT.HORIZONTAL | SWT.INDETERMINATE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		bar.setLayoutData(data);
		bar.setVisible(false);

	}

	/**
	 * Same gate as refreshZOS: refresh the connection and start the LUW worker only when it is
	 * connected.
	 */
	protected void refreshLUW(Dialog dialog) {
		Subsystem subsystem = database;
		if (subsystem != null) {
			subsystem.refreshConnection();
			if (subsystem.isConnected()) {
				RefreshStatusThreadLUW thread = new RefreshStatusThreadLUW(database, dialog);
				thread.start();
			}
		}
	}

	/**
	 * Worker for LUW. It finds where the explain tables live and how complete they are, checks the
	 * index advisor procedure, then reads the auto-maintenance settings. It stores the results in
	 * dialog fields that the UI runnables and refreshEnabledComponentList read.
	 */
	class RefreshStatusThreadLUW extends DBCFGUserThread {
		private Subsystem subsystem;
		private Dialog dialog;

		public RefreshStatusThreadLUW(Subsystem subsystem, Dialog parentDialog) {
			this.setName("Status Refresh Thread");
			this.subsystem = subsystem;
			dialog = parentDialog;
		}

		public void run() {
			showProgressBar(DBCConstants.CONNECT_PROGRESS_LABEL, page);
			try {

				if (Tracer.isEnabled())
					Tracer.trace(0, CLASSNAME, "RefreshStatusThreadLUW()",
							"call explain table manager to check if tables are ready");

				// The first check looks at the explain tables under the connection's own user id.
				expEnabledStatus = LUWExplainTableManager.checkPackageStatus(subsystem.getConnection(),
						subsystem.getUserid());

				if (Tracer.isEnabled())
					Tracer.trace(0, CLASSNAME, "RefreshStatusThreadLUW()", "Explain and Advise tables status for userid "
							+ subsystem.getUserid() + " = " + isTablesCreated);

				// FULL and PARTIAL for the user id both record that user as the owner. Any other
				// result clears both flags, and userEnabled keeps its previous value until the
				// fallback below sets it.
				if (expEnabledStatus.equals(LUWExplainTableManager.packageStatus.PARTIAL)) {
					userEnabled = subsystem.getUserid();
					partial = true;
					isTablesCreated = false;
				} else if (expEnabledStatus.equals(LUWExplainTableManager.packageStatus.FULL)) {
					isTablesCreated = true;
					partial = false;
					userEnabled = subsystem.getUserid();
				} else {
					isTablesCreated = false;
					partial = false;
				}

				// check if explain tables are under SYSTOOLS.
				if (isTablesCreated || partial)
					;
				else {

					// Fallback when the user id has neither full nor partial tables. For example,
					// the user check returns EMPTY and the SYSTOOLS check returns FULL, so
					// userEnabled becomes "SYSTOOLS" and isTablesCreated becomes true.
					// expEnabledStatus now holds the SYSTOOLS result, which the component list
					// uses.
					expEnabledStatus = LUWExplainTableManager.checkPackageStatus(subsystem.getConnection(), "SYSTOOLS");
					if (expEnabledStatus.equals(LUWExplainTableManager.packageStatus.FULL)) {
						userEnabled = "SYSTOOLS";
						isTablesCreated = true;
					} else if (expEnabledStatus.equals(LUWExplainTableManager.packageStatus.PARTIAL)) {
						userEnabled = "SYSTOOLS";
						isTablesCreated = false;
						partial = true;
					} else if (expEnabledStatus.equals(LUWExplainTableManager.packageStatus.EMPTY)) {
						userEnabled = "SYSTOOLS";
						isTablesCreated = false;
						partial = false;
					}

					if (Tracer.isEnabled())
						Tracer.trace(0, CLASSNAME, "RefreshStatusThreadLUW()",
								"Explain and Advise tables status for SYSTOOLS = " + isTablesCreated);
				}

				// The index advisor procedure check runs for every result of the table checks.
				iaSP_enabled = IndexAdvisorUtil.indexSPExists(subsystem.getConinfo());

				if (Tracer.isEnabled())
					Tracer.trace(0, CLASSNAME, "RefreshStatusThreadLUW()",
							"The status of Index Advisor Stored Procedure is " + iaSP_enabled);

				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						// The flags give four cases. For full tables, the explain row is enabled,
						// and the index advisor row is enabled only when the procedure exists. For
						// partial tables, the explain row is partial and the index advisor row is
						// disabled in both branches. For example, full tables with the procedure
						// show the owner name and the enabled text in both rows.
						if (isTablesCreated && !partial && iaSP_enabled) {
							expLUWImage.setImage(ImageEntry.createImage("connected.gif"));
							expLUWLabel.setText(userEnabled + " "
									+ DBCConstants.SUBSYSTEM_STATUS_DIALOG_STATUS_IS_ENABLED);

							IASPImage.setImage(ImageEntry.createImage("connected.gif"));
							IASPLabel.setText(userEnabled + " "
									+ DBCConstants.SUBSYSTEM_STATUS_DIALOG_STATUS_IS_ENABLED);
						} else if (!isTablesCreated && partial && iaSP_enabled) {
							expLUWImage.setImage(ImageEntry.createImage("partial.gif"));
							expLUWLabel.setText(userEnabled + " "
									+ DBCConstants.SUBSYSTEM_STATUS_DIALOG_STATUS_IS_PARTIAL_ENABLED);
							IASPImage.setImage(ImageEntry.createImage("disconnected.gif"));
							IASPLabel.setText(DBCConstants.SERVER_STATUS_DISABLED);
						} else if (!isTablesCreated && partial && !iaSP_enabled) {
							expLUWImage.setImage(ImageEntry.createImage("partial.gif"));
							expLUWLabel.setText(userEnabled + " "
									+ DBCConstants.SUBSYSTEM_STATUS_DIALOG_STATUS_IS_PARTIAL_ENABLED);
							IASPImage.setImage(ImageEntry.createImage("disconnected.gif"));
							IASPLabel.setText(DBCConstants.SERVER_STATUS_DISABLED);
						} else if (isTablesCreated && !partial && !iaSP_enabled) {
							expLUWImage.setImage(ImageEntry.createImage("connected.gif"));
							expLUWLabel.setText(userEnabled + " "
									+ DBCConstants.SUBSYSTEM_STATUS_DIALOG_STATUS_IS_ENABLED);
							IASPImage.setImage(ImageEntry.createImage("disconnected.gif"));
							IASPLabel.setText(DBCConstants.SERVER_STATUS_DISABLED);
						} else {
							// Reached when no tables are found, which covers isTablesCreated false
							// with partial false for either procedure state.
							expLUWImage.setImage(ImageEntry.createImage("disconnected.gif"));
							expLUWLabel.setText(DBCConstants.SERVER_STATUS_DISABLED);
							IASPImage.setImage(ImageEntry.createImage("disconnected.gif"));
							IASPLabel.setText(DBCConstants.SERVER_STATUS_DISABLED);
						}
					}
				});

				// A cancel here skips the auto-maintenance check and the component list refresh;
				// the finally block still runs.
				if (isCanceled())
					return;

				// Each setting is read only when the previous one is "ON", and autoStatsON keeps
				// the last value read. For example, auto_maint "ON" and auto_tbl_maint "OFF" leave
				// "OFF". The row shows enabled only when all three settings read "ON".
				autoStatsON = GetDBConfig.execute(subsystem.getConnection(), "auto_maint");

				if (autoStatsON != null && autoStatsON.trim().equals("ON")) {

					autoStatsON = GetDBConfig.execute(subsystem.getConnection(), "auto_tbl_maint");
					if (autoStatsON != null && autoStatsON.trim().equals("ON"))
						autoStatsON = GetDBConfig.execute(subsystem.getConnection(), "auto_runstats");

				}

				if (Tracer.isEnabled())
					Tracer.trace(0, CLASSNAME, "RefreshStatusThreadLUW()",
							"The status of Index Advisor Stored Procedure is " + iaSP_enabled);

				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						// The comparison trims the value and is case-sensitive; a null value shows
						// as disabled.
						if (autoStatsON != null && autoStatsON.trim().equals("ON")) {
							autoStatsImage.setImage(ImageEntry.createImage("connected.gif"));
							autoStatsLabel.setText(DBCConstants.SERVER_STATUS_ENABLED);
						} else {
							autoStatsImage.setImage(ImageEntry.createImage("disconnected.gif"));
							autoStatsLabel.setText(DBCConstants.SERVER_STATUS_DISABLED);
						}
					}
				});

				// Run after expEnabledStatus and iaSP_enabled are final for this refresh, because
				// the list is derived from them.
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						refreshEnabledComponentList(subsystem);
					}
				});

			}

			catch (DSOEException e) {
				Notification n = new Notification();
				n.data = e;
				this.getCaller().notify(n);
			} catch (Exception e) {
				if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
					DBCUIUtil.exceptionLogTrace(e, CLASSNAME, "RefreshStatusThread", e.getMessage());
				DBCUIPlugin.writeLog(e);
			} finally {
				// Unlike the z/OS worker, the bar is hidden in finally, so it is also hidden after
				// the early return on cancel.
				stopProgressBar();
			}
		}

		/**
		 * Same behavior as the z/OS worker's version: skip when canceled, otherwise call the
		 * button hook, show the bar and set the indicator text on the display thread.
		 */
		protected void showProgressBar(final String name, Dialog page) {
			if (isCanceled())
				return;
			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.traceOnly(CLASSNAME, "showProgressBar", "Show progress bar: " + name);

			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					setWizardButtonEnabled(false);
					bar.setVisible(true);
					indicatorLabel.setText(name);
				}
			});
		}

		/**
		 * Same as the z/OS version: skip when canceled, otherwise clear the indicator and hide the
		 * bar.
		 */
		protected void stopProgressBar() {
			if (isCanceled())
				return;
			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.traceOnly(CLASSNAME, "stopProgressBar", "");

			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					indicatorLabel.setText("");
					bar.setVisible(false);
				}
			});

			return;
		}
	}

	/**
	 * Listener method for text changes; it affects only button 0.
	 */
	public void modifyText(ModifyEvent e) {
		String text = "";
		text = text.trim();
		// getButton(0) is null until createButtonsForButtonBar has run, so an early event returns
		// here.
		if (getButton(0) == null)
			return;
		if (text.equals(""))
			getButton(0).setEnabled(false);
		else
			getButton(0).setEnabled(true);
	}

	/**
	 * Rebuilds the component list on the display thread. For z/OS, the list comes from the
	 * subsystem. For LUW, it is derived from the explain table status and the index advisor
	 * procedure flag that the LUW thread set.
	 */
	public void refreshEnabledComponentList(Subsystem subsystem) {
		if (isZOS) {
			if (subsystem == null)
				enabledComponentList.removeAll();
			else {
				// getAuthIDs is called and its result discarded before the enabled components are
				// read.
				subsystem.getAuthIDs();
				enabledComponentList.removeAll();
				enabledComponentList.setItems(subsystem.getEnabledComponents());
			}
			// An empty result, or a null subsystem, falls back to the single placeholder entry.
			if (enabledComponentList != null && enabledComponentList.getItemCount() <= 0) {
				enabledComponentList.add(DBCConstants.SERVER_COMPONENTS_ENABLED_NONE);
			}
		} else if (isLUW) {

			enabledComponentList.removeAll();

			// Mapping: FULL with the procedure lists four components, including the index advisor.
			// FULL without the procedure, and PARTIAL with or without it, list the first three.
			// EMPTY lists only the placeholder. For example, PARTIAL under SYSTOOLS with the
			// procedure gives three entries.
			if (expEnabledStatus == LUWExplainTableManager.packageStatus.FULL && iaSP_enabled) {
				enabledComponentList.add(DBCConstants.QUERY_TUNER_QUERY_ANNOTATION);
				enabledComponentList.add(DBCConstants.QUERY_TUNER_APG_COST_COMPARISON);
				enabledComponentList.add(DBCConstants.QUERY_TUNER_STATISTICS_ADVISOR);
				enabledComponentList.add(DBCConstants.QUERY_TUNER_INDEX_ADVISOR);
			} else if (expEnabledStatus == LUWExplainTableManager.packageStatus.PARTIAL && iaSP_enabled) {
				enabledComponentList.add(DBCConstants.QUERY_TUNER_QUERY_ANNOTATION);
				enabledComponentList.add(DBCConstants.QUERY_TUNER_APG_COST_COMPARISON);
				enabledComponentList.add(DBCConstants.QUERY_TUNER_STATISTICS_ADVISOR);
			} else if (expEnabledStatus == LUWExplainTableManager.packageStatus.EMPTY && iaSP_enabled) {
				enabledComponentList.add(DBCConstants.SERVER_COMPONENTS_ENABLED_NONE);
			} else if (expEnabledStatus == LUWExplainTableManager.packageStatus.FULL && !iaSP_enabled) {
				enabledComponentList.add(DBCConstants.QUERY_TUNER_QUERY_ANNOTATION);
				enabledComponentList.add(DBCConstants.QUERY_TUNER_APG_COST_COMPARISON);
				enabledComponentList.add(DBCConstants.QUERY_TUNER_STATISTICS_ADVISOR);
			} else if (expEnabledStatus == LUWExplainTableManager.packageStatus.PARTIAL && !iaSP_enabled) {
				enabledComponentList.add(DBCConstants.QUERY_TUNER_QUERY_ANNOTATION);
				enabledComponentList.add(DBCConstants.QUERY_TUNER_APG_COST_COMPARISON);
				enabledComponentList.add(DBCConstants.QUERY_TUNER_STATISTICS_ADVISOR);
			} else if (expEnabledStatus == LUWExplainTableManager.packageStatus.EMPTY && !iaSP_enabled) {
				enabledComponentList.add(DBCConstants.SERVER_COMPONENTS_ENABLED_NONE);
			} else {
				// Any other status leaves the list empty after removeAll, so this branch adds the
				// placeholder.
				if (enabledComponentList != null && enabledComponentList.getItemCount() <= 0) {
					enabledComponentList.add(DBCConstants.SERVER_COMPONENTS_ENABLED_NONE);
				}
			}

		}
	}
}
