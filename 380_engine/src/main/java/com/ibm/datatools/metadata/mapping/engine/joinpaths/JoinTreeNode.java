package com.ibm.datatools.metadata.mapping.engine.joinpaths;

/**
 * A node of a join tree: a leaf holds a table, an inner node the path element joining its two
 * subtrees.
 */
public interface JoinTreeNode
{
	public boolean isLeaf();
	public JoinTree getLeftTree();
	public JoinTree getRightTree();
	/** The table of a leaf, the JoinPathElement of an inner node. */
	public Object getUserObject();
}
