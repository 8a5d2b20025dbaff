package com.ibm.datatools.dse.ui.internal.content.flatfolders;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.CreateSupport;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.i18n.IAManager;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.IndexNode;

/**
 * Flat Folder for 'Indexes'.
 */
public class Indexes extends FlatFolder implements CreateSupport
    {

    /**
     * Constructs a index folder.
     * @param oParent Parent containing this folder.
     */
    public Indexes(Object oParent)
        {
        super(oParent, IAManager.FlatFolder_indexes, new IndexNode(DUMMY, DUMMY, null));
        // A new index needs both a schema and a table to be chosen first.
        setRequiredContextForNewChild(true, true);
        }

    @Override
    protected void loadContents(ILoadManagerListener progress)
        {
        // The loaders run from the database down through schemas and tables to indexes, the same
        // path an index's context follows.
        LoadManager.load(this, progress, LoadUtility.loadDbSchemas, LoadUtility.loadSchemaTables, LoadUtility.loadTableIndexes);
        }

    public static String copyright()
        {
        return "Licensed Materials - Property of ExampleCo 5724-X85 \u00A9 Copyright ExampleCo 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleCo."; //$NON-NLS-1$
        }

    } // end class Indexes
