/*
 * Join node named MSJOIN; every join value it has comes from AegJoinNode.
 */
package com.ibm.datatools.aqt.aeg.model;

public class AegMSJoinNode extends AegJoinNode
{
    public AegMSJoinNode()
    {
        setName("MSJOIN");
    }

    @Override
    public void accept(IAegNodeVisitor visitor)
    {
        visitor.visit(this);
    }
}
