/*
 * Collects SQL statements from the editor's selection or its whole document, makes sure a
 * connection profile exists, and starts a script job on a separate thread. Run does nothing until
 * an editor has been attached through setSQLEditor. Statements pass from SQLXStatementSupport
 * through optional bidi reordering and into SQLXVariableSupport, which supplies host variables and
 * a copy of each statement with those variables replaced. A vendor- and version-specific factory
 * builds the job from both lists, the profile and any shared connection.
 */
package com.ibm.datatools.sqlxeditor.actions;

import com.ibm.datatools.sqlxeditor.SQLXEditor;
import com.ibm.datatools.sqlxeditor.SQLXEditorDocumentSetupParticipant;
import com.ibm.datatools.sqlxeditor.execute.SQLExecuteScriptJob;
import com.ibm.datatools.sqlxeditor.execute.SQLExecuteScriptJobFactory;
import com.ibm.datatools.sqlxeditor.execute.SQLExecuteScriptJobService;
import com.ibm.datatools.sqlxeditor.util.ConnectionResult;
import com.ibm.datatools.sqlxeditor.util.SQLXDBUtils;
import com.ibm.datatools.sqlxeditor.util.SQLXStatementSupport;
import com.ibm.datatools.sqlxeditor.util.SQLXUtility;
import com.ibm.datatools.sqlxeditor.util.SQLXVariable;
import com.ibm.datatools.sqlxeditor.util.SQLXVariableSupport;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.bidi.BidiUtils;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.texteditor.ResourceAction;

/**
 * Is used to trigger execution operations from the menu or toolbar.
 */

public class SQLXRunAction extends ResourceAction {

	private SQLXEditor fSQLEditor;

	public SQLXRunAction(ResourceBundle bundle, String prefix) {
		super(bundle, prefix);
	}

	public SQLXEditor getSQLEditor() {
		return fSQLEditor;
	}

