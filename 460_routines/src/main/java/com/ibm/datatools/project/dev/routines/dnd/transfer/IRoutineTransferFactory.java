package com.ibm.datatools.project.dev.routines.dnd.transfer;

import com.ibm.datatools.project.internal.dev.explorer.providers.dnd.transfer.ITransfer;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * References to routines that will be used in a transfer are designed to be
 * Common routine references, rather than references to a specific metaphor 
 * of a given function, stored procedure, or trigger.  This 
 * object converts the common representation to a specific representation.
 */
public interface IRoutineTransferFactory {

	public ITransfer getTransfer(Object commonRoutineRef, Object dropTarget);
	
	/**
	 * Variant that also receives the connection information to use for the transfer.
	 */
	public ITransfer getTransfer(Object commonRoutineRef, 
								 Object dropTarget, 
								 ConnectionInfo connInfo);

}
