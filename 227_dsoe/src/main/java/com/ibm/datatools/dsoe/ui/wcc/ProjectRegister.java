/*
 * Keeps static, process-wide registries that link project models to their editor views in both
 * directions, link project names to models, and hold a recency list of project names used to order
 * single-query projects. A view is cached on first lookup by falling back to a search by editor
 * name. The remove methods clear both directions of a pair so the two view maps stay mirrored.
 * getHotSingleQueryProjectNameList combines the recency list kept by updateHotProjectNames with
 * the name registry filled through addNMPair. Only the two updateHotProjectNames methods are
 * synchronized; the maps are plain HashMaps.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.ui.project.ProjectCache;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.project.model.impl.WorkloadGroup;
import com.ibm.datatools.dsoe.ui.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.ui.part.ViewPart;

public class ProjectRegister {
	/**
	 * Both directions are stored so a pair can be dropped starting from either the model or the
	 * view; addMVPair and the remove methods update the two maps together.
	 */
	private static HashMap model2View = new HashMap();
	private static HashMap view2Model = new HashMap();
	private static HashMap name2Model = new HashMap();
	/**
	 * Recency order, with the most recently used name at the end; updateHotProjectNames, the only
	 * writer, keeps each name in it at most once.
	 */
	private static List hotSingleQueryProjectNameList = new ArrayList();
	/**
	 * The method get view by model
	 * 
	 * @param model
	 * @return WCCEditor
	 * 
	 */
	public static WCCEditor getViewbyModel(ProjectModelWCC model) {
		// On a cache miss it looks for an open view part by title, first with the "* " prefix and
		// then with the bare project name, and registers any hit so later calls are served from
		// the map.
		Object obj = model2View.get(model);
		if (obj == null) {
			//The project could be opened but didn't has corresponding view yet, try to get the view through model name.
			obj = ViewUtil.getViewPartbyName("* " + model.getProjectName());
			obj = (obj == null) ? ViewUtil.getViewPartbyName(model.getProjectName()) : obj;
			if (obj != null && obj instanceof ViewPart) {
				ProjectRegister.addMVPair(model, (WCCEditor) obj);
			}
		}
		if (obj instanceof WCCEditor)
			return (WCCEditor) obj;
		else
			return null;
	}
	
	/**
	 * The method get view by model, without initializing all the info
	 * 
	 * @param model
	 * @return ViewPart
	 * 
	 */
	public static ViewPart getViewbyModelWithoutInit(ProjectModelWCC model) {
		// Unlike getViewbyModel, this consults only the map and never searches open view parts, so
		// a view that is not yet registered yields null.
		Object obj = model2View.get(model);
		return (obj instanceof ViewPart) ? (ViewPart) obj : null;
	}
	
	public static void remove(ProjectModelWCC model) {
		// The paired view is looked up first so its reverse entry can still be found and removed
		// before the forward entry is dropped.
		Object obj = model2View.get(model);
		view2Model.remove(obj);
		model2View.remove(model);
	}

	public static void remove(WCCEditor view) {
		Object obj = view2Model.get(view);
		view2Model.remove(view);
		model2View.remove(obj);
	}

	
	
	public static void addMVPair(ProjectModelWCC model, WCCEditor view) {
		view2Model.put(view, model);
		model2View.put(model, view);
	}
	
	public static void addNMPair(String name, ProjectModelWCC model) {
		name2Model.put(name, model);
	}

	public static void removeNMPair(String name) {
		name2Model.remove(name);
	}

	public static ProjectModelWCC getModelbyName(String name) {
		Object obj = name2Model.get(name);
		if (obj != null && obj instanceof ProjectModelWCC)
			return (ProjectModelWCC) obj;
		return null;
	}

	/**
	 * Getting a list of exist projects.
	 * 
	 * @return Iterator, which consists of all the exist projects model.
	 */
	public static Iterator getProjectList() {
		return name2Model.values().iterator();
	}

	private static List getSingleQueryProjectNameList() {
		List singleQueryProjectNameList = new ArrayList();
		Iterator iterator = getProjectList();
		while(iterator.hasNext()) {
			ProjectModelWCC project = (ProjectModelWCC) iterator.next();
			// Type 0 marks the projects that are counted as single-query here.
			if(project.getProjectType() == 0)
				singleQueryProjectNameList.add(project.getProjectName());
		}
		
		return singleQueryProjectNameList;
	}

	public static ProjectModelWCC getWCCProjectModel(String subsystemName, String workloadName) {
		//Check in existing project list first
		getExistingWCCProjectModel(subsystemName, workloadName);
		
		return null;
	}

	/**
	 * Scans the WorkloadGroup children of every cached project for workloads whose subsystem name
	 * and name both equal the arguments. Both arguments must be non-null because equals is called
	 * on them, and the result is an empty array when nothing matches.
	 */
	public static ProjectModelWCC[] getExistingWCCProjectModel(String subsystemName, String workloadName) {
		List workloadList = new ArrayList();
		IProjectModel[] projModels = ProjectCache.getProjectCacheInstance().getProjectList();
		for (IProjectModel proj : projModels) {
			for (Object workloadGroupModel : proj.getChildren()) {
				if (workloadGroupModel instanceof WorkloadGroup) {
					for (Object workload : ((WorkloadGroup) workloadGroupModel).getChildren()) {
						if (workload instanceof IWorkload
								&& subsystemName.equals(((IWorkload) workload).getSubsystemName())
								&& workloadName.equals(((IWorkload) workload).getName()))
							workloadList.add((ProjectModelWCC) workload);
					}
				}
			}
		}
		ProjectModelWCC[] workloads = new ProjectModelWCC[workloadList.size()];
		workloadList.toArray(workloads);
		return workloads;
	}

	/**
	 * Returns the names of single query projects, most recently used first.
	 * @return list of project names
	 */
	public static List getHotSingleQueryProjectNameList() {
		List newHotSingleQueryProjectNameList = new ArrayList();
		Map isProjectAddedMap = new HashMap();
		String projectName = null;
		// Walks the recency list from its end so the most recently used names come first, keeping
		// only names still registered with type 0. Example: hot list [A, B] with registered
		// single-query projects A, B and C gives [B, A] here and [B, A, C] after the second loop.
		for(int i = hotSingleQueryProjectNameList.size() - 1; i >= 0; i--) {
			projectName = (String) hotSingleQueryProjectNameList.get(i);
			boolean isSingleQuery = (name2Model.get(projectName) != null && ((ProjectModelWCC) name2Model.get(projectName)).getProjectType() == 0);
			if((isSingleQuery) && (isProjectAddedMap.get(projectName) == null)) {
				newHotSingleQueryProjectNameList.add(projectName);
				isProjectAddedMap.put(projectName, "exist");
			}
		}
		
		// Appends the remaining registered single-query projects in map iteration order, skipping
		// any already taken from the hot list.
		Iterator iterator = getSingleQueryProjectNameList().iterator();
		while (iterator.hasNext()) {
			projectName = ((String) iterator.next());
			if((name2Model.get(projectName) != null) && (isProjectAddedMap.get(projectName) == null)) {
				newHotSingleQueryProjectNameList.add(projectName);
				isProjectAddedMap.put(projectName, "exist");
			}				
		}
		
		return newHotSingleQueryProjectNameList;
	}

	public synchronized static void updateHotProjectNames() {
		updateHotProjectNames(null);
	}

	/**
	 * Moves the given project name to the end of the hot list.
	 * @param hotProjectName
	 */
	public synchronized static void updateHotProjectNames(String hotProjectName) {
		// remove drops one occurrence per call, so the loop repeats until the name is gone;
		// appending it afterwards leaves it exactly once, at the most recent end.
		while ((!hotSingleQueryProjectNameList.isEmpty())
				&& hotSingleQueryProjectNameList.remove(hotProjectName))
		{}
		hotSingleQueryProjectNameList.add(hotProjectName);
	}
}
