/*
 * Join sequence node that stands for a table reference. It serialises that reference's identifying
 * properties, then its own properties, then its optional Left and Right children, all into a DOM
 * element supplied by the caller.
 */
package com.ibm.datatools.dsoe.vph.core.model.graph.impl;

import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceTableReferenceNode;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class TableReferenceNodeImpl extends AbstractJoinSequenceNode implements
		IJoinSequenceTableReferenceNode {

	private ITableReferenceIdentifier tableReference = null;

	public ITableReferenceIdentifier getTableReference() {
		return tableReference;
	}

	public void setTableReference(ITableReferenceIdentifier tableReference) {
		this.tableReference = tableReference;
	}

	/**
	 * The table reference must be set before this is called, because it is dereferenced without a
	 * null check. No RightN children are written here; only Left and Right appear, each
	 * recursively inside its own wrapper element.
	 */
	public void appendToXML(Document xmldoc, Element parent) {
		parent.setAttribute("id", this.getId() + "");
		parent.setAttribute("type", "TABLE_REFERENCE");

		ITableReferenceIdentifier table = this.getTableReference();
		Element tableIdentifierEle = xmldoc
				.createElement("TableReferenceIdentifier");
		table.getTableIdentiferPropertyContainer().appendToXML(xmldoc,
				tableIdentifierEle);
		parent.appendChild(tableIdentifierEle);

		// properties
		Element propertiesEle = xmldoc.createElement("Properties");
		this.getProperties().appendToXML(xmldoc, propertiesEle);
		parent.appendChild(propertiesEle);

		// right and left child
		if (this.getLeft() != null) {
			Element leftEle = xmldoc.createElement("Left");
			this.getLeft().appendToXML(xmldoc, leftEle);
			parent.appendChild(leftEle);

		}

		if (this.getRight() != null) {
			Element rightEle = xmldoc.createElement("Right");
			this.getRight().appendToXML(xmldoc, rightEle);
			parent.appendChild(rightEle);
		}

	}
}
