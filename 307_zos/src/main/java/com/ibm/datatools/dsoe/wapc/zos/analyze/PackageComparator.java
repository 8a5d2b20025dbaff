/*
 * Compares the access paths and costs of package statements between a source and a target
 * collection on DB2 for z/OS, one package owner at a time, and can resume an interrupted session.
 * compare() opens the DB2 connection and a local Derby executor, loads the workload's pre-filter,
 * reloads earlier partial results for a resumed session, creates staging tables and works out
 * which owners are still to do. For each owner it loads statement costs, texts and plan-table
 * records, matches source and target statements through Derby, classifies each match, and groups
 * the statements into package pairs. Progress lives in shared state: the session's finished and
 * unfinished owner lists and done ratio, the result's detail list, the needUpdate flag and the
 * intermediate result file. After each owner these are written back to DB2, so a later run can
 * pick up from the owners that are left.
 */
package com.ibm.datatools.dsoe.wapc.zos.analyze;

import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.DerbyExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wapc.common.ComparisonMessages;
import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.common.api.CompFilterKeys;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonAnalysisInfo;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonGroupID;
import com.ibm.datatools.dsoe.wapc.common.api.SessionStatus;
import com.ibm.datatools.dsoe.wapc.common.api.Statement;
import com.ibm.datatools.dsoe.wapc.common.api.StatementChangeCategory;
import com.ibm.datatools.dsoe.wapc.common.api.StatementEntry;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PackagePair;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PreFilter;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PreFilterType;
import com.ibm.datatools.dsoe.wapc.common.result.OwnerSetImpl;
import com.ibm.datatools.dsoe.wapc.common.result.PackageImpl;
import com.ibm.datatools.dsoe.wapc.common.result.PackagePairImpl;
import com.ibm.datatools.dsoe.wapc.common.result.SQLStatementPlanAnalyzer;
import com.ibm.datatools.dsoe.wapc.common.result.StatementEntryImpl;
import com.ibm.datatools.dsoe.wapc.common.result.StatementImpl;
import com.ibm.datatools.dsoe.wapc.common.util.CompTracer;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;
import com.ibm.datatools.dsoe.wapc.common.util.WAPCDerbyConnectionUtils;
import com.ibm.datatools.dsoe.wapc.common.util.WarningErrorSubtypeHelper;
import com.ibm.datatools.dsoe.wapc.common.workload.AbstractComparator;
import com.ibm.datatools.dsoe.wapc.common.workload.MatchedSQLStatement;
import com.ibm.datatools.dsoe.wapc.common.workload.SessionResult;
import com.ibm.datatools.dsoe.wapc.zos.analyze.plan.SQLStatementPlanAnalyzerImpl;
import com.ibm.datatools.dsoe.wapc.zos.dao.CostComparisonManager;
import com.ibm.datatools.dsoe.wapc.zos.dao.PackageMatchManager;
import com.ibm.datatools.dsoe.wapc.zos.dao.PackageStatementTextManager;
import com.ibm.datatools.dsoe.wapc.zos.dao.PlanTableManager;
import com.ibm.datatools.dsoe.wapc.zos.dao.SessionManager;
import com.ibm.datatools.dsoe.wapc.zos.dao.SessionResultManager;
import com.ibm.datatools.dsoe.wapc.zos.dao.StagingTableManager;
import com.ibm.datatools.dsoe.wapc.zos.dao.sqls.PreFilterSQLGenerator;
import com.ibm.datatools.dsoe.wapc.zos.dao.sqls.SessionMessageSQLS;
import com.ibm.datatools.dsoe.wapc.zos.dto.PackageStatement;
import com.ibm.datatools.dsoe.wapc.zos.dto.StatementPlanTableRecords;
import com.ibm.datatools.dsoe.wapc.zos.result.PackageComparisonResultImpl;
import com.ibm.datatools.dsoe.wapc.zos.workload.ComparisonWorkloadImpl;
import com.ibm.datatools.dsoe.wapc.zos.workload.session.PkgCompSessionImpl;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.util.Zip;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Uses sourceConn, sourceExecutor, smUtility, intermediateResultFileName, exit,
 * checkSessionStatus, cancelOrSuspend and analyzeDSOEException, which this class does not declare
 * and so takes from AbstractComparator.
 */
public class PackageComparator extends AbstractComparator {

	public static final String CLASS_NAME = PackageComparator.class.getName();

	private ComparisonWorkloadImpl workload;

	private PkgCompSessionImpl session;

	/**
	 * The workload's pre-filter. When it is null, compare stops straight after loadFilter has
	 * marked the session cancelled.
	 */
	private PreFilter filter;

	/**
	 * Built from the filter and the source connection in loadFilter. The owner lookup, package
	 * population and text manager all depend on it, so loadFilter must run before getOwnerList.
	 */
	private PreFilterSQLGenerator sqlGenerator;

	/**
	 * Filled by loadCollectionIDs. For PRE_FILTER_TYPE_2 it holds the same value as
	 * targetCollectionID.
	 */
	private String sourceCollectionID;

	private String targetCollectionID;

	/**
	 * The owners this run will process: the session's unfinished owners minus the
	 * "###EMPTY_RESULT###" sentinel.
	 */
	private List<String> ownerList;

	private PackageComparisonResultImpl result;

	/**
	 * Holds source and target statement texts keyed by statement identifier. It is cleared before
	 * each owner, so lookups only see texts for the current owner.
	 */
	private PackageStatementTextManager textManager;

	/**
	 * Set after an owner's results are added to the result. It tells updateSessionOnTheWay and
	 * updateSessionFinish there is something to persist, and both reset it in their finally
	 * blocks.
	 */
	private boolean needUpdate = false;

	/**
	 * Executor on a local Derby database used only to match source statements to target
	 * statements. It is created in initDerbyExecutor and released in compare's finally block.
	 */
	private DerbyExecutor derbyExecutor;

	private Connection derbyConn;

	/**
	 * Hands the superclass the underlying workload, a new SessionManager and the message insert
	 * SQL, so session messages recorded through smUtility go to the session message table.
	 */
	public PackageComparator(Connection conn, ComparisonWorkloadImpl workload,
			PkgCompSessionImpl session, PackageComparisonResultImpl result, Notifiable caller,
			ComparisonAnalysisInfo info) {
		super(conn, workload.getWorkload(), session, result, caller, new SessionManager(),
				SessionMessageSQLS.INSERT_MESSAGE, info);
		this.workload = workload;
		this.session = session;
		this.result = result;
		this.result = new PackageComparisonResultImpl();
	}

