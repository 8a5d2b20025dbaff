/*
 * Embeds a DDL source editor for a DB2 routine inside a form section's container and keeps the
 * form page's dirty flag in step with its text. The constructor resolves the routine's project
 * connection profile and builds a parser manager for that database product and version. It gets a
 * DDL editor from the form editor, links it back to the form, initializes it and reports marker
 * errors to the form. It then configures parsing, the model manager and validation, creates the
 * editor's controls and attaches a text listener. The listener decides dirtiness by comparing the
 * document text with the routine body stored in the editor's file.
 */
package com.ibm.datatools.routine.editors;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routine.RoutineMessages;
import com.ibm.datatools.routine.editors.forms.JavaSection;
import com.ibm.datatools.routine.editors.forms.NewRoutineFormEditor;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.editors.RoutineEditor;
import com.ibm.datatools.sqlxeditor.util.SQLXEditorPluginActivator;
import com.ibm.datatools.sqlxeditor.util.SQLXStatementSupport;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.util.ModelManager;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.ParserManagerFactory;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextListener;
import org.eclipse.jface.text.TextEvent;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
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

public class BuildJavaContentUI implements ModifyListener, SelectionListener {

	private NewRoutineFormEditor editor;
	
	/**
	 * Keys into the SQLX editor plugin preferences, read when the validation flags are set up.
	 */
	private static String VALIDATE_SYNTAX_PROPERTY = "validate_syntax";
	private static String VALIDATE_REFERENCES_PROPERTY = "validate_table_references";
	
	private RoutineEditor ddlEditor;
	private JavaSection parent;
	/**
	 * Dirty-check fallback, used when the stored routine body is null; the constructor seeds it
	 * with the document text once the editor is built.
	 */
	private String lastSavedSource;
	/**
	 * Passed to both listener instances created in the constructor.
	 */
	private boolean isJavaPage;
	
	private Composite container;
	private IDocumentProvider docProvider;

