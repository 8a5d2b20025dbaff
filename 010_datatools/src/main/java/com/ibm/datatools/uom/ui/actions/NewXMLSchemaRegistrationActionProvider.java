/*
 * Contributes the XML schema registration action to the navigator context menu when the first
 * selected element is an XMLSchemas folder. init creates one action for the provider's lifetime
 * and seeds it with the workbench window's current selection, or with an empty selection.
 * fillContextMenu sets the icon, adds the action after "additions", and enables it only when
 * exactly one element is selected.
 */
package com.ibm.datatools.uom.ui.actions;

import com.ibm.datatools.uom.internal.content.flatfolders.XMLSchemas;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

public class NewXMLSchemaRegistrationActionProvider extends CommonActionProvider {

	protected NewXMLSchemaRegistrationAction registerAction;

	/*
	 * @see org.eclipse.ui.navigator.CommonActionProvider#init(org.eclipse.ui.
	 * navigator.ICommonActionExtensionSite)
	 */
	public void init(ICommonActionExtensionSite site) {

		super.init(site);

		// The view site is cast to ICommonViewerWorkbenchSite to reach the window's selection
		// service, and the cast fails on any other site type.
		ISelection selection = ((ICommonViewerWorkbenchSite) site.getViewSite())
				.getWorkbenchWindow().getSelectionService().getSelection();
		IStructuredSelection initialSelection = selection instanceof IStructuredSelection
				? (IStructuredSelection) selection : StructuredSelection.EMPTY;

		registerAction = new NewXMLSchemaRegistrationAction();
		registerAction.selectionChanged(initialSelection);

	}

	/*
	 * @see org.eclipse.ui.actions.ActionGroup#fillContextMenu(org.
	 * eclipse.jface.action.IMenuManager)
	 */
	public void fillContextMenu(IMenuManager menu) {

		IStructuredSelection originalSelection = (IStructuredSelection) getContext().getSelection();

		// Any other first element leaves the menu unchanged.
		if (originalSelection.getFirstElement() instanceof XMLSchemas) {
			registerAction.setImageDescriptor(AdministratorUIPlugin.getImageDescriptor("icons/xmlschema.gif"));
			menu.insertAfter("additions", registerAction); //$NON-NLS-1$

			// With several elements selected, the item still appears but is disabled, and the
			// action keeps the selection it held before.
			if (originalSelection.size() == 1) {
				registerAction.selectionChanged(originalSelection);
				registerAction.setEnabled(true);
			} else
				registerAction.setEnabled(false);
		}

	}

	//@formatter:off
	public static String copyright() {
		return "Licensed Materials - Property of "
				+ "Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2014. All Rights Reserved. "
				+ "US Government Users Restricted Rights - Use, duplication or disclosure "
				+ "restricted by GSA ADP Schedule Contract with Example Vendor."; 
	}
	
	//@formatter:on

}
