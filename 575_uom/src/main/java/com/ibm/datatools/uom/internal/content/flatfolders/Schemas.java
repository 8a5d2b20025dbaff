package com.ibm.datatools.uom.internal.content.flatfolders;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.i18n.IAManager;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.SchemaNode;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * The flat folder that contains the database schemas.
 */
public class Schemas extends FlatFolder implements CreateSupport
{
    /**
     * Class constructor.
     * 
     * @see FlatFolder
     */
    public Schemas(Object parent)
    {
        // The SchemaNode placeholder carries no parent. Schemas need no schema context to be
        // created, so no required context is set here.
        super( parent, IAManager.FlatFolder_schemas, new SchemaNode( "", "", //$NON-NLS-1$ //$NON-NLS-2$
                null ) );
    }

    /**
     * Load the children of this node.
     */
    @Override
    protected void loadContents(ILoadManagerListener progress)
    {
        // Load the database schemas into this node
        LoadManager.load( this, progress, LoadUtility.loadDbSchemas );
    }

    /** {@inheritDoc} */
    @Override
    public boolean canContainObjectType(Object obj)
    {
        // Only Schema model objects are accepted as children.
        return (obj instanceof Schema);
    }

    /**
     * Return the copyright.
     */
    public static String copyright()
    {
        return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Ltd. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$
    }
}
