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
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jface.action.IAction;

public class RunSQLAction extends AbstractD0AssistAction{

    /**
     * Static, so remembered parameter values are shared by every instance and kept for the
     * session, keyed by parameter name.
     */
    static HashMap<String, SQLXVariable> defaultParmValues = new HashMap<String, SQLXVariable>();

    /**
     * The current run helper to run statements with.
     */
    private RunHelper currentHelper = new RunHelper();

    public void run(IAction action) {
        try {
            SQLAnalyzer analyzer = EditorHelper.determineInsertPosition(fTargetPart);
          if (analyzer.isInStringLiteral()) {
                String sqlStmt = StringLiteralHelper.getCompleteString(analyzer.getStringLiteral());
                if (sqlStmt != null) {
                    // Get the connectionSettings from compilation unit
                    ICompilationUnit cu = EditorHelper.getCompilationUnit(fTargetPart);
                    ConnectionSettings conSettings;
                    
                    // Uses settings read from the compilation unit; the two-argument runSQL uses
                    // the project's current schema and path instead.
                    conSettings = CoreUtils.obtainConnectionSettingsFromCU(cu, project);

                    // Uses the inherited conProfile as it stands.
                    runSQL(sqlStmt, conProfile, conSettings);
                } else {
                    Utils.displayErrorMsg(fTargetPart.getSite().getShell(), ResourceLoader.RunSQLAction_NotAllStringLiterals);
                }
            } else {
                Utils.displayErrorMsg(fTargetPart.getSite().getShell(), ResourceLoader.RunSQLAction_NotStringLiteral);
            }
        } catch (CoreException e) {
            DataUIPlugin.writeLog(e);
        }
    }

    /**
     * We run the SQL in the viewer.
     * 
     * The current schema/path of the project are applied
     * to the connection while running and restored once the run is completed.
     * 
     * @param sqlStmt
     * @return true if the page was displayed and false if not
     */
    protected boolean runSQL(String sqlStmt, IConnectionProfile conProfile) {
        ConnectionSettings newConSettings=new ConnectionSettings();
        newConSettings.setSchema(ProjectHelper.getCurrentSchemaInCatalogFormat(project));
        newConSettings.setPath(ProjectHelper.getCurrentPath(project));
        return runSQL(sqlStmt, conProfile, newConSettings);
    }

    /**
     * We run the SQL in the viewer.
     * 
     * The given connection settings are applied
     * to the connection while running and restored once the run is completed.
     * 
     * @param sqlStmt
     * @param newConSettings
     * @return true if the page was displayed and false if not
     */
    protected boolean runSQL(String sqlStmt, IConnectionProfile conProfile, ConnectionSettings newConSettings) {
        // by establishing a new connection we assure that the connection
        // contains our default schema/path correctly
        

        ConnectionInfo conInfo = Utils.reestablishConnection(conProfile, true, true);
        // Stays false when no connection is obtained.
        boolean showView = false;
        if (conInfo != null) {
            ArrayList<String> stmtList = new ArrayList<String>();
            stmtList.add(sqlStmt);
            RunHelper runStmt = currentHelper;
            
            // Remembered values are passed as defaults in HashMap iteration order, not the order
            // they were stored in.
            Set<Map.Entry<String, SQLXVariable>> parmSet = defaultParmValues.entrySet();
            Iterator<Map.Entry<String, SQLXVariable>> parmIterator = parmSet.iterator();
            Vector<SQLXVariable> parmVector = new Vector<SQLXVariable>();
            while (parmIterator.hasNext()) {
                Map.Entry<String, SQLXVariable> entry = parmIterator.next();
                parmVector.add(entry.getValue());
            }
            
            // Stays null if the update fails; the restore call below then receives null.
            ConnectionSettings existingConSettings = null;

            try {
                existingConSettings = CoreUtils.updateSettingsOnDBConnection(newConSettings, conInfo);
            } catch (Exception e) {
                // the statement still runs if the connection settings cannot be changed
                DataUIPlugin.writeLog(e);
            }
           // The list always holds exactly one statement.
           showView = runStmt.runStatement(conInfo, stmtList, parmVector);
           List<SQLXVariable> parms = runStmt.getParms();
            for (int i = 0; i < parms.size(); i++) {
                SQLXVariable parm = (SQLXVariable)parms.get(i);
                // Unnamed "?" markers are not remembered. A named parameter overwrites the earlier
                // value with the same name, e.g. a second run with :id = 7 replaces :id = 3.
                if(!parm.getName().equals("?")) {//$NON-NLS-1$
                    defaultParmValues.put(parm.getName(), parm);
                }
            }

            try {
                // Restores the settings captured before the run. A SQLException here is logged
                // and does not change the return value.
                CoreUtils.restoreSettingsOnDBConnection(existingConSettings, conInfo);
            } catch (SQLException e) {
                // restoring the original connection settings failed
                DataUIPlugin.writeLog(e);
            }
            
        }
        return showView;
    }

 
}
