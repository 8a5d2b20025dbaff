/*
 * Creates the synchronization command for a privilege compare item.
 */
package com.ibm.datatools.core.internal.ui.command.compare.privileges;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.core.ui.compare.ISynchronizationCommandFactory;

import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class PrivilegesSynchronizationCommandFactory implements ISynchronizationCommandFactory {

	public PrivilegesSynchronizationCommandFactory() {
	}

	public ICommand createSynchronizationCommand(CompareItem item,	boolean leftToRight) {
		// A new command is built on each call, so no command state is shared between items or
		// between the two copy directions.
		return new AuthIdReceivedPrivilegeCompareItemSynchronizationCommand(item, leftToRight);
	}

}
