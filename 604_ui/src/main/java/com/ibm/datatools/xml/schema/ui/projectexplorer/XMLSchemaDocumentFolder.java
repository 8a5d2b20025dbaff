/*
 * Represents a project-explorer folder of XML schema documents and answers the popup filter
 * attribute isServerXMLEnabled by asking whether the connected server supports XML schemas. The
 * check goes from the folder to its parent project node, looks up that project's connection, tries
 * to reconnect, and only then queries XML schema support.
 */
package com.ibm.datatools.xml.schema.ui.projectexplorer;

import com.ibm.datatools.common.util.Utility;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.popup.IXMLEnablementActionFilter;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.DatabaseDevelopmentProject;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.GenericFolder;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.FolderDefinition;
import com.ibm.datatools.sqlxeditor.util.SQLXDBUtils;
import com.ibm.datatools.xml.schema.ui.XMLSchemaUIPlugin;
import com.ibm.datatools.xml.schema.ui.nls.XMLSchemaUIMessages;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.MessageDialog;

public class XMLSchemaDocumentFolder extends GenericFolder implements IXMLEnablementActionFilter {

	public XMLSchemaDocumentFolder(INode parent, String name, String displayName, FolderDefinition folder) {
		super(parent, name, displayName, folder);
	}
	
	public XMLSchemaDocumentFolder() {
		
	}
	
	/**
	 * Returns true only when the server's XML schema support equals the requested boolean; for
	 * example, value false against a server without support gives true. Any other attribute name,
	 * any value other than exactly true or false, or a failed reconnect gives false.
	 */
	public boolean testAttribute(Object target, String name, String value) {
		
		boolean result = false;
		if (name.equals("isServerXMLEnabled")) { //$NON-NLS-1$
			if (value.equals("true") || value.equals("false")) { //$NON-NLS-1$ //$NON-NLS-2$
				INode node = (INode) target;
				// The folder's direct parent must be the database development project, or this
				// cast throws.
				DatabaseDevelopmentProject dbDevProj = (DatabaseDevelopmentProject) node.getParent();
				IProject project = dbDevProj.getProject();
				ConnectionInfo conInfo = ProjectHelper.getConnectionInfo(project);
				boolean online = false;
				online = SQLXDBUtils.reestablishConnection(conInfo);
				// When reconnecting fails, an error dialog opens on the active workbench window
				// and result stays false.
				if (!online) {
					MessageDialog
							.openError(XMLSchemaUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),
									XMLSchemaUIMessages.REGISTER_WIZARD_ERROR_TITLE, XMLSchemaUIMessages.REGISTER_OFFLINE_ERROR);
				} else { 
					boolean isXMLSupported = Utility.isXMLSchemaSupported(conInfo);
					result = (isXMLSupported == Boolean.valueOf(value).booleanValue()); 
				}
			}
		}
		return result;
	}
}
