/*
 * Single-child node base that stores row count, size, minimum and maximum cost and confidence,
 * with -1.0 as the unset mark. When the merge flag is on and this node's own value is still unset,
 * row count and size fall back to the child's values. Cost and confidence never fall back.
 */
package com.ibm.datatools.aqt.aeg.model;

public abstract class AegRowCountAndSizeAndCostProviderNodeW1c extends AegNodeW1c implements
        IAegCostProviderNode
{
    private boolean mIsMerge = false;
    private double mRowCount = -1.0;
    private double mSize = -1.0;
    private double mMinCost = -1.0;
    private double mMaxCost = -1.0;
    private double mConfidence = -1.0;

    @Override
    public double getMinCost()
    {
        return mMinCost;
    }

    @Override
    public void setMinCost(double minCost)
    {
        mMinCost = minCost;
    }

    @Override
    public double getMaxCost()
    {
        return mMaxCost;
    }

    @Override
    public void setMaxCost(double maxCost)
    {
        mMaxCost = maxCost;
    }

    @Override
    public double getConfidence()
    {
        return mConfidence;
    }

    @Override
    public void setConfidence(double confidence)
    {
        mConfidence = confidence;
    }

    @Override
    public double getRowCount()
    {
        // merge nodes without an own value report the child's value
        if (mIsMerge && mRowCount == -1.0)
        {
            // Example: with the merge flag on and an own row count of -1.0, a child reporting 200
            // gives 200. If the child is missing or does not provide rows and size, -1.0 comes
            // back.
            AegNode child = getChild();
            if (child instanceof IAegRowsAndSizeProviderNode)
            {
                return ((IAegRowsAndSizeProviderNode) child).getRowCount();
            }
        }
        return mRowCount;
    }

    @Override
    public void setRowCount(double rowCount)
    {
        mRowCount = rowCount;
    }

    @Override
    public double getSize()
    {
        // Same fallback as getRowCount. An explicit setSize(-1.0) also counts as unset and turns
        // the fallback back on.
        if (mIsMerge && mSize == -1.0)
        {
            AegNode child = getChild();
            if (child instanceof IAegRowsAndSizeProviderNode)
            {
                return ((IAegRowsAndSizeProviderNode) child).getSize();
            }
        }
        return mSize;
    }

    @Override
    public void setSize(double size)
    {
        mSize = size;
    }

    public boolean isMerge()
    {
        return mIsMerge;
    }

    public void setIsMerge(boolean isMerge)
    {
        mIsMerge = isMerge;
    }
}
