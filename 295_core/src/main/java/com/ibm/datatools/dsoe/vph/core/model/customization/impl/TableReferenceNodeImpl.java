package com.ibm.datatools.dsoe.vph.core.model.customization.impl;

import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableReferenceNode;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A table reference leaf of a join sequence rule tree: the table it names and its access settings.
 */
public class TableReferenceNodeImpl extends AbstractNode implements ITableReferenceNode {

	private ITableReferenceIdentifier tableReferenceIdentifier = null;

	private IPropertyContainer settings = null;

	public TableReferenceNodeImpl() {
		this.settings = VPHModelFactory.newPropertyContainerInstance();
	}

	public ITableReferenceIdentifier getTableReferenceIdentifier() {
		return tableReferenceIdentifier;
	}

	public void setTableReferenceIdentifier(ITableReferenceIdentifier tableReferenceIdentifier) {
		this.tableReferenceIdentifier = tableReferenceIdentifier;
	}

	public IPropertyContainer getSettings() {
		return settings;
	}

	public void setSettings(IPropertyContainer settings) {
		this.settings = settings;
	}

	/**
	 * Written as OperatorNodeImpl writes an operator, with type TABLE_REFERENCE and the table
	 * identifier's properties under TableReferenceIdentifier.
	 */
	public void appendToXML(Document xmldoc, Element parent) {
		parent.setAttribute("type", "TABLE_REFERENCE"); //$NON-NLS-1$ //$NON-NLS-2$
		if (this.getId() != null)
			parent.setAttribute("id", this.getId()); //$NON-NLS-1$
		if (this.tableReferenceIdentifier != null) {
			Element identifierEle = xmldoc.createElement("TableReferenceIdentifier"); //$NON-NLS-1$
			this.tableReferenceIdentifier.getTableIdentiferPropertyContainer().appendToXML(xmldoc, identifierEle);
			parent.appendChild(identifierEle);
		}
		if (this.settings != null) {
			Element settingsEle = xmldoc.createElement("Settings"); //$NON-NLS-1$
			this.settings.appendToXML(xmldoc, settingsEle);
			parent.appendChild(settingsEle);
		}
	}
}
