package com.ibm.datatools.project.dev.util;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.IStructuredSelection;

import com.ibm.datatools.project.dev.node.IVirtual;

/**
 * Finds the connection that a selection in the explorers belongs to: that of the database holding a selected
 * SQL object, else that of the data development project holding the selected element.
 */
public class DatabaseResolver {

	public static ConnectionInfo determineConnectionInfo(IStructuredSelection selection) {
		if (selection == null || selection.isEmpty()) {
			return null;
		}
		Object obj = selection.getFirstElement();
		SQLObject sqlObj = null;
		if (obj instanceof SQLObject) {
			sqlObj = (SQLObject) obj;
		} else if (obj instanceof IAdaptable) {
			sqlObj = ((IAdaptable) obj).getAdapter(SQLObject.class);
		}
		if (sqlObj != null) {
			Object connection = ConnectionUtil.getConnectionForEObject(sqlObj);
			if (connection instanceof ConnectionInfo) {
				return (ConnectionInfo) connection;
			}
		}
		IProject proj = null;
		if (sqlObj != null) {
			proj = ProjectHelper.findProject(ProjectHelper.getProjectName(sqlObj));
		} else if (obj instanceof IVirtual) {
			proj = ProjectHelper.getProject((IVirtual) obj);
		} else if (obj instanceof IResource) {
			proj = ((IResource) obj).getProject();
		}
		return proj == null ? null : ProjectHelper.getConnectionInfo(proj);
	}
}
