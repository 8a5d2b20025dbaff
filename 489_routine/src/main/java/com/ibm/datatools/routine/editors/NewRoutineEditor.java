package com.ibm.datatools.routine.editors;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routine.RoutineMessages;
import com.ibm.datatools.routine.editors.forms.NewRoutineFormEditor;
import com.ibm.datatools.routine.util.RoutineUtility;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.editors.DebugRoutineEditor;
import com.ibm.datatools.sqlxeditor.actions.SQLXRunAction;
import com.ibm.datatools.sqlxeditor.actions.SQLXSetStatementTerminatorAction;
import com.ibm.datatools.sqlxeditor.actions.SQLXValidateStatementSyntaxAction;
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
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.osgi.util.NLS;

public class NewRoutineEditor extends DebugRoutineEditor {
    
	/**
	 * Form editor that holds the shared parser-failed count and the tab icons; null until
	 * setParent runs.
	 */
	private NewRoutineFormEditor parent;
	/**
	 * Project of the current routine, refreshed from the routine on each update.
	 */
	private IProject proj;
    
    /**
     * Menu option strings
     */
    private static final String INSERT_ACTION = "Insert";
    /**
     * These strings are keys looked up through addAction and getAction, so changing one changes
     * which action is found.
     */
    private static final String LAUNCH_ACTUALCOST_ACTION = "Actual Cost"; 
    private static final String LAUNCH_SQLBUILDER_ACTION = "SQL Query Builder";
    private static final String ACTION_RUNSQL = "ACTION_RUNSQL";
    private static final String ACTION_SQLEDITOR_TERMINATOR = "SQLEditor." +
			"setStatementTerminatorAction" ;
    private static final String ACTION_SQLEDITOR_RUNSQL =  "SQLEditor.runAction" ; 
    private static final String ACTION_SQLEDITOR_VALIDSYNTAX = "SQLEditor." +
			"validateStatementSyntaxAction";
    private static final String DEPLOY_ACTION = "Deploy";

	public NewRoutineEditor() {
		this(true);
	}

	/**
	 * A routine already loaded at construction fixes the project early; otherwise it is found in
	 * warnIfNameNotUnique, update or setParserErrorIndicator.
	 */
	public NewRoutineEditor(boolean bAddResourceListener) {
		super(bAddResourceListener);
		DB2Routine curRout = getRoutine();
		if (null != curRout) {
			proj = ProjectHelper.getProject(curRout);
		} 
	}

	/**
	 * @param ed
	 */
	public void setParent(NewRoutineFormEditor ed) {
		parent = ed;
	}

