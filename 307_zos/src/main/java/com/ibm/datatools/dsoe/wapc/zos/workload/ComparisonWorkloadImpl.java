/*
 * Adapts a base workload for package comparison: it supplies comparison sessions, the workload's
 * prefilter and its stored result entries, all read through the base workload's connection.
 * Creating a session first deletes the current user's unfinished session, if one is found, and
 * then returns a new session that has not yet started. The new session is only configured here and
 * is not stored. Session lookup and deletion go through SessionManager.
 */
package com.ibm.datatools.dsoe.wapc.zos.workload;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResultEntry;
import com.ibm.datatools.dsoe.wapc.common.api.Session;
import com.ibm.datatools.dsoe.wapc.common.api.SessionStatus;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PreFilter;
import com.ibm.datatools.dsoe.wapc.common.filter.PreFilterImpl;
import com.ibm.datatools.dsoe.wapc.common.util.CompTracer;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;
import com.ibm.datatools.dsoe.wapc.common.workload.AbstractComparisonWorkload;
import com.ibm.datatools.dsoe.wapc.zos.dao.SessionManager;
import com.ibm.datatools.dsoe.wapc.zos.workload.session.PkgCompSessionImpl;
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A workload for Package Comparison which has a base workload.
 */
public class ComparisonWorkloadImpl extends AbstractComparisonWorkload {

	/**
	 * The base workload, which supplies the id, the connection and the sources.
	 */
	private WorkloadImpl basedWokload;

	@Override
	public WorkloadImpl getWorkload() {
		return basedWokload;
	}

	public ComparisonWorkloadImpl(WorkloadImpl basedWorkload) {
		this.basedWokload = basedWorkload;
	}

	public Session createSession() throws ConnectionFailException, OSCSQLException {
		// Delete the unfinished sessions. By the limitation, only the session
		// created by the same userID can be deleted.
		Session unfinished = getUnFinishedSessions();
		// Only the first unfinished session found is deleted; any others remain.
		if (unfinished != null)
			deleteSession(unfinished);

		PkgCompSessionImpl pss = new PkgCompSessionImpl();
		// The session is identified by client address plus JVM process id, and by the database
		// user of the workload's connection. getUnFinishedSessions later matches sessions against
		// that user.
		pss.setClientID(CompUtil.getClientIPAddress() + "+" + CompUtil.getJVMPid());
		pss.setStatus(SessionStatus.NOT_STARTED);
		pss.setWorkload(this);
		pss.setUserID(CompUtil.getUserID(getWorkload().getConnection()));
		return pss;
	}

	public boolean deleteSession(Session session) throws ConnectionFailException, OSCSQLException {
		// Deletion is by session id alone, through the base workload's connection.
		return SessionManager.deleteSession(getWorkload().getConnection(), session.getID());
	}

	/**
	 * Returns a prefilter built from the first source whose description CompUtil.isPreFilter
	 * accepts, taken in the map's iteration order. If no source qualifies, or the sources cannot
	 * be read, it returns null.
	 */
	@Override
	public PreFilter getPreFilter() {
		try {
			Map<String, Source> sourceMap = basedWokload.getSources();
			Iterator<Source> itr = sourceMap.values().iterator();
			while (itr.hasNext()) {
				Source source = itr.next();
				if (CompUtil.isPreFilter(source.getDescription())) {
					PreFilter preFilter = new PreFilterImpl(source.getName(), source.getFilter());
					return preFilter;
				}
			}
		} catch (ResourceNotFoundException e) {
			CompTracer.exceptionTraceOnly(e, ComparisonWorkloadImpl.class.getName(),
					"public PreFilter getPreFilter()", "Failed to get workload sources.", new String[0]);
		}
		return null;
	}

	public List<ComparisonResultEntry> getResultEntries() throws DSOEException {
		return SessionManager.getSessionResultEntries(this.basedWokload.getConnection(),
				this.basedWokload, false);
	}

	public int getID() {
		// The comparison workload shares the id of its base workload.
		return basedWokload.getId();
	}

	/**
	 * If there is an unfinished session, return the first one found. The session
	 * which is unfinished should have 1) the session status is ON_GOING or
	 * SUSPENDED 2) no end time 3) The USERID is same as the
	 * user who is getting the unfinished session
	 */
	public Session getUnFinishedSessions() throws ConnectionFailException, OSCSQLException {

		try {
			List<PkgCompSessionImpl> sessionList = SessionManager
					.getSessions(this.getWorkload().getConnection(), this);
			// The user id is read from the connection once and compared with each session's user
			// id. A session whose user id is null would throw NullPointerException at the
			// comparison.
			String userID = CompUtil.getUserID(basedWokload.getConnection());
			// A null list gives null, the same as a list that has no matching session.
			if (sessionList == null)
				return null;
			for (PkgCompSessionImpl si : sessionList) {
				if (si.getUserID().equals(userID) && (si.getEndTime() == null)
						&& ((si.getSessionStatus() == SessionStatus.ON_GOING)
								|| (si.getSessionStatus() == SessionStatus.SUSPENDED))) { return si; }
			}
		} catch (DataAccessException e) {
			// Data-access and missing-resource failures are only traced, so the caller sees null
			// as if no session were unfinished. Connection and SQL failures propagate to the
			// caller.
			CompTracer.exceptionTraceOnly(e, ComparisonWorkloadImpl.class.getName(),
					"Session getUnFinishedSessions()", "Failed to get existing session.", new String[0]);

		} catch (ResourceNotFoundException e) {
			CompTracer.exceptionTraceOnly(e, ComparisonWorkloadImpl.class.getName(),
					"Session getUnFinishedSessions()", "Failed to get existing session.", new String[0]);

		}
		return null;
	}

}
