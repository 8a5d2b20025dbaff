/*
 * Base form section for the data model editor. The constructor creates a titled section, registers
 * it with the managed form and then calls the subclass hooks for title, description and controls.
 */
package com.ibm.datatools.core.internal.ui.interaction.editor.forms;

import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public abstract class AbstractEditorSection extends SectionPart {

	protected DataModelEditor editor;

	protected abstract void createSectionControls();

	protected abstract String getTitle();

	protected abstract String getDescription();

	private void createSection() {
		getSection().setText(getTitle());
		getSection().setDescription(getDescription());
		createSectionControls();
	}

	protected FormToolkit getToolkit() {
		return this.getManagedForm().getToolkit();
	}

	/**
	 * initialize must come before createSection, because getToolkit reaches the toolkit through
	 * getManagedForm. The subclass hooks run inside this superclass constructor, so subclass field
	 * initializers would later overwrite what they assign.
	 */
	public AbstractEditorSection(DataModelEditor editor, IManagedForm managedForm, Composite parent) {
		super(parent, managedForm.getToolkit(), Section.TITLE_BAR | Section.DESCRIPTION);
		this.editor = editor;
		initialize(managedForm);
		createSection();
	}

	public AbstractEditorSection(DataModelEditor editor, IManagedForm managedForm,
			Composite parent, int style) {
		super(parent, managedForm.getToolkit(), style);
		this.editor = editor;
		initialize(managedForm);
		createSection();
	}

	public void handleEvent(Notification notification) {
		// default implementation, does nothing
		// subclass this when needed
	}

	/**
	 * Reports every section as stale unless a subclass overrides this.
	 */
	public boolean isStale() {
		// default implementation, allow all sections to be stale, unless a
		// subclass preempts this behavior
		return true;

	}

}
