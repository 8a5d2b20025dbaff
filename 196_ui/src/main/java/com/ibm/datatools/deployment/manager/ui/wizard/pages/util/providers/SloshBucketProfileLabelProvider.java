package com.ibm.datatools.deployment.manager.ui.wizard.pages.util.providers;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * The name of a server profile in the profile selection lists.
 */
public class SloshBucketProfileLabelProvider extends LabelProvider {
	public String getText(Object element) {
		return element instanceof IServerProfile ? ((IServerProfile) element).getName() : super.getText(element);
	}
}
