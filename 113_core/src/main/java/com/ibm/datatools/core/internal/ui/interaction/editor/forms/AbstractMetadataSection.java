/*
 * Abstract base for metadata sections that only forwards an explicit section style, so each
 * subclass picks its own style bits.
 */
package com.ibm.datatools.core.internal.ui.interaction.editor.forms;

import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;

public abstract class AbstractMetadataSection extends AbstractEditorSection {

	public AbstractMetadataSection(DataModelEditor editor, IManagedForm managedForm,
			Composite parent, int style) {
		super(editor, managedForm, parent, style);
	}

}
