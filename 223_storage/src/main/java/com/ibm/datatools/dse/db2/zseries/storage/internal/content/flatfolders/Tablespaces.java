/*
 * Folder node listing zSeries tablespaces, reached in two loading steps: database instances first,
 * then the tablespaces of each instance. The tablespace loader answers only for parents that are
 * ZSeriesCatalogDBInstance, so instances of any other kind contribute no children.
 */
package com.ibm.datatools.dse.db2.zseries.storage.internal.content.flatfolders;

import com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.providers.virtual.ZSeriesTableSpaceNode;
import com.ibm.datatools.dse.db2.zseries.storage.internal.content.loadmgr.ZSeriesStorageLoadUtility;
import com.ibm.datatools.dse.db2.zseries.storage.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.CreateSupport;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;

/**
 * Tablespaces flat folder node.
 */
public class Tablespaces extends FlatFolder implements CreateSupport {

    /**
     * Constructor.
     * 
     * @param parent the parent object
     */
    public Tablespaces(Object parent) {
	// Passes the localized tablespace label and a ZSeriesTableSpaceNode built from null and two
	// empty strings.
	super(parent, IAManager.FlatFolder_tablespaces, new ZSeriesTableSpaceNode(null, "", ""));
	// Among the folders here, only this one sets the new-child context flags, here to false, false
	// and true.
	setRequiredContextForNewChild(false, false, true);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder#loadContents(com
     * .ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener)
     */
    protected void loadContents(ILoadManagerListener progress) {
	// The instance loader comes before the tablespace loader in the array.
	LoadManager.load(this, progress, new ChildrenLoader[] { ZSeriesStorageLoadUtility.loadDbInstances, ZSeriesStorageLoadUtility.loadInstanceTableSpaces });
    }

    /**
     * Returns the copyright notice.
     */
    public static String copyright() {
	// Static and free of state; returns the same literal on each call.
	return "Licensed Materials - Property of Northwind Software 5724-X85 \u00a9 Copyright Northwind Software 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Software.";
    }
}
