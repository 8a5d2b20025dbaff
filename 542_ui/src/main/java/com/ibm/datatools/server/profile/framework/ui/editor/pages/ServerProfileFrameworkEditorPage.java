package com.ibm.datatools.server.profile.framework.ui.editor.pages;

import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisHandler;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.ui.editor.ServerProfileFrameworkEditor;
import com.ibm.datatools.server.profile.framework.ui.editor.util.FormPageDiagnosisHandler;

import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;

public abstract class ServerProfileFrameworkEditorPage extends FormPage {

	public ServerProfileFrameworkEditorPage(ServerProfileFrameworkEditor editor, String id, String title) {
		super(editor, id, title);
		this.editor = editor;
		
		// Each page gets its own diagnosis handler, which tabs fetch through getDiagnosisHandler
		// during init.
		this.diagHandler = new FormPageDiagnosisHandler(this);
	    isDirty = false;		
	}
	
	@Override
	public ServerProfileFrameworkEditor getEditor() {
		return editor;
	}

	public DiagnosisHandler getDiagnosisHandler() {
		return diagHandler;
	}

 	/**
 	 * Update model with the page's UI data
 	 * @param profile ServerProfile to update
 	 */
 	public abstract void updateModel(IServerProfile profile);

 	public boolean isDirty() {
 		return isDirty;
 	}
 	
 	/**
 	 * Indicate this page is dirty
 	 */
 	public void makeDirty() {
 		setDirty(true);
 	}
 	
 	/**
 	 * Indicate whether there's a need to update the model on this page.
 	 */
 	protected void setDirty(boolean isDirty) {
 		// The page flag decides whether updateModel copies UI values into the profile.
 		this.isDirty = isDirty;
 		
 		// notify the editor this page has changes
 		getEditor().setDirty(isDirty);
 	}

	protected ServerProfileFrameworkEditor editor;
	protected FormToolkit toolkit;
	protected FormPageDiagnosisHandler diagHandler;
	protected Form form;
	protected boolean isDirty;	
	
}
