/*
 * LUW join that adds a disposal flag to TAMJoinCommon; the parent's dispose runs on every call,
 * before the flag is checked, and print returns the parent's text unchanged.
 */
package com.ibm.datatools.dsoe.tam.luw.impl;

import com.ibm.datatools.dsoe.tam.common.impl.TAMJoinCommon;

public class TAMJoinImpl extends TAMJoinCommon 
{
    private boolean alreadyDisposed = false;
    
    @Override
    public void dispose()
    {
        super.dispose(); //dispose parent class
        if(alreadyDisposed) return;
        
        alreadyDisposed = true;
        return;
    }
    
    @Override
    public String print(String indent) {
        String content = super.print(indent);
        return content;
    }
}
