/*
 * Context-menu action that deletes one selected Instance after the user confirms. isEnabled reads
 * the provider's current selection and, as a side effect, stores the selected Instance in a field.
 * run depends on that stored value. After deletion, the instance's system profile is refreshed in
 * the tree when the provider is a TreeViewer.
 */
package com.ibm.datatools.adm.explorer.ui.action;

import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.datatools.adm.explorer.system.manager.SystemsRegistry;
import com.ibm.datatools.adm.explorer.ui.internal.i18n.IAManager;
import com.ibm.datatools.core.ui.icons.ImageDescription;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ui.ConnectivityUIPlugin;
import org.eclipse.datatools.connectivity.ui.RefreshProfileJob;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Action for deleting an instance by removing it from the instances
 * registered for its system.
 * <p>
 * The action is enabled if the selection consists of a single instance.
 * </p>
 * 
 */
public class DeleteInstanceAction extends Action {
    /**
     * Resource key resolved through ConnectivityUIPlugin for the confirmation dialog title.
     */
    private static String DELETE_TITLE_STRING = "actions.delete.title";
    private ISelectionProvider selectionProvider;
    /**
     * Set only inside isEnabled. It keeps its last value when the selection later stops matching.
     */
    private Instance instance;

    /**
     * Creates a new instance delete action for the given selection provider
     * 
     * @param selectionProvider
     *            selection provider
     */
    public DeleteInstanceAction(ISelectionProvider selectionProvider) {
        setText(IAManager.Actions_delete);
        setImageDescriptor(ImageDescription.getDeleteDescriptor());
        this.selectionProvider = selectionProvider;
    }

    /**
     * A non-empty selection is cast to IStructuredSelection, so the provider must supply
     * structured selections. The result is true only for exactly one element that is an Instance.
     */
    @Override
    public boolean isEnabled() {
        ISelection selection = selectionProvider.getSelection();
        if (!selection.isEmpty()) {
            IStructuredSelection structuredSelection = (IStructuredSelection) selection;
            if (structuredSelection.size() == 1
                    && structuredSelection.getFirstElement() instanceof Instance) {
                // Caches the selected element so that run acts on the same object that enabled the
                // action.
                instance = (Instance) structuredSelection.getFirstElement();
                return true;
            }
        }
        return false;
    }

    /**
     * Asks for confirmation and, if the user agrees, removes the selected
     * instance from its system and refreshes the system in the tree.
     */
    @Override
    public void run() {
        // Calling isEnabled again refreshes the cached instance from the current selection. If the
        // selection no longer holds exactly one Instance, run does nothing.
        if (isEnabled()) {
            // Display.getCurrent is non-null only on the UI thread, so run must be invoked there.
            Display display = Display.getCurrent();
            Shell shell = display.getActiveShell();
            // The message shows the instance name or, when the name is null, its port.
            boolean isOKPressed = MessageDialog
                    .openQuestion(
                            shell,
                            ConnectivityUIPlugin.getDefault()
                                    .getResourceString(DELETE_TITLE_STRING),
                            ConnectivityUIPlugin
                                    .getDefault()
                                    .getResourceString(
                                            IAManager.DeleteInstanceActionConfirmation,
                                            new String[]{instance.getName() != null ? instance
                                                    .getName() : instance
                                                    .getPort()}));
            if (!isOKPressed)
                return;
            
            IConnectionProfile system = instance.getSystem();
            
            // The instance is removed from the collection the registry returns for this system.
            SystemsRegistry.INSTANCE.getInstancesForSystem(system).remove(instance);
            
            // The tree is refreshed only for a TreeViewer provider; otherwise the view is not
            // updated here.
            if (selectionProvider instanceof TreeViewer) {
                RefreshProfileJob.scheduleRefreshProfileJob(system, (TreeViewer) selectionProvider);
            }
        }
    }

}
