/*
 * Represents one XML schema file in the project explorer, loads it as a DB2XMLSchemaDocument
 * model, and answers the isServerXMLEnabled popup filter attribute. The model is parsed from the
 * file's file-system location on the first getModelObject call and kept in modelObject for later
 * calls. The filter check climbs two levels, from document to folder to project, finds the
 * project's connection, reconnects, and compares the server's XML schema support with the
 * requested value.
 */
package com.ibm.datatools.xml.schema.ui.projectexplorer;

import com.ibm.datatools.common.util.Utility;
import com.ibm.datatools.project.dev.node.IGenericFolder;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.popup.IXMLEnablementActionFilter;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.DatabaseDevelopmentProject;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.GenericNode;
import com.ibm.datatools.sqlxeditor.util.SQLXDBUtils;
import com.ibm.datatools.xml.core.ui.util.Xdr2DB2XsrObject;
import com.ibm.datatools.xml.core.ui.util.XSDUtil;
import com.ibm.datatools.xml.schema.ui.XMLSchemaUIPlugin;
import com.ibm.datatools.xml.schema.ui.nls.XMLSchemaUIMessages;
import com.ibm.db.models.db2.DB2XMLSchema;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;
import com.ibm.db2.common.xmlutils.xdr.XdrType;

import java.io.File;
import java.net.MalformedURLException;
import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.MessageDialog;

public class XMLSchemaDocumentNode extends GenericNode implements IXMLEnablementActionFilter { 

	/**
	 * Extension that XSDResourceListener matches to pick schema files; it is read from the
	 * plugin's resource strings when the class loads.
	 */
	public static final String XSD_EXTENSON = XMLSchemaUIPlugin.getResourceString("%XSD_EXTENSION"); //$NON-NLS-1$

	public XMLSchemaDocumentNode() {
		super();
	}
	
	public XMLSchemaDocumentNode(IGenericFolder parent, IResource res) {
		super(parent, res);
	}

	/**
	 * Once a load returns a model it is reused; while modelObject is still null, each call parses
	 * the file again.
	 */
	public Object getModelObject() {
		if (modelObject == null) {
			IResource resource = getResource();
			String fileName = resource.getLocation().toOSString();
			modelObject = getXSDFromFile(fileName);
		}
		return modelObject;
	}
	
	/**
	 * Static, so a path can be parsed without creating a node.
	 */
	public static DB2XMLSchemaDocument getXSDFromFile(String fileName) {
		return XSDUtil.getXSDFromFile(fileName);
	}
	
	/**
	 * Same check as the folder's, except that the project is the node's grandparent because
	 * documents sit inside a folder. Returns true only when XML schema support matches value; a
	 * failed reconnect shows an error dialog and returns false.
	 */
	public boolean testAttribute(Object target, String name, String value) {
		
		boolean result = false;
		if (name.equals("isServerXMLEnabled")) { //$NON-NLS-1$
			if (value.equals("true") || value.equals("false")) { //$NON-NLS-1$ //$NON-NLS-2$
				INode node = (INode) target;
				DatabaseDevelopmentProject dbDevProj = (DatabaseDevelopmentProject)node.getParent().getParent();
				IProject project = dbDevProj.getProject();
				ConnectionInfo conInfo = ProjectHelper.getConnectionInfo(project);
				boolean online = false;
				online = SQLXDBUtils.reestablishConnection(conInfo);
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
