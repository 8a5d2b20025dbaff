/*
 * Debugs a single SQL statement from the active SQLX editor. run collects statements from the text
 * selection, or from the whole editor if that gives none, and rejects more than one. It then makes
 * sure there is a connection profile, asking the user if needed, and checks the server version.
 * Host variables are resolved through the editor's variable support, and the substituted statement
 * goes to ApplicationToDebug. setActiveEditor must first have supplied an SQLXEditor2, which
 * fSQLEditor keeps between calls.
 */
package com.ibm.datatools.application.debug.actions;

import com.ibm.datatools.application.debug.ApplicationMessages;
import com.ibm.datatools.application.debug.runner.ApplicationToDebug;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;
import com.ibm.datatools.core.runner.script.execution.job.AbstractScriptExecutionJob;
import com.ibm.datatools.core.runner.script.execution.job.factory.IScriptExecutionJobFactory;
import com.ibm.datatools.core.runner.script.execution.job.factory.ScriptExecutionJobFactoryService;
import com.ibm.datatools.core.runner.script.execution.preferences.GenericScriptExecutionPreferences;
import com.ibm.datatools.core.sqlxeditor.extensions.SQLXEditor2;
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
import com.ibm.debug.spd.trigger.util.TriggerDebugSupport;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;

public class SQLX2DebugAction implements IEditorActionDelegate {
    public static final String RUN_SQL = "Debug SQL"; //$NON-NLS-1$
    
    private SQLXEditor2 fSQLEditor;
    /**
     * The statement chosen by the latest run, set just before the debug launch.
     */
    private String statement;
    
