/*
 * Creates, finds, converts and restores project models that are backed either by Eclipse workspace
 * projects or by internal folders under the workspace metadata area. Lookups go through the
 * ProjectCache singleton: getProject returns the cached model, or builds a DSOEProjectModel when
 * ProjectHandler.checkProject reports that the project exists. Internal projects are built with
 * the three-argument DSOEProjectModel constructor. They become workspace content in one of two
 * ways: saveInternalProject2Workspace clones their statements and workloads into another model,
 * and switchProject rebinds the same model's handlers and copies its folder from internalPrjRoot
 * into the workspace. restoreDeletedProject chains createInternalProject, group cloning and
 * switchProject. Static state is limited to the counter for generated names and the set of refresh
 * listeners.
 */
package com.ibm.datatools.dsoe.ui.project;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.project.impl.ProjectHandler;
import com.ibm.datatools.dsoe.ui.project.internal.impl.InternalProjectHandler;
import com.ibm.datatools.dsoe.ui.project.model.IGroup;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.project.model.IWorkloadGroup;
import com.ibm.datatools.dsoe.ui.project.model.impl.DSOEProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.impl.IntegrationProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.impl.Node;
import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.ui.project.util.TraceUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;

/**
 * 
 * The ProjectManager enumerates the QT projects in the workspace and create/delete QT projects.
 *
 */
public class ProjectManager {
	/**
	 * Passed as the class identifier in every trace call below.
	 */
	public final static String CLASS_NAME = ProjectManager.class.getName();

	/**
	 * Absolute folder for internal projects, ending in a separator so switchProject can append a
	 * project name directly; with a workspace at /ws on Unix it is
	 * /ws/.metadata/.plugins/com.ibm.datatools.dsoe.resource/Projects/. It is built once at class
	 * load, so loading this class calls ResourcesPlugin.getWorkspace().
	 */
	public final static String internalPrjRoot;
	static {
		StringBuilder sb = new StringBuilder();
		sb.append(ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString());
		sb.append(File.separator);
		sb.append(".metadata");
		sb.append(File.separator);
		sb.append(".plugins");
		sb.append(File.separator);
		sb.append("com.ibm.datatools.dsoe.resource");
		sb.append(File.separator);
		sb.append("Projects");
		sb.append(File.separator);

		internalPrjRoot = sb.toString();
	}
	/**
	 * Suffix counter shared by both createInternalProject overloads; it starts at 1, only ever
	 * grows and is never reset in this class.
	 */
	private static int internalProjectcount = 1;
	private final static String internalProjectTag = "QTProject";

	/**
	 * Kept as a set, so a listener that is equal to one already registered is not added again and
	 * addListener returns false for it.
	 */
	private static Set<IResourceRefreshListener> refreshListeners = new HashSet<IResourceRefreshListener>(1);

	/**
	 * list all the workspace projects
	 * 
	 * @param forceOpen
	 * @return
	 */
	public static IProjectModel[] listWorkspaceProject(boolean forceOpen) {
		return ProjectHandler.getProjectList(forceOpen);
	}

	/**
	 * list all the internal projects 
	 * 
	 * @return
	 */
	public static IProjectModel[] listInternalProject() {
		return InternalProjectHandler.getProjectList();
	}

	/**
	 * Counts workspace projects with forceOpen set to true.
	 */
	public static int countOfQTProjects() {
		return listWorkspaceProject(true).length;
	}

	/**
	 * create the workspace project with the given name
	 * 
	 * @param projectName
	 * @return
	 */
	public static IProjectModel createProject(String projectName) {
		// Type 0 is the only type for which createProject adds a default statement group and
		// statement.
		return createProject(projectName, 0);
	}

	/**
	 * create the internal project with a generated name
	 * 
	 * @return
	 */
	public static IProjectModel createInternalProject() {

		// Post-increment: with the counter at 1 the name is "QTProject1" and the counter becomes
		// 2.
		String projectName = new StringBuilder().append(internalProjectTag).append(internalProjectcount++).toString();

		ResourcesPlugin.getWorkspace();
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IProject handle = workspace.getRoot().getProject(projectName);
		// Skips names already used in the workspace and advances the counter each time; if
		// QTProject1 exists, QTProject2 is tried next.
		while (handle.exists()) {
			projectName = new StringBuilder().append(internalProjectTag).append(internalProjectcount++).toString();
			handle = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
		}

		// Both createInternalProject overloads use this constructor, and switchProject later calls
		// setInternal(false) on such models. The model is saved but, unlike createProject, it is
		// not added to ProjectCache.
		IProjectModel project = new DSOEProjectModel(projectName, 0, true);
		project.save();

		return project;
	}

