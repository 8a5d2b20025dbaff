package com.ibm.datatools.dsoe.wcc.profile;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.MonitorType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

/**
 * All counters and flags are static, so every call and every thread shares one set of state.
 */
public class CheckMonitor {
	private static StaticSQLExecutor staExecutor = null;
	
	private static int newQueryCount =0;

	private static int parentProfileId = 0;

	private static int childProfileAttribute = 0;
	private static int parentProfileAttribute = 0;

	private static boolean stopProfile = false;
	private static boolean isCacheTraceOn = false;

	private static EventStatusType previousStatus = null;
	private static int processedQueryCount=0;

	private static String className = "com.ibm.datatools.dsoe.wcc.profile.CheckMonitor";

	/**
	 * Consolidate sqls in a profile for each source.
	 *
	 * @param sourceId
	 * @param profileId
	 * @param filter
	 * @throws OSCSQLException
	 */
	private static void consolidateSource(int sourceId, int profileId, Map filter)
			throws OSCSQLException {
		String methodName = "consolidateSource(int sourceId, int profileId,\tMap filter)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to capture source " + sourceId
					+ " profile " + profileId);

		resolveProfileOverlap(profileId, filter);

		// steps
		// 1. lock the workload
		// 2. execute query to consolidate data
		// 3. unlock the workload and commit
		boolean locked = lockWorkload(sourceId, filter);
		// When the lock is not obtained, nothing is consolidated and nothing is unlocked. The
		// trace still reports success.
		if (locked == false) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exitTraceOnly(className, methodName, "succeeds to capture source " + sourceId
						+ " profile " + profileId);
			return;
		}
		ParaType[] hvType = { ParaType.INTEGER };
		Object[] hvData = { new Integer(profileId) };
		ResultSet rs = null;
		int reason = 0,exceptionType=0;
		// newQueryCount is reset on every call, unlike processedQueryCount.
		newQueryCount=0;
		try {
			// With autocommit off, open work is committed before the consolidation queries run.
			if (staExecutor.getConnection().getAutoCommit() == false)
				staExecutor.getConnection().commit();
			// START_TIME is written into the caller's filter map, so every consolidate call below
			// sees the same value.
			filter.put("START_TIME", WCCConst.getCurrentTimestamp(staExecutor.getConnection()));
		
			
			if (parentProfileId == 0) {
				if (!filter.get("MONITOR_TYPE").equals("1")) {
					rs = staExecutor.executeQuery(1130, hvType, hvData);
					while (rs.next()) {
						processedQueryCount++;
						// The task status is polled only on every tenth row. processedQueryCount
						// is static and is not reset here, so the polling rhythm carries over
						// between calls.
						if (processedQueryCount%10==0)
						{
							getMonitorTaskStatus();
							// A cancel request ends the loop early unless stopProfile is set. The
							// lock is still released in finally.
							if(previousStatus==EventStatusType.CANCELLING && !stopProfile)
								break;
						}	
						
						reason = rs.getInt("REASON");
						exceptionType = rs.getInt("EXCEPTION_TYPE");
						if (checkException(exceptionType, (String) filter.get("MONITOR_TYPE"))) {
							// check if the exception record needs to be consolidated or removed.
							if (reason == 3) {
								consolidateException(sourceId, rs, filter);
							} else if (reason == 2
									|| reason == 1) {
								if (isCacheTraceOn && reason == 1) {
									consolidateStopProfileWhenCacheTraceOn(sourceId, rs, false,
											filter);
								} else {
									consolidateCacheFullorStopProfile(sourceId, rs, false, filter);
								}

							}
						}
					}
					rs.close();
				} else {
					rs = staExecutor.executeQuery(1115, hvType, hvData);
					while (rs.next()) {
						processedQueryCount++;
						if (processedQueryCount%10==0)
						{
							getMonitorTaskStatus();
							if(previousStatus==EventStatusType.CANCELLING && !stopProfile)
								break;
						}	
						
						reason = rs.getInt("REASON");
						// In this branch the cache-trace step runs in addition to
						// consolidateCacheFullorStopProfile, not instead of it.
						if (isCacheTraceOn && reason == 1) {
							consolidateStopProfileWhenCacheTraceOn(sourceId, rs, true, filter);
						}
						consolidateCacheFullorStopProfile(sourceId, rs, true, filter);
					}
					rs.close();
				}
			} else {
				rs = staExecutor.executeQuery(1088, hvType, hvData);
				if (!filter.get("MONITOR_TYPE").equals("1")) {

					while (rs.next()) {
						processedQueryCount++;
						if (processedQueryCount%10==0)
						{
						  getMonitorTaskStatus();
						  if(previousStatus==EventStatusType.CANCELLING && !stopProfile)
							break;
						}
						reason = rs.getInt("REASON");
						exceptionType = rs.getInt("EXCEPTION_TYPE");
						if (exceptionType == 0) {
							// for cache full and stop profile, the pushout query does not belong to
							// sub profiles if it is configured as a sub profile
							if ((childProfileAttribute & 1) == 0) {
								int stmtRuntimeInfoId = rs.getInt("STMT_RUNTIME_INFO_ID");
								if (WCCConst.isTraceEnabled())
									WCCConst.traceOnly(className, methodName, "the pushout result "
											+ stmtRuntimeInfoId
											+ " belongs to the parent profile " + parentProfileId);
								updateProfileId(stmtRuntimeInfoId);
							}
							continue;
						}
						// check if the exception record belongs to sub profiles
						if ((exceptionType * 2 & (childProfileAttribute & 0x1E)) == 0) {
							int stmtRuntimeInfoId = rs.getInt("STMT_RUNTIME_INFO_ID");
							if (WCCConst.isTraceEnabled())
								WCCConst.traceOnly(className, methodName, "the pushout result "
										+ stmtRuntimeInfoId
										+ " belongs to the parent profile " + parentProfileId);
							updateProfileId(stmtRuntimeInfoId);
							continue;
						}

						if (checkException(exceptionType, (String) filter.get("MONITOR_TYPE"))) {
							// check if the exception record needs to be consolidated or removed.
							if (reason == 3) {
								consolidateException(sourceId, rs, filter);
							} else if ((reason == 2 || reason == 1)
									&& isCacheTraceOn && reason == 1) {
								consolidateStopProfileWhenCacheTraceOn(sourceId, rs, false,
										filter);
							}
							consolidateCacheFullorStopProfile(sourceId, rs, false, filter);
						}
					}
					rs.close();

				} else {
					while (rs.next()) {
						processedQueryCount++;
						if (processedQueryCount%10==0)
						{
							getMonitorTaskStatus();
							if(previousStatus==EventStatusType.CANCELLING && !stopProfile)
								break;
						}	
						
						reason = rs.getInt("REASON");
						exceptionType = rs.getInt("EXCEPTION_TYPE");

						if (reason == 2
								|| reason == 1) {
							if (isCacheTraceOn && reason == 1) {
								consolidateStopProfileWhenCacheTraceOn(sourceId, rs, true, filter);
							}
							consolidateCacheFullorStopProfile(sourceId, rs, true, filter);
						} else if (reason == 3) {
							if ((exceptionType * 2 & (childProfileAttribute & 0x1E)) == 0) {
								int stmtRuntimeInfoId = rs.getInt("STMT_RUNTIME_INFO_ID");
								if (WCCConst.isTraceEnabled())
									WCCConst.traceOnly(className, methodName, "the pushout result "
											+ stmtRuntimeInfoId
											+ " belongs to the parent profile " + parentProfileId);
								updateProfileId(stmtRuntimeInfoId);
							}
						}
					}
					rs.close();

				}
			}
			if (WCCConst.isTraceEnabled()) {
				WCCConst.traceOnly(className, methodName, "succeeds to capture source " + sourceId);
			}
		} catch (OSCSQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to consolidate source because of JDBC error");
			}
			// Only SQL code -904 reaches the caller. Other errors are traced and swallowed, and
			// the finally block still unlocks and commits.
			if(sqle.getSqlCode().equals("-904"))
				throw sqle;
		} catch (DSOEException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to consolidate source because of JDBC error");
			}
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle, className, methodName,
						"fail to consolidate source because of JDBC error");
			}
		} finally {
			// This runs only after a successful lock, because the early return happens before the
			// try.
			unlockWorkload(sourceId, filter);
			try {
				if (staExecutor.getConnection().getAutoCommit() == false)
					staExecutor.getConnection().commit();
			} catch (SQLException sqle) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(sqle, className, methodName,
							"fail to commit after capture source " + sourceId);
				}
			}
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to capture source " + sourceId
					+ " profile " + profileId);
	}

	/**
	 * Check whether the monitor type should be included in the exception type stored in
	 * statement_runtime_info table. The exception types: 4 - CPU time threshold 8 - Spike threshold
	 * 
	 * @param exceptionType
	 * @param monitorType
	 * @return whether the monitor type should be included in the exception type stored in
	 *         statement_runtime_info table
	 */
	private static boolean checkException(int exceptionType, String monitorType) {
		String methodName = "checkException(String exceptionType, String monitorType)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to check whether monitor type " + monitorType + " is included in "
							+ exceptionType);
		}
		boolean exceptionExist = false;
		// Bit 4 is the CPU time exception and bit 8 is the spike exception. Any other monitor type
		// returns false. A non-numeric or null monitorType throws NumberFormatException.
		if (MonitorType.CPUTIME.toInt().equals(Integer.valueOf(monitorType))) {
			if ((exceptionType & 4) == 4)
				exceptionExist = true;
		} else if (MonitorType.SPIKE.toInt().equals(Integer.valueOf(monitorType))) {
			if ((exceptionType & 8) == 8)
				exceptionExist = true;
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to ");
		}
		return exceptionExist;
	}

	/**
	 * Clear exception for cpu or spike time.
	 * 
	 * @param stmtRuntimeInfoId
	 * @param monitorType
	 * @param exceptionType
	 * @throws DataAccessException
	 */
	private static void clearExceptionAndSummaryRecord(int stmtRuntimeInfoId, String monitorType,
			int exceptionType) throws DataAccessException {
		String methodName = "clearExceptionAndSummaryRecord(int stmtRuntimeInfoId, String monitorType, String exceptionType)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to clear summary record: "
					+ stmtRuntimeInfoId + "/" + monitorType + "/" + exceptionType);
		}
		int exception = 0;
		if (MonitorType.CPUTIME.toInt().equals(Integer.valueOf(monitorType))) {
			exception = 4;
		} else if (MonitorType.SPIKE.toInt().equals(Integer.valueOf(monitorType))) {
			exception = 8;
		}
		// Exactly 4 or 8 means the record has no other exception left, so the whole record is
		// removed or reassigned.
		if (exceptionType == 4 || exceptionType == 8) { // if it is the only exception of the
														// record, remove the record
			if (parentProfileId > 0 && (parentProfileAttribute & 0x1) == 1) {
				updateProfileId(stmtRuntimeInfoId);
			} else {// delete the record
				deleteStatementRuntimeInfo(stmtRuntimeInfoId);
			}
		} else {// update the exception type by xoring with the monitor type
			ParaType[] hvType = { ParaType.INTEGER, ParaType.INTEGER };
			// XOR drops this monitor's bit from the remaining exceptions. For example, 12 with a
			// CPU monitor becomes 12 ^ 4 = 8.
			Object[] hvData = { new Integer(exceptionType ^ exception),
					new Integer(stmtRuntimeInfoId) };
			try {
				staExecutor.executeUpdate(2077, hvType,hvData);
			} catch (DSOEException ose) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(ose, className, methodName,
							"fail to update the exception type.");
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			}
			// The remaining exceptions are compared with the child attribute using the same
			// one-bit shift. For example, 8 shifts to 16, and against attribute 0x08 the result is
			// 0, so the record goes to the parent.
			if (parentProfileId > 0
					&& (((Integer) hvData[0]).intValue() * 2 & (childProfileAttribute & 0x1E)) == 0) {
				if (WCCConst.isTraceEnabled())
					WCCConst.traceOnly(className, methodName, "assign " + stmtRuntimeInfoId
							+ " to profile with exception " + hvData[0]);
				updateProfileId(stmtRuntimeInfoId);
			}
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to clear summary record: "
					+ stmtRuntimeInfoId);
		}
	}
}
