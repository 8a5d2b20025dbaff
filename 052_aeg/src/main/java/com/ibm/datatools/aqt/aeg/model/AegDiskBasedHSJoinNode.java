/*
 * HSJOIN variant that only renames itself and dispatches to visitors as its own type.
 */
package com.ibm.datatools.aqt.aeg.model;

public class AegDiskBasedHSJoinNode extends AegHSJoinNode
{
    public AegDiskBasedHSJoinNode()
    {
        setName("HSJOIN (disk-based)");
    }

    @Override
    public void accept(IAegNodeVisitor visitor)
    {
        visitor.visit(this);
    }
}
