package com.ibm.datatools.dsoe.apa.zos;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * 
 * Represents the plan warning of query blocks of a SQL statement <br>
 * 
 * Provides interfaces that access to the access path warning properties
 *
 */

public interface AccessPathZOSWarning
{
    /**
     * @return Returns the message
     */
    public OSCMessage getMessage();

    /**
     * @return Returns the explanation
     */
    public APAZOSExplanation getExplanation();

    /**
     * @return Returns the warning severity
     */
    public AccessPathZOSWarningSeverity getWarningSeverity();

    /**
     * @return Returns int array of all the query block numbers of this warning belongs to sorted by ascending sequence,
     *         and return empty if no query blocks belong to this warning 
     */
    public int[] getQueryBlockNumbers();

    /**
     * Get plan numbers of certain query block numbers of this warning belongs to sorted by ascending sequence
     *
     * @param qbno The query block number
     * @return Plan numbers of qbno of this warning belongs to sorted by ascending sequence, and return empty if no plans
     *         belong to certain query block
     */
    public int[] getPlanNumbersByQBNo(int qbno);

}
