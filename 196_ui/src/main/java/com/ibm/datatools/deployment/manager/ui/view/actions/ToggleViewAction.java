/*
 * A radio-style view action that switches the Deployment Manager viewer between three hierarchies:
 * deployment groups (index 0), artifacts (1) and server profiles (2). The index fixes the label,
 * tooltip and image at construction time. run passes the same index to setHierarchyMode.
 */
package com.ibm.datatools.deployment.manager.ui.view.actions;

import com.ibm.datatools.deployment.manager.ui.ResourceLoader;
import com.ibm.datatools.deployment.manager.ui.view.DeploymentManagerViewer;
import com.ibm.datatools.server.profile.framework.ui.Activator;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.PlatformUI;

public class ToggleViewAction extends Action {

    private DeploymentManagerViewer fViewPart;
    private int fViewerIndex;

    /**
     * Create a new ToggleViewAction and configure its text and image for the viewer with the
     * specified index (0 groups, 1 artifacts, 2 server profiles).
     */
    public ToggleViewAction(DeploymentManagerViewer viewPart, int viewerIndex) {
        // The text starts empty and is set per index below. AS_RADIO_BUTTON makes JFace show the
        // action as a radio item, so only one of the sibling actions is checked at a time.
        super("", Action.AS_RADIO_BUTTON); //$NON-NLS-1$
        // This variable is never assigned, so setHelp below receives null.
        String contextHelpId = null;
        // Any index other than 0, 1 or 2 reaches Assert.isTrue(false), which throws
        // AssertionFailedException before the fields are stored.
        if (viewerIndex == 0) {
            setText(ResourceLoader.DeploymentManager_VIEW_TOOLBAR_GROUPS);
            setToolTipText(ResourceLoader.DeploymentManager_VIEW_TOOLBAR_GROUP_VIEW_BY_DEPLOYMENT_GROUPS);
            setImageDescriptor(ImageDescriptor.createFromImage(ResourceLoader.INSTANCE
                    .queryImageFromRegistry("deploymentGroup.gif"))); //$NON-NLS-1$
        } else if (viewerIndex == 1) {
            setText(ResourceLoader.DeploymentManager_ARTIFACTS);
            setToolTipText(ResourceLoader.DeploymentManager_VIEW_TOOLBAR_GROUP_VIEW_BY_ARTIFACTS);
            setImageDescriptor(ImageDescriptor.createFromImage(ResourceLoader.INSTANCE
                    .queryImageFromRegistry("artifact.gif"))); //$NON-NLS-1$
        } else if (viewerIndex == 2) {
            setText(ResourceLoader.DeploymentManager_VIEW_TOOLBAR_SERVER_PROFILES);
            setToolTipText(ResourceLoader.DeploymentManager_VIEW_TOOLBAR_GROUP_VIEW_BY_SERVER_PROFILES);
            // Unlike the other two images, this one comes from the server profile framework plugin
            // rather than ResourceLoader's registry.
            setImageDescriptor(Activator.getDefault().getImageDescriptor(
                    "server_profile.gif")); //$NON-NLS-1$
        }

        else
            Assert.isTrue(false);

        fViewPart = viewPart;
        fViewerIndex = viewerIndex;

        PlatformUI.getWorkbench().getHelpSystem().setHelp(this, contextHelpId);
    }

    /**
     * Returns the hierarchy index this action selects, as given to the constructor.
     */
    public int getViewerIndex() {
        return fViewerIndex;
    }

    public void run() {
        // The stored index is handed to the viewer unchanged, so it must be one that
        // setHierarchyMode accepts.
        fViewPart.setHierarchyMode(fViewerIndex);
    }
}
