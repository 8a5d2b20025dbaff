/*
 * Writes one query block's predicate overrides as a plist dict. The dict holds QBLOCKNO, then each
 * setting as a string, then the PredicateCustomizations array. Each predicate customization
 * appends its own dict to that array, so the order of the list is the order in the output.
 */
package com.ibm.datatools.dsoe.eo.zos.model.customization.impl;

import com.ibm.datatools.dsoe.eo.zos.model.customization.IPredicateSelectivityInstance;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IPridicateCustomization;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IProperty;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IPropertyContainer;
import com.ibm.datatools.dsoe.eo.zos.util.PLISTHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** The predicate customizations of a query block: a dict of QBLOCKNO, its settings and PredicateCustomizations. */
public class PredicateSelectivityInstanceImpl implements IPredicateSelectivityInstance {
	private final String qblockNo;
	private final IPropertyContainer settings = new PropertyContainerImpl();
	private final List<IPridicateCustomization> predicateCustomizations = new ArrayList<IPridicateCustomization>();

	public PredicateSelectivityInstanceImpl(String qblockNo) {
		this.qblockNo = qblockNo;
	}

	public String getQBLOCKNO() {
		return qblockNo;
	}

	public IPropertyContainer getSettings() {
		return settings;
	}

	public List<IPridicateCustomization> getPredicateCustomizations() {
		return predicateCustomizations;
	}

	/**
	 * The order of the keys is fixed: QBLOCKNO first, the settings next, the array last.
	 */
	public void appendToList(Document xmldoc, Element parent) {
		Element dict = PLISTHelper.appendDict(xmldoc, parent);
		PLISTHelper.appendString(xmldoc, dict, "QBLOCKNO", qblockNo);
		// Only name and value are written; a property's nested property set is not written here.
		for (IProperty p : settings.getAllProperties())
			PLISTHelper.appendString(xmldoc, dict, p.getName(), p.getValue());
		// The array is written even when there are no customizations, as an empty array.
		Element array = PLISTHelper.appendArray(xmldoc, dict, "PredicateCustomizations");
		for (IPridicateCustomization c : predicateCustomizations)
			c.appendToList(xmldoc, array);
	}
}
