/*
 * Holds the documents shown in the schema tree: the first-level list, which also fills the item
 * provider's children, and a table from each document to its list of dependent documents. The
 * content and label providers read both collections through the getters, which return the same
 * objects passed to the constructor.
 */
package com.ibm.datatools.xml.schema.ui.providers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.edit.provider.ItemProvider;
import org.eclipse.swt.widgets.Tree;

public class XMLSchemaDocItemProvider extends ItemProvider {
	protected ArrayList firstLevelDocuments;
	protected Hashtable dependentDocuments;

	public XMLSchemaDocItemProvider(Tree tree, ArrayList firstLevelDocuments, Hashtable dependentDocuments) {
		// Passing the first-level list as the children collection makes getChildren contain those
		// documents.
		super("XMLSchemaItemProvider", null, tree, firstLevelDocuments); //$NON-NLS-1$
		this.firstLevelDocuments = firstLevelDocuments;
		this.dependentDocuments = dependentDocuments;
	}

	public Hashtable getDependentDocuments() {
		return this.dependentDocuments;
	}

	public ArrayList getFirstLevelDocuments() {
		return this.firstLevelDocuments;
	}

	public Collection getChildren(Object o) {
		return super.getChildren(o);
	}

	public EList getChildren() {
		return super.getChildren();
	}

}
