package com.ibm.datatools.cac.common;

import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 *	Performs a pre-order walk of a tree.
 */
public class TreeWalker 
{
	private ITreeVisitor treeVisitor;
	private TreeItem startItem;
	/**
	 * Starts true, so a walker with no start item visits every node; setStartItem turns it false
	 * until that item is reached.
	 */
	private boolean started = false;
	
	public TreeWalker(ITreeVisitor inVisitor)
	{
		this.treeVisitor = inVisitor;
		this.started = true;
	}
	
	public void setStartItem(TreeItem inNextStartItem)
	{
		this.startItem = inNextStartItem;
		this.started = false;
	}
	
	/**
	 * Visitor design pattern. 
	 * 
	 * @param inTree
	 */
	public void visit(Tree inTree)
	{
		int rootNodeCount = inTree.getItemCount();
		
		if(rootNodeCount > 0)
		{
			for (int nodeCount=0; nodeCount < rootNodeCount; nodeCount++) 
			{
				TreeItem firstRootNode = inTree.getItem(nodeCount);
				
				/* see if this is the starting point
				 */
				if (firstRootNode == this.startItem)
				{
					// The start item itself is not visited; only the nodes after it in pre-order
					// are.
					this.started = true;
				}
				else if (this.started)
				{
					// Parents are visited before their children, which gives pre-order.
					this.treeVisitor.visit(firstRootNode);
				}					
				
				/* visit children */
				visit(firstRootNode);
			}
		}
	}
	
	/**
	 * Visitor design pattern. 
	 * 
	 * @param inTreeItem
	 */
	public void visit(TreeItem inTreeItem)
	{
		int childNodeCount = inTreeItem.getItemCount();
		
		if(childNodeCount > 0)
		{
			for (int nodeCount=0; nodeCount < childNodeCount; nodeCount++) 
			{
				TreeItem childNode = inTreeItem.getItem(nodeCount);
				
				/* see if this is the starting point
				 */
				if (childNode == this.startItem)
				{
					// Once set, started stays true for the rest of the walk and for later walks
					// until setStartItem is called again.
					this.started = true;
				}
				else if (this.started)
				{
					this.treeVisitor.visit(childNode);
				}												
				
				visit(childNode);
			}
		}		
	}
}
