/*
 * Loads the selected logical partitions that are not yet loaded. selectionChanged enables the
 * action only when every selected element is an unloaded LogicalPartition, and any failure while
 * checking disables it. run warns the user about the whole selection before loading anything. It
 * then loads and refreshes each partition in selection order and collects the resulting packages,
 * which are selected in the explorer at the end. getMessage supplies the partition names for the
 * warning text.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup;

import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.project.ui.ldm.extensions.icons.ImageDescription;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.node.LogicalPartition;
import com.ibm.datatools.project.ui.ldm.internal.extensions.util.ResourceLoader;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class LoadLogicalPartition extends AbstractLogicalPartition {

	private static final String TITLE = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_PARTITION_LOAD_TITLE;
	private static final String MESSAGE = ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_PARTITION_LOAD_MESSAGE;
	private static final String TEXT = ResourceLoader.DATATOOLS_LOGICAL_UI_ACTIONS_PARTITION_LOAD;

	public LoadLogicalPartition() {
	}
	
	public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getLoadedOwnedLinkDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	public void selectionChanged(SelectionChangedEvent event) {
		super.selectionChanged(event);
		// If getSelections throws, enable is still false, so the action is disabled. An empty
		// selection leaves it true because the loop never runs.
		boolean enable = false;
		try {
			Object allSelected[] = getSelections();
			enable = true;
			for (int i = 0; i < allSelected.length; i++) {
				Object aSelected = allSelected[i];
				enable = (aSelected instanceof LogicalPartition &&
					!((LogicalPartition)aSelected).isLoaded());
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
			warnsUser(partitions);
			List<com.ibm.db.models.logical.Package> packages =
				new ArrayList<com.ibm.db.models.logical.Package>();
			for (int i = 0; i < partitions.length; i++) {
				// The cast depends on the enablement rule. A non-partition element throws outside
				// the inner try, so the outer catch ends the run before select.
				LogicalPartition partition = (LogicalPartition)partitions[i];
				try {
					partition.load();
					super.refresh(partition);
					// A load that gives no package calls the EMFUtilities cleanup with null
					// arguments, and nothing is added for selection.
					if (partition.getPackage() != null)
						packages.add(partition.getPackage());
					else
						EMFUtilities.cleanUp(null, null, true);
				} catch (Exception e) {
					Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
				}
			}
			// Only the loaded packages are selected afterwards; a partition that fails to load is
			// logged and skipped.
			super.select(packages);
		} catch (Exception e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}
	
	protected String getTitle() {
		return TITLE;
	}
	
	/**
	 * Each partition name gets its own line after a leading newline; partitions P1 and P2 give
	 * "\nP1\nP2\n" as argument 0 of MESSAGE.
	 */
	protected String getMessage(Object[] partitions) {
		String parStr = new String("\n"); //$NON-NLS-1$
		for (int i = 0; i < partitions.length; i++) {
			parStr = new StringBuilder(parStr)
				.append(((LogicalPartition)partitions[i]).getName()).toString();
			parStr = new StringBuilder(parStr).append("\n").toString(); //$NON-NLS-1$
		}

		return MessageFormat.format(MESSAGE, new Object[] {parStr});
	}
}
