package com.ibm.datatools.compare.ui;

import com.ibm.datatools.compare.CompareItem;

import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * To use the properties merge viewer, a diagram editor needs to implement this interface to create the synchronization commands
 */
public interface IMergeCommandFactory {
	
	/**
	 * Get the Synchronization command to merge left/right object to the other side  
	 * 
	 * @param item
	 * 			a <code>CompareItem</code> which allows a user to update or synchronize the left hand side or right hand side   
	 * @param leftRight 
	 * 			true indicates merging the right to the left otherwise false
	 * @return 
	 * 			a command to sync left and right sides
	 */
	public ICommand createMergeSynchronizationCommand(CompareItem item, boolean leftRight);

}
