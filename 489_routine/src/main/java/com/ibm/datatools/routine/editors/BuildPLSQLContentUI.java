/*
 * Embeds a PL/SQL package DDL editor for one page of a package form, either the specification page
 * or the other page, inside a section container. It also tracks that page's dirty flag. The
 * constructor builds and initializes the editor, reports marker errors to the form and creates its
 * controls with a text listener. After that it sets the parser manager, model manager and syntax
 * validation. Dirtiness is judged only against lastSavedSource, which changes only through
 * setLastSavedSource.
 */
package com.ibm.datatools.routine.editors;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routine.RoutineMessages;
import com.ibm.datatools.routine.editors.forms.PLSQLSection;
import com.ibm.datatools.routines.ui.editors.PLSQLPackageEditor;
import com.ibm.datatools.routines.ui.editors.RoutineEditor;
import com.ibm.datatools.sqlxeditor.util.SQLXStatementSupport;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.models.util.ModelManager;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.ParserManagerFactory;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextListener;
import org.eclipse.jface.text.TextEvent;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.texteditor.IDocumentProvider;

public class BuildPLSQLContentUI implements ModifyListener, SelectionListener {

	private PLSQLPackageFormEditor editor;
	
	private RoutineEditor ddlEditor;
	private PLSQLSection parent;
	/**
	 * Starts empty so the listener's equals call has a non-null receiver; until a caller sets it,
	 * any non-empty document marks the page dirty.
	 */
	private String lastSavedSource="";
	
	private Composite container;
	private IDocumentProvider docProvider;

    public BuildPLSQLContentUI(PLSQLSection s, Composite container, boolean isSpecPage) {
        parent = s;
        editor = (PLSQLPackageFormEditor) s.getPage().getEditor();
        this.container = container;
        
        IEditorSite site = editor.getEditorSite();
        
        Routine routine = editor.getRoutine();
        
        IProject proj = ProjectHelper.getProject(routine);
        IConnectionProfile profile = ProjectHelper.getConnectionProfile(proj);
        
        DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
		DatabaseTypeAndVersion typeAndVersion = new DatabaseTypeAndVersion(dbDef.getProduct(), dbDef.getVersion());
		ParserManager parserMgr = ParserManagerFactory.getInstance().getParserManager(typeAndVersion);
		
		ModelManager modelMgr = null;
		Database database = ConnectionProfileUtility.getDatabase(profile);
		
    	try {
			// The two branches differ only in the flag given to constructDDLEditor, which is true
			// for the specification page.
			if( isSpecPage ){
				ddlEditor = (RoutineEditor)editor.constructDDLEditor(true);	
				((PLSQLPackageEditor)(Object)ddlEditor).init(site, editor.getEditorInput(), true, true);
				((NewPLSQLPkgEditor)(Object)ddlEditor).setParent(editor);

				// As in the Java variant, 0 means no marker, 1 a parser failure and 2 a package
				// name conflict.
				int hadParserError = checkExistingErrors();
				editor.setParserFailed(hadParserError);
			
	        	ddlEditor.createPartControl(container);
	        	ddlEditor.getEditorSourceViewer().addTextListener(new changeListener());
				
	        	docProvider = ddlEditor.getDocumentProvider();
			}
			else{
				ddlEditor = (RoutineEditor)editor.constructDDLEditor(false);				
				((PLSQLPackageEditor)(Object)ddlEditor).init(site, editor.getEditorInput(), true, true);
				((NewPLSQLPkgEditor)(Object)ddlEditor).setParent(editor);
				
				int hadParserError = checkExistingErrors();
				editor.setParserFailed(hadParserError);
				
	        	ddlEditor.createPartControl(container);
	        	ddlEditor.getEditorSourceViewer().addTextListener(new changeListener());
	        	
	        	docProvider = ddlEditor.getDocumentProvider();
			}
			
			// In this class the parser and model setup runs after the controls exist, unlike the
			// Java variant, which configures them before createPartControl.
			String defaultSchemaName = ddlEditor.getDefuaultSchemaName(profile);
			
			boolean validateStmt = false;
			// Only a NewPLSQLPkgEditor gets a model manager and a syntax-support check; otherwise
			// modelMgr is null and syntax validation stays off.
			if( (Object)ddlEditor instanceof NewPLSQLPkgEditor ){
				modelMgr = ((NewPLSQLPkgEditor)(Object)ddlEditor).getNewModelManager(parserMgr, database, defaultSchemaName);
				validateStmt = ((NewPLSQLPkgEditor)(Object)ddlEditor).isSyntaxCheckSupported(profile);
			}
			
			SQLXStatementSupport stmtSupport = ddlEditor.getSQLStatementSupport();
            if (stmtSupport != null) {
                String stmtTerm = stmtSupport.getStatementTerminator();
                parserMgr.setStatementTerminator(stmtTerm);
            }

			ddlEditor.setParserManager(parserMgr);
			ddlEditor.setModelManager(modelMgr);
			
        	// Syntax validation comes from the editor's support check alone, with no preference
        	// lookup, and table-reference validation is not set here.
        	ddlEditor.setValidateStatementSyntax(validateStmt);
        	
		} catch (PartInitException e) {
			e.printStackTrace();
		}
		
		Control[] newControls = container.getChildren();
		if( newControls.length > 0 ){
			newControls[0].setLayoutData(new GridData(GridData.FILL_BOTH));
		}       

    }

