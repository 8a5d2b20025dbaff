/*
 * Models a statement group under a project model, holding its Statement children and a map of
 * named Properties sets, both persisted through a handler chosen by the project's internal flag. A
 * stored group reads its properties and builds one Statement per stored child name, each loading
 * its own stored state; a fresh group instead takes parent.getPropertiesMap(0). Property lookups
 * fall back to the project when the group has no set of that name. Add, remove and rename act on
 * storage first and on the list only on success.
 */
package com.ibm.datatools.dsoe.ui.project.model.impl;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.project.INodeHandler;
import com.ibm.datatools.dsoe.ui.project.IProjectHandler;
import com.ibm.datatools.dsoe.ui.project.impl.StatementGroupHandler;
import com.ibm.datatools.dsoe.ui.project.internal.impl.InternalStatementGroupHandler;
import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.resources.IResource;

public class StatementGroup extends Node implements IStatementGroup
{

	private IProjectModel parent;
	private List<IStatement> stmtList;
	private Map<String, Properties> propsMap = new HashMap<String, Properties>();
	private String stmtGroupName;

	public StatementGroup(String name, IProjectModel parent)
	{
		this.stmtGroupName = name;
		this.parent = parent;
		resetHandler();
		stmtList = new ArrayList<IStatement>();

		// A fresh handler has nothing stored, so the group's properties come from the project
		// instead.
		if (!handler.isFresh())
		{
			loadProperties();
			loadChildren();
		}
		else
			propsMap = parent.getPropertiesMap(0);
	}

	/**
	 * The group's handler: an internal project keeps the group outside the workspace.
	 */
	public void resetHandler()
	{
		// parent must be set before this is called.
		handler = parent.isInternal() ? new InternalStatementGroupHandler(parent, this)
				: new StatementGroupHandler(parent, this);
	}

	private void loadChildren()
	{
		String[] stmtNames = handler.getChildrenNames();
		Statement stmt = null;

		for (String stmtName : stmtNames)
		{
			stmt = new Statement(stmtName, this);
			stmtList.add(stmt);
		}

	}

	private void loadProperties()
	{
		propsMap = handler.getProperties();
	}

	public String getName()
	{
		return stmtGroupName;
	}

	public int getType()
	{
		return 1;
	}

	public Object[] getChildren()
	{
		// Both branches return a new array; the list itself is never handed out.
		if (stmtList.isEmpty())
		{
			return new Object[0];
		}
		else
		{
			ArrayList<IStatement> result = new ArrayList<IStatement>();
			Iterator<IStatement> iter = stmtList.iterator();
			while (iter.hasNext())
			{
				IStatement inode = iter.next();
				result.add(inode);
			}
			return result.toArray();
		}
	}

	public IProjectModel getParent()
	{
		return parent;
	}

	public INodeHandler getProjectHandler()
	{
		return handler;
	}

	public IStatement addStatement(String name)
	{
		//new Statement node
		IStatement stmt = null;
		// A name matching an existing statement, case ignored, returns null; the built Statement
		// is dropped if the handler cannot add the child.
		if (containsChild(name))
		{
			return stmt;
		}
		stmt = new Statement(name, this);

		boolean result = handler.addChild(name);
		if (result)
		{
			stmtList.add(stmt);
		}
		else
		{
			stmt = null;
		}
		return stmt;
	}

	public boolean removeStatement(String name)
	{
		boolean result = false;
		if (name == null)
		{
			return false;
		}
		// Storage is changed first; the list entry, found by exact name, is removed only if the
		// handler succeeded.
		result = handler.removeChild(name);
		if (result)
		{
			INode node = null;
			node = findNode(name, stmtList);
			if (node != null)
			{
				stmtList.remove(node);
			}
		}
		return result;
	}

	public void save()
	{
		// The group's properties are written, then each statement with save(), which for a
		// Statement also saves its versions, so the whole subtree is written.
		handler.save(propsMap);
		Iterator<IStatement> iter = stmtList.iterator();
		while (iter.hasNext())
		{
			IStatement inode = iter.next();
			inode.save();
		}
	}

