/*
 * Provides the logical data model editor: after the base editor builds its part control it creates
 * and fills its form, refreshes that form after each file load, and shows the logical model icon
 * as title image.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.editors;

import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.project.ui.ldm.extensions.ExtensionsPlugin;
import com.ibm.datatools.project.ui.ldm.internal.extensions.editors.forms.LogicalDataModelEditorForm;

import org.eclipse.core.resources.IFile;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

public class LogicalDataModelEditor extends DataModelEditor {

	private static final String TITLE = ResourceLoader.getResourceLoader().queryString(
			"DATATOOLS.LOGICAL.UI.LOGICAL.EDITOR.TITLE");

	protected String getEditorTitle() {
		return TITLE;
	}

	protected void createForm(Composite parent) {
		form = new LogicalDataModelEditorForm(this, parent, getEditorTitle());
		form.createFormContent();
	}

	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		createForm(parent);
	}

	public void onFileLoaded(IFile file) {
		super.onFileLoaded(file);
		// Runs after the base load and expects form to be set, which createForm does during
		// createPartControl.
		form.refresh();
	}

	public Image getTitleImage() {
		// The icon is loaded once, then served from the plugin's image registry.
		return ExtensionsPlugin.getDefault().queryImageFromRegistry(ExtensionsPlugin.LOGICAL_MODEL);
	}
}
