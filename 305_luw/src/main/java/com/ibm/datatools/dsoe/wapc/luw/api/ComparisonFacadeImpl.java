/*
 * Serves the LUW explain version comparison by handing each call to a helper: explain versions go
 * to ExplainVersionManager, sessions and their result entries to SessionManager, kept results to
 * SessionResultManager, and saved and post filters to the shared ComparisonFilterManager instance.
 * Applying a filter goes through PostFilterProcessorFactory and reports through CommonReportUtil.
 * The class keeps no state of its own, so each call works only on the connections and objects
 * passed to it. A new workload is built by gathering one side's statements, saving them with
 * SaveWorkload and importing what it saved.
 */
package com.ibm.datatools.dsoe.wapc.luw.api;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonFilter;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonGroupID;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResult;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResultEntry;
import com.ibm.datatools.dsoe.wapc.common.api.PostFilter;
import com.ibm.datatools.dsoe.wapc.common.api.PostFilterType;
import com.ibm.datatools.dsoe.wapc.common.api.ReportType;
import com.ibm.datatools.dsoe.wapc.common.api.Session;
import com.ibm.datatools.dsoe.wapc.common.api.SessionStatus;
import com.ibm.datatools.dsoe.wapc.common.api.workload.ExplainVersion;
import com.ibm.datatools.dsoe.wapc.common.api.workload.WorkloadComparisonFacade;
import com.ibm.datatools.dsoe.wapc.common.api.workload.WorkloadExplainVersionComparisonResult;
import com.ibm.datatools.dsoe.wapc.common.filter.ComparisonFilterManager;
import com.ibm.datatools.dsoe.wapc.common.util.CommonReportUtil;
import com.ibm.datatools.dsoe.wapc.common.util.CompTracer;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;
import com.ibm.datatools.dsoe.wapc.luw.dao.ExplainVersionManager;
import com.ibm.datatools.dsoe.wapc.luw.dao.SessionManager;
import com.ibm.datatools.dsoe.wapc.luw.dao.SessionResultManager;
import com.ibm.datatools.dsoe.wapc.luw.postfilter.PostFilterProcessorFactory;
import com.ibm.datatools.dsoe.wapc.luw.result.ExplainVersionComparisonResultImpl;
import com.ibm.datatools.dsoe.wapc.luw.workload.session.ExplainSessionImpl;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.WorkloadGranularityType;
import com.ibm.datatools.dsoe.wcc.luw.util.SaveWorkload;
import com.ibm.datatools.dsoe.wcc.util.Queries2WorkloadSourceDef;

import java.io.File;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.TransformerException;

/**
 * The explain version comparison of LUW workloads as the tuning screens reach it (by the class name
 * ComparisonFacadeFactory gives for LUW connections): a workload's explain versions, a session
 * comparing two of them (its processors run the comparison), the kept results, post filters, the
 * report, a new workload of a result's statements.
 */
public class ComparisonFacadeImpl implements WorkloadComparisonFacade {

	/**
	 * Used as the class name in trace entries.
	 */
	public static final String CLASS_NAME = ComparisonFacadeImpl.class.getName();

	public List<ExplainVersion> getExplainHistory(Connection conn, Workload workload) throws DSOEException {
		return ExplainVersionManager.getExplainVersions(conn, workload);
	}

	/**
	 * A new session (stored by its comparison when it starts) comparing the older version with the
	 * newer one; an unfinished session of the workload is removed first.
	 */
	public Session createSession(Connection conn, Workload workload, ExplainVersion versionOld, ExplainVersion versionNew)
			throws DSOEException {
		// Only the session is removed, through SessionManager; unlike deleteComparisonResult, no
		// SessionResultManager call is made here.
		Session unfinished = getUnfinishedSession(conn, workload);
		if (unfinished != null) {
			SessionManager.deleteSession(conn, unfinished.getID());
		}
		ExplainSessionImpl session = new ExplainSessionImpl();
		// The client ID joins the client IP address and the JVM process id with a plus sign.
		session.setClientID(CompUtil.getClientIPAddress() + "+" + CompUtil.getJVMPid()); //$NON-NLS-1$
		// The generator's startSession later sets ON_GOING and stores the session in the session
		// table.
		session.setStatus(SessionStatus.NOT_STARTED);
		session.setWorkload(workload);
		// getUnfinishedSession matches sessions against this same connection user.
		session.setUserID(CompUtil.getUserID(conn));
		// The versions are swapped only when both come from the same workload name and connection
		// profile and the "old" one began later, so source is then the earlier run. For example,
		// old at 10:00 and new at 09:00 gives the 09:00 version as source. String.valueOf makes
		// two null profile names compare equal. Both workload names and begin times must be
		// non-null.
		if (versionOld.getWorkloadName().equals(versionNew.getWorkloadName())
				&& String.valueOf(versionOld.getConnectionProfileName()).equals(String.valueOf(versionNew.getConnectionProfileName()))
				&& versionOld.getBeginTime().after(versionNew.getBeginTime())) {
			session.setSourceVersion(versionNew);
			session.setTargetVersion(versionOld);
		} else {
			session.setSourceVersion(versionOld);
			session.setTargetVersion(versionNew);
		}
		return session;
	}