    public BuildJavaContentUI(JavaSection javaSection, Composite container, boolean isJPage) {
        parent = javaSection;
        editor = (NewRoutineFormEditor) javaSection.getPage().getEditor();
        this.container = container;
        
        DB2Routine routine = (DB2Routine)editor.getRoutine();
        IEditorSite site = editor.getEditorSite();
        isJavaPage = isJPage;
        
        IProject proj = ProjectHelper.getProject(routine);
        IConnectionProfile profile = ProjectHelper.getConnectionProfile(proj);
        
        DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
		DatabaseTypeAndVersion typeAndVersion = new DatabaseTypeAndVersion(dbDef.getProduct(), dbDef.getVersion());
		ParserManager parserMgr = ParserManagerFactory.getInstance().getParserManager(typeAndVersion);
		
		ModelManager modelMgr = null;
		Database database = ConnectionProfileUtility.getDatabase(profile);
		
		try {
			// Everything that follows depends on this editor; a PartInitException anywhere in the
			// block skips the remaining setup, leaving ddlEditor partly configured.
			ddlEditor = (RoutineEditor)editor.constructDDLEditor(false);
			
			String defaultSchemaName = ddlEditor.getDefuaultSchemaName(profile);
			
			// Only these two editor types receive a parent and a model manager; for any other type
			// modelMgr stays null and is still passed to setModelManager below.
			if( (Object)ddlEditor instanceof NewRoutineEditor ){
				((NewRoutineEditor)(Object)ddlEditor).setParent((NewRoutineFormEditor) editor);
				modelMgr = ((NewRoutineEditor)(Object)ddlEditor).getNewModelManager(parserMgr, database, defaultSchemaName);
			}
			else if( (Object)ddlEditor instanceof NewPLSQLRoutineEditor){
				((NewPLSQLRoutineEditor)(Object)ddlEditor).setParent(editor);
				modelMgr = ((NewPLSQLRoutineEditor)(Object)ddlEditor).getNewModelManager(parserMgr, database, defaultSchemaName);
			}
			
            parent.getPage().getEditor().setDDLEditor(ddlEditor);
			editor.setDDLEditor(ddlEditor);
			// The PL/SQL variant's init takes an extra true flag; other editor types are not
			// initialized here.
			if( (Object)ddlEditor instanceof NewRoutineEditor ){
				ddlEditor.init(site, editor.getEditorInput());
			}
			else if( (Object)ddlEditor instanceof NewPLSQLRoutineEditor){
				((NewPLSQLRoutineEditor)(Object)ddlEditor).init(site, editor.getEditorInput(),true);
			}
			
			// The result is 0 with no marker, 1 for a parser failure or 2 for a name conflict,
			// judged from the first marker only.
			int hadParserError = checkExistingErrors();
			editor.setParserFailed(hadParserError);
			
			// Copies the editor's statement terminator into the parser manager; when there is no
			// statement support, the parser keeps its own terminator.
			SQLXStatementSupport stmtSupport = ddlEditor.getSQLStatementSupport();
            if (stmtSupport != null) {
                String stmtTerm = stmtSupport.getStatementTerminator();
                parserMgr.setStatementTerminator(stmtTerm);
            }
            

			ddlEditor.setParserManager(parserMgr);
			
			ddlEditor.setModelManager(modelMgr);
			
			
        	// The source viewer exists only after controls are created, so the text and key
        	// listeners must be attached after this call.
        	ddlEditor.createPartControl(container);
        	ddlEditor.getEditorSourceViewer().addTextListener(new changeListener(isJavaPage));
        	
        	docProvider = ddlEditor.getDocumentProvider();
        	
        	SQLXEditorPluginActivator activator = SQLXEditorPluginActivator.getDefault();
        	Preferences preferences = activator.getPluginPreferences();
        	// Syntax validation ends up true only if the editor type supports it for this profile,
        	// the preference is on, and the product is neither Informix nor UNKNOWN.
        	// Table-reference validation follows the preference alone.
        	boolean validateStmt = false;
        	boolean validateTable = preferences.getBoolean(VALIDATE_REFERENCES_PROPERTY);
        	
            if ((Object)ddlEditor instanceof NewRoutineEditor){
            	validateStmt = ((NewRoutineEditor)(Object)ddlEditor).isSyntaxCheckSupported(profile);
            }
            else if ((Object)ddlEditor instanceof NewPLSQLRoutineEditor){
            	validateStmt = ((NewPLSQLRoutineEditor)(Object)ddlEditor).isSyntaxCheckSupported(profile);
            }
			
        	if (validateStmt) {
        		validateStmt = preferences.getBoolean(VALIDATE_SYNTAX_PROPERTY);
        	}
        	
        	if (typeAndVersion.isInformix() ||
        			typeAndVersion.getProductFamily().equalsIgnoreCase("UNKNOWN") ) { //$NON-NLS-1$
        		
        		validateStmt = false; // no syntax checking for Informix or unknown products
        		
        	} 
        	
        	ddlEditor.setValidateStatementSyntax(validateStmt);
        	ddlEditor.setValidateTableReferences(validateTable);
        	
        	
        	ddlEditor.getEditorSourceViewer().getTextWidget().addKeyListener(new keyListener(isJavaPage, ddlEditor.getEditorSourceViewer()));
        	
        	// Records the document text as it stands after creation as the baseline for the dirty
        	// check.
        	setLastSavedSource(docProvider.getDocument(editor.getEditorInput()).get());
        	
		} catch (PartInitException e) {
			e.printStackTrace();
		}
		
		// Gives the first child, taken to be the editor's top control, a fill-both layout so it
		// takes the section's space.
		Control[] newControls = container.getChildren();
		if( newControls.length > 0 ){
			newControls[0].setLayoutData(new GridData(GridData.FILL_BOTH));
		}

    }
    
