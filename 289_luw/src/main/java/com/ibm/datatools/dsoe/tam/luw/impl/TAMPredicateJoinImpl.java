package com.ibm.datatools.dsoe.tam.luw.impl;

import com.ibm.datatools.dsoe.tam.common.impl.TAMPredicateJoinCommon;

/**
 * 
 * This class represents a TAMPredicate of a join type.
 * 
 */
public class TAMPredicateJoinImpl extends TAMPredicateJoinCommon 
{
    private boolean alreadyDisposed = false;
    
    @Override
    public void dispose()
    {
        // Parent dispose runs before the flag check, so it repeats on every call.
        super.dispose(); //dispose parent class
        if(alreadyDisposed) return;
        
        alreadyDisposed = true;
        return;
    }
}
