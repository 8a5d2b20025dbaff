/*
 * Plugs a referenced-models section into the data model editor through the section extension
 * interface. Each call to getSectionExtension builds a new ReferencedDomainModels section from the
 * given editor, managed form and parent composite, so no section is kept or shared between calls.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.editors.forms;

import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;
import com.ibm.datatools.core.internal.ui.interaction.editor.forms.AbstractEditorSection;
import com.ibm.datatools.core.internal.ui.interaction.editor.forms.ReferencedModelInfoSectionExtension;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;

public class ReferencedModelsSectionExtension implements ReferencedModelInfoSectionExtension {

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.interaction.editor.forms.ReferencedModelInfoSectionExtension#getSectionExtension(com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor, org.eclipse.ui.forms.IManagedForm, org.eclipse.swt.widgets.Composite)
	 */
	public AbstractEditorSection getSectionExtension(final DataModelEditor editor, final IManagedForm managedForm, final Composite parent) {
		return new ReferencedDomainModels(editor, managedForm, parent);
	}
}
