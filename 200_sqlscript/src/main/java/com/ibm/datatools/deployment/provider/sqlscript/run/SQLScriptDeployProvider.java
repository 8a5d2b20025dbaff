/*
 * Deploys SQL script artifacts by running the statements of the workspace file through the SQL
 * editor's script job on the profile's shared connection, then turning the outcome in the results
 * view into a deployment status. deploy drives the flow. It looks up an operation command for the
 * group, profile and artifact, and runScript parses and executes the file under that command.
 * displayArtifactMessages then parses the same file again and pairs each statement with its
 * sub-result, and the overall result status chooses OK, warning or error. The statement terminator
 * comes from the file's persistent property, or failing that from the editor preference, and
 * exportArtifactSQL uses it to wrap the script text for export.
 */
package com.ibm.datatools.deployment.provider.sqlscript.run;

import com.ibm.datatools.deployment.manager.core.deploy.DeployProvider;
import com.ibm.datatools.deployment.manager.core.deploy.runtime.DeploymentResultsAPI;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.ui.util.SQLResultsViewLogger;
import com.ibm.datatools.deployment.provider.sqlscript.Activator;
import com.ibm.datatools.deployment.provider.sqlscript.SQLScriptProvider;
import com.ibm.datatools.deployment.provider.sqlscript.model.ISQLScriptArtifact;
import com.ibm.datatools.project.dev.node.IQuery;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.NodeFactory;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.sqlxeditor.execute.SQLExecuteScriptJob;
import com.ibm.datatools.sqlxeditor.extensions.SQLScriptUtils;
import com.ibm.datatools.sqlxeditor.util.SQLXEditorPluginActivator;
import com.ibm.datatools.sqlxeditor.util.SQLXFilePersistentPropertySupportUtility;
import com.ibm.datatools.sqlxeditor.util.SQLXVariable;
import com.ibm.datatools.sqlxeditor.util.SQLXVariableSupport;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.ParserManagerFactory;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.datatools.sqltools.result.model.IResultInstance;
import org.eclipse.datatools.sqltools.result.model.ResultItem;

/**
 * Holds no instance state, so each call works only from its arguments, the workspace and the
 * shared singletons it queries.
 */
public class SQLScriptDeployProvider implements DeployProvider<ISQLScriptArtifact> {
    /**
     * Dashed line recorded between the messages of consecutive statements in
     * displayArtifactMessages.
     */
    protected static final String SQL_RESULT_SEPARATOR = "-----------------------------------------------------------------------------------------------";
    /**
     * Key of the SQLX editor preference that supplies the terminator when the file has no
     * terminator property of its own.
     */
    private static String STATEMENT_TERMINATOR_PROPERTY = "statement_terminator";

    /**
     * Returns OK only when the results view reports success or warning for this artifact. A
     * missing file, or any other status, yields ERROR, and in those cases no status is recorded
     * through DeploymentResultsAPI. jdbcConnection and baseFolderLocation play no part in running
     * the script, which uses the profile's shared connection.
     */
    public IStatus deploy(IDeploymentGroup group, ISQLScriptArtifact artifact, IServerProfile profile, Connection jdbcConnection, String baseFolderLocation) {
        boolean success = false;
        IFile resource = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(artifact.getFilePath()));
        if (resource != null && resource.exists()) {
            // The node is cast to IQuery because runScript takes a query and resolves the file
            // from its resource.
            IQuery queryNode = (IQuery) NodeFactory.getInstance().makeNode(resource, null);
            // The same command is passed to runScript as the parent and looked up again below,
            // which is how the results of this run are found afterwards.
            OperationCommand artifactOpCmd = SQLResultsViewLogger.getInstance().getOperationCommand(group, profile, artifact);

            // simply run script with the SQL Editor
            runScript(queryNode, profile, artifactOpCmd);

            // Record the statement messages
            displayArtifactMessages(group, profile, artifact, baseFolderLocation);

            // get the results; 3 = succeeded, 4 = warning, 6 and 7 = failed
            IResultInstance resultInstance = ResultsViewAPI.getInstance().getResultManager().getInstance(artifactOpCmd);
            // A status such as 5 matches no branch, so success stays false and an ERROR status is
            // returned without any status being recorded for the artifact.
            int status = resultInstance.calculateStatus();
            if (status == 3) {
                DeploymentResultsAPI.getInstance().setStatusOK(group, profile, artifact, "");
                success = true;
            }
            else if (status == 6 || status == 7) {
                DeploymentResultsAPI.getInstance().setStatusError(group, profile, artifact, "");
                success = false;
            }
            else if (status == 4) {
                // A warning still counts as success for the returned status.
                DeploymentResultsAPI.getInstance().setStatusWarning(group, profile, artifact, "");
                success = true;
            }
        }

