/*
 * One selectivity of a predicate, written as a plist dict of its settings as strings.
 */
package com.ibm.datatools.dsoe.eo.zos.model.customization.impl;

import com.ibm.datatools.dsoe.eo.zos.model.customization.IProperty;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IPropertyContainer;
import com.ibm.datatools.dsoe.eo.zos.model.customization.ISelectivityInstance;
import com.ibm.datatools.dsoe.eo.zos.util.PLISTHelper;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** One selectivity of a predicate (INSTANCE, WEIGHT, SELECTIVITY ...), a dict of its settings. */
public class SelectivityInstanceImpl implements ISelectivityInstance {
	private final IPropertyContainer settings = new PropertyContainerImpl();

	public IPropertyContainer getSettings() {
		return settings;
	}

	public void appendToList(Document xmldoc, Element parent) {
		Element dict = PLISTHelper.appendDict(xmldoc, parent);
		// The settings are written in their order, name as key and value as string.
		for (IProperty p : settings.getAllProperties())
			PLISTHelper.appendString(xmldoc, dict, p.getName(), p.getValue());
	}
}
