/*
 * GRPBY node with one child slot and its own row count, size and cost values; it also keeps a
 * grouping-columns string as given, and visitors receive it through their own overload.
 */
package com.ibm.datatools.aqt.aeg.model;

public class AegGroupByNode extends AegRowCountAndSizeAndCostProviderNodeW1c implements
        IAegCostProviderNode
{
    private String mGroupingColumns;

    public AegGroupByNode()
    {
        setName("GRPBY");
    }

    public String getGroupingColumns()
    {
        return mGroupingColumns;
    }

    public void setGroupingColumns(String groupingColumns)
    {
        mGroupingColumns = groupingColumns;
    }

    @Override
    public void accept(IAegNodeVisitor visitor)
    {
        visitor.visit(this);
    }
}
