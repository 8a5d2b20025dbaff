/*
 * Supplies tree content for a profile-oriented view. The workspace root yields one RootProfileNode
 * per profile name found in any deployment group. Each profile node yields two virtual folders,
 * for deployment groups and for artifacts, and those folders yield the groups and artifacts
 * collected for that profile. Querying the root rebuilds both profile maps from
 * DeploymentGroupManager, so folder children reflect the groups as they were at the last root
 * query. The first instance and the current viewer are kept in static fields, and the refresh
 * helpers need inputChanged to have stored a viewer.
 */
package com.ibm.datatools.deployment.manager.ui.view.provider.content;

import com.ibm.datatools.deployment.manager.core.DeploymentGroupManager;
import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.ui.ResourceLoader;
import com.ibm.datatools.deployment.manager.ui.view.nodes.DeploymentGroupArtifactsFolder;
import com.ibm.datatools.deployment.manager.ui.view.nodes.DeploymentGroupProfilesFolder;
import com.ibm.datatools.deployment.manager.ui.view.nodes.DeploymentManagerVirtualFolder;
import com.ibm.datatools.deployment.manager.ui.view.nodes.RootProfileNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.navigator.CommonViewer;

public class ProfilesViewContentProvider implements ITreeContentProvider {
	
	public static ProfilesViewContentProvider contentProvider;
	private static CommonViewer viewer;
	public static final int MODE_DEFAULT = 0;
	
	public static final int MODE_GROUP = 0;
	public static final int MODE_PROFILE = 1;
	public static final int MODE_ARTIFACT = 2;
	protected int mode = MODE_DEFAULT;
	/**
	 * Maps each profile name to the set of groups that list it; rebuilt on each root query.
	 */
	protected Map<String, Set<IDeploymentGroup>> groupsForProfile = new HashMap<String, Set<IDeploymentGroup>>();
	/**
	 * Maps each profile name to the artifacts of all groups that list it, with at most one
	 * artifact per file path.
	 */
	protected Map<String, Set<IDeployArtifact>> artifactsForProfile = new HashMap<String,Set<IDeployArtifact>>();
	
	public ProfilesViewContentProvider(){
		if (contentProvider == null)
			contentProvider = this;	
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		Object[] children = (Object[]) null;
		
		if(parentElement instanceof IWorkspaceRoot){
			// The maps are rebuilt here because the folder cases below only read them, so they
			// match the groups as of the last root query.
			this.populateGroupsForProfiles();
			List<RootProfileNode> rootnodes = new ArrayList<RootProfileNode>();
			// Root order follows HashMap key iteration; no sorting is applied here.
			for (String name : this.groupsForProfile.keySet()){
				rootnodes.add(new RootProfileNode(name));
			}
			children = rootnodes.toArray();

			return children;
		} else if (parentElement instanceof DeploymentManagerVirtualFolder) {
			DeploymentManagerVirtualFolder folder = (DeploymentManagerVirtualFolder)parentElement;
			// The folder's name picks which map to read and its parent name is the profile key; a
			// folder with any other name gets null children.
			if (folder.getName().equals(ResourceLoader.DeploymentManager_VIEW_DEPLOYMENT_GROUPS)) {
				children = groupsForProfile.get(folder.getParentName()).toArray();
			} else if (folder.getName().equals(ResourceLoader.DeploymentManager_ARTIFACTS))
				children = artifactsForProfile.get(folder.getParentName()).toArray();
		} else if (parentElement instanceof RootProfileNode) {
			String profileName = ((RootProfileNode)parentElement).getName();
			// Both folders carry the profile name so that getChildren can later find the profile's
			// entries in the maps.
			DeploymentManagerVirtualFolder groups = new DeploymentManagerVirtualFolder(ResourceLoader.DeploymentManager_VIEW_DEPLOYMENT_GROUPS, profileName);
			DeploymentManagerVirtualFolder artifacts = new DeploymentManagerVirtualFolder(ResourceLoader.DeploymentManager_ARTIFACTS, profileName);
			children = new Object[]{groups, artifacts};
		}	
		return children;
	}


	/**
	 * Adds to any existing set for the profile. createArtifactSet already leaves out paths stored
	 * there, so a path seen in several groups is kept once.
	 */
	private void populateArtifactsForProfile(String profileName, List<IDeployArtifact> artifacts){
		if (artifactsForProfile.containsKey(profileName)){
			artifactsForProfile.get(profileName).addAll(createArtifactSet(profileName, artifacts));
		} else {
			artifactsForProfile.put(profileName, createArtifactSet(profileName, artifacts));
		}
	}

