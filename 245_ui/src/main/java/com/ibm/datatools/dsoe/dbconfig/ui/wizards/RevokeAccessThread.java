/*
 * Revokes a grantee's access to explain tables under a qualifier as a background thread, using the
 * SQL id, qualifier and grantee chosen on the page. Statement cache tables are also revoked when
 * the page asks for them and the subsystem version is at least 8, except for version 8 in CM mode.
 * On success it resets the SQL id, stops the progress bar and has the page reload its auth id
 * list.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.wizards;

import com.ibm.datatools.dsoe.common.admin.ExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.StatementCacheTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

import java.util.List;

public class RevokeAccessThread extends SubsystemThread {

	private static final String className = RevokeAccessThread.class.getName();

	private EnableExplainPage p;

	private List list;

	public RevokeAccessThread(final Subsystem subsystem, final EnableExplainPage page, final List list) {
		super();
		this.setName("Revoke Table Access Thread");
		this.subsystem = subsystem;
		this.page = page;
		this.list = list;
		// This cast keeps a typed reference to the page's fields, which run reads.
		p = (EnableExplainPage) page;
	}

	public void run() {
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(className, "run");

		try {
			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.traceOnly(className, "run", "Disable the revoke access button and show progress bar");
			showProgressBar(DBCConstants.PROGRESS_REVOKE_EXPLAIN_ACCESS);

			// The revokes run under the page's SQL id, and resetSQLID restores it on the success
			// path.
			setSQLID(p.sqlid);

			// An empty list skips every revoke, but the SQL id is still reset and the auth ids are
			// still reloaded.
			if (list.size() > 0) {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "run", "Begin to revoke access from explain tables");
				ExplainTableManager.revoke(subsystem.getConnection(), p.qualifier, p.grantee, list);
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "run", "Succeeded to revoke access from explain tables");

				// Example: version 9 revokes cache access, version 8 in CM mode skips it, and
				// version 7 never reaches the inner check.
				if (p.includeCache && subsystem.getVersion() >= 8) {
					if (subsystem.getVersion() == 8 && subsystem.isCmMode()) {
						// statement cache tables are skipped for V8 in CM mode
					} else {
						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
							DBCUIUtil.infoLogTrace(className, "run", "Begin to revoke access from statement cache tables");
						StatementCacheTableManager.revoke(subsystem.getConnection(), p.qualifier, p.grantee, list);
						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
							DBCUIUtil.infoLogTrace(className, "run", "Succeeded to revoke access from statement cache tables");
					}
				}
			}

			resetSQLID();
			stopProgressBar();
			p.listAuthids();
		} catch (final TableManagerException e) {
			this.error(e);
		} catch (final OSCSQLException e) {
			this.error(e);
		} catch (final ConnectionFailException e) {
			this.error(e);
		}
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleExit(className, "run");
	}
}
