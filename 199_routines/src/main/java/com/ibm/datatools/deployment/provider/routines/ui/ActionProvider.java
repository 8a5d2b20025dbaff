/*
 * Context-menu action provider for the navigator: on init it keeps the workbench selection
 * provider and an open-routine action, and on menu fill it reads the first selected element.
 */
package com.ibm.datatools.deployment.provider.routines.ui;

import com.ibm.datatools.routines.actions.OpenRoutineAction;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonViewerSite;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

/**
 * Action provider for the navigator context menu.
 *
 */
public class ActionProvider extends CommonActionProvider {
	protected OpenRoutineAction openAction;
	protected ISelectionProvider provider;
	
	

	public void init(ICommonActionExtensionSite site) {
		super.init(site);
		ICommonViewerSite viewSite = site.getViewSite();		
		// Only a workbench site offers a selection provider; on other sites both provider and
		// openAction stay null.
		if (viewSite instanceof ICommonViewerWorkbenchSite) {					      
			this.provider = ((ICommonViewerWorkbenchSite) viewSite).getSelectionProvider();
			this.openAction = new OpenRoutineAction();			      
		}
	}



	public void fillContextMenu(IMenuManager menu) {
		// The cast assumes the navigator's context holds a structured selection; getFirstElement
		// gives null when nothing is selected.
		IStructuredSelection originalSelection = (IStructuredSelection) getContext().getSelection();

		
		Object firstElement = originalSelection.getFirstElement();
		boolean isServerProfile = firstElement instanceof IServerProfile;
	}
}
