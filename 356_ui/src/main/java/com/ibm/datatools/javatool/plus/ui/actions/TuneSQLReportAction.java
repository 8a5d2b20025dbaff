/*
 * Hands the SQL report launch from TuneSQLActionBase to the same-named class in the ui.actions
 * package, passing every argument unchanged.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.swt.widgets.Display;

public class TuneSQLReportAction extends TuneSQLActionBase {
    
    @Override
    protected void launchAction(IConnectionProfile connectionProfile, String sql, String projectName, String schema,
            String sourceFile, String lineNumber, Display display) throws Exception {

        // The fully qualified name is required because this class shares the simple name
        // TuneSQLReportAction.
        com.ibm.datatools.javatool.ui.actions.TuneSQLReportAction.launchSQLReport(
                connectionProfile, sql, projectName, schema, sourceFile, lineNumber, display);
        
    }

}
