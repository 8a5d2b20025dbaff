/*
 * Writes one statement's selectivity overrides as a plist dict. It holds STMTTEXT, the statement's
 * settings and, when set, the identifier of the explain the predicate numbers refer to. Then comes
 * the PredicateSelectivityInstances array, to which each query block appends its own dict.
 */
package com.ibm.datatools.dsoe.eo.zos.model.customization.impl;

import com.ibm.datatools.dsoe.eo.zos.model.customization.IPredicateSelectivityInstance;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IProperty;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IPropertyContainer;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IStatementSelectivityCustomization;
import com.ibm.datatools.dsoe.eo.zos.util.PLISTHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The selectivity overrides of a statement: a dict of STMTTEXT, its settings, the Existing
 * Predicate Selectivity Identifier dict and the PredicateSelectivityInstances of its query blocks.
 */
public class StatementSelectivityCustomizationImpl implements IStatementSelectivityCustomization {
	private final String statementText;
	private final IPropertyContainer settings = new PropertyContainerImpl();
	/**
	 * Not final and may be replaced by null through the setter; appendToList then leaves the
	 * identifier out.
	 */
	private IPropertyContainer identifier = new PropertyContainerImpl();
	private final List<IPredicateSelectivityInstance> instances = new ArrayList<IPredicateSelectivityInstance>();

	public StatementSelectivityCustomizationImpl(String statementText) {
		this.statementText = statementText;
	}

	public String getStatementText() {
		return statementText;
	}

	public IPropertyContainer getSettings() {
		return settings;
	}

	public IPropertyContainer getExistingPredicateSelectivityIdentifier() {
		return identifier;
	}

	public void setExistingPredicateSelectivityIdentifier(IPropertyContainer identifier) {
		this.identifier = identifier;
	}

	public List<IPredicateSelectivityInstance> getPredicateSelectivityInstances() {
		return instances;
	}

	public void appendToList(Document xmldoc, Element parent) {
		Element dict = PLISTHelper.appendDict(xmldoc, parent);
		PLISTHelper.appendString(xmldoc, dict, "STMTTEXT", statementText);
		for (IProperty p : settings.getAllProperties())
			PLISTHelper.appendString(xmldoc, dict, p.getName(), p.getValue());
		// A null or empty identifier writes no key, so the dict has no Existing Predicate
		// Selectivity Identifier entry.
		if (identifier != null && identifier.getPropertyCount() > 0) {
			// In a plist a key is followed by its value, so the key element is appended before the
			// nested dict.
			Element key = xmldoc.createElement("key");
			key.setTextContent("Existing Predicate Selectivity Identifier");
			dict.appendChild(key);
			Element id = xmldoc.createElement("dict");
			dict.appendChild(id);
			for (IProperty p : identifier.getAllProperties())
				PLISTHelper.appendString(xmldoc, id, p.getName(), p.getValue());
		}
		// Unlike the Statement List, this array is written even when empty.
		Element array = PLISTHelper.appendArray(xmldoc, dict, "PredicateSelectivityInstances");
		for (IPredicateSelectivityInstance i : instances)
			i.appendToList(xmldoc, array);
	}
}
