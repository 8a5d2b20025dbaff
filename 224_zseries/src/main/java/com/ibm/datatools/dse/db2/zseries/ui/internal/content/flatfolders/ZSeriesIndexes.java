/*
 * Overrides the generic Indexes folder for zSeries. It loads schemas, then each schema's tables
 * together with auxiliary tables, then the indexes of those tables, so indexes on auxiliary tables
 * are included. It replaces the create labels with the zSeries index label; membership and other
 * behaviour come from Indexes.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders;

import com.ibm.datatools.dse.db2.zseries.ui.internal.content.loadmgr.ZSeriesLoadUtility;
import com.ibm.datatools.dse.db2.zseries.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.Indexes;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;

/**
 *  ZSeries override of generic indexes folder
 * 
 */
public class ZSeriesIndexes extends Indexes {

    public ZSeriesIndexes(Object parent) {
        super(parent);
    }

    /*(non-Javadoc)
     * @see com.ibm.datatools.uom.internal.content.flatfolders.Indexes#loadContents(com.ibm.datatools.uom.internal.content.loadmgr.ILoadManagerListener)
     */
    protected void loadContents(ILoadManagerListener progressMonitor) {
        // The middle loader also brings in auxiliary tables, so the index loader that follows sees
        // their indexes as well as those of regular tables.
        ChildrenLoader[] loaders = new ChildrenLoader[] {
            LoadUtility.loadDbSchemas, ZSeriesLoadUtility.loadSchemaTablesAndAuxTables, LoadUtility.loadTableIndexes};
        LoadManager.load(this, progressMonitor, loaders);
    }
    
    /*
     * @see com.ibm.datatools.uom.internal.content.flatfolders.Indexes#getCreateLabels()
     */
    public String[] getCreateLabels() {
    	// Returns a single label, so exactly one create entry is offered.
    	return new String[] {IAManager.FlatFolder_Create_Index};
    }
    
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
