/*
 * Shows the stored procedures of all schemas in one flat folder. Loading runs the schema loader
 * and then the per-schema procedure loader. canContainObjectType drops federated procedures, so
 * only the remaining Procedure objects are kept. No creation node is passed to FlatFolder, and
 * getCreateIcons supplies the icon for the create action.
 */
package com.ibm.datatools.uom.internal.content.flatfolders;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;

import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * The flat folder that contains the database stored procedures.
 */
public class StoredProcedures extends FlatFolder implements CreateSupport
{
    /**
     * Class constructor.
     * 
     * @see Folder
     */
    public StoredProcedures(Object parent)
    {
        // The two-argument FlatFolder constructor is used, so no creation node and no required
        // context are set here.
        super( parent, IAManager.FlatFolder_stored_procedures );
    }

    /**
     * Load the children of this node.
     */
    @Override
    protected void loadContents(ILoadManagerListener progress)
    {
        // Load the stored procedures into this node
        LoadManager.load( this, progress, LoadUtility.loadDbSchemas,
                LoadUtility.loadSchemaStoredProcedures );
    }

    /** {@inheritDoc} */
    @Override
    public ImageDescriptor[] getCreateIcons()
    {
        // The icon is looked up by a platform plug-in URL joined from three literal parts. A
        // change to the plug-in id or the icon path must be made in this string.
        return new ImageDescriptor[] { IconManager
                .getImageDescriptor( "platform:/plugin/" //$NON-NLS-1$
                        + "com.ibm.datatools.uom.ui" //$NON-NLS-1$
                        + "/icons/stored_procedure.gif" ) }; //$NON-NLS-1$
    }

    /** {@inheritDoc} */
    @Override
    public boolean canContainObjectType(Object obj)
    {
        // Short-circuit evaluation means isFederated runs only for Procedure objects. A null or
        // non-Procedure argument gives false at once.
        if ((obj instanceof Procedure) && !LoadUtility.isFederated( obj ))
            return true;
        // Reached for non-Procedure objects and for federated procedures.
        return false;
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