	/**
	 * create the internal project with the given name
	 * 
	 * @param name
	 * @return
	 */
	public static IProjectModel createInternalProject(String name) {

		String projectName = name;
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IProject handle = workspace.getRoot().getProject(projectName);
		// The suffix is appended to the name already tried, so it accumulates: if "P" exists and
		// the counter is 3, "P_3" is tried next, then "P_3_4" if that exists too.
		while (handle.exists()) {
			projectName = new StringBuilder().append(projectName).append("_").append(internalProjectcount++).toString();

			handle = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
		}

		IProjectModel project = new DSOEProjectModel(projectName, 0, true);
		project.save();

		return project;
	}

	/**
	 * Removes every internal project together with the Projects folder itself.
	 */
	public static void clearInternalProject() {
		File root = new File(internalPrjRoot);
		deleteAllFile(root);
	}
	/**
	 * Depth-first delete: children are removed before their directory because File.delete does not
	 * remove a directory that still has entries. A path that does not exist is a no-op, and delete
	 * results are ignored.
	 */
	public static void deleteAllFile(File f) {
		if (f.exists()) {
			if (f.isFile()) {
				f.delete();
				return;
			}
			File[] delFile = f.listFiles();
			for (int i = 0; i < delFile.length; i++) {
				deleteAllFile(delFile[i]);
			}
			f.delete();
			return;
		}
	}

	/**
	 * create the blank project with the given name
	 * 
	 * @param projectName
	 * @return
	 */
	public static IProjectModel createBlankProject(String projectName) {
		// Type 1 creates the project with no default children.
		return createProject(projectName, 1);
	}

	/**
	 * Type 2 also adds no default children, because createProject adds them only for type 0.
	 */
	public static IProjectModel createTutorialProject(String projectName) {
		IProjectModel projModel = createProject(projectName, 2);
		return projModel;
	}

	/**
	 * Does the same as refreshTutorialProject except that it does not reload the model. It returns
	 * silently when no project by that name is cached or exists.
	 */
	public static void refreshTutorialProjectWorkload(String projectName, DatabaseType dbType) {
		IProjectModel projModel = getProject(projectName);
		if (projModel == null) {
			return;
		}

		try {
			// DEPTH_INFINITE resyncs the whole project tree with the file system. A failure is
			// only traced, and the properties are still written.
			projModel.getResource().refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
		} catch (CoreException e) {
			if (Tracer.isEnabled())
				TraceUtil.infoLogTrace(CLASS_NAME, "refreshTutorialProject", new StringBuilder().append("Failed to refresh ")
						.append(projectName).toString());
		}

		Properties projProperties = projModel.getProperties("proj_options");
		// Stored as the string "2", the same type code that createTutorialProject passes.
		projProperties.setProperty("type", String.valueOf(2));
		// A null dbType leaves any stored dbtype value unchanged.
		if (dbType != null) {
			projProperties.setProperty("dbtype", dbType.toString());
		}
		projModel.saveProperties("proj_options", projProperties);
	}

	public static void refreshTutorialProject(String projectName, DatabaseType dbType) {
		IProjectModel projModel = getProject(projectName);
		if (projModel == null) {
			return;
		}

		try {
			projModel.getResource().refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
		} catch (CoreException e) {
			if (Tracer.isEnabled())
				TraceUtil.infoLogTrace(CLASS_NAME, "refreshTutorialProject", new StringBuilder().append("Failed to refresh ")
						.append(projectName).toString());
		}

		// Runs after refreshLocal so that the model rereads the resources that were just
		// synchronized.
		projModel.reload();

		Properties projProperties = projModel.getProperties("proj_options");
		projProperties.setProperty("type", String.valueOf(2));
		if (dbType != null) {
			projProperties.setProperty("dbtype", dbType.toString());
		}
		projModel.saveProperties("proj_options", projProperties);
	}

