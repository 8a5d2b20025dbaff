package com.ibm.datatools.deployment.manager.ui.view.provider.actions;

import com.ibm.datatools.deployment.manager.ui.ResourceLoader;
import com.ibm.datatools.deployment.manager.ui.view.actions.AddProfilesToGroupAction;
import com.ibm.datatools.deployment.manager.ui.view.actions.OpenDeploymentGroupAction;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonViewerSite;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

/**
 * This is the action provider for {@link DeploymentGroupProfilesFolder}. The purpose is 
 * to wire up specified action objects with the <b>Profiles</b> folder in the 
 * <b>Deployment Manager View</b>.
 * 
 *
 */
public class ProfilesFolderActionProvider extends CommonActionProvider 
{
	/*
	 * Caches the manage profiles action.
	 */
	protected OpenDeploymentGroupAction manageProfilesAction;
	
	/*
	 * Caches the add profiles action.
	 */
	protected AddProfilesToGroupAction addProfilesAction;
	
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
		// Only a workbench view site supplies a selection provider; on any other site the actions
		// are never built.
		if(viewSite instanceof ICommonViewerWorkbenchSite)
		{
			this.provider = ((ICommonViewerWorkbenchSite)viewSite).getSelectionProvider();
			
			//create the manage profiles action
			this.manageProfilesAction = new OpenDeploymentGroupAction(ResourceLoader.ProfilesFolderActionProvider_MANAGE_PROFILES, this.provider);
			// The image name must be registered in the plug-in image registry under "edit.gif".
			this.manageProfilesAction.setImageDescriptor(ImageDescriptor.createFromImage(ResourceLoader.INSTANCE.queryImageFromRegistry("edit.gif")));
			
			//create the add profiles action
			this.addProfilesAction = new AddProfilesToGroupAction(ResourceLoader.ProfilesFolderActionProvider_ADD_PROFILES, this.provider);
			this.addProfilesAction.setImageDescriptor(ImageDescriptor.createFromImage(ResourceLoader.INSTANCE.queryImageFromRegistry("add.gif")));
		}
	}

	/**
	 * (non-Anchor Doc comment) 
	 * @see org.eclipse.ui.navigator.CommonActionProvider#fillContextMenu(org.eclipse.jface.action.IMenuManager)
	 */
	@Override
	public void fillContextMenu(IMenuManager menu) 
	{
		// The "group.edit" and "additions" groups must exist in the menu before these actions are
		// appended.
		menu.appendToGroup("group.edit", this.manageProfilesAction);//$NON-NLS-1$
		menu.appendToGroup("additions", this.addProfilesAction);//$NON-NLS-1$
	}
}
