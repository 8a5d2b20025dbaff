/*
 * Marks invalid server profiles and unresolvable deployment artifacts in the Deployment Manager
 * tree with an error overlay icon and a bracketed suffix on the label. decorate picks its check
 * from the element's type: profile nodes are tested with IServerProfile.isValid, and artifact
 * elements with DeploymentManagerUtil.isArtifactReferenceValid. The instance listens to the
 * ServerProfileManager singleton from construction until dispose. It passes profile additions and
 * changes on to DeploymentManagerErrorDecoratorManager and ignores deletions and renames.
 * fireLabelChangedEvent moves label-change notifications onto the UI thread.
 */
package com.ibm.datatools.deployment.manager.ui.view.provider.label;

import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.util.DeploymentManagerUtil;
import com.ibm.datatools.deployment.manager.ui.ResourceLoader;
import com.ibm.datatools.deployment.manager.ui.view.nodes.ProfileNode;
import com.ibm.datatools.deployment.manager.ui.view.nodes.RootArtifactNode;
import com.ibm.datatools.deployment.manager.ui.view.nodes.RootProfileNode;
import com.ibm.datatools.server.profile.framework.core.ServerProfileManager;
import com.ibm.datatools.server.profile.framework.core.listeners.IServerProfileListener;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILightweightLabelDecorator;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.swt.widgets.Display;

public class DeploymentManagerErrorDecorator extends LabelProvider implements
		ILightweightLabelDecorator, IServerProfileListener {

	public DeploymentManagerErrorDecorator() {
		// Registration starts here, so every instance stays in the singleton manager's listener
		// list until dispose or finalize removes it.
		ServerProfileManager.getInstance().addServerProfileListener(this);
	}

	/**
	 * Listener removal happens when the decorator is disposed, and again when the object is
	 * finalized.
	 */
	protected void finalize() throws Throwable {
		super.finalize();
		ServerProfileManager.getInstance().removeServerProfileListener(this);
	}

	public void dispose() {
		// Pairs with the registration in the constructor; without it the singleton manager keeps a
		// reference to this decorator and keeps calling it.
		ServerProfileManager.getInstance().removeServerProfileListener(this);
		super.dispose();
	}
	
	public void decorate(Object element, IDecoration decoration) {
		if (element instanceof ProfileNode) {
			ProfileNode profileNode = (ProfileNode) element;
			IServerProfile serverProfile = profileNode.getProfile();
			// Example: a profile whose problem description is "no connection" gets the error
			// overlay and the label suffix " [no connection]".
			if (!serverProfile.isValid()) {
				decoration.addOverlay(com.ibm.datatools.server.profile.framework.ui.Activator.getDefault().getImageDescriptor("error_ovr.gif"));
				decoration.addSuffix(new StringBuilder(" [").append(serverProfile.getProblemDescription()).append(']').toString()); //$NON-NLS-1$
			}
		}else if (element instanceof RootProfileNode){
			RootProfileNode profileNode = (RootProfileNode) element;
			// Root nodes carry only a name, so the profile is looked up in the manager; a null
			// result, meaning no profile of that name, leaves the element undecorated.
			IServerProfile serverProfile = ServerProfileManager.getInstance().getProfile(profileNode.getName());
			if (serverProfile != null && !serverProfile.isValid()) {
				decoration.addOverlay(com.ibm.datatools.server.profile.framework.ui.Activator.getDefault().getImageDescriptor("error_ovr.gif"));
				decoration.addSuffix(new StringBuilder(" [").append(serverProfile.getProblemDescription()).append(']').toString()); //$NON-NLS-1$
			}
		}else if (element instanceof IDeployArtifact) {
			// Invalid artifacts get a fixed missing-artifact message rather than a description
			// specific to the item.
			if (!DeploymentManagerUtil.isArtifactReferenceValid((IDeployArtifact) element)) {
				decoration.addOverlay(com.ibm.datatools.server.profile.framework.ui.Activator.getDefault().getImageDescriptor("error_ovr.gif")); //$NON-NLS-1$
				decoration.addSuffix(new StringBuilder(" [").append(ResourceLoader.DeploymentManagerErrorDecorator_ARTIFACT_IS_MISSING).append(']').toString()); //$NON-NLS-1$
			}
		}else if (element instanceof RootArtifactNode) {
			// Root artifact nodes are checked by their file path instead of by an artifact object.
			if (!DeploymentManagerUtil.isArtifactReferenceValid(((RootArtifactNode) element).getFilePath())) {
				decoration.addOverlay(com.ibm.datatools.server.profile.framework.ui.Activator.getDefault().getImageDescriptor("error_ovr.gif")); //$NON-NLS-1$
				decoration.addSuffix(new StringBuilder(" [").append(ResourceLoader.DeploymentManagerErrorDecorator_ARTIFACT_IS_MISSING).append(']').toString()); //$NON-NLS-1$
			}
		}
	}

	protected void fireLabelChangedEvent(final LabelProviderChangedEvent event) {
		// asyncExec queues the notification on the display thread and returns at once, so the
		// caller can be on any thread while the viewer's label listeners still run on the UI
		// thread.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				fireLabelProviderChanged(event);
			}});
	}

	public void serverProfileAdded(IServerProfile profile) {
		// Additions and changes are handled the same way, by handing the profile to
		// DeploymentManagerErrorDecoratorManager.
		DeploymentManagerErrorDecoratorManager.fireLabelDecorateEvent(profile);
	}

	public void serverProfileChanged(IServerProfile profile) {
		DeploymentManagerErrorDecoratorManager.fireLabelDecorateEvent(profile);
	}

	/**
	 * Deleted and renamed profiles trigger no redecoration from this listener.
	 */
	public void serverProfileDeleted(IServerProfile profile) {
		// NOP at present		
	}

	public void serverProfileRenamed(IServerProfile profile, String oldname) {
		// NOP at present		
	}
}
