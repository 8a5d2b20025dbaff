/*
 * Shows deployment groups as a navigator tree in one of three layouts (groups, artifacts or
 * profiles), each with its own content provider, and switches layouts through toggle actions on
 * the view menu and toolbar. The constructor builds the providers and actions and registers the
 * view for deployment manager events. init adds the plugin's artifact resource listener, and
 * dispose removes it. createPartControl installs the actions, selects the groups layout and sets a
 * decorating label provider. Group events trigger a refresh on the display thread that keeps the
 * user's selection, and a static lookup returns the open view from the active page.
 */
package com.ibm.datatools.deployment.manager.ui.view;

import com.ibm.datatools.deployment.manager.core.events.DeploymentManagerEventListener;
import com.ibm.datatools.deployment.manager.core.events.DeploymentManagerEvents;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.ui.DeploymentManagerUIPlugin;
import com.ibm.datatools.deployment.manager.ui.view.actions.ToggleViewAction;
import com.ibm.datatools.deployment.manager.ui.view.nodes.DeploymentGroupArtifactsFolder;
import com.ibm.datatools.deployment.manager.ui.view.nodes.DeploymentGroupProfilesFolder;
import com.ibm.datatools.deployment.manager.ui.view.nodes.ProfileNodeManager;
import com.ibm.datatools.deployment.manager.ui.view.nodes.RootArtifactNodeManager;
import com.ibm.datatools.deployment.manager.ui.view.provider.content.ArtifactsViewContentProvider;
import com.ibm.datatools.deployment.manager.ui.view.provider.content.DeploymentGroupsContentProvider;
import com.ibm.datatools.deployment.manager.ui.view.provider.content.ProfilesViewContentProvider;
import com.ibm.datatools.deployment.manager.ui.view.provider.label.DeploymentManagerLabelProvider;

import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.DecoratingLabelProvider;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;

public class DeploymentManagerViewer extends CommonNavigator implements DeploymentManagerEventListener{
	public static final String DEPLOYMENT_MANAGER_VIEW_ID = "com.ibm.datatools.deployment.manager.ui.view.DeploymentManagerView";
	/**
	 * These three values are both the indexes into allProviders and the viewer index each
	 * ToggleViewAction carries, so they must stay 0, 1 and 2 in step with the constructor.
	 */
	public static final int HIERARCHY_MODE_GROUPS = 0;
	public static final int HIERARCHY_MODE_ARTIFACTS = 1;
	public static final int HIERARCHY_MODE_PROFILES = 2;
	/**
	 * One content provider per hierarchy mode, indexed by the HIERARCHY_MODE_* constants; only one
	 * at a time is installed on the viewer.
	 */
	protected IContentProvider[] allProviders;
	protected ToggleViewAction[] toggleViewActions;
	/**
	 * Starting at -1 means the first setHierarchyMode call with any valid index differs from the
	 * current one and so installs a provider.
	 */
	protected int fCurrentViewerIndex = -1;
	
	public DeploymentManagerViewer() {
		// the order of creation of provider is important due hard coded index
		allProviders = new IContentProvider[3];
		allProviders[HIERARCHY_MODE_GROUPS] = new DeploymentGroupsContentProvider();
		allProviders[HIERARCHY_MODE_ARTIFACTS] = new ArtifactsViewContentProvider();
		allProviders[HIERARCHY_MODE_PROFILES] = new ProfilesViewContentProvider(); 
		toggleViewActions = new ToggleViewAction[] {
				new ToggleViewAction(this, HIERARCHY_MODE_GROUPS), // the same order must be
				new ToggleViewAction(this, HIERARCHY_MODE_ARTIFACTS), // used in allProviders creation
				new ToggleViewAction(this, HIERARCHY_MODE_PROFILES) // and in toggleViewActions creation
		};
		
		// Registration happens before any control exists, so handleGroupEvent checks for a viewer
		// and an undisposed tree before doing anything.
		DeploymentManagerEvents.registerEventListener(this);
	}
	
	@Override
	public void init(IViewSite aSite, IMemento aMemento) throws PartInitException {
		super.init(aSite, aMemento);
		
		// Paired with the removal in dispose, so the listener lives as long as the view part.
		DeploymentManagerUIPlugin.getDefault().addArtifactResourceChangeListener();
	} 	
	
