/*
 * Implements the package and workload comparison services for z/OS by delegating to the workload
 * control center repository, the shared ComparisonFilterManager singleton, SessionManager and the
 * report utilities. A comparison workload is defined with a PRE_COMPARED status, and lookups
 * accept only workloads in one of the three comparison states. Explain-version comparison sessions
 * are built by createSession, which first deletes the current user's unfinished session found
 * through getUnfinishedSession. Results can be post-filtered, rendered as a report chosen by the
 * result's class, or turned into a new query workload by writing statements with SaveWorkload and
 * importing the file it produced. The class keeps no state besides its CLASS_NAME constant, so
 * calls need no particular order.
 */
package com.ibm.datatools.dsoe.wapc.zos.api;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.Filter;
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
import com.ibm.datatools.dsoe.wapc.common.api.pkg.ComparisonWorkload;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PackageComparisonFacade;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PackageComparisonResult;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PreFilter;
import com.ibm.datatools.dsoe.wapc.common.api.workload.ExplainVersion;
import com.ibm.datatools.dsoe.wapc.common.api.workload.WorkloadComparisonFacade;
import com.ibm.datatools.dsoe.wapc.common.api.workload.WorkloadExplainVersionComparisonResult;
import com.ibm.datatools.dsoe.wapc.common.filter.ComparisonFilterManager;
import com.ibm.datatools.dsoe.wapc.common.util.CommonReportUtil;
import com.ibm.datatools.dsoe.wapc.common.util.CompTracer;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;
import com.ibm.datatools.dsoe.wapc.zos.dao.ExplainVersionManager;
import com.ibm.datatools.dsoe.wapc.zos.dao.SessionManager;
import com.ibm.datatools.dsoe.wapc.zos.postfilter.PostFilterProcessorFactory;
import com.ibm.datatools.dsoe.wapc.zos.report.ReportUtil;
import com.ibm.datatools.dsoe.wapc.zos.result.ExplainVersionComparisonResultImpl;
import com.ibm.datatools.dsoe.wapc.zos.result.PackageComparisonResultImpl;
import com.ibm.datatools.dsoe.wapc.zos.workload.ComparisonWorkloadImpl;
import com.ibm.datatools.dsoe.wapc.zos.workload.session.ExplainSessionImpl;
import com.ibm.datatools.dsoe.wapc.zos.workload.session.PkgCompSessionImpl;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.WorkloadGranularityType;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.DuplicateNameException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;
import com.ibm.datatools.dsoe.wcc.util.Queries2WorkloadSourceDef;
import com.ibm.datatools.dsoe.wcc.util.SaveWorkload;

import java.io.File;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.TransformerException;

/**
 * This class implement the ComparisonFacade api specific to zos.
 *
 */
public class ComparisonFacadeImpl implements PackageComparisonFacade, WorkloadComparisonFacade {

	/**
	 * Passed as the class name to CompTracer when getUnfinishedSession traces a swallowed
	 * exception.
	 */
	public static final String CLASS_NAME = ComparisonFacadeImpl.class.getName();

	/**
	 * @param conn
	 * @param workloadName
	 * @param workloadDesc
	 * @param filter
	 * @return
	 * @throws DataAccessException
	 * @throws DuplicateNameException
	 * @throws InSufficientPrivilegeException
	 */
	public ComparisonWorkload defineWorkload(Connection conn, String workloadName, String workloadDesc,
			ComparisonFilter filter)
			throws DataAccessException, DuplicateNameException, InSufficientPrivilegeException {
		// The repository call takes a list of filters, so the comparison filter's single based
		// filter is wrapped in a one-element list; a null filter throws NullPointerException here,
		// before anything is defined.
		List<Filter> filterList = new ArrayList<Filter>();
		filterList.add(filter.getBasedFilter());

		// define this workload into the wcc repository
		WorkloadImpl workload = (WorkloadImpl) WorkloadControlCenterFacade.defineWorkload(conn, workloadName, workloadDesc, filterList);

		// change status to PRE-COMPARED in database
		workload.setStatus(WorkloadStatusType.PRE_COMPARED, false);

		// Since the status was just set to PRE_COMPARED, isComparisonWorkload accepts this
		// workload, so getComparisonWorkload will find it later.
		ComparisonWorkload compWorkload = new ComparisonWorkloadImpl(workload);
		return compWorkload;
	}