	/**
	 * Runs one whole comparison. The order matters: the filter and collection IDs must exist
	 * before staging, owner lookup and comparison, and earlier results must be restored before new
	 * owners are added. Connections are released in the finally block on every path.
	 */
	public void compare() throws DSOEException {
		initConnectionAndExecutor();
		try {
			initDerbyExecutor();
			initSession();
			loadFilter();
			// loadFilter has already recorded error 31000101 and persisted the CANCELLED status,
			// so returning here only triggers the cleanup in finally.
			if (filter == null)
				return;
			checkSessionStatus();
			restoreSessionContext();

			initializeStagingTables();

			getOwnerList();

			updateSessionStart();

			comparePackagesInOwners();
			updateSessionFinish();
			// The DB2 staging tables are dropped only after a normal finish; when an exception
			// propagates they stay in place.
			dropStagingTable();
		} finally {
			releaseConnectionAndExecutor();
			if (derbyExecutor != null)
				releaseDerbyExecutor();
		}
		// Reached only when the try block completes without returning or throwing. After the early
		// no-filter return, or any exception, exit keeps its previous value.
		exit = true;
	}

	/**
	 * Opens a Derby environment for DB2 for z/OS under the name array {"pkg"} and wraps it in an
	 * executor. releaseDerbyExecutor must clean up with the same type and names.
	 */
	private void initDerbyExecutor() throws DSOEException {
		final String METHOD_NAME = "initDerbyExecutor()";
		//add derby executor
		try {
			derbyConn = WAPCDerbyConnectionUtils.initDerbyEnv(DatabaseType.DB2ZOS,new String[]{"pkg"});
			derbyExecutor = SQLExecutorFactory.newDerbyExecutor(derbyConn);
		} catch (SQLException e) {
			// A SQLException is rethrown as OSCSQLException with message 04010201, keeping the
			// vendor error code and SQLState. An IOException is wrapped in a plain DSOEException.
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to init derby connection and executor.", new String[0]);
				throw new OSCSQLException(e, new OSCMessage("04010201"), e
						.getErrorCode(), e.getSQLState());
		} catch (IOException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to init derby connection and executor.", new String[0]);
				throw new DSOEException(e);
		}
	}

	public PackageComparisonResultImpl getResult() {
		return result;
	}

	private void loadFilter() throws DSOEException {
		filter = this.workload.getPreFilter();
		if (filter == null) {
			Exception ex = new Exception("No filter found in workload for comparison");
			this.smUtility
					.addErrorMessage("31000101", ex, new String[0]);
			// Cancelling here is stored at once through SessionManager.updateSession, so the
			// CANCELLED state is visible even though compare returns without throwing.
			session.setStatus(SessionStatus.CANCELLED);
			SessionManager.updateSession(sourceConn, session);
			return;
		}
		sqlGenerator = new PreFilterSQLGenerator(filter, sourceConn);
		loadCollectionIDs();
		result.setPreFilter(filter);
		textManager = new PackageStatementTextManager(sqlGenerator);
	}

	/**
	 * For PRE_FILTER_TYPE_1, SOURCE_COLLECTION_ID and TARGET_COLLECTION_ID are read from separate
	 * conditions. For PRE_FILTER_TYPE_2, a single COLLECTION_ID is used for both sides. When a key
	 * repeats, the last matching condition wins.
	 */
	private void loadCollectionIDs() throws DSOEException {
		List<CompCondition> conds = filter.getConditions();
		for (CompCondition cond : conds) {
			if (filter.getPreFilterType() == PreFilterType.PRE_FILTER_TYPE_1) {
				if (cond.getKey() == CompFilterKeys.SOURCE_COLLECTION_ID)
					sourceCollectionID = cond.getRhs();
			}
			if (filter.getPreFilterType() == PreFilterType.PRE_FILTER_TYPE_1) {
				if (cond.getKey() == CompFilterKeys.TARGET_COLLECTION_ID)
					targetCollectionID = cond.getRhs();
			}
			if (filter.getPreFilterType() == PreFilterType.PRE_FILTER_TYPE_2
					&& cond.getKey() == CompFilterKeys.COLLECTION_ID) {
				sourceCollectionID = cond.getRhs();
				targetCollectionID = cond.getRhs();
			}
		}
		// When either side is still missing, this records the same 31000101 error as a missing
		// filter and persists a CANCELLED status.
		if (sourceCollectionID == null || targetCollectionID == null) {
			Exception ex = new Exception("No filter found in workload for comparison");
			this.smUtility
					.addErrorMessage("31000101", ex, new String[0]);
			session.setStatus(SessionStatus.CANCELLED);
			SessionManager.updateSession(sourceConn, session);
		}
	}

	/**
	 * True only when the session has no unfinished owner list yet and its status is NOT_STARTED. A
	 * suspended or ongoing session is treated as a resume.
	 */
	protected boolean isNewSession() {
		if (session.getUnFinishedOwnerList() == null
				&& session.getSessionStatus() == SessionStatus.NOT_STARTED)
			return true;
		return false;
	}

	/**
	 * Only an ON_GOING or SUSPENDED session with an unfinished owner list has earlier results.
	 * Their stored files are fetched, unzipped into intermediateResultFileName and loaded as the
	 * result summary.
	 */
	private void restoreSessionContext() throws DSOEException {
		if ((session.getSessionStatus() == SessionStatus.ON_GOING || session.getSessionStatus() == SessionStatus.SUSPENDED)
				&& session.getUnFinishedOwnerList() != null) {
			SessionResult sr;
			try {
				sr = SessionResultManager.getSessionResult(sourceExecutor, session.getID());
			} catch (DSOEException e) {
				// A failure to read the stored result is analyzed and rethrown, which ends
				// compare. A failure to load the unzipped summary only records 31000105, and the
				// comparison goes on without the earlier summary.
				analyzeDSOEException(e);
				throw e;
			}
			if (sr != null && sr.getFlist() != null && sr.getFlist().size() > 0) {
				Zip.unzip(CompUtil.getFileNames(sr.getFlist()), intermediateResultFileName);
				try {
					result.loadSummary(intermediateResultFileName);
				} catch (DSOEException ex) {
					smUtility.addErrorMessage("31000105", ex, new String[0]);
				}
			}
		}
	}

