/*
 * Context-menu contributor that parses its navigator extension ID into a submenu key, an optional
 * data-source type filter and a comma-separated list of launch IDs, building one
 * BaseLaunchTaskAction per ID in init. setContext checks the current selection through
 * LaunchHelper against the filter and forwards it to every action. fillContextMenu adds the
 * submenu only when that check passed, with selectionOK carrying the result from setContext to
 * fillContextMenu.
 */
package com.ibm.datatools.dsweb.eclipse.core.ui;

import com.ibm.datatools.dsweb.eclipse.core.DSWebEclipseCoreActivator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.actions.ActionContext;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * SubmenuTaskActionProvider has the capability to group a set of tasks under a
 * sub menu, based on the configuration specified in the extension of provider.
 */
public class SubmenuTaskActionProvider extends CommonActionProvider {

	/**
	 * Copied into each action during init, so setting it after init does not reach the actions.
	 */
	protected String instanceID = null;

	public String getInstanceID() {
		return instanceID;
	}

	public void setInstanceID(String instanceID) {
		this.instanceID = instanceID;
	}

	protected String extensionID = "";

	protected List<BaseLaunchTaskAction> launchActionList = new ArrayList<BaseLaunchTaskAction>();

	protected String subMenuKey = null;

	protected String subMenuLabel = "";

	protected String matchDSTypeString = null;

	@Override
	public void init(ICommonActionExtensionSite site) {
		super.init(site);

		// Figure out the list of launch commands and the sub menu id
		// The extension ID is specified in this format:
		// "<prefix>_<subMenuKey>:<matchDSTypeString>:<launchID>[,<launchID>...]"
		// There is support for multiple launchIDs under a sub menu
		String extnID = site.getExtensionId();

		extensionID = extnID;

		// Example: "ext_tools:LUW:backup, restore" becomes "tools:LUW:backup, restore", giving
		// subMenuKey "tools", matchDSTypeString "LUW" and launch IDs "backup" and "restore" after
		// trimming. Only the first underscore is cut. Without a colon the key stays null, the
		// label stays empty and the whole remainder is the ID list.
		int delimPos = extnID.indexOf('_');
		if (delimPos >= 0)
			extnID = extnID.substring(delimPos + 1);

		int colonPos = extnID.indexOf(':');
		if (colonPos >= 0) {
			subMenuKey = extnID.substring(0, colonPos);

			// Deal with the matchDSTypeString
			String remString = extnID.substring(colonPos + 1);
			int nextColonPos = remString.indexOf(':');
			if (nextColonPos >= 0) {
				matchDSTypeString = remString.substring(0, nextColonPos);

				// Deal with the rest of the extension ID
				extnID = remString.substring(nextColonPos + 1);
			} else {
				extnID = remString;
			}

			// The submenu label is looked up using the submenu key as the message key.
			subMenuLabel = LaunchHelper.doi18n(subMenuKey, null);
		}

		// Figure out the launch commands
		String[] launchIDs = extnID.split(",");
		// Each ID yields one action whose label and tooltip come from "<id>.label" and
		// "<id>.tooltip".
		for (String currLaunchID : launchIDs) {
			currLaunchID = currLaunchID.trim();

			BaseLaunchTaskAction launchAction = new BaseLaunchTaskAction();

			launchAction.instanceID = instanceID;
			launchAction.taskLaunchID = currLaunchID;

			String label = LaunchHelper.doi18n(currLaunchID + ".label", null);
			String tooltip = LaunchHelper.doi18n(currLaunchID + ".tooltip", null);

			launchAction.setText(label);
			launchAction.setToolTipText(tooltip);
			// The icon path is built from the launch ID, e.g. "icons/backup.png".
			ImageDescriptor img = DSWebEclipseCoreActivator.getImageDescriptor("icons/" + currLaunchID + ".png");
			launchAction.setImageDescriptor(img);

			launchActionList.add(launchAction);
		}
	}

	protected boolean selectionOK = false;

	/*
	 * (non-Javadoc)
	 * 
	 * @seeorg.eclipse.ui.navigator.CommonActionProvider#setContext(org.eclipse.
	 * ui.actions.ActionContext)
	 */
	@Override
	public void setContext(ActionContext context) {
		// Reset first, so a null context or an empty or unsupported selection leaves
		// fillContextMenu adding nothing.
		selectionOK = false;

		if (context == null)
			return;

		super.setContext(context);

		ISelection selection = context.getSelection();

		if (!selection.isEmpty() && selection instanceof IStructuredSelection) {

			selectionOK = LaunchHelper.isSelectionSupported((IStructuredSelection) selection, matchDSTypeString);
			if (selectionOK) {
				for (Iterator actIter = launchActionList.iterator(); actIter.hasNext();) {
					BaseLaunchTaskAction currLaunchAction = (BaseLaunchTaskAction) actIter.next();
					currLaunchAction.selectionChanged((IStructuredSelection) selection);
				}
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.navigator.CommonActionProvider#fillContextMenu(org.eclipse
	 * .jface. action.IMenuManager)
	 */
	@Override
	public void fillContextMenu(IMenuManager menu) {
		if (!selectionOK)
			return;

		super.fillContextMenu(menu);

		// A submenu already registered under the same key is reused, so providers sharing a key
		// add into one submenu; with a null key a new unnamed submenu is always made.
		IMenuManager subMenu = subMenuKey == null ? null : menu.findMenuUsingPath(subMenuKey);
		if (subMenu == null)
			subMenu = new MenuManager(subMenuLabel, subMenuKey);

		// The submenu is placed after that item when the menu contains it, otherwise appended at
		// the end.
		if (menu.find("com.ibm.datatools.adm.db2.luw.ui.backuprestoremenu") != null)
			menu.insertAfter("com.ibm.datatools.adm.db2.luw.ui.backuprestoremenu", (IContributionItem) subMenu);
		else
			menu.add((IContributionItem) subMenu);

		for (Iterator actIter = launchActionList.iterator(); actIter.hasNext();) {
			BaseLaunchTaskAction currLaunchAction = (BaseLaunchTaskAction) actIter.next();

			subMenu.add(currLaunchAction);
		}
	}
}
