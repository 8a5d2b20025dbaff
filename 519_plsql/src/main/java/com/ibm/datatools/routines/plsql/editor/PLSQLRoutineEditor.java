package com.ibm.datatools.routines.plsql.editor;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.plsql.core.util.PLSQLUtility;
import com.ibm.datatools.routines.editors.DebugRoutineEditor;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

/**
 * Editor for PLSQL for Procedures and Functions
 */
public class PLSQLRoutineEditor extends DebugRoutineEditor {

	protected DatabaseDefinition dbDef; // DatabaseDefinition of the connection profile
	protected DatabaseDefinition typeDBDef; // PL/SQL DatabaseDefinition used for types

	/**
	 * RoutineEditor constructor
	 * 
	 * @param bAddResourceListener boolean
	 */
	public PLSQLRoutineEditor(boolean bAddResourceListener) {
		// The editor and its document provider refer to each other; the provider reads the routine
		// from this editor.
		PLSQLRoutineDocumentProvider docProvider = new PLSQLRoutineDocumentProvider(this);
		setDocumentProvider(docProvider);
	}

	/**
	 * Override init method; source error markers are not shown.
	 * 
	 * @param site  IEditorSite
	 * @param input IEditorInput
	 */
	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		// The single-argument init always hides source error markers.
		init(site, input, false);
	}

	public void init(IEditorSite site, IEditorInput input, boolean showSourceErrors) throws PartInitException {
		super.init(site, input);

		// show source error markers as requested by the caller
		setShowSourceErrorMarkers(showSourceErrors);

		// Statement syntax validation is off; the document provider parses the routine on save
		// instead.
		setValidateStatementSyntax(false); // don't run the syntax validator on routine statements
		dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
		// Types are resolved with a PL/SQL database definition, separate from the profile's own
		// definition.
		typeDBDef = PLSQLUtility.getPLSQLDatabaseDefinition(profile);
	}

	public DatabaseDefinition getDatabaseDefinition() {
		return dbDef;
	}

	public DatabaseDefinition getDatabaseDefinitionForTypes() {
		return typeDBDef;
	}
}