	/**
	 * save the internal project into the workspace
	 * 
	 * @param internalPrj - the internal project to be saved
	 * @param prjName - the project name of the saved workspace project, if it's null, the name is auto generated
	 * @param workloadGroupName - the workload folder name that the workload saved at
	 * @param stmtGroupName - the statement folder name that the statement saved at
	 * @return
	 */
	public static IProjectModel saveInternalProject2Workspace(IProjectModel internalPrj, String prjName,
			String workloadGroupName, String stmtGroupName) {
		if (internalPrj == null)
			return null;

		// A null or empty name is replaced by the next generated name from ProjectUtil.
		if (prjName == null || prjName.length() < 1) {
			prjName = ProjectUtil.getNextProjName();
		}

		// An existing cached project with this name receives the copied content. Otherwise a new
		// model takes the internal project's connection profile ID and full property map; this
		// path calls getConnectionProfile() without a null check.
		IProjectModel prjModel = ProjectCache.getProjectCacheInstance().getProject(prjName);

		if (prjModel == null) {
			prjModel = new DSOEProjectModel(prjName);
			prjModel.setConnProfileID(internalPrj.getConnectionProfile().getInstanceID());
			prjModel.saveProperties(internalPrj.getPropertiesMap());
		}

		if (prjModel == null) {
			return null;
		}

		// Destination groups are looked up once and created lazily, so every source statement
		// group merges into the single group stmtGroupName, and every workload group into
		// workloadGroupName. For example, source statement groups holding 3 and 2 statements give
		// one destination group with 5.
		IGroup destStmtGroup = prjModel.getGroup(stmtGroupName);
		IGroup destWlGroup = prjModel.getGroup(workloadGroupName);

		for (IGroup g : internalPrj.getGroups()) {
			// for statement group
			if (g instanceof IStatementGroup) {
				IStatementGroup stmtGroup = (IStatementGroup) g;
				Object[] stmts = stmtGroup.getChildren();

				if (destStmtGroup == null) {
					// Kind 0 creates a statement group, matching the IStatementGroup cast that
					// follows; kind 1 below creates a workload group.
					destStmtGroup = prjModel.addGroup(stmtGroupName, 0);
				}
				for (Object stmtObj : stmts) {
					IStatement stmt = (IStatement) stmtObj;

					IStatement destStmt = ((IStatementGroup) destStmtGroup).addStatement(stmt.getName());
					// When addStatement returns null for the source name, the statement is added
					// under a name from ProjectUtil.getNextName with the statement prefix instead.
					if (destStmt == null) {
						destStmt = ((IStatementGroup) destStmtGroup).addStatement(ProjectUtil
								.getNextName(destStmtGroup, ProjectMessages.STATEMENT_PREFIX));
					}

					// The destination already exists at this point; cloneStmt fills it from the
					// source statement.
					ProjectUtil.cloneStmt(stmt, destStmt);
				}

			} else if (g instanceof IWorkloadGroup) {
				IWorkloadGroup wlGroup = (IWorkloadGroup) g;
				Object[] workloads = wlGroup.getChildren();

				if (destWlGroup == null) {
					destWlGroup = prjModel.addGroup(workloadGroupName, 1);
				}
				for (Object workloadObj : workloads) {
					IWorkload workload = (IWorkload) workloadObj;

					IWorkload destWorkload = ((IWorkloadGroup) destWlGroup).addWorkload(workload.getName());
					if (destWorkload == null) {
						// Same fallback as for statements, using the workload prefix.
						destWorkload = ((IWorkloadGroup) destWlGroup).addWorkload(ProjectUtil
								.getNextName(destWlGroup, ProjectMessages.WORKLOAD_PREFIX));
					}

					ProjectUtil.cloneWorkload(workload, destWorkload);
				}

			}
		}

		// The project is registered in the cache before it is saved. Save comes before the refresh
		// so that Eclipse picks up the files that were just written.
		ProjectCache.getProjectCacheInstance().addProject(prjModel);

		prjModel.save();

		try {

			prjModel.getResource().getProject().refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
		} catch (CoreException e) {
			if (Tracer.isEnabled())
				TraceUtil.exceptionTraceOnly(e, CLASS_NAME, "setProjectType", "Failed to process xml file.");
		}

		return prjModel;
	}

