/*
 * Gathers the user defined types of all schemas into one flat folder, loading the schemas first
 * and then each schema's types, and accepts only UserDefinedType objects. Its creation node is
 * normally a MyUDTNode, whose support checks read the database definition. getCreateLabels turns
 * those checks into the list of create labels. The folder icon comes from DUMMYNODE rather than
 * from the creation node.
 */
package com.ibm.datatools.uom.internal.content.flatfolders;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.i18n.IAManager;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.swt.graphics.Image;

/**
 * The flat folder that contains the user defined types.
 */
public class UserDefinedTypes extends FlatFolder implements CreateSupport
{

    /**
     * Class constructor.
     */
    public UserDefinedTypes(Object parent, String name, IVirtualCreationNode createnode)
    {
        // The creation node may be of any IVirtualCreationNode type here, but only a MyUDTNode
        // yields create labels.
        super( parent, name, createnode );
        // Set in this constructor so that the delegating FlatFolder constructor below also gets
        // the setting.
        setRequiredContextForNewChild( true, false );
    }

    /**
     * Class constructor
     * 
     * @param parent
     *            the parent folder
     */
    public UserDefinedTypes(FlatFolder parent)
    {
        // Requires a FlatFolder rather than any Object, because MyUDTNode asks the parent for its
        // non-folder parent. A null parent fails there.
        this( parent, IAManager.FlatFolder_user_defined_types, new MyUDTNode(
                parent ) );
    }

    /** {@inheritDoc} */
    @Override
    public String[] getCreateLabels()
    {
        // Stays null unless one of the two supported combinations matches.
        String[] labels = null;
        // This is the creation node given at construction.
        IVirtualNode vn = getCreateNode();
        // Any other node type leaves the result null.
        if (vn instanceof MyUDTNode)
        {
            MyUDTNode udtn = (MyUDTNode) vn;
            // Distinct only: when distinct types are supported and array, row and structured types
            // are all unsupported, the one distinct label is returned. Each check fetches the
            // database definition again, and a null definition makes every check false, so the
            // result is then null.
            if (udtn.isDistinctTypeSupported() && !udtn.isArrayTypeSupported()
                    && !udtn.isRowTypeSupported()
                    && !udtn.isStructuredUserDefinedTypeSupported())
                labels = new String[] { IAManager.FlatFolder_Create_Distinct_UDT };
            else if (udtn.isArrayTypeSupported() && udtn.isDistinctTypeSupported()
                    && !udtn.isRowTypeSupported()
                    && !udtn.isStructuredUserDefinedTypeSupported())
            {
                // When distinct and array types are supported but row and structured types are
                // not, two labels are returned, distinct first. In MyUDTNode, array support also
                // needs isCreateRowTypeSupported, so a database that allows row type creation but
                // lacks the row data type can land here.
                labels = new String[] {
                        IAManager.FlatFolder_Create_Distinct_UDT,
                        IAManager.FlatFolder_Create_Array_Data_Type };
            }
        }
        // Null when, for example, row or structured types are supported, or when distinct types
        // are not.
        return labels;
    }

    /** {@inheritDoc} */
    @Override
    protected void loadContents(ILoadManagerListener progress)
    {
        // Load the user defined types into this node
        LoadManager.load( this, progress, LoadUtility.loadDbSchemas,
                LoadUtility.loadSchemaUserDefinedTypes );
    }

    /** {@inheritDoc} */
    @Override
    public Image getIcon(IDataToolsUIServiceManager imageService)
    {
        // The icon of DUMMYNODE is used instead of the creation node's icon
        return imageService.getLabelService().getElementIcon( DUMMYNODE );
    }

    /** {@inheritDoc} */
    @Override
    public boolean canContainObjectType(Object obj)
    {
        // Null and non-UserDefinedType objects give false.
        return (obj instanceof UserDefinedType);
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
