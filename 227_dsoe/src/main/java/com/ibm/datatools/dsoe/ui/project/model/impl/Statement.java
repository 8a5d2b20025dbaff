/*
 * Models one statement under a statement group, keeping its context options, SQL and version
 * children in memory and persisting them through its handler. Construction picks the handler from
 * the project's internal flag, seeds options from preferences and an empty SQL, then loads stored
 * state unless the handler is fresh. load rebuilds all three from storage, reload re-reads options
 * and optionally the SQL, and releaseSQL and release free them. Add, remove and rename go to the
 * handler first and change the in-memory list only when it reports success.
 */
package com.ibm.datatools.dsoe.ui.project.model.impl;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.project.INodeHandler;
import com.ibm.datatools.dsoe.ui.project.ISQLContainerHandler;
import com.ibm.datatools.dsoe.ui.project.impl.StatementHandler;
import com.ibm.datatools.dsoe.ui.project.internal.impl.InternalStatementHandler;
import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.resources.IResource;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Holds the SQL, the stored-procedure context options and the versions beneath them. Persistence
 * goes through a StatementHandler, or an InternalStatementHandler in an internal project.
 */
public class Statement extends Node implements IStatement
{
	private IStatementGroup parent;
	private ISQLContainerHandler handler;
	private String stmtName;
	private List<IVersion> versionList;
	private java.util.Properties contextOptions;
	private SQL sql;

	/**
	 * True after load or reload, false after releaseSQL or when a fresh statement was never
	 * loaded.
	 */
	private boolean active = false;

	public Statement()
	{

	}

	public Statement(String name, IStatementGroup parent)
	{
		this.stmtName = name;
		this.parent = parent;
		// resetHandler reaches the project through parent, so parent must be set before this call.
		resetHandler();
		versionList = new ArrayList<IVersion>();

		contextOptions = new Properties();
		initContextFromPref();

		sql = SQLManager.create("", new HashMap<>());

		// A fresh handler has nothing stored, so the statement keeps the preference defaults and
		// the empty SQL and stays inactive.
		if (!handler.isFresh())
		{
			load();// sets the active flag
		}
	}


	/**
	 * The statement's handler: an internal project keeps the statement outside the workspace.
	 */
	public void resetHandler()
	{
		// getProjectModel goes statement to group to project, so this needs a parent attached to a
		// project model.
		handler = getProjectModel().isInternal() ? new InternalStatementHandler(parent, this)
				: new StatementHandler(parent, this);
	}

	// default stored procedure context options, taken from the preferences
	private void initContextFromPref()
	{
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		contextOptions.put("PROCSCHEMA", store.getString("PROCSCHEMA"));
		contextOptions.put("PROCNAME", store.getString("PROCNAME"));

		// With the preference on, the options hold BYPROC=YES; otherwise BYPROC=NO.
		boolean b = store.getBoolean("EXPLAINER_STORE_PROCEDUCE_ENABLE");
		if (b == true)
		{
			contextOptions.put("BYPROC", "YES");
		}
		else
		{
			contextOptions.put("BYPROC", "NO");
		}
	}

	public void load()
	{
		// Current state is released first so the old SQL frees its resources before being
		// replaced.
		if (this.contextOptions != null)
		{
			this.contextOptions.clear();
			this.contextOptions = null;
		}

		if (sql != null)
		{
			sql.release();
			sql = null;
		}

		if (versionList != null)
		{
			versionList.clear();
			versionList = null;
		}

		Map<String, Properties> propsMap = handler.getProperties();
		// A store without a context_options entry gives empty options, not the preference
		// defaults.
		contextOptions = propsMap.containsKey("context_options")
				? propsMap.get("context_options") : new Properties();

		sql = handler.loadSQL();

		versionList = new ArrayList<IVersion>();
		String[] versionNames = handler.getChildrenNames();
		IVersion version = null;
		// One Version per stored child name, in the order the handler returns them.
		for (String versionName : versionNames)
		{
			version = new Version(versionName, this);
			versionList.add(version);

		}
		active = true;
	}

	//reload sql and contextOptions
	public void reload()
	{
		reload(true);
	}

	/**
	 * With freshSQL false the current SQL object is kept, and in both cases the version list is
	 * left as it is; only the context options are re-read.
	 */
	public void reload(boolean freshSQL)
	{
		if (this.contextOptions != null)
		{
			this.contextOptions.clear();
			this.contextOptions = null;
		}
		if (freshSQL)
		{
			if (sql != null)
			{
				sql.release();
				sql = null;
			}
			sql = handler.loadSQL();
		}

		Map<String, Properties> propsMap = handler.getProperties();
		contextOptions = propsMap.containsKey("context_options")
				? propsMap.get("context_options") : new Properties();

		active = true;
	}

