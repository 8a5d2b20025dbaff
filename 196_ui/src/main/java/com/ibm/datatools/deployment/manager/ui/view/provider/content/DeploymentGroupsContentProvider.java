/*
 * Supplies the tree content for a deployment groups view in an Eclipse Common Navigator viewer.
 * getChildren works by the parent's type. The workspace root yields every group from
 * DeploymentGroupManager, or one link node when there are none. Each group yields three synthetic
 * nodes, and these in turn yield the group's profiles, its artifacts and its recorded deployment
 * results, down to per-profile and per-artifact results. getElements and hasChildren both delegate
 * to getChildren, so content is rebuilt on every query. The viewer is kept in a static field set
 * by inputChanged, which the refreshAndExpand helpers rely on, so inputChanged must run before
 * they are called.
 */
package com.ibm.datatools.deployment.manager.ui.view.provider.content;

import com.ibm.datatools.deployment.manager.core.DeploymentGroupManager;
import com.ibm.datatools.deployment.manager.core.DeploymentResultsRegistry;
import com.ibm.datatools.deployment.manager.core.model.IArtifactDeploymentResult;
import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentResult;
import com.ibm.datatools.deployment.manager.core.model.IProfileDeploymentResult;
import com.ibm.datatools.deployment.manager.ui.view.nodes.DeploymentGroupArtifactsFolder;
import com.ibm.datatools.deployment.manager.ui.view.nodes.DeploymentGroupProfilesFolder;
import com.ibm.datatools.deployment.manager.ui.view.nodes.DeploymentResultsGroupNode;
import com.ibm.datatools.deployment.manager.ui.view.nodes.NewDeploymentGroupLinkNode;
import com.ibm.datatools.deployment.manager.ui.view.nodes.ProfileNode;
import com.ibm.datatools.deployment.manager.ui.view.nodes.RootArtifactNode;
import com.ibm.datatools.deployment.manager.ui.view.nodes.RootProfileNode;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.ui.navigator.CommonViewer;

public class DeploymentGroupsContentProvider implements ITreeContentProvider {
	
	/**
	 * Holds the first instance constructed, whether by the framework or by getInstance, so other
	 * code can reach the provider that feeds the viewer.
	 */
	public static DeploymentGroupsContentProvider contentProvider;
	/**
	 * Static, so all instances share the last CommonViewer stored by inputChanged; it is null
	 * until then.
	 */
	private static CommonViewer viewer;
	public static final int MODE_DEFAULT = 0;
	
	/**
	 * MODE_GROUP has the same value 0 as MODE_DEFAULT, so a new provider starts in group mode.
	 */
	public static final int MODE_GROUP = 0;
	public static final int MODE_PROFILE = 1;
	public static final int MODE_ARTIFACT = 2;
	protected int mode = MODE_DEFAULT;
	/**
	 * Keyed by artifact file path and by profile name; the children of RootArtifactNode and
	 * RootProfileNode are read from these maps.
	 */
	protected Map<String, Set<IDeploymentGroup>> groupsForArtifact = new HashMap<String, Set<IDeploymentGroup>>();
	protected Map<String, Set<IDeploymentGroup>> groupsForProfile = new HashMap<String, Set<IDeploymentGroup>>();
	private NewDeploymentGroupLinkNode linkNode;
	
	
	public DeploymentGroupsContentProvider(){
		if (contentProvider == null)
			contentProvider = this;	
	}
	

	@Override
	public Object[] getChildren(Object parentElement) {
		// Stays null for any element type not matched below, which hasChildren treats as a leaf.
		Object[] children = (Object[]) null;
		
		if(parentElement instanceof IWorkspaceRoot){
			
			children = DeploymentGroupManager.getInstance().getDeploymentGroups().toArray();
			if (children.length == 0){
				if (linkNode == null)
					linkNode = new NewDeploymentGroupLinkNode();
				NewDeploymentGroupLinkNode linknode = linkNode;
				children = new Object[]{linknode};
				// One link node is reused and registered at most once as a selection listener on
				// the current viewer, however often the empty root is queried.
				this.getViewer().removeSelectionChangedListener(linknode);
				this.getViewer().addSelectionChangedListener(linknode);
			}
		}else if(parentElement instanceof List<?>)
			children = ((List<?>)parentElement).toArray();
		else if(parentElement instanceof IDeploymentGroup){
			// The three nodes always come in this order, but the comparator installed in
			// inputChanged sorts the results node ahead of the two folders.
			DeploymentGroupProfilesFolder profiles = new DeploymentGroupProfilesFolder((IDeploymentGroup)parentElement);
			DeploymentGroupArtifactsFolder artifacts = new DeploymentGroupArtifactsFolder((IDeploymentGroup)parentElement);
			DeploymentResultsGroupNode resultsGroup = new DeploymentResultsGroupNode((IDeploymentGroup)parentElement);
			children = new Object[]{profiles, artifacts, resultsGroup};
		}else if (parentElement instanceof DeploymentGroupProfilesFolder){
			IDeploymentGroup group = ((DeploymentGroupProfilesFolder)parentElement).getDeploymentGroup();
			List<IServerProfile> profiles = group.getIServerProfiles();
			List<ProfileNode> nodes = new ArrayList<ProfileNode>();
			// Null entries in the group's profile list are skipped, so there can be fewer nodes
			// than list entries.
			for (IServerProfile p : profiles){
				if (p != null)
					nodes.add(new ProfileNode(p, group));
			}
			children = nodes.toArray();
			return children;
		}else if (parentElement instanceof DeploymentGroupArtifactsFolder){
			IDeploymentGroup group = ((DeploymentGroupArtifactsFolder)parentElement).getDeploymentGroup();
			children = group.getArtifacts().toArray();
		}else if (parentElement instanceof DeploymentResultsGroupNode){
			IDeploymentGroup group = ((DeploymentResultsGroupNode)parentElement).getDeploymentGroup();
			// A group's results come from the shared registry rather than from the group object.
			List<IDeploymentResult> results = DeploymentResultsRegistry.getInstance().getGroupDeploymentResults(group);
			children = results.toArray();
		}else if (parentElement instanceof IDeploymentResult){
			Collection<IProfileDeploymentResult> results = ((IDeploymentResult)parentElement).getProfileResults();
			children = results.toArray();
		}else if (parentElement instanceof IProfileDeploymentResult){
			Collection<IArtifactDeploymentResult> results = ((IProfileDeploymentResult)parentElement).getArtifactResults();
			children = results.toArray();
		} else if (parentElement instanceof RootArtifactNode) {
			children = groupsForArtifact.get(((RootArtifactNode)parentElement).getFilePath()).toArray();
		} else if (parentElement instanceof RootProfileNode) {
			children = groupsForProfile.get(((RootProfileNode)parentElement).getName()).toArray();
		}	
		return children;
	}

