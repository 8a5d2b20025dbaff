/*
 * Keeps the profile outline view in step with workspace events on projects that have the data
 * nature. Multi-project opens, builds, file changes in the project's query folders, project closes
 * and deletes each lead to a refresh or a removal. Most refreshes and all outline edits are posted
 * to the display thread with asyncExec. The view supplies the modified interface paths, whether a
 * file needs a refresh, and the tree whose root lists the projects.
 */
package com.ibm.datatools.javatool.plus.ui.profile;

import com.ibm.datatools.appmgmt.repository.RepositoryManagerImpl;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.actions.ProfilerRefreshAction;
import com.ibm.datatools.javatool.plus.ui.actions.ShowWorkspaceInOutline;
import com.ibm.datatools.javatool.plus.ui.nodes.ProjectRootPkg;
import com.ibm.datatools.javatool.plus.ui.util.PureQueryOutlineHelper;
import com.ibm.datatools.javatool.plus.ui.util.RepositoryUtil;
import com.ibm.datatools.appmgmt.common.all.MetadataException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceDescription;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.swt.widgets.Display;

public class ProfileResourceListener implements IResourceChangeListener {

	private ProfileView pdqOutlineView;

	/**
	 * Package-private, so it is created alongside the view it updates.
	 */
	ProfileResourceListener(ProfileView view) {
		pdqOutlineView = view;
	}

	public void resourceChanged(IResourceChangeEvent event) {
		// For PRE_DELETE the event carries the project itself; for POST_CHANGE and POST_BUILD the
		// resource is null and the work lies in the delta.
		IResource res = event.getResource();

		if (res == null || !(res instanceof IProject)) {
			if (event.getType() == IResourceChangeEvent.POST_CHANGE || event.getType() == IResourceChangeEvent.POST_BUILD) {
				// react to a build event on just the project we're interested in
				IResourceDelta rootDelta = event.getDelta();
				IResourceDelta[] affectedChildren = event.getDelta().getAffectedChildren();
				String projectName = ""; //$NON-NLS-1$
				// When more than two top-level children change at once, for example three projects
				// opened together, the event is handled as a batch instead of project by project.
				if (event.getType() == IResourceChangeEvent.POST_CHANGE && affectedChildren != null && affectedChildren.length > 2) {
					multiProjectChange(event);
					return;
				}

				for (IResourceDelta affectedProject : affectedChildren) {
					if (affectedProject.getResource() instanceof IProject) {
						IProject project = (IProject) affectedProject.getResource();
						boolean isPureQueryProject = project.isOpen() && ProjectHelper.projectHasDataNature(project);
						// Skips a delta whose project name equals the one just handled, so a
						// project repeated back to back is processed once.
						if (!projectName.equals(project.getName())) {
							projectName = project.getName();
							if (event.getType() == IResourceChangeEvent.POST_BUILD && isPureQueryProject) {
								if (event.getBuildKind() == IncrementalProjectBuilder.AUTO_BUILD
										|| event.getBuildKind() == IncrementalProjectBuilder.INCREMENTAL_BUILD) {
									projectBuilt(event.getBuildKind(), rootDelta, project);
								}
							} else if (event.getType() == IResourceChangeEvent.POST_CHANGE) {
								// A project that is now closed but has the OPEN flag in its delta
								// has just been closed.
								if (!project.isOpen() && ((affectedProject.getFlags() & IResourceDelta.OPEN) != 0)) {
									// the project is closing, remove it from the outline
									if (pdqOutlineView.isProjectInOutline(projectName)) {
										projectDeleted(project);
									}
								} else if (isPureQueryProject) {
									// one of our projects has changed
									projectChanged(project, rootDelta);
								}
							}
						}
					}
				}
			} // end post change or post build
		} // end not IProject
		else if (event.getType() == IResourceChangeEvent.PRE_DELETE) {
			// project delete events
			projectDeleted((IProject) res);
		}
	}

