package com.ibm.datatools.dse.ui.internal.content.flatfolders;

import com.ibm.datatools.uom.internal.content.flatfolders.Schemas;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.CreateSupport;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.i18n.IAManager;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.swt.graphics.Image;

/**
 *  Flat Folder for 'User Defined Types'.
 */
public class UserDefinedTypes extends FlatFolder implements CreateSupport
    {
    public UserDefinedTypes(Object parent, String name, IVirtualCreationNode createnode) {
        super(parent, name, createnode);

        // A new user defined type needs a schema.
        setRequiredContextForNewChild(true, false);

        }

    public UserDefinedTypes(FlatFolder parent)
        {
        // The node is built from the parent before this folder exists, so it takes its position
        // from the parent's non-folder ancestor.
        this(parent, IAManager.FlatFolder_user_defined_types, new MyUDTNode(parent));
        }
    
    @Override
    protected void loadContents(ILoadManagerListener progress)
        {
        // Schemas are loaded first, then the types under them.
        LoadManager.load(this, progress, LoadUtility.loadDbSchemas, LoadUtility.loadSchemaUserDefinedTypes);
        }

    @Override
    public Image getIcon(IDataToolsUIServiceManager imageService) {
        // Takes the icon from the label service for DUMMYNODE instead of from the create node as
        // the base method does.
        return imageService.getLabelService(DUMMYNODE).getIcon();
    }

    public static String copyright()
        {
        return "Licensed Materials - Property of ExampleCo 5724-X85 \u00A9 Copyright ExampleCo 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleCo."; //$NON-NLS-1$
        }

    } // end class UserDefinedTypes