	@Override
	public Object getParent(Object element) {
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		// Computes the children twice; the root case reuses the same link node both times.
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
		// The comparator is installed only when a different viewer arrives, so repeated input
		// changes on the same viewer keep the existing one.
		if(inputViewer instanceof CommonViewer && (inputViewer != viewer)){
			viewer = (CommonViewer)inputViewer;
			viewer.setComparator(new ViewerComparator()
		      {
		        @Override
		        public int compare(Viewer viewer, Object e1, Object e2)
		        {
		          // Artifacts use their own ordering, a results-group node sorts before its
		          // siblings, and artifact results use their own ordering. Every other pair falls
		          // back to the default label-based comparison.
		          if ((e1 instanceof IDeployArtifact) && (e2 instanceof IDeployArtifact)) 
		          {
		        	  return ((IDeployArtifact)e1).compareTo((IDeployArtifact)e2);
		          }
		          if (e1 instanceof DeploymentResultsGroupNode)
		        	  return -1;
		          if (e2 instanceof DeploymentResultsGroupNode)
		        	  return 1;
		          if ((e1 instanceof IArtifactDeploymentResult) && (e2 instanceof IArtifactDeploymentResult)) 
		          {
		        	  return ((IArtifactDeploymentResult)e1).compareTo((IArtifactDeploymentResult)e2);
		          }
		          return super.compare(viewer, e1, e2);
		        }
		      });
		}
		
		if (newInput instanceof IWorkspaceRoot){
			DeploymentGroupManager.getInstance().getDeploymentGroups().isEmpty();
		}
	}
	
	/**
	 * Returns the instance registered by the first constructor call and creates one only if none
	 * exists; the viewer is shared statically, so it is available once any instance has received
	 * inputChanged.
	 */
	public static DeploymentGroupsContentProvider getInstance(){
		if (contentProvider == null)
			contentProvider = new DeploymentGroupsContentProvider();
		return contentProvider;
	}

	

	public CommonViewer getViewer(){
		return viewer;
	}
	
	/**
	 * Builds fresh children for the group and returns the artifacts folder among them; getChildren
	 * for a group always includes one, so the search finds it.
	 */
	public DeploymentGroupArtifactsFolder getArtifactsFolder(IDeploymentGroup group){
		DeploymentGroupArtifactsFolder folder= null;
		for (Object obj : this.getChildren(group)){
			if (obj instanceof DeploymentGroupArtifactsFolder){
				folder = (DeploymentGroupArtifactsFolder)obj;
				break;
			}
		}
		return folder;
	}
	
	public DeploymentGroupProfilesFolder getProfilesFolder(IDeploymentGroup group){
		DeploymentGroupProfilesFolder folder= null;
			for (Object obj : this.getChildren(group)){
				if (obj instanceof DeploymentGroupProfilesFolder){
					folder = (DeploymentGroupProfilesFolder)obj;
					break;
				}
			}
		return folder;
	}
	
	/**
	 * The whole tree is refreshed before expanding and selecting, so the group and its folders are
	 * current when the viewer looks them up.
	 */
	public void refreshAndExpandArtifactsFolder(IDeploymentGroup group){
		viewer.refresh();
		viewer.expandToLevel(group, AbstractTreeViewer.ALL_LEVELS);
		viewer.setSelection(new StructuredSelection(getArtifactsFolder(group)));
	}
	
	public void refreshAndExpandGroup(IDeploymentGroup group){
		viewer.refresh();
		viewer.expandToLevel(group, AbstractTreeViewer.ALL_LEVELS);
		viewer.setSelection(new StructuredSelection(group));
	}
	
	public void refreshAndExpandProfilesFolder(IDeploymentGroup group){
		viewer.refresh();
		viewer.expandToLevel(group, AbstractTreeViewer.ALL_LEVELS);
		// The extra true argument asks the viewer to reveal the selected folder.
		viewer.setSelection(new StructuredSelection(getProfilesFolder(group)), true);
	}


	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Cycles group to artifact to profile and back to group; any value other than these three
	 * leaves the mode unchanged.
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