	/**
	 * Returns the artifacts in the list whose file path is not already stored for the profile and
	 * not repeated earlier in the list. Example: stored {a.sql} and list [a.sql, b.sql, b.sql]
	 * give a set holding only the first b.sql artifact.
	 */
	private Set<IDeployArtifact> createArtifactSet(String profileName, List<IDeployArtifact> artifacts) {
		Set<IDeployArtifact> artifactSet = new HashSet<IDeployArtifact>();
		// Null or empty input gives an empty set, which the caller still stores, so the profile
		// gets a key either way.
		if (artifacts == null || artifacts.isEmpty())
			return artifactSet;
		Set<String> artifactPathSet = new HashSet<String>(artifacts.size());
		if (artifactsForProfile.containsKey(profileName)) {
			Set<IDeployArtifact> existingSet = artifactsForProfile.get(profileName);
			if (existingSet != null && !existingSet.isEmpty())
				for (IDeployArtifact artifact : existingSet)
					artifactPathSet.add(artifact.getFilePath());
		}
		
		for (IDeployArtifact artifact : artifacts)
			if (!artifactPathSet.contains(artifact.getFilePath())) {
				artifactPathSet.add(artifact.getFilePath());
				artifactSet.add(artifact);
			}
		
		return artifactSet;
	}
	
	private void populateGroupsForProfiles(){
		// Both maps are cleared first, so profiles no longer listed by any group drop out of the
		// root.
		groupsForProfile.clear();
		artifactsForProfile.clear();
		List<IDeploymentGroup> groups = DeploymentGroupManager.getInstance().getDeploymentGroups();
		for (IDeploymentGroup group : groups){
			// A group that lists the same profile name twice lands once in that profile's set; its
			// artifacts are merged again but removed as duplicates by path.
			for (String key : group.getProfiles()){
				if (groupsForProfile.containsKey(key)){
					groupsForProfile.get(key).add(group);
				} else {
					Set<IDeploymentGroup> newSet = new HashSet<IDeploymentGroup>();
					newSet.add(group);
					groupsForProfile.put(key, newSet);

				}
				this.populateArtifactsForProfile(key, group.getArtifacts());
			}
		}
	}

	@Override
	public Object getParent(Object element) {
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		// On the root, each getChildren call rebuilds both maps, so this check rebuilds them
		// twice.
		if(this.getChildren(element) != null && this.getChildren(element).length > 0)
			return true;
		else
			return false;
	}

	@Override
	public Object[] getElements(Object inputElement) {
		return this.getChildren(inputElement);
	}

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer inputViewer, Object oldInput,
			Object newInput) {
		// Unlike the groups provider, this stores the viewer on every call and installs no
		// comparator.
		if(inputViewer instanceof CommonViewer)
			viewer = (CommonViewer)inputViewer;
		
		if (newInput instanceof IWorkspaceRoot){
			DeploymentGroupManager.getInstance().getDeploymentGroups().isEmpty();
		}
	}
	
	public static ProfilesViewContentProvider getInstance(){
		if (contentProvider == null)
			contentProvider = new ProfilesViewContentProvider();
		return contentProvider;
	}

	

	public CommonViewer getViewer(){
		return viewer;
	}
	
	/**
	 * The folders are looked up by asking this provider for a group's children, but this provider
	 * has no case for groups. getChildren returns null, and the folder returned is then null.
	 */
	public DeploymentGroupArtifactsFolder getArtifactsFolder(IDeploymentGroup group){
		DeploymentGroupArtifactsFolder folder= null;
		Object[] children = this.getChildren(group);
		if (children != null)
		for (Object obj : children){
			if (obj instanceof DeploymentGroupArtifactsFolder){
				folder = (DeploymentGroupArtifactsFolder)obj;
				break;
			}
		}
		return folder;
	}
	
	public DeploymentGroupProfilesFolder getProfilesFolder(IDeploymentGroup group){
		DeploymentGroupProfilesFolder folder= null;
		Object[] children = this.getChildren(group);
		if (children != null)
			for (Object obj : children){
				if (obj instanceof DeploymentGroupProfilesFolder){
					folder = (DeploymentGroupProfilesFolder)obj;
					break;
				}
			}
		return folder;
	}
	
	public void refreshAndExpandArtifactsFolder(IDeploymentGroup group){
		// Only the group's subtree is refreshed, not the whole tree.
		viewer.refresh(group);
		viewer.expandToLevel(group, AbstractTreeViewer.ALL_LEVELS);
		DeploymentGroupArtifactsFolder folder = getArtifactsFolder(group);
		if (folder != null)
			viewer.setSelection(new StructuredSelection(folder));
	}
	
	public void refreshAndExpandGroup(IDeploymentGroup group){
		viewer.refresh(group);
		viewer.expandToLevel(group, AbstractTreeViewer.ALL_LEVELS);
		viewer.setSelection(new StructuredSelection(group));
	}
	
	public void refreshAndExpandProfilesFolder(IDeploymentGroup group){
		viewer.refresh(group);
		viewer.expandToLevel(group, AbstractTreeViewer.ALL_LEVELS);
		DeploymentGroupProfilesFolder folder = getProfilesFolder(group);
		if (folder != null)
			viewer.setSelection(new StructuredSelection(folder), true);
	}
	
	public int getMode() {
		return mode;
	}
	
	public void setMode(int mode) {
		this.mode = mode;
	}
	
	/**
	 * Uses the same cycle as the groups provider: group, artifact, profile, then back to group.
	 */
	public void switchToNextMode() {
		if (this.getMode() == MODE_GROUP)
			this.setMode(MODE_ARTIFACT);
		else if (this.getMode() == MODE_ARTIFACT)
			this.setMode(MODE_PROFILE);
		else if (this.getMode() == MODE_PROFILE)
			this.setMode(MODE_GROUP);
	}
}
