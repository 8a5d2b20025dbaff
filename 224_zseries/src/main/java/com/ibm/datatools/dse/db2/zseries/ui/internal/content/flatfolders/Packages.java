/*
 * Defines the flat folder that lists the packages of all schemas in a database. It loads schemas
 * and then the packages of each schema, and keeps only DB2Package objects. It has no creation
 * node, sets no context flags and does not implement CreateSupport, so it gives an icon but no
 * create labels.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders;

import com.ibm.datatools.dse.db2.zseries.ui.internal.content.loadmgr.DB2LoadUtility;
import com.ibm.datatools.dse.db2.zseries.ui.internal.i18n.IAManager;
import com.ibm.datatools.dse.db2.zseries.ui.internal.i18n.IconManager;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.db.models.db2.DB2Package;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Flat folder containing all of the packages of the database's schemas.
 * 
 */
public class Packages extends FlatFolder {

    /**
     * Only the name is passed; unlike the other folders here, no creation node is given.
     */
    public Packages(Object parent) {
        super(parent, IAManager.FlatFolder_packages);
    }

    /**
     * Returns a one-element array holding the package icon, loaded by a platform plugin URI
     * through the zSeries IconManager.
     */
    public ImageDescriptor[] getCreateIcons() {
        return new ImageDescriptor[] {IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.uom.ui/icons/package.gif")};
    }

    /*
     * @see FlatFolder#loadContents
     */
    protected void loadContents(ILoadManagerListener progressMonitor) {
        // Two loaders in order: the database's schemas first, then the DB2 loader for each
        // schema's packages.
        ChildrenLoader[] loaders = new ChildrenLoader[] {
            LoadUtility.loadDbSchemas, DB2LoadUtility.loadSchemaPackages};
        LoadManager.load(this, progressMonitor, loaders);
    }

    public boolean canContainObjectType(Object modelObject) {
        // Only DB2Package objects are accepted as members; anything else, including null, is
        // refused.
        return modelObject instanceof DB2Package;
    } 

    public static String copyright() {
        return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
    }
}
