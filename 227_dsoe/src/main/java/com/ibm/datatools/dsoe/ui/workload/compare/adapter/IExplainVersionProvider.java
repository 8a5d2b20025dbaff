/*
 * Lets an implementation receive a list of ExplainVersion objects through one setter.
 */
package com.ibm.datatools.dsoe.ui.workload.compare.adapter;

import com.ibm.datatools.dsoe.wapc.common.api.workload.ExplainVersion;

import java.util.List;

public interface IExplainVersionProvider {
	
	public void setExplainVersion(List<ExplainVersion> explainVersions);

}
