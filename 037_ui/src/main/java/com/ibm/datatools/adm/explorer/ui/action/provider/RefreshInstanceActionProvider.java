/*
 * Supplies one refresh action over the navigator's viewer, both as a context-menu item after
 * "slot5" and as the handler for the workbench refresh command. init creates the action once, with
 * its icon and command id. fillContextMenu updates the action's selection before each insert,
 * while fillActionBars registers it whatever the selection is.
 */
package com.ibm.datatools.adm.explorer.ui.action.provider;

import com.ibm.datatools.adm.explorer.ui.IconManager;

import org.eclipse.datatools.connectivity.ui.actions.RefreshViewAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class RefreshInstanceActionProvider extends CommonActionProvider {
	private RefreshViewAction refreshAction;

	public RefreshInstanceActionProvider() {
		super();
	}

	public void init(ICommonActionExtensionSite aConfig) {
		super.init(aConfig);
		// The action is bound to the site's structured viewer at creation and is shared by the
		// menu and the action bars.
		refreshAction = new RefreshViewAction(aConfig.getStructuredViewer());
		refreshAction.setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.explorer.ui/icons/refresh.gif")); //$NON-NLS-1$
		
		// Ties the action to the workbench refresh command, so that command's key binding is shown
		// with the menu item and can run it.
		refreshAction.setActionDefinitionId("org.eclipse.ui.file.refresh");
	}

	public void fillContextMenu(IMenuManager aMenu) {
		if (getContext() != null && getContext().getSelection() != null) {
			// The source argument is null; only the current selection is passed to the action.
			refreshAction.selectionChanged(null, getContext().getSelection());
			aMenu.insertAfter("slot5", refreshAction); //$NON-NLS-1$
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.navigator.CommonActionProvider#fillActionBars(org.eclipse
	 * .ui.IActionBars)
	 */
	public void fillActionBars(IActionBars actionBars) {
		// Registered under ActionFactory.REFRESH's id, so the global refresh command runs this
		// action while the navigator is active, with no check on the selection.
		actionBars.setGlobalActionHandler(ActionFactory.REFRESH.getId(),
				refreshAction);
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example 5724-X85 © Copyright Example Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
}
