/*
 * Lists the views of all schemas in one flat folder, loading the schemas and then each schema's
 * views. Only ViewTable objects are accepted. As in Tables, the one-argument constructor builds a
 * ViewNode and delegates to the three-argument one, which sets the required context for new
 * children.
 */
package com.ibm.datatools.uom.internal.content.flatfolders;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.i18n.IAManager;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.ViewNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

/**
 * The flat folder that contains the views.
 */
public class Views extends FlatFolder implements CreateSupport
{

    /**
     * Class constructor.
     */
    public Views(Object parent, String label, IVirtualCreationNode createnode)
    {
        // The third argument is kept as the creation node, whatever its type.
        super( parent, label, createnode );
        // Placed here so that the delegating constructor also gets the setting. It uses the same
        // two flags as Tables and Sequences.
        setRequiredContextForNewChild( true, false );        
    }

    /**
     * Class constructor.
     * 
     * @see Folder
     */
    public Views(Object parent)
    {
        // Goes through this(...) and so through the context call above.
        this( parent, IAManager.FlatFolder_views,
                new ViewNode( "", "", null ) ); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Load the children of this node.
     */
    @Override
    protected void loadContents(ILoadManagerListener progress)
    {
        // Load the database views into this node
        LoadManager.load( this, progress, LoadUtility.loadDbSchemas, LoadUtility.loadSchemaViews );
    }

    /** {@inheritDoc} */
    @Override
    public boolean canContainObjectType(Object obj)
    {
        // Null and non-ViewTable objects give false.
        return (obj instanceof ViewTable);
    }

    /**
     * Return the copyright.
     */
    public static String copyright()
    {
        // Static, so no instance state is read.
        return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Ltd. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$
    }
}
