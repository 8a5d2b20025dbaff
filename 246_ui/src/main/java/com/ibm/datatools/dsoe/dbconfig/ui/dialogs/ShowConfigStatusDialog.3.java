package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.configwizard.ConfigWizard;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public class ShowConfigStatusDialog extends TitleAreaDialog {

	private Subsystem database;

	private Dialog page;
	private static Boolean isZOS;
	private static Boolean isLUW;
	public ToolItem serverRefresh; // button to refresh feature status
	public ToolItem userToolItem; // manage users button
	public ToolItem zparmToolItem; // browse parameters button
	public ToolItem wizardToolItem;
	public ToolItem createAliasToolbarIcon;
	public ToolItem manageExplainUserIcon;
	ToolItem enableExplainUser;
	ToolItem showAll;
	
	private enum advancedGroup {
		WCC_SP_RUNSQL, WCC_SP_EXEC_TASK, SCA_SP_STAT_ADVICE
	}
	

	enum basicFunctions {
		SA, QFMT, APG, RPT
	}

	enum qtFunctions {
		QIA, QA, APA, QF, APC, VPH, EO
	}

	enum qtLUWFunctions {
		QIA, QA, APA, QF, VPH

	}

	enum qwtFunctions {
		WCC, WSA, WIA, WAPC, WQA, WAPA, WTAA, SCA_SP
	}

	enum qwtLUWFunctions {
		WCC, WSA, WIA, WDA, WAPC, WTSA
	}

	
	/**
	 * Builds the status panels into the form body: basic functions always, QT rows for QT, QWT or
	 * trial licences, and QWT plus z/OS stored procedure rows for QWT or trial only. Every status
	 * image starts as the unknown icon.
	 */
	public Control createTabEnabledControl(ScrolledForm form) {
		Composite tab = form.getBody();
		GridLayout tablayout = new GridLayout();
		tablayout.numColumns = 1;
		tablayout.verticalSpacing = 1;
		tab.setLayout(tablayout);
		GridData gdtc = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING);
		tab.setLayoutData(gdtc);

		GridData rowSpan2HorzData = new GridData(GridData.FILL_HORIZONTAL | GridData.BEGINNING);

		DBCUIUtil.createSpacer(1, tab);

		// create feature status panel
		basicFcnLabel = new Label(tab, SWT.WRAP);
		basicFcnLabel.setText(DBCResource.getText("STATUS_LICENSE_BASE"));
		basicFcnLabel.setLayoutData(rowSpan2HorzData);
		// create status panel
		Composite section2 = new Composite(tab, SWT.NULL);
		GridLayout layout2 = new GridLayout();
		layout2.numColumns = 2;
		layout2.verticalSpacing = 1;
		section2.setLayout(layout2);
		section2.setLayoutData(DBCUIUtil.createGrabHorizon());

		// Raw GridData style bits; the width hint is larger under high contrast so the wider text
		// still wraps inside the row.
		GridData descData = new GridData(65);
		descData.widthHint = highContrast ? 700 : 550;

		GridData imgData = new GridData(GridData.BEGINNING);
		imgData.horizontalIndent = 30;

		// Basic functions
		if (isLUW) {
			// qtFcnList is sized for qtFunctions at field initialisation; on LUW it is replaced
			// with a smaller array so its length matches qtLUWFunctions, whose index 4 is VPH.
			// This must run before the QT loop reads qtFcnList.length.
			qtFcnList = new Label[qtLUWFunctions.values().length][2];
		}
		for (int i = 0; i < basicFunctions.values().length; i++) {
			basicFcnList[i][0] = new Label(section2, SWT.RIGHT);
			basicFcnList[i][0].setImage(ImageEntry.createImage("unknown.gif"));
			basicFcnList[i][0].setBackground(section2.getBackground());
			basicFcnList[i][0].setLayoutData(imgData);
			basicFcnList[i][1] = new Label(section2, SWT.WRAP);
			basicFcnList[i][1].setText(DBCResource
					.getText("STATUS_COMP_"
							+ basicFunctions.values()[i].name()));
			basicFcnList[i][1].setLayoutData(descData);
			basicFcnList[i][1].setBackground(section2.getBackground());
		}

		// QT statuses
		if (Subsystem.getDblicense() == ProductType.QT.name()
				|| Subsystem.getDblicense() == ProductType.QWT.name()
				|| Subsystem.getDblicense() == ProductType.TRIAL.name()) {
			DBCUIUtil.createSpacer(1, tab);

			qtFcnLabel = new Label(tab, SWT.WRAP);
			qtFcnLabel.setText(DBCResource.getText("STATUS_LICENSE_QT"));
			qtFcnLabel.setLayoutData(rowSpan2HorzData);

			// create status panel
			Composite section4 = new Composite(tab, SWT.NULL);
			GridLayout layout4 = new GridLayout();
			layout4.numColumns = 2;
			layout4.verticalSpacing = 1;
			section4.setLayout(layout4);
			section4.setLayoutData(DBCUIUtil.createGrabHorizon()); 
			// Starts at the full row count, which for LUW is the five qtLUWFunctions rows after
			// the array is rebuilt above; z/OS narrows it below.
			int length = qtFcnList.length;
			try {
				if (!isLUW) {
					// On z/OS the last qtFunctions row (EO) is only laid out when the connection
					// reports V11 NFM or above, so 7 rows become 6 on older levels. If the check
					// throws, all 7 rows stay.
					length = ConnectionFactory
							.isV11NFMAbove(database.getConnection()) ? qtFcnList.length
							: qtFcnList.length - 1;
				}
			} catch (OSCSQLException e) {
				// keep the full length when the version cannot be checked
			}
			for (int i = 0; i < length; i++) {
				// On LUW the last row (VPH, index 4) is skipped unless vphSupported is set,
				// leaving its qtFcnList slots null; code reading qtFcnList must allow for that.
				if (!isLUW || vphSupported
						|| i != (qtFcnList.length - 1)) {
					qtFcnList[i][0] = new Label(section4, SWT.RIGHT);
					qtFcnList[i][0].setImage(ImageEntry.createImage("unknown.gif"));
					qtFcnList[i][0].setBackground(section4.getBackground());
					qtFcnList[i][0].setLayoutData(imgData);
					qtFcnList[i][1] = new Label(section4, SWT.WRAP);
					// Row text comes from the enum of the current platform, so index i must stay
					// aligned with the enum the array was sized from.
					if (isZOS) {
						qtFcnList[i][1].setText(DBCResource
								.getText("STATUS_COMP_"
										+ qtFunctions.values()[i].name()));
					} else {
						qtFcnList[i][1].setText(DBCResource
								.getText("STATUS_COMP_"
										+ qtLUWFunctions.values()[i].name()));
					}
					qtFcnList[i][1].setLayoutData(descData);
					qtFcnList[i][1].setBackground(section4.getBackground());
				}
			}
		}

		// QWT statuses
		if (Subsystem.getDblicense() == ProductType.QWT.name()
				|| Subsystem.getDblicense() == ProductType.TRIAL.name()) {

			DBCUIUtil.createSpacer(1, tab);

			qwtEnableLabel = new Label(tab, SWT.WRAP);
			qwtEnableLabel.setText(DBCResource.getText("STATUS_LICENSE_QWT"));
			qwtEnableLabel.setLayoutData(rowSpan2HorzData);

			// create status panel
			Composite section6 = new Composite(tab, SWT.NULL);
			GridLayout layout6 = new GridLayout();
			layout6.numColumns = 2;
			layout6.verticalSpacing = 1;
			section6.setLayout(layout6);
			section6.setLayoutData(DBCUIUtil.createGrabHorizon());

			if (isLUW) {
				for (int i = 0; i < qwtLUWFunctions.values().length; i++) {
					// WAPC and WTSA rows are left out on LUW unless their support flags are set;
					// the skipped indexes keep null entries in qwtLUWFcnList.
					if ((!qwtLUWFunctions.values()[i].name()
							.equals("WAPC") || LUWWAPCSupported)
							&& (!qwtLUWFunctions.values()[i].name().equals("WTSA") || luwWTSASupported)) {
						qwtLUWFcnList[i][0] = new Label(section6, SWT.RIGHT);
						qwtLUWFcnList[i][0].setImage(ImageEntry
								.createImage("unknown.gif"));
						qwtLUWFcnList[i][0].setBackground(section6
								.getBackground());
						qwtLUWFcnList[i][0].setLayoutData(imgData);
						qwtLUWFcnList[i][1] = new Label(section6, SWT.WRAP);
						qwtLUWFcnList[i][1].setText(DBCResource
								.getText("STATUS_COMP_"
										+ qwtLUWFunctions.values()[i].name()));
						qwtLUWFcnList[i][1].setLayoutData(descData);
						qwtLUWFcnList[i][1].setBackground(section6
								.getBackground());
					}
				}
			} else if (isZOS) {
				// Defaults to all rows but the last (SCA_SP), so 8 qwtFunctions give 7 rows unless
				// V11 NFM or above is confirmed; a failed check keeps 7.
				wlfnctSize = qwtFcnList.length - 1;
				try {
					// Unlike the QT section, a failed version check here drops the last row rather
					// than keeping it.
					wlfnctSize = ConnectionFactory
								.isV11NFMAbove(database.getConnection()) ? qwtFcnList.length
								: qwtFcnList.length - 1;
				} catch (OSCSQLException e) {
					// keep the reduced size when the version cannot be checked
				}

				for (int i = 0; i < wlfnctSize; i++) {
					qwtFcnList[i][0] = new Label(section6, SWT.RIGHT);
					qwtFcnList[i][0].setImage(ImageEntry.createImage("unknown.gif"));
					qwtFcnList[i][0].setBackground(section6.getBackground());
					qwtFcnList[i][0].setLayoutData(imgData);
					qwtFcnList[i][1] = new Label(section6, SWT.WRAP);
					qwtFcnList[i][1]
							.setText(DBCResource
									.getText("STATUS_COMP_"
											+ qwtFunctions.values()[i].name()));
					qwtFcnList[i][1].setLayoutData(descData);
					qwtFcnList[i][1].setBackground(section6.getBackground());
				}
			}

			DBCUIUtil.createSpacer(1, tab);
			// SYSPROC advanced statuses for z/OS
			if (isZOS) {
				advancedEnabledLabel = new Label(tab, SWT.WRAP);
				advancedEnabledLabel.setText(DBCResource
						.getText("STATUS_WCC_SP"));
				advancedEnabledLabel.setLayoutData(rowSpan2HorzData);
				// status panel
				Composite section7 = new Composite(tab, SWT.NULL);
				GridLayout layout7 = new GridLayout();
				layout7.numColumns = 2;
				layout7.verticalSpacing = 1;
				section7.setLayout(layout7);
				section7.setLayoutData(DBCUIUtil.createGrabHorizon());

				// The execute-task row is placed before the run-SQL row, the reverse of the enum
				// order; only the row order in the panel depends on this.
				wccSpExecTaskImage = new Label(section7, SWT.RIGHT);
				wccSpExecTaskImage.setImage(ImageEntry.createImage("unknown.gif"));
				wccSpExecTaskImage.setBackground(section7.getBackground());
				wccSpExecTaskImage.setLayoutData(imgData);
				wccSpExecTaskLabel = new Label(section7, SWT.WRAP);
				// Descriptions are read by enum ordinal, so advancedGroupDesc must list its
				// entries in the same order as advancedGroup.
				wccSpExecTaskLabel.setText(advancedGroupDesc[advancedGroup.WCC_SP_EXEC_TASK
						.ordinal()]);
				wccSpExecTaskLabel.setLayoutData(descData);
				wccSpExecTaskLabel.setBackground(section7.getBackground());

				wccSpRunSQLImage = new Label(section7, SWT.RIGHT);
				wccSpRunSQLImage.setImage(ImageEntry.createImage("unknown.gif"));
				wccSpRunSQLImage.setBackground(section7.getBackground());
				wccSpRunSQLImage.setLayoutData(imgData);
				wccSpRunSQLLabel = new Label(section7, SWT.WRAP);
				wccSpRunSQLLabel.setText(advancedGroupDesc[advancedGroup.WCC_SP_RUNSQL
						.ordinal()]);
				wccSpRunSQLLabel.setLayoutData(descData);
				wccSpRunSQLLabel.setBackground(section7.getBackground());
				try {
					// The statistics advice row exists only on V11 NFM or above, so
					// scaSpStatAdviseImage and scaSpStatAdviseLabel stay null otherwise.
					if (ConnectionFactory
							.isV11NFMAbove(database.getConnection())) {
						scaSpStatAdviseImage = new Label(section7, SWT.RIGHT);
						scaSpStatAdviseImage.setImage(ImageEntry
								.createImage("unknown.gif"));
						scaSpStatAdviseImage.setBackground(section7
								.getBackground());
						scaSpStatAdviseImage.setLayoutData(imgData);
						scaSpStatAdviseLabel = new Label(section7, SWT.WRAP);
						scaSpStatAdviseLabel
								.setText(advancedGroupDesc[advancedGroup.SCA_SP_STAT_ADVICE
										.ordinal()]);
						scaSpStatAdviseLabel.setLayoutData(descData);
						scaSpStatAdviseLabel.setBackground(section7
								.getBackground());

					}
				} catch (OSCSQLException e) {
					// the statistics advice procedure is not shown when the version cannot be checked
				}
			}
		}
		

		return tab;
	}
	
	private void createExplainToolBar(Composite section) {
		final ToolBar toolBar=new ToolBar(section,  SWT.FLAT
                | SWT.WRAP | SWT.RIGHT);
		GridData gdTool = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING);
		gdTool.grabExcessHorizontalSpace = true;
		
		
		toolBar.setLayoutData(gdTool);
		toolBar.getAccessible().addAccessibleListener(DBCUIUtil.getAccessibleListener(toolBar));

		showAll = new ToolItem(toolBar, SWT.PUSH);
		showAll.setImage(ImageEntry.createImage("showUsers.gif"));
		showAll.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_SHOW_ALL_USERS);

		showAll.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				retrieveIds();
			}
		});

		ToolItem separator1 = new ToolItem(toolBar, SWT.SEPARATOR);
		separator1.setEnabled(true);

		enableExplainUser = new ToolItem(toolBar, SWT.PUSH);
		enableExplainUser.setImage(ImageEntry.createImage("createExpTable.gif"));
		enableExplainUser.setToolTipText(DBCResource.getText("CONFIG_DIALOG_TAB_EXP_CREATE_EXP_TOOLTIP"));

		createAliasToolbarIcon = new ToolItem(toolBar, SWT.PUSH);
		createAliasToolbarIcon.setImage(ImageEntry.createImage("createExplainAlias.gif"));
		createAliasToolbarIcon.setToolTipText(DBCResource.getText("CONFIG_DIALOG_TAB_EXP_EXP_ALIAS_TOOLTIP"));

		ToolItem separator2 = new ToolItem(toolBar, SWT.SEPARATOR);
		separator2.setEnabled(true);

		manageExplainUserIcon = new ToolItem(toolBar, SWT.PUSH);
		manageExplainUserIcon.setImage(ImageEntry.createImage("manageUsersicon.gif"));
		manageExplainUserIcon.setToolTipText(DBCResource.getText("CONFIG_DIALOG_TAB_EXP_EXP_MANAGE_TOOLTIP"));
	}
	
	/**
	 * Read once when the dialog is constructed; the layout does not react to a later high contrast
	 * switch.
	 */
	boolean highContrast = PlatformUI.getWorkbench().getDisplay().getHighContrast();
	
	private void createSubsystemToolBar(Composite section) {

		zosTopToolBar=new ToolBar(section, SWT.FLAT
                | SWT.WRAP | SWT.RIGHT);
		GridData gdTool = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING);
		gdTool.grabExcessHorizontalSpace = true;
		
		
		zosTopToolBar.setLayoutData(gdTool);

	

		serverRefresh = new ToolItem(zosTopToolBar, SWT.PUSH);
		zosTopToolBar.getAccessible().addAccessibleListener(DBCUIUtil.getAccessibleListener(zosTopToolBar));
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
    				Tracer.trace(0, "ShowConfigStatusDialog", "createSubsystemToolbar", "creating db configuration wizard");

				// The wizard opens only after the user confirms.
				if (
						MessageDialog.openConfirm(page.getShell(),DBCResource.getText("CONFIG_FOR_TUNING_TITLE") ,
								DBCResource.getText("CONFIG_DIALOG_OPEN_WIZARD_CONF_DIALOG")
								+ DBCResource.getText("64"))) {

					ConfigWizard wizard = new ConfigWizard(ShowConfigStatusDialog.this.database, dbLicense, 0);


					DBCWizardDialog dialog = new DBCWizardDialog(page.getShell(), wizard);
					int result = dialog.open();
					// A result of 0 is the OK return code, and only then is the status refreshed.
					if (result == 0) {
						refreshZOS(page);
					}	
					if (Tracer.isEnabled())
    					Tracer.trace(0, "ShowConfigStatusDialog", "createSubsystemToolbar", "wizard opened");

				}
			}
		});
		
		ToolItem separator2 = new ToolItem(zosTopToolBar, SWT.SEPARATOR);
		separator2.setEnabled(true);

		// user management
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

	
	private ToolBar zosTopToolBar;
	
	private Label basicFcnLabel;

	private Label qtFcnLabel;

	private Label qwtEnableLabel;

	private Label advancedEnabledLabel;

	private String[] advancedGroupDesc = {
			"SYSPROC.OPT_RUNSQL", "SYSPROC.OPT_EXECUTE_TASK", "SYSPROC.OPT_STAT_ADVICE" };

	private boolean vphSupported = false;

	private boolean LUWWAPCSupported = false;

	private boolean luwWTSASupported = false;

	Label[][] basicFcnList = new Label[basicFunctions.values().length][2];
	Label[][] qtFcnList = new Label[qtFunctions.values().length][2];
	Label[][] qwtFcnList = new Label[qwtFunctions.values().length][2];
	Label[][] qwtLUWFcnList = new Label[qwtLUWFunctions.values().length][2];
	String dbLicense = "";

	/**
	 * Overwritten on z/OS in createTabEnabledControl with the row count actually laid out.
	 */
	int wlfnctSize = qwtFcnList.length; // z/OS qwt feature
	Label wccSpRunSQLLabel = null;
	Label wccSpRunSQLImage = null;
	Label wccSpExecTaskLabel = null;
	Label wccSpExecTaskImage = null;
	Label scaSpStatAdviseLabel = null;
	Label scaSpStatAdviseImage = null;

	/**
	 * Both the current SQLID and the explain SQLID are set to the same value.
	 */
	private void syncAllSQLIDs(String testID) {
		database.setSQLID(testID);
		database.setExplainSQLID(testID);
	}		
	
}
