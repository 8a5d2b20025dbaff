package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.ExplainStatusType;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.DuplicateNameException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCDatabaseOperation;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

/**
 * Makes the LUW workload objects: one stored (by its name or its row), or a new one defined with
 * its sources.
 */
public class WorkloadGenerator {

	private static final String className = WorkloadGenerator.class.getName();

	/**
	 * The stored workload of this name; with full, its sources read too.
	 */
	public static WorkloadLUWImpl generate(Connection con, String workloadName, boolean full)
			throws DataAccessException, ResourceNotFoundException, FilterCreateFailException {
		Map<String, Object> row = WCCDatabaseOperation.loadWorkloadBasicInfo(con, workloadName);
		if (row.get("WLID") == null) {
			ResourceNotFoundException e = new ResourceNotFoundException(null,
					new OSCMessage("14010201", new String[] { workloadName }));
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, "generate(Connection, String, boolean)",
						"the workload " + workloadName + " does not exist");
			throw e;
		}
		WorkloadLUWImpl workload = generate(con, ((Number) row.get("WLID")).intValue(), workloadName,
				(String) row.get("DESCRIPTION"), (String) row.get("OWNER"), intOf(row.get("STATUS")),
				intOf(row.get("ANALYZE_COUNT")), ExplainStatusType.getType(intOf(row.get("EXPLAIN_STATUS"))), null,
				intOf(row.get("LAST_EXPLAIN_TASK")));
		if (full) {
			workload.getSources();
		}
		return workload;
	}

	/** The workload of a stored row. */
	public static final WorkloadLUWImpl generate(Connection con, int id, String name, String description, String owner,
			int status, int analyzeCount, ExplainStatusType explainStatus, Timestamp createTime, int lastExplainTask)
			throws DataAccessException {
		WorkloadLUWImpl workload = new WorkloadLUWImpl();
		workload.setAttributes(con, id, name, description, owner, WorkloadStatusType.getStatus(status), analyzeCount,
				explainStatus, createTime, lastExplainTask);
		return workload;
	}

	/**
	 * A new workload of this name and description, defined in the database, with a source a
	 * filter; a filter whose name a source of it has is refused.
	 */
	public static final WorkloadLUWImpl generate(Connection con, String workloadName, String workloadDesc, List filters)
			throws DataAccessException, DuplicateNameException {
		WorkloadLUWImpl workload = new WorkloadLUWImpl();
		workload.addDefinition(con, workloadName, workloadDesc);
		if (filters != null) {
			try {
				workload.addSources(filters);
			} catch (DuplicateNameException e) {
				throw e;
			} catch (DataAccessException e) {
				throw e;
			} catch (DSOEException e) {
				throw new DataAccessException(e, new OSCMessage("14010102"));
			}
		}
		return workload;
	}

	private static int intOf(Object value) {
		return value == null ? 0 : ((Number) value).intValue();
	}
}