	public void rename(String name)
	{
		// A group of that name in the project, or a failed handler rename, leaves the name
		// unchanged without any signal.
		if (parent.getGroup(name) != null)
		{
			return;
		}
		boolean result = handler.rename(stmtGroupName, name);
		if (result)
		{
			this.stmtGroupName = name;
		}

	}

	public IStatement getStatement(String name)
	{
		if (name == null)
		{
			return null;
		}
		Iterator<IStatement> iter = stmtList.iterator();
		while (iter.hasNext())
		{
			IStatement stmt = iter.next();
			if (name.equalsIgnoreCase(stmt.getName()))
			{
				return stmt;
			}
		}
		return null;
	}

	public void setProjectHandler(IProjectHandler handler)
	{
		// Replaces the handler directly, without the internal-flag choice made by resetHandler.
		this.handler = handler;
	}

	public void setParent(IProjectModel parent)
	{
		this.parent = parent;
	}

	public boolean containsChild(String name)
	{
		if (name == null && stmtList == null)
		{
			return false;
		}
		else if (getStatement(name) != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public IResource getResource()
	{
		return handler.getResource();
	}

	public Properties getProperties(String propName)
	{
		// For a name the group has no set for, the project's set of that name is returned; a found
		// set is the stored object, not a copy.
		return propsMap.containsKey(propName) ? propsMap.get(propName) : parent.getProperties(propName);
	}

	public Map<String, Properties> getPropertiesMap()
	{
		// A map nulled by release is read again from the handler before copying.
		if (propsMap == null)
		{
			propsMap = handler.getProperties();
		}
		Map<String, Properties> map = new HashMap<String, Properties>();
		//hand out copies of the stored properties
		Iterator<String> iter = propsMap.keySet().iterator();
		while (iter.hasNext())
		{
			String key = iter.next();
			Properties props = propsMap.get(key);
			// Each set is cloned, so edits to a returned set do not reach the group until
			// saveProperties is called.
			map.put(key, (Properties) props.clone());
		}
		return map;
	}

	public void release()
	{
		if (propsMap != null)
		{
			// Each stored set is emptied before the map is dropped; since getProperties hands out
			// those objects, holders of them see them cleared.
			Collection<Properties> valueSet = propsMap.values();
			for (Properties key : valueSet)
			{
				key.clear();
			}

			propsMap.clear();
			propsMap = null;
		}

		Iterator<IStatement> iter = stmtList.iterator();
		while (iter.hasNext())
		{
			IStatement stmt = iter.next();
			stmt.release();
			stmt = null;
		}
		stmtList.clear();
		stmtList = null;

		handler = null;
		parent = null;
	}

	public boolean setProperty(String key, String value)
	{
		return handler.setProperty(key, value);
	}

	public String getProperty(String key)
	{
		return handler.getProperty(key);
	}

	public void saveProperties(String type_string, Properties propertiesContent)
	{
		// A null map, as after release, or null content makes this a no-op; otherwise the set
		// replaces any set of that name and the whole map is written.
		if (propsMap != null && propertiesContent != null)
		{
			propsMap.put(type_string, propertiesContent);
			handler.save(propsMap);
		}
	}

	public void saveProperties(Map<String, Properties> propsMap)
	{
		// Nothing happens if either map is null; otherwise the old sets are cleared and the given
		// map is kept by reference and written out whole.
		if (this.propsMap != null && propsMap != null)
		{
			//Release map: this.propsMap
			Collection<Properties> valueSet = this.propsMap.values();
			for (Properties key : valueSet)
			{
				key.clear();
			}

			this.propsMap.clear();
			this.propsMap = null;

			//assign to this.propsMap
			this.propsMap = propsMap;
			handler.save(this.propsMap);
		}
	}

	public Properties getDefaultProperties(String key)
	{
		// Always asks the project, ignoring the group's own sets of that name.
		return parent.getProperties(key);
	}

	@Override
	public DatabaseType getDBType()
	{
		return getParent().getDBType();
	}
}
