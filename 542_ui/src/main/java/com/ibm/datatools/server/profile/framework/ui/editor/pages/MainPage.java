/*
 * Lays out the editor's form page as a tab folder holding a connection info tab, an application
 * settings tab, and tabs contributed through the frameworkOptionsTab extension point. Each tab is
 * a GenericFrameworkEditorOptionsTab initialized with this page, so its edits mark this page and
 * the editor dirty. createTab stores each tab object as its CTabItem's data. On save, updateModel
 * walks the items and has each tab copy its UI values into the profile. A contributed tab is shown
 * only when the profile has the nature its contribution names.
 */
package com.ibm.datatools.server.profile.framework.ui.editor.pages;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.ui.Activator;
import com.ibm.datatools.server.profile.framework.ui.FrameworkResourceLoader;
import com.ibm.datatools.server.profile.framework.ui.editor.ServerProfileFrameworkEditor;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.ApplicationSettingsTab;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.connection.ConnectionInfoTab;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public class MainPage extends ServerProfileFrameworkEditorPage {

	public MainPage(ServerProfileFrameworkEditor editor, String id, String title) {
		super(editor, id, title);
	}
	
	@Override
	protected void createFormContent(IManagedForm managedForm) {
		ScrolledForm form = managedForm.getForm();
		// Kept in the field because createTab and createTabFolder read the toolkit from here.
		this.toolkit = managedForm.getToolkit();
		this.toolkit.decorateFormHeading(form.getForm());
		GridLayout layout = new GridLayout();
		form.getBody().setLayout(layout);
		
		// create the tab folder
		tabFolder = createTabFolder(form.getBody(), SWT.BORDER);

		// add Connection Info tab
		createConnectionInfoTab(tabFolder, editor.getProfile());
		
		// add App Settings tab
		CTabItem appSettingsTab = createApplicationSettingsTab(tabFolder, editor.getProfile());
		
		// add any other saved tabs
		createContributedTabs(tabFolder, editor.getProfile());			
		
		// Reflowing after all tabs exist lets the scrolled form recompute its size around their
		// contents.
		form.reflow(true);
		tabFolder.setSelection(appSettingsTab);
	}
	
	private CTabItem createConnectionInfoTab(CTabFolder tabFolder, IServerProfile profile) {
		ConnectionInfoTab conInfoTab = new ConnectionInfoTab();
		// init runs before createTab so the profile, page and diagnosis handler fields are set
		// when getTabContents builds the tab's controls.
		conInfoTab.init(this);
		return createTab(toolkit, tabFolder,
				FrameworkResourceLoader.MainPage_connectionProperties, conInfoTab);
	}
	
	private CTabItem createApplicationSettingsTab(CTabFolder tabFolder, IServerProfile profile) {
		ApplicationSettingsTab appSettingsTab = null;
		appSettingsTab = new ApplicationSettingsTab();
		appSettingsTab.init(this);
		return createTab(toolkit, tabFolder,
				FrameworkResourceLoader.DatabaseSettings, appSettingsTab);
	}

	private void createContributedTabs(CTabFolder tabFolder, IServerProfile profile) {
		try {
			IExtensionRegistry reg = Platform.getExtensionRegistry();
			IConfigurationElement[] config = reg.getConfigurationElementsFor(ServerProfileFrameworkEditor.FRAMEWORK_OPTIONS_EDITOR_TAB_EXT_ID);
			for (IConfigurationElement e : config) {
				try {
				// Instantiates the class named by the element's class attribute; an object that is
				// not a GenericFrameworkEditorOptionsTab is ignored.
				final Object object = e.createExecutableExtension("class"); //$NON-NLS-1$
				if (object instanceof GenericFrameworkEditorOptionsTab) {
					GenericFrameworkEditorOptionsTab page = (GenericFrameworkEditorOptionsTab)object; 
					// The tab is initialized even when the nature check below fails and it is
					// never shown.
					page.init(this);
					String natureID = e.getAttribute("natureId"); //$NON-NLS-1$
					String title = e.getAttribute("title"); //$NON-NLS-1$
					// getNatureById decides visibility; a null profile would throw here, and the
					// per-element catch logs it.
					if (profile.getNatureById(natureID) != null) {
						createTab(toolkit, tabFolder, title, page);
					}
				}
				}
				catch (Exception ex) {
					// Each contribution fails on its own: the error is logged and the loop moves
					// on to the next element.
					Activator.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
				}
			}
		}
		catch (Exception ex) {
			// Catches failures in reading the extension registry itself; the built-in tabs already
			// exist by then.
			Activator.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
		}
	}

	/**
	 * Create a new tab on the folder that draws a composite located in the
	 * given form.
	 * Extensions (GenericFrameworkEditorOptionsTab.class) may use this method
	 * to create their tabs.
	 * @param toolkit form toolkit
	 * @param tabFolder Tab folder where to add the tab
	 * @param title Title of the tab
	 * @param page object implementing GenericFrameworkEditorOptionsTab
	 * @return instance of the given tab's CTabItem
	 */
	protected CTabItem createTab(FormToolkit toolkit, CTabFolder tabFolder, String title,
			GenericFrameworkEditorOptionsTab page) {
		CTabItem item = new CTabItem(tabFolder, SWT.NONE);
		item.setText(title);
		// Contents are created with the folder as parent because CTabItem.setControl requires the
		// control to be a child of that folder.
		item.setControl(page.getTabContents(toolkit, tabFolder));
		// updateModel casts this data back to GenericFrameworkEditorOptionsTab, so every item in
		// the folder must be made through this method.
		item.setData(page);
		// The base getTabIcon returns null, which leaves the item without an image unless a tab
		// overrides it.
		item.setImage(page.getTabIcon());
		return item;
	}

	private CTabFolder createTabFolder(Composite parent, int style) {
		CTabFolder tabFolder = new CTabFolder (parent, style);
		toolkit.adapt(tabFolder);
		tabFolder.setLayout(new GridLayout());
		tabFolder.setBorderVisible(true)	;
		tabFolder.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		// Display.getCurrent is non-null only on the UI thread, so this must run there; system
		// colors belong to the display and are not disposed here.
		Display display = Display.getCurrent();
		// Four colors with stops at 25, 50 and 100 percent, drawn vertically: the title gradient
		// color fills the first quarter, fades to white by the middle, then stays white to the
		// bottom.
		tabFolder.setSelectionBackground(
				new Color[]{
						display.getSystemColor(SWT.COLOR_TITLE_BACKGROUND_GRADIENT),
						display.getSystemColor(SWT.COLOR_TITLE_BACKGROUND_GRADIENT),
						display.getSystemColor(SWT.COLOR_WHITE),
						display.getSystemColor(SWT.COLOR_WHITE)},			
						new int [] {25, 50, 100}, true);
		return tabFolder;
	}

	/**
	 * Update model on the page if it's dirty
	 */
	@Override
	public void updateModel(IServerProfile profile) {
		// don't update model if not dirty
		if (!isDirty())
			return;
		
		// iterate through all tabs and update models
		for (CTabItem item : tabFolder.getItems()) {
			// Relies on createTab having stored the tab object as the item's data; a non-dirty
			// page never reaches this loop.
			GenericFrameworkEditorOptionsTab page = (GenericFrameworkEditorOptionsTab) item.getData();
			page.updateServerProfileModelObject(profile);
		}
	}

	private CTabFolder tabFolder;
}
