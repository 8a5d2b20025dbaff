package com.ibm.datatools.javatool.plus.ui.nodes;

import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.IReportPerformance;
import com.ibm.datatools.appmgmt.common.all.metadata.PerformanceInfo;

import java.util.List;
import java.util.Map;

/**
 * One alternate text of a statement (as run in place of the one in the source), with its run
 * performance figures keyed by run.
 */
public class AlternateSQLNode implements IReportPerformance {

	private String sql;
	private Map<Object, List<PerformanceInfo>> performanceInfo;

	public AlternateSQLNode(String sql, Map<Object, List<PerformanceInfo>> performanceInfo) {
		this.sql = sql;
		this.performanceInfo = performanceInfo;
	}

	public String getSQL() {
		return sql;
	}

	public Map<Object, List<PerformanceInfo>> getPerformanceInfoByRunId() {
		return performanceInfo;
	}
}
