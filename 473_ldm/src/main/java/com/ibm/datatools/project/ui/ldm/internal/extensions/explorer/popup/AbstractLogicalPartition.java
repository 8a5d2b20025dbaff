/*
 * Base for model-explorer popup actions that work on logical partitions, following the same
 * pattern as the import base but refreshing the partition decorator instead. Subclasses supply the
 * title and message. warnsUser shows them in an information dialog, while confirmAction shows them
 * as a yes/no question and returns the answer. select expands explorer nodes for one or several
 * packages. refresh marks the partition annotation's resource dirty, updates the partition's
 * explorer node and refreshes its decorator. Both services are static and shared by every
 * instance.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.popup;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.ui.modelexplorer.services.IEditorService;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.core.ui.services.IEMFExplorerAdapters;
import com.ibm.datatools.project.ui.ldm.extensions.services.IServicesManager;
import com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.node.LogicalPartition;
import com.ibm.db.models.logical.Package;

import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;

abstract class AbstractLogicalPartition extends AbstractAction {

    private final static IEditorService editor = IDataToolsUIServiceManager.INSTANCE.getEditorService();
    private static IEMFExplorerAdapters adapter = IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("ldm"); //$NON-NLS-1$

    protected abstract String getTitle();

    protected abstract String getMessage(Object[] partitions);

    protected void warnsUser(final Object[] partitions) {
        MessageDialog.openInformation(Display.getCurrent().getActiveShell(), this.getTitle(), this.getMessage(partitions));
    }

    /**
     * Returns true only when the user answers yes. The dialog is parented to the active workbench
     * window's shell, not the shell of the current display that warnsUser uses.
     */
    protected boolean confirmAction(final Object[] partitions) {
        boolean confirm = false;
        final String message = this.getMessage(partitions);
        confirm = MessageDialog.openQuestion(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),
                this.getTitle(), message);
        return confirm;
    }

    protected Object[] getSelections() {
        return ((IStructuredSelection) this.event.getSelection()).toArray();
    }

    public void select(final Package p) {
        adapter.expandNode(new StructuredSelection(p));
    }

    public void select(final List<Package> packages) {
        adapter.expandNode(new StructuredSelection(packages));
    }

    public void refresh(final LogicalPartition partition) {
        editor.setAsDirty(partition.getEAnnotation().eResource());
        adapter.updateNode(partition);
        IServicesManager.INSTANCE.refreshPartitionDecorator(partition);
    }
}
