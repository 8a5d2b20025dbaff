package com.ibm.datatools.compare.internal.ui;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ui.IMergeCommandFactory;
import com.ibm.datatools.core.internal.ui.command.compare.VirtualPropertiesDescendantCompareItemSynchronizationCommand;
import com.ibm.datatools.core.internal.ui.command.compare.privileges.AuthIdPrivilegeCompareItemSynchronizationCommand;
import com.ibm.datatools.core.internal.ui.command.compare.privileges.SQLPrivilegeCompareItemSynchronizationCommand;
import com.ibm.datatools.internal.compare.AuthIdReceivedPrivilegeCompareItem;
import com.ibm.datatools.internal.compare.SQLPrivilegeCompareItem;

import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Factory for creating a command to merge a comparison item,
 * described by an instance of VirtualPropertiesDescendantCompareItem, into the target model.
 */

public class VirtualPropertiesDescendantCompareItemMergeCommandFactory implements IMergeCommandFactory {
	/**
	 * Creates and returns a synchronization command that, when performed,
	 * will merge changes described by the comparison item into the target model
	 * <p>
	 * Implements <code>IMergeCommandFactory.createMergeSynchronizationCommand</code>.
	 * </p>
	 * @param item			Comparison item that we are creating a merge command for
	 * @param fromLeft		True if the merge direction is from left to right, false otherwise
	 * @return			Synchronization command that, when performed, will merge changes described
	 * 							by the comparison item into the target model
	 * @see com.ibm.datatools.compare.ui.IMergeCommandFactory#createMergeSynchronizationCommand(com.ibm.datatools.compare.CompareItem,boolean)
	 */
	public ICommand createMergeSynchronizationCommand(CompareItem item, boolean fromLeft) {
		// get a synchronization command that will merge changes from the item into target model
	    VirtualPropertiesDescendantCompareItemSynchronizationCommand command = null;
	    // Only the two privilege item kinds get a command; any other item, including null, yields
	    // null, which callers must handle.
	    if (item instanceof SQLPrivilegeCompareItem){
	        // Both commands are marked as merges rather than plain synchronizations before they
	        // are returned.
	        command = new SQLPrivilegeCompareItemSynchronizationCommand(item, fromLeft);
	        command.setMerge (true);
	    }
	    else if (item instanceof AuthIdReceivedPrivilegeCompareItem){
	        // Checked after SQLPrivilegeCompareItem, so an item that is both gets the SQL
	        // privilege command.
	        command = new AuthIdPrivilegeCompareItemSynchronizationCommand(item, fromLeft);
	        command.setMerge (true);
	    }
		return command;
	}
}
