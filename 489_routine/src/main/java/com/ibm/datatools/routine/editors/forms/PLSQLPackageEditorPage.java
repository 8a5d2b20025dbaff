/*
 * Provides one form page of the PL/SQL package editor, holding a single PLSQLSection for either
 * the spec or the body. createFormContent colours the form, lays out the body, creates the
 * section, registers it with the managed form and refreshes all parts. getSourceText reads the
 * section's document, and refreshPages forwards to the section. Callers keep the dirty state
 * through setIsDirty.
 */
package com.ibm.datatools.routine.editors.forms;

import com.ibm.datatools.routine.editors.PLSQLPackageFormEditor;
import com.ibm.datatools.routines.ui.editors.RoutineEditor;

import org.eclipse.jface.text.IDocument;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.texteditor.IDocumentProvider;

public class PLSQLPackageEditorPage extends FormPage {

	private PLSQLPackageFormEditor editor;
	private String helpLocation;
	protected Color bgColor;
	protected boolean isSpecPage;
	protected boolean isDirty;
	public PLSQLSection plsqlSection;
	
	/**
	 * isSpec is passed on to the PLSQLSection that fillBody creates.
	 */
	public PLSQLPackageEditorPage(PLSQLPackageFormEditor editor, String id, String title, boolean isSpec) {
		super(editor, id, title);
		this.editor = editor;
		isSpecPage = isSpec;
		isDirty = false;
	}

	/**
	 * After the page is disposed, every part registered with the managed form, including the PLSQL
	 * section, is disposed too.
	 */
	public void dispose() {
		super.dispose();
		IFormPart[] parts = null;
		if (getManagedForm() != null) {
			parts = getManagedForm().getParts();
			if (parts != null) {
				for (int i = 0; i < parts.length; i++) {
					parts[i].dispose();
				}
			}
		}
	}

	public PLSQLPackageFormEditor getEditor() {
		return editor;
	}
	
	/**
	 * Returns null until the section and its content UI have been created.
	 */
	public RoutineEditor getPageEditor() {
		RoutineEditor ret = null;
		if (this.plsqlSection != null && this.plsqlSection.contentUI != null && this.plsqlSection.contentUI.getEditor() != null)
			return this.plsqlSection.contentUI.getEditor();
		else
			return ret;
	}

	public void createFormContent(IManagedForm managedForm) {
		ScrolledForm form = managedForm.getForm();
		FormToolkit toolkit = managedForm.getToolkit();
		FormColors colors = toolkit.getColors();
		// The same toolkit colour is used for both background and foreground, and updateBody
		// reuses it for the body.
		Color tmpColor = colors.getColor("org.eclipse.ui.forms.TB_FG");
		bgColor = tmpColor;
		form.setBackground(bgColor);
		form.setForeground(bgColor);

		form.getForm().setSeparatorVisible(false);
		fillBody(form.getBody(), toolkit);
		refresh();
	}



	/**
	 * Zero margins and spacing let the single section fill the page body.
	 */
	protected void updateBody(Composite body) {
		GridLayout layout = new GridLayout();
		layout.marginBottom = 0;
		layout.marginTop = 0;
		layout.marginLeft = 0;
		layout.marginRight = 0;
		layout.verticalSpacing = 0;
		layout.horizontalSpacing = 0;
		body.setLayout(layout);
		body.setBackground(bgColor);
	}
	
	/**
	 * Does nothing before the managed form exists; afterwards it refreshes each registered part,
	 * which includes the section once fillBody has run.
	 */
	public void refresh() {
		IManagedForm form = getManagedForm();
		if (form != null) {
			IFormPart[] parts = form.getParts();
			for (int i = 0; i < parts.length; i++) {
				parts[i].refresh();
			}
		}
	}
	
	
	private void displayHelpResource() {
		PlatformUI.getWorkbench().getHelpSystem().displayHelpResource(
				getHelpLocation());
	}

	public String getHelpLocation() {
		return helpLocation;
	}

	public void setHelpLocation(String helpLocation) {
		this.helpLocation = helpLocation;
	}
	
	public boolean isDirty(){
		return this.isDirty;
	}

	public void refreshPages(boolean bForce){
		if(this.plsqlSection != null)
			this.plsqlSection.refreshSection(bForce);
	}
	
	/**
	 * The layout is set before the section is created. The section is then added to the managed
	 * form so that refresh and dispose reach it.
	 */
	protected void fillBody(Composite body, FormToolkit toolkit) {

		updateBody(body);
		this.plsqlSection = new PLSQLSection(this, body, "", isSpecPage);//$NON-NLS-1$

		getManagedForm().addPart(this.plsqlSection);

	}
	

	public Label addSeparator(Composite parent, FormToolkit toolkit, boolean visible) {
		Label label = toolkit.createSeparator(parent, SWT.HORIZONTAL);
		GridData labelData = new GridData(GridData.GRAB_HORIZONTAL|GridData.HORIZONTAL_ALIGN_FILL);
		label.setLayoutData(labelData);
		label.setVisible(visible);
		return label;
	}
	
	/**
	 * Returns null before the section exists, and an empty string when there is no document
	 * provider, input or document; otherwise it returns the full document text.
	 */
	public String getSourceText() {
		String sourceText = "";//$NON-NLS-1$
		if (this.plsqlSection == null) return null;
		IDocumentProvider docProvider = this.plsqlSection.getDocumentProvider();
		IEditorInput editorInput = getEditorInput();
		if (docProvider != null && editorInput != null) {
			IDocument doc = docProvider.getDocument(editorInput);
			if (doc != null)
				sourceText = doc.get();
		}
		return sourceText;
	}
	
	/**
	 * isDirty reports only this flag, so the page counts as dirty only after a caller sets it.
	 */
	public void setIsDirty(boolean dirty){
		this.isDirty = dirty;
	}
}
