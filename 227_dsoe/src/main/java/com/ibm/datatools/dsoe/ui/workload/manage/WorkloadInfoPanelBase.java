/*
 * Updates the subclass panel first, then the attached info panel, if one is set, with the current
 * workload and context.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

public abstract class WorkloadInfoPanelBase extends WorkloadPanelBase{

	protected WorkloadInfoPanel wip;
	
	public void update(){
		updateInPanel();
		if (wip != null) {
			wip.update(currentWorkload, context);
		}

	}

	public void setWorkloadInfoPanel(WorkloadInfoPanel wip){
		this.wip = wip;
	}
	
	protected abstract void updateInPanel();
}
