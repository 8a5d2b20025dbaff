/*
 * Triggers folder that offers one create-trigger label. It loads in three stages through
 * LoadManager: schemas, then the tables and views in them, then the triggers of those tables. Its
 * constructor also sets the context flags for creating a new child.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders;

import com.ibm.datatools.dse.db2.zseries.ui.internal.content.loadmgr.ZSeriesLoadUtility;
import com.ibm.datatools.dse.db2.zseries.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.Triggers;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;

public class ZSeriesTriggers extends Triggers
{
    public ZSeriesTriggers(Object parent)
    {
        super(parent);
        // Runs after the superclass constructor, so any value set there for these flags is
        // replaced by the two true arguments.
        setRequiredContextForNewChild(true,true);
    }

    public String[] getCreateLabels()
    {
        return new String[] { IAManager.FlatFolder_Create_Trigger };
    }
    
    protected void loadContents(ILoadManagerListener progress) 
    {
        // The table-trigger loader comes last in the array, after the schema and tables-and-views
        // loaders.
        LoadManager.load(this, progress, new ChildrenLoader[] { 
                LoadUtility.loadDbSchemas,
                ZSeriesLoadUtility.loadSchemaTablesAndViews,
                LoadUtility.loadTableTriggers            
        });           
    }
    public static String copyright()
	{
	  return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";		
	}
}
