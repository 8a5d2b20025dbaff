/*
 * Two-child join node named HSJOIN that adds a hash key columns string to the stored join values;
 * AegDiskBasedHSJoinNode reuses it under another name.
 */
package com.ibm.datatools.aqt.aeg.model;

public class AegHSJoinNode extends AegJoinNode
{
    private String _mHashKeyColumns;

    public AegHSJoinNode()
    {
        setName("HSJOIN");
    }

    /**
     * Subclasses override this as well, so each one reaches its own visitor overload.
     */
    @Override
    public void accept(IAegNodeVisitor visitor)
    {
        visitor.visit(this);
    }

    public String _getHashKeyColumns()
    {
        return _mHashKeyColumns;
    }

    public void _setHashKeyColumns(String hashKeyColumns)
    {
        _mHashKeyColumns = hashKeyColumns;
    }
}
