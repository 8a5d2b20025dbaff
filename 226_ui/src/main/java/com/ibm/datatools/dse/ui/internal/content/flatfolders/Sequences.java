package com.ibm.datatools.dse.ui.internal.content.flatfolders;

import com.ibm.datatools.uom.internal.content.flatfolders.Schemas;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.CreateSupport;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.i18n.IAManager;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.SequenceNode;

/**
 * Flat Folder for 'Sequences'.
 */
public class Sequences extends FlatFolder implements CreateSupport
    {

    public Sequences(Object oParent)
        {
        super(oParent, IAManager.FlatFolder_sequences, new SequenceNode(DUMMY, DUMMY, null));
        // A new sequence needs a schema but no table.
        setRequiredContextForNewChild(true, false);
        }

    @Override
    protected void loadContents(ILoadManagerListener progress)
        {
        // Schemas are loaded first, then the sequences under them.
        LoadManager.load(this, progress, LoadUtility.loadDbSchemas, LoadUtility.loadSchemaSequences);
        }

    public static String copyright()
        {
        return "Licensed Materials - Property of ExampleCo 5724-X85 \u00A9 Copyright ExampleCo 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleCo."; //$NON-NLS-1$
        }

    } // end class Sequences