        // The returned Status carries only the plug-in id and an empty message; the details are in
        // the messages recorded by displayArtifactMessages.
        IStatus status = null;
        if (success)
            status = new Status(IStatus.OK, "com.ibm.datatools.deployment.provider.sqlscript", "");
        else
            status = new Status(IStatus.ERROR, "com.ibm.datatools.deployment.provider.sqlscript", "");

        return status;
    }

    /**
     * Writes one line per executed statement: the status string, " : ", then the statement text.
     * After that line come the statement's items of result types 4 and 2, and SQL_RESULT_SEPARATOR
     * goes between statements.
     */
    protected void displayArtifactMessages(IDeploymentGroup group, IServerProfile profile, ISQLScriptArtifact artifact, String baseFolderLocation) {
        OperationCommand artifactOpCmd = SQLResultsViewLogger.getInstance().getOperationCommand(group, profile, artifact);

        // Statement text comes from the same parser and file content that ran the script.
        List<String> statementList = populateStatementList(artifact, baseFolderLocation);        
        
        IResultInstance resultInstance = ResultsViewAPI.getInstance().getResultManager().getInstance(artifactOpCmd);
        // Sub-results are read in order and matched by index to the parsed statements.
        final List subResults = resultInstance.getSubResults();
        
        // This is checked only when assertions are enabled. The loop still needs statementList to
        // have an entry for every sub-result index, or get(i) throws.
        assert(statementList.size() == subResults.size());
        
        final int NUM_SUBRESULTS = subResults.size();
        for (int i = 0; i < NUM_SUBRESULTS; i++)
        {
            IResultInstance subInstance = (IResultInstance) subResults.get(i);
            // A null sub-result is skipped entirely, including its separator line.
            if (subInstance != null) 
            {
                // The statement text comes from the second parse, not from the job, so it shows
                // the statement as written, before host variable replacement.
                DeploymentResultsAPI.getInstance().recordMessageOnly(group, profile, artifact, OperationCommand.getStatusString(subInstance.getStatus()) + " : " +  statementList.get(i));
                final int COUNT = subInstance.getItemCount();
                for (int j = 0; j < COUNT; j++) 
                {
                    ResultItem item = subInstance.getItem(j);
                    // only result types 4 and 2 are recorded; other item types are skipped
                    if (item.getResultType() == 4) 
                    {
                        DeploymentResultsAPI.getInstance().recordMessageOnly(group, profile, artifact, item.getResultObject().toString());
                    }
                    else if (item.getResultType() == 2) 
                    {
                        DeploymentResultsAPI.getInstance().recordMessageOnly(group, profile, artifact, item.getResultObject().toString());
                    }
                }
                // No separator follows index NUM_SUBRESULTS - 1. With three sub-results,
                // separators follow indexes 0 and 1 only.
                if (i != (NUM_SUBRESULTS - 1))
                    DeploymentResultsAPI.getInstance().recordMessageOnly(group, profile, artifact, SQL_RESULT_SEPARATOR);
            }
        }
    }

    /** 
     * Parse the artifact into a list of statements and return this List.
     * 
     * @param artifact
     * @param baseFolderLocation
     * @return
     */
    protected List<String> populateStatementList(ISQLScriptArtifact artifact, String baseFolderLocation)
    {
        // The file is resolved from the artifact path alone; baseFolderLocation is not used.
        IFile resource = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(artifact.getFilePath()));
        
        // The same file content that runScript hands to the parser.
        String stmttext = SQLScriptUtils.getInstance().getFileContent(resource);
        // Taken through getStatementTerminator, so it is the file property if present, otherwise
        // the editor preference.
        String stmtTerm = getStatementTerminator(resource);
        
        List<String> stmtList = new ArrayList<String>();
        
        // Parsed the same way as in runScript, so statement i matches sub-result i.
        ParserManager parserMgr = ParserManagerFactory.getInstance().getParserManager();
        // With no terminator found, setStatementTerminator is skipped and the parser keeps
        // whatever setting it already has.
        if (stmtTerm != null) parserMgr.setStatementTerminator(stmtTerm);
        parserMgr.setSource(stmttext);
        // The parser's statements are copied into the new list that is returned.
        stmtList.addAll((List<String>) parserMgr.getStatementList());
        return stmtList;
    }

    /**
     * Returns the script text ready to be placed in an export that uses sqlTerminator, or an empty
     * string when the file does not exist.
     */
    public String exportArtifactSQL(ISQLScriptArtifact artifact, String sqlTerminator, IServerProfile profile) {
        IFile resource = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(artifact.getFilePath()));
        StringBuffer sb = new StringBuffer();
        if (resource != null && resource.exists())
        {
            SQLScriptUtils scriptUtils = SQLScriptUtils.getInstance();
            String contentStr = scriptUtils.getFileContent(resource);

            // There is no need to set the terminator before AND after the
            // statement if it is the same as the original
            String stmtTerm = getStatementTerminator(resource);

            // Example: the file uses "@" and the export uses ";". The output is then "--#SET
            // TERMINATOR @", the file content, and "--#SET TERMINATOR ;", each ending in a line
            // separator, so the statements that follow go back to the export's terminator.
            if (stmtTerm.equals(sqlTerminator))
                sb.append(contentStr);
            else // if different, then set back to the original afterwards
            {
                sb.append("--#SET TERMINATOR " + stmtTerm);               
                sb.append(System.getProperty("line.separator"));
                sb.append(contentStr);
                sb.append(System.getProperty("line.separator"));
                sb.append("--#SET TERMINATOR " + sqlTerminator);                
                sb.append(System.getProperty("line.separator"));
            }
        }
        
        return sb.toString();
    }

    /**
     * Does nothing after commit for this artifact type.
     */
    public void processPostCommit(ISQLScriptArtifact artifact, IServerProfile profile, Connection con) {
    }

    /**
     * Looks up the terminator for a file from its persistent property first, then from the editor
     * preference.
     */
    protected String getStatementTerminator (IFile iFile)
    {
        String stmtTerm = null; 
        // stmtTerm == null if it is not yet set
        
        try
        {
            stmtTerm = SQLXFilePersistentPropertySupportUtility.getStatementTerminatorProperty(iFile);
        }
        catch (CoreException e)
        {
            // A failure reading the property is written to this plug-in's log, and the lookup
            // falls through to the preference.
            Activator.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);                   
        }
        
        if (stmtTerm == null)
        {
            SQLXEditorPluginActivator sqlxPlugin = SQLXEditorPluginActivator.getDefault();        
            stmtTerm = sqlxPlugin.getPluginPreferences().getString(STATEMENT_TERMINATOR_PROPERTY);                                                
        }
        
        return stmtTerm; 
    }
        
    
    
    /**
     * This Method executes the SQL statements in the query's resource.
     * @param query
     * @param profile
     * @param parentOperationCommand
     * @return
     */
     public static boolean runScript(IQuery query, IServerProfile profile, OperationCommand parentOperationCommand)
     {        
         // Stays null until the property or preference supplies a value; the same value is also
         // handed to variable support below.
         String stmtTerm = null;
         SQLScriptUtils scriptUtils = SQLScriptUtils.getInstance();
         
         // When no file resource is found, nothing is parsed or run, and the method still returns
         // true.
         IFile fileResource = scriptUtils.getFileResource(query.getResource());
         if (fileResource != null) {
             String contentStr = scriptUtils.getFileContent(fileResource);
             
             ParserManager parserMgr = ParserManagerFactory.getInstance().getParserManager();               
             
             // Set Statement Terminator 
             try
             {
             	
                 // Same order as getStatementTerminator, property then preference. A CoreException
                 // here, though, skips both the preference fallback and the parser terminator.
                 stmtTerm = SQLXFilePersistentPropertySupportUtility.getStatementTerminatorProperty(fileResource);
                                  
                 if (stmtTerm == null)
                 {
                     SQLXEditorPluginActivator sqlxPlugin = SQLXEditorPluginActivator.getDefault();        
                     stmtTerm = sqlxPlugin.getPluginPreferences().getString(STATEMENT_TERMINATOR_PROPERTY);                                                
                 }
                 // pass the terminator on to the ParserManager
                 if (stmtTerm != null)parserMgr.setStatementTerminator(stmtTerm);                 
             }
             catch (CoreException e)
             {
                  // The error is logged with the action and method labels given here, and parsing
                  // goes on with the parser's current terminator.
                  SQLXFilePersistentPropertySupportUtility.logError(IStatus.ERROR, 0, e.getMessage(), e,
                          "RunSQLScriptAction", "run");                   
             }
             
             parserMgr.setSource(contentStr);
             
             // Query the command (Parser Manager)
             List<String> stmtList = (List<String>) parserMgr.getStatementList();                                                

             // The script runs on this connection info's shared connection, not on any connection
             // the caller holds.
             ConnectionInfo connInfo = profile.getConnectionProfileApp().getConnectionInfo();

             // An empty statement list, or a profile without connection info, returns true without
             // running anything.
             if ((stmtList.size() <= 0) || (connInfo == null))
                 return true;
                         
             // connected is always true here, so only a null shared connection skips execution.
             boolean connected = true;         
             if (connected)
             {
                 Connection conn = connInfo.getSharedConnection();  
                 if (conn != null)
                 {
                     // Variable support receives the statements, connection info and terminator
                     // before getVarList is read. If getContinueExecution is then false, the
                     // method returns without running anything.
                     SQLXVariableSupport variableSupport = new SQLXVariableSupport(stmtList, connInfo);
                     variableSupport.setConnectionInfo(connInfo);
                     variableSupport.setStatementTerminator(stmtTerm);
                     variableSupport.setParameters(stmtList);
                     List<SQLXVariable> variables = variableSupport.getVarList();
                     if (variableSupport.getContinueExecution() == false)
                         return true;
                                         
                     // stmtWithHost keeps the order and size of stmtList; each entry is that
                     // statement after replaceHostVars. The job receives both lists.
                     Iterator<String> stmtListIter = stmtList.iterator();     
                     List<String> stmtWithHost = new ArrayList<String>();
                     while (stmtListIter.hasNext())
                     {
                         String sql = (String) stmtListIter.next();                    
                         stmtWithHost.add(variableSupport.replaceHostVars(sql));
                     }

                     // Passed to the job as false, so the job is not asked to stop on an
                     // exception.
                     boolean stopOnException = false;                                        
                     
                     // The file name serves as the display name, passed twice to the job.
                     String displayName = fileResource.getName();
                     
                     SQLExecuteScriptJob scriptRunner = new SQLExecuteScriptJob(displayName, profile.getConnectionProfileApp(),
                             null, displayName, stmtList, stmtWithHost, conn, stopOnException);                    
                     // Places the job's results under the caller's command, which is where deploy
                     // and displayArtifactMessages look them up.
                     scriptRunner.setAlternateOpCommandParent(parentOperationCommand);
                     scriptRunner.setVariableList(variables);
                     // Runs in the foreground; deploy reads the results right after runScript
                     // returns.
                     scriptRunner.runQueryInForeGround(null);
                     
                     return true;
                 }
             }
        }
        // Every path returns true, so callers cannot learn the outcome from the return value;
        // deploy reads it from the results view instead.
        return true;
     }


}
