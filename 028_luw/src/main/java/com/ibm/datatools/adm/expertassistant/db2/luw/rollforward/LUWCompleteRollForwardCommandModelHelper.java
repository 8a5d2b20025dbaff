/*
 * Makes the roll-forward model helper build the complete variant of its shared adapter, leaving
 * all other model setup to the parent.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.rollforward;

import com.ibm.datatools.adm.expertassistant.db2.luw.helper.rollforward.LUWCompleteRollForwardCommandModelHelperAdapter;

public class LUWCompleteRollForwardCommandModelHelper
    extends LUWRollForwardCommandModelHelper
{
    @Override
    protected LUWCompleteRollForwardCommandModelHelperAdapter createSharedModelHelper()
    {
        return new LUWCompleteRollForwardCommandModelHelperAdapter(adminCommand,this);
    }
    
    public static String copyright()
    {
        return("Licensed Materials - Property of Example Vendor 5724-L29 \ufffd Copyright Example Vendor 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.");//$NON-NLS-1$
    }

}
