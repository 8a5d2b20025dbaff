package com.ibm.datatools.server.profile.framework.ui.editor.pages;

import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisHandler;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Base class for options (tabs) to be set on the framework editor
 */
public abstract class GenericFrameworkEditorOptionsTab {
	
	protected IServerProfile profile;
	protected ServerProfileFrameworkEditorPage page;
	protected DiagnosisHandler diagHandler;

	/**
	 * Public no-argument constructor, needed when an extension class is created through
	 * createExecutableExtension; init must then be called before use.
	 */
	public GenericFrameworkEditorOptionsTab() {
		
	}
	
	public GenericFrameworkEditorOptionsTab(ServerProfileFrameworkEditorPage page) {
		init(page);
	}

	/**
	 * Get tab contents to create a new tab
	 * @param toolkit Parent form toolkit
	 * @param parent parent form of the page
	 * @return Composite representing contents of the tab
	 */
	public abstract Composite getTabContents(FormToolkit toolkit, Composite parent);

	/**
	 * Notify the model of UI changes
	 * @param profile
	 */
	protected abstract void updateServerProfileModelObject(IServerProfile profile);
	
	/**
	 * Initialize this tab options with a form and editor reference.
	 * @param page Server profile framework editor page this option is added to.
	 * This modifier is responsible for initializing the following:
	 *      profile
	 *      page
	 *      diagHandler
	 */
	public void init(ServerProfileFrameworkEditorPage page) {
		// The profile comes from the page's editor and is null if the editor found no profile.
		this.profile = page.getEditor().getProfile();
		this.page = page;
		diagHandler = page.getDiagnosisHandler();
	}
	
	/**
	 * Marks the owning page dirty after a change in this tab
	 */
	protected void fireNotifyChange(Object source) {
		// The source is not used; any change marks the page dirty, which also marks the editor
		// dirty.
		page.setDirty(true);
	}
	
	public IManagedForm getManagedForm() {
		return page.getManagedForm();
	}
	
	/**
	 * Get the tab's icon
	 * @return Image representing the tab
	 */
	public Image getTabIcon() {
		// Null puts no image on the tab; subclasses override to supply one.
		return null;
	}
	
}