	/** the user's session of the workload still running or suspended, or null */
	public Session getUnfinishedSession(Connection conn, Workload workload) {
		try {
			List<ExplainSessionImpl> sessions = SessionManager.getSessions(conn, workload);
			if (sessions == null) {
				return null;
			}
			// A session counts as unfinished only if it has no end time and is ON_GOING or
			// SUSPENDED; the first such session in list order is returned.
			String userID = CompUtil.getUserID(conn);
			for (ExplainSessionImpl s : sessions) {
				if (String.valueOf(s.getUserID()).equals(userID) && s.getEndTime() == null
						&& (s.getSessionStatus() == SessionStatus.ON_GOING || s.getSessionStatus() == SessionStatus.SUSPENDED)) {
					return s;
				}
			}
		} catch (DSOEException e) {
			// A lookup failure is treated as no unfinished session, so createSession goes on
			// without deleting anything.
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "getUnfinishedSession", "Failed to get existing session."); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return null;
	}

	public List<ComparisonResultEntry> getResultEntries(Connection conn, Workload workload) throws DSOEException {
		return SessionManager.getSessionResultEntries(conn, workload);
	}

	/** removes the session and its kept result */
	public void deleteComparisonResult(Connection conn, int sessionId) throws DSOEException {
		// The result is deleted first with its own executor, which is released either way; if that
		// deletion throws, the session row is left in place.
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		try {
			SessionResultManager.deleteResult(sqlExecutor, sessionId);
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		SessionManager.deleteSession(conn, sessionId);
	}

	public void cancelSession(Connection conn, Session session) throws DSOEException {
		// Only explain sessions are marked cancelled and stored; any other session is left as it
		// is.
		if (session instanceof ExplainSessionImpl) {
			((ExplainSessionImpl) session).setStatus(SessionStatus.CANCELLED);
			SessionManager.updateSession(conn, (ExplainSessionImpl) session);
		}
	}

	public ComparisonResult applyPostFilter(ComparisonResult result, PostFilter postFilter) throws DSOEException {
		// A null filter gives back the same result object unfiltered.
		if (postFilter == null) {
			return result;
		}
		return PostFilterProcessorFactory.getProcessor(result).apply(result, postFilter);
	}

	public File generateComparisonReport(ComparisonResult result, ReportType type, File folder)
			throws TransformerException, DSOEException {
		// Any other result type yields no report, returned as null.
		if (result instanceof ExplainVersionComparisonResultImpl) {
			return CommonReportUtil.generateComparisonReport((ExplainVersionComparisonResultImpl) result, folder,
					"com.ibm.datatools.dsoe.wapc.luw"); //$NON-NLS-1$
		}
		return null;
	}

	/** a new workload of the statements of one side of the (filtered) result */
	public Workload generateNewWorkload(Connection sourceConnection, String sourceWorkloadName, Connection newConnection,
			String newWorkloadName, ComparisonResult result, PostFilter postFilter, ComparisonGroupID id) throws DSOEException {
		// Any other result type yields no workload, returned as null.
		if (!(result instanceof WorkloadExplainVersionComparisonResult)) {
			return null;
		}
		// Gathers the statements of the side given by id, taken from the result after the post
		// filter.
		List<SQL> sqls = GenerateQueryWorkloadHelper.getAllSQLStatements(this, sourceConnection,
				(WorkloadExplainVersionComparisonResult) result, postFilter, id);
		List<Queries2WorkloadSourceDef> defs = new ArrayList<Queries2WorkloadSourceDef>();
		// The new workload has a single source definition of workload type, holding the gathered
		// statements and an empty list.
		defs.add(new Queries2WorkloadSourceDef(Queries2WorkloadSourceDef.SourceType.WORKLOAD, new ArrayList<>(), sqls));
		SaveWorkload save = new SaveWorkload(newConnection, defs, null);
		// run is called on the calling thread before its file name is read for the import, which
		// uses DEF_STMTS granularity.
		save.run();
		return WorkloadControlCenterFacade.importWorkload(newConnection, newWorkloadName, save.getFileName(),
				WorkloadGranularityType.DEF_STMTS);
	}

	public PostFilter createPostFilter(String filterName) throws FilterCreateFailException {
		// Filter creation, saving, deletion and listing all go through the single shared
		// ComparisonFilterManager.INSTANCE.
		return ComparisonFilterManager.INSTANCE.createPostFilter(filterName);
	}

	public void saveComparisonFilter(ComparisonFilter filter) throws OSCIOException {
		ComparisonFilterManager.INSTANCE.saveFilter(filter);
	}

	public boolean deleteComparisonFilter(ComparisonFilter filter) throws SecurityException {
		return ComparisonFilterManager.INSTANCE.deleteFilter(filter);
	}

	public List<PostFilter> getAllPostFilters() {
		return ComparisonFilterManager.INSTANCE.getAllPostFilters();
	}

	public List<PostFilter> getPostFiltersByType(PostFilterType type) {
		return ComparisonFilterManager.INSTANCE.getPostFiltersByType(type);
	}
}
