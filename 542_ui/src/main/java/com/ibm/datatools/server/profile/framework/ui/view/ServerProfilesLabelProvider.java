/*
 * Gives each kind of element in the server profiles view its text and workbench icon. Connection
 * profile nodes and server profiles show their names. The shared NO_PROFILES marker shows a prompt
 * text and no icon.
 */
package com.ibm.datatools.server.profile.framework.ui.view;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.ui.FrameworkResourceLoader;
import com.ibm.datatools.server.profile.framework.ui.view.nodes.ConnectionProfileNode;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Labels of the server profiles view: connection profile nodes as folders, server profiles by
 * name, and the hint shown while there is no profile.
 */
public class ServerProfilesLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		if (element instanceof ConnectionProfileNode) {
			return ((ConnectionProfileNode) element).getName();
		}
		if (element instanceof IServerProfile) {
			return ((IServerProfile) element).getName();
		}
		// Identity test: only the content provider's single marker object matches.
		if (element == GroupByConnectionProfileContentProvider.NO_PROFILES) {
			return FrameworkResourceLoader.ServerProfilesLabelProvider_CLICK_TO_CREATE_NEW_SERVER_PROFILE;
		}
		// Any other element falls back to LabelProvider, which uses its toString.
		return super.getText(element);
	}

	@Override
	public Image getImage(Object element) {
		ISharedImages images = PlatformUI.getWorkbench().getSharedImages();
		if (element instanceof ConnectionProfileNode) {
			return images.getImage(ISharedImages.IMG_OBJ_FOLDER);
		}
		if (element instanceof IServerProfile) {
			return images.getImage(ISharedImages.IMG_OBJ_FILE);
		}
		// No icon for anything else, including the NO_PROFILES prompt.
		return null;
	}
}
