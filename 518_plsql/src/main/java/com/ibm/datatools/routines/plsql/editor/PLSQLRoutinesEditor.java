package com.ibm.datatools.routines.plsql.editor;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.plsql.core.util.PLSQLUtility;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.ui.editors.RoutineEditor;
import com.ibm.datatools.routines.ui.util.RoutinesUtility;
import com.ibm.db.models.util.ModelManager;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;
import com.ibm.db.parsers.util.ParserManager;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

/**
 * Routine editor for PL/SQL. It plugs in the PL/SQL document provider and picks a parser
 * configuration from the connection profile.
 */
public class PLSQLRoutinesEditor extends RoutineEditor {
	protected DatabaseDefinition dbDef;
	protected DatabaseDefinition typeDBDef;

	/**
	 * Constructs a new PLSQL routine editor.
	 */
	public PLSQLRoutinesEditor() {
		this(true);
	}

	@Override
	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException {
		// Source error markers are off by default when the editor is opened through the standard
		// init.
		init(site, input, false);
	}

	/**
	 * Initializes the editor and sets up the database definitions and the
	 * parser manager from the connection profile.
	 */
	public void init(IEditorSite site, IEditorInput input, boolean showSourceErrors)
			throws PartInitException {
		super.init(site, input);
		setShowSourceErrorMarkers(showSourceErrors);
		setValidateStatementSyntax(RoutinesUtility.isValidateSyntaxSupported());
		// Get the database definitions from the connection profile and set up
		// a matching parser manager.
		if (profile != null) {
			dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
			// Types are resolved against a separate PL/SQL database definition, while dbDef keeps
			// the definition of the connection.
			typeDBDef = PLSQLUtility.getPLSQLDatabaseDefinition(profile);
			DatabaseTypeAndVersion dbTypeVersion = null;
			// Oracle connections are parsed with a fixed DB2 type and version instead of the
			// connection info. dbDef is assumed non-null whenever a profile exists.
			if(dbDef.getProduct().equals("Oracle")){
				dbTypeVersion = new DatabaseTypeAndVersion("DB2 UDB", "V10.1");	
			} else {
				dbTypeVersion = new DatabaseTypeAndVersion(RoutinesUtility.getConnectionInfo(profile));
			}
			setParserManager(getNewParserManager(dbTypeVersion));
		}
	}

	/**
	 * Constructs a new PLSQL routine editor.
	 * 
	 * @param addResourceListener
	 *            not used
	 */
	public PLSQLRoutinesEditor(boolean addResourceListener) {
		// Need to override the default document provider in order to provide PL/SQL specific handling
		PLSQLRoutineDocumentProvider docProvider = new PLSQLRoutineDocumentProvider(
				this);
		// Set the default document provider class to be the new specific one
		// The document provider handles most the saving functionality
		setDocumentProvider(docProvider);

		// finally make sure the project reference is set up so we can validate
		// properly
		Routine currentRoutine = getRoutine();
		if (currentRoutine != null) {
			proj = ProjectHelper.getProject(currentRoutine);
		}
	}

	public IProject getProject() {
		return proj;
	}
	
	@Override
	public ModelManager getNewModelManager(ParserManager parserMgr, Database database, String defaultSchemaName) {
		return super.getNewModelManager(parserMgr, database, defaultSchemaName);
	}
	
	public DatabaseDefinition getDatabaseDefinition(){
		return dbDef;
	}
	
	public DatabaseDefinition getDatabaseDefinitionForTypes(){
		return typeDBDef;
	}
}
