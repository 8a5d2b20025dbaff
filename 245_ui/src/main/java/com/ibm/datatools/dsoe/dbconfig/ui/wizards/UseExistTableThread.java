/*
 * A background thread decides whether the EXPLAIN tables under the qualifier chosen on an
 * EnableExplainPage can be reused for the subsystem, and adopts them if so. run() shows a progress
 * bar and counts the existing EXPLAIN tables. When the page asks for the cache and the subsystem
 * needs it, it also checks the statement cache table. If the tables are there, checkAuth() probes
 * SELECT access and may switch CURRENT SQLID to the qualifier. The subsystem then records the
 * qualifier and explain status, and the page status is refreshed on the UI thread. Otherwise an
 * information dialog names the qualifier; failures go to error().
 */
package com.ibm.datatools.dsoe.dbconfig.ui.wizards;

import com.ibm.datatools.dsoe.common.admin.ExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.StatementCacheTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

/**
 * 
 * The thread to use the existing EXPLAIN tables
 * 
 */
public class UseExistTableThread extends SubsystemThread {

	/**
	 * Class name passed to every trace and log call so entries can be attributed to this thread.
	 */
	private static final String className = UseExistTableThread.class.getName();

	private boolean check = false;

	/**
	 * 
	 * The constructor of <code>UseExistTableThread</code>
	 * 
	 * @param subsystem
	 * @param page
	 */
	public UseExistTableThread(Subsystem subsystem, EnableExplainPage page) {
		this.setName("Use Exist Table Thread");
		this.subsystem = subsystem;
		this.page = page;
	}

	public void run() {

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(className, "run");

		EnableExplainPage p = (EnableExplainPage) page;

		try {

			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.traceOnly(className, "run",
						"Disable use exist table button and show progress bar");
			this.setEnabled(false);
			showProgressBar(DBCConstants.USE_EXIST_EXPLAIN_PROGRESS_LABEL);

			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.infoLogTrace(className, "run", "Begin to check the existence of tables");
			// check whether the tables enabled explain already
			boolean explainEnabled = ExplainTableManager
					.checkEnabled(subsystem.getConnection(), p.qualifier) > 0;
			boolean cacheEnabled = true;
			// The cache table is only checked when the cache is included and the EXPLAIN tables
			// exist; in every other case cacheEnabled stays true, so explainEnabled alone decides
			// the outcome.
			if (!p.includeCache || !explainEnabled) {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "run", "EXPLAN tables did not exist");
			} else {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "run", "EXPLAN tables already existed");

				// Parsed as version < 8 || (version == 8 && CM mode), so version 7 or version 8 in
				// CM mode skips the cache table check, while version 8 outside CM mode or version
				// 9 queries it.
				if (subsystem.getVersion() < 8 || subsystem.getVersion() == 8
						&& subsystem.isCmMode()) {
					cacheEnabled = true;
				} else {
					cacheEnabled = StatementCacheTableManager.checkEnabled(subsystem.getConnection(),
							p.qualifier);
					if (cacheEnabled) {
						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
							DBCUIUtil.infoLogTrace(className, "run",
									"Statement cache table already existed");
					} else {
						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
							DBCUIUtil.infoLogTrace(className, "run",
									"Statement cache table did not exist");
					}
				}
			}