	@Override
	public void createPartControl(Composite parent) {

		super.createPartControl(parent);
		super.setTitleToolTip(getTitle());
		
		IActionBars actionBars = getViewSite().getActionBars();
		IMenuManager viewMenu = actionBars.getMenuManager();
		IToolBarManager toolbar = actionBars.getToolBarManager();

		// Each toggle goes into the view menu's additions group and onto the toolbar, so the same
		// action object appears in both places.
		for (ToggleViewAction action : toggleViewActions) {
			viewMenu.appendToGroup(IWorkbenchActionConstants.MB_ADDITIONS, action);
			toolbar.add(action);
			action.setEnabled(true);
		}
		
		// Called after the actions are added, so it both installs the groups provider and leaves
		// only the groups toggle checked.
		setHierarchyMode(0);// HIERARCHY_MODE_GROUPS
		
		// The plain label provider is wrapped with the workbench decorator, so registered
		// decorators can add to each node's label and icon.
		getCommonViewer().setLabelProvider(new DecoratingLabelProvider( new DeploymentManagerLabelProvider(), 
				PlatformUI.getWorkbench().getDecoratorManager().getLabelDecorator()));
		PlatformUI.getWorkbench().getHelpSystem().setHelp(this.getCommonViewer().getControl(), "com.ibm.datatools.deployment.manager.ui.grpview");
	}
	/**
	 * Installs the provider at afViewerIndex and rebuilds the tree; an index at or above
	 * allProviders.length, or the current index, leaves the provider unchanged. The toggle check
	 * states are re-synced in every case, so a toggle clicked with an out-of-range index falls
	 * back to showing the current mode.
	 */
	public void setHierarchyMode(int afViewerIndex) {
		Assert.isNotNull(allProviders);
		if ((afViewerIndex < allProviders.length) && (fCurrentViewerIndex != afViewerIndex)){
			// Both node managers are cleared on each real mode change, before the new provider is
			// installed and the tree rebuilt.
			ProfileNodeManager.getInstance().clear();
			RootArtifactNodeManager.getInstance().clear();
			fCurrentViewerIndex = afViewerIndex;
			getCommonViewer().setContentProvider(this.allProviders[this.fCurrentViewerIndex]);
			// Passing true also updates the labels of elements that stay in the tree.
			getCommonViewer().refresh(true);	
		}

		for (ToggleViewAction action : toggleViewActions) {
			// Only the toggle whose index matches the current mode stays checked; for example,
			// after switching to 2 only the profiles toggle is checked.
			action.setChecked((fCurrentViewerIndex == action.getViewerIndex()));
		}
		
	}

	
	public int getHierarchyMode() {
		return fCurrentViewerIndex;
	}

	/**
	 * eventType and the group list are not used; any event leads to the same full refresh. The
	 * selection is read before the runnable is queued, so the runnable restores the selection as
	 * it was when the event arrived.
	 */
	public void handleGroupEvent(int eventType, final List<IDeploymentGroup> group) 
	{
		if (getCommonViewer() != null 
				&& getCommonViewer().getTree().isDisposed() == false)
		{
			Display theDisplay = Display.getDefault();
			if (theDisplay != null)
			{
				final CommonViewer cViewer = this.getCommonViewer();
				final ISelection selection = cViewer.getSelection();
				theDisplay.asyncExec(new Runnable()
				{
					
					@Override
					public void run() {

						// A CommonViewer is a tree viewer, whose selection is structured, so the
						// cast holds; an empty selection yields a null first element.
						Object selectObj = ((IStructuredSelection)selection).getFirstElement();
						
						// Find the deployment group that owns the selected folder
						
						IDeploymentGroup selectGroup = null;
						// Only an artifacts folder or a profiles folder yields an owning group;
						// for any other node selectGroup stays null.
						if(selectObj instanceof DeploymentGroupArtifactsFolder ){
							selectGroup = ((DeploymentGroupArtifactsFolder) selectObj).getDeploymentGroup();
						}
						else if(selectObj instanceof DeploymentGroupProfilesFolder) {
							selectGroup = ((DeploymentGroupProfilesFolder)selectObj).getDeploymentGroup();
						}
						
						// Refreshing first means the group's current children exist before it is
						// expanded.
						cViewer.refresh(true);							
						
						// Expands the owning group fully, so the selected folder is visible again
						// before the old selection is reapplied.
						cViewer.expandToLevel(selectGroup, CommonViewer.ALL_LEVELS);
						
						//reset to the selection
						cViewer.setSelection((IStructuredSelection)selection);
					}
				});
			}
		}
	}
	
	public void dispose() {
		DeploymentManagerUIPlugin.getDefault().removeArtifactResourceChangeListener();
		super.dispose();
	}
	
	/**
	 * Returns the view if it is open in the active page of the active window, otherwise null.
	 */
	public static DeploymentManagerViewer getActiveDeploymentManagerViewer(){
		IViewPart viewpart = PlatformUI.getWorkbench()
        .getActiveWorkbenchWindow()
        .getActivePage().findView(DEPLOYMENT_MANAGER_VIEW_ID);
		if(viewpart!=null && viewpart instanceof DeploymentManagerViewer){
			return (DeploymentManagerViewer)viewpart;			
		}
		return null;
	}
}
