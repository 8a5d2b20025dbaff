/*
 * Extends JFace IRunnableWithProgress, whose run takes a progress monitor, with a no-argument
 * start method.
 */
package com.ibm.datatools.dsoe.ui.workload.compare.adapter;

import org.eclipse.jface.operation.IRunnableWithProgress;

public interface IRunnableWithProgressAdapter extends IRunnableWithProgress{
	
	public void start();

}