	public Object[] getChildren()
	{
		// A new array is returned, so callers cannot change versionList through it.
		ArrayList<IVersion> result = new ArrayList<IVersion>();

		Iterator<IVersion> iter = versionList.iterator();
		while (iter.hasNext())
		{
			IVersion inode = iter.next();
			result.add(inode);
		}
		return result.toArray();
	}

	public IStatementGroup getParent()
	{
		return parent;
	}

	public String getName()
	{
		return stmtName;
	}

	public IVersion addVersion(String name)
	{
		//new Version node
		IVersion version = null;
		// A name matching an existing version, case ignored, returns null without touching
		// storage; the new Version is dropped if addChild fails.
		if (containsChild(name))
		{
			return version;
		}
		version = new Version(name, this);

		boolean result = handler.addChild(name);
		if (result)
		{
			versionList.add(version);
		}
		else
		{
			version = null;
		}

		return version;
	}

	public boolean removeVersion(String name)
	{
		boolean result = false;
		if (name == null)
		{
			return false;
		}
		// Storage is changed first; the node is then looked up by exact name and removed from the
		// list only if the handler succeeded.
		result = handler.removeChild(name);

		if (result)
		{
			INode node = null;
			node = findNode(name, versionList);
			if (node != null)
			{
				versionList.remove(node);
			}
		}
		return result;
	}

	/**
	 * save(false) writes only this statement's options and SQL; save() also saves every version.
	 */
	public void save(boolean save)
	{
		Map<String, Properties> propsMap = new HashMap<String, Properties>();
		propsMap.put("context_options", contextOptions);
		handler.save(propsMap);
		handler.saveSQL(sql);

		if (save)
		{
			Iterator<IVersion> iter = versionList.iterator();
			while (iter.hasNext())
			{
				IVersion inode = iter.next();
				inode.save();
			}
		}
	}

	public void save()
	{
		save(true);
	}

	public void rename(String name)
	{
		// A sibling with the same name, case ignored, or a failed handler rename leaves the name
		// unchanged without any signal.
		if (parent.getStatement(name) != null)
		{
			return;
		}
		boolean result = handler.rename(stmtName, name);
		if (result)
		{
			this.stmtName = name;
		}
	}

	public IVersion getVersion(String name)
	{
		if (name == null)
		{
			return null;
		}
		Iterator<IVersion> iter = versionList.iterator();
		while (iter.hasNext())
		{
			IVersion version = iter.next();
			if (name.equalsIgnoreCase(version.getName()))
			{
				return version;
			}
		}
		return null;
	}

	public INodeHandler getProjectHandler()
	{
		return handler;
	}

	public boolean containsChild(String name)
	{
		// Any null name yields false, through this branch or through getVersion's null check.
		if (name == null && versionList == null)
		{
			return false;
		}
		else if (getVersion(name) != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public ISQLContainerHandler getHandler()
	{
		return handler;
	}

	public IResource getResource()
	{
		return handler.getResource();
	}

	public SQL getSQL()
	{
		return sql;
	}

	public Properties getContextOptions()
	{
		// Never returns null; after release a new empty Properties is created.
		if (contextOptions == null)
		{
			contextOptions = new Properties();
		}
		return contextOptions;
	}

	public void setContextOptions(Properties contextOptions)
	{
		this.contextOptions = contextOptions;
	}

	public void setSQL(SQL sql)
	{
		this.sql = sql;
	}

	/**
	 * release and releaseSQL skip sql.release() when the SQL carries a "source" attribute.
	 */
	private boolean isSQLFromOtherSource(){
		if(sql.getAttr("source")!=null){
			return true;
		}
		return false;
	}
	
	/**
	 * Frees the options, the SQL unless it has a source attribute, and each version, then nulls
	 * the handler, parent and version list, so the node can no longer reach its storage.
	 */
	public void release()
	{
		if (contextOptions != null)
		{
			contextOptions.clear();
			contextOptions = null;
		}

		if (!isSQLFromOtherSource())
			sql.release();

		Iterator<IVersion> iter = versionList.iterator();
		while (iter.hasNext())
		{
			IVersion version = iter.next();
			version.release();
			version = null;
		}
		versionList.clear();
		versionList = null;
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

	/**
	 * Unlike release, this keeps handler and versions, so load or reload can bring the SQL back;
	 * each version releases its own SQL too.
	 */
	public void releaseSQL()
	{
		if (!isSQLFromOtherSource())
			sql.release();

		if (versionList != null)
		{
			for (IVersion version : versionList)
				version.releaseSQL();
		}
		active = false;
	}

	public boolean isActive()
	{
		return active;
	}

	public void setActive(boolean active)
	{
		this.active = active;
	}

	/**
	 * Statement to group to project model.
	 */
	public IProjectModel getProjectModel()
	{
		return getParent().getParent();
	}

	@Override
	public DatabaseType getDBType()
	{
		return getProjectModel().getDBType();
	}

}
