/*
 * Deletes logical partitions picked in the explorer. The action turns on only when the selection
 * is not empty and holds nothing but partitions. Running it asks for confirmation, with a message
 * naming every selected partition, and then calls delete on each partition in selection order. An
 * exception is logged and stops the loop, so partitions already deleted stay deleted.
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
 * Deletes the selected logical partitions from their package (the partition record and its node;
 * the partition's model file stays), once the user confirms.
 */
public class DeleteLogicalPartition extends AbstractLogicalPartition {

	private static final String TITLE = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_PARTITION_DELETE_TITLE;
	private static final String MESSAGE = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_PARTITION_DELETE_MESSAGE;
	private static final String TEXT = ResourceLoader.DATATOOLS_LOGICAL_UI_ACTIONS_PARTITION_DELETE;

	public DeleteLogicalPartition() {
	}

	public void initialize() {
		// The same workbench delete image serves as both the enabled and the disabled image, and
		// the same text serves as both label and tooltip.
		ImageDescriptor descriptor = ImageDescription.getDeleteDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	/**
	 * Enabled only when every selected item is a partition.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		super.selectionChanged(event);
		boolean enable = false;
		try {
			Object allSelected[] = getSelections();
			// An empty selection leaves the action disabled, and the loop stops at the first item
			// that is not a partition.
			enable = allSelected.length > 0;
			for (int i = 0; i < allSelected.length && enable; i++) {
				enable = allSelected[i] instanceof LogicalPartition;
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
			// If the user declines, nothing is deleted.
			if (!confirmAction(partitions))
				return;
			for (int i = 0; i < partitions.length; i++) {
				((LogicalPartition) partitions[i]).delete();
			}
		} catch (Exception e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}

	protected String getTitle() {
		return TITLE;
	}

	/**
	 * For partitions A and B the names come out as "\nA\nB\n". This is passed as argument {0} of
	 * MESSAGE, and MessageFormat treats any apostrophes in MESSAGE as quote characters.
	 */
	protected String getMessage(Object[] partitions) {
		StringBuilder names = new StringBuilder("\n"); //$NON-NLS-1$
		for (int i = 0; i < partitions.length; i++) {
			names.append(((LogicalPartition) partitions[i]).getName()).append("\n"); //$NON-NLS-1$
		}
		return MessageFormat.format(MESSAGE, new Object[] { names.toString() });
	}
}
