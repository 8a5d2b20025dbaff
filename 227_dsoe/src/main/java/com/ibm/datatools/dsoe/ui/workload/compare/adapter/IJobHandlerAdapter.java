/*
 * Declares a job handler that accepts IJobHandlerListener callbacks, can be prepared, and reports
 * whether it is prepared.
 */
package com.ibm.datatools.dsoe.ui.workload.compare.adapter;

public interface IJobHandlerAdapter {
	
	public void addJobHandlerListener(IJobHandlerListener jobHandlerListener);
	
	public void prepare();
	
	public boolean isPrepared();

}
