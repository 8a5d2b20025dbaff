/*
 * LUW key built on TAMKeyCommon; dispose always calls the parent's dispose first and then records
 * disposal in a flag that guards nothing further.
 */
package com.ibm.datatools.dsoe.tam.luw.impl;

import com.ibm.datatools.dsoe.tam.common.impl.TAMKeyCommon;

public class TAMKeyImpl extends TAMKeyCommon {

    static final String className = TAMKeyImpl.class.getName();
    private boolean alreadyDisposed = false;

    @Override
    public void dispose() {
        super.dispose(); //dispose parent class
        
        if(alreadyDisposed) return;

        alreadyDisposed = true;
    }

    public TAMKeyImpl() {
        super();
    }

    public String print(String indent) {
        return null;
    }
}
