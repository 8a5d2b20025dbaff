package com.ibm.datatools.javatool.ui.actions;

import com.ibm.datatools.javatool.core.util.ConnectionSettings;
import com.ibm.datatools.javatool.core.util.CoreUtils;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.core.util.StringLiteralHelper;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.util.EditorHelper;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.sqlxeditor.util.RunHelper;
import com.ibm.datatools.sqlxeditor.util.SQLXVariable;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.action.IAction;

/**
 * An action delegate for the "Run SQL" action invoked from the context menu of
 * a java compilationUnit that allows the SQL out of a method call (that is
 * currently active) to be executed against the selected connection.
 */
public class RunSQLAction extends AbstractD0AssistAction {
    
    /**
     * Static, so values entered for named parameters carry over between runs and across all
     * instances of this action for the whole session.
     */
    static HashMap<String,SQLXVariable> defaultParmValues = new HashMap<String,SQLXVariable>();
    
    /**
     * Extract SQL string from the position, determine the connection,
     * then run the SQL.
     */
    public void run(IAction action) {
        try{    
            SQLAnalyzer analyzer=EditorHelper.determineInsertPosition(fTargetPart);        
            if(analyzer.isInStringLiteral()){
                // A null result means the SQL is spread over more than plain string literals, and
                // an error is shown instead of running it.
                String sqlStmt = StringLiteralHelper.getCompleteString(analyzer.getStringLiteral());   
                if (sqlStmt != null){
                    // Obtain the connection settings from the underlying CU
                    ConnectionSettings conSettings =CoreUtils.obtainConnectionSettingsFromCU(EditorHelper.getCompilationUnit(fTargetPart), project);
                    // Now run the SQL commands
                    runSQL(sqlStmt, conProfile, conSettings);
                } else
                    Utils.displayErrorMsg(fTargetPart.getSite().getShell(), ResourceLoader.RunSQLAction_NotAllStringLiterals);            
            } else
                Utils.displayErrorMsg(fTargetPart.getSite().getShell(), ResourceLoader.RunSQLAction_NotStringLiteral);
        } catch (CoreException e) {
        	// Only CoreException is caught here, and it is logged without a message to the user.
        	DataUIPlugin.writeLog(e);
        }
    }
    
    /**
     * Run a SQL execution request enforcing the current 
     * schema and sql path environment of the project.
     * @param sqlStmt
     * @param conProfile
     */
    protected boolean runSQL(String sqlStmt, IConnectionProfile conProfile){
        // Builds the settings from the project's current schema and path instead of reading them
        // from a compilation unit.
        ConnectionSettings newConSettings = new ConnectionSettings();   
        newConSettings.setSchema(ProjectHelper.getCurrentSchemaInCatalogFormat(project));
        newConSettings.setPath(ProjectHelper.getCurrentPath(project));        
        return runSQL(sqlStmt, conProfile, newConSettings);        
    }
    
   
    protected boolean runSQL(String sqlStmt, IConnectionProfile conProfile, 
            ConnectionSettings newConSettings){
        // A null result means no usable connection, and the method then returns false without
        // running anything.
        ConnectionInfo conInfo = Utils.reestablishConnection(conProfile, true, true);
        boolean showView = false;
        if (conInfo != null){               
            ArrayList<String> stmtList = new ArrayList<String>();
            stmtList.add(sqlStmt);
            RunHelper runStmt = new RunHelper();
            // Every remembered parameter value is passed in as a default for the new run, whether
            // or not the statement uses it.
            Set<Map.Entry<String, SQLXVariable>> parmSet = defaultParmValues.entrySet();
            Iterator<Map.Entry<String, SQLXVariable>> parmIterator = parmSet.iterator();
            Vector<SQLXVariable> parmVector = new Vector<SQLXVariable>();
            while(parmIterator.hasNext()){
                Map.Entry<String,SQLXVariable> entry = parmIterator.next();
                parmVector.add(entry.getValue());
            }
            ConnectionSettings existingConSettings = null;
            try{
                // If the settings cannot be applied the failure is only logged and the statement
                // still runs with the connection's current settings, and existingConSettings stays
                // null.
                existingConSettings = CoreUtils.updateSettingsOnDBConnection(newConSettings, conInfo);
            }catch(Exception e){
                DataUIPlugin.writeLog(e);
            }
            showView = runStmt.runStatement(conInfo, stmtList, parmVector);
            try{
                // Restoring puts back whatever settings were in force before, so this project's
                // schema and path do not leak into later use of the shared connection. Any failure
                // here is logged.
                CoreUtils.restoreSettingsOnDBConnection(existingConSettings, conInfo);
            }catch(SQLException e){
                DataUIPlugin.writeLog(e);
            }
            List<SQLXVariable> parms = runStmt.getParms();
            for(int i=0; i < parms.size(); i++){
                SQLXVariable parm = parms.get(i);
                // Unnamed "?" markers are not remembered, since every positional marker shares
                // that one name and would overwrite the others.
                if(!parm.getName().equals("?"))
                    defaultParmValues.put(parm.getName(),parm);
            }
        }
        return showView;
    }

   
}
