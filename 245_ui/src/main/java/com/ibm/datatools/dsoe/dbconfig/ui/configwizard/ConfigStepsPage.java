/*
 * Wizard page that shows the DB alias, SQLID and schema of the chosen subsystem together with a
 * numbered list of the configuration steps the wizard will run. createContentPart builds the
 * widgets and then calls initValues, which fills the fields from the subsystem and a cached
 * properties file and numbers the steps from the wizard's visible pages plus three fixed steps. On
 * the first refresh, refreshPage reconnects the subsystem and, if connected, starts
 * RefreshStatusThread. That thread binds the BASIC package when needed, rechecks explain tables,
 * licensed tables, explain IDs and package auth IDs, and disables the page and wizard buttons
 * while it works.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.configwizard;

import com.ibm.datatools.dsoe.common.admin.ExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.StatementCacheTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionMapper;
import com.ibm.datatools.dsoe.common.da.PackageManager;
import com.ibm.datatools.dsoe.common.da.exception.PackageBindException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCUIPlugin;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Authid;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.DBCWizardDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigCacheManager;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DefaultSqlidCacheManager;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * This page is used to display the necessary steps that will be taken in the configuration
 * process.
 * 
 */

public class ConfigStepsPage extends ConfigWizardPage {

	/**
	 * Class name passed to the trace and log calls in the refresh thread.
	 */
	private static final String className = ConfigStepsPage.class.getName();
	/**
	 * Alias, schema and SQLID fields; they become read-only once a connected subsystem has filled
	 * them.
	 */
	Text dbaliasText;
	Text schemaText;
	Text sqlidText;
	Composite content;
	/**
	 * Set by refreshPage so that refresh starts the status check only the first time it is called
	 * on this page.
	 */
	private boolean refreshed;

	private List detailStepsList;
	/**
	 * Running step number; it is incremented before each entry is added, so the first step shown
	 * is 1, and it is never reset.
	 */
	private int detailedStepsCount = 0;

	/**
	 * ConfigStepsPage constructor
	 */
	protected ConfigStepsPage() {
		// Passes the wizard title, the page title and the page image to the base page.
		super(DBCConstants.SUBSYSTEM_WIZARD_TITLE, DBCResource
				.getText("CONFIG_WIZARD_STEP_PAGE_TITLE"), ImageEntry
				.createImageDescriptor("query_tuner_64.png"));
		setDescription(DBCResource.getText("CONFIG_WIZARD_STEP_PAGE_DESC"));
		refreshed = false;
	}