	/**
	 * 
	 * @param internalPrj - the internal project to be saved
	 * @param newPrjName - the project name of the saved workspace project, if it's null, the name is auto generated
	 * @return the same project model as the incoming one with changes of being not the internal project
	 * @throws IOException 
	 */
	public static IProjectModel switchProject(IProjectModel internalPrj, String newPrjName) throws IOException {
		// Mutates and returns the incoming model rather than a copy; only DSOEProjectModel
		// instances are accepted, because of the cast below.
		if (internalPrj == null) {
			return null;
		}

		if (newPrjName == null || newPrjName.length() < 1) {
			newPrjName = ProjectUtil.getNextProjName();
		}

		DSOEProjectModel project = (DSOEProjectModel) internalPrj;
		project.setInternal(false);
		// The old name is read before resetHandler, so fullPath still points at the internal
		// folder; for QTProject1 it is internalPrjRoot + "QTProject1".
		String prjName = internalPrj.getName();
		String fullPath = new StringBuilder().append(internalPrjRoot).append(prjName).toString();
		StringBuilder sb = new StringBuilder();
		String workspace = ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString();

		// After this call the model's resource resolves to the workspace project, whose name sets
		// the destination folder of the copy below.
		project.resetHandler(newPrjName);

		// Every child node's handler must be rebound too, or the nodes would keep addressing the
		// internal location.
		for (Object o : project.getChildren()) {
			Node node = (Node) o;
			switchHandler(node);
		}

		// Copies the whole internal folder tree into <workspace>/<project name>. The internal copy
		// is left in place.
		copyPrjFiles(fullPath, sb.append(workspace).append(File.separator).append(project.getResource().getProject().getName()).toString());

		// Cached before the refresh, which makes the copied files visible to Eclipse. A refresh
		// failure is only traced.
		ProjectCache.getProjectCacheInstance().addProject(internalPrj);
		try {
			project.getResource().getProject().getProject().refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
		} catch (CoreException e) {
			if (Tracer.isEnabled())
				TraceUtil.exceptionTraceOnly(e, CLASS_NAME, "setProjectType", "Failed to process xml file.");
		}
		return internalPrj;
	}

	/**
	 * Recursive copy. A missing source is ignored, a file is copied in 1024-byte chunks and
	 * overwrites any existing target, and a directory is created with mkdir before its entries are
	 * copied. A single-level mkdir works because each parent is created earlier in the recursion.
	 */
	private static void copyPrjFiles(String srcFileDir, String toPath) throws IOException {
		File src = new File(srcFileDir);
		File dest = new File(toPath);
		if (!src.exists())
			return;
		if (src.isFile()) {
			FileInputStream input = null;
			FileOutputStream output = null;
			// Streams are always closed; an IOException propagates.
			try {
				input = new FileInputStream(src);
				output = new FileOutputStream(dest);
				byte[] b = new byte[1024];
				int len;
				while ((len = input.read(b)) != -1) {
					output.write(b, 0, len);
				}
			} finally {
				try {
					if (input != null)
						input.close();
				} finally {
					if (output != null)
						output.close();
				}
			}
			return;
		}
		if (src.isDirectory()) {
			if (!dest.exists())
				dest.mkdir();
			String[] fileList = src.list();
			for (int i = 0; i < fileList.length; i++) {
				copyPrjFiles(new StringBuilder().append(srcFileDir).append(File.separator).append(fileList[i]).toString(),
						new StringBuilder().append(toPath).append(File.separator).append(fileList[i]).toString());
			}
			return;
		}
	}

	/**
	 * A node whose handler is null is skipped together with its whole subtree.
	 */
	private static void switchHandler(Node node) {
		if (node.getHandler() != null) {
			node.resetHandler();
			Object[] children = node.getChildren();
			for (int i = 0; i < children.length; i++) {
				Node child = (Node) children[i];
				switchHandler(child);
			}
		}

	}

	/**
	 * create the workspace project from the given workload
	 * 
	 * @param projectName
	 * @return
	 */
	public static IProjectModel createProject4Workload(String projectName) {
		// Returns null when the project already exists. Otherwise it creates and caches a project
		// with no default children.
		IProjectModel project = null;

		boolean exist = ProjectHandler.checkProject(projectName);

		if (!exist) {
			project = new DSOEProjectModel(projectName, 0);
			project.save();

			ProjectCache.getProjectCacheInstance().addProject(project);
		}

		return project;
	}

