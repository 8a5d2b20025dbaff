/*
 * Background thread that creates aliases named after the page's alias for the explain tables, and
 * for the statement cache tables when asked, then records that alias on the subsystem as an auth
 * ID with YES status. It reads sqlid, qualifier, alias and includeCache from the EnableExplainPage
 * given to the constructor. It calls setSQLID before creating the aliases and resetSQLID after.
 * When the alias equals the subsystem's SQLID, the subsystem is marked explain-enabled and the
 * page status is updated on the UI thread. Otherwise the connection is switched to the alias and
 * then back to the subsystem's SQLID. Exceptions thrown from the main block go to error.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.wizards;

import com.ibm.datatools.dsoe.common.admin.ExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.StatementCacheTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Authid;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

import java.util.List;

import org.eclipse.ui.PlatformUI;

public class CreateAliasThread extends SubsystemThread {

	private static final String className = CreateAliasThread.class.getName();
	private boolean check = false;

	public CreateAliasThread(Subsystem subsystem, EnableExplainPage page) {
		this.setName("Create Alias Thread");
		this.subsystem = subsystem;
		this.page = page;
	}

	public void run() {
		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleEntry(className, "run"); //$NON-NLS-1$		
		}
		// The cast holds because the constructor accepts only an EnableExplainPage.
		EnableExplainPage p = (EnableExplainPage) page;
		try {
			if (DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.traceOnly(className, "run",
						"Disable the create alias button and show progress bar"); //$NON-NLS-1$		
			}
			showProgressBar(DBCConstants.CREATE_EXPLAIN_ALIAS_PROGRESS_LABEL);

			// Paired with resetSQLID, which runs after both alias creations succeed.
			setSQLID(p.sqlid);

			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.infoLogTrace(className, "run", //$NON-NLS-1$
						"Begin to create alias for existing explain tables"); //$NON-NLS-1$	
			}

			//Create alias for explain tables			
			ExplainTableManager.createAlias(subsystem.getConnection(), p.qualifier, p.alias);

			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.infoLogTrace(className, "run", //$NON-NLS-1$
						"Succeeded to create alias for existing explain tables"); //$NON-NLS-1$	
			}

			//Create alias for statementcache tables	
			if (p.includeCache && subsystem.getVersion() >= 8
					&& !(subsystem.getVersion() == 8 && subsystem.isCmMode())) {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "run", //$NON-NLS-1$
							"Begin to create alias for existing statement cache tables"); //$NON-NLS-1$	
				}

				StatementCacheTableManager.createAlias(subsystem.getConnection(), p.qualifier, p.alias);

				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "run", //$NON-NLS-1$
							"Succeeded to create alias for existing statement cache tables"); //$NON-NLS-1$	
				}
			}

			resetSQLID();

			// After the auth IDs are reloaded, the alias is looked up ignoring case. A match has
			// its status set to YES; with no match a new Authid is appended and the list is stored
			// back.
			SubsystemUtil.listExplainAuthIDs(subsystem);

			StatusType type = StatusType.YES;
			List result = subsystem.getAuthIDs();
			boolean found = false;
			for (int i = 0; i < result.size(); i++) {
				Authid authid = (Authid) result.get(i);
				if (authid.id.equalsIgnoreCase(p.alias)) {
					found = true;
					authid.status = type;
					break;
				}
			}

			if (!found) {
				Authid authid = new Authid();
				authid.id = p.alias;
				authid.status = type;
				result.add(authid);
				subsystem.setAuthIDs(result);
			}

			// Exact, case-sensitive comparison, unlike the case-insensitive search in the auth ID
			// list.
			if (subsystem.getSQLID().equals(p.alias)) {
				subsystem.setQualifier(p.alias);
				subsystem.setSysadm(SubsystemUtil.isSysadm(subsystem));
				subsystem.setExplainStatus(StatusType.YES);

				addCurrentSQLIDIntoAuthIds();

				if (isCanceled()) {
					return;
				}

				// Widgets may only be touched on the UI thread, so the status update waits in
				// syncExec; it is skipped when the page has no status area.
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						if (page.status != null) {
							page.status.setExplainStatus(subsystem);
						}
					}
				});

				checkTableStatus();

			}
			// else switch back to previous sqlid
			else {
				try {
					// A cancel after this switch sets the connection back to the subsystem's
					// SQLID, and a failure of that reset is ignored.
					TableManager.setCurrentSQLID(subsystem.getConnection(), p.alias);
					stopProgressBar();
					if (isCanceled()) {
						try {
							TableManager.setCurrentSQLID(subsystem.getConnection(), subsystem.getSQLID());
						} catch (DSOEException e1) {
						}
						return;
					}

					if (check) {
						subsystem.setSQLID(p.alias);
						subsystem.setQualifier(p.alias);
						subsystem.setSysadm(SubsystemUtil.isSysadm(subsystem));
						subsystem.setExplainStatus(StatusType.YES);
						addCurrentSQLIDIntoAuthIds();

						if (isCanceled()) {
							return;
						}

						PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
							public void run() {
								if (page.status != null) {
									page.status.setExplainStatus(subsystem);
								}
							}
						});

						checkTableStatus();
					} else {
						try {
							TableManager.setCurrentSQLID(subsystem.getConnection(), subsystem.getSQLID());
						} catch (DSOEException e) {
						}
					}
				} catch (DSOEException e) {
					// If switching to the alias fails, the progress bar is stopped and the
					// connection is set back to the subsystem's SQLID, with any error from that
					// reset ignored.
					stopProgressBar();
					try {
						TableManager.setCurrentSQLID(subsystem.getConnection(), subsystem.getSQLID());
					} catch (DSOEException e1) {
					}
				}
			}

		} catch (DSOEException e) {
			// Errors from alias creation or auth ID listing end the run here, after the progress
			// bar was shown and before resetSQLID runs.
			error(e);
		} catch (Exception e) {
			error(e);
		}

		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleExit(className, "run"); //$NON-NLS-1$		
		}
	}
}
