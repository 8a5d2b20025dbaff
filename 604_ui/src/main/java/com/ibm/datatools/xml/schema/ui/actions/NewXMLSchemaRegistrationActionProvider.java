/*
 * Contributes the register-schema action to the navigator context menu when an XML Schemas folder
 * node is selected. init creates a single action that is kept for the provider's lifetime, primes
 * it with the window's current selection (empty if that selection is not structured) and sets its
 * icon. fillContextMenu reuses that action each time the menu is built.
 */
package com.ibm.datatools.xml.schema.ui.actions;

import com.ibm.datatools.db2.ui.node.IXMLSchemasFolderNode;
import com.ibm.datatools.xml.schema.ui.XMLSchemaUIPlugin;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonMenuConstants;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

/**
 * Provides a Register XML Schema action for the XML Schemas folder node in the data source explorer
 * 
 */
public class NewXMLSchemaRegistrationActionProvider extends CommonActionProvider {
	protected NewXMLSchemaRegistrationAction registerAction;
	protected static final String DSE_MENU_ID = "org.eclipse.datatools.connectivity.DataSourceExplorerNavigator.menu"; //$NON-NLS-1$

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.actions.ActionGroup#init(org.eclipse.ui.navigator.ICommonActionExtensionSite)
	 */
	public void init(ICommonActionExtensionSite site) {
		super.init(site);

		ISelection windowSelection = ((ICommonViewerWorkbenchSite) site.getViewSite())
				.getWorkbenchWindow().getSelectionService().getSelection();
		IStructuredSelection selection = windowSelection instanceof IStructuredSelection
				? (IStructuredSelection) windowSelection : StructuredSelection.EMPTY;
		// get enablement
		registerAction = new NewXMLSchemaRegistrationAction();
		registerAction.selectionChanged(selection);
		registerAction.setImageDescriptor(XMLSchemaUIPlugin.getDefault().getImageDescriptor("xmlschema")); //$NON-NLS-1$

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.actions.ActionGroup#fillContextMenu(org.eclipse.jface.action.IMenuManager)
	 */
	public void fillContextMenu(IMenuManager menu) {
		// Assumes the navigator context always holds a structured selection. Only the first
		// element decides whether the item is added, so a mixed selection that starts with a
		// folder node still shows it.
		IStructuredSelection originalSelection = (IStructuredSelection) getContext().getSelection();
		if (originalSelection.getFirstElement() instanceof IXMLSchemasFolderNode) {
			menu.insertAfter(ICommonMenuConstants.GROUP_ADDITIONS, registerAction);
			
			// The action is refreshed with the new selection and enabled only when exactly one
			// element is selected; for two or more it is shown disabled.
			if (originalSelection.size() == 1) {
				registerAction.selectionChanged(originalSelection);
				registerAction.setEnabled(true);
			} else {
				registerAction.setEnabled(false);
			}
		}
	}
}
