/*
 * Collects triggers in one flat folder. The triggers are reached three levels down: the load runs
 * the schema loader, then the schema table loader, then the table trigger loader, in that argument
 * order. Only Trigger objects are accepted. Both constructors set the same four-flag required
 * context for new children.
 */
package com.ibm.datatools.uom.internal.content.flatfolders;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.i18n.IAManager;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.TriggerNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;

/**
 * The flat folder that contains the triggers.
 */
public class Triggers extends FlatFolder implements CreateSupport
{

    /**
     * Class constructor.
     */
    public Triggers(Object parent, String name, IVirtualCreationNode createnode)
    {
        // Keeps the caller's name and creation node.
        super( parent, name, createnode );
        // Uses the four-flag form, where Tables and Views use two flags. The one-argument
        // constructor repeats the same call, so the two must be changed together.
        setRequiredContextForNewChild( true, true, false, true );
    }

    /**
     * Class constructor.
     * 
     * @see FlatFolder
     */
    public Triggers(Object parent)
    {
        // Calls super directly instead of this(...), which is why the context call has to be
        // repeated below.
        super( parent, IAManager.FlatFolder_triggers, new TriggerNode(
                "", "", null ) );//$NON-NLS-1$ //$NON-NLS-2$
        // Uses the same flags as the three-argument constructor. Removing this call would leave
        // folders built from a parent alone without the setting.
        setRequiredContextForNewChild( true, true, false, true );
    }

    /**
     * Load the children of this node.
     */
    @Override
    protected void loadContents(ILoadManagerListener progress)
    {
        // Load the triggers into this node
        LoadManager.load( this, progress, LoadUtility.loadDbSchemas, LoadUtility.loadSchemaTables,
                LoadUtility.loadTableTriggers );
    }

    /** {@inheritDoc} */
    @Override
    public boolean canContainObjectType(Object obj)
    {
        // Null and non-Trigger objects give false.
        return (obj instanceof Trigger);
    }

    /**
     * Return the copyright.
     */
    public static String copyright()
    {
        // Static, so it reads no folder state.
        return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Ltd. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$
    }
}
