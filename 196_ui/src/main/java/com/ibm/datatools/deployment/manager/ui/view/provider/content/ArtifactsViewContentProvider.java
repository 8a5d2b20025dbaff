/*
 * Builds the tree for the deployment manager viewer, keyed by artifact file path. When asked for
 * the workspace root's children, it rebuilds two maps from every deployment group and returns one
 * root node per path. The maps link each path to the groups that contain it and to the union of
 * those groups' profile names. Each root node has a groups folder and a profiles folder, whose
 * children are read back from the maps. A shared instance and the last viewer passed to
 * inputChanged are held statically so the refresh-and-expand helpers can reach the tree; the mode
 * field is stored but getChildren never reads it.
 */
package com.ibm.datatools.deployment.manager.ui.view.provider.content;

import com.ibm.datatools.deployment.manager.core.DeploymentGroupManager;
import com.ibm.datatools.deployment.manager.core.DeploymentManagerActivator;
import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.ui.ResourceLoader;
import com.ibm.datatools.deployment.manager.ui.view.nodes.DeploymentGroupArtifactsFolder;
import com.ibm.datatools.deployment.manager.ui.view.nodes.DeploymentGroupProfilesFolder;
import com.ibm.datatools.deployment.manager.ui.view.nodes.DeploymentManagerVirtualFolder;
import com.ibm.datatools.deployment.manager.ui.view.nodes.ProfileNode;
import com.ibm.datatools.deployment.manager.ui.view.nodes.RootArtifactNode;
import com.ibm.datatools.server.profile.framework.core.ServerProfileManager;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Content provider for the deployment manager viewer
 * 
 */
public class ArtifactsViewContentProvider implements ITreeContentProvider
{
	/**
	 * Shared instance, set by the first constructor call or lazily by getInstance.
	 */
	public static ArtifactsViewContentProvider contentProvider;
	/**
	 * Static, so every instance refreshes the same viewer; it stays null until inputChanged
	 * receives a CommonViewer, and the refresh helpers need it set.
	 */
	private static CommonViewer viewer;
	
	public static final int MODE_DEFAULT = 0;
	/**
	 * Has the same value as MODE_DEFAULT, so a comparison against either constant matches both.
	 */
	public static final int MODE_GROUP = 0;
	public static final int MODE_PROFILE = 1;
	public static final int MODE_ARTIFACT = 2;
	
	protected int mode = MODE_DEFAULT;
	
	/**
	 * Artifact file path to the groups that list it; rebuilt only when the workspace root's
	 * children are requested.
	 */
	protected Map<String, Set<IDeploymentGroup>> groupsForArtifact = new HashMap<String, Set<IDeploymentGroup>>();
	/**
	 * Artifact file path to the profile names of every group holding it, merged without
	 * duplicates.
	 */
	protected Map<String, Set<String>> profilesForArtifact = new HashMap<String, Set<String>>();
	
	

	/**
	 * Registers the first created instance as the shared content provider.
	 */
	public ArtifactsViewContentProvider() 
	{
		// Later instances leave the shared reference unchanged.
		if(contentProvider == null)
		{
			contentProvider = this;
		}
	}

