/*
 * Managed form that is the single page of an AbstractEditor. The constructor stores the editor and
 * the title. createFormContent then sets the header, lets the subclass fill the body, and
 * refreshes every registered part. Subclasses also expose their property, commands and messages
 * sections.
 */
package com.ibm.datatools.adm.expertassistant.ui.editor;

import com.ibm.datatools.adm.expertassistant.ui.sections.AbstractMessagesSection;
import com.ibm.datatools.adm.expertassistant.ui.sections.AbstractSection;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

public abstract class AbstractFormPage extends ManagedForm {
	private AbstractEditor editor;
	private String title;

	public AbstractFormPage(AbstractEditor editor, Composite parent, String title) {
		super(parent);
		this.editor = editor;
		this.title = title;
		// The form scrolls to reveal whichever control gains focus.
		getForm().setShowFocusedControl(true);
	}

	public abstract AbstractSection getPropertySection();
	public abstract AbstractSection getCommandsSection();
	public abstract AbstractMessagesSection getMessagesSection();

	public void dispose() {
		super.dispose();
	}

	public AbstractEditor getEditor() {
		return editor;
	}

	protected abstract void fillBody(Composite body, FormToolkit toolkit);

	public void createFormContent() {
		getForm().setText(title);
		FormToolkit formToolkit = getToolkit();
		FormColors formColors = formToolkit.getColors();

		// Must run before the next line, which reads the TB_BG color this call registers.
		formColors.initializeSectionToolBarColors();

		// Vertical header gradient from the form background to the toolbar background, with the
		// single stop at 100 percent.
		getForm().getForm().setTextBackground(new Color[] { formColors.getBackground(), formColors.getColor(FormColors.TB_BG) }, new int[] { 100 }, true);
		getForm().getForm().setSeparatorVisible(false);

		fillBody(getForm().getBody(), formToolkit);
		
		// Runs after fillBody, so parts added while filling the body are refreshed as well; with
		// no parts it does nothing.
		refresh();
	}

	/**
	 * Helper for subclasses: a one-column grid with 10-pixel side margins and 5-pixel vertical
	 * margins, filling the parent in both directions.
	 */
	protected void updateBody(Composite body) {
		GridLayout layout = new GridLayout();
		layout.marginBottom = 5;
		layout.marginTop = 5;
		layout.marginLeft = 10;
		layout.marginRight = 10;
		layout.verticalSpacing = 5;
		layout.horizontalSpacing = 10;
		body.setLayout(layout);
		body.setLayoutData(new GridData(GridData.FILL_BOTH));
	}

	public void refresh() {
		IFormPart[] formParts = getParts();

		for (int i = 0; i < formParts.length; i++)
			formParts[i].refresh();
	}
}
