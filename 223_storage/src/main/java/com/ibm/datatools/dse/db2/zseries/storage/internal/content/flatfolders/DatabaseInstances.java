/*
 * Folder node listing the database instances of a zSeries database, and declaring through
 * CreateSupport that it can hold ZSeriesDatabaseInstance objects. Its load uses the single
 * loadDbInstances loader. That loader returns the instances only when its parent is a
 * ZSeriesDatabase, returns the shared empty list otherwise, and keeps children that are
 * ZSeriesDatabaseInstance.
 */
package com.ibm.datatools.dse.db2.zseries.storage.internal.content.flatfolders;

import com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.providers.virtual.ZSeriesDatabaseInstanceNode;
import com.ibm.datatools.dse.db2.zseries.storage.internal.content.loadmgr.ZSeriesStorageLoadUtility;
import com.ibm.datatools.dse.db2.zseries.storage.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.CreateSupport;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;

/**
 * Database instances flat folder node.
 */
public class DatabaseInstances extends FlatFolder implements CreateSupport {

    /**
     * Constructor.
     * 
     * @param parent the parent object
     */
    public DatabaseInstances(Object parent) {
	// Passes the parent, the localized label for database instances and a
	// ZSeriesDatabaseInstanceNode built from null and two empty strings.
	super(parent, IAManager.FlatFolder_db_Instances, new ZSeriesDatabaseInstanceNode(null, "", ""));
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder#loadContents(com
     * .ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener)
     */
    protected void loadContents(ILoadManagerListener progress) {
	// One loader only: unlike the tablespace folder, no second level is loaded below the
	// instances.
	LoadManager.load(this, progress, new ChildrenLoader[] { ZSeriesStorageLoadUtility.loadDbInstances });
    }

    /**
     * A database instance belongs here: one made in the change plan is listed with those of the catalog.
     */
    public boolean canContainObjectType(Object obj) {
	// Plain type test; a null argument gives false.
	return obj instanceof ZSeriesDatabaseInstance;
    }

    /**
     * Returns the copyright notice.
     */
    public static String copyright() {
	// Static and free of state; returns the same literal on each call.
	return "Licensed Materials - Property of Northwind Software 5724-X85 \u00a9 Copyright Northwind Software 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Software.";
    }
}
