/*
 * Wizard page that shows the connected subsystem's alias, location and schema, lets the user enter
 * an SQLID, and refreshes the subsystem's status. createContentPart builds the fields, the SQLID
 * group and the progress area, then initValues fills them from the subsystem and lines up the
 * connection's current SQLID. The refresh button runs check and then refreshPage. check stores the
 * upper-cased SQLID on the subsystem, sets it on the connection and derives the sysadm flag and
 * the version data. refreshPage starts a RefreshStatusThread that reads package and table status
 * in the background. Both the useCache checkbox and the LOCAL_DATABASE_STATUS preference set the
 * wizard's refreshStatus flag to the opposite of their value.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.wizards;

import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.da.PackageManager;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCUIPlugin;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.preferences.ui.OEPreferenceInitializer;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class ConnectPage extends SubsystemWizardPage {
	private static final String className = ConnectPage.class.getName();

	Text dbaliasText;
	Text locationText;
	Text schemaText;
	Text sqlidText;
	Button connectButton;
	Button rememberID;
	Composite content;

	private Button useCache;
	private Button refreshStatus;
	private Subsystem subsystem;
	/**
	 * Set by refreshPage, so refresh starts the automatic status refresh at most once per page
	 * instance, while the refresh button calls refreshPage directly and ignores it.
	 */
	private boolean refreshed;

	protected ConnectPage() {
		super(DBCConstants.SUBSYSTEM_WIZARD_TITLE, DBCConstants.CONNECT_PAGE_TITLE,
				ImageEntry.createImageDescriptor("connect_page.gif"));
		setDescription(DBCConstants.CONNECT_PAGE_DESC);
		refreshed = false;
	}

	protected void createContentPart(Composite top) {
		Composite content = new Composite(top, SWT.NONE);
		content.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.marginLeft = 10;
		content.setLayout(layout);

		{
			Composite fieldComposite = new Composite(content, SWT.NONE);
			GridData data = new GridData(GridData.FILL_HORIZONTAL);
			fieldComposite.setLayoutData(data);
			layout = new GridLayout();
			layout.numColumns = 3;
			layout.horizontalSpacing = 20;
			fieldComposite.setLayout(layout);

			Label label = new Label(fieldComposite, SWT.LEFT);
			label.setText(DBCConstants.CONNECT_PAGE_DATABASE_LABEL);
			data = new GridData();
			data.minimumWidth = 100;
			label.setLayoutData(data);

			dbaliasText = new Text(fieldComposite, 22);
			data = new GridData();
			data.widthHint = 200;
			dbaliasText.setLayoutData(data);
			dbaliasText.setToolTipText(DBCConstants.CONNECT_PAGE_DBALIAS_tooltip);
			DBCUIUtil.createSpacer(fieldComposite, 1);

			label = new Label(fieldComposite, SWT.LEFT);
			label.setText(DBCConstants.CONNECT_PAGE_LOCATION_LABEL);
			data = new GridData();
			data.minimumWidth = 100;
			label.setLayoutData(data);

			locationText = new Text(fieldComposite, 22);
			data = new GridData();
			data.widthHint = 200;
			locationText.setLayoutData(data);
			locationText.setToolTipText(DBCConstants.CONNECT_PAGE_LOCATION_tooltip);
			DBCUIUtil.createSpacer(fieldComposite, 1);

			label = new Label(fieldComposite, SWT.LEFT);
			label.setText(DBCConstants.CONNECT_PAGE_SCHEMA_LABEL);
			data = new GridData();
			data.minimumWidth = 100;
			label.setLayoutData(data);

			schemaText = new Text(fieldComposite, 22);
			data = new GridData();
			data.widthHint = 200;
			schemaText.setLayoutData(data);
			schemaText.setToolTipText(DBCConstants.CONNECT_PAGE_SCHEMA_tooltip);

			DBCUIUtil.createSpacer(fieldComposite, 1);

			DBCUIUtil.createSpacer(fieldComposite, 6);

		}
		// Only widgets that exist at this point get the dialog font from this call; the SQLID
		// group and progress area are built after it.
		Dialog.applyDialogFont(top);

		createSQLIDGroup(content);

		createProgress(content);

		// Must run after the widgets are created, because it writes into the text fields and into
		// useCache, which createSQLIDGroup creates.
		initValues();

		PlatformUI.getWorkbench().getHelpSystem().setHelp(getShell(), "com.ibm.datatools.dsoe.dbconfig.ui.config_subsystem"); //$NON-NLS-1$

	}

	/**
	 * Builds a three-column group: a wrapped info label across all columns, then the SQLID label,
	 * the SQLID field, and a column holding the refresh button and the cache checkbox, and below
	 * them a full-width row for the status area.
	 */
	private void createSQLIDGroup(Composite composite) {
		Group group = new Group(composite, SWT.NONE);
		group.setText(DBCConstants.CONNECT_PAGE_SQLID_GROUP_LABEL);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		group.setLayoutData(data);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		group.setLayout(layout);

		Label infoLabel = new Label(group, SWT.LEFT | SWT.WRAP);
		infoLabel.setText(DBCConstants.CONNECT_PAGE_GROUP_INFO_LABEL);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.horizontalSpan = 3;
		data.horizontalIndent = 5;
		data.verticalIndent = 10;
		data.widthHint = 350;
		infoLabel.setLayoutData(data);

		Label label = new Label(group, SWT.LEFT);
		label.setText(DBCConstants.CONNECT_PAGE_SQLID_LABEL);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.grabExcessVerticalSpace = false;
		data.horizontalIndent = 15;
		data.verticalIndent = 30;
		data.minimumWidth = 25;
		label.setLayoutData(data);

		Composite temp = new Composite(group, SWT.NONE);
		layout = new GridLayout();
		layout.marginLeft = 50;
		temp.setLayout(layout);

		sqlidText = new Text(temp, SWT.BORDER);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.widthHint = 200;
		sqlidText.setLayoutData(data);
		sqlidText.setEditable(true);
		sqlidText.addFocusListener(new FocusListener() {
			@Override
			public void focusLost(FocusEvent e) {
			}

			@Override
			public void focusGained(FocusEvent e) {
			}
		});
		sqlidText.setToolTipText(DBCConstants.CONNECT_PAGE_SQLID_tooltip);

		Composite button = new Composite(group, SWT.NONE);
		layout = new GridLayout();
		button.setLayout(layout);
		refreshStatus = new Button(button, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		data.verticalIndent = 20;
		refreshStatus.setLayoutData(data);

		refreshStatus.setText(DBCConstants.CONNECT_PAGE_REFRESH);
		// check runs first so the subsystem already holds the new SQLID, version and CM mode when
		// refreshPage's thread queries it.
		refreshStatus.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				check();
				refreshPage();
			}
		});
		refreshStatus.setToolTipText(DBCConstants.CONNECT_PAGE_REFRESH_TOOLTIP);

		this.useCache = DBCUIUtil.createButton(button, DBCConstants.CONNECT_PAGE_USE_LOCAL_CACHE,
				SWT.CHECK);
		data = new GridData();
		this.useCache.setLayoutData(data);
		useCache.setToolTipText(DBCConstants.CONNECT_PAGE_SUBSYSTEM_STATUS_tooltip);
		// A checked box means use the local cache, so the wizard's refreshStatus gets the inverse
		// value; checked gives false and unchecked gives true.
		this.useCache.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				Boolean sel = ConnectPage.this.useCache.getSelection();
				SubsystemWizard wizard = (SubsystemWizard) getWizard();
				wizard.refreshStatus = !sel;
			}
		});

		Composite statusComp = new Composite(group, SWT.NONE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 3;
		statusComp.setLayoutData(data);
		layout = new GridLayout();
		layout.numColumns = 1;
		statusComp.setLayout(layout);
		createStatus(statusComp);
	}

	/**
	 * Does nothing when the SQLID field is empty. Otherwise it saves the SQLID, sets it on the
	 * connection, and derives the sysadm flag, version string, numeric version and CM mode. A
	 * DSOEException while setting the SQLID is only logged, and the later steps still run. Any
	 * other exception is caught by the outer handler and only logged.
	 */
	private void check() {
		Subsystem subsystem = getSubsystem();
		// Upper-cased before use, so an entry of "dbuser" is stored and sent as "DBUSER".
		String sqlid = sqlidText.getText().toUpperCase();
		try {
			if (!"".equals(sqlid)) //$NON-NLS-1$
			{
				try {
					subsystem.setSQLID(sqlid);
					subsystem.setExplainSQLID(sqlid);//default explain sqlid to current sqlid
					// The qualifier takes the SQLID only when it is still empty; a qualifier that
					// is already set stays.
					if (subsystem.getQualifier().equals(""))
									subsystem.setQualifier(sqlid);
					if (DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.traceOnly(className, "check()", "Begin to set current SQLID to "
								+ subsystem.getSQLID());
					}
					TableManager.setCurrentSQLID(getSubsystem().getConnection(), subsystem.getSQLID());
					if (DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.traceOnly(className, "check()", "Succeeded to set current SQLID to "
								+ subsystem.getSQLID());
					}
				} catch (DSOEException ex) {
					if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
						DBCUIUtil.exceptionLogTrace(ex, className, "check()", "Failed to set current SQLID to "
								+ subsystem.getSQLID());
					}
				}
				if (DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.traceOnly(className, "check()", "Begin to check whether the current SQLID is sysadm.");
				}
				// Case-insensitive test against the literal, so "sysadm" and "SYSADM" both set the
				// flag.
				boolean isSysadm = subsystem.getSQLID().equalsIgnoreCase("SYSADM");
				if (DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.traceOnly(className, "check()", "The current SQLID is sysadm: " + isSysadm);
				}
				subsystem.setSysadm(isSysadm);

				if (DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.traceOnly(className, "check()", "Begin to check subsystem version.");
				}

				// Stays empty if either exception occurs, and that empty string is still passed to
				// setVersionStr, getVersion and isCM below.
				String dbVersion = "";
				try {
					dbVersion = TableManager.getDBVersion(getSubsystem().getConnection());
				} catch (OSCSQLException e) {
					if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
						DBCUIUtil.exceptionLogTrace(e, className, "check()", "Error getting DBVersion"
								+ e.getMessage());
					}
				} catch (ConnectionFailException e) {
					if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
						DBCUIUtil.exceptionLogTrace(e, className, "check()", "Error getting DBVersion"
								+ e.getMessage());
					}
				}

				subsystem.setVersionStr(dbVersion);

				subsystem.setVersion(SubsystemUtil.getVersion(dbVersion));

				subsystem.setCmMode(SubsystemUtil.isCM(dbVersion));
			}
		} catch (Exception e) {
			if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
				DBCUIUtil.exceptionLogTrace(e, className, "check()", e.getMessage());
			}
		}
	}

	/**
	 * For a connected subsystem it fills the fields, makes alias, location and schema read-only,
	 * and makes sure the connection uses the subsystem's SQLID. For an unconnected one it only
	 * moves focus. In both cases it then loads the cache preference into useCache and into the
	 * wizard.
	 */
	private void initValues() {
		Subsystem subsystem = getSubsystem();
		if (subsystem.isConnected()) {
			dbaliasText.setText(subsystem.getAlias());
			locationText.setText(subsystem.getName());
			// The schema field shows the subsystem's SQLID, upper-cased.
			schemaText.setText(subsystem.getSQLID().toUpperCase());;
			sqlidText.setText(subsystem.getSQLID().toUpperCase());
			// Only an empty qualifier is replaced, and it takes the explain SQLID, not the SQLID.
			if (subsystem.getQualifier().equals(""))
				subsystem.setQualifier(this.getSubsystem().getExplainSQLID());//default qualifier to explain sqlid

			getSubsystem().isConnected();
			dbaliasText.setEditable(false);
			locationText.setEditable(false);
			schemaText.setEditable(false);

			try {
				// The set is skipped when the connection's current SQLID already matches, ignoring
				// case; a failure is only logged.
				if ( !(TableManager.getCurrentSQLID(subsystem.getConnection()).equalsIgnoreCase(subsystem.getSQLID()))) {
					TableManager.setCurrentSQLID(subsystem.getConnection(), subsystem.getSQLID());
				}
			} catch (DSOEException e) {
				if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
					DBCUIUtil.exceptionLogTrace(e, className, "initValues()",
							"Failed to set current SQLID to " + subsystem.getSQLID());
				}
			}
		} else {
			// Focus goes to the alias field while it is empty, and otherwise to the location
			// field.
			if ("".equals(dbaliasText.getText())) {
				dbaliasText.setFocus();
			} else {
				locationText.setFocus();
			}
		}

		// The preference is read again on every call, and refreshStatus is its inverse: true in
		// the store means status is not refreshed.
		IPreferenceStore store = OEPreferenceInitializer.getPreferenceStore();
		boolean localDatabaseStatus = store.getBoolean("LOCAL_DATABASE_STATUS");
		this.useCache.setSelection(localDatabaseStatus);
		SubsystemWizard wizard = (SubsystemWizard) getWizard();
		wizard.refreshStatus = !localDatabaseStatus;
	}

	protected void cancelConnect() {

	}

	/**
	 * Makes Enter trigger the refresh button; nothing is set when the container has no shell.
	 */
	protected void setDefaultButton() {
		Shell shell = this.getContainer().getShell();
		if (shell != null) {
			shell.setDefaultButton(refreshStatus);
		}
	}

	/**
	 * When connected, it reloads the SQLID field from the subsystem, which overwrites any unsaved
	 * text in it.
	 */
	protected void refresh() {
		Subsystem subsystem = getSubsystem();
		if (subsystem != null && subsystem.isConnected()) {

			sqlidText.setText(subsystem.getSQLID().toUpperCase());

		}

		if (!refreshed) {
			refreshPage();
		}
	}

	/**
	 * refreshed is set before the null and connection tests, so a call that starts no thread still
	 * blocks later automatic refreshes. The thread is started only if the subsystem is still
	 * connected after refreshConnection.
	 */
	protected void refreshPage() {
		refreshed = true;
		Subsystem subsystem = getSubsystem();
		;
		if (subsystem != null) {
			subsystem.refreshConnection();

			if (subsystem.isConnected()) {
				RefreshStatusThread thread = new RefreshStatusThread(subsystem, this);
				thread.start();
			}
		}
	}

	/**
	 * Background status check that binds to the page's progress bar and status area through the
	 * inherited SubsystemThread fields.
	 */
	private class RefreshStatusThread extends SubsystemThread {

		public RefreshStatusThread(Subsystem subsystem, ConnectPage page) {
			this.setName("Status Refresh Thread");
			this.subsystem = subsystem;
			this.page = page;
		}

		public void run() {

			showProgressBar(DBCConstants.CONNECT_PROGRESS_LABEL);

			try {
				checkPackageStatus();

				// Auth IDs are fetched only for packages reported as bound; unbound packages keep
				// whatever auth IDs they already had.
				String[] pkgNames = DBCFGUtil.getPackageList(subsystem);
				for (int i = 0; i < pkgNames.length; i++) {
					if (subsystem.isPkgBound(pkgNames[i])) {
						subsystem.setPkgAuthIds(pkgNames[i], PackageManager.listAvailableAuthIDs(
								subsystem.getConnection(), pkgNames[i]));
					}
				}

				// The explain, plan comparison and stats profile table checks run only when the
				// BASIC package is bound.
				if (subsystem.isPkgBound("BASIC")) {

					checkExplainTableStatus();
					checkPlanComparisonTableStatus();
					checkStatsProfileTableStatus();

				}
			} catch (DSOEException e) {
				// Both catch blocks report through error, trace and log, then fall through, so
				// stopProgressBar runs after success and after any Exception.
				error(e);
				if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
					DBCUIUtil.exceptionLogTrace(e, className, "RefreshStatusThread", e.getMessage());
				}
				DBCUIPlugin.writeLog(e);
			} catch (Exception e) {
				error(e);
				if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
					DBCUIUtil.exceptionLogTrace(e, className, "RefreshStatusThread", e.getMessage());
				}
				DBCUIPlugin.writeLog(e);
			}
			stopProgressBar();

		}
	}

}
