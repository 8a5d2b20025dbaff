package com.ibm.datatools.dse.ui.internal.content.flatfolders;

import com.ibm.datatools.uom.internal.content.flatfolders.Schemas;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.i18n.IAManager;

public class StoredProcedures extends FlatFolder 
    {

    public StoredProcedures(Object oParent)
        {
        // No create node is passed, so every create getter returns an empty array.
        super(oParent, IAManager.FlatFolder_stored_procedures);
        }

    @Override
    protected void loadContents(ILoadManagerListener progress)
        {
        // Schemas are loaded first, then the procedures under them.
        LoadManager.load(this, progress, LoadUtility.loadDbSchemas, LoadUtility.loadSchemaStoredProcedures );
        }

    public static String copyright()
        {
        return "Licensed Materials - Property of ExampleCo 5724-X85 \u00A9 Copyright ExampleCo 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleCo."; //$NON-NLS-1$
        }

    } // end class StoredProcedures