    /**
     * Text listener on the package source viewer that sets the page dirty flag and notifies the
     * form editor.
     */
    protected class changeListener implements ITextListener {

        public changeListener() {
        }
        
        public void textChanged(TextEvent event) {
        	// Tab icons are refreshed before the document-event check, so even events without a
        	// document change update them.
        	editor.updateTabIcons();
        	
            if (event.getDocumentEvent() == null) {
                return;
            }
            if( ddlEditor != null ){
	            IDocumentProvider docProvider = ddlEditor.getDocumentProvider();
	            IDocument doc = docProvider.getDocument(ddlEditor.getEditorInput());
	            
	            String lastSaved = getLastSavedSource();
	            
	    	    // For example, with lastSavedSource still "" and a document holding any text, the
	    	    // page is marked dirty.
	    	    if(lastSaved.equals(doc.get())){
	    	    	parent.getPage().setIsDirty(false);
	    	    }
	    	    else{
	    	    	parent.getPage().setIsDirty(true);
	    	    }
            }
    		
            editor.editorDirtyStateChanged();
        }
  	}
    
    public RoutineEditor getEditor(){
    	return ddlEditor;
    }
    
    public void setVisible(boolean visible) {
    	container.setVisible(visible);
    }
    
    public Composite getContainter(){
    	return container;
    }

    
	public void modifyText(ModifyEvent e) {
		editor.updateDirtyStatus();
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		
	}

	public void widgetSelected(SelectionEvent e) {
		editor.updateDirtyStatus();
	}
	
	/**
	 * Resets the DDL editor's input to the form editor's current input; no validation settings are
	 * reapplied afterwards.
	 */
	public void refreshSection(boolean force) {
    	if( ddlEditor != null ){
    		 ddlEditor.setInput(editor.getEditorInput());
    	}
  	}
	
	public void setLastSavedSource(String s) {
        lastSavedSource = s;
    }

    public String getLastSavedSource() {
        return lastSavedSource;
    }

	public IDocumentProvider getDocumentProvider() {
		return docProvider;
	}
	
	/**
	 * The local variable shadows the form editor field; it is the DDL editor that is reverted, and
	 * lastSavedSource is left as is.
	 */
	public void resetToLastSavedSource(){
		RoutineEditor editor = this.getEditor();
		if( editor != null )
			editor.doRevertToSaved();
	}
	
    /**
     * Treats the routine as an OraclePackage and binds the package "already exists" message with
     * its name and project name. It then scores only the first marker: 1 for a parser failure or 2
     * for that conflict, and 0 when there are no markers.
     */
    private int checkExistingErrors(){
		int result = 0;
		
		boolean parserError = false;
		boolean nameConflict = false;
		String msg = "";
		
		OraclePackage rout = (OraclePackage)ddlEditor.getRoutine();
        msg = RoutineMessages.PKG_ALREADY_EXISTS;
		
		msg = NLS.bind(msg, rout.getName(), ProjectHelper.getProject(rout).getName());
		
		if( ddlEditor != null ){
			IMarker[] markers = ddlEditor.getMarkers();
			
			if( markers.length < 1)
				return result;
			
			try {
				String errText = (String) markers[0].getAttribute(IMarker.MESSAGE);
				if( errText.equals(RoutineMessages.PARSER_FAILED_ERROR_MESSAGE) && !parserError){
					result += 1;
					parserError = true;
				}
				if( errText.equals(msg) && !nameConflict){
					result += 2;
					nameConflict = true;
				}
			} 
			
			catch (CoreException e) {
				e.printStackTrace();
			}
		}
		
		return result;
	}

}
