/*
 * Base form page for the deployment group editor, holding a typed reference to that editor, a
 * diagnosis handler bound to this page, and a page-level dirty flag. Subclasses implement
 * updateModel to copy their widget state into the model, which the editor calls before saving.
 */
package com.ibm.datatools.deployment.manager.ui.editor;

import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisHandler;
import com.ibm.datatools.deployment.manager.ui.editor.util.FormPageDiagnosisHandler;

import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;

public abstract class DeploymentGroupEditorPage extends FormPage {
	protected DeploymentGroupEditor editor;
	protected FormToolkit toolkit;
	protected FormPageDiagnosisHandler diagHandler;
	protected Form form;
	
	protected boolean isDirty;
	
	public DeploymentGroupEditorPage(DeploymentGroupEditor editor, String id, String title) {
		super(editor, id, title);
		this.editor = editor;
		diagHandler = new FormPageDiagnosisHandler(this);
		isDirty = false;
	}
	
	@Override
	public DeploymentGroupEditor getEditor() {
		return editor;
	}
	
	public DiagnosisHandler getDiagnosisHandler() {
		return diagHandler;
	}

	public abstract void updateModel();
	
	public boolean isDirty() {
		return isDirty;
	}
	
	public void makeDirty() {
		setDirty(true);
	}
	
	protected void setDirty(boolean isDirty) {
		this.isDirty = isDirty;
		// Also updates the editor, which fires PROP_DIRTY, so the workbench shows that the page
		// has unsaved edits.
		getEditor().setDirty(isDirty);
	}

}