	/**
	 * @param conn
	 * @param workloadName
	 * @return
	 * @throws DataAccessException
	 * @throws ResourceNotFoundException
	 */
	public ComparisonWorkload getComparisonWorkload(Connection conn, String workloadName)
			throws DataAccessException, ResourceNotFoundException {
		// get this workload instance from the wcc repository
		Workload workload = WorkloadControlCenterFacade.getWorkload(conn, workloadName);
		// check whether the workload type is comparison workload.
		if (isComparisonWorkload(workload)) {
			// The cast expects the repository to return a WorkloadImpl; any other Workload
			// implementation throws ClassCastException here.
			ComparisonWorkload compWorkload = new ComparisonWorkloadImpl((WorkloadImpl) workload);
			return compWorkload;
		} else {
			// not comparison workload, return null
			return null;
		}
	}

	/**
	 * @param filterName
	 * @return
	 * @throws FilterCreateFailException
	 */
	public PostFilter createPostFilter(String filterName) throws FilterCreateFailException {
		// Filter creation, lookup, saving and deletion all go through the one
		// ComparisonFilterManager.INSTANCE; this facade adds no checks of its own.
		PostFilter postFilter = ComparisonFilterManager.INSTANCE.createPostFilter(filterName);
		return postFilter;
	}

	/**
	 * @param filterName
	 * @return
	 * @throws FilterCreateFailException
	 */
	public PreFilter createPreFilter(String filterName) throws FilterCreateFailException {
		PreFilter preFilter = ComparisonFilterManager.INSTANCE.createPreFilter(filterName);
		return preFilter;
	}

	/**
	 * @param filter
	 * @throws SecurityException
	 * @return
	 */
	public boolean deleteComparisonFilter(ComparisonFilter filter) throws SecurityException {
		// Returns whatever boolean the manager reports for the deletion.
		return ComparisonFilterManager.INSTANCE.deleteFilter(filter);
	}

	/**
	 * @return
	 */
	public List<PostFilter> getAllPostFilters() {
		return ComparisonFilterManager.INSTANCE.getAllPostFilters();
	}

	/**
	 * @return
	 */
	public List<PreFilter> getAllPreFilters() {
		return ComparisonFilterManager.INSTANCE.getAllPreFilters();
	}

	/**
	 * @param filter
	 * @throws OSCIOException
	 */
	public void saveComparisonFilter(ComparisonFilter filter) throws OSCIOException {
		ComparisonFilterManager.INSTANCE.saveFilter(filter);
	}

	/**
	 * True only for PRE_COMPARED, COMPARING or COMPARED; any other status, such as a workload
	 * never set up for comparison, gives false, and a null workload throws NullPointerException.
	 */
	private boolean isComparisonWorkload(Workload workload) {
		WorkloadStatusType status = workload.getStatus();
		if (status == WorkloadStatusType.PRE_COMPARED || status == WorkloadStatusType.COMPARING || status == WorkloadStatusType.COMPARED) {
			return true;
		}
		return false;
	}

	@Override
	public ComparisonResult applyPostFilter(ComparisonResult result, PostFilter postFilter) throws DSOEException {
		// With no post filter, the same result object is returned unchanged and no processor is
		// looked up.
		if (postFilter == null) {
			return result;
		}
		// delegate to processor to implement the filtering action
		return PostFilterProcessorFactory.getProcessor(result).apply(result, postFilter);
	}

	/**
	 * @param conn
	 * @param workload
	 * @param versionOld
	 * @param versionNew
	 * @return
	 * @throws DSOEException
	 */
	public Session createSession(Connection conn, Workload workload, ExplainVersion versionOld, ExplainVersion versionNew)
			throws DSOEException {

		// An unfinished session of this user for the workload is deleted by its ID before the new
		// one is built; if the lookup fails, getUnfinishedSession returns null and nothing is
		// deleted.
		Session unfinishedSession = this.getUnfinishedSession(conn, workload);
		if (unfinishedSession != null) {
			// delete the existing un-finished session
			SessionManager.deleteSession(conn, unfinishedSession.getID());
		}

		ExplainSessionImpl session = new ExplainSessionImpl();
		// The client ID joins the client IP address and the JVM process ID with a plus sign, in
		// the form "<ip>+<pid>".
		session.setClientID(CompUtil.getClientIPAddress() + "+" + CompUtil.getJVMPid());
		session.setStatus(SessionStatus.NOT_STARTED);
		session.setWorkload(workload);
		session.setUserID(CompUtil.getUserID(conn));

		// for two versions of the same workload and profile, make the one that began earlier the source
		if (versionOld.getWorkloadName().equals(versionNew.getWorkloadName())
				&& versionOld.getConnectionProfileName().equals(versionNew.getConnectionProfileName())
				&& versionOld.getBeginTime().after(versionNew.getBeginTime())) {
			// Example: both versions belong to the same workload and profile, and versionOld began
			// after versionNew, so the two are swapped and versionNew becomes the source.
			session.setSourceVersion(versionNew);
			session.setTargetVersion(versionOld);
		} else {
			// Versions from different workloads or profiles keep the argument order even if
			// versionOld began later; equal begin times also keep it, because after is strict.
			session.setSourceVersion(versionOld);
			session.setTargetVersion(versionNew);
		}

		// The new session has status NOT_STARTED and is returned without this method writing it
		// through SessionManager.
		return session;
	}

