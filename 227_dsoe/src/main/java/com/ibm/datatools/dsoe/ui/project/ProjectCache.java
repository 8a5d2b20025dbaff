package com.ibm.datatools.dsoe.ui.project;

import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 
 * ProjectCache contains the valid project list under current workspace
 * 
 */
public class ProjectCache
{
	/**
	 * Created on first request and shared by every caller afterwards.
	 */
	private static ProjectCache projectCache; //Singleton
	private Map<String, IProjectModel> name2model; //Map for all OSC supported projects
	
	/*
	 * Singleton. No other constructor is expected
	 */
	private ProjectCache()
	{
		// LinkedHashMap keeps insertion order, so getProjectList returns projects in the order
		// they were added.
		name2model = new LinkedHashMap<String, IProjectModel>();
	}

	/**
	 * Return the only existing instance ProjectCache
	 */
	public static ProjectCache getProjectCacheInstance()
	{
		if (projectCache == null)
		{
			projectCache = new ProjectCache();
		}
		return projectCache;
	}

	/**
	 * Add the specific OSC project model into ProjectCache, keyed by its name
	 * 
	 * @param projectModel
	 */
	public void addProject(IProjectModel projectModel)
	{
		// A second model with the same name replaces the first one in the map, and the first is
		// not released.
		name2model.put(projectModel.getName(), projectModel);
	}

	/**
	 * Remove the specific OSC project from ProjectCache
	 * 
	 * @param projectName
	 */
	public void removeProject(String projectName)
	{
		// An unknown name is ignored; only a model that was actually in the map gets released.
		IProjectModel project = name2model.remove(projectName);
		if (project != null)
			project.release();
		project = null;
	}

	/**
	 * Reset the entry in ProjectCache according to the given old project name
	 * 
	 * @param oldprojectName
	 * @param newModel
	 */
	public void resetProject(String oldprojectName, IProjectModel newModel)
	{
		// The old entry is dropped without release, unlike removeProject. If the new name equals
		// the old one, the entry is simply replaced.
		IProjectModel model = name2model.remove(oldprojectName);
		name2model.put(newModel.getName(), newModel);

	}

	/**
	 * Get the OSC project model according to the project name. If null, then the given project name
	 * is not a valid OSC project
	 * 
	 * @param pname
	 */
	public IProjectModel getProject(String pname)
	{
		return name2model.get(pname);
	}

	/**
	 * Return the number of the OSC projects cached in ProjectCache
	 */
	public int size()
	{
		return name2model.entrySet().size();
	}

	/**
	 * Return all project models in ProjectCache
	 */
	public IProjectModel[] getProjectList()
	{
		ArrayList<IProjectModel> temp = new ArrayList<IProjectModel>();
		// The array is sized to the map, so toArray fills it in place instead of allocating
		// another.
		IProjectModel[] projectList = new IProjectModel[this.size()];
		Set<String> keySet = name2model.keySet();
		for (String key : keySet)
		{
			temp.add(name2model.get(key));
		}
		return temp.toArray(projectList);
	}
}
