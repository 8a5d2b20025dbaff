/*
 * Marks flat folders that have active filters by adding a filter overlay icon and a localized
 * suffix to their label, and leaves every other element undecorated.
 */
package com.ibm.datatools.dse.ui.internal.content.flatfolders;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.dialog.filter.FilterHelper;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;

import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ILightweightLabelDecorator;

/**
 * Decorator to provide decoration for flat folder to indicate filters are in place in this node
 */
public class FlatFilterDecorator implements ILightweightLabelDecorator
{

    public static String copyright() { return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; } //$NON-NLS-1$
	
	/**
	 * Each element passed in is checked, but only a FlatFolder for which FilterHelper reports
	 * active filters gets any decoration, so unfiltered folders keep their plain label.
	 */
	public void decorate(Object element, IDecoration decoration) 
	{
        if (element instanceof FlatFolder) {
        	if (FilterHelper.hasActiveFilters((FlatFolder)element)) {
            	// The icon is loaded by a platform plugin URI and drawn in the bottom-right
            	// overlay quadrant.
            	decoration.addOverlay(IconManager.getImageDescriptor("platform:/plugin/org.eclipse.datatools.connectivity.sqm.core.ui/icons/filter_decorate.gif"), IDecoration.BOTTOM_RIGHT); //$NON-NLS-1$
           		decoration.addSuffix(IAManager.FlatFilterDecorator_filtered);
        	}
        }
	}

	public void dispose() {}
	/**
	 * Returning false means no property change ever triggers re-decoration.
	 */
	public boolean isLabelProperty(Object element, String property) 
	{			
		return false;
	}
	/**
	 * Listeners are ignored, so this decorator never fires label change events itself.
	 */
	public void addListener(ILabelProviderListener listener) {}
	public void removeListener(ILabelProviderListener listener) {}
}
