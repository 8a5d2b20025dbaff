package com.ibm.datatools.dsoe.wia;

/**
 * Defines a set of objective WIA statements in any turn.
 * 
 */
public interface WIAStatements
{
    /**
     * Returns the number of statements.
     * 
     * @return number of statements.
     */
    public int size();

    /**
     * Creates and returns an iterator on the statements list.
     * 
     * @return WIAStatementIterator Iterator on statements.
     */
    public WIAStatementIterator iterator();

    public boolean add(WIAStatement statement);
}