	/**
	 * Checks if the name specified for the rooutine is unique across all routines in the project
	 * @param origRoutine
	 */
	public void warnIfNameNotUnique(String name, DB2Routine origRoutine) {
		// A null routine leaves the count untouched. Procedures use spNameExistsInProject and
		// functions udfNameExistsInProject; any other type keeps the empty message and the
		// procedure lookup.
		try {
			if(origRoutine == null){
				return;
			}
			String msg = "";
			boolean isProc = true;
			if (origRoutine instanceof DB2Procedure) {
				msg = RoutineMessages.SP_ALREADY_EXISTS;
			}
			if (origRoutine instanceof DB2UserDefinedFunction) {
				isProc = false;
				msg = RoutineMessages.UDF_ALREADY_EXISTS;
			}
			if (proj == null) {
				proj = ProjectHelper.getProject(origRoutine);
			}
			if (proj == null) {
				proj = ProjectHelper.getProject(origRoutine);
			}
			
			// The message gets its routine and project names only when the project is known.
			if(origRoutine!=null && proj != null){
				msg = NLS.bind(msg, origRoutine.getName(), proj.getName());
			}
			boolean nameExists = false;
			if (isProc)
				nameExists = RoutineUtility.spNameExistsInProject(proj,
						origRoutine);
			else
				nameExists = RoutineUtility.udfNameExistsInProject(proj,
						origRoutine);
			// Example: a count of 3 drops to 1, rises back to 3 if the name is taken, and stays 1
			// otherwise, so the parse flag is kept either way.
			int parserErrors = parent.getParserFailed();
			/* The parser error cannot be greater than 3 */
			parserErrors %= 2;
			// Display error message & indicate parser errors on routine code editor
			if (nameExists) {
				parent.setParserFailed(parserErrors + 2);
				setShowSourceErrorMarkers(true);
				IResource resource = getFile();
				IMarker marker = resource.createMarker("org.eclipse.core.resources.problemmarker");
				marker.setAttribute("lineNumber", 1);
				marker.setAttribute("message", msg);
				marker.setAttribute("severity", 1);
			} else
				parent.setParserFailed(parserErrors);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Order matters: the source goes to the parser, old markers are removed, validation runs, and
	 * only then does the count add its markers, so those markers survive the removal.
	 */
	public void update() {
		ParserManager parserMgr = getParserManager();
		ModelManager modelMgr = getModelManager();

		String source = getSourceText();
		parserMgr.setSource(source);		
		removeMarkers();
		
		boolean validateStmtSyntax = getValidateStatementSyntax();
		boolean validateTableRefs = getValidateTableReferences();
		modelMgr.validate(validateStmtSyntax,validateTableRefs);

		// Refreshes the cached project so the name warning built by setParserErrorIndicator names
		// the current routine's project.
		DB2Routine curRout = getRoutine();
		if (curRout != null)
			proj = ProjectHelper.getProject(curRout);
		if (parent != null) {
			if (parent.getParserFailed() > 0) {
				setParserErrorIndicator(parent.getParserFailed());
			} 
			parent.updateTabIcons();
		}
	}

	/**
	 * Reads 2 as the name flag and 1 as the parse flag. Example: 3 gives a warning marker with the
	 * procedure or function message, then errors is 1 and an error marker with the parser-failed
	 * text follows; 1 gives only the error marker. Exceptions are printed, not rethrown.
	 */
	public void setParserErrorIndicator(int errors) {

		try {
			setShowSourceErrorMarkers(true);
			
			if (errors >= 2) {		
				errors -= 2;	
								
				/**
				 * Display error message & indicate parser errors on routine code editor
				 */
				String msg = "";
				DB2Routine origRoutine = getRoutine();
				if (origRoutine instanceof DB2Procedure) {
					msg = RoutineMessages.SP_ALREADY_EXISTS;
				}
				if (origRoutine instanceof DB2UserDefinedFunction) {
					msg = RoutineMessages.UDF_ALREADY_EXISTS;
				}
				if (proj == null) {
					proj = ProjectHelper.getProject(origRoutine);
				}
				// Without a project the name warning is skipped, though the remaining parse flag
				// is still shown.
				if (proj != null) {
					msg = NLS.bind(msg, origRoutine.getName(), proj.getName());
					IResource resource = getFile();
					IMarker marker = resource.createMarker("org.eclipse.core.resources.problemmarker");
					marker.setAttribute("lineNumber", 1);
					marker.setAttribute("message", msg);
					marker.setAttribute("severity", 1);
				}
			}
			
			if (errors >= 1) {			
				IResource resource = getFile();
				IMarker marker = resource.createMarker("org.eclipse.core.resources.problemmarker");
				marker.setAttribute("lineNumber", 1);
				marker.setAttribute("message", RoutineMessages.PARSER_FAILED_ERROR_MESSAGE);
				marker.setAttribute("severity", 2);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}

	/**
	 * Rebuilds syntax markers from the parser's errors when source error markers are on, then
	 * reapplies the count, all on the calling thread.
	 */
	protected void displayParseResult() {
        removeMarkers();
        ParserManager parserMgr = getParserManager();
        List<ParseError> syntaxErrorMessageList = parserMgr.getErrorList();
        if (getShowSourceErrorMarkers() && syntaxErrorMessageList.size() > 0)
            createMarkers(syntaxErrorMessageList);
		if (parent != null) {
			if (parent.getParserFailed() > 0) {
				setParserErrorIndicator(parent.getParserFailed());
			}
			parent.updateTabIcons();
		}
	}

	/**
	 * @return IProject
	 */
	public IProject getProject() {
		// Null when no routine has been found in a project.
		return proj;
	}

	@Override
	public boolean isSyntaxCheckSupported(IConnectionProfile connProfile) {
		return super.isSyntaxCheckSupported(connProfile);
	}

	/**
	 * The run and terminator actions are added in every case; the remaining items need a
	 * connection profile.
	 */
	protected void addSpecializedMenuActions(IMenuManager menu) {
        addAction(menu, ACTION_SQLEDITOR_RUNSQL);
        addAction(menu, ACTION_SQLEDITOR_TERMINATOR);
		MenuManager menuItem;

		if (profile != null) {
            // The profile's version selects platform-specific items: Actual Cost is added only
            // when isDB390 holds, and the ContentFormat action is disabled when isIDS holds.
            DB2Version version = DB2Version.getSharedInstance( profile );
			menuItem = new MenuManager(RoutinesMessages.ACTION_INSERT);
			addAction(menu, INSERT_ACTION);
			menu.add(new Separator());	
            menuItem = new MenuManager(RoutinesMessages.ACTION_RUNSQL);
            addAction(menu, ACTION_RUNSQL);
			menuItem = new MenuManager(RoutinesMessages.ACTION_LAUNCH);
            // The Launch submenu is attached to the menu here and always receives the SQL Query
            // Builder action.
            menu.add(menuItem);
            addAction(menuItem, LAUNCH_SQLBUILDER_ACTION);
            if (version.isDB390()) {
			addAction(menuItem, LAUNCH_ACTUALCOST_ACTION);
            }

			menu.add(new Separator());
            addAction(menu, DEPLOY_ACTION);
            
            IAction formatSQLAction = getAction("ContentFormat");  //$NON-NLS-1$
            if (version.isIDS()) {
            	formatSQLAction.setEnabled(false);
            }            
		}

        // After the menu is built, each SQLX action found under its ID gets its menu label and is
        // bound to this editor. The instanceof checks skip this when the ID yields another type or
        // nothing.
        IAction selectedAction = getAction(ACTION_SQLEDITOR_RUNSQL);
        if (selectedAction instanceof SQLXRunAction) {
            selectedAction.setText(RoutinesMessages.ACTION_RUNSQL);
            ((SQLXRunAction)selectedAction).setSQLEditor(this);
        }

        selectedAction = getAction(ACTION_SQLEDITOR_TERMINATOR);
        if (selectedAction instanceof SQLXSetStatementTerminatorAction) {
            selectedAction.setText(RoutinesMessages.ACTION_TERMINATOR);
            ((SQLXSetStatementTerminatorAction)selectedAction).setSQLEditor(this);
        }
        
        selectedAction = getAction(ACTION_SQLEDITOR_VALIDSYNTAX);
        if (selectedAction instanceof SQLXValidateStatementSyntaxAction) {
            selectedAction.setText(RoutinesMessages.ACTION_VALIDATE_SYNTAX
            		+ "...");
            ((SQLXValidateStatementSyntaxAction)selectedAction).setSQLEditor(this);
        }
        	
	}

	@Override
	public ModelManager getNewModelManager(ParserManager parserMgr,
			Database database, String defaultSchemaName) {
		return super.getNewModelManager(parserMgr, database, defaultSchemaName);
	}

}
