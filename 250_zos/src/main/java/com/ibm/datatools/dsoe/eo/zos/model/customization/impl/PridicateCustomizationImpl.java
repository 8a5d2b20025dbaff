/*
 * Holds one predicate's customization: its PREDNO, a property container of settings and a list of
 * selectivity instances. The constructor supplies an empty container from EOModelFactory and an
 * empty list. getSelectivityInstances returns the live list, so callers add instances through it.
 * appendToList writes the object as a PLIST dict under a given parent element.
 */
package com.ibm.datatools.dsoe.eo.zos.model.customization.impl;

import com.ibm.datatools.dsoe.eo.zos.model.EOModelFactory;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IPridicateCustomization;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IPropertyContainer;
import com.ibm.datatools.dsoe.eo.zos.model.customization.ISelectivityInstance;
import com.ibm.datatools.dsoe.eo.zos.util.PLISTHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PridicateCustomizationImpl implements IPridicateCustomization {
	
	private String PREDNO = null;
	private IPropertyContainer settings = null;
	private List<ISelectivityInstance> selectivityInstances = null;
	
	/**
	 * Settings and instances start empty rather than null, so the getters can be used at once.
	 */
	public PridicateCustomizationImpl(String PREDNO) {
		this.PREDNO = PREDNO;
		this.settings = EOModelFactory.newPropertyContainerInstance();
		this.selectivityInstances = new ArrayList<ISelectivityInstance>();
	}

	public String getPREDNO() {
		return this.PREDNO;
	}

	public void setPREDNO(String PREDNO) {
		this.PREDNO = PREDNO;
	}

	public IPropertyContainer getSettings() {
		return this.settings;
	}

	public void setSettings(IPropertyContainer props) {
		this.settings = props;
	}

	public List<ISelectivityInstance> getSelectivityInstances() {
		return this.selectivityInstances;
	}

	public void appendToXML(Document xmldoc, Element parent) {

	}

	/**
	 * Both arguments must be non-null or an IllegalArgumentException is thrown. The new dict gets
	 * a PREDNO string entry. It gets a SelectivityInstances array only when at least one instance
	 * exists, and each instance appends its own entry to that array in list order.
	 */
	public void appendToList(Document xmldoc, Element parent) {
		
		if (xmldoc == null)
			throw new IllegalArgumentException("Invalid argument: xmldoc");
		if (parent == null)
			throw new IllegalArgumentException("Invalid argument: parent");
		Element element = PLISTHelper.appendDict(xmldoc, parent);
		
		PLISTHelper.appendString(xmldoc, element, "PREDNO", PREDNO);
		if (selectivityInstances != null && selectivityInstances.size() > 0) {
			Element selectivitiesElement = PLISTHelper.appendArray(xmldoc, element, "SelectivityInstances");
			Iterator<ISelectivityInstance> select_i = selectivityInstances.iterator();
			while (select_i.hasNext()) {
				ISelectivityInstance selec = select_i.next();
				selec.appendToList(xmldoc, selectivitiesElement);
			}
		}
	}
}
