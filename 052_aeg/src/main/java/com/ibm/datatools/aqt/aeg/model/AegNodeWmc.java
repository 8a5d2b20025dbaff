/*
 * Node base with an ordered, growable list of children; indices follow the order of the addChild
 * calls.
 */
package com.ibm.datatools.aqt.aeg.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AegNodeWmc extends AegNode implements IAegNodeWmc
{
    private List<AegNode> mChildren = new ArrayList<AegNode>();

    protected AegNodeWmc()
    {
    }

    @Override
    public int getChildCount()
    {
        return mChildren.size();
    }

    @Override
    public AegNode getChild(int index)
    {
        // The list throws IndexOutOfBoundsException for an index outside 0 to size minus one.
        return mChildren.get(index);
    }

    @Override
    public List<? extends AegNode> getChildren()
    {
        // Read-only view; new children must go through addChild so their parent link gets set.
        return Collections.unmodifiableList(mChildren);
    }

    public void addChild(AegNode child)
    {
        mChildren.add(child);
        child.setParent(this);
    }
}
