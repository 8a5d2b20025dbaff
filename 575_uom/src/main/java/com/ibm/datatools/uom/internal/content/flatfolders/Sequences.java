/*
 * Groups every sequence in the database into one flat folder, gathering them schema by schema. The
 * loaders are listed from the database level down: the schema loader first, then the per-schema
 * sequence loader. Only Sequence objects are accepted as children, and a single create label is
 * offered.
 */
package com.ibm.datatools.uom.internal.content.flatfolders;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.i18n.IAManager;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.SequenceNode;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;

/**
 * The flat folder that contains the sequences.
 */
public class Sequences extends FlatFolder implements CreateSupport
{
    /**
     * Class constructor.
     * 
     * @see FlatFolder
     */
    public Sequences(Object parent)
    {
        // The SequenceNode built from empty strings and null becomes this folder's creation node.
        super( parent, IAManager.FlatFolder_sequences, new SequenceNode( "", //$NON-NLS-1$
                "", null ) ); //$NON-NLS-1$
        // This is the only constructor, so every Sequences instance carries this setting. Tables
        // and Views pass the same two flags.
        setRequiredContextForNewChild( true, false );
    }

    /**
     * Load the children of this node.
     */
    @Override
    protected void loadContents(ILoadManagerListener progress)
    {
        // Load the database sequences into this node
        LoadManager.load( this, progress, LoadUtility.loadDbSchemas, LoadUtility.loadSchemaSequences );
    }

    /** {@inheritDoc} */
    @Override
    public boolean canContainObjectType(Object obj)
    {
        // Null and any non-Sequence object give false.
        return (obj instanceof Sequence);
    }

    /** {@inheritDoc} */
    @Override
    public String[] getCreateLabels()
    {
        // A new one-element array is returned on each call, matching the single creation node.
        return new String[] { IAManager.FlatFolder_Create_Sequence };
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
