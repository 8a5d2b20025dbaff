/*
 * Base thread for defining workload tasks; stores an optional listener with a
 * handleDefineTaskFinished callback that subclasses can invoke when definition ends.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;

public class DefineTaskThread extends WorkloadThread {

	public DefineTaskThread(WorkloadSubsystem sub) {
		super(sub);
	}
	
	protected IDefineTaskListener defineTaskListener;

	public void setDefineTaskListener(IDefineTaskListener defineTaskListener) {
		this.defineTaskListener = defineTaskListener;
	}

	public static interface IDefineTaskListener {
		public void handleDefineTaskFinished();
	}
}
