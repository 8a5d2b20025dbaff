/*
 * Node base with separate left and right child slots, either of which may be empty. getChild(int)
 * and getChildCount see only the filled slots, and the two setters keep each child's parent link
 * matching its slot.
 */
package com.ibm.datatools.aqt.aeg.model;

public abstract class AegNodeW2c extends AegNode implements IAegNodeW2c
{
    private AegNode mLeftChild;
    private AegNode mRightChild;

    @Override
    public int getChildCount()
    {
        // Yields 0, 1 or 2, depending on how many slots hold a node.
        int ret = 0;
        if (mLeftChild != null)
        {
            ret++;
        }
        if (mRightChild != null)
        {
            ret++;
        }
        return ret;
    }

    @Override
    public AegNode getChild(int index)
    {
        // indices count only the children that are present
        switch (index)
        {
            // Example: with only a right child, getChild(0) returns it and getChild(1) throws;
            // with both children, 0 is left and 1 is right.
            case 0:
                if (mLeftChild != null)
                {
                    return mLeftChild;
                }
                else if (mRightChild != null)
                {
                    return mRightChild;
                }
                break;
            case 1:
                if (mRightChild != null && mLeftChild != null)
                {
                    return mRightChild;
                }
                break;
        }
        // Reached for any index other than 0 or 1, or when the requested position has no present
        // child.
        throw new IndexOutOfBoundsException(Integer.toString(index));
    }

    @Override
    public AegNode getLeftChild()
    {
        return mLeftChild;
    }

    @Override
    public AegNode getRightChild()
    {
        return mRightChild;
    }

    /**
     * Detaches the old left child before linking the new one; null empties the slot and leaves the
     * right child untouched.
     */
    public void setLeftChild(AegNode child)
    {
        if (child == mLeftChild)
        {
            return;
        }
        if (mLeftChild != null)
        {
            mLeftChild.setParent(null);
        }
        mLeftChild = child;
        if (child != null)
        {
            child.setParent(this);
        }
    }

    /**
     * Mirrors setLeftChild for the right slot.
     */
    public void setRightChild(AegNode child)
    {
        if (child == mRightChild)
        {
            return;
        }
        if (mRightChild != null)
        {
            mRightChild.setParent(null);
        }
        mRightChild = child;
        if (child != null)
        {
            child.setParent(this);
        }
    }
}
