/*
 * RETURN node with one child, built on the same base as the QUERY root node.
 */
package com.ibm.datatools.aqt.aeg.model;

public class AegReturnNode extends AegRowCountAndSizeProviderNodeWsetterW1c
{
    public AegReturnNode()
    {
        setName("RETURN");
    }

    @Override
    public void accept(IAegNodeVisitor visitor)
    {
        visitor.visit(this);
    }
}