	/*****
	 * Runs the selected statements, or all statements of the document when
	 * nothing usable is selected, against the editor's connection profile.
	 ****/
	public void run() {

		SQLXEditor sqlEditor = getSQLEditor();
		if (sqlEditor != null) {
			List<String> stmtList = new ArrayList<String>();
			SQLXStatementSupport stmtSupport = sqlEditor.getSQLStatementSupport();
			String stmtTerminator = stmtSupport.getStatementTerminator();

			
			ISelectionProvider selectionProvider = fSQLEditor
					.getSelectionProvider();
			ISelection selection = selectionProvider.getSelection();

			// Only a non-empty text selection is used, and its text is parsed in a document of its
			// own so that statement splitting sees only the selected range.
			if (!selection.isEmpty() && selection instanceof ITextSelection) {

				ITextSelection textSelection = (ITextSelection) selection;
				String text = textSelection.getText();

				if (text.length() > 0) {

                  						
					IDocument doc = new Document(text);

					// We created a document based on the selected text, so we need
					// to also set up the document
					SQLXEditorDocumentSetupParticipant setupParticipant = new SQLXEditorDocumentSetupParticipant();
					// Setup and the file's terminator are applied before getStatementList, so the
					// selection is split the same way as the editor's document.
					setupParticipant.setup(doc);
					SQLXStatementSupport selectionStmtSupport = new SQLXStatementSupport(doc);
					IEditorInput editorInput = sqlEditor.getEditorInput();
					IFile file = SQLXUtility.getFileFromEditorInput(editorInput);
					selectionStmtSupport.setStatementTerminator(file);
					stmtList = selectionStmtSupport.getStatementList();
				}
			}
			
			//If no selection was found, get the statements from the document
			if (stmtList.size() == 0) {
				stmtList = stmtSupport.getStatementList();
			}

			// With no statements at all, the action ends without running anything.
			if (stmtList.size() > 0) {

				Connection conn = null;
				ConnectionInfo connInfo = fSQLEditor.getConnectionInfo();
				IConnectionProfile connProfile = fSQLEditor
						.getConnectionProfile();

				// If the editor has no profile, the user is asked for one, and nothing runs if
				// none is returned. Connection info derived from the chosen profile is stored on
				// the editor for later runs.
				if (connProfile == null) {
					connProfile = sqlEditor
							.requestConnectionProfileFromUser();
					if (connProfile != null) {
						ConnectionResult connResult = SQLXDBUtils
								.getConnectionInfoFromConnectionProfile(connProfile);
						connInfo = connResult.connInfo;
						if (connInfo != null) {
							sqlEditor.setConnectionInfo(connInfo);
						}
					}

				}
				if (connProfile != null) {
					try {
						// Each statement is replaced in place by its reordered form. An exception
						// is printed, later statements are left unconverted, and execution still
						// goes ahead.
						if (BidiUtils.isBidiConversionRequired(connProfile)) {
							String convertedStmt = "";
							for (int i = 0; i < stmtList.size(); i++) {
								convertedStmt = BidiUtils
										.SQL_statement_reordering(stmtList.get(i),
												BidiUtils.getInputFormat(connProfile,
														true), BidiUtils
														.getOutputFormat(connProfile,
																true));
								stmtList.set(i, convertedStmt);
							}
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					
					SQLXVariableSupport variableSupport = fSQLEditor
							.getVariableSupport();
					// No connection has been fetched at this point, so the variable support starts
					// with none.
					if (conn == null) {
						variableSupport.setConnection(null);
					}

					variableSupport.setConnectionInfo(connInfo);

					variableSupport.setStatementTerminator(stmtTerminator);

					// The connection info and terminator are set before setParameters, and
					// getVarList then returns the variables for these statements.
					variableSupport.setParameters(stmtList);

					List<SQLXVariable> variables = variableSupport.getVarList();

					// The shared connection is used only when reestablishing it succeeds;
					// otherwise conn stays null and the job receives null.
					if (fSQLEditor.getConnectionInfo() != null) {
						boolean connected = SQLXDBUtils
								.reestablishConnection(fSQLEditor.getConnectionInfo());
						if (connected) {
							conn = (fSQLEditor.getConnectionInfo()).getSharedConnection();
						}
					}
					// Execution stops here when the variable support reports that it should not
					// continue.
					if (variableSupport.getContinueExecution()) {
						Iterator<String> stmtListIter = stmtList.iterator();
						List<String> stmtWithHost = new ArrayList<String>();

						while (stmtListIter.hasNext()) {
							String sql = stmtListIter.next();
							// stmtWithHost matches stmtList index for index, and host-variable
							// replacement runs only when variables exist.
							if (variables.size() > 0) {
								stmtWithHost.add(variableSupport
										.replaceHostVars(sql));
							} else
								stmtWithHost.add(sql);
						}
						boolean stopOnException = false;
						String displayName = fSQLEditor.getTitle();
						
						Properties properties = connProfile.getBaseProperties();
						final String VENDOR_PROPERTY  = "org.eclipse.datatools.connectivity.db.vendor";
						final String VERSION_PROPERTY = "org.eclipse.datatools.connectivity.db.version";
						String vendor = "";
						String version = "";
						// Vendor and version stay empty when the profile has no base properties,
						// and become null if a key is missing.
						if (properties!=null){
							vendor  = properties.getProperty(VENDOR_PROPERTY);
							version = properties.getProperty(VERSION_PROPERTY);
						}
						SQLExecuteScriptJobFactory factory = 
							SQLExecuteScriptJobService.getFactory(vendor, version);
						
						SQLExecuteScriptJob scriptRunner = 
							factory.createSQLExecuteScriptJob(displayName, 
								connProfile, null, displayName, 
								stmtList, 
								stmtWithHost,
								conn, stopOnException);		
						
						scriptRunner.setVariableList(variables);
						// The job runs on a new thread, so run returns without waiting for
						// results.
						Thread th = new Thread(scriptRunner);
						th.start();
					}	
				}
			}
			
		} //if sqlEditor != null
	}

	public void setSQLEditor(SQLXEditor sqlEditor) {
		fSQLEditor = sqlEditor;
	}

}
