/*
 * Hosts a PL/SQL procedure or function source page in a routine form editor and mirrors parse
 * results and name clashes into problem markers. The parent form keeps a parser-failed count used
 * as two flags: 2 for a routine name already taken in the project and 1 for a failed parse.
 * warnIfNameNotUnique sets or clears the name flag and marks a clash at once. update and
 * displayParseResult rebuild markers, then reapply the count through setParserErrorIndicator
 * before refreshing the form's tab icons.
 */
package com.ibm.datatools.routine.editors;

import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routine.RoutineMessages;
import com.ibm.datatools.routine.editors.forms.NewRoutineFormEditor;
import com.ibm.datatools.routine.util.RoutineUtility;
import com.ibm.datatools.routines.plsql.editor.PLSQLRoutineEditor;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.util.ModelManager;
import com.ibm.db.parsers.util.ParseError;
import com.ibm.db.parsers.util.ParserManager;

import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.osgi.util.NLS;

public class NewPLSQLRoutineEditor extends PLSQLRoutineEditor {
    
	/**
	 * Form editor that stores the shared parser-failed count and owns the tab icons.
	 */
	private NewRoutineFormEditor parent;
	/**
	 * Project of the routine; it is resolved in the constructor if a routine is already loaded,
	 * otherwise on first need.
	 */
	private IProject proj;
	    
    public NewPLSQLRoutineEditor() {
        this(true);
    }
    
    public NewPLSQLRoutineEditor(boolean bAddResourceListener){
        super(bAddResourceListener);
		DB2Routine curRout = getRoutine();
		if(curRout != null){
			proj = ProjectHelper.getProject(curRout);
		}
    }
	
	/**
	 * @param ed
	 */
	public void setParent(NewRoutineFormEditor ed){
		parent = ed;
	}
	/**
	 * @param origRoutine
	 */
	public void warnIfNameNotUnique(String name, DB2Routine origRoutine) 
	{
		// The message and the lookup follow the routine's type: procedures are checked with
		// spNameExistsInProject and functions with udfNameExistsInProject. Any other type keeps
		// the empty message and the procedure lookup. Without a project the method returns and the
		// count is untouched.
		try
		{
			String msg = "";
			boolean isProc = true;
			if(origRoutine instanceof DB2Procedure)
			{
				msg = RoutineMessages.SP_ALREADY_EXISTS;
			}
			if(origRoutine instanceof DB2UserDefinedFunction)
			{
				isProc = false;
				msg = RoutineMessages.UDF_ALREADY_EXISTS;
			}			
			if(proj == null){
				proj = ProjectHelper.getProject(origRoutine);
			}
			if(proj == null)return;			
			msg = NLS.bind(msg, origRoutine.getName(), proj.getName());		
			boolean nameExists = false;  
			if(isProc)
				nameExists = RoutineUtility.spNameExistsInProject( proj,origRoutine);	                	 
			else
				nameExists = RoutineUtility.udfNameExistsInProject( proj, origRoutine);
			int parserErrors =  parent.getParserFailed();			
	        /* The parser error cannot be greater than 3 */
			parserErrors %= 2;
			if(nameExists)
			{
				parent.setParserFailed(parserErrors + 2);
				setShowSourceErrorMarkers(true);
				IResource resource = getFile();
				IMarker marker = resource.createMarker("org.eclipse.core.resources.problemmarker");
				marker.setAttribute("lineNumber", 1);
				marker.setAttribute("message", msg);
				marker.setAttribute("severity", 1);
			}
			else
			{
				parent.setParserFailed(parserErrors);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
    /**
     * Markers are cleared before parsing so only this pass's results remain. The count's markers
     * are added after validation so that removeMarkers does not wipe them.
     */
    public void update() {
        removeMarkers();
        ParserManager parserMgr = getParserManager();
        ModelManager modelMgr = getModelManager();
        
        String source = getSourceText();
        parserMgr.setSource(source);
        boolean validateStmtSyntax = getValidateStatementSyntax();
        boolean validateTableRefs = getValidateTableReferences();
        modelMgr.validate(validateStmtSyntax,validateTableRefs);
        if (parent != null) parent.updateTabIcons();
        
        if(parent != null){    
        	if(parent.getParserFailed() > 0){
        		setParserErrorIndicator(parent.getParserFailed());
            }        
            parent.updateTabIcons();   	
        }
    }
	
	/**
	 * Splits the count. The 2 flag gives a warning marker with the procedure or function message,
	 * and the rest (1) gives an error marker with severity 2. Example: 2 gives the warning only; 3
	 * gives both. Marker failures are printed, not thrown.
	 */
	public void setParserErrorIndicator(int errors)
	{
		try
		{
			setShowSourceErrorMarkers(true);
			if(errors >= 2)
			{
				errors -= 2;

				String msg = "";
				DB2Routine origRoutine = getRoutine();
				if(origRoutine instanceof DB2Procedure)
				{
					msg = RoutineMessages.SP_ALREADY_EXISTS;
				}
				if(origRoutine instanceof DB2UserDefinedFunction)
				{
					msg = RoutineMessages.UDF_ALREADY_EXISTS;
				}
				if(proj == null){
		        	proj = ProjectHelper.getProject(origRoutine);
		        }    
				// The name warning needs the project name for its message, so it is skipped when
				// no project is found.
				if(proj!=null){
					msg = NLS.bind(msg, origRoutine.getName(), proj.getName());
					IResource resource = getFile();
					IMarker marker = resource.createMarker("org.eclipse.core.resources.problemmarker");
					marker.setAttribute("lineNumber", 1);
					marker.setAttribute("message", msg);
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
	 * Runs entirely on the calling thread. Syntax markers are created only when source error
	 * markers are enabled, and the count is reapplied afterwards.
	 */
	protected void displayParseResult()
	{
		
        removeMarkers();
        ParserManager parserMgr = getParserManager();  
        List<ParseError> syntaxErrorMessageList = parserMgr.getErrorList();
        if( getShowSourceErrorMarkers() && syntaxErrorMessageList.size() > 0 )
            createMarkers(syntaxErrorMessageList);
        
		if(parent != null){
        	if(parent.getParserFailed() > 0){
        		setParserErrorIndicator(parent.getParserFailed());
            }						
        	parent.updateTabIcons();
		}
	}
	
	/**
	 * @return IProject
	 */
	public IProject getProject(){
		// Null when the routine has no project or the project has not been resolved yet.
		return proj;
	}
	
	@Override
	public boolean isSyntaxCheckSupported(IConnectionProfile connProfile) {
		return super.isSyntaxCheckSupported(connProfile);
	}

	@Override
	public ModelManager getNewModelManager(ParserManager parserMgr,Database database,String defaultSchemaName){
		return super.getNewModelManager(parserMgr, database, defaultSchemaName);
	}	

}
