/*
 * Tables folder that keeps the shared Tables behaviour but supplies its own create label. It fills
 * itself through LoadManager in two stages: the database's schemas, then the tables of each
 * schema.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders;

import com.ibm.datatools.dse.db2.zseries.ui.internal.content.loadmgr.ZSeriesLoadUtility;
import com.ibm.datatools.dse.db2.zseries.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.Tables;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;

public class ZSeriesTables extends Tables {
    public ZSeriesTables(Object parent)
    {
        super(parent);
    }

    public String[] getCreateLabels()
    {
        // A single label, so the folder offers one create-table action.
        return new String[] { IAManager.FlatFolder_Create_Table };
    }   
    
    protected void loadContents(ILoadManagerListener progress) 
    {
        // Only schema tables are loaded here; unlike the row permission folder, there is no
        // tables-and-MQTs stage.
        LoadManager.load(this, progress, new ChildrenLoader[] { 
                LoadUtility.loadDbSchemas,
                ZSeriesLoadUtility.loadSchemaTables
        });           
    }  
    public static String copyright()
	{
	  // Returns a fixed notice string with no effect on behaviour.
	  return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";		
	}
}