	/**
	 * (non-Anchor Doc comment) 
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	public Object[] getChildren(Object parentElement) 
	{
		Object[] children = null;
		
		
		//check if the parent is the  workspace
		if (parentElement instanceof IWorkspaceRoot) 
		{
			// Clearing first drops paths whose artifacts were removed from all groups since the
			// last build.
			groupsForArtifact.clear();
			profilesForArtifact.clear();
			
			populateGroupsForArtifacts();
			
			List<RootArtifactNode> rootnodes = new ArrayList<RootArtifactNode>();
			
			// Order follows HashMap iteration, so root nodes are not sorted.
			for(String filepath : groupsForArtifact.keySet())
			{
				rootnodes.add(new RootArtifactNode(filepath));				
			}
							
			children = rootnodes.toArray();
			
			return children;
		}
		
		if(parentElement instanceof RootArtifactNode)
		{
			// Both folders carry the artifact's path as their parent name, which is the key used
			// to look up their children below.
			DeploymentManagerVirtualFolder groups = 
				new DeploymentManagerVirtualFolder(ResourceLoader.DeploymentManager_VIEW_DEPLOYMENT_GROUPS, ((RootArtifactNode)parentElement).getFilePath());
			
			DeploymentManagerVirtualFolder profiles = 
				new DeploymentManagerVirtualFolder(ResourceLoader.DeploymentManager_VIEW_PROFILES_FOLDER, ((RootArtifactNode)parentElement).getFilePath());
			
			children = new Object[]{groups, profiles};
		}
		else if(parentElement instanceof DeploymentManagerVirtualFolder)
		{
			DeploymentManagerVirtualFolder folder = (DeploymentManagerVirtualFolder) parentElement;
			
			if(folder.getName().equals(ResourceLoader.DeploymentManager_VIEW_DEPLOYMENT_GROUPS))
			{
				// Relies on the maps built by the most recent root request, so folder contents
				// reflect the groups as they were at that time.
				children = groupsForArtifact.get(folder.getParentName()).toArray();
			}
			else if(folder.getName().equals(ResourceLoader.DeploymentManager_VIEW_PROFILES_FOLDER))
			{
				Set<String> profileNames = profilesForArtifact.get(folder.getParentName());
				List<ProfileNode> profiles = new ArrayList<ProfileNode>();
				
				IServerProfile profile;
				// Names are resolved to live profiles here rather than stored as profiles, so a
				// profile deleted after the map was built is logged and skipped; the folder can
				// then show fewer entries than there are names.
				for(String name : profileNames)
				{
					profile = ServerProfileManager.getInstance().getProfile(name);
					
					if(profile != null)
					{
						profiles.add(new ProfileNode(profile, null));
					}
					else
					{
						DeploymentManagerActivator.writeLog(IStatus.ERROR, 
								IStatus.OK, 
								NLS.bind(ResourceLoader.DeploymentManager_CANT_FIND_SERVER_PROFILE, name), 
								null);
					}
				}
				
				// Returns directly, so an empty list gives an empty array rather than null.
				return profiles.toArray();
			}
		}

		return children;
	}
	
	private void populateGroupsForArtifacts()
	{
		// For example, a.sql in G1 (profiles P1, P2) and G2 (P2, P3) yields groups {G1, G2} and
		// profiles {P1, P2, P3}.
		for(IDeploymentGroup group : DeploymentGroupManager.getInstance().getDeploymentGroups())
		{			
			for(IDeployArtifact a : group.getArtifacts())
			{
				String key = a.getFilePath();
				if(groupsForArtifact.containsKey(key))
				{
					groupsForArtifact.get(key).add(group);
				}
				else
				{
					Set<IDeploymentGroup> newSet = new HashSet<IDeploymentGroup>();
					newSet.add(group);
					groupsForArtifact.put(key, newSet);
				}
				
				// Runs once per artifact, so a group's profiles are merged into every path that
				// group contains.
				populateProfilesForArtifact(key, group.getProfiles());				
			}			
		}		
	}
	
	private void populateProfilesForArtifact(String artifact, List<String> profiles)
	{
		// Sets absorb repeated names, so a profile shared by several groups appears once.
		if(profilesForArtifact.containsKey(artifact))
		{
			profilesForArtifact.get(artifact).addAll(profiles);
		}
		else
		{
			Set<String> profileSet = new HashSet<String>();
			profileSet.addAll(profiles);
			profilesForArtifact.put(artifact, profileSet);
		}
	}
	

	/**
	 * (non-Anchor Doc comment) 
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() 
	{
	}
	

	/**
	 * (non-Anchor Doc comment) 
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer v, Object oldInput, Object newInput) 
	{
		// Other viewer types leave the previous static viewer in place.
		if(v instanceof CommonViewer)
		{
			ArtifactsViewContentProvider.viewer = (CommonViewer) v;
		}
		
		if(newInput instanceof IWorkspaceRoot)
		{
			if(DeploymentGroupManager.getInstance().getDeploymentGroups().isEmpty())
			{
			}
		
		}
		
			
	}


	/**
	 * (non-Anchor Doc comment) 
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	public Object getParent(Object element) 
	{
		// Always null.
		return null;
	}

	
	/**
	 * (non-Anchor Doc comment) 
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	public boolean hasChildren(Object element) 
	{
		// Each getChildren call on the workspace root rebuilds both maps, so this check has that
		// side effect too.
		if(getChildren(element) != null && getChildren(element).length > 0)
		{
			return true;
		}
		
		return false;
	}

/* (non-Javadoc)
 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
 */
public Object[] getElements(Object inputElement) 
{
	// The input's top-level elements are its children, so a workspace root input yields the root
	// artifact nodes.
	return getChildren(inputElement);
}	
	