	/** {@inheritDoc} */
	@Override
	protected void createContentPart(final Composite top) {
		PlatformUI.getWorkbench().getHelpSystem().setHelp(top,
				"com.ibm.datatools.dsoe.dbconfig.ui.cfg_db_wiz_intro");

		Composite composite = new Composite(top, SWT.NONE);
		GridData data = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(data);
		composite.setLayout(new GridLayout());

		createLicenseLabel(composite);

		// Two-column grid so that each label sits beside its text field.
		Composite content = new Composite(composite, SWT.NONE);
		content.setLayoutData(new GridData());

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.horizontalSpacing = 20;
		layout.marginLeft = 10;
		content.setLayout(layout);

		Label label = new Label(content, SWT.LEFT);
		label.setText(DBCResource.getText("CONFIG_WIZARD_DBALIAS_LABEL"));
		data = new GridData();
		data.minimumWidth = 100;
		label.setLayoutData(data);
		this.dbaliasText = new Text(content, 22);
		data = new GridData();
		data.widthHint = 200;
		this.dbaliasText.setLayoutData(data);
		this.dbaliasText
				.setToolTipText(DBCConstants.CONNECT_PAGE_DBALIAS_tooltip);

		label = new Label(content, SWT.LEFT);
		label.setText(DBCResource.getText("CONFIG_WIZARD_SQLID_LABEL"));
		data = new GridData();
		data.minimumWidth = 100;
		label.setLayoutData(data);
		this.sqlidText = new Text(content, 22);
		data = new GridData();
		data.widthHint = 200;
		this.sqlidText.setLayoutData(data);
		this.sqlidText
				.setToolTipText(DBCConstants.CONNECT_PAGE_LOCATION_tooltip);

		label = new Label(content, SWT.LEFT);
		label.setText(DBCConstants.CONNECT_PAGE_SCHEMA_LABEL);
		data = new GridData();
		data.minimumWidth = 100;
		label.setLayoutData(data);
		this.schemaText = new Text(content, 22);
		data = new GridData();
		data.widthHint = 200;
		this.schemaText.setLayoutData(data);
		this.schemaText
				.setToolTipText(DBCConstants.CONNECT_PAGE_SCHEMA_tooltip);

		DBCUIUtil.createSpacer(content, 1);

		Composite stepComp = new Composite(composite, SWT.NONE);
		stepComp.setLayoutData(new GridData());
		layout = new GridLayout();
		layout.horizontalSpacing = 20;
		layout.marginLeft = 10;
		stepComp.setLayout(layout);

		Label stepLabel = new Label(stepComp, SWT.NULL);
		stepLabel.setText(DBCResource.getText("CONFIG_WIZARD_STEP_INTRO_LABEL"));
		DBCUIUtil.createSpacer(stepComp);
		// Created empty here and filled by initValues; its background is matched to the content
		// composite.
		detailStepsList = new List(stepComp, 840);
		detailStepsList.setBackground(content.getBackground());
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalIndent = 10;
		detailStepsList.setLayoutData(data);

		Label stepClosing = new Label(stepComp, SWT.NULL);
		stepClosing.setText(DBCResource
				.getText("CONFIG_WIZARD_STEP_FINISH_LABEL"));

		// The progress widgets must exist before the refresh thread shows them, and initValues
		// runs last because it writes into the text fields and the list created above.
		createProgress(stepComp);
		initValues();
	}

