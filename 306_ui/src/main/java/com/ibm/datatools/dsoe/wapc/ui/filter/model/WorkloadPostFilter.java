package com.ibm.datatools.dsoe.wapc.ui.filter.model;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.luw.LUWAccessPathFilter;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.luw.LUWRuntimeFilter;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.zos.ZOSRuntimeFilter;

/**
 * The post filter of a workload comparison: the base post filter plus the runtime metrics filter
 * and access path filter of the workload's database type (none without a type).
 */
public class WorkloadPostFilter extends BasePostFilter {

	private IRuntimeFilter runtimeFilter;

	public WorkloadPostFilter(DatabaseType type) {
		if (type == DatabaseType.DB2LUW || type == DatabaseType.TUTORIAL_LUW) {
			runtimeFilter = new LUWRuntimeFilter();
			setAccessPathFilter(new LUWAccessPathFilter());
		} else if (type != null) {
			runtimeFilter = new ZOSRuntimeFilter();
		}
	}

	public IRuntimeFilter getRuntimeFilter() {
		return runtimeFilter;
	}

	public void setRuntimeFilter(IRuntimeFilter runtimeFilter) {
		this.runtimeFilter = runtimeFilter;
	}
}
