/*
 * Opens an editor for each deploy artifact in the current selection. Each artifact's file path is
 * resolved against the workspace root, and files that do not exist are skipped. updateSelection
 * enables the action only while every selected element is a valid IDeployArtifact, and run depends
 * on that for its unchecked cast. If one editor fails to open, the failure is logged and the
 * remaining artifacts are still processed.
 */
package com.ibm.datatools.deployment.manager.ui.view.actions;

import com.ibm.datatools.deployment.manager.core.DeploymentManagerActivator;
import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.ui.ResourceLoader;

import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.SelectionListenerAction;
import org.eclipse.ui.ide.IDE;

/**
 * This action opens the editor for the artifacts selected in the Deployment Manager
 * view.
 */
public class OpenArtifactAction extends SelectionListenerAction {
    /**
     * The selection provider.
     */
    protected ISelectionProvider provider;

    /**
     * Constructs the action with a specified text and a specified selection provider.
     * 
     * @param text
     *            the text label of the action
     * @param provider
     *            the selection provider for the action.
     */
    public OpenArtifactAction(final String text, final ISelectionProvider provider) {

        super(text);
        setText(text);
        this.provider = provider;
    }

    /**
     * Run the action.
     */
    public void run() {
        // The selection tracked by SelectionListenerAction is used here, not the stored provider's
        // selection.
        Iterator itr = getStructuredSelection().iterator();
        while (itr.hasNext()) {
            // The cast relies on updateSelection having enabled the action only when every element
            // is an IDeployArtifact.
            IDeployArtifact artifact = (IDeployArtifact) itr.next();

            // The artifact path is treated as workspace-relative. getFile returns a handle whether
            // or not the file exists, so the exists check below is what skips missing files.
            IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(
                    new Path(artifact.getFilePath()));
            if (file != null && file.exists())
                try {

                    // The editor opens in the active page of the active workbench window, and IDE
                    // picks the editor from the file.
                    IDE.openEditor(PlatformUI.getWorkbench().getActiveWorkbenchWindow()
                            .getActivePage(), file);
                } catch (PartInitException e) {
                    // The failure is logged and not rethrown, so the loop goes on to the next
                    // artifact.
                    DeploymentManagerActivator.writeLog(IStatus.ERROR, IStatus.OK,
                            ResourceLoader.OpenArtifactAction_ERROR_OPENING_EDITOR, e);
                }

        }
    }

    /**
     * Returns false at the first element that is not an artifact or is not valid. An empty
     * selection leaves the loop unrun and returns true.
     */
    protected boolean updateSelection(IStructuredSelection selection) {
        boolean enableAction = true;

        Iterator itr = selection.iterator();
        while (itr.hasNext()) {
            Object obj = itr.next();
            if (!(obj instanceof IDeployArtifact)) {
                enableAction = false;
                break;
            }
            if (!((IDeployArtifact) obj).isValid()) {
                enableAction = false;
                break;
            }
        }

        return enableAction;
    }
}
