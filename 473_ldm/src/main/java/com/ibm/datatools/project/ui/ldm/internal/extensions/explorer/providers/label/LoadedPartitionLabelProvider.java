/*
 * Picks the label for loaded partition nodes: select returns true only when the given logical
 * partition reports itself as loaded.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.label;

import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.node.LogicalPartition;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector;

public class LoadedPartitionLabelProvider implements LabelSelector
{

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector#select(java.lang.Object)
	 */
    public boolean select(Object element)
    {
        // The cast throws a ClassCastException for any element that is not a LogicalPartition.
        LogicalPartition logicalPartition = (LogicalPartition)element;
        return logicalPartition.isLoaded();
    }

}