	/**
	 * Returns the single instance of this content provider.
	 * 
	 * @return ArtifactsViewContentProvider
	 */
	public static ArtifactsViewContentProvider getInstance() 
	{
		// The constructor also assigns the shared field, so the instance created here becomes the
		// shared one either way.
		if(contentProvider == null)
		{
			contentProvider =  new ArtifactsViewContentProvider();
		}
		
		return contentProvider;
	}
	
	/**
	 * Returns the CommonViewer for the content provider
	 * 
	 * @return
	 * 		the common viewer used to render the data
	 */
	public CommonViewer getViewer()
	{
		return ArtifactsViewContentProvider.viewer ;
	}
	
	public DeploymentGroupArtifactsFolder getArtifactsFolder(IDeploymentGroup group)
	{
		DeploymentGroupArtifactsFolder folder = null;
		
		// getChildren returns null for a group element, so no folder is found unless children are
		// provided for groups.
		Object[] children = getChildren(group);
		if(children != null)
		{
			for(Object obj : children)
			{
				if(obj instanceof DeploymentGroupArtifactsFolder)
				{
					folder = (DeploymentGroupArtifactsFolder) obj;
					break;
				}
			}
		}
		
		return folder;
	}
	
	public DeploymentGroupProfilesFolder getProfilesFolder(IDeploymentGroup group)
	{
		DeploymentGroupProfilesFolder folder = null;
		
		// Finds the first profiles folder among the group's children, or returns null if none.
		Object[] children = getChildren(group);
		if(children != null)
		{
			for(Object obj : children)
			{
				if(obj instanceof DeploymentGroupProfilesFolder)
				{
					folder = (DeploymentGroupProfilesFolder) obj;
					break;
				}
			}
		}
		
		return folder;
	}
	
	public void refreshAndExpandArtifactsFolder(IDeploymentGroup group)
	{
		// Refresh comes before expansion so that newly added children exist when the tree is
		// expanded.
		viewer.refresh(group);
		viewer.expandToLevel(group, CommonViewer.ALL_LEVELS);
		
		DeploymentGroupArtifactsFolder folder = getArtifactsFolder(group);
		if(folder != null)
		{
			StructuredSelection select = new StructuredSelection(folder);
			viewer.setSelection(select);
		}
	}
	
	public void refreshAndExpandGroup(IDeploymentGroup group)
	{
		viewer.refresh(group);
		viewer.expandToLevel(group, CommonViewer.ALL_LEVELS);		
		
		// The group itself is selected, so no folder lookup is needed.
		StructuredSelection select = new StructuredSelection(group);
		viewer.setSelection(select);
	}
	
	public void refreshAndExpandProfilesFolder(IDeploymentGroup group)
	{
		viewer.refresh(group);
		viewer.expandToLevel(group, CommonViewer.ALL_LEVELS);		
		
		DeploymentGroupProfilesFolder folder = getProfilesFolder(group);
		if(folder != null)
		{
			StructuredSelection select = new StructuredSelection(folder);
			// The true argument asks the viewer to reveal the selected folder.
			viewer.setSelection(select, true);
		}
		
	}

	/**
	 * @return the mode
	 */
	public int getMode() 
	{
		return mode;
	}


	/**
	 * @param mode the mode to set
	 */
	public void setMode(int mode) 
	{
		this.mode = mode;
	}
	
	/**
	 * Cycles 0 to 2 to 1 and back to 0; any other value is left unchanged.
	 */
	public void switchToNextMode()
	{
		if(getMode() == MODE_DEFAULT)
		{
			setMode(MODE_ARTIFACT);
		}
		else if(getMode() == MODE_ARTIFACT)
		{
			setMode(MODE_PROFILE);
		}
		else if(getMode() == MODE_PROFILE)
		{
			setMode(MODE_DEFAULT);
		}
	}
}
