package com.ibm.datatools.sqlj.core.exec;

/**
 * Interface that defines methods for printing textual information.
 */

public
interface ITextPrinter
{
    /**
     * Implementations may be called from two reader threads at once.
     */
    void print (String str);
    void print (String[] strs);   
}
