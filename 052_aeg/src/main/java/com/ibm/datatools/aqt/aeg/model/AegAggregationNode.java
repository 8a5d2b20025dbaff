/*
 * Plan node named AGGR with one child slot and its own stored row count, size, cost and
 * confidence; it also keeps an aggregation expression string as given and dispatches itself to the
 * visitor's matching overload.
 */
package com.ibm.datatools.aqt.aeg.model;

public class AegAggregationNode extends AegRowCountAndSizeAndCostProviderNodeW1c implements
        IAegCostProviderNode
{
    private String mAggregationExpression;

    public AegAggregationNode()
    {
        setName("AGGR");
    }

    public String getAggregationExpression()
    {
        return mAggregationExpression;
    }

    public void setAggregationExpression(String aggregationExpression)
    {
        mAggregationExpression = aggregationExpression;
    }

    @Override
    public void accept(IAegNodeVisitor visitor)
    {
        visitor.visit(this);
    }
}
