package com.ibm.datatools.server.xml.schema.drop;

import com.ibm.datatools.uom.ui.internal.actions.DropDBObjectAction;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * "Drop XML Schema Document" of the object list: the selected XML schema is dropped the way the
 * object list drops its other objects (confirmation of the impacted objects, then a drop recorded
 * in the active change plan). The selection is the one given by its provider, not read from the
 * workbench.
 */
public class DropXMLSchemaAction extends DropDBObjectAction {

	protected void initializeWithActionSet(ICommonActionExtensionSite actionSite) {
		super.initialize();
	}

	public void selectionChanged(IStructuredSelection selection) {
		selectionChanged(this, selection);
	}
}
