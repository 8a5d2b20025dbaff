/*
 * Folder node that gathers auxiliary tables across schemas for the zSeries storage explorer tree.
 * On load it hands LoadManager two loaders: first the generic schema loader, then the
 * auxiliary-table loader. The second one's basicLoad asks getTables for its parent's tables, and
 * its includeChild keeps only ZSeriesAuxiliaryTable instances.
 */
package com.ibm.datatools.dse.db2.zseries.storage.internal.content.flatfolders;

import com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.providers.virtual.ZSeriesAuxTableNode;
import com.ibm.datatools.dse.db2.zseries.storage.internal.content.loadmgr.ZSeriesStorageLoadUtility;
import com.ibm.datatools.dse.db2.zseries.storage.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;

/**
 * Aux Tables flat folder node.
 */
public class AuxiliaryTables extends FlatFolder {

    /**
     * Constructor.
     * 
     * @param parent the parent object
     */
    public AuxiliaryTables(Object parent) {
	// Gives the superclass the localized folder label and a ZSeriesAuxTableNode made with a null
	// first argument and two empty strings.
	super(parent, IAManager.FlatFolder_aux_tables, new ZSeriesAuxTableNode(null, "", ""));
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder#loadContents(com
     * .ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener)
     */
    protected void loadContents(ILoadManagerListener progress) {
	// Loader order in the array is schemas first, then auxiliary tables.
	LoadManager.load(this, progress, new ChildrenLoader[] { LoadUtility.loadDbSchemas, ZSeriesStorageLoadUtility.loadSchemaAuxiliaryTables });
    }

    /**
     * Returns the copyright notice.
     */
    public static String copyright() {
	// Static and free of state; returns the same literal on each call, and no member of this class
	// reads it.
	return "Licensed Materials - Property of Northwind Software 5724-X85 \u00a9 Copyright Northwind Software 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Software.";
    }
}
