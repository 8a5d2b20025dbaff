package com.ibm.datatools.dsoe.ui.project.model.impl;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.project.INodeHandler;
import com.ibm.datatools.dsoe.ui.project.IResourceRefreshListener;
import com.ibm.datatools.dsoe.ui.project.model.IDBTypeProvider;
import com.ibm.datatools.dsoe.ui.project.model.INode;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IResource;

/**
 * Base node with neutral defaults: empty name, no children, no parent, no resource, and no-op
 * save, rename and release. Subclasses override what they support.
 */
public class Node implements INode, IDBTypeProvider
{

	private Set<IResourceRefreshListener> refreshListeners = new HashSet<>(1);

	/**
	 * Reads and writes the node's files; null for nodes kept in memory only.
	 */
	protected INodeHandler handler;

	public INodeHandler getHandler()
	{
		return handler;
	}

	/**
	 * Makes the handler again after the project moved (an internal project saved into the
	 * workspace); nodes whose handler does not depend on where the project is keep theirs.
	 */
	public void resetHandler()
	{
	}

	public String getName()
	{
		return "";
	}

	public Object[] getChildren()
	{
		return new Object[0];
	}

	public Object getParent()
	{
		return null;
	}

	public void save()
	{

	}

	public void rename(String name)
	{

	}

	public IResource getResource()
	{
		return null;
	}

	public boolean containsChild(String name)
	{
		return false;
	}

	/**
	 * Returns the first node whose name equals name exactly (case-sensitive). Returns null when
	 * target is null or nothing matches.
	 */
	public INode findNode(String name, List target)
	{
		if (target == null)
		{
			return null;
		}
		INode node = null;
		Iterator iter = target.iterator();
		while (iter.hasNext())
		{
			INode inode = (INode) iter.next();
			if (name.equals(inode.getName()))
			{
				node = inode;
				break;
			}
		}
		return node;
	}

	public void release()
	{

	}

	public String getProperty(String key)
	{
		return null;
	}

	public boolean setProperty(String key, String value)
	{
		return false;
	}

	@Override
	public DatabaseType getDBType()
	{
		return null;
	}

}
