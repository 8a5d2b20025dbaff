package com.ibm.datatools.core.internal.ui.interaction.editor.forms;

import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;

/**
 * Interface for adding an extension to the referenced model info section.
 */
public interface ReferencedModelInfoSectionExtension {
	/**
	 * Returns a section built for the given editor, form and parent, to go with the referenced
	 * model info section.
	 */
	public AbstractEditorSection getSectionExtension(DataModelEditor editor, IManagedForm form, Composite parent);

}
