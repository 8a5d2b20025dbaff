package com.ibm.datatools.routines.editors.forms;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * A form page of the routine form editor: the sections of the page (AbstractSectionPart) are parts of its
 * managed form, which the page refreshes and disposes with it; subclasses fill the body.
 */
public abstract class AbstractFormPage extends FormPage {
	private RoutineFormEditor editor;
	protected Color bgColor;

	public AbstractFormPage(RoutineFormEditor editor, String id, String title) {
		super(editor, id, title);
		this.editor = editor;
	}

	public RoutineFormEditor getEditor() {
		return editor;
	}

	protected abstract void fillBody(Composite body, FormToolkit toolkit);

	protected void createFormContent(IManagedForm managedForm) {
		ScrolledForm form = managedForm.getForm();
		FormToolkit toolkit = managedForm.getToolkit();
		bgColor = form.getBackground();
		form.getForm().setSeparatorVisible(false);
		updateBody(form.getBody());
		fillBody(form.getBody(), toolkit);
		refresh();
	}

	/** One column, no margins or spacing: the sections lie one under the other. */
	protected void updateBody(Composite body) {
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.verticalSpacing = 0;
		layout.horizontalSpacing = 0;
		body.setLayout(layout);
		body.setBackground(bgColor);
	}

	public void refresh() {
		IManagedForm form = getManagedForm();
		if (form != null) {
			IFormPart[] parts = form.getParts();
			for (int i = 0; i < parts.length; i++) {
				parts[i].refresh();
			}
		}
	}

	public void dispose() {
		super.dispose();
		if (getManagedForm() != null) {
			IFormPart[] parts = getManagedForm().getParts();
			for (int i = 0; i < parts.length; i++) {
				parts[i].dispose();
			}
		}
	}

	public Label addSeparator(Composite parent, FormToolkit toolkit, boolean visible) {
		Label label = toolkit.createSeparator(parent, SWT.HORIZONTAL);
		label.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		label.setVisible(visible);
		return label;
	}
}
