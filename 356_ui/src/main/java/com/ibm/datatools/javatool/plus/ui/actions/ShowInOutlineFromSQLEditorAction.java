/*
 * Reads the SQL text selected in an SQLX editor, splits it into statements and shows the database
 * objects they reference in the pureQuery profile outline view. setActiveEditor stores the editor
 * and its project, enabling the action only for SQLX editors other than the routine debug editor.
 * run makes sure the editor has a connection, taken from the editor, from a data project's
 * connection profile, or by asking the user. It then opens the profile view and builds ColumnInfo
 * and ProcedureInfo entries. Ordinary statements are resolved to model objects over the
 * connection, while ALTER statements that add, drop or rename are parsed from their text and
 * converted to catalog-form names with the profile's database definition.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.appmgmt.metadata.finder.ColumnInfo;
import com.ibm.datatools.common.id.SchemaID;
import com.ibm.datatools.common.id.TableID;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.javatool.core.util.ConnectionSettings;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.core.util.SQLHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.nodes.ProcedureInfo;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;
import com.ibm.datatools.javatool.plus.ui.util.PureQueryOutlineHelper;
import com.ibm.datatools.javatool.ui.parser.ParserUtil;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.routines.editors.DebugRoutineEditor;
import com.ibm.datatools.sqlxeditor.ISQLXEditorInput;
import com.ibm.datatools.sqlxeditor.SQLXEditor;
import com.ibm.datatools.sqlxeditor.SQLXEditorDocumentSetupParticipant;
import com.ibm.datatools.sqlxeditor.util.ConnectionResult;
import com.ibm.datatools.sqlxeditor.util.SQLXDBUtils;
import com.ibm.datatools.sqlxeditor.util.SQLXStatementSupport;
import com.ibm.datatools.sqlxeditor.util.SQLXUtility;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;

public class ShowInOutlineFromSQLEditorAction implements IEditorActionDelegate {
	/**
	 * Kept when setActiveEditor receives a null editor; run reads its connection, selection, site
	 * shell and input file.
	 */
	private SQLXEditor sqlEditor = null;
	
	/**
	 * Decides whether a data project supplies the connection, and provides the current schema and
	 * path for name resolution.
	 */
	protected IProject project;
	/**
	 * Kept between runs and overwritten from the editor whenever the editor already holds a
	 * connection.
	 */
	protected ConnectionInfo conInfo;
	/**
	 * Assigned from showView in run; if opening the view fails it keeps whatever an earlier run
	 * stored.
	 */
	ProfileView pdqOutline;

	
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorActionDelegate#setActiveEditor(org.eclipse.jface.action.IAction,
	 *      org.eclipse.ui.IEditorPart)
	 */
	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
		// A null editor leaves both the enabled state and the stored editor untouched. When the
		// input is neither an ISQLXEditorInput nor an IFileEditorInput, project keeps its value
		// from the previous editor.
		if (targetEditor != null) {			
			if (targetEditor instanceof SQLXEditor && !(targetEditor instanceof DebugRoutineEditor)) {
				// Found
				sqlEditor = (SQLXEditor) targetEditor;
				if (sqlEditor.getEditorInput() instanceof ISQLXEditorInput) {
					project = ((ISQLXEditorInput)sqlEditor.getEditorInput()).getFile().getProject();					
				}
				else if (sqlEditor.getEditorInput() instanceof IFileEditorInput) {
					project = ((IFileEditorInput)sqlEditor.getEditorInput()).getFile().getProject();					
				}				 
				action.setEnabled(true);
			} 
			else {				
				action.setEnabled(false);
			}
		}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {
		// Set only when a data project supplies the connection; the ALTER branches below read it
		// from the project lazily otherwise.
		IConnectionProfile conProfile = null;
		/*
		 * If an SQL Editor has been found, retrieve its connection.
		 */
		if (sqlEditor != null) {
			if (sqlEditor.getConnectionInfo() != null) {
				conInfo = sqlEditor.getConnectionInfo();
			}
			else {
				// Reset so a connection held from another editor is not reused for this lookup.
				conInfo = null;
				// Check to see if launched from a server project.
				if (project != null && ProjectHelper.projectHasDataNature(project)) {			
					// This is a server project.
					conProfile = ProjectHelper.getConnectionProfile(project);				
					ConnectionResult connResult = SQLXDBUtils
							.getConnectionInfoFromConnectionProfile(conProfile);
					if (connResult != null) {
						conInfo = connResult.connInfo;						
					}
				}
				else {
					// Not a server project, so ask the user for a connection.
					conInfo = sqlEditor.requestConnectionFromUser();
				}

				// Storing the connection on the editor lets later runs take the first branch
				// without prompting again.
				if (conInfo != null) {
					sqlEditor.setConnectionInfo(conInfo);
				}
				else {
					// No connection could be obtained.
					String errorTitle = PlusResourceLoader.GenCodeFromSQLEditorAction_Error;
					// The error is shown on the editor's own shell, and run then carries on to
					// open the outline view.
					Shell sh = sqlEditor.getSite().getShell();
					String errorMsg = PlusResourceLoader.GenCodeFromSQLEditorAction_FailedConnection;
					MessageDialog.openError(sh, errorTitle, errorMsg);
				}
			}
		}

		IWorkbenchWindow window = PlusUIPlugin.getActiveWorkbenchWindow();
		IWorkbenchPage page = window.getActivePage();
		
			// showView brings the view forward, reusing an open instance; the cast relies on this
			// id belonging to ProfileView.
			String id = "com.ibm.datatools.javatool.plus.ui.profile.ProfileView";
			try {
				pdqOutline = (ProfileView) page.showView(id);
			}
			catch (PartInitException e) {

				PlusUIPlugin.writeLog(IStatus.ERROR, 0, "###Error...RefreshAndShowPQOutlineAction:run()", e);
			}
			if (sqlEditor != null) {
				List<ColumnInfo> dbObjects = new ArrayList<ColumnInfo>();
				List<String> stmtList = new ArrayList<String>();
				ISelectionProvider selectionProvider = sqlEditor.getSelectionProvider();
				ISelection selection = selectionProvider.getSelection();
				// Empty or non-text selections are ignored without a message; a text selection
				// with no characters shows the no-statements error below.
				if (!selection.isEmpty() && selection instanceof ITextSelection) {
					ITextSelection textSelection = (ITextSelection) selection;
					String sqlStmt = textSelection.getText();
					if (sqlStmt.length() > 0) {
						// The selection is copied into a standalone document with the SQLX
						// partitioning setup so SQLXStatementSupport can split it with the
						// terminator configured for the editor's file; with ';' as terminator,
						// 'SELECT * FROM A; SELECT * FROM B' yields two statements.
						IDocument doc = new Document(sqlStmt);
						SQLXEditorDocumentSetupParticipant setupParticipant = new SQLXEditorDocumentSetupParticipant();
						setupParticipant.setup(doc);
						SQLXStatementSupport stmtSupport = new SQLXStatementSupport(doc);
						IEditorInput editorInput = sqlEditor.getEditorInput();
						IFile file = SQLXUtility.getFileFromEditorInput(editorInput);
						stmtSupport.setStatementTerminator(file);
						stmtList = stmtSupport.getStatementList();
						// Passes the project's current schema and path to SQLHelper when it
						// resolves the statements.
						ConnectionSettings conSettings = new ConnectionSettings();
						conSettings.setSchema(ProjectHelper.getCurrentSchemaInCatalogFormat(project));
						conSettings.setPath(ProjectHelper.getCurrentPath(project));
						// Declared outside the loop, but every branch assigns each name it adds
						// before adding, so no entry carries names from a previous statement.
						String schemaName = null;
						String columnName = null;
						String tableName = null;
						for (String sqlStr : stmtList) {
							// Non-ALTER statements are resolved over the connection into model
							// objects; object types other than column, table and procedure are
							// ignored.
							if (!ParserUtil.isAlterStmt(sqlStr)) {
								List<SQLObject> sqlObjectList = SQLHelper.getReferencedSQLObjects(sqlStr,0,
										conInfo, conSettings);
								for (SQLObject sqlObject : sqlObjectList) {
									if (sqlObject instanceof org.eclipse.datatools.modelbase.sql.tables.Column) {
										Column column = (Column) sqlObject;
										columnName = column.getName();
										tableName = column.getTable().getName();
										Schema schema = column.getTable()
												.getSchema();
										if (schema != null) {
											schemaName = schema.getName();
										} else {
											// A column whose table has no schema falls back to the
											// project's current schema; tables and procedures fall
											// back to conSettings, which holds the same value.
											schemaName = ProjectHelper.getCurrentSchemaInCatalogFormat(project);
										}
										dbObjects
												.add(new ColumnInfo(schemaName, tableName, columnName));
									} else if (sqlObject instanceof Table) {
										Table table = (Table) sqlObject;
										tableName = table.getName();
										Schema schema = table.getSchema();
										if (schema != null) {
											schemaName = schema.getName();
										} else {
											schemaName = conSettings
													.getSchema();
										}										
										dbObjects
												.add(new ColumnInfo(schemaName, tableName, null));
									} else if (sqlObject instanceof Procedure) {
										Procedure proc = (Procedure) sqlObject;
										// The procedure name takes the table slot and its
										// parameter count is passed to ProcedureInfo.
										tableName = proc.getName();
										Schema schema = proc.getSchema();
										if (schema != null) {
											schemaName = schema.getName();
										} else {
											schemaName = conSettings
													.getSchema();
										}
										dbObjects
												.add(new ProcedureInfo(schemaName, tableName, proc.getParameters().size()));
										
									}
								}

							}
							// below part is handling the analyze ddl statements in the Outline View
							else if(ParserUtil.isAlterStmt(sqlStr) && ParserUtil.isAddStmt(sqlStr)){
								// ALTER ... ADD is handled from the text alone and produces a
								// table-level entry with a null column.
								String schemaTable = ParserUtil.getSchemaTableFromSqlStmt(sqlStr);								
								// Reuses the profile found for a data project; otherwise it is
								// read from the project here.
								if(conProfile == null){
									conProfile = ProjectHelper.getConnectionProfile(project);
								}
								DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(conProfile);
								// TableID parses the possibly qualified name under the database's
								// rules; getAsCatalog gives catalog form, and an unqualified name
								// falls back to the current schema.
								TableID tableID = new TableID(schemaTable, 0, dbDef);
								if(tableID!= null){
									String tableNameForCatalogOrModel = tableID.getAsCatalog();
									tableName= tableNameForCatalogOrModel;
									SchemaID schemaID = tableID.getSchemaID();
									if(schemaID != null){
										String schemaNameForCatalogOrModel = schemaID.getAsCatalog();
										schemaName = schemaNameForCatalogOrModel;																			
									}else{
										schemaName = conSettings.getSchema();
									}
								}
								dbObjects.add(new ColumnInfo(schemaName, tableName, null));
							}
							else if(ParserUtil.isAlterStmt(sqlStr) && ParserUtil.isDropStmt(sqlStr)){
								String schemaTable = ParserUtil.getSchemaTableFromSqlStmt(sqlStr);		
								// For ALTER ... DROP the dropped column is also extracted and
								// formatted, so the entry names the column as well as its table.
								columnName = ParserUtil.getColumnFromDropStmt(sqlStr);
								if(conProfile == null){
									conProfile = ProjectHelper.getConnectionProfile(project);
								}
								DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(conProfile);
								TableID tableID = new TableID(schemaTable, 0, dbDef);
								if(tableID!= null){
									String tableNameForCatalogOrModel = tableID.getAsCatalog();
									tableName= tableNameForCatalogOrModel;
									SchemaID schemaID = tableID.getSchemaID();
									if(schemaID != null){
										String schemaNameForCatalogOrModel = schemaID.getAsCatalog();
										schemaName = schemaNameForCatalogOrModel;							
									}else{
										schemaName = conSettings.getSchema();
									}
									
								}
								dbObjects.add(new ColumnInfo(schemaName, tableName, ParserUtil.formatEntry(columnName)));
							}else if(ParserUtil.isAlterStmt(sqlStr) && ParserUtil.isRenameStmt(sqlStr)){
								String schemaTable = ParserUtil.getSchemaTableFromSqlStmt(sqlStr);								
								// RENAME takes the column from the rename clause and then builds
								// its entry exactly as the DROP branch does.
								columnName = ParserUtil.getColumnFromRenameStmt(sqlStr);
								if(conProfile == null){
									conProfile = ProjectHelper.getConnectionProfile(project);
								}
								DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(conProfile);
								TableID tableID = new TableID(schemaTable, 0, dbDef);
								if(tableID!= null){
									String tableNameForCatalogOrModel = tableID.getAsCatalog();
									tableName= tableNameForCatalogOrModel;
									SchemaID schemaID = tableID.getSchemaID();
									if(schemaID != null){
										String schemaNameForCatalogOrModel = schemaID.getAsCatalog();
										schemaName = schemaNameForCatalogOrModel;																			
									}else{
										schemaName = conSettings.getSchema();
									}								
									
								}
								dbObjects.add(new ColumnInfo(schemaName, tableName, ParserUtil.formatEntry(columnName)));
							}
							
						}
						// The outline is repopulated only when some object was found, so a
						// selection of unrecognised statements leaves the current outline as it
						// was.
						if(dbObjects != null && !dbObjects.isEmpty()){
							// Update the Outline View of PDQ based on the SQL stmt selection
							PureQueryOutlineHelper.populateOutline(pdqOutline, null, dbObjects);
						}
					}
					else{
						// No sql str selection in the editor.
						Utils.displayErrorMsg(sqlEditor.getSite().getShell(),PlusResourceLoader.ShowInOutlineFromSQLEditorAction_NoSQLStmtsSelected);
					}

				}

			}

		
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,
	 *      org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		/*
		 * No update needed here.
		 */
	}
}
