package com.ibm.datatools.uom.internal.content.flatfolders;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;
import com.ibm.db.models.db2.DB2XMLSchema;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * The flat folder that contains the XML schemas.
 */
public class XMLSchemas extends FlatFolder implements CreateSupport
{
    /**
     * Class constructor.
     * 
     * @see FlatFolder
     */
    public XMLSchemas(Object parent)
    {
        // No creation node is passed. Creation is offered through the icon below.
        super( parent, IAManager.FlatFolder_xml_schema_repositories );
    }

    /**
     * Load the children of this node.
     */
    @Override
    protected void loadContents(ILoadManagerListener progress)
    {
        // Nothing is loaded into this folder
    }

    /** {@inheritDoc} */
    @Override
    public ImageDescriptor[] getCreateIcons()
    {
        return new ImageDescriptor[] { IconManager
                .getImageDescriptor( "platform:/plugin/" //$NON-NLS-1$
                        + "com.ibm.datatools.uom.ui" + "/icons/xmlschema.gif" ) }; //$NON-NLS-1$ //$NON-NLS-2$
    }

    /** {@inheritDoc} */
    @Override
    public boolean canContainObjectType(Object obj)
    {
        // Only DB2XMLSchema objects are accepted. This folder's own load step adds nothing, so any
        // children must come from elsewhere.
        return (obj instanceof DB2XMLSchema);
    }

    /**
     * Return the copyright.
     */
    public static String copyright()
    {
        return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Ltd. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$
    }
}
