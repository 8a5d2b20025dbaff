/*
 * Adapts the generic ellipsis handler to routines that sit inside an Oracle package or a DB2 LUW
 * module. The connection profile lookup and the XML-ability check both resolve the database
 * through the enclosing package or module, not the member routine. getContainingObject and
 * PLSQLPackageUtil.getElementConnectionInfo supply that container.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.util;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.ui.util.EllipsisHandler;
import com.ibm.db.models.db2.luw.LUWModuleObject;
import com.ibm.db.models.oracle.OraclePackageElement;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;

/**
 * Ellipsis handler for routines that are members of a PL/SQL package or
 * module; connection and database definition are resolved through the
 * containing package or module.
 */
public class PLSQLPackageEllipsisHandler extends EllipsisHandler {
	
	/**
	 * 
	 * @param parent the parent composite
	 * @param anAction the action id associated with the handler
	 * @param routine the associated Routine
	 */
	public PLSQLPackageEllipsisHandler(Composite parent, String anAction,
			Routine routine) {
		super(parent, anAction, routine);
	}
	
	/**
	 * The argument is not consulted; the inherited myRoutine is used, and its package or module
	 * decides the connection. The cast expects the profile to be the ConnectionProfile
	 * implementation class.
	 */
	protected ConnectionProfile getConnectionProfile(Routine routine) {
		ConnectionProfile  conProfile = (ConnectionProfile) 
				PLSQLPackageUtil.getElementConnectionInfo(myRoutine).getConnectionProfile();
		return conProfile;
	}
	
	protected boolean isParameterXMLable() {
		
		DatabaseDefinition dbDef = null;
		// The project is looked up from the container, because the member routine is resolved
		// through its package or module.
		SQLObject containingRoutine = getContainingObject(myRoutine);
		IProject project = ProjectHelper.getProject(containingRoutine);
		// A workspace project supplies the database definition from its connection profile;
		// otherwise it comes from the container's connection info.
		if (project != null) {
			IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);
			dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);				
		}
		else {
			ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(containingRoutine);
			dbDef = conInfo.getDatabaseDefinition();
		}
		return ParameterUtil.isXMLAble(myRoutine, myParameter, dbDef);		
	}
	
	/**
	 * Returns the module for a LUW module member, the package for an Oracle package element, and
	 * the routine itself for anything else.
	 */
	protected SQLObject getContainingObject(Routine routine){
		if (routine instanceof LUWModuleObject) {
			return ((LUWModuleObject)routine).getModule();
		}
		else if (routine instanceof OraclePackageElement) {
			return ((OraclePackageElement)routine).getPackage();
		}
		return routine; 
	}

}
