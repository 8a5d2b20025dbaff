/*
 * Flat folder that lists federated stored procedures from every schema. LoadManager fills it in
 * two stages, loading schemas and then the federated procedures in each schema. The folder holds
 * only FederatedProcedure objects and offers one create entry.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders;

import com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual.AEFederatedStoredProceduresFolderNode;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.loadmgr.LUWLoadUtility;
import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.CreateSupport;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.db.models.db2.luw.FederatedProcedure;

public class FederatedStoredProcedures extends FlatFolder  implements CreateSupport {
	 
	 public FederatedStoredProcedures(Object parent){
		 // The create node is a template with empty names and a null parent.
		 super(parent,IAManager.FlatFolder_federated_sps,new AEFederatedStoredProceduresFolderNode("","",null));
		// Same flag pair as Aliases: the first flag is true and the second is false.
		setRequiredContextForNewChild(true, false);		
	}

    /**
     * Load the children into the parent
     * @param progress a progress monitor to track the action
     */
    protected void loadContents(ILoadManagerListener progress) {
        // The schemas loader runs first, and the LUW loader then collects the federated procedures
        // of each schema.
        LoadManager.load(this,progress,new
                ChildrenLoader[] { LoadUtility.loadDbSchemas,LUWLoadUtility.loadSchemaFederatedStoredProcedures });
    }

    public String[] getCreateLabels() {
        // The create menu has a single entry for a federated stored procedure.
        return new String[] { IAManager.FlatFolder_Create_Federated_SPS };
    }

	public boolean canContainObjectType(Object obj) {
        // Only FederatedProcedure instances belong here, so other procedures and null are
        // rejected.
        if (obj instanceof FederatedProcedure){
            return true;
        }else {
            return false;
        }
    }
	public static String copyright() {        
        // Returns a fixed legal notice.
        return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    }
}
