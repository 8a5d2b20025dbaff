/*
 * LUW local predicate that disposes through TAMPredicateLocalCommon and prints its own text block.
 */
package com.ibm.datatools.dsoe.tam.luw.impl;

import com.ibm.datatools.dsoe.tam.common.impl.TAMPredicateLocalCommon;

public class TAMPredicateLocalImpl extends TAMPredicateLocalCommon 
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
    
    /**
     * Prints the left-hand column as schema.table.column from the inherited tableAccess and
     * columnAccess, then the column access details, then the right-hand expression type; these
     * inherited fields must be set, and columnAccess must be a TAMColumnAccessImpl or the cast
     * fails.
     */
    public String print(String indent) {
        String lineSeparator = System.getProperty("line.separator");
        StringBuffer sb = new StringBuffer();
        
        sb.append(indent + "LHS Column   : " + tableAccess.getTAMTable().getSchema() + "." + tableAccess.getTAMTable().getName() 
                  + "." + columnAccess.getTAMColumn().getName());
        sb.append(lineSeparator);
        TAMColumnAccessImpl ac = (TAMColumnAccessImpl)columnAccess;
        sb.append(ac.print(indent));
        sb.append(indent + "RHS Type : " + expressionType.print() );
        sb.append(lineSeparator);
        return sb.toString();
    }
}
