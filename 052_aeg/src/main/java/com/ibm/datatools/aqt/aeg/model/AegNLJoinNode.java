/*
 * Join node named NLJOIN; its values and children come from AegJoinNode.
 */
package com.ibm.datatools.aqt.aeg.model;

public class AegNLJoinNode extends AegJoinNode
{
    public AegNLJoinNode()
    {
        setName("NLJOIN");
    }

    @Override
    public void accept(IAegNodeVisitor visitor)
    {
        visitor.visit(this);
    }
}