    /**
     * Reads only the first marker's message. It adds 1 when that message is the parser-failed text
     * and 2 when it is the "already exists" text. For example, a procedure P1 in project Proj
     * whose first marker holds SP_ALREADY_EXISTS bound to P1 and Proj yields 2.
     */
    private int checkExistingErrors(){
		int result = 0;
		
		boolean parserError = false;
		boolean nameConflict = false;
		String msg = "";
		
		DB2Routine rout = (DB2Routine)ddlEditor.getRoutine();
		// Procedures are checked against the stored-procedure message, and every other routine
		// against the UDF message.
		if (rout instanceof DB2Procedure){
			msg= RoutineMessages.SP_ALREADY_EXISTS;
		}else{
			msg= RoutineMessages.UDF_ALREADY_EXISTS;
		}
		
		if( (Object)ddlEditor instanceof NewRoutineEditor ){
			msg = NLS.bind(msg, rout.getName(), ProjectHelper.getProject(rout).getName());
		}
		else if( (Object)ddlEditor instanceof NewPLSQLRoutineEditor){
			msg = NLS.bind(msg, rout.getName(), ProjectHelper.getProject(rout).getName());
		}
		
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

	public void setLastSavedSource(String s) {
        lastSavedSource = s;
    }

    public String getLastSavedSource() {
        return lastSavedSource;
    }

    public RoutineEditor getDDLEditor() {
    	return ddlEditor;
    }
	
    public boolean isSQLJ(){
  	  return Utility.isSQLJ(editor.getRoutine());
    }
    
    public void setVisible(boolean visible) {
    	container.setVisible(visible);
	    
    }
    
    public Composite getContainter(){
    	return container;
    }

	/**
	 * Both the modify and selection callbacks just ask the form editor to recompute its dirty
	 * status.
	 */
	public void modifyText(ModifyEvent e) {
		editor.updateDirtyStatus();
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		
	}

	public void widgetSelected(SelectionEvent e) {
		editor.updateDirtyStatus();
	}
	
	public void refreshSection(boolean force) {
  	  // keep the validation settings across the input reset
  	  boolean validateStmt = ddlEditor.getValidateStatementSyntax();
		boolean validateTable = ddlEditor.getValidateTableReferences();
		
    	if( ddlEditor != null ){
    		 // Reloads the DDL editor from the form editor's current input, discarding its current
    		 // text.
    		 ddlEditor.setInput(editor.getEditorInput());
    	}
    	ddlEditor.setValidateStatementSyntax(validateStmt);
		ddlEditor.setValidateTableReferences(validateTable);
  	}
	
	/**
	 * Installed on the DDL source viewer; recomputes the page dirty flag on every document change.
	 */
	protected class changeListener implements ITextListener {

	        private boolean isJavaPage = false;

	        public changeListener(boolean isJP) {
	            isJavaPage = isJP;
	        }

	        public boolean isJavaPage(){
	            return isJavaPage;
	        }
	        
	        public void textChanged(TextEvent event) {
	               
	            // Text events with no document event are dropped before the dirty check and before
	            // the editor is notified.
	            if (event.getDocumentEvent() == null) {
	                return;
	            }
	                	
	         	if( ddlEditor != null ){
	          	
		            IDocumentProvider docProvider = ddlEditor.getDocumentProvider();

		            IDocument doc = docProvider.getDocument(ddlEditor.getEditorInput());
		            
		            String lastSaved = getLastSavedSource();
		            	    	// Reloads the routine from the editor's file on every change, so
		            	    	// the comparison is made against what is on disk, not against
		            	    	// lastSavedSource.
		            	    	DB2Routine tmpRout = RoutinePersistence.loadDB2Routine(ddlEditor.getFile());
		            	    	String newBody = doc.get();
		            	    	String oldBody = tmpRout.getSource().getBody();
		            	    	
		            	    	// A routine with no stored body falls back to the source captured
		            	    	// at construction or set later.
		            	    	if( oldBody == null )
		            	    		oldBody = lastSaved;
		            	    	
		            	    	// Typing text back to exactly the saved body clears the dirty flag
		            	    	// again.
		            	    	if( oldBody.equals(newBody)){
		    	    	    	parent.getPage().setIsDirty(false);
		    	    	    }
		    	    	    else{
		    	    	    	parent.getPage().setIsDirty(true);
		    	    	    }
		            	    	
	         	}
	        		
	            // Runs even when ddlEditor is null, so the form's dirty state and tab icons are
	            // refreshed for every document change.
	            editor.editorDirtyStateChanged();
	            editor.updateTabIcons();
	        }
	  }  	

	 protected class keyListener implements KeyListener {
		 	
		 	public keyListener(boolean isJava, ISourceViewer sV) {

	        }

	        public void keyReleased(KeyEvent e) {
	        	
	        }

	        public void keyPressed(KeyEvent e) {
	            
	        }

	
		 
	 }

	public IDocumentProvider getDocumentProvider() {
		return docProvider;
	}
	
	/**
	 * Reverts the DDL editor to its saved document; lastSavedSource is left unchanged.
	 */
	public void resetToLastSavedSource(){
		if( ddlEditor != null )
			ddlEditor.doRevertToSaved();
	}

}
