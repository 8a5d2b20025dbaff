/*
 * A plan-level hint rule tied to one table reference. It is written as a TableAccessRule element
 * with an id attribute. Optional children follow: TableReferenceIdentifier, filled from the
 * reference's property container, and Settings.
 */
package com.ibm.datatools.dsoe.vph.core.model.customization.impl;

import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableAccessRelatedCustomizationRule;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class TableAccessRelatedCustomizationRuleImpl extends
		AbstractHintCustomizationRule implements
		ITableAccessRelatedCustomizationRule {

	private ITableReferenceIdentifier tableReference = null;

	public TableAccessRelatedCustomizationRuleImpl() {
	}

	public ITableReferenceIdentifier getTableReference() {
		return this.tableReference;
	}

	public void setTableReference(ITableReferenceIdentifier tableReference) {
		this.tableReference = tableReference;
	}

	@Override
	public void appendToXML(Document xmldoc, Element parent) {

		Element ruleEle = xmldoc
				.createElement("TableAccessRule");
		ruleEle.setAttribute("id", this.getId() + "");

		// With no table reference set, the identifier element is left out and the rule carries
		// only its id and settings.
		if (this.tableReference != null) {
			Element tableIdentifierEle = xmldoc
					.createElement("TableReferenceIdentifier");
			// Only the reference's identifier property container is serialized, not the reference
			// object itself.
			this.tableReference.getTableIdentiferPropertyContainer()
					.appendToXML(xmldoc, tableIdentifierEle);
			ruleEle.appendChild(tableIdentifierEle);
		}

		// Settings go into a Settings child here, whereas the statement-level rule writes them
		// directly into its own element.
		if (this.getSettings() != null) {
			Element settingsEle = xmldoc
					.createElement("Settings");
			this.getSettings().appendToXML(xmldoc, settingsEle);
			ruleEle.appendChild(settingsEle);
		}

		parent.appendChild(ruleEle);

	}
}
