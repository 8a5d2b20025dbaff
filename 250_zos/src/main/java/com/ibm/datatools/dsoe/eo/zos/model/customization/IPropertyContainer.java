package com.ibm.datatools.dsoe.eo.zos.model.customization;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** An ordered list of named properties (a name may stand more than once). */
public interface IPropertyContainer {
	public void addProperty(IProperty property);

	public void addProperty(String name, String value);

	public IProperty getPropertyAt(int index);

	public IProperty removePropertyAt(int index);

	public boolean removeProperty(IProperty property);

	public List<IProperty> getAllProperties();

	public IProperty findPropertyByName(String name);

	public List<IProperty> findPropertyListByName(String name);

	public String[] getPropertyNames();

	public int getPropertyCount();

	/** appends a Property element (name, value, sub property set) for each property */
	public void appendToXML(Document xmldoc, Element parent);
}
