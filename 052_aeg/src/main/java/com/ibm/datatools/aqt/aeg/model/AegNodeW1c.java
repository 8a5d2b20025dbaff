/*
 * Node base with a single child slot; setChild keeps the child's parent link in step with the
 * slot.
 */
package com.ibm.datatools.aqt.aeg.model;

public abstract class AegNodeW1c extends AegNode implements IAegNodeW1c
{
    private AegNode mChild;

    @Override
    public int getChildCount()
    {
        if (mChild != null)
        {
            return 1;
        }
        else
        {
            return 0;
        }
    }

    @Override
    public AegNode getChild(int index)
    {
        // Index 0 is valid only while a child is set, so an empty node throws even for 0.
        if (index != 0 || mChild == null)
        {
            throw new IndexOutOfBoundsException(Integer.toString(index));
        }
        return mChild;
    }

    @Override
    public AegNode getChild()
    {
        return mChild;
    }

    public void setChild(AegNode child)
    {
        if (child == mChild)
        {
            return;
        }
        // The old child is detached before the new one is linked, so after a replacement the old
        // child has a null parent. Passing null simply empties the slot.
        if (mChild != null)
        {
            mChild.setParent(null);
        }
        mChild = child;
        if (child != null)
        {
            child.setParent(this);
        }
    }
}
