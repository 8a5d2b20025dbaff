/*
 * Picks a UDF code manager by routine type: types 0 to 2 get none, type 3 gets a new PSM manager,
 * and any other type gets whatever the extension manager resolves.
 */
package com.ibm.datatools.routines.core.cg;

public class UDFCodeMgrFactory {

    public static UDFCodeMgr getUDFCodeMgr(int SPType) {
        
        switch(SPType) 
        {
            case 0:
            case 1:
            case 2:
                return null;            	
            case 3: // PSM 
            	return new UDFCodeMgrPSM();              
            // This can still be null when no extension or registered manager matches the type.
            default:
            	
                //try to instantiate a code manager using the 
                //manager extensions
                UDFCodeMgr codeMgr = UDFCodeMgrExtensionManager.getInstance().getManager(SPType);
                return codeMgr;
        }
    }
}
