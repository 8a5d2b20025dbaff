package com.ibm.datatools.deployment.manager.ui.view.provider.actions;

import com.ibm.datatools.deployment.manager.ui.ResourceLoader;
import com.ibm.datatools.deployment.manager.ui.view.DeploymentManagerViewer;
import com.ibm.datatools.deployment.manager.ui.view.actions.OpenArtifactAction;
import com.ibm.datatools.deployment.manager.ui.view.actions.RemoveArtifactAction;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionContext;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionConstants;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonViewerSite;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

/**
 * This action provider is associated with the file types that are valid for
 * containment in a deployment group. The purpose is to wire up appropriate
 * action objects for the selected object in the <b>Deployment Manager View</b>.
 * 
 * 
 */
public class DeployArtifactActionProvider extends CommonActionProvider implements ISelectionListener
{
	protected OpenArtifactAction openAction;
	protected RemoveArtifactAction deleteAction;
	protected ISelectionProvider provider;
	protected IStructuredSelection structuredSelection;
	
	/**
	 * (non-Anchor Doc comment) 
	 * @see org.eclipse.ui.navigator.ActionProvider#init(org.eclipse.ui.navigator.ICommonActionExtensionSite)
	 */
	@Override
	public void init(ICommonActionExtensionSite site) 
	{
		super.init(site);
		ICommonViewerSite viewSite = site.getViewSite();
		if(viewSite instanceof ICommonViewerWorkbenchSite)
		{
			this.provider = ((ICommonViewerWorkbenchSite)viewSite).getSelectionProvider();
			
			// Both actions share the viewer's selection provider, so they act on whatever is
			// selected in the tree.
			this.deleteAction = new RemoveArtifactAction(ResourceLoader.DeploymentManager_VIEW_REMOVE, this.provider);
			this.deleteAction.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_DELETE));
			
			this.openAction = new OpenArtifactAction(ResourceLoader.DeploymentManager_VIEW_OPEN_WITH_EDITOR, this.provider);
			this.openAction.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_ETOOL_SAVE_EDIT));
		}
	}
	

	/**
	 * (non-Anchor Doc comment) 
	 * @see org.eclipse.ui.navigator.ActionProvider#setContext(org.eclipse.ui.actions.ActionContext)
	 */
	@Override
	public void setContext(ActionContext context) 
	{
		super.setContext(context);
		
		// A null context leaves the previous selection in place instead of clearing it.
		if(context != null)
		{
			setSelection(context.getSelection());
		}
	}
		

	/**
	 * (non-Anchor Doc comment) 
	 * @see org.eclipse.ui.navigator.CommonActionProvider#fillContextMenu(org.eclipse.jface.action.IMenuManager)
	 */
	public void fillContextMenu(IMenuManager menu) 
	{
		// This assumes an active viewer always exists while the menu is built; a null result here
		// would throw.
		int mode = DeploymentManagerViewer.getActiveDeploymentManagerViewer().getHierarchyMode();
		
		// removing is only offered in the default hierarchy mode
		if(mode == 0)
		{
			// Mode 0 is both MODE_DEFAULT and MODE_GROUP in the content provider, so removal shows
			// in either of those.
			menu.appendToGroup("group.edit", this.deleteAction);//$NON-NLS-1$
		}
		
		menu.appendToGroup("group.open", this.openAction);//$NON-NLS-1$
	}


	/* (non-Javadoc)
	 * @see org.eclipse.ui.navigator.CommonActionProvider#fillActionBars(org.eclipse.ui.IActionBars)
	 */
	@Override
	public void fillActionBars(IActionBars actionBars) 
	{
		super.fillActionBars(actionBars);
		// The open and delete actions also serve as the view's global Open and Delete handlers,
		// not just menu entries.
		actionBars.setGlobalActionHandler(ICommonActionConstants.OPEN,this.openAction);
		actionBars.setGlobalActionHandler(ActionFactory.DELETE.getId(), this.deleteAction);
	}


	/**
	 * Updates the selection for the open and remove actions
	 * @param selection
	 */
	public void setSelection(ISelection selection)
	{
		//update selection.
		if 	(selection instanceof IStructuredSelection)
		{
			this.structuredSelection = (IStructuredSelection) selection;
		}
		else
		{
			// Any non-structured selection, including null, becomes the empty selection, so the
			// actions never see null.
			this.structuredSelection = StructuredSelection.EMPTY;
		}

		// This assumes init found a workbench site; otherwise both actions are null and this
		// throws.
		this.openAction.selectionChanged(this.structuredSelection);
		this.deleteAction.selectionChanged(this.structuredSelection);
	}
	
	
	/**
	 * (non-Anchor Doc comment) 
	 * @see org.eclipse.ui.ISelectionListener#selectionChanged(org.eclipse.ui.IWorkbenchPart, org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IWorkbenchPart part, ISelection selection) 
	{
		setSelection(selection);
	}
	
	  
	/**
	 * Passes the current selection on to the open action.
	 */
	public void updateActionBars() 
	{
		// Before the first selection arrives the field is still null, so nothing is forwarded.
		if(this.structuredSelection != null)
		{
			this.openAction.selectionChanged(this.structuredSelection);
		}
	}

}
