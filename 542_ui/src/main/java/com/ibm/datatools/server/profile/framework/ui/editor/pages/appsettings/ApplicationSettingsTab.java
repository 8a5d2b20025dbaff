/*
 * Builds the application settings tab of the profile editor. getTabContents creates a three-column
 * composite and asks the factory for a content object that matches the profile's product and
 * version. It fills that content from the profile and then registers this tab as its selection
 * listener. Selection and modify events are all passed to fireNotifyChange with their source.
 * updateServerProfileModelObject copies the content's values back into a given profile.
 */
package com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.ui.Activator;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.GenericFrameworkEditorOptionsTab;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * This tab provides the user access to the properties of the database profile
 */
public class ApplicationSettingsTab extends GenericFrameworkEditorOptionsTab
		implements SelectionListener, ModifyListener {

	// The platform-specific content of this tab
	private ApplicationSettingsTabContent tabContent;

	public ApplicationSettingsTab() {
		super();
	}

	@Override
	public Composite getTabContents(FormToolkit toolkit, Composite parent) {
		// We need our own control parent since parent is a SWT Scrolled
		// Composite!
		Composite controlParent = toolkit.createComposite(parent);
		// Three columns so that content whose outer composite spans three columns, as in
		// BaseApplicationSettingsTabContent, takes the full width.
		GridLayout glControlParent = new GridLayout(3, false);
		controlParent.setLayout(glControlParent);
		// Create the tab content
		tabContent = ApplicationSettingsTabContentFactory
				.createApplicationSettingsTabContent(profile.getProduct(),
						profile.getVersion(), toolkit, getManagedForm(),
						controlParent, 0);
		// The load runs before this tab becomes a listener, so the modify events raised while the
		// fields are filled reach no listener and do not mark the editor as changed.
		tabContent.loadFromModel(profile);
		tabContent.addSelectionListener(this);
		// Set the help context ID
		PlatformUI.getWorkbench().getHelpSystem().setHelp(controlParent,
				"com.ibm.datatools.server.profile.framework.ui.profedit_dbsettings");
		return controlParent;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.server.profile.framework.ui.editor.pages.GenericFrameworkEditorOptionsTab#
	 * updateServerProfileModelObject
	 * (com.ibm.datatools.server.profile.framework.core.model.IServerProfile)
	 */
	public void updateServerProfileModelObject(IServerProfile profile) {
		// tabContent is assigned only in getTabContents, so this may be called only after the tab
		// contents have been built.
		tabContent.updateModel(profile);
	}

	public void widgetDefaultSelected(SelectionEvent sEvent) {
		// Default selection, such as pressing Enter, counts as a change just like a plain
		// selection.
		fireNotifyChange(sEvent.getSource());
	}

	public void widgetSelected(SelectionEvent sEvent) {
		fireNotifyChange(sEvent.getSource());
	}

	public void modifyText(ModifyEvent e) {
		fireNotifyChange(e.getSource());
	}

	public Image getTabIcon() {
		return Activator.getDefault().queryImageFromRegistry("jdbc_16.gif");
	}
}
