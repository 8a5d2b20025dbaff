package com.ibm.datatools.core.sqlxeditor.extensions.action;

import com.ibm.datatools.core.sqlxeditor.extensions.SQLXEditor2;
import com.ibm.datatools.core.sqlxeditor.extensions.execute.SQLX2ExecuteScriptJobFactory;
import com.ibm.datatools.core.sqlxeditor.extensions.execute.SQLX2ExecuteScriptJobService;
import com.ibm.datatools.sqlxeditor.SQLXEditor;
import com.ibm.datatools.sqlxeditor.SQLXEditorDocumentSetupParticipant;
import com.ibm.datatools.sqlxeditor.actions.SQLXRunAction;
import com.ibm.datatools.sqlxeditor.execute.SQLExecuteScriptJob;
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
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IEditorInput;

/**
 * This class implements the run action on the SQLXEditor2 context menu.
 */
public class SQLX2RunAction extends SQLXRunAction
{
	private SQLXEditor fSQLEditor;
	public static final String RUN_SQL = "Run SQL"; //$NON-NLS-1$
	
	/**
	 * The constructor, take in the bundle and prefix and
	 * call super to perform initial set up
	 * @param bundle
	 * @param prefix
	 */
	public SQLX2RunAction (ResourceBundle bundle, String prefix) {
		super(bundle, prefix);
	}

	/**
	 * This returns the fSQLEditor 
	 * @return fSQLEditor
	 */
	public SQLXEditor getSQLEditor() {
		return fSQLEditor;
	}
	
	/**
	 * This operation executes when the run context menu is used.
	 * It will execute each selected piece of sql text.
	 */
	public void run() {
		// The cast means the editor given to setSQLEditor must be a SQLXEditor2, or this throws
		// ClassCastException.
		SQLXEditor2 sqlEditor = (SQLXEditor2)getSQLEditor();
		if(sqlEditor != null) {
			//Run based on the selection
			List<String> stmtList = new ArrayList<String>();
			SQLXStatementSupport stmtSupport = sqlEditor.getSQLStatementSupport();
			// The terminator is read from the editor-wide support before any selection is parsed,
			// and it is passed to the variable support later.
			String stmtTerminator = stmtSupport.getStatementTerminator();
			ISelectionProvider selectionProvider = fSQLEditor.getSelectionProvider();
			ISelection selection = selectionProvider.getSelection();
			//See if there is a selection in the doc.
			if (!(selection.isEmpty()) && (selection instanceof ITextSelection)) {
				ITextSelection textSelection = (ITextSelection)selection;
				//Let's execute the text selected.
				String text = textSelection.getText();
				//If the length of the text is greater than 0,
				//it means selected text exist, run that only.
				IDocument doc;
				// Selected text is parsed on its own throwaway Document, set up like the editor's
				// document, with the terminator taken from the editor's file. The statement list
				// is then built from the selection alone.
				if(text.length() > 0){
					doc = new Document(text);			
		            SQLXEditorDocumentSetupParticipant setupParticipant= new SQLXEditorDocumentSetupParticipant();
		            setupParticipant.setup(doc);
		            SQLXStatementSupport stmtSupport2 = new SQLXStatementSupport(doc);
		            IEditorInput editorInput = sqlEditor.getEditorInput();
		            IFile file = SQLXUtility.getFileFromEditorInput(editorInput);
		            stmtSupport2.setStatementTerminator(file); 
					stmtList = stmtSupport2.getStatementList();
				}
			}
			//If there is no selection we run the entire doc
			if (stmtList.size() == 0) {
				stmtList = stmtSupport.getStatementList();
			}
			if (stmtList.size() > 0) {
				//We will now attempt to obtain a connection
				Connection conn = null;
				ConnectionInfo connInfo = fSQLEditor.getConnectionInfo();
				IConnectionProfile connProfile = fSQLEditor.getConnectionProfile();	
				//No connection profile is found, request a connection from user.
				if( connProfile == null) {
					connProfile = sqlEditor.requestConnectionProfileFromUser();
					if( connProfile != null) {
						ConnectionResult connResult = SQLXDBUtils.getConnectionInfoFromConnectionProfile(connProfile);
						connInfo= connResult.connInfo;
						if(connInfo==null)
						{
							return;
						}								
						// Tells listeners which connection info was picked.
						firePropertyChange("Connection", null, connInfo); //$NON-NLS-1$
					}													
				}
				if (connProfile != null ){
					SQLXVariableSupport variableSupport = fSQLEditor.getVariableSupport();
					// Always true here because conn is still null. It clears any earlier
					// connection before the new one is set.
					if (conn == null) {
						variableSupport.setConnection(null);
					}
					//Obtain the connection				
			
					ConnectionResult connResult = SQLXDBUtils.getConnectionInfoFromConnectionProfile(connProfile, true);
					if(connResult.connInfo==null)
					{
						return;
					}
					connInfo = connResult.connInfo;	
					// The cast assumes the shared database is an ICatalogObject.
					conn = ((ICatalogObject)connInfo.getSharedDatabase()).getConnection();
					variableSupport.setConnectionInfo(connInfo);	
					variableSupport.setConnection(conn);
					variableSupport.setStatementTerminator(stmtTerminator);
					variableSupport.setParameters(stmtList);
					List<SQLXVariable> variables = variableSupport.getVarList();
					// The variable support decides whether the run continues after setParameters
					// processes the statements.
					if (variableSupport.getContinueExecution()){
						Iterator<String> stmtListIter = stmtList.iterator();
						//set up a stmt list used for the execution
						List<String> stmtWithHost = new ArrayList<String>();
						while (stmtListIter.hasNext()) {
							String sql = stmtListIter.next();
							// Host variables are substituted only when variables were found.
							// Otherwise each statement is copied as is, so stmtWithHost always has
							// the same length as stmtList.
							if (variables.size()>0){
								stmtWithHost.add(variableSupport.replaceHostVars(sql));
							} else {
								stmtWithHost.add(sql);
							}
						}

						boolean stopOnException = false;
						String displayName = fSQLEditor.getTitle();
						Properties properties = connProfile.getBaseProperties();
						String VENDOR_PROPERTY = "org.eclipse.datatools.connectivity.db.vendor"; //$NON-NLS-1$
						String VERSION_PROPERTY = "org.eclipse.datatools.connectivity.db.version"; //$NON-NLS-1$
						// Vendor and version stay empty strings only when the profile has no base
						// properties. A missing key gives null instead.
						String vendor = "", version  = ""; //$NON-NLS-1$ //$NON-NLS-2$
						if( properties != null) {
							vendor  = properties.getProperty(VENDOR_PROPERTY);
							version = properties.getProperty(VERSION_PROPERTY);
						}
						//Ask for the appropriate scriptRunner creator based on the vendor, version
						SQLX2ExecuteScriptJobFactory factory = SQLX2ExecuteScriptJobService
								.getFactory(vendor,version); 
						//Create and execute the script
						SQLExecuteScriptJob scriptRunner = factory.createSQLExecuteScriptJob(displayName,
								connProfile,
								null, displayName, stmtList, stmtWithHost, conn, stopOnException);
						scriptRunner.setVariableList(variables);
						// The job runs on a new plain thread, so run returns at once.
						Thread th = new Thread(scriptRunner);
						th.start();
					}
				}
			}
		}	
	}
	
	public void setSQLEditor(SQLXEditor sqlEditor) {
		this.fSQLEditor = sqlEditor;
	}

}
