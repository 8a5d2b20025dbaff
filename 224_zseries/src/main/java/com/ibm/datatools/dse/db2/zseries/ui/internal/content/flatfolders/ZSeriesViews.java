/*
 * Views folder that keeps all shared Views behaviour and only replaces the create label with one
 * from IAManager.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders;

import com.ibm.datatools.dse.db2.zseries.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.Views;

public class ZSeriesViews extends Views
{
    public ZSeriesViews(Object parent)
    {
        super(parent);  
    }

    public String[] getCreateLabels()
    {
        // One label means a single create-view action.
        return new String[] { IAManager.FlatFolder_Create_View };
    }
    
    public static String copyright()
	{
	  return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";		
	}
}
