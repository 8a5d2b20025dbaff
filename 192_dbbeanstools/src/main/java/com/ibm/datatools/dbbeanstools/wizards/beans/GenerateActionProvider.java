package com.ibm.datatools.dbbeanstools.wizards.beans;

import com.ibm.datatools.dbbeanstools.DBbeanstoolsPlugin;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * This class provides the action for the DBbeanstools menu option
 */

public class GenerateActionProvider extends CommonActionProvider {

	/**
	 * Created in init and cleared in dispose, so it is null outside that window.
	 */
	protected SQLToBeanAction genAction;

	public GenerateActionProvider() {
		super();
	}

	/**
	 * Create and initialize a new action group
	 * 
	 * @see org.eclipse.ui.actions.ActionGroup
	 */

	public void init(ICommonActionExtensionSite aConfig) {

		genAction = new SQLToBeanAction();

		// Set the icon of the action

		ImageDescriptor imageDescriptor = DBbeanstoolsPlugin.getDefault()
				.getImageDescriptor("newclass_wiz");
		genAction.setImageDescriptor(imageDescriptor);

	}

	/**
	 * Fill the context menus
	 */

	public void fillContextMenu(IMenuManager aMenuMgr) {
		// The selection is refreshed each time the menu opens, so the action's enablement follows
		// the current selection.
		genAction.selectionChanged(getContext().getSelection());
		// Needs a "group.generate" group in the menu; appendToGroup fails when no group of that
		// name exists.
		aMenuMgr.appendToGroup("group.generate", genAction); //$NON-NLS-1$

	}

	/**
	 * Releases the generate action.
	 */

	public void dispose() {
		genAction = null;
	}

}
