/*
 * Hosts a PL/SQL package source page inside a package form editor. It takes the source text from
 * the form's active page, runs parsing and validation through the parser and model managers, and
 * turns the form's parser-failed count into problem markers on the edited file. The count is
 * shared with the parent form and read as two flags, 2 for a package name already used in the
 * project and 1 for a failed parse, so it ranges from 0 to 3. warnIfNameNotUnique rewrites the
 * name flag; update and displayParseResult then apply the whole count through
 * setParserErrorIndicator and refresh the form's tab icons. Without setParent, getSourceText
 * yields null and the count is never read.
 */
package com.ibm.datatools.routine.editors;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routine.RoutineMessages;
import com.ibm.datatools.routine.editors.forms.PLSQLPackageEditorPage;
import com.ibm.datatools.routine.util.RoutineUtility;
import com.ibm.datatools.routines.ui.editors.PLSQLPackageEditor;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.models.util.ModelManager;
import com.ibm.db.parsers.util.ParseError;
import com.ibm.db.parsers.util.ParserManager;

import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PlatformUI;

public class NewPLSQLPkgEditor extends PLSQLPackageEditor {
    
	/**
	 * Form editor that owns this page; it supplies the source text and stores the shared
	 * parser-failed count.
	 */
	private PLSQLPackageFormEditor parent;
	/**
	 * Project of the edited routine, cached lazily; it can stay null until setParserErrorIndicator
	 * resolves it.
	 */
	private IProject proj;
    private static final String DEPLOY_ACTION = "Deploy";
	    
    /**
     * Calls super directly and skips the project lookup done by the boolean constructor, so proj
     * starts null and is resolved on first use.
     */
    public NewPLSQLPkgEditor() {
        super(true);
    }
    
	public NewPLSQLPkgEditor(boolean addResourceListener){
		super(addResourceListener);
		Routine curRout = getRoutine();
		if(curRout != null){
			proj = ProjectHelper.getProject(curRout);
		}     
	}
	
	/**
	 * Old markers are removed first so that none survive from a previous pass. When getSourceText
	 * gives null, parsing and validation are skipped, but the parent's count is still applied
	 * afterwards.
	 */
	public void update() {
        removeMarkers();
        ParserManager parserMgr = getParserManager();
        ModelManager modelMgr = getModelManager();
        
        String source = getSourceText();

        if( source != null ) {
            parserMgr.setSource(source);

            boolean validateStmtSyntax = getValidateStatementSyntax();
            boolean validateTableRefs = getValidateTableReferences();
            modelMgr.validate(validateStmtSyntax,validateTableRefs);
        }
        if (parent != null) parent.updateTabIcons();
        
        if(parent != null){    
        	if(parent.getParserFailed() > 0){
        		setParserErrorIndicator(parent.getParserFailed());
            }        
            parent.updateTabIcons();   	
        }
    }
	
	public void setParserErrorIndicator(int errors)
	{
		try
		{
			setShowSourceErrorMarkers(true);
			if(errors >= 2)
			{
				errors -= 2;
    
				String msg = "";
				Routine origRoutine = getRoutine();
				// The name warning is added only once a project is known; with no project the 2
				// flag produces no marker.
				if(proj == null){
		        	proj = ProjectHelper.getProject(origRoutine);
		        }    
				if(proj!=null){
					msg = RoutineMessages.PKG_ALREADY_EXISTS;
					msg = NLS.bind(msg, origRoutine.getName(), proj.getName());
					IResource resource = getFile();
					IMarker marker = resource.createMarker("org.eclipse.core.resources.problemmarker");
					marker.setAttribute("lineNumber", 1);
					marker.setAttribute("message", msg);
					// Severity 1 is the IMarker warning level; the parse failure below uses 2, the
					// error level.
					marker.setAttribute("severity", 1);
				}			
			}

			if(errors >= 1)
			{
				IResource resource = getFile();
				IMarker marker = resource.createMarker("org.eclipse.core.resources.problemmarker");
				marker.setAttribute("lineNumber", 1);
				marker.setAttribute("message", RoutineMessages.PARSER_FAILED_ERROR_MESSAGE);
				marker.setAttribute("severity", 2);
			}
		}
		catch(Exception e){e.printStackTrace();}
	}
	
