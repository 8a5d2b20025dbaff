/*
 * Flat folder that lists the DB2 aliases from every schema of a database. LoadManager fills it by
 * running a chain of loaders that goes from schemas down to the aliases in each one.
 * canContainObjectType decides which model objects belong here, and getCreateLabels supplies the
 * single entry for the create menu.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders;

import com.ibm.datatools.db2.internal.ui.explorer.providers.content.node.AliasNode;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.loadmgr.DB2LoadUtility;
import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.CreateSupport;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.db.models.db2.DB2Alias;

public class Aliases extends FlatFolder implements CreateSupport {  
    
    public Aliases(Object parent){
    	// The create node is a template with empty names and a null parent. It stands for a new
    	// alias rather than an existing object.
    	super(parent,IAManager.FlatFolder_aliases,new AliasNode("","",null));
        // Same flag pair as FederatedStoredProcedures (true, false). Constraints and the
        // access-control folders pass true for both.
        setRequiredContextForNewChild(true, false);        
    }
    
    protected void loadContents(ILoadManagerListener progress) {
        // The loaders are listed from outer to inner: the database's schemas first, then the
        // aliases inside each schema.
        LoadManager.load(this,progress,new ChildrenLoader[] {LoadUtility.loadDbSchemas,DB2LoadUtility.loadSchemaAliases});
    }
    
    public boolean canContainObjectType(Object obj) {
        // Only DB2Alias instances are accepted. A null argument fails the instanceof test and
        // yields false.
        if (obj instanceof DB2Alias){
            return true;
        }else {
            return false;
        }
    }
    
    public String[] getCreateLabels() {
        return new String[] { IAManager.FlatFolder_Create_Alias };
    }
    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    }
}
