/*
 * Renames the first selected deployment group after asking for a new name in a validated input
 * dialog. The open editor for the group is looked up before the rename, so the lookup uses the
 * group as it stands under its old name. DeploymentGroupManager then does the rename, and the
 * renamed group is fetched again by its new name. Any editor that was found is re-initialised with
 * an input for that group, and the shared deployment groups viewer is refreshed.
 */
package com.ibm.datatools.deployment.manager.ui.view.actions;

import com.ibm.datatools.deployment.manager.core.DeploymentGroupManager;
import com.ibm.datatools.deployment.manager.core.DeploymentManagerActivator;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.ui.ResourceLoader;
import com.ibm.datatools.deployment.manager.ui.editor.DeploymentGroupEditorInput;
import com.ibm.datatools.deployment.manager.ui.view.provider.content.DeploymentGroupsContentProvider;
import com.ibm.datatools.server.profile.framework.ui.util.ServerProfileManagerUIUtil;

import java.io.File;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.SelectionListenerAction;

/**
 * This action is used to rename a deployment group.
 */
public class RenameDeploymentGroupAction extends SelectionListenerAction {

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
    public RenameDeploymentGroupAction(final String text, final ISelectionProvider provider) {

        super(text);
        setText(text);
        this.provider = provider;
    }

    /**
     * Run the action.
     */
    public void run() {
        // The provider's selection is read here, and nothing happens unless its first element is a
        // deployment group. Any later elements are ignored.
        if (provider.getSelection() instanceof IStructuredSelection
                && (((IStructuredSelection) provider.getSelection()).getFirstElement() instanceof IDeploymentGroup)) {
            final IDeploymentGroup group = (IDeploymentGroup) ((IStructuredSelection) provider
                    .getSelection()).getFirstElement();

            // The validator returns null to accept the text. Any other string is shown as the
            // dialog's error message and blocks OK.
            IInputValidator inputValidator = new IInputValidator() {

                /**
                 *  (non-Javadoc)
                 * 
                 * @see org.eclipse.jface.dialogs.IInputValidator#isValid(java.lang.String)
                 */
                public String isValid(String newText) {
                    // The working folder may be null, in which case the file-name check below is
                    // skipped.
                    File baseFolder = DeploymentGroupManager.getInstance().getWorkingFolder();
                    // Null or all-whitespace names are rejected. Keeping the group's current name
                    // passes the duplicate check because of the equality test that follows.
                    if (newText == null || newText.trim().length() == 0)
                        return ResourceLoader.DeploymentGroupManager_VIEW_PLEASE_SPECIFY_A_NAME;
                    else if (!group.getName().equals(newText)
                            && DeploymentGroupManager.getInstance().checkGroupExists(newText))
                        return ResourceLoader.DeploymentGroupManager_VIEW_GROUP_WITH_SAME_NAME_ALREADY_EXISTS;
                    else if (baseFolder != null) {
                        // The name must also be accepted as a file name inside the working folder,
                        // and that check's result becomes the validator's answer.
                        return ServerProfileManagerUIUtil.isFileNameValid(baseFolder, newText);
                    }

                    return null;
                }
            };
            // The dialog is pre-filled with the current name. Display.getCurrent only returns a
            // display on the UI thread, so run is expected to be called there.
            InputDialog id = new InputDialog(Display.getCurrent().getActiveShell(),
                    ResourceLoader.DeploymentGroupManager_VIEW_RENAME,
                    ResourceLoader.DeploymentGroupManager_VIEW_SPECIFY_NEW_GROUP_NAME, group
                            .getName(), inputValidator);
            if (id.open() == Window.OK && id.getValue().length() > 0) {

                IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
                        .getActivePage();
                DeploymentGroupEditorInput input = new DeploymentGroupEditorInput(group);

                // The lookup must happen before renameDeploymentGroup, while the group still
                // matches the input the open editor was created with.
                IEditorPart part = page.findEditor(input);

                DeploymentGroupManager.getInstance().renameDeploymentGroup(group, id.getValue());
                // The group is looked up again by the new name, and that result is what the editor
                // will show.
                IDeploymentGroup newgroup = DeploymentGroupManager.getInstance()
                        .getDeploymentGroup(id.getValue());

                if (part != null) {
                    DeploymentGroupEditorInput ninput = new DeploymentGroupEditorInput(newgroup);
                    try {
                        // Re-initialising the existing editor site with the new input makes the
                        // open editor follow the renamed group. If that fails, the failure is
                        // logged with the new name and the viewer is still refreshed.
                        part.init(part.getEditorSite(), ninput);
                    } catch (PartInitException e) {
                        DeploymentManagerActivator
                                .writeLog(
                                        IStatus.ERROR,
                                        IStatus.OK,
                                        NLS
                                                .bind(
                                                        ResourceLoader.DEP_GROUP_EDITOR_ERROR_UPDATING_GROUP_IN_EDITOR,
                                                        id.getValue()), e);
                    }

                }

                // The groups viewer is reached through the content provider singleton, so the view
                // updates without holding a reference to it.
                DeploymentGroupsContentProvider.getInstance().getViewer().refresh();

            }

        }
    }

    /**
     * The action is enabled for exactly one selected element of any type. run itself checks that
     * the element is a deployment group.
     */
    protected boolean updateSelection(IStructuredSelection selection) {
        if (selection.size() == 1)
            return true;

        return false;
    }
}
