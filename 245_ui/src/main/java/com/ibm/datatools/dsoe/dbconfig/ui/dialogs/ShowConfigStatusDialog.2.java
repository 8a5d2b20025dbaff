package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;

import com.ibm.datatools.dsoe.common.admin.LUWExplainTableManager;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.configwizard.ConfigDropTableThread;
import com.ibm.datatools.dsoe.dbconfig.ui.configwizard.ConfigWizard;
import com.ibm.datatools.dsoe.dbconfig.ui.configwizard.FreePackageThread;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public class ShowConfigStatusDialog extends TitleAreaDialog {

	private enum advancedGroup {

		WCC_SP_RUNSQL, WCC_SP_EXEC_TASK
	}

	enum basicFunctions {
		SA, QFMT, APG, RPT
	}

	enum qtFunctions {
		QIA, QA, APA, QF, APC
	}

	enum qwtFunctions {
		WCC, WSA, WIA, WQA
	}

	private Label pkgStatusLabel;

	private Label pkgImage;

	private Label qtTableStatusLabel;

	private Label qtTableImage;

	private Subsystem database;

	private Dialog page;

	private static Boolean isZOS;

	

	Button pkgButton;

	Button freePkgButton;

	Button createTableButton;

	Button dropTableButton;

	
	LUWExplainTableManager.packageStatus isEnabled;

	

	public ToolItem serverRefresh;

	public ToolItem userToolItem;

	public ToolItem zparmToolItem;

	public ToolItem wizardToolItem;

	public ToolItem createAliasToolbarIcon;

	public ToolItem manageExplainUserIcon;



	String dbLicense = "";

	

	ToolItem enableExplainUser;

	ToolItem showAll;

	

	/**
	 * The index into this array is an advancedGroup ordinal, so the order here has to match the
	 * enum.
	 */
	private String[] advancedGroupDesc = { "SYSPROC.OPT_RUN_SQL",
			"SYSPROC.OPT_EXECUTE_TASK" };

	/**
	 * Each row pairs a status image label at [i][0] with a description label at [i][1]. There is
	 * one row per enum constant, so adding a constant adds a row here and in the loop that fills
	 * it.
	 */
	Label[][] basicFcnList = new Label[basicFunctions.values().length][2];

	/**
	 * The QT rows stay null unless the license check in createTabEnabledControl passes, so code
	 * that reads them must allow for null entries.
	 */
	Label[][] qtFcnList = new Label[qtFunctions.values().length][2];

	/**
	 * The QWT rows stay null unless the dialog is on z/OS with a QWT or TRIAL license.
	 */
	Label[][] qwtFcnList = new Label[qwtFunctions.values().length][2];

	// WCC SP
	Label wccSpRunSQLLabel = null;

	Label wccSpRunSQLImage = null;

	Label wccSpExecTaskLabel = null;

	Label wccSpExecTaskImage = null;

	private Label basicFcnLabel;

	private Label qtFcnLabel;

	private Label qwtEnableLabel;

	private Label advancedEnabledLabel;

	/**
	 * Read once, when the instance is created. Changing the contrast setting later does not resize
	 * widgets that were already built.
	 */
	boolean highContrast = PlatformUI.getWorkbench().getDisplay().getHighContrast();

	/**
	 * Matches the exact string "Linux" only. On that platform and in high contrast, the status
	 * labels get the larger size hints.
	 */
	boolean isLinux = ("Linux".equals(System.getProperty("os.name")));

	private ToolBar zosTopToolBar;

	
	/**
	 * Builds a five-column grid. Each row holds a label, a status image, status text and two
	 * action buttons. Every row must add exactly five cells, or the cells shift into the wrong
	 * columns.
	 */
	public Control createPkgTableControl(ScrolledForm form) {

		Composite comp = form.getBody();

		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		comp.setLayoutData(data);

		GridLayout layout = new GridLayout();
		layout.numColumns = 5; // 5 columns
		layout.marginLeft = 10;
		comp.setLayout(layout);

		// ---------------------------------- packages --------------------------------------------//
		DBCUIUtil.createSpacer(comp, 5);

		Label pkgLabel = new Label(comp, SWT.WRAP);
		GridData pkgLabelData = new GridData(GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
		pkgLabelData.widthHint = highContrast ? 150 : -1;
		pkgLabel.setLayoutData(pkgLabelData);
		pkgLabel.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_PACKAGES_LABEL"));
		pkgLabel.setBackground(comp.getBackground());

		pkgImage = new Label(comp, SWT.TOP);
		GridData pkgcanvasData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		pkgImage.setLayoutData(pkgcanvasData);
		pkgImage.setImage(ImageEntry.createImage("unknown.gif"));
		pkgImage.setBackground(comp.getBackground());

		pkgStatusLabel = new Label(comp, SWT.WRAP);
		GridData pkgStatusDt = new GridData(GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
		// Plain displays outside Linux get 250x70 for the status text, otherwise 450x150, so
		// longer wrapped text still fits.
		pkgStatusDt.widthHint = !highContrast && !isLinux ? 250 : 450;
		pkgStatusDt.heightHint = !highContrast && !isLinux ? 70 : 150;
		pkgStatusLabel.setLayoutData(pkgStatusDt);
		pkgStatusLabel.setText(DBCConstants.SUBSYSTEM_STATUS_UNKNOWN);
		pkgStatusLabel.setBackground(comp.getBackground());

		pkgButton = DBCUIUtil.createButton(comp,
				DBCConstants.SUBSYSTEM_STATUS_BIND_BUTTON, null, SWT.PUSH, 2);
		pkgButton.setBackground(comp.getBackground());

		freePkgButton = DBCUIUtil.createButton(comp,
				DBCResource.getText("CONFIG_DIALOG_TAB_QT_FREE_BTN"), null, SWT.PUSH, 2);
		freePkgButton.setBackground(comp.getBackground());

		// After the user confirms, the widgets are put into their busy state before the worker
		// thread starts, so the buttons can't be pressed again while the free is running. Updating
		// them back afterwards is left to the thread and the dialog it is given.
		freePkgButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (MessageDialog.openConfirm(page.getShell(),
						DBCConstants.DBSTATUS_MENU_ITEM,
						DBCResource.getText("CONFIG_DIALOG_TAB_QT_PACKAGES_FREE_DIALOG_MSG"))) {
					// Collects the package ids on the UI thread before the background thread
					// starts.
					String[] ids = DBCFGUtil.getQTSubComponents(database);
					updateWidget4ZOS(false);
					FreePackageThread thread = new FreePackageThread(database, ids, page);
					thread.start();
				}
			}
		});

		// ------------------------------------ tables --------------------------------------------//
		Label qtTableLabel = new Label(comp, SWT.WRAP);
		GridData qtTableLabelData = new GridData(GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
		qtTableLabelData.widthHint = highContrast ? 150 : -1;
		qtTableLabel.setLayoutData(qtTableLabelData);
		qtTableLabel.setText(DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_LABEL"));
		qtTableLabel.setBackground(comp.getBackground());

		qtTableImage = new Label(comp, SWT.TOP);
		GridData qtTablecanvasData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		qtTableImage.setLayoutData(qtTablecanvasData);
		qtTableImage.setImage(ImageEntry.createImage("unknown.gif"));
		qtTableImage.setBackground(comp.getBackground());

		qtTableStatusLabel = new Label(comp, SWT.WRAP);
		GridData qtTableStatusDt = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		qtTableStatusDt.widthHint = !highContrast && !isLinux ? 250 : 450;
		// The tables row uses a 100 pixel height in the large case, compared with 150 for the
		// packages row.
		qtTableStatusDt.heightHint = !highContrast && !isLinux ? 70 : 100;
		qtTableStatusLabel.setLayoutData(qtTableStatusDt);
		qtTableStatusLabel.setText(DBCConstants.SUBSYSTEM_STATUS_UNKNOWN);
		qtTableStatusLabel.setBackground(comp.getBackground());

		
		createTableButton = DBCUIUtil.createButton(comp,
				DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_CREATE_BTN"), null, SWT.PUSH, 2);
		createTableButton.setBackground(comp.getBackground());

		dropTableButton = DBCUIUtil.createButton(comp,
				DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_BTN"), null, SWT.PUSH, 2);
		dropTableButton.setBackground(comp.getBackground());
		// Follows the same confirm, busy-state and thread pattern as freePkgButton. The table
		// group names depend on the current license.
		dropTableButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (MessageDialog.openConfirm(page.getShell(),
						DBCConstants.DBSTATUS_MENU_ITEM,
						DBCResource.getText("CONFIG_DIALOG_TAB_QT_TABLES_DROP_DIALOG_MSG"))) {
					String[] names = DBCFGUtil.getSubTableGroups(Subsystem.getDblicense(), database);
					updateWidget4ZOS(false);
					ConfigDropTableThread thread = new ConfigDropTableThread(database, names, page);
					thread.start();
				}
			}
		});
        
		return comp;
	}

	/**
	 * Builds the one-column tab with status rows for each license tier. Every status image starts
	 * as unknown.gif, and later updates are expected to replace it.
	 */
	public Control createTabEnabledControl(ScrolledForm form) {

		Composite tab = form.getBody();

		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.verticalSpacing = 1;

		tab.setLayout(layout);

		GridData gd = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
		tab.setLayoutData(gd);

		// This one GridData is shared by the heading labels. SWT.BEGINNING is OR-ed into the style
		// bits as a raw constant.
		GridData data = new GridData(GridData.FILL_HORIZONTAL | SWT.BEGINNING);

		// Base offering
		DBCUIUtil.createSpacer(1, tab);

		basicFcnLabel = new Label(tab, SWT.WRAP);
		basicFcnLabel.setText(DBCResource.getText("STATUS_LICENSE_BASE"));
		basicFcnLabel.setLayoutData(data);

		Composite section2 = new Composite(tab, SWT.NONE);
		GridLayout layout2 = new GridLayout();
		layout2.numColumns = 2;
		layout2.verticalSpacing = 1;
		section2.setLayout(layout2);
		section2.setLayoutData(DBCUIUtil.createGrabHorizon());

		// The same featureStatusData and featureImageData objects are reused for every row in
		// every section.
		GridData featureStatusData = new GridData(GridData.HORIZONTAL_ALIGN_CENTER | SWT.BEGINNING);
		featureStatusData.widthHint = highContrast ? 700 : 450;
		GridData featureImageData = new GridData(SWT.BEGINNING);
		featureImageData.horizontalIndent = 30;

		// The text key for each row is built from the enum name, e.g. "STATUS_COMP_SA". Renaming a
		// constant therefore needs a matching resource key.
		for (int i = 0; i < basicFunctions.values().length; i++) {
			basicFcnList[i][0] = new Label(section2, SWT.RIGHT);
			basicFcnList[i][0].setImage(ImageEntry.createImage("unknown.gif"));
			basicFcnList[i][0].setBackground(section2.getBackground());
			basicFcnList[i][0].setLayoutData(featureImageData);

			basicFcnList[i][1] = new Label(section2, SWT.WRAP);
			basicFcnList[i][1].setText(DBCResource.getText("STATUS_COMP_"
					+ basicFunctions.values()[i].name()));
			basicFcnList[i][1].setLayoutData(featureStatusData);
			basicFcnList[i][1].setBackground(section2.getBackground());
		}

		// Compares by reference, not with equals(), so the QT section only appears when
		// getDblicense() returns the same String instance as the enum name, for example a constant
		// built from ProductType.name(). An equal but separately built string would skip this
		// section.
		if ((Subsystem.getDblicense() == ProductType.QT.name())
				|| (Subsystem.getDblicense() == ProductType.QWT.name())
				|| (Subsystem.getDblicense() == ProductType.TRIAL.name())) {
			DBCUIUtil.createSpacer(1, tab);

			qtFcnLabel = new Label(tab, SWT.WRAP);
			qtFcnLabel.setText(DBCResource.getText("STATUS_LICENSE_QT"));
			qtFcnLabel.setLayoutData(data);

			Composite section4 = new Composite(tab, SWT.NONE);
			GridLayout layout4 = new GridLayout();
			layout4.numColumns = 2;
			layout4.verticalSpacing = 1;
			section4.setLayout(layout4);
			section4.setLayoutData(DBCUIUtil.createGrabHorizon());

			for (int i = 0; i < qtFunctions.values().length; i++) {
				qtFcnList[i][0] = new Label(section4, SWT.RIGHT);
				qtFcnList[i][0].setImage(ImageEntry.createImage("unknown.gif"));
				qtFcnList[i][0].setBackground(section4.getBackground());
				qtFcnList[i][0].setLayoutData(featureImageData);

				qtFcnList[i][1] = new Label(section4, SWT.WRAP);
				qtFcnList[i][1].setText(DBCResource.getText("STATUS_COMP_"
						+ qtFunctions.values()[i].name()));
				qtFcnList[i][1].setLayoutData(featureStatusData);
				qtFcnList[i][1].setBackground(section4.getBackground());
			}
		}

		// isZOS is a static Boolean that gets auto-unboxed here, so this line throws
		// NullPointerException if it was never assigned. The QWT and advanced sections need both
		// z/OS and a QWT or TRIAL license, and the license check compares by reference as above.
		if (isZOS
				&& ((Subsystem.getDblicense() == ProductType.QWT.name()) || (Subsystem.getDblicense() == ProductType.TRIAL
						.name()))) {
			DBCUIUtil.createSpacer(1, tab);

			qwtEnableLabel = new Label(tab, SWT.WRAP);
			qwtEnableLabel.setText(DBCResource.getText("STATUS_LICENSE_QWT"));
			qwtEnableLabel.setLayoutData(data);

			Composite section6 = new Composite(tab, SWT.NONE);
			GridLayout layout6 = new GridLayout();
			layout6.numColumns = 2;
			layout6.verticalSpacing = 1;
			section6.setLayout(layout6);
			section6.setLayoutData(DBCUIUtil.createGrabHorizon());

			for (int i = 0; i < qwtFunctions.values().length; i++) {
				qwtFcnList[i][0] = new Label(section6, SWT.RIGHT);
				qwtFcnList[i][0].setImage(ImageEntry.createImage("unknown.gif"));
				qwtFcnList[i][0].setBackground(section6.getBackground());
				qwtFcnList[i][0].setLayoutData(featureImageData);

				qwtFcnList[i][1] = new Label(section6, SWT.WRAP);
				qwtFcnList[i][1].setText(DBCResource.getText("STATUS_COMP_"
						+ qwtFunctions.values()[i].name()));
				qwtFcnList[i][1].setLayoutData(featureStatusData);
				qwtFcnList[i][1].setBackground(section6.getBackground());
			}

			// More Advanced QWT Functions
			DBCUIUtil.createSpacer(1, tab);
			advancedEnabledLabel = new Label(tab, SWT.WRAP);
			advancedEnabledLabel.setText(DBCResource.getText("STATUS_WCC_SP"));
			advancedEnabledLabel.setLayoutData(data);

			Composite section7 = new Composite(tab, SWT.NONE);
			GridLayout layout7 = new GridLayout();
			layout7.numColumns = 2;
			layout7.verticalSpacing = 1;
			section7.setLayout(layout7);
			section7.setLayoutData(DBCUIUtil.createGrabHorizon());

			wccSpExecTaskImage = new Label(section7, SWT.RIGHT);
			wccSpExecTaskImage.setImage(ImageEntry.createImage("unknown.gif"));
			wccSpExecTaskImage.setBackground(section7.getBackground());
			wccSpExecTaskImage.setLayoutData(featureImageData);

			wccSpExecTaskLabel = new Label(section7, SWT.WRAP);
			// Looks up the text by the enum ordinal, so advancedGroupDesc must list its entries in
			// the same order as the advancedGroup constants. The exec-task row is added before the
			// run-SQL row, which is the reverse of the enum order.
			wccSpExecTaskLabel.setText(advancedGroupDesc[advancedGroup.WCC_SP_EXEC_TASK.ordinal()]);
			wccSpExecTaskLabel.setLayoutData(featureStatusData);
			wccSpExecTaskLabel.setBackground(section7.getBackground());

			wccSpRunSQLImage = new Label(section7, SWT.RIGHT);
			wccSpRunSQLImage.setImage(ImageEntry.createImage("unknown.gif"));
			wccSpRunSQLImage.setBackground(section7.getBackground());
			wccSpRunSQLImage.setLayoutData(featureImageData);

			wccSpRunSQLLabel = new Label(section7, SWT.WRAP);
			wccSpRunSQLLabel.setText(advancedGroupDesc[advancedGroup.WCC_SP_RUNSQL.ordinal()]);
			wccSpRunSQLLabel.setLayoutData(featureStatusData);
			wccSpRunSQLLabel.setBackground(section7.getBackground());

		}

		return tab;

	}

	/**
	 * The toolbar items created here have no listener, except showAll. Their actions must be
	 * attached elsewhere through the fields that hold them.
	 */
	private void createExplainToolBar(Composite parent) {

		ToolBar bar = new ToolBar(parent, SWT.FLAT | SWT.WRAP | SWT.RIGHT);

		GridData toolbarData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING);
		toolbarData.grabExcessHorizontalSpace = true;
		bar.setLayoutData(toolbarData);

		bar.getAccessible().addAccessibleListener(DBCUIUtil.getAccessibleListener(bar));

		showAll = new ToolItem(bar, SWT.PUSH);
		showAll.setImage(ImageEntry.createImage("showUsers.gif"));
		showAll.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_SHOW_ALL_USERS);
		showAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				retrieveIds();
			}
		});

		ToolItem separator1 = new ToolItem(bar, SWT.SEPARATOR);
		separator1.setEnabled(true);

		enableExplainUser = new ToolItem(bar, SWT.PUSH);
		enableExplainUser.setImage(ImageEntry.createImage("createExpTable.gif"));
		enableExplainUser.setToolTipText(DBCResource.getText("CONFIG_DIALOG_TAB_EXP_CREATE_EXP_TOOLTIP")); //$NON-NLS-1$

		createAliasToolbarIcon = new ToolItem(bar, SWT.PUSH);
		createAliasToolbarIcon.setImage(ImageEntry.createImage("createExplainAlias.gif"));
		createAliasToolbarIcon.setToolTipText(DBCResource.getText("CONFIG_DIALOG_TAB_EXP_EXP_ALIAS_TOOLTIP"));

		ToolItem separator2 = new ToolItem(bar, SWT.SEPARATOR);
		separator2.setEnabled(true);

		manageExplainUserIcon = new ToolItem(bar, SWT.PUSH);
		manageExplainUserIcon.setImage(ImageEntry.createImage("manageUsersicon.gif"));
		manageExplainUserIcon.setToolTipText(DBCResource.getText("CONFIG_DIALOG_TAB_EXP_EXP_MANAGE_TOOLTIP"));

	}
	
	/**
	 * Items are added in this order: refresh, separator, wizard, separator, users, parameters. The
	 * toolbar shows them in that order.
	 */
	private void createSubsystemToolBar(Composite parent) {

		zosTopToolBar = new ToolBar(parent, SWT.FLAT | SWT.WRAP | SWT.RIGHT);

		GridData toolbarData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING);
		toolbarData.grabExcessHorizontalSpace = true;
		zosTopToolBar.setLayoutData(toolbarData);

		// Creates the first item before the accessible listener is attached to the bar.
		serverRefresh = new ToolItem(zosTopToolBar, SWT.PUSH);
		zosTopToolBar.getAccessible().addAccessibleListener(
				DBCUIUtil.getAccessibleListener(zosTopToolBar));

		serverRefresh.setImage(ImageEntry.createImage("refreshDB.gif"));
		serverRefresh.setDisabledImage(ImageEntry.createImage("refreshDB_d.gif"));
		serverRefresh.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_REFRESH_DATABASE);

		ToolItem separator1 = new ToolItem(zosTopToolBar, SWT.SEPARATOR);
		separator1.setEnabled(true);

		wizardToolItem = new ToolItem(zosTopToolBar, SWT.PUSH);
		wizardToolItem.setToolTipText(DBCResource.getText("CONFIG_DIALOG_OPEN_WIZARD_TOOLTIP"));
		wizardToolItem.setImage(ImageEntry.createImage("open_config_icon.GIF"));
		wizardToolItem.setDisabledImage(ImageEntry.createImage("open_config_icon_d.gif"));

		wizardToolItem.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				if (Tracer.isEnabled())
					Tracer.trace(0, "ShowConfigStatusDialog", "createSubsystemToolbar",
							"creating db configuration wizard");

				// The confirm text is two resource strings joined together, the second under key
				// "64".
				if (MessageDialog.openConfirm(page.getShell(), DBCResource
						.getText("CONFIG_FOR_TUNING_TITLE"), DBCResource
						.getText("CONFIG_DIALOG_OPEN_WIZARD_CONF_DIALOG") + DBCResource.getText("64"))) {

					// Opens the wizard modally. The subsystem is refreshed only when the wizard
					// finishes with OK, and a cancel leaves the shown status as it was.
					ConfigWizard wizard = new ConfigWizard(database, dbLicense, 0);
					DBCWizardDialog dialog = new DBCWizardDialog(page.getShell(),
							wizard);
					if (dialog.open() == Window.OK) {
						refreshZOS(page);
					}
					
					if (Tracer.isEnabled())
						Tracer.trace(0, "ShowConfigStatusDialog", "createSubsystemToolbar", "wizard opened");
				}
			}
		});

		ToolItem separator2 = new ToolItem(zosTopToolBar, SWT.SEPARATOR);
		separator2.setEnabled(true);

		userToolItem = new ToolItem(zosTopToolBar, SWT.PUSH);
		userToolItem.setImage(ImageEntry.createImage("manageUsersicon.gif"));
		userToolItem.setDisabledImage(ImageEntry.createImage("manageUsersicon_d.gif"));
		userToolItem.setToolTipText(DBCConstants.USER_MANAGEMENT_PAGE_TITLE);

		zparmToolItem = new ToolItem(zosTopToolBar, SWT.PUSH);
		zparmToolItem.setToolTipText(DBCConstants.SUBSYSTEM_VIEW_BROWSE_PARAM_TOOLITEM);
		zparmToolItem.setImage(ImageEntry.createImage("browse.gif"));
		zparmToolItem.setDisabledImage(ImageEntry.createImage("browse_disabled.gif"));
		zparmToolItem.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				browseParameters();
			}
		});
	}
	
	/**
	 * Applies the same id as both the SQL id and the explain SQL id, so the two stay in step.
	 */
	private void syncAllSQLIDs(String testID) {
		database.setSQLID(testID);
		database.setExplainSQLID(testID);
	}


}