	/**
	 * This method is for getting explain history for explain version comparison
	 * 
	 * @param conn
	 * @param workload
	 * @return
	 * @throws DSOEException
	 */
	public List<ExplainVersion> getExplainHistory(Connection conn, Workload workload) throws DSOEException {
		// The call is made first with the flag false and is repeated with true only when it
		// returns null; an empty list is returned as is, without the second call.
		List<ExplainVersion> list = ExplainVersionManager.getExplainVersions(conn, workload, false);
		if (list == null) {
			list = ExplainVersionManager.getExplainVersions(conn, workload, true);
		}
		return list;
	}

	/**
	 * @param conn
	 * @param workload
	 * @return
	 * @throws DSOEException
	 */
	public List<ComparisonResultEntry> getResultEntries(Connection conn, Workload workload) throws DSOEException {
		// Result entries are read from the sessions stored for the workload, passing true as the
		// manager's flag.
		return SessionManager.getSessionResultEntries(conn, workload, true);
	}

	/**
	 * get the unfinished session
	 * 
	 * @param conn
	 * @param workload
	 * @return
	 */
	public Session getUnfinishedSession(Connection conn, Workload workload) {
		// Returns the first session owned by the connection's user that has no end time and is
		// ON_GOING or SUSPENDED; NOT_STARTED, finished and other users' sessions are passed over.
		try {
			List<ExplainSessionImpl> sessions = SessionManager.getSessions(conn, workload);
			String userID = CompUtil.getUserID(conn);
			// The user ID is fetched before this check, so that call runs even when there are no
			// sessions.
			if (sessions == null) {
				return null;
			}
			for (ExplainSessionImpl si : sessions) {
				if (si.getUserID().equals(userID)) {
					if (si.getEndTime() == null && (si.getSessionStatus() == SessionStatus.ON_GOING || si.getSessionStatus() == SessionStatus.SUSPENDED)) {
						return si;
					}
				}
			}
		} catch (DataAccessException e) {
			// Each of the four catch blocks only traces the exception and falls through to return
			// null, so callers see the same null for a failed lookup as for no unfinished session.
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "Session getUnFinishedSessions()",
					"Failed to get existing session.");
		} catch (ResourceNotFoundException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "Session getUnFinishedSessions()",
					"Failed to get existing session.");
		}
		catch (ConnectionFailException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "Session getUnFinishedSessions()",
					"Failed to get existing session.");
		} catch (OSCSQLException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, "Session getUnFinishedSessions()",
					"Failed to get existing session.");
		}
		return null;
	}

	/**
	 * @param r
	 * @param type
	 * @param folder
	 *            : destination directory.
	 * @return
	 * @throws TransformerException
	 * @throws DSOEException
	 */
	public File generateComparisonReport(ComparisonResult r, ReportType type, File folder)
			throws TransformerException, DSOEException {
		// The report builder is chosen by the result's concrete class: package results use the
		// z/OS ReportUtil, explain-version results use CommonReportUtil with this package name,
		// and any other result gives null; the type argument is not consulted.
		if (r instanceof PackageComparisonResultImpl) {
			return ReportUtil.generateComparisonReport((PackageComparisonResultImpl) r, folder);
		} else if (r instanceof ExplainVersionComparisonResultImpl) {
			return CommonReportUtil.generateComparisonReport((ExplainVersionComparisonResultImpl) r, folder, "com.ibm.datatools.dsoe.wapc.zos");
		} else {
			return null;
		}

	}

	/**
	 * @param sourceConnection
	 * @param sourceWorkloadName
	 * @param newConnection
	 * @param newWorkloadName
	 * @param result
	 * @param postFilter
	 * @param id
	 * @return
	 * @throws DSOEException
	 */
	public Workload generateNewWorkload(Connection sourceConnection, String sourceWorkloadName, Connection newConnection, String newWorkloadName, ComparisonResult result,
			PostFilter postFilter, ComparisonGroupID id) throws DSOEException {
		// For package results the new workload's source conditions combine the source workload's
		// pre-filter, the post filter and the group ID, and its statements come from the filtered
		// result, all under one PACKAGE source definition.
		if (result instanceof PackageComparisonResult) {
			ComparisonWorkload wl = this.getComparisonWorkload(sourceConnection, sourceWorkloadName);
			PreFilter preFilter = wl.getPreFilter();
			List<Condition> conditions = GenerateQueryWorkloadHelper.getAllConditions(preFilter, postFilter, id);
			List<SQL> sqls = GenerateQueryWorkloadHelper.getAllSQLStatements(this, (PackageComparisonResult) result, postFilter, id);
			List<Queries2WorkloadSourceDef> defs = new ArrayList<Queries2WorkloadSourceDef>();
			defs.add(new Queries2WorkloadSourceDef(Queries2WorkloadSourceDef.SourceType.PACKAGE, conditions, sqls));
			SaveWorkload sw = new SaveWorkload(newConnection, defs);
			// run must come before getFileName, because the file name read next is the one
			// produced by this run; that file is then imported on newConnection as a workload with
			// DEF_STMTS granularity.
			sw.run();
			String xmlFileName = sw.getFileName();
			Workload workload = WorkloadControlCenterFacade.importWorkload(newConnection, newWorkloadName, xmlFileName, WorkloadGranularityType.DEF_STMTS);
			return workload;
		}else if (result instanceof WorkloadExplainVersionComparisonResult) {
			// For explain-version results the statements are gathered using the source connection
			// and are saved under a single WORKLOAD source definition with an empty condition
			// list.
			List<SQL> sqls = GenerateQueryWorkloadHelper.getAllSQLStatements(this, sourceConnection, (WorkloadExplainVersionComparisonResult) result, postFilter, id);
			List<Queries2WorkloadSourceDef> defs = new ArrayList<Queries2WorkloadSourceDef>();
			ArrayList<Condition> conds = new ArrayList<Condition>();
			conds.add(new Condition("NAME", "=", sourceWorkloadName));
			defs.add(new Queries2WorkloadSourceDef(Queries2WorkloadSourceDef.SourceType.WORKLOAD, new ArrayList<Condition>(), sqls));
			SaveWorkload sw = new SaveWorkload(newConnection, defs);
			sw.run();
			String xmlFileName = sw.getFileName();
			Workload workload = WorkloadControlCenterFacade.importWorkload(newConnection, newWorkloadName, xmlFileName, WorkloadGranularityType.DEF_STMTS);
			return workload;
		}else {
			// Result types other than these two produce no workload and return null.
			return null;
		}
		
	}

	/**
	 * @param type
	 * @return
	 */
	public List<PostFilter> getPostFiltersByType(PostFilterType type) {
		// Returns the manager's post filters of the given type.
		return ComparisonFilterManager.INSTANCE.getPostFiltersByType(type);
	}

	/**
	 * @param conn
	 * @param resultID
	 * @throws DSOEException
	 */
	public void deleteComparisonResult(Connection conn, int resultID) throws DSOEException {
		// A comparison result is removed by deleting the session stored under the same ID.
		SessionManager.deleteSession(conn, resultID);
	}

	/**
	 * @param conn
	 * @param session
	 * @throws DSOEException
	 */
	public void cancelSession(Connection conn, Session session) throws DSOEException {

		// Only the two known session classes are marked CANCELLED and written back; any other
		// Session implementation is left untouched and nothing is stored.
		if (session instanceof ExplainSessionImpl) {
			((ExplainSessionImpl) session).setStatus(SessionStatus.CANCELLED);
			SessionManager.updateSession(conn, (ExplainSessionImpl) session);
		} else if (session instanceof PkgCompSessionImpl) {
			((PkgCompSessionImpl) session).setStatus(SessionStatus.CANCELLED);
			SessionManager.updateSession(conn, (PkgCompSessionImpl) session);
		}
	}
}