	/**
	 * Both branches build and save a fresh DSOEProjectModel(projectName, 0) and cache it, whether
	 * or not the project already exists. Only a new project of type 0 also gets a statement group
	 * named STATEMENT_GROUP_PREFIX + "1" containing a statement named STATEMENT_PREFIX + "1".
	 */
	private static IProjectModel createProject(String projectName, int type) {
		IProjectModel project = null;

		boolean exist = ProjectHandler.checkProject(projectName);

		if (!exist) {
			boolean createChildren = (type == 0);

			project = new DSOEProjectModel(projectName, 0);
			project.save();
			if (createChildren) {
				String statementGroupName = new StringBuilder().append(ProjectMessages.STATEMENT_GROUP_PREFIX).append(1).toString();
				IStatementGroup group = (IStatementGroup) project.addGroup(statementGroupName, 0);
				String statementName = new StringBuilder().append(ProjectMessages.STATEMENT_PREFIX).append(1).toString();
				IStatement statement = group.addStatement(statementName);
				// The statement is saved explicitly after being added to the group.
				statement.save();
			}

			ProjectCache.getProjectCacheInstance().addProject(project);
		} else {
			project = new DSOEProjectModel(projectName, 0);
			project.save();

			ProjectCache.getProjectCacheInstance().addProject(project);
		}

		return project;
	}

	/**
	 * get the project, if project is in the cache, return the project; otherwise,
	 * return a new instance of the project.
	 * 
	 * @param projectName
	 * @return
	 */
	public static IProjectModel getProject(String projectName) {
		// Returns the cached model when there is one; otherwise it builds and caches a model for
		// an existing project, or returns null when no such project exists.
		IProjectModel project = null;

		ProjectCache cache = ProjectCache.getProjectCacheInstance();

		if (cache.getProject(projectName) != null) {
			return cache.getProject(projectName);
		}

		boolean exist = ProjectHandler.checkProject(projectName);

		if (exist) {
			project = new DSOEProjectModel(projectName);
			cache.addProject(project);
		}

		return project;
	}

	/**
	 * Does not consult the cache first: each call for an existing project builds a new
	 * IntegrationProjectModel and adds it to the cache. A null name or a missing project returns
	 * null.
	 */
	public static IProjectModel getIntegrationProject(String projectName) {
		IProjectModel project = null;
		ProjectCache cache = ProjectCache.getProjectCacheInstance();

		if (projectName != null) {
			boolean exist = ProjectHandler.checkProject(projectName);
			if (exist) {
				project = new IntegrationProjectModel(projectName);
				if (project != null) {
					cache.addProject(project);
				}
			}
		}
		return project;
	}

	/**
	 * add resource refresh listeners
	 * 
	 * @param refreshListener
	 * @return
	 */
	public static boolean addListener(IResourceRefreshListener refreshListener) {
		return refreshListeners.add(refreshListener);
	}

	/**
	 * call all the resource refresh listeners to refresh all the observed resources
	 * 
	 * @param arg
	 */
	public static void refresh(Object arg) {
		// Calls the listeners in HashSet iteration order, which is unspecified. An exception from
		// one listener propagates and skips the remaining listeners.
		Iterator iterator = refreshListeners.iterator();
		while (iterator.hasNext()) {
			IResourceRefreshListener refreshListener = (IResourceRefreshListener) iterator.next();
			refreshListener.refresh(arg);
		}
	}