	private void initValues() {
		Subsystem subsystem = getSubsystem();
		// Cached SQLID and schema values are applied only when the wizard was not opened from the
		// status dialog. The keys are the subsystem alias followed by a suffix text from the
		// resources.
		if (!((ConfigWizard) getWizard()).openFromStatusDialog
				&& subsystem != null) {
			try {
				Properties sqlidvalues = DefaultSqlidCacheManager
						.readPropertiesFile();
				if (sqlidvalues != null) {
					String sqlid = (String) sqlidvalues.get(subsystem
							.getAlias()
							+ DBCResource.getText("CONFIG_WIZARD_SQLID_SUFFIX"));
					// A missing or empty cached SQLID leaves the subsystem unchanged; a present
					// one sets both the SQLID and the explain SQLID.
					if (sqlid != null && sqlid.length() > 0) {
						subsystem.setSQLID(sqlid);
						subsystem.setExplainSQLID(sqlid);
					}
					String schema = (String) sqlidvalues
							.get(subsystem.getAlias()
									+ DBCResource
											.getText("CONFIG_WIZARD_SCHEMA_SUFFIX"));
					if (schema != null && schema.length() > 0) {
						subsystem.setQualifier(schema);
					}
				}
			} catch (IOException e1) {
				DBCUIUtil.exceptionLogTrace(e1, "ShowConfigStatusDialog",
						"DefaultSqlidBtn.widgetSelected", e1.getMessage());
			}
		}

		// A null subsystem is handled here in the same way as a subsystem that is not connected.
		if (subsystem != null && subsystem.isConnected()) {
			// The fields are filled only when the subsystem is connected; otherwise they keep
			// whatever they already hold.
			this.dbaliasText.setText(subsystem.getAlias());
			// The empty-schema fallback runs before the schema field is filled, so the field shows
			// the explain SQLID that the subsystem uses as its qualifier.
			if (subsystem.getQualifier().equals(""))
				subsystem.setQualifier(getSubsystem().getExplainSQLID());
			this.schemaText.setText(subsystem.getQualifier());
			// Only the displayed SQLID is upper-cased; the value stored in the subsystem keeps its
			// case.
			this.sqlidText.setText(subsystem.getExplainSQLID().toUpperCase());
			if (getSubsystem().isConnected())
				;

			this.dbaliasText.setEditable(false);
			this.schemaText.setEditable(false);
			this.sqlidText.setEditable(false);
		} else {
			// Set focus to Alias text if it is blank.
			if ("".equals(this.dbaliasText.getText()))
				this.dbaliasText.setFocus();
		}

		// Visible pages
		ConfigWizard wizard = (ConfigWizard) getWizard();
		// Pages are matched by identity, in the order of visiblePages, and each matched step is
		// followed by a blank entry as a separator. For example, with the bind and create-table
		// pages visible, the list reads step 1 bind, step 2 QT tables, then steps 3 to 5 from the
		// fixed entries below.
		for (int i = 0; i < wizard.visiblePages.size(); ++i) {
			if (wizard.visiblePages.get(i) == wizard.bindPage) {
				++detailedStepsCount;
				this.detailStepsList
						.add(DBCResource.getText("CONFIG_WIZARD_STEP_STEP_LABEL")
								+ " "
								+ detailedStepsCount
								+ DBCResource
										.getText("CONFIG_WIZARD_STEP_BIND_STEP_LABEL"));
				this.detailStepsList.add("");
			} else if (wizard.visiblePages.get(i) == wizard.enableExplainPage) {
				++detailedStepsCount;
				this.detailStepsList
						.add(DBCResource.getText("CONFIG_WIZARD_STEP_STEP_LABEL")
								+ " "
								+ detailedStepsCount
								+ DBCResource
										.getText("CONFIG_WIZARD_STEP_EXP_STEP_LABEL"));
				this.detailStepsList.add("");
			} else if (wizard.visiblePages.get(i) == wizard.createTablePage) {
				++detailedStepsCount;
				this.detailStepsList
						.add(DBCResource.getText("CONFIG_WIZARD_STEP_STEP_LABEL")
								+ " "
								+ detailedStepsCount
								+ DBCResource
										.getText("CONFIG_WIZARD_STEP_QT_STEP_LABEL"));
				this.detailStepsList.add("");
			}
		}

		// The grant-package, grant-explain and explain-alias steps are appended whatever pages are
		// visible.
		++detailedStepsCount;
		this.detailStepsList
				.add(DBCResource.getText("CONFIG_WIZARD_STEP_STEP_LABEL")
						+ " "
						+ detailedStepsCount
						+ DBCResource
								.getText("CONFIG_WIZARD_STEP_GRANTPACKAGE_STEP_LABEL"));
		this.detailStepsList.add("");
		++detailedStepsCount;
		this.detailStepsList
				.add(DBCResource.getText("CONFIG_WIZARD_STEP_STEP_LABEL")
						+ " "
						+ detailedStepsCount
						+ DBCResource
								.getText("CONFIG_WIZARD_STEP_GRANTEXP_STEP_LABEL"));
		this.detailStepsList.add("");
		++detailedStepsCount;
		this.detailStepsList
				.add(DBCResource.getText("CONFIG_WIZARD_STEP_STEP_LABEL")
						+ " "
						+ detailedStepsCount
						+ DBCResource
								.getText("CONFIG_WIZARD_STEP_EXPALIAS_STEP_LABEL"));
		this.detailStepsList.add("");
	}

	protected void cancelConnect() {
	}

	/** {@inheritDoc} */
	@Override
	protected void setDefaultButton() 
	{
	    // Copies the page shell's default button onto the container's shell; nothing changes when
	    // the container has no shell.
	    Shell shell = getContainer().getShell();
	    if (shell != null) {
	      shell.setDefaultButton(getShell().getDefaultButton());
	    }
	}

	/** {@inheritDoc} */
	@Override
	protected void refresh() {
		// The status check starts only on the first call, but the base refresh and the focus on
		// the steps list happen on every call.
		if (!refreshed)
			refreshPage();
		super.refresh();
		this.detailStepsList.setFocus();
	}

