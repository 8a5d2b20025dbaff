package com.ibm.datatools.dsoe.eo.zos.model.customization;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** The selectivities given to one predicate (by its number in the explain). */
public interface IPridicateCustomization extends ISelectivityCustomization {
	public String getPREDNO();

	public void setPREDNO(String PREDNO);

	public void setSettings(IPropertyContainer props);

	public List<ISelectivityInstance> getSelectivityInstances();

	public void appendToXML(Document xmldoc, Element parent);
}
