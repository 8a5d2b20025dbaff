/*
 * Form editor for one server profile. init accepts only a ServerProfileEditorInput, takes the part
 * title from it and fetches the profile once; addPages installs the single MainPage. Saving first
 * pushes each page's UI state into that cached profile through updateModel, then persists it with
 * ServerProfileManager. The dirty flag is cleared only when persisting succeeds. Pages report
 * edits by calling setDirty, which notifies the workbench.
 */
package com.ibm.datatools.server.profile.framework.ui.editor;

import com.ibm.datatools.server.profile.framework.core.ServerProfileManager;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.ui.Activator;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.MainPage;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.ServerProfileFrameworkEditorPage;

import java.io.IOException;
import java.util.HashMap;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.IFormPage;

public class ServerProfileFrameworkEditor extends FormEditor {

	public IServerProfile getProfile() {
		return profile;
	}
	
	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		// The base init runs before the type check, so the site and input are already recorded
		// when a wrong input makes init fail.
		super.init(site, input);

		if (!(input instanceof ServerProfileEditorInput)) {
			throw new PartInitException(
					"Wrong editor input type." //$NON-NLS-1$
			);
		}

		updateTitle(input);

		// The profile is looked up once here and cached, and getProfile returns this same object
		// for the editor's lifetime.
		profile = ((ServerProfileEditorInput)input).getProfile();
	}

	private void updateTitle(IEditorInput input) {
		// update title
		setPartName(input.getName());
		setTitleToolTip(input.getToolTipText());
	}

	@Override
	protected void addPages() {
		try {
			IFormPage page = new MainPage(this, MAIN_PAGE_ID, null);
			// The map is static and shared by every editor instance, so each call replaces the
			// entry for this id with the newest editor's page.
			ID_TO_FORM_PAGE_MAP.put(MAIN_PAGE_ID, page);
			addPage(page);
		}
		catch (PartInitException e) {
			// A page that fails to initialize is only logged, leaving the editor without its main
			// page.
			Activator.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
		}
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
		// notify pages
		// only one page so no need to check for active page
		for (Object pobj : this.pages) {
			if (pobj instanceof ServerProfileFrameworkEditorPage) {
				ServerProfileFrameworkEditorPage page = (ServerProfileFrameworkEditorPage) pobj;
				// Pages write their UI values into the cached profile before it is persisted; page
				// objects of other types are skipped.
				page.updateModel(getProfile());
			}
		}

		try {
			// persist profile
			ServerProfileManager.getInstance().saveProfile(getProfile());
		}
		catch (IOException e) {
			Activator.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);			
			// a canceled save keeps the editor open when it is being closed
			if (monitor != null) {
				monitor.setCanceled(true);
			}
			// Returning here skips setDirty(false), so the editor stays dirty and the save can be
			// retried.
			return;
		}
		
		// no longer dirty
		setDirty(false);
	}

	@Override
	public void doSaveAs() {
		// Saves in place with no monitor, which is why doSave checks the monitor for null;
		// isSaveAsAllowed returns false, so the workbench does not offer Save As.
		doSave(null);
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	@Override
	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean value) {
		dirty = value;
		// PROP_DIRTY makes the workbench re-query isDirty and refresh its save state.
		firePropertyChange(PROP_DIRTY);
	}

	public IConnectionProfile getConnectionProfile() {
		// Resolves the connectivity profile by the name the server profile stores; with no profile
		// loaded, null is returned without asking ProfileManager.
		if (getProfile() != null) {
			return ProfileManager.getInstance().getProfileByName(
					getProfile().getConnectionProfileName()
			);
		}
		return null;
	}
	public static final String EDITOR_ID =			
		"com.ibm.datatools.server.profile.framework.ui.editor.ServerProfileFrameworkEditorID"; //$NON-NLS-1$
	
	protected static HashMap<String, IFormPage> ID_TO_FORM_PAGE_MAP = new HashMap<String, IFormPage>();
	// main page id
	protected static final String MAIN_PAGE_ID = 
		"com.ibm.datatools.framework.editor.pages.MainPage"; //$NON-NLS-1$
	
	public static final String FRAMEWORK_OPTIONS_EDITOR_TAB_EXT_ID = "com.ibm.datatools.server.profile.framework.ui.editor.frameworkOptionsTab"; //$NON-NLS-1$
	
	protected IServerProfile profile;
	protected boolean dirty = false;
}
