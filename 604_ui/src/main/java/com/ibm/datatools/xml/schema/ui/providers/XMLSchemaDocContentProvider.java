/*
 * Supplies a tree viewer with schema documents from an XMLSchemaDocItemProvider input. The
 * provider's children form the roots, and each document's children are the list mapped to it in
 * the provider's dependent-documents table.
 */
package com.ibm.datatools.xml.schema.ui.providers;

import com.ibm.db.models.db2.DB2XMLSchemaDocument;

import java.util.ArrayList;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Returns the tree content for an XML Schema Document element.
 */
public class XMLSchemaDocContentProvider implements ITreeContentProvider {

	/**
	 * Set by getElements; getChildren and hasChildren read it for documents, so getElements must
	 * run first for the current input.
	 */
	XMLSchemaDocItemProvider xmlSchemaItemProvider;

	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof XMLSchemaDocItemProvider) {
			XMLSchemaDocItemProvider element = (XMLSchemaDocItemProvider) parentElement;
			return element.getFirstLevelDocuments().toArray();
		} else if (parentElement instanceof DB2XMLSchemaDocument) {
			DB2XMLSchemaDocument doc = (DB2XMLSchemaDocument) parentElement;
			// A document with no table entry gets an empty array rather than null.
			ArrayList list = (ArrayList) xmlSchemaItemProvider.getDependentDocuments().get(doc);
			if (list != null) {
				return list.toArray();
			} else {
				return new Object[0];
			}
		}
		// Other element types give null.
		return null;
	}

	public Object getParent(Object element) {
		return null;
	}

	/**
	 * A document counts as having children whenever the table holds an entry for it, even an empty
	 * list.
	 */
	public boolean hasChildren(Object element) {
		boolean result = false;
		if (element instanceof XMLSchemaDocItemProvider) {
			if (!((XMLSchemaDocItemProvider) element).firstLevelDocuments.isEmpty())
				result = true;
		} else if (element instanceof DB2XMLSchemaDocument) { // check if there
			// are any
			// dependent
			// children
			if (xmlSchemaItemProvider.getDependentDocuments().get(element) != null)
				result = true;
		}
		return result;
	}

	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof XMLSchemaDocItemProvider) {
			this.xmlSchemaItemProvider = (XMLSchemaDocItemProvider) inputElement;
			return xmlSchemaItemProvider.getChildren().toArray();
		}
		return null;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
