/*
 * Builds the connection tab of the profile editor, a three-column composite that FormPageUtil
 * fills with the profile's connection profile name and its product and version display strings.
 * The composite is tagged with a workbench help context, and the tab icon comes from the plugin's
 * image registry. updateServerProfileModelObject has an empty body, so this tab writes nothing
 * back to the profile.
 */
package com.ibm.datatools.server.profile.framework.ui.editor.pages.connection;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.core.util.ServerProfileUtil;
import com.ibm.datatools.server.profile.framework.ui.Activator;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.GenericFrameworkEditorOptionsTab;
import com.ibm.datatools.server.profile.framework.ui.editor.util.FormPageUtil;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ConnectionInfoTab extends GenericFrameworkEditorOptionsTab{

	@Override
	public Composite getTabContents(FormToolkit toolkit, Composite parent){
	    	Composite controlParent = toolkit.createComposite(parent);

	    	// Three columns, the grid the controls built by FormPageUtil are laid out in.
	    	GridLayout glControlParent = new GridLayout(3, false);

	    	controlParent.setLayout(glControlParent);

	    	FormPageUtil.createDatabaseDefinitionControls(toolkit, page.getManagedForm().getForm(), 0, controlParent, profile.getConnectionProfileName(),
	    			ServerProfileUtil.getInstance().getProductDisplayString(profile),
	    			ServerProfileUtil.getInstance().getVersionDisplayString(profile));
	    	//help doc
	    	PlatformUI.getWorkbench().getHelpSystem().setHelp(controlParent, "com.ibm.datatools.server.profile.framework.ui.profedit_conn");

	    	return controlParent;
	}

	/**
	 * Left empty, so changes on this tab never reach the profile.
	 */
	@Override
	protected void updateServerProfileModelObject(IServerProfile profile) {

	}

	@Override
	public Image getTabIcon() {
		// Looked up by file name in the plugin's image registry.
		return Activator.getDefault().queryImageFromRegistry("connection.gif");
	}

}