	/**
	 * For a new session, this queries the owners for both sides and seeds the session's unfinished
	 * list. On every run it then derives ownerList from that list, so a resumed session only
	 * processes owners that were not finished before.
	 */
	private void getOwnerList() throws DSOEException {

		ArrayList<String> sourceOwnerList = null;
		ArrayList<String> targetOwnerList = null;

		if (isNewSession()) {
			// The last argument selects the side: 1 for the target owners, 0 for the source
			// owners. If either query returns null, error 31000102 is recorded and thrown.
			targetOwnerList = CostComparisonManager.getInitOwnerList(sourceExecutor, sqlGenerator, 1);
			sourceOwnerList = CostComparisonManager.getInitOwnerList(sourceExecutor, sqlGenerator, 0);

			if (targetOwnerList == null || sourceOwnerList == null) {
				CompTracer.exitTraceOnly(CLASS_NAME, "void getOwnerList()",
						"There is no package owner to compare with.", new String[0]);
				DSOEException ex = new DSOEException(new Exception(WarningErrorSubtypeHelper
						.getTypeActionToDo("31000102")),
						new OSCMessage("31000102"));
				smUtility.addErrorMessage("31000102", ex,
						new String[0]);
				throw ex;
			}

			// The start time is taken from the database clock through the source connection, not
			// the local clock.
			Timestamp startTS = WCCConst.getCurrentTimestamp(sourceConn);
			session.setStartTime(startTS);
			session.setUnfinishedPkgOwners(CompUtil.mergeList(sourceOwnerList, targetOwnerList));
			// Sentinel entry. comparePackagesInOwners removes it once any owner produces at least
			// one package pair, so its presence records that no pair has been found yet.
			session.getUnFinishedPkgOwners().add("###EMPTY_RESULT###");
			session.setPackageDoneRatio(0.0d);
		}

		ownerList = new ArrayList<String>();
		for (String owner : session.getUnFinishedPkgOwners()) {
			// The sentinel is skipped so it is never used as a schema name or compared as an
			// owner.
			if (!"###EMPTY_RESULT###".equals(owner))
				ownerList.add(owner);
		}
		// An empty list means every unfinished entry was the sentinel, or there were none. This is
		// reported as error 31000102 and thrown before the session is marked ongoing.
		if (ownerList.size() == 0) {
			CompTracer.exitTraceOnly(CLASS_NAME, "void getOwnerList()",
					"There is no package owner to compare with.", new String[0]);
			DSOEException ex = new DSOEException(new Exception(WarningErrorSubtypeHelper
					.getTypeActionToDo("31000102")),
					new OSCMessage("31000102"));
			smUtility.addErrorMessage("31000102", ex,
					new String[0]);
			throw ex;

		}

	}

	/**
	 * On V9 and later, when CURRENT SCHEMA differs from CURRENT SQLID, the schema is switched to
	 * the SQLID while the staging tables are created, then switched back to the saved value.
	 */
	private void initializeStagingTables() throws DSOEException {
		boolean changed = false;
		String currentSchema = TableManager.getCurrentSchema(this.sourceConn);
		if (CompUtil.isV9Up(this.sourceConn)) {
			String currentSQLID = TableManager.getCurrentSQLID(this.sourceConn);
			if ((currentSchema != null) && (currentSQLID != null)) {
				if (!currentSchema.equals(currentSQLID)) {
					TableManager.setCurrentSchema(this.sourceConn, currentSQLID);
					changed = true;
				}
			}
		}

		try {
			StagingTableManager.initStagingTable(sourceConn);
		} catch (DSOEException e) {
			analyzeDSOEException(e);
			throw e;
		}

		if (changed) {
			TableManager.setCurrentSchema(this.sourceConn, currentSchema);
		}

	}

	/**
	 * Marks the session ON_GOING with this client's ID and a cleared end time, persists it, then
	 * sets the workload status to COMPARING.
	 */
	private void updateSessionStart() throws DSOEException {
		try {
			session.setStatus(SessionStatus.ON_GOING);
			session.setClientID(CompUtil.getClientID());
			session.setEndTime(null);
			SessionManager.updateSession(sourceConn, session);
			workload.getWorkload().setStatus(WorkloadStatusType.COMPARING, false);
		} catch (DSOEException e) {
			analyzeDSOEException(e);
			throw e;
		}

	}

