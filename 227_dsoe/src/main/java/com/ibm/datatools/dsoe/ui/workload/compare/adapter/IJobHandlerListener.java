/*
 * Job callbacks: one for finishing, one carrying a success result, and one carrying the failure
 * Throwable.
 */
package com.ibm.datatools.dsoe.ui.workload.compare.adapter;

public interface IJobHandlerListener {
	
	public void jobFinished();
	
	public void jobSuccess(Object o);
	
	public void jobFail(Throwable t);

}
