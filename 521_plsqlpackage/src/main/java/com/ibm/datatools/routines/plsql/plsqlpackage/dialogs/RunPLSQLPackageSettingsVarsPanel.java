/*
 * Adjusts the run settings panel for routines inside Oracle packages or DB2 modules. It resolves
 * the connection through the routine's container, takes data type definitions from the PL/SQL
 * database definition of the connection profile, and supplies a package-aware ellipsis handler
 * built from the panel's action and routine.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.dialogs;

import com.ibm.datatools.plsql.core.util.PLSQLUtility;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.core.ui.dialogs.run.RunSettingsVarsPanel;
import com.ibm.datatools.routines.core.ui.util.EllipsisHandler;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.plsql.plsqlpackage.util.PLSQLPackageEllipsisHandler;
import com.ibm.db.models.db2.luw.LUWModuleObject;
import com.ibm.db.models.oracle.OraclePackageElement;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.swt.widgets.Composite;

public class RunPLSQLPackageSettingsVarsPanel extends RunSettingsVarsPanel {

	/**
	 * Construct panel for specified composite and routine.
	 * 
     * @param routine
	 */
	public RunPLSQLPackageSettingsVarsPanel(Composite composite, int style,
                       String action,Routine routine) {
	    super(composite, style, action, routine);
	}

    /**
     * Construct on the given composite for the action, routine, and options.
     * 
     * @param composite
     * @param style
     * @param action
     * @param routine
     */
    public RunPLSQLPackageSettingsVarsPanel(Composite composite, int style,
                                  String action,Routine routine, RunOptions runOptions) {
        super(composite, style, action, routine, runOptions);
    }

	/**
	 * @see RunSettingsVarsPanel#determineConnectionInfo
	 */
	protected ConnectionInfo determineConnectionInfo(Routine routine) {
		
		// Module objects are checked first and resolved through their module.
		if ( routine instanceof LUWModuleObject )
		{
			return DatabaseResolver.determineConnectionInfo(((LUWModuleObject) routine).getModule());
		}

		if ( routine instanceof OraclePackageElement )
		{
			// An Oracle package element is resolved through its package's schema. This assumes
			// getPackage() returns a package.
			Schema schema = ((OraclePackageElement) routine).getPackage().getSchema();
			return DatabaseResolver.determineConnectionInfo(schema);			
		}
		
		// Any other routine is resolved directly.
		return DatabaseResolver.determineConnectionInfo(routine);
	}
	
	/**
	 * @see RunSettingsVarsPanel#determineDatabaseDefinitionForTypes
	 */
	protected DatabaseDefinition determineDatabaseDefinitionForTypes(IConnectionProfile profile) {
		// Types come from the PL/SQL definition for the profile, not from the profile's own
		// definition.
		return PLSQLUtility.getPLSQLDatabaseDefinition( profile );
	}

	/**
	 * @see RunSettingsVarsPanel#getEllipsisHandler
	 */
	protected EllipsisHandler getEllipsisHandler(RunSettingsVarsPanel p) {
		return  new PLSQLPackageEllipsisHandler(p, this.action, this.routine);
	}			
}
