/*
 * Unloads logical partitions picked in the explorer. The action turns on only while every selected
 * item is a partition that is loaded and not broken. Running it calls warnsUser with the whole
 * selection, builds the warning with getMessage, and then goes through the partitions in order.
 * Each partition is unloaded and refreshed before the next one. An exception is logged and ends
 * the loop, so earlier partitions stay unloaded.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup;

import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.project.ui.ldm.extensions.icons.ImageDescription;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.node.LogicalPartition;
import com.ibm.datatools.project.ui.ldm.internal.extensions.util.ResourceLoader;

import java.text.MessageFormat;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * Unloads each selected logical partition that is loaded (its package's model file is closed), after
 * telling the user.
 */
public class UnloadLogicalPartition extends AbstractLogicalPartition {

	private static final String TITLE = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_PARTITION_UNLOAD_TITLE;
	private static final String MESSAGE = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_PARTITION_UNLOAD_MESSAGE;
	private static final String TEXT = ResourceLoader.DATATOOLS_LOGICAL_UI_ACTIONS_PARTITION_UNLOAD;

	public UnloadLogicalPartition() {
	}

	public void initialize() {
		// The unloaded link icon serves as both images, and the same text serves as both label and
		// tooltip.
		ImageDescriptor descriptor = ImageDescription.getUnloadedLinkDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	/**
	 * Enabled only when every selected item is a loaded partition that is not broken.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		super.selectionChanged(event);
		boolean enable = false;
		try {
			Object allSelected[] = getSelections();
			enable = true;
			for (int i = 0; i < allSelected.length; i++) {
				Object aSelected = allSelected[i];
				// A partition that is already unloaded or is broken disables the action. The loop
				// breaks at the first item that fails the test, so later items are not checked.
				enable = (aSelected instanceof LogicalPartition && ((LogicalPartition) aSelected).isLoaded()
						&& !((LogicalPartition) aSelected).isBroken());
				if (!enable)
					break;
			}
			setEnabled(enable);
		} catch (Exception e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
			setEnabled(false);
		}
	}

	public void run() {
		try {
			Object partitions[] = getSelections();
			// The loop below goes ahead whatever warnsUser returns.
			warnsUser(partitions);
			for (int i = 0; i < partitions.length; i++) {
				LogicalPartition partition = (LogicalPartition) partitions[i];
				partition.unload();
				// Refreshing right after each unload keeps every partition's node in step before
				// the next partition is handled.
				super.refresh(partition);
			}
		} catch (Exception e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}

	protected String getTitle() {
		return TITLE;
	}

	/**
	 * For partitions A and B the names are "\nA\nB\n", placed as argument {0} of MESSAGE.
	 */
	protected String getMessage(Object[] partitions) {
		StringBuilder names = new StringBuilder("\n"); //$NON-NLS-1$
		for (int i = 0; i < partitions.length; i++) {
			names.append(((LogicalPartition) partitions[i]).getName()).append("\n"); //$NON-NLS-1$
		}
		return MessageFormat.format(MESSAGE, new Object[] { names.toString() });
	}
}
