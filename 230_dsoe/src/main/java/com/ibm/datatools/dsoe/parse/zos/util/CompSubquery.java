/*
 * Orders Subquery objects by ascending query block number, returning the difference of the two
 * numbers.
 */
package com.ibm.datatools.dsoe.parse.zos.util;

import com.ibm.datatools.dsoe.parse.zos.Subquery;

import java.util.Comparator;

public final class CompSubquery
    implements Comparator
{
    
    public int compare(Object element1, Object element2)
    {
        int q1 = ((Subquery) element1).getQBNO();
        int q2 = ((Subquery) element2).getQBNO();
        
        return q1 - q2;
    }
    
}
