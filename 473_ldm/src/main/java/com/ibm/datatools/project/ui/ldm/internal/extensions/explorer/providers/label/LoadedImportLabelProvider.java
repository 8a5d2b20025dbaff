/*
 * Picks the label for loaded import nodes: select returns true only when the given logical import
 * reports its package as loaded.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.label;

import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.node.LogicalImport;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector;

public class LoadedImportLabelProvider implements LabelSelector
{

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector#select(java.lang.Object)
	 */
    public boolean select(Object element)
    {
        // Elements that are not LogicalImport instances fail this cast with a ClassCastException.
        LogicalImport logicalImport = (LogicalImport)element;
        return logicalImport.isLoaded();
    }

}
