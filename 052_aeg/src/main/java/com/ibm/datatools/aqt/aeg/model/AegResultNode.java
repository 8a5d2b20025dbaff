/*
 * PREND node with one child and stored row count, size and cost values.
 */
package com.ibm.datatools.aqt.aeg.model;

public class AegResultNode extends AegRowCountAndSizeAndCostProviderNodeW1c
{
    public AegResultNode()
    {
        setName("PREND");
    }

    @Override
    public void accept(IAegNodeVisitor visitor)
    {
        visitor.visit(this);
    }
}
