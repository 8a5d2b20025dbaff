/*
 * Abstract LUW predicate base over TAMPredicateCommon; dispose calls the parent's dispose on every
 * call and then sets a flag, and print returns the parent's text.
 */
package com.ibm.datatools.dsoe.tam.luw.impl;

import com.ibm.datatools.dsoe.tam.common.impl.TAMPredicateCommon;

public abstract class TAMPredicateImpl extends TAMPredicateCommon {

    private boolean alreadyDisposed = false;
    
    @Override
    public void dispose() {
        super.dispose();
        if(alreadyDisposed)  return;
        alreadyDisposed = true;
    }
    
    @Override
    public String print(String indent) {
        String content = super.print(indent);
        return content;
    }

}
