/*
 * Defines the flat folder that gathers alias objects from all schemas of a database and offers one
 * create entry for a new alias. LoadManager runs two loaders in order: first the database's
 * schemas, then the aliases of those schemas. Only DB2Alias model objects count as members.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders;

import com.ibm.datatools.db2.internal.ui.explorer.providers.content.node.AliasNode;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.loadmgr.DB2LoadUtility;
import com.ibm.datatools.dse.db2.zseries.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.CreateSupport;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.db.models.db2.DB2Alias;

/**
 * Flat folder containing all of the aliases of the database's schemas.
 * 
 */
public class Aliases extends FlatFolder implements CreateSupport {

    public Aliases(Object parent) {
        // An AliasNode with empty strings and a null parent serves as the creation node for new
        // aliases.
        super(parent, IAManager.FlatFolder_aliases, new AliasNode("", "", null));//$NON-NLS-1$ //$NON-NLS-2$
        // Only the first context flag is on, as in the other schema-level folders; Constraints,
        // which sits below tables, turns both on.
        setRequiredContextForNewChild(true, false);
    }

    /*
     * @see CreateSupport#getCreateLabels
     */
    public String[] getCreateLabels() {
        return new String[] {IAManager.FlatFolder_Create_Alias};
    }

    /*
     * @see FlatFolder#loadContents
     */
    protected void loadContents(ILoadManagerListener progressMonitor) {
        // Schemas are listed first, so the alias loader works on schemas that are already loaded.
        LoadManager.load(this, progressMonitor, new ChildrenLoader[] {
            LoadUtility.loadDbSchemas, DB2LoadUtility.loadSchemaAliases});
    }

    /**
     * Membership is a plain type test, so anything that is not a DB2Alias is rejected, including
     * null.
     */
    public boolean canContainObjectType(Object modelObject) {
        return modelObject instanceof DB2Alias;
    }

    public static String copyright() {
        return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
    }
}
