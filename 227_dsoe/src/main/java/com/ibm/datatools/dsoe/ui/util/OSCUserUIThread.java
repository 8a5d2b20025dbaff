package com.ibm.datatools.dsoe.ui.util;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * User thread that holds a progress monitor as a field so that subclasses can
 * report progress to it.
 */
public class OSCUserUIThread extends OSCUserThread {
	
	/**
	 * Null until setMonitor is called, so subclasses cannot assume a monitor is present.
	 */
	protected IProgressMonitor monitor;
	
	/**
	 * @param monitor the progress monitor for this thread
	 */
	public void setMonitor(IProgressMonitor monitor) {
		this.monitor = monitor;
	}
	
	
}
