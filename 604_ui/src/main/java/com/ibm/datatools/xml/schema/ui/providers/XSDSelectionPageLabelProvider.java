/*
 * Labels documents on a selection page by model name and gives the primary document its own icon;
 * unlike the schema tree labels, it never checks files on disk.
 */
package com.ibm.datatools.xml.schema.ui.providers;

import com.ibm.datatools.xml.schema.ui.XMLSchemaUIPlugin;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class XSDSelectionPageLabelProvider extends LabelProvider {

	private DB2XMLSchemaDocument primaryDocument;

	public XSDSelectionPageLabelProvider(DB2XMLSchemaDocument primaryDocument) {
		this.primaryDocument = primaryDocument;
	}

	public Image getImage(Object element) {
		Image img = null;
		if (element instanceof DB2XMLSchemaDocument) {
			DB2XMLSchemaDocument xmlSchemaDocument = (DB2XMLSchemaDocument) element;

			// Reference comparison, so an equal but distinct document object gets the plain icon.
			if (xmlSchemaDocument == primaryDocument) {
				img = XMLSchemaUIPlugin.getDefault().getImage("primary_xmlschemadoc"); //$NON-NLS-1$
			} else {
				img = XMLSchemaUIPlugin.getDefault().getImage("xmlschemadoc"); //$NON-NLS-1$
			}
		}
		return img;
	}

	public String getText(Object element) {
		String name = ""; //$NON-NLS-1$

		if (element instanceof DB2XMLSchemaDocument) {
			DB2XMLSchemaDocument xmlSchemaDocument = (DB2XMLSchemaDocument) element;
			name = xmlSchemaDocument.getName();
		}

		// Non-documents and documents without a name get an empty label.
		return (name != null ? name : ""); //$NON-NLS-1$
	}

}
