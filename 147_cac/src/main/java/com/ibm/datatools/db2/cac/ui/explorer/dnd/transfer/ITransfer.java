package com.ibm.datatools.db2.cac.ui.explorer.dnd.transfer;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * An interface which is implemented by different transfer type. Individual transfer classes define specific logic for
 * a particular target (z/Series model objects, cac model objects).
 * 
 *
 */
public interface ITransfer 
{
	/**
	 * Run method for a transfer.
	 * @param operation
	 * @param monitor
	 */
	public void execute (int operation, IProgressMonitor monitor);
	
	/**
	 * Called after the background run ends, whatever its outcome.
	 */
	public void postExecute();	
}
