/*
 * Single-child node base that stores no row count or size and reads both from its child. Stacked
 * nodes of this kind therefore pass the values up from the first node below that holds them.
 */
package com.ibm.datatools.aqt.aeg.model;

public abstract class AegRowCountAndSizeProviderNodeW1c extends AegNodeW1c implements
        IAegRowsAndSizeProviderNode
{
    @Override
    public double getRowCount()
    {
        AegNode child = getChild();
        if (child instanceof IAegRowsAndSizeProviderNode)
        {
            return ((IAegRowsAndSizeProviderNode) child).getRowCount();
        }
        // -1 when the child is missing or provides no row count.
        return -1;
    }

    @Override
    public double getSize()
    {
        AegNode child = getChild();
        if (child instanceof IAegRowsAndSizeProviderNode)
        {
            return ((IAegRowsAndSizeProviderNode) child).getSize();
        }
        return -1;
    }
}
