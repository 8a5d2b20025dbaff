/*
 * Common base of all plan-tree nodes. It holds the name, the parent link, a Where value, a snippet
 * number and an NzNodeNo, and it leaves child access to subclasses. setParent is package-private,
 * so parent links are maintained by the child-setting methods of the node classes in this package.
 */
package com.ibm.datatools.aqt.aeg.model;

public abstract class AegNode implements IAegNode
{
    private String mName;
    private AegNode mParent;
    private Where mWhere;
    private int mSnippetNumber = 0;
    /**
     * -1 means no number has been assigned yet; setNzNodeNo relies on this mark.
     */
    private int mNzNodeNo = -1;

    @Override
    public abstract AegNode getChild(int index);

    @Override
    public AegNode getParent()
    {
        return mParent;
    }

    void setParent(AegNode newParent)
    {
        mParent = newParent;
    }

    @Override
    public Where getWhere()
    {
        return mWhere;
    }

    @Override
    public void setWhere(Where where)
    {
        mWhere = where;
    }

    public String getName()
    {
        return mName;
    }

    public void setName(String name)
    {
        mName = name;
    }

    public int getSnippetNumber()
    {
        return mSnippetNumber;
    }

    public void setSnippetNumber(int snipNum)
    {
        mSnippetNumber = snipNum;
    }

    public int getNzNodeNo()
    {
        return mNzNodeNo;
    }

    /**
     * Only the first real number sticks. For example, after setNzNodeNo(5), a later setNzNodeNo(7)
     * is ignored and 5 stays, while setNzNodeNo(-1) leaves the slot open.
     */
    public void setNzNodeNo(int nzNodeNo)
    {
        // make sure setter works only on nodes
        // with yet undetected #
        if (mNzNodeNo == -1)
        {
            mNzNodeNo = nzNodeNo;
        }
    }

    /**
     * Builds one line for logging from the class name, the hash code in hex, the name, the
     * NzNodeNo and the Where value, which may print as null.
     */
    public String toDebugString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(Integer.toHexString(hashCode()));
        sb.append(" Name: ");
        sb.append(getName());
        sb.append(", NzNodeNo: ");
        sb.append(mNzNodeNo);
        sb.append(", Where: ");
        sb.append(mWhere);
        return sb.toString();
    }
}