	/**
	 * @param ed
	 */
	public void setParent(PLSQLPackageFormEditor ed){
		// Kept in this class's own field as well as passed to super, because update,
		// warnIfNameNotUnique and displayParseResult read this field.
		parent = ed;
		super.setParent(ed); // the routine editor's own (its marker updates refresh the form's tab icons)
	}
	/**
	 * @param name
	 * @param origRoutine
	 */
	public void warnIfNameNotUnique(String name, OraclePackage origRoutine){
		// Recomputes only the name flag of the shared count and keeps the parse flag. No marker is
		// made here; the next update or parse result shows it. A null routine, or a routine with
		// no project, leaves the count unchanged.
		if(origRoutine == null)
			return;
		IProject proj = ProjectHelper.getProject(origRoutine);	
		if(proj == null)
			return;
		try
		{
			String msg = "";
			msg = RoutineMessages.PKG_ALREADY_EXISTS;
			msg = NLS.bind(msg, name, proj.getName());
			boolean nameExists = RoutineUtility.pkgNameExistsInProject(proj, origRoutine);
			int parserErrors =  parent.getParserFailed();			
	        /* The parser error cannot be greater than 3 */
			/* drop the name indication; it is set again below if the name still exists */
			parserErrors %= 2;
			// Worked case: a count of 3 becomes 1 after the modulo, then 3 again if nameExists, or
			// stays 1 if the name is free.
			if(nameExists)
			{
				parent.setParserFailed(parserErrors + 2);
				// Turns on source error markers, which displayParseResult checks before creating
				// syntax-error markers.
				setShowSourceErrorMarkers(true);
			}
			else
				parent.setParserFailed(parserErrors);
		}
		catch(Exception e){e.printStackTrace();}
	}
	
	/**
	 * Runs when a parse has finished. Syntax markers are rebuilt from the parser's error list only
	 * when source error markers are enabled; the count's markers and tab icons follow later on the
	 * UI thread.
	 */
	protected void displayParseResult()
	{
		
        removeMarkers();
        ParserManager parserMgr = getParserManager();  
        List<ParseError> syntaxErrorMessageList = parserMgr.getErrorList();
        if( getShowSourceErrorMarkers() && syntaxErrorMessageList.size() > 0 )
            createMarkers(syntaxErrorMessageList);
        
		if(parent != null){
			// the parse job reports its end in its own thread: the form's tabs are updated in the UI's (once it is free)
			PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
				public void run() {
					if (getEditorSourceViewer() == null) return; // closed meanwhile
        	if(parent.getParserFailed() > 0){
        		setParserErrorIndicator(parent.getParserFailed());
            }						
        	parent.updateTabIcons();
				}
			});
		}
	}
	@Override
	public boolean isSyntaxCheckSupported(IConnectionProfile connProfile) {
		return super.isSyntaxCheckSupported(connProfile);
	}
		/**
	 * @param menu
	 */
	protected void addSpecializedMenuActions(IMenuManager menu)
	{	
		// Nothing is added without a connection profile, and Deploy also needs connection info for
		// that profile.
		if(profile != null)
		{
			ConnectionInfo conInfo = ConnectionProfileUtility.getConnectionInfo(profile,true);
			menu.add(new Separator());
			menu.add(new Separator());
			
        if (conInfo != null)
        {
           addAction(menu, DEPLOY_ACTION);
        }
			}
		}

	@Override
	public ModelManager getNewModelManager(ParserManager parserMgr,Database database,String defaultSchemaName){
		return super.getNewModelManager(parserMgr, database, defaultSchemaName);
	}	
    /**
     * @return String
     */
    public String getSourceText() {
        // Returns null unless a parent exists and its active page is a PLSQLPackageEditorPage, so
        // callers must handle null.
        String src = null;
				if (parent != null && parent.getActivePageInstance() != null){
					if(parent.getActivePageInstance() instanceof PLSQLPackageEditorPage){
						src =   ((PLSQLPackageEditorPage)(parent.getActivePageInstance())).getSourceText();					 
					}
				}
        return src;
    }
    
}
