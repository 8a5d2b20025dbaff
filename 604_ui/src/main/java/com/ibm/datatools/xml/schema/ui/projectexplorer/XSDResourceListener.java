/*
 * Limits file change handling to resources whose extension matches the schema document extension,
 * compared ignoring case.
 */
package com.ibm.datatools.xml.schema.ui.projectexplorer;

import com.ibm.datatools.project.internal.dev.explorer.providers.content.impl.FileResourceListener;

import org.eclipse.core.resources.IResource;

public class XSDResourceListener extends FileResourceListener {

	public boolean isExtensionSupported(IResource resource) {
		// Resources without an extension are rejected.
		if (resource.getFileExtension() != null && resource.getFileExtension().equalsIgnoreCase(XMLSchemaDocumentNode.XSD_EXTENSON)) {
			return true;
		}
		return false;
	}
}
