package com.ibm.datatools.metadata.mapping.engine.joinpaths;

/**
 * The join tree node: a table (leaf) or two subtrees joined by a path element.
 */
public class AbstractJoinTreeNode implements JoinTreeNode
{
	private final JoinTree left;
	private final JoinTree right;
	private final Object userObject;

	public AbstractJoinTreeNode(JoinTree left, JoinTree right, JoinPathElement jpe)
	{
		this.left = left;
		this.right = right;
		this.userObject = jpe;
	}

	public AbstractJoinTreeNode(JoinTable table)
	{
		this.left = null;
		this.right = null;
		this.userObject = table;
	}

	public boolean isLeaf()
	{
		return left == null && right == null;
	}

	public JoinTree getLeftTree()
	{
		return left;
	}

	public JoinTree getRightTree()
	{
		return right;
	}

	public Object getUserObject()
	{
		return userObject;
	}

	/** A leaf as its table, an inner node as "(left JOIN right ON conditions)". */
	public String toString()
	{
		if (isLeaf())
			return String.valueOf(userObject);
		return "(" + left + " JOIN " + right + " ON " + userObject + ")";
	}
}
