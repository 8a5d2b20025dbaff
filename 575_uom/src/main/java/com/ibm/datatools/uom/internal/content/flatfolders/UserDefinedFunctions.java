/*
 * Shows the user defined functions of all schemas in one flat folder. They are loaded by running
 * the schema loader and then the per-schema function loader. Only UserDefinedFunction objects are
 * accepted as children. No creation node is given to FlatFolder, and getCreateIcons supplies the
 * single icon for the create action.
 */
package com.ibm.datatools.uom.internal.content.flatfolders;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;

import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * The flat folder that contains the user defined functions.
 */
public class UserDefinedFunctions extends FlatFolder implements CreateSupport
{
    /**
     * Class constructor.
     * 
     * @see FlatFolder
     */
    public UserDefinedFunctions(Object parent)
    {
        // Only the parent and the localized folder name are passed, so this folder sets no
        // creation node and no required context.
        super( parent, IAManager.FlatFolder_user_defined_functions );
    }

    /**
     * Load the children of this node.
     */
    @Override
    protected void loadContents(ILoadManagerListener progress)
    {
        // Load the UDFs
        LoadManager
                .load( this, progress, LoadUtility.loadDbSchemas, LoadUtility.loadSchemaUDFs );
    }

    /** {@inheritDoc} */
    @Override
    public ImageDescriptor[] getCreateIcons()
    {
        // The icon is taken from the connectivity core UI plug-in named in the URL, not from the
        // plug-in that StoredProcedures and XMLSchemas use.
        return new ImageDescriptor[] { IconManager
                .getImageDescriptor( "platform:/plugin/" //$NON-NLS-1$
                        + "org.eclipse.datatools.connectivity.sqm.core.ui" //$NON-NLS-1$
                        + "/icons/udf.gif" ) }; //$NON-NLS-1$
    }

    /** {@inheritDoc} */
    @Override
    public boolean canContainObjectType(Object obj)
    {
        // Null and any other object give false.
        return (obj instanceof UserDefinedFunction);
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
