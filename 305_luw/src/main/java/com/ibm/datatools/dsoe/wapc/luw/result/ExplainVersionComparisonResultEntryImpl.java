/*
 * Turns a stored comparison session back into its result. getResult fetches the session's kept
 * files, restores them into one archive in the temp folder and loads an
 * ExplainVersionComparisonResultImpl from it. updateDescription writes a new description to this
 * entry and to the stored session row.
 */
package com.ibm.datatools.dsoe.wapc.luw.result;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResult;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;
import com.ibm.datatools.dsoe.wapc.common.workload.AbstractComparisonResultEntry;
import com.ibm.datatools.dsoe.wapc.common.workload.SessionResult;
import com.ibm.datatools.dsoe.wapc.luw.dao.SessionManager;
import com.ibm.datatools.dsoe.wapc.luw.dao.SessionResultManager;
import com.ibm.datatools.dsoe.wapc.luw.workload.session.ExplainSessionImpl;
import com.ibm.datatools.dsoe.wcc.util.Zip;

import java.io.File;
import java.sql.Connection;

/**
 * A finished LUW explain version comparison: its result is read back from the files kept with its
 * session in the session result table.
 */
public class ExplainVersionComparisonResultEntryImpl extends AbstractComparisonResultEntry {

	/** the session's kept result, or null when it keeps none */
	public ComparisonResult getResult(Connection conn) throws DSOEException {
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		try {
			SessionResult kept = SessionResultManager.getSessionResult(sqlExecutor, sessionID);
			// No row, no file list or an empty file list all mean that nothing was kept.
			if (kept == null || kept.getFlist() == null || kept.getFlist().isEmpty())
				return null;
			// Every call uses this same archive name under the temp path.
			String zipFileName = CompUtil.getTempPath() + "result.zip"; //$NON-NLS-1$
			ExplainVersionComparisonResultImpl result = new ExplainVersionComparisonResultImpl();
			try {
				Zip.unzip(CompUtil.transFileToPath(kept.getFlist()), zipFileName);
				result.load(zipFileName);
			} finally {
				// Runs whether loading worked or not: the folder of the first kept file is
				// removed, which takes the other files with it only when they share that folder.
				CompUtil.deleteFolder(((File) kept.getFlist().get(0)).getParent());
			}
			return result;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	public void updateDescription(Connection conn, String newDescription) throws DSOEException {
		setDescription(newDescription);
		// When the session row is gone, only this entry changes; otherwise the description is
		// written back through updateSession together with the session's other fields as just
		// read.
		ExplainSessionImpl session = SessionManager.getSessionByID(conn, sessionID);
		if (session != null) {
			session.setDescription(newDescription);
			SessionManager.updateSession(conn, session);
		}
	}
}
