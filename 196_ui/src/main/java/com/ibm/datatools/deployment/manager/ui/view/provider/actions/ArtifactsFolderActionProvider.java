package com.ibm.datatools.deployment.manager.ui.view.provider.actions;

import com.ibm.datatools.deployment.manager.ui.ResourceLoader;
import com.ibm.datatools.deployment.manager.ui.view.actions.AddArtifactsToGroupAction;
import com.ibm.datatools.deployment.manager.ui.view.actions.OpenDeploymentGroupAction;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonViewerSite;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

/**
 * This is the action provider for {@link DeploymentGroupArtifactsFolder}. The purpose is to 
 * wire up specified action objects with the <b>Artifacts</b> folder in the 
 * <b>Deployment Manager View</b>. 
 * 
 *
 */
public class ArtifactsFolderActionProvider extends CommonActionProvider 
{
	/*
	 * Caches the manage deployment artifacts action.
	 */
	protected OpenDeploymentGroupAction manageArtifactsAction;
	
	/*
	 * Caches the add deployment artifacts action.
	 */
	protected AddArtifactsToGroupAction addArtifactsAction;
	
	/*
	 * Caches the selection provider of the containing tree viewer.
	 */
	protected ISelectionProvider provider;
		
	/**
	 * (non-Anchor Doc comment) 
	 * @see org.eclipse.ui.navigator.ActionProvider#init(org.eclipse.ui.navigator.ICommonActionExtensionSite)
	 */
	@Override
	public void init(ICommonActionExtensionSite site) 
	{
		super.init(site);
		ICommonViewerSite viewSite = site.getViewSite();
		// Actions are only created for a workbench view site; on any other site both actions stay
		// null and fillContextMenu would append null entries.
		if(viewSite instanceof ICommonViewerWorkbenchSite)
		{
			this.provider = ((ICommonViewerWorkbenchSite)viewSite).getSelectionProvider();
			
			//create the manage deployment artifacts action
			this.manageArtifactsAction = new OpenDeploymentGroupAction(ResourceLoader.ArtifactsFolderActionProvider_MANAGE_ARTIFACTS, this.provider);
			// The icon comes from the plug-in image registry by file name, so the image must be
			// registered under "edit.gif".
			this.manageArtifactsAction.setImageDescriptor(ImageDescriptor.createFromImage(ResourceLoader.INSTANCE.queryImageFromRegistry("edit.gif")));
			
			//create the add artifacts action
			this.addArtifactsAction = new AddArtifactsToGroupAction(ResourceLoader.ArtifactsFolderActionProvider_ADD_ARTIFACTS, this.provider);
			this.addArtifactsAction.setImageDescriptor(ImageDescriptor.createFromImage(ResourceLoader.INSTANCE.queryImageFromRegistry("add.gif")));
		}
	}

	/**
	 * (non-Anchor Doc comment) 
	 * @see org.eclipse.ui.navigator.CommonActionProvider#fillContextMenu(org.eclipse.jface.action.IMenuManager)
	 */
	@Override
	public void fillContextMenu(IMenuManager menu) 
	{
		// The menu must already define the "group.edit" and "additions" groups, or appending to
		// them fails.
		menu.appendToGroup("group.edit", this.manageArtifactsAction);//$NON-NLS-1$
		menu.appendToGroup("additions", this.addArtifactsAction);//$NON-NLS-1$
	}
}