	/**
	 * Rebuilds a project by copying the original's settings, groups, statements and workloads into
	 * a temporary internal project, then switches that project into the workspace under the
	 * original name. Returns null when the switch fails.
	 */
	public static IProjectModel restoreDeletedProject(IProjectModel origProject) {
		IGroup newStmtGroup = null;
		IGroup newWorkloadGroup = null;
		IProjectModel temporaryProject = null;
		IProjectModel restoredProject = null;

		// origProject.getName() is dereferenced here, so origProject must be non-null. If a
		// workspace project with that name still exists, the temporary project gets a suffixed
		// name.
		temporaryProject = ProjectManager.createInternalProject(origProject.getName());
		// The cached model, when present, is used as the copy source in place of the argument.
		IProjectModel cachedOrigProject = ProjectCache.getProjectCacheInstance().getProject(origProject.getName());

		if (cachedOrigProject == null && origProject == null) {
			return null;
		}

		if (cachedOrigProject == null) {
			cachedOrigProject = origProject;
		}
		// The connection profile ID is copied only when a profile is set; the DB type and the
		// property map are always copied.
		if (cachedOrigProject.getConnectionProfile() != null)
			temporaryProject.setConnProfileID(cachedOrigProject.getConnectionProfile().getInstanceID());
		temporaryProject.setDBType(cachedOrigProject.getDBType());
		temporaryProject.saveProperties(cachedOrigProject.getPropertiesMap());
		// delete the temporary project's groups that might exist, because it isn't a fresh project
		if (cachedOrigProject != null) {
			// Groups are removed by name so that only the original's groups remain after the copy.
			for (IGroup group : temporaryProject.getGroups()) {
				temporaryProject.removeGroup(group.getName());
			}
		}

		// copy the original project's groups and elements also
		for (IGroup g : cachedOrigProject.getGroups()) {
			// Unlike saveInternalProject2Workspace, each source group is recreated under its own
			// name, which keeps the group structure. When addGroup returns null, the existing
			// group with that name is used instead.
			if (g instanceof IStatementGroup) {
				IStatementGroup stmtGroup = (IStatementGroup) g;
				Object[] stmts = stmtGroup.getChildren();

				newStmtGroup = temporaryProject.addGroup(stmtGroup.getName(), 0);
				if (newStmtGroup == null) {
					newStmtGroup = temporaryProject.getGroup(stmtGroup.getName());
				}
				for (Object stmtObj : stmts) {
					IStatement origStmt = (IStatement) stmtObj;
					// Same name fallback as in saveInternalProject2Workspace, applied to each
					// statement and workload.
					IStatement newStmt = ((IStatementGroup) newStmtGroup).addStatement(origStmt.getName());
					if (newStmt == null) {
						newStmt = ((IStatementGroup) newStmtGroup).addStatement(ProjectUtil.getNextName(newStmtGroup,
								ProjectMessages.STATEMENT_PREFIX));
					}
					ProjectUtil.cloneStmt(origStmt, newStmt);
				}
			} else if (g instanceof IWorkloadGroup) {
				IWorkloadGroup wlGroup = (IWorkloadGroup) g;
				Object[] workloads = wlGroup.getChildren();

				newWorkloadGroup = temporaryProject.addGroup(wlGroup.getName(), 1);
				if (newWorkloadGroup == null) {
					newWorkloadGroup = temporaryProject.getGroup(wlGroup.getName());
				}
				for (Object workloadObj : workloads) {
					IWorkload origWorkload = (IWorkload) workloadObj;
					IWorkload newWorkload = ((IWorkloadGroup) newWorkloadGroup).addWorkload(origWorkload.getName());

					if (newWorkload == null) {
						newWorkload = ((IWorkloadGroup) newWorkloadGroup).addWorkload(ProjectUtil.getNextName(
								newWorkloadGroup, ProjectMessages.WORKLOAD_PREFIX));
					}

					ProjectUtil.cloneWorkload(origWorkload, newWorkload);
				}
			}
		}

		// now that the SQL elements have been copied, we can replace original project with the temporary one
		try {
			// Switching moves the rebuilt project back to the original name; on IOException
			// null is returned.
			restoredProject = ProjectManager.switchProject(temporaryProject, origProject.getName());
		} catch (IOException e) {
			if (Tracer.isEnabled())
				Tracer.exception(0, CLASS_NAME, "restoreDeletedProject( IProjectModel )", e);
			e.printStackTrace();
			return null;
		}
		// Saved after the switch, so the save writes to the workspace location.
		restoredProject.save();

		//This process refresh the file under the project folder
		IViewPart view = null;
		try {
			// Refreshes the Project Explorer viewer for the restored project.
			// getActiveWorkbenchWindow() returns null when no workbench window is active, for
			// example off the UI thread; any exception here is only printed and traced, and the
			// restored project is still returned.
			view = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.findView("org.eclipse.ui.navigator.ProjectExplorer");
			if (view != null && view instanceof CommonNavigator) {
				((CommonNavigator) view).getCommonViewer().refresh(restoredProject.getResource());
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (Tracer.isEnabled())
				TraceUtil.exceptionTraceOnly(e, CLASS_NAME, "restoreDeletedProject( IProjectModel )",
						"Failed to refresh project in project explorer.");
		}

		return restoredProject;
	}

}
