/*
 * Base for model-explorer popup actions that work on logical imports. Subclasses supply the dialog
 * title and message, which warnsUser shows in an information dialog. select expands the explorer
 * node of one package or a list of packages. refresh marks the resource holding the import's
 * annotation dirty in the editor, updates the import's explorer node and refreshes its import
 * decorator. The editor service and the "ldm" explorer adapter are static, so every instance
 * shares them.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.ui.modelexplorer.services.IEditorService;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.core.ui.services.IEMFExplorerAdapters;
import com.ibm.datatools.project.ui.ldm.extensions.services.IServicesManager;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.node.LogicalImport;
import com.ibm.db.models.logical.Package;

import java.util.List;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;

abstract class AbstractLogicalImport extends AbstractAction {


	private final static IEditorService editor = IDataToolsUIServiceManager.INSTANCE.getEditorService();
	private static IEMFExplorerAdapters adapter = IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("ldm"); //$NON-NLS-1$

	protected Resource resource;
	protected IStructuredSelection selection;

	protected abstract String getTitle();
	protected abstract String getMessage(Object[] imports);

	protected void warnsUser(Object[] imports) {
		// Display.getCurrent returns null off the UI thread, so this is meant to be called on it.
		MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
				this.getTitle(), this.getMessage(imports));
	}

	protected Object[] getSelections() {
		return	((IStructuredSelection)this.event.getSelection()).toArray();
	}

	public void select(final Package p) {
		adapter.expandNode(new StructuredSelection(p));
	}

	public void select(final List<Package>packages) {
		adapter.expandNode(new StructuredSelection(packages));
	}

	public void refresh(final LogicalImport imports) {
		editor.setAsDirty(imports.getEAnnotation().eResource());
		adapter.updateNode(imports);
		IServicesManager.INSTANCE.refreshImportDecorator(imports);
	}
}
