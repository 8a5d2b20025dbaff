package com.ibm.datatools.project.ui.ldm.internal.extensions.editors.forms;

import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;
import com.ibm.datatools.core.internal.ui.interaction.editor.forms.AbstractDataModelEditorForm;

import org.eclipse.swt.widgets.Composite;

/**
 * 
 * This class contains the contents of the LDM editor, and defines the sections that are displayed. Of note:<br>
 * 
 * <li>The 'Imported' section is editable.<br>
 * 
 *
 */
public class LogicalDataModelEditorForm extends AbstractDataModelEditorForm {

	/**
	 * The constuctor
	 * 
	 * @param editor
	 *            - the editor
	 */
	public LogicalDataModelEditorForm(DataModelEditor editor, Composite parent, String title) {
		super(editor, parent, title);
	}

	/**
	 * Creates the "Metadata" section. This section will not be displayed for the LDM editor.
	 * 
	 * @param parent
	 *            - the parent composite
	 */
	protected void createMetadataInfoSection(Composite parent) {
		//this section is not displayed in the LDM editor.
	}

	/**
	 * Creates the "Referenced Logical Models" section.
	 * 
	 * @param parent
	 *            - the parent composite
	 */
	protected void createReferenceModelsInfoSection(Composite parent) {
		// 'Referenced Logical Models' section
		ReferencedLogicalModels section = new ReferencedLogicalModels(editor, this, parent);
		addPart(section);
	}

	/**
	 * Creates the "Fragments" section.
	 * 
	 * @param parent
	 *            - the parent composite
	 */
	protected void createFragmentsInfoSection(Composite parent) {
		// 'Fragments' section
		Fragments section = new Fragments(editor, this, parent);
		addPart(section);
	}

	/**
	 * Creates the "Imported" section.
	 * 
	 * @param parent
	 *            - the parent composite
	 */
	protected void createImportedModelsSection(Composite parent) {
		// 'Imported Logical Models' section
		ImportedLogicalModels section = new ImportedLogicalModels(editor, this, parent);
		addPart(section);
	}

}
