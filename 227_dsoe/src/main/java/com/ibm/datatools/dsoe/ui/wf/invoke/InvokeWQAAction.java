package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wqa.WorkloadQueryAdvisor;

/**
 * Runs the workload query advisor (WQA) on a z/OS workload as a background job, with the
 * project's query advisor options (wqa_options), as InvokeAdvisors4ZOS runs the access path
 * advisor: the analyze event added to the workload, the result kept in the session under the
 * workload's name and WQA, the advisor's status in the workflow's status map; then the next
 * chained action runs, or the workload review is shown. Written from its callers, the invoke
 * tab's Select What to Run views (InvokeWorkloadView, InvokeWorkloadChooseTuneActView).
 */
public class InvokeWQAAction extends InvokeAdvisors4ZOS
{
	public InvokeWQAAction(IContext context, Workload workload, WorkloadSubsystem subsystem)
	{
		super(context, workload, subsystem, COMPONENT.WQA);
		getProcessorMap().put(COMPONENT.WQA, new WorkloadProcessorProvider(
				OSCUIMessages.WORKLOAD_QATAB_RUNQAPROGRESS_TITLE, new WorkloadQueryAdvisor(), "wqa_options"));
	}
}
