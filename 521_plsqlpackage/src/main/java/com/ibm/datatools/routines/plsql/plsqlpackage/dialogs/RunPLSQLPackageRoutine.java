/*
 * Runs a routine that may belong to an Oracle package or a DB2 module. It overrides three steps of
 * RunRoutine: how the connection is found, which run dialog opens, and how the routine's unique id
 * is built. For the connection, an explicitly given one wins. Otherwise an Oracle package element
 * is resolved through its package, and any other routine falls back to the base behaviour. The
 * unique id joins the schema, package or module, and routine name into a qualified name, followed
 * by the parameter signature.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.dialogs;

import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.ui.dialogs.run.RunDialog;
import com.ibm.datatools.routines.core.ui.dialogs.run.RunRoutine;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWModuleObject;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.models.oracle.OraclePackageElement;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.swt.widgets.Shell;

public class RunPLSQLPackageRoutine extends RunRoutine {

	protected Routine containingPackage;

	/**
	 * A run whose routine is given to showRunView (its connection then that of its package).
	 */
	public RunPLSQLPackageRoutine() {
		super();
	}

	/**
	 * @param routine
	 */
	public RunPLSQLPackageRoutine(Routine routine, ConnectionInfo connectionInfo, Connection connection ) {
		super(routine, connectionInfo, connection);
	}

	/**
	 * @see RunRoutine#getConnectionInfo(Routine)
	 */
	protected ConnectionInfo getConnectionInfo(Routine routine) {
		// A connection passed to the constructor takes precedence over any lookup.
		if( this.getConnectionInfo() != null)
		{
			return this.getConnectionInfo();
		}
		
		// A package element is resolved through its package rather than through the routine
		// itself.
		if ( routine instanceof OraclePackageElement )
		{			
			return DatabaseResolver.determineConnectionInfo(((OraclePackageElement) routine).getPackage());
		}
		
		return super.getConnectionInfo(routine);
	}
	
	/** The package routine's run dialog: connection and types through its package or module. */
	protected RunDialog constructRunDialog(Shell shell, Routine app) {
		return new RunPLSQLPackageRoutineDialog(shell, app);
	}

	/**
	 * User explicitly set the containingPackage
	 * 
	 * @param plsqlPackage
	 */
	public void setContainingPackage(Routine plsqlPackage) {
		this.containingPackage = plsqlPackage;
	}

	/**
	 * @see RunRoutine#getUniqueId
	 */
	protected String getUniqueId(Routine routine, ConnectionInfo conInfo ) {
		ReuseStringBuffer ub = ReuseStringBuffer.getBuffer();

		String schemaName = null;
		String pkgName = null;
		String routineName = null;


		// A null routine produces the string of the empty buffer.
		if (routine != null) {
			
			if ( routine instanceof OraclePackageElement )
			{
				OraclePackage pkg = ((OraclePackageElement)routine).getPackage();
				
				if ( pkg != null )
				{
					if ( pkg.getSchema() != null )
					{
						schemaName = pkg.getSchema().getName();
					}
					
					pkgName = pkg.getName();
				}
			} else if ( routine instanceof LUWModuleObject )
			{
				LUWModule pkg = ((LUWModuleObject) routine).getModule();
				
				if ( pkg != null )
				{
					if ( pkg.getOwningSchema() != null )
					{
						schemaName = pkg.getOwningSchema().getName();
					}
					
					pkgName = pkg.getName();
				}
			} else {
				
				if ( routine.getSchema() != null )
				{
					schemaName = routine.getSchema().getName();
				}
			}

			routineName = routine.getName();

			// For example, schema S, package P and routine R with two parameters give the
			// qualified name of S, P and R followed by the bracketed, comma-separated signature
			// produced by ModelUtil. conInfo must be non-null here.
			String[] names = { schemaName, pkgName, routineName };
			ub.append(SQLIdentifier.getQualifiedName(names,conInfo));
			DatabaseDefinition dbDef = conInfo.getDatabaseDefinition();
			ub.append('(').append(
					ModelUtil.getParameterSignature(routine, false, false, ',',dbDef, dbDef))
					.append(')');

		}

		return ReuseStringBuffer.toString(ub);
	}
}
