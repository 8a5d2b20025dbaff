/*
 * Decides whether the XML schema folder appears under a project: only when the project has
 * connection info whose database definition reports XML support.
 */
package com.ibm.datatools.xml.schema.ui.projectexplorer;

import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.IFolderDisplayValidator;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class XSDFolderDisplayValidator implements IFolderDisplayValidator {

	public boolean displayFolder(IProject project) {
		ConnectionInfo coninfo = ProjectHelper.getConnectionInfo(project);
		// A project with no connection gets no folder.
		if (coninfo == null) return false;
		
		DatabaseDefinition dbDefinition = coninfo.getDatabaseDefinition();
		return dbDefinition.supportsXML();
	}
}
