/*
 * Folder node listing the VCATs used by a zSeries database's storage groups. Its one loader,
 * loadDbVCATs, resolves the VCAT of each storage group and falls back to the group's own reference
 * when the resolver finds none. It keeps one VCAT per name.
 */
package com.ibm.datatools.dse.db2.zseries.storage.internal.content.flatfolders;

import com.ibm.datatools.db2.zseries.storage.internal.ui.explorer.providers.virtual.ZSeriesVCATNode;
import com.ibm.datatools.dse.db2.zseries.storage.internal.content.loadmgr.ZSeriesStorageLoadUtility;
import com.ibm.datatools.dse.db2.zseries.storage.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;

/**
 * VCATs flat folder node
 */
public class VCATs extends FlatFolder {

    /**
     * Constructor.
     * 
     * @param parent the parent
     */
    public VCATs(Object parent) {
	// Hands the superclass the localized VCAT label and a ZSeriesVCATNode built from null and two
	// empty strings.
	super(parent, IAManager.FlatFolder_VCATs, new ZSeriesVCATNode(null, "", ""));
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder#loadContents(com
     * .ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener)
     */
    protected void loadContents(ILoadManagerListener progress) {
	// Having no CreateSupport, this folder declares no object types it can hold.
	LoadManager.load(this, progress, new ChildrenLoader[] { ZSeriesStorageLoadUtility.loadDbVCATs });
    }

    /**
     * Returns the copyright notice.
     */
    public static String copyright() {
	return "Licensed Materials - Property of Northwind Software 5724-X85 \u00a9 Copyright Northwind Software 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Software.";
    }
}
