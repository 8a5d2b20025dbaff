package com.ibm.datatools.dse.ui.internal.content.flatfolders;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.CreateSupport;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.i18n.IAManager;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.RoleNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;

/**
 * Flat Folder for 'Roles'.
 */
public class Roles extends FlatFolder implements CreateSupport {

    /**
     * Constructs a role folder.
     * @param oParent Parent containing this folder.
     */
    public Roles(Object oParent) {
        // A placeholder RoleNode serves as the create node, so create labels, icons and types come
        // from it.
        super(oParent, IAManager.FlatFolder_roles, new RoleNode(DUMMY, DUMMY, null));
        
    }
    
    /**
     * The caller supplies both the label and the create node.
     */
    public Roles(Object oParent, String name, IVirtualCreationNode creatrole) {
        super(oParent, name, creatrole); 
    }
    
    @Override
    protected void loadContents(ILoadManagerListener progress)
        {
        // Roles come straight from the database, with no schema level loaded.
        LoadManager.load(this, progress, LoadUtility.loadDbRoles );
        }

    public static String copyright()
        {
        return "Licensed Materials - Property of ExampleCo 5724-X85 \u00A9 Copyright ExampleCo 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleCo."; //$NON-NLS-1$
        }
    }
