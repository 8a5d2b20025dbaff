/*
 * Single-child node with stored row count, size and cost values, plus visitor dispatch.
 */
package com.ibm.datatools.aqt.aeg.model;

public class AegLimitNode extends AegRowCountAndSizeAndCostProviderNodeW1c
{
    @Override
    public void accept(IAegNodeVisitor visitor)
    {
        visitor.visit(this);
    }
}
