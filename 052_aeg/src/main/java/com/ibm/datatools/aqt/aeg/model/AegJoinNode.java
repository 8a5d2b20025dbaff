/*
 * Base for the two-child join nodes. It keeps its own row count, size, minimum and maximum cost
 * and confidence rather than deriving them from its children, and it also holds a join condition
 * string. Subclasses only set a name and dispatch to visitors.
 */
package com.ibm.datatools.aqt.aeg.model;

public abstract class AegJoinNode extends AegNodeW2c implements IAegCostProviderNode
{
    /**
     * -1.0 marks a value that was never set; the getters hand it back unchanged, so callers must
     * test for it.
     */
    private double mRowCount = -1.0;
    private double mSize = -1.0;
    private double mMinCost = -1.0;
    private double mMaxCost = -1.0;
    private double mConfidence = -1.0;

    /**
     * Null until setJoinCondition is called.
     */
    private String mJoinCondition;

    @Override
    public double getRowCount()
    {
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
        return mSize;
    }

    @Override
    public void setSize(double size)
    {
        mSize = size;
    }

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

    public String getJoinCondition()
    {
        return mJoinCondition;
    }

    public void setJoinCondition(String joinCondition)
    {
        mJoinCondition = joinCondition;
    }
}
