/*
 * Builds one page of a routine form editor whose body holds a single JavaSection form part, and
 * reads or saves the Java source shown there. createFormContent colors the scrolled form, then
 * fillBody lays out the body with zero padding, creates the section and registers it with the
 * managed form, and finally every registered part is refreshed. The javaSection field is set only
 * in fillBody, so the section, DDL editor, source and save methods depend on createFormContent
 * having run first. The dirty state is held here and changes only through setIsDirty.
 */
package com.ibm.datatools.routine.editors.forms;

import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.editors.RoutineEditor;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Source;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.NullProgressMonitor;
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
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.texteditor.IDocumentProvider;

public class JavaEditorPage extends FormPage {
	
	private NewRoutineFormEditor editor;
	private String helpLocation;
	protected Color bgColor;
	/**
	 * Passed on to the JavaSection constructor when the body is filled.
	 */
	protected boolean isJavaPage;
	/**
	 * Reported by isDirty and changed only through setIsDirty, so the page never marks itself
	 * dirty.
	 */
	protected boolean isDirty;

	public JavaEditorPage(NewRoutineFormEditor editor, String id, String title, boolean isJPage) {
		super(editor, id, title);
		this.editor = editor;
		this.isJavaPage = isJPage;
		this.isDirty = false;
    	}
	
	public JavaSection getJavaSection(){
		
		return this.javaSection;
	}
	
	public RoutineEditor getDDLEditor(){
		
		return this.javaSection.getDDLEditor();
	}
	
	/**
	 * Disposes the page first, then each part registered with the managed form, including the
	 * JavaSection added in fillBody; parts are skipped when the page has no managed form.
	 */
	public void dispose(){
		super.dispose();
		IFormPart[] parts = null;
		if (getManagedForm() != null) {
			parts = getManagedForm().getParts();
			if (parts != null) {
				for (int i=0; i<parts.length; i++) {
					parts[i].dispose();
				}
			}
		}

	}
	
	public boolean isDirty(){
		return this.isDirty;
	}
	
	public NewRoutineFormEditor getEditor() {
		return editor;
	}
	
	public void createFormContent(IManagedForm managedForm) {
	
		ScrolledForm form = managedForm.getForm();
		FormToolkit toolkit = managedForm.getToolkit();
		FormColors colors = toolkit.getColors();


		//adjust the background color of the form
		Color tmpColor = colors.getColor("org.eclipse.ui.forms.TB_FG");
		// Kept in a field because updateBody gives the body the same color, so it must be set
		// before fillBody runs.
		bgColor = tmpColor;
		form.setBackground(bgColor);
		form.setForeground(bgColor);
		form.getForm().setSeparatorVisible(false);
		fillBody(form.getBody(), toolkit);
		// Runs after fillBody so the newly added section shows current content.
		refresh();
	}
	
	protected void updateBody(Composite body) {
		GridLayout layout = new GridLayout();
		//set margins to 0 to show no padding around the form
		layout.marginBottom = 0;
		layout.marginTop = 0;
		layout.marginLeft = 0;
		layout.marginRight = 0;
		//set spacing to 0 to show no space between fields
		layout.verticalSpacing = 0;
		layout.horizontalSpacing=0;
		layout.verticalSpacing = 0;
		// add layout to body
		body.setLayout(layout);
		// adjust body background color
		body.setBackground(bgColor);
	}
	
	public void refresh(){
		IManagedForm form = getManagedForm();
		if (form !=null){
			IFormPart[] parts = form.getParts();
			// Refreshes each registered part; does nothing when the page has no managed form yet.
			for (int i=0; i<parts.length; i++){
				parts[i].refresh();
			}
		}
	}
	
	private void displayHelpResource() {
		// Opens whatever location was last given to setHelpLocation.
		PlatformUI.getWorkbench().getHelpSystem().displayHelpResource(
				getHelpLocation());
	}
	
