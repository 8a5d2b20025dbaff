package com.ibm.datatools.core.ui.compare;

import com.ibm.datatools.compare.CompareItem;

import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Builds the command that copies one compared difference to one side or the other.
 */
public interface ISynchronizationCommandFactory {

	/**
	 * Property for the IMergeItem representing an 
	 * additional action required when copying
	 * Column domains.
	 */
	public static final String COLUMN_DOMAIN = "ColumnDomain";
	
	/**
	 * Instantiates an ICommand for the synchronization of an Edit object
	 * 
	 * @param edit, the CompareItem
	 * @param isLeftToRight, the boolean for whether the synchronization should convert
	 *                       from left to right or right to left
	 * @return ICommand
	 */
	public ICommand createSynchronizationCommand(CompareItem edit, boolean isLeftToRight);
	
}