	/**
	 * Collects every project in the delta that was added with exactly the OPEN flag, is open and
	 * has the data nature. All of them are then refreshed in one call on the display thread.
	 */
	private void multiProjectChange(IResourceChangeEvent event) {
		final List<IProject> projectsToRefresh = new ArrayList<IProject>();
		IResourceDelta[] affectedChildren = event.getDelta().getAffectedChildren();
		for (IResourceDelta projDelta : affectedChildren) {
			if (projDelta.getKind() == IResourceDelta.ADDED
					&& projDelta.getFlags() == IResourceDelta.OPEN && projDelta.getResource() instanceof IProject) {
				// a project has been opened - update the outline
				IProject tmpProject = (IProject) projDelta.getResource();
				if (tmpProject.isOpen() && ProjectHelper.projectHasDataNature(tmpProject)) {
					projectsToRefresh.add(tmpProject);
				}
			}
		}

		if (!projectsToRefresh.isEmpty()) {
			// assist the outline refresh from the UI thread
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					ProfilerRefreshAction.refresh(projectsToRefresh, true);
				}
			});
		}
	}

	/**
	 * Decides whether a build should refresh the outline, then refreshes directly instead of
	 * posting to the display.
	 */
	private void projectBuilt(int buildKind, IResourceDelta rootDelta, IProject project) {
		IResourceDelta folderDelta = null;
		boolean refreshOutline = false;

		IWorkspace ws = ResourcesPlugin.getWorkspace();
		IWorkspaceDescription desc = ws.getDescription();

		// on an auto build, refresh only if one of the modified interfaces
		// recorded by the view is part of this build
		if (buildKind == IncrementalProjectBuilder.AUTO_BUILD && desc.isAutoBuilding()) {
			List<IPath> modifiedInterfaceList = pdqOutlineView.getModifiedInterfaceNames();
			Iterator<IPath> itModifiedInterfaceList = modifiedInterfaceList.iterator();
			while (itModifiedInterfaceList.hasNext()) {
				IPath modifiedInterfacePath = itModifiedInterfaceList.next();
				// findMember takes a path relative to the root delta, which is the workspace root,
				// so each recorded interface path is looked up as a full workspace path.
				folderDelta = rootDelta.findMember(modifiedInterfacePath);
				if (folderDelta != null) {
					refreshOutline = true;
					break;
				}
			}
		}

		// refresh the outline for an incremental build when auto build is off,
		// unless one of the *_pdq.xml files in the pureQuery folder changed
		if (buildKind == IncrementalProjectBuilder.INCREMENTAL_BUILD && !desc.isAutoBuilding()) {
			refreshOutline = true;
			// see if a *_pdq.xml changed, if so, we need to ignore this change
			IPath pdqFolderPath = new Path(project.getName()).append("pureQueryFolder"); //$NON-NLS-1$
			folderDelta = rootDelta.findMember(pdqFolderPath);
			if (folderDelta != null) {
				IResourceDelta[] affectedChildren = folderDelta.getAffectedChildren(IResourceDelta.ADDED
						| IResourceDelta.REMOVED | IResourceDelta.CHANGED);
				for (IResourceDelta resourceDelta : affectedChildren) {
					IPath path = resourceDelta.getProjectRelativePath();
					if (path.lastSegment() != null && path.lastSegment().endsWith("_pdq.xml")) { //$NON-NLS-1$
						refreshOutline = false;
						break;
					}
				}
			}
		}
		// now, refresh the outline if necessary
		if (refreshOutline) {
			ProfilerRefreshAction.refresh(project);
		}
	}

	/**
	 * Checks the project's pureQueryFolder first. The folder path from getMetaInfFolderPath,
	 * prefixed with the project name, is checked only if the first folder caused no refresh.
	 */
	private void projectChanged(IProject project, IResourceDelta rootDelta) {
		if (rootDelta != null) {
			IPath pdqFolderPath = new Path(project.getName()).append("pureQueryFolder"); //$NON-NLS-1$
			IPath metaInfFolderPath = PureQueryOutlineHelper.getMetaInfFolderPath(project);
			IResourceDelta folderDelta = rootDelta.findMember(pdqFolderPath);
			boolean wasRefreshed = triggerProjectChange(project, folderDelta);
			if (!wasRefreshed) {
				if (metaInfFolderPath != null) {
					metaInfFolderPath = new Path(project.getName()).append(metaInfFolderPath);
					folderDelta = rootDelta.findMember(metaInfFolderPath);
					triggerProjectChange(project, folderDelta);
				}
			}
		}
	}

	/**
	 * Posts at most one outline refresh for a folder, on the first qualifying file, and returns
	 * whether it did. A file qualifies if its name ends with exec or xml but is not orm.xml or
	 * persistence.xml. Files ending in exec, and added or removed xml files, always refresh. A
	 * changed xml file not ending in _pdq.xml refreshes only when the view reports it needs it.
	 */
	private boolean triggerProjectChange(final IProject project, IResourceDelta folderDelta) {
		boolean wasRefreshed = false;
		if (folderDelta != null) {
			IResourceDelta[] addedFiles = folderDelta.getAffectedChildren(IResourceDelta.ADDED
					| IResourceDelta.REMOVED | IResourceDelta.CHANGED);
			for (IResourceDelta tmpDelta : addedFiles) {
				IPath path = tmpDelta.getProjectRelativePath();
				if (path.lastSegment() == null) {
					continue;
				}
				if (path.lastSegment() != null
						&& (path.lastSegment().endsWith("exec") || path.lastSegment().endsWith("xml")) && //$NON-NLS-1$ //$NON-NLS-2$
						!path.lastSegment().equals("orm.xml") && !path.lastSegment().equals("persistence.xml")) { //$NON-NLS-1$ //$NON-NLS-2$

					// if an xml file has changed, refresh only if the view needs it
					if (tmpDelta.getKind() == IResourceDelta.CHANGED
							&& (path.lastSegment().endsWith("pdqxml") || path.lastSegment().endsWith( //$NON-NLS-1$
									"xml")) && !path.lastSegment().endsWith("_pdq.xml")) { //$NON-NLS-1$ //$NON-NLS-2$
						// A changed xml the view does not need is skipped, and later files in
						// this folder are still checked.
						if (!pdqOutlineView.needsRefreshing(project.getName(), tmpDelta.getFullPath().toOSString())) {
							continue;
						}
					}

					wasRefreshed = true;

					// assist the outline refresh from the UI thread
					Display.getDefault().asyncExec(new Runnable() {
						public void run() {
							ProfilerRefreshAction.refresh(project);
						}
					});
					// One refresh covers the whole project, so the remaining files are not
					// examined.
					break;
				}
			}
		}
		return wasRefreshed;
	}

	/**
	 * Acts only on projects the repository knows or that are open with the data nature. It removes
	 * the project's metadata, then removes the project from the outline on the display thread.
	 */
	private void projectDeleted(IProject res) {
		final IProject project = res;
		if (RepositoryUtil.isProjectInRepository(project.getName())
				|| (project.isOpen() && ProjectHelper.projectHasDataNature(project))) {
			try {
				RepositoryManagerImpl.getDefaultInstance().removeProject(project.getName());
			} catch (MetadataException e) {
				// A metadata failure is only logged, and the outline is still updated below.
				PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..ProfileResourceListener():removeMetadata()..Exception..", e);//$NON-NLS-1$
			}
			if (pdqOutlineView != null) {
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						// The workspace view is shown first, so the input read next is the root
						// that lists projects.
						ShowWorkspaceInOutline.runAction();
						Object obj = pdqOutlineView.getJavaViewer().getInput();
						if (obj != null) {
							ProjectRootPkg root = (ProjectRootPkg) obj;
							if (!root.isEmpty()) {
								root.removeProject(project.getName());
								// Sets the same root again so the viewer redraws without the
								// removed project.
								pdqOutlineView.getJavaViewer().setInput(root);
							}
						}
					}
				});
			}
		}
	}

}
