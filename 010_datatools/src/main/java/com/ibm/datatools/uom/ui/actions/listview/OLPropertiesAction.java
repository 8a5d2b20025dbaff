/*
 * Shows properties exactly as the base action does, but replaces the icon with a bundled
 * properties image.
 */
package com.ibm.datatools.uom.ui.actions.listview;

import com.ibm.datatools.core.base.ui.actions.ShowPropertiesAction;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;

public class OLPropertiesAction extends ShowPropertiesAction
{
	protected void initialize() 
	{
		// The base initialize runs first, so the icon set afterwards replaces any image it
		// assigned.
		super.initialize();
		setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.uom.ui/icons/properties.png"));
	}



    /**
     * @return A copyright notice 
     */	
    public static String copyright()
    {
      return "Licensed Materials - Property of IBM 5724-X85 " //$NON-NLS-1$
		+ "\ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }

}
