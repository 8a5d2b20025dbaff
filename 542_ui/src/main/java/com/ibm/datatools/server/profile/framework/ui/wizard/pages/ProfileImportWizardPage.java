/*
 * Import page that lists the server profile files found in a folder and lets the user check which
 * ones to import. The content provider expects the viewer input to be a folder path string. It
 * keeps the files ending in ".serverProfile", loads each through ServerProfilePersistence, and
 * returns the loaded profiles, which the label provider shows by name. Dialog settings are kept
 * under the "ServerProfileImport" section.
 */
package com.ibm.datatools.server.profile.framework.ui.wizard.pages;

import com.ibm.datatools.server.profile.framework.core.ServerProfilePersistence;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.ui.FrameworkResourceLoader;
import com.ibm.datatools.server.profile.framework.ui.util.ServerProfileManagerUIUtil;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page for importing server profile files
 */
public class ProfileImportWizardPage extends FrameworkImportWizardPage<IServerProfile> {

	public ProfileImportWizardPage(String pageName) {
		super(pageName, FrameworkResourceLoader.ProfilePortWizardPage_pageTitle,
				FrameworkResourceLoader.ProfileImportWizardPage_pageDesc);
	}

	@Override
	protected String getArtifactFileExtension() {
		return ".serverProfile";
	}

	@Override
	protected IContentProvider getContentProvider() {
		return new IStructuredContentProvider(){

			@Override
			public Object[] getElements(Object inputElement) {
				// Stays null when the input is not a String or does not name an existing
				// directory, so the viewer then gets no elements.
				Object[] children = null;
				if (inputElement instanceof String) {
					File folder = new File((String)inputElement);
					if (folder.exists() && folder.isDirectory()) {
						List<IServerProfile> profiles = new ArrayList<IServerProfile>();
						FilenameFilter filter = new FilenameFilter() {
							/**
							 * @see FilenameFilter#accept(File, String)
							 */
							public boolean accept(File dir, String name) {
								// Same suffix as getArtifactFileExtension; changing one without
								// the other would make the table and the page's extension
								// disagree.
								return name.endsWith(".serverProfile");
							}
						};
						for (File file : folder.listFiles(filter)) {
							IServerProfile profile = ServerProfilePersistence.loadServerProfileFromFile(file);
							// Files that fail to load (null) are left out silently instead of
							// showing as rows.
							if (profile != null) profiles.add(profile);
						}
						children = profiles.toArray();
					}
				}
				return children;
			}

			@Override
			public void dispose() {
			}

			@Override
			public void inputChanged(Viewer viewer, Object oldInput,
					Object newInput) {
			}
		};
	}

	@Override
	protected ILabelProvider getLabelProvider() {
		return new LabelProvider(){
			@Override
			public String getText(Object element) {
				if (element instanceof IServerProfile) {
					return ((IServerProfile)element).getName();
				}
				else {
					// Fallback for any element that is not a profile, shown through its toString.
					return element.toString();
				}
			}
		};
	}

	@Override
	protected IServerProfile loadArtifactFromFile(File file) {
		return ServerProfilePersistence.loadServerProfileFromFile(file);
	}

	@Override
	protected IDialogSettings getDialogSettings() {
		return ServerProfileManagerUIUtil.getDialogSettings("ServerProfileImport");
	}

	@Override
	public void saveDialogSettings() {
		// The inherited method first puts the current values into the section; the utility call
		// then writes the settings out, so this order matters.
		super.updateDialogSettings();
		ServerProfileManagerUIUtil.saveDialogSettings();
	}

	@Override
	public void createControl(Composite parent) {
		super.createControl(parent);
		// The help context is attached to the parent only after the superclass has built the
		// page's controls.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.server.profile.framework.ui.profimport");
	}
}
