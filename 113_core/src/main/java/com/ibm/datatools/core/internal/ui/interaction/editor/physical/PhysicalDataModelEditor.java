package com.ibm.datatools.core.internal.ui.interaction.editor.physical;

import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import org.eclipse.core.resources.IFile;
import org.eclipse.swt.widgets.Composite;

/**
 * Provides the Physical Data Model Editor.
 * 
 */
public class PhysicalDataModelEditor extends DataModelEditor {

	private static final String TITLE = ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_TITLE;

	/**
	 * Creates the form.
	 * 
	 * @param parent -
	 *            parent composite
	 */
	private void createForm(Composite parent) {
		// The form is kept in the inherited field so onFileLoaded can refresh it later.
		this.form = new PhysicalDataModelEditorForm(this, parent, TITLE);
		this.form.createFormContent();
	}

	/**
	 * Creates the form and content for the editor.
	 * 
	 * @param parent -
	 *            parent composite
	 */
	@Override
	public void createPartControl(Composite parent) {
		// The superclass sets up the editor first; the form is built afterwards, so it is created
		// once per part control.
		super.createPartControl(parent);
		createForm(parent);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor#onFileLoaded(org.eclipse.core.resources.IFile)
	 */
	@Override
	public void onFileLoaded(IFile file) {
		super.onFileLoaded(file);
		// Only a form still open is refreshed: the Data Project Explorer may hand the model to an
		// editor already closed.
		refreshForm();
	}

}