	/**
	 * Records completion only when the session was not cancelled or suspended in the meantime. The
	 * status change, session row and final result files are written inside one transaction on the
	 * source connection.
	 */
	private void updateSessionFinish() throws DSOEException {
		final String METHOD_NAME = "updateSessionFinish() ";
		checkSessionStatus();
		if (cancelOrSuspend())
			return;
		try {
			this.sourceConn.setAutoCommit(false);

			Timestamp endTS = WCCConst.getCurrentTimestamp(this.sourceConn);
			session.setStatus(SessionStatus.FINISHED);
			session.setEndTime(endTS);
			session.setPackageDoneRatio(1.0d);
			result.update(session, workload.getWorkload().getName());

			SessionManager.updateSession(this.sourceConn, session);
			this.workload.getWorkload().setStatus(WorkloadStatusType.COMPARED, false);

			// Unsaved owner results are merged into the intermediate file, zipped, and stored in
			// place of the session's previous result rows. The zip files are deleted afterwards.
			if (needUpdate) {
				File tempFile = new File(intermediateResultFileName);
				if (tempFile.exists()) {
					result.update(intermediateResultFileName);
					List<String> flist = Zip.zipKeepOrig(intermediateResultFileName);
					SessionResultManager.deleteResult(sourceExecutor, session.getID());
					SessionResultManager.insertResult(sourceExecutor, session, flist);
					CompUtil.deleteFileList(flist);
				}
			}
			// No explicit commit is made: under JDBC, switching auto-commit back on commits the
			// open transaction.
			sourceConn.setAutoCommit(true);

		} catch (ConnectionFailException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to update session or save result.", new String[0]);
			analyzeDSOEException(e);
			throw e;
		} catch (OSCSQLException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to update session or save result.", new String[0]);
			analyzeDSOEException(e);
			throw e;
		} catch (DSOEException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to update result.", new String[0]);
			smUtility.addErrorMessage("31000105", e, new String[0]);
			try {
				sourceConn.rollback();
			} catch (SQLException e2) {
				CompTracer.exceptionTraceOnly(e2, CLASS_NAME, METHOD_NAME,
						"Failed to roll back.", new String[0]);
				throw new OSCSQLException(e2, new OSCMessage("04010201"), e2
						.getErrorCode(), e2.getSQLState());
			}
		} catch (SQLException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to update the session's status to finish.", new String[0]);
			smUtility.addErrorMessage("31000104", e, new String[] {
					String.valueOf(e.getErrorCode()), e.getSQLState(), e.getMessage() });
			try {
				sourceConn.rollback();
			} catch (SQLException e2) {
				CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
						"Failed to roll back.", new String[0]);
				smUtility.addErrorMessage("31000104", e, new String[] {
						String.valueOf(e.getErrorCode()), e.getSQLState(), e.getMessage() });
				throw new OSCSQLException(e, new OSCMessage("04010201"), e
						.getErrorCode(), e.getSQLState());
			}
		} finally {
			// Resetting the flag here means a failed save is not retried by a later call, and
			// auto-commit is restored even after a rollback.
			this.needUpdate = false;
			try {
				this.sourceConn.setAutoCommit(true);
			} catch (SQLException e) {
				CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
						"Failed to set autocommit to true.", new String[0]);
				throw new OSCSQLException(e, new OSCMessage("04010201"), e
						.getErrorCode(), e.getSQLState());
			}
		}
	}

	/**
	 * Processes each owner in ownerList under that owner's CURRENT SCHEMA. After each owner that
	 * yields a result, the session is updated and persisted, and the original schema is restored
	 * on exit.
	 */
	private void comparePackagesInOwners() throws DSOEException {
		final String METHOD_NAME = "private void comparePackagesInOwners()";
		String currentOwner = null;
		OwnerSetImpl osi = null;
		double doneRatio = session.getDoneRatio();
		// The progress still to make is split evenly across the owners. For example, a resumed
		// session at 0.4 with 3 owners left gets a step of 0.2, reaching 1.0 after the third
		// owner.
		double stepRatio = (1 - doneRatio) / ownerList.size();
		String oldSchema = TableManager.getCurrentSchema(this.sourceConn);
		// When CURRENT SCHEMA cannot be read, the connection's user ID is the value restored in
		// finally.
		if(oldSchema == null)
			oldSchema = CompUtil.getUserID(this.sourceConn);
		try {
			for (String owner : ownerList) {
				// Unqualified names in the owner's queries resolve against this schema, so it must
				// be set before comparePackageInOwner runs.
				TableManager.setCurrentSchema(this.sourceConn, owner);
				currentOwner = owner;
				checkSessionStatus();
				// Returning here still runs the finally block, so the schema is restored and the
				// remaining owners stay in the unfinished list for a later resume.
				if (cancelOrSuspend())
					return;
				osi = comparePackageInOwner(currentOwner);
				// An owner with no packages, statements or plans adds no progress and stays in the
				// unfinished list.
				if (osi == null)
					continue;
				if (osi.getPackagePairList() != null && osi.getPackagePairList().size() > 0)
					session.getUnFinishedPkgOwners().remove("###EMPTY_RESULT###");
				result.getDetail().add(osi);
				session.getFinishedPkgOwners().add(currentOwner);
				session.getUnFinishedPkgOwners().remove(currentOwner);
				session.setPackageDoneRatio(session.getDoneRatio() + stepRatio);
				needUpdate = true;
				updateSessionOnTheWay();
				// The owner set's contents are released only after updateSessionOnTheWay has
				// written them out.
				osi.release();
			}
			// When the result detail is still empty after the loop, the last owner visited is
			// moved to the finished list once and progress is persisted.
			if (result.getDetail().size() == 0) {
				session.getFinishedPkgOwners().add(currentOwner);
				session.getUnFinishedPkgOwners().remove(currentOwner);
				session.setPackageDoneRatio(session.getDoneRatio() + stepRatio);
				needUpdate = true;
				updateSessionOnTheWay();
			}
		} catch (DSOEException e) {
			e.printStackTrace();
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to compare packages in the owner:{0}", new String[] { currentOwner });
			analyzeDSOEException(e);
			throw e;
		} finally{
			TableManager.setCurrentSchema(this.sourceConn, oldSchema);
		}
	}

	/**
	 * Writes the session row and the current result to DB2 in one transaction. The result file is
	 * first written or merged locally, then zipped, and replaces the session's stored result.
	 */
	private void updateSessionOnTheWay() throws DSOEException {
		final String METHOD_NAME = "void updateSessionOnTheWay()";
		// These early returns come before the try block, so its finally does not run and
		// needUpdate stays true when the session is cancelled or suspended.
		if (!needUpdate)
			return;
		checkSessionStatus();
		if (cancelOrSuspend())
			return;
		String fileName = null;
		String tempPath = CompUtil.getTempPath();
		boolean notSaved = true;
		File interMediateFile = new File(intermediateResultFileName);
		// A missing intermediate file means nothing has been saved in this run, so the whole
		// result is saved as a new file. Otherwise the new data is merged into the existing file.
		if (interMediateFile.exists())
			notSaved = false;
		else
			notSaved = true;
		try {
			result.update(session, workload.getWorkload().getName());
			sourceConn.setAutoCommit(false);
			SessionManager.updateSession(sourceConn, session);
			if (notSaved) {
				// The result is saved into the directory of the intermediate file, and save
				// returns the name of the file it wrote.
				fileName = result.save(interMediateFile.getParent());
			} else {
				boolean success = result.update(intermediateResultFileName);
				if (!success) {
					// When merging fails, a full save goes to the temp path and is copied over the
					// intermediate file, so the file always holds the complete current result.
					fileName = result.save(tempPath);
					CompUtil.copyFile(fileName, intermediateResultFileName);
				} else
					fileName = intermediateResultFileName;
			}
			List<String> flist = Zip.zipKeepOrig(fileName);

			// The old result rows are deleted before the new zip parts are inserted, so only one
			// copy is stored per session.
			SessionResultManager.deleteResult(sourceExecutor, session.getID());
			SessionResultManager.insertResult(sourceExecutor, session, flist);
			sourceConn.commit();
			sourceConn.setAutoCommit(true);
			// The local zip files are deleted only after the commit, so a failed transaction still
			// leaves the local copies behind.
			CompUtil.deleteFileList(flist);
		} catch (ConnectionFailException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to update session or save result.", new String[0]);
			analyzeDSOEException(e);
			throw e;
		} catch (OSCSQLException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to update session or save result.", new String[0]);
			analyzeDSOEException(e);
			throw e;
		} catch (DSOEException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to update the session's status on the way.", new String[0]);
			analyzeDSOEException(e);
			try {
				sourceConn.rollback();
			} catch (SQLException e2) {
				CompTracer.exceptionTraceOnly(e2, CLASS_NAME, METHOD_NAME,
						"Failed to roll back.", new String[0]);
			}
			throw e;
		} catch (SQLException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to update the session's status to finish.", new String[0]);
			smUtility.addErrorMessage("31000104", e, new String[] {
					String.valueOf(e.getErrorCode()), e.getSQLState(), e.getMessage() });
			try {
				sourceConn.rollback();
			} catch (SQLException e2) {
				CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
						"Failed to roll back.", new String[0]);
				smUtility.addErrorMessage("31000104", e, new String[] {
						String.valueOf(e.getErrorCode()), e.getSQLState(), e.getMessage() });
				throw new OSCSQLException(e, new OSCMessage("04010201"), e
						.getErrorCode(), e.getSQLState());
			}
		} finally {
			this.needUpdate = false;
			try {
				this.sourceConn.setAutoCommit(true);
			} catch (SQLException e) {
				CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
						"Failed to set autocommit to true.", new String[0]);
				throw new OSCSQLException(e, new OSCMessage("04010201"), e
						.getErrorCode(), e.getSQLState());
			}
		}
	}

	/**
	 * Returns null, with a warning, when the owner has no qualifying packages or when either side
	 * lacks statement costs or plan records. Otherwise it returns an owner set holding the package
	 * pairs.
	 */
	private OwnerSetImpl comparePackageInOwner(String owner) throws DSOEException {
		List<PackageStatement> sourceStmts = null;
		List<PackageStatement> targetStmts = null;
		List<StatementPlanTableRecords> sourceStmtPlans = null;
		List<StatementPlanTableRecords> targetStmtPlans = null;

		// Clears the DB2 staging tables left by the previous owner before they are filled again.
		clearStagingTable();

		if (textManager != null)
			this.textManager.clear();

		int count = CostComparisonManager.populatePackagesData(sourceExecutor, sqlGenerator, owner,
				smUtility);
		// A count of zero means no packages qualified for this owner under the filter. The warning
		// carries the owner name, and the caller skips the owner.
		if (count == 0) {
			smUtility.addWarningMessage("31000102", new String[] { owner });
			return null;
		}

		int targetTextCount = textManager.getQualifiedPkgStmtWithTextFromTarget(sourceExecutor);
		int sourceTextCount = textManager.getQualifiedPkgStmtWithTextFromSource(sourceExecutor);

		// Missing texts on either side only add warning 31000000. The comparison goes on, and
		// statements without text keep no text.
		if (targetTextCount == 0 || sourceTextCount == 0) {
			smUtility.addWarningMessage("31000000", new String[] { owner });
		}

		sourceStmts = CostComparisonManager.getSourcePackageStatementCost(sourceExecutor,
				sourceCollectionID, owner);
		targetStmts = CostComparisonManager.getTargetPackageStatementCost(sourceExecutor,
				targetCollectionID, owner);
		sourceStmtPlans = PlanTableManager.getSourcePlantableRecords(sourceExecutor, owner);
		targetStmtPlans = PlanTableManager.getTargetPlantableRecords(sourceExecutor, owner);

		// The target side is checked first, so when both sides are missing only the target warning
		// is recorded.
		if (targetStmts == null || targetStmtPlans == null) {
			smUtility.addWarningMessage("31000009", new String[] {
					ComparisonMessages.TARGET_ID, owner });
			return null;
		} else if (sourceStmts == null || sourceStmtPlans == null) {
			smUtility.addWarningMessage("31000009", new String[] {
					ComparisonMessages.SOURCE_ID, owner });
			return null;
		}

		checkSessionStatus();

		OwnerSetImpl ownerSet = new OwnerSetImpl();
		ownerSet.setOwnerName(owner);

		mergeResult(ownerSet, sourceStmts, targetStmts, sourceStmtPlans, targetStmtPlans);

		return ownerSet;
	}

	/**
	 * Runs the pipeline in order: build statement entries from the matched and unmatched
	 * statements, classify each entry, then group the entries into package pairs.
	 */
	private OwnerSetImpl mergeResult(OwnerSetImpl ownerSet, List<PackageStatement> sourceStmts,
			List<PackageStatement> targetStmts, List<StatementPlanTableRecords> sourceStmtPlans,
			List<StatementPlanTableRecords> targetStmtPlans) throws DSOEException {

		HashMap<String, StatementEntryImpl> stmtEntryMap = constructStmtEntryMap(sourceStmts,
				targetStmts, sourceStmtPlans, targetStmtPlans, ownerSet.getOwnerName());

		List<StatementEntryImpl> stmtEntryList = processStatementEntryMap(stmtEntryMap);

		List<PackagePair> pkgPairList = processStatementEntryList(stmtEntryList);

		ownerSet.setPackagePairList(pkgPairList);

		return ownerSet;
	}

	/**
	 * Turns the pair map into a list, filling in each pair's regression flag and statement counts.
	 * The order follows HashMap iteration, so it is not stable between runs.
	 */
	private List<PackagePair> processStatementEntryList(List<StatementEntryImpl> stmtEntryList) {
		List<PackagePair> result = new ArrayList<PackagePair>();

		HashMap<String, PackagePairImpl> pkgPairMap = constructPkgPairMap(stmtEntryList);

		Set<String> keySet = pkgPairMap.keySet();
		for (String key : keySet) {
			PackagePairImpl ppi = pkgPairMap.get(key);
			// Pairs that lack either the source or the target package are left out of the owner's
			// results.
			if (ppi.getSourcePackage() == null || ppi.getTargetPackage() == null)
				continue;
			result.add(processPackagePair(ppi));
		}

		return result;
	}

	private PackagePair processPackagePair(PackagePairImpl ppi) {
		// A package pair counts as regressed when the target costs more than the source. Total
		// cost is used when the source package has it, otherwise procms. For example, a source
		// total of 100 against a target of 120 is regressed.
		if (ppi.getSourcePackage().isHasTotalCost())
			ppi
					.setCostRegressed(ppi.getSourcePackage().getTotalCost() < ppi.getTargetPackage()
							.getTotalCost());
		else
			ppi.setCostRegressed(ppi.getSourcePackage().getProcms() < ppi.getTargetPackage()
					.getProcms());

		int addSQLNo = 0, removedSQLNo = 0, regressedSQLNo = 0, improvedSQLNo = 0;

		for (StatementEntry sei : ppi.getStatementList()) {
			if (sei.getChangeCategory() == StatementChangeCategory.ADD)
				addSQLNo++;
			if (sei.getChangeCategory() == StatementChangeCategory.REMOVE)
				removedSQLNo++;
			// Only NO_CHANGE statements count as regressed or improved, and only a negative ratio
			// counts as improved. TEXT_CHANGE statements fall into none of the four counters but
			// are still included in stmtCount.
			if (sei.getChangeCategory() == StatementChangeCategory.NO_CHANGE) {
				if (sei.isRegressed())
					regressedSQLNo++;
				else if (sei.getRegressedRatio() < 0)
					improvedSQLNo++;
			}
		}

		ppi.setAddedSQLNo(addSQLNo);
		ppi.setImprovedSQLNo(improvedSQLNo);
		ppi.setRegressedSQLNo(regressedSQLNo);
		ppi.setRemovedSQLNo(removedSQLNo);

		ppi.setStmtCount(ppi.getStatementList().size());

		return ppi;
	}

	/**
	 * Groups statement entries into package pairs keyed by entry identifier. Matched entries are
	 * grouped first, and their pairs are also indexed by source and target statement identifier.
	 * Added and removed entries are then attached through those indexes.
	 */
	private HashMap<String, PackagePairImpl> constructPkgPairMap(
			List<StatementEntryImpl> stmtEntryList) {
		HashMap<String, PackagePairImpl> pkgPairMap = new HashMap<String, PackagePairImpl>();
		HashMap<String, PackagePairImpl> sourcePairMap = new HashMap<String, PackagePairImpl>();
		HashMap<String, PackagePairImpl> targetPairMap = new HashMap<String, PackagePairImpl>();

		HashSet<StatementEntryImpl> unMatched = new HashSet<StatementEntryImpl>();
		for (StatementEntryImpl sei : stmtEntryList) {
			// Entries with only one side are held back until every matched entry has been grouped,
			// so the identifier indexes are complete before added or removed statements are
			// attached.
			if (sei.getSourceStatement() == null || sei.getTargetStatement() == null) {
				unMatched.add(sei);
				continue;
			}
			PackagePairImpl ppi = pkgPairMap.get(sei.getIdentifier());
			if (ppi == null) {
				ppi = new PackagePairImpl();
				ppi.setPackageName(sei.getPackageName());
			}
			ppi.addStatementEntry(sei);

			// Once any statement in the pair has a changed access path, the flag stays true for
			// the pair.
			if (!ppi.isAccessPlanChanged()) {
				if (sei.isAccessPathChanged())
					ppi.setAccessPlanChanged(true);
			}

			// Only NO_CHANGE entries store the pair and add their costs to both packages. A pair
			// first created by a TEXT_CHANGE entry is kept in the identifier indexes but not in
			// the returned map.
			if (sei.getChangeCategory() == StatementChangeCategory.NO_CHANGE)
				pkgPairMap.put(sei.getIdentifier(), getUpdatePackagePair4Both(ppi, sei));

			sourcePairMap.put(sei.getSourceIdentifier(), ppi);
			targetPairMap.put(sei.getTargetIdentifier(), ppi);

		}

		// An added or removed statement whose identifier has no indexed pair is dropped from the
		// grouping.
		for (StatementEntryImpl sei : unMatched) {
			if (sei.getSourceStatement() == null && sei.getChangeCategory() == StatementChangeCategory.ADD) {

				PackagePairImpl ppi = targetPairMap.get(sei.getTargetIdentifier());
				if (ppi != null) {
					getUpdatePackagePair4Target(ppi, sei);
					ppi.addStatementEntry(sei);
				}
			}

			if (sei.getTargetIdentifier() == null
					&& sei.getChangeCategory() == StatementChangeCategory.REMOVE) {

				PackagePairImpl ppi = sourcePairMap.get(sei.getSourceIdentifier());
				if (ppi != null) {
					getUpdatePackagePair4Source(ppi, sei);
					ppi.addStatementEntry(sei);
				}
			}
		}

		return pkgPairMap;
	}

	/**
	 * Gets the pair's source package, creating it if absent, folds in the entry's source statement
	 * and stores it back on the pair.
	 */
	private PackagePairImpl getUpdatePackagePair4Source(PackagePairImpl ppi, StatementEntryImpl sei) {
		PackageImpl pi = (PackageImpl) ppi.getSourcePackage();
		if (pi == null)
			pi = new PackageImpl();

		pi = getUpdatedPackage(pi, sei.getSourceStatement());
		ppi.setSourcePackage(pi);
		return ppi;
	}

	/**
	 * Same as the source variant, but for the target package and the entry's target statement.
	 */
	private PackagePairImpl getUpdatePackagePair4Target(PackagePairImpl ppi, StatementEntryImpl sei) {
		PackageImpl pi = (PackageImpl) ppi.getTargetPackage();
		if (pi == null)
			pi = new PackageImpl();

		pi = getUpdatedPackage(pi, sei.getTargetStatement());
		ppi.setTargetPackage(pi);
		return ppi;
	}

	/**
	 * Updates the source package first, then the target package, on the same pair object.
	 */
	private PackagePairImpl getUpdatePackagePair4Both(PackagePairImpl ppi, StatementEntryImpl sei) {
		return getUpdatePackagePair4Target(getUpdatePackagePair4Source(ppi, sei), sei);
	}

	/**
	 * Descriptive fields come from the first statement folded in, because each is set only while
	 * still null. Numeric fields accumulate: procms of 2.5 and 1.5 from two statements gives 4.0,
	 * with a statement count of 2.
	 */
	private PackageImpl getUpdatedPackage(PackageImpl pi, Statement si) {

		if (pi.getCollectionID() == null)
			pi.setCollectionID(si.getCollectionID());
		if (pi.getBindTime() == null)
			pi.setBindTime(si.getExplainTime());
		if (pi.getName() == null)
			pi.setName(si.getPkgName());
		if (pi.getVersion() == null)
			pi.setVersion(si.getPkgVersion());

		pi.setProcms(pi.getProcms() + si.getProcms());
		pi.setProcsu(pi.getProcsu() + si.getProcsu());
		pi.setStmtCount(pi.getStatementCount() + 1);
		pi.setTotalCost(pi.getTotalCost() + si.getTotalCost());
		// Overwritten on each call, so the package's total-cost flag reflects the last statement
		// folded in.
		pi.setHasTotalCost(si.isHasTotalCost());

		return pi;
	}

	/**
	 * Converts both sides to statements keyed by identifier and attaches texts and plan records.
	 * Statements are matched through Derby, and each unmatched statement becomes a one-sided
	 * entry. Statements that share an identifier collapse into one, with the later one winning.
	 */
	private HashMap<String, StatementEntryImpl> constructStmtEntryMap(
			List<PackageStatement> sourceStmts, List<PackageStatement> targetStmts,
			List<StatementPlanTableRecords> sourceStmtPlans,
			List<StatementPlanTableRecords> targetStmtPlans, String ownerName) throws DSOEException {
		HashMap<String, StatementEntryImpl> stmtEntryMap = new HashMap<String, StatementEntryImpl>();
		HashMap<String, StatementImpl> sourceStmtsMap = new HashMap<String, StatementImpl>();
		HashMap<String, StatementImpl> targetStmtsMap = new HashMap<String, StatementImpl>();
		HashSet<String> sourcePkgNames = new HashSet<String>();
		HashSet<String> targetPkgNames = new HashSet<String>();

		PackageStatement psWithText = null;
		if (sourceStmts != null) {
			for (PackageStatement ps : sourceStmts) {
				StatementImpl si = transStatement(ps);
				// A statement with no stored text keeps no text.
				psWithText = (PackageStatement) textManager.getSourceMap().get(si.getIdentifier());
				if (psWithText != null)
					si.setText(psWithText.getText());
				sourceStmtsMap.put(si.getIdentifier(), si);
				sourcePkgNames.add(si.getPkgName());

			}

		}

		if (targetStmts != null) {
			for (PackageStatement ps : targetStmts) {
				StatementImpl si = transStatement(ps);
				psWithText = (PackageStatement) textManager.getTargetMap().get(si.getIdentifier());
				if (psWithText != null)
					si.setText(psWithText.getText());
				targetStmtsMap.put(si.getIdentifier(), si);
				targetPkgNames.add(si.getPkgName());
			}
		}

		if (sourceStmtPlans != null) {
			for (StatementPlanTableRecords record : sourceStmtPlans) {
				// Plan records whose identifier has no loaded statement are ignored.
				StatementImpl si = sourceStmtsMap.get(record.getIdentifier());
				if (si != null) {
					si.setPlantableRecords(record.getPlantableRecords());
				}
			}
		}
		if (targetStmtPlans != null) {
			for (StatementPlanTableRecords record : targetStmtPlans) {
				StatementImpl si = targetStmtsMap.get(record.getIdentifier());
				if (si != null)
					si.setPlantableRecords(record.getPlantableRecords());
			}

		}

		// Match source and target statements through the Derby staging table
		PackageMatchManager.clearPackageStagingSourceTable(derbyExecutor);
		PackageMatchManager.insertPackageStatements(derbyExecutor, sourceStmtsMap.values(), ComparisonGroupID.SOURCE);
		PackageMatchManager.insertPackageStatements(derbyExecutor, targetStmtsMap.values(), ComparisonGroupID.TARGET);
		// The Derby staging table is cleared before both sides are inserted, so matching only sees
		// this owner's statements. The flag passed is true for PRE_FILTER_TYPE_2.
		List<MatchedSQLStatement> mss = PackageMatchManager.getMatchedStatements(derbyExecutor,filter.getPreFilterType() == PreFilterType.PRE_FILTER_TYPE_2);

		if (mss != null) {

			for (MatchedSQLStatement ms : mss) {
				StatementEntryImpl sei = new StatementEntryImpl();

				sei.setSourceStatement(sourceStmtsMap.get(ms.getsIdentifier()));
				sei.setTargetStatement(targetStmtsMap.get(ms.gettIdentifier()));

				// Matched entries are keyed by the source identifier, and both statements are
				// marked compared so the one-sided passes below skip them.
				stmtEntryMap.put(ms.getsIdentifier(), sei);

				((StatementImpl) sourceStmtsMap.get(ms.getsIdentifier())).setCompared(true);
				((StatementImpl) targetStmtsMap.get(ms.gettIdentifier())).setCompared(true);
			}
		} else {
			smUtility.addWarningMessage("31000010",
					new String[] { ownerName });
		}

		// A package name present on one side only produces warning 31000001 naming the side where
		// the package is absent.
		for (String name : sourcePkgNames) {
			if (!targetPkgNames.contains(name)) {
				smUtility.addWarningMessage("31000001", new String[] {
						ComparisonMessages.TARGET_ID, name });
			}
		}

		for (String name : targetPkgNames) {
			if (!sourcePkgNames.contains(name)) {
				smUtility.addWarningMessage("31000001", new String[] {
						ComparisonMessages.SOURCE_ID, name });
			}
		}

		// Each source statement left unmatched becomes an entry with no target, which
		// processStatementEntry classifies as REMOVE.
		for (StatementImpl si : sourceStmtsMap.values()) {
			if (!si.isCompared()) {
				StatementEntryImpl sei = new StatementEntryImpl();
				sei.setSourceStatement(si);

				stmtEntryMap.put(si.getIdentifier(), sei);
			}
		}

		// Each target statement left unmatched becomes an entry with no source (ADD), keyed by its
		// own identifier. It replaces any existing entry that has the same key.
		for (StatementImpl si : targetStmtsMap.values()) {
			if (!si.isCompared()) {
				StatementEntryImpl sei = new StatementEntryImpl();
				sei.setTargetStatement(si);

				stmtEntryMap.put(si.getIdentifier(), sei);
			}
		}

		return stmtEntryMap;
	}

	/**
	 * Copies a package statement into a statement object. The bind time becomes the explain time,
	 * and package-level bind options are copied onto the statement.
	 */
	private StatementImpl transStatement(PackageStatement ps) {
		StatementImpl si = new StatementImpl();
		si.setCollectionID(ps.getCollectionID());
		si.setExplainTime(ps.getBindTime());
		si.setHasTotalCost(ps.isHasTotalCost());
		si.setPkgName(ps.getName());
		si.setOwner(ps.getOwner());
		si.setPkgVersion(ps.getVersion());
		si.setProcms(ps.getProcms());
		si.setProcsu(ps.getProcsu());
		si.setQueryNo(ps.getQueryNo());
		si.setTotalCost(ps.getTotalCost());
		// GET the values of some columns for package into statement level
		si.setQualifier(ps.getQualifier());
		si.setDegree(ps.getDegree());
		si.setGroupMember(ps.getGroupMember());
		si.setIsolation(ps.getIsolation());
		si.setReoptVar(ps.getReoptVar());
		si.setDynamicRules(ps.getDynamicRules());
		// GET the expansion reason
		si.setExpansionReason(ps.getExpansionReason());

		si.setSectno(ps.getSectnoi());

		return si;
	}

	/**
	 * Classifies every entry in the map. The list order follows HashMap iteration.
	 */
	protected List<StatementEntryImpl> processStatementEntryMap(
			HashMap<String, StatementEntryImpl> stmtEntryMap) {
		List<StatementEntryImpl> result = new ArrayList<StatementEntryImpl>();
		Set<String> keySet = stmtEntryMap.keySet();
		for (String key : keySet) {
			StatementEntryImpl sei = stmtEntryMap.get(key);
			result.add(processStatementEntry(sei));
		}
		return result;
	}

	/**
	 * Fills in the entry's ID, category, regression flag and ratio from whichever sides it has. It
	 * also sets the result's expansion-reason flag when the entry has a non-empty expansion
	 * reason.
	 */
	protected StatementEntryImpl processStatementEntry(StatementEntryImpl sei) {
		StatementImpl sourceSi = (StatementImpl) sei.getSourceStatement();
		StatementImpl targetSi = (StatementImpl) sei.getTargetStatement();

		// Matched statement record in package comparison result
		if (sourceSi != null && targetSi != null) {

			sei.setStmtID(sourceSi.getQueryNo());
			sei.setExpansionReason(sourceSi.getExpansionReason());
			// A new plan analyzer runs on each matched entry; the access-path comparison comes
			// from this call.
			SQLStatementPlanAnalyzer analyzer = new SQLStatementPlanAnalyzerImpl();
			analyzer.analyze(sei);
			// Total cost is compared only when both sides have it, otherwise procms. For example,
			// a source cost of 50 against a target cost of 80 is regressed, with the ratio from
			// CompUtil.getRegressRatio(50, 80).
			if (sourceSi.isHasTotalCost() && targetSi.isHasTotalCost()) {
				sei.setRegressed(targetSi.getTotalCost() > sourceSi.getTotalCost());
				sei.setRegressedRatio(CompUtil.getRegressRatio(sourceSi.getTotalCost(),
						targetSi.getTotalCost()));
			} else {
				sei.setRegressed(targetSi.getProcms() > sourceSi.getProcms());
				sei.setRegressedRatio(CompUtil.getRegressRatio(sourceSi.getProcms(), targetSi.getProcms()));
			}
			// Equal text hash codes mean the text is unchanged (NO_CHANGE). Only these entries are
			// aggregated into package costs by constructPkgPairMap.
			if (sourceSi.getStatementTextHashCode() == targetSi.getStatementTextHashCode())
				sei.setChangeCategory(StatementChangeCategory.NO_CHANGE);
			else
				sei.setChangeCategory(StatementChangeCategory.TEXT_CHANGE);
			sei.setPackageName(sourceSi.getPkgName());

		}

		// Added statement record in package comparison result
		if (sourceSi == null && targetSi != null) {
			sei.setStmtID(targetSi.getQueryNo());
			sei.setExpansionReason(targetSi.getExpansionReason());
			sei.setAccessPathChanged(false);
			sei.setChangeCategory(StatementChangeCategory.ADD);
			sei.setRegressed(false);
			sei.setRegressedRatio(0);
			sei.setPackageName(targetSi.getPkgName());
			// The plan records of an added statement are cleared, since there is no source plan to
			// compare them with. Removed statements below get the same treatment for their source
			// plans.
			targetSi.clearPlanRecord();
		}

		// Removed statement record in package comparison result
		if (sourceSi != null && targetSi == null) {
			sei.setStmtID(sourceSi.getQueryNo());
			sei.setExpansionReason(sourceSi.getExpansionReason());
			sei.setAccessPathChanged(false);
			sei.setChangeCategory(StatementChangeCategory.REMOVE);
			sei.setRegressed(false);
			sei.setRegressedRatio(0);
			sei.setPackageName(sourceSi.getPkgName());
			sourceSi.clearPlanRecord();
		}

		// If there exist an expansion reason, the result has expansion reason
		if (CompUtil.getXMLStringNull(sei.getExpansionReason()) != null)
			result.setHasExpansionReason(true);

		return sei;
	}

	/**
	 * Empties the DB2 source and target staging tables through the DB2 executor, separately from
	 * the Derby staging table used for matching.
	 */
	private void clearStagingTable() throws DSOEException {
		try {
			StagingTableManager.clearPackageStagingSourceTable(sourceExecutor);
			StagingTableManager.clearPackageStagingTargetTable(sourceExecutor);
		} catch (DSOEException e) {
			analyzeDSOEException(e);
			throw e;
		}
	}

	/**
	 * Drops the DB2 staging tables; a failure is analyzed and rethrown.
	 */
	private void dropStagingTable() throws DSOEException {
		try {
			StagingTableManager.dropStagingTable(sourceExecutor);
		} catch (DSOEException e) {
			analyzeDSOEException(e);
			throw e;
		}
	}

	/**
	 * Only clears references so the objects can be collected. The connections and executors
	 * themselves are released in compare's finally block.
	 */
	public void release() {
		this.sourceConn = null;
		this.session = null;
		this.workload = null;
		this.sqlGenerator = null;
		this.filter = null;
		this.intermediateResultFileName = null;
		this.result = null;
		this.derbyExecutor = null;
		this.derbyConn = null;
	}
	
	/**
	 * Releases the Derby executor, then cleans up the environment with the same database type and
	 * name array that initDerbyExecutor used.
	 */
	private void releaseDerbyExecutor(){
		SQLExecutorFactory.releaseSQLExecutor(derbyExecutor);
		WAPCDerbyConnectionUtils.cleanUp(derbyConn, DatabaseType.DB2ZOS,new String[]{"pkg"});
	}

}
