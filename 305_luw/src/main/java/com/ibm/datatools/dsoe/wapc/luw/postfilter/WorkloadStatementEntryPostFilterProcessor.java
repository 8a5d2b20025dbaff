package com.ibm.datatools.dsoe.wapc.luw.postfilter;

import com.ibm.datatools.dsoe.wapc.common.api.AccessPlanComparison;
import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.common.api.StatementEntry;
import com.ibm.datatools.dsoe.wapc.common.api.TableAccessComparison;
import com.ibm.datatools.dsoe.wapc.common.api.TableAccessRecord;
import com.ibm.datatools.dsoe.wapc.common.api.workload.VersionGroup;
import com.ibm.datatools.dsoe.wapc.common.filter.AccessPathChangeJudge;
import com.ibm.datatools.dsoe.wapc.common.filter.ComparisonChangeJudge;
import com.ibm.datatools.dsoe.wapc.common.filter.RuntimeMetricsJudge;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Filters the statements of an LUW explain version comparison in place: a statement stays when its
 * change, access plan change and runtime metrics pass the conditions, each judged on the full entry
 * of the version group.
 */
public class WorkloadStatementEntryPostFilterProcessor {

	private VersionGroup versionGroup;

	private final ComparisonChangeJudge ccfJudge = new ComparisonChangeJudge();

	private final AccessPathChangeJudgeLUW apcJudge = new AccessPathChangeJudgeLUW();

	private final RuntimeMetricsJudge rtJudge = new RuntimeMetricsJudge();

	public List<StatementEntry> apply(VersionGroup versionGroup, List<StatementEntry> stmtEntryList,
			HashMap<String, CompCondition> condMap) {
		this.versionGroup = versionGroup;
		ccfJudge.updateCondition(condMap);
		apcJudge.updateCondition(condMap);
		rtJudge.updateCondition(condMap);
		for (Iterator<StatementEntry> itr = stmtEntryList.iterator(); itr.hasNext();) {
			StatementEntry stmt = this.versionGroup.getStatementEntry(itr.next().getStmtID());
			if (stmt == null)
				continue;
			if (!ccfJudge.match(stmt) || !apcJudge.match(stmt) || !rtJudge.match(stmt))
				itr.remove();
		}
		return stmtEntryList;
	}

	/**
	 * The access plan change conditions on an LUW plan comparison: a changed join (join method
	 * conditions), an index scan become a table scan, matching become non-matching index access.
	 */
	static class AccessPathChangeJudgeLUW extends AccessPathChangeJudge {

		@Override
		public boolean match(StatementEntry stmt) {
			if (byPass4AccessPlanNotChanged)
				return !stmt.isAccessPathChanged();
			if (byPass4CostIncrease && stmt.isRegressed() && !stmt.isAccessPathChanged())
				return true;
			if (skipDetailCheck)
				return stmt.isAccessPathChanged();
			if (!(stmt.getAccessPlanComparison() instanceof AccessPlanComparison))
				return false;
			AccessPlanComparison apc = (AccessPlanComparison) stmt.getAccessPlanComparison();
			if (APCF_NLJ_2_SMJ && apc.isJoinChanged())
				return true;
			for (TableAccessComparison tac : apc.getTableAccessComparisons()) {
				for (TableAccessRecord r : tac.getTableAccessRecords()) {
					List<String> changed = r.getChangedPropsKeys() == null ? Arrays.<String> asList()
							: Arrays.asList(r.getChangedPropsKeys());
					if (APCF_ISCAN_2_RSCAN && changed.contains("ACCESS_TYPE")
							&& "IXSCAN".equals(r.getSourceTableAccessProps().getProperty("ACCESS_TYPE"))
							&& "TBSCAN".equals(r.getTargetTableAccessProps().getProperty("ACCESS_TYPE")))
						return true;
					if (APCF_MATCHING_2_SCREENING && changed.contains("NON_MATCHING")
							&& "Y".equals(r.getTargetTableAccessProps().getProperty("NON_MATCHING")))
						return true;
				}
			}
			return false;
		}
	}
}
