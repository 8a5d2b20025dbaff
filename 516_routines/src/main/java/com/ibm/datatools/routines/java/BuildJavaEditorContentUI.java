package com.ibm.datatools.routines.java;

import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.ui.editors.forms.RoutineFormEditor;
import com.ibm.datatools.routines.ui.model.RoutineInput;
import com.ibm.datatools.routines.ui.util.RoutinesUILog;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.jdt.internal.ui.javaeditor.CompilationUnitEditor;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextListener;
import org.eclipse.jface.text.TextEvent;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.texteditor.IDocumentProvider;

@SuppressWarnings({"restriction"})
public class BuildJavaEditorContentUI implements ModifyListener, SelectionListener {
	
	/**
	 * Routine Form Editor that contains the section.
	 */
	private RoutineFormEditor parentMulitPageEditor;
	
	/**
	 * TextEditor widget for viewing the native Java source.
	 */
	private CompilationUnitEditor javaSourceEditor;
	
	/**
	 * Java Section where the text editor widget is created.
	 */
	private JavaEditorSection section;
	
	/**
	 * Last saved text in the Java source viewer.
	 */
	private String lastSavedSource;
	
	/**
	 * Composite that contains all of the controls for the Java Section.
	 */
	private Composite container;
	
	private IDocumentProvider docProvider;

	public BuildJavaEditorContentUI(JavaEditorSection javaSection, final Composite container){
		
		section =  javaSection;
		parentMulitPageEditor = section.getPage().getParentMulitPageEditor();
		this.container = container;
		
		if(parentMulitPageEditor.getRoutine() instanceof DB2Routine){
			final DB2Routine routine = (DB2Routine) parentMulitPageEditor.getRoutine();
			IEditorSite site = parentMulitPageEditor.getEditorSite();
			IProject proj = ProjectHelper.getProject(routine);
			javaSourceEditor = new CompilationUnitEditor();		
			// The routine is cast to DB2Procedure and its source to DB2Source without a check, so
			// a DB2Routine of another kind fails here with a ClassCastException outside the try
			// block below.
			String fileName = ((DB2Source)((DB2Procedure)routine).getSource()).getFileName();
			IEditorInput input = null;
		    // With a project the editor edits the workspace file named by the source; without one
		    // it falls back to a RoutineInput over the routine itself.
		    if (proj!= null){
				IFile file = proj.getFile(fileName);
				input = new FileEditorInput(file);
		    }
		    else{
		    	input = new RoutineInput(routine, null);
		    }
			// Any failure while building the embedded editor is logged rather than thrown, leaving
			// lastSavedSource null and the section possibly empty.
			try {
				javaSourceEditor.init(site,(IEditorInput)input);
				javaSourceEditor.createPartControl(container);
				javaSourceEditor.getViewer().addTextListener(new changeListener());
				docProvider = javaSourceEditor.getDocumentProvider();
				// The text loaded at open time is the dirty-check baseline; it must be set after
				// the text listener is attached so later edits compare against it.
				setLastSavedSource(docProvider.getDocument(input).get());

			} catch (Exception e) {
				RoutinesUILog.error("com.ibm.datatools.routines.java", e);
			}
			
			// The embedded editor adds its control as the container's first child; that control is
			// made to fill and grab the space in both directions.
			Control[] newControls =  container.getChildren();
			if(newControls.length > 0)newControls[0].setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL
					| GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL));
			
		}
		
	}
	protected class keyListener implements KeyListener{

		public keyListener(ISourceViewer sourceViewer){
		}
		
		/* (non-Javadoc)
		 * @see org.eclipse.swt.events.KeyListener#keyReleased(org.eclipse.swt.events.KeyEvent)
		 */
		public void keyReleased(KeyEvent e) {
			
		}

		/* (non-Javadoc)
		 * @see org.eclipse.swt.events.KeyListener#keyPressed(org.eclipse.swt.events.KeyEvent)
		 */
		public void keyPressed(KeyEvent e) {
			
		}
		
	}
	
	/**
	 * @return Compilation Unit Text editor
	 */
	public CompilationUnitEditor getJavaEditor(){
		return javaSourceEditor;
	}
	
	/**
	 * set the source saved in RDB. 
	 * @param source
	 */
	public void setLastSavedSource(String source){
		
		lastSavedSource = source;
	}

	/**
	 * @return RDB saved source instance
	 */
	public String getLastSavedSource(){
		return lastSavedSource;
	}

	/**
	 * Check if Java stored procedure is SQLJ based
	 * @return true if SQLJ
	 */
	public boolean isSQLJ(){
		return Utility.isSQLJ(parentMulitPageEditor.getRoutine());
	}
	
	/**
	 * @param visible
	 */
	public void setVisible(boolean visible){
		container.setVisible(visible);
	}
	
	/**
	 * @return Composite of for the Java Details Section
	 */
	public Composite getContainter(){
		return container;
	}
	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	public void modifyText(ModifyEvent e) {
		
		parentMulitPageEditor.updateDirtyStatus();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		
		parentMulitPageEditor.updateDirtyStatus();
	}

	protected class changeListener implements ITextListener{

		public changeListener(){
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.text.ITextListener#textChanged(org.eclipse.jface.text.TextEvent)
		 */
		public void textChanged(TextEvent event) {
			
			// Only events that carry a document change are compared; presentation-only events
			// still skip the dirty update entirely.
			if(event.getDocumentEvent() == null){
				return;
			}
				
				if (javaSourceEditor != null ){
					IDocumentProvider docProvider = javaSourceEditor.getDocumentProvider();
					IDocument doc = docProvider.getDocument(javaSourceEditor.getEditorInput());
					String lastSaved = getLastSavedSource();
					// Dirty state is derived by comparing the whole document text with the saved
					// baseline, so typing and then undoing back to it clears the dirty flag. A
					// baseline that was never set counts as dirty.
					if(lastSaved != null && lastSaved.equals(doc.get())){
						section.getPage().setIsDirty(false);
					}
					else{
						section.getPage().setIsDirty(true);
					}

				}
			// The multi-page editor is told after the page flag changes, so its dirty state and
			// tab icons reflect the new value.
			parentMulitPageEditor.editorDirtyStateChanged();
			parentMulitPageEditor.updateTabIcons();
		}
	}

	public IDocumentProvider getDocumentProvider(){
		return docProvider;
	}
	
	// The force flag is not read; the input is always rebuilt the same way as in the constructor.
	public void refreshSection(boolean force){
		// Nothing to refresh when the embedded editor was never created, that is, when the routine
		// is not a DB2Routine.
		if(javaSourceEditor == null)return;
		if(parentMulitPageEditor.getRoutine() instanceof DB2Routine){
			final DB2Routine routine = (DB2Routine) parentMulitPageEditor.getRoutine();
			String fileName = ((DB2Source)((DB2Procedure)routine).getSource()).getFileName();
			IProject proj = ProjectHelper.getProject(routine);
			IEditorInput input;
			if (proj != null){
				IFile file = proj.getFile(fileName);
				input = new FileEditorInput(file);
			}
			else{
				input = new RoutineInput(routine, null);
			}
			javaSourceEditor.setInput(input);
		}

	}
	
	
	/**
	 * Revert to what was saved in a Routine. 
	 */
	public void resetToLastSavedSource(){
		// This reverts the editor's document and does not change lastSavedSource, so the baseline
		// stays whatever was last set.
		javaSourceEditor.doRevertToSaved();
		
	}

}
