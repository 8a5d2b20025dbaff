/*
 * Creates aliases for existing explain tables under each comma-separated name in the alias page's
 * alias string, plus aliases for statement cache tables when the page asks for them and the
 * subsystem allows it. It then records each name as an auth ID that has explain tables. The page's
 * SQLID is set before each alias is created and reset afterwards, and the subsystem's auth ID list
 * is updated in place. The caller gets one notification at the end: a completion message, or the
 * exception that stopped the loop. Cancelling the thread or the progress monitor ends the run
 * early, and the finally block resets the SQLID on every exit from the try.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.configwizard;

import com.ibm.datatools.dsoe.common.admin.ExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.StatementCacheTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Authid;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.IProgressMonitor;

public class CreateAliasThread extends SubsystemThread {

	private static final String		className	= CreateAliasThread.class.getName();

	/**
	 * When true, an alias the connection can switch to becomes the subsystem's SQLID and
	 * qualifier; when false, the connection's SQLID is switched back.
	 */
	private boolean check = false;
	/**
	 * The progress monitor passed in by the caller; once a monitor cancellation has been handled
	 * it is set to null, and the later null checks allow for that.
	 */
	private IProgressMonitor monitor;

	/**
	 * Thread for create alias for existing dynamic explain tables
	 * 
	 * @param subsystem
	 * @param page
	 * @param monitor
	 */
	public CreateAliasThread(Subsystem subsystem, ConfigWizardPage page, IProgressMonitor monitor) {
		setName("Create Alias Thread");
		this.subsystem = subsystem;
		this.page = page;
		this.monitor = monitor;
	}

	public void run() {

		String methodName = "run";
		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleEntry(className, methodName);
		}

		// The page must be a ConfigExplainAliasPage; otherwise the ClassCastException is caught
		// below and reported to the caller.
		ConfigExplainAliasPage p = ((ConfigExplainAliasPage) page);
		Authid authid;
		try {
			if (DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.traceOnly(className, methodName,
						"Disable the create alias button and show progress bar");
			}
			// Begin to create alias for existing dynamic explain tables
			this.setSQLID(p.sqlid);
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.infoLogTrace(className, methodName,
						"Begin to create alias for existing explain tables");
			}
			monitor.setTaskName(DBCResource.getText("CONFIG_MONITOR_CREATING_EXPLAIN_ALIAS"));

			// Names are split on commas only and are not trimmed, so "A, B" gives "A" and " B".
			// Empty entries, as in "A,,B", are skipped, and with no names at all the loop never
			// runs but completion is still reported.
			StringTokenizer st = new StringTokenizer(p.alias, ",");
			boolean firstAlias = true;

			while (st.hasMoreTokens()) {
				String alias = st.nextToken();
				// Each pass resets the SQLID below, so set it again for every later alias
				if (!firstAlias) {
					this.setSQLID(p.sqlid);
				}
				firstAlias = false;
				
				// explain tables
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, methodName,
							"Begin to create alias for " + alias
									+ " for existing explain tables");
				}
				// A failure here is not caught inside the loop, so it ends the whole run through
				// the outer catch; aliases created before it remain.
				ExplainTableManager.createAlias(subsystem.getConnection(),
						p.qualifier, alias);
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, methodName,
							"Succeeded to create alias for existing explain tables");
				}
				// Cache aliases are created only from version 8 up, and not for version 8 in CM
				// mode: version 7 is skipped, version 8 in CM mode is skipped, and version 9 is
				// always included.
				if (p.includeCache && subsystem.getVersion() >= 8
						&& (subsystem.getVersion() != 8 || !subsystem.isCmMode())) {
					// statement cache tables
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.infoLogTrace(className, methodName,
								"Begin to create alias for existing statement cache tables");
					}
					StatementCacheTableManager.createAlias(subsystem.getConnection(),
							p.qualifier, alias);
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.infoLogTrace(className, methodName,
								"Succeeded to create alias for existing statement cache tables");
					}
				}
				
				// Refresh the auth IDs and mark the alias as having explain tables
				this.resetSQLID();
				// The list is re-read after the reset so the search sees current auth IDs. The
				// match ignores case, so alias "abc" updates an entry "ABC" instead of adding a
				// new one.
				SubsystemUtil.listExplainAuthIDs(subsystem);
				boolean isAuthIDFound = false;
				StatusType exStatus = StatusType.YES;
				List authids = subsystem.getAuthIDs();
				for (int i = 0; i < authids.size(); i++) {
					authid = (Authid) authids.get(i);
					if (authid.id.equalsIgnoreCase(alias)) {
						isAuthIDFound = true;
						authid.status = exStatus;
						break;
					}
				}
				// Only a name with no entry is appended; the list returned by getAuthIDs is
				// changed in place and then set back.
				if (!isAuthIDFound) {
					authid = new Authid();
					authid.id = alias;
					authid.status = exStatus;
					authids.add(authid);
					subsystem.setAuthIDs(authids);
				}

				// The current SQLID is the alias, so use it and go on with the next alias
				if (subsystem.getSQLID().equals(alias)) {
					// Reached only when the current SQLID equals the alias exactly, case included,
					// unlike the auth ID search above.
					subsystem.setQualifier(alias);
					subsystem.setSysadm(SubsystemUtil.isSysadm(subsystem));
					subsystem.setExplainStatus(StatusType.YES);
					addCurrentSQLIDIntoAuthIds();

					// Thread cancellation returns at once and the finally block still resets the
					// SQLID; monitor cancellation also cancels the thread and completes the
					// monitor.
					if (isCanceled()) {
						return;
					}
					if (monitor != null && monitor.isCanceled()) {
						cancelThread();
						monitor.done();
						monitor = null;
						return;
					}

					checkTableStatus();					
					
					continue;
				}
				
				// If the switch fails, the catch restores the subsystem's SQLID and moves on to
				// the next alias, so one failed switch does not stop the loop.
				try {
					// Try to switch the current SQLID to the alias
					TableManager.setCurrentSQLID(subsystem.getConnection(), alias);

					if (isCanceled()) {
						return;
					}
					if (monitor != null && monitor.isCanceled()) {
						cancelThread();
						monitor.done();
						monitor = null;
						return;
					}

					if(check) {
						// Force the alias into the qualifier field and add it into the SQLIDs list
						subsystem.setSQLID(alias);
						subsystem.setQualifier(alias);
						subsystem.setSysadm(SubsystemUtil.isSysadm(subsystem));
						subsystem.setExplainStatus(StatusType.YES);
						addCurrentSQLIDIntoAuthIds();

						if (isCanceled()) {
							return;
						}
						if (monitor != null && monitor.isCanceled()) {
							cancelThread();
							monitor.done();
							monitor = null;
							return;
						}
						checkTableStatus();						
						continue;
					} else {
						// Change the current SQLID back to the original one
						try {
							// A failed restore is ignored here; the reset in the finally block
							// still runs when the loop ends.
							TableManager.setCurrentSQLID(subsystem.getConnection(), subsystem.getSQLID());
						} catch (DSOEException e) {
							//ignore
						}
					}
				} catch (DSOEException ex) {
					try {
						TableManager.setCurrentSQLID(subsystem.getConnection(), subsystem.getSQLID());
					} catch (DSOEException e1) {
						//ignore
					}
					continue;
				}
			}
			
			// Reached after every name has been processed, including names whose SQLID switch
			// failed.
			Notification notification = new Notification();
			notification.data = "Creating QT tables completed successfully";
			getCaller().notify(notification);

		} catch (DSOEException ex) {
			Notification notification = new Notification();
			notification.data = ex;
			getCaller().notify(notification);
		} catch (Exception ex) {
			Notification notification = new Notification();
			notification.data = ex;
			getCaller().notify(notification);
		} finally {
			// A failed reset is swallowed so it cannot replace the notification already sent.
			try {
				this.resetSQLID();
			} catch (DSOEException ex) {
				// ignore
			}
		}
		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleExit(className, methodName);
		}
	}
}
