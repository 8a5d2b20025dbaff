/*
 * Lists the base tables of all schemas in one flat folder. Loading goes from the database to its
 * schemas and then to each schema's tables, and only BaseTable objects pass canContainObjectType.
 * The one-argument constructor builds a TableNode as the creation node and delegates to the
 * three-argument one, which also sets the required context.
 */
package com.ibm.datatools.uom.internal.content.flatfolders;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.i18n.IAManager;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.TableNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;

/**
 * The flat folder that contains the database tables.
 */
public class Tables extends FlatFolder implements CreateSupport
{

    /**
     * Class constructor.
     */
    public Tables(Object parent, String name, IVirtualCreationNode createnode)
    {
        // Any creation node given by the caller is kept as is.
        super( parent, name, createnode );
        // Set here rather than in the one-argument constructor, so both ways of building a Tables
        // folder get the setting.
        setRequiredContextForNewChild( true, false );
    }

    /**
     * Class constructor.
     * 
     * @see Folder
     */
    public Tables(Object parent)
    {
        // Delegating with this(...) routes through the constructor above and so picks up the
        // context setting.
        this( parent, IAManager.FlatFolder_tables,
                new TableNode( "", "", null ) ); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Load the children of this node.
     */
    @Override
    protected void loadContents(ILoadManagerListener progress)
    {
        // Load the database tables into this node
        LoadManager.load( this, progress, LoadUtility.loadDbSchemas, LoadUtility.loadSchemaTables );
    }

    /** {@inheritDoc} */
    @Override
    public boolean canContainObjectType(Object obj)
    {
        // Null and objects that are not BaseTable instances give false.
        return (obj instanceof BaseTable);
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
