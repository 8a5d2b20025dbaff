/*
 * Adds the server profile actions to the view's context menu and binds the view's global Open,
 * Delete and Rename commands. init must run first: it builds each action once, all sharing the
 * view's selection provider, and fills the fields the other two methods read. Each time the menu
 * opens, fillContextMenu tells every action the current selection and adds only the enabled ones.
 * The configuration repository actions go into a submenu that appears only if one of them is
 * enabled. fillActionBars updates delete and rename for the current selection before registering
 * them, with the double-click action, as global handlers.
 */
package com.ibm.datatools.server.profile.framework.ui.view;

import com.ibm.datatools.server.profile.framework.ui.FrameworkResourceLoader;
import com.ibm.datatools.server.profile.framework.ui.actions.AddToConfigurationRepositoryAction;
import com.ibm.datatools.server.profile.framework.ui.actions.CreateNewProfileFromConnectionAction;
import com.ibm.datatools.server.profile.framework.ui.actions.DeleteServerProfileAction;
import com.ibm.datatools.server.profile.framework.ui.actions.DoubleClickAction;
import com.ibm.datatools.server.profile.framework.ui.actions.DuplicateProfileAction;
import com.ibm.datatools.server.profile.framework.ui.actions.ExportProfileAction;
import com.ibm.datatools.server.profile.framework.ui.actions.OpenProfileAction;
import com.ibm.datatools.server.profile.framework.ui.actions.RefreshFromConfigurationRepositoryAction;
import com.ibm.datatools.server.profile.framework.ui.actions.RenameProfileAction;
import com.ibm.datatools.server.profile.framework.ui.actions.ServerProfileAction;
import com.ibm.datatools.server.profile.framework.ui.actions.ValidateAgainstConfigurationRepositoryAction;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionConstants;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * The context menu of the server profiles view (open, new from the connection, duplicate,
 * rename, delete, export, the configuration repository's refresh and validate) and its open
 * action on double-click.
 */
public class ServerProfilesActionProvider extends CommonActionProvider {

	/**
	 * Order of this list is the order of the items in the context menu.
	 */
	private final List<ServerProfileAction> actions = new ArrayList<ServerProfileAction>();
	/**
	 * Repository actions, shown in their own submenu rather than at the top level.
	 */
	private final List<ServerProfileAction> repositoryActions = new ArrayList<ServerProfileAction>();
	/**
	 * Kept in a field because it is registered only as the global Open handler and is never added
	 * to the menu.
	 */
	private DoubleClickAction doubleClickAction;
	/**
	 * The same instance is both a menu item and the global Delete handler, so both share one
	 * enablement state.
	 */
	private DeleteServerProfileAction deleteAction;
	private RenameProfileAction renameAction;

	@Override
	public void init(ICommonActionExtensionSite site) {
		// The superclass keeps the site; it must be stored before the actions are built.
		super.init(site);
		ISelectionProvider provider = site.getViewSite().getSelectionProvider();
		actions.add(new OpenProfileAction(provider));
		actions.add(new CreateNewProfileFromConnectionAction(provider));
		actions.add(new DuplicateProfileAction(provider));
		// Assigning inside add keeps one instance for both the menu and the global Rename handler.
		actions.add(renameAction = new RenameProfileAction(provider));
		actions.add(deleteAction = new DeleteServerProfileAction(provider));
		actions.add(new ExportProfileAction(provider));
		repositoryActions.add(new AddToConfigurationRepositoryAction(FrameworkResourceLoader.ConfigurationRepositoryActionProvider_SAVE_TO_REPOSITORY, provider));
		repositoryActions.add(new RefreshFromConfigurationRepositoryAction(FrameworkResourceLoader.ConfigurationRepositoryActionProvider_REFRESH, provider));
		repositoryActions.add(new ValidateAgainstConfigurationRepositoryAction(FrameworkResourceLoader.ConfigurationRepositoryActionProvider_VALIDATE, provider));
		doubleClickAction = new DoubleClickAction(provider);
	}

	@Override
	public void fillContextMenu(IMenuManager menu) {
		// The cast assumes the navigator always supplies a structured selection.
		IStructuredSelection selection = (IStructuredSelection) getContext().getSelection();
		// The separator keeps these items apart from contributions already in the menu.
		menu.add(new Separator());
		for (ServerProfileAction action : actions) {
			// selectionChanged must come before isEnabled, or the action would report its
			// enablement for an earlier selection.
			action.selectionChanged(selection);
			if (action.isEnabled()) {
				menu.add(action);
			}
		}
		// A new submenu is built on every fill, so items from the last time the menu opened never
		// carry over.
		MenuManager repository = new MenuManager(FrameworkResourceLoader.ConfigurationRepositoryActionProvider_CONFIGURATION_REPOSITORY);
		for (ServerProfileAction action : repositoryActions) {
			action.selectionChanged(selection);
			if (action.isEnabled()) {
				repository.add(action);
			}
		}
		// If none of the three repository actions is enabled, no empty submenu is shown.
		if (!repository.isEmpty()) {
			menu.add(repository);
		}
	}

	@Override
	public void fillActionBars(IActionBars actionBars) {
		IStructuredSelection selection = (IStructuredSelection) getContext().getSelection();
		// Only delete and rename are refreshed here; the double-click action keeps whatever state
		// the selection provider gives it.
		deleteAction.selectionChanged(selection);
		renameAction.selectionChanged(selection);
		// Bound to the navigator's Open command, so double-click and Enter run the same action.
		actionBars.setGlobalActionHandler(ICommonActionConstants.OPEN, doubleClickAction);
		actionBars.setGlobalActionHandler(ActionFactory.DELETE.getId(), deleteAction);
		actionBars.setGlobalActionHandler(ActionFactory.RENAME.getId(), renameAction);
	}
}
