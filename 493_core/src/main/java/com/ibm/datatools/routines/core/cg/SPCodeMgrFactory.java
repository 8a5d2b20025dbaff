package com.ibm.datatools.routines.core.cg;

public class SPCodeMgrFactory {
    public static SPCodeMgr getSPCodeMgr(int SPType) {
        
        // Type 3 is built directly and never goes through the extension registry.
        switch(SPType) 
        {
            case 3: //PSM Procedure
                return new SPCodeMgrPSM();

            // May return null when no extension or registration exists for the type.
            default:
                //try to instantiate an SP code manager using the 
                //manager extensions
                SPCodeMgr codeMgr = SPCodeMgrExtensionManager.getInstance().getManager(SPType);
                return codeMgr;
        }
    }
}