	/**
	 * @return Returns the helpLocation.
	 */
	public String getHelpLocation() {
		return helpLocation;
	}

	/**
	 * @param helpLocation The helpLocation to set.
	 */
	public void setHelpLocation(String helpLocation) {
		this.helpLocation = helpLocation;
	}
	
	protected JavaSection javaSection;

	public void refreshPages(boolean bForce) {
		if (javaSection != null)
			javaSection.refreshSection(bForce);
	}

	protected void fillBody(Composite body, FormToolkit toolkit){
		updateBody(body);		
		// Registering the section with the managed form is what lets refresh and dispose reach it.
		javaSection = new JavaSection(this,body,"",this.isJavaPage);		getManagedForm().addPart(javaSection);
	}
	
	public Label addSeparator(Composite parent, FormToolkit toolkit, boolean visible) {
		Label label = toolkit.createSeparator(parent, SWT.HORIZONTAL);
		
		// Stretches the separator across its grid column; a hidden separator still takes its grid
		// cell because the layout data does not exclude it.
		GridData labelData = new GridData(GridData.FILL_HORIZONTAL );
		label.setLayoutData(labelData);
		label.setVisible(visible);
		return label;
	}
	
	public void setIsDirty(boolean dirty){
		isDirty = dirty;
	}
	
	public String getSourceText()
	{
		// Stays empty when there is no document provider, editor input or document.
		String sourceText = "";
		IDocumentProvider docProvider = javaSection.getDocumentProvider();
		IEditorInput editorInput= getEditorInput();
		
		if (docProvider != null && editorInput!=null)
		{
			// Looks the document up by the page's own editor input, unlike the two methods below
			// that build an input from the routine's source file.
			IDocument doc= docProvider.getDocument(editorInput);
			
			if (doc != null)
			{
				sourceText = doc.get();
			}
		}
		return sourceText;
	}

	
	public String getJavaSourceText(){
		
		String sourceText = "";
		IDocumentProvider docProvider = javaSection.getDocumentProvider();
		org.eclipse.datatools.modelbase.sql.routines.Routine routine = javaSection.getRoutine();

		// Assumes the routine is a DB2Procedure with a DB2Source; its file name is resolved inside
		// the routine's project, so "src/Proc.java" names that path under the project.
		String fileName = ((DB2Source)((DB2Procedure)routine).getSource()).getFileName();
		IProject proj = ProjectHelper.getProject(routine);
		IFile file = proj.getFile(fileName);

		FileEditorInput input = new FileEditorInput(file);

		
		if (docProvider != null && input!=null)
		{
			IDocument doc= docProvider.getDocument(input);
			if (doc != null)
			{
				try{
					// Saving with overwrite set writes the document to the file before its text is
					// read; a failure is only printed and the text is still returned.
					docProvider.saveDocument(new NullProgressMonitor(),
                			input, doc,true);
				}catch(Exception e){
					e.printStackTrace();
				}
				sourceText = doc.get();
			}
		}
		return sourceText;
	}
	
	public void saveJavaFile(){
		
		IDocumentProvider docProvider = javaSection.getDocumentProvider();
		DB2Procedure routine = (DB2Procedure) javaSection.getRoutine();
		String fileName = ((DB2Source)routine.getSource()).getFileName();
		IProject proj = ProjectHelper.getProject(routine);
		IFile file = proj.getFile(fileName);
		FileEditorInput input = new FileEditorInput(file);
		
		if (docProvider != null && input!=null)
		{
			IDocument doc= docProvider.getDocument(input);
			if (doc != null)
			{
				try{
					docProvider.saveDocument(new NullProgressMonitor(),
                			input, doc,true);
				}catch(Exception e){
					e.printStackTrace();
					// Unlike getJavaSourceText, a failed save is rethrown wrapped in a
					// RuntimeException so the caller sees it.
					throw new RuntimeException(e);
				}
			}
		}
		
	}
}
