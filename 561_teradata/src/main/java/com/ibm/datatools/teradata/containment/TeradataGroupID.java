/*
 * Holds the group ID constant that the join index containment provider returns.
 */
package com.ibm.datatools.teradata.containment;

public interface TeradataGroupID
{
    public final static String JOIN_INDEX = "core.teradata.TeradataJoinIndex";
}
