package com.ibm.datatools.dsoe.eo.zos.model.customization;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** A part of a selectivity override model: its settings, written as a plist dictionary. */
public interface ISelectivityCustomization {
	public IPropertyContainer getSettings();

	/** appends this part as a dict to the plist array (or dict) parent */
	public void appendToList(Document xmldoc, Element parent);
}
