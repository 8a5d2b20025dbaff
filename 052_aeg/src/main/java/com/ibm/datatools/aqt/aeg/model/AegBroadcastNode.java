/*
 * BROADCAST node with one child; its row count and size are read from that child, not stored here.
 */
package com.ibm.datatools.aqt.aeg.model;

public class AegBroadcastNode extends AegRowCountAndSizeProviderNodeW1c implements
        IAegRowsAndSizeProviderNode
{

    public AegBroadcastNode()
    {
        setName("BROADCAST");
    }

    @Override
    public void accept(IAegNodeVisitor visitor)
    {
        visitor.visit(this);
    }
}
