package com.ibm.datatools.dse.ui.internal.content.flatfolders;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.CreateSupport;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.i18n.IAManager;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.SchemaNode;

/**
 * Flat Folder for 'Schemas'.
 */
public class Schemas extends FlatFolder implements CreateSupport
    {

    /**
     * Constructs a schema folder.
     * @param oParent Parent containing this folder.
     */
    public Schemas(Object oParent)
        {
        // No required context is set, so creating a schema needs no schema or table chosen first.
        super(oParent, IAManager.FlatFolder_schemas, new SchemaNode(DUMMY, DUMMY, null));
        }

    @Override
    protected void loadContents(ILoadManagerListener progress)
        {
        // Schemas hang directly off the database, so one loader is enough.
        LoadManager.load(this, progress, LoadUtility.loadDbSchemas );
        }

    public static String copyright()
        {
        return "Licensed Materials - Property of ExampleCo 5724-X85 \u00A9 Copyright ExampleCo 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleCo."; //$NON-NLS-1$
        }

    } // end class Schemas
