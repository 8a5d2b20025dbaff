/*
 * LUW workload summary that TAMInfoImpl.buildWCE creates and casts to; dispose delegates to
 * TAMInfoSummaryCommon unless its alreadyDisposed flag is set.
 */
package com.ibm.datatools.dsoe.tam.luw.impl;

import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.common.impl.TAMInfoSummaryCommon;
import com.ibm.datatools.dsoe.tam.luw.TAMInfoSummaryLUW;

public class TAMInfoSummaryLUWImpl extends TAMInfoSummaryCommon implements TAMInfoSummaryLUW {
    
    private boolean alreadyDisposed = false;
    
    public TAMInfoSummaryLUWImpl() {}
    
    @Override
    public void dispose() {
        if(alreadyDisposed)  return;
        
        super.dispose();
    }

    @Override
    public boolean buildWCE(TAMInfo tamInfo) {
        return false;
    }

}