    public void run(IAction action) {
        
        SQLXEditor2 sqlEditor = getSQLEditor();
        
        if (sqlEditor != null) {
            List<String> stmtList = new ArrayList<String>();
            SQLXStatementSupport stmtSupport = sqlEditor.getSQLStatementSupport();
            // Comments stay in the parsed statements; the terminator read here is later passed to
            // the variable support.
            stmtSupport.setPreserveComment(true);
            String stmtTerminator = stmtSupport.getStatementTerminator();
            ISelectionProvider selectionProvider = fSQLEditor.getSelectionProvider();
            ISelection selection = selectionProvider.getSelection();

            // The selected text is parsed as a separate document, so only the highlighted
            // statements are debugged.
            if (!selection.isEmpty() && selection instanceof ITextSelection) {
                ITextSelection textSelection = (ITextSelection) selection;
                String text = textSelection.getText();
                if (text.length() > 0) {
                    IDocument doc = new Document(text);
                    // Used SQLXEditorDocumentSetupParticipant class from sqlxeditor plugin
                    SQLXEditorDocumentSetupParticipant setupParticipant = new SQLXEditorDocumentSetupParticipant();
                    // Prepares the temporary document as the editor's own documents are prepared,
                    // so SQLXStatementSupport can split it.
                    setupParticipant.setup(doc);
                    SQLXStatementSupport selectionStmtSupport = new SQLXStatementSupport(doc);
                    IEditorInput editorInput = sqlEditor.getEditorInput();
                    IFile file = SQLXUtility.getFileFromEditorInput(editorInput);
                    // The terminator comes from the editor's file, so the selection splits the
                    // same way as the full script.
                    selectionStmtSupport.setStatementTerminator(file);
                    stmtList = selectionStmtSupport.getStatementList();
                }
            }

            // An empty selection, or one that yields no statements, falls back to every statement
            // in the editor.
            if (stmtList.size() == 0) {
                stmtList = stmtSupport.getStatementList();
            }
            
            //allow only one statement
            if (stmtList.size() > 1) {
                // For example, a selection covering two terminated statements gives a list of size
                // 2 and stops here with an error.
                MessageDialog.openError(Display.getDefault().getActiveShell(), null, ApplicationMessages.ERROR_MULTI_ANONYMOUS_BLOCK_NOT_SURRPORT);
                return;
            }
            
            // An empty list ends the run silently.
            if (stmtList.size() > 0) {
                Connection conn = null;
                ConnectionInfo connInfo = fSQLEditor.getConnectionInfo();
                IConnectionProfile connProfile = fSQLEditor.getConnectionProfile();
                // If the editor has no profile, the user is asked for one. If the user gives none,
                // connProfile stays null and the check below skips debugging.
                if (connProfile == null) {
                    connProfile = sqlEditor.requestConnectionProfileFromUser();
                    if (connProfile != null) {
                        ConnectionResult connResult = SQLXDBUtils.getConnectionInfoFromConnectionProfile(connProfile);
                        connInfo = connResult.connInfo;
                        if (connInfo == null) {
                            return;
                        }
                    }
                }
                
                if (connProfile != null) {
                	//check version support - anonymous block and trigger
                	DB2Version db2version = DB2Version.getSharedInstance(connProfile);
                    // isUNO servers need at least 10.1.2, so 10.1.0 fails isAtLeast and ends with
                    // a message. isDB390 servers are checked by TriggerDebugSupport. A null or
                    // other version passes unchecked.
                    if (db2version != null && db2version.isUNO()) {
                        if (!db2version.isAtLeast(10, 1, 2)) {
                            MessageDialog.openInformation(Display.getDefault().getActiveShell(), null, ApplicationMessages.ANONYMOUS_BLOCK_VERSION_SUPPORT);
                            return;
                        }
                    } else if (db2version != null && db2version.isDB390()){
                    	if (!TriggerDebugSupport.isTriggerDebugSupport(db2version)){
                    		MessageDialog.openInformation(Display.getDefault().getActiveShell(), null, ApplicationMessages.TRIGGER_DEBUG_VERSION_SUPPORT);
                    		return;
                    	}
                    }

                    
                    this.statement = stmtList.get(0);
                    String schemaName = this.getSQLEditor().getDefaultSchemaName();
                    
                    SQLXVariableSupport variableSupport = fSQLEditor.getVariableSupport();
                    // conn is still null at this point, so the variable support's connection is
                    // always cleared before it is set again below.
                    if (conn == null) {
                        variableSupport.setConnection(null);
                    }
                    
                    // Connection info is fetched again from the profile, with the second argument
                    // true; a null result ends the run.
                    ConnectionResult connResult = SQLXDBUtils.getConnectionInfoFromConnectionProfile(connProfile, true);
                    if (connResult.connInfo == null) {
                        return;
                    }
                    connInfo = connResult.connInfo;
                    // Takes the JDBC Connection from the shared database; the variable support,
                    // the script job and the debugger all use it.
                    conn = ((ICatalogObject) connInfo.getSharedDatabase()).getConnection();
                    variableSupport.setConnectionInfo(connInfo);
                    variableSupport.setConnection(conn);
                    variableSupport.setStatementTerminator(stmtTerminator);
                    // Connection, terminator and statements must be set before getVarList so the
                    // variable support can find and resolve host variables.
                    variableSupport.setParameters(stmtList);
                    
                    // Host Variables support
                    List<SQLXVariable> variables = variableSupport.getVarList();
                    // Check to see if the variable handling was successful.
                    if (variableSupport.getContinueExecution()) {
                        Iterator<String> stmtListIter = stmtList.iterator(); 
                        List<String> stmtWithHost = new ArrayList<String>();
                        while (stmtListIter.hasNext()){
                        		String sql = stmtListIter.next();
                                // Substitution runs only when variables exist; otherwise the text
                                // is kept as is. stmtWithHost matches stmtList in order and size,
                                // so index 0 below is the single statement.
                                if (variables.size() > 0) {
                                	String tempSQL = variableSupport.replaceHostVars(sql);
                                	stmtWithHost.add(tempSQL);
                                } else
                                	stmtWithHost.add(sql);
                        }

                        // Empty vendor and version strings are passed to the factory lookup.
                        String vendor = ""; //$NON-NLS-1$
                        String version = ""; //$NON-NLS-1$
                        boolean stopOnException = false;
                        
                        String displayName = fSQLEditor.getTitle();
                        SQLExecuteScriptJobFactory factory = SQLExecuteScriptJobService.getFactory(vendor, version);
                        // The job is built from both the original and the substituted statements,
                        // with stopOnException false.
                        SQLExecuteScriptJob scriptRunner = factory.createSQLExecuteScriptJob(displayName, connProfile, null, displayName, stmtList, stmtWithHost, conn, stopOnException);
                        scriptRunner.setVariableList(variables);

                        // The debugger gets the substituted statement, the editor's default schema
                        // and the editor title as display name.
                        final ApplicationToDebug appToDebug = new ApplicationToDebug(connInfo, conn, schemaName, stmtWithHost.get(0), connProfile, displayName, variables);

                        appToDebug.run();
                    }
                }
            }
        }
    }

    /**
     * The selection is not tracked here; run reads the editor's selection provider directly.
     */
    public void selectionChanged(IAction action, ISelection selection) {
        
    }

    public void setActiveEditor(IAction action, IEditorPart editor) {
        // A non-SQLX editor leaves the previous editor reference in place.
        if (editor instanceof SQLXEditor2) {
            this.fSQLEditor = (SQLXEditor2) editor;
        }
    }

    public SQLXEditor2 getSQLEditor() {
        return this.fSQLEditor;
    }

    /**
     * Builds a generic script execution job from the editor's execution type and preferences, with
     * the profile described through IConnectionInformationService; fSQLEditor must be set.
     */
    protected AbstractScriptExecutionJob getScriptExecutionJob(IConnectionProfile connProfile, List<String> stmtList) {
        
        SQLXEditor2 sqlEditor = this.fSQLEditor;
        String displayName = fSQLEditor.getTitle();
        GenericScriptExecutionPreferences executionPreferences = sqlEditor.getExecutionPreferences();

        IScriptExecutionJobFactory factory = ScriptExecutionJobFactoryService.getScriptExecutionJobFactory(sqlEditor.getExecutionType());

        IConnectionDescriptor connectionDescriptor = IConnectionInformationService.INSTANCE.getConnectionInformation(connProfile);
        AbstractScriptExecutionJob scriptRunner = factory.createScriptExecutionJob(displayName, connectionDescriptor, displayName, stmtList, executionPreferences);

        return scriptRunner;
    }


}
