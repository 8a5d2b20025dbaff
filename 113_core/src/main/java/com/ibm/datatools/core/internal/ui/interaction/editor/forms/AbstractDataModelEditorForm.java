/*
 * Builds the overview page of a DataModelEditor as a managed form. createFormContent sets the
 * title, lays the body out in two equal columns and calls fillBody, which adds each section as a
 * form part. Subclasses supply the metadata, reference-model, fragment and imported-model
 * sections, while this class supplies the general, author and documentation sections. refresh then
 * asks every registered part to refresh.
 */
package com.ibm.datatools.core.internal.ui.interaction.editor.forms;

import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

public abstract class AbstractDataModelEditorForm extends ManagedForm {
	private String title;

	/**
	 * Passed to each section so it can read from and change the edited model.
	 */
	protected DataModelEditor editor;

	protected AuthorInfoSection authorInfoSection;

	protected abstract void createMetadataInfoSection(Composite parent);

	protected abstract void createReferenceModelsInfoSection(Composite parent);

	protected abstract void createFragmentsInfoSection(Composite parent);

	protected abstract void createImportedModelsSection(Composite parent);
	
	protected void createGeneralInfoSection(Composite parent) {
		GeneralInfoSection section = new GeneralInfoSection(editor, this, parent);
		addPart(section);
	}

	protected void createAuthorInformation(Composite parent) {
		authorInfoSection = new AuthorInfoSection(editor, this, parent);
		addPart(authorInfoSection);
	}

	protected void createDocumentationInfoSection(Composite parent) {
		DocumentationInfoSection section = new DocumentationInfoSection(editor, this, parent);
		addPart(section);
	}

	/**
	 * Sections are created, and so placed in the two-column layout, in this order.
	 */
	protected void fillBody(Composite parent) {
		createMetadataInfoSection(parent);
		createGeneralInfoSection(parent);
		createAuthorInformation(parent);
		createDocumentationInfoSection(parent);
		createReferenceModelsInfoSection(parent);
		createImportedModelsSection(parent);
	}

	/**
	 * Works only after createAuthorInformation has run; before fillBody the field is null and this
	 * throws.
	 */
	public String getAuthorInfoSection() {
		return authorInfoSection.getAuthorInfoSection();
	}

	public AbstractDataModelEditorForm(DataModelEditor editor, Composite parent, String title) {
		super(parent);
		this.title = title;
		this.editor = editor;
	}

	/**
	 * Must run after the constructor, since fillBody uses the editor and title stored there. The
	 * final refresh fills the new controls from the model.
	 */
	public void createFormContent() {
		getForm().setText(title);
		Composite body = getForm().getBody();
		TableWrapLayout layout = new TableWrapLayout();
		layout.numColumns = 2;
		layout.makeColumnsEqualWidth = true;
		body.setLayout(layout);
		fillBody(body);
		refresh();
	}

	protected String getTitle() {
		return title;
	}

	/**
	 * Becomes true only in dispose, after the superclass has released the form.
	 */
	boolean isDisposed = false;

	public void handleEvent(Notification notification) {
		// subclass this when needed
	}

	public void handleEvent(IMarker marker) {
		// subclass this when needed
	}

	public boolean isDisposed() {
		return isDisposed;
	}

	public void dispose() {
		super.dispose();
		this.isDisposed = true;
	}

	/**
	 * Refreshes every part regardless of its stale state.
	 */
	public void refresh() {
		IFormPart[] parts = getParts();
		for (int i = 0; i < parts.length; i++) {
			parts[i].refresh();
		}
	}

}
