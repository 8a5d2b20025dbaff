/*
 * Folder node listing the storage groups of a zSeries database, and through CreateSupport
 * accepting ZSeriesStorageGroup objects as members. Loading goes through loadDbStorageGroups
 * alone. That loader reads getStorageGroups from a ZSeriesDatabase parent, answers with the empty
 * children list for any other parent, and keeps only ZSeriesStorageGroup children.
 */
package com.ibm.datatools.dse.db2.zseries.storage.internal.content.flatfolders;

import com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.providers.virtual.ZSeriesStorageGroupNode;
import com.ibm.datatools.dse.db2.zseries.storage.internal.content.loadmgr.ZSeriesStorageLoadUtility;
import com.ibm.datatools.dse.db2.zseries.storage.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.CreateSupport;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;

/**
 * Storage groups flat folder node.
 */
public class StorageGroups extends FlatFolder implements CreateSupport {

    /**
     * Constructor.
     * 
     * @param parent the parent object
     */
    public StorageGroups(Object parent) {
	// Supplies the superclass with the localized storage-group label and a ZSeriesStorageGroupNode
	// made from null and two empty strings.
	super(parent, IAManager.FlatFolder_storage_groups, new ZSeriesStorageGroupNode(null, "", ""));
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder#loadContents(com
     * .ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener)
     */
    protected void loadContents(ILoadManagerListener progress) {
	// The same storage-group list is also read by the VCAT loader, which walks each group to find
	// its VCAT.
	LoadManager.load(this, progress, new ChildrenLoader[] { ZSeriesStorageLoadUtility.loadDbStorageGroups });
    }

    /**
     * A storage group belongs here: one made in the change plan is listed with those of the catalog.
     */
    public boolean canContainObjectType(Object obj) {
	// Type test only; null and objects of other types give false.
	return obj instanceof ZSeriesStorageGroup;
    }

    /**
     * Returns the copyright notice.
     */
    public static String copyright() {
	// Static and free of state; returns the same literal on each call.
	return "Licensed Materials - Property of Northwind Software 5724-X85 \u00a9 Copyright Northwind Software 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Software.";
    }
}
