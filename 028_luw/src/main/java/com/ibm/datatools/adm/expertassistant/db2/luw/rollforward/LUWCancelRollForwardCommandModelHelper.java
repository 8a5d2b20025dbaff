/*
 * Makes the roll-forward model helper use the cancel variant of its shared adapter. Every call the
 * parent delegates through getSharedModelHelper then reaches cancel-specific logic, while the rest
 * of the model setup is inherited unchanged.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.rollforward;

import com.ibm.datatools.adm.expertassistant.db2.luw.helper.rollforward.LUWCancelRollForwardCommandModelHelperAdapter;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.rollforward.LUWRollForwardCommandModelHelperAdapter;

public class LUWCancelRollForwardCommandModelHelper
    extends LUWRollForwardCommandModelHelper
{
    @Override
    protected LUWRollForwardCommandModelHelperAdapter createSharedModelHelper()
    {
        // Called once, on first access, so the adapter gets whatever adminCommand holds at that
        // moment.
        return new LUWCancelRollForwardCommandModelHelperAdapter(adminCommand,this);
    }
    
    public static String copyright()
    {
        return("Licensed Materials - Property of Example Vendor 5724-L29 \ufffd Copyright Example Vendor 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.");//$NON-NLS-1$
    }
}
