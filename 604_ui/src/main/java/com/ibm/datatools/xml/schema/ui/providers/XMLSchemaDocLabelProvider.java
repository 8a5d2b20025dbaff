/*
 * Labels schema documents in a tree with their file name and an icon. The icon depends on whether
 * the file exists, whether the document is first-level, whether it is the primary document, and
 * whether any dependent file is missing. First-level membership and dependents come from the
 * shared XMLSchemaDocItemProvider.
 */
package com.ibm.datatools.xml.schema.ui.providers;

import com.ibm.datatools.xml.schema.ui.XMLSchemaUIPlugin;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;

import java.io.File;
import java.util.ArrayList;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class XMLSchemaDocLabelProvider extends LabelProvider {

	protected DB2XMLSchemaDocument primaryDoc;
	protected XMLSchemaDocItemProvider xmlSchemaItemProvider;

	public XMLSchemaDocLabelProvider(DB2XMLSchemaDocument primaryDoc, XMLSchemaDocItemProvider xmlSchemaItemProvider) {
		this.primaryDoc = primaryDoc;
		this.xmlSchemaItemProvider = xmlSchemaItemProvider;
	}

	/**
	 * A missing file always gets the invalid icon. An existing first-level document gets the
	 * primary or plain icon, in its invalid form when a dependent file is missing; for example, an
	 * existing primary document with one missing dependent gets primary_xmlschemadoc_invalid.
	 * Existing dependent documents get the plain icon, and non-documents get null.
	 */
	public Image getImage(Object element) {
		Image img = null;
		if (element instanceof DB2XMLSchemaDocument) {
			DB2XMLSchemaDocument xmlSchemaDocument = (DB2XMLSchemaDocument) element;
			String fileName = xmlSchemaDocument.getFileName();
			File file = new File(fileName);
			if (file.exists()) {
				if (isFirstLevelDocument(xmlSchemaDocument)) {
					// Identity comparison, so only the exact primary instance gets the primary
					// icon.
					if (primaryDoc == xmlSchemaDocument) {
						if (!isFirstLevelInvalid(xmlSchemaDocument)) {
							img = XMLSchemaUIPlugin.getDefault().getImage("primary_xmlschemadoc"); //$NON-NLS-1$
						} else {
							img = XMLSchemaUIPlugin.getDefault().getImage("primary_xmlschemadoc_invalid"); //$NON-NLS-1$
						}
					} else {
						if (!isFirstLevelInvalid(xmlSchemaDocument)) {
							img = XMLSchemaUIPlugin.getDefault().getImage("xmlschemadoc"); //$NON-NLS-1$
						} else {
							img = XMLSchemaUIPlugin.getDefault().getImage("xmlschemadoc_invalid"); //$NON-NLS-1$
						}
					}
				} else {
					img = XMLSchemaUIPlugin.getDefault().getImage("xmlschemadoc"); //$NON-NLS-1$
				}
			} else {
				img = XMLSchemaUIPlugin.getDefault().getImage("xmlschemadoc_invalid"); //$NON-NLS-1$		
			}	
		}

		return img;
	}

	public String getText(Object element) {
		String name = ""; //$NON-NLS-1$
		if (element instanceof DB2XMLSchemaDocument) {
			DB2XMLSchemaDocument xmlSchemaDocument = (DB2XMLSchemaDocument) element;
			name = xmlSchemaDocument.getFileName();
		}
		// A null file name is shown as an empty label.
		return (name != null ? name : ""); //$NON-NLS-1$
	}

	private boolean isFirstLevelDocument(DB2XMLSchemaDocument doc) {
		return xmlSchemaItemProvider.getFirstLevelDocuments().contains(doc);
	}

	/**
	 * Returns true at the first dependent whose file does not exist. Documents that are not
	 * first-level, or that have no table entry, count as valid.
	 */
	private boolean isFirstLevelInvalid(DB2XMLSchemaDocument doc) {
		if (isFirstLevelDocument(doc)) {
			ArrayList dependentDocs = (ArrayList) xmlSchemaItemProvider.getDependentDocuments().get(doc);
			if (dependentDocs != null) {
				for (int i = 0; i < dependentDocs.size(); i++) {
					File file = new File(((DB2XMLSchemaDocument) dependentDocs.get(i)).getFileName());
					if (!file.exists()) {
						return true;
					}
				}
				return false;
			}
		}
		return false;
	}
}
