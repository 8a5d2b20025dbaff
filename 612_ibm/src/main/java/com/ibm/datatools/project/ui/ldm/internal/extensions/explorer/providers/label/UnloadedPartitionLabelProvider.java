package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.label;

import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.node.LogicalPartition;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector;

/**
 * This class is used to determine whether an icon 
 * should be switched to unloaded partition or not.
 *
 */
public class UnloadedPartitionLabelProvider implements LabelSelector {
	public boolean select(Object element) {
		LogicalPartition partition = (LogicalPartition) element;
		// Only works on LogicalPartition elements; any other type throws ClassCastException.
		// Returns true when the partition is unloaded, which selects the unloaded-partition icon.
		return !partition.isLoaded();
	}
}
