/*
 * Builds the command that copies attribute ordering from one side of a compare result to the
 * other. Only AttributeOrderCompareItem instances get a command; a null item or any other item
 * type yields null. The caller then receives no command to run.
 */
package com.ibm.datatools.compare.ui.ldm.internal.extensions;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ldm.internal.extensions.AttributeOrderCompareItem;
import com.ibm.datatools.compare.ui.ldm.internal.extensions.command.CommandUtilities;
import com.ibm.datatools.compare.ui.ldm.internal.extensions.util.Messages;
import com.ibm.datatools.core.ui.compare.ISynchronizationCommandFactory;

import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class SynchronizationCommandFactory implements
ISynchronizationCommandFactory {
	
	/**
	 * This label is used for every command made here and is read once, when the class loads. A
	 * missing key gives the key wrapped in '!'.
	 */
	final static String name = Messages.getString("SynchronizationCommandFactory.Synchronize_Attribute_Ordering"); //$NON-NLS-1$

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.ui.compare.ISynchronizationCommandFactory#createSynchronizationCommand(com.ibm.datatools.compare.CompareItem, boolean)
	 */
	public ICommand createSynchronizationCommand(CompareItem item, boolean leftToRight) {
		if (item == null) {
			return null;
		}
		
				
		// The direction flag is passed through unchanged, and CommandUtilities uses it to pick
		// which side is the source.
		if (item instanceof AttributeOrderCompareItem) {
			return CommandUtilities.createSynchronizationCommand(
					name, (AttributeOrderCompareItem) item, leftToRight, true);
		}
		
		return null;
	}

}