	/**
	 * Refresh the database connection and, if connected, start refreshing
	 * the configuration status in a separate thread.
	 */
	protected void refreshPage() {
		// The flag is set before the null check, so a page without a subsystem does not try again
		// on later refreshes.
		refreshed = true;
		Subsystem subsystem = getSubsystem();
		if (subsystem == null)
			return;

		// Refresh database connection
		subsystem.refreshConnection();
		if (subsystem.isConnected()) {
			RefreshStatusThread thread = new RefreshStatusThread(subsystem,
					this);
			thread.start();
		}

	}

	/**
	 * A separate thread so the UI does not block during refresh.
	 * 
	 */
	private class RefreshStatusThread extends SubsystemThread {
		/**
		 * RefreshStatusThread constructor.
		 */
		public RefreshStatusThread(Subsystem subsystem, ConfigStepsPage page) {
			// Stores the subsystem and the page in fields declared by SubsystemThread.
			setName("Status Refresh Thread");
			this.subsystem = subsystem;
			this.page = page;
		}

		/**
		 * Refresh the subsystem status. Bind the basic package if needed, then
		 * check explain tables, licensed tables, explain IDs and package
		 * authorization IDs.
		 */
		public void run() {
			// Most steps use the page's current subsystem fetched below, while
			// refreshConfigInfoFromDB receives the subsystem stored in the constructor.
			showProgressBar(DBCConstants.CONNECT_PROGRESS_LABEL);
			Subsystem subsystem = ConfigStepsPage.this.getSubsystem();
			try {
				// Refresh packages
				SubsystemUtil.checkLicensedPackageStatus(subsystem, false);

				if (!subsystem.isPkgBound("BASIC")) {
					try {
						// After a successful bind, BASIC is marked bound and starts with an empty
						// auth ID list.
						subsystem.bindPackage(subsystem.getSQLID(), "BASIC");
						subsystem.setPkgBound("BASIC", true);
						subsystem.setPkgAuthIds("BASIC",
								new ArrayList<>());
					} catch (PackageBindException e) {
						// A failed bind still marks BASIC as bound, so the table and auth ID
						// checks below still run after the error is shown and logged.
						subsystem.setPkgBound("BASIC", true);
						error(e, DBCResource
								.getText("SUBSYSTEM_STATUS_REFRESH_DATABASE"));
						if (DBCUIUtil.isTraceEnabled()
								|| DBCUIUtil.isLogEnabled())
							DBCUIUtil
									.exceptionLogTrace(e, ConfigStepsPage.className,
											"RefreshStatusThread", e
													.getMessage());
						DBCUIPlugin.writeLog(e);
					} catch (Exception e) {
						subsystem.setPkgBound("BASIC", true);
						error(e, DBCResource
								.getText("SUBSYSTEM_STATUS_REFRESH_DATABASE"));
						if (DBCUIUtil.isTraceEnabled()
								|| DBCUIUtil.isLogEnabled())
							DBCUIUtil
									.exceptionLogTrace(e, ConfigStepsPage.className,
											"RefreshStatusThread", e
													.getMessage());
						DBCUIPlugin.writeLog(e);
					}
				}
				if (subsystem.isPkgBound("BASIC")) {
					// Refresh explain table
					showProgressBar(DBCConstants.CONNECT_PROGRESS_LABEL);
					checkExplainTableStatus();

					// Refresh QT tables
					showProgressBar(DBCConstants.CONNECT_PROGRESS_LABEL);
					SubsystemUtil.checkLicensedTableStatus(subsystem, false,
							new ArrayList<>(), new ArrayList<>());
					showProgressBar(DBCConstants.CONNECT_PROGRESS_LABEL);
					ConfigStepsPage.this.retrieveExplainIDs(subsystem);

					// Auth IDs are queried only for packages that are bound; unbound packages keep
					// their current auth ID lists.
					String[] pkgNames = DBCFGUtil.getPackageList(subsystem);
					for (int i = 0; i < pkgNames.length; i++) {
						if (subsystem.isPkgBound(pkgNames[i])) {
							subsystem.setPkgAuthIds(pkgNames[i],
									PackageManager.listAvailableAuthIDs(
											subsystem.getConnection(),
											pkgNames[i]));
						}
					}

					DBConfigCacheManager cfmgr = new DBConfigCacheManager(
							subsystem.getConinfo());
					if (cfmgr != null) {
						boolean sampleCheck = false;
						boolean progressIndicator = false;
						cfmgr.refreshConfigInfoFromDB(sampleCheck,
								this.subsystem, progressIndicator);
					}
				}

			} catch (DSOEException e) {
				// Adds a user-action message to the database exception before it is shown, traced
				// and written to the plugin log.
				DSOEException e1 = DBCFGExceptionMapper
						.mapException(
								e,
								DBCFGExceptionMapper
										.addUserActionMessage("17020151"));
				error(e1, DBCResource
						.getText("SUBSYSTEM_STATUS_REFRESH_DATABASE"));
				if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
					DBCUIUtil.exceptionLogTrace(e1, ConfigStepsPage.className,
							"RefreshStatusThread", e1.getMessage());
				DBCUIPlugin.writeLog(e1);
			} catch (Exception e) {
				error(e, DBCResource
						.getText("SUBSYSTEM_STATUS_REFRESH_DATABASE"));
				if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
					DBCUIUtil.exceptionLogTrace(e, ConfigStepsPage.className,
							"RefreshStatusThread", e.getMessage());
				DBCUIPlugin.writeLog(e);

			} finally {
				// Runs on success and on failure, so the controls and buttons disabled by
				// showProgressBar are enabled again.
				stopProgressBar();
			}
		}

