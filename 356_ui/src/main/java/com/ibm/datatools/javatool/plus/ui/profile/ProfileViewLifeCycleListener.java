package com.ibm.datatools.javatool.plus.ui.profile;

import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.actions.ProfilerRefreshAction;
import com.ibm.datatools.javatool.plus.ui.util.RepositoryUtil;

import java.util.Iterator;
import java.util.List;

import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Registers an open profile view with the explain worker, removes it on close, and brings
 * workspace projects that are missing from the repository back in sync.
 */
public class ProfileViewLifeCycleListener implements IPartListener {
	private final String id="com.ibm.datatools.javatool.plus.ui.profile.ProfileView";

	public void partActivated(IWorkbenchPart part) {
		if(isProfileView(part) ){
			ProfileView view = (ProfileView)part;

			// Repopulates only when the outline is out of sync and no filter is active, so an
			// active filter's results are not replaced.
			if(!(view.isOutlineAndWrkspaceInSync()) && !view.isFiltered()){
				((ProfileView)part).populateWithProjectNames();
				((ProfileView)part).populateDatabaseAndSQLTab(null);
			
				syncWithRepNonSyncedProjects((ProfileView) part);
				
			}
		}
	}

	public void partBroughtToTop(IWorkbenchPart part) {
		//nothing to do for the moment
	}

	/**
	 * Mirrors addListener in partOpened, so a closed view gets no further explain-worker
	 * callbacks.
	 */
	public void partClosed(IWorkbenchPart part) {
		if(isProfileView(part))
			PlusUIPlugin.getDefault().getExplainWorker().removeListener((ProfileView)part);
	}

	public void partDeactivated(IWorkbenchPart part) {
		//nothing to do for the moment
	}

	/**
	 * When a profile gets opened we add it as a listener to the explain worker
	 * In case there are projects in the workspace which are not in the repository, we synchronize them
	 * (part of the mechanism of ensuring workspace and repository do not get out of sync) 
	 */
	public void partOpened(IWorkbenchPart part) {
		if(isProfileView(part) ){
			PlusUIPlugin.getDefault().getExplainWorker().addListener((ProfileView)part);
			syncWithRepNonSyncedProjects((ProfileView) part);
		}		
	}
	
	/**
	 * In case there are projects in the workspace that are not in the repository we synchronize them
	 * They could be losing the synchronization for diverse reasons:
	 * 1.- Deleting of files from within the IDE
	 * 2.- Renaming/doing changes in the underlying filesystem
	 * One this is done a refresh workspace command will happen when the user selects the profile view,
	 * but to do this, he needs to have one view open, so we program the sync task when the view opens
	 * @param view
	 */
	private void syncWithRepNonSyncedProjects(ProfileView view){
		List<String> projectNames= view.getOpenedPQProjectsFromWorkspace();

		// With a null or empty list there is nothing to sync.
		if(projectNames==null || projectNames.isEmpty())
			return;
		Iterator<String> itProjectNames = projectNames.iterator();
		String projectName=null;
		while(itProjectNames.hasNext()){
			projectName=itProjectNames.next();
			// Only projects missing from the repository are refreshed, one refresh per project.
			if(!RepositoryUtil.isProjectInRepository(projectName)){
				ProfilerRefreshAction.refresh(view, PlusUIPlugin.getWorkspace().getRoot().getProject(projectName));
			}
		}
	}

	private boolean isProfileView (IWorkbenchPart part){
		// The view is recognised by an exact match of its site id against id.
		return part.getSite().getId().equals(id);		
	}
}