			if (explainEnabled && cacheEnabled) {
				// Throws if the qualifier's PLAN_TABLE cannot be selected from, which jumps to the
				// outer catch and error(); on success CURRENT SQLID may now equal the qualifier.
				checkAuth(subsystem.getSQLID(), p.qualifier);
				SubsystemUtil.listExplainAuthIDs(subsystem);

				// A differing qualifier means checkAuth switched CURRENT SQLID, so every exit from
				// this branch either adopts the qualifier or restores the original SQLID.
				if (!subsystem.getSQLID().equals(p.qualifier)) {
					stopProgressBar();
					if (this.isCanceled()) {
						// Restoring the original SQLID on cancel is best effort; a failure here is
						// ignored.
						try {
							TableManager.setCurrentSQLID(subsystem.getConnection(),
									subsystem.getSQLID());
						} catch (DSOEException e) {

						}
						return;
					}
					if (check) {
						// The connection now runs under the qualifier, so the subsystem's SQLID is
						// updated to match it.
						subsystem.setSQLID(p.qualifier);
						subsystem.setQualifier(p.qualifier);
						subsystem.setUseExistCache(p.includeCache);
						subsystem.setSysadm(SubsystemUtil.isSysadm(subsystem));
						subsystem.setExplainStatus(StatusType.YES);
						this.addCurrentSQLIDIntoAuthIds();
						if (this.isCanceled())
							return;
						// syncExec runs the update on the UI thread and waits for it; the page may
						// have no status control, hence the null check.
						PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {

							public void run() {
								if (page.status != null)
									page.status.setExplainStatus(subsystem);
							}

						});
						checkTableStatus();
					} else {
						// Best-effort reset of CURRENT SQLID to the subsystem's own SQLID.
						try {
							TableManager.setCurrentSQLID(subsystem.getConnection(),
									subsystem.getSQLID());
						} catch (DSOEException e) {

						}
					}
				} else {
					// SQLID equals the qualifier, so no SQLID change was made and none is
					// recorded.
					subsystem.setQualifier(p.qualifier);
					subsystem.setUseExistCache(p.includeCache);
					subsystem.setSysadm(SubsystemUtil.isSysadm(subsystem));
					subsystem.setExplainStatus(StatusType.YES);
					this.addCurrentSQLIDIntoAuthIds();
					if (this.isCanceled())
						return;
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {

						public void run() {
							if (page.status != null)
								page.status.setExplainStatus(subsystem);
						}
					});
					checkTableStatus();
				}
			} else {
				// Controls are restored and the progress bar stopped before the dialog, so the
				// page is usable while the message shows.
				this.setEnabled(true);
				this.stopProgressBar();
				OSCMessage message = new OSCMessage("99010118", new String[] { p.qualifier });
				// If message 99010118 cannot be loaded, the dialog is still shown, with this empty
				// text.
				String msg = "";
				try {
					msg = ResourceReader.getResource(message);
				} catch (ResourceReaderException e) {
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.exceptionLogTrace(e, className, "run",
								"Failed to load message for 99010118");
				}
				// Final copy so the anonymous Runnable can read the message.
				final String msgg = msg;
				if (this.isCanceled())
					return;
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						MessageDialog.openInformation(page.getShell(), DBCConstants.DIALOG_WARNING,
								msgg);
					}

				});
			}

		} catch (DSOEException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.infoLogTrace(className, "run", "Failed to check the existence of tables");
			this.error(e);
		} catch (Exception e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.infoLogTrace(className, "run", "Failed to check the existence of tables");
			this.error(e);
		}

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleExit(className, "run");
	}

	/**
	 * The probe must run before the SQLID switch, so a missing table or privilege fails the check
	 * while the connection still uses its original SQLID.
	 */
	private void checkAuth(String sqlid, String qualifier) throws ConnectionFailException,
			OSCSQLException {
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(className, "checkAuth");

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.infoLogTrace(className, "checkAuth",
					"Begin to check whether the user has privileges to select from explain tables");
		// WHERE 1=0 returns no rows, so the query only tests that the table exists and can be
		// selected from.
		String sql = new StringBuilder("SELECT 1 FROM ").append(qualifier).append(
				".PLAN_TABLE WHERE 1=0").toString();
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(subsystem
				.getConnection());
		try {
			sqlExecutor.setSQLStatement(sql);
			sqlExecutor.executeQuery();
		} catch (ConnectionFailException e) {

			throw e;
		} catch (OSCSQLException e) {
			throw e;
		} finally {
			// The executor is released whether the query succeeds or throws.
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		// Reached only if the probe succeeded; the SQLID is switched temporarily, and run() later
		// adopts it or resets it.
		if (!sqlid.equals(qualifier)) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.infoLogTrace(className, "checkAuth",
						"Begin to SET CURRENT SQLID to the using qualifier temporarily.");
			TableManager.setCurrentSQLID(subsystem.getConnection(), qualifier);
		}

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleExit(className, "checkAuth");
	}

	protected void setEnabled(boolean b) {

	}

	/**
	 * Re-enables the page controls before handing the exception to the superclass's error
	 * handling.
	 */
	protected void error(DSOEException e) {
		this.setEnabled(true);
		super.error(e);
	}

}