		/**
		 * Show the on-going message in the progress bar.
		 * 
		 * @param name
		 *            Message to be displayed
		 */
		@Override
		protected void showProgressBar(final String name) {
			// After a cancel no UI update is made. syncExec runs the widget changes on the display
			// thread and blocks this worker until they finish.
			if (isCanceled())
				return;

			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.traceOnly(ConfigStepsPage.className, "showProgressBar",
						"Show progress bar: " + name);
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					Control mywindow = ConfigStepsPage.this.getControl();

					if (mywindow != null)
						RefreshStatusThread.this.setEnabled(mywindow, false);

					RefreshStatusThread.this.setWizardButtonEnabled(false);
					ConfigStepsPage.this.bar.setVisible(true);
					ConfigStepsPage.this.indicatorLabel.setText(name);
				}
			});
		}

		/**
		 * Stop the progress bar.
		 */
		protected void stopProgressBar() {
			if (isCanceled())
				return;

			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.traceOnly(ConfigStepsPage.className, "stopProgressBar", "");
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					Control mywindow = ConfigStepsPage.this.getControl();

					if (mywindow != null)
						RefreshStatusThread.this.setEnabled(mywindow, true);

					RefreshStatusThread.this.setWizardButtonEnabled(true);
					ConfigStepsPage.this.indicatorLabel.setText("");
					// Remove progress bar from the page
					ConfigStepsPage.this.bar.setVisible(false);
					ConfigStepsPage.this.detailStepsList.setFocus();
				}
			});
		}

		/** {@inheritDoc} */
		protected void setEnabled(Control control, boolean enabled) {
			// Walks the control tree recursively, skipping disposed controls and the progress bar
			// and its label so that progress stays visible while everything else is disabled.
			if (control == null || control.isDisposed())
				return;

			if (control == ConfigStepsPage.this.indicatorLabel
					|| control == ConfigStepsPage.this.bar)
				return;

			control.setEnabled(enabled);

			if (control instanceof Composite) {
				Composite composite = (Composite) control;
				Control[] children = composite.getChildren();
				for (int i = 0; i < children.length; i++) {
					setEnabled(children[i], enabled);
				}
			}
		}

		/**
		 * Enable/disable the Back and Next buttons of the wizard. On this page
		 * the Back and Finish buttons are always disabled.
		 * 
		 * @param enabled
		 *            true to enable the buttons; false otherwise
		 */
		protected void setWizardButtonEnabled(boolean enabled) {
			// Next follows the enabled flag, but while this page is current, Back and Finish are
			// always disabled. For example, stopProgressBar passes true and gives Back off, Next
			// on, Finish off.
			DBCWizardDialog wizDialog = (DBCWizardDialog) ConfigStepsPage.this.getWizard()
					.getContainer();
			Button b = wizDialog.getButton(IDialogConstants.BACK_ID);
			if (b != null) {
				b.setEnabled(enabled);
				if (wizDialog.getCurrentPage() instanceof ConfigStepsPage) {
					b.setEnabled(false);
				}
			}
			b = wizDialog.getButton(IDialogConstants.NEXT_ID);
			if (b != null)
				b.setEnabled(enabled);
			b = wizDialog.getButton(IDialogConstants.FINISH_ID);
			if ((b != null)
					&& (wizDialog.getCurrentPage() instanceof ConfigStepsPage))
				b.setEnabled(false);
		}
	}

	/**
	 * Builds the subsystem's explain auth ID list from the explain tables and, when they apply,
	 * the statement cache tables, and stores it with setAuthIDs.
	 */
	public void retrieveExplainIDs(Subsystem database)
			throws TableManagerException {
		// Disable the table cache while checking the tables
		boolean old = TableManager.isCacheEnabled();
		// Table caching is turned off so the lookups read the tables as they are now.
		TableManager.setCacheEnabled(false);

		HashMap expMap;
		// Ignore the statement cache before version 8 and in CM mode
		boolean useExplainOnly = database.getVersion() < 8
				|| (database.getVersion() == 8 && database.isCmMode());
		HashMap cacheMap = new HashMap();
		try {
			expMap = ExplainTableManager.listAvailableAuthIDs(database
					.getConnection());
			if (!useExplainOnly)
				cacheMap = StatementCacheTableManager.listAvailableAuthIDs(database
						.getConnection());
		} finally {
			// The previous cache setting is restored whether or not the lookups return normally.
			TableManager.setCacheEnabled(old);
		}

		java.util.List authids = new ArrayList();

		Iterator iter = expMap.keySet().iterator();
		while (iter.hasNext()) {
			String id = (String) iter.next();
			// Explain-only status codes: 1 gives YES, 2 gives INCORRECT_VERSION, and any other
			// value gives UNKNOWN_FORMAT.
			if (useExplainOnly) {
				Authid authid = new Authid();
				authid.id = id;
				int ret = ((Integer) expMap.get(id)).intValue();
				if (ret == 1)
					authid.status = StatusType.YES;
				else if (ret == 2)
					authid.status = StatusType.INCORRECT_VERSION;
				else
					authid.status = StatusType.UNKNOWN_FORMAT;
				authids.add(authid);
			} else {
				// An ID must be present in both maps. Both codes equal to 1 gives YES; any other
				// mix of 1 and 2 gives INCORRECT_VERSION, and anything else gives UNKNOWN_FORMAT.
				// For example, explain 1 with cache 3 is UNKNOWN_FORMAT, and an ID missing from a
				// non-null cache map is left out.
				if (cacheMap != null && cacheMap.containsKey(id)) {
					Authid authid = new Authid();
					authid.id = id;
					int expStatus = ((Integer) expMap.get(id)).intValue();
					int cacheStatus = ((Integer) cacheMap.get(id)).intValue();
					if (expStatus == 1 && cacheStatus == 1)
						authid.status = StatusType.YES;
					else if ((expStatus == 1 && cacheStatus == 2)
							|| (expStatus == 2 && cacheStatus == 1)
							|| (expStatus == 2 && cacheStatus == 2))
						authid.status = StatusType.INCORRECT_VERSION;
					else
						authid.status = StatusType.UNKNOWN_FORMAT;
					authids.add(authid);
				} else if (cacheMap == null) {
					Authid authid = new Authid();
					authid.id = id;
					int ret = ((Integer) expMap.get(id)).intValue();
					if (ret == 1)
						authid.status = StatusType.YES;
					else if (ret == 2)
						authid.status = StatusType.INCORRECT_VERSION;
					else
						authid.status = StatusType.UNKNOWN_FORMAT;
					authids.add(authid);
				}
			}
		}
		// The subsystem's auth ID list is replaced by the one built here.
		database.setAuthIDs(authids);
	}

}
