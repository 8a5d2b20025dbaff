/*
 * Fills the shared export page with server profiles. Its input is the profile manager's full list,
 * shown through an ArrayContentProvider and labelled by profile name. Its choices are kept in
 * their own dialog settings section.
 */
package com.ibm.datatools.server.profile.framework.ui.wizard.pages;

import com.ibm.datatools.server.profile.framework.core.ServerProfileManager;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.ui.FrameworkResourceLoader;
import com.ibm.datatools.server.profile.framework.ui.util.ServerProfileManagerUIUtil;

import java.util.List;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;

/**
 * Export page of server profiles: every profile of the workspace, the chosen ones checked.
 */
public class ProfileExportWizardPage extends FrameworkExportWizardPage<IServerProfile> {

	public ProfileExportWizardPage(String pageName, List<IServerProfile> selectedItems) {
		// The chosen profiles go to the superclass, which checks them among the listed ones.
		super(pageName, FrameworkResourceLoader.ProfilePortWizardPage_pageTitle,
				FrameworkResourceLoader.ProfileExportWizardPage_pageDesc, selectedItems);
	}

	@Override
	protected IContentProvider getContentProvider() {
		return new ArrayContentProvider();
	}

	@Override
	protected ILabelProvider getLabelProvider() {
		return new LabelProvider() {
			@Override
			public String getText(Object element) {
				// Any element that is not a profile shows its string form; a null element shows
				// "null".
				return element instanceof IServerProfile ? ((IServerProfile) element).getName() : String.valueOf(element);
			}
		};
	}

	@Override
	protected Object getInput() {
		// ArrayContentProvider shows each element of the list the manager returns, in its order.
		return ServerProfileManager.getInstance().getProfiles();
	}

	@Override
	protected IDialogSettings getDialogSettings() {
		// The section name keeps this page's settings apart from the other import and export
		// pages.
		return ServerProfileManagerUIUtil.getDialogSettings("ServerProfileExport"); //$NON-NLS-1$
	}

	public void saveDialogSettings() {
		// The field's current values are put into the settings first, so the save writes what the
		// page shows.
		updateDialogSettings();
		ServerProfileManagerUIUtil.saveDialogSettings();
	}
}
